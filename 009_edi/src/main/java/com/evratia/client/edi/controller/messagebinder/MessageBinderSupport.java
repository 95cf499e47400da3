/*
 * Builds EDI segment item arrays for export and copies port values into bay-plan cells on import.
 * Each export array holds its segment path as element 0, followed by that segment's data elements.
 * getCommonPreSegmentForExport returns the header segments (UNB, BGM, DTM, TDT, LOC, DTM) keyed by
 * that path. getPostLocItemsArr returns one LOC array per unit port, keyed by path plus qualifier.
 * setPostLOCInfo works the other way: it maps an incoming LOC qualifier to a cell field and adds
 * ports that CodeDelegate flags as invalid to the import report.
 */
package com.evratia.client.edi.controller.messagebinder;

import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.controller.delegate.CodeDelegate;
import com.evratia.client.edi.ui.dialog.ExportDialog;
import com.evratia.client.edi.ui.dialog.ImportDialog;
import com.evratia.client.edi.utils.Utils;
import com.evratia.server.StringUtils;
import com.evratia.server.edi.domain.BayPlanDTO;
import com.evratia.server.edi.domain.ExportUIDTO;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MessageBinderSupport implements IEDIMessageBinder {

	@Override
	public Map getCommonPreSegmentForExport(ExportUIDTO uiDTO,
			TradingPartnerDTO partner, SenderDTO sender) {
		
		// A plain HashMap does not keep insertion order, so callers must look segments up by path
		// rather than iterate in order.
		Map resultMap = new HashMap();
		CodeDelegate codeMgt = CodeDelegate.getInstance();

		// +VAL+ / IST_UNB + root.UNB
		if (StringUtils.isEmpty(partner.controlNo)) {
			// This writes to the caller's partner object, so the default control number "1" stays
			// on it after the call; UNB and BGM both read it.
			partner.controlNo = "1";
		}

		String[] unbItems = { "root.UNB", "UNOA", "1", uiDTO.senderId,
				partner.partnerId, Utils.getCurrentDate("yyMMdd"),
				Utils.getCurrentTime("HHmm"), partner.controlNo, "",
				sender.carrierCode };

		resultMap.put(unbItems[0], unbItems);

		// IST_UNH (root.UNH) : 미사용
		String[] unhItems = null;

		// +BGM+ / IST_BGM
		String[] bgmItems = { "root.BGM", partner.controlNo, uiDTO.message };
		resultMap.put(bgmItems[0], bgmItems);

		// +DTM+137+
		String datePattern = "yyMMdd";
		String qualifier = "201";
		// Only the exact value "CCYY" switches to an 8-digit year with qualifier 203; anything
		// else, including null, keeps yyMMdd with qualifier 201. Both DTM segments share this
		// choice, e.g. a 12-character "202405171430" versus a 10-character "2405171430".
		if ("CCYY".equals(partner.dateFormat)) {
			datePattern = "yyyyMMdd";
			qualifier = "203";
		}
		String[] dtmItems = {
				"root.DTM",
				"137",
				Utils.getCurrentDate(datePattern)
						+ Utils.getCurrentTime("HHmm"), 
				qualifier };
		resultMap.put(dtmItems[0], dtmItems);

		String[] tdtItems;		
		// A voyage number of one to four digits takes the padded branch, e.g. "7" becomes "0007".
		if (!uiDTO.voyNo.matches("\\d{1,4}")) {
			// Non-numeric voyage numbers, and digit strings longer than four, are concatenated
			// unchanged between vessel code and direction.
			tdtItems = new String[] { 		
					"root.GRP1.TDT", 
					"20",
					uiDTO.vslCd + uiDTO.voyNo + uiDTO.direction,
					sender.carrierCode,
					"172", 
					"20", 
					uiDTO.vessel.callSign,
					"103", 
					"",
					uiDTO.vessel.fullName };
		} else {
			// numeric voyage number is zero-padded to 4 digits
			tdtItems = new String[] { 		
					"root.GRP1.TDT", 
					"20",
					uiDTO.vslCd + formatString(Integer.parseInt(uiDTO.voyNo), 4) + uiDTO.direction,
					sender.carrierCode,
					"172", 
					"20", 
					uiDTO.vessel.callSign,
					"103", 
					"",
					uiDTO.vessel.fullName };
		}
		
		resultMap.put(tdtItems[0], tdtItems);

		// +LOC+5+Port+139+6
		String[] grp1LocItems = { 
				"root.GRP1.LOC", 
				"5", 
				codeMgt.getUnPort(EDIConstants.partnerID, uiDTO.portCd), 
				"139",
				"6" };
		resultMap.put(grp1LocItems[0], grp1LocItems);

		// +DTM+132+
		String[] grp1DtmItems = { 
				"root.GRP1.DTM", 
				"132",
				Utils.getCurrentDate(datePattern)+ Utils.getCurrentTime("HHmm"),  
				qualifier };
		resultMap.put(grp1DtmItems[0], grp1DtmItems);

		return resultMap;
	}
	
	/**
	 * Prepends "0" until the string reaches the requested length; longer values come back
	 * untouched, e.g. 123 with 4 gives "0123" and 12345 stays "12345".
	 */
	private static String formatString(int value, int format) {
		String padding = "0";
		String valueStr = String.valueOf(value);
		while (valueStr.length() < format) {
			valueStr = padding + valueStr;
		}
		return valueStr;
	}

	@Override
	public LinkedHashMap getPostLocItemsArr(BayPlanDTO unit,String path){
		LinkedHashMap resultMap = new LinkedHashMap();
		CodeDelegate codeMgt = CodeDelegate.getInstance();
		String[] locItemsArr = null;
		// When the sub-port checkbox is selected and the schedule has a lane, the unit's POL,
		// FDEST, POD and POD2 are overwritten in place with their port-group codes before the LOC
		// arrays are built; POR is never converted.
		if (ExportDialog.subPortChk != null && ExportDialog.subPortChk.getSelection()) {
			if (ExportDialog.sked != null && !StringUtils.isEmpty(ExportDialog.sked.getLane())) {
				unit.pol = CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(), unit.getPol());
				unit.fdest = CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(), unit.getFdest());
				unit.pod = CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(), unit.getPod());
				unit.pod2 = CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(), unit.getPod2());
			}
		}
		if(!StringUtils.isEmpty(unit.pol)) {
			locItemsArr = new String[] { path, "9",
					codeMgt.getUnPort(EDIConstants.partnerID, unit.pol)
					};
			// Keys combine path and qualifier, so each qualifier appears at most once, and the
			// LinkedHashMap keeps the order 9, 80, 83, 11, 64.
			resultMap.put(locItemsArr[0] + "9", locItemsArr);
		}
		if(!StringUtils.isEmpty(unit.por)) {
			locItemsArr = new String[] { path, "80",
					codeMgt.getUnPort(EDIConstants.partnerID, unit.por)
					};
			resultMap.put(locItemsArr[0] + "80", locItemsArr);
		}
		// Qualifier 83 uses the final destination and falls back to fpod only when fdest is empty.
		if(!StringUtils.isEmpty(unit.fdest)) {
			locItemsArr = new String[] { path, "83",
					codeMgt.getUnPort(EDIConstants.partnerID, unit.fdest)
					};
			resultMap.put(locItemsArr[0] + "83", locItemsArr);
		} else {
			if(!StringUtils.isEmpty(unit.fpod)) {
				locItemsArr = new String[] { path, "83",
						codeMgt.getUnPort(EDIConstants.partnerID, unit.fpod)
						};
				resultMap.put(locItemsArr[0] + "83", locItemsArr);
			}
		}
		if(!StringUtils.isEmpty(unit.pod)) {
			locItemsArr = new String[] { path, "11",
					codeMgt.getUnPort(EDIConstants.partnerID, unit.pod)
					};
			resultMap.put(locItemsArr[0] + "11", locItemsArr);
		}
		if(!StringUtils.isEmpty(unit.pod2)) {
			locItemsArr = new String[] { path, "64",
					codeMgt.getUnPort(EDIConstants.partnerID, unit.pod2)
					};
			resultMap.put(locItemsArr[0] + "64", locItemsArr);
		}
		
		return resultMap;
	}
	
	@Override
	public void setPostLOCInfo(BayPlanDTO cellDTO, String qualifier,
			String privatePort, String invalidPort, ImportResultDTO reportDTO) {

		// The static bPort flag decides whether the incoming port is replaced by its group code
		// for the current lane.
		if (ImportDialog.bPort) {
			// group Port 적용 
			CodeDelegate.getInstance();
			privatePort = CodeDelegate.convertPortGroup(EDIConstants.lane, privatePort);
		}
		// Longer codes are cut to five characters, e.g. "KRPUS01" becomes "KRPUS".
		if (privatePort.length() > 5) {
			privatePort = privatePort.substring(0,5);
		}

		// Qualifiers 9 and 6 set POL, 11, 97 and 12 set POD, and 64 and 68 set POD2, each with an
		// invalid-port check. Qualifiers 80 and 83 set POR and FDEST without a check, and any
		// other qualifier leaves the cell unchanged.
		if ("9".equals(qualifier) || "6".equals(qualifier)) {
			cellDTO.pol = privatePort;
		
			//Invalid Port 인경우 Report 추가 
			if(CodeDelegate.getInstance().getInvalidPort(cellDTO.pol, EDIConstants.partnerID)){
				// The invalid field and the report get the invalidPort argument, not the trimmed
				// privatePort that was tested.
				cellDTO.invalidPol = invalidPort;
				reportDTO.addPortList(cellDTO.invalidPol);
			}
		} else if ("11".equals(qualifier) || "97".equals(qualifier) || "12".equals(qualifier)) {
			cellDTO.pod = privatePort;
		
			//Invalid Port 인경우 Report 추가 
			if(CodeDelegate.getInstance().getInvalidPort(cellDTO.pod, EDIConstants.partnerID)){
				cellDTO.invalidPod = invalidPort;
				reportDTO.addPortList(cellDTO.invalidPod);
			}
			
		} else if ("64".equals(qualifier) || "68".equals(qualifier) ) {
			cellDTO.pod2 = privatePort;
		
			//Invalid Port 인경우 Report 추가 
			if(CodeDelegate.getInstance().getInvalidPort(cellDTO.pod2, EDIConstants.partnerID)){
				cellDTO.invalidPod2 = invalidPort;
				reportDTO.addPortList(cellDTO.invalidPod2);
			}
		} else if ("80".equals(qualifier)) {
			cellDTO.por = privatePort;
		} else if ("83".equals(qualifier)) {
			cellDTO.fdest = privatePort;
		}
	}	
}
