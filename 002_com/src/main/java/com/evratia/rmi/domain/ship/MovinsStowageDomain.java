/*
 * A serializable holder for one container stowage record: the container's cargo and handling
 * attributes, its bay position and size, a few flags used only for third-party lines, and colours
 * for an on-screen plan. Every field is a String that starts as null, and each has one getter and
 * one setter. No method reads or changes more than one field, so no field is derived from another
 * and callers can fill them in any order. The whole object, every field included, travels through
 * default Java serialization.
 */
package com.evratia.rmi.domain.ship;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's structure. Adding,
 * removing or retyping a field changes that id, and a stream written with the old layout will then
 * fail to deserialize. Both sides of any exchange must therefore use the same compiled class.
 */
public class MovinsStowageDomain implements Serializable {

    /**
     * Kept as text and never parsed here, so any value, including an empty string, is stored
     * exactly as given.
     */
    private String contSize; // 船图尺寸

    // 只第三方船公司用
    private String vspShpDh; //DL=Double/DH=Double high
    /**
     * Like the other flags in this group, it is a plain String with no conversion to boolean, so
     * the accepted spellings are decided entirely by the code that reads it.
     */
    private String vspShpExtjob;//是否是返空列表
    private String vspShpIntstow;// Int= Intermediate
    private String vspShpOvervalue;// Over= OverHeight
    /**
     * Nothing ties this field to isPlanned further down; setting one leaves the other unchanged,
     * so callers must keep them consistent themselves.
     */
    private String vspShpPlanst;// 是否被计划过

    // om界面颜色
    private String  podColor; // 根据判定规则，给定一个POD颜色，和planGcNo
    /**
     * Set separately from podColor even though both come from the same rule; the class never fills
     * one from the other.
     */
    private String  planGcNo; // 根据判定规则，给定一个POD颜色，和planGcNo
    /**
     * Colours come in back and fore pairs, one pair for each column named in the trailing
     * comments. The format of a colour value is never checked, and a pair member that was never
     * set reads as null.
     */
    private String portBackcolor; // DestPort
    private String portForecolor; // DestPort
    private String polBackcolor; // Pol
    private String polForecolor; // Pol
    private String fmBackcolor; // FM
    private String fmForecolor; // FM
    private String clsBackcolor; // Clss
    private String clsForecolor; // Clss
    private String oprBackcolor; // Opr
    private String oprForecolor; // Opr
    private String wrBackcolor; // Weight
    private String wrForecolor; // Weight
    private String sizeBackcolor; // Size
    private String sizeForecolor; // Size
    private String commBackcolor; // Comm
    private String commForecolor; // Comm


    /**
     * Stored as a String, so a zero-padded value keeps its padding and no numeric range is
     * enforced.
     */
    private String bayNo; 
    /**
     * Everything from here down to etvCmovClass is raw text with no length limit, parsing or
     * validation. A caller that needs a number or a fixed code must convert and check it after
     * reading.
     */
    private String etvCmovDocsend;
    private String etvCmovVessel;
    private String etvCmovVoyage;
    private String etvCmovHandinst;
    private String etvCmovContstwg;
    /**
     * Several fields below come in ...qal / value pairs. Each half has its own setter, so one half
     * can be set while the other stays null or stale; the class does nothing to keep a pair
     * together.
     */
    private String etvCmovGroswqal;
    private String etvCmovGroswght;
    private String etvCmovOlenfqal;
    private String etvCmovOlenfrnt;
    private String etvCmovOlenbqal;
    private String etvCmovOlenback;
    private String etvCmovOwidlqal;
    private String etvCmovOwidleft;
    private String etvCmovOwidrqal;
    private String etvCmovOwidrght;
    private String etvCmovOverhqal;
    private String etvCmovOverhigh;
    private String etvCmovTmprqulf;
    private String etvCmovTmprcont;
    /**
     * The load, discharge and destination ports are three independent fields, and the class does
     * not require any of them to match or differ.
     */
    private String etvCmovLoadport;
    private String etvCmovDchgport;
    private String etvCmovDestport;
    private String etvCmovRefnvlet;
    private String etvCmovRefnvlbn;
    private String etvCmovRefnvlcn;
    private String etvCmovRefnvlcv;
    private String etvCmovRefnvbst;
    private String etvCmovRefnvdsi;
    private String etvCmovContqulf;
    private String etvCmovContno;
    private String etvCmovContiso;
    private String etvCmovFullempt;
    /**
     * Exactly five fixed qualifier/value slots, numbered 1 to 5, with no list behind them.
     * Supporting a sixth means adding two fields and four accessors.
     */
    private String etvCmovAtchqal1;
    private String etvCmovAtchval1;
    private String etvCmovAtchqal2;
    private String etvCmovAtchval2;
    private String etvCmovAtchqal3;
    private String etvCmovAtchval3;
    private String etvCmovAtchqal4;
    private String etvCmovAtchval4;
    private String etvCmovAtchqal5;
    private String etvCmovAtchval5;
    /**
     * The dangerous-goods fields are independent of one another, so filling one does not require
     * or clear any other.
     */
    private String etvCmovDngrimdg;
    private String etvCmovImdgpage;
    private String etvCmovDngrunno;
    private String etvCmovDngrfqul;
    private String etvCmovDngrflsh;
    private String etvCmovDngrpack;
    private String etvCmovDngrems;
    private String etvCmovDngrmfag;
    private String etvCmovOverslot;
    private String etvCmovContcomm;
    private String etvCmovContrmks;
    private String etvCmovConttype;
    /**
     * This field and the three after it have accessors near the end of the class, away from the
     * other etvCmov accessors.
     */
    private String etvCmovSpecialtype;
    private String etvCmovHandle;
    private String etvCmovOper;
    private String etvCmovClass;

    /**
     * Separate from oprBackcolor and oprForecolor; none of the three is derived from the others.
     */
    private String operatorColor;// 操作方显示颜色


    /**
     * Holds text, not a boolean, so a null here simply means the value was never set.
     */
    private String isPlanned;

    /**
     * All accessors below read or write one field and nothing else. Strings are immutable, so no
     * copying is needed. No accessor is synchronized, so an instance shared across threads needs
     * outside locking.
     */
    public String getPortBackcolor() {
        return portBackcolor;
    }

    public void setPortBackcolor(String portBackcolor) {
        this.portBackcolor = portBackcolor;
    }

    public String getPortForecolor() {
        return portForecolor;
    }

    public void setPortForecolor(String portForecolor) {
        this.portForecolor = portForecolor;
    }

    public String getPolBackcolor() {
        return polBackcolor;
    }

    public void setPolBackcolor(String polBackcolor) {
        this.polBackcolor = polBackcolor;
    }

    public String getPolForecolor() {
        return polForecolor;
    }

    public void setPolForecolor(String polForecolor) {
        this.polForecolor = polForecolor;
    }

    public String getFmBackcolor() {
        return fmBackcolor;
    }

    public void setFmBackcolor(String fmBackcolor) {
        this.fmBackcolor = fmBackcolor;
    }

    public String getFmForecolor() {
        return fmForecolor;
    }

    public void setFmForecolor(String fmForecolor) {
        this.fmForecolor = fmForecolor;
    }

    public String getClsBackcolor() {
        return clsBackcolor;
    }

    public void setClsBackcolor(String clsBackcolor) {
        this.clsBackcolor = clsBackcolor;
    }

    public String getClsForecolor() {
        return clsForecolor;
    }

    public void setClsForecolor(String clsForecolor) {
        this.clsForecolor = clsForecolor;
    }

    public String getOprBackcolor() {
        return oprBackcolor;
    }

    public void setOprBackcolor(String oprBackcolor) {
        this.oprBackcolor = oprBackcolor;
    }

    public String getOprForecolor() {
        return oprForecolor;
    }

    public void setOprForecolor(String oprForecolor) {
        this.oprForecolor = oprForecolor;
    }

    public String getWrBackcolor() {
        return wrBackcolor;
    }

    public void setWrBackcolor(String wrBackcolor) {
        this.wrBackcolor = wrBackcolor;
    }

    public String getWrForecolor() {
        return wrForecolor;
    }

    public void setWrForecolor(String wrForecolor) {
        this.wrForecolor = wrForecolor;
    }

    public String getSizeBackcolor() {
        return sizeBackcolor;
    }

    public void setSizeBackcolor(String sizeBackcolor) {
        this.sizeBackcolor = sizeBackcolor;
    }

    public String getSizeForecolor() {
        return sizeForecolor;
    }

    public void setSizeForecolor(String sizeForecolor) {
        this.sizeForecolor = sizeForecolor;
    }

    public String getCommBackcolor() {
        return commBackcolor;
    }

    public void setCommBackcolor(String commBackcolor) {
        this.commBackcolor = commBackcolor;
    }

    public String getCommForecolor() {
        return commForecolor;
    }

    public void setCommForecolor(String commForecolor) {
        this.commForecolor = commForecolor;
    }

    /**
     * Returns the stored text unchanged, or null if setBayNo was never called.
     */
    public String getBayNo() {
        return bayNo;
    }

    public void setBayNo(String bayNo) {
        this.bayNo = bayNo;
    }

    /**
     * Returns whatever setContSize last stored, with no normalisation.
     */
    public String getContSize() {
        return contSize;
    }

    public void setContSize(String contSize) {
        this.contSize = contSize;
    }

    /**
     * The five vspShp getters below return their stored flags as given; nothing maps them to
     * booleans.
     */
    public String getVspShpDh() {
        return vspShpDh;
    }

    public void setVspShpDh(String vspShpDh) {
        this.vspShpDh = vspShpDh;
    }

    public String getVspShpExtjob() {
        return vspShpExtjob;
    }

    public void setVspShpExtjob(String vspShpExtjob) {
        this.vspShpExtjob = vspShpExtjob;
    }

    public String getVspShpIntstow() {
        return vspShpIntstow;
    }

    public void setVspShpIntstow(String vspShpIntstow) {
        this.vspShpIntstow = vspShpIntstow;
    }

    public String getVspShpOvervalue() {
        return vspShpOvervalue;
    }

    public void setVspShpOvervalue(String vspShpOvervalue) {
        this.vspShpOvervalue = vspShpOvervalue;
    }

    public String getVspShpPlanst() {
        return vspShpPlanst;
    }

    public void setVspShpPlanst(String vspShpPlanst) {
        this.vspShpPlanst = vspShpPlanst;
    }

    /**
     * The etvCmov getters are grouped here and their setters start further down, so adding a field
     * means editing both places as well as the field list.
     */
    public String getEtvCmovDocsend() {
        return etvCmovDocsend;
    }

    public String getEtvCmovVessel() {
        return etvCmovVessel;
    }

    public String getEtvCmovVoyage() {
        return etvCmovVoyage;
    }

    public String getEtvCmovHandinst() {
        return etvCmovHandinst;
    }

    public String getEtvCmovContstwg() {
        return etvCmovContstwg;
    }

    /**
     * Returns only the stored text; the matching value field is read separately through
     * getEtvCmovGroswght.
     */
    public String getEtvCmovGroswqal() {
        return etvCmovGroswqal;
    }

    public String getEtvCmovGroswght() {
        return etvCmovGroswght;
    }

    public String getEtvCmovOlenfqal() {
        return etvCmovOlenfqal;
    }

    public String getEtvCmovOlenfrnt() {
        return etvCmovOlenfrnt;
    }

    public String getEtvCmovOlenbqal() {
        return etvCmovOlenbqal;
    }

    public String getEtvCmovOlenback() {
        return etvCmovOlenback;
    }

    public String getEtvCmovOwidlqal() {
        return etvCmovOwidlqal;
    }

    public String getEtvCmovOwidleft() {
        return etvCmovOwidleft;
    }

    public String getEtvCmovOwidrqal() {
        return etvCmovOwidrqal;
    }

    public String getEtvCmovOwidrght() {
        return etvCmovOwidrght;
    }

    public String getEtvCmovOverhqal() {
        return etvCmovOverhqal;
    }

    public String getEtvCmovOverhigh() {
        return etvCmovOverhigh;
    }

    public String getEtvCmovTmprqulf() {
        return etvCmovTmprqulf;
    }

    public String getEtvCmovTmprcont() {
        return etvCmovTmprcont;
    }

    /**
     * The three port getters return independent values and never fall back to one another when one
     * is null.
     */
    public String getEtvCmovLoadport() {
        return etvCmovLoadport;
    }

    public String getEtvCmovDchgport() {
        return etvCmovDchgport;
    }

    public String getEtvCmovDestport() {
        return etvCmovDestport;
    }

    public String getEtvCmovRefnvlet() {
        return etvCmovRefnvlet;
    }

    public String getEtvCmovRefnvlbn() {
        return etvCmovRefnvlbn;
    }

    public String getEtvCmovRefnvlcn() {
        return etvCmovRefnvlcn;
    }

    public String getEtvCmovRefnvlcv() {
        return etvCmovRefnvlcv;
    }

    public String getEtvCmovRefnvbst() {
        return etvCmovRefnvbst;
    }

    public String getEtvCmovRefnvdsi() {
        return etvCmovRefnvdsi;
    }

    public String getEtvCmovContqulf() {
        return etvCmovContqulf;
    }

    public String getEtvCmovContno() {
        return etvCmovContno;
    }

    public String getEtvCmovContiso() {
        return etvCmovContiso;
    }

    public String getEtvCmovFullempt() {
        return etvCmovFullempt;
    }

    /**
     * Each of the five slots has separate getters for qualifier and value; a caller walking all
     * slots has to call all ten.
     */
    public String getEtvCmovAtchqal1() {
        return etvCmovAtchqal1;
    }

    public String getEtvCmovAtchval1() {
        return etvCmovAtchval1;
    }

    public String getEtvCmovAtchqal2() {
        return etvCmovAtchqal2;
    }

    public String getEtvCmovAtchval2() {
        return etvCmovAtchval2;
    }

    public String getEtvCmovAtchqal3() {
        return etvCmovAtchqal3;
    }

    public String getEtvCmovAtchval3() {
        return etvCmovAtchval3;
    }

    public String getEtvCmovAtchqal4() {
        return etvCmovAtchqal4;
    }

    public String getEtvCmovAtchval4() {
        return etvCmovAtchval4;
    }

    public String getEtvCmovAtchqal5() {
        return etvCmovAtchqal5;
    }

    public String getEtvCmovAtchval5() {
        return etvCmovAtchval5;
    }

    /**
     * These getters return the stored dangerous-goods text as is, with no check that a number-like
     * field holds digits.
     */
    public String getEtvCmovDngrimdg() {
        return etvCmovDngrimdg;
    }

    public String getEtvCmovImdgpage() {
        return etvCmovImdgpage;
    }

    public String getEtvCmovDngrunno() {
        return etvCmovDngrunno;
    }

    public String getEtvCmovDngrfqul() {
        return etvCmovDngrfqul;
    }

    public String getEtvCmovDngrflsh() {
        return etvCmovDngrflsh;
    }

    public String getEtvCmovDngrpack() {
        return etvCmovDngrpack;
    }

    public String getEtvCmovDngrems() {
        return etvCmovDngrems;
    }

    public String getEtvCmovDngrmfag() {
        return etvCmovDngrmfag;
    }

    public String getEtvCmovOverslot() {
        return etvCmovOverslot;
    }

    public String getEtvCmovContcomm() {
        return etvCmovContcomm;
    }

    public String getEtvCmovContrmks() {
        return etvCmovContrmks;
    }

    public String getEtvCmovConttype() {
        return etvCmovConttype;
    }

    /**
     * Setters below store the argument directly, null included, and overwrite any earlier value
     * with no check against related fields.
     */
    public void setEtvCmovDocsend(String etvCmovDocsend) {
        this.etvCmovDocsend = etvCmovDocsend;
    }

    public void setEtvCmovVessel(String etvCmovVessel) {
        this.etvCmovVessel = etvCmovVessel;
    }

    public void setEtvCmovVoyage(String etvCmovVoyage) {
        this.etvCmovVoyage = etvCmovVoyage;
    }

    public void setEtvCmovHandinst(String etvCmovHandinst) {
        this.etvCmovHandinst = etvCmovHandinst;
    }

    public void setEtvCmovContstwg(String etvCmovContstwg) {
        this.etvCmovContstwg = etvCmovContstwg;
    }

    /**
     * Setting the qualifier leaves etvCmovGroswght untouched, and the reverse holds too.
     */
    public void setEtvCmovGroswqal(String etvCmovGroswqal) {
        this.etvCmovGroswqal = etvCmovGroswqal;
    }

    public void setEtvCmovGroswght(String etvCmovGroswght) {
        this.etvCmovGroswght = etvCmovGroswght;
    }

    public void setEtvCmovOlenfqal(String etvCmovOlenfqal) {
        this.etvCmovOlenfqal = etvCmovOlenfqal;
    }

    public void setEtvCmovOlenfrnt(String etvCmovOlenfrnt) {
        this.etvCmovOlenfrnt = etvCmovOlenfrnt;
    }

    public void setEtvCmovOlenbqal(String etvCmovOlenbqal) {
        this.etvCmovOlenbqal = etvCmovOlenbqal;
    }

    public void setEtvCmovOlenback(String etvCmovOlenback) {
        this.etvCmovOlenback = etvCmovOlenback;
    }

    public void setEtvCmovOwidlqal(String etvCmovOwidlqal) {
        this.etvCmovOwidlqal = etvCmovOwidlqal;
    }

    public void setEtvCmovOwidleft(String etvCmovOwidleft) {
        this.etvCmovOwidleft = etvCmovOwidleft;
    }

    public void setEtvCmovOwidrqal(String etvCmovOwidrqal) {
        this.etvCmovOwidrqal = etvCmovOwidrqal;
    }

    public void setEtvCmovOwidrght(String etvCmovOwidrght) {
        this.etvCmovOwidrght = etvCmovOwidrght;
    }

    public void setEtvCmovOverhqal(String etvCmovOverhqal) {
        this.etvCmovOverhqal = etvCmovOverhqal;
    }

    public void setEtvCmovOverhigh(String etvCmovOverhigh) {
        this.etvCmovOverhigh = etvCmovOverhigh;
    }

    public void setEtvCmovTmprqulf(String etvCmovTmprqulf) {
        this.etvCmovTmprqulf = etvCmovTmprqulf;
    }

    public void setEtvCmovTmprcont(String etvCmovTmprcont) {
        this.etvCmovTmprcont = etvCmovTmprcont;
    }

    /**
     * The three port setters are independent; calling one never copies its value into another port
     * field.
     */
    public void setEtvCmovLoadport(String etvCmovLoadport) {
        this.etvCmovLoadport = etvCmovLoadport;
    }

    public void setEtvCmovDchgport(String etvCmovDchgport) {
        this.etvCmovDchgport = etvCmovDchgport;
    }

    public void setEtvCmovDestport(String etvCmovDestport) {
        this.etvCmovDestport = etvCmovDestport;
    }

    public void setEtvCmovRefnvlet(String etvCmovRefnvlet) {
        this.etvCmovRefnvlet = etvCmovRefnvlet;
    }

    public void setEtvCmovRefnvlbn(String etvCmovRefnvlbn) {
        this.etvCmovRefnvlbn = etvCmovRefnvlbn;
    }

    public void setEtvCmovRefnvlcn(String etvCmovRefnvlcn) {
        this.etvCmovRefnvlcn = etvCmovRefnvlcn;
    }

    public void setEtvCmovRefnvlcv(String etvCmovRefnvlcv) {
        this.etvCmovRefnvlcv = etvCmovRefnvlcv;
    }

    public void setEtvCmovRefnvbst(String etvCmovRefnvbst) {
        this.etvCmovRefnvbst = etvCmovRefnvbst;
    }

    public void setEtvCmovRefnvdsi(String etvCmovRefnvdsi) {
        this.etvCmovRefnvdsi = etvCmovRefnvdsi;
    }

    public void setEtvCmovContqulf(String etvCmovContqulf) {
        this.etvCmovContqulf = etvCmovContqulf;
    }

    public void setEtvCmovContno(String etvCmovContno) {
        this.etvCmovContno = etvCmovContno;
    }

    public void setEtvCmovContiso(String etvCmovContiso) {
        this.etvCmovContiso = etvCmovContiso;
    }

    public void setEtvCmovFullempt(String etvCmovFullempt) {
        this.etvCmovFullempt = etvCmovFullempt;
    }

    /**
     * Each slot's qualifier and value are set by separate calls, so a partly filled slot is
     * possible.
     */
    public void setEtvCmovAtchqal1(String etvCmovAtchqal1) {
        this.etvCmovAtchqal1 = etvCmovAtchqal1;
    }

    public void setEtvCmovAtchval1(String etvCmovAtchval1) {
        this.etvCmovAtchval1 = etvCmovAtchval1;
    }

    public void setEtvCmovAtchqal2(String etvCmovAtchqal2) {
        this.etvCmovAtchqal2 = etvCmovAtchqal2;
    }

    public void setEtvCmovAtchval2(String etvCmovAtchval2) {
        this.etvCmovAtchval2 = etvCmovAtchval2;
    }

    public void setEtvCmovAtchqal3(String etvCmovAtchqal3) {
        this.etvCmovAtchqal3 = etvCmovAtchqal3;
    }

    public void setEtvCmovAtchval3(String etvCmovAtchval3) {
        this.etvCmovAtchval3 = etvCmovAtchval3;
    }

    public void setEtvCmovAtchqal4(String etvCmovAtchqal4) {
        this.etvCmovAtchqal4 = etvCmovAtchqal4;
    }

    public void setEtvCmovAtchval4(String etvCmovAtchval4) {
        this.etvCmovAtchval4 = etvCmovAtchval4;
    }

    public void setEtvCmovAtchqal5(String etvCmovAtchqal5) {
        this.etvCmovAtchqal5 = etvCmovAtchqal5;
    }

    public void setEtvCmovAtchval5(String etvCmovAtchval5) {
        this.etvCmovAtchval5 = etvCmovAtchval5;
    }

    /**
     * Stores the value with no format check; the related dangerous-goods fields must be set by
     * their own setters.
     */
    public void setEtvCmovDngrimdg(String etvCmovDngrimdg) {
        this.etvCmovDngrimdg = etvCmovDngrimdg;
    }

    public void setEtvCmovImdgpage(String etvCmovImdgpage) {
        this.etvCmovImdgpage = etvCmovImdgpage;
    }

    public void setEtvCmovDngrunno(String etvCmovDngrunno) {
        this.etvCmovDngrunno = etvCmovDngrunno;
    }

    public void setEtvCmovDngrfqul(String etvCmovDngrfqul) {
        this.etvCmovDngrfqul = etvCmovDngrfqul;
    }

    public void setEtvCmovDngrflsh(String etvCmovDngrflsh) {
        this.etvCmovDngrflsh = etvCmovDngrflsh;
    }

    public void setEtvCmovDngrpack(String etvCmovDngrpack) {
        this.etvCmovDngrpack = etvCmovDngrpack;
    }

    public void setEtvCmovDngrems(String etvCmovDngrems) {
        this.etvCmovDngrems = etvCmovDngrems;
    }

    public void setEtvCmovDngrmfag(String etvCmovDngrmfag) {
        this.etvCmovDngrmfag = etvCmovDngrmfag;
    }

    public void setEtvCmovOverslot(String etvCmovOverslot) {
        this.etvCmovOverslot = etvCmovOverslot;
    }

    public void setEtvCmovContcomm(String etvCmovContcomm) {
        this.etvCmovContcomm = etvCmovContcomm;
    }

    public void setEtvCmovContrmks(String etvCmovContrmks) {
        this.etvCmovContrmks = etvCmovContrmks;
    }

    public void setEtvCmovConttype(String etvCmovConttype) {
        this.etvCmovConttype = etvCmovConttype;
    }

    /**
     * Accessors for the four late-declared fields begin here and work exactly like the others.
     */
    public String getEtvCmovSpecialtype() {
        return etvCmovSpecialtype;
    }

    public void setEtvCmovSpecialtype(String etvCmovSpecialtype) {
        this.etvCmovSpecialtype = etvCmovSpecialtype;
    }

    /**
     * Reading podColor does not fill planGcNo; the two are read and written separately.
     */
    public String getPodColor() {
        return podColor;
    }

    public void setPodColor(String podColor) {
        this.podColor = podColor;
    }

    public String getPlanGcNo() {
        return planGcNo;
    }

    /**
     * Accepts any text, null included; nothing checks that it fits podColor.
     */
    public void setPlanGcNo(String planGcNo) {
        this.planGcNo = planGcNo;
    }

    /**
     * Plain read of the stored handling text, null until setEtvCmovHandle is called.
     */
    public String getEtvCmovHandle() {
        return etvCmovHandle;
    }

    public void setEtvCmovHandle(String etvCmovHandle) {
        this.etvCmovHandle = etvCmovHandle;
    }

    /**
     * Returns the operator text, which is independent of operatorColor and of the opr colour pair.
     */
    public String getEtvCmovOper() {
        return etvCmovOper;
    }

    public void setEtvCmovOper(String etvCmovOper) {
        this.etvCmovOper = etvCmovOper;
    }

    /**
     * Returns the stored class text; clsBackcolor and clsForecolor are separate fields and are not
     * derived from it.
     */
    public String getEtvCmovClass() {
        return etvCmovClass;
    }

    public void setEtvCmovClass(String etvCmovClass) {
        this.etvCmovClass = etvCmovClass;
    }

    /**
     * Returns the stored colour or null, with no default colour supplied.
     */
    public String getOperatorColor() {
        return operatorColor;
    }

    public void setOperatorColor(String operatorColor) {
        this.operatorColor = operatorColor;
    }

    /**
     * Because this getter returns a String and is named getIsPlanned, JavaBeans introspection
     * reports a String property named isPlanned, not a boolean property named planned.
     */
    public String getIsPlanned()
    {
        return isPlanned;
    }


    /**
     * Stores the text as given, null included, and leaves vspShpPlanst unchanged.
     */
    public void setIsPlanned(String isPlanned)
    {
        this.isPlanned = isPlanned;
    }

}
