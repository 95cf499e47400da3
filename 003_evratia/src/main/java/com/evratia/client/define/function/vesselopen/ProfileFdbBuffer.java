/*
 * Assembles a Vessel from the stability and general managers reached through ClientContextHelper
 * and writes stability sections back through the same stability manager. build fetches the
 * particular and lashing config by vessel code and the remaining lists without it; upload2fdb
 * issues one insert per section and returns true once every insert returns. Lashing and IMDG
 * restrictions are read by build but passed to no insert.
 */
package com.evratia.client.define.function.vesselopen;

import com.evratia.client.define.server.ClientContextHelper;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.Lashing;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class ProfileFdbBuffer {

	private static ProfileFdbBuffer instance;
	/**
	 * Bound at construction to the ClientContextHelper instance; every manager call below goes
	 * through it.
	 */
	ClientContextHelper helper = ClientContextHelper.getInstance();
	
	/**
	 * Creates the instance when the field is still null and returns the stored one afterwards.
	 */
	public static ProfileFdbBuffer getInstance()	{
		if( instance == null )	{
			synchronized( ProfileFdbBuffer.class ) {
				instance = new ProfileFdbBuffer();
			}
		}
		return instance;
	}

	public Vessel build(String vesselCode){
		
		Vessel vesselDTO = new Vessel(vesselCode);
		vesselDTO.setPVessel(helper.getStabilityManager().getParticular(vesselCode));
		// List results are cast to ArrayList, so a manager returning another List type fails here
		// with ClassCastException.
		vesselDTO.setFrameList((ArrayList) helper.getStabilityManager().getFrameList());
		vesselDTO.setLgtWgtList((ArrayList) helper.getStabilityManager().getLgtWgtList());
		vesselDTO.setDeadWgtList((ArrayList) helper.getStabilityManager().getDeadWgtList());
		vesselDTO.setBonjeans(helper.getStabilityManager().getBonjeans());
		vesselDTO.setSValues(helper.getStabilityManager().getSvalues());
		vesselDTO.setCheckFrameList((ArrayList)helper.getStabilityManager().getCheckFrameList());
		vesselDTO.setCheckFrameTmList((ArrayList)helper.getStabilityManager().getCheckFrameTmList());
		vesselDTO.setHydros(helper.getStabilityManager().getHydros());
		vesselDTO.setKnCurves(helper.getStabilityManager().getKnCurves());

		// A vessel with no stored lashing config keeps the empty one every new vessel has.
		Lashing lashing = helper.getGeneralManager().getLashingConfig(vesselCode);
		if (lashing != null)
			vesselDTO.setLashingDTO(lashing);
		
		vesselDTO.setImdgRestrict((ArrayList)helper.getStabilityManager().getImdgRestrictList());
		
		vesselDTO.setTankList((ArrayList)helper.getStabilityManager().getTankInfoList());
		
		return vesselDTO;
	}
	
	public boolean upload2fdb(Vessel myVessel)
	{
		helper.getStabilityManager().insertParticular(myVessel.getPVesselDTO());
		helper.getStabilityManager().insertFrameList(myVessel.getFrameList());
		helper.getStabilityManager().insertLgtWgtList(myVessel.getLgtWgtList());
		helper.getStabilityManager().insertDeadWgtList(myVessel.getDeadWgtList());
		helper.getStabilityManager().insertBonjeans(myVessel.getBonjeans());
		helper.getStabilityManager().insertSvalues(myVessel.getSValues());
		
		helper.getStabilityManager().insertCheckFrameList(myVessel.getCheckFrameList());
		helper.getStabilityManager().insertCheckFrameTmList(myVessel.getCheckFrameTmList());
		helper.getStabilityManager().insertHydros(myVessel.getHydros());
		helper.getStabilityManager().insertKnCurves(myVessel.getKnCurves());
		
		helper.getStabilityManager().insertTankInfoList(myVessel.getTankList());

		return true;
	}
}
