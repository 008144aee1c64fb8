/*
 * Single-method callback reporting, as one boolean, whether location was applied.
 */
package com.alrelio.brinorix.basecomponent.tools;

public interface ApplyingLocationCallback {
    void ifAppliedLocation(boolean applied);
}
