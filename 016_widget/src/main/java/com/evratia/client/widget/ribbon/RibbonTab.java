/*
 * Holds one tab's name and a body composite in the folder's body area, on which the tab's groups
 * are made. The body's layout places the visible groups side by side at their preferred widths.
 * Selection is shared with the folder: setSelected shows or hides the body and, on selection,
 * tabSelected hides the others.
 */
package com.evratia.client.widget.ribbon;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;

/**
 * A page of the ribbon: a named tab in the folder's header and, while it is selected, its groups
 * side by side under the header.
 */
public class RibbonTab {

	static final int MARGIN = 2;

	private RibbonTabFolder tabFolder = null;
	private String name = null;
	private Composite body = null;
	boolean selected = false;

	public RibbonTab(RibbonTabFolder rtf, String name) {
		this.tabFolder = rtf;
		this.name = name;
		body = new Composite(rtf.getBodyArea(), SWT.NONE);
		body.setBackground(rtf.getBodyArea().getBackground());
		body.setLayout(new Layout() {
			@Override
			protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
				int x = MARGIN;
				for (Control c : composite.getChildren()) {
					if (c.getVisible()) {
						// Hidden groups take no space; e.g. groups 90 and 60 px wide give 2 + 92 +
						// 62 = 156.
						x += c.computeSize(SWT.DEFAULT, SWT.DEFAULT).x + MARGIN;
					}
				}
				return new Point(x, RibbonTabFolder.BODY_HEIGHT);
			}

			@Override
			protected void layout(Composite composite, boolean flushCache) {
				Rectangle area = composite.getClientArea();
				int x = MARGIN;
				for (Control c : composite.getChildren()) {
					if (c.getVisible()) {
						int width = c.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
						// Each group fills the body's height less a margin above and below.
						c.setBounds(x, MARGIN, width, area.height - 2 * MARGIN);
						x += width + MARGIN;
					}
				}
			}
		});
		// Hidden until selected; addTab shows it at once if it is the folder's first tab.
		body.setVisible(false);
		rtf.addTab(this);
	}

	public String getName() {
		return name;
	}

	public RibbonTabFolder getTabFolder() {
		return tabFolder;
	}

	/**
	 * The composite the tab's groups are made on.
	 */
	Composite getBody() {
		return body;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Shows or hides this tab's groups. Selecting a tab through its folder, selectTab, also
	 * deselects the one selected before.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
		body.setVisible(selected);
		if (selected) {
			tabFolder.tabSelected(this);
		}
	}
}
