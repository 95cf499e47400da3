/*
 * Computes a loaded vessel's stability, longitudinal strength and torsion figures, and publishes
 * them as static fields of StabilityOld. The constructor registers the instance on every bay
 * wrapper and every tank, and propertyChange routes bay edits to a one-bay cargo recalculation and
 * tank edits to a full rerun. calculateMainLogic copies tank, hydrostatic, KN, frame and limit
 * tables into StabilityOld as scaled integers and has calCommonOld fill the weight items. It then
 * runs calculateStability, cal_StaResult, cal_lgstress and cal_torsional in that order, each step
 * reading fields the earlier ones set, such as dz, trims, gm and mm. Listeners learn of new
 * results through events fired on the object from StabilityManagerOld.
 */
package com.evratia.client.plan.stability.old.logic;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.client.plan.stability.old.data.StabilityOld;
import com.evratia.client.plan.stability.old.data.calStabilityDataOld;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.SValue;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;
import com.evratia.server.StringUtils;

import java.beans.Visibility;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * 선박 적재와 관련한 모든 Business Logic 처리 Class
 */
public class calStabilityOld implements IPropertyChangeListener {
	private ListenerList listeners;
	/**
	 * Static, so constructing another instance replaces the vessel that every instance reads; the
	 * constructor sets it before any calculation runs.
	 */
	private static Vessel sVessel;
	/**
	 * Fetched again from StabilityManagerOld just before each event is fired, so it always holds
	 * the current manager object.
	 */
	private static StabilityOld myStability;
	private static Visibility myVisibility;
	/**
	 * Upper (zz) and lower (x) hydrostatic rows bracketing the displacement in calculateStability;
	 * cal_lgstress also reuses x as a frame index.
	 */
	private int zz = 0;
	private int x = 0;
	/**
	 * Helper that fills the weight items, interpolates the spline and splits tanks or containers
	 * that straddle a frame.
	 */
	public calCommonOld aCommon = null;
	/**
	 * Per-calculation accumulator for moment sums and table parameters; calculateStability resets
	 * it with initialValue before summing.
	 */
	public calStabilityDataOld SData = new calStabilityDataOld();
	/**
	 * Format passed to getDecimalEf when the S-value path rounds interpolated buoyancy and
	 * buoyancy moment per frame.
	 */
	public DecimalFormat fmtL = new DecimalFormat("#####0.00000");
	protected DecimalFormat df3 = new DecimalFormat("0.000");
	/**
	 * Set to 45.0 before every calculateCargo call.
	 */
	private float vgp;

	private int frs;
	/**
	 * cntrlen is set to 6.09 for bays whose size is "40" and to 3.04 otherwise, and is used as the
	 * distance from a container's LCG to each of its ends.
	 */
	private float sint, bint, cntrlen;
    /**
     * shs and bhs are 0 or 1 and pick the positive or negative limit column in psf or pbm,
     * depending on the sign of the shear force or bending moment.
     */
    private int shs, bhs, lsback;
    private long lgh;
    /**
     * First frame index the torsion loops reach: 1 when Bonjean data is present, otherwise 0.
     */
    private int fra;

    private int tqh, tqback;

	/**
	 * Two neighbouring Bonjean section areas, each multiplied by 100 and rounded, that
	 * cal_lgstress interpolates between for one frame.
	 */
	public class TypeBonjean {
	  	long a1,a2;
	 }
	// Fix Integer Dim by[20][50][4] 
	public class TypeBuoyancy {
		/**
		 * S-value table indexed by frame block (0-19), table row (0-49) and column: buoyancy,
		 * buoyancy trim, buoyancy moment and moment trim.
		 */
		long [][][] by = new long [20][50][4];
    }    
	
	
	/**
	 * aCommon and sVessel must be set before initialListeners, because it reads the bay count and
	 * tank list from sVessel.
	 */
	public calStabilityOld() {
		aCommon = new calCommonOld();
		sVessel = OasisDataManager.getMyVessel();
		listeners = new ListenerList();
		initialListeners(); 
		
	}
	/**
	 * Registers this instance on each bay wrapper up to getMaxBay and on each tank. Each tank
	 * listener is removed before it is added, so calling this again does not register the instance
	 * twice on a tank.
	 */
	private void initialListeners() {
		for(int ibay=0;ibay<sVessel.getDVesselDTO().getMaxBay();ibay++){
			sVessel.getBay(ibay);
			OasisBay obay = OasisDataManager.getInstance().getObay(ibay);
			obay.addPropertyChangeListener(this);
		}
		for(int itk=0;itk<sVessel.getTankList().size();itk++){
			TankInfo iTank = sVessel.getTankList().get(itk);
			iTank.removePropertyChangeListener(this);
			iTank.addPropertyChangeListener(this);
		}
	}
   	
   /**
    * Full recalculation: vessel tables are copied into StabilityOld, the weight items are rebuilt
    * for every bay, and then the four result steps run. The scaling factors used here (x10, x100)
    * are undone by the divisions in calculateStability.
    */
   public void calculateMainLogic() {
		int i, j;
		TankInfo TkCust;
		Hydrostatic HydCust;
		Frame FrameCust;
		CheckFrame chkFrame ;
		WeightDistribute lgtWeight ;
		List KnAngleList = null;
		KnCurve KnCurveCust;
		float k;
		
		// setInitFrameInformation must run before the frame and check-frame lists are read below,
		// since it rebuilds those lists from the saved copies.
		GetCOGValue(sVessel);
		setInitFrameInformation();
		
		List TankList = sVessel.getTankList();
		// Tank i goes to tk[i]. Capacity is scaled by 10, VCG and LCG by 100, and the aft and
		// forward ends by 100 then truncated; for example, an aft end of 12.345 m becomes 1234.
		for (i = 0; i < TankList.size(); i++) {
			TkCust = (TankInfo)TankList.get(i);
			StabilityOld.tk[i].na = TkCust.getTkName();
			StabilityOld.tk[i].no = TkCust.getTkNo();
			StabilityOld.tk[i].cap = (int)(TkCust.getCapacity() * 10);
			StabilityOld.tk[i].v = TkCust.getTVCG() * 100;
			StabilityOld.tk[i].l = TkCust.getTLCG() * 100;
			StabilityOld.tk[i].t = TkCust.getTTCG();
			StabilityOld.tk[i].f = TkCust.getTfsmMax();
			StabilityOld.tk[i].sg = TkCust.getDensity();
			StabilityOld.tk[i].fap = (int)(TkCust.getAftDist() * 100);
			StabilityOld.tk[i].ffp = (int)(TkCust.getFwdDist() * 100);
			StabilityOld.tk[i].pe = TkCust.getMidPrt();
			StabilityOld.tk[i].se = TkCust.getMidStb();
		}
		
		List HydroList = sVessel.getHydros(0);
		sVessel.getKnCurves(0);
		for (i = 0; i < HydroList.size(); i++) {
			HydCust = (Hydrostatic)HydroList.get(i);
			// Displacement is truncated, MTC is kept at x10, and LCB, LCF and KMT at x100;
			// calculateStability divides by the same factors after interpolating between rows.
			StabilityOld.Hydro[i].ds = (int)HydCust.getDisplacement();
			StabilityOld.Hydro[i].mt = (int)(HydCust.getMtc() * 10);
			StabilityOld.Hydro[i].lb = (int)(HydCust.getLcb() * 100);
			StabilityOld.Hydro[i].lf = (int)(HydCust.getLcf() * 100);
			StabilityOld.Hydro[i].km = (int)(HydCust.getKmt() * 100);
			// The eight KN values of the selected curve are rounded into cc[0..7]; cal_StaResult
			// divides the interpolated value by 1000.
			KnCurveCust = getCurveCust(HydCust);
			KnAngleList = KnCurveCust.getKnList();
			for (j = 0; j < 8; j++) {
				k = (Float)KnAngleList.get(j);
				StabilityOld.Hydro[i].cc[j] = Math.round(k);
			}
		}
		
		// Reset here and set again only when the cumulative light weight at the second frame is
		// positive; it chooses the Bonjean or S-value path in cal_lgstress and the start frame in
		// cal_torsional.
		StabilityOld.bonjean = false;
		List FrameList = sVessel.getFrameList();
		List lgtList = sVessel.getLgtWgtList();
		List chkList = sVessel.getCheckFrameList();
		
		float fLgtWeight = 0;
		// The loop runs FrameList.size()+1 times and skips i = 0, so frames land in fr[1..n] and
		// slot 0 is left for the zero frame that cal_lgstress places. The light-weight and
		// check-frame lists must be at least as long as the frame list.
		for (i = 0; i < FrameList.size() + 1; i++) {
		   if (i > 0) {
			    FrameCust = (Frame)FrameList.get(i - 1);
				lgtWeight = (WeightDistribute)lgtList.get(i - 1);
				chkFrame = (CheckFrame)chkList.get(i - 1);
				StabilityOld.fr[i].na = FrameCust.getFrameNo() ;
				StabilityOld.fr[i].fr = (int)(FrameCust.getDistance() * 100);
				StabilityOld.fr[i].fac = chkFrame.getFactor();
								
				// Example: frame weights of 10 and 20 give stored lw values of 1000 and 3000
				// (cumulative weight x100).
				fLgtWeight = fLgtWeight + lgtWeight.getWeight();  // cumulative light weight 계산 시 이전 값을 더해주어야 함.
				StabilityOld.fr[i].lw = (long)(fLgtWeight * 100);  
				
				if (StabilityOld.fr[i].lw > 0 && i == 2) {
		 			StabilityOld.bonjean = true;
				}
			
				// Limit columns are 0 = sea positive, 1 = sea negative, 2 = harbour positive and 3
				// = harbour negative, truncated to int; cal_lgstress picks column 0+shs or 2+shs.
				StabilityOld.fr[i].psf[0] = (int)chkFrame.getShrfSeaPos();
				StabilityOld.fr[i].psf[1] = (int)chkFrame.getShrfSeaNeg();
				StabilityOld.fr[i].psf[2] = (int)chkFrame.getShrfHbrPos();
				StabilityOld.fr[i].psf[3] = (int)chkFrame.getShrfHbrNeg();
				StabilityOld.fr[i].pbm[0] = (int)chkFrame.getBmSeaPos();
				StabilityOld.fr[i].pbm[1] = (int)chkFrame.getBmSeaNeg();
				StabilityOld.fr[i].pbm[2] = (int)chkFrame.getBmHbrPos();
				StabilityOld.fr[i].pbm[3] = (int)chkFrame.getBmHbrNeg();
				StabilityOld.fr[i].ptm[0] = (int)chkFrame.getTmSeaPos();
				StabilityOld.fr[i].ptm[1] = (int)chkFrame.getTmSeaNeg();
				StabilityOld.fr[i].ptm[2] = (int)chkFrame.getTmHbrPos();
				StabilityOld.fr[i].ptm[3] = (int)chkFrame.getTmHbrNeg();
			
				// tfr mirrors fr for the torsion step, except that lw holds the frame's own light
				// weight truncated, not the cumulative x100 value.
				StabilityOld.tfr[i].na = FrameCust.getFrameNo();
				StabilityOld.tfr[i].fr = (int)(FrameCust.getDistance() * 100);
				StabilityOld.tfr[i].fac = chkFrame.getFactor();
				StabilityOld.tfr[i].lw = (int)lgtWeight.getWeight();
				StabilityOld.tfr[i].psf[0] = (int)chkFrame.getShrfSeaPos();
				StabilityOld.tfr[i].psf[1] = (int)chkFrame.getShrfSeaNeg();
				StabilityOld.tfr[i].psf[2] = (int)chkFrame.getShrfHbrPos();
				StabilityOld.tfr[i].psf[3] = (int)chkFrame.getShrfHbrNeg();
				StabilityOld.tfr[i].pbm[0] = (int)chkFrame.getBmSeaPos();
				StabilityOld.tfr[i].pbm[1] = (int)chkFrame.getBmSeaNeg();
				StabilityOld.tfr[i].pbm[2] = (int)chkFrame.getBmHbrPos();
				StabilityOld.tfr[i].pbm[3] = (int)chkFrame.getBmHbrNeg();
				StabilityOld.tfr[i].ptm[0] = (int)chkFrame.getTmSeaPos();
				StabilityOld.tfr[i].ptm[1] = (int)chkFrame.getTmSeaNeg();
				StabilityOld.tfr[i].ptm[2] = (int)chkFrame.getTmHbrPos();
				StabilityOld.tfr[i].ptm[3] = (int)chkFrame.getTmHbrNeg();
			}
		}
		
		// Tank data and vessel constants are loaded before the per-bay cargo pass, and all bays
		// are recomputed here, unlike calBayUpdate, which redoes a single bay.
		aCommon.GetTankData(sVessel);
		aCommon.GetVesselConstantData(sVessel);
		
		vgp = 45.0F;
		for (i = 0; i < sVessel.getDVesselDTO().getMaxBay(); i++) {
			aCommon.calculateCargo(sVessel, vgp, i);
		}
		// The order matters: cal_StaResult, cal_lgstress and cal_torsional read dz, gm, trims, da,
		// dq and mm as set by calculateStability.
		calculateStability() ;
		cal_StaResult();
		cal_lgstress();
		cal_torsional();	
	}
   
   /**
    * Empties the vessel's frame and check-frame lists and refills them with new objects copied
    * field by field from the saved lists, so later edits to the vessel's entries do not change the
    * saved entries.
    */
   private void setInitFrameInformation() {
	   sVessel.getCheckFrameList().clear();
	   sVessel.getFrameList().clear();
	    
	   for(int i=0;i<OasisDataManager.getSavedCheckFrameList().size();i++){
			 CheckFrame frame = new CheckFrame();
			 CheckFrame obj = OasisDataManager.getSavedCheckFrameList().get(i);
			 frame.setBmHbrNeg(obj.getBmHbrNeg());
			 frame.setBmHbrPos(obj.getBmHbrPos());
			 frame.setBmSeaNeg(obj.getBmSeaNeg());
			 frame.setBmSeaPos(obj.getBmSeaPos());
			 frame.setCheckFrame(obj.isCheckFrame());
			 frame.setDistance(obj.getDistance());
			 frame.setFactor(obj.getFactor());
			 frame.setFrameNo(obj.getFrameNo());
			 frame.setIdx(obj.getIdx());
			 frame.setLightWeight(obj.getLightWeight());
			 frame.setNoBonjean(obj.getNoBonjean());
			 frame.setShrfHbrNeg(obj.getShrfHbrNeg());
			 frame.setShrfHbrPos(obj.getShrfHbrPos());
			 frame.setShrfSeaNeg(obj.getShrfSeaNeg());
			 frame.setShrfSeaPos(obj.getShrfSeaPos());
			 frame.setSpace(obj.getSpace());
			 frame.setTmHbrNeg(obj.getTmHbrNeg());
			 frame.setTmHbrPos(obj.getTmHbrPos());
			 frame.setTmSeaNeg(obj.getTmSeaNeg());
			 frame.setTmSeaPos(obj.getTmSeaPos());
			 frame.setVesselCode(obj.getVesselCode());
			 sVessel.getCheckFrameList().add(frame);
		}
	  	        	 
	   for(int i=0;i<OasisDataManager.getSavedFrameList().size();i++){
		   Frame frame = new Frame();
		   Frame obj = OasisDataManager.getSavedFrameList().get(i);
		   frame.setCheckFrame(obj.isCheckFrame());
		   frame.setDistance(obj.getDistance());
		   frame.setFrameNo(obj.getFrameNo());
		   frame.setIdx(obj.getIdx());
		   frame.setSpace(obj.getSpace());
		   frame.setVesselCode(obj.getVesselCode());
		   
		   sVessel.getFrameList().add(frame);
		}
   }
   
   /**
    * Picks the first KN curve whose basis is at least the row's displacement (basis of 100 or
    * more) or at least its draft (basis below 100). A non-final curve with basis 0 or less ends
    * the search and is returned. If nothing matches, the last curve is returned. Example: bases
    * 5000 and 6000 with displacement 5500 return the 6000 curve. The list must not be empty,
    * because get(0) runs first.
    */
   private KnCurve getCurveCust(Hydrostatic HydCust) {
	    int i ;
	    List KnCurveList = sVessel.getKnCurves(0);
	    KnCurve curve = (KnCurve)KnCurveList.get(0);
	    
	    for(i=0;i<KnCurveList.size();i++){
	    	curve = (KnCurve)KnCurveList.get(i);
	    	if((curve.getBasisValue() >= 100 && curve.getBasisValue() >= HydCust.getDisplacement())
	    			|| (curve.getBasisValue() < 100 && curve.getBasisValue() >= HydCust.getDraft()) ){
	    		break;
	    	}else if(i < KnCurveList.size()-1){
	    		if(((KnCurve)KnCurveList.get(i)).getBasisValue() <= 0)
	    			break;
	    	}
	    }
		   
	    return curve ;
	}

   /**
    * Recalculates cargo weights only for the changed bay and reuses the item weights of the other
    * bays from earlier runs, then reruns the result chain and fires the stability event.
    */
   public void calBayUpdate(Bay sBay,boolean Mode) {
		  vgp = 45.0F;
		  aCommon.calculateCargo(sVessel, vgp, sBay.getBayIdx());
		  calculateStability() ;
		  cal_StaResult();
		  cal_lgstress();
		  cal_torsional();
		  // ----- Update All Display Control
		  myStability = StabilityManagerOld.getStabilityData();
		  myStability.occurCalStabilityEvent();
	  }
	  
	  /**
	   * Reloads tank data and runs the full recalculation, then runs the four result steps once
	   * more and fires the tank-change event before the stability event.
	   */
	  public void calTankChange() {
		  aCommon.GetTankData(sVessel);
		  calculateMainLogic();
		  calculateStability() ;
		  cal_StaResult();
		  cal_lgstress();
		  cal_torsional();
		  // ----- Update All Display Control
		  myStability = StabilityManagerOld.getStabilityData();
		  myStability.occurCalTankChangeEvent();
		  myStability.occurCalStabilityEvent();
	  }
	  /**
	   * Loads tank results with GetTankResults instead of GetTankData and skips the cargo pass; it
	   * fires only the tank-change event.
	   */
	  public void calTankfileopen() {
		 
		  aCommon.GetTankResults(sVessel);
		  calculateStability() ;
		  cal_StaResult();
		  cal_lgstress();
		  cal_torsional();
		  // ----- Update All Display Control
		  myStability = StabilityManagerOld.getStabilityData();
		  myStability.occurCalTankChangeEvent();
	}
	  /**
	   * Performs no calculation and only fires the stability event.
	   */
	  public void calLashingGM(float cGM) { 
		  
		  // ----- Update All Display Control
		  myStability = StabilityManagerOld.getStabilityData();
		  myStability.occurCalStabilityEvent();
	  }

	  /**
	   * Like calLashingGM, it only fires the stability event.
	   */
	  public void calLashingpattern() {
		
		  // ----- Update All Display Control
		  myStability = StabilityManagerOld.getStabilityData();
		  myStability.occurCalStabilityEvent();
		  
	  }

   
   /**
    * Sums all 602 weight items into displacement and moments, interpolates the hydrostatic table
    * at the sea-water displacement, and derives drafts, trim, GM, heel and air draft. Items 0-199
    * are tanks, 200-599 are cargo and 600-601 are separate weights.
    */
   private void calculateStability() {
			int i;
			
			// Table start points and intervals come from the vessel data; sdm is the LBP used for
			// the draft split below.
			SData.setmxdz(sVessel.getDataSEDTO().getMaxDZ());
			SData.sethydint(sVessel.getDataSEDTO().getHydroIntervalt());
			SData.sethydstart(sVessel.getDataSEDTO().getHydroStart()); 
			SData.setknint(sVessel.getDataSEDTO().getKNInterval());
			SData.setknstart(sVessel.getDataSEDTO().getKNStart());
			SData.setsdm(sVessel.getPVesselDTO().getLbp());

			// cow starts from item 600 and collects "$" tanks below, while lsw takes item 601;
			// both are read before summing, so a must hold at least 602 entries.
			StabilityOld.dz = 0;
			StabilityOld.tkvol = 0;
			StabilityOld.cwh = 0; 
			StabilityOld.cwd = 0; 
			StabilityOld.cow = 0;
			
			SData.initialValue();

			StabilityOld.cow = StabilityOld.a[600].w;
			StabilityOld.lsw = StabilityOld.a[601].w;
			
			for(i=0;i<602;i++){
				// Items with zero or negative weight add nothing to displacement, moments or free
				// surface.
				if(StabilityOld.a[i].w > 0){
					StabilityOld.dz= StabilityOld.dz + StabilityOld.a[i].w;
					SData.addmv(StabilityOld.a[i].w*StabilityOld.a[i].vg);
					SData.addml(StabilityOld.a[i].w*StabilityOld.a[i].lg);
					SData.addmmt(StabilityOld.a[i].w*StabilityOld.a[i].tg);
					SData.addtf(StabilityOld.a[i].f) ;
					
					// Only tank entries with positive density and a non-blank name count; the ""
					// check runs before substring(0, 1), which would throw on an empty name.
					if(i < 200 && StabilityOld.a[i].sg > 0 && !"".equals(StabilityOld.tk[i].na)){
						if("$".equals(StabilityOld.tk[i].na.substring(0, 1))){
							StabilityOld.cow = StabilityOld.cow + StabilityOld.a[i].w ;
						}else{
							StabilityOld.tkvol = StabilityOld.tkvol + StabilityOld.a[i].w ;
						}
					}
					// Items 200-399 sum into cwh and items 400-599 into cwd.
					if(i < 400 && i > 199){
					  StabilityOld.cwh = StabilityOld.cwh + StabilityOld.a[i].w ;
					}
					else if(i < 600 && i > 399){
					   StabilityOld.cwd = StabilityOld.cwd + StabilityOld.a[i].w ;
					}
				}
				// At item 199 the running total is all tank weight (tks); at item 599, cg is the
				// weight of items 200-599 and mm the longitudinal moment of items 0-599, before
				// items 600 and 601 are added.
				if(i == 199) {
					SData.settks(StabilityOld.dz);
				} else if(i == 599){
					StabilityOld.cg = StabilityOld.dz - SData.g_tks();
					StabilityOld.mm = SData.g_ml();
				}
			}
		  
		// Equals dz x 1.025 / swg, the displacement at sea-water density; for example, dz 20000 at
		// swg 1.000 gives 20500. When swg is 0, dz1 keeps its value from the previous run.
		if (StabilityOld.swg != 0) {
			StabilityOld.dz1 = (float)(StabilityOld.dz * (1 + ( 1.025 - StabilityOld.swg) / StabilityOld.swg));
		}

		// Outside the table range, or at 2200 t or less, gm is set to 0 and the method returns;
		// cal_StaResult and cal_lgstress then return early on gm <= 0, while cal_torsional still
		// runs.
		if (StabilityOld.dz1 <= StabilityOld.Hydro[0].ds || StabilityOld.dz1 <=2200 
				|| StabilityOld.dz1 > SData.g_mxdz()) {
			StabilityOld.gm = 0;
			return;
		}
 	   // -- Calculate Hydrostatic, KN Angle ----------------
		if (StabilityOld.dz != 0) {
				StabilityOld.lg = SData.g_ml() / StabilityOld.dz;
				StabilityOld.kg = SData.g_mv() / StabilityOld.dz;
				StabilityOld.ff = SData.g_tf() / StabilityOld.dz;
		}
		// Finds the first of 100 rows whose displacement reaches dz1; the guard above makes that
		// row index at least 1. If no row matches, x is clamped to 0 and zz keeps its earlier
		// value.
		x = -1;
		for (i = 0; i < 100; i++) {
				if (StabilityOld.dz1 <= StabilityOld.Hydro[i].ds) {
					zz = i;
					x = i - 1;
					break;
				}
		}
		if (x < 0) {
				x = 0;
		}
		// Example: rows 20000 and 21000 with dz1 20500 give k = 0.5. With an interval of 0.2 m,
		// tpc = 1000 / 20 = 50 t per cm, and dq = start + (x + 0.5) x 0.2.
		SData.setk((StabilityOld.dz1 - StabilityOld.Hydro[x].ds) / (StabilityOld.Hydro[zz].ds - StabilityOld.Hydro[x].ds));
		StabilityOld.tpc = (float)((StabilityOld.Hydro[zz].ds - StabilityOld.Hydro[x].ds) / ( SData.g_hydint() * 100.0));
		StabilityOld.dq = (float)(SData.g_hydstart() + (SData.g_k() + x) * SData.g_hydint());
		// The divisions by 10 and 100 undo the scaling applied when the table was copied.
		StabilityOld.mt = (float)((StabilityOld.Hydro[x].mt + (StabilityOld.Hydro[zz].mt - StabilityOld.Hydro[x].mt) * SData.g_k()) / 10.0);
		StabilityOld.lb = (float)((StabilityOld.Hydro[x].lb + (StabilityOld.Hydro[zz].lb - StabilityOld.Hydro[x].lb) * SData.g_k()) / 100.0);
		StabilityOld.lf = (float)((StabilityOld.Hydro[x].lf + (StabilityOld.Hydro[zz].lf - StabilityOld.Hydro[x].lf) * SData.g_k()) / 100.0);
		StabilityOld.km = (float)((StabilityOld.Hydro[x].km + (StabilityOld.Hydro[zz].km - StabilityOld.Hydro[x].km) * SData.g_k()) / 100.0);
		// trims = dz(lb - lg) / mt / 100; a negative value marks trim by the head ("F"). The
		// fractions (L/2 - lf)/L and (L/2 + lf)/L add up to 1, so da - df equals trims; for
		// example, L 200 and lf -5 give df = dq - 0.525 x trims.
		StabilityOld.trims = StabilityOld.dz * (StabilityOld.lb - StabilityOld.lg) / StabilityOld.mt / 100;
		StabilityOld.df = StabilityOld.dq - (SData.g_sdm() / 2 - StabilityOld.lf) / SData.g_sdm() * StabilityOld.trims;
		StabilityOld.da = StabilityOld.dq + (SData.g_sdm() / 2 + StabilityOld.lf) / SData.g_sdm() * StabilityOld.trims;
		StabilityOld.dm = (StabilityOld.df + StabilityOld.da) / 2;
		// gm excludes free surface (ff); cal_StaResult adds ff to kg. hval is |transverse moment /
		// dz / gm|, the sine of the heel angle.
		StabilityOld.gm = StabilityOld.km - StabilityOld.kg;
		SData.sethval(Math.abs(SData.g_mmt() / StabilityOld.dz / StabilityOld.gm));
		    
		float tmpVol = 1 - sVessel.getPVesselDTO().getAirDraft() / sVessel.getPVesselDTO().getLbp();
		StabilityOld.airdf = sVessel.getPVesselDTO().getAntennaHeight() - tmpVol * (StabilityOld.da - StabilityOld.df) - StabilityOld.df;
		if (StabilityOld.airdf < 0) {
			StabilityOld.airdf = 0;
		}
		// When hval is 1 or more, heangle is not recomputed and keeps its previous value.
		if (SData.g_hval() < 1) {
			StabilityOld.heangle = aCommon.GetFnarcsin(SData.g_hval());
		}
		StabilityOld.tr = "A";
		if (StabilityOld.trims < 0) {
			StabilityOld.tr = "F";
		}
		// A positive or zero transverse moment is marked "P" and a negative one "S".
		StabilityOld.ha = "P";
		if (SData.g_mmt() < 0) {
			StabilityOld.ha = "S";
		}	
			
	}

	/**
	 * Builds the GZ curve from the interpolated KN values, fits a spline through 13 nodes from -10
	 * to 90 degrees, samples it at one-degree steps, and finds the maximum GZ and the areas to 30
	 * degrees and from 30 degrees to the capped flooding angle.
	 */
	private void cal_StaResult() {
			int i = 0;
			int j = 0;

			int[] angle = new int[8];
			float[] kna = new float[8];
			float[] gza = new float[8];
			float[] xsp = new float[13];
			float[] ysp = new float[13];
			float[] ygr = new float[71];
			float kog;
			
			int cr;
			float yr,fl,fla,fla1,f,rad5,rad30,radfa, radb;
			// Any run in which calculateStability left gm at 0 leaves the previous curve results
			// unchanged.
			if (StabilityOld.gm <= 0) {
				return;
			}
			// KN angles are 5, 10, 20 ... 70 degrees, placed in xsp[3..10], with -10, -5 and 0
			// ahead of them and 80 and 90 after.
			for(i=0;i<8;i++){
				if(i==0){
					angle[i] = 5;
				}else{
					angle[i] = i*10;
				}	
				xsp[i+3] = (float)angle[i];
			}
			xsp[0] = -10;
			xsp[1] = - 5;
			xsp[2] = 0;
			
			xsp[11] = (float)80;
			xsp[12] = (float)90;
		
			SData.setxsp(xsp);
			// kog adds free-surface rise to KG, so GZ below uses the fluid-corrected centre of
			// gravity.
			kog = StabilityOld.kg + StabilityOld.ff;
		 
			// A start below 100 marks a draft-based table, so the row comes from mean draft dq;
			// otherwise it comes from displacement dz. yr is the fractional part of
			// value/interval, for example 10.35 / 0.5 = 20.7 gives 0.7.
			if (SData.g_hydstart() < 100) {
				cr = calCommonOld.GetFixNumber((StabilityOld.dq - SData.g_hydstart()) / SData.g_hydint());
				yr = (float) ((StabilityOld.dq / SData.g_hydint()) - calCommonOld.GetFixNumber(StabilityOld.dq / SData.g_hydint()));
				
			} else {
				cr = calCommonOld.GetFixNumber((StabilityOld.dz - SData.g_hydstart()) / SData.g_hydint());
				yr = (float) ((StabilityOld.dz / SData.g_hydint()) - calCommonOld.GetFixNumber(StabilityOld.dz / SData.g_hydint()));
			}
			if (cr < 0) {
				return;
			}
			// Clamping keeps cr + 1 inside Hydro so the interpolation below never reads past the
			// table end.
			if (cr + 1 >= StabilityOld.Hydro.length) {
				cr = StabilityOld.Hydro.length - 2;
			}
			for (i = 0; i < 8; i++) {
				// GZ = KN - KG' x sin(angle), with 0.0174533 converting degrees to radians.
				kna[i] = (StabilityOld.Hydro[cr].cc[i] + (StabilityOld.Hydro[cr + 1].cc[i] - StabilityOld.Hydro[cr].cc[i]) * yr) / 1000;
				// 0.0174533 : degree to radian
				gza[i] = kna[i] - kog * (float)Math.sin(0.0174533 * angle[i]);
			}
			 
			// cc[8], interpolated and divided by 100, gives the upper angle used for the area
			// beyond 30 degrees; it is capped at 40.
			fl = (StabilityOld.Hydro[cr].cc[8]+(StabilityOld.Hydro[cr + 1].cc[8] - StabilityOld.Hydro[cr].cc[8]) * yr) / 100;
			fla = fl;
			if(fla > 40){
				fla = 40;
			}
			fla1 = fla/3;
			f = fla1 * 2;
			// Negative angles take negated GZ values and 0 degrees takes zero, so the spline
			// passes through the origin.
			ysp[0] = -gza[2];
			ysp[1] = -gza[1];
			ysp[2] = 0;
			for(i=3;i<11;i++){
				ysp[i] = gza[i-3];
			}
			// Linear extrapolation: each of ysp[11] and ysp[12] continues the slope of the two
			// previous nodes.
			ysp[11] = ysp[10] + (ysp[10] - ysp[9]);
			ysp[12] = ysp[11] + (ysp[11] - ysp[10]);
			SData.setysp(ysp);
			aCommon.callS3P(SData);
			
			// ygr[i] holds GZ at i + 1 degrees; the first five are then overwritten with a
			// straight line to GZ(5), for example gza[0] = 0.1 gives ygr[0] = 0.02.
			for (j = 4; j < 70; j++) {
				ygr[j] = aCommon.GetFnspline(j,SData);
			}
			for (j = 0; j < 5; j++) {
				ygr[j] = gza[0] / 5 * (j + 1);
			}
			
			StabilityOld.ygr = ygr;
	
			StabilityOld.maxangle = 0;
			StabilityOld.maxgz = 0;
			
			// maxangle is i + 1 because ygr[i] stands for i + 1 degrees; ties keep the first
			// angle.
			for (i= 0; i < 70; i++) {
				if (ygr[i] > StabilityOld.maxgz) {
					StabilityOld.maxgz = ygr[i];
					StabilityOld.maxangle = (i+1);
				}
			}

			// The area under GZ is the triangle up to 5 degrees plus one-degree trapezoids.
			// Dividing by 57.2958 turns metre-degrees into metre-radians; for example, 5.73
			// becomes 0.1.
			rad5 = 5 * ygr[4] / 2;
			rad30 = 0;
			radfa = 0;
			radb = 0;

			for (i=5; i <= 29; i++) {
					rad30 = rad30 + (ygr[i] + ygr[i + 1]) / 2;
			}
			rad30 = rad5 + rad30;
			
			// fla is capped at 40, so i + 1 stays within the 71 entries of ygr.
			for (i = 30; i <= Math.round(fla); i++) {
					radb = radb + (ygr[i] + ygr[i + 1]) / 2;
			}
			rad30 = (float)(rad30 / 57.2958);
			radb = (float)(radb / 57.2958);
			radfa = rad30 + radb;
			
			
			StabilityOld.rad30 = rad30;
			StabilityOld.radb = radb;
			StabilityOld.radfa = radfa;
			
	}

	/**
	 * Computes shear force and bending moment along the hull by frame, either from Bonjean section
	 * areas integrated into buoyancy or from S-value tables. It then finds the maximum values, the
	 * bending maximum's position, the percentage of allowable limits, and the chart scales.
	 */
	private void cal_lgstress() {
			boolean bonjean = StabilityOld.bonjean;
			// Frsize1 and Frsize2 count half-frame and quarter-frame points, the resolutions of
			// shear force and bending moment.
			int Frsize = sVessel.getFrameList().size();
			int Frsize1 = Frsize * 2;
			int Frsize2 = Frsize * 4;
			int frameStrSize = StabilityOld.fr.length;
			
			float[] b1 = new float[frameStrSize];
			float[] bm1 = new float[frameStrSize];
			float[] ww = new float[frameStrSize];
			float[] wm = new float[frameStrSize];
			float[] s1 = new float[frameStrSize];
			float[] s2 = new float[frameStrSize];
			float[] gs2 = new float[frameStrSize];
			float[] b = new float[frameStrSize];
			float[] bsf = new float[frameStrSize * 2];
			float[] bb = new float[frameStrSize * 4];
			TypeBonjean  bj = new TypeBonjean ();  // area 1,2 associated with bonjean class
			TypeBuoyancy sv = new TypeBuoyancy ();
			// Result arrays are reallocated before the gm check, so a run with gm <= 0 leaves them
			// all zero.
			StabilityOld.sf = new float[frameStrSize*2];
			StabilityOld.gsf = new float[frameStrSize*2];
			StabilityOld.bm = new float[frameStrSize*4+1];
			StabilityOld.gbm = new float[frameStrSize*4+1];
			StabilityOld.sps = new float[frameStrSize];
			StabilityOld.spp = new float[frameStrSize];
			StabilityOld.bps = new float[frameStrSize];
			StabilityOld.bpp = new float[frameStrSize];
			float pw = 0 ;
			float pl = 0 ;
			float dt = 0;
			if (StabilityOld.gm <= 0) {
				return;
			}
			int idx1=0, idx2=0;
			int isx = 0;
			
			// Overhang length used to place the zero frame and to extrapolate shear beyond frame
			// 1.
			float ae = (sVessel.getPVesselDTO().getLoa() - sVessel.getPVesselDTO().getLbp()) * 0.4F;
			StabilityOld.frno = sVessel.getFrameList().size() ;
			List FrameList = sVessel.getFrameList();
	
			if (bonjean) {
				//-----  Bonjean
				for (int fi = 1; fi <= Frsize; fi++) {
					// Local draft from linear trim: at a frame at -L/2 this gives da, and at +L/2
					// it gives da - trims (= df).
					dt = StabilityOld.da-((StabilityOld.fr[fi].fr/100.0F+sVessel.getPVesselDTO().getLbp()/2)/sVessel.getPVesselDTO().getLbp())*StabilityOld.trims;
					// X is the Bonjean row below the local draft, clamped at 0, and xx is the
					// fractional part of draft/interval used to interpolate toward row X + 1.
					int X = calCommonOld.GetFixNumber((dt - sVessel.getDataSEDTO().getBonjeanStart()) / sVessel.getDataSEDTO().getBonjeanInterval());
					if (X < 0) {
						X = 0;
					}
					float xx = (dt / sVessel.getDataSEDTO().getBonjeanInterval() - calCommonOld.GetFixNumber(dt / sVessel.getDataSEDTO().getBonjeanInterval()));
					
					Frame FrameCust = (Frame)FrameList.get(fi-1);
					List bonjeanList = sVessel.getBonjeans(FrameCust.getFrameNo());
					
					for(int k1=0;k1<bonjeanList.size();k1++) {
						((Bonjean)bonjeanList.get(k1)).setFrameNo(FrameCust.getFrameNo());
					}
					ArrayList<Long> AreaList = new ArrayList<Long>();
					
					for(int k=0;k<bonjeanList.size();k++) {
						float area = ( (Bonjean) bonjeanList.get(k)).getArea();
						area = area *100;
						area = Math.round(area);
						AreaList.add((long)area);
				    }
					
					Long xVal1;
					Long xVal2;
					
					// Beyond the table end both areas take the last row; at the last row, a2
					// repeats a1.
					if (X >= AreaList.size()) {
						xVal1 = AreaList.get(AreaList.size() - 1) ;
						xVal2 = xVal1;
					}	else {
						xVal1 = AreaList.get(X) ;
						if (X+1 >= AreaList.size())
							xVal2 = AreaList.get(X) ;
						else 
							xVal2 = AreaList.get(X+1) ;
					}
					bj.a1 = xVal1;
					bj.a2 = xVal2;
					// The area is interpolated and the factor 100 applied when it was stored is
					// divided out.
					b1[fi] = (bj.a1+(bj.a2 - bj.a1)*xx)/100;
				}
				// Add Zero Frame
				StabilityOld.fr[0].fr = StabilityOld.fr[1].fr-(int)(ae*100);
				
				// Cumulative buoyancy is the trapezoid of section areas x spacing x 1.025; b[0]
				// and b1[0] stay 0.
				for(int fi=1;fi<=Frsize;fi++){
					float xx = (StabilityOld.fr[fi].fr - StabilityOld.fr[fi-1].fr)/100.0F;
					b[fi] = b[fi-1] + (b1[fi-1] + b1[fi])/2*xx*1.025F; // sea water 1.025 t/m3
				}
				// For each frame, totals the weight lying aft of it (ww) and its moment about the
				// frame (wm). Items wholly aft count in full, and an item straddling the frame
				// contributes the part pw, centred at pl, from calTankFrame or calCntrFrame.
				for (int fi = 1; fi <= Frsize; fi++) {
					float frame = StabilityOld.fr[fi].fr / 100.0F;
				       for(int j =0; j <600; j++){
				    	  if(j < 200){
				    		  if(StabilityOld.tk[j].ffp <= StabilityOld.fr[fi].fr){
								 	ww[fi] = ww[fi] + StabilityOld.a[j].w;
									wm[fi] = wm[fi] + StabilityOld.a[j].w * Math.abs(StabilityOld.a[j].lg-frame); //calulate moment form front f.p
				    		  }else if(StabilityOld.tk[j].fap < StabilityOld.fr[fi].fr && StabilityOld.tk[j].ffp > StabilityOld.fr[fi].fr ) {
				            	pw = aCommon.calTankFrame(0,1,j,frame,pw,pl) ;
								pl = aCommon.calTankFrame(1,1,j,frame,pw,pl) ;
								ww[fi] = ww[fi] + pw ;
								wm[fi] = wm[fi] + pw * Math.abs(pl-frame) ;  // moment 계산 
				    		  }
				    	  }else {
				    		  // Items 200-399 and 400-599 map onto the same bay indexes; items
				    		  // whose index is at or beyond the bay count are skipped.
				    		  int bay = (j-200)%200 ;
				    		  
				    		  if(bay < sVessel.getDVesselDTO().getMaxBay()) {
				    		  	Bay BayCust = sVessel.getBayList().get(bay);
				    	          if("40".equals(BayCust.getBaySize())) // 40f
				    	        	  cntrlen = 6.09f; // 40f
				    	          else // 20f
				    	        	  cntrlen = 3.04f;
				    	      	  float	fa = StabilityOld.a[j].lg-cntrlen;   // aft / fore end of container
				    	      	  float ff = StabilityOld.a[j].lg+cntrlen;
				    			  
				    	      	  if (ff <= frame){
									ww[fi] = ww[fi] + StabilityOld.a[j].w ;
									wm[fi] = wm[fi] + StabilityOld.a[j].w * Math.abs(StabilityOld.a[j].lg-frame) ; // calulate moment form front f.p
								}else if (fa < frame && ff > frame){            	
					            	pw = aCommon.calCntrFrame(0,cntrlen,1,j,frame,fa,ff,pw,pl);
					            	pl = aCommon.calCntrFrame(1,cntrlen,1,j,frame,fa,ff,pw,pl);
					            	ww[fi] = ww[fi] + pw ;
									wm[fi] = wm[fi] + pw * Math.abs(pl-frame) ;  // moment 계산 
								}
				    		  }
				    	  }
				       }  // 600 에 대한  loop
				} // frame 
				
				// light weight distribution
				float cWt = (StabilityOld.fr[Frsize].lw - StabilityOld.fr[1].lw) / 100.0F;
				float cframeWt = 0;
				for (int fi = 1; fi <= Frsize; fi++) {
	                ww[fi] = ww[fi] + (StabilityOld.fr[fi].lw) / 100.0F;
					cframeWt = (StabilityOld.fr[fi].lw - StabilityOld.fr[fi - 1].lw) / 100.0F;
					ww[fi] = ww[fi] + cframeWt / cWt*StabilityOld.a[600].w;
					// Even indexes hold shear at the frame (weight minus buoyancy) and odd indexes
					// hold the average of the two neighbouring frames.
					StabilityOld.sf[fi*2] = ww[fi] - b[fi];
					StabilityOld.sf[fi*2-1] = (StabilityOld.sf[fi*2] + StabilityOld.sf[fi*2-2])/2;                  
				}
				//------------------
				if (Math.abs(StabilityOld.sf[Frsize1]) > 0) {
					
					float sfcorr = StabilityOld.sf[Frsize1] / ((StabilityOld.fr[Frsize].fr - StabilityOld.fr[0].fr)/1);
					for(int fi=0;fi<Frsize1;fi++){
						int m = fi/2;
						
						float distance = (StabilityOld.fr[m].fr +
								(StabilityOld.fr[m + 1].fr - StabilityOld.fr[m].fr) * (fi % 2) / (1 + 1)-StabilityOld.fr[0].fr)/1;
								StabilityOld.sf[fi] -= distance*sfcorr;
					}
					StabilityOld.sf[Frsize1] = 0;                          // stern   S=0  
				}                            
				 
				// bb holds shear at quarter-frame points: the half-frame values plus averages
				// between them.
				bb[0] = StabilityOld.sf[0];
				for(int fi = 0; fi < Frsize1; fi++){
					bb[fi*2+1] = (StabilityOld.sf[fi] + StabilityOld.sf[fi+1]) / 2;
					bb[fi*2+2] = StabilityOld.sf[fi+1];
				}
				// bending moment by integrating shear force over quarter frame spaces
				for(int fi = 1; fi <= Frsize2; fi++){
					x = calCommonOld.GetFixNumber((fi-1)/4 + 1);
					StabilityOld.bm[fi] = StabilityOld.bm[fi - 1] + (StabilityOld.fr[x].fr - StabilityOld.fr[x - 1].fr) / 4.0F / 100.0F / 2.0F * (bb[fi] + bb[fi - 1]);
				}
				// Each run in which the bending moment dips below zero and rises above it again
				// adds the index of that run's minimum; Frsize2 closes the list as the last
				// boundary.
				ArrayList<Integer> bmValueList = new ArrayList<Integer>();
				boolean isBm = false;
				float[] minBm = new float[2];
				for(int bmIdx = 0; bmIdx < Frsize2; bmIdx++) {
					if(minBm[1] >  StabilityOld.bm[bmIdx]) {
						minBm[0] = bmIdx;
						minBm[1] = StabilityOld.bm[bmIdx];
					}
					if( isBm && StabilityOld.bm[bmIdx] > 0) {
						isBm = false;
						bmValueList.add((int)minBm[0]);
						minBm = new float[2];
					}else if(!isBm && StabilityOld.bm[bmIdx] < 0) {
						isBm = true;
					}
				}
				bmValueList.add(Frsize2);
				int stBmIdx = 0;
				// For each segment that ends at a non-zero value, a linear ramp from the segment
				// start is subtracted so the lowest point becomes 0, and the rest of the segment
				// up to its boundary is zeroed.
				for(int bmIdx = 0; bmIdx < bmValueList.size(); bmIdx++) {
					if(Math.abs(StabilityOld.bm[bmValueList.get(bmIdx)]) > 0) {			
						int minBmFrame = stBmIdx;
						for(int fi = stBmIdx; fi <= bmValueList.get(bmIdx); fi++) {
							if(StabilityOld.bm[minBmFrame] > StabilityOld.bm[fi]) {
								minBmFrame = fi;
							}
						}
						if(minBmFrame == stBmIdx)
							minBmFrame = bmValueList.get(bmIdx);
						
						float sfcorr = StabilityOld.bm[minBmFrame]/((StabilityOld.fr[minBmFrame/4].fr-StabilityOld.fr[stBmIdx/4].fr)/1);
								
						for(int fi = stBmIdx; fi < minBmFrame; fi++){
							float distance = (StabilityOld.fr[fi/4].fr+
									(StabilityOld.fr[fi/4+1].fr-StabilityOld.fr[fi/4].fr)*(fi%4)/(3+1)-StabilityOld.fr[stBmIdx/4].fr)/1;
							StabilityOld.bm[fi] -= distance*sfcorr;
						}
						for(int fi = minBmFrame; fi <= bmValueList.get(bmIdx); fi++) {
							StabilityOld.bm[fi] = 0;
						}
					}
					stBmIdx = bmValueList.get(bmIdx);
				}
			} else {
				// no bonjean data : buoyancy from S-value tables
				String[] svalueArr = new String[4000];
				for(int idx=0;idx< svalueArr.length;idx++){
					svalueArr[idx] = "0";
				}
				DecimalFormat df = new DecimalFormat("0");
				
			    Set set = sVessel.getSValues().entrySet();
			    Iterator it = set.iterator();
			    ArrayList<String> sValueKeyList = new ArrayList<String>();
			    
			    while(it.hasNext()){
			    	Map.Entry e = (Map.Entry)it.next();
			    	String keyValue = (String)e.getKey();
			    	AddSortSvaluePos(keyValue,sValueKeyList);
			    }
			    int sval = 0;
		    	for(int index=0;index<sValueKeyList.size();index++){
		    		String key = sValueKeyList.get(index);
		    		ArrayList sValues  = sVessel.getSValues(key);
		    		if(sValues.size() != 0){
				    	for(int index2=0;index2<sValues.size();index2++){
			    			SValue svalue = (SValue)sValues.get(index2);
			    			svalueArr[sval*4] = df.format(svalue.getBuoyancy());
			    			svalueArr[sval*4+1] = df.format(svalue.getBuoyancyTrim());
			    			svalueArr[sval*4+2] = df.format(svalue.getBuoyancyMoment());
			    			svalueArr[sval*4+3] = df.format(svalue.getBmtTrim());
			    			sval++;
				    	}
			    		int remain = 50- sValues.size();
			    		sval = sval+remain;
		    		}
		     	}
		    	// Unpacks block si from slots si x 200 to si x 200 + 199; for example, slot 205
		    	// gives block 1, row 1, column 1.
		    	for(int si=0;si<20;si++) {
		    		for (int xi= si * 200; xi< si * 200 + 200;xi++) {
			    		idx1 = xi /4 - isx;
			    		idx2 = xi % 4;
			    		sv.by[si][idx1][idx2] = Long.parseLong(svalueArr[xi]);
		    		}		    		
		    		isx = isx + 50;
		    	}
		
		    	 // Without a first buoyancy or moment value, the method returns here, before the
		    	 // maxima, limits and labels below are updated.
		    	 if (sv.by[0][0][0] == 0 || sv.by[0][0][2] == 0) {
		    		 return;
		    	 }
		    	 
		    	int d;
		    	float dl;
		    	// The frame-1 factor and the table start choose the lookup value: displacement
		    	// when the start exceeds 100, otherwise mean draft, or aft draft for factors of
		    	// 20000 and up or -20000 and -30000. d is the row and dl the fractional part.
		    	if (StabilityOld.fr[1].fac < 20000 && StabilityOld.fr[1].fac != -20000 && StabilityOld.fr[1].fac != -30000) {
		    		if (sVessel.getDataSEDTO().getSValueStart() > 100) {
						d = calCommonOld.GetFixNumber( (StabilityOld.dz - sVessel.getDataSEDTO().getSValueStart()) / sVessel.getDataSEDTO().getSValueInterval());
						dl = (StabilityOld.dz / sVessel.getDataSEDTO().getSValueInterval() - calCommonOld.GetFixNumber(StabilityOld.dz / sVessel.getDataSEDTO().getSValueInterval()));
		    		} else {
						d = calCommonOld.GetFixNumber( (StabilityOld.dq - sVessel.getDataSEDTO().getSValueStart()) / sVessel.getDataSEDTO().getSValueInterval());
						dl = (StabilityOld.dq / sVessel.getDataSEDTO().getSValueInterval() - calCommonOld.GetFixNumber(StabilityOld.dq / sVessel.getDataSEDTO().getSValueInterval()));
		    		}
		    	} else {
					
					if (sVessel.getDataSEDTO().getSValueStart() > 100) {
						d = calCommonOld.GetFixNumber((StabilityOld.dz - sVessel.getDataSEDTO().getSValueStart()) / sVessel.getDataSEDTO().getSValueInterval());
						dl = (StabilityOld.dz / sVessel.getDataSEDTO().getSValueInterval() - calCommonOld.GetFixNumber(StabilityOld.dz / sVessel.getDataSEDTO().getSValueInterval()));
						
					} else {
						
						d = calCommonOld.GetFixNumber((StabilityOld.da - sVessel.getDataSEDTO().getSValueStart()) / sVessel.getDataSEDTO().getSValueInterval());
						dl = (StabilityOld.da / sVessel.getDataSEDTO().getSValueInterval() - calCommonOld.GetFixNumber(StabilityOld.da / sVessel.getDataSEDTO().getSValueInterval()));
					
					}
		    	}
		    	
				// Frame i0 reads block i0 - 1. For factors of -20000 or less, the trim coefficient
				// of row d is used alone; otherwise it is interpolated like the base value.
				for (int i0 = 1; i0 <= StabilityOld.frno; i0++) {
					if (StabilityOld.fr[1].fac <= -20000) {
						b1[i0] = calCommonOld.getDecimalEf(fmtL,sv.by[i0 - 1][d][0] + (sv.by[i0 - 1][d + 1][0] - sv.by[i0 - 1][d][0]) * dl + sv.by[i0 - 1][d][1] * StabilityOld.trims);
						bm1[i0] = calCommonOld.getDecimalEf(fmtL,sv.by[i0 - 1][d][2] + (sv.by[i0 - 1][d + 1][2] - sv.by[i0 - 1][d][2]) * dl + sv.by[i0 - 1][d][3] * StabilityOld.trims);
					} else {
						b1[i0] = calCommonOld.getDecimalEf(fmtL,sv.by[i0 - 1][d][0] + (sv.by[i0 - 1][d + 1][0] - sv.by[i0 - 1][d][0]) * dl + (sv.by[i0 - 1][d][1] + (sv.by[i0 - 1][d + 1][1] - sv.by[i0 - 1][d][1]) * dl) * StabilityOld.trims);
						bm1[i0] = calCommonOld.getDecimalEf(fmtL,sv.by[i0 - 1][d][2] + (sv.by[i0 - 1][d + 1][2] - sv.by[i0 - 1][d][2]) * dl + (sv.by[i0 - 1][d][3] + (sv.by[i0 - 1][d + 1][3] - sv.by[i0 - 1][d][3]) * dl) * StabilityOld.trims);
					}
				}
			
				// The end frames are set to -LBP/2 and +LBP/2 in centimetres, replacing the zero
				// frame used by the Bonjean path.
				StabilityOld.fr[0].fr = Math.round(-sVessel.getPVesselDTO().getLbp() / 2 * 100);
				StabilityOld.fr[StabilityOld.frno+1].fr = -StabilityOld.fr[0].fr;
								
				for(int fi=1 ;fi<=StabilityOld.frno;fi++){
					float frame = StabilityOld.fr[fi].fr / 100.0F;
				    // A ten-thousands digit of 1 in |fac| sums the items aft of the frame; any
				    // other value sums the items forward of it (fap at or beyond the frame), with
				    // the split helpers called for the forward side.
				    if ((int)(Math.abs(StabilityOld.fr[fi].fac) /10000F) == 1) {
				        for(int j =0; j <600; j++){
				        	if(j < 200){
				        		if(StabilityOld.tk[j].ffp <= StabilityOld.fr[fi].fr){
				    				  ww[fi] = ww[fi] + StabilityOld.a[j].w;
				    				  wm[fi] = wm[fi] + StabilityOld.a[j].w * Math.abs(StabilityOld.a[j].lg - frame); //calulate moment form front f.p
				        		}else if(StabilityOld.tk[j].fap <= StabilityOld.fr[fi].fr && StabilityOld.tk[j].ffp > StabilityOld.fr[fi].fr) {
					            	pw = aCommon.calTankFrame(0,1,j,frame,pw,pl) ;
									pl = aCommon.calTankFrame(1,1,j,frame,pw,pl) ;
									ww[fi] = ww[fi] + pw ;
									wm[fi] = wm[fi] + pw * Math.abs(pl-frame) ;  // moment 계산 
				        		}
				        	}else{
				        		int bay = (j-200)%200 ;
				        		if(bay < sVessel.getDVesselDTO().getMaxBay()) {
					        		Bay BayCust = sVessel.getBayList().get(bay);
					        		
					        		if("40".equals(BayCust.getBaySize())) // 40f
					        			cntrlen = 6.09f; // 40f
					        		else // 20f
					        			cntrlen = 3.04f;
					        		
				        			float fa = StabilityOld.a[j].lg - cntrlen ;   // aft / fore end of container
				        			float ff = StabilityOld.a[j].lg + cntrlen ;
			        			  
				        			if (ff <= frame) {
				        				ww[fi] = ww[fi] + StabilityOld.a[j].w ;
				        				wm[fi] = wm[fi] + StabilityOld.a[j].w * Math.abs(StabilityOld.a[j].lg - frame) ; //calulate moment form front f.p
				        			}else if (fa < frame && ff > frame){            	
				        				pw = aCommon.calCntrFrame(0,cntrlen,1,j,frame,fa,ff,pw,pl);
				        				pl = aCommon.calCntrFrame(1,cntrlen,1,j,frame,fa,ff,pw,pl);
				        				ww[fi] = ww[fi] + pw ;
				        				wm[fi] = wm[fi] + pw * Math.abs(pl - frame) ;  // moment 계산 
				        			}
				        		}
				        	}
				        }
				    }else{
				    	for(int j =0; j <600; j++){
				        	if(j < 200){
				        		if(StabilityOld.tk[j].fap >= StabilityOld.fr[fi].fr){
				    				  ww[fi] = ww[fi] + StabilityOld.a[j].w;
				    				  wm[fi] = wm[fi] + StabilityOld.a[j].w * Math.abs(StabilityOld.a[j].lg - frame); //calulate moment form front f.p
				        		}else if(StabilityOld.tk[j].fap < StabilityOld.fr[fi].fr && StabilityOld.tk[j].ffp > StabilityOld.fr[fi].fr) {
					            	pw = aCommon.calTankFrame(0,0,j,frame,pw,pl) ;
									pl = aCommon.calTankFrame(1,0,j,frame,pw,pl) ;
									ww[fi] = ww[fi] + pw ;
									wm[fi] = wm[fi] + pw * Math.abs(pl-frame) ;  // moment 계산 
				        		}
				        	}else{
				        		int bay = (j-200)%200 ;	
								if(bay < sVessel.getDVesselDTO().getMaxBay()) {
					        		Bay BayCust = sVessel.getBayList().get(bay);
					        		
					        		if("40".equals(BayCust.getBaySize()))// 40f
					        			cntrlen = 6.09f; // 40f
					        		else // 20f
					        			cntrlen = 3.04f;
									float fa = StabilityOld.a[j].lg - cntrlen ;   // aft / fore end of container
				    				float ff = StabilityOld.a[j].lg + cntrlen ;
				        			  
				    			  if (fa >= frame){
				    				  ww[fi] = ww[fi] + StabilityOld.a[j].w ;
				    				  wm[fi] = wm[fi] + StabilityOld.a[j].w * Math.abs(StabilityOld.a[j].lg - frame) ; // calulate moment form front f.p
				    			  }else if (fa < frame && ff > frame){            	
					            	pw = aCommon.calCntrFrame(0,cntrlen,0,j,frame,fa,ff,pw,pl);
					            	pl = aCommon.calCntrFrame(1,cntrlen,0,j,frame,fa,ff,pw,pl);
					            	ww[fi] = ww[fi] + pw ;
									wm[fi] = wm[fi] + pw * Math.abs(pl-frame) ;  // moment 계산 
				    			  }
				        		}
				        	} // j < 200
				    	}
				    }
				}
					
			//------------------
			for(int fi=1; fi<=StabilityOld.frno; fi++) {
				if ((int)(Math.abs(StabilityOld.fr[fi].fac) / 10000L) == 1) {
					s1[fi] = ww[fi] - b1[fi];
				}else{
					s1[fi] = -(ww[fi] + b1[fi]);
				}
				int fact = Math.round(StabilityOld.fr[fi].fac % 10000);
				b[fi] = wm[fi] - (StabilityOld.mm/10000F)*fact - bm1[fi];
			}
			

			// Shear at the zero frame is scaled from frame 1 by ae over the distance from -L/2 to
			// frame 1 plus ae, and the moment there is the triangle over ae.
			s1[0] = s1[1]/(sVessel.getPVesselDTO().getLbp()/2+ StabilityOld.fr[1].fr/100.0F+ae)*ae;
			b[0] = s1[0]/2*ae;
			// s2 is the mid-span shear derived from the moment difference over half the spacing f;
			// a frame-1 factor of -30000 fills gs2 with the plain average instead and leaves s2 at
			// 0.
			for (int i0 = 1; i0 <= StabilityOld.frno + 1; i0++) {
				float bdiff = b[i0] - b[i0 - 1];
				float sm = (s1[i0 - 1] + s1[i0]) / 2;
				float f = Math.abs(StabilityOld.fr[i0].fr - StabilityOld.fr[i0 - 1].fr) / 200.0F;
				if (StabilityOld.fr[1].fac == -30000) {
						gs2[i0] = (s1[i0 - 1] + s1[i0]) / 2;
				} else {
						s2[i0] = (bdiff - (s1[i0 - 1] + s1[i0]) * f) / f + sm;
				} 
				bsf[i0*2] = ((bdiff * 2) / (f*2)) - bsf[(i0-1)*2];
				bsf[i0*2-1] = (bsf[i0*2]-bsf[(i0-1)*2])/2;
		    }
	
			// Even indexes hold frame shear and odd ones mid-span shear; gbm fills quarter points
			// from frame moments by repeated averaging.
			StabilityOld.sf[0] = s1[0];
			for(int i0 = 1; i0 <= StabilityOld.frno+1;i0++){
				StabilityOld.sf[i0*2-1] = s2[i0];
				StabilityOld.sf[i0*2] = s1[i0];
				StabilityOld.gsf[i0*2-1] = gs2[i0];
				StabilityOld.gsf[i0*2] = s1[i0];

				StabilityOld.gbm[i0*4] = b[i0];
				StabilityOld.gbm[i0*4-2] = (b[i0] + b[i0-1])/2;
				StabilityOld.gbm[i0*4-1] = (b[i0] + StabilityOld.gbm[i0*4-2])/2;
			    StabilityOld.gbm[i0*4-3] = (b[i0-1] + StabilityOld.gbm[i0*4-2])/2;
			}
		
			//-----------------------
			
			bb[0] = StabilityOld.sf[0];
			// Quarter-point shear is interpolated, and each trapezoid covers a quarter spacing: (a
			// + b) / 2 x f / 4 = (a + b) x f / 8.
			for(int i0=1;i0<=(StabilityOld.frno+1)*2;i0++){
				for(int j=1;j<=2;j++){
					bb[j+(i0-1)*2]=StabilityOld.sf[i0-1]+(StabilityOld.sf[i0]-StabilityOld.sf[i0-1])/2*j;
				}
			}
			StabilityOld.bm[0] = b[0];
			for(int i0=1;i0<=(StabilityOld.frno+1)*2;i0++){
				int k=(i0-1)/2 + 1;
				float f=Math.abs(StabilityOld.fr[k].fr-StabilityOld.fr[k-1].fr)/100.0F;
				for(int j=1;j<=2;j++){
					int X = (i0-1)*2+j;

					StabilityOld.bm[X] = StabilityOld.bm[X-1] + (bb[X]+bb[X-1])/8*f;  //  Area
			     }
			}
		}  // first else 
		
   	    StabilityOld.bmp = 0;
		StabilityOld.bmax = 0;
		
		// A -30000 factor searches gbm at frame points; otherwise bm is searched at every quarter
		// point. The sign of the largest magnitude is kept.
		if (StabilityOld.fr[1].fac == -30000) {
			for(int i0 = 1; i0 <= StabilityOld.frno+1; i0++){
				if(Math.abs(StabilityOld.bmax) < Math.abs(StabilityOld.gbm[i0 * 4])) {
					StabilityOld.bmax = StabilityOld.gbm[i0 * 4] ;
					StabilityOld.bmp = i0 * 2;
				}
			} 
		} else {
			for (int i0 = 1; i0 <= (StabilityOld.frno + 1) * 4; i0++) {
				if (Math.abs(StabilityOld.bmax) < Math.abs(StabilityOld.bm[i0])) {
					StabilityOld.bmax = StabilityOld.bm[i0];
					StabilityOld.bmp = i0;
				}
			}
		}

		
		// position of maximum bending moment (CP)
		int d = calCommonOld.GetFixNumber(StabilityOld.bmp / 2);
		int k=StabilityOld.bmp/4 + 1;
		float f = Math.abs(StabilityOld.fr[k].fr - StabilityOld.fr[k-1].fr)/200.0F;
		int X = 0;
		if(StabilityOld.bmp % 4 > 1) {
			X = 1;
		}
		StabilityOld.CP = StabilityOld.fr[k-1].fr/100.0F + f*(X + Math.abs(StabilityOld.sf[d])/(Math.abs(StabilityOld.sf[d])+ Math.abs(StabilityOld.sf[d + 1])));
	    
		// maximum shear force
		StabilityOld.smax = 0 ;
		// The shear maximum keeps its sign, and sfp records its half-frame index.
		for(int i0 = 1; i0 <= StabilityOld.frno*2; i0++){
			if(Math.abs(StabilityOld.smax) < Math.abs(StabilityOld.sf[i0])){
				StabilityOld.smax = StabilityOld.sf[i0];
				StabilityOld.sfp = i0;
			}
		}
		//------------
		
		for(int i0=1; i0<=StabilityOld.frno; i0++){
			// Percentages are computed only for frames with limits set (psf[0] above 100, pbm[0]
			// above 0); for example, shear -1500 against a sea limit of 3000 gives -50.
			if(StabilityOld.fr[i0].psf[0]>100){
				if(StabilityOld.sf[i0*2]<0){ 
					shs=1; 
				}else{
					shs=0;
				}
				StabilityOld.sps[i0]=StabilityOld.sf[i0*2]/StabilityOld.fr[i0].psf[0+shs]*100;
				StabilityOld.spp[i0]=StabilityOld.sf[i0*2]/StabilityOld.fr[i0].psf[2+shs]*100;
			}
			if(StabilityOld.fr[i0].pbm[0]>0){
				if(StabilityOld.bm[i0*4]<0){
					 bhs = 1; 
				} else {
					 bhs = 0;
				}
				StabilityOld.bps[i0] = StabilityOld.bm[i0*4] / StabilityOld.fr[i0].pbm[0 + bhs]*100;
				StabilityOld.bpp[i0] = StabilityOld.bm[i0*4] / StabilityOld.fr[i0].pbm[2 + bhs]*100;
			} 
		}
	
		// An even sfp names the frame itself. An odd sfp averages the numeric names of the two
		// frames, for example "12" and "15" give 13; an empty or AP-style fr[0] name is rewritten
		// to "0", and names must parse as numbers.
		if((StabilityOld.sfp & 1) == 0){  
			StabilityOld.sfr=" "+StabilityOld.fr[StabilityOld.sfp/2].na;
		}else{
			if(StringUtils.isEmpty(StabilityOld.fr[0].na) || "AP".equals(StabilityOld.fr[0].na) || "A.P".equals(StabilityOld.fr[0].na)) {
				StabilityOld.fr[0].na="0";
			}
			if(StringUtils.isEmpty(StabilityOld.fr[StabilityOld.sfp/2 + 1].na) || "FP".equals(StabilityOld.fr[StabilityOld.sfp/2 + 1].na) || "F.P".equals(StabilityOld.fr[StabilityOld.sfp/2 + 1].na)){  
				X = (int) Float.parseFloat(StabilityOld.fr[StabilityOld.sfp/2].na);
				StabilityOld.sfr=String.valueOf(X);
			} else{
				if(StringUtils.isEmpty(StabilityOld.fr[StabilityOld.sfp/2].na) || StringUtils.isEmpty(StabilityOld.fr[StabilityOld.sfp/2 + 1].na)) {
					StabilityOld.sfr=StabilityOld.fr[0].na;				
				}else{
					X =(int) ((Float.parseFloat(StabilityOld.fr[StabilityOld.sfp/2].na)+ Float.parseFloat(StabilityOld.fr[StabilityOld.sfp/2 + 1].na))/2);
					StabilityOld.sfr= String.valueOf(X);
				}
			}
		}
		 
		// Adding 999 (or 9999) before dividing and passing the result to GetFixNumber gives the
		// next multiple of 1000 (or 10000) at or above |max| / 3.5, when GetFixNumber drops the
		// fraction.
		StabilityOld.sint = calCommonOld.GetFixNumber((Math.abs(StabilityOld.smax) / 3.5f + 999f)/1000f) * 1000;
		StabilityOld.bint = calCommonOld.GetFixNumber((Math.abs(StabilityOld.bmax) / 3.5f + 9999f)/10000f) * 10000;		
		    	
	}
	   
	/**
	 * Keeps the key list in ascending numeric order; a new key goes before the first larger key,
	 * so equal keys keep their arrival order. For example, 2.0 goes between 1.0 and 3.0. Every key
	 * must parse as a float.
	 */
	private void AddSortSvaluePos(String keyValue,ArrayList<String> sValueKeyList) {
		float insertPos = Float.valueOf(keyValue);
		
		if(sValueKeyList.size() == 0) {
			sValueKeyList.add(keyValue);
			return;
		}else {
			for(int i=0;i<sValueKeyList.size();i++) {
				String currKey = sValueKeyList.get(i);
				float currPos = Float.valueOf(currKey);
				if(currPos > insertPos) {
					sValueKeyList.add(i,keyValue);
					return;
				}
			}
		}	
		sValueKeyList.add(keyValue);
	}
   
   /**
	 * COG Value Setting
	 * 
	 */
	public void GetCOGValue(Vessel sVessel) {
		// Parses the row TCG and tier VCG text of each bay into G: deck tiers fill v from 0 and
		// hold tiers follow after the deck tier count. Each bay must have at least the maximum row
		// and tier counts, and the values must be integer text.
		int i,j;
		int dprw=0 , dsrw=sVessel.getDVesselDTO().getMaxDeckRow() , dltr=0  , dhtr=sVessel.getDVesselDTO().getMaxDeckTier();
		int hprw=0 , hsrw=sVessel.getDVesselDTO().getMaxHoldRow(), hltr=0,hhtr=sVessel.getDVesselDTO().getMaxHoldTier();
	
		int DHRowgap;
		Row RowCust;
		Tier TierCust;
		
		List BayList = sVessel.getBayList();
		
		for(int bay=0;bay<sVessel.getDVesselDTO().getMaxBay();bay++){
			Bay BayCust = (Bay)BayList.get(bay);
			// Hold rows are offset by half the difference between deck and hold row counts; for
			// example, 12 deck rows and 10 hold rows store hold row 0 at index 1.
			DHRowgap = (BayCust.getDeckRowList().size() - BayCust.getHoldRowList().size())/2;
			int setRowIdx;
			
			for(i=dprw;i<dsrw;i++){
				RowCust = (Row)BayCust.getDeckRowList().get(i);
				StabilityOld.G[bay].dt[i] = Integer.parseInt(RowCust.getTcg());
			}
			
			for(j=dltr;j<dhtr;j++){
				TierCust = BayCust.getDeckTierList().get(j);
				StabilityOld.G[bay].v[j] = Integer.parseInt(TierCust.getVcg());
			}

			for(i=hprw;i<hsrw;i++){
				setRowIdx = i + DHRowgap;
				RowCust = (Row)BayCust.getHoldRowList().get(i);
				StabilityOld.G[bay].ht[setRowIdx] = Integer.parseInt(RowCust.getTcg());
			}

			for(j=hltr;j<hhtr;j++){
				TierCust = BayCust.getHoldTierList().get(j);
				StabilityOld.G[bay].v[sVessel.getDVesselDTO().getMaxDeckTier()+j] = Integer.parseInt(TierCust.getVcg());
			}
		}
	}
	
	 /**
	  * Bay events must carry an OasisBay as the new value; other property names are ignored.
	  */
	 @Override
	 public void propertyChange(PropertyChangeEvent event) {
			String prop = event.getProperty();       
			
			if ("Bay Children Change".equals(prop)) { 
				Bay bay = ((OasisBay)event.getNewValue()).getBay();
				calBayUpdate(bay,true);
				
			}else if ("Tank Change Children".equals(prop)) {
				calTankChange();

			}
	}
	/**
	 * Totals the heeling moment (weight x TCG) of items forward of each torsion frame, then
	 * subtracts a linear share of the moment at the first frame to give torque; tmax keeps the
	 * largest magnitude of either value with its sign.
	 */
	private void cal_torsional() {
		float pw,pl ;
		float frame;
		int bay ; 
		float fa ;
		float ff ;
		int Frsize = sVessel.getFrameList().size();
		int Frsize1 = Frsize * 2;
		int Frsize2 = Frsize * 4;

	  
	    // The arrays are reallocated before the LBP check, so an early return leaves them zeroed.
	    StabilityOld.heem = new float[410];
	    StabilityOld.torq = new float[410];

		if("0".equals(String.valueOf(sVessel.getPVesselDTO().getLbp()))) {
			return; // no lbp, no calculate
		}
		
		// frno becomes the frame count minus 1 here, replacing the value cal_lgstress set; the
		// ends are placed at -LBP/2 and +LBP/2 in centimetres.
		StabilityOld.frno = sVessel.getFrameList().size() - 1 ;

			pw = 0;
			pl = 0;

			StabilityOld.tfr[0].fr = Math.round(-sVessel.getPVesselDTO().getLbp() / 2 * 100);
					
			fra = 0 ;
            if(StabilityOld.bonjean)
            	fra = 1 ;

			// ************************* condition 1 *************************	
			StabilityOld.tfr[Frsize+1].fr = -StabilityOld.tfr[0].fr ;
												
			// Works from the last frame down. Items whose aft end is at or forward of the frame
			// add their full moment, and straddling items add only the forward part pw from the
			// split helpers.
			for(int fi=StabilityOld.frno; fi >= fra;fi--){
				frame = StabilityOld.tfr[fi].fr / 100.0F ;

				for(int j =0; j <600; j++){
					if(j < 200){
			    		  if(StabilityOld.tk[j].fap >= StabilityOld.tfr[fi].fr){
							   StabilityOld.heem[fi] = StabilityOld.heem[fi] + StabilityOld.a[j].w * StabilityOld.a[j].tg ; // calulate moment 
			    		  }else if(StabilityOld.tk[j].fap < StabilityOld.tfr[fi].fr && StabilityOld.tk[j].ffp > StabilityOld.tfr[fi].fr ) {
			            	pw = aCommon.calTankFrame(0,0,j,frame,pw,pl) ;
			            	StabilityOld.heem[fi] =  StabilityOld.heem[fi] + pw * StabilityOld.a[j].tg ;  // moment 계산 
			    		  }
					}else {
						bay = (j-200)%200 ;
						if(bay < sVessel.getDVesselDTO().getMaxBay()) {
							Bay BayCust = sVessel.getBayList().get(bay);
							
							if("40".equals(BayCust.getBaySize()))// 40f
			        			cntrlen = 6.09f; // 40f
			        		else // 20f
			        			cntrlen = 3.04f;
							
							 fa = StabilityOld.a[j].lg - cntrlen ;   // aft / fore end of container
							 ff = StabilityOld.a[j].lg + cntrlen ;
					
							if (fa >= frame)  { 
								StabilityOld.heem[fi] =  StabilityOld.heem[fi] + StabilityOld.a[j].w * StabilityOld.a[j].tg ; // calulate moment form front f.p
							}else if (fa < frame && ff > frame){            	
				            	pw = aCommon.calCntrFrame(0,cntrlen,0,j,frame,fa,ff,pw,pl);
				            	StabilityOld.heem[fi] =  StabilityOld.heem[fi] + pw * StabilityOld.a[j].tg ;  // moment 계산 
							}
						}
					}
				}

			}

			// ********************* conditon 2 *****************************
			
			float hmt1 = StabilityOld.heem[fra] ;
				
			StabilityOld.tmax = 0;
			for(int fi=StabilityOld.frno;fi >=fra ;fi--){
 				StabilityOld.torq[fi] = StabilityOld.heem[fi] - hmt1 * (sVessel.getPVesselDTO().getLbp() / 2 - StabilityOld.tfr[fi].fr / 100.0F) / sVessel.getPVesselDTO().getLbp() ;
				if(Math.abs(StabilityOld.tmax) < Math.abs(StabilityOld.torq[fi])){
					StabilityOld.tmax = StabilityOld.torq[fi];
				}
									 
				if(Math.abs(StabilityOld.tmax) < Math.abs(StabilityOld.heem[fi])){
					StabilityOld.tmax = StabilityOld.heem[fi]; 
				}

			}

			// The torque scale works like the shear scale but adds 1000, so an exact multiple
			// moves up one step.
			StabilityOld.tint = calCommonOld.GetFixNumber((Math.abs(StabilityOld.tmax) / 3.5f + 1000f)/1000f) * 1000;
 

	}
}
