/*
 * Serializable bean for one current-status row holding code, description and group Strings, each
 * set and read unchanged through one-line accessors.
 */
package com.evratia.domain.code;

import java.io.Serializable;

/**
 * Cdy_stts : 현황(현재상태) Mst Table<br>
 * <B>CurrentSituationCodeDomain Desc</B><br>
 */
public class CurrentSituationCodeDomain implements Serializable {

  //Variable
  private String cdySttsCode;
  private String cdySttsDescription;
  private String cdySttsGroup;


  //getter method
  public String getCdySttsCode() { return cdySttsCode; }
  public String getCdySttsDescription() { return cdySttsDescription; }
  public String getCdySttsGroup() { return cdySttsGroup; }

  //setter method
  public void setCdySttsCode(String str) { this.cdySttsCode = str;  }
  public void setCdySttsDescription(String str) { this.cdySttsDescription = str;  }
  public void setCdySttsGroup(String str) { this.cdySttsGroup = str;  }
}
