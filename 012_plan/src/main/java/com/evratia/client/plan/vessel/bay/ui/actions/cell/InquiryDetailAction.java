/*
 * Collects those selected objects that are cell parts whose slot holds a container, and stores
 * them through InquiryDetailView's static setter. ShowViewAction then opens that view. The cells
 * are stored before the view is shown. The enablement check and run both test only the cell's
 * getOasisSlot container.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.plan.vessel.bay.editparts.CellPart;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.client.plan.vessel.bay.ui.cntr.part.InquiryDetailView;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Inquiry detail action of the context menu: shows the selected containers in the container
 * detail view, one tab each. It changes no slot, so it builds no command.
 */
public class InquiryDetailAction extends AbstractCellAction {

	public static String ID = "INQUIRY_DETAIL"; 

	public InquiryDetailAction(IWorkbenchPart part) {
		super(part,ID);
		
		setImageDescriptor(ResourceImages.getImageDescriptor("inquiry_cntr.ico"));
		setText("Inquiry Detail");
	}
	
	public void run() {
		ArrayList cells = new ArrayList();
		List list = getSelectedObjects();
		for (int i = 0; i < list.size(); i++) {
			// Selections that are not CellPart are skipped. Only getOasisSlot is tested, and
			// getOasisSlotB is never looked at here.
			if (list.get(i) instanceof CellPart) {
				CellModel cell = (CellModel) ((CellPart) list.get(i)).getModel();
				if (cell.getOasisSlot().getContainer() != null) {
					cells.add(cell);
				}
			}
		}
		// When no selected cell holds a container, the stored cells are left as they were and the
		// view is not opened.
		if (cells.isEmpty()) return;
		InquiryDetailView.setCellModels(cells);
		new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
				InquiryDetailView.HEAD, InquiryDetailView.ID, false).run();
	}

	/**
	 * Enabled in every plan mode on a slot holding a container.
	 */
	protected boolean checkAction() {
		return model.getOasisSlot().getContainer() != null;
	}

	/**
	 * Nothing runs on the selection itself: the view opens from the menu item.
	 */
	protected void runAction() {
	}  
}
