/*
 * Keeps the items of one column of a ribbon group; the group lays them out and paints them, and
 * this class only adds and removes items and asks the group to redraw.
 */
package com.evratia.client.widget.ribbon;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of small items (buttons, check boxes, text fields) inside a ribbon group, one under
 * the other.
 */
public class RibbonButtonGroup {

	private RibbonGroup mParent = null;
	private List<AbstractRibbonGroupItem> buttons = new ArrayList<AbstractRibbonGroupItem>();

	public RibbonButtonGroup(RibbonGroup parent) {
		mParent = parent;
		mParent.addColumn(this);
	}

	public RibbonGroup getParent() {
		return mParent;
	}

	public void addButton(AbstractRibbonGroupItem button) {
		// The group's removeItem reads this back to take the item out of its column.
		button.buttonGroup = this;
		buttons.add(button);
		mParent.redraw();
	}

	List<AbstractRibbonGroupItem> getButtons() {
		return buttons;
	}

	/**
	 * Drops one item of the column.
	 */
	public void dispose(AbstractRibbonGroupItem button) {
		if (buttons.remove(button) && !mParent.isDisposed()) {
			mParent.redraw();
		}
	}
}
