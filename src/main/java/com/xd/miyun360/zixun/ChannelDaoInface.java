package com.xd.miyun360.zixun;

import android.content.ContentValues;

import java.util.List;
import java.util.Map;

/**
 * Cache access to the channel table. selections and whereClause use the Android where-clause
 * style, with "?" placeholders filled in order from the args arrays.
 */
public interface ChannelDaoInface {

	/**
	 * 查找
	 * 
	 * @param selections
	 * @param selectionArgs
	 * @return
	 */
	public Map<String, String> viewCache(String selections,
			String[] selectionArgs);

	
	
	/**
	 * 修改
	 * 
	 * @param values
	 * @param whereClause
	 * @param whereArgs
	 * @return
	 */
	public boolean updateCache(ContentValues values, String whereClause,
			String[] whereArgs);

	
	
	/**
	 * 清空表数据
	 */
	public void clearFeedTable();

	/**
	 * 添加一个新项
	 * 
	 * @param info
	 * @return
	 */
	public boolean addCache(ChannelItem info);

	/**
	 * 根据参数列表来查找表中对应的键值对
	 * @param selections
	 * @param selectionArgs
	 * @return
	 */
	public List<Map<String, String>> listCache(String selections,
			String[] selectionArgs);

	/**
	 * 根据参数条件删除表中对应的相关数据
	 * @param selections
	 * @param selectionArgs
	 * @return
	 */
	public boolean deleteCache(String selections, String[] selectionArgs);
}
