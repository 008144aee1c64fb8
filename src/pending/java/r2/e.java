/*
 * Extends a_2 with DashPathEffect, boolean and float accessors.
 */
package r2;

import android.graphics.DashPathEffect;

public interface e extends a_2 {

    DashPathEffect J();

    boolean X();

    boolean Z();

    float p();
}
