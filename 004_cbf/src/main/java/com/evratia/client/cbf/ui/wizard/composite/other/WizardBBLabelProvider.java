/*
 * Renders the cells of a JFace table over CbfAwkListDomain rows, using the same columns as
 * WizardAKLabelProvider plus getCntrUsdQty at column 5. The viewer asks for text, image, color and
 * font per cell, and only the text varies across most columns.
 */
package com.evratia.client.cbf.ui.wizard.composite.other;

import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.domain.CbfAwkListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class WizardBBLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider  {

	/**
	 * This method and the next two return null, so every cell keeps the table's default
	 * foreground, background and font.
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
		// Only column 0 gets the checkbox icon from ResourceManager, and the other columns show no
		// image.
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
		// Elements must be CbfAwkListDomain, or the cast throws ClassCastException. Because
		// getCntrUsdQty sits at column 5, each later getter is one index further than in
		// WizardAKLabelProvider; for example, getFcastRmk is column 12 here instead of 11. Indexes
		// beyond 12 return an empty string.
		CbfAwkListDomain domain = (CbfAwkListDomain)element;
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
			return domain.getCntrUsdQty();
		case 6:
			return domain.getOvrHgt();
		case 7:
			return domain.getOvrPortLen();
		case 8:
			return domain.getOvrStbdLen();
		case 9:
			return domain.getOvrFrLen();
		case 10:
			return domain.getOvrAftLen();
		case 11:
			return domain.getCntrQty();
		case 12:
			return domain.getFcastRmk();	
		}
		return "";
	}

}
