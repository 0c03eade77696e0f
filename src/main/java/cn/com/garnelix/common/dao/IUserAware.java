package cn.com.garnelix.common.dao;

import java.util.List;
import java.util.Map;

/**
 * Reads and removes main table rows by user, using the column named by getUserIdName.
 */
public interface IUserAware {

	/**
	 * 获取主表 用户字段
	 */
	public String getUserIdName();

	/**
	 * 按照用户获取数据
	 * @param userId
	 */
	public List<Map<String,Object>> getListByUserId(String userId);

	/**
	 * 按照用户删除数据
	 * @param userId
	 */
	public void removeByUserId(String userId);

}
