/*
 * Marks a row model selected, adds it to the selected rows held by ProfileOption and clears the
 * selected tier there, then fires a "SELECT ROW" change event.
 */
package com.evratia.client.define.vessel.command;

import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.RowModel;

public class SelectionRowCommand extends
		AbstractCommand {

	public SelectionRowCommand(RowModel rowModel) {
		super(rowModel);
	}

	public void execute() {
		RowModel rowModel = (RowModel)this.getModel();
		rowModel.setSelection(true);
		ProfileOption.addSelecedRow(rowModel);
		ProfileOption.setSelecedTier(null);
		rowModel.occureChangeEvent("SELECT ROW");
	}
}
