/*
 * Holds four CodeModels as static state shared by every caller of the client: allocation, release,
 * swap and operator-vessel codes. Each getter returns the current instance. Each setter replaces
 * that instance for all later readers, while code that kept the old reference goes on seeing the
 * old model.
 */
package com.evratia.client.common.service.code;

import clt.oasis.server.code.model.VslSchedule;

import com.evratia.client.common.model.code.CodeModels;

public class CodebyBsaController { 
	/**
	 * Each model starts as an empty CodeModels, so a getter never returns null unless a caller has
	 * set null.
	 */
	private static CodeModels allocationModel = new CodeModels();
	private static CodeModels releaseModel = new CodeModels();
	private static CodeModels swapModel = new CodeModels();
	private static CodeModels operVslModel = new CodeModels();	
	
	/**
	 * The getter returns the live shared instance, so changes made through it are seen by every
	 * other caller.
	 */
	public static CodeModels getAllocationModel() {
		return allocationModel;
	}
	public static void setAllocationModel(CodeModels allocationModel) {
		CodebyBsaController.allocationModel = allocationModel;
	}
	public static CodeModels getReleaseModel() {
		return releaseModel;
	}
	public static void setReleaseModel(CodeModels releaseModel) {
		CodebyBsaController.releaseModel = releaseModel;
	}
	public static CodeModels getSwapModel() {
		return swapModel;
	}
	public static void setSwapModel(CodeModels swapModel) {
		CodebyBsaController.swapModel = swapModel;
	}
	public static CodeModels getOperVslModel() {
		return operVslModel;
	}
	public static void setOperVslModel(CodeModels operVslModel) {
		CodebyBsaController.operVslModel = operVslModel;
	}
	
	public static void buildReleases(VslSchedule sked){
	}
	
	public static void buildReleases(String vslCd, String voCd, String vodir){
	}    	

	
	public static void buildSwaps(VslSchedule sked){
	}    	
	
	public static void buildSwaps(String vslCd, String voCd, String vodir){
	}
	
	public static void buildOpers( String vsl) { 
	}
	
}
