/*
 * Paints a bordered layer with the bridge image centred in its bounds, on top of the layer's own
 * background.
 */
package com.evratia.client.plan.vessel.bay.figure;

import com.evratia.client.common.ResourceImages;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Image;

public class BridgeFigure extends FreeformLayer {

	public BridgeFigure() {
		super();
		
		setLayoutManager(new XYLayout());
		setBorder(new LineBorder());
	}

	protected void paintFigure(Graphics graphics) {
		
		super.paintFigure(graphics);
		
		Rectangle r = getBounds().getCopy();
		Image bridge = ResourceImages.getImage("images/top_2r.gif");
		// Centres by half-size differences, e.g. bounds 100 wide and image 40 wide give x + 30.
		graphics.drawImage(bridge, r.x + r.width / 2 - bridge.getBounds().width / 2, r.y + r.height / 2 - bridge.getBounds().height / 2);
	}
}
