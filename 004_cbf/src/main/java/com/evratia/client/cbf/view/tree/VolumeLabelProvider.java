/*
 * Supplies the text, colours and font for each cell of a table-style tree whose rows are
 * VolumeTreeModel nodes. Every method casts the element to VolumeTreeModel and decides by column
 * index. Rows whose podCd is non-blank are treated as marked: they show podCd in column 0, get a
 * disabled background and use a bold font. Returning null leaves the viewer's default in place.
 */
package com.evratia.client.cbf.view.tree;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.util.ColorText;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class VolumeLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * Column 0 shows podCd, or oprCd when podCd is blank, and any index past 12 gives empty text.
	 * No value may be null, because trim is called on it.
	 */
	public String getColumnText(Object element, int columnIndex) {
		VolumeTreeModel domain = (VolumeTreeModel)element;
		switch(columnIndex) {
			case 0:
			    String sImsi = domain.getPodCd();
			    if(sImsi.trim().length() != 0) return sImsi; 
				return domain.getOprCd();
			case 1:
				return domain.getSvf2();
			case 2:
				return domain.getSve2();
			case 3:
				return domain.getSvf2();
			case 4:
				return domain.getSvf4();
			case 5:
				return domain.getSve4();
			case 6:
				return domain.getSvf4();
			case 7:
				return domain.getSvfh();
			case 8:
				return domain.getSveh();
			case 9:
				return domain.getSvfh();
			case 10:
				return domain.getSvfl();
			case 11:
				return domain.getSvel();
			case 12:
				return domain.getSvfl();
			default:
				return "";
		}
	}

	/**
	 * In column 0 a blank background colour falls through into the shared branch, so for podCd
	 * "P1" and colour "" the result is COLOR_DISABLE.
	 */
	public Color getBackground(Object element, int columnIndex) {
		VolumeTreeModel domain = (VolumeTreeModel)element;
		String sImsi = "";
		switch(columnIndex) {
			case 0:	
				sImsi = domain.getPodCd();
				if(domain.getBgColrCtnt().trim().length() != 0) 
					return ColorText.toColor(domain.getBgColrCtnt());
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				sImsi = domain.getPodCd();
				if(sImsi.trim().length() != 0)
					return SharedColors.COLOR_DISABLE;
		}
		return null;
	}

	/**
	 * Only column 0 takes the node's own text colour; every other column keeps the default.
	 */
	public Color getForeground(Object element, int columnIndex) {
		VolumeTreeModel domain = (VolumeTreeModel)element;
		switch(columnIndex) {
			case 0:
				if(domain.getFrgrndColrCtnt().trim().length() != 0) 
					return ColorText.toColor(domain.getFrgrndColrCtnt());
		}
		return null;
	}

	/**
	 * Case 0 falls through, so every column from 0 to 12 turns bold exactly when podCd is
	 * non-blank.
	 */
	public Font getFont(Object element, int columnIndex) {
		VolumeTreeModel domain = (VolumeTreeModel)element;
		switch(columnIndex) {
			case 0:
				String sImsi = domain.getPodCd();
				if(sImsi.trim().length() != 0) 
					return SharedColors.SYSTEM_FONT_10_B;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				sImsi = domain.getPodCd();
				if(sImsi.trim().length() != 0)
					return SharedColors.SYSTEM_FONT_10_B;
		}
		return null;
	}

}
