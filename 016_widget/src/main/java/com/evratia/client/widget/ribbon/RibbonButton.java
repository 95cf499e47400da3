/*
 * Builds ribbon buttons and registers each one with the container passed in, so creating one is
 * enough to show it. A group takes the button as a column of its own, and a button group's column
 * places it under that column's group. The quick access toolbar takes it as an icon-only item with
 * a separate image for the disabled state.
 */
package com.evratia.client.widget.ribbon;

import org.eclipse.swt.graphics.Image;

/**
 * A ribbon button. In a RibbonGroup it is a big button, icon over label; in a RibbonButtonGroup a
 * small one, icon beside label; in the quick access toolbar an icon alone.
 */
public class RibbonButton extends AbstractRibbonGroupItem {

	/** Draws a drop-down arrow under the label; the caller opens getMenu() on selection. */
	public static final int STYLE_ARROW_DOWN = 1;
	/** Same arrow, for a button that also runs a command of its own. */
	public static final int STYLE_ARROW_DOWN_SPLIT = 2;
	public static final int STYLE_SMALL = 4;
	public static final int STYLE_BIG = 16;
	public static final int STYLE_PUSH = 32;

	/**
	 * Stays null unless the five-argument constructor set it.
	 */
	private String id = null;

	public RibbonButton(RibbonGroup parent, Image image, String name, int style) {
		super(parent, name, image, style);
		parent.addItem(this);
	}

	/**
	 * id is the module id of the menu row the button was built from.
	 */
	public RibbonButton(RibbonGroup parent, Image image, String name, int style, String id) {
		this(parent, image, name, style);
		this.id = id;
	}

	/**
	 * The item's parent is the RibbonGroup that owns the column, while the column holds it, so
	 * layout and painting run in that group.
	 */
	public RibbonButton(RibbonButtonGroup parent, Image image, String name, int style) {
		super(parent.getParent(), name, image, style);
		parent.addButton(this);
	}

	/**
	 * A button of the quick access toolbar, with the image to show while it is disabled.
	 */
	public RibbonButton(QuickAccessShellToolbar parent, Image image, Image disabledImage, int style) {
		super(parent, null, image, style);
		setDisabledImage(disabledImage);
		parent.addItem(this);
	}

	public String getId() {
		return id;
	}
}
