/*
 * Carries one tank's values as plain text, alongside vessel, voyage, direction, port and call
 * fields, with one getter and one setter per field and no logic between them. Nothing is parsed,
 * validated or derived, so any rule on these values lives with the caller.
 */
package clt.oasis.server.plan.model;

import clt.oasis.server.common.model.BaseObject;

public class StbTank extends BaseObject{
    /**
     * Every field here starts as null, unlike the empty-string defaults in VContainer, so a reader
     * must guard against null before comparing, trimming or parsing.
     */
    private String vslCd;
    private String voyNo;
    private String dirCd;
    private String portCd;
    private String callInd;
    private String tankId;
    /**
     * Capacity, volume and the values after it are Strings even where they look numeric; any
     * arithmetic needs parsing by the caller, which must also handle null or non-numeric text.
     */
    private String capacity;
    private String volume;
    private String sg;
    private String lcg;
    private String vcg;
    private String tcg;
    private String fsm;
    /**
     * Stored exactly as the caller passes it; nothing in this class fills it in or stamps it.
     */
    private String updateUser;
    
    
    public String getVslCd() {
        return vslCd;
    }
    public void setVslCd(String vslCd) {
        this.vslCd = vslCd;
    }
    public String getVoyNo() {
        return voyNo;
    }
    public void setVoyNo(String voyNo) {
        this.voyNo = voyNo;
    }
    public String getDirCd() {
        return dirCd;
    }
    public void setDirCd(String dirCd) {
        this.dirCd = dirCd;
    }
    public String getPortCd() {
        return portCd;
    }
    public void setPortCd(String portCd) {
        this.portCd = portCd;
    }
    public String getCallInd() {
        return callInd;
    }
    public void setCallInd(String callInd) {
        this.callInd = callInd;
    }
    public String getTankId() {
        return tankId;
    }
    public void setTankId(String tankId) {
        this.tankId = tankId;
    }
    public String getCapacity() {
        return capacity;
    }
    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }
    public String getVolume() {
        return volume;
    }
    public void setVolume(String volume) {
        this.volume = volume;
    }
    public String getSg() {
        return sg;
    }
    public void setSg(String sg) {
        this.sg = sg;
    }
    public String getLcg() {
        return lcg;
    }
    public void setLcg(String lcg) {
        this.lcg = lcg;
    }
    public String getVcg() {
        return vcg;
    }
    public void setVcg(String vcg) {
        this.vcg = vcg;
    }
    public String getTcg() {
        return tcg;
    }
    public void setTcg(String tcg) {
        this.tcg = tcg;
    }
    public String getFsm() {
        return fsm;
    }
    public void setFsm(String fsm) {
        this.fsm = fsm;
    }
    public String getUpdateUser() {
        return updateUser;
    }
    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
    
}
