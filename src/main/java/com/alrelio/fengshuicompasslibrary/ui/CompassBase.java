/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.alrelio.fengshuicompasslibrary.ui;

public abstract class CompassBase {}
