/*
 * Runs a SQL query and returns one page of its rows as PagingData. The query runs once on a
 * scrollable, read-only statement. The total row count comes either from a count query built by
 * getTotal or, when the SQL contains aggregates, decode, union, distinct or group by, from
 * scrolling to the last row. From a 1-based start and perPage it computes the page bounds, moves
 * the cursor to just before start, and copies up to perPage rows as lists of column values, with
 * nulls replaced by a single space. It returns null when perPage or the total is 0.
 */
package cn.com.garnelix.common.data;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PagingQuery {
	private final static Log log = LogFactory.getLog(PagingQuery.class);
	
	public static PagingData query(long perPage,long start,String baseSql, Connection conn) throws SQLException{
		Statement pstmt = null;
		ResultSet srs = null;
		long currentPage = 0;
		long end = 0;
		long countTotal = 0;
		PagingData pd  = null;
		
		if(perPage == 0) {
			log.warn("perPage is 0,return nothing!");
			return null;
		}
		
		try {
			log.info("paging date baseSql:"+baseSql);
			// A scroll-insensitive cursor is required for last(), beforeFirst() and absolute()
			// below; a forward-only cursor would reject those calls.
			pstmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			srs=pstmt.executeQuery(baseSql);
			
			// aggregated, grouped, union or distinct queries cannot be counted by rewriting the select, so count the rows
			String lowerSql = baseSql.replaceAll("\\s", " ").toLowerCase();
			if (lowerSql.indexOf("sum(") == -1 && lowerSql.indexOf("decode(") == -1 && lowerSql.indexOf(" union ") == -1&& lowerSql.indexOf(" distinct ") == -1
					&& lowerSql.indexOf("count(") == -1 && lowerSql.indexOf("max(") == -1 && lowerSql.indexOf("min(") == -1 && lowerSql.indexOf("avg(") == -1 && lowerSql.indexOf(" group by ") == -1){
				countTotal = getTotal(baseSql,conn);
			}else{
				// The row number of the last row equals the row count; beforeFirst() then rewinds
				// the cursor for reading the page.
				srs.last();
				countTotal = srs.getRow();		
				srs.beforeFirst();
			}
			if(countTotal == 0)
				return null;
			
			// Example: start 21, perPage 10 and countTotal 25 give end 30, clipped to 25, and
			// currentPage (20 / 10) + 1 = 3.
			end = start + perPage - 1;
			// Only start 0 with perPage 1 gives end 0 here; it is raised to 1.
			if(end == 0) end = 1;				
			if(end>countTotal) end = countTotal;
			currentPage = (start - 1)/perPage + 1;
			
			pd = new PagingData();
			pd.setCount(countTotal);	
			pd.setPerPage(perPage);
			pd.setCurrentPage(currentPage);			
			pd.setStart(start);
			pd.setEnd(end);
			
			int row = (int)start;
		    if (row > 1) {
		    	// Moves to row start - 1 so that the first next() lands on row start; a start of 1
		    	// or less leaves the cursor before the first row.
		    	srs.absolute(row - 1);
		    }
			
			ResultSetMetaData rsmd = srs.getMetaData();
			int colCount = rsmd.getColumnCount();
			List<Object> resultList = new ArrayList<Object>();
			List<Object> rowList = null;
			// Runs end - start + 1 times; when next() returns false the pass adds nothing, so a
			// short result yields fewer rows.
			for(int k=0;k<(end - start+1);k++){
				if(srs.next()){
					rowList = new ArrayList<Object>();
					for(int i=1;i<=colCount;i++){
						if(srs.getObject(i)==null){
							rowList.add(" ");
						}
						else{
							log.debug("columnname:"+rsmd.getColumnName(i)+" object:"+srs.getObject(i).getClass()+" values:"+srs.getObject(i));
							rowList.add(srs.getObject(i));
						}
							
					}
					
					resultList.add(rowList);
				}
			}
			pd.setResList(resultList);
			return pd;
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		}catch(Exception e){
			e.printStackTrace();
			// Any non-SQL failure is rethrown as an SQLException that keeps only the message.
			throw new SQLException(e.getMessage());
		}
		finally {
			if (pstmt != null) {
				pstmt.close();
				pstmt = null;
			}
			if (srs != null) {
				srs.close();
				srs = null;
			}
		}
	}
	
	/**
	 * Builds "select count(*)" followed by the text from the first top-level " from " onward, cuts
	 * everything from the last " order " onward, and returns the first column of the first row; it
	 * returns 0 when no top-level from is found.
	 */
	private static int getTotal(String baseSql, Connection conn) throws SQLException {
		int total = 0;
		PreparedStatement pstmt = null;
		ResultSet srs = null;		
		int index;
		String sql = null;
		try {
			// the first from outside brackets, after any white space
			String lowerSql = baseSql.replaceAll("\\s", " ").toLowerCase();
			index = lowerSql.indexOf(" from ");
			// A from counts as top-level when equal numbers of '(' and ')' come before it; in
			// "select (select x from t) a from u" the first from has one unclosed '(' and is
			// skipped.
			while (index != -1 && StringUtils.countMatches(lowerSql.substring(0, index), "(") != StringUtils.countMatches(lowerSql.substring(0, index), ")")) {
				index = lowerSql.indexOf(" from ", index + 1);
			}
			if (index != -1) {
				sql = "select count(*) "+baseSql.substring(index);
				// The order clause is removed because it does not change the count; this search
				// runs on the raw text, so only " order " with plain spaces on both sides is
				// matched.
				if((index=sql.toLowerCase().lastIndexOf(" order ")) != -1){
					sql = sql.substring(0,index);
				}
				log.info("totoal sql:|"+sql+"|");
				pstmt = conn.prepareStatement(sql);
				srs=pstmt.executeQuery();
				if (srs.next()) {
					total = srs.getInt(1);
				} 

			} 
		} catch (SQLException e) {
			throw e;
			
		}catch(Exception e){
			throw new SQLException(e.getMessage());
		}
		finally {
			if (pstmt != null) {
				pstmt.close();
				pstmt = null;
			}
			if (srs != null) {
				srs.close();
				srs = null;
			}
		}
		return total;
	}
}
