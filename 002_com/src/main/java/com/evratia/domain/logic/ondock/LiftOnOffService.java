/*
 * Declares the lift on/off operations: listing records by a criteria map, saving a list of records
 * and deleting a list of records.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.domain.ondock.LiftOnOffDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface LiftOnOffService {

	public ArrayList getListLiftOnOff(HashMap args);

	public void saveLiftOnOff(ArrayList<LiftOnOffDomain> aryLiftDomain);

	public void deleteLiftOnOff(ArrayList<LiftOnOffDomain> aryLiftDomain);
}
