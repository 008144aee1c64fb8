package app.util;

/** Keeps the display rotation (Surface.ROTATION_*) last reported by the home screen. */
public class DisplayRotationHelper {
    public static int rotation;

    public static void onRotationChanged(int rotation) {
        DisplayRotationHelper.rotation = rotation;
    }
}
