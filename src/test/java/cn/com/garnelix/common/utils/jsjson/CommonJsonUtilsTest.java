/*
 * Checks that CommonJsonUtils wraps a list of maps or beans in the grid text {total: n,
 * root:[...]}. Date and Timestamp values are formatted with the given pattern, or with yyyy-MM-dd
 * HH:mm when the pattern is null. An empty or null list gives a fixed text whose spacing differs
 * from the filled form. For a list of maps, returnJSon and returnObjJSon produce the same text.
 */
package cn.com.garnelix.common.utils.jsjson;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CommonJsonUtilsTest {

	@Test
	public void listsBecomeGridJsonWithFormattedDates() throws Exception {
		// A LinkedHashMap keeps insertion order, so the keys appear as name, birth, seen in the
		// expected text; a HashMap could give them in another order.
		Map<String, Object> rec = new LinkedHashMap<String, Object>();
		rec.put("name", "Tom");
		rec.put("birth", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("1991-01-02 03:04:05"));
		rec.put("seen", Timestamp.valueOf("2020-05-06 07:08:09"));
		List<Map<String, Object>> list = Collections.singletonList(rec);
		assertEquals("{total: 1, root:[{\"name\":\"Tom\",\"birth\":\"1991/01/02\",\"seen\":\"2020/05/06\"}]}",
				CommonJsonUtils.returnJSon(list, "yyyy/MM/dd"));
		assertEquals("{total: 1, root:[{\"name\":\"Tom\",\"birth\":\"1991-01-02 03:04\",\"seen\":\"2020-05-06 07:08\"}]}",
				CommonJsonUtils.returnJSon(list, null));
		assertEquals("{total:0,root: []}", CommonJsonUtils.returnJSon(new ArrayList<Map<String, Object>>(), null));
		assertEquals(CommonJsonUtils.returnJSon(list, "yyyy/MM/dd"), CommonJsonUtils.returnObjJSon(list, "yyyy/MM/dd"));

		CommonJsonUtils.Stu3 stu = new CommonJsonUtils.Stu3();
		stu.setId(11);
		stu.setName("mac");
		stu.setAge(32);
		// Bean properties come out sorted by name (age, id, name), not in the order the setters
		// ran.
		assertEquals("{total: 1, root:[{\"age\":32,\"id\":11,\"name\":\"mac\"}]}",
				CommonJsonUtils.returnObjJSon(Collections.singletonList(stu), null));
		assertEquals("{total:0,root: []}", CommonJsonUtils.returnObjJSon(null, null));
	}
}
