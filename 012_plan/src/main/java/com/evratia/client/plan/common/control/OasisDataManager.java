/*
 * Keeps the plan client's state for one opened vessel schedule, mostly in static fields reached
 * through a lazily created instance whose constructor downloads shared code lists into DataHelper
 * and CntrProperty. openVesselFile loads the vessel model, records the schedule and copies its
 * frame tables. It then builds a PlanSlot for each cell, an OasisBay for each bay and OasisWeight
 * stack limits, plus lane codes and DG policies when asked. openContainerInfo or getContainers
 * then places containers in slots and starts the stability calculation. The tank methods fill
 * Stability.comparts or StabilityOld.a by tank index, and other methods lock and release the
 * schedule, rebuild port pallets and prompt to save a changed plan.
 */
package com.evratia.client.plan.common.control;

import com.evratia.client.cbf.control.CbfManager;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.localdb.CodeGetMDB;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.service.plan.VesselModelController;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.imdg.ImdgManagerServer;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.common.function.ShellFunction;
import com.evratia.client.plan.common.function.ViewFunction;
import com.evratia.client.plan.file.convert.BayValueRoot;
import com.evratia.client.plan.file.convert.SavePlanDocAction;
import com.evratia.client.plan.general.dialog.ExportDialogAction;
import com.evratia.client.plan.menu.ui.part.PlanStatusView;
import com.evratia.client.plan.menu.ui.part.PodSelectionView;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.OasisWeight;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.obj.PlanSum;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.logic.calCommon;
import com.evratia.client.plan.stability.logic.calStability;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.client.plan.stability.old.data.StabilityOld;
import com.evratia.client.plan.tool.obj.FlickerManager;
import com.evratia.client.plan.vessel.side.ui.part.Crane;
import com.evratia.client.plan.vessel.side.ui.widgets.CraneHandler;
import com.evratia.opus.cvp.functions.vesselopen.CvpDataHelper;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Design;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.ContainerTypeSizeDetailDomain;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.imdg.basic.IImdgManager;
import com.evratia.server.opti.domain.CraneWorkLoad;
import com.evratia.server.opti.domain.ModelVersionListDomain;
import com.evratia.server.plan.domain.StbTank;
import com.evratia.server.plan.domain.User;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class OasisDataManager
{
	private static Logger log = Logger.getLogger(OasisDataManager.class);
	/**
	 * Created by the first getInstance call; most state below is static, so it is shared by every
	 * instance, not only this one.
	 */
	private static OasisDataManager instance = null;

	// static defines
	public static String[] VIRTUAL_VESSEL = new String[] { "ZZZ1", "ZZZ2", "ZZZZ" };
	public static String DEFINE_DEF = "DEF";
	public static String DEFINE_CVP = "CVP";
	/**
	 * Passed to VesselModelController.getVessel, and stability is initialised in openContainerInfo
	 * and getContainers only while this equals DEFINE_CVP.
	 */
	public static String defineType = DEFINE_CVP;
	/**
	 * Written into the schedule's comOrPort field before asking the DG service for company or port
	 * policy, so the same query call returns either list.
	 */
	public static String COMPANY_POLICY = "com";
	public static String PORT_POLICY = "port";

	// manager and data
	private static CodeManagerServer codeManager = new CodeManagerServer();
	private static PlanManagerServer planManager = new PlanManagerServer();
	private static CbfManager cbfManager;
	private static IImdgManager imdgManager;
	private static Vessel myVessel;
	private static calStability mycalStability;
	/**
	 * An instance field, unlike most of the state here, so its value belongs to the instance that
	 * getInstance hands out.
	 */
	private int currentBay;
	/**
	 * oslots maps each Cell to its PlanSlot; oweights maps keys such as "3-5D", "3-5H" and "3-1HC"
	 * to stack or hatch-cover weights; buildOasisObject replaces both.
	 */
	private static Hashtable oslots, oweights;
	/**
	 * One OasisBay per vessel bay, added in bay-list order, so a bay index from the vessel model
	 * is also its index here.
	 */
	private static ArrayList obays;
	private static ArrayList dgRestricts = new ArrayList();
	private static ArrayList companyPolicy = new ArrayList();
	private static ArrayList portPolicy = new ArrayList();
	private static boolean bStandAlone = false;
	private static boolean bVirtualVessel = false;
	/**
	 * Cleared on every releaseSkdLocking call, including in standalone mode.
	 */
	private static boolean bCodView = false;

	// schedule information
	private static VslSchedule vslSchedule;
	private static User user = new User();
	private static ModelVersionListDomain targetSchedule;
	private static ArrayList cancelCbfs = new ArrayList();
	private static ArrayList cancelDgs = new ArrayList();
	private static ArrayList cancelAks = new ArrayList();
	private static ArrayList tankList = new ArrayList();
	/**
	 * Separate copies of the vessel's frame tables, refilled each time a vessel file is opened.
	 */
	private static ArrayList<CheckFrame> savedCheckFrameList = new ArrayList<CheckFrame>();
	private static ArrayList<Frame> savedFrameList = new ArrayList<Frame>();

	/**
	 * Index 0 counts reefer-capable 20-foot cells and index 1 all other sizes; buildOasisObject
	 * fills ttlRf, and loadRf is moved up or down through setLoadRf(index, bAdd).
	 */
	private int[] ttlRf = new int[2];
	private int[] loadRf = new int[2];

	/**
	 * Cached by getSiteName after its first lookup.
	 */
	private static String siteName;
	
	public OasisDataManager()
	{
		// Every code list is downloaded here, so the first getInstance call makes several server
		// queries before returning.
		firstDownloading();
	}

	public static OasisDataManager getInstance()
	{
		// Builds the instance on first use; later calls return the stored one without downloading
		// again.
		if (instance == null) {
			synchronized (OasisDataManager.class) {
				instance = new OasisDataManager();
			}
		}
		return instance;
	}

	/**
	 * Reuses one map for every query and only changes clssTpCd each time, so keys added earlier
	 * stay in force for later queries: oprCd filters everything after the first query, and crntDt
	 * filters every query from C-006 on.
	 */
	@SuppressWarnings("unchecked")
	private void firstDownloading()
	{
		// download common code lists
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("clssTpCd", "A-001");
		ArrayList<SystemClassCodeListDomain> vender = codeManager.selectSystemClassCodeList(map);
		// The first A-001 code becomes the operator filter for the container type/size query; with
		// no A-001 codes the query runs without oprCd.
		if (vender.size() > 0) {
			map.put("oprCd", vender.get(0).getClssCd());
		}

		ArrayList<ContainerTypeSizeDetailDomain> cntrList = codeManager.SelectContainerTypeSizeDetail(
				map);
		DataHelper.setSztps(cntrList);

		ArrayList<VContainer> cntrR9List = codeManager.getCntrListR9();
		DataHelper.setCntrR9List(cntrR9List);

		map.put("clssTpCd", "C-006");
		map.put("crntDt", new Date());
		ArrayList<SystemClassCodeListDomain> shiftRsnList = codeManager.selectSystemClassCodeList(
				map);
		DataHelper.setShift_rsn(shiftRsnList);

		map.put("clssTpCd", "C-005");
		shiftRsnList = codeManager.selectSystemClassCodeList(map);
		DataHelper.setCod_rsn(shiftRsnList);

		map.put("clssTpCd", "P-002");
		ArrayList<SystemClassCodeListDomain> skdType = codeManager.selectSystemClassCodeList(map);

		map.put("clssTpCd", "P-001");
		ArrayList<SystemClassCodeListDomain> skdType2 = codeManager.selectSystemClassCodeList(map);

		// P-002 entries fill the ALL arrays first and P-001 entries follow, while the FINAL arrays
		// hold P-001 only; with 3 P-002 and 2 P-001 codes the ALL arrays have length 5, P-001 sits
		// at indexes 3 and 4, and the FINAL arrays have length 2.
		CntrProperty.SKD_TYPE_NAME_ALL = new String[skdType.size() + skdType2.size()];
		CntrProperty.SKD_TYPE_CODE_ALL = new String[skdType.size() + skdType2.size()];
		CntrProperty.SKD_FINAL_NAME_ALL = new String[skdType2.size()];
		CntrProperty.SKD_FINAL_CODE_ALL = new String[skdType2.size()];
		int i = 0, j = 0;
		for (i = 0; i < skdType.size(); i++) {
			CntrProperty.SKD_TYPE_NAME_ALL[i] = skdType.get(i).getClssDesc();
			CntrProperty.SKD_TYPE_CODE_ALL[i] = skdType.get(i).getClssCd();
		}
		for (j = 0; j < skdType2.size(); j++) {
			CntrProperty.SKD_TYPE_NAME_ALL[skdType.size() + j] = skdType2.get(j)
					.getClssDesc();
			CntrProperty.SKD_TYPE_CODE_ALL[skdType.size() + j] = skdType2.get(j)
					.getClssCd();
			CntrProperty.SKD_FINAL_NAME_ALL[j] = skdType2.get(j).getClssDesc();
			CntrProperty.SKD_FINAL_CODE_ALL[j] = skdType2.get(j).getClssCd();
		}

		map.put("clssTpCd", "P-004");
		ArrayList<SystemClassCodeListDomain> delvCodeList = codeManager.selectSystemClassCodeList(
				map);
		DataHelper.setDelv_code(delvCodeList);
	}
	
	/**
	 * @param String vessel
	 * @return boolean Virtual Vessel Checker
	 */
	public boolean isVirtualVessel(String vessel)
	{
		// Case-sensitive exact match against VIRTUAL_VESSEL; a null code returns false because
		// equals(null) is false.
		for (int i = 0; i < VIRTUAL_VESSEL.length; i++) {
			if (VIRTUAL_VESSEL[i].equals(vessel))
				return true;
		}
		return false;
	}

	/**
	 * @param schedule
	 * @param initCode
	 */
	public boolean openVesselFile(VslSchedule schedule, boolean initCode)
	{
		// Returns true only when every step completes; any exception is turned into a message
		// through PlanMessages and reported, and false is returned. The vessel model and
		// bVirtualVessel are replaced only when no vessel is loaded or the schedule names a
		// different vessel code.
		try {
			String str = schedule.getVslCode();
			
			// Flickering is stopped before the vessel model may be swapped out.
			FlickerManager.stopFlickering();
			if (myVessel == null || !str.equals(myVessel.getPVesselDTO().getVesselCode())) {
				myVessel = VesselModelController.getVessel(schedule.getVslCode(), defineType, bStandAlone);
				bVirtualVessel = isVirtualVessel(str);
			}

			// When the loader returns no model for the code, the "ZZZZ" model is loaded instead
			// and the plan is marked virtual.
			if (myVessel == null) {
				myVessel = VesselModelController.getVessel("ZZZZ", defineType, bStandAlone);
				bVirtualVessel = true;
			}

			DataHelper.setStopperVessel(getStopperVessel(myVessel.getVesselCode()));
			DataHelper.setIndicator(schedule);
			// The schedule must be stored before buildOasisGeneralData, because buildGeneralCodes
			// reads it through getIndicator.
			setIndicator(schedule);
			saveFrameInformation(myVessel);

			// general objects & code setup
			buildOasisGeneralData(schedule.getLane(), initCode);
			System.out.println("Completed reading the vessel file");
			return true;
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
		return false;
	}

	/**
	 * Queries the undeleted C-012 class codes on every call and returns true when one of them
	 * equals the vessel code.
	 */
	private static boolean getStopperVessel(String vslCd)
	{
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("clssTpCd", "C-012");
		map.put("deltFlg", "N");

		ArrayList<SystemClassCodeListDomain> list = CodeManagerServer.getInstance()
				.selectSystemClassCodeList(map);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getClssCd()
					.equals(vslCd))
				return true;
		}

		return false;
	}

	/**
	 * Clears both saved lists, then builds new CheckFrame and Frame objects and copies each listed
	 * property. The saved lists therefore hold objects separate from the vessel's own and describe
	 * only the latest vessel.
	 */
	@SuppressWarnings("unchecked")
	private static void saveFrameInformation(Vessel myVessel)
	{
		savedCheckFrameList.clear();
		savedFrameList.clear();

		for (int i = 0; i < myVessel.getCheckFrameList().size(); i++) {
			CheckFrame frame = new CheckFrame();
			CheckFrame current = myVessel.getCheckFrameList().get(i);

			frame.setBmHbrNeg(current.getBmHbrNeg());
			frame.setBmHbrPos(current.getBmHbrPos());
			frame.setBmSeaNeg(current.getBmSeaNeg());
			frame.setBmSeaPos(current.getBmSeaPos());
			frame.setCheckFrame(current.isCheckFrame());
			frame.setDistance(current.getDistance());
			frame.setFactor(current.getFactor());
			frame.setFrameNo(current.getFrameNo());
			frame.setIdx(current.getIdx());
			frame.setLightWeight(current.getLightWeight());
			frame.setNoBonjean(current.getNoBonjean());
			frame.setShrfHbrNeg(current.getShrfHbrNeg());
			frame.setShrfHbrPos(current.getShrfHbrPos());
			frame.setShrfSeaNeg(current.getShrfSeaNeg());
			frame.setShrfSeaPos(current.getShrfSeaPos());
			frame.setSpace(current.getSpace());
			frame.setTmHbrNeg(current.getTmHbrNeg());
			frame.setTmHbrPos(current.getTmHbrPos());
			frame.setTmSeaNeg(current.getTmSeaNeg());
			frame.setTmSeaPos(current.getTmSeaPos());
			frame.setVesselCode(current.getVesselCode());
			savedCheckFrameList.add(frame);
		}

		for (int i = 0; i < myVessel.getFrameList().size(); i++) {
			Frame frame = new Frame();
			Frame current = myVessel.getFrameList().get(i);
			frame.setCheckFrame(current.isCheckFrame());
			frame.setDistance(current.getDistance());
			frame.setFrameNo(current.getFrameNo());
			frame.setIdx(current.getIdx());
			frame.setSpace(current.getSpace());
			frame.setVesselCode(current.getVesselCode());
			savedFrameList.add(frame);
		}
	}

	/**
	 * Returns the shared list itself, so changes made by a caller are seen by every other caller.
	 */
	public static ArrayList<CheckFrame> getSavedCheckFrameList()
	{
		return savedCheckFrameList;
	}

	public static ArrayList<Frame> getSavedFrameList()
	{
		return savedFrameList;
	}

	/**
	 * @param openCntr
	 */
	public void openContainerInfo(boolean openCntr)
	{
		// With openCntr, fetches the containers, tests the server lock, records the download and
		// places containers in slots. Stability is then initialised whether or not containers were
		// fetched, and any exception is reported rather than thrown.
		try {
			// download locking
			if (openCntr) {
				Hashtable<String, VContainer> cntrs = null;
				// A null user is recorded as "SYSTEM" for both id and group.
				String id = user != null ? user.getId() : "SYSTEM";
				String group = user != null ? user.getGroupId() : "SYSTEM";

				cntrs = PlanSqlManager.getContainers();

				// lock becomes true only online and only when checkingSkdLocking finds no other
				// user holding the schedule; standalone downloads are always recorded with false.
				boolean lock = false;
				if (!isBStandAlone()) {
					if (checkingSkdLocking(id))
						lock = true;
				}

				PlanManagerServer.getInstance().insertDownHistory(OasisDataManager.getIndicator(), id, group, "PLAN",
						lock);

				System.out.println("Start set to slot - " + new Date());
				SetSlotAction.setContainertoSlot(cntrs);

				// On a virtual vessel with unplaced positions, a vessel pattern is searched; the
				// vessel code is read before and written back after, so the schedule keeps its
				// code whatever the search changes.
				if (OasisDataManager.getInstance().isBVirtualVessel()) {
					if (SetSlotAction.invalidPosList.size() > 0) {
						String vessel = OasisDataManager.getIndicator().getVslCode();
						ContainerManager.findVesselPattern(OasisDataManager.getIndicator(), cntrs);
						OasisDataManager.getIndicator().setVslCode(vessel);
					}
				}
			}

			// For CVP file version "10", full frame data is switched off and the new stability is
			// initialised, followed by the old one when isOldLogic holds; any other version
			// initialises only the new stability.
			if (DEFINE_CVP.equals(defineType)) {
				if ("10".equals(CvpDataHelper.getInstance().getFileVersion())) {
					TableBasis.getInstance().setFullFrameData(false);
					StabilityManager.InitializeStability(true, false);
					if (isOldLogic()) {
						StabilityManagerOld.InitializeStability(true);
					}

				} else { // new logic
					StabilityManager.InitializeStability(true, false);
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}
	
	/**
	 * get old logic boolean
	 */
	public static boolean isOldLogic(){
		// Returns true only when the stored stability logic preference equals
		// DisplayConst.LOGIC_OLD and the CVP file version is "10"; every other combination returns
		// false.
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		int isOldString = store.getInt("plan.stability.logic.type");
		boolean isOld = false;
		if(isOldString == DisplayConst.LOGIC_OLD){
			isOld = true;
		}else{
			isOld = false;
		}
		
		boolean is10 = false;
		if ("10".equals(CvpDataHelper.getInstance().getFileVersion())) {
			is10 = true;
		}
		
		if(isOld && is10){
			// for only OLD logic and cvp 1.0
			return true;
		}else{
			// others
			return false;
		}
	}

	/**
	 * Places already fetched containers without downloading, locking or history. It then
	 * initialises either the old or the new stability, never both, unlike openContainerInfo, which
	 * can run both for version "10".
	 */
	@SuppressWarnings("unchecked")
	public void getContainers(Hashtable cntrs)
	{
		try {
			// set to slot
			SetSlotAction.setContainertoSlot(cntrs);

			// Initialize stability
			if (DEFINE_CVP.equals(defineType)) {
				if (isOldLogic())
					StabilityManagerOld.InitializeStability(true);
				else {
					StabilityManager.InitializeStability(true, false);
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	/**
	 * Copies tank rows into Stability.comparts by position. Standalone clients return before any
	 * server call, and without a voyage number the list stays empty and nothing changes.
	 * bStability false reads rows from the server, true reads the cached tankList.
	 */
	public static void getTankInfo(boolean bStability)
	{
		StbTank stbTank = new StbTank();
		stbTank.setVslCd(getIndicator().getVslCode());
		stbTank.setVoyNo(getIndicator().getVoyNo());
		stbTank.setDirCd(getIndicator().getDirection());
		stbTank.setPortCd(getIndicator().getPort());
		stbTank.setCallInd(String.valueOf(getIndicator().getIndicator()));

		if (CorePlugin.getClient().isbStandAlone())
			return;

		List<StbTank> stbList = new ArrayList();
		PlanManagerServer manager = new PlanManagerServer();

		if (!StringUtils.isEmpty(getIndicator().getVoyNo())) {
			if (!bStability)
				stbList = manager.getTankData(getIndicator());
			else
				stbList = getTankList();
		}
		if (stbList == null)
			return;

		int i = 0;
		// Stops at the vessel's tank count, so extra rows are ignored; the n-th row always fills
		// compartment n, so row order must match tank order.
		for (Iterator iter = stbList.iterator(); iter.hasNext() && i + 1 <= OasisDataManager.getMyVessel().getTankList()
				.size();) {
			try {
				stbTank = (StbTank) iter.next();
				// Thousands separators are removed before parsing, so "1,234.5" becomes 1234.5.
				float capa = Float.parseFloat(stbTank.getCapacity().replaceAll(",", ""));
				float volume = Float.parseFloat(stbTank.getVolume().replaceAll(",", ""));
				// The parsed value is discarded, yet a missing or malformed sg still throws here
				// and sends the row to the catch branch.
				Float.parseFloat(stbTank.getSg().replaceAll(",", ""));

				Stability.comparts[i].weight = capa;
				Stability.comparts[i].volume = volume;

				// vcg, lcg, tcg and sg are replaced only when capacity is positive and the new
				// value is non-zero; otherwise the compartment keeps its earlier value.
				if (capa > 0 && Float.parseFloat(stbTank.getVcg().replaceAll(",", "")) != 0) {
					Stability.comparts[i].vcg = Float.parseFloat(stbTank.getVcg().replaceAll(",", ""));
				}

				if (capa > 0 && Float.parseFloat(stbTank.getLcg().replaceAll(",", "")) != 0) {
					Stability.comparts[i].lcg = Float.parseFloat(stbTank.getLcg().replaceAll(",", ""));
				}

				if (capa > 0 && Float.parseFloat(stbTank.getTcg().replaceAll(",", "")) != 0) {
					Stability.comparts[i].tcg = Float.parseFloat(stbTank.getTcg().replaceAll(",", ""));
				}
				if (capa > 0 && Float.parseFloat(stbTank.getSg().replaceAll(",", "")) != 0) {
					Stability.comparts[i].sg = Float.parseFloat(stbTank.getSg().replaceAll(",", ""));
				}
				// fsm is always replaced, even for an empty tank.
				Stability.comparts[i].fsm = Float.parseFloat(stbTank.getFsm().replaceAll(",", ""));
				i++;
			} catch (Exception e) {
				// A failed row zeroes weight, volume and fsm but keeps the centre-of-gravity
				// values, and still advances i so the next row maps to the next tank.
				Stability.comparts[i].weight = 0;
				Stability.comparts[i].volume = 0;
				Stability.comparts[i].fsm = 0;
				i++;
			}
		}
	}

	/**
	 * Same row-to-index copy as getTankInfo, but into StabilityOld.a after loading old stability
	 * data. It has no per-row catch, so a parse failure propagates to the caller and leaves later
	 * tanks unchanged.
	 */
	public static void getTankInfoOld(boolean bStability)
	{
		StbTank stbTank = new StbTank();
		stbTank.setVslCd(getIndicator().getVslCode());
		stbTank.setVoyNo(getIndicator().getVoyNo());
		stbTank.setDirCd(getIndicator().getDirection());
		stbTank.setPortCd(getIndicator().getPort());
		stbTank.setCallInd(String.valueOf(getIndicator().getIndicator()));

		if (CorePlugin.getClient().isbStandAlone())
			return;

		List<StbTank> stbList = new ArrayList();
		PlanManagerServer manager = new PlanManagerServer();

		if (!StringUtils.isEmpty(getIndicator().getVoyNo())) {
			if (!bStability)
				stbList = manager.getTankData(getIndicator());
			else
				stbList = getTankList();
		}

		StabilityManagerOld.getStabilityData();
		int i = 0;
		for (Iterator iter = stbList.iterator(); iter.hasNext() && i + 1 <= OasisDataManager.getMyVessel().getTankList()
				.size();) {
			stbTank = (StbTank) iter.next();
			float capa = Float.parseFloat(stbTank.getCapacity().replaceAll(",", ""));
			float volume = Float.parseFloat(stbTank.getVolume().replaceAll(",", ""));
			Float.parseFloat(stbTank.getSg().replaceAll(",", ""));

			StabilityOld.a[i].w = capa;
			StabilityOld.a[i].vol = volume;

			if (capa > 0 && Float.parseFloat(stbTank.getVcg().replaceAll(",", "")) != 0) {
				StabilityOld.a[i].vg = Float.parseFloat(stbTank.getVcg().replaceAll(",", ""));
			}

			if (capa > 0 && Float.parseFloat(stbTank.getLcg().replaceAll(",", "")) != 0) {
				StabilityOld.a[i].lg = Float.parseFloat(stbTank.getLcg().replaceAll(",", ""));
			}

			if (capa > 0 && Float.parseFloat(stbTank.getTcg().replaceAll(",", "")) != 0) {
				StabilityOld.a[i].tg = Float.parseFloat(stbTank.getTcg().replaceAll(",", ""));
			}
			if (capa > 0 && Float.parseFloat(stbTank.getSg().replaceAll(",", "")) != 0) {
				StabilityOld.a[i].sg = Float.parseFloat(stbTank.getSg().replaceAll(",", ""));
			}
			StabilityOld.a[i].f = Float.parseFloat(stbTank.getFsm().replaceAll(",", ""));

			i++;
		}
	}

	/**
	 * Row i of xTk belongs to tank i, with columns 0 to 6 holding weight, volume, vcg, lcg, tcg,
	 * sg and fsm, each rounded through a calCommon format. Tanks whose name starts with "$" ignore
	 * xTk: weight is capacity / 100, volume 100 and the centres and density come from the tank,
	 * with fsm left unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void getConvertTankInfo(float[][] xTk, float swg)
	{
		mycalStability = new calStability();
		for (int i = 0; i < myVessel.getTankList().size(); i++) {
			TankInfo tank = myVessel.getTankList().get(i);
			if (!StringUtils.isEmpty(tank.getTkName()) && "$".equals(tank.getTkName().substring(0, 1))) {
				Stability.comparts[i].weight = tank.getCapacity() / 100f;
				Stability.comparts[i].volume = 100f;
				Stability.comparts[i].sg = tank.getDensity();
				Stability.comparts[i].lcg = tank.getTLCG();
				Stability.comparts[i].vcg = tank.getTVCG();
				Stability.comparts[i].tcg = tank.getTTCG();
			} else {
				Stability.comparts[i].weight = calCommon.getDecimalEf(calCommon.fmt2, xTk[i][0]);
				Stability.comparts[i].volume = calCommon.getDecimalEf(calCommon.fmt2, xTk[i][1]);
				Stability.comparts[i].vcg = calCommon.getDecimalEf(calCommon.fmt, xTk[i][2]);
				Stability.comparts[i].lcg = calCommon.getDecimalEf(calCommon.fmt, xTk[i][3]);
				Stability.comparts[i].tcg = calCommon.getDecimalEf(calCommon.fmt, xTk[i][4]);
				Stability.comparts[i].sg = calCommon.getDecimalEf(calCommon.fmt1, xTk[i][5]);
				Stability.comparts[i].fsm = calCommon.getDecimalEf(calCommon.fmt3, xTk[i][6]);
			}
		}
		// Accepts swg only when its integer part is 1, that is 1.0 <= swg < 2.0; 1.02 is kept,
		// while 0.99 truncates to 0 and falls back to 1.025.
		if ((int) swg > 0 && (int) swg < 2) {
			Stability.seawaterDensity = swg;
		} else {
			Stability.seawaterDensity = 1.025000f;
		}

		// Runs on a fresh calStability after every compartment and the seawater density are set.
		mycalStability.calTankfileopen();
	}

	/**
	 * Resets compartments from the vessel's tank definitions. "$" tanks are set full with weight
	 * capacity × density, or capacity alone when density is not positive; capacity 50 and density
	 * 0.9 gives 45. Other tanks get zero weight and fsm with the tank's centres. Tanks with an
	 * empty name or no volume table are left as they were.
	 */
	@SuppressWarnings("unchecked")
	public static void IniTankinfo()
	{
		List tankList = myVessel.getTankList();
		for (int i = 0; i < tankList.size(); i++) {
			TankInfo tankInfo = (TankInfo) tankList.get(i);
			if (!StringUtils.isEmpty(tankInfo.getTkName())) {
				if ("$".equals(tankInfo.getTkName().substring(0, 1))) {
					if (tankInfo.getDensity() > 0)
						Stability.comparts[i].weight = tankInfo.getCapacity() * tankInfo.getDensity();
					else
						Stability.comparts[i].weight = tankInfo.getCapacity();

					Stability.comparts[i].vcg = tankInfo.getTVCG();
					Stability.comparts[i].lcg = tankInfo.getTLCG();
					Stability.comparts[i].tcg = tankInfo.getTTCG();
					Stability.comparts[i].fsm = tankInfo.getTfsmMax();
					Stability.comparts[i].sg = tankInfo.getDensity();
					Stability.comparts[i].volume = 100f;
				} else {
					if (tankInfo.getTankVolume().size() > 0) {
						TankVolume volume = (TankVolume) tankInfo.getTankVolume().get(0);
						Stability.comparts[i].weight = 0;
						Stability.comparts[i].vcg = tankInfo.getTVCG();
						Stability.comparts[i].lcg = tankInfo.getTLCG();
						Stability.comparts[i].tcg = tankInfo.getTTCG();
						Stability.comparts[i].fsm = 0;
						Stability.comparts[i].sg = tankInfo.getDensity();
						// Weight was just set to 0, so this yields 0 for non-zero capacity and
						// density; for example 0 / 200 * 100 / 1.0 = 0.
						Stability.comparts[i].volume = Stability.comparts[i].weight / tankInfo.getCapacity() * 100
								/ tankInfo.getDensity();
					}
				}
			}
		}
	}

	/**
	 * Same reset as IniTankinfo but into StabilityOld.a, and "$" tanks always use capacity ×
	 * density with no fallback for a non-positive density.
	 */
	@SuppressWarnings("unchecked")
	public static void IniTankinfoOld()
	{
		List tankList = myVessel.getTankList();
		StabilityManagerOld.getStabilityData();
		for (int i = 0; i < tankList.size(); i++) {
			TankInfo tankInfo = (TankInfo) tankList.get(i);
			if (!StringUtils.isEmpty(tankInfo.getTkName())) {
				if ("$".equals(tankInfo.getTkName().substring(0, 1))) {
					StabilityOld.a[i].w = tankInfo.getCapacity() * tankInfo.getDensity();
					StabilityOld.a[i].vg = tankInfo.getTVCG();
					StabilityOld.a[i].lg = tankInfo.getTLCG();
					StabilityOld.a[i].tg = tankInfo.getTTCG();
					StabilityOld.a[i].f = tankInfo.getTfsmMax();
					StabilityOld.a[i].sg = tankInfo.getDensity();
					StabilityOld.a[i].vol = 100f;
				} else {
					if (tankInfo.getTankVolume().size() > 0) {
						TankVolume volume = (TankVolume) tankInfo.getTankVolume().get(0);
						StabilityOld.a[i].w = 0;
						StabilityOld.a[i].vg = tankInfo.getTVCG();
						StabilityOld.a[i].lg = tankInfo.getTLCG();
						StabilityOld.a[i].tg = tankInfo.getTTCG();
						StabilityOld.a[i].f = 0;
						StabilityOld.a[i].sg = tankInfo.getDensity();
						StabilityOld.a[i].vol = StabilityOld.a[i].w / tankInfo.getCapacity() * 100
								/ tankInfo.getDensity();
					}
				}
			}
		}
	}

	/**
	 * Offline or without a voyage number, two empty job lists are passed on; online, discharge
	 * quantities and crane assignments come from the server, and a null from either call skips the
	 * update.
	 */
	@SuppressWarnings("unchecked")
	public void openBayAssignValue()
	{
		ArrayList[] jobs = new ArrayList[2];
		if (CorePlugin.getClient().isbStandAlone() || StringUtils.isEmpty(getIndicator().getVoyNo())) { // off-line mode
			jobs[0] = new ArrayList();
			jobs[1] = new ArrayList();
		} else { // on-line mode
			// GETTING DISCHARGE QTY, BAY ASSIGN
			jobs[0] = (ArrayList) PlanManagerServer.getInstance().getDischargeQty(OasisDataManager.getIndicator());
			jobs[1] = (ArrayList) PlanManagerServer.getInstance().getCraneAssign(OasisDataManager.getIndicator());
		}

		if (jobs[0] == null || jobs[1] == null)
			return;
		
		BayValueRoot.setAssignedBayValue(jobs[0], jobs[1], false);
	}

	/**
	 * @param workloadList
	 */
	public void openBayAssignValueOpti(ArrayList<CraneWorkLoad> workloadList)
	{
		// Makes two passes over the workload. The first stores discharge quantities of "D" rows
		// for the schedule's port on the matching bay; the second assigns each row's crane with
		// job type load, shift, or 0 for any other type including "D". Bays are found by bay
		// number, then index, then obays, so buildOasisObject must have run first.
		VslSchedule skd = getIndicator();
		for (int i = 0; i < workloadList.size(); i++) {
			CraneWorkLoad vbay = workloadList.get(i);
			int iqty = Integer.valueOf(vbay.getQty()).intValue();

			int ibay = getMyVessel().getBay(vbay.getBayNo()).getBayIdx();
			OasisBay obay = getObay(ibay);

			if ("D".equals(vbay.getJobType())) {
				obay.setDischargeQty(skd.getPort(), iqty);
			}
		}

		for (int i = 0; i < workloadList.size(); i++) {
			CraneWorkLoad vbay = workloadList.get(i);
			int ibay = getMyVessel().getBay(vbay.getBayNo()).getBayIdx();
			OasisBay obay = getObay(ibay);
			int type = 0;
			if ("L".equals(vbay.getJobType()))
				type = OasisBay.JOB_LOAD;
			if ("S".equals(vbay.getJobType()))
				type = OasisBay.JOB_SHIFT;

			obay.setCrane(type, vbay.getGcCode(), false);
		}
	}

	/**
	 * Views are closed before options are reset and reopened after, so the default views start
	 * from the fresh options.
	 */
	public void openPlanMendatoryInfo()
	{
		// set to view & tool bars
		ViewFunction.closeActiveViews();
		initializeOptions();
		ViewFunction.openDefaultViews();
	}
	
	/**
	 * @param lane
	 * @param initCode
	 */
	public void buildOasisGeneralData(String lane, boolean initCode)
	{
		// Builds slot, bay and weight objects first, loads lane codes only when initCode is set,
		// then creates the plan option, move data and slot action objects and initialises PlanSum.
		// Finally it zeroes the quantity of every crane in CraneHandler.cranes.
		System.out.println("Start make object - " + new java.util.Date());
		// object building
		buildOasisObject();
		System.out.println("Completed build oasis object");

		System.out.println("Start read codes - " + new java.util.Date());
		// code setup
		if (initCode) buildGeneralCodes(lane);
		System.out.println("Completed build general codes");

		// plan setup
		new PlanOption();

		if (!bStandAlone) {
			PlanOption.getPrfStore().getBoolean("cbf.plan.apply.opr");
			PlanOption.getPrfStore().getBoolean("cbf.plan.apply.wgroup");
		}

		new OasisMoveData();
		new SetSlotAction();
		PlanSum.initialize();

		// crane assign initialize
		for (int i = 0; i < CraneHandler.cranes.size(); i++) {
			Crane crane = (Crane) CraneHandler.cranes.get(i);
			crane.setQty(0);
		}
	}

	/**
	 * Company DG policy is always fetched first. Online, a lane that CodebyLaneController already
	 * knows returns early and keeps the current pods, restrictions and port policy. Standalone
	 * clients read all pods locally and fetch restrictions and port policy unconditionally; online
	 * clients fetch them only when vessel code and voyage number are present. Errors are only
	 * logged.
	 */
	private void buildGeneralCodes(String lane)
	{
		try {
			// comOrPort is switched from company to port before the second policy query, so the
			// schedule keeps whichever value the last query used.
			getIndicator().setComOrPort(COMPANY_POLICY);
			companyPolicy = (ArrayList) ImdgManagerServer.getInstance().getDGCompanyPolicy(getIndicator());
			if (CodebyLaneController.isLane(lane) && !bStandAlone)
				return;
			// pod
			CodebyLaneController.buildCodes(lane, bStandAlone);

			DataHelper.setPods(CodebyLaneController.getLaneports().getArrayList());
			DataHelper.setOprs(CodebyLaneController.getOprs().getArrayList());
			DataHelper.setHis(CodebyLaneController.getHis().getArrayList());

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("laneCd", lane);
			if (bStandAlone) {
				DataHelper.setAllPods(CodeGetMDB.SelectLanePortRotationList(map));
				
				dgRestricts = (ArrayList) ImdgManagerServer.getInstance().getDGRestriction(
						getIndicator().getVslCode());
				getIndicator().setComOrPort(PORT_POLICY);
				portPolicy = (ArrayList) ImdgManagerServer.getInstance().getDGCompanyPolicy(getIndicator());
			} else {
				DataHelper.setAllPods(CodeManagerServer.getInstance().SelectLanePortRotationList(map));
				
				if (getIndicator() != null && !NullChecker.isNullOrEmpty(getIndicator().getVslCode())) {
					dgRestricts = (ArrayList) ImdgManagerServer.getInstance().getDGRestriction(
							getIndicator().getVslCode());
				}
				if (getIndicator().getVoyNo() != null && !NullChecker.isNullOrEmpty(getIndicator().getVoyNo())) {
					getIndicator().setComOrPort(PORT_POLICY);
					portPolicy = (ArrayList) ImdgManagerServer.getInstance().getDGCompanyPolicy(getIndicator());
				}
			}
		} catch (Exception e) {
			log.error(e);
		}
	}
	
	/**
	 * Replaces the slot, weight and bay collections and resets the reefer totals on each call. It
	 * returns early with empty collections when the vessel has no bay list.
	 */
	private void buildOasisObject()
	{
		oslots = new Hashtable();
		oweights = new Hashtable();
		obays = new ArrayList();

		// initialize reefer counting
		ttlRf = new int[2];
		loadRf = new int[2];
		
		Design myDesign = myVessel.getDVesselDTO();
		Cell cell = null;
		try {
			if (myVessel.getBayList() == null)
				return;
			for (int ibay = 0; ibay < myVessel.getBayList().size(); ibay++) {
				Bay bay = myVessel.getBay(ibay);
				// Loaded-weight arrays per row are sized by the larger of the maximum hold and
				// deck row counts; hold 10 and deck 12 gives 12 entries for both.
				int ival = myDesign.getMaxHoldRow() > myDesign.getMaxDeckRow() ? myDesign.getMaxHoldRow() : myDesign
						.getMaxDeckRow();
				bay.setLoadedDeckWgt(new int[ival]);
				bay.setLoadedHoldWgt(new int[ival]);
				bay.setLoadedHCWgt(new int[bay.getHatchCoverCnt()]);

				// Rows and tiers run inclusive of both ends, and positions without a cell are
				// skipped.
				for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
					for (int itier = bay.getStartTier(); itier <= bay.getEndTier(); itier++) {
						cell = bay.getSlot(irow, itier);

						if (cell != null) {
							if (cell == null)
								continue;
							cell.setCellSize(bay.getCellSize());

							PlanSlot oslot = new PlanSlot(cell);
							oslots.put(cell, oslot);
							
							// Slot types "R" and "B" are counted as reefer-capable: a 20-foot cell
							// adds to index 0, any other size to index 1.
							if ("R".equals(cell.getSlotType()) || "B".equals(cell.getSlotType())){
								if(CntrProperty.SIZE_20.equals(String.valueOf(cell.getCellSize()))){
									ttlRf[0]++;
								}else{
									ttlRf[1]++;
								}
							}
						}
					}
				}

				// Added inside the bay loop, so the OasisBay at position ibay belongs to vessel
				// bay ibay, which getObay depends on.
				OasisBay obay = new OasisBay(bay);
				obays.add(obay);
				// stack weight setting
				for (int irow = 0; irow < myVessel.getDVesselDTO().getMaxDeckIdx(); irow++) {
					OasisWeight wgt = new OasisWeight();
					String key = String.valueOf(ibay) + "-" + String.valueOf(irow) + "D";
					wgt.setWeight(obay.getBay().getMaxDeckStackWgt()[irow]);
					oweights.put(key, wgt);
				}
				for (int irow = 0; irow < myVessel.getDVesselDTO().getMaxHoldIdx(); irow++) {
					OasisWeight wgt = new OasisWeight();
					String key = String.valueOf(ibay) + "-" + String.valueOf(irow) + "H";
					wgt.setWeight(obay.getBay().getMaxHoldStackWgt()[irow]);
					oweights.put(key, wgt);
				}
				for (int ihc = 0; ihc < bay.getHatchCoverCnt(); ihc++) {
					OasisWeight wgt = new OasisWeight();
					String key = String.valueOf(ibay) + "-" + String.valueOf(ihc) + "HC";
					wgt.setWeight(0);
					oweights.put(key, wgt);
				}
			}
		} catch (Exception e) {
			// The message names the cell id of the last cell reached in the loops.
			String msg = String.valueOf(cell.getCellId()) + ":" + PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}
	
	/**
	 * Resets the option model, fills the service lane in the pod selection view when the bay
	 * display option is on and rebuilds the pallets. It then sets default POL and POD both to the
	 * schedule's port entry; errors are only logged.
	 */
	public void initializeOptions()
	{
		try {
			PlanOption.initalizeModel();

			// set service lane
			if (Activator.getDefault().getPreferenceStore().getBoolean("plan.display.bay.option")) {
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				IViewPart part = window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PodSelectionView");
				if (part != null)
					((PodSelectionView) part).setServiceLane();
			}

			// pallete initializing
			initializePallete();

			// set default pol/pod
			PlanOption.setPol(DataHelper.getPod(getIndicator().getPort()));
			PlanOption.setPod(DataHelper.getPod(getIndicator().getPort()));
		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * Adds stability info to the status view and rebuilds the port dialog with one composite per
	 * distinct port code, skipping "NONE", followed by each group's member ports. It reloads the
	 * weight-group combos, sets POL and POD and arranges pallets when the bay display option is
	 * off.
	 */
	private void initializePallete()
	{
		IViewPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (part != null)
			((PlanStatusView) part).addStabilityInfo();

		Shell Portshell = Activator.getPortDialog();
		ArrayList<String> podGroupList = new ArrayList<String>(5);

		if (Portshell != null) {
			if (!Portshell.isDisposed()) {
				ShellFunction.disposePodComposite(Portshell);
				int index = 0;
				int nPods = DataHelper.getPods().size();
				ArrayList<String> dupPod = new ArrayList<String>();
				for (int i = 0; i < nPods; i++) {
					PortModel portModel = DataHelper.getPods().get(i);
					if ("NONE".equals(portModel.getPortCd().trim()))
						continue;
					if (dupPod.contains(portModel.getPortCd()))
						continue;
					dupPod.add(portModel.getPortCd());
					// Composites fill two columns row by row: index 0 goes to (0,0), 1 to (1,0)
					// and 2 to (0,1).
					ShellFunction.bulidPodComposite(Portshell, portModel, index % 2, index / 2);
					index++;

					// adding groupPort;
					if (portModel.isGroup() && !podGroupList.contains(portModel.getPortCd())) {
						podGroupList.add(portModel.getPortCd());
						for (int j = 0; j < portModel.getGroupPort().size(); j++) {
							ShellFunction.bulidPodComposite(Portshell, (PortModel) portModel.getGroupPort().get(j),
									index % 2, index / 2);
							index++;
						}
					}
				}
				// Height grows by 22 pixels per filled row; 5 composites make 3 rows, so the shell
				// becomes 162 by 32 + 66 = 98.
				Portshell.setSize(162, 32 + 22 * (index / 2 + index % 2));
				Portshell.redraw();
			}
			// Inside the null check but outside the disposed check, so pallets are reloaded even
			// for a disposed shell.
			ShellFunction.PalletReload(Portshell);
		}

		Shell weightShell = Activator.getWeightGroupDialog();
		if (weightShell != null && !weightShell.isDisposed()) {
			// Combo 4 of the weight-group dialog gets the operator names and combo 5 the HI names,
			// each only when both the combo and the list exist.
			Combo combo = ShellFunction.getCombo(weightShell, 4);
			if (combo != null && DataHelper.getStrOprs() != null) {
				combo.setItems(DataHelper.getStrOprs());
			}
			combo = ShellFunction.getCombo(weightShell, 5);
			if (combo != null && DataHelper.getStrHis() != null) {
				combo.setItems(DataHelper.getStrHis());
			}
		}

		Activator.getWeightGroupDialog();
		// POL and POD are updated only when the schedule's port is among the known pods.
		if (DataHelper.getPod(getIndicator().getPort()) != null) {
			PlanOption.setPol(DataHelper.getPod(getIndicator().getPort()));
			PlanOption.setPod(DataHelper.getPod(getIndicator().getPort()));
		}

		if (!Activator.getDefault().getPreferenceStore().getBoolean("plan.display.bay.option")) {
			Activator.getAbstractPortDialog().arrangePallets();
		}
	}

	/**
	 * Clears bCodView before anything else, even in standalone mode, where it then returns.
	 * Online, the lock is released only for a schedule flagged as e-final, final or LI plan, using
	 * a copy so the shared schedule is unchanged when its port is replaced below.
	 */
	public void releaseSkdLocking()
	{
		try {
			bCodView = false;
			if (isBStandAlone())
				return;

			String id = user != null ? user.getId() : "SYSTEM";
			if (getIndicator() != null
					&& (getIndicator().isEfinalplan() || getIndicator().isFinalplan() || getIndicator().isLiplan())) {
				VslSchedule sked = new VslSchedule();
				sked.setVslCode(getIndicator().getVslCode());
				sked.setVoyNo(getIndicator().getVoyNo());
				sked.setDirection(getIndicator().getDirection());
				sked.setPort(getIndicator().getPort());
				sked.setIndicator(getIndicator().getIndicator());
				sked.setEfinalplan(getIndicator().isEfinalplan());
				sked.setFinalplan(getIndicator().isFinalplan());
				sked.setLiplan(getIndicator().isLiplan());

				// parsing opus ribbon
				String title = Activator.getRibbonShell(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString()).getShell()
						.getText();
				// Reads the ribbon title up to the first "(" and splits it on "-", following the
				// vessel-voyage-direction-port-lane-status layout; for "V1-001-E-P1-L1-S (x)" the
				// fourth part, "P1", is used as the port.
				String[] str = title.split("\\(")[0]
						.split("-");
				if(!(str.length <= 3) && !NullChecker.isNullOrEmpty(str[3])){ 
					PortModel port = DataHelper
							.getPod(str[3]);
					// The port's ISO code is preferred, then its plain code; if the port is
					// unknown the schedule's own port stays.
					if (port != null && !NullChecker.isNullOrEmpty(port.getIsoPortCd())) {
						sked.setPort(port.getIsoPortCd());
					} else if (port != null && !NullChecker.isNullOrEmpty(port.getPortCd())) {
						sked.setPort(port.getPortCd());
					}
				}
				PlanManagerServer.getInstance().releaseLockingUser(sked, id);
			}
		} catch (Exception e) {
			log.error(e);
		}
	}
	
	public static boolean isbCodView()
	{
		return bCodView;
	}

	public static void setbCodView(boolean bCodView)
	{
		OasisDataManager.bCodView = bCodView;
	}

	/**
	 * Returns false and shows an information message only when the first lock holder is a
	 * different user; no lock or the same user returns true.
	 */
	public boolean checkingSkdLocking(String currentID)
	{
		ArrayList list = (ArrayList) planManager.getLockingUser(getIndicator());
		if (list.size() > 0) {
			String lockUser = ((User) list.get(0)).getId();
			if (!currentID.equals(lockUser)) {
				PlanMessageHandler.handleMessage(1, "plan.info.lock.user", new String[] { lockUser },
						"plan.dialog.title.information");
				return false;
			}
		}
		return true;
	}

	/**
	 * Joins vessel, voyage, direction, port, lane and status with "-", treating null fields as
	 * empty, so vessel "V1" with every other field null gives "V1-----"; a null schedule gives "".
	 */
	public String getStrHeader()
	{
		String str = "";
		VslSchedule skd = OasisDataManager.getIndicator();

		if (skd == null)
			return "";

		str += skd.getVslCode() != null ? skd.getVslCode() : "";
		str += "-";
		str += skd.getVoyNo() != null ? skd.getVoyNo() : "";
		str += "-";
		str += skd.getDirection() != null ? skd.getDirection() : "";
		str += "-";
		str += skd.getPort() != null ? skd.getPort() : "";
		str += "-";
		str += skd.getLane() != null ? skd.getLane() : "";
		str += "-";
		str += skd.getStatus() != null ? skd.getStatus() : "";
		return str;
	}

	/**
	 * An unchanged plan returns true at once. Otherwise the dialog's return code selects upload
	 * (0) or local save (1), while No (2) and a closed dialog (-1) do nothing. False is returned
	 * only when checkShiftCntrs rejects the plan, leaving the changed flag set; every other path
	 * clears it and returns true.
	 */
	public boolean checkUploadPlan()
	{
		if (PlanOption.isPlanChanged()) {
			Display display = Display.getDefault();
			if (display != null) {
				Shell parent = null;
				if (display != null) {
					parent = display.getActiveShell();
				}
				// get message
				String msg = PlanMessages.getString("plan.info.export.change");
				String message = PlanMessages.getString(msg, null);
				MessageDialog dialog = new MessageDialog(parent, "Save Plan", null, message, MessageDialog.QUESTION,
						new String[] { "Upload to DB", "Save to Local", IDialogConstants.NO_LABEL }, 0);
				dialog.open();
				int result = dialog.getReturnCode();

				// skip on NO button or dialog closed
				if (result != 2 && result != -1) {
					IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					if (result == 0) { // Upload to DB
						ExportDialogAction action = new ExportDialogAction(window);
						if (!ExportDialogAction.checkShiftCntrs()) return false;
						action.run();
					} else if (result == 1) {
						SavePlanDocAction action = new SavePlanDocAction(window);
						if (!ExportDialogAction.checkShiftCntrs()) return false;
						action.run();
					}
				}
			}
			PlanOption.setPlanChanged(false);
			return true;
		}
		return true;
	}
	public static PlanManagerServer getPlanManager()
	{
		return planManager;
	}

	public void setPlanManager(PlanManagerServer planManager)
	{
		OasisDataManager.planManager = planManager;
	}

	public static CbfManager getCbfManager()
	{
		return cbfManager;
	}

	public void setCbfManager(CbfManager cbfManager)
	{
		OasisDataManager.cbfManager = cbfManager;
	}

	public static IImdgManager getImdgManager()
	{
		return imdgManager;
	}

	public void setImdgManager(IImdgManager imdgManager)
	{
		OasisDataManager.imdgManager = imdgManager;
	}

	public int getCurrentBay()
	{
		return currentBay;
	}

	public void setCurrentBay(int currentBay)
	{
		this.currentBay = currentBay;
	}

	public static VslSchedule getIndicator()
	{
		return vslSchedule;
	}

	public static void setIndicator(VslSchedule schedule)
	{
		vslSchedule = schedule;
	}

	public static Vessel getMyVessel()
	{
		return myVessel;
	}

	public static Hashtable getOslots()
	{
		return oslots;
	}

	/**
	 * For a cell with no entry this returns a new PlanSlot that is not stored in oslots, so
	 * changes to it are not kept.
	 */
	public static PlanSlot getOslot(Cell slot)
	{
		if (oslots.get(slot) == null)
			return new PlanSlot(slot);
		return (PlanSlot) oslots.get(slot);
	}

	public static Hashtable getOweights()
	{
		return oweights;
	}

	/**
	 * Keys follow the "bay-rowD", "bay-rowH" and "bay-hcHC" form built in buildOasisObject; an
	 * unknown key returns null.
	 */
	public static OasisWeight getOweight(String str)
	{
		return (OasisWeight) oweights.get(str);
	}

	public static ArrayList getObays()
	{
		return obays;
	}

	/**
	 * idx is the vessel bay index, matching the order buildOasisObject uses; an index outside the
	 * list throws.
	 */
	public static OasisBay getObay(int idx)
	{
		return (OasisBay) obays.get(idx);
	}

	public static void setObays(ArrayList obays)
	{
		OasisDataManager.obays = obays;
	}

	public static ArrayList getDGRestricts()
	{
		return dgRestricts;
	}

	/**
	 * Standalone clients always refetch; online clients keep the current list when there is no
	 * schedule or no vessel code.
	 */
	public static void resetDGRestricts()
	{
		if (bStandAlone) {
			OasisDataManager.dgRestricts = (ArrayList) ImdgManagerServer.getInstance().getDGRestriction(
					getIndicator().getVslCode());
		} else {
			if (getIndicator() == null || NullChecker.isNullOrEmpty(getIndicator().getVslCode()))
				return;
			OasisDataManager.dgRestricts = (ArrayList) ImdgManagerServer.getInstance().getDGRestriction(
					getIndicator().getVslCode());
		}
	}

	public static boolean isBStandAlone()
	{
		return bStandAlone;
	}
	
	public static boolean isBVirtualVessel()
	{
		return bVirtualVessel;
	}
	public static void setBStandAlone(boolean standAlone)
	{
		bStandAlone = standAlone;
	}

	public static ArrayList getCompanyPolicy()
	{
		return companyPolicy;
	}

	public static void setCompanyPolicy(ArrayList companyPolicy)
	{
		OasisDataManager.companyPolicy = companyPolicy;
	}

	public static ArrayList getPortPolicy()
	{
		return portPolicy;
	}

	public static void setPortPolicy(ArrayList portPolicy)
	{
		OasisDataManager.portPolicy = portPolicy;
	}

	public static boolean isbVirtualVessel()
	{
		return bVirtualVessel;
	}

	public static void setbVirtualVessel(boolean bVirtualVessel)
	{
		OasisDataManager.bVirtualVessel = bVirtualVessel;
	}

	public static User getUser()
	{
		return user;
	}

	public static void setUser(User user)
	{
		OasisDataManager.user = user;
	}

	public static ArrayList getCancelCbfs()
	{
		return cancelCbfs;
	}

	public static void setCancelCbfs(ArrayList cancelCbfs)
	{
		OasisDataManager.cancelCbfs = cancelCbfs;
	}

	public static ArrayList getCancelDgs()
	{
		return cancelDgs;
	}

	public static void setCancelDgs(ArrayList cancelDgs)
	{
		OasisDataManager.cancelDgs = cancelDgs;
	}

	public static ArrayList getTankList()
	{
		return tankList;
	}

	public static void setTankList(ArrayList tankList)
	{
		OasisDataManager.tankList = tankList;
	}

	public static ArrayList getCancelAks()
	{
		return cancelAks;
	}

	public static void setCancelAks(ArrayList cancelAks)
	{
		OasisDataManager.cancelAks = cancelAks;
	}

	public ModelVersionListDomain getTargetSchedule()
	{
		return targetSchedule;
	}

	public void setTargetSchedule(ModelVersionListDomain targetSchedule)
	{
		OasisDataManager.targetSchedule = targetSchedule;
	}
	
	public int[] getLoadRf()
	{
		return loadRf;
	}

	public void setLoadRf(int[] loadRf)
	{
		this.loadRf = loadRf;
	}

	/**
	 * index follows the ttlRf layout, 0 for 20-foot and 1 for other sizes; the count is changed by
	 * one in place with no bounds or sign check.
	 */
	public void setLoadRf(int index, boolean bAdd)
	{
		if(bAdd)
			this.loadRf[index]++;
		else
			this.loadRf[index]--;
	}
	public int[] getTtlRf()
	{
		return ttlRf;
	}

	public void setTtlRf(int[] ttlRf)
	{
		this.ttlRf = ttlRf;
	}
	
	public static CodeManagerServer getCodeManager()
	{
		return codeManager;
	}
	
	/**
	 * Returns the cached value once set. Otherwise it takes the first A-001 code valid at the
	 * current date, or "CLT" when there is none, and caches that result for later calls.
	 */
	public static String getSiteName()
	{
		if(!NullChecker.isNullOrEmpty(siteName)) return siteName;
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("clssTpCd", "A-001");
		map.put("crntDt", new Date());
		ArrayList<SystemClassCodeListDomain> codeLists = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
		siteName = codeLists.size() == 0 ? "CLT" : codeLists.get(0).getClssCd();
		
		return siteName;
	}
}
