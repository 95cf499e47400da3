package com.evratia.client.define.vessel.action;

import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.RowModel;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Sends the SELECTION_ROW request outside lashing plan mode, running only when plan button 1 is
 * set and the chosen model is a RowModel; the effect comes from the row edit part's getCommand.
 */
public class SelectionRowAction extends AbstractCellAction {
	public static String ID = "SELECTION_ROW";

	public SelectionRowAction(IWorkbenchPart p) {
		super(p, ID);
	}

	@Override
	protected boolean checkAction() {

		// plan mode 4 에서는 수행하지 않는다.
		if (ProfileOption.MODE_LASHING == ProfileOption.getIPlanMode()) {
			return false;
		}
		
		return true;
	}

	@Override
	protected void runAction() {

		// plan button 1 에서만 수행
		if (part.getSelectiontool().getPlanbutton() == 1) {
			if (model instanceof RowModel) {
				super.run();
			}
		}
	}


}
