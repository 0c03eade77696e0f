/*
 * Writes an .xls workbook with a single sheet whose header and data cells copy their look from the
 * template's first sheet, or from built-in styles when the template cannot be read. Callers
 * construct it and call init(), which creates the workbook, loads the styles and opens the output
 * file. Rows are then added with createHeader, writeLine or write, which all append at the shared
 * rowNum counter. complete() writes the workbook, closes the file and returns its path. The row
 * methods refuse to run before init by checking sheet, and every data cell stores text and shares
 * one lazily built style.
 */
package cn.com.garnelix.common.utils.file.excel;

import cn.com.garnelix.common.constants.FileStatic;
import cn.com.security.ss.exception.DaoException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.springframework.jdbc.support.rowset.SqlRowSet;

/**
 * Excel文件创建功能类
 *
 *
 */
public class ExcelFileCreator {

	Log log = LogFactory.getLog(getClass());

	/** 默认输出文件sheet名称 */
	private static final String DEFAULT_SHEET_NAME = "sheet";
	/** 生成默认文件的命名规则:Office-Random.xls */
	private String DEFAULT_OUT_FILE = generateRandomFileName();
	/** 默认模板文件 */
	private static final String DEFAULT_TEMPLATE_FILE = FileStatic.getTemplatePath()+ FileStatic.FILE_SEPARATOR+"template.xls";
	/** 默认填充Excel内容单元格错误提示 */
	private static final String DEFAULT_CELL_ERROR_MESSAGE = "#Error#";

	private String templateFile = null;
	private String outFileName = null;
	private String sheetName = null;

	/**
	 * Workbook that supplies the styles: the template file when it is readable, otherwise the
	 * in-memory one built by getDefaultFormat.
	 */
	private HSSFWorkbook templateWorkBook = null;
	private HSSFWorkbook wb = null;

	/**
	 * Target sheet; it stays null until init, and the row-writing methods test it to make sure
	 * init ran first.
	 */
	private HSSFSheet sheet = null;

	/** 模板数据文件使用样式 */
	private HSSFDataFormat srcDf = null;
	/** 创建样式数据格式化 */
	HSSFDataFormat destDf = null;

	/** 头样式 */
	private HSSFCell headerCell = null;
	/** 数据样式 */
	private HSSFCell dataCell = null;
	/** 数据单元格样式, 所有数据单元格共用 */
	private HSSFCellStyle dataStyle = null;

	/**
	 * Opened by init and closed by complete; the file exists on disk from init onward.
	 */
	private FileOutputStream out = null;

	/**
	 * 行号
	 */
	private int rowNum = 0;

	public ExcelFileCreator() {
		this(null);
	}

	public ExcelFileCreator(String outFile) {
		this(null, outFile, null);
	}

	public ExcelFileCreator(String outFile, String outFileSheetName) {
		this(null, outFile, outFileSheetName);
	}

	/**
	 * A null argument selects the default template, a random name in the temporary folder, or the
	 * sheet name "sheet".
	 */
	public ExcelFileCreator(String templateFile, String outFile, String outFileSheetName) {
		if (templateFile == null) {
			this.templateFile = DEFAULT_TEMPLATE_FILE;
		} else {
			this.templateFile = templateFile;
		}
		if (outFile == null) {
			outFileName = FileStatic.getTmpFilePath() + FileStatic.FILE_SEPARATOR+DEFAULT_OUT_FILE;
		} else {
			outFileName = outFile;
		}

		if (outFileSheetName == null) {
			sheetName = DEFAULT_SHEET_NAME;
		} else {
			sheetName = outFileSheetName;
		}
	}

	/**
	 * 初始化方法
	 */
	public void init() throws DaoException {
		try {
			wb = new HSSFWorkbook();
			sheet = wb.createSheet();

			wb.setSheetName(0, sheetName);

			destDf = wb.createDataFormat();
			getFormat();
			// The output file is opened last, after the styles load, and it is created or
			// truncated at this point even if no rows are ever written.
			out = new FileOutputStream(outFileName);

		} catch (FileNotFoundException e) {
			throw new DaoException("无法创建输出文件，请确认输出文件路径正确!");
		} catch (SecurityException e) {
			throw new DaoException("无法创建输出文件，请确认具有您具有相应权限!");
		} catch (Exception e) {
			throw new DaoException("创建文件时发生错误:" + e.getMessage());
		}
	}

	/**
	 * 取得以模板文件定义的样式
	 */
	private void getFormat() {
		POIFSFileSystem fs = null;
		FileInputStream in = null;
		HSSFSheet sheet = null;
		HSSFRow row = null;

		HSSFFont font = null;
		HSSFCellStyle cellStyle = null;

		try {
			// 样板文件
			if (templateFile != null && templateFile.length() != 0) {
				in = new FileInputStream(templateFile);
				if (in != null) {
					fs = new POIFSFileSystem(in);
				}
				if (fs != null) {
					templateWorkBook = new HSSFWorkbook(fs);
				}
			}
			// With no template this is reached only when templateFile is empty, because a missing
			// file makes FileInputStream throw and control goes to the catch below.
			if (templateWorkBook == null) {
				// 取得默认样式
				log.warn("模板文件为空,所有文件内容将按程序默认格式创建！");
				getDefaultFormat();
				return;
			}

			srcDf = templateWorkBook.createDataFormat();
			// 取得样板文件
			sheet = templateWorkBook.getSheetAt(0);
			sheet.getPhysicalNumberOfRows();
			row = sheet.getRow(0);
			// 取得头格式

			srcDf = templateWorkBook.createDataFormat();
			// The header style comes from cell A1 of the template's first sheet and the data style
			// from A2; a missing row or cell throws, and the default styles are used instead.
			headerCell = row.getCell((short) 0);
			font = headerCell.getCellStyle().getFont(templateWorkBook);
			font.setFontName(font.getFontName());

			cellStyle = headerCell.getCellStyle();
			cellStyle.setFont(font);

			headerCell.setCellStyle(cellStyle);

			// 取得数据格式
			row = sheet.getRow(1);
			dataCell = row.getCell((short) 0);

			font = dataCell.getCellStyle().getFont(templateWorkBook);
			font.setFontName(font.getFontName());

			HSSFCellStyle csData = dataCell.getCellStyle();
			csData.setFont(font);
			dataCell.setCellStyle(csData);

		} catch (Exception e) {
			// Any failure, including one after templateWorkBook was already set, replaces all
			// template styles with the built-in ones.
			log.warn("发生错误:" + e.getMessage() + ",所有文件内容将按程序默认格式创建！");
			getDefaultFormat();
		} finally {
			if (in != null) {
				try {
					in.close();
					in = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	public void createHeader(String[] headColumnNames) throws DaoException {
		if (sheet == null) {
			throw new DaoException("请先调用init()方法！");
		}

		HSSFRow row = null;
		row = sheet.createRow(rowNum);

		HSSFCell cell = null;
		HSSFFont font = null;
		HSSFFont tmpf = null;
		HSSFCellStyle cellStyle = null;
		HSSFCellStyle tmpcs = null;

		// Each column gets its own font and style created in wb and copied from the template
		// header cell, because fonts and styles belong to a single workbook.
		for (short cellnum = 0; cellnum < headColumnNames.length; cellnum++) {
			String headColumnName = headColumnNames[cellnum];

			font = wb.createFont();
			tmpf = headerCell.getCellStyle().getFont(templateWorkBook);
			tmpcs = headerCell.getCellStyle();
			copyFont(tmpf, font);

			cell = row.createCell(cellnum);
			cellStyle = wb.createCellStyle();

			cellStyle.setFont(font);
			this.copyCellStyleExceptFont(tmpcs, cellStyle);
			cell.setCellValue(new HSSFRichTextString(headColumnName));
			cell.setCellStyle(cellStyle);
			// Column width is recomputed after each header cell, and again for each data cell in
			// writeDataCell.
			sheet.autoSizeColumn(cellnum);

		} // end for subColumn
		// The header takes the current row, so it lands on row 0 only if it is written before any
		// data.
		rowNum++;
	}

	/**
	 * 写内容行
	 *
	 * @param rs
	 *            内容
	 * @throws DaoException
	 */
	public void write(SqlRowSet rs) throws DaoException {
		HSSFRow row = null;
		if (sheet == null) {
			throw new DaoException("请先调用init()方法！");
		}

		try {
			int colCount = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				row = sheet.createRow(rowNum);
				// JDBC columns are numbered from 1 and cells from 0, so column i goes to cell i-1;
				// a 3-column result fills cells 0 to 2.
				for (short i = 1; i <= colCount; i++) {
					// SQL NULL is written as a single space, whereas writeLine passes null on and
					// gets an empty string.
					if (rs.getObject(i) == null) {
						writeDataCell(row, " ", (short) (i - 1));
					} else {
						writeDataCell(row, rs.getObject(i), (short) (i - 1));
					}
				}
				rowNum++;
				row = null;
			}
		} catch (DaoException e) {
			// Rethrown as it is, so a message from writeDataCell is not wrapped twice.
			throw e;
		} catch (Exception e) {
			throw new DaoException("创建下载文件时发生错误：" + e.getMessage());
		}
	}

	/**
	 * 写入一行
	 *
	 * @param ar
	 *            内容
	 * @throws DaoException
	 */
	public void writeLine(Object... ar) throws DaoException {
		if (sheet == null) {
			throw new DaoException("请先调用init()方法！");
		}

		HSSFRow row = null;
		row = sheet.createRow(rowNum);
		// Values fill cells from 0 in argument order; a call with no arguments still creates an
		// empty row and counts it.
		for (short i = 0; i < ar.length; i++) {
			this.writeDataCell(row, ar[i], i);
		}
		rowNum++;
	}

	/**
	 * 将流刷入输出文件
	 */
	public void flush() throws DaoException {
		try {
			// Serialises the whole workbook into the stream that init opened, so init must have
			// run first or wb and out are null.
			wb.write(out);
			out.flush();
		} catch (IOException e) {
			throw new DaoException("IO错误：" + e.getMessage());
		}
	}

	private void writeDataCell(HSSFRow row, Object data, short cellNum)
			throws DaoException {
		HSSFCell cell = null;
		HSSFFont font = null;
		HSSFFont tmpf = null;
		HSSFCellStyle cellStyle = null;
		HSSFCellStyle tmpcs = null;

		String value = null;

		try {
			// The shared data style is built once, on the first data cell, and reused for every
			// later cell.
			if (dataStyle == null) {
				font = wb.createFont();
				tmpf = this.dataCell.getCellStyle().getFont(templateWorkBook);
				tmpcs = this.dataCell.getCellStyle();
				copyFont(tmpf, font);

				cellStyle = wb.createCellStyle();
				this.copyCellStyleExceptFont(tmpcs, cellStyle);
				cellStyle.setFont(font);
				// Format indices differ between workbooks, so the template's index is turned into
				// its format string, and that string is looked up or added in wb.
				cellStyle.setDataFormat(this.destDf.getFormat(this.srcDf
						.getFormat(tmpcs.getDataFormat())));
				dataStyle = cellStyle;
			}

			cell = row.createCell(cellNum);

			if (data == null) {
				value = "";
			} else if (data instanceof Date || data instanceof java.sql.Date) {

				// 判断插入单元格的类型为Date类型时的方法
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 对Date类型进行格式化
				// Dates become text to the minute, with seconds dropped; the cell holds a string,
				// not an Excel date.
				value = df.format(data);
			} else {
				// Every other value is stored as its string text, so 3.5 becomes "3.5" and numbers
				// are text cells too.
				value = data + "";
			}
			cell.setCellValue(new HSSFRichTextString(value));
			cell.setCellStyle(dataStyle);

			sheet.autoSizeColumn(cellNum);
		} catch (Exception e) {
			throw new DaoException("创建Excel单元格时发生错误：" + e.getMessage());
		}
	}

	/**
	 * 处理结束本类
	 */
	public String complete() {
		try {
			this.flush();
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
				log.error(e);
				// DaoException is thrown here although complete has no throws clause, so it is an
				// unchecked exception.
				throw new DaoException("IO错误：" + e.getMessage());
			}
		}
		// Returns the path that was written; by default this is the random name inside the
		// temporary folder.
		return outFileName;
	}

	/**
	 * 复制字体
	 *
	 * @param src 源字体
	 * @param dest 目标字体
	 */
	private void copyFont(HSSFFont src, HSSFFont dest) {
		// The source font belongs to templateWorkBook and the destination to wb, so the attributes
		// are copied one by one rather than sharing the font.
		dest.setBoldweight(src.getBoldweight());
		dest.setCharSet(src.getCharSet());
		dest.setColor(src.getColor());
		dest.setFontHeight(src.getFontHeight());
		dest.setFontHeightInPoints(src.getFontHeightInPoints());
		dest.setFontName(src.getFontName());
		dest.setItalic(src.getItalic());
		dest.setStrikeout(src.getStrikeout());
		dest.setTypeOffset(src.getTypeOffset());
		dest.setUnderline(src.getUnderline());
	}

	/**
	 * 除字体外复制单元格样式
	 *
	 * @param src 源样式
	 * @param dest 目标样式
	 */
	private void copyCellStyleExceptFont(HSSFCellStyle src, HSSFCellStyle dest) {
		dest.setAlignment(src.getAlignment());
		dest.setBorderBottom(src.getBorderBottom());
		dest.setBorderLeft(src.getBorderLeft());
		dest.setBorderRight(src.getBorderRight());
		dest.setBorderTop(src.getBorderTop());
		dest.setBottomBorderColor(src.getBottomBorderColor());
		// The format index is copied as it is here; writeDataCell then replaces it with the
		// translated index, while header styles keep this value.
		dest.setDataFormat(src.getDataFormat());
		dest.setFillBackgroundColor(src.getFillBackgroundColor());
		dest.setFillForegroundColor(src.getFillForegroundColor());
		dest.setFillPattern(src.getFillPattern());
		dest.setHidden(src.getHidden());
		dest.setIndention(src.getIndention());
		dest.setLeftBorderColor(src.getLeftBorderColor());
		dest.setLocked(src.getLocked());
		dest.setRightBorderColor(src.getRightBorderColor());
		dest.setRotation(src.getRotation());
		dest.setTopBorderColor(src.getTopBorderColor());
		dest.setVerticalAlignment(src.getVerticalAlignment());
		dest.setWrapText(src.getWrapText());
	}

	/**
	 * 取得预定义样式
	 */
	private void getDefaultFormat() {
		// Builds an in-memory template so the rest of the class can read styles from it the same
		// way as from a file.
		templateWorkBook = new HSSFWorkbook();

		srcDf = templateWorkBook.createDataFormat();
		HSSFSheet sheet = templateWorkBook.createSheet();
		HSSFRow row = sheet.createRow(0);

		HSSFCellStyle cs = templateWorkBook.createCellStyle();
		HSSFCellStyle cs2 = templateWorkBook.createCellStyle();

		HSSFFont f = templateWorkBook.createFont();
		HSSFFont f2 = templateWorkBook.createFont();

		// The header font is 12 pt bold blue and the data font below is 10 pt in the normal
		// colour; both use 宋体 and the built-in text format.
		f.setFontName("宋体");
		f.setFontHeightInPoints((short) 12);
		f.setColor(HSSFColor.BLUE.index);
		f.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);

		f2.setFontHeightInPoints((short) 10);
		f2.setColor(HSSFFont.COLOR_NORMAL);
		f2.setFontName("宋体");

		cs.setFont(f);
		cs.setDataFormat(HSSFDataFormat.getBuiltinFormat("text"));

		cs2.setDataFormat(HSSFDataFormat.getBuiltinFormat("text"));
		cs2.setFont(f2);

		// Unlike in a template file, both cells sit in row 0: the header at A1 and the data at B1.
		headerCell = row.createCell((short) 0);
		headerCell.setCellStyle(cs);

		dataCell = row.createCell((short) 1);
		dataCell.setCellStyle(cs2);

	}

	/**
	 * 随即生成文件名称
	 *
	 * @return 文件名称
	 */
	private String generateRandomFileName() {
		Random r = new Random();
		// nextInt may be negative, so -42 gives "Office--42.xls".
		return "Office-" + r.nextInt() + ".xls";
	}


}
