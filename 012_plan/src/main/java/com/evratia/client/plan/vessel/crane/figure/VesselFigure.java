/*
 * Paints the vessel side-view background and bay number labels. The bridge, engine and hull images
 * are each scaled into rectangles given by static VesselModelController methods, with the hull
 * stretched past the outline rectangle. Bay labels from the model are then drawn over the images:
 * 20-size bays in blue, all others in red.
 */
package com.evratia.client.plan.vessel.crane.figure;

import com.evratia.client.common.ResourceFonts;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.vessel.crane.model.VesselModel;
import com.evratia.client.plan.vessel.side.ui.part.BaynoModel;
import com.evratia.client.plan.vessel.side.ui.part.VesselModelController;

import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class VesselFigure extends FreeformLayer {

	private VesselModel model;
	private int zoom;
	final Color RED = ColorConstants.red;

	final Color BLUE = ColorConstants.blue;

	final Font FONT;

	final Image bridge;
	final Image engine;
	final Image body;
	
	public VesselFigure(VesselModel model) {
		this.model = model;
		setLayoutManager(new XYLayout());
		FONT = ResourceFonts.getFont("ROW_M");

		this.model = model;
		// Orientation is read once here, so the chosen hull and bridge images stay fixed for this
		// figure's life.
		if( VesselModelController.isBStbd() ) {
			body = ResourceImages.getImage("images/ship_body-r.gif");
			bridge = ResourceImages.getImage("images/top_2r.gif");
		} else {
			body = ResourceImages.getImage("images/ship_body-l.gif");
			bridge = ResourceImages.getImage("images/top_2l.gif");
		}
		
		engine = ResourceImages.getImage("images/ship_engine.png");
		
	}

	/**
	 * Images first so the bay numbers are drawn over them.
	 */
	protected void paintFigure(Graphics graphics) {
		paintBridgeNOutline(graphics);

		 
		paintBayno(graphics);

	}

	public int getZoom() {
		return zoom;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

	protected void paintBayno(Graphics g) {
		ArrayList models = model.getTextmodels();

		g.setFont(ResourceFonts.getFont("ROW_L"));
		g.setForegroundColor(BLUE);
		for (int i = 0; i < models.size(); i++) {
			BaynoModel tmodel = (BaynoModel) models.get(i);
			// String.matches treats SIZE_20 as a regular expression. Two passes let the colour be
			// set once per group.
			if (tmodel.getSize().matches(CntrProperty.SIZE_20)) {
				g.drawText(tmodel.getText(), tmodel.getLocation());
			}
		}
		g.setForegroundColor(RED);
		for (int i = 0; i < models.size(); i++) {

			BaynoModel tmodel = (BaynoModel) models.get(i);
			if (!tmodel.getSize().matches(CntrProperty.SIZE_20)) {
				g.drawText(tmodel.getText(), tmodel.getLocation());
			}

		}

	}

	private void paintBridgeNOutline(Graphics g) {
	 

		Rectangle briRect = VesselModelController.getBridgeLocation();
		
		// Scales the whole source image into briRect regardless of its aspect ratio.
		g.drawImage(bridge,	0,0,bridge.getBounds().width , bridge.getBounds().height,
		briRect.x, briRect.y, briRect.width,  briRect.height);
		 

		Rectangle engineRect = VesselModelController.getEngineLocation();
		
		// With no engine location the engine image is not drawn.
		if(engineRect!=null) {
			g.drawImage(engine,	0,0,engine.getBounds().width , engine.getBounds().height,
			engineRect.x, engineRect.y, engineRect.width,  engineRect.height);
		}
		

		Rectangle outRect = VesselModelController.getOutRect();
		
		// 선체 이미지를 외곽 영역보다 넓게 그리기 위한 여백
		int x_temp = 60;  
		int y_temp = 27;
		// The hull spans outRect.width + 120 wide, starting 60 left of the outline. It runs from
		// 27 above the outline to 10 below it, so its height is outRect.height + 37.
		g.drawImage(body, 0,0,body.getBounds().width, 
		 body.getBounds().height,
		 outRect.x - x_temp, outRect.y - y_temp, outRect.width + (x_temp * 2),
		 outRect.height + y_temp + 10);

	}

	 
}
