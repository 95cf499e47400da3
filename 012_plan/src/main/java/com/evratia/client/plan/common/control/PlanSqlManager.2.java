/*
 * Moves a stowage plan between the client's in-memory vessel model and the plan database through
 * PlanManagerServer. getContainers reads a saved pre-plan or final plan back. The two upload
 * methods walk every vessel cell and stamp each container with the current schedule through
 * setScheduleInfo. They then replace the stored plan and write shifting containers, bay job data
 * and update history. All of this reads shared static state from OasisDataManager, OasisShiftData,
 * SetSlotAction and Stability, so the vessel, schedule indicator and user must be loaded before
 * any call, and saveDBTankData separately writes one stability tank record per vessel tank.
 */
package com.evratia.client.plan.common.control;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.file.convert.BayValueRoot;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.stability.logic.calCommon;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.tool.obj.InvalidStowItem;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.StbTank;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;

/**
 * Holds only static methods and no fields of its own; schedule, vessel and user are fetched from
 * OasisDataManager on each call, so results follow whatever plan is currently open.
 */
public class PlanSqlManager {

    /**
     * get containers from interface DB
     */
    public static Hashtable<String, VContainer> getContainers() {
        // Any exception from the server calls or the conversion is caught below, shown to the user
        // and turned into a null return, so callers must treat null as a failed load rather than
        // an empty plan.
        try {
            PlanManagerServer manager = new PlanManagerServer();
            VslSchedule schedule = OasisDataManager.getIndicator();
            ArrayList<VContainer> list = null;
            //load plan
            if (schedule.isLiplan()) {
                list = (ArrayList<VContainer>) manager.getPrePlanContainers(schedule);
            }
            //final plan or efinalplan
            else {
                list = (ArrayList<VContainer>) manager.getFinalPlanContainers(schedule);
            }
            Hashtable<String, VContainer> cntrs = ContainerManager.getOasisContainer(list);
            return cntrs;
        } catch (Exception se) {
            System.out.println(se);
            // The exception message itself is used as the key into PlanMessages to find the text
            // shown in the error dialog.
            String msg = PlanMessages.getString(se.getMessage());
            ExceptionHandler.handleException(msg, se);
        }
        return null;
    }

    /**
     * Copies vessel code, voyage, port, direction and call indicator from the current schedule
     * onto the given container and sets its plan_type. The container is changed in place and the
     * same object is returned, so the caller's slot or shift entry is modified too, and ocntr must
     * be non-null.
     */
    private static VContainer setScheduleInfo(VContainer ocntr) {
        VslSchedule skd = OasisDataManager.getIndicator();
        ocntr.vslCode = skd.getVslCode();
        ocntr.voyNo = skd.getVoyNo();
        ocntr.port = skd.getPort();
        ocntr.direction = skd.getDirection();
        ocntr.indicator = String.valueOf(skd.getIndicator());
        // Flags are tested in the order efinal, liplan, final, so an efinal schedule gets "E" even
        // if another flag is also set.
        if (skd.isEfinalplan()) {
        	ocntr.plan_type = "E";  //Efinal Plan
        } else if (skd.isLiplan()) {
			ocntr.plan_type = "L";
		}else if (skd.isFinalplan()||StringUtils.isEmpty(ocntr.plan_type)) {
			// A null, empty or "F" schedule code gives "F" and any other code is copied as is,
			// e.g. a final plan whose schedule code is "X" stamps plan_type "X" on the container.
			if(NullChecker.isNullOrEmpty((String)skd.getCode())||"F".equals((String)skd.getCode()))
				ocntr.plan_type = "F"; 
			else
				ocntr.plan_type =(String)skd.getCode(); //user define 
		}
        return ocntr;
    }

    /**
     *
     * Upload containers to database...
     */
    public static boolean uploadContainers(boolean onlyli,String polPort,ProgressBar progressBar,Label progressMsg,boolean isMergeLastPort) {

        // Runs the full upload in a fixed order: collect and validate slot containers, collect
        // shifting containers, register or check the schedule, delete the stored plan, insert
        // containers, then bay jobs, invalid positions and history. Returns false with an error
        // dialog when validation or an insert fails, and true after an information dialog giving
        // the uploaded count; progressBar and progressMsg are used by every step, so both must be
        // non-null.
        Vessel vessel = OasisDataManager.getMyVessel();
        //----------------------------------------------------------------------
        // (1) make VContainer list for all container
        //----------------------------------------------------------------------
        ArrayList list = new ArrayList();
        // Progress percentages are fixed per step (0, 20, 30 up to 100) and are not driven by the
        // number of containers.
        setProgressStatus(progressBar, progressMsg,"Make list for all containers...",0);
        // vessel bays
        for (int ibay = 0; ibay < vessel.getDVesselDTO().getMaxBay(); ibay++) {
            // Every bay index from zero up to the DTO's maximum bay is visited, with every row and
            // tier index up to the DTO maxima inside it; null cells are skipped, so sparse bays
            // cost only lookups.
            Bay bay = vessel.getBay(ibay);
            // bay rows
            for (int irow = 0; irow < vessel.getDVesselDTO().getMaxRow(); irow++) {
                // bay tiers
                for (int itier = 0; itier < vessel.getDVesselDTO().getMaxTier(); itier++) {
                    Cell cell = bay.getSlot(irow, itier);
                    if (cell != null) {
                        // get oslot in cell
                        PlanSlot oslot = (PlanSlot) OasisDataManager.getOslot(cell);
                        // Only slots holding a container contribute; empty slots add nothing to
                        // the list.
                        if (oslot != null && oslot.getContainer() != null) {
                            // (1 - 1) make VContainer
                            VContainer ocntr = oslot.getContainer();
                            if(onlyli) {
                                // With onlyli set, only containers whose status equals STATUS_LI
                                // are uploaded, and status must be non-null here or the comparison
                                // throws.
                                if(ocntr.status.equals(CntrProperty.STATUS_LI)) {
                                    list.add(setScheduleInfo(oslot.getContainer()));
                                }
                            } else {
                                list.add(setScheduleInfo(oslot.getContainer()));
                            }
                        }
                    }
                }
            }
        }
        // Validation runs before any database call, so one over-long field aborts the upload with
        // an error dialog and nothing is written; the check stops at the first failing container.
        for (int i = 0; i < list.size(); i++) {
            VContainer cont = (VContainer)list.get(i);
            String result = hasValidDataLength(cont);
            if (!NullChecker.isNullOrEmpty(result)) {
                PlanMessageHandler.handleMessage(3,result,"plan.dialog.title.error");
                return false;
            }
        }
        //----------------------------------------------------------------------
        // (2) make VContainer list for shifting container
        //----------------------------------------------------------------------
        setProgressStatus(progressBar, progressMsg,"Make list for shifting containers...",20);
        ArrayList slist = new ArrayList();
        GroupModel root = OasisShiftData.getRoot();
        // Every child of the shift tree root is taken as one shifting container, in the TreeMap's
        // key order, and stamped with the schedule just like the slot containers.
        TreeMap children = root.getChild();
        Iterator ir = children.keySet().iterator();

        while (ir.hasNext()) {
            String key = ir.next().toString();
            ShiftTableModel child = (ShiftTableModel) children.get(key);
            // (2 - 1) make VContainer
            VContainer ocntr = child.getContainer();
            slist.add(setScheduleInfo(ocntr));
        }

        //----------------------------------------------------------------------
        // (3) check db : vessel schedule
        //----------------------------------------------------------------------
        setProgressStatus(progressBar, progressMsg,"Set vessel schedule...",30);
        VslSchedule skd = OasisDataManager.getIndicator();
        String pltype = String.valueOf(skd.getIndicator());
        // When the schedule is not yet registered it is stored with the current user's id set on
        // it; otherwise setVslSkedChk is called with polPort.
        boolean bexist = PlanManagerServer.getInstance().getVslSkedCount(skd);
        if (!bexist) {
            String usrID = OasisDataManager.getUser().getId();
            skd.setUser(usrID);
            PlanManagerServer.getInstance().setInterfaceSked(skd);
        }else{
            PlanManagerServer.getInstance().setVslSkedChk(skd, polPort);
        }

        setProgressStatus(progressBar, progressMsg,"Delete saved plan...",40);
        //----------------------------------------------------------------------
        // (4) delete pre plan(PLAN_CNTR)
        //----------------------------------------------------------------------
        if (skd.isLiplan()) {
            // Deletion happens before any insert below; for a pre-plan the onlyli flag is passed
            // on, and for every other plan kind the final plan is deleted.
            PlanManagerServer.getInstance().deletePrePlan(skd, onlyli);
        } else {
            PlanManagerServer.getInstance().deleteFinalPlan(skd);
        }
        //----------------------------------------------------------------------
        // (5) insert all containers
        //----------------------------------------------------------------------
        setProgressStatus(progressBar, progressMsg,"Insert all containers to database...",50);
        String id1 = "";
        String id2 = "";
        // print positions without container number and duplicated container numbers
        for (int i = 0; i < list.size() -1; i++) {
        	id1 = NullChecker.fixNullOrEmpty(((VContainer) list.get(i)).getContainer_no(), "");
        	if("".equals(id1))
        		System.out.println(((VContainer) list.get(i)).bay+""+((VContainer) list.get(i)).row+""+((VContainer) list.get(i)).tier);
        	for (int j = i +1; j < list.size(); j++) {
            	id2 = ((VContainer) list.get(j)).getContainer_no();
            	if(id1.equals(id2))
            		System.out.println(id1);
			}
		}
        int countNo = 0;
        // An empty slot list skips this insert and the bay procedure but still goes on to the
        // shifting containers and the later steps.
        if (list.size() > 0) {
        	// With isMergeLastPort the merge insert replaces the plain one; both get the
        	// schedule's liplan and efinal flags, and a nonzero returned count is treated as
        	// failure with an error dialog and a false return.
        	if(!isMergeLastPort)
        		countNo = PlanManagerServer.getInstance().insertContainersNew(skd, list, skd.isLiplan(), skd.isEfinalplan());
        	else
        		countNo = PlanManagerServer.getInstance().insertContainersMerge(skd, list, skd.isLiplan(), skd.isEfinalplan());
        	if (countNo!=0) {
                PlanMessageHandler.handleMessage(3,"plan.info.export.null","plan.dialog.title.error");				
				return false;
			}
            // The plan manager's bay procedure runs only for plans that are not pre-plans, and
            // only when slot containers were inserted.
            if(!skd.isLiplan()) {
                OasisDataManager.getPlanManager().callOpfBayProc(skd);
            }
        }
        setProgressStatus(progressBar, progressMsg,"Insert shifting containers to database...",60);

        // Shifting containers always go through the plain insert, even when isMergeLastPort
        // selected the merge insert for the slot containers.
        if (slist.size() > 0) {
        	countNo = PlanManagerServer.getInstance().insertContainersNew(skd, slist, skd.isLiplan(), skd.isEfinalplan());
        	if (countNo!=0) {
                PlanMessageHandler.handleMessage(3,"plan.info.export.null","plan.dialog.title.error");				
				return false;
			}
        }
        setProgressStatus(progressBar, progressMsg,"Upload bay information...",70);
         // Bay job data is skipped inside uploadBayJobInfo when the schedule is a final plan.
         uploadBayJobInfo();

        setProgressStatus(progressBar, progressMsg,"Insert invalid container position...",80);
        // The count returned here is added into the total shown in the finish dialog.
        int cntInvalidPos = insertInvalidPosition(skd);
         setProgressStatus(progressBar, progressMsg,"Insert update history...",90);
         String usrID   = OasisDataManager.getUser().getId();
         String usrGRP  = (OasisDataManager.getUser() != null) ? OasisDataManager.getUser().getGroupId() : "SYSTEM";
         PlanManagerServer.getInstance().insertUpdateHistory(skd, usrID, usrGRP, "PLAN");
         setProgressStatus(progressBar, progressMsg,"Finish uploading...",100);
         // The reported total is slot containers plus shifting containers plus the
         // invalid-position count, e.g. 120 + 5 + 2 gives the single argument "127".
         String[] str = new String[]{String.valueOf((list.size() + slist.size() + cntInvalidPos))};
         PlanMessageHandler.handleMessage(1,"plan.info.export.finish",str,"plan.dialog.title.information");
        return true;
    }


    /*
     * Returns a message if a field's length is too long, otherwise an empty string.
     */
    private static String hasValidDataLength( VContainer cont) {
        // Checks the fields of one container against fixed maximum lengths in a set order and
        // returns a message for the first one that is too long, or for any exception while reading
        // a field; an empty string means all fields passed. The message is labelled with the
        // container number, or with bay, row and tier joined when the number is null or empty.
        int len = 0;
        String value = "";
        String cntrInfo = NullChecker.fixNullOrEmpty(
                cont.container_no, cont.bay +""+ cont.row +""+ cont.tier);
        try {
            // The weight is measured by its String.valueOf text, so a weight that prints as
            // 1234.56 is seven characters and fails the six-character limit.
            len = String.valueOf(cont.weight).length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 6) {
            return cntrInfo + "'s weight is too long.";
        }
        //weight_wt
        try {
            // fixNullOrEmpty turns a null value into "", so a missing field counts as length zero
            // and passes.
            value = NullChecker.fixNullOrEmpty(cont.getWeightWt(), "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 6) {
            return cntrInfo + "'s WeightWt is too long.";
        }
        //weight_vgm
        try {
            value = NullChecker.fixNullOrEmpty(cont.getWeightVgm(), "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 6) {
            return cntrInfo + "'s WeightVgm is too long.";
        }
        //temp
        try {
            value = NullChecker.fixNullOrEmpty(cont.temp, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 6) {
            return cntrInfo + "'s temp is too long.";
        }
        //imdg3
        try {
            value = NullChecker.fixNullOrEmpty(cont.imdg3, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        // Limits are character counts of the text: 40 here, 400 for co_loaded and coFlashpoint, 70
        // for coPackingGrp, 100 for coImdgSeq and 200 for coImdgGrp.
        if (len > 40) {
            return cntrInfo + "'s imdg3 is too long.";
        }
        //co_loaded
        try {
            value = NullChecker.fixNullOrEmpty(cont.co_loaded, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 400) {
            return cntrInfo + "'s co_loaded is too long.";
        }
        //flashPoint
        try {
            value = NullChecker.fixNullOrEmpty(cont.flashPoint, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 6) {
            return cntrInfo + "'s flashPoint is too long.";
        }
        //co_packing_grp
        try {
            value = NullChecker.fixNullOrEmpty(cont.coPackingGrp, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 70) {
            return cntrInfo + "'s coPackingGrp is too long.";
        }
        //co_flashpoint
        try {
            value = NullChecker.fixNullOrEmpty(cont.coFlashpoint, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 400) {
            return cntrInfo + "'s coFlashpoint is too long.";
        }
        //imdg_seq
        try {
            value = NullChecker.fixNullOrEmpty(cont.imdgSeq, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        // Only one character is allowed for imdgSeq, so "1" passes and "12" fails; imdgGrp below
        // allows two.
        if (len > 1) {
            return cntrInfo + "'s imdgSeq is too long.";
        }
        //imdg_grp
        try {
            value = NullChecker.fixNullOrEmpty(cont.imdgGrp, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 2) {
            return cntrInfo + "'s imdgGrp is too long.";
        }
        //co_imdg_seq
        try {
            value = NullChecker.fixNullOrEmpty(cont.coImdgSeq, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 100) {
            return cntrInfo + "'s coImdgSeq is too long.";
        }
        //co_imdg_grp
        try {
            value = NullChecker.fixNullOrEmpty(cont.coImdgGrp, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 200) {
            return cntrInfo + "'s coImdgGrp is too long.";
        }
        //over_h
        try {
            value = NullChecker.fixNullOrEmpty(cont.over_h, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        // The five over fields and the three cargo dimension fields share a four-character limit,
        // so "1234" passes and "12345" fails.
        if (len > 4) {
            return cntrInfo + "'s over_h is too long.";
        }
        //over_f
        try {
            value = NullChecker.fixNullOrEmpty(cont.over_f, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 4) {
            return cntrInfo + "'s over_f is too long.";
        }
        //over_a
        try {
            value = NullChecker.fixNullOrEmpty(cont.over_a, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 4) {
            return cntrInfo + "'s over_a is too long.";
        }
        //over_p
        try {
            value = NullChecker.fixNullOrEmpty(cont.over_p, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 4) {
            return cntrInfo + "'s over_p is too long.";
        }
        //over_s
        try {
            value = NullChecker.fixNullOrEmpty(cont.over_s, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 4) {
            return cntrInfo + "'s over_s is too long.";
        }
        //cargo_length
        try {
            value = NullChecker.fixNullOrEmpty(cont.cargo_length, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 4) {
            return cntrInfo + "'s cargo_length is too long.";
        }
        //cargo_breadth
        try {
            value = NullChecker.fixNullOrEmpty(cont.cargo_breadth, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 4) {
            return cntrInfo + "'s cargo_breadth is too long.";
        }
        //cargo_height
        try {
            value = NullChecker.fixNullOrEmpty(cont.cargo_height, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 4) {
            return cntrInfo + "'s cargo_height is too long.";
        }
        //book_no
        try {
            value = NullChecker.fixNullOrEmpty(cont.book_no, "");
            len = value.length();
        } catch (Exception e) {
            return cntrInfo + " has wrong data.\n" + e;
        }
        if (len > 20) {
            // Unlike the other messages, this one appends the booking number itself on a new line.
            return cntrInfo + "'s book_no is too long.\n" + cont.book_no;
        }
        return "";
    }

    /**
     * upload containers without any dialog checking query
     */
    public static boolean uploadContainersNoDialog(boolean onlyli,String polPort,ProgressBar progressBar,Label progressMsg) {

        // Follows the same sequence as uploadContainers but without the length validation, the
        // duplicate printout, the merge option and the dialogs. A nonzero insert result returns
        // false without a message, and success returns true with no finish message.
        Vessel vessel = OasisDataManager.getMyVessel();
        //----------------------------------------------------------------------
        // (1) make VContainer list for all container
        //----------------------------------------------------------------------
        ArrayList list = new ArrayList();
        setProgressStatus(progressBar, progressMsg,"Make list for all containers...",0);
        // vessel bays
        for (int ibay = 0; ibay < vessel.getDVesselDTO().getMaxBay(); ibay++) {
            Bay bay = vessel.getBay(ibay);
            // bay rows
            for (int irow = 0; irow < vessel.getDVesselDTO().getMaxRow(); irow++) {
                // bay tiers
                for (int itier = 0; itier < vessel.getDVesselDTO().getMaxTier(); itier++) {
                    Cell cell = bay.getSlot(irow, itier);
                    if (cell != null) {
                        // get oslot in cell
                        PlanSlot oslot = (PlanSlot) OasisDataManager.getOslot(cell);
                        if (oslot != null && oslot.getContainer() != null) {
                            // (1 - 1) make VContainer
                            VContainer ocntr = oslot.getContainer();
                            if(onlyli) {
                                if(ocntr.status.equals(CntrProperty.STATUS_LI)) {
                                    list.add(setScheduleInfo(oslot.getContainer()));
                                }
                            } else {
                                list.add(setScheduleInfo(oslot.getContainer()));
                            }
                        }
                    }
                }
            }
        }

        //----------------------------------------------------------------------
        // (2) make VContainer list for shifting container
        //----------------------------------------------------------------------
        setProgressStatus(progressBar, progressMsg,"Make list for shifting containers...",20);
        ArrayList slist = new ArrayList();
        GroupModel root = OasisShiftData.getRoot();
        TreeMap children = root.getChild();
        Iterator ir = children.keySet().iterator();

        while (ir.hasNext()) {
            String key = ir.next().toString();
            ShiftTableModel child = (ShiftTableModel) children.get(key);
            // (2 - 1) make VContainer
            VContainer ocntr = child.getContainer();
            slist.add(setScheduleInfo(ocntr));
        }

        //----------------------------------------------------------------------
        // (3) check db : vessel schedule
        //----------------------------------------------------------------------
        setProgressStatus(progressBar, progressMsg,"Set vessel schedule...",30);
        VslSchedule skd = OasisDataManager.getIndicator();
        String pltype = String.valueOf(skd.getIndicator());

        boolean bexist = PlanManagerServer.getInstance().getVslSkedCount(skd);
        if (!bexist) {
            skd.setUser(polPort);
            PlanManagerServer.getInstance().setInterfaceSked(skd);
        }else{
            PlanManagerServer.getInstance().setVslSkedChk(skd, polPort);
        }

        setProgressStatus(progressBar, progressMsg,"Delete saved plan...",40);
        //----------------------------------------------------------------------
        // (4) delete pre plan(PLAN_CNTR)
        //----------------------------------------------------------------------
        if (skd.isLiplan()) {
            PlanManagerServer.getInstance().deletePrePlan(skd, onlyli);
        } else {
            PlanManagerServer.getInstance().deleteFinalPlan(skd);
        }
        //----------------------------------------------------------------------
        // (5) insert all containers
        //----------------------------------------------------------------------
        setProgressStatus(progressBar, progressMsg,"Insert all containers to database...",50);
        if (list.size() > 0) {
            // A nonzero count ends the upload with false here; the schedule call and plan deletion
            // above have already been sent by then.
            if(PlanManagerServer.getInstance().insertContainersNew(skd, list, skd.isLiplan(), skd.isEfinalplan()) != 0) return false;;
            if(!skd.isLiplan()) {
                OasisDataManager.getPlanManager().callOpfBayProc(skd);
            }
        }
        setProgressStatus(progressBar, progressMsg,"Insert shifting containers to database...",60);

        if (slist.size() > 0) {
            if(PlanManagerServer.getInstance().insertContainersNew(skd, slist, skd.isLiplan(), skd.isEfinalplan()) != 0) return false;;
        }
        setProgressStatus(progressBar, progressMsg,"Upload bay information...",70);
         uploadBayJobInfo();

        setProgressStatus(progressBar, progressMsg,"Insert invalid container position...",80);
        insertInvalidPosition(skd);
         setProgressStatus(progressBar, progressMsg,"Insert update history...",90);
         String usrID   = OasisDataManager.getUser().getId();
         String usrGRP  = (OasisDataManager.getUser() != null) ? OasisDataManager.getUser().getGroupId() : "SYSTEM";
         PlanManagerServer.getInstance().insertUpdateHistory(skd, usrID, usrGRP, "PLAN");

         setProgressStatus(progressBar, progressMsg,"Finish uploading...",100);
        return true;
    }

    /**
     * Runs on the bar's display thread through syncExec, so the calling thread waits until the
     * label text and bar value are set. The label is updated first, then the UI thread sleeps 300
     * ms before the bar moves, so each step costs at least that pause. Called from the UI thread,
     * SWT's syncExec runs the runnable directly, so the nested call on the label's display does
     * not wait on itself.
     */
    private static void setProgressStatus(final ProgressBar progressBar,final Label progressMsg, final String msg,final int percentage) {
        progressBar.getDisplay().syncExec(new Runnable() {
               @Override
               public void run() {
                   progressMsg.getDisplay().syncExec(new Runnable() {
                           public void run() {
                               progressMsg.setText(msg);
                           }
                   });
                   // An interruption is ignored, so it only cuts the pause short.
                   try{Thread.sleep(300);}catch(InterruptedException e) { }
                   progressBar.setSelection(percentage);
               }
           });
    }

    /**
     * Builds a list of the containers recorded in SetSlotAction.invalidPosList, stamping each with
     * the schedule, and returns how many there are, or 0 for none. Each entry must be an
     * InvalidStowItem whose container is a VContainer, or the casts throw.
     */
    private static int insertInvalidPosition(VslSchedule skd) {
        ArrayList<VContainer> invalidList = new ArrayList<VContainer>();
        for(int i=0; i<SetSlotAction.invalidPosList.size(); i++) {
            InvalidStowItem item = (InvalidStowItem)SetSlotAction.invalidPosList.get(i);
            // setScheduleInfo changes the stored container itself, so the entries in
            // invalidPosList carry the schedule fields afterwards.
            invalidList.add(setScheduleInfo((VContainer)item.getVContainer()));

        }
        if(invalidList.size() > 0) {
            try {
            	return invalidList.size();
            }catch(Exception e) {
                System.out.print(e);
            }
        }
		return 0;
    }

    /**
     * Does nothing when the current schedule is a final plan. BayValueRoot.getQtyJobs must return
     * at least two lists: the first is sent to insertDischargeQty only when non-empty, while the
     * second goes to insertCraneAssign every time, even when empty.
     */
    public static void uploadBayJobInfo() {
        VslSchedule skd = (VslSchedule)OasisDataManager.getIndicator();
        if(skd.isFinalplan()) return;
        ArrayList[] jobs;
        jobs = BayValueRoot.getQtyJobs();
        if(jobs[0].size() > 0) {
            PlanManagerServer.getInstance().insertDischargeQty(skd, jobs[0]);
        }
        PlanManagerServer.getInstance().insertCraneAssign(skd, jobs[1]);
    }
    /*
     * Save Tank Data
     */
    public static void saveDBTankData(String status) {

        // Builds one StbTank per entry in the vessel's tank list, filled from the current schedule
        // and from Stability.tanks and Stability.comparts at the same index. Both arrays must hold
        // at least as many entries as the tank list, or the loop throws.
        List stbList = new ArrayList();
        for (int i = 0; i < OasisDataManager.getInstance().getMyVessel().getTankList().size(); i++) {
            StbTank stbTank = new StbTank();

            stbTank.setVslCd(OasisDataManager.getIndicator().getVslCode());
            stbTank.setVoyNo(OasisDataManager.getIndicator().getVoyNo());
            stbTank.setDirCd(OasisDataManager.getIndicator().getDirection());
            stbTank.setPortCd(OasisDataManager.getIndicator().getPort());
            stbTank.setCallInd(String.valueOf(OasisDataManager.getIndicator().getIndicator()));
            stbTank.setTankId(Stability.tanks[i].tankName);
            // Each measurement is formatted by calCommon.getDecimalE with its own pattern: fmt2
            // for capacity and volume, fmt1 for sg, fmt for lcg, vcg and tcg, and fmt3 for fsm.
            stbTank.setCapacity(calCommon.getDecimalE(calCommon.fmt2, Stability.comparts[i].weight));
            stbTank.setVolume(calCommon.getDecimalE(calCommon.fmt2, Stability.comparts[i].volume));
            stbTank.setSg(calCommon.getDecimalE(calCommon.fmt1, Stability.comparts[i].sg));
            stbTank.setLcg(calCommon.getDecimalE(calCommon.fmt, Stability.comparts[i].lcg));
            stbTank.setVcg(calCommon.getDecimalE(calCommon.fmt, Stability.comparts[i].vcg));
            stbTank.setTcg(calCommon.getDecimalE(calCommon.fmt, Stability.comparts[i].tcg));
            stbTank.setFsm(calCommon.getDecimalE(calCommon.fmt3, Stability.comparts[i].fsm));
            stbList.add(stbTank);
        }
        // A null or empty status is derived from the schedule: SKD_STATUS_LI by default,
        // SKD_STATUS_FINAL for a final plan, and SKD_STATUS_EFINAL for an efinal plan. Efinal is
        // tested last, so it wins if both flags are set, and a non-empty status passed in is used
        // unchanged.
        if (NullChecker.isNullOrEmpty(status)) {
            status = CntrProperty.SKD_STATUS_LI;
            if(OasisDataManager.getIndicator().isFinalplan()) {
                status = CntrProperty.SKD_STATUS_FINAL;
            }
            if(OasisDataManager.getIndicator().isEfinalplan()) {
                status = CntrProperty.SKD_STATUS_EFINAL;
            }
        }
        PlanManagerServer.getInstance().insertTankData(stbList,status);
    }

}
