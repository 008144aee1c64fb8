// Stand-in for AndroidAutoSize: scales pt so the design width (in pt) spans the screen width.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();
        if (units.getSupportSubunits() != Subunits.PT || units.getDesignWidth() <= 0) {
            return;
        }
        DisplayMetrics m = resources.getDisplayMetrics();
        m.xdpi = m.widthPixels * 72f / units.getDesignWidth();
    }
}
