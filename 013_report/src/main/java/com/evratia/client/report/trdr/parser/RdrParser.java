/*
 * Builds a fixed-width text report with one record per line, each ending in CRLF and starting with
 * a two-digit type code followed by padded fields. Every public setRdr method appends to one
 * static buffer. The caller resets it with newRdrParser, calls the writers in the order their
 * records must appear, and then reads the text with getRdrString. Besides the arguments, field
 * values come from static lists in TrdrModels: head, next port, AK and BB voids, and slot usage.
 * Those lists must be filled before the writers that read them run. The getField helpers do all
 * padding, truncation and date reformatting.
 */
package com.evratia.client.report.trdr.parser;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.trdr.common.RdrCaculation;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.obj.TrdrMovement;
import com.evratia.client.report.trdr.obj.TrdrVersion;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.BsaRelease;
import com.evratia.server.code.domain.BsaSwap;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.trdr.domain.BsaTotal;
import com.evratia.server.trdr.domain.RdrHead;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TrdrBegin;
import com.evratia.server.trdr.domain.TrdrDetailIB;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

public class RdrParser {

	/**
	 * Holds the whole report being built and survives between calls until newRdrParser replaces
	 * it, so lines from earlier writers stay ahead of later ones.
	 */
	private static StringBuffer strBuf = new StringBuffer();
	
	/**
	 * Replaces the buffer instead of clearing it; call this before the first writer, or the new
	 * report follows whatever text the last one left.
	 */
	public static void newRdrParser() {
		strBuf = new StringBuffer();
	}
	
	/**
	 * Returns everything appended since the last reset without clearing it, so calling it twice
	 * gives the same text.
	 */
	public static String getRdrString() {
		return strBuf.toString();
	}
	
	//00  헤드
	public static void setRdrHeader(TrdrVersion trdrVersion, VslSchedule sked, ArrayList movement) {
		// Writes the 00 version record, then the 10 voyage record, then one 21 record per RdrHead
		// in movement; with the widths below each of these comes to 248 characters. The 10 record
		// takes its date from the first entry of TrdrModels.rdrHead, so that entry must be a
		// TrdrBegin.
		String line = "00";
		RdrHead head = new RdrHead();
		
		line += getFieldValue(trdrVersion.getMessageType(), 3, false);	//TYPE
		line += getFieldValue(trdrVersion.getCompany(), 3, false);		//COMPANY
		line += getFieldValue(trdrVersion.getVersionNo(), 4, false);	//VERSION_NO
		
		line += getFieldValue("", 236, false);
		strBuf.append(line).append("\r\n");
		
		//10  Top
		line = "10";
		line += getFieldValue(trdrVersion.getMessageType(), 3, false);			//MESSAGE_TYPE
		
		line += getFieldValue(sked.getVslCode(), 4, false);				//VSL_CODE
		line += getFieldValue(sked.getVoyNo(), 4, true);				//VOY_NO
		line += getFieldValue(sked.getDirection(), 1, false);			//BOUND
		
		line += getFieldValue(sked.getPort(), 5, false);			 	//VVD_LOC
		line += getFieldValue(setTerminalName(sked), 20, false);				//TERMINAL_CODE
		line += getFieldDate(((TrdrBegin)TrdrModels.rdrHead.get(0)).getMessageDate(), 8, "yyyyMMdd");		//VVD_BEFORE_DATE
		
		// Next port and canal are stored as "PORT/DATETIME". The port and its ETA are written only
		// when splitting on "/" gives at least two parts, and the date part must then be in the
		// form getFieldDate parses. An empty value, or one without "/", leaves 5 and 12 spaces.
		String[] eta = new String[0];
		if(!StringUtils.isEmpty(TrdrModels.rdrNextPort.getNextPort()))
			eta = TrdrModels.rdrNextPort.getNextPort().split("/");
		if(eta.length > 1) {
			line += getFieldValue(eta[0], 5, false);						//VVD_NEXT
			line += getFieldDate(eta[1], 12, "yyyyMMddHHmm");			 //VVD_NEXT_ETA
		} else {
			line += getFieldValue("", 5, false);						//VVD_NEXT
			line += getFieldDate("", 12, "yyyyMMddHHmm"); 				//VVD_NEXT_ETA
		}
		
		eta = new String[0];
		if(!StringUtils.isEmpty(TrdrModels.rdrNextPort.getCanal()))
			eta = TrdrModels.rdrNextPort.getCanal().split("/");
		if(eta.length > 1) {
			line += getFieldValue(eta[0], 5, false);						//VVD_CANAL
			line += getFieldDate(eta[1], 12, "yyyyMMddHHmm");			 //VVD_CANAL_ETA
		} else {
			line += getFieldValue("", 5, false);						//VVD_CANAL
			line += getFieldDate("", 12, "yyyyMMddHHmm"); 				//VVD_CANAL_ETA
		}
		line += getFieldValue("OWN", 3, false);						//Provider
		
		line += getFieldValue("", 164, false);
		strBuf.append(line).append("\r\n");
		
		//21  Port movement
		for(int i=0; i<movement.size(); i++) {
			// Each movement row gives four timestamps, each reformatted to yyyyMMddHHmm or left as
			// 12 spaces when empty; the 193-space filler brings the record to 248 columns.
			head = (RdrHead)movement.get(i);
			line = "21";
			line += getFieldValue(head.getPort(), 5, false);//PORT
			
			line += getFieldDate(head.getArrival(), 12, "yyyyMMddHHmm");	//ARR_DATE
			line += getFieldDate(head.getBerth(), 12, "yyyyMMddHHmm");	//BERTH_DATE
			line += getFieldDate(head.getUnberth(), 12, "yyyyMMddHHmm");	//UNBERTH_DATE
			line += getFieldDate(head.getDeparture(), 12, "yyyyMMddHHmm");	//DEP_DATE
			line += getFieldValue("", 193, false);	//공란
			strBuf.append(line).append("\r\n");
		}
	}
	
	/**
	 * Passes the schedule code through unchanged, except that "O" is written as "1"; the caller
	 * then pads or cuts it to 20 columns.
	 */
	private static String setTerminalName(VslSchedule sked) {
		String str = "";
		str = sked.getCode();
		if("O".equals(sked.getCode())) str = "1";
		
		return str;
	}
	
	/**
	 * Sums the slot counts of every TrdrModels.rdrAk entry whose operator, POL and POD all equal
	 * the given ones. Returns 0 when none match, and a non-numeric slot string makes parseInt
	 * throw NumberFormatException.
	 */
	private static int getAK(String oper, String pol, String pod) {
		TrdrVoid akSlot;
		int slot = 0;
		
		for(int i=0; i<TrdrModels.rdrAk.size(); i++) {
			akSlot = (TrdrVoid)TrdrModels.rdrAk.get(i);
			if(akSlot.getOper().equals(oper) 
					&& akSlot.getPol().equals(pol)
					&& akSlot.getPod().equals(pod))
				slot += Integer.parseInt(akSlot.getSlot());
		}
		
		return slot;
	}
	
	/**
	 * Same summing as getAK but over TrdrModels.rdrBb; the totals stay separate so the 42 record
	 * can show each one and their sum.
	 */
	private static int getBB(String oper, String pol, String pod) {
		TrdrVoidWork bbSlot;
		int slot = 0;
		
		for(int i=0; i<TrdrModels.rdrBb.size(); i++) {
			bbSlot = (TrdrVoidWork)TrdrModels.rdrBb.get(i);
			if(bbSlot.getOper().equals(oper) 
					&& bbSlot.getPol().equals(pol)
					&& bbSlot.getPod().equals(pod))
				slot += Integer.parseInt(bbSlot.getSlot());
		}
		
		return slot;
	}
	
	//42  Operator Summary
	public static void setRdrSummary(ArrayList summary) {
		// Writes one 42 record per TrdrMovement, looking up its AK and BB counts by operator, POL
		// and POD first. Moves are zero-filled to 4 digits and weights to 7, so "12" becomes
		// "0012", and a longer value keeps only its rightmost digits.
		TrdrMovement detail = new TrdrMovement();
		String line = "";
		for(int i=0; i<summary.size(); i++) {
			detail = (TrdrMovement)summary.get(i);
			line = "42";
			
			int ak = getAK(detail.getOper(), detail.getPol(), detail.getPod());
			int bb = getBB(detail.getOper(), detail.getPol(), detail.getPod());
			
			line += getFieldValue(detail.getStatus(), 2, false);		//STATUS
			line += getFieldValue(detail.getOper(), 3, false);			//OPERATION_CODE
			line += getFieldValue(detail.getPol(), 5, false);			//POL
			line += getFieldValue(detail.getPod(), 5, false);			//POD
			line += getFieldValue(detail.getPod2(), 5, false);			//POD2
			line += getFieldValue(detail.getFpod(), 5, false);			//FPOD
			line += getFieldValue(detail.getFe(), 1, false);			//FULL_MTY_STATUS
			
			line += getFieldValue(detail.getMove20(), 4, true);		//M20
			line += getFieldValue(detail.getMove2h(), 4, true);		//M2H
			line += getFieldValue(detail.getMove40(), 4, true);		//M40
			line += getFieldValue(detail.getMoveHc(), 4, true);		//MHC
			line += getFieldValue(detail.getMove45(), 4, true);		//M45
			
			line += getFieldValue(detail.getWeight20(), 7, true);		//W20
			line += getFieldValue(detail.getWeight2h(), 7, true);		//W2H
			line += getFieldValue(detail.getWeight40(), 7, true);		//W40
			line += getFieldValue(detail.getWeightHc(), 7, true);		//WHC
			line += getFieldValue(detail.getWeight45(), 7, true);		//W45
			
			// Only full ("F") rows carry AK figures: with ak 3 and bb 2 the three fields read
			// 0005, 0003, 0002. Any other status writes 0000 in all three, because empty number
			// fields are zero-filled.
			if("F".equals(detail.getFe())) {
				line += getFieldValue(String.valueOf(ak+bb), 4, true);						//AK
				line += getFieldValue(String.valueOf(ak), 4, true);							//AK2
				line += getFieldValue(String.valueOf(bb), 4, true);								//BB
			} else {
				line += getFieldValue("", 4, true);						//AK
				line += getFieldValue("", 4, true);							//AK2
				line += getFieldValue("", 4, true);								//BB
			}
			
			line += getFieldValue(detail.getAddHc(), 4, true);			//ADD_HC
			line += getFieldValue(detail.getAdd45(), 4, true);			//ADD_45
			
			line += getFieldValue("", 135, false); 	
			
			line += getFieldValue(detail.getPor(), 5, false);			//POL_GROUP 
			line += getFieldValue(detail.getKind(), 1, false);				//L:LOCAL, P:PASS
			
			// The last field repeats ADD_HC plus ADD_45 as one number, so "2" and "1" give 0003.
			line += getFieldValue(addString(detail.getAddHc(), detail.getAdd45()), 4, true); 		//ADD SLOT REQUEST
			strBuf.append(line).append("\r\n");
		}
	}
	
	/**
	 * Adds two numeric strings, counting an empty one as 0; a non-numeric value throws
	 * NumberFormatException.
	 */
	private static String addString(String value1, String value2) {
		int a = 0;
		int b = 0;
		
		if(!StringUtils.isEmpty(value1))
			a = Integer.parseInt(value1);
		
		if(!StringUtils.isEmpty(value2))
			b = Integer.parseInt(value2);
		
		return String.valueOf(a+b);
	}
	
	//43  SPCL Detail
	public static void setRdrDetailSpcl(ArrayList cntrs, String cargo) {
		// Writes one 43 record per TrdrVoid. Before writing, it sets status "ST" and the given
		// cargo code on the caller's own objects, so the list is changed after the call.
		TrdrVoid detail = new TrdrVoid();
		String line = "";
		for(int i=0; i<cntrs.size(); i++) {
			detail = (TrdrVoid)cntrs.get(i);
			detail.setStatus("ST");
			detail.setCargo(cargo);
			
			line = "43";
			line += getFieldValue(detail.getStatus(), 2, false);		//STATUS
			line += getFieldValue(detail.getCargo(), 2, false);		//장비종류
			
			line += getFieldValue(detail.getOper(), 3, false);			//OPERATION_CODE
			line += getFieldValue(detail.getPor(), 5, false);			//POR
			line += getFieldValue(detail.getPol(), 5, false);			//POL
			line += getFieldValue(detail.getPod(), 5, false);			//POD
			line += getFieldValue(detail.getPod2(), 5, false);			//POD2
			line += getFieldValue(detail.getFpod(), 5, false);			//FPOD
			line += getFieldValue(detail.getDest(), 5, false);			//FDEST
			
			line += getFieldValue(detail.getPosition(), 7, false);			//STOWAGE POSITION
			line += getFieldValue(detail.getSztp(), 4, false);						//SZTP
			line += getFieldValue(detail.getSize(), 1, false);						//SIZE
			
			line += getFieldValue(detail.getOvf(), 4, true);		//OPEN_FRONT
			line += getFieldValue(detail.getOva(), 4, true);		//OPEN_REAR
			line += getFieldValue(detail.getOvp(), 4, true);		//OPEN_TOP
			line += getFieldValue(detail.getOvs(), 4, true);		//OPEN_SIDE
			line += getFieldValue(detail.getOvh(), 4, true);		//OPEN_HEIGHT
			
			line += getFieldValue(detail.getSlot(), 4, true);		//CNTR_SLOT<= Twenty_Foot_Count
			line += getFieldValue("", 2, false);		//CNTR_WGT_CATE
			line += getFieldValue(detail.getWeight(), 5, true);		//GROSS_WGT<=Gross_Weight
			line += getFieldValue("", 2, false);		//MEAS_CATE
			line += getFieldValue("", 12, false);	//MEAS_QTY
			line += getFieldValue("", 12, false);	//WIDTH_QTY
			line += getFieldValue("", 35, false);	//HEIGHT_QTY
			
			// These flag and ID fields are number fields, so though empty they come out as zeros
			// ("00", "000"), while the other empty fields here are spaces.
			line += getFieldValue("", 2, true);		//PORT_HOLE_FLAG
			line += getFieldValue("", 2, true);		//POWER_FLAG
			line += getFieldValue("", 2, true);		//SLIP_FLAG
			line += getFieldValue("", 3, true);		//BOG_ID
			line += getFieldValue("", 3, true);		//BOG_RSNR_ID
			line += getFieldValue("", 82, false);
			// The container number sits after the 82-space filler, at the very end of the record.
			line += getFieldValue(detail.getCntrno(), 11, false);		//CONTAINER NO
			strBuf.append(line).append("\r\n");
		}
	}

	//44  Cargo Detail
	public static void setRdrDetail(ArrayList cntrs, String cargo) {
		// Works like setRdrDetailSpcl, including setting "ST" and the cargo code on each
		// TrdrDetailIB in the list. It writes the 44 layout instead, where the container number
		// comes near the front in 12 columns and temperature, IMDG and UN number follow the
		// weight.
		TrdrDetailIB detail = new TrdrDetailIB();
		String line = "";
		for(int i=0; i<cntrs.size(); i++) {
			detail = (TrdrDetailIB)cntrs.get(i);
			
			detail.setStatus("ST");
			detail.setCargo(cargo);
			
			line = "44";
			line += getFieldValue(detail.getStatus(), 2, false);		//STATUS
			line += getFieldValue(detail.getCargo(), 2, false);		//장비종류
			
			line += getFieldValue(detail.getOper(), 3, false);			//OPERATION_CODE
			line += getFieldValue(detail.getPor(), 5, false);			//POR
			line += getFieldValue(detail.getPol(), 5, false);			//POL
			line += getFieldValue(detail.getPod(), 5, false);			//POD
			line += getFieldValue(detail.getPod2(), 5, false);			//POD2
			line += getFieldValue(detail.getFpod(), 5, false);			//FPOD
			line += getFieldValue(detail.getDest(), 5, false);			//FDEST
			
			line += getFieldValue(detail.getCntrno(), 12, false);				//CONTAINER NO
			line += getFieldValue(detail.getSztp(), 4, false);				//SZTP
			line += getFieldValue(detail.getSize(), 1, false);				//총SIZE
			
			line += getFieldValue(detail.getPosition(), 7, false);			//STOWAGE POSITION
			line += getFieldValue(detail.getWeight(), 5, true);		//GROSS_WGT<=Gross_Weight
			
			// Temperature, IMDG and UN number are text fields: left-aligned, space-padded and cut
			// from the right when too long.
			line += getFieldValue(detail.getTemp(), 4, false);      //temp
			line += getFieldValue(detail.getImdg(), 2, false);      //imdg
			line += getFieldValue(detail.getUnno(), 4, false);      //un no
			line += getFieldValue(detail.getRemark(), 70, false); 	
			
			line += getFieldValue("", 1, false);      //2nd i/o
			line += getFieldValue("", 7, false);      //pre slot position
			line += getFieldValue(detail.getPrecell(), 7, false);      //Pre. Cell
			line += getFieldValue(detail.getShiftrsn(), 3, false);      //Shifting Reason
			line += getFieldValue(detail.getAccount(), 3, false);      //Account
			line += getFieldValue("", 3, false);      //revenue ton
			line += getFieldValue(detail.getPrepod(), 5, false);      //Next POD
			line += getFieldValue(detail.getCodrsn(), 15, false);      //code shift reason
			line += getFieldValue("", 15, false);      //remark(LCL_NO/BOOK_NO)
			line += getFieldValue("", 41, false);      //remark
			strBuf.append(line).append("\r\n");
		}
	}
	
	//60  Allocation Detail
	public static void setRdrAllocation(Hashtable allocations) {
		// Writes one 60 record per BsaTotal in the table; a null or empty table writes nothing.
		String key = "";
		String line = "";
		Iterator keys;
		
		if(allocations == null || allocations.size() == 0) return;
		
		// Lines follow the Hashtable's key iteration order, which is not the order the entries
		// were put in, so operators can appear in any order.
		keys = allocations.keySet().iterator();
		while(keys.hasNext()) {
			key = (String)keys.next();
			BsaTotal bsa = (BsaTotal)allocations.get(key);
			
			line = "60";
			line += getFieldValue(bsa.getOperator(), 3, false);				//OPERATION_CODE
			// Counts and weights here go through getFieldValueStr, so they are right-aligned with
			// leading spaces ("37" in 5 columns is "   37") rather than zero-filled. A value that
			// is too long keeps its leftmost characters.
			line += getFieldValueStr(bsa.getBsa(), 5);					//ALOC_SLOT
			line += getFieldValueStr(bsa.getRelease(), 5);					//RLS_SLOT
			line += getFieldValueStr(bsa.getSwap(), 5);				//SWAP_SLOT_OUT
			line += getFieldValueStr("", 5);				//SWAP_SLOT_IN
			line += getFieldValueStr(bsa.getTotalTeu(), 5);				//TOT_SLOT(FT) 
			
			line += getFieldValueStr(bsa.getBsaWeight(), 7);				//ALOC_WGT
			line += getFieldValueStr(bsa.getReleaseWeight(), 7);				//RLS_WGT
			line += getFieldValueStr(bsa.getSwapWeight(), 7);			//SWAP_WGT_OUT
			line += getFieldValueStr("", 7);			//SWAP_WGT_IN
			line += getFieldValueStr(bsa.getTotalWeight(), 7);			//TOT_WGT(LT)  
			line += getFieldValueStr("", 7);			//TOT_WGT(MT)  
			line += getFieldValue("", 176, false); 	
			
			strBuf.append(line).append("\r\n");
		}
	}
	
	//61  Release Detail
	public static void setRdrRelease(ArrayList releases) {
		// Writes one 61 record per BsaRelease with slot and weight zero-filled; the unnamed 5- and
		// 7-wide fields between them come out as all zeros.
		BsaRelease detail = new BsaRelease();
		String line = "";
		for(int i=0; i<releases.size(); i++) {
			detail = (BsaRelease)releases.get(i);
			
			line = "61";
			line += getFieldValue(detail.getOperator(), 3, false);			//OPERATION_CODE
			line += getFieldValue(detail.getOperTo(), 3, false);			//OPERATION_CODE (to)
			line += getFieldValue(detail.getSlot(), 5, true);		//RELEASE SLOT
			line += getFieldValue("", 5, true);
			line += getFieldValue(detail.getWeight(), 7, true);			//RELEASE WEIGHT
			line += getFieldValue("", 7, true);
			line += getFieldValue("", 216, false); 
			strBuf.append(line).append("\r\n");
		}
	}
	
	//62  Swap Detail
	public static void setRdrSwap(ArrayList swaps) {
		// Writes one 62 record per BsaSwap, pairing the giving operator and voyage with the
		// receiving operator and voyage.
		BsaSwap detail = new BsaSwap();
		String line = "";
		for(int i=0; i<swaps.size(); i++) {
			detail = (BsaSwap)swaps.get(i);
			
			line = "62";
			line += getFieldValue(detail.getOperator(), 3, false);			//OPERATION CODE
			// Both sides use the same vessel code with their own voyage, joined and cut to 8
			// characters; vessel "ABCD" and voyage "0012" give "ABCD0012".
			line += getFieldValue(detail.getVessel() + detail.getVoyage(), 8, false);	//VESSEL+VOY
			
			line += getFieldValue(detail.getOperTo(), 3, false);			//OPERATION CODE
			line += getFieldValue(detail.getVessel() + detail.getVoyTo(), 8, false);	//VESSEL+VOY
			
			// Unlike in the 61 record, quantity and weight here are text fields: left-aligned and
			// padded with spaces on the right.
			line += getFieldValue(detail.getSlot(), 5, false);		//SWAP QTY
			line += getFieldValue("", 5, false);		//공란
			line += getFieldValue(detail.getWeight(), 7, false);			//SWAP WEIGHT
			line += getFieldValue("", 7, false);		//공란
			line += getFieldValue("", 200, false); 
			strBuf.append(line).append("\r\n");
		}
	}
	
	//63  BSA Detail
	public static void setRdrBsa(ArrayList bsas) {
		// Writes one 63 record per BsaAllocation. The HC and 45 slot usage across all of
		// TrdrModels.rdrSlot is summed once before the loop. Each operator's own share is then
		// summed inside it, and both sums go to RdrCaculation to give the added HC and 45 slot
		// values.
		BsaAllocation detail = new BsaAllocation();
		String line = "";
		SlotUtil slot;
		SlotUtil ttl = getTotalHc45(TrdrModels.rdrSlot);
		for(int i=0; i<bsas.size(); i++) {
			detail = (BsaAllocation)bsas.get(i);
			
			line = "63";
			slot = getBsaHc45(TrdrModels.rdrSlot, detail.getOperator());
			line += getFieldValue(detail.getOperator(), 3, false);		//OPERATION CODE
			// getFieldInteger writes "0" for an empty value and right-aligns with spaces. It never
			// cuts a value longer than 7, so a long value widens the record.
			line += getFieldInteger(detail.getQtyHc(), 7);				//BSA HC
			line += getFieldInteger(detail.getRateHc(), 7);				//RATE HC
			line += getFieldValueStr(String.valueOf(RdrCaculation.getAddSlotHC(detail.getOperator(), slot.getSlotHc(), ttl.getSlotHc())), 7);		//ADD HC SLOT
			line += getFieldValueStr(detail.getQty45(), 7);				//BSA 45
			line += getFieldInteger(detail.getRateOver45(), 7);			//RATE OVER 45
			line += getFieldInteger(detail.getRateUnder45(), 7);			//RATE UNDER45 
			line += getFieldValueStr(String.valueOf(RdrCaculation.getAddSlot45(detail.getOperator(), slot.getSlot45(), ttl.getSlot45())), 7);		//ADD 45 SLOT
			line += getFieldValue("", 194, false); 
			strBuf.append(line).append("\r\n");
		}
	}
	
	//80  Remark, split into 64-character chunks
	public static void setRdrRemark(String remark) {
		// A remark with no text writes no 80 records.
		if(StringUtils.isEmpty(remark)) return;
		
		// Each CRLF-separated line of the remark is chunked on its own; a bare LF does not split.
		String[] rmk = remark.split("\\r\\n");
		String line = "";
		for(int i=0; i<rmk.length; i++) {
			// A line of n characters gives n/64+1 records: 130 characters give chunks of 64, 64
			// and 2, and an empty line still gives one record of blanks.
			for(int j=0; j<((rmk[i].length()/64)+1); j++) {
				line = "80";
				if ((j+1)*64 < rmk[i].length())
					line += getFieldValue(rmk[i].substring(j*64, (j+1)*64), 64, false);
				else
					line += getFieldValue(rmk[i].substring(j*64, rmk[i].length()), 64, false);
				
				line += getFieldValue("", 182, false); 
				strBuf.append(line).append("\r\n");
			}
		}
	}
	
	// sums the HC and 45 slots of one operator
	private static SlotUtil getBsaHc45(ArrayList list, String oper) {
		// Adds up the HC and 45 slot counts of every entry whose operator equals oper; an operator
		// with no entries gets the SlotUtil back just as newly constructed.
		SlotUtil slot;
		SlotUtil result = new SlotUtil();
		
		for(int i=0; i<list.size(); i++) {
			slot = (SlotUtil)list.get(i);
			if(slot.getOper().equals(oper)) {
				result.setSlot45(result.getSlot45() + slot.getSlot45());
				result.setSlotHc(result.getSlotHc() + slot.getSlotHc());
			}
		}
		
		return result;
	}
	
	/**
	 * Same summing as getBsaHc45 without the operator filter, giving totals across all operators.
	 */
	private static SlotUtil getTotalHc45(ArrayList list) {
		SlotUtil slot;
		SlotUtil result = new SlotUtil();
		
		for(int i=0; i<list.size(); i++) {
			slot = (SlotUtil)list.get(i);
			result.setSlot45(result.getSlot45() + slot.getSlot45());
			result.setSlotHc(result.getSlotHc() + slot.getSlotHc());
		}
		
		return result;
	}
	
	
	/**
	 * Fits a value into exactly length columns. Numbers are left-padded with zeros and keep their
	 * rightmost characters when too long ("12345" in 4 gives "2345"). Text is right-padded with
	 * spaces and keeps its leftmost characters ("ABCDEF" in 4 gives "ABCD"). A null item counts as
	 * empty, giving all zeros or all spaces.
	 */
	public static String getFieldValue(String item, int length, boolean number) {
		String str = item;
		String blank = "";
		
		if (item == null) item = "";
		
		if (item.length() < length) {
			if (number) {
				blank = "0";
				str = item;
				for(int i=item.length(); i<length; i++){
					str = blank+str;
				}
			} else {
				blank = " ";
				str = item;
				for(int i=item.length(); i<length; i++){
					str = str+blank;
				}
			}
		} else if(item.length() > length) {
			if (number) str = item.substring(item.length()-length, item.length());
			else str = item.substring(0, length);
		} 
		
		return str;
	}
	
	/**
	 * Right-aligns a value in length columns with leading spaces, with no zero fill, and keeps the
	 * leftmost length characters when too long. A null item counts as empty, giving all spaces.
	 */
	public static String getFieldValueStr(String item, int length) {
		String str = item;
		String blank = "";
		
		if (item == null) item = "";
		
		if (item.length() < length) {
			blank = " ";
			str = item;
			for(int i=item.length(); i<length; i++){
				str = blank+str;
			}
		} else if(item.length() > length) {
			str = item.substring(0, length);
		} 
		
		return str;
	}
	
	/**
	 * Right-aligns with leading spaces and writes "0" for an empty value, so "15" in 7 becomes "
	 * 15" and "" becomes "      0". Values longer than length are returned whole.
	 */
	public static String getFieldInteger(String item, int length) {
		String str = item;
		
		if (StringUtils.isEmpty(item)) {
			item = "0";
			str = item;
		}
		
			for(int i=item.length(); i<length; i++){
				str = " " + str;
			}
		
		return str;
	}
	
	// item is expected as "yyyy-MM-dd HH:mm:ss"
	public static String getFieldDate(String item, int length, String format) {
		// Expects item as yyyy-MM-dd HH:mm:ss, with the date and time cut out at fixed positions.
		// A string shorter than 19 characters throws StringIndexOutOfBoundsException, and
		// non-digits throw NumberFormatException. An empty item gives length spaces.
		SimpleDateFormat formatter = new SimpleDateFormat ( format );
		String[] dt;
		String[] tt;
		String str = "";
		String blank = "";
		Date date;
		
		if (item != null && !StringUtils.isEmpty(item))  {
			dt = item.substring(0, 10).split("-");
			tt = item.substring(11, 19).split(":");

			// Starting from epoch, each part is set through the Date setters, which work in the
			// default time zone that the formatter also uses.
			date = new Date(0);
			date.setYear(Integer.parseInt(dt[0])-1900);
			date.setMonth(Integer.parseInt(dt[1])-1);
			date.setDate(Integer.parseInt(dt[2]));
			date.setHours(Integer.parseInt(tt[0]));
			date.setMinutes(Integer.parseInt(tt[1]));
			date.setSeconds(Integer.parseInt(tt[2]));
			str = formatter.format(date);
		}
	
		// The formatted date is padded with spaces or cut to length, so yyyyMMdd fills 8 columns
		// and yyyyMMddHHmm fills 12.
		if (str.length() < length) {
			blank = " ";
			for(int i=str.length(); i<length; i++){
				str = str+blank;
			}
		} else if(str.length() > length) {
			str = str.substring(0, length);
		} 
		
		return str;
	}

	
}
