/*
 * Serializable bean for one class row: code, description, group, and the Bcolor and Fcolor
 * strings. Each is stored and returned unchanged by one-line accessors, and all start null.
 */
package com.evratia.domain.code;

import java.io.Serializable;

/**
 * Cdy_clss : Class Mst Table<br>
 * <B>ClassCodeDomain Desc</B><br>
 */
public class ClassCodeDomain implements Serializable {

  //Variable
  private String cdyClssCode;
  private String cdyClssDescription;
  private String cdyClssGroup;
  /**
   * The colour strings have no format check, so whatever a caller sets passes straight through to
   * whoever reads them.
   */
  private String cdyClssBcolor;
  private String cdyClssFcolor;

//getter method
  public String getCdyClssCode() { return cdyClssCode; }
  public String getCdyClssDescription() { return cdyClssDescription; }
  public String getCdyClssGroup() { return cdyClssGroup; }
  public String getCdyClssBcolor() { return cdyClssBcolor; }
  public String getCdyClssFcolor() { return cdyClssFcolor; }

//setter method
  public void setCdyClssCode(String str) { this.cdyClssCode = str;  }
  public void setCdyClssDescription(String str) { this.cdyClssDescription = str;  }
  public void setCdyClssGroup(String str) { this.cdyClssGroup = str;  }
  public void setCdyClssBcolor(String str) { this.cdyClssBcolor = str;  }
  public void setCdyClssFcolor(String str) { this.cdyClssFcolor = str;  }
}
