/*
 * Draws one tier label in a bay view: the tier number centered in the figure bounds, over a light
 * blue fill when its model is the single tier selected in ProfileOption. Painting reads only the
 * bounds, the model and that selection.
 */
package com.evratia.client.define.vessel.figure;

import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.TierModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;

public class TierFigure extends Figure {
    private TierModel model;
    private int zoom;
    private int disp;
    
    public TierFigure(TierModel model){
        setLayoutManager(new XYLayout());
        this.model=model;
    }
    
    public void setDisplayOptions(int zoom, int disp) {
        this.zoom = zoom;
        this.disp = disp;
    }
    
    public TierModel getTierModel(){
        return model;
    }
    
    public void setTierModel(TierModel model){
        this.model=model;
    }
    
    protected void paintFigure( Graphics g ) {
        try {
            super.paintFigure(g);
            
            Rectangle r = getBounds().getCopy();
            String tierNo = model.getTier().getTierNo();
            
            g.setBackgroundColor(ColorConstants.lightBlue);
            
            if ( checkSelected() ) {
                g.fillRectangle(r.x, r.y, r.width, r.height);
            }

            // E.g. with r at (0,0) sized 30 by 20, char width 7, font height 12 and "04": x = 15 -
            // 3*2 = 9 and y = 10 - 6 = 4. The half char width is truncated before it is
            // multiplied.
            g.drawText(tierNo, 
                       r.x + r.width/2  - g.getFontMetrics().getAverageCharWidth()/2*tierNo.length(), 
                       r.y + r.height/2 - g.getFontMetrics().getHeight()/2);
        }
        catch (Exception e) {
            System.out.println("Tier Figure");
        }
    }

    private boolean checkSelected() {
        // The comparison is by identity, so another TierModel for the same tier is not selected.
        // With no selection, every tier stays unfilled.
        if ( ProfileOption.getSelecedTier() == model ) {
            return true;
        }
        return false;
    }
}
