package cn.com.garnelix.common.utils.sort;

import java.util.Comparator;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Comparator for rows held as maps, ordering them by the value under orderColName; orderType 1
 * gives ascending order and any other value descending. orderType must be set before compare runs,
 * since it is unboxed there.
 */
public class MapListComparator implements Comparator<Map> {

	/**
	 * 排序字段
	 */
	private String orderColName;

	/**
	 * 排序类型
	 */
	private Integer orderType;

	/**
	 * 比较字符串数据
	 */
	public int compare(final Map o1, final Map o2) {
		int result = 0;
		// Values go through String.valueOf, so a missing key or null value compares as the text
		// "null".
		final String value1 = String.valueOf(o1.get(this.getOrderColName()));
		final String value2 = String.valueOf(o2.get(this.getOrderColName()));

		/** 解决两个数字型字符串比较 **/
		if (NumberUtils.isNumber(value1) && NumberUtils.isNumber(value2)) {
			final double d1 = NumberUtils.createDouble(value1);
			final double d2 = NumberUtils.createDouble(value2);
			if (d1 > d2) {
				if (this.orderType == 1) {
					result = 1;
				} else {
					result = -1;
				}
			} else if (d1 < d2) {
				if (this.orderType == 1) {
					result = -1;
				} else {
					result = 1;
				}
			} else {
				result = 0;
			}
		} else {
			// The character comparison is reduced to -1, 0 or 1 and flipped when orderType is not
			// 1.
			result = value1.compareTo(value2); /* 依次进行ASC码比较 */
			if (result > 0) {
				if (this.orderType == 1) {
					result = 1;
				} else {
					result = -1;
				}
			} else if (result < 0) {
				if (this.orderType == 1) {
					result = -1;
				} else {
					result = 1;
				}
			} else {
				result = 0;
			}
		}
		return result;
	}

	/**
	 * 取得排序字段
	 * 
	 * @return
	 */
	public String getOrderColName() {
		return this.orderColName;
	}

	/**
	 * 设置排序字段
	 * 
	 * @param orderColName
	 */
	public void setOrderColName(final String orderColName) {
		this.orderColName = orderColName;
	}

	/**
	 * 取得排序类型
	 * 
	 * @return
	 */
	public Integer getOrderType() {
		return this.orderType;
	}

	/**
	 * 设置排序类型
	 * 
	 * @param orderType
	 */
	public void setOrderType(final Integer orderType) {
		this.orderType = orderType;
	}
}
