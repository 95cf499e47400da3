/*
 * Recomputes a vessel's stability, longitudinal strength and torsion figures from vessel data and
 * stores the results in static fields and arrays of StabilityOld. calculateMainLogic copies cargo
 * COG, tank, hydrostatic, KN and frame data into StabilityOld tables, most of them scaled to
 * integers by 10 or 100. It then has calCommonOld prepare tank and cargo data and runs
 * calculateStability, cal_StaResult, cal_lgstress and cal_torsional in that order; each pass reads
 * values the previous pass stored. The instance listens to every OasisBay and tank: a bay change
 * reruns the chain for that bay, and a tank change reruns the full path. Both paths then fire
 * events on the StabilityOld object held by StabilityManagerOld.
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
import org.eclipse.jface.util.ListenerList;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Calculation engine and property-change listener. All results go to StabilityOld statics, so
 * every instance shares them, along with the static sVessel.
 */
public class calStabilityOld implements IPropertyChangeListener {
	private ListenerList listeners;
	/**
	 * Static, so a new instance replaces the vessel used by all instances; it is taken from
	 * OasisDataManager in the constructor.
	 */
	private static Vessel sVessel;
	/**
	 * Fetched again from StabilityManagerOld just before each event is fired, so events always go
	 * to the current StabilityOld object.
	 */
	private static StabilityOld myStability;
	private static Visibility myVisibility;
	/**
	 * Row index of the first hydrostatic entry whose displacement reaches dz1, set in
	 * calculateStability. When no row qualifies it keeps the value from an earlier call.
	 */
	private int zz = 0;
	/**
	 * Lower hydrostatic row used with zz for interpolation. In the bonjean branch of cal_lgstress
	 * this same field is reused as the frame index for bending-moment integration.
	 */
	private int x = 0;
	public calCommonOld aCommon = null;	
	/**
	 * Moment and weight accumulator shared across passes; calculateStability loads vessel limits
	 * into it and calls initialValue at the start of each pass.
	 */
	public calStabilityDataOld SData = new calStabilityDataOld();
	/**
	 * Five-decimal pattern passed to getDecimalEf when the S-value branch rounds interpolated
	 * buoyancy and buoyancy moment.
	 */
	public DecimalFormat fmtL = new DecimalFormat("#####0.00000");
	protected DecimalFormat df3 = new DecimalFormat("0.000");
	/**
	 * Passed to calculateCargo for every bay; it is set to 45 before each call.
	 */
	private float vgp;
	private int frs;
	private float sint;
	private float bint;
	/**
	 * Distance either side of a container's lg taken as its aft and forward ends: 6.09 for bays
	 * whose size is "40", otherwise 3.04.
	 */
	private float cntrlen;
	/**
	 * Set to 1 when a frame's shear force is negative and to 0 otherwise. psf[0 + shs] then picks
	 * the sea limit of matching sign, and psf[2 + shs] the harbour limit.
	 */
	private int shs;  /* Sea+, Sea-, Harbour+, Harbour- Sea or Harbour*/
	/**
	 * Same sign selector as shs, applied to the bending-moment limits in pbm.
	 */
	private int bhs;
	private int lsback;
	private long lgh;
	/**
	 * First frame index of the torsion loops: 1 when bonjean data is present, otherwise 0, so that
	 * index 0 is also covered.
	 */
	private int fra;
	private int tqh;
	private int tqback;

	/**
	 * OasisDataManager must already hold a vessel, because listener registration walks its bays
	 * and tanks straight away.
	 */
	public calStabilityOld() {
		aCommon = new calCommonOld();
		sVessel = OasisDataManager.getMyVessel();
		listeners = new ListenerList();
		initialListeners();
	}

	/**
	 * Subscribes this instance to the OasisBay of each bay index from 0 up to maxBay and to each
	 * tank. propertyChange then reruns the calculation whenever one of them reports a change.
	 */
	private void initialListeners() {
		
		// oasisBay 
		for (int ibay = 0; ibay < sVessel.getDVesselDTO().getMaxBay(); ibay++) {
			
			sVessel.getBay(ibay); 
			OasisDataManager.getInstance();
			OasisBay obay = OasisDataManager.getObay(ibay);
			obay.addPropertyChangeListener(this);
		}

		// Tank
		for (int itk = 0; itk < sVessel.getTankList().size(); itk++) {

			TankInfo iTank = (TankInfo) sVessel.getTankList().get(itk);
			iTank.removePropertyChangeListener(this);
			iTank.addPropertyChangeListener(this);
		}		
		
	}

	/**
     * Full recalculation from the vessel data.
     */
	public void calculateMainLogic() {
		
		/* get cargo cog data */
		GetCOGValue(sVessel);

		/* get check frame(bonjean) data */
		setInitFrameInformation();

		// Tank i in the vessel list maps to StabilityOld.tk[i]. Capacity is scaled by 10, VCG and
		// LCG by 100, and aft and forward extents by 100 truncated to int; TCG, free-surface
		// moment and density are stored unscaled. Later loops address tk[0..199], so the vessel's
		// tanks occupy the first slots.
		List TankList = sVessel.getTankList();

		/* get tank data */
		for (int i = 0; i < TankList.size(); i++) {
			TankInfo TkCust = (TankInfo) TankList.get(i);

			StabilityOld.tk[i].na = TkCust.getTkName();
			StabilityOld.tk[i].no = TkCust.getTkNo();
			StabilityOld.tk[i].cap = (int) (TkCust.getCapacity() * 10);
			StabilityOld.tk[i].v = TkCust.getTVCG() * 100;
			StabilityOld.tk[i].l = TkCust.getTLCG() * 100;
			StabilityOld.tk[i].t = TkCust.getTTCG(); 
			StabilityOld.tk[i].f = TkCust.getTfsmMax();
			StabilityOld.tk[i].sg = TkCust.getDensity();
			StabilityOld.tk[i].fap = (int) (TkCust.getAftDist() * 100);
			StabilityOld.tk[i].ffp = (int) (TkCust.getFwdDist() * 100);
			StabilityOld.tk[i].pe = TkCust.getMidPrt();
			StabilityOld.tk[i].se = TkCust.getMidStb();
		}
		
		List HydroList = sVessel.getHydros(0F);
		sVessel.getKnCurves(0F);
		
		/* get hydrostatic data */
		for (int i = 0; i < HydroList.size(); i++) {
			Hydrostatic HydCust = (Hydrostatic) HydroList.get(i);

			// Displacement is truncated, MTC is scaled by 10, and LCB, LCF and KMT are scaled by
			// 100. calculateStability divides by the same factors after interpolating, so these
			// factors must match there.
			StabilityOld.Hydro[i].ds = (int) HydCust.getDisplacement();
			StabilityOld.Hydro[i].mt = (int) (HydCust.getMtc() * 10);
			StabilityOld.Hydro[i].lb = (int) (HydCust.getLcb() * 100);
			StabilityOld.Hydro[i].lf = (int) (HydCust.getLcf() * 100);
			StabilityOld.Hydro[i].km = (int) (HydCust.getKmt() * 100);

			/* draft 와 displacement에 맞는 curve 추출 */
			KnCurve KnCurveCust = getCurveCust(HydCust);
			// The KN curve chosen for this row's draft or displacement supplies eight values,
			// rounded to integers. cal_StaResult divides them by 1000 and pairs them with heel
			// angles 5, 10, 20 … 70.
			List KnAngleList = KnCurveCust.getKnList();
			
			for (int j = 0; j < 8; j++) {
				float k = (Float) KnAngleList.get(j);
				StabilityOld.Hydro[i].cc[j] = Math.round(k);
			}
		}

		// The bonjean flag starts false each pass and only the frame loop below can set it. That
		// choice decides which buoyancy method cal_lgstress uses and where cal_torsional starts.
		StabilityOld.bonjean = false;
		List FrameList = sVessel.getFrameList();
		List lgtList = sVessel.getLgtWgtList();
		List chkList = sVessel.getCheckFrameList();		
		float fLgtWeight = 0F;
		
		/* get frame data */
		for (int i = 0; i < FrameList.size() + 1; i++) {
			if(i > 0) {
				Frame FrameCust = (Frame) FrameList.get(i-1);
				WeightDistribute lgtWeight = (WeightDistribute) lgtList.get(i-1);
				CheckFrame chkFrame = (CheckFrame) chkList.get(i-1);
				
				StabilityOld.fr[i].na = FrameCust.getFrameNo();
				StabilityOld.fr[i].fr = (int) (FrameCust.getDistance() * 100);
				StabilityOld.fr[i].fac = chkFrame.getFactor();
				
				// fr[i].lw holds the running lightweight total up to frame i, scaled by 100, while
				// tfr[i].lw below keeps only that frame's own weight, unscaled. With weights 10
				// and 20, fr[1].lw is 1000 and fr[2].lw is 3000, while tfr[2].lw is 20.
				fLgtWeight = lgtWeight.getWeight()+fLgtWeight;
				StabilityOld.fr[i].lw = (long) (fLgtWeight * 100);
				// Only the running total at the second frame is tested. Positive lightweight
				// distribution data there switches cal_lgstress to the bonjean method.
				if (StabilityOld.fr[i].lw > 0 && i == 2)
					StabilityOld.bonjean = true;
				
				// Limit slots follow the getter names: 0 sea positive, 1 sea negative, 2 harbour
				// positive, 3 harbour negative, each truncated to int. cal_lgstress picks a slot
				// by the sign of the computed value.
				StabilityOld.fr[i].psf[0] = (int) chkFrame.getShrfSeaPos();
				StabilityOld.fr[i].psf[1] = (int) chkFrame.getShrfSeaNeg();
				StabilityOld.fr[i].psf[2] = (int) chkFrame.getShrfHbrPos();
				StabilityOld.fr[i].psf[3] = (int) chkFrame.getShrfHbrNeg();
				StabilityOld.fr[i].pbm[0] = (int) chkFrame.getBmSeaPos();
				StabilityOld.fr[i].pbm[1] = (int) chkFrame.getBmSeaNeg();
				StabilityOld.fr[i].pbm[2] = (int) chkFrame.getBmHbrPos();
				StabilityOld.fr[i].pbm[3] = (int) chkFrame.getBmHbrNeg();
				StabilityOld.fr[i].ptm[0] = (int) chkFrame.getTmSeaPos();
				StabilityOld.fr[i].ptm[1] = (int) chkFrame.getTmSeaNeg();				
				StabilityOld.fr[i].ptm[2] = (int) chkFrame.getTmHbrPos();
				StabilityOld.fr[i].ptm[3] = (int) chkFrame.getTmHbrNeg();
				
				// tfr keeps a separate frame table for cal_torsional. cal_lgstress rewrites fr[0]
				// and fr[frno+1], and those writes leave tfr untouched.
				StabilityOld.tfr[i].na = FrameCust.getFrameNo();
				StabilityOld.tfr[i].fr = (int) (FrameCust.getDistance() * 100);
				StabilityOld.tfr[i].fac = chkFrame.getFactor();
				StabilityOld.tfr[i].lw = (int) (lgtWeight.getWeight());
				StabilityOld.tfr[i].psf[0] = (int) chkFrame.getShrfSeaPos();
				StabilityOld.tfr[i].psf[1] = (int) chkFrame.getShrfSeaNeg();
				StabilityOld.tfr[i].psf[2] = (int) chkFrame.getShrfHbrPos();
				StabilityOld.tfr[i].psf[3] = (int) chkFrame.getShrfHbrNeg();
				StabilityOld.tfr[i].pbm[0] = (int) chkFrame.getBmSeaPos();
				StabilityOld.tfr[i].pbm[1] = (int) chkFrame.getBmSeaNeg();
				StabilityOld.tfr[i].pbm[2] = (int) chkFrame.getBmHbrPos();
				StabilityOld.tfr[i].pbm[3] = (int) chkFrame.getBmHbrNeg();
				StabilityOld.tfr[i].ptm[0] = (int) chkFrame.getTmSeaPos();
				StabilityOld.tfr[i].ptm[1] = (int) chkFrame.getTmSeaNeg();				
				StabilityOld.tfr[i].ptm[2] = (int) chkFrame.getTmHbrPos();
				StabilityOld.tfr[i].ptm[3] = (int) chkFrame.getTmHbrNeg();
		}
		}

		aCommon.GetTankData(sVessel);
		
		aCommon.GetVesselConstantData(sVessel);
	
		vgp = 45; //global variable ... 45도 고정인데..
		
		// Cargo is prepared for each bay index from 0 to maxBay before the stability pass, which
		// then sums StabilityOld.a.
		for (int i = 0; i < sVessel.getDVesselDTO().getMaxBay(); i++) {
			aCommon.calculateCargo(sVessel, vgp, i );
		}
		
		/* main calculate logic */
		calculateStability();
		
		// Order matters. cal_StaResult needs gm, kg, ff, dq and dz from calculateStability;
		// cal_lgstress needs trims, da, dq, dz, mm and gm; cal_torsional needs the bonjean flag
		// and tfr.
		cal_StaResult();
		
		cal_lgstress();
		
		cal_torsional();

	}
	
	/**
	 * oasisdatamanager에서 저장된 frame 및 bonjean데이터를 가져온다. 
	 */
	private void setInitFrameInformation(){
		
		// Both vessel lists are cleared in place and rebuilt from the saved lists in
		// OasisDataManager. Each entry is a new object filled through setters rather than the
		// saved object itself. calculateMainLogic then reads both lists by the same index.
		sVessel.getCheckFrameList().clear();
		sVessel.getFrameList().clear();
		
		for(int i=0; i < OasisDataManager.getSavedCheckFrameList().size(); i++){
			CheckFrame frame = new CheckFrame();
			CheckFrame current = (CheckFrame) OasisDataManager.getSavedCheckFrameList().get(i);
			
			frame.setBmHbrNeg(current.getBmHbrNeg());
			frame.setBmHbrPos(current.getBmHbrPos());
			frame.setBmSeaNeg(current.getBmSeaNeg());
			frame.setBmSeaPos(current.getBmSeaPos());
			frame.setCheckFrame(current.isCheckFrame());
			frame.setDistance(current.getDistance());
			frame.setFactor(current.getFactor());
			frame.setFrameNo(current.getFrameNo());
			frame.setIdx(current.getIdx());
			frame.setLightWeight(current.getLightWeight());
			frame.setNoBonjean(current.getNoBonjean());
			frame.setShrfHbrNeg(current.getShrfHbrNeg());
			frame.setShrfHbrPos(current.getShrfHbrPos());
			frame.setShrfSeaNeg(current.getShrfSeaNeg());
			frame.setShrfSeaPos(current.getShrfSeaPos());
			frame.setSpace(current.getSpace());
			frame.setTmHbrNeg(current.getTmHbrNeg());
			frame.setTmHbrPos(current.getTmHbrPos());
			frame.setTmSeaNeg(current.getTmSeaNeg());
			frame.setTmSeaPos(current.getTmSeaPos());
			frame.setVesselCode(current.getVesselCode());
			sVessel.getCheckFrameList().add(frame);
		}
		
		for(int i=0; i < OasisDataManager.getSavedFrameList().size(); i++){
			Frame frame = new Frame();
			Frame current = (Frame) OasisDataManager.getSavedFrameList().get(i);
			
			frame.setCheckFrame(current.isCheckFrame());
			frame.setDistance(current.getDistance());
			frame.setFrameNo(current.getFrameNo());
			frame.setIdx(current.getIdx());
			frame.setSpace(current.getSpace());
			frame.setVesselCode(current.getVesselCode());
			sVessel.getFrameList().add(frame);
		}
		
	}

	/**
	 * 맞는 Curve를 찾는다.
	 */
	private KnCurve getCurveCust(Hydrostatic HydCust){
		
		// Returns the first KN curve whose basis value covers the hydrostatic row. Basis values of
		// 100 or more are compared with displacement; smaller ones are compared with draft. With
		// basis values 8.0, 9.0 and 10.0 and a draft of 8.5, the 9.0 curve is returned. The list
		// must not be empty.
		List KnCurveList = sVessel.getKnCurves(0F);
		KnCurve curve = (KnCurve) KnCurveList.get(0);

		for (int i = 0; i < KnCurveList.size(); i++) {
			curve = (KnCurve) KnCurveList.get(i);
			if( (curve.getBasisValue() >= 100 && curve.getBasisValue() >= HydCust.getDisplacement()) || 
				(curve.getBasisValue() < 100 && curve.getBasisValue() >= HydCust.getDraft()) ){
					
				return curve;
			} else if( i < KnCurveList.size()-1 && curve.getBasisValue() <= 0 ) {
				break;
			}
		}
		
		// Reached when no curve covers the row or after the early break; either way the last curve
		// examined is returned.
		return curve;
		
	}


	/**
	 * Tier 변경, Row 변경,  등.. 숫자가 변경되면 사용.
	 * @param sBay
	 */
	public void calBayUpdate(Bay sBay, boolean Mode) {				

		vgp = 45; //global variable ... 45도 고정인데..
		
		// Only this bay's cargo is passed to calculateCargo. Tank, hydrostatic and frame tables
		// are not reloaded, so the chain below works on what the last full pass left in them.
		aCommon.calculateCargo(sVessel, vgp, sBay.getBayIdx());	
		
		/* main calculate logic */
		calculateStability();
		cal_StaResult();
		cal_lgstress();
		cal_torsional();
		
		// The event fires only after all four passes have stored their results, so listeners read
		// a complete set.
		myStability = StabilityManagerOld.getStabilityData();
		myStability.occurCalStabilityEvent();		
		
	}


	/**
	 * Tank화면 변경시(Load, Fsm, Cnt, cog) 
	 */
	public void calTankChange() {		
		
		// Tank data is prepared by the helper and then the full recalculation rebuilds every table
		// from the vessel.
		aCommon.GetTankData(sVessel);
		
		calculateMainLogic();
	
		/* main calculate logic */
		calculateStability();		
		cal_StaResult();		
		cal_lgstress();
		cal_torsional();		
		
		// Tank listeners are notified before stability listeners.
		myStability = StabilityManagerOld.getStabilityData();
		myStability.occurCalTankChangeEvent();	
		
		myStability.occurCalStabilityEvent();

	}
	
	public void calTankfileopen() {		
		
		// Loads tank results through the helper instead of a full reload, then reruns the four
		// passes; only the tank-change event is fired afterwards.
		aCommon.GetTankResults(sVessel);
		
		/* main calculate logic */
		calculateStability();		
		cal_StaResult();		
		cal_lgstress();
		cal_torsional();		
		
		myStability = StabilityManagerOld.getStabilityData();
		myStability.occurCalTankChangeEvent();	
		
	}
	
	
	public void calLashingGM(float cGM) {

		// No recalculation happens here; stability listeners are simply notified again with the
		// results already stored.
		myStability = StabilityManagerOld.getStabilityData();
		
		myStability.occurCalStabilityEvent();
	}
	
	
	public void calLashingpattern() {

		myStability = StabilityManagerOld.getStabilityData();
		
		myStability.occurCalStabilityEvent();
	}

	
	/**
	 * Sums the weight table a to get displacement and centres of gravity, then interpolates the
	 * hydrostatic table for drafts, trim, GM and heel. Slots 0–199 hold tanks, 200–399 and 400–599
	 * are summed into cwh and cwd, 600 is cargo weight and 601 is lightship weight. It returns
	 * early with gm = 0 when displacement falls outside the table.
	 */
	private void calculateStability() {		
		
		// Table spacing, maximum displacement and LBP are reloaded into SData on every pass, so
		// changes to vessel data take effect on the next calculation.
		SData.setmxdz(sVessel.getDataSEDTO().getMaxDZ());
		SData.sethydint(sVessel.getDataSEDTO().getHydroIntervalt());
		SData.sethydstart(sVessel.getDataSEDTO().getHydroStart());
		SData.setknint(sVessel.getDataSEDTO().getKNInterval());
		SData.setknstart(sVessel.getDataSEDTO().getKNStart());
		SData.setsdm(sVessel.getPVesselDTO().getLbp());

		// Totals are zeroed first because every one of them is built by addition in the loop
		// below.
		StabilityOld.dz = 0;
		StabilityOld.tkvol = 0;
		StabilityOld.cwh = 0;
		StabilityOld.cwd = 0;
		StabilityOld.cow = 0;

		SData.initialValue();

		// cow starts from slot 600, and tanks whose name starts with "$" are added to it below
		// instead of to tkvol.
		StabilityOld.cow = StabilityOld.a[600].w; // i = 200 + 200 + 200 -> CargoWeight

		StabilityOld.lsw = StabilityOld.a[601].w; // i = 200 + 200 + 200 +1-> LightShipWeight

		// Entries with zero or negative weight add nothing to the totals or the moment sums.
		for (int i = 0; i < 602; i++) {

			if (StabilityOld.a[i].w > 0) {

				StabilityOld.dz += StabilityOld.a[i].w; //weight
				SData.addmv(StabilityOld.a[i].w * StabilityOld.a[i].vg); //moment vg(vertical cog)
				SData.addml(StabilityOld.a[i].w * StabilityOld.a[i].lg); //moment lg(longitutinal cog)
				SData.addmmt(StabilityOld.a[i].w * StabilityOld.a[i].tg); //moment tg(transverse cog)
				SData.addtf(StabilityOld.a[i].f); //free surface moment

				// Only tank slots with positive density and a non-empty name are split between
				// constant weight and tank volume.
				if (i < 200 && StabilityOld.a[i].sg > 0
						&& !"".equals(StabilityOld.tk[i].na)) {
					/* tanks named with a leading "$" count as constant weight */
					if ("$".equals(StabilityOld.tk[i].na.substring(0, 1))) {
						StabilityOld.cow += StabilityOld.a[i].w;
					} else {
						StabilityOld.tkvol += StabilityOld.a[i].w;
					}
				}

				if (i < 400 && i > 199) {
					StabilityOld.cwh += StabilityOld.a[i].w;
				} else if (i < 600 && i > 399) {
					StabilityOld.cwd += StabilityOld.a[i].w;
				}
			}

			// At i == 199, dz holds the tank total, which is stored as tks. At i == 599, cg
			// becomes the weight of slots 200–599 and mm the longitudinal moment so far; slots 600
			// and 601 are not yet included in mm.
			if (i == 199) {
				SData.settks(StabilityOld.dz);
			}

			if (i == 599) {
				StabilityOld.cg = StabilityOld.dz - SData.g_tks(); 
				StabilityOld.mm = SData.g_ml();
			}

		}
		
		// dz·(1 + (1.025 − swg)/swg) equals dz·1.025/swg, which converts to the sea-water basis of
		// the tables. For example, dz 20000 with swg 1.000 gives dz1 = 20500. When swg is 0, dz1
		// keeps its previous value.
		if (StabilityOld.swg != 0) {		//Specific weight of sea water
			StabilityOld.dz1 = (float) (StabilityOld.dz	* (1 + (1.025 - StabilityOld.swg) / StabilityOld.swg));	//Displacement weight
		}
        // Outside the table's range, or at 2200 or below, GM is forced to 0. cal_StaResult and
        // cal_lgstress both return early on gm ≤ 0, so the remaining results keep their earlier
        // values or zeros.
        if (StabilityOld.dz1 <= StabilityOld.Hydro[0].ds || StabilityOld.dz1 <= 2200 || StabilityOld.dz1 > SData.g_mxdz()) {
        	StabilityOld.gm = 0;
	        return;
	    } 

		// Centres are moment sums divided by total weight; ff is the free-surface correction per
		// unit displacement.
		if (StabilityOld.dz != 0) {
			StabilityOld.lg = (float) (SData.g_ml() / StabilityOld.dz);
			StabilityOld.kg = (float) (SData.g_mv() / StabilityOld.dz);
			StabilityOld.ff = (float) (SData.g_tf() / StabilityOld.dz);
		}
		
		//dz
		x = -1;
		// Finds the first row z whose displacement reaches dz1, with x = z − 1 as the lower row.
		// The earlier guard makes dz1 exceed row 0, so a found z is at least 1. Rows 10000, 12000,
		// 14000 with dz1 13000 give zz = 2 and x = 1.
		for (int z = 0; z < 100; z++)
			{
			if (StabilityOld.dz1 <= StabilityOld.Hydro[z].ds)
				{
				zz = z;
				x = z - 1;
				break;
				}
			}
			// If no row among the first 100 qualifies, x is clamped to 0 and zz keeps its old
			// value.
			if (x < 0)
				{
				x = 0;
				}
		
		// k is the fraction between the two rows: (13000 − 12000)/(14000 − 12000) = 0.5 in the
		// example above.
		SData.setk((StabilityOld.dz1 - StabilityOld.Hydro[x].ds)
				/ (float) (StabilityOld.Hydro[zz].ds - StabilityOld.Hydro[x].ds));
		// Tonnes per centimetre is taken as the displacement step between the two rows divided by
		// the draft interval in centimetres.
		StabilityOld.tpc = (float) ((StabilityOld.Hydro[zz].ds - StabilityOld.Hydro[x].ds) / (SData.g_hydint() * 100.0)); /*tpc - displacement*/
		// Mean draft from the row position. For example, start 2.0, interval 0.5, x = 1 and k =
		// 0.5 give 2.0 + 1.5·0.5 = 2.75.
		StabilityOld.dq = (float) (SData.g_hydstart() + (SData.g_k() + x) * SData.g_hydint()); 
		// Each hydrostatic value is interpolated with the same k, then divided by the factor
		// applied when the table was loaded.
		StabilityOld.mt = (float) ((float) ((StabilityOld.Hydro[x].mt + (StabilityOld.Hydro[zz].mt 	- StabilityOld.Hydro[x].mt) * SData.g_k())) / (float) 10.0); 
		StabilityOld.lb = (float) ((float) ((StabilityOld.Hydro[x].lb + (StabilityOld.Hydro[zz].lb 	- StabilityOld.Hydro[x].lb) * SData.g_k())) / (float) 100.0);
		StabilityOld.lf = (float) ((float) ((StabilityOld.Hydro[x].lf + (StabilityOld.Hydro[zz].lf 	- StabilityOld.Hydro[x].lf) * SData.g_k())) / (float) 100.0);
		StabilityOld.km = (float) ((float) ((StabilityOld.Hydro[x].km + (StabilityOld.Hydro[zz].km 	- StabilityOld.Hydro[x].km) * SData.g_k())) / (float) 100.0);
		// Trim comes from the lever between LCB and LCG times displacement over MTC. A negative
		// result marks the trim as by the head ("F") further down.
		StabilityOld.trims = (float) ((StabilityOld.dz * (StabilityOld.lb - StabilityOld.lg) / StabilityOld.mt) / 100);
		// Forward and aft drafts spread the trim around the mean draft about LCF, measured from
		// midships, over LBP. dm is their average, which need not equal dq.
		StabilityOld.df = (float) (StabilityOld.dq - (((SData.g_sdm() / 2 - StabilityOld.lf) 	/ SData.g_sdm()) * StabilityOld.trims));
		StabilityOld.da = (float) (StabilityOld.dq + (((SData.g_sdm() / 2 + StabilityOld.lf) 	/ SData.g_sdm()) * StabilityOld.trims));
		StabilityOld.dm = (float) ((StabilityOld.df + StabilityOld.da) / 2);
		StabilityOld.gm = StabilityOld.km - StabilityOld.kg;
		// hval is the sine of the heel angle: |transverse moment| / displacement / GM.
		SData.sethval((float) (Math.abs(SData.g_mmt() / StabilityOld.dz / StabilityOld.gm)));
		
		/* calculation of air draft */
		float tmpVol = 0;
		// tmpVol is one minus the air-draft position as a fraction of LBP. It sets the trim share
		// taken from the forward draft, and a negative air-draft result is clamped to 0.
		tmpVol = 1-(sVessel.getPVesselDTO().getAirDraft()/sVessel.getPVesselDTO().getLbp());
		StabilityOld.airdf = sVessel.getPVesselDTO().getAntennaHeight() - (float)(tmpVol * (StabilityOld.da - StabilityOld.df)) - StabilityOld.df;
		if(StabilityOld.airdf < 0) StabilityOld.airdf = 0;
		
		// Arcsine is only taken for values below 1; otherwise heangle keeps its previous value.
		if (SData.g_hval() < 1) {
			StabilityOld.heangle = aCommon.GetFnarcsin(SData.g_hval());
		}
	
		// Trim side defaults to aft and heel side to port; negative trim or negative transverse
		// moment flips them.
		StabilityOld.tr = "A";
		if (StabilityOld.trims < 0) {
			StabilityOld.tr = "F";
		}
		StabilityOld.ha = "P";
		if (SData.g_mmt() < 0) {
			StabilityOld.ha = "S";
		}
		
	}

	/**
	 * Builds the righting-lever (GZ) curve and its areas. Eight KN values are interpolated between
	 * two hydrostatic rows and corrected for KG, then mirrored and extended into 13 points. A
	 * spline through those points is sampled at one-degree steps into ygr, from which the maximum
	 * GZ and the areas to 30° and beyond are derived.
	 */
	private void cal_StaResult() {		
        
        int[] angle = new int[8];
        float[] kna = new float[8];
        float[] gza = new float[8];
        float[] xsp = new float[13];
        float[] ysp = new float[13];
        float[] ygr = new float[71];
        
        
        // Without positive GM the curve is not rebuilt, and ygr, maxgz and the areas keep their
        // earlier values.
        if (StabilityOld.gm <= 0)
	        return;

		// Angles are 5, 10, 20 … 70 at xsp[3..10]; xsp runs −10, −5, 0, 5 … 70, 80, 90.
		for (int i = 0; i < 8; i++) {
			if (i == 0)
				angle[i] = 5;
			else
				angle[i] = i * 10;
			xsp[i + 3] = angle[i];
		}
		xsp[0] = -10;
		xsp[1] = -5;
		xsp[2] = 0;
		xsp[11] = 80;
		xsp[12] = 90;
		SData.setxsp(xsp);

		// Fluid KG: the solid KG plus the free-surface rise ff.
		float kog = StabilityOld.kg + StabilityOld.ff;

		int cr;
		float yr;
		// A table start below 100 means draft-based rows, indexed by dq; otherwise rows are
		// displacement-based and indexed by dz. yr is the fractional part of the value divided by
		// the interval.
		if (SData.g_hydstart() < 100) {
			cr = calCommonOld.GetFixNumber((StabilityOld.dq - SData.g_hydstart()) / (SData.g_hydint()));
			yr = (float) (StabilityOld.dq / SData.g_hydint() - calCommonOld
					.GetFixNumber(StabilityOld.dq / SData.g_hydint()));
		} else {
			cr = calCommonOld.GetFixNumber((StabilityOld.dz - SData.g_hydstart()) / (SData.g_hydint()));
			yr = (float) (StabilityOld.dz / SData.g_hydint() - calCommonOld
					.GetFixNumber(StabilityOld.dz / SData.g_hydint()));
		}
		// A value below the table start gives a negative row, and the curve is left unchanged.
		if (cr < 0)	return;

		// Clamped so that cr + 1 stays a valid row at the top of the table.
		if ((cr + 1) >= StabilityOld.Hydro.length) {
			cr = StabilityOld.Hydro.length - 2;
		}

		for (int i = 0; i < 8; i++) {
			// KN is stored in thousandths of a metre. GZ = KN − KG·sin(angle), with 0.0174533
			// converting degrees to radians. For example, KN 2.000, KG 8.0 and 10° give 2.0 −
			// 1.389 = 0.611.
			kna[i] = (float) ((StabilityOld.Hydro[cr].cc[i] + ((float) (StabilityOld.Hydro[cr + 1].cc[i] - StabilityOld.Hydro[cr].cc[i]) * yr)) / (float) 1000.0);
			gza[i] = kna[i] - kog	* (float) Math.sin(0.0174533 * angle[i]);
		}

		// The angle read from cc[8], in hundredths of a degree, sets how far the area beyond 30°
		// runs; it is capped at 40.
		float fl = (float) ((float) (StabilityOld.Hydro[cr].cc[8] + ((float) (StabilityOld.Hydro[cr + 1].cc[8] - StabilityOld.Hydro[cr].cc[8]) * yr)) / (float) 100.0);
		float fla = fl;

		if (fla > 40) {
			fla = 40;
		}
		float fla1 = fla / 3;
		float fla2 = fla1 * 2;
		
		// Negative-angle points take the negated values of gza[2] and gza[1], and the 0° point is
		// zero, so the spline passes through the origin.
		ysp[0] = -gza[2];
		ysp[1] = -gza[1];
		ysp[2] = 0;
		for (int i = 3; i < 11; i++) {
			ysp[i] = gza[i - 3];
		}
		// The 80° and 90° points continue the 60°→70° step linearly.
		ysp[11] = ysp[10] + (ysp[10] - ysp[9]);
		ysp[12] = ysp[11] + (ysp[11] - ysp[10]);
		SData.setysp(ysp);

        aCommon.callS3P(SData);
        
        // ygr[j] stands for heel angle j + 1 degrees. The spline fills indices 4..69, and ygr[70]
        // stays 0.
        for(int j=4; j<70; j++) {
        	ygr[j] = aCommon.GetFnspline(j, SData);
        }

        // Indices 0..4 are overwritten with a straight line to the 5° GZ, so ygr[4] ends up equal
        // to gza[0] whatever the spline gave.
        for(int j=0; j<5; j++) {
            ygr[j] = (float) ((gza[0]/5)*(j+1));
        }
        
        StabilityOld.ygr = ygr;
        
        StabilityOld.maxangle=0;
        StabilityOld.maxgz=0;
        
        // maxangle is index + 1 degrees. If no value is positive, both maximum GZ and maximum
        // angle stay 0.
        for(int i=0; i<70; i++) {
            if (ygr[i] > StabilityOld.maxgz) {
                StabilityOld.maxgz = ygr[i];
                StabilityOld.maxangle = i+1;
            }
        }          
        
        float rad5 = 0;
        float rad30 = 0;
        float radfa = 0;
        float radb = 0;
        
        
        // The area to 5° is a triangle, then trapezoids of one-degree width are added between
        // consecutive ygr entries.
        rad5 = (float) ((5*ygr[4])/2);
        for(int i=5; i<=29; i++) {
            rad30 += ((ygr[i] + ygr[i+1])/2);
        }
        
        rad30 = rad5 + rad30;
        // Index i + 1 reaches at most 41, because fla is capped at 40.
        for(int i=30; i<=Math.round(fla) ; i++) {
            radb += ((ygr[i] + ygr[i+1])/2);
        }
        
        // Dividing by 57.2958 turns metre-degrees into metre-radians.
        rad30 = (float)(rad30/57.2958);
        radb = (float)(radb/57.2958);
        radfa = rad30 + radb;

        StabilityOld.rad30 = rad30;
        StabilityOld.radb = radb;
        StabilityOld.radfa = radfa;		
        
	}

	/**
	 * Shear force and bending moment along the hull. Weight on one side of each frame comes from
	 * tanks and containers, and buoyancy from bonjean areas at the local draft when the bonjean
	 * flag is set, otherwise from S-value tables. Shear is kept at two points per frame and
	 * bending moment at four. The pass then locates the maxima, turns them into percentages of the
	 * permissible limits and derives axis intervals.
	 */
	private void cal_lgstress() {
	        
	        boolean bonjean = StabilityOld.bonjean;
	        
	        int Frsize = sVessel.getFrameList().size();
	        int Frsize1 = Frsize*2;
	        int Frsize2 = Frsize*4;
	        
	        int frameStrSize = StabilityOld.fr.length;
	        
	        float[] b1 = new float[frameStrSize];
	    	float[] bm1 = new float[frameStrSize];
	    	float[] ww = new float[frameStrSize];
	    	float[] wm = new float[frameStrSize];
	    	
	    	float[] s1 = new float[frameStrSize];
	    	float[] s2 = new float[frameStrSize];
		    float[] gs2 = new float[frameStrSize]; 
			float[] b = new float[frameStrSize];
			float[] bsf = new float[frameStrSize*2];
			float[] bb = new float[frameStrSize*4];
			
			TypeBonjean bj = new TypeBonjean();
			TypeBuoyancy sv = new TypeBuoyancy();
			
			// Result arrays are reallocated on every call before the GM check. With gm ≤ 0 the
			// caller therefore sees all-zero shear and bending arrays.
			StabilityOld.sf = new float[frameStrSize*2];
			StabilityOld.gsf = new float[frameStrSize*2];
			StabilityOld.bm = new float[frameStrSize*4 + 1];
			StabilityOld.gbm = new float[frameStrSize*4 + 1];
			StabilityOld.sps = new float[frameStrSize];
	        StabilityOld.spp = new float[frameStrSize];
	        StabilityOld.bps = new float[frameStrSize];
	        StabilityOld.bpp = new float[frameStrSize];
			
	        
	        float pw=0;
	        float pl=0;
	        float dt=0;
	        
	        if(StabilityOld.gm <= 0) return;
	        
	        int idx1=0;
	        int idx2=0;
	        int isx=0;
			
	        // 40% of the overhang between LOA and LBP is used as the length of the aft end
	        // segment.
	        float ae = (sVessel.getPVesselDTO().getLoa() - sVessel.getPVesselDTO().getLbp()) * 0.4F;
	    	// Frame count. cal_torsional later overwrites frno with the count minus one.
	    	StabilityOld.frno = sVessel.getFrameList().size();
	    	
	    	List FrameList = sVessel.getFrameList();
	    	
	    	if(bonjean) {
	    		
	    		for(int i  = 1; i <= Frsize; i++){
	    			
	    			// Local draft at the frame: aft draft minus the trim share at the frame's
	    			// fraction of LBP from aft. For example, da 10 and trims 1 at midships give 10
	    			// − 0.5 = 9.5.
	    			dt = (float) (StabilityOld.da - ((((float)StabilityOld.fr[i].fr/100 + sVessel.getPVesselDTO().getLbp()/(float)2)
	    					                                                                           /sVessel.getPVesselDTO().getLbp())*StabilityOld.trims));
	                
	                // Row in the bonjean table (clamped at 0); xx is the fractional part of dt
	                // over the interval, used to interpolate between a1 and a2.
	                int x = calCommonOld.GetFixNumber((dt - sVessel.getDataSEDTO().getBonjeanStart())/sVessel.getDataSEDTO().getBonjeanInterval());
	                if (x < 0) x = 0;
                    float xx = (float)((dt/sVessel.getDataSEDTO().getBonjeanInterval()) - calCommonOld.GetFixNumber(dt/sVessel.getDataSEDTO().getBonjeanInterval()));
                    
                  //bonjean 값 가져오기 시작(1)
                    Frame FrameCust = (Frame) FrameList.get(i-1);
                    
                    List bonjeanList = sVessel.getBonjeans(FrameCust.getFrameNo());
                    
                    for (int k = 0; k < bonjeanList.size(); k++) {
                    	((Bonjean) bonjeanList.get(k)).setFrameNo(FrameCust.getFrameNo());
                    }	
                    ArrayList<Long>  AreaList = new ArrayList<Long>();                    
                    
                    // Areas are scaled by 100 and rounded into longs; b1 divides by 100 again
                    // after interpolating.
                    for(int idx = 0; idx < bonjeanList.size(); idx++){
                    	
	                    float area = ((Bonjean)bonjeanList.get(idx)).getArea();
	                    area *= 100f;
	                    area = Math.round(area);
	                    AreaList.add(Long.valueOf( (long)area ));                       
                    }
                    
                    // Rows beyond the table reuse the last area for both ends, and the last valid
                    // row pairs with itself, so neither case extrapolates.
                    if(x >= AreaList.size()){
	                	bj.a1 = AreaList.get( AreaList.size()-1 );
	                	bj.a2 = AreaList.get( AreaList.size()-1 );
	                    
                    } else {
	                    bj.a1 = AreaList.get(x);
	                    
	                    if( (x+1) >= AreaList.size()){
	                    	bj.a2 = AreaList.get(x);
	                    } else {
	                    	bj.a2 = AreaList.get(x+1);
	                    }
                    }
                    //bonjean 값 가져오기 끝(1)
                    
                    b1[i] = ((float)(bj.a1 + (float)(bj.a2 - bj.a1)*xx)/(float)100.0);
	    			
	    		}                
	    		 
	    		// The aft end point lies ae metres aft of the first frame, in centimetres like the
	    		// frame table.
	    		StabilityOld.fr[0].fr = StabilityOld.fr[1].fr - (int)(ae * 100);
	    		
	    		// Cumulative buoyancy aft of each frame by trapezoids of area times spacing times
	    		// 1.025. For example, areas 20 and 30 over 2 m add 25·2·1.025 = 51.25.
	    		for(int i = 1; i <= Frsize; i++){
	    			float xx = (float)((float)(StabilityOld.fr[i].fr - StabilityOld.fr[i-1].fr)/(float)100.0);
	                b[i] = b[i-1] + ((float)(b1[i-1] + b1[i])/2)*xx*1.025F;         
	    		}	
	            
	    		int c;
	    		for(int i = 1; i <= Frsize; i++){
	    			
	    			float frame = ((float)StabilityOld.fr[i].fr)/100;
	                // For each frame, ww sums weight wholly aft of it and wm its moment about the
	                // frame. Tanks compare their forward end (cm) with the frame; containers
	                // compare their span (m) with frame/100. Straddling items add a partial weight
	                // pw, with pl used as its lever.
	                for(int j = 0; j < 600; j++) {
	                    if(j < 200) {
	                        if (StabilityOld.tk[j].ffp <= StabilityOld.fr[i].fr) {
	                            ww[i] += StabilityOld.a[j].w;
	                            wm[i] += StabilityOld.a[j].w * Math.abs(StabilityOld.a[j].lg - frame);
	                        } else if ((StabilityOld.tk[j].fap < StabilityOld.fr[i].fr) && (StabilityOld.tk[j].ffp > StabilityOld.fr[i].fr)) {
	                            pw = aCommon.calTankFrame(0, 1, j, frame, pw, pl);
	                            pl = aCommon.calTankFrame(1, 1, j, frame, pw, pl);
	                            ww[i] += pw;
	                            wm[i] += pw * Math.abs(pl - frame);
	                        }
	                    } else {
	                        // Slots 200–399 and 400–599 map to the same bay index. Slots beyond
	                        // the vessel's bay count are skipped.
	                        c = (j-200)%200;
	                        
	                        if(c < sVessel.getDVesselDTO().getMaxBay()){
								
	                        	Bay BayCust = (Bay) sVessel.getBayList().get(c);
								
								if("40".equals(BayCust.getBaySize())){
									cntrlen=(float)6.09;
								}else{
									cntrlen=(float)3.04;
								}
		                         
								float fa = (float)(StabilityOld.a[j].lg - cntrlen);
		                         float ff = (float)(StabilityOld.a[j].lg + cntrlen);
		                         
		                         if (ff <= frame) {
		                             ww[i] += StabilityOld.a[j].w;
		                             wm[i] += StabilityOld.a[j].w *Math.abs(StabilityOld.a[j].lg-frame);
		                         } else if ((fa < frame) && (ff > frame)) {
		                             pw=aCommon.calCntrFrame(0, cntrlen, 1, j, frame, fa,ff,pw,pl);
		                             pl=aCommon.calCntrFrame(1, cntrlen, 1, j, frame, fa,ff,pw,pl);
		                             ww[i] += pw;
		                             wm[i] += pw *Math.abs(pl-frame);
		                         }
	                     	}
	                    }
	                }
	    		}
	            
	    		// Lightweight between the first and last frame. Each frame receives the slot-600
	    		// weight in proportion to its own lightweight step; for example, a step of 500 of
	    		// 5000 with 1000 t adds 100 t.
	    		float cWt = (float)(StabilityOld.fr[Frsize].lw - StabilityOld.fr[1].lw)/100;
	    		float cframeWt = 0F;
	    		
	    		for(int i = 1; i <= Frsize; i++){
	    			ww[i] = ww[i] + (float)StabilityOld.fr[i].lw /100;                
	                cframeWt = (float)(StabilityOld.fr[i].lw - StabilityOld.fr[i-1].lw)/100;
	                
	                ww[i] +=(float)(cframeWt/cWt)*StabilityOld.a[600].w;
	                // Shear at frame i is weight aft minus buoyancy aft, stored at sf[2i]. The odd
	                // slot before it holds the average with the previous frame point.
	                StabilityOld.sf[i*2] = (ww[i] - b[i]);
	                StabilityOld.sf[i*2-1] =(StabilityOld.sf[i*2] + StabilityOld.sf[i*2-2])/2;
	    		}
	    		
	            
	            // Any shear left at the last frame is spread linearly over length from fr[0] so
	            // the end closes at zero. For example, 100 t over 10000 cm is 0.01 t per cm, and a
	            // point 5000 cm along loses 50.
	            if (Math.abs(StabilityOld.sf[Frsize1]) > 0) {
	                float sfcorr = (float)(StabilityOld.sf[Frsize1] / (StabilityOld.fr[Frsize].fr - StabilityOld.fr[0].fr));
	                for(int i = 0; i < Frsize1; i++){
	                	float distance=(float)StabilityOld.fr[(int)i/2].fr + (StabilityOld.fr[((int)i/2)+1].fr-StabilityOld.fr[(int)i/2].fr)*(i%2)/2 -StabilityOld.fr[0].fr;
	                    StabilityOld.sf[i]= (float) (StabilityOld.sf[i] -(distance*sfcorr));

	                }
	                StabilityOld.sf[Frsize1] = 0;
	            }
	            
	            // bb doubles the resolution again: even entries copy sf and odd entries are
	            // midpoints, giving four points per frame for bending integration.
	            bb[0] = StabilityOld.sf[0];
	            for (int i = 0; i < Frsize1; i++)
	            {
	            	bb[i * 2 + 1] = (StabilityOld.sf[i] + StabilityOld.sf[i + 1]) / 2;
	                bb[i * 2 + 2] = StabilityOld.sf[i + 1];
	            }
	            
	            // Bending moment integrates bb by trapezoids one quarter of the frame spacing
	            // wide, in metres. For i = 1..4 the spacing comes from frame 1 to frame 0.
	            for (int i = 1; i <= Frsize2; i++) {
	            	x = calCommonOld.GetFixNumber((i-1)/4+1);
	            	StabilityOld.bm[i] = StabilityOld.bm[i - 1] + ((StabilityOld.fr[x].fr - StabilityOld.fr[x - 1].fr) / 4.0F / 100.0F / 2.0F * (bb[i] + bb[i - 1]));
	            }
	            
	            ArrayList<Integer>  bmValueList = new ArrayList<Integer>(); 
	            
	            // Scans for stretches where bending goes negative and then returns positive. minBm
	            // starts at zero, so only negative values replace it, and the index of the lowest
	            // one is recorded when the sign turns back. The last quarter index is always
	            // appended as a final boundary.
	            boolean isBm = false;
	            float[] minBm = new float[2];
	            for (int bmIdx = 0; bmIdx < Frsize2; bmIdx++) {
	            	
	            	if(minBm[1] > StabilityOld.bm[bmIdx]) {
	            		minBm[0] = bmIdx;
	            		minBm[1] = StabilityOld.bm[bmIdx];
	            	}
	            	
	            	if(isBm && StabilityOld.bm[bmIdx] > 0){	
	            		isBm = false;
	            		
	            		bmValueList.add( (int)minBm[0] );
	            		minBm = new float[2];
	            	} else if(!isBm && StabilityOld.bm[bmIdx] < 0){
	            		isBm = true;
	            	}
	            	
	            }
	            bmValueList.add(Frsize2);
	            int stBmIdx = 0;
	            	            
	            // Each stretch between recorded indices that ends on a non-zero moment is
	            // corrected. Its minimum is found and a linear correction from the stretch start
	            // is subtracted, then every value from the minimum to the stretch end is set to 0.
	            for (int bmIdx = 0; bmIdx < bmValueList.size(); bmIdx++) {
	            	
	            	if(Math.abs(StabilityOld.bm[bmValueList.get(bmIdx)]) > 0){
	            		
	            		int minBmFrame = stBmIdx;
	            		
	            		for( int i = stBmIdx; i <= bmValueList.get(bmIdx) ; i++ ){
	            			
	            			if(StabilityOld.bm[minBmFrame] > StabilityOld.bm[i]){
	            				minBmFrame = i;
	            			} 
	            		}
	            		
	            		// If no value in the stretch is below its starting value, the stretch end
	            		// is used as the point to zero.
	            		if(minBmFrame == stBmIdx) minBmFrame = bmValueList.get(bmIdx);
	            		
	                    
	                    // Correction per centimetre from the stretch's start frame to the frame
	                    // holding the minimum. Distances below use whole-centimetre frame
	                    // positions with quarter steps.
	                    float sfcorr = (float) (StabilityOld.bm[minBmFrame] 
	                    		/ (StabilityOld.fr[minBmFrame / 4].fr - StabilityOld.fr[stBmIdx / 4].fr));
	                    for ( int i = stBmIdx; i < minBmFrame; i++) {
	                        float distance = (float) StabilityOld.fr[i / 4].fr + ((StabilityOld.fr[(i / 4) + 1].fr - StabilityOld.fr[i / 4].fr) * (i % 4) / 4) - StabilityOld.fr[stBmIdx / 4].fr;
	                        StabilityOld.bm[i] = (float) (StabilityOld.bm[i] - (distance * sfcorr));
	                    }
	                    for (int i = minBmFrame; i <= bmValueList.get(bmIdx); i++) {
	                    	StabilityOld.bm[i] = 0;
	                    }
	            	}
	            	stBmIdx = bmValueList.get(bmIdx);
	            }
	            

	        } else {
	        	
	        	// Flat table of 4000 cells: up to 20 frames × 50 rows × 4 values (buoyancy, its
	        	// trim term, buoyancy moment, its trim term). Cells default to "0" so short tables
	        	// parse as zero.
	        	String[] svalueArr = new String[4000];
	        	
	        	for(int idx = 0; idx < svalueArr.length; idx++){
	        		svalueArr[idx] = "0";
	        	}
	        	
	        	DecimalFormat df = new DecimalFormat("0");
	        	
	        	// Keys are sorted by numeric value so frames enter the table in ascending
	        	// position.
	        	Set set = sVessel.getSValues().entrySet();
	        	
	        	Iterator it = set.iterator();
	        	ArrayList<String> sValueKeyList = new ArrayList<String>();
	        	
	        	while(it.hasNext()){
	        		Map.Entry e = (Map.Entry)it.next();
	        		String keyValue = (String)e.getKey();
	        		
	        		AddSortSvaluePos(keyValue, sValueKeyList);
	        	}
	        	
	        	int sval = 0;
	        	
	        	for(int index=0; index < sValueKeyList.size(); index++){
	        		String key = sValueKeyList.get(index);
	        		ArrayList sValues = sVessel.getSValues(key);
	        		// A key with no rows is skipped without reserving a block, so later frames
	        		// move up one block.
	        		if(sValues.size() == 0) continue;
	        		
	        		for(int index2 = 0; index2 < sValues.size(); index2++) {
	        			
	        			SValue svalue = (SValue) sValues.get(index2);
	        			svalueArr[sval * 4] = df.format(svalue.getBuoyancy());
		        		svalueArr[sval * 4 + 1] = df.format((svalue.getBuoyancyTrim()));
		        		svalueArr[sval * 4 + 2] = df.format((svalue.getBuoyancyMoment()));
		        		svalueArr[sval * 4 + 3] = df.format(svalue.getBmtTrim());
	        			sval++;
	        		}
	        		
	        		// each frame occupies a block of 50 entries
	        		int remain = 50-sValues.size();
	        		
	        		sval += remain;
	        	}
	        	
	        	// Unpacks the flat cells into by[frame][row][value]. Frame si covers cells si·200
	        	// to si·200+199. For example, cell 205 gives frame 1, row 51 − 50 = 1, value 1.
	        	for (int si = 0; si < 20; si++) {
	                for (int xi = si * 200; xi < (si * 200) + 200; xi++) {
	                    idx1 = (xi / 4) - isx;
	                    idx2 = xi % 4;
	                    sv.by[si][idx1][idx2]= Long.parseLong(svalueArr[xi]);
	                }
	                isx += 50;
	            }
	            
	            // With no buoyancy data in the first cell, the method returns and the zeroed
	            // result arrays stand.
	            if (sv.by[0][0][0] == 0 || sv.by[0][0][2] == 0) {
	                return;
	            }

	            int d;
	            float dl;
	    		// A table start above 100 means rows indexed by displacement. Otherwise the draft
	    		// used is the mean draft, or the aft draft when frame 1's factor is 20000 or more,
	    		// or exactly −20000 or −30000. d is the row and dl the fraction.
	    		if(StabilityOld.fr[1].fac < 20000 && StabilityOld.fr[1].fac != -20000 && StabilityOld.fr[1].fac != -30000) {
	    			if (sVessel.getDataSEDTO().getSValueStart() > 100) {
	                    d = (int)calCommonOld.GetFixNumber((StabilityOld.dz - sVessel.getDataSEDTO().getSValueStart()) / sVessel.getDataSEDTO().getSValueInterval());
	                    dl = (float) (StabilityOld.dz / sVessel.getDataSEDTO().getSValueInterval() - calCommonOld.GetFixNumber(StabilityOld.dz / sVessel.getDataSEDTO().getSValueInterval()));	                    
	                } else {
	                    d = (int)calCommonOld.GetFixNumber((StabilityOld.dq - sVessel.getDataSEDTO().getSValueStart()) / sVessel.getDataSEDTO().getSValueInterval());	        
	                    dl = (float) (StabilityOld.dq / sVessel.getDataSEDTO().getSValueInterval() - calCommonOld.GetFixNumber(StabilityOld.dq / sVessel.getDataSEDTO().getSValueInterval()));
	                }
	    		} else{
	    			if (sVessel.getDataSEDTO().getSValueStart() > 100){
	                    d = (int)calCommonOld.GetFixNumber((StabilityOld.dz - sVessel.getDataSEDTO().getSValueStart()) / sVessel.getDataSEDTO().getSValueInterval());
	                    dl = (float) (StabilityOld.dz / sVessel.getDataSEDTO().getSValueInterval() - calCommonOld.GetFixNumber(StabilityOld.dz / sVessel.getDataSEDTO().getSValueInterval()));
	                }else{
	                    d = (int)calCommonOld.GetFixNumber((StabilityOld.da - sVessel.getDataSEDTO().getSValueStart()) / sVessel.getDataSEDTO().getSValueInterval());
	                    dl = (float) (StabilityOld.da / sVessel.getDataSEDTO().getSValueInterval() - calCommonOld.GetFixNumber(StabilityOld.da / sVessel.getDataSEDTO().getSValueInterval()));
	                }
	    		}
	    		
	            // Buoyancy and its moment are interpolated between rows d and d + 1, then trimmed
	            // by the trim coefficient. For a factor of −20000 or less the coefficient comes
	            // from row d alone; otherwise it is interpolated too. Results go through fmtL.
	            for(int i = 1; i <= StabilityOld.frno; i++) {
	                if (StabilityOld.fr[1].fac <= -20000) {
	                    b1[i] = calCommonOld.getDecimalEf(fmtL, (sv.by[(i - 1)][d][0] + ((sv.by[(i - 1)][d + 1][0] - sv.by[(i - 1)][d][0]) * dl)) + (sv.by[i - 1][d][1] * StabilityOld.trims));
	                    bm1[i] = calCommonOld.getDecimalEf(fmtL, (sv.by[(i - 1)][d][2] + ((sv.by[(i - 1)][d + 1][2] - sv.by[(i - 1)][d][2]) * dl)) + (sv.by[i - 1][d][3] * StabilityOld.trims));
	                } else {
	                    b1[i] = calCommonOld.getDecimalEf(fmtL, sv.by[i - 1][d][0] + ((sv.by[i - 1][d + 1][0] - sv.by[i - 1][d][0]) * dl) + (sv.by[(i - 1)][d][1] + ((sv.by[(i - 1)][d + 1][1] - sv.by[(i - 1)][d][1]) * dl)) * StabilityOld.trims);
	                    bm1[i] = calCommonOld.getDecimalEf(fmtL, sv.by[i - 1][d][2] + ((sv.by[i - 1][d + 1][2] - sv.by[i - 1][d][2]) * dl) + (sv.by[(i - 1)][d][3] + ((sv.by[(i - 1)][d + 1][3] - sv.by[(i - 1)][d][3]) * dl)) * StabilityOld.trims);
	                }
	            }

	            // End points are placed at −LBP/2 and +LBP/2 in centimetres, symmetric about
	            // midships.
	            StabilityOld.fr[0].fr = Math.round(-sVessel.getPVesselDTO().getLbp() / 2 * 100);
	            StabilityOld.fr[StabilityOld.frno + 1].fr = -StabilityOld.fr[0].fr;
	            
	            int c;
	            for (int i = 1; i <= StabilityOld.frno; i++) {
	            	float frame = ((float)StabilityOld.fr[i].fr)/100;
	                // A factor whose magnitude has 1 in the ten-thousands place counts weight aft
	                // of the frame; other factors count weight forward of it. For example, 10050
	                // gives 1 (aft) and 20050 gives 2 (forward).
	                if ((int) (Math.abs(StabilityOld.fr[i].fac) / (float) 10000) == 1) {
	                    for(int j = 0; j < 600; j++) {
	                        if (j < 200) {
	                            if (StabilityOld.tk[j].ffp <= StabilityOld.fr[i].fr) {
	                                ww[i] += StabilityOld.a[j].w;
	                                wm[i] += StabilityOld.a[j].w * Math.abs(StabilityOld.a[j].lg - frame);
	                            } else if ((StabilityOld.tk[j].fap <= StabilityOld.fr[i].fr) && (StabilityOld.tk[j].ffp > StabilityOld.fr[i].fr)) {
	                                pw = aCommon.calTankFrame(0, 1, j, frame, pw, pl);
	                                pl = aCommon.calTankFrame(1, 1, j, frame, pw, pl);
	                                ww[i] += pw;
	                                wm[i] += pw * Math.abs(pl - frame);
	                            }
	                        } else {
	                            c = (j - 200) % 200;
	                            
	                            if (c < sVessel.getDVesselDTO().getMaxBay()) {
	                            	Bay BayCust = (Bay) sVessel.getBayList().get(c);
	        								
	        						if("40".equals(BayCust.getBaySize())){
	        							cntrlen=(float)6.09;
	        						}else{
	        							cntrlen=(float)3.04;
	        						}
	        		                         
	        						float fa = (float)(StabilityOld.a[j].lg - cntrlen);
	        		                float ff = (float)(StabilityOld.a[j].lg + cntrlen);
                               
                                    if (ff <= frame) {
                                    	ww[i] += StabilityOld.a[j].w;
                                    	wm[i] += StabilityOld.a[j].w * Math.abs(StabilityOld.a[j].lg - frame);
                                    } else if ((fa < frame) && (ff > frame)) {
                                    	pw = aCommon.calCntrFrame(0, cntrlen, 1, j, frame, fa, ff, pw, pl);
                                    	pl = aCommon.calCntrFrame(1, cntrlen, 1, j, frame, fa, ff, pw, pl);
                                    	ww[i] += pw;
                                    	wm[i] += pw * Math.abs(pl - frame);
                                    }
                                }
                            }
                        }
                    }else{
                	for(int j = 0; j < 600; j++){
	                    if (j < 200) {
	                        // Forward side: tanks starting at or forward of the frame count fully,
	                        // and straddling tanks pass flag 0 to calTankFrame.
	                        if (StabilityOld.tk[j].fap >= StabilityOld.fr[i].fr) {
	                        	ww[i] += StabilityOld.a[j].w;
	                            wm[i] += StabilityOld.a[j].w * Math.abs(StabilityOld.a[j].lg - frame);
	                        } else if ((StabilityOld.tk[j].fap < StabilityOld.fr[i].fr) && (StabilityOld.tk[j].ffp > StabilityOld.fr[i].fr)) {
	                        	pw = aCommon.calTankFrame(0, 0, j, frame, pw, pl);
	                        	pl = aCommon.calTankFrame(1, 0, j, frame, pw, pl);
	                        	ww[i] += pw;
	                        	wm[i] += pw * Math.abs(pl - frame);
	                        }
	                    } else {
	                        c=(j-200)%200;
	                        
	                        if (c < sVessel.getDVesselDTO().getMaxBay()) {
	                        	Bay BayCust = (Bay) sVessel.getBayList().get(c);
    								
    							if("40".equals(BayCust.getBaySize())){
    								cntrlen=(float)6.09;
    							}else{
    								cntrlen=(float)3.04;
    							}
    		                         
    							float fa = (float)(StabilityOld.a[j].lg - cntrlen);
    		                    float ff = (float)(StabilityOld.a[j].lg + cntrlen);
	                        	
	                            if (fa >= frame) {
	                            	ww[i] += StabilityOld.a[j].w;
	                                wm[i] += StabilityOld.a[j].w *Math.abs(StabilityOld.a[j].lg-frame);
	                            } else if ((fa < frame) && (ff > frame)) {
	                            	pw=aCommon.calCntrFrame(0, cntrlen, 0, j, frame, fa,ff,pw,pl);
	                                pl=aCommon.calCntrFrame(1, cntrlen, 0, j, frame, fa,ff,pw,pl);
	                                ww[i] += pw;
	                                wm[i] += pw *Math.abs(pl-frame);
	                            }
	                        }
	                    }
	                }
                    }
                }

            // Aft-side frames take shear as weight minus buoyancy; forward-side frames take the
            // negated sum.
            for(int i = 1; i <= StabilityOld.frno; i++){
                if (Math.abs(StabilityOld.fr[i].fac) / (long) 10000 == 1) {
                    s1[i] = ww[i] - b1[i];
                } else {
                    s1[i] = -(ww[i] + b1[i]);
                }
                
                // The last four digits of the factor scale the longitudinal moment mm. For
                // example, 10250 subtracts mm·250/10000.
                int fact = Math.round(StabilityOld.fr[i].fac % 10000);
                
                b[i] = (float) (wm[i] - (StabilityOld.mm / 10000 * fact) - bm1[i]);
            }

            // Shear at the aft end scales frame 1's shear by ae over the distance from the end of
            // ae to frame 1; b[0] is the triangle area under it. s1 and b at frno + 1 are never
            // set, so the forward end counts as zero.
            s1[0] = (float) ((s1[1] / (sVessel.getPVesselDTO().getLbp() / 2 + (float) StabilityOld.fr[1].fr / (float) 100 + ae)) * ae);
            b[0] = (float) (s1[0] / 2 * ae);

            for(int i = 1; i <= StabilityOld.frno + 1; i++){
            	
                float bdiff = b[i] - b[i - 1];

                float sm = (s1[i - 1] + s1[i]) / 2;
                float f = (float) (Math.abs(StabilityOld.fr[i].fr - StabilityOld.fr[i - 1].fr) / (float) 200.0);

                // With factor −30000, the midpoint shear for the gsf arrays is a plain average.
                // Otherwise s2 comes from the bending difference over half the spacing f.
                if (StabilityOld.fr[1].fac == -30000) {
                    gs2[i] = (s1[i - 1] + s1[i]) / 2;
                } else {
                    s2[i] = (bdiff - ((s1[i - 1] + s1[i]) * f)) / f + sm;
                }

                bsf[i * 2] = ((bdiff * 2) / (f * 2)) - bsf[(i - 1) * 2];
                bsf[i * 2 - 1] = (bsf[i * 2] - bsf[(i - 1) * 2]) / 2;
            }
            
            // sf and gsf put frame values at even slots and midpoints at odd slots. gbm has four
            // slots per segment: frame value, midpoint and two quarter points by averaging. fr
            // must be longer than frno + 1 for these indices.
            StabilityOld.sf[0] = s1[0];

            for(int i = 1; i <= StabilityOld.frno + 1; i++){
                StabilityOld.sf[i * 2 - 1] = s2[i];
                StabilityOld.sf[i * 2] = s1[i];
                StabilityOld.gsf[i * 2 - 1] = gs2[i];
                StabilityOld.gsf[i * 2] = s1[i];
                StabilityOld.gbm[i * 4] = b[i];
                StabilityOld.gbm[i * 4 - 2] = (b[i] + b[i - 1]) / 2;
                StabilityOld.gbm[i * 4 - 1] = (b[i] + StabilityOld.gbm[i * 4 - 2]) / 2;
                StabilityOld.gbm[i * 4 - 3] = (b[i - 1] + StabilityOld.gbm[i * 4 - 2]) / 2;
            }
            // Splits each half-segment of sf into two steps: halfway, then the end value.
            bb[0] = StabilityOld.sf[0];
            for(int i = 1; i <= (StabilityOld.frno + 1) * 2; i++){
                for(int j = 1; j <= 2; j++){
                    bb[j + (i - 1) * 2] = StabilityOld.sf[i - 1] + ((StabilityOld.sf[i] - StabilityOld.sf[i - 1]) / 2 * j);
                }
            }
            
            StabilityOld.bm[0] = b[0];
            // Integrates bb over quarter-segments: (bb[X] + bb[X−1])/2 times f/4, which is written
            // as /8·f with f the full spacing in metres.
            for(int i = 1; i <= (StabilityOld.frno + 1) * 2; i++){
            	int k = (i - 1) / 2 + 1;
            	float f = (float) (Math.abs(StabilityOld.fr[k].fr - StabilityOld.fr[k - 1].fr) / 100.0);
            	for(int j = 1; (j <= 2); j++){
            		int X = ((i - 1) * 2 + j);
            		StabilityOld.bm[X] = (float) ((StabilityOld.bm[X - 1]) + (((bb[X] + bb[X - 1]) / 8 * (f))));
            	}
            }
	        }

	        // The maximum bending search resets here. Shear's position sfp is not reset, so with
	        // all-zero shear it keeps its previous value.
	        StabilityOld.bmp = 0;
	        StabilityOld.bmax = (float)0.0;
	        
	        // With factor −30000, only the frame points of gbm are searched and bmp is stored as
	        // i·2. Otherwise every quarter point of bm is searched and bmp is that quarter index.
	        if(StabilityOld.fr[1].fac == -30000){	        	
	        	for(int i = 1; i <= StabilityOld.frno+1; i++){
	        		if( Math.abs(StabilityOld.bmax) < Math.abs(StabilityOld.gbm[i*4]) ){
	        			StabilityOld.bmax = StabilityOld.gbm[i*4];
	        			StabilityOld.bmp = i*2;
	        		}
	        	}
	        } else {
	            for(int i = 1; i <= ((StabilityOld.frno + 1) * 4); i++){	            	
	            	
	                if( Math.abs(StabilityOld.bmax) < Math.abs(StabilityOld.bm[i]) ){
	                    StabilityOld.bmax = StabilityOld.bm[i];
	                    StabilityOld.bmp = i;
	                }
	            }
	        }
	        
	        // Locates the maximum between frames: the half spacing f times X (0 or 1 by quarter)
	        // plus the fraction where shear crosses between sf[d] and sf[d+1]. For example, bmp 6
	        // gives d 3, k 2 and X 1; sf 30 and −10 give 0.75, so CP = fr[1]/100 + 1.75f.
	        int d = calCommonOld.GetFixNumber(StabilityOld.bmp/2);
	        int k=StabilityOld.bmp/4+1;
	        float f = (float) (Math.abs(StabilityOld.fr[k].fr - StabilityOld.fr[k-1].fr) / 200.0);
	        int X = 0;
	        if(StabilityOld.bmp%4 > 1) {
	        	X = 1;
	        }	        
	        StabilityOld.CP = (float) (StabilityOld.fr[k-1].fr/100.0F + f * (X + ((Math.abs(StabilityOld.sf[d])) / (Math.abs(StabilityOld.sf[d])  + Math.abs(StabilityOld.sf[d+1]) ))));
	        
	        
	        // Largest shear by magnitude over frame and midpoint slots; its sign is kept.
	        StabilityOld.smax = (float)0.0;
	        
	        for(int i = 1; i <= StabilityOld.frno*2; i++){
	        	if( Math.abs(StabilityOld.smax) < Math.abs(StabilityOld.sf[i]) ){
	        		StabilityOld.smax = StabilityOld.sf[i];
	        		StabilityOld.sfp = i;
	        	}	        	
	        }


	        // Shear percentages are only computed for frames with a sea limit above 100, and
	        // bending percentages only for a positive limit. The value's sign picks the negative
	        // or positive column. For example, shear 500 against a limit of 2000 gives 25.
	        for (int i = 1; i <= StabilityOld.frno; i++) {
	            if(StabilityOld.fr[i].psf[0] > 100) {
	                if (StabilityOld.sf[i * 2] < 0) {
	                    shs = 1;
	                } else {
	                    shs = 0;
	                }
	                StabilityOld.sps[i] = StabilityOld.sf[i * 2] / (float) StabilityOld.fr[i].psf[(0 + shs)] * 100;
	                StabilityOld.spp[i] = StabilityOld.sf[i * 2] / (float) StabilityOld.fr[i].psf[(2 + shs)] * 100;
	            }

	            if(StabilityOld.fr[i].pbm[0] > 0) {
	                if (StabilityOld.bm[i * 4] < 0) {
	                    bhs = 1;
	                } else {
	                    bhs = 0;
	                }
	                StabilityOld.bps[i] = StabilityOld.bm[i * 4] / (float) StabilityOld.fr[i].pbm[(0 + bhs)] * 100;
	                StabilityOld.bpp[i] = StabilityOld.bm[i * 4] / (float) StabilityOld.fr[i].pbm[(2 + bhs)] * 100;
	            }
	        }

	        // An even sfp is a frame point, labelled with the frame's name.
	        if((StabilityOld.sfp & 1) == 0) {
	            StabilityOld.sfr = " " +StabilityOld.fr[(StabilityOld.sfp/2)].na;
	        } else {	        	
	        	// A blank, "AP" or "A.P" aft-end name becomes "0" so it can be parsed.
	        	if(StringUtils.isEmpty(StabilityOld.fr[0].na) || "AP".equals(StabilityOld.fr[0].na) || "A.P".equals(StabilityOld.fr[0].na)) {
	        		StabilityOld.fr[0].na = "0";
	        	} 
	            // A midpoint between two named frames is labelled with their average, truncated:
	            // 24 and 27 give 25. A blank, "FP" or "F.P" forward neighbour uses the current
	            // frame number. Any other names must parse as numbers.
	            if(!StringUtils.isEmpty(StabilityOld.fr[(StabilityOld.sfp/2)+1].na) && !"FP".equals(StabilityOld.fr[(StabilityOld.sfp/2)+1].na) && !"F.P".equals(StabilityOld.fr[(StabilityOld.sfp/2)+1].na)){
	            	if((!StringUtils.isEmpty(StabilityOld.fr[(StabilityOld.sfp/2)].na)) && !StringUtils.isEmpty(StabilityOld.fr[(StabilityOld.sfp/2)+1].na)){
	            		// midpoint between the two frame numbers
	            		X = (int)((Float.parseFloat(StabilityOld.fr[(StabilityOld.sfp/2)].na) + (int)Float.parseFloat(StabilityOld.fr[(StabilityOld.sfp/2)+1].na))/2);
	            		StabilityOld.sfr = String.valueOf(X);
	            	} else {
	            		StabilityOld.sfr = StabilityOld.fr[0].na;
	            	}
	            } else{
	                X = (int)(Float.parseFloat(StabilityOld.fr[(StabilityOld.sfp/2)].na));
	                StabilityOld.sfr = String.valueOf(X);
	            }
	        }

	        // Axis step of one 3.5th of the maximum, rounded up to a thousand, with GetFixNumber
	        // taking the whole part. For example, 7100 gives 2028.6 + 999 → 3.03 → 3000. bint does
	        // the same per ten thousand.
	        StabilityOld.sint = calCommonOld.GetFixNumber((Math.abs(StabilityOld.smax)/(float)3.5+999)/(float)1000)*1000.0F;
	        StabilityOld.bint = calCommonOld.GetFixNumber((Math.abs(StabilityOld.bmax)/(float)3.5+9999)/(float)10000)*10000.0F;
		
	}
	
	/**
	 * Inserts a key before the first key with a larger numeric value, so the list stays ascending.
	 * Equal keys go after existing ones. Inserting "20" into "10","30" gives "10","20","30". Keys
	 * must parse as floats.
	 */
	private void AddSortSvaluePos(String keyValue, ArrayList<String> sValueKeyList){
		float insertPos = Float.valueOf(keyValue);
        
		if(sValueKeyList.size() == 0) {
			sValueKeyList.add(keyValue);
			return;
		}
		
		for(int i = 0; i < sValueKeyList.size(); i++){
			String currKey = sValueKeyList.get(i);
			float currPos= Float.valueOf(currKey);
			
			if(currPos > insertPos){
				sValueKeyList.add(i, keyValue);
				return;
			}
		}	
		sValueKeyList.add(keyValue);		
	}	

	/**
	 * Cargo COG 데이터 읽어 오기
	 * @param sVessel
	 */
	public void GetCOGValue(Vessel sVessel) {
				
		// Rows and tiers run from 0 to the vessel's maxima, so every bay needs at least that many
		// deck and hold rows and tiers. TCG and VCG strings must parse as integers.
		int dprw = 0;
		int dsrw = sVessel.getDVesselDTO().getMaxDeckRow(); 
		int dltr = 0;
		int dhtr = sVessel.getDVesselDTO().getMaxDeckTier();
		int hprw = 0;
		int hsrw = sVessel.getDVesselDTO().getMaxHoldRow(); 
		int hltr = 0;
		int hhtr = sVessel.getDVesselDTO().getMaxHoldTier();
		int setRowIdx = 0;

		List BayList = sVessel.getBayList();
		
		for (int bay = 0; bay < sVessel.getDVesselDTO().getMaxBay(); bay++) {
			
			Bay BayCust = (Bay) BayList.get(bay);
			
			// Hold rows are offset by half the difference between deck and hold row counts. For
			// example, 12 deck rows and 10 hold rows give a gap of 1, so hold row 0 is stored at
			// ht[1].
			int DHRowgap = (BayCust.getDeckRowList().size() - BayCust.getHoldRowList().size())/2;
				
			for (int i = dprw; i < dsrw; i++) {										
				Row RowCust = (Row) BayCust.getDeckRowList().get(i);
				StabilityOld.G[bay].dt[i] = Integer.parseInt(RowCust.getTcg());		
			}			
							
			for (int j = dltr; j < dhtr; j++) {
				Tier TierCust = (Tier) BayCust.getDeckTierList().get(j);			
				StabilityOld.G[bay].v[j] = Integer.parseInt(TierCust.getVcg());
			}	
			
			//hold
			for (int k = hprw; k < hsrw; k++) {
				setRowIdx = k + DHRowgap;
				Row RowCust = (Row) BayCust.getHoldRowList().get(k);
				StabilityOld.G[bay].ht[setRowIdx] = Integer.parseInt(RowCust.getTcg());		
			}	
							
			//hold
			for (int l = hltr; l < hhtr; l++) {
				Tier TierCust = (Tier) BayCust.getHoldTierList().get(l);			
				// Hold tier VCGs follow the deck tiers in the same v array, starting at the
				// maximum deck tier count.
				StabilityOld.G[bay].v[sVessel.getDVesselDTO().getMaxDeckTier() + l] = Integer.parseInt(TierCust.getVcg());
			}
			
		}				
		
	}
	
	
	/**
	 * Observer Pattern의 Observer의 Update Method
	 */
	public void propertyChange(PropertyChangeEvent event) {

		// Recalculates synchronously in the notifier's thread. For a bay change the new value must
		// be an OasisBay; other property names are ignored.
		String prop = event.getProperty();		

		if ("Bay Children Change".equals(prop)) {
			Bay bay = ((OasisBay) event.getNewValue()).getBay();
			calBayUpdate(bay, true);
		} else if ("Tank Change Children".equals(prop)) {
			calTankChange();
		}

	}	
	
	/**
	 * Transverse moment of weight forward of each frame, and torsional moment after removing a
	 * linear share of the total. Runs from the last frame index down to fra.
	 */
	private void cal_torsional() {
		int Frsize = sVessel.getFrameList().size();
        int Frsize1 = Frsize*2;
        int Frsize2 = Frsize*4;
        
        // Fresh arrays each call, so frames beyond the loop read zero. The frame count plus one
        // must stay below 410.
        StabilityOld.heem = new float[410];
		StabilityOld.torq = new float[410];
		
		if(String.valueOf(sVessel.getPVesselDTO().getLbp()).equals("0")) return;
		
		// Replaces the frame count set by cal_lgstress with count minus one, which bounds the
		// loops here.
		StabilityOld.frno = sVessel.getFrameList().size()-1;
		
		float pw = (float)0;
	    float pl = (float)0;
	    
	    // End points at −LBP/2 and +LBP/2 in centimetres, set in the torsion copy of the frame
	    // table.
	    StabilityOld.tfr[0].fr = Math.round(-sVessel.getPVesselDTO().getLbp() / 2 * 100); 
	    fra = 0;
	    
	    if(StabilityOld.bonjean) fra = 1;
	    
	    StabilityOld.tfr[Frsize+1].fr = -StabilityOld.tfr[0].fr;
	    
	    // For each frame, heem sums weight times transverse lever for tanks whose aft end is at or
	    // forward of the frame and for containers whose aft end is. Straddling items add partial
	    // weight times their full lever.
	    for(int j=StabilityOld.frno; j>=fra; j--) {
            float frame = (float)(StabilityOld.tfr[j].fr)/100;
            for(int i=0; i<600; i++) {
                if(i<200) {
                    if(StabilityOld.tk[i].fap >= StabilityOld.tfr[j].fr) {
                        StabilityOld.heem[j]=StabilityOld.heem[j] + (StabilityOld.a[i].w*StabilityOld.a[i].tg);
                    } else if((StabilityOld.tk[i].fap < StabilityOld.tfr[j].fr) && (StabilityOld.tk[i].ffp > StabilityOld.tfr[j].fr)) {
                        pw=aCommon.calTankFrame(0, 0, i, frame, pw, pl);
                        StabilityOld.heem[j]=StabilityOld.heem[j]+(pw*StabilityOld.a[i].tg);
                    }
                } else {
                    int c=(i-200)%200;
                    
                    if(c<sVessel.getDVesselDTO().getMaxBay()) {
                    	Bay BayCust = (Bay) sVessel.getBayList().get(c);
						
						if("40".equals(BayCust.getBaySize())){
							cntrlen=(float)6.09;
						}else{
							cntrlen=(float)3.04;
						}
                         
                        float fa = (float)StabilityOld.a[i].lg - cntrlen;
                        float ff = (float)StabilityOld.a[i].lg + cntrlen;
                        
                        if(fa >= frame) {
                            StabilityOld.heem[j] = StabilityOld.heem[j] + (StabilityOld.a[i].w*StabilityOld.a[i].tg);
                        } else if((fa < frame) && (ff > frame)) {
                            pw=aCommon.calCntrFrame(0, cntrlen, 0,i, frame, fa,ff,pw,pl);
                            StabilityOld.heem[j]=StabilityOld.heem[j]+(pw*StabilityOld.a[i].tg);
                        }
                    }
                }
            }
        }
	    
        // hmt is the moment at the first frame. At each frame, torq subtracts it scaled by (LBP/2
        // − x)/LBP: all of it at the aft end, none at the forward end, half at midships.
        float hmt = (float) StabilityOld.heem[fra];
        StabilityOld.tmax = (float)0.0;	
        
        for(int j=StabilityOld.frno; j>=fra; j--) {
        	StabilityOld.torq[j]=StabilityOld.heem[j] - (hmt*(sVessel.getPVesselDTO().getLbp() / 2 - (float) StabilityOld.tfr[j].fr /(float) 100)/sVessel.getPVesselDTO().getLbp());
            // tmax keeps the larger magnitude of the torsion and transverse moments across all
            // frames, with sign.
            if( Math.abs(StabilityOld.tmax) < Math.abs(StabilityOld.torq[j]) ){
            	StabilityOld.tmax = StabilityOld.torq[j];
            }
            if( Math.abs(StabilityOld.tmax) < Math.abs(StabilityOld.heem[j]) ){
            	StabilityOld.tmax = StabilityOld.heem[j];
            }
        }
        
        // Torsion axis step rounds one 3.5th of the maximum up to the next thousand, the same way
        // as the shear step.
        StabilityOld.tint = calCommonOld.GetFixNumber((Math.abs(StabilityOld.tmax)/(float)3.5+(float)1000)/(float)1000)*1000.0F;
        
	}

}
