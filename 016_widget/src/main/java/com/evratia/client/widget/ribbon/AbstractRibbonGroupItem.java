/*
 * Holds the state of one ribbon item and measures and paints it, while the container that owns it
 * supplies bounds, the GC and mouse input. The container calls computeSize and setBounds to lay
 * the item out, paint with hover and pressed flags to draw it, and click on a completed left
 * click. Setters that change the item's look call redraw, which repaints the whole container. The
 * drawing path depends on the kind of item: icon only in the quick access toolbar, a small row for
 * check boxes, text boxes and button group members, and a big icon with text lines otherwise.
 */
package com.evratia.client.widget.ribbon;

import com.evratia.client.widget.ribbon.generic.ColorCache;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;

/**
 * One item of a ribbon group or of the quick access toolbar: a button, a check box or a text
 * field. The item is drawn by its container; a click on it sends a SelectionEvent whose data is
 * the item to every selection listener.
 */
public abstract class AbstractRibbonGroupItem {

	/**
	 * Pixel sizes: big icons are 32 square and small ones 16; a small row is 22 high, which is
	 * also the side of a toolbar item.
	 */
	static final int ICON_BIG = 32;
	static final int ICON_SMALL = 16;
	static final int SMALL_HEIGHT = 22;
	static final int CHECK_SIZE = 12;
	static final int TEXTBOX_HEIGHT = 18;

	private AbstractRibbonItemContainer container = null;
	/**
	 * Package visible so a button group can set it; any non-null value switches the item to the
	 * small row layout.
	 */
	RibbonButtonGroup buttonGroup = null;
	private String name = null;
	private Image image = null;
	private Image disabledImage = null;
	private int style;
	private boolean enabled = true;
	/**
	 * One flag serves both selection and check state: isChecked and setChecked read and write it.
	 */
	private boolean selected = false;
	/**
	 * Set once by dispose and never cleared; it stops a second dispose from doing anything.
	 */
	private boolean disposed = false;
	private String toolTipText = null;
	private Menu menu = null;
	/**
	 * Assigned by the container's layout; the zero rectangle holds until the first layout.
	 */
	private Rectangle bounds = new Rectangle(0, 0, 0, 0);
	private List<SelectionListener> listeners = new ArrayList<SelectionListener>();

	public AbstractRibbonGroupItem(AbstractRibbonItemContainer parent, String name, Image image, int style) {
		this.container = parent;
		this.name = name;
		this.image = image;
		this.style = style;
	}

	/**
	 * The group the item stands in; null for an item of the quick access toolbar.
	 */
	public RibbonGroup getParent() {
		return container instanceof RibbonGroup ? (RibbonGroup) container : null;
	}

	AbstractRibbonItemContainer getContainer() {
		return container;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		// A new name can change the measured width, but the container lays items out again in its
		// paint listener, so a redraw is enough.
		redraw();
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
		redraw();
	}

	public void setDisabledImage(Image disabledImage) {
		this.disabledImage = disabledImage;
		redraw();
	}

	public int getStyle() {
		return style;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		redraw();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
		redraw();
	}

	public boolean isChecked() {
		return selected;
	}

	public void setChecked(boolean checked) {
		setSelected(checked);
	}

	public String getToolTipText() {
		return toolTipText;
	}

	public void setToolTipText(String toolTipText) {
		// No redraw: the container reads the tool tip only when the hover item changes.
		this.toolTipText = toolTipText;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	void setBounds(int x, int y, int width, int height) {
		// A new Rectangle each time, so a Rectangle got earlier from getBounds keeps the old
		// values.
		bounds = new Rectangle(x, y, width, height);
	}

	public void addSelectionListener(SelectionListener listener) {
		// Duplicates are not filtered, so a listener added twice is called twice per click.
		listeners.add(listener);
	}

	public void removeSelectionListener(SelectionListener listener) {
		listeners.remove(listener);
	}

	/**
	 * The drop-down menu of the item, made on first use; add MenuItems to it and call showMenu.
	 */
	public Menu getMenu() {
		if (menu == null || menu.isDisposed()) {
			// Parented to the container's shell, and created again if it has been disposed since.
			menu = new Menu(container.getShell(), SWT.POP_UP);
		}
		return menu;
	}

	/**
	 * Opens the menu just below the item.
	 */
	public void showMenu() {
		Menu m = getMenu();
		// The point under the item's bottom left corner is converted from container to display
		// coordinates, which Menu.setLocation expects.
		m.setLocation(container.toDisplay(bounds.x, bounds.y + bounds.height));
		m.setVisible(true);
	}

	public void redraw() {
		if (container != null && !container.isDisposed()) {
			// Repaints the whole container, not just this item's bounds.
			container.redraw();
		}
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void dispose() {
		if (disposed) {
			return;
		}
		disposed = true;
		// The menu belongs to this item and is disposed with it; the images are left alone.
		if (menu != null && !menu.isDisposed()) {
			menu.dispose();
		}
		if (container != null && !container.isDisposed()) {
			// removeItem drops the item from the container's list, so layout and hit testing no
			// longer see it.
			container.removeItem(this);
			container.redraw();
		}
	}

	/**
	 * A click: a check box changes its state first, then every listener gets the event.
	 */
	void click() {
		if (this instanceof RibbonCheckbox) {
			// Toggled before the listeners run, so isChecked inside a listener already shows the
			// new state.
			setSelected(!selected);
		}
		Event event = new Event();
		// widget is the container, not the item; listeners find the item in event.data.
		event.widget = container;
		event.display = container.getDisplay();
		event.data = this;
		SelectionEvent se = new SelectionEvent(event);
		// Iterates over a copy, so a listener may add or remove listeners without a
		// ConcurrentModificationException.
		for (SelectionListener l : new ArrayList<SelectionListener>(listeners)) {
			l.widgetSelected(se);
		}
	}

	private boolean isSmall() {
		// Small rows are used for items inside a button group and for every check box and text
		// box.
		return buttonGroup != null || this instanceof RibbonCheckbox || this instanceof RibbonTextbox;
	}

	private boolean isIconOnly() {
		return container instanceof QuickAccessShellToolbar;
	}

	private boolean hasArrow() {
		// Either arrow style bit makes the item draw a drop-down arrow and reserve 10 pixels for
		// it.
		return (style & (RibbonButton.STYLE_ARROW_DOWN | RibbonButton.STYLE_ARROW_DOWN_SPLIT)) != 0;
	}

	private String[] getLines() {
		// A name may contain "\n" to break a big item's label into lines, each trimmed; a null
		// name is treated as "" and gives one empty line.
		String[] lines = (name == null ? "" : name).split("\n");
		for (int i = 0; i < lines.length; i++) {
			lines[i] = lines[i].trim();
		}
		return lines;
	}

	/**
	 * The size the item needs, measured with the font already set on gc.
	 */
	Point computeSize(GC gc) {
		if (isIconOnly()) {
			// Toolbar items are fixed 22-pixel squares whatever their name or image.
			return new Point(SMALL_HEIGHT, SMALL_HEIGHT);
		}
		if (isSmall()) {
			int textWidth = gc.textExtent(name == null ? "" : name).x;
			if (this instanceof RibbonTextbox) {
				// A text box is as wide as its text plus 4 pixels on each side; its height is
				// fixed.
				return new Point(textWidth + 8, TEXTBOX_HEIGHT);
			}
			int lead = this instanceof RibbonCheckbox ? CHECK_SIZE : (image != null ? ICON_SMALL : 0);
			// Example: a small button with an icon, a 40-pixel label and an arrow needs 3 + 16 + 4
			// + 40 + 10 + 3 = 76 by 22 pixels.
			return new Point(3 + lead + 4 + textWidth + (hasArrow() ? 10 : 0) + 3, SMALL_HEIGHT);
		}
		int width = ICON_BIG;
		for (String line : getLines()) {
			width = Math.max(width, gc.textExtent(line).x);
		}
		// Width is the wider of the icon and the longest line, plus 10, e.g. lines of 50 and 20
		// give 60. The height is 0, so the layout must set the height of a big item itself.
		return new Point(width + 10, 0);
	}

	void paint(GC gc, boolean hover, boolean pressed) {
		// A disabled container makes every item look disabled, whatever the item's own flag.
		boolean active = enabled && container.isEnabled();
		Rectangle b = bounds;
		// The highlight shows on hover, on press or for a selected button; a selected check box
		// shows its tick instead.
		if (active && (hover || pressed || (selected && !(this instanceof RibbonCheckbox)))) {
			ColorCache cc = ColorCache.getInstance();
			// A pressed item gets the darker fill, and a hovered or selected one the lighter fill;
			// the outline colour is the same for both.
			gc.setBackground(pressed ? cc.getColor(0xfb, 0xc7, 0x6e) : cc.getColor(0xff, 0xe7, 0xa2));
			// width - 1 and height - 1 keep the outline inside the bounds, since SWT draws the
			// right and bottom edges one pixel past the given size.
			gc.fillRoundRectangle(b.x, b.y, b.width - 1, b.height - 1, 4, 4);
			gc.setForeground(cc.getColor(0xdb, 0xae, 0x5f));
			gc.drawRoundRectangle(b.x, b.y, b.width - 1, b.height - 1, 4, 4);
		}
		Color textColor = active ? ColorCache.getInstance().getColor(0x15, 0x42, 0x8b)
				: ColorCache.getInstance().getColor(0x8d, 0x8d, 0x8d);
		gc.setForeground(textColor);
		// The disabled image is used only when the item is inactive and one was set; otherwise
		// drawIcon draws the normal image faded.
		Image img = !active && disabledImage != null ? disabledImage : image;
		if (isIconOnly()) {
			drawIcon(gc, img, b.x + (b.width - ICON_SMALL) / 2, b.y + (b.height - ICON_SMALL) / 2, ICON_SMALL, active);
		} else if (this instanceof RibbonTextbox) {
			gc.setBackground(ColorCache.getInstance().getColor(0xff, 0xff, 0xff));
			gc.fillRectangle(b.x, b.y, b.width - 1, b.height - 1);
			gc.setForeground(ColorCache.getInstance().getColor(0xab, 0xc1, 0xde));
			gc.drawRectangle(b.x, b.y, b.width - 1, b.height - 1);
			gc.setForeground(textColor);
			// The text box shows its name as its text, inset 4 pixels and centred vertically on
			// the font height.
			gc.drawText(name == null ? "" : name, b.x + 4, b.y + (b.height - gc.getFontMetrics().getHeight()) / 2, true);
		} else if (isSmall()) {
			int x = b.x + 3;
			if (this instanceof RibbonCheckbox) {
				// Centres the box vertically: in a 22-high row, y = b.y + 5.
				int y = b.y + (b.height - CHECK_SIZE) / 2;
				gc.setBackground(ColorCache.getInstance().getColor(0xff, 0xff, 0xff));
				gc.fillRectangle(x, y, CHECK_SIZE, CHECK_SIZE);
				gc.drawRectangle(x, y, CHECK_SIZE, CHECK_SIZE);
				if (selected) {
					// Two lines form the tick inside the 12-pixel box.
					gc.drawLine(x + 3, y + 6, x + 5, y + 9);
					gc.drawLine(x + 5, y + 9, x + 9, y + 3);
				}
				// The label starts 4 pixels after the box, matching the width computeSize
				// reserves.
				x += CHECK_SIZE + 4;
			} else if (img != null) {
				drawIcon(gc, img, x, b.y + (b.height - ICON_SMALL) / 2, ICON_SMALL, active);
				x += ICON_SMALL + 4;
			}
			String text = name == null ? "" : name;
			gc.drawText(text, x, b.y + (b.height - gc.getFontMetrics().getHeight()) / 2, true);
			if (hasArrow()) {
				// The arrow starts 3 pixels after the text and sits around the vertical middle of
				// the row.
				drawArrow(gc, x + gc.textExtent(text).x + 3, b.y + b.height / 2 - 1);
			}
		} else {
			// The icon is centred horizontally 3 pixels from the top; the text lines start 3
			// pixels below it, at b.y + 38.
			drawIcon(gc, img, b.x + (b.width - ICON_BIG) / 2, b.y + 3, ICON_BIG, active);
			int y = b.y + 3 + ICON_BIG + 3;
			int lineHeight = gc.getFontMetrics().getHeight();
			for (String line : getLines()) {
				gc.drawText(line, b.x + (b.width - gc.textExtent(line).x) / 2, y, true);
				y += lineHeight;
			}
			if (hasArrow()) {
				// Placed 2 pixels below the last line and centred, because the arrow is 6 wide and
				// starts 3 left of the middle.
				drawArrow(gc, b.x + b.width / 2 - 3, y + 2);
			}
		}
	}

	private void drawIcon(GC gc, Image img, int x, int y, int size, boolean active) {
		if (img == null || img.isDisposed()) {
			return;
		}
		if (!active) {
			// Alpha 90 of 255 fades the icon of an inactive item; full opacity is restored after
			// drawing so later drawing on the shared GC is not faded.
			gc.setAlpha(90);
		}
		Rectangle r = img.getBounds();
		// An image of the exact size is drawn as it is; any other is scaled to size by size, e.g.
		// a 48-pixel icon into a 32-pixel slot.
		if (r.width == size && r.height == size) {
			gc.drawImage(img, x, y);
		} else {
			gc.drawImage(img, 0, 0, r.width, r.height, x, y, size, size);
		}
		gc.setAlpha(255);
	}

	private void drawArrow(GC gc, int x, int y) {
		// Fills with the current foreground so the arrow matches the text colour; the GC
		// background stays changed afterwards.
		gc.setBackground(gc.getForeground());
		// Three points form a downward triangle 6 wide and 3 high, with its tip at (x + 3, y + 3).
		gc.fillPolygon(new int[] { x, y, x + 6, y, x + 3, y + 3 });
	}
}
