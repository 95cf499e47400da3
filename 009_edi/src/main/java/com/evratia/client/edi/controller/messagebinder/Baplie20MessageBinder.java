/*
 * Builds the header segments of an outgoing BAPLIE 2.0 message and maps LOC qualifiers to bay-plan
 * ports in both directions. getCommonPreSegmentForExport returns a map from segment path, such as
 * "root.UNB", to an array whose first element is that path and whose other elements are the
 * segment's data values. getPostLocItemsArr builds the LOC entries for one exported unit.
 * setPostLOCInfo writes one imported LOC port into a BayPlanDTO and reports ports the code table
 * flags as invalid. Both port methods read static state held by ExportDialog, ImportDialog and
 * EDIConstants.
 */
package com.evratia.client.edi.controller.messagebinder;

import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.controller.delegate.CodeDelegate;
import com.evratia.client.edi.ui.dialog.ExportDialog;
import com.evratia.client.edi.ui.dialog.ImportDialog;
import com.evratia.client.edi.utils.Utils;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.StringUtils;
import com.evratia.server.edi.domain.BayPlanDTO;
import com.evratia.server.edi.domain.ExportUIDTO;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Baplie20MessageBinder  implements IEDIMessageBinder{
	
	public Map getCommonPreSegmentForExport(ExportUIDTO uiDTO, TradingPartnerDTO partner,SenderDTO sender)
	{
		Map resultMap = new HashMap();
		CodeDelegate codeMgt = CodeDelegate.getInstance();
		
		String[] preGRP = null;
	
		// A blank control number is set to "1" on the partner object itself, so the caller sees
		// the change and UNB and BGM carry the same value.
		if(StringUtils.isEmpty(partner.controlNo)) {
			partner.setControlNo("1");
		}
		
	    //UNB
		preGRP = new String[]{"root.UNB","UNOA","2",uiDTO.getSenderId(),
				partner.getPartnerId(), 
				Utils.getCurrentDate("yyMMdd"),
				Utils.getCurrentTime("HHmm"),  
				partner.getControlNo(),"",sender.getCarrierCode() };
		resultMap.put(preGRP[0],preGRP);
		
		//UNH
		preGRP = null;
		
		//BGM
		preGRP = new String[]{"root.BGM",partner.getControlNo(), uiDTO.getMessage()};
		resultMap.put(preGRP[0],preGRP);
		//DTM					
		String tempDate = "yyMMdd";
		String dateQualifier;
		// A partner date format of "CCYY" gives both DTM segments a four-digit year and qualifier
		// "203". Any other value, including null, gives a two-digit year and "201", so the value
		// has 12 or 10 digits once HHmm is appended.
		if("CCYY".equals(partner.dateFormat)){			
			tempDate = "yyyyMMdd";
			dateQualifier= "203";
		}else{
			tempDate = "yyMMdd";
			dateQualifier= "201";
		}
		
		preGRP = new String[]{"root.DTM", "137", ((Utils.getCurrentDate(tempDate)+Utils.getCurrentTime("HHmm"))),dateQualifier};
		resultMap.put(preGRP[0],preGRP);

		// A voyage of one to four digits is zero-padded: "7" with direction "E" gives "0007E".
		// Other voyages are used as entered.
		if (uiDTO.getVoyNo().matches("\\d{1,4}")) {
			// parseInt cannot fail here because the pattern admits only one to four digits.
			// Leading zeros are dropped and then restored, so "07" also becomes "0007".
			preGRP = new String[]{"root.GRP1.TDT", "20", (formatString(Integer.parseInt(uiDTO.getVoyNo()), 4) + uiDTO.getDirection()),//voyage
   		        sender.getCarrierCode(),"172","20",//transports
   		        uiDTO.getVessel().getCallSign(),"103","",uiDTO.getVessel().getFullName()};//vessel info
			resultMap.put(preGRP[0],preGRP);
		} else {
			preGRP = new String[]{"root.GRP1.TDT", "20", (uiDTO.getVoyNo()+uiDTO.getDirection()),//voyage
   		        sender.getCarrierCode(),"172","20",//transports
   		        uiDTO.getVessel().getCallSign(),"103","",uiDTO.getVessel().getFullName()};//vessel info
			resultMap.put(preGRP[0],preGRP);
		}
		
		//LOC
		preGRP = new String[]{"root.GRP1.LOC", "5", codeMgt.getUnPort(EDIConstants.partnerID,uiDTO.getPortCd()), "139", "6"};
		resultMap.put(preGRP[0],preGRP);
		//DTM				
		preGRP = new String[]{"root.GRP1.DTM", "132",((Utils.getCurrentDate(tempDate)+Utils.getCurrentTime("HHmm"))), dateQualifier};
		resultMap.put(preGRP[0],preGRP);
		
		return resultMap;
	}
	
	/**
	 * 입력받은 Voyage의 길이를 len만큼 만들기 위해 앞에 '0'을 채운다.
	 */
	private static String formatString(int orgStr, int len){
		String zero = "0";
		String rtnVal = String.valueOf(orgStr);
		
		// Adds one "0" per pass until the length reaches len, so 42 with len 4 gives "0042". A
		// value already at len or longer comes back unchanged.
		while(rtnVal.length() < len)
			rtnVal	= zero + rtnVal;
			
		return rtnVal;
	}

	@Override
	public LinkedHashMap getPostLocItemsArr(BayPlanDTO unit,String path) {
		LinkedHashMap resultMap = new LinkedHashMap();
		CodeDelegate codeMgt = CodeDelegate.getInstance();
		String[] postLoc = null;
		
		// When the sub-port box is ticked and a schedule lane exists, the unit's POL, final
		// destination, POD and second POD are replaced by their port group for that lane. This
		// overwrites the fields on the unit passed in.
		if(ExportDialog.subPortChk != null && ExportDialog.subPortChk.getSelection() && ExportDialog.sked != null && !StringUtils.isEmpty(ExportDialog.sked.getLane())){
			unit.setPol(CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(),  unit.getPol()));
			unit.setFdest(CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(),  unit.getFdest()));
			unit.setPod(CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(),  unit.getPod()));
			unit.setPod2(CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(),  unit.getPod2()));
		}
		
		// Each non-empty port adds an array of path, LOC qualifier and UN port code. The key is
		// the path plus the qualifier, so entries sharing a path stay distinct, and insertion
		// order is 9, 11, 64, 76, 83.
		if(!StringUtils.isEmpty(unit.getPol())) {
			postLoc = new String[]{path,"9", codeMgt.getUnPort(EDIConstants.partnerID,unit.getPol())};
			resultMap.put(postLoc[0]+"9" ,postLoc);
		}
		if(!StringUtils.isEmpty(unit.getPod())){
			postLoc = new String[]{path,"11",codeMgt.getUnPort(EDIConstants.partnerID,unit.getPod())};
			resultMap.put(postLoc[0]+"11" ,postLoc);
		}
		
		if(!StringUtils.isEmpty(unit.getPod2())){
			postLoc = new String[]{path,"64",codeMgt.getUnPort(EDIConstants.partnerID,unit.getPod2())};
			resultMap.put(postLoc[0]+"64" ,postLoc);
		}
		
		if(!StringUtils.isEmpty(unit.getPor())){
			postLoc = new String[]{path,"76",codeMgt.getUnPort(EDIConstants.partnerID,unit.getPor())};
			resultMap.put(postLoc[0]+"76" ,postLoc);
		}
		
		// Qualifier 83 falls back to the final POD only when the final destination is empty.
		if(!StringUtils.isEmpty(unit.getFdest())){
			postLoc = new String[]{path,"83",codeMgt.getUnPort(EDIConstants.partnerID,unit.getFdest())};
			resultMap.put(postLoc[0]+"83" ,postLoc);
		}else if(!StringUtils.isEmpty(unit.getFpod())){
			postLoc = new String[]{path,"83",codeMgt.getUnPort(EDIConstants.partnerID,unit.getFpod())};
			resultMap.put(postLoc[0]+"83" ,postLoc);
		}
		return resultMap;
	}

	@Override
	public void setPostLOCInfo(BayPlanDTO cellDTO, String qualifier,String privatePort,String invalidPort,ImportResultDTO reportDTO) {
		if(ImportDialog.bPort) {
			CodeDelegate.getInstance();
			privatePort = CodeDelegate.convertPortGroup(EDIConstants.lane, privatePort);
		}
		// Only the first five characters are kept, so "KRPUSX" becomes "KRPUS".
		if(privatePort.length() > 5)	privatePort = privatePort.substring(0,5);
		
		// Each branch stores the port and then checks it against the code table for the static
		// partner ID. If the port is invalid, the invalidPort argument is recorded on the cell and
		// added to the report.
		if("9".equals(qualifier) || "6".equals(qualifier)){
			cellDTO.pol = privatePort;
			if(CodeDelegate.getInstance().getInvalidPort(cellDTO.pol ,EDIConstants.partnerID )) {
				cellDTO.invalidPol = invalidPort;
				reportDTO.addPortList(cellDTO.invalidPol);
			}
		}else if("97".equals(qualifier)){
			// Qualifier 97 fills the POD on the first call and the second POD on later calls, so
			// the order of the LOC segments decides which field gets which port.
			if(NullChecker.isNullOrEmpty(cellDTO.pod)){
				cellDTO.pod = privatePort;
				if(CodeDelegate.getInstance().getInvalidPort(cellDTO.pod ,EDIConstants.partnerID )){
					cellDTO.invalidPod   = invalidPort;
					reportDTO.addPortList(cellDTO.invalidPod);
				}
			}else{
				cellDTO.pod2 = privatePort;
				if(CodeDelegate.getInstance().getInvalidPort(cellDTO.pod2 ,EDIConstants.partnerID )){
					cellDTO.invalidPod2   = invalidPort;
					reportDTO.addPortList(cellDTO.invalidPod2);
				}
			}
		}else if("11".equals(qualifier) || "12".equals(qualifier)){
			cellDTO.pod = privatePort;
			if(CodeDelegate.getInstance().getInvalidPort(cellDTO.pod ,EDIConstants.partnerID )){
				cellDTO.invalidPod   = invalidPort;
				reportDTO.addPortList(cellDTO.invalidPod);
			}
		}else if("64".equals(qualifier) || "68".equals(qualifier)|| "70".equals(qualifier)){
			cellDTO.pod2 = privatePort;
			if(CodeDelegate.getInstance().getInvalidPort(cellDTO.pod2 ,EDIConstants.partnerID )){
				cellDTO.invalidPod2   = invalidPort;
				reportDTO.addPortList(cellDTO.invalidPod2);
			}
		}else if("76".equals(qualifier)){
			cellDTO.por = privatePort;
			if(CodeDelegate.getInstance().getInvalidPort(cellDTO.por ,EDIConstants.partnerID )){
				cellDTO.invalidPor   = invalidPort;
				reportDTO.addPortList(cellDTO.invalidPor);
			}
		}else if("83".equals(qualifier)){
			cellDTO.fdest = privatePort;
		}
	}

}
