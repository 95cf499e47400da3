package com.evratia.client.plan.stability.logic;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisSlot;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.Lashing;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;
import com.evratia.server.plan.domain.VContainer;

import java.util.List;

public class calLashing 
{
	private float RAngle = 22.0f;
	private float Tr = 0.0f;
	private float Th = 0.0f;
	
	/**
	 * A bay index of 200 or more, a row of 31 or more, or a level of 10 or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private float[][] Y_DeckRowTCG = new float[200][31];
	private float[] X_BayLCG = new float[200];
	private float[][][] Zm_CellVCG = new float[200][31][10];
	private float[][][] CellHeight = new float[200][31][10];
	private float[][][] WindForce = new float[200][31][10];
	private float[][][] DeckPmax = new float[200][31][10];
	private float[][][] DeckHmax = new float[200][31][10];
	private float[][][] DeckPForce = new float[200][31][10];
	private float[][][] DeckHForce = new float[200][31][10];
	private int maxCellcnt;
	private float[][][] DeckForce = new float[200][31][10];
	private float sumDkforce1,sumDkforce2,sumDkforce3,sumDkforce4,sumDkforce5,sumDkforce6,sumDkforce7,sumDkforce8,sumDkforce9;
	private float ForeKc = 0.0f;
	private float AfterKc = 0.0f;
	Lashing Ls = OasisDataManager.getMyVessel().getLashingDTO();
	
	// Derives per-cell loads and wind forces for a bay's deck rows, sums the deck forces
	// and dispatches the fore and aft bridge calculations.
	public void calLashingBay(Vessel sVessel,float Casegm,int vBay, boolean bridgeflag, boolean initialflag)
	{
		int i, j, x ;
		boolean RowFlag = false; 
		
		if (initialflag)
		{
			initialLashingPara(sVessel, Casegm,true); 
		}

		Bay BayCust		 = (Bay) sVessel.getBayList().get(vBay);
		X_BayLCG[vBay] = Float.parseFloat(BayCust.getLcgDeck());
		
		List DeckRowList =	BayCust.getDeckRowList();

		List DeckTierList =	 BayCust.getDeckTierList();
		
		for (i = 0; i < DeckRowList.size(); i++) {
			
			Row RowCust	= (Row) DeckRowList.get(i);
			RowFlag = false;
			// j는 현재 TIER수를 의미
			for (j = DeckTierList.size()-1; j >= 0; j--) {
				Tier TierCust = (Tier) DeckTierList.get(j);

				if(BayCust.getCells()[i][j]>0){
					
					Cell cell = BayCust.getSlot(i, j);
					OasisSlot oslot = OasisDataManager.getOslot(cell);
					VContainer cntr = oslot.getContainer();
					if (cntr != null) {
						RowFlag = true;
						// 전체 TIER에서 현재 TIER를 빼주면 LEVEL LashingForce를 구할 수 있는 ARRAY순서가 됨
						int lj = DeckTierList.size()-1-j;
						// The absolute value makes rows on either side of the centreline give the
						// same load.
						Y_DeckRowTCG[vBay][ i] = Math.abs(Float.parseFloat(RowCust.getTcg())/100.0f);
						Zm_CellVCG[vBay][ i][lj] = Float.parseFloat(TierCust.getVcg()) / 100 - Stability.draftMid;
						// This divides by Th*Th and Tr*Tr, which start at 0.0f. A zero gives an
						// infinite or NaN float here, not an exception.
						DeckPmax[vBay][ i][lj] = (float) ((1.0f+0.05f*sVessel.getPVesselDTO().getLbp()/(Th*Th))*Math.cos(RAngle*Math.PI/180)+0.07024*RAngle*Y_DeckRowTCG[vBay][ i]/(Tr*Tr));
						DeckHmax[vBay][ i][lj] = (float) ((1.0f+0.05f*sVessel.getPVesselDTO().getLbp()/(Th*Th))*Math.sin(RAngle*Math.PI/180)+0.07024*RAngle*Zm_CellVCG[vBay][ i][lj]/(Tr*Tr));
						DeckPForce[vBay][ i][lj] = DeckPmax[vBay][ i][lj] * cntr.weight / 4.0f;
						DeckHForce[vBay][ i][lj] = DeckHmax[vBay][ i][lj] * cntr.weight / 2.0f;
						
						if (CntrProperty.SIZE_HIGH.equals(cntr.size)) {
							// Example: wind speed 10 gives 293.7053*100*cos(22°)/100000 ≈ 0.272,
							// which is halved below to ≈ 0.136.
							WindForce[vBay][ i][lj] = (float) (293.7053f*(Ls.getSpeedWind() * Ls.getSpeedWind())*Math.cos(RAngle*Math.PI/180)*1/100000);
							CellHeight[vBay][ i][lj] = 2.92f;
							// ForeKc and AfterKc are overwritten for each container, so after the
							// loop they hold the values of the last occupied cell visited, the one
							// with the smallest j.
							ForeKc = 0.75f;
							AfterKc = 3.15f;
						}
						else if (CntrProperty.SIZE_45FT.equals(cntr.size)) {
							WindForce[vBay][ i][lj] = (float) (330.5148f*(Ls.getSpeedWind() * Ls.getSpeedWind())*Math.cos(RAngle*Math.PI/180)*1/100000);
							CellHeight[vBay][ i][lj] = 2.92f;
							ForeKc = 0.75f;
							AfterKc = 3.15f;
						} 
						else if (CntrProperty.SIZE_40.equals(cntr.size)) {
							WindForce[vBay][ i][lj] = (float) (263.53006f*(Ls.getSpeedWind() * Ls.getSpeedWind())*Math.cos(RAngle*Math.PI/180)*1/100000);
							CellHeight[vBay][ i][lj] = 2.62f;
							ForeKc = 0.65f;
							AfterKc = 2.85f;
						} else { // 20이하사이즈
							WindForce[vBay][ i][lj] = (float) (130.94366f*(Ls.getSpeedWind() * Ls.getSpeedWind())*Math.cos(RAngle*Math.PI/180)*1/100000);
							CellHeight[vBay][ i][lj] = 2.62f;
							ForeKc = 0.65f;
							AfterKc = 2.85f;
						}
						WindForce[vBay][ i][lj] = WindForce[vBay][ i][lj]/2;
					}
				}
			}
			
			// LASHING Force 계산
			if (RowFlag)
			{
				// LASHING Force 초기화
				sumDkforce1 = 0;
				sumDkforce2 = 0;
				sumDkforce3 = 0;
				sumDkforce4 = 0;
				sumDkforce5 = 0;
				sumDkforce6 = 0;
				sumDkforce7 = 0;
				sumDkforce8 = 0;
				sumDkforce9 = 0;
				maxCellcnt = 0;
				
				// CELL 수 CHECK
				for (j = 0; j < DeckTierList.size(); j++) {
					if(BayCust.getCells()[i][j]>0){
						
						Cell cell = BayCust.getSlot(i, j);
						OasisSlot oslot = OasisDataManager.getOslot(cell);
						VContainer cntr = oslot.getContainer();
						if (cntr != null) {
							maxCellcnt++;
						}
					}
				}
				
				// x runs over 0..maxCellcnt-1 and matches the level index lj only when occupied
				// levels start at 0 with no gaps. Each lower level adds two thirds of the
				// horizontal force of the level above it.
				for (x = maxCellcnt - 1; x >= 0; x-- ) {		
					if (x!=(maxCellcnt - 1))
					{
						DeckForce[vBay][ i][x] = WindForce[vBay][ i][x] + DeckHForce[vBay][ i][x]/3.0f + 2.0f*DeckHForce[vBay][ i][x+1]/3.0f;
					}
					else
					{
						// The level at maxCellcnt-1 has no level above it, so it takes only half
						// its wind force and a third of its own horizontal force.
						DeckForce[vBay][ i][x] = WindForce[vBay][ i][x] / 2.0f + DeckHForce[vBay][ i][x]/3.0f;
					}
				}
				
				// Cumulative deck force per level
				for (x = maxCellcnt - 1; x >= 0; x-- ) {
					// sumDkforceN adds every level at index N-1 or higher. With maxCellcnt 3: sum1
					// = D0+D1+D2, sum2 = D1+D2, sum3 = D2, and the rest stay 0. Only nine levels
					// are summed.
					if (x>=0 ) sumDkforce1 += DeckForce[vBay][ i][x];
					if (x>=1) sumDkforce2 += DeckForce[vBay][ i][x];
					if (x>=2) sumDkforce3 += DeckForce[vBay][ i][x];
					if (x>=3) sumDkforce4 += DeckForce[vBay][ i][x];
					if (x>=4) sumDkforce5 += DeckForce[vBay][ i][x];
					if (x>=5) sumDkforce6 += DeckForce[vBay][ i][x];
					if (x>=6) sumDkforce7 += DeckForce[vBay][ i][x];
					if (x>=7) sumDkforce8 += DeckForce[vBay][ i][x];
					if (x>=8) sumDkforce9 += DeckForce[vBay][ i][x];
				}
				
				// Local KC
				int sForeMode = Lashing.LBridgeFore[vBay][ i];
				// A mode other than 0, 1 or 2 runs no calculation. The first argument is 0 for
				// fore and 1 for aft.
				if (sForeMode==1)
				{
					// Local KC fix
					OnBridgeCalc(0,sForeMode,vBay,i);
				}
				else if (sForeMode==0)
				{
					NonBridgeCalc(0,sForeMode,vBay,i);
				}
				else if (sForeMode==2)
				{
					// 2nd TIER
					OnBridge2ndTierCalc(0,sForeMode,vBay,i);
				}
				
				// Local KC
				int sAftMode = Lashing.LBridgeAfter[vBay][ i];
				if (sAftMode==1)
				{
					// Local KC fix
					OnBridgeCalc(1,sAftMode,vBay,i);
				}
				else if (sAftMode==0)
				{
					NonBridgeCalc(1,sAftMode,vBay,i);
				}
				else if (sAftMode==2)
				{
					OnBridge2ndTierCalc(1,sAftMode,vBay,i);
				}
			}
			else
			{
				// A row with no containers resets only the first two fore force entries.
				Lashing.ForeLashingForce[vBay][ i][0] = 0; 
				Lashing.ForeLashingForce[vBay][ i][1] = 0; 
			}
		}
	}

	
}
