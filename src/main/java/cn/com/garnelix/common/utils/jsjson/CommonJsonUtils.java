/*
 * Turns a list of maps or Java beans into a string of the form {total: n, root:[...]}, where only
 * the array part comes from json-lib, using the config built by getJsonConfig with date processors
 * for the given pattern. Both entry methods return a fixed zero-total string for a null or empty
 * list. Stu3, sample1, sample2 and main only demonstrate the calls.
 */
package cn.com.garnelix.common.utils.jsjson;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JsonConfig;
import net.sf.json.util.CycleDetectionStrategy;

public class CommonJsonUtils {
	/**
	 * Builds a fresh config on each call; java.util.Date is written in full because plain Date
	 * refers to the imported java.sql.Date. All three date types get a processor with the same
	 * pattern, and what happens with a null pattern is left to JsonDateProcessor.
	 */
	public static JsonConfig getJsonConfig(String datePattern){
		JsonConfig jsonConfig = new JsonConfig();           
		jsonConfig.setExcludes(new String[]{""});           
		// Keeps json-lib's default property excludes in effect.
		jsonConfig.setIgnoreDefaultExcludes(false);           
		// LENIENT lets json-lib handle a reference cycle without throwing.
		jsonConfig.setCycleDetectionStrategy(CycleDetectionStrategy.LENIENT);           
		jsonConfig.registerJsonValueProcessor(java.sql.Date.class, new JsonDateProcessor(datePattern));
		jsonConfig.registerJsonValueProcessor(java.util.Date.class, new JsonDateProcessor(datePattern));
		jsonConfig.registerJsonValueProcessor(Timestamp.class, new JsonDateProcessor(datePattern));			
		return jsonConfig;   
	}
	//工具类, 来至于本层或其他java类,传入一个List<Map<String,Object>>返回Json字符串
	public static String returnJSon(List<Map<String,Object>> list, String datePattern){
		// The total and root keys are written by hand and unquoted. Three maps give "{total: 3,
		// root:[{...},{...},{...}]}", while null or an empty list gives "{total:0,root: []}"
		// without calling json-lib.
		String jSon = "";
		if(list != null && list.size() > 0) {
			jSon = "{total: " +
			list.size() +
			", root:"; 	
			JSONArray jsonObject=JSONArray.fromObject(list, getJsonConfig(datePattern));
			jSon += jsonObject.toString()+"}";
		}else{
			jSon = "{total:0,root: []}";
		}			
		return jSon;
	}
	//工具类, 来至于本层或其他java类,传入一个List返回Json字符串
	@SuppressWarnings("unchecked")
	public static String returnObjJSon(List list, String datePattern){
		// Same wrapper as returnJSon but for a raw list; beans are serialized through their
		// getters, so a Stu3 becomes an object with id, name and age.
		String jSon = "";
		if(list != null && list.size() > 0) {
			jSon = "{total: " +
			list.size() +
			", root:"; 	
			JSONArray jsonObject=JSONArray.fromObject(list, getJsonConfig(datePattern));
			jSon += jsonObject.toString()+"}";
		}else{
			jSon = "{total:0,root: []}";
		}			
		return jSon;
	}
	/**
	 * Java对象,List中的元素什么样的其它java类此类似
	 */
	public static  class Stu3{
		private Integer id;
		private String name;
		private Integer age;
		public Integer getId() {
			return id;
		}
		public void setId(Integer id) {
			this.id = id;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public Integer getAge() {
			return age;
		}
		public void setAge(Integer age) {
			this.age = age;
		}
		
		
	}
	/**
	 * Builds three maps whose birth values are java.util.Date objects parsed from yyyy-MM-dd text,
	 * then calls returnJSon with a null pattern.
	 */
	private static String sample1() throws ParseException{
		List<Map<String,Object>> aList = new ArrayList<Map<String,Object>>();
		Map<String,Object> rec = new HashMap<String,Object>();
		rec.put("name", "Tom");rec.put("sex", "male");rec.put("birth", (new SimpleDateFormat ("yyyy-MM-dd")).parse("1991-01-01"));
		aList.add(rec);
		rec = new HashMap<String,Object>();
		rec.put("name", "Alice");rec.put("sex", "female");rec.put("birth", (new SimpleDateFormat ("yyyy-MM-dd")).parse("1992-03-12"));
		aList.add(rec);
		rec = new HashMap<String,Object>();
		rec.put("name", "Gree");rec.put("sex", "male");rec.put("birth", (new SimpleDateFormat ("yyyy-MM-dd")).parse("1982-12-25"));
		aList.add(rec);
		String retVal = CommonJsonUtils.returnJSon(aList, null);
		return retVal;
	}
	private static String sample2() throws ParseException{
		List aList = new ArrayList();
		Stu3 rec =null;
		rec = new Stu3();
		rec.setId(11);rec.setName("mac");rec.setAge(32);
		aList.add(rec);
		rec = new Stu3();
		rec.setId(12);rec.setName("alice");rec.setAge(55);
		aList.add(rec);
		rec = new Stu3();
		rec.setId(23);rec.setName("green");rec.setAge(32);
		aList.add(rec);
		String retVal = CommonJsonUtils.returnObjJSon(aList, null);
		return retVal;
	}
	
	/**
	 * Prints only the bean sample.
	 */
	public static void main(String[] args) throws ParseException {
		System.out.println(CommonJsonUtils.sample2());
	}
}
