/*
 * Supplies the cell text and the column-0 checkbox icon for a JFace table of CbfNormalListDomain
 * rows, with colors and fonts left at the table defaults. The column layout is the same as in
 * WizardDMLabelProvider: "Y", four codes, getCntrQty and getFcastRmk.
 */
package com.evratia.client.cbf.ui.wizard.composite.other;

import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.domain.CbfNormalListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class WizardHGLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider  {

	/**
	 * Returning null from this method and the next two tells the viewer to use its own default
	 * colors and font.
	 */
	@Override
	public Color getForeground(Object element, int columnIndex) {
		return null;
	}
	
	@Override
	public Color getBackground(Object element, int columnIndex) {
		return null;
	}

	@Override
	public Font getFont(Object element, int columnIndex) {
		return null;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// Only column 0 gets the checkbox image loaded through ResourceManager.
		Image image = null;
		switch(columnIndex){
		case 0:
			image = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_01.png");
			break;
		default:
			break;
		}
		return image;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// The cast expects a CbfNormalListDomain. Column 5 is getCntrQty and column 6 is
		// getFcastRmk, and indexes outside 0 to 6 return an empty string.
		CbfNormalListDomain domain = (CbfNormalListDomain)element;
		switch(columnIndex){
		case 0:
			return "Y";
		case 1:
			return domain.getPodCd();
		case 2:
			return domain.getOprCd();
		case 3:
			return domain.getCntrTpCd();
		case 4:
			return domain.getCntrSzCd();
		case 5:
			return domain.getCntrQty();
		case 6:
			return domain.getFcastRmk();	
		}
		return "";
	}

}
