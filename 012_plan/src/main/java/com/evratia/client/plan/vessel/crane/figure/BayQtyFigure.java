/*
 * Draws one bay quantity cell. It fills the cell with the color of the crane for the model's job
 * type and outlines it, then writes the count if it is above zero. For a 20-foot pair, each bay
 * looks up its partner's shift quantity among the controller's quantity models, so only one count
 * shows per pair.
 */
package com.evratia.client.plan.vessel.crane.figure;

import com.evratia.client.common.ResourceFonts;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.FontHelper;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.vessel.bay.figure.TextFigure;
import com.evratia.client.plan.vessel.crane.model.BayQtyModel;
import com.evratia.client.plan.vessel.crane.model.HatchTierModel;
import com.evratia.client.plan.vessel.side.ui.part.Crane;
import com.evratia.client.plan.vessel.side.ui.part.VesselManagerView;
import com.evratia.server.StringUtils;

import java.util.ArrayList;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class BayQtyFigure extends TextFigure {

	private BayQtyModel model;
	private OasisBay obay;


	public BayQtyFigure(BayQtyModel model) {
		this.model = model;
		this.obay = model.getObay();
		setFont(FontHelper.getCellFont(4));
	}

	@Override
	protected void paintFigure(Graphics graphics) {
		Rectangle r = getBounds().getCopy();
		Crane crane = obay.getCrane(model.getType());
		if (crane != null) {
			// && binds tighter than ||, so the fill happens when the indicator port is non-empty
			// and not "NONE", or, whatever the port, when the job type is JOB_DIS.
			if( !StringUtils.isEmpty(OasisDataManager.getIndicator().getPort()) && !"NONE".equals(OasisDataManager.getIndicator().getPort())|| model.getType() == OasisBay.JOB_DIS){
				graphics.setBackgroundColor(ColorConverter.toColor(crane.getBackcolor()));
				graphics.fillRectangle(r.x, r.y, r.width - 1, r.height - 1);
			}
		}
		graphics.drawRectangle(r.x, r.y, r.width - 1, r.height - 1);
		graphics.setFont(ResourceFonts.getFont("ROW_L"));
		
		// The text must parse as an integer; a zero or negative count leaves only the outline.
		if(Integer.valueOf(getText()).intValue()>0)
		{
			int X = r.x + 2;
			// A four-cell bay moves the text a third of the width to the right, e.g. x 100 and
			// width 30 give X 112.
			if (obay.getBay().getCellSize() == 4)
				X = X + (r.width / 3);
			int Y = r.y + 1;
			
			if (model.getCraneType() == HatchTierModel.DISP_SINGLE)
				graphics.drawText(getText(), new Point(X, Y));
			else if(model.getObay().getBay().getBaySize().equals("20"))
			{
				// For a 20' pair, only the bay with the larger quantity shows its count
				if(model.getObay().getBay().getBayIdx() == model.getObay().getBay().getStartBay())
				{
					int qty = getPairBayQty(model.getObay().getBay().getEndBay());
					int currQty = Integer.parseInt(getText());
					// Ties go to the start bay: with 5 and 5 the start bay draws because of >=,
					// and the end bay skips because of >.
					if(currQty >= qty)
						graphics.drawText(getText(), new Point(X, Y));
				}
				else if(model.getObay().getBay().getBayIdx() == model.getObay().getBay().getEndBay())
				{
					int qty = getPairBayQty(model.getObay().getBay().getStartBay());
					int currQty = Integer.parseInt(getText());
					if(currQty > qty)
						graphics.drawText(getText(), new Point(X, Y));
					
				}
				
			}
			else
				graphics.drawText(getText(), new Point(X, Y));
		}
	}
	
	/**
	 * Returns getQty(3) of the first shift-job model whose bay index matches, or 0 if there is
	 * none, so a missing partner never hides this bay's count.
	 */
	private int getPairBayQty(int bayIdx) {
		ArrayList list = VesselManagerView.getController().getQtymodels();
		
		for(int i=0;i<list.size();i++) {
			BayQtyModel model = (BayQtyModel) list.get(i);
			if(model.getType() == OasisBay.JOB_SHIFT && 	// SHIFT 작업이면서 
					model.getObay().getBay().getBayIdx() == bayIdx) {
				return model.getObay().getQty(3);
			}
		}
		
		return 0;
	}

}
