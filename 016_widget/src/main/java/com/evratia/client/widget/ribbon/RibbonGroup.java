/*
 * Lays out and paints one group of a ribbon tab. Columns keep the order they were added in, and
 * layoutItems walks them left to right. It gives a big button the full item height, stacks a
 * column's items one per row and reserves a thin strip per separator, then returns the width that
 * computeSize reports to the tab's layout. Because measuring also sets each item's bounds,
 * computeSize must run before items are hit-tested. Adding a column or changing the font or
 * visibility lays out the tab's body again, so neighbouring groups move.
 */
package com.evratia.client.widget.ribbon;

import com.evratia.client.widget.ribbon.generic.ColorCache;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

/**
 * A named group of a ribbon tab: big buttons, columns of small items and separators from left to
 * right, with the group's name under them.
 */
public class RibbonGroup extends AbstractRibbonItemContainer {

	static final int MARGIN = 4;
	static final int SPACING = 2;
	static final int NAME_HEIGHT = 17;

	private RibbonTab parentTab = null;
	private String name = null;
	/** RibbonButton (big), RibbonButtonGroup or RibbonGroupSeparator, in order. */
	private List<Object> columns = new ArrayList<Object>();

	public RibbonGroup(RibbonTab tab, String name) {
		super(tab.getBody(), SWT.NONE);
		this.parentTab = tab;
		this.name = name;
		tab.getBody().layout();
	}

	public RibbonTab getParentTab() {
		return parentTab;
	}

	public String getName() {
		return name;
	}

	void addItem(AbstractRibbonGroupItem item) {
		addColumn(item);
	}

	void addColumn(Object column) {
		columns.add(column);
		if (!parentTab.getBody().isDisposed()) {
			parentTab.getBody().layout();
		}
		redraw();
	}

	@Override
	protected List<AbstractRibbonGroupItem> getItems() {
		List<AbstractRibbonGroupItem> items = new ArrayList<AbstractRibbonGroupItem>();
		for (Object c : columns) {
			if (c instanceof AbstractRibbonGroupItem) {
				items.add((AbstractRibbonGroupItem) c);
			} else if (c instanceof RibbonButtonGroup) {
				items.addAll(((RibbonButtonGroup) c).getButtons());
			}
		}
		return items;
	}

	@Override
	protected void removeItem(AbstractRibbonGroupItem item) {
		// Only a big button is itself a column; for an item in a column this removal finds nothing
		// and the column drops it instead.
		columns.remove(item);
		if (item.buttonGroup != null) {
			item.buttonGroup.dispose(item);
		}
	}

	/**
	 * Places the items and returns the width they take.
	 */
	private int layoutItems(GC gc, int height) {
		int x = MARGIN;
		// Height above the name band: with the default 92 from computeSize, 92 - 17 - 2 = 73, so a
		// big button gets y = 2 and height 71.
		int areaHeight = height - NAME_HEIGHT - 2;
		for (Object c : columns) {
			if (c instanceof AbstractRibbonGroupItem) {
				AbstractRibbonGroupItem item = (AbstractRibbonGroupItem) c;
				Point size = item.computeSize(gc);
				item.setBounds(x, 2, size.x, areaHeight - 2);
				x += size.x + SPACING;
			} else if (c instanceof RibbonButtonGroup) {
				int width = 0;
				int y = 3;
				for (AbstractRibbonGroupItem item : ((RibbonButtonGroup) c).getButtons()) {
					Point size = item.computeSize(gc);
					// Each item is centred in a row of SMALL_HEIGHT starting at y = 3, and the
					// column is as wide as its widest item.
					item.setBounds(x, y + (AbstractRibbonGroupItem.SMALL_HEIGHT - size.y) / 2, size.x, size.y);
					width = Math.max(width, size.x);
					y += AbstractRibbonGroupItem.SMALL_HEIGHT;
				}
				x += width + SPACING;
			} else if (c instanceof RibbonGroupSeparator) {
				((RibbonGroupSeparator) c).x = x + 2;
				x += 5 + SPACING;
			}
		}
		// Drops the spacing after the last column and adds the right margin, but is never narrower
		// than the name plus 16 px; e.g. two 40 px big buttons give 4 + 42 + 42 - 2 + 4 = 90.
		return Math.max(x - SPACING + MARGIN, gc.textExtent(name == null ? "" : name).x + 2 * MARGIN + 8);
	}

	@Override
	protected void layoutItems(GC gc) {
		layoutItems(gc, getClientArea().height);
	}

	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		GC gc = new GC(this);
		try {
			gc.setFont(getFont());
			// Without a height hint the group takes the tab body height less the tab's margins, 96
			// - 4 = 92.
			int height = hHint != SWT.DEFAULT ? hHint : RibbonTabFolder.BODY_HEIGHT - 2 * RibbonTab.MARGIN;
			int width = layoutItems(gc, height);
			return new Point(wHint != SWT.DEFAULT ? wHint : width, height);
		} finally {
			gc.dispose();
		}
	}

	@Override
	protected void paintBackground(GC gc) {
		ColorCache cc = ColorCache.getInstance();
		Rectangle r = getClientArea();
		gc.setForeground(cc.getColor(0xfa, 0xfc, 0xfe));
		gc.setBackground(cc.getColor(0xdb, 0xe6, 0xf4));
		gc.fillGradientRectangle(0, 0, r.width, r.height, true);
		gc.setBackground(cc.getColor(0xc2, 0xd8, 0xf1));
		gc.fillRectangle(1, r.height - NAME_HEIGHT, r.width - 2, NAME_HEIGHT - 1);
		gc.setForeground(cc.getColor(0x8d, 0xb2, 0xe3));
		gc.drawRoundRectangle(0, 0, r.width - 1, r.height - 1, 5, 5);
		for (Object c : columns) {
			if (c instanceof RibbonGroupSeparator) {
				int x = ((RibbonGroupSeparator) c).x;
				gc.drawLine(x, 4, x, r.height - NAME_HEIGHT - 4);
			}
		}
		String text = name == null ? "" : name;
		gc.setFont(getFont());
		// A disabled group shows its name in grey.
		gc.setForeground(isEnabled() ? cc.getColor(0x3e, 0x6a, 0xaa) : cc.getColor(0x8d, 0x8d, 0x8d));
		gc.drawText(text, (r.width - gc.textExtent(text).x) / 2,
				r.height - NAME_HEIGHT + (NAME_HEIGHT - gc.getFontMetrics().getHeight()) / 2, true);
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		// The tab's layout measures each group, so a new font changes this group's width and moves
		// the groups after it.
		if (!parentTab.getBody().isDisposed()) {
			parentTab.getBody().layout();
		}
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// The tab's layout skips hidden groups, so the others close the gap or make room.
		if (!parentTab.getBody().isDisposed()) {
			parentTab.getBody().layout();
		}
	}
}
