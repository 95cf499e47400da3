/*
 * Holds ship stability values, cargo weights, loading guide frames, tanks, centres of gravity and
 * hydrostatic rows in public static fields, so all instances share one data set. A static
 * initializer fills every record array with new objects, and each constructor does so again.
 * Elements are therefore never null, but each construction resets them. A static listener list,
 * created by initialData, receives changeStabilityResult or changeTankResult when the matching
 * event method is called.
 */
package com.evratia.client.plan.stability.old.data;

import com.evratia.client.plan.stability.obj.IStabilityListener;

import java.util.ArrayList;
import java.util.List;

public class StabilityOld {

	/**
	 * This untyped list is shared by all instances. It stays null until some instance calls
	 * initialData, and the add and notify methods need it to exist.
	 */
	private static List listeners;

	//	 Ship's main particulars
	public static float mm;
	public static float dz = (float) 0.0;
	public static float gm;
	public static float kg;
	public static float ff;
	public static float df;
	public static float da;
	public static float dm;
	public static float dq;
	public static float trims;
	public static float cg;
	public static float tkvol;
	public static float heangle;
	public static float tpc;
	public static float mt;
	public static float lb;
	public static float lf;
	public static float km;
	public static float lg;
	public static float swg   = (float) 1.025;
	public static float vgp;
	public static float dz1;
	public static float tha ;
	public static float thq ;
	public static float tda ;
	public static float tdq ;
	public static float maxangle;
	public static float maxgz;

	public static float[] ygr = new float[70];
	public static float rad30;
	public static float radfa;
	public static float radb ;
	public static float fl;
	public static String ha;
	public static String tr;
	public static float lsw;
	public static float cow;
	public static float cwd;
	public static float cwh;

	// 가중치 data.
	public static TypeCargo a[] = new TypeCargo[602];

	// Loading guide frame data.
	public static Typelgframe fr[] = new Typelgframe[201];
	public static Typelgframe tfr[] = new Typelgframe[201];

	// Tank data.
	public static TypeTank tk[] = new TypeTank[200];

	// Fixed tanks (ballast,bow,stern) centers of gravity.
	public static TypeCOG G[] = new TypeCOG[200];

	// Hydrostatic data.
	public static TypeHydro Hydro[] = new TypeHydro[100];

	// Shell plating frame positions and spaceing.
	public static float sf[] = new float[403];
	public static float gsf[] = new float[403];

	// longitudinal bulk heads.
	public static float gbm[] = new float[804];
	public static float bm[]  = new float[804];

	public static float sps[] = new float[200];
	public static float spp[] = new float[200];
	public static float bps[] = new float[200];
	public static float bpp[] = new float[200];


	public static int sfp;
	public static int bmp;

	public static float smax;
	public static float bmax;
	public static String sfr;


	// Station spacing.
	public static float sint;
	public static float bint;

	// Shell plating frame,log.
	public static float CP;


	public static float     tmax;
	public static float tint;
	public static float[] heem = new float[201];
	public static float torq[] = new float[201];

	// FRAME No.
	public static int frno;
	public static boolean bonjean;
	public static float dsbw;
	public static float dsfw;
	public static float dsoil;
	public static float dsot;
	public static float airdf;

	static {
		// This runs once at class load, so the record arrays hold objects before any instance
		// exists.
		initializeConst();
	}

	public StabilityOld() {
		// Running this again on construction replaces every record with a default one, dropping
		// values that any earlier calculation wrote.
		initializeConst();
	}

	private static void initializeConst() {
		int i = 0;
		for(i = 0; i < a.length; i++)     a[i] = new TypeCargo();
		// The fr and tfr arrays have the same length, so one loop fills both.
		for(i = 0; i < fr.length; i++) {
			fr[i]  = new Typelgframe();
			tfr[i] = new Typelgframe();
		}
		for(i = 0; i < tk.length; i++)    tk[i]   = new TypeTank();
		for(i = 0; i < G.length; i++)     G[i] = new TypeCOG();
		for(i = 0; i < Hydro.length; i++) Hydro[i]   = new TypeHydro();
	}

	// 가중치 data.
	public static class TypeCargo {
		public float w   = (float) 0.0;
		public float vol;
		public float vg;
		public float lg;
		public float tg;
		public float sg;
		public float f;
	}

	// Loading guide frame data.
	public static class Typelgframe {
		public String na;
		public int fr;
		public long fac;
		public long lw;
		public int psf[] = new int[4];
		public long pbm[] = new long[4];
		public long ptm[] = new long[4];
	}

	// Tank data.
	public static class TypeTank {
		public String na;
		public long cap;
		public float v;
		public float l;
		public float t;
		public int f;
		public float sg;
		public int fap;
		public int ffp;
		public int pe;
		public int se;
		public int no;
	}

	// Fixed tanks (ballast, bow,stern) centers of gravity.
	public static class TypeCOG {
		public int v[] = new int[60];
		public int dt[] = new int[60];
		public int ht[] = new int[60];
		public int sd[] = new int[60];
		public int sh[] = new int[60];
		public int hc[] = new int[60];
		public int cc[] = new int[60];
	}

	// Hydrostatic data.
	public static class TypeHydro
	{
		public long ds;
		public int  mt;
		public int  lb;
		public int  lf;
		public int  km;
		/**
		 * Each hydrostatic row carries nine int coefficients in addition to its scalar fields.
		 */
		public int  cc[] = new int[9];
	}

	public void initialData() {
		// This assigns the static list through an instance. Calling it on any instance therefore
		// replaces the list for everyone and drops all registered listeners.
		this.listeners = new ArrayList();
	}

	public void occurCalStabilityEvent() {
		// Listeners are notified in registration order. This needs initialData to have run first.
		for(int i = 0; i < listeners.size(); i++ ) {
			((IStabilityListener)listeners.get(i)).changeStabilityResult();
		}
	}

	public void occurCalTankChangeEvent() {
		for(int i = 0; i < listeners.size(); i++ ) {
			((IStabilityListener)listeners.get(i)).changeTankResult();
		}
	}

// Stability Listener 붙이기 (중복 등록 안 함)
	public static void addStabilityListener(IStabilityListener listener) {
		// The duplicate check uses identity (==), not equals, so one object is registered at most
		// once.
		for(int i = 0; i < listeners.size(); i++ )
			if(listeners.get(i) == listener) return;
		listeners.add(listener);
	}

	public static void removeStabilityListener(IStabilityListener listener) {
		// Removal is skipped when no list has been created yet; List.remove matches with equals.
		if(listeners != null)
			listeners.remove(listener);
	}
}
