/*
 * Imports and exports BAPLIE bay-plan EDI messages. On import, selectVesselByCallSign resolves the
 * vessel into the static EDIConstants.vslCode, which is shared and reused while it is set. It
 * falls back to dialogs when the call-sign lookup is not unique. buildCellList then walks the
 * segments after the header and adds one BayPlanDTO per stowed unit to the inherited reportDTO. On
 * export, toEDIString collects rows of segment path plus values, with makeCellListForExport adding
 * one cell group per plan entry, then appends UNT and UNZ and renders the text.
 */
package com.evratia.client.edi.controller;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.EdiCodeConverter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Shell;

/**
 * <p>
 * EDIFACT Baplie Handler
 * </p>
 */
public class BaplieHandler extends AbstractDataHandler {
	private static Logger log = Logger.getLogger(BaplieHandler.class);
	private Log logger = LogFactory.getLog(getClass());

	/**
	 * Reads the first TDT segment and looks up vessels by the call sign in item 6, but only when
	 * no vessel is already held and the segment has more than six items. Exactly one match is
	 * stored directly and several open VesselDialog. Any exception from the lookup is only logged,
	 * so the flow still falls through to manual input.
	 */
	@Override
	public VesselCodeListDomain selectVesselByCallSign(EDIDOMParser parser,
			EDIReader ediReader) throws ClientBizException {

		// 读取信息
		ediReader.begin();
		ediReader.seekBySegmentName("TDT");
		String content = ediReader.readLine('\'');

		List tdtItemList = splitContent(parser, "root.GRP1.TDT", content);

		try {
			if (EDIConstants.vslCode == null && tdtItemList.size()> 6) {
				ArrayList<VesselCodeListDomain> vsls = new ArrayList<VesselCodeListDomain>();
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("callSign", (String)tdtItemList.get(6));
				vsls = CodeManagerServer.getInstance().SelectVesselCodeList(map);
				
				if(vsls.size() > 1){
					// Whatever is chosen here counts only if it ends up in EDIConstants.vslCode,
					// which is what the checks below read.
					VesselDialog sk = new VesselDialog(null, vsls);
					sk.open();
				}else if(vsls.size() == 1){
					EDIConstants.vslCode = vsls.get(0);
				}
			}
		} catch (Exception e2) {
            log.error(e2);
		}

		// A second chance through VesselInput; if vslCode is still null afterwards, the import
		// stops with ClientBizException.
		if (EDIConstants.vslCode == null) {
                        VesselInput vi = new VesselInput(new Shell());
			vi.open();

			if (EDIConstants.vslCode == null)
				throw new ClientBizException("edi.error.notfound.vessel");
		}
		return EDIConstants.vslCode;
	}

	/**
	 * Header lists are taken by position: index 2 holds TDT items and index 3 LOC items. Scanning
	 * starts at the first LOC and stops at UNT or end of input. Each group-starting LOC opens a
	 * new current cell that every later segment writes into, until the next such LOC.
	 */
	@Override
	public ImportResultDTO buildCellList(ImportUIDTO uiDTO,
			EDIDOMParser parser, EDIReader ediReader)
			throws ClientBizException {

		BayPlanDTO cellDTO = null;
		List[] headerList = getHeaderByList(ediReader, parser);
		List tdtItemList = headerList[2];
		List locItemList = headerList[3];

		VesselCodeListDomain vessel = uiDTO.vessel;

		ediReader.seekBySegmentName("LOC");
		String content = null;
		while ((content = ediReader.readLine('\'')) != null) {
			if (content.startsWith("UNT")) // end of message
				break;

			// skip lines until one starts with a segment tag
			content = skipToSegment(content, ediReader);
			// A null from skipToSegment means the input ran out, so the loop ends.
			if (content == null)
				break;

			// The first three characters select the segment handler, so content shorter than three
			// characters would throw here.
			String anchor = content.substring(0, 3);
			List itemList = null;
			if ("LOC".equals(anchor)) {
				if (isStartingGroup(content)) {
					itemList = splitContent(parser, "root.GRP2." + anchor, 1,
							content);

					// The previous cell is finished before being replaced; on the first LOC this
					// receives null.
					caculateOverSlot(cellDTO);
					cellDTO = new BayPlanDTO();

					setPreCommonInfo(tdtItemList, locItemList, cellDTO, vessel
							.getVslCd());
					setPreLOCInfo(itemList, cellDTO);
				} else {
					itemList = splitContent(parser, "root.GRP2." + anchor, 2,
							content);
					setPostLOCInfo(itemList, cellDTO);
				}
			} else if ("GDS".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2." + anchor, content);
			} else if ("FTX".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2." + anchor, content);
				setCellFTXInfo(itemList, cellDTO);
			} else if ("MEA".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2." + anchor, content);
				setMEAInfo(itemList, cellDTO);
			} else if ("DIM".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2." + anchor, content);
				setDIMInfo(itemList, cellDTO);
			} else if ("TMP".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2." + anchor, content);
				setTMPInfo(itemList, cellDTO);
			} else if ("RFF".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2." + anchor, content);
				reportDTO.successList = setCellRFFInfo(reportDTO.successList,
						itemList, cellDTO);

				// For qualifier "ET", characters 1 to 6 of item 2 are used as a regex against the
				// current key. For example, "X010203" tests "010203". On a mismatch the reader
				// jumps to the next LOC, dropping this cell's remaining segments.
				if(((String)itemList.get(1)).matches("ET")){
					if(!cellDTO.key.matches(((String)itemList.get(2)).substring(1, 7))){
						ediReader.seekBySegmentName("LOC");
					}
				}
			} else if ("EQD".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP3." + anchor,
						content);
				
				// A breakbulk EQD only marks the cargo type and skips the rest, so it does not add
				// the cell to successList.
				if (((String)itemList.get(1)).matches(CntrProperty.CARGO_BREAKBULK)) {
					cellDTO.cargo_type = CntrProperty.CARGO_BREAKBULK;
					continue;
				}
                
				cellDTO.delivery = StringUtils.getValue(itemList, 4);
				String fullFlag = StringUtils.getValue(itemList, 5);
				// Bundles are always empty. Flag "5" means full. Flag "4" means empty. Otherwise fe
				// is left as it was. The breakbulk weight limits are checked once the size is known.
				if (CntrProperty.CARGO_FRBUNDLE.equals(cellDTO.cargo_type))
					cellDTO.fe = CntrProperty.FE_E;
				else if (fullFlag != null && "5".equals(fullFlag))
					cellDTO.fe = CntrProperty.FE_F;
				else if (fullFlag != null && "4".equals(fullFlag))
					cellDTO.fe = CntrProperty.FE_E;

				cellDTO.container_no = StringUtils.replaceStr(StringUtils
						.getValue(itemList, 2), " ", "");
				// Keeps only digits and uppercase letters, so " ABCU 123456-7" becomes
				// "ABCU1234567". An empty result gives STATUS_LI instead of STATUS_STACK.
				String cntrNo = "";
				for(int i=0; i<cellDTO.container_no.length(); i++){
					if(cellDTO.container_no.substring(i, i + 1).matches("[0-9]")
							|| cellDTO.container_no.substring(i, i + 1).matches("[A-Z]"))
						cntrNo += cellDTO.container_no.substring(i, i + 1);
				}
				cellDTO.container_no = cntrNo;

				if (!StringUtils.isEmpty(cellDTO.container_no)){
					cellDTO.status = CntrProperty.STATUS_STACK;
				}else{
					cellDTO.status = CntrProperty.STATUS_LI;
				}
				
				setKeyInfo(uiDTO.standardType, cellDTO);

				if (cellDTO.status.equals(CntrProperty.STATUS_STACK)) {
					// The check-digit test runs on the number with only spaces removed, not the
					// filtered copy used for the key. A stray hyphen therefore shows up as an
					// invalid prefix.
					cellDTO.container_no = StringUtils.replaceStr(StringUtils
							.getValue(itemList, 2), " ", "");

					//채번검증
					int chkResult = EdiCodeConverter.chkDigitCntrNo(cellDTO.container_no);
					String reason = null;
					if(chkResult == 0) reason = "OK";
					else if(chkResult == 1) reason = "Length Check";
					else if(chkResult == 2) reason = "Alphabet(4) Check";
					else if(chkResult == 3) reason = "Number(7) Check";
					else if(chkResult == 4) reason = "Digit No Check";

					// Codes 1 to 4 map to the reasons above; any other nonzero code is reported
					// with a null reason.
					if(chkResult != 0){
						cellDTO.invalidPrefix = cellDTO.container_no;
						reportDTO.addPrefixList(cellDTO.invalidPrefix, reason);
					}
				}

				cellDTO.sztp = StringUtils.getValue(itemList, 3);					

				// The raw code is kept so it can be restored if no private size-type mapping
				// exists.
				String sztp = cellDTO.sztp;
				cellDTO.sztp_iso = CodeDelegate.getInstance().iso6Conversion(
						cellDTO.sztp);
				// With no ISO code, cntr_type and size stay unset. With an ISO code but no private
				// code, the raw code is put back; both cases are reported.
				if (StringUtils.isEmpty(cellDTO.sztp_iso)) {
					cellDTO.invalidSztp = cellDTO.sztp;
					reportDTO.addSztpList(cellDTO.invalidSztp);
				} else {
					cellDTO.cntr_type = CodeDelegate.getInstance().getCntrType(
							cellDTO.sztp_iso);
					cellDTO.size = CodeDelegate.getInstance().getSize(
							cellDTO.sztp_iso);
					cellDTO.sztp = CodeDelegate.getInstance().getEdiPrivateSztp(cellDTO);
					if (StringUtils.isEmpty(cellDTO.sztp)) {
						cellDTO.sztp = sztp;
						cellDTO.invalidSztp = sztp;
						reportDTO.addSztpList(sztp);
					}
				}

				// Runs only after size and type are known, as the breakbulk note above requires.
				setBreakbulkFull(cellDTO);

				// Only with DB storage and a logged-in user, a number accepted by checkR9 is
				// forced to an R9 reefer in the 40 high size.
				if (Session.isDBStore && Session.loginUser != null
						&& SztpConverter.checkR9(cellDTO.container_no)) {
					cellDTO.setSztp("R9");
					cellDTO.setCntr_type(CntrProperty.CNTR_REEFER);
					cellDTO
							.setSztp_iso(SztpConverter.convertSztpIso(
									CntrProperty.SIZE_40,
									CntrProperty.SIZE_HIGH,
									CntrProperty.CNTR_REEFER));
				}

				setPostCommonInfo(uiDTO.lane, itemList, cellDTO);

				setCargoType(cellDTO);
				
				// The cell is added at its EQD, so a second EQD before the next LOC would add the
				// same object again.
				reportDTO.successList.add(cellDTO);
			} else if ("EQA".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP3." + anchor,
						content);
				setEQAInfo(itemList, cellDTO);
			} else if ("NAD".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP3." + anchor,
						content);
				setNADInfo(itemList, cellDTO);
			} else if ("DGS".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP4." + anchor,
						content);
				setDGSInfo(itemList, cellDTO);
			}
		}

		return reportDTO;
	}

	/**
	 * Slot 1 of the common header rows is replaced by the BAPLIE D 95B UN SMDG20 UNH. The UNT
	 * count is the number of rows gathered before UNT is added. For example, 5 header rows and 40
	 * cell rows give "45".
	 */
	@Override
	public String toEDIString(ExportUIDTO uiDTO, EDIDOMParser parser,
			InstructionPlanDTO resultDTO, SenderDTO sender,
			TradingPartnerDTO partner) {
		List<String[]> contents = new ArrayList<String[]>();
		String[] unhItems = { "root.UNH", "1", "BAPLIE", "D", "95B", "UN",
				"SMDG20", "" };
		String[][] itemsArr = setCommonPreSegmentsForExport(uiDTO, sender,
				partner);
		itemsArr[1] = unhItems;

		for (int i = 0; i < itemsArr.length; i++) {
			contents.add(itemsArr[i]);
		}

		makeCellListForExport(uiDTO, contents, resultDTO.baplieList, sender,
				partner);

		String[] untItems = { "root.UNT", String.valueOf(contents.size()), "1" };
		String[] unzItems = { "root.UNZ", "1", partner.controlNo };
		contents.add(untItems);
		contents.add(unzItems);

		return makeStringForExport(parser, contents, ("Y".equals(partner
				.getCrlfYn()) ? true : false));
	}

	/**
	 * A null plan list adds nothing, and entries are filtered by operator when one is set. Per
	 * cell, rows go in this order: LOC, FTX, MEA, DIM, optional TMP, post LOC, RFF, and a BB EQD
	 * for breakbulk. Then come the CN EQD, EQA for bundles, NAD, DGS, and extra dimension cells
	 * for AK or breakbulk.
	 */
	private void makeCellListForExport(ExportUIDTO uiDTO,
			List<String[]> contents, List baplieList, SenderDTO sender,
			TradingPartnerDTO partner) {

		if (baplieList == null)
			return;

		CodeDelegate codeDelegate = CodeDelegate.getInstance();
		BayPlanDTO unit = null;
		int insCnt = baplieList.size();
		String cellPath = "root.GRP2";

		for (int i = 0; i < insCnt; i++) {
			unit = (BayPlanDTO) baplieList.get(i);

			if (StringUtils.isEmpty(uiDTO.operator)
					|| unit.getOperator().equals(uiDTO.getOperator())) {

				String[] locItems = getPreLocItems(uiDTO, unit, cellPath
						+ ".LOC");
				contents.add(locItems);

				List ftxList = getFtxItems(unit, cellPath + ".FTX");

				for (int j = 0; j < ftxList.size(); j++) {
					contents.add((String[]) ftxList.get(j));
				}

				String[] meaItems = getMeaItems(unit, cellPath + ".MEA");
				contents.add(meaItems);

				addDimItemsArr(contents, unit, cellPath + ".DIM");

				String[] tmpItems = getTmpItems(unit, cellPath + ".TMP");
				if (tmpItems != null)
					contents.add(tmpItems);

				addPostLocItemsArr(contents, unit, cellPath + ".LOC");

				String[] rffItems = getMasterCellRffItems(unit, cellPath
						+ ".RFF");
				contents.add(rffItems);

				if (CntrProperty.CARGO_BREAKBULK.equals(unit.cargo_type)) {
					String[] eqdItems = { cellPath + ".GRP3.EQD", "BB" };
					contents.add(eqdItems);
				}

				// fe is overwritten in the plan entry itself, turning F into "5" and E into "4".
				// The caller's list is therefore changed by the export.
				if (unit.fe.matches("F"))
					unit.fe = "5";
				else if (unit.fe.matches("E"))
					unit.fe = "4";

				String sztp = "";
				// Partners using "6346" or "ISO6" get the ISO code as stored; all others get the
				// iso2Conversion_new result.
				if ("6346".equals(partner.cntrSztpType)
						|| "ISO6".equals(partner.cntrSztpType))
					sztp = unit.sztp_iso;
				else
					sztp = codeDelegate.iso2Conversion_new(unit.sztp_iso);

				String[] eqdItems = { cellPath + ".GRP3.EQD", "CN",
						unit.container_no, sztp, unit.delivery, unit.fe };
				contents.add(eqdItems);

				if ("BN".equals(unit.cargo_type))
					setBundleEqa(cellPath, contents, unit);

				String[] nadItems = getNadItems(unit, sender, cellPath
						+ ".GRP3.NAD");
				contents.add(nadItems);
				addDgsItems(contents, unit, cellPath + ".GRP4.DGS");

				if (unit.cargo_type.matches("AK")
						|| CntrProperty.CARGO_BREAKBULK
								.equals(unit.cargo_type))
					addStrOfDimensionCells(contents, unit, cellPath);
			}
		}
	}

	/**
	 * Splits the remark on "/", ";" and ",". Each piece that, with spaces removed, is four
	 * non-digits then seven digits becomes an EQA CN row. For example, "ABCU
	 * 1234567;XYZU7654321/note" yields two rows.
	 */
	protected void setBundleEqa(String cellPath, List<String[]> contents,
			BayPlanDTO unit) {
		String[] rmk = unit.remark.replace("/", ",").replace(";", ",").trim()
		.split(",");
		for(int i=0; i<rmk.length; i++){
			if(rmk[i].replace(" ", "").matches("\\D{4}\\d{7}")){
				String[] eqaItems = { cellPath + ".GRP3.EQA", "CN",
						rmk[i].replace(" ", "") };
				contents.add(eqaItems);
			}
		}

	}

}
