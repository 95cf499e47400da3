/*
 * Builds a plain-text voyage report section by section into one shared StringBuffer, and
 * getRdrString returns the finished text. A caller resets the buffer with newRdrParser, calls the
 * section writers in the order the sections should appear, and then reads the result. Every writer
 * only appends, so the call order alone decides the report layout. Most sections filter rows by
 * operator against the static selections in TrdrModels. They lay out columns with small padding
 * helpers that right-align values and build dash and blank runs, and every line ends with CRLF.
 * changeSumModel and setRdrSum also share per-POL subtotals through sumHt.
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
	 * Accumulates the whole report. Section methods append to it, and it is replaced only by
	 * newRdrParser, so a second report built without that call is appended after the first.
	 */
	private StringBuffer strBuf = new StringBuffer();
	/**
	 * Per-POL subtotals keyed by POL code. changeSumModel rebuilds this table on every call, and
	 * setRdrSum reads it for its SUB-TTL, TOTAL and WEIGHT rows, so it always reflects the
	 * operator most recently passed to changeSumModel.
	 */
	private Hashtable sumHt = new Hashtable();

	public void RdrExportText() {}
	
	/**
	 * Starts a new report by discarding everything appended so far. Any existing sumHt contents
	 * are left in place.
	 */
	public void newRdrParser(){
		strBuf = new StringBuffer();
	}
	
	/**
	 * Returns a snapshot of the text built so far. Further appends do not change a string that has
	 * already been returned.
	 */
	public String getRdrString(){
		return strBuf.toString();
	}
	
	/**
	 * Writes the banner and the voyage identity line. The title sits between two lines of 25
	 * dashes indented by 19 spaces, and it is right-aligned in a 43-character field. A longer
	 * title is kept whole rather than cut. The VVD is vessel code, voyage number and direction
	 * joined with no separator.
	 */
	public void setRdrHeader(String head, VslSchedule sked, String region){
		strBuf.append(getFieldLine(25, 19)).append("\r\n");
		strBuf.append(getFieldValue(head, 43)).append("\r\n");
		strBuf.append(getFieldLine(25, 19)).append("\r\n");
		strBuf.append("\r\n");
		strBuf.append("VVD : ");
		strBuf.append(sked.getVslCode()+sked.getVoyNo()+sked.getDirection());
		strBuf.append(getFieldBlank(5));
		strBuf.append("Port : ");
		strBuf.append(sked.getPort());
		strBuf.append(getFieldBlank(20));
		// Stamps the moment of the call using Date.toString in the default time zone, so two runs
		// on the same data never produce identical text.
		strBuf.append(new Date()).append("\r\n");
		strBuf.append("\r\n");
	}

	/**
	 * Writes section 1. The heading is always written, but the column header and rows appear only
	 * when the list has entries. Every element is cast to RdrHead, so any other type fails with
	 * ClassCastException.
	 */
	public void setRdrMovement(ArrayList list){
		strBuf.append("1. VESSEL MOVEMENT (YYYYMMDD/HHMM)").append("\r\n");
		strBuf.append("\r\n");
		if(list.size()>0){
			strBuf.append("PORT");
			strBuf.append(getFieldBlank(7));
			strBuf.append("ARRIVAL");
			strBuf.append(getFieldBlank(9));
			strBuf.append("BERTHING");
			strBuf.append(getFieldBlank(10));
			strBuf.append("UNBERTH");
			strBuf.append(getFieldBlank(9));
			strBuf.append("DEPARTURE").append("\r\n");
			// The dash segments mirror the data row layout below: 5 dashes under the 5-wide port,
			// then 3 blanks and 13 dashes, then 4 blanks and 13 dashes for each later date column.
			strBuf.append(getFieldLine(5, 0));
			strBuf.append(getFieldLine(13, 3));
			strBuf.append(getFieldLine(13, 4));
			strBuf.append(getFieldLine(13, 4));
			strBuf.append(getFieldLine(13, 4)).append("\r\n");
			for(int i=0; i<list.size(); i++){
				RdrHead head = (RdrHead)list.get(i);
				// Ports shorter than 5 characters are left-padded. Longer ones are not truncated,
				// which pushes the following columns to the right.
				strBuf.append(getFieldValue(head.getPort(), 5));
				strBuf.append(getFieldBlank(3));
				// getFieldDate always returns exactly 13 characters, which the pattern
				// "yyyyMMdd/HHmm" fills exactly, so missing dates become 13 blanks and the columns
				// stay aligned.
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

	/**
	 * Writes section 2 from the static TrdrModels.rdrNextPort rather than from the argument. The
	 * head is only checked for null: when it is null, both labels are written with empty values.
	 */
	public void setRdrEta(TrdrBegin head){
		strBuf.append("2. ETA NEXT PORT : ");
		if(head!=null && !StringUtils.isEmpty(TrdrModels.rdrNextPort.getNextPort())){
			strBuf.append(TrdrModels.rdrNextPort.getNextPort());
		}
		strBuf.append("\r\n");
		strBuf.append(getFieldBlank(9));
		strBuf.append("(CANAL) : ");
		if(head!=null && !StringUtils.isEmpty(TrdrModels.rdrNextPort.getCanal())){
			strBuf.append(TrdrModels.rdrNextPort.getCanal());
		}
		strBuf.append("\r\n").append("\r\n");
	}
	
	/**
	 * Writes section 3 with one cargo matrix per operator, numbered from 1 in print order. The
	 * first pass follows the order of the shared operator code list. The second pass adds
	 * operators that appear in the map but are missing from that list. Each map value is an
	 * ArrayList of RdrSummary rows.
	 */
	public void setRdrSummary(Hashtable ht){
		int operNo = 0;
		String str = "";
		strBuf.append("3. ONBOARD CARGO SUMMARY").append("\r\n");
		strBuf.append("\r\n");
		// A null map is replaced by an empty one so the lookups below return null instead of
		// failing. The heading is still written.
		if(ht==null)ht = new Hashtable();
		CodeModels md = null;
		// An operator is taken when the size of rdrOper equals rdrOperMap.getDoSize(), which lets
		// every code through, or when isCheck holds for that code.
		for(int i=0; i<CodeDataHelper.operator.size(); i++){
			String key = ((OasisCode)CodeDataHelper.operator.get(i)).getCode();
			if((TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() ||
					TrdrModels.rdrOperMap.isCheck(key))){
				// The RdrCaculation conversion is used only to decide whether the operator has any
				// rows worth a heading. The matrix itself is built by the local changeSumModel
				// below.
				md = RdrCaculation.changeSumModel((ArrayList)ht.get(key));
				if(md.getSize()>0){
					operNo++;
					strBuf.append(getFieldBlank(3));
					str = Integer.toString(operNo)+") Operator : "+key;
					strBuf.append(str).append("\r\n");
					// The local changeSumModel must run immediately before setRdrSum, because it
					// rebuilds sumHt and setRdrSum reads its subtotal rows from there.
					md = changeSumModel((ArrayList)ht.get(key));
					if(md.getSize()>0) setRdrSum(md);
				}
			}
		}
		boolean exist = false;
		// Second pass: map keys that are absent from the operator code list are printed only when
		// isCheck holds for them explicitly. Their heading is written even when they have no rows,
		// and numbering continues from operNo.
		Iterator keys = ht.keySet().iterator();
		String key = "";
		while(keys.hasNext()){
			exist = false;
			key = (String)keys.next();
			if(TrdrModels.rdrOperMap.isCheck(key)){
				for(int i=0; i<CodeDataHelper.operator.size(); i++){
					if(((OasisCode)CodeDataHelper.operator.get(i)).getCode().equals(key)){
						exist = true; break;
					}
				}
				if(!exist){
					operNo++;
					strBuf.append(getFieldBlank(3));
					str = Integer.toString(operNo)+") Operator : "+key;
					strBuf.append(str).append("\r\n");
					md = changeSumModel((ArrayList)ht.get(key));
					if(md.getSize()>0) setRdrSum(md);
				}
			}
		}
	}

	/**
	 * Writes section 4. The whole operator-by-POD slot table comes from getTableAkBb.
	 */
	public void setRdrVoidSummary(ArrayList aks, ArrayList bbs){
		strBuf.append("4. ADDITIONAL SLOTS USED BY BREAK BULK/AWKWARD CARGO SUMMARY (TEU)").append("\r\n");
		strBuf.append("\r\n");
		getTableAkBb(aks, bbs);
	}
	
	/**
	 * Writes section 5. One conversion by RdrCaculation.changeSlotModel feeds both the TEU table
	 * and the weight table, so both tables show the same operator columns in the same order.
	 */
	public void setRdrUtilization(ArrayList list){
		CodeModels md = RdrCaculation.changeSlotModel(list);
		strBuf.append("5. SLOT/WEIGHT UTILIZATION SUMMARY").append("\r\n");
		strBuf.append(getFieldBlank(3));
		strBuf.append("1) SLOT UTILIZATION SUMMARY (TEU)").append("\r\n");
		getTableSlotUtil(md);
		strBuf.append(getFieldBlank(3));
		strBuf.append("2) WEIGHT UTILIZATION SUMMARY (TON)").append("\r\n");
		getTableWeightUtil(md);
	}

	/**
	 * Writes section 6 as three sub-tables that always appear in this order. Each sub-table writes
	 * its own column header only when it has data.
	 */
	public void setRdrDetail(ArrayList aks, ArrayList bbs, ArrayList hcs){
		strBuf.append("6. OVERSIZED CARGO DETAIL").append("\r\n");
		strBuf.append(getFieldBlank(3));
		strBuf.append("1) AWKWARD CARGO DETAIL").append("\r\n");
		getAwkward(aks);
		strBuf.append(getFieldBlank(3));
		strBuf.append("2) BREAK BULK CARGO DETAIL").append("\r\n");
		getBreakBulk(bbs);
		strBuf.append(getFieldBlank(3));
		strBuf.append("3) H/C & 45FT DETAIL").append("\r\n");
		getHc45FT(hcs);
	}

	/**
	 * Writes section 7. For each selected operator it prints a POL/POD count table by size class
	 * with totals, followed by a container-level list. Elements of rfs may be TrdrRf or
	 * VContainer.
	 */
	public void getRfDetail(ArrayList rfs){
		String str = "";
		strBuf.append("7. REEFER CARGO DETAIL").append("\r\n");
		if(rfs.size()>0){
			// The grouping returns operator code mapped to CodeModels of RdrSumModels, one per
			// POL/POD pair. The empty second argument is the bound value; getIPCRfDetail passes
			// each BOUND_CODE here instead.
			Hashtable ht = RdrCaculation.getIPCcntr(rfs, "");
			int no = 0;
			// Operators come out in Hashtable iteration order, not sorted, and no counts only the
			// operators that pass the filter.
			Iterator keys = ht.keySet().iterator();
			while(keys.hasNext()){
				String key = (String)keys.next();
				if((TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() ||
						TrdrModels.rdrOperMap.isCheck(key))){
					no++;
					strBuf.append(getFieldBlank(4));
					str = Integer.toString(no)+") Operator : "+key;
					strBuf.append(str).append("\r\n");
					CodeModels md = (CodeModels)ht.get(key);
					if(md.getSize()>0){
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
						for(int i=0; i<md.getSize(); i++){
							RdrSumModels tm = (RdrSumModels)md.getArrayList().get(i);
							strBuf.append(getFieldBlank(6));
							strBuf.append(tm.pol+"/"+tm.pod);
							// Each size cell is right-aligned to width 6 and the row total to
							// width 7. For example, t20 2, t40 1, t4h 0 and t45 0 print as cells
							// 2, 1, 0, 0 and a total of 3.
							strBuf.append(getFieldValue(String.valueOf(tm.t20), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t40), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t4h), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t45), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t20+tm.t40+tm.t4h+tm.t45), 4, 3)).append("\r\n");
							// These running sums feed the TOTAL row of this operator's table and
							// are reset for the next operator.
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
						strBuf.append(getFieldValue(String.valueOf(sum.t20+sum.t40+sum.t4h+sum.t45), 4, 3)).append("\r\n");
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
						VContainer cntr = null;
						// The detail loop rescans the whole rfs list for every printed operator,
						// so the work grows with operators times containers.
						for(int i=0; i<rfs.size(); i++){
							// reefer rows may come as TrdrRf and are mapped onto a VContainer
							if(rfs.get(i) instanceof TrdrRf){
								cntr = new VContainer();
								cntr.setOperator(((TrdrRf)rfs.get(i)).getOper());
								cntr.setPol(((TrdrRf)rfs.get(i)).getPol());
								cntr.setPod(((TrdrRf)rfs.get(i)).getPod());
								cntr.setKey(((TrdrRf)rfs.get(i)).getCntrno());
								cntr.setSztp(((TrdrRf)rfs.get(i)).getSztp());
								// Only a 6-character position is split into three 2-character
								// parts. For example, "341082" gives bay "34", row "10" and tier
								// "82". Other lengths leave bay, row and tier unset on the new
								// VContainer.
								if(((TrdrRf)rfs.get(i)).getPosition().length()==6){
									cntr.setBay(((TrdrRf)rfs.get(i)).getPosition().substring(0, 2));
									cntr.setRow(((TrdrRf)rfs.get(i)).getPosition().substring(2, 4));
									cntr.setTier(((TrdrRf)rfs.get(i)).getPosition().substring(4, 6));
								}
								// Float.parseFloat throws NumberFormatException on a non-numeric
								// weight and NullPointerException on null, which aborts the
								// section with part of it already appended.
								cntr.setWeight(Float.parseFloat(((TrdrRf)rfs.get(i)).getWeight()));
								cntr.setTemp(((TrdrRf)rfs.get(i)).getTemp());
							}else{
								cntr = (VContainer)rfs.get(i);
							}
							// Only containers whose operator equals the current map key are listed
							// under that operator's heading.
							if(cntr.getOperator().equals(key)){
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
								// The position is printed as bay, row and tier concatenated back
								// into one string with no separator.
								strBuf.append(cntr.getBay()+cntr.getRow()+cntr.getTier());
								strBuf.append(getFieldBlank(2));
								strBuf.append(getFieldValue(cntr.getTemp(), 6));
								strBuf.append(getFieldBlank(2));
								// The float weight prints through String.valueOf, so 12.5 becomes
								// "12.5" and 20 becomes "20.0", right-aligned to width 7.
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

	private CodeModels getRFcntr(ArrayList list){
		CodeModels md = new CodeModels();
		for(int i=0; i<list.size(); i++){
			TrdrRf cntr = (TrdrRf)list.get(i);
			if((TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() ||
					TrdrModels.rdrOperMap.isCheck(cntr.getOper()))){
				boolean exist = false;
				for(int j=0; j<md.getSize(); j++){
					RdrSumModels sum = (RdrSumModels)md.getArrayList().get(j);
					if(sum.pol.equals(cntr.getPol()) && sum.pod.equals(cntr.getPod())){
						getSumCount(sum, cntr);
						exist = true; break;
					}
				}
				if(!exist){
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
	
	private static void getSumCount(RdrSumModels sum, TrdrRf cntr){
		if("2".equals(cntr.getSize())) sum.t20++;
		else if("4".equals(cntr.getSize())) sum.t40++;
		else if("H".equals(cntr.getSize())) sum.t4h++;
		else if("L".equals(cntr.getSize())) sum.t45++;
	}

	private void getTableRdrRFsum(CodeModels md){
		TdrSumModels tm = new TdrSumModels();
		for(int i=0; i<md.getSize(); i++){
			
		}
	}

	private void getSumCount(RdrSumModels sum, VContainer cntr){
		if("2".equals(cntr.getSize())) sum.t20++;
		else if("4".equals(cntr.getSize())) sum.t40++;
		else if("H".equals(cntr.getSize())) sum.t4h++;
		else if("L".equals(cntr.getSize())) sum.t45++;
	}

	private Hashtable getIPCcntr(ArrayList list){
		Hashtable result = new Hashtable();
		for(int i=0; i<list.size(); i++){
			VContainer cntr = (VContainer)list.get(i);
			CodeModels md = (CodeModels)result.get(cntr.getOperator());
			if(md!=null){
				boolean exist = false;
				for(int j=0; j<md.getSize(); j++){
					RdrSumModels sum = (RdrSumModels)md.getArrayList().get(j);
					if(sum.pol.equals(cntr.getPol()) && sum.pod.equals(cntr.getPod())){
						getSumCount(sum, cntr);
						exist = true; break;
					}
				}
				if(!exist){
					RdrSumModels sum = new RdrSumModels();
					sum.pol = cntr.getPol();
					sum.pod = cntr.getPod();
					getSumCount(sum, cntr);
					md.addChild(sum);
				}
			}else{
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
	
	/**
	 * Writes section 8 with one block per entry of TrdrConstants.BOUND_CODE, in array order. Each
	 * block groups rfs by operator for that bound and prints the same count table and detail list
	 * layout as section 7.
	 */
	public void getIPCRfDetail(ArrayList rfs){
		String str = "";
		strBuf.append("8. Inter Port Reefer Cargo").append("\r\n");
		Hashtable ht = null;
		for(int j=0; j<TrdrConstants.BOUND_CODE.length; j++){
			// The BOUND_NAME entry at the same index labels the block, so BOUND_NAME must be at
			// least as long as BOUND_CODE.
			ht = RdrCaculation.getIPCcntr(rfs, TrdrConstants.BOUND_CODE[j]);
			int no = 0;
			// The bound heading appears only when the grouping for that bound found at least one
			// operator.
			if(ht.size()>0) strBuf.append(getFieldBlank(2)).append(("<< ")+TrdrConstants.BOUND_NAME[j]+(" >>")).append("\r\n");
			Iterator keys = ht.keySet().iterator();
			while(keys.hasNext()){
				String key = (String)keys.next();
				if((TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() ||
						TrdrModels.rdrOperMap.isCheck(key))){
					no++;
					strBuf.append(getFieldBlank(4));
					str = Integer.toString(no)+") Operator : "+key;
					strBuf.append(str).append("\r\n");
					CodeModels md = (CodeModels)ht.get(key);
					if(md.getSize()>0){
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
						for(int i=0; i<md.getSize(); i++){
							RdrSumModels tm = (RdrSumModels)md.getArrayList().get(i);
							strBuf.append(getFieldBlank(6));
							strBuf.append(tm.pol+"/"+tm.pod);
							strBuf.append(getFieldValue(String.valueOf(tm.t20), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t40), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t4h), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t45), 3, 3));
							strBuf.append(getFieldValue(String.valueOf(tm.t20+tm.t40+tm.t4h+tm.t45), 4, 3)).append("\r\n");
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
						strBuf.append(getFieldValue(String.valueOf(sum.t20+sum.t40+sum.t4h+sum.t45), 4, 3)).append("\r\n");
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
						VContainer cntr = null;
						for(int i=0; i<rfs.size(); i++){
							// Every element is cast directly to VContainer here, so this section
							// requires a list of VContainer only. A TrdrRf element raises
							// ClassCastException.
							cntr = (VContainer)rfs.get(i);
							if(cntr.getOperator().equals(key)){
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
								strBuf.append(cntr.getBay()+cntr.getRow()+cntr.getTier());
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
	
	/**
	 * Writes section 9. The header appears only when the list is non-empty, and each TrdrDg row is
	 * kept under the same operator selection rule used by the other sections.
	 */
	public void getDgDetail(ArrayList dgs){
		strBuf.append("9. DANGEROUS CARGO DETAIL").append("\r\n");
		if(dgs.size()>0){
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
		for(int i=0; i<dgs.size(); i++){
			TrdrDg dg = (TrdrDg)dgs.get(i);
			if((TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() ||
					TrdrModels.rdrOperMap.isCheck(dg.getOper()))){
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
				// IMO class, UN number and weight are right-aligned to widths 3, 4 and 4. Longer
				// values are not cut and shift the line.
				strBuf.append(getFieldValue(dg.getImdg(), 3, 0));
				strBuf.append(getFieldBlank(3));
				strBuf.append(getFieldValue(dg.getUnNo(), 4, 0));
				strBuf.append(getFieldBlank(4));
				strBuf.append(getFieldValue(dg.getWeight(), 4, 0)).append("\r\n");
			}
		}
		strBuf.append("\r\n");
	}
	
	/**
	 * Writes section 10 from a map of operator code to BsaTotal. It prints one row per selected
	 * operator and then a TOTAL row that it computes itself, summing the unit counts as integers
	 * and the weights as floats.
	 */
	public void setAllocation(Hashtable ht){
		BsaTotal bsa = null;
		int bsaUnit = 0;
		int releaseUnit = 0;
		int swapUnit = 0;
		float bsaWgt = 0;
		float releaseWgt = 0;
		float swapWgt = 0;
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
		Iterator keys = ht.keySet().iterator();
		String key = "";
		while(keys.hasNext()){
			key = (String)keys.next();
			// Unless the size of rdrOper equals rdrOperMap.getDoSize(), operators without an
			// isCheck mark are skipped and also left out of the totals.
			if(TrdrModels.rdrOper.size()!=TrdrModels.rdrOperMap.getDoSize() && !TrdrModels.rdrOperMap.isCheck(key)) continue;
			bsa = (BsaTotal)ht.get(key);
			strBuf.append(getFieldBlank(6));
			// Field widths are chosen to sit under the header labels. For example, BSA TEU is
			// padded to 4+11 = 15 characters and each weight to 7+3 = 10.
			strBuf.append(getFieldValue(bsa.getOperator(), 3, 0));
			strBuf.append(getFieldValue(bsa.getBsa(), 4, 11));
			strBuf.append(getFieldValue(bsa.getRelease(), 4, 6));
			strBuf.append(getFieldValue(bsa.getSwap(), 4, 6));
			strBuf.append(getFieldValue(bsa.getTotalTeu(), 5, 7));
			strBuf.append(getFieldValue(bsa.getBsaWeight(), 7, 3));
			strBuf.append(getFieldValue(bsa.getReleaseWeight(), 7, 3));
			strBuf.append(getFieldValue(bsa.getSwapWeight(), 7, 3));
			strBuf.append(getFieldValue(bsa.getTotalWeight(), 7, 5)).append("\r\n");
			// Empty strings count as zero. A non-numeric value throws NumberFormatException after
			// this row's text has already been appended.
			if(!StringUtils.isEmpty(bsa.getBsa())) bsaUnit += Integer.parseInt(bsa.getBsa());
			if(!StringUtils.isEmpty(bsa.getRelease())) releaseUnit += Integer.parseInt(bsa.getRelease());
			if(!StringUtils.isEmpty(bsa.getSwap())) swapUnit += Integer.parseInt(bsa.getSwap());
			if(!StringUtils.isEmpty(bsa.getBsaWeight())) bsaWgt += Float.parseFloat(bsa.getBsaWeight());
			if(!StringUtils.isEmpty(bsa.getReleaseWeight())) releaseWgt += Float.parseFloat(bsa.getReleaseWeight());
			if(!StringUtils.isEmpty(bsa.getSwapWeight())) swapWgt += Float.parseFloat(bsa.getSwapWeight());
		}
		strBuf.append(getFieldLine(99, 3)).append("\r\n");
		strBuf.append(getFieldBlank(6));
		strBuf.append("TOTAL");
		// TOTAL is 5 characters against the 3-wide operator cell, so the BSA total is padded to 13
		// instead of 15 to keep the columns aligned.
		strBuf.append(getFieldValue(String.valueOf(bsaUnit), 4, 9));
		strBuf.append(getFieldValue(String.valueOf(releaseUnit), 4, 6));
		strBuf.append(getFieldValue(String.valueOf(swapUnit), 4, 6));
		// The footer TEU total is recomputed from the three unit sums; it is not taken from
		// getTotalTeu. For example, BSA 100, release 20 and swap 10 give 130.
		strBuf.append(getFieldValue(String.valueOf(bsaUnit+releaseUnit+swapUnit), 5, 7));
		// Float sums print through String.valueOf, so a whole weight such as 1500 appears as
		// "1500.0".
		strBuf.append(getFieldValue(String.valueOf(bsaWgt), 7, 3));
		strBuf.append(getFieldValue(String.valueOf(releaseWgt), 7, 3));
		strBuf.append(getFieldValue(String.valueOf(swapWgt), 7, 3));
		strBuf.append(getFieldValue(String.valueOf(bsaWgt+releaseWgt+swapWgt), 7, 5)).append("\r\n");
		strBuf.append(getFieldLine(99, 3)).append("\r\n");
		strBuf.append("\r\n");
	}

	/**
	 * Writes section 11 with one row per BsaRelease. When the selection is partial, a row appears
	 * only if isCheck holds for both the releasing and the receiving operator.
	 */
	public void setRelease(ArrayList list){
		strBuf.append("11. SLOT RELEASED (TEU/WEIGHT)").append("\r\n");
		strBuf.append(getFieldBlank(6));
		strBuf.append("FROM");
		strBuf.append(getFieldBlank(6));
		strBuf.append("TO");
		strBuf.append(getFieldBlank(6));
		strBuf.append("TEU");
		strBuf.append(getFieldBlank(6));
		strBuf.append("WEIGHT").append("\r\n");
		for(int i=0; i<list.size(); i++){
			BsaRelease bsa = (BsaRelease)list.get(i);
			if(TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() || 
					(TrdrModels.rdrOperMap.isCheck(bsa.getOperator()) && TrdrModels.rdrOperMap.isCheck(bsa.getOperTo()))){
				strBuf.append(getFieldBlank(6));
				strBuf.append(bsa.getOperator());
				strBuf.append(getFieldBlank(7));
				strBuf.append(bsa.getOperTo());
				strBuf.append(getFieldBlank(4));
				strBuf.append(getFieldValue(bsa.getSlot(), 4, 0));
				strBuf.append(getFieldBlank(5));
				strBuf.append(getFieldValue(bsa.getWeight(), 7, 0)).append("\r\n");
			}
		}
		strBuf.append("\r\n");
	}

	/**
	 * Writes section 12 with one row per BsaSwap. It uses the same two-sided operator check as
	 * section 11, and each side is printed as operator, slash, then vessel, voyage and direction
	 * joined.
	 */
	public void setSwap(ArrayList list){
		strBuf.append("12. SLOT SWAPPED (TEU/WEIGHT)").append("\r\n");
		strBuf.append(getFieldBlank(6));
		strBuf.append("FROM OPERATOR/VVD");
		strBuf.append(getFieldBlank(9));
		strBuf.append("TO OPERATOR/VVD");
		strBuf.append(getFieldBlank(9));
		strBuf.append("TEU");
		strBuf.append(getFieldBlank(6));
		strBuf.append("WEIGHT").append("\r\n");
		for(int i=0; i<list.size(); i++){
			BsaSwap bsa = (BsaSwap)list.get(i);
			if(TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() || 
					(TrdrModels.rdrOperMap.isCheck(bsa.getOperator()) && TrdrModels.rdrOperMap.isCheck(bsa.getOperTo()))){
				strBuf.append(getFieldBlank(10));
				strBuf.append(bsa.getOperator()+"/"+bsa.getVessel()+bsa.getVoyage()+bsa.getDirection());
				strBuf.append(getFieldBlank(11));
				strBuf.append(bsa.getOperTo()+"/"+bsa.getVslTo()+bsa.getVoyTo()+bsa.getDirTo());
				strBuf.append(getFieldBlank(8));
				strBuf.append(getFieldValue(bsa.getSlot(), 4, 0));
				strBuf.append(getFieldBlank(5));
				strBuf.append(getFieldValue(bsa.getWeight(), 7, 0)).append("\r\n");
			}
		}
		strBuf.append("\r\n");
	}

	/**
	 * Writes section 13. The heading always appears. A non-empty remark follows on the same line
	 * after 6 blanks, with no trailing line break, so anything appended later continues that line.
	 */
	public void setRemark(String remark){
		strBuf.append("13. OTHER INFORMATION").append("\r\n");
		if(StringUtils.isEmpty(remark)) return;
		strBuf.append(getFieldBlank(6));
		strBuf.append(remark);
	}
	
	/**
	 * Writes the H/C and 45FT sub-table. It merges SlotUtil rows per operator and looks up each
	 * operator's allocation in TrdrModels.rdrBsa. Each operator row shows loaded counts, BSA
	 * quantities, rates and the additional slots computed by RdrCaculation, and a TOTAL row
	 * follows.
	 */
	private void getHc45FT(ArrayList list){
		ArrayList result = new ArrayList();
		SlotUtil slot = new SlotUtil();
		BsaAllocation bsa = new BsaAllocation();
		RdrBsa ttl = new RdrBsa();
		String oper1 = "", oper2 = "";
		int q45 = 0, qHC = 0;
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
		// group consecutive rows of the same operator into one slot record
		for(int i=0; i<list.size(); i++){
			SlotUtil su = (SlotUtil)list.get(i);
			oper1 = su.getOper();
			// A record is closed when the operator changes, so the list must be ordered by
			// operator. For example, rows X, X, Y, X yield three records (X, Y, X) rather than
			// two.
			if(!"".equals(oper2) && !oper1.equals(oper2)){
				slot.setOper(oper2);
				slot.setSlot45(q45);
				slot.setSlotHc(qHC);
				result.add(slot);
				slot = new SlotUtil(); q45 = 0; qHC = 0;
			}
			q45 += su.getSlot45();
			qHC += su.getSlotHc();
			oper2 = su.getOper();
		}
		// The last open group is flushed after the loop. An empty list produces no records, and
		// only the header and TOTAL row are printed.
		if(list.size()>0){
			slot.setOper(oper2);
			slot.setSlot45(q45);
			slot.setSlotHc(qHC);
			result.add(slot);
		}
		for(int i=0; i<result.size(); i++){
			slot = (SlotUtil)result.get(i);
			// getBsa falls back to a new BsaAllocation when no allocation matches, so the null
			// check always passes and missing quantities and rates print as "0".
			bsa = getBsa(slot.getOper());
			if(bsa!=null && (TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(bsa.getOperator()))){
				strBuf.append(getFieldBlank(6));
				strBuf.append(slot.getOper());
				strBuf.append(getFieldBlank(3));
				strBuf.append(getFieldValue(String.valueOf(slot.getSlotHc()), 4, 1));
				strBuf.append(getFieldBlank(2));
				if(!StringUtils.isEmpty(bsa.getQtyHc())){
					strBuf.append(getFieldValue(String.valueOf(bsa.getQtyHc()), 4, 1));
				}else{
					strBuf.append(getFieldValue("0", 4, 1));
				}
				strBuf.append(getFieldBlank(4));
				if(!StringUtils.isEmpty(bsa.getRateHc())){
					strBuf.append(getFieldValue(String.valueOf(bsa.getRateHc()), 4, 1));
				}else{
					strBuf.append(getFieldValue("0", 4, 1));
				}
				strBuf.append(getFieldBlank(6));
				// qHC and q45 are reused here: their grouping values are no longer needed, and
				// they now hold the additional HC and 45 slots, which feed ADD(T) and the totals.
				qHC = RdrCaculation.getAddSlotHC(bsa.getOperator(), slot.getSlotHc(), TrdrModels.rdrHc.size());
				strBuf.append(getFieldValue(String.valueOf(qHC), 4, 1));
				strBuf.append(getFieldBlank(6));
				strBuf.append(getFieldValue(String.valueOf(slot.getSlot45()), 4, 1));
				strBuf.append(getFieldBlank(2));
				if(!StringUtils.isEmpty(bsa.getQty45())){
					strBuf.append(getFieldValue(String.valueOf(bsa.getQty45()), 4, 1));
				}else{
					strBuf.append(getFieldValue("0", 4, 1));
				}
				strBuf.append(getFieldBlank(3));
				if(!StringUtils.isEmpty(bsa.getRateUnder45())){
					strBuf.append(getFieldValue(String.valueOf(bsa.getRateUnder45()), 4, 1));
				}else{
					strBuf.append(getFieldValue("0", 4, 1));
				}
				strBuf.append(getFieldBlank(4));
				if(!StringUtils.isEmpty(bsa.getRateOver45())){
					strBuf.append(getFieldValue(String.valueOf(bsa.getRateOver45()), 4, 1));
				}else{
					strBuf.append(getFieldValue("0", 4, 1));
				}
				strBuf.append(getFieldBlank(6));
				q45 = RdrCaculation.getAddSlot45(bsa.getOperator(), slot.getSlot45(), TrdrModels.rdr45.size());
				strBuf.append(getFieldValue(String.valueOf(q45), 4, 1));
				strBuf.append(getFieldBlank(6));
				// ADD(T) is the sum of the two additional slot figures. For example, 3 extra HC
				// slots and 2 extra 45 slots print 5.
				strBuf.append(getFieldValue(String.valueOf(qHC+q45), 4, 1)).append("\r\n");
		
				// Totals are kept as strings in RdrBsa and summed through getTotal, which treats
				// empty values as absent rather than zero.
				ttl.setAddSlotHc(getTotal(ttl.getAddSlotHc(), String.valueOf(slot.getSlotHc())));
				ttl.setQtyHc(getTotal(ttl.getQtyHc(), bsa.getQtyHc()));
				ttl.setTotalHc(getTotal(ttl.getTotalHc(), String.valueOf(qHC)));
				
				ttl.setAddSlot45(getTotal(ttl.getAddSlot45(), String.valueOf(slot.getSlot45())));
				ttl.setQty45(getTotal(ttl.getQty45(), bsa.getQty45()));
				ttl.setTotal45(getTotal(ttl.getTotal45(), String.valueOf(q45)));
			}
		}
		strBuf.append(getFieldLine(100, 6)).append("\r\n");
		strBuf.append(getFieldBlank(6));
		strBuf.append("TOTAL");
		strBuf.append(getFieldBlank(1));
		strBuf.append(getFieldValue(ttl.getAddSlotHc(), 4, 1));
		strBuf.append(getFieldBlank(2));
		if(!StringUtils.isEmpty(bsa.getQtyHc())){
			strBuf.append(getFieldValue(ttl.getQtyHc(), 4, 1));
		}else{
			strBuf.append(getFieldValue("0", 4, 1));
		}
		strBuf.append(getFieldBlank(4));
		if(!StringUtils.isEmpty(bsa.getRateHc())){
			strBuf.append(getFieldValue(ttl.getRateHc(), 4, 1));
		}else{
			strBuf.append(getFieldValue("0", 4, 1));
		}
		strBuf.append(getFieldBlank(6));
		strBuf.append(getFieldValue(ttl.getTotalHc(), 4, 1));
		strBuf.append(getFieldBlank(6));
		strBuf.append(getFieldValue(ttl.getAddSlot45(), 4, 1));
		strBuf.append(getFieldBlank(2));
		if(!StringUtils.isEmpty(bsa.getQty45())){
			strBuf.append(getFieldValue(ttl.getQty45(), 4, 1));
		}else{
			strBuf.append(getFieldValue("0", 4, 1));
		}
		strBuf.append(getFieldBlank(3));
		if(!StringUtils.isEmpty(bsa.getRateUnder45())){
			strBuf.append(getFieldValue(ttl.getRateUnder45(), 4, 1));
		}else{
			strBuf.append(getFieldValue("0", 4, 1));
		}
		strBuf.append(getFieldBlank(4));
		if(!StringUtils.isEmpty(bsa.getRateOver45())){
			strBuf.append(getFieldValue(ttl.getRateOver45(), 4, 1));
		}else{
			strBuf.append(getFieldValue("0", 4, 1));
		}
		strBuf.append(getFieldBlank(6));
		strBuf.append(getFieldValue(ttl.getTotal45(), 4, 1));
		strBuf.append(getFieldBlank(6));
		// fixNullStringToZeroInt turns missing totals into 0 before adding, so the final ADD(T)
		// cell is always numeric.
		strBuf.append(getFieldValue(
				String.valueOf(NullChecker.fixNullStringToZeroInt(ttl.getTotal45())+
						NullChecker.fixNullStringToZeroInt(ttl.getTotalHc())), 4, 1)).append("\r\n");
		strBuf.append("\r\n");
	}
	
	/**
	 * Adds two integer strings, ignoring an empty side. ("3","4") gives "7", ("3","") gives "3",
	 * ("","4") gives "4", and two empty values give "0". A non-numeric string throws
	 * NumberFormatException.
	 */
	private String getTotal(String str1, String str2){
		if(!StringUtils.isEmpty(str1) && !StringUtils.isEmpty(str2)){
			return String.valueOf(Integer.parseInt(str1)+Integer.parseInt(str2));
		}else if(!StringUtils.isEmpty(str1) && StringUtils.isEmpty(str2)){
			return str1;
		}else if(StringUtils.isEmpty(str1) && !StringUtils.isEmpty(str2)){
			return str2;
		}		
		return "0";
	}

	private int getAddSlotHc(BsaAllocation bsa, int qHc){
		int slot = 0;
		if(bsa==null) return slot;
		if(qHc>0 && !StringUtils.isEmpty(bsa.getQtyHc()) && 
				!StringUtils.isEmpty(bsa.getRateHc()) && 
				Integer.parseInt(bsa.getQtyHc())<qHc){
			slot = Math.round((
					(qHc-Integer.parseInt(bsa.getQtyHc())) * Float.parseFloat(bsa.getRateHc()) - 
					(qHc-Integer.parseInt(bsa.getQtyHc()))) * 2);
		}		
		return slot;
	}
	
	private int getAddSlot45(BsaAllocation bsa, int q45){
		int slot = 0;
		if(bsa==null) return slot;
		if(q45>0 && !StringUtils.isEmpty(bsa.getQty45()) && 
				Integer.parseInt(bsa.getQty45())>0){
			int under = q45;
			int over = 0;
			if(Integer.parseInt(bsa.getQty45())<q45)over = q45-Integer.parseInt(bsa.getQty45());
			slot += Math.round(((under * Float.parseFloat(bsa.getRateUnder45()) - under) * 2 + 
					(over * Float.parseFloat(bsa.getRateOver45()) - over) * 2));
		}
		return slot;
	}

	/**
	 * Linear search of TrdrModels.rdrBsa by exact operator code that returns the first match. When
	 * nothing matches it returns a fresh BsaAllocation instead of null.
	 */
	private BsaAllocation getBsa(String oper){
		BsaAllocation bsa = null;
		for(int i=0; i<TrdrModels.rdrBsa.size(); i++){
			bsa = (BsaAllocation)TrdrModels.rdrBsa.get(i);
			if(bsa.getOperator().equals(oper)) return bsa;
		}
		return new BsaAllocation();
	}
	
	/**
	 * Writes the awkward cargo detail from TrdrVoid rows. The column header appears only when the
	 * list is non-empty, rows follow the usual operator selection rule, and a blank line always
	 * closes the block.
	 */
	private void getAwkward(ArrayList aks){
		if(aks.size()>0){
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
		for(int i=0; i<aks.size(); i++){
			TrdrVoid td = (TrdrVoid)aks.get(i);
			if(TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(td.getOper())){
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
				// The five over-dimension values are each right-aligned to width 3 and joined with
				// slashes, so the group is always 19 characters when every value fits.
				strBuf.append(
						getFieldValue(td.getOvf(), 3, 0)+"/"+getFieldValue(td.getOva(), 3, 0)+"/"+
						getFieldValue(td.getOvp(), 3, 0)+"/"+getFieldValue(td.getOvs(), 3, 0)+"/"+
						getFieldValue(td.getOvh(), 3, 0));
				// Slot and weight are right-aligned to widths 7 and 9.
				strBuf.append(getFieldValue(td.getSlot(), 3, 4));
				strBuf.append(getFieldValue(td.getWeight(), 5, 4)).append("\r\n");
			}
		}
		strBuf.append("\r\n");
	}

	/**
	 * Writes the break-bulk detail from TrdrVoidWork rows in the same layout as the awkward table.
	 * It adds weight, crane and work date/time columns and drops the slot column.
	 */
	private void getBreakBulk(ArrayList bbs){
		if(bbs.size()>0){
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
		for(int i=0; i<bbs.size(); i++){
			TrdrVoidWork td = (TrdrVoidWork)bbs.get(i);
			if(TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() || TrdrModels.rdrOperMap.isCheck(td.getOper())){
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
				strBuf.append(
						getFieldValue(td.getOvf(), 3, 0)+"/"+getFieldValue(td.getOva(), 3, 0)+"/"+
						getFieldValue(td.getOvp(), 3, 0)+"/"+getFieldValue(td.getOvs(), 3, 0)+"/"+
						getFieldValue(td.getOvh(), 3, 0));
				strBuf.append(getFieldValue(td.getWeight(), 5, 4));
				strBuf.append(getFieldValue(td.getCrane(), 5, 4));
				// The work date is right-aligned to width 10, and the time follows the slash
				// unpadded.
				strBuf.append(getFieldValue(td.getWorkDate(), 8, 2)+"/"+td.getWorkTime()).append("\r\n");
			}
		}
		strBuf.append("\r\n");
	}
	
	/**
	 * Writes the TEU utilization table. Each operator gets an 11-wide column, and each row gives
	 * full, empty, AK/BB and HC/45 counts plus a subtotal. In a row, a "TTL" entry shows the sum
	 * of the operator cells printed before it on that row.
	 */
	private void getTableSlotUtil(CodeModels md){
		TdrSlotModels tm = new TdrSlotModels();
		int ttl = 0;
		strBuf.append(getFieldBlank(28));
		for(int i=0; i<md.getSize(); i++){
			// The entry at index size-2 is skipped in every loop of this table, so the header and
			// data rows always cover the same entries.
			if(i==(md.getSize()-2)) continue;
			tm = (TdrSlotModels)md.getArrayList().get(i);
			// The header row also takes every operator when the size of rdrOper equals
			// rdrOperMap.getDoSize(). The data rows below test only "TTL" or isCheck.
			if(TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() || "TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper)){
				strBuf.append(getFieldValue(tm.oper, 3, 8));
			}
		}
		strBuf.append("\r\n");
		strBuf.append(getFieldBlank(6));
		strBuf.append("FULL CARGO");
		strBuf.append(getFieldBlank(12));
		for(int i=0; i<md.getSize(); i++){
			if(i==(md.getSize()-2)) continue;
			tm = (TdrSlotModels)md.getArrayList().get(i);
			// ttl grows only from operator cells printed earlier in the row. For example,
			// operators with fQty 10 and 5 followed by TTL print 10, 5 and 15, and ttl is reset
			// before the next row.
			if("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper)){
				if("TTL".equals(tm.oper)){
					strBuf.append(getFieldValue(String.valueOf(ttl), 4, 7));
				}else{
					strBuf.append(getFieldValue(String.valueOf(tm.fQty), 4, 7));
					ttl += tm.fQty;
				}
			}
		}
		strBuf.append("\r\n");
		ttl = 0;
		strBuf.append(getFieldBlank(6));
		strBuf.append("EMPTY CARGO");
		strBuf.append(getFieldBlank(11));
		for(int i=0; i<md.getSize(); i++){
			if(i==(md.getSize()-2)) continue;
			tm = (TdrSlotModels)md.getArrayList().get(i);
			if("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper)){
				if("TTL".equals(tm.oper)){
					strBuf.append(getFieldValue(String.valueOf(ttl), 4, 7));
				}else{
					strBuf.append(getFieldValue(String.valueOf(tm.eQty), 4, 7));
					ttl += tm.eQty;
				}
			}
		}
		strBuf.append("\r\n");
		ttl = 0;
		strBuf.append(getFieldBlank(6));
		strBuf.append("ADDITIONAL SLOT(AK/BB)");
		for(int i=0; i<md.getSize(); i++){
			if(i==(md.getSize()-2)) continue;
			tm = (TdrSlotModels)md.getArrayList().get(i);
			if("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper)){
				if("TTL".equals(tm.oper)){
					strBuf.append(getFieldValue(String.valueOf(ttl), 4, 7));
				}else{
					strBuf.append(getFieldValue(String.valueOf(tm.aQty), 4, 7));
					ttl += tm.aQty;
				}
			}
		}
		strBuf.append("\r\n");
		ttl = 0;
		strBuf.append(getFieldBlank(6));
		strBuf.append("ADDITIONAL SLOT(HC/45)");
		for(int i=0; i<md.getSize(); i++){
			if(i==(md.getSize()-2)) continue;
			tm = (TdrSlotModels)md.getArrayList().get(i);
			if("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper)){
				if("TTL".equals(tm.oper)){
					strBuf.append(getFieldValue(String.valueOf(ttl), 4, 7));
				}else{
					strBuf.append(getFieldValue(String.valueOf(tm.hcQty), 4, 7));
					ttl += tm.hcQty;
				}
			}
		}
		strBuf.append("\r\n");
		ttl = 0;
		// The divider width grows with the entry count. For example, 4 entries give 25 + 6*7 = 67
		// dashes after 6 blanks.
		strBuf.append(getFieldLine(25+(md.getSize()+2)*7, 6)).append("\r\n");
		strBuf.append(getFieldBlank(6));
		strBuf.append("SUB TOTAL");
		strBuf.append(getFieldBlank(13));
		for(int i=0; i<md.getSize(); i++){
			if(i==(md.getSize()-2)) continue;
			tm = (TdrSlotModels)md.getArrayList().get(i);
			if("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper)){
				if("TTL".equals(tm.oper)){
					strBuf.append(getFieldValue(String.valueOf(ttl), 4, 7));
				}else{
					// An operator's subtotal is the sum of its four slot categories. For example,
					// 10 + 2 + 1 + 3 = 16 goes into its cell and into the TTL running sum.
					strBuf.append(getFieldValue(String.valueOf(tm.fQty+tm.eQty+tm.aQty+tm.hcQty), 4, 7));
					ttl += tm.fQty + tm.eQty + tm.aQty + tm.hcQty;
				}
			}
		}
		strBuf.append("\r\n").append("\r\n");
	}
	
	/**
	 * Writes the weight utilization table with the same column selection and TTL running-sum rule
	 * as the TEU table. Weights are formatted to at most one decimal place.
	 */
	private void getTableWeightUtil(CodeModels md){
		// "#.#" keeps at most one decimal and drops a trailing zero, so 12.34 prints "12.3" and
		// 5.0 prints "5".
		DecimalFormat df = new DecimalFormat("#.#");
		float ttl = 0;
		TdrSlotModels tm = new TdrSlotModels();
		strBuf.append(getFieldBlank(28));
		for(int i=0; i<md.getSize(); i++){
			if(i==(md.getSize()-2)) continue;
			tm = (TdrSlotModels)md.getArrayList().get(i);
			if(TrdrModels.rdrOper.size()==TrdrModels.rdrOperMap.getDoSize() || "TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper)){
				strBuf.append(getFieldValue(tm.oper, 3, 8));
			}
		}
		strBuf.append("\r\n");
		strBuf.append(getFieldBlank(6));
		strBuf.append("FULL CARGO");
		strBuf.append(getFieldBlank(12));
		for(int i=0; i<md.getSize(); i++){
			if(i==(md.getSize()-2)) continue;
			tm = (TdrSlotModels)md.getArrayList().get(i);
			if("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper)){
				if("TTL".equals(tm.oper)){
					strBuf.append(getFieldValue(df.format(ttl), 7, 4));
				}else{
					strBuf.append(getFieldValue(df.format(tm.fWgt), 7, 4));
					ttl += tm.fWgt;
				}
			}
		}
		strBuf.append("\r\n");
		ttl = 0;
		strBuf.append(getFieldBlank(6));
		strBuf.append("EMPTY CARGO");
		strBuf.append(getFieldBlank(11));
		for(int i=0; i<md.getSize(); i++){
			if(i==(md.getSize()-2)) continue;
			tm = (TdrSlotModels)md.getArrayList().get(i);
			if("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper)){
				if("TTL".equals(tm.oper)){
					strBuf.append(getFieldValue(df.format(ttl), 7, 4));
				}else{
					strBuf.append(getFieldValue(df.format(tm.eWgt), 7, 4));
					ttl += tm.eWgt;
				}
			}
		}
		strBuf.append("\r\n");
		strBuf.append(getFieldLine(25+(md.getSize()+2)*7, 6)).append("\r\n");
		ttl = 0;
		strBuf.append(getFieldBlank(6));
		strBuf.append("SUB TOTAL");
		strBuf.append(getFieldBlank(13));
		for(int i=0; i<md.getSize(); i++){
			if(i==(md.getSize()-2)) continue;
			tm = (TdrSlotModels)md.getArrayList().get(i);
			if("TTL".equals(tm.oper) || TrdrModels.rdrOperMap.isCheck(tm.oper)){
				if("TTL".equals(tm.oper)){
					strBuf.append(getFieldValue(df.format(ttl), 4, 7));
				}else{
					// The subtotal row prints each operator's tWgt field directly; it is not fWgt
					// plus eWgt computed here.
					strBuf.append(getFieldValue(df.format(tm.tWgt), 4, 7));
					ttl += tm.tWgt;
				}
			}
		}
		strBuf.append("\r\n").append("\r\n");
	}
	
	private int getAddSlot45HC(String oper, int qHc, int q45){
		int slot = 0;
		if(qHc<1 && q45<1) return slot;
		BsaAllocation bsa = null;
		for(int i=0; i<TrdrModels.rdrBsa.size(); i++){
			bsa = (BsaAllocation)TrdrModels.rdrBsa.get(i);
			if(!bsa.getOperator().equals(oper)) continue;
			if(qHc>0 && !StringUtils.isEmpty(bsa.getQtyHc()) && 
					!StringUtils.isEmpty(bsa.getRateHc()) && 
					Integer.parseInt(bsa.getQtyHc())<qHc){
				slot = Math.round((
						(qHc-Integer.parseInt(bsa.getQtyHc())) * Float.parseFloat(bsa.getRateHc()) - 
						(qHc-Integer.parseInt(bsa.getQtyHc()))) * 2);
			}
			if(q45>0 && !StringUtils.isEmpty(bsa.getQty45()) && 
					Integer.parseInt(bsa.getQty45())>0){
				int under = q45;
				int over = 0;
				if(Integer.parseInt(bsa.getQty45())<q45){
					under = Integer.parseInt(bsa.getQty45());
					over = q45-Integer.parseInt(bsa.getQty45());
				}
				slot += Math.round(((under * Float.parseFloat(bsa.getRateUnder45()) - under) * 2 + 
						(over * Float.parseFloat(bsa.getRateOver45()) - over) * 2));
			}
			break;
		}
		return slot;
	}

	/**
	 * Writes the operator-by-POD table of additional slots. It first builds, in operSlot, operator
	 * to (POD to slot count as string) from awkward and break-bulk rows, summing repeated pairs.
	 * It then prints one row per operator with a row total, followed by a TOTAL row per POD.
	 */
	private void getTableAkBb(ArrayList aks, ArrayList bbs){
		Hashtable opers = new Hashtable();
		Hashtable pods = new Hashtable();
		Hashtable operSlot = new Hashtable();
		Hashtable podSlot = null;
		Hashtable sum = new Hashtable();
		int slot = 0, j = 0, k = 0;
		for(int i=0; i<aks.size(); i++){
			slot = 0;
			podSlot = new Hashtable();
			TrdrVoid tb = (TrdrVoid)aks.get(i);
			// Awkward rows are skipped unless every operator is selected or isCheck holds for the
			// row's operator.
			if(TrdrModels.rdrOper.size()!=TrdrModels.rdrOperMap.getDoSize() && !TrdrModels.rdrOperMap.isCheck(tb.getOper())) continue;
			if(opers.get(tb.getOper())==null) opers.put(tb.getOper(), true);
			if(pods.get(tb.getPod())==null) pods.put(tb.getPod(), true);
			// Repeated operator/POD pairs are added as integers and stored back as strings. For
			// example, slots "2" and "3" for the same pair become "5". Slot strings must be
			// integers or parsing throws.
			if(operSlot.get(tb.getOper())==null){
				podSlot.put(tb.getPod(), tb.getSlot());
			}else{
				podSlot = (Hashtable)operSlot.get(tb.getOper());
				if(podSlot.get(tb.getPod())==null){
					podSlot.put(tb.getPod(), tb.getSlot());
				}else{
					slot = Integer.parseInt((String)podSlot.get(tb.getPod())) + Integer.parseInt(tb.getSlot());
					podSlot.put(tb.getPod(), String.valueOf(slot));
				}
			}
			operSlot.put(tb.getOper(), podSlot);
		}
		for(int i=0; i<bbs.size(); i++){
			slot = 0;
			podSlot = new Hashtable();
			TrdrVoidWork tb = (TrdrVoidWork)bbs.get(i);
			// Break-bulk rows are kept only when isCheck holds for their operator.
			if(!TrdrModels.rdrOperMap.isCheck(tb.getOper())) continue;
			if(opers.get(tb.getOper())==null) opers.put(tb.getOper(), true);
			if(pods.get(tb.getPod())==null) pods.put(tb.getPod(), true);
			if(operSlot.get(tb.getOper())==null){
				podSlot.put(tb.getPod(), tb.getSlot());
			}else{
				podSlot = (Hashtable)operSlot.get(tb.getOper());
				if(podSlot.get(tb.getPod())==null){
					podSlot.put(tb.getPod(), tb.getSlot());
				}else{
					slot = Integer.parseInt((String)podSlot.get(tb.getPod())) + Integer.parseInt(tb.getSlot());
					podSlot.put(tb.getPod(), String.valueOf(slot));
				}
			}
			operSlot.put(tb.getOper(), podSlot);
		}
		int xSum = 0, sumValue = 0;
		Iterator keys = opers.keySet().iterator();
		while(keys.hasNext()){
			xSum = 0;
			// j is 0 only before the first key is taken and is at least 1 afterwards, so the POD
			// header row is written exactly once, and only when some operator exists.
			if(j==0){
				strBuf.append(getFieldBlank(6));
				strBuf.append("POD");
				strBuf.append(getFieldBlank(3));
				Iterator keys2 = pods.keySet().iterator();
				while(keys2.hasNext()){
					k++;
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
			// Operators without an isCheck mark get no row. The j bump keeps the header from being
			// written again.
			if(!TrdrModels.rdrOperMap.isCheck(key)){
				if(j==0) j++;
				continue;
			}
			j++;
			Iterator keys2 = pods.keySet().iterator();
			while(keys2.hasNext()){
				String key2 = (String)keys2.next();
				// k is 0 only for the first POD of the row, so the operator code is written once
				// as the row label before the cells.
				if(k==0){
					strBuf.append(getFieldBlank(6));
					strBuf.append(key);
					strBuf.append(getFieldBlank(3));
				}
				k++;
				String str = "";
				// A POD with no slots for this operator prints as a blank 8-wide cell and adds
				// nothing to the row total.
				podSlot = (Hashtable)operSlot.get(key);
				if(podSlot!=null && !StringUtils.isEmpty((String)podSlot.get(key2))){
					str = (String)podSlot.get(key2);
				}
				strBuf.append(getFieldValue(str, 5, 3));
				if(!StringUtils.isEmpty(str)){
					xSum += Integer.parseInt(str);
					if(sum.get(key2)==null){
						sumValue = Integer.parseInt(str);
					}else{
						sumValue = Integer.parseInt(str) + Integer.parseInt((String)sum.get(key2));
					}
				}else{
					sumValue = sum.get(key2)==null ? 0 : Integer.parseInt((String)sum.get(key2));
				}
				// Every POD is written into sum for each printed operator, even with 0. After one
				// printed row, every POD key therefore exists, which the TOTAL loop below relies
				// on when it parses each value.
				sum.put(key2, String.valueOf(sumValue));
			}
			k++;
			strBuf.append(getFieldValue(String.valueOf(xSum), 5, 3)).append("\r\n");
			k = 0;
		}
		// The TOTAL row appears only when at least one operator row was printed. Otherwise just a
		// blank line closes the section.
		if(sum.size()>0){
			strBuf.append(getFieldLine(42, 6)).append("\r\n");
			xSum = 0;j++;
			keys = pods.keySet().iterator();
			while(keys.hasNext()){
				String key = (String)keys.next();
				if(k==0){
					strBuf.append(getFieldBlank(6));
					strBuf.append("TOTAL");
					strBuf.append(getFieldBlank(1));
				}
				k++;
				String str = (String)sum.get(key);
				strBuf.append(getFieldValue(str, 5, 3));
				// The grand total adds the per-POD column sums. For example, PODs with 5 and 1
				// give 6.
				xSum += Integer.parseInt(str);
			}
			k++;
			strBuf.append(getFieldValue(String.valueOf(xSum), 5, 3)).append("\r\n").append("\r\n");
		}else{
			strBuf.append("\r\n");
		}
	}

	/**
	 * Prints one operator's cargo matrix with a column per POL and a block per POD. Each block has
	 * six full (F) rows and six empty (E) rows by size class, and each row carries a TOTAL count
	 * and a weight. The SUB-TTL, TOTAL F/E and WEIGHT rows at the end come from sumHt, so
	 * changeSumModel must have just run on the same data.
	 */
	private void setRdrSum(CodeModels md){
		DecimalFormat df = new DecimalFormat("#.#");
		DecimalFormat df2 = new DecimalFormat("#");
		RdrSumModels rm = new RdrSumModels();
		Hashtable ht = new Hashtable();
		Hashtable pol = new Hashtable();
		Hashtable pod = new Hashtable();
		String key = "";
		int ttl = 0;
		float wgt = 0;
		for(int i=0; i<md.getSize(); i++){
			rm = (RdrSumModels)md.getArrayList().get(i);
			// Rows with an empty POL or POD are left out of the column and block lists. The
			// Hashtables only deduplicate codes, so they print in iteration order.
			if(!StringUtils.isEmpty(rm.pol) && !StringUtils.isEmpty(rm.pod)){
				if(pol.get(rm.pol)==null) pol.put(rm.pol, "");
				if(pod.get(rm.pod)==null) pod.put(rm.pod, "");
			}
		}
		strBuf.append(getFieldBlank(6));
		strBuf.append("POL");
		strBuf.append(getFieldBlank(6));
		Iterator keys = pol.keySet().iterator();
		while(keys.hasNext()){
			key = (String)keys.next();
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
		// Each setSize call writes one header line with a label for every POL column plus the
		// TOTAL and WEIGHT columns. Together the six calls match the six count rows per block.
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
		keys = pod.keySet().iterator();
		while(keys.hasNext()){
			RdrSumModels rs = new RdrSumModels();
			key = (String)keys.next();
			strBuf.append(getFieldBlank(3));
			strBuf.append(key);
			strBuf.append(getFieldBlank(3));
			strBuf.append("(F)");
			Iterator keys2 = pol.keySet().iterator();
			while(keys2.hasNext()){
				String key2 = (String)keys2.next();
				// getSummaryValue returns an empty model when the POL/POD pair has no row, so
				// absent combinations contribute nothing to the sums.
				rs = getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.f20), 4, 3));
				ttl += rs.f20;
				wgt += rs.w20;
			}
			// Each row ends with its count across the POLs, right-aligned to 7, and the matching
			// weight formatted "#.#" and right-aligned to 9. Both are reset before the next size
			// row.
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;wgt = 0;
			strBuf.append(getFieldBlank(14));
			keys2 = pol.keySet().iterator();
			while(keys2.hasNext()){
				String key2 = (String)keys2.next();
				rs = getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.f2h), 4, 3));
				ttl += rs.f2h;
				wgt += rs.w2h;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;wgt = 0;
			strBuf.append(getFieldBlank(14));
			keys2 = pol.keySet().iterator();
			while(keys2.hasNext()){
				String key2 = (String)keys2.next();
				rs = getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.f40), 4, 3));
				ttl += rs.f40;
				wgt += rs.w40;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;wgt = 0;
			strBuf.append(getFieldBlank(14));
			keys2 = pol.keySet().iterator();
			while(keys2.hasNext()){
				String key2 = (String)keys2.next();
				rs = getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.f4h), 4, 3));
				ttl += rs.f4h;
				wgt += rs.w4h;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;wgt = 0;
			strBuf.append(getFieldBlank(14));
			keys2 = pol.keySet().iterator();
			while(keys2.hasNext()){
				String key2 = (String)keys2.next();
				rs = getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.f45), 4, 3));
				ttl += rs.f45;
				wgt += rs.w45;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;wgt = 0;
			strBuf.append(getFieldBlank(14));
			keys2 = pol.keySet().iterator();
			while(keys2.hasNext()){
				String key2 = (String)keys2.next();
				rs = getSummaryValue(md, key2, key);
				// The sixth full row combines the fdw and fdx counts, and their weights wdw and
				// wdx, into one figure per POL.
				strBuf.append(getFieldValue(Integer.toString(rs.fdw+rs.fdx), 4, 3));
				ttl = ttl + rs.fdw + rs.fdx;
				wgt = wgt + rs.wdw + rs.wdx;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;wgt = 0;

			// The empty (E) rows repeat the full-row pattern using the e-prefixed counts and the
			// weight fields ending in e.
			strBuf.append(getFieldBlank(11));
			strBuf.append("(E)");
			keys2 = pol.keySet().iterator();
			while(keys2.hasNext()){
				String key2 = (String)keys2.next();
				rs = getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.e20), 4, 3));
				ttl += rs.e20;
				wgt += rs.w20e;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;wgt = 0;
			strBuf.append(getFieldBlank(14));
			keys2 = pol.keySet().iterator();
			while(keys2.hasNext()){
				String key2 = (String)keys2.next();
				rs = getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.e2h), 4, 3));
				ttl += rs.e2h;
				wgt += rs.w2he;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;wgt = 0;
			strBuf.append(getFieldBlank(14));
			keys2 = pol.keySet().iterator();
			while(keys2.hasNext()){
				String key2 = (String)keys2.next();
				rs = getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.e40), 4, 3));
				ttl += rs.e40;
				wgt += rs.w40e;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;wgt = 0;
			strBuf.append(getFieldBlank(14));
			keys2 = pol.keySet().iterator();
			while(keys2.hasNext()){
				String key2 = (String)keys2.next();
				rs = getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.e4h), 4, 3));
				ttl += rs.e4h;
				wgt += rs.w4he;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;wgt = 0;
			strBuf.append(getFieldBlank(14));
			keys2 = pol.keySet().iterator();
			while(keys2.hasNext()){
				String key2 = (String)keys2.next();
				rs = getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.e45), 4, 3));
				ttl += rs.e45;
				wgt += rs.w45e;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;wgt = 0;
			strBuf.append(getFieldBlank(14));
			keys2 = pol.keySet().iterator();
			while(keys2.hasNext()){
				String key2 = (String)keys2.next();
				rs = getSummaryValue(md, key2, key);
				strBuf.append(getFieldValue(Integer.toString(rs.edw+rs.edx), 4, 3));
				ttl = ttl + rs.edw + rs.edx;
				wgt = wgt + rs.wdwe + rs.wdxe;
			}
			strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
			strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
			ttl = 0;wgt = 0;
		}
		// From here on, figures come from the per-POL subtotals in sumHt rather than from md. A
		// POL missing from sumHt writes no cell on these rows.
		strBuf.append(getFieldLine(62, 3)).append("\r\n");
		strBuf.append(getFieldBlank(3));
		strBuf.append("SUB-TTL");
		strBuf.append(getFieldBlank(1));
		strBuf.append("(F)");
		Iterator keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.f20), 4, 3));
				ttl += rs.f20;
				wgt += rs.w20;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldBlank(14));
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.f2h), 4, 3));
				ttl += rs.f2h;
				wgt += rs.w2h;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldBlank(14));
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.f40), 4, 3));
				ttl += rs.f40;
				wgt += rs.w40;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldBlank(14));
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.f4h), 4, 3));
				ttl += rs.f4h;
				wgt += rs.w4h;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldBlank(14));
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.f45), 4, 3));
				ttl += rs.f45;
				wgt += rs.w45;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldBlank(14));
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.fdw+rs.fdx), 4, 3));
				ttl = ttl + rs.fdw + rs.fdx;
				wgt = wgt + rs.wdw + rs.wdx;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;

		strBuf.append(getFieldBlank(11));
		strBuf.append("(E)");
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.e20), 4, 3));
				ttl += rs.e20;
				wgt += rs.w20e;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldBlank(14));
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.e2h), 4, 3));
				ttl += rs.e2h;
				wgt += rs.w2he;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldBlank(14));
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.e40), 4, 3));
				ttl += rs.e40;
				wgt += rs.w40e;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldBlank(14));
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.e4h), 4, 3));
				ttl += rs.e4h;
				wgt += rs.w4he;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldBlank(14));
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.e45), 4, 3));
				ttl += rs.e45;
				wgt += rs.w45e;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldBlank(14));
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.edw+rs.edx), 4, 3));
				ttl = ttl + rs.edw + rs.edx;
				wgt = wgt + rs.wdwe + rs.wdxe;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldLine(62, 3)).append("\r\n");
		// TOTAL F/E adds the full and empty counts and weights of the same size class. For
		// example, 3 full and 1 empty 20-foot containers print 4.
		strBuf.append(getFieldBlank(3));
		strBuf.append("TOTAL");
		strBuf.append(getFieldBlank(3));
		strBuf.append("F/E");
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.f20+rs.e20), 4, 3));
				ttl = ttl + rs.f20 + rs.e20;
				wgt = wgt + rs.w20 + rs.w20e;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldBlank(14));
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.f2h+rs.e2h), 4, 3));
				ttl = ttl + rs.f2h + rs.e2h;
				wgt = wgt + rs.w2h + rs.w2he;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldBlank(14));
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.f40+rs.e40), 4, 3));
				ttl = ttl + rs.f40 + rs.e40;
				wgt = wgt + rs.w40 + rs.w40e;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldBlank(14));
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.f4h+rs.e4h), 4, 3));
				ttl = ttl + rs.f4h + rs.e4h;
				wgt = wgt + rs.w4h + rs.w4he;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldBlank(14));
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.f45+rs.e45), 4, 3));
				ttl = ttl + rs.f45 + rs.e45;
				wgt = wgt + rs.w45 + rs.w45e;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		strBuf.append(getFieldBlank(14));
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(Integer.toString(rs.fdw+rs.edw+rs.fdx+rs.edx), 4, 3));
				ttl = ttl + rs.fdw + rs.edw + rs.fdx + rs.edx;
				wgt = wgt + rs.wdw + rs.wdwe + rs.wdx + rs.wdxe;
			}
		}
		strBuf.append(getFieldValue(Integer.toString(ttl), 4, 3));
		strBuf.append(getFieldValue(df.format(wgt), 7, 2)).append("\r\n");
		ttl = 0;wgt = 0;
		// The WEIGHT row adds all fourteen weight fields per POL and formats them with "#", which
		// rounds half-even to a whole number. For example, 12.5 prints "12" and 13.5 prints "14".
		strBuf.append(getFieldBlank(8));
		strBuf.append("WEIGHT");
		keys2 = pol.keySet().iterator();
		while(keys2.hasNext()){
			String key2 = (String)keys2.next();
			RdrSumModels rs = (RdrSumModels)sumHt.get(key2);
			if(rs!=null){
				strBuf.append(getFieldValue(df2.format(rs.w20 + rs.w2h + rs.w40 + rs.w4h + rs.w45 + rs.w20e + rs.w2he + rs.w40e + rs.w4he + rs.w45e + rs.wdw + rs.wdx + rs.wdwe + rs.wdxe), 4, 3));
				wgt = wgt + rs.w20 + rs.w2h + rs.w40 + rs.w4h + rs.w45 + rs.w20e + rs.w2he + rs.w40e + rs.w4he + rs.w45e + rs.wdw + rs.wdx + rs.wdwe + rs.wdxe;
			}
		}
		strBuf.append(getFieldValue(df2.format(wgt), 4, 3));
		strBuf.append(getFieldValue(df2.format(wgt), 7, 2)).append("\r\n");
		strBuf.append(getFieldLine(61, 3)).append("\r\n").append("\r\n");
	}
	
	/**
	 * Returns the first model whose POL and POD both match and are non-empty. When none matches it
	 * returns a fresh RdrSumModels, so callers never get null.
	 */
	private RdrSumModels getSummaryValue(CodeModels md, String pol, String pod){
		for(int i=0; i<md.getSize(); i++){
			RdrSumModels rm = (RdrSumModels)md.getArrayList().get(i);
			if(!StringUtils.isEmpty(rm.pol) && !StringUtils.isEmpty(rm.pod) && rm.pol.equals(pol) && rm.pod.equals(pod)){
				return rm;
			}
		}
		return new RdrSumModels();
	}
	
	/**
	 * Writes no+2 labels, each preceded by 4 blanks and followed by a slash, then ends the line.
	 * For example, 2 POL columns give four "    20/" labels.
	 */
	private void setSize(int no, String size){
		for(int i=0; i<no+2; i++){
			strBuf.append(getFieldBlank(4));
			strBuf.append(size+"/");
		}
		strBuf.append("\r\n");
	}
	
	/**
	 * Left-pads with blanks up to space characters and never truncates. For example, "12" with
	 * space 5 gives "   12", and null is treated as "".
	 */
	private String getFieldValue(String item, int space){
		String str = item, blank = " ";
		if(str==null) str = "";
		for(int i=str.length(); i<space; i++){
			str = blank+str;
		}
		return str;
	}

	/**
	 * Right-aligns in a field of length+space characters and never truncates. For example, "7"
	 * with 3 and 3 gives five blanks and then "7", six characters in all.
	 */
	private String getFieldValue(String item, int length, int space){
		String str = item, blank = " ";
		if(str==null) str = "";
		for(int i=str.length(); i<(length+space); i++){
			str = blank+str;
		}
		return str;
	}

	/**
	 * Returns no dashes preceded by length blanks. For example, (5, 2) gives two blanks and then
	 * five dashes.
	 */
	private String getFieldLine(int no, int length){
		String str = "", blank = " ";
		for(int i=0; i<no; i++){
			str = str+"-";
		}
		for(int i=0; i<length; i++){
			str = blank+str;
		}
		return str;
	}

	/**
	 * Returns a run of length blanks, or "" for zero or a negative length.
	 */
	private String getFieldBlank(int length){
		String str = "", blank = " ";
		for(int i=0; i<length; i++){
			str = blank+str;
		}
		return str;
	}

	/**
	 * Turns a date-time string into the given pattern and forces the result to exactly length
	 * characters, padding with trailing blanks or cutting. The setters are the deprecated Date
	 * ones, so fields are read in the default time zone. A string shorter than 19 characters or
	 * with non-numeric parts throws.
	 */
	private String getFieldDate(String item, int length, String format){
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		String str = "", blank = "";
		if(item!=null && !StringUtils.isEmpty(item)){
			// item is expected as "yyyy-MM-dd HH:mm:ss"
			String dt[] = item.substring(0, 10).split("-");
			String tt[] = item.substring(11, 19).split(":");
			Date date = new Date(0);
			date.setYear(Integer.parseInt(dt[0])-1900);
			date.setMonth(Integer.parseInt(dt[1])-1);
			date.setDate(Integer.parseInt(dt[2]));
			date.setHours(Integer.parseInt(tt[0]));
			date.setMinutes(Integer.parseInt(tt[1]));
			date.setSeconds(Integer.parseInt(tt[2]));
			str = formatter.format(date);
		}
		// Null or empty input skips parsing, and the padding branch then returns length blanks.
		// This keeps the table columns aligned when a date is missing.
		if(str.length()<length){
			blank = " ";
			for(int i=str.length(); i<length; i++){
				str = str+blank;
			}
		}else if(str.length()>length){
			str = str.substring(0, length);
		}
		return str;
	}

	/**
	 * Converts RdrSummary rows, which must be ordered so that each POL and each POL/POD pair forms
	 * a consecutive run, into one RdrSumModels per POD run. It also rebuilds sumHt with per-POL
	 * subtotals. For example, rows A/B F-2 qty 3, A/B E-4 qty 1, A/C F-2 qty 2 and D/B F-2 qty 5
	 * give models A/B, A/C and D/B. sumHt then holds A with f20 5 and e40 1, and D with f20 5.
	 */
	private CodeModels changeSumModel(ArrayList md){
		String pol1 = "", pol2 = "", pod1 = "", pod2 = "";
		RdrSummary rs = new RdrSummary();
		RdrSumModels tm = new RdrSumModels();
		CodeModels ms = new CodeModels();
		int f20 = 0, f40 = 0, f4h = 0, f45 = 0, f2h = 0, e20 = 0, e40 = 0, e4h = 0, e45 = 0, e2h = 0;
		float w20 = 0, w40 = 0, w4h = 0, w45 = 0, w2h = 0, w20e = 0, w40e = 0, w4he = 0, w45e = 0, w2he = 0;
		RdrSumModels rdrSumModel = null;
		// A null list returns an empty model, and sumHt keeps whatever it held before.
		if(md==null) return ms;
		sumHt = new Hashtable();
		for(int i=0; i<md.size(); i++){
			rs = (RdrSummary)md.get(i);
			pol1 = rs.getPol().toString();
			pod1 = rs.getPod().toString();
			// flush the running per-POL subtotals into sumHt
			if(("").equals(pol2) || !pol1.equals(pol2)){
				rdrSumModel = (RdrSumModels)sumHt.get(pol2);
				if(rdrSumModel==null)rdrSumModel = new RdrSumModels();
				rdrSumModel.f20 += f20; rdrSumModel.f40 += f40;
				rdrSumModel.f4h += f4h; rdrSumModel.f45 += f45;
				rdrSumModel.f2h += f2h; rdrSumModel.e20 += e20;
				rdrSumModel.e40 += e40; rdrSumModel.e4h += e4h;
				rdrSumModel.e45 += e45; rdrSumModel.e2h += e2h;
				
				rdrSumModel.w20 += w20; rdrSumModel.w40 += w40;
				rdrSumModel.w4h += w4h; rdrSumModel.w45 += w45;
				rdrSumModel.w2h += w2h; rdrSumModel.w20e += w20e;
				rdrSumModel.w40e += w40e; rdrSumModel.w4he += w4he;
				rdrSumModel.w45e += w45e; rdrSumModel.w2he += w2he;
				
				sumHt.put(pol2, rdrSumModel);
				// The running counters restart at zero so that each POL's subtotal covers only its
				// own run. A POL that appears again in a later run is added onto its existing
				// sumHt entry.
				f20 = 0; f40 = 0; f4h = 0; f45 = 0;
				f2h = 0; w20 = 0; w40 = 0; w4h= 0;
				w45 = 0; w2h = 0; e20 = 0; e40 = 0;
				e4h = 0; e45 = 0; e2h = 0; w20e = 0;
				w40e = 0; w4he = 0; w45e = 0; w2he = 0;
			}
			// The finished pair model is stored only when the previous row had a POL and POD and
			// one of them changed, so the first row never stores an empty model.
			if(!("").equals(pol2) && !("").equals(pod2) && (!pol1.equals(pol2) || !pod1.equals(pod2))){
				ms.addChild(tm);
				tm = new RdrSumModels();
			}
			tm.pol = rs.getPol(); tm.pod = rs.getPod();
			// Size codes map as follows: "2" to 20, "3" to 2H, "4" to 40, "H" to HC and "L" to 45.
			// Rows of any other type or size still set the pair's POL and POD but add no counts.
			if("F".equals(rs.getType())){
				if("2".equals(rs.getSize())){
					tm.f20 = rs.getQty();
					tm.t20 += rs.getQty();
					tm.w20 += rs.getWgt();
					f20 += rs.getQty();
					w20 += rs.getWgt();
				}else if("3".equals(rs.getSize())){
					tm.f2h = rs.getQty();
					tm.t2h += rs.getQty();
					tm.w2h += rs.getWgt();
					f2h += rs.getQty();
					w2h += rs.getWgt();
				}else if("4".equals(rs.getSize())){
					tm.f40 = rs.getQty();
					tm.t40 += rs.getQty();
					tm.w40 += rs.getWgt();
					f40 += rs.getQty();
					w40 += rs.getWgt();
				}else if("H".equals(rs.getSize())){
					tm.f4h = rs.getQty();
					tm.t4h += rs.getQty();
					tm.w4h += rs.getWgt();
					f4h += rs.getQty();
					w4h += rs.getWgt();
				}else if("L".equals(rs.getSize())){
					tm.f45 = rs.getQty();
					tm.t45 += rs.getQty();
					tm.w45 += rs.getWgt();
					f45 += rs.getQty();
					w45 += rs.getWgt();
				}
			}else if("E".equals(rs.getType())){
				if("2".equals(rs.getSize())){
					tm.e20 = rs.getQty();
					tm.t20 += rs.getQty();
					tm.w20e += rs.getWgt();
					e20 += rs.getQty();
					w20e += rs.getWgt();
				}else if("3".equals(rs.getSize())){
					tm.e2h = rs.getQty();
					tm.t2h += rs.getQty();
					tm.w2he += rs.getWgt();
					e2h += rs.getQty();
					w2he += rs.getWgt();
				}else if("4".equals(rs.getSize())){
					tm.e40 = rs.getQty();
					tm.t40 += rs.getQty();
					tm.w40e += rs.getWgt();
					e40 += rs.getQty();
					w40e += rs.getWgt();
				}else if("H".equals(rs.getSize())){
					tm.e4h = rs.getQty();
					tm.t4h += rs.getQty();
					tm.w4he += rs.getWgt();
					e4h += rs.getQty();
					w4he += rs.getWgt();
				}else if("L".equals(rs.getSize())){
					tm.e45 = rs.getQty();
					tm.t45 += rs.getQty();
					tm.w45e += rs.getWgt();
					e45 += rs.getQty();
					w45e += rs.getWgt();
				}
			}
			// Remembering this row's codes is what lets the next row detect a POL or POD change.
			pol2 = rs.getPol().toString();
			pod2 = rs.getPod().toString();
		}
		// After the loop, the last pair model and the last POL's subtotal are stored here, because
		// inside the loop they are only flushed when the next row changes the codes.
		ms.addChild(tm);
		rdrSumModel = (RdrSumModels)sumHt.get(pol2);
		if(rdrSumModel==null)rdrSumModel = new RdrSumModels();
		rdrSumModel.f20 += f20; rdrSumModel.f40 += f40;
		rdrSumModel.f4h += f4h; rdrSumModel.f45 += f45;
		rdrSumModel.f2h += f2h; rdrSumModel.e20 += e20;
		rdrSumModel.e40 += e40; rdrSumModel.e4h += e4h;
		rdrSumModel.e45 += e45; rdrSumModel.e2h += e2h;
		
		rdrSumModel.w20 += w20; rdrSumModel.w40 += w40;
		rdrSumModel.w4h += w4h; rdrSumModel.w45 += w45;
		rdrSumModel.w2h += w2h; rdrSumModel.w20e += w20e;
		rdrSumModel.w40e += w40e; rdrSumModel.w4he += w4he;
		rdrSumModel.w45e += w45e; rdrSumModel.w2he += w2he;
		
		sumHt.put(pol2, rdrSumModel);
		return ms;
	}
}
