/*
 * Two callbacks a view implements to add or delete table items.
 */
package com.evratia.client.define.view;

public interface ITableUpdatable {
	public void addTableItemAction();
	public void delTableItemAction();
}
