package com.evratia.rmi.domain.yard;

import com.evratia.util.NullChecker;

import java.io.Serializable;

/**
 * Serializable input and result holder for one yard planning request. Several getters normalise
 * the value and write it back into the field (foreAfter, specialType, hicubic, overDim, commodity,
 * statusFm, fireCode, currentTime, damage), so reading changes the stored and serialised state.
 * Some setters ignore their argument and derive the value from other fields, so the order of
 * setting matters.
 */
public class AlgorYardPlanParamDomain implements Serializable {

    private String jobType;
                
    private String contClass;
    
    private String isoCode;
    
    private String contType;
    
    private String specialType;
    
    private String hicubic;
    
    private String overDim;
    
    private String commodity;
    
    private String statusFm;
    
    private String fireCode;
    
    private String imdg;
    
    private String operator;
    
    private String weight;
    
    private String inVessel;
    
    private String inVoyage;
    
    private String outVessel;
    
    private String outVoyage;
    
    private String pod;
    
    private String bookingNo;
    
    private String billNo;
    
    private String dedicatedCargo;
    
    private String reeferDoorDirection;
    
    private String bondArea;
    
    private String planGcNo;
    
    private String grade;
    
    private String damage;
    
    private String truckNo;
    
    private String containerNo;
    
    private int contPoint;
    
    private String useWeekDay;
    
    private String currentTime;
    
    private String foreAfter;
    
    private int contCount;
    
    private String firstPlanLocation;
    
    private String firstPlanMachine;
    
    public String getFirstPlanLocation() {
        return firstPlanLocation;
    }

    public void setFirstPlanLocation(String firstPlanLocation) {
        this.firstPlanLocation = firstPlanLocation;
    }

    public String getFirstPlanMachine() {
        return firstPlanMachine;
    }

    public void setFirstPlanMachine(String firstPlanMachine) {
        this.firstPlanMachine = firstPlanMachine;
    }

    private String sizeLength = null;
    
    private String serviceLane;
    
    /**
     * Kept in step with weight by setWeight. Calling setIntWeight directly does not update the
     * weight text.
     */
    private int    intWeight = 0;

    private String planClass;
    
    private String planVessel;

    private String planVoyage;

    private String loadContLocation;

    private String loadMachineNo;

    public String getLoadContLocation() {
        return loadContLocation;
    }

    public void setLoadContLocation(String loadContLocation) {
        this.loadContLocation = loadContLocation;
    }

    public String getLoadMachineNo() {
        return loadMachineNo;
    }

    public void setLoadMachineNo(String loadMachineNo) {
        this.loadMachineNo = loadMachineNo;
    }
    
    private String jobDirect;

    private String jobBNumber;

    private String jobEtwDate;

    private String jobEtwTime;

    private String jobEtcDate;

    private String jobEtcTime;

    private String jobSecond;

    private String jobStatus;

    private String jobYardPlanInfo;
    
    private String retYardLocation;
    
    private String retYardMachineNo;
    
    private String retErrorCode;
    
    private String retPlanKeyClass;
    
    private String retPlanKeySeq;
    
    private String retPlanGroupFactor;
    
    private String retMappingLoc;
    
    private String yardFutureUserType;
    private String yardFutureUserCode;
    private String yardFutureEqCheck;

    /**
     * @return jobDirect - return job direct information.
     */
    public String getJobDirect() {
        return NullChecker.fixNullString(this.jobDirect);
    }

    /**
     * @param jobDirect - set job direct information.
     */
    public void setJobDirect(String jobDirect) {
        this.jobDirect = jobDirect;
    }

    /**
     * @return jobBNumber - return job BNumber information.
     */
    public String getJobBNumber() {
        return NullChecker.fixNullString(this.jobBNumber);
    }

    /**
     * @param jobBNumber - set job BNumber information.
     */
    public void setJobBNumber(String jobBNumber) {
        this.jobBNumber = jobBNumber;
    }

    /**
     * @return jobEtwDate - return job Etw Date information.
     */
    public String getJobEtwDate() {
        // Like the other ETW/ETC getters and getJobStatus, this returns the raw field, so it may
        // return null.
        return this.jobEtwDate;
    }

    /**
     * @param jobEtwDate - set job Etw Date information.
     */
    public void setJobEtwDate(String jobEtwDate) {
        this.jobEtwDate = jobEtwDate;
    }

    /**
     * @return jobEtwTime - return job Etw Time information.
     */
    public String getJobEtwTime() {
        return this.jobEtwTime;
    }

    /**
     * @param jobEtwTime - set job Etw Time information.
     */
    public void setJobEtwTime(String jobEtwTime) {
        this.jobEtwTime = jobEtwTime;
    }

    /**
     * @return jobEtcDate - return job Etc Date information.
     */
    public String getJobEtcDate() {
        return this.jobEtcDate;
    }

    /**
     * @param jobEtcDate - set job Etc Date information.
     */
    public void setJobEtcDate(String jobEtcDate) {
        this.jobEtcDate = jobEtcDate;
    }

    /**
     * @return jobEtcTime - return job Etc Time information.
     */
    public String getJobEtcTime() {
        return this.jobEtcTime;
    }

    /**
     * @param jobEtcTime - set job Etc Time information.
     */
    public void setJobEtcTime(String jobEtcTime) {
        this.jobEtcTime = jobEtcTime;
    }

    /**
     * @return jobSecond - return job Second information.
     */
    public String getJobSecond() {
        return NullChecker.fixNullString(this.jobSecond);
    }

    /**
     * @param jobSecond - set job Second information.
     */
    public void setJobSecond(String jobSecond) {
        this.jobSecond = jobSecond;
    }

    /**
     * @return jobStatus - return job status information.
     */
    public String getJobStatus() {
        return this.jobStatus;
    }

    /**
     * @param jobStatus - set job status information.
     */
    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    /**
     * @return jobYardPlanInfo - return job Yard Plan Info information.
     */
    public String getJobYardPlanInfo() {
        return NullChecker.fixNullString(this.jobYardPlanInfo);
    }

    /**
     * @param jobYardPlanInfo - set job Yard Plan Info information.
     */
    public void setJobYardPlanInfo(String jobYardPlanInfo) {
        this.jobYardPlanInfo = jobYardPlanInfo;
    }
    
    /**
     * @return contPoint - return contPoint information.
     */
    public int getContPoint() {
        return contPoint;
    }

    /**
     * @param contPoint - set contPoint information.
     */
    public void setContPoint(int contPoint) {
        this.contPoint = contPoint;
    }
    
    /**
     * @return foreAfter - return foreAfter information.
     */
    public String getForeAfter() {
        // Anything other than exactly "A", including null, empty or lowercase "a", is stored back
        // as "F".
        if (isNull(this.foreAfter)){
            this.foreAfter = "F";
        }else {
            if(!"A".equals(this.foreAfter)){
                this.foreAfter = "F";
            }
        }
        return NullChecker.fixNullString(this.foreAfter);
    }

    /**
     * @param foreAfter - set foreAfter information.
     */
    public void setForeAfter(String foreAfter) {
        this.foreAfter = foreAfter;
    }
    
    /**
     * @return contCount - return contCount information.
     */
    public int getContCount() {
        return contCount;
    }

    /**
     * @param contCount - set contCount information.
     */
    public void setContCount(int contCount) {
        this.contCount = contCount;
    }
    
    /**
     * @return serviceLane - return serviceLane information.
     */
    public String getServiceLane() {
        return NullChecker.fixNullString(this.serviceLane);
    }

    /**
     * @param serviceLane - set serviceLane information.
     */
    public void setServiceLane(String serviceLane) {
        this.serviceLane = serviceLane;
    }

    /**
     * @return jobType - return jobType information.
     */
    public String getJobType() {
        return NullChecker.fixNullString(this.jobType);
    }

    /**
     * @param jobType - set jobType information.
     */
    public void setJobType(String jobType) {
        this.jobType = jobType;
        
    }

    /**
     * @return contClass - return contClass information.
     */
    public String getContClass() {
        return NullChecker.fixNullString(this.contClass);
    }

    /**
     * @param contClass - set contClass information.
     */
    public void setContClass(String contClass) {
        this.contClass = contClass;
        // Must run after contClass is assigned, because setPlanClass derives planClass from the
        // field, not from its argument. planVessel and planVoyage are not recomputed here, so call
        // their setters afterwards.
        setPlanClass(contClass);
    }

    
    /**
     * @return isoCode - return isoCode information.
     */
    public String getIsoCode() {
        return NullChecker.fixNullString(this.isoCode);
    }

    /**
     * @param isoCode - set isoCode information.
     */
    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
        // sizeLength is derived from the stored isoCode, so the assignment above has to come
        // first.
        setSizeLength(isoCode);
    }

    /**
     * @return contType - return contType information.
     */
    public String getContType() {
        return NullChecker.fixNullString(this.contType);
    }

    /**
     * @param contType - set contType information.
     */
    public void setContType(String contType) {
        this.contType = contType;
    }
    

    /**
     * @return specialType - return specialType information.
     */
    public String getSpecialType() {
        // derive the special type from over-dimension or full flat-rack when none is set
        if(isNull(this.specialType)) {
            // The derivation runs only while specialType is empty, and the result is stored. It
            // reads the raw overDim and statusFm fields, so only an exact "Y" or an exact "F"
            // counts. A null statusFm only counts once getStatusFm has run and stored "F". If
            // neither rule matches, specialType stays empty and is checked again on the next call.
            if ("Y".equals(overDim)){
                this.specialType = "OOG";
            }else if ("FR".equals(contType) && "F".equals(statusFm)){
                this.specialType = "AKD";
            }
        }
        
        return NullChecker.fixNullString(this.specialType);
    }

    /**
     * @param specialType - set specialType information.
     */
    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    /**
     * @return hicubic - return hicubic information.
     */
    public String getHicubic() {
        // When isoCode is set, its second character decides the flag and replaces any value given
        // to setHicubic: "4", "5" or "6" gives "Y", anything else gives "N". isoCode must then be
        // at least two characters long, or substring throws StringIndexOutOfBoundsException. With
        // no isoCode, the set value is returned.
        if (!isNull(isoCode)){
            if ("4".equals(isoCode.substring(1,2)) || "5".equals(isoCode.substring(1,2)) || "6".equals(isoCode.substring(1,2))){
                hicubic = "Y";
            }else {
                hicubic = "N";
            }
        }
        return NullChecker.fixNullString(this.hicubic);
        
    }

    /**
     * @param hicubic - set hicubic information.
     */
    public void setHicubic(String hicubic) {
        this.hicubic = hicubic;
    }

    /**
     * @return overDim - return overDim information.
     */
    public String getOverDim() {
        // Normalised to "Y" or "N": only an exact "Y" survives, and everything else is stored as
        // "N".
        if (isNull(this.overDim)){
            this.overDim = "N";
        }else{
            if (!"Y".equals(this.overDim)){
                this.overDim = "N";
            }
        }
        return NullChecker.fixNullString(this.overDim);
    }

    /**
     * @param overDim - set overDim information.
     */
    public void setOverDim(String overDim) {
        this.overDim = overDim;
    }

    /**
     * @return commodity - return commodity information.
     */
    public String getCommodity() {
        // An empty commodity is stored as "G". Any other value is kept as given.
        if (isNull(this.commodity)){
            this.commodity = "G";
        }
        return NullChecker.fixNullString(this.commodity);
    }

    /**
     * @param commodity - set commodity information.
     */
    public void setCommodity(String commodity) {
        this.commodity = commodity;
    }

    /**
     * @return statusFm - return statusFm information.
     */
    public String getStatusFm() {
        // Only an exact "M" survives. Null, empty or any other value is stored as "F".
        if (!"M".equals(this.statusFm)){
            this.statusFm = "F";
        }
        return NullChecker.fixNullString(this.statusFm);
    }

    /**
     * @param statusFm - set statusFm information.
     */
    public void setStatusFm(String statusFm) {
        this.statusFm = statusFm;
    }

    /**
     * @return fireCode - return fireCode information.
     */
    public String getFireCode() {
        // Removes every asterisk and stores the result, so "A*B*" becomes "AB". Repeat calls
        // change nothing further.
        if (!NullChecker.isNullOrEmpty(fireCode)) this.fireCode = this.fireCode.replace("*", "");
        
        return NullChecker.fixNullString(this.fireCode);
    }

    /**
     * @param fireCode - set fireCode information.
     */
    public void setFireCode(String fireCode) {
        this.fireCode = fireCode;
    }

    /**
     * @return imdg - return imdg information.
     */
    public String getImdg() {
        return NullChecker.fixNullString(this.imdg);
    }

    /**
     * @param imdg - set imdg information.
     */
    public void setImdg(String imdg) {
        this.imdg = imdg;
    }

    /**
     * @return operator - return operator information.
     */
    public String getOperator() {
        return NullChecker.fixNullString(this.operator);
    }

    /**
     * @param operator - set operator information.
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * @return weight - return weight information.
     */
    public String getWeight() {
        return NullChecker.fixNullString(this.weight);
    }

    /**
     * @param weight - set weight information.
     */
    public void setWeight(String weight) {
        // A null or empty weight becomes "0". The text must parse as a double, or Double.valueOf
        // throws NumberFormatException. The cast then truncates toward zero, so "1234.9" gives
        // intWeight 1234 while weight keeps the original text.
        this.weight = NullChecker.fixNullOrEmpty(weight,"0");
        
        double dd    = Double.valueOf(this.weight);
        int eWeight  = (int)dd;
        
        this.intWeight = eWeight;
        
    }

    /**
     * @return inVessel - return inVessel information.
     */
    public String getInVessel() {
        return NullChecker.fixNullString(this.inVessel);
    }

    /**
     * @param inVessel - set inVessel information.
     */
    public void setInVessel(String inVessel) {
        this.inVessel = inVessel;
    }

    /**
     * @return inVoyage - return inVoyage information.
     */
    public String getInVoyage() {
        return NullChecker.fixNullString(this.inVoyage);
    }

    /**
     * @param inVoyage - set inVoyage information.
     */
    public void setInVoyage(String inVoyage) {
        this.inVoyage = inVoyage;
    }

    /**
     * @return outVessel - return outVessel information.
     */
    public String getOutVessel() {
        return NullChecker.fixNullString(this.outVessel);
    }

    /**
     * @param outVessel - set outVessel information.
     */
    public void setOutVessel(String outVessel) {
        this.outVessel = outVessel;
    }

    /**
     * @return outVoyage - return outVoyage information.
     */
    public String getOutVoyage() {
        return NullChecker.fixNullString(this.outVoyage);
    }

    /**
     * @param outVoyage - set outVoyage information.
     */
    public void setOutVoyage(String outVoyage) {
        this.outVoyage = outVoyage;
    }

    /**
     * @return pod - return pod information.
     */
    public String getPod() {
        return NullChecker.fixNullString(this.pod);
    }

    /**
     * @param pod - set pod information.
     */
    public void setPod(String pod) {
        this.pod = pod;
    }

    /**
     * @return bookingNo - return bookingNo information.
     */
    public String getBookingNo() {
        return NullChecker.fixNullString(this.bookingNo);
    }

    /**
     * @param bookingNo - set bookingNo information.
     */
    public void setBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    /**
     * @return billNo - return billNo information.
     */
    public String getBillNo() {
        return NullChecker.fixNullString(this.billNo);
    }

    /**
     * @param billNo - set billNo information.
     */
    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    /**
     * @return dedicatedCargo - return dedicatedCargo information.
     */
    public String getDedicatedCargo() {
        return NullChecker.fixNullString(this.dedicatedCargo);
    }

    /**
     * @param dedicatedCargo - set dedicatedCargo information.
     */
    public void setDedicatedCargo(String dedicatedCargo) {
        this.dedicatedCargo = dedicatedCargo;
    }
    
    /**
     * @return useWeekDay - return useWeekDay information.
     */
    public String getUseWeekDay() {
        return NullChecker.fixNullString(this.useWeekDay);
    }

    /**
     * @param useWeekDay - set useWeekDay information.
     */
    public void setUseWeekDay(String useWeekDay) {
        this.useWeekDay = useWeekDay;
    }
    
    /**
     * @return currentTime - return currentTime information.
     */
    public String getCurrentTime() {
        // Round-trips through int to drop leading zeros, so "0930" becomes "930", and stores the
        // result. Non-numeric text, or a value beyond int range, throws NumberFormatException.
        // Null or empty skips the parse and is not stored.
        if (!NullChecker.isNullOrEmpty(currentTime)){
            int curTime = Integer.parseInt(currentTime);
            this.currentTime = Integer.toString(curTime);
        }
        return NullChecker.fixNullOrEmpty(this.currentTime,"0");
    }
    
    /**
     * @param currentTime - set currentTime information.
     */
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * @return reeferDoorDirection - return reeferDoorDirection information.
     */
    public String getReeferDoorDirection() {
        String direction;
        if (isNull(this.reeferDoorDirection)){
            direction = "F";
        }else{
            if ("F".equals(reeferDoorDirection)){
                direction = "A";
            }else{
                direction = "F";
            }
        }
        return NullChecker.fixNullString(direction);
    }

    /**
     * @param reeferDoorDirection - set reeferDoorDirection information.
     */
    public void setReeferDoorDirection(String reeferDoorDirection) {
        this.reeferDoorDirection = reeferDoorDirection;
    }

    /**
     * @return bondArea - return bondArea information.
     */
    public String getBondArea() {
        return NullChecker.fixNullString(this.bondArea);
    }

    /**
     * @param bondArea - set bondArea information.
     */
    public void setBondArea(String bondArea) {
        this.bondArea = bondArea;
    }

    /**
     * @return planGcNo - return planGcNo information.
     */
    public String getPlanGcNo() {
        return NullChecker.fixNullString(this.planGcNo);
    }

    /**
     * @param planGcNo - set planGcNo information.
     */
    public void setPlanGcNo(String planGcNo) {
        this.planGcNo = planGcNo;
    }

    /**
     * @return grade - return grade information.
     */
    public String getGrade() {
        return NullChecker.fixNullString(this.grade);
    }

    /**
     * @param grade - set grade information.
     */
    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * @return damage - return damage information.
     */
    public String getDamage() {
        // Normalised to "Y" or "N": empty becomes "N", any value other than exactly "N" becomes
        // "Y", and the result is stored.
        if (isNull(this.damage)){
            this.damage = "N";
        }else{
            if ("N".equals(this.damage)){
                this.damage = "N";
            }else{
                this.damage = "Y";
            }
        }
        return NullChecker.fixNullString(this.damage);
    }

    /**
     * @param damage - set damage information.
     */
    public void setDamage(String damage) {
        this.damage = damage;
    }

    /**
     * @return truckNo - return truckNo information.
     */
    public String getTruckNo() {
        return NullChecker.fixNullString(this.truckNo);
    }

    /**
     * @param truckNo - set truckNo information.
     */
    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    /**
     * @return containerNo - return containerNo information.
     */
    public String getContainerNo() {
        return NullChecker.fixNullString(this.containerNo);
    }

    /**
     * @param containerNo - set containerNo information.
     */
    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }


    /**
     * @return sizeLength - return sizeLength information.
     */
    public String getSizeLength() {
        return NullChecker.fixNullString(this.sizeLength);
    }

    /**
     * @param sizeLength - set sizeLength information.
     */
    public void setSizeLength(String sizeLength) {
        // The argument is overwritten, and only the first character of the stored isoCode decides:
        // "2" gives "20", "4" gives "40", and any other character gives "45". An empty isoCode
        // gives "". setIsoCode already calls this after storing the code.
        if (!isNull(this.isoCode)){
            if ("2".equals(this.isoCode.substring(0,1))){
                sizeLength = "20";
            }else if ("4".equals(this.isoCode.substring(0,1))){
                sizeLength = "40";
            }else{
                sizeLength = "45";
            }
        }else{
            sizeLength = "";
        }
        
        this.sizeLength = sizeLength;
    }

    /**
     * @return intWeight - return int Weight information.
     */
    public int getIntWeight() {
        return intWeight;
    }

    /**
     * @param intWeight - set int Weight information.
     */
    public void setIntWeight(int intWeight) {
        // A zero argument falls back to parsing the stored weight text with Integer.parseInt. In
        // that case weight must already hold integer text such as "0", or NumberFormatException is
        // thrown.
        if (intWeight == 0) intWeight = Integer.parseInt(this.weight);
        
        this.intWeight = intWeight;
    }

    /**
     * @return retErrorCode - return retErrorCode information.
     */
    public String getRetErrorCode() {
        // The ret* getters return the raw field with no normalisation, so they give null until a
        // result has been set.
        return retErrorCode;
    }

    /**
     * @param retErrorCode - set retErrorCode information.
     */
    public void setRetErrorCode(String retErrorCode) {
        this.retErrorCode = retErrorCode;
    }

    /**
     * @return planClass - return planClass information.
     */
    public String getPlanClass() {
        return NullChecker.fixNullString(this.planClass);
    }

    /**
     * @param planClass - set planClass information.
     */
    public void setPlanClass(String planClass) {        
        // The argument is used only while contClass is empty. Otherwise contClass maps II/TI to
        // IZ, S1/S2 to SH, XX/TX to XZ, YI/YY/YX to YZ, TL to itself, and anything else to "". A
        // direct call cannot override this mapping while contClass is set.
        if (!isNull(this.contClass)){
            if ("II".equals(this.contClass) || "TI".equals(this.contClass))
                planClass = "IZ";
            else if ("S1".equals(this.contClass) || "S2".equals(this.contClass))
                planClass = "SH";
            else if ("XX".equals(this.contClass) || "TX".equals(this.contClass))
                planClass = "XZ";
            else if ("YI".equals(this.contClass) || "YY".equals(this.contClass) || "YX".equals(this.contClass))
                planClass = "YZ";
            else if ("TL".equals(this.contClass)){
                planClass = "TL";
            }else{
                planClass = "";
            }
        }
        this.planClass = planClass;
    }
    
    /**
     * A coarser mapping than planClass: S1/S2 join TL here instead of SH. Every other or empty
     * class, including YI/YY/YX, falls to XZ.
     */
    public String getAllocRuleClass() {
        if (!isNull(this.contClass)){
            if ("II".equals(this.contClass) || "TI".equals(this.contClass))
                return "IZ";
            else if ("S1".equals(this.contClass) || "S2".equals(this.contClass))
                return "TL";
            else if ("TL".equals(this.contClass))
                return "TL";
            else
                return "XZ";
        }
        else {
            return "XZ";
        }
    }
    
    /**
     * Only II/TI and YI/YY are distinguished here. YX and all other or empty classes give XZ.
     */
    public String getAllocPlanMixClass() {
        if (!isNull(this.contClass)){
            if ("II".equals(this.contClass) || "TI".equals(this.contClass))
                return "IZ";
            else if ("YI".equals(this.contClass) || "YY".equals(this.contClass))
                return "YZ";
            else
                return "XZ";
        }
        else {
            return "XZ";
        }
    }

    /**
     * @return planVessel - return planVessel information.
     */
    public String getPlanVessel() {
        return NullChecker.fixNullString(this.planVessel);
    }

    /**
     * @param planVessel - set planVessel information.
     */
    public void setPlanVessel(String planVessel) {
        
        // The argument is used only while planClass is empty. Otherwise IZ and SH take inVessel,
        // TL takes outVessel when present and inVessel when not, and any other class takes
        // outVessel. planClass, inVessel and outVessel must be set before this call, since nothing
        // recomputes it later.
        if (!isNull(this.planClass)){
            if ("IZ".equals(this.planClass) || "SH".equals(this.planClass)){
                planVessel = this.inVessel;
            }else{
                if ("TL".equals(this.planClass)){
                    if (!isNull(this.outVessel)){
                        planVessel = this.outVessel;
                    }else{
                        planVessel = this.inVessel;
                    }
                        
                }else{
                    planVessel = this.outVessel;
                }
            }
        }
        this.planVessel = planVessel;
        
    }

    /**
     * @return planVoyage - return planVoyage information.
     */
    public String getPlanVoyage() {
        return NullChecker.fixNullString(this.planVoyage);
    }

    /**
     * @param planVoyage - set planVoyage information.
     */
    public void setPlanVoyage(String planVoyage) {
        
        // Mirrors setPlanVessel. The TL branch tests outVessel, not outVoyage, so vessel and
        // voyage are taken from the same side only if both setters run against the same field
        // values.
        if (!isNull(this.planClass)){
            if ("IZ".equals(this.planClass) || "SH".equals(this.planClass)){
                planVoyage = this.inVoyage;
            }else{
                if ("TL".equals(this.planClass)){
                    if (!isNull(this.outVessel)){
                        planVoyage = this.outVoyage;
                    }else{
                        planVoyage = this.inVoyage;
                    }
                        
                }else{
                    planVoyage = this.outVoyage;
                }
            }
        }
        this.planVoyage = planVoyage;
    }

    /**
     * Treats only null and "" as empty. Whitespace-only text counts as a value.
     */
    public boolean isNull(String str){
        if (str == null ||str.equals("")) return true;
        
        return false;
    }

    /**
     * @return retYardLocation - return rerturn YardLocation information.
     */
    public String getRetYardLocation() {
        return retYardLocation;
    }

    /**
     * @param retYardLocation - set rerturn Yard Location information.
     */
    public void setRetYardLocation(String retYardLocation) {
        this.retYardLocation = retYardLocation;
    }

    /**
     * @return retYardMachineNo - return return Yard MachineNo information.
     */
    public String getRetYardMachineNo() {
        return retYardMachineNo;
    }

    /**
     * @param retYardMachineNo - set rerturn Yard MachineNo information.
     */
    public void setRetYardMachineNo(String retYardMachineNo) {
        this.retYardMachineNo = retYardMachineNo;
    }
    
    /**
     * @return retPlanKeyClass - return return Yard PlanKeyClass information.
     */
    public String getRetPlanKeyClass() {
        return retPlanKeyClass;
    }

    /**
     * @param retPlanKeyClass - set rerturn Yard  PlanKeyClass information.
     */
    public void setRetPlanKeyClass(String retPlanKeyClass) {
        this.retPlanKeyClass = retPlanKeyClass;
    }
    
    /**
     * @return retPlanKeySeq - return return Yard PlanKeySeq information.
     */
    public String getRetPlanKeySeq() {
        return retPlanKeySeq;
    }

    /**
     * @param retPlanKeySeq - set rerturn Yard  PlanKeySeq information.
     */
    public void setRetPlanKeySeq(String retPlanKeySeq) {
        this.retPlanKeySeq = retPlanKeySeq;
    }
    

    /**
     * @return retPlanGroupFactor - return return Yard PlanGroupFactor information.
     */
    public String getRetPlanGroupFactor() {
        return retPlanGroupFactor;
    }

    /**
     * @param retPlanGroupFactor - set rerturn Yard  PlanGroupFactor information.
     */
    public void setRetPlanGroupFactor(String retPlanGroupFactor) {
        this.retPlanGroupFactor = retPlanGroupFactor;
    }
    
    /**
     * @return retMappingLoc - return retMappingLoc information.
     */
    public String getRetMappingLoc() {
        return retMappingLoc;
    }

    /**
     * @param retMappingLoc - set retMappingLoc information.
     */
    public void setRetMappingLoc(String retMappingLoc) {
        this.retMappingLoc = retMappingLoc;
    }

    public String getYardFutureUserType() {
        return yardFutureUserType;
    }

    public void setYardFutureUserType(String yardFutureUserType) {
        this.yardFutureUserType = yardFutureUserType;
    }

    public String getYardFutureUserCode() {
        return yardFutureUserCode;
    }

    public void setYardFutureUserCode(String yardFutureUserCode) {
        this.yardFutureUserCode = yardFutureUserCode;
    }

    public String getYardFutureEqCheck() {
        return yardFutureEqCheck;
    }

    public void setYardFutureEqCheck(String yardFutureEqCheck) {
        this.yardFutureEqCheck = yardFutureEqCheck;
    }
}
