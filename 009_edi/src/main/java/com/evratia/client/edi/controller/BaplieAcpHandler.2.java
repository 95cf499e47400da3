/*
 * Converts BAPLIE bay-plan EDIFACT messages in both directions. buildCellList walks an incoming
 * message segment by segment, fills one BayPlanDTO per cell and adds it to the inherited
 * reportDTO. toEDIString builds an outgoing message as an ordered list of string arrays, each
 * headed by a parser group path, and passes the list to makeStringForExport.
 * selectVesselByCallSign resolves the vessel from the TDT call sign and caches it in the static
 * EDIConstants.vslCode, so later calls reuse it without another lookup. Both directions depend on
 * segment order: import attaches every segment to the cell opened by the last starting LOC, and
 * export writes each cell's segments in group order.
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

/**
 * BAPLIE EDIFACT Message Type Handler Class
 */
public class BaplieAcpHandler extends AbstractDataHandler{

	private static Logger log = Logger.getLogger(BaplieAcpHandler.class);
	/**
	 * UN/EDIFACT Cell data Import
	 *
	 * @param uiDTO
	 * @param parser
	 * @param ediReader
	 * @return
	 * @throws ClientBizException
	 */
	@Override
	public ImportResultDTO buildCellList(ImportUIDTO uiDTO, EDIDOMParser parser, EDIReader ediReader) throws ClientBizException {

		BayPlanDTO cellDTO = null;
		String content =null;
		String groupName = null;
		String anchor = null;

		// Indices 2 and 3 of the header lists hold the TDT and LOC header items, which
		// setPreCommonInfo copies into every new cell.
		List[] headerList = getHeaderByList(ediReader, parser);
		List tdtItemList = headerList[2];
		List locItemList = headerList[3];


		VesselCodeListDomain vessel = uiDTO.vessel;

		// Starts at the first LOC so header segments are not read again; the loop ends at UNT or
		// at the end of input.
		ediReader.seekBySegmentName("LOC");
		List itemList = null;
		while ((content = ediReader.readLine('\'')) != null) {
			if(content.startsWith("UNT")) break;
			int count = 0;
			// skip lines that do not start with a segment tag
			while ( count < 1 ) {
				// This loop exits only through break, so it keeps reading segments until getChar
				// accepts one as starting with a tag.
				boolean flag = getChar(content);
				if( !flag ) content = ediReader.readLine('\'');
				else break;
			}
			// Every branch below writes to the cellDTO created by the most recent starting LOC, so
			// segments are expected only after such a LOC.
			anchor = content.substring(0, 3);
			if ("LOC".equals(anchor)) {
				// A starting LOC opens a new cell; any other LOC, such as a port location, adds to
				// the current cell.
				if (isStartingGroup(content)) {
					groupName = "root.GRP2." + anchor;
					// reset Data
					itemList = splitContent(parser, groupName, 1, content);

					cellDTO = new BayPlanDTO();

					setPreCommonInfo(tdtItemList, locItemList, cellDTO, vessel.getVslCd());
					setPreLOCInfo(itemList, cellDTO);

				} else{
					groupName = "root.GRP2." + anchor;
					itemList = splitContent(parser, groupName, 2, content);

					setPostLOCInfo(itemList, cellDTO);

				}
			} else if ("GDS".equals(anchor)) {
				// GDS items are parsed but not stored on the cell.
				groupName = "root.GRP2." + anchor;
				itemList = splitContent(parser, groupName, content);
			} else if ("FTX".equals(anchor)) {
				groupName = "root.GRP2." + anchor;
				itemList = splitContent(parser, groupName, content);

				setCellFTXInfo(itemList, cellDTO);
			} else if ("MEA".equals(anchor)) {
				groupName = "root.GRP2." + anchor;
				itemList = splitContent(parser, groupName, content);

				setMEAInfo(itemList, cellDTO);

			}else if ("DIM".equals(anchor)) {
				groupName = "root.GRP2." + anchor;
				itemList = splitContent(parser, groupName, content);

				setDIMInfo(itemList, cellDTO);

			} else if ("TMP".equals(anchor)) {
				groupName = "root.GRP2." + anchor;
				itemList = splitContent(parser, groupName, content);

				setTMPInfo(itemList, cellDTO);

			} else if ("RFF".equals(anchor)) {
				groupName = "root.GRP2." + anchor;
				itemList = splitContent(parser, groupName, content);

				// setCellRFFInfo may replace the success list. For an ET reference, if the cell
				// key does not match characters 1 to 6 of the reference value, the reader seeks to
				// LOC again.
				reportDTO.successList = setCellRFFInfo(reportDTO.successList, itemList, cellDTO);
				if(((String) itemList.get(1)).matches("ET")){
					if( !cellDTO.key.matches(((String) itemList.get(2)).substring(1, 7)) ){
						ediReader.seekBySegmentName("LOC");
					}
				}

			} else if ("EQD".equals(anchor)) {
				groupName = "root.GRP2.GRP3." + anchor;
				itemList = splitContent(parser, groupName, content);

				// A breakbulk EQD only marks the cargo type and skips the rest, so this segment
				// does not add the cell to the success list.
				if(((String) itemList.get(1)).matches(CntrProperty.CARGO_BREAKBULK)){
					cellDTO.cargo_type = CntrProperty.CARGO_BREAKBULK;

					continue;
				}
				cellDTO.delivery = StringUtils.getValue(itemList, 4);
				// Full/empty rule below: a bundle is always empty; indicator 5, or breakbulk
				// weighing more than 3, gives full; indicator 4 gives empty; otherwise fe keeps
				// its earlier value. Example: a breakbulk unit of weight 4 with no indicator
				// becomes full.
				String fullFlag = StringUtils.getValue(itemList, 5);

				//fe
				if(CntrProperty.CARGO_FRBUNDLE.equals(cellDTO.cargo_type)){
					cellDTO.fe = CntrProperty.FE_E;
				} else if((fullFlag != null && "5".equals(fullFlag)) ||
						(cellDTO.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)
							&&((cellDTO.size.equals(CntrProperty.SIZE_40)&&cellDTO.weight > 6)|| cellDTO.weight > 3))){

					cellDTO.fe = CntrProperty.FE_F;
				} else if(fullFlag != null && "4".equals(fullFlag)){
					cellDTO.fe = CntrProperty.FE_E;
				}

				// Container Prefix: keep only digits and upper-case letters
				cellDTO.container_no = StringUtils.replaceStr(StringUtils.getValue(itemList, 2), " ", "");
				// Keeps only digits and upper-case letters, e.g. "abcU 1234567" becomes
				// "U1234567"; a non-empty result sets STACK status, an empty one sets LI.
				String cntrNo = "";
				for(int i=0;i<cellDTO.container_no.length();i++) {
					if(cellDTO.container_no.substring(i,i+1).matches("[0-9]")||cellDTO.container_no.substring(i,i+1).matches("[A-Z]")) {
						cntrNo += cellDTO.container_no.substring(i,i+1);
					}
				}
				cellDTO.container_no = cntrNo;

				if(!StringUtils.isEmpty(cellDTO.container_no)){
					cellDTO.status = CntrProperty.STATUS_STACK;
				} else {
					cellDTO.status = CntrProperty.STATUS_LI;
				}

				// Runs after the status is known and before the check-digit test.
				setKeyInfo(uiDTO.standardType, cellDTO);


				if(cellDTO.status.equals(CntrProperty.STATUS_STACK)) {
					// For stacked units the number is read again with only spaces removed, so the
					// check-digit test and the stored number include characters the filter
					// dropped.
					cellDTO.container_no = StringUtils.replaceStr(StringUtils.getValue(itemList, 2), " ", "");

					// Result codes 0 to 4 map to the reasons below; any non-zero code stores the
					// number as invalidPrefix and reports it, but the unit is still imported.
					int chkResult = EdiCodeConverter.chkDigitCntrNo(cellDTO.container_no);

					String reason = null;
					if(chkResult==0) reason = "OK";
					else if(chkResult==1) reason = "Length Check";
					else if(chkResult==2) reason = "Alphabet(4) Check";
					else if(chkResult==3) reason = "Number(7) Check";
					else if(chkResult==4) reason = "Digit No Check";

					if(chkResult!=0) {
						cellDTO.invalidPrefix = cellDTO.container_no;
						reportDTO.addPrefixList(cellDTO.invalidPrefix, reason);
					}
				}

				// sztp
				cellDTO.sztp = StringUtils.getValue(itemList, 3);
				String sztp = cellDTO.sztp;
				// Item 3 is converted to ISO; an empty result is reported and leaves cntr_type and
				// size unset. Otherwise a private code is looked up, and if there is none the
				// original code is kept and reported.
				cellDTO.sztp_iso = CodeDelegate.getInstance().iso6Conversion(cellDTO.sztp);

				if (StringUtils.isEmpty(cellDTO.sztp_iso)) {
					cellDTO.invalidSztp = cellDTO.sztp;
					reportDTO.addSztpList(cellDTO.invalidSztp);
				} else {
					cellDTO.cntr_type = CodeDelegate.getInstance().getCntrType(cellDTO.sztp_iso);
					cellDTO.size = CodeDelegate.getInstance().getSize(cellDTO.sztp_iso);

					cellDTO.sztp = CodeDelegate.getInstance().getEdiPrivateSztp(cellDTO);
					if(StringUtils.isEmpty(cellDTO.sztp)){
						cellDTO.sztp = sztp;
						cellDTO.invalidSztp = sztp;
						reportDTO.addSztpList(sztp);
					}
				}

				// ISO TYPE - R9
				if (Session.isDBStore && Session.loginUser != null && SztpConverter.checkR9(cellDTO.container_no)) {
					// With a DB store and a logged-in user, numbers accepted by checkR9 override
					// the conversion above with R9, reefer, and the 40 high ISO code.
					cellDTO.setSztp("R9");
					cellDTO.setCntr_type(CntrProperty.CNTR_REEFER);
					cellDTO.setSztp_iso(SztpConverter.convertSztpIso(CntrProperty.SIZE_40, CntrProperty.SIZE_HIGH, CntrProperty.CNTR_REEFER));
				}

				// Common info and cargo type are set last before listing; cellDTO stays current,
				// so later EQA, NAD and DGS segments still update the listed unit.
				setPostCommonInfo(uiDTO.lane, itemList, cellDTO);
				setCargoType(cellDTO);

				reportDTO.successList.add(cellDTO);

			} else if ("EQA".equals(anchor)) {
				groupName = "root.GRP2.GRP3." + anchor;
				itemList = splitContent(parser, groupName, content);

				setEQAInfo(itemList, cellDTO);

			} else if ("NAD".equals(anchor)) {
				groupName = "root.GRP2.GRP3." + anchor;
				itemList = splitContent(parser, groupName, content);

				setNADInfo(itemList, cellDTO);

			} else if ("DGS".equals(anchor)) {
				groupName = "root.GRP2.GRP4." + anchor;
				itemList = splitContent(parser, groupName, content);

				setDGSInfo(itemList, cellDTO);

			}

		}

		return reportDTO;
	}

	/**
	 * True only for at least four characters whose first three are upper-case letters and whose
	 * fourth is '+': "LOC+147" passes, "\r\nLOC+" and "UN" fail.
	 */
	private boolean getChar (String content) {
		if(content.length()<4) return false;
		for(int i=0;i<3;i++) {
			if(!content.substring(i,i+1).matches("\\p{Upper}")) return false;
		}
		if(!"+".equals(content.substring(3,4))) return false;
		return true;
	}


	/**
	 * UN/EDIFACT Call Sign에 해당하는 Vessel ISO Code 조회
	 *
	 * @param parser
	 * @param ediReader
	 * @return VesselCodeListDomain
	 * @throws ClientBizException
	 */
	@Override
	@SuppressWarnings("unchecked")
	public VesselCodeListDomain selectVesselByCallSign(EDIDOMParser parser, EDIReader ediReader) throws ClientBizException {

		// Rewinds so TDT is found whatever was read before; item 6 of the TDT holds the call sign.
		ediReader.begin();
		ediReader.seekBySegmentName("TDT");
		String tdtContent = ediReader.readLine('\'');
		List tdtItemList = splitContent(parser, "root.GRP1.TDT", tdtContent);

	      try {
	          // Looks up only when nothing is cached and TDT has more than six items; the server
	          // is queried only with a network and a logged-in user, otherwise vsls stays empty.
	          if (EDIConstants.vslCode == null) {
	        	  if(tdtItemList.size() > 6) {
		    		  ArrayList<VesselCodeListDomain> vsls = new ArrayList<VesselCodeListDomain>();
		    		  if (CorePlugin.getClient().checkNetwork() && CorePlugin.getClient().getUser() != null) {
		    			  HashMap<String, Object> map = new HashMap<String, Object>();
		    			  map.put("callSign", (String) tdtItemList.get(6));

		    			  vsls = CodeManagerServer.getInstance().SelectVesselCodeList(map);
		    		  }

		    		  // Several matches open VesselDialog for a choice; exactly one is cached
		    		  // directly. Any exception is logged and falls through to manual input.
		    		  if (vsls.size() > 1) {
		    			  new VesselDialog(null, vsls).open();
		    		  } else if (vsls.size() == 1) {
		    			  EDIConstants.vslCode = vsls.get(0);
		    		  }
	        	  }
	          }
	      } catch (Exception e) {
	    	  log.error(e);
	      }

	      // If still unresolved, VesselInput asks the user; if that also sets nothing, the lookup
	      // fails with edi.error.notfound.vessel.
	      if (EDIConstants.vslCode == null) {
	    		new VesselInput(new Shell()).open();
	    		if (EDIConstants.vslCode == null) {
	    			throw new ClientBizException("edi.error.notfound.vessel");
	    		}
	      }

	      return EDIConstants.vslCode;

	}

	/**
	 * BAPLIE 전송에 필요한 정보 설정
	 */
	@Override
	public String toEDIString(ExportUIDTO uiDTO, EDIDOMParser parser, InstructionPlanDTO resultDTO, SenderDTO sender, TradingPartnerDTO partner) {

		SimpleDateFormat format = null;
		List contents = new ArrayList();


		// hh is the 12-hour field of SimpleDateFormat, so 14:05 is written as 0205.
		format = new SimpleDateFormat("yyyyMMddhhmm");

		String[][] itemsArr = null;
		String[] unaItems = { "root.UNA", "", ".? " };
		String date = format.format(new Date());

		String[] unbItems = new String[] { "root.UNB", "ph" + date, uiDTO.operator,
				date.substring(0, 6), date.substring(6, 10), "1" };

		// UNB fields: syntax UNOA level 1, a reference of "DF" plus the timestamp, the sender,
		// recipient ACP, date yyMMdd, time HHmm, and the partner control number that UNZ repeats.
		unbItems = new String[] { "root.UNB", "UNOA", "1", "DF"+date, uiDTO.senderId,
				"ACP", Utils.getCurrentDate("yyMMdd"), Utils.getCurrentTime("HHmm"), partner.controlNo,
				"", "" };


		String[] unhItems = new String[] { "root.UNH", "1", "BAPLIE", "D", "95B", "UN","SMDG20", "" };
		// Set before setCommonPreSegmentsForExport, which receives partner.
		partner.dateFormat = "CCYY";
		/*
		 * UNB, UNH Setting
		 */
		itemsArr = setCommonPreSegmentsForExport(uiDTO, sender, partner);



		//Reference Information start
		String[] grp1DtmItems = new String[] { "root.GRP1.DTM", "132", Utils.getCurrentDate("ddMMyyyy") +  Utils.getCurrentTime("HHmm"), "5" };

		String tdtItems[] = null;
		// matches needs the whole string to fit, so only a single-digit voyage is padded: "7"
		// becomes "0007", while "12" or "012A" is used as given; the direction follows either way.
		if(uiDTO.voyNo.matches("\\d") ) {
			tdtItems = new String[] { "root.GRP1.TDT", "20", uiDTO.vslCd+ formatString(Integer.parseInt(uiDTO.voyNo),4) + uiDTO.direction,
					sender.carrierCode,  "172", "20", uiDTO.vessel.callSign, "103", "", uiDTO.vessel.fullName };
		} else {
			tdtItems = new String[] { "root.GRP1.TDT", "20", uiDTO.vslCd+ uiDTO.voyNo + uiDTO.direction,
					sender.carrierCode,  "172", "20", uiDTO.vessel.callSign, "103", "", uiDTO.vessel.fullName };
		}
		 //Segment Start (UNB-BGM)
		contents.add(unaItems);
		// Overwrites slots 0, 1, 4 and 6 of the array from setCommonPreSegmentsForExport, so it
		// needs at least seven entries; other slots keep what that method built.
		itemsArr[0] = unbItems;
		itemsArr[1] = unhItems;
		itemsArr[4] = tdtItems;
		itemsArr[6] = grp1DtmItems;


		for (int i = 0; i < itemsArr.length; i++) {
			contents.add(itemsArr[i]);
		}

		// The VON reference uses the vessel object's code plus the unpadded voyage number.
		String[] grp1RffItems = new String[] { "root.GRP1.RFF", "VON",
														uiDTO.vessel.getVslCd()+uiDTO.voyNo };
		contents.add(grp1RffItems);

		//Cell & Commodity information
		makeCellListForExport(uiDTO, contents, resultDTO.baplieList, sender, partner);
		//Cell & Commodity information end

		//Bottom Start (UNT-UNZ)
		String[] untItems = new String[] { "root.UNT", String.valueOf(contents.size()), "1" };
		// The UNT count above is contents.size() before UNT is added, including UNA and UNB; UNZ
		// repeats interchange count 1 and the UNB control number.
		String[] unzItems = new String[] { "root.UNZ", "1", partner.controlNo };

		contents.add(untItems);
		contents.add(unzItems);
		//Bottom End

		return makeStringForExport(parser, contents, true);
	}

	/**
	 * Left-pads with zeros up to the width and leaves longer values unchanged: (7, 4) gives
	 * "0007", (12345, 4) gives "12345".
	 */
	private String formatString (int value, int format) {
		String pad = "0";
		String valueStr = String.valueOf(value);
		while(valueStr.length()<format) valueStr = pad+valueStr;
		return valueStr;
	}

	/**
	 * Make Segments For BAPLIE (Cell)
	 *
	 * @param uiDTO
	 * @param contents
	 * @param baplieList
	 * @param sender
	 * @param partner
	 */
	private void makeCellListForExport(ExportUIDTO uiDTO, List contents, List baplieList, SenderDTO sender, TradingPartnerDTO partner) {

		// A null list writes no cell segments; the header and trailer are still written.
		if(baplieList == null) return;

		CodeDelegate codeDelegate = CodeDelegate.getInstance();
		BayPlanDTO unit = null;
		List ftxList = null;

		String[] tmpItems = null;
		String[] eqdItems = null;
		String sztp = null;
		int insCnt = baplieList.size();
		String cellPath = "root.GRP2";

		//Container Cell & Commodity Information Start
		for (int i = 0; i < insCnt; i++) {

			unit = (BayPlanDTO) baplieList.get(i);

			// When an operator filter is given, units of other operators are skipped.
			if( !StringUtils.isEmpty(uiDTO.operator) && !unit.getOperator().equals(uiDTO.getOperator()) )	continue;
			// Location Data
			contents.add(getPreLocItems(uiDTO, unit, cellPath+".LOC"));

			//FTX Data
			ftxList = getFtxItem( unit, cellPath+".FTX" );
			// getFtxItem yields zero or one FTX.
			for(int j=0;j<ftxList.size();j++) contents.add((String[]) ftxList.get(j));

			//MEA Data
			contents.add(getMeaItems(unit, cellPath+".MEA"));

			//DIM Data
			addDimItemsArr(contents, unit, cellPath+".DIM");

			//TMP Data
			tmpItems = getTmpItems(unit, cellPath+".TMP");
			if(tmpItems != null ) contents.add(tmpItems);

			// contents order is output order, so post LOC segments come after TMP and before RFF.
			addPostLocItemsArr(contents, unit, cellPath+".LOC");

			//RFF Data
			contents.add(getMasterCellRffItems(unit, cellPath+".RFF"));

			// Breakbulk gets an extra EQD BB before the regular CN EQD.
			if(CntrProperty.CARGO_BREAKBULK.equals(unit.cargo_type)){
				eqdItems = new String[] {cellPath+".GRP3.EQD", "BB"};
				contents.add(eqdItems);
			}

			// EQD
			if(unit.fe.matches("F")) unit.fe = "5";
			else if(unit.fe.matches("E")) unit.fe = "4";

			// fe was rewritten to 5 or 4 on the unit itself just above; other values pass
			// unchanged.
			sztp = codeDelegate.iso2Conversion(unit.sztp_iso);

			eqdItems = new String[] {cellPath+".GRP3.EQD", "CN", unit.container_no,  sztp, unit.delivery, unit.fe };
			contents.add(eqdItems);

			// Bundles get one EQA per container number found in the remark.
			if("BN".equals(unit.cargo_type)) {
				setBundleEqa( cellPath, contents, unit);
			}
			contents.add(getNadItems(unit, sender, cellPath+".GRP3.NAD"));

			//DGS DATA & UNIT
			addDgsItems(contents, unit, cellPath+".GRP4.DGS");

			// AK and breakbulk units get extra dimension cells after DGS.
			if(unit.cargo_type.matches("AK") || CntrProperty.CARGO_BREAKBULK.equals(unit.cargo_type)) addStrOfDimensionCells(contents, unit, cellPath);

		}
		//Container Cell & Commodity Information End

	}

	@Override
	protected void addPostLocItemsArr(List contents, BayPlanDTO unit, String path) {
		// HashMap iteration does not follow insertion order, so these LOC segments may not come
		// out in the order they were built.
		Map itemsMap = getPostLocItemsArr(unit, path);
	    Iterator iter = itemsMap.values().iterator();
	    while(iter.hasNext()) {
	    	contents.add(iter.next());
	    }

	}

	private Map getPostLocItemsArr(BayPlanDTO unit, String path) {

		Map resultMap = new HashMap();
		CodeDelegate codeDelegate = CodeDelegate.getInstance();
		String[] locItemsArr = null;

		// With the sub-port box selected and a lane on the schedule, ports are replaced by their
		// port group on the unit itself, so the change persists.
		if(ExportDialog.subPortChk!=null && ExportDialog.subPortChk.getSelection() && ExportDialog.sked!=null &&! StringUtils.isEmpty(ExportDialog.sked.getLane())) {
			unit.pol = CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(), unit.getPol());
			unit.fdest = CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(), unit.getFdest());

			unit.pod = CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(), unit.getPod());
			unit.pod2 = CodeDelegate.convertPortGroup(ExportDialog.sked.getLane(), unit.getPod2());
		}

		// POL
		if (!StringUtils.isEmpty(unit.pol)) {
			// Map keys are path plus qualifier, so each qualifier appears at most once: 9 for the
			// load port, 83 for fpod.
			locItemsArr = new String[] { path, "9",
										codeDelegate.getUnPort(EDIConstants.partnerID, unit.pol)
										};
			resultMap.put(locItemsArr[0]+"9", locItemsArr);
		}
		if (!StringUtils.isEmpty(unit.fpod)) {
			locItemsArr = new String[] { path, "83",
										codeDelegate.getUnPort(EDIConstants.partnerID, unit.fpod)
										};
			resultMap.put(locItemsArr[0]+"83", locItemsArr);
		}
		// Example: pod A and pod2 B give 97 A, 63 A and 65 B; only pod A gives 11 A; only pod2 B
		// gives 63 B.
		if (!StringUtils.isEmpty(unit.pod)&&!StringUtils.isEmpty(unit.pod2)) {
			locItemsArr = new String[] { path, "97",
										codeDelegate.getUnPort(EDIConstants.partnerID, unit.pod)
										};
			resultMap.put(locItemsArr[0]+"97", locItemsArr);

			locItemsArr = new String[] { path, "63",
										codeDelegate.getUnPort(EDIConstants.partnerID, unit.pod)
										};
			resultMap.put(locItemsArr[0]+"63", locItemsArr);
			locItemsArr = new String[] { path, "65",
										codeDelegate.getUnPort(EDIConstants.partnerID, unit.pod2)
										};
			resultMap.put(locItemsArr[0]+"65", locItemsArr);
		} else {
			if (!StringUtils.isEmpty(unit.pod)) {
				locItemsArr = new String[] { path, "11",
											codeDelegate.getUnPort(EDIConstants.partnerID, unit.pod)
											};
				resultMap.put(locItemsArr[0]+"11", locItemsArr);
			}
			if (!StringUtils.isEmpty(unit.pod2)) {
				locItemsArr = new String[] { path, "63",
											codeDelegate.getUnPort(EDIConstants.partnerID, unit.pod2)
											};
				resultMap.put(locItemsArr[0]+"63", locItemsArr);
			}
		}


		return resultMap;
	}

	@Override
	protected String[] getPreLocItems(ExportUIDTO uiDTO, BayPlanDTO unit, String path) {
		// String concatenation stored on the unit: bay "12", row "04" and tier "82" give
		// "0120482".
		unit.key = "0"+unit.bay+unit.row+unit.tier;
		return new String[] { path, "147", unit.key, "", "5"};
	}


	private void setBundleEqa( String cellPath, List contents, BayPlanDTO unit) {
		// Splits the remark on '/', ';' and ','; a token with spaces removed that is four
		// non-digits then seven digits becomes an EQA CN, so "ABCU1234567/ DEFU 7654321" gives two
		// and "ABC1234567" none.
		String rmk[] = unit.remark.replace("/",",").replace(";", ",").trim().split(",");
		for(int i=0;i<rmk.length;i++) {
			if(rmk[i].replace(" ", "").matches("\\D{4}\\d{7}")) {
				String[] eqaItems = new String[] { cellPath+".GRP3.EQA", "CN", rmk[i].replace(" ", "")};
				contents.add(eqaItems);
			}
		}
	}

	private List getFtxItem(BayPlanDTO unit, String path) {
		List result = new ArrayList();
		if(!StringUtils.isEmpty(unit.remark)) {
			// Truncates to 17 characters before removing '?', so the text can end up shorter; an
			// empty remark gives an empty list.
			if(unit.remark.length()>17) result.add(new String[] {path, "AAA", unit.remark.substring(0,17 ).replace("?", "") });
			else  result.add(new String[] {path, "AAA", unit.remark.replace("?", "") });
		}
		return result;
	}
}
