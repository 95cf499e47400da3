/*
 * Stand-in for the Nebula renderer base (org.eclipse.nebula.widgets.grid.AbstractRenderer), which no
 * registry serves. Written from the project's renderers: they paint a value (a column, a group or an item)
 * into a GC, report their size, and read the display and the bounds the grid gives them.
 */
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

public abstract class AbstractRenderer {

	private Rectangle bounds = new Rectangle(0, 0, 0, 0);

	private Display display;

	public abstract void paint(GC gc, Object value);

	public abstract Point computeSize(GC gc, int wHint, int hHint, Object value);

	public boolean notify(int event, Point point, Object value) {
		return false;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public void setBounds(Rectangle bounds) {
		this.bounds = bounds;
	}

	public Display getDisplay() {
		return display != null ? display : Display.getCurrent();
	}

	public void setDisplay(Display display) {
		this.display = display;
	}
}
