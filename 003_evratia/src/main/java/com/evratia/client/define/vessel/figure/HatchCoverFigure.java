/*
 * Paints a hatch cover cell in a vessel bay view. It fills its whole bounds in one fixed
 * orange-yellow color when the model's type and location codes match one of three combinations;
 * otherwise only the border and the superclass painting show. setZoom copies one zoom level's
 * layout sizes out of BaySizeHelper's per-zoom arrays into fields, while paintFigure reads only
 * the bounds and the model.
 */
package com.evratia.client.define.vessel.figure;

import com.evratia.client.define.vessel.model.HatchCoverModel;
import com.evratia.client.define.vessel.ui.util.BaySizeHelper;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

public class HatchCoverFigure extends Figure {
    private HatchCoverModel model;
    private int zoom;
    
    private Color COLOR_COVER   =   ResourceManager.getColor(255, 180, 23);
    int CELL_AREA_WIDTH;
    int CELL_AREA_HEIGHT;
    int TOP_SPACE;
    int LEFT_SPACE;
    int ROW_RSPACE;
    int BOTTOM_SPACE;
    int HATCH_COVER_SPACE;
    
    public HatchCoverFigure(HatchCoverModel model){
        setLayoutManager(new XYLayout());
        setForegroundColor(ColorConstants.lightGray);
        setBorder(new LineBorder());
        this.model = model; 
    }
    
    public void setZoom(int zoom, Dimension size) {
        this.zoom = zoom;
        // zoom indexes every BaySizeHelper array, so it must lie within their range; otherwise the
        // first lookup throws an ArrayIndexOutOfBoundsException before any field is set.
        CELL_AREA_WIDTH  =   BaySizeHelper.CELL_AREA_WIDTH[zoom] ;
        CELL_AREA_HEIGHT =   BaySizeHelper.CELL_AREA_HEIGHT[zoom] ;
        TOP_SPACE        =   BaySizeHelper.TOP_SPACE[zoom] ;
        LEFT_SPACE       =   BaySizeHelper.LEFT_SPACE[zoom] ;
        // ROW_RSPACE is the right space for this zoom less one pixel, e.g. a right space of 12 is
        // stored as 11.
        ROW_RSPACE       =   BaySizeHelper.RIGHT_SPACE[zoom] -1;
        BOTTOM_SPACE     =   BaySizeHelper.BOTTOM_SPACE[zoom] ;
        HATCH_COVER_SPACE=   BaySizeHelper.HATCH_COVER_SPACE[zoom] ;
    }
    
    protected void paintFigure(Graphics g){
        try{
            super.paintFigure(g);
            
            Rectangle r = getBounds().getCopy();
            g.setBackgroundColor(COLOR_COVER);
            
            // Type "1" fills whatever the location is, "2" fills only with location "T", and "3"
            // fills only with "B", so type "2" with "B" gets no fill. Calling equals on the
            // literal keeps a null type or location from throwing.
            if("1".equals(model.getType())){
                g.fillRectangle(r.x, r.y, r.width,r.height);
            }
            else if("2".equals(model.getType())&&"T".equals(model.getLoc())){
                g.fillRectangle(r.x, r.y, r.width,r.height);
            }
            else if("3".equals(model.getType())&&"B".equals(model.getLoc())){
                g.fillRectangle(r.x, r.y, r.width,r.height);
            }
        }
        catch(Exception e){
            System.out.println("Hatch Cover Figure");
        }
    }   
}
