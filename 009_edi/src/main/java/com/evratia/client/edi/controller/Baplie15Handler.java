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

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Shell;

public class Baplie15Handler extends AbstractDataHandler {

	private static Logger log = Logger.getLogger(Baplie15Handler.class);

	@Override
	public VesselCodeListDomain selectVesselByCallSign(EDIDOMParser parser, EDIReader ediReader) throws ClientBizException {
		ediReader.begin();
		ediReader.seekBySegmentName("TDT");
		String str = ediReader.readLine('\''); // TDT

		List tdtItemList = splitContent(parser, "root.GRP1.TDT", str);

		try {
			// The call-sign lookup runs only when no vessel is set yet and TDT has a fourth
			// element. Lookup errors are logged, and manual input is the fallback.
			if (EDIConstants.vslCode == null && tdtItemList.size() > 3) {
				ArrayList<VesselCodeListDomain> vsls = new ArrayList<VesselCodeListDomain>();
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("callSign", (String) tdtItemList.get(3));
				vsls = CodeManagerServer.getInstance().SelectVesselCodeList(map);
				if (vsls.size() > 1) {
					new VesselDialog(null, vsls).open();
				} else if (vsls.size() == 1) {
					EDIConstants.vslCode = vsls.get(0);
				}
			}
		} catch (Exception e1) {
			log.error(e1);
		}

		// If neither the lookup nor the dialog set a vessel, manual entry is the last chance
		// before the import fails.
		if (EDIConstants.vslCode == null) {
			new VesselInput(new Shell()).open();
			if (EDIConstants.vslCode == null) {
				throw new ClientBizException("edi.error.notfound.vessel");
			}
		}

		return EDIConstants.vslCode;
	}

	@Override
	public ImportResultDTO buildCellList(ImportUIDTO uiDTO, EDIDOMParser parser, EDIReader ediReader) throws ClientBizException {
		BayPlanDTO cellDTO = null;
		List[] headerList = getHeaderByList(ediReader, parser);
		List tdtItemList = headerList[2];
		List locItemList = headerList[3];

		VesselCodeListDomain vessel = uiDTO.vessel;

		// GRP2
		ediReader.seekBySegmentName("LOC");
		String content = null;
		while ((content = ediReader.readLine('\'')) != null && !content.startsWith("UNT")) {
			// 한 Cell의 시작이 시작되는 부분을 판단하는 부분
			// 시작부분이 바로 LOC+147 segment 의 시작 부분이 아니라 LOC+147 의 앞에 다른 segment가 하나 쯤 더 올 수 있기 때문에...

			// 1. Error Data 예외처리 : 대문자 3자 + '+' 형태가 아닌 잘못된 segment는 무시하고 올바른 시작부분까지 ediReader.readLine
			// 2. 다음 Cell 시작으로 판단. 위와 동일.
			// LOC segment 앞에 오게될 segment 의 경우의 수가 너무 다양하여 포맷팅 자체에 어려움을 가지기 때문에 무조건 한 Cell 의 시작위치를 판단하는 방식으로
			// Skips every line that is not shaped as three uppercase letters plus '+', so a stray
			// or broken segment in front of a cell's LOC cannot be taken as a segment.
			content = skipToSegment(content, ediReader);
			if (content == null) {
				break;
			}

			// 현재 Segment가 무엇인지 판단
			String anchor = content.substring(0, 3);
			List itemList = null;

			if ("LOC".equals(anchor)) {
				// 예외처리 Segment 처리시
				if (isStartingGroup(content)) {
					// 새로운 CellDTO를 생성하고 pre segment 들을 set
					itemList = splitContent(parser, "root.GRP2." + anchor, content);

					cellDTO = new BayPlanDTO();
					setPreCommonInfo(tdtItemList, locItemList, cellDTO, vessel.getVslCd());
					setPreLOCInfo(itemList, cellDTO);
				} else {
					itemList = splitContent(parser, "root.GRP2." + anchor, 2, content);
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
				// setCellRFFInfo returns the list to keep, so the result is assigned back.
				reportDTO.successList = setCellRFFInfo(reportDTO.successList, itemList, cellDTO);
				if (((String) itemList.get(1)).matches("ET")) {
					// An ET reference whose characters 1 to 6 differ from the current cell key
					// belongs to the next cell, so the reader jumps to the next LOC instead of
					// handling it here.
					if (!cellDTO.key.matches(((String) itemList.get(2)).substring(1, 7))) {// 다음의 셀 RFF 가 이루어 졌다
						ediReader.seekBySegmentName("LOC");
						continue;
					}
				}
			}
			// RFF 다음에 EQD 가 한번 더 검사!
			else if ("EQD".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP3." + anchor, content);

				// A BB equipment segment only marks the cell as break bulk; the CN segment that
				// follows then sees this cargo type. Export writes BB before CN to match.
				if (((String) itemList.get(1)).matches("BB")) {
					cellDTO.cargo_type = CntrProperty.CARGO_BREAKBULK;
					continue;
				}

				// Full/Mty Flag값은 5번 element(FE)
				// Break Bulk 는 40' 이면서 6 ton 초과 또는 3 ton 초과인 경우 Full 로 처리
				String fullFlag = StringUtils.getValue(itemList, 5);

				// Full means flag "5". With no match, fe keeps its earlier value. The break bulk
				// weight limits are checked once the size is known.
				if (CntrProperty.CARGO_FRBUNDLE.equals(cellDTO.cargo_type)) { // Freight Bundle FE : 'E'
					cellDTO.fe = CntrProperty.FE_E;
				} else if (!StringUtils.isEmpty(fullFlag) && "5".equals(fullFlag)) {
					cellDTO.fe = CntrProperty.FE_F;
				} else if (!StringUtils.isEmpty(fullFlag) && "4".equals(fullFlag)) {
					cellDTO.fe = CntrProperty.FE_E;
				}

				// Import Container No
				cellDTO.container_no = StringUtils.replaceStr(StringUtils.getValue(itemList, 2), " ", "");
				// 데이터에 특수 문자 들어온 case 예외처리, 프로그램 종료 시키지 않기 위해 Container No의 정규화 작업추가
				String cntrNo = "";
				// Keeps only digits and uppercase letters: "ABCU-1234567" becomes "ABCU1234567".
				for (int i = 0; i < cellDTO.container_no.length(); i++) {
					if (cellDTO.container_no.substring(i, i + 1).matches("[0-9]")) {
						cntrNo += cellDTO.container_no.substring(i, i + 1);
					} else if (cellDTO.container_no.substring(i, i + 1).matches("[A-Z]")) {
						cntrNo += cellDTO.container_no.substring(i, i + 1);
					}
				}
				cellDTO.container_no = cntrNo;

				// Container No 유무로 cell status 결정
				if (!StringUtils.isEmpty(cellDTO.container_no)) {
					cellDTO.status = CntrProperty.STATUS_STACK;
				} else {
					cellDTO.status = CntrProperty.STATUS_LI;
				}

				// Key 조합
				setKeyInfo(uiDTO.standardType, cellDTO);

				// Container No 유효번호 Check, invalidPrefix
				if (cellDTO.status.equals(CntrProperty.STATUS_STACK)) {
					int chkResult = EdiCodeConverter.chkDigitCntrNo(cellDTO.container_no);
					String reason = null;
					if (chkResult == 0) {
						reason = "OK";
					} else if (chkResult == 1) {
						reason = "Length Check";
					} else if (chkResult == 2) {
						reason = "Alphabet(4) Check";
					} else if (chkResult == 3) {
						reason = "Number(7) Check";
					} else if (chkResult == 4) {
						reason = "Digit No Check";
					}

					// A failed check-digit result is only reported; the cell is still added to
					// successList.
					if (chkResult != 0) {
						cellDTO.invalidPrefix = cellDTO.container_no;
						reportDTO.addPrefixList(cellDTO.invalidPrefix, reason);
					}

				}

				cellDTO.sztp = StringUtils.getValue(itemList, 3);
				String sztp = cellDTO.sztp;

				// Size Type 값이 잘못되어 있어도 Exception을 발생하지 않고, Invalid Size Type 값을 출력
				cellDTO.sztp_iso = CodeDelegate.getInstance().iso6Conversion(cellDTO.sztp);

				if (StringUtils.isEmpty(cellDTO.sztp_iso)) {
					cellDTO.invalidSztp = cellDTO.sztp;
					reportDTO.addSztpList(cellDTO.invalidSztp);
				} else {
					cellDTO.cntr_type = CodeDelegate.getInstance().getCntrType(cellDTO.sztp_iso);
					cellDTO.size = CodeDelegate.getInstance().getSize(cellDTO.sztp_iso);

					cellDTO.sztp = CodeDelegate.getInstance().getEdiPrivateSztp(cellDTO);

					// If no private size type is found, the EDI code is restored and reported as
					// invalid, and the import goes on.
					if (StringUtils.isEmpty(cellDTO.sztp)) {
						cellDTO.sztp = sztp;
						cellDTO.invalidSztp = sztp;
						reportDTO.addSztpList(sztp);
					}
				}

				setBreakbulkFull(cellDTO);

				// Container No. 로 R9 처리.
				if (Session.isDBStore && Session.loginUser != null) {
					if (SztpConverter.checkR9(cellDTO.container_no)) {
						cellDTO.setSztp("R9");
						cellDTO.setCntr_type(CntrProperty.CNTR_REEFER);
						cellDTO.setSztp_iso(SztpConverter.convertSztpIso(CntrProperty.SIZE_40, CntrProperty.SIZE_HIGH, CntrProperty.CNTR_REEFER));
					}
				}

				// Import만 수행
				setPostCommonInfo(uiDTO.lane, itemList, cellDTO);
				setCargoType(cellDTO);

				// A cell joins successList only at its CN segment; later EQA, NAD and DGS lines
				// still change the same object.
				reportDTO.successList.add(cellDTO);
			} else if ("EQA".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP3." + anchor, content);
				setEQAInfo(itemList, cellDTO);
			} else if ("NAD".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP3." + anchor, content);
				setNADInfo(itemList, cellDTO);
			} else if ("DGS".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP4." + anchor, content);
				setDGSInfo(itemList, cellDTO);
			}
		}

		return reportDTO;
	}

	@Override
	public String toEDIString(ExportUIDTO uiDTO, EDIDOMParser parser, InstructionPlanDTO resultDTO, SenderDTO sender, TradingPartnerDTO partner) {
		List<String[]> contents = new ArrayList<String[]>();
		String[] unhItems = {"root.UNH", "1", "BAPLIE", "1", "911", "UN", "SMDG15", ""};
		String[][] itemsArr = setCommonPreSegmentsForExport(uiDTO, sender, partner);

		// The message header replaces the second pre-segment entry.
		itemsArr[1] = unhItems;

		for (int i = 0; i < itemsArr.length; i++) {
			contents.add(itemsArr[i]);
		}

		makeCellListForExport(uiDTO, contents, resultDTO.baplieList, sender, partner);
		// Counts everything added so far, taken before UNT and UNZ are appended: 3 pre-segments
		// and 40 cell lines give "43".
		String[] untItems = {"root.UNT", String.valueOf(contents.size()), "1"};
		String[] unzItems = {"root.UNZ", "1", partner.controlNo};

		contents.add(untItems);
		contents.add(unzItems);

		return makeStringForExport(parser, contents, "Y".equals(partner.getCrlfYn()));
	}

	private void makeCellListForExport(ExportUIDTO uiDTO, List<String[]> contents, List baplieList, SenderDTO sender, TradingPartnerDTO partner) {
		if (baplieList == null) {
			return;
		}

		BayPlanDTO unit = null;

		int insCnt = baplieList.size();
		String cellPath = "root.GRP2";
		for (int i = 0; i < insCnt; i++) {

			unit = (BayPlanDTO) baplieList.get(i);

			// 현재 지정한 operator만 EDI 생성
			if (StringUtils.isEmpty(uiDTO.operator) || unit.getOperator().equals(uiDTO.getOperator())) {

				// LOC
				contents.add(getPreLocItems(uiDTO, unit, cellPath + ".LOC"));

				// FTX
				List ftxList = getFtxItems(unit, cellPath + ".FTX");
				for (int j = 0; j < ftxList.size(); j++) {
					contents.add((String[]) ftxList.get(j));
				}

				// MEA
				contents.add(getMeaItems(unit, cellPath + ".MEA"));

				// DIM
				addDimItemsArr(contents, unit, cellPath + ".DIM");

				// TMP
				String[] tmpItems = getTmpItems(unit, cellPath + ".TMP");
				if (tmpItems != null) {
					contents.add(tmpItems);
				}

				addPostLocItemsArr(contents, unit, cellPath + ".LOC");

				// RFF
				getMasterCellRffItems(contents, unit, cellPath + ".RFF");

				// Break Bulk 처리
				if (CntrProperty.CARGO_BREAKBULK.equals(unit.cargo_type)) {
					String[] eqdItems = { cellPath + ".GRP3.EQD", "BB" };
					contents.add(eqdItems);
				}

				// EQD
				if (unit.fe.matches(CntrProperty.FE_F)) {
					// The unit is changed in place, so after export the list holds "5"/"4" instead
					// of F/E.
					unit.fe = "5";
				} else if (unit.fe.matches(CntrProperty.FE_E)) {
					unit.fe = "4";
				}

				String sztp = "";
				// Partners using "6346" or "ISO6" get the ISO code unchanged.
				if ("6346".equals(partner.cntrSztpType) || "ISO6".equals(partner.cntrSztpType)) {
					sztp = unit.sztp_iso;
				}
				// Partner 의 Size Type 설정에 따른 변환
				else {
					CodeDelegate codeDelegate = CodeDelegate.getInstance();
					sztp = codeDelegate.iso2Conversion_new(unit.sztp_iso);
				}

				// 빈 Cell(LI)의 Container No가 숫자 6자리 또는 7자리이면 공백 처리
				if (unit.status.equals(CntrProperty.STATUS_LI) && (unit.container_no.matches("\\d{6}") || unit.container_no.matches("\\d{7}"))) {
					unit.container_no = "";
				}

				String[] eqdItems = {cellPath + ".GRP3.EQD", "CN", CodeDelegate.getInstance().convertContainerNo(unit.container_no, 5), sztp, "", unit.fe};
				contents.add(eqdItems);

				// 번들 EQA 처리
				if ("BN".equals(unit.cargo_type)) {
					setBundleEqa(cellPath, contents, unit);
				}

				// NAD
				contents.add(getNadItems(unit, sender, cellPath + ".GRP3.NAD"));

				addDgsItems(contents, unit, cellPath + ".GRP4.DGS");

				// call the cell dimension string function
				if (unit.cargo_type.matches("AK") || CntrProperty.CARGO_BREAKBULK.equals(unit.cargo_type)) {
					addStrOfDimensionCells(contents, unit, cellPath);
				}
			}
		}
	}

	private void setBundleEqa(String cellPath, List<String[]> contents, BayPlanDTO unit) {
		// The remark is split on '/', ';' and ','. Each part that, with spaces removed, is four
		// non-digits and seven digits becomes an EQA: "ABCU 1234567/XYZU7654321" gives two.
		String[] rmk = unit.remark.replace("/", ",").replace(";", ",").trim().split(",");

		for (int i = 0; i < rmk.length; i++) {
			if (rmk[i].replace(" ", "").matches("\\D{4}\\d{7}")) {
				String[] eqaItems = {cellPath + ".GRP3.EQA", "CN", CodeDelegate.getInstance().convertContainerNo(rmk[i].replace(" ", ""), 5)};
				contents.add(eqaItems);
			}
		}
	}
}
