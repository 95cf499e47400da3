/*
 * Serializable bean for one user row: id, name, password, group, active flag, phone, email, level,
 * registration date, bond area, operator and admin flags, check mode, partner code, web grant, and
 * a tmlInCode value. All sixteen fields are Strings passed through plain getters and setters with
 * no checks, so every flag is read as text.
 */
package com.evratia.domain.code;

import java.io.Serializable;

/**
 * Cds_user : 회사, EDI담당, 기타<br>
 * <B>CdsUserDomain Desc</B> User<br>
 */
public class CdsUserDomain implements Serializable {

  /*
   * cds_user.cds_user_id
   * cds_user.cds_user_name
   * cds_user.cds_user_password
   * cds_user.cds_user_group
   * cds_user.cds_user_active
   * cds_user.cds_user_tel
   * cds_user.cds_user_email
   * cds_user.cds_user_level
   * cds_user.cds_user_rdt
   * cds_user.cds_user_bond_area
   * cds_user.operator
   * cds_user.admin
   * cds_user.userchk
   * cds_user.ptnrcode
   * cds_user.webgrant
   */
  // Variable
  private String cdsUserId; // User
  private String cdsUserName; // 사용자명
  /**
   * Holds whatever text the caller sets and returns it unchanged; any encoding or comparison of it
   * happens outside this class.
   */
  private String cdsUserPassword; // 비밀번호
  private String cdsUserGroup; // 그룹
  private String cdsUserActive; // 사용여부
  private String cdsUserTel; // 전화번호
  private String cdsUserEmail; // Email
  /**
   * The level is kept as one String. Nothing here splits or reads it, so how it is built and
   * decoded is up to the callers that set and read it.
   */
  private String cdsUserLevel; // 각종권한
  private String cdsUserRdt; // 가입일
  private String cdsUserBondArea; // 관리 Bond
  private String operator; // Operator : YN 선사 체크
  /**
   * Flags are text, so a check compares strings. For example, "Y".equals(getAdmin()) gives false,
   * with no exception, when admin was never set and is null.
   */
  private String admin; // 최고권한 : YN
  private String userchk; // 사용자체크 : Group별 Check, Group, User(User만 Check일 경우,User)
  private String ptnrcode; // PartnerCode
  private String webgrant; // Web권한

  // getter method
  public String getCdsUserActive() {
    return cdsUserActive;
  }

  public String getCdsUserEmail() {
    return cdsUserEmail;
  }

  public String getCdsUserId() {
    return cdsUserId;
  }

  public String getCdsUserName() {
    return cdsUserName;
  }

  public String getCdsUserPassword() {
    return cdsUserPassword;
  }

  public String getCdsUserGroup() {
    return cdsUserGroup;
  }

  public String getCdsUserLevel() {
    return cdsUserLevel;
  }

  public String getCdsUserRdt() {
    return cdsUserRdt;
  }

  public String getCdsUserTel() {
    return cdsUserTel;
  }

  public String getCdsUserBondArea() {
    return cdsUserBondArea;
  }
  /**
   * Getters return the raw field, so an unset value comes back as null rather than an empty
   * string.
   */
  public String getOperator() {
	    return operator;
	  }
  public String getAdmin() {
	    return admin;
	  }
  public String getUserchk() {
	    return userchk;
	  }
  public String getPtnrcode() {
	    return ptnrcode;
	  }
  public String getWebgrant() {
	    return webgrant;
	  }
  // Setter method
  public void setCdsUserActive(String cdsUserActive) { this.cdsUserActive = cdsUserActive; }
  public void setCdsUserEmail(String cdsUserEmail) { this.cdsUserEmail = cdsUserEmail; }
  public void setCdsUserGroup(String cdsUserGroup) { this.cdsUserGroup = cdsUserGroup; }
  public void setCdsUserId(String cdsUserId) { this.cdsUserId = cdsUserId; }
  public void setCdsUserLevel(String cdsUserLevel) { this.cdsUserLevel = cdsUserLevel; }
  public void setCdsUserName(String cdsUserName) { this.cdsUserName = cdsUserName; }
  public void setCdsUserPassword(String cdsUserPassword) { this.cdsUserPassword = cdsUserPassword; }
  public void setCdsUserRdt(String cdsUserRdt) { this.cdsUserRdt = cdsUserRdt; }
  public void setCdsUserTel(String cdsUserTel) { this.cdsUserTel = cdsUserTel; }
  public void setCdsUserBondArea(String cdsUserBondArea) { this.cdsUserBondArea = cdsUserBondArea; }
  public void setOperator(String operator) { this.operator = operator; }
  public void setAdmin(String admin) { this.admin = admin; }
  public void setUserchk(String userchk) { this.userchk = userchk; }
  public void setPtnrcode(String ptnrcode) { this.ptnrcode = ptnrcode; }
  public void setWebgrant(String webgrant) { this.webgrant = webgrant; }

  /**
   * Declared after the setters but an ordinary field of the same object; it starts null like the
   * rest and is serialised with them.
   */
  private String tmlInCode; 
  public String getTmlInCode()             { return tmlInCode; }
  public void   setTmlInCode(String str)   { this.tmlInCode = str; }
}
