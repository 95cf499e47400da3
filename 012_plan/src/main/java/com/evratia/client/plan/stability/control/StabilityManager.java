/*
 * Keeps one shared, static set of stability objects for the whole client. InitializeStability
 * reads the vessel and voyage indicator from OasisDataManager and builds new calculator and data
 * objects. It then reloads tank information and runs the tank-change and visibility calculations.
 * Last, it stores the objects, and the getters hand them out. Setters can swap any instance later,
 * and every caller then sees the new one.
 */
package com.evratia.client.plan.stability.control;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.logic.calGLlashing;
import com.evratia.client.plan.stability.logic.calLashing;
import com.evratia.client.plan.stability.logic.calStability;
import com.evratia.client.plan.stability.logic.calVisibility;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.obj.Visibility;
import com.evratia.client.plan.stability.view.CSMConfig;
import com.evratia.opus.cvp.model.Vessel;

public class StabilityManager {
	/**
	 * Static fields start as null, so getters return null until InitializeStability or a setter
	 * has run.
	 */
	private static Vessel myVessel;
	private static String myVoyNo;
	private static Stability myStability;
	private static CSMConfig myCSMconfig;
	private static Visibility myVisibility;
	private static calStability mycalStability;
	private static calLashing myLashing;
	private static calGLlashing myGLlashing;
	private static calVisibility mycalVisibility;
	
	public static void InitializeStability(boolean initListern, boolean bStability){
		myVessel = OasisDataManager.getMyVessel();
		// Joins voyage number, direction and port with no separator; for example "0123", "E" and
		// "BUS" give "0123EBUS".
		myVoyNo = OasisDataManager.getIndicator().getVoyNo();
		myVoyNo += OasisDataManager.getIndicator().getDirection();
		myVoyNo += OasisDataManager.getIndicator().getPort();
		
		myStability = new Stability();
		mycalStability = new calStability();
		myCSMconfig = new CSMConfig();
		myLashing = new calLashing();
		myGLlashing = new calGLlashing();
		myVisibility = new Visibility();
		mycalVisibility = new calVisibility();
				
		System.out.println("Start the Calcultion");
		// When initListern is false, initialData is skipped and the new Stability is left as its
		// constructor made it.
		if(initListern) myStability.initialData();
		
		// Tank info is reset and then reloaded with the bStability flag before calTankChange runs.
		OasisDataManager.IniTankinfo();
		OasisDataManager.getTankInfo(bStability);
	
		mycalStability.calTankChange();

		mycalVisibility.calVisibilityMain();
		
		// Passes the objects built above to the public setters; the lashing calculators were
		// assigned directly at creation.
		SetVesselData(myVessel);
		SetStabilityCal(mycalStability);
		SetStabilityData(myStability);
		SetVisibilityCal(mycalVisibility);
		SetVisibility(myVisibility);
		SetDefaultLashing(myCSMconfig);
	}
	
	public static void SetVesselData(Vessel sVessel){
		myVessel = sVessel;
	}
	
	public static void SetStabilityData(Stability sStability){
		myStability = sStability;
	}
	
	public static void SetStabilityCal(calStability scalStability){
		mycalStability = scalStability;
	}
	
	public static void SetLashingCal(calLashing scalLashing){
		myLashing = scalLashing;
	}
	
	public static void SetGLlashingCal(calGLlashing scalGLlashing){
		myGLlashing = scalGLlashing;
	}
	
	public static void SetDefaultLashing(CSMConfig sCSM){
		myCSMconfig =  sCSM;
	}
	
	public static void SetVisibilityCal(calVisibility scalVisibility){
		mycalVisibility = scalVisibility;
	}
	
	public static void SetVisibility(Visibility sVisibility){
		myVisibility = sVisibility;
	}
	
	public static Vessel getStabilityVessel(){
		return myVessel;
	}
	
	public static Stability getStabilityData(){
		return myStability;
	}
	
	public static calStability getcalStability(){
		return mycalStability;
	}
	
	public static calLashing getcalLashing(){
		return myLashing;
	}
	
	public static calGLlashing getcalGLlashing(){
		return myGLlashing;
	}
	
	public static calVisibility getcalVisibility(){
		return mycalVisibility;
	}
	
	public static Visibility getVisibility(){
		return myVisibility;
	}
}
