/*
 * Declares data access for booking assignment: list queries over HashMap criteria, pick-up rule
 * lookups, booking quantity updates that report affected row counts, and writes on container
 * master and PTI records keyed by container number and point strings.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.gate.GateValidationDomain;

import java.util.ArrayList;
import java.util.HashMap;

public abstract interface BookingAssignmentDao
{
  public abstract ArrayList getListBookingAssignment(HashMap hm);

  public abstract ArrayList getListBookingAssignmentCancel(HashMap hm);

  public abstract ArrayList getSubListBookingAssign(HashMap hm);

  public abstract ArrayList getSubListBookingAssignAll(HashMap hm);

  public abstract ArrayList getSubListBookingAssignNot(HashMap hm);

  public abstract HashMap getPickupRule(HashMap hm);

  public abstract int updateBookingQty(HashMap hm);

  public abstract int updateBookingQtyPlus(HashMap hm);

  public abstract int updateBookingCancel(HashMap hm);

  public abstract int cancelUpdateBookingQty(HashMap hm);

  public abstract HashMap dataSearch(HashMap hm);

  /**
   * The only method that takes a GateValidationDomain rather than a map; its properties must match
   * what the backing statement reads.
   */
  public abstract int updateBookingQtyByEmptyReturn(GateValidationDomain gateValidationDomain);

  public abstract void updateCycBookingAssign(HashMap hm);

  public abstract ArrayList getListPTIOrder(HashMap hm);

  public abstract void insCyrMaster(String contno, String contpt, String temp, String genchk, String pti);

  public abstract void insCyrPti(String contno, String contpt, String pti, String userid, String svDate, String svTime, String genchk);

  /**
   * Differs from the seven-argument overload only by the trailing PTI order number.
   */
  public abstract void insCyrPti(String contno, String contpt, String pti, String userid, String svDate, String svTime, String genchk, String ptiOrderNo);

  public abstract void updateCycContainer(String comm, String temp, String contno, String contpt);

  public abstract void delCyrMaster(String contno, String contpt);

  public abstract void delCyrPti(String contno, String contpt);

  public abstract String selectPtiOrderNo();

  public abstract ArrayList getAutoPickupRule(HashMap hm);
}
