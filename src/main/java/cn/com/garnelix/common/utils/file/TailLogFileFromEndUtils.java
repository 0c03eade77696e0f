/*
 * Returns the last lines of a text file by reading it twice: once to count lines and once to skip
 * all but the tail. The kept lines are rejoined with a caller-chosen separator. The counting pass
 * always decodes GBK, while the content pass uses the given encoding.
 */
package cn.com.garnelix.common.utils.file;

import cn.com.security.ss.exception.WEException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.lang.StringUtils;

public class TailLogFileFromEndUtils {
	public static void main(String[] args) throws WEException {
		String fileName = "d:/home/rasln/neza_root/logs/ras_audit.log";
		System.out.println(getLogContent(fileName, "GBK", 100, "\n"));
	}

	public static String getLogContent(String fileName, String encoder, Integer lineNum, String returnLineStr) throws WEException {
		if (StringUtils.isBlank(encoder))
			throw new WEException("编码参数为空,请配置system_initial.properties文件里的logfileencoder配置项");
		System.out.println("编码:" + encoder);
		// 计算要读的行数
		int fileLineNum = getLineNumFromFile(fileName);
		int noReadLineNum = fileLineNum - lineNum;
		if (noReadLineNum < 0)
			noReadLineNum = 0;
		FileInputStream inputStream = null;
		InputStreamReader fileReader = null;
		BufferedReader bufferedReader = null;
		int count = 0;
		try {
			inputStream = new FileInputStream(fileName);
			fileReader = new InputStreamReader(inputStream, encoder);
			bufferedReader = new BufferedReader(fileReader);
			StringBuilder sb = new StringBuilder();
			String line = "";
			while ((line = bufferedReader.readLine()) != null) {
				count++;
				if (count <= noReadLineNum)
					continue;
				sb.append(line + returnLineStr);
			}
			return sb.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new WEException(e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			throw new WEException(e.getMessage());
		} finally {
			// A close failure here throws WEException, which replaces any result the try block was
			// returning.
			try {
				if (inputStream != null)
					inputStream.close();
				if (fileReader != null)
					fileReader.close();
				if (bufferedReader != null)
					bufferedReader.close();
			} catch (IOException e) {
				e.printStackTrace();
				throw new WEException(e.getMessage());
			}
		}
	}
	/**
	 * Prints I/O errors and returns the count reached so far, or 0 for a missing file, so a
	 * missing file looks the same as an empty one.
	 */
	public static Integer getLineNumFromFile(String fileName) {
		FileInputStream inputStream = null;
		InputStreamReader fileReader = null;
		BufferedReader bufferedReader = null;
		int count = 0;

		try {
			// 在这里创建FileInputStream对象并指定要读取的文件路径
			inputStream = new FileInputStream(fileName);
			fileReader = new InputStreamReader(inputStream, "GBK");
			bufferedReader = new BufferedReader(fileReader);
			String line = "";
			while ((line = bufferedReader.readLine()) != null) {
				count++;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null)
					inputStream.close();
				if (fileReader != null)
					fileReader.close();
				if (bufferedReader != null)
					bufferedReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return count;
	}
}
