/*
 * Declares accessors that return a main table name and its key column name.
 */
package cn.com.garnelix.common.dao;

public interface IDbTableAware {

	/**
	 * 获取主表名称
	 */
	public abstract String getTableName();

	/**
	 * 获取主表键名
	 */
	public abstract String getIdName();

}
