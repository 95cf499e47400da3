/*
 * Builds a window's ribbon on its shell: first the tab folder, then the big button canvas in the
 * folder's top row. A left click on that button opens the big button menu under it, and the menu
 * is made on first use. The quick access toolbar joins the top row after the big button once it is
 * passed to setQuickAccessToolbar. setMaximized keeps three things in step: the folder's expanded
 * state, the height of the hidden composite and the shell's layout.
 */
package com.evratia.client.widget.ribbon;

import com.evratia.client.widget.Activator;
import com.evratia.client.widget.ribbon.generic.ColorCache;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * The ribbon of a window: the tab folder, made as the first child of the window's shell, with the
 * big (application) button and its menu and the quick access toolbar in its top row. The window
 * lays out getRibbon() at its top and its content below the hidden composite, which keeps the
 * ribbon's height free.
 */
public class RibbonShell {

	public static final int TOP_HEIGHT = 26;
	private static final int BIG_BUTTON_WIDTH = 44;

	private Shell shell = null;
	private Canvas bigButton = null;
	private Image bigButtonImage = null;
	private QuickAccessShellToolbar quickAccessToolbar = null;
	private RibbonTabFolder tabFolder = null;
	private RibbonBigButtonMenu bigButtonMenu = null;
	private Composite hiddenComp = null;
	/**
	 * Starts true to match a new folder, which is expanded.
	 */
	private boolean maximized = true;

	public RibbonShell(Shell shell) {
		this.shell = shell;
		// Made before anything else on the shell, so the folder is the shell's first child and
		// first in its tab order.
		tabFolder = new RibbonTabFolder(shell, SWT.NONE);
		tabFolder.ribbonShell = this;

		bigButton = new Canvas(tabFolder.getTopRow(), SWT.DOUBLE_BUFFERED);
		bigButton.setBackground(tabFolder.getBackground());
		// A fixed 44 by 26 px cell in the top row's two-column grid.
		bigButton.setLayoutData(new GridData(BIG_BUTTON_WIDTH, TOP_HEIGHT));
		bigButton.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				Rectangle r = bigButton.getClientArea();
				e.gc.setBackground(ColorCache.getInstance().getColor(0x2b, 0x5c, 0xa8));
				e.gc.fillRoundRectangle(2, 1, r.width - 4, r.height - 2, 10, 10);
				if (bigButtonImage != null && !bigButtonImage.isDisposed()) {
					Rectangle ir = bigButtonImage.getBounds();
					e.gc.drawImage(bigButtonImage, (r.width - ir.width) / 2, (r.height - ir.height) / 2);
				}
			}
		});
		bigButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				if (e.button == 1) {
					// Opens the menu at the button's bottom left corner, in display coordinates;
					// other mouse buttons do nothing.
					getBigButtonMenu().open(bigButton.toDisplay(0, bigButton.getSize().y));
				}
			}
		});
	}

	public Shell getShell() {
		return shell;
	}

	/**
	 * The control that holds the whole ribbon, the tab folder, to be laid out by the window.
	 */
	public Composite getRibbon() {
		return tabFolder;
	}

	public RibbonTabFolder getRibbonTabFolder() {
		return tabFolder;
	}

	public RibbonBigButtonMenu getBigButtonMenu() {
		if (bigButtonMenu == null) {
			bigButtonMenu = new RibbonBigButtonMenu(shell);
		}
		return bigButtonMenu;
	}

	public void setBigButtonImage(Image image) {
		bigButtonImage = image;
		bigButton.redraw();
	}

	/**
	 * The quick access toolbar, made on first use.
	 */
	public QuickAccessShellToolbar getQuickAccessToolbar() {
		if (quickAccessToolbar == null) {
			// The result is the field, which only setQuickAccessToolbar assigns; the new toolbar
			// is not stored here.
			new QuickAccessShellToolbar(this);
		}
		return quickAccessToolbar;
	}

	void setQuickAccessToolbar(QuickAccessShellToolbar toolbar) {
		if (quickAccessToolbar != null) {
			// Only one toolbar lives in the top row; a replaced one is disposed before the new one
			// takes its place.
			quickAccessToolbar.dispose();
		}
		quickAccessToolbar = toolbar;
		// Grabs the remaining width of the row and is moved right after the big button, so it
		// fills the second grid column whatever order the controls were made in.
		toolbar.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false));
		toolbar.moveBelow(bigButton);
		tabFolder.getTopRow().layout(true);
	}

	public String getText() {
		return shell.getText();
	}

	public void setText(String text) {
		shell.setText(text);
	}

	public Composite getHiddenComp() {
		return hiddenComp;
	}

	/**
	 * The composite under the ribbon whose height the window keeps free for it.
	 */
	public void setHiddenComp(Composite hiddenComp) {
		this.hiddenComp = hiddenComp;
	}

	public boolean isMaximized() {
		return maximized;
	}

	/**
	 * True shows the groups of the selected tab (the pinned ribbon); false leaves only the tab
	 * names, and the hidden composite shrinks with it.
	 */
	public void setMaximized(boolean maximized) {
		this.maximized = maximized;
		tabFolder.setExpanded(maximized);
		if (hiddenComp != null && !hiddenComp.isDisposed()) {
			// Folded, the hidden composite keeps only the top row and the tab names free: 26 + 24
			// = 50 px.
			Activator.setHiddenHeight(hiddenComp, maximized ? Activator.HIDDEN_EXAPANDED_HEIGHT
					: TOP_HEIGHT + RibbonTabFolder.TAB_HEIGHT);
		}
		shell.layout(true);
	}
}
