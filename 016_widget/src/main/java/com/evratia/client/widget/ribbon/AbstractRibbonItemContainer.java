/*
 * Runs the mouse and paint cycle for ribbon items, which are drawn rather than real widgets. Each
 * paint lays the items out, draws the background, then paints each item with the container's font
 * and its hover and pressed state. A left press records the item under the pointer, and the
 * release clicks it only if the pointer is still over the same item. Mouse motion tracks the hover
 * item and its tool tip, and leaving the canvas clears both.
 */
package com.evratia.client.widget.ribbon;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * A canvas that draws ribbon items and turns clicks on them into selection events. The items are
 * not controls of their own: the container lays them out, paints them and hit-tests them.
 */
public abstract class AbstractRibbonItemContainer extends Canvas {

	private AbstractRibbonGroupItem hoverItem = null;
	private AbstractRibbonGroupItem pressedItem = null;

	protected AbstractRibbonItemContainer(Composite parent, int style) {
		// Double buffering is added because every hover change repaints the whole canvas.
		super(parent, style | SWT.DOUBLE_BUFFERED);
		addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				// Layout runs on every paint, so changes to names or to the item list take effect
				// at the next redraw without a separate layout call.
				layoutItems(e.gc);
				paintBackground(e.gc);
				for (AbstractRibbonGroupItem item : getItems()) {
					// Reset before every item so each one is drawn with the container's font.
					e.gc.setFont(getFont());
					item.paint(e.gc, item == hoverItem, item == pressedItem);
				}
			}
		});
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Only the left button presses an item.
				if (e.button != 1) {
					return;
				}
				// A press on empty space or on a disabled item records null.
				pressedItem = itemAt(e.x, e.y);
				redraw();
			}

			@Override
			public void mouseUp(MouseEvent e) {
				AbstractRibbonGroupItem item = pressedItem;
				// Cleared before the listener runs, so the item is shown released whatever the
				// listener does.
				pressedItem = null;
				redraw();
				// A click needs the press and the release on the same enabled item; releasing over
				// anything else cancels it.
				if (item != null && item == itemAt(e.x, e.y)) {
					item.click();
				}
			}
		});
		addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				AbstractRibbonGroupItem item = itemAt(e.x, e.y);
				if (item != hoverItem) {
					hoverItem = item;
					// Only the container is a control, so it shows the hovered item's tool tip as
					// its own; null hides it.
					setToolTipText(item == null ? null : item.getToolTipText());
					redraw();
				}
			}
		});
		addMouseTrackListener(new MouseTrackAdapter() {
			@Override
			public void mouseExit(MouseEvent e) {
				hoverItem = null;
				// Leaving the canvas drops the pressed item too, so a later release never clicks.
				pressedItem = null;
				redraw();
			}
		});
	}

	/**
	 * The enabled item under (x, y), or null.
	 */
	AbstractRibbonGroupItem itemAt(int x, int y) {
		// A disabled container hits nothing, so no hover or click happens on it.
		if (!isEnabled()) {
			return null;
		}
		for (AbstractRibbonGroupItem item : getItems()) {
			// When bounds overlap, the first match in painting order wins.
			if (item.isEnabled() && item.getBounds().contains(x, y)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Every item this container paints, in painting order.
	 */
	protected abstract List<AbstractRibbonGroupItem> getItems();

	/**
	 * Sets the bounds of every item; gc measures text with the container's font.
	 */
	protected abstract void layoutItems(GC gc);

	protected abstract void paintBackground(GC gc);

	/**
	 * Forgets a disposed item.
	 */
	protected abstract void removeItem(AbstractRibbonGroupItem item);

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Redraws because item painting reads the container's isEnabled.
		redraw();
	}
}
