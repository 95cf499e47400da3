/*
 * Declares lift on/off data operations: three list queries driven by a search map, one typed as
 * LiftOnOffDomain rows, and insert, update and delete of a single LiftOnOffDomain.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.LiftOnOffDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface LiftOnOffDao {
	public ArrayList getListLiftOnOff(HashMap searchHashMap);//lifton off
	public ArrayList getListCycContainer(HashMap searchHashMap);//container list
	public ArrayList<LiftOnOffDomain> getLiftOnOffListByInDate(HashMap searchHashMap);
	public void insCycMtyLift(LiftOnOffDomain liftDomain);//lift 추가
	public void upCycMtyLift(LiftOnOffDomain liftDomain);//lift update
	public void delCycMtyLift(LiftOnOffDomain liftDomain); //lift 삭제
}
