/*
 * Renders VolumeTreeModel rows in a JFace table, drawing rows with a non-blank getPodCd
 * differently from rows where it is blank. Cell text comes from pairs of getters, each pair
 * followed by a column holding their computed sum. For rows with a non-blank getPodCd,
 * getBackground shades the cells and getFont makes them bold. The text, background and font
 * methods all call trim on getPodCd, so it must be non-null for every row.
 */
package com.evratia.client.cbf.ui.wizard.composite.other;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.view.tree.VolumeTreeModel;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class WizardVolumeLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// Column 0 shows the checkbox icon, and the other columns have no image.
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
		// Columns 2 to 13 form four groups of three: two getters and then their integer sum. For
		// example, a getSvf2 of "3" and a getSve2 of "5" give "8" in column 4. Integer.valueOf
		// throws NumberFormatException if either string is not an integer.
		VolumeTreeModel domain = (VolumeTreeModel)element;;
		switch(columnIndex){
		case 0:
			return "Y";
		case 1:
			// Because of the trim, a POD code made only of spaces also counts as blank.
			String sImsi = domain.getPodCd();
			
			// rows without a POD show the operator code instead
			if(sImsi.trim().length() == 0){
				return domain.getOprCd();	
			}else{
				return sImsi;
			}
		case 2: 
			return domain.getSvf2();
		case 3:
			return domain.getSve2();
		case 4:
			return Integer.valueOf(domain.getSvf2()) + Integer.valueOf(domain.getSve2()) +"";
		case 5:
			return domain.getSvf4();
		case 6:
			return domain.getSve4();
		case 7:
			return Integer.valueOf(domain.getSvf4()) + Integer.valueOf(domain.getSve4()) +"";
		case 8:
			return domain.getSvfh();
		case 9:
			return domain.getSveh();
		case 10:
			return Integer.valueOf(domain.getSvfh()) + Integer.valueOf(domain.getSveh()) +"";
		case 11:
			return domain.getSvfl();
		case 12:
			return domain.getSvel();
		case 13:
			return Integer.valueOf(domain.getSvfl()) + Integer.valueOf(domain.getSvel()) +"";
		}
		return "";
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		// When getPodCd is non-blank, columns 0 and 1 get COLOR_POD and columns 2 to 13 get
		// COLOR_DISABLE. When it is blank, case 1 falls through into the second check, which also
		// fails, so the method returns null and the cell keeps the default background.
		VolumeTreeModel domain = (VolumeTreeModel)element;
		String sImsi = "";
		
		switch (columnIndex) {
		case 0:
		case 1:
			sImsi = domain.getPodCd();

			if(sImsi.trim().length() != 0){
				return SharedColors.COLOR_POD;
			}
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
		case 13:
			sImsi = domain.getPodCd();
			if(sImsi.trim().length() != 0){
				return SharedColors.COLOR_DISABLE;
			}
			break;
		default:
			break;
		}
		return null;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {

		// The text color is never overridden for any cell.
		return null;
	}

	@Override
	public Font getFont(Object element, int columnIndex) {
		// Columns 1 to 13 use SYSTEM_FONT_10_B only for rows with a non-blank getPodCd. Column 0,
		// and every column of a blank-POD row, returns null, meaning the default font. When the
		// POD is blank, case 1 falls through to the same check used for columns 2 to 13, which
		// gives the same result.
		VolumeTreeModel domain = (VolumeTreeModel)element;
		String sImsi = "";
		
		switch (columnIndex) {
		case 1:
			sImsi = domain.getPodCd();

			if(sImsi.trim().length() != 0){
				return SharedColors.SYSTEM_FONT_10_B;
			}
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
		case 13:
			sImsi = domain.getPodCd();
			if(sImsi.trim().length() != 0){
				return SharedColors.SYSTEM_FONT_10_B;
			}
			break;
		default:
			break;
		}
		return null;
	}
}
