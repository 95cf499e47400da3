/*
 * Holds one crane job queue for a vessel voyage as mostly string fields with plain accessors, plus
 * a list of ShipPlanDomain entries and a few derived values. The plan list is created lazily by
 * getShipPlanList and addShipPlanData, and setShipPlanList also rewrites totalqty to the list
 * size. calculateTimeRequired sums the per-plan times into timeRequired, and getTimeRequired_hms
 * renders that total as a six-digit hour-minute-second string. The planned and work-start moments
 * are kept as separate date and time strings, which the dateTime accessors join and split at a
 * fixed 8/6 character boundary. clone produces a shallow copy that shares the plan list with the
 * original.
 */
package com.evratia.rmi.domain.ship;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Cloneable must stay on this class because clone calls super.clone, which throws
 * CloneNotSupportedException for classes that do not implement it.
 */
public class ShipJobQueueDomain implements Serializable, Cloneable {
    private String vessel;
    private String voyage;
    private String queuename;
    private String craneno;
    private String disload;
    private String seq;
    private String lifts;
    /**
     * Overwritten with the decimal size of the list each time setShipPlanList gets a non-null
     * list, for example "3" for three entries. addShipPlanData leaves it unchanged, so after
     * single adds it can differ from the real list size.
     */
    private String totalqty;
    private String compqty;
    /**
     * Together with plnd_time, this can be filled from one 14-character string by
     * setPlnd_dateTime, which puts the first 8 characters here and the last 6 in plnd_time.
     */
    private String plnd_date;
    private String plnd_time;
    private String wkst_date;
    private String wkst_time;
    private String comp_date;
    private String comp_time;
    private String compflag;
    private String afterrsn;
    private String afterstop;
    private String activeyn;
    private String dualque;
    private String planqty;

    /**
     * These counts default to 0 and are only changed through their setters. Nothing in this class
     * derives them from the plan list.
     */
    private int twin;
    private int tandem;
    private int dualcycle;
    private String dualStart;
    private int single;

    /**
     * Defaults to 0. It only reflects the plan list after calculateTimeRequired has run, because
     * adding or replacing plans does not recompute it.
     */
    private int timeRequired;
    
    private int cont_20;
    private int cont_40; 
    private String tandem_20_2;
    private String tandem_20_4;
    private String tandem_20;
    private String tandem_40;
    
    private String bay;
    private String fcolor;
    private String bcolor;
    private String endDateTime;
    private String poolName;

    private String usersync;
    private String remark;
    
    private String historyDate;
    private String historyTime;
    private String historyType;
    
    private String inquiryDate;
    private String inquiryTime;
    
    private boolean isGCModified;
    private String productivityVessel;
    private String maxCompletedGCSeq;
    private String tag;

    private String remainQty;
    
    /**
     * Stays null until getShipPlanList, addShipPlanData or setShipPlanList assigns it. Code that
     * reads the field directly, such as getExternalJobBay, must therefore handle null.
     */
    private ArrayList<ShipPlanDomain> shipPlanList;
    
    public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getProductivityVessel() {
		return productivityVessel;
	}

	public void setProductivityVessel(String productivityVessel) {
		this.productivityVessel = productivityVessel;
	}

	public boolean isGCModified() {
		return isGCModified;
	}

	public void setGCModified(boolean isGCModified) {
		this.isGCModified = isGCModified;
	}

	public String getUsersync() {
        return usersync;
    }

    public void setUsersync(String usersync) {
        this.usersync = usersync;
    }

    public String getBay() {
        return bay;
    }

    public void setBay(String bay) {
        this.bay = bay;
    }

    public String getVessel() {
        return vessel;
    }

    public void setVessel(String vessel) {
        this.vessel = vessel;
    }

    public String getVoyage() {
        return voyage;
    }

    public void setVoyage(String voyage) {
        this.voyage = voyage;
    }

    public String getQueuename() {
        return queuename;
    }

    public void setQueuename(String queuename) {
        this.queuename = queuename;
    }

    public String getCraneno() {
        return craneno;
    }

    public void setCraneno(String craneno) {
        this.craneno = craneno;
    }

    public String getDisload() {
        return disload;
    }

    public void setDisload(String disload) {
        this.disload = disload;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getTotalqty() {
        return totalqty;
    }

    public void setTotalqty(String totalqty) {
        this.totalqty = totalqty;
    }

    public String getCompqty() {
        return compqty;
    }

    public void setCompqty(String compqty) {
        this.compqty = compqty;
    }

    public String getPlnd_date() {
        return plnd_date;
    }

    public void setPlnd_date(String plnd_date) {
        this.plnd_date = plnd_date;
    }

    public String getPlnd_time() {
        return plnd_time;
    }

    public void setPlnd_time(String plnd_time) {
        this.plnd_time = plnd_time;
    }
    
    /**
     * Plain string concatenation. A null part appears as the text "null", so an unset pair yields
     * "nullnull" rather than null.
     */
    public String getPlnd_dateTime() {
        return plnd_date + plnd_time;
    }
    
    public void setPlnd_dateTime(String dateTime) {
        // Any length other than 14 is silently ignored and leaves both fields as they were. For
        // example, a 12-character input changes nothing. A null argument throws
        // NullPointerException on the length call.
        if(dateTime.length() == 14) {
            setPlnd_date(dateTime.substring(0, 8));
            setPlnd_time(dateTime.substring(8, 14));
        }
    }

    public String getWkst_date() {
        return wkst_date;
    }

    public void setWkst_date(String wkst_date) {
        this.wkst_date = wkst_date;
    }

    public String getWkst_time() {
        return wkst_time;
    }

    public void setWkst_time(String wkst_time) {
        this.wkst_time = wkst_time;
    }
    
    public String getWkst_dateTime() {
        return wkst_date + wkst_time;
    }
    
    public void setWkst_dateTime(String dateTime) {
        // Uses the same 14-character rule as setPlnd_dateTime: the first 8 characters go to the
        // date and the last 6 to the time, and any other length changes nothing.
        if(dateTime.length() == 14) {
        setWkst_date(dateTime.substring(0, 8));
            setWkst_time(dateTime.substring(8, 14));
        }
    }

    public String getComp_date() {
        return comp_date;
    }

    public void setComp_date(String comp_date) {
        this.comp_date = comp_date;
    }

    public String getComp_time() {
        return comp_time;
    }

    public void setComp_time(String comp_time) {
        this.comp_time = comp_time;
    }

    public String getCompflag() {
        return compflag;
    }

    public void setCompflag(String compflag) {
        this.compflag = compflag;
    }

    public String getAfterrsn() {
        return afterrsn;
    }

    public void setAfterrsn(String afterrsn) {
        this.afterrsn = afterrsn;
    }

    public String getAfterstop() {
        return afterstop;
    }

    public void setAfterstop(String afterstop) {
        this.afterstop = afterstop;
    }

    public String getActiveyn() {
        return activeyn;
    }

    public void setActiveyn(String activeyn) {
        this.activeyn = activeyn;
    }

    /**
     * 
     * @return second
     */
    public int getTimeRequired() {
        return timeRequired;
    }

    /**
     * 
     * @param timeRequired (sec)
     */
    public void setTimeRequired(int timeRequired) {
        this.timeRequired = timeRequired;
    }
    
    public void calculateTimeRequired() {
        // The total is reset first, so repeated calls do not accumulate. An empty list leaves it
        // at 0.
        timeRequired = 0;
        // Calling getShipPlanList creates the list if it was null, which is why the loop body can
        // use the field directly without a null check. The size is read once, before the loop
        // starts.
        for(int i = 0, size = getShipPlanList().size() ; i < size ; i++) {
            timeRequired += shipPlanList.get(i).getTimeRequired();
        }
    }

    public ArrayList<ShipPlanDomain> getShipPlanList() {
        // Returns the live field rather than a copy, so additions made through the returned list
        // are kept in this object. They do not update totalqty or timeRequired.
        if((shipPlanList) == null) shipPlanList = new ArrayList<ShipPlanDomain>();
        return shipPlanList;
    }

    public void setShipPlanList(ArrayList<ShipPlanDomain> shipPlanList) {
        this.shipPlanList = shipPlanList;
        // Passing null clears the list but keeps the previous totalqty, because the count is only
        // rewritten for a non-null list.
        if(shipPlanList != null) {
            setTotalqty(Integer.toString(shipPlanList.size()));
        }
    }

    public String getLifts() {
        return lifts;
    }

    public void setLifts(String lifts) {
        this.lifts = lifts;
    }
    
    /**
     * Example: 3725 seconds gives hour 1, minute (3725 - 3600) / 60 = 1 and second 3725 % 60 = 5,
     * so the result is "010105". A total of 100 hours or more yields a three-digit hour, and the
     * string then becomes longer than six characters.
     */
    public String getTimeRequired_hms() {
        String time = "000000";
        int hour        = Math.abs(timeRequired / 3600);
        int minute      = Math.abs((timeRequired - (hour * 3600)) / 60);
        int second      = Math.abs(timeRequired % 60);
        return timeFormate(hour) + "" + timeFormate(minute) + "" + timeFormate(second);
    }
    
    /**
     * Pads a number to at least two digits: 5 becomes "05", while 12 and 123 are returned
     * unchanged.
     */
    private String timeFormate(int time) {
        String value = Integer.toString(time);
        if(value.length() < 2) {
            value = "0" + value;
        }
        
        return value;
    }
    
    /**
     * Bay plan 추가
     * @param shipPlanDomain
     */
    public void addShipPlanData(ShipPlanDomain shipPlanDomain) {
        
        // Creates the list on the first add. Unlike setShipPlanList, this does not touch totalqty,
        // so call calculateTimeRequired afterwards if the time total must match the list.
        if(shipPlanList == null) {
            shipPlanList = new ArrayList<ShipPlanDomain>();
        }
        
        shipPlanList.add(shipPlanDomain);
    }

    public String getFcolor() {
        return fcolor;
    }

    public void setFcolor(String fcolor) {
        this.fcolor = fcolor;
    }

    public String getBcolor() {
        return bcolor;
    }

    public void setBcolor(String bcolor) {
        this.bcolor = bcolor;
    }
    
    // Twin, Tandem, Single
    public int getTwin() {
        return twin;
    }

    public void setTwin(int twin) {
        this.twin = twin;
    }

    public int getTandem() {
        return tandem;
    }

    public void setTandem(int tandem) {
        this.tandem = tandem;
    }
    
    public int getDualcycle() {
		return dualcycle;
	}

	public void setDualcycle(int dualcycle) {
		this.dualcycle = dualcycle;
	}

	public int getSingle() {
        return single;
    }

    public void setSingle(int single) {
        this.single = single;
    }
    
    /**
     * getShipPlanList의 첫번째 객체에서 extjob을 가져온다.
     * @return External Job Bay
     */
    public String getExternalJobBay() {
    	// Reads the field directly rather than through getShipPlanList, so this call never creates
    	// the list. It returns "" both when the list is null and when it is empty.
    	if(shipPlanList!=null){
    		if(shipPlanList.size()>0){
    			return shipPlanList.get(0).getExtjob();
    		}
    	}
    	
    	return "";
    }
    
    @Override
    public ShipJobQueueDomain clone() throws CloneNotSupportedException {
        // super.clone already copies every field, and the shipPlanList reference is copied without
        // copying the list, so the clone and the original share the same plan list. The setter
        // calls that follow reassign values that super.clone has already copied.
        ShipJobQueueDomain jobQueueDomain = (ShipJobQueueDomain) super.clone();
        
        jobQueueDomain.setActiveyn(getActiveyn());
        jobQueueDomain.setAfterrsn(getAfterrsn());
        jobQueueDomain.setAfterstop(getAfterstop());
        jobQueueDomain.setBay(getBay());
        jobQueueDomain.setBcolor(getBcolor());
        jobQueueDomain.setComp_date(getComp_date());
        jobQueueDomain.setComp_time(getComp_time());
        jobQueueDomain.setCompflag(getCompflag());
        jobQueueDomain.setCompqty(getCompqty());
        jobQueueDomain.setCraneno(getCraneno());
        jobQueueDomain.setDisload(getDisload());
        jobQueueDomain.setDualcycle(getDualcycle());
        jobQueueDomain.setFcolor(getFcolor());
        jobQueueDomain.setLifts(getLifts());
        jobQueueDomain.setPlnd_date(getPlnd_date());
        jobQueueDomain.setPlnd_time(getPlnd_time());
        jobQueueDomain.setQueuename(getQueuename());
        jobQueueDomain.setSeq(getSeq());
        jobQueueDomain.setSingle(getSingle());
        jobQueueDomain.setTandem(getTandem());
        jobQueueDomain.setTwin(getTwin());
        jobQueueDomain.setVessel(getVessel());
        jobQueueDomain.setVoyage(getVoyage());
        // Goes through the joined string and is split again. If either work-start part is null,
        // the joined text is not 14 characters long and the copied values stay as they are.
        jobQueueDomain.setWkst_dateTime(getWkst_dateTime());
        
        return jobQueueDomain;
    }

    /**
     * Same as {@link #getPlnd_dateTime()}.
     * @return
     */
    public String getStartDateTime() {
        return getPlnd_dateTime();
    }

    public void setStartDateTime(String startDateTime) {
        // The same 14-character rule applies, because this only forwards to setPlnd_dateTime.
        setPlnd_dateTime(startDateTime);
    }

    /**
     * Stored as one string and never split into separate date and time parts, unlike the planned
     * and work-start pairs.
     */
    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getDualque() {
        return dualque;
    }

    public void setDualque(String dualque) {
        this.dualque = dualque;
    }

    public String getPlanqty() {
        return planqty;
    }

    public void setPlanqty(String planqty) {
        this.planqty = planqty;
    }
    
    public String getHistoryDate() {
        return historyDate;
    }

    public void setHistoryDate(String historyDate) {
        this.historyDate = historyDate;
    }

    public String getHistoryTime() {
        return historyTime;
    }

    public void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }

    public String getHistoryType() {
        return historyType;
    }

    public void setHistoryType(String historyType) {
        this.historyType = historyType;
    }

    public String getInquiryDate() {
        return inquiryDate;
    }

    public void setInquiryDate(String inquiryDate) {
        this.inquiryDate = inquiryDate;
    }

    public String getInquiryTime() {
        return inquiryTime;
    }

    public void setInquiryTime(String inquiryTime) {
        this.inquiryTime = inquiryTime;
    }
    
    public String getPoolName() {
		return poolName;
	}

	public void setPoolName(String poolName) {
		this.poolName = poolName;
	}

	public String getMaxCompletedGCSeq() {
		return maxCompletedGCSeq;
	}

	public void setMaxCompletedGCSeq(String maxCompletedGCSeq) {
		this.maxCompletedGCSeq = maxCompletedGCSeq;
	}
	
	public int getCont_20() {
		return cont_20;
	}

	public void setCont_20(int cont_20) {
		this.cont_20 = cont_20;
	}

    public int getCont_40() {
		return cont_40;
	}

	public void setCont_40(int cont_40) {
		this.cont_40 = cont_40;
	}
	
	public String getTandem_20() {
		return tandem_20;
	}

	public void setTandem_20(String tandem_20) {
		this.tandem_20 = tandem_20;
	}

	public String getTandem_40() {
		return tandem_40;
	}

	public void setTandem_40(String tandem_40) {
		this.tandem_40 = tandem_40;
	}
	
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}	
	
	public String getTandem_20_2() {
		return tandem_20_2;
	}

	public void setTandem_20_2(String tandem_20_2) {
		this.tandem_20_2 = tandem_20_2;
	}

	public String getTandem_20_4() {
		return tandem_20_4;
	}

	public void setTandem_20_4(String tandem_20_4) {
		this.tandem_20_4 = tandem_20_4;
	}
	
	public String getRemainQty() {
		return remainQty;
	}

	public void setRemainQty(String remainQty) {
		this.remainQty = remainQty;
	}
	
	public String getDualStart() {
		return dualStart;
	}

	public void setDualStart(String dualStart) {
		this.dualStart = dualStart;
	}
}
