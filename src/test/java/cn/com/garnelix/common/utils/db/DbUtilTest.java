/*
 * Runs DbUtil against the test database: SQL files with comments, a file holding one failing
 * statement, a file without the .sql ending, printing of the character set settings, HTML
 * rendering of a result list and the 32-character UUID.
 */
package cn.com.garnelix.common.utils.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cn.com.security.ss.exception.WEException;

public class DbUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Writes the text as UTF-8 into a new file under the rule's temporary folder, which JUnit
	 * removes after each test.
	 */
	private File sqlFile(String name, String text) throws Exception {
		File f = tmp.newFile(name);
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f;
	}

	/**
	 * Reads the name column ordered by id through a fresh connection, closed in finally.
	 */
	private List<String> names(String table) throws Exception {
		List<String> names = new ArrayList<String>();
		Connection conn = DbUtil.getConn();
		try {
			ResultSet rs = conn.createStatement().executeQuery("select name from " + table + " order by id");
			while (rs.next()) {
				names.add(rs.getString(1));
			}
		} finally {
			conn.close();
		}
		return names;
	}

	@Test
	public void sqlFileWithCommentsCreatesAndFillsATable() throws Exception {
		DbUtil.executeSql("DROP TABLE IF EXISTS sql_file_item");
		// Whole-line "--" comments and a comment after a statement's ";" must both be dropped
		// before the statements run.
		File f = sqlFile("fill.sql", "-- 建表\nCREATE TABLE sql_file_item (id INT, name VARCHAR(20)); -- 名称表\n"
				+ "INSERT INTO sql_file_item VALUES (1, '一');\n-- 第二行\nINSERT INTO sql_file_item VALUES (2, 'two');\n");
		// ";" is passed as the statement delimiter.
		DbUtil.executeSqlFile(f.getPath(), ";");
		assertEquals(java.util.Arrays.asList("一", "two"), names("sql_file_item"));
	}

	@Test
	public void badStatementEndsInWEExceptionAfterTheGoodOnesRan() throws Exception {
		// Dropping the table first lets every run start without it.
		DbUtil.executeSql("DROP TABLE IF EXISTS sql_bad_item");
		File f = sqlFile("bad.sql", "CREATE TABLE sql_bad_item (id INT, name VARCHAR(20));\n"
				+ "INSERT INTO sql_bad_item VALUES (1, 'a');\nINSERT INTO no_such_table VALUES (1);\n"
				+ "INSERT INTO sql_bad_item VALUES (2, 'b');\n");
		try {
			DbUtil.executeSqlFile(f.getPath(), ";");
			fail("bad statement must end in WEException");
		} catch (WEException e) {
			// The WEException message names the table of the failing statement.
			assertTrue(e.getMessage(), e.getMessage().contains("no_such_table"));
		}
		// Both "a" and "b" are present, so the statement after the failing one still ran and the
		// error is thrown only at the end.
		assertEquals(java.util.Arrays.asList("a", "b"), names("sql_bad_item"));
	}

	@Test
	public void fileNotEndingInSqlIsSkipped() throws Exception {
		DbUtil.executeSql("CREATE TABLE IF NOT EXISTS sql_skip_item (id INT, name VARCHAR(20))");
		// The table may already exist, so it is emptied to make the empty result below meaningful.
		DbUtil.executeSql("DELETE FROM sql_skip_item");
		File f = sqlFile("fill.txt", "INSERT INTO sql_skip_item VALUES (1, 'a');");
		// A path not ending in .sql is passed over without error and nothing is inserted.
		DbUtil.executeSqlFile(f.getPath(), ";");
		assertEquals(Collections.emptyList(), names("sql_skip_item"));
	}

	@Test
	public void showCoderPrintsTheCharacterSets() throws Exception {
		// System.out is swapped for a UTF-8 buffer and restored in finally so that later tests
		// print normally.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			DbUtil.showCoder();
		} finally {
			System.setOut(out);
		}
		String printed = buf.toString("UTF-8");
		// Output lines read "name,value"; the server value is not checked, while the database
		// value must be utf8mb4.
		assertTrue(printed, printed.contains("character_set_server,"));
		assertTrue(printed, printed.contains("character_set_database,utf8mb4"));
	}

	@Test
	public void listsRenderAsEscapedHtmlAndUuidHas32HexCharacters() {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("<name>", "a&b");
		row.put("n", 5);
		List<Map<String, Object>> list = Collections.singletonList(row);
		// Keys become header cells and values data cells, both HTML-escaped, and the escaped table
		// name sits inside the caption text "表…当前状况".
		assertEquals("<table class='fontShowHtmlTable' border='0' cellspacing='1' cellpadding='0' bgcolor='#000000'>"
				+ "表t&lt;1&gt;当前状况<tr ><td bgcolor='#CFAEAF' align='center'>&lt;name&gt;</td>"
				+ "<td bgcolor='#CFAEAF' align='center'>n</td></tr ><tr ><td bgcolor='#CFAEAF' align='left'>a&amp;b</td>"
				+ "<td bgcolor='#CFAEAF' align='left'>5i</td></tr></table>", DbUtil.transferList2HTML(list, "t<1>"));
		// An empty list and a blank table name each return a message instead of a table.
		assertEquals("结果列表为空", DbUtil.transferList2HTML(new ArrayList<Map<String, Object>>(), "t"));
		assertEquals("表名为空", DbUtil.transferList2HTML(list, " "));

		String uuid = DbUtil.getUUID32Str();
		// Exactly 32 lowercase hex digits, with no hyphens.
		assertTrue(uuid, uuid.matches("[0-9a-f]{32}"));
	}
}
