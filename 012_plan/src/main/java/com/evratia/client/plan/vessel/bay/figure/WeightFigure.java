/*
 * Shows an integer stored as text, centred in its box. The type given at construction chooses
 * between a bay font and a stack-weight font. setZoom sets the font from the type, and paintFigure
 * lays out the number using that font's metrics.
 */
package com.evratia.client.plan.vessel.bay.figure;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.function.FontHelper;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class WeightFigure extends TextFigure 
{	
	// 0: bay font, 1: stack weight font drawn with a zoom-dependent offset
	private int type;
	
	public WeightFigure(int type){
		this.type = type;
	}
	
	@Override
	public void setZoom(int zoom) {
		this.zoom = zoom;
		
		// A type other than 0 or 1 leaves the font unchanged.
		if( type == 0 )
		{
			this.setFONT(FontHelper.getBayFont(zoom));
		}else if ( type == 1 )
		{
			this.setFONT(FontHelper.getStackWeightFont(zoom));
		}
	}

	@Override
	protected void paintFigure(Graphics graphics) 
	{
		Rectangle r = getBounds().getCopy();
		graphics.setFont(super.getFONT());
		
		int width = graphics.getFontMetrics().getAverageCharWidth();

		// negative values are shown as their absolute value in red
		int ival = Integer.parseInt( getText() );
		// The text must parse as an int. A value of -15 is drawn as "15".
		if( ival < 0 )
		{
			ival = Math.abs(ival);
			setForegroundColor(SharedColors.COLOR_RED);
		}
		else
		{
			setForegroundColor(SharedColors.COLOR_BLACK);
		}
		
		String val = new StringBuilder(String.valueOf(ival)).toString();

		float pos = r.width/2 - val.length()*width/2;
		int X = (int)(r.x + pos);

		int Y = r.y;
		
		if( type == 1 )
		{
			int itemp = 2;
			// Type 1 text is drawn 2 + 2 * zoom pixels below the top, for example 8 pixels at zoom
			// 3.
			itemp = itemp + zoom*2; 
			Y = r.y + itemp; 
		}
		graphics.drawText(val, new Point(X, Y));
	}
}
