/*
 * Supplies table cell text for VContainer rows in the restow list. Columns 1 to 13 each show one
 * field, from the container number to the responsible part, and column 0 or any other index shows
 * an empty string. Every cell gets a white background and black text, whatever the row.
 */
package com.evratia.client.report.trdr.ui.tdr.input;

import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * <B> RestowLabelProvider </B><br/>
 */
class RestowLabelProvider extends TableLabelProvider implements
		ITableColorProvider {

	public RestowLabelProvider() {
		super();
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		String text = "";
		VContainer cntr = (VContainer) element;

		switch (columnIndex) {
		case 1:
			return cntr.getContainer_no();
		case 2:
			return cntr.getPre_position();
		case 3:
			return cntr.getOperator();
		case 4:
			return cntr.getSztp();
		case 5:
			return cntr.getFe();
		case 6:
			return cntr.getPol();
		case 7:
			return cntr.getPod();
		case 8:
			// Weight is shown with String.valueOf, so 20 appears as "20.0", unlike the "#.#" form
			// used in the dialog.
			return String.valueOf(cntr.getWeight());
		case 9:
			return cntr.getStow_position();
		case 10:
			return cntr.getShift_type();
		case 11:
			return cntr.getShift_rsn();
		case 12:
			return cntr.getShift_acct();
		case 13:
			return cntr.getShift_resp();

		}
		return text;
	}

	@Override
	public Color getBackground(Object element, int colomnIndex) {
		return Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
	}

	@Override
	public Color getForeground(Object element, int colomnIndex) {
		return Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
	}

}
