/*
 * Loads a fixed-width RDR text file chosen by the user into the static collections of TrdrModels,
 * then shows the RDR detail view and fires the report refresh event. run builds the dialog's
 * starting folder from a preference and the current vessel code, and hands the chosen path to
 * takeLocalFile. takeLocalFile first replaces the shared model through newModelRdr. It then reads
 * the file line by line, dispatching on the two-character record code at the start of each line
 * and cutting fields at fixed column offsets. After the loop it publishes the schedule, remark and
 * operator list, which is why run shows the view and fires the event only after takeLocalFile
 * returns.
 */
package com.evratia.client.report.action;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.Activator;
import com.evratia.client.report.common.Common;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.rcp.action.ShowViewAction;
import com.evratia.client.report.trdr.obj.EditorItem;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.BsaRelease;
import com.evratia.server.code.domain.BsaSwap;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.trdr.domain.BsaTotal;
import com.evratia.server.trdr.domain.RdrHead;
import com.evratia.server.trdr.domain.RdrSummary;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TrdrBegin;
import com.evratia.server.trdr.domain.TrdrDetail;
import com.evratia.server.trdr.domain.TrdrDg;
import com.evratia.server.trdr.domain.TrdrRf;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * A JFace action, so JFace calls run when the contributed menu or toolbar item is triggered; its
 * label and tooltip are set in the constructor.
 */
public class OpenRdrFileAction extends Action{
	private static Logger log = Logger.getLogger(OpenRdrFileAction.class);
	/**
	 * Supplies the shell for the file dialog and the window in which the detail view is shown.
	 */
	private IWorkbenchWindow window; 
	
	/**
	 * Rounds half-even to at most one decimal and drops a zero fraction, e.g. 12.34 gives "12.3"
	 * and 12.0 gives "12". It is shared by both parseFloat methods and parseStringFloat1, while
	 * parseStringFloat uses its own three-decimal pattern.
	 */
	DecimalFormat df = new DecimalFormat("#.#");
	
	public OpenRdrFileAction(IWorkbenchWindow window){
		this.setText("Open RDR File...");
		this.setToolTipText("Open RDR File...");
		this.window = window;
	}
	public void run(){
		// The currently selected schedule is read here only for its vessel code; takeLocalFile
		// later replaces this static with the schedule read from the file.
		VslSchedule sked = SelectVvd.rdrSked;
		String path = Activator.getDefault().getPreferences().getString("path.rdr");
		// With a vessel code, the dialog starts in a per-vessel subfolder: the configured
		// path.rdr, a separator, then the code.
		if (!StringUtils.isEmpty(sked.getVslCode()))   path += File.separator+sked.getVslCode();		 
		Common.madeFolder(path);
		
		//--------파일 오픈 다이알로그
		FileDialog dialog = new FileDialog(window.getShell(), SWT.OPEN);
		dialog.setFilterPath(path);
        dialog.setFilterNames(new String[] { "RDR Files (*.rdr)", "Text Files (*.*)" });
        dialog.setFilterExtensions(new String[] { "*.rdr", "*.*"}); 
        dialog.open();
        if (dialog.getFileName() != null){
        	try {
				// The path is rebuilt from the dialog's final folder and file name, joined with a
				// forward slash.
				takeLocalFile(dialog.getFilterPath()+"/"+dialog.getFileName());
				// Showing the view and calling refrectRdr come after parsing so both see the
				// freshly filled TrdrModels; an IOException skips both and is only logged.
				new ShowViewAction(window,"Detail","com.evratia.client.report.trdr.ui.rdr.RdrView", false).run();
				ReflectReportEvent.refrectRdr();
			} catch (IOException e) {
				log.error(e);
			}
        }	
	}
	
	/**
	 * Reads through RandomAccessFile, whose readLine turns each byte into one char without charset
	 * decoding, so every column offset below is a byte position. Records with an unknown code are
	 * skipped. An offset past the end of a short line throws StringIndexOutOfBoundsException,
	 * which run's IOException handler does not catch.
	 */
	private void takeLocalFile(String sPath) throws IOException{
		File file = new File(sPath);
		RandomAccessFile raf = new RandomAccessFile(file,"r");
		
		InputStream in = new FileInputStream(file);
		
		// Clearing must come before reading because the 42 branch adds onto any matching entry
		// already in rdrSlot, and every other branch appends to the shared collections.
		newModelRdr();
		// Filled only by a 10 record; without one, the published schedule is a fresh VslSchedule
		// with none of these fields set.
		VslSchedule sked = new VslSchedule();
		String sLine="";
		String remark = "";
		int n ; float f;
		// Discards the first line, so records start from the second.
		sLine = raf.readLine();
		// Reading stops at end of file or at the first empty line; anything after a blank line is
		// ignored.
		while((sLine = raf.readLine()) != null && sLine.length() != 0){
			// The vessel record gives the vessel code at columns 5-8, voyage 9-12, direction 13
			// and port 14-18. Next port and canal are each a 5-character port plus a 12-character
			// time, stored as "port/time" only when their 17-character block is not empty per
			// StringUtils.
			if ("10".equals(sLine.substring(0, 2))){	//VVD
				sked.setVslCode(sLine.substring(5, 9));
				sked.setVoyNo(sLine.substring(9, 13));
				sked.setDirection(sLine.substring(13, 14));
				sked.setPort(sLine.substring(14, 19));
				sked.setIndicator(1);
				if (!StringUtils.isEmpty(sLine.substring(47, 64)))
					TrdrModels.rdrNextPort.setNextPort(sLine.substring(47, 52)+"/"+this.parseDate(sLine.substring(52, 64)));
				if (!StringUtils.isEmpty(sLine.substring(64, 81)))
					TrdrModels.rdrNextPort.setCanal(sLine.substring(64, 69)+"/"+this.parseDate(sLine.substring(69, 81)));
			}else if ("21".equals(sLine.substring(0, 2))){
				// Adds one RdrHead per 21 record, in file order, with each of its four
				// 12-character times converted by parseDate.
				RdrHead head = new RdrHead();
				head.setPort(sLine.substring(2, 7));
				head.setArrival(this.parseDate(sLine.substring(7, 19)));
				head.setBerth(this.parseDate(sLine.substring(19, 31)));
				head.setUnberth(this.parseDate(sLine.substring(31, 43)));
				head.setDeparture(this.parseDate(sLine.substring(43, 55)));
				TrdrModels.rdrHead.add(head);				
			}else if ("42".equals(sLine.substring(0, 2))){				
				// Records merge into rdrSlot by operator (columns 4-6) and type (column 27). A
				// linear scan stops at the first match, so at most one entry exists per pair.
				boolean exist = false;
				for(int i=0;i<TrdrModels.rdrSlot.size();i++){
					SlotUtil slot = (SlotUtil)TrdrModels.rdrSlot.get(i);
					if (slot.getOper().equals(sLine.substring(4,7)) && 
						slot.getType().equals(sLine.substring(27, 28))){
						// Slot quantity counts the first two size columns once and the last three
						// twice. Quantities 5, 1, 2, 3, 0 give 5 + 1 + 2*2 + 3*2 + 0*2 = 16, which
						// is added to the running total.
						n = slot.getSlotQty();   n+=this.parseInteger(sLine.substring(28,32));
						n +=this.parseInteger(sLine.substring(32,36));   n +=this.parseInteger(sLine.substring(36,40))*2;
						n +=this.parseInteger(sLine.substring(40,44))*2;   n +=this.parseInteger(sLine.substring(44,48))*2;
						slot.setSlotQty(n);
						
						// Each of the five weights is rounded to one decimal before summing with
						// the running total, and the sum is rounded again, e.g. 1.26 and 2.04
						// become 1.3 and 2.0, giving 3.3.
						f = this.parseFloat(slot.getSlotWgt()+this.parseFloat(sLine.substring(48,55))+this.parseFloat(sLine.substring(55,62))+
							this.parseFloat(sLine.substring(62,69))+this.parseFloat(sLine.substring(69,76))+this.parseFloat(sLine.substring(76,83)));
						slot.setSlotWgt(f);
						
						// Added slots come from columns 87-94. slotHc and slot45 keep the plain
						// counts from columns 40-43 and 44-47, which the slot quantity above
						// counts twice.
						slot.setAddSlot(slot.getAddSlot()+this.parseInteger(sLine.substring(87,91))+this.parseInteger(sLine.substring(91,95)));
						slot.setSlotHc(slot.getSlotHc()+this.parseInteger(sLine.substring(40,44)));
						slot.setSlot45(slot.getSlot45()+this.parseInteger(sLine.substring(44,48)));
						exist = true;
						break;
					}
				}
				if(!exist){
					// A new pair takes its totals from this record alone, using the same formulas
					// as the merge branch.
					SlotUtil slot = new SlotUtil();
					slot.setOper(sLine.substring(4,7));
					slot.setType(sLine.substring(27, 28));
					n = this.parseInteger(sLine.substring(28,32));  n+=this.parseInteger(sLine.substring(32,36));   n+=this.parseInteger(sLine.substring(36,40))*2;
					n+=this.parseInteger(sLine.substring(40,44))*2;   n +=this.parseInteger(sLine.substring(44,48))*2;
					slot.setSlotQty(n);
					f = this.parseFloat(this.parseFloat(sLine.substring(48,55))+this.parseFloat(sLine.substring(55,62))+
					this.parseFloat(sLine.substring(62,69))+this.parseFloat(sLine.substring(69,76))+this.parseFloat(sLine.substring(76,83)));
					slot.setSlotWgt(f);
					slot.setAddSlot(this.parseInteger(sLine.substring(87,91))+this.parseInteger(sLine.substring(91,95)));
					slot.setSlotHc(this.parseInteger(sLine.substring(40,44)));
					slot.setSlot45(this.parseInteger(sLine.substring(44,48)));
					TrdrModels.rdrSlot.add(slot);
				}
				String oper = sLine.substring(4,7);
				// rdrSum groups summary rows per operator. A missing list is created here and
				// stored by the put below, while an existing list is extended in place.
				ArrayList list = (ArrayList)TrdrModels.rdrSum.get(oper);
				if(list==null) list = new ArrayList();
				
				// Each 42 record yields five rows, one per size code 2, 3, 4, H and L, each with
				// its own quantity and weight columns, even when the quantity is zero.
				RdrSummary sum = new RdrSummary();
				sum.setOper(oper); sum.setPol(sLine.substring(7, 12)); sum.setPod(sLine.substring(12, 17)); sum.setType(sLine.substring(27, 28));
				// Unlike the slot totals above, weights here are not rounded. A blank quantity or
				// weight gives 0.
				sum.setSize("2"); sum.setQty(this.parseInteger(sLine.substring(28, 32))); sum.setWgt(this.parseFloatValue(sLine.substring(48, 55)));
				list.add(sum);
				sum = new RdrSummary();
				sum.setOper(oper); sum.setPol(sLine.substring(7, 12)); sum.setPod(sLine.substring(12, 17)); sum.setType(sLine.substring(27, 28));
				sum.setSize("3"); sum.setQty(this.parseInteger(sLine.substring(32, 36))); sum.setWgt(this.parseFloatValue(sLine.substring(55, 62)));
				list.add(sum);
				sum = new RdrSummary();
				sum.setOper(oper); sum.setPol(sLine.substring(7, 12)); sum.setPod(sLine.substring(12, 17)); sum.setType(sLine.substring(27, 28));
				sum.setSize("4"); sum.setQty(this.parseInteger(sLine.substring(36, 40))); sum.setWgt(this.parseFloatValue(sLine.substring(62, 69)));
				list.add(sum);
				sum = new RdrSummary();
				sum.setOper(oper); sum.setPol(sLine.substring(7, 12)); sum.setPod(sLine.substring(12, 17)); sum.setType(sLine.substring(27, 28));
				sum.setSize("H"); sum.setQty(this.parseInteger(sLine.substring(40, 44))); sum.setWgt(this.parseFloatValue(sLine.substring(69, 76)));
				list.add(sum);
				sum = new RdrSummary();
				sum.setOper(oper); sum.setPol(sLine.substring(7, 12)); sum.setPod(sLine.substring(12, 17)); sum.setType(sLine.substring(27, 28));
				sum.setSize("L"); sum.setQty(this.parseInteger(sLine.substring(44, 48))); sum.setWgt(this.parseFloatValue(sLine.substring(76, 83)));
				list.add(sum);
				
				TrdrModels.rdrSum.put(oper, list);				
			}else if ("43".equals(sLine.substring(0, 2))){				//모델에 담기
				// AK and BB share the column layout up to column 81. AK also reads the position at
				// 39-45 and the container number at 237-247, so AK lines need at least 248
				// characters. Any other 43 subtype is ignored.
				if("AK".equals(sLine.substring(4, 6))){	//Bay Plan - Key
					TrdrVoid cntr = new TrdrVoid();
					cntr.setOper(sLine.substring(6, 9).trim());
					cntr.setPor(sLine.substring(9, 14).trim());
					cntr.setPol(sLine.substring(14, 19).trim());
					cntr.setPod(sLine.substring(19, 24).trim());
					cntr.setPod2(sLine.substring(24, 29).trim());
					cntr.setFpod(sLine.substring(29, 34).trim());
					cntr.setPosition(sLine.substring(39, 46).trim());
					cntr.setSztp(sLine.substring(46, 50).trim());
					// parseStringInteger turns each 4-character field into a plain integer string,
					// e.g. "0012" becomes "12".
					cntr.setOvf(this.parseStringInteger(sLine.substring(51, 55).trim()));
					cntr.setOva(this.parseStringInteger(sLine.substring(55, 59).trim()));
					cntr.setOvp(this.parseStringInteger(sLine.substring(59, 63).trim()));
					cntr.setOvs(this.parseStringInteger(sLine.substring(63, 67).trim()));
					cntr.setOvh(this.parseStringInteger(sLine.substring(67, 71).trim()));
					cntr.setSlot(this.parseStringInteger(sLine.substring(71, 75).trim()));
					// The weight stays a string with at most one decimal, e.g. "12.34" becomes
					// "12.3".
					cntr.setWeight(this.parseStringFloat1(sLine.substring(77, 82).trim()));
					cntr.setCntrno(sLine.substring(237, 248).trim());
					TrdrModels.rdrAk.add(cntr);
				}else if("BB".equals(sLine.substring(4, 6))){ //Bay Plan - Work
					TrdrVoidWork cntr = new TrdrVoidWork();
					cntr.setOper(sLine.substring(6, 9).trim());
					cntr.setPor(sLine.substring(9, 14).trim());
					cntr.setPol(sLine.substring(14, 19).trim());
					cntr.setPod(sLine.substring(19, 24).trim());
					cntr.setPod2(sLine.substring(24, 29).trim());
					cntr.setFpod(sLine.substring(29, 34).trim());
					cntr.setSztp(sLine.substring(46, 50).trim());
					cntr.setOvf(this.parseStringInteger(sLine.substring(51, 55).trim()));
					cntr.setOva(this.parseStringInteger(sLine.substring(55, 59).trim()));
					cntr.setOvp(this.parseStringInteger(sLine.substring(59, 63).trim()));
					cntr.setOvs(this.parseStringInteger(sLine.substring(63, 67).trim()));
					cntr.setOvh(this.parseStringInteger(sLine.substring(67, 71).trim()));
					cntr.setSlot(this.parseStringInteger(sLine.substring(71, 75).trim()));
					cntr.setWeight(this.parseStringFloat1(sLine.substring(77, 82).trim()));
					TrdrModels.rdrBb.add(cntr);
				}
			}else if ("44".equals(sLine.substring(0, 2))){				//모델에 담기
				// RF, DG and HC share columns 6-67, and their remark at 78-147 is kept untrimmed,
				// so these lines need at least 148 characters. RF adds temp at 68-71, DG adds imdg
				// at 72-73 and unNo at 74-77, and HC reads no position.
				if("RF".equals(sLine.substring(4, 6))){	//Bay Plan - RF
					TrdrRf cntr = new TrdrRf();
					cntr.setOper(sLine.substring(6, 9).trim());
					cntr.setPor(sLine.substring(9, 14).trim());
					cntr.setPol(sLine.substring(14, 19).trim());
					cntr.setPod(sLine.substring(19, 24).trim());
					cntr.setPod2(sLine.substring(24, 29).trim());
					cntr.setFpod(sLine.substring(29, 34).trim());
					cntr.setCntrno(sLine.substring(39, 51).trim());
					cntr.setSztp(sLine.substring(51, 55).trim());
					cntr.setPosition(sLine.substring(55, 63).trim());
					cntr.setWeight(this.parseStringFloat1(sLine.substring(63, 68).trim()));
					cntr.setTemp(sLine.substring(68, 72).trim());
					cntr.setRemark(sLine.substring(78, 148));
					TrdrModels.rdrRf.add(cntr);
				}else if("DG".equals(sLine.substring(4, 6))){	//Bay Plan - DG
					TrdrDg cntr = new TrdrDg();
					cntr.setOper(sLine.substring(6, 9).trim());
					cntr.setPor(sLine.substring(9, 14).trim());
					cntr.setPol(sLine.substring(14, 19).trim());
					cntr.setPod(sLine.substring(19, 24).trim());
					cntr.setPod2(sLine.substring(24, 29).trim());
					cntr.setFpod(sLine.substring(29, 34).trim());
					cntr.setCntrno(sLine.substring(39, 51).trim());
					cntr.setSztp(sLine.substring(51, 55).trim());
					cntr.setPosition(sLine.substring(55, 63).trim());
					cntr.setWeight(this.parseStringFloat1(sLine.substring(63, 68).trim()));
					cntr.setImdg(sLine.substring(72, 74).trim());
					cntr.setUnNo(sLine.substring(74, 78).trim());
					cntr.setRemark(sLine.substring(78, 148));
					TrdrModels.rdrDg.add(cntr);
				}else if("HC".equals(sLine.substring(4, 6))){	//Bay Plan - Heavy Over(HC)
					TrdrDetail cntr = new TrdrDetail();
					cntr.setOper(sLine.substring(6, 9).trim());
					cntr.setPor(sLine.substring(9, 14).trim());
					cntr.setPol(sLine.substring(14, 19).trim());
					cntr.setPod(sLine.substring(19, 24).trim());
					cntr.setPod2(sLine.substring(24, 29).trim());
					cntr.setFpod(sLine.substring(29, 34).trim());
					cntr.setCntrno(sLine.substring(39, 51).trim());
					cntr.setSztp(sLine.substring(51, 55).trim());
					cntr.setWeight(this.parseStringFloat1(sLine.substring(63, 68).trim()));
					cntr.setRemark(sLine.substring(78, 148));
					TrdrModels.rdrHc.add(cntr);
				}
			}else if ("60".equals(sLine.substring(0, 2))){	//BSA PRE-STATUS
				// The numeric columns are kept as trimmed strings without parsing, unlike the 63
				// record.
				BsaTotal bsa = new BsaTotal();
				bsa.setOperator(sLine.substring(2, 5));
				bsa.setBsa(sLine.substring(5, 10).trim());
				bsa.setRelease(sLine.substring(10, 15).trim());
				bsa.setSwap(sLine.substring(15, 20).trim());
				bsa.setTotalTeu(sLine.substring(25, 30).trim());
				bsa.setBsaWeight(sLine.substring(30, 37).trim());
				bsa.setReleaseWeight(sLine.substring(37, 44).trim());
				bsa.setSwapWeight(sLine.substring(44, 51).trim());
				bsa.setTotalWeight(sLine.substring(58, 65).trim());
				// A later 60 record for the same operator replaces the earlier one.
				TrdrModels.rdrBsaTotal.put(bsa.getOperator(), bsa);
			}else if ("61".equals(sLine.substring(0, 2))){	//BSA PRE-RELEASE
				// Release and swap fields are stored untrimmed, keeping any padding, and every
				// record is kept in file order, including repeats for one operator.
				BsaRelease bsa = new BsaRelease();
				bsa.setOperator(sLine.substring(2, 5));
				bsa.setOperTo(sLine.substring(5, 8));
				bsa.setSlot(sLine.substring(8, 13));
				bsa.setWeight(sLine.substring(18, 25));
				TrdrModels.rdrBsaRelease.add(bsa);
			}else if ("62".equals(sLine.substring(0, 2))){	//BSA PRE-SWAP
				BsaSwap bsa = new BsaSwap();
				bsa.setOperator(sLine.substring(2, 5));
				bsa.setVoyage(sLine.substring(5, 13));
				bsa.setOperTo(sLine.substring(13, 16));
				bsa.setVoyTo(sLine.substring(16, 24));
				bsa.setSlot(sLine.substring(24, 29));
				bsa.setWeight(sLine.substring(34, 41));
				TrdrModels.rdrBsaSwap.add(bsa);
			}else if ("63".equals(sLine.substring(0, 2))){	//BSA ALLOCATION
				BsaAllocation bsa = new BsaAllocation();
				bsa.setOperator(sLine.substring(2, 5));
				// Quantities become plain integer strings, and rates are formatted through
				// parseStringFloat to at most three decimals, e.g. "0.12345" becomes "0.123".
				// totalRate is "N" for every record read from a file.
				bsa.setQtyHc(this.parseStringInteger(sLine.substring(5, 12)));
				bsa.setRateHc(this.parseStringFloat(sLine.substring(12, 19)));
				bsa.setQty45(this.parseStringInteger(sLine.substring(27, 33)));
				bsa.setRateOver45(this.parseStringFloat((sLine.substring(33, 40))));
				bsa.setRateUnder45(this.parseStringFloat((sLine.substring(40, 47))));
				bsa.setTotalRate("N");
				TrdrModels.rdrBsa.add(bsa);
			}else if ("80".equals(sLine.substring(0, 2))){	//Remark			
				// Successive 80 records are joined with CRLF; no separator is added while remark
				// is still empty.
				if(!StringUtils.isEmpty(remark)) remark +="\r\n";
				
				// Text starts after the record code. Each character that StringUtils.isEmpty
				// treats as empty becomes a pending space in tmp, written out only when a
				// non-empty character follows. Trailing blanks are therefore dropped while leading
				// and inner ones stay; with spaces counted as empty, "80 AB  C   " yields " AB
				// C".
				String tmp = "";
				for(int i=2;i<sLine.length();i++){	//80자리 문자에서 부터 어디까지 스페이스를 지우면 길이가 줄어들지 check 하여 줄인다.					
					if(!StringUtils.isEmpty((String)sLine.subSequence(i, i+1))){
						if (tmp.length() > 0) { remark+=tmp; tmp = ""; }
						remark+=sLine.substring(i, i+1);
					}else{
						tmp += " ";
					}					
				}
			}
		}	//end of reader
		
		// The joined remark, separators included, is cut to its first 500 characters.
		if (remark.length() > 500)	remark = remark.substring(0, 500);
		
		// These statics are set only after the whole file is parsed. A failed read therefore
		// leaves the previous schedule and remark in place while the collections are already
		// replaced and partly filled.
		SelectVvd.rdrSked = sked;
		TrdrModels.rdrRemark = remark;
		// The report's operators are those of its summary records (42), which the views list and filter by.
		TrdrModels.rdrOper = new ArrayList(TrdrModels.rdrSum.keySet());
		// rdrOper follows Hashtable key order, not the order in which operators appear in the
		// file, and rdrOperMap is built from that same list.
		TrdrModels.rdrOperMap = new EditorItem(TrdrModels.rdrOper);
		
		in.close();
		raf.close();
	}
	
	/**
	 * This also empties collections that this parser never fills, such as rdr45, rdrDm,
	 * rdrPodSlot, rdrRfIPC, rdrUsedBsa and rdrBsaPort, so they stay empty after a load.
	 */
	private void newModelRdr(){
		// Each collection is replaced rather than cleared, so any holder of an old reference keeps
		// the previous file's data. rdrRemark and SelectVvd.rdrSked are not reset here;
		// takeLocalFile sets them after parsing.
		TrdrModels.rdrOper = new ArrayList();
		TrdrModels.rdrHead = new ArrayList();
		TrdrModels.rdrNextPort = new TrdrBegin();
		TrdrModels.rdrBb = new ArrayList();
		TrdrModels.rdrAk = new ArrayList();
		TrdrModels.rdrRf = new ArrayList();
		TrdrModels.rdr45 = new ArrayList();
		TrdrModels.rdrHc = new ArrayList();
		TrdrModels.rdrDg = new ArrayList();
		TrdrModels.rdrDm = new ArrayList();
		TrdrModels.rdrSum = new Hashtable();
		TrdrModels.rdrSlot = new ArrayList();
		TrdrModels.rdrPodSlot = new Hashtable();
		TrdrModels.rdrRfIPC = new ArrayList();
		TrdrModels.rdrBsa = new ArrayList();
		TrdrModels.rdrBsaRelease = new ArrayList();
		TrdrModels.rdrBsaSwap = new ArrayList();
		TrdrModels.rdrUsedBsa = new ArrayList();
		TrdrModels.rdrBsaPort = new ArrayList();
		TrdrModels.rdrBsaTotal = new Hashtable();
	}
	
	/**
	 * Returns 0 for an empty string, otherwise parses the trimmed text, throwing
	 * NumberFormatException on text such as "12a".
	 */
	private int parseInteger(String str){
		if(StringUtils.isEmpty(str)) return 0;
		return Integer.parseInt(str.trim());
	}
	/**
	 * Rounds through the shared one-decimal format and parses back: "3.46" gives 3.5 and "2.04"
	 * gives 2.0.
	 */
	private float parseFloat(String str){
		if(StringUtils.isEmpty(str)) return 0;
		return Float.parseFloat(df.format(Float.parseFloat(str.trim())));
	}
	/**
	 * Same as parseFloat but without rounding; used for the per-size summary weights.
	 */
	private float parseFloatValue(String str){
		if(StringUtils.isEmpty(str)) return 0;
		return Float.parseFloat(str.trim());
	}
	/**
	 * String form of the one-decimal rounding: "12.0" gives "12", and empty input gives "0".
	 */
	private String parseStringFloat1(String str){
		if(StringUtils.isEmpty(str)) return "0";
		return df.format(Float.parseFloat(str.trim()));
	}
	/**
	 * Rounds an already computed float sum back to one decimal through the shared format.
	 */
	private float parseFloat(float str){
		return Float.parseFloat(df.format(str));
	}
	/**
	 * Turns an integer field into its decimal string: "0012" gives "12", and empty gives "0".
	 */
	private String parseStringInteger(String str){
		if(StringUtils.isEmpty(str)) return "0";
		return String.valueOf(Integer.parseInt(str.trim()));
	}
	private String parseStringFloat(String str){
		// A local three-decimal pattern, created on each call, shadows the shared one-decimal
		// field; "1.50000" gives "1.5".
		DecimalFormat df = new DecimalFormat("#.###");
		if(StringUtils.isEmpty(str)) return "0";
		return df.format(Float.parseFloat(str.trim()));
	}
	private String parseDate(String str){
		// Reformats the first 12 characters into a timestamp-style string with seconds fixed at
		// 00.0, e.g. "123456789012" gives "1234-56-78 90:12:00.0". Input shorter than 12
		// characters after trimming gives an empty string.
		if (str.trim().length() < 12) return "";
		return str.substring(0, 4)+"-"+str.substring(4, 6)+"-"+str.substring(6, 8)+" "+str.substring(8, 10)+":"+str.substring(10, 12)+":00.0";
	}
}
