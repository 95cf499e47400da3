/*
 * Holds the current loading condition's stability, draft and strength results as static fields, so
 * every part of the program reads and writes one shared copy. The static block fills the
 * compartment, tank and bay-group arrays with empty objects when the class loads. The constructor
 * refills them, so creating an instance resets that shared data. Listeners are kept in a static
 * list; the two notify methods call each registered listener in turn.
 */
package com.evratia.client.plan.stability.obj;

import com.evratia.opus.cvp.model.stability.WeightDistribute;

import java.util.ArrayList;
import java.util.List;

public class Stability {

	/**
	 * Data for one longitudinal frame, with allowable shear-force, bending-moment and torsion
	 * limits split by sea/harbour and positive/negative. compareTo orders frames by ascending
	 * frameDistanceFromAP, so sorting the frames list puts them in that order.
	 */
	public static class Typelgframe implements Comparable<Typelgframe> {
		public String name;
		public float frameDistanceFromAP;
		public long factor;
		public float lw;
		public float lwLMoment;
		public float lwVMoment;
		public float allowableSFSeaPos;
		public float allowableSFHbrPos;
		public float allowableSFSeaNeg;
		public float allowableSFHbrNeg;
		public float allowableBMSeaPos;
		public float allowableBMHbrPos;
		public float allowableBMSeaNeg;
		public float allowableBMHbrNeg;
		public float allowableTMSeaPos;
		public float allowableTMHbrPos;
		public float allowableTMSeaNeg;
		public float allowableTMHbrNeg;
		public float weight;
		public float buoyancy;
		public float weightMoment;
		public float shearForceDev;
		public float bendingMomentDev;
		public float torsionMoment;
		public float torsionMomentDev;
		public boolean isCheckFrame;

		@Override
		public int compareTo(Typelgframe o) {
			return Float.compare(this.frameDistanceFromAP, o.frameDistanceFromAP);
		}
	}

	/**
	 * A raw list, cast to IStabilityListener on notification, so any other object added here would
	 * make the notify methods throw ClassCastException.
	 */
	private static List listeners = new ArrayList();

	public static float momentOfLCG;

	public static float displacement;
	public static float GM;
	public static float KG;
	public static float GGo;
	public static float draftFP;
	public static float draftAP;
	public static float draftMid;
	public static float draftEQ;
	public static float trims;
	public static float cargoWeight;
	public static float tankWeights;
	public static float heelingAngle;
	public static float TPC;
	public static float MTC;
	public static float LCB;
	public static float LCF;
	public static float KMT;
	public static float LCG;
	public static float TCG;
	public static float seawaterDensity = 1.025f;
	public static float cntrVCGforFull;
	public static float displacementInSG;
	public static float weightOfTotalHold;
	public static float volumeOfTotalHold;
	public static float weightOfTotalDeck;
	public static float volumeOfTotalDeck;
	public static float angleForMaxGZ;
	public static float maxGZ;
	public static float GZforEachAngles[] = new float[70];
	public static float area0to30;
	public static float area0to40;
	public static float area30to40;
	public static float floodingAngle;
	public static String heelingDirection;
	public static String trimDirection;
	public static float weightOfLightShip;
	public static float weightOfConstant;
	public static float weightOfCargoDeck;
	public static float weightOfCargoHold;
	public static float deadWeight;

	/**
	 * 602 slots. Each slot holds a TypeCargo from initializeConst, so code can write into an
	 * element without a null check.
	 */
	public static TypeCargo comparts[] = new TypeCargo[602];

	public static ArrayList<Typelgframe> frames = new ArrayList<Typelgframe>();

	public static TypeTank tanks[] = new TypeTank[200];

	public static TypeCOG bayGroup[] = new TypeCOG[200];

	public static ArrayList<Float> shearForce = new ArrayList<Float>();
	public static ArrayList<Float> shearForcePercentSeagoing = new ArrayList<Float>();
	public static ArrayList<Float> shearForcePercentHarbour = new ArrayList<Float>();
	public static ArrayList<Float> bendingMoment = new ArrayList<Float>();
	public static ArrayList<Float> bendingMomentPercentSeagoing = new ArrayList<Float>();
	public static ArrayList<Float> bendingMomentPercentHarbour = new ArrayList<Float>();

	public static int sfp;
	public static int bmp;

	public static float maxShearForce;
	public static float maxBendingMoment;
	public static float maxTorsionMoment;
	public static float maxHeelingMoment;

	public static float maxShearForceFrameDistance;
	public static float maxBendingFrameDistance;
	public static float maxTorsionFrameDistance;
	public static float maxHeelingFrameDistance;

	public static float maxShearForceFrameIndex;
	public static float maxBendingFrameIndex;
	public static float maxTorsionFrameIndex;
	public static float maxHeelingFrameIndex;

	public static String frameName;

	public static float sint;
	public static float bint;
	public static float tint;

	public static ArrayList heem = new ArrayList();
	public static ArrayList torq = new ArrayList();

	public static ArrayList torsionMomentPercentSeagoing = new ArrayList();
	public static ArrayList torsionMomentPercentHarbour = new ArrayList();

	public static int frameNo;

	public static float weightOfWBT;
	public static float weightOfFWT;
	public static float weightOfDOT;
	public static float weightOfFOT;
	public static float weightOfLOT;
	public static float weightOfETC;
	public static float airDraft;
	public static int APIndex;
	public static int FPIndex;

	public static float ciriticalShearForce;
	public static float ciriticalBendingMoment;
	public static float ciriticalTorsionMoment;
	public static float ciriticalShearForceFrameIndex;
	public static float ciriticalBendingFrameIndex;

	public static float rollingPeriod;
	public static float propellerImmersion;

	public static ArrayList<BonjeanStation> bonjeanStation = new ArrayList<BonjeanStation>();
	public static WeightDistribute saveWeightItem = new WeightDistribute();

	public static float draftFpAtMark;
	public static float draftApAtMark;
	public static float draftMidAtMark;

	public static float onlineDraftFpAtMark;
	public static float onlineDraftApAtMark;
	public static float onlineDraftPortMidAtMark;
	public static float onlineDraftStbdMidAtMark;

	static {
		initializeConst();
	}

	/**
	 * Calling initializeConst again replaces every element of comparts, tanks and bayGroup with
	 * new empty objects. Any values another caller stored there are discarded.
	 */
	public Stability() {
		initializeConst();
	}

	/**
	 * The loop bounds 602 and 200 are written out separately from the array sizes. If an array
	 * length changes, the matching bound must change too, or slots stay null or the loop overruns
	 * the array.
	 */
	private static void initializeConst() {
		for (int i = 0; i < 602; i++) {
			comparts[i] = new TypeCargo();
		}

		for (int i = 0; i < 200; i++) {
			tanks[i] = new TypeTank();
		}

		for (int i = 0; i < 200; i++) {
			bayGroup[i] = new TypeCOG();
		}
	}

	public static class TypeCargo {
		public float weight;
		public float volume;
		public float vcg;
		public float lcg;
		public float tcg;
		public float sg;
		public float fsm; // Free Surface Moment
		public String remark;
	}

	public static class TypeTank {
		public String tankName;
		public float tankCapacity;
		public float vcg;
		public float lcg;
		public float tcg;
		public int fsm; // Free Surface Moment
		public float sg;
		public float startPositionFromAP;
		public float endPositionFromAP;
		public int midPort;
		public int midStbd;
		public int tankNo;
	}

	public static class TypeCOG {
		/**
		 * Seven parallel int arrays of 60 entries each, all zero until assigned.
		 */
		public int vcg[] = new int[60];
		public int deckTCGs[] = new int[60];
		public int holdTCGs[] = new int[60];
		public int sd[] = new int[60];
		public int sh[] = new int[60];
		public int hc[] = new int[60];
		public int cc[] = new int[60];
	}

	public static class TypeHydro {
		public float trim;
		public float disp;
		public float mtc;
		public float lcb;
		public float lcf;
		public float kmt;
		public float knValues[] = new float[9];
	}

	/**
	 * An instance method that resets static state: it drops every registered listener for the
	 * whole program, not just for this instance.
	 */
	public void initialData() {
		if (listeners != null)
			listeners.clear();
		listeners = new ArrayList();
	}

	/**
	 * Calls changeStabilityResult on listeners in registration order. A listener that throws stops
	 * the loop, so later listeners are not told.
	 */
	public void occurCalStabilityEvent() {
		for (int i = 0; i < listeners.size(); i++) {
			((IStabilityListener) listeners.get(i)).changeStabilityResult();
		}
	}

	/**
	 * Same loop as occurCalStabilityEvent, but calls changeTankResult instead.
	 */
	public void occurCalTankChangeEvent() {
		for (int i = 0; i < listeners.size(); i++) {
			((IStabilityListener) listeners.get(i)).changeTankResult();
		}
	}

	public static void addStabilityListener(IStabilityListener listener) {
		// Register each listener only once so a refresh is not triggered repeatedly
		for (int i = 0; i < listeners.size(); i++) {
			// Compares by identity (==), not equals, so two distinct but equal listener objects
			// are both registered.
			if (listeners.get(i) == listener) {
				return;
			}
		}
		listeners.add(listener);
	}

	/**
	 * List.remove matches by equals and removes only the first match. Because add rejects
	 * identical objects, one call is enough to unregister a listener added once.
	 */
	public static void removeStabilityListener(IStabilityListener listener) {
		if (listeners != null)
			listeners.remove(listener);
	}
}
