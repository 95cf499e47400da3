/*
 * Builds and shows a ribbon sub-menu inside a parent composite. Items are queued through addMenu.
 * showSubMenu then builds a fresh white panel with a top bar image, left and right border lines, a
 * bottom bar image and one row per queued item. Each row is a canvas that paints its icon, bold
 * title and wrapped description, and highlights itself while the mouse is over it using the shared
 * isOveredItem flags. Clicking a row hides the panel and its enclosing popup, then runs that row's
 * action.
 */
package com.evratia.client.widget.ribbon;

import com.evratia.client.widget.ribbon.generic.ColorCache;
import com.evratia.client.widget.ribbon.generic.ImageCache;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RibbonBigButtonSubMenu {
	/**
	 * Horizontal gap in pixels left of the icon and between icon and text; it is also the right
	 * margin used when wrapping descriptions.
	 */
	private final static int DIST_FROM_ICON = 10;
	private Composite mainPanel = null;
	private String menuTitle = null;
	private FontData fontData = null;
	private FontData titleFontData = null;
	private Font font = null;
	private Font titleFont = null;
	/**
	 * Items in insertion order; row i of the shown menu and isOveredItem[i] both refer to
	 * menuList.get(i).
	 */
	private ArrayList<BigSubMenuItem> menuList = new ArrayList<BigSubMenuItem>();
	private int menuItemCount;
	private Color titleBorderColor = null;
	private Color titleBackColor = null;
	private Color backColor = null;
	private Image imgTopHorizontalBar = null;
	private int imgTopHorizontalBarHeight;
	/**
	 * Running y position for the next row; it is reset to the top bar height before rows are laid
	 * out, then advanced by one row height per item.
	 */
	private int menuTopPos;
	private Image imgVerticalBar = null;
	private int imgVerticalBarHeight;
	private Image imgBottomHorizontalBar = null;
	private int imgBottomHorizontalBarWidth;
	private int imgBottomHorizontalBarHeight;
	/**
	 * Hover flags indexed like menuList, reallocated on each refresh so every row starts
	 * unhighlighted.
	 */
	private boolean[] isOveredItem;

	class BigSubMenuItem {
		public RibbonBigButtonMenu.BigMenuItem parentMenu = null;
		public String menuText = null;
		public String menuDescription = null;
		public Image menuIcon = null;
		public String shortCut = null;
		public Action menuAction = null;
	}

	public RibbonBigButtonSubMenu(Composite parent, String menuTitle) {
		this.menuTitle = menuTitle;
		this.initialize(parent);
		this.createPartControl(parent);
	}

	/**
	 * Creates the two fonts and looks up the shared colours and bar images; the image sizes read
	 * here later size the title strip, the rows and the bottom bar.
	 */
	private void initialize(Composite parent) {
		this.fontData = new FontData("Arial", 9, SWT.NORMAL);
		this.font = new Font(parent.getDisplay(), fontData);
		this.titleFontData = new FontData("Arial", 9, SWT.BOLD);
		this.titleFont = new Font(parent.getDisplay(), titleFontData);
		titleBorderColor = ColorCache.getInstance().getColor(0x80, 0x80, 0x80);
		titleBackColor = ColorCache.getInstance().getColor(0xb3, 0xb3, 0xb3);
		backColor = ColorCache.getInstance().getColor(0xff, 0xff, 0xff);
		imgTopHorizontalBar = ImageCache.getImage("icons/menuicon/subTopHorizontalBar.png");
		imgTopHorizontalBarHeight = imgTopHorizontalBar.getBounds().height;
		menuTopPos = imgTopHorizontalBarHeight;

		imgVerticalBar = ImageCache.getImage("icons/menuicon/subVerticalBar.png");
		imgVerticalBarHeight = imgVerticalBar.getBounds().height;
		imgBottomHorizontalBar = ImageCache.getImage("icons/menuicon/subBottomHorizontalBar.png");
		imgBottomHorizontalBarWidth = imgBottomHorizontalBar.getBounds().width;
		imgBottomHorizontalBarHeight = imgBottomHorizontalBar.getBounds().height;
	}

	private void createPartControl(Composite parent) {
		// Each call makes a new panel sized to the parent, so refreshMenu always builds on an
		// empty panel and mainPanel points to the latest one.
		mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setSize(parent.getSize().x, parent.getSize().y);
		mainPanel.setBackground(backColor);
	}

	/**
	 * Adds a canvas at the top of the panel that paints the top bar image; it is as wide as the
	 * panel and as tall as the image.
	 */
	private void drawSubTitle() {
		Canvas canvas = new Canvas(mainPanel, SWT.NONE);
		canvas.setLocation(0, 0);
		canvas.setSize(mainPanel.getSize().x, imgTopHorizontalBarHeight);
		canvas.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				e.gc.drawImage(imgTopHorizontalBar, 0, 0);
			}
		});
	}

	public void addMenu(RibbonBigButtonMenu.BigMenuItem parentMenu, String menuText, String menuDescription, Image icon,
			String shortCut, Action action) {
		// Items with no parent menu, or with null or empty text, are dropped without notice; only
		// accepted items raise menuItemCount and are appended.
		BigSubMenuItem item = new BigSubMenuItem();
		if (parentMenu == null) {
			return;
		}
		if ("".equals(menuText) || menuText == null) {
			return;
		} else {
			item.parentMenu = parentMenu;
			item.menuText = menuText;
			item.menuDescription = menuDescription;
			menuItemCount++;
			// instanceof is false for null, so a null icon leaves menuIcon null and the row text
			// later starts at 10 + 0 + 10 = 20 px.
			if (icon instanceof Image) {
				item.menuIcon = icon;
			}
			// only a single letter is accepted as shortcut
			if (shortCut != null) {
				// For longer strings the first character is uppercased and kept only if it is a
				// letter, e.g. "save" gives "S" and "1x" gives no shortcut.
				if (shortCut.length() > 1) {
					String s = shortCut.toUpperCase().substring(0, 1);
					if ((s.charAt(0) >= 'a' && s.charAt(0) <= 'z')
							|| (s.charAt(0) >= 'A' && s.charAt(0) <= 'Z')) {
						item.shortCut = s;
					}
				} else if (shortCut.length() == 1) {
					// A single letter is stored uppercased, e.g. "q" gives "Q"; any other single
					// character is ignored.
					if ((shortCut.charAt(0) >= 'a' && shortCut.charAt(0) <= 'z')
							|| (shortCut.charAt(0) >= 'A' && shortCut.charAt(0) <= 'Z')) {
						item.shortCut = shortCut.toUpperCase();
					}
				}
			}
			item.menuAction = action;
			menuList.add(item);
		}
	}

	private void refreshMenu(Composite parent,
			RibbonBigButtonMenu.BigMenuItem parentMenu) {
		// Rebuilds the whole menu from menuList on every call, so items added after one
		// showSubMenu appear on the next.
		createPartControl(parent);
		drawSubTitle();
		menuTopPos = imgTopHorizontalBarHeight;
		final Image backImg = ImageCache
				.getImage("icons/menuicon/sub_menu_selected.png");

		// One-pixel border lines down both sides of the panel, drawn in the title border colour.
		Canvas leftBar = new Canvas(mainPanel, SWT.NONE);
		leftBar.setBackground(backColor);
		leftBar.setBounds(0, 1, 1, mainPanel.getBounds().height - 1);
		leftBar.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				e.gc.setForeground(titleBorderColor);
				e.gc.drawLine(0, 0, 0, mainPanel.getBounds().height - 1);
			}
		});
		Canvas rightBar = new Canvas(mainPanel, SWT.NONE);
		rightBar.setBackground(backColor);
		rightBar.setBounds(mainPanel.getSize().x - 1, 1,
				mainPanel.getSize().x - 1, mainPanel.getBounds().height - 1);
		rightBar.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				e.gc.setForeground(titleBorderColor);
				e.gc.drawLine(0, 0, 0, mainPanel.getBounds().height - 1);
			}
		});
		// The bottom bar image is pinned to the bottom edge of the panel.
		Label lblBottom = new Label(mainPanel, SWT.NONE);
		lblBottom.setBackground(backColor);
		lblBottom.setImage(imgBottomHorizontalBar);
		lblBottom.setBounds(0, mainPanel.getSize().y - imgBottomHorizontalBar
				.getBounds().height, imgBottomHorizontalBarWidth,
				imgBottomHorizontalBarHeight);
		isOveredItem = new boolean[menuList.size()];
		for (int i = 0; i < menuList.size(); i++) {
			// Each row is a composite at menuTopPos holding a canvas of the same size; e.g. with a
			// 30 px top bar and 40 px rows, row 2 starts at 30 + 2*40 = 110.
			Composite menuItem = new Composite(mainPanel, SWT.NONE);
			menuItem.setLocation(0, menuTopPos);
			menuItem.setSize(mainPanel.getSize().x, imgVerticalBarHeight);
			menuItem.setBackground(backColor);
			final Canvas menuCanvas = new Canvas(menuItem, SWT.NONE);
			menuCanvas.setBackground(backColor);
			menuCanvas.setLocation(0, 0);
			menuCanvas.setSize(menuItem.getSize().x, menuItem.getSize().y);
			// Row values are captured as finals for the listeners; a missing description paints
			// nothing below the title.
			final int index = i;
			final String menuText = menuList.get(i).menuText;
			final String menuDesc = menuList.get(i).menuDescription != null
					? menuList.get(i).menuDescription : "";
			final int imgWidth = menuList.get(i).menuIcon != null
					? menuList.get(i).menuIcon.getBounds().width : 0;
			menuCanvas.addPaintListener(new PaintListener() {
				private int textXPos;
				private int textYPos;
				private int lineHeight;
				private int tabWidth;

				public void paintControl(PaintEvent e) {
					// The selection image is drawn first so the icon and text paint over it.
					if(isOveredItem[index]) {
						drawSelected(e);
					}
					drawMenuIcon(e);
					drawMenuText(e);
				}
				private void drawMenuText(PaintEvent e) {
					// The text column starts after the icon plus a 10 px gap on each side, e.g. a
					// 32 px icon gives 52. It is reset on every paint because the listener keeps
					// its position in fields.
					textXPos = DIST_FROM_ICON + imgWidth + DIST_FROM_ICON;
					textYPos = 20;
					e.gc.setFont(titleFont);
					e.gc.setForeground(ColorCache.getInstance()
							.getColor(77, 77, 77));
					// The title is drawn at y 3 with mnemonic handling; the description starts at
					// y 20.
					e.gc.drawText(menuText, textXPos, 3, SWT.DRAW_TRANSPARENT | SWT.DRAW_MNEMONIC);
					StringBuffer buf = new StringBuffer();
					e.gc.setFont(font);
					lineHeight = e.gc.getFontMetrics().getHeight();
					tabWidth = e.gc.stringExtent("   ").x;
					// description is drawn character by character, wrapping at the canvas edge
					for (int i = 0; i < menuDesc.length(); i++) {
						char ch = menuDesc.charAt(i);
						// A newline flushes the buffer and moves to the text column of the next
						// line. A tab only shifts x by the width of three spaces. Any other
						// character is drawn at once, so wrapping is decided per character.
						if (ch == '\n') {
							printBuffer(e.gc, buf);
							printNewline();
						} else if (ch == '\t') {
							textXPos += tabWidth;
						} else {
							buf.append(ch);
							printBuffer(e.gc, buf);
						}
					}
				}

				private void drawMenuIcon(PaintEvent e) {
					if (menuList.get(index).menuIcon != null) {
						e.gc.drawImage(menuList.get(index).menuIcon,
								DIST_FROM_ICON, 5);
					}
				}
				private void drawSelected(PaintEvent e) {
					e.gc.drawImage(backImg, 0, 0);
				}
				private void printNewline() {
					textXPos = DIST_FROM_ICON + imgWidth + DIST_FROM_ICON;
					textYPos += lineHeight;
				}
				private void printBuffer(GC gc, StringBuffer buf) {
					// Wraps to a new line before drawing when the text would pass a point 10 px
					// short of the canvas's right edge, then advances x by the drawn width and
					// empties the buffer.
					int width = gc.stringExtent(buf.toString()).x;
					int limit = menuCanvas.getSize().x - DIST_FROM_ICON;
					if (textXPos + width > limit) {
						printNewline();
					}
					gc.drawString(buf.toString(), textXPos, textYPos, true);
					textXPos += width;
					buf.setLength(0);
				}
			});
			menuCanvas.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseUp(MouseEvent e) {
					super.mouseUp(e);
					mainPanel.setVisible(false);
					// also hide the enclosing popup
					mainPanel.getParent().getParent().getParent().setVisible(false);
					// The action runs only after the menu is hidden; a row without an action just
					// closes the menu.
					if(menuList.get(index).menuAction != null) {
						menuList.get(index).menuAction.run();
					}
				}
			});
			menuCanvas.addMouseTrackListener(new MouseTrackAdapter() {
				@Override
				public void mouseEnter(MouseEvent e) {
					super.mouseEnter(e);
					// A change of hover flag repaints only this row, which adds or removes the
					// selection image.
					isOveredItem[index] = true;
					menuCanvas.redraw();
				}
				@Override
				public void mouseExit(MouseEvent e) {
					super.mouseExit(e);
					isOveredItem[index] = false;
					menuCanvas.redraw();
				}
			});
			// The next row goes directly below this one.
			menuTopPos += imgVerticalBarHeight;
		}
	}
	
	/**
	 * Builds the menu into parent from the items added so far.
	 */
	public void showSubMenu(Composite parent, RibbonBigButtonMenu.BigMenuItem parentMenu) {
		refreshMenu(parent, parentMenu);
	}
	/**
	 * Resizes only the current panel; the rows and bars keep the bounds they were given.
	 */
	public void setShellSize(int width, int height) {
		mainPanel.setSize(width, height);
	}
}
