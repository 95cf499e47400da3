/*
 * Lays out the ribbon as three stacked children of this composite: the top row, the header canvas
 * and the body area. It also keeps which tab is selected and whether the body is shown. Tab names
 * are not controls; the header paints them and hit-tests them by walking strips from x = 4, each
 * strip the name's width plus 24. Tabs register through addTab and report selection through
 * tabSelected. The expanded and overTab flags together decide whether a double click folds or
 * pins.
 */
package com.evratia.client.widget.ribbon;

import com.evratia.client.widget.ribbon.generic.ColorCache;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;

/**
 * The ribbon: a top row (big button, quick access toolbar), a header row with the tab names and,
 * below it, the groups of the selected tab. A click on a name selects its tab; a double click
 * folds the group row away or pins it again. While the row is folded, a click on a name shows the
 * groups over the window's content until collapseOverTab().
 */
public class RibbonTabFolder extends Composite {

	public static final int TAB_HEIGHT = 24;
	public static final int BODY_HEIGHT = 96;
	private static final int TAB_PADDING = 12;

	private List<RibbonTab> tabs = new ArrayList<RibbonTab>();
	private RibbonTab selectedTab = null;
	private boolean expanded = true;
	/**
	 * True only while a click on a name has unfolded the body of a folded ribbon; setMaximized and
	 * collapseOverTab clear it.
	 */
	private boolean overTab = false;
	private Composite topRow = null;
	private Canvas header = null;
	private Composite bodyArea = null;
	RibbonShell ribbonShell = null;

	public RibbonTabFolder(Composite parent, int style) {
		super(parent, style);
		setBackground(ColorCache.getInstance().getColor(0xbf, 0xdb, 0xff));
		topRow = new Composite(this, SWT.NONE);
		topRow.setBackground(getBackground());
		GridLayout topLayout = new GridLayout(2, false);
		topLayout.marginWidth = 0;
		topLayout.marginHeight = 0;
		topLayout.horizontalSpacing = 2;
		topRow.setLayout(topLayout);
		header = new Canvas(this, SWT.DOUBLE_BUFFERED);
		header.setBackground(getBackground());
		bodyArea = new Composite(this, SWT.NONE);
		bodyArea.setBackground(ColorCache.getInstance().getColor(0xdf, 0xe9, 0xf5));
		bodyArea.setLayout(new Layout() {
			@Override
			protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
				return new Point(wHint, BODY_HEIGHT);
			}

			@Override
			protected void layout(Composite composite, boolean flushCache) {
				Rectangle area = composite.getClientArea();
				for (Control c : composite.getChildren()) {
					// Every tab body gets the whole area; only the selected one is visible, so the
					// bodies overlap.
					c.setBounds(area);
				}
			}
		});
		setLayout(new Layout() {
			@Override
			protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
				return computeFolderSize(wHint);
			}

			@Override
			protected void layout(Composite composite, boolean flushCache) {
				Rectangle area = composite.getClientArea();
				topRow.setBounds(0, 0, area.width, RibbonShell.TOP_HEIGHT);
				header.setBounds(0, RibbonShell.TOP_HEIGHT, area.width, TAB_HEIGHT);
				// Folded, the body area is hidden, and the smaller height from computeFolderSize
				// is what shrinks the folder.
				bodyArea.setVisible(expanded);
				int top = RibbonShell.TOP_HEIGHT + TAB_HEIGHT;
				bodyArea.setBounds(0, top, area.width, Math.max(0, area.height - top));
			}
		});
		header.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				paintHeader(e.gc);
			}
		});
		header.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				RibbonTab tab = tabAt(e.x);
				// Right and middle clicks, and clicks past the last name, do nothing.
				if (tab == null || e.button != 1) {
					return;
				}
				selectTab(tab);
				// A click on a folded ribbon shows the body for the moment and marks it, so a
				// later double click pins it.
				if (!expanded) {
					overTab = true;
					setExpanded(true);
				}
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				if (tabAt(e.x) != null) {
					// A double click arrives after its mouse down. Pinned: the mouse down only
					// selects, overTab || !expanded is false, and the body folds. Folded: the
					// mouse down unfolds the body and sets overTab, so the expression is true and
					// the ribbon is pinned again.
					setMaximized(overTab || !expanded);
				}
			}
		});
	}

	private void setMaximized(boolean maximized) {
		overTab = false;
		// Goes through the RibbonShell when there is one, so the hidden composite's height follows
		// the fold.
		if (ribbonShell != null) {
			ribbonShell.setMaximized(maximized);
		} else {
			setExpanded(maximized);
		}
	}

	private Point computeFolderSize(int wHint) {
		int width = 0;
		GC gc = new GC(header);
		try {
			for (RibbonTab tab : tabs) {
				// Sums the name strips without the 4 px left offset; e.g. names 30 and 40 px wide
				// give 54 + 64 = 118, and the height is 26 + 24 + 96 = 146 expanded or 50 folded.
				width += gc.textExtent(tab.getName()).x + 2 * TAB_PADDING;
			}
		} finally {
			gc.dispose();
		}
		return new Point(wHint != SWT.DEFAULT ? wHint : width,
				RibbonShell.TOP_HEIGHT + TAB_HEIGHT + (expanded ? BODY_HEIGHT : 0));
	}

	/**
	 * The row above the tab names that holds the big button and the quick access toolbar.
	 */
	Composite getTopRow() {
		return topRow;
	}

	Composite getBodyArea() {
		return bodyArea;
	}

	void addTab(RibbonTab tab) {
		tabs.add(tab);
		if (selectedTab == null) {
			// the first tab shows at once, without the selection hooks of a subclass
			tab.selected = true;
			tab.getBody().setVisible(true);
			selectedTab = tab;
		}
		bodyArea.layout();
		header.redraw();
	}

	public List<RibbonTab> getTabs() {
		return tabs;
	}

	public RibbonTab getSelectedTab() {
		return selectedTab;
	}

	/**
	 * Deselects the tab selected before, then selects tab.
	 */
	public void selectTab(RibbonTab tab) {
		// Iterates over a copy, so an overridden setSelected that changes the tab list does not
		// break the loop.
		for (RibbonTab t : new ArrayList<RibbonTab>(tabs)) {
			if (t != tab && t.isSelected()) {
				t.setSelected(false);
			}
		}
		if (!tab.isSelected()) {
			tab.setSelected(true);
		} else {
			// An already selected tab is not set again, so a subclass's setSelected hook sees only
			// real switches, while the layout and redraw of tabSelected still run.
			tabSelected(tab);
		}
	}

	/**
	 * Called by a tab that became selected.
	 */
	void tabSelected(RibbonTab tab) {
		selectedTab = tab;
		// Sets the fields directly rather than calling setSelected, so subclass overrides are not
		// run for the tabs hidden here.
		for (RibbonTab t : tabs) {
			if (t != tab && t.selected) {
				t.selected = false;
				t.getBody().setVisible(false);
			}
		}
		bodyArea.layout(true, true);
		header.redraw();
	}

	public boolean isExpanded() {
		return expanded;
	}

	/**
	 * Shows the group row under the header, or hides it so that only the tab names remain.
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		layout(true);
		// The parent lays out again because the folder's preferred height has changed.
		if (getParent() != null) {
			getParent().layout(true);
		}
	}

	/**
	 * Folds the groups away again when a tab click showed them over the content of a window
	 * whose ribbon is not pinned; otherwise does nothing.
	 */
	public void collapseOverTab() {
		if (overTab) {
			overTab = false;
			setExpanded(false);
		}
	}

	private RibbonTab tabAt(int x) {
		GC gc = new GC(header);
		try {
			int left = 4;
			for (RibbonTab tab : tabs) {
				// Must measure the same strips as paintHeader; e.g. names 30 and 40 px wide cover
				// [4, 58) and [58, 122), so x = 10 hits the first.
				int width = gc.textExtent(tab.getName()).x + 2 * TAB_PADDING;
				if (x >= left && x < left + width) {
					return tab;
				}
				left += width;
			}
		} finally {
			gc.dispose();
		}
		return null;
	}

	private void paintHeader(GC gc) {
		ColorCache cc = ColorCache.getInstance();
		Rectangle area = header.getClientArea();
		gc.setFont(getFont());
		int left = 4;
		for (RibbonTab tab : tabs) {
			int width = gc.textExtent(tab.getName()).x + 2 * TAB_PADDING;
			if (tab == selectedTab) {
				gc.setBackground(bodyArea.getBackground());
				// The selected tab's shape runs 6 px past the header's bottom, so its lower edge
				// is clipped and it joins the body area's colour below.
				gc.fillRoundRectangle(left, 2, width, area.height + 4, 6, 6);
				gc.setForeground(cc.getColor(0x8d, 0xb2, 0xe3));
				gc.drawRoundRectangle(left, 2, width, area.height + 4, 6, 6);
			}
			gc.setForeground(cc.getColor(0x15, 0x42, 0x8b));
			gc.drawText(tab.getName(), left + TAB_PADDING, (area.height - gc.getFontMetrics().getHeight()) / 2 + 1, true);
			left += width;
		}
	}
}
