/*
 * Parses a limited JSON-like text with regular expressions: paserJsonList reads a total count,
 * finds every flat brace-enclosed object and checks their number against that count, and
 * paserJsonObj turns each object into a map. getMatchList supplies all regex matches. Values stay
 * strings with their quotes stripped, e.g. "STUID":93 gives key STUID and value "93".
 */
package cn.com.garnelix.common.utils.string;

import cn.com.garnelix.common.utils.db.DbUtil;
import cn.com.security.ss.exception.WEException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 获得操作正则表达式的字符标示 <br>
 * 
 */
public class RegExpUtil {

	/**
	 * 日志
	 */
	private static final Log logger = LogFactory.getLog(RegExpUtil.class);

	
	/**
	 * getMatchList String
	 * 
	 * @param patternStr
	 *            正则表达式
	 * @param rawStr
	 *            字符串
	 * @return List
	 */
	public static List<String> getMatchList(String patternStr, String rawStr) {
		List<String> retList = new ArrayList<String>();
		// Blank input gives null rather than an empty list; input with no match gives an empty
		// list.
		if(StringUtils.isBlank(rawStr) || StringUtils.isBlank(patternStr)){
			logger.error("pattern or rawstr is null");
			return null;
		}
		Pattern pattern = Pattern.compile(patternStr);
		Matcher matcher = pattern.matcher(rawStr);
		while (matcher.find()) {
			retList.add(matcher.group());
		}
		return retList;
	}

	
	public static List<Map<String, Object>> paserJsonList(String pJsonStr)throws WEException {
		int _listSize = 0;
		List<String> listSizeMatchList = getMatchList("total:[ 0-9]+", pJsonStr);
		if (listSizeMatchList == null
				|| listSizeMatchList.size() != 1) {
			logger.error("解析不正确,取total值错误");
			throw new WEException("解析不正确,取total值错误");
		}
		// Drops the six characters of "total:", e.g. "total: 3" leaves "3".
		String _tempStr = listSizeMatchList.get(0).substring(6).trim();
		if (NumberUtils.isNumber(_tempStr)) {
			_listSize = NumberUtils.toInt(_tempStr); 
		} else {
			logger.error("解析不正确,取total值错误");
			throw new WEException("解析不正确,取total值错误");
		}
		List<Map<String, Object>> retList=new ArrayList();
		if (_listSize>0){
			String singleWordPattern="[^\\{\\}]+";
			String keyValuePattern=singleWordPattern+":"+singleWordPattern;
			// Matches only braces with no braces inside, so in {total: 3,
			// root:[{...},{...},{...}]} the outer object is skipped and the three inner ones
			// match.
			List<String> matchList = getMatchList("\\{("+keyValuePattern+",)*("
					+keyValuePattern+")\\}", pJsonStr);
			if (matchList == null || matchList.size() == 0
					|| matchList.size() != _listSize) {
				logger.error("total值 与实际对象数二者不等");
				throw new WEException("total值 与实际对象数二者不等");
			} else {
				for (String _jSonObj : matchList) {
					Map<String, Object> rec = paserJsonObj(_jSonObj);
					retList.add(rec);
				}
			}
		}
		return retList;
	}

	public static Map<String, Object> paserJsonObj(String pJsonObj) {
		pJsonObj = cutOffStringSkin(pJsonObj);
		Map<String, Object> rec = new HashMap<String, Object>();
		// 只在引号外的逗号处分割属性, 在第一个冒号处分割键值
		String[] propers = pJsonObj.split(",(?=(?:[^\"']++|\"[^\"]*+\"|'[^']*+')*+$)");
		for (String proper : propers) {
			// Splitting with limit 2 keeps colons that appear in the value, e.g. "T":"10:30".
			rec.put(cutOffStringQuot(proper.split(":", 2)[0]), cutOffStringQuot(proper
					.split(":", 2)[1]));
		}
		return rec;
	}

	private static String cutOffStringSkin(String rawStr) {
		return rawStr.substring(1, rawStr.length() - 1);
	}

	private static String cutOffStringQuot(String rawStr) {
		// Removes one pair of matching outer quotes, double or single; a value without them, like
		// 93, is kept as is.
		if (rawStr.startsWith("\"") && rawStr.endsWith("\""))
			return cutOffStringSkin(rawStr);
		if (rawStr.startsWith("'") && rawStr.endsWith("'"))
			return cutOffStringSkin(rawStr);
		return rawStr;
	}

	public static void main(String[] args) throws WEException {
		 String pJsonStr="{total: 3, root:[{\"STUID\":93,\"NAME\":\"mac3911\",\"AGE\":94},{\"STUID\":43,\"NAME\":\"mac6711\",\"AGE\":61},{\"STUID\":87,\"NAME\":\"mac6411\",\"AGE\":19}]}";
		 DbUtil.printList(paserJsonList(pJsonStr));
	}

}
