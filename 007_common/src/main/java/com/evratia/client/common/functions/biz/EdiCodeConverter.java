package com.evratia.client.common.functions.biz;

import com.evratia.client.common.service.code.CodeCommonController;
import com.evratia.server.code.domain.EdiCode;
import com.evratia.server.code.domain.OasisCode;
import com.evratia.server.edi.constants.EDIConstants;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * 변환테이블을 통해서 UN/PRIV 변환 할 수 있다.
 *
 */
public class EdiCodeConverter {


	/**
	 * 변환 테이블에서 Un/Priv 변환하기
	 * @param codes Hashtable
	 * @param code String
	 * @return result String
	 */
	public static String getUnPort(Hashtable codes, String code) {
		// Returns the mapped value, or the code itself when the table has no entry for it.
		if (codes.get(code) != null) {
			return (String)codes.get(code);
		} else {
			return code;
		}
	}
	
	/**
	 * 변환 테이블에서 Un/Priv 변환하기
	 * @param codes Hashtable
	 * @param code String
	 * @return result String
	 */
	public static String getPrivPort(Hashtable codes, String code) {
		if (codes.size() == 0) {
			return code;
		} else {
			// Reverse lookup that returns the first key whose value equals the code. If several
			// keys share that value, Hashtable iteration order decides which is returned.
			Iterator iterator = codes.keySet().iterator();    
		    while (iterator.hasNext()) {
		  	   String key = (String) iterator.next();
		  	   if (codes.get(key).equals(code))
		  	      return key;
		    }
		}
		return code;
	}
	
	/**
	 * partner별 Port From/To 변환작업 
	 * @param codes ArrayList
	 * @param partner String
	 * @param code String
	 * @return result String
	 */
	public static String getUnPort(ArrayList codes, String partner, String code) {
		// The first entry for the partner that maps the code wins. Entries for the partner that
		// lack the code are skipped.
		for (int i=0; i<codes.size(); i++) {
			if (((EdiCode)codes.get(i)).getPartner().equals(partner) &&
					((EdiCode)codes.get(i)).getCodes().get(code) != null) {
				return (String)((EdiCode)codes.get(i)).getCodes().get(code);
			}
		}
		return code;
	}
	
	/**
	 * partner별 Port From/To 변환작업 
	 * @param codes ArrayList
	 * @param partner String
	 * @param code String
	 * @return result String
	 */
	public static String getPrivPort(ArrayList codes, String partner, String code) {
		if (codes.size() == 0) {
			return code;
		} else {
			// Searches every entry of the partner and returns the first key that maps to the code,
			// else the code unchanged.
			for (int i=0; i<codes.size(); i++) {
				if (((EdiCode)codes.get(i)).getPartner().equals(partner)) {
					Hashtable ht = ((EdiCode)codes.get(i)).getCodes();
					Iterator iterator = ht.keySet().iterator();    
				    while (iterator.hasNext()) {
				  	   String key = (String) iterator.next();
				  	   if (ht.get(key).equals(code))
				  	      return key;
				    }
				}
			}
		}
		return code;
	}
	
	/**
	 * partner별 Operator Code 변환작업 
	 * @param codes ArrayList
	 * @param partner String
	 * @param code String
	 * @return result String
	 */
	public static String getUnOper(ArrayList codes, String partner, String code) {
		// The first entry for the partner that maps the code wins. Unmatched codes come back
		// unchanged.
		for (int i=0; i<codes.size(); i++) {
			if (((EdiCode)codes.get(i)).getPartner().equals(partner) &&
					((EdiCode)codes.get(i)).getCodes().get(code) != null) {
				return (String)((EdiCode)codes.get(i)).getCodes().get(code);
			}
		}
		return code;
	}
	
	/**
	 * partner별 Operator Code 변환작업 
	 * @param codes ArrayList
	 * @param partner String
	 * @param code String
	 * @return result String
	 */
	public static String getPrivOper(ArrayList codes, String partner, String code) {
		if (codes.size() == 0) {
			return code;
		} else {
			// Reverse lookup across all entries of the partner. Duplicate values resolve by
			// Hashtable iteration order.
			for (int i=0; i<codes.size(); i++) {
				if (((EdiCode)codes.get(i)).getPartner().equals(partner)){
					Hashtable ht = ((EdiCode)codes.get(i)).getCodes();
					Iterator iterator = ht.keySet().iterator();    
				    while (iterator.hasNext()) {
				  	   String key = (String) iterator.next();
				  	   if (ht.get(key).equals(code))
				  	      return key;
				    }
				}
			}
		}
		return code;
	}
	
	/**
	 * Checks whether the code already exists in the list
	 * @param codes ArrayList of OasisCode
	 * @param code String
	 * @return result boolean
	 */
	public boolean getDuplicate(ArrayList codes, String code) {

		OasisCode oc = new OasisCode();
		boolean result = false;
		for (int i=0; i<codes.size(); i++) {
			
			oc = (OasisCode)codes.get(i);
			// Exact, case-sensitive comparison. An empty list gives false.
			if (oc.getCode().equals(code)) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * chkDigitCntrNo
	 * @param cntr String
	 * @return int
	 */
	public static int chkDigitCntrNo(String cntr){

		int ascStr;
		int sum = 0;
		int js = 1;

		ArrayList dgt = new ArrayList();
    	cntr = cntr.toUpperCase();

    	// Returns 0 for an empty string as well as for a valid number.
    	if ("".equals(cntr) || cntr == null) {
    		return 0;
    	}

		// 1. 숫자 알파벳에 대해서만 연산하도록 한다.
		if (cntr.length() != 11) {
			return 1;
		}

		if (!cntr.substring(0, 4).matches("[a-zA-Z]{4}")) {
			return 2;
		}

		if (!cntr.substring(4, 11).matches("\\d{7}")) {
			return 3;
		}

		// 2. 약속된 계산공식에 따라 dgt 구성 - ISO 6346 기준으로 계산
		for (int i = 0; i < 10; i++) {
			if (i < 4) {
				ascStr = cntr.charAt(i);
				// Letters map to values from 10 upward, skipping 11, 22 and 33: 'B' (66) - 54 =
				// 12, 'L' (76) - 53 = 23, 'V' (86) - 52 = 34.
				if (ascStr == 'A') {
					dgt.add(i, "10");
				} else if (ascStr > 'A'&& ascStr < 'L') {
					dgt.add(i, Integer.toString(ascStr - 54));
				} else if (ascStr > 'K'&& ascStr < 'V') {
					dgt.add(i, Integer.toString(ascStr - 53));
				} else if (ascStr > 'U'&& ascStr <= 'Z') {
					dgt.add(i, Integer.toString(ascStr - 52));
				}
			} else {
				dgt.add(i,cntr.substring(i, i+1));
			}
		}

		//3. Check Digit 비교계산
		for (int i = 0; i < 10; i++) {
			// Position i is weighted by 2^i, so the weights run 1, 2, 4 ... 512.
			sum = sum + (Integer.parseInt((String) dgt.get(i)) * js);
			js = js*2;
		}

		sum = sum % 11;

		// A remainder of 10 is compared as check digit 0.
		if (sum == 10){
			sum = 0;
		}

		if (sum == Integer.parseInt(cntr.substring(10, 11))) {
			return 0;
		} else {
			return 4;
		}
   }
	
	/**
	 * EDI 변환함수에서 호출
	 * @param partner String
	 * @param code String
	 * @return rtnCode String
	 */
	public static String getUnPort(String partner, String code) {

		// The default partner is never converted.
		if (EDIConstants.PARTNER_DEFAULT.equals(partner)) {
			return code;
		}

		return getUnPort(CodeCommonController.getEdiPortGroupList(), partner, code);
	}

	/**
	 *  EDI 변환함수에서 호출
	 * @param partner String
	 * @param code String
	 * @return rtnCode String
	 */
	public static String getPrivPort(String partner, String code) {
		
		if (EDIConstants.PARTNER_DEFAULT.equals(partner)) {
			return code;
		}

		ArrayList codes = CodeCommonController.getEdiPortGroupList();
		if (codes.size() == 0) {
			return code;
		} else {
			for (int i=0; i<codes.size(); i++) {
				if (((EdiCode)codes.get(i)).getPartner().equals(partner)) {
					Hashtable ht = ((EdiCode)codes.get(i)).getCodes();
					Iterator iterator = ht.keySet().iterator();
					while (iterator.hasNext()) {
					   String key = (String) iterator.next();
					   if (ht.get(key).equals(code)) {
						   return key;
					   }
					}
				}
			}
		}
		return code;
	}

	/**
	 * EDI 변환함수에서 호출
	 * @param partner String
	 * @param code String
	 * @return rtnCode String
	 */
	public static String getUnOper(String partner, String code) {
		
		if (EDIConstants.PARTNER_DEFAULT.equals(partner)) {
			return code;
		}
		
		ArrayList codes = CodeCommonController.getEdiOperGroup();
		for (int i=0; i<codes.size(); i++) {
			// Only the first entry for the partner is consulted. If it lacks the code, the code is
			// returned without checking later entries.
			if (((EdiCode)codes.get(i)).getPartner().equals(partner)) {
				if (((EdiCode)codes.get(i)).getCodes().get(code) != null) {
					return (String)((EdiCode)codes.get(i)).getCodes().get(code);
				} else {
					return code;
				}
			}
		}
		return code;
	}

	/**
	 * EDI 변환함수에서 호출
	 * @param partner String
	 * @param code String
	 * @return rtnCode String
	 */
	public static String getPrivOper(String partner, String code) {

		// The default partner is never converted. Other partners get a reverse lookup over their
		// entries.
		if (EDIConstants.PARTNER_DEFAULT.equals(partner)) {
			return code;
		}

		ArrayList codes = CodeCommonController.getEdiOperGroup();
		if (codes.size() == 0) {
			return code;
		} else {
			for (int i=0; i<codes.size(); i++) {
				if (((EdiCode)codes.get(i)).getPartner().equals(partner)){
					Hashtable ht = ((EdiCode)codes.get(i)).getCodes();
					Iterator iterator = ht.keySet().iterator();
					while (iterator.hasNext()) {
						String key = (String) iterator.next();
						if (ht.get(key).equals(code)) {
							return key;
						}
					}
				}
			}
		}
		return code;
	}
}
