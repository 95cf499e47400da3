/*
 * Paints a bordered cell holding the PlanSum.BAY_LOAD_C count as text.
 */
package com.evratia.client.plan.vessel.crane.figure;

import com.evratia.client.plan.obj.PlanSum;
import com.evratia.client.plan.vessel.bay.figure.TextFigure;
import com.evratia.client.plan.vessel.crane.model.TextModel;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class SumTextFigure extends TextFigure {
	
	public SumTextFigure() {
		
	}
	
	public SumTextFigure(TextModel model) {
		
	}
	 
	 protected void paintFigure(Graphics graphics) {
	    
	        Rectangle r= this.getBounds().getCopy();     		  
	        
	        graphics.setFont(super.getFONT());
	        // Centring uses this figure's getText length at 3 pixels per char, not the length of
	        // the count that is drawn.
	        int X = r.x+(r.width/2) - (  ( this.getText().length())*3);
	        int Y = r.y+2;
	        
	        String text = String.valueOf(PlanSum.BAY_LOAD_C);
	        
	        graphics.drawText(text, new Point(X, Y));
	    
	    	graphics.drawRectangle(r.x,r.y,r.width-1,r.height-1);
	  }
}
