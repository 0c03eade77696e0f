package cn.com.garnelix.common.utils.sort;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Sorts a list of maps in place by one column, reading each value via toString and comparing it as
 * an int or as text, in ascending or descending order.
 */
public class SortMapList {
	
	public enum DATATYPE{
		INTEGER,STRING 
	}
	
	public enum ORDER{
		DESC,ASC 
	}

	public void sort(final List<Map<String, Object>> list, final String colName,
			final ORDER order,final DATATYPE dataType) {
		Collections.sort(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				int ret = 0;
				final Map<String, Object> tmpA = (Map) o1;
				final Map<String, Object> tmpB = (Map) o2;
				// Any failure, such as a missing column or an INTEGER value like "3.5", is printed
				// and the pair counts as equal (0).
				try {
					final String v1 = tmpA.get(colName).toString();
					final String v2 = tmpB.get(colName).toString();

					switch (dataType) {
					case INTEGER:
						ret = intSort(v1, v2, order);
						break;
					case STRING:
						ret = stringSort(v1, v2, order);
						break;
					default:
						break;
					}
				} catch (final Exception e) {
					
					e.printStackTrace();
				}
				return ret;
			}
		});
	}
	
	private int intSort(final String v1,final String v2,final ORDER order){
		// DESC swaps the operands, e.g. 2 and 5 give compare(5, 2) > 0, putting 5 first.
		if(order==ORDER.DESC)
			return Integer.compare(Integer.parseInt(v2), Integer.parseInt(v1));
		return Integer.compare(Integer.parseInt(v1), Integer.parseInt(v2));
	}

	private int stringSort(final String v1,final String v2,final ORDER order){
		if(order==ORDER.DESC)
			return v2.compareTo(v1);
		return v1.compareTo(v2);
	}
}
