/*
 * Draws a hatch door cell at its model's rectangle: a black outline with the door direction text
 * centered in it, in the ROW_NO font.
 */
package com.evratia.client.define.vessel.figure;

import com.evratia.client.define.common.constant.ResourceFont;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.vessel.model.HatchDoorModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.XYLayout;

public class HatchDoorFigure extends FreeformLayer {
    private HatchDoorModel model;
    
    public HatchDoorFigure(HatchDoorModel model){
        this.model = model;
        setLayoutManager(new XYLayout());
    }
    
    protected void paintFigure(Graphics g){
        g.setFont(ResourceFont.ROW_NO);
        g.setForegroundColor(ColorConstants.black);
        g.drawRectangle(model.getRectangle().x, model.getRectangle().y, model.getRectangle().width-1, model.getRectangle().height-1);
        // The direction passes through NullChecker.fixNullString before drawing. Centering puts
        // the text half the average char width plus 2 pixels left of the horizontal center, e.g. x
        // 0, width 30 and char width 8 give 0+15-4-2 = 9.
        g.drawText(NullChecker.fixNullString(model.getDoorDirection()), model.getRectangle().x+model.getRectangle().width/2-g.getFontMetrics().getAverageCharWidth()/2-2, model.getRectangle().y+model.getRectangle().height/2-g.getFontMetrics().getHeight()/2);
    }
}
