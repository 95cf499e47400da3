package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Serializable per-machine job statistics used by yard planning. String fields start as "" rather
 * than null, so inCoverage and the string getters work on a fresh instance. planBay alone starts
 * as null.
 */
public class AlgorYardPlanJobStatInfoDomain implements Serializable {

    private String armgc = "";

    private String machineType = "";

    private String autoType = "";

    private String fromCoverage = "";

    private String toCoverage = "";

    private String currentPosition = "";

    private String estPosition = "";

    private int jobSec;

    private int jobCount;

    private int ldCount;

    private int dsCount;

    private int goCount;

    private int giCount;

    private int miCount;

    private int moCount;
    
    private String etcDate = "";
    
    private String etcTime = "";

    private YardCypBayDomain planBay;

    public String getEtcDate() {
        return etcDate;
    }
    
    public void setEtcDate(String etcDate) {
        this.etcDate = etcDate;
    }
    
    public String getEtcTime() {
        return etcTime;
    }
    
    public void setEtcTime(String etcTime) {
        this.etcTime = etcTime;
    }

    /**
     * @return currentPosition - return current position information.
     */
    public String getCurrentPosition() {
        return currentPosition;
    }

    /**
     * @param currentPosition - set current position information.
     */
    public void setCurrentPosition(String currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * @return estPosition - return est position information.
     */
    public String getEstPosition() {
        return estPosition;
    }

    /**
     * @param estPosition - set est position information.
     */
    public void setEstPosition(String estPosition) {
        this.estPosition = estPosition;
    }

    /**
     * @return jobSec - return Sec.information.
     */
    public int getJobSec() {
        return jobSec;
    }

    /**
     * @param jobSec - set job Sec. information.
     */
    public void setJobSec(int jobSec) {
        this.jobSec = jobSec;
    }

    /**
     * @return jobCount - return jobCount information.
     */
    public int getJobCount() {
        return jobCount;
    }

    /**
     * @param jobCount - set job Count information.
     */
    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

    /**
     * @return ldCount - return ldCount information.
     */
    public int getLdCount() {
        return ldCount;
    }

    /**
     * @param ldCount - set ldCount information.
     */
    public void setLdCount(int ldCount) {
        this.ldCount = ldCount;
    }

    /**
     * @return dsCount - return dsCount information.
     */
    public int getDsCount() {
        return dsCount;
    }

    /**
     * @param dsCount - set dsCount information.
     */
    public void setDsCount(int dsCount) {
        this.dsCount = dsCount;
    }

    /**
     * @return goCount - return goCount information.
     */
    public int getGoCount() {
        return goCount;
    }

    /**
     * @param goCount - set goCount information.
     */
    public void setGoCount(int goCount) {
        this.goCount = goCount;
    }

    /**
     * @return giCount - return giCount information.
     */
    public int getGiCount() {
        return giCount;
    }

    /**
     * @param giCount - set giCount information.
     */
    public void setGiCount(int giCount) {
        this.giCount = giCount;
    }

    /**
     * @return miCount - return miCount information.
     */
    public int getMiCount() {
        return miCount;
    }

    /**
     * @param miCount - set miCount information.
     */
    public void setMiCount(int miCount) {
        this.miCount = miCount;
    }

    /**
     * @return moCount - return moCount information.
     */
    public int getMoCount() {
        return moCount;
    }

    /**
     * @param moCount - set moCount information.
     */
    public void setMoCount(int moCount) {
        this.moCount = moCount;
    }

    /**
     * @return armgc - return armgc information.
     */
    public String getArmgc() {
        return armgc;
    }

    /**
     * @param armgc - set armgc information.
     */
    public void setArmgc(String armgc) {
        this.armgc = armgc;
    }

    /**
     * @return machineType - return machineType.information.
     */
    public String getMachineType() {
        return machineType;
    }

    /**
     * @param machineType - set machineType.information.
     */
    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    /**
     * @return autoType - return autoType.information.
     */
    public String getAutoType() {
        return autoType;
    }

    /**
     * @param autoType - set autoType.information.
     */
    public void setAutoType(String autoType) {
        this.autoType = autoType;
    }

    /**
     * @return fromCoverage - return From Coverage.information.
     */
    public String getFromCoverage() {
        return fromCoverage;
    }

    /**
     * @param fromCoverage - set FromCoverage.information.
     */
    public void setFromCoverage(String fromCoverage) {
        this.fromCoverage = fromCoverage;
    }

    /**
     * @return toCoverage - return To Coverage.information.
     */
    public String getToCoverage() {
        return toCoverage;
    }

    /**
     * @param toCoverage - set To Coverage.information.
     */
    public void setToCoverage(String toCoverage) {
        this.toCoverage = toCoverage;
    }

    /**
     * Specification : get work load.. <br>
     * 
     * @param isDischarging
     * @param dsgotPenalty
     * @return
     */
    public int getWorkload(boolean isDischarging, int dsgotPenalty) {
        // Starts from the plain job count. Only one family of counts is reweighted, and
        // isDischarging chooses which.
        int workLoad = this.jobCount;

        if (isDischarging) {
            // While discharging, giCount plus goCount are counted dsgotPenalty times each instead
            // of once. For example, jobCount 10, giCount 2, goCount 1 and penalty 3 give 10 - 3 +
            // 3*3 = 16.
            int gInOutCount = giCount + goCount;
            // A zero sum would leave jobCount unchanged anyway, and a negative sum is not
            // reweighted. A penalty of 1 keeps jobCount as it is, and a penalty of 0 drops these
            // jobs from the load.
            if (gInOutCount > 0) {
                workLoad = jobCount - (gInOutCount) + (gInOutCount * dsgotPenalty);
            }
        } else {
            // Otherwise dsCount plus ldCount take the penalty instead. For example, jobCount 8,
            // dsCount 2, ldCount 2 and penalty 2 give 8 - 4 + 4*2 = 12.
            int shipDsLdCount = this.dsCount + this.ldCount;
            if (shipDsLdCount > 0) {
                workLoad = jobCount - (shipDsLdCount) + (shipDsLdCount * dsgotPenalty);
            }
        }

        return workLoad;
    }

    /**
     * Specification : Check whether the block bay lies within the coverage range.. <br>
     * 
     * @param blockBay
     * @return
     */
    public boolean inCoverage(String blockBay) {
        // Inclusive range check using String.compareTo, so bays compare lexicographically and must
        // share one fixed width: "5" sorts after "10", while "05" falls between "03" and "10".
        // blockBay and both bounds must be non-null, or compareTo throws NullPointerException.
        return (fromCoverage.compareTo(blockBay) <= 0) && (toCoverage.compareTo(blockBay) >= 0);
    }

    /**
     * 
     * @return planBay - return plan bay information.
     */
    public YardCypBayDomain getPlanBay() {
        return planBay;
    }

    /**
     * 
     * @param planBay - set plan bay information.
     */
    public void setPlanBay(YardCypBayDomain planBay) {
        this.planBay = planBay;
    }

}
