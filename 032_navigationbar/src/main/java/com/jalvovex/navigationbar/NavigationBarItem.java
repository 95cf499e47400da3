package com.jalvovex.navigationbar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;

/**
 * This class represents an item in the navigation bar.
 *
 */
public class NavigationBarItem extends Item 
{
	private NavigationBar parent;
	private Composite contentPane;
	private boolean minimized = false;
	private Rectangle bounds;

  /**
   * Constructor of the item. The item adds itself to the given
   * navigation bar.
   *
   * @param parent the containing navigation bar
   * @param text the text to be display in the item
   * @param image the image of the item
   */
  public NavigationBarItem(NavigationBar parent,  String text, Image image)
  {
	super(parent,SWT.NONE);
	this.parent = parent;
	setText(text);
	setImage(image);
    // The content pane is a child of the bar itself and stays hidden until this item is selected.
    // FillLayout makes a single child fill it.
    this.contentPane = new Composite(parent,SWT.NONE);
	this.contentPane.setVisible(false);
	contentPane.setLayout(new FillLayout());
	
    // Registration comes last, so the bar lays out an item whose text, image and pane are already
    // set.
    parent.addItem(this);
  }

  /**
   * Constructor of the item without an image.
   *
   * @param parent the containing navigation bar
   * @param text the text to be display in the item
   */
  public NavigationBarItem(NavigationBar parent, String text )
  {
    this(parent,text, null);
  }

  /**
   * Constructor of the item with empty text and no image.
   *
   * @param parent the containing navigation bar
   */
  public NavigationBarItem(NavigationBar parent)
  {
    // Creates an item with empty text and no image.
    this(parent,"");
  }

  public NavigationBar getParent() {
	  return parent;
  }
  
  /**
   * Returns the composite where the item's content is placed.
   *
   * @return the content composite
   */
  public Composite getContentPane()
  {
    return contentPane;
  }

  /**
   * Sets or removes the minimized state of an item.
   *
   *
   * @param minimized sets or removes the minimized state of an item
   */
  void setMinimized(boolean minimized)
  {
    this.minimized = minimized;

  }

  /**
   * Returns if the item is in the minimized state.
   *
   * @return if the item is in the minimized state.
   */
  public boolean isMinimized()
  {
    return minimized;
  }
  
  /**
   * Set by the bar during layout, in the bar's coordinates. It stays null until the bar first lays
   * out its items.
   */
  void setBounds(Rectangle bounds)	{
     this.bounds=bounds;
  }
  
  Rectangle getBounds() {
	  return bounds;
  }
}
