/*
 * Loads seven rows into a table and pages plain, distinct and grouped queries through
 * PagingQuery.query, checking the total count, the page window and the rows returned.
 */
package cn.com.garnelix.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.util.Arrays;

import org.junit.Test;

import cn.com.garnelix.common.utils.db.DbUtil;

public class PagingQueryTest {

	@Test
	public void queryFillsThePageFromTheTable() throws Exception {
		DbUtil.executeSql(Arrays.asList("DROP TABLE IF EXISTS paging_item",
				"CREATE TABLE paging_item (id INT PRIMARY KEY, kind VARCHAR(10))",
				"INSERT INTO paging_item VALUES (1,'a'),(2,'a'),(3,'b'),(4,'b'),(5,'c'),(6,'c'),(7,'d')"));
		Connection conn = DbUtil.getConn();
		try {
			// With 3 as the page size and 4 as the first row, the window is rows 4 to 6, which is
			// page 2 because (4 - 1) / 3 + 1 = 2.
			PagingData pd = PagingQuery.query(3, 4, "select id, kind from paging_item order by id", conn);
			assertEquals(7, pd.getCount());
			assertEquals(2, pd.getCurrentPage());
			assertEquals(4, pd.getStart());
			assertEquals(6, pd.getEnd());
			assertEquals(Arrays.asList(Arrays.asList(4, "b"), Arrays.asList(5, "c"), Arrays.asList(6, "c")), pd.getResList());

			// distinct queries are counted by their rows; the last page is cut at the count
			pd = PagingQuery.query(3, 4, "select distinct kind from paging_item order by kind", conn);
			// Four distinct kinds meet a window of rows 4 to 6, so the end is cut to 4 and only
			// "d" comes back.
			assertEquals(4, pd.getCount());
			assertEquals(4, pd.getEnd());
			assertEquals(Arrays.asList(Arrays.asList("d")), pd.getResList());

			// grouped queries are counted by their rows too
			pd = PagingQuery.query(10, 1, "select kind, count(*) from paging_item group by kind", conn);
			assertEquals(4, pd.getCount());
			assertEquals(4, pd.getResList().size());

			// A page size of 0 yields null instead of a PagingData.
			assertNull(PagingQuery.query(0, 1, "select id from paging_item", conn));
		} finally {
			conn.close();
		}
	}
}
