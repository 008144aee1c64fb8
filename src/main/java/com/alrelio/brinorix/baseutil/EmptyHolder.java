/*
 * Concrete class with no fields or methods beyond the implicit constructor.
 */
package com.alrelio.brinorix.baseutil;

public class EmptyHolder {

}
