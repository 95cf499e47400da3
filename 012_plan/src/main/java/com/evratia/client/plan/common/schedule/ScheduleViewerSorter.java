/*
 * Compares two ScheduleTableModel rows by the VslSchedule each wraps, choosing the field from the
 * column currently set on the inherited sorter. Text fields use String.compareTo, the indicator
 * uses Integer.compare, and the ATB, ETA and ETD dates are compared as formatted text. A result
 * below zero puts the first row ahead. Column 7 and any unknown column compare as equal.
 */
package com.evratia.client.plan.common.schedule;

import com.evratia.client.common.viewer.TableViewerSorter;
import com.evratia.server.code.domain.VslSchedule;

import java.text.SimpleDateFormat;
import java.util.Date;

/*--------------------------------------------------------------------- 
VESSEL SCHEDULE VIEW : Schedule Table Sorter
---------------------------------------------------------------------*/

public class ScheduleViewerSorter extends TableViewerSorter {

    /**
     * The fixed-width, year-first pattern makes text order match time order, e.g. "2021-03-05
     * 09:00:00" sorts before "2021-03-05 10:00:00"; milliseconds are dropped, so two times within
     * the same second compare equal.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * skd1, skd2 and rc are overwritten on every comparison and hold nothing between calls.
     */
    private VslSchedule skd1 = null;
    private VslSchedule skd2 = null;
    private int rc = 0;
    
	/**
	 * The casts require both elements to be ScheduleTableModel rows; any other type throws
	 * ClassCastException.
	 */
	public int getSortValue(Object e1, Object e2) {
		skd1 = ((ScheduleTableModel)e1).getSchedule();
		skd2 = ((ScheduleTableModel)e2).getSchedule();
		
        switch(getColumn()) {
        	case 0:
        		rc = skd1.getVslCode().compareTo(skd2.getVslCode());
        		return rc;
            case 1:
                rc = skd1.getVoyNo().compareTo(skd2.getVoyNo());
                return rc;
            case 2:
                rc = skd1.getDirection().compareTo(skd2.getDirection());
                return rc;
            case 3:
                rc = skd1.getPort().compareTo(skd2.getPort());
                return rc;
            case 4:
                // The indicator is compared as a number, so 10 sorts after 9 rather than before it
                // as text would.
                rc = Integer.compare(skd1.getIndicator(), skd2.getIndicator());
                return rc;
            case 5:
               rc = skd1.getLane().compareTo(skd2.getLane());
               return rc;
             
            case 6:       
                // A null status counts as "", so rows without a status sort before rows with one.
                rc = (skd1.getStatus() == null ? "" : skd1.getStatus()).compareTo(skd2.getStatus() == null ? "" : skd2.getStatus());
                return rc;
                
            case 8:
                {
                    // A missing date becomes "", which sorts before any formatted date; two
                    // missing dates compare equal.
                    Date date1 = skd1.getAtb();
                    String sdate1 = "";
                    Date date2 = skd2.getAtb();
                    String sdate2 = "";
                    
                    if(date1!=null) sdate1 = formatter.format(date1);
                    if(date2!=null) sdate2 = formatter.format(date2);              	
                    
                    rc = sdate1.compareTo(sdate2);
                    return rc;
                }
                
            case 9:
                {
                    Date eta1 = skd1.getEta();
                    String seta1 = "";
                    Date eta2 = skd2.getEta();
                    String seta2 = "";
                    
                    // Same null handling as the ATB column, applied to ETA.
                    if(eta1!=null) seta1 = formatter.format(eta1);
                    if(eta2!=null) seta2 = formatter.format(eta2);              	
                    
                    rc = seta1.compareTo(seta2);
                    return rc;
                }
                
                
            case 10:
                {
                    Date etd1 = skd1.getEtd();
                    String setd1 = "";
                    Date etd2 = skd2.getEtd();
                    String setd2 = "";
                    
                    // Same null handling as the ATB column, applied to ETD.
                    if(etd1!=null) setd1 = formatter.format(etd1);
                    if(etd2!=null) setd2 = formatter.format(etd2);              	
                    
                    rc = setd1.compareTo(setd2);
                    return rc;
                }
                
                
       } 
      
       
       // Column 7 and unknown columns leave the order as it is.
       return 0;
	}
}
