package gromore;

import com.alrelio.brinorix.baseutil.csj.splash.CSJSplashADUtil;

/** GroMore splash: GroMore mediates through the CSJ SDK, so it loads through the CSJ splash path. */
public class GromoreSplashUtil extends CSJSplashADUtil {
}
