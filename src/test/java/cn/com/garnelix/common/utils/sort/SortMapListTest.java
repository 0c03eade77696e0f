/*
 * Checks the sorters: SortMapList and MapListComparator order lists of maps by one key, and
 * SortObjectList orders beans by the value of a named getter. Each can sort as numbers or as text,
 * ascending or descending. The helpers build one-key rows under "v" and read that column back, so
 * every check compares a plain list of values.
 */
package cn.com.garnelix.common.utils.sort;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import cn.com.garnelix.common.utils.jsjson.CommonJsonUtils.Stu3;

public class SortMapListTest {

	private List<Map<String, Object>> rows(Object... values) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Object value : values) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("v", value);
			rows.add(row);
		}
		return rows;
	}

	private List<Object> column(List<Map<String, Object>> rows) {
		List<Object> values = new ArrayList<Object>();
		for (Map<String, Object> row : rows) {
			values.add(row.get("v"));
		}
		return values;
	}

	private Stu3 stu(int age, String name) {
		Stu3 stu = new Stu3();
		stu.setAge(age);
		stu.setName(name);
		return stu;
	}

	@Test
	public void listsOfMapsSortByNumericAndTextColumns() {
		// As numbers, 9 < 10 < 100. As text in descending order, "9" comes first and "100"
		// precedes "10", because text compares character by character and "10" is a prefix of
		// "100".
		List<Map<String, Object>> rows = rows("10", "9", "100");
		new SortMapList().sort(rows, "v", SortMapList.ORDER.ASC, SortMapList.DATATYPE.INTEGER);
		assertEquals(Arrays.asList("9", "10", "100"), column(rows));
		new SortMapList().sort(rows, "v", SortMapList.ORDER.DESC, SortMapList.DATATYPE.STRING);
		assertEquals(Arrays.asList("9", "100", "10"), column(rows));

		MapListComparator comparator = new MapListComparator();
		comparator.setOrderColName("v");
		// Order type 1 sorts ascending by numeric value over mixed String and Integer values:
		// "-1", "2.5", 10, whereas text order would put 10 before "2.5".
		comparator.setOrderType(1);
		rows = rows("2.5", 10, "-1");
		Collections.sort(rows, comparator);
		assertEquals(Arrays.asList("-1", "2.5", 10), column(rows));
		// Order type 0 sorts descending, giving c, b, a.
		comparator.setOrderType(0);
		rows = rows("b", "a", "c");
		Collections.sort(rows, comparator);
		assertEquals(Arrays.asList("c", "b", "a"), column(rows));
	}

	@Test
	public void listsOfBeansSortByTheirGetters() {
		List<Stu3> list = new ArrayList<Stu3>(Arrays.asList(stu(30, "b"), stu(4, "c"), stu(100, "a")));
		// The sort key is the getter's own name, getAge, not the property name; with INTEGER the
		// ages 100, 30, 4 compare as numbers.
		new SortObjectList<Stu3>().sort(list, "getAge", SortObjectList.ORDER.DESC, SortObjectList.DATATYPE.INTEGER);
		assertEquals(Arrays.asList(100, 30, 4), Arrays.asList(list.get(0).getAge(), list.get(1).getAge(), list.get(2).getAge()));
		new SortObjectList<Stu3>().sort(list, "getName", SortObjectList.ORDER.ASC, SortObjectList.DATATYPE.STRING);
		assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(list.get(0).getName(), list.get(1).getName(), list.get(2).getName()));
	}
}
