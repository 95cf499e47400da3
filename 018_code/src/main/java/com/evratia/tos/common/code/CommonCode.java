/*
 * Serializable data holder for one code entry. It carries the three key values commonCodeId,
 * groupId and commonCode, along with display text, colour strings, an active date range, a display
 * order and audit fields, each reached through a plain getter and setter. No method validates or
 * converts anything. The class does not override equals or hashCode, so two instances with the
 * same values are still different objects to collections. Lookups by value take a CommonCodeId
 * built from the same three key fields.
 */
package com.evratia.tos.common.code;

import java.io.Serializable;
import java.util.Date;

public class CommonCode implements Serializable {
    /**
     * Fixed at 1 so serialized instances keep deserializing while the fields stay compatible;
     * changing it makes earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * First of the three key fields; together with groupId and commonCode it holds the same values
     * that CommonCodeId compares in equals and hashCode.
     */
    protected String commonCodeId;

    protected String groupId;

    protected String commonCode;

    protected String printCommonCodeId;

    protected String displayCommonCode;

    protected String backColorContent;

    protected String foreColorContent;

    protected String subGroupId;

    /**
     * Held as a String rather than a Date, so this class does no parsing, no format check and no
     * comparison against endActiveDate.
     */
    protected String startActiveDate;

    protected String endActiveDate;

    protected String codeDescription;

    protected String codeName;

    /**
     * Boxed Integer, so null is possible and distinct from zero; unboxing it for sorting or
     * arithmetic throws NullPointerException when it was never set.
     */
    protected Integer displayOrderSequence;

    protected String displayCodeName;

    protected String createUserId;

    protected String updateUserId;

    /**
     * The setters store the given Date reference as is, so changing that Date object afterwards
     * also changes the value held here.
     */
    protected Date creTs;

    protected Date updTs;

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

    public String getPrintCommonCodeId() {
        return printCommonCodeId;
    }

    public void setPrintCommonCodeId(String printCommonCodeId) {
        this.printCommonCodeId = printCommonCodeId;
    }

    public String getDisplayCommonCode() {
        return displayCommonCode;
    }

    public void setDisplayCommonCode(String displayCommonCode) {
        this.displayCommonCode = displayCommonCode;
    }

    public String getBackColorContent() {
        return backColorContent;
    }

    public void setBackColorContent(String backColorContent) {
        this.backColorContent = backColorContent;
    }

    public String getForeColorContent() {
        return foreColorContent;
    }

    public void setForeColorContent(String foreColorContent) {
        this.foreColorContent = foreColorContent;
    }

    public String getSubGroupId() {
        return subGroupId;
    }

    public void setSubGroupId(String subGroupId) {
        this.subGroupId = subGroupId;
    }

    public String getStartActiveDate() {
        return startActiveDate;
    }

    public void setStartActiveDate(String startActiveDate) {
        this.startActiveDate = startActiveDate;
    }

    public String getEndActiveDate() {
        return endActiveDate;
    }

    public void setEndActiveDate(String endActiveDate) {
        this.endActiveDate = endActiveDate;
    }

    public String getCodeDescription() {
        return codeDescription;
    }

    public void setCodeDescription(String codeDescription) {
        this.codeDescription = codeDescription;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public Integer getDisplayOrderSequence() {
        return displayOrderSequence;
    }

    /**
     * Accepts null and any int, including negatives and duplicates of other entries' values; no
     * ordering rule is enforced here.
     */
    public void setDisplayOrderSequence(Integer displayOrderSequence) {
        this.displayOrderSequence = displayOrderSequence;
    }

    public String getDisplayCodeName() {
        return displayCodeName;
    }

    public void setDisplayCodeName(String displayCodeName) {
        this.displayCodeName = displayCodeName;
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
     * Writes every field in declaration order as name=value pairs after "Code [" and closes with
     * "]". Null fields appear as the text null, since StringBuilder.append prints that, and the
     * two Date fields use Date.toString. Example: a freshly constructed instance yields "Code
     * [commonCodeId=null, groupId=null, ..." with all eighteen values null.
     */
    @Override
    public String toString() {
        StringBuilder codeStrBuilder = new StringBuilder();
        codeStrBuilder.append("Code [");
        codeStrBuilder.append("commonCodeId=").append(commonCodeId);
        codeStrBuilder.append(", groupId=").append(groupId);
        codeStrBuilder.append(", commonCode=").append(commonCode);
        codeStrBuilder.append(", printCommonCodeId=").append(printCommonCodeId);
        codeStrBuilder.append(", displayCommonCode=").append(displayCommonCode);
        codeStrBuilder.append(", backColorContent=").append(backColorContent);
        codeStrBuilder.append(", foreColorContent=").append(foreColorContent);
        codeStrBuilder.append(", subGroupId=").append(subGroupId);
        codeStrBuilder.append(", startActiveDate=").append(startActiveDate);
        codeStrBuilder.append(", endActiveDate=").append(endActiveDate);
        codeStrBuilder.append(", codeDescription=").append(codeDescription);
        codeStrBuilder.append(", codeName=").append(codeName);
        codeStrBuilder.append(", displayOrderSequence=").append(displayOrderSequence);
        codeStrBuilder.append(", displayCodeName=").append(displayCodeName);
        codeStrBuilder.append(", createUserId=").append(createUserId);
        codeStrBuilder.append(", updateUserId=").append(updateUserId);
        codeStrBuilder.append(", creTs=").append(creTs);
        codeStrBuilder.append(", updTs=").append(updTs);
        codeStrBuilder.append("]");
        return codeStrBuilder.toString();
    }

}
