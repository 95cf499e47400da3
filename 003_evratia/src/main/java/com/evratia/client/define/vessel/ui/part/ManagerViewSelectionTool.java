/*
 * Turns a mouse release on a vessel diagram into bay actions: after the marquee tool has updated
 * the selection, each selected vessel part is checked for a bay number under the pointer. A left
 * click selects that bay and fires hatch and bay information events; a right click opens the
 * remark dialog for the bay.
 */
package com.evratia.client.define.vessel.ui.part;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.editpart.HatchCraneEditPart;
import com.evratia.client.define.vessel.editpart.VesselEditPart;
import com.evratia.client.define.vessel.model.BaynoModel;
import com.evratia.client.define.vessel.model.VesselModel;
import com.evratia.client.define.vessel.ui.tools.BayMarqueeSelectionTool;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Hatch;

import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.events.MouseEvent;

/**
 * Handles clicks on the bay numbers of the vessel view: a left click selects the bay,
 * a right click opens the bay remark dialog.
 */

class ManagerViewSelectionTool extends BayMarqueeSelectionTool {

	@Override
	public void mouseUp(MouseEvent me, EditPartViewer viewer) {
		super.mouseUp(me, viewer);

		List list = ((IStructuredSelection) this.getViewer().getSelection()).toList();

		for (int i = 0; i < list.size(); i++) {

			EditPart part = (EditPart) list.get(i);

			// A selection that includes any crane part is skipped entirely, so crane selections do
			// not trigger bay actions.
			if (!(part instanceof VesselEditPart) || isExistCraneEdit(list)) {
				continue;
			}
			VesselModel model = (VesselModel) part.getModel();

			Point ptEvent = new Point(me.x, me.y);

			for (int j = 0; j < model.getTextmodels().size(); j++) {

				BaynoModel bayno = (BaynoModel) model.getTextmodels().get(j);
				// Each bay number owns a strip 12 wide and 600 tall from the top at its label's x;
				// a label at x 120 takes a click at (125, 300), since the strip spans x 120 to
				// 131.
				Rectangle ractBayNo = new Rectangle(bayno.getLocation().x, 0, 12, 600);

				if (ractBayNo.contains(ptEvent)) {
					Bay bay = DataManager.getMyVessel().getBay(bayno.getText());
					if (me.button == 1) {
						DataManager.occureHatchChangeEvent(bay.getHatchIdx());

						ProfileOption.setSelecedBay(bay.getBayIdx());
						/** Bay Information */
						DataManager.occureBayInformationChangeEvent();
						break;
					} else if (me.button == 3) {
						Hatch hatch = DataManager.getMyVessel().getHatch(bay.getHatchIdx());
						// For hatches with more than two bays, the end bay maps to the bay before it
						if (hatch.getBays().size() > 2) {
							if (bay.getBayIdx() == DataManager
									.getMyVessel()
									.getBay(hatch.getEndBay()).getBayIdx()) {
								// The bay is taken by index, so an end bay with index 7 becomes
								// bay 6.
								bay = DataManager.getMyVessel().getBay(bay.getBayIdx() - 1);
							}
						}
						BayRemark bayRemark = new BayRemark(null, bay);
						bayRemark.open();

						DataManager.occureHatchChangeEvent(bay.getHatchIdx());
					}
					// Only the first bay number hit is handled; other mouse buttons end the search
					// without any action.
					break;
				}
			}
		}

	}

	/**
	 * True if any selected part is a crane part; an empty selection gives false.
	 */
	private boolean isExistCraneEdit(List list) {
		for (int i = 0; i < list.size(); i++) {
			EditPart part = (EditPart) list.get(i);
			if (part instanceof HatchCraneEditPart) {
				return true;
			}
		}
		return false;
	}
}
