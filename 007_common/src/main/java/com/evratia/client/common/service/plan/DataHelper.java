/*
 * Keeps one process-wide cache of reference code lists for a client planning screen: ports,
 * vessels, lanes, operators, system codes, handling instructions, container size/types and their
 * mappings. Most lists load lazily from the code, common and plan manager services on first get
 * and are then reused; others are pushed in through setters by the caller. The setters for pods,
 * oprs and his also rebuild matching string arrays, which back the Is...Exist checks and the combo
 * contents. The color getters and initCombo read those same static lists, so a screen must call
 * setPods, setOprs or setHis before its lookups return anything but defaults. Every cached value
 * is static, so all callers share one copy, and the instance methods are reached through
 * getInstance.
 */
package com.evratia.client.common.service.plan;

import clt.oasis.server.code.model.AvgWeight;
import clt.oasis.server.code.model.WgtGroup;

import com.evratia.client.common.Activator;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.AverageWeightListDomain;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.ContainerTypeSizeDefaultMappingListDomain;
import com.evratia.server.code.domain.ContainerTypeSizeDetailDomain;
import com.evratia.server.code.domain.HandlingInstructionListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.LanePortRotationListDomain;
import com.evratia.server.code.domain.OasisCode;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.code.domain.WeightGroupListDomain;
import com.evratia.server.plan.domain.MyLaneListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Combo;

/**
 * Holds no per-instance data apart from strUserPort; everything else is static and shared by every
 * caller in the client.
 */
public class DataHelper {
	private static Logger log = Logger.getLogger(DataHelper.class);

	/**
	 * Created eagerly and returned by getInstance; the instance methods (initCombo, getIsoPort,
	 * getPortCd_6x and the ascInvalidSztp accessors) still read and write the static fields.
	 */
	private static DataHelper helper = new DataHelper();

	/**
	 * Only replaced through setIndicator and never loaded here, so it stays null until a caller
	 * sets it.
	 */
	private static VslSchedule indicator;

	/**
	 * These six lists use null to mean "not loaded yet": their getters query the server on the
	 * first call and cache the result, and setting one back to null makes the next get reload it.
	 */
	private static ArrayList<PortCodeListDomain> allPort = null;
	private static ArrayList<VesselCodeListDomain> allVessel = null;
	private static ArrayList<LaneCodeListDomain> allLane = null;
	private static ArrayList<OperatorCodeListDomain> allOper = null;
	private static ArrayList<CommonSystemCodeListDomain> systemList = null;
	private static ArrayList<MyLaneListDomain> myLaneList = null;

	/**
	 * Read by getLanePort, which casts every entry to LanePortRotationListDomain.
	 */
	private static ArrayList allPods = new ArrayList();
	/**
	 * Holds PortModel entries, some of them groups with member ports; after setPods the last entry
	 * is always the NONE sentinel.
	 */
	private static ArrayList<PortModel> pods = new ArrayList<PortModel>();
	private static ArrayList<ContainerTypeSizeDetailDomain> sztps = new ArrayList<ContainerTypeSizeDetailDomain>();
	private static ArrayList oprs = new ArrayList();
	/**
	 * Entries are cast to HandlingInstructionListDomain by getHICodes and getStringsHI.
	 */
	private static ArrayList his = new ArrayList();
	private static ArrayList<SystemClassCodeListDomain> shift_rsn = new ArrayList<SystemClassCodeListDomain>();
	private static ArrayList<SystemClassCodeListDomain> cod_rsn = new ArrayList<SystemClassCodeListDomain>();
	private static ArrayList<SystemClassCodeListDomain> delv_code = new ArrayList<SystemClassCodeListDomain>();
	private static ArrayList cod_resp = new ArrayList();
	private static WgtGroup wgtgrp = null;
	private static HashMap avgwgts = null;
	private static AvgWeight avgwgt = null;

	/**
	 * Derived code arrays; each stays in step with its source list only when it is rebuilt through
	 * the matching setter or lazy getter.
	 */
	private static String[] strVsls = null;
	private static String[] strLanes = null;
	private static String[] strPods = null;
	private static String[] strAllPods = null;
	private static String[] strAllOpers = null;
	private static String[] strOprs = null;
	private static String[] strHis = null;
	private static String[] strUserLane = null;

	/**
	 * A one-entry cache used by getIsoPort: slot 0 holds the last requested port code and slot 1
	 * its resolved ISO code.
	 */
	private String[] strUserPort = new String[2];

	private static ArrayList cntrR9List = null;
	private static boolean stopperVessel = false;

	/**
	 * A static map, so every DataHelper instance shares the same entries even though it is reached
	 * through instance methods.
	 */
	private static HashMap<String, String> ascInvalidSztp = new HashMap<String, String>();
	private static ArrayList<ContainerTypeSizeDefaultMappingListDomain> mappedSzTp = new ArrayList<ContainerTypeSizeDefaultMappingListDomain>();

	/**
	 * Filled by the first getSiteName call and never reloaded after that.
	 */
	private static String siteName;

	public static DataHelper getInstance() {
		return helper;
	}

	public static ArrayList getAllPods() {
		return allPods;
	}

	public static void setAllPods(ArrayList allPods) {
		DataHelper.allPods = allPods;
	}

	public static ArrayList<VesselCodeListDomain> getAllVessel() {
		// Loads once with an empty criteria map; later calls return the cached list until
		// setAllVessel(null) is called.
		if (allVessel == null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			setAllVessel(CodeManagerServer.getInstance().SelectVesselCodeList(map));
		}
		return allVessel;
	}

	public static void setAllVessel(ArrayList<VesselCodeListDomain> allVessel) {
		DataHelper.allVessel = allVessel;
	}

	public static ArrayList<PortCodeListDomain> getAllPort() {
		if (allPort == null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// strAllPods is rebuilt from the same list here, so IsAllPodExist can see the codes as
			// soon as the ports are loaded.
			allPort = CodeManagerServer.getInstance().SelectPortCodeList(map);
			strAllPods = getPodStrings(allPort);
		}
		return allPort;
	}

	/**
	 * Only the list is replaced; strAllPods keeps its earlier codes unless it is still null or
	 * setStrAllPods is called.
	 */
	public static void setAllPort(ArrayList<PortCodeListDomain> allPort) {
		DataHelper.allPort = allPort;
	}

	public static ArrayList<LaneCodeListDomain> getAllLane() {
		if (allLane == null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			setAllLane(CodeManagerServer.getInstance().SelectLaneCodeList(map));
		}
		return allLane;
	}

	public static void setAllLane(ArrayList<LaneCodeListDomain> allLane) {
		DataHelper.allLane = allLane;
	}

	public static ArrayList<CommonSystemCodeListDomain> getSystemList() {
		if (systemList == null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The query is keyed by a fixed class type code and the current date; the result is
			// cached, so a later date change does not reload it.
			map.put("clssTpCd", "C-004");
			map.put("crntDt", new Date());

			setSystemList(CommonManagerServer.getInstance().SelectCommonSystemCodeList(map));
		}
		return systemList;
	}

	public static void setSystemList(ArrayList<CommonSystemCodeListDomain> systemList) {
		DataHelper.systemList = systemList;
	}

	public static ArrayList<MyLaneListDomain> getMyLaneList() {
		if (myLaneList == null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// Scoped to the logged-in user taken from Activator, with an empty division code.
			map.put("sysUser", Activator.getUSER());
			map.put("dvnCd", "");
			setMyLaneList(PlanManagerServer.getInstance().MyLaneList(map));
		}
		return myLaneList;
	}

	public static void setMyLaneList(ArrayList<MyLaneListDomain> myLaneList) {
		DataHelper.myLaneList = myLaneList;
	}

	public static ArrayList getAllOper() {
		if (allOper == null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// strAllOpers is rebuilt from the same list; getPodStrings takes the operator code
			// from each OperatorCodeListDomain entry.
			allOper = CodeManagerServer.getInstance().SelectOperatorPortCodeList(map);
			strAllOpers = getPodStrings(allOper);
		}
		return allOper;
	}

	public static void setAllOper(ArrayList<OperatorCodeListDomain> allOper) {
		DataHelper.allOper = allOper;
	}

	/**
	 * Clears the cache and reloads at once, so allOper and strAllOpers both hold fresh server data
	 * when this returns.
	 */
	public static void resetAllOper() {
		DataHelper.allOper = null;
		// 오퍼레이터 조회
		getAllOper();
	}

	/**
	 * Returns the first operator whose code equals sOper by scanning the list in order, or null
	 * when there is none. Any exception raised during the scan, such as one from an entry with a
	 * null code, is logged and treated as not found.
	 */
	public static OperatorCodeListDomain getAllOper(String sOper) {
		if (allOper == null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			setAllOper(CodeManagerServer.getInstance().SelectOperatorCodeList(null, map));
		}
		try {
			if (pods != null) {
				for (int index = 0; index < allOper.size(); index++) {
					OperatorCodeListDomain oper = allOper.get(index);
					if (oper.getOprCd().equals(sOper)) {
						return oper;
					}
				}
				return null;
			}
		} catch (Exception e) {
			log.error(e);
		}
		return null;
	}

	public static ArrayList<PortModel> getPods() {
		return pods;
	}

	/**
	 * Stores the caller's list itself, or a new empty one for null, and then appends a
	 * white-on-white NONE entry to it, so the caller's list also gains that element. strPods is
	 * rebuilt afterwards, so for top ports A and B, where B is a group holding C, strPods becomes
	 * A, B, C, NONE.
	 */
	public static void setPods(ArrayList<PortModel> pods) {
		if (pods != null) {
			DataHelper.pods = pods;
		} else {
			DataHelper.pods = new ArrayList<PortModel>();
		}

		PortModel portModel = new PortModel();

		portModel.setPortCd("NONE");
		portModel.setBgColrCtnt(ColorConverter.toColor(OasisUtilHelper.COLOR_WHITE));
		portModel.setFrgrndColrCtnt(ColorConverter.toColor(OasisUtilHelper.COLOR_WHITE));

		DataHelper.pods.add(portModel);

		setStrPods(getPodStrings(DataHelper.pods));
	}

	public static ArrayList<ContainerTypeSizeDetailDomain> getSztps() {
		return sztps;
	}


	public static void setSztps(ArrayList<ContainerTypeSizeDetailDomain> sztps) {
		DataHelper.sztps = sztps;
	}

	public static ArrayList getOprs() {
		return oprs;
	}

	/**
	 * A null argument becomes an empty list; strOprs is then rebuilt with a leading blank, so an
	 * empty list gives {""}.
	 */
	public static void setOprs(ArrayList oprs) {
		if (oprs != null) {
			DataHelper.oprs = oprs;
		} else {
			DataHelper.oprs = new ArrayList();
		}

		setStrOprs(getStrings(DataHelper.oprs));
	}

	public static ArrayList getHis() {
		return his;
	}

	/**
	 * Works like setOprs, but takes each handling instruction's adjCd through getStringsHI.
	 */
	public static void setHis(ArrayList his) {
		if (his != null) {
			DataHelper.his = his;
		} else {
			DataHelper.his = new ArrayList();
		}

		setStrHis(getStringsHI(DataHelper.his));
	}

	public static ArrayList<SystemClassCodeListDomain> getShift_rsn() {
		return shift_rsn;
	}

	public static void setShift_rsn(ArrayList<SystemClassCodeListDomain> shift_rsn) {
		DataHelper.shift_rsn = shift_rsn;
	}

	/**
	 * Not cached here; each call reads straight from CodebyLaneController.
	 */
	public static WeightGroupListDomain getWgtgrp() {
		return CodebyLaneController.getWgtGroup();
	}


	public static HashMap getAvgwgts() {
		return CodebyLaneController.getAvgWgt();
	}

	/**
	 * Looks up a two-level map, by pol first and then by pod. When either level has no entry it
	 * returns a new empty AverageWeightListDomain instead of null, so callers can read fields from
	 * the result without a null check.
	 */
	public static AverageWeightListDomain getAvgWeight(String pol, String pod) {
		HashMap podWgt = (HashMap) getAvgwgts().get(pol);

		if (podWgt == null)
			return new AverageWeightListDomain();
		else {
			AverageWeightListDomain avgWgtModel = (AverageWeightListDomain) podWgt.get(pod);
			if (avgWgtModel != null)
				return avgWgtModel;
			else
				return new AverageWeightListDomain();
		}
	}

	/**
	 * Built from its own server call, apart from allVessel, and holds vessel codes in the order
	 * they arrive with no blank entry; setStrVsls goes through getStrings instead, which puts a
	 * blank first.
	 */
	public static String[] getStrVsls() {
		if (strVsls == null) {
			ArrayList<VesselCodeListDomain> vesselModel = CodeManagerServer.getInstance().SelectVesselCodeList(new HashMap<String, Object>());

			strVsls = new String[vesselModel.size()];
			for (int x = 0; x < vesselModel.size(); x++) {
				strVsls[x] = vesselModel.get(x).getVslCd();
			}
		}
		return strVsls;
	}

	public static void setStrVsls(ArrayList list) {
		strVsls = getStrings(list);
	}

	/**
	 * The lazy path gives lane codes with no blank entry, while setStrLanes through getStrings
	 * puts "" at index 0.
	 */
	public static String[] getStrLanes() {
		if (strLanes == null) {
			ArrayList<LaneCodeListDomain> LaneModel = CodeManagerServer.getInstance().SelectLaneCodeList(new HashMap<String, Object>());
			strLanes = new String[LaneModel.size()];
			for (int x = 0; x < LaneModel.size(); x++) {
				LaneCodeListDomain LaneCodeListDomain1 = LaneModel.get(x);
				strLanes[x] = LaneCodeListDomain1.getLaneCd();
			}
		}
		return strLanes;
	}

	public static void setStrLanes(ArrayList list) {
		strLanes = getStrings(list);
	}


	/**
	 * @return strPods
	 */
	public static String[] getStrPods() {
		// Never returns null: it gives an empty array until setPods has run, and caches that
		// array.
		if (strPods == null) {
			strPods = new String[0];
		}
		return strPods;
	}

	public static void setStrPods(String[] strPods) {
		DataHelper.strPods = strPods;
	}

	/**
	 * Triggers the port load when needed and rebuilds the codes if they are missing; returns null
	 * only if the port list is still null after loading.
	 */
	public static String[] getStrAllPods() {
		if (allPort == null) {
			getAllPort();
		}
		if (strAllPods == null && allPort != null) {
			strAllPods = getPodStrings(allPort);
		}
		return strAllPods;
	}

	public static void setStrAllPods(ArrayList list) {
		strAllPods = getPodStrings(list);
	}

	/**
	 * Empty until setOprs has run; after that the first element is always the blank "".
	 */
	public static String[] getStrOprs() {
		if (strOprs == null) {
			strOprs = new String[0];
		}
		return strOprs;
	}

	public static void setStrOprs(String[] strOprs) {
		DataHelper.strOprs = strOprs;
	}

	/**
	 * Returns a new empty array on each call without storing it, unlike getStrPods and getStrOprs.
	 */
	public static String[] getStrHis() {
		if (strHis == null) {
			return new String[0];
		}

		return strHis;
	}

	public static void setStrHis(String[] strHis) {
		DataHelper.strHis = strHis;
	}

	public static VslSchedule getIndicator() {
		return indicator;
	}

	public static void setIndicator(VslSchedule newIndicator) {
		if (indicator != newIndicator) {
			indicator = newIndicator;
		}
	}


	/**
	 * Reads his directly: index 0 is blank and index i+1 is the adjCd of entry i, so two
	 * instructions give {"", first, second}.
	 */
	public static String[] getHICodes() {
		String[] codes = new String[his.size() + 1];
		codes[0] = "";
		for (int index = 0; index < his.size(); index++) {
			codes[index + 1] = ((HandlingInstructionListDomain) his.get(index)).getAdjCd();
		}
		return codes;
	}

	/**
	 * Loads through setAllPort, which leaves strAllPods untouched; getStrAllPods fills it later if
	 * it is still null. The scan returns the first port whose code equals spod, or null, and logs
	 * any exception.
	 */
	public static PortCodeListDomain getAllPort(String spod) {
		if (allPort == null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			setAllPort(CodeManagerServer.getInstance().SelectPortCodeList(map));
		}
		try {
			if (pods != null) {
				for (int index = 0; index < allPort.size(); index++) {
					PortCodeListDomain pod = allPort.get(index);

					if (pod.getPortCd().equals(spod)) {
						return pod;
					}
				}
				return null;
			}
		} catch (Exception e) {
			log.error(e);
		}
		return null;
	}

	/**
	 * Checks each top-level pod and then, for a group, its direct members, so a top-level match
	 * wins over a member that comes later. "NONE" resolves to the sentinel that setPods added, and
	 * errors during the scan are logged and return null.
	 */
	public static PortModel getPod(String spod) {
		try {
			if (pods != null) {
				for (int index = 0; index < pods.size(); index++) {
					PortModel pod = pods.get(index);

					if (pod.getPortCd().equals(spod)) {
						return pod;
					}
					if (pod.isGroup()) {
						ArrayList grplist = pod.getGroupPort();
						for (int i = 0; i < grplist.size(); i++) {
							PortModel subport = (PortModel) grplist.get(i);
							if (subport.getPortCd().equals(spod)) {
								return subport;
							}
						}
					}
				}
				return null;
			}
		} catch (Exception e) {
			log.error(e);
		}
		return null;
	}

	/**
	 * Compares against strPods, which after setPods holds group member codes and NONE too; a null
	 * pod always gives false.
	 */
	public static boolean IsPodExist(String pod) {
		if (strPods == null)
			return false;
		for (int i = 0; i < strPods.length; i++) {
			if (strPods[i].equals(pod)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Because strOprs starts with "", IsOprExist("") is true once setOprs has run.
	 */
	public static boolean IsOprExist(String opr) {
		if (strOprs == null)
			return false;
		for (int i = 0; i < strOprs.length; i++) {
			if (strOprs[i].equals(opr)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Never loads anything: it stays false until strAllPods is built by getAllPort, getStrAllPods
	 * or setStrAllPods.
	 */
	public static boolean IsAllPodExist(String pod) {
		if (strAllPods == null)
			return false;
		for (int i = 0; i < strAllPods.length; i++) {
			if (strAllPods[i].equals(pod)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Unlike the other checks, this one loads the operator list on first use through
	 * getStrAllOpers.
	 */
	public static boolean IsAllOprExist(String opr) {
		// 오퍼레이터 전체 목록 조회
		String[] opers = getStrAllOpers();
		for (int i = 0; i < opers.length; i++) {
			if (opers[i].equals(opr)) {
				return true;
			}
		}
		return false;
	}

	/*******************************************************
	 * @param    lane
	 * @return   POD를 배열로 리턴
	 ******************************************************/
	public static String[] getLanePort(String lane) {

		// Returns the port code of every allPods entry, in list order; an entry that is not a
		// LanePortRotationListDomain throws ClassCastException.
		String[] pods = new String[allPods.size()];

		for (int i = 0; i < allPods.size(); i++) {
			pods[i] = ((LanePortRotationListDomain) allPods.get(i)).getPortCd();
		}

		return pods;
	}

	/*******************************************************
	 * @param   index
	 * @return 	index의 POD의 배경색을 리턴
	 ******************************************************/
	public static Color getPodBackColor(int index) {
		// Falls back to white when the entry or its background string is null; an index outside
		// pods throws IndexOutOfBoundsException from ArrayList.get.
		if (pods.get(index) == null)
			return ResourceManager.getColor(255, 255, 255);

		if (pods.get(index).getBgColrCtnt() == null)
			return ResourceManager.getColor(255, 255, 255);

		String color = pods.get(index).getBgColrCtnt();
		return ColorConverter.toColor(color);
	}

	/*******************************************************
	 * @param   sPod
	 * @return 	sPod의 배경색을 리턴
	 ******************************************************/
	public static Color getPodBackColor(String sPod) {
		// Searches like getPod, top level first and then group members, and falls back to white
		// when no code matches.
		for (int index = 0; index < pods.size(); index++) {
			PortModel pod = pods.get(index);
			if (pod.getPortCd().equals(sPod)) {
				return ColorConverter.toColor(pod.getBgColrCtnt());
			}
			if (pod.isGroup()) {
				ArrayList glist = pod.getGroupPort();
				for (int j = 0; j < glist.size(); j++) {
					PortModel gpod = (PortModel) glist.get(j);
					if (gpod.getPortCd().equals(sPod)) {
						return ColorConverter.toColor(gpod.getBgColrCtnt());
					}
				}
			}
		}
		return ResourceManager.getColor(255, 255, 255);
	}

	/*******************************************************
	 * @param   index
	 * @return 	index의 POD의 글씨색을 리턴
	 ******************************************************/
	public static Color getPodForeColor(int index) {
		// Converts the entry's stored foreground string directly; the index must be inside pods.
		String color = pods.get(index).getFrgrndColrCtnt();
		return ColorConverter.toColor(color);
	}

	/*******************************************************
	 * @param   sPod
	 * @return  sPod의 글씨색을 리턴
	 ******************************************************/
	public static Color getPodForeColor(String sPod) {
		// Uses the same search order as getPodBackColor(String), but the fallback is black, the
		// default text color, where the background fallback is white.
		for (int index = 0; index < pods.size(); index++) {
			PortModel pod = pods.get(index);
			if (pod.getPortCd().equals(sPod)) {
				return ColorConverter.toColor(pod.getFrgrndColrCtnt());
			}
			if (pod.isGroup()) {
				ArrayList glist = pod.getGroupPort();
				for (int j = 0; j < glist.size(); j++) {
					PortModel gpod = (PortModel) glist.get(j);
					if (gpod.getPortCd().equals(sPod)) {
						return ColorConverter.toColor(gpod.getFrgrndColrCtnt());
					}
				}

			}
		}
		return ResourceManager.getColor(0, 0, 0);
	}

	/*******************************************************
	 * @param   sOpr
	 * @return  sOpr의 배경색을 리턴
	 ******************************************************/
	public static Color getOprBackColor(String sOpr) {
		// Every oprs entry is cast to LaneFavoriteListDomain and matched on favoriteCd; the first
		// match wins and white is the fallback.
		for (int index = 0; index < oprs.size(); index++) {
			LaneFavoriteListDomain opr = (LaneFavoriteListDomain) oprs.get(index);

			if (opr.getFavoriteCd().equals(sOpr)) {
				return ColorConverter.toColor(opr.getBgColrCtnt());
			}
		}
		return ResourceManager.getColor(255, 255, 255);
	}

	/*******************************************************
	 * @param   sOpr
	 * @return  sOpr의 글씨색을 리턴
	 ******************************************************/
	public static Color getOprForeColor(String sOpr) {
		// Same match on favoriteCd as getOprBackColor, with black as the fallback text color.
		for (int index = 0; index < oprs.size(); index++) {
			LaneFavoriteListDomain opr = (LaneFavoriteListDomain) oprs.get(index);

			if (opr.getFavoriteCd().equals(sOpr)) {
				return ColorConverter.toColor(opr.getFrgrndColrCtnt());
			}
		}
		return ResourceManager.getColor(0, 0, 0);
	}

	/*******************************************************
	 * ArrayList -> String
	 ******************************************************/
	private static String[] getStrings(ArrayList list) {
		// The result is one longer than the list, with "" at index 0: [favorite X, lane Y] gives
		// {"", X, Y}. Entries of any other type leave a null slot, and a null list gives {""}.
		String[] str;
		if (list != null) {
			str = new String[list.size() + 1];

			str[0] = "";
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) instanceof LaneFavoriteListDomain) {
					LaneFavoriteListDomain code = (LaneFavoriteListDomain) list.get(i);
					str[i + 1] = code.getFavoriteCd();
				} else if (list.get(i) instanceof LaneCodeListDomain) {
					LaneCodeListDomain code = (LaneCodeListDomain) list.get(i);
					str[i + 1] = code.getLaneCd();
				}
			}
			return str;
		} else {
			str = new String[]{""};
			return str;
		}
	}

	@SuppressWarnings("null")
	private static String[] getStringsHI(ArrayList list) {
		// Same layout as getStrings, with "" first, but every entry must be a
		// HandlingInstructionListDomain; a null list gives {""}.
		String[] str;
		if (list != null) {
			str = new String[list.size() + 1];

			str[0] = "";
			for (int i = 0; i < list.size(); i++) {
				HandlingInstructionListDomain code = (HandlingInstructionListDomain) list.get(i);
				str[i + 1] = code.getAdjCd();
			}
			return str;
		} else {
			str = new String[]{""};
			return str;
		}
	}

	private static String[] getString(ArrayList list) {
		// Unlike getStrings there is no leading blank, and each entry is cast to String; a null
		// list still gives {""}.
		String[] str;
		if (list != null) {
			str = new String[list.size()];

			for (int i = 0; i < list.size(); i++) {
				String code = (String) list.get(i);
				str[i] = code;
			}
			return str;
		} else {
			str = new String[]{""};
			return str;
		}
	}

	/*******************************************************
	 * ArrayList -> String
	 *******************************************************/
	private static String[] getPodStrings(ArrayList list) {
		// Flattens the list into codes: a PortModel gives its own code followed by its group
		// members' codes, while port and operator domain entries give one code each. Entries of
		// other types are skipped, so the result can be shorter or longer than the list; list must
		// not be null.
		ArrayList<String> codes = new ArrayList<String>();

		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) instanceof PortModel) {
				PortModel pod = (PortModel) list.get(i);
				codes.add(pod.getPortCd());

				if (pod.isGroup()) {
					for (int j = 0; j < pod.getGroupPort().size(); j++) {
						codes.add(pod.getGroupPort().get(j).getPortCd());
					}
				}

			} else if (list.get(i) instanceof PortCodeListDomain) {
				PortCodeListDomain pod = (PortCodeListDomain) list.get(i);
				codes.add(pod.getPortCd());

			} else if (list.get(i) instanceof OperatorCodeListDomain) {
				OperatorCodeListDomain oper = (OperatorCodeListDomain) list.get(i);
				codes.add(oper.getOprCd());

			}
		}

		String[] str = new String[codes.size()];
		for (int i = 0; i < codes.size(); i++) {
			str[i] = codes.get(i).toString();
		}
		return str;
	}

	/**
	 * Returns the first AvgWeight whose pol equals the argument, or null when none matches.
	 */
	private static AvgWeight getAvgWeight(CodeModels avgwgts, String pol) {
		for (int i = 0; i < avgwgts.getSize(); i++) {
			AvgWeight weight = (AvgWeight) avgwgts.getArrayList().get(i);
			if (weight.getPol().equals(pol))
				return weight;
		}
		return null;
	}

	public static ArrayList<SystemClassCodeListDomain> getCod_rsn() {
		return cod_rsn;
	}

	public static void setCod_rsn(ArrayList<SystemClassCodeListDomain> cod_rsn) {
		DataHelper.cod_rsn = cod_rsn;
	}

	public static ArrayList getCod_resp() {
		return cod_resp;
	}

	public static void setCod_resp(ArrayList cod_resp) {
		DataHelper.cod_resp = cod_resp;
	}

	public static String[] getStrUserLane() {
		return null;
	}

	/**
	 * Each list element must be a String; a null list stores {""}.
	 */
	public static void setStrUserLane(ArrayList list) {
		strUserLane = getString(list);
	}

	public static void setStrUserLane(String[] list) {
		strUserLane = list;
	}

	/**
	 * Clears the combo and refills it for the given column index; an unknown index leaves it
	 * empty. For indexes 3, 7-10 and 20, list is the shared cached list itself, which is read here
	 * and never modified. PortModel entries add only their top-level codes, so group members are
	 * not listed but NONE is.
	 */
	public void initCombo(Combo combo, int idx) {
		combo.removeAll();
		ArrayList list = new ArrayList();
		switch (idx) {
			case 0:  // Local/TS
				list.add("L");
				list.add("S");
				break;
			case 3:	// Operator
				list = DataHelper.getOprs();
				break;
			case 4:	// Size/Type
				ArrayList<ContainerTypeSizeDetailDomain> lists = DataHelper.getSztps();
				for (int i=0;i<lists.size();i++) {
					// Shows the private size/type code where a mapping exists, then returns early
					// so the generic loop below is skipped.
					String sztp = DataHelper.getMappedPrivateSzTp(lists.get(i).getCntrTpszCd());
					combo.add(sztp);
				}
				return;
			case 5:	// F/E
				list.add("F");
				list.add("E");
				break;
			case 6:	// CTO
				list.add(CntrProperty.CARGO_AWKWARD);
				list.add(CntrProperty.CARGO_BREAKBULK);
				list.add(CntrProperty.CARGO_DAMAGE);
				list.add(CntrProperty.CARGO_DANGER);
				list.add(CntrProperty.CARGO_EMPTY);
				list.add(CntrProperty.CARGO_FRBUNDLE);
				list.add(CntrProperty.CARGO_HANGER);
				list.add(CntrProperty.CARGO_REEFER);
				break;
			case 7: 	// Ports
			case 8:
			case 9:
			case 10:
				list = DataHelper.getPods();
				break;
			case 20: 		// Handling Instruction
				list = DataHelper.getHis();
				break;
			case 15: 	// Weight Group
				list.add("E");
				list.add("L");
				list.add("M");
				list.add("H");
				list.add("X");
				break;
			case 40:
				list.add("Q");
				list.add("B");
				break;
			default:
				break;
		}

		// Each entry's display text depends on its runtime type; entries of any type not handled
		// here are skipped.
		for (int i=0;i<list.size();i++) {
			if (list.get(i) instanceof String) {
				combo.add((String) list.get(i));
			} else if (list.get(i) instanceof OasisCode) {
				combo.add(((OasisCode) list.get(i)).getCode());
			} else if (list.get(i) instanceof SystemClassCodeListDomain) {
				combo.add(((SystemClassCodeListDomain) list.get(i)).getClssCd());
			} else if (list.get(i) instanceof PortModel) {
				combo.add(((PortModel) list.get(i)).getPortCd());
			} else if (list.get(i) instanceof LaneFavoriteListDomain) {
				combo.add(((LaneFavoriteListDomain) list.get(i)).getFavoriteCd());
			}
		}
	}

	public String getIsoPort(String code) {
		// Calls the server only when the code differs from the last request or no code is cached:
		// getIsoPort("A") twice makes one call, and a later "B" makes another.
		if (StringUtils.isEmpty(strUserPort[0]) || !strUserPort[0].equals(code)) {
			strUserPort[1] = code;
			HashMap map = new HashMap();
			map.put("portCd", code);

			String pol = CodeManagerServer.getInstance().SelectISOPortCode(map);
			// When no ISO code comes back, the input code itself is cached and returned.
			if (pol == null) {
				strUserPort[1] = code;
			} else {
				strUserPort[1] = pol;
			}
		}
		// The key is recorded only after a lookup succeeds, so an exception from the server call
		// leaves the key unchanged and the next call tries again.
		strUserPort[0] = code;
		return strUserPort[1];
	}

	public static ArrayList getCntrR9List() {
		return cntrR9List;
	}

	public static void setCntrR9List(ArrayList cntrList) {
		cntrR9List = cntrList;
	}

	/*******************************************************
	 * Finds the full port code whose characters 2..4 match code,
	 * first among the lane ports, then among all ports.
	 ******************************************************/
	@SuppressWarnings("null")
	public String getPortCd_6x(String code) {
		// Collects lane port codes with the same flattening as getPodStrings, group members
		// included.
		ArrayList list = CodebyLaneController.getLaneports().getArrayList();

		ArrayList<String> codes = new ArrayList<String>();

		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) instanceof PortModel) {
				PortModel pod = (PortModel) list.get(i);
				codes.add(pod.getPortCd());

				if (pod.isGroup()) {
					for (int j = 0; j < pod.getGroupPort().size(); j++) {
						codes.add(pod.getGroupPort().get(j).getPortCd());
					}
				}

			} else if (list.get(i) instanceof PortCodeListDomain) {
				PortCodeListDomain pod = (PortCodeListDomain) list.get(i);
				codes.add(pod.getPortCd());

			} else if (list.get(i) instanceof OperatorCodeListDomain) {
				OperatorCodeListDomain oper = (OperatorCodeListDomain) list.get(i);
				codes.add(oper.getOprCd());

			}
		}
		for (int i=0;i<codes.size();i++) {
			String port = codes.get(i);
			// Only codes of five or more characters can match: with code "ABC", a port "XXABCD"
			// matches through substring(2,5) and is returned, while "XXAB" is skipped.
			if (port.length()>4 && port.substring(2, 5).equals(code)) {
				return port;
			}
		}

		// Falls back to every port, which may trigger the lazy load; when nothing matches, the
		// input code is returned unchanged.
		list = DataHelper.getAllPort();
		for (int i=0;i<list.size();i++) {
			PortCodeListDomain port = (PortCodeListDomain) list.get(i);
			if (port.getPortCd().length()>4 && port.getPortCd().substring(2, 5).equals(code))
				return port.getPortCd();
		}
		return code;
	}

	public static boolean isStopperVessel() {
		return stopperVessel;
	}

	public static void setStopperVessel(boolean stopperVessel) {
		DataHelper.stopperVessel = stopperVessel;
	}

	public HashMap<String, String> getAscInvalidSztp() {
		return ascInvalidSztp;
	}
	/**
	 * Writes into the shared static map; a repeated key replaces the earlier value.
	 */
	public void putAscInvalidSztp(String key, String value) {
		ascInvalidSztp.put(key, value);
	}

	public static String[] getStrAllOpers() {
		// 오퍼레이터 전체 목록 조회
		if (strAllOpers == null) {
			// getAllOper already builds strAllOpers on a fresh load, so this branch only runs when
			// the list was already cached without its codes.
			strAllOpers = getPodStrings(getAllOper());
		}
		return strAllOpers;
	}

	public static void setStrAllOpers(ArrayList list) {
		strAllOpers = getPodStrings(list);
	}

	public static ArrayList<SystemClassCodeListDomain> getDelv_code() {
		return delv_code;
	}

	public static void setDelv_code(ArrayList<SystemClassCodeListDomain> delv_code) {
		DataHelper.delv_code = delv_code;
	}

	public static void setMappedSzTp(ArrayList<ContainerTypeSizeDefaultMappingListDomain> mappedSzTp) {
		DataHelper.mappedSzTp = mappedSzTp;
	}

	public static ArrayList<ContainerTypeSizeDefaultMappingListDomain> getMappedSzTp() {
		return mappedSzTp;
	}

	/**
	 * Returns the private code from the first mapping whose default code matches, or the input
	 * unchanged when there is no match or no mapping list.
	 */
	public static String getMappedPrivateSzTp(String defaultSzTp) {
		if (mappedSzTp == null) return defaultSzTp;
		for (int i=0; i<mappedSzTp.size(); i++) {
			ContainerTypeSizeDefaultMappingListDomain item = mappedSzTp.get(i);
			if (item.getDefaultTpSzCode().equals(defaultSzTp)) {
				return item.getPrivateTpSzCode();
			}
		}
		return defaultSzTp;
	}

	/**
	 * The reverse of getMappedPrivateSzTp: for a mapping D to P, getMappedDefaultSzTp(P) gives
	 * back D, and unmapped codes pass through unchanged.
	 */
	public static String getMappedDefaultSzTp(String privateSzTp) {
		if (mappedSzTp == null) return privateSzTp;
		for (int i=0; i<mappedSzTp.size(); i++) {
			ContainerTypeSizeDefaultMappingListDomain item = mappedSzTp.get(i);
			if (item.getPrivateTpSzCode().equals(privateSzTp)) {
				return item.getDefaultTpSzCode();
			}
		}
		return privateSzTp;
	}

	public static String getSiteName() {
		// Cached after the first call, so the query below runs at most once per process unless it
		// throws.
		if (siteName != null) return siteName;
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("clssTpCd", "A-001");
		map.put("crntDt", new Date());
		map.put("deltFlg", "N");

		ArrayList<SystemClassCodeListDomain> codeLists = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
		// Takes the class code of the first row returned; when no rows come back, a fixed literal
		// is used instead.
		siteName = (codeLists.size() == 0) ? "CLT" : codeLists.get(0).getClssCd();
		return siteName;
	}

}
