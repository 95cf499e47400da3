/*
 * Holds one row of statistics for a single gcNo within a vessel voyage, all as strings and with
 * nothing computed. Start, end, lash-on and lash-off moments are each kept as separate date and
 * time strings, and the work, lash, outage and net figures are stored as given. Instances are
 * filled through the no-argument constructor and setters, or through one of two constructors. The
 * shorter one leaves the lash, Hd, bulk, oog, _pnc and _mae fields null.
 */
package com.evratia.domain.report;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list makes earlier serialized instances
 * fail to deserialize.
 */
public class StatisticsGCDomain implements Serializable {
  private String vessel;
  private String voyage;
  private String gcNo;
  /**
   * Nothing here joins a date with its time or checks their order, so an end that falls before the
   * start is stored as is.
   */
  private String startDate;
  private String startTime;
  private String endDate;
  private String endTime;
  private String lashOnDate;
  private String lashOnTime;
  private String lashOffDate;
  private String lashOffTime;
  /**
   * workTime and workTimeHd, like lashTime and lashTimeHd, are independent strings. Neither is
   * derived from the other or from the start and end fields.
   */
  private String workTime;
  private String workTimeHd;
  private String lashTime;
  private String lashTimeHd;
  private String outage;
  private String partOutage;
  private String bulkTime;
  private String netTime;
  private String van;
  private String teu;
  private String oog;
  private String gqcr;
  private String nqcr;
  private String gqcr_pnc;
  private String nqcr_pnc;
  private String gqcr_mae;
  private String nqcr_mae;

  /**
   * Leaves every field null; values must come from the setters.
   */
  public StatisticsGCDomain(){

  }

  /**
   * Fills fifteen fields. partOutage is the last argument here, after nqcr, while in the
   * 28-argument constructor it sits right after outage. With all-String parameters a misplaced
   * argument still compiles, so check positions when calling.
   */
  public StatisticsGCDomain(String vessel, String voyage, String gcNo,
    String startDate, String startTime, String endDate,
    String endTime, String workTime, String outage,
    String netTime, String van, String teu,
    String gqcr, String nqcr, String partOutage) {
    super();
    this.vessel = vessel;
    this.voyage = voyage;
    this.gcNo = gcNo;
    this.startDate = startDate;
    this.startTime = startTime;
    this.endDate = endDate;
    this.endTime = endTime;
    this.workTime = workTime;
    this.outage = outage;
    this.netTime = netTime;
    this.van = van;
    this.teu = teu;
    this.gqcr = gqcr;
    this.nqcr = nqcr;
    this.partOutage = partOutage;
  }

  /**
   * Fills all 28 fields in declaration order. For example, partOutage moves from position 15 in
   * the short form to 17 here, and the four lash date and time arguments push workTime from
   * position 8 to 12.
   */
  public StatisticsGCDomain(String vessel, String voyage, String gcNo,
      String startDate, String startTime, String endDate,
      String endTime, String lashOnDate, String lashOnTime,
      String lashOffDate, String lashOffTime, String workTime,
      String workTimeHd, String lashTime, String lashTimeHd, String outage,
      String partOutage, String bulkTime, String netTime,
      String van, String teu, String oog, String gqcr, String nqcr,
      String gqcr_pnc, String nqcr_pnc, String gqcr_mae, String nqcr_mae) {
    super();
    this.vessel = vessel;
    this.voyage = voyage;
    this.gcNo = gcNo;
    this.startDate = startDate;
    this.startTime = startTime;
    this.endDate = endDate;
    this.endTime = endTime;
    this.lashOnDate = lashOnDate;
    this.lashOnTime = lashOnTime;
    this.lashOffDate = lashOffDate;
    this.lashOffTime = lashOffTime;
    this.workTime = workTime;
    this.workTimeHd = workTimeHd;
    this.lashTime = lashTime;
    this.lashTimeHd = lashTimeHd;
    this.outage = outage;
    this.partOutage = partOutage;
    this.bulkTime = bulkTime;
    this.netTime = netTime;
    this.van = van;
    this.teu = teu;
    this.oog = oog;
    this.gqcr = gqcr;
    this.nqcr = nqcr;
    this.gqcr_pnc = gqcr_pnc;
    this.nqcr_pnc = nqcr_pnc;
    this.gqcr_mae = gqcr_mae;
    this.nqcr_mae = nqcr_mae;
  }

  /**
   * Accessors return the stored reference unchanged, so fields a constructor skipped come back
   * null.
   */
  public String getVessel() {
    return vessel;
  }

  public String getVoyage() {
    return voyage;
  }

  public String getGcNo() {
    return gcNo;
  }

  public String getStartDate() {
    return startDate;
  }

  public String getStartTime() {
    return startTime;
  }

  public String getEndDate() {
    return endDate;
  }

  public String getEndTime() {
    return endTime;
  }

  public String getWorkTime() {
    return workTime;
  }

  public String getOutage() {
    return outage;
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

  public String getGqcr() {
    return gqcr;
  }

  public String getNqcr() {
    return nqcr;
  }

  public String getPartOutage() {
    return partOutage;
  }

  public void setVessel(String vessel) {
    this.vessel = vessel;
  }

  public void setVoyage(String voyage) {
    this.voyage = voyage;
  }

  public void setGcNo(String gcNo) {
    this.gcNo = gcNo;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setWorkTime(String workTime) {
    this.workTime = workTime;
  }

  public void setOutage(String outage) {
    this.outage = outage;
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

  public void setGqcr(String gqcr) {
    this.gqcr = gqcr;
  }

  public void setNqcr(String nqcr) {
    this.nqcr = nqcr;
  }

  public void setPartOutage(String partOutage) {
    this.partOutage = partOutage;
  }

  /**
   * From here on, the accessors serve fields the fifteen-argument constructor leaves null; they
   * stay null until the matching setter runs.
   */
  public String getWorkTimeHd() {
    return workTimeHd;
  }

  public void setWorkTimeHd(String workTimeHd) {
    this.workTimeHd = workTimeHd;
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

  public String getLashOnDate() {
    return lashOnDate;
  }

  public void setLashOnDate(String lashOnDate) {
    this.lashOnDate = lashOnDate;
  }

  public String getLashOnTime() {
    return lashOnTime;
  }

  public void setLashOnTime(String lashOnTime) {
    this.lashOnTime = lashOnTime;
  }

  public String getLashOffDate() {
    return lashOffDate;
  }

  public void setLashOffDate(String lashOffDate) {
    this.lashOffDate = lashOffDate;
  }

  public String getLashOffTime() {
    return lashOffTime;
  }

  public void setLashOffTime(String lashOffTime) {
    this.lashOffTime = lashOffTime;
  }

  public String getBulkTime() {
    return bulkTime;
  }

  public void setBulkTime(String bulkTime) {
    this.bulkTime = bulkTime;
  }

  public String getOog() {
    return oog;
  }

  public void setOog(String oog) {
    this.oog = oog;
  }

  public String getLashTime() {
    return lashTime;
  }

  public void setLashTime(String lashTime) {
    this.lashTime = lashTime;
  }

  public String getLashTimeHd() {
    return lashTimeHd;
  }

  /**
   * Setting lashTimeHd does not update lashTime, nor the reverse.
   */
  public void setLashTimeHd(String lashTimeHd) {
    this.lashTimeHd = lashTimeHd;
  }
}
