/*
 * Holds one cell of a yard bay as a row and tier with an optional container, and runs the rules
 * that pick which containers stacked in that cell's column are listed for housekeeping, each with
 * a reason. Every check reads column getRow() - 1 of bayInfo's matrix tier by tier and stops at
 * the first cell whose container is null, so only the contiguous stack is examined. Flagged
 * containers go through addHouseKeepingInfo, which appends to the caller's sKeepingList and
 * records the container number in the caller's keepingMap. A container flagged by an earlier call
 * or check therefore keeps its first reason and time count. NULL and DEAD are shared sentinels
 * recognised by identity.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.AlgorHouseKeepingBayDomain;
import com.evratia.rmi.domain.yard.AlgorHouseKeepingContDomain;
import com.evratia.util.DateTimeUtil;

import java.util.HashMap;
import java.util.List;

public class AlgorHouseKeepingStackingInfo {

    /**
     * Shared placeholder detected by identity in isNull; getRow and getTier report -1 for it
     * whatever its fields hold.
     */
    public static final AlgorHouseKeepingStackingInfo NULL = new AlgorHouseKeepingStackingInfo();
    /**
     * Second identity sentinel; only isDead and toString treat it specially, so its row and tier
     * read as stored.
     */
    public static final AlgorHouseKeepingStackingInfo DEAD = new AlgorHouseKeepingStackingInfo();

    /**
     * -1 marks a cell with no known position, which the no-argument constructor and both sentinels
     * keep.
     */
    private int row = -1;
    private int tier = -1;
    private int rank;
    private int penalty;

    private AlgorHouseKeepingContDomain contInfo;

    public AlgorHouseKeepingStackingInfo() {
        super();
    }

    public AlgorHouseKeepingStackingInfo(int r, int t) {
        this.row = r;
        this.tier = t;
    }

    /**
     * Row and tier come from parsing the container's location string, so contInfo must be
     * non-null; its location is read before anything is stored.
     */
    public AlgorHouseKeepingStackingInfo(AlgorHouseKeepingContDomain contInfo) {
        AlgorAutoRehandlingLocationInfo loc = AlgorAutoRehandlingLocationInfo.parse(contInfo.getLocation());
        this.setContInfo(contInfo);
        this.setRow(loc.getRow());
        this.setTier(loc.getTier());
    }

    public boolean isNull() {
        return this == NULL;
    }

    public boolean isDead() {
        return this == DEAD;
    }

    public AlgorHouseKeepingContDomain getContInfo() {
        return contInfo;
    }

    public void setContInfo(AlgorHouseKeepingContDomain value) {
        contInfo = value;
    }

    public int getRow() {
    	return (isNull() ? -1 : row);
    }

    public void setRow(int value) {
    	this.row = value;
    }

    public int getTier() {
    	return (isNull() ? -1 : tier);
    }

    public void setTier(int value) {
    	this.tier = value;
    }

    public int getRank() {
        return rank;
    }

    public int getPenalty() {
        return penalty;
    }

    public int getScore() {
        return rank + penalty;
    }

    public String toString() {
        if (isNull()) {
            return "null";
        }
        if (isDead()) {
            return "dead";
        }

        return "(" + row + "," + tier + ")";
    }

    /**
     * Compares each container from cLoc's tier index upward, starting cell included, with
     * houseCont and records the first mismatch: outbound VVD, then POD, then weight. For example,
     * with wgtTlrn 3000 and houseCont at 15000, a 20000 container gives +5000 and is flagged Heavy
     * Weight, while a 12000 one gives -3000, within the fixed 5000 light limit, and is not
     * flagged.
     */
    public void beforePlanCheck
    (List<AlgorHouseKeepingStringPair> sKeepingList, AlgorHouseKeepingBayDomain bayInfo, AlgorAutoRehandlingLocationInfo cLoc
            , AlgorHouseKeepingContDomain houseCont, HashMap<String, String> policy, HashMap<String, Boolean> keepingMap) {

        float wgtTlrn = 0.0f;
        float lightWgtTlrn = (float) 5000.0;
        int cTier = cLoc.getTier();
        // The matrix row index is this cell's row minus one; every check here uses the same
        // conversion.
        int cRow = getRow() - 1;
        String houseReason = null;

        // policy must map wgtTlrn to parsable float text; a missing key or non-numeric text makes
        // Float.parseFloat throw before any container is checked.
        wgtTlrn = Float.parseFloat(policy.get("wgtTlrn"));

        for (int t1 = cTier; t1 < bayInfo.getNumTiers(); t1++) {
            AlgorHouseKeepingStackingInfo x = bayInfo.getAtMatrix(cRow, t1);

            // An empty cell ends the walk, so containers above a gap are never examined.
            if (x.getContInfo() == null) {
                break;
            }

            // toNullString makes null and empty values compare equal, so two containers both
            // lacking a VVD count as matching.
            if (!toNullString(x.getContInfo().getOutVvd()).equals(toNullString(houseCont.getOutVvd()))) {
                houseReason = "VVD";
                addHouseKeepingInfo(keepingMap, sKeepingList, x.getContInfo(), houseReason, 0);

            } else if (!toNullString(x.getContInfo().getContPod()).equals(toNullString(houseCont.getContPod()))) {
                houseReason = "POD";
                addHouseKeepingInfo(keepingMap, sKeepingList, x.getContInfo(), houseReason, 0);

            } else {
                float wtol = x.getContInfo().getContWeight() - houseCont.getContWeight();
                // A zero difference takes neither branch, so equal weights are never flagged.
                if (wtol < 0f) {
                    if (Math.abs(wtol) > lightWgtTlrn) {
                        houseReason = "Light Weight";
                        addHouseKeepingInfo(keepingMap, sKeepingList, x.getContInfo(), houseReason, 0);
                    }
                }
                else if (wtol > 0f) {
                    if (Math.abs(wtol) > wgtTlrn) {
                        houseReason = "Heavy Weight";
                        addHouseKeepingInfo(keepingMap, sKeepingList, x.getContInfo(), houseReason, 0);
                    }
                }
            }
        }
    }

    /**
     * Flags containers above houseCont that would be worked after it, each with the time count
     * from timeJobCount. Nothing is flagged unless houseCont's plan sequence is above zero. A
     * container counts as later when it has plan GC sequence 0 while houseCont's is set, when its
     * plan GC number differs, when its GC sequence is higher, or when the GC sequences match and
     * its plan sequence is higher.
     */
    public void afterPlanCheck
    (List<AlgorHouseKeepingStringPair> sKeepingList, AlgorHouseKeepingBayDomain bayInfo, AlgorAutoRehandlingLocationInfo cLoc
            , AlgorHouseKeepingContDomain houseCont, String rNowDateTime, int timeFactor, HashMap<String, Boolean> keepingMap) {

        int timeCount = 0;
        int cTier = cLoc.getTier();
        int cRow = getRow() - 1;
        String houseReason = "Time Factor";

        for (int t1 = cTier; t1 < bayInfo.getNumTiers(); t1++) {
            AlgorHouseKeepingStackingInfo x = bayInfo.getAtMatrix(cRow, t1);

            if (x.getContInfo() == null) {
                break;
            }

            if ((houseCont.getPlanSeq() > 0)) {

                // When both plan GC sequences are zero this test fails and the GC number
                // comparison below decides.
                if ((x.getContInfo().getPlanGcSeq() == 0) && houseCont.getPlanGcSeq() > 0) {
                    timeCount = timeJobCount(x.getContInfo(), rNowDateTime, timeFactor);
                    addHouseKeepingInfo(keepingMap, sKeepingList, x.getContInfo(), houseReason, timeCount);

                } else if (toNullString(x.getContInfo().getPlanGcNo()).equals(toNullString(houseCont.getPlanGcNo()))) {

                    if ((x.getContInfo().getPlanGcSeq() == houseCont.getPlanGcSeq())) {
                        if ((x.getContInfo().getPlanSeq() > houseCont.getPlanSeq())) {
                            timeCount = timeJobCount(x.getContInfo(), rNowDateTime, timeFactor);
                            addHouseKeepingInfo(keepingMap, sKeepingList, x.getContInfo(), houseReason, timeCount);
                        }
                    }
                    else if ((x.getContInfo().getPlanGcSeq() > houseCont.getPlanGcSeq())) {
                        timeCount = timeJobCount(x.getContInfo(), rNowDateTime, timeFactor);
                        addHouseKeepingInfo(keepingMap, sKeepingList, x.getContInfo(), houseReason, timeCount);
                    }

                } else {
                    timeCount = timeJobCount(x.getContInfo(), rNowDateTime, timeFactor);
                    addHouseKeepingInfo(keepingMap, sKeepingList, x.getContInfo(), houseReason, timeCount);
                }
            }
        }
    }

    /**
     * Whole-column checks from tier 0, independent of any target location. The Cancel test reads
     * stackCont, not the stacked containers, so either every container in the column is flagged or
     * none is. The later checks run in a fixed order and, because only the first reason per
     * container is kept, reordering them changes which reason a container reports.
     */
    public void blockPolicyCheck
    (List<AlgorHouseKeepingStringPair> sKeepingList, AlgorHouseKeepingBayDomain bayInfo, AlgorHouseKeepingContDomain stackCont,
     HashMap<String, String> policy, HashMap<String, Boolean> keepingMap) {

        int cRow = getRow() - 1;
        String houseReason = null;

        for (int t1 = 0; t1 < bayInfo.getNumTiers(); t1++) {
            AlgorHouseKeepingStackingInfo x = bayInfo.getAtMatrix(cRow, t1);

            if (x.getContInfo() == null) {
                break;
            }

            if ("C".equals(stackCont.getContCrChk())) {
                houseReason = "Cancel";
                addHouseKeepingInfo(keepingMap, sKeepingList, x.getContInfo(), houseReason, 0);
            }

        }

        checkTimeFactorVvd(sKeepingList, bayInfo, keepingMap);
        checkTimeFactorPlanned(sKeepingList, bayInfo, keepingMap);


        checkClassType(sKeepingList, bayInfo, keepingMap);
        checkUnEqualsPolicy(sKeepingList, bayInfo, policy, keepingMap);


    }

    /**
     * Compares each planned container (plan sequence above zero) with every container above it and
     * flags the upper one when it would be worked later, by the same ordering rules as
     * afterPlanCheck; unplanned lower containers impose nothing. With equal plan GC number and GC
     * sequence, a lower container at plan sequence 3 flags one above at 5 but not one at 2.
     */
    private void checkTimeFactorVvd(List<AlgorHouseKeepingStringPair> sKeepingList, AlgorHouseKeepingBayDomain bayInfo, HashMap<String, Boolean> keepingMap) {

        int cRow = getRow() - 1;
        String houseReason = "Time Factor";

        for (int t1 = 0; t1 < bayInfo.getNumTiers(); t1++) {
            AlgorHouseKeepingStackingInfo x = bayInfo.getAtMatrix(cRow, t1);

            if (x.getContInfo() == null) {
                break;
            }

            if (x.getContInfo().getPlanSeq() > 0) {

                for (int t2 = t1 + 1; t2 < bayInfo.getNumTiers(); t2++) {
                    AlgorHouseKeepingStackingInfo y = bayInfo.getAtMatrix(cRow, t2);

                    if (y.getContInfo() == null) {
                        break;
                    }

                    if ((y.getContInfo().getPlanGcSeq() == 0) && x.getContInfo().getPlanGcSeq() > 0) {
                        addHouseKeepingInfo(keepingMap, sKeepingList, y.getContInfo(), houseReason, 0);
                    } else {
                        if ((toNullString(x.getContInfo().getPlanGcNo())).equals(toNullString(y.getContInfo().getPlanGcNo()))) {

                            if ((x.getContInfo().getPlanGcSeq() == y.getContInfo().getPlanGcSeq())) {

                                if ((x.getContInfo().getPlanSeq() < y.getContInfo().getPlanSeq())) {
                                    addHouseKeepingInfo(keepingMap, sKeepingList, y.getContInfo(), houseReason, 0);
                                }

                            }
                            else if ((x.getContInfo().getPlanGcSeq() < y.getContInfo().getPlanGcSeq())) {
                                addHouseKeepingInfo(keepingMap, sKeepingList, y.getContInfo(), houseReason, 0);
                            }
                        }
                        else {
                            addHouseKeepingInfo(keepingMap, sKeepingList, y.getContInfo(), houseReason, 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * A container whose situation is QYY or QYG flags every container stacked above it, with that
     * situation appended to the reason.
     */
    private void checkTimeFactorPlanned(List<AlgorHouseKeepingStringPair> sKeepingList, AlgorHouseKeepingBayDomain bayInfo, HashMap<String, Boolean> keepingMap) {

        int cRow = getRow() - 1;
        String houseReason = null;

        for (int t1 = 0; t1 < bayInfo.getNumTiers(); t1++) {
            AlgorHouseKeepingStackingInfo x = bayInfo.getAtMatrix(cRow, t1);
            if (x.getContInfo() == null) {
                break;
            }
            if ("QYY".equals(x.getContInfo().getSituation()) || "QYG".equals(x.getContInfo().getSituation())) {
                for (int t2 = t1 + 1; t2 < bayInfo.getNumTiers(); t2++) {
                    AlgorHouseKeepingStackingInfo y = bayInfo.getAtMatrix(cRow, t2);
                    if (y.getContInfo() == null) {
                        break;
                    }
                    houseReason = "PLAN - " + x.getContInfo().getSituation();
                    addHouseKeepingInfo(keepingMap, sKeepingList, y.getContInfo(), houseReason, 0);
                }
            }
        }
    }

    /**
     * Flags a container when any container below it falls in a different class group, so a column
     * passes only if every container shares one group; each class must be non-null because
     * toClassConvert calls equals on it.
     */
    private void checkClassType(List<AlgorHouseKeepingStringPair> sKeepingList, AlgorHouseKeepingBayDomain bayInfo, HashMap<String, Boolean> keepingMap) {

        String tContClass = null;
        int cRow = getRow() - 1;
        String houseReason = null;

        for (int t1 = 0; t1 < bayInfo.getNumTiers(); t1++) {
            AlgorHouseKeepingStackingInfo x = bayInfo.getAtMatrix(cRow, t1);

            if (x.getContInfo() == null) {
                break;
            }

            tContClass = toClassConvert(x.getContInfo().getContClass());
            for (int t2 = t1 + 1; t2 < bayInfo.getNumTiers(); t2++) {
                AlgorHouseKeepingStackingInfo y = bayInfo.getAtMatrix(cRow, t2);
                if (y.getContInfo() == null) {
                    break;
                }
                if(! toClassConvert(y.getContInfo().getContClass()).equals(tContClass)){
                    houseReason = "Class";
                    addHouseKeepingInfo(keepingMap, sKeepingList, y.getContInfo(), houseReason, 0);
                }
            }
        }
    }

    /**
     * II and TI map to IZ, YI and YY to YZ, and every other value to XZ; a null s throws
     * NullPointerException.
     */
    private String toClassConvert(String s){
        if((s.equals("II")) || (s.equals("TI"))){
            return "IZ";
        }
        if((s.equals("YI")) || (s.equals("YY"))){
            return "YZ";
        }
        return "XZ";
    }
    /**
     * Checks each container against every container above it and flags the upper one on the first
     * attribute that differs among those the policy marks N. Returns without flagging when policy
     * is null, and a key absent from policy never equals N, so that attribute is skipped.
     */
    private void checkUnEqualsPolicy(List<AlgorHouseKeepingStringPair> sKeepingList, AlgorHouseKeepingBayDomain bayInfo, HashMap<String, String> policy, HashMap<String, Boolean> keepingMap) {

        float wgtTlrn = 0.0f;
        int cRow = getRow() - 1;
        String houseReason = null;

        String bayImdg = null;
        String contImdg = null;

        if (policy == null){
            return;
        }

        for (int t1 = 0; t1 < bayInfo.getNumTiers(); t1++) {
            AlgorHouseKeepingStackingInfo x = bayInfo.getAtMatrix(cRow, t1);
            if (x.getContInfo() == null) {
                break;
            }

            for (int t2 = t1 + 1; t2 < bayInfo.getNumTiers(); t2++) {
                AlgorHouseKeepingStackingInfo y = bayInfo.getAtMatrix(cRow, t2);
                if (y.getContInfo() == null) {
                    break;
                }

                if (("N".equals(policy.get("dischargePort")))
                        && (!toNullString(x.getContInfo().getContPod()).equals(toNullString(y.getContInfo().getContPod())))) {
                    houseReason = "POD";
                    addHouseKeepingInfo(keepingMap,  sKeepingList, y.getContInfo(), houseReason, 0);
                }
                else if (("N".equals(policy.get("contType")))
                        && (!toNullString(x.getContInfo().getContType()).equals(toNullString(y.getContInfo().getContType())))) {
                    houseReason = "Type";
                    addHouseKeepingInfo(keepingMap, sKeepingList, y.getContInfo(), houseReason, 0);
                }
                else if (("N".equals(policy.get("hicubic")))
                        && (!toNullString(x.getContInfo().getContHicubic()).equals(toNullString(y.getContInfo().getContHicubic())))) {
                    houseReason = "H/C";
                    addHouseKeepingInfo(keepingMap, sKeepingList, y.getContInfo(), houseReason, 0);
                }
                else {
                    if (("N".equals(policy.get("imdg")))) {

                        bayImdg = toNullString(x.getContInfo().getContImdg());
                        contImdg = toNullString(y.getContInfo().getContImdg());

                        // Only a differing IMDG class (first character) counts; otherwise fall through to the remaining checks
                        if(!bayImdg.equals(contImdg)){
                            // When both values are set only their first characters are compared,
                            // so 3.1 below 3.2 passes on to the later tests; when exactly one is
                            // empty the else branch flags the pair.
                            if ((bayImdg.length() > 0)&&(contImdg.length() > 0)){
                                if (!(bayImdg.substring(0, 1)).equals(contImdg.substring(0, 1))){
                                    houseReason = "IMDG";
                                    addHouseKeepingInfo(keepingMap, sKeepingList, y.getContInfo(), houseReason, 0);
                                    // Continues with the next upper container, skipping the
                                    // status, VVD and weight tests for this pair.
                                    continue;
                                }
                            }else{
                                houseReason = "IMDG";
                                addHouseKeepingInfo(keepingMap, sKeepingList, y.getContInfo(), houseReason, 0);
                                continue;
                            }
                        }
                    }

                    if (("N".equals(policy.get("statusFm")))
                            && (!toNullString(x.getContInfo().getContStatus()).equals(toNullString(y.getContInfo().getContStatus())))) {
                        houseReason = "F/M";
                        addHouseKeepingInfo(keepingMap, sKeepingList, y.getContInfo(), houseReason, 0);
                    }
                    else if (("N".equals(policy.get("vvd")))
                            && (!toNullString(x.getContInfo().getOutVvd()).equals(toNullString(y.getContInfo().getOutVvd())))) {
                        houseReason = "VVD";
                        addHouseKeepingInfo(keepingMap, sKeepingList, y.getContInfo(), houseReason, 0);

                    } else {

                        // Parsed only when a pair reaches this branch, so a missing wgtTlrn throws
                        // only then; zero or less turns the weight test off. With tolerance 2000,
                        // weights 10000 and 13000 differ by 3000 and flag the upper container.
                        wgtTlrn = Float.parseFloat(policy.get("wgtTlrn"));
                        if((wgtTlrn > 0 ) && Math.abs(x.getContInfo().getContWeight()-y.getContInfo().getContWeight())
                                > wgtTlrn){
                            houseReason = "Weight Tolerance";
                            addHouseKeepingInfo(keepingMap, sKeepingList, y.getContInfo(), houseReason, 0);
                        }
                    }
                }
            }
        }
    }
    /**
     * Flags every container from cLoc's tier index upward, starting cell included, regardless of
     * its attributes.
     */
    public void copinoDeliveryCheck(List<AlgorHouseKeepingStringPair> sKeepingList, AlgorHouseKeepingBayDomain bayInfo,
                                    AlgorAutoRehandlingLocationInfo cLoc, AlgorHouseKeepingContDomain houseCont, HashMap<String,
            Boolean> keepingMap) {

        int cTier = cLoc.getTier();
        int cRow = getRow() - 1;
        String houseReason = null;

        for (int t1 = cTier; t1 < bayInfo.getNumTiers(); t1++) {
            AlgorHouseKeepingStackingInfo x = bayInfo.getAtMatrix(cRow, t1);

            if (x.getContInfo() == null) {
                break;
            }
            houseReason = "COPINO Delivery";
            addHouseKeepingInfo(keepingMap, sKeepingList, x.getContInfo(), houseReason, 0);
        }
    }


    /**
     * Keyed on container number, so the first call for a container wins and later reasons or time
     * counts for it are dropped; sKeepingList keeps insertion order.
     */
    public void addHouseKeepingInfo(HashMap<String, Boolean> keepingMap,
                                    List<AlgorHouseKeepingStringPair> sKeepingList, AlgorHouseKeepingContDomain cinfo, String hsReason,
                                    int timeCount) {

        if (!keepingMap.containsKey(cinfo.getContNo())) {
            AlgorHouseKeepingStringPair sp = new AlgorHouseKeepingStringPair(cinfo, hsReason, timeCount);
            sKeepingList.add(sp);

            keepingMap.put(cinfo.getContNo(), true);
        }
    }

    /**
     * Returns 1 when the container's estimated job is due within timeFactor and 0 otherwise. Date
     * and time are joined and must total 14 characters; any other length, including both missing,
     * counts as due. Both stamps are compared as numbers, which orders fixed-width digit strings
     * correctly, and only a future job has its gap measured against timeFactor; a gap of 30 gives
     * 1 with timeFactor 60 and 0 with timeFactor 20.
     */
    public int timeJobCount(AlgorHouseKeepingContDomain cinfo, String rNowDateTime, int timeFactor) {

        double jobInterval = 0;
        int timeCount = 0;
        double timePlanFactor = (double) timeFactor;



        String estJobTime = toNullString(cinfo.getEstJobDate()) + toNullString(cinfo.getEstJotTime());


        if(!"".equals(estJobTime) && estJobTime.length()==14){

            // rNowDateTime and the joined estimate must both be numeric text, or parseDouble
            // throws NumberFormatException.
            double rDateTime = Double.parseDouble(rNowDateTime);
            double rJobDateTime = Double.parseDouble(estJobTime);

            if(rDateTime >= rJobDateTime){
                timeCount = 1;
            }else{

                jobInterval = DateTimeUtil.getGapTimeReturnMinute(rNowDateTime, estJobTime, "yyyymmddhhmmss");
                if(jobInterval <= timePlanFactor){
                    timeCount = 1;
                }
            }

        }else{
            timeCount = 1;
        }

        return timeCount;
    }

    /**
     * Maps null to empty so equals calls on its result cannot throw and missing and empty values
     * compare alike.
     */
    public String toNullString(String s) {
        if (s == null) {
            s = "";
        }
        return s;
    }
}
