package com.evratia.client.plan.stability.logic;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.lashing.Lashing;

import java.util.List;

// Lashing setup: loading lashing patterns, preparing parameters, and driving the
// per-bay calculation.
public class calLashing {

	private float RAngle		= 22.0F;	//Inclination angle of Rope	

	private float Tr = 0.0F;
	private float Tp = 0.0F;
	private float Th = 0.0F;

	private float[][]		Y_DeckRowTCG 	= new float[200][31];
	private float[]			X_BayLCG 		= new float[200];
	private float[][][]		Zm_CellVCG		= new float[200][31][10];
	private float[][][]		CellHeight		= new float[200][31][10];

	private float[][][]		WindForce 		= new float[200][31][10];

	private float[][][]		DeckPmax 		= new float[200][31][10];
	private float[][][]		DeckHmax 		= new float[200][31][10];
	private float[][][]		DeckPForce 		= new float[200][31][10];
	private float[][][]		DeckHForce 		= new float[200][31][10];

	private String strValue1;
	private String strValue2;
	private String strValue3;
	private String strValue4;

	private int	maxCellcnt;

	private float[][][] DeckForce= new float[200][31][10];

	private float sumDkforce1;
	private float sumDkforce2;
	private float sumDkforce3;
	private float sumDkforce4;
	private float sumDkforce5;

	private float sumDkforce6,sumDkforce7,sumDkforce8,sumDkforce9;

	//Lashing Item
	private float ForeKc 		= 0.0F;
	private float AfterKc 		= 0.0F;

	private float[][][] Areals1	= new float[200][31][2];
	private float[][][] Areals2	= new float[200][31][2];

	private float Empls1 = 9.8F;
	private float Empls2 = 9.8F;

	private float[][][] Kl1			= new float[200][31][2];
	private float[][][] Kl2			= new float[200][31][2];
	private float[][][] AlphaAngle	= new float[200][31][2];
	private float[][][] BetaAngle	= new float[200][31][2];

	/**
	 * Taken once when the object is created.
	 */
	Lashing Ls				= OasisDataManager.getMyVessel().getLashingDTO();

	List BayList			= OasisDataManager.getMyVessel().getBayList();

	public void calLashingMain(float Casegm, boolean bridgeflag) 
	{
		// A negative Casegm only loads the patterns; no bay is calculated.
		if (Casegm < 0){
			setLashingPattern(OasisDataManager.getMyVessel());
			return;
		}else{
			initialLashingPara(OasisDataManager.getMyVessel(),Casegm, true);
		} 

		if (BayList == null) return;	
		for(int i = 0; i< BayList.size(); i++)
		{
			calLashingBay(OasisDataManager.getMyVessel(), Casegm, i, bridgeflag, false);
		}  
		return;
	}

	public void RecalLashing(float Casegm, boolean bridgeflag)
	{
		if (Casegm < 0)
		{
			setLashingPattern(OasisDataManager.getMyVessel());
			return;
		}else
		{
			initialLashingPara(OasisDataManager.getMyVessel(),Casegm, false);
		}

		for(int i = 0; i< BayList.size(); i++)
		{
			calLashingBay(OasisDataManager.getMyVessel(), Casegm, i, bridgeflag, false);
		}  
		return;
	}

	private void setLashingPattern(Vessel sVessel){
		
		List PatternList   = sVessel.getLashPatternList();
		
		for (int i = 0; i < PatternList.size(); i++) 
		{
			LashPattern PatternCust = (LashPattern)PatternList.get(i);
			
			// This returns from the whole method, so the first incomplete pattern stops the
			// loading of every later pattern.
			if(isEmptyLashingData(PatternCust))
				return;
	
			// Each list needs at least 31 entries, and every bridge entry must parse as an int, or
			// an exception is thrown.
			for (int j = 0; j < 31; j++){
				Lashing.LPatternFore[i][j] = (String)PatternCust.getLashingPatternFore().get(j);
				Lashing.LBridgeFore[i][j]  = Integer.parseInt((String)PatternCust.getLashingBridgeFore().get(j));
			}
	
			for (int j = 0; j < 31; j++){
				Lashing.LPatternAfter[i][j]= (String)PatternCust.getLashingPatternAfter().get(j);
				Lashing.LBridgeAfter[i][j] = Integer.parseInt((String)PatternCust.getLashingBridgeAfter().get(j));
			}
		}
		return;
	}
	private boolean isEmptyLashingData(LashPattern patternCust){
		
		if (patternCust.getLashingPatternFore() == null)
			return true;
		
		if (patternCust.getLashingBridgeFore() == null)
			return true;
		
		if (patternCust.getLashingPatternAfter() == null)
			return true;
		
		if (patternCust.getLashingBridgeAfter() == null)
			return true;
		
		return false;
			
	}
	private void initialLashingPara(Vessel sVessel, float Casegm, boolean xBool){
		
		List PatternList   = sVessel.getLashPatternList();
		
		// This checks only the first pattern and only its fore and after pattern lists, not the
		// bridge lists.
		if(isNullLashing(PatternList)) return;
		
		// Only the main run reloads patterns from the vessel. Recalculation reuses what is already
		// in the static Lashing arrays.
		if (xBool == true){
			for (int i = 0; i < PatternList.size(); i++) 
			{
				LashPattern PatternCust = (LashPattern)PatternList.get(i);

				for (int j = 0; j < 31; j++){
					Lashing.LPatternFore[i][j] = (String)PatternCust.getLashingPatternFore().get(j);
					Lashing.LBridgeFore[i][j] = Integer.parseInt((String)PatternCust.getLashingBridgeFore().get(j));
				}

				for (int j = 0; j < 31; j++){
					Lashing.LPatternAfter[i][j]= (String)PatternCust.getLashingPatternAfter().get(j);
					Lashing.LBridgeAfter[i][j] = Integer.parseInt((String)PatternCust.getLashingBridgeAfter().get(j));
				}
			}
		}

		// A non-positive Lbp stops before the factors and periods, so Tr, Tp and Th keep their
		// earlier values and sqrt never sees a negative Lbp.
		if (OasisDataManager.getMyVessel().getPVesselDTO().getLbp() <=0) return; 

		//Initialize Lashing Factor
		for (int i = 0; i < PatternList.size(); i++) 
		{
			for (int j =0; j < 31; j++){
				// Characters are read pairwise swapped: char 0 goes to strValue2, char 1 to
				// strValue1, char 2 to strValue4, char 3 to strValue3. Each pattern string needs
				// at least 4 characters.
				strValue2 = Lashing.LPatternFore[i][j].substring(0,1);
				strValue1 = Lashing.LPatternFore[i][j].substring(1,2);
				strValue4 = Lashing.LPatternFore[i][j].substring(2,3);
				strValue3 = Lashing.LPatternFore[i][j].substring(3,4);
				calFactor(i,j,0,strValue1,strValue2,strValue3,strValue4,sVessel);
			}

			for (int j =0; j < 31; j++){
				strValue2 = Lashing.LPatternAfter[i][j].substring(0,1);
				strValue1 = Lashing.LPatternAfter[i][j].substring(1,2);
				strValue4 = Lashing.LPatternAfter[i][j].substring(2,3);
				strValue3 = Lashing.LPatternAfter[i][j].substring(3,4);		
				calFactor(i,j,1,strValue1,strValue2,strValue3,strValue4,sVessel);
			}

		}

		//calculate variables for determining wind force
		Tr = (float)0.70* (float)(OasisDataManager.getMyVessel().getPVesselDTO().getWidth()/Math.sqrt(Double.parseDouble(String.valueOf(Casegm))));
		// E.g. Lbp 400 gives 0.50 * 20 = 10. Th always equals Tp.
		Tp = (float)0.50*(float)Math.sqrt(OasisDataManager.getMyVessel().getPVesselDTO().getLbp());
		Th=Tp;

	}

	private boolean isNullLashing(List patternList) {

		if(patternList.size() ==0) 
			return true; 

		LashPattern PatternCust = (LashPattern)patternList.get(0);
		if (PatternCust.getLashingPatternFore() == null) return true; 
		if (PatternCust.getLashingPatternAfter() == null) return true; 

		return false;
	}


}
