/*
 * Abstract class with no members, usable only through subclasses.
 */
package com.alrelio.brinorix.baseutil;

public abstract class EmptyBaseHolder {
}
