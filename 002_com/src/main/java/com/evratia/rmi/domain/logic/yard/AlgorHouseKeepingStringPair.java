/*
 * Carries one housekeeping result: a container's number, point, current and map locations, the
 * reason it was flagged and its time count, or only an error code. Results sort by current
 * location string.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.AlgorHouseKeepingContDomain;

import java.io.Serializable;


public class AlgorHouseKeepingStringPair implements Serializable, Comparable<AlgorHouseKeepingStringPair> {

    public String contNo;
    public int contPoint;
    public String contLocation;
    public String mapLocation;
    public String houseReason;
    public int contTimeCount;

    public String errorCode=null;

    public AlgorHouseKeepingStringPair(AlgorHouseKeepingContDomain cinfo, String houseReason, int timeCount) {

        this(cinfo.getContNo(), cinfo.getContPoint(), cinfo.getLocation(), cinfo.getMapLocation(), houseReason, timeCount);

    }

    public AlgorHouseKeepingStringPair(String container, int point, String currentLocation, String mLocation, String houseReason, int timeCount) {

        this.contNo = container;
        this.contPoint = point;
        this.contLocation = currentLocation;
        this.mapLocation = mLocation;
        this.houseReason = houseReason;
        this.contTimeCount = timeCount;
    }
    
    /**
     * Leaves every other field null or zero, so such an entry must not be sorted, since compareTo
     * dereferences contLocation.
     */
    public AlgorHouseKeepingStringPair(String errCode) {
        this.errorCode = errCode;
    }
    
    
    public int compareTo(AlgorHouseKeepingStringPair y) {
        return contLocation.compareTo(y.contLocation);
    }

}
