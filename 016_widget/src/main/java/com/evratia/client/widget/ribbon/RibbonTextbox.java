/*
 * Ribbon text box created in the parent group's composite and registered with that group when it
 * is constructed.
 */
package com.evratia.client.widget.ribbon;

public class RibbonTextbox extends AbstractRibbonGroupItem {
	private RibbonButtonGroup mParent = null;

	public RibbonTextbox(RibbonButtonGroup parent, String labelText, int style) {
		super(parent.getParent(), labelText, null, style);
		mParent = parent;
		mParent.addButton(this);
	}

	@Override
	public void dispose() {
		// Disposal runs the base cleanup before the group forgets the item.
		super.dispose();
		mParent.dispose(this);
	}

	@Override
	public void setName(String name) {
		super.setName(name);
	}

	@Override
	public void redraw() {
		super.redraw();
	}
}
