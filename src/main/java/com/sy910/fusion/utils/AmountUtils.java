package com.sy910.fusion.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on amounts (fen, yuan, game coins), so that 650 / 100 gives 6.5 and
 * not 6.499999.
 */
public class AmountUtils {

	public static double div(double v1, double v2) {
		// Rounded half-up to 10 decimals, e.g. 1 / 3 gives 0.3333333333; a zero divisor throws
		// ArithmeticException.
		return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 10, RoundingMode.HALF_UP).doubleValue();
	}

	public static double divide(double v1, double v2) {
		return div(v1, v2);
	}

	public static double mul(double v1, double v2) {
		// valueOf goes through the double's shortest decimal text, so 0.07 times 10 gives exactly
		// 0.7.
		return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
	}

	public static double multiply(double v1, double v2) {
		return mul(v1, v2);
	}

	/** The amount scaled by the factor, e.g. 6.00 by 100 gives 600. */
	public static double scaleAmount(double amount, double scale) {
		return mul(amount, scale);
	}

	/** Yuan times rate as game coins, without a trailing ".0": 6.5 at rate 10 gives "65". */
	public static String formatAmount(double yuan, int rate) {
		return BigDecimal.valueOf(mul(yuan, rate)).stripTrailingZeros().toPlainString();
	}
}
