package cn.com.garnelix.common.utils.data;

import cn.com.security.ss.exception.WEException;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.apache.commons.lang.StringUtils;

public class DataDealUtil {

	/**
	 * Returned by doubleNumericDisp for zero when zeroFormatStr is blank.
	 */
	public final static String ZEROFORMAT = "0.00";

	/**
	 * Used by doubleNumericDisp when formatStr is blank.
	 */
	public final static String DOUBLEFORMAT = "#.####";

	/**
	 * 验证是否是数字(其中包括整数和小数)
	 */
	public static boolean isNumber(String str) {
		try {
			// Long is tried first. Double.parseDouble also accepts "1e3", "NaN" and surrounding
			// whitespace. A null str ends in a NullPointerException, which is not caught here.
			Long.parseLong(str);
			return true;
		} catch (NumberFormatException e) {
			try {
				Double.parseDouble(str);
				return true;
			} catch (NumberFormatException ne) {
				return false;
			}
		}
	}

	/**
	 * 验证是否是整数
	 */
	public static boolean isInteger(String str) {
		if (!isNumber(str)) {
			return false;
		}
		// "1e3" counts as an integer because it parses to 1000.0.
		return isInteger(Double.parseDouble(str));
	}

	/**
	 * double是否没小数
	 * 
	 * @param d1
	 * @return true:无小数;false:有小数
	 */
	public static boolean isInteger(double d1) {
		// The remainder after dividing by 1 is the fractional part: 170.0 gives [170, 0] and 2.5
		// gives [2, 0.5].
		if (getDoubleDivRemainder(d1, 1)[1] == 0.0) {
			return true;
		}
		return false;
	}

	/*将String转换为Integer类型*/
	public static Integer getIntegerFromStr(String str, boolean exceptionFlag)
			throws WEException {
		Integer i = 0;
		if (StringUtils.isBlank(str)) {
			// With exceptionFlag false, blank and unparseable input both return 0.
			if(exceptionFlag) throw new WEException("字符串为空");
			return i;
		}

		try {
			i = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			// Values beyond int range, such as "2147483648", also land here.
			if(exceptionFlag) throw new WEException("不是数字,无法转换");
		}
		
		return i;
	}

	/*将String转换为Long类型*/
	public static Long getLongFromStr(String str, boolean exceptionFlag)
			throws WEException {
		Long l = 0l;

		if (StringUtils.isBlank(str)) {
			if(exceptionFlag) throw new WEException("字符串为空");
			return l;
		}

		try {
			l = Long.parseLong(str);
		} catch (NumberFormatException e) {
			if(exceptionFlag) throw new WEException("不是数字,无法转换");
		}
		
		return l;
	}

	/*将String转换为Double类型*/
	public static Double getDoubleFromStr(String str, boolean exceptionFlag)
			throws WEException {
		Double d = 0.0;

		if (StringUtils.isBlank(str)) {
			if(exceptionFlag) throw new WEException("字符串为空");
			return d;
		}

		try {
			d = Double.parseDouble(str);
		} catch (NumberFormatException e) {
			if(exceptionFlag) throw new WEException("不是数字,无法转换");
		}
		
		return d;
	}

	/**
	 * double类型转2位小数点
	 * 
	 * @param value
	 * @return
	 */
	public static double formatDouble(double value) {
		// DecimalFormat rounds HALF_EVEN by default, so 3.14159 becomes 3.14. Any failure to parse
		// the formatted text returns 0.0.
		DecimalFormat df = new DecimalFormat("#.##");
		try {
			String resultNum = df.format(value);
			return Double.parseDouble(resultNum);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0.0;
	}

	/**
	 * double类型转4位小数点
	 * 
	 * @param value
	 * @return
	 */
	public static double formatDouble4(double value) {
		DecimalFormat df = new DecimalFormat("#.####");
		try {
			return Double.valueOf(df.format(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0.0;
	}

	/**
	 * double型数字显示
	 * 
	 * @param num
	 *            double型变量
	 * @param formatStr
	 *            格式化,默认为#.####(保留4位小数点)
	 * @param zeroFormatStr
	 *            num为0时返回的字符串,默认为0.00
	 * @return double型变量符串形式显示
	 */
	public static String doubleNumericDisp(double num, String formatStr,
			String zeroFormatStr) {
		// Zero, including -0.0, returns the zero text instead of a formatted number.
		if (num != 0.0) {
			if (StringUtils.isNotBlank(formatStr)) {
				return new DecimalFormat(formatStr).format(num);
			} else {
				return new DecimalFormat(DOUBLEFORMAT).format(num);
			}
		}
		if (StringUtils.isNotBlank(zeroFormatStr)) {
			return zeroFormatStr;
		}
		return ZEROFORMAT;
	}

	/**
	 * double型数字显示(保留2位小数点)
	 * 
	 * @param num
	 *            double型变量
	 * @return double型变量符串形式显示（保留2位小数点）
	 */
	public static String doubleNumericDisp2(double num) {
		String valueStr = doubleNumericDisp(num, "#.##", "0.00");
		if (valueStr.contains(".")) {
			// "#.##" drops trailing zeros, so 1.5 becomes "1.50" and 2 becomes "2.00".
			if (valueStr.indexOf(".") == valueStr.length() - 2) {
				return valueStr + "0";
			} else {
				return valueStr;
			}
		}
		return valueStr + ".00";
	}

	/**
	 * double加法
	 * 
	 * @param d1
	 * @param d2
	 * @return
	 */
	public static double getDoubleAdd(double d1, double d2) {
		// BigDecimal.valueOf goes through Double.toString, so 0.1 + 0.2 returns 0.3.
		BigDecimal b1 = BigDecimal.valueOf(d1);
		BigDecimal b2 = BigDecimal.valueOf(d2);
		return b1.add(b2).doubleValue();
	}

	/**
	 * double减法
	 * 
	 * @param d1
	 * @param d2
	 * @return
	 */
	public static double getDoubleSub(double d1, double d2) {
		BigDecimal b1 = BigDecimal.valueOf(d1);
		BigDecimal b2 = BigDecimal.valueOf(d2);
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * double乘法
	 * 
	 * @param d1
	 * @param d2
	 * @return
	 */
	public static double getDoubleMul(double d1, double d2) {
		BigDecimal b1 = BigDecimal.valueOf(d1);
		BigDecimal b2 = BigDecimal.valueOf(d2);
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * double／(设置精密度)
	 * 
	 * @param d1
	 * @param d2
	 * @param len
	 *            精密度
	 * @return
	 */
	public static double getDoubleDiv(double d1, double d2, int len) {
		BigDecimal b1 = BigDecimal.valueOf(d1);
		BigDecimal b2 = BigDecimal.valueOf(d2);
		// d2 of zero throws ArithmeticException. For example, (10, 3, 2) gives 3.33.
		return b1.divide(b2, len, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * double余数
	 * 
	 * @param d1
	 * @param d2
	 * @return 整数商和余数
	 */
	public static double[] getDoubleDivRemainder(double d1, double d2) {
		BigDecimal b1 = BigDecimal.valueOf(d1);
		BigDecimal b2 = BigDecimal.valueOf(d2);

		// The remainder takes the sign of d1: 7.5 and 2 give [3, 1.5]. d2 of zero throws
		// ArithmeticException.
		BigDecimal[] retBs = b1.divideAndRemainder(b2);

		double[] retDs = new double[2];
		retDs[0] = retBs[0].doubleValue();
		retDs[1] = retBs[1].doubleValue();
		return retDs;
	}

	/**
	 * 按ROUND_HALF_UP保留len位小数
	 */
	public static BigDecimal getDoubleRound(String dStr, int len) {
		BigDecimal b1 = new BigDecimal(dStr);
		BigDecimal b2 = new BigDecimal(1);

		// Dividing by 1 at scale len rounds the exact decimal text: "2.345" with len 2 gives 2.35.
		BigDecimal vRevVal = b1.divide(b2, len, BigDecimal.ROUND_HALF_UP);

		return vRevVal;
	}

	/**
	 * <b>函数名称: <b> getLongAdd <br>
	 * <B>函数说明:</B>Long加法(精密度为0) <br>
	 * <br>
	 * 
	 * @param l1
	 * @param l2
	 * @return Long <br>
	 */
	public static Long getLongAdd(Long l1, Long l2) {
		// Null arguments fail on unboxing. A sum beyond long range keeps only the low 64 bits
		// through longValue.
		BigDecimal bd1 = new BigDecimal(l1);
		BigDecimal bd2 = new BigDecimal(l2);
		BigDecimal bd3 = bd1.add(bd2);
		return bd3.longValue();
	}

	/**
	 * <b>函数名称: <b> getLongSub <br>
	 * <B>函数说明:</B>Long减法(精密度为0) <br>
	 * <br>
	 * 
	 * @param l1
	 * @param l2
	 * @return Long <br>
	 */
	public static Long getLongSub(Long l1, Long l2) {
		BigDecimal bd1 = new BigDecimal(l1);
		BigDecimal bd2 = new BigDecimal(l2);
		BigDecimal bd3 = bd1.subtract(bd2);
		return bd3.longValue();
	}

	/**
	 * <b>函数名称: <b> getLongMultiply <br>
	 * <B>函数说明:</B> 乘法运算=> 精度是两个数相加 <br>
	 * <br>
	 * 
	 * @param l1
	 * @param l2
	 * @return Double <br>
	 */
	public static Double getLongMultiply(Long l1, Long l2) {
		BigDecimal bd1 = new BigDecimal(l1);
		BigDecimal bd2 = new BigDecimal(l2);
		BigDecimal bd3 = bd1.multiply(bd2);

		// The exact product becomes a double, which is exact only up to 2^53.
		return bd3.doubleValue();
	}

	/**
	 * <b>函数名称: <b> getLongDivide <br>
	 * <B>函数说明:</B> Long类型除法(精密度为point) <br>
	 * <br>
	 * 
	 * @param l1
	 * @param l2
	 * @param point
	 * @return Double <br>
	 */
	public static Double getLongDivide(Long l1, Long l2, int point) {
		BigDecimal bd1 = new BigDecimal(l1);
		BigDecimal bd2 = new BigDecimal(l2);
		// HALF_EVEN here, unlike getDoubleDiv: 1/8 at point 2 gives 0.12. l2 of zero throws
		// ArithmeticException.
		BigDecimal bd3 = bd1.divide(bd2, point, BigDecimal.ROUND_HALF_EVEN);
		return bd3.doubleValue();
	}

	/**
	 * <b>函数名称: <b> getCurrencyFormat <br>
	 * <B>函数说明:</B> 货币格式化 <br>
	 * <br>
	 * 
	 * @param d1
	 * @return String <br>
	 */
	public static String getCurrencyFormat(Double d1) {
		if (d1 == null) {
			return "";
		}
		// Currency symbol and grouping follow the JVM default locale.
		NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
		return currencyFormat.format(d1);
	}

	/**
	 * <b>函数名称: <b> getPercentFormat <br>
	 * <B>函数说明:</B> 百分数格式化 默认保留2 <br>
	 * <br>
	 * 
	 * @param d1
	 * @param fractionDigits
	 *            百分数后面保留小数的位数
	 * @return String <br>
	 */
	public static String getPercentFormat(Double d1, Integer fractionDigits) {
		if (d1 == null) {
			return "";
		}
		if (fractionDigits == null) {
			fractionDigits = 2;
		}
		// A value of 0 keeps the instance's own maximum. With the default of 2, 0.1234 gives
		// "12.34%".
		NumberFormat percentFormat = NumberFormat.getPercentInstance();
		// 最大小数位数
		if (fractionDigits != 0) {
			percentFormat.setMaximumFractionDigits(fractionDigits);
		}

		return percentFormat.format(d1);
	}

	/**
	 * <b>函数名称: <b> main <br>
	 * <B>函数说明:</B>运算测试 <br>
	 * <br>
	 * 
	 * @param args
	 *            <br>
	 */
	public static void main(String[] args) {
		Double d1 = 170d;
		// Prints true, because "170.0" parses as a double with no fraction.
		System.out.println(isInteger(d1.toString()));
	}
}
