/*
 * Builds legacy .xls workbooks with Apache POI from one or more HSSFConfig objects and writes them
 * to disk. It returns the written path, or a fixed failure path when anything fails.
 * createExcelFile picks the single- or multi-config builder. Both builders validate through
 * checkConfig, make a title style and a body style from createFont, clone one style per column,
 * then page the rows across sheets, filling cells from Map, List or getter-based row objects. The
 * multi-config builder stacks each config's title, sum-title row, column-name row and data down
 * the sheet, with a blank row between configs. Styles and fonts belong to the workbook being built
 * and are shared by its cells, so editing a shared style changes every cell that uses it.
 */
package cn.com.garnelix.common.utils.file.excel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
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
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.util.CellRangeAddress;

public class HSSFCreate {
	private static Log logger = LogFactory.getLog(HSSFCreate.class);
	/**
	 * Only the first character of the platform separator is used when the default export directory
	 * is built.
	 */
	private static final char[] SYS_SEPARATOR = System.getProperty("file.separator").toCharArray();

	/**
	 * 创建xls文档 @param basicPath 文件路径 @param configs @return String
	 */
	public static String createExcelFile(String basicPath, HSSFConfig...configs) {
		// Declared outside the try so the finally block can close it whether writing succeeds or
		// an exception is thrown.
		FileOutputStream fileOut = null;
		try {
			// The first config alone decides the output directory and file name, even when several
			// are passed; an empty varargs array throws here and is caught below, which yields the
			// failure path.
			HSSFConfig config = configs[0];
			HSSFWorkbook wb = null;
			if (configs.length > 1) {// 多个配置
				wb = create(configs);
			} else {
				wb = create(config);
			}
			// A null workbook means validation failed or a Map row met a config without column
			// keys; the caller then gets the fixed failure string instead of a path.
			if (wb == null) {
				return "/tmp/falure";
			}
			// 文件路径
			String filepath = null;
			if (config.getWbpath() == null) {
				// The default directory is basicPath, a separator, export and another separator;
				// for example basicPath base with a slash separator gives base/export/.
				filepath = basicPath + SYS_SEPARATOR[0] + "export" + SYS_SEPARATOR[0];
			} else {
				// A configured path is used unchanged and the file name is appended directly to
				// it, so the path must already end with a separator.
				filepath = config.getWbpath();
			}
			File path = new File(filepath);
			if (!path.exists()) {
				// mkdir creates only the last directory level; if its parent is absent, opening
				// the stream below throws and the catch returns the failure path.
				path.mkdir();
			}
			// 文件名
			if (config.getWbName() == null) {
				Date today = new Date();
				// Without a configured name the file is workbook_ followed by the current time in
				// milliseconds, e.g. workbook_123.xls for a time value of 123.
				filepath = filepath + "workbook_" + today.getTime() + ".xls";

				fileOut = new FileOutputStream(filepath);
			} else {
				filepath += config.getWbName() + ".xls";
				fileOut = new FileOutputStream(filepath);
			}
			wb.write(fileOut);
			return filepath;
		} catch (Exception e) {
			e.printStackTrace();
			return "/tmp/falure";
		} finally {
			try {
				if (fileOut != null) {
					fileOut.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 根据config配置创建一个excel workbook
	 * 
	 * @throws NoSuchMethodException
	 */
	private static HSSFWorkbook create(HSSFConfig config) throws IllegalArgumentException, SecurityException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException {
		int colSize = 0;
		// head data
		if (config.getColumnName() != null) {
			// The presence of column names is what gets tested, but the column count is taken from
			// the key array; checkConfig then requires both arrays to have that same length.
			colSize = config.getColumnKey().length;
		} else {
			logger.error("表头ColumnName 为空.");
			return null;
		}
		if (!checkConfig(config)) {
			logger.error("配置检测出错.");
			return null;
		}
		HSSFWorkbook workBook = new HSSFWorkbook();
		// 表头的字体，样式
		HSSFFont tfont = createFont(workBook, config, true);
		// 表头字体样式
		HSSFCellStyle tstyle = workBook.createCellStyle();
		tstyle.setFont(tfont);
		// Zero stands for unset in colours and alignments, so POI's defaults stay in place when
		// the config leaves them at zero.
		if (config.getBgColor_t() != 0) {
			tstyle.setFillBackgroundColor(config.getBgColor_t());
		}
		if (config.getAlignType_t() != 0) {
			tstyle.setAlignment((short) config.getAlignType_t());
		}
		// 体的字体，样式
		HSSFFont bfont = createFont(workBook, config, false);
		bfont.setColor(config.getFontColor());
		HSSFCellStyle bstyle = workBook.createCellStyle();
		bstyle.setFont(bfont);
		if (config.getBgColor() != 0) {
			bstyle.setFillBackgroundColor(config.getBgColor());
		}
		if (config.getAlignType() != 0) {
			bstyle.setAlignment((short) config.getAlignType());
		}
		// Each column gets its own clone of the body style, so per-column alignment and number
		// format can differ without touching bstyle, and the style count stays fixed however many
		// rows there are.
		HSSFCellStyle[] colStyles = createColumnStyles(workBook, bstyle, colSize);
		int datalength = config.getData().size();
		// 一个sheet仅仅最多存储65536条数据
		int sheetSize = 65000;// excel 2003支持65536条
		// This is ceiling division by 65000: 130001 rows give 130001/65000 + 1 = 3 sheets, 130000
		// rows give exactly 2, and an empty data list gives 0, so the workbook then has no sheet.
		int sheetNum = 1;
		// excel 的页数
		if (datalength % sheetSize > 0) {
			sheetNum = datalength / sheetSize + 1;
		} else {
			sheetNum = datalength / sheetSize;
		}
		// 循环新建sheet
		for (int index = 0; index < sheetNum; index++) {
			// 创建一个sheet
			HSSFSheet sheet;
			if (StringUtils.isBlank(config.getSheetName())) {
				// Sheets are numbered from 1; with a configured sheet name the number follows an
				// underscore, e.g. name_2 for the second sheet.
				sheet = workBook.createSheet("第 " + (index + 1) + " 页");
			} else {
				sheet = workBook.createSheet(config.getSheetName() + "_" + (index + 1));
			}
			// 设置宽度 不设置的话，显示不全
			// 1.设置列宽
			if (config.getColumnWidths() != null) { // 独立设置列宽
				// Per-column widths take priority over the single width, and each width is
				// multiplied by 260 before it is handed to POI, so a width of 10 becomes 2600.
				for (int i = 0; i < colSize; i++) {
					sheet.setColumnWidth(i, config.getColumnWidths()[i] * 260);
				}
			} else if (config.getColumnWidth() != 0) {
				for (int i = 0; i < colSize; i++) {
					sheet.setColumnWidth(i, config.getColumnWidth() * 260);
				}
			}
			int rowIndex = 0;
			boolean haveHead = StringUtils.isNotBlank(config.getTitle());// head
			// title
			if (index == 0 && haveHead) {
				createConfigTitle(workBook, sheet, config, rowIndex);
				rowIndex++;
			}
			// 创建sum tile 例如：XX表 中出现: 货物信息 | 单价/价格（元）
			// 创建sumTitle 行
			if (config.getColSumCount() != null && config.getColSumName() != null) {
				createSumRowTitle(sheet, config, rowIndex, tstyle);
				rowIndex++;
			}

			// Each configured string array becomes one header row; this builder never writes the
			// columnName row itself.
			if (config.getTableHeadRows() != null) {// 表头行可不配置
				for (String[] _header : config.getTableHeadRows()) {
					createTableHeadRow(sheet, _header, rowIndex, tstyle);
					rowIndex++;
				}
			}
			// Each sheet reads a window of sheetSize rows, clipped at the list size; sheet index
			// 1, for example, reads data indices 65000 to 129999.
			for (int i = index * sheetSize; i < config.getData().size() && i < (index + 1) * sheetSize; i++) {
				// 创建行
				HSSFRow bodyrow = sheet.createRow(rowIndex);
				// A row may be a Map read by column key, a List read by position, or any other
				// object read through its getters; each element is tested separately, so one list
				// may mix these kinds.
				if (config.getData().get(i) instanceof Map) {
					// Returning null abandons the whole workbook, which createExcelFile then
					// reports as a failure.
					if (config.getColumnKey() == null) {
						return null;
					}
					@SuppressWarnings("unchecked")
					Map<String, Object> rowdata = (Map<String, Object>) config.getData().get(i);
					for (int j = 0; j < colSize; j++) {
						// 创建单元格
						HSSFCell cell = bodyrow.createCell(j);
						cell.setCellStyle(bstyle);
						// The alignment is written onto the column's shared style, so it applies
						// to every cell in that column, not just this one.
						if (config.getAlignTypes() != null) {
							HSSFCellStyle style_c = colStyles[j];
							style_c.setAlignment((short) config.getAlignTypes()[j]);
							cell.setCellStyle(style_c);
						}
						if (config.getCellTypes() != null) {
							// Per-column cell types override the single cellType; the branches
							// below handle numeric, formula and every other type as text.
							cell.setCellType(config.getCellTypes()[j]);
							if (config.getCellTypes()[j] == Cell.CELL_TYPE_NUMERIC) {
								
								// A missing value is written as 0; any other value is turned into
								// its string form and parsed, so a non-numeric value throws and
								// fails the whole export.
								Double value = Double.parseDouble(rowdata.get(config.getColumnKey()[j]) == null ?"0":rowdata.get(config.getColumnKey()[j])+"");
								
								cell.setCellValue(value);
								HSSFCellStyle cellStyle = colStyles[j];
								// setDataFormat edits the column style itself, so the format
								// chosen for column j applies to all numeric cells of that column.
								HSSFDataFormat format = workBook.createDataFormat();
								if (config.getCellFormats() != null && config.getCellFormats().length > 0) {
									cellStyle = setDataFormat(cellStyle, config.getCellFormats()[j], format);
								}
								cell.setCellStyle(cellStyle);
							} else if (config.getCellTypes()[j] == Cell.CELL_TYPE_FORMULA) {
								// Formula-typed columns are stored as plain numbers taken from the
								// row value; no formula is written and no number format is
								// applied.
								cell.setCellType(Cell.CELL_TYPE_NUMERIC);
								Double value = Double.parseDouble(rowdata.get(config.getColumnKey()[j]) == null ?"0":rowdata.get(config.getColumnKey()[j])+"");
								cell.setCellValue(value);
							} else {
								// Text cells go through toString below, so a null value becomes an
								// empty string.
								cell.setCellValue(new HSSFRichTextString(toString(rowdata.get(config.getColumnKey()[j]))));
							}
						} else {
							cell.setCellType(config.getCellType());
							cell.setCellValue(new HSSFRichTextString(toString(rowdata.get(config.getColumnKey()[j]))));
						}
						
					}
				} else if (config.getData().get(i) instanceof List) {
					@SuppressWarnings("unchecked")
					List<Object> rowdata = (List<Object>) config.getData().get(i);
					for (int j = 0; j < colSize; j++) {
						// 创建单元格
						HSSFCell cell = bodyrow.createCell(j);
						cell.setCellStyle(bstyle);
						if (config.getAlignTypes() != null) {
							HSSFCellStyle style_c = colStyles[j];
							style_c.setAlignment((short) config.getAlignTypes()[j]);
							cell.setCellStyle(style_c);
						}
						if (config.getCellTypes() != null) {
							cell.setCellType(config.getCellTypes()[j]);
							if (config.getCellTypes()[j] == Cell.CELL_TYPE_NUMERIC) {
								cell.setCellValue(Double.parseDouble(rowdata.get(j) == null ?"0":rowdata.get(j)+""));
								HSSFCellStyle cellStyle = colStyles[j];
								HSSFDataFormat format = workBook.createDataFormat();
								if (config.getCellFormats() != null && config.getCellFormats().length > 0) {
									cellStyle = setDataFormat(cellStyle, config.getCellFormats()[j], format);
								}
								cell.setCellStyle(cellStyle);
							} else if (config.getCellTypes()[j] == Cell.CELL_TYPE_FORMULA) {
								cell.setCellType(Cell.CELL_TYPE_NUMERIC);
								cell.setCellValue(Double.parseDouble(rowdata.get(j) == null ?"0":rowdata.get(j)+""));
							} else {
								cell.setCellValue(new HSSFRichTextString(toString(rowdata.get(j))));
							}
						} else {
							cell.setCellType(config.getCellType());
							cell.setCellValue(new HSSFRichTextString(toString(rowdata.get(j))));
						}
					}
				} else {
					Object rowdata = config.getData().get(i);
					for (int j = 0; j < colSize; j++) {
						if (config.getColumnKey() == null) {
							return null;
						}
						// 创建单元格
						HSSFCell cell = bodyrow.createCell(j);
						String attr = config.getColumnKey()[j];
						// A column key such as name maps to the public no-argument method getName
						// on the row's runtime class; if there is no such getter,
						// NoSuchMethodException ends the export.
						attr = attr.substring(0, 1).toUpperCase() + attr.substring(1);
						cell.setCellStyle(bstyle);
						if (config.getAlignTypes() != null) {
							HSSFCellStyle style_c = colStyles[j];
							style_c.setAlignment((short) config.getAlignTypes()[j]);
							cell.setCellStyle(style_c);
						}
						if (config.getCellTypes() != null) {
							cell.setCellType(config.getCellTypes()[j]);
							if (config.getCellTypes()[j] == Cell.CELL_TYPE_NUMERIC) {
								// The getter is invoked twice here, once for the null test and
								// once for the value.
								Double value = Double.parseDouble(rowdata.getClass().getMethod("get" + attr).invoke(rowdata) == null ?"0": rowdata.getClass().getMethod("get" + attr).invoke(rowdata)+"");
								cell.setCellValue(value);
								
								HSSFCellStyle cellStyle = colStyles[j];
								HSSFDataFormat format = workBook.createDataFormat();
								if (config.getCellFormats() != null && config.getCellFormats().length > 0) {
									cellStyle = setDataFormat(cellStyle, config.getCellFormats()[j], format);
								}
								cell.setCellStyle(cellStyle);
							} else if (config.getCellTypes()[j] == Cell.CELL_TYPE_FORMULA) {
								cell.setCellType(Cell.CELL_TYPE_NUMERIC);
								Double value = Double.parseDouble(rowdata.getClass().getMethod("get" + attr).invoke(rowdata) == null ?"0": rowdata.getClass().getMethod("get" + attr).invoke(rowdata)+"");
								cell.setCellValue(value);
							} else {
								cell.setCellValue(new HSSFRichTextString(toString(rowdata.getClass().getMethod("get" + attr).invoke(rowdata))));
							}
						} else {
							cell.setCellType(config.getCellType());
							cell.setCellValue(new HSSFRichTextString(toString(rowdata.getClass().getMethod("get" + attr).invoke(rowdata))));
						}
					}
				}
				// rowIndex continues past the header rows already written, so data rows follow
				// them without gaps on each sheet.
				rowIndex++;
			}
		}
		return workBook;

	}

	/**
	 * 根据多个config配置创建一个excel workbook
	 * 
	 * @throws NoSuchMethodException
	 */
	private static HSSFWorkbook create(HSSFConfig... configs) throws IllegalArgumentException, SecurityException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException {
		// 初始编号
		int configNum = 0;
		// configDataIndex is the position within the current config's data, while the loop counter
		// i counts rows across all configs.
		int configDataIndex = 0;//配置文件数据的下标
		// configNum always names the next config to consider. The first config supplies fonts,
		// base styles and the page size for the whole workbook; later sheets take their names and
		// widths from whichever config is current.
		HSSFConfig config = configs[configNum++];
		int colSize = 0;
		// head data
		if (config.getColumnName() != null) {
			colSize = config.getColumnKey().length;
		} else {
			return null;
		}
		if (!checkConfig(config)) {
			return null;
		}
		HSSFWorkbook workBook = new HSSFWorkbook();
		// 表头的字体，样式
		HSSFFont tfont = createFont(workBook, config, true);
		HSSFFont bfont = createFont(workBook, config, false);
		bfont.setColor(config.getFontColor());
		// 表头字体样式
		HSSFCellStyle tstyle = workBook.createCellStyle();
		HSSFCellStyle bstyle = workBook.createCellStyle();
		tstyle.setFont(tfont);
		bstyle.setFont(bfont);
		if (config.getBgColor_t() != 0) {
			tstyle.setFillBackgroundColor(config.getBgColor_t());
		}
		if (config.getBgColor() != 0) {
			bstyle.setFillBackgroundColor(config.getBgColor());
		}
		// 对齐方式
		if (config.getAlignType_t() != 0) {
			tstyle.setAlignment((short) config.getAlignType_t());
		}
		if (config.getAlignType() != 0) {
			bstyle.setAlignment((short) config.getAlignType());
		}
		HSSFCellStyle[] colStyles = createColumnStyles(workBook, bstyle, colSize);
		// The total counts title, sum-title, column-name and blank separator rows as well as data
		// rows, so it is at least the number of data rows the loop must write; the loop ends by
		// break when the last config's data runs out.
		int datalength =getAllConfigsCount(configs);
		// 一个sheet仅仅最多存储65536条数据
		int sheetSize;
		// excel 2003支持65536条
		if (config.getSheetSize() != 0) {
			if (config.getSheetSize() <= 65536) {
				sheetSize = config.getSheetSize();
			} else {
				sheetSize = 30000;
			}
		} else {
			sheetSize = 30000;
		}

		// With 30000 rows per sheet, a combined count of 60001 gives 60001/30000 + 1 = 3 sheets.
		int sheetNum = 1;//默认有一页
		// excel 的页数
		if (datalength % sheetSize > 0) {
			sheetNum = datalength / sheetSize + 1;
		} else {
			sheetNum = datalength / sheetSize;
		}
		// 循环新建sheet
		for (int index = 0; index < sheetNum; index++) {
			// 每个sheet开始行
			int rowIndex = 0;
			// 创建一个sheet
			HSSFSheet sheet;
			if (StringUtils.isBlank(config.getSheetName())) {
				sheet = workBook.createSheet("第 " + (index + 1) + " 页");
			} else {
				sheet = workBook.createSheet(config.getSheetName() + "_" + (index + 1));
			}
			// 设置宽度，必须在所有的内容存在之前设置。不然显示不会全。
			// 1.设置列宽
			if (config.getColumnWidths() != null) { // 独立设置列宽
				for (int i = 0; i < colSize; i++) {
					sheet.setColumnWidth(i, config.getColumnWidths()[i] * 260);
				}
			} else if (config.getColumnWidth() != 0) {
				for (int i = 0; i < colSize; i++) {
					sheet.setColumnWidth(i, config.getColumnWidth() * 260);
				}
			} 
			boolean haveHead = StringUtils.isNotBlank(config.getTitle());// head
																			// title
			if (index == 0 && haveHead) {
				createConfigTitle(workBook, sheet, config, 0);
				rowIndex++;
			}
			// 创建sumTitle 行
			if (config.getColSumCount() != null && config.getColSumName() != null) {
				createSumRowTitle(sheet, config, rowIndex, tstyle);
				rowIndex++;
			}
			
			// 创建columnTitle 行
			createColumnTitle(sheet, config, rowIndex, tstyle);
			rowIndex++;
			for (int i = index * sheetSize; i < datalength && i < (index + 1) * sheetSize; i++) {
				// Once the current config's data is used up, the loop either stops after the last
				// config or starts the next valid config on the same sheet.
				if (config.getData().size() == configDataIndex) {// 本次数据结束 判断配置!
					if (configs.length == configNum) {// 最后一次输出
						break;
					} else {
						configDataIndex = 0; //下标从0开始
						// This blank row separates one config's block from the next.
						sheet.createRow(rowIndex++);
						for (int m = configNum; m < configs.length; m++) {
							config = null;
							// Configs that fail checkConfig are skipped; if none of the remaining
							// ones passes, the workbook built so far is returned as it stands.
							if (checkConfig(configs[m])) {//检测出元素配置是否合法
								config = configs[m];
								configNum = m + 1;
								colSize = 0;
								if (config.getColumnName() != null) {
									colSize = config.getColumnKey().length;
								} 
								break;
							}
						}
						if (config == null) {
							return workBook;
						}
						// Column styles are re-cloned from the first config's body style for the
						// new column count, so font, colour and base alignment stay those of the
						// first config.
						colStyles = createColumnStyles(workBook, bstyle, colSize);
						boolean tempHead = StringUtils.isNotBlank(config.getTitle());// head
						// title
						if (tempHead) {
							createConfigTitle(workBook, sheet, config, rowIndex);
							rowIndex++;
						}
						// 创建sumTitle 行
						if (config.getColSumCount() != null && config.getColSumName() != null) {
							createSumRowTitle(sheet, config, rowIndex, tstyle);
							rowIndex++;
						}
						// 创建columnTitle 行
						createColumnTitle(sheet, config, rowIndex, tstyle);
						rowIndex++;
					}
				}
				
				// 创建行
				HSSFRow bodyrow = sheet.createRow(rowIndex);
				// Rows are fetched by configDataIndex, not by i, because i counts across all
				// configs.
				if (config.getData().get(configDataIndex) instanceof Map) {
					if (config.getColumnKey() == null) {
						return null;
					}
					@SuppressWarnings("unchecked")
					Map<String, Object> rowdata = (Map<String, Object>) config.getData().get(configDataIndex);
					for (int j = 0; j < colSize; j++) {
						// 创建单元格
						HSSFCell cell = bodyrow.createCell(j);
						cell.setCellStyle(bstyle);
						if (config.getAlignTypes() != null) {
							HSSFCellStyle style_c = colStyles[j];
							style_c.setAlignment((short) config.getAlignTypes()[j]);
							cell.setCellStyle(style_c);
						}
						if (config.getCellTypes() != null) {
							cell.setCellType(config.getCellTypes()[j]);
							if (config.getCellTypes()[j] == Cell.CELL_TYPE_NUMERIC) {
								cell.setCellValue(Double.parseDouble(rowdata.get(config.getColumnKey()[j]) == null ?"0":rowdata.get(config.getColumnKey()[j])+""));
								HSSFCellStyle cellStyle = colStyles[j];
								HSSFDataFormat format = workBook.createDataFormat();
								if (config.getCellFormats() != null && config.getCellFormats().length > 0) {
									cellStyle = setDataFormat(cellStyle, config.getCellFormats()[j], format);
								}
								cell.setCellStyle(cellStyle);
							} else if (config.getCellTypes()[j] == Cell.CELL_TYPE_FORMULA) {
								cell.setCellType(Cell.CELL_TYPE_NUMERIC);
								cell.setCellValue(Double.parseDouble(rowdata.get(config.getColumnKey()[j]) == null ?"0":rowdata.get(config.getColumnKey()[j])+""));
							} else {
								cell.setCellValue(new HSSFRichTextString(toString(rowdata.get(config.getColumnKey()[j]))));
							}
						} else {
							cell.setCellType(config.getCellType());
							cell.setCellValue(new HSSFRichTextString(toString(rowdata.get(config.getColumnKey()[j]))));
						}
					}
				} else if (config.getData().get(configDataIndex) instanceof List) {
					@SuppressWarnings("unchecked")
					List<Object> rowdata = (List<Object>) config.getData().get(configDataIndex);
					for (int j = 0; j < colSize; j++) {
						// 创建单元格
						HSSFCell cell = bodyrow.createCell(j);
						cell.setCellStyle(bstyle);
						if (config.getAlignTypes() != null) {
							HSSFCellStyle style_c = colStyles[j];
							style_c.setAlignment((short) config.getAlignTypes()[j]);
							cell.setCellStyle(style_c);
						}
						if (config.getCellTypes() != null) {
							cell.setCellType(config.getCellTypes()[j]);
							if (config.getCellTypes()[j] == Cell.CELL_TYPE_NUMERIC) {
								cell.setCellValue(Double.parseDouble(rowdata.get(j) == null ?"0":rowdata.get(j)+""));
								HSSFCellStyle cellStyle = colStyles[j];
								HSSFDataFormat format = workBook.createDataFormat();
								if (config.getCellFormats() != null && config.getCellFormats().length > 0) {
									cellStyle = setDataFormat(cellStyle, config.getCellFormats()[j], format);
								}
								cell.setCellStyle(cellStyle);
							} else if (config.getCellTypes()[j] == Cell.CELL_TYPE_FORMULA) {
								cell.setCellType(Cell.CELL_TYPE_NUMERIC);
								cell.setCellValue(Double.parseDouble(rowdata.get(j) == null ?"0":rowdata.get(j)+""));
							} else {
								cell.setCellValue(new HSSFRichTextString(toString(rowdata.get(j))));
							}
						} else {
							cell.setCellType(config.getCellType());
							cell.setCellValue(new HSSFRichTextString(toString(rowdata.get(j))));
						}
					}
				} else {
					Object rowdata = config.getData().get(configDataIndex);
					for (int j = 0; j < colSize; j++) {
						if (config.getColumnKey() == null) {
							return null;
						}
						// 创建单元格
						HSSFCell cell = bodyrow.createCell(j);
						String attr = config.getColumnKey()[j];
						attr = attr.substring(0, 1).toUpperCase() + attr.substring(1);
						cell.setCellStyle(bstyle);
						if (config.getAlignTypes() != null) {
							HSSFCellStyle style_c = colStyles[j];
							style_c.setAlignment((short) config.getAlignTypes()[j]);
							cell.setCellStyle(style_c);
						}
						if (config.getCellTypes() != null) {
							cell.setCellType(config.getCellTypes()[j]);
							if (config.getCellTypes()[j] == Cell.CELL_TYPE_NUMERIC) {
								cell.setCellValue(Double.parseDouble(rowdata.getClass().getMethod("get" + attr).invoke(rowdata) == null ?"0":rowdata.getClass().getMethod("get" + attr).invoke(rowdata)+""));
								HSSFCellStyle cellStyle = colStyles[j];
								HSSFDataFormat format = workBook.createDataFormat();
								if (config.getCellFormats() != null && config.getCellFormats().length > 0) {
									cellStyle = setDataFormat(cellStyle, config.getCellFormats()[j], format);
								}
								cell.setCellStyle(cellStyle);
							} else if (config.getCellTypes()[j] == Cell.CELL_TYPE_FORMULA) {
								cell.setCellType(Cell.CELL_TYPE_NUMERIC);
								cell.setCellValue(Double.parseDouble(rowdata.getClass().getMethod("get" + attr).invoke(rowdata) == null ?"0":rowdata.getClass().getMethod("get" + attr).invoke(rowdata)+""));
							} else {
								cell.setCellValue(new HSSFRichTextString(toString(rowdata.getClass().getMethod("get" + attr).invoke(rowdata))));
							}
						} else {
							cell.setCellValue(new HSSFRichTextString(toString(rowdata.getClass().getMethod("get" + attr).invoke(rowdata))));
							cell.setCellType(config.getCellType());
						}

					}
				}
				rowIndex++;
				// Both counters advance together; configDataIndex goes back to 0 when the next
				// config starts.
				configDataIndex++;
			}

		}

		return workBook;

	}

	/**
	 * String cast
	 * 
	 * @param o
	 * @return
	 */
	private static String toString(Object o) {
		// Strings, dates, timestamps and booleans use their own toString, and numbers go through a
		// DecimalFormat built from the pattern given. Null gives an empty string, and any other
		// type gives a fixed marker text rather than throwing.
		if (o instanceof String) {
			return o.toString();
		} else if (o instanceof java.sql.Date) {
			return o.toString();
		} else if (o instanceof java.util.Date) {
			return o.toString();
		} else if (o instanceof java.sql.Timestamp) {
			return o.toString();
		} else if (o instanceof java.lang.Boolean) {
			return o.toString();
		} else if (o instanceof Number) {
			DecimalFormat df = new DecimalFormat("");
			return df.format(o);
		} else if (o instanceof BigDecimal) {
			return o.toString();
		} else if (o == null) {
			return "";
		} else {
			return "未知类型 error";
		}
	}

	/**
	 * 创建cell数据格式 @param cellStyle @param _colFormat @param format @return
	 * HSSFCellStyle
	 */
	private static HSSFCellStyle setDataFormat(HSSFCellStyle cellStyle, int _colFormat, HSSFDataFormat format) {
		// Codes 1 and 2 are used directly as built-in format indexes, and codes 3 and 4 both
		// register the same currency pattern through the workbook's format table. Code 100 picks
		// the built-in percent format, and any other code leaves the style as it was. The style
		// passed in is changed and returned, not copied.
		switch (_colFormat) {// 数据格式
		case 1:
			cellStyle.setDataFormat((short) 1);
			break;
		case 2:
			cellStyle.setDataFormat((short) 2);
			break;
		case 3:
			cellStyle.setDataFormat(format.getFormat("¥#,##0"));
			break;
		case 4:
			cellStyle.setDataFormat(format.getFormat("¥#,##0"));
			break;
		case 100:
			cellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat("0.00%"));// 百分比
			break;
		}
		return cellStyle;
	}

	/**
	 * 创建font @param workBook @param config @param isTitle @return HSSFFont
	 */
	private static HSSFFont createFont(HSSFWorkbook workBook, HSSFConfig config, Boolean isTitle) {
		// Each call adds a new font to the workbook; name and height are set only when configured,
		// otherwise POI's defaults remain.
		HSSFFont bfont = workBook.createFont();
		if (StringUtils.isNotBlank(config.getFontName())) {
			bfont.setFontName(config.getFontName());
		}

		if (config.getFontHeight() != 0) {
			bfont.setFontHeightInPoints(config.getFontHeight());
		}

		// A title font is bold when either bold_h or bold is set, because a title without bold_h
		// falls through to the bold test; a body font is bold only when bold is set.
		if (isTitle != null && isTitle && config.isBold_h()) {
			bfont.setBoldweight(Font.BOLDWEIGHT_BOLD);
		} else if (config.isBold()) {
			bfont.setBoldweight(Font.BOLDWEIGHT_BOLD);
		}

		if (config.isItalic()) {
			bfont.setItalic(true);
		}

		if (config.isStrikeout()) {
			bfont.setStrikeout(true);
		}
		return bfont;
	}

	/**
	 * 每列一个复制体样式的单元格样式, 对齐方式和数据格式设在其上, 不再每个单元格新建样式 @param workBook @param bstyle
	 * @param colSize @return HSSFCellStyle[]
	 */
	private static HSSFCellStyle[] createColumnStyles(HSSFWorkbook workBook, HSSFCellStyle bstyle, int colSize) {
		HSSFCellStyle[] colStyles = new HSSFCellStyle[colSize];
		for (int j = 0; j < colSize; j++) {
			colStyles[j] = workBook.createCellStyle();
			// cloneStyleFrom copies bstyle's font, fill and alignment into each new style, so
			// later edits to one column's style reach neither bstyle nor the other columns.
			colStyles[j].cloneStyleFrom(bstyle);
		}
		return colStyles;
	}

	/**
	 * 检测config的属性是否合法 @param config @return boolean
	 */
	private static boolean checkConfig(HSSFConfig config) {
		int colSize=0;
		if (config.getColumnName() != null) {
			// The config passes only if it has names, at least one key, and a non-null data list,
			// and if every optional per-column array has exactly as many entries as there are
			// keys.
			colSize = config.getColumnKey().length;
		} else {
			return false;
		}
		if (colSize <= 0) {
			return false;
		}
		if (config.getData() == null) {
			return false;
		}
		if (config.getColumnName() != null && config.getColumnName().length != colSize) {
			return false;
		}
		if (config.getColumnKey() != null && config.getColumnKey().length != colSize) {
			return false;
		}
		if (config.getAlignTypes() != null && config.getAlignTypes().length != colSize) {
			return false;
		}
		if (config.getAlignTypes_t() != null && config.getAlignTypes_t().length != colSize) {
			return false;
		}
		if (config.getCellTypes() != null && config.getCellTypes().length != colSize) {
			return false;
		}
		if (config.getColumnWidths() != null && config.getColumnWidths().length != colSize) {
			return false;
		}

		// Sum-title groups need one name per count, and the counts must cover exactly all the
		// columns: with 5 keys, {1,3,1} passes while {2,2} fails.
		if (config.getColSumCount() != null && config.getColSumName() != null) {
			if (config.getColSumCount().length != config.getColSumName().length) {
				return false;
			}
			int countTmp=0;
			for (int i : config.getColSumCount()) {
				countTmp+=i;
			}
			if (countTmp != colSize) {
				return false;
			}
		}
		return true;

	}

	/**
	 * config 配置需要创建excel 总行数
	 * @return
	 */
	private static int getAllConfigsCount(HSSFConfig... configs){
		// Example: two configs, each with a title, no sum title and 10 data rows, give 1+1+10+1 =
		// 13 each, 26 in all, minus the trailing blank row, so 25.
		int allCount=0;
		for(HSSFConfig config:configs ){
				// Null entries add nothing to the count.
				if(config!=null){
					allCount++;//colum title
					boolean haveHead = StringUtils.isNotBlank(config.getTitle());
					if(haveHead){
						allCount++;//head title
					}
					if(config.getColSumCount() != null && config.getColSumName() != null){
						allCount++;//sum title
					}
					if(config.getData()!=null)
					allCount+=config.getData().size();//配置中的数据
					allCount++;//空行
				}
		}
		// Exactly one blank row is subtracted, so when every entry is null the result is -1.
		allCount--;//减去 最后一行的空行
		return allCount;
	}
	/**
	 * 创建config中的标题行
	 * 
	 * @param workBook
	 * @param sheet
	 * @param config
	 * @param currIndex
	 *            开始行
	 * @return HSSFRow
	 */
	private static HSSFRow createConfigTitle(HSSFWorkbook workBook, HSSFSheet sheet, HSSFConfig config, int currIndex) {
		int colSize = 0;
		if (config.getColumnName() != null) {
			colSize = config.getColumnKey().length;
		}
		HSSFRow headrow = sheet.createRow(currIndex);
		// The title takes one row merged from column 0 to the last column; 5 columns, for example,
		// merge columns 0 to 4, and only the first cell gets the text and style.
		sheet.addMergedRegion(new CellRangeAddress(currIndex, currIndex, 0, colSize - 1));
		HSSFCell cell = headrow.createCell(0);
		cell.setCellValue(new HSSFRichTextString(config.getTitle()));
		// A fresh style and font are made for each title, so each config's title uses its own _h
		// settings without touching the shared styles.
		HSSFCellStyle headStyle = workBook.createCellStyle();// 样式
		HSSFFont headfont = workBook.createFont();// 字体
		if (config.isBold_h()) {
			headfont.setBoldweight(Font.BOLDWEIGHT_BOLD);
		} else {
			headfont.setBoldweight(Font.BOLDWEIGHT_NORMAL);
		}
		if (StringUtils.isNotBlank(config.getFontName_h())) {
			headfont.setFontName(config.getFontName_h());
		} else {// 默认 微软雅黑
			headfont.setFontName("微软雅黑");
		}
		if (config.getFontHeight_h() != 0) {
			headfont.setFontHeightInPoints(config.getFontHeight_h());
		} else {// 默认20号字
			headfont.setFontHeightInPoints((short) 20);
		}
		if (config.isItalic_h()) {
			headfont.setItalic(true);
		}
		if (config.isStrikeout_h()) {
			headfont.setStrikeout(true);
		}
		headStyle.setFont(headfont);
		headStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);// 居中
		cell.setCellStyle(headStyle);
		return headrow;

	}

	/**
	 * sum title
	 * createSumRowTitle 对每一个占一列的merge
	 * 
	 * @param sheet
	 * @param config
	 * @param rowIndex
	 * @param tstyle
	 */
	private static HSSFRow createSumRowTitle(HSSFSheet sheet, HSSFConfig config, int rowIndex, HSSFCellStyle tstyle) {
		HSSFRow colsumnamerow = sheet.createRow(rowIndex);
		int colCount = 0;
		// Groups are walked left to right with colCount advancing past each one; for {1,3,1} this
		// merges column 0 over two rows, columns 1 to 3 in one row, and column 4 over two rows.
		for (short m = 0; m < config.getColSumCount().length; m++) {
			int sumCount = config.getColSumCount()[m];// 需要占有的列
			// 高度合并
			if (sumCount == 1) {
				// The inner assignment advances colCount before the end column is computed, so the
				// range ends at the group's last column.
				sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, colCount, (colCount = colCount + sumCount) - 1));
			} else {
				sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, colCount, (colCount = colCount + sumCount) - 1));
			}
			// 创建单元格
			HSSFCell cell = colsumnamerow.createCell(colCount - sumCount);
			if (sumCount == 1) {
				if (StringUtils.isBlank(config.getColSumName()[m])) {
					// A blank name on a single-column group falls back to that column's own entry
					// in columnName.
					cell.setCellValue(config.getColumnName()[colCount - 1]);
				} else {
					cell.setCellValue(config.getColSumName()[m]);
				}
			} else {
				cell.setCellValue(config.getColSumName()[m]);
			}
			// This edits the title style passed in, so every other cell that uses tstyle is
			// centred as well.
			tstyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
			cell.setCellStyle(tstyle);
		}
		return colsumnamerow;
	}

	/**
	 * 表格columnname列名表头 样例：日期 | 单号 |货物信息 | 货物信息 | 货物信息 | 单价/价格（元）
	 * 
	 * @param sheet
	 * @param config
	 * @param rowIndex
	 * @param tstyle
	 */
	private static HSSFRow createColumnTitle(HSSFSheet sheet, HSSFConfig config, int rowIndex, HSSFCellStyle tstyle) {
		int colSize = 0;
		if (config.getColumnName() != null) {
			colSize = config.getColumnKey().length;
		}
		HSSFRow tempRow = sheet.createRow(rowIndex);
		// One name is written per column; a cell that already exists in the row is reused, and a
		// missing one is created.
		for (int n = 0; n < colSize; n++) {
			HSSFCell c = tempRow.getCell(n);
			HSSFCell cell=null;
			if(c==null){
				cell=tempRow.createCell(n);
			}else{
				cell=c;
			}
			cell.setCellValue(new HSSFRichTextString(config.getColumnName()[n]));
			HSSFCellStyle style_t = tstyle;
			if (config.getAlignTypes_t() != null) {// 每列自己的对齐方式, 不改共用的表头样式
				// A new style is cloned from tstyle for each column on every call, so each header
				// row written this way adds colSize styles to the workbook.
				style_t = sheet.getWorkbook().createCellStyle();
				style_t.cloneStyleFrom(tstyle);
				style_t.setAlignment((short) config.getAlignTypes_t()[n]);
			}
			cell.setCellStyle(style_t);
		}
		return tempRow;

	}
	
	/**
	 * 表头标记多行单元格
	 * @param sheet
	 * @param headerRow
	 * @param rowIndex
	 * @param tstyle
	 * @return
	 */
	private static HSSFRow createTableHeadRow(HSSFSheet sheet,String[] headerRow, int rowIndex, HSSFCellStyle tstyle) {
		int colSize = 0;
		// A null array gives an empty row; otherwise the array's own length, not the key count,
		// decides how many cells are written.
		if (headerRow != null) {
			colSize = headerRow.length;
		}
		HSSFRow tempRow = sheet.createRow(rowIndex);
		for (int n = 0; n < colSize; n++) {
			HSSFCell c = tempRow.getCell(n);
			HSSFCell cell=null;
			if(c==null){
				cell=tempRow.createCell(n);
			}else{
				cell=c;
			}
			cell.setCellValue(new HSSFRichTextString(headerRow[n]));//header 设置为String
			// Centring is applied to the shared title style, so it also affects every other cell
			// that uses tstyle.
			tstyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);//居中
			cell.setCellStyle(tstyle);
		}
		return tempRow;
		
	}

}
