/*
 * Holds, as strings, the date and time pairs recorded for a vessel voyage under four prefixes
 * (actWks, actWkc, actWksl, actWkcl), plus four van figures, without any parsing or checks. The
 * ten-argument constructor sets only vessel, voyage and the date and time pairs, leaving disVan,
 * loadVan, tsVan and shiftVan null. The fourteen-argument constructor appends those four values,
 * and setters can change any field later.
 */
package com.evratia.domain.report;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, any change to the field list breaks deserialization of
 * earlier serialized instances.
 */
public class VsbVoyageDomain implements Serializable {
  private String vessel;
  private String voyage;
  /**
   * Each moment is split into a Date string and a Time string. Nothing here joins them or checks
   * that one is set whenever the other is.
   */
  private String actWksDate;
  private String actWksTime;
  private String actWkcDate;
  private String actWkcTime;
  private String actWkslDate;
  private String actWkslTime;
  private String actWkclDate;
  private String actWkclTime;
  private String disVan;
  private String loadVan;
  private String tsVan;
  private String shiftVan;

  /**
   * Leaves all fields null until setters fill them.
   */
  public VsbVoyageDomain(){
    
  }

  public VsbVoyageDomain(String vessel, String voyage, String actWksDate,
    String actWksTime, String actWkcDate, String actWkcTime,
    String actWkslDate, String actWkslTime, String actWkclDate,
    String actWkclTime) {
    super();
    this.vessel = vessel;
    this.voyage = voyage;
    this.actWksDate = actWksDate;
    this.actWksTime = actWksTime;
    this.actWkcDate = actWkcDate;
    this.actWkcTime = actWkcTime;
    this.actWkslDate = actWkslDate;
    this.actWkslTime = actWkslTime;
    this.actWkclDate = actWkclDate;
    this.actWkclTime = actWkclTime;
  }

  /**
   * Takes the same first ten arguments, in the same order, as the shorter constructor, so a caller
   * can switch forms by appending the four van values.
   */
  public VsbVoyageDomain(String vessel, String voyage, String actWksDate,
    String actWksTime, String actWkcDate, String actWkcTime,
    String actWkslDate, String actWkslTime, String actWkclDate,
    String actWkclTime, String disVan, String loadVan,
    String tsVan, String shiftVan) {
    super();
    this.vessel = vessel;
    this.voyage = voyage;
    this.actWksDate = actWksDate;
    this.actWksTime = actWksTime;
    this.actWkcDate = actWkcDate;
    this.actWkcTime = actWkcTime;
    this.actWkslDate = actWkslDate;
    this.actWkslTime = actWkslTime;
    this.actWkclDate = actWkclDate;
    this.actWkclTime = actWkclTime;
    this.disVan = disVan;
    this.loadVan = loadVan;
    this.tsVan = tsVan;
    this.shiftVan = shiftVan;
  }

  public String getVessel() {
    return vessel;
  }

  public String getVoyage() {
    return voyage;
  }

  public String getActWksDate() {
    return actWksDate;
  }

  public String getActWksTime() {
    return actWksTime;
  }

  public String getActWkcDate() {
    return actWkcDate;
  }

  public String getActWkcTime() {
    return actWkcTime;
  }

  public String getActWkslDate() {
    return actWkslDate;
  }

  public String getActWkslTime() {
    return actWkslTime;
  }

  public String getActWkclDate() {
    return actWkclDate;
  }

  public String getActWkclTime() {
    return actWkclTime;
  }

  public void setVessel(String vessel) {
    this.vessel = vessel;
  }

  public void setVoyage(String voyage) {
    this.voyage = voyage;
  }

  public void setActWksDate(String actWksDate) {
    this.actWksDate = actWksDate;
  }

  public void setActWksTime(String actWksTime) {
    this.actWksTime = actWksTime;
  }

  public void setActWkcDate(String actWkcDate) {
    this.actWkcDate = actWkcDate;
  }

  public void setActWkcTime(String actWkcTime) {
    this.actWkcTime = actWkcTime;
  }

  public void setActWkslDate(String actWkslDate) {
    this.actWkslDate = actWkslDate;
  }

  public void setActWkslTime(String actWkslTime) {
    this.actWkslTime = actWkslTime;
  }

  public void setActWkclDate(String actWkclDate) {
    this.actWkclDate = actWkclDate;
  }

  public void setActWkclTime(String actWkclTime) {
    this.actWkclTime = actWkclTime;
  }

  /**
   * The van accessors return null on instances built with the ten-argument constructor unless the
   * setters have run.
   */
  public String getDisVan() {
    return disVan;
  }

  public void setDisVan(String disVan) {
    this.disVan = disVan;
  }

  public String getLoadVan() {
    return loadVan;
  }

  public void setLoadVan(String loadVan) {
    this.loadVan = loadVan;
  }

  public String getTsVan() {
    return tsVan;
  }

  public void setTsVan(String tsVan) {
    this.tsVan = tsVan;
  }

  public String getShiftVan() {
    return shiftVan;
  }

  public void setShiftVan(String shiftVan) {
    this.shiftVan = shiftVan;
  }
}
