/*
 * Holds one order record as a flat, mutable bean with no logic of its own. Each private field is
 * read and replaced only through its own getter and setter, which pass the value through
 * unchanged. The fields cover vessel and voyage, the container and its cargo, the plan and its
 * completion, earlier plan and history values, and background/foreground pairs for port, oper and
 * gc. Nothing is validated, trimmed, converted or cross-checked, so every format rule and every
 * link between fields rests with callers. Implementing Serializable lets a filled instance be
 * copied whole by Java serialization, since no field is transient.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

public class QuayOrderDomain implements Serializable {
 
	/**
	 * Every String field starts null and every int field 0 until its setter runs, so reading null
	 * or 0 cannot tell an unset field from one set to that value.
	 */
	private String contno;
    private String vessel;
    private String voyage;
    private String disload;
    private String extjob;
    private String stowage;
    private String deckHold;
    /**
     * An int, separate from the String sequence field further down; the class never links or
     * converts between the two.
     */
    private int planseq;
    private String yardMachine;
    private String onchaTime;
    private String location;
    /**
     * directFlag is a plain String, so any value is accepted, not only a single letter.
     */
    private String directFlag;
    private String contClass;
    private String contIso;
    private String commodity;
    private String contStatus;
    private String operator;
    /**
     * contPoint, gcseq and contCount are ints as well, so they read 0, not null, when never set.
     */
    private int contPoint;
    private String gcno;
    private int gcseq;
    private String originPort;
    private String finalPort;
    private String planStatus;
    private String imdg;
    /**
     * compDate and compTime are two separate Strings; no combined value is kept, so callers must
     * set and read both to get one moment.
     */
    private String compDate;
    private String compTime;
    private String regono;
    /**
     * A double, so fractional values are kept; it reads 0.0 until set, and the unit is whatever
     * the caller puts in.
     */
    private double weight;
    /**
     * temperature here and reeferTemp at the end of the list are separate fields; setting one
     * leaves the other as it was.
     */
    private String temperature;
    private String contType;
    private String nextVessel;
    private String nextVoyage;
    /**
     * Any String is stored, not only the two values the trailing comment names; nothing in this
     * class enforces them.
     */
    private String overSlot;//'Y' - over slot, 'B' - basic slot
    private String overValue;
    private String area;
    private String dischPort;		
    private String userid;		
    private String queuename;	
    private String mrn;
    private String cornType;
    private String damageCode;
    /**
     * Each background/foreground pair is two independent fields; setting a background never
     * touches its foreground, so callers keep a pair consistent.
     */
    private String portBackground;
    private String portForeground;
    private String operBackground;
    private String operForeground;
    private String gcBackground;
    private String gcForeground;
    private String tallyid;
    private String poolname;
    private String doorDir;
    private String foreAft;
    private String twinTandom;
    private String tandemRow;
    private String tandomComplete;
    private int contCount;
    
    /**
     * From here the fields hold first-plan, history and earlier plan values beside the current
     * ones above; the class never copies planStatus or gcno into oldPlanStatus or oldPlanGc, so
     * callers must fill both.
     */
    private String firstPlanLocation;
    private String firstPlanMachine;
    private String histDate;
    private String histTime;
    private String histType;
    private String oldPlanStatus;
    private String oldPlanGc;
    private String planDate;
    private String planTime;
    private String sequence;
    
    private String yardJobStatus;
    
    private String blOperator;
    
    private String estimated;
    
    private String indexLocation;
    
    private String contGroup;
    
    private String reeferCode;
    
    private String ytStatus;
	
	private String reeferTemp;
	
	/**
	 * @return the ytStatus
	 */
	public String getYtStatus() {
		// Returns null until setYtStatus has been called, as with every String getter here.
		return ytStatus;
	}
	
	
	/**
	 * @param ytStatus the ytStatus to set
	 */
	public void setYtStatus(String ytStatus) {
		this.ytStatus = ytStatus;
	}
	
	public String getReeferCode() {
		return reeferCode;
	}
	
	public void setReeferCode(String reeferCode) {
		this.reeferCode = reeferCode;
	}
	
	public String getContGroup() {
		return contGroup;
	}
	
	public void setContGroup(String contGroup) {
		this.contGroup = contGroup;
	}
	
	public String getIndexLocation() {
		return indexLocation;
	}
	
	public void setIndexLocation(String indexLocation) {
		this.indexLocation = indexLocation;
	}
	
	/**
	 * @return the estimated
	 */
	public String getEstimated() {
		return estimated;
	}
	/**
	 * @param estimated the estimated to set
	 */
	public void setEstimated(String estimated) {
		this.estimated = estimated;
	}
	   
	public String getGcBackground() {
		return gcBackground;
	}
	
	public void setGcBackground(String gcBackground) {
		this.gcBackground = gcBackground;
	}
	
	  public String getGcForeground() {
		return gcForeground;
	}
	
	public void setGcForeground(String gcForeground) {
		this.gcForeground = gcForeground;
	}
	
	public String getBlOperator() {
		return blOperator;
	}

	public void setBlOperator(String blOperator) {
		this.blOperator = blOperator;
	}

	/**
	 * yardJobStatus, like ytStatus and planStatus, is a plain String with no allowed set of values
	 * checked here.
	 */
	public String getYardJobStatus() {
		return yardJobStatus;
	}

	public void setYardJobStatus(String yardJobStatus) {
		this.yardJobStatus = yardJobStatus;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	/**
	 * planDate and planTime are usually needed together, but each getter and setter here touches
	 * one field only.
	 */
	public String getPlanDate() {
		return planDate;
	}

	public String getPlanTime() {
		return planTime;
	}

	public void setPlanDate(String planDate) {
		this.planDate = planDate;
	}

	public void setPlanTime(String planTime) {
		this.planTime = planTime;
	}
	
	public String getOldPlanGc() {
		return oldPlanGc;
	}

	public void setOldPlanGc(String oldPlanGc) {
		this.oldPlanGc = oldPlanGc;
	}
	
	/**
	 * The history getters return whatever the matching setters stored last; no list of history
	 * entries is kept, so each new set overwrites the previous value.
	 */
	public String getHistDate() {
		return histDate;
	}

	public String getHistTime() {
		return histTime;
	}

	public String getHistType() {
		return histType;
	}

	public String getOldPlanStatus() {
		return oldPlanStatus;
	}

	public void setHistDate(String histDate) {
		this.histDate = histDate;
	}

	public void setHistTime(String histTime) {
		this.histTime = histTime;
	}

	public void setHistType(String histType) {
		this.histType = histType;
	}

	public void setOldPlanStatus(String oldPlanStatus) {
		this.oldPlanStatus = oldPlanStatus;
	}


	public String getFirstPlanMachine() {
		return firstPlanMachine;
	}

	public void setFirstPlanMachine(String firstPlanMachine) {
		this.firstPlanMachine = firstPlanMachine;
	}

	/**
	 * Leaves every field at its Java default; no constructor takes values, so an instance is built
	 * empty and then filled through setters.
	 */
	public QuayOrderDomain(){}
    
    public String getContno() {
        return contno;
    }

    public String getVessel() {
        return vessel;
    }

    public String getVoyage() {
        return voyage;
    }

    public String getDisload() {
        return disload;
    }

    public String getExtjob() {
        return extjob;
    }

    public String getStowage() {
        return stowage;
    }

    public String getDeckHold() {
        return deckHold;
    }

    /**
     * Returns 0 when never set, since planseq is a primitive int.
     */
    public int getPlanseq() {
        return planseq;
    }

    public String getYardMachine() {
        return yardMachine;
    }

    public String getOnchaTime() {
        return onchaTime;
    }

    public String getLocation() {
        return location;
    }

    public String getDirectFlag() {
        return directFlag;
    }

    public String getContClass() {
        return contClass;
    }

    public String getContIso() {
        return contIso;
    }

    public String getCommodity() {
        return commodity;
    }

    public String getContStatus() {
        return contStatus;
    }

    public String getOperator() {
        return operator;
    }

    public int getContPoint() {
        return contPoint;
    }

    public String getGcno() {
        return gcno;
    }

    public int getGcseq() {
        return gcseq;
    }

    public String getOriginPort() {
        return originPort;
    }

    public String getFinalPort() {
        return finalPort;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public String getImdg() {
        return imdg;
    }

    public String getCompDate() {
        return compDate;
    }

    public String getCompTime() {
        return compTime;
    }

    public String getRegono() {
        return regono;
    }

    /**
     * Returns 0.0 when never set; there is no separate marker for an unknown weight.
     */
    public double getWeight() {
        return weight;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getContType() {
        return contType;
    }

    public String getNextVessel() {
        return nextVessel;
    }

    public String getNextVoyage() {
        return nextVoyage;
    }

    /**
     * Returns the stored String as is, which may be null or any value, not only the two listed at
     * the field.
     */
    public String getOverSlot() {
        return overSlot;
    }

    public String getOverValue() {
        return overValue;
    }

    public String getArea() {
        return area;
    }

    public String getDischPort() {
        return dischPort;
    }

    public String getUserid() {
        return userid;
    }

    public String getQueuename() {
        return queuename;
    }

    public String getMrn() {
        return mrn;
    }

    public String getCornType() {
        return cornType;
    }

    public String getDamageCode() {
        return damageCode;
    }

    public String getPortBackground() {
        return portBackground;
    }

    public String getPortForeground() {
        return portForeground;
    }

    public String getOperBackground() {
        return operBackground;
    }

    public String getOperForeground() {
        return operForeground;
    }

    public String getTallyid() {
        return tallyid;
    }

    public String getPoolname() {
        return poolname;
    }

    public String getDoorDir() {
        return doorDir;
    }

    public String getForeAft() {
        return foreAft;
    }

    public String getTwinTandom() {
        return twinTandom;
    }

    public String getTandomComplete() {
        return tandomComplete;
    }

    public int getContCount() {
        return contCount;
    }

    public String getFirstPlanLocation() {
        return firstPlanLocation;
    }

    /**
     * Setters store the given reference as is, null included; Strings are immutable, so the field
     * cannot change under the caller afterwards.
     */
    public void setContno(String contno) {
        this.contno = contno;
    }

    public void setVessel(String vessel) {
        this.vessel = vessel;
    }

    public void setVoyage(String voyage) {
        this.voyage = voyage;
    }

    public void setDisload(String disload) {
        this.disload = disload;
    }

    public void setExtjob(String extjob) {
        this.extjob = extjob;
    }

    public void setStowage(String stowage) {
        this.stowage = stowage;
    }

    public void setDeckHold(String deckHold) {
        this.deckHold = deckHold;
    }

    /**
     * Accepts any int, including negative values and 0.
     */
    public void setPlanseq(int planseq) {
        this.planseq = planseq;
    }

    public void setYardMachine(String yardMachine) {
        this.yardMachine = yardMachine;
    }

    public void setOnchaTime(String onchaTime) {
        this.onchaTime = onchaTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDirectFlag(String directFlag) {
        this.directFlag = directFlag;
    }

    public void setContClass(String contClass) {
        this.contClass = contClass;
    }

    public void setContIso(String contIso) {
        this.contIso = contIso;
    }

    public void setCommodity(String commodity) {
        this.commodity = commodity;
    }

    public void setContStatus(String contStatus) {
        this.contStatus = contStatus;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setContPoint(int contPoint) {
        this.contPoint = contPoint;
    }

    public void setGcno(String gcno) {
        this.gcno = gcno;
    }

    public void setGcseq(int gcseq) {
        this.gcseq = gcseq;
    }

    public void setOriginPort(String originPort) {
        this.originPort = originPort;
    }

    public void setFinalPort(String finalPort) {
        this.finalPort = finalPort;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public void setImdg(String imdg) {
        this.imdg = imdg;
    }

    public void setCompDate(String compDate) {
        this.compDate = compDate;
    }

    public void setCompTime(String compTime) {
        this.compTime = compTime;
    }

    public void setRegono(String regono) {
        this.regono = regono;
    }

    /**
     * Accepts any double, including negative values and NaN; no range check is made.
     */
    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setContType(String contType) {
        this.contType = contType;
    }

    public void setNextVessel(String nextVessel) {
        this.nextVessel = nextVessel;
    }

    public void setNextVoyage(String nextVoyage) {
        this.nextVoyage = nextVoyage;
    }

    public void setOverSlot(String overSlot) {
        this.overSlot = overSlot;
    }

    public void setOverValue(String overValue) {
        this.overValue = overValue;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDischPort(String dischPort) {
        this.dischPort = dischPort;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setQueuename(String queuename) {
        this.queuename = queuename;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public void setCornType(String cornType) {
        this.cornType = cornType;
    }

    public void setDamageCode(String damageCode) {
        this.damageCode = damageCode;
    }

    /**
     * Sets only the foreground; setPortBackground below handles the other half of the pair.
     */
    public void setPortForeground(String portForeground) {
        this.portForeground = portForeground;
    }

    public void setPortBackground(String portBackground) {
        this.portBackground = portBackground;
    }

    public void setOperForeground(String operForeground) {
        this.operForeground = operForeground;
    }

    public void setOperBackground(String operBackground) {
        this.operBackground = operBackground;
    }

    public void setTallyid(String tallyid) {
        this.tallyid = tallyid;
    }

    public void setPoolname(String poolname) {
        this.poolname = poolname;
    }

    public void setDoorDir(String doorDir) {
        this.doorDir = doorDir;
    }

    public void setForeAft(String foreAft) {
        this.foreAft = foreAft;
    }

    /**
     * twinTandom, tandemRow and tandomComplete are three independent Strings; setting one never
     * updates the others.
     */
    public void setTwinTandom(String twinTandom) {
        this.twinTandom = twinTandom;
    }

    public void setTandomComplete(String tandomComplete) {
        this.tandomComplete = tandomComplete;
    }

    public void setContCount(int contCount) {
        this.contCount = contCount;
    }

    /**
     * firstPlanLocation is never filled from location, so it changes only when this setter runs.
     */
    public void setFirstPlanLocation(String firstPlanLocation) {
        this.firstPlanLocation = firstPlanLocation;
    }
    
    /**
     * Declared after the other accessors but works the same way: returns the field unchanged, null
     * if unset.
     */
    public String getTandemRow() {
		return tandemRow;
	}

	public void setTandemRow(String tandemRow) {
		this.tandemRow = tandemRow;
	}

    public String getReeferTemp() {
        return reeferTemp;
    }

    /**
     * Stores the text as given; no numeric parsing or unit conversion takes place.
     */
    public void setReeferTemp(String reeferTemp) {
        this.reeferTemp = reeferTemp;
    }
}
