/*
 * Keeps one shared set of stability objects for the current vessel and voyage, and rebuilds that
 * set on demand. InitializeStability reads the vessel and a voyage key from OasisDataManager and
 * creates fresh StabilityOld and calStabilityOld objects. It then reloads tank information, runs
 * the tank-change calculation and stores the objects in static fields. The getters hand those
 * fields to other code, so every caller sees whatever the last initialization produced.
 */
package com.evratia.client.plan.stability.old.control;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.old.data.StabilityOld;
import com.evratia.client.plan.stability.old.logic.calStabilityOld;
import com.evratia.opus.cvp.model.Vessel;

public class StabilityManagerOld {

	private static Vessel myVessel;
	private static String myVoyNo;

	//Stability 관련 Data
	private static StabilityOld myStability;
	private static calStabilityOld mycalStability;

	public static void InitializeStability(boolean is_listern) {

		myVessel = OasisDataManager.getMyVessel();

		myVoyNo = OasisDataManager.getIndicator().getVoyNo();
		// The key is the voyage number, direction and port joined with no separator.
		myVoyNo = myVoyNo + OasisDataManager.getIndicator().getDirection();
		myVoyNo = myVoyNo + OasisDataManager.getIndicator().getPort();

		// Constructing StabilityOld refills its static arrays with new default records, so each
		// initialization discards earlier ship data.
		myStability = new StabilityOld();
		mycalStability = new calStabilityOld();

		System.out.println("Start the Calcultion");


		// The listener list exists only after this runs, and it replaces any earlier list. Callers
		// that register listeners therefore need a call with true first.
		if(is_listern)myStability.initialData();


		OasisDataManager.IniTankinfoOld();
		// Tank information is reset and reloaded before calTankChange runs, so the calculation
		// works on current tank data.
		OasisDataManager.getTankInfoOld(false);

		mycalStability.calTankChange();

		System.out.println("End the Calcultion");

		// These setters store the same objects already assigned above, so the final state is the
		// freshly built objects.
		SetVesselData(myVessel);
		SetStabilityCal(mycalStability);
		SetStabilityData(myStability);
	}

	public static void SetVesselData(Vessel sVessel) {
		myVessel = sVessel;
	}

	public static void SetStabilityData(StabilityOld sStability) {
		myStability = sStability;
	}

	public static void SetStabilityCal(calStabilityOld scalStability) {
		mycalStability = scalStability;
	}

	public static Vessel getStabilityVessel() {
		return myVessel;
	}

	public static StabilityOld getStabilityData() {
		return myStability;
	}

	public static calStabilityOld getcalStability() {
		return mycalStability;
	}

}
