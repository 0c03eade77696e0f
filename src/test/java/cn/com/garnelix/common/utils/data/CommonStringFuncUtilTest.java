/*
 * Checks CommonStringFuncUtil's character tests, each true when the text holds at least one
 * character of its kind.
 */
package cn.com.garnelix.common.utils.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommonStringFuncUtilTest {

	@Test
	public void charactersAreRecognised() {
		assertTrue(CommonStringFuncUtil.isHasSmall("ABc"));
		assertFalse(CommonStringFuncUtil.isHasSmall("ABC1"));
		assertTrue(CommonStringFuncUtil.isHasCapital("abC"));
		assertFalse(CommonStringFuncUtil.isHasCapital("abc"));
		assertTrue(CommonStringFuncUtil.isHasDigital("ab7"));
		assertFalse(CommonStringFuncUtil.isHasDigital(" "));
		assertTrue(CommonStringFuncUtil.isChineseChar("a中b"));
		// Full-width Latin letters and the full-width comma are not counted as Chinese characters.
		assertFalse(CommonStringFuncUtil.isChineseChar("ａｂ，"));
		assertTrue(CommonStringFuncUtil.isForbiddenSpecialChar("a\tb"));
		assertFalse(CommonStringFuncUtil.isForbiddenSpecialChar("a-b"));
		// Backslash and "=" are refused in URLs, while "_" and "~" pass.
		assertTrue(CommonStringFuncUtil.isUrlForbiddenSpecialChar("a\\b"));
		assertTrue(CommonStringFuncUtil.isUrlForbiddenSpecialChar("a=b"));
		assertFalse(CommonStringFuncUtil.isUrlForbiddenSpecialChar("a_b~"));
		// Underscore counts as an allowed special character; the hyphen does not.
		assertTrue(CommonStringFuncUtil.isUnforbiddenSpecialChar("a_b"));
		assertFalse(CommonStringFuncUtil.isUnforbiddenSpecialChar("a-b"));
	}
}
