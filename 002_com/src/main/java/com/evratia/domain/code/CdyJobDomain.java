/*
 * Serializable bean for one job-name row holding code, description and group Strings. Each is set
 * and read unchanged through one-line accessors, and all three start null.
 */
package com.evratia.domain.code;

import java.io.Serializable;

/**
 * CdyJobDomain : Job 명칭 Mst Table<br>
 * <b>CdyJobDomain Desc</b><br>
 */
public class CdyJobDomain implements Serializable {

  //Variable
  private String cdyJobCode;
  private String cdyJobDescription;
  private String cdyJobGroup;

//getter method
  public String getCdyJobCode() { return cdyJobCode; }
  public String getCdyJobDescription() { return cdyJobDescription; }
  public String getCdyJobGroup() { return cdyJobGroup; }

//setter method
  public void setCdyJobCode(String str) { this.cdyJobCode = str;  }
  public void setCdyJobDescription(String str) { this.cdyJobDescription = str;  }
  public void setCdyJobGroup(String str) { this.cdyJobGroup = str;  }
}
