/*
 * Event object that holds only the receiver passed to its constructor and hands it back from
 * receiver(); a null receiver is stored as given.
 */
package com.evratia.client.common.viewer.dnd;

/*
 * 表格操作事件
 */
public class TableEvent
{
	/**
	 * 事件触发者
	 */
	protected Object receiver;
	
	/**
	 * 事件触发者
	 */
	public TableEvent ( Object receiver )
	{
		this.receiver = receiver;
	}
	
	/**
	 * 事件触发者
	 */
	public Object receiver()
	{
		return this.receiver;
	}
}
