/*
 * Orders final schedule rows in a table viewer by the column chosen in the base sorter. Both rows
 * and the result are kept in instance fields, which each call overwrites.
 */
package com.evratia.client.plan.common.schedule;

import com.evratia.client.common.viewer.TableViewerSorter;
import com.evratia.server.plan.domain.UploadingFinalScheduleDomain;

import java.text.SimpleDateFormat;

public class MyLaneFinalViewerSorter extends TableViewerSorter {

    /**
     * Schedule 날짜 변경을 위한 SimpleDateFormat 객체 
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
    /**
     * SKD 객체 1,2 
     */
    private  UploadingFinalScheduleDomain skd1 = null;
    private  UploadingFinalScheduleDomain skd2 = null;
    
    /**
     * 비교객체 
     */
    private int rc = 0;
    
    /**
     * Returns a negative, zero or positive value. Elements that are not
     * UploadingFinalScheduleDomain make the casts throw.
     */
    public int getSortValue(Object e1, Object e2) {

        skd1 = (UploadingFinalScheduleDomain)e1;
        skd2 = (UploadingFinalScheduleDomain)e2;

        switch (getColumn()) {

	        // Vessel Code
	        case 0:
	            rc = skd1.getVslCd().compareTo(skd2.getVslCd());
	            break;
	
	        // Skd Voy No
	        case 1:
	            rc = skd1.getSkdVoyNo().compareTo(skd2.getSkdVoyNo());
	            break;
	
	        // Skd Dir Cd
	        case 2:
	            rc = skd1.getSkdDirCd().compareTo(skd2.getSkdDirCd());
	            break;
	
	        // Vps Port Code
	        case 3:
	            rc = skd1.getVpsPortCd().compareTo(skd2.getVpsPortCd());
	            break;
	
	        // Clpt Ind Seq
	        case 4:
	            try {
	                rc = super.collator.compare(skd1.getClptIndSeq(), skd2.getClptIndSeq());
	            } catch (Exception e) {
	                // A value the collator cannot take (null) is compared as text.
	                rc = String.valueOf(skd1.getClptIndSeq()).compareTo(String.valueOf(skd2.getClptIndSeq()));
	            }
	            break;
	
	        // Slan Code
	        case 5:
	            rc = skd1.getSlanCd().compareTo(skd2.getSlanCd());
	            break;
	
	        // Eta
	        case 9:
	        	// ETA and ETD are compared character by character as stored strings, not parsed as
	        	// dates.
	        	String seta1 = skd1.getVpsEtaDt();
	        	String seta2 = skd2.getVpsEtaDt();
                rc = seta1.compareTo(seta2);
	        	break;
	
	        // Etd
	        case 10:
	        	String setd1 = skd1.getVpsEtdDt();
	        	String setd2 = skd2.getVpsEtdDt();
                rc = setd1.compareTo(setd2);
	        	break;
	        
	        default:
	            // Columns 6 to 8 and any other index count as equal, so those columns leave the
	            // order unchanged.
	            rc = 0;
	            break;
        
        }
        return rc;
    }
}
