package cn.com.garnelix.common.utils.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * <b>功能描述: <b> 字符串相关函数类
 * <p>
 * <b>使用说明: <b>静态函数调用，不需要new该类.
 */
public class CommonStringFuncUtil {
	
	/**
	 * 
	* <b>函数名称: <b> isHasSmall <br>
	* <B>函数说明:</B> 判断是否含有小写字母 <br> <br>
	* @param str1
	* @return boolean <br>
	 */
	public static boolean isHasSmall(String str1){
		boolean hasSmall = false;
	    // Null, empty or whitespace-only input returns false without scanning.
	    if(StringUtils.isNotBlank(str1)){
	    	char [] smallary = {
	    	'a', 'b', 'c','d','e','f' ,
	    	'g', 'h','i' ,'j' ,'k' ,'l' ,
	    	'm', 'n','o','p' ,'q' ,'r' ,
	    	's', 't','u','v' ,'w' ,'x' ,
	    	'y','z' 
	    	};
	    	// Only ASCII a to z count; accented lowercase letters do not.
	    	hasSmall = StringUtils.containsAny(str1, smallary);
	    }
	    return hasSmall;   
	}

	
	/**
	 * 
	* <b>函数名称: <b> isHasCapital <br>
	* <B>函数说明:</B> 判断是否含有大写字母 <br> <br>
	* @param str1
	* @return boolean <br>
	 */
	public static boolean isHasCapital(String str1){
		boolean hasCapital = false;
	    if(StringUtils.isNotBlank(str1)){
	    	char [] capitalary = {
	    	'A', 'B', 'C','D','E','F' ,
	    	'G', 'H','I' ,'J' ,'K' ,'L' ,
	    	'M', 'N','O','P' ,'Q' ,'R' ,
	    	'S', 'T','U','V' ,'W' ,'X' ,
	    	'Y','Z' 
	    	};
	    	// Only ASCII A to Z count.
	    	hasCapital = StringUtils.containsAny(str1, capitalary);
	    }
	    return hasCapital;   
	}

	
	/**
	 * 
	* <b>函数名称: <b> isHasDigital <br>
	* <B>函数说明:</B> 判断是否含有数字 <br> <br>
	* @param str1
	* @return boolean <br>
	 */
	public static boolean isHasDigital(String str1){
		boolean hasDigital = false;
	    if(StringUtils.isNotBlank(str1)){
	    	char [] digitalary = {
	    	'0', '1', '2', '3','4','5','6' ,
	    	'7', '8','9' 
	    	};
	    	// Only ASCII 0 to 9 count; full-width digits do not.
	    	hasDigital = StringUtils.containsAny(str1, digitalary);
	    }
	    return hasDigital;   
	}
	
	
	/**
	* <b>函数名称: <b> isChineseChar <br>
	* <B>函数说明:</B> 判断是否含有中文字符，注意不包括全角字符<br> <br>
	* @param str
	* @return boolean <br>
	 */
    public static boolean isChineseChar(String str) 
    { 
       boolean temp = false; 
       // The range U+4E00 to U+9FA5 excludes Chinese punctuation and full-width forms. str must
       // not be null here, unlike the letter checks.
       Pattern p=Pattern.compile("[\u4E00-\u9FA5]"); 
       Matcher m=p.matcher(str); 
       // find() returns true if a single matching character appears anywhere.
       if(m.find())
       { 
          temp =true; 
        } 
       return temp; 
     }

	/**
	 * 
	* <b>函数名称: <b> isForbiddenSpecialChar <br>
	* <B>函数说明:</B> 判断是否含有禁用字符 ' ','\t','\r','\n' <br> <br>
	* @param str1
	* @return boolean <br>
	 */
	public static boolean isForbiddenSpecialChar(String str1){
		boolean hasSpecial = false;
	    // str1 must not be null. The first match stops the checks, and the order has no effect on
	    // the result.
	    if(str1.contains(" ")){
	    	hasSpecial = true;
	    } else if(str1.contains("\t")){
	    	hasSpecial = true;
	    } else if(str1.contains("\r")){
	    	hasSpecial = true;
	    }else if(str1.contains("\n")){
	    	hasSpecial = true;
	    }
	    return hasSpecial;
	}
	
	/**
	 * 
	 * <b>函数名称: <b> isUrlForbiddenSpecialChar <br>
	 * <B>函数说明:</B> 判断是否含有Url禁用字符 ' ','\t','\r','\n' & = * - + , . ? : ; / \<br> <br>
	 * @param str1
	 * @return boolean <br>
	 */
	public static boolean isUrlForbiddenSpecialChar(String str1){
		boolean hasSpecial = false;
	    // The same four whitespace characters plus URL delimiters, so a plain "-" or "." in the
	    // input also returns true.
	    if(str1.contains(" ")){
	    	hasSpecial = true;
	    } else if(str1.contains("\t")){
	    	hasSpecial = true;
	    } else if(str1.contains("\r")){
	    	hasSpecial = true;
	    }else if(str1.contains("\n")){
	    	hasSpecial = true;
	    }else if(str1.contains("&")){
	    	hasSpecial = true;
	    }else if(str1.contains("=")){
	    	hasSpecial = true;
	    }else if(str1.contains("*")){
	    	hasSpecial = true;
	    }else if(str1.contains("-")){
	    	hasSpecial = true;
	    }else if(str1.contains("+")){
	    	hasSpecial = true;
	    }else if(str1.contains(",")){
	    	hasSpecial = true;
	    }else if(str1.contains(".")){
	    	hasSpecial = true;
	    }else if(str1.contains("?")){
	    	hasSpecial = true;
	    }else if(str1.contains(":")){
	    	hasSpecial = true;
	    }else if(str1.contains(";")){
	    	hasSpecial = true;
	    }else if(str1.contains("/")){
	    	hasSpecial = true;
	    }else if(str1.contains("\\")){
	    	hasSpecial = true;
	    }
	    return hasSpecial;
	}
	
	/**
	 * 
	 * <b>函数名称: <b> isUnforbiddenSpecialChar <br>
	 * <B>函数说明:</B> 判断是否含有允许的特殊字符 ~ ` !@#$%^()_{}[]|<>  <br> <br>
	 * @param str1
	 * @return boolean <br>
	 */
	public static boolean isUnforbiddenSpecialChar(String str1){
		boolean hasSpecial = false;
	    // str1 must not be null. Any one listed character returns true.
	    if(str1.contains("~")){
	    	hasSpecial = true;
	    } else if(str1.contains("`")){
	    	hasSpecial = true;
	    } else if(str1.contains("!")){
	    	hasSpecial = true;
	    }else if(str1.contains("@")){
	    	hasSpecial = true;
	    }else if(str1.contains("#")){
	    	hasSpecial = true;
	    }else if(str1.contains("$")){
	    	hasSpecial = true;
	    }else if(str1.contains("%")){
	    	hasSpecial = true;
	    }else if(str1.contains("^")){
	    	hasSpecial = true;
	    }else if(str1.contains("(")){
	    	hasSpecial = true;
	    }else if(str1.contains(")")){
	    	hasSpecial = true;
	    }else if(str1.contains("_")){
	    	hasSpecial = true;
	    }else if(str1.contains("{")){
	    	hasSpecial = true;
	    }else if(str1.contains("}")){
	    	hasSpecial = true;
	    }else if(str1.contains("[")){
	    	hasSpecial = true;
	    }else if(str1.contains("]")){
	    	hasSpecial = true;
	    }else if(str1.contains("|")){
	    	hasSpecial = true;
	    }else if(str1.contains("<")){
	    	hasSpecial = true;
	    }else if(str1.contains(">")){
	    	hasSpecial = true;
	    }
	    return hasSpecial;
	}
	/**
	 * <b>函数名称: <b> main <br>
	 * <B>函数说明:</B> 字符串函数测试类 <br> <br>
	 * @param args <br>
	 */
	public static void main(String[] args) {
        // After lowercasing, isHasCapital is false for this sample, and the tab makes hasSpecial
        // true.
        String str1 = "a中国\t1";
        //字符串转为小写 判断
        str1 = str1.toLowerCase();
        //判断是否含小写字符
        boolean hassmall = CommonStringFuncUtil.isHasSmall(str1);
        //判断是否含大写字符
        boolean hasCapital = CommonStringFuncUtil.isHasCapital(str1);

        //判断是否含数字
        boolean hasDigital = CommonStringFuncUtil.isHasDigital(str1);
        //判断是否含中文字符
        boolean hasChinese = CommonStringFuncUtil.isChineseChar(str1);
        //判断是否含特殊字符 空格,制表符,回车,换行
        boolean hasSpecial = CommonStringFuncUtil.isForbiddenSpecialChar(str1);

        // There are no letters only when both the lowercase and uppercase checks fail.
        if(!hassmall && !hasCapital){//判断是否不含字母
        	System.out.println("没有字母.");
        } 
        if(!hasDigital){//判断是否不含数字
        	System.out.println("没有数字.");
        } 
        if(hasChinese){//判断是否含中文
        	System.out.println("含有中文.");
        } 
        if(hasSpecial){//判断是否含特殊字符
        	System.out.println("含有特殊字符.");
        } 
	}
	

	
}
