/*
 * Checks JSONUtil turning a bean into JSON and back and an array of beans into a JSON array. It
 * also checks reading a JSON array into a list of maps and into an array of beans limited to a
 * list of property names.
 */
package cn.com.garnelix.common.utils.string;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import cn.com.garnelix.common.utils.jsjson.CommonJsonUtils.Stu3;

public class JSONUtilTest {

	@Test
	public void beansArraysAndListsGoToJsonAndBack() {
		Stu3 stu = new Stu3();
		stu.setId(11);
		stu.setName("mac");
		stu.setAge(32);
		String json = JSONUtil.toJsonObject(stu);
		assertEquals("{\"age\":32,\"id\":11,\"name\":\"mac\"}", json);
		Stu3 back = (Stu3) JSONUtil.toBean(json, Stu3.class);
		assertEquals(Integer.valueOf(11), back.getId());
		assertEquals("mac", back.getName());
		assertEquals(Integer.valueOf(32), back.getAge());
		assertEquals("[" + json + "]", JSONUtil.toJSONArray(new Stu3[] { stu }));

		// Nested objects are not kept in the maps, so key c reads as null, while the numbers come
		// back as Integer values.
		List<Map<String, Object>> list = JSONUtil.toList("[{\"a\":1,\"b\":\"x\",\"c\":{\"d\":2}},{\"a\":2}]");
		assertEquals(2, list.size());
		assertEquals(1, list.get(0).get("a"));
		assertEquals("x", list.get(0).get("b"));
		assertNull(list.get(0).get("c"));
		assertEquals(2, list.get(1).get("a"));

		// the filters name the properties that are kept
		Object[] arr = (Object[]) JSONUtil.toArray("[{\"id\":1,\"name\":\"a\",\"age\":3},{\"id\":2,\"name\":\"b\"}]", Stu3.class,
				new String[] { "id", "name" });
		assertEquals(2, arr.length);
		Stu3 first = (Stu3) arr[0];
		assertEquals(Integer.valueOf(1), first.getId());
		assertEquals("a", first.getName());
		// age was in the input but not in the filter, so it stays null.
		assertNull(first.getAge());
		// A blank input string gives null rather than an empty array.
		assertNull(JSONUtil.toArray(" ", Stu3.class));
	}
}
