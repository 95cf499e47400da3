/*
 * Builds a fixed-width plain-text report in one StringBuffer with CRLF line ends, and hands it
 * back through getRdrString. Each public method appends one numbered section, so the caller's call
 * order is the order of the report; newRdrParser clears the buffer between reports. Operator
 * filtering reads static state in TrdrModels. When rdrOper's size equals rdrOperMap.getDoSize()
 * the filter is bypassed; otherwise only codes that rdrOperMap.isCheck accepts are printed.
 * Columns are laid out by the padding helpers at the end of the class. The onboard summary relies
 * on changeSumModel refilling the sumHt field just before setRdrSum reads it for the per-POL
 * subtotal rows.
 */
package com.evratia.client.report.trdr.parser;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.common.CodeDataHelper;
import com.evratia.client.report.constants.TrdrConstants;
import com.evratia.client.report.trdr.common.RdrCaculation;
import com.evratia.client.report.trdr.obj.RdrBsa;
import com.evratia.client.report.trdr.obj.RdrSumModels;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TdrSumModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.BsaRelease;
import com.evratia.server.code.domain.BsaSwap;
import com.evratia.server.code.domain.OasisCode;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.BsaTotal;
import com.evratia.server.trdr.domain.RdrHead;
import com.evratia.server.trdr.domain.RdrSummary;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TrdrBegin;
import com.evratia.server.trdr.domain.TrdrDg;
import com.evratia.server.trdr.domain.TrdrRf;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

public class RdrExportText {
	
	/**
	 * Report text accumulates here. Every section method appends to it, and only newRdrParser
	 * replaces it, so text is never removed in between.
	 */
	private StringBuffer strBuf = new StringBuffer();
	/**
	 * Per-POL subtotals keyed by POL code. changeSumModel rebuilds this map and setRdrSum reads it
	 * for the SUB-TTL, TOTAL F/E and WEIGHT rows, so the two must run back to back on the same
	 * operator's rows.
	 */
	private Hashtable sumHt  = new Hashtable();
	
	public void RdrExportText(){ 
		
	}

	/**
	 * Replaces the buffer so the next report starts empty; without this call, sections from the
	 * previous report stay in front of the new ones. sumHt is left as it is.
	 */
	public void newRdrParser(){
		strBuf = new StringBuffer();
	}
	/**
	 * Returns the text built so far; it can be called at any point and does not clear the buffer.
	 */
	public String getRdrString(){
		return strBuf.toString();
	}
	
	/*
	 * 0. RDR.헤더 설정
	 */
	public void setRdrHeader(String head, VslSchedule sked, String region) {

		// Banner: a 25-dash rule indented 19 spaces sits above and below the title. The title is
		// left-padded to 43 columns, and a longer title is printed whole.
		strBuf.append(getFieldLine(25, 19)).append("\r\n");
		strBuf.append(getFieldValue(head, 43)).append("\r\n");
		strBuf.append(getFieldLine(25, 19)).append("\r\n");
		strBuf.append("\r\n");
		
		// VVD is the vessel code, voyage number and direction joined with no separator.
		strBuf.append("VVD : ");
		strBuf.append(sked.getVslCode() + sked.getVoyNo() + sked.getDirection());
		strBuf.append(getFieldBlank(5));
		strBuf.append("Port : ");
		strBuf.append(sked.getPort());
		strBuf.append(getFieldBlank(20));
		// Stamps the export time with Date.toString, so this text follows the JVM's default time
		// zone and format rather than the yyyyMMdd/HHmm style of the movement table.
		strBuf.append(new Date()).append("\r\n");
		strBuf.append("\r\n");
	}
	
	/*
	 * 1. 접안 이동 설정
	 */
	public void setRdrMovement(ArrayList list) {
		
		// The column titles, rules and rows below are written only when the list has at least one
		// entry; an empty list leaves just the section title and a blank line.
		strBuf.append("1. VESSEL MOVEMENT (YYYYMMDD/HHMM)").append("\r\n");
		strBuf.append("\r\n");
		
		//1. VESSEL MOVEMENT (YYYYMMDD/HHMM)
		if(list.size() > 0) {
			strBuf.append("PORT");
			strBuf.append(getFieldBlank(7));
			strBuf.append("ARRIVAL");
			strBuf.append(getFieldBlank(9));
			strBuf.append("BERTHING");
			strBuf.append(getFieldBlank(10));
			strBuf.append("UNBERTH");
			strBuf.append(getFieldBlank(9));
			strBuf.append("DEPARTURE").append("\r\n");
			// Underlines: a 5-dash rule under PORT, then four 13-dash rules, each indented to sit
			// under its column. The width 13 matches the length of a yyyyMMdd/HHmm value.
			strBuf.append(getFieldLine(5, 0));
			strBuf.append(getFieldLine(13, 3));
			strBuf.append(getFieldLine(13, 4));
			strBuf.append(getFieldLine(13, 4));
			strBuf.append(getFieldLine(13, 4)).append("\r\n");
	
			for(int i = 0; i < list.size(); i ++) {
				// Each element must be an RdrHead. The four times go through getFieldDate, which
				// reshapes a YYYY-MM-DD HH:MM:SS string and turns a missing one into 13 blanks, so
				// the columns stay aligned.
				RdrHead head = (RdrHead)list.get(i);
				
				strBuf.append(getFieldValue(head.getPort(),  5));
				strBuf.append(getFieldBlank(3));
				strBuf.append(getFieldDate(head.getArrival(), 13, "yyyyMMdd/HHmm"));
				strBuf.append(getFieldBlank(4));
				strBuf.append(getFieldDate(head.getBerth(), 13, "yyyyMMdd/HHmm"));
				strBuf.append(getFieldBlank(4));
				strBuf.append(getFieldDate(head.getUnberth(), 13, "yyyyMMdd/HHmm"));
				strBuf.append(getFieldBlank(4));
				strBuf.append(getFieldDate(head.getDeparture(), 13, "yyyyMMdd/HHmm")).append("\r\n");
			}
			
			strBuf.append("\r\n");		
		}
		
	}
	
	/*
	 * 2. ETA NEXT PORT 설정
	 */
	public void setRdrEta(TrdrBegin head) {
		
		//2. ETA NEXT PORT
		strBuf.append("2. ETA NEXT PORT : ");
		// The next port and canal come from the shared TrdrModels.rdrNextPort, not from head; head
		// only decides whether they are printed. The two labels are written in every case.
		if(head != null && !StringUtils.isEmpty(TrdrModels.rdrNextPort.getNextPort())) {
			strBuf.append(TrdrModels.rdrNextPort.getNextPort());
		}
		strBuf.append("\r\n");	
		strBuf.append(getFieldBlank(9));
		strBuf.append("(CANAL) : ");
		if(head != null && !StringUtils.isEmpty(TrdrModels.rdrNextPort.getCanal())) {
			strBuf.append(TrdrModels.rdrNextPort.getCanal());
		}
		strBuf.append("\r\n").append("\r\n");
		
	}
	
	/*
	 * 3. SUMMARY 설정
	 */
	public void setRdrSummary(Hashtable ht) {
		
		//3. ONBOARD CARGO SUMMARY
		int operNo = 0;
		// Operator blocks are numbered 1, 2, 3 in the order they are printed. Each block is a
		// numbered heading followed by the POL × POD size table that setRdrSum draws from the
		// operator's rows in ht.
		strBuf.append("3. ONBOARD CARGO SUMMARY").append("\r\n");
		strBuf.append("\r\n");
		// A null map is replaced by an empty one, so both passes below run without data and only
		// the title is printed.
		if(ht == null) ht = new Hashtable();
		// First pass: walks the operator master list in its own order, so known operators appear
		// in that order and get a number only when they have rows.
		for(int i = 0; i < CodeDataHelper.operator.size(); i ++) {
			String key = ((OasisCode)CodeDataHelper.operator.get(i)).getCode();
			// When the two sizes differ, the operator must also pass rdrOperMap.isCheck. When they
			// are equal, every master-list operator with data is printed.
			if(TrdrModels.rdrOper.size() != TrdrModels.rdrOperMap.getDoSize()) {
				if(TrdrModels.rdrOperMap.isCheck(key)) {
					// RdrCaculation.changeSumModel is used here only to test whether the operator
					// has rows; the printed table is built from the local changeSumModel below.
					CodeModels md = RdrCaculation.changeSumModel((ArrayList)ht.get(key));
					if(md.getSize() > 0) {
						operNo ++;
						strBuf.append(getFieldBlank(3));
						String str = Integer.toString(operNo) + ") Operator : " + key;
						strBuf.append(str).append("\r\n");
						// Rebuilt with the local changeSumModel right before setRdrSum, because
						// that call also refills sumHt, which setRdrSum reads for this operator's
						// subtotal rows.
						md = changeSumModel((ArrayList)ht.get(key));
						if(md.getSize() > 0) {
							setRdrSum(md);
						}
					}
				}
			} else {
				CodeModels md = RdrCaculation.changeSumModel((ArrayList)ht.get(key));
				if(md.getSize() > 0) {
					operNo ++;
					strBuf.append(getFieldBlank(3));
					String str = Integer.toString(operNo) + ") Operator : " + key;
					strBuf.append(str).append("\r\n");
					md = changeSumModel((ArrayList)ht.get(key));
					if(md.getSize() > 0) {
						setRdrSum(md);
					}
				}
			}
		}
		// Second pass: catches operator codes that are in the data but not in the master list, and
		// continues the same numbering. Hashtable iteration order decides their sequence.
		Iterator keys = ht.keySet().iterator();
		while(keys.hasNext()) {
			boolean exist = false;
			String key = (String)keys.next();

			// In this pass isCheck applies even when the sizes match, which differs from the first
			// pass.
			if(!TrdrModels.rdrOperMap.isCheck(key)) continue;
			
			// Linear search of the master list; a match means the first pass already handled this
			// key.
			for(int i = 0; i < CodeDataHelper.operator.size(); i ++) {
				if(((OasisCode)CodeDataHelper.operator.get(i)).getCode().equals(key)) {
					exist = true;
					break;
				}
			}
			
			// The heading is written before the emptiness test, so an operator whose rows produce
			// no summary model still gets a numbered heading with no table.
			if(!exist) {
				operNo ++;
				strBuf.append(getFieldBlank(3));
				String str = Integer.toString(operNo) + ") Operator : " + key;
				strBuf.append(str).append("\r\n");
				CodeModels md = changeSumModel((ArrayList)ht.get(key));
				if(md.getSize() > 0) {
					setRdrSum(md);
				}
			}
		}
		
	}
	
	/*
	 * 4. ADDITIONAL SLOTS USED BY BREAK BULK/AWKWARD CARGO 설정
	 */
	public void setRdrVoidSummary(ArrayList aks, ArrayList bbs) {
	
		// 4. ADDITIONAL SLOTS USED BY BREAK BULK/AWKWARD CARGO SUMMARY (TEU)
		strBuf.append("4. ADDITIONAL SLOTS USED BY BREAK BULK/AWKWARD CARGO SUMMARY (TEU)").append("\r\n");
		strBuf.append("\r\n");
		// getTableAkBb builds and writes the matrix of additional slots per operator and POD from
		// both lists.
		getTableAkBb(aks, bbs);

	}
	
	/*
	 * 5. SLOT/WEIGHT UTILIZATION SUMMARY 설정
	 */
	public void setRdrUtilization(ArrayList list) {
		
		// One slot model list feeds both tables, so the slot and weight tables list the same
		// entries in the same order.
		CodeModels md = RdrCaculation.changeSlotModel(list);
		
		strBuf.append("5. SLOT/WEIGHT UTILIZATION SUMMARY").append("\r\n");
		//5. SLOT/WEIGHT UTILIZATION SUMMARY
		strBuf.append(getFieldBlank(3));
		strBuf.append("1) SLOT UTILIZATION SUMMARY (TEU)").append("\r\n");
		getTableSlotUtil(md);
		strBuf.append(getFieldBlank(3));
		strBuf.append("2) WEIGHT UTILIZATION SUMMARY (TON)").append("\r\n");
		getTableWeightUtil(md);
		
	}

	/*
	 * 6. OVERSIZED CARGO DETAIL 설정
	 */
	public void setRdrDetail(ArrayList aks, ArrayList bbs, ArrayList hcs) {
		
		// 6. OVERSIZED CARGO DETAIL 
		strBuf.append("6. OVERSIZED CARGO DETAIL").append("\r\n");
		//1) AWKWARD CARGO DETAIL
		strBuf.append(getFieldBlank(3));
		strBuf.append("1) AWKWARD CARGO DETAIL").append("\r\n");
		// Each detail helper writes its column titles only when its list is non-empty, and then
		// filters the rows by operator.
		getAwkward(aks);
		
		//2) BREAK BULK CARGO DETAIL
		strBuf.append(getFieldBlank(3));
		strBuf.append("2) BREAK BULK CARGO DETAIL").append("\r\n");
		getBreakBulk(bbs);
		
		//3) H/C & 45FT DETAIL
		strBuf.append(getFieldBlank(3));
		strBuf.append("3) H/C & 45FT DETAIL").append("\r\n");
		// getHc45FT expects SlotUtil rows grouped by operator and merges each run into one line.
		getHc45FT(hcs);
		
	}
	
	//7. REEFER CARGO DETAIL
	public void getRfDetail(ArrayList rfs) {
		
		strBuf.append("7. REEFER CARGO DETAIL").append("\r\n");
		// An empty list prints only the title and a trailing blank line.
		if(rfs.size() > 0){
			// With an empty bound code, RdrCaculation.getIPCcntr groups the containers by
			// operator. Each value is read as a CodeModels holding one RdrSumModels per POL/POD
			// pair.
			Hashtable ht = RdrCaculation.getIPCcntr(rfs, "");
			int no = 0;
			// Operators follow Hashtable iteration order, and the numbering counts only the
			// operators that pass the filter.
			for(Iterator keys = ht.keySet().iterator(); keys.hasNext();) {
				String key = (String)keys.next();
				if((TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize()) || TrdrModels.rdrOperMap.isCheck(key)) {
					no ++;
					strBuf.append(getFieldBlank(4));
					// The operator heading and a closing blank line are written even when the
					// operator's model is empty.
					strBuf.append(new StringBuilder(String.valueOf(no)).append(") Operator : ").append(key).toString()).append("\r\n");
					CodeModels md = (CodeModels)ht.get(key);
					if(md.getSize() > 0) {
						strBuf.append(getFieldBlank(6));
						strBuf.append("POL  /POD  ");
						strBuf.append(getFieldBlank(4));
						strBuf.append("20");
						strBuf.append(getFieldBlank(4));
						strBuf.append("40");
						strBuf.append(getFieldBlank(4));
						strBuf.append("HC");
						strBuf.append(getFieldBlank(4));
						strBuf.append("45");
						strBuf.append(getFieldBlank(4));
						strBuf.append("TOTAL").append("\r\n");
						strBuf.append(getFieldLine(45, 6)).append("\r\n");
						
						// Column totals for the TOTAL line are summed while the POL/POD rows are
						// written. Each row's own total is the sum of its four size counts, e.g.
						// 2, 1, 0 and 3 give 6.
						TdrSumModels sum = new TdrSumModels();
						for(int i = 0; i < md.getSize(); i ++) {
							RdrSumModels tm = (RdrSumModels)md.getArrayList().get(i);
							strBuf.append(getFieldBlank(6));
							strBuf.append(new StringBuilder(String.valueOf(tm.pol)).append("/").append(tm.pod).toString());
							// Counts are left-padded to width 6 (3 + 3) and the row total to width
							// 7, which keeps them under the 20, 40, HC, 45 and TOTAL titles.
							strBuf.append(getFieldValue(String.valueOf(tm.t20), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t40), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t4h), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t45), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t20 + tm.t40 + tm.t4h + tm.t45), 4, 3)).append("\r\n");
							sum.t20 += tm.t20;
							sum.t40 += tm.t40;
							sum.t4h += tm.t4h;
							sum.t45 += tm.t45;
						}
						strBuf.append(getFieldLine(45, 6)).append("\r\n");
						strBuf.append(getFieldBlank(6));
						strBuf.append("TOTAL");
						strBuf.append(getFieldBlank(6));												
						strBuf.append(getFieldValue(String.valueOf(sum.t20), 3, 3));
						strBuf.append(getFieldValue(String.valueOf(sum.t40), 3, 3));
						strBuf.append(getFieldValue(String.valueOf(sum.t4h), 3, 3));
						strBuf.append(getFieldValue(String.valueOf(sum.t45), 3, 3));
						strBuf.append(getFieldValue(String.valueOf(sum.t20 + sum.t40 + sum.t4h + sum.t45), 4, 3)).append("\r\n");
						strBuf.append("\r\n");
					
						strBuf.append(getFieldBlank(6));
						strBuf.append("OPR");
						strBuf.append(getFieldBlank(3));
						strBuf.append("POL");
						strBuf.append(getFieldBlank(5));
						strBuf.append("POD");
						strBuf.append(getFieldBlank(5));
						strBuf.append("CONTAINER NO");
						strBuf.append(getFieldBlank(3));
						strBuf.append("TYPE");
						strBuf.append(getFieldBlank(3));
						strBuf.append("POSITION");
						strBuf.append(getFieldBlank(3));
						strBuf.append("TEMP");
						strBuf.append(getFieldBlank(3));
						strBuf.append("WEIGHT").append("\r\n");					
						strBuf.append(getFieldLine(68, 6)).append("\r\n");
						
						// Second table: every container in rfs is compared with the current
						// operator, so the whole list is scanned once per printed operator.
						for(int i = 0; i < rfs.size(); i ++) {
							VContainer cntr;	
							// rfs may mix TrdrRf and VContainer entries. A TrdrRf is copied into a
							// new VContainer so both kinds print through the same code.
							if(rfs.get(i) instanceof TrdrRf) {
								cntr = new VContainer();
								cntr.setOperator(((TrdrRf)rfs.get(i)).getOper());
								cntr.setPol(((TrdrRf)rfs.get(i)).getPol());
								cntr.setPod(((TrdrRf)rfs.get(i)).getPod());
								cntr.setKey(((TrdrRf)rfs.get(i)).getCntrno());
								cntr.setSztp(((TrdrRf)rfs.get(i)).getSztp());
								// Bay, row and tier are taken as three two-character slices only
								// when the position has exactly six characters; otherwise they
								// stay unset on the new container.
								if(((TrdrRf)rfs.get(i)).getPosition().length() == 6) {
									cntr.setBay(((TrdrRf)rfs.get(i)).getPosition().substring(0, 2));
									cntr.setRow(((TrdrRf)rfs.get(i)).getPosition().substring(2, 4));
									cntr.setTier(((TrdrRf)rfs.get(i)).getPosition().substring(4, 6));
								}
								// The weight string must parse as a float; otherwise
								// NumberFormatException ends the export.
								cntr.setWeight(Float.parseFloat(((TrdrRf)rfs.get(i)).getWeight()));
								cntr.setTemp(((TrdrRf)rfs.get(i)).getTemp());
							} else {
								cntr = (VContainer)rfs.get(i);
							}
							
							if(cntr.getOperator().equals(key)) {
								strBuf.append(getFieldBlank(6));
								strBuf.append(cntr.getOperator());
								strBuf.append(getFieldBlank(3));
								strBuf.append(cntr.getPol());
								strBuf.append(getFieldBlank(3));
								strBuf.append(cntr.getPod());						
								strBuf.append(getFieldBlank(3));
								strBuf.append(cntr.getKey());
								strBuf.append(getFieldBlank(4));
								strBuf.append(cntr.getSztp());						
								strBuf.append(getFieldBlank(5));
								// POSITION is bay, row and tier joined back into one string.
								strBuf.append(new StringBuilder(String.valueOf(cntr.getBay())).append(cntr.getRow()).append(cntr.getTier()).toString());
								strBuf.append(getFieldBlank(2));
								strBuf.append(getFieldValue(cntr.getTemp(), 6));
								strBuf.append(getFieldBlank(2));
								// The weight is left-padded to width 7; a longer value is printed
								// whole.
								strBuf.append(getFieldValue(String.valueOf(cntr.getWeight()), 7)).append("\r\n");
							}
						}
					}
					strBuf.append("\r\n");
				}
			}
		}
		strBuf.append("\r\n");
	}	
	
	/**
	 * Groups TrdrRf rows of operators that pass the filter into one RdrSumModels per POL/POD pair,
	 * found by linear search. Each container is counted into its size column through getSumCount.
	 */
	private CodeModels getRFcntr(ArrayList list) {
		CodeModels md = new CodeModels();
		for(int i = 0; i < list.size(); i ++) {
			TrdrRf cntr = (TrdrRf)list.get(i);
			if((TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize()) || TrdrModels.rdrOperMap.isCheck(cntr.getOper())) {
				boolean exist = false;
				for(int j = 0; j < md.getSize(); j ++) {
					RdrSumModels sum = (RdrSumModels)md.getArrayList().get(j);
					if(sum.pol.equals(cntr.getPol()) && sum.pod.equals(cntr.getPod())) {
						getSumCount(sum, cntr);
						exist = true;
						break;
					}
				}
				if(!exist) {
					RdrSumModels sum = new RdrSumModels();
					sum.pol = cntr.getPol();
					sum.pod = cntr.getPod();
					getSumCount(sum, cntr);
					md.addChild(sum);
				}
			}
		}
		return md;
	}
	
	/**
	 * Maps a size code to a counter: "2" to t20, "4" to t40, "H" to t4h and "L" to t45. Any other
	 * code, null included, is not counted.
	 */
	private static void getSumCount(RdrSumModels sum, TrdrRf cntr) {
		if("2".equals(cntr.getSize())) {
			sum.t20 ++;
		} else if("4".equals(cntr.getSize())) {
			sum.t40 ++;
		} else if("H".equals(cntr.getSize())) {
			sum.t4h ++;
		} else if("L".equals(cntr.getSize())) {
			sum.t45 ++;
		}
	}
	
	private void getTableRdrRFsum(CodeModels md) {

		TdrSumModels sum = new TdrSumModels();
		for(int i = 0; i < md.getSize(); i ++) {

		}
	}
	
	/**
	 * Same size-code mapping as the TrdrRf overload, applied to VContainer input.
	 */
	private void getSumCount(RdrSumModels sum, VContainer cntr) {
		if("2".equals(cntr.getSize())) {
			sum.t20 ++;
		} else if("4".equals(cntr.getSize())) {
			sum.t40 ++;
		} else if("H".equals(cntr.getSize())) {
			sum.t4h ++;
		} else if("L".equals(cntr.getSize())) {
			sum.t45 ++;
		}
	}
	/**
	 * Groups VContainers by operator and then by POL/POD pair, counting sizes through getSumCount.
	 * For example, two 20-foot boxes and one H box from operator A for X/Y give A → [X/Y t20=2
	 * t4h=1].
	 */
	private Hashtable getIPCcntr(ArrayList list) {

		Hashtable result = new Hashtable();
		for(int i = 0; i < list.size(); i ++) {
			VContainer cntr = (VContainer)list.get(i);	
			// The first container seen for an operator creates that operator's CodeModels, seeded
			// with this container's pair.
			CodeModels md = (CodeModels)result.get(cntr.getOperator());
			if(md != null) {
				boolean exist = false;
				for(int j = 0; j < md.getSize(); j ++) {
					RdrSumModels sum = (RdrSumModels)md.getArrayList().get(j);
					if(sum.pol.equals(cntr.getPol()) && sum.pod.equals(cntr.getPod())) {
						getSumCount(sum, cntr);
						exist = true;
						break;
					}						
				}
				if(!exist) {
					RdrSumModels sum = new RdrSumModels();
					sum.pol = cntr.getPol();
					sum.pod = cntr.getPod();
					getSumCount(sum, cntr);
					md.addChild(sum);
				}
			} else {	
				md = new CodeModels();
				RdrSumModels sum = new RdrSumModels();
				sum.pol = cntr.getPol();
				sum.pod = cntr.getPod();
				getSumCount(sum, cntr);
				md.addChild(sum);
				result.put(cntr.getOperator(), md);
			}
		}
		
		return result;
	}
	
	public void getIPCRfDetail(ArrayList rfs) {

		strBuf.append("8. Inter Port Reefer Cargo").append("\r\n");
		// One block per bound code. TrdrConstants.BOUND_NAME is read with the same index, so the
		// two arrays must match in length and order.
		for(int j = 0; j < TrdrConstants.BOUND_CODE.length; j ++) {
			// Grouping is limited to the current bound code, and the operator numbering restarts
			// for each bound.
			Hashtable ht = RdrCaculation.getIPCcntr(rfs, TrdrConstants.BOUND_CODE[j]);
			int no = 0;
			// The bound banner appears only when that bound has data.
			if(ht.size() > 0) {
				strBuf.append(getFieldBlank(2)).append("<< " + TrdrConstants.BOUND_NAME[j] + " >>").append("\r\n");
			}
			for(Iterator keys = ht.keySet().iterator(); keys.hasNext();) {
				String key = (String)keys.next();
				if((TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize()) || TrdrModels.rdrOperMap.isCheck(key)) {
					no ++;
					strBuf.append(getFieldBlank(4));
					strBuf.append(new StringBuilder(String.valueOf(no)).append(") Operator : ").append(key).toString()).append("\r\n");
					CodeModels md = (CodeModels)ht.get(key);
					if(md.getSize() > 0) {
						strBuf.append(getFieldBlank(6));
						strBuf.append("POL  /POD  ");
						strBuf.append(getFieldBlank(4));
						strBuf.append("20");
						strBuf.append(getFieldBlank(4));
						strBuf.append("40");
						strBuf.append(getFieldBlank(4));
						strBuf.append("HC");
						strBuf.append(getFieldBlank(4));
						strBuf.append("45");
						strBuf.append(getFieldBlank(4));
						strBuf.append("TOTAL").append("\r\n");
						strBuf.append(getFieldLine(45, 6)).append("\r\n");
						
						TdrSumModels sum = new TdrSumModels();
						for(int i = 0; i < md.getSize(); i ++) {
							RdrSumModels tm = (RdrSumModels)md.getArrayList().get(i);
							strBuf.append(getFieldBlank(6));
							strBuf.append(new StringBuilder(String.valueOf(tm.pol)).append("/").append(tm.pod).toString());
							strBuf.append(getFieldValue(String.valueOf(tm.t20), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t40), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t4h), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t45), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t20 + tm.t40 + tm.t4h + tm.t45), 4, 3)).append("\r\n");
							sum.t20 += tm.t20;
							sum.t40 += tm.t40;
							sum.t4h += tm.t4h;
							sum.t45 += tm.t45;
						}
						strBuf.append(getFieldLine(45, 6)).append("\r\n");
						strBuf.append(getFieldBlank(6));
						strBuf.append("TOTAL");
						strBuf.append(getFieldBlank(6));												
						strBuf.append(getFieldValue(String.valueOf(sum.t20), 3, 3));
						strBuf.append(getFieldValue(String.valueOf(sum.t40), 3, 3));
						strBuf.append(getFieldValue(String.valueOf(sum.t4h), 3, 3));
						strBuf.append(getFieldValue(String.valueOf(sum.t45), 3, 3));
						strBuf.append(getFieldValue(String.valueOf(sum.t20 + sum.t40 + sum.t4h + sum.t45), 4, 3)).append("\r\n");
						strBuf.append("\r\n");
					
						strBuf.append(getFieldBlank(6));
						strBuf.append("OPR");
						strBuf.append(getFieldBlank(3));
						strBuf.append("POL");
						strBuf.append(getFieldBlank(5));
						strBuf.append("POD");
						strBuf.append(getFieldBlank(5));
						strBuf.append("CONTAINER NO");
						strBuf.append(getFieldBlank(3));
						strBuf.append("TYPE");
						strBuf.append(getFieldBlank(3));
						strBuf.append("POSITION");
						strBuf.append(getFieldBlank(3));
						strBuf.append("TEMP");
						strBuf.append(getFieldBlank(3));
						strBuf.append("WEIGHT").append("\r\n");					
						strBuf.append(getFieldLine(68, 6)).append("\r\n");
						
						// Every element is cast to VContainer here, so this section needs
						// VContainer entries, unlike getRfDetail. Rows are matched on operator
						// alone, not on bound.
						for(int i = 0; i < rfs.size(); i ++) {
							VContainer cntr = (VContainer)rfs.get(i);
							if(cntr.getOperator().equals(key)) {
								strBuf.append(getFieldBlank(6));
								strBuf.append(cntr.getOperator());
								strBuf.append(getFieldBlank(3));
								strBuf.append(cntr.getPol());
								strBuf.append(getFieldBlank(5));
								strBuf.append(cntr.getPod());						
								strBuf.append(getFieldBlank(5));
								strBuf.append(cntr.getKey());
								strBuf.append(getFieldBlank(3));
								strBuf.append(cntr.getSztp());						
								strBuf.append(getFieldBlank(3));
								strBuf.append(new StringBuilder(String.valueOf(cntr.getBay())).append(cntr.getRow()).append(cntr.getTier()).toString());
								strBuf.append(getFieldBlank(1));
								strBuf.append(getFieldValue(cntr.getTemp(), 6));
								strBuf.append(getFieldBlank(2));
								strBuf.append(getFieldValue(String.valueOf(cntr.getWeight()), 7)).append("\r\n");
							}
						}
					}
					strBuf.append("\r\n");
				}
			}
		}
		strBuf.append("\r\n");
	}
		
	//9. DANGEROUS CARGO DETAIL
	public void getDgDetail(ArrayList dgs) {
		
		strBuf.append("9. DANGEROUS CARGO DETAIL").append("\r\n");
		// Column titles are written only when there are entries. The rows are then filtered per
		// operator, so a filter that drops every row still leaves the titles.
		if(dgs.size() > 0) {
			strBuf.append(getFieldBlank(6));
			strBuf.append("OPR");
			strBuf.append(getFieldBlank(3));
			strBuf.append("POL");
			strBuf.append(getFieldBlank(5));
			strBuf.append("POD");
			strBuf.append(getFieldBlank(5));
			strBuf.append("CONTAINER NO");
			strBuf.append(getFieldBlank(3));
			strBuf.append("TYPE");
			strBuf.append(getFieldBlank(3));
			strBuf.append("POSITION");
			strBuf.append(getFieldBlank(3));
			strBuf.append("IMO");
			strBuf.append(getFieldBlank(3));
			strBuf.append("UNNO");
			strBuf.append(getFieldBlank(3));
			strBuf.append("WEIGHT").append("\r\n");			
		}
		
		for(int i = 0; i < dgs.size(); i ++) {
			// Each element must be a TrdrDg. IMO class, UN number and weight are padded to widths
			// 3, 4 and 4 without truncation.
			TrdrDg dg = (TrdrDg)dgs.get(i);
			if((TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize()) || TrdrModels.rdrOperMap.isCheck(dg.getOper())) {
				strBuf.append(getFieldBlank(6));
				strBuf.append(dg.getOper());
				strBuf.append(getFieldBlank(3));
				strBuf.append(dg.getPol());
				strBuf.append(getFieldBlank(3));
				strBuf.append(dg.getPod());						
				strBuf.append(getFieldBlank(3));
				strBuf.append(dg.getCntrno());
				strBuf.append(getFieldBlank(5));
				strBuf.append(dg.getSztp());						
				strBuf.append(getFieldBlank(5));
				strBuf.append(dg.getPosition());
				strBuf.append(getFieldBlank(4));
				strBuf.append(getFieldValue(dg.getImdg(), 3, 0));
				strBuf.append(getFieldBlank(3));
				strBuf.append(getFieldValue(dg.getUnNo(), 4, 0));
				strBuf.append(getFieldBlank(4));
				strBuf.append(getFieldValue(dg.getWeight(), 4, 0)).append("\r\n");
			}
		}
		strBuf.append("\r\n");
	}
	
	/*
	 * 10. VESSEL ALLOCATION
	 */
	public void setAllocation(Hashtable ht) {
		
		// Running totals for the final row: unit totals are int, weight totals float.
		int bsaUnit		= 0;
		int releaseUnit = 0;
		int swapUnit	= 0;
		
		float bsaWgt		= 0f;
		float releaseWgt	= 0f;
		float swapWgt		= 0f;
		
		strBuf.append("10. VESSEL ALLOCATION (TEU/TON)").append("\r\n");
		strBuf.append(getFieldBlank(6));
		strBuf.append("OPERATOR");
		strBuf.append(getFieldBlank(3));
		strBuf.append("BSA TEU");
		strBuf.append(getFieldBlank(3));
		strBuf.append("RELEASE");
		strBuf.append(getFieldBlank(2));
		strBuf.append("SWAP TEU");
		strBuf.append(getFieldBlank(3));
		strBuf.append("TOTAL TEU");
		strBuf.append(getFieldBlank(3)); 
		strBuf.append("BSA WGT");
		strBuf.append(getFieldBlank(3));
		strBuf.append("RELEASE");
		strBuf.append(getFieldBlank(2));
		strBuf.append("SWAP WGT");
		strBuf.append(getFieldBlank(3));
		strBuf.append("TOTAL WGT").append("\r\n");
		strBuf.append(getFieldLine(99, 3)).append("\r\n");

		// Rows follow the Hashtable iteration order of the operator keys, and each value must be a
		// BsaTotal.
		for(Iterator keys = ht.keySet().iterator(); keys.hasNext();) {
			String key = (String)keys.next();
			
			// An operator is skipped only when the filter is active and rejects it.
			if((TrdrModels.rdrOper.size() != TrdrModels.rdrOperMap.getDoSize()) && !TrdrModels.rdrOperMap.isCheck(key)) continue;
			
			BsaTotal bsa = (BsaTotal)ht.get(key);
			
			strBuf.append(getFieldBlank(6));
			// Row cells are the BsaTotal strings as supplied, right-aligned. TOTAL TEU in a row
			// comes from getTotalTeu, not from adding the three columns.
			strBuf.append(getFieldValue(bsa.getOperator(), 3, 0));
			strBuf.append(getFieldValue(bsa.getBsa(), 4, 11));
			strBuf.append(getFieldValue(bsa.getRelease(), 4, 6));
			strBuf.append(getFieldValue(bsa.getSwap(), 4, 6));
			strBuf.append(getFieldValue(bsa.getTotalTeu(), 5, 7));
			strBuf.append(getFieldValue(bsa.getBsaWeight(), 7, 3));
			strBuf.append(getFieldValue(bsa.getReleaseWeight(), 7, 3));
			strBuf.append(getFieldValue(bsa.getSwapWeight(), 7, 3));
			strBuf.append(getFieldValue(bsa.getTotalWeight(), 7, 5)).append("\r\n");
			
			// Empty strings add nothing, and a non-numeric value throws NumberFormatException.
			// E.g. BSA values "100" and "50" across two operators give bsaUnit 150.
			if(!StringUtils.isEmpty(bsa.getBsa())) {
				bsaUnit += Integer.parseInt(bsa.getBsa());
			}
			
			if(!StringUtils.isEmpty(bsa.getRelease())) {
				releaseUnit += Integer.parseInt(bsa.getRelease());
			}
			if(!StringUtils.isEmpty(bsa.getSwap())) {
				swapUnit += Integer.parseInt(bsa.getSwap());
			}
			if(!StringUtils.isEmpty(bsa.getBsaWeight())) {
				bsaWgt += Float.parseFloat(bsa.getBsaWeight());
			}
			if(!StringUtils.isEmpty(bsa.getReleaseWeight())) {
				releaseWgt += Float.parseFloat(bsa.getReleaseWeight());
			}
			if(!StringUtils.isEmpty(bsa.getSwapWeight())) {
				swapWgt += Float.parseFloat(bsa.getSwapWeight());
			}
		}
		strBuf.append(getFieldLine(99, 3)).append("\r\n");
		strBuf.append(getFieldBlank(6));
		strBuf.append("TOTAL");
		// TOTAL is narrower than the padded operator cell, so the first total cell uses width 13
		// (4 + 9) instead of 15 (4 + 11). With a 3-character operator code both lines reach column
		// 24: 6 + 3 + 15 = 6 + 5 + 13.
		strBuf.append(getFieldValue(String.valueOf(bsaUnit), 4, 9));
		strBuf.append(getFieldValue(String.valueOf(releaseUnit), 4, 6));
		strBuf.append(getFieldValue(String.valueOf(swapUnit), 4, 6));
		// The TEU grand total is computed here as BSA + release + swap. Weight totals print
		// through String.valueOf(float), e.g. 1500.5 or 0.0.
		strBuf.append(getFieldValue(String.valueOf(bsaUnit + releaseUnit + swapUnit), 5, 7));
		strBuf.append(getFieldValue(String.valueOf(bsaWgt), 7, 3));
		strBuf.append(getFieldValue(String.valueOf(releaseWgt), 7, 3));
		strBuf.append(getFieldValue(String.valueOf(swapWgt), 7, 3));
		strBuf.append(getFieldValue(String.valueOf(bsaWgt + releaseWgt + swapWgt), 7, 5)).append("\r\n");		
		strBuf.append(getFieldLine(99, 3)).append("\r\n");		
		strBuf.append("\r\n");		

	}
	
	/*
	 * 11. SLOT RELEASED
	 */
	public void setRelease(ArrayList list) {

		strBuf.append("11. SLOT RELEASED (TEU/WEIGHT)").append("\r\n");
		strBuf.append(getFieldBlank(6));
		strBuf.append("FROM");
		strBuf.append(getFieldBlank(6));
		strBuf.append("TO");
		strBuf.append(getFieldBlank(6));
		strBuf.append("TEU");
		strBuf.append(getFieldBlank(6));
		strBuf.append("WEIGHT").append("\r\n");
		
		for(int i = 0; i < list.size(); i ++) {
			BsaRelease bsa = (BsaRelease)list.get(i);
			// && binds tighter than ||, so with the filter active both the releasing and the
			// receiving operator must pass isCheck.
			if((TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize()) || TrdrModels.rdrOperMap.isCheck(bsa.getOperator()) && TrdrModels.rdrOperMap.isCheck(bsa.getOperTo())) {			
				strBuf.append(getFieldBlank(6));
				strBuf.append(bsa.getOperator());
				strBuf.append(getFieldBlank(7));
				strBuf.append(bsa.getOperTo());
				strBuf.append(getFieldBlank(4));
				// Slot and weight strings are left-padded to widths 4 and 7 without truncation.
				strBuf.append(getFieldValue(bsa.getSlot(), 4, 0));
				strBuf.append(getFieldBlank(5));
				strBuf.append(getFieldValue(bsa.getWeight(), 7, 0)).append("\r\n");
			}
		}
		
		strBuf.append("\r\n");	
		
	}
	
	/*
	 * 12. SLOT SWAPPED
	 */
	public void setSwap(ArrayList list) {

		strBuf.append("12. SLOT SWAPPED (TEU/WEIGHT)").append("\r\n");
		strBuf.append(getFieldBlank(6));
		strBuf.append("FROM OPERATOR/VVD");
		strBuf.append(getFieldBlank(9));
		strBuf.append("TO OPERATOR/VVD");
		strBuf.append(getFieldBlank(9));
		strBuf.append("TEU");
		strBuf.append(getFieldBlank(6));
		strBuf.append("WEIGHT").append("\r\n");
		
		for(int i = 0; i < list.size(); i ++) {
			BsaSwap bsa = (BsaSwap)list.get(i);
			// Same precedence as in setRelease: both the from and to operators must pass isCheck
			// unless the size bypass applies.
			if((TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize()) || TrdrModels.rdrOperMap.isCheck(bsa.getOperator()) && TrdrModels.rdrOperMap.isCheck(bsa.getOperTo())) {
				strBuf.append(getFieldBlank(10));
				// Each side is the operator code, a slash, then vessel, voyage and direction
				// joined with no separator.
				strBuf.append(new StringBuilder(String.valueOf(bsa.getOperator())).append("/").append(bsa.getVessel()).append(bsa.getVoyage()).append(bsa.getDirection()).toString());
				strBuf.append(getFieldBlank(11));
				strBuf.append(new StringBuilder(String.valueOf(bsa.getOperTo())).append("/").append(bsa.getVslTo()).append(bsa.getVoyTo()).append(bsa.getDirTo()).toString());
				strBuf.append(getFieldBlank(8));
				strBuf.append(getFieldValue(bsa.getSlot(), 4, 0));
				strBuf.append(getFieldBlank(5));
				strBuf.append(getFieldValue(bsa.getWeight(), 7, 0)).append("\r\n");
			}
		}
		
		strBuf.append("\r\n");	
	}
	
	/*
	 * 13. OTHER INFORMATION
	 */
	public void setRemark(String remark) {
		strBuf.append("13. OTHER INFORMATION").append("\r\n");
		// With no remark only the title line remains. A remark is appended after six blanks, with
		// no line break after it.
		if(StringUtils.isEmpty(remark)) return;
		
		strBuf.append(getFieldBlank(6));
		strBuf.append(remark);
	}
	
	// H/C & 45FT DETAIL
	private void getHc45FT(ArrayList list) {
		// result collects one SlotUtil per run of equal operator codes, and slot is the
		// accumulator for the current run.
		ArrayList result = new ArrayList();
		SlotUtil slot = new SlotUtil();
		BsaAllocation bsa = new BsaAllocation();
		// ttl accumulates the column totals as numeric strings through getTotal.
		RdrBsa ttl = new RdrBsa();
		
		String oper1 = "";
		String oper2 = "";
		int q45	= 0;
		int qHC = 0;
		strBuf.append(getFieldBlank(23));
		strBuf.append("H/C");
		strBuf.append(getFieldBlank(45));
		strBuf.append("45FT").append("\r\n");
		
		strBuf.append(getFieldBlank(6));
		strBuf.append("OPR");
		strBuf.append(getFieldBlank(3));
		strBuf.append("LOADED");
		strBuf.append(getFieldBlank(3));
		strBuf.append("BSA");
		strBuf.append(getFieldBlank(3));
		strBuf.append("O/R(F)");		
		strBuf.append(getFieldBlank(3));
		strBuf.append("ADD_SLOT(T)");
		strBuf.append(getFieldBlank(3));
		strBuf.append("LOADED");
		strBuf.append(getFieldBlank(3));
		strBuf.append("BSA");
		strBuf.append(getFieldBlank(3));
		strBuf.append("U/R(F)");
		strBuf.append(getFieldBlank(3));
		strBuf.append("O/R(F)");
		strBuf.append(getFieldBlank(3));
		strBuf.append("ADD_SLOT(T)");
		strBuf.append(getFieldBlank(3));
		strBuf.append("ADD(T)").append("\r\n");
		
		// Merges consecutive rows of one operator. E.g. A(HC 2, 45 1), A(HC 3, 45 0), B(HC 1, 45
		// 0) give A with HC 5 and 45 1, and B with HC 1 and 45 0. An operator split into separate
		// runs gets separate lines, so the list must arrive grouped by operator.
		for(int i = 0; i < list.size(); i ++) {
			SlotUtil su = (SlotUtil)list.get(i);

			oper1 = su.getOper();
			// oper2 is empty only before the first row, so no group is flushed on the first pass.
			if(!"".equals(oper2) && oper1.equals(oper2) == false) {
				slot.setOper(oper2);
				slot.setSlot45(q45);
				slot.setSlotHc(qHC);
				result.add(slot);
				slot = new SlotUtil();
				q45	= 0;
				qHC = 0;
			}
			q45 += su.getSlot45();
			qHC += su.getSlotHc();
			oper2 = su.getOper();
		}
		// The loop flushes a group only when the operator changes, so the last run is saved here.
		// An empty list leaves result empty.
		if(list.size() > 0) {
			slot.setOper(oper2);
			slot.setSlot45(q45);
			slot.setSlotHc(qHC);
			result.add(slot);
		}

		for(int i = 0; i < result.size(); i ++) {
			slot = (SlotUtil)result.get(i);
			// getBsa returns the first matching allocation from TrdrModels.rdrBsa or a new empty
			// one, so bsa is never null here.
			bsa = this.getBsa(slot.getOper());
			if(bsa != null) {
				if((TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize()) || TrdrModels.rdrOperMap.isCheck(bsa.getOperator())){
					strBuf.append(getFieldBlank(6));
					strBuf.append(slot.getOper());
					strBuf.append(getFieldBlank(3));
					strBuf.append(getFieldValue(String.valueOf(slot.getSlotHc()), 4, 1));
					strBuf.append(getFieldBlank(2));
					
					// An empty BSA quantity or rate prints as 0 instead of a blank.
					if(!StringUtils.isEmpty(bsa.getQtyHc())) { 
						strBuf.append(getFieldValue(String.valueOf(bsa.getQtyHc()), 4, 1));
					} else {
						strBuf.append(getFieldValue("0", 4, 1));
					}
					strBuf.append(getFieldBlank(4));
					
					if(!StringUtils.isEmpty(bsa.getRateHc())) {	
						strBuf.append(getFieldValue(String.valueOf(bsa.getRateHc()), 4, 1));
					} else {
						strBuf.append(getFieldValue("0", 4, 1));
					}
					strBuf.append(getFieldBlank(6));
					// RdrCaculation.getAddSlotHC computes the additional HC slots. qHC is reused
					// to hold that result, which the ADD(T) column and the totals then use.
					qHC = RdrCaculation.getAddSlotHC(bsa.getOperator(), slot.getSlotHc(), TrdrModels.rdrHc.size());
					strBuf.append(getFieldValue(String.valueOf(qHC), 4, 1));
					strBuf.append(getFieldBlank(6));
					strBuf.append(getFieldValue(String.valueOf(slot.getSlot45()), 4, 1));
					strBuf.append(getFieldBlank(2));
					if(!StringUtils.isEmpty(bsa.getQty45())) {
						strBuf.append(getFieldValue(String.valueOf(bsa.getQty45()), 4, 1));
					} else {
						strBuf.append(getFieldValue("0", 4, 1));
					}
					strBuf.append(getFieldBlank(3));
					
					if(!StringUtils.isEmpty(bsa.getRateUnder45())) {
						strBuf.append(getFieldValue(String.valueOf(bsa.getRateUnder45()), 4, 1));
					} else {
						strBuf.append(getFieldValue("0", 4, 1));
					}
					
					strBuf.append(getFieldBlank(4));
					if(!StringUtils.isEmpty(bsa.getRateOver45())) {
						strBuf.append(getFieldValue(String.valueOf(bsa.getRateOver45()), 4, 1));
					} else {
						strBuf.append(getFieldValue("0", 4, 1));
					}
					strBuf.append(getFieldBlank(6));
					// q45 is likewise reused for the additional 45-foot slots from
					// RdrCaculation.getAddSlot45.
					q45 =  RdrCaculation.getAddSlot45(bsa.getOperator(), slot.getSlot45(), TrdrModels.rdr45.size());
					strBuf.append(getFieldValue(String.valueOf(q45), 4, 1));
					strBuf.append(getFieldBlank(6));
					// ADD(T) is the sum of the two additional-slot results for this operator.
					strBuf.append(getFieldValue(String.valueOf(qHC + q45), 4, 1)).append("\r\n");
					
					// Totals add the loaded HC, the BSA HC quantity, the additional HC and the
					// matching 45-foot values; the rate columns are not accumulated here.
					ttl.setAddSlotHc(getTotal(ttl.getAddSlotHc(), String.valueOf(slot.getSlotHc())));
					ttl.setQtyHc(getTotal(ttl.getQtyHc(), bsa.getQtyHc()));
					ttl.setTotalHc(getTotal(ttl.getTotalHc(), String.valueOf(qHC)));
					ttl.setAddSlot45(getTotal(ttl.getAddSlot45(), String.valueOf(slot.getSlot45())));
					ttl.setQty45(getTotal(ttl.getQty45(), bsa.getQty45()));
					ttl.setTotal45(getTotal(ttl.getTotal45(), String.valueOf(q45)));
				}
			}
		}
		// A 100-dash rule indented 6 separates the operator lines from the TOTAL line.
		strBuf.append(getFieldLine(100, 6)).append("\r\n");
		
		strBuf.append(getFieldBlank(6));
		strBuf.append("TOTAL");
		strBuf.append(getFieldBlank(1));
		strBuf.append(getFieldValue(ttl.getAddSlotHc(), 4, 1));
		strBuf.append(getFieldBlank(2));
		// The TOTAL line tests bsa to choose between the ttl value and 0. After the loop, bsa
		// holds the allocation of the last group looked up, or the empty one created at the start
		// when no group was processed.
		if(!StringUtils.isEmpty(bsa.getQtyHc())) {
			strBuf.append(getFieldValue(ttl.getQtyHc(), 4, 1));
		} else {
			strBuf.append(getFieldValue("0", 4, 1));
		}
		strBuf.append(getFieldBlank(4));
		if(!StringUtils.isEmpty(bsa.getRateHc())) {				
			strBuf.append(getFieldValue(ttl.getRateHc(), 4, 1));
		} else {
			strBuf.append(getFieldValue("0", 4, 1));
		}
		strBuf.append(getFieldBlank(6));
		strBuf.append(getFieldValue(ttl.getTotalHc(), 4, 1));
		strBuf.append(getFieldBlank(6));
		strBuf.append(getFieldValue(ttl.getAddSlot45(), 4, 1));
		strBuf.append(getFieldBlank(2));
		if(!StringUtils.isEmpty(bsa.getQty45())) {
			strBuf.append(getFieldValue(ttl.getQty45(), 4, 1));
		} else {
			strBuf.append(getFieldValue("0", 4, 1));
		}
		strBuf.append(getFieldBlank(3));
		
		if(!StringUtils.isEmpty(bsa.getRateUnder45())) {
			strBuf.append(getFieldValue(ttl.getRateUnder45(), 4, 1));
		} else {
			strBuf.append(getFieldValue("0", 4, 1));
		}
		
		strBuf.append(getFieldBlank(4));
		if(!StringUtils.isEmpty(bsa.getRateOver45())) {
			strBuf.append(getFieldValue(ttl.getRateOver45(), 4, 1));
		} else {
			strBuf.append(getFieldValue("0", 4, 1));
		}
		strBuf.append(getFieldBlank(6));
		strBuf.append(getFieldValue(ttl.getTotal45(), 4, 1));
		strBuf.append(getFieldBlank(6));
		// The grand ADD(T) total converts both string totals with
		// NullChecker.fixNullStringToZeroInt and adds them.
		strBuf.append(getFieldValue(String.valueOf(NullChecker.fixNullStringToZeroInt(ttl.getTotal45())+NullChecker.fixNullStringToZeroInt(ttl.getTotalHc())), 4, 1)).append("\r\n");
		strBuf.append("\r\n");
		
	}
	
	/**
	 * Adds two numeric strings. When both are non-empty the result is their int sum, e.g. "3" and
	 * "4" give "7". When one is empty the other is returned unchanged, and when both are empty the
	 * result is "0". Non-numeric text throws NumberFormatException.
	 */
	private String getTotal(String valueA, String valueB) {
	
		if(!StringUtils.isEmpty(valueA) && !StringUtils.isEmpty(valueB)) {
			return String.valueOf(Integer.parseInt(valueA) + Integer.parseInt(valueB));
		} else if(!StringUtils.isEmpty(valueA) && StringUtils.isEmpty(valueB)){
			return valueA;
		} else if(StringUtils.isEmpty(valueA) && !StringUtils.isEmpty(valueB)){
			return valueB;
			
		}
		return "0";
	}
	
	/**
	 * Extra slots for HC boxes beyond the BSA quantity. The result is 0 for a null allocation, a
	 * non-positive count, an empty quantity or rate, or a count at or below the BSA quantity.
	 */
	private int getAddSlotHc(BsaAllocation bsa, int qHc) {
		int slot = 0;
		if(bsa == null) return slot;
		
		if(qHc > 0 && !StringUtils.isEmpty(bsa.getQtyHc()) && !StringUtils.isEmpty(bsa.getRateHc())) {
			if(Integer.parseInt(bsa.getQtyHc()) < qHc) {
				// excess = qHc − qtyHc, and slot = round((excess × rate − excess) × 2). E.g. qtyHc
				// 10, qHc 14, rate 1.5 gives (6 − 4) × 2 = 4.
				slot = Math.round(((float)(qHc - Integer.parseInt(bsa.getQtyHc())) * Float.parseFloat(bsa.getRateHc())- (qHc - Integer.parseInt(bsa.getQtyHc()))) * 2);
			}
		}
		return slot;
	}
	
	/**
	 * Extra slots for 45-foot boxes, using the under-rate for all q45 boxes plus the over-rate for
	 * those beyond the BSA quantity.
	 */
	private int getAddSlot45(BsaAllocation bsa, int q45) {
		int slot = 0;
		if(bsa == null) return slot;
		if(q45 > 0 && !StringUtils.isEmpty(bsa.getQty45())) {
			int under = 0;
			int over  = 0;
			// Nothing is added when the BSA 45-foot quantity is zero or negative.
			if(Integer.parseInt(bsa.getQty45()) > 0) {
				under = q45;
				over  = 0;
				if(Integer.parseInt(bsa.getQty45()) < q45) {
					over = q45 - Integer.parseInt(bsa.getQty45());
				}
				// E.g. qty45 5, q45 8, rates 1.2 and 1.5: under stays 8 and over is 3, so (9.6 −
				// 8) × 2 + (4.5 − 3) × 2 = 3.2 + 3 = 6.2, which rounds to 6. Both rate strings
				// must parse when the quantity is positive.
				slot += Math.round((float)(under * Float.parseFloat(bsa.getRateUnder45()) - under) * 2 + (float)(over * Float.parseFloat(bsa.getRateOver45()) - over) * 2);
			}
		}
		return slot;
	}
	
	/**
	 * Linear search of TrdrModels.rdrBsa for the first allocation whose operator equals oper.
	 */
	private BsaAllocation getBsa(String oper) {
		
		for(int i = 0; i < TrdrModels.rdrBsa.size(); i ++) {
			BsaAllocation bsa = (BsaAllocation)TrdrModels.rdrBsa.get(i);
			if(bsa.getOperator().equals(oper)) {
				return bsa;
			}
		}

		// No match yields a new empty BsaAllocation rather than null, so callers can read its
		// fields at once.
		return new BsaAllocation();
	}
	
	// AWKWARD CARGO DETAIL
	private void getAwkward(ArrayList aks) {
		
		// Column titles appear only when the list is non-empty; each element must be a TrdrVoid.
		if(aks.size() > 0) {
			strBuf.append(getFieldBlank(6));
			strBuf.append("OPR");
			strBuf.append(getFieldBlank(3));
			strBuf.append("POL");
			strBuf.append(getFieldBlank(5));
			strBuf.append("POD");
			strBuf.append(getFieldBlank(5));
			strBuf.append("CONTAINER NO");
			strBuf.append(getFieldBlank(3));
			strBuf.append("TYPE");
			strBuf.append(getFieldBlank(3));
			strBuf.append("POSITION");
			strBuf.append(getFieldBlank(3));
			strBuf.append("OVF/OVA/OVP/OVS/OVH");
			strBuf.append(getFieldBlank(3));
			strBuf.append("VOID");
			strBuf.append(getFieldBlank(3));
			strBuf.append("WEIGHT").append("\r\n");
		}
		
		for(int i = 0; i < aks.size(); i ++) {
			TrdrVoid td = (TrdrVoid)aks.get(i);
			if((TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize()) || TrdrModels.rdrOperMap.isCheck(td.getOper())) {
				strBuf.append(getFieldBlank(6));
				strBuf.append(td.getOper());
				strBuf.append(getFieldBlank(3));
				strBuf.append(td.getPol());
				strBuf.append(getFieldBlank(3));
				strBuf.append(td.getPod());						
				strBuf.append(getFieldBlank(3));
				strBuf.append(td.getCntrno());
				strBuf.append(getFieldBlank(4));
				strBuf.append(getFieldValue(td.getSztp(), 4, 0));						
				strBuf.append(getFieldBlank(3));
				strBuf.append(td.getPosition());
				strBuf.append(getFieldBlank(5));
				// The five overdimension values are each padded to 3 and joined with slashes, so
				// the group always takes 19 characters when the values fit.
				strBuf.append(getFieldValue(td.getOvf(), 3, 0) + "/" + getFieldValue(td.getOva(), 3, 0) + "/" + getFieldValue(td.getOvp(), 3, 0) + "/" + getFieldValue(td.getOvs(), 3, 0) + "/" + getFieldValue(td.getOvh(), 3, 0));
				// VOID slots are padded to width 7 (3 + 4) and weight to width 9 (5 + 4).
				strBuf.append(getFieldValue(td.getSlot(), 3, 4));
				strBuf.append(getFieldValue(td.getWeight(), 5, 4)).append("\r\n");
			}
		}
		strBuf.append("\r\n");
	}
	
	// BREAK BULK CARGO DETAIL
	private void getBreakBulk(ArrayList bbs) {
		
		if(bbs.size() > 0) {
			strBuf.append(getFieldBlank(6));
			strBuf.append("OPR");
			strBuf.append(getFieldBlank(3));
			strBuf.append("POL");
			strBuf.append(getFieldBlank(5));
			strBuf.append("POD");
			strBuf.append(getFieldBlank(5));
			strBuf.append("CONTAINER NO");
			strBuf.append(getFieldBlank(3));
			strBuf.append("TYPE");
			strBuf.append(getFieldBlank(3));
			strBuf.append("POSITION");
			strBuf.append(getFieldBlank(3));
			strBuf.append("OVF/OVA/OVP/OVS/OVH");
			strBuf.append(getFieldBlank(3));
			strBuf.append("WEIGHT");
			strBuf.append(getFieldBlank(3));
			strBuf.append("CREAN");
			strBuf.append(getFieldBlank(3));
			strBuf.append("WORK DATE/TIME").append("\r\n");			
		}
		
		for(int i = 0; i < bbs.size(); i ++) {
			TrdrVoidWork td = (TrdrVoidWork)bbs.get(i);
			// Each element must be a TrdrVoidWork, filtered the same way as the awkward rows.
			if((TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize()) || TrdrModels.rdrOperMap.isCheck(td.getOper())) {
				strBuf.append(getFieldBlank(6));
				strBuf.append(td.getOper());
				strBuf.append(getFieldBlank(3));
				strBuf.append(td.getPol());
				strBuf.append(getFieldBlank(3));
				strBuf.append(td.getPod());						
				strBuf.append(getFieldBlank(3));
				strBuf.append(td.getCntrno());
				strBuf.append(getFieldBlank(4));
				strBuf.append(getFieldValue(td.getSztp(), 4, 0));						
				strBuf.append(getFieldBlank(3));
				strBuf.append(td.getPosition());
				strBuf.append(getFieldBlank(5));
				strBuf.append(getFieldValue(td.getOvf(), 3, 0) + "/" + getFieldValue(td.getOva(), 3, 0) + "/" + getFieldValue(td.getOvp(), 3, 0) + "/" + getFieldValue(td.getOvs(), 3, 0) + "/" + getFieldValue(td.getOvh(), 3, 0));
				strBuf.append(getFieldValue(td.getWeight(), 5, 4));
				strBuf.append(getFieldValue(td.getCrane(), 5, 4));
				// The work date is padded to width 10 and followed by a slash and the work time as
				// given.
				strBuf.append(getFieldValue(td.getWorkDate(), 8, 2) + "/" + td.getWorkTime()).append("\r\n");
			}
		}
		strBuf.append("\r\n");
	}
	
	/**
	 * Slot table: one column per selected TdrSlotModels entry and one line per quantity kind. Each
	 * TTL column shows the sum of the operator cells printed before it in the same line.
	 */
	private void getTableSlotUtil(CodeModels md) {
		String str = "";
		TdrSlotModels tm = new TdrSlotModels();
		
		int fQty = 0;
		int eQty = 0;
		int aQty = 0;
		int hQty = 0;
		int tQty = 0;
		
		int ttl = 0;

		strBuf.append(getFieldBlank(28));
		for(int i = 0; i < md.getSize(); i ++) {			
			// The element at index size − 2 is left out of every line of this table. E.g. with 5
			// entries, index 3 is never printed.
			if(i != md.getSize() - 2) {
				tm = (TdrSlotModels)md.getArrayList().get(i);
				// Header cells are width 11 (3 + 8). The TTL entry is always shown, and every
				// operator is shown when the sizes match.
				if((TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize()) || ("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper))) {
					strBuf.append(getFieldValue(tm.oper, 3, 8));
				}
			}
		}
		strBuf.append("\r\n");
		
		strBuf.append(getFieldBlank(6));
		strBuf.append("FULL CARGO");
		strBuf.append(getFieldBlank(12));

		for(int i = 0; i < md.getSize(); i ++) {			
			if(i != md.getSize() - 2) {
				tm = (TdrSlotModels)md.getArrayList().get(i);
				// TTL prints the running total of the operators printed before it in this line, so
				// the TTL entry must come after them. E.g. operator cells 10 and 5 before TTL give
				// 15.
				if(("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper))) {
					if("TTL".equals(tm.oper)) {
						strBuf.append(getFieldValue(String.valueOf(ttl), 4, 7));
					} else {
						strBuf.append(getFieldValue(String.valueOf(tm.fQty), 4, 7));
						ttl += tm.fQty;
					}
				}
			}
		}
		strBuf.append("\r\n");
		
		// ttl is reset before each line, so every TTL cell covers one line only.
		ttl = 0;
		strBuf.append(getFieldBlank(6));
		strBuf.append("EMPTY CARGO");
		strBuf.append(getFieldBlank(11));

		for(int i = 0; i < md.getSize(); i ++) {			
			if(i != md.getSize() - 2) {
				tm = (TdrSlotModels)md.getArrayList().get(i);
				if(("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper))) {
					if("TTL".equals(tm.oper)) {
						strBuf.append(getFieldValue(String.valueOf(ttl), 4, 7));
					} else {
						strBuf.append(getFieldValue(String.valueOf(tm.eQty), 4, 7));
						ttl += tm.eQty;
					}
				}
			}
		}
		strBuf.append("\r\n");

		ttl = 0;
		strBuf.append(getFieldBlank(6));
		strBuf.append("ADDITIONAL SLOT(AK/BB)");

		for(int i = 0; i < md.getSize(); i ++) {			
			if(i != md.getSize() - 2) {
				tm = (TdrSlotModels)md.getArrayList().get(i);
				if(("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper))) {
					if("TTL".equals(tm.oper)) {
						strBuf.append(getFieldValue(String.valueOf(ttl), 4, 7));
					} else {
						strBuf.append(getFieldValue(String.valueOf(tm.aQty), 4, 7));
						ttl += tm.aQty;
					}
				}
			}
		}
		strBuf.append("\r\n");

		ttl = 0;
		strBuf.append(getFieldBlank(6));
		strBuf.append("ADDITIONAL SLOT(HC/45)");

		for(int i = 0; i < md.getSize(); i ++) {			
			if(i != md.getSize() - 2) {
				tm = (TdrSlotModels)md.getArrayList().get(i);
				if(("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper))) {
					if("TTL".equals(tm.oper)) {
						strBuf.append(getFieldValue(String.valueOf(ttl), 4, 7));
					} else {
						strBuf.append(getFieldValue(String.valueOf(tm.hcQty), 4, 7));
						ttl += tm.hcQty;
					}
				}
			}
		}
		strBuf.append("\r\n");
		
		ttl = 0;
		// The rule widens with the model count: 25 + (size + 2) × 7 dashes, indented 6. E.g. 4
		// entries give 67 dashes.
		strBuf.append(getFieldLine(25 + (md.getSize() + 2) * 7, 6)).append("\r\n");
		
		strBuf.append(getFieldBlank(6));
		strBuf.append("SUB TOTAL");
		strBuf.append(getFieldBlank(13));

		for(int i = 0; i < md.getSize(); i ++) {
			if(i != md.getSize() - 2) {
				tm = (TdrSlotModels)md.getArrayList().get(i);	
				if(("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper))) {
					if("TTL".equals(tm.oper)) {
						strBuf.append(getFieldValue(String.valueOf(ttl), 4, 7));
					} else {
						// The SUB TOTAL line adds full, empty, AK/BB and HC/45 slots per operator.
						strBuf.append(getFieldValue(String.valueOf(tm.fQty + tm.eQty + tm.aQty + tm.hcQty), 4, 7));
						ttl += tm.fQty + tm.eQty + tm.aQty + tm.hcQty;
					}
				}
			}
		}
		strBuf.append("\r\n").append("\r\n");
	}
	
	/**
	 * Weight table with the same column selection as the slot table: index size − 2 is skipped,
	 * and each TTL column sums the operator cells before it.
	 */
	private void getTableWeightUtil(CodeModels md) {
		
		// #.# prints at most one decimal and drops a trailing .0. E.g. 1234.56 gives 1234.6, and
		// 12.0 gives 12.
		DecimalFormat df = new DecimalFormat("#.#");
		String str = "";
		float ttl = 0f;
		TdrSlotModels tm = new TdrSlotModels();
		
		strBuf.append(getFieldBlank(28));
		// The header uses the same filter as the slot table, so both tables show the same column
		// titles.
		for(int i = 0; i < md.getSize(); i ++) {			
			if(i != md.getSize() - 2) {
				tm = (TdrSlotModels)md.getArrayList().get(i);
				if((TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize()) || ("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper))) {
					strBuf.append(getFieldValue(tm.oper, 3, 8));
				}
			}
		}
		strBuf.append("\r\n");
		
		strBuf.append(getFieldBlank(6));
		strBuf.append("FULL CARGO");
		strBuf.append(getFieldBlank(12));

		for(int i = 0; i < md.getSize(); i ++) {
			if(i != md.getSize() - 2) {
				tm = (TdrSlotModels)md.getArrayList().get(i);	
				if(("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper))) {
					if("TTL".equals(tm.oper)) {
						// Weight cells are width 11 (7 + 4), the same total width as the header
						// cells.
						strBuf.append(getFieldValue(df.format(ttl), 7, 4));
					} else {
						strBuf.append(getFieldValue(df.format(tm.fWgt), 7, 4));
						ttl += tm.fWgt;						
					}
				}
			}
		}
		strBuf.append("\r\n");
		
		ttl = 0f;
		strBuf.append(getFieldBlank(6));
		strBuf.append("EMPTY CARGO");
		strBuf.append(getFieldBlank(11));

		for(int i = 0; i < md.getSize(); i ++) {
			if(i != md.getSize() - 2) {
				tm = (TdrSlotModels)md.getArrayList().get(i);	
				if(("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper))) {
					if("TTL".equals(tm.oper)) {
						strBuf.append(getFieldValue(df.format(ttl), 7, 4));
					} else {
						strBuf.append(getFieldValue(df.format(tm.eWgt), 7, 4));
						ttl += tm.eWgt;						
					}
				}
			}
		}
		strBuf.append("\r\n");
		
		ttl = 0f;
		strBuf.append(getFieldLine(25 + (md.getSize() + 2) * 7, 6)).append("\r\n");
		
		strBuf.append(getFieldBlank(6));
		strBuf.append("SUB TOTAL");
		strBuf.append(getFieldBlank(13));
		
		for(int i = 0; i < md.getSize(); i ++) {
			
			if(i != md.getSize() - 2) {
				tm = (TdrSlotModels)md.getArrayList().get(i);
				if(("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper))) {
					if("TTL".equals(tm.oper)) {
						// SUB TOTAL cells are split as 4 + 7 but are still 11 characters wide.
						strBuf.append(getFieldValue(df.format(ttl), 4, 7));
					} else {
						strBuf.append(getFieldValue(df.format(tm.tWgt), 4, 7));
						ttl += tm.tWgt;						
					}
				}
			}
		}
		strBuf.append("\r\n").append("\r\n");
		
	}
	
	/**
	 * Combined extra slots for HC and 45-foot boxes, taken from the first allocation in
	 * TrdrModels.rdrBsa for oper. The HC part uses the same formula as getAddSlotHc.
	 */
	private int getAddSlot45HC(String oper, int qHc, int q45) {
		
		int slot = 0;
		// Returns 0 at once when neither quantity is positive; it also returns 0 when no
		// allocation matches the operator.
		if(qHc < 1 && q45 < 1) return slot;
		
		for(int i = 0; i < TrdrModels.rdrBsa.size(); i ++) {
			BsaAllocation bsa = (BsaAllocation)TrdrModels.rdrBsa.get(i);
			if(bsa.getOperator().equals(oper)) {
				
				if(qHc > 0 && !StringUtils.isEmpty(bsa.getQtyHc()) && !StringUtils.isEmpty(bsa.getRateHc())) {
					if(Integer.parseInt(bsa.getQtyHc()) < qHc) {
						// HC part: with qtyHc 10, qHc 14 and rate 1.5, round((4 × 1.5 − 4) × 2) =
						// 4.
						slot = Math.round(((float)(qHc - Integer.parseInt(bsa.getQtyHc())) * Float.parseFloat(bsa.getRateHc())- (qHc - Integer.parseInt(bsa.getQtyHc()))) * 2);
					}
				}
				
				if(q45 > 0 && !StringUtils.isEmpty(bsa.getQty45())) {
					int under = 0;
					int over  = 0;
					if(Integer.parseInt(bsa.getQty45()) > 0) {
						under = q45;
						over  = 0;
						// Here under is capped at the BSA quantity. E.g. qty45 5, q45 8, rates 1.2
						// and 1.5 give (6 − 5) × 2 + (4.5 − 3) × 2 = 2 + 3 = 5.
						if(Integer.parseInt(bsa.getQty45()) < q45) {
							under = Integer.parseInt(bsa.getQty45());
							over = q45 - Integer.parseInt(bsa.getQty45());
						}
						slot += Math.round((float)(under * Float.parseFloat(bsa.getRateUnder45()) - under) * 2 + (float)(over * Float.parseFloat(bsa.getRateOver45()) - over) * 2);
					}
				}
				// Only the first allocation for the operator is used.
				break;
			}
		}
		return slot;
	}
	
	/**
	 * Builds an operator × POD matrix of additional slots from the AK and BB rows, then prints it
	 * with a row total per operator and a TOTAL line per POD.
	 */
	private void getTableAkBb(ArrayList aks, ArrayList bbs) {
		
		// opers and pods serve as sets: values are always true, and only the keys are read.
		Hashtable opers  = new Hashtable();
		Hashtable pods   = new Hashtable();
		
		// operSlot maps each operator to a map from POD to its slot count as a numeric string.
		Hashtable operSlot = new Hashtable();
		Hashtable podSlot;
		Hashtable sum = new Hashtable();

		int j = 0;
		int k = 0;
		//AK Slots
		for(int i = 0; i < aks.size(); i ++) {
			int slot = 0;
			podSlot = new Hashtable();
			TrdrVoid akSlot = (TrdrVoid)aks.get(i);
			if((TrdrModels.rdrOper.size() == TrdrModels.rdrOperMap.getDoSize()) || TrdrModels.rdrOperMap.isCheck(akSlot.getOper())) {

				opers.put(akSlot.getOper(), true);
				pods.put(akSlot.getPod(), true);
				
				// The first entry for an operator starts a fresh POD map; later entries reuse the
				// stored map and add to an existing POD. E.g. slots "2" then "3" for the same
				// operator and POD give "5".
				if(operSlot.get(akSlot.getOper()) == null) {
					podSlot.put(akSlot.getPod(), akSlot.getSlot());
				} else {
					podSlot = (Hashtable)operSlot.get(akSlot.getOper());
					if(podSlot.get(akSlot.getPod()) == null) {
						podSlot.put(akSlot.getPod(), akSlot.getSlot());
					} else {
						slot = Integer.parseInt((String)podSlot.get(akSlot.getPod())) + Integer.parseInt(akSlot.getSlot());
						podSlot.put(akSlot.getPod(), String.valueOf(slot));
					}
				}
				operSlot.put(akSlot.getOper(), podSlot);
			}
		}
		
		for(int i = 0; i < bbs.size(); i ++) {
			int slot = 0;
			podSlot = new Hashtable();
			TrdrVoidWork bbSlot = (TrdrVoidWork)bbs.get(i);
			// Break-bulk rows are filtered with isCheck alone, without the size bypass used for
			// the AK rows.
			if(TrdrModels.rdrOperMap.isCheck(bbSlot.getOper())) {

				opers.put(bbSlot.getOper(), true);
				pods.put(bbSlot.getPod(), true);
				
				if(operSlot.get(bbSlot.getOper()) == null) {
					podSlot.put(bbSlot.getPod(), bbSlot.getSlot());
				} else {
					podSlot = (Hashtable)operSlot.get(bbSlot.getOper());
					if(podSlot.get(bbSlot.getPod()) == null) {
						podSlot.put(bbSlot.getPod(), bbSlot.getSlot());
					} else {
						slot = Integer.parseInt((String)podSlot.get(bbSlot.getPod())) + Integer.parseInt(bbSlot.getSlot());
						podSlot.put(bbSlot.getPod(), String.valueOf(slot));
					}
				}
				operSlot.put(bbSlot.getOper(), podSlot);
			}
		}
		
		Iterator keys = opers.keySet().iterator();
		while(keys.hasNext()) {
			int xSum = 0;
			// j is 0 only before the first operator has been taken, so the POD header is written
			// once, and only when there is at least one operator.
			if(j == 0) {
				strBuf.append(getFieldBlank(6));
				strBuf.append("POD");
				strBuf.append(getFieldBlank(3));
				// pods is not changed after collection, so each pass over its keys gives the same
				// order and the cells line up under the header.
				Iterator keys2 = pods.keySet().iterator();
				while(keys2.hasNext()) {
					k ++;
					String key2 = (String)keys2.next();
					strBuf.append(getFieldBlank(3));
					strBuf.append(key2);
				}
				strBuf.append(getFieldBlank(3));
				strBuf.append("TOTAL").append("\r\n");
				j = 0;
			}
			
			String key = (String)keys.next();
			k = 0;

			// Rejected operators get no row. j is still moved off 0 so the header is not written
			// again.
			if(!TrdrModels.rdrOperMap.isCheck(key)) {
				if(j == 0) j ++;
				continue;
			} else {
				j ++;
			}
			
			Iterator keys2 = pods.keySet().iterator();
			while(keys2.hasNext()) {
				String key2 = (String)keys2.next();
				// k is 0 on the first POD of a row, which is where the operator label is written.
				if(k == 0) {
					strBuf.append(getFieldBlank(6));
					strBuf.append(key);
					strBuf.append(getFieldBlank(3));	
				}
				k ++;
				String str = "";
				podSlot = (Hashtable)operSlot.get(key);
				
				if(podSlot != null) {
					if(!StringUtils.isEmpty((String)podSlot.get(key2))) {
						str = (String)podSlot.get(key2);
					}
				}
				
				// Each cell is width 8 (5 + 3). A POD the operator has no slots for prints as
				// blanks but still adds 0 to that POD's column total.
				strBuf.append(getFieldValue(str, 5, 3));
				int sumValue;
				if(!StringUtils.isEmpty(str)) {
					xSum += Integer.parseInt(str);
					if(sum.get(key2) == null) {
						sumValue = Integer.parseInt(str);
					} else {
						sumValue = Integer.parseInt(str) + Integer.parseInt((String)sum.get(key2));
					}
				} else {
					sumValue = (sum.get(key2) == null) ? 0 : Integer.parseInt((String)sum.get(key2));
				}
				// sum keeps column totals per POD as numeric strings. Every printed row writes a
				// value for every POD, so sum holds all PODs once any row has been printed.
				sum.put(key2, String.valueOf(sumValue));
			}
			k ++;
			strBuf.append(getFieldValue(String.valueOf(xSum), 5, 3)).append("\r\n");
			k = 0;
		}
		// An empty sum means no operator row was printed; then only a blank line follows.
		if(sum.size() > 0) {
			strBuf.append(getFieldLine(42, 6)).append("\r\n");
			int xSum = 0;
			j ++;

			keys = pods.keySet().iterator();
			while(keys.hasNext()) {
				String key = (String)keys.next();
				if(k == 0) {
					strBuf.append(getFieldBlank(6));
					strBuf.append("TOTAL");
					strBuf.append(getFieldBlank(1));			
				}
				k ++;
				String str = (String)sum.get(key);
				strBuf.append(getFieldValue(str, 5, 3));
				// Column totals are also added into the grand total at the right end of the TOTAL
				// line.
				xSum += Integer.parseInt(str);
			}
			k ++;
			strBuf.append(getFieldValue(String.valueOf(xSum), 5, 3)).append("\r\n").append("\r\n");
		} else {
			strBuf.append("\r\n");
		}
	}

	/**
	 * Draws one operator's table: POLs across, and for each POD a block of full and empty lines by
	 * size. It ends with per-POL subtotals taken from sumHt, so changeSumModel must have just run
	 * on the same rows.
	 */
	private void setRdrSum(CodeModels md) {
		
		// df prints weights with at most one decimal; df2 prints whole numbers only.
		DecimalFormat df = new DecimalFormat("#.#");
		DecimalFormat df2 = new DecimalFormat("#");
		RdrSumModels rm = new RdrSumModels();
		Hashtable cnt = new Hashtable();
		Hashtable pol = new Hashtable();
		Hashtable pod = new Hashtable();
		int    ttl = 0;
		float  wgt = 0;

		for(int i = 0; i < md.getSize(); i ++) {
			
			rm = (RdrSumModels)md.getArrayList().get(i);

			// Only pairs with both POL and POD filled become columns and row blocks; pol and pod
			// are used as sets.
			if(!StringUtils.isEmpty(rm.pol) && !StringUtils.isEmpty(rm.pod)) {
				pol.put(rm.pol, "");
				pod.put(rm.pod, "");
			}
		}
		strBuf.append(getFieldBlank(6)); 
		strBuf.append("POL");
		strBuf.append(getFieldBlank(6));
		
		// POL keys come out in Hashtable order. The same unchanged table is iterated for every
		// line below, so the columns stay aligned.
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			String key = (String)keys.next();
			strBuf.append(getFieldBlank(2));
			strBuf.append(key);
		}
		strBuf.append(getFieldBlank(2));
		strBuf.append("TOTAL");
		strBuf.append(getFieldBlank(2));
		strBuf.append("WEIGHT").append("\r\n");

		
		strBuf.append(getFieldBlank(3));
		strBuf.append("POD");
		strBuf.append(getFieldBlank(7));
		// setSize ends its own line, so each size label forms a separate line, and the blanks that
		// follow start the next one.
		setSize(pol.size(), "20");
		strBuf.append(getFieldBlank(13));
		setSize(pol.size(), "2H");
		strBuf.append(getFieldBlank(13));
		setSize(pol.size(), "40");
		strBuf.append(getFieldBlank(13));
		setSize(pol.size(), "HC");
		strBuf.append(getFieldBlank(13));
		setSize(pol.size(), "45");
		strBuf.append(getFieldBlank(13));
		setSize(pol.size(), "53");					
		strBuf.append(getFieldLine(62, 3)).append("\r\n");
		
		
		// One block per POD: six full lines (F), then six empty lines (E), in the order of the
		// size labels 20, 2H, 40, HC, 45, 53. Each line has one cell per POL, a line total and the
		// line weight.
		for(Iterator keys = pod.keySet().iterator(); keys.hasNext();) {
			Iterator keys2;
			String key;
			RdrSumModels tm = new RdrSumModels();
			RdrSumModels rs;
			key = (String)keys.next();
			strBuf.append(getFieldBlank(3));
			strBuf.append(key);
			strBuf.append(getFieldBlank(3));
			strBuf.append("(F)");

			for(keys2 = pol.keySet().iterator(); keys2.hasNext();) {
				String key2 = (String)keys2.next();
				// A missing POL/POD pair yields a fresh RdrSumModels from getSummaryValue, so its
				// cell shows that new model's default values.
				rs = this.getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.f20), 4, 3));
				ttl += rs.f20;
				wgt += rs.w20;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			// The line weight is formatted with #.# and padded to width 9; ttl and wgt are then
			// reset for the next line.
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;
			wgt = 0f;
			
			
			strBuf.append(getFieldBlank(14));
			for(keys2 = pol.keySet().iterator(); keys2.hasNext();) {
				String key2 = (String)keys2.next();
				rs = this.getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.f2h), 4, 3));
				ttl += rs.f2h;
				wgt += rs.w2h;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;
			wgt = 0f;
			
			
			strBuf.append(getFieldBlank(14));
			for(keys2 = pol.keySet().iterator(); keys2.hasNext();) {
				String key2 = (String)keys2.next();
				rs = this.getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.f40), 4, 3));
				ttl += rs.f40;
				wgt += rs.w40;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;
			wgt = 0f;
			
			strBuf.append(getFieldBlank(14));
			for(keys2 = pol.keySet().iterator(); keys2.hasNext();) {
				String key2 = (String)keys2.next();
				rs = this.getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.f4h), 4, 3));
				ttl += rs.f4h;
				wgt += rs.w4h;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;
			wgt = 0f;
			
			strBuf.append(getFieldBlank(14));
			for(keys2 = pol.keySet().iterator(); keys2.hasNext();) {
				String key2 = (String)keys2.next();
				rs = this.getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.f45), 4, 3));
				ttl += rs.f45;
				wgt += rs.w45;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;
			wgt = 0f;
			
			strBuf.append(getFieldBlank(14));
			for(keys2 = pol.keySet().iterator(); keys2.hasNext();) {
				String key2 = (String)keys2.next();
				rs = this.getSummaryValue(md, key2, key);
				// The sixth line adds the dw and dx counters, and their weights, into one cell.
				strBuf.append(getFieldValue(Integer.toString(rs.fdw + rs.fdx), 4, 3));
				ttl += rs.fdw + rs.fdx;
				wgt += rs.wdw + rs.wdx;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;
			wgt = 0f;
			
			strBuf.append(getFieldBlank(11));
			strBuf.append("(E)");
			for(keys2 = pol.keySet().iterator(); keys2.hasNext();) {
				String key2 = (String)keys2.next();
				rs = this.getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.e20), 4, 3));
				ttl += rs.e20;
				wgt += rs.w20e;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;
			wgt = 0f;
			
			strBuf.append(getFieldBlank(14));
			for(keys2 = pol.keySet().iterator(); keys2.hasNext();) {
				String key2 = (String)keys2.next();
				rs = this.getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.e2h), 4, 3));
				ttl += rs.e2h;
				wgt += rs.w2he;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;
			wgt = 0f;
			
			strBuf.append(getFieldBlank(14));
			for(keys2 = pol.keySet().iterator(); keys2.hasNext();) {
				String key2 = (String)keys2.next();
				rs = this.getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.e40), 4, 3));
				ttl += rs.e40;
				wgt += rs.w40e;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;
			wgt = 0f;
			
			
			strBuf.append(getFieldBlank(14));
			for(keys2 = pol.keySet().iterator(); keys2.hasNext();) {
				String key2 = (String)keys2.next();
				rs = this.getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.e4h), 4, 3));
				ttl += rs.e4h;
				wgt += rs.w4he;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;
			wgt = 0f;
			
			strBuf.append(getFieldBlank(14));
			for(keys2 = pol.keySet().iterator(); keys2.hasNext();) {
				String key2 = (String)keys2.next();
				rs = this.getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.e45), 4, 3));
				ttl += rs.e45;
				wgt += rs.w45e;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;
			wgt = 0f;
			
			strBuf.append(getFieldBlank(14));
			for(keys2 = pol.keySet().iterator(); keys2.hasNext();) {
				String key2 = (String)keys2.next();
				rs = this.getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.edw + rs.edx), 4, 3));
				ttl += rs.edw + rs.edx;
				wgt += rs.wdwe + rs.wdxe;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;
			wgt = 0f;
		}
		// The subtotal lines read the per-POL totals that changeSumModel left in sumHt; a POL
		// without an entry there writes no cell.
		strBuf.append(getFieldLine(62, 3)).append("\r\n");
		//TOTAL Value
		strBuf.append(getFieldBlank(3));
		strBuf.append("SUB-TTL");
		strBuf.append(getFieldBlank(1));
		strBuf.append("(F)");
		
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {
				strBuf.append(getFieldValue(Integer.toString(rs.f20), 4, 3));
				ttl += rs.f20;
				wgt += rs.w20;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;
			
		strBuf.append(getFieldBlank(14));
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {
				strBuf.append(getFieldValue(Integer.toString(rs.f2h), 4, 3));
				ttl += rs.f2h;
				wgt += rs.w2h;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;
						
		strBuf.append(getFieldBlank(14));
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {
				strBuf.append(getFieldValue(Integer.toString(rs.f40), 4, 3));
				ttl += rs.f40;
				wgt += rs.w40;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;

		strBuf.append(getFieldBlank(14));
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {
				strBuf.append(getFieldValue(Integer.toString(rs.f4h), 4, 3));
				ttl += rs.f4h;
				wgt += rs.w4h;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;

		strBuf.append(getFieldBlank(14));
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {	
				strBuf.append(getFieldValue(Integer.toString(rs.f45), 4, 3));
				ttl += rs.f45;
				wgt += rs.w45;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;
		
		strBuf.append(getFieldBlank(14));
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {		
				strBuf.append(getFieldValue(Integer.toString(rs.fdw + rs.fdx), 4, 3));
				ttl += rs.fdw + rs.fdx;
				wgt += rs.wdw + rs.wdx;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;
		
		strBuf.append(getFieldBlank(11));
		strBuf.append("(E)");
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {		
				strBuf.append(getFieldValue(Integer.toString(rs.e20), 4, 3));
				ttl += rs.e20;
				wgt += rs.w20e;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;

		strBuf.append(getFieldBlank(14));
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {		
				strBuf.append(getFieldValue(Integer.toString(rs.e2h), 4, 3));
				ttl += rs.e2h;
				wgt += rs.w2he;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;

		strBuf.append(getFieldBlank(14));
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {	
				strBuf.append(getFieldValue(Integer.toString(rs.e40), 4, 3));
				ttl += rs.e40;
				wgt += rs.w40e;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;

		strBuf.append(getFieldBlank(14));
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {		
				strBuf.append(getFieldValue(Integer.toString(rs.e4h), 4, 3));
				ttl += rs.e4h;
				wgt += rs.w4he;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;

		strBuf.append(getFieldBlank(14));
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {	
				strBuf.append(getFieldValue(Integer.toString(rs.e45), 4, 3));
				ttl += rs.e45;
				wgt += rs.w45e;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;

		strBuf.append(getFieldBlank(14));
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {			
				strBuf.append(getFieldValue(Integer.toString(rs.edw + rs.edx), 4, 3));
				ttl += rs.edw + rs.edx;
				wgt += rs.wdwe + rs.wdxe;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;
		
		strBuf.append(getFieldLine(62, 3)).append("\r\n");
		
		strBuf.append(getFieldBlank(3));
		strBuf.append("TOTAL");
		strBuf.append(getFieldBlank(3));
		strBuf.append("F/E");
		// TOTAL F/E adds the full and empty counts of each size per POL.
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {
				strBuf.append(getFieldValue(Integer.toString(rs.f20 + rs.e20), 4, 3));
				ttl += rs.f20 + rs.e20;
				wgt += rs.w20 + rs.w20e;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;
						
		strBuf.append(getFieldBlank(14));
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {	
				strBuf.append(getFieldValue(Integer.toString(rs.f2h + rs.e2h), 4, 3));
				ttl += rs.f2h + rs.e2h;
				wgt += rs.w2h + rs.w2he;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;
						
		strBuf.append(getFieldBlank(14));
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {	
				strBuf.append(getFieldValue(Integer.toString(rs.f40 + rs.e40), 4, 3));
				ttl += rs.f40 + rs.e40;
				wgt += rs.w40 + rs.w40e;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;
		
		strBuf.append(getFieldBlank(14));
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {	
				strBuf.append(getFieldValue(Integer.toString(rs.f4h + rs.e4h), 4, 3));
				ttl += rs.f4h + rs.e4h;
				wgt += rs.w4h + rs.w4he;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;

		strBuf.append(getFieldBlank(14));
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {	
				strBuf.append(getFieldValue(Integer.toString(rs.f45 + rs.e45), 4, 3));
				ttl += rs.f45 + rs.e45;
				wgt += rs.w45 + rs.w45e;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;

		strBuf.append(getFieldBlank(14));
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {		
				strBuf.append(getFieldValue(Integer.toString(rs.fdw + rs.edw + rs.fdx + rs.edx), 4, 3));
				ttl = ttl + rs.fdw + rs.edw + rs.fdx + rs.edx;
				wgt = wgt + rs.wdw + rs.wdwe + rs.wdx + rs.wdxe;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;
		wgt = 0f;
		
		//WEIGHT VALUE
		
		strBuf.append(getFieldBlank(8));
		strBuf.append("WEIGHT");
		for(Iterator keys = pol.keySet().iterator(); keys.hasNext();) {
			RdrSumModels rs;
			String key2 = (String)keys.next();
			rs = (RdrSumModels)sumHt.get(key2);
			if(rs != null) {			
				// The WEIGHT line sums all fourteen weight fields of a POL and prints the sum with
				// #, so it is rounded to a whole number.
				strBuf.append(getFieldValue(df2.format(rs.w20 + rs.w2h + rs.w40 + rs.w4h + rs.w45 + rs.w20e + rs.w2he + rs.w40e + rs.w4he + rs.w45e + rs.wdw + rs.wdx + rs.wdwe + rs.wdxe), 4, 3));
				
				wgt = wgt + rs.w20 + rs.w2h + rs.w40 + rs.w4h + rs.w45 + rs.w20e + rs.w2he + rs.w40e + rs.w4he + rs.w45e + rs.wdw + rs.wdx + rs.wdwe + rs.wdxe;
			}
		}
		
		// The grand weight is printed twice: once under TOTAL at width 7 and once under WEIGHT at
		// width 9.
		strBuf.append(getFieldValue(df2.format(wgt), 4, 3));
		strBuf.append(getFieldValue(df2.format(wgt), 7, 2)).append("\r\n");
		strBuf.append(getFieldLine(61, 3)).append("\r\n").append("\r\n");
		
	}
	
	/**
	 * Linear search for the model with this POL and POD. With no match, a new RdrSumModels is
	 * returned rather than null, so callers can read its counters directly.
	 */
	private RdrSumModels getSummaryValue(CodeModels md, String pol, String pod) {
		for(int i = 0; i < md.getSize(); i ++) {
			RdrSumModels rm = (RdrSumModels)md.getArrayList().get(i);
			if(!StringUtils.isEmpty(rm.pol) && !StringUtils.isEmpty(rm.pod)) {
				if((rm.pol.equals(pol) && rm.pod.equals(pod))) {
					return rm;
				}
			}
		}

		return new RdrSumModels();
	}
	
	/**
	 * Writes no + 2 size labels, each as four blanks followed by the label and a slash, then ends
	 * the line. E.g. no 3 and "20" give five copies of "    20/".
	 */
	private void setSize(int no, String size) {
		for(int i = 0; i < no + 2; i ++) {
			strBuf.append(getFieldBlank(4));
			strBuf.append(size + "/");
		}
		strBuf.append("\r\n");		
	}
	
	/**
	 * Left-pads item with spaces to width space; null becomes blanks, and a longer value is
	 * returned whole. E.g. "12" at width 5 gives "   12".
	 */
	private String getFieldValue(String item, int space) {
	
		String str = item;
		String blank = " ";
		
		if(str == null) str = "";
		
		for(int i = str.length(); i < space; i ++) {
			str = blank + str;
		}
		return str;
	}
	
	/**
	 * Left-pads to the combined width length + space. E.g. "7" with 3 and 3 gives five blanks and
	 * then 7; longer values are not cut.
	 */
	private String getFieldValue(String item, int length, int space) {
		
		String str = item;
		String blank = " ";
		
		if(str == null) str = "";
		
		for(int i = str.length(); i < (length + space); i ++) {
			str = blank + str;
		}
		return str;
	}
	
	/**
	 * Returns no dashes preceded by length spaces. E.g. 25 and 19 give 19 blanks followed by 25
	 * dashes.
	 */
	private String getFieldLine(int no, int length) {
		
		String str = "";
		String blank = " ";
		for(int i = 0; i < no; i ++) {
			str += "-";
		}
		for(int i = 0; i < length; i ++) {
			str = blank + str;
		}
		return str;
	}
	
	/**
	 * Returns length spaces; zero or a negative length gives an empty string.
	 */
	private String getFieldBlank(int length) {
		
		String str = "";
		String blank = " ";
		for(int i = 0; i < length; i ++) {
			str = blank + str;
		}
		return str;
	}
	
	/**
	 * Reformats a YYYY-MM-DD HH:MM:SS string with the given pattern, then pads it with trailing
	 * blanks or cuts it to exactly length characters. A null or empty item gives length blanks.
	 */
	private String getFieldDate(String item, int length, String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		String str = "";
		
		if(item != null && !StringUtils.isEmpty(item)) {
			// The date and time parts are cut at fixed offsets, so an item shorter than 19
			// characters raises StringIndexOutOfBoundsException.
			String[] dt = item.substring(0, 10).split("-");
			String[] tt = item.substring(11, 19).split(":");			
			// Starts at the epoch and sets year, month, day, hour, minute and second in that order
			// through the deprecated Date setters; values are read in the JVM's default time zone.
			Date date = new java.util.Date(0);
			
			
			date.setYear(Integer.parseInt(dt[0]) - 1900);
			date.setMonth(Integer.parseInt(dt[1]) - 1);
			date.setDate(Integer.parseInt(dt[2]));
			date.setHours(Integer.parseInt(tt[0]));
			date.setMinutes(Integer.parseInt(tt[1]));
			date.setSeconds(Integer.parseInt(tt[2]));

			str = formatter.format(date);			
		}
		

		String blank = "";
		// yyyyMMdd/HHmm yields 13 characters, which matches width 13, so the movement table needs
		// neither padding nor cutting for a real date.
		if(str.length() < length) {
			blank = " ";
			for(int i = str.length(); i < length; i ++) {
				str += blank;
			}
		} else if(str.length() > length) {
			str = str.substring(0, length);
		}
		return str;
	}
	
	/**
	 * Turns one operator's RdrSummary rows into one RdrSumModels per consecutive POL/POD pair and
	 * rebuilds sumHt with per-POL totals. E.g. rows (P1, D1, F, 2, qty 3, wgt 60), (P1, D1, E, 4,
	 * 1, 4) and (P1, D2, F, 2, 2, 40) give models P1/D1 (f20 3, e40 1) and P1/D2 (f20 2), plus
	 * sumHt P1 with f20 5, e40 1, w20 100 and w40e 4.
	 */
	private CodeModels changeSumModel(ArrayList md) {
		
		int f20 = 0;
		int f40 = 0;
		int f4h = 0;
		int f45 = 0;
		int f2h = 0;
		
		int e20 = 0;
		int e40 = 0;
		int e4h = 0;
		int e45 = 0;
		int e2h = 0;
		
		float w20 = 0f;
		float w40 = 0f;
		float w4h = 0f;
		float w45 = 0f;
		float w2h = 0f;
		
		float w20e = 0f;
		float w40e = 0f;
		float w4he = 0f;
		float w45e = 0f;
		float w2he = 0f;
		
		CodeModels ms = new CodeModels();
		RdrSummary rs = new RdrSummary();
		RdrSumModels tm = new RdrSumModels();
		
		// A null list returns an empty model list before sumHt is reset, so the previous per-POL
		// totals stay in place.
		if(md == null) return ms;		
		String pol1 = "";
		String pol2 = "";
		String pod1 = "";
		String pod2 = "";

		// A fresh map per call, so sumHt only ever holds the totals of the rows passed in this
		// time.
		sumHt = new Hashtable();

		for(int i = 0; i < md.size(); i ++) {
	
			rs = (RdrSummary)md.get(i);
			
			pol1 = rs.getPol().toString();
			pod1 = rs.getPod().toString();
			
			// flush the running per-POL subtotals into sumHt
			if("".equals(pol2) || pol1.equals(pol2) == false) {
				
				// An existing entry is merged with +=, so a POL that comes back after another POL
				// adds to the same subtotal. On the first row pol2 is still empty, so only the
				// zeroed accumulators are stored under that key.
				RdrSumModels rdrSumModel = (RdrSumModels)sumHt.get(pol2);

				if(rdrSumModel == null)
					rdrSumModel = new RdrSumModels();

				rdrSumModel.f20 += f20; 
				rdrSumModel.f40 += f40; 
				rdrSumModel.f4h += f4h;
				rdrSumModel.f45 += f45;
				rdrSumModel.f2h += f2h;
				rdrSumModel.e20 += e20; 
				rdrSumModel.e40 += e40; 
				rdrSumModel.e4h += e4h;
				rdrSumModel.e45 += e45;
				rdrSumModel.e2h += e2h;
				rdrSumModel.w20 += w20; 
				rdrSumModel.w40 += w40; 
				rdrSumModel.w4h += w4h;
				rdrSumModel.w45 += w45;
				rdrSumModel.w2h += w2h;
				rdrSumModel.w20e += w20e; 
				rdrSumModel.w40e += w40e; 
				rdrSumModel.w4he += w4he;
				rdrSumModel.w45e += w45e;
				rdrSumModel.w2he += w2he;

				sumHt.put(pol2, rdrSumModel);

				f20 = 0; 
				f40 = 0; 
				f4h = 0;
				f45 = 0;
				f2h = 0;
				w20 = 0f;
				w40 = 0f;
				w4h = 0f;
				w45 = 0f;
				w2h = 0f;
				e20 = 0; 
				e40 = 0; 
				e4h = 0;
				e45 = 0;
				e2h = 0;
				w20e = 0f;
				w40e = 0f;
				w4he = 0f;
				w45e = 0f;
				w2he = 0f;
			}
			
			// A new POL/POD pair closes the current model. Rows must therefore be sorted so that
			// each pair's rows are adjacent; otherwise the pair is split into several models.
			if(!"".equals(pol2) && !"".equals(pod2)) {
				if(!pol1.equals(pol2) || !pod1.equals(pod2)) {
					ms.addChild(tm);
					tm = new RdrSumModels();
				}
			}
			
			tm.pol = rs.getPol();
			tm.pod = rs.getPod();

			// Only types F and E with sizes 2, 3, 4, H and L are counted: 3 feeds the 2H fields
			// and L the 45 fields. Per-size counts are assigned, not added, so two rows with the
			// same pair, type and size keep only the last quantity, while the t totals and weights
			// add up.
			if("F".equals(rs.getType())) {
				if("2".equals(rs.getSize())) {
					tm.f20 = rs.getQty();
					tm.t20 += rs.getQty();
					tm.w20 += rs.getWgt();
					
					f20 += rs.getQty();
					w20 += rs.getWgt();
				} else if("3".equals(rs.getSize())) {
					tm.f2h = rs.getQty();
					tm.t2h += rs.getQty();
					tm.w2h += rs.getWgt();					
					f2h += rs.getQty();
					w2h += rs.getWgt();
				} else if("4".equals(rs.getSize())) {
					tm.f40 = rs.getQty();
					tm.t40 += rs.getQty();
					tm.w40 += rs.getWgt();
					f40 += rs.getQty();
					w40 += rs.getWgt();
				} else if("H".equals(rs.getSize())) {
					tm.f4h = rs.getQty();
					tm.t4h += rs.getQty();
					tm.w4h += rs.getWgt();					
					f4h += rs.getQty();
					w4h += rs.getWgt();
				} else if("L".equals(rs.getSize())) {
					tm.f45 = rs.getQty();
					tm.t45 += rs.getQty();
					tm.w45 += rs.getWgt();					
					f45 += rs.getQty();
					w45 += rs.getWgt();
				}
			} else if("E".equals(rs.getType())) {
				if("2".equals(rs.getSize())) {
					tm.e20 = rs.getQty();
					tm.t20 += rs.getQty();
					tm.w20e += rs.getWgt();
					
					e20 += rs.getQty();
					w20e += rs.getWgt();
				} else if("3".equals(rs.getSize())) {
					tm.e2h = rs.getQty();
					tm.t2h += rs.getQty();
					tm.w2he += rs.getWgt();					
					e2h += rs.getQty();
					w2he += rs.getWgt();
				} else if("4".equals(rs.getSize())) {
					tm.e40 = rs.getQty();
					tm.t40 += rs.getQty();
					tm.w40e += rs.getWgt();
					e40 += rs.getQty();
					w40e += rs.getWgt();
				} else if("H".equals(rs.getSize())) {
					tm.e4h = rs.getQty();
					tm.t4h += rs.getQty();
					tm.w4he += rs.getWgt();					
					e4h += rs.getQty();
					w4he += rs.getWgt();
				} else if("L".equals(rs.getSize())) {
					tm.e45 = rs.getQty();
					tm.t45 += rs.getQty();
					tm.w45e += rs.getWgt();
					e45 += rs.getQty();
					w45e += rs.getWgt();
				}
			}
			pol2 = rs.getPol().toString();
			pod2 = rs.getPod().toString();
		}
		// The last open model is added after the loop, so an empty list still returns one blank
		// model.
		ms.addChild(tm);
		
		// Final flush for the last POL run, which the in-loop flush only reaches when the POL
		// changes.
		RdrSumModels rdrSumModel = (RdrSumModels)sumHt.get(pol2);

		if(rdrSumModel == null)
			rdrSumModel = new RdrSumModels();

		rdrSumModel.f20 += f20; 
		rdrSumModel.f40 += f40; 
		rdrSumModel.f4h += f4h;
		rdrSumModel.f45 += f45;
		rdrSumModel.f2h += f2h;
		rdrSumModel.e20 += e20; 
		rdrSumModel.e40 += e40; 
		rdrSumModel.e4h += e4h;
		rdrSumModel.e45 += e45;
		rdrSumModel.e2h += e2h;
		rdrSumModel.w20 += w20; 
		rdrSumModel.w40 += w40; 
		rdrSumModel.w4h += w4h;
		rdrSumModel.w45 += w45;
		rdrSumModel.w2h += w2h;
		rdrSumModel.w20e += w20e; 
		rdrSumModel.w40e += w40e; 
		rdrSumModel.w4he += w4he;
		rdrSumModel.w45e += w45e;
		rdrSumModel.w2he += w2he;

		sumHt.put(pol2, rdrSumModel);

		return ms;
	}

}
