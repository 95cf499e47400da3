/*
 * Carries one bunker-consumption row for a vessel leg under StatVsl, with distances as int and
 * speeds and fuel figures as float. Callers set distanceO, distanceP, speedO, mf and aux, then
 * call setValue. setValue overwrites speedP, slip, focTtl, focHrs, focDay and kHrs from those
 * inputs. kc, draft and the text fields are only stored.
 */
package clt.oasis.server.stat.model;

public class StatBunker extends StatVsl {

    private String vslClass="";
    private String leg="";
    private String departure="";

    private int distanceO=0;
    private int distanceP=0;

    private float speedO=0;
    private float speedP=0;

    private float slip=(float)0.00;

    private String draft="";

    private float kc=(float)0.00;

    private float focTtl=(float)0.00;
    private float focHrs=(float)0.00;
    private float focDay=(float)0.00;
    private float kHrs=(float)0.00;

    private float mf=(float)0.00;
    private float aux=(float)0.00;

    private String adjust;

    public StatBunker() {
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

    public int getDistanceO() {
        return distanceO;
    }

    public void setDistanceO(int d) {
        distanceO = d;
    }

    public int getDistanceP() {
        return distanceP;
    }

    public void setDistanceP(int d) {
        distanceP=d;
    }

    public float getSpeedO() {
        return speedO;
    }

    public void setSpeedO(float s) {
         speedO=s;
    }

    public float getSpeedP() {
        return speedP;
    }

    public void setSpeedP(float s) {
        speedP=s;
    }

    public float getSlip() {
        return slip;
    }

    public void setSlip(float s) {
        slip=s;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String d) {
        draft=d;
    }

    public float getKc() {
        return kc;
    }

    public void setKc(float k) {
        kc=k;
    }

    public float getFocTtl() {
        return focTtl;
    }

    public void setFocTtl(float f) {
        focTtl=f;
    }

    public float getFocHrs() {
        return focHrs;
    }

    public void setFocHrs(float f) {
        focHrs=f;
    }

    public float getFocDay() {
        return focDay;
    }

    public void setFocDay(float f) {
        focDay=f;
    }

    public float getKHrs() {
        return kHrs;
    }

    public void setKHrs(float k){
        kHrs=k;
    }

    public float getMf() {
        return mf;
    }

    public void setMf(float m) {
        mf=m;
    }

    public float getAux() {
        return aux;
    }

    public void  setAux(float a) {
        aux=a;
    }

    public String getAdjust() {
        return adjust;
    }

    public void setAdjust(String a) {
        adjust=a;
    }

    /**
     * Derives the computed fields in dependency order. Elapsed hours are distanceO/speedO, an int
     * divided by a float, so the division is float. speedP comes first because slip and kHrs use
     * it, and focTtl comes before focHrs and focDay. Example: distanceO 240 and speedO 12 give 20
     * hours. distanceP 250 then gives speedP 12.5 and slip 0.04. mf 100 plus aux 20 gives focTtl
     * 120, focHrs 6, focDay 144 and kHrs 6/1953.125, about 0.00307.
     */
    public void setValue() {
        // Every division here is float, so a zero speedO or distanceO yields Infinity or NaN
        // rather than throwing an exception.
        speedP=distanceP/(distanceO/speedO);
        slip=(speedP-speedO)/speedP;
        focTtl=mf+aux;
        focHrs=focTtl/(distanceO/speedO);
        focDay=focTtl/((distanceO/speedO)/24);
        kHrs=focHrs/(speedP*speedP*speedP);
    }

}
