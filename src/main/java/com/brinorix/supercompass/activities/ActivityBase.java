/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.brinorix.supercompass.activities;

public abstract class ActivityBase{
}
