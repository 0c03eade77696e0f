/*
 * Holds the settings for an Excel export as plain fields with getters and setters and no logic of
 * its own: target path and file name, sheet name and title, column names and keys, the row data,
 * summary labels, and three groups of font, alignment and color options marked by the suffixes _h,
 * _t and none. Nothing here checks values or ties one field to another, so the code that reads the
 * object decides what zero, null or a length mismatch means.
 */
package cn.com.garnelix.common.utils.file.excel;

import java.util.List;

public class HSSFConfig {
	/**
	 * Color codes are int constants while the color fields are short, so a caller must cast, as in
	 * setFontColor((short) HSSFConfig.RED), because a method argument is never narrowed
	 * implicitly.
	 */
	public static final int ORANGE = 53; // 橙
	public static final int BLACK = 8; // 黑
	public static final int GREEN = 17; // 绿
	public static final int BLUE = 12; // 蓝
	public static final int YELLOW = 13; // 黄
	public static final int RED = 10; // 红
	public static final int VIOLET = 20;// 紫罗兰
	public static final int WHITE = 9; // 白
	public static final int GOLD = 51; // 金

	/**
	 * Alignment codes; ALIGN_GENERAL is 0, which is also the value every int alignment field holds
	 * when its setter is never called.
	 */
	public static final int ALIGN_CENTER = 2; //居中
	public static final int ALIGN_LEFT = 1;//左对齐
	public static final int ALIGN_RIGHT = 3;//右对齐
	public static final int ALIGN_FILL = 4;//填充
	public static final int ALIGN_GENERAL = 0;//xls标准

	/**
	 * Cell type codes; CELL_TYPE_STRING is 1, the default given to cellType below.
	 */
	public static final int CELL_TYPE_BLANK = 3;//空白
	public static final int CELL_TYPE_BOOLEAN = 4;//布尔
	public static final int CELL_TYPE_ERROR = 5;//错误
	public static final int CELL_TYPE_FORMULA = 2;//公式
	public static final int CELL_TYPE_NUMERIC = 0;//数字
	public static final int CELL_TYPE_STRING = 1;//文本

	
	private String wbpath;//导出excel存放位置
	private String wbName;//导出excel名称
	private String sheetName; //sheetName名称
	private String title;//标题
	private int sheetSize;//sheetSize大小 默认单sheet中  为0 
	
	/**
	 * The summary names and counts are separate arrays with no link kept here, so matching their
	 * length and order is up to the caller.
	 */
	private String[] colSumName; //汇总名称
	private int[] colSumCount;//总计
	
	/**
	 * columnName and columnKey are set independently; nothing here checks that they have the same
	 * length.
	 */
	private String []columnName;
	private String []columnKey;
	/**
	 * Raw List, so the element type is not checked; every setter stores the caller's reference
	 * without copying, so later changes to the list or to any array show through the getters.
	 */
	private List data;
	private List<String[]> tableHeadRows;
	/**
	 * Starts at 1, the value of CELL_TYPE_STRING, while cellTypes and cellFormats start null.
	 */
	private int cellType=1;
	private int[] cellTypes;
	private int[] cellFormats;
	/**
	 * Two alignment sets, one with the _t suffix and one without, each a single int plus an int[];
	 * the ints start at 0 (ALIGN_GENERAL) and the arrays at null.
	 */
	private int alignType_t;
	private int[] alignTypes_t;
	private int alignType;
	private int[] alignTypes;
	/**
	 * Width as a single int plus an int[]; both stay 0 or null until set, and this class fixes no
	 * unit.
	 */
	private int columnWidth;//通用
	private int[] columnWidths;
	/**
	 * Of the _h font options only bold_h starts non-default, as true; the rest start as null, 0 or
	 * false.
	 */
	private String fontName_h;
	private short fontHeight_h;
	private boolean italic_h;
	private boolean Strikeout_h;
	private boolean bold_h=true;
	private short fontColor_h;
	private String fontName_t;
	private short fontHeight_t;
	private boolean italic_t;
	private boolean Strikeout_t;
	private boolean bold_t;
	private short fontColor_t;
	private String fontName;
	private short fontHeight;
	private boolean italic;
	private boolean Strikeout;
	private boolean bold;
	/**
	 * Compiles because BLACK is the compile-time constant 8, which fits in a short, so the
	 * int-to-short narrowing is allowed in an initializer.
	 */
	private short fontColor=BLACK;
	/**
	 * Background colors exist only for the _t and unsuffixed sets and start at 0.
	 */
	private short bgColor_t;
	private short bgColor;
	
	public String getWbpath() {
		return wbpath;
	}
	public void setWbpath(String wbpath) {
		this.wbpath = wbpath;
	}
	public String getWbName() {
		return wbName;
	}
	public void setWbName(String wbName) {
		this.wbName = wbName;
	}
	public String getSheetName() {
		return sheetName;
	}
	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public int getSheetSize() {
		return sheetSize;
	}
	public void setSheetSize(int sheetSize) {
		this.sheetSize = sheetSize;
	}
	public String[] getColSumName() {
		return colSumName;
	}
	public void setColSumName(String[] colSumName) {
		this.colSumName = colSumName;
	}
	public int[] getColSumCount() {
		return colSumCount;
	}
	public void setColSumCount(int[] colSumCount) {
		this.colSumCount = colSumCount;
	}
	public String[] getColumnName() {
		return columnName;
	}
	public void setColumnName(String[] columnName) {
		this.columnName = columnName;
	}
	public String[] getColumnKey() {
		return columnKey;
	}
	public void setColumnKey(String[] columnKey) {
		this.columnKey = columnKey;
	}
	public List getData() {
		return data;
	}
	public void setData(List data) {
		this.data = data;
	}
	
	public int getCellType() {
		return cellType;
	}
	public void setCellType(int cellType) {
		this.cellType = cellType;
	}
	
	public int[] getCellTypes() {
		return cellTypes;
	}
	
	public void setCellTypes(int[] cellTypes) {
		this.cellTypes = cellTypes;
	}
	public int getAlignType_t() {
		return alignType_t;
	}
	public void setAlignType_t(int alignType_t) {
		this.alignType_t = alignType_t;
	}
	public int[] getAlignTypes_t() {
		return alignTypes_t;
	}
	public void setAlignTypes_t(int[] alignTypes_t) {
		this.alignTypes_t = alignTypes_t;
	}
	public int getAlignType() {
		return alignType;
	}
	public void setAlignType(int alignType) {
		this.alignType = alignType;
	}
	public int[] getAlignTypes() {
		return alignTypes;
	}
	public void setAlignTypes(int[] alignTypes) {
		this.alignTypes = alignTypes;
	}
	public int getColumnWidth() {
		return columnWidth;
	}
	public void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
	}
	public int[] getColumnWidths() {
		return columnWidths;
	}
	public void setColumnWidths(int[] columnWidths) {
		this.columnWidths = columnWidths;
	}
	public String getFontName_h() {
		return fontName_h;
	}
	public void setFontName_h(String fontName_h) {
		this.fontName_h = fontName_h;
	}
	public short getFontHeight_h() {
		return fontHeight_h;
	}
	public void setFontHeight_h(short fontHeight_h) {
		this.fontHeight_h = fontHeight_h;
	}
	public boolean isItalic_h() {
		return italic_h;
	}
	public void setItalic_h(boolean italic_h) {
		this.italic_h = italic_h;
	}
	public boolean isStrikeout_h() {
		return Strikeout_h;
	}
	/**
	 * The field is capitalized and the parameter is not, so the assignment needs no this. prefix;
	 * the other two Strikeout setters work the same way.
	 */
	public void setStrikeout_h(boolean strikeout_h) {
		Strikeout_h = strikeout_h;
	}
	public boolean isBold_h() {
		return bold_h;
	}
	public void setBold_h(boolean bold_h) {
		this.bold_h = bold_h;
	}
	public short getFontColor_h() {
		return fontColor_h;
	}
	public void setFontColor_h(short fontColor_h) {
		this.fontColor_h = fontColor_h;
	}
	public String getFontName_t() {
		return fontName_t;
	}
	public void setFontName_t(String fontName_t) {
		this.fontName_t = fontName_t;
	}
	public short getFontHeight_t() {
		return fontHeight_t;
	}
	public void setFontHeight_t(short fontHeight_t) {
		this.fontHeight_t = fontHeight_t;
	}
	public boolean isItalic_t() {
		return italic_t;
	}
	public void setItalic_t(boolean italic_t) {
		this.italic_t = italic_t;
	}
	public boolean isStrikeout_t() {
		return Strikeout_t;
	}
	public void setStrikeout_t(boolean strikeout_t) {
		Strikeout_t = strikeout_t;
	}
	public boolean isBold_t() {
		return bold_t;
	}
	public void setBold_t(boolean bold_t) {
		this.bold_t = bold_t;
	}
	public short getFontColor_t() {
		return fontColor_t;
	}
	public void setFontColor_t(short fontColor_t) {
		this.fontColor_t = fontColor_t;
	}
	public String getFontName() {
		return fontName;
	}
	public void setFontName(String fontName) {
		this.fontName = fontName;
	}
	public short getFontHeight() {
		return fontHeight;
	}
	public void setFontHeight(short fontHeight) {
		this.fontHeight = fontHeight;
	}
	public boolean isItalic() {
		return italic;
	}
	public void setItalic(boolean italic) {
		this.italic = italic;
	}
	public boolean isStrikeout() {
		return Strikeout;
	}
	public void setStrikeout(boolean strikeout) {
		Strikeout = strikeout;
	}
	public boolean isBold() {
		return bold;
	}
	public void setBold(boolean bold) {
		this.bold = bold;
	}
	public short getFontColor() {
		return fontColor;
	}
	public void setFontColor(short fontColor) {
		this.fontColor = fontColor;
	}
	public short getBgColor_t() {
		return bgColor_t;
	}
	public void setBgColor_t(short bgColor_t) {
		this.bgColor_t = bgColor_t;
	}
	public short getBgColor() {
		return bgColor;
	}
	public void setBgColor(short bgColor) {
		this.bgColor = bgColor;
	}
	public int[] getCellFormats() {
		return cellFormats;
	}
	public void setCellFormats(int[] cellFormats) {
		this.cellFormats = cellFormats;
	}
	public List<String[]> getTableHeadRows() {
		return tableHeadRows;
	}
	public void setTableHeadRows(List<String[]> tableHeadRows) {
		this.tableHeadRows = tableHeadRows;
	}
}
