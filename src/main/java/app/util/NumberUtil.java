package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Decimal arithmetic without binary rounding error. */
public final class NumberUtil {
    private NumberUtil() {}

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /** a / b rounded half-up to scale decimals. */
    public static double divide(double a, double b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
