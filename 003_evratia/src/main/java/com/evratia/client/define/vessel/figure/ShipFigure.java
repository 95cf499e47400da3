/*
 * Paints a fixed tank arrangement image at the layer's origin, on top of whatever the superclass
 * paints. Painting reads only the image, so both constructors produce the same drawing.
 */
package com.evratia.client.define.vessel.figure;

import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.vessel.model.ShipModel;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Point;

public class ShipFigure extends FreeformLayer {
    private ShipModel model;
    
    public ShipFigure() {
        setLayoutManager(new XYLayout());
    }

    public ShipFigure(ShipModel model) {
        setLayoutManager(new XYLayout());
        this.model = model;
    }

    protected void paintFigure( Graphics g ) {
        super.paintFigure(g);
        // The image is drawn at its natural size at (0, 0), not scaled to the bounds.
        g.drawImage(ICF.getImage("common/Tank_Arrangement_img.png"), new Point(0, 0));
    }
}
