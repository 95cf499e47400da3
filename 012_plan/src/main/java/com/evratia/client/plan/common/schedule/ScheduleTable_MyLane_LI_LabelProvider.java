/*
 * Supplies the cell text and the port cell colours for a table whose rows are LiScheduleDomain
 * objects; JFace calls these methods with each row element and a column index. getColumnText maps
 * the column index to one schedule field; for the ETA and ETD columns it passes the value through
 * getFormattedDate to drop the seconds. getBackground and getForeground colour only column 3,
 * parsing the row's "(r,g,b)" text into an RGB colour. The schedule field is overwritten on every
 * call, so no value carries over between rows.
 */
package com.evratia.client.plan.common.schedule;

import com.evratia.client.widget.ResourceManager;
import com.evratia.server.plan.domain.LiScheduleDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/*--------------------------------------------------------------------- 
VESSEL SCHEDULE VIEW : LIVerfy Schedule Table Label Provider
---------------------------------------------------------------------*/

public class ScheduleTable_MyLane_LI_LabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider,
                                                                                ITableColorProvider {

    /**
     * Scratch reference to the row being drawn; each method reassigns it from its element argument
     * before reading it.
     */
    private LiScheduleDomain schedule = null;

    public Image getColumnImage(Object element, int columnIndex) {
        Image image = null;
        
        // No column shows an image.
        return image;
    }

    public String getColumnText(Object element, int columnIndex) {
        schedule = (LiScheduleDomain)element;
        
        switch(columnIndex) {
            case 0:
            	return schedule.getVslCd();
            case 1:
                return schedule.getSkdVoyNo();
            case 2:
                return schedule.getSkdDirCd();
            case 3:
               return schedule.getVpsPortCd();
            case 4:
               return schedule.getClptIndSeq();
            case 5:
               return schedule.getSlanCd();
            case 6:    
               // Columns 6 and 7 are shown blank.
               return "";
            case 7:
               return "";
            case 8:
            {
            	// vps_eta_dt
	       		String eta = schedule.getVpsEtaDt();
	       		// For example "2020-01-01 08:30:00" becomes "2020-01-01 08:30".
	       		eta = getFormattedDate(eta);
	       		return eta;
            }
            case 9:
            {
               // vps_etd_dt
       			String etd = schedule.getVpsEtdDt();
       			etd = getFormattedDate(etd);
       			return etd;
           }
            case 10:
            	// vsd_day
                return schedule.getDay();
                

       }
        // Column indices above 10 get null text.
        return null;
    }
    
    // Keeps the date part and the HH:mm part of the time
    private String getFormattedDate(String date) {
    	String result = "";
    	
		// Splits on single spaces, so only the first two parts count; an empty string gives the
		// one part "" and so the result "".
		String temp[] = date.split(" ");
		if(temp.length > 0) {
			result = temp[0];
		}
		if(temp.length > 1) {
			// The time part needs at least five characters, or substring throws; "8:30" alone is
			// too short.
			result += " " + temp[1].substring(0, 5);
		}
		
		return result;
    }

    /**
     * Returning null leaves the table's default background; only the port column (3) is tinted,
     * and only when the row has colour text.
     */
    public Color getBackground(Object element, int columnIndex) {
        schedule = (LiScheduleDomain)element;        
        String sColor;
        String[] aColor;
        
        switch(columnIndex) {           
        	case 3:           		
        		if(schedule.getPortBgColrCtnt() == null) {
        			return null;
        		}
        		sColor = schedule.getPortBgColrCtnt();
        		
        		// color text is "(r,g,b)"
        		aColor = sColor.trim().substring(1, sColor.trim().length()-1).split(",");
        		// For " (10, 20, 30) " the trimmed text loses its brackets, splits into "10", "
        		// 20", " 30", and each trimmed part gives red 10, green 20, blue 30.
        		return ResourceManager.getColor(Integer.parseInt(aColor[0].trim()), Integer.parseInt(aColor[1].trim()), Integer.parseInt(aColor[2].trim()));        		
            default:
               return null;
        }
    }

    /**
     * Same parsing as getBackground, applied to the port's foreground colour text; null text keeps
     * the default colour.
     */
    public Color getForeground(Object element, int columnIndex) {
        schedule = (LiScheduleDomain)element;
        String sColor;
        String[] aColor;
        
        switch(columnIndex) {     
        	case 3:
        		if(schedule.getPortFrgrndColrCtnt() == null) {
        			return null;
        		}
        		sColor = schedule.getPortFrgrndColrCtnt();
        		aColor = sColor.trim().substring(1, sColor.trim().length()-1).split(",");
        		return ResourceManager.getColor(Integer.parseInt(aColor[0].trim()), Integer.parseInt(aColor[1].trim()), Integer.parseInt(aColor[2].trim()));  
            default:
                return null;
        }        
    }

    public Font getFont(Object element, int columnIndex) {
        // Null keeps the table's default font in every column.
        return null;
    }
}
