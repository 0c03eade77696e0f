package cn.com.garnelix.common.utils.sort;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a list of objects in place by the result of a public no-argument method named by method,
 * invoked reflectively on each object and compared as an int or as text, ascending or descending.
 */
public class SortObjectList<E> {

	public enum DATATYPE {
		INTEGER, STRING
	};

	public enum ORDER {
		DESC, ASC
	};

	public void sort(final List<E> objList, final String method, final ORDER order, final DATATYPE dataType) {
		Collections.sort(objList, new Comparator() {
			@Override
			public int compare(final Object o1, final Object o2) {
				int ret = 0;
				try {
					// The method is looked up on each object's own class, so mixed classes work if
					// each has a public method of that name; a failed lookup, invocation, null
					// result or parse is printed and the pair ranks equal.
					final Method m1 = o1.getClass().getMethod(method);
					final Method m2 = o2.getClass().getMethod(method);
					final String v1 = m1.invoke(o1).toString();
					final String v2 = m2.invoke(o2).toString();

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

	private int intSort(final String v1, final String v2, final ORDER order) {
		if (order == ORDER.DESC)
			return Integer.compare(Integer.parseInt(v2), Integer.parseInt(v1));
		return Integer.compare(Integer.parseInt(v1), Integer.parseInt(v2));
	}

	private int stringSort(final String v1, final String v2, final ORDER order) {
		if (order == ORDER.DESC)
			return v2.compareTo(v1);
		return v1.compareTo(v2);
	}

}
