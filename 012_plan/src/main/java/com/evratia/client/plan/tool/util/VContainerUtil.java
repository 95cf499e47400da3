/*
 * Maps integer column ids 0 to 43 onto fields of a VContainer, so table code can read, write and
 * compare a container attribute by column number. getPropertyValue returns a field as a string,
 * setPropertyValue stores a string into it, and checkPropertyValue tests it for exact equality.
 * The three switches share one numbering, so an id must name the same attribute in all of them,
 * and a new column needs a case in each. Ids outside the range fall through: get returns an empty
 * string, set changes nothing and check returns false.
 */
package com.evratia.client.plan.tool.util;

import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

public class VContainerUtil {
	/***********************************************************************
	 * 입력받은 VContainer의 Property명칭으로 지정된 변수값 리턴
	 * 
	 * @param vcn VContainer
	 * @param column_id Property명칭 ID
	 * @return property값
	 *************************************************************************/
	public static String getPropertyValue( VContainer vcn, int column_id ){
		String result = "";
		switch (column_id) {
		case 0:	result = vcn.status; break;
		case 1:	result = vcn.container_no; break;
		// Position columns are rebuilt by joining the stored parts, e.g. bay 01, row 02 and tier
		// 03 give 010203; ids 20 and 35 do the same for the two height parts and the previous
		// position.
		case 2:	result = vcn.bay+vcn.row+vcn.tier; break;
		case 3:	result = vcn.operator; break;
		case 4:	result = vcn.sztp; break;
		case 5:	result = vcn.fe; break;
		case 6:	result = vcn.cargo_type; break;
		case 7:	result = vcn.por; break;
		case 8:	result = vcn.pol; break;
		case 9:	result = vcn.pod; break;
		case 10:result = vcn.pod2; break;
		case 11:result = vcn.fpod; break;
		case 12:result = vcn.fdest; break;
		// Weight is read straight from the weight field, while set and check for id 13 go through
		// setWeightWt and getWeightWt.
		case 13:result = String.valueOf(vcn.weight); break;
		case 14:result = String.valueOf(vcn.getWeightVgm()); break;
		case 15:result = vcn.wgtgroup; break;
		case 16:result = vcn.imdg; break;
		case 17:result = vcn.unno; break;
		case 18:result = vcn.delivery; break;
		case 19:result = vcn.temp; break;
		case 20:result = vcn.hi1+vcn.hi2; break;
		case 21:result = vcn.over_h; break;
		case 22:result = vcn.over_f; break;
		case 23:result = vcn.over_a; break;
		case 24:result = vcn.over_p; break;
		case 25:result = vcn.over_s; break;
		case 26:result = vcn.over_sloth; break;
		case 27:result = vcn.over_slotp; break;
		case 28:result = vcn.over_slots; break;
		case 29:result = vcn.over_slotf; break;
		case 30:result = vcn.over_slota; break;
		case 31:result = vcn.remark; break;
		case 32:result = vcn.remark2; break;
		case 33:result = vcn.cod; break;
		case 34:result = vcn.cod_rsn; break;
		case 35:result = vcn.prebay+vcn.prerow+vcn.pretier; break;
		case 36:result = vcn.shift_port; break;
		case 37:result = vcn.shift_rsn; break;
		case 38:result = vcn.shift_acct; break;
		case 39:result = vcn.shift_resp; break;
		case 40:result = vcn.shift_type; break;
		case 41:result = vcn.shift_loc; break;
		case 42: result = vcn.bl_no; break;
		case 43:result = vcn.book_no; break;
		}
		return result;
	}
	/***********************************************************************
	 * VContainer의 Property명칭으로 지정된 변수값 설정
	 * 
	 * @param vcn VContainer
	 * @param column_id Property명칭 ID
	 *************************************************************************/
	public static void setPropertyValue( VContainer vcn, int column_id, String value){
		switch (column_id) {
		case 0:	vcn.status = value; break;
		case 1:	vcn.container_no = value; break;
		case 2:	
				// The value must hold at least six characters: its first three pairs become bay,
				// row and tier, e.g. 010203 gives 01, 02 and 03, and anything past six is ignored.
				// A shorter value throws StringIndexOutOfBoundsException.
				vcn.bay = value.substring(0,2); 
				vcn.row = value.substring(2,4); 
				vcn.tier = value.substring(4,6); 
				break;
		case 3:	vcn.operator = value; break;
		case 4:	vcn.sztp = value; 
				// Changing the size-type code also refreshes the ISO code derived from it and,
				// when that code is not empty, the container type and length derived from it. If
				// the conversion yields an empty code, cntr_type and size keep their old values.
				vcn.setSztp_iso( SztpConverter.privateConversion( vcn.getSztp(),"") );
				if( !StringUtils.isEmpty( vcn.sztp_iso)) {
					vcn.cntr_type = SztpConverter.getCntrType( vcn.sztp_iso );
					vcn.size = SztpConverter.getLength( vcn.sztp_iso );
				}
				break;
		case 5:	vcn.fe = value; break; 
		case 6:	vcn.cargo_type = value; break; 
		case 7:	vcn.por = value; break;
		case 8:	vcn.pol = value; break; 
		case 9:	vcn.pod = value; break; 
		case 10:vcn.pod2 = value; break;
		case 11:vcn.fpod = value; break;
		case 12:vcn.fdest = value; break;
		case 13:vcn.setWeightWt(value); break;
		case 14:vcn.setWeightVgm(value);break;
		case 15:vcn.wgtgroup = value; break; 
		case 16:vcn.imdg = value; break;
		case 17:vcn.unno = value; break;
		case 18:vcn.delivery = value; break;
		case 19:vcn.temp = value; break;
		// Each height part is taken only when the value is long enough: 9A sets hi1 only, 9A8B
		// sets both, and a one-character value changes neither.
		case 20:if( value.length() > 1 ) vcn.hi1 = value.substring(0,2); 
				if( value.length() > 3 ) vcn.hi2 = value.substring(2,4); 
				break; 
		case 21:vcn.over_h = value; break;
		case 22:vcn.over_f = value; break;
		case 23:vcn.over_a = value; break;
		case 24:vcn.over_p = value; break;
		case 25:vcn.over_s = value; break;
		case 26:vcn.over_sloth = value; break;
		case 27:vcn.over_slotp = value; break;
		case 28:vcn.over_slots = value; break;
		case 29:vcn.over_slotf = value; break;
		case 30:vcn.over_slota = value; break;
		case 31:vcn.remark = value; break; 
		case 32:vcn.remark2 = value; break;
		case 33:vcn.cod = value; break;
		case 34:vcn.cod_rsn = value; break;
		// Same six-character split as id 2, into the previous-position parts.
		case 35:vcn.prebay = value.substring(0,2); 
				vcn.prerow = value.substring(2,4); 
				vcn.pretier = value.substring(4,6); 
				break;
		case 36:vcn.shift_port = value; break;
		case 37:vcn.shift_rsn = value; break;
		case 38:vcn.shift_acct = value; break;
		case 39:vcn.shift_resp = value; break;
		case 40:vcn.shift_type = value; break;
		case 41:vcn.shift_loc = value; break;
		case 42: vcn.bl_no = value; break;
		case 43:vcn.book_no = value; break;
		}
	}
	/***********************************************************************
	 * VContainer의 Property명칭으로 지정된 변수값과 비교
	 * 
	 * @param vcn VContainer
	 * @param column_id Property명칭 ID
	 * @param column_value Property값 
	 * @return true : equals, false : not equals
	 *************************************************************************/
	public static boolean checkPropertyValue( VContainer vcn, int column_id, String column_value){
		switch (column_id) {
		// Matches are exact and case-sensitive and read the field directly, so a null field throws
		// NullPointerException.
		case 0:	return vcn.status.equals(column_value);
		case 1:	return vcn.container_no.equals(column_value);
		// The value is compared in two-character pieces and must hold at least six characters.
		case 2:	return vcn.bay.equals(column_value.substring(0,2) ) &&
						vcn.row.equals(column_value.substring(2,4)) && 
						vcn.tier.equals(column_value.substring(4,6)) ;
		case 3:	return vcn.operator.equals(column_value);
		case 4:	return vcn.sztp.equals(column_value);
		case 5:	return vcn.fe.equals(column_value);
		case 6:	return vcn.cargo_type.equals(column_value);
		case 7:	return vcn.por.equals(column_value);
		case 8:	return vcn.pol.equals(column_value);
		case 9:	return vcn.pod.equals(column_value);
		case 10: return vcn.pod2.equals(column_value);
		case 11: return vcn.fpod.equals(column_value);
		case 12: return vcn.fdest.equals(column_value);
		case 13: return vcn.getWeightWt().equals(column_value);
		case 14: return vcn.getWeightVgm().equals(column_value);
		case 15: return vcn.wgtgroup.equals(column_value);
		case 16: return vcn.imdg.equals(column_value);
		case 17: return vcn.unno.equals(column_value);
		case 18: return vcn.delivery.equals(column_value);
		case 19: return vcn.temp.equals(column_value);
		// With fewer than four characters only hi1 is compared with the first two, so 9A matches
		// any container whose hi1 is 9A whatever its hi2; fewer than two characters throws.
		case 20: if( column_value.length() < 4 ) return vcn.hi1.equals(column_value.substring(0,2));
				 return vcn.hi1.equals(column_value.substring(0,2)) &&
						 								vcn.hi2.equals(column_value.substring(2,4));
		case 21: return vcn.over_h.equals(column_value);
		case 22: return vcn.over_f.equals(column_value);
		case 23: return vcn.over_a.equals(column_value);
		case 24: return vcn.over_p.equals(column_value);
		case 25: return vcn.over_s.equals(column_value);
		case 26: return vcn.over_sloth.equals(column_value);
		case 27: return vcn.over_slotp.equals(column_value);
		case 28: return vcn.over_slots.equals(column_value);
		case 29: return vcn.over_slotf.equals(column_value);
		case 30: return vcn.over_slota.equals(column_value);
		case 31: return vcn.remark.equals(column_value);
		case 32: return vcn.remark2.equals(column_value);
		case 33: return vcn.cod.equals(column_value);
		case 34: return vcn.cod_rsn.equals(column_value);
		// The previous position is checked in the same six-character pieces as id 2.
		case 35: return vcn.prebay.equals(column_value.substring(0,2)) &&
						vcn.prerow.equals(column_value.substring(2,4)) && 
						vcn.pretier.equals(column_value.substring(4,6)) ;
		case 36: return vcn.shift_port.equals(column_value);
		case 37: return vcn.shift_rsn.equals(column_value);
		case 38: return vcn.shift_acct.equals(column_value);
		case 39: return vcn.shift_resp.equals(column_value);
		case 40: return vcn.shift_type.equals(column_value);
		case 41: return vcn.shift_loc.equals(column_value);
		case 42: return vcn.bl_no.equals(column_value);
		case 43: return vcn.book_no.equals(column_value);
		}
		return false;
	}
}
