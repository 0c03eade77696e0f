/*
 * A Json-lib value processor that writes Date values as text in a set pattern and passes every
 * other value through unchanged. Array elements and object properties both go through the same
 * private process method.
 */
package cn.com.garnelix.common.utils.jsjson;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

/**
 * 日期类型转Json时按格式输出 <br>
 * 
 */
public class JsonDateProcessor implements JsonValueProcessor {
	/** 默认日期格式 */
	private static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm";

	private String datePattern;

	public JsonDateProcessor(String datePattern) {
		// A null pattern falls back to the default; an invalid pattern only fails when the first
		// Date is formatted.
		this.datePattern = datePattern == null ? DEFAULT_DATE_PATTERN : datePattern;
	}

	public Object processArrayValue(Object value, JsonConfig jsonConfig) {
		return process(value);
	}

	public Object processObjectValue(String key, Object value, JsonConfig jsonConfig) {
		return process(value);
	}

	private Object process(Object value) {
		if (value instanceof Date) {
			// A new SimpleDateFormat is made on each call because that class is not thread-safe.
			// The default pattern drops seconds and milliseconds.
			return new SimpleDateFormat(datePattern).format((Date) value);
		}
		return value;
	}
}
