/*
 * Paints the vessel profile. The bridge, optional engine and hull images are scaled into
 * rectangles supplied by ProfileModelController, and then the model's bay number labels are drawn
 * on top. The hull and bridge image variants are chosen from isBStbd once, in the constructor, so
 * a later change there needs a new figure. Bay labels are drawn in two passes, blue for sizes
 * matching CntrProperty.SIZE_20 and red for the rest, each label prefixed by a marker showing
 * whether the bay has a remark.
 */
package com.evratia.client.define.vessel.figure;

import com.evratia.client.common.ResourceFonts;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.define.vessel.model.BaynoModel;
import com.evratia.client.define.vessel.model.VesselModel;
import com.evratia.client.define.vessel.ui.tools.ProfileModelController;
import com.evratia.client.widget.common.util.NullChecker;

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

	final Color RED  = ColorConstants.red;
	final Color BLUE = ColorConstants.blue;
	final Font  FONT;
	final Image bridge;
	final Image engine;
	final Image body;
	
	public VesselFigure(VesselModel model) {
		this.model = model;
		setLayoutManager(new XYLayout());
		
		FONT = ResourceFonts.getFont("ROW_M");
		this.model = model;
		
		engine = ResourceImages.getImage("images/ship_engine.png");
		if(ProfileModelController.isBStbd()) {
			body	= ResourceImages.getImage("images/ship_body-r.gif");
	    	bridge	= ResourceImages.getImage("images/top_2r.gif");
		}else {			
	    	body	= ResourceImages.getImage("images/ship_body-l.gif");
	    	bridge	= ResourceImages.getImage("images/top_2l.gif");
		}
	}
	
	protected void paintFigure(Graphics graphics) {
		// Images come first so the bay numbers drawn after them stay visible.
		paintBridgeNOutline(graphics);
        paintBayno(graphics);
    }	

	public int getZoom() {
		return zoom;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

	@SuppressWarnings("rawtypes")
	protected void paintBayno(Graphics graphics){
		ArrayList models = model.getTextmodels();
		graphics.setFont(FONT);
		graphics.setForegroundColor(BLUE);
	
		for ( int i = 0; i < models.size(); i++ ) {
			BaynoModel	tmodel = (BaynoModel)models.get(i);
			String	bayRemark;
			// An asterisk marks a bay with a remark; otherwise a space keeps labels the same
			// width. E.g. text "03" becomes "*03" or " 03".
			if(!NullChecker.isNullOrEmpty(tmodel.getBay().getBayRemark())){
				bayRemark="*";
			}else{
				bayRemark=" ";
			}
			// String.matches needs the whole size string to match the SIZE_20 pattern. The red
			// pass below draws exactly the labels this pass skips, so each label is drawn once.
			if(tmodel.getSize().matches(CntrProperty.SIZE_20))
				graphics.drawText(new StringBuilder(bayRemark).append(tmodel.getText()).toString(), tmodel.getLocation());
		}
		
        graphics.setForegroundColor(RED);
        for ( int i = 0; i < models.size(); i++ ) {
			BaynoModel	tmodel = (BaynoModel)models.get(i);
			String	bayRemark;
			if(!NullChecker.isNullOrEmpty(tmodel.getBay().getBayRemark())){
				bayRemark="*";
			}else{
				bayRemark=" ";
			}
			
			if(!tmodel.getSize().matches(CntrProperty.SIZE_20))
				graphics.drawText(new StringBuilder(bayRemark).append(tmodel.getText()).toString(), tmodel.getLocation());
		}
	}
	
	private void paintBridgeNOutline(Graphics g){
		Rectangle briRect;
		
		briRect = ProfileModelController.getBridgeLocation();
		// The whole bridge image is scaled into the bridge rectangle, so its proportions follow
		// that rectangle.
		g.drawImage(bridge, 0,0,bridge.getBounds().width,bridge.getBounds().height,briRect.x,briRect.y,briRect.width,briRect.height);
		
		// The engine location may be null, and then no engine image is drawn. The bridge location
		// has no such check and must be set.
		if(ProfileModelController.getEngineLocation()!=null){
			briRect = ProfileModelController.getEngineLocation();
			g.drawImage(engine, 0,0,engine.getBounds().width,engine.getBounds().height,briRect.x,briRect.y,briRect.width,briRect.height);
		}

		
		Rectangle outRect = ProfileModelController.getOutRect();
		
		int x_temp = 60;
		int y_temp = 27;

		
		// The hull extends 60 pixels past the outline on each side, 27 above and 10 below: an
		// outline at (100, 50) sized 800 by 200 gives a hull at (40, 23) sized 920 by 237. It is
		// drawn last, so it covers the bridge and engine wherever they overlap.
		g.drawImage(body,0,0,body.getBounds().width,body.getBounds().height,outRect.x-x_temp,outRect.y-y_temp,outRect.width+x_temp*2,outRect.height+y_temp+10);
	}
}
