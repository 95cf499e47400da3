/*
 * Holds the same bunker-consumption row as StatBunker, also under StatVsl, but with every value
 * kept as a String. There is no derivation step: speedP, slip, focTtl, focHrs, focDay and kHrs
 * hold only what the caller sets. Each field is null until its setter runs.
 */
package clt.oasis.server.stat.model;

public class StatBunkerIB extends StatVsl {

    private String vslClass;
    private String leg;
    private String departure;

    /**
     * Distances and speeds are text here, unlike the int and float fields of StatBunker, and no
     * setter in this class parses or checks them.
     */
    private String distanceO;
    private String distanceP;

    private String speedO;
    private String speedP;

    /**
     * Slip and the fuel figures below are plain stored text. This class never computes them from
     * distance, speed, mf or aux.
     */
    private String slip;

    private String draft;

    private String kc;

    private String focTtl;
    private String focHrs;
    private String focDay;
    private String kHrs;

    private String mf;
    private String aux;

    private String adjust;

    /**
     * Leaves every field null, since none has an initializer, whereas most StatBunker fields start
     * as empty strings or zero.
     */
    public StatBunkerIB() {
    }

    public String getVslClass() {
        return vslClass;
    }

    public void setVslClass(String c) {
        vslClass=c;
    }

    public String getLeg() {
        return leg;
    }

    public void setLeg(String l) {
        leg=l;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String d) {
        departure=d;
    }

    public String getDistanceO() {
        return distanceO;
    }

    public void setDistanceO(String d) {
        distanceO = d;
    }

    public String getDistanceP() {
        return distanceP;
    }

    public void setDistanceP(String d) {
        distanceP=d;
    }

    public String getSpeedO() {
        return speedO;
    }

    public void setSpeedO(String s) {
         speedO=s;
    }

    public String getSpeedP() {
        return speedP;
    }

    public void setSpeedP(String s) {
        speedP=s;
    }

    public String getSlip() {
        return slip;
    }

    public void setSlip(String s) {
        slip=s;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String d) {
        draft=d;
    }

    public String getKc() {
        return kc;
    }

    public void setKc(String k) {
        kc=k;
    }

    public String getFocTtl() {
        return focTtl;
    }

    public void setFocTtl(String f) {
        focTtl=f;
    }

    public String getFocHrs() {
        return focHrs;
    }

    public void setFocHrs(String f) {
        focHrs=f;
    }

    public String getFocDay() {
        return focDay;
    }

    public void setFocDay(String f) {
        focDay=f;
    }

    public String getKHrs() {
        return kHrs;
    }

    public void setKHrs(String k){
        kHrs=k;
    }

    public String getMf() {
        return mf;
    }

    public void setMf(String m) {
        mf=m;
    }

    public String getAux() {
        return aux;
    }

    public void  setAux(String a) {
        aux=a;
    }

    public String getAdjust() {
        return adjust;
    }

    public void setAdjust(String a) {
        adjust=a;
    }

}
