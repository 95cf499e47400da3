/*
 * Flattens a VContainer into one colon-separated string stored in a LightContainer, and parses
 * that string back into a new VContainer. getLightContainer writes the fields in a fixed order and
 * getOasisContainer reads them back by position, so both methods must change together. With
 * everything filled in, the string holds 69 fields at indices 0 to 68, followed by "^". The reader
 * tolerates shorter strings by checking parts.length before reading the optional groups from index
 * 55 onward. Callers reach the shared converter through getInstance.
 */
package com.evratia.client.common.functions.biz;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.plan.xml.LightContainer;
import com.evratia.client.common.util.StringUtils;
import com.evratia.server.plan.domain.VContainer;

/**
 * Oasis Container Model to Light Container
 *
 */
public class ModelConverter {
	/**
	 * Created lazily by getInstance and returned on every later call.
	 */
	private static ModelConverter instance;
	/**
	 * Field separator for both directions; it is also passed to split as a regex, where ":"
	 * matches literally.
	 */
	private  String section = ":";

	public static ModelConverter getInstance() {
		if (instance == null) {
			synchronized (ModelConverter.class) {
				instance = new ModelConverter();
			}
		}
		return instance;
	}

	/**
	 * Model Object To Image Container Model
	 *
	 * @param ocntr
	 * @return
	 */
	public LightContainer getLightContainer(VContainer ocntr) {
		// Only cntrInfo is set on the result, so the whole container travels in that one string.
		LightContainer cntr = new LightContainer();

		// _KEY
		String key = "";
		// Key priority: container number, then bay+row+tier joined with no separator (e.g.
		// "01"+"02"+"82" gives "010282:"), then the model's own key.
		if (!StringUtils.isEmpty(ocntr.getContainer_no())) {
			key = ocntr.getContainer_no() + section;
		} else if (!StringUtils.isEmpty(ocntr.getBay()) && !StringUtils.isEmpty(ocntr.getRow())
				&& !StringUtils.isEmpty(ocntr.getTier())) {
			key = ocntr.getBay() + ocntr.getRow() + ocntr.getTier() + section;
		} else {
			key = ocntr.getKey() + section;
		}

		// _STATUS : POL이 현재 Port와 같으면 LI
		String status = CntrProperty.STATUS_STACK + section;
		// A container whose loading port equals the current port gets status LI; any other gets
		// STACK.
		if (ocntr.getPol().equals(ocntr.getPort())) {
			status = CntrProperty.STATUS_LI + section;
		}

		// _CONT_NO
		String cntrno = ocntr.container_no + section;

		// Position(Bay,Row,Tier)
		String position = ocntr.bay + section + ocntr.row + section + ocntr.tier + section;

		// Indices 6 to 12 in the parsed string: operator through size.
		String cargo = ocntr.operator + section + ocntr.fe + section + ocntr.sztp + section + ocntr.sztp_iso + section
                + ocntr.cargo_type + section + ocntr.cntr_type + section + ocntr.size + section;

		// Weight, weight group, temperature
		String cargo2 = ocntr.weight + section + ocntr.wgtgroup + section + ocntr.temp + section;

		// Port(por, pol, pod), Original Port(POD)
		String port = ocntr.por + section + ocntr.pol + section + ocntr.pod + section
				+ ocntr.pod2 + section
				+ ocntr.fpod + section + ocntr.fdest.replace(section, "") + section
				+ ocntr.delivery  + section
				+ ocntr.group + section;

		// COD, COD reason, planned COD
		String cod = ocntr.cod + section + ocntr.cod_rsn + section + ocntr.pcod + section;

		// Shift
		String shift = ocntr.pre_position + section + ocntr.shift_port + section + ocntr.shift_rsn + section
				+ ocntr.shift_type + section + ocntr.shift_resp + section;

		// Over dimensions, over slots
		String over = ocntr.over_h + section + ocntr.over_f + section + ocntr.over_a + section + ocntr.over_p + section
				+ ocntr.over_s + section + ocntr.over_acutal + section + ocntr.over_sloth + section + ocntr.over_slotp + section
				+ ocntr.over_slots + section + ocntr.over_slotf + section + ocntr.over_slota + section;

		// B/L no, BOOKING, HIT, Remarks
		String remark = ocntr.bl_no + section + ocntr.book_no + section + ocntr.hi1 + section + ocntr.hi2 + section
				+ ocntr.remark.replace(section, "") + section + ocntr.remark2.replace(section, "") + section;

		// MP
		String mp = (ocntr.mp) ? "Y" : "N";

		// Indices 49 to 54; mp is written as "Y" or "N" and read back as true only for "Y".
		String imdg = ocntr.imdg + section + ocntr.imdg3 + section + ocntr.imdg4 + section + ocntr.co_loaded + section
				+ ocntr.unno + section + mp + section;

		// Indices 55 to 58, read back only when the string has more than 55 parts.
		imdg += ocntr.getPackGroup() + section + ocntr.getFlashPoint() + section + ocntr.getCoPackingGrp() + section
				+ ocntr.getCoFlashpoint() + section;

		// Indices 59 to 62.
		String cargoInfo = ocntr.getCargo_length() + section + ocntr.getCargo_breadth() + section
				+ ocntr.getCargo_height() + section + ocntr.getCargo_unit() + section;

		// Indices 63 to 66, read back only when there are more than 66 parts.
		String imdg2 = ocntr.getImdgGrp() + section + ocntr.getImdgSeq() + section + ocntr.getCoImdgGrp() + section
                + ocntr.getCoImdgSeq() + section;

		// Indices 67 and 68.
		String addInfo = StringUtils.fixNullString(ocntr.getWeightWt()) + section + StringUtils.fixNullString(ocntr.getWeightVgm())+section;

		// The trailing "^" keeps split from dropping empty trailing fields: "a::" splits to one
		// part, "a::^" to three. fdest and remarks had ":" stripped above so they cannot add extra
		// fields.
		String cntrInfo = key +
				status +
				cntrno +
				position +
				cargo +
				cargo2 +
				port +
				cod +
				shift +
				over +
				remark +
				imdg +
				cargoInfo +
				imdg2 +
				addInfo +
				"^";

		cntr.setCntrInfo(cntrInfo);

		return cntr;
	}

	/**
	 * Image Container Model To Model Object
	 *
	 * @param cntr
	 * @return
	 */
	public VContainer getOasisContainer(LightContainer cntr) {
		VContainer ocntr = new VContainer();
		String[]parts = new String[64];

		// Each index below matches the write order in getLightContainer; a ":" inside any
		// unstripped field shifts every later index.
		parts = cntr.getCntrInfo().split(section);

		ocntr.key = parts[0];
		ocntr.status = parts[1];
		ocntr.container_no = parts[2];        // CONT_NO
		ocntr.bay = parts[3];     // Position
		ocntr.row = parts[4];
		ocntr.tier = parts[5];

		// Bay 존재 처리
		if(ocntr.bay.length()>2) {
			// A bay value longer than two characters is treated as a packed position: "010282"
			// gives bay "01", and fills row "02" and tier "82" only if those are empty.
			String tmpBay = ocntr.bay;
			ocntr.bay = tmpBay.substring(0, 2);
			if(StringUtils.isEmpty(ocntr.row)) {
				if(tmpBay.length()>3) {
					ocntr.row = tmpBay.substring(2, 4);
				}
			}
			if(StringUtils.isEmpty(ocntr.tier)) {
				if(tmpBay.length()>5) {
					ocntr.tier = tmpBay.substring(4, 6);
				}
			}
		}

		ocntr.operator = parts[6];     // operator
		ocntr.fe = parts[7];      // full/empty
		ocntr.sztp = parts[8];
		ocntr.sztp_iso = parts[9];
		ocntr.cargo_type = parts[10];
		ocntr.cntr_type = parts[11];

		// sztp가 A5 일 경우 size는 H 값으로 처리
		if("A5".equals(ocntr.sztp)){
			// For size type A5, parts[12] is ignored and size is forced to "H".
			ocntr.size = "H";
		} else {
			ocntr.size = parts[12];
		}

		String temp = parts[13];
		// Float.valueOf throws NumberFormatException if field 13 is empty or not numeric.
		ocntr.weight = Float.valueOf(temp);
		ocntr.wgtgroup = parts[14];     // weight group
		ocntr.temp = parts[15];      // temperature
		ocntr.por = parts[16];
		ocntr.pol = parts[17];      // port of loading
		ocntr.pod = parts[18];      // port of destination
		ocntr.pod2 = parts[19];      // port of re-destination
		ocntr.fpod = parts[20];
		ocntr.fdest = parts[21];
		ocntr.delivery = parts[22];
		ocntr.group = parts[23];      // group
		ocntr.cod = parts[24];      // cod
		ocntr.cod_rsn = parts[25];      // cod reason
		ocntr.pcod = parts[26];      // planned COD
		ocntr.pre_position = parts[27].trim();      // PRE-POSITION(TP)
		ocntr.shift_port = parts[28];      // shift port
		ocntr.shift_rsn = parts[29];      // shift reaason
		ocntr.shift_type = parts[30];      // shift type
		ocntr.shift_resp = parts[31];      // shift respond
		ocntr.over_h = parts[32];
		ocntr.over_f = parts[33];
		ocntr.over_a = parts[34];
		ocntr.over_p = parts[35];
		ocntr.over_s = parts[36];
		ocntr.over_acutal = parts[37];
		ocntr.over_sloth = parts[38];
		ocntr.over_slotp = parts[39];
		ocntr.over_slots = parts[40];
		ocntr.over_slotf = parts[41];
		ocntr.over_slota = parts[42];
		ocntr.bl_no = parts[43];      // Blno
		ocntr.book_no = parts[44];
		// B/L and booking numbers are cut to their first 16 characters.
		if(ocntr.getBl_no()!=null && ocntr.getBl_no().length()>16) {
			ocntr.setBl_no(ocntr.bl_no.substring(0, 16));      // Blno
		}
		if(ocntr.getBook_no()!=null && ocntr.getBook_no().length()>16) {
			ocntr.setBook_no(ocntr.book_no.substring(0, 16));
		}
		// A field 45 longer than two characters holds both HIT values, e.g. "ABCD" gives hi1 "AB"
		// and hi2 "CD", and field 46 is then ignored.
		if (parts[45].length() > 2) {
			ocntr.hi1 = parts[45].substring(0, 2);
			ocntr.hi2 = parts[45].substring(2, parts[45].length());
		} else {
			ocntr.hi1 = parts[45];      // HIT
			ocntr.hi2 = parts[46];      // HIT
		}
		ocntr.remark = parts[47];
		ocntr.remark2 = parts[48];
		ocntr.imdg = parts[49];      // IMDG
		//Fields 50-52 hold either a Y/N flag string (IMDG) or a numeric co-loaded class
		if(parts[50].length() > 0){
			// Spaces are removed and the value upper-cased, so "y n" becomes "YN" and matches
			// [YN]{2}. A value of only Y/N letters is an IMDG flag string, an all-digit value is
			// the co-loaded class, and anything else is dropped.
			String limit = parts[50].replaceAll(" ", "").toUpperCase();
			if(limit.matches("[YN]{" + String.valueOf(limit.length()) + "}")){
				ocntr.imdg3 = parts[50];
			}else if(org.apache.commons.lang.StringUtils.isNumeric(parts[50].replaceAll(" ", ""))){
				ocntr.co_loaded = parts[50];
			}
		}
		if(parts[51].length() > 0){
			String limit = parts[51].replaceAll(" ", "").toUpperCase();
			if(limit.matches("[YN]{" + String.valueOf(limit.length()) + "}")){
				ocntr.imdg4 = parts[51];
			}else if(org.apache.commons.lang.StringUtils.isNumeric(parts[51].replaceAll(" ", ""))){
				// A later numeric field among 50 to 52 overwrites a co-loaded value taken from an
				// earlier one.
				ocntr.co_loaded = parts[51];
			}
		}
		if(parts[52].length() > 0){
			String limit = parts[52].replaceAll(" ", "").toUpperCase();
			if(limit.matches("[YN]{" + String.valueOf(limit.length()) + "}")){
				// Field 52, which the writer fills from co_loaded, is stored into imdg4 when it
				// holds Y/N letters.
				ocntr.imdg4 = parts[52];
			}else if(org.apache.commons.lang.StringUtils.isNumeric(parts[52].replaceAll(" ", ""))){
				ocntr.co_loaded = parts[52];
			}
		}
		ocntr.unno= parts[53];
		temp = parts[54];
		ocntr.mp = ("Y".equals(temp)) ? true : false;

		// IMDG 분리 정보
		if (parts.length > 55) {
			ocntr.setPackGroup(parts[55]);
			ocntr.setFlashPoint(parts[56]);
			ocntr.setCoPackingGrp(parts[57]);
			ocntr.setCoFlashpoint(parts[58]);

			// CargoInfo
			ocntr.setCargo_length(parts[59]);
			ocntr.setCargo_breadth(parts[60]);
			ocntr.setCargo_height(parts[61]);
			ocntr.setCargo_unit(parts[62]);
		}

		// IMDG_GRP과 Seq Info
		if (parts.length > 66) {
			ocntr.setImdgGrp(parts[63]);
			ocntr.setImdgSeq(parts[64]);
			ocntr.setCoImdgGrp(parts[65]);
			ocntr.setCoImdgSeq(parts[66]);
		}

		// 추가 무게 정보 (WeightWt, WeightVgm)
		if (parts.length > 68) {
			// Empty weight fields leave the VContainer defaults unchanged instead of setting empty
			// strings.
			if(!StringUtils.isEmpty(parts[67])){
				ocntr.setWeightWt(parts[67]);
			}
			if(!StringUtils.isEmpty(parts[68])){
				ocntr.setWeightVgm(parts[68]);
			}
		}

		// full/empty 변환
		if (CntrProperty.CARGO_FRBUNDLE.equals(ocntr.getCargo_type())) {
			// Cargo type CARGO_FRBUNDLE overrides the parsed full/empty value with FE_E, after all
			// other fields are set.
			ocntr.setFe(CntrProperty.FE_E);
		}

		return ocntr;
	}
}
