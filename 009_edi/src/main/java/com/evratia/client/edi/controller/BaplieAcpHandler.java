/*
 * Turns a BAPLIE bay-plan message into one BayPlanDTO per stowage cell, and builds a BAPLIE
 * message back from a list of those DTOs. On import, buildCellList walks the segments that follow
 * the header. It starts a DTO at each group-opening LOC and fills it from the segments after it;
 * EQD then validates the container and adds the DTO to the inherited reportDTO. Vessel lookup
 * resolves the TDT call sign into the static EDIConstants.vslCode, which later calls reuse. On
 * export, toEDIString assembles the header segments, makeCellListForExport appends each cell's
 * segment arrays in a fixed order, and makeStringForExport renders the whole list.
 */
package com.evratia.client.edi.controller;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.EdiCodeConverter;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.controller.delegate.CodeDelegate;
import com.evratia.client.edi.exception.ClientBizException;
import com.evratia.client.edi.ui.dialog.ExportDialog;
import com.evratia.client.edi.ui.dialog.VesselDialog;
import com.evratia.client.edi.ui.dialog.VesselInput;
import com.evratia.client.edi.ui.model.Session;
import com.evratia.client.edi.utils.Utils;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.edi.domain.BayPlanDTO;
import com.evratia.server.edi.domain.ExportUIDTO;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.ImportUIDTO;
import com.evratia.server.edi.domain.InstructionPlanDTO;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Shell;

public class BaplieAcpHandler extends AbstractDataHandler {

	private static Logger log = Logger.getLogger(BaplieAcpHandler.class);
	
	/**
	 * Scans from the first LOC up to UNT or the end of input, relying on getHeaderByList to put
	 * TDT items at index 2 and LOC items at index 3 of its result. cellDTO is shared by every
	 * branch and stays null until the first group-opening LOC; each later segment writes into the
	 * cell opened last. The result is the inherited reportDTO, which collects finished cells along
	 * with rejected prefixes and size types.
	 */
	@Override
	public ImportResultDTO buildCellList(ImportUIDTO uiDTO, EDIDOMParser parser, EDIReader ediReader) throws ClientBizException {
		BayPlanDTO cellDTO = null;
		List[] headerList = getHeaderByList(ediReader, parser);
		List tdtItemList = headerList[2];
		List locItemList = headerList[3];
		VesselCodeListDomain vessel	= uiDTO.vessel;
		
		ediReader.seekBySegmentName("LOC");
		String content = null;
		while ((content = ediReader.readLine('\'')) != null) {
			if(content.startsWith("UNT")) {
				break;
			}
			// A null from skipToSegment ends the scan the same way UNT does.
			content = skipToSegment(content, ediReader);
			if (content == null) {
				break;
			}
			// The three-letter tag picks the branch and builds the parser path, e.g.
			// "root.GRP2.MEA".
			String anchor = content.substring(0, 3);
			List itemList = null;
			
			if("LOC".equals(anchor)) { // select new Cell
				if(isStartingGroup(content)) { // starting new Cell
					itemList = splitContent(parser, "root.GRP2." + anchor, 1, content);
					// Each new cell is first seeded with the header TDT/LOC data and the vessel
					// code, so voyage-level fields are present before the cell's own segments are
					// applied.
					cellDTO = new BayPlanDTO();
					setPreCommonInfo(tdtItemList, locItemList, cellDTO, vessel.getVslCd());
					setPreLOCInfo(itemList, cellDTO);
				} else { // cell info
					itemList = splitContent(parser, "root.GRP2." + anchor, 2, content);
					setPostLOCInfo(itemList, cellDTO);
				}
			} else if("GDS".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2." + anchor, content);
			} else if("FTX".equals(anchor)) { // Cell FTX
				itemList = splitContent(parser, "root.GRP2." + anchor, content);
				setCellFTXInfo(itemList, cellDTO);
			} else if("MEA".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2." + anchor, content);
				setMEAInfo(itemList, cellDTO);
			} else if("DIM".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2." + anchor, content);
				setDIMInfo(itemList, cellDTO);
			} else if("TMP".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2." + anchor, content);
				setTMPInfo(itemList, cellDTO);
			} else if("RFF".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2." + anchor, content);
				// The list returned by setCellRFFInfo replaces reportDTO.successList.
				reportDTO.successList = setCellRFFInfo(reportDTO.successList, itemList, cellDTO);
				// case of loaded twin
				if(((String)itemList.get(1)).matches("ET")) {
					if(!cellDTO.key.matches(((String)itemList.get(2)).substring(1, 7))) { // Master Key is not equal Twin Key
						// to read twin's container info.
						ediReader.seekBySegmentName("LOC");
						continue;
					} 
				} 
			} else if("EQD".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP3." + anchor, content);
				// in case of BB
				if(((String)itemList.get(1)).matches(CntrProperty.CARGO_BREAKBULK)) {
					cellDTO.cargo_type = CntrProperty.CARGO_BREAKBULK;
					continue;
				}
				cellDTO.delivery = StringUtils.getValue(itemList, 4);
				String fullFlag = StringUtils.getValue(itemList, 5);
				// Bundles are always empty; "5" is full; "4" is empty; otherwise fe is left as set
				// before. cargo_type must already be set here. The breakbulk weight limits are
				// checked once the size is known.
				if(CntrProperty.CARGO_FRBUNDLE.equals(cellDTO.cargo_type)) {
					cellDTO.fe = CntrProperty.FE_E;
				} else if(fullFlag != null && "5".equals(fullFlag)) {
					cellDTO.fe = CntrProperty.FE_F;
				} else if(fullFlag != null && "4".equals(fullFlag)) {
					cellDTO.fe = CntrProperty.FE_E;
				}
				
				// Example: "ABCU 123456-7" becomes "ABCU123456-7" once spaces are removed, and the
				// loop below keeps "ABCU1234567"; lower-case letters are dropped as well.
				cellDTO.container_no = StringUtils.replaceStr(StringUtils.getValue(itemList,2)," ","");
				String cntrNo = "";
				for(int i=0; i<cellDTO.container_no.length(); i++) { // keep only digits and upper-case letters of the container number
					if (cellDTO.container_no.substring(i,i+1).matches("[0-9]") || cellDTO.container_no.substring(i,i+1).matches("[A-Z]")) {
						cntrNo += cellDTO.container_no.substring(i,i+1);
					}
				}
				
				cellDTO.container_no = cntrNo;
				// no container number means an empty slot
				if(!StringUtils.isEmpty(cellDTO.container_no)) {
					cellDTO.status = CntrProperty.STATUS_STACK;
				} else {
					cellDTO.status = CntrProperty.STATUS_LI;
				}
				
				setKeyInfo(uiDTO.standardType, cellDTO);

				if(cellDTO.status.equals(CntrProperty.STATUS_STACK)) {
					// The check-digit test uses the number with only spaces removed, not the
					// filtered one. Codes 0 to 4 map to a reason text; any other non-zero code is
					// reported with a null reason.
					cellDTO.container_no = StringUtils.replaceStr(StringUtils.getValue(itemList,2)," ","");
					int chkResult = EdiCodeConverter.chkDigitCntrNo(cellDTO.container_no);
					String reason = null;
					
					if(chkResult == 0)
						reason = "OK";
					else if(chkResult == 1)
						reason = "Length Check";
					else if(chkResult == 2)
						reason = "Alphabet(4) Check";
					else if(chkResult == 3)
						reason = "Number(7) Check";
					else if(chkResult == 4)
						reason = "Digit No Check";
					
					if(chkResult != 0) {
						cellDTO.invalidPrefix = cellDTO.container_no;
						reportDTO.addPrefixList(cellDTO.invalidPrefix, reason);
					}
				}
				
				// The raw code goes to ISO through iso6Conversion, then to type, size and a
				// private code. With no ISO code, the raw code stays and is reported; with an
				// empty private code, the raw code is restored and reported.
				cellDTO.sztp = StringUtils.getValue(itemList, 3);
				String sztp = cellDTO.sztp;
				
				cellDTO.sztp_iso = CodeDelegate.getInstance().iso6Conversion(cellDTO.sztp);
				if (StringUtils.isEmpty(cellDTO.sztp_iso)) {
					cellDTO.invalidSztp = cellDTO.sztp;
					reportDTO.addSztpList(cellDTO.invalidSztp);
				} else {
					cellDTO.cntr_type = CodeDelegate.getInstance().getCntrType(cellDTO.sztp_iso);
					cellDTO.size = CodeDelegate.getInstance().getSize(cellDTO.sztp_iso);
					cellDTO.sztp = CodeDelegate.getInstance().getEdiPrivateSztp(cellDTO);
					if(StringUtils.isEmpty(cellDTO.sztp)) {
						cellDTO.sztp = sztp;
						cellDTO.invalidSztp = sztp;
						reportDTO.addSztpList(sztp);
					}
				}
				
				setBreakbulkFull(cellDTO);
				
				// with DB store, R9 containers get their size type from SztpConverter
				if (Session.isDBStore && Session.loginUser != null) {
					if(SztpConverter.checkR9(cellDTO.container_no)) {
						cellDTO.setSztp("R9");
						cellDTO.setCntr_type(CntrProperty.CNTR_REEFER);
						cellDTO.setSztp_iso(SztpConverter.convertSztpIso(CntrProperty.SIZE_40,CntrProperty.SIZE_HIGH,CntrProperty.CNTR_REEFER));
					}
				}
					
				setPostCommonInfo(uiDTO.lane, itemList, cellDTO);
				setCargoType(cellDTO);
				// The cell is listed once its EQD is handled; any EQA, NAD and DGS that follow
				// still receive this same cellDTO.
				reportDTO.successList.add(cellDTO);
			} else if("EQA".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP3." + anchor, content);
				setEQAInfo(itemList, cellDTO);
			} else if("NAD".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP3." + anchor, content);
				setNADInfo(itemList, cellDTO);
			} else if("DGS".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP4." + anchor, content);
				setDGSInfo(itemList, cellDTO);
			}
		}
		
		return reportDTO;
	}
	
	/**
	 * An already set EDIConstants.vslCode is reused without any lookup. Otherwise, if TDT has more
	 * than six elements and the network and a user are available, vessels are queried by element
	 * 6. One match is stored directly, while several open VesselDialog. When offline, vsls stays
	 * empty. Lookup exceptions are only logged. If vslCode is still null afterwards, VesselInput
	 * opens, and the method throws if it remains null.
	 */
	@Override
	public VesselCodeListDomain selectVesselByCallSign(EDIDOMParser parser
			, EDIReader ediReader) throws ClientBizException {
		ediReader.begin();
		ediReader.seekBySegmentName("TDT");
		String tdtContent = ediReader.readLine('\'');
		List tdtItemList = splitContent(parser, "root.GRP1.TDT", tdtContent);
		
		try {
			if(EDIConstants.vslCode == null && tdtItemList.size() > 6) {
				ArrayList<VesselCodeListDomain> vsls = new ArrayList<VesselCodeListDomain>();
		    	if(CorePlugin.getClient().checkNetwork() && CorePlugin.getClient().getUser() != null){
		    		HashMap<String, Object> map = new HashMap<String, Object>();
		    		map.put("callSign", (String)tdtItemList.get(6));
		    		vsls = CodeManagerServer.getInstance().SelectVesselCodeList(map);
		    	}
		    	
		    	if(vsls.size() > 1) {
		    		(new VesselDialog(null, vsls)).open();
		    	} else if(vsls.size() == 1) {
		    		EDIConstants.vslCode = vsls.get(0);
		    	}
			}
		} catch(Exception e) {
			log.error(e);
		}
		
		if(EDIConstants.vslCode == null){
			(new VesselInput(new Shell())).open();
			if(EDIConstants.vslCode == null){
				throw new ClientBizException("edi.error.notfound.vessel");
			}
		}
		
		return EDIConstants.vslCode;
	}
	
	
	/**
	 * Content order is UNA, then the common pre-segments with slots 0, 1, 4 and 6 replaced by UNB,
	 * UNH, TDT and DTM, then RFF VON, the cells, UNT and UNZ. setCommonPreSegmentsForExport must
	 * therefore return at least seven entries.
	 */
	@Override
	public String toEDIString(ExportUIDTO uiDTO, EDIDOMParser parser
			, InstructionPlanDTO resultDTO, SenderDTO sender, TradingPartnerDTO partner) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddhhmm");
		List contents = new ArrayList();
		String[] unaItems = {"root.UNA", "", ".? "};
		String date = format.format(new Date() );
		String[] unbItems = {"root.UNB", "ph"+date, uiDTO.operator, date.substring(0, 6) ,date.substring(6,10), "1"};
		
		// partner.controlNo goes into UNB here and into UNZ below, so the two always carry the
		// same value.
		unbItems = new String[]{"root.UNB", "UNOA", "1", "DF"+date, uiDTO.senderId, "ACP"
				, Utils.getCurrentDate("yyMMdd"), Utils.getCurrentTime("HHmm"), partner.controlNo, "", ""};
		String[] unhItems = {"root.UNH", "1", "BAPLIE", "D", "95B", "UN", "SMDG20", ""};
		// Written onto the partner object before the common segments are built, and it stays set
		// afterwards.
		partner.dateFormat = "CCYY";
		String[][] itemsArr = setCommonPreSegmentsForExport(uiDTO, sender, partner);
		String[] grp1DtmItems = {"root.GRP1.DTM", "132", Utils.getCurrentDate("ddMMyyyy") + Utils.getCurrentTime("HHmm"), "5"};
		String[] tdtItems;
		// a numeric voyage number is zero-padded to 4 digits
		if(uiDTO.voyNo.matches("\\d{1,4}")) {
			tdtItems = new String[]{"root.GRP1.TDT", "20", uiDTO.vslCd + formatString(Integer.parseInt(uiDTO.voyNo), 4) + uiDTO.direction
					, sender.carrierCode, "172", "20", uiDTO.vessel.callSign, "103", "", uiDTO.vessel.fullName};
		} else {
			tdtItems = new String[]{"root.GRP1.TDT", "20", uiDTO.vslCd + uiDTO.voyNo + uiDTO.direction
					, sender.carrierCode, "172", "20", uiDTO.vessel.callSign, "103", "",uiDTO.vessel.fullName};
		}
		contents.add(unaItems);
		itemsArr[0] = unbItems;
		itemsArr[1] = unhItems;
		itemsArr[4] = tdtItems;
		itemsArr[6] = grp1DtmItems;
		
		for(int i=0; i<itemsArr.length; i++) {
			contents.add(itemsArr[i]);
		}
		
		// Uses the raw voyNo, so the example above yields "ABCD12" here while TDT carries
		// "ABCD0012E".
		String[] grp1RffItems = {"root.GRP1.RFF", "VON", uiDTO.vessel.getVslCd() + uiDTO.voyNo};
		contents.add(grp1RffItems);
		
		makeCellListForExport(uiDTO, contents, resultDTO.baplieList, sender, partner);
		// The count is taken before UNT and UNZ are appended, so it covers UNA, UNB and every
		// segment added so far.
		String[] untItems = {"root.UNT", String.valueOf(contents.size()), "1"};
		String[] unzItems = {"root.UNZ", "1", partner.controlNo};
		contents.add(untItems);
		contents.add(unzItems);
		return makeStringForExport(parser, contents, true);
	}
	
	/**
	 * Left-pads with zeros up to the width; e.g. (7, 4) gives "0007", and a value already that
	 * long is returned unchanged.
	 */
	private String formatString(int value, int format) {
		String valueStr = String.valueOf(value);
		while(valueStr.length() < format) {
			valueStr = "0" + valueStr;
		}
		return valueStr;
	}
	
	
	/**
	 * A null list adds nothing. Per cell the order is LOC 147, FTX, MEA, DIM, TMP, the remaining
	 * LOCs, RFF, an optional EQD BB, EQD CN, bundle EQAs, NAD, DGS and, for AK or breakbulk,
	 * dimension cells.
	 */
	private void makeCellListForExport(ExportUIDTO uiDTO, List contents, List baplieList, SenderDTO sender, TradingPartnerDTO partner) {
		if(baplieList == null) return;
		
		CodeDelegate codeDelegate = CodeDelegate.getInstance();
		BayPlanDTO unit = null;
		int insCnt = baplieList.size();
		String cellPath = "root.GRP2";
		
		for(int i=0; i<insCnt; i++) {
			unit = (BayPlanDTO) baplieList.get(i);
			// An empty export operator exports every cell; otherwise only cells whose operator
			// equals it.
			if(StringUtils.isEmpty(uiDTO.operator) || unit.getOperator().equals(uiDTO.getOperator())) {
				contents.add(getPreLocItems(uiDTO, unit, cellPath + ".LOC")); // LOC
				List ftxList = getFtxItem(unit,cellPath+".FTX");
				for(int j=0; j<ftxList.size(); j++) 
					contents.add((String[])ftxList.get(j));
				
				contents.add(getMeaItems(unit, cellPath + ".MEA")); // MEA
				addDimItemsArr(contents, unit, cellPath + ".DIM");
				
				String tmpArr[] = getTmpItems(unit, cellPath + ".TMP");
				if(tmpArr != null)
					contents.add(tmpArr);
				
				addPostLocItemsArr(contents, unit, cellPath + ".LOC");
						
				
				contents.add(getMasterCellRffItems(unit, cellPath + ".RFF")); // RFF
				
				if(CntrProperty.CARGO_BREAKBULK.equals(unit.cargo_type)) {
					String[] eqdItems = {cellPath + ".GRP3.EQD", "BB"};
					contents.add(eqdItems);
				}
				
				// The EDI code is written into unit.fe itself, so the DTO keeps "5"/"4" after
				// export; any other value passes through as it is.
				if(unit.fe.matches("F")) {
					unit.fe = "5";
				} else if(unit.fe.matches("E")) {
					unit.fe = "4";
				}
				
				// The EDI size type comes from sztp_iso, not from unit.sztp.
				String sztp = codeDelegate.iso2Conversion(unit.sztp_iso);
				
				String[] eqdItems = {cellPath + ".GRP3.EQD", "CN", unit.container_no, sztp, unit.delivery, unit.fe};
				contents.add(eqdItems);
				
				if("BN".equals(unit.cargo_type)) {
					setBundleEqa(cellPath, contents, unit);
				}

				String nadItems[] = getNadItems(unit, sender, cellPath + ".GRP3.NAD");
				contents.add(nadItems);
				
				addDgsItems(contents, unit, cellPath + ".GRP4.DGS"); // DGS
				
				if(unit.cargo_type.matches("AK") || (CntrProperty.CARGO_BREAKBULK.equals(unit.cargo_type))) {
					addStrOfDimensionCells(contents, unit, cellPath);
				}
			}
		}
	}
	
	/**
	 * The LOC arrays are appended in the map's iteration order; HashMap does not keep insertion
	 * order.
	 */
	@Override
	protected void addPostLocItemsArr(List contents, BayPlanDTO unit, String path) {
		Map itemsMap = getPostLocItemsArr(unit, path);
		Iterator iter = itemsMap.values().iterator();
		while(iter.hasNext()) {
			contents.add(iter.next());
		}
	}
	
	/**
	 * Keys are path plus qualifier, so each qualifier appears at most once per cell. Port codes go
	 * through getUnPort for EDIConstants.partnerID.
	 */
	private Map getPostLocItemsArr(BayPlanDTO unit, String path) {
		Map resultMap = new HashMap();
		CodeDelegate codeMgt = CodeDelegate.getInstance();
		String[] locItemsArr = null;
		
		// when the sub port option is selected, map ports to their port group
		if(ExportDialog.subPortChk != null && ExportDialog.subPortChk.getSelection() && ExportDialog.sked!= null && !StringUtils.isEmpty(ExportDialog.sked.getLane())) {
			unit.pol = CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(), unit.getPol());
			unit.fdest = CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(), unit.getFdest());
			unit.pod = CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(), unit.getPod());
			unit.pod2 = CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(), unit.getPod2());
		}
		
		if(!StringUtils.isEmpty(unit.pol)) {
			locItemsArr = new String[]{path, "9", codeMgt.getUnPort(EDIConstants.partnerID, unit.pol)};
			resultMap.put(locItemsArr[0] + "9", locItemsArr);
		}
		
		if(!StringUtils.isEmpty(unit.fpod)) {
			locItemsArr = new String[]{path, "83", codeMgt.getUnPort(EDIConstants.partnerID, unit.fpod)};
			resultMap.put(locItemsArr[0] + "83", locItemsArr);
		}
		
		// With both pods set, pod goes out as 97 and 63 and pod2 as 65. Otherwise pod alone gives
		// 11 and pod2 alone gives 63.
		if(!StringUtils.isEmpty(unit.pod) && !StringUtils.isEmpty(unit.pod2)) {
			locItemsArr = new String[]{path, "97", codeMgt.getUnPort(EDIConstants.partnerID, unit.pod)};
			resultMap.put(locItemsArr[0] + "97", locItemsArr);
			
			locItemsArr = new String[]{path, "63", codeMgt.getUnPort(EDIConstants.partnerID, unit.pod)};
			resultMap.put(locItemsArr[0] + "63", locItemsArr);
			
			locItemsArr = new String[]{path, "65", codeMgt.getUnPort(EDIConstants.partnerID, unit.pod2)};
			resultMap.put(locItemsArr[0] + "65", locItemsArr);
		} else {
			if(!StringUtils.isEmpty(unit.pod)) {
				locItemsArr = new String[]{path, "11", codeMgt.getUnPort(EDIConstants.partnerID, unit.pod)};
				resultMap.put(locItemsArr[0] + "11", locItemsArr);
			}
			
			if(!StringUtils.isEmpty(unit.pod2)) {
				locItemsArr = new String[]{path, "63", codeMgt.getUnPort(EDIConstants.partnerID, unit.pod2)};
				resultMap.put(locItemsArr[0] + "63", locItemsArr);
			}
		}
		
		return resultMap;
	}
	
	/**
	 * Also stores the key on the unit. With string fields bay "12", row "04", tier "82", the key
	 * is "0120482".
	 */
	@Override
	protected String[] getPreLocItems(ExportUIDTO uiDTO,BayPlanDTO unit, String path){
		unit.key = "0" + unit.bay + unit.row + unit.tier;
		String[] locItemsArr = {path, "147", unit.key, "", "5"};
		return locItemsArr;
	}
	
	/**
	 * Remark separators "/", ";" and "," are treated alike. Each token, with spaces removed, that
	 * is four non-digits followed by seven digits becomes one EQA. E.g. "AAAU 1234567/BBBU7654321"
	 * gives two.
	 */
	private void setBundleEqa(String cellPath, List contents, BayPlanDTO unit) {
		String[] rmk = unit.remark.replace("/", ",").replace(";", ",").trim().split(",");

		for(int i=0; i<rmk.length; i++) {
			if(rmk[i].replace(" ", "").matches("\\D{4}\\d{7}")) {
				String[] eqaItems = {cellPath + ".GRP3.EQA", "CN", rmk[i].replace(" ", "")};
				contents.add(eqaItems);
			}
		}
	}
	
	/**
	 * An empty remark yields no FTX. Truncation to 17 characters happens before question marks are
	 * removed, so the text can end up shorter than 17.
	 */
	private List getFtxItem(BayPlanDTO unit, String path) {
		List result = new ArrayList();
		if(!StringUtils.isEmpty(unit.remark)) {
			if(unit.remark.length() > 17) {
				result.add(new String[]{path, "AAA", unit.remark.substring(0, 17).replace("?", "")});
			} else {
				result.add(new String[]{path, "AAA", unit.remark.replace("?", "")});
			}
		}
		
		return result;
	}
}
