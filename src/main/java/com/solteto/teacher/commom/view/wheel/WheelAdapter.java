package com.solteto.teacher.commom.view.wheel;

/**
 * @Package com.solteto.teacher.commom.view.wheel
 * @Description: 滚轮适配器
 */
public interface WheelAdapter {
	/**
	 * 获取最长字符串的长度
	 */
	public int getMaximumLength();

	/**
	 * 获取字符串中的条目数
	 */
	public int getItemsCount();

	/**
	 * 获取条目
	 */
	public String getItem(int index);
}
