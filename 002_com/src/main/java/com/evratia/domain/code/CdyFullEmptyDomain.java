/*
 * Serializable bean for one full/empty code row: a code and its description, plus three extra
 * values outside the row columns, namely a String row number, a double count and an int status.
 */
package com.evratia.domain.code;

import java.io.Serializable;

/**
 * Cdy_full_empt : 기장/공 구분 Mst Table<br>
 * <B>CdyFullEmptyDomain Desc</B><br>
 */
public class CdyFullEmptyDomain implements Serializable {

  //Variable
  private String cdyFullCode;
  private String cdyFullDescription;

  //Extra
  private String rowNo;
  /**
   * cnt and dataStatus are primitives, so they read 0 when never set, while the String fields read
   * null. A status of 0 cannot be told apart from an unset one.
   */
  private double cnt;
  private int dataStatus;

//getter method
  public int getDataStatus() { return dataStatus; }
  public double getCnt() { return cnt; }
  public String getRowNo() { return rowNo; }
  public String getCdyFullCode() { return cdyFullCode; }
  public String getCdyFullDescription() { return cdyFullDescription; }

//setter method
  public void setDataStatus(int dataStatus) {this.dataStatus = dataStatus;   }
  public void setCnt(double cnt) {this.cnt = cnt;   }
  public void setRowNo(String rowNo) {this.rowNo = rowNo;   }
  public void setCdyFullCode(String cdyFullCode) {this.cdyFullCode = cdyFullCode; }
  public void setCdyFullDescription(String cdyFullDescription) {this.cdyFullDescription = cdyFullDescription; }
}
