/*
 * Moves plan and stability data between the running client and local files. convertLocalPlanFile
 * and saveLocalPlanFile read and write an XML plan whose header line carries the voyage fields,
 * converting between LightContainer and VContainer; saveLocalPlanFile also writes a quantity file
 * through BayValueRoot. savaAsHansTkFile writes a fixed-size binary tank file, while
 * OpenFileTankData and SaveFileTankData read and write a caret-delimited text tank file. Every
 * tank method matches the i-th entry of the stability vessel's tank list to Stability.comparts[i],
 * so both must list the same tanks in the same order.
 */
package com.evratia.client.plan.file.convert;

import clt.oasis.server.code.model.PortTml;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.functions.biz.ModelConverter;
import com.evratia.client.common.plan.xml.LightContainer;
import com.evratia.client.common.plan.xml.XmlBaseGroup;
import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.logic.calStability;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.obj.StabilityConstants;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.code.domain.WeightGroupListDomain;
import com.evratia.server.plan.domain.VContainer;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * The separator section used to join and split header fields is not declared here, so it comes
 * from the XmlBaseGroup hierarchy.
 */
public class PlanConvertRoot extends XmlBaseGroup {
	private static Logger log = Logger.getLogger(PlanConvertRoot.class);

	/**
	 * Set from StabilityManager by OpenFileTankData and SaveFileTankData; savaAsHansTkFile uses a
	 * local variable of the same name instead.
	 */
	private Vessel myVessel;
	/**
	 * Reset to true at the start of SaveFileTankData and cleared on a write error; it is false
	 * until that method has run once.
	 */
	private boolean isSaveSuccess;
	/**
	 * Static, yet assigned through this in OpenFileTankData, so each open replaces the one
	 * instance shared by all objects.
	 */
	private static calStability mycalStability;
	/**
	 * Result flag for savaAsHansTkFile. It is set true on entry, so an early return for a schedule
	 * without a voyage number also leaves it true.
	 */
	public static boolean isSucess = true;

	public static void convertLocalPlanFile(String path) {

		// Only if openVesselFile succeeds are the converted containers loaded; otherwise the list
		// built below is dropped.
		XmlBaseGroup container = (XmlBaseGroup) XmlBaseGroup
				.fromXML(path, XmlBaseGroup.class);
		// Building the schedule has side effects: resetWeightGroup may reload the weight group,
		// and getServiceLane may ask the user about a lane change.
		VslSchedule skd = getVslSchedule(container.getXmlHeader());

		Hashtable datas = container.getChildren();
		ArrayList list = new ArrayList();
		for (Iterator ir = datas.keySet().iterator(); ir.hasNext();) {
			String key = ir.next().toString();
			LightContainer cntr = (LightContainer) datas.get(key);
			VContainer ocntr = getOasisContainer(cntr);
			list.add(ocntr);
		}
		OasisDataManager manager = OasisDataManager.getInstance();
		if (manager.openVesselFile(skd, true)) {
			// Both colours come from the schedule's port, so they follow the port read from the
			// file header.
			skd.setBackColor(ColorConverter
					.toColor(DataHelper.getPodBackColor(skd.getPort())));
			skd.setForeColor(ColorConverter
					.toColor(DataHelper.getPodForeColor(skd.getPort())));
			Hashtable cntrs = ContainerManager.getOasisContainer(list);
			manager.getContainers(cntrs);

			// Runs only for a virtual vessel after SetSlotAction has recorded invalid positions.
			// The vessel code is saved first and written back afterwards, so the schedule keeps
			// the code from the file.
			if (OasisDataManager.isBVirtualVessel()
					&& SetSlotAction.invalidPosList.size() > 0) {
				String vessel = skd.getVslCode();
				ContainerManager.findVesselPattern(skd, cntrs);

				skd.setVslCode(vessel);
			}
		}
	}

	public static void savaAsHansTkFile(String path) {
		isSucess = true;
		VslSchedule skd = OasisDataManager.getIndicator();
		if (skd.getVoyNo() == null) {
			return;
		}

		Vessel myVessel = StabilityManager.getStabilityVessel();

		String headerData = "CASP TANK FILE    \r\n";
		// Layout: 100 slots of 28 bytes (bytes 0 to 2799), then floats at 2801 and 2805. Byte 2800
		// is never filled or written. The file totals 2830 bytes: a 20-byte header line, 2800 slot
		// bytes, 8 trailer bytes and "ZZ".
		byte[] bt = new byte[2809];
		float fval = 0f;
		// Slot i starts at 28*(i-1) and holds seven little-endian floats: weight, volume, vcg,
		// lcg, tcg, sg, fsm. For example, tank 3 starts at byte 56 and its lcg sits at 68. Tanks
		// past the hundredth are not written.
		for (int i = 1; i <= 100; i++) {
			if (i <= myVessel.getTankList().size()) {
				TankInfo TankCust = (TankInfo) myVessel.getTankList().get(i - 1);
				// A tank with a blank name is skipped. Its slot keeps the zero bytes from
				// allocation, which read back as 0.0f, the same as an unused slot.
				if (!"".equals(TankCust.getTkName().trim())) {
					fval = Stability.comparts[i - 1].weight;
					floatToByteArray(fval, bt, 0 + (28 * (i - 1)));
					fval = Stability.comparts[i - 1].volume;
					floatToByteArray(fval, bt, 4 + (28 * (i - 1)));
					fval = Stability.comparts[i - 1].vcg;
					floatToByteArray(fval, bt, 8 + (28 * (i - 1)));
					fval = Stability.comparts[i - 1].lcg;
					floatToByteArray(fval, bt, 12 + (28 * (i - 1)));
					fval = Stability.comparts[i - 1].tcg;
					floatToByteArray(fval, bt, 16 + (28 * (i - 1)));
					fval = Stability.comparts[i - 1].sg;
					floatToByteArray(fval, bt, 20 + (28 * (i - 1)));
					fval = Stability.comparts[i - 1].fsm;
					floatToByteArray(fval, bt, 24 + (28 * (i - 1)));
				}
			} else {
				floatToByteArray(0.0f, bt, 0 + (28 * (i - 1)));
				floatToByteArray(0.0f, bt, 4 + (28 * (i - 1)));
				floatToByteArray(0.0f, bt, 8 + (28 * (i - 1)));
				floatToByteArray(0.0f, bt, 12 + (28 * (i - 1)));
				floatToByteArray(0.0f, bt, 16 + (28 * (i - 1)));
				floatToByteArray(0.0f, bt, 20 + (28 * (i - 1)));
				floatToByteArray(0.0f, bt, 24 + (28 * (i - 1)));
			}
		}

		// The first trailer float is the fixed value 45.0, and the second is the current seawater
		// density.
		fval = 45.0f;
		floatToByteArray(fval, bt, 2801);
		fval = Stability.seawaterDensity;
		floatToByteArray(fval, bt, 2805);
		try {
			DataOutputStream os;
			os = new DataOutputStream(new FileOutputStream(path));
			os.writeBytes(headerData);
			// Writes the 700 slot floats four bytes at a time, stopping before byte 2800.
			for (int j = 0; j < 2800; j += 4) {
				os.write(bt, j, 4);
			}
			os.write(bt, 2801, 4);
			os.write(bt, 2805, 4);
			os.writeBytes("ZZ");
			os.close();
		} catch (FileNotFoundException e) {
			isSucess = false;
		} catch (Exception e) {
			isSucess = false;
		}

	}

	/**
	 * Stores the IEEE-754 bits of value low byte first. For example, 1.0f has bits 0x3F800000 and
	 * becomes 00 00 80 3F at offset..offset+3. The signed >> on the top byte is harmless because
	 * the byte cast keeps only the low eight bits.
	 */
	private static void floatToByteArray(float value, byte[] array, int offset) {
		int intBits = Float.floatToIntBits(value);
		array[offset + 0] = (byte) ((intBits & 0x000000ff) >> 0);
		array[offset + 1] = (byte) ((intBits & 0x0000ff00) >> 8);
		array[offset + 2] = (byte) ((intBits & 0x00ff0000) >> 16);
		array[offset + 3] = (byte) ((intBits & 0xff000000) >> 24);
	}

	/**
	 * Writes every current container, then every container held in the shift list, as
	 * LightContainer children keyed by their map keys. A non-empty operator limits both groups to
	 * that operator's containers.
	 */
	public static void saveLocalPlanFile(String path, String operator,
			String polPort) {
		VslSchedule skd = OasisDataManager.getIndicator();
		if (skd.getVoyNo() == null) {
			return;
		}
		XmlBaseGroup container = new XmlBaseGroup();
		// The header carries polPort instead of the schedule's port when polPort is given and
		// differs.
		container.setXmlHeader(getXmlSkdHeader(skd, polPort));
		Hashtable temp = ContainerManager
				.getCurrentContainers(ContainerManager.GET_ALL);

		for (Iterator ir = temp.keySet().iterator(); ir.hasNext();) {
			String key = ir.next().toString();
			VContainer ocntr = (VContainer) temp.get(key);
			if (StringUtils.isEmpty(operator)
					|| operator.equals(ocntr.getOperator())) {
				container.addChild(key, ModelConverter.getInstance()
						.getLightContainer(ocntr));
			}
		}

		TreeMap shiftList = OasisShiftData.getRoot().getChild();
		for (Iterator ir = shiftList.keySet().iterator(); ir.hasNext();) {
			String key = ir.next().toString();
			ShiftTableModel child = (ShiftTableModel) shiftList.get(key);
			VContainer ocntr = child.getContainer();
			if (StringUtils.isEmpty(operator)
					|| operator.equals(ocntr.getOperator())) {
				container.addChild(key, ModelConverter.getInstance()
						.getLightContainer(ocntr));
			}
		}
		container.toXML(path);
		// The indicator's port is switched to polPort only while BayValueRoot.saveLocalQtyFile
		// runs, and the saved port is put back afterwards.
		String oldPort = skd.getPort();
		if (!StringUtils.isEmpty(polPort) && !skd.getPort().equals(polPort)) {
			OasisDataManager.getIndicator().setPort(polPort);
		}
		BayValueRoot.saveLocalQtyFile(path);
		OasisDataManager.getIndicator().setPort(oldPort);

	}

	/**
	 * Joins vessel code, voyage, port, direction, status and lane with section; getVslSchedule
	 * splits the same six fields back in this order.
	 */
	private static String getXmlSkdHeader(VslSchedule skd, String pol) {
		VslSchedule schedule = OasisDataManager.getIndicator();
		String header = skd.getVslCode() + section + skd.getVoyNo() + section
				+ skd.getPort() + section + skd.getDirection() + section
				+ skd.getStatus() + section + skd.getLane();
		// The port is compared against the indicator's schedule, not against skd.
		if (!StringUtils.isEmpty(pol)
				&& !schedule.getPort().equals(pol)) {
			header = skd.getVslCode() + section + skd.getVoyNo() + section
					+ pol + section + skd.getDirection() + section
					+ skd.getStatus() + section + skd.getLane();
		}
		return header;
	}

	/**
	 * Maps a terminal code to its port code through the terminal list from CodebyLaneController;
	 * an unknown code is returned unchanged.
	 */
	private static String getPort(String code) {
		ArrayList list = CodebyLaneController.getTmls();
		PortTml tml;
		for (int i = 0; i < list.size(); i++) {
			tml = (PortTml) list.get(i);
			if (tml.getTml().equals(code)) {
				return tml.getCode();
			}
		}
		return code;
	}

	/**
	 * Needs at least five fields in the header, or indexing str[4] throws; the lane in the sixth
	 * field is optional and defaults to empty. The array made on the first line is replaced by the
	 * split result.
	 */
	private static VslSchedule getVslSchedule(String header) {
		String str[] = new String[6];
		str = header.split(section);
		VslSchedule skd = new VslSchedule();
		skd.setVslCode(str[0].trim());
		skd.setVoyNo(str[1].trim());
		skd.setPort(str[2].trim());
		skd.setDirection(str[3].trim());
		skd.setStatus(str[4].trim());
		String lane = "";
		if (str.length >= 6 && str[5] != null)
			lane = str[5].trim();
		skd.setLane(getServiceLane(lane));
		resetWeightGroup(skd);
		String status = skd.getStatus();
		// Each status constant sets its own plan flag; any other status sets none.
		if (status.equals(CntrProperty.SKD_FINAL)) {
			skd.setFinalplan(true);
		}
		if (status.equals(CntrProperty.SKD_EFINAL)) {
			skd.setEfinalplan(true);
		}
		if (status.equals(CntrProperty.SKD_LI)) {
			skd.setLiplan(true);
		}
		return skd;
	}

	/**
	 * If the open schedule has a lane that differs from the file's, the user is asked. A false
	 * answer takes the file's lane, and any other answer keeps the current one. With no open
	 * schedule or an empty current lane, the file's lane is used. Slashes are removed, so "A/B"
	 * becomes "AB".
	 */
	public static String getServiceLane(String lane) {
		String currentLane = "";
		if (OasisDataManager.getIndicator() != null)
			currentLane = OasisDataManager.getIndicator().getLane();
		if (currentLane.length() <= 0)
			currentLane = lane;
		if (!currentLane.equals(lane)) {
			if (PlanMessageHandler
					.getMessageResult(
							"plan.question.lane.change",
							new String[] { currentLane, lane },
							"plan.dialog.title.question") == false) {
				currentLane = lane;
			}
		}
		return currentLane.replace("/", "");
	}

	public static void resetWeightGroup(VslSchedule schedule) {
		// Only when connected to a server and the lane is empty: the lane is filled from the
		// server schedule lookup, after an indicator of 0 is changed to 1.
		if (!CorePlugin.getClient().isbStandAlone() && StringUtils.isEmpty(schedule.getLane())) {
			if(schedule.getIndicator()== 0) {
				schedule.setIndicator(1);
			}
			VslSchedule sked = OasisDataManager.getCodeManager()
					.getAlpsSchedule(schedule);
			if (sked != null) {
				schedule.setLane(sked.getLane());
			}

		}
		String currentLane = "";
		if (OasisDataManager.getIndicator() != null)
			currentLane = OasisDataManager.getIndicator().getLane();
		// The weight group is reloaded when the lane differs from the open schedule's lane or none
		// is loaded yet. The lane filter is added only when the lane is not empty, and only the
		// first returned group is kept.
		if (!schedule.getLane().equals(currentLane)
				|| DataHelper.getWgtgrp() == null) {
			HashMap map = new HashMap();
			if (!NullChecker.isNullOrEmpty(schedule.getLane()))
				map.put("laneCd", schedule.getLane());
			ArrayList<WeightGroupListDomain> list = OasisDataManager
					.getCodeManager().SelectWeightGroupList(map);
			if (list.size() > 0)
				CodebyLaneController.setWgtGroup(list.get(0));
		}
	}

	private static VContainer getOasisContainer(LightContainer cntr) {
		VContainer ocntr = ModelConverter.getInstance().getOasisContainer(cntr);
		// Containers of the FR bundle cargo type are forced to the empty value FE_E after
		// conversion.
		if (CntrProperty.CARGO_FRBUNDLE.equals(ocntr.getCargo_type()))
			ocntr.setFe(CntrProperty.FE_E);
		return ocntr;
	}

	// /////////////////////////////////////////////
	// TankFile관련

	public void OpenFileTankData(String path) {
		// Reads the whole file as text in the platform charset, then takes sections 2 and 6 as
		// tank data and constants. This matches the seven records SaveFileTankData writes in
		// order: header, vessel, tank data, VGP, SWG, ZZ, constants.
		try {
			this.mycalStability = new calStability();

			File file = new File(path);
			if (!file.exists()) {
				// A missing path returns without loading anything, though the shared calStability
				// has already been replaced.
				return;
			} else {
				if (file.isFile()) {
					// 파일읽어들이기
					InputStream in = new FileInputStream(file);
					int count = 0;

					final int MAX_BUFFER_SIZE = 1024;
					String TankData = "";

					byte[] buf = new byte[MAX_BUFFER_SIZE];
					int cnt;
					while ((cnt = in.read(buf)) != -1) {
						count += cnt;
						TankData += new String(buf, 0, cnt);
					}
					in.close();

					// 부분문자열로 나누기
					String[] partArr = null;
					partArr = TankData.split(
							StabilityConstants.TankDataItemSperator, -1);

					// 부분별로 나누기
					String[] tankArr = null;
					String[] tankDataArr = null;
					tankArr = partArr[2]
							.split(StabilityConstants.TankDataLineSperator, -1);

					String[] consArr = null;
					consArr = partArr[6]
							.split(StabilityConstants.TankDataLineSperator, -1);
					myVessel = StabilityManager.getStabilityVessel();
					// Tank lines are matched to compartments by position. Field 0, the name, is
					// ignored, and fields 1 to 7 are weight through fsm. Too few lines or a
					// non-numeric field throws a runtime exception that the catch blocks below do
					// not handle.
					for (int i = 0; i < myVessel.getTankList().size(); i++) {
						// TankName이 틀릴수 있기때문에 Record Type만 =로 토막내어서 넣는다
						tankArr[i] = exceptAnchor(tankArr[i]);
						tankDataArr = tankArr[i].split("\\^", -1);

						Stability.comparts[i].weight = Float
								.parseFloat(tankDataArr[1]);
						Stability.comparts[i].volume = Float
								.parseFloat(tankDataArr[2]);
						Stability.comparts[i].vcg = Float
								.parseFloat(tankDataArr[3]);
						Stability.comparts[i].lcg = Float
								.parseFloat(tankDataArr[4]);
						Stability.comparts[i].tcg = Float
								.parseFloat(tankDataArr[5]);
						Stability.comparts[i].sg = Float
								.parseFloat(tankDataArr[6]);
						Stability.comparts[i].fsm = Float
								.parseFloat(tankDataArr[7]);
					}

					// Constants sit on one caret-joined line with eight fields per item: item,
					// weight, aft, fwd, lcg, vcg, tcg, fsm. Integer division drops a partial item,
					// so 17 fields give two items.
					int consFieldCount = 8;

					consArr[0] = exceptAnchor(consArr[0]);
					String[] itemInfo = consArr[0].split("\\^");
					int itemCount = itemInfo.length / consFieldCount;

					// 기존 리스트 비우기
					myVessel.getDeadWgtList().clear();
					for (int i = 0; i < itemCount; i++) {
						WeightDistribute item = new WeightDistribute();
						item.setItem(itemInfo[(i * consFieldCount)]);
						item.setWeight(Float.valueOf( itemInfo[(i * consFieldCount) + 1]));
						item.setAftDist(Float.valueOf(itemInfo[(i * consFieldCount) + 2]));
						item.setFwdDist(Float.valueOf( itemInfo[(i * consFieldCount) + 3]));
						item.setLcg(Float.valueOf(itemInfo[(i * consFieldCount) + 4]));
						item.setVcg(Float.valueOf(itemInfo[(i * consFieldCount) + 5]));
						item.setTcg(Float.valueOf(itemInfo[(i * consFieldCount) + 6]));
						item.setFsm(Float.valueOf(itemInfo[(i * consFieldCount) + 7]));
						
						myVessel.getDeadWgtList().add(item);
					}
					// Recomputes stability from the compartments and constants loaded above.
					mycalStability.calTankfileopen();
				} else {
					// The path exists but is not a regular file, for example a directory. In that
					// case stability is reinitialized, but only when connected to a server.
					if (!OasisDataManager.isBStandAlone())
						StabilityManager.InitializeStability(true,false);
				}
			}

		} catch (FileNotFoundException fnfEx) {
			log.error(fnfEx);
		} catch (IOException ioEx) {
			log.error(ioEx);
		}
	}

	/**
	 * Builds the text file in memory and writes it to path plus ".vtd". Floats use Java's default
	 * text form, so 1.5f is written as "1.5".
	 */
	public void SaveFileTankData(String path) {
		isSaveSuccess = true;
		myVessel = StabilityManager.getStabilityVessel();
		String TankData = "";

		// Header
		String Header = "Header=CyberLogitec VESSEL TANK DATA FILE FORMAT^1^0+"
				+ StabilityConstants.TankDataLineSperator;

		// Vessel
		String VesselData = ("Vessel="
				+ myVessel.getVesselCode() + "^");
		VesselData += "+" + StabilityConstants.TankDataLineSperator;

		// Tank Data
		String Data = "";
		// Stability.tanks and Stability.comparts are read in parallel up to the tank-list size.
		// The last tank line ends in "+" instead of "^".
		for (int i = 0; i < myVessel.getTankList().size(); i++) {
			String sVal = "Tank Data=";

			sVal += Stability.tanks[i].tankName + "^";
			sVal += Stability.comparts[i].weight + "^";
			sVal += Stability.comparts[i].volume + "^";
			sVal += Stability.comparts[i].vcg + "^";
			sVal += Stability.comparts[i].lcg + "^";
			sVal += Stability.comparts[i].tcg + "^";
			sVal += Stability.comparts[i].sg + "^";
			if (i == myVessel.getTankList().size() - 1) {
				sVal += Stability.comparts[i].fsm + "+";
			} else {
				sVal += Stability.comparts[i].fsm + "^";
			}
			Data += sVal + StabilityConstants.TankDataLineSperator;
		}

		// VGP
		String VGP = "VGP=" + String.valueOf(Stability.cntrVCGforFull) + "^";
		VGP += "+" + StabilityConstants.TankDataLineSperator;

		// SWG
		String SWG = "SWG=" + String.valueOf(Stability.seawaterDensity) + "^";
		SWG += "+" + StabilityConstants.TankDataLineSperator;

		// ZZ
		String ZZ = "ZZ=ZZ^";
		ZZ += "+" + StabilityConstants.TankDataLineSperator;

		// Add records to the string
		TankData += Header;
		TankData += VesselData;
		TankData += Data;
		TankData += VGP;
		TankData += SWG;
		TankData += ZZ;

		// Constants

		String constants = "CONSTANTS=";

		// Items are joined with "^" and no caret follows the last one. An empty list leaves
		// "CONSTANTS=" with no fields.
		for (int i = 0; i < myVessel.getDeadWgtList().size(); i++) {
			WeightDistribute item = (WeightDistribute) myVessel.getDeadWgtList().get(i);

			constants += item.getItem() + "^";
			constants += item.getWeight() + "^";
			constants += item.getAftDist() + "^";
			constants += item.getFwdDist() + "^";
			constants += item.getLcg() + "^";
			constants += item.getVcg() + "^";
			constants += item.getTcg() + "^";
			constants += item.getFsm();
			if (i != myVessel.getDeadWgtList().size() - 1)
				constants += "^";

		}

		constants += StabilityConstants.TankDataLineSperator;
		TankData += constants;
		// file save

		String fileName = path + ".vtd";

		File ifile = new File(fileName);
		// Any existing file with that name is deleted before it is written again.
		if (ifile.exists()) {
			ifile.delete();
		}

		try {
			// Uses the platform default charset, the same one OpenFileTankData decodes with.
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(fileName)));
			out.write(TankData);
			out.close();
		} catch (FileNotFoundException fnfEx) {
			// Failures clear isSaveSuccess and are logged; callers check it through
			// isSaveSuccess().
			isSaveSuccess = false;
			log.error(fnfEx);
		} catch (IOException ioEx) {
			isSaveSuccess = false;
			log.error(ioEx);
		}

	}

	/**
	 * Returns the text after the first "=", so "Tank Data=A^1" becomes "A^1". Without any "=",
	 * indexOf gives -1 and the whole string is returned.
	 */
	public String exceptAnchor(String str) {
		int i = str.indexOf("=");
		String ret = "";

		ret = str.substring(i + 1);

		return ret;
	}

	public boolean isSaveSuccess() {
		return isSaveSuccess;
	}

}
