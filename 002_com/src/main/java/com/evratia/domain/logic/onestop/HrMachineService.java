/*
 * Contract for listing, inserting, updating and deleting machine rows, each call taking a map
 * string and an argument HashMap.
 */
package com.evratia.domain.logic.onestop;

import java.util.ArrayList;
import java.util.HashMap;

public interface HrMachineService {
	public ArrayList getListHrMachine(String map,HashMap arg);
	public void insHrMachine(String map,HashMap arg);
	public void upHrMachine(String map,HashMap arg);
	public void delHrMachine(String map,HashMap arg);
}
