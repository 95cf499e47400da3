/*
 * Normalises a value typed into a container column before it is stored, choosing the rule by
 * column number seq. Most columns are cut to a maximum length by setLength. The stow position is
 * cut or padded to exactly six characters by setSpace. Column 13 becomes "0" unless it is made of
 * digits and dots. The LENGTH fields give each column's maximum.
 */
package com.evratia.client.ceditor.common;

import com.evratia.server.StringUtils;

/**
 * Container 의 Property 의 Length 변경 및 유효성 검사를 하는 Class
 * Container 의 변경값의 유효성을 판단하는 Class  
 * 
 */
public class InvalidProperty {

	// Column Size Of Container Objects
	private int LENGTH_STATUS 		= 1;
	private int LENGTH_CNTR_NO 		= 13;
	private int LENGTH_POSITION 	= 6;
	private int LENGTH_OPR 			= 5;
	private int LENGTH_SZTP  		= 4;
	private int LENGTH_FE  			= 1;
	private int LENGTH_CARGO 		= 2;
	private int LENGTH_POR 			= 5;
	private int LENGTH_POL 			= 5;
	private int LENGTH_POD 			= 5;
	private int LENGTH_POD2 		= 5;
	private int LENGTH_FPOD 		= 5;
	private int LENGTH_FDEST 		= 5;
	private int LENGTH_WGT_GRP 		= 1;
	private int LENGTH_IMDG 		= 4;
	private int LENGTH_UNNO 		= 4;
	private int LENGTH_DELV	 		= 1;
	private int LENGTH_RF_TEMP 		= 6;
	private int LENGTH_OVD_H 		= 4;
	private int LENGTH_OVD_P 		= 4;
	private int LENGTH_OVD_S 		= 4;
	private int LENGTH_OVD_F 		= 4;	
	private int LENGTH_OVD_A 		= 4;
	private int LENGTH_OVS_H 		= 2;
	private int LENGTH_OVS_P 		= 2;
	private int LENGTH_OVS_S 		= 2;
	private int LENGTH_OVS_F 		= 2;
	private int LENGTH_OVS_A 		= 2;	
	private int LENGTH_REMARK 		= 70;
	private int LENGTH_REMARK2 		= 200;
	private int LENGTH_COD	 		= 5;
	private int LENGTH_COD_RSN		= 20;
	/**
	 * Six characters, the same length that ContainerManager splits into previous bay, row and tier
	 * of two characters each.
	 */
	private int LENGTH_PREPOSITION	= 6;
	private int LENGTH_SHF_PORT		= 5;
	private int LENGTH_SHF_RSN		= 20;
	private int LENGTH_SHF_ACCT		= 5;
	private int LENGTH_SHF_RESP		= 20;
	private int LENGTH_SHF_TYPE		= 1;
	private int	LENGTH_SHF_LOC		= 1;

	private int LENGTH_BLNO			= 16;
	private int LENGTH_BOOKNO		= 16;

	
	/**
	 * Column numbers follow the table layout used by EditorCntrTableLabelProvider: 3 operator, 7
	 * to 11 ports, 15 weight group and 36 shift port. Seq 14, any seq above 43 and any negative
	 * seq return an empty string, which discards the value.
	 */
	public String setProperty(int seq, String value){
	
		// Property Length 설정 
		switch(seq){
		case 0:
			return setLength(LENGTH_STATUS, value);
		case 1:
			return setLength(LENGTH_CNTR_NO, value);
		case 2:
			return setSpace(LENGTH_POSITION, value);
		case 3:
			return setLength(LENGTH_OPR, value);
		case 4:
			return setLength(LENGTH_SZTP, value);
		case 5:
			return setLength(LENGTH_FE, value);
		case 6:
			return setLength(LENGTH_CARGO, value);
		case 7:
			return setLength(LENGTH_POR, value);
		case 8:
			return setLength(LENGTH_POL, value);
		case 9:
			return setLength(LENGTH_POD, value);
		case 10:
			return setLength(LENGTH_POD2, value);
		case 11:
			return setLength(LENGTH_FPOD, value);
		case 12:
			return setLength(LENGTH_FDEST, value);
		case 13:
			// Dots are removed and what remains must be digits only. "12.5" becomes "125", matches
			// \d{3}, and is returned unchanged as "12.5"; "1a" or an empty value gives "0".
			if( StringUtils.isEmpty(value) ||
				(!value.replace(".", "").matches("\\d{"+value.replace(".", "").length()+"}"))) {
				
				return "0";
			}
			else {
				return String.valueOf(value);
			}		
		case 15:
			return setLength(LENGTH_WGT_GRP, value);
		case 16:
			return setLength(LENGTH_IMDG, value);
		case 17:
			return setLength(LENGTH_UNNO, value);
		case 18:
			return setLength(LENGTH_DELV, value);
		case 19:
			return setLength(LENGTH_RF_TEMP, value);
		case 20:
			// Column 20 uses a fixed limit of 4 with no named constant.
			return setLength(4, value);
		case 21:
			return setLength(LENGTH_OVD_H, value);
		case 22:
			return setLength(LENGTH_OVD_F, value);
		case 23:
			return setLength(LENGTH_OVD_A, value);
		case 24:
			return setLength(LENGTH_OVD_P, value);
		case 25:
			return setLength(LENGTH_OVD_S, value);	
		case 26:
			return setLength(LENGTH_OVS_H, value);
		case 27:
			return setLength(LENGTH_OVS_P, value);
		case 28:
			return setLength(LENGTH_OVS_S, value);
		case 29:
			return setLength(LENGTH_OVS_F, value);
		case 30:
			return setLength(LENGTH_OVS_A, value);
		case 31:
			return setLength(LENGTH_REMARK, value);
		case 32:
			return setLength(LENGTH_REMARK2, value);
		case 33:
			return setLength(LENGTH_COD, value);			
		case 34:
			return setLength(LENGTH_COD_RSN, value);	
		case 35:
			return setLength(LENGTH_PREPOSITION, value);
		case 36:
			return setLength(LENGTH_SHF_PORT, value);			
		case 37:
			return setLength(LENGTH_SHF_RSN, value);
		case 38:
			return setLength(LENGTH_SHF_ACCT, value);
		case 39:
			return setLength(LENGTH_SHF_RESP, value);
		case 40:
			return setLength(LENGTH_SHF_TYPE, value);
		case 41:
			return setLength(LENGTH_SHF_LOC, value);			
		case 42:
			return setLength(LENGTH_BLNO, value);
		case 43:
			return setLength(LENGTH_BOOKNO, value);
		
		}
		return "";
	}
	
	/**
	 * Empty input becomes an empty string. Longer values are cut, so "ABCDEFG" with the operator
	 * limit of 5 gives "ABCDE". Shorter values are returned without padding.
	 */
	private String setLength(int length, String value){
		if(StringUtils.isEmpty(value)) {
			return "";
		}
		
		if(value.length()>length){	// length 보다 길면 length 까지 자름
			return value.substring(0,length);
		}
		else return value;
	}
	
	/**
	 * Unlike setLength, this yields exactly length characters. "0102" becomes "0102  ", "01028299"
	 * becomes "010282", and an empty value becomes six spaces for the position column.
	 */
	private String setSpace(int length, String value){
		if(length<value.length()){
			return value.substring(0,length);
		}
		else{
			for(int i=value.length();i<length;i++){
				value = value+" ";
			}			
		}
		return value;
	}
}
