/*
 * Ribbon checkbox created in the parent group's composite, which registers itself with that group.
 */
package com.evratia.client.widget.ribbon;

public class RibbonCheckbox extends AbstractRibbonGroupItem {
	private RibbonButtonGroup mParent = null;

	public RibbonCheckbox(RibbonButtonGroup parent, String labelText,
			int style) {
		super(parent.getParent(), labelText, null, style);
		mParent = parent;
		mParent.addButton(this);
	}

	@Override
	public void dispose() {
		// Runs the base cleanup first, then has the group drop it.
		super.dispose();
		mParent.dispose(this);
	}
}
