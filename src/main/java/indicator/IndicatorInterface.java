/*
 * A marker interface that declares no methods.
 */
package indicator;

public interface IndicatorInterface {
}
