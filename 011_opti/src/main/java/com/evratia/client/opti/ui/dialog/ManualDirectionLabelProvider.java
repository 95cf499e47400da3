/*
 * Supplies the table text and font for ManualDirDomain rows. Every cell uses bold 9-point Arial
 * and has no image, and columns 0 to 10 each show one getter of the row, in order from getMdType
 * through getMdRow.
 */
package com.evratia.client.opti.ui.dialog;

import com.evratia.client.widget.ResourceManager;
import com.evratia.server.opti.domain.ManualDirDomain;

import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class ManualDirectionLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableFontProvider {

	private ManualDirDomain domain;

	@Override
	public Font getFont(Object element, int columnIndex) {

		return ResourceManager.getFont("Arial", 9, SWT.BOLD);
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {

		// The cast element is kept in the field, so it holds whichever row was rendered last. Any
		// column index outside 0 to 10 yields an empty string.
		domain = (ManualDirDomain) element;

		String str = "";
		switch (columnIndex) {

		case 0:
			str = domain.getMdType();
			break;
		case 1:
			str = domain.getMdOpr();
			break;
		case 2:
			str = domain.getMdVslCd();
			break;
		case 3:
			str = domain.getMdVoyNo();
			break;
		case 4:
			str = domain.getMdDirCd();
			break;
		case 5:
			str = domain.getMdPortCd();
			break;
		case 6:
			str = domain.getMdFromBay();
			break;
		case 7:
			str = domain.getMdToBay();
			break;
		case 8:
			str = domain.getMdDeck();
			break;
		case 9:
			str = domain.getMdSide();
			break;
		case 10:
			str = domain.getMdRow();
			break;
		default:
			str = "";
		}
		return str;
	}

}
