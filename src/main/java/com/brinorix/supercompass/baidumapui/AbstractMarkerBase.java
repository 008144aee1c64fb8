/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.brinorix.supercompass.baidumapui;

public abstract class AbstractMarkerBase {
}
