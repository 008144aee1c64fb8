/*
 * Adds to d_2 and its parents int, float, boolean and DashPathEffect accessors, plus ones typed by
 * n2.l_2 and o2.d_2.
 */
package r2;

import android.graphics.DashPathEffect;

import n2.l_2;

public interface c_2 extends d_2 {

    l_2.a_2 C();

    int Q(int index);

    boolean V();

    float Y();

    int a();

    boolean a0();

    o2.d_2 e();

    boolean k();

    int n();

    float s();

    DashPathEffect t();

    float z();
}
