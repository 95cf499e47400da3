/*
 * Marks a separator column; the group's layout sets x and draws the line there.
 */
package com.evratia.client.widget.ribbon;

/**
 * A vertical line between the items of a ribbon group.
 */
public class RibbonGroupSeparator {

	int x = 0;

	public RibbonGroupSeparator(RibbonGroup parent) {
		parent.addColumn(this);
	}
}
