/*
 * Fills and outlines a pattern cell in the foreground and background colors that DataHelper
 * returns for the pattern's plnPodCd. When that code is null or empty, nothing is painted.
 */
package com.evratia.client.plan.vessel.bay.figure;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.vessel.bay.model.PatternModel;

import org.apache.log4j.Logger;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;

public class PatternFigure extends Figure {
	private static final Logger log = Logger.getLogger(PatternFigure.class);
	
	private PatternModel model;

	public PatternFigure(PatternModel model) {
		setModel(model);
		setOpaque(true);
	}

	@Override
	protected void paintFigure(Graphics g) {
		try{
		// The painted area is the bounds grown by one pixel on each side.
		Rectangle r = new Rectangle(bounds.x - 1, bounds.y - 1,	bounds.width + 2, bounds.height + 2);
		g.setLineWidth(3);
		if ( model.getPattern().getPlnPodCd() != null && !"".equals( model.getPattern().getPlnPodCd()) ) 
		{
			g.setForegroundColor( DataHelper.getPodForeColor( model.getPattern().getPlnPodCd() ));
			g.setBackgroundColor( DataHelper.getPodBackColor( model.getPattern().getPlnPodCd() ));
			// An alpha of 99 out of 255 makes the fill partly transparent.
			g.setAlpha(99);
			g.fillRectangle(r);
			g.drawRectangle(r);
		}
		else
		{
			// With no code, only the colors are set and nothing is drawn.
			g.setForegroundColor(ColorConstants.white);
			g.setBackgroundColor(ColorConstants.white);
		}
		}catch (Exception e){
			System.out.println(e);
		}
	}

	private void setModel(PatternModel model) {
		this.model = model;
	}
}
