/*
 * Checks RegExpUtil. getMatchList returns every match of a pattern in order, or null for blank
 * input. paserJsonList turns the grid text {total: n, root:[...]} back into maps whose values are
 * strings, accepting single or double quotes.
 */
package cn.com.garnelix.common.utils.string;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import cn.com.security.ss.exception.WEException;

public class RegExpUtilTest {

	/**
	 * Passes only if parsing throws WEException; any other exception propagates and errors the
	 * test.
	 */
	private void assertRefused(String json) {
		try {
			RegExpUtil.paserJsonList(json);
			fail(json + " must be refused");
		} catch (WEException e) {
			// expected
		}
	}

	@Test
	public void matchesAndExtJsListsAreParsed() throws Exception {
		assertEquals(Arrays.asList("12", "345"), RegExpUtil.getMatchList("\\d+", "a12b345"));
		assertNull(RegExpUtil.getMatchList("\\d+", " "));

		List<Map<String, Object>> list = RegExpUtil.paserJsonList(
				"{total: 2, root:[{\"ID\":93,\"NAME\":\"mac\"},{\"ID\":43,'NAME':'ann'}]}");
		assertEquals(2, list.size());
		assertEquals("93", list.get(0).get("ID"));
		assertEquals("mac", list.get(0).get("NAME"));
		assertEquals("ann", list.get(1).get("NAME"));
		assertEquals(0, RegExpUtil.paserJsonList("{total:0,root: []}").size());
		// commas and colons inside a string value stay in the value
		Map<String, Object> rec = RegExpUtil.paserJsonList("{total: 1, root:[{\"NAME\":\"Li, Lei: 12:30\",\"ID\":7}]}").get(0);
		assertEquals("Li, Lei: 12:30", rec.get("NAME"));
		assertEquals("7", rec.get("ID"));

		// Refused inputs are a total that differs from the number of records and a text without a
		// total.
		assertRefused("{total: 3, root:[{\"ID\":93},{\"ID\":43}]}");
		assertRefused("{root:[{\"ID\":93}]}");
	}
}
