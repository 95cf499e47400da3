/*
 * Keeps four process-wide CodeModels of BSA records and fills three of them from
 * TrdrManagerServer. Each build method replaces its model with a new CodeModels and adds every
 * record the server returns, so a caller that holds the old model keeps the previous contents. The
 * getters and setters expose the static models directly.
 */
package com.evratia.client.report.bsa;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.BsaRelease;
import com.evratia.server.code.domain.BsaSwap;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;
import java.util.List;

public class CodebyBsaController {
	
	/**
	 * A single server helper shared by all static build methods.
	 */
	private static TrdrManagerServer helper = TrdrManagerServer.getInstance();
	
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

	/**
	 * Each model starts empty, so a getter returns an empty model rather than null before any
	 * build has run.
	 */
	private static CodeModels allocationModel = new CodeModels();
	private static CodeModels releaseModel = new CodeModels();
	private static CodeModels swapModel = new CodeModels();
	private static CodeModels operVslModel = new CodeModels();
	
	/**
	 * Looks up allocations by lane, vessel and direction; an empty result leaves allocationModel
	 * empty.
	 */
	public static void buildBsas(String lane, String vsl, String dir) {
		List bas = helper.getBsaAllocation(lane, vsl, dir);
		allocationModel = new CodeModels();
		// Each element is cast to BsaAllocation, so an element of any other type throws
		// ClassCastException partway through, after the earlier records have been added.
		for (int i=0 ; i<bas.size() ; i++) {
			BsaAllocation ba = new BsaAllocation();
			ba = (BsaAllocation) bas.get(i);
			allocationModel.addChild(ba);
		}
	}
	
	public static void buildReleases(String vsl, String voy, String dir) {		
		
	}
	
	/**
	 * Loads the releases for one vessel schedule; the result is cast to ArrayList before it is
	 * iterated.
	 */
	public static void buildReleases(VslSchedule sked) {
		List releases = (ArrayList)helper.getBsaRelease2(sked);
		releaseModel = new CodeModels();
		for (int i=0 ; i<releases.size() ; i++) {
			BsaRelease bs = new BsaRelease();
			bs = (BsaRelease) releases.get(i);
			releaseModel.addChild(bs);
		}
	}
	
	/**
	 * Loads swaps the same way as releases, into a fresh swapModel.
	 */
	public static void buildSwaps(VslSchedule sked) {
		List swaps = (ArrayList)helper.getBsaSwap2(sked);
		swapModel = new CodeModels();
		for (int i=0 ; i<swaps.size() ; i++) {
			BsaSwap bs = new BsaSwap();
			bs = (BsaSwap) swaps.get(i);
			swapModel.addChild(bs);
		}
	}
}
