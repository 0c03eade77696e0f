/*
 * Holds one page of a paged query result: the total record count, the page size, the page number,
 * the 1-based start and end record positions and the page's rows. The setters only store values,
 * so nothing here keeps start, end and count consistent with each other.
 */
package cn.com.garnelix.common.data;

import java.util.List;

/**
 * 分页查询结果 <br>
 * 
 */
public class PagingData {
	/** 总记录数 */
	private long count;
	/** 每页记录数 */
	private long perPage;
	/** 当前页 */
	private long currentPage;
	/** 本页开始记录(从1开始) */
	private long start;
	/** 本页结束记录 */
	private long end;
	/** 本页数据,每行为一个列值List */
	private List<Object> resList;

	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public long getPerPage() {
		return perPage;
	}

	public void setPerPage(long perPage) {
		this.perPage = perPage;
	}

	public long getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(long currentPage) {
		this.currentPage = currentPage;
	}

	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public long getEnd() {
		return end;
	}

	public void setEnd(long end) {
		this.end = end;
	}

	/**
	 * Elements are typed Object, so nothing here enforces that each row is a list of column
	 * values.
	 */
	public List<Object> getResList() {
		return resList;
	}

	public void setResList(List<Object> resList) {
		this.resList = resList;
	}
}
