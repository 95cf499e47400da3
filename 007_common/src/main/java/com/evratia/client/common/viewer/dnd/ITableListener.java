/*
 * Callback interface; implementers get a TableEvent for each table add, remove, update or refresh
 * notification.
 */
package com.evratia.client.common.viewer.dnd;

public interface ITableListener
{
	public void addEvent ( TableEvent e );

	public void removeEvent ( TableEvent e );

	public void updateEvent ( TableEvent e );

	public void refreshEvent ( TableEvent e );
}
