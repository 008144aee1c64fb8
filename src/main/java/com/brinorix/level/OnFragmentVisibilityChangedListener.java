/*
 * Receives the new visibility, true when the fragment has just become visible.
 */
package com.brinorix.level;

public interface OnFragmentVisibilityChangedListener {
    void onFragmentVisibilityChanged(boolean visible);
}
