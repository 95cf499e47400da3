package com.evratia.client.define.vessel.action;

import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.CellModel;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Creates cells: outside lashing plan mode, when the selection tool's plan button is 1 and the
 * chosen model is a CellModel, runAction takes the inherited command path for the CREATE_CELL
 * request.
 */
public class CreateCellAction extends AbstractCellAction {
	public static String ID = "CREATE_CELL";

	public CreateCellAction(IWorkbenchPart p) {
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

		// plan button 1 : 생성
		if (part.getSelectiontool().getPlanbutton() == 1) {
			if (model instanceof CellModel) {
				super.run();
			}
		}
	}
}
