/*
 * Draws one row label in a bay view. The row number is centered horizontally near the top of the
 * figure bounds, over a light blue fill when this row model is in ProfileOption's selected row
 * list.
 */
package com.evratia.client.define.vessel.figure;

import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.RowModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;

public class RowFigure extends Figure {
    private RowModel model;
    private int zoom;
    private int disp; 
    
    public RowFigure(RowModel model){
        setLayoutManager(new XYLayout());
        this.model=model;
    }
    
    public void setDisplayOptions(int zoom, int disp) {
        this.zoom = zoom;
        this.disp = disp;
    }
    
    public RowModel getRowModel(){
        return model;
    }
    
    public void setRowModel(RowModel model){
        this.model=model;
    }
    
    protected void paintFigure( Graphics g ) {
        try {
            super.paintFigure(g);
            
            Rectangle r = getBounds().getCopy();
            String rowNo = model.getRow().getRowNo();
            
            g.setBackgroundColor(ColorConstants.lightBlue);
            
            if ( checkSelected() ) {
                g.fillRectangle(r.x, r.y, r.width, r.height);
            }
            
            // The half char width is truncated before it is multiplied by the length: width 30,
            // char width 7 and "12" give 15 - 3*2 = 9 past r.x. The text sits one pixel below the
            // top.
            g.drawText(rowNo, r.x+r.width/2 - g.getFontMetrics().getAverageCharWidth()/2*rowNo.length(), r.y+1);
        }
        catch (Exception e) {
            System.out.println("Row Figure");
        }
    }
    
    /**
     * The match is by reference, not by equals, so only this very RowModel instance counts. The
     * selected list is fetched again on every step, and an empty list means the row is unselected.
     */
    private boolean checkSelected() {
        for ( int i = 0; i < ProfileOption.getSelecedRows().size(); i++ ) {
            if ( model == (RowModel) ProfileOption.getSelecedRows().get(i) ) {
                return true;
            }
        }
        return false;
    }
}
