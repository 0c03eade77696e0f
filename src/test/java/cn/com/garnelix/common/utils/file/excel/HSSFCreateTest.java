/*
 * Builds .xls workbooks with HSSFCreate.createExcelFile from HSSFConfig objects and reads them
 * back with POI. Rows may be maps, lists or beans, and a config may add a title and head rows.
 * Several configs are written one after another into one sheet, and a config whose column names
 * don't match its keys adds nothing.
 */
package cn.com.garnelix.common.utils.file.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cn.com.garnelix.common.utils.jsjson.CommonJsonUtils.Stu3;

public class HSSFCreateTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Config with the given column names, the keys id, name and age, and the given rows.
	 */
	private HSSFConfig config(String[] names, List<?> data) {
		HSSFConfig config = new HSSFConfig();
		config.setColumnName(names);
		config.setColumnKey(new String[] { "id", "name", "age" });
		config.setData(data);
		return config;
	}

	/**
	 * Map row keyed by the three column keys.
	 */
	private Map<String, Object> map(int id, String name, int age) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("id", id);
		row.put("name", name);
		row.put("age", age);
		return row;
	}

	/**
	 * The file is expected in an "export" folder below the given root, named from the workbook
	 * name plus ".xls"; only the first sheet is returned.
	 */
	private HSSFSheet read(String path) throws Exception {
		assertEquals(new File(tmp.getRoot(), "export" + File.separator + "book.xls").getPath(), path);
		FileInputStream in = new FileInputStream(path);
		try {
			return new HSSFWorkbook(in).getSheetAt(0);
		} finally {
			in.close();
		}
	}

	/**
	 * Texts of the first two cells, which are string cells in every case here.
	 */
	private List<String> texts(HSSFSheet sheet, int row) {
		return Arrays.asList(sheet.getRow(row).getCell(0).getStringCellValue(),
				sheet.getRow(row).getCell(1).getStringCellValue());
	}

	@Test
	public void oneConfigWritesTitleHeadRowsAndMapListAndBeanRows() throws Exception {
		Stu3 bean = new Stu3();
		bean.setId(3);
		bean.setName("王五");
		bean.setAge(40);
		HSSFConfig config = config(new String[] { "编号", "名称", "年龄" },
				Arrays.asList(map(1, "张三", 20), Arrays.asList(2, "李四", null), bean));
		config.setWbName("book");
		config.setTitle("人员表");
		config.setTableHeadRows(Collections.singletonList(new String[] { "编号", "名称", "年龄" }));
		// The third column is written as numeric cells and the first two as text, so ids come back
		// as "1", "2" and "3".
		config.setCellTypes(new int[] { HSSFConfig.CELL_TYPE_STRING, HSSFConfig.CELL_TYPE_STRING, HSSFConfig.CELL_TYPE_NUMERIC });
		// The title takes row 0 and the head row takes row 1, so the three data rows fill rows 2
		// to 4.
		HSSFSheet sheet = read(HSSFCreate.createExcelFile(tmp.getRoot().getPath(), config));

		assertEquals("人员表", sheet.getRow(0).getCell(0).getStringCellValue());
		assertEquals(Arrays.asList("编号", "名称"), texts(sheet, 1));
		assertEquals(Arrays.asList("1", "张三"), texts(sheet, 2));
		assertEquals(20.0, sheet.getRow(2).getCell(2).getNumericCellValue(), 0);
		assertEquals(Arrays.asList("2", "李四"), texts(sheet, 3));
		// The null age in the list row becomes numeric 0.
		assertEquals(0.0, sheet.getRow(3).getCell(2).getNumericCellValue(), 0);
		assertEquals(Arrays.asList("3", "王五"), texts(sheet, 4));
		assertEquals(40.0, sheet.getRow(4).getCell(2).getNumericCellValue(), 0);
		assertEquals(4, sheet.getLastRowNum());

		// With one width for three columns, createExcelFile returns the literal path "/tmp/falure"
		// rather than a workbook path.
		config.setColumnWidths(new int[] { 10 });
		assertEquals("/tmp/falure", HSSFCreate.createExcelFile(tmp.getRoot().getPath(), config));
	}

	@Test
	public void columnAlignmentsAndNumericCellsOnThousandsOfRows() throws Exception {
		List<Object> rows = new ArrayList<Object>();
		// 1500 map rows whose id and age both equal the loop index i.
		for (int i = 0; i < 1500; i++) {
			rows.add(map(i, "n" + i, i));
		}
		HSSFConfig config = config(new String[] { "编号", "名称", "年龄" }, rows);
		config.setWbName("book");
		// The alignment array applies column by column to the data cells; the centred name column
		// is checked below.
		config.setAlignTypes(new int[] { HSSFCellStyle.ALIGN_LEFT, HSSFCellStyle.ALIGN_CENTER, HSSFCellStyle.ALIGN_RIGHT });
		config.setCellTypes(new int[] { HSSFConfig.CELL_TYPE_STRING, HSSFConfig.CELL_TYPE_STRING, HSSFConfig.CELL_TYPE_NUMERIC });
		HSSFSheet sheet = read(HSSFCreate.createExcelFile(tmp.getRoot().getPath(), config));
		assertEquals(1499.0, sheet.getRow(1499).getCell(2).getNumericCellValue(), 0);
		assertEquals(HSSFCellStyle.ALIGN_CENTER, sheet.getRow(1499).getCell(1).getCellStyle().getAlignment());
	}

	@Test
	public void severalConfigsShareOneSheetAndAnInvalidOneIsSkipped() throws Exception {
		HSSFConfig first = config(new String[] { "编号", "名称", "年龄" }, Arrays.asList(map(1, "张三", 20), map(2, "李四", 30)));
		first.setWbName("book");
		// setAlignTypes_t sets the alignment of the column-name row, as row 0 shows below.
		first.setAlignTypes_t(new int[] { HSSFCellStyle.ALIGN_LEFT, HSSFCellStyle.ALIGN_CENTER, HSSFCellStyle.ALIGN_RIGHT });
		// One column name against three keys, so this config adds no rows.
		HSSFConfig invalid = config(new String[] { "编号" }, Arrays.asList(map(9, "无效", 0)));
		HSSFConfig last = config(new String[] { "ID", "NAME", "AGE" }, Arrays.asList(Arrays.asList(3, "王五", 40)));
		HSSFSheet sheet = read(HSSFCreate.createExcelFile(tmp.getRoot().getPath(), first, invalid, last));

		assertEquals(Arrays.asList("编号", "名称"), texts(sheet, 0));
		assertEquals(HSSFCellStyle.ALIGN_LEFT, sheet.getRow(0).getCell(0).getCellStyle().getAlignment());
		assertEquals(HSSFCellStyle.ALIGN_RIGHT, sheet.getRow(0).getCell(2).getCellStyle().getAlignment());
		assertEquals(Arrays.asList("1", "张三"), texts(sheet, 1));
		assertEquals(Arrays.asList("2", "李四"), texts(sheet, 2));
		// Row 3 has no first cell: it separates the first config's data from the next config.
		assertNull(sheet.getRow(3).getCell(0));
		assertEquals(Arrays.asList("ID", "NAME"), texts(sheet, 4));
		assertEquals(Arrays.asList("3", "王五"), texts(sheet, 5));
		// Last row 5: names, two data rows, the empty row, then the last config's names and its
		// one data row.
		assertEquals(5, sheet.getLastRowNum());
	}
}
