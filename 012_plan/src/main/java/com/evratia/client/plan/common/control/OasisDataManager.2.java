/*
 * Loads and holds the shared state of an open stowage plan: the vessel model, per-cell slots,
 * per-stack weight limits, per-bay objects, DG restrictions and policies, code lists and the
 * current schedule, all in static fields read by the rest of the client. getInstance builds the
 * single instance, whose constructor downloads the system code lists. A plan is opened in stages:
 * openVesselFile loads the vessel and runs buildOasisGeneralData, then openContainerInfo places
 * containers and starts the stability calculation. The tank, bay-assignment and palette methods
 * then fill the stability compartments, the bay objects and the workbench views from that state.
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

/**
 * Most state is static and shared by every caller, so getInstance and the static accessors all see
 * the same plan; only currentBay and the reefer counters are held per instance.
 */
public class OasisDataManager {
	private static Logger log = Logger.getLogger(OasisDataManager.class);
	private static OasisDataManager instance;

	/**
	 * Codes treated as virtual vessels; openVesselFile falls back to the last entry when no model
	 * is found for the scheduled vessel.
	 */
	public static String[] VIRTUAL_VESSEL = { "ZZZ1", "ZZZ2", "ZZZZ" };

	public static String DEFINE_DEF = "DEF";
	public static String DEFINE_CVP = "CVP";

	/**
	 * Vessel-definition source passed to VesselModelController; when it equals DEFINE_CVP, the
	 * open methods also start the stability logic.
	 */
	public static String defineType = DEFINE_CVP;

	public static String COMPANY_POLICY = "com";
	public static String PORT_POLICY = "port";

	private static CodeManagerServer codeManager = new CodeManagerServer();
	private static PlanManagerServer planManager = new PlanManagerServer();
	private static CbfManager cbfManager;
	private static IImdgManager imdgManager;

	private static Vessel myVessel;
	private static calStability mycalStability;
	/**
	 * Bay index stored by setCurrentBay; this class only stores and returns it.
	 */
	private int currentBay;

	/**
	 * Maps each non-empty Cell of the vessel to its PlanSlot; rebuilt on each buildOasisObject
	 * call.
	 */
	private static Hashtable oslots;
	/**
	 * Stack weight entries keyed as "bay-rowD", "bay-rowH" or "bay-hcHC", for example "3-5D" for
	 * deck stack 5 of bay index 3.
	 */
	private static Hashtable oweights;
	/**
	 * OasisBay objects in the same order as the vessel bay list, so getObay(bayIdx) finds a bay by
	 * its index.
	 */
	private static ArrayList obays;
	private static ArrayList dgRestricts = new ArrayList();

	/**
	 * DG policy lists loaded by buildGeneralCodes, one queried with the indicator set to
	 * COMPANY_POLICY and one with PORT_POLICY.
	 */
	private static ArrayList companyPolicy = new ArrayList();
	private static ArrayList portPolicy = new ArrayList();

	private static boolean bStandAlone = false;
	private static boolean bVirtualVessel = false;
	private static boolean bCodView = false;

	private static VslSchedule vslSchedule;
	private static User user = new User();
	private static ModelVersionListDomain targetSchedule;

	private static ArrayList cancelCbfs = new ArrayList();
	private static ArrayList cancelDgs = new ArrayList();
	private static ArrayList cancelAks = new ArrayList();
	private static ArrayList tankList = new ArrayList();

	/**
	 * Field-by-field copies of the vessel frame lists taken by saveFrameInformation when a vessel
	 * opens.
	 */
	private static ArrayList<CheckFrame> savedCheckFrameList = new ArrayList<CheckFrame>();
	private static ArrayList<Frame> savedFrameList = new ArrayList<Frame>();

	/**
	 * Reefer-capable slot counts: index 0 holds 20-ft cells and index 1 holds all other sizes;
	 * loadRf uses the same layout for loaded counts.
	 */
	private int[] ttlRf = new int[2];
	private int[] loadRf = new int[2];
	
	/**
	 * Cached by getSiteName after its first lookup.
	 */
	private static String siteName;

	public OasisDataManager() {
		firstDownloading();
	}

	/**
	 * Builds the instance on first call, so the first caller pays for the code downloads done in
	 * the constructor.
	 */
	public static OasisDataManager getInstance() {
		if (instance == null) {
			synchronized (OasisDataManager.class) {
				instance = new OasisDataManager();
			}
		}
		return instance;
	}

	/**
	 * Reuses one parameter map for every query, so keys accumulate: the oprCd taken from the first
	 * "A-001" row and the crntDt added before the "C-006" query are also sent with every later
	 * query.
	 */
	private void firstDownloading() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("clssTpCd", "A-001");
		ArrayList<SystemClassCodeListDomain> vender = codeManager.selectSystemClassCodeList(map);
		if(vender.size() > 0){
			// With no "A-001" rows, oprCd is never set and the container type-size query runs on
			// the class type code alone.
			map.put("oprCd", vender.get(0).getClssCd());
		}
		
		// At this point the map still holds "A-001" and, if found, oprCd; the type-size query is
		// sent with those values.
		ArrayList<ContainerTypeSizeDetailDomain> cntrList = codeManager.SelectContainerTypeSizeDetail(map);
		DataHelper.setSztps(cntrList);

		ArrayList<VContainer> cntrR9List = codeManager.getCntrListR9();
		DataHelper.setCntrR9List(cntrR9List);

		map.put("clssTpCd", "C-006");
		map.put("crntDt", new Date());
		ArrayList<SystemClassCodeListDomain> shiftRsnList = codeManager.selectSystemClassCodeList(map);
		DataHelper.setShift_rsn(shiftRsnList);

		map.put("clssTpCd", "C-005");
		shiftRsnList = codeManager.selectSystemClassCodeList(map);
		DataHelper.setCod_rsn(shiftRsnList);
		
		map.put("clssTpCd", "P-002");
		ArrayList<SystemClassCodeListDomain> skdType = codeManager.selectSystemClassCodeList(map);
		
		map.put("clssTpCd", "P-001");
		ArrayList<SystemClassCodeListDomain> skdType2 = codeManager.selectSystemClassCodeList(map);
		
		// The combined arrays hold the "P-002" entries first, then the "P-001" entries; the FINAL
		// arrays hold only the "P-001" entries. With 3 and 2 rows, the combined arrays have length
		// 5, with the "P-001" entries at positions 3 and 4.
		CntrProperty.SKD_TYPE_NAME_ALL = new String[skdType.size() + skdType2.size()];
		CntrProperty.SKD_TYPE_CODE_ALL = new String[skdType.size() + skdType2.size()];
		
		CntrProperty.SKD_FINAL_NAME_ALL = new String[skdType2.size()];
		CntrProperty.SKD_FINAL_CODE_ALL = new String[skdType2.size()];

		for(int i = 0; i < skdType.size(); i++) {
			CntrProperty.SKD_TYPE_NAME_ALL[i] = skdType.get(i).getClssDesc();
			CntrProperty.SKD_TYPE_CODE_ALL[i] = skdType.get(i).getClssCd();
		}
		
		// Each "P-001" entry is written twice, at offset skdType.size() in the combined arrays and
		// at offset 0 in the FINAL arrays.
		for(int i = 0; i < skdType2.size(); i++) {
			CntrProperty.SKD_TYPE_NAME_ALL[skdType.size() + i] = skdType2.get(i).getClssDesc();
			CntrProperty.SKD_TYPE_CODE_ALL[skdType.size() + i] = skdType2.get(i).getClssCd();
			
			CntrProperty.SKD_FINAL_NAME_ALL[i] = skdType2.get(i).getClssDesc();
			CntrProperty.SKD_FINAL_CODE_ALL[i] = skdType2.get(i).getClssCd();
		}
		
		map.put("clssTpCd", "P-004");
		ArrayList<SystemClassCodeListDomain> delvCodeList = codeManager.selectSystemClassCodeList(map);
		DataHelper.setDelv_code(delvCodeList);
	}

	/**
	 * Exact, case-sensitive match against VIRTUAL_VESSEL; a null code matches nothing and returns
	 * false.
	 */
	public boolean isVirtualVessel(String vessel) {
		for (int i = 0; i < VIRTUAL_VESSEL.length; i++) {
			if (VIRTUAL_VESSEL[i].equals(vessel)) return true;
		}
		return false;
	}

	/**
	 * Returns true once the vessel model, indicator, frame copies and plan objects are built; any
	 * exception is reported through ExceptionHandler, with its message used as a PlanMessages key,
	 * and false is returned.
	 */
	public boolean openVesselFile(VslSchedule schedule, boolean initCode) {
		try {
			String str = schedule.getVslCode();
			FlickerManager.stopFlickering();
			// The model is reloaded only when none is loaded or the scheduled vessel code differs,
			// so reopening the same vessel keeps the existing Vessel object.
			if (myVessel == null || !str.equals(myVessel.getPVesselDTO().getVesselCode())) {
				myVessel = VesselModelController.getVessel(schedule.getVslCode(), defineType, bStandAlone);

				bVirtualVessel = isVirtualVessel(str);

			}
			// When the lookup yields no model, the "ZZZZ" virtual model is used and the plan is
			// marked virtual, so later steps always have a vessel.
			if (myVessel == null) {
				myVessel = VesselModelController.getVessel("ZZZZ", defineType, bStandAlone);
				bVirtualVessel = true;
			}
            // Stopper Vessel 여부데이터 Setting
			DataHelper.setStopperVessel(getStopperVessel(myVessel.getVesselCode()));
			// The schedule must be stored as the indicator before buildOasisGeneralData, because
			// buildGeneralCodes and the DG and policy queries read it through getIndicator.
			DataHelper.setIndicator(schedule);
			setIndicator(schedule);
			// Frame copies are taken from the model just chosen, which may be the virtual
			// fallback.
			saveFrameInformation(myVessel);
			buildOasisGeneralData(schedule.getLane(), initCode);
			System.out.println("Completed reading the vessel file");
			return true;
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
		return false;
	}

	// Stopper Vessel 여부 체크
	private static boolean getStopperVessel(String vslCd) {
		// Returns true when any undeleted row of the class code list has the vessel code as its
		// class code; the comparison is exact, and an empty list gives false.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("clssTpCd", "C-012"); // Stopper Vessel 코드
		map.put("deltFlg", "N");
		
		ArrayList<SystemClassCodeListDomain> list = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
		
		for ( int i = 0 ; i < list.size() ; i++ ) {
			if (list.get(i).getClssCd().equals(vslCd)) {
				return true;
			}
		}

		return false;
	}

	private static void saveFrameInformation(Vessel myVessel) {
		//check frame information save
		savedCheckFrameList.clear();
		// Both lists are cleared first, so opening another vessel replaces the saved frames
		// instead of appending to them.
		savedFrameList.clear();
		// New CheckFrame objects are filled from the vessel's frames, so later changes to the
		// vessel's frame objects do not alter the saved copies.
		for(int i = 0; i < myVessel.getCheckFrameList().size(); i++) {
			CheckFrame frame = new CheckFrame(); 
			CheckFrame current = (CheckFrame)myVessel.getCheckFrameList().get(i);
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
		//frame information save
		for(int i = 0; i < myVessel.getFrameList().size(); i++) {
			// Frame copies carry only the position fields; unlike CheckFrame there are no moment
			// or shear values to copy.
			Frame frame = new Frame(); 
			Frame current = (Frame)myVessel.getFrameList().get(i);
			frame.setCheckFrame(current.isCheckFrame());
			frame.setDistance(current.getDistance());
			frame.setFrameNo(current.getFrameNo());
			frame.setIdx(current.getIdx());
			frame.setSpace(current.getSpace());
			frame.setVesselCode(current.getVesselCode());
			savedFrameList.add(frame);
		}
	}

	public static ArrayList<CheckFrame> getSavedCheckFrameList() {
		return savedCheckFrameList;
	}

	public static ArrayList<Frame> getSavedFrameList() {
		return savedFrameList;
	}
	
	/**
	 * With openCntr false, only the stability initialization below runs and no containers are
	 * fetched or placed.
	 */
	public void openContainerInfo(boolean openCntr) {
		try {
			if (openCntr) {
				Hashtable<String, VContainer> cntrs = null;
				// With no user set, "SYSTEM" is used for both the id and the group in the download
				// history.
				String id 		= user != null ? user.getId() : "SYSTEM";
				String group 	= user != null ? user.getGroupId() : "SYSTEM";
				cntrs = PlanSqlManager.getContainers();
				// The lock flag stays false in stand-alone mode; online, it is true only when
				// checkingSkdLocking finds no lock or a lock held by this id.
				boolean lock = false;
				if(!isBStandAlone() && checkingSkdLocking(id))
					lock = true;
				// The download is recorded on the server before the containers are placed into
				// slots.
				PlanManagerServer.getInstance().insertDownHistory(getIndicator(), id, group, "PLAN", lock);
				System.out.println("Start set to slot - " + new Date());
				SetSlotAction.setContainertoSlot(cntrs);
				OasisDataManager.getInstance();
				// For a virtual vessel, when SetSlotAction found positions it could not place,
				// findVesselPattern is run on the containers; the indicator's vessel code is saved
				// before and written back after, so any change it makes to that code is undone.
				if(isBVirtualVessel() && SetSlotAction.invalidPosList.size() > 0) {
					String vessel = getIndicator().getVslCode();
					ContainerManager.findVesselPattern(getIndicator(), cntrs);
					getIndicator().setVslCode(vessel);
				}
			}
			if (DEFINE_CVP.equals(defineType)) {
				// For file version "10", full frame data is switched off before the stability
				// start, and the old logic is also started when isOldLogic is true, so both
				// engines may be running. Other versions start only the current engine.
				if ("10".equals(CvpDataHelper.getInstance().getFileVersion())){
					TableBasis.getInstance().setFullFrameData(false);
					StabilityManager.InitializeStability(true, false);
					
					if (isOldLogic()){
						StabilityManagerOld.InitializeStability(true);
					}
				} else {
					StabilityManager.InitializeStability(true, false);
					
				}
				
			}   
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	/**
	 * True only when the preference "plan.stability.logic.type" equals LOGIC_OLD and the CVP file
	 * version is "10"; either condition alone gives false.
	 */
	public static boolean isOldLogic(){
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		int isOldString = store.getInt("plan.stability.logic.type");
		boolean isOld = false;
		if (isOldString == DisplayConst.LOGIC_OLD) isOld = true;
		
		boolean is10 = false;		
		if ("10".equals(CvpDataHelper.getInstance().getFileVersion())){
			is10 = true;
		}
		
		if (isOld && is10){
			return true;
		}
		return false;
		
	}
	
	/**
	 * Places an already-loaded container table into slots and starts exactly one stability engine,
	 * chosen by isOldLogic, without recording download history or checking locks.
	 */
	public  void getContainers(Hashtable cntrs) {
		try {
			SetSlotAction.setContainertoSlot(cntrs);
			if (DEFINE_CVP.equals(defineType)) {
				if (isOldLogic()){
					StabilityManagerOld.InitializeStability(true);
				} else {					
					StabilityManager.InitializeStability(true, false);
				}
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	/**
	 * Fills Stability.comparts from tank records: when bStability is false they are fetched from
	 * the server for the current schedule, otherwise the stored tankList is used. Nothing is read
	 * in stand-alone mode or when the voyage number is empty.
	 */
	public static void getTankInfo(boolean bStability) {
		StbTank stbTank = new StbTank();

		stbTank.setVslCd(getIndicator().getVslCode());
		stbTank.setVoyNo(getIndicator().getVoyNo());
		stbTank.setDirCd(getIndicator().getDirection());
		stbTank.setPortCd(getIndicator().getPort());
		stbTank.setCallInd(String.valueOf(getIndicator().getIndicator()));

		if (CorePlugin.getClient().isbStandAlone()) return;

		List<StbTank> stbList = new ArrayList();
		PlanManagerServer manager = new PlanManagerServer();
		// 값이 없을시 조회 안하도록
		if (!StringUtils.isEmpty(getIndicator().getVoyNo())) {
			if (!bStability) {
				stbList = manager.getTankData(getIndicator());
			} else {
				stbList = getTankList();
			}
		}

		if (stbList == null) {
			return;
		}
		
		// i is both the record counter and the compartment index, so the n-th record fills the
		// n-th vessel tank; alignment depends on the records being in vessel tank order.
		int i = 0;
		
		Iterator iter = stbList.iterator();
		while (iter.hasNext()) {
			// Stops after as many records as the vessel has tanks, so surplus records are ignored.
			if( i + 1 > myVessel.getTankList().size() ) {
				break;
			}

			try {
				stbTank = (StbTank) iter.next();
				
				// Thousands separators are removed before parsing, so "1,234.5" becomes 1234.5.
				float capa = Float.parseFloat(stbTank.getCapacity().replaceAll(",", ""));
				float volume = Float.parseFloat(stbTank.getVolume().replaceAll(",", ""));
				// The parsed value is discarded, but an unparsable specific gravity throws here
				// and sends the record to the catch block before any field is written.
				Float.parseFloat(stbTank.getSg().replaceAll(",", ""));
				
				Stability.comparts[i].weight = capa;
				Stability.comparts[i].volume = volume;
					
				
				// Each centre of gravity and the specific gravity are overwritten only when the
				// tank has positive capacity and the parsed value is non-zero; otherwise the
				// compartment keeps its previous value.
				if(capa > 0 && Float.parseFloat(stbTank.getVcg().replaceAll(",", "")) != 0) {
					Stability.comparts[i].vcg = Float.parseFloat(stbTank.getVcg().replaceAll(",", ""));
				}
	
				if(capa > 0 && Float.parseFloat(stbTank.getLcg().replaceAll(",", "")) != 0) {
					Stability.comparts[i].lcg = Float.parseFloat(stbTank.getLcg().replaceAll(",", ""));
				}
	
				if(capa > 0 && Float.parseFloat(stbTank.getTcg().replaceAll(",", "")) != 0) {
					Stability.comparts[i].tcg = Float.parseFloat(stbTank.getTcg().replaceAll(",", ""));
				}
	
				if(capa > 0 && Float.parseFloat(stbTank.getSg().replaceAll(",", "")) != 0) {
					Stability.comparts[i].sg = Float.parseFloat(stbTank.getSg().replaceAll(",", ""));
				}
						
				Stability.comparts[i].fsm = Float.parseFloat(stbTank.getFsm().replaceAll(",", ""));
				
				i++;
			} 
			catch(Exception e) {
				// On a bad record, weight, volume and free-surface moment are zeroed and i still
				// advances, so the following records stay aligned with their tanks.
				Stability.comparts[i].weight = 0;
				Stability.comparts[i].volume = 0;
				Stability.comparts[i].fsm = 0;
				i++;
			}
		}
	}

	/**
	 * Same mapping as getTankInfo but writes the old engine's StabilityOld.a array, whose data is
	 * fetched first. A parse error is not caught here and propagates out of the loop to the
	 * caller.
	 */
	public static void getTankInfoOld(boolean bStability) {
		StbTank stbTank = new StbTank();

		stbTank.setVslCd(getIndicator().getVslCode());
		stbTank.setVoyNo(getIndicator().getVoyNo());
		stbTank.setDirCd(getIndicator().getDirection());
		stbTank.setPortCd(getIndicator().getPort());
		stbTank.setCallInd(String.valueOf(getIndicator().getIndicator()));
		
		if (CorePlugin.getClient().isbStandAlone()) return;
		
		List<StbTank> stbList = new ArrayList();
		PlanManagerServer manager = new PlanManagerServer();
		// 값이 없을시 조회 안하도록
		if(!StringUtils.isEmpty(getIndicator().getVoyNo())) {
			if (!bStability) stbList = manager.getTankData(getIndicator());
			else stbList = getTankList();
		}
		StabilityManagerOld.getStabilityData();
		
		Iterator iter = stbList.iterator();
		
		int i = 0;
		while (iter.hasNext()) {
			if( i + 1 > myVessel.getTankList().size() ) {
				break;
			}
			
			// No records are skipped, so each record fills the array entry at the same position,
			// up to the vessel tank count.
			stbTank = (StbTank) iter.next();

			float capa = Float.parseFloat(stbTank.getCapacity().replaceAll(",", ""));
			float volume = Float.parseFloat(stbTank.getVolume().replaceAll(",", ""));
			Float.parseFloat(stbTank.getSg().replaceAll(",", ""));
			

			StabilityOld.a[i].w = capa;
			StabilityOld.a[i].vol = volume;
			
				
			if(capa > 0 && Float.parseFloat(stbTank.getVcg().replaceAll(",", "")) != 0) {
				StabilityOld.a[i].vg = Float.parseFloat(stbTank.getVcg().replaceAll(",", ""));
			}

			if(capa > 0 && Float.parseFloat(stbTank.getLcg().replaceAll(",", "")) != 0) {
				StabilityOld.a[i].lg = Float.parseFloat(stbTank.getLcg().replaceAll(",", ""));
			}

			if(capa > 0 && Float.parseFloat(stbTank.getTcg().replaceAll(",", "")) != 0) {
				StabilityOld.a[i].tg = Float.parseFloat(stbTank.getTcg().replaceAll(",", ""));
			}

			if(capa > 0 && Float.parseFloat(stbTank.getSg().replaceAll(",", "")) != 0) {
				StabilityOld.a[i].sg = Float.parseFloat(stbTank.getSg().replaceAll(",", ""));
			}
					
			StabilityOld.a[i].f = Float.parseFloat(stbTank.getFsm().replaceAll(",", ""));
			i++;
		}
	}

	/**
	 * Fills the compartments from a converted tank table and sets the seawater density, then runs
	 * the tank calculation on a new calStability instance. Row i of xTk holds weight, volume, vcg,
	 * lcg, tcg, sg and free-surface moment in columns 0 to 6 for vessel tank i.
	 */
	public void getConvertTankInfo(float[][] xTk, float swg) {

		mycalStability = new com.evratia.client.plan.stability.logic.calStability();

		for (int i = 0; i < myVessel.getTankList().size(); i++) {

			TankInfo tank = (TankInfo) myVessel.getTankList().get(i);
			// Tanks whose name starts with "$" take their fixed values from the vessel model
			// instead of xTk: weight is capacity / 100 (250 gives 2.5), volume is 100, and the
			// free-surface moment is left unchanged.
			if( !StringUtils.isEmpty(tank.getTkName()) &&
					"$".equals( tank.getTkName().substring(0, 1) ) ) {
				Stability.comparts[i].weight = (tank.getCapacity() / 100.0F);
				Stability.comparts[i].volume = 100;
				Stability.comparts[i].sg = tank.getDensity();
				Stability.comparts[i].lcg = tank.getTLCG();
				Stability.comparts[i].vcg = tank.getTVCG();
				Stability.comparts[i].tcg = tank.getTTCG();
			}
			else {
				// Each value is rounded with the calCommon format matching its column before it is
				// stored.
				Stability.comparts[i].weight = calCommon.getDecimalEf(calCommon.fmt2, xTk[i][0]);
				Stability.comparts[i].volume = calCommon.getDecimalEf(calCommon.fmt2, xTk[i][1]);	
				Stability.comparts[i].vcg = calCommon.getDecimalEf(calCommon.fmt, xTk[i][2]);
				Stability.comparts[i].lcg = calCommon.getDecimalEf(calCommon.fmt, xTk[i][3]);
				Stability.comparts[i].tcg = calCommon.getDecimalEf(calCommon.fmt, xTk[i][4]);
				Stability.comparts[i].sg = calCommon.getDecimalEf(calCommon.fmt1, xTk[i][5]);
				Stability.comparts[i].fsm = calCommon.getDecimalEf(calCommon.fmt3, xTk[i][6]);
			}
			
		}

		// The integer part must be 1, so any density from 1.0 up to but not including 2.0 is kept
		// (1.020 stays 1.020); 0.99, 2.0 or 0 fall back to 1.025.
		if ( (int)swg > 0 && (int)swg < 2) {
			Stability.seawaterDensity = swg;
		} else {
			Stability.seawaterDensity = 1.025f;
		}

		mycalStability.calTankfileopen();

	}

	/**
	 * Resets the compartments from the vessel model: "$" tanks get their fixed load and other
	 * tanks with a volume table start empty. Tanks with an empty name, or with no volume table,
	 * keep their previous values.
	 */
	public static void IniTankinfo(){
		List tankList = myVessel.getTankList();
		for( int i = 0; i < tankList.size(); i++ ){
			TankInfo tankInfo = (TankInfo)tankList.get(i);
			if(!StringUtils.isEmpty(tankInfo.getTkName())) {
				if( "$".equals( tankInfo.getTkName().substring(0, 1) ) ) {
					//Fix Weight Tank 에대한 SET		
					if(tankInfo.getDensity() > 0){
						// A positive density turns capacity into weight (capacity 50 at density
						// 1.2 gives 60); with density 0 or less, the capacity itself is used as
						// the weight.
						Stability.comparts[i].weight = (tankInfo.getCapacity() * tankInfo.getDensity());
					}else{
						Stability.comparts[i].weight = (tankInfo.getCapacity());
					}				
					Stability.comparts[i].vcg = tankInfo.getTVCG();
					Stability.comparts[i].lcg = tankInfo.getTLCG();
					Stability.comparts[i].tcg = tankInfo.getTTCG();
					Stability.comparts[i].fsm = tankInfo.getTfsmMax();
					Stability.comparts[i].sg = tankInfo.getDensity();
					Stability.comparts[i].volume = 100;
				}else{
					// Weight is set to 0 just above the volume formula, so for an empty tank the
					// volume works out as 0 / capacity * 100 / density, which is 0 whenever
					// capacity and density are non-zero.
					if (tankInfo.getTankVolume().size() > 0) {
						TankVolume tankVolume = (TankVolume)tankInfo.getTankVolume().get(0);					
						Stability.comparts[i].weight = 0;
						Stability.comparts[i].vcg = tankInfo.getTVCG();
						Stability.comparts[i].lcg = tankInfo.getTLCG();
						Stability.comparts[i].tcg = tankInfo.getTTCG();
						Stability.comparts[i].fsm = 0;
						Stability.comparts[i].sg = tankInfo.getDensity();
						
						Stability.comparts[i].volume = (Stability.comparts[i].weight / tankInfo.getCapacity() * 100) / tankInfo.getDensity();
					}
				}
			}
		}
	}

	/**
	 * Old-engine counterpart of IniTankinfo writing StabilityOld.a after its data is fetched.
	 */
	public static void IniTankinfoOld(){
		List tankList = myVessel.getTankList();
		StabilityManagerOld.getStabilityData();
		for( int i = 0; i < tankList.size(); i++ ){
			TankInfo tankInfo = (TankInfo)tankList.get(i);
			if(!StringUtils.isEmpty(tankInfo.getTkName())) {
				if( "$".equals( tankInfo.getTkName().substring(0, 1) ) ) {
					//Fix Weight Tank 에대한 SET
					StabilityOld.a[i].w = (tankInfo.getCapacity() * tankInfo.getDensity());
					// This loop has no density check, so a fixed-weight tank with density 0 gets
					// weight 0, where IniTankinfo would use its capacity.
					StabilityOld.a[i].vg = tankInfo.getTVCG();
					StabilityOld.a[i].lg = tankInfo.getTLCG();
					StabilityOld.a[i].tg = tankInfo.getTTCG();
					StabilityOld.a[i].f = tankInfo.getTfsmMax();
					StabilityOld.a[i].sg = tankInfo.getDensity(); 
					StabilityOld.a[i].vol = 100;
				}else{
					if (tankInfo.getTankVolume().size() > 0) {
						TankVolume tankVolume = (TankVolume)tankInfo.getTankVolume().get(0);
						StabilityOld.a[i].w = 0;
						StabilityOld.a[i].vg = tankInfo.getTVCG();
						StabilityOld.a[i].lg = tankInfo.getTLCG();
						StabilityOld.a[i].tg = tankInfo.getTTCG();
						StabilityOld.a[i].f = 0;
						StabilityOld.a[i].sg = tankInfo.getDensity();
						StabilityOld.a[i].vol = (StabilityOld.a[i].w / tankInfo.getCapacity() * 100) / tankInfo.getDensity();
					}
				}
			}
		}
	}
	
	/**
	 * Index 0 holds discharge quantities and index 1 crane assignments for the current schedule;
	 * both are fetched only when online with a voyage number, otherwise empty lists are applied.
	 */
	public void openBayAssignValue() {
		ArrayList[] jobs = new ArrayList[2];
		if (!CorePlugin.getClient().isbStandAlone() && !StringUtils.isEmpty(getIndicator().getVoyNo())) {
			jobs[0] = (ArrayList)PlanManagerServer.getInstance().getDischargeQty(getIndicator());
			jobs[1] = (ArrayList) PlanManagerServer.getInstance().getCraneAssign(getIndicator());
		} else {
			jobs[0] = new ArrayList();
			jobs[1] = new ArrayList();
		}
		// If the server returns null for either list, the bays are left unchanged.
		if (jobs[0] == null || jobs[1] == null) return;
		BayValueRoot.setAssignedBayValue(jobs[0], jobs[1], false);
	}

	/**
	 * Applies optimizer workload rows in two passes, so every bay has its discharge quantity
	 * before any crane is set. Quantities are parsed with Integer.valueOf, so a non-numeric
	 * quantity throws out of the method.
	 */
	public void openBayAssignValueOpti(ArrayList<CraneWorkLoad> workloadList) {
		VslSchedule skd = getIndicator();
		
		for (int i = 0; i < workloadList.size(); i++) {
			CraneWorkLoad vbay = (CraneWorkLoad) workloadList.get(i);
			int iqty = Integer.valueOf(vbay.getQty()).intValue();
			int ibay = getMyVessel().getBay(vbay.getBayNo()).getBayIdx();
			OasisBay obay = getObay(ibay);
			// Only discharge rows set a quantity, and it is stored against the current schedule's
			// port.
			if ("D".equals(vbay.getJobType())) {
				obay.setDischargeQty(skd.getPort(), iqty);
			}
		}
		// Every row, including discharge rows, reaches setCrane; types other than "L" and "S" are
		// passed as 0.
		for (int i = 0; i < workloadList.size(); i++) {
			CraneWorkLoad vbay = (CraneWorkLoad) workloadList.get(i);
			int ibay = getMyVessel().getBay(vbay.getBayNo()).getBayIdx();
			OasisBay obay = getObay(ibay);
			int type = 0;
			if ("L".equals(vbay.getJobType())) type = OasisBay.JOB_LOAD;
			if ("S".equals(vbay.getJobType())) type = OasisBay.JOB_SHIFT;
			obay.setCrane(type, vbay.getGcCode(), false);
		}
	}

	/**
	 * Views are closed before options are reset and reopened after, so the default views are built
	 * against the new options.
	 */
	public void openPlanMendatoryInfo() {
		ViewFunction.closeActiveViews();
		initializeOptions();
		ViewFunction.openDefaultViews();
	}

	/**
	 * Rebuilds plan objects in a fixed order: slots and bays first, then lane codes, then the
	 * option, move and slot helpers that run after them, then the plan summary and crane counts.
	 */
	public void buildOasisGeneralData(String lane, boolean initCode) {
		System.out.println("Start make object - " + new Date());
		buildOasisObject();
		System.out.println("Completed build oasis object");
		System.out.println("Start read codes - " + new Date());

		// With initCode false the previously loaded lane codes, DG restrictions and policies are
		// kept.
		if (initCode) {
			buildGeneralCodes(lane);
		}

		System.out.println("Completed build general codes");

		new PlanOption();

		if (!bStandAlone) {
			PlanOption.getPrfStore().getBoolean("cbf.plan.apply.opr");
			PlanOption.getPrfStore().getBoolean("cbf.plan.apply.wgroup");
		}

		new OasisMoveData();

		new SetSlotAction();

		PlanSum.initialize();

		// Each crane's quantity is reset to 0 so counts from a previous plan do not carry over.
		for (int i = 0; i < CraneHandler.cranes.size(); i++) ((Crane) CraneHandler.cranes.get(i)).setQty(0);
	}

	/**
	 * Loads DG company policy for every call, then lane codes, ports, DG restrictions and port
	 * policy. Any exception is only logged, so a failed step leaves the remaining lists as they
	 * were.
	 */
	private void buildGeneralCodes(String lane) {
		try {
			// The indicator's company/port flag selects which policy getDGCompanyPolicy returns;
			// it is left as PORT_POLICY when the port policy is loaded below.
			getIndicator().setComOrPort(COMPANY_POLICY);
			
			companyPolicy = (ArrayList)ImdgManagerServer.getInstance().getDGCompanyPolicy(getIndicator());
			
			// Online, a lane whose codes are already built ends the method here, keeping earlier
			// pods, DG restrictions and port policy.
			if (CodebyLaneController.isLane(lane) && !bStandAlone) {
				return;
			}
			CodebyLaneController.buildCodes(lane, bStandAlone);
			 
			DataHelper.setPods(CodebyLaneController.getLaneports().getArrayList());
			DataHelper.setOprs(CodebyLaneController.getOprs().getArrayList());
			DataHelper.setHis(CodebyLaneController.getHis().getArrayList());
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("laneCd", lane);
			
			// Stand-alone mode reads the port rotation from the local database and queries
			// restrictions and port policy unconditionally; online, each query runs only when the
			// vessel code or voyage number is present.
			if (bStandAlone) {
				DataHelper.setAllPods(CodeGetMDB.SelectLanePortRotationList(map));
				dgRestricts = (ArrayList)ImdgManagerServer.getInstance().getDGRestriction(getIndicator().getVslCode());
				 
				getIndicator().setComOrPort(PORT_POLICY);
				portPolicy = (ArrayList)ImdgManagerServer.getInstance().getDGCompanyPolicy(getIndicator());  
			} else {
				DataHelper.setAllPods(CodeManagerServer.getInstance().SelectLanePortRotationList(map));
				if (getIndicator() != null && !NullChecker.isNullOrEmpty(getIndicator().getVslCode())){
					dgRestricts = (ArrayList)ImdgManagerServer.getInstance().getDGRestriction(getIndicator().getVslCode());
				} 
				if(getIndicator().getVoyNo() != null && !NullChecker.isNullOrEmpty(getIndicator().getVoyNo())){
					getIndicator().setComOrPort(PORT_POLICY);
					portPolicy = (ArrayList)ImdgManagerServer.getInstance().getDGCompanyPolicy(getIndicator());
				}
			}
		} catch (Exception e) {
			// Failures are logged and not shown to the user.
			log.error(e);
		}
	}

	/**
	 * Creates fresh slot, weight and bay collections, so the previous plan's objects are
	 * discarded.
	 */
	private void buildOasisObject() {
		oslots = new Hashtable();
		oweights = new Hashtable();
		obays = new ArrayList();

		// Reefer totals restart at zero for each build; loadRf is reset as well.
		ttlRf = new int[2];
		loadRf = new int[2];

		Design myDesign = myVessel.getDVesselDTO();
		Cell cell = null;
		try {
			// A vessel without a bay list leaves the collections empty.
			if (myVessel.getBayList() == null) return;

			for (int ibay = 0; ibay < myVessel.getBayList().size(); ibay++) {
				Bay bay = myVessel.getBay(ibay);

				// Per-bay load arrays use the larger of the maximum hold and deck rows, for
				// example 12 when hold has 10 and deck 12, so either side can be indexed.
				int ival = myDesign.getMaxHoldRow() > myDesign.getMaxDeckRow() ? myDesign.getMaxHoldRow() : myDesign.getMaxDeckRow();
				bay.setLoadedDeckWgt(new int[ival]);
				bay.setLoadedHoldWgt(new int[ival]);
				bay.setLoadedHCWgt(new int[bay.getHatchCoverCnt()]);

				// Row and tier bounds are inclusive; positions with no cell get no PlanSlot.
				for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
					for (int itier = bay.getStartTier(); itier <= bay.getEndTier(); itier++) {

						cell = bay.getSlot(irow, itier);
						// 만일 빈공간이면 cell을 만들지 않는다
						// cell 이 null 이 아니면 slot을 만든다
						if (cell != null) {
							if (cell != null) cell.setCellSize(bay.getCellSize());
							PlanSlot oslot = new PlanSlot(cell);
							oslots.put(cell, oslot);

							// Slot types "R" and "B" count toward reefer totals, split by whether
							// the bay's cell size equals SIZE_20.
							if ("R".equals(cell.getSlotType()) || "B".equals(cell.getSlotType())) {
								if (CntrProperty.SIZE_20.equals(String.valueOf(cell.getCellSize()))) ttlRf[0]++;
								else ttlRf[1]++;
							}
						}
					}
				}

				// Bays are appended in loop order, which keeps the obays index equal to the bay
				// index.
				OasisBay obay = new OasisBay(bay);
				obays.add(obay);

				for (int irow = 0; irow < myVessel.getDVesselDTO().getMaxDeckIdx(); irow++) {
					OasisWeight wgt = new OasisWeight();
					// Deck and hold stack limits come from the bay's maximum stack weight arrays;
					// hatch cover entries below start at weight 0.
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
			// The message carries the id of the last cell visited when the exception occurred.
			String msg = String.valueOf(cell.getCellId()) + ":" + PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	/**
	 * Failures are logged and the remaining option steps are skipped.
	 */
	public void initializeOptions() {
		try {

			PlanOption.initalizeModel();

			if (Activator.getDefault().getPreferenceStore().getBoolean("plan.display.bay.option")) {
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				IViewPart part = window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PodSelectionView");
				if (part != null) {
					PodSelectionView podSelectView = (PodSelectionView) part;
					podSelectView.setServiceLane();
				}

			}

			initializePallete();

			// POL and POD both start as the current schedule's port.
			PlanOption.setPol(DataHelper.getPod(getIndicator().getPort()));
			PlanOption.setPod(DataHelper.getPod(getIndicator().getPort()));

		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * Refreshes the status view, rebuilds the port palette and weight-group combos, and sets POL
	 * and POD, using the pods and operator lists loaded by buildGeneralCodes.
	 */
	private void initializePallete() {

		IViewPart statusPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (statusPart != null) {
			((PlanStatusView) statusPart).addStabilityInfo();
		}

		Shell Portshell = Activator.getPortDialog();
		// Tracks group ports already expanded, so each group's member ports are added once.
		ArrayList<String> podGroupList = new ArrayList(5);
		if (Portshell != null) {
			if (!Portshell.isDisposed()) {
				
				ShellFunction.disposePodComposite(Portshell);

				// position of the next pod composite in the two-column layout
				int index = 0;
				
				// Pods are laid out in two columns: composite n goes to column n % 2 and row n /
				// 2. Ports coded "NONE" after trimming and repeated port codes are skipped.
				int nPods = DataHelper.getPods().size();
				
				ArrayList<String> dupPod = new ArrayList<String>();
				
				for (int i = 0; i < nPods; i++) {
					PortModel portModel = (PortModel) DataHelper.getPods().get(i);
					
					if(!"NONE".equals(portModel.getPortCd().trim())){
						if(!dupPod.contains(portModel.getPortCd())) {
							dupPod.add(portModel.getPortCd());
							ShellFunction.bulidPodComposite(Portshell, portModel, index % 2, index / 2);
							
							index++;
							
							// A group port is followed by its member ports, each taking its own
							// palette position.
							if (portModel.isGroup() && !podGroupList.contains(portModel.getPortCd())) {
								podGroupList.add(portModel.getPortCd());
								for (int j = 0; j < portModel.getGroupPort().size(); j++) {
									ShellFunction.bulidPodComposite(Portshell, (PortModel) portModel.getGroupPort().get(j),
											index % 2, index / 2);
									index++;
								}
							}
						}
					}
				}
				
				// Height covers the rounded-up row count: 5 composites give 2 + 1 = 3 rows, so 32
				// + 22 * 3 = 98.
				Portshell.setSize(162, 32 + 22 * (index / 2 + index % 2));
				Portshell.redraw();
			}

			// The palette reload runs whenever the shell exists, including when it is already
			// disposed.
			ShellFunction.PalletReload(Portshell);
		}

		// Combos 4 and 5 of the weight-group dialog receive the operator and his lists when those
		// are loaded.
		Shell weightShell = Activator.getWeightGroupDialog();
		if (weightShell != null) {
			if (!weightShell.isDisposed()) {
				Combo combo = ShellFunction.getCombo(weightShell, 4);
				if (combo != null) {
					if (DataHelper.getStrOprs() != null) combo.setItems(DataHelper.getStrOprs());
				}
				combo = ShellFunction.getCombo(weightShell, 5);
				if (combo != null) {
					if (DataHelper.getStrHis() != null) combo.setItems(DataHelper.getStrHis());
				}
			}
		}
		Activator.getWeightGroupDialog();

		// POL and POD are set only when the schedule's port is among the loaded pods.
		if (DataHelper.getPod(getIndicator().getPort()) != null) {
			PlanOption.setPol(DataHelper.getPod(getIndicator().getPort()));
			PlanOption.setPod(DataHelper.getPod(getIndicator().getPort()));
		}
		// Pallets are rearranged only when the bay display option is off.
		if (!Activator.getDefault().getPreferenceStore().getBoolean("plan.display.bay.option"))
		{
		    Activator.getAbstractPortDialog().arrangePallets();
		}
	}

	/**
	 * Releases the server lock for final, e-final or LI plans. Stand-alone mode only resets the
	 * COD view flag, and any failure is logged.
	 */
	public void releaseSkdLocking() {
		try{
			// The COD view flag is cleared before the stand-alone check, so it is reset in every
			// mode.
			bCodView = false;
			if(isBStandAlone()) return;
			String id 		= user != null ? user.getId() : "SYSTEM";
			
			if (getIndicator() != null && (getIndicator().isEfinalplan() || getIndicator().isFinalplan() || getIndicator().isLiplan())) {
				
				// A copy of the schedule is sent, so replacing the port below does not change the
				// shared indicator.
				VslSchedule sked = new VslSchedule();
				sked.setVslCode(getIndicator().getVslCode());
				sked.setVoyNo(getIndicator().getVoyNo());
				sked.setDirection(getIndicator().getDirection());
				sked.setPort(getIndicator().getPort());
				sked.setIndicator(getIndicator().getIndicator());

				sked.setEfinalplan(getIndicator().isEfinalplan());
				sked.setFinalplan(getIndicator().isFinalplan());
				sked.setLiplan(getIndicator().isLiplan());
				
				// take the port code from the ribbon shell title and map it to the ISO port code
				String title = Activator.getRibbonShell(((Object) PlatformUI.getWorkbench().getActiveWorkbenchWindow())
						.toString()).getShell().getText();
				// The window title starts with the header text from getStrHeader,
				// vessel-voyage-direction-port-lane-status, so the part before "(" split on "-"
				// has the port at index 3, for example "V1-0001-E-P1-L1-S" gives "P1".
				String[] str = title.split("\\(")[0].split("-");
				
				// The ISO port code is preferred, then the port code; if the port is not a loaded
				// pod, the indicator's port is kept.
				if(str.length > 3 && !NullChecker.isNullOrEmpty(str[3])) {
					PortModel port = DataHelper.getPod(str[3]);
					if(port != null && !NullChecker.isNullOrEmpty(port.getIsoPortCd()))
						sked.setPort(port.getIsoPortCd());
					else if(port != null && !NullChecker.isNullOrEmpty(port.getPortCd()))
						sked.setPort(port.getPortCd());
				}					
				
				PlanManagerServer.getInstance().releaseLockingUser(sked, id);

			} 
		}catch (Exception e) {
			log.error(e);
		}
		
	}


	public static boolean isbCodView() {
		return bCodView;
	}

	public static void setbCodView(boolean bCodView) {
		OasisDataManager.bCodView = bCodView;
	}

	/**
	 * Only the first lock holder is checked: returns true when there is no lock or the holder is
	 * currentID; otherwise it shows the holder's id in an information message and returns false.
	 */
	public boolean checkingSkdLocking(String currentID) {
		ArrayList list  = (ArrayList)planManager.getLockingUser(getIndicator());
		if (list.size() > 0) {
			String id = ((User) list.get(0)).getId();
			if (!currentID.equals(id)) {
				PlanMessageHandler.handleMessage(1, "plan.info.lock.user", new String[] { id }, "plan.dialog.title.information");
				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}

	/**
	 * Joins vessel, voyage, direction, port, lane and status with "-", writing a null part as
	 * empty text, so a missing voyage gives "V1--E-P1-L1-S"; with no indicator it returns an empty
	 * string.
	 */
	public String getStrHeader() {
		VslSchedule skd = getIndicator();
		String str = "";
		if (skd == null) return "";
		str += (skd.getVslCode() != null ? skd.getVslCode() : "");
		str += "-";
		str += (skd.getVoyNo() != null ? skd.getVoyNo() : "");
		str += "-";
		str += (skd.getDirection() != null ? skd.getDirection() : "");
		str += "-";
		str += (skd.getPort() != null ? skd.getPort() : "");
		str += "-";
		str += (skd.getLane() != null ? skd.getLane() : "");
		str += "-";
		str += (skd.getStatus() != null ? skd.getStatus() : "");
		return str;
	}

	/**
	 * With no pending changes it returns true at once. Otherwise it offers upload, local save or
	 * no action; the change flag is cleared and true returned unless the shift-container check
	 * fails.
	 */
	public boolean checkUploadPlan() {		
		if (PlanOption.isPlanChanged()) {
			Display display = Display.getDefault();		
			if (display != null) {
				Shell parent = null;
				if (display != null) {
					parent = display.getActiveShell();
				}				
				String msg = PlanMessages.getString("plan.info.export.change");
				String message = PlanMessages.getString(msg, ((Object[]) null));
				
				// Button index 0 uploads through ExportDialogAction, 1 saves locally and 2 is No;
				// closing the dialog returns -1, which also skips saving.
				MessageDialog dialog = new MessageDialog(parent, "Save Plan", null, message, 3, new String[] { "Upload to DB", "Save to Local", IDialogConstants.NO_LABEL }, 0);				
				
				dialog.open();
				
				
				int result = dialog.getReturnCode();
				if (result != 2 && result != -1) {
					IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					if (result == 0 ) {
						ExportDialogAction action = new ExportDialogAction(window);
						// A failed shift-container check returns false before the change flag is
						// cleared, so the plan stays marked as changed.
						if(!ExportDialogAction.checkShiftCntrs()) {
							return false;
						}
						action.run();
					} else if (result == 1) {
						SavePlanDocAction action = new SavePlanDocAction(window);
						if(!ExportDialogAction.checkShiftCntrs()) {
							return false;
						}
						action.run();						
					}
				}
			}
			PlanOption.setPlanChanged(false);
			return true;
		} else {
			return true;
		}
	}

	public static PlanManagerServer getPlanManager() {
		return planManager;
	}

	/**
	 * The field is static, so this replaces the manager used by every caller; the CBF and IMDG
	 * setters below behave the same way.
	 */
	public void setPlanManager(PlanManagerServer planManager) {
		this.planManager = planManager;
	}

	public static CbfManager getCbfManager() {
		return cbfManager;
	}

	public void setCbfManager(CbfManager cbfManager) {
		this.cbfManager = cbfManager;
	}

	public static IImdgManager getImdgManager() {
		return imdgManager;
	}

	public void setImdgManager(IImdgManager imdgManager) {
		this.imdgManager = imdgManager;
	}

	public int getCurrentBay() {
		return currentBay;
	}

	public void setCurrentBay(int currentBay) {
		this.currentBay = currentBay;
	}

	public static VslSchedule getIndicator() {
		return vslSchedule;
	}

	public static void setIndicator(VslSchedule schedule) {
		vslSchedule = schedule;
	}

	public static Vessel getMyVessel() {
		return myVessel;
	}

	public static Hashtable getOslots() {
		return oslots;
	}

	/**
	 * A cell not in the slot table gets a new PlanSlot that is not stored, so changes to it are
	 * not kept in oslots.
	 */
	public static PlanSlot getOslot(Cell slot) {
		if (oslots.get(slot) == null) {
			return new PlanSlot(slot);
		}

		return (PlanSlot) oslots.get(slot);
	}

	public static Hashtable getOweights() {
		return oweights;
	}

	/**
	 * Keys follow the "bay-rowD", "bay-rowH" and "bay-hcHC" pattern set by buildOasisObject; any
	 * other key returns null.
	 */
	public static OasisWeight getOweight(String str) {
		return (OasisWeight) oweights.get(str);
	}

	public static ArrayList getObays() {
		return obays;
	}

	/**
	 * The index is the vessel bay index, since obays is filled in bay-list order.
	 */
	public static OasisBay getObay(int idx) {
		return (OasisBay) obays.get(idx);
	}

	public static void setObays(ArrayList obays) {
		OasisDataManager.obays = obays;
	}

	public static ArrayList getDGRestricts() {
		return dgRestricts;
	}
	
	/**
	 * Stand-alone mode always queries; online, restrictions are reloaded only when the indicator
	 * has a vessel code, otherwise the previous list is kept.
	 */
	public static void resetDGRestricts() {
		if (bStandAlone){
			dgRestricts = (ArrayList)ImdgManagerServer.getInstance().getDGRestriction(getIndicator().getVslCode());
		}else{
			if(getIndicator() != null && !NullChecker.isNullOrEmpty(getIndicator().getVslCode())){
				dgRestricts = (ArrayList)ImdgManagerServer.getInstance().getDGRestriction(getIndicator().getVslCode());
			} 
		}
	}

	public static boolean isBStandAlone() {
		return bStandAlone;
	}
	
	public static boolean isBVirtualVessel() {
		return bVirtualVessel;
	}

	public static void setBStandAlone(boolean standAlone) {
		bStandAlone = standAlone;
	}

	public static ArrayList getCompanyPolicy() {
		return companyPolicy;
	}

	public static void setCompanyPolicy(ArrayList companyPolicy) {
		OasisDataManager.companyPolicy = companyPolicy;
	}

	public static ArrayList getPortPolicy() {
		return portPolicy;
	}

	public static void setPortPolicy(ArrayList portPolicy) {
		OasisDataManager.portPolicy = portPolicy;
	}

	public static boolean isbVirtualVessel() {
		return bVirtualVessel;
	}

	public static void setbVirtualVessel(boolean bVirtualVessel) {
		OasisDataManager.bVirtualVessel = bVirtualVessel;
	}

	public static User getUser() {
		return user;
	}

	public static void setUser(User user) {
		OasisDataManager.user = user;
	}

	public static ArrayList getCancelCbfs() {
		return cancelCbfs;
	}

	public static void setCancelCbfs(ArrayList cancelCbfs) {
		OasisDataManager.cancelCbfs = cancelCbfs;
	}

	public static ArrayList getCancelDgs() {
		return cancelDgs;
	}

	public static void setCancelDgs(ArrayList cancelDgs) {
		OasisDataManager.cancelDgs = cancelDgs;
	}

	public static ArrayList getTankList() {
		return tankList;
	}

	public static void setTankList(ArrayList tankList) {
		OasisDataManager.tankList = tankList;
	}

	public static ArrayList getCancelAks() {
		return cancelAks;
	}

	public static void setCancelAks(ArrayList cancelAks) {
		OasisDataManager.cancelAks = cancelAks;
	}

	public ModelVersionListDomain getTargetSchedule() {
		return targetSchedule;
	}

	public void setTargetSchedule(ModelVersionListDomain targetSchedule) {
		this.targetSchedule = targetSchedule;
	}

	public int[] getLoadRf() {
		return loadRf;
	}

	public void setLoadRf(int[] loadRf) {
		this.loadRf = loadRf;
	}

	/**
	 * Adds or removes one loaded reefer at index 0 for 20-ft cells or 1 for other sizes, the same
	 * layout as ttlRf; no bounds check beyond the array.
	 */
	public void setLoadRf(int index, boolean bAdd) {
		if (bAdd) this.loadRf[index]++;
		else this.loadRf[index]--;
	}

	public int[] getTtlRf() {
		return ttlRf;
	}

	public void setTtlRf(int[] ttlRf) {
		this.ttlRf = ttlRf;
	}

	public static CodeManagerServer getCodeManager() {
		return codeManager;
	}
	
	/** Port Site 정보 조회 */ 
	public static String getSiteName() {
		// The first non-empty result is cached, so later calls make no query.
		if(!NullChecker.isNullOrEmpty(siteName)) return siteName;
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("clssTpCd", "A-001");
		map.put("crntDt", new Date());
		ArrayList<SystemClassCodeListDomain> codeLists = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
		// With no rows, "CLT" is used, and it is cached like a looked-up value.
		siteName =  (codeLists.size() == 0) ? "CLT" : codeLists.get(0).getClssCd();
		return siteName;
	}
}
