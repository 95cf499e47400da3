/*
 * Action that removes every row whose quantity is zero or less from two grouped tables. It makes
 * the same two passes, first over the root from getRoot_vmn and then over the root from
 * getRoot_cgo. Each pass walks the children map, collects the matching models, then removes them.
 */
package com.evratia.client.cbf.action;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.control.CbfManager;
import com.evratia.client.cbf.view.CbfTableModel;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.viewer.GroupModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.action.Action;

public class ClearZeroRecordAction extends Action {

	public ClearZeroRecordAction() {
		super("Clear Zero Record",ResourceImages.getImageDescriptor("plan/clear_reset.png"));
	}

	@Override
	public void run() {
		CbfController controller = CbfManager.getInstance().cbfController;
		ArrayList removeList = new ArrayList();
		GroupModel root = CbfController.getRoot_vmn();
		CbfTableModel model = null;
		// Matches are gathered into removeList and removed only after the loop, so the key-set
		// iterator is not disturbed while the map is walked.
		Iterator ir = root.getChild().keySet().iterator();
		while (ir.hasNext()) {
			String key = ir.next().toString();
			model = (CbfTableModel) root.getChild().get(key);
			// A row with getIqty of 0 or -3 is marked for removal, and one with 1 stays; each
			// child is cast to CbfTableModel, so another child type would throw
			// ClassCastException.
			if (model.getCbf().getIqty() <= 0) {
				removeList.add(model);
			}
		}

		for (int i = 0; i < removeList.size(); i++) {
			root.removeChild((CbfTableModel) removeList.get(i));
		}

		// A new list is created for the second root, so models from the first pass are not passed
		// to the second root's removeChild.
		removeList = new ArrayList();
		root = CbfController.getRoot_cgo();
		model = null;
		ir = root.getChild().keySet().iterator();
		while (ir.hasNext()) {
			String key = ir.next().toString();
			model = (CbfTableModel) root.getChild().get(key);
			if (model.getCbf().getIqty() <= 0) {
				removeList.add(model);
			}
		}

		for (int i = 0; i < removeList.size(); i++) {
			root.removeChild((CbfTableModel) removeList.get(i));
		}
	}
}
