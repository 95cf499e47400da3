/*
 * A VContainer that can be read and written as positional string arrays. setProperty and
 * setProperties parse strings into the inherited fields, splitting slot, pre-position and height
 * codes into two-character parts. getProperties and toString rebuild a properties snapshot from
 * the current fields. The static isoConversion looks up ISO2 or ISO6 codes for an operator's
 * size-type in a list of CntrType tables.
 */
package com.evratia.client.common.util;

import clt.oasis.server.code.model.CntrType;

import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 컨테이너 기본 데이터
 */
public class ConBox  extends VContainer implements Cloneable {
    
	/**
	 * Returns null instead of throwing when cloning is refused, so callers must check the result;
	 * the copy is whatever VContainer's clone produces.
	 */
	public Object clone() throws CloneNotSupportedException {
		try {
			return super.clone();
		} catch(CloneNotSupportedException e){
			return null;
		}
	}
    
    /**
     * Container properties
     */
    String[] properties;
    /**
     * Rebuilds the snapshot from the current fields. It has 43 entries, with weight at 13 and
     * wgtgroup at 14, so from 14 on its positions sit one below the column numbers used by
     * setProperty. Height appears as hi1 and hi2 joined by a slash.
     */
    private void initProperties(){
    	properties = new String[]{
    	status,
    	container_no, 
        bay+row+tier, 
        operator, 
        sztp, 
        fe,
        cargo_type,
        por,
        pol,
        pod,
        pod2,	
        fpod,	
        fdest,
        String.valueOf(weight),
        wgtgroup,
        imdg,
        unno,
        delivery,
        temp,
        hi1+"/"+hi2,
        over_h,
        over_p,
        over_s,
        over_f,
        over_a,
        over_sloth,
        over_slotp,
        over_slots,
        over_slotf,
        over_slota,
        remark,
        remark2,
        cod,
        cod_rsn,
        prebay+prerow+pretier,
        shift_port,
        shift_rsn,
        shift_acct,
        shift_resp,
        shift_type,
        shift_loc,
        bl_no,
        book_no
        };
    }
    
    /**
     * Given Index Property Value
     * @param index
     * @return Property 
     */
    public String getProperty(int index){
    	// Reads the last snapshot without rebuilding it. Before any call to getProperties or
    	// toString, properties is null; after later setter calls, it still holds the old values.
    	return properties[index];
    }
    
    /**
     * Set the property at the given index
     * @param property
     * @param value
     * @param sztps
     */
    public void setProperty(int property, String value, ArrayList sztps){
    	// Column numbers follow CntrTable's getters; numbers with no case, such as 14 and 44,
    	// change nothing.
    	switch(property){
    		case 0: status = value; break;		
	        case 1: container_no = value; break; 
	        // A slot like '010282' gives bay '01', row '02' and tier '82', two characters each.
	        // Shorter values set only the leading parts and leave the rest as before, while
	        // stow_position keeps the whole string.
	        case 2: stow_position = value; 
	        		if(value.length() > 1)	bay = value.substring(0, 2);
	                if(value.length() > 3)	row = value.substring(2, 4);
	                if(value.length() > 5)	tier = value.substring(4, 6); break;
	        case 3: operator = value; break;
	        case 4: sztp = value; 
	        		// Converts the private size-type to ISO, and sets cntr_type and size only when
	        		// that conversion gives a non-empty code; otherwise both keep their previous
	        		// values.
	        		sztp_iso=SztpConverter.privateConversion(sztp, ""); 
 	      		    if(!com.evratia.server.StringUtils.isEmpty(sztp_iso)){
 	      		    	cntr_type = SztpConverter.getCntrType(sztp_iso);
	        			size = SztpConverter.getLength(sztp_iso);
 	      		    } break;
	        case 5: fe = value; break;
	        case 6: cargo_type = value; break;
	        case 7: por = value; break;
	        case 8: pol = value; break;
	        case 9: pod = value; break;
	        case 10: pod2 = value; break;	
	        case 11: fpod = value; break;  
	        case 12: fdest = value; break;
	        // Float.valueOf throws NumberFormatException for empty or non-numeric text.
	        case 13: weight = Float.valueOf(value); break;
	        case 15: wgtgroup = value; break;
	        case 16: imdg = value; break;
	        case 17: unno = value; break;
	        case 18: delivery = value; break;
	        case 19: temp = value; break;
	        // For example, '4596' gives hi1 '45' and hi2 '96'; a value shorter than four
	        // characters leaves hi2 unchanged.
	        case 20: if(value.length() > 1)	hi1 = value.substring(0, 2);
                     if(value.length() > 3)	hi2 = value.substring(2, 4); break;
	        case 21: over_h = value; break;
	        case 22: over_f = value; break;
	        case 23: over_a = value; break;
	        case 24: over_p = value; break;
	        case 25: over_s = value; break;
	        case 26: over_sloth = value; break;
	        case 27: over_slotp = value; break;
	        case 28: over_slots = value; break;
	        case 29: over_slotf = value; break;
	        case 30: over_slota = value; break;
	        case 31: remark = value; break;
	        case 32: remark2 = value; break;
	        case 33: cod = value; break;
	        case 34: cod_rsn = value; break;
	        // pre_position drops spaces and dashes, but the two-character parts are cut from value
	        // as given.
	        case 35: pre_position = value.replaceAll(" ", "").replaceAll("-", "");
			         if(value.length() > 1)	prebay = value.substring(0, 2);
	        	     if(value.length() > 3)	prerow = value.substring(2, 4);
                     if(value.length() > 5)	pretier = value.substring(4, 6); break;
	        case 36: shift_port = value; break;
	        case 37: shift_rsn = value; break;
	        case 38: shift_acct = value; break;
	        case 39: shift_resp = value; break;
	        case 40: shift_type = value; break;
	        case 41: shift_loc = value; break;
	        case 42: bl_no = value; break;
	        case 43: book_no = value; break;
    	}
    }
    
    public String[] getProperties(){
    	initProperties();
    	return properties;
    }
    
    /**
     * Needs at least 44 entries, indices 0 to 43. Slot and pre-position go through setProperty so
     * they are split, but sztp is stored without the ISO derivation, and hi1 takes all of entry 20
     * while hi2 is left unchanged.
     */
    public void setProperties(String[] properties){
    	status = properties[0]; 
        container_no = properties[1]; 
        setProperty(2, properties[2], null); 
        operator = properties[3]; 
        sztp = properties[4]; 
        fe = properties[5];
        cargo_type = properties[6];
        por = properties[7];
        pol = properties[8];
        pod = properties[9];
        pod2 = properties[10];	
        fpod = properties[11];	
        fdest = properties[12];
        // An empty weight leaves both weight and wgtgroup unchanged; entry 14 is never read.
        if("".equals(properties[13])) ;else {
            weight = Float.valueOf(properties[13]);
            wgtgroup = properties[15];
        }
        imdg = properties[16];
        unno = properties[17];
        delivery = properties[18];
        temp = properties[19];
        hi1 = properties[20];
        over_h = properties[21];
        over_p = properties[24];
        over_s = properties[25];
        over_f = properties[22];
        over_a = properties[23];
        over_sloth = properties[26];
        over_slotp = properties[27];
        over_slots = properties[28];
        over_slotf = properties[29];
        over_slota = properties[30];
        remark = properties[31];
        remark2 = properties[32];
        cod = properties[33];
        cod_rsn = properties[34];
        setProperty(35, properties[35], null);
        shift_port = properties[36];
        shift_rsn = properties[37];
        shift_acct = properties[38];
        shift_resp = properties[39];
        shift_type = properties[40];
        shift_loc = properties[41];
        bl_no = properties[42];
        book_no = properties[43];
    }
    
	/**
	 * Rebuilds the snapshot and joins its entries with tabs, with no tab after the last one; null
	 * fields appear as the text 'null'.
	 */
	public String toString(){
		initProperties();
		
		String returnString = "";
		
		for(int i=0; i<properties.length; i++){
			returnString += properties[i];
			if(i != properties.length-1) returnString += '\t';
		}
		
		return returnString;
	}
	
	/**
	 * Returns '' for an empty operator or item. Otherwise it scans sztps, whose elements must be
	 * CntrType, for the first entry whose operator equals oper, and returns the ISO2 or ISO6 field
	 * of item's entry in that table, or '' when item is absent. When isoType is neither code,
	 * matching entries are passed over and the result is ''.
	 */
	public static String isoConversion(ArrayList sztps, String oper, String item, String isoType){
		if(com.evratia.server.StringUtils.isEmpty(oper) || com.evratia.server.StringUtils.isEmpty(item)) return "";
		if(item.length() <= 0 || oper.length() <= 0) return "";
		
		CntrType cntrType = null;
		Hashtable conversionTable = null;
		
		for(int i=0; i<sztps.size(); i++){
		    cntrType = (CntrType)sztps.get(i);
		    if(cntrType.getOper().equals(oper)){
		    	conversionTable = cntrType.getType();
		    	if("ISO2".equals(isoType)){
			    	if((CntrType.CType)conversionTable.get(item) == null) return "";
			    	else return ((CntrType.CType)conversionTable.get(item)).ISO2;		    	  
		    	}else if("ISO6".equals(isoType)){
		    		if((CntrType.CType)conversionTable.get(item) == null) return "";
			    	else return ((CntrType.CType)conversionTable.get(item)).ISO6;
		    	}
		    }
		}
        return "";
	}
	
	
}
