/*
 * Builds an SMDG 2.2 BAPLIE export message as a list of rows, each a segment path followed by its
 * element values, and passes them to the parser to render text. toEDIString takes the common
 * header rows from the base class, swaps in its own UNH row, appends one cell group per bay plan
 * unit and then closes with UNT and UNZ. Each exported unit yields rows in a fixed order: LOC,
 * FTX, MEA, DIM, TMP, LOC, RFF, EQD, NAD and DGS, with extra rows for breakbulk, bundle and
 * over-dimension cargo.
 */
package com.evratia.client.edi.controller;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.controller.delegate.CodeDelegate;
import com.evratia.client.edi.controller.delegate.VesselDelegate;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.StringUtils;
import com.evratia.server.edi.domain.BayPlanDTO;
import com.evratia.server.edi.domain.ExportUIDTO;
import com.evratia.server.edi.domain.InstructionPlanDTO;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public class Baplie22Handler extends BaplieHandler {

	private static Logger log = Logger.getLogger(Baplie22Handler.class);

	@Override
	public String toEDIString(ExportUIDTO uiDTO, EDIDOMParser parser, InstructionPlanDTO resultDTO, SenderDTO sender, TradingPartnerDTO partner) {

		List<String[]> contents = new ArrayList<String[]>();

		String[] unhItems = { "root.UNH", "1", "BAPLIE", "D", "95B", "UN", "SMDG22" };

		String[][] itemsArr = setCommonPreSegmentsForExport(uiDTO, sender, partner);
		// Row index 1 of the common header array is replaced by this handler's UNH row, so the
		// array must hold at least two rows.
		itemsArr[1] = unhItems;
		for(int i=0; i<itemsArr.length; i++) {
			contents.add(itemsArr[i]);
		}
		makeCellListForExport(uiDTO, contents, resultDTO.baplieList, sender, partner);

		// The count is contents.size() at this point: every row added so far, not including the
		// UNT and UNZ rows added below.
		String[] untItems = { "root.UNT", String.valueOf(contents.size()), "1" };
		String[] unzItems = { "root.UNZ", "1", partner.controlNo };

		contents.add(untItems);
		contents.add(unzItems);
		// Lines are joined with CRLF only when the partner's flag is exactly "Y".
		return makeStringForExport(parser, contents, "Y".equals(partner.getCrlfYn()));
	}

	/**
	 * Appends one cell group per unit that passes the operator filter; a null list adds nothing.
	 */
	protected void makeCellListForExport(ExportUIDTO uiDTO, List<String[]> contents, List baplieList, SenderDTO sender, TradingPartnerDTO partner) {
		if(baplieList == null) return;

		CodeDelegate codeDelegate = CodeDelegate.getInstance();
		String cellPath = "root.GRP2";
		// Only units of the listed operators are exported when an operator filter is given
		List<String> oprList = new ArrayList<String>();
		if(uiDTO.operator != null && uiDTO.operator.trim().length() != 0) {
			// Entries are not trimmed, so with "A, B" the second entry is " B" and only matches an
			// operator equal to " B".
			oprList = Arrays.asList(uiDTO.operator.split(","));
		}

		for(int i=0; i<baplieList.size(); i++) {
			BayPlanDTO unit = (BayPlanDTO) baplieList.get(i);
			// When the operator filter is empty, every unit is exported and oprList is not
			// consulted.
			if(StringUtils.isEmpty(uiDTO.operator) || oprList.contains(unit.getOperator())) {
				contents.add(getPreLocItems(uiDTO, unit, cellPath + ".LOC"));
	
				List ftxList = getFtxItems(unit, cellPath + ".FTX");
				for(int j=0; j<ftxList.size(); j++) {
					contents.add((String[]) ftxList.get(j));
				}
				addMeaItems(contents, unit, cellPath + ".MEA");
				addDimItemsArr(contents, unit, cellPath + ".DIM");
				String[] tmpItems = getTmpItems(unit, cellPath + ".TMP");
				if(tmpItems != null)
					contents.add(tmpItems);
	
				addPostLocItemsArr(contents, unit, cellPath + ".LOC");
	
				contents.add(getMasterCellRffItems(unit, cellPath + ".RFF"));
	
				// Breakbulk units get an extra EQD "BB" row ahead of the container EQD row.
				if(CntrProperty.CARGO_BREAKBULK.equals(unit.cargo_type)) {
					String[] eqdItems = { cellPath + ".GRP3.EQD", "BB" };
					contents.add(eqdItems);
				}
	
				// Full/empty flag to EDI code
				if(unit.fe.matches("F")) {
					// This overwrites the unit's own fe field; matches("F") is a whole-string
					// match, other values pass through unchanged, and a null fe throws
					// NullPointerException.
					unit.fe = "5";	
				} else if(unit.fe.matches("E")) {
					 unit.fe = "4";
				}
			
				// Size/type as ISO code or converted code depending on the partner setting
				String sztp = "";
				// Partners with type "6346" receive the ISO size/type unchanged; all others get
				// CodeDelegate's converted code.
				if("6346".equals(partner.cntrSztpType)) {
					sztp = unit.sztp_iso;
				} else {
					sztp = codeDelegate.iso2Conversion(unit.sztp_iso);
				}

				// Element order here is equipment qualifier, container number, size/type,
				// delivery, then the mapped full/empty code.
				String[] eqdItems = { cellPath + ".GRP3.EQD", "CN", unit.container_no, sztp, unit.delivery, unit.fe };

				contents.add(eqdItems);
	
				// Bundle units add their EQA rows right after the EQD row.
				if("BN".equals(unit.cargo_type)) {
					setBundleEqa(cellPath, contents, unit);
				}

				contents.add(getNadItems(unit, sender, cellPath + ".GRP3.NAD"));

				addDgsItems(contents, unit, cellPath + ".GRP4.DGS");
	
				//---------------------------------------------------Over Dimension
				if(unit.cargo_type.matches("AK") || CntrProperty.CARGO_BREAKBULK.equals(unit.cargo_type))
					addStrOfDimensionCells(contents, unit, cellPath);
			}
		}
	}

	/**
	 * Emits one HAN row per non-empty handling instruction, one AAA row for the remark, then one
	 * row per comma-separated entry of remark2.
	 */
	@Override
	protected List getFtxItems(BayPlanDTO bundle, String path) {
		List result = new ArrayList();

		if (!StringUtils.isEmpty(bundle.hi1)) {
			String[] hsItems = { path, "HAN", "", bundle.hi1 };
			result.add(hsItems);
		}

		if (!StringUtils.isEmpty(bundle.hi2)) {
			String[] hsItems = { path, "HAN", "", bundle.hi2 };
			result.add(hsItems);
		}

		if(!StringUtils.isEmpty(bundle.remark)) {
			// '?' is the EDIFACT release character, so it is removed from the remark text.
			String[] irregularItems = { path, "AAA", "", bundle.remark.replace("?", "") };
			result.add(irregularItems);
		}

		// Free text VGM
		if(!NullChecker.isNullOrEmpty(bundle.getRemark2())) {
			String[] remark2s = bundle.getRemark2().split(",");
			for (String remark2 : remark2s) {
				List<String> remarkList = getFreeTextVGM(remark2);
				String[] remarks = new String[remarkList.size() + 2];
				remarks[0] = path;
				// A non-VGM entry comes back with an empty first element and is sent as AAA; for a
				// VGM code C, "C+X:Y" becomes {path, AAY, C, X, Y}, while "note" becomes {path,
				// AAA, "", "note"}.
				if(remarkList.size() > 0 && NullChecker.isNullOrEmpty(remarkList.get(0))) {
					remarks[1] = "AAA";
				} else {
					remarks[1] = "AAY";
				}
				for (int j = 0; j < remarkList.size(); j++) {
					remarks[j + 2] = remarkList.get(j);
				}
				result.add(remarks);
			}
		}

		return result;
	}

	// Splits "CODE+TEXT:TEXT" into the VGM code and its texts; other remarks get an empty code
	private List<String> getFreeTextVGM(String remark) {
		List<String> remarkList = new ArrayList<String>();
		// remarks[0] always exists, since split returns at least one element even for an empty
		// string.
		String[] remarks = remark.split("\\+");
		for (String vgmCode : EDIConstants.VGM_CODES) {
			if(vgmCode.equals(remarks[0])) {
				remarkList.add(remarks[0]);
				if(remarks.length > 1) {
					String[] texts = remarks[1].split("\\:");
					for (String text : texts) {
						remarkList.add(text);
					}
					// Texts after '+' are split on ':' and appended after the code; a code with no
					// '+' part returns the code alone.
					return remarkList;
				}
				return remarkList;
			}
		}
		remarkList.add("");
		remarkList.add(remark);
		return remarkList;
	}
	
	/**
	 * Weight source precedence is the VGM weight, then the WT weight, then the numeric weight,
	 * always producing exactly one MEA row.
	 */
	protected void addMeaItems(List<String[]> contents, BayPlanDTO bundle, String path) {
		if(!NullChecker.isNullOrEmpty(bundle.getWeightVgm())) {
			contents.add(getMeaItems(bundle.getWeightVgm(), path, "VGM"));
		} else if(!NullChecker.isNullOrEmpty(bundle.getWeightWt())) {
			contents.add(getMeaItems(bundle.getWeightWt(), path, "WT"));
		} else {
			contents.add(getMeaItems(String.valueOf(bundle.getWeight()), path, "WT"));
		}
	}
	
	private String [] getMeaItems(String weight, String path, String qualifier) {
		// The value is scaled by 1000 and rounded half-up to a whole KGM figure: "12.3456" gives
		// 12345.6 and then 12346; a non-numeric string throws NumberFormatException.
		BigDecimal wgt = new BigDecimal(weight).multiply(new BigDecimal("1000"));
		wgt = wgt.setScale(0, BigDecimal.ROUND_HALF_UP);
		
		String[] meaItems = { path, qualifier, "", "KGM", wgt.toString() };
		return meaItems;
	}

	@Override
	protected void addStrOfDimensionCells(List contents, BayPlanDTO bundle, String path) {
		try{
			int slot = 0;
			// The vessel delegate is looked up by the unit's vessel code, and getDimCell resolves
			// the neighbouring cell id from the unit key, direction and slot index.
			VesselDelegate vesselDelegate = VesselDelegate.getInstance(bundle.vslCd);
			String dimCellId = null;
			if (!StringUtils.isEmpty(bundle.over_slota)) {
				slot = Integer.parseInt(bundle.over_slota.trim());
				for (int i = 0; i < slot; i++) {
					dimCellId = vesselDelegate.getDimCell(bundle.key, "AFTER", i + 1);
					makeStrOfDimCell(contents, bundle, dimCellId, path);
				}
			}

			if (!StringUtils.isEmpty(bundle.over_slotf)) {
				slot = Integer.parseInt(bundle.over_slotf.trim());
				for (int i = 0; i < slot; i++) {
					dimCellId = vesselDelegate.getDimCell(bundle.key, "FORE", i + 1);
					makeStrOfDimCell(contents, bundle, dimCellId, path);
				}
			}

			if (!StringUtils.isEmpty(bundle.over_sloth)) {
				slot = Integer.parseInt(bundle.over_sloth.trim());
				for (int i = 0; i < slot; i++) {
					dimCellId = vesselDelegate.getDimCell(bundle.key, "HEIGHT", i + 1);
					makeStrOfDimCell(contents, bundle, dimCellId, path);
				}
			}

			if (!StringUtils.isEmpty(bundle.over_slotp)) {
				slot = Integer.parseInt(bundle.over_slotp.trim());
				for (int i = 0; i < slot; i++) {
					dimCellId = vesselDelegate.getDimCell(bundle.key, "PORT", i + 1);
					makeStrOfDimCell(contents, bundle, dimCellId, path);
				}
			}

			if (!StringUtils.isEmpty(bundle.over_slots)) {
				slot = Integer.parseInt(bundle.over_slots.trim());
				for (int i = 0; i < slot; i++) {
					dimCellId = vesselDelegate.getDimCell(bundle.key, "STARBOARD", i + 1);
					makeStrOfDimCell(contents, bundle, dimCellId, path);
				}
			}
		}catch (Exception e) {
			log.error(e);
		}
	}

	@Override
	protected void makeStrOfDimCell(List contents, BayPlanDTO bundle, String dimCellId, String path){
		// After the base class rows, each over-dimension cell gets an EQD "BB" row carrying the
		// unit's container number.
		super.makeStrOfDimCell(contents, bundle,dimCellId, path);

		String[] eqdItems = { path + ".GRP3.EQD", "BB", bundle.container_no };
		contents.add(eqdItems);
	}

}
