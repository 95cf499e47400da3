/*
 * Holds, as one mutable serializable bean, a vehicle number, a driver ID and a user ID, two
 * numbered slots of inbound and outbound container values with their related codes, a SlipDomain,
 * a visit number, three PreAdviceDomain lists, bar and sender strings, four integer sequences and
 * inConNum. Callers fill it through setters, or directly from inside the package, and read it back
 * through getters. No method computes, checks or links one field to another, so the order of calls
 * does not matter. Serializing it succeeds only if the SlipDomain and PreAdviceDomain objects it
 * holds can be serialized too.
 */
package com.evratia.domain.gate;

import java.io.Serializable;
import java.util.ArrayList;

public class AutoGateEirDomain implements Serializable
{
  /**
   * Fields are package-private, so any class in com.evratia.domain.gate can read or write them
   * directly without going through the setters.
   */
  String regoNo; // 차량(RO) 번호
  String landId; // 운전자 ID
  String userId; // 로그인 유저 ID

  // RO 정보
  String inCont1;
  String inCont2; 
  /**
   * The numbered fields come in parallel 1 and 2 pairs, and nothing ties a slot's values together.
   * A caller changing slot 1 must set each of its fields, and any field left unset stays null.
   */
  String inContType1;
  String inContType2; 
  String outCont1;
  String outCont2;
  String eco1; // ECO BKG No
  String eco2; // ECO BKG No
  String thru1; // THRU BKG No
  String thru2; // THRU BKG No
  String opr1;
  String opr2;
  String grade1;
  String grade2;
  String xray1;
  String xray2;

  /**
   * Held by reference: getSlipDomain returns this same instance, so changes made through the
   * getter show up here. It is null until setSlipDomain is called.
   */
  SlipDomain slipDomain;

  String visitNo;
  /**
   * The three lists start null, not empty, because the constructor creates none, so callers must
   * check for null before iterating or adding.
   */
  ArrayList<PreAdviceDomain> preAdviceList; 
  ArrayList<PreAdviceDomain> outPadList;
  ArrayList<PreAdviceDomain> inPadList;
  
  String barOpen;
  String sendPartId;
  
  /**
   * Unlike the String fields, these start at 0, so a stored 0 cannot be told apart from a value
   * that was never set.
   */
  int inContSeq1;
  int inContSeq2;
  int outContSeq1;
  int outContSeq2;
  
  String inConNum;

  public AutoGateEirDomain()
  {
    
  }

  public String getRegoNo()
  {
    return regoNo;
  }

  public void setRegoNo(String regoNo)
  {
    this.regoNo = regoNo;
  }

  public String getLandId()
  {
    return landId;
  }

  public void setLandId(String landId)
  {
    this.landId = landId;
  }

  public String getUserId()
  {
    return userId;
  }

  public void setUserId(String userId)
  {
    this.userId = userId;
  }

  public String getInCont1()
  {
    return inCont1;
  }

  public void setInCont1(String inCont1)
  {
    this.inCont1 = inCont1;
  }

  public String getInCont2()
  {
    return inCont2;
  }

  public void setInCont2(String inCont2)
  {
    this.inCont2 = inCont2;
  }

  public String getInContType1()
  {
    return inContType1;
  }

  public void setInContType1(String inContType1)
  {
    this.inContType1 = inContType1;
  }

  public String getInContType2()
  {
    return inContType2;
  }

  public void setInContType2(String inContType2)
  {
    this.inContType2 = inContType2;
  }

  public SlipDomain getSlipDomain()
  {
    return slipDomain;
  }

  public void setSlipDomain(SlipDomain slipDomain)
  {
    this.slipDomain = slipDomain;
  }

  /**
   * Returns the live list, not a copy, so adding or removing items through the result changes this
   * object. It returns null until a list is set.
   */
  public ArrayList<PreAdviceDomain> getPreAdviceList()
  {
    return preAdviceList;
  }

  /**
   * Keeps the caller's own list, so later changes the caller makes to it show up here too. Passing
   * null clears the field.
   */
  public void setPreAdviceList(ArrayList<PreAdviceDomain> preAdviceList)
  {
    this.preAdviceList = preAdviceList;
  }

  public String getVisitNo()
  {
    return visitNo;
  }

  public void setVisitNo(String visitNo)
  {
    this.visitNo = visitNo;
  }

  /**
   * barOpen is a String, not a boolean, so callers decide which values it holds; this class
   * neither limits nor reads them.
   */
  public String getBarOpen()
  {
    return barOpen;
  }

  public void setBarOpen(String barOpen)
  {
    this.barOpen = barOpen;
  }

  public String getOutCont1()
  {
    return outCont1;
  }

  public void setOutCont1(String outCont1)
  {
    this.outCont1 = outCont1;
  }

  public String getOutCont2()
  {
    return outCont2;
  }

  public void setOutCont2(String outCont2)
  {
    this.outCont2 = outCont2;
  }

  public String getEco1()
  {
    return eco1;
  }

  public void setEco1(String eco1)
  {
    this.eco1 = eco1;
  }

  public String getEco2()
  {
    return eco2;
  }

  public void setEco2(String eco2)
  {
    this.eco2 = eco2;
  }

  public String getThru1()
  {
    return thru1;
  }

  public void setThru1(String thru1)
  {
    this.thru1 = thru1;
  }

  public String getThru2()
  {
    return thru2;
  }

  public void setThru2(String thru2)
  {
    this.thru2 = thru2;
  }

  public ArrayList<PreAdviceDomain> getOutPadList()
  {
    return outPadList;
  }

  public void setOutPadList(ArrayList<PreAdviceDomain> outPadList)
  {
    this.outPadList = outPadList;
  }

  public ArrayList<PreAdviceDomain> getInPadList()
  {
    return inPadList;
  }

  public void setInPadList(ArrayList<PreAdviceDomain> inPadList)
  {
    this.inPadList = inPadList;
  }

  public String getOpr1()
  {
    return opr1;
  }

  public void setOpr1(String opr1)
  {
    this.opr1 = opr1;
  }

  public String getOpr2()
  {
    return opr2;
  }

  public void setOpr2(String opr2)
  {
    this.opr2 = opr2;
  }
  
  public String getGrade1()
  {
    return grade1;
  }

  public void setGrade1(String grade1)
  {
    this.grade1 = grade1;
  }

  public String getGrade2()
  {
    return grade2;
  }

  public void setGrade2(String grade2)
  {
    this.grade2 = grade2;
  }

  public String getXray1()
  {
    return xray1;
  }

  public void setXray1(String xray1)
  {
    this.xray1 = xray1;
  }

  public String getXray2()
  {
    return xray2;
  }

  public void setXray2(String xray2)
  {
    this.xray2 = xray2;
  }

  public String getSendPartId()
  {
    return sendPartId;
  }

  public void setSendPartId(String sendPartId)
  {
    this.sendPartId = sendPartId;
  }

	public int getInContSeq1() {
		return inContSeq1;
	}

	/**
	 * Accepts any int, zero and negatives included, with no range check.
	 */
	public void setInContSeq1(int inContSeq1) {
		this.inContSeq1 = inContSeq1;
	}

	public int getInContSeq2() {
		return inContSeq2;
	}

	public void setInContSeq2(int inContSeq2) {
		this.inContSeq2 = inContSeq2;
	}

	public int getOutContSeq1() {
		return outContSeq1;
	}

	public void setOutContSeq1(int outContSeq1) {
		this.outContSeq1 = outContSeq1;
	}

	public int getOutContSeq2() {
		return outContSeq2;
	}

	public void setOutContSeq2(int outContSeq2) {
		this.outContSeq2 = outContSeq2;
	}

	public String getInConNum() {
		return inConNum;
	}

	/**
	 * Stored as given; nothing checks it against inCont1, inCont2 or the sequence fields.
	 */
	public void setInConNum(String inConNum) {
		this.inConNum = inConNum;
	}
}
