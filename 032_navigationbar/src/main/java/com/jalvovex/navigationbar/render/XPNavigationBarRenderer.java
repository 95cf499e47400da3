/*
 * Paints a navigation bar whose colors come from a numbered theme, labeled Blue (1), Olive (2) and
 * Silver (3). Every paint call reads the currentTheme field through private color getters, so
 * changing the theme alters only later paints. When the OS theme option is on at initialize, the
 * theme is read from XPThemeHelper and a display settings listener keeps it updated. Hover and
 * selection colors for item bars are fixed and do not depend on the theme. Each paint method
 * creates and disposes its own Colors and Fonts.
 */
package com.jalvovex.navigationbar.render;

import com.jalvovex.common.render.XPThemeHelper;
import com.jalvovex.navigationbar.NavigationBar;
import com.jalvovex.navigationbar.NavigationBarItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class XPNavigationBarRenderer extends NavigationBarRendererBase {
	/**
	 * Any value other than 1, 2 or 3 makes every color getter fall back to the Blue colors.
	 */
	private int currentTheme = 1; // Current Theme
									// ;Blue(1);Olive(2);Silver(3)

	private boolean useOSTheme = false;

	public XPNavigationBarRenderer() {
		super();
	}

	public void initialize(NavigationBar navigationBar) {
		super.initialize(navigationBar);
		Display display = navigationBar.getDisplay();
		// The flag is only checked here, so setUseOSTheme must be called before initialize to have
		// any effect.
		if (isUseOSTheme()) {
			// Set current OS Theme
			currentTheme = XPThemeHelper.getCurrent();
			// An SWT.Settings event fires when system settings change, so the theme is re-read.
			// The new colors appear at the next paint, and the listener also overwrites any value
			// set through setCurrentTheme.
			display.addListener(SWT.Settings, new Listener() {
				public void handleEvent(Event event) {
					currentTheme = XPThemeHelper.getCurrent();
				}
			});
		}

	}

	public void dispose() {
		super.dispose();
	}

	public void paintBorder(GC gc, Rectangle bounds) {
		Display display = navigationBar.getDisplay();
		Color colorBorder = getBorderColor(display);
		gc.setForeground(colorBorder);
		gc.drawRectangle(bounds);
		colorBorder.dispose();
	}

	/**
	 * Fills the header with the theme's two dark gradient colors, top to bottom, and draws the
	 * item text over it in white bold.
	 */
	public void paintSelectedItem(GC gc, Rectangle headerBounds,
			Rectangle bounds, NavigationBarItem item) {
		Display display = item.getDisplay();
		Color colGrad1 = getGradientColor1(display);
		Color colGrad2 = getGradientColor2(display);
		gc.setForeground(colGrad1);
		gc.setBackground(colGrad2);
		gc.fillGradientRectangle(headerBounds.x, headerBounds.y,
				headerBounds.width, headerBounds.height, true);
		colGrad1.dispose();
		colGrad2.dispose();
		// Draw Text
		String text = item.getText();
		gc.setForeground(display.getSystemColor(SWT.COLOR_WHITE));
		Font f = new Font(display, "Arial", 13, SWT.BOLD);
		gc.setFont(f);
		gc.drawText(text, headerBounds.x + 5, headerBounds.y + 3, true);
		f.dispose();
	}

	/**
	 * Like the other color getters, this returns a new Color on each call, which the caller must
	 * dispose.
	 */
	private Color getGradientColor1(Display display)

	{
		switch (currentTheme) {
		case 1:
			return new Color(display, 89, 135, 214); // Blue
		case 2:
			return new Color(display, 172, 188, 126); // Olive
		case 3:
			return new Color(display, 165, 165, 188); // Silver
		}
		return new Color(display, 89, 135, 214); // Blue
	}

	private Color getBorderColor(Display display) {
		switch (currentTheme) {
		case 1:
			return new Color(display, 0, 45, 150); // Blue
		case 2:
			return new Color(display, 96, 128, 88); // Olive
		case 3:
			return new Color(display, 126, 124, 148); // Silver
		}
		return new Color(display, 0, 45, 150); // Blue
	}

	private Color getGradientColor2(Display display)

	{
		switch (currentTheme) {
		case 1:
			return new Color(display, 3, 56, 147); // Blue
		case 2:
			return new Color(display, 101, 131, 91); // Olive
		case 3:
			return new Color(display, 126, 126, 150); // Silver
		}
		return new Color(display, 3, 56, 147); // Blue
	}

	private Color getLightGradientColor1(Display display)

	{
		switch (currentTheme) {
		case 1:
			return new Color(display, 201, 223, 251); // Blue
		case 2:
			return new Color(display, 232, 239, 205); // Olive
		case 3:
			return new Color(display, 221, 221, 233); // Silver
		}
		return new Color(display, 201, 223, 251); // Blue
	}

	private Color getLightGradientColor2(Display display)

	{
		switch (currentTheme) {
		case 1:
			return new Color(display, 129, 168, 225); // Blue
		case 2:
			return new Color(display, 180, 194, 143); // Olive
		case 3:
			return new Color(display, 124, 124, 148); // Silver
		}
		return new Color(display, 129, 168, 225); // Blue
	}

	public void paintItemBar(GC gc, Rectangle bounds, NavigationBarItem item,
			boolean hovered, boolean selected, boolean itemvisible) {
		Display display = item.getDisplay();
		Color colGrad1 = null;
		Color colGrad2 = null;
		Color colorBorder = getBorderColor(display);
		// An idle bar uses the theme's light pair; hovered or selected bars use fixed colors. When
		// an item is both hovered and selected, it takes the selected pair with the two colors
		// swapped, so its gradient runs the other way.
		if (!hovered && !selected) {
			colGrad1 = getLightGradientColor1(display);
			colGrad2 = getLightGradientColor2(display);
		} else if (hovered && !selected) {
			colGrad1 = new Color(display, 255, 250, 210);
			colGrad2 = new Color(display, 250, 200, 106);
		} else if (!hovered && selected) {
			colGrad1 = new Color(display, 250, 223, 137);
			colGrad2 = new Color(display, 239, 156, 32);
		} else {
			colGrad2 = new Color(display, 250, 223, 137);
			colGrad1 = new Color(display, 239, 156, 32);
		}
		// The separator is drawn first at y+height. The fill that follows covers only y+1 through
		// y+height-1, so it never paints over the separator.
		gc.setForeground(colorBorder);
		gc.drawLine(bounds.x, bounds.y + bounds.height, bounds.x
				+ bounds.width, bounds.y + bounds.height);
		gc.setForeground(colGrad1);
		gc.setBackground(colGrad2);
		gc.fillGradientRectangle(bounds.x, bounds.y + 1, bounds.width,
				bounds.height - 1, true);
		colGrad1.dispose();
		colGrad2.dispose();
		colorBorder.dispose();
		if (itemvisible) {
			int posXText = bounds.x + 5;
			Image img = item.getImage();
			if (img != null) {
				// The 24x24 icon sits at x+3, so the text moves from x+5 to x+32.
				posXText += 27;
				gc.drawImage(img, 0, 0, img.getImageData().width, img
						.getImageData().height, bounds.x + 3, bounds.y + 4, 24,
						24);
			}
			// Draw Text
			String text = item.getText();
			gc.setForeground(display.getSystemColor(SWT.COLOR_BLACK));
			Font f = new Font(display, "Tahoma", 8, SWT.BOLD);
			gc.setFont(f);
			gc.drawText(text, posXText, bounds.y + 10, true);
			f.dispose();
		} else {
			// only Draw Image if exists
			Image img = item.getImage();
			// Collapsed items show only a 16x16 icon, with no text.
			if (img != null)
				gc.drawImage(img, 0, 0, img.getImageData().width, img
						.getImageData().height, bounds.x + 2, bounds.y + 8, 16,
						16);
		}

	}

	public void paintSplitter(GC gc, Rectangle bounds) {
		Display display = navigationBar.getDisplay();
		// The grip is 45 pixels wide, and nine dots at 5-pixel steps span it. For a width of 200,
		// the grip starts at x + (200-45)/2 = x+77.
		Rectangle gripRect = new Rectangle(bounds.x + (bounds.width - 45) / 2,
				bounds.y + 1, 45, bounds.height);
		Color colGrad1 = getGradientColor1(display);
		Color colGrad2 = getGradientColor2(display);
		gc.setForeground(colGrad1);
		gc.setBackground(colGrad2);
		gc.fillGradientRectangle(bounds.x, bounds.y, bounds.width,
				bounds.height, true);
		int x = gripRect.x;
		int y = gripRect.y;
		for (int i = 0; i < 9; i++) {
			gc.setForeground(display.getSystemColor(SWT.COLOR_WHITE));
			// Each white dot sits one pixel right and one down from its black dot, which gives a
			// raised look.
			gc.drawRectangle(x + 1 + i * 5, y + 1, 1, 1);
			gc.setForeground(display.getSystemColor(SWT.COLOR_BLACK));
			gc.drawRectangle(x + i * 5, y, 1, 1);
		}
		colGrad1.dispose();
		colGrad2.dispose();
	}

	public void paintFooter(GC gc, Rectangle bounds) {
		Display display = navigationBar.getDisplay();
		Color colGrad1 = getLightGradientColor1(display);
		Color colGrad2 = getLightGradientColor2(display);
		gc.setForeground(colGrad1);
		gc.setBackground(colGrad2);
		// The fill starts one row down, leaving the top pixel row unpainted.
		gc.fillGradientRectangle(bounds.x, bounds.y + 1, bounds.width,
				bounds.height - 1, true);
		colGrad1.dispose();
		colGrad2.dispose();

	}

	public int getCurrentTheme() {
		return currentTheme;
	}

	/**
	 * 
	 * @param currentTheme
	 *            Current Tab Theme ;Blue(1);Olive(2);Silver(3)
	 */
	public void setCurrentTheme(int currentTheme) {
		// Changing the theme repaints nothing by itself; the new colors show at the next paint.
		this.currentTheme = currentTheme;
	}

	public void setUseOSTheme(boolean useOSTheme) {
		this.useOSTheme = useOSTheme;
	}

	public boolean isUseOSTheme() {
		return useOSTheme;
	}

}
