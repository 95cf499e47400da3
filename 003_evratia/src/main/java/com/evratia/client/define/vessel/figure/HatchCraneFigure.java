/*
 * Draws one hatch crane cell from the rectangle held in its model rather than from the figure's
 * bounds. It always draws a black outline, and draws the crane position text in red at the center
 * only when the model marks a ship crane.
 */
package com.evratia.client.define.vessel.figure;

import com.evratia.client.define.vessel.model.HatchCraneModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.XYLayout;

public class HatchCraneFigure extends Figure {
    private HatchCraneModel model;
    
    public HatchCraneFigure(HatchCraneModel model){
        this.model=model;
        setLayoutManager(new XYLayout());
    }
    
    protected void paintFigure(Graphics g){
        try {
            g.setForegroundColor(ColorConstants.red);

            if ( model.isShipCrane() ) {
                // The x position is rect.x + width/2 - avgCharWidth/2 - 2, e.g. x 100, width 40
                // and char width 6 give 100+20-3-2 = 115. The y position subtracts half the font
                // height from the vertical center.
                g.drawText( model.getCranePostion(), model.getRectangle().x + model.getRectangle().width / 2 - g.getFontMetrics().getAverageCharWidth() / 2 - 2, model.getRectangle().y + model.getRectangle().height / 2 - g.getFontMetrics().getHeight() / 2 );
            }
            
            g.setForegroundColor(ColorConstants.black);
            // Width and height less one keep the outline's right and bottom edges inside the model
            // rectangle.
            g.drawRectangle(model.getRectangle().x, model.getRectangle().y, model.getRectangle().width-1, model.getRectangle().height-1);  
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }
}
