/*
 * Builds short response strings such as {success: false,msg:"..."}, with the message first cleaned
 * by transJsonRetVal so it can sit inside double quotes.
 */
package cn.com.garnelix.common.utils.jsjson;

import org.apache.commons.lang.StringUtils;

public class ExtJsUtils {
	//为了满足ExtJs Ajax提交parameters的格式	保持rawStr的书写习惯 不做格式转换时使用	
	public static String transJsonRetVal(String rawStr){
		if(StringUtils.isBlank(rawStr)){
			return "";
		}
		// Quotes and line breaks are deleted rather than escaped, so they cannot end the msg
		// string early or split the response across lines.
		rawStr = rawStr.replaceAll("'","");
		rawStr = rawStr.replaceAll("\"","");
		rawStr = rawStr.replaceAll("\n","");// 换行
		rawStr = rawStr.replaceAll("\r","");// 回车
		// The cut comes before backslashes are doubled, so a long message becomes 2000 characters
		// plus "..." and can grow past that afterwards.
		if(rawStr.length() > 2000){
			rawStr = rawStr.substring(0,2000) + "...";
		}
		rawStr = rawStr.replace("\\", "\\\\");// 反斜杠
		return rawStr;
	}
	
	//failure: true, msg: 'File erro.gif is not an image.'	
	public static String returnMess2ExtJs(String messType,String messTypeValue, String rawStr){
		return "{"+messType+": " +
		messTypeValue +",msg:\""
		+transJsonRetVal(rawStr)	
		+"\"}";
	}
	public static String returnSuccessTrue2ExtJs(String rawStr){			
		return returnMess2ExtJs("success","true",rawStr);
	}
	public static String returnSuccessFalse2ExtJs(String rawStr){			
		return returnMess2ExtJs("success","false",rawStr);
	}
	public static String returnFailureTrue2ExtJs(String rawStr){			
		return returnMess2ExtJs("failure","true",rawStr);
	}
	public static String returnException2ExtJs(Exception e){			
		// A null exception message is concatenated as the text null.
		return returnSuccessFalse2ExtJs("捕获异常:"+e.getMessage());
	}
	public static void main(String[] args) {	
	}
}
