/*
 * Turns a MOC-style BAPLIE bay plan file into BayPlanDTO records and writes bay plans back out as
 * rows of segment fields. On import, header segments 00 and 10 fill a VslSchedule and pick the
 * vessel. Reading then starts at segment 50. Each 50 line opens a new container, and later 52, 53
 * and 54 lines add routing and dangerous-goods data to it. A container is finished and appended to
 * the inherited reportDTO's success list when the next 50 line or the 99 trailer arrives. The
 * chosen vessel lives in the static EDIConstants.vslCode, which the lookups and the vessel dialogs
 * share.
 */
package com.evratia.client.edi.controller;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.localdb.CodeGetLocalDB;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.controller.delegate.CodeDelegate;
import com.evratia.client.edi.exception.ClientBizException;
import com.evratia.client.edi.ui.dialog.VesselDialog;
import com.evratia.client.edi.ui.dialog.VesselInput;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.edi.domain.BayPlanDTO;
import com.evratia.server.edi.domain.ExportUIDTO;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.ImportUIDTO;
import com.evratia.server.edi.domain.InstructionPlanDTO;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;
import com.evratia.server.edi.exception.BizException;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Shell;

public class BaplieMocHandler extends AbstractDataHandler {
	
	private static Logger log = Logger.getLogger(BaplieMocHandler.class);
	
	@Override
	public ImportResultDTO buildCellList(ImportUIDTO resultDTO, EDIDOMParser docParser, EDIReader fileReader) throws ClientBizException {
		BayPlanDTO cellDTO = null ;
		// The "0.0" pattern rounds to one decimal place; it is used only to store weights in
		// tonnes.
		DecimalFormat   df0 = new DecimalFormat("0.0");
		VesselCodeListDomain  vslCode  = new VesselCodeListDomain();
		VslSchedule skd = new VslSchedule(); 
		String[] items ;
		String content ;
		
		// 00
		fileReader.seekBySegmentName("00");		 
		// Segments end with an apostrophe and their fields are split on colons.
		content = fileReader.readLine('\'');
		items = content.split(":");
		// The header port is provisional; the port from segment 10 replaces it below, or clears it
		// when that field is missing.
		if(items.length > 7) skd.setPort(items[7]);
		
		///// 10
		fileReader.seekBySegmentName("10");
		content = fileReader.readLine('\'');
		items = content.split(":");
		
		String vslCd ="";
		if( items.length > 1 ){
			// Spaces are removed anywhere in the code, not only at its ends.
			vslCd = items[1].replaceAll(" ", "");
		}
		if(items.length > 2) vslCode.setVslNm(items[2].trim());
		if( items.length > 1 ){
			vslCode.setDeltFlg(items[1].replaceAll(" ", ""));
		}
		vslCode.setVslCd(vslCd);
		
		ArrayList<VesselCodeListDomain> vsls = new ArrayList<VesselCodeListDomain>();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("vslCode", vslCd);
		vsls = CodeManagerServer.getInstance().SelectVesselCodeList(params);
		
		/* 같은 VesselCd 에 여러건 조회된 경우 */
		if ( vsls.size() > 1 ) {
			VesselDialog hDialog = new VesselDialog(null, vsls);
			// With several matches, the user chooses in a dialog. The null check below treats a
			// still-empty EDIConstants.vslCode as no choice.
			hDialog.open();
		} else if ( vsls.size() == 1 ) {
			/* vselcode setting */
			EDIConstants.vslCode = vsls.get(0);
		}
		/* vesselcode != null 이면 넘어감. null 이면 아래 다이어로그 */
		if ( EDIConstants.vslCode == null ) {
			VesselInput input = new VesselInput(new Shell());
			input.open();
			/* 그래도 없으면 명시적으로 선택하지 않은것 */
			if ( EDIConstants.vslCode == null) {
				throw new ClientBizException("edi.error.notfound.vessel");
			} 
		}
		
		// Only the code is taken from the selected vessel; the name stays as read from the file.
		vslCode.setVslCd(EDIConstants.vslCode.getVslCd());
		resultDTO.vessel =  vslCode;
		
		skd.setVslCode(vslCode.getVslCd());
		
		String callSign = "";
		// Field 4 is used as voyage plus direction. For "1234E", the voyage is "1234" and the
		// direction is "E". For "123E", the voyage is empty because it is not longer than four
		// characters, and the direction is still "E".
		if(items.length > 4) callSign = items[4];
		if(callSign.length() > 4){
			skd.setVoyNo(callSign.substring(0, 4));
		} else {
			skd.setVoyNo("");
		}
		if(callSign.length() > 0){
			skd.setDirection(callSign.substring(callSign.length()-1, callSign.length()));
		} else {
			skd.setDirection("");
		}
		
		if(items.length > 9) skd.setPort(items[9]);
		else skd.setPort("");
		// Every container gets call indicator "1" through setPreCommonInfo.
		skd.setIndicator(1);
		
		fileReader.seekBySegmentName("50");	 
		
		while((content = fileReader.readLine('\'')) !=null) {
			// The first two characters name the segment; the anchor checks below use them.
			String anchor = content.substring(0,2);
			items = content.split(":");
			
			if("50".equals(anchor)) {
				// The previous container is flushed only when a new one starts; the first 50 line
				// has nothing to flush.
				if( cellDTO != null ) {
					setPostCommonInfo(resultDTO.lane,null,cellDTO);
					//// find cargo type 
					setCargoType(cellDTO);
					setPreCommonInfo(skd, cellDTO);

					reportDTO.successList.add(cellDTO);
				}
				
				cellDTO = new BayPlanDTO();
				cellDTO.setContainer_no(items[1]);
				cellDTO.setSztp_iso(SztpConverter.iso6Conversion(null,"", items[2]));
				// If no ISO code can be derived, the raw size type is kept, marked invalid and
				// reported. The same happens below when the ISO code has no private size type.
				if( StringUtils.isEmpty(cellDTO.sztp_iso) ){
					cellDTO.sztp = items[2];
					cellDTO.sztp_iso = "";
					cellDTO.invalidSztp = items[2];
					reportDTO.addSztpList(items[2]);
				} else {
					String ediPrivateSztp = cellDTO.sztp ;
					cellDTO.cntr_type = CodeDelegate.getInstance().getCntrType(cellDTO.sztp_iso);
					cellDTO.size = CodeDelegate.getInstance().getSize(cellDTO.sztp_iso);
					cellDTO.sztp = CodeDelegate.getInstance().getEdiPrivateSztp(cellDTO); 
					if( StringUtils.isEmpty(cellDTO.sztp) ){
						cellDTO.sztp = items[2];
						cellDTO.sztp_iso = "";  
						cellDTO.invalidSztp = items[2];
						reportDTO.addSztpList(items[2]);

					} 
				}
				cellDTO.setFe(items[3]);
				cellDTO.setStow_position(items[4]);
				// The stow position is sliced at fixed offsets with character 0 skipped, so
				// "0140682" gives bay "14", row "06" and tier "82".
				cellDTO.setBay(items[4].substring(1,3));
				cellDTO.setRow(items[4].substring(3, 5));
				cellDTO.setTier(items[4].substring(5, 7));
				
				// A slot without a container number is keyed by its stow position.
				if( !StringUtils.isEmpty(cellDTO.getContainer_no()) )
					cellDTO.setKey(cellDTO.getContainer_no());
				else 
					cellDTO.setKey(items[4]);
				
				// The value is joined with its unit, so "-18" and "C" become "-18C"; export splits
				// this back apart.
				cellDTO.setTemp(items[6]+items[5]);										//온도     			
				cellDTO.setOver_f(items[9]);
				cellDTO.setOver_a(items[10]);
				cellDTO.setOver_p(items[11]);
				cellDTO.setOver_s(items[12]);
				cellDTO.setOver_h(items[13]);
				
				// 파일의 중량(Kg)을 1000 으로 나누어 소수 한 자리로 저장
				float petten  = 0.0f;
				// Only the integer kilograms count, so "12340.50" becomes 12340 / 1000 = 12.34,
				// which is stored as 12.3 tonnes.
				String[] strWgt = items[14].split("\\.");
				if(strWgt.length > 0) petten = Float.parseFloat(df0.format(Float.parseFloat(strWgt[0])/1000));
				cellDTO.setWeight(petten);
				cellDTO.setOperator(items[16]);
				
				continue;
			}
			
			if("52".equals(anchor)) {
				// The port of loading and port of discharge come from fields 1 and 3. The final
				// destination and final discharge port are set only when fields 5 and 7 exist.
				cellDTO.setPol(items[1]);
				cellDTO.setPod(items[3]);
				if(items.length > 5)cellDTO.setFdest(items[5]);
				if(items.length > 7)cellDTO.setFpod(items[7]);
				continue;
			}
			
			if("53".equals(anchor)){
				cellDTO.setPod2(items[1]);
				continue;
			}
			
			if("54".equals(anchor)) {
				if(items.length > 3){
					cellDTO.setImdg(items[1]);
					// The UN number is cut to four characters. When imdgSet has an item for that
					// number and class, the class is replaced by the item's class number.
					cellDTO.setUnno(items[3].length() > 4 ? items[3].substring(0, 4) : items[3]);
					if( !StringUtils.isEmpty(cellDTO.unno) && imdgSet.getImdgItem(cellDTO.unno, cellDTO.imdg) != null) 
						cellDTO.imdg = imdgSet.getImdgItem(cellDTO.unno, cellDTO.imdg).getClassNo();
				}
			
				continue;
			}
			
			// The 99 trailer flushes the last open container; reading continues until readLine
			// returns null.
			if("99".equals(anchor)) {
				setPostCommonInfo(resultDTO.lane,null,cellDTO);
				//// find cargo type 
				setCargoType(cellDTO);
				setPreCommonInfo(skd, cellDTO);
				reportDTO.successList.add(cellDTO);
			}

		}
		return reportDTO;
	}


	/**
	 * Copies vessel, voyage, direction, port and call indicator from the parsed schedule onto one
	 * container.
	 */
	private void setPreCommonInfo(VslSchedule skd, BayPlanDTO cellDTO) {
		cellDTO.setVslCd(skd.getVslCode());
		cellDTO.setVoyNo(skd.getVoyNo());
		cellDTO.setDirCd(skd.getDirection());
		cellDTO.setPortCd(skd.getPort());
		cellDTO.setCallInd(String.valueOf(skd.getIndicator()));
	}



	/**
	 * Rewinds the reader and splits segment 10 using the parser's "root.10" definition, then
	 * searches only if no vessel is selected yet. Online with a logged-in user, it queries the
	 * server by item 3 of the split list; otherwise it queries the local code DB by item 0. A
	 * BizException is only logged, so the manual input dialog still follows; if that leaves no
	 * vessel, a ClientBizException is thrown.
	 */
	@Override
	public VesselCodeListDomain selectVesselByCallSign(EDIDOMParser docParser, EDIReader fileReader) throws ClientBizException {
		fileReader.begin();
		fileReader.seekBySegmentName("10");
		String tdtContent = fileReader.readLine('\'');
		List tdtItemList = splitContent(docParser, "root.10",tdtContent);
		
		try {
			
			if( EDIConstants.vslCode == null && tdtItemList.size() > 0) {
					
					ArrayList<VesselCodeListDomain> vsls = new ArrayList<VesselCodeListDomain>();
					/* Network 상태와 User 정보 확인 후, 불가하면 로컬CodeDB조회 */
					if ( CorePlugin.getClient().checkNetwork() && CorePlugin.getClient().getUser()!=null ) {
						HashMap params = new HashMap();
						params.put("callSign", ((String)tdtItemList.get(3)));
						vsls = CodeManagerServer.getInstance().SelectVesselCodeList(params);
					} else {
						vsls = (ArrayList) CodeGetLocalDB.selectVesselByCallSign( ((String)tdtItemList.get(0)) );
					}
					
					/* 같은 VesselCd 에 여러건 조회된 경우 */
					if ( vsls.size() > 1 ) {
						VesselDialog hDialog = new VesselDialog(null, vsls);
						hDialog.open();
					} else if ( vsls.size() == 1 ) {
						/* vselcode setting */
						EDIConstants.vslCode = vsls.get(0);
					}
				}
		} catch ( BizException e1 ) {
			log.error( e1 );
		}
			
		/* vesselcode != null 이면 넘어감. null 이면 아래 다이어로그 */
		if ( EDIConstants.vslCode == null ) {
			VesselInput input = new VesselInput(new Shell());
			input.open();
			/* 그래도 없으면 명시적으로 선택하지 않은것 */
			if ( EDIConstants.vslCode == null) {
				throw new ClientBizException("edi.error.notfound.vessel");
			} 
		}
		
		return EDIConstants.vslCode;
	}

	/**
	 * Builds rows keyed by segment path: header 00 with sender, partner and timestamp, vessel row
	 * 10, carrier row 11, then container rows and the 99 trailer. Row 10's count is the size of
	 * baplieList, including entries that the operator filter later drops.
	 */
	@Override
	public String toEDIString(ExportUIDTO param, EDIDOMParser docParser,InstructionPlanDTO xmlDTO,SenderDTO senderDTO,TradingPartnerDTO partner) throws BizException {
		SimpleDateFormat dtFmt1 = new SimpleDateFormat("yyyyMMddHHmm");
		SimpleDateFormat dtFmt2 = new SimpleDateFormat("yyyyMMdd");
		List<String[]> tableList = new ArrayList<String[]>();
		
		String[] contents = new String[]{"root.00","BAPLIE","BAYPLAN","9",senderDTO.getSenderId(),partner.getPartnerId() ,dtFmt1.format(new Date())};
		tableList.add(contents);
		
		contents = new String[]{"root.10",param.vslCd,param.vessel.fullName,"PA",param.voyNo+param.direction,
				param.lane,param.lane,dtFmt2.format(new Date()),dtFmt2.format(new Date()),
				param.portCd,param.portCd,"","",String.valueOf(xmlDTO.baplieList.size())};
		tableList.add(contents);
		
		contents = new String[]{"root.11",senderDTO.carrierCode,senderDTO.carrierCode};
		tableList.add(contents);
		
		makeCellListForExport(param,tableList,xmlDTO.baplieList,senderDTO,partner);
		
		// The trailer counts every row including itself; three header rows plus two containers
		// with 50 and 52 rows make seven rows, so the trailer holds "8".
		contents = new String[]{"root.99",String.valueOf(tableList.size()+1)};
		tableList.add(contents);
		
		// Lines are separated by CRLF only when the partner's flag is "Y".
		return makeStringForExport_MOC(docParser,tableList,"Y".equals(partner.getCrlfYn()));
	}
	
	private void makeCellListForExport(ExportUIDTO param,List<String[]> bodyList, List cellList,SenderDTO senderDTO,TradingPartnerDTO partner) {
		if(cellList == null) return;		

		String[] contents;
		BayPlanDTO dtlDTO;

		for(int i=0; i< cellList.size(); i++) {
			dtlDTO = (BayPlanDTO) cellList.get(i);
	
			//operator 체크
			if(!StringUtils.isEmpty(param.operator) && !dtlDTO.getOperator().equals(param.getOperator())) {
				continue;
			}
			
			// The stow position is rebuilt with zero padding, so bay "1", row "2" and tier "84"
			// give "0010284". A temperature ending in C or F, such as "-18C", is split into unit
			// "C" and value "-18". Tonnes are multiplied back to kilograms.
			contents = new String[]{"root.50",
					dtlDTO.getContainer_no(),dtlDTO.getSztp_iso(),dtlDTO.getFe(),
					(fixStringLengh(dtlDTO.getBay(),3) + fixStringLengh(dtlDTO.getRow(),2) + fixStringLengh(dtlDTO.getTier(),2)).trim(),
					( !NullChecker.isNullOrEmpty(dtlDTO.getTemp()) && (dtlDTO.getTemp().contains("C") || dtlDTO.getTemp().contains("F")) ) ? dtlDTO.getTemp().substring(dtlDTO.getTemp().length()-1,dtlDTO.getTemp().length()):"",
					( !NullChecker.isNullOrEmpty(dtlDTO.getTemp()) && (dtlDTO.getTemp().contains("C") || dtlDTO.getTemp().contains("F")) ) ? dtlDTO.getTemp().substring(0,dtlDTO.getTemp().length()-1):"",
					"","",
					dtlDTO.getOver_f(),dtlDTO.getOver_a(),dtlDTO.getOver_p(),dtlDTO.getOver_s(),dtlDTO.getOver_h(),
					String.valueOf(dtlDTO.getWeight()* 1000),String.valueOf(dtlDTO.getWeight()* 1000),
					dtlDTO.getOperator(),dtlDTO.getOperator()};
			
			bodyList.add(contents);
			
			contents = new String[]{"root.52",dtlDTO.getPol(),dtlDTO.getPol(),dtlDTO.getPod(),dtlDTO.getPod(),dtlDTO.getFdest(),dtlDTO.getFdest(),dtlDTO.getFpod(),dtlDTO.getFpod()};
						
			bodyList.add(contents);
			
			// Row 53 is written only when a second discharge port exists, and row 54 only for
			// dangerous cargo.
			if(!NullChecker.isNullOrEmpty(dtlDTO.getPod2())){
				contents = new String[]{"root.53",dtlDTO.getPod2(),dtlDTO.getPod2(),"","","","","","","",""};
				bodyList.add(contents);
			}
			
			if (CntrProperty.CARGO_DANGER.equals(dtlDTO.getCargo_type())) {
				contents = new String[]{"root.54",dtlDTO.getImdg(),"",dtlDTO.getUnno(),"","","",""};
				bodyList.add(contents);
			}
		}
	}
	
	/**
	 * Left-pads with zeros up to the length, so "7" with length 3 gives "007"; longer strings come
	 * back unchanged.
	 */
	private String fixStringLengh(String pContent,int length){
		String retStr = pContent;
		for(int i=pContent.length(); i< length; i++){
			retStr = "0" + retStr;
		}
		return retStr;
	}
	
}
