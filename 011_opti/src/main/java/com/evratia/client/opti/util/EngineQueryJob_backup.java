/*
 * Copies one model version's planning data, step by step, from ModelManagerServer selects into
 * OptiManagerServer writes, all keyed by the "mdlVerId" taken from the caller's map. The run
 * method walks a fixed sequence of steps: cargo volumes, dangerous goods, awkward cargo, tanks,
 * container types, gantry cranes, schedules, moves, stability targets, user and port options and
 * working restrictions. Most steps select rows, send one delete request, then send one create
 * request per row. Before most steps the job pauses briefly and reports a percentage to an SWT
 * label and progress bar, through blocking calls on the UI thread. It brackets the whole sequence
 * with a runs call sent first with "D" and last with "C". When it finishes, it either opens a
 * completion dialog or leaves a completion action in the progress view.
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
 * The class is an Eclipse Job, so run executes on a worker thread, and every touch of the label,
 * bar or dialogs is handed to the UI thread through a Display. The constructor fills the fields
 * below, run changes them, and the UI runnables read them.
 */
public class EngineQueryJob_backup extends Job {
    /**
     * This logger is shared by all instances and only records interruptions of the short pauses
     * between steps.
     */
    private static org.apache.log4j.Logger      log     = org.apache.log4j.Logger.getLogger(
            EngineQueryJob_backup.class);
    /**
     * The window is captured when the job object is built. PlatformUI's getActiveWorkbenchWindow
     * returns null off the UI thread, and this window's shell is later the parent of the
     * completion dialog.
     */
    private       IWorkbenchWindow              window  = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    /**
     * This is the caller's parameter map, passed unchanged to every ModelManagerServer select, so
     * every select sees the same keys. It must hold "mdlVerId", which both the constructor and the
     * completion action read.
     */
    private       HashMap<String, Object>       map     = null;
    /**
     * This holder is reused for each step's select result. Each step reassigns it and casts its
     * elements to that step's domain type, so a result holding any other class throws
     * ClassCastException at the cast.
     */
    private       ArrayList<?>                  list    = null;
    /**
     * The label and the bar stay null unless the constructor receives a real Label and
     * ProgressBar. getMessage dereferences both, so run depends on them being set.
     */
    private       Label                         label;
    private       ProgressBar                   bar;
    /**
     * This is the progress step counter passed to getMessage. run resets it to 1, and each
     * reporting step posts the current value and then increments it, so the first reported step is
     * 1.
     */
    private       int                           sleepCnt= 0;
    /**
     * The model version id as text, copied from map in the constructor and written under the "id"
     * key into every delete and create map that run builds.
     */
    private       String                        mdlVerId   = "";
    // 인터페이스를 위해서 조회 또는 삭제를 해야하는 쿼리 수를 적어놔야함
    private       int                           TotalSize = 18 ;
    /**
     * The caller hands in this progress dialog; this class never opens it, and only closes it from
     * finalize.
     */
    private CommonProgressBar barDialog;
    /**
     * Set only when the constructor's first control is a Shell, otherwise left null; no method in
     * this class reads it afterwards.
     */
    private Shell shell;

    /// Constructor
    public EngineQueryJob_backup(String name, Control control_shell, Control control_label, Control control_progress,
                                 CommonProgressBar BarDialog, HashMap<String, Object> map) {
        // Each control arrives typed as Control and is narrowed with instanceof. A control of the
        // wrong kind is dropped without any error and its field stays null, so problems show up
        // only later, in getMessage.
        super(name);
        this.map = map;
        if (control_shell instanceof Shell) {
            this.shell = (Shell) control_shell;
        }

        if (control_label instanceof Label) {
            this.label = (Label) control_label;
        }

        if (control_progress instanceof ProgressBar) {
            this.bar   = (ProgressBar) control_progress;
        }
        // The dialog may be null here; it is stored as given and used only by finalize.
        this.barDialog=BarDialog;
        // map must hold a non-null "mdlVerId" because toString is called on it directly; for
        // example, an Integer 42 becomes the string "42".
        mdlVerId = map.get("mdlVerId").toString();
    }

    @Override
    protected void finalize() throws Throwable {
        // This runs when the garbage collector finalizes the job object. When barDialog closes
        // therefore depends on collection, not on the moment run finishes.
        super.finalize();
        barDialog.close();
    }

    /**
     * Runs every step in a fixed order on the job thread, and each server call blocks until it
     * returns. Later steps rely on the shared list field being overwritten, so the steps must stay
     * sequential. The result always comes from endJob.
     */
    protected IStatus run(IProgressMonitor monitor) {
        // Reset here so that running the same job object again reports progress from step 1
        // instead of continuing the old count.
        sleepCnt = 1;

        //model_id조회
        // 1. Runs Interface
        list = ModelManagerServer.getInstance().RunsInterfaceList(map);
        // The first run row is sent with "D" here, and the same call is repeated with "C" after
        // every other step. Elsewhere "D" marks the single delete call and "C" the per-row create
        // calls, so this pair brackets the whole transfer.
        String dvnCd = "D";
        if(list.size()>0){
            // Only the first element of the result is sent; an empty result skips this call
            // entirely.
            OptiManagerServer.getInstance().RunsInterface((RunsInterfaceListDomain)list.get(0), dvnCd);
        }

        // Check Empty Vessel Flag
        String mtyFlg = ModelManagerServer.getInstance().CheckEmptyVesselFlag(map);
        System.out.println(mtyFlg);

        // 2. Through Cargo Interface
        try {
            // Each step begins with a 100 ms pause. An interrupt here is only logged; the step
            // still runs, and the rest of the sequence continues as normal.
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            log.error(e1);
        }
        // Reports step 1 of 18: round(1/18*100) = round(5.56) = 6, so the label shows 6% and the
        // bar is set to 6.
        getMessage("Through Cargo Interface", sleepCnt++);
        // Unlike the later steps, there is no client-side select, delete or create loop here; one
        // call with the caller's map does the whole transfer.
        ModelManagerServer.getInstance().ThroughCargoInterface(map);
        System.out.println("1. Through Cargo Interface");

        // 3. CBF Cargo Interface
        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            log.error(e1);
        }
        getMessage("CBF Cargo Interface", sleepCnt++);
        list = ModelManagerServer.getInstance().SelectPolPortCallCbfVolume(map);
        // A null select result skips both the delete and every create, which leaves whatever the
        // target already holds for this id. An empty but non-null list still sends the delete and
        // then creates nothing, which clears the target.
        if(list != null){
            int nCnt = list.size();
            // The delete request carries only id and dvnCd "D". It is sent once, before the loop,
            // so the rows created below replace, rather than add to, rows from an earlier run for
            // the same mdlVerId.
            HashMap<String, Object> map_del = new HashMap<String, Object>();
            map_del.put("id", mdlVerId);
            map_del.put("dvnCd", "D");
            OptiManagerServer.getInstance().PolPortCallCbfVolume(map_del);
            // One create call is made per selected row, each with a fresh map so that no key from
            // one row carries into the next. For example, three selected rows produce one delete
            // call followed by three create calls.
            for(int i=0; i<nCnt; i++){
                PolPortCallCbfVolumeListDomain Domain = (PolPortCallCbfVolumeListDomain)list.get(i);
                HashMap<String, Object> map_result = new HashMap<String, Object>();
                map_result.put("id", mdlVerId);
                map_result.put("dvnCd", "C");
                map_result.put("vesselCode", Domain.getVslCd());
                map_result.put("voyageNumber", Domain.getSkdVoyNo());
                map_result.put("direction", Domain.getSkdDirCd());
                map_result.put("polCode"  , Domain.getPolCd());
                map_result.put("podCode"  , Domain.getPodCd());
                map_result.put("conType"  , Domain.getCntrTpCd());
                map_result.put("feCode"   , Domain.getFeCntrCd());
                map_result.put("conLength", Domain.getCntrLenCd());
                map_result.put("conHeight", Domain.getCntrHgtCd());
                map_result.put("cargoType", Domain.getCgoTpCd());
                map_result.put("wieght"   , Domain.getAvgWgt());
                map_result.put("quantity" , Domain.getCntrQty());
                map_result.put("hiCode"   , Domain.getHndlCode());
                OptiManagerServer.getInstance().PolPortCallCbfVolume(map_result);
            }
        }
        System.out.println("2. CBF Cargo Interface");

        // 4. DG CBF Cargo Interface
        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            log.error(e1);
        }
        getMessage("DG CBF Cargo Interface", sleepCnt++);
        // The dangerous-goods step follows the same null, empty, delete-then-create rules as the
        // volume step above, against its own OptiManagerServer call.
        list = ModelManagerServer.getInstance().SelectPolPortCallCbfDg(map);
        if(list != null){
            int nCnt = list.size();
            HashMap<String, Object> map_del = new HashMap<String, Object>();
            map_del.put("id", mdlVerId);
            map_del.put("dvnCd", "D");
            OptiManagerServer.getInstance().PolPortCallCbfDg(map_del);
            for(int i=0; i<nCnt; i++){
                PolPortCallCbfDgListDomain Domain = (PolPortCallCbfDgListDomain)list.get(i);
                HashMap<String, Object> map_result = new HashMap<String, Object>();
                map_result.put("id", mdlVerId);
                map_result.put("dvnCd", "C");
                map_result.put("vesselCode", Domain.getVslCd());
                map_result.put("voyageNumber", Domain.getSkdVoyNo());
                map_result.put("direction", Domain.getSkdDirCd());
                map_result.put("polCode", Domain.getPolCd());
                map_result.put("podCode", Domain.getPodCd());
                map_result.put("conType", Domain.getCntrTpCd());
                // Every dangerous-goods row is sent with feCode "F", whereas the volume step
                // copies each row's own code from getFeCntrCd.
                map_result.put("feCode", "F");
                map_result.put("conLength", Domain.getCntrLenCd());
                map_result.put("conHeight", Domain.getCntrHgtCd());
                map_result.put("unno", Domain.getImdgCd());
                map_result.put("wieght", Domain.getCntrWgt());
                map_result.put("quantity", Domain.getCntrQty());
                OptiManagerServer.getInstance().PolPortCallCbfDg(map_result);
            }
        }
        System.out.println("3. DG CBF Cargo Interface");

        // 5. AWKWARD Cargo Interface
        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            log.error(e1);
        }
        getMessage("AWKWARD Cargo Interface", sleepCnt++);
        // Awkward cargo rows are selected with the same caller map and then replaced for this id
        // through AwkwardCbfInterface.
        list = ModelManagerServer.getInstance().SelectAwkwardCbfInterface(map);
        if(list != null){ // SelectAwkwardCbfInterface
            int nCnt = list.size();
            HashMap<String, Object> map_del = new HashMap<String, Object>();
            map_del.put("id", mdlVerId);
            map_del.put("dvnCd", "D");
            OptiManagerServer.getInstance().AwkwardCbfInterface(map_del);
            for(int i=0; i<nCnt; i++){
                AwkwardCbfInterfaceListDomain Domain = (AwkwardCbfInterfaceListDomain)list.get(i);
                HashMap<String, Object> map_result = new HashMap<String, Object>();
                map_result.put("id"			, mdlVerId); 			/* ID */
                map_result.put("dvnCd"		,"C"); 			/* 삭제 생성 구분 */
                map_result.put("vesselCode"	, Domain.getVslCd()); 	/* VESSEL_CODE */
                map_result.put("polCode"	, Domain.getPolCd()); 	/* POL_CODE */
                // Awkward rows send separate loading (l-prefixed) and discharge (d-prefixed)
                // voyage and direction keys, taken from the POL and POD getters, instead of a
                // single voyageNumber and direction pair.
                map_result.put("lvoyageNumber", Domain.getPolVoyNo()); 	/* L_VOYAGE_NO */
                map_result.put("ldirection"	, Domain.getPolDirCd()); 	/* L_DIRECTION */
                map_result.put("podCode"	, Domain.getPodCd()); 	/* POD_CODE */
                map_result.put("dvoyageNumber", Domain.getPodVoyNo()); 	/* D_VOYAGE_NO */
                map_result.put("ddirection"	, Domain.getPodDirCd()); 	/* D_DIRECTION */
                map_result.put("conLength"	, Domain.getCntrLenCd()); 	/* CONT_LEN_CODE */
                map_result.put("conHeight"	, Domain.getCntrHgtCd()); 	/* CONT_HGT_CODE */
                map_result.put("conType"	, Domain.getCntrTpCd()); 	/* CONT_TP_CODE */
                map_result.put("ovh"		, Domain.getOvrHgt()); 		/* OVH */
                map_result.put("ovp"		, Domain.getOvrPortLen()); 		/* OVP */
                map_result.put("ovs"		, Domain.getOvrStbdLen()); 		/* OVS */
                map_result.put("ovf"		, Domain.getOvrFrLen()); 		/* OVF */
                map_result.put("ova"		, Domain.getOvrAftLen()); 		/* OVA */
                map_result.put("cargoType"	, Domain.getCgoTpCd()); 	/* CARGO_TYPE */
                map_result.put("weight"		, Domain.getCntrWgt()); 		/* CONT_WGT */
                map_result.put("quantity"	, Domain.getCntrQty()); 	/* CONT_QTY */
                OptiManagerServer.getInstance().AwkwardCbfInterface(map_result);
            }
        }
        System.out.println("4. AWKWARD Cargo Interface");

        // 6. Tank Interface
        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            log.error(e1);
        }
        getMessage("Tank Interface", sleepCnt++);
        // Tank rows are replaced through TankInfoInterface; each row also sends its seq value so
        // that multiple rows for one tank stay distinguishable downstream.
        list = ModelManagerServer.getInstance().SelectTankInterface(map);
        if(list != null){ // SelectTankInterface
            int nCnt = list.size();
            HashMap<String, Object> map_del = new HashMap<String, Object>();
            map_del.put("id", mdlVerId);
            map_del.put("dvnCd", "D");
            OptiManagerServer.getInstance().TankInfoInterface(map_del);
            for(int i=0; i<nCnt; i++){
                TankInfoRdoListDomain Domain = (TankInfoRdoListDomain)list.get(i);
                HashMap<String, Object> map_result = new HashMap<String, Object>();
                map_result.put("id"			, mdlVerId); 			/* ID */
                map_result.put("dvnCd"		,"C"); 			/* 삭제 생성 구분 */
                map_result.put("vesselCode"	, Domain.getVslCd()); 	/* VESSEL_CODE */
                map_result.put("voyageNumber", Domain.getTgtVoyNo()); 	/* VOYAGE_NO */
                map_result.put("direction"	, Domain.getDirCd()); 	/* DIRECTION */
                map_result.put("portCode"	, Domain.getPortCd()); 	/* PORT_CODE */
                map_result.put("tankId"		, Domain.getTankId()); 		/* TANK_ID */
                map_result.put("capacity"	, Domain.getCapacity()); 		/* CAPACITY (MT) */
                map_result.put("volume"		, Domain.getVolume()); 		/* VOLUME (M3) */
                map_result.put("sg"			, Domain.getSg()); 		/* SG */
                map_result.put("lcg"		, Domain.getLcg()); 		/* LCG (M) */
                map_result.put("vcg"		, Domain.getVcg()); 		/* VCG (M) */
                map_result.put("tcg"		, Domain.getTcg()); 		/* TCG (M) */
                map_result.put("fsm"		, Domain.getFsm()); 		/* FSM */
                map_result.put("seq"		, Domain.getSeq()); 			/* SEQ */
                OptiManagerServer.getInstance().TankInfoInterface(map_result);
            }
        }
        System.out.println("5. Tank Interface");

        // 7. Container Type Interface
        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            log.error(e1);
        }
        getMessage("Container Type Interface", sleepCnt++);
        // Container type codes are deleted for this id and then recreated one code per row.
        list = ModelManagerServer.getInstance().ContainerTypeCodeList(map);
        if(list != null){
            int nCnt = list.size();
            HashMap<String, Object> map_del = new HashMap<String, Object>();
            map_del.put("id", mdlVerId);
            map_del.put("dvnCd", "D");
            OptiManagerServer.getInstance().ContainerType(map_del);
            for(int i=0; i<nCnt; i++){
                ContainerTypeCodeListDomain polPortCallCbfDgListDomain = (ContainerTypeCodeListDomain)list.get(i);
                HashMap<String, Object> map_result = new HashMap<String, Object>();
                map_result.put("id",mdlVerId);
                map_result.put("dvnCd","C");
                // Each row sends only its getSztp value; the local variable, despite its name,
                // holds a ContainerTypeCodeListDomain.
                map_result.put("conType", polPortCallCbfDgListDomain.getSztp());
                OptiManagerServer.getInstance().ContainerType(map_result);
            }
        }
        System.out.println("6. Container Type Interface");

        // 8. GC Information Interface
        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            log.error(e1);
        }
        getMessage("GC Information Interface", sleepCnt++);
        // Gantry crane rows per port call are replaced for this id; every row's twin value is also
        // printed to standard output.
        list = ModelManagerServer.getInstance().SelectPortGcInterface(map);
        if(list != null){ //SelectPortGcInterface
            int nCnt = list.size();
            HashMap<String, Object> map_del = new HashMap<String, Object>();
            map_del.put("id", mdlVerId);
            map_del.put("dvnCd", "D");
            OptiManagerServer.getInstance().PortGcInterface(map_del);
            for(int i=0; i<nCnt; i++){
                PortGcInterfaceListDomain Domain = (PortGcInterfaceListDomain)list.get(i);
                HashMap<String, Object> map_result = new HashMap<String, Object>();
                map_result.put("id"				, mdlVerId);			/* ID */
                map_result.put("dvnCd"			,"C");						/* 삭제/생성 구분 */
                map_result.put("vesselCode"		, Domain.getVslCd());			/* VESSEL_CODE */
                map_result.put("voyageNumber"	, Domain.getVoyNo());			/* VOYAGE_NUMBER */
                map_result.put("direction"		, Domain.getDirCd());			/* DIRECTION */
                map_result.put("portCode"		, Domain.getPortCd());			/* PORT_CODE */
                map_result.put("gcQuantity"		, Domain.getMaxGcrnQty());		/* MAX_GCRN_QTY */
                map_result.put("gcInterval"		, Domain.getGcInterval());
                map_result.put("gcMaxTier"		, Domain.getGcMaxTier());		/* GC_MAX_TIER */
                map_result.put("gcMaxRow"		, Domain.getGcMaxRow());		/* GC_MAX_ROW */
                map_result.put("alongside"		, Domain.getAlongside());			/* ALONGSIDE */
                map_result.put("lhTp"			, Domain.getLhTp());			/* LH_TP */
                map_result.put("twin"			, Domain.getTwin());			/* TWIN */
                System.out.println("TWIN VALUE:"+Domain.getTwin());
                OptiManagerServer.getInstance().PortGcInterface(map_result);
            }
        }
        System.out.println("7. GC Information Interface");

        // 9. Ship Schedule Interface
        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            log.error(e1);
        }
        getMessage("Ship Schedule Interface", sleepCnt++);
        // The first schedule set is deleted and recreated here through ShipScheduleInterface_1.
        // Step 10 may add more schedule rows afterwards.
        list = ModelManagerServer.getInstance().SelectShipScheduleInterface1(map);
        if(list != null){ //SelectShipScheduleInterface1
            int nCnt = list.size();
            HashMap<String, Object> map_del = new HashMap<String, Object>();
            map_del.put("id", mdlVerId);
            map_del.put("dvnCd", "D");
            OptiManagerServer.getInstance().ShipScheduleInterface_1(map_del);
            for(int i=0; i<nCnt; i++){
                ShipScheduleInterface1Domain Domain = (ShipScheduleInterface1Domain)list.get(i);
                HashMap<String, Object> map_result = new HashMap<String, Object>();
                map_result.put("id"         ,mdlVerId); 		/* ID */
                map_result.put("dvnCd"      ,"C");		/* 삭제/생성 구분 */
                map_result.put("vesselCode" , Domain.getVslCd());	/* VESSEL_CODE */
                map_result.put("voyageNumber",Domain.getSkdVoyNo());	/* VOYAGE_NO */
                map_result.put("direction"  , Domain.getSkdDirCd());		/* DIRECTION */
                map_result.put("portCode"   , Domain.getPortCd());	/* PORT_CODE */
                map_result.put("eta"        , Domain.getEtaDt());			/* ETA */
                map_result.put("etd"        , Domain.getEtdDt());			/* ETD */
                map_result.put("alongside"  , Domain.getAlong());	/* ALONGSIDE */
                map_result.put("portTime"   , Domain.getPortTime());	/* PORT_TIME */
                map_result.put("pstatus"    , Domain.getPsts());		/* PSTS */
                map_result.put("region"     , Domain.getRegionCd());		/* REGION */
                OptiManagerServer.getInstance().ShipScheduleInterface_1(map_result);
            }
        }
        System.out.println("8. Ship Schedule Interface");

        // 10. Empty Vessel Ship Schedule Interface
        if("Y".equals(mtyFlg)){
            try {
                Thread.sleep(100);
            } catch (InterruptedException e1) {
                log.error(e1);
            }
            getMessage("Empty Vessel Ship Schedule Interface", sleepCnt++);
            list = ModelManagerServer.getInstance().SelectShipScheduleInterface2(map);
            if(list != null){ // SelectShipScheduleInterface2
                int nCnt = list.size();
                // No delete is sent before these creates, unlike the other steps. Rows are cast to
                // ShipScheduleInterface1Domain and sent with dvnCd "C" through
                // ShipScheduleInterface_2.
                for(int i=0; i<nCnt; i++){
                    ShipScheduleInterface1Domain Domain = (ShipScheduleInterface1Domain)list.get(i);
                    HashMap<String, Object> map_result = new HashMap<String, Object>();
                    map_result.put("id"         , mdlVerId); 		/* ID */
                    map_result.put("dvnCd"      , "C");		/* 삭제/생성 구분 */
                    map_result.put("vesselCode" , Domain.getVslCd());	/* VESSEL_CODE */
                    map_result.put("voyageNumber", Domain.getSkdVoyNo());	/* VOYAGE_NO */
                    map_result.put("direction"  , Domain.getSkdDirCd());		/* DIRECTION */
                    map_result.put("portCode"   , Domain.getPortCd());	/* PORT_CODE */
                    map_result.put("eta"        , Domain.getEtaDt());			/* ETA */
                    map_result.put("etd"        , Domain.getEtdDt());			/* ETD */
                    map_result.put("alongside"  , Domain.getAlong());	/* ALONGSIDE */
                    map_result.put("portTime"   , Domain.getPortTime());	/* PORT_TIME */
                    map_result.put("pstatus"    , Domain.getPsts());		/* PSTS */
                    map_result.put("region"     , Domain.getRegionCd());		/* REGION */
                    OptiManagerServer.getInstance().ShipScheduleInterface_2(map_result);
                }
            }
        }
        System.out.println("9. Empty Vessel Ship Schedule Interface");

        // 11. Initial Port Indicator Update

        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            log.error(e1);
        }
        getMessage("Initial Port Indicator Update", sleepCnt++);
        // This request carries only the id key, not the caller's map. It is sent after both
        // schedule steps have been written.
        HashMap<String, Object> map_Id = new HashMap<String, Object>();
        map_Id.put("id", mdlVerId);
        OptiManagerServer.getInstance().InitialPortIndicator(map_Id);
        System.out.println("10. Initial Port Indicator Update");

        // 12. Initial Move Data Interface
        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            log.error(e1);
        }
        getMessage("Initial Move Data Interface", sleepCnt++);
        // Move data rows from the final bay plan are deleted and recreated for this id, using the
        // same null and empty rules as the other list steps.
        list = ModelManagerServer.getInstance().SelectFinalBayPlanStowageInterface(map);
        if(list != null){ // SelectFinalBayPlanStowageInterface
            int nCnt = list.size();
            HashMap<String, Object> map_del = new HashMap<String, Object>();
            map_del.put("id", mdlVerId);
            map_del.put("dvnCd", "D");
            OptiManagerServer.getInstance().FinalBayPlanStowageInterface(map_del);
            for(int i=0; i<nCnt; i++){
                FinalBayPlanStowageInterfaceListDomain Domain = (FinalBayPlanStowageInterfaceListDomain)list.get(i);
                HashMap<String, Object> map_result = new HashMap<String, Object>();

                map_result.put("id"                ,  mdlVerId);                    		  /*ID */
                map_result.put("dvnCd"             ,  "C");                        		  /*삭제/생성 구분 */
                map_result.put("vesselCode"        ,  Domain.getVslCd());                        /*VESSEL_CODE */
                // Loading, rehandling and discharge voyages each get their own key pair; slot
                // position comes from bay, row and tier codes further down.
                map_result.put("lvoyageNumber"      ,  Domain.getLodgSkdVoyNo());                  /*L_VOYAGE _NO */
                map_result.put("ldirection"        ,  Domain.getLodgSkdDirCd());                    /*L_DIRECTION */
                map_result.put("polCode"           ,  Domain.getPolCd());                        /*POL_CODE */
                map_result.put("rvoyageNumber"      ,  Domain.getRhnkSkdVoyNo());                  /*R_VOYAGE _NO */
                map_result.put("rdirection"        ,  Domain.getRhnkSkdDirCd());                    /*R_DIRECTION */
                map_result.put("porCode"           ,  Domain.getPorCd());                        /*POR_CODE */
                map_result.put("dvoyageNumber"      ,  Domain.getDchgSkdVoyNo());                  /*D_VOYAGE _NO */
                map_result.put("ddriction"         ,  Domain.getDchgSkdDirCd());                    /*D_DIRECTION */
                map_result.put("podCode"           ,  Domain.getPodCd());                        /*POD_CODE */
                map_result.put("vposition"         ,  Domain.getVpositionCd());                      /*VISIT_POS */
                map_result.put("bayCode"           ,  Domain.getBayCd());                        /*SBAY */
                map_result.put("rowCode"           ,  Domain.getRowCd());                        /*SROW */
                map_result.put("tierCode"          ,  Domain.getTierCd());                       /*SLOT */
                map_result.put("conType"           ,  Domain.getCntrTpCd());                      /*CONT_TYPE */
                map_result.put("feCode"            ,  Domain.getFeCntrCd());                       /*F/E */
                map_result.put("weight"            ,  Domain.getAvgWgt());                        /*WGT */
                map_result.put("imdgCode"          ,  Domain.getImdgCd());                       /*IMDG */
                map_result.put("quantity"          ,  Domain.getCntrQty());                        /*QTY */
                map_result.put("containerNumber"   ,  Domain.getCntrNo());                      /*CONTAINER NO */
                map_result.put("ovhSlot"           ,  Domain.getOvhSlt());                     /*OVHSLOT */
                map_result.put("ovpSlot"           ,  Domain.getOvpSlt());                     /*OVPSLOT */
                map_result.put("ovsSlot"           ,  Domain.getOvsSlt());                     /*OVSSLOT */
                map_result.put("ovfSlot"           ,  Domain.getOvfSlt());                      /*OVFSLOT */
                map_result.put("ovaSlot"           ,  Domain.getOvaSlt());                       /*OVASLOT */
                map_result.put("ovh"               ,  Domain.getOvh());                      /*OVH */
                map_result.put("ovp"               ,  Domain.getOvp());                         /*OVP */
                map_result.put("ovs"               ,  Domain.getOvs());                         /*OVS */
                map_result.put("ovf"               ,  Domain.getOvf());                         /*OVF */
                map_result.put("ova"               ,  Domain.getOva());                         /*OVA */
                map_result.put("highLoadable"      ,  Domain.getHighLdb());                        /*HIGH_LOADABLE*/
                map_result.put("conLength"         ,  Domain.getCntrLenCd());                    /*CONT_LEN_CODE */
                map_result.put("conHeight"         ,  Domain.getCntrHgtCd());                      /*CONT_HGT_CODE */
                map_result.put("cargoType"         ,  Domain.getCgoTpCd());                      /*CARGO_TYPE */
                map_result.put("hiCode"            ,  Domain.getHndlCode());                       /*HNDL_CODE*/

                OptiManagerServer.getInstance().FinalBayPlanStowageInterface(map_result);
            }
        }
        System.out.println("11. Initial Move Data Interface");

        // 13. VVD TRSTA  Interface
        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            log.error(e1);
        }
        getMessage("VVD TRSTA  Interface", sleepCnt++);
        // Stability target rows per port call are replaced for this id through VvdTrstaInterface.
        list = ModelManagerServer.getInstance().SelectVvdTrstaInterface(map);
        if(list != null){ //SelectVvdTrstaInterface
            int nCnt = list.size();
            HashMap<String, Object> map_del = new HashMap<String, Object>();
            map_del.put("id", mdlVerId);
            map_del.put("dvnCd", "D");
            OptiManagerServer.getInstance().VvdTrstaInterface(map_del);
            for(int i=0; i<nCnt; i++){
                VvdTrstaInterfaceDomain Domain = (VvdTrstaInterfaceDomain)list.get(i);
                HashMap<String, Object> map_result = new HashMap<String, Object>();
                map_result.put("id", mdlVerId);
                map_result.put("dvnCd" , "C");
                map_result.put("vesselCode"		, Domain.getVslCd()); 	/*VESSEL_CODE	*/
                map_result.put("voyageNumber"	, Domain.getVoyNo()); 		/*VOYAGE_NO	*/
                map_result.put("direction"		, Domain.getDirCd()); 		/*DIRECTION	*/
                map_result.put("portCode"		, Domain.getPortCd()); 	/*PORT_CODE	*/
                // The key names differ from the getters: gmMax is filled from getTgtGmVal, and
                // gmMin from getDfltGmVal.
                map_result.put("gmMax"			, Domain.getTgtGmVal()); 		/*TGT_GM_VAL	*/
                map_result.put("gmMin"			, Domain.getDfltGmVal()); 		/*DFLT_GM_VAL	*/
                map_result.put("dq"				, Domain.getMaxMeanDrftVal()); 		/*MAX_MEAN_DRFT_VAL	*/
                map_result.put("airdf"			, Domain.getAirDrftVal()); 		/*AIR_DRFT_VAL	*/
                map_result.put("trims"			, Domain.getMaxTrimVal()); 		/*MAX_TRIM_VAL	*/
                OptiManagerServer.getInstance().VvdTrstaInterface(map_result);
            }
        }
        System.out.println("12. VVD TRSTA  Interface");


        // 14. USER OPTION Interface
        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            log.error(e1);
        }
        getMessage("USER OPTION Interface", sleepCnt++);
        // User option rows are replaced for this id. Besides the row's own values, each row
        // carries two flags read from Activator at the moment the row is built.
        list = ModelManagerServer.getInstance().SelectUserOptionInterface(map);
        if(list != null){ //SelectUserOptionInterface
            int nCnt = list.size();
            HashMap<String, Object> map_del = new HashMap<String, Object>();
            map_del.put("id", mdlVerId);
            map_del.put("dvnCd", "D");
            OptiManagerServer.getInstance().UserOptionInterface(map_del);
            for(int i=0; i<nCnt; i++){
                UserOptionInterfaceDomain Domain = (UserOptionInterfaceDomain)list.get(i);
                HashMap<String, Object> map_result = new HashMap<String, Object>();
                map_result.put("id" ,  mdlVerId);						  /* ID */
                map_result.put("dvnCd" ,  "C");						  /* 삭제/생성 구분 */
                map_result.put("dgFlg" ,  Domain.getConsdrDcgoFlg());				  /* DG_FLG */
                map_result.put("lessWgtHtchFlg" ,  Domain.getLessWgtHtchFlg());		  /* LESS_WGT_HTCH_FLG */
                map_result.put("sglTgtFlg" ,  Domain.getSglTgtFlg());				  /* SGL_TGT_FLG */
                map_result.put("wbayPodFlg" ,  Domain.getWholeBayPodFlg());				  /* WBAY_POD_FLG */
                map_result.put("zzoptFlg" ,  Domain.getZzoptFlg());				  /* ZZOPT_FLG */
                map_result.put("hld20Capa" ,  Domain.getHld20Capa());				  /* HLD20_CAPA */
                map_result.put("wrkPtn1Rto" ,  Domain.getInterHtchSpc02Rto());				  /* WRK_PTN_1_RTO */
                map_result.put("wrkPtn2Rto" ,  Domain.getInterHtchSpc05Rto());				  /* WRK_PTN_2_RTO */
                map_result.put("wrkPtn3Rto" ,  Domain.getInterHtchSpc10Rto());				  /* WRKPTN3RTO */
                map_result.put("pmsblLvlRto" ,  Domain.getIntrHtchSpc10Rto());				   /* PMSBL_LVL_RTO */
                map_result.put("lessWgtHtchVal" ,  Domain.getLessWgtHtchVal());			  /* LESS_WGT_HTCH_VAL */
                map_result.put("onLdfRto" ,  Domain.getOnLdfVal());			  /* ON_LDF_RTO */
                map_result.put("ondeckMaxTrVal" ,  Domain.getOndeckMaxTrVal());		  /* ONDECK_MAX_TR_VAL */
                map_result.put("rtLessHtchRto" ,  Domain.getRtLessHtchRto());			  /* RT_LESS_HTCH_RTO */
                map_result.put("visAplyCd" ,  Domain.getVisAplyCd());			              /* VIS_APLY_CD */
                map_result.put("restowFlg" ,  Domain.getRestowFlg());			  /* RESTOW_FLG */
                map_result.put("bptnVal" ,  Domain.getCostBlckPattVal());				  /* BPTN_VAL */
                map_result.put("bsbdVal" ,  Domain.getCostBsbdVal());					  /* BSBD_VAL */
                map_result.put("bscntVal" ,  Domain.getCostBscntVal());				  /* BSCNT_VAL */
                map_result.put("dgVal" ,  Domain.getCostDgVal());						  /* DG_VAL */
                map_result.put("lheqVal" ,  Domain.getCostHeqVal());					  /* LHEQ_VAL */
                map_result.put("hmntVal" ,  Domain.getCostHmntVal());			          /* HMNT_VAL */
                map_result.put("mvVal" ,  Domain.getCostMvVal());						  /* MV_VAL */
                map_result.put("pcbfVal" ,  Domain.getCostPcbfVal());					  /* PCBF_VAL */
                map_result.put("pwrkbsVal" ,  Domain.getCostPwrkbsVal());					  /* PWRKBS_VAL */
                map_result.put("rowbsVal" ,  Domain.getCostRowbsVal());			          /* ROWBS_VAL */
                map_result.put("stwVal" ,  Domain.getCostStwVal());							  /* STW_VAL */
                map_result.put("tmntVal" ,  Domain.getCostTmntVal());					  /* TMNT_VAL */
                map_result.put("tkwgtVal" ,  Domain.getCostTkwgtVal());				  /* TKWGT_VAL */
                System.out.println("simFlg"+Activator.getEngineMode());
                // Engine mode "S" is sent as simFlg "Y". Any other mode, including null, is passed
                // through unchanged; for example, mode "N" gives simFlg "N".
                if("S".equals(Activator.getEngineMode()))
                { /* SIM_FLG */
                    map_result.put("simFlg" ,  "Y");}
                else {
                    map_result.put("simFlg" ,  Activator.getEngineMode());
                }

                System.out.println("bstFlg"+Activator.getEngineMode());
                // bstFlg is reduced to "Y" or "N": only a ballast mode of exactly "Y" gives "Y",
                // and null or any other value gives "N".
                if("Y".equals(Activator.getBallastMode()))
                { /* BST_FLG Y/N */
                    map_result.put("bstFlg" ,  "Y");}
                else {
                    map_result.put("bstFlg" ,  "N");
                }

                OptiManagerServer.getInstance().UserOptionInterface(map_result);
            }
        }
        System.out.println("13. USER OPTION Interface");

        // 15. Port Option Interface
        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            log.error(e1);
        }
        getMessage("Port Option Interface", sleepCnt++);
        // Port-level option rows are replaced for this id through
        // WorkingRestrictionBayPsnInterface.
        list = ModelManagerServer.getInstance().SelectWorkingRestrictionBayPsnInterface(map);
        if(list != null){ //SelectWorkingRestrictionBayPsnInterface
            int nCnt = list.size();
            HashMap<String, Object> map_del = new HashMap<String, Object>();
            map_del.put("id", mdlVerId);
            map_del.put("dvnCd", "D");
            OptiManagerServer.getInstance().WorkingRestrictionBayPsnInterface(map_del);
            for(int i=0; i<nCnt; i++){
                WorkingRestrictionBayPsnInterfaceDomain Domain = (WorkingRestrictionBayPsnInterfaceDomain)list.get(i);
                HashMap<String, Object> map_result = new HashMap<String, Object>();
                map_result.put("id"				, mdlVerId);	  				/* ID */
                map_result.put("dvnCd"			,"C");						/* 삭제 생성 구분 */
                map_result.put("voyageNumber"	, Domain.getVoyNo());			/* VOYAGE_NO */
                map_result.put("direction"		, Domain.getDirCd());			/* DIRECTION */
                map_result.put("portCode"		, Domain.getPortCd());			/* PORT_CODE */
                map_result.put("ondeckMaxPolVal", Domain.getWrkMaxTr());		/* ONDECK_MAX_POL_VAL */
                // The key hld20Capa also appears in the user-option step, where it comes from
                // getHld20Capa. Here it takes getMaxTrInHld, for a different server call.
                map_result.put("hld20Capa", 	Domain.getMaxTrInHld());		/* HLD20_CAPA */
                map_result.put("visAplyCd",		Domain.getVisRstrCd());			/* VIS_APLY_CD */
                map_result.put("ondeckMaxPodVal",Domain.getOndeckMaxPodVal());	/* ONDECKMAXPODVAL */
                OptiManagerServer.getInstance().WorkingRestrictionBayPsnInterface(map_result);
            }
        }
        System.out.println("14. Port Option Interface");

        // 16. Working Restriction Block Interface
        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            log.error(e1);
        }
        getMessage("Working Restriction Block Interface", sleepCnt++);
        // The block, position and bay-range steps all cast their rows to
        // WorkingRestrictionBayPsnInterfaceDomain, so each of those selects must return that
        // class.
        list = ModelManagerServer.getInstance().SelectWorkingRestrictionBlockInterface(map);
        if(list != null){ //SelectWorkingRestrictionBlockInterface
            int nCnt = list.size();
            HashMap<String, Object> map_del = new HashMap<String, Object>();
            map_del.put("id", mdlVerId);
            map_del.put("dvnCd", "D");
            OptiManagerServer.getInstance().WorkingRestrictionBlockInterface(map_del);
            for(int i=0; i<nCnt; i++){
                WorkingRestrictionBayPsnInterfaceDomain Domain = (WorkingRestrictionBayPsnInterfaceDomain)list.get(i);
                HashMap<String, Object> map_result = new HashMap<String, Object>();
                map_result.put("id"				, mdlVerId);	/*ID	*/
                map_result.put("dvnCd"			,"C"); 	/*삭제/생성 구분		*/
                map_result.put("vesselCode"		, Domain.getVslCd()); 	/*VESSEL_CODE	*/
                map_result.put("voyageNumber"	, Domain.getVoyNo()); 		/*VOYAGE_NO	*/
                map_result.put("direction"		, Domain.getDirCd()); 		/*DIRECTION	*/
                map_result.put("polCode"		, Domain.getPlnPolCd()); 		/*POL_CODE	*/
                map_result.put("podCode"		, Domain.getPlnPodCd()); 		/*POD_CODE	*/
                map_result.put("vPosition"		, Domain.getvPosition()); 		/*V_POSITION	*/
                map_result.put("hcoverCode"		, Domain.getHtchCvrCd()); 		/*HCOVER_CODE	*/
                map_result.put("bayCode"		, Domain.getBayCd()); 		/*BAY_CODE	*/
                OptiManagerServer.getInstance().WorkingRestrictionBlockInterface(map_result);
            }
        }
        System.out.println("15. Working Restriction Bay & PSN Interface");

        // 17. O_RESTRICT_POSITION Interface
        System.out.println("O_RESTRICT_POSITION Interface");
        // Steps 17 and 18 have no pause and no getMessage call, so the label and bar keep showing
        // the block step's percentage while they run.
        list = ModelManagerServer.getInstance().SelectWorkingRestrictionPodPositionInterface(map);
        if(list != null){ // SelectWorkingRestrictionPodPositionInterface
            int nCnt = list.size();
            HashMap<String, Object> map_del = new HashMap<String, Object>();
            map_del.put("id", mdlVerId);
            map_del.put("dvnCd", "D");
            OptiManagerServer.getInstance().WorkingRestrictionPositionInterface(map_del);
            for(int i=0; i<nCnt; i++){
                WorkingRestrictionBayPsnInterfaceDomain Domain = (WorkingRestrictionBayPsnInterfaceDomain)list.get(i);
                HashMap<String, Object> map_result = new HashMap<String, Object>();
                map_result.put("id"				, mdlVerId);	/*ID	*/
                map_result.put("dvnCd"			,"C"); 	/*삭제/생성 구분		*/
                map_result.put("vesselCode"		, Domain.getVslCd()); 	/*VESSEL_CODE	*/
                map_result.put("voyageNumber"	, Domain.getVoyNo()); 		/*VOYAGE_NO	*/
                map_result.put("direction"		, Domain.getDirCd()); 		/*DIRECTION	*/
                map_result.put("polCode"		, Domain.getPlnPolCd()); 		/*POL_CODE	*/
                map_result.put("podCode"		, Domain.getPlnPodCd()); 		/*POD_CODE	*/
                map_result.put("bayCode"		, Domain.getBayCd());			/*SBAY*/
                map_result.put("rowCode"		, Domain.getRowCd());			/*SROW*/
                map_result.put("vPosition"		, Domain.getvPosition());		/*V_POSITION	*/
                OptiManagerServer.getInstance().WorkingRestrictionPositionInterface(map_result);
            }
        }

        // 18. O_RESTRICT_BAY Interface
        System.out.println("O_RESTRICT_BAY Interface");
        // Each row here carries a from/to bay pair (fmBayCode, toBayCode) instead of the single
        // bayCode used by the block and position steps.
        list = ModelManagerServer.getInstance().SelectWorkingRestrictionBayPodInterface(map);
        if(list != null){ //SelectWorkingRestrictionBayPodInterface
            int nCnt = list.size();
            HashMap<String, Object> map_del = new HashMap<String, Object>();
            map_del.put("id", mdlVerId);
            map_del.put("dvnCd", "D");
            OptiManagerServer.getInstance().WorkingRestrictionByPodInterface(map_del);
            for(int i=0; i<nCnt; i++){
                WorkingRestrictionBayPsnInterfaceDomain Domain = (WorkingRestrictionBayPsnInterfaceDomain)list.get(i);
                HashMap<String, Object> map_result = new HashMap<String, Object>();
                map_result.put("id"				, mdlVerId);	/*ID	*/
                map_result.put("dvnCd"			,"C"); 	/*삭제/생성 구분		*/
                map_result.put("vesselCode"		, Domain.getVslCd()); 	/*VESSEL_CODE	*/
                map_result.put("voyageNumber"	, Domain.getVoyNo()); 		/*VOYAGE_NO	*/
                map_result.put("direction"		, Domain.getDirCd()); 		/*DIRECTION	*/
                map_result.put("polCode"		, Domain.getPlnPolCd()); 		/*POL_CODE	*/
                map_result.put("podCode"		, Domain.getPlnPodCd()); 		/*POD_CODE	*/
                map_result.put("fmBayCode"		, Domain.getFmBayCd()); 		/* FM_BAY_CODE	*/
                map_result.put("toBayCode"		, Domain.getToBayCd()); 		/* TO_BAY_CODE	*/
                OptiManagerServer.getInstance().WorkingRestrictionByPodInterface(map_result);
            }
        }
        System.out.println("16.Working Restriction Block Interface");

        // Run Interface
        list = ModelManagerServer.getInstance().RunsInterfaceList(map);
        // list has been overwritten by every step since the first runs call, so the runs are
        // selected again. The create call, and its progress report, happen only for a non-empty
        // result.
        dvnCd = "C";
        if(list.size()>0){
            // This is the last reported number: 16 when the empty-vessel step ran
            // (round(16/18*100) = 89%), and 15 otherwise (83%).
            getMessage("Run Interface", sleepCnt++);
            OptiManagerServer.getInstance().RunsInterface((RunsInterfaceListDomain)list.get(0), dvnCd);
            System.out.println("17. Run Interface");
        }

        // Control passes to endJob, which decides how completion is shown and produces the job's
        // status.
        return endJob(monitor);
    }

    /**
     * Turns a step number into a whole percentage of TotalSize and pushes both the label text and
     * the bar position to the UI thread; it returns nothing.
     */
    private void getMessage(String Text, int currentOrdSeq){
        // The float cast makes the division fractional before scaling: 9/18 gives 0.5, and times
        // 100 gives 50. Without the cast, integer division would give 0 for every step below 18.
        final int index = Math.round((float)currentOrdSeq/TotalSize *100);

        // Progress Cycle Update
        label.getDisplay().syncExec(new Runnable() {
            // syncExec blocks the job thread until the UI thread has set the text, so the label
            // changes in step order. Text and index are captured by the anonymous Runnable.
            public void run() {
                label.setText("In Processing... ( " + index + "% )   " + Text);
            }
        });

        // The bar is updated in a second blocking call, after the label. An SWT ProgressBar
        // defaults to a 0–100 range, which matches this percentage unless the caller changed the
        // maximum.
        bar.getDisplay().syncExec(new Runnable() {
            public void run() {
                bar.setSelection(index);
            }
        });

    }

    /**
     * Reads the job's PROPERTY_IN_DIALOG property. A missing property (null) counts as not modal;
     * otherwise its Boolean value is returned.
     */
    public boolean isModal(Job job) {
        Boolean isModal = (Boolean) job
                .getProperty(IProgressConstants.PROPERTY_IN_DIALOG);
        if (isModal == null) {
            return false;
        }
        return isModal.booleanValue();
    }

    protected Action getCompletedAction() {
        // The action text and the dialog title both come from String.valueOf on "mdlVerId", so a
        // missing key shows as "null" instead of throwing.
        return new Action(String.valueOf(map.get("mdlVerId"))) {
            public void run() {
                // The dialog is parented to the window captured at construction and simply tells
                // the user that the operation has finished.
                MessageDialog
                        .openInformation(
                                window.getShell(),
                                String.valueOf(map.get("mdlVerId")),
                                "Operation has been concluded."
                        );
            }
        };
    }

    protected void showResults() {
        // endJob calls this on the job thread, so the dialog is posted with asyncExec to the
        // default display. The job then finishes without waiting for the user to close the dialog.
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                getCompletedAction().run();
            }
        });
    }

    /**
     * Chooses how completion is shown, then marks the monitor done; this is run's only return
     * path.
     */
    protected IStatus endJob(IProgressMonitor monitor) {
        //If it's modal open a dialog now.  If not add buttons to the status line.
        isModal(this);
        // In a modal progress dialog, the result is shown right away. Otherwise KEEP_PROPERTY
        // keeps the finished job listed in the Progress view, and ACTION_PROPERTY attaches the
        // completion action there for the user to open later.
        if (isModal(this)) {
            showResults();
        } else {
            setProperty(IProgressConstants.KEEP_PROPERTY, Boolean.TRUE);
            setProperty(IProgressConstants.ACTION_PROPERTY,getCompletedAction());
        }

        // monitor.done is called on both branches before returning, so the progress framework sees
        // the job as finished in either case.
        monitor.done();
        // The same OK_STATUS object is returned every time control reaches this line.
        return Status.OK_STATUS;
    }


}
