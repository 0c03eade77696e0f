package cn.com.garnelix.common.utils.string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.util.PropertyFilter;

@SuppressWarnings("rawtypes")
public class JSONUtil {

	/**
	 * 
	 * 从对象到json对象
	 * 
	 * @param o
	 *            输入
	 * @return String返回类型
	 */
	public static String toJsonObject(Object o) {

		// null in gives null out rather than JSON text.
		if (o == null) {
			return null;
		}
		JSONObject jo = JSONObject.fromObject(o);
		return jo.toString();
	}

	/**
	 * 
	 * 从对象到json对象
	 * 
	 * @param o
	 *            输入
	 * @param cfg
	 *            JsonConfig
	 * @return String 输出
	 */
	public static String toJsonObject(Object o, JsonConfig cfg) {

		if (o == null) {
			return null;
		}
		JSONObject jo = JSONObject.fromObject(o, cfg);
		return jo.toString();
	}

	/**
	 * 
	 * 从对象到jsonarray
	 * 
	 * @param o
	 *            输入
	 * @return String 输出
	 */
	public static String toJSONArray(Object o) {

		if (o == null) {
			return null;
		}
		JSONArray ja = JSONArray.fromObject(o);
		return ja.toString();
	}

	/**
	 * 
	 * 从对象到jsonarray
	 * 
	 * @param o
	 *            输入
	 * @param cfg
	 *            JsonConfig
	 * @return String 输出
	 */
	public static String toJSONArray(Object o, JsonConfig cfg) {

		if (o == null) {
			return null;
		}
		JSONArray ja = JSONArray.fromObject(o, cfg);
		return ja.toString();
	}

	/**
	 * 
	 * 从json到对象包含数组
	 * 
	 * @param json
	 *            输入
	 * @param beanClass
	 *            类
	 * @param classMap
	 *            类与规则Map
	 * @return Object 输出
	 */
	public static Object toBean(String json, Class<?> beanClass, Map<String, Class<?>> classMap) {

		// A null, empty or whitespace-only json, or a null beanClass, returns null before any
		// parsing.
		if (json == null || json.trim().equals("") || beanClass == null) {
			return null;
		}
		JSONObject jo = JSONObject.fromObject(json);
		// classMap maps property names to the class json-lib uses for the nested values under
		// those names.
		return JSONObject.toBean(jo, beanClass, classMap);
	}

	/**
	 * 
	 * 从json到对象包含数组
	 * 
	 * @param json
	 *            ,输入
	 * @param beanClass
	 *            类
	 * @param classMap
	 *            类与规则Map
	 * @param cfg
	 *            JsonConfig
	 * @return Object
	 */
	public static Object toBean(String json, Class<?> beanClass,
			Map<String, Class<?>> classMap, JsonConfig cfg) {

		if (json == null || json.trim().equals("") || beanClass == null) {
			return null;
		}
		JSONObject jo = JSONObject.fromObject(json, cfg);
		return JSONObject.toBean(jo, beanClass, classMap);
	}

	/**
	 * 
	 * 从json到对象只有普通属性
	 * 
	 * @param json
	 *            输入
	 * @param beanClass
	 *            类
	 * @return Object 输出
	 */
	public static Object toBean(String json, Class<?> beanClass) {

		if (json == null || json.trim().equals("") || beanClass == null) {
			return null;
		}
		JSONObject jo = JSONObject.fromObject(json);
		return JSONObject.toBean(jo, beanClass);
	}

	/**
	 * 
	 * 从json到对象数组
	 * 
	 * @param json
	 *            输入
	 * @param beanClass
	 *            类
	 * @return Object 输出
	 */
	public static Object toArray(String json, Class<?> beanClass) {

		if (json == null || json.trim().equals("") || beanClass == null) {
			return null;
		}
		JSONArray ja = JSONArray.fromObject(json);
		return JSONArray.toArray(ja, beanClass);
	}

	/**
	 * 
	 * 从json到对象数组,带过滤条件
	 * 
	 * @param json
	 *            输入
	 * @param beanClass
	 *            类
	 * @param filters
	 *            过滤数组
	 * @return Object 输出
	 */
	public static Object toArray(String json, Class<?> beanClass, final String[] filters) {

		if (json == null || json.trim().equals("") || beanClass == null) {
			return null;
		}
		JSONArray ja = JSONArray.fromObject(json);
		JsonConfig jc = new JsonConfig();
		jc.setRootClass(beanClass);
		if (filters != null) {
			// json-lib drops a property when apply returns true. Only the names listed in filters
			// are therefore set on the beans. Without filters, every property is kept.
			jc.setJavaPropertyFilter(new PropertyFilter() {
				public boolean apply(Object source, String name, Object value) {
					int len = filters.length;
					for (int i = 0; i < len; i++) {
						if (name.equals(filters[i])) {
							return false;
						}
					}
					return true;// return true 过滤
				}
			});
		}
		return JSONArray.toArray(ja, jc);
	}

	/**
	 * 
	 * 从json到list，不包括内部系
	 * @param json 字符串jsonstr
	 * @return list 返回list
	 */
	public static List<Map<String, Object>> toList(String json) {

		// Blank input gives null, while "[]" gives an empty list.
		if (json == null || json.trim().equals("")) {
			return null;
		}
		JSONArray ja = JSONArray.fromObject(json);
		List<Map<String, Object>> list = null;
		if (ja != null) {
			Iterator it = ja.iterator();
			JSONObject jo = null;
			Iterator joIterator = null;
			list = new ArrayList<Map<String, Object>>();
			while (it.hasNext()) {
				// Every array element must be a JSON object, or this cast fails.
				jo = (JSONObject) it.next();
				joIterator = jo.keys();
				Map<String, Object> valueMap = new HashMap<String, Object>();
				while (joIterator.hasNext()) {
					String key = (String) joIterator.next();
					Object val = jo.get(key);
					// Nested objects become null, so only flat values and arrays stay. For
					// example, [{"a":1,"b":{"c":2}}] gives one map with a=1 and b=null.
					if (val instanceof JSONObject) {
						val = null;
					}
					valueMap.put(key, val);
				}
				list.add(valueMap);
			}
		}
		return list;
	}

}
