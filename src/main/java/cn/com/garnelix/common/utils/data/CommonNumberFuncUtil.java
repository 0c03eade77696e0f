/*
 * Works on numbers held in list rows or strings. getSummationRow totals chosen columns of a map
 * table into one labelled row. moneyTran divides chosen fields by 100 in place, either in map rows
 * or through bean getter/setter pairs. The validators use regular expressions, and the parse
 * methods call them before parsing so that rejected input yields 0.
 */
package cn.com.garnelix.common.utils.data;

import cn.com.security.ss.exception.ServiceException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * <b>功能描述: <b> 数字相关函数类
 * <p>
 * <b>使用说明: <b>静态函数调用，不需要new该类.
 */
public class CommonNumberFuncUtil {
	
	/**
	 * 
	 * <b>函数名称: <b> getSummationRow <br>
	 * <B>函数说明:</B> 汇总行<br> <br>
	 * @param table
	 * @param incol
	 * @param cols
	 * @return Map <br>
	 */
	public static Map getSummationRow(List<Map<String, Object>> table, String incol, String... cols) {

		// One running total per requested column, index-aligned with cols, each starting at 0.0.
		Double[] colinfo = new Double[cols.length];
		Map summation = new HashMap();

		Double tmp = 0.0;
		for (int idx = 0; idx < colinfo.length; idx++) {
			colinfo[idx] = 0.0;
		}
		for (Map row : table) {
			for (int idx = 0; idx < cols.length; idx++) {
				tmp = 0.0;
				// Null adds 0 and a non-numeric string is skipped. For example, amt values "1.5",
				// 2 and null total 3.5.
				if (row.get(cols[idx]) != null) {
					if (row.get(cols[idx]) instanceof java.lang.String) {
						if (isNumeric((String) row.get(cols[idx]))) {
							tmp = Double.parseDouble((String) row.get(cols[idx]));
						} else {
							continue;
						}
					} else {
						tmp = ((Number) row.get(cols[idx])).doubleValue();
					}
				}
				colinfo[idx] += tmp;
			}
		}

		// The label is put first, so if incol is also listed in cols its total replaces the label.
		summation.put(incol, "合计");
		for (int idx = 0; idx < cols.length; idx++) {
			summation.put(cols[idx], colinfo[idx]);
		}

		return summation;
	}

	/**
	 * 判断字符串是否是整数或小数
	 */
	private static boolean isNumeric(String str) {
		if (str != null && str != "") {
			// Accepts an optional minus sign, digits and an optional fraction of at least one
			// digit, so "1.", ".5" and "+1" are rejected.
			return str.matches("\\-?\\d+(\\.\\d+)?");
		} else {
			return false;
		}
	}

	/**
	 * 金额(分转元)
	 */
	public static void moneyTran(List table, String... cols) {
		// An empty table or an empty column list leaves everything unchanged.
		if (table.size() <= 0 || cols.length <= 0) {
			return;
		}

		for (Object obj : table) {
			if (obj instanceof Map) {
				Map row = (Map) obj;
				for (String col : cols) {
					// Only keys already present are rewritten. Null becomes "0.00", and a value of
					// any other non-numeric type is left as it was.
					if (row.containsKey(col)) {
						Object tmpObj = row.get(col);
						BigDecimal tmpVal = new BigDecimal("0");
						if (tmpObj instanceof BigDecimal) {
							tmpVal = (BigDecimal) tmpObj;
						} else if (tmpObj instanceof String) {
							if(StringUtils.isNotBlank((String)tmpObj)){
								tmpVal = new BigDecimal(((String) tmpObj).trim());
							}
						}else if( tmpObj instanceof Number){
							tmpVal = new BigDecimal(tmpObj.toString());
						}else if (tmpObj != null){
							System.out.println("MoneyTran 分转元：unknow type ");
							continue;
						}
						tmpVal.setScale(2, BigDecimal.ROUND_HALF_UP);

						row.remove(col);
						// The field is stored back as a string with two decimals, so 12345 becomes
						// "123.45" and 5 becomes "0.05".
						row.put(col, String.format("%.2f", tmpVal.divide(new BigDecimal("100"))));
					}
				}
			} else {
				for (String col : cols) {
					try {
						// The field name is capitalised to build the get and set names, and the
						// setter must accept the getter's return type. Any reflection failure is
						// rethrown as ServiceException naming the column.
						String method = col.substring(0, 1).toUpperCase() + col.substring(1);
						Method getter = obj.getClass().getMethod("get" + method);
						Object tmpObj = getter.invoke(obj);
						BigDecimal tmpVal = new BigDecimal(tmpObj == null ? "0" : tmpObj.toString());
						tmpVal.setScale(2, BigDecimal.ROUND_HALF_UP);
						tmpVal = tmpVal.divide(new BigDecimal("100"));
						// setter的参数类型与getter的返回类型相同
						obj.getClass().getMethod("set" + method, getter.getReturnType()).invoke(obj,
								getter.getReturnType() == BigDecimal.class ? tmpVal : tmpVal.doubleValue());
					} catch (IllegalArgumentException e) {
						throw new ServiceException("MoneyTran 分转元失败:" + col, e);
					} catch (InvocationTargetException e) {
						throw new ServiceException("MoneyTran 分转元失败:" + col, e);
					} catch (NoSuchMethodException e) {
						throw new ServiceException("MoneyTran 分转元失败:" + col, e);
					} catch (IllegalAccessException e) {
						throw new ServiceException("MoneyTran 分转元失败:" + col, e);
					}
				}
			}
		}
	}

	/**
	 * 格式化doubel到string的转换
	 * */
	public String doubleToStringFormat(Object obj){
		// Doubles get exactly two decimals; anything else uses toString.
		if(obj instanceof Double){
			DecimalFormat df = new DecimalFormat("0.00");
			String str = df.format(obj);
			return str;
		}
		return obj.toString();
	}
	
	/**
	 * 验证double数据的合法性 
	 */
	public static boolean isNumericForDouble(String str){
		// A leading zero is allowed only as a lone 0, and up to nine fraction digits are allowed.
		// So "01" fails, while "0.5" and "1." pass.
		Pattern pattern = Pattern.compile("^-?(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,9})?$");
		if(null == str || str.length() == 0){
			return false;
		}else{
			Matcher isNum = pattern.matcher(str);
			if(isNum.matches()){
				return true;
			}else{
				return false;
			}
		}
	}
	
	/**
	 * 验证int和long数据的合法性 
	 */
	public static boolean isNumericForIntLong(String str){
		Pattern pattern = Pattern.compile("^-?[0-9]+");
		if (str == null || str.length() == 0) {
			return false;
		} else {
			Matcher isNum = pattern.matcher(str);
			if (isNum.matches()) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * string转换int型
	 */
	public static int parseInt(String str){
		int value = 0;
		if (isNumericForIntLong(str)) {
			try {
				// Digit strings outside the int range, such as "3000000000", fail here and return
				// 0.
				value = Integer.parseInt(str);
			} catch (NumberFormatException e) {
				// 超出int范围
			}
		}
		return value;
	}
	
	/**
	 * string转换double型
	 */
	public static Double parseDouble(String str){
		// Rejected or empty input returns 0.0.
		Double value = 0.0;
		if (isNumericForDouble(str)) {
			value = Double.parseDouble(str);
		}
		return value;
	}
	
	
	
}
