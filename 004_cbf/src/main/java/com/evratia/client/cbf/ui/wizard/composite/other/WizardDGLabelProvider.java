/*
 * Provides per-cell text and the column-0 checkbox icon for a JFace table over CbfDgListDomain
 * rows, leaving colors and fonts at the table defaults. After the size code it adds three columns,
 * getImdgNo, getUnNo and getMpFlg, before getCntrQty.
 */
package com.evratia.client.cbf.ui.wizard.composite.other;

import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.domain.CbfDgListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class WizardDGLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider  {

	/**
	 * This method and the two that follow return null, so no cell overrides the default
	 * foreground, background or font.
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
		// Only column 0 receives the checkbox icon.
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
		// Elements must be CbfDgListDomain. Column 0 is always "Y", columns 1 to 9 map one to one
		// onto getters, and any other index returns an empty string.
		CbfDgListDomain domain = (CbfDgListDomain)element;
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
			return domain.getImdgNo();
		case 6:
			return domain.getUnNo();
		case 7:
			return domain.getMpFlg();
		case 8:
			return domain.getCntrQty();
		case 9:
			return domain.getFcastRmk();	
		}
		return "";
	}

}
