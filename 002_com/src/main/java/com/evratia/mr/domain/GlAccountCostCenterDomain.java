/*
 * Plain bean pairing an account number with a cost-center number, both Strings defaulting to null;
 * it does not implement Serializable.
 */
package com.evratia.mr.domain;

public class GlAccountCostCenterDomain {
    private String accountNo;
    private String costCenterNo;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getCostCenterNo() {
        return costCenterNo;
    }

    public void setCostCenterNo(String costCenterNo) {
        this.costCenterNo = costCenterNo;
    }
}
