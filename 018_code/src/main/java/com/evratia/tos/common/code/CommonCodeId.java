/*
 * Value key naming one code entry by commonCodeId, groupId and commonCode. Its equals and hashCode
 * are built from all three fields, so instances with equal field values are interchangeable as
 * lookup arguments and as hash keys.
 */
package com.evratia.tos.common.code;

import java.io.Serializable;

public class CommonCodeId implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * All three fields are mutable through setters; changing one after the key is placed in a
     * HashMap or HashSet changes its hash code and leaves that entry unreachable.
     */
    protected String commonCodeId;

    protected String groupId;

    protected String commonCode;

    public String getCommonCodeId() {
        return commonCodeId;
    }

    public void setCommonCodeId(String commonCodeId) {
        this.commonCodeId = commonCodeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCommonCode() {
        return commonCode;
    }

    public void setCommonCode(String commonCode) {
        this.commonCode = commonCode;
    }
    
    /**
     * Combines the fields with multiplier 31, a null field counting as 0; for example, all three
     * null gives 31*(31*(31*1+0)+0)+0 = 29791.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((commonCodeId == null) ? 0 : commonCodeId.hashCode());
        result = prime * result + ((groupId == null) ? 0 : groupId.hashCode());
        result = prime * result + ((commonCode == null) ? 0 : commonCode.hashCode());
        return result;
    }

    /**
     * Fields match when both are null or String.equals holds; the instanceof test lets a subclass
     * instance equal a plain CommonCodeId with the same values.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CommonCodeId)) {
            return false;
        }
        CommonCodeId other = (CommonCodeId) obj;
        if (commonCodeId == null) {
            if (other.commonCodeId != null) {
                return false;
            }
        } else if (!commonCodeId.equals(other.commonCodeId)) {
            return false;
        }
        if (groupId == null) {
            if (other.groupId != null) {
                return false;
            }
        } else if (!groupId.equals(other.groupId)) {
            return false;
        }
        if (commonCode == null) {
            if (other.commonCode != null) {
                return false;
            }
        } else if (!commonCode.equals(other.commonCode)) {
            return false;
        }
        return true;
    }

    /**
     * Prints "CodeId [" followed by the three key values, with null shown as null.
     */
    @Override
    public String toString() {
        StringBuilder codeStrBuilder = new StringBuilder();
        codeStrBuilder.append("CodeId [");
        codeStrBuilder.append("commonCodeId=").append(commonCodeId);
        codeStrBuilder.append(", groupId=").append(groupId);
        codeStrBuilder.append(", commonCode=").append(commonCode);
        codeStrBuilder.append("]");
        return codeStrBuilder.toString();
    }

}
