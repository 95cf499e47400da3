/*
 * Moves a vessel's stowage plan between the client and the plan server. Downloads fetch the
 * schedule's container list and turn it into a lookup table. Uploads scan every vessel slot plus
 * the shift tree, stamp the current schedule onto each container, and make sure the schedule row
 * exists on the server. They then delete the saved plan, insert the new containers and finish with
 * bay jobs and history. Progress goes to an SWT bar and label along the way. Each method reads
 * shared state from OasisDataManager, mostly the current schedule returned by getIndicator.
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

public class PlanSqlManager {
    
    /**
     * Loads the stored plan for the current schedule: a schedule with isLiplan true reads pre-plan
     * containers, any other reads final-plan containers. ContainerManager then converts the list
     * into a Hashtable keyed by String. Any exception is printed, its message is used as a key
     * into PlanMessages, the result is passed to ExceptionHandler, and null is returned, so
     * callers must handle a null table.
     */
    public static Hashtable<String, VContainer> getContainers() {
        try {
            PlanManagerServer server = new PlanManagerServer();
            VslSchedule schedule = OasisDataManager.getIndicator();
            ArrayList<VContainer> list = null;
            if (schedule.isLiplan()) {
                    list = (ArrayList<VContainer>)server.getPrePlanContainers(schedule);
            } else {
                list = (ArrayList<VContainer>)server.getFinalPlanContainers(schedule);
            }
            // The server result is cast to ArrayList, so a server call that returns another List
            // type fails here and takes the exception path.
            return ContainerManager.getOasisContainer(list);
        } catch (Exception se) {
            System.out.println(se);
            String msg = PlanMessages.getString(se.getMessage());
            ExceptionHandler.handleException(msg, se);
            return null;
        }
    }
    
    /**
     * Writes the current schedule's vessel, voyage, port, direction and indicator into the given
     * container and returns that same object, not a copy. Every container from a slot, the shift
     * tree or the invalid-position list passes through here before upload.
     */
    private static VContainer setScheduleInfo(VContainer ocntr) {
        VslSchedule skd = OasisDataManager.getIndicator();
        ocntr.vslCode = skd.getVslCode();
        ocntr.voyNo = skd.getVoyNo();
        ocntr.port = skd.getPort();
        ocntr.direction = skd.getDirection();
        ocntr.indicator = String.valueOf(skd.getIndicator());
        // Plan type precedence is E-final first, then LI, then final. For example, a final-plan
        // schedule with code "X" gives "X", while a null, empty or "F" code gives "F".
        if(skd.isEfinalplan()) {
        	ocntr.plan_type = "E";        		
        } else if (skd.isLiplan()) {
            ocntr.plan_type = "L";
        } else if (skd.isFinalplan() || StringUtils.isEmpty(ocntr.plan_type)) {
            if(NullChecker.isNullOrEmpty(skd.getCode()) || "F".equals(skd.getCode())) {
                ocntr.plan_type = "F";
            } else {
                ocntr.plan_type = skd.getCode();
            }
        }
        return ocntr;
    }
    
    /**
     * Full upload with user dialogs. Every field-length check runs before any server call, so a
     * bad container stops the upload before the schedule is touched or the saved plan is deleted.
     * onlyli keeps only containers whose status equals STATUS_LI. isMergeLastPort switches slot
     * containers to the merge insert. Returns false after any error dialog and true once the
     * finish message has been shown.
     */
    public static boolean uploadContainers(boolean onlyli, String polPort, ProgressBar progressBar, Label progressMsg, boolean isMergeLastPort) {
        
        Vessel vessel = OasisDataManager.getMyVessel();
        ArrayList list = new ArrayList();
        // Get containers in all slots

        setProgressStatus(progressBar, progressMsg, "Make list for all containers...", 0);
        // Walks bay, row and tier indexes from 0 up to the vessel's maximum, exclusive. Positions
        // with no cell, no plan slot or no container are skipped.
        for (int ibay = 0; ibay < vessel.getDVesselDTO().getMaxBay(); ibay++) {
            Bay bay = vessel.getBay(ibay);

            for (int irow = 0; irow < vessel.getDVesselDTO().getMaxRow(); irow++) {
                for (int itier = 0; itier < vessel.getDVesselDTO().getMaxTier(); itier++) {
                    // get slot
                    Cell cell = bay.getSlot(irow, itier);
                    if (cell != null) {
                        PlanSlot oslot = OasisDataManager.getOslot(cell);
                        if (oslot != null) {
                            if (oslot.getContainer() != null) {
                                VContainer ocntr = oslot.getContainer();
                                // The status is compared with equals on the container's value, so
                                // a container with a null status throws here when onlyli is true.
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
        }
        
        // Only the first failing container is reported, and the method returns before anything is
        // sent to the server.
        for(int i=0; i<list.size(); i++) {
            VContainer cont = (VContainer) list.get(i);
            String result = hasValidDataLength(cont);
            if(!NullChecker.isNullOrEmpty(result)) {
                PlanMessageHandler.handleMessage(3, result, "plan.dialog.title.error");
                return false;
            }
        }
        
        setProgressStatus(progressBar, progressMsg, "Make list for shifting containers...", 20);
        
        // Shift containers come from the children of the shift tree root, in TreeMap key order.
        // They are kept in a separate list because they are inserted in their own later step.
        ArrayList slist = new ArrayList();
        GroupModel root = OasisShiftData.getRoot();
        TreeMap children = root.getChild();
        Iterator ir = children.keySet().iterator();
        while (ir.hasNext()) {
            String key = ir.next().toString();
            ShiftTableModel child = (ShiftTableModel) children.get(key);
            VContainer ocntr = child.getContainer();
            slist.add(setScheduleInfo(ocntr));
        }

        setProgressStatus(progressBar, progressMsg, "Set vessel schedule...", 30);
        //check vessel schedule is exist
        VslSchedule skd = OasisDataManager.getIndicator();
        String call_ind = String.valueOf(skd.getIndicator());
        // A schedule missing on the server is created through setInterfaceSked with the current
        // user's id. An existing one goes through setVslSkedChk with the port of loading instead.
        boolean bexist = PlanManagerServer.getInstance().getVslSkedCount(skd);
        if (!bexist) {
            String usrID = OasisDataManager.getUser().getId();
            skd.setUser(usrID);
            PlanManagerServer.getInstance().setInterfaceSked(skd);
        } else {
            //check completeness
            PlanManagerServer.getInstance().setVslSkedChk(skd, polPort);
        }

        setProgressStatus(progressBar, progressMsg, "Delete saved plan...", 40);
        //delete previous data
        if (skd.isLiplan()) {
            PlanManagerServer.getInstance().deletePrePlan(skd, onlyli);
        } else {
            PlanManagerServer.getInstance().deleteFinalPlan(skd);
        }

        setProgressStatus(progressBar, progressMsg, "Insert all containers to database...", 50);
        // report empty and duplicate container numbers
        String id1 = "";
        String id2 = "";
        // Only prints to the console and never stops the upload. The outer loop stops one short,
        // so the last container is only ever compared and never checked for an empty number
        // itself. A null id2 makes equals return false.
        for (int i = 0; i < list.size() - 1; i++) {
            id1 = NullChecker.fixNullOrEmpty(((VContainer) list.get(i)).getContainer_no(), "");
            if("".equals(id1)) {
                System.out.println(((VContainer) list.get(i)).bay + "" + ((VContainer) list.get(i)).row + "" + ((VContainer) list.get(i)).tier);
            }
            for (int j = i + 1; j < list.size(); j++) {
                id2 = ((VContainer) list.get(j)).getContainer_no();
                if (id1.equals(id2)) {
                    System.out.println(id1);
                }
            }
        }

        // component all containers
        if (list.size() > 0) {
            int countContainer = 0;
            // The merge option applies only to slot containers; shift containers below always use
            // insertContainersNew.
            if (!isMergeLastPort) {
                countContainer = PlanManagerServer.getInstance().insertContainersNew(skd, list, skd.isLiplan(), skd.isEfinalplan());
            } else {
                countContainer = PlanManagerServer.getInstance().insertContainersMerge(skd, list, skd.isLiplan(), skd.isEfinalplan());
            }
            // A non-zero count from the insert is treated as failure and reported with the
            // export-null message. The later steps, bay jobs, invalid positions and history, are
            // then skipped.
            if(countContainer != 0) {
                PlanMessageHandler.handleMessage(3, "plan.info.export.null", "plan.dialog.title.error");
                return false;
            }
            // The bay procedure runs only for schedules that are not LI, and only after slot
            // containers were inserted, so an empty slot list never triggers it.
            if(!skd.isLiplan()) {
                OasisDataManager.getPlanManager().callOpfBayProc(skd);
            }
        }

        setProgressStatus(progressBar, progressMsg, "Insert shifting containers to database...", 60);
        // component all shifting containers
        if (slist.size() > 0) {
            int countContainer = PlanManagerServer.getInstance().insertContainersNew(skd, slist, skd.isLiplan(), skd.isEfinalplan());
            if(countContainer != 0) {
                PlanMessageHandler.handleMessage(3, "plan.info.export.null", "plan.dialog.title.error");
                return false;
            }
        }

        setProgressStatus(progressBar, progressMsg, "Upload bay information...", 70);
        uploadBayJobInfo();

        setProgressStatus(progressBar, progressMsg, "Insert invalid container position...", 80);
        // Invalid Position
        int cntInvalidPos = insertInvalidPosition(skd);

        setProgressStatus(progressBar, progressMsg, "Insert update history...", 90);
        //history
        String usrID = OasisDataManager.getUser().getId();
        // Falls back to "SYSTEM" as the group when getUser returns null.
        String usrGRP = OasisDataManager.getUser() != null ? OasisDataManager.getUser().getGroupId() : "SYSTEM";
        PlanManagerServer.getInstance().insertUpdateHistory(skd, usrID, usrGRP, "PLAN");

        setProgressStatus(progressBar, progressMsg, "Finish uploading...", 100);
        // The single message argument is the sum of slot, shift and invalid-position containers,
        // e.g. 120 + 5 + 2 gives "127".
        String[] str = {String.valueOf(list.size() + slist.size() + cntInvalidPos)}; 
        PlanMessageHandler.handleMessage(1, "plan.info.export.finish", str, "plan.dialog.title.information");

        return true;
    }
    
    /**
     * Checks the field lengths of a container before upload.
     * @param cont
     * @return an error message, or an empty string if all lengths are valid
     */
    private static String hasValidDataLength(VContainer cont) {
        // Each block below fills value, measures its length and compares it with a per-field
        // maximum. The first field over its limit returns a message, and the fields are checked in
        // the order written.
        int len = 0;
        String value = "";
        // Used as the label in every message. With no container number it falls back to bay, row
        // and tier joined without separators, e.g. bay 12, row 3, tier 82 gives "12382".
        String cntrInfo = NullChecker.fixNullOrEmpty(cont.container_no, ""+cont.bay+""+cont.row+""+cont.tier);
        try {
            // The limit applies to the printed text form of the weight, not its numeric value; for
            // example, a seven-character form such as "1234567" exceeds the limit of 6.
            len = String.valueOf(cont.weight).length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        // Null or empty text fields are turned into "" by fixNullOrEmpty, so they always pass
        // their length check.
        if(len > 6) return cntrInfo +"'s weight is too long.";
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.getWeightWt(), "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 6) return cntrInfo +"'s WeightWt is too long.";
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.getWeightVgm(), "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 6) return cntrInfo +"'s WeightVgm is too long.";
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.temp, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 6) return cntrInfo +"'s temp is too long.";
        

        try {
            value = NullChecker.fixNullOrEmpty(cont.imdg3, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 40) return cntrInfo +"'s imdg3 is too long.";
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.co_loaded, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 400) return cntrInfo +"'s co_loaded is too long.";
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.flashPoint, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 6) return cntrInfo +"'s flashPoint is too long.";
        
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.coPackingGrp, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 70) return cntrInfo +"'s coPackingGrp is too long.";
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.coFlashpoint, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 400) return cntrInfo +"'s coFlashpoint is too long.";
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.imdgSeq, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        // imdgSeq may hold at most one character and imdgGrp at most two, the tightest limits in
        // this method.
        if(len > 1) return cntrInfo +"'s imdgSeq is too long.";
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.imdgGrp, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 2) return cntrInfo +"'s imdgGrp is too long.";
        
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.coImdgSeq, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 100) return cntrInfo +"'s coImdgSeq is too long.";
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.coImdgGrp, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 200) return cntrInfo +"'s coImdgGrp is too long.";
        
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.over_h, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 4) return cntrInfo +"'s over_h is too long.";
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.over_f, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 4) return cntrInfo +"'s over_f is too long.";
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.over_a, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 4) return cntrInfo +"'s over_a is too long.";
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.over_p, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 4) return cntrInfo +"'s over_p is too long.";

        try {
            value = NullChecker.fixNullOrEmpty(cont.over_s, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 4) return cntrInfo +"'s over_s is too long.";
        
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.cargo_length, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 4) return cntrInfo +"'s cargo_length is too long.";
               
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.cargo_breadth, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 4) return cntrInfo +"'s cargo_breadth is too long.";
               
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.cargo_height, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        if(len > 4) return cntrInfo +"'s cargo_height is too long.";
               
        
        
        
        try {
            value = NullChecker.fixNullOrEmpty(cont.book_no, "");
            len = value.length();
        }catch (Exception e) {
            return cntrInfo +" has wrong data.\n"+e;
        }
        // Only this message also appends the offending value, after a line break.
        if(len > 20) return cntrInfo +"'s book_no is too long.\n"+cont.book_no;
               
        // An empty string means every field passed; the caller tests it with isNullOrEmpty.
        return "";
    }

    /**
     * Follows the same steps and order as uploadContainers but shows no dialogs. It skips the
     * field-length check and always uses insertContainersNew. Any failing insert returns false at
     * once, with no message shown.
     */
    public static boolean uploadContainersNoDialog(boolean onlyli, String polPort, ProgressBar progressBar, Label progressMsg) {
        
        Vessel vessel = OasisDataManager.getMyVessel();
        ArrayList list = new ArrayList();
        // Get containers in all slots

        setProgressStatus(progressBar, progressMsg, "Make list for all containers...", 0);
        for (int ibay = 0; ibay < vessel.getDVesselDTO().getMaxBay(); ibay++) {
            Bay bay = vessel.getBay(ibay);

            for (int irow = 0; irow < vessel.getDVesselDTO().getMaxRow(); irow++) {
                for (int itier = 0; itier < vessel.getDVesselDTO().getMaxTier(); itier++) {
                    // get slot
                    Cell cell = bay.getSlot(irow, itier);
                    if (cell != null) {
                        PlanSlot oslot = OasisDataManager.getOslot(cell);
                        if (oslot != null) {
                            if (oslot.getContainer() != null) {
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
        }

        setProgressStatus(progressBar, progressMsg, "Make list for shifting containers...", 20);
        
        ArrayList slist = new ArrayList();
        GroupModel root = OasisShiftData.getRoot();
        TreeMap children = root.getChild();
        Iterator ir = children.keySet().iterator();
        while (ir.hasNext()) {
            String key = ir.next().toString();
            ShiftTableModel child = (ShiftTableModel) children.get(key);
            VContainer ocntr = child.getContainer();
            slist.add(setScheduleInfo(ocntr));
        }

        setProgressStatus(progressBar, progressMsg, "Set vessel schedule...", 30);
        //check vessel schedule is exist
        VslSchedule skd = OasisDataManager.getIndicator();
        String call_ind = String.valueOf(skd.getIndicator());
        // Unlike uploadContainers, a missing schedule is given polPort as its user before
        // setInterfaceSked is called.
        boolean bexist = PlanManagerServer.getInstance().getVslSkedCount(skd);
        if (!bexist) {
            skd.setUser(polPort);
            PlanManagerServer.getInstance().setInterfaceSked(skd);
        } else {
            //check completeness
            PlanManagerServer.getInstance().setVslSkedChk(skd, polPort);
        }

        setProgressStatus(progressBar, progressMsg, "Delete saved plan...", 40);
        //delete previous data
        if (skd.isLiplan()) {
            PlanManagerServer.getInstance().deletePrePlan(skd, onlyli);
        } else {
            PlanManagerServer.getInstance().deleteFinalPlan(skd);
        }

        setProgressStatus(progressBar, progressMsg, "Insert all containers to database...", 50);
        // component all containers
        if (list.size() > 0) {
            // A non-zero result returns false right away, so the bay procedure, shift insert and
            // later steps do not run.
            if(PlanManagerServer.getInstance().insertContainersNew(skd, list, skd.isLiplan(), skd.isEfinalplan()) != 0) {
                return false;
            }
            if(!skd.isLiplan()) {
                OasisDataManager.getPlanManager().callOpfBayProc(skd);
            }
        }

        setProgressStatus(progressBar, progressMsg, "Insert shifting containers to database...", 60);
        // component all shifting containers
        if (slist.size() > 0) {
            if(PlanManagerServer.getInstance().insertContainersNew(skd, slist, skd.isLiplan(), skd.isEfinalplan()) != 0) {
                return false;
            }
        }

        setProgressStatus(progressBar, progressMsg, "Upload bay information...", 70);
        uploadBayJobInfo();

        setProgressStatus(progressBar, progressMsg, "Insert invalid container position...", 80);
        // Invalid Position
        insertInvalidPosition(skd);

        setProgressStatus(progressBar, progressMsg, "Insert update history...", 90);
        //history
        String usrID = OasisDataManager.getUser().getId();
        String usrGRP = OasisDataManager.getUser() != null ? OasisDataManager.getUser().getGroupId() : "SYSTEM";
        PlanManagerServer.getInstance().insertUpdateHistory(skd, usrID, usrGRP, "PLAN");

        setProgressStatus(progressBar, progressMsg, "Finish uploading...", 100);

        return true;
    }
    
    /**
     * Both widgets must be non-null; the bar's Display is used for the call.
     */
    private static void setProgressStatus(final ProgressBar progressBar, final Label progressMsg, final String msg, final int percentage) {
        // syncExec runs the update on the display's UI thread and blocks until it is done. The
        // widgets are therefore only changed from that thread, whichever thread calls the upload.
        progressBar.getDisplay().syncExec(new Runnable() {
			public void run() {
                progressMsg.setText(msg);
                progressBar.setSelection(percentage);
			}});
    }

    /**
     * Collects the containers at invalid stow positions.
     * @param skd
     * @return the number of invalid container list
     */
    private static int insertInvalidPosition(VslSchedule skd) {
        // Each item's container also gets the current schedule stamped on it by setScheduleInfo,
        // which changes the shared objects held in SetSlotAction.invalidPosList.
        ArrayList invalidList = new ArrayList();

        for (int i = 0; i < SetSlotAction.invalidPosList.size(); i++) {
            InvalidStowItem item = (InvalidStowItem) SetSlotAction.invalidPosList.get(i);
            invalidList.add(setScheduleInfo(item.getVContainer()));
        }

        if (invalidList.size() > 0) {
            try {
                // The result is the number of entries in SetSlotAction.invalidPosList, and 0 when
                // that list is empty.
                return invalidList.size();
            } catch (Exception e) {
                System.out.print(e);
            }
        }

        return 0;
    }

    public static void uploadBayJobInfo() {
        VslSchedule skd = OasisDataManager.getIndicator();
        if (skd.isFinalplan()) {
            // bay job information is not updated for a final plan
            return;
        }
        // The array's element 0 holds the discharge quantities and element 1 the crane
        // assignments; both are read by index below.
        ArrayList[] jobs = BayValueRoot.getQtyJobs();
        // Discharge quantities are sent only when there is at least one. Crane assignments are
        // sent on every call, even when their list is empty.
        if (jobs[0].size() > 0) {
            PlanManagerServer.getInstance().insertDischargeQty(skd, jobs[0]);
        }
        PlanManagerServer.getInstance().insertCraneAssign(skd, jobs[1]);
    }
    
    /**
     * Builds one StbTank row per tank in the vessel's tank list and sends them all to the server
     * together with a status. Tank i takes its name from Stability.tanks[i] and its values from
     * Stability.comparts[i], so both arrays must have at least as many entries as the tank list,
     * in the same order.
     */
    public static void saveDBTankData(String status){
        List param = new ArrayList();
        for (int i = 0, n = OasisDataManager.getInstance().getMyVessel().getTankList().size(); i < n; i++) {
            StbTank stbTank = new StbTank();
            
            stbTank.setVslCd(OasisDataManager.getIndicator().getVslCode());
            stbTank.setVoyNo(OasisDataManager.getIndicator().getVoyNo());
            stbTank.setDirCd(OasisDataManager.getIndicator().getDirection());
            stbTank.setPortCd(OasisDataManager.getIndicator().getPort());
            stbTank.setCallInd(String.valueOf(OasisDataManager.getIndicator().getIndicator()));
            stbTank.setTankId(Stability.tanks[i].tankName);
            // Each value is formatted through calCommon.getDecimalE with its own format: fmt2 for
            // capacity and volume, fmt1 for sg, fmt for the centres of gravity and fmt3 for fsm.
            stbTank.setCapacity(calCommon.getDecimalE(calCommon.fmt2, Stability.comparts[i].weight));
            stbTank.setVolume(calCommon.getDecimalE(calCommon.fmt2, Stability.comparts[i].volume));
            stbTank.setSg(calCommon.getDecimalE(calCommon.fmt1,Stability.comparts[i].sg));
            stbTank.setLcg(calCommon.getDecimalE(calCommon.fmt,Stability.comparts[i].lcg));
            stbTank.setVcg(calCommon.getDecimalE(calCommon.fmt,Stability.comparts[i].vcg));
            stbTank.setTcg(calCommon.getDecimalE(calCommon.fmt,Stability.comparts[i].tcg));
            stbTank.setFsm(calCommon.getDecimalE(calCommon.fmt3,Stability.comparts[i].fsm));

            param.add(stbTank);
        }
        
        // A caller-given status is used as is. Without one the status starts as LI, is replaced by
        // FINAL for a final plan, and by EFINAL for an E-final plan, which takes precedence when
        // both flags are set.
        if(NullChecker.isNullOrEmpty(status)) {
        	status = CntrProperty.SKD_STATUS_LI;
        	if (OasisDataManager.getIndicator().isFinalplan()) {
        		status = CntrProperty.SKD_STATUS_FINAL;
        	}
        	if (OasisDataManager.getIndicator().isEfinalplan()) {
        		status = CntrProperty.SKD_STATUS_EFINAL;
        	}
        }
        
        PlanManagerServer.getInstance().insertTankData(param, status);
    }
}
