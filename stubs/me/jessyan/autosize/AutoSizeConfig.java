// Stand-in for AndroidAutoSize: the settings AutoSizeCompat applies.
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;
import me.jessyan.autosize.unit.UnitsManager;

/**
 * setUseDeviceSize ignores its flag in this stub, unlike AndroidAutoSize.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final UnitsManager units = new UnitsManager();
    private final ExternalAdaptManager external = new ExternalAdaptManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return units;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return external;
    }

    public AutoSizeConfig setUseDeviceSize(boolean use) {
        return this;
    }
}
