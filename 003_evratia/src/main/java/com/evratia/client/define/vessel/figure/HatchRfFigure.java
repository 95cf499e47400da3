/*
 * Draws a reefer cell at its model's rectangle: an icon when the model reports a reefer
 * receptacle, then a black outline.
 */
package com.evratia.client.define.vessel.figure;

import com.evratia.client.define.common.constant.ResourceImage;
import com.evratia.client.define.vessel.model.HatchRfModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.XYLayout;

public class HatchRfFigure extends FreeformLayer {
    private HatchRfModel model;
    
    public HatchRfFigure(HatchRfModel model){
        this.model = model;
        setLayoutManager(new XYLayout());
    }
    
    protected void paintFigure(Graphics g){
        // The icon sits one pixel left of and two pixels above the rectangle's corner. It is drawn
        // first, so the outline painted after it lies on top.
        if ( model.isReeferReceptacle() ) g.drawImage(ResourceImage.getImage("/icons/size_rf.ico"), model.getRectangle().x - 1, model.getRectangle().y - 2);
        g.setForegroundColor(ColorConstants.black);
        g.drawRectangle(model.getRectangle().x, model.getRectangle().y, model.getRectangle().width-1, model.getRectangle().height-1);
    }
}
