/*
 * Supplies the image, text, colour and font for each cell of a two-column viewer of ItemTreeModel
 * rows. Column 0 shows the POD code and column 1 the OPR code. Child rows, marked by an isChild
 * value of "1", also get a checkbox image in column 0 chosen from the OPR code. When such a row's
 * OPR code is "YES" or "NO", column 1 is drawn in dark gray bold. Each method trims the codes
 * first, so padded values match too.
 */
package com.evratia.client.cbf.ui.dialog.tree;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class ItemLabelProvider extends LabelProvider implements ITableLabelProvider , ITableColorProvider, ITableFontProvider {
	/**
	 * Only column 0 of a child row can carry an image: "Y" gives check_box_01, "N" or "NO" gives
	 * check_box_00, and "YES" gives check_box_03. Any other code, any parent row and any other
	 * column get null, which means no image.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		ItemTreeModel domain = (ItemTreeModel)element;
		switch (columnIndex) {
		  case 0:
			  // The isChild and OPR values are trimmed before the comparison, so an isChild of " 1
			  // " still counts as a child row.
			  if("1".equals(domain.getIsChild().trim())){
				  if ("Y".equals(domain.getOprCd().trim())) {
					  return ResourceManager.getPluginImage("com.evratia.client.widget","icons/common/check_box_01.png"); 
				  } else if ("N".equals(domain.getOprCd().trim()) || "NO".equals(domain.getOprCd().trim())) {
					  return ResourceManager.getPluginImage("com.evratia.client.widget","icons/common/check_box_00.png"); 
				  } else if ("YES".equals(domain.getOprCd().trim())) {
					 return  ResourceManager.getPluginImage("com.evratia.client.widget","icons/common/check_box_03.png");   
				  }
			  }
			  break;
		  default:
			  break;
		}
		 return null;
	}

	/**
	 * Any column index other than 0 or 1 shows an empty string.
	 */
	public String getColumnText(Object element, int columnIndex) {
		
		ItemTreeModel domain = (ItemTreeModel)element;
		switch (columnIndex) {
		  case 0:
			  return domain.getPodCd();
		  case 1:
			  return domain.getOprCd();
		}
		return "";
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		return null;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		
		ItemTreeModel domain = (ItemTreeModel)element;
		switch (columnIndex) {
		  case 1:
			  if("1".equals(domain.getIsChild().trim())){
				  if("YES".equals(domain.getOprCd().trim()) || "NO".equals(domain.getOprCd().trim())) return ResourceManager.getColor(SWT.COLOR_DARK_GRAY);
			  }
			  break;
		}
		
		return null;
	}

	@Override
	public Font getFont(Object element, int columnIndex) {
		ItemTreeModel domain = (ItemTreeModel)element;
		switch (columnIndex) {
		  case 0:
			  return null;
		  case 1:
			  if("1".equals(domain.getIsChild().trim())){
				  if("YES".equals(domain.getOprCd().trim()) || "NO".equals(domain.getOprCd().trim())) return SharedColors.SYSTEM_FONT_10_B;
			  }
			  break;
		}
		 return null;
	}
}
