/*
 * Paints a navigation bar with fixed RGB colors: a border, a gradient header holding the selected
 * item's title, per-item bars shaded by hover and selection state, a splitter with a row of grip
 * dots, and a footer. It uses no theme state; each paint method builds its own Colors and Fonts on
 * the display and disposes them before returning. initialize must run first, because paintBorder,
 * paintSplitter and paintFooter take the display from the stored bar. The item methods instead use
 * the item's own display.
 */
package com.jalvovex.navigationbar.render;

import com.jalvovex.navigationbar.NavigationBar;
import com.jalvovex.navigationbar.NavigationBarItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

public class Office2007NavigationBarRenderer extends NavigationBarRendererBase {

	public Office2007NavigationBarRenderer() {
		super();
	}

	
	public void initialize(NavigationBar navigationBar) {
		super.initialize(navigationBar);
	}

	public void dispose() {
		super.dispose();
	}

	/**
	 * Each call makes a fresh border color and disposes it after one rectangle, so nothing is held
	 * between paints.
	 */
	public void paintBorder(GC gc, Rectangle bounds) {
		Display display=navigationBar.getDisplay();
		Color colorBorder = getBorderColor(display);
		gc.setForeground(colorBorder);
		gc.drawRectangle(bounds);
		colorBorder.dispose();
	}

	/**
	 * Fills the header with a vertical gradient and draws a border line along its bottom. It adds
	 * white highlight lines along the top and left edges, then draws the item's text in bold on
	 * top.
	 */
	public void paintSelectedItem(GC gc, Rectangle headerBounds,
			Rectangle bounds, NavigationBarItem item) {
		Color colGrad1 = null;
		Color colGrad2 = null;
		Color colBorder = null;
		Color colFont=null;
		Display display=item.getDisplay(); 
		colFont=new Color(display,54,66,139);
		colGrad1 = new Color(display, 224, 237, 255);
		colGrad2 = new Color(display, 175, 210, 255);
		colBorder =getBorderColor(display);
		gc.setForeground(colGrad1);
		gc.setBackground(colGrad2);
		// The true flag makes the gradient run top to bottom, from the foreground color to the
		// background color.
		gc.fillGradientRectangle(headerBounds.x, headerBounds.y,
				headerBounds.width, headerBounds.height, true);
		colGrad1.dispose();
		colGrad2.dispose();
		// Border line
		gc.setForeground(colBorder);
		gc.drawLine(headerBounds.x, headerBounds.height - 1, headerBounds.width,
				headerBounds.height - 1);
		// A system color belongs to the display, so unlike the colors made above it is not
		// disposed here.
		gc.setForeground(display.getSystemColor(SWT.COLOR_WHITE));
	    gc.drawLine(headerBounds.x+1, headerBounds.y+1, headerBounds.width-2,headerBounds.y+1);
	    gc.drawLine(headerBounds.x+1, headerBounds.y, headerBounds.x+1, headerBounds.height-2);
		// Draw Text
		String text = item.getText();
		gc.setForeground(colFont);
		// The font is created for this one drawText and disposed right after, so each call builds
		// it again.
		Font f= new Font(display,"Tahoma",11,SWT.BOLD);
		gc.setFont(f);
		gc.drawText(text, headerBounds.x + 5, headerBounds.y + 3, true);
		f.dispose();
		colFont.dispose();
		colBorder.dispose();
	}

	/**
	 * Returns a new Color on every call; each caller must dispose it, which all callers here do.
	 */
	private Color getBorderColor(Display display) {
		return new Color(display, 101, 147, 207);
	}

	public void paintItemBar(GC gc, Rectangle bounds, NavigationBarItem item,
			boolean hovered, boolean selected, boolean itemvisible) {
		Display display=item.getDisplay(); 
		Color colGrad1 = null;
		Color colGrad2 = null;
		Color colGrad3 = null;
		Color colGrad4 = null;
		Color colorBorder = getBorderColor(display);
		// The two flags give four cases: idle, hovered only, selected only, and both hovered and
		// selected, which takes the last branch.
		if(!hovered&&!selected)
		{
			colGrad1 = new Color(display, 224, 237, 255);
			colGrad2 = new Color(display, 196, 221, 255);
			colGrad3 = new Color(display, 175, 210, 255);
			colGrad4 = new Color(display, 192, 219, 255);

		}
		else if(hovered&&!selected)
		{
			colGrad1 = new Color(display, 255, 248, 204);
			colGrad2 = new Color(display, 255, 232, 147);
			colGrad3 = new Color(display, 255, 216, 76);
			colGrad4 = new Color(display, 255, 233, 155);
				
		}
		else if(!hovered&&selected)
		{
			colGrad1 = new Color(display, 252, 214, 167);
			colGrad2 = new Color(display, 254, 200, 125);
			colGrad3 = new Color(display, 254, 185, 93);
			colGrad4 = new Color(display, 254, 227, 128);
			
		}
		else
		{
			colGrad1 = new Color(display, 250, 177, 102);
			colGrad2 = new Color(display, 253, 171, 106);
			colGrad3 = new Color(display, 251, 142, 61);
			colGrad4 = new Color(display, 253, 201, 130);
			
		}
		gc.setForeground(colGrad1);
		gc.setBackground(colGrad2);
		// The bar is split into two stacked gradients, the top 40% and the bottom 60%. For a
		// height of 32, height1 = round(12.8) = 13, and the second band starts at y+13 with height
		// round(19.2) = 19.
		int height1 = (int)Math.round(bounds.height * 0.40);
		gc.fillGradientRectangle(bounds.x, bounds.y + 1,
				bounds.width, height1, true);
		gc.setForeground(colGrad3);
		gc.setBackground(colGrad4);
		gc.fillGradientRectangle(bounds.x, bounds.y + height1,
						bounds.width, (int) Math.round(bounds.height * 0.60), true);
		colGrad1.dispose();
		colGrad2.dispose();
		colGrad3.dispose();
		colGrad4.dispose();
		// paint Item Content		
		if(itemvisible)
		{
			// Draw Border
			gc.setForeground(colorBorder);
			// The separator sits on the row just below the bounds, at y+height.
			gc.drawLine(bounds.x,bounds.y+bounds.height,bounds.x + bounds.width,bounds.y+bounds.height);
			// Draw Image if exists
			int posXText=bounds.x+5;
			Image img=item.getImage();
			if(img!=null)
			{
				// The icon is scaled to 24x24 at x+3, so the text moves from x+5 to x+32 to clear
				// it.
				posXText+=27;
				gc.drawImage(img,0, 0, img.getImageData().width, img.getImageData().height, bounds.x+3,bounds.y+4,24,24); 
			}
			// Draw Text
			String text = item.getText();
			gc.setForeground(display.getSystemColor(SWT.COLOR_BLACK));
			Font f= new Font(display,"Tahoma",8,SWT.BOLD);
			gc.setFont(f);
			gc.drawText(text,posXText,bounds.y+10, true);
			f.dispose();
		}
		else
		{
			// only Draw Image if exists
			Image img=item.getImage();
			// With itemvisible false only a smaller 16x16 icon is drawn, and there is no text or
			// separator.
			if(img!=null)
				gc.drawImage(img,0, 0, img.getImageData().width, img.getImageData().height, bounds.x+2,bounds.y+8,16,16);
		}
		colorBorder.dispose();
	}

	public void paintSplitter(GC gc, Rectangle bounds) {
		Display display=navigationBar.getDisplay();
		// The grip area is 35 pixels wide and centered. For a width of 200, (200-35)/2 = 82, so it
		// starts at x+82.
		Rectangle gripRect=new Rectangle(bounds.x+(bounds.width-35)/2,bounds.y+1,35,bounds.height);
		Color colGrad1=display.getSystemColor(SWT.COLOR_WHITE); 
		Color colGrad2=new Color(display, 102, 148, 208);
		gc.setForeground(colGrad1);
		gc.setBackground(colGrad2);
		gc.fillGradientRectangle(bounds.x,bounds.y,bounds.width, bounds.height,true);
		int x=gripRect.x;
		int y=gripRect.y;		
		// Six dots 5 pixels apart give a span of 0 to 25. Each black dot gets a white twin one
		// pixel right and one down, which reads as an embossed grip.
		for(int i=0;i<6;i++)
		{
			gc.setForeground(display.getSystemColor(SWT.COLOR_WHITE));
			gc.drawRectangle(x+1+i*5, y + 2,1,1);
			gc.setForeground(display.getSystemColor(SWT.COLOR_BLACK));
			gc.drawRectangle(x+i*5, y + 1, 1,1);
		}
		Color colorBorder = getBorderColor(display);
		gc.setForeground(colorBorder);
		// The border line runs along the splitter's top edge, separating it from the content
		// above.
		gc.drawLine(bounds.x, bounds.y,bounds.x+bounds.width,bounds.y);
		colorBorder.dispose();
		colGrad2.dispose();
	}

	/**
	 * Uses the same four colors and 40/60 split as an idle item bar. It is inset by one pixel on
	 * the left and top so the border painted by paintBorder stays visible.
	 */
	public void paintFooter(GC gc, Rectangle bounds) {
		Display display=navigationBar.getDisplay();
		Color colGrad1 = new Color(display, 224, 237, 255);
		Color colGrad2 = new Color(display, 196, 221, 255);
		Color colGrad3 = new Color(display, 175, 210, 255);
		Color colGrad4 = new Color(display, 192, 219, 255);
		gc.setForeground(colGrad1);
		gc.setBackground(colGrad2);
		int height1 = (int)Math.round(bounds.height * 0.40);
		gc.fillGradientRectangle(bounds.x+1,bounds.y+1,bounds.width-1,height1,true);
		gc.setForeground(colGrad3);
		gc.setBackground(colGrad4);
		gc.fillGradientRectangle(bounds.x+1,bounds.y + height1,bounds.width-1,
				(int) Math.round(bounds.height * 0.60), true);
		colGrad1.dispose();
		colGrad2.dispose();
		colGrad3.dispose();
		colGrad4.dispose();
		colGrad1.dispose();
		colGrad2.dispose();
		colGrad3.dispose();
		colGrad4.dispose();
	}

}
