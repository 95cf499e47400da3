/*
 * Holds the same per-size volume row as StatVolume, plus a vvd field, with every value as a
 * String. It extends BaseObject directly rather than StatVolume. It has no slot or weight totals,
 * and it never parses its text, so callers convert the slot and weight strings themselves.
 */
package clt.oasis.server.stat.model;

import clt.oasis.server.common.model.BaseObject;

public class StatVolumeIB extends BaseObject {

    private String vsl;
    private String voy;
    private String dir;
    private String fe;
    private String section;
    /**
     * Slot counts and weights are text here, not int and float as in StatVolume; a blank or
     * non-numeric value is stored unchanged.
     */
    private String slot20;
    private String slot40;
    private String slotHc;
    private String slot45;
    private String wgt20;
    private String wgt40;
    private String wgtHc;
    private String wgt45;
    /**
     * vvd is stored beside vsl, voy and dir, and nothing here builds it from them or checks that
     * they match.
     */
    private String vvd;

    /**
     * Leaves every field null, since none has an initializer.
     */
    public StatVolumeIB() {

    }

    public String getVsl(){
        return vsl;
    }

    public void setVsl(String vsl){
        this.vsl = vsl;
    }

    public String getVoy(){
        return voy;
    }

    public void setVoy(String voy){
        this.voy = voy;
    }

    public String getDir(){
        return dir;
    }

    public void setDir(String dir){
        this.dir = dir;
    }

    public String getFe() {
        return fe;
    }

    public void setFe(String fe){
        this.fe = fe;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section){
        this.section = section;
    }

    public String getSlot20(){
        return slot20;
    }

    public void setSlot20(String slot20){
        this.slot20 = slot20;
    }

    public String getSlot40() {
        return slot40;
    }

    public void setSlot40(String slot40) {
        this.slot40 = slot40;
    }

    public String getSlotHc(){
        return slotHc;
    }

    public void setSlotHc(String slotHc){
        this.slotHc = slotHc;
    }

    public String getSlot45() {
        return slot45;
    }

    public void setSlot45(String slot45){
        this.slot45 = slot45;
    }

    public String getWgt20(){
        return wgt20;
    }

    public void setWgt20(String wgt20){
        this.wgt20 = wgt20;
    }

    public String getWgt40(){
        return wgt40;
    }

    public void setWgt40(String wgt40){
        this.wgt40 = wgt40;
    }

    public String getWgtHc(){
        return wgtHc;
    }

    public void setWgtHc(String wgtHc){
        this.wgtHc = wgtHc;
    }

    public String getWgt45(){
        return wgt45;
    }

    public void setWgt45(String wgt45){
        this.wgt45 = wgt45;
    }

    public String getVvd(){
        return vvd;
    }
    public void setVvd(String vvd){
        this.vvd=vvd;
    }

}
