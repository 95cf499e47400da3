/*
 * Maps integer property indices to fields of a VContainer, so callers can read, write and compare
 * container fields by index. The three methods share one index table. Index 2 joins bay, row and
 * tier; 35 joins prebay, prerow and pretier; 20 joins hi1 and hi2; and 13 is the weight as text.
 * Index 14 and any index outside 0–43 have no case: getPropertyValue returns "", setPropertyValue
 * does nothing and checkPropertyValue returns false. Setting index 4 also derives sztp_iso and,
 * when that is non-empty, cntr_type and size.
 */
package com.evratia.client.common.util;

import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.service.code.CodeCommonController;
import com.evratia.server.plan.domain.VContainer;

public class VContainerUtil {
	
	/**
	 * Returns the field for the index as text, joining split fields without separators.
	 * StringBuilder.append writes a null field as the text "null", while a plain field that is
	 * null is returned as null.
	 */
	public static String getPropertyValue(VContainer vcn, int property) {
		// Starting from "" means an index with no case returns an empty string, not null.
		String value = "";
		switch (property) {
		case 0:
			value = vcn.status; break;
		case 1:
			value = vcn.container_no; break;
		case 2:
			// bay "01", row "02" and tier "82" give "010282", the six-character form that
			// setPropertyValue and checkPropertyValue cut back into two-character pieces.
			value = new StringBuilder().append(vcn.bay).append(vcn.row).append(vcn.tier).toString(); break; 
		case 3:
			value = vcn.operator; break;
		case 4:
			value = vcn.sztp; break;
		case 5:
			value = vcn.fe; break;
		case 6:
			value = vcn.cargo_type; break;
		case 7:
			value = vcn.por; break; 
		case 8:
			value = vcn.pol; break; 
		case 9:
			value = vcn.pod; break; 
		case 10:
			value = vcn.pod2; break;
		case 11:
			value = vcn.fpod; break; 
		case 12:
			value = vcn.fdest; break;
		case 13:
			// A weight of 12.5 gives "12.5".
			value = String.valueOf(vcn.weight); break; 
		case 15:
			value = vcn.wgtgroup; break; 
		case 16:
			value = vcn.imdg; break; 
		case 17:
			value = vcn.unno; break;
		case 18:
			value = vcn.delivery; break; 
		case 19:
			value = vcn.temp; break; 
		case 20:
			// hi1 "08" and hi2 "06" give "0806". checkPropertyValue accepts this four-character
			// form, while setPropertyValue reads hi2 from index 3–5.
			value = new StringBuilder().append(vcn.hi1).append(vcn.hi2).toString(); break; 
		case 21:
			value = vcn.over_h; break; 
		case 22:
			value = vcn.over_f; break; 
		case 23:
			value = vcn.over_a; break; 
		case 24:
			value = vcn.over_p; break; 
		case 25:
			value = vcn.over_s; break; 
		
		case 26:
			value = vcn.over_sloth; break; 
		case 27:
			value = vcn.over_slotp; break; 
		case 28:
			value = vcn.over_slots; break;
		case 29:
			value = vcn.over_slotf; break; 
		case 30:
			value = vcn.over_slota; break; 
		case 31:
			value = vcn.remark; break; 
		case 32:
			value = vcn.remark2; break; 
		case 33:
			value = vcn.cod; break;
		case 34:
			value = vcn.cod_rsn; break;
		case 35:
			value = new StringBuilder().append(vcn.prebay).append(vcn.prerow).append(vcn.pretier).toString(); break; 
		case 36:
			value = vcn.shift_port; break; 
		case 37:
			value = vcn.shift_rsn; break; 
		case 38:
			value = vcn.shift_acct; break; 
		case 39:
			value = vcn.shift_resp; break;
		case 40:
			value = vcn.shift_type; break; 
		case 41:
			value = vcn.shift_loc; break;
		case 42:
			value = vcn.bl_no; break;
		case 43:
			value = vcn.book_no; break;
		}
		return value;
	}
	
	/**
	 * Writes the text into the field for the index. Cases 2 and 35 need at least six characters
	 * and case 20 needs at least five, or substring throws StringIndexOutOfBoundsException;
	 * characters past those positions are ignored.
	 */
	public static void setPropertyValue(VContainer vcn, int property, String value) {
		switch (property) {
		case 0:
			vcn.status = value; break;
		case 1:
			vcn.container_no = value; break;
		case 2:
			// "010282" sets bay "01", row "02" and tier "82".
			vcn.bay = value.substring(0, 2);
			vcn.row = value.substring(2, 4);
			vcn.tier = value.substring(4, 6);
			break; 
		case 3:
			vcn.operator = value;break;
		case 4:
			vcn.sztp = value;
			// Converts the new size/type code against the shared code list. cntr_type and size
			// change only when the conversion gives a non-empty result; otherwise they keep their
			// previous values while sztp is still replaced.
			vcn.sztp_iso = SztpConverter.iso6Conversion(CodeCommonController.getSztps(), "", vcn.sztp);
			if(!com.evratia.opus.cvp.util.StringUtils.isEmpty(vcn.sztp_iso)) {
				vcn.cntr_type = SztpConverter.getCntrType(vcn.sztp_iso);
				vcn.size = SztpConverter.getLength(vcn.sztp_iso);
			}
			break;
		case 5:
			vcn.fe = value; 
			break;
		case 6:
			vcn.cargo_type = value; 
			break;
		case 7:
			vcn.por = value; 
			break; 
		case 8:
			vcn.pol = value; 
			break; 
		case 9:
			vcn.pod = value; 
			break; 
		case 10:
			vcn.pod2 = value;
			break;
		case 11:
			vcn.fpod = value;
			break; 
		case 12:
			vcn.fdest = value;
			break;
		case 13:
			// "12.5" stores 12.5. Non-numeric text throws NumberFormatException and leaves weight
			// unchanged.
			vcn.weight = Float.valueOf(value);
			break; 
		case 15:
			vcn.wgtgroup = value; break; 
		case 16:
			vcn.imdg = value; break; 
		case 17:
			vcn.unno = value;break;
		case 18:
			vcn.delivery = value; 
			break; 
		case 19:
			vcn.temp = value;
			break; 
		case 20:
			// "08/06" sets hi1 "08" and hi2 "06"; the character at index 2 is dropped.
			vcn.hi1 = value.substring(0, 2);
			vcn.hi2 = value.substring(3, 5);
			break; 
		case 21:
			vcn.over_h = value;
			break; 
		case 22:
			vcn.over_f = value;
			break; 
		case 23:
			vcn.over_a = value;
			break; 
		case 24:
			vcn.over_p = value;
			break; 
		case 25:
			vcn.over_s = value; 
			break; 
		
		case 26:
			vcn.over_sloth = value;
			break; 
		case 27:
			vcn.over_slotp = value;
			break; 
		case 28:
			vcn.over_slots = value;
			break;
		case 29:
			vcn.over_slotf = value;
			break; 
		case 30:
			vcn.over_slota = value;
			break; 
		case 31:
			vcn.remark = value;
			break; 
		case 32:
			vcn.remark2 = value; 
			break; 
			
		case 33:
			vcn.cod = value; break;
		case 34:
			vcn.cod_rsn = value; break;
		case 35:
			// Same split as case 2: "010282" sets prebay "01", prerow "02" and pretier "82".
			vcn.prebay = value.substring(0, 2);
			vcn.prerow = value.substring(2, 4);
			vcn.pretier = value.substring(4, 6);
			break; 
		case 36:
			vcn.shift_port = value; break; 
		case 37:
			vcn.shift_rsn = value; break; 
		case 38:
			vcn.shift_acct = value; break; 
		case 39:
			vcn.shift_resp = value;break;
		case 40:
			vcn.shift_type = value; break; 
		case 41:
			vcn.shift_loc = value;break;
		case 42:
			vcn.bl_no = value;break;
		case 43:
			vcn.book_no = value;break;
		}
		
	}
	
	/**
	 * Tests whether the field for the index equals the text. Plain cases call equals on the field,
	 * so a null field throws NullPointerException, while a null value just gives false. The split
	 * cases call substring on value, so value must be long enough.
	 */
	public static boolean checkPropertyValue(VContainer vcn, int property, String value) {
		switch (property) {
		case 0:
			return vcn.status.equals(value) ? true : false;
		case 1:
			return vcn.container_no.equals(value) ? true : false;
		case 2:
			// "010282" matches only when bay is "01", row is "02" and tier is "82".
			return (value.substring(0, 2).equals(vcn.bay)
					&& value.substring(2, 4).equals(vcn.row)
					&& value.substring(4, 6).equals(vcn.tier)) ? true : false;
		case 3:
			return vcn.operator.equals(value) ? true : false;
		case 4:
			return vcn.sztp.equals(value) ? true : false;
		case 5:
			return vcn.fe.equals(value) ? true : false;
		case 6:
			return vcn.cargo_type.equals(value) ? true : false;
		case 7:
			return vcn.por.equals(value) ? true : false;
		case 8:
			return vcn.pol.equals(value) ? true : false;
		case 9:
			return vcn.pod.equals(value) ? true : false;
		case 10:
			return vcn.pod2.equals(value) ? true : false;
		case 11:
			return vcn.fpod.equals(value) ? true : false;
		case 12:
			return vcn.fdest.equals(value) ? true : false;
		case 13:
			// The text is parsed and compared numerically, so "12.50" matches a stored 12.5;
			// non-numeric text throws NumberFormatException.
			return (vcn.weight == Float.valueOf(value)) ? true : false;
		case 15:
			return vcn.wgtgroup.equals(value) ? true : false;
		case 16:
			return vcn.imdg.equals(value) ? true : false;
		case 17:
			return vcn.unno.equals(value) ? true : false;
		case 18:
			return vcn.delivery.equals(value) ? true : false;
		case 19:
			return vcn.temp.equals(value) ? true : false;
		case 20:
			// A two- or three-character value compares hi1 only, and a four-character value
			// compares hi1 and hi2. Lengths 0 and 1 make substring throw.
			if (value.length() < 4) {
				return (vcn.hi1.equals(value.substring(0, 2))) ? true : false;
			} else if (value.length() < 5) {
				if (vcn.hi1.equals(value.substring(0, 2)) && vcn.hi2.equals(value.substring(2, 4))) {
					return true;
				}
				return false;
			}
			// Five or more characters follow the setter's form; the character at index 2 is skipped.
			return (vcn.hi1.equals(value.substring(0, 2)) && vcn.hi2.equals(value.substring(3, 5))) ? true : false;
		case 21:
			return vcn.over_h.equals(value) ? true : false;
		case 22:
			return vcn.over_f.equals(value) ? true : false;
		case 23:
			return vcn.over_a.equals(value) ? true : false;
		case 24:
			return vcn.over_p.equals(value) ? true : false;
		case 25:
			return vcn.over_s.equals(value) ? true : false;
		case 26:
			return vcn.over_sloth.equals(value) ? true : false;
		case 27:
			return vcn.over_slotp.equals(value) ? true : false;
		case 28:
			return vcn.over_slots.equals(value) ? true : false;
		case 29:
			return vcn.over_slotf.equals(value) ? true : false;
		case 30:
			return vcn.over_slota.equals(value) ? true : false;
		case 31:
			return vcn.remark.equals(value) ? true : false;
		case 32:
			return vcn.remark2.equals(value) ? true : false;
		case 33:
			return vcn.cod.equals(value) ? true : false;
		case 34:
			return vcn.cod_rsn.equals(value) ? true : false;
		case 35:
			return (value.substring(0, 2).equals(vcn.prebay)
					&& value.substring(2, 4).equals(vcn.prerow)
					&& value.substring(4, 6).equals(vcn.pretier))
					? true : false;
		case 36:
			return vcn.shift_port.equals(value) ? true : false;
		case 37:
			return vcn.shift_rsn.equals(value) ? true : false;
		case 38:
			return vcn.shift_acct.equals(value) ? true : false;
		case 39:
			return vcn.shift_resp.equals(value) ? true : false;
		case 40:
			return vcn.shift_type.equals(value) ? true: false;
		case 41:
			return vcn.shift_loc.equals(value) ? true: false;
		case 42:
			return vcn.bl_no.equals(value) ? true: false;
		case 43:
			return vcn.book_no.equals(value) ? true: false;
		}
		
		// Reached only for index 14 or an index outside 0–43.
		return false;
	}

}
