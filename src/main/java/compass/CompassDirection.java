package compass;

import com.alrelio.brinorix.baseutil.R;

/** The spoken directions; each plays the raw clip of its name. */
public enum CompassDirection {
    FANGXIANG(R.raw.fangxiang),
    BEI(R.raw.bei),
    DONGBEI(R.raw.dongbei),
    DONG(R.raw.dong),
    DONGNAN(R.raw.dongnan),
    NAN(R.raw.nan),
    XINAN(R.raw.xinan),
    XI(R.raw.xi),
    XIBEI(R.raw.xibei);

    private final int resId;

    CompassDirection(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
