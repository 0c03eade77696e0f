/*
 * Checks DataDealUtil's decimal arithmetic, rounding, number and percent formatting, and
 * text-to-integer parsing with its optional exception.
 */
package cn.com.garnelix.common.utils.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

import org.junit.Test;

import cn.com.security.ss.exception.WEException;

public class DataDealUtilTest {

	@Test
	public void arithmeticIsExactInDecimals() {
		// Plain double addition gives 0.30000000000000004; getDoubleAdd returns exactly 0.3, which
		// is why the comparison uses zero tolerance.
		assertEquals(0.3, DataDealUtil.getDoubleAdd(0.1, 0.2), 0);
		assertEquals(0.1, DataDealUtil.getDoubleSub(1.0, 0.9), 0);
		// The double product 4.015 * 100 falls just below 401.5, so the exact result shows the
		// multiplication is done in decimal.
		assertEquals(401.5, DataDealUtil.getDoubleMul(4.015, 100), 0);
		// 1.005 rounds half up to 1.01 at two places, which works only from the decimal text of
		// 1.005, since its binary value lies just below it.
		assertEquals(1.01, DataDealUtil.getDoubleDiv(1.005, 1, 2), 0);
		assertEquals(0.33, DataDealUtil.getDoubleDiv(1, 3, 2), 0);
		// Quotient and remainder: 0.3 / 0.1 is 3 with remainder 0, and 5.5 / 2 is 2 with remainder
		// 1.5.
		assertArrayEquals(new double[] { 3, 0 }, DataDealUtil.getDoubleDivRemainder(0.3, 0.1), 0);
		assertArrayEquals(new double[] { 2, 1.5 }, DataDealUtil.getDoubleDivRemainder(5.5, 2), 0);
		assertEquals(new BigDecimal("2.35"), DataDealUtil.getDoubleRound("2.345", 2));
		// 2 / 3 rounded to two places gives 0.67.
		assertEquals(Double.valueOf(0.67), DataDealUtil.getLongDivide(2L, 3L, 2));
		assertEquals(Long.valueOf(-1), DataDealUtil.getLongSub(2L, 3L));
		// "170.0" counts as an integer because its fraction is zero.
		assertTrue(DataDealUtil.isInteger("170.0"));
		assertFalse(DataDealUtil.isInteger("1.5"));
	}

	@Test
	public void numbersAreDisplayedInTheirFormats() {
		assertEquals("1.50", DataDealUtil.doubleNumericDisp2(1.5));
		assertEquals("2.00", DataDealUtil.doubleNumericDisp2(2));
		assertEquals("1.2346", DataDealUtil.doubleNumericDisp(1.23456, null, null));
		// A zero value prints "0.00" even with the pattern "#.#".
		assertEquals("0.00", DataDealUtil.doubleNumericDisp(0, "#.#", null));
		// When a replacement text is given as the third argument, it is printed for zero instead.
		assertEquals("-", DataDealUtil.doubleNumericDisp(0, null, "-"));
		assertEquals(3.14, DataDealUtil.formatDouble(3.14159), 0);
		// Percent with two decimals: 0.12345 gives "12.35%", and a null value gives "".
		assertEquals("12.35%", DataDealUtil.getPercentFormat(0.12345, null));
		assertEquals("", DataDealUtil.getPercentFormat(null, 1));
	}

	@Test
	public void textToIntegerFailsOnlyWithTheExceptionFlag() throws Exception {
		assertEquals(Integer.valueOf(12), DataDealUtil.getIntegerFromStr("12", true));
		assertEquals(Integer.valueOf(0), DataDealUtil.getIntegerFromStr(" ", false));
		assertEquals(Integer.valueOf(0), DataDealUtil.getIntegerFromStr("1x", false));
		for (String bad : new String[] { " ", "1x" }) {
			try {
				DataDealUtil.getIntegerFromStr(bad, true);
				fail(bad + " must be refused");
			} catch (WEException e) {
				// expected
			}
		}
	}
}
