/*
 * Loads a UTF-8 properties file from the class path once, in the constructor, and then answers key
 * lookups from memory. After closeConfiguration clears it, every lookup returns null.
 */
package cn.com.garnelix.common.utils.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 读取类路径下的属性配置文件 <br>
 * 
 */
public class PropertiesParser {

	/** 配置内容 */
	private Properties configuration = new Properties();

	/**
	 * 从类路径加载配置文件
	 * @param fileName 配置文件名,如 jdbc.properties
	 */
	public PropertiesParser(String fileName) throws IOException {
		InputStream in = PropertiesParser.class.getClassLoader().getResourceAsStream(fileName);
		// getResourceAsStream gives null for an absent resource, so that case becomes an
		// IOException here.
		if (in == null) {
			throw new IOException("配置文件[" + fileName + "]在类路径中不存在");
		}
		try {
			// A UTF-8 reader is used because load(InputStream) would read the bytes as ISO-8859-1,
			// which garbles non-Latin values.
			configuration.load(new InputStreamReader(in, "UTF-8"));
		} finally {
			in.close();
		}
	}

	/**
	 * 取配置项的值
	 */
	public String getInfoFromConfiguration(String key) {
		// Returns null for a key that is not present.
		return configuration.getProperty(key);
	}

	/**
	 * 释放配置内容
	 */
	public void closeConfiguration() {
		configuration.clear();
	}
}
