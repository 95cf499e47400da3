/*
 * Holds a large set of yard-planning values as plain mutable properties, each a String or int
 * behind a getter and setter pair with no checks, conversion or links between fields. Callers fill
 * only the fields a task needs and read them back; unset Strings read as null and unset ints as 0.
 * getInstance hands out one lazily created object kept in a static field, but since no constructor
 * is declared the class also has a public no-argument constructor, so separate instances can be
 * made with new. Every instance field is a String or int, so default Java serialization covers the
 * whole object state.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

public class YardGrpFactorDomain implements Serializable {

    /**
     * Shared object returned by getInstance; it stays null until the first call and, being static,
     * is not written out when an instance is serialized, so a deserialized copy is a separate
     * object that does not replace it.
     */
    private static YardGrpFactorDomain instance;

    /**
     * Singleton Method
     */
    public static YardGrpFactorDomain getInstance(){
        // Builds the shared object when the static field is still empty and otherwise reuses it,
        // so callers that receive the same reference see each other's setter calls: a value set by
        // one caller is what the next getter call returns for every other holder.
        if(instance == null){
            synchronized (YardGrpFactorDomain.class){
                // The new object starts with every String field null and every int field 0, the
                // same state a plain new call gives.
                instance = new YardGrpFactorDomain();
            }
        }
        // Returns the stored reference, not a copy; values set on it stay until a setter
        // overwrites them, since nothing in the class clears fields.
        return instance;
    }

    /**
     * The cypPlan fields below are independent Strings; none is derived from another, so code that
     * needs, for example, vessel and voyage together must set both.
     */
    private String cypPlanPseq;
    private String cypPlanClass;
    /**
     * Starts at 0, the same value Java gives an int field by default, so an unset order reads as 0
     * rather than null and a caller cannot tell an unset value from an explicit 0.
     */
    private int cypPlanPorder = 0;
    /**
     * Numeric like cypPlanPorder, while the similarly named cypPlanoptioncnt and cypPlanOptionplus
     * fields further down are Strings, so moving a value between them needs an explicit
     * conversion.
     */
    private int cypPlanOption = 0;
    private String cypPlanOperator;
    private String cypPlanVessel;
    private String cypPlanVoyage;
    private String cypPlanLane;
    private String cypPlanGcno;
    private String cypPlanDischport;
    private String cypPlanIsolength;
    private String cypPlanWgtfilter;
    private String cypPlanWgtranktype;
    private String cypPlanHold;
    /**
     * Kept as a String although cypGrpGroupindx below is an int; copying between the two needs
     * Integer.parseInt, which turns "3" into 3 but throws NumberFormatException for null or
     * non-numeric text.
     */
    private String cypPlanGroupindx;
    private String twoGroupV;
    private String twoGroupSelV;
    private String filterName;
    /**
     * The totals here are Strings, so adding them in Java concatenates rather than sums: "12" +
     * "3" yields "123", and they must be parsed first to get 15.
     */
    private String allBayTotal;
    private String validTotal;
    private String stackedTotal;
    private String plannedTotal;

    /**
     * Explicitly 0 like the other int fields, so getCypGrpGroupindx returns 0 when no group index
     * was set.
     */
    private int cypGrpGroupindx = 0;
    private String cypGrpGroupname;
    private String cdcSizeCode;

    private String cypRankFilter;
    private String cypRankRanktype;
    private String cypRankSize;

    private String cypBayClass;
    private String cypBayPseq;
    private String cypBayBorder;
    private String locaFront;
    private String bayInfo;
    /**
     * The per-bay counts are stored as text with no check that they hold digits; stackedCnt,
     * plannedCnt and validCnt are separate from the matching Total fields above and are never
     * summed into them here.
     */
    private String bayTotal;
    private String stackedCnt;
    private String plannedCnt;
    private String validCnt;

    /**
     * sqlType and sqlType2 are two independent Strings; their setters store any value passed, null
     * included, and nothing here ties them together.
     */
    private String sqlType;
    private String sqlType2;
    /**
     * Stored apart from cypPlanPseq, so both can be held at the same time; setting one leaves the
     * other unchanged.
     */
    private String cypPlanTargetPseq;

    /**
     * Independent of cypPlanHold; this class never copies a value between the two.
     */
    private String cypBayHold;

    /**
     * vsbVessel and vsbVoyage are stored apart from cypPlanVessel, cypPlanVoyage, cyyContVessel
     * and cyyContVoyage, so the same vessel may need to be set in several fields depending on
     * which getter the reader uses.
     */
    private String vsbVessel;
    private String vsbVoyage;

    /**
     * Not built from any vessel or voyage field; getVesselVoyageName returns only what
     * setVesselVoyageName last stored, or null.
     */
    private String vesselVoyageName;

    //History PopUp
    private String classType;
    private String holdTotal;
    /**
     * A separate String from bayDirection and rowDirection further down; setting one direction
     * field leaves the others as they were.
     */
    private String drawDirection;
    private String cypPlanPriority;

    /**
     * One of four similarly named fields, with cypPlanHicue, hiCubic and cypGrpHicue; each has its
     * own getter and setter and none mirrors another.
     */
    private String cypPlanHicubic;
    private String cdsTmnlIntmlcode;
//Converter
    private String cdyClssBcolor;
    /**
     * The B and F colour fields come in matching pairs for Clss, Lane, Port and Size; each is free
     * text with no format check, so whatever form a caller stores is exactly what a reader gets
     * back.
     */
    private String cdgLaneBcolor;
    private String cdgPortBcolor;
    private String cdcSizeBcolor;

    /**
     * Set independently of the matching Bcolor field; filling one of a pair leaves the other null.
     */
    private String cdyClssFcolor;
    private String cdgLaneFcolor;
    private String cdgPortFcolor;
    private String cdcSizeFcolor;

    /**
     * Separate from cypGrpGroupname; a group name set on one is not visible through the other's
     * getter.
     */
    private String cypPlanGroupname;

    private String cypPlanHicue;
    private String cypPlanOverdim;
    private String cypPlanConttype;
    private String cypPlanCommodity;
    private String cypPlanFire;
    private String cypPlanImdg;
    private String cypPlanGrade;
    private String cypPlanDamage;
    /**
     * A String, while planMaxTier is an int and maxTier is another String; the three hold values
     * independently, so a reader must know which setter the writer used.
     */
    private String cypPlanMaxtier;
    private String cypPlanBondarea;
    private String cypPlanBookingno;
    private String cypPlanBillno;
    private String cypPlanDedication;
    private String cypPlanContprefix;
    /**
     * The use-from, use-to and weekday values are kept as unparsed text, and nothing checks that
     * from comes before to.
     */
    private String cypPlanUsefromtime;
    private String cypPlanUsetotime;
    private String cypPlanUseweekday;

    /**
     * Text, while cypPlanOption is an int; this class does not keep the two consistent.
     */
    private String cypPlanoptioncnt;

    private String cypGrpUsergroup;

    //Option+ 그룹조정
    private String cypPlanOptionplus;
    //Grouping modify
    private int planMaxTier;

    // convert Door
    private String terminalId;
    /**
     * Kept apart from cypBayBorder, cypBaySourceBorder and cypBayTargetBorder; each border value
     * must be set through its own setter.
     */
    private String cypBayBorderNo;
    private String cypBayBlock;
    /**
     * bayRange and rowRange hold a whole range in one String, unlike the cypBayFrombay,
     * cypBayTobay, cypBayFromrow and cypBayTorow fields below that split it into two values;
     * nothing converts between the two forms.
     */
    private String bayRange;
    private String rowRange;
    /**
     * Stored as text, not a date type, so any comparison or ordering depends on the format the
     * caller chose.
     */
    private String expireDate;

    //Convert Door AuxArea
    private String cypBayTodate;
    /**
     * cypBayTodate and cypBayTotime are two separate Strings, so a full end point needs both read
     * together.
     */
    private String cypBayTotime;
    /**
     * No check that the from value is not past the to value; a range such as from "10" to "4" is
     * stored as given.
     */
    private String cypBayFrombay;
    private String cypBayTobay;
    private String cypBayFromrow;
    private String cypBayTorow;
    private String cypBaySourceBorder;
    private String cypBayTargetBorder;
    /**
     * bayDirection and rowDirection are stored as given and are not derived from the from and to
     * values above.
     */
    private String bayDirection;
    private String rowDirection;

    //ConvertData
    private String cyyContContno;
    /**
     * The cyyCont and cycCont fields hold one value each, so an instance carries a single set of
     * them; setting them again for another record overwrites the earlier values.
     */
    private String cyyContClocation;
    private String cyyContClass;
    private String cyyContVessel;
    private String cyyContVoyage;
    private String cyyContIso;
    /**
     * isoSize and hiCubic are separate from cyyContIso; nothing is derived from the cyyContIso
     * value here.
     */
    private String isoSize;
    private String hiCubic;

    private String  cycContConttype;
    private String cycContCommodity;
    /**
     * Uses a cyh prefix unlike its cycCont neighbours, so its accessors are getCyhPreFire and
     * setCyhPreFire.
     */
    private String cyhPreFire;
    private String cycContImdg;
    private String cycContContgrade;
    private String cycContDamage;
    private String cycContBookingno;
    private String cycContBillno;
    private String cycContOperator;

    private String cypGrpHicue;

    /**
     * The cypGrp fields share suffixes with cypPlan fields but are stored apart; copying one set
     * into the other has to be done field by field by the caller.
     */
    private String cypGrpConttype;
    private String cypGrpCommodity;
    private String cypGrpFire;
    private String cypGrpImdg;
    private String cypGrpGrade;
    private String cypGrpDamage;
    private String cypGrpBookingno;
    private String cypGrpBillno;

    //Util
    private String cycContStatus;             // Container_Status

    // InboundWork Where
    private String vsbYoyOutservice;
    /**
     * These fields are plain Strings with no initializer, so a reader gets null for any left unset
     * and must handle that before comparing or parsing.
     */
    private String pol;
    private String inVessel;
    private String oog;
    private String equipment;
    private String yt;
    private String gc;
    private String refferStatus;
    private String specStowage;
    private String stakingDay;


    //GroupingWork
    private String groupingFilter;

    //지시추가 -> 계획투입
    private String planLocation;
    /**
     * Stored separately from planLocation; setting one does not touch the other.
     */
    private String planSituation;

    //반입예약작업계획요청
    private String block;
    private String blockBay;
    /**
     * Kept as text, so ordering by it relies on the format the caller stored.
     */
    private String completeTime;

    //InboundStatus
    private String etwTime;
    /**
     * currentSituation, situationStatus and planSituation are three separate fields; updating one
     * does not change the others.
     */
    private String currentSituation;
    private String workLoad;
    private String reason;
    private String situationStatus;
    private String existDiv;
    /**
     * A String, so numeric order needs parsing first: "10" sorts before "9" when compared as text.
     */
    private String rowSeq;
    /**
     * cypTotal, cypValid and cypStack are distinct from allBayTotal, validTotal and stackedTotal
     * and from bayTotal, validCnt and stackedCnt; each is set on its own.
     */
    private String cypTotal;
    private String cypValid;
    private String cypStack;
    private String cypBayBaycount;
    private String maxTier;

    /**
     * Returns the stored reference as is, or null if setSqlType was never called.
     */
    public String getSqlType() {
        return sqlType;
    }

    /**
     * Stores the reference without trimming or checks; on the shared object from getInstance this
     * overwrites the value every other holder reads.
     */
    public void setSqlType(String sqlType) {
        this.sqlType = sqlType;
    }

    public String getSqlType2() {
        return sqlType2;
    }

    public void setSqlType2(String sqlType2) {
        this.sqlType2 = sqlType2;
    }

    public String getTwoGroupSelV() {
        return twoGroupSelV;
    }

    public void setTwoGroupSelV(String twoGroupSelV) {
        this.twoGroupSelV = twoGroupSelV;
    }

    public String getAllBayTotal() {
        return allBayTotal;
    }

    /**
     * Takes the total as text; a caller holding an int must convert it, for example
     * String.valueOf(15) gives "15".
     */
    public void setAllBayTotal(String allBayTotal) {
        this.allBayTotal = allBayTotal;
    }

    public String getValidTotal() {
        return validTotal;
    }

    public void setValidTotal(String validTotal) {
        this.validTotal = validTotal;
    }

    public String getStackedTotal() {
        return stackedTotal;
    }

    public void setStackedTotal(String stackedTotal) {
        this.stackedTotal = stackedTotal;
    }

    public String getPlannedTotal() {
        return plannedTotal;
    }

    public void setPlannedTotal(String plannedTotal) {
        this.plannedTotal = plannedTotal;
    }

    public String getCypBayClass() {
        return cypBayClass;
    }

    public void setCypBayClass(String cypBayClass) {
        this.cypBayClass = cypBayClass;
    }


    public String getCypBayPseq() {
        return cypBayPseq;
    }

    public void setCypBayPseq(String cypBayPseq) {
        this.cypBayPseq = cypBayPseq;
    }

    public String getCypBayBorder() {
        return cypBayBorder;
    }

    public void setCypBayBorder(String cypBayBorder) {
        this.cypBayBorder = cypBayBorder;
    }

    public String getLocaFront() {
        return locaFront;
    }

    public void setLocaFront(String locaFront) {
        this.locaFront = locaFront;
    }

    public String getBayInfo() {
        return bayInfo;
    }

    public void setBayInfo(String bayInfo) {
        this.bayInfo = bayInfo;
    }

    public String getBayTotal() {
        return bayTotal;
    }

    public void setBayTotal(String bayTotal) {
        this.bayTotal = bayTotal;
    }

    public String getStackedCnt() {
        return stackedCnt;
    }

    public void setStackedCnt(String stackedCnt) {
        this.stackedCnt = stackedCnt;
    }

    public String getPlannedCnt() {
        return plannedCnt;
    }

    public void setPlannedCnt(String plannedCnt) {
        this.plannedCnt = plannedCnt;
    }

    public String getValidCnt() {
        return validCnt;
    }

    public void setValidCnt(String validCnt) {
        this.validCnt = validCnt;
    }

    public String getCypRankSize() {
        return cypRankSize;
    }

    public void setCypRankSize(String cypRankSize) {
        this.cypRankSize = cypRankSize;
    }

    public String getCypPlanWgtfilter() {
        return cypPlanWgtfilter;
    }

    public void setCypPlanWgtfilter(String cypPlanWgtfilter) {
        this.cypPlanWgtfilter = cypPlanWgtfilter;
    }

    public String getCypPlanWgtranktype() {
        return cypPlanWgtranktype;
    }

    public void setCypPlanWgtranktype(String cypPlanWgtranktype) {
        this.cypPlanWgtranktype = cypPlanWgtranktype;
    }

    public String getCypRankFilter() {
        return cypRankFilter;
    }

    public void setCypRankFilter(String cypRankFilter) {
        this.cypRankFilter = cypRankFilter;
    }

    public String getCypRankRanktype() {
        return cypRankRanktype;
    }

    public void setCypRankRanktype(String cypRankRanktype) {
        this.cypRankRanktype = cypRankRanktype;
    }

    public String getCypPlanPseq() {
        return cypPlanPseq;
    }

    public void setCypPlanPseq(String cypPlanPseq) {
        this.cypPlanPseq = cypPlanPseq;
    }

    public String getCypPlanClass() {
        return cypPlanClass;
    }

    public void setCypPlanClass(String cypPlanClass) {
        this.cypPlanClass = cypPlanClass;
    }

    /**
     * Returns 0 when no order was set, because the field is initialized to 0.
     */
    public int getCypPlanPorder() {
        return cypPlanPorder;
    }

    /**
     * Accepts any int, negatives included; no range is enforced.
     */
    public void setCypPlanPorder(int cypPlanPorder) {
        this.cypPlanPorder = cypPlanPorder;
    }

    public int getCypPlanOption() {
        return cypPlanOption;
    }

    public void setCypPlanOption(int cypPlanOption) {
        this.cypPlanOption = cypPlanOption;
    }

    public String getCypPlanOperator() {
        return cypPlanOperator;
    }

    public void setCypPlanOperator(String cypPlanOperator) {
        this.cypPlanOperator = cypPlanOperator;
    }

    public String getCypPlanVessel() {
        return cypPlanVessel;
    }

    public void setCypPlanVessel(String cypPlanVessel) {
        this.cypPlanVessel = cypPlanVessel;
    }

    public String getCypPlanVoyage() {
        return cypPlanVoyage;
    }

    public void setCypPlanVoyage(String cypPlanVoyage) {
        this.cypPlanVoyage = cypPlanVoyage;
    }

    public String getCypPlanLane() {
        return cypPlanLane;
    }

    public void setCypPlanLane(String cypPlanLane) {
        this.cypPlanLane = cypPlanLane;
    }

    public String getCypPlanGcno() {
        return cypPlanGcno;
    }

    public void setCypPlanGcno(String cypPlanGcno) {
        this.cypPlanGcno = cypPlanGcno;
    }

    public String getCypPlanDischport() {
        return cypPlanDischport;
    }

    public void setCypPlanDischport(String cypPlanDischport) {
        this.cypPlanDischport = cypPlanDischport;
    }

    public String getCypPlanIsolength() {
        return cypPlanIsolength;
    }

    public void setCypPlanIsolength(String cypPlanIsolength) {
        this.cypPlanIsolength = cypPlanIsolength;
    }

    public String getCypPlanHold() {
        return cypPlanHold;
    }

    public void setCypPlanHold(String cypPlanHold) {
        this.cypPlanHold = cypPlanHold;
    }

    public String getCypPlanGroupindx() {
        return cypPlanGroupindx;
    }

    /**
     * Takes text although setCypGrpGroupindx takes an int; a caller holding 3 passes "3" here and
     * 3 there.
     */
    public void setCypPlanGroupindx(String cypPlanGroupindx) {
        this.cypPlanGroupindx = cypPlanGroupindx;
    }

    public String getTwoGroupV() {
        return twoGroupV;
    }

    public void setTwoGroupV(String twoGroupV) {
        this.twoGroupV = twoGroupV;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getCypGrpGroupindx() {
        return cypGrpGroupindx;
    }

    /**
     * Any int is stored, including 0, which is also the value reported when nothing was set.
     */
    public void setCypGrpGroupindx(int cypGrpGroupindx) {
        this.cypGrpGroupindx = cypGrpGroupindx;
    }

    public String getCypGrpGroupname() {
        return cypGrpGroupname;
    }

    public void setCypGrpGroupname(String cypGrpGroupname) {
        this.cypGrpGroupname = cypGrpGroupname;
    }

    public String getCdcSizeCode() {
        return cdcSizeCode;
    }

    public void setCdcSizeCode(String cdcSizeCode) {
        this.cdcSizeCode = cdcSizeCode;
    }

    public String getCypPlanTargetPseq() {
        return cypPlanTargetPseq;
    }

    public void setCypPlanTargetPseq(String cypPlanTargetPseq) {
        this.cypPlanTargetPseq = cypPlanTargetPseq;
    }

    /**
     * Returns 0 when unset, since the int field has no initializer and Java zero-fills it.
     */
    public int getPlanMaxTier() {
        return planMaxTier;
    }

    public void setPlanMaxTier(int planMaxTier) {
        this.planMaxTier = planMaxTier;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getCypBayBorderNo() {
        return cypBayBorderNo;
    }

    public void setCypBayBorderNo(String cypBayBorderNo) {
        this.cypBayBorderNo = cypBayBorderNo;
    }

    public String getCypBayBlock() {
        return cypBayBlock;
    }

    public void setCypBayBlock(String cypBayBlock) {
        this.cypBayBlock = cypBayBlock;
    }

    public String getBayRange() {
        return bayRange;
    }

    public void setBayRange(String bayRange) {
        this.bayRange = bayRange;
    }

    public String getRowRange() {
        return rowRange;
    }

    public void setRowRange(String rowRange) {
        this.rowRange = rowRange;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getCypBayHold() {
        return cypBayHold;
    }

    public void setCypBayHold(String cypBayHold) {
        this.cypBayHold = cypBayHold;
    }

    public String getCypBayTodate() {
        return cypBayTodate;
    }

    public void setCypBayTodate(String cypBayTodate) {
        this.cypBayTodate = cypBayTodate;
    }

    public String getCypBayTotime() {
        return cypBayTotime;
    }

    public void setCypBayTotime(String cypBayTotime) {
        this.cypBayTotime = cypBayTotime;
    }

    public String getCypBayFrombay() {
        return cypBayFrombay;
    }

    public void setCypBayFrombay(String cypBayFrombay) {
        this.cypBayFrombay = cypBayFrombay;
    }

    public String getCypBayTobay() {
        return cypBayTobay;
    }

    public void setCypBayTobay(String cypBayTobay) {
        this.cypBayTobay = cypBayTobay;
    }

    public String getCypBayFromrow() {
        return cypBayFromrow;
    }

    public void setCypBayFromrow(String cypBayFromrow) {
        this.cypBayFromrow = cypBayFromrow;
    }

    public String getCypBayTorow() {
        return cypBayTorow;
    }

    public void setCypBayTorow(String cypBayTorow) {
        this.cypBayTorow = cypBayTorow;
    }

    public String getCypBaySourceBorder() {
        return cypBaySourceBorder;
    }

    public void setCypBaySourceBorder(String cypBaySourceBorder) {
        this.cypBaySourceBorder = cypBaySourceBorder;
    }

    public String getCypBayTargetBorder() {
        return cypBayTargetBorder;
    }

    public void setCypBayTargetBorder(String cypBayTargetBorder) {
        this.cypBayTargetBorder = cypBayTargetBorder;
    }

    public String getBayDirection() {
        return bayDirection;
    }

    public void setBayDirection(String bayDirection) {
        this.bayDirection = bayDirection;
    }

    public String getRowDirection() {
        return rowDirection;
    }

    public void setRowDirection(String rowDirection) {
        this.rowDirection = rowDirection;
    }

    public String getVsbVessel() {
        return vsbVessel;
    }

    public void setVsbVessel(String vsbVessel) {
        this.vsbVessel = vsbVessel;
    }

    public String getVsbVoyage() {
        return vsbVoyage;
    }

    public void setVsbVoyage(String vsbVoyage) {
        this.vsbVoyage = vsbVoyage;
    }

    public String getVesselVoyageName() {
        return vesselVoyageName;
    }

    public void setVesselVoyageName(String vesselVoyageName) {
        this.vesselVoyageName = vesselVoyageName;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getHoldTotal() {
        return holdTotal;
    }

    public void setHoldTotal(String holdTotal) {
        this.holdTotal = holdTotal;
    }

    public String getDrawDirection() {
        return drawDirection;
    }

    public void setDrawDirection(String drawDirection) {
        this.drawDirection = drawDirection;
    }

    public String getCypPlanPriority() {
        return cypPlanPriority;
    }

    public void setCypPlanPriority(String cypPlanPriority) {
        this.cypPlanPriority = cypPlanPriority;
    }

    public String getCypPlanHicubic() {
        return cypPlanHicubic;
    }

    public void setCypPlanHicubic(String cypPlanHicubic) {
        this.cypPlanHicubic = cypPlanHicubic;
    }

    public String getCdsTmnlIntmlcode() {
        return cdsTmnlIntmlcode;
    }

    public void setCdsTmnlIntmlcode(String cdsTmnlIntmlcode) {
        this.cdsTmnlIntmlcode = cdsTmnlIntmlcode;
    }

    public String getCdyClssBcolor() {
        return cdyClssBcolor;
    }

    public void setCdyClssBcolor(String cdyClssBcolor) {
        this.cdyClssBcolor = cdyClssBcolor;
    }

    public String getCdgLaneBcolor() {
        return cdgLaneBcolor;
    }

    public void setCdgLaneBcolor(String cdgLaneBcolor) {
        this.cdgLaneBcolor = cdgLaneBcolor;
    }

    public String getCdgPortBcolor() {
        return cdgPortBcolor;
    }

    public void setCdgPortBcolor(String cdgPortBcolor) {
        this.cdgPortBcolor = cdgPortBcolor;
    }

    public String getCdcSizeBcolor() {
        return cdcSizeBcolor;
    }

    public void setCdcSizeBcolor(String cdcSizeBcolor) {
        this.cdcSizeBcolor = cdcSizeBcolor;
    }

    public String getCdyClssFcolor() {
        return cdyClssFcolor;
    }

    public void setCdyClssFcolor(String cdyClssFcolor) {
        this.cdyClssFcolor = cdyClssFcolor;
    }

    public String getCdgLaneFcolor() {
        return cdgLaneFcolor;
    }

    public void setCdgLaneFcolor(String cdgLaneFcolor) {
        this.cdgLaneFcolor = cdgLaneFcolor;
    }

    public String getCdgPortFcolor() {
        return cdgPortFcolor;
    }

    public void setCdgPortFcolor(String cdgPortFcolor) {
        this.cdgPortFcolor = cdgPortFcolor;
    }

    public String getCdcSizeFcolor() {
        return cdcSizeFcolor;
    }

    public void setCdcSizeFcolor(String cdcSizeFcolor) {
        this.cdcSizeFcolor = cdcSizeFcolor;
    }

    public String getCypPlanGroupname() {
        return cypPlanGroupname;
    }

    public void setCypPlanGroupname(String cypPlanGroupname) {
        this.cypPlanGroupname = cypPlanGroupname;
    }

    public String getCypPlanHicue() {
        return cypPlanHicue;
    }

    public void setCypPlanHicue(String cypPlanHicue) {
        this.cypPlanHicue = cypPlanHicue;

    }
    public String getCypPlanOverdim() {
        return cypPlanOverdim;
    }

    public void setCypPlanOverdim(String cypPlanOverdim) {
        this.cypPlanOverdim = cypPlanOverdim;
    }

    public String getCypPlanConttype() {
        return cypPlanConttype;
    }

    public void setCypPlanConttype(String cypPlanConttype) {
        this.cypPlanConttype = cypPlanConttype;
    }

    public String getCypPlanCommodity() {
        return cypPlanCommodity;
    }

    public void setCypPlanCommodity(String cypPlanCommodity) {
        this.cypPlanCommodity = cypPlanCommodity;
    }

    public String getCypPlanFire() {
        return cypPlanFire;
    }

    public void setCypPlanFire(String cypPlanFire) {
        this.cypPlanFire = cypPlanFire;
    }

    public String getCypPlanImdg() {
        return cypPlanImdg;
    }

    public void setCypPlanImdg(String cypPlanImdg) {
        this.cypPlanImdg = cypPlanImdg;
    }

    public String getCypPlanGrade() {
        return cypPlanGrade;
    }

    public void setCypPlanGrade(String cypPlanGrade) {
        this.cypPlanGrade = cypPlanGrade;
    }

    public String getCypPlanDamage() {
        return cypPlanDamage;
    }

    public void setCypPlanDamage(String cypPlanDamage) {
        this.cypPlanDamage = cypPlanDamage;
    }

    /**
     * Returns the text form; getPlanMaxTier returns an int and getMaxTier yet another String, each
     * from its own field.
     */
    public String getCypPlanMaxtier() {
        return cypPlanMaxtier;
    }

    public void setCypPlanMaxtier(String cypPlanMaxtier) {
        this.cypPlanMaxtier = cypPlanMaxtier;
    }

    public String getCypPlanBondarea() {
        return cypPlanBondarea;
    }

    public void setCypPlanBondarea(String cypPlanBondarea) {
        this.cypPlanBondarea = cypPlanBondarea;
    }

    public String getCypPlanBookingno() {
        return cypPlanBookingno;
    }

    public void setCypPlanBookingno(String cypPlanBookingno) {
        this.cypPlanBookingno = cypPlanBookingno;
    }

    public String getCypPlanBillno() {
        return cypPlanBillno;
    }

    public void setCypPlanBillno(String cypPlanBillno) {
        this.cypPlanBillno = cypPlanBillno;
    }

    public String getCypPlanDedication() {
        return cypPlanDedication;
    }

    public void setCypPlanDedication(String cypPlanDedication) {
        this.cypPlanDedication = cypPlanDedication;
    }

    public String getCypPlanContprefix() {
        return cypPlanContprefix;
    }

    public void setCypPlanContprefix(String cypPlanContprefix) {
        this.cypPlanContprefix = cypPlanContprefix;
    }

    public String getCypPlanUsefromtime() {
        return cypPlanUsefromtime;
    }

    public void setCypPlanUsefromtime(String cypPlanUsefromtime) {
        this.cypPlanUsefromtime = cypPlanUsefromtime;
    }

    public String getCypPlanUsetotime() {
        return cypPlanUsetotime;
    }

    public void setCypPlanUsetotime(String cypPlanUsetotime) {
        this.cypPlanUsetotime = cypPlanUsetotime;
    }

    public String getCypPlanUseweekday() {
        return cypPlanUseweekday;
    }

    public void setCypPlanUseweekday(String cypPlanUseweekday) {
        this.cypPlanUseweekday = cypPlanUseweekday;
    }

    public String getCypPlanoptioncnt() {
        return cypPlanoptioncnt;
    }

    public void setCypPlanoptioncnt(String cypPlanoptioncnt) {
        this.cypPlanoptioncnt = cypPlanoptioncnt;
    }
    public String getCypGrpUsergroup() {
        return cypGrpUsergroup;
    }

    public void setCypGrpUsergroup(String cypGrpUsergroup) {
        this.cypGrpUsergroup = cypGrpUsergroup;
    }


    public String getCypPlanOptionplus() {
        return cypPlanOptionplus;
    }

    /**
     * The parameter is named optionplus rather than after the field, but the value still lands in
     * cypPlanOptionplus.
     */
    public void setCypPlanOptionplus(String optionplus) {
        this.cypPlanOptionplus = optionplus;
    }

    public String getCyyContContno() {
        return cyyContContno;
    }

    public void setCyyContContno(String cyyContContno) {
        this.cyyContContno = cyyContContno;
    }

    public String getCyyContClocation() {
        return cyyContClocation;
    }

    public void setCyyContClocation(String cyyContClocation) {
        this.cyyContClocation = cyyContClocation;
    }

    public String getCyyContClass() {
        return cyyContClass;
    }

    public void setCyyContClass(String cyyContClass) {
        this.cyyContClass = cyyContClass;
    }

    public String getCyyContVessel() {
        return cyyContVessel;
    }

    public void setCyyContVessel(String cyyContVessel) {
        this.cyyContVessel = cyyContVessel;
    }

    public String getCyyContVoyage() {
        return cyyContVoyage;
    }

    public void setCyyContVoyage(String cyyContVoyage) {
        this.cyyContVoyage = cyyContVoyage;
    }

    public String getCyyContIso() {
        return cyyContIso;
    }

    public void setCyyContIso(String cyyContIso) {
        this.cyyContIso = cyyContIso;
    }

    public String getCycContConttype() {
        return cycContConttype;
    }

    public void setCycContConttype(String cycContConttype) {
        this.cycContConttype = cycContConttype;
    }

    public String getCycContCommodity() {
        return cycContCommodity;
    }

    public void setCycContCommodity(String cycContCommodity) {
        this.cycContCommodity = cycContCommodity;
    }

    public String getCyhPreFire() {
        return cyhPreFire;
    }

    public void setCyhPreFire(String cyhPreFire) {
        this.cyhPreFire = cyhPreFire;
    }

    public String getCycContImdg() {
        return cycContImdg;
    }

    public void setCycContImdg(String cycContImdg) {
        this.cycContImdg = cycContImdg;
    }

    public String getCycContContgrade() {
        return cycContContgrade;
    }

    public void setCycContContgrade(String cycContContgrade) {
        this.cycContContgrade = cycContContgrade;
    }

    public String getCycContDamage() {
        return cycContDamage;
    }

    public void setCycContDamage(String cycContDamage) {
        this.cycContDamage = cycContDamage;
    }

    public String getCycContBookingno() {
        return cycContBookingno;
    }

    public void setCycContBookingno(String cycContBookingno) {
        this.cycContBookingno = cycContBookingno;
    }

    public String getCycContBillno() {
        return cycContBillno;
    }

    public void setCycContBillno(String cycContBillno) {
        this.cycContBillno = cycContBillno;
    }

    public String getCycContOperator() {
        return cycContOperator;
    }

    public void setCycContOperator(String cycContOperator) {
        this.cycContOperator = cycContOperator;
    }

    public String getCypGrpHicue() {
        return cypGrpHicue;
    }

    public void setCypGrpHicue(String cypGrpHicue) {
        this.cypGrpHicue = cypGrpHicue;
    }

    public String getCypGrpConttype() {
        return cypGrpConttype;
    }

    public void setCypGrpConttype(String cypGrpConttype) {
        this.cypGrpConttype = cypGrpConttype;
    }

    public String getCypGrpCommodity() {
        return cypGrpCommodity;
    }

    public void setCypGrpCommodity(String cypGrpCommodity) {
        this.cypGrpCommodity = cypGrpCommodity;
    }

    public String getCypGrpFire() {
        return cypGrpFire;
    }

    public void setCypGrpFire(String cypGrpFire) {
        this.cypGrpFire = cypGrpFire;
    }

    public String getCypGrpImdg() {
        return cypGrpImdg;
    }

    public void setCypGrpImdg(String cypGrpImdg) {
        this.cypGrpImdg = cypGrpImdg;
    }

    public String getCypGrpGrade() {
        return cypGrpGrade;
    }

    public void setCypGrpGrade(String cypGrpGrade) {
        this.cypGrpGrade = cypGrpGrade;
    }

    public String getCypGrpDamage() {
        return cypGrpDamage;
    }

    public void setCypGrpDamage(String cypGrpDamage) {
        this.cypGrpDamage = cypGrpDamage;
    }

    public String getCypGrpBookingno() {
        return cypGrpBookingno;
    }

    public void setCypGrpBookingno(String cypGrpBookingno) {
        this.cypGrpBookingno = cypGrpBookingno;
    }

    public String getCypGrpBillno() {
        return cypGrpBillno;
    }

    public void setCypGrpBillno(String cypGrpBillno) {
        this.cypGrpBillno = cypGrpBillno;
    }

    public String getIsoSize() {
        return isoSize;
    }

    /**
     * Stores the size text as given; it is never derived from cyyContIso.
     */
    public void setIsoSize(String isoSize) { this.isoSize = isoSize; }

    public String getHiCubic() { return hiCubic; }

    public void setHiCubic(String hiCubic) { this.hiCubic = hiCubic; }

    public String getCycContStatus() {
        return cycContStatus;
    }

    public void setCycContStatus(String cycContStatus) {
        this.cycContStatus = cycContStatus;
    }

    public String getVsbYoyOutservice() {
        return vsbYoyOutservice;
    }

    public void setVsbYoyOutservice(String vsbYoyOutservice) {
        this.vsbYoyOutservice = vsbYoyOutservice;
    }

    public String getPol() {
        return pol;
    }

    public void setPol(String pol) {
        this.pol = pol;
    }

    public String getInVessel() {
        return inVessel;
    }

    public void setInVessel(String inVessel) {
        this.inVessel = inVessel;
    }

    public String getOog() {
        return oog;
    }

    public void setOog(String oog) {
        this.oog = oog;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    public String getGc() {
        return gc;
    }

    public void setGc(String gc) {
        this.gc = gc;
    }

    /**
     * The accessor keeps the field's spelling, so callers use getRefferStatus and setRefferStatus.
     */
    public String getRefferStatus() {
        return refferStatus;
    }

    public void setRefferStatus(String refferStatus) {
        this.refferStatus = refferStatus;
    }

    public String getSpecStowage() {
        return specStowage;
    }

    public void setSpecStowage(String specStowage) {
        this.specStowage = specStowage;
    }

    public String getStakingDay() {
        return stakingDay;
    }

    public void setStakingDay(String stakingDay) {
        this.stakingDay = stakingDay;
    }

    public String getGroupingFilter() {
        return groupingFilter;
    }

    public void setGroupingFilter(String groupingFilter) {
        this.groupingFilter = groupingFilter;
    }

    public String getPlanLocation() {
        return planLocation;
    }

    public void setPlanLocation(String planLocation) {
        this.planLocation = planLocation;
    }

    public String getPlanSituation() {
        return planSituation;
    }

    public void setPlanSituation(String planSituation) {
        this.planSituation = planSituation;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getBlockBay() {
        return blockBay;
    }

    public void setBlockBay(String blockBay) {
        this.blockBay = blockBay;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getEtwTime() {
        return etwTime;
    }

    public void setEtwTime(String etwTime) {
        this.etwTime = etwTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getWorkLoad() {
        return workLoad;
    }

    public void setWorkLoad(String workLoad) {
        this.workLoad = workLoad;
    }

    public String getSituationStatus() {
        return situationStatus;
    }

    public void setSituationStatus(String situationStatus) {
        this.situationStatus = situationStatus;
    }

    public String getCurrentSituation() {
        return currentSituation;
    }

    public void setCurrentSituation(String currentSituation) {
        this.currentSituation = currentSituation;
    }

    public String getExistDiv() {
        return existDiv;
    }

    public void setExistDiv(String existDiv) {
        this.existDiv = existDiv;
    }

    /**
     * Returns text; to order rows numerically parse it first, since "10" compares below "9" as a
     * String.
     */
    public String getRowSeq() {
        return rowSeq;
    }

    public void setRowSeq(String rowSeq) {
        this.rowSeq = rowSeq;
    }

    /**
     * Reads only cypTotal; it does not fall back to allBayTotal or bayTotal when this is null.
     */
    public String getCypTotal() {
        return cypTotal;
    }

    public void setCypTotal(String cypTotal) {
        this.cypTotal = cypTotal;
    }

    public String getCypValid() {
        return cypValid;
    }

    public void setCypValid(String cypValid) {
        this.cypValid = cypValid;
    }

    public String getCypStack() {
        return cypStack;
    }

    public void setCypStack(String cypStack) {
        this.cypStack = cypStack;
    }

    public String getCypBayBaycount() {
        return cypBayBaycount;
    }

    public void setCypBayBaycount(String cypBayBaycount) {
        this.cypBayBaycount = cypBayBaycount;
    }

    /**
     * Returns the String maxTier, not planMaxTier or cypPlanMaxtier; a caller wanting a number
     * parses it, so "4" becomes 4 through Integer.parseInt.
     */
    public String getMaxTier() {
        return maxTier;
    }

    /**
     * Stores text as given; setting it does not update the int planMaxTier or the String
     * cypPlanMaxtier.
     */
    public void setMaxTier(String maxTier) {
        this.maxTier = maxTier;
    }
}
