/*
 * Exercises CommonNumberFuncUtil: column totals over map rows, conversion of cent amounts to yuan
 * in maps and beans, and number parsing that yields zero on bad text.
 */
package cn.com.garnelix.common.utils.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import cn.com.security.ss.exception.ServiceException;

public class CommonNumberFuncUtilTest {

	/**
	 * Bean whose properties are a Double wrapper, a BigDecimal and a primitive double, so
	 * moneyTran is tried against each kind of setter.
	 */
	public static class Fee {
		private Double amount;
		private BigDecimal price;
		private double rate;

		public Double getAmount() {
			return amount;
		}

		public void setAmount(Double amount) {
			this.amount = amount;
		}

		public BigDecimal getPrice() {
			return price;
		}

		public void setPrice(BigDecimal price) {
			this.price = price;
		}

		public double getRate() {
			return rate;
		}

		public void setRate(double rate) {
			this.rate = rate;
		}
	}

	/**
	 * Map row holding the two columns "a" and "b".
	 */
	private Map<String, Object> row(Object a, Object b) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("a", a);
		row.put("b", b);
		return row;
	}

	@Test
	public void summationRowAddsStringAndBigDecimalCells() {
		List<Map<String, Object>> table = Arrays.asList(row("10", new BigDecimal("1.5")), row("x", new BigDecimal("2.25")),
				row("-3", null));
		// Column a sums 10 + (-3) = 7.0 with the non-numeric "x" left out; column b sums 1.5 +
		// 2.25 = 3.75 with the null cell left out; the label column gets "合计".
		Map sum = CommonNumberFuncUtil.getSummationRow(table, "name", "a", "b");
		assertEquals("合计", sum.get("name"));
		assertEquals(7.0, sum.get("a"));
		assertEquals(3.75, sum.get("b"));

		// numbers of other types and decimal strings are added too
		sum = CommonNumberFuncUtil.getSummationRow(Arrays.asList(row(2, 3L), row("1.5", 0.25)), "name", "a", "b");
		assertEquals(3.5, sum.get("a"));
		assertEquals(3.25, sum.get("b"));
	}

	@Test
	public void moneyTranTurnsCentsIntoYuanOnMapsAndBeans() {
		List<Object> table = new ArrayList<Object>();
		table.add(row(new BigDecimal("1234"), "5"));
		table.add(row(99, " "));
		// Map cells are replaced by strings with two decimals: 1234 becomes "12.34", "5" becomes
		// "0.05", 99 becomes "0.99" and a blank cell becomes "0.00".
		CommonNumberFuncUtil.moneyTran(table, "a", "b");
		assertEquals(row("12.34", "0.05"), table.get(0));
		assertEquals(row("0.99", "0.00"), table.get(1));
		Fee fee = new Fee();
		fee.setAmount(250.0);
		CommonNumberFuncUtil.moneyTran(Arrays.asList(fee), "amount");
		// In a bean the value keeps the setter's type: Double 250.0 becomes 2.5.
		assertEquals(Double.valueOf(2.5), fee.getAmount());

		// long and double cents, BigDecimal and double setters
		table.add(row(1234L, 50.0));
		// subList limits the call to the newly added third row, so the first two rows are not
		// divided by 100 a second time.
		CommonNumberFuncUtil.moneyTran(table.subList(2, 3), "a", "b");
		assertEquals(row("12.34", "0.50"), table.get(2));
		fee.setPrice(new BigDecimal("1999"));
		fee.setRate(5);
		CommonNumberFuncUtil.moneyTran(Arrays.asList(fee), "price", "rate");
		// BigDecimal.equals also compares scale, so the result must carry exactly two decimals,
		// 1999 becoming 19.99.
		assertEquals(new BigDecimal("19.99"), fee.getPrice());
		assertEquals(0.05, fee.getRate(), 0);
		try {
			// A column with no getter on the bean ends in ServiceException.
			CommonNumberFuncUtil.moneyTran(Arrays.asList(fee), "missing");
			fail("a column without getter must be reported");
		} catch (ServiceException e) {
			// expected
		}
	}

	@Test
	public void parseGivesZeroForInvalidText() {
		assertEquals(-42, CommonNumberFuncUtil.parseInt("-42"));
		// Text that is not a whole number, such as "4.2", parses to 0.
		assertEquals(0, CommonNumberFuncUtil.parseInt("4.2"));
		assertEquals(Double.valueOf(-0.25), CommonNumberFuncUtil.parseDouble("-0.25"));
		// The leading zero makes "01.5" unreadable, and null also gives 0.0.
		assertEquals(Double.valueOf(0), CommonNumberFuncUtil.parseDouble("01.5"));
		assertEquals(Double.valueOf(0), CommonNumberFuncUtil.parseDouble(null));
	}
}
