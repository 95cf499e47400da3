/*
 * Machine data interface where each call names its mapped statement in map and passes its values
 * in a HashMap.
 */
package com.evratia.dao.onestop;

import java.util.ArrayList;
import java.util.HashMap;

public interface HrMachineDao {
	public ArrayList getListHrMachine(String map, HashMap param);
	public void insHrMachine(String map, HashMap param);
	public void upHrMachine(String map, HashMap param);
	public void delHrMachine(String map, HashMap param);
}
