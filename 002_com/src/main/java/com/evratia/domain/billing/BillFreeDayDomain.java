/*
 * Serializable record of one billing free-storage-day rule: operator, full/empty flag, type,
 * class, TEU pool, free days, remark, and an in-gate start and end date. All nine values are
 * Strings with one-line accessors and no parsing, so what they mean as numbers or dates is left to
 * the callers.
 */
package com.evratia.domain.billing;

import java.io.Serializable;

/**
 * Bic_free_day : Billing 무료보관일수<br>
 * <B>BillFreeDayDomain Desc</B> T_CHRTG: Bill Free Day<br>
 */
public class BillFreeDayDomain implements Serializable {

  private String bicFreeOperator; //선사
  private String bicFreeFullempt; //기장 공 구분
  private String bicFreeType; //type
  private String bicFreeClass; //class
  private String bicFreeTeupool;  //Teu풀 (20, 40)
  /**
   * The free-day count is text, so arithmetic needs a parse, and Integer.parseInt throws
   * NumberFormatException on null or blank.
   */
  private String bicFreeFreedays; //무료보관일수
  private String REMARK;  //비고
  /**
   * The start and end dates have no format check here. Comparing them as strings orders them
   * correctly only if every value uses the same fixed-width form.
   */
  private String bicFreeCsdate; //반입적용시작일자
  private String bicFreeCedate; //반입적용종료일자

  //getter method
  public String getBicFreeCedate() { return bicFreeCedate; }
  public String getBicFreeCsdate() { return bicFreeCsdate; }

  public String getBicFreeOperator() { return bicFreeOperator; }
  public String getBicFreeFullempt() { return bicFreeFullempt; }
  public String getBicFreeType() { return bicFreeType; }
  public String getBicFreeClass() { return bicFreeClass; }
  public String getBicFreeTeupool() { return bicFreeTeupool; }
  public String getBicFreeFreedays() { return bicFreeFreedays; }
  /**
   * Bean introspection keeps a name whose first two letters are capitals as it is, so this getter
   * maps to the property REMARK, not remark.
   */
  public String getREMARK() { return REMARK; }
  //setter method
  public void setBicFreeOperator(String str) { this.bicFreeOperator = str; }
  public void setBicFreeFullempt(String str) { this.bicFreeFullempt = str; }
  public void setBicFreeType(String str) { this.bicFreeType = str; }
  public void setBicFreeClass(String str) { this.bicFreeClass = str; }
  public void setBicFreeTeupool(String str) { this.bicFreeTeupool = str; }
  public void setBicFreeFreedays(String str) { this.bicFreeFreedays = str; }
  public void setREMARK(String str) { this.REMARK = str; }
  public void setBicFreeCsdate(String str) { this.bicFreeCsdate = str; }
  public void setBicFreeCedate(String str) { this.bicFreeCedate = str; }
}
