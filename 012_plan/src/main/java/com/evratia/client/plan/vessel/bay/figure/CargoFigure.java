/*
 * Draws up to four small cargo icons in a row, one for each non-empty cargo field of the
 * SimulationPlanDomain held by its CargoModel. paintFigure checks the fields and passes each
 * chosen image to drawImage with a fixed slot index. drawImage scales the image to fit a quarter
 * of the figure width and places it in that slot.
 */
package com.evratia.client.plan.vessel.bay.figure;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.opti.Activator;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.bay.model.CargoModel;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Image;

public class CargoFigure extends Figure {

	private CargoModel model;
	
	public CargoFigure(CargoModel model){
		setModel(model);
	}
	
	@Override
	protected void paintFigure(Graphics g) {
		// The drawing area is the bounds grown by one pixel on every side, and the icon slots are
		// measured from its top-left corner.
		Rectangle rect = new Rectangle(bounds.x - 1, bounds.y - 1, bounds.width + 2, bounds.height + 2);
		g.setLineWidth(3);
		
		Image image = null;
		// The division is integer, so a 41-pixel-wide figure gives slots 10 pixels wide, not
		// 10.25.
		float width = bounds.width / 4;
		if( !NullChecker.isNullOrEmpty(model.getPattern().getCgoRf()) ){
			image = OasisUtilHelper.getCargoImage(CntrProperty.CARGO_REEFER);
			// Each field has its own slot index, so an icon keeps its place even when the fields
			// to its left are empty.
			drawImage(g, image, rect, width, bounds.height, 0);
		}
		
		if( !NullChecker.isNullOrEmpty(model.getPattern().getCgoAk()) ){
			image = ResourceManager.getImage(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icons/plan/cgo_awkward.ico") );
			drawImage(g, image, rect, width, bounds.height, 1);
		}
		
		if( !NullChecker.isNullOrEmpty(model.getPattern().getCgoDg()) ){
			image = OasisUtilHelper.getCargoImage(CntrProperty.CARGO_DANGER);
			drawImage(g, image, rect, width, bounds.height, 2);
			
		}
		
		if( !NullChecker.isNullOrEmpty(model.getPattern().getCgo45()) ){
			image = ResourceImages.getImage("plan/status/ContainerSize_45_16.png");
			drawImage(g, image, rect, width, bounds.height, 3);
		}
	}
	
	
	private void drawImage(Graphics g, Image image, Rectangle rect, float width, float height, int index){
		// A missing image draws nothing and leaves its slot blank.
		if( image == null ) return;
		
		float fix = 1;
		fix = width / image.getBounds().width;
		// The scale is the smaller of the width and height ratios, so the icon keeps its shape.
		// Example: width 10, height 12 and a 16x16 image give 0.625 and 0.75, so the icon is drawn
		// 10x10.
		if( fix > (height / image.getBounds().height)  ){
			fix = height / image.getBounds().height;
		}
		
		// Each slot is the scaled width plus one pixel, so a 10-pixel icon at index 2 starts at
		// rect.x + 2 + 22.
		g.drawImage(image, image.getBounds().x, image.getBounds().y, 
				image.getBounds().width, image.getBounds().height, 
				rect.x + 2 + (((int)(image.getBounds().width * fix))+ 1 ) * index , 
				rect.y + 2, 
				( int )( image.getBounds().width * fix ), 
				( int )( image.getBounds().height * fix ));
		
	}

	public CargoModel getModel() {
		return model;
	}

	public void setModel(CargoModel model) {
		this.model = model;
	}
	
	
}
