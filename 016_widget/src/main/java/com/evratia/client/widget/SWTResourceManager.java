/*
 * Caches SWT colours, fonts and cursors in static maps shared by all callers, so a key maps to one
 * live object until that object is disposed; the next request then makes a fresh one. Every object
 * is created on the display returned by getDisplay, which ResourceManager also uses for its
 * images. Nothing here disposes the cached objects.
 */
package com.evratia.client.widget;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Shared colors, fonts and cursors. Each one is created on the first request and the same object
 * is returned for every later request with the same key, so callers must not dispose them.
 */
public class SWTResourceManager {

	/**
	 * Keyed by RGB value equality, so getColor(255, 0, 0) called twice returns the same Color.
	 */
	private static Map<RGB, Color> colorMap = new HashMap<RGB, Color>();
	/**
	 * The key is name|size|style; a bold 9 point font gives name + "|9|1", since SWT.BOLD is 1.
	 */
	private static Map<String, Font> fontMap = new HashMap<String, Font>();
	private static Map<Integer, Cursor> cursorMap = new HashMap<Integer, Cursor>();

	/**
	 * The display of the calling UI thread, else the default display.
	 */
	protected static Display getDisplay() {
		Display display = Display.getCurrent();
		// Off the UI thread getCurrent returns null, and the default display is used instead; it
		// is created if none exists.
		return display != null ? display : Display.getDefault();
	}

	/**
	 * One of the system colors, SWT.COLOR_*. These belong to the display and are not cached here.
	 */
	public static Color getColor(int systemColorID) {
		return getDisplay().getSystemColor(systemColorID);
	}

	public static Color getColor(int r, int g, int b) {
		return getColor(new RGB(r, g, b));
	}

	public static Color getColor(RGB rgb) {
		Color color = colorMap.get(rgb);
		// A colour found disposed is replaced by a new one under the same key.
		if (color == null || color.isDisposed()) {
			color = new Color(getDisplay(), rgb);
			colorMap.put(rgb, color);
		}
		return color;
	}

	/**
	 * style is SWT.NORMAL, SWT.BOLD, SWT.ITALIC or BOLD | ITALIC.
	 */
	public static Font getFont(String name, int size, int style) {
		String key = name + '|' + size + '|' + style;
		Font font = fontMap.get(key);
		// A font found disposed is rebuilt from the same name, size and style.
		if (font == null || font.isDisposed()) {
			font = new Font(getDisplay(), new FontData(name, size, style));
			fontMap.put(key, font);
		}
		return font;
	}

	/**
	 * SWT fonts carry no strikeout or underline flag (those belong to a TextStyle), so this gives
	 * the plain font of name, size and style.
	 */
	public static Font getFont(String name, int size, int style, boolean strikeout, boolean underline) {
		return getFont(name, size, style);
	}

	/**
	 * One of the system cursors, SWT.CURSOR_*.
	 */
	public static Cursor getCursor(int id) {
		Cursor cursor = cursorMap.get(Integer.valueOf(id));
		if (cursor == null || cursor.isDisposed()) {
			// id must be an SWT.CURSOR_* constant; the Cursor constructor rejects other values.
			cursor = new Cursor(getDisplay(), id);
			cursorMap.put(Integer.valueOf(id), cursor);
		}
		return cursor;
	}
}
