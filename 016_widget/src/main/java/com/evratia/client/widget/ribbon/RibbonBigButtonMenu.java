/*
 * Builds a borderless popup shell that is reused. Each open rebuilds one canvas per entry in the
 * left column, while the right area holds the sub menu of the entry last hovered. The menu is
 * hidden rather than closed, whether by deactivation, Escape, a shell close or running an entry,
 * so the shell and its sub menus last as long as the parent. The key handler is attached to the
 * content and to every entry canvas, so shortcuts work wherever focus sits.
 */
package com.evratia.client.widget.ribbon;

import com.evratia.client.widget.ribbon.generic.ColorCache;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * The menu of the ribbon's big button: a popup with the entries on the left and, for an entry
 * that has sub entries, a RibbonBigButtonSubMenu on the right while the mouse is over it. An entry
 * runs its Action when clicked or when its shortcut letter is typed.
 */
public class RibbonBigButtonMenu {

	/**
	 * Left column layout: entries are 38 high, separators 7, and the column 210 wide; the sub area
	 * is 300 wide and the popup at least 300 high.
	 */
	private static final int ITEM_HEIGHT = 38;
	private static final int SEPARATOR_HEIGHT = 7;
	private static final int LEFT_WIDTH = 210;
	private static final int SUB_WIDTH = 300;
	private static final int MIN_HEIGHT = 300;

	/**
	 * One entry; "-" as text makes a separator line.
	 */
	public static class BigMenuItem {
		public String menuText = null;
		public Image menuIcon = null;
		public String shortCut = null;
		public Action menuAction = null;
		public RibbonBigButtonSubMenu subMenu = null;
		/**
		 * Set by open to the entry's current canvas and replaced on each open.
		 */
		Canvas canvas = null;
		/**
		 * True while the mouse is over the entry; reset on each open.
		 */
		boolean hover = false;

		public boolean isSeparator() {
			// Only the exact text "-" counts; a null text makes an ordinary entry.
			return "-".equals(menuText);
		}
	}

	private Shell popup = null;
	private Composite content = null;
	private Composite subArea = null;
	private List<BigMenuItem> menuList = new ArrayList<BigMenuItem>();

	public RibbonBigButtonMenu(Shell parent) {
		popup = new Shell(parent, SWT.NO_TRIM | SWT.ON_TOP);
		popup.setLayout(null);
		content = new Composite(popup, SWT.NONE);
		content.setBackground(ColorCache.getInstance().getColor(0xff, 0xff, 0xff));
		// The sub area is the one child that open keeps; sub menus are built inside it.
		subArea = new Composite(content, SWT.NONE);
		subArea.setBackground(content.getBackground());
		subArea.setSize(SUB_WIDTH, MIN_HEIGHT);
		popup.addShellListener(new ShellAdapter() {
			@Override
			public void shellDeactivated(ShellEvent e) {
				// Clicking elsewhere hides the menu.
				popup.setVisible(false);
			}

			/** The menu is opened again later: closing it (Escape on the shell) only hides it. */
			@Override
			public void shellClosed(ShellEvent e) {
				e.doit = false;
				popup.setVisible(false);
			}
		});
		// Field initialisers run before the constructor body, so keyHandler is already set here
		// even though it is declared below.
		content.addKeyListener(keyHandler);
	}

	/**
	 * Escape closes the menu; a letter runs the entry with that shortcut.
	 */
	private KeyAdapter keyHandler = new KeyAdapter() {
		@Override
		public void keyPressed(KeyEvent e) {
			if (e.keyCode == SWT.ESC) {
				popup.setVisible(false);
				return;
			}
			// Uppercased and then compared ignoring case, so "o" and "O" both match the shortcut
			// "O". key always has one character, so an empty shortCut never matches.
			String key = String.valueOf(e.character).toUpperCase();
			for (BigMenuItem item : menuList) {
				// If two entries share a letter, the first one wins.
				if (!item.isSeparator() && key.equalsIgnoreCase(item.shortCut)) {
					run(item);
					return;
				}
			}
		}
	};

	/**
	 * Adds an entry; shortCut is a letter, "" for none.
	 */
	public void addMenu(String menuText, Image icon, String shortCut, Action action) {
		BigMenuItem item = new BigMenuItem();
		item.menuText = menuText;
		item.menuIcon = icon;
		item.shortCut = shortCut;
		item.menuAction = action;
		menuList.add(item);
	}

	/**
	 * Adds a sub entry to the entry at index, counted over the entries that are not separators.
	 */
	public void addSubMenu(int index, String menuText, String menuDescription, Image icon, String shortCut,
			Action action) {
		BigMenuItem parentMenu = null;
		int i = 0;
		for (BigMenuItem item : menuList) {
			if (item.isSeparator()) {
				continue;
			}
			// Example: with entries A, -, B, index 1 picks B, because the separator is skipped and
			// not counted.
			if (i++ == index) {
				parentMenu = item;
				break;
			}
		}
		if (parentMenu == null) {
			// An index past the last entry adds nothing.
			return;
		}
		if (parentMenu.subMenu == null) {
			// Created on the first sub entry, titled with the parent entry's text, inside the
			// shared sub area.
			parentMenu.subMenu = new RibbonBigButtonSubMenu(subArea, parentMenu.menuText);
		}
		parentMenu.subMenu.addMenu(parentMenu, menuText, menuDescription, icon, shortCut, action);
	}

	public List<BigMenuItem> getMenuList() {
		return menuList;
	}

	public Shell getShell() {
		return popup;
	}

	/**
	 * Shows the menu with its top left corner at location (display coordinates).
	 */
	public void open(Point location) {
		// Entry canvases from the last open are disposed so entries added since then appear; the
		// sub area survives because sub menus are built in it.
		for (Control c : content.getChildren()) {
			if (c != subArea) {
				c.dispose();
			}
		}
		// Empties the right side so no sub menu from the last visit shows until an entry is
		// hovered.
		clearSubArea();
		// Starts at 1 to leave a one-pixel border at the top.
		int y = 1;
		for (final BigMenuItem item : menuList) {
			final int height = item.isSeparator() ? SEPARATOR_HEIGHT : ITEM_HEIGHT;
			final Canvas canvas = new Canvas(content, SWT.DOUBLE_BUFFERED);
			canvas.setBackground(content.getBackground());
			canvas.setBounds(1, y, LEFT_WIDTH, height);
			item.canvas = canvas;
			canvas.addKeyListener(keyHandler);
			item.hover = false;
			canvas.addPaintListener(new PaintListener() {
				public void paintControl(PaintEvent e) {
					paintItem(e, item, canvas.getClientArea());
				}
			});
			if (!item.isSeparator()) {
				canvas.addMouseTrackListener(new MouseTrackAdapter() {
					@Override
					public void mouseEnter(MouseEvent e) {
						item.hover = true;
						canvas.redraw();
						// Any other entry's sub menu is removed before this entry's is shown.
						clearSubArea();
						if (item.subMenu != null) {
							item.subMenu.showSubMenu(subArea, item);
						}
					}

					@Override
					public void mouseExit(MouseEvent e) {
						item.hover = false;
						canvas.redraw();
					}
				});
				canvas.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseUp(MouseEvent e) {
						run(item);
					}
				});
			}
			y += height;
		}
		// Example: five entries and one separator give y = 1 + 5 × 38 + 7 = 198, so the height
		// rises to the 300 minimum.
		int height = Math.max(y + 1, MIN_HEIGHT);
		// The sub area sits one pixel right of the 210-pixel column and one pixel from the top and
		// bottom.
		subArea.setBounds(LEFT_WIDTH + 2, 1, SUB_WIDTH, height - 2);
		// Total width 513 is 210 + 300 plus three border pixels.
		content.setBounds(0, 0, LEFT_WIDTH + SUB_WIDTH + 3, height);
		popup.setBounds(location.x, location.y, LEFT_WIDTH + SUB_WIDTH + 3, height);
		popup.setVisible(true);
		// The popup must be active for shellDeactivated to hide it when focus moves elsewhere;
		// focus then goes to content so keys reach keyHandler.
		popup.setActive();
		content.setFocus();
	}

	public void close() {
		popup.setVisible(false);
	}

	private void clearSubArea() {
		for (Control c : subArea.getChildren()) {
			c.dispose();
		}
	}

	/**
	 * Hides the menu, then runs the entry's action.
	 */
	private void run(BigMenuItem item) {
		// Hidden first so the action, which may open a dialog, runs with the menu out of the way.
		popup.setVisible(false);
		if (item.menuAction != null) {
			item.menuAction.run();
		}
	}

	private void paintItem(PaintEvent e, BigMenuItem item, Rectangle r) {
		ColorCache cc = ColorCache.getInstance();
		if (item.isSeparator()) {
			e.gc.setForeground(cc.getColor(0xc5, 0xc5, 0xc5));
			// The separator line starts at x 40, past the icon column, and runs to 4 pixels from
			// the right edge.
			e.gc.drawLine(40, r.height / 2, r.width - 4, r.height / 2);
			return;
		}
		if (item.hover) {
			e.gc.setBackground(cc.getColor(0xff, 0xe7, 0xa2));
			e.gc.fillRoundRectangle(0, 0, r.width - 1, r.height - 1, 4, 4);
		}
		if (item.menuIcon != null && !item.menuIcon.isDisposed()) {
			Rectangle ir = item.menuIcon.getBounds();
			// Icons of any size are scaled to 32 square, 4 pixels in and centred vertically: (38 -
			// 32) / 2 = 3.
			e.gc.drawImage(item.menuIcon, 0, 0, ir.width, ir.height, 4, (r.height - 32) / 2, 32, 32);
		}
		e.gc.setForeground(cc.getColor(0x4d, 0x4d, 0x4d));
		// Text starts at x 44, after the 32-pixel icon and its margins.
		e.gc.drawText(item.menuText, 44, (r.height - e.gc.getFontMetrics().getHeight()) / 2, true);
		if (item.subMenu != null) {
			e.gc.setBackground(cc.getColor(0x4d, 0x4d, 0x4d));
			int x = r.width - 10;
			int y = r.height / 2;
			// A small right-pointing triangle marks an entry that has a sub menu.
			e.gc.fillPolygon(new int[] { x, y - 4, x + 4, y, x, y + 4 });
		}
	}
}
