package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Serializable holder for one allocation strategy. It mixes field kinds: the Short fields are null
 * until set, the int and double fields read 0 until set, and the String fields are null until set.
 */
public class YardAllocationStrategyDomain implements Serializable {
    private String cypAplanTmlcode;
    private String cypAplanAllocMode;
    /**
     * The three second values are boxed Shorts. A null unboxed into short arithmetic throws
     * NullPointerException, so callers must check for null first.
     */
    private Short cypAplanTcmoveSec;
    private Short cypAplanTcworkYtsec;
    private Short cypAplanTcworkRtsec;
    /**
     * Kept as a String, unlike cypAplanBayMeter, which is a double. Any caller that computes with
     * this value has to parse it and handle text that is not a number.
     */
    private String cypAplanYtmoveMeter;
    /**
     * A primitive double, so it reads 0.0 until set. Dividing by an unset value gives Infinity or
     * NaN rather than an exception.
     */
    private double cypAplanBayMeter;
    /**
     * A primitive int defaulting to 0. A stored 0 and a value never set look the same.
     */
    private int cypAplanTctouch;
    private String cypAplanClassMix;
    private String cypAplanInboundMode;
    /**
     * A primitive int defaulting to 0. A stored 0 and a value never set look the same.
     */
    private int cypAplanScatterTier;
    private String cypAplanEqVirtual;
    private String cypAplanRhTmlin;

    /**
     * @return the cypAplanScatterTier
     */
    public int getCypAplanScatterTier() {
        return cypAplanScatterTier;
    }

    /**
     * @param cypAplanScatterTier the cypAplanScatterTier to set
     */
    public void setCypAplanScatterTier(int cypAplanScatterTier) {
        this.cypAplanScatterTier = cypAplanScatterTier;
    }

    /**
     * @return the cypAplanInboundMode
     */
    public String getCypAplanInboundMode() {
        return cypAplanInboundMode;
    }

    /**
     * @param cypAplanInboundMode the cypAplanInboundMode to set
     */
    public void setCypAplanInboundMode(String cypAplanInboundMode) {
        this.cypAplanInboundMode = cypAplanInboundMode;
    }

    /**
     * @return the cypAplanTctouch
     */
    public int getCypAplanTctouch() {
        return cypAplanTctouch;
    }

    /**
     * @param cypAplanTctouch the cypAplanTctouch to set
     */
    public void setCypAplanTctouch(int cypAplanTctouch) {
        this.cypAplanTctouch = cypAplanTctouch;
    }

    /**
     * @return the cypAplanClassMix
     */
    public String getCypAplanClassMix() {
        return cypAplanClassMix;
    }

    /**
     * @param cypAplanClassMix the cypAplanClassMix to set
     */
    public void setCypAplanClassMix(String cypAplanClassMix) {
        this.cypAplanClassMix = cypAplanClassMix;
    }

    /**
     * @return the cypAplanTmlcode
     */
    public String getCypAplanTmlcode() {
        return cypAplanTmlcode;
    }

    /**
     * @param cypAplanTmlcode the cypAplanTmlcode to set
     */
    public void setCypAplanTmlcode(String cypAplanTmlcode) {
        this.cypAplanTmlcode = cypAplanTmlcode;
    }

    /**
     * @return the cypAplanAllocMode
     */
    public String getCypAplanAllocMode() {
        return cypAplanAllocMode;
    }

    /**
     * @param cypAplanAllocMode the cypAplanAllocMode to set
     */
    public void setCypAplanAllocMode(String cypAplanAllocMode) {
        this.cypAplanAllocMode = cypAplanAllocMode;
    }

    /**
     * @return the cypAplanTcmoveSec
     */
    public Short getCypAplanTcmoveSec() {
        return cypAplanTcmoveSec;
    }

    /**
     * @param cypAplanTcmoveSec the cypAplanTcmoveSec to set
     */
    public void setCypAplanTcmoveSec(Short cypAplanTcmoveSec) {
        this.cypAplanTcmoveSec = cypAplanTcmoveSec;
    }

    /**
     * @return the cypAplanTcworkYtsec
     */
    public Short getCypAplanTcworkYtsec() {
        return cypAplanTcworkYtsec;
    }

    /**
     * @param cypAplanTcworkYtsec the cypAplanTcworkYtsec to set
     */
    public void setCypAplanTcworkYtsec(Short cypAplanTcworkYtsec) {
        this.cypAplanTcworkYtsec = cypAplanTcworkYtsec;
    }

    /**
     * @return the cypAplanTcworkRtsec
     */
    public Short getCypAplanTcworkRtsec() {
        return cypAplanTcworkRtsec;
    }

    /**
     * @param cypAplanTcworkRtsec the cypAplanTcworkRtsec to set
     */
    public void setCypAplanTcworkRtsec(Short cypAplanTcworkRtsec) {
        this.cypAplanTcworkRtsec = cypAplanTcworkRtsec;
    }

    /**
     * @return the cypAplanYtmoveMeter
     */
    public String getCypAplanYtmoveMeter() {
        return cypAplanYtmoveMeter;
    }

    /**
     * @param cypAplanYtmoveMeter the cypAplanYtmoveMeter to set
     */
    public void setCypAplanYtmoveMeter(String cypAplanYtmoveMeter) {
        this.cypAplanYtmoveMeter = cypAplanYtmoveMeter;
    }

    /**
     * @return the cypAplanBayMeter
     */
    public double getCypAplanBayMeter() {
        return cypAplanBayMeter;
    }

    /**
     * @param cypAplanBayMeter the cypAplanBayMeter to set
     */
    public void setCypAplanBayMeter(double cypAplanBayMeter) {
        this.cypAplanBayMeter = cypAplanBayMeter;
    }

    /**
     * @return the cypAplanEqVirtual
     */
    public String getCypAplanEqVirtual() {
        return cypAplanEqVirtual;
    }

    /**
     * @param cypAplanEqVirtual the cypAplanEqVirtual to set
     */
    public void setCypAplanEqVirtual(String cypAplanEqVirtual) {
        this.cypAplanEqVirtual = cypAplanEqVirtual;
    }

    /**
 * @return the cypAplanRhTmlin
 */
public String getCypAplanRhTmlin() {
	return cypAplanRhTmlin;
}

/**
 * @param cypAplanRhTmlin the cypAplanRhTmlin to set
 */
public void setCypAplanRhTmlin(String cypAplanRhTmlin) {
	this.cypAplanRhTmlin = cypAplanRhTmlin;
}

   }
