/*
 * Plain bean linking a part type string to a cost-center number; both fields start as null, and
 * the class is not Serializable.
 */
package com.evratia.mr.domain;

public class PartTypeCostCenterDomain {
    private String type;
    private String costCenterNo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCostCenterNo() {
        return costCenterNo;
    }

    public void setCostCenterNo(String costCenterNo) {
        this.costCenterNo = costCenterNo;
    }

}
