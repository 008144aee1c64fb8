/*
 * Shared integer constants naming the values zero, one, eight and nine.
 */
package app.binding;

public abstract class Constants {
    public static final int ONE = 1;
    public static final int ZERO = 0;
    public static final int EIGHT = 8;
    public static final int NINE = 9;
}
