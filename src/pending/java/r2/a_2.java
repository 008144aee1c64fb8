/*
 * Extends b_2 with one more int-returning method, P.
 */
package r2;

public interface a_2 extends b_2 {

    int P();
}
