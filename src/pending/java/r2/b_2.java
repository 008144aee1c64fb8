/*
 * Declares methods only, with no implementation. Some take an index or x and y coordinates and
 * return an MPAndroidChart Entry, and some take an Entry. Others return Typeface, DashPathEffect,
 * lists and types from the m2, n2, o2 and v2 packages.
 */
package r2;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

import m2.h_2;
import n2.j_2;

public interface b_2 {

    float B();

    int D(int index);

    Typeface E();

    boolean F();

    void G(o2.e value);

    boolean H(Entry entry);

    int I(int index);

    List K();

    void L(float from, float to);

    List M(float x);

    float N();

    boolean O();

    h_2.a_2 R();

    int S();

    v2.d_2 T();

    int U();

    boolean W();

    float d();

    float f();

    int g(Entry entry);

    DashPathEffect i();

    boolean isVisible();

    Entry j(float x, float y);

    boolean l();

    m2.e.c_2 m();

    String o();

    float q();

    Entry r(float x, float y, j_2.a_2 mode);

    float v();

    o2.e w();

    float x();

    Entry y(int index);
}
