/*
 * Supplies cell text, images and colors for a table whose rows are ModelTargetScheduleListDomain
 * objects. Columns 2 to 15 show schedule fields as text. Column 1 draws a checkbox image from the
 * chk flag and column 16 draws a status light from the port status code, and both of these columns
 * have empty text. Only column 16 gets a background color, and no cell gets a custom foreground
 * color or font.
 */
package com.evratia.client.opti.ui.view.others;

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

public class CreateModel2LabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {
    
    public CreateModel2LabelProvider() {
    	
    }
    
    public Image getColumnImage(Object element, int columnIndex)
    {
    	// The cast throws ClassCastException for any other row type.
    	ModelTargetScheduleListDomain domain = (ModelTargetScheduleListDomain)element;
		
		switch(columnIndex) {
		
		  case 1:	  
			  // After trimming, "N" shows an unchecked box and "Y" a checked one, and any other
			  // value shows no image. chk must not be null, because trim is called on it.
			  if("N".equals(domain.getChk().trim())) {
				  return ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_00.png");
			  } else if("Y".equals(domain.getChk().trim())) {
				  return ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_01.png");
			  }
			  break;
		  case 16: 
			  // Port status "F" shows the red light and "S" the green one. Any other code shows no
			  // image.
			  if("F".equals(domain.getPortStsCd().trim())) {
				  return ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/red.png");
			  } else if("S".equals(domain.getPortStsCd().trim())) {
				  return ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/green.png");
			  }
			  break;
		}
		
    	return null;
    }

    public String getColumnText(Object element, int columnIndex) 
    {
    	ModelTargetScheduleListDomain targetScheduleList = (ModelTargetScheduleListDomain)element;

    	switch (columnIndex) 
    	{
			case 0 :
			    // Column 0 shows the raw chk text, while column 1 shows the same flag as a
			    // checkbox image.
			    return targetScheduleList.getChk();

			case 1 :
				return "";
				
			case 2:
				return targetScheduleList.getVoyNo();

			case 3:
				return targetScheduleList.getDirCd();

			case 4 :
				return targetScheduleList.getPortCd();
				
			case 5:
				return targetScheduleList.getEta();

			case 6:
				return targetScheduleList.getEtd();

			case 7:
				return targetScheduleList.getGcCount();
				
			case 8:
				return targetScheduleList.getGcInterval();

			case 9:
				return targetScheduleList.getGcMaxTier();

			case 10:
				return targetScheduleList.getGcMaxRow();
				
			case 11:
				return targetScheduleList.getAlongside();
				
			case 12:
				return targetScheduleList.getGcLhTp();
				
			case 13:
				return targetScheduleList.getTwin();

			case 14 :
				return targetScheduleList.getTrim();
				
			case 15:
				return targetScheduleList.getGom();

			case 16:
				return "";
		}
        
    	// Any index above 16 gets empty text.
    	return "";
    }

    public Color getBackground(Object element, int columnIndex) {
    	
		switch(columnIndex) {
		
		  case 16:	  
			  // Column 16 gets the same gray (200) on every row, whatever the row's data.
			  return SWTResourceManager.getColor(200, 200, 200);
		}
    	
    	return null;
    }

    public Color getForeground(Object element, int columnIndex) {
    	
    	return null;
    }

    public Font getFont(Object element, int columnIndex) {
    	
    	return null;
    }

}
