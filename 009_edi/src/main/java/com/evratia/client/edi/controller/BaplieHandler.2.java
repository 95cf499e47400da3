/*
 * Reads BAPLIE bay-plan EDI messages into cell records and writes them back out. On import,
 * selectVesselByCallSign resolves the vessel from the TDT call sign, using dialogs as a fallback
 * and storing the result in the static EDIConstants.vslCode. buildCellList then walks the segments
 * from the first LOC to UNT. Each group-starting LOC opens a new BayPlanDTO, and the segments that
 * follow fill it in. An EQD segment completes the cell and adds it to reportDTO.successList. On
 * export, toEDIString builds segment item arrays for the header, for each cell and for UNT/UNZ,
 * and passes them to makeStringForExport.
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

public class BaplieHandler extends AbstractDataHandler {
	/**
	 * log4j logger that receives any exception from the vessel lookup.
	 */
	private static Logger log = Logger.getLogger(BaplieHandler.class);
	private Log logger = LogFactory.getLog(this.getClass());
    @Override
    public VesselCodeListDomain selectVesselByCallSign(EDIDOMParser parser, EDIReader ediReader) throws ClientBizException {
        // 단락 처리 고려
        ediReader.begin();
        
        // TDT에 존재하지 않을 수 있음
        ediReader.seekBySegmentName("TDT");
        
        // Reads the TDT segment up to the EDIFACT segment terminator, the apostrophe; after
        // splitting, the call sign is expected at item index 6.
        String tdtContent = ediReader.readLine('\'');
        
        List tdtItemList = splitContent(parser, "root.GRP1.TDT", tdtContent);
        // 모선 조회
        try {
            // Lookup runs only when no vessel is chosen yet and TDT has at least seven items;
            // because vslCode is static, a vessel set by an earlier call is reused as is.
            if (EDIConstants.vslCode == null && tdtItemList.size() > 6) {
                ArrayList<VesselCodeListDomain> vsls = new ArrayList<VesselCodeListDomain>();
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("callSign", (String) tdtItemList.get(6));
                vsls = CodeManagerServer.getInstance().SelectVesselCodeList(map);
                // When several vessels share the call sign, VesselDialog is shown with the
                // candidates; the null check after the try block relies on vslCode being set by
                // then.
                if (vsls.size() > 1) {
                    VesselDialog vDlg = new VesselDialog(null, vsls);
                    vDlg.open();
                } else if (vsls.size() == 1) {
                    EDIConstants.vslCode = vsls.get(0);
                }
            }

        } catch (Exception e) {
        	// Lookup errors are only logged, so the manual entry below still gets its chance.
        	log.error(e);
        } 
        
        // Fallback: VesselInput asks for the vessel by hand, and the import aborts with
        // edi.error.notfound.vessel if it is still unset afterwards.
        if (EDIConstants.vslCode == null) {
            VesselInput vslInputDlg = new VesselInput(new Shell());
            vslInputDlg.open();
            if (EDIConstants.vslCode == null) {
                throw new ClientBizException("edi.error.notfound.vessel");
            }
        }
        
        return EDIConstants.vslCode;
    }
    
    // 대문자 세 글자 세그먼트 태그 뒤에 '+'가 오는지 확인
    private boolean getChar(String content) {
        // Strings shorter than four characters return false before any substring call; for example
        // "LOC+147" passes, while "loc+" and "LOC:" fail.
        if(content.length() < 4) {
            return false;
        } else {
            for (int i=0; i<3; i++) {
                if (!content.substring(i, i+1).matches("\\p{Upper}")) {
                    return false;
                }
            }
        }
        
        if(!"+".equals(content.substring(3, 4))) {
            return false;
        }
        
        return true;
    }
    
    /**
     * buildCellList
     * @param uiDTO
     * @param parser
     * @param ediReader
     * @return {@link ImportResultDTO} 빌드된 cellList가 저장된 DTO
     */	
	@Override
    public ImportResultDTO buildCellList(ImportUIDTO uiDTO, EDIDOMParser parser, EDIReader ediReader) throws ClientBizException {
		BayPlanDTO cellDTO = null;
        //모선 파라미터 세팅
        
        List[] headerList = getHeaderByList(ediReader, parser);
        
        // Header lists are taken by position: index 2 holds the TDT items and index 3 the header
        // LOC items, and both are copied into every new cell by setPreCommonInfo.
        List tdtItemList = headerList[2];
        List locItemList = headerList[3];
        // The vessel code comes from the UI DTO, not from EDIConstants.vslCode.
        VesselCodeListDomain vessel = uiDTO.vessel;
        
        // 단락 처리를 감안하지 않고 이후 LOC segement부터 시작한다.
        ediReader.seekBySegmentName("LOC");
        
        String content = null;
        
        int ik = 0;
        // Reads one apostrophe-terminated segment per pass until the input ends or a UNT segment
        // ends the message body.
        while((content = ediReader.readLine('\'')) != null) {
            if(content.startsWith("UNT")) {
                break;
            }
                
            // 세그먼트 태그로 시작하는 줄이 나올 때까지 읽는다.
            while (!getChar(content)) {
                // Skips chunks until one begins with a segment tag, so text that does not start
                // with a tag is never dispatched.
                content = ediReader.readLine('\'');
            }
            
			// The three-letter tag selects the branch and also forms the parser path, e.g.
			// root.GRP2.LOC.
			String anchor = content.substring(0, 3);
            
            List itemList = null;
            if ("LOC".equals(anchor)) { 
                
                // A group-starting LOC closes the current cell by computing its overslot, then
                // starts a fresh cell carrying the header data; any other LOC adds post-location
                // data to the current cell.
                if (isStartingGroup(content)) {
                    itemList = splitContent(parser, "root.GRP2." + anchor, 1, content);
                    
                    // 이전 셀의 오버슬롯 정보를 계산한다.
                    caculateOverSlot(cellDTO);
                    
                    cellDTO = new BayPlanDTO();
                    setPreCommonInfo(tdtItemList, locItemList, cellDTO, vessel.getVslCd());
                    setPreLOCInfo(itemList, cellDTO);
                    
                } else {
                    itemList = splitContent(parser, "root.GRP2." + anchor, 2, content);
                    setPostLOCInfo(itemList, cellDTO);
                }
                
			} else if ("GDS".equals(anchor)) {
                
				// GDS items are split but not stored on the cell.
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
				itemList = splitContent(parser, "root.GRP2." + anchor,content);
                
                // setCellRFFInfo may hand back a different list, which then replaces successList.
                reportDTO.successList = setCellRFFInfo(reportDTO.successList,itemList,cellDTO);
                
                // ET 참조가 현재 셀 키와 다르면 다음 LOC 세그먼트로 이동한다.
                if(((String) itemList.get(1)).matches("ET")) {
                    if(!cellDTO.key.matches(((String) itemList.get(2)).substring(1, 7))) {
                        // TODO: 다시 big cell → small cell로 이동한다???
                        ediReader.seekBySegmentName("LOC");
                    }
                }
                
			} else if ("EQD".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP3." + anchor,	content);
                
                // A breakbulk EQD only marks the cargo type and skips the rest of this branch, so
                // that cell is not added to successList here.
                if (((String) itemList.get(1)).matches(CntrProperty.CARGO_BREAKBULK)) {
    				cellDTO.cargo_type = CntrProperty.CARGO_BREAKBULK;
    				continue;
                }
                
				// Delivery comes from item 4 and the full/empty flag from item 5.
				cellDTO.delivery = StringUtils.getValue(itemList, 4);
				String fullFlag = StringUtils.getValue(itemList, 5);
                
				// Bundle forces empty. Flag "5" gives full. Flag "4" gives empty. Otherwise fe keeps
				// its earlier value. The breakbulk weight limits are checked once the size is known.
				if (CntrProperty.CARGO_FRBUNDLE.equals(cellDTO.cargo_type))
					cellDTO.fe = CntrProperty.FE_E;
				else if (fullFlag != null && "5".equals(fullFlag))
				{
					cellDTO.fe = CntrProperty.FE_F;
				} else if (fullFlag != null && "4".equals(fullFlag))
					cellDTO.fe = CntrProperty.FE_E;
                
				// Spaces are removed, then only digits and capital letters are kept, so
				// "ABCU-123456.7" becomes "ABCU1234567". An empty result gives status LI,
				// otherwise STACK.
				cellDTO.container_no = StringUtils.replaceStr(StringUtils.getValue(itemList, 2), " ", "");
                String cntrNo = "";
                for(int i=0; i<cellDTO.container_no.length(); i++) {
                    if(cellDTO.container_no.substring(i, i+1).matches("[0-9]")
                      || cellDTO.container_no.substring(i, i+1).matches("[A-Z]") 
                      ){
                        cntrNo += cellDTO.container_no.substring(i, i+1);
                    }
                }
                cellDTO.container_no = cntrNo;
				if(!StringUtils.isEmpty(cellDTO.container_no)) {
					cellDTO.status = CntrProperty.STATUS_STACK;
                } else {
					cellDTO.status = CntrProperty.STATUS_LI;
                }
                // 컨테이너 키값 세팅
				setKeyInfo(uiDTO.standardType, cellDTO);
                
				if (cellDTO.status.equals(CntrProperty.STATUS_STACK)) {
					// The check-digit test uses the number with only spaces removed, so any other
					// characters reach EdiCodeConverter unfiltered.
					cellDTO.container_no = StringUtils.replaceStr(StringUtils.getValue(itemList, 2), " ", "");
					int chkResult = EdiCodeConverter.chkDigitCntrNo(cellDTO.container_no);
					String reason = null;
                    
					if (chkResult==0) reason = "OK";
					else if (chkResult==1) reason = "Length Check";
					else if (chkResult==2) reason = "Alphabet(4) Check";
					else if (chkResult==3) reason = "Number(7) Check";
					else if (chkResult==4) reason = "Digit No Check";
                    
					// Every nonzero check code records the number as an invalid prefix, together
					// with its reason text, in the report.
					if (chkResult != 0) {
						cellDTO.invalidPrefix = cellDTO.container_no;
						reportDTO.addPrefixList(cellDTO.invalidPrefix, reason);
					}
				}
                
				cellDTO.sztp = StringUtils.getValue(itemList, 3);
                
                String sztp = cellDTO.sztp;
				// The raw EDI size-type is converted to ISO6; when that fails, the raw code is
				// reported and container type and size stay unset.
				cellDTO.sztp_iso = CodeDelegate.getInstance().iso6Conversion(cellDTO.sztp); // Sztp iso 코드 설정
				if (StringUtils.isEmpty(cellDTO.sztp_iso)) {
					cellDTO.invalidSztp = cellDTO.sztp;
					reportDTO.addSztpList(cellDTO.invalidSztp);
				} else {
					cellDTO.cntr_type = CodeDelegate.getInstance().getCntrType(cellDTO.sztp_iso);
					cellDTO.size = CodeDelegate.getInstance().getSize(cellDTO.sztp_iso);
                    
					// When no private size-type exists for the cell, the raw code is restored and
					// also reported as invalid.
					cellDTO.sztp = CodeDelegate.getInstance().getEdiPrivateSztp(cellDTO);
					if (StringUtils.isEmpty(cellDTO.sztp)) {
						cellDTO.sztp = sztp;
						cellDTO.invalidSztp = sztp;
						reportDTO.addSztpList(sztp);
					}
				}

				// A breakbulk cell over the weight limit is full: 6 tons for 40-foot units, 3 tons
				// for other sizes.
				if (CntrProperty.CARGO_BREAKBULK.equals(cellDTO.cargo_type)
						&& ((CntrProperty.SIZE_40.equals(cellDTO.size) && cellDTO.weight > 6.0f)
						|| (!CntrProperty.SIZE_40.equals(cellDTO.size) && cellDTO.weight > 3.0f)))
					cellDTO.fe = CntrProperty.FE_F;

                // R9 컨테이너는 40ft 하이큐브 리퍼로 설정한다.
                if(Session.isDBStore && Session.loginUser != null && SztpConverter.checkR9(cellDTO.container_no)) {
                    cellDTO.setSztp("R9");
                    cellDTO.setCntr_type(CntrProperty.CNTR_REEFER);
                    cellDTO.setSztp_iso(SztpConverter.convertSztpIso(CntrProperty.SIZE_40, CntrProperty.SIZE_HIGH, CntrProperty.CNTR_REEFER));
                }
                
				//공통부분 정보
				setPostCommonInfo(uiDTO.lane, itemList, cellDTO);
				// Cargo type is set after the common post info, so it sees the fields filled
				// there.
				setCargoType(cellDTO);
                
				reportDTO.successList.add(cellDTO);
				
			} else if ("EQA".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP3." + anchor,	content);
                setEQAInfo(itemList, cellDTO);
			} else if ("NAD".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP3." + anchor,	content);
				setNADInfo(itemList, cellDTO);
			} else if ("DGS".equals(anchor)) {
				itemList = splitContent(parser, "root.GRP2.GRP4." + anchor,	content);
				setDGSInfo(itemList, cellDTO);
			}
		}
        
		// Returns the shared report, which holds the accumulated cells and the invalid prefix and
		// size-type entries.
		return reportDTO;
	}
	
	/**
	 * BAPLIE 전문 생성
	 */
	@Override
	public String toEDIString(ExportUIDTO uiDTO, EDIDOMParser parser, InstructionPlanDTO resultDTO, SenderDTO sender, TradingPartnerDTO partner) {
		
		List<String[]> contents = new ArrayList<String[]>();
		
		// The UNH items overwrite slot 1 of the common header arrays, with message reference "1"
		// and type BAPLIE D 95B UN SMDG20.
		String[] unhItems = {"root.UNH","1","BAPLIE","D","95B","UN","SMDG20",""};
		String[][] itemsArr = setCommonPreSegmentsForExport(uiDTO, sender, partner);
		itemsArr[1] = unhItems;
		
		for(int i=0; i<itemsArr.length; i++) {
			contents.add(itemsArr[i]);
		}
		
		makeCellListForExport(uiDTO, contents, resultDTO.baplieList, sender, partner);
		
		// The segment count is contents.size() taken before UNT and UNZ are added; with 40 arrays
		// collected, UNT carries "40".
		String[] untItems = {"root.UNT", String.valueOf(contents.size()),"1"};
		String[] unzItems = {"root.UNZ", "1",partner.controlNo};
		
		contents.add(untItems);
		contents.add(unzItems);
		
		// Line breaks are placed between segments only when the partner's CRLF flag is "Y".
		return makeStringForExport(parser, contents, ("Y".equals(partner.getCrlfYn())));
	}
	
	/**
	 * 셀정보 항목 생성
	 * @param contents
	 */
	private void makeCellListForExport(ExportUIDTO uiDTO, List<String[]> contents, List baplieList, SenderDTO sender, TradingPartnerDTO partner) {
		
		// A null list adds no cell groups, but the header and trailer are still written.
		if(baplieList == null) return;
		
		CodeDelegate codeDelegate = CodeDelegate.getInstance();
		BayPlanDTO unit = null;
		int insCnt = baplieList.size();
		
		String cellPath = "root.GRP2";
		for(int i=0; i<insCnt; i++) {
			unit = (BayPlanDTO) baplieList.get(i);
			
			//화주 필터 되어 있으면 화주가 같은 정보만 추출
			if(StringUtils.isEmpty(uiDTO.operator) || unit.getOperator().equals(uiDTO.getOperator())) {
				contents.add(getPreLocItems(uiDTO, unit, cellPath+".LOC"));
				
				//FTX
				List ftxList = getFtxItems(unit, cellPath+".FTX");
				
				for(int j=0; j<ftxList.size(); j++) {
					contents.add((String[]) ftxList.get(j));
				}
				
				contents.add(getMeaItems(unit, cellPath+".MEA"));
				addDimItemsArr(contents, unit, cellPath+".DIM");
				
				String[] tmpItems = getTmpItems(unit, cellPath+".TMP");
				if(tmpItems != null)
					contents.add(tmpItems);
				addPostLocItemsArr(contents, unit, cellPath+".LOC");
				contents.add(getMasterCellRffItems(unit, cellPath+".RFF"));
				
				// Per cell, segments go in this order: LOC, FTX, MEA, DIM, optional TMP, post LOC,
				// RFF, optional BB EQD, CN EQD, bundle EQAs, NAD, DGS, then dimension cells.
				if((CntrProperty.CARGO_BREAKBULK).equals(unit.cargo_type)) {
					String[] eqdItems = {cellPath+".GRP3.EQD", "BB"};
					contents.add(eqdItems);
				}
				
				// FE값 임시변환
				if(unit.fe.matches("F")) {
					// The conversion writes back into the unit, so a second export of the same
					// list finds "5" or "4" and leaves it unchanged.
					unit.fe = "5";
				} else if(unit.fe.matches("E")) {
					unit.fe = "4";
				} 
				
				String sztp = "";
				// Partners using 6346 or ISO6 receive the ISO6 code; all others get the
				// iso2Conversion_new form.
				if("6346".equals(partner.cntrSztpType) || "ISO6".equals(partner.cntrSztpType)) {
					sztp = unit.sztp_iso;
                } else {
					sztp = codeDelegate.iso2Conversion_new(unit.sztp_iso);
                }
				
				String[] eqdItems = {cellPath+".GRP3.EQD", "CN",unit.container_no, sztp, unit.delivery,unit.fe};
				contents.add(eqdItems);
 
				//Bundle 으로 들어왔으면서 Remark에 컨테이너 번호가 있는 것을 EQA로 추가한다.
				if("BN".equals(unit.cargo_type)) {
					setBundleEqa(cellPath, contents, unit);
				}
 
				contents.add(getNadItems(unit, sender, cellPath+".GRP3.NAD"));
				addDgsItems(contents, unit, cellPath+".GRP4.DGS");
				// Dimension cells are added only for AK or breakbulk cargo.
				if(unit.cargo_type.matches("AK") || (CntrProperty.CARGO_BREAKBULK).equals(unit.cargo_type)) {
					addStrOfDimensionCells(contents, unit, cellPath);
				}
			}
		}
	}
	
	/**
	 * 번들사용시 EQA 추가 
	 * @param cellPath
	 * @param contents
	 * @param unit
	 */
	protected void setBundleEqa(String cellPath, List<String[]> contents, BayPlanDTO unit) {
		// Slashes and semicolons are treated as commas. For example, remark "ABCU1234567/ XYZU
		// 7654321;note" gives the pieces "ABCU1234567", " XYZU 7654321" and "note".
		String[] rmk = unit.remark.replace("/", ",").replace(";", ",").trim().split(",");
		
		for(int i=0; i<rmk.length; i++) {
			// With spaces removed, a piece must be four non-digits followed by seven digits, so
			// the example above yields two EQA segments and drops "note".
			if(rmk[i].replace(" ", "").matches("\\D{4}\\d{7}")) {
				String[] eqaItems = {cellPath+".GRP3.EQA", "CN",rmk[i].replace(" ", "")};
				contents.add(eqaItems);
			}
		}
	}

}
