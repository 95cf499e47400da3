package com.evratia.rmi.domain.general;

import java.io.Serializable;

/**
 * Serializable container record. Both getInstance and the implicit public constructor can create
 * objects, so more than one instance can exist. Code using getInstance shares one mutable object,
 * and a setter called through it is seen by every other such caller.
 */
public class CommonContainerMasterDomain implements Serializable {
	/**
	 * Being static, this field is not part of any serialized instance. Deserializing a container
	 * never replaces the shared one.
	 */
	private static CommonContainerMasterDomain instance;
	
	private String cntrNo;

    private String cntrClass;
    
    private String cntrIso;
    
    private String cntrType;
    
    private String cntrCommodity;
    
    private String cntrFm;
    
    private String operator;
    
    private String clocation;
    
    private String plocation;

    private String csituation;
    
    private String psituation;
    
	private String inVvd;
    
    private String outVvd;
    
    private String pod;
    
    private String pol;
    
    private String srvLane;
    
    private String eq;
    
    private String ytNo;
    
    private String gcNo;
    
    private String imdgUnno;
    
    private String fireCode;
    
    private String bookingNo;
    
    private String cntrDamage;
    
    private String cntrGrade;
    
    private String cntrOog;
    
    private String reeferStatus;
    
    private String handlingPosition;
    
    private String stackingDays;

    private String block;
    
    private String blockBay;

    private String completeTime;

    private String etwTime;

    private String grpFactor;

    private String estLocation;

    /**
     * cntrPoint is the only primitive field, so an unset value reads 0 rather than null. In
     * toString it prints as "0".
     */
    private int cntrPoint;

    private String fpod;

    private String mode;
    
    /**
     * The setter keeps the caller's array itself. Later writes to that array show through
     * getSelectedContArr, and the getter hands out the same array.
     */
    private String[] selectedContArr = null;

    /**
     * The first call creates the shared instance and every later call returns that same object.
     * Its fields persist between uses until a setter overwrites them, so values from the previous
     * container stay visible unless reset.
     */
    public static CommonContainerMasterDomain getInstance() {
    	if(instance == null){
			synchronized (CommonContainerMasterDomain.class) {
				instance = new CommonContainerMasterDomain();				
			}
		}
    	return instance;
    }
    
    
    /************************************************************
     *              Getter  & Setter Methods                    *
     ************************************************************/

	/**
	 * @return Returns the cntrNo.
	 */
	public String getCntrNo() {
		return cntrNo;
	}

	/**
	 * @param cntrNo The cntrNo to set.
	 */
	public void setCntrNo(String cntrNo) {
		this.cntrNo = cntrNo;
	}

	/**
	 * @return Returns the cntrClass.
	 */
	public String getCntrClass() {
		return cntrClass;
	}

	/**
	 * @param cntrClass The cntrClass to set.
	 */
	public void setCntrClass(String cntrClass) {
		this.cntrClass = cntrClass;
	}

	/**
	 * @return Returns the cntrIso.
	 */
	public String getCntrIso() {
		return cntrIso;
	}

	/**
	 * @param cntrIso The cntrIso to set.
	 */
	public void setCntrIso(String cntrIso) {
		this.cntrIso = cntrIso;
	}

	/**
	 * @return Returns the cntrType.
	 */
	public String getCntrType() {
		return cntrType;
	}

	/**
	 * @param cntrType The cntrType to set.
	 */
	public void setCntrType(String cntrType) {
		this.cntrType = cntrType;
	}

	/**
	 * @return Returns the cntrCommodity.
	 */
	public String getCntrCommodity() {
		return cntrCommodity;
	}

	/**
	 * @param cntrCommodity The cntrCommodity to set.
	 */
	public void setCntrCommodity(String cntrCommodity) {
		this.cntrCommodity = cntrCommodity;
	}

	/**
	 * @return Returns the cntrFm.
	 */
	public String getCntrFm() {
		return cntrFm;
	}

	/**
	 * @param cntrFm The cntrFm to set.
	 */
	public void setCntrFm(String cntrFm) {
		this.cntrFm = cntrFm;
	}

	/**
	 * @return Returns the operator.
	 */
	public String getOperator() {
		return operator;
	}

	/**
	 * @param operator The operator to set.
	 */
	public void setOperator(String operator) {
		this.operator = operator;
	}

	/**
	 * @return Returns the clocation.
	 */
	public String getClocation() {
		return clocation;
	}

	/**
	 * @param location The clocation to set.
	 */
	public void setClocation(String location) {
		this.clocation = location;
	}

	/**
	 * @return Returns the plocation.
	 */
	public String getPlocation() {
		return plocation;
	}

	/**
	 * @param location The plocation to set.
	 */
	public void setPlocation(String location) {
		this.plocation = location;
	}

	/**
	 * @return Returns the csituation.
	 */
	public String getCsituation() {
		return csituation;
	}

	/**
	 * @param situation The csituation to set.
	 */
	public void setCsituation(String situation) {
		this.csituation = situation;
	}

	/**
	 * @return Returns the psituation.
	 */
	public String getPsituation() {
		return psituation;
	}

	/**
	 * @param situation The psituation to set.
	 */
	public void setPsituation(String situation) {
		this.psituation = situation;
	}

	/**
	 * @return Returns the inVvd.
	 */
	public String getInVvd() {
		return inVvd;
	}

	/**
	 * @param inVvd The inVvd to set.
	 */
	public void setInVvd(String inVvd) {
		this.inVvd = inVvd;
	}

	/**
	 * @return Returns the outVvd.
	 */
	public String getOutVvd() {
		return outVvd;
	}

	/**
	 * @param outVvd The outVvd to set.
	 */
	public void setOutVvd(String outVvd) {
		this.outVvd = outVvd;
	}

	/**
	 * @return Returns the pod.
	 */
	public String getPod() {
		return pod;
	}

	/**
	 * @param pod The pod to set.
	 */
	public void setPod(String pod) {
		this.pod = pod;
	}

	/**
	 * @return Returns the pol.
	 */
	public String getPol() {
		return pol;
	}

	/**
	 * @param pol The pol to set.
	 */
	public void setPol(String pol) {
		this.pol = pol;
	}

	/**
	 * @return Returns the srvLane.
	 */
	public String getSrvLane() {
		return srvLane;
	}

	/**
	 * @param srvLane The srvLane to set.
	 */
	public void setSrvLane(String srvLane) {
		this.srvLane = srvLane;
	}

	/**
	 * @return Returns the eq.
	 */
	public String getEq() {
		return eq;
	}

	/**
	 * @param eq The eq to set.
	 */
	public void setEq(String eq) {
		this.eq = eq;
	}

	/**
	 * @return Returns the ytNo.
	 */
	public String getYtNo() {
		return ytNo;
	}

	/**
	 * @param ytNo The ytNo to set.
	 */
	public void setYtNo(String ytNo) {
		this.ytNo = ytNo;
	}

	/**
	 * @return Returns the gcNo.
	 */
	public String getGcNo() {
		return gcNo;
	}

	/**
	 * @param gcNo The gcNo to set.
	 */
	public void setGcNo(String gcNo) {
		this.gcNo = gcNo;
	}

	/**
	 * @return Returns the imdgUnno.
	 */
	public String getImdgUnno() {
		return imdgUnno;
	}

	/**
	 * @param imdgUnno The imdgUnno to set.
	 */
	public void setImdgUnno(String imdgUnno) {
		this.imdgUnno = imdgUnno;
	}

	/**
	 * @return Returns the fireCode.
	 */
	public String getFireCode() {
		return fireCode;
	}

	/**
	 * @param fireCode The fireCode to set.
	 */
	public void setFireCode(String fireCode) {
		this.fireCode = fireCode;
	}

	/**
	 * @return Returns the cntrGrade.
	 */
	public String getCntrGrade() {
		return cntrGrade;
	}

	/**
	 * @param cntrGrade The cntrGrade to set.
	 */
	public void setCntrGrade(String cntrGrade) {
		this.cntrGrade = cntrGrade;
	}

	/**
	 * @return Returns the cntrOog.
	 */
	public String getCntrOog() {
		return cntrOog;
	}

	/**
	 * @param cntrOog The cntrOog to set.
	 */
	public void setCntrOog(String cntrOog) {
		this.cntrOog = cntrOog;
	}

	/**
	 * @return Returns the reeferStatus.
	 */
	public String getReeferStatus() {
		return reeferStatus;
	}

	/**
	 * @param reeferStatus The reeferStatus to set.
	 */
	public void setReeferStatus(String reeferStatus) {
		this.reeferStatus = reeferStatus;
	}

	/**
	 * @return Returns the handlingPosition.
	 */
	public String getHandlingPosition() {
		return handlingPosition;
	}

	/**
	 * @param handlingPosition The handlingPosition to set.
	 */
	public void setHandlingPosition(String handlingPosition) {
		this.handlingPosition = handlingPosition;
	}

	/**
	 * @return Returns the stackingDays.
	 */
	public String getStackingDays() {
		return stackingDays;
	}

	/**
	 * @param stackingDays The stackingDays to set.
	 */
	public void setStackingDays(String stackingDays) {
		this.stackingDays = stackingDays;
	}

	/**
	 * @return Returns the block.
	 */
	public String getBlock() {
		return block;
	}

	/**
	 * @param block The block to set.
	 */
	public void setBlock(String block) {
		this.block = block;
	}

	/**
	 * @return Returns the blockBay.
	 */
	public String getBlockBay() {
		return blockBay;
	}

	/**
	 * @param blockBay The blockBay to set.
	 */
	public void setBlockBay(String blockBay) {
		this.blockBay = blockBay;
	}

	/**
	 * @return Returns the completeTime.
	 */
	public String getCompleteTime() {
		return completeTime;
	}

	/**
	 * @param completeTime The completeTime to set.
	 */
	public void setCompleteTime(String completeTime) {
		this.completeTime = completeTime;
	}

	/**
	 * @return Returns the etwTime.
	 */
	public String getEtwTime() {
		return etwTime;
	}

	/**
	 * @param etwTime The etwTime to set.
	 */
	public void setEtwTime(String etwTime) {
		this.etwTime = etwTime;
	}
	
	/**
	 * @return Returns the cntrPoint.
	 */
	public int getCntrPoint() {
		return cntrPoint;
	}

	/**
	 * @param cntrPoint The cntrPoint to set.
	 */
	public void setCntrPoint(int cntrPoint) {
		this.cntrPoint = cntrPoint;
	}
	
	/**
	 * @param selectedContArr The selectedContArr to set.
	 */
	public void setSelectedContArr(String[] selectedContArr) {
		this.selectedContArr = selectedContArr;
	}
	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		// Writes 31 values, one per line, in a fixed order. A null String field prints as "null".
		// bookingNo, cntrDamage, grpFactor, estLocation, fpod, mode and selectedContArr are left
		// out. equals depends on this text, so adding, removing or reordering lines here changes
		// which objects compare equal.
		StringBuffer buffer = new StringBuffer();
		buffer.append(cntrNo+"\n");
		buffer.append(cntrClass+"\n");
		buffer.append(cntrIso+"\n");
		buffer.append(cntrType+"\n");
		buffer.append(cntrCommodity+"\n");
		buffer.append(cntrFm+"\n");
		buffer.append(operator+"\n");
		buffer.append(clocation+"\n");
		buffer.append(plocation+"\n");
		buffer.append(csituation+"\n");
		buffer.append(psituation+"\n");
		buffer.append(inVvd+"\n");
		buffer.append(outVvd+"\n");
		buffer.append(pod+"\n");
		buffer.append(pol+"\n");
		buffer.append(srvLane+"\n");
		buffer.append(eq+"\n");
		buffer.append(ytNo+"\n");
		buffer.append(gcNo+"\n");
		buffer.append(imdgUnno+"\n");
		buffer.append(fireCode+"\n");
		buffer.append(cntrGrade+"\n");
		buffer.append(cntrOog+"\n");
		buffer.append(reeferStatus+"\n");
		buffer.append(handlingPosition+"\n");
		buffer.append(stackingDays+"\n");
		buffer.append(block+"\n");
		buffer.append(blockBay+"\n");
		buffer.append(completeTime+"\n");
		buffer.append(etwTime+"\n");
		buffer.append(cntrPoint+"\n");
		
		return buffer.toString();
	}
	
	/**
	 * Equality is defined as matching toString output, not as comparing fields one by one. Fields
	 * missing from toString are ignored: two containers differing only in bookingNo are equal.
	 */
	public boolean equals(Object obj){
		boolean isEqual = false;
		// obj may be of any class. It counts as equal whenever its toString text matches exactly.
		// A null String field and one holding the text "null" produce the same line, so they also
		// compare equal.
		if(obj == this || (obj != null && this.toString().equals(obj.toString()))){
			isEqual = true;
		}			
		return isEqual;
	}

	/**
	 * Hashes the same text that equals compares, so equal objects share a hash code.
	 */
	public int hashCode(){
		return this.toString().hashCode();
	}


	/**
	 * @return Returns the selectedContArr.
	 */
	public String[] getSelectedContArr() {
		return selectedContArr;
	}


	/**
	 * @return Returns the bookingNo.
	 */
	public String getBookingNo() {
		return bookingNo;
	}


	/**
	 * @param bookingNo The bookingNo to set.
	 */
	public void setBookingNo(String bookingNo) {
		this.bookingNo = bookingNo;
	}

	/**
	 * @return Returns the cntrDamage.
	 */
	public String getCntrDamage() {
		return cntrDamage;
	}


	/**
	 * @param cntrDamage The cntrDamage to set.
	 */
	public void setCntrDamage(String cntrDamage) {
		this.cntrDamage = cntrDamage;
	}


	/**
	 * @return Returns the grpFactor.
	 */
	public String getGrpFactor() {
		return grpFactor;
	}


	/**
	 * @param grpFactor The grpFactor to set.
	 */
	public void setGrpFactor(String grpFactor) {
		this.grpFactor = grpFactor;
	}


	/**
	 * @return Returns the estLocation.
	 */
	public String getEstLocation() {
		return estLocation;
	}


	/**
	 * @param estLocation The estLocation to set.
	 */
	public void setEstLocation(String estLocation) {
		this.estLocation = estLocation;
	}


	/**
	 * @return Returns the mode.
	 */
	public String getMode() {
		return mode;
	}


	/**
	 * @param mode The mode to set.
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}


	/**
	 * @return Returns the fpod.
	 */
	public String getFpod() {
		return fpod;
	}


	/**
	 * @param fpod The fpod to set.
	 */
	public void setFpod(String fpod) {
		this.fpod = fpod;
	}
	
}
