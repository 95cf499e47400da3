/*
 * Serializable data holder describing a group of codes. It holds a String groupId (the same type
 * used to list CommonCode entries by group), a GroupCodeKind, naming and description text, an
 * optional integer range, clause-name strings and audit fields. Every member is a plain getter or
 * setter with no validation. Equals and hashCode are not overridden, so instances compare by
 * identity.
 */
package com.evratia.tos.common.code;

import java.io.Serializable;
import java.util.Date;

public class CommonGroupCode implements Serializable {
    /**
     * Fixed at 1 so serialized instances remain readable while the fields stay compatible;
     * changing it breaks deserialization of earlier forms.
     */
    private static final long serialVersionUID = 1L;

    protected String groupId;

    protected String printGroupId;

    /**
     * Enum-typed, so only USER, SYSTEM or null can be stored.
     */
    protected GroupCodeKind groupCodeKind;

    protected String codeTypeCode;

    protected String groupCodeName;

    protected String groupCodeDescription;

    protected String codeValueColumnName;

    /**
     * Both bounds are boxed and may be null independently. Nothing here checks that validMinValue
     * is at most validMaxValue; for example, min 10 with max 5 is stored exactly as set.
     */
    protected Integer validMinValue;

    protected Integer validMaxValue;

    /**
     * The four clause-name fields are stored as the given text; this class never assembles,
     * escapes or checks them.
     */
    protected String fromClauseName;

    protected String conditionClauseName;

    protected String orderClauseName;

    protected String whereClauseName;

    protected String createUserId;

    protected String updateUserId;

    /**
     * The setters keep the caller's Date reference, so later changes to that object show through
     * here.
     */
    protected Date creTs;

    protected Date updTs;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPrintGroupId() {
        return printGroupId;
    }

    public void setPrintGroupId(String printGroupId) {
        this.printGroupId = printGroupId;
    }

    /**
     * Returns null when the kind was never set, and a switch on a null enum throws
     * NullPointerException.
     */
    public GroupCodeKind getGroupCodeKind() {
        return groupCodeKind;
    }

    public void setGroupCodeKind(GroupCodeKind groupCodeKind) {
        this.groupCodeKind = groupCodeKind;
    }

    public String getCodeTypeCode() {
        return codeTypeCode;
    }

    public void setCodeTypeCode(String codeTypeCode) {
        this.codeTypeCode = codeTypeCode;
    }

    public String getGroupCodeName() {
        return groupCodeName;
    }

    public void setGroupCodeName(String groupCodeName) {
        this.groupCodeName = groupCodeName;
    }

    public String getGroupCodeDescription() {
        return groupCodeDescription;
    }

    public void setGroupCodeDescription(String groupCodeDescription) {
        this.groupCodeDescription = groupCodeDescription;
    }

    public String getCodeValueColumnName() {
        return codeValueColumnName;
    }

    public void setCodeValueColumnName(String codeValueColumnName) {
        this.codeValueColumnName = codeValueColumnName;
    }

    public Integer getValidMinValue() {
        return validMinValue;
    }

    /**
     * Accepts null as a value separate from zero, and any int, with no comparison to the maximum.
     */
    public void setValidMinValue(Integer validMinValue) {
        this.validMinValue = validMinValue;
    }

    public Integer getValidMaxValue() {
        return validMaxValue;
    }

    public void setValidMaxValue(Integer validMaxValue) {
        this.validMaxValue = validMaxValue;
    }

    public String getFromClauseName() {
        return fromClauseName;
    }

    public void setFromClauseName(String fromClauseName) {
        this.fromClauseName = fromClauseName;
    }

    public String getConditionClauseName() {
        return conditionClauseName;
    }

    public void setConditionClauseName(String conditionClauseName) {
        this.conditionClauseName = conditionClauseName;
    }

    public String getOrderClauseName() {
        return orderClauseName;
    }

    public void setOrderClauseName(String orderClauseName) {
        this.orderClauseName = orderClauseName;
    }

    public String getWhereClauseName() {
        return whereClauseName;
    }

    public void setWhereClauseName(String whereClauseName) {
        this.whereClauseName = whereClauseName;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public Date getCreTs() {
        return creTs;
    }

    public void setCreTs(Date creTs) {
        this.creTs = creTs;
    }

    public Date getUpdTs() {
        return updTs;
    }

    public void setUpdTs(Date updTs) {
        this.updTs = updTs;
    }

    /**
     * Builds one line of name=value pairs prefixed "Code [", the same prefix CommonCode uses, so
     * the prefix alone does not tell the two apart in logs; null values print as null.
     */
    @Override
    public String toString() {
        StringBuilder codeStrBuilder = new StringBuilder();
        codeStrBuilder.append("Code [");
        codeStrBuilder.append("groupId=").append(groupId);
        codeStrBuilder.append(", printGroupId=").append(printGroupId);
        codeStrBuilder.append(", codeTypeCode=").append(codeTypeCode);
        codeStrBuilder.append(", groupCodeName=").append(groupCodeName);
        codeStrBuilder.append(", groupCodeDescription=").append(groupCodeDescription);
        codeStrBuilder.append(", codeValueColumnName=").append(codeValueColumnName);
        codeStrBuilder.append(", validMinValue=").append(validMinValue);
        codeStrBuilder.append(", validMaxValue=").append(validMaxValue);
        codeStrBuilder.append(", fromClauseName=").append(fromClauseName);
        codeStrBuilder.append(", conditionClauseName=").append(conditionClauseName);
        codeStrBuilder.append(", orderClauseName=").append(orderClauseName);
        codeStrBuilder.append(", whereClauseName=").append(whereClauseName);
        codeStrBuilder.append(", createUserId=").append(createUserId);
        codeStrBuilder.append(", updateUserId=").append(updateUserId);
        codeStrBuilder.append(", creTs=").append(creTs);
        codeStrBuilder.append(", updTs=").append(updTs);
        codeStrBuilder.append("]");
        return codeStrBuilder.toString();
    }

}
