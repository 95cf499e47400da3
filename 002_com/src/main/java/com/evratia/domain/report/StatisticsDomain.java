/*
 * Holds one row of per-vessel, per-voyage statistics as plain strings, with no parsing, validation
 * or derived values. Callers fill it either through one of three constructors, which set
 * progressively larger subsets of the fields, or through the no-argument constructor followed by
 * setters. Any field the chosen constructor does not take stays null until its setter runs.
 * Getters hand back exactly what was stored, so formatting and units are whatever the producer
 * supplied.
 */
package com.evratia.domain.report;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change will
 * no longer deserialize.
 */
public class StatisticsDomain implements Serializable {
  /**
   * Every field is a String, even where the name reads like a time or a count, so values are kept
   * in whatever text form the producer gave and are never compared, summed or converted here.
   */
  private String vessel;
  private String voyage;
  private String aberthTime;
  /**
   * The _pnc and _mae variants of a base field are separate values with no link to it. Setting
   * aberthTime leaves aberthTime_pnc and aberthTime_mae untouched, and only the 38-argument
   * constructor fills the variants.
   */
  private String aberthTime_pnc;
  private String aberthTime_mae;
  private String commenTime;
  private String commenTime_pnc;
  private String commenTime_mae;
  private String grossTime;
  /**
   * grossTimeHd and lashingTimeHd sit beside grossTime and lashingTime with no conversion between
   * them. Only the full constructor and their own setters assign them.
   */
  private String grossTimeHd;
  private String lashingTime;
  private String lashingTimeHd;
  private String netTime;
  private String bulkTime;
  private String van;
  private String teu;
  private String oog;
  private String gbp;
  private String nbp;
  private String gqcr;
  private String nqcr;
  private String workQc;
  private String gbp_pnc;
  private String nbp_pnc;
  private String gqcr_pnc;
  private String nqcr_pnc;
  private String workQc_pnc;
  private String gbp_mae;
  private String nbp_mae;
  private String gqcr_mae;
  private String nqcr_mae;
  private String workQc_mae;
  private String vslSftTime;
  private String sttChk;
  private String userId;
  /**
   * totStopTime and partStopTime are filled by the 18- and 38-argument constructors; hatchqty is
   * filled only by the 38-argument one.
   */
  private String totStopTime;
  private String partStopTime;
  private String hatchqty;

  /**
   * Leaves every field null, so each value a consumer will read must be set through its setter; no
   * getter substitutes a default.
   */
  public StatisticsDomain() {

  }

  /**
   * Fills sixteen fields and leaves the rest null. The argument order differs from the field order
   * and from the 38-argument constructor: here sttChk (13) comes before vslSftTime (14), and
   * workQc (15) comes just before userId. Since every parameter is a String, a swapped argument
   * still compiles, so match positions by name when calling.
   */
  public StatisticsDomain(String vessel, String voyage, String aberthTime,
    String commenTime, String grossTime, String netTime,
    String van, String teu, String gbp, String nbp,
    String gqcr, String nqcr, String sttChk,
    String vslSftTime, String workQc, String userId) {
    super();
    this.vessel = vessel;
    this.voyage = voyage;
    this.aberthTime = aberthTime;
    this.commenTime = commenTime;
    this.grossTime = grossTime;
    this.netTime = netTime;
    this.van = van;
    this.teu = teu;
    this.gbp = gbp;
    this.nbp = nbp;
    this.gqcr = gqcr;
    this.nqcr = nqcr;
    this.sttChk = sttChk;
    this.vslSftTime = vslSftTime;
    this.workQc = workQc;
    this.userId = userId;
  }

  /**
   * Takes the same sixteen arguments in the same order as the previous constructor, with
   * totStopTime and partStopTime appended as arguments 17 and 18. hatchqty, the Hd, lashing, bulk
   * and oog fields, and all _pnc and _mae fields stay null.
   */
  public StatisticsDomain(String vessel, String voyage, String aberthTime,
    String commenTime, String grossTime, String netTime,
    String van, String teu, String gbp, String nbp,
    String gqcr, String nqcr, String sttChk,
    String vslSftTime, String workQc, String userId,
    String totStopTime, String partStopTime) {
    super();
    this.vessel = vessel;
    this.voyage = voyage;
    this.aberthTime = aberthTime;
    this.commenTime = commenTime;
    this.grossTime = grossTime;
    this.netTime = netTime;
    this.van = van;
    this.teu = teu;
    this.gbp = gbp;
    this.nbp = nbp;
    this.gqcr = gqcr;
    this.nqcr = nqcr;
    this.sttChk = sttChk;
    this.vslSftTime = vslSftTime;
    this.workQc = workQc;
    this.userId = userId;
    this.totStopTime = totStopTime;
    this.partStopTime = partStopTime;
  }
  
  
  /**
   * Fills all 38 fields with arguments in field-declaration order, which is not the order of the
   * shorter constructors. For example, workQc moves from position 15 to 22, vslSftTime moves from
   * 14 to 33, and sttChk moves from 13 to 34. A caller switching from the sixteen-argument form
   * must therefore reorder its arguments, not just insert the new ones.
   */
  public StatisticsDomain(String vessel, String voyage, String aberthTime,
      String aberthTime_pnc, String aberthTime_mae, String commenTime, String commenTime_pnc,
      String commenTime_mae, String grossTime, String grossTimeHd, String lashingTime,
      String lashingTimeHd, String netTime, String bulkTime, String van, String teu, String oog, String gbp,
      String nbp, String gqcr, String nqcr, String workQc, String gbp_pnc, String nbp_pnc,
      String gqcr_pnc, String nqcr_pnc, String workQc_pnc, String gbp_mae, String nbp_mae, String gqcr_mae,
      String nqcr_mae, String workQc_mae, String vslSftTime, String sttChk, String userId, String totStopTime, String partStopTime, String hatchqty) {
    super();
    this.vessel = vessel;
    this.voyage = voyage;
    this.aberthTime = aberthTime;
    this.aberthTime_pnc = aberthTime_pnc;
    this.aberthTime_mae = aberthTime_mae; 
    this.commenTime = commenTime;
    this.commenTime_pnc = commenTime_pnc;
    this.commenTime_mae = commenTime_mae;
    this.grossTime = grossTime;
    this.grossTimeHd = grossTimeHd;
    this.lashingTime = lashingTime;
    this.lashingTimeHd = lashingTimeHd;
    this.netTime = netTime;
    this.bulkTime = bulkTime;
    this.van = van;
    this.teu = teu;
    this.oog = oog;
    this.gbp = gbp;
    this.nbp = nbp;
    this.gqcr = gqcr;
    this.nqcr = nqcr;
    this.workQc = workQc;
    this.gbp_pnc = gbp_pnc;
    this.nbp_pnc = nbp_pnc;
    this.gqcr_pnc = gqcr_pnc;
    this.nqcr_pnc = nqcr_pnc;
    this.workQc_pnc = workQc_pnc;
    this.gbp_mae = gbp_mae;
    this.nbp_mae = nbp_mae;
    this.gqcr_mae = gqcr_mae;
    this.nqcr_mae = nqcr_mae;
    this.workQc_mae = workQc_mae;
    this.vslSftTime = vslSftTime;
    this.sttChk = sttChk;
    this.userId = userId;
    this.totStopTime = totStopTime;
    this.partStopTime = partStopTime;
    this.hatchqty = hatchqty;
  }

  /**
   * Accessors return and replace the stored reference unchanged, with no trimming, parsing or null
   * checks. A field that was never set therefore reaches the caller as null.
   */
  public String getVessel() {
    return vessel;
  }

  public String getVoyage() {
    return voyage;
  }

  public String getAberthTime() {
    return aberthTime;
  }

  public String getCommenTime() {
    return commenTime;
  }

  public String getGrossTime() {
    return grossTime;
  }

  public String getNetTime() {
    return netTime;
  }

  public String getVan() {
    return van;
  }

  public String getTeu() {
    return teu;
  }

  public String getGbp() {
    return gbp;
  }

  public String getNbp() {
    return nbp;
  }

  public String getGqcr() {
    return gqcr;
  }

  public String getNqcr() {
    return nqcr;
  }

  public String getSttChk() {
    return sttChk;
  }

  public String getVslSftTime() {
    return vslSftTime;
  }

  public String getWorkQc() {
    return workQc;
  }

  public String getUserId() {
    return userId;
  }

  public String getTotStopTime() {
    return totStopTime;
  }

  public String getPartStopTime() {
    return partStopTime;
  }

  /**
   * Setters overwrite without validation, so any field of a constructed instance can be changed
   * afterwards. The object is mutable and has no synchronization, so an instance shared across
   * threads needs outside coordination.
   */
  public void setVessel(String vessel) {
    this.vessel = vessel;
  }

  public void setVoyage(String voyage) {
    this.voyage = voyage;
  }

  public void setAberthTime(String aberthTime) {
    this.aberthTime = aberthTime;
  }

  public void setCommenTime(String commenTime) {
    this.commenTime = commenTime;
  }

  public void setGrossTime(String grossTime) {
    this.grossTime = grossTime;
  }

  public void setNetTime(String netTime) {
    this.netTime = netTime;
  }

  public void setVan(String van) {
    this.van = van;
  }

  public void setTeu(String teu) {
    this.teu = teu;
  }

  public void setGbp(String gbp) {
    this.gbp = gbp;
  }

  public void setNbp(String nbp) {
    this.nbp = nbp;
  }

  public void setGqcr(String gqcr) {
    this.gqcr = gqcr;
  }

  public void setNqcr(String nqcr) {
    this.nqcr = nqcr;
  }

  public void setSttChk(String sttChk) {
    this.sttChk = sttChk;
  }

  public void setVslSftTime(String vslSftTime) {
    this.vslSftTime = vslSftTime;
  }

  public void setWorkQc(String workQc) {
    this.workQc = workQc;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setTotStopTime(String totStopTime) {
    this.totStopTime = totStopTime;
  }

  public void setPartStopTime(String partStopTime) {
    this.partStopTime = partStopTime;
  }

  /**
   * From here on, the accessors serve fields that the 16- and 18-argument constructors leave
   * unset. On such instances they return null unless the matching setter has run.
   */
  public String getGrossTimeHd() {
    return grossTimeHd;
  }

  public void setGrossTimeHd(String grossTimeHd) {
    this.grossTimeHd = grossTimeHd;
  }

  public String getHatchqty() {
    return hatchqty;
  }

  public void setHatchqty(String hatchqty) {
    this.hatchqty = hatchqty;
  }

  public String getBulkTime() {
    return bulkTime;
  }

  public void setBulkTime(String bulkTime) {
    this.bulkTime = bulkTime;
  }
  
  /**
   * The _pnc and _mae getters and setters mirror gbp, nbp, gqcr, nqcr and workQc one for one. Each
   * reads and writes only its own field.
   */
  public String getGbp_pnc() {
    return gbp_pnc;
  }

  public void setGbp_pnc(String gbp_pnc) {
    this.gbp_pnc = gbp_pnc;
  }

  public String getNbp_pnc() {
    return nbp_pnc;
  }

  public void setNbp_pnc(String nbp_pnc) {
    this.nbp_pnc = nbp_pnc;
  }

  public String getGqcr_pnc() {
    return gqcr_pnc;
  }

  public void setGqcr_pnc(String gqcr_pnc) {
    this.gqcr_pnc = gqcr_pnc;
  }

  public String getNqcr_pnc() {
    return nqcr_pnc;
  }

  public void setNqcr_pnc(String nqcr_pnc) {
    this.nqcr_pnc = nqcr_pnc;
  }

  public String getWorkQc_pnc() {
    return workQc_pnc;
  }

  public void setWorkQc_pnc(String workQc_pnc) {
    this.workQc_pnc = workQc_pnc;
  }

  public String getGbp_mae() {
    return gbp_mae;
  }

  public void setGbp_mae(String gbp_mae) {
    this.gbp_mae = gbp_mae;
  }

  public String getNbp_mae() {
    return nbp_mae;
  }

  public void setNbp_mae(String nbp_mae) {
    this.nbp_mae = nbp_mae;
  }

  public String getGqcr_mae() {
    return gqcr_mae;
  }

  public void setGqcr_mae(String gqcr_mae) {
    this.gqcr_mae = gqcr_mae;
  }

  public String getNqcr_mae() {
    return nqcr_mae;
  }

  public void setNqcr_mae(String nqcr_mae) {
    this.nqcr_mae = nqcr_mae;
  }

  public String getWorkQc_mae() {
    return workQc_mae;
  }

  public void setWorkQc_mae(String workQc_mae) {
    this.workQc_mae = workQc_mae;
  }

  public String getAberthTime_pnc() {
    return aberthTime_pnc;
  }

  public void setAberthTime_pnc(String aberthTime_pnc) {
    this.aberthTime_pnc = aberthTime_pnc;
  }

  public String getAberthTime_mae() {
    return aberthTime_mae;
  }

  public void setAberthTime_mae(String aberthTime_mae) {
    this.aberthTime_mae = aberthTime_mae;
  }

  public String getCommenTime_pnc() {
    return commenTime_pnc;
  }

  public void setCommenTime_pnc(String commenTime_pnc) {
    this.commenTime_pnc = commenTime_pnc;
  }

  public String getCommenTime_mae() {
    return commenTime_mae;
  }

  public void setCommenTime_mae(String commenTime_mae) {
    this.commenTime_mae = commenTime_mae;
  }

  public String getOog() {
    return oog;
  }

  public void setOog(String oog) {
    this.oog = oog;
  }

  public String getLashingTime() {
    return lashingTime;
  }

  public void setLashingTime(String lashingTime) {
    this.lashingTime = lashingTime;
  }

  /**
   * Like the other Hd fields, lashingTimeHd is independent of lashingTime, so changing one leaves
   * the other as it was.
   */
  public String getLashingTimeHd() {
    return lashingTimeHd;
  }

  public void setLashingTimeHd(String lashingTimeHd) {
    this.lashingTimeHd = lashingTimeHd;
  }
}
