/*
 * Paints one tank in a tank arrangement view as a rectangle in the color picked for the tank's
 * group. The rectangle is filled when this tank is the one selected in ProfileOption and only
 * outlined otherwise. Nothing is drawn when the model has no tank info.
 */
package com.evratia.client.define.vessel.figure;

import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.TankModel;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;

public class TankFigure extends Figure {
    private Rectangle rect;
    private  TankModel model;
    
    public TankFigure() {
        setLayoutManager(new XYLayout());
    }

    public TankFigure(TankModel model) {
        setLayoutManager(new XYLayout());
        this.model = model;
    }

    protected void paintFigure( Graphics g ) {
        super.paintFigure(g);
        
        rect = getBounds().getCopy();
        
        if ( model.getTankInfo() != null ) {
            // Integer division by 100 gives the color group, e.g. tank numbers 1203 and 1299 both
            // map to 12.
            int tankId = model.getTankInfo().getTkNo() / 100;
            g.setForegroundColor(ResourceColor.getTankColor(tankId));
            g.setBackgroundColor(g.getForegroundColor());
            
            // Selection compares tank numbers, so a different model with the same number also
            // fills.
            if ( ProfileOption.getSeletedTank() != null && ProfileOption.getSeletedTank().getTankInfo().getTkNo() == model.getTankInfo().getTkNo()) {
                g.fillRectangle(rect.x, rect.y, rect.width-1, rect.height-1);
            }
            else {
                // Width and height less one keep the right and bottom edges within the bounds.
                g.drawRectangle(rect.x, rect.y, rect.width-1, rect.height-1);
            }
        }
    }
}
