/*
 * Places its items left to right as 22-pixel squares with one pixel between them, starting 2
 * pixels in and 1 pixel down, and paints them as icons only. It lives in the top row of the ribbon
 * tab folder and registers itself with the shell when it is built.
 */
package com.evratia.client.widget.ribbon;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * The row of small icon buttons beside the ribbon's big button, for the most used commands.
 */
public class QuickAccessShellToolbar extends AbstractRibbonItemContainer {

	private List<AbstractRibbonGroupItem> items = new ArrayList<AbstractRibbonGroupItem>();

	public QuickAccessShellToolbar(RibbonShell parent) {
		super(parent.getRibbonTabFolder().getTopRow(), SWT.NONE);
		// Takes the top row's background, since paintBackground draws nothing.
		setBackground(getParent().getBackground());
		parent.setQuickAccessToolbar(this);
	}

	void addItem(AbstractRibbonGroupItem item) {
		items.add(item);
		// The parent is laid out again because each added item widens computeSize.
		getParent().layout(true);
		redraw();
	}

	@Override
	protected List<AbstractRibbonGroupItem> getItems() {
		return items;
	}

	@Override
	protected void removeItem(AbstractRibbonGroupItem item) {
		items.remove(item);
	}

	@Override
	protected void layoutItems(GC gc) {
		int x = 2;
		for (AbstractRibbonGroupItem item : items) {
			item.setBounds(x, 1, AbstractRibbonGroupItem.SMALL_HEIGHT, AbstractRibbonGroupItem.SMALL_HEIGHT);
			x += AbstractRibbonGroupItem.SMALL_HEIGHT + 1;
		}
	}

	@Override
	protected void paintBackground(GC gc) {
	}

	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		// Example: three items give 2 + 3 × 23 = 71 pixels wide and 24 high.
		int width = 2 + items.size() * (AbstractRibbonGroupItem.SMALL_HEIGHT + 1);
		// A width hint overrides the computed width; the height hint is ignored.
		return new Point(wHint != SWT.DEFAULT ? wHint : width, AbstractRibbonGroupItem.SMALL_HEIGHT + 2);
	}
}
