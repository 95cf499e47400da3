/*
 * Reads tansta-type EDI messages into tank measurement lists for a vessel, and writes an
 * envelope-only message back out. On import, the vessel is resolved from the call sign in the TDT
 * segment. buildCellList then walks each LOC+ZZZ group, gathers its MEA measurements into a
 * TankInfoDTO, and sorts finished tanks into valid and invalid lists by the vessel's defined tank
 * names. Results go into the inherited reportDTO, whose lists are replaced on each call. The
 * chosen vessel is kept in the static EDIConstants.vslCode, which other code shares, so a vessel
 * set earlier skips the call-sign lookup.
 */
package com.evratia.client.edi.controller;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.controller.delegate.VesselDelegate;
import com.evratia.client.edi.exception.ClientBizException;
import com.evratia.client.edi.ui.dialog.VesselDialog;
import com.evratia.client.edi.ui.dialog.VesselInput;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.edi.domain.ExportUIDTO;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.ImportUIDTO;
import com.evratia.server.edi.domain.InstructionPlanDTO;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;
import com.evratia.server.edi.exception.BizException;
import com.evratia.server.plan.domain.TankInfoDTO;
import com.evratia.server.plan.domain.TankListDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Shell;

public class TanstaHandler extends AbstractDataHandler {
	private static Logger log = Logger.getLogger(TanstaHandler.class);		

	/**
	 * These qualifier codes are compared against the MEA qualifier in buildCellList. WT, VOL, ULL,
	 * SND and PFU mark a tank as having a quantity, DEN marks its density, and FSM counts toward
	 * neither.
	 */
	public static final String QF_FSM = "FSM";//	Free Surface Moment
	public static final String QF_PFU = "PFU";// percent fill in useable quantity
	public static final String QF_SND = "SND";// Measured sounding level
	public static final String QF_ULL = "ULL";// Ullage level
	public static final String QF_VOL = "VOL";// Volume
	public static final String QF_DEN = "DEN"; // DENSITY
	public static final String QF_WT = "WT"; // Weight
	
	public TanstaHandler() {
		super();
		// Tags the reportDTO that buildCellList fills and returns.
		reportDTO.messageType = "tansta";
	}
	
	
	@Override
	public VesselCodeListDomain selectVesselByCallSign(EDIDOMParser parser, EDIReader ediReader) throws ClientBizException{
	
		// Rewinds before seeking, so TDT is found wherever earlier reads left the reader.
		ediReader.begin();
		ediReader.seekBySegmentName("TDT");
		String tdtContent = ediReader.readLine('\'');
		List tdtItemList = splitContent(parser, "root.GRP1.TDT", tdtContent);
					
		try {
			// The lookup runs only when no vessel is chosen yet and the TDT item list has a
			// seventh item, which is used as the call sign.
			if (EDIConstants.vslCode == null && tdtItemList.size() > 6) {
				ArrayList<VesselCodeListDomain> vsls = new ArrayList<VesselCodeListDomain>();
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("callSign", (String) tdtItemList.get(6));
				vsls = CodeManagerServer.getInstance().SelectVesselCodeList(map);
				// Several matches open a selection dialog and exactly one is taken directly. No
				// match falls through to the manual input below.
				if(vsls.size() > 1){
					new VesselDialog(null, vsls).open();
				}else if(vsls.size() == 1){
					EDIConstants.vslCode = vsls.get(0);
				}
			}
		} catch (Exception e) {
			// Lookup failures are only logged, so the manual input dialog below still runs.
			log.error(e);
		}
		
		if (EDIConstants.vslCode == null) {
			// The vessel must be set by this dialog, otherwise the import stops with a not-found
			// error.
			new VesselInput(new Shell()).open();
			if (EDIConstants.vslCode == null) {
				throw new ClientBizException("edi.error.notfound.vessel");
			}
		}
		return EDIConstants.vslCode;
	}


	@Override
	public ImportResultDTO buildCellList(ImportUIDTO uiDTO, EDIDOMParser parser, EDIReader ediReader) throws ClientBizException{
		TankListDTO tankList = new TankListDTO();
		TankListDTO tankInvalidList = new TankListDTO();
		TankInfoDTO tankInfo = null;
		
		
		String content = null;
		
		List itemList = null;
		List[] headerList;
		headerList = getHeaderByList(ediReader, parser);
		List tdtItemList = headerList[2];
		List locItemList = headerList[3];
		
		VesselCodeListDomain vessel = uiDTO.vessel;
		
		// A tank counts as valid only if its name exactly matches an entry in this list.
		ArrayList<String> definedTankList = getDefinedTankList(vessel.getVslCd());

		ediReader.seekBySegmentName("LOC");
		
		//처음 LOC, UNT, 도착전 
		
		String anchor = null;
		// isFirst stays true until the first LOC+ZZZ, so no empty tank is stored. The two flags
		// track what the current tank has received and are reset for each tank.
		boolean isFirst = true;
		boolean isSetQualifier = false;
		boolean isSetDensity = false;
		while (true) {
			content = ediReader.readLine('\'');

			// A missing line or the UNT trailer ends the tank section.
			if (content == null || content.startsWith("UNT")) {
				break;
			}

			// Keeps reading until the line starts with three uppercase letters followed by '+', so
			// the tag taken below is a real segment name.
			content = skipToSegment(content, ediReader);
			if (content == null) {
				break;
			}
			anchor = content.substring(0, 3);
			
			if ("LOC".equals(anchor)) {	
				// Other LOC segments are ignored; only LOC+ZZZ opens a new tank.
				if (isStartingGroup(content)) {
					// A tank is stored when the next LOC+ZZZ group starts (the last one after the loop), so the previous
					// tank's MEA values are complete by then.
					if (!isFirst) {		
						storeTank(tankInfo, isSetDensity, isSetQualifier, definedTankList, tankList, tankInvalidList);
						isSetQualifier = false;
						isSetDensity = false;
					}
					isFirst = false;
					
					itemList = splitContent(parser, "root.GRP2." + anchor, 1, content);
					tankInfo = new TankInfoDTO();
					
					// The name is kept twice because tankName may later be replaced by a similar
					// defined name, while tankSourceName keeps the text from the message.
					tankInfo.setTankName((String) itemList.get(3));
					tankInfo.setTankSourceName((String) itemList.get(3));
					
				}
			} 
			
			else if ("MEA".equals(anchor)) {
//				FSM	Free Surface Moment
//				PFU	percent fill in useable quantity
//				SND	Measured sounding level
//				ULL	Ullage level

//				VOL	Volume
//				WT	Weight

				
				itemList = splitContent(parser, "root.GRP2." + anchor, content);
//				MEA+VAM+FSM+UM1:UW1'
//				MEA+VAM+DEN+K:::850'
//				MEA+VSO+SND+MTR:UW1:4.988'
//				MEA+VAM+WT+KG:::4200'


				String qualifier = (String) itemList.get(1);// measurement qualifier, e.g. WT, DEN, SND
				// A MEA whose value item is missing or blank is skipped, so Float.valueOf only
				// sees non-empty text. Non-numeric text still throws NumberFormatException.
				String valueText = itemList.size() > 3 ? (String) itemList.get(3) : null;
				if (valueText == null || valueText.trim().length() == 0) {
					continue;
				}
				float value = Float.valueOf(valueText);// measured value
				
				// Each quantity kind overwrites tankQualifier, so the last one read wins. For
				// example, WT followed by SND leaves SND with useUllage false.
				if(QF_WT.equals(qualifier)){
					tankInfo.setTankWeight(value);
					tankInfo.setTankQualifier(qualifier);
					isSetQualifier = true;
					continue;
				}else if(QF_DEN.equals(qualifier)){
					tankInfo.setTankDensity(value);
					isSetDensity = true;
					continue;
				}else if(QF_VOL.equals(qualifier)){
					tankInfo.setTankVolume(value);
					tankInfo.setTankQualifier(qualifier);
					isSetQualifier = true;
					continue;
				}else if(QF_ULL.equals(qualifier)){
					// ULL and SND share tankLevel and differ only in the useUllage flag.
					tankInfo.setUseUllage(true);
					tankInfo.setTankLevel(value);
					tankInfo.setTankQualifier(qualifier);
					isSetQualifier = true;
					continue;	
				}else if (QF_SND.equals(qualifier)){
					tankInfo.setUseUllage(false);
					tankInfo.setTankLevel(value);
					tankInfo.setTankQualifier(qualifier);
					isSetQualifier = true;
					continue;
				}else if (QF_PFU.equals(qualifier)){
					tankInfo.setTankPercent(value);
					tankInfo.setTankQualifier(qualifier);
					isSetQualifier = true;
					continue;
				}else if (QF_FSM.equals(qualifier)){
					// FSM is stored but sets no flag, so on its own it never makes a tank valid.
					tankInfo.setTankFreeSurfaceMoment(value);
				}
			}
		}
		// Stores the last tank, since no following LOC+ZZZ triggers it.
		if (!isFirst) {
			storeTank(tankInfo, isSetDensity, isSetQualifier, definedTankList, tankList, tankInvalidList);
		}
		// Clearing first makes each import replace the previous results instead of appending to
		// them.
		reportDTO.successTankList.clear();
		reportDTO.InvalidTankList.clear();
		reportDTO.successTankList.addAll(tankList.tankList);
		reportDTO.InvalidTankList.addAll(tankInvalidList.tankList);
		return reportDTO;
	}

	/**
	 * Stores a finished tank. It counts as a success only if it has a density, has at least one of
	 * WT, VOL, ULL, SND or PFU, and its name exactly matches one of the vessel's tank names
	 * (select box에 있는 tank중에서 tansta data가 있으면). Otherwise it goes to the invalid list under
	 * the closest matching name, marked modified only when a similar name was found; an empty name
	 * means no match.
	 */
	private void storeTank(TankInfoDTO tankInfo, boolean isSetDensity, boolean isSetQualifier,
			ArrayList<String> definedTankList, TankListDTO tankList, TankListDTO tankInvalidList) {
		// Example: a tank with density and WT whose name "TK1" is absent from the list goes to the
		// invalid list, renamed to the best-scoring defined name.
		if (isSetDensity && isSetQualifier && isExistTank(definedTankList, tankInfo)) {
			tankInfo.setModified(true);
			tankList.add(tankInfo);
		} else {
			tankInfo.setTankName(getSimilarTankName(definedTankList, tankInfo.getTankSourceName()));
			// Valid tanks and renamed invalid tanks are both marked modified; an invalid tank left
			// with an empty name is not.
			if (!"".equals(tankInfo.getTankName())) {
				tankInfo.setModified(true);
			}
			tankInvalidList.add(tankInfo);
		}
	}

	/**
	 * Returns the defined name with the highest StringUtils.similarity score to the source name. A
	 * name wins only with a score strictly above the best so far, so ties keep the earlier name
	 * and a score of 0 is never chosen. For example, scores 0.4, 0.7, 0.7 pick index 1. An empty
	 * list, or all scores at 0, gives an empty string.
	 */
	private String getSimilarTankName(ArrayList<String> definedTankList, String tankSourceName) {
		double point = 0.0D;
		int max = -1;
		for(int i = 0; i < definedTankList.size();i++){
			String tankName = definedTankList.get(i);
			double simPoint = StringUtils.similarity(tankName, tankSourceName);
			if(simPoint > point){
				point = simPoint;
				max = i;
			}
		}
		if (max == -1) {
			return "";
		}
		return definedTankList.get(max);
	}

	/**
	 * Exact match through indexOf, which compares entries with equals.
	 */
	private boolean isExistTank(ArrayList<String> definedTankList, TankInfoDTO tankInfo) {
		String tankName = tankInfo.getTankName();
		if(definedTankList.indexOf(tankName) >= 0){
			return true;
		}
		return false;
	}

	/**
	 * Tank names come from the per-vessel VesselDelegate for the given vessel code.
	 */
	private ArrayList<String> getDefinedTankList(String vslCd) {
		return VesselDelegate.getInstance(vslCd).getTankNameList();
	}

	@Override
	public String toEDIString(ExportUIDTO uiDTO, EDIDOMParser parser, InstructionPlanDTO resultDTO, SenderDTO sender, TradingPartnerDTO partner) throws BizException {
		// Export writes only the envelope: the common leading segments with UNH replacing the
		// second row, then UNT and UNZ, with no tank data.
		List<String[]> contents = new ArrayList<String[]>();
		String[] unhItems = {"root.UNH", "1", "BAPLIE", "D", "95B", "UN", "SMDG20", ""};
		String[][] itemsArr = setCommonPreSegmentsForExport(uiDTO, sender, partner);
		itemsArr[1] = unhItems;
		for (int i = 0; i < itemsArr.length; i++) {
			contents.add(itemsArr[i]);
		}
		// The UNT count is the number of rows collected before UNT itself is added; for example,
		// three leading rows give "3".
		String[] untItems = {"root.UNT", String.valueOf(contents.size()), "1"};
		String[] unzItems = {"root.UNZ", "1", partner.controlNo};

		contents.add(untItems);
		contents.add(unzItems);
 
		// Segments end with CRLF only when the partner's crlfYn is "Y".
		return makeStringForExport(parser, contents, "Y".equals(partner.getCrlfYn()));
	}


	@Override
	protected boolean isStartingGroup(String content){
		if(content.startsWith("LOC+ZZZ")){
			return true;
		}
		return false;
	}

	@Override
	protected List[] getHeaderByList(EDIReader ediReader, EDIDOMParser parser) {
		List unbItemList;
		List unhItemList;
		List tdtItemList;
		List locItemList;
		// Rewinds so the header is read from the start, whatever the reader's position.
		ediReader.begin();

		long unbPosition = ediReader.seekBySegmentName("UNB");		
		String unbContent;
		if(unbPosition == -1){
			return null;
		}
		unbContent = ediReader.readLine('\'');
		unbItemList = splitContent(parser, "root.UNB", unbContent);	
		
		ediReader.seekBySegmentName("UNH");		
		
		String unhContent = ediReader.readLine('\'');
		unhItemList = splitContent(parser, "root.UNH", unhContent);
		
		ediReader.seekBySegmentName("TDT");
		String tdtContent = ediReader.readLine('\'');
		tdtItemList = splitContent(parser, "root.GRP1.TDT", tdtContent);
		String locContent = ediReader.readLine('\'');	
		locItemList = splitContent(parser, "root.GRP1.LOC", locContent);
		
		// Both lines after TDT are parsed as LOC and the second overwrites the first, so only the
		// second reaches the result.
		locContent = ediReader.readLine('\'');
		locItemList = splitContent(parser, "root.GRP1.LOC", locContent);
		
		return (new List[]{unbItemList, unhItemList, tdtItemList, locItemList});
	}
	
}
