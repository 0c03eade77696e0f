/*
 * Writes a header and a query result through CsvFileCreator, reads the file back as GBK to check
 * separators, line ends, null cells, date trimming and quoting, and checks that writing before
 * init is refused.
 */
package cn.com.garnelix.common.utils.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

import cn.com.garnelix.common.utils.db.DbUtil;
import cn.com.security.ss.exception.DaoException;

public class CsvFileCreatorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void rowSetIsWrittenAsGbkCsv() throws Exception {
		DbUtil.executeSql(Arrays.asList("DROP TABLE IF EXISTS csv_item",
				"CREATE TABLE csv_item (id INT, name VARCHAR(20), created DATETIME)",
				"INSERT INTO csv_item VALUES (1, '张三', '2020-01-02 03:04:05'), (2, NULL, NULL), (3, 'a,\"b\"', NULL)"));
		File csv = new File(tmp.getRoot(), "out.csv");
		CsvFileCreator creator = new CsvFileCreator(csv.getPath());
		Connection conn = DbUtil.getConn();
		try {
			// init must come before createHeader or write; the last block shows the refusal when
			// it is skipped.
			creator.init();
			creator.createHeader(new String[] { "编号", "名称", "时间" });
			// The true flag makes the data source ignore close calls, so the JdbcTemplate leaves
			// conn open for the finally block.
			creator.write(new JdbcTemplate(new SingleConnectionDataSource(conn, true))
					.queryForRowSet("select id, name, created from csv_item order by id"));
		} finally {
			conn.close();
		}
		assertEquals(csv.getPath(), creator.complete());
		// Every field is followed by a comma and every line ends in CRLF; the datetime is cut to
		// minutes, nulls are empty, and a field holding a comma and quotes is quoted with its
		// quotes doubled.
		assertEquals("编号,名称,时间,\r\n1,张三,2020-01-02 03:04,\r\n2,,,\r\n3,\"a,\"\"b\"\"\",,\r\n",
				new String(Files.readAllBytes(csv.toPath()), "GBK"));

		try {
			// createHeader without init throws DaoException.
			new CsvFileCreator(csv.getPath()).createHeader(new String[] { "a" });
			fail("write before init must be refused");
		} catch (DaoException e) {
			// expected
		}
	}
}
