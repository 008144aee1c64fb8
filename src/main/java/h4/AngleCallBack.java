package h4;

/** Receives the protractor needle's angle in degrees. */
public interface AngleCallBack {
    void onAngleChanged(double angle);
}
