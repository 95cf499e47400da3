/*
 * Holds an int recode and four float settings (minT, maxT, kc and slip), each zero until set. The
 * tolerance pair is reached through setMinTolerance/getMinTolerance and
 * setMaxTolerance/getMaxTolerance rather than names matching the fields.
 */
package clt.oasis.server.stat.model;

import clt.oasis.server.common.model.BaseObject;

public class StatBunkerRetrieve extends BaseObject {

    private int recode=0;

    /**
     * Nothing in this class requires minT to be at most maxT.
     */
    private float minT=(float)0.00;
    private float maxT=(float)0.00;
    private float kc=(float)0.00;
    private float slip=(float)0.00;

    public StatBunkerRetrieve() {
    }

    public void setRecode(int r) {
        recode=r;
    }

    public int getRecode() {
        return recode;
    }

    public void setMinTolerance(float min) {
        minT=min;
    }

    public float getMinTolerance() {
        return minT;
    }
    public void setMaxTolerance(float max) {
        maxT=max;
    }

    public float getMaxTolerance() {
        return maxT;
    }

    public void setKc(float k) {
        kc=k;
    }

    public float getKc() {
        return kc;
    }

    public void setSlip(float s) {
        slip=s;
    }

    public float getSlip() {
        return slip;
    }

}
