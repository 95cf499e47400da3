/*
 * Label, colour and font provider for a table of ModelTargetScheduleListDomain rows. Column 1
 * shows an unchecked or checked box image for a chk of N or Y. Column 10 shows a red or green
 * marker for a port status of F or S. Both of these columns return empty text, so only the image
 * is displayed. Columns 7 to 9 get a grey background, and the foreground and font keep the table
 * defaults.
 */
package com.evratia.client.cbf.opti.ui.dialog;

import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.opti.domain.ModelTargetScheduleListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class CreateModelLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// Elements are cast without a check, so the viewer must supply only
		// ModelTargetScheduleListDomain items.
		ModelTargetScheduleListDomain model = (ModelTargetScheduleListDomain) element;

		switch(columnIndex) {
		case 1:
			// Codes are trimmed before comparison, so a padded value such as "Y " still selects
			// the checked image.
			if("N".equals(model.getChk().trim())) {
				return ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_00.png");
			} else if("Y".equals(model.getChk().trim())) {
				return ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_01.png");
			}
		case 10:
			if("F".equals(model.getPortStsCd().trim())){
				return ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/red.png");
			} else if("S".equals(model.getPortStsCd().trim())){
				return ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/green.png");
			}
		}

		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		ModelTargetScheduleListDomain targetScheduleList = (ModelTargetScheduleListDomain) element;

		switch (columnIndex) {
		case 0:
			// Column 0 shows the raw chk code as text, while column 1 renders the same value as an
			// image.
			return targetScheduleList.getChk();
		case 1:
			return "";
		case 2:
			return targetScheduleList.getVoyNo();
		case 3:
			return targetScheduleList.getDirCd();
		case 4:
			return targetScheduleList.getPortCd();
		case 5:
			return targetScheduleList.getEta();
		case 6:
			return targetScheduleList.getEtd();
		case 7:
			return targetScheduleList.getGcCount();
		case 8:
			return targetScheduleList.getTrim();
		case 9:
			return targetScheduleList.getGom();
		case 10:
			return "";
		default :
			return "";
		}
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		switch(columnIndex) {
		case 7:
		case 8:
		case 9:
			// The grey (200, 200, 200) colour marks the columns showing getGcCount, getTrim and
			// getGom; every other column returns null and keeps the default background.
			return SWTResourceManager.getColor(200, 200, 200);
		default:
			return null;
		}
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		return null;
	}

	@Override
	public Font getFont(Object element, int columnIndex) {
		return null;
	}
}
