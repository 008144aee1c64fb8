/*
 * Declares a member-less abstract class, which cannot be instantiated directly.
 */
package com.alrelio.fengshuicompasslibrary.ui;

public abstract class CompassHelper {}
