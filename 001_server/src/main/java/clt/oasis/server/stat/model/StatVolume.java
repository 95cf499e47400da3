/*
 * Holds volume figures for one vsl, voy and dir, split by fe and section. Slot counts are int and
 * weights are float for the 20, 40, Hc and 45 sizes, plus a slot total and a weight total.
 * StatPattern and StatVolumnRf extend this class and inherit these fields.
 */
package clt.oasis.server.stat.model;

import clt.oasis.server.common.model.BaseObject;

public class StatVolume extends BaseObject {

private String vsl;
private String voy;
private String dir;
private String fe;
private String section;
/**
 * Numeric fields default to zero, so a size that is never set reads as 0 rather than missing.
 */
private int slot20;
private int slot40;
private int slotHc;
private int slot45;
private float wgt20;
private float wgt40;
private float wgtHc;
private float wgt45;
/**
 * slotTotal and wgtTotal are set directly and are never computed from the per-size fields. They
 * can therefore disagree with the parts unless the caller keeps them in step.
 */
private int slotTotal;
private float wgtTotal;

/**
 * Leaves the strings null and all counts and weights at zero.
 */
public StatVolume() {

}

public void setVsl(String vsl){
        this.vsl = vsl;
}

public String getVsl(){
        return vsl;
}

public void setVoy(String voy){
        this.voy = voy;
}

public String getVoy(){
        return voy;
}

public void setDir(String dir){
        this.dir = dir;
}

public String getDir(){
        return dir;
}

public void setFe(String fe){
        this.fe = fe;
}

public String getFe(){
        return this.fe;
}

public void setSection(String section){
        this.section = section;
}

public String getSection(){
        return section;
}


public void setSlot20(int slot20){
        this.slot20 = slot20;
}

public int getSlot20(){
        return slot20;
}

public void setSlot40(int slot40) {
        this.slot40 = slot40;
}

public int getSlot40(){
        return slot40;
}

public void setSlotHc(int slotHc){
        this.slotHc = slotHc;
}

public int getSlotHc(){
        return slotHc;
}

public void setSlot45(int slot45) {
        this.slot45 = slot45;
}

public int getSlot45(){
        return slot45;
}

public void setSlotTotal(int slotTotal) {
        this.slotTotal = slotTotal;
}

public int getSlotTotal(){
        return slotTotal;
}

public void setWgt20(float wgt20){
        this.wgt20 = wgt20;
}

public float getWgt20(){
        return wgt20;
}


public void setWgt40(float wgt40){
        this.wgt40 = wgt40;
}

public float getWgt40(){
        return wgt40;
}


public void setWgtHc(float wgtHc){
        this.wgtHc = wgtHc;
}

public float getWgtHc(){
        return wgtHc;
}


public void setWgt45(float wgt45){
        this.wgt45 = wgt45;
}

public float getWgt45(){
        return wgt45;
}

public void setWgtTotal(float wgtTotal) {
        this.wgtTotal = wgtTotal;
}

public float getWgtTotal(){
        return wgtTotal;
}

}
