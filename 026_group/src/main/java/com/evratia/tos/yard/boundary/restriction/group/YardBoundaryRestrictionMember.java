/*
 * Serializable data holder tying a group id to a service id, with an apply flag and creation and
 * update timestamps, exposed through plain accessors.
 */
package com.evratia.tos.yard.boundary.restriction.group;

import java.io.Serializable;
import java.util.Date;

public class YardBoundaryRestrictionMember implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so an unset member reports group 0 rather than null.
     */
    private long groupId;

    private String serviceId;

    /**
     * Starts true, so a new member counts as applied until setApply(false) is called.
     */
    private boolean isApply = true;

    private Date creTs;

    private Date updTs;

    /**
     * @return the groupId
     */
    public long getGroupId() {
        return groupId;
    }

    /**
     * @param pGroupId the groupId to set
     */
    public void setGroupId(final long pGroupId) {
        groupId = pGroupId;
    }

    /**
     * @return the serviceId
     */
    public String getServiceId() {
        return serviceId;
    }

    /**
     * @param pServiceId the serviceId to set
     */
    public void setServiceId(final String pServiceId) {
        serviceId = pServiceId;
    }

    public boolean isApply() {
        return isApply;
    }

    public void setApply(boolean isApply) {
        this.isApply = isApply;
    }

    public Date getCreTs() {
        // Returns the stored Date itself, so changing the returned object also changes this
        // member's timestamp; the same holds for updTs.
        return creTs;
    }

    public void setCreTs(final Date pCreTs) {
        creTs = pCreTs;
    }

    public Date getUpdTs() {
        return updTs;
    }

    public void setUpdTs(final Date pUpdTs) {
        updTs = pUpdTs;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The text omits both timestamps and names the class YardRestrictionMember.
        builder.append("YardRestrictionMember [groupId=").append(groupId).append(", serviceId=").append(serviceId)
                .append(", isApply=").append(isApply).append("]");
        return builder.toString();
    }

}
