/*
 * Reads a whole file as UTF-8 text into one string.
 */
package cn.com.garnelix.common.utils.file;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 文件操作工具类 <br>
 * 
 */
public class FileOperateUtil {

	/**
	 * 按UTF-8编码读取文件内容
	 * @param path 文件路径
	 * @return 文件内容
	 */
	public static String readUTF8File2String(String path) throws IOException {
		StringBuilder sb = new StringBuilder();
		// The file is opened before the try block, so a missing file throws at once and leaves
		// nothing to close.
		InputStreamReader reader = new InputStreamReader(new FileInputStream(path), "UTF-8");
		try {
			char[] buf = new char[1024];
			int len;
			while ((len = reader.read(buf)) != -1) {
				// Only len chars are appended, because a read can fill the buffer partly.
				sb.append(buf, 0, len);
			}
		} finally {
			reader.close();
		}
		return sb.toString();
	}
}
