/*
 * Base figure for text labels, holding a text string, a zoom level and a font. By default it
 * paints a filled, outlined box with the text near the top and roughly centred. setZoom picks the
 * font from FontHelper. Subclasses override setZoom and paintFigure to choose their own font and
 * layout.
 */
package com.evratia.client.plan.vessel.bay.figure;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.function.FontHelper;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Font;

public abstract class TextFigure extends FreeformLayer 
{	
	public int zoom;
	private Font FONT;
	private String text = "";
	
	public TextFigure(){
		setLayoutManager(new XYLayout());
	}

	@Override
	protected void paintFigure(Graphics graphics) {
		super.paintFigure(graphics);
		Rectangle r = getBounds().getCopy();
		graphics.setFont(FONT);
		graphics.fillRectangle(r.x, r.y, r.width-1, r.height-1);
		graphics.drawRectangle(r.x, r.y, r.width-1, r.height-1);
        // Centring assumes about 6 pixels per character. For a width of 40 and the text "ABC", the
        // text starts at r.x + 11.
        int X = r.x + r.width/2 - text.length()*3 ;
		int Y = r.y + 2;
		graphics.drawText(text, new Point(X, Y));
		
		graphics.setForegroundColor(SharedColors.COLOR_200_0_0);
	}
	
	public void setText (String text) {
		this.text = text;
	}
	
	public String getText () {
		return text;
	}
	
	public void setZoom(int zoom){
		this.zoom = zoom;
		this.FONT = FontHelper.getStackWeightFont(zoom);
	}
	
	public int getZoom() {
		return zoom;
	}
	
	public Font getFONT() {
		return FONT;
	}

	public void setFONT(Font font) {
		FONT = font;
	}
}
