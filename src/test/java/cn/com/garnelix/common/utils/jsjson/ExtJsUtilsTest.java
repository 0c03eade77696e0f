/*
 * Checks the ExtJS reply texts: the message loses single and double quotes and CR/LF, a lone space
 * gives an empty msg, and an exception's message follows a fixed prefix. transJsonRetVal keeps at
 * most 2000 characters and adds ... only beyond that.
 */
package cn.com.garnelix.common.utils.jsjson;

import static org.junit.Assert.assertEquals;

import org.apache.commons.lang.StringUtils;
import org.junit.Test;

public class ExtJsUtilsTest {

	@Test
	public void messagesComeWithoutQuotesAndLineBreaksAndAreCut() {
		assertEquals("{success: true,msg:\"saved ok\"}", ExtJsUtils.returnSuccessTrue2ExtJs("saved 'ok'\r\n"));
		assertEquals("{success: false,msg:\"bad input\"}", ExtJsUtils.returnSuccessFalse2ExtJs("\"bad\" input"));
		assertEquals("{failure: true,msg:\"\"}", ExtJsUtils.returnFailureTrue2ExtJs(" "));
		assertEquals("{success: false,msg:\"捕获异常:boom\"}", ExtJsUtils.returnException2ExtJs(new Exception("boom")));
		// 2001 characters is one past the limit, so 2000 remain plus three dots; exactly 2000 come
		// back unchanged.
		assertEquals(StringUtils.repeat("x", 2000) + "...", ExtJsUtils.transJsonRetVal(StringUtils.repeat("x", 2001)));
		assertEquals(StringUtils.repeat("x", 2000), ExtJsUtils.transJsonRetVal(StringUtils.repeat("x", 2000)));
	}
}
