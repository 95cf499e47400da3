/*
 * Fills its box with gray and centres the text in it, using the font set through the inherited
 * TextFigure state.
 */
package com.evratia.client.plan.vessel.bay.figure;

import com.evratia.client.plan.SharedColors;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class HCoverFigure extends TextFigure 
{
	@Override
	protected void paintFigure(Graphics graphics) 
	{
		Rectangle r = getBounds().getCopy();
		graphics.setFont(getFONT());
		graphics.setBackgroundColor( SharedColors.COLOR_192_192_192 );
		graphics.fillRectangle(r);

		int width = graphics.getFontMetrics().getAverageCharWidth();
		int height = graphics.getFontMetrics().getHeight();
		
		// The text is centred using the average character width. For a width of 60 and four
		// 6-pixel characters, the text starts 30 - 12 = 18 pixels in.
		float pos = r.width/2 - getText().length()*width/2; 
		int X = r.x + (int)pos;
		
		pos = r.height/2 - height/2; 
		int Y = r.y + (int)pos;
		
		graphics.drawText(getText(), new Point(X, Y));
	}
}
