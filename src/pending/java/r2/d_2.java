/*
 * Extends e with boolean, int, float and Drawable accessors.
 */
package r2;

import android.graphics.drawable.Drawable;

public interface d_2 extends e {

    boolean A();

    int b();

    int c();

    float h();

    Drawable u();
}
