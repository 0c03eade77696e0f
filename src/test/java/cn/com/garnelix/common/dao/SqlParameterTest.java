/*
 * Checks that SqlParameter keeps each positional value with its java.sql.Types code, and that
 * addBatch moves the current row into a batch list and starts an empty row.
 */
package cn.com.garnelix.common.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.sql.Types;

import org.junit.Test;

public class SqlParameterTest {

	@Test
	public void typedValuesComeBackAndBatchesKeepTheirRows() {
		SqlParameter p = new SqlParameter("insert into t_user values (?, ?, ?)");
		p.setInt(1, 7);
		p.setString(2, "tom");
		p.setNull(3, Types.DATE);
		assertArrayEquals(new Object[] { 7, "tom", null }, p.getValues());
		assertArrayEquals(new int[] { Types.INTEGER, Types.VARCHAR, Types.DATE }, p.getTypes());
		// toString writes each parameter as "value:code" and puts ";" between them; 4, 12 and 91
		// are the JDBC codes for INTEGER, VARCHAR and DATE.
		assertEquals("7:4;tom:12;null:91", p.toString());

		// After addBatch the current row is empty, so getValues has length 0 and toString gives
		// "".
		p.addBatch();
		assertEquals(0, p.getValues().length);
		assertEquals("", p.toString());
		p.setInt(1, 8);
		p.setString(2, "ann");
		p.setNull(3, Types.DATE);
		p.addBatch();
		assertEquals(2, p.getBatchValues().size());
		assertArrayEquals(new Object[] { 7, "tom", null }, p.getBatchValues().get(0));
		assertArrayEquals(new Object[] { 8, "ann", null }, p.getBatchValues().get(1));
		// getBatchTypes returns one array for the whole batch, which here matches both rows.
		assertArrayEquals(new int[] { Types.INTEGER, Types.VARCHAR, Types.DATE }, p.getBatchTypes());
	}
}
