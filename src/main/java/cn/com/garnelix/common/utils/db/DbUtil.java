/*
 * Static JDBC helpers that open connections from jdbc.properties and run single statements,
 * statement lists or .sql script files. They also print query results, given as lists of
 * column-to-value maps, or render them as an HTML table. Each execution method opens its own
 * connection through getConn and closes it before returning, so no connection is shared between
 * calls. Scripts flow from executeSqlFile through loadSql, which splits and strips the text, into
 * the list form of executeSql.
 */
package cn.com.garnelix.common.utils.db;

import cn.com.garnelix.common.utils.file.FileOperateUtil;
import cn.com.garnelix.common.utils.file.PropertiesParser;
import cn.com.security.ss.exception.WEException;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DbUtil
{
	private static final Log logger = LogFactory.getLog(DbUtil.class);

	/**
	 * Joins the five hyphen-separated groups (8-4-4-4-12) of a random UUID into 32 hex characters.
	 */
	public static String getUUID32Str()
	{
		String uuidStr = UUID.randomUUID().toString();
		String[] parts = uuidStr.split("-");
		uuidStr = parts[0] + parts[1] + parts[2] + parts[3] + parts[4];
		return uuidStr;
	}

	/**
	 * Rereads jdbc.properties on every call and returns a new connection that the caller must
	 * close.
	 */
	public static Connection getConn() throws IOException, InstantiationException, IllegalAccessException, ClassNotFoundException, SQLException
	{
		PropertiesParser parser = new PropertiesParser("jdbc.properties");
		Class.forName(parser.getInfoFromConfiguration("jdbc.driverClassName")).newInstance();
		String url = parser.getInfoFromConfiguration("jdbc.url");
		String user = parser.getInfoFromConfiguration("jdbc.username");
		String password = parser.getInfoFromConfiguration("jdbc.password");
		Connection conn = DriverManager.getConnection(url, user, password);
		parser.closeConfiguration();
		return conn;
	}

	/**
	 * The finally block closes the statement and the connection whether or not the update throws,
	 * and any exception reaches the caller unwrapped.
	 */
	public static void executeSql(String sql) throws SQLException, InstantiationException, IllegalAccessException, ClassNotFoundException,
			IOException
	{
		Connection conn = getConn();
		Statement stmt = null;
		try
		{
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
			stmt.executeUpdate(sql);
		}
		finally
		{
			if (stmt != null)
				stmt.close();
			conn.close();
		}
	}

	/**
	 * Runs the statements in order on one statement object and does not stop at failures. Each
	 * SQLException message is appended to errorMess, and after the statement and connection are
	 * closed, one WEException carries them all. A failure to connect or to create the statement is
	 * wrapped and thrown at once.
	 */
	public static void executeSql(List<String> sqls) throws WEException
	{
		Connection conn = null;
		try
		{
			conn = getConn();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new WEException(e.getMessage());
		}
		Statement stmt = null;
		try
		{
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			try
			{
				// Closed here because this path throws before the cleanup further down runs.
				conn.close();
			}
			catch (SQLException ce)
			{
				ce.printStackTrace();
			}
			throw new WEException(e.getMessage());
		}
		String errorMess = "";
		for (String temp : sqls)
		{
			try
			{
				stmt.executeUpdate(temp);
			}
			catch (SQLException e)
			{
				logger.debug(temp);
				e.printStackTrace();
				errorMess += e.getMessage() + "\n";
			}
		}
		if (stmt != null)
		{
			try
			{
				stmt.close();
			}
			catch (SQLException e)
			{
				e.printStackTrace();
				throw new WEException(e.getMessage());
			}
		}
		if (conn != null)
		{
			try
			{
				conn.close();
			}
			catch (SQLException e)
			{
				e.printStackTrace();
				throw new WEException(e.getMessage());
			}
		}
		// Throws only if the collected text holds non-whitespace, that is, when some failing
		// statement had a message.
		if (StringUtils.isNotBlank(errorMess))
			throw new WEException(errorMess);
	}

	/**
	 * splitChar is a regular expression for String.split, so characters such as '|' or '.' need
	 * escaping. Each piece loses any '--' text up to its line end, is trimmed, and is kept only if
	 * non-empty. Example: splitting 'a;\n-- note\nb;' on ';' gives [a, b].
	 */
	public static List<String> loadSql(String sqlFile, String splitChar) throws IOException
	{
		List<String> sqlList = new ArrayList<String>();
		String fileStr = FileOperateUtil.readUTF8File2String(sqlFile);
		String[] sqlArr = fileStr.split(splitChar);
		String sql = null;
		for (int i = 0; i < sqlArr.length; i++)
		{
			sql = sqlArr[i].replaceAll("--.*", "").trim();
			if (!sql.equals(""))
				sqlList.add(sql);
		}
		return sqlList;
	}

	/**
	 * Logs a warning and returns without running anything when the path is blank, lacks a .sql
	 * extension (checked in any case) or does not exist. The success line is logged only if
	 * executeSql throws nothing.
	 */
	public static void executeSqlFile(String filePath, String splitChar) throws IOException, WEException
	{
		if (StringUtils.isBlank(filePath))
		{
			logger.warn("sql file is null");
			return;
		}
		if (!filePath.toLowerCase().endsWith(".sql"))
		{
			logger.warn("sql file must have .sql for extend name !");
			return;
		}
		File sqlFile = new File(filePath);
		logger.info(sqlFile.getAbsolutePath());
		if (!sqlFile.exists())
		{
			logger.warn("sql file " + sqlFile.getAbsolutePath() + " is not existed!");
			return;
		}

		List<String> sqlList = loadSql(filePath, splitChar);
		executeSql(sqlList);
		logger.info("执行," + filePath + ",成功!");
	}

	/**
	 * Prints each character_set_* server variable as 'name,value'; only the connection is closed
	 * in finally.
	 */
	public static void showCoder() throws SQLException, InstantiationException, IllegalAccessException, ClassNotFoundException, IOException
	{
		Connection conn = getConn();
		try
		{
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery("SHOW VARIABLES LIKE 'character_set_%'");
			while (rs.next())
			{
				System.out.println(rs.getString(1) + "," + rs.getString(2));
			}
			rs.close();
			stmt.close();
		}
		finally
		{
			conn.close();
		}
	}

	/**
	 * Prints String, Integer and Date entries as '[key/Type]:value' lines, while other values
	 * print just '[key/' with no line break. Keys must be Strings, or assigning one to key throws
	 * ClassCastException.
	 */
	public static void printMap(Map map)
	{
		// 只对普通信息
		Iterator<String> iter = map.keySet().iterator();
		while (iter.hasNext())
		{
			String key = iter.next();
			System.out.print("[" + key + "/");
			Object value = map.get(key);
			if (value instanceof String)
				System.out.println("String]:" + value);
			if (value instanceof Integer)
				System.out.println("Integer]:" + value);
			if (value instanceof Date)
				System.out.println("Date]:" + value);
		}
	}

	/**
	 * Writes one line per row of '[key/value],' items, suffixing Integer values with i, Long with
	 * l, Double with d and BigDecimal with B. Null and other types print an empty value. Example:
	 * {id=5, name=x} gives '[id/5i],[name/x],'.
	 */
	public static void printList(List<Map<String, Object>> resultList)
	{
		System.out.println("------------------------------------------------------------------");
		for (Map tempMap : resultList)
		{
			Iterator<String> iter = tempMap.keySet().iterator();
			while (iter.hasNext())
			{
				String key = iter.next();
				System.out.print("[" + key + "/");
				Object value = tempMap.get(key);
				if (value instanceof String)
					System.out.print(value);
				else if (value instanceof Integer)
					System.out.print(value + "i");
				else if (value instanceof Long)
					System.out.print(value + "l");
				else if (value instanceof Double)
					System.out.print(value + "d");
				else if (value instanceof BigDecimal)
					System.out.print(value + "B");
				else if (value instanceof Date)
					System.out.print(value);
				System.out.print("],");
			}
			System.out.println();
		}
		System.out.println("------------------------------------------------------------------");
	}

	/**
	 * Returns a message instead of a table for an empty list or a blank table name. Header cells
	 * follow the first row's key order while each row writes its own keys, so cells line up only
	 * if all rows share the same keys in the same order. Values carry printList's suffixes, and
	 * all text is HTML-escaped.
	 */
	public static String transferList2HTML(List<Map<String, Object>> list, String tableName)
	{
		if (list == null || list.size() == 0)
		{
			return "结果列表为空";
		}
		if (StringUtils.isBlank(tableName))
		{
			return "表名为空";
		}
		StringBuilder htmlText = new StringBuilder();
		htmlText.append("<table class='fontShowHtmlTable' border='0' cellspacing='1' cellpadding='0' bgcolor='#000000'>");
		htmlText.append("表" + StringEscapeUtils.escapeHtml(tableName) + "当前状况");
		htmlText.append("<tr >");
		Map rec1 = list.get(0);
		Iterator<String> iterHead = rec1.keySet().iterator();
		while (iterHead.hasNext())
		{
			String key = iterHead.next();
			htmlText.append("<td bgcolor='#CFAEAF' align='center'>" + StringEscapeUtils.escapeHtml(key) + "</td>");
		}
		htmlText.append("</tr >");
		for (Map tempMap : list)
		{
			htmlText.append("<tr >");
			Iterator<String> iter = tempMap.keySet().iterator();
			while (iter.hasNext())
			{
				String key = iter.next();
				Object value = tempMap.get(key);
				String valueStr = "";
				if (value instanceof String)
					valueStr = value + "";
				else if (value instanceof Integer)
					valueStr = value + "i";
				else if (value instanceof Long)
					valueStr = value + "l";
				else if (value instanceof Double)
					valueStr = value + "d";
				else if (value instanceof BigDecimal)
					valueStr = value + "B";
				else if (value instanceof Date)
					valueStr = value + "";
				htmlText.append("<td bgcolor='#CFAEAF' align='left'>" + StringEscapeUtils.escapeHtml(valueStr) + "</td>");
			}
			htmlText.append("</tr>");
		}
		htmlText.append("</table>");
		return htmlText.toString();
	}

	public static void main(String[] args) throws SQLException, InstantiationException, IllegalAccessException, ClassNotFoundException
	{
	}

}
