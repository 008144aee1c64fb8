package gromore;

import com.alrelio.brinorix.baseutil.csj.CSJADBonus;

/** GroMore startup interstitial: GroMore mediates through the CSJ SDK, so it loads through the CSJ path. */
public class GromoreADBonus extends CSJADBonus {
}
