/*
 * Reads and writes MOVINS messages. On import it finds the vessel from the TDT call sign, then
 * turns each stowage cell's segments, from LOC through DGS, into BayPlanDTO records in the
 * inherited report. On export it writes the LOA, SHI and RES instruction groups as rows of parser
 * path plus values, which the parser renders as text. The vessel is held in the static
 * EDIConstants.vslCode: once it is set, later lookups return it without reading the call sign.
 * Import keeps one current cell that each segment updates, while export writes each unit's
 * segments in a fixed order.
 */
package com.evratia.client.edi.controller;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.controller.delegate.CodeDelegate;
import com.evratia.client.edi.exception.ClientBizException;
import com.evratia.client.edi.ui.dialog.VesselDialog;
import com.evratia.client.edi.ui.dialog.VesselInput;
import com.evratia.client.edi.ui.model.Session;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.edi.domain.BayPlanDTO;
import com.evratia.server.edi.domain.ExportUIDTO;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.ImportUIDTO;
import com.evratia.server.edi.domain.InstructionPlanDTO;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;
import com.evratia.server.edi.exception.BizException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.widgets.Shell;

public class MovinsHandler extends AbstractDataHandler {
	private Log logger = LogFactory.getLog(this.getClass());
	
	/**
	 * Needs TDT item 6, the call sign. The vessel is stored only when the call sign matches
	 * exactly one vessel; more than one match opens a picker dialog instead. Lookup failures are
	 * only logged, and a manual input dialog is the last resort when the static is still null.
	 */
	@Override
	public VesselCodeListDomain selectVesselByCallSign(EDIDOMParser parser, EDIReader ediReader) throws ClientBizException {
		// Rewinds the reader so the TDT search is not affected by earlier reads.
		ediReader.begin();
		ediReader.seekBySegmentName("TDT");
		String tdtContent = ediReader.readLine('\'');
		List tdtItemList = splitContent(parser, "root.GRP1.TDT", tdtContent);
		try {
			if(EDIConstants.vslCode == null) {
				// Index 6 exists only when at least seven items were split; a shorter TDT falls
				// through to the manual input dialog.
				if( tdtItemList.size() > 6) {
					System.out.println("Vessel Callsign:"+(String)tdtItemList.get(6));
					
					ArrayList<VesselCodeListDomain> vsls = new ArrayList<>();
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("callSign", (String)tdtItemList.get(6));
					vsls = CodeManagerServer.getInstance().SelectVesselCodeList(map);
					
					if(vsls.size() > 1) {
						new VesselDialog(new Shell(), vsls).open();
					} else if(vsls.size() == 1) {
						EDIConstants.vslCode = vsls.get(0);
					}
				}
			}
		} catch(Exception e) {
			logger.error(e);
		}
		// The static is read again after the input dialog closes; if it is still null, the import
		// stops with the not-found message key.
		if(EDIConstants.vslCode == null) {
			new VesselInput(new Shell()).open();
			if(EDIConstants.vslCode == null) {
				throw new ClientBizException("edi.error.notfound.vessel");
			}
		}
		return EDIConstants.vslCode;
	}
	/**
	 * Walks segments from the first LOC after HAN until UNT or the end of input. A starting LOC
	 * opens a new BayPlanDTO and appends it to reportDTO.successList, and later segments write
	 * into that cell until the next starting LOC. An unknown tag, a breakbulk EQD or a rejected ET
	 * reference skips the status update at the end of the loop.
	 */
	@Override
	public ImportResultDTO buildCellList(ImportUIDTO uiDTO, EDIDOMParser parser, EDIReader ediReader)
			throws ClientBizException {
		BayPlanDTO cellDTO = null;
		// Header lists by index: 2 holds the TDT items and 3 the LOC items, which are copied into
		// every cell as shared voyage data.
		List[] headerList = getHeaderByList(ediReader, parser);
		List tdtItemList = headerList[2];
		List locItemList = headerList[3];
		
		VesselCodeListDomain vessel = uiDTO.vessel;
		
		String content = null;
		// The LOC search starts after HAN, so LOC segments before it are not taken as cells.
		ediReader.seekBySegmentName("HAN");
		ediReader.seekBySegmentName("LOC");
		while((content=ediReader.readLine('\''))!=null && !content.startsWith("UNT")){
			// skip lines that do not start with a segment tag ("XXX+")
			content = skipToSegment(content, ediReader);
			if(content == null){
				break;
			}
			
			// The first three characters are the segment tag.
			String anchor = content.substring(0,3);
			
			List itemList = null;
			
			if("LOC".equals(anchor)){ // LOC
				// isStartingGroup chooses between opening a cell (split as variant 1) and adding
				// the second LOC's data (variant 2) to the current cell.
				if(isStartingGroup(content)){
					itemList = splitContent(parser, "root.GRP2.GRP3."+anchor, 1, content);
					
					cellDTO = new BayPlanDTO();
					reportDTO.successList.add(cellDTO);
					
					setPreCommonInfo(tdtItemList, locItemList, cellDTO, vessel.getVslCd());
					setPreLOCInfo(itemList, cellDTO);
				}else{
					itemList = splitContent(parser, "root.GRP2.GRP3."+anchor, 2, content);
					setPostLOCInfo(itemList, cellDTO);
				}
			}else if("GDS".equals(anchor)){ // GDS
				itemList = splitContent(parser, "root.GRP2.GRP3."+anchor, content);
			}else if("FTX".equals(anchor)){ // FTX
				// Characters 4 to 7 hold the qualifier after "FTX+". AAC and AAD texts are split
				// with the GRP5 path and the others with the cell path, but both go to
				// setCellFTXInfo.
				if("AAC".equals(content.substring(4,7)) || "AAD".equals(content.substring(4,7))){
					itemList = splitContent(parser, "root.GRP2.GRP3.GRP5."+anchor, content);
				}else{
					itemList = splitContent(parser, "root.GRP2.GRP3."+anchor, content);
				}
				
				setCellFTXInfo(itemList, cellDTO);
			}else if("MEA".equals(anchor)){ // MEA
				itemList = splitContent(parser, "root.GRP2.GRP3."+anchor, content);
				setMEAInfo(itemList, cellDTO);
			}else if("DIM".equals(anchor)){ // DIM
				itemList = splitContent(parser, "root.GRP2.GRP3."+anchor, content);
				setDIMInfo(itemList, cellDTO);
			}else if("TMP".equals(anchor)){ // TMP
				itemList = splitContent(parser, "root.GRP2.GRP3."+anchor, content);
				setTMPInfo(itemList, cellDTO);
			}else if("RFF".equals(anchor)){ // RFF
				itemList = splitContent(parser, "root.GRP2.GRP3."+anchor, content);
				
				reportDTO.successList = setCellRFFInfo(reportDTO.successList, itemList, cellDTO);
				
				// For an ET reference, characters 1 to 6 of item 2 must match the cell key; for
				// example, "B010482" gives "010482". On a mismatch the current cell is removed
				// from the list and the reader is moved on with seekBySegmentName("LOC").
				if(((String)itemList.get(1)).matches("ET")) {
					if(!cellDTO.key.matches(((String)itemList.get(2)).substring(1, 7))) {
						reportDTO.successList.remove(reportDTO.successList.size()-1); // remove wrong cell
						ediReader.seekBySegmentName("LOC"); // seek next cell
						continue;
					}
				}
			}else if("EQD".equals(anchor)){ // EQD
				itemList = splitContent(parser, "root.GRP2.GRP3.GRP4."+anchor, content);
				
				// A BB qualifier only marks the cell as breakbulk; the container fields and status
				// are left as they are.
				if(((String)itemList.get(1)).matches("BB")){
					cellDTO.cargo_type = CntrProperty.CARGO_BREAKBULK;
					continue;
				}else{
					if(!StringUtils.isEmpty((String)itemList.get(2))){
						cellDTO.container_no = (String)itemList.get(2);
						String cntrNo ="";
						// Keeps only digits and upper-case letters, so "ABCU 123456-7" becomes
						// "ABCU1234567".
						for(int i=0;i<cellDTO.container_no.length();i++){
							if(cellDTO.container_no.substring(i,i+1).matches("[0-9]") || cellDTO.container_no.substring(i,i+1).matches("[A-Z]")){
								cntrNo+=cellDTO.container_no.substring(i,i+1);
							}
						}
						cellDTO.container_no = cntrNo;
					}
				}
				
				cellDTO.delivery = StringUtils.getValue(itemList, 5);
				
				String fullFlag = StringUtils.getValue(itemList,6);
				// Full/empty rules: a flat rack bundle is always empty. Flag 5 is full, and flag 4
				// is empty. Otherwise fe keeps its previous value. The breakbulk weight limits are
				// checked once the size is known.
				if(CntrProperty.CARGO_FRBUNDLE.equals(cellDTO.cargo_type)){ // Flat Rack Bundle
					cellDTO.fe = CntrProperty.FE_E;
				}else if(fullFlag!=null && "5".equals(fullFlag)){
					cellDTO.fe = CntrProperty.FE_F;
				}else if(fullFlag!=null && "4".equals(fullFlag)){
					cellDTO.fe = CntrProperty.FE_E;
				}
				
				cellDTO.sztp = StringUtils.getValue(itemList, 3);
				String sztp = cellDTO.sztp;
				cellDTO.sztp_iso = CodeDelegate.getInstance().iso6Conversion(cellDTO.sztp);
				// An unknown size-type is kept as invalidSztp and listed in the report. Otherwise
				// the type and size come from the ISO code, and if no private code maps back, the
				// original value is restored and also reported.
				if(StringUtils.isEmpty(cellDTO.sztp_iso)){
					cellDTO.invalidSztp = cellDTO.sztp;
					reportDTO.addSztpList(cellDTO.invalidSztp);
				}else{
					cellDTO.cntr_type = CodeDelegate.getInstance().getCntrType(cellDTO.sztp_iso);
					cellDTO.size = CodeDelegate.getInstance().getSize(cellDTO.sztp_iso);
					
					cellDTO.sztp = CodeDelegate.getInstance().getEdiPrivateSztp(cellDTO);
					if(StringUtils.isEmpty(cellDTO.sztp)){
						cellDTO.sztp = sztp;
						cellDTO.invalidSztp = sztp;
						reportDTO.addSztpList(sztp);
					}
				}
				setBreakbulkFull(cellDTO);
				// R9 containers are handled as 40ft high reefer containers
				if (Session.isDBStore && (Session.loginUser != null)) {
					// This check runs only when the session stores to the database and has a
					// logged-in user; on a match it replaces the size-type, type and ISO code
					// chosen above.
					if (SztpConverter.checkR9(cellDTO.container_no)) {
						cellDTO.setSztp("R9");
						cellDTO.setCntr_type(CntrProperty.CNTR_REEFER);
						cellDTO.setSztp_iso(SztpConverter.convertSztpIso(CntrProperty.SIZE_40, CntrProperty.SIZE_HIGH, CntrProperty.CNTR_REEFER)); 
					}
				}
				setPostCommonInfo(uiDTO.lane, itemList, cellDTO);
				setCargoType(cellDTO);
			}else if("EQA".equals(anchor)){ // EQA
				itemList = splitContent(parser, "root.GRP2.GRP3.GRP4."+anchor, content);
				setEQAInfo(itemList, cellDTO);
			}else if("NAD".equals(anchor)){ // NAD
				itemList = splitContent(parser, "root.GRP2.GRP3.GRP4."+anchor, content);
				setNADInfo(itemList, cellDTO);
			}else if("DGS".equals(anchor)){ // DGS
				itemList = splitContent(parser, "root.GRP2.GRP3.GRP5."+anchor, content);
				setDGSInfo(itemList, cellDTO);
			}else{
				continue;
			}
			
			// Reached only by segments handled without continue, and marks the current cell as
			// loaded.
			cellDTO.status = CntrProperty.STATUS_LI;
		}
		
		return reportDTO;
	}
	
	/**
	 * Builds one row per segment and renders them all in one pass. The second pre-segment row is
	 * replaced by a UNH chosen from the standard's version text. For "MOVINS 2.0.4" the text after
	 * the first space is "2.0.4", which gives directory D 95B; any other version gives S 93A.
	 * matches treats the dots as any character.
	 */
	@Override
	public String toEDIString(ExportUIDTO uiDTO, EDIDOMParser parser, InstructionPlanDTO resultDTO, SenderDTO sender, TradingPartnerDTO partner) throws BizException {
		List<String[]> contents = new ArrayList<String[]>();
		String[] unhItems = null;
		if(uiDTO.standard.substring(uiDTO.standard.indexOf(' ')+1).matches("2.0.4")) {
			unhItems = (new String[]{
					"root.UNH","1","MOVINS","D","95B","UN","SMDG20",""});
		}else {
			unhItems = (new String[]{
					"root.UNH","1","MOVINS","S","93A","UN","SMDG20",""});
		}
		String[][] itemsArr = setCommonPreSegmentsForExport(uiDTO, sender, partner); // UNH
		itemsArr[1] = unhItems;
		// Pre-segment rows come first, so the instruction groups follow the header.
		for(int i=0;i<itemsArr.length;i++)
			contents.add(itemsArr[i]);
		
		/*order of segment*/
		if (resultDTO.loaList != null && resultDTO.loaList.size()>0)
			generateGRP2List(uiDTO, "LOA", contents, resultDTO.loaList, sender, partner);
		if (resultDTO.shiList != null && resultDTO.shiList.size()>0)
			generateGRP2List(uiDTO, "SHI", contents, resultDTO.shiList, sender, partner);
		if (resultDTO.resList != null && resultDTO.resList.size()>0)
			generateGRP2List(uiDTO, "RES", contents, resultDTO.resList, sender, partner);
		
		// The UNT count is taken before UNT and UNZ are appended, so it counts every earlier row,
		// pre-segment rows included.
		String[] untItems = (new String[]{"root.UNT",String.valueOf(contents.size()),"1"});
		String[] unzItems = (new String[]{"root.UNZ","1",partner.controlNo});
		
		contents.add(untItems);
		contents.add(unzItems);
		
		// Segments are separated by line breaks only when the partner's CRLF flag is "Y".
		return makeStringForExport(parser, contents, ("Y".equals(partner.getCrlfYn())));
	}
	
	/**
	 * Writes one HAN group for an instruction code: a HAN row, then for each unit the rows LOC,
	 * FTX, MEA, DIM, TMP, second LOC, RFF, EQD, EQA, NAD and DGS in that order, plus dimension
	 * cells for AK and breakbulk units. When uiDTO.operator is set, units of other operators are
	 * skipped. A null list writes nothing.
	 */
	private void generateGRP2List(ExportUIDTO uiDTO, String instruct, List<String[]> contents, List instructList, SenderDTO sender, TradingPartnerDTO partner) {
		if(instructList==null){
			return;
		}
		CodeDelegate codeDelegate = CodeDelegate.getInstance();
		BayPlanDTO unit = null;
		int insCnt = instructList.size();
		
		if(insCnt>0){	
			String[] hanItems = (new String[]{"root.GRP2.HAN",instruct});
			
			contents.add(hanItems);
			
			String cellPath = "root.GRP2.GRP3";
			
			for(int i=0;i<insCnt;i++){
				unit = (BayPlanDTO)instructList.get(i);
				if(!StringUtils.isEmpty(uiDTO.operator) && !unit.getOperator().equals(uiDTO.getOperator()))
					continue;
				
				contents.add(getPreLocItems(uiDTO, unit, cellPath+".LOC"));
				List ftxList = getFtxItems(unit, cellPath+".FTX");
				for(int j=0;j<ftxList.size();j++)
					contents.add((String[])ftxList.get(j));
				contents.add(getMeaItems(unit, cellPath+".MEA"));			
				addDimItemsArr(contents, unit, cellPath+".DIM");
				String[] tmpItems = getTmpItems(unit, cellPath+".TMP");
				// getTmpItems gives null when no temperature row applies, so the TMP row is then
				// left out.
				if(tmpItems!=null)
					contents.add(tmpItems);			
				addPostLocItemsArr(contents, unit, cellPath+".LOC");			
				contents.add(getMasterCellRffItems(unit, cellPath+".RFF"));
				
				String[] eqdItems = null;
				// A breakbulk unit gets an extra EQD carrying only BB, ahead of its CN EQD row.
				if(unit.cargo_type.matches("BB")){ // BB
					eqdItems = (new String[]{ cellPath+".GRP4.EQD", "BB" });
					contents.add(eqdItems);					
				}
				
				// Converts fe in place to the MOVINS codes, F to 5 and E to 4, the reverse of
				// import. The unit keeps the code, and a second pass leaves it as it is, since "5"
				// and "4" match neither branch.
				if(unit.fe.matches("F")) {
					unit.fe="5";
				}else if(unit.fe.matches("E")){
					unit.fe="4";
				}
				String sztp = "";
				/**
				 * 컨테이너 타입이 6346 or ISO6 일경우 iso6형식으로 출력 처리 하였음
				 * */
				if("6346".equals(partner.cntrSztpType) || "ISO6".equals(partner.cntrSztpType))
					sztp = unit.sztp_iso;
				else
					sztp = codeDelegate.iso2Conversion_new(unit.sztp_iso);
				
				// The container number width depends on the exact standard text:
				// convertContainerNo with 5 for "MOVINS 2.0", 6 for "MOVINS 3.0", and the raw
				// number for any other.
				if("MOVINS 2.0".equals(uiDTO.standard)) {
					eqdItems = (new String[]{
							cellPath+".GRP4.EQD", "CN", codeDelegate.convertContainerNo(unit.container_no, 5), sztp, "", unit.delivery, unit.fe
				    });
				}else if("MOVINS 3.0".equals(uiDTO.standard)) {
					eqdItems = (new String[]{
							cellPath+".GRP4.EQD", "CN", codeDelegate.convertContainerNo(unit.container_no, 6), sztp, "", unit.delivery, unit.fe
				    });
				}else {
					eqdItems = (new String[]{
							cellPath+".GRP4.EQD", "CN", unit.container_no, sztp, "", unit.delivery, unit.fe
				    });
				}
				
				contents.add(eqdItems);
				// Only BN units list their bundled containers as EQA rows, right after their own
				// EQD.
				if("BN".equals(unit.cargo_type)) setBundleEqa(cellPath, contents, unit, uiDTO.standard); // EQA
				contents.add(getNadItems(unit, sender, cellPath+".GRP4.NAD"));						
				addDgsItems(contents, unit, cellPath+".GRP5.DGS");
				
				if(unit.cargo_type.matches("AK") || CntrProperty.CARGO_BREAKBULK.equals(unit.cargo_type)){
					addStrOfDimensionCells(contents, unit, cellPath);
				}
			}
		}
	}
	
	/**
	 * Writes one EQA row for each container number listed in a bundle's remark. Slashes and
	 * semicolons become commas before the split, and a token counts when, with spaces removed, it
	 * is four non-digits followed by seven digits. For example, "FRB1/ ABCU 1234567" yields only
	 * "ABCU1234567". The same width rule as for EQD applies; for other standards the token is only
	 * trimmed, so inner spaces stay.
	 */
	private void setBundleEqa(String cellPath, List<String[]> contents, BayPlanDTO unit, String standard){
		String rmk = unit.remark.replace("/", ",").replace(";", ",").trim();
		String[] rmk_tmp = rmk.split(",");
		for(int i=0;i<rmk_tmp.length;i++) {
			if(rmk_tmp[i].replace(" ", "").matches("\\D{4}\\d{7}")) {
				String[] eqaItems = null;
				if("MOVINS 2.0".equals(standard)) {
					eqaItems = (new String[]{
		                     cellPath+".GRP4.EQA", "CN", CodeDelegate.getInstance().convertContainerNo(rmk_tmp[i].replace(" ", ""),5)
		            });
				}else if("MOVINS 3.0".equals(standard)) {
					eqaItems = (new String[]{
		                     cellPath+".GRP4.EQA", "CN", CodeDelegate.getInstance().convertContainerNo(rmk_tmp[i].replace(" ", ""),6)
		            });
				}else {
					eqaItems = (new String[]{
		                     cellPath+".GRP4.EQA", "CN", rmk_tmp[i].trim()
		            });
				}
				contents.add(eqaItems);
			}
		}
	}
}
