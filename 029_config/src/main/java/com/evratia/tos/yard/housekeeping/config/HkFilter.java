/*
 * Serializable bean for one HkFilter record: an id, the owning service id, an on/off flag, an
 * HkFilterType and creation and update timestamps, each read and written through plain accessors
 * with no checks.
 */
package com.evratia.tos.yard.housekeeping.config;

import java.io.Serializable;
import java.util.Date;

public class HkFilter implements Serializable {

    /**
     * Kept fixed so that serialized copies stay readable while this value is unchanged.
     */
    private static final long serialVersionUID = 1L;
    
    private long id;
    private String serviceId;
    /**
     * Starts true, so a new filter counts as applied until setApply(false) is called.
     */
    private boolean isApply = true;
    private HkFilterType filterType;
    /**
     * Nothing in this class fills either timestamp; callers must set them.
     */
    private Date creTs;
    private Date updTs;
    
    public HkFilter() {
    }
    
    public long getId() {
        return id;
    }
    
    public void setId(long id) {
        this.id = id;
    }
    
    public String getServiceId() {
        return serviceId;
    }
    
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
    
    public HkFilterType getFilterType() {
        return filterType;
    }
    
    public void setFilterType(HkFilterType filterType) {
        this.filterType = filterType;
    }
    
    public boolean isApply() {
        return isApply;
    }

    public void setApply(boolean isApply) {
        this.isApply = isApply;
    }

    public Date getCreTs() {
        return creTs;
    }

    public Date getUpdTs() {
        return updTs;
    }
    
    /**
     * Stores the Date reference as given, so later changes to that Date object show here.
     */
    public void setCreTs(Date creTs) {
        this.creTs = creTs;
    }
    
    public void setUpdTs(Date updTs) {
        this.updTs = updTs;
    }

    @Override
    public String toString() {
        return new StringBuilder("HkFilter [")
                        .append("id=")
                        .append(id)
                        .append(", serviceId=")
                        .append(serviceId)
                        .append(", isApply=")
                        .append(isApply)
                        .append(", filterType=")
                        .append(filterType)
                        .append("]")
                        .toString();    
    }
}
