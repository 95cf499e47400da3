/*
 * Copies the optimizer input data for one model version from the ModelManagerServer service to the
 * OptiManagerServer service, inside an Eclipse background Job. run() works through a fixed
 * sequence of steps. In most steps it reads rows with a select call on the caller's parameter map,
 * sends a delete request keyed by mdlVerId with dvnCd "D", and then re-sends each row as its own
 * map with dvnCd "C". Before each step, getMessage writes a percentage and step name to the
 * supplied label and progress bar, counting steps in the shared sleepCnt field. The run-header
 * record is sent with "D" before the steps and with "C" after them, and endJob then finishes the
 * monitor and either posts a UI runnable or attaches a completion action to the progress view.
 */
package com.evratia.client.opti.util;

import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.core.service.opti.OptiManagerServer;
import com.evratia.client.opti.Activator;
import com.evratia.client.widget.common.CommonProgressBar;
import com.evratia.server.opti.domain.AwkwardCbfInterfaceListDomain;
import com.evratia.server.opti.domain.ContainerTypeCodeListDomain;
import com.evratia.server.opti.domain.FinalBayPlanStowageInterfaceListDomain;
import com.evratia.server.opti.domain.PolPortCallCbfDgListDomain;
import com.evratia.server.opti.domain.PolPortCallCbfVolumeListDomain;
import com.evratia.server.opti.domain.PortGcInterfaceListDomain;
import com.evratia.server.opti.domain.RunsInterfaceListDomain;
import com.evratia.server.opti.domain.ShipScheduleInterface1Domain;
import com.evratia.server.opti.domain.TankInfoRdoListDomain;
import com.evratia.server.opti.domain.UserOptionInterfaceDomain;
import com.evratia.server.opti.domain.VvdTrstaInterfaceDomain;
import com.evratia.server.opti.domain.WorkingRestrictionBayPsnInterfaceDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressConstants;

/**
 * The Job framework calls run() on a worker thread once the job is scheduled, which is why every
 * widget update in this class goes through Display.syncExec or asyncExec.
 */
public class EngineQueryJob_backup extends Job {
 
	/**
	 * The only logged events are interrupted pauses between steps; everything else goes to
	 * standard output.
	 */
	private static Logger log = Logger.getLogger(EngineQueryJob_backup.class);
	/**
	 * Captured in the constructor and used later by the completion action to parent its
	 * information dialog.
	 */
	private IWorkbenchWindow window = null;
	private HashMap<String,Object> map = null;  //쿼리파라미터
	/**
	 * Reused by every step, so it always holds the result of the most recent select call; each
	 * step reads it right after assigning it.
	 */
	private ArrayList<?> list = null;  //쿼리결과
	private Label label;
	private ProgressBar  bar;
	/**
	 * Holds the number of the step being reported. run() resets it to 1 and post-increments it at
	 * each getMessage call, so the value shown is the step number before the increment.
	 */
	private int sleepCnt = 0;
	private String mdlVerId = "";  //모델버전아이디
	/**
	 * Denominator for the progress percentage. For example, step 3 of 18 gives round(3 / 18 * 100)
	 * = round(16.67) = 17 percent.
	 */
	private int TotalSize = 18;
	/**
	 * Held only so finalize can close it.
	 */
	private CommonProgressBar barDialog;
	private Shell        shell;
	
	
	/**
	 * @param name
	 * @param map
	 */
	public EngineQueryJob_backup(String name,Control control_shell, Control control_label, Control control_progress, CommonProgressBar BarDialog,
			HashMap<String,Object> map) {
		// The name passed to the Job superclass is what the platform shows for this job in
		// progress reporting.
		super(name);
		// PlatformUI.getActiveWorkbenchWindow returns null when it is called off the UI thread, so
		// the job must be constructed on the UI thread for the completion dialog to have a window.
		window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		this.map = map;
		// Each control is cast only when it has the expected widget type; otherwise the field
		// stays null. getMessage dereferences label and bar without a check, so callers must pass
		// a real Label and ProgressBar.
		if(control_shell instanceof Shell){
			this.shell = (Shell)control_shell;
		}
		if(control_label instanceof Label){
			this.label = (Label)control_label;
		}
		if(control_progress instanceof ProgressBar){
			this.bar = (ProgressBar)control_progress;
		}
		// The dialog's lifetime is tied to this object; nothing in run() or endJob closes it.
		this.barDialog = BarDialog;
		// The parameter map must contain a non-null "mdlVerId" entry, or toString throws here. Any
		// value type works: an Integer 42 becomes "42". Every delete and insert map in run() then
		// uses this string as "id".
		this.mdlVerId = (String)map.get("mdlVerId").toString();  //모델 버전아이디
	}
	
	/* (비Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() throws Throwable {
		// The dialog is closed only when the garbage collector finalizes this job object, not when
		// run() returns, so the close can happen at any later time.
		super.finalize();
		this.barDialog.close();
	}
		
	
	/* (비Javadoc)
	 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected IStatus run(IProgressMonitor monitor) {
		// Division code for the run-header record: "D" is sent before the data steps and "C" after
		// them, using the same header row both times.
		String dvnCd = "";

		// Holders for the current row of each step, declared once and reassigned in the loops.
		// Domain6 serves both schedule steps, and Domain10 serves all four restriction steps.
		PolPortCallCbfVolumeListDomain Domain = null;
		PolPortCallCbfDgListDomain  Domain1 = null;
		AwkwardCbfInterfaceListDomain Domain2 = null;
		TankInfoRdoListDomain Domain3 = null;
		ContainerTypeCodeListDomain Domain4 = null;
		PortGcInterfaceListDomain Domain5 = null;
		ShipScheduleInterface1Domain Domain6 = null;
		FinalBayPlanStowageInterfaceListDomain Domain7 = null;
		VvdTrstaInterfaceDomain Domain8 = null;
		UserOptionInterfaceDomain Domain9 = null;
		WorkingRestrictionBayPsnInterfaceDomain Domain10 = null;

		//쓰레드 시작. 
		this.sleepCnt =1;

		//RUN Data 
		list = ModelManagerServer.getInstance().RunsInterfaceList(map);

		dvnCd = "D";
		// size() is called directly on the result, so this select must return a list and not null.
		// With an empty list the "D" header call is skipped, but the rest of the steps still run.
		if(list.size() > 0){
			OptiManagerServer.getInstance().RunsInterface((RunsInterfaceListDomain)list.get(0),dvnCd);			
		}
		
		// Its value is printed and later decides whether the empty-vessel schedule step runs; only
		// the exact string "Y" enables it.
		String mtyFlg = ModelManagerServer.getInstance().CheckEmptyVesselFlag(map);
		System.out.println(mtyFlg);
		
		
		try {
			// A 100 ms pause before each step. An interrupt is only logged, and the job continues
			// with the next step. The interrupt flag is then cleared, because sleep clears it when
			// it throws.
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			log.error(e1);
		}
		
		//-------------------
		this.getMessage("Through Cargo Interface", this.sleepCnt++);
		//-------------------
		//1. Through Cargo Interface
		/**************************************/
		// ThroughCargoInterface
		/**************************************/
		ModelManagerServer.getInstance().ThroughCargoInterface(map);


		//----------------------------------------------------------------------------
		System.out.println("1. Through Cargo Interface");
		//----------------------------------------------------------------------------

		try {
			// The Through Cargo step just above is a single server call with the caller's map.
			// Unlike the later steps it has no select, delete or per-row insert, and it reports
			// progress as step 1.
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			log.error(e1);
		}
		//-------------------
		this.getMessage("CBF Cargo Interface", this.sleepCnt++);
		//-------------------
		//2. CBF Cargo Interface
		//1. SelectPolPortCallCbfVolume
		list = ModelManagerServer.getInstance().SelectPolPortCallCbfVolume(map);
		// Both the delete and the inserts sit inside this null check. A null result leaves the
		// existing rows for this model version untouched, while an empty list still sends the
		// delete and leaves the target with no rows for this step.
		if(list != null)
		{
			int nCnt = list.size();
			//----------------------------------------
			// CBF Volume 모든 내용물 삭제 
			//----------------------------------------
			HashMap<String,Object> map_del = new HashMap<String,Object>();
			map_del.put("id", this.mdlVerId);
			map_del.put("dvnCd", "D");
			OptiManagerServer.getInstance().PolPortCallCbfVolume(map_del);
			
			// One server call per row. A new map is built each time, so no key from a previous row
			// can carry over into the next request.
			for (int i = 0; i < nCnt; i++) {
				Domain = (PolPortCallCbfVolumeListDomain)list.get(i);
				HashMap<String,Object> map_result = new HashMap<String,Object>();
				map_result.put("id", this.mdlVerId);
				// Every insert map carries dvnCd "C", the counterpart of the "D" used in the
				// delete request above.
				map_result.put("dvnCd", "C");
				map_result.put("vesselCode", Domain.getVslCd()); // 얻어온값 
				map_result.put("voyageNumber", Domain.getSkdVoyNo()); // 얻어온값
				map_result.put("direction", Domain.getSkdDirCd()); // 얻어온값
				map_result.put("polCode", Domain.getPolCd()); // 얻어온값
				map_result.put("podCode", Domain.getPodCd()); // 얻어온값
				map_result.put("conType", Domain.getCntrTpCd()); // 얻어온값
				map_result.put("feCode", Domain.getFeCntrCd()); // 얻어온값
				map_result.put("conLength", Domain.getCntrLenCd()); // 얻어온값
				map_result.put("conHeight", Domain.getCntrHgtCd());// 얻어온값
				map_result.put("cargoType", Domain.getCgoTpCd()); // 얻어온값
				// Weight is sent from the row's average weight, while quantity carries the
				// container count, so each row stands for a group of containers.
				map_result.put("wieght", Domain.getAvgWgt());
				map_result.put("quantity", Domain.getCntrQty());
				map_result.put("hiCode", Domain.getHndlCode());
				OptiManagerServer.getInstance().PolPortCallCbfVolume(map_result);
			}
		}


		//----------------------------------------------------------------------------
		System.out.println("2. CBF Cargo Interface");
		//----------------------------------------------------------------------------

		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			log.error(e1);
		}

		//-------------------
		this.getMessage("DG CBF Cargo Interface", this.sleepCnt++);
		//-------------------
		//3. DG CBF Cargo Interface
		//2. SelectPolPortCallCbfDg
		list = ModelManagerServer.getInstance().SelectPolPortCallCbfDg(map);
		// The DG step follows the same null-check, delete and insert shape as the CBF volume step,
		// sending its rows through PolPortCallCbfDg.
		if(list != null)
		{
			int nCnt = list.size();
			//----------------------------------------
			// DG 모든 내용물 삭제 
			//----------------------------------------
			HashMap<String,Object> map_del = new HashMap<String,Object>();
			map_del.put("id", this.mdlVerId);
			map_del.put("dvnCd", "D");
			OptiManagerServer.getInstance().PolPortCallCbfDg(map_del);
			
			for (int i = 0; i < nCnt; i++) {
				Domain1 = (PolPortCallCbfDgListDomain )list.get(i);
				HashMap<String,Object> map_result = new HashMap<String,Object>();
				map_result.put("id", this.mdlVerId);
				map_result.put("dvnCd", "C");
				map_result.put("vesselCode", Domain1.getVslCd()); // 얻어온값 
				map_result.put("voyageNumber", Domain1.getSkdVoyNo()); // 얻어온값
				map_result.put("direction", Domain1.getSkdDirCd()); // 얻어온값
				map_result.put("polCode", Domain1.getPolCd()); // 얻어온값
				map_result.put("podCode", Domain1.getPodCd()); // 얻어온값
				map_result.put("conType", Domain1.getCntrTpCd()); // 얻어온값
				// The full/empty code is fixed to "F" for every DG row instead of being read from
				// the row. The row's IMDG code goes out under "unno".
				map_result.put("feCode", "F"); 
				map_result.put("conLength", Domain1.getCntrLenCd()); // 얻어온값
				map_result.put("conHeight", Domain1.getCntrHgtCd());// 얻어온값
				map_result.put("unno", Domain1.getImdgCd());
				map_result.put("wieght", Domain1.getCntrWgt());
				map_result.put("quantity", Domain1.getCntrQty());
				OptiManagerServer.getInstance().PolPortCallCbfDg(map_result);
			}
		}
		//----------------------------------------------------------------------------
		System.out.println("3. DG CBF Cargo Interface");
		//----------------------------------------------------------------------------
		

		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			log.error(e1);
		}
		//-------------------
		this.getMessage("AWKWARD Cargo Interface", this.sleepCnt++);
		//-------------------
		//4. AWKWARD Cargo Interface
		//3. SelectAwkwardCbfInterface
		list = ModelManagerServer.getInstance().SelectAwkwardCbfInterface(map);
		// Awkward cargo rows carry separate voyage and direction values for the loading port ("l"
		// prefix) and the discharge port ("d" prefix), plus five over-dimension lengths.
		if(list != null)
		{
			int nCnt = list.size();
			HashMap<String,Object> map_del = new HashMap<String,Object>();
			map_del.put("id", this.mdlVerId);
			map_del.put("dvnCd", "D");
			OptiManagerServer.getInstance().AwkwardCbfInterface(map_del);

			for (int i = 0; i < nCnt; i++) {
				Domain2 = (AwkwardCbfInterfaceListDomain)list.get(i);
				HashMap<String,Object> map_result = new HashMap<String,Object>();
				map_result.put("id", this.mdlVerId);
				map_result.put("dvnCd", "C");
				map_result.put("vesselCode", Domain2.getVslCd()); // 얻어온값 
				map_result.put("polCode", Domain2.getPolCd()); // 얻어온값 
				map_result.put("lvoyageNumber", Domain2.getPolVoyNo());
				map_result.put("ldirection", Domain2.getPolDirCd());
				map_result.put("podCode", Domain2.getPodCd()); // 얻어온값 
				map_result.put("dvoyageNumber", Domain2.getPodVoyNo());
				map_result.put("ddirection", Domain2.getPodDirCd());
				map_result.put("conLength", Domain2.getCntrLenCd());
				map_result.put("conHeight", Domain2.getCntrHgtCd());
				map_result.put("conType", Domain2.getCntrTpCd());
				// ovh, ovp, ovs, ovf and ova map over-height and the port, starboard, front and
				// aft over-lengths, in that order.
				map_result.put("ovh", Domain2.getOvrHgt());
				map_result.put("ovp", Domain2.getOvrPortLen());
				map_result.put("ovs", Domain2.getOvrStbdLen());
				map_result.put("ovf", Domain2.getOvrFrLen());
				map_result.put("ova", Domain2.getOvrAftLen());
				map_result.put("cargoType", Domain2.getCgoTpCd());
				map_result.put("weight", Domain2.getCntrWgt());
				map_result.put("quantity", Domain2.getCntrQty());
				OptiManagerServer.getInstance().AwkwardCbfInterface(map_result);
			}
		}
		//----------------------------------------------------------------------------
		System.out.println("4. AWKWARD Cargo Interface");
		//----------------------------------------------------------------------------
		

		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			log.error(e1);
		}
		//-------------------
		this.getMessage("Tank Interface", this.sleepCnt++);
		//-------------------
		//5. Tank Interface
		//4. SelectTankInterface
		list = ModelManagerServer.getInstance().SelectTankInterface(map);
		// Tank rows are keyed by vessel, voyage, direction, port and tank id; the physical values
		// below are passed through unchanged.
		if(list != null)
		{
			int nCnt = list.size();
			HashMap<String,Object> map_del = new HashMap<String,Object>();
			map_del.put("id", this.mdlVerId);
			map_del.put("dvnCd", "D");
			// The delete request goes through TankInfoInterface, the same method as the per-row
			// inserts.
			OptiManagerServer.getInstance().TankInfoInterface(map_del);


			for (int i = 0; i < nCnt; i++) {
				Domain3 = (TankInfoRdoListDomain)list.get(i);
				HashMap<String,Object> map_result = new HashMap<String,Object>();
				map_result.put("id", this.mdlVerId);
				map_result.put("dvnCd", "C");
				map_result.put("vesselCode", Domain3.getVslCd()); // 얻어온값 
				map_result.put("voyageNumber", Domain3.getTgtVoyNo());
				map_result.put("direction", Domain3.getDirCd());
				map_result.put("portCode", Domain3.getPortCd());
				map_result.put("tankId", Domain3.getTankId());
				map_result.put("capacity", Domain3.getCapacity());
				map_result.put("volume", Domain3.getVolume());
				map_result.put("sg", Domain3.getSg());
				map_result.put("lcg", Domain3.getLcg());
				map_result.put("vcg", Domain3.getVcg());
				map_result.put("tcg", Domain3.getTcg());
				map_result.put("fsm", Domain3.getFsm());
				map_result.put("seq", Domain3.getSeq());
				OptiManagerServer.getInstance().TankInfoInterface(map_result);
			}
		}
		//----------------------------------------------------------------------------
		System.out.println("5. Tank Interface");
		//----------------------------------------------------------------------------
		

		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			log.error(e1);
		}
		//-------------------
		this.getMessage("Container Type Interface", this.sleepCnt++);
		//-------------------
		//6. Container Type Interface
		//5. ContainerTypeCodeList
		list = ModelManagerServer.getInstance().ContainerTypeCodeList(map);
		// Each container-type row contributes only its size/type code, sent as "conType".
		if(list != null)
		{
			int nCnt = list.size();
			//----------------------------------------
			// Container Type
			//----------------------------------------
			HashMap<String,Object> map_del = new HashMap<String,Object>();
			map_del.put("id", this.mdlVerId);
			map_del.put("dvnCd", "D");
			OptiManagerServer.getInstance().ContainerType(map_del);

			for (int i = 0; i < nCnt; i++) {
				Domain4 = (ContainerTypeCodeListDomain)list.get(i);
				HashMap<String,Object> map_result = new HashMap<String,Object>();
				map_result.put("id", this.mdlVerId);
				map_result.put("dvnCd", "C");
				map_result.put("conType", Domain4.getSztp());
				OptiManagerServer.getInstance().ContainerType(map_result);
			}
		}
		//----------------------------------------------------------------------------
		System.out.println("6. Container Type Interface");
		//----------------------------------------------------------------------------
		

		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			log.error(e1);
		}
		//-------------------
		this.getMessage("GC Information Interface", this.sleepCnt++);
		//-------------------
		//7. GC Information Interface
		//6 SelectPortGcInterface
		list = ModelManagerServer.getInstance().SelectPortGcInterface(map);
		// Gantry crane settings per port call. Each row also prints its twin value to standard
		// output before it is sent.
		if(list != null)
		{
			int nCnt = list.size();
			HashMap<String,Object> map_del = new HashMap<String,Object>();
			map_del.put("id", this.mdlVerId);
			map_del.put("dvnCd", "D");
			OptiManagerServer.getInstance().PortGcInterface(map_del);
			for (int i = 0; i < nCnt; i++) {
				Domain5 = (PortGcInterfaceListDomain)list.get(i);
				HashMap<String,Object> map_result = new HashMap<String,Object>();
				map_result.put("id", this.mdlVerId);
				map_result.put("dvnCd", "C");
				map_result.put("vesselCode", Domain5.getVslCd()); // 얻어온값 
				map_result.put("voyageNumber", Domain5.getVoyNo());
				map_result.put("direction", Domain5.getDirCd());
				map_result.put("portCode", Domain5.getPortCd());
				// gcQuantity is filled from the row's maximum crane quantity.
				map_result.put("gcQuantity", Domain5.getMaxGcrnQty());
				map_result.put("gcInterval", Domain5.getGcInterval());
				map_result.put("gcMaxTier", Domain5.getGcMaxTier());
				map_result.put("gcMaxRow", Domain5.getGcMaxRow());
				map_result.put("alongside", Domain5.getAlongside());
				map_result.put("lhTp", Domain5.getLhTp());
				map_result.put("twin", Domain5.getTwin());
				System.out.println("TWIN VALUE:"+Domain5.getTwin());
				OptiManagerServer.getInstance().PortGcInterface(map_result);
			}
		}
		//----------------------------------------------------------------------------
		System.out.println("7. GC Information Interface");
		//----------------------------------------------------------------------------

		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			log.error(e1);
		}
		//-------------------
		this.getMessage("Ship Schedule Interface", this.sleepCnt++);
		//-------------------
		//8. Ship Schedule Interface 
		//7 SelectShipScheduleInterface1
		list = ModelManagerServer.getInstance().SelectShipScheduleInterface1(map);
		// The step 8 delete clears the schedule rows for this model version before any schedule
		// rows are inserted. This matters because the empty-vessel step below adds rows without
		// its own delete.
		if(list != null)
		{
			int nCnt = list.size();
			HashMap<String,Object> map_del = new HashMap<String,Object>();
			map_del.put("id", this.mdlVerId);
			map_del.put("dvnCd", "D");
			OptiManagerServer.getInstance().ShipScheduleInterface_1(map_del);

			for (int i = 0; i < nCnt; i++) {
				Domain6 = (ShipScheduleInterface1Domain)list.get(i);
				HashMap<String,Object> map_result = new HashMap<String,Object>();
				map_result.put("id", this.mdlVerId);
				map_result.put("dvnCd", "C");
				map_result.put("vesselCode", Domain6.getVslCd()); // 얻어온값 
				map_result.put("voyageNumber", Domain6.getSkdVoyNo());
				map_result.put("direction", Domain6.getSkdDirCd());
				map_result.put("portCode", Domain6.getPortCd());
				map_result.put("eta", Domain6.getEtaDt());
				map_result.put("etd", Domain6.getEtdDt());
				map_result.put("alongside", Domain6.getAlong());
				map_result.put("portTime", Domain6.getPortTime());
				map_result.put("pstatus", Domain6.getPsts());
				map_result.put("region", Domain6.getRegionCd());
				OptiManagerServer.getInstance().ShipScheduleInterface_1(map_result);
			}
		}
		//----------------------------------------------------------------------------
		System.out.println("8. Ship Schedule Interface");
		//----------------------------------------------------------------------------
		
		if("Y".equals(mtyFlg)){
			// This whole block runs only when CheckEmptyVesselFlag returned "Y"; equals on the
			// literal is also false for null. When the block is skipped, sleepCnt is not
			// incremented, so every later step shows one step number lower. For example, the
			// Initial Move step shows 10/18 = 56% instead of 11/18 = 61%.
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
				log.error(e1);
			}
			//-------------------
			this.getMessage("Empty Vessel Ship Schedule Interface", this.sleepCnt++);
			//-------------------
			//9. Empty Vessel Ship Schedule Interface
			//SelectShipScheduleInterface2
			
			list = ModelManagerServer.getInstance().SelectShipScheduleInterface2(map);
			// These rows are cast to the same ShipScheduleInterface1Domain class as step 8 and
			// carry the same keys, but they go to ShipScheduleInterface_2 and are appended without
			// a delete request.
			if(list != null)
			{
				int nCnt = list.size();
				
				for (int i = 0; i < nCnt; i++) {
					Domain6 = (ShipScheduleInterface1Domain)list.get(i);
					HashMap<String,Object> map_result = new HashMap<String,Object>();
					map_result.put("id", this.mdlVerId);
					map_result.put("dvnCd", "C");
					map_result.put("vesselCode", Domain6.getVslCd()); // 얻어온값 
					map_result.put("voyageNumber", Domain6.getSkdVoyNo());
					map_result.put("direction", Domain6.getSkdDirCd());
					map_result.put("portCode", Domain6.getPortCd());
					map_result.put("eta", Domain6.getEtaDt());
					map_result.put("etd", Domain6.getEtdDt());
					map_result.put("alongside", Domain6.getAlong());
					map_result.put("portTime", Domain6.getPortTime());
					map_result.put("pstatus", Domain6.getPsts());
					map_result.put("region", Domain6.getRegionCd());
					OptiManagerServer.getInstance().ShipScheduleInterface_2(map_result);
				}
			}
		}
		//----------------------------------------------------------------------------
		System.out.println("9. Empty Vessel Ship Schedule Interface");
		//----------------------------------------------------------------------------
		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			log.error(e1);
		}

		//-------------------
		this.getMessage("Initial Port Indicator Update", this.sleepCnt++);
		//-------------------
		//10.Initial Port Indicator Update
		HashMap<String,Object> map_Id = new HashMap<String,Object>();
		// This request carries only the model version id, with no dvnCd and no row data.
		map_Id.put("id", this.mdlVerId);
		OptiManagerServer.getInstance().InitialPortIndicator(map_Id);
		//----------------------------------------------------------------------------
		System.out.println("10. Initial Port Indicator Update");
		//----------------------------------------------------------------------------

		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			log.error(e1);
		}
		//-------------------
		this.getMessage("Initial Move Data Interface", this.sleepCnt++);
		//-------------------
		//11.Initial Move Data Interface
		//8 - 1 SelectFinalBayPlanStowageInterface
		list = ModelManagerServer.getInstance().SelectFinalBayPlanStowageInterface(map);
		// Final bay plan rows describe individual stowed positions: separate voyage and direction
		// values for loading ("l"), restow ("r") and discharge ("d"), then bay, row and tier,
		// cargo attributes, and over-dimension slot counts and lengths.
		if(list != null)
		{
			int nCnt = list.size();
			HashMap<String,Object> map_del = new HashMap<String,Object>();
			map_del.put("id", this.mdlVerId);
			map_del.put("dvnCd", "D");
			OptiManagerServer.getInstance().FinalBayPlanStowageInterface(map_del);

			for (int i = 0; i < nCnt; i++) {
				Domain7 = (FinalBayPlanStowageInterfaceListDomain)list.get(i);
				HashMap<String,Object> map_result = new HashMap<String,Object>();
				map_result.put("id", this.mdlVerId);
				map_result.put("dvnCd", "C");
				map_result.put("vesselCode", Domain7.getVslCd()); // 얻어온값 
				map_result.put("lvoyageNumber", Domain7.getLodgSkdVoyNo());
				map_result.put("ldirection", Domain7.getLodgSkdDirCd());
				map_result.put("polCode", Domain7.getPolCd());
				map_result.put("rvoyageNumber", Domain7.getRhnkSkdVoyNo());
				map_result.put("rdirection", Domain7.getRhnkSkdDirCd());
				map_result.put("porCode", Domain7.getPorCd());
				map_result.put("dvoyageNumber", Domain7.getDchgSkdVoyNo());
				// The discharge direction goes out under the key "ddriction" as written here, so
				// any reader of this map must use the same spelling.
				map_result.put("ddriction", Domain7.getDchgSkdDirCd());
				map_result.put("podCode", Domain7.getPodCd());
				map_result.put("vposition", Domain7.getVpositionCd());
				map_result.put("bayCode", Domain7.getBayCd());
				map_result.put("rowCode", Domain7.getRowCd());
				map_result.put("tierCode", Domain7.getTierCd());
				map_result.put("conType", Domain7.getCntrTpCd());
				map_result.put("feCode", Domain7.getFeCntrCd());
				map_result.put("weight", Domain7.getAvgWgt());
				map_result.put("imdgCode", Domain7.getImdgCd());
				map_result.put("quantity", Domain7.getCntrQty());
				map_result.put("containerNumber", Domain7.getCntrNo());
				// The "...Slot" keys take the row's slot values, while the plain
				// ovh/ovp/ovs/ovf/ova keys further down take its over-dimension values.
				map_result.put("ovhSlot", Domain7.getOvhSlt());
				map_result.put("ovpSlot", Domain7.getOvpSlt());
				map_result.put("ovsSlot", Domain7.getOvsSlt());
				map_result.put("ovfSlot", Domain7.getOvfSlt());
				map_result.put("ovaSlot", Domain7.getOvaSlt());
				map_result.put("ovh", Domain7.getOvh());
				map_result.put("ovp", Domain7.getOvp());
				map_result.put("ovs", Domain7.getOvs());
				map_result.put("ovf", Domain7.getOvf());
				map_result.put("ova", Domain7.getOva());
				map_result.put("highLoadable", Domain7.getHighLdb());
				map_result.put("conLength", Domain7.getCntrLenCd());
				map_result.put("conHeight", Domain7.getCntrHgtCd());
				map_result.put("cargoType", Domain7.getCgoTpCd());
				map_result.put("hiCode", Domain7.getHndlCode());
				OptiManagerServer.getInstance().FinalBayPlanStowageInterface(map_result);


			}
		}
		//----------------------------------------------------------------------------
		System.out.println("11. Initial Move Data Interface");
		//----------------------------------------------------------------------------

		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			log.error(e1);
		}
		//-------------------
		this.getMessage("VVD TRSTA  Interface", this.sleepCnt++);
		//-------------------
		//12.VVD TRSTA  Interface
		//8  SelectVvdTrstaInterface
		list = ModelManagerServer.getInstance().SelectVvdTrstaInterface(map);
		// Each VVD row is sent as port-level stability and draft limits for one vessel, voyage,
		// direction and port.
		if(list != null)
		{
			int nCnt = list.size();
			HashMap<String,Object> map_del = new HashMap<String,Object>();
			map_del.put("id", this.mdlVerId);
			map_del.put("dvnCd", "D");
			OptiManagerServer.getInstance().VvdTrstaInterface(map_del);

			for (int i = 0; i < nCnt; i++) {
				Domain8 = (VvdTrstaInterfaceDomain)list.get(i);
				HashMap<String,Object> map_result = new HashMap<String,Object>();
				map_result.put("id", this.mdlVerId);
				map_result.put("dvnCd", "C");
				map_result.put("vesselCode", Domain8.getVslCd()); // 얻어온값 
				map_result.put("voyageNumber", Domain8.getVoyNo());
				map_result.put("direction", Domain8.getDirCd());
				map_result.put("portCode", Domain8.getPortCd());
				// The row's target GM value is sent as "gmMax" and its default GM value as
				// "gmMin". The three values after that are maximum mean draft, air draft and
				// maximum trim.
				map_result.put("gmMax", Domain8.getTgtGmVal());
				map_result.put("gmMin", Domain8.getDfltGmVal());
				map_result.put("dq", Domain8.getMaxMeanDrftVal());
				map_result.put("airdf", Domain8.getAirDrftVal());
				map_result.put("trims", Domain8.getMaxTrimVal());
				OptiManagerServer.getInstance().VvdTrstaInterface(map_result);
			}
		}
		//----------------------------------------------------------------------------
		System.out.println("12. VVD TRSTA  Interface");
		//----------------------------------------------------------------------------
		
		
		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			log.error(e1);
		}
		
		//-------------------
		this.getMessage("USER OPTION Interface", this.sleepCnt++);
		//-------------------
		//13.USER OPTION Interface
		//9- 1 SelectUserOptionInterface
		list = ModelManagerServer.getInstance().SelectUserOptionInterface(map);
		// User options are sent once per row, and each row gets two flags taken from the
		// client-side Activator state and not from the row itself.
		if(list != null)
		{
			int nCnt = list.size();
			HashMap<String,Object> map_del = new HashMap<String,Object>();
			map_del.put("id", this.mdlVerId);
			map_del.put("dvnCd", "D");
			OptiManagerServer.getInstance().UserOptionInterface(map_del);

			for (int i = 0; i < nCnt; i++) {
				Domain9 = (UserOptionInterfaceDomain)list.get(i);
				HashMap<String,Object> map_result = new HashMap<String,Object>();
				map_result.put("id", this.mdlVerId);
				map_result.put("dvnCd", "C");
				map_result.put("dgFlg", Domain9.getConsdrDcgoFlg());
				map_result.put("lessWgtHtchFlg", Domain9.getLessWgtHtchFlg());
				map_result.put("sglTgtFlg", Domain9.getSglTgtFlg());
				map_result.put("wbayPodFlg", Domain9.getWholeBayPodFlg());
				map_result.put("zzoptFlg", Domain9.getZzoptFlg());
				map_result.put("hld20Capa", Domain9.getHld20Capa());
				// Three inter-hatch spacing ratios (02, 05, 10) become work pattern ratios 1 to 3.
				// pmsblLvlRto is filled from a separately named getter.
				map_result.put("wrkPtn1Rto", Domain9.getInterHtchSpc02Rto());
				map_result.put("wrkPtn2Rto", Domain9.getInterHtchSpc05Rto());
				map_result.put("wrkPtn3Rto", Domain9.getInterHtchSpc10Rto());
				map_result.put("pmsblLvlRto", Domain9.getIntrHtchSpc10Rto());
				map_result.put("lessWgtHtchVal", Domain9.getLessWgtHtchVal());
				map_result.put("onLdfRto", Domain9.getOnLdfVal());
				map_result.put("ondeckMaxTrVal", Domain9.getOndeckMaxTrVal());
				map_result.put("rtLessHtchRto", Domain9.getRtLessHtchRto());
				map_result.put("visAplyCd", Domain9.getVisAplyCd());
				map_result.put("restowFlg", Domain9.getRestowFlg());
				// The cost weights from here to tkwgtVal are copied one-to-one into the "...Val"
				// keys.
				map_result.put("bptnVal", Domain9.getCostBlckPattVal());
				map_result.put("bsbdVal", Domain9.getCostBsbdVal());
				map_result.put("bscntVal", Domain9.getCostBscntVal());
				map_result.put("dgVal", Domain9.getCostDgVal());
				map_result.put("lheqVal", Domain9.getCostHeqVal());
				map_result.put("hmntVal", Domain9.getCostHmntVal());
				map_result.put("mvVal", Domain9.getCostMvVal());
				map_result.put("pcbfVal", Domain9.getCostPcbfVal());
				map_result.put("pwrkbsVal", Domain9.getCostPwrkbsVal());
				map_result.put("rowbsVal", Domain9.getCostRowbsVal());
				map_result.put("stwVal", Domain9.getCostStwVal());
				map_result.put("tmntVal", Domain9.getCostTmntVal());
				map_result.put("tkwgtVal", Domain9.getCostTkwgtVal());
				
				// Simulation mode: 엔진 모드가 S 이면 Y 로 전달
				System.out.println("simFlg"+Activator.getEngineMode());
				
				// An engine mode of "S" is sent as "Y". Any other mode string, including null, is
				// passed through unchanged as the simFlg value.
				if("S".equals(Activator.getEngineMode())){
					map_result.put("simFlg", "Y");
				}else{
					map_result.put("simFlg", Activator.getEngineMode());
				}
				
				System.out.println("bstFlg"+Activator.getEngineMode());
				// bstFlg is always either "Y" or "N": anything other than the exact ballast mode
				// "Y", null included, becomes "N".
				if("Y".equals(Activator.getBallastMode())){
					map_result.put("bstFlg", "Y");
				}else{
					map_result.put("bstFlg", "N");
				}
				OptiManagerServer.getInstance().UserOptionInterface(map_result);
			}

		}
		//----------------------------------------------------------------------------
		System.out.println("13. USER OPTION Interface");
		//----------------------------------------------------------------------------
		

		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			log.error(e1);
		}

		//-------------------
		this.getMessage("Port Option Interface", this.sleepCnt++);
		//-------------------
		//14.Port Option Interface
		list = ModelManagerServer.getInstance().SelectWorkingRestrictionBayPsnInterface(map);
		// Port-option rows carry no vessel code. They send working limits per voyage, direction
		// and port, and the row's maximum tier in hold goes out as "hld20Capa".
		if(list != null)
		{
			int nCnt = list.size();
			HashMap<String,Object> map_del = new HashMap<String,Object>();
			map_del.put("id", this.mdlVerId);
			map_del.put("dvnCd", "D");
			OptiManagerServer.getInstance().WorkingRestrictionBayPsnInterface(map_del);
			for (int i = 0; i < nCnt; i++) {
				Domain10 = (WorkingRestrictionBayPsnInterfaceDomain)list.get(i);
				HashMap<String,Object> map_result = new HashMap<String,Object>();
				map_result.put("id", this.mdlVerId);
				map_result.put("dvnCd", "C");
				map_result.put("voyageNumber", Domain10.getVoyNo());
				map_result.put("direction", Domain10.getDirCd());
				map_result.put("portCode", Domain10.getPortCd());
				map_result.put("ondeckMaxPolVal", Domain10.getWrkMaxTr());
				map_result.put("hld20Capa", Domain10.getMaxTrInHld());
				map_result.put("visAplyCd", Domain10.getVisRstrCd());
				map_result.put("ondeckMaxPodVal", Domain10.getOndeckMaxPodVal());
				OptiManagerServer.getInstance().WorkingRestrictionBayPsnInterface(map_result);
			}
		}
		//----------------------------------------------------------------------------
		System.out.println("14. Port Option Interface");
		//----------------------------------------------------------------------------
		
		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			log.error(e1);
		}
		//-------------------
		this.getMessage("Working Restriction Block Interface", this.sleepCnt++);
		//-------------------
		//15.Working Restriction Block Interface
		list = ModelManagerServer.getInstance().SelectWorkingRestrictionBlockInterface(map);
		// Block restriction rows are read into the same WorkingRestrictionBayPsnInterfaceDomain
		// class as the port-option rows, but they send pol/pod, vertical position, hatch cover and
		// bay values.
		if(list != null)
		{
			int nCnt = list.size();
			HashMap<String,Object> map_del = new HashMap<String,Object>();
			map_del.put("id", this.mdlVerId);
			map_del.put("dvnCd", "D");
			OptiManagerServer.getInstance().WorkingRestrictionBlockInterface(map_del);
			for (int i = 0; i < nCnt; i++) {
				Domain10 = (WorkingRestrictionBayPsnInterfaceDomain)list.get(i);
				HashMap<String,Object> map_result = new HashMap<String,Object>();
				map_result.put("id", this.mdlVerId);
				map_result.put("dvnCd", "C");
				map_result.put("vesselCode", Domain10.getVslCd());
				map_result.put("voyageNumber", Domain10.getVoyNo());
				map_result.put("direction", Domain10.getDirCd());
				map_result.put("polCode", Domain10.getPlnPolCd());
				map_result.put("podCode", Domain10.getPlnPodCd());
				map_result.put("vPosition", Domain10.getvPosition());
				map_result.put("hcoverCode", Domain10.getHtchCvrCd());
				map_result.put("bayCode", Domain10.getBayCd()); 
				OptiManagerServer.getInstance().WorkingRestrictionBlockInterface(map_result);
			}
		}
		//----------------------------------------------------------------------------
		System.out.println("15. Working Restriction Bay & PSN Interface");
		//----------------------------------------------------------------------------
		
		System.out.println("O_RESTRICT_POSITION Interface");
		// The position-restriction list has no progress message of its own; its delete and inserts
		// run while the label still shows the Working Restriction Block step.
		list = ModelManagerServer.getInstance().SelectWorkingRestrictionPodPositionInterface(map);
		if(list != null)
		{
			int nCnt = list.size();
			HashMap<String,Object> map_del = new HashMap<String,Object>();
			map_del.put("id", this.mdlVerId);
			map_del.put("dvnCd", "D");
			OptiManagerServer.getInstance().WorkingRestrictionPositionInterface(map_del);
			for (int i = 0; i < nCnt; i++) {
				// Position restrictions add a row code to the bay, narrowing each restriction to a
				// single row within the bay.
				Domain10 = (WorkingRestrictionBayPsnInterfaceDomain)list.get(i);
				HashMap<String,Object> map_result = new HashMap<String,Object>();
				map_result.put("id", this.mdlVerId);
				map_result.put("dvnCd", "C");
				map_result.put("vesselCode", Domain10.getVslCd());
				map_result.put("voyageNumber", Domain10.getVoyNo());
				map_result.put("direction", Domain10.getDirCd());
				map_result.put("polCode", Domain10.getPlnPolCd());
				map_result.put("podCode", Domain10.getPlnPodCd());
				map_result.put("bayCode", Domain10.getBayCd());
				map_result.put("rowCode", Domain10.getRowCd());
				map_result.put("vPosition", Domain10.getvPosition()); 
				OptiManagerServer.getInstance().WorkingRestrictionPositionInterface(map_result);
			}
		}
		
		
		
		System.out.println("O_RESTRICT_BAY Interface");
		// Bay restrictions by port of discharge are sent as a from/to bay range instead of a
		// single bay. This step also has no progress message.
		list = ModelManagerServer.getInstance().SelectWorkingRestrictionBayPodInterface(map);
		if(list != null)
		{
			int nCnt = list.size();
			HashMap<String,Object> map_del = new HashMap<String,Object>();
			map_del.put("id", this.mdlVerId);
			map_del.put("dvnCd", "D");
			OptiManagerServer.getInstance().WorkingRestrictionByPodInterface(map_del);
			for (int i = 0; i < nCnt; i++) {
				Domain10 = (WorkingRestrictionBayPsnInterfaceDomain)list.get(i);
				HashMap<String,Object> map_result = new HashMap<String,Object>();
				map_result.put("id", this.mdlVerId);
				map_result.put("dvnCd", "C");
				map_result.put("vesselCode", Domain10.getVslCd());
				map_result.put("voyageNumber", Domain10.getVoyNo());
				map_result.put("direction", Domain10.getDirCd());
				map_result.put("polCode", Domain10.getPlnPolCd());
				map_result.put("podCode", Domain10.getPlnPodCd());
				map_result.put("fmBayCode", Domain10.getFmBayCd());
				map_result.put("toBayCode", Domain10.getToBayCd()); 
				OptiManagerServer.getInstance().WorkingRestrictionByPodInterface(map_result);
			}
		}

		System.out.println("16.Working Restriction Block Interface");	

		//RUN Data 
		list = ModelManagerServer.getInstance().RunsInterfaceList(map);
		dvnCd = "C";
		// The progress message and counter increment happen only when a header row exists. With
		// the empty-vessel step included, the last message is step 16, shown as round(16 / 18 *
		// 100) = 89%.
		if(list.size() > 0){
			//-------------------
			this.getMessage("Run Interface", this.sleepCnt++);
			//-------------------
			OptiManagerServer.getInstance().RunsInterface((RunsInterfaceListDomain)list.get(0),dvnCd);
			System.out.println("17. Run Interface");
		}
		
		// run() has no failure return of its own: once every step has finished, the result comes
		// from endJob.
		return this.endJob(monitor);
	}


	//------------------------------------------------------------------
	/* 
	 * 쓰레드 진행을 확인.
	 */
	private void getMessage(final String Text, final int currentOrdSeq){
		// The float division and Math.round turn the step number into a whole percentage. For
		// example, step 9 gives 9 / 18 * 100 = 50 exactly, and step 1 gives 5.56, which rounds to
		// 6.
		final int index = Math.round(((float)currentOrdSeq / (float)this.TotalSize) * 100F);
		// syncExec blocks the job thread until the UI thread has applied the update, so the text
		// for each step appears before that step's server calls start.
		this.label.getDisplay().syncExec(new Runnable(){
			@Override
			public void run() {
				//진행율 및 진행중인 작업명
				label.setText(index + "% " + Text);
			}
		});
		// A second blocking UI call sets the bar to the same percentage. Both the label and the
		// bar are assumed to share a live display.
		this.bar.getDisplay().syncExec(new Runnable(){
			@Override
			public void run() {
				bar.setSelection(index);
			}
		});
	}	


	/**
	 * <pre>
	 * 1. MethodName :  isModal
	 * 2. Comment    : 다이얼로그에서 실행중인 JOB인지 확인
	 * </pre>
	 * @param job
	 * @return
	 */
	public boolean isModal(Job job){
		// The platform sets this property when the job runs in a progress dialog. A missing
		// property is treated as not modal.
		Boolean isModal = (Boolean)job.getProperty(IProgressConstants.PROPERTY_IN_DIALOG);
		if (isModal == null) {
			return false;
		}
		return isModal.booleanValue();
	}

	/**
	 * <pre>
	 * 1. MethodName : getCompletedAction
	 * 2. Comment    :  JOB이 완료 된후 다른 프로세스를 실행하고 싶을때 사용한다. 
	 * </pre>
	 * @return
	 */
	protected Action getCompletedAction(){
		// The action's text is the model version id, made a string by concatenation. Its run
		// method only shows a fixed completion message.
		return new Action(this.map.get("mdlVerId")+"") {
			@Override
			public void run() {
				// Uses the workbench window captured in the constructor as the dialog parent.
				MessageDialog.openInformation(window.getShell(), "Information", "SetUp Engine Data End!");
			}
		};		
	}

	/**
	 *<pre>
	 * 1. MethodName : showResults
	 * </pre>
	 */
	protected void showResults(){
		// Posts a runnable to the default display's queue without waiting for it; the runnable
		// body has no statements.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {	
			}
		});
	}

	/**
	 *<pre>
	 * 1. MethodName : endJob
	 * </pre>
	 * @param monitor
	 * @return
	 */
	protected IStatus endJob(IProgressMonitor monitor){
		// The job checks its own dialog property to decide how to report that it has finished.
		isModal(this);
		if (isModal(this)) {
			// 다이얼로그에서 job을 실행하고, 결과를 표시하는 경우 GUI초기화를
			// 대기
			showResults();
		} else {
			// job결과를 표시하기 위해 progress view 이용
			setProperty(IProgressConstants.KEEP_PROPERTY, Boolean.TRUE);
			// For a job shown outside a dialog, KEEP_PROPERTY keeps the finished job listed in the
			// progress view and ACTION_PROPERTY attaches the completion action to it, so the user
			// can open the completion message from there.
			setProperty(IProgressConstants.ACTION_PROPERTY, getCompletedAction());
		}
		// The monitor is completed here and nowhere else in the class, and done is called
		// whichever branch ran.
		monitor.done();
		// Every path through endJob returns OK_STATUS; an exception thrown by a server call leaves
		// run() before this point.
		return Status.OK_STATUS;
	}

}
