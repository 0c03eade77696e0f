/*
 * Writes a header, a query result and a total line through ExcelFileCreator and reads the workbook
 * back with POI to check rows, texts and the bold header; then writes thousands of cells and
 * checks that a failing write is reported by complete.
 */
package cn.com.garnelix.common.utils.file.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.util.Arrays;

import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

import cn.com.garnelix.common.utils.db.DbUtil;
import cn.com.security.ss.exception.DaoException;

public class ExcelFileCreatorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Reads a cell as text; every cell checked here is a string cell.
	 */
	private String text(HSSFSheet sheet, int row, int col) {
		return sheet.getRow(row).getCell(col).getStringCellValue();
	}

	@Test
	public void headerRowSetAndLinesAreReadBackWithPoi() throws Exception {
		DbUtil.executeSql(Arrays.asList("DROP TABLE IF EXISTS xls_item",
				"CREATE TABLE xls_item (id INT, name VARCHAR(20), created DATETIME)",
				"INSERT INTO xls_item VALUES (1, '张三', '2020-01-02 03:04:05'), (2, NULL, NULL)"));
		File xls = new File(tmp.getRoot(), "out.xls");
		// no template.xls in the template path: the default format is used
		ExcelFileCreator creator = new ExcelFileCreator(xls.getPath(), "人员");
		creator.init();
		// The header row is set in bold, as checked on its first cell.
		creator.createHeader(new String[] { "编号", "名称", "时间" });
		Connection conn = DbUtil.getConn();
		try {
			creator.write(new JdbcTemplate(new SingleConnectionDataSource(conn, true))
					.queryForRowSet("select id, name, created from xls_item order by id"));
		} finally {
			conn.close();
		}
		// Writes the label "合计", then 2 and null; the number becomes "2" and null becomes "".
		creator.writeLine("合计", 2, null);
		assertEquals(xls.getPath(), creator.complete());

		FileInputStream in = new FileInputStream(xls);
		HSSFWorkbook wb = new HSSFWorkbook(in);
		in.close();
		HSSFSheet sheet = wb.getSheet("人员");
		// Last row index 3: header, two data rows and the total line.
		assertEquals(3, sheet.getLastRowNum());
		assertEquals("名称", text(sheet, 0, 1));
		assertEquals(HSSFFont.BOLDWEIGHT_BOLD, sheet.getRow(0).getCell(0).getCellStyle().getFont(wb).getBoldweight());
		assertEquals("1", text(sheet, 1, 0));
		assertEquals("张三", text(sheet, 1, 1));
		// The datetime is shown to the minute.
		assertEquals("2020-01-02 03:04", text(sheet, 1, 2));
		// A null from the row set becomes a single space, while the null passed to writeLine gives
		// an empty string.
		assertEquals(" ", text(sheet, 2, 1));
		assertEquals("合计", text(sheet, 3, 0));
		assertEquals("2", text(sheet, 3, 1));
		assertEquals("", text(sheet, 3, 2));
	}

	@Test
	public void thousandsOfCellsAndAFailedWrite() throws Exception {
		File xls = new File(tmp.getRoot(), "big.xls");
		ExcelFileCreator creator = new ExcelFileCreator(xls.getPath());
		creator.init();
		// 45 lines of 100 cells put 4500 cells in one sheet.
		Object[] line = new Object[100];
		Arrays.fill(line, "x");
		for (int i = 0; i < 45; i++) {
			creator.writeLine(line);
		}
		assertEquals(xls.getPath(), creator.complete());

		// a full disk is reported, not returned as a written file
		creator = new ExcelFileCreator("/dev/full");
		creator.init();
		creator.writeLine("x");
		try {
			creator.complete();
			fail("a failed write must be reported");
		} catch (DaoException e) {
			// expected
		}
	}
}
