package settings;

import java.util.Locale;

/** How the level shows a tilt: in degrees, or as a slope in percent. */
public enum DisplayType {
    ANGLE, INCLINATION;

    public String format(float degrees) {
        if (this == ANGLE) return String.format(Locale.US, "%.1f°", degrees);
        return String.format(Locale.US, "%.1f%%", Math.tan(Math.toRadians(degrees)) * 100);
    }

    public DisplayType next() {
        return values()[(ordinal() + 1) % values().length];
    }
}
