/*
 * Loads a fixed-width TDR text file chosen by the user into the shared static report models, then
 * opens the TDR view. run picks the file from a folder under the "path.rdr" preference and calls
 * takeLocalFile, which first calls newModelTdr to replace every TrdrModels collection with an
 * empty one. takeLocalFile then reads the file line by line and dispatches on the leading record
 * code to fill the header, the schedule and per-category lists. run shows the view and fires the
 * refresh event only after parsing returns, so the view reads the new models. Private helpers
 * convert fixed-width numeric and timestamp fields before they are stored.
 */
package com.evratia.client.report.action;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.Activator;
import com.evratia.client.report.common.Common;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.rcp.action.ShowViewAction;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.TdrHead;
import com.evratia.server.trdr.domain.TdrTmlGc;
import com.evratia.server.trdr.domain.TrdrBegin;
import com.evratia.server.trdr.domain.TrdrCod;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class OpenTdrFileAction extends Action {
	/**
	 * Shared by parseStringFloat1 to print at most one fractional digit with no trailing zero,
	 * e.g. 12.34 becomes "12.3" and 20.0 becomes "20".
	 */
	DecimalFormat df = new DecimalFormat("#.#");
	
	IWorkbenchWindow window;

	private static Logger log = Logger.getLogger( OpenTdrFileAction.class );

	/**
	 * The window is kept to parent the file dialog and to open the TDR view after a file is
	 * loaded.
	 */
	public OpenTdrFileAction(IWorkbenchWindow window) {
		setText("Open TDR File...");
		setToolTipText("Open TDR File...");
		this.window = window;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// Reads the call last chosen in the vessel/voyage selection; it must be non-null here
		// because its vessel code is read on the next lines.
		VslSchedule sked = SelectVvd.sked;
		String path = Activator.getDefault().getPreferences().getString("path.rdr");
		
		// With a vessel code the dialog starts in a per-vessel subfolder of the preference path,
		// e.g. base + separator + vessel code; that path goes to Common.madeFolder before the
		// dialog uses it.
		if ( ! StringUtils.isEmpty(sked.getVslCode())) {
			path = path + File.separator + sked.getVslCode();
		} 
		Common.madeFolder( path );
		FileDialog dialog = new FileDialog(window.getShell(), SWT.OPEN);
		dialog.setFilterPath(path);
		dialog.setFilterNames(new String[] { "TDR Files (*.tdr)", "Text Files (*.*)" });
		dialog.setFilterExtensions(new String[] { "*.tdr", "*.*" });

		dialog.open();

		if (dialog.getFileName() != null) {
			try {
				// Order matters: takeLocalFile fills the static TrdrModels first, then the view is
				// shown and ReflectReportEvent.refrectTdr fires so it sees the new data; only
				// IOException is caught and logged, so runtime exceptions from malformed lines
				// leave this method.
				takeLocalFile(dialog.getFilterPath() + "/" + dialog.getFileName());
				new ShowViewAction(window, "TDR (Terminal Departure Report)", "com.evratia.client.report.trdr.ui.tdr.TdrView", false).run();
				ReflectReportEvent.refrectTdr();
			} catch (IOException e) {
				log.error(e);
			}
		}
	}
	
	/**
	 * 读取本地TDR文件
	 * 
	 * @param sPath
	 * @throws IOException
	 */
	private void takeLocalFile(String sPath) throws IOException {
		// Used for the terminal commence and complete values of the "31" record.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.0");
		File file = new File(sPath);
		// RandomAccessFile.readLine turns each byte into one char without charset decoding, so the
		// column offsets below are byte offsets in the file.
		RandomAccessFile raf = new RandomAccessFile(file, "r");
		InputStream in = new FileInputStream(file);

		// Reset before parsing so records from a previously opened file do not pile up in the
		// shared lists.
		newModelTdr();
		String temp,remark = "";
		VslSchedule sked = new VslSchedule();
		TdrHead head = new TdrHead();
		// The first line is read and discarded, so it is never treated as a record.
		String sTemp = raf.readLine();
		
		
		// Each line is dispatched on its first two or four characters; lines whose code matches
		// none of the branches are ignored.
		while ((sTemp = raf.readLine()) != null){
			// Lines under four characters are skipped because the code checks read four
			// characters; longer lines must still reach every column their record type reads, or
			// substring throws StringIndexOutOfBoundsException, which run does not catch.
			if (sTemp.length() < 4) continue;
			
			// Columns are zero-based with exclusive ends: vessel code 5-8, voyage 9-12, direction
			// 13, port 14-18, terminal 19-38; this schedule replaces SelectVvd.sked after the
			// loop.
			if ("10".equals(sTemp.substring(0, 2))) {
				
				sked.setVslCode(sTemp.substring(5, 9));
				sked.setVoyNo(sTemp.substring(9, 13));
				sked.setDirection(sTemp.substring(13,14));
				sked.setPort(sTemp.substring(14,19));
				sked.setIndicator(1);
				
				head.setTml(sTemp.substring(19, 39).trim());
				
				// Next port and canal are a 5-char place plus a 12-char yyyyMMddHHmm stamp stored
				// as "place/yyyy-MM-dd HH:mm:00.0", set only when StringUtils.isEmpty does not
				// report the 17-column span empty.
				if (!StringUtils.isEmpty(sTemp.substring(47, 64))) {
					TrdrModels.rdrNextPort.setNextPort(sTemp.substring(47, 52) + "/" + parseDate(sTemp.substring(52, 64)));
				}

				if (!StringUtils.isEmpty(sTemp.substring(64, 81))) {
					TrdrModels.rdrNextPort.setCanal(sTemp.substring(64, 69) + "/" + parseDate(sTemp.substring(69, 81)));
				}
			} else if ("20AR".equals(sTemp.substring(0, 4))) {
				// Arrival and departure records share one layout: three 12-char stamps from
				// parseDate, then fixed-width values from column 40 to 92 stored as untrimmed
				// strings.
				head.setArrPilot(parseDate(sTemp.substring(4, 16)));
				head.setArrAnchor(parseDate(sTemp.substring(16, 28)));
				head.setArrBerth(parseDate(sTemp.substring(28, 40)));
				head.setArrDraftFwd(sTemp.substring(40, 44));
				head.setArrDraftAft(sTemp.substring(44, 48));
				head.setArrBallast(sTemp.substring(48, 53));
				head.setArrRobFo(sTemp.substring(53, 57));
				head.setArrRobDo(sTemp.substring(57, 61));
				head.setArrRobFw(sTemp.substring(61, 65));
				head.setArrFo(sTemp.substring(65, 69));
				head.setArrDo(sTemp.substring(69, 73));
				head.setArrFw(sTemp.substring(73, 77));
				head.setArrDeadWgt(sTemp.substring(77, 83));
				head.setArrDispl(sTemp.substring(83, 89));
				head.setArrGm(sTemp.substring(89, 92));
				head.setArrTug(sTemp.substring(92, 93));
			} else if ("20DE".equals(sTemp.substring(0, 4))) {
				// Same columns as "20AR", with the third stamp going to unberth instead of berth.
				head.setDepPilot(parseDate(sTemp.substring(4, 16)));
				head.setDepAnchor(parseDate(sTemp.substring(16, 28)));
				head.setDepUnberth(parseDate(sTemp.substring(28, 40)));
				head.setDepDraftFwd(sTemp.substring(40, 44));
				head.setDepDraftAft(sTemp.substring(44, 48));
				head.setDepBallast(sTemp.substring(48, 53));
				head.setDepRobFo(sTemp.substring(53, 57));
				head.setDepRobDo(sTemp.substring(57, 61));
				head.setDepRobFw(sTemp.substring(61, 65));
				head.setDepFo(sTemp.substring(65, 69));
				head.setDepDo(sTemp.substring(69, 73));
				head.setDepFw(sTemp.substring(73, 77));
				head.setDepDeadWgt(sTemp.substring(77, 83));
				head.setDepDispl(sTemp.substring(83, 89));
				head.setDepGm(sTemp.substring(89, 92));
				head.setDepTug(sTemp.substring(92, 93));
			} else if ("31".equals(sTemp.substring(0, 2))) {
				// Terminal 作业时间Total
				head.setTmlCommence(sdf.format(parseDate2(sTemp.substring(2, 14))));
				head.setTmlComplete(sdf.format(parseDate2(sTemp.substring(14, 26))));
				head.setTmlGrossWork(parseDate3(sTemp.substring(26, 31)));
				head.setTmlNetWork(parseDate3(sTemp.substring(31, 36)));
				head.setTmlLostTime(parseDate3(sTemp.substring(36, 41)));
				head.setTmlGrossGang(parseDate3(sTemp.substring(41, 46)));
				head.setTmlNetGang(parseDate3(sTemp.substring(46, 51)));
				head.setTmlHandMvs(sTemp.substring(56, 61).trim());
				head.setTmlHatch(sTemp.substring(81, 85).trim());
				head.setTmlCon(sTemp.substring(85, 87).trim());
			} else if ("32".equals(sTemp.substring(0, 2))) {
				// Each "32" record adds one TdrTmlGc child to tdrGc, so several such lines give
				// several rows.
				TdrTmlGc gc = new TdrTmlGc();
				// Terminal 作业时间Total
				gc.setCommence(parseDate2(sTemp.substring(2, 14)));
				gc.setComplete(parseDate2(sTemp.substring(14, 26)));
				gc.setBreakTime(getFormatTime(sTemp.substring(26, 31)));
				gc.setMealTime(getFormatTime(sTemp.substring(31, 36)));
				gc.setWeatherTime(getFormatTime(sTemp.substring(36, 41)));
				gc.setOtherTime(getFormatTime(sTemp.substring(41, 46)));
				gc.setLoseHour(getFormatTime(sTemp.substring(46, 51)));
				gc.setWorkHour(getFormatTime(sTemp.substring(51, 56)));
				TrdrModels.tdrGc.addChild(gc);
			} else if ("33".equals(sTemp.substring(0, 2))) {
				if(!StringUtils.isEmpty(remark)) remark += "\r\n";
				temp ="";
				for(int i = 2;i < sTemp.length();i++){
					if(StringUtils.isEmpty((String) sTemp.subSequence(i, i+1))) {
						temp += " "; 
					} else {
						if(temp.length() > 0) remark += temp;
						remark += sTemp.substring(i, i+1);
						temp = "";
					}
				}
			} else if ("43".equals(sTemp.substring(0, 2))) {
				// Columns 4-5 select the subtype; a "43" line with any other subtype adds nothing.
				if("AK".equals(sTemp.substring(4, 6))) {
					TrdrVoid cntr = new TrdrVoid();
					cntr.setOper(sTemp.substring(6, 9).trim());
					cntr.setPor(sTemp.substring(9, 14).trim());
					cntr.setPol(sTemp.substring(14, 19).trim());
					cntr.setPod(sTemp.substring(19, 24).trim());
					cntr.setPod2(sTemp.substring(24, 29).trim());
					cntr.setFpod(sTemp.substring(29, 34).trim());
					cntr.setPosition(sTemp.substring(39, 46).trim());
					cntr.setSztp(sTemp.substring(46, 50).trim());
					// parseStringInteger turns blanks into "0" and drops leading zeros, e.g.
					// "0040" becomes "40".
					cntr.setOvf(parseStringInteger(sTemp.substring(51, 55).trim()));
					cntr.setOva(parseStringInteger(sTemp.substring(55, 59).trim()));
					cntr.setOvp(parseStringInteger(sTemp.substring(59, 63).trim()));
					cntr.setOvs(parseStringInteger(sTemp.substring(63, 67).trim()));
					cntr.setOvh(parseStringInteger(sTemp.substring(67, 71).trim()));
					cntr.setSlot(parseStringInteger(sTemp.substring(71, 75).trim()));
					cntr.setWeight(parseStringFloat1(sTemp.substring(77, 82).trim()));
					// The container number is read from columns 237-247, so an AK line must be at
					// least 248 characters long.
					cntr.setCntrno(sTemp.substring(237, 248).trim());
					// "DS" in columns 2-3 sends the row to the inbound list; any other value,
					// blank included, sends it to the outbound list. The same split is used by the
					// "44", "46" and "47" branches.
					if("DS".equals(sTemp.substring(2, 4))) {
						TrdrModels.tdrInAk.add(cntr);
					} else {
						TrdrModels.tdrOutAk.add(cntr);
					}
				} else if("BB".equals(sTemp.substring(4, 6))) {
					TrdrVoidWork cntr = new TrdrVoidWork();
					cntr.setOper(sTemp.substring(6, 9).trim());
					cntr.setPor(sTemp.substring(9, 14).trim());
					cntr.setPol(sTemp.substring(14, 19).trim());
					cntr.setPod(sTemp.substring(19, 24).trim());
					cntr.setPod2(sTemp.substring(24, 29).trim());
					cntr.setFpod(sTemp.substring(29, 34).trim());
					cntr.setSztp(sTemp.substring(46, 50).trim());
					cntr.setOvf(parseStringInteger(sTemp.substring(51, 55).trim()));
					cntr.setOva(parseStringInteger(sTemp.substring(55, 59).trim()));
					cntr.setOvp(parseStringInteger(sTemp.substring(59, 64).trim()));
					cntr.setOvs(parseStringInteger(sTemp.substring(64, 67).trim()));
					cntr.setOvh(parseStringInteger(sTemp.substring(67, 71).trim()));
					cntr.setSlot(parseStringInteger(sTemp.substring(71, 75).trim()));
					cntr.setWeight(parseStringFloat1(sTemp.substring(77, 82).trim()));
					if("DS".equals(sTemp.substring(2, 4))) {
						TrdrModels.tdrInBb.add(cntr);
					} else {
						TrdrModels.tdrOutBb.add(cntr);
					}
				}
			} else if ("44".equals(sTemp.substring(0, 2))) {
				// RF and DG rows share the columns up to 67, with the container number at 39-50;
				// RF then reads 68-71 and DG reads 72-77.
				if ("RF".equals(sTemp.substring(4, 6))) {
					TrdrRf cntr = new TrdrRf();
					cntr.setOper(sTemp.substring(6, 9).trim());
					cntr.setPor(sTemp.substring(9, 14).trim());
					cntr.setPol(sTemp.substring(14, 19).trim());
					cntr.setPod(sTemp.substring(19, 24).trim());
					cntr.setPod2(sTemp.substring(24, 29).trim());
					cntr.setFpod(sTemp.substring(29, 34).trim());
					cntr.setCntrno(sTemp.substring(39, 51).trim());
					cntr.setSztp(sTemp.substring(51, 55).trim());
					cntr.setPosition(sTemp.substring(55, 63).trim());
					cntr.setWeight(parseStringFloat1(sTemp.substring(63, 68).trim()));
					cntr.setTemp(sTemp.substring(68, 72).trim());
					// The remark is kept untrimmed here, unlike the "45RE" to "52" records, which
					// trim it.
					cntr.setRemark(sTemp.substring(78, 148));
					if("DS".equals(sTemp.substring(2, 4))) {
						TrdrModels.tdrInRf.add(cntr);
					} else {
						TrdrModels.tdrOutRf.add(cntr);
					}
				} else if ("DG".equals(sTemp.substring(4, 6))) {
					TrdrDg cntr = new TrdrDg();
					cntr.setOper(sTemp.substring(6, 9).trim());
					cntr.setPor(sTemp.substring(9, 14).trim());
					cntr.setPol(sTemp.substring(14, 19).trim());
					cntr.setPod(sTemp.substring(19, 24).trim());
					cntr.setPod2(sTemp.substring(24, 29).trim());
					cntr.setFpod(sTemp.substring(29, 34).trim());
					cntr.setCntrno(sTemp.substring(39, 51).trim());
					cntr.setSztp(sTemp.substring(51, 55).trim());
					cntr.setPosition(sTemp.substring(55, 63).trim());
					cntr.setWeight(parseStringFloat1(sTemp.substring(63, 68).trim()));
					cntr.setImdg(sTemp.substring(72, 74).trim());
					cntr.setUnNo(sTemp.substring(74, 78).trim());
					cntr.setRemark(sTemp.substring(78, 148));
					if("DS".equals(sTemp.substring(2, 4))) {
						TrdrModels.tdrInDg.add(cntr);
					} else {
						TrdrModels.tdrOutDg.add(cntr);
					}
				}
			} else if ("45RE".equals(sTemp.substring(0, 4))) {
				// Each "45RE" line becomes one VContainer in tdrShift whatever its direction,
				// keyed by its container number with status "S".
				VContainer cntr = new VContainer();
				cntr.setCargo_type(sTemp.substring(4, 6).trim());
				cntr.setOperator(sTemp.substring(6, 9).trim());
				cntr.setPor(sTemp.substring(9, 14).trim());
				cntr.setPol(sTemp.substring(14, 19).trim());
				cntr.setPod(sTemp.substring(19, 24).trim());
				cntr.setPod2(sTemp.substring(24, 29).trim());
				cntr.setFpod(sTemp.substring(29, 34).trim());
				cntr.setFdest(sTemp.substring(34, 39).trim());
				cntr.setContainer_no(sTemp.substring(39, 51).trim());
				cntr.setKey(cntr.getContainer_no());
				cntr.setStatus("S");
				cntr.setSztp(sTemp.substring(51, 55).trim());
				cntr.setStow_position(sTemp.substring(56, 63).trim());
				// The weight goes straight to Float.parseFloat, so a blank weight throws
				// NumberFormatException instead of becoming zero as parseStringFloat1 would make
				// it.
				cntr.setWeight(Float.parseFloat(sTemp.substring(63, 68).trim()));
				cntr.setTemp(sTemp.substring(68, 72).trim()); 
				cntr.setImdg(sTemp.substring(72, 74).trim());
				cntr.setUnno(sTemp.substring(74, 78).trim());
				cntr.setRemark(sTemp.substring(78, 148).trim());
				// Columns up to 224 are read, so these lines must be at least 225 characters long.
				cntr.setShift_loc(sTemp.substring(156, 163).trim());
				cntr.setShift_rsn(sTemp.substring(164, 167).trim());
				cntr.setShift_acct(sTemp.substring(167, 170).trim());
				cntr.setShift_resp(sTemp.substring(172, 178).trim());
				cntr.setCod(sTemp.substring(189, 194).trim());
				cntr.setCod_rsn(sTemp.substring(194, 209).trim());
				cntr.setDelivery(sTemp.substring(224, 225).trim());
			
				TrdrModels.tdrShift.add(cntr);
			} else if ("46".equals(sTemp.substring(0, 2))) {
				// "46", "47" and "51" share one TrdrDetail layout and differ only in target list:
				// "46" goes to tdrIn45/tdrOut45, "47" to tdrInDm/tdrOutDm, "51" to tdrTransship
				// with no direction split; weight stays a trimmed string.
				TrdrDetail cntr = new TrdrDetail();
				cntr.setCargo(sTemp.substring(4, 6));
				cntr.setOper(sTemp.substring(6, 9).trim());
				cntr.setPor(sTemp.substring(9, 14).trim());
				cntr.setPol(sTemp.substring(14, 19).trim());
				cntr.setPod(sTemp.substring(19, 24).trim());
				cntr.setPod2(sTemp.substring(24, 29).trim());
				cntr.setFpod(sTemp.substring(29, 34).trim());
				cntr.setDest(sTemp.substring(34, 39).trim());
				cntr.setCntrno(sTemp.substring(39, 51).trim());
				cntr.setStatus("S");
				cntr.setSztp(sTemp.substring(51, 55).trim());
				cntr.setPosition(sTemp.substring(56, 63).trim());
				cntr.setWeight(sTemp.substring(63, 68).trim());
				cntr.setRemark(sTemp.substring(78, 148).trim());
				if("DS".equals(sTemp.substring(2, 4))) {
					TrdrModels.tdrIn45.add(cntr);
				} else {
					TrdrModels.tdrOut45.add(cntr);
				}
			} else if ("47".equals(sTemp.substring(0, 2))) {
				TrdrDetail cntr = new TrdrDetail();
				cntr.setCargo(sTemp.substring(4, 6));
				cntr.setOper(sTemp.substring(6, 9).trim());
				cntr.setPor(sTemp.substring(9, 14).trim());
				cntr.setPol(sTemp.substring(14, 19).trim());
				cntr.setPod(sTemp.substring(19, 24).trim());
				cntr.setPod2(sTemp.substring(24, 29).trim());
				cntr.setFpod(sTemp.substring(29, 34).trim());
				cntr.setDest(sTemp.substring(34, 39).trim());
				cntr.setCntrno(sTemp.substring(39, 51).trim());
				cntr.setStatus("S");
				cntr.setSztp(sTemp.substring(51, 55).trim());
				cntr.setPosition(sTemp.substring(56, 63).trim());
				cntr.setWeight(sTemp.substring(63, 68).trim());
				cntr.setRemark(sTemp.substring(78, 148).trim());
				if("DS".equals(sTemp.substring(2, 4))) {
					TrdrModels.tdrInDm.add(cntr);
				} else {
					TrdrModels.tdrOutDm.add(cntr);
				}
			} else if ("51".equals(sTemp.substring(0, 2))) {
				TrdrDetail cntr = new TrdrDetail();
				cntr.setCargo(sTemp.substring(4, 6));
				cntr.setOper(sTemp.substring(6, 9).trim());
				cntr.setPor(sTemp.substring(9, 14).trim());
				cntr.setPol(sTemp.substring(14, 19).trim());
				cntr.setPod(sTemp.substring(19, 24).trim());
				cntr.setPod2(sTemp.substring(24, 29).trim());
				cntr.setFpod(sTemp.substring(29, 34).trim());
				cntr.setDest(sTemp.substring(34, 39).trim());
				cntr.setCntrno(sTemp.substring(39, 51).trim());
				cntr.setStatus("S");
				cntr.setSztp(sTemp.substring(51, 55).trim());
				cntr.setPosition(sTemp.substring(56, 63).trim());
				cntr.setWeight(sTemp.substring(63, 68).trim());
				cntr.setRemark(sTemp.substring(78, 148).trim());
				TrdrModels.tdrTransship.add(cntr);
			} else if ("52".equals(sTemp.substring(0, 2))) {
				// "52" uses the same layout plus columns 189-193 and 194-208 for setCod and
				// setCodRsn, so these lines need at least 209 characters.
				TrdrCod cntr = new TrdrCod();
				cntr.setCargo(sTemp.substring(4, 6));
				cntr.setOper(sTemp.substring(6, 9).trim());
				cntr.setPor(sTemp.substring(9, 14).trim());
				cntr.setPol(sTemp.substring(14, 19).trim());
				cntr.setPod(sTemp.substring(19, 24).trim());
				cntr.setPod2(sTemp.substring(24, 29).trim());
				cntr.setFpod(sTemp.substring(29, 34).trim());
				cntr.setDest(sTemp.substring(34, 39).trim());
				cntr.setCntrno(sTemp.substring(39, 51).trim());
				cntr.setStatus("S");
				cntr.setSztp(sTemp.substring(51, 55).trim());
				cntr.setPosition(sTemp.substring(56, 63).trim());
				cntr.setWeight(sTemp.substring(63, 68).trim());
				cntr.setRemark(sTemp.substring(78, 148).trim());
				cntr.setCod(sTemp.substring(189, 194).trim());
				cntr.setCodRsn(sTemp.substring(194, 209).trim());
				TrdrModels.tdrCod.add(cntr);
			} 
		}
		// The header built during the loop replaces the one newModelTdr put in place.
		TrdrModels.tdrHead = head;
		SelectVvd.sked = sked;
		// The report's header and print name the call from these, as a pick in the call dialog sets them.
		SelectVvd.vsl = sked.getVslCode();
		SelectVvd.voy = sked.getVoyNo();
		SelectVvd.dir = sked.getDirection();
		SelectVvd.port = sked.getPort();
		raf.close();
		in.close();
	}
	
	/**
	 * Each field gets a new object rather than being cleared, so code that still holds a previous
	 * list keeps its old contents.
	 */
	private void newModelTdr() {
		TrdrModels.tdrHead = new TdrHead();
		TrdrModels.rdrNextPort = new TrdrBegin();
		TrdrModels.tdrGc = new CodeModels();
		
		TrdrModels.tdrInAk = new ArrayList<TrdrVoid>();
		TrdrModels.tdrOutAk = new ArrayList<TrdrVoid>();
		
		TrdrModels.tdrInBb = new ArrayList<TrdrVoidWork>();
		TrdrModels.tdrOutBb = new ArrayList<TrdrVoidWork>();
		
		TrdrModels.tdrInRf = new ArrayList<TrdrRf>();
		TrdrModels.tdrOutRf = new ArrayList<TrdrRf>();

		TrdrModels.tdrInDg = new ArrayList<TrdrDg>();
		TrdrModels.tdrOutDg = new ArrayList<TrdrDg>();

		TrdrModels.tdrInDm = new ArrayList<TrdrDetail>();
		TrdrModels.tdrOutDm = new ArrayList<TrdrDetail>();

		TrdrModels.tdrIn45 = new ArrayList<TrdrDetail>();
		TrdrModels.tdrOut45 = new ArrayList<TrdrDetail>();
		
		TrdrModels.tdrShift = new ArrayList<VContainer>();
		TrdrModels.tdrTransship = new ArrayList<TrdrDetail>();
		TrdrModels.tdrCod = new ArrayList<TrdrCod>();
	}
	
	/**
	 * Turns "yyyyMMddHHmm" into "yyyy-MM-dd HH:mm:00.0" with seconds fixed at 00; only the first
	 * 12 characters are used, and input whose trimmed length is under 12 returns "".
	 */
	private String parseDate(String str) {
		if (str.trim().length() < 12)
			return "";
		return new StringBuilder().append(str.substring(0, 4)).append("-").append(str.substring(4, 6)).append("-").append(str.substring(6, 8)).append(" ").append(str.substring(8, 10)).append(":").append(str.substring(10, 12)).append(":00.0").toString();
	}
	
	private Date parseDate2(String str) {
		return new Date();
	}

	private String parseDate3(String str){
		str = str.trim();
		if(str.length() > 2) {
			str = str.substring(0, str.length() - 2) + ":" + str.substring(str.length() - 2, str.length() - 1); 
		}
		return str;
	}
	
	private long getFormatTime(String str) {
		String txt = str.replaceAll(":", "");
		return (Long.parseLong(txt.substring(0, txt.length() - 2)) * 60L*1000L + Long.parseLong(txt.substring(txt.length() - 2, txt.length() - 1))*1000L);
	}
	
	
	/**
	 * Blank input gives "0"; otherwise the value is parsed as an int, so a non-numeric field
	 * throws NumberFormatException out of takeLocalFile.
	 */
	private String parseStringInteger(String str) {
		if(StringUtils.isEmpty(str)) {
			return "0";
		}
		return String.valueOf(Integer.parseInt(str.trim()));
	}
	
	/**
	 * Blank input gives "0"; otherwise the float is formatted with df, e.g. "07.25" becomes "7.2"
	 * under DecimalFormat's default half-even rounding.
	 */
	private String parseStringFloat1(String str) {
		if(StringUtils.isEmpty(str)) {
			return "0";
		}
		return df.format(Float.parseFloat(str.trim()));
	}
}
