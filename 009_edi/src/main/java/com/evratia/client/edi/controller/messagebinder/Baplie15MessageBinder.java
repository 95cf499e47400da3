/*
 * Builds the header and location segments of an outgoing bay plan message and maps incoming
 * location segments back onto a cell. getCommonPreSegmentForExport returns a map of string arrays
 * for UNB, BGM and DTM, plus the group-1 TDT, LOC and DTM. Each array's first element is its
 * segment path and doubles as its map key. getPostLocItemsArr builds the LOC arrays for one bay
 * plan row, and setPostLOCInfo stores a parsed LOC port in the matching cell field by its
 * qualifier. Port codes come from CodeDelegate or a local port list, and static fields of the
 * dialog classes decide whether ports are first converted through a lane's port group.
 */
package com.evratia.client.edi.controller.messagebinder;

import com.evratia.client.common.functions.biz.EdiCodeConverter;
import com.evratia.client.common.localdb.CodeGetLocalDB;
import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.controller.delegate.CodeDelegate;
import com.evratia.client.edi.ui.dialog.ExportDialog;
import com.evratia.client.edi.ui.dialog.ImportDialog;
import com.evratia.client.edi.ui.model.Session;
import com.evratia.client.edi.utils.Utils;
import com.evratia.server.StringUtils;
import com.evratia.server.edi.domain.BayPlanDTO;
import com.evratia.server.edi.domain.ExportUIDTO;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Baplie15MessageBinder extends MessageBinderSupport{
	
	@Override
	public Map getCommonPreSegmentForExport(ExportUIDTO uiDTO, TradingPartnerDTO data, SenderDTO sender) {
		System.out.println(data);
		Map resultMap = new HashMap();
		
		// An empty control number is set to "1" on the partner object itself, so callers see the
		// change and both UNB and BGM carry the same value.
		if (StringUtils.isEmpty(data.controlNo)) 
		{
			data.controlNo = "1";
		}
		
		//UNB segment
		String[] unbItemsArr = {"root.UNB", "UNOA","1", uiDTO.senderId, data.partnerId, Utils.getCurrentDate("yyMMdd"), Utils.getCurrentTime("HHmm"), data.controlNo, "", sender.carrierCode};
		// A later put with the same segment path would replace this entry, so each path appears at
		// most once in the result.
		resultMap.put(unbItemsArr[0], unbItemsArr);
		
		String[] unhItemsArr = null;
		
		//BGM segment
		String[] bgmItemsArr = {"root.BGM", data.controlNo, uiDTO.message};
		resultMap.put(bgmItemsArr[0], bgmItemsArr);
		
		//DTM segment (message date)
		
		String date = "yyMMdd";
		String dateCode = "201";
		// Only a dateFormat of exactly "CCYY" switches to a four-digit year with qualifier 203.
		// For example, both DTM values then hold yyyyMMddHHmm (12 characters) instead of
		// yyMMddHHmm (10 characters) with 201.
		if( StringUtils.isEmpty(data.dateFormat) == false )
		{
			if( "CCYY".equals( data.dateFormat ) )
			{
				date = "yyyyMMdd";	
				dateCode = "203";
			}
		}		
		
		String[] dtmItemsArr = {"root.DTM", "137", Utils.getCurrentDate(date) + Utils.getCurrentTime("HHmm"), dateCode};
		resultMap.put(dtmItemsArr[0], dtmItemsArr);
		
		//TDT segment
		String[] tdtItemsArr = null;
		
		
		// A voyage number of one to four digits is padded to four, e.g. "7" becomes "0007" and
		// "12" becomes "0012". Any other value is used as it is.
		if(uiDTO.voyNo.matches("\\d{1,4}"))
		{
			tdtItemsArr = new String[]{"root.GRP1.TDT", "20", uiDTO.vslCd+formatString(Integer.parseInt(uiDTO.voyNo), 4 )+uiDTO.direction, uiDTO.vessel.callSign, "103", uiDTO.vessel.fullName, "", sender.carrierCode, "172", "20"};
		}
			else
		{
			tdtItemsArr = new String[]{"root.GRP1.TDT", "20", uiDTO.vslCd+uiDTO.voyNo+uiDTO.direction, uiDTO.vessel.callSign, "103", uiDTO.vessel.fullName, "", sender.carrierCode, "172", "20"};
		}
		resultMap.put(tdtItemsArr[0], tdtItemsArr);
		
		//LOC segment
		
		CodeDelegate codeMgt = null;
		
		String unPort = "";
		// The UN port code comes from CodeDelegate only when DB storage is on and a user is logged
		// in. In every other case it is looked up in the locally cached port list.
		if( Session.getInstance().isDBStore )
		{
			if( Session.getInstance().loginUser != null )
			{
				codeMgt = CodeDelegate.getInstance();
				unPort = codeMgt.getUnPort( EDIConstants.partnerID, uiDTO.portCd );
			}
			else
			{
				ArrayList list = (ArrayList)CodeGetLocalDB.getEdiPortList();
				unPort = EdiCodeConverter.getUnPort( list, EDIConstants.partnerID, uiDTO.portCd );
			}
		}
		else
		{
			ArrayList list = (ArrayList)CodeGetLocalDB.getEdiPortList();
			unPort = EdiCodeConverter.getUnPort( list, EDIConstants.partnerID, uiDTO.portCd );
		}		
		
		String[] locItemsArr = {"root.GRP1.LOC", "5", unPort};	
		resultMap.put(locItemsArr[0], locItemsArr);
		
		
		//DTM segment (group 1)
		String[] dtm2ItemsArr = {"root.GRP1.DTM", "178", Utils.getCurrentDate(date) + Utils.getCurrentTime("HHmm"), dateCode};
		resultMap.put(dtm2ItemsArr[0], dtm2ItemsArr);
		
		return resultMap;		
	}
	
	/**
	 * Prepends zeros until the text reaches the given length. A longer number is returned as it
	 * is, so 12345 with length 4 stays "12345".
	 */
	private static String formatString(int converNo, int length)
	{
	  	String addZero = "0";
	  	String concatVtNo = String.valueOf( converNo );
	  	
	  	while( concatVtNo.length() < length )
	  	{
	  		concatVtNo = addZero + concatVtNo;
	  	}
	  	
	  	return concatVtNo;
	}
	
	@Override
	public LinkedHashMap getPostLocItemsArr( BayPlanDTO preFix, String unbLoc )
	{
		LinkedHashMap resultMap = new LinkedHashMap();
		CodeDelegate codeMgt = CodeDelegate.getInstance();
		String[] locItemsArr = null;
		
		// The port fields of preFix are overwritten in place, so the caller's row keeps the
		// port-group codes afterwards. This needs the sub-port checkbox to exist and be selected,
		// and the schedule to have a non-empty lane.
		if( ExportDialog.subPortChk != null )
		{
			if( ExportDialog.subPortChk.getSelection() && ExportDialog.sked != null && StringUtils.isEmpty( ExportDialog.sked.getLane() ) == false )
			{
				preFix.pol  = CodeDelegate.convertPortGroup( ExportDialog.sked.getLane(), preFix.getPol() );
				preFix.fdest= CodeDelegate.convertPortGroup( ExportDialog.sked.getLane(), preFix.getFdest() );
				preFix.pod  = CodeDelegate.convertPortGroup( ExportDialog.sked.getLane(), preFix.getPod() );
				preFix.pod2 = CodeDelegate.convertPortGroup( ExportDialog.sked.getLane(), preFix.getPod2() );
			}
		}		
		
		if( StringUtils.isEmpty( preFix.getPol() ) == false )
		{			
			locItemsArr = new String[]{unbLoc, "6", codeMgt.getUnPort(EDIConstants.partnerID, preFix.pol)};
			// Keys join unbLoc with the qualifier so several LOC arrays can sit in one
			// insertion-ordered map. The place-of-receipt entry below is keyed by unbLoc alone.
			resultMap.put(locItemsArr[0] + "6", locItemsArr);
		}
		
		if( StringUtils.isEmpty( preFix.por ) == false )
		{			
			locItemsArr = new String[]{unbLoc, "80", codeMgt.getUnPort(EDIConstants.partnerID, preFix.por)};
			resultMap.put(locItemsArr[0], locItemsArr);
		}		
		
		// fpod is used for qualifier 83 only when fdest is empty. Both branches write under the
		// same key, so at most one final-destination LOC results.
		if( StringUtils.isEmpty( preFix.fdest ) == false )
		{			
		 
			locItemsArr = new String[]{unbLoc, "83", codeMgt.getUnPort( EDIConstants.partnerID, preFix.fdest )};
			resultMap.put(locItemsArr[0] + "83", locItemsArr);
		}
		else if( !StringUtils.isEmpty( preFix.fpod ) )
		{
			 locItemsArr = new String[]{unbLoc, "83", codeMgt.getUnPort( EDIConstants.partnerID, preFix.fpod )};
			 resultMap.put(locItemsArr[0] + "83", locItemsArr);
		}
		
		
		if( !StringUtils.isEmpty( preFix.pod ) )
		{
			locItemsArr = new String[]{unbLoc, "12", codeMgt.getUnPort( EDIConstants.partnerID, preFix.pod )};
			resultMap.put(locItemsArr[0] + "12", locItemsArr);
		}
		
		if( !StringUtils.isEmpty( preFix.pod2 ) )
		{	
			locItemsArr = new String[]{unbLoc, "63", codeMgt.getUnPort( EDIConstants.partnerID, preFix.pod2 )};
			resultMap.put(locItemsArr[0] + "63", locItemsArr);
		}
		return resultMap;
	}
	
	// L/D port setting
	@Override
	public void setPostLOCInfo( BayPlanDTO cellDTO, String type, String unPort, String interPort, ImportResultDTO dResult )
	{
		// multiple port parsing
		
		if( ImportDialog.bPort )
		{
			// When port-group parsing is on, the incoming code is converted through the lane's
			// port group before any other step.
			unPort = CodeDelegate.getInstance().convertPortGroup( EDIConstants.lane, unPort );
		}
		
		// Codes longer than five characters are cut to their first five, so "ABCDE1" becomes
		// "ABCDE".
		if( unPort.length() > 5 )
			unPort = unPort.substring( 0, 5 );		
			
		// Qualifiers 6 and 9 set pol; 12, 97 and 11 set pod; 63 and 65 set pod2; 83 sets fdest.
		// Type 80 and any unlisted type change nothing. When a stored port is flagged invalid for
		// the partner, interPort goes into the matching invalid field and into dResult's port
		// list.
		if("6".equals(type) || "9".equals(type))
		{
			cellDTO.pol = unPort;
			
			if( CodeDelegate.getInstance().getInvalidPort( cellDTO.pol, EDIConstants.partnerID ) )
			{
				cellDTO.invalidPol = interPort;
				dResult.addPortList( cellDTO.invalidPol );
			}
		}				
		else if("12".equals(type) || "97".equals(type) || "11".equals(type)){
			cellDTO.pod = unPort;
			
			if( CodeDelegate.getInstance().getInvalidPort( cellDTO.pod, EDIConstants.partnerID ) )
			{
				cellDTO.invalidPod = interPort;
				dResult.addPortList( cellDTO.invalidPod );
			}
		}
		else if("63".equals(type) || "65".equals(type))
		{
			cellDTO.pod2 = unPort;
			
			if( CodeDelegate.getInstance().getInvalidPort( cellDTO.pod2, EDIConstants.partnerID ) )
			{
				cellDTO.invalidPod2 = interPort;
				dResult.addPortList( cellDTO.invalidPod2 );
			}				
		}
		else if("80".equals(type))
		{
			// place of receipt is not stored
		}			
		else if("83".equals(type))
		{
			// Unlike the other ports, the final destination is stored without an invalid-port
			// check.
			cellDTO.fdest = unPort;
		}
		
	}
}
