/*
 * Provides fixed file settings through static getters: a row limit of 2000, one download
 * directory, a template directory, a download URL, three file type codes and the platform file
 * separator. Nothing in the class reassigns the private values, so each getter returns the value
 * set at class load.
 */
package cn.com.garnelix.common.constants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileStatic {

	private static Log log = LogFactory.getLog(FileStatic.class);
	private final static int DEFAULT_FILE_EXCEL_MAX_NUM = 2000;

	private static String DEFAULT_DOWNLOAD_PATH = ".";
	private static String DEFAULT_TEMPLATE_PATH = ".";
	private static String DEFAULT_DOWNLOAD_URL = "file://hostname/path";


	public static final int FILE_TYPE_EXCEL = 1;
	public static final int FILE_TYPE_CSV = 2;
	public static final int File_TYPE_TEXT = 3;

	/**
	 * Read once at class load from the JVM property, for example "/" on Unix-like systems and "\"
	 * on Windows.
	 */
	public static final String FILE_SEPARATOR = System.getProperty("file.separator");

	public static int getMaxSize() {
		return DEFAULT_FILE_EXCEL_MAX_NUM;
	}
	/**
	 * 获取运行时的路径
	 */
	public static String getDownloadFilePath() {
		return DEFAULT_DOWNLOAD_PATH;
	}

	/**
	 * Returns the same directory as getDownloadFilePath, so temporary and download files share one
	 * place.
	 */
	public static String getTmpFilePath() {
		return DEFAULT_DOWNLOAD_PATH;
	}

	public static String getTemplatePath() {
		return DEFAULT_TEMPLATE_PATH;
	}

	public static String getDownloadUrl() {
		return DEFAULT_DOWNLOAD_URL;
	}

}
