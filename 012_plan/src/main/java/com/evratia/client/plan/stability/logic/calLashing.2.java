package com.evratia.client.plan.stability.logic;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.Lashing;

/**
 * Per-cell lashing areas, angles and stiffness values. Every array is indexed [xi][yi][xFA] with
 * xi below 200, yi below 31 and xFA 0 or 1; larger indexes throw ArrayIndexOutOfBoundsException.
 */
public class calLashing {

	
	/**
	 * Circle area of the short rod diameter times 1.0 or 1.5. For a diameter of 25: 12.5 * 12.5 *
	 * 3.1415927 = 490.87, and 736.31 with the 1.5 factor.
	 */
	private float[][][]  Areals1 = new float[200][31][2];
	private float[][][]  Areals2 = new float[200][31][2];
	private float        Empls1  = 9.8f;
	private float        Empls2  = 9.8f;
	/**
	 * Rod length over (area * Empls * cos squared of the angle), or zero when that is NaN or
	 * infinite. For a length of 4000, area 490.87 and 47 degrees: 490.87 * 9.8 * 0.4651 = 2237.5,
	 * so Kl1 is about 1.79.
	 */
	private float[][][]  Kl1  = new float[200][31][2];
	private float[][][]  Kl2  = new float[200][31][2];
	/**
	 * Degrees, converted with PI / 180 when the stiffness is computed; 90 means the rod gives no
	 * stiffness.
	 */
	private float[][][]  AlphaAngle  = new float[200][31][2];
	private float[][][]  BetaAngle  = new float[200][31][2];
	/**
	 * Read once when the object is built, so getMyVessel() must return a vessel by then. A vessel
	 * set afterwards is not picked up by this instance.
	 */
	Lashing  Ls = OasisDataManager.getMyVessel().getLashingDTO();
 
	
 
 
	/**
	 * Fills one cell [xi][yi][xFA]. Sv1 and Sv2 drive the short rods (Areals1, angle 47), Sv3 and
	 * Sv4 the long rods (Areals2, angle 65). "0" marks an empty slot, and a nonzero value counts
	 * when it is not 4, 5 or 8. One counting slot in a pair gives factor 1.0 and two give 1.5. A
	 * null compares like a nonzero value that counts. If all four are "0", no branch matches and
	 * the cell keeps its earlier area and angles, which are zero on a new object.
	 */
	private void calFactor(int xi, int yi,int xFA, String Sv1, String Sv2, String Sv3 , String Sv4 , Vessel  sVessel  ) {
		if(!"0".equals(Sv1) && "0".equals(Sv2) && "0".equals(Sv3) && "0".equals(Sv4)) {
			if(!"4".equals(Sv1) && !"5".equals(Sv1) && !"8".equals(Sv1)) {
				Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 47;
				BetaAngle[xi][yi][xFA]= 90;
			} else {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if("0".equals(Sv1) && !"0".equals(Sv2) && "0".equals(Sv3) && "0".equals(Sv4)) {
			if(!"4".equals(Sv2) && !"5".equals(Sv2) && !"8".equals(Sv2)) {
				Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 47;
				BetaAngle[xi][yi][xFA]= 90;
			} else {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if("0".equals(Sv1) && "0".equals(Sv2) && !"0".equals(Sv3) && "0".equals(Sv4)) {
			if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)) {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 65;
			} else {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if("0".equals(Sv1) && "0".equals(Sv2) && "0".equals(Sv3) && !"0".equals(Sv4)) {
			if(!"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 65;
			} else {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if(!"0".equals(Sv1) && !"0".equals(Sv2) && "0".equals(Sv3) && "0".equals(Sv4)) {
			if(!"4".equals(Sv1) && !"5".equals(Sv1) && !"8".equals(Sv1)) {
				if(!"4".equals(Sv2) && !"5".equals(Sv2) && !"8".equals(Sv2)) {
					Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.5F;
					Areals2[xi][yi][xFA]= 0;
					AlphaAngle[xi][yi][xFA]= 47;
					BetaAngle[xi][yi][xFA]= 90;
				} else {
					Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
					Areals2[xi][yi][xFA]= 0;
					AlphaAngle[xi][yi][xFA]= 47;
					BetaAngle[xi][yi][xFA]= 90;
				}
			} else if(!"4".equals(Sv2) && !"5".equals(Sv2) && !"8".equals(Sv2)) {
				Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 47;
				BetaAngle[xi][yi][xFA]= 90;
			} else {
				// Both short slots are 4, 5 or 8 here, but the area keeps its 1.0 value while the
				// angle goes to 90, so Kl1 comes out large and finite, not zero.
				Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if("0".equals(Sv1) && "0".equals(Sv2) && !"0".equals(Sv3) && !"0".equals(Sv4)) {
			if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)) {
				if(!"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				} else {
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				}
			} else if(!"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 65;
			} else {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if(!"0".equals(Sv1) && "0".equals(Sv2) && (!"0".equals(Sv3) || !"0".equals(Sv4))) {
			if(!"4".equals(Sv1) && !"5".equals(Sv1) && !"8".equals(Sv1)) {
				if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
						|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
					// Precedence groups this as (Sv3 counts and Sv4 is 4, 5 or 8) or (Sv3 is 4, 5
					// or 8 and Sv4 counts), so exactly one long slot counts and the factor is 1.0;
					// the else has both counting and takes 1.5.
					if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
							&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4)) || ("4".equals(Sv3)
							|| "5".equals(Sv3) || "8".equals(Sv3)) && !"4".equals(Sv4) && !"5".equals(Sv4)
							&& !"8".equals(Sv4)) {
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 65;
					} else {
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 65;
					}
				} else {
					// Computed in double and then narrowed, which agrees with the float form to
					// within float rounding.
					Areals1[xi][yi][xFA]= (float)(Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.141592653589793 * 1.0);
					Areals2[xi][yi][xFA]= 0;
					AlphaAngle[xi][yi][xFA]= 47;
					BetaAngle[xi][yi][xFA]= 90;
				}
			} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
					|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
				if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
						&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4)) || ("4".equals(Sv3)
						|| "5".equals(Sv3) || "8".equals(Sv3)) && !"4".equals(Sv4) && !"5".equals(Sv4)
						&& !"8".equals(Sv4)) {
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				} else {
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				}
			} else {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if("0".equals(Sv1) && !"0".equals(Sv2) && (!"0".equals(Sv3) || !"0".equals(Sv4))) {
			if(!"4".equals(Sv2) && !"5".equals(Sv2) && !"8".equals(Sv2)) {
				if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
						|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
					if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
							&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4)) || ("4".equals(Sv3)
							|| "5".equals(Sv3) || "8".equals(Sv3)) && !"4".equals(Sv4) && !"5".equals(Sv4)
							&& !"8".equals(Sv4)) {
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 65;
					} else {
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 65;
					}
				} else {
					Areals1[xi][yi][xFA]= (float)(Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.141592653589793 * 1.0);
					Areals2[xi][yi][xFA]= 0;
					AlphaAngle[xi][yi][xFA]= 47;
					BetaAngle[xi][yi][xFA]= 90;
				}
			} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
					|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
				if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
						&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4)) || ("4".equals(Sv3)
						|| "5".equals(Sv3) || "8".equals(Sv3)) && !"4".equals(Sv4) && !"5".equals(Sv4)
						&& !"8".equals(Sv4)) {
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				} else {
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				}
			} else {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		} else if(!"0".equals(Sv1) && !"0".equals(Sv2) && (!"0".equals(Sv3) || !"0".equals(Sv4))) {
			if(!"4".equals(Sv1) && !"5".equals(Sv1) && !"8".equals(Sv1)
					|| !"4".equals(Sv2) && !"5".equals(Sv2) && !"8".equals(Sv2)) {
				if(!"4".equals(Sv1) && !"5".equals(Sv1) && !"8".equals(Sv1)
						&& ("4".equals(Sv2) || "5".equals(Sv2) || "8".equals(Sv2))) {
					if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
							|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
						if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
								&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4))) {
							Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
							Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
							AlphaAngle[xi][yi][xFA]= 47;
							BetaAngle[xi][yi][xFA]= 65;
						} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3) || "4".equals(Sv4)
								|| "5".equals(Sv4) || "8".equals(Sv4)) {
							Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
							Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
							AlphaAngle[xi][yi][xFA]= 47;
							BetaAngle[xi][yi][xFA]= 65;
						} else {
							Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
							Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
							AlphaAngle[xi][yi][xFA]= 47;
							BetaAngle[xi][yi][xFA]= 65;
						}
					} else {
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= 0;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 90;
					}
				} else if(!"4".equals(Sv1) && !"5".equals(Sv1) && !"8".equals(Sv1)
						|| "4".equals(Sv2) && "5".equals(Sv2) && "8".equals(Sv2)) {
					if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
							|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
						if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
								&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4))) {
							Areals1[xi][yi][xFA]= (float)(Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.141592653589793 * 1.5);
							Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
							AlphaAngle[xi][yi][xFA]= 47;
							BetaAngle[xi][yi][xFA]= 65;
						} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3) || "4".equals(Sv4)
								|| "5".equals(Sv4) || "8".equals(Sv4)) {
							Areals1[xi][yi][xFA]= (float)(Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.141592653589793 * 1.5);
							Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
							AlphaAngle[xi][yi][xFA]= 47;
							BetaAngle[xi][yi][xFA]= 65;
						} else {
							Areals1[xi][yi][xFA]= (float)(Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.141592653589793 * 1.5);
							Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
							AlphaAngle[xi][yi][xFA]= 47;
							BetaAngle[xi][yi][xFA]= 65;
						}
					} else {
						Areals1[xi][yi][xFA]= (float)(Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.141592653589793 * 1.5);
						Areals2[xi][yi][xFA]= 0;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 90;
					}
				} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
						|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
					if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
							&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4))) {
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 65;
					} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3) || "4".equals(Sv4)
							|| "5".equals(Sv4) || "8".equals(Sv4)) {
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 65;
					} else {
						Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
						Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
						AlphaAngle[xi][yi][xFA]= 47;
						BetaAngle[xi][yi][xFA]= 65;
					}
				} else {
					Areals1[xi][yi][xFA]= Ls.getRodDiameterShort() / 2.0F * (Ls.getRodDiameterShort() / 2.0F) * 3.1415927F * 1.0F;
					Areals2[xi][yi][xFA]= 0;
					AlphaAngle[xi][yi][xFA]= 47;
					BetaAngle[xi][yi][xFA]= 90;
				}
			} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
					|| !"4".equals(Sv4) && !"5".equals(Sv4) && !"8".equals(Sv4)) {
				if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3)
						&& ("4".equals(Sv4) || "5".equals(Sv4) || "8".equals(Sv4))) {
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				} else if(!"4".equals(Sv3) && !"5".equals(Sv3) && !"8".equals(Sv3) || "4".equals(Sv4)
						|| "5".equals(Sv4) || "8".equals(Sv4)) {
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.5F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				} else {
					Areals1[xi][yi][xFA]= 0;
					Areals2[xi][yi][xFA]= Ls.getRodDiameterLong() / 2.0F * (Ls.getRodDiameterLong() / 2.0F) * 3.1415927F * 1.0F;
					AlphaAngle[xi][yi][xFA]= 90;
					BetaAngle[xi][yi][xFA]= 65;
				}
			} else {
				Areals1[xi][yi][xFA]= 0;
				Areals2[xi][yi][xFA]= 0;
				AlphaAngle[xi][yi][xFA]= 90;
				BetaAngle[xi][yi][xFA]= 90;
			}
		}
		if (xi == 20 && yi == 9 ) {
			xi = 20;
		}

				// a zero area or a 90 degree angle gives a non-finite value, which counts as no stiffness
				Kl1[xi][yi][xFA] = (float) (Ls.getRodLengthS2() / (Areals1[xi][yi][xFA] *Empls1* 
						(  Math.cos((double)AlphaAngle[xi][yi][xFA]*Math.PI/ 180) * 
						   Math.cos((double)AlphaAngle[xi][yi][xFA]*Math.PI/ 180) )));
				// The float cast also turns a quotient beyond the float range into Infinity, which
				// is reset here. A nonzero area at 90 degrees stays finite because cos 90 degrees
				// in double is about 6.1e-17: with area 490.87 the denominator is about 1.8e-29,
				// and a length of 4000 gives about 2.2e32.
				if("NaN".equals(String.valueOf(Kl1[xi][yi][xFA])) || "Infinity".equals(String.valueOf(Kl1[xi][yi][xFA]))){
					Kl1[xi][yi][xFA] = 0;
				}
				// Same formula as Kl1 but with the long rod length, Areals2 and the beta angle; at
				// 65 degrees the cos squared factor is 0.1786.
				Kl2[xi][yi][xFA] = (float) (Ls.getRodLengthL2() / (Areals2[xi][yi][xFA] *Empls2* 
						(  Math.cos((double)BetaAngle[xi][yi][xFA]*Math.PI/ 180) * 
						   Math.cos((double)BetaAngle[xi][yi][xFA]*Math.PI/ 180) )));
				if("NaN".equals(String.valueOf(Kl2[xi][yi][xFA])) || "Infinity".equals(String.valueOf(Kl2[xi][yi][xFA]))){
					Kl2[xi][yi][xFA] = 0;
				}
 
	}
 
 
}
