/*
 * Drives a blinking highlight through shared static state: children[0] holds OasisBay objects and
 * children[1] holds PlanSlot objects. Starting sets isFlickering, sends a blink-on event to each
 * bay and the flag to each slot, then opens the view of the first bay's index if openBaybyHatchIdx
 * returns a negative value or iVisibilityBay differs from Visibility.MaxBayIdx. Stopping sends
 * false to every bay and slot, clears the visibility mark on iVisibilityBay, and then moves
 * iVisibilityBay to MaxBayIdx.
 */
package com.evratia.client.plan.tool.obj;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.OpenBayViewAction;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.obj.Visibility;
import com.evratia.opus.cvp.model.vessel.Bay;

import java.util.ArrayList;

/**
 * 깜빡이는 효과를 주기 위해 깜빡이기 직전의 Container들을 담아두는 Class
 * 
 */
public class FlickerManager {
	// element(0) : OasisBay, element(1) : PlanSlot
	private static ArrayList[] children = { new ArrayList(), new ArrayList() };
	/**
	 * Bay index whose visibility mark stopFlickering clears. runFlickering also compares it with
	 * Visibility.MaxBayIdx when deciding whether to open a bay view.
	 */
	public static int iVisibilityBay;
	public static boolean isFlickering = false;

	
	private FlickerManager() {
		children[0] = new ArrayList();
		children[1] = new ArrayList();
	}
	
	public static ArrayList[] getChildren() {
		return children;
	}
	/** 
	 * 현재 children으로 깜빡임을 시작
	 */
	public static void startFlickering() {
		runFlickering();
	}
	
	/** 
	 * 주어진 목록으로 children을 교체한 뒤 깜빡임을 시작
	 */
	public static void startFlickering(ArrayList[] list) {
		// The given array replaces the shared children, so later stop calls act on these lists.
		// runFlickering reads index 0 without a null check and bayFlickering reads index 1.
		children = list;		
		runFlickering();
	}
	
	/**
	 * Sends the current isFlickering value to every non-null slot in children[1];
	 * bayFlickeringStop does the same with false.
	 */
	public static void bayFlickering() {

		if(children[1]!= null)
		{
			for (int i = 0; i < children[1].size(); i++) {
				PlanSlot oslot = (PlanSlot) children[1].get(i);
				if (oslot != null) {
					oslot.occureBooleanChangeEvent(isFlickering, "Change Disappera");
				}
			}
		}
		else
			return;
			
	}
	
	public static void bayFlickeringStop() {

		if(children[1] != null)
		{
			for (int i = 0; i < children[1].size(); i++) {
				PlanSlot oslot = (PlanSlot) children[1].get(i);
				if (oslot != null) {
					oslot.occureBooleanChangeEvent(false, "Change Disappera");
				}
			}
		}
		else
			return;
			
	}
	
	private static void runFlickering() {
		isFlickering = true;
		if (children[0].size() > 0) {
			// Only the first bay's index is kept; it picks which bay view to open.
			Bay bay = ((OasisBay) children[0].get(0)).getBay();
			int ibay = bay.getBayIdx();
			
			for (int i = 0; i < children[0].size(); i++) {
				OasisBay obay = (OasisBay) children[0].get(i);
				if (obay != null) {
					obay.occureBlickeringEvent(true);
				}
			}
			
			bayFlickering();
			
			int index = OpenBayViewAction.openBaybyHatchIdx();
			
			if (index < 0 || iVisibilityBay != Visibility.MaxBayIdx) {
				OpenBayViewAction.openBaybyBayIdx(ibay);
			}			
		}		
	}
	
	public static void stopFlickering() {
		isFlickering = false;
		
		if(children[0] != null)
		{
			for (int i = 0; i < children[0].size(); i++) {
				OasisBay obay = (OasisBay) children[0].get(i);
				if (obay != null) {
					obay.occureBlickeringEvent(false);
				}
			}
		}
		
		if(children[1] != null)
		{
			for (int i = 0; i < children[1].size(); i++) {
				PlanSlot oslot = (PlanSlot) children[1].get(i);
				if (oslot != null) {
					oslot.occureBooleanChangeEvent(false, "Change Disappera");
				}
			}
		}
		
		// Clears the mark on the previously recorded bay before iVisibilityBay is moved below.
		if (iVisibilityBay >= 0 && OasisDataManager.getObays() != null){
			OasisDataManager.getObay(iVisibilityBay).occurVisibilityChangeEvent(false);
		}
		
		// After this, iVisibilityBay equals MaxBayIdx whenever MaxBayIdx is non-negative, so that
		// comparison no longer makes the next start open a bay view.
		if (iVisibilityBay != Visibility.MaxBayIdx && Visibility.MaxBayIdx >= 0) {
			iVisibilityBay = Visibility.MaxBayIdx;
			
			if ( OasisDataManager.getObays() != null ) {
				OasisDataManager.getObay(Visibility.MaxBayIdx).occurVisibilityChangeEvent(false);
			}
		}
	}
}
