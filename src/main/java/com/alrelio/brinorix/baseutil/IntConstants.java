/*
 * Abstract holder of two public int constants, read statically and never instantiated directly.
 */
package com.alrelio.brinorix.baseutil;

public abstract class IntConstants {
    public static final int first = 1;
    public static final int second = 5;
}
