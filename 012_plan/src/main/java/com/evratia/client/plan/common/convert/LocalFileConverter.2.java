/*
 * Reads plan files from local disk, turns them into container records and tank values, and hands
 * them to the planning data manager. For an ASC file it reads the header to pick a format version
 * and build a vessel schedule. It parses each fixed-width container line with a version-specific
 * parser and collects remark, IMDG and VGM lines into keyed tables, which are later written into
 * the parsed containers. Size types that do not convert are gathered in the static
 * invalidSztpCntrs table and resolved through stored mappings or a dialog. A TKS file with the
 * same name is then read as little-endian floats. State lives in instance fields, so each
 * conversion must run before its remark merge.
 */
package com.evratia.client.plan.common.convert;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.edi.controller.delegate.CodeDelegate;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSet;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.common.function.ViewFunction;
import com.evratia.client.plan.file.convert.PlanConvertRoot;
import com.evratia.client.plan.file.ui.dialog.ConvertInvalidDialog;
import com.evratia.client.plan.file.ui.dialog.VesselInput;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.client.plan.vessel.imdg.control.IMDGSegregator;
import com.evratia.opus.cvp.functions.vesselopen.CvpDataHelper;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.code.domain.WeightGroupListDomain;
import com.evratia.server.edi.domain.ModifyCodeDTO;
import com.evratia.server.plan.domain.VContainer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Instances hold per-file state in fields. Each ASC or CLL conversion replaces the container list
 * and the remark tables, so one instance can be reused for several files, but not for two files at
 * the same time.
 */
public class LocalFileConverter {
	private Logger logger = Logger.getLogger(LocalFileConverter.class);
	
	/**
	 * Keys are size-type codes read from the file that gave no ISO code. Values start as "" and
	 * are later filled with replacement codes. The table is reset at the start of each take call
	 * and handed to ConvertInvalidDialog.
	 */
	public static Hashtable invalidSztpCntrs;
	private String sLane;
	private ArrayList sztps;
	private WeightGroupListDomain wgtgrp;
	/**
	 * Containers parsed from the current file, in file order, with nulls from failed lines left
	 * out; getMycntrs returns this same list.
	 */
	private ArrayList  mycntrs;
	/**
	 * VGM remark text keyed by the five-character index from the VGM section; lines that share an
	 * index are joined with commas.
	 */
	private Hashtable vgmRemarks;
	/**
	 * Remark text keyed by a three-character index in the 5.2 and 5.5 formats, or a four-character
	 * index in the version 6 format.
	 */
	private Hashtable remarks;
	/**
	 * Holds values of two kinds. For older formats it maps a remark index to the co-loaded text
	 * cut off past 70 characters. For version 6 it maps a four-character IMDG index to an
	 * ArrayList of IMDG lines.
	 */
	private Hashtable coLoadeds;
	private int iRmkIdx;
	
	/**
	 * Reader for the ASC or CLL file. It is opened by the take methods, read by the conversion
	 * methods and getHeader, and closed again by its opener.
	 */
	private RandomAccessFile raf;
	/**
	 * Three readers over the same tank file: traf reads the text header line, while dtks and dtks1
	 * are separate binary streams, each starting at byte 0, so the data can be read a second time
	 * under another layout.
	 */
	private RandomAccessFile traf;
	private DataInputStream dtks;
	private DataInputStream dtks1;
	
	/**
	 * Tank values as 100 rows of 7 floats each, filled by ConvertTankFile and passed to the
	 * manager together with xSwg.
	 */
	private float xTk[][];
	private float xVgp;
	/**
	 * Read from the bytes after the tank block; its range also decides which tank layout the file
	 * uses.
	 */
	private float xSwg;
	private String xZZ;
	
	/**
	 * Version markers are compared with the first three (VERSION_52) or four characters of the ASC
	 * header. A header starting with VERSION_62 is also parsed as VERSION_6.
	 */
	public static String VERSION_52 = "$$$";
	public static String VERSION_55 = "550";
	public static String VERSION_6 = "$604";
	public static String VERSION_6_ISO = "$604_ISO";
	public static String VERSION_62 = "$609";
	/**
	 * Chooses the container-line parser in putInContainer and the remark handling. Set to
	 * VERSION_55 before each file and overwritten from the header.
	 */
	private String version;
	
	/**
	 * Values accepted as sType by the take methods; a type matching none of the three branches
	 * opens nothing.
	 */
	public static String FILE_ASC = "ASC";
	public static String FILE_XML = "XML";
	public static String FILE_TKS = "TKS";
	public static String FILE_CLL = "CLL";
	
	public static String ISO_TYPE_OLD = "2716";
	public static String ISO_TYPE_NEW = "6346";
	
	/**
	 * Formats version 6 temperatures to one decimal place, for example 18.5 as "18.5".
	 */
	private DecimalFormat df1 = new DecimalFormat("0.0");  
	
	/**
	 * Lookup table used to correct an IMDG class from the UN number in the 5.2 and 5.5 parsers.
	 */
	ImdgSet imdgSet = ImdgSetFactory.getImdgSet("db");

	/**
	 * Caches size types and the weight group list from DataHelper. Weight groups in putInContainer
	 * are still read directly from DataHelper.getWgtgrp().
	 */
	public LocalFileConverter()
	{
		setSztps(DataHelper.getSztps());
		setWgtgrp(DataHelper.getWgtgrp());
	}

	/**
	 * Main entry point. It converts the file, merges remarks, opens the vessel, loads containers,
	 * sets up stability and loads a matching tank file, in that order. A path that is not a
	 * regular file does nothing. Any exception is logged and not passed to the caller, so the
	 * caller cannot tell whether loading worked.
	 */
	public void takeLocalFile(String sType, String sPath)
	{
		// Cleared first so that invalid size types from an earlier file are not offered again for
		// this one.
		invalidSztpCntrs = new Hashtable();
		
		try{
			File file = new File(sPath);

			if(file.isFile())
			{
				InputStream in = new FileInputStream(file);
				// VERSION_55 is the default. The ASC conversion replaces it from the header; the
				// CLL reader keeps it unless the header starts with VERSION_6.
				version = VERSION_55;
				if(sType.equals(FILE_ASC))
				{
					raf = new RandomAccessFile(file, "r");
					boolean chkLi = false;
					// Worked case: "V1LI.asc" becomes "V1LI.ASC", then "V1LI", whose last two
					// characters are "LI", so it loads as an LI plan. A bare "LI.ASC" leaves "LI"
					// of length 2 and fails the length guard.
					String fileName = file.getName().toUpperCase().replace(".ASC", "");
					// 파일명이 LI로 끝나면 LI 플랜으로 지정
					if(fileName.length()>2&&"LI".equals(fileName.substring(fileName.length()-2, fileName.length()))){
						chkLi =true;
					}
					// The remark merge and vessel opening run only when conversion returns true.
					// It returns false only on an IOException while reading.
					if(ConvertAscFile(chkLi))
					{
						// Version 6 files use four-character remark keys, IMDG lists and VGM
						// remarks, so they need their own merge. The older formats use only the
						// remark and co-loaded tables.
						if(version.equals(VERSION_6)){
							setIndividualRemarks_6x();
							setIndividualVgmRemarks_6x();
						}
						else setIndividualRemarks();
						
						// The schedule that ConvertAscFile published to OasisDataManager is used
						// to open the vessel before any containers are handed over. Containers are
						// therefore loaded into the newly opened vessel.
						OasisDataManager manager = OasisDataManager.getInstance();
						manager.openVesselFile(OasisDataManager.getIndicator(), true);
						
						ViewFunction.closeActiveViews();
	
						Hashtable cntrs = ContainerManager.getOasisContainer(mycntrs);
						manager.getContainers(cntrs);
						
						if (OasisDataManager.isBVirtualVessel() && SetSlotAction.invalidPosList.size()>0) {
							String vessel = OasisDataManager.getIndicator().getVslCode();
							OasisDataManager.getIndicator().setVslCode(vessel);
						}
						
					}
					// Closed whether or not the conversion succeeded. Stability is initialised
					// after this in either case.
					raf.close();
					
					// For file version "10", full-frame data is turned off before stability is
					// initialised, and the old stability logic also runs when the manager is in
					// old-logic mode.
					if("10".equals(CvpDataHelper.getInstance().getFileVersion())){
						TableBasis.getInstance().setFullFrameData(false);
						StabilityManager.InitializeStability(true, false);
						if(OasisDataManager.isOldLogic())
							StabilityManagerOld.InitializeStability(true);
					}else{
						StabilityManager.InitializeStability(true, false);
					}
					
					// The whole path is upper-cased before the extension is swapped. For example
					// "C:\plan\v1.asc" becomes "C:\PLAN\V1.TKS", and that name is what isFile
					// checks.
					String tankPath = sPath.toUpperCase().replace(".ASC", ".TKS");
					tankPath.replace("asc", "TKS");
					
					File tankFile = new File(tankPath);
					if(tankFile.isFile()){
						openTankFile(tankFile);
					}
					else {
						// With no tank file, stability is initialised again unless the manager
						// runs standalone.
						if(!OasisDataManager.isBStandAlone()){
							StabilityManager.InitializeStability(true, false);
						}
					}
				}
				else if(sType.equals(FILE_TKS))
				{
					// A bare TKS file is checked against the vessel code of the current schedule.
					// Without a schedule, the resulting exception is caught and printed by
					// openTankFile, and no tank values load.
					openTankFile(file);
				}
				else if(sType.equals(FILE_CLL))
				{
					openCllFile(file);
				}

				// After the file is read, mandatory planning info is loaded for every type except
				// TKS, and the ribbon group is enabled. Neither step depends on whether conversion
				// succeeded.
				in.close();
				
				// Planning Mandatory 정보를 OasisDataManager 객체에 설정한다.
				if(!sType.equals(FILE_TKS))
					OasisDataManager.getInstance().openPlanMendatoryInfo();
				
				// RibbonGroup 활성화
				Activator.setRibbonGroupEnable(true, PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString());

			}
		}
		catch(FileNotFoundException e)
		{
			// Failures are only logged; the method returns normally in every case.
			logger.error(e);
		}
		catch(IOException e)
		{
			logger.error(e);
		}
		catch(Exception e)
		{
			logger.error(e);
		}
		return;
	}

	
	/**
	 * Before this runs, remark2 holds the five-character VGM index read from the container line.
	 * It is replaced with the text that putInVgmRemark_6x collected under that index. Containers
	 * whose index has no entry keep the raw index.
	 */
	private void setIndividualVgmRemarks_6x() {
		
		for(int i = 0; i < mycntrs.size(); i ++) {
			VContainer cntr = (VContainer)mycntrs.get(i);
			String key = cntr.remark2;
			if(vgmRemarks.get(key) != null) {
				cntr.remark2 = (String)vgmRemarks.get(key);
			}
		}
	}

	/**
	 * Opens one text reader and two binary readers over the file. When ConvertTankFile accepts the
	 * file, the 100x7 tank array and xSwg go to the manager. Exceptions, including a missing
	 * schedule, are printed to standard output.
	 */
	private void openTankFile(File tankFile)
	{
		try
		{
			if(tankFile.isFile())
			{
				traf = new RandomAccessFile(tankFile, "r");
				dtks = new DataInputStream(new FileInputStream(tankFile));
				dtks1 = new DataInputStream(new FileInputStream(tankFile));
				
				// False means the file name or header did not match the current vessel, or an I/O
				// error occurred; no tank data is passed on in either case.
				if(ConvertTankFile(tankFile))
				{
					OasisDataManager manager = OasisDataManager.getInstance();
					manager.getConvertTankInfo(xTk, xSwg);
				}
				
				dtks.close();
				dtks1.close();
				traf.close();
			}
		}
		catch(FileNotFoundException e)
		{
			System.out.println(e);
		}
		catch(IOException e)
		{
			System.out.println(e);
		}
		catch(Exception e)
		{
			System.out.println(e);
		}
		
	}
	
	/**
	 * Reads a container list file. The first line is the header and the second line is skipped.
	 * Container lines follow until the first empty line or a line starting with "***". The marker
	 * line is dropped, and every line after it goes to putInRemark. Errors are logged, and the
	 * containers parsed so far remain in mycntrs.
	 */
	private void openCllFile(File file)
	{
		mycntrs = new ArrayList();
		remarks = new Hashtable();
		coLoadeds = new Hashtable();
		try
		{
			raf = new RandomAccessFile(file, "r");
			boolean findRemark = false;
			String sTemp;
			String header = raf.readLine();
			// Only VERSION_6 is detected here; any other header keeps the version the caller set.
			// A header shorter than four characters throws, which is logged.
			if(header.substring(0, 4).equals(VERSION_6)) version = VERSION_6;			
			raf.readLine();
			while((sTemp = raf.readLine()) != null)
			{
				// An empty line ends the whole file here, whereas the ASC loop skips empty lines
				// and continues.
				if(sTemp.length() == 0) break;
				if(findRemark || (sTemp.length() > 3 && "***".equals(sTemp.substring(0, 3))))
				{
					if(!findRemark)
					{
						// The marker line itself is never parsed; the line after it is read at
						// once as the first remark. If the file ends there, sTemp is null and the
						// guard below skips it.
						sTemp = raf.readLine();
						findRemark = true;
					}
					if(sTemp != null && sTemp.length() > 3) putInRemark(sTemp);
				}
				else {
					VContainer cntr = putInContainer(sTemp);
					if(cntr != null) mycntrs.add(cntr);
				}
			}
			raf.close();
		}
		catch(FileNotFoundException e)
		{
			logger.error(e);
		}
		catch(IOException e)
		{
			logger.error(e);
		}
		catch(Exception e)
		{
			logger.error(e);
		}
	}
	
	/**
	 * Stores one remark line for the 5.2 and 5.5 formats. The first three characters are the key
	 * and the rest is the text. Text past 70 characters is stored separately as co-loaded data.
	 * For example, key "012" with 80 characters of text keeps the first 70 as the remark and the
	 * trimmed last 10 in coLoadeds. The line must be at least three characters; callers pass lines
	 * longer than three.
	 */
	private void putInRemark(String remark)
	{
		String noIndex = remark.substring(0,3);
		if("***".equals(noIndex)) return;
		String contents = "";
		try{
			contents = remark.substring(3);
		}catch(NumberFormatException nfe)
		{
			contents = remarks.get(iRmkIdx).toString();
			contents += remark.trim();
			remarks.remove(iRmkIdx);
		}
		
		// 70자를 넘으면 잘라내기 전에 Co-loaded 값을 처리한다.
		if (contents.length()>70) {
			// The overflow is taken before truncation, because the cut at 70 characters below
			// discards it.
			String sCoLoaded = contents.substring(70).trim();
			coLoadeds.put(noIndex, sCoLoaded);
		}
		
		if(contents.length() > 70) contents = contents.substring(0, 70);
		remarks.put(noIndex,contents.trim());
	}
	
	/**
	 * Version 6 remark line: a four-character key, one skipped character, then the text. For
	 * example "0012 KEEP DRY" stores "KEEP DRY" under "0012". The text is neither trimmed nor
	 * shortened here; setIndividualRemarks_6x does that.
	 */
	private void putInRemark_6x(String remark)
	{
		// The three-character check only drops "***" marker lines; the key is then widened to four
		// characters.
		String noIndex = remark.substring(0,3);
		if("***".equals(noIndex)) return;
		String contents = "";
		noIndex = remark.substring(0, 4);
		contents = remark.substring(5);
		
		remarks.put(noIndex,contents);
		
	}

	/**
	 * Version 6 IMDG line: a four-character key followed by the contents. Contents longer than
	 * seven characters have their first two characters dropped and are appended to a list under
	 * the key. In setIndividualRemarks_6x, the first list entry is the primary goods and later
	 * entries are co-loaded goods. Shorter lines are ignored.
	 */
	private void putInImdg_6x(String remark)
	{
		String noIndex = remark.substring(0,3);
		if("***".equals(noIndex)) return;
		String contents = "";
		if(remark.length() < 4) return;
		noIndex = remark.substring(0, 4);
		contents = remark.substring(4);
		
		if((contents.length() > 7)) {
			if(coLoadeds.get(noIndex) == null) {
				ArrayList<String> unnoList = new ArrayList<String>();
				coLoadeds.put(noIndex,unnoList);
			}
			((ArrayList)coLoadeds.get(noIndex)).add(contents.substring(2));
		}
		
	}

	
	/**
	 * For each over-dimension that is present and positive and has no slot count yet, derives the
	 * count as the whole part of the value divided by a base, plus one. Height uses 262, port and
	 * starboard use 244, and fore and aft use 610. For example, over_h "300" gives 300/262 = 1,
	 * plus 1 = "2", and "0.5" gives 0 + 1 = "1". A non-numeric value throws NumberFormatException,
	 * which is not caught by the ASC loop, so takeLocalFile logs it and the conversion stops.
	 */
	protected void calculateOverSlot(VContainer cntr){
		if(cntr == null) return;
		// 컨테이너 높이, 폭, 길이 기준값
		int height = 262;
		int width  = 244;
		int length = 610;
		
		// Slot 정보가 없으면 over 값으로 Slot 수를 계산
		if(!StringUtils.isEmpty(cntr.getOver_h()) && StringUtils.nvl(cntr.getOver_sloth(), 0)==0 && Float.parseFloat(cntr.getOver_h())>0)
			cntr.setOver_sloth((int)Float.parseFloat(cntr.getOver_h())/height + 1+"");
		// Port and starboard share the width base; fore and aft below share the length base. The
		// older parsers leave the fore and aft slot counts blank, so those counts always come from
		// here.
		if(!StringUtils.isEmpty(cntr.getOver_p()) && StringUtils.nvl(cntr.getOver_slotp(), 0)==0 && Float.parseFloat(cntr.getOver_p())>0)
			cntr.setOver_slotp((int)Float.parseFloat(cntr.getOver_p())/width + 1+"");
		if(!StringUtils.isEmpty(cntr.getOver_s()) && StringUtils.nvl(cntr.getOver_slots(), 0)==0 && Float.parseFloat(cntr.getOver_s())>0)
			cntr.setOver_slots((int)Float.parseFloat(cntr.getOver_s())/width + 1+"");
		
		if(!StringUtils.isEmpty(cntr.getOver_a()) && StringUtils.nvl(cntr.getOver_slota(), 0)==0 && Float.parseFloat(cntr.getOver_a())>0)
			cntr.setOver_slota((int)Float.parseFloat(cntr.getOver_a())/length + 1+"");
		if(!StringUtils.isEmpty(cntr.getOver_f()) && StringUtils.nvl(cntr.getOver_slotf(), 0)==0 && Float.parseFloat(cntr.getOver_f())>0)
			cntr.setOver_slotf((int)Float.parseFloat(cntr.getOver_f())/length + 1+"");
	}
	
	/**
	 * Parses one container line with the parser for the current version, then derives slot counts,
	 * cargo type, container type, size, F/E and weight group. It returns null for an unknown
	 * version or a line that failed to parse, and callers drop nulls.
	 */
	private VContainer putInContainer(String sTemp)
	{
		VContainer cntr;
		if(version.equals(VERSION_55)) cntr = getVersion55X(sTemp);
		else if(version.equals(VERSION_6)) cntr = getVersion6X(sTemp);
		else if(version.equals(VERSION_52)) cntr = getVersion52X(sTemp);
		else return null;
		if(cntr == null) return null;
		
		calculateOverSlot(cntr);
		
		// The order of checks sets the priority, and the first match wins. For example, a reefer
		// size type with a temperature but F/E "E" becomes CARGO_EMPTY, because the empty check
		// comes before the reefer check.
		if(cntr.special.equals(CntrProperty.CARGO_FRBUNDLE))
		{
			cntr.cargo_type = CntrProperty.CARGO_FRBUNDLE;
			cntr.fe = CntrProperty.FE_E;
			
		}
		else if(cntr.special.equals(CntrProperty.CARGO_BREAKBULK))
		{
			cntr.cargo_type = CntrProperty.CARGO_BREAKBULK;
		}
		else if(cntr.fe.equals(CntrProperty.FE_E))
		{
			cntr.cargo_type = CntrProperty.CARGO_EMPTY;
		}
		else if(cntr.special.equals(CntrProperty.CARGO_HANGER))
		{
			cntr.cargo_type = CntrProperty.CARGO_HANGER;
		}
		else if(cntr.sztp.length() > 0 && cntr.sztp.substring(0,1).equals(CntrProperty.CNTR_REEFER) && cntr.temp.length() > 0)
		{
			cntr.cargo_type = CntrProperty.CARGO_REEFER;
		}
		else if(cntr.special.equals(CntrProperty.CARGO_AWKWARD))
		{
			cntr.cargo_type = CntrProperty.CARGO_AWKWARD;
		}
		else if (cntr.special.equals(CntrProperty.CARGO_DAMAGE)){
			cntr.cargo_type = CntrProperty.CARGO_DAMAGE;	
		}
		else if(cntr.temp.length() > 0)
		{
			cntr.cargo_type = CntrProperty.CARGO_REEFER;
		}
		else
		{
			cntr.cargo_type = CntrProperty.CARGO_NORMAL;
		}
		// When the size type converted, the type, size and weight group come from the ISO code.
		// Otherwise the raw code is recorded for later resolution and the size is guessed from the
		// bay, with even bays as 40 and odd bays as 20. For example, bay "06" gives SIZE_40. A
		// non-numeric bay throws here.
		if(cntr.sztp_iso.length() > 0)
		{
			cntr.cntr_type = SztpConverter.getCntrType(cntr.sztp_iso);
			cntr.size = SztpConverter.getHeight(cntr.sztp_iso);
			if(cntr.weight > 0){
				// Weight is passed as text here, while the size-type fix-up loops in the
				// conversion methods pass the float.
				cntr.wgtgroup = WgtConverter.getWeightGroup(DataHelper.getWgtgrp(), String.valueOf(cntr.weight), cntr.size, cntr.fe);
			}
		}
		else
		{
			invalidSztpCntrs.put(cntr.sztp, "");
			if(StringUtils.isEmpty(cntr.bay) == false && Integer.parseInt(cntr.bay) %2 == 0) cntr.size = CntrProperty.SIZE_40;
			else cntr.size = CntrProperty.SIZE_20;
			cntr.cntr_type = CntrProperty.CARGO_NORMAL;
		}
		
		// Size 정보가 없으면 짝수 베이는 40, 그 외는 20으로 간주
		if (StringUtils.isEmpty(cntr.size) && !StringUtils.isEmpty(cntr.bay) && Integer.parseInt(cntr.bay) %2 == 0) {
			// Fallback when the ISO lookup left size empty: an even bay gives "4", and an odd or
			// empty bay gives "2".
			cntr.size = "4";
		} else if(StringUtils.isEmpty(cntr.size)) {
			cntr.size = "2";
		}
		
		// A missing F/E is set to "F" unless the cargo type is "EM" or empty. Cargo type is always
		// assigned above, so this depends on its value.
		if (StringUtils.isEmpty(cntr.fe)) {
			if (!"EM".equals(cntr.cargo_type) && !StringUtils.isEmpty(cntr.cargo_type) ) {
				cntr.fe = "F";
			} else {
				cntr.fe = "E";				
			}
		}
		
		// Break bulk는 20피트 3톤, 그 외 6톤을 초과하면 Full로 처리
		if(cntr.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)) {
			// Break bulk becomes full above 3 for a 20-foot size, or above 6 for any size. For
			// example, 4.0 is full at 20 feet but unchanged at 40 feet, and 7.0 is full at either
			// size.
			if ((cntr.size.equals(CntrProperty.SIZE_20) && cntr.weight >3) ||cntr.weight >6) {
				cntr.fe =CntrProperty.FE_F;
			}
		}

		// Flat-rack bundles are forced back to empty after all the defaults above, which could
		// otherwise have set them full.
		if (CntrProperty.CARGO_FRBUNDLE.equals(cntr.cargo_type)) {
			cntr.fe = CntrProperty.FE_E;
		}
		
		// Every newly parsed container starts without a pending shift.
		cntr.shallShift = false;
		return cntr;
	}
	
	/**
	 * Parses a 5.2 fixed-width line field by field, with iStart as a running cursor. Ports are
	 * three characters. The full layout is 146 characters, and the ASC loop does not filter 5.2
	 * lines by length. A shorter line throws inside the try, is reported, and returns null, so
	 * that line is dropped.
	 */
	private VContainer getVersion52X(String sTemp)
	{
		VContainer cntr = new VContainer();
		int iStart = 0, iLen;
		
		try
		{
			iLen = 2;
			cntr.bay = sTemp.substring(iStart, iStart + iLen).trim();iStart += iLen;
			
			cntr.row  = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.tier = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.stow_position = cntr.bay + "-" + cntr.row + "-" + cntr.tier;

			iLen = 11;	
			cntr.container_no = sTemp.substring(iStart, iStart + iLen).trim();iStart += iLen;	
			
			// A blank container number marks a position-only entry, which is keyed by position.
			// For example, bay "06", row "04" and tier "82" give the key "060482" and the stow
			// position "06-04-82".
			cntr.status = "".equals(cntr.container_no) ? CntrProperty.STATUS_LI : CntrProperty.STATUS_STACK;
			cntr.key=cntr.status.equals(CntrProperty.STATUS_LI)?cntr.bay + cntr.row + cntr.tier : cntr.container_no;
			
			iLen = 3; cntr.operator = sTemp.substring(iStart, iStart + iLen).trim();iStart += iLen;
			iLen = 5; cntr.por = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 3;
			cntr.pol = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.pod = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.pod2 = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.fpod = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 5; cntr.fdest = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 4; cntr.sztp = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.sztp_iso = SztpConverter.privateConversion(cntr.sztp, ISO_TYPE_NEW);

			// 사설코드가 없으면 앞뒤 두 자리를 바꾼 코드로 사설코드와 ISO코드를 다시 변환한다.
			if (NullChecker.isNullOrEmpty(cntr.sztp_iso) && cntr.sztp.length() == 4) {
				// When the code did not convert, the two halves are swapped and tried again. For
				// example, "G145" becomes "45G1". The swapped code replaces the original only if
				// it converts.
				String sztp = cntr.sztp.substring(2,4) + cntr.sztp.substring(0,2);
				String sztpIso = SztpConverter.privateConversion(sztp, ISO_TYPE_NEW);
				if (!NullChecker.isNullOrEmpty(sztpIso)) {
					cntr.sztp = sztp;
					cntr.sztp_iso = sztpIso;
				}
			}
			
			// 사설코드 누락 건 조치
			if (NullChecker.isNullOrEmpty(cntr.sztp_iso) && !NullChecker.isNullOrEmpty(cntr.sztp) && (SztpConverter.checkIso6(cntr.sztp) || cntr.sztp.matches("\\d{4}"))) {
				String sztp = CodeDelegate.getInstance().getEdiPrivateSztp(CodeDelegate.getInstance().iso6Conversion(cntr.sztp));
				String sztpIso = CodeDelegate.getInstance().iso6Conversion(sztp);
				// As with the swap, a code that does not convert stays as read.
				if (!NullChecker.isNullOrEmpty(sztpIso)) {
					cntr.sztp = sztp;
					cntr.sztp_iso = sztpIso;
				}
			}
			
			iLen = 3;
			// Weight is stored in tenths, so "245" becomes 24.5. An empty field gives 0. A
			// non-numeric field throws, and the line is dropped through the catch.
			String wgt = sTemp.substring(iStart, iStart + iLen).trim();iStart += iLen;
			if(wgt.length() > 0 ) {
				float f = Integer.parseInt(wgt); f /= 10;
				cntr.weight = f;
			} else {
				cntr.weight = 0;
			}
			
			iLen = 1; cntr.fe = sTemp.substring(iStart, iStart+iLen).trim(); iStart += iLen;
			cntr.delivery = sTemp.substring(iStart, iStart+iLen).trim(); iStart += iLen;
			cntr.group = "";
			iLen = 2; cntr.special = sTemp.substring(iStart, iStart+iLen).trim(); iStart += iLen;
			iLen = 4; cntr.temp = sTemp.substring(iStart, iStart+iLen).trim(); iStart += iLen;
			// IMDG 값의 '.'을 정리하여 클래스 형식으로 변환
			iLen = 2; cntr.imdg = getImdg(sTemp.substring(iStart, iStart+iLen).trim()); iStart += iLen;
			iLen = 4; cntr.unno = sTemp.substring(iStart, iStart+iLen).trim(); iStart += iLen;
			// UNNO로 IMDG 클래스를 보정
			if (!StringUtils.isEmpty(cntr.unno) && imdgSet.getImdgItem(cntr.unno, cntr.imdg) != null) cntr.imdg = imdgSet.getImdgItem(cntr.unno, cntr.imdg).getClassNo();

			iLen = 2; cntr.imdg2 = getImdg(sTemp.substring(iStart, iStart + iLen).trim()); iStart += iLen;
			iLen = 2; cntr.imdg3 = getImdg(sTemp.substring(iStart, iStart + iLen).trim()); iStart += iLen;
			iLen = 2; cntr.imdg4 = getImdg(sTemp.substring(iStart, iStart + iLen).trim()); iStart += iLen;
			
			// Five three-character over-dimensions come first, then three one-character slot
			// counts for height, port and starboard.
			iLen = 3;
			cntr.over_h = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_f = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_a = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_p = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_s = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 1;
			cntr.over_sloth = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_slotp = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_slots = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_slotf = "";
			cntr.over_slota = "";
			
			// Three-character remark index; setIndividualRemarks later replaces it with the remark
			// text.
			iLen = 3; cntr.remark = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.remark2 = "";
			iLen = 3; cntr.cod = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.cod_rsn = "";
			
			iLen = 6; 
			// Kept untrimmed, so the fixed offsets 0-2, 2-4 and 4-6 split it into previous bay,
			// row and tier.
			cntr.pre_position = sTemp.substring(iStart, iStart + iLen); iStart += iLen;
			cntr.prebay = cntr.pre_position.substring(0,2);
			cntr.prerow = cntr.pre_position.substring(2,4);
			cntr.pretier = cntr.pre_position.substring(4,6);
			
			iLen = 3; 
			cntr.shift_port = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 3; 
			// The first character is the shift type and the rest is the reason. For example, "R12"
			// gives type "R" and reason "12". An empty field leaves both unset.
			String shiftInfo = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			if(shiftInfo.length() > 0)
			{
				cntr.shift_type = shiftInfo.substring(0, 1);
				cntr.shift_rsn = shiftInfo.substring(1);
			}
			iLen = 6; cntr.shift_acct = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 16; cntr.bl_no = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			
			cntr.book_no = "";
			// A one-character field is read past and not stored.
			iLen = 1; sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 2; cntr.hi1 = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.hi2 = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			// Eight characters are skipped without being read.
			iLen = 8; iStart += iLen;
			iLen = 6; cntr.shift_resp = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			
			cntr.shift_loc = "";
		}
		catch(Exception e)
		{
			// The whole line is dropped; container_no may be empty if the failure came early.
			System.out.println("Convert plan" + cntr.container_no);
			return null;
			
		}
		return cntr;
	}
	
	/**
	 * Removes every dot, then puts one dot after the first character. For example, "31" gives
	 * "3.1", "3." gives "3", "5" gives "5", and an empty value gives "".
	 */
	private String getImdg(String dg) {
		String imdg = "";
		for(int i = 0; i < dg.replace(".", "").trim().length(); i++) {
			if(i==1) imdg += ".";
			imdg += dg.replace(".", "").trim().substring(i,i+1);
		}
		return imdg;
	}

	/**
	 * Same field order as the 5.2 parser, but ports, COD and shift port are five characters each.
	 * The fields add up to exactly 158 characters, which is the minimum line length the ASC loop
	 * accepts for this version. A line that fails to parse is logged and returns null.
	 */
	private VContainer getVersion55X(String sTemp)
	{
		VContainer cntr = new VContainer();
		int iStart = 0, iLen;
		
		try
		{
			iLen = 2;
			cntr.bay  = sTemp.substring(iStart, iStart + iLen).trim();iStart += iLen;
			
			cntr.row  = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.tier = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.stow_position = cntr.bay + "-" + cntr.row + "-" + cntr.tier;

			iLen = 11;	
			cntr.container_no = sTemp.substring(iStart, iStart + iLen).trim();iStart += iLen;	
			
			cntr.status = "".equals(cntr.container_no) ? CntrProperty.STATUS_LI : CntrProperty.STATUS_STACK;
			cntr.key=cntr.status.equals(CntrProperty.STATUS_LI)?cntr.bay + cntr.row + cntr.tier : cntr.container_no;
			
			iLen = 3; cntr.operator = sTemp.substring(iStart, iStart + iLen).trim();iStart += iLen;
			iLen = 5; cntr.por = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 5;
			cntr.pol = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.pod = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.pod2 = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.fpod = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.fdest = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 4; cntr.sztp = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.sztp_iso = SztpConverter.privateConversion(cntr.sztp, ISO_TYPE_NEW);

			// 사설코드가 없으면 앞뒤 두 자리를 바꾼 코드로 사설코드와 ISO코드를 다시 변환한다.
			if (NullChecker.isNullOrEmpty(cntr.sztp_iso) && cntr.sztp.length() == 4) {
				String sztp = cntr.sztp.substring(2,4) + cntr.sztp.substring(0,2);
				String sztpIso = SztpConverter.privateConversion(sztp, ISO_TYPE_NEW);
				if (!NullChecker.isNullOrEmpty(sztpIso)) {
					cntr.sztp = sztp;
					cntr.sztp_iso = sztpIso;
				}
			}

			// 사설코드 누락 건 조치
			if (NullChecker.isNullOrEmpty(cntr.sztp_iso) && !NullChecker.isNullOrEmpty(cntr.sztp) && (SztpConverter.checkIso6(cntr.sztp) || cntr.sztp.matches("\\d{4}"))) {
				String sztp = CodeDelegate.getInstance().getEdiPrivateSztp(CodeDelegate.getInstance().iso6Conversion(cntr.sztp));
				String sztpIso = CodeDelegate.getInstance().iso6Conversion(sztp);
				// As with the swap, a code that does not convert stays as read.
				if (!NullChecker.isNullOrEmpty(sztpIso)) {
					cntr.sztp = sztp;
					cntr.sztp_iso = sztpIso;
				}
			}			
			
			iLen = 3;
			String wgt = sTemp.substring(iStart, iStart + iLen).trim();iStart += iLen;
			if(wgt.length() > 0 ) {
				// 숫자가 아닌 문자가 있으면 0으로 처리
				for(int i = 0; i < wgt.length(); i++) {
					// Any non-digit makes the whole weight 0. For example, "12A" gives 0.0, while
					// "245" gives 24.5.
					if(wgt.substring(i,i+1).matches("\\D")) {
						wgt="0";
						break;
					}
				}
			} else {
				wgt = "0";
			}
			
			float f = Integer.parseInt(wgt); f /= 10;
			cntr.weight = f;
			
			iLen = 1; cntr.fe = sTemp.substring(iStart, iStart+iLen).trim(); iStart += iLen;
			cntr.delivery = sTemp.substring(iStart, iStart+iLen).trim(); iStart += iLen;
			cntr.group = "";
			iLen = 2; cntr.special = sTemp.substring(iStart, iStart+iLen).trim(); iStart += iLen;
			iLen = 4; cntr.temp = sTemp.substring(iStart, iStart+iLen).trim(); iStart += iLen;
			// IMDG 값의 '.'을 정리하여 클래스 형식으로 변환
			iLen = 2; cntr.imdg = getImdg(sTemp.substring(iStart, iStart+iLen).trim()); iStart += iLen;
			iLen = 4; cntr.unno = sTemp.substring(iStart, iStart+iLen).trim(); iStart += iLen;
			// UNNO로 IMDG 클래스를 보정
			if (!StringUtils.isEmpty(cntr.unno) && imdgSet.getImdgItem(cntr.unno, cntr.imdg) != null) cntr.imdg = imdgSet.getImdgItem(cntr.unno, cntr.imdg).getClassNo();

			iLen = 2; cntr.imdg2 = getImdg(sTemp.substring(iStart, iStart + iLen).trim()); iStart += iLen;
			iLen = 2; cntr.imdg3 = getImdg(sTemp.substring(iStart, iStart + iLen).trim()); iStart += iLen;
			iLen = 2; cntr.imdg4 = getImdg(sTemp.substring(iStart, iStart + iLen).trim()); iStart += iLen;
			
			iLen = 3;
			cntr.over_h = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_f = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_a = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_p = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_s = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 1;
			cntr.over_sloth = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_slotp = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_slots = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_slotf = "";
			cntr.over_slota = "";
			
			iLen = 3; cntr.remark = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.remark2 = "";
			// COD is five characters here, against three in the 5.2 layout, which moves every
			// later offset.
			iLen = 5; cntr.cod = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.cod_rsn = "";
			
			iLen = 6; 
			cntr.pre_position = sTemp.substring(iStart, iStart + iLen); iStart += iLen;
			cntr.prebay = cntr.pre_position.substring(0,2);
			cntr.prerow = cntr.pre_position.substring(2,4);
			cntr.pretier = cntr.pre_position.substring(4,6);
			
			iLen = 5; 
			cntr.shift_port = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			iLen = 3; 
			String shiftInfo = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			if(shiftInfo.length() > 0)
			{
				cntr.shift_type = shiftInfo.substring(0, 1);
				cntr.shift_rsn = shiftInfo.substring(1);
			}
			iLen = 6; cntr.shift_acct = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 16; cntr.bl_no = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			
			cntr.book_no = "";
			iLen = 1; sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 2; cntr.hi1 = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.hi2 = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 8; iStart += iLen;
			iLen = 6; cntr.shift_resp = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			
			cntr.shift_loc = "";
		}
		catch(Exception e)
		{
			logger.error("Convert plan : " + cntr.container_no + " " + e);
			return null;
			
		}
		return cntr;
	}
	
	/**
	 * Parses a version 6 line. Compared with 5.5, there is a one-character gap after the tier and
	 * a twelve-character container number. Three-character ports are mapped through getPortCd_6x,
	 * the size type goes through the default mapping, and the temperature is scaled. The IMDG
	 * field holds an index into the IMDG lists, and a VGM index is read near the end. The layout
	 * adds up to exactly 188 characters, the minimum the ASC loop accepts.
	 */
	private VContainer getVersion6X(String sTemp)
	{
		
		VContainer cntr = new VContainer();
		int iStart = 0, iLen;
		
		try
		{
			iLen = 2;
			cntr.bay  = sTemp.substring(iStart, iStart + iLen).trim();iStart += iLen;
			
			cntr.row  = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.tier = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.stow_position = cntr.bay + "-" + cntr.row + "-" + cntr.tier;

			// One filler character between the position and the container number.
			iStart ++;	
			
			iLen = 12;	
			cntr.container_no = sTemp.substring(iStart, iStart + iLen).trim();iStart += iLen;	
			
			cntr.status = "".equals(cntr.container_no) ? CntrProperty.STATUS_LI : CntrProperty.STATUS_STACK;
			cntr.key=cntr.status.equals(CntrProperty.STATUS_LI)?cntr.bay + cntr.row + cntr.tier : cntr.container_no;
			
			iLen = 3; cntr.operator = sTemp.substring(iStart, iStart + iLen).trim();iStart += iLen;
			iLen = 5; cntr.por = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;

			iLen = 3;
			cntr.pol = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.pol = DataHelper.getInstance().getPortCd_6x(cntr.pol);
			cntr.pod = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.pod = DataHelper.getInstance().getPortCd_6x(cntr.pod);
			cntr.pod2 = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.pod2 = DataHelper.getInstance().getPortCd_6x(cntr.pod2);
			cntr.fpod = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.fpod = DataHelper.getInstance().getPortCd_6x(cntr.fpod);
			
			iLen = 5; cntr.fdest = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 4; cntr.sztp = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			// The mapped default size type is what all later ISO lookups use, including the swap
			// and CodeDelegate fallbacks.
			cntr.sztp = DataHelper.getMappedDefaultSzTp(cntr.sztp); // 파일의 SizeType을 매핑된 기본 SizeType으로 변환
			cntr.sztp_iso = SztpConverter.privateConversion(cntr.sztp, ISO_TYPE_NEW);

			// 사설코드가 없으면 앞뒤 두 자리를 바꾼 코드로 사설코드와 ISO코드를 다시 변환한다.
			if (NullChecker.isNullOrEmpty(cntr.sztp_iso) && cntr.sztp.length() == 4) {
				String sztp = cntr.sztp.substring(2,4) + cntr.sztp.substring(0,2);
				String sztpIso = SztpConverter.privateConversion(sztp, ISO_TYPE_NEW);
				if (!NullChecker.isNullOrEmpty(sztpIso)) {
					cntr.sztp = sztp;
					cntr.sztp_iso = sztpIso;
				}
			}

			// 사설코드 누락 건 조치
			if (NullChecker.isNullOrEmpty(cntr.sztp_iso) && !NullChecker.isNullOrEmpty(cntr.sztp) && (SztpConverter.checkIso6(cntr.sztp) || cntr.sztp.matches("\\d{4}"))) {
				String sztp = CodeDelegate.getInstance().getEdiPrivateSztp(CodeDelegate.getInstance().iso6Conversion(cntr.sztp));
				String sztpIso = CodeDelegate.getInstance().iso6Conversion(sztp);
				// As with the swap, a code that does not convert stays as read.
				if (!NullChecker.isNullOrEmpty(sztpIso)) {
					cntr.sztp = sztp;
					cntr.sztp_iso = sztpIso;
				}
			}	
			
			iLen = 3;
			String wgt = sTemp.substring(iStart, iStart + iLen).trim();iStart += iLen;
			// Letters are stripped after the empty check. For example, "24A" becomes "24", which
			// is 2.4. A field of only letters becomes empty, parseInt throws, and the line is
			// dropped.
			if(wgt.length() <= 0 ) wgt = "0";
			// Weight 값에 붙은 영문자 제거
			wgt=wgt.replaceAll("[A-Za-z]", "");
			
			float f = Integer.parseInt(wgt); f /= 10;
			// Only weightWt is set from the parsed value here; the weight field checked in
			// putInContainer is not assigned by this parser.
			cntr.setWeightWt(String.valueOf(f));
			
			iLen = 1; cntr.fe = sTemp.substring(iStart, iStart+iLen).trim(); iStart += iLen;
			cntr.delivery = sTemp.substring(iStart, iStart+iLen).trim(); iStart += iLen;
			cntr.group = "";
			iLen = 2; cntr.special = sTemp.substring(iStart, iStart+iLen).trim(); iStart += iLen;
			
			iLen = 5; 
			cntr.temp = sTemp.substring(iStart, iStart+iLen).trim(); iStart += iLen;
			// Inner spaces are removed too, so "-18 5C" is read as "-185C".
			cntr.temp=cntr.temp.replaceAll(" ","");
			// Temperature를 소수점 1자리 형식으로 변환 (마지막 문자는 단위)
			if(!NullChecker.isNullOrEmpty(cntr.temp)&&cntr.temp.length()>1){
				// The last character is kept as the unit, and the number before it is in tenths.
				// For example, "-185C" gives -18.5 and then "-18.5C". A one-character value is
				// left as read.
				cntr.temp = df1.format(Float.parseFloat(cntr.temp.substring(0,cntr.temp.length()-1))/10)
						+cntr.temp.substring(cntr.temp.length()-1);
			}
			
			// The four-character IMDG index is kept here; setIndividualRemarks_6x later replaces
			// it with the class found through the IMDG lists.
			iLen = 4; cntr.imdg = sTemp.substring(iStart, iStart+iLen).trim(); iStart += iLen;
			// Twenty-eight characters are skipped.
			iLen = 28; iStart += iLen;
			
			iLen = 3;
			cntr.over_h = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			// A trailing dot is dropped from each over-dimension, so "12." becomes "12" before
			// calculateOverSlot reads it.
			if(!"".equals(cntr.over_h) && ".".equals(cntr.over_h.substring(cntr.over_h.length()-1, cntr.over_h.length())) ) {
				cntr.over_h = cntr.over_h.substring(0, cntr.over_h.length()-1);
			}
			cntr.over_f = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			if(!"".equals(cntr.over_f) && ".".equals(cntr.over_f.substring(cntr.over_f.length()-1, cntr.over_f.length()))) {
				cntr.over_f = cntr.over_f.substring(0, cntr.over_f.length()-1);
			}
			
			cntr.over_a = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			if(!"".equals(cntr.over_a) && ".".equals(cntr.over_a.substring(cntr.over_a.length()-1, cntr.over_a.length()))) {
				cntr.over_a = cntr.over_a.substring(0, cntr.over_a.length()-1);
			}
			cntr.over_p = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			if(!"".equals(cntr.over_p) && ".".equals(cntr.over_p.substring(cntr.over_p.length()-1, cntr.over_p.length()))) {
				cntr.over_p = cntr.over_p.substring(0, cntr.over_p.length()-1);
			}
			cntr.over_s = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			if(!"".equals(cntr.over_s) && ".".equals(cntr.over_s.substring(cntr.over_s.length()-1, cntr.over_s.length()))) {
				cntr.over_s = cntr.over_s.substring(0, cntr.over_s.length()-1);
			}
			iLen = 1;
			cntr.over_sloth = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_slotp = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_slots = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.over_slotf = "";
			cntr.over_slota = "";
			
			// Four-character remark index, which matches the keys written by putInRemark_6x.
			iLen = 4; cntr.remark = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			// Offsets 177-182 are the same span the cursor reaches after the 20-character skip
			// below, so both reads of the VGM index give the same text.
			cntr.remark2 = sTemp.substring(177, 182).trim();
			iLen = 3; cntr.cod = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.cod_rsn = "";
			
			iLen = 6; 
			cntr.pre_position = sTemp.substring(iStart, iStart + iLen); iStart += iLen;
			cntr.prebay = cntr.pre_position.substring(0,2);
			cntr.prerow = cntr.pre_position.substring(2,4);
			cntr.pretier = cntr.pre_position.substring(4,6);
			
			// One filler character before the shift port.
			iLen = 1;
			iStart += iLen;

			iLen = 3; 
			cntr.shift_port = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.shift_port = DataHelper.getInstance().getPortCd_6x(cntr.shift_port);
			
			iLen = 3; 
			cntr.shift_rsn = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;

			iLen = 6; cntr.shift_acct = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 16; cntr.bl_no = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;

			cntr.book_no = "";
			iLen = 1; sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 2; cntr.hi1 = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			cntr.hi2 = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			// Twenty characters are skipped, which brings the cursor to 177, the start of the VGM
			// index.
			iLen = 20; iStart += iLen;
			
			iLen = 5;
			String remark2 = sTemp.substring(iStart, iStart + iLen).trim();
			iStart += iLen;
			cntr.setRemark2(remark2);
			
			// VGM remark가 있으면 VGM weight를 설정
			if(!NullChecker.isNullOrEmpty(remark2)){
				cntr.setWeightVgm(String.valueOf(f));
			}
			
			
			iLen = 5; 
			cntr.shift_resp = sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			iLen = 1;
			// "1" and "2" map to the one-tier and two-tier shift constants; any other value,
			// including blank, is stored as read.
			String shiftType=sTemp.substring(iStart, iStart + iLen).trim(); iStart += iLen;
			
			// Move 정보로 들어가는 shift_type 값 설정
			if("1".equals(shiftType)) shiftType = CntrProperty.SHIFT_1T;
			else if("2".equals(shiftType)) shiftType = CntrProperty.SHIFT_2T;
			cntr.setShift_type(shiftType);
			
		}
		catch(Exception e)
		{
			logger.error("Convert plan : " + cntr.container_no + " " + e);
			return null;
			
		}
		
		return cntr;
		
	}
	
	/**
	 * Replaces each container's three-character remark index with its text, and sets co_loaded
	 * when the index has overflow text. An index with no remark entry makes toString throw; the
	 * error is logged and the method returns, so the remaining containers keep their raw indexes.
	 */
	private void setIndividualRemarks()
	{
		
		for(int i = 0 ; i < mycntrs.size() ; i++)
		{
			String rmkIdx;
			String remark;
			String coload;
			try
			{
				rmkIdx = ((VContainer)mycntrs.get(i)).remark;
				if(rmkIdx.length() > 0){
					remark = remarks.get(rmkIdx).toString();
					((VContainer)mycntrs.get(i)).remark = remark;
				}
				
				// co-loaded 값이 있는 경우 설정
				if (coLoadeds.get(rmkIdx) != null) {
					coload = coLoadeds.get(rmkIdx).toString();
					((VContainer)mycntrs.get(i)).co_loaded = coload;
				}
			}
			catch(Exception e)
			{
				logger.error(e);
				return;
			}
		}
	}

	/**
	 * Finishes version 6 containers in two steps. The remark index becomes text, with bundle
	 * handling and a 70-character limit. Then the IMDG index is resolved through the IMDG lists
	 * into a UN number, class and co-loaded goods. An exception for one container is printed, and
	 * the loop moves on to the next container.
	 */
	private void setIndividualRemarks_6x()
	{
		
		for(int i = 0 ; i < mycntrs.size() ; i++)
		{
			String rmkIdx;
			String remark;
			try
			{
				boolean isBundle = false;
				rmkIdx = ((VContainer)mycntrs.get(i)).remark;
				if(rmkIdx.length() > 0){
					remark = remarks.get(rmkIdx).toString();
					// BN/ 태그가 있으면 Bundle type으로 변경
					if(remark.indexOf("BN/") >=0) isBundle = true;
					// "BN/" marks a bundle. The tag is removed before any length check, so it
					// never counts toward the 70 characters.
					remark = remark.replace("BN/", "");
					// Long remarks are handled by cargo type. An empty bundle becomes a flat-rack
					// bundle, with slashes turned into commas. An existing flat-rack bundle keeps
					// the text after character 50. All others are cut to 70 characters.
					if(remark.length() > 70){
						if(CntrProperty.CARGO_EMPTY.equals(((VContainer)mycntrs.get(i)).cargo_type) && isBundle){
							((VContainer)mycntrs.get(i)).remark = remark.replaceAll("/", ",").trim().substring(0, 70);
							((VContainer)mycntrs.get(i)).cargo_type = CntrProperty.CARGO_FRBUNDLE;
						}else if(CntrProperty.CARGO_FRBUNDLE.equals(((VContainer)mycntrs.get(i)).cargo_type) && remark.length() > 50){
							((VContainer)mycntrs.get(i)).remark = remark.substring(50, remark.length()).replaceAll("/", ",");
							// After the cut at character 50, text still over 70 characters is cut
							// to 70 and all spaces are removed.
							if(((VContainer)mycntrs.get(i)).remark.length() > 70){
								((VContainer)mycntrs.get(i)).remark = ((VContainer)mycntrs.get(i)).remark.substring(0, 70).replaceAll(" ", "");
							}
						}else{
							((VContainer)mycntrs.get(i)).remark = remark.substring(0, 70).trim();
						}
					}else{
						((VContainer)mycntrs.get(i)).remark = remark.trim();
					}
					// 끝의 ',' 제거
					remark=((VContainer)mycntrs.get(i)).remark;
					// Scans from the end for the last character that is not a comma and cuts
					// there. For example, "A,B,," becomes "A,B". A remark made only of commas is
					// left unchanged.
					for(int j=remark.length()-1;j>=0; j--){
						String ch = remark.substring(j, j+1);
						if (!ch.equals(",")) {
							remark = remark.substring(0,j+1);
							((VContainer)mycntrs.get(i)).remark = remark;
							break;
						}
					}
				}
				
				// IMDG 인덱스로 IMDG 목록을 찾아 매핑
				rmkIdx = ((VContainer)mycntrs.get(i)).imdg;
				// Here imdg still holds the four-character index from the container line. Without
				// a matching IMDG list, it keeps that index.
				if (coLoadeds.get(rmkIdx) != null) {
					ArrayList<String> unnoList = (ArrayList<String>)coLoadeds.get(rmkIdx);
					
					if ( unnoList.size()>0 ) {
						
						// 첫번째는 CLASS NO, UNNO 항목에 저장 
						String classNo = unnoList.get(0).substring(0, 2).trim(); // CLASS NO
						
						// Inside each IMDG entry, characters 0-1 hold the class and 2-5 the UN
						// number. A two-character class gets a dot, so "31" becomes "3.1", while
						// "3 " trims to "3" and is left as is.
						if(classNo.length() == 2){
							classNo = classNo.substring(0,1) + "." + classNo.substring(1,2);
						}
						String unno = unnoList.get(0).substring(2, 6); // UN NO
						((VContainer)mycntrs.get(i)).unno = unno;
						
						// When the UN number is valid, the class comes from the file, or from the
						// looked-up item when the file's class is blank.
						ImdgItem imdgItem = IMDGSegregator.getInstance().isValidUNNo(unno, "");
						if (imdgItem != null) {
							if(NullChecker.isNullOrEmpty(classNo)) {
								((VContainer)mycntrs.get(i)).imdg = imdgItem.getClassNo();
							} else {
								((VContainer)mycntrs.get(i)).imdg = classNo;
							}
							
							// These fields must lie within the entry. An entry shorter than 144
							// characters throws here, and the catch below skips the co-loaded
							// entries for this container.
							String id_Number = unnoList.get(0).substring(4,9);
							String psn = unnoList.get(0).substring(9,11);
							String tunnelCode = unnoList.get(0).substring(11,13);
							String ems = unnoList.get(0).substring(13,15);
							String pg = unnoList.get(0).substring(15,16).trim();
							String pHazard = unnoList.get(0).substring(24,25).trim();
							String limitQty_2 = unnoList.get(0).substring(31,32).trim();
							String rsn = unnoList.get(0).substring(33,34).trim();
							// Flash Point
							String flashpoint = unnoList.get(0).substring(140,144).trim();
							unnoList.get(0).substring(144).trim();
						}
						
						// Every entry after the first is a co-loaded goods item. Each valid one
						// adds its two-character class and UN number to co_loaded, its packing
						// group to coPackingGrp and its limited-quantity flag to imdg3.
						if(unnoList.size() > 1){ // CO-LOADED
						
							for(int j = 1 ; j < unnoList.size() ; j++)
							{
								classNo = unnoList.get(j).substring(0, 2);
								unno = unnoList.get(j).substring(2, 6); // UN NO										
								
								imdgItem = IMDGSegregator.getInstance().isValidUNNo(unno, "");
								
								if (imdgItem != null) {
									// A blank class is taken from the item without the dot and
									// padded to two characters. For example, "3" becomes "3 " and
									// "6.1" becomes "61", so each co_loaded element stays six
									// characters wide.
									if(NullChecker.isNullOrEmpty(classNo)) {
										classNo = imdgItem.getClassNo();
										classNo = classNo.replace(".", "");
										if (classNo.length()==1) {
											classNo += " ";
										}
									} 
									
									((VContainer)mycntrs.get(i)).co_loaded += classNo + unno;
									
									String id_Number = unnoList.get(j).substring(4,9);
									String psn = unnoList.get(j).substring(9,11);
									String tunnelCode = unnoList.get(j).substring(11,13);
									String ems = unnoList.get(j).substring(13,15);
									String pg = unnoList.get(j).substring(15,16).trim();
																		
									((VContainer)mycntrs.get(i)).coPackingGrp += pg ;
									String pHazard = unnoList.get(j).substring(24,25);
									String limitQty_2 = unnoList.get(j).substring(31,32);
									((VContainer)mycntrs.get(i)).imdg3 += limitQty_2.trim();
									String rsn = unnoList.get(j).substring(33,34);
									
									String flashpoint = unnoList.get(j).substring(140,144).trim();
									// Flash points are joined with "^". For example, "23" and then
									// "-5" give "23^-5" when coFlashpoint starts out empty.
									String o =  (NullChecker.isNullOrEmpty(((VContainer)mycntrs.get(i)).coFlashpoint)  ? "" : "^");
									((VContainer)mycntrs.get(i)).coFlashpoint += o + flashpoint;
									
									unnoList.get(j).substring(144);
								}
							}
						}
					}
				}
			}
			catch(Exception e)
			{
				System.out.println(e.getMessage());
			}
		}
	}
	
	/**
	 * Re-reads the header from the start of the file as 66 single bytes, each turned directly into
	 * a char. The rest of that line is then skipped. Line breaks become spaces, so the fixed
	 * header offsets still apply when the header spans several lines. It returns null on a read
	 * error.
	 */
	private String getHeader()
	{
		String sHeader = "";
		try {
			raf.seek(0L);
			String str;
			for(int i = 0; i<66; i++) {
				str = String.valueOf((char)raf.readByte()); sHeader += String.valueOf(str);
			}
			raf.readLine();
		} catch (Exception e) {
			logger.error(e);
			return null;
		}
		return sHeader.replace(String.valueOf('\r')," ").replace(String.valueOf('\n')," ");
	}
	
	/**
	 * Reads the ASC header, picks the version and builds the vessel schedule, which is published
	 * before any container is parsed. It then sorts each later line into containers, remarks, IMDG
	 * lines or VGM remarks. Finally it resolves size types that did not convert. It returns false
	 * only on an IOException; other runtime errors go up to takeLocalFile.
	 */
	private boolean ConvertAscFile(boolean chkLi)
	{
		mycntrs = new ArrayList();
		remarks = new Hashtable();
		coLoadeds = new Hashtable();
		vgmRemarks = new Hashtable();
		
		try
		{
			boolean findRemark = false;
			boolean findImdg = false;
			boolean findVgm = false;  // VGM Remark check
			String sHeader = raf.readLine();
			// Headers shorter than 65 characters are rebuilt from raw bytes, because the offsets
			// below reach position 65 and, for version 6, position 114.
			if(sHeader.length() < 65) sHeader = getHeader();
			// A header starting with "$604" or "$609" is parsed as VERSION_6, one starting with
			// "$$$" as VERSION_52, and anything else as VERSION_55.
			if(!sHeader.substring(0,4).equals(VERSION_6) && !sHeader.substring(0,4).equals(VERSION_62)) {
				if(sHeader.substring(0,3).equals(VERSION_52)) version = VERSION_52;
				else version = VERSION_55;
			} else version = VERSION_6;
			String vslCd;
			String voyNo;
			String dirCd;
			String portCd = "";
			String lane = "";
			
			// With no current schedule, the vessel code comes from header characters 4-8, with
			// dots removed. If that code is not in the vessel list, a dialog asks for one, and an
			// empty answer keeps the header code.
			if (OasisDataManager.getIndicator() ==null) {
				vslCd = sHeader.substring(4, 8).trim().replaceAll("\\.", "");
				
				ArrayList<VesselCodeListDomain> vesselModels = DataHelper.getAllVessel();
				String vessel = "";
				for (int i = 0; i < vesselModels.size(); i++) {
					if(vslCd.equals(vesselModels.get(i).getVslCd())) {
						vessel =vslCd;
						break;
					}
				}
				if(NullChecker.isNullOrEmpty(vessel)){
					VesselInput dialog = new VesselInput(null, vslCd);
					dialog.open();
					vessel=dialog.getVessel();
					if(!NullChecker.isNullOrEmpty(vessel)) {
						vslCd=vessel;
					}
				}else{
					vslCd=vessel;
				}

				// Tries three voyage positions, from the most right-hand one leftwards. For
				// example, "123" at 34-37 and "W" at 37 give voyage "0123" and direction "W". A
				// value shorter than three characters falls back to 32-36, then to 30-34. A blank
				// direction defaults to "E".
				voyNo = "0"+sHeader.substring(34, 37).trim();
				dirCd = sHeader.substring(37, 38).toUpperCase();
				if(voyNo.length() < 4) {
					voyNo = sHeader.substring(32, 36).trim();
					dirCd = sHeader.substring(36, 37).trim();
				}
				if(voyNo.length() < 4) {
					voyNo = sHeader.substring(30, 34).trim();
					dirCd = sHeader.substring(34, 35).trim();
				}
				if (StringUtils.isEmpty(dirCd)) {
					dirCd = "E";
				}
				

				if(version.equals(VERSION_52))
				{
					portCd = sHeader.substring(56, 59).trim();
				}
				else if(version.equals(VERSION_6))
				{
					// Version 6 headers are split on "/". The third piece is the voyage, with the
					// direction as its last character, so "012E" gives voyage "012" and direction
					// "E". The lane is at characters 110-114, and the port comes from the fifth
					// piece from character 4 on. Shorter headers throw.
					String str[] = sHeader.split("/");
					voyNo = str[2].replaceAll(" ", "");
					if(voyNo.length() > 0) {
						dirCd = voyNo.substring(voyNo.length()-1,voyNo.length()); 
						voyNo = voyNo.substring(0, voyNo.length()-1);
					}
					lane = sHeader.substring(110, 114).replaceAll(" ", "");
					lane = PlanConvertRoot.getServiceLane(lane);
					// Lane-specific codes are built only in this branch, where no schedule was
					// open yet.
					CodebyLaneController.buildCodes(lane, false);
					String x = str[4].substring(4, str[4].length());
					portCd = DataHelper.getInstance().getPortCd_6x(x);
				}
				else
				{
					portCd = sHeader.substring(60, 65).trim();
					lane = sHeader.substring(39,42).trim();
					lane = PlanConvertRoot.getServiceLane(lane);
				}
			
			}
			else {
				// With a schedule already open, its vessel code is kept and the header's code is
				// ignored. Voyage, direction, port and lane are still read from the header.
				VslSchedule schedule = OasisDataManager.getIndicator();
				vslCd = schedule.getVslCode();
				
				voyNo = "0"+sHeader.substring(34, 37).trim();
				dirCd = sHeader.substring(37, 38).toUpperCase();
				if(voyNo.length() < 4) {
					voyNo = sHeader.substring(32, 36).trim();
					dirCd = sHeader.substring(36, 37).trim();
				}
				if(voyNo.length() < 4) {
					voyNo = sHeader.substring(30, 34).trim();
					dirCd = sHeader.substring(34, 35).trim();
				}
				if (StringUtils.isEmpty(dirCd)) {
					dirCd = "E";
				}
	

				if(version.equals(VERSION_52))
				{
					portCd = sHeader.substring(56, 59).trim();
				}
				else if(version.equals(VERSION_6))
				{
					String str[] = sHeader.split("/");
					voyNo = str[2].replaceAll(" ", "");
					if(voyNo.length() > 0) {
						dirCd = voyNo.substring(voyNo.length()-1,voyNo.length()); 
						voyNo = voyNo.substring(0, voyNo.length()-1);
					}
					lane = sHeader.substring(110, 114).replaceAll(" ", "");
					lane = PlanConvertRoot.getServiceLane(lane);
					String x = str[4].substring(4, str[4].length());
					portCd = DataHelper.getInstance().getPortCd_6x(x);
				}
				else
				{
					portCd = sHeader.substring(60, 65).trim();
					lane = sHeader.substring(39,42).trim();
					lane = PlanConvertRoot.getServiceLane(lane);
				}
			
			}

			VslSchedule skd = new VslSchedule();
			skd.setVslCode(vslCd);
			// A voyage longer than four characters with a dash after the first character is cut to
			// four. For example, "0123-1" becomes "0123".
			if(voyNo.length() > 4 && voyNo.indexOf("-") > 0) voyNo = voyNo.substring(0,4);
			skd.setVoyNo(voyNo);
			skd.setDirection(dirCd);
			skd.setPort(portCd);
			skd.setIndicator(1);
			if (chkLi) {
				skd.setLiplan(true);
				skd.setStatus(CntrProperty.SKD_LI);
			} else {
				skd.setFinalplan(true);
				skd.setStatus(CntrProperty.SKD_FINAL);
			}
			skd.setLane(lane);
			
			// Weight groups are reset for the new schedule before it is published. putInContainer
			// reads DataHelper.getWgtgrp() for each line, so this must happen before the loop
			// below.
			PlanConvertRoot.resetWeightGroup(skd);
			
			DataHelper.setIndicator(skd);
			OasisDataManager.setIndicator(skd);
			
			// The second line is consumed here, so container lines start from the third line.
			String sPod = raf.readLine();
			GetPortRotation(sPod);
			
			String sTemp;
			// Lines are sorted by three flags. After a "***" marker, lines without "VGM" are
			// remarks. In version 6, a line containing "IMDG" switches to IMDG mode for the rest
			// of the file. A version 6 line containing "VGM" switches to VGM mode and ends remark
			// mode. Lines not covered by any mode are container lines.
			while((sTemp = raf.readLine()) != null)
			{
				if(sTemp.length() == 0) continue;
				// VGM remark check
				if(sTemp.lastIndexOf("VGM") < 0 && ( findRemark || (sTemp.length() > 3 && "***".equals(sTemp.substring(0, 3))))){
					if(VERSION_6.equals(version) && sTemp.lastIndexOf("IMDG") > 0 ) {
						findImdg = true;
					}
					if(!findImdg){
						if(!findRemark)
						{
							
							// The marker line is dropped and the next line is taken at once. If
							// that line is an IMDG heading, IMDG mode starts, and the heading
							// itself is still passed to putInRemark_6x.
							sTemp = raf.readLine();
							findRemark = true;
							if(VERSION_6.equals(version) && sTemp != null && sTemp.lastIndexOf("IMDG") > 0) findImdg = true;
						}
						if(sTemp != null && sTemp.length() > 3) {
							if(VERSION_6.equals(version))putInRemark_6x(sTemp);
							else putInRemark(sTemp);
						}
					}else{
						// Once IMDG mode is on, every remaining non-VGM line in remark mode goes
						// to the IMDG table.
						putInImdg_6x(sTemp);
					}
				}
				// Container Metadata Check
				else if(!findVgm && (sTemp.length() > 3 && "***".equals(sTemp.substring(0, 3))) == false)
				{
					// These minimums equal the full field layouts of the parsers: 158 characters
					// for 5.5 and 188 for version 6. 5.2 lines are not filtered, and a short one
					// is dropped by its parser.
					if(version.equals(VERSION_55) && sTemp.length() < 158) continue;
					else if(version.equals(VERSION_6) && sTemp.length() < 188) continue;
					VContainer cntr = putInContainer(sTemp);
					if(cntr != null) mycntrs.add(cntr);
				}
				else {
					// After this switch, lines that are neither remark markers nor container lines
					// reach putInVgmRemark_6x.
					if(VERSION_6.equals(version) && sTemp.lastIndexOf("VGM") > 0){
						findVgm = true;
						findRemark = false;
					}
					if(findVgm){
						putInVgmRemark_6x(sTemp);
					}
				}
			}
			// Drops codes whose stored replacement is the code itself. For example, "XX12" stored
			// as "XX12" is dropped, while codes with no stored entry or a different one stay.
			Iterator keys = invalidSztpCntrs.keySet().iterator();
			String invalidCode;
			while(keys.hasNext()) {
				invalidCode = (String)keys.next();
				String modifyCode = (String)DataHelper.getInstance().getAscInvalidSztp().get(invalidCode);
				if(invalidCode.equals(modifyCode)) keys.remove();
			}
			if(invalidSztpCntrs.size() > 0) {
				// After the dialog, the values in invalidSztpCntrs are used as replacement codes
				// for each container with the matching size type.
				ConvertInvalidDialog dialog = new ConvertInvalidDialog(Display.getDefault().getActiveShell(), invalidSztpCntrs);
				dialog.open();
				for(int i = 0; i < mycntrs.size(); i++)
				{
					// Invalid Size Type 결과를 받은 후 SZTP, SZTP ISO, Size 값을 갱신
					VContainer cntr = (VContainer)mycntrs.get(i);
					// With a replacement, the size type is converted again, using the mapped
					// default code if the first conversion is empty. Size and weight group are
					// then recomputed; container type is not.
					if(cntr.sztp_iso.length() < 1 && !StringUtils.isEmpty((String)invalidSztpCntrs.get(cntr.sztp))) 
					{
						cntr.sztp = (String)invalidSztpCntrs.get(cntr.sztp);
						cntr.sztp_iso = SztpConverter.privateConversion(cntr.sztp, ISO_TYPE_NEW);
						if("".equals(cntr.sztp_iso)){
							String sztp  = DataHelper.getMappedDefaultSzTp(cntr.sztp);
							cntr.sztp_iso = SztpConverter.privateConversion(sztp, ISO_TYPE_NEW);
						}
						cntr.size = SztpConverter.getHeight(cntr.sztp_iso);
						if(cntr.weight > 0){
							cntr.wgtgroup = WgtConverter.getWeightGroup(DataHelper.getWgtgrp(), cntr.weight, cntr.size, cntr.fe);
						}
					}
					else if (cntr.sztp_iso.length() < 1)
					{
						// 변환되지 않은 Size Type은 베이 기준 기본 ISO 코드로 처리
						if(Integer.parseInt(cntr.bay) %2 == 0) cntr.sztp_iso = "42";
						else cntr.sztp_iso = "22";
						// With no replacement, the ISO code comes from the bay: "42" for even bays
						// and "22" for odd. A temperature adds "R1" and sets the reefer cargo
						// type; otherwise "G1" and normal cargo are used. For example, bay "07"
						// with a temperature gives "22R1".
						if(!StringUtils.isEmpty(cntr.temp)){
							cntr.sztp_iso += "R1";
							cntr.cargo_type = CntrProperty.CARGO_REEFER;
						}
						else{
							cntr.sztp_iso += "G1";
							cntr.cargo_type = CntrProperty.CARGO_NORMAL;
						}
						// The private size type is derived from the container, which now carries
						// the defaulted ISO code.
						cntr.sztp = CodeDelegate.getInstance().getEdiPrivateSztp(cntr);
						cntr.cntr_type = SztpConverter.getCntrType(cntr.sztp_iso);
						cntr.size = SztpConverter.getHeight(cntr.sztp_iso);
						if(cntr.weight > 0){
							cntr.wgtgroup = WgtConverter.getWeightGroup(DataHelper.getWgtgrp(), cntr.weight, cntr.size, cntr.fe);
						}
					}
				}
				return true;
				
			}
			return true;
		}
		catch(IOException e)
		{
			// Only I/O failures are caught here; parse errors from the header or from
			// calculateOverSlot go up to the caller.
			logger.error(e);
			return false;
		}
	}

	/**
	 * VGM line layout: a five-character index, a one-character sub-index (lines with "0" are
	 * skipped), a one-character code and then text after the first "+". Codes "1", "2" and "3" map
	 * to SHP, DRF and SM1, and anything else to SM2. For example, "00012" + "1" + "1" +
	 * "+A/B/C/D/E" stores "SHP+A:B:C:D:E  " under "00012".
	 */
	private void putInVgmRemark_6x(String sTemp) {
		
		if("".equals(sTemp.trim())) return;
		if(sTemp.length()< 7 )return;
		String noIndex = sTemp.substring(0,3);
		if("***".equals(noIndex)) return;
		
		noIndex = sTemp.substring(0, 5);
		String subIndex = sTemp.substring(5, 6);
		if("0".equals(subIndex)) return;
		
		String vgmCode = sTemp.substring(6,7);
		
		if("1".equals(vgmCode))vgmCode = "SHP";
		else if("2".equals(vgmCode))vgmCode="DRF";
		else if("3".equals(vgmCode))vgmCode="SM1";
		else vgmCode="SM2";
		
		// Without a "+", indexOf returns -1, so the whole line becomes the text.
		int firstPlus = sTemp.indexOf("+");
		String remarks = sTemp.substring(firstPlus+1);
		
		String[] arrRemark = remarks.split("/");
		// Five or more slash pieces keep only the first five, joined with colons and padded with
		// two spaces. Fewer pieces keep the raw text.
		if(arrRemark.length > 4) remarks = vgmCode + "+" +  arrRemark[0] + ":" + arrRemark[1] + ":" + arrRemark[2] + ":" + arrRemark[3] + ":" + arrRemark[4] + "  ";
		else 	remarks = vgmCode + "+" + remarks;
		
		if(vgmRemarks.get(noIndex) == null)
		{
			vgmRemarks.put(noIndex, remarks);
		}
		else
		{
			String r = (String)vgmRemarks.get(noIndex);
			// Later lines with the same index are appended with commas, in file order.
			vgmRemarks.put(noIndex, r + "," + remarks);
		}
	}

	/**
	 * Reads 100 tank records of seven floats each, plus two trailing floats, trying up to three
	 * layouts. The base layout has 28-byte records from offset 20, in 2830-byte blocks. If xSwg is
	 * out of range, it tries 30-byte records in 3030-byte blocks, then 34-byte records in
	 * 3430-byte blocks. Offsets count from byte 0, including the text header. When a stream has
	 * several blocks, the last block's values remain.
	 */
	private boolean ConvertTankFile(File tankFile)
	{
		String fname = tankFile.getName();
		
		try
		{
			xTk = new float[100][7];
			byte bt[] = new byte[2830];
			byte bte[] = new byte[2830];
			byte bt1[] = new byte[3030];
			byte bt_63[] = new byte[3430];
			
			String sTankHeader = traf.readLine().trim();
			String xVer = "";
			// Taking the substring from index 2 needs a current schedule whose vessel code has at
			// least two characters.
			String currentVsl = OasisDataManager.getIndicator().getVslCode();
			currentVsl = currentVsl.substring(2);
			String vslCd = fname.substring(0, 2);
			
			// The file is accepted if its first line is the fixed tank-file header, or if its
			// first two name characters match the vessel code without its first two characters.
			// For example, vessel "ABCD" accepts "CD01.TKS".
			if(!(currentVsl.equals(vslCd)) && !("CASP TANK FILE".equals(sTankHeader)))
			{
				return false;
			}
			int cnt = 0;
			// 탱크별 7개 float 값을 리틀엔디언으로 읽음
			while((cnt = dtks.read(bt)) > 0)
			{
				int xcnt;
				for(int i = 1; i <= 100; i++)
				{
					// Worked offset: tank 3, value 2 starts at 20 + 2*28 + 2*4 = 84. The last
					// record ends at byte 2819, just before the trailing floats at 2820 and 2824.
					xcnt = 20 + (i-1)*28;
					for(int j = 0; j < 7; j++)
					{
						// The four bytes are reversed because the file is little-endian and
						// ByteBuffer reads big-endian by default.
						byte bytes[] = new byte[]{bt[xcnt+3+j*4],bt[xcnt+2+j*4],bt[xcnt+1+j*4],bt[xcnt+j*4]};
						ByteBuffer bb = ByteBuffer.allocate(4);
						bb.put(bytes);
						xTk[i-1][j] = bb.getFloat(0);
						
					}
				}
				byte bytes[] = new byte[]{bt[2823],bt[2822],bt[2821],bt[2820]};
				ByteBuffer bb = ByteBuffer.allocate(4);
				bb.put(bytes);
				xVgp = bb.getFloat(0);
				
				byte bytes2[] = new byte[]{bt[2827],bt[2826],bt[2825],bt[2824]};
				ByteBuffer bb2 = ByteBuffer.allocate(4);
				bb2.put(bytes2);
				xSwg = bb2.getFloat(0);
				// A value between 1 and 1.035 accepts the base layout; anything else triggers the
				// wider layout below.
				if(xSwg >=1 && xSwg <=1.035) {
					xVer = "";
				}else{
					xVer = "6";
				}
			}
			
			if("6".equals(xVer)){
				while((cnt= dtks1.read(bt1)) > 0) {
					int xcnt;
					for(int i = 1; i <= 100; i++)
					{
						// Each record has two extra bytes, giving a 30-byte stride. The last
						// record ends at 3017, and the trailing floats sit at 3020 and 3024.
						xcnt = 20 + (i-1)*28 + (i-1)*2;
						for(int j = 0; j < 7; j++)
						{
							byte bytes[] = new byte[]{bt1[xcnt+3+j*4],bt1[xcnt+2+j*4],bt1[xcnt+1+j*4],bt1[xcnt+j*4]};
							ByteBuffer bb = ByteBuffer.allocate(4);
							bb.put(bytes);
							xTk[i-1][j] = bb.getFloat(0);
							
						}
					}
					byte bytes[] = new byte[]{bt1[3023],bt1[3022],bt1[3021],bt1[3020]};
					ByteBuffer bb = ByteBuffer.allocate(4);
					bb.put(bytes);
					xVgp = bb.getFloat(0);
					
					byte bytes2[] = new byte[]{bt1[3027],bt1[3026],bt1[3025],bt1[3024]};
					ByteBuffer bb2 = ByteBuffer.allocate(4);
					bb2.put(bytes2);
					xSwg = bb2.getFloat(0);
				}
				// The wider layout is accepted for values between 0.9 and 1.1; otherwise the
				// 3430-byte layout is tried.
				if(xSwg >=0.9 && xSwg <=1.1) {
					xVer = "";
				}else{
					xVer = "6.3";
				}
			}
			
			// A new stream is needed because the previous pass may have read dtks1 to the end, and
			// the last layout must start again at byte 0.
			dtks1 = new DataInputStream(new FileInputStream(tankFile));
			
			if("6.3".equals(xVer)){
				while((cnt= dtks1.read(bt_63)) > 0) {
					int xcnt;	
					for(int i = 1; i <= 100; i++)
					{
						// A 34-byte stride: 28 bytes of floats, 4 more per record and 2 bytes of
						// padding. The trailing floats move 400 bytes further, to 3420 and 3424.
						xcnt = 20 + (i-1)*(28+4) + (i-1)*2;
						for(int j = 0; j < 7; j++)
						{
							byte bytes[] = new byte[]{bt_63[xcnt+3+j*4],bt_63[xcnt+2+j*4],bt_63[xcnt+1+j*4],bt_63[xcnt+j*4]};
							ByteBuffer bb = ByteBuffer.allocate(4);
							bb.put(bytes);
							xTk[i-1][j] = bb.getFloat(0);
							
						}
					}
					
					byte bytes[] = new byte[]{bt_63[3023+400],bt_63[3022+400],bt_63[3021+400],bt_63[3020+400]};
					ByteBuffer bb = ByteBuffer.allocate(4);
					bb.put(bytes);
					xVgp = bb.getFloat(0);
					
					byte bytes2[] = new byte[]{bt_63[3027+400],bt_63[3026+400],bt_63[3025+400],bt_63[3024+400]};
					ByteBuffer bb2 = ByteBuffer.allocate(4);
					bb2.put(bytes2);
					xSwg = bb2.getFloat(0);
				}
			}
			
			xVer = "";
			
			// Closed here on success; openTankFile closes the same readers again afterwards.
			traf.close();
			dtks.close();
			dtks1.close();
			
			return true;
		}
		catch(FileNotFoundException e)
		{
			logger.error(e);
			return false;
		}
		catch(IOException e)
		{
			logger.error(e);
			return false;
		}
	}

	private void GetPortRotation(String sData)
	{
	}

	public void setSztps(ArrayList sztps) {
		this.sztps = sztps;
	}

	public void setWgtgrp(WeightGroupListDomain wgtgrp) {
		this.wgtgrp = wgtgrp;
	}
	
	/**
	 * Returns the live list from the last ASC or CLL conversion, or null if none has run yet.
	 */
	public ArrayList getMycntrs(){
		return mycntrs;
	}

	/**
	 * Same sequence as takeLocalFile, but it uses the conversion that reuses stored size-type
	 * replacements and the no-dialog container loader. Dialogs still open for an unknown vessel
	 * code, or for a size type without a stored replacement.
	 */
	public void takeLocalFileNoDialog(String sType, String sPath) {
		invalidSztpCntrs = new Hashtable();
		
		try{
			File file = new File(sPath);

			if(file.isFile()) {
				InputStream in = new FileInputStream(file);
				version = VERSION_55;
				if(sType.equals(FILE_ASC))
				{
					raf = new RandomAccessFile(file, "r");
					boolean chkLi = false;
					String fileName = file.getName().toUpperCase().replace(".ASC", "");
					// 파일명이 LI로 끝나면 LI 플랜으로 지정
					if(fileName.length()>2&&"LI".equals(fileName.substring(fileName.length()-2, fileName.length()))){
						chkLi =true;
					}
					if(ConvertAscFileNoDialog(chkLi))
					{
						if(version.equals(VERSION_6)){
							setIndividualRemarks_6x();
							setIndividualVgmRemarks_6x();
						}
						else setIndividualRemarks();
						
						OasisDataManager manager = OasisDataManager.getInstance();
						manager.openVesselFile(OasisDataManager.getIndicator(), true);
						
						ViewFunction.closeActiveViews();
	
						Hashtable cntrs = ContainerManager.getOasisContainerNoDialog(mycntrs);
						manager.getContainers(cntrs);
						
						if (OasisDataManager.isBVirtualVessel() && SetSlotAction.invalidPosList.size()>0) {
							String vessel = OasisDataManager.getIndicator().getVslCode();
							OasisDataManager.getIndicator().setVslCode(vessel);
						}
					}
					raf.close();
					
					if("10".equals(CvpDataHelper.getInstance().getFileVersion())){
						TableBasis.getInstance().setFullFrameData(false);
						StabilityManager.InitializeStability(true, false);
						if(OasisDataManager.isOldLogic())
							StabilityManagerOld.InitializeStability(true);
					}else{
						StabilityManager.InitializeStability(true, false);
					}
					
					String tankPath = sPath.toUpperCase().replace(".ASC", ".TKS");
					tankPath.replace("asc", "TKS");
					
					File tankFile = new File(tankPath);
					if(tankFile.isFile()){
						openTankFile(tankFile);
					}
					else {
						if(!OasisDataManager.isBStandAlone()){
							StabilityManager.InitializeStability(true, false);
						}
					}
				}
				else if(sType.equals(FILE_TKS))
				{
					openTankFile(file);
				}
				else if(sType.equals(FILE_CLL))
				{
					openCllFile(file);
				}

				in.close();
				
				if(!sType.equals(FILE_TKS))
					OasisDataManager.getInstance().openPlanMendatoryInfo();
				
				// RibbonGroup 활성화
				Activator.setRibbonGroupEnable(true, PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString());

			}
		} catch (Exception e) {
			logger.error(e);
		}
		
		return;
	}
	
	/**
	 * Like ConvertAscFile, with three differences. The vessel code always comes from the header,
	 * even when a schedule is open. The lane is stored raw, without service-lane mapping or
	 * building codes. Invalid size types are first resolved from stored replacements, and the
	 * dialog opens only if one is missing.
	 */
	private boolean ConvertAscFileNoDialog(boolean chkLi)
	{
		mycntrs = new ArrayList();
		remarks = new Hashtable();
		coLoadeds = new Hashtable();
		vgmRemarks = new Hashtable();
		
		try {
			boolean findRemark = false;
			boolean findImdg = false;
			boolean findVgm = false;  // VGM Remark check
			String sHeader = raf.readLine();
			if(sHeader.length() < 65) sHeader = getHeader();
			if(!sHeader.substring(0,4).equals(VERSION_6) && !sHeader.substring(0,4).equals(VERSION_62)) {
				if(sHeader.substring(0,3).equals(VERSION_52)) version = VERSION_52;
				else {
					version = VERSION_55;
				}
			} else {
				version = VERSION_6;
			}
			
			String vslCd = sHeader.substring(4, 8).trim().replaceAll("\\.", "");
			
			ArrayList<VesselCodeListDomain> vesselModels = DataHelper.getAllVessel();
			String vessel = "";
			for (int i = 0; i < vesselModels.size(); i++) {
				if(vslCd.equals(vesselModels.get(i).getVslCd())) {
					vessel =vslCd;
					break;
				}
			}
			if(NullChecker.isNullOrEmpty(vessel)){
				VesselInput dialog = new VesselInput(null, vslCd);
				dialog.open();
				vessel=dialog.getVessel();
				if(!NullChecker.isNullOrEmpty(vessel)) {
					vslCd=vessel;
				}
			}else{
				vslCd=vessel;
			}

			String voyNo = "0"+sHeader.substring(34, 37).trim();
			String dirCd = sHeader.substring(37, 38).toUpperCase();
			if(voyNo.length() < 4) {
				voyNo = sHeader.substring(32, 36).trim();
				dirCd = sHeader.substring(36, 37).trim();
			}
			if(voyNo.length() < 4) {
				voyNo = sHeader.substring(30, 34).trim();
				dirCd = sHeader.substring(34, 35).trim();
			}
			if (StringUtils.isEmpty(dirCd)) {
				dirCd = "E";
			}


			String portCd = "";
			String lane ="";
			if(version.equals(VERSION_52))	{
				portCd = sHeader.substring(56, 59).trim();
			} else if(version.equals(VERSION_6)) {
				String str[] = sHeader.split("/");
				voyNo = str[2].replaceAll(" ", "");
				if(voyNo.length() > 0) {
					dirCd = voyNo.substring(voyNo.length()-1,voyNo.length()); 
					voyNo = voyNo.substring(0, voyNo.length()-1);
				}
				String x = str[4].substring(4, str[4].length());
				portCd = DataHelper.getInstance().getPortCd_6x(x);
				lane =  sHeader.substring(110, 114).replaceAll(" ", "");
			} else {
				portCd = sHeader.substring(60, 65).trim();
				lane = sHeader.substring(39,42).trim();
			}

			VslSchedule skd = new VslSchedule();
			skd.setVslCode(vslCd);
			if(voyNo.length() > 4 && voyNo.indexOf("-") > 0) voyNo = voyNo.substring(0,4);
			skd.setVoyNo(voyNo);
			skd.setDirection(dirCd);
			skd.setPort(portCd);
			skd.setIndicator(1);
			if(chkLi) {
				skd.setLiplan(true);
				skd.setStatus(CntrProperty.SKD_LI);
			} else {
				skd.setFinalplan(true);
				skd.setStatus(CntrProperty.SKD_FINAL);
			}
			skd.setLane(lane);
			
			PlanConvertRoot.resetWeightGroup(skd);
			
			DataHelper.setIndicator(skd);
			OasisDataManager.setIndicator(skd);
			
			String sPod = raf.readLine();
			GetPortRotation(sPod);
			
			String sTemp;
			while((sTemp = raf.readLine()) != null)
			{
				if(sTemp.length() == 0) continue;
				// VGM remark check
				if(sTemp.lastIndexOf("VGM") < 0 && ( findRemark || (sTemp.length() > 3 && "***".equals(sTemp.substring(0, 3))))){
					if(VERSION_6.equals(version) && sTemp.lastIndexOf("IMDG") > 0 ) {
						findImdg = true;
					}
					if(!findImdg){
						if(!findRemark)
						{
							
							sTemp = raf.readLine();
							findRemark = true;
							if(VERSION_6.equals(version) && sTemp != null && sTemp.lastIndexOf("IMDG") > 0) findImdg = true;
						}
						if(sTemp != null && sTemp.length() > 3) {
							if(VERSION_6.equals(version))putInRemark_6x(sTemp);
							else putInRemark(sTemp);
						}
					}else{
						putInImdg_6x(sTemp);
					}
				}
				// Container Metadata Check
				else if(!findVgm && (sTemp.length() > 3 && "***".equals(sTemp.substring(0, 3))) == false)
				{
					if(version.equals(VERSION_55) && sTemp.length() < 158) continue;
					else if(version.equals(VERSION_6) && sTemp.length() < 188) continue;
					VContainer cntr = putInContainer(sTemp);
					if(cntr != null) mycntrs.add(cntr);
				}
				else {
					if(VERSION_6.equals(version) && sTemp.lastIndexOf("VGM") > 0){
						findVgm = true;
						findRemark = false;
					}
					if(findVgm){
						putInVgmRemark_6x(sTemp);
					}
				}
			}
			if(invalidSztpCntrs.size() > 0) {
				Iterator keys = invalidSztpCntrs.keySet().iterator();
				ArrayList invalidList = new ArrayList();
				while(keys.hasNext()) {
					String key = (String)keys.next();
					ModifyCodeDTO code = new ModifyCodeDTO();
					code.invalidCode = key;
					invalidList.add(code);
				}
				// 저장된 변환 코드가 없는 항목이 있으면 팝업을 띄움
				boolean mustOpen = false;
				for(int i = 0 ; i < invalidList.size() ; i++) {
					ModifyCodeDTO codeDTO = (ModifyCodeDTO)invalidList.get(i);
					if(DataHelper.getInstance().getAscInvalidSztp().get(codeDTO.invalidCode) != null)
						codeDTO.modifyCode = (String)DataHelper.getInstance().getAscInvalidSztp().get(codeDTO.invalidCode);
					if("".equals(codeDTO.modifyCode)) {
						mustOpen = true;
					}
				}
				// When every code has a stored replacement, the table is rebuilt from the DTOs and
				// each mapping is written back to DataHelper.
				if(!mustOpen) {
					invalidSztpCntrs = new Hashtable();
					for(int i = 0 ; i < invalidList.size() ; i++) {
						ModifyCodeDTO code = (ModifyCodeDTO)invalidList.get(i);
						invalidSztpCntrs.put(code.invalidCode, code.modifyCode);
						DataHelper.getInstance().putAscInvalidSztp(code.invalidCode, code.modifyCode);
					}
				}else{
					ConvertInvalidDialog dialog = new ConvertInvalidDialog(Display.getDefault().getActiveShell(), invalidSztpCntrs);
					dialog.open();
				}
				for(int i = 0; i < mycntrs.size(); i++)
				{
					// Invalid Size Type 결과를 받은 후 SZTP, SZTP ISO, Size 값을 갱신
					VContainer cntr = (VContainer)mycntrs.get(i);
					// Same fix-up as ConvertAscFile, except that an empty conversion of the
					// replacement is not retried through the mapped default size type.
					if(cntr.sztp_iso.length() < 1 && !StringUtils.isEmpty((String)invalidSztpCntrs.get(cntr.sztp))) 
					{
						
						cntr.sztp = (String)invalidSztpCntrs.get(cntr.sztp);
						cntr.sztp_iso = SztpConverter.privateConversion(cntr.sztp, ISO_TYPE_NEW);
						cntr.size = SztpConverter.getHeight(cntr.sztp_iso);
						if(cntr.weight > 0){
							cntr.wgtgroup = WgtConverter.getWeightGroup(DataHelper.getWgtgrp(), cntr.weight, cntr.size, cntr.fe);
						}
					}
					else if (cntr.sztp_iso.length() < 1)
					{
						// 변환되지 않은 Size Type은 베이 기준 기본 ISO 코드로 처리
						if(Integer.parseInt(cntr.bay) %2 == 0) cntr.sztp_iso = "42";
						else cntr.sztp_iso = "22";
						if(!StringUtils.isEmpty(cntr.temp)){
							cntr.sztp_iso += "R1";
							cntr.cargo_type = CntrProperty.CARGO_REEFER;
						}
						else{
							cntr.sztp_iso += "G1";
							cntr.cargo_type = CntrProperty.CARGO_NORMAL;
						}
						cntr.sztp = CodeDelegate.getInstance().getEdiPrivateSztp(cntr);
						cntr.cntr_type = SztpConverter.getCntrType(cntr.sztp_iso);
						cntr.size = SztpConverter.getHeight(cntr.sztp_iso);
						if(cntr.weight > 0){
							cntr.wgtgroup = WgtConverter.getWeightGroup(DataHelper.getWgtgrp(), cntr.weight, cntr.size, cntr.fe);
						}
					}
				}
				return true;
			}
			return true;
		} catch(IOException e) {
			logger.error(e);
			return false;
		}
	}
	
	/**
	 * Copies a file with a single direct buffer sized from available(), which for a regular file
	 * is the remaining byte count, using one read call and one write call. Any exception returns
	 * false instead of being thrown.
	 */
	public static boolean fileNioFullBufferCopy(String source, String dest) 
	throws IOException {

		try {
			FileInputStream fis = new FileInputStream(source);
			FileOutputStream fos = new FileOutputStream(dest);
			
			FileChannel isbc = fis.getChannel();
			FileChannel ogbc = fos.getChannel();
			
			ByteBuffer buf = ByteBuffer.allocateDirect(fis.available());
			isbc.read(buf);
			
			// flip moves the limit to the bytes read and the position back to zero; otherwise
			// write would start at the end of the data and write nothing.
			buf.flip();
			
			ogbc.write(buf);
		} catch(Exception e) {
			return false;
		}
		return true;
	}
	
}
