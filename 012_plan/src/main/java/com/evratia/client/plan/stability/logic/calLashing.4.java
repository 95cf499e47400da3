package com.evratia.client.plan.stability.logic;

import com.evratia.opus.cvp.model.lashing.Lashing;

/**
 * Computes per-stack lashing results into the static Lashing arrays. The working arrays here are
 * indexed [pi][pj][tier] or [pi][pj][side], so pi must be below 200 and pj below 31.
 */
public class calLashing {
	/**
	 * Per-tier inputs: the method reads tiers 0 to 8 of these arrays.
	 */
	private float[][][] CellHeight = new float[200][31][10];
	private float[][][] WindForce = new float[200][31][10];
	private float[][][] DeckPForce = new float[200][31][10];
	private float[][][] DeckHForce = new float[200][31][10];
	private int maxCellcnt;
	private float[][][] DeckForce = new float[200][31][10];
	/**
	 * Per-tier sums for the stack in work. The rack loops copy sumDkforce3 to sumDkforce9 into
	 * tiers 2 to 8, and sumDkforce1 and sumDkforce2 also feed the lashing split.
	 */
	private float sumDkforce1;
	private float sumDkforce2;
	private float sumDkforce3;
	private float sumDkforce4;
	private float sumDkforce5;
	private float sumDkforce6;
	private float sumDkforce7;
	private float sumDkforce8;
	private float sumDkforce9;
	/**
	 * ForeKc and AfterKc stay 0 unless set elsewhere. With both a Kc and its Kl at 0, the
	 * single-lashing formula gives NaN.
	 */
	private float ForeKc = 0.0F;

	private float AfterKc = 0.0F;
	/**
	 * The last index is the side: 0 is fore and 1 is after, matching the pMode branches.
	 */
	private float[][][] Kl1 = new float[200][31][2];
	private float[][][] Kl2 = new float[200][31][2];
	private float[][][] AlphaAngle = new float[200][31][2];

	private float[][][] BetaAngle = new float[200][31][2];

	// Computes the non-bridge lashing, rack, shear, compression and tension forces of one stack,
	// for the fore side when pMode is 0 and for the after side otherwise.
	private void NonBridgeCalc(int pMode, int pBridge, int pi, int pj) {
		// The four flags are ints (0 or 1) rather than booleans because the formulas below
		// multiply by them. That drops the term of a lashing side that is not fixed.
		int inForeShortFixValue;
		int inAftShortFixValue;
		int inForeLongFixValue;
		int inAftLongFixValue;
		// Returns with nothing written to the Lashing arrays when the fore pattern is null or
		// shorter than three characters. The flag tests below read pattern characters 0 to 3.
		if (Lashing.LPatternFore[pi][pj] == null) {
			return;
		} else if (Lashing.LPatternFore[pi][pj].length() < 3) {
			return;
		} else {
			// Each flag is cleared when both digits of its pattern pair are 0, 4, 5 or 8
			inForeShortFixValue = 1;
			inAftShortFixValue = 1;
			inForeLongFixValue = 1;
			inAftLongFixValue = 1;

			// Any pMode other than 0 takes the after branch.
			if (pMode == 0) {
				if (("0".equals(Lashing.LPatternFore[pi][pj].substring(2, 3)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(2, 3))  ||
 					"5".equals(Lashing.LPatternFore[pi][pj].substring(2, 3))  || "8".equals(Lashing.LPatternFore[pi][pj].substring(2, 3))) &&
 					("0".equals(Lashing.LPatternFore[pi][pj].substring(3, 4)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(3, 4))  ||
 					 "5".equals(Lashing.LPatternFore[pi][pj].substring(3, 4)) || "8".equals(Lashing.LPatternFore[pi][pj].substring(3, 4)))) {
					inForeLongFixValue = 0;
				}
				if (("0".equals(Lashing.LPatternFore[pi][pj].substring(0, 1)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(0, 1)) ||
					 "5".equals(Lashing.LPatternFore[pi][pj].substring(0, 1)) || "8".equals(Lashing.LPatternFore[pi][pj].substring(0, 1))) &&
					("0".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)) || "4".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)) ||
					 "5".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)) || "8".equals(Lashing.LPatternFore[pi][pj].substring(1, 2)))) {
					inForeShortFixValue = 0;
				}
				// Both forces are reset first. If both flags are 0, no branch below runs and both
				// stay 0. If only one flag is set, only index 0 is written and index 1 keeps this
				// 0.
				Lashing.ForeLashingForce[pi][pj][0] = 0.0F;
				Lashing.ForeLashingForce[pi][pj][1] = 0.0F;

				if (inForeShortFixValue == 1 && inForeLongFixValue == 1) {
					// Splits sumDkforce2 and the tier-0 DeckForce between the two lashings by the
					// stiffness terms Kl1, Kl2 and ForeKc, then divides by cos(Alpha). With Kl1 =
					// Kl2 = ForeKc = 1, sumDkforce2 = 100, DeckForce[0] = 50 and zero angles:
					// 100*1*1/5 + 50*1*2/5 = 20 + 20 = 40.
					Lashing.ForeLashingForce[pi][pj][0] = (float) (1.0D
							/ Math.cos(AlphaAngle[pi][pj][0] * 3.141592653589793D / 180.0D)
							* (sumDkforce2
									* ForeKc
									* Kl2[pi][pj][0]
									/ (Kl2[pi][pj][0] * (Kl1[pi][pj][0] + ForeKc) + 2.0F * ForeKc * Kl1[pi][pj][0] + ForeKc * ForeKc) + DeckForce[pi][pj][0]
									* ForeKc * (Kl2[pi][pj][0] + ForeKc) / (Kl1[pi][pj][0] * ForeKc + (Kl1[pi][pj][0] + ForeKc) * (Kl2[pi][pj][0] + ForeKc))));

					// Index 1 is built in float steps (numerator, divide, add the DeckForce share,
					// then divide by cos(Beta)). With the same numbers: 100*3/5 = 60, plus
					// 50*1*1/5 = 10, gives 70. Keep the step order if this is rewritten, because
					// the += adds onto the quotient.
					Lashing.ForeLashingForce[pi][pj][1] = (sumDkforce2 * (2.0F * ForeKc * Kl1[pi][pj][0] + ForeKc * ForeKc));
					Lashing.ForeLashingForce[pi][pj][1] /= (Kl2[pi][pj][0] * (Kl1[pi][pj][0] + ForeKc) + 2.0F * ForeKc * Kl1[pi][pj][0] + ForeKc * ForeKc);
					Lashing.ForeLashingForce[pi][pj][1] += (DeckForce[pi][pj][0] * ForeKc * Kl1[pi][pj][0] / (Kl1[pi][pj][0] * ForeKc + (Kl1[pi][pj][0] + ForeKc)
							* (Kl2[pi][pj][0] + ForeKc)));
					// Angles are held in degrees and turned into radians with *π/180. 1/cos turns
					// the horizontal share into the force along the lashing: at 30 degrees, 70
					// becomes about 80.8. Near 90 degrees the result grows without bound.
					Lashing.ForeLashingForce[pi][pj][1] = (float) (1.0D
							/ Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * Lashing.ForeLashingForce[pi][pj][1]);
				} else if (inForeShortFixValue == 1 && inForeLongFixValue == 0) {
					// With one lashing, it takes the share ForeKc/(Kl1 + ForeKc) of sumDkforce1.
					// With Kl1 equal to ForeKc that is half, so 100 gives 50 before the cosine.
					// These are float divisions, so zero stiffness gives Infinity or NaN, not an
					// exception.
					Lashing.ForeLashingForce[pi][pj][0] = (float) (1.0D
							/ Math.cos(AlphaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * (sumDkforce1 * ForeKc / (Kl1[pi][pj][0] + ForeKc)));
				} else if (inForeShortFixValue == 0 && inForeLongFixValue == 1) {
					// The long-only result goes into index 0 as well, though it uses Kl2 and
					// BetaAngle. Later formulas weight index 0 by inForeShortFixValue and the
					// AlphaAngle cosine.
					Lashing.ForeLashingForce[pi][pj][0] = (float) (1.0D / Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * (sumDkforce1 * ForeKc / (Kl2[pi][pj][0] + ForeKc)));
				}

				// Every case reads only inputs and the lashing forces set above, so the descending
				// order changes nothing. Tiers at or above maxCellcnt, and every tier when
				// maxCellcnt is 0 or less, keep whatever RackForce held before. Tier 8 has a case
				// here but none in the shear, compression or tension loops.
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						// At tier 0 the horizontal parts of both lashing forces (force × cos of
						// its angle) are taken off sumDkforce1. Each part counts only when its
						// flag is 1.
						Lashing.RackForce[pi][pj][0][0] = (float) (sumDkforce1 - (Lashing.ForeLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeLongFixValue + Lashing.ForeLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeShortFixValue));
						break;
					case 1:
						// Tier 1 subtracts only the index-1 lashing horizontal part.
						Lashing.RackForce[pi][pj][1][0] = (float) (sumDkforce2 - Lashing.ForeLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeLongFixValue);
						break;
					case 2:
						// From tier 2 up no lashing term applies, and rack force is the tier's
						// sumDkforce value unchanged.
						Lashing.RackForce[pi][pj][2][0] = sumDkforce3;
						break;
					case 3:
						Lashing.RackForce[pi][pj][3][0] = sumDkforce4;
						break;
					case 4:
						Lashing.RackForce[pi][pj][4][0] = sumDkforce5;
						break;
					case 5:
						Lashing.RackForce[pi][pj][5][0] = sumDkforce6;
						break;
					case 6:
						Lashing.RackForce[pi][pj][6][0] = sumDkforce7;
						break;
					case 7:
						Lashing.RackForce[pi][pj][7][0] = sumDkforce8;
						break;
					case 8:
						Lashing.RackForce[pi][pj][8][0] = sumDkforce9;
						break;
					default:
						break;
					}
				}
				// Shear at tier x is 0.55 × the sum of DeckHForce and WindForce over tiers x to 8.
				// Only tiers 0 and 1 subtract lashing horizontal parts, in the same way as the
				// rack loop.
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						// This double literal is 0.55F widened to double. It matches the 0.55F
						// factor used from tier 2 up, so change both together.
						Lashing.ShearForce[pi][pj][0][0] = (float) (0.550000011920929D * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
								+ DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3] + DeckHForce[pi][pj][2] + DeckHForce[pi][pj][1] + DeckHForce[pi][pj][0]
								+ WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4] + WindForce[pi][pj][3]
								+ WindForce[pi][pj][2] + WindForce[pi][pj][1] + WindForce[pi][pj][0] - Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeLongFixValue - Lashing.ForeLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeShortFixValue));
						break;
					case 1:
						Lashing.ShearForce[pi][pj][1][0] = (float) (0.550000011920929D * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
								+ DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3] + DeckHForce[pi][pj][2] + DeckHForce[pi][pj][1] + WindForce[pi][pj][8]
								+ WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4] + WindForce[pi][pj][3] + WindForce[pi][pj][2]
								+ WindForce[pi][pj][1] - Lashing.ForeLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeLongFixValue));
						break;
					case 2:
						Lashing.ShearForce[pi][pj][2][0] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3]
										+ DeckHForce[pi][pj][2] + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4]
										+ WindForce[pi][pj][3] + WindForce[pi][pj][2]);

						break;
					case 3:
						Lashing.ShearForce[pi][pj][3][0] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3]
										+ WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4] + WindForce[pi][pj][3]);
						break;
					case 4:
						Lashing.ShearForce[pi][pj][4][0] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + WindForce[pi][pj][8]
										+ WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4]);
						break;
					case 5:
						Lashing.ShearForce[pi][pj][5][0] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + WindForce[pi][pj][8] + WindForce[pi][pj][7]
										+ WindForce[pi][pj][6] + WindForce[pi][pj][5]);
						break;
					case 6:
						Lashing.ShearForce[pi][pj][6][0] = 0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + WindForce[pi][pj][8] + WindForce[pi][pj][7]
								+ WindForce[pi][pj][6]);
						break;
					case 7:
						// Example: DeckHForce 10 and 10 and WindForce 5 and 5 on tiers 7 and 8
						// give 0.55 × 30 = 16.5.
						Lashing.ShearForce[pi][pj][7][0] = 0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + WindForce[pi][pj][8] + WindForce[pi][pj][7]);
						break;
					default:
						break;
					}

				}

				// Compression at tier x is the DeckPForce sum over tiers x to 8. To that it adds,
				// for each tier k from x up, DeckForce[k] × (sum of CellHeight x..k) / 2.438.
				// Tiers 0 to 2 also add lashing terms.
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						// At tier 0 the lashing vertical parts, cos(90 − angle), are added. The
						// lashing horizontal parts are subtracted, each times its height sum over
						// 2.437999963760376D, which is 2.438F widened to double, the same divisor
						// as the float terms.
						Lashing.CompForce[pi][pj][0][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								+ DeckPForce[pi][pj][0] + DeckForce[pi][pj][8] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F + DeckForce[pi][pj][5] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F + DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F + DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3]) / 2.438F + DeckForce[pi][pj][2]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								+ DeckForce[pi][pj][1] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1]) / 2.438F
								+ DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
								+ Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos((90.0D - BetaAngle[pi][pj][0]) * 3.141592653589793D / 180.0D)
								+ Lashing.ForeLashingForce[pi][pj][0]
								* Math.cos((90.0D - AlphaAngle[pi][pj][0]) * 3.141592653589793D / 180.0D)
								* inForeShortFixValue - Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D)
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.437999963760376D
								- Lashing.ForeLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeShortFixValue
								* CellHeight[pi][pj][0] / 2.437999963760376D);

						break;
					case 1:
						Lashing.CompForce[pi][pj][1][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								+ DeckForce[pi][pj][8] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								+ DeckForce[pi][pj][5] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								+ DeckForce[pi][pj][4] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F + DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								+ DeckForce[pi][pj][2] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								+ DeckForce[pi][pj][1] * CellHeight[pi][pj][1] / 2.438F
								+ Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos((90.0D - BetaAngle[pi][pj][0]) * 3.141592653589793D / 180.0D)
								* inForeLongFixValue + Lashing.ForeLashingForce[pi][pj][0]
								* Math.cos((90.0D - AlphaAngle[pi][pj][0]) * 3.141592653589793D / 180.0D)
								* inForeShortFixValue - Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeLongFixValue
								* CellHeight[pi][pj][1] / 2.437999963760376D);

						break;
					case 2:
						// Tier 2 keeps only the index-1 lashing vertical part and no lashing
						// moment term.
						Lashing.CompForce[pi][pj][2][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7] * (CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F + DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5]) / 2.438F + DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								+ DeckForce[pi][pj][3] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								+ DeckForce[pi][pj][2] * CellHeight[pi][pj][2] / 2.438F
								+ Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos((90.0D - BetaAngle[pi][pj][0]) * 3.141592653589793D / 180.0D)
								* inForeLongFixValue);

						break;
					case 3:
						Lashing.CompForce[pi][pj][3][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckForce[pi][pj][8] * (CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F + DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								+ DeckForce[pi][pj][4] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								+ DeckForce[pi][pj][3] * CellHeight[pi][pj][3] / 2.438F;
						break;
					case 4:
						Lashing.CompForce[pi][pj][4][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckForce[pi][pj][8] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								+ DeckForce[pi][pj][5] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								+ DeckForce[pi][pj][4] * CellHeight[pi][pj][4] / 2.438F;
						break;
					case 5:
						Lashing.CompForce[pi][pj][5][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								+ DeckForce[pi][pj][6] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								+ DeckForce[pi][pj][5] * CellHeight[pi][pj][5] / 2.438F;
						break;
					case 6:
						Lashing.CompForce[pi][pj][6][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								+ DeckForce[pi][pj][6] * CellHeight[pi][pj][6] / 2.438F;
						break;
					case 7:
						// Example: CellHeight 2.438 on tiers 7 and 8, DeckForce 10 on both and
						// DeckPForce 5 on both give 10 + 10×2 + 10×1 = 40.
						Lashing.CompForce[pi][pj][7][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckForce[pi][pj][8] * (CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * CellHeight[pi][pj][7] / 2.438F;
						break;
					default:
						break;
					}

				}

				// Tension uses the same terms as compression with the DeckForce moment terms
				// negated. It leaves out the lashing vertical parts, and the lashing moment terms
				// are added instead of subtracted.
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						// Tier 0 adds both lashing horizontal parts times their height sums over
						// 2.438. Each part counts only when its flag is 1.
						Lashing.TensionForce[pi][pj][0][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								+ DeckPForce[pi][pj][0] - DeckForce[pi][pj][8] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F - DeckForce[pi][pj][5] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F - DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F - DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3]) / 2.438F - DeckForce[pi][pj][2]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								- DeckForce[pi][pj][1] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1]) / 2.438F
								- DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
								+ Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeLongFixValue
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.437999963760376D
								+ Lashing.ForeLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeShortFixValue
								* CellHeight[pi][pj][0] / 2.437999963760376D);

						break;
					case 1:
						Lashing.TensionForce[pi][pj][1][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								- DeckForce[pi][pj][8] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								- DeckForce[pi][pj][5] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								- DeckForce[pi][pj][4] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F - DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								- DeckForce[pi][pj][2] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								- DeckForce[pi][pj][1] * CellHeight[pi][pj][1] / 2.438F
								+ Lashing.ForeLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][0] * 3.141592653589793D / 180.0D) * inForeLongFixValue
								* CellHeight[pi][pj][1] / 2.437999963760376D);

						break;
					case 2:
						Lashing.TensionForce[pi][pj][2][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] - DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7] * (CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F - DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5]) / 2.438F - DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								- DeckForce[pi][pj][3] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								- DeckForce[pi][pj][2] * CellHeight[pi][pj][2] / 2.438F;

						break;
					case 3:
						Lashing.TensionForce[pi][pj][3][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] - DeckForce[pi][pj][8] * (CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F - DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								- DeckForce[pi][pj][4] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								- DeckForce[pi][pj][3] * CellHeight[pi][pj][3] / 2.438F;
						break;
					case 4:
						Lashing.TensionForce[pi][pj][4][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								- DeckForce[pi][pj][8] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								- DeckForce[pi][pj][5] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								- DeckForce[pi][pj][4] * CellHeight[pi][pj][4] / 2.438F;
						break;
					case 5:
						Lashing.TensionForce[pi][pj][5][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] - DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								- DeckForce[pi][pj][6] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								- DeckForce[pi][pj][5] * CellHeight[pi][pj][5] / 2.438F;
						break;
					case 6:
						Lashing.TensionForce[pi][pj][6][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] - DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								- DeckForce[pi][pj][6] * CellHeight[pi][pj][6] / 2.438F;
						break;
					case 7:
						// Example: with the numbers used for compression tier 7, tension is 10 −
						// 20 − 10 = −20. A negative value here is a result of the formula, not an
						// error.
						Lashing.TensionForce[pi][pj][7][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								- DeckForce[pi][pj][8] * (CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * CellHeight[pi][pj][7] / 2.438F;
						break;
					default:
						break;
					}
				}
			} else {
				// The after side mirrors the fore side. It reads LPatternAfter, index 1 of Kl1,
				// Kl2, AlphaAngle and BetaAngle, and AfterKc, and writes only the [..][1] column
				// of the Lashing arrays. The fore column is left as it was.
				if (("0".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3))  ||
					 "5".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3))  || "8".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3))) &&
 					 ("0".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4))  ||
 					  "5".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4)) || "8".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4)))) {
					inAftLongFixValue = 0;
				}
				if (("0".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1)) ||
					 "5".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1)) || "8".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1))) &&
					("0".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)) || "4".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)) ||
					 "5".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)) || "8".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2)))) {
					inAftShortFixValue = 0;
				}
				// As on the fore side, both forces are reset, and a single fixed lashing writes
				// only index 0.
				Lashing.AftLashingForce[pi][pj][0] = 0.0F;
				Lashing.AftLashingForce[pi][pj][1] = 0.0F;
				if (inAftShortFixValue == 1 && inAftLongFixValue == 1) {
					Lashing.AftLashingForce[pi][pj][0] = (float) (1.0D
							/ Math.cos(AlphaAngle[pi][pj][1] * 3.141592653589793D / 180.0D)
							* (sumDkforce2
									* AfterKc
									* Kl2[pi][pj][1]
									/ (Kl2[pi][pj][1] * (Kl1[pi][pj][1] + AfterKc) + 2.0F * AfterKc * Kl1[pi][pj][1] + AfterKc * AfterKc) + DeckForce[pi][pj][0]
									* AfterKc * (Kl2[pi][pj][1] + AfterKc) / (Kl1[pi][pj][1] * AfterKc + (Kl1[pi][pj][1] + AfterKc) * (Kl2[pi][pj][1] + AfterKc))));

					Lashing.AftLashingForce[pi][pj][1] = (sumDkforce2 * (2.0F * AfterKc * Kl1[pi][pj][1] + AfterKc * AfterKc));
					Lashing.AftLashingForce[pi][pj][1] /= (Kl2[pi][pj][1] * (Kl1[pi][pj][1] + AfterKc) + 2.0F * AfterKc * Kl1[pi][pj][1] + AfterKc * AfterKc);
					Lashing.AftLashingForce[pi][pj][1] += (DeckForce[pi][pj][0] * AfterKc * Kl1[pi][pj][1] / (Kl1[pi][pj][1] * AfterKc + (Kl1[pi][pj][1] + AfterKc)
							* (Kl2[pi][pj][1] + AfterKc)));
					Lashing.AftLashingForce[pi][pj][1] = (float) (1.0D
							/ Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * Lashing.AftLashingForce[pi][pj][1]);
				} else if (inAftShortFixValue == 1 && inAftLongFixValue == 0) {
					// Dividing by the cosine here equals multiplying by 1/cos on the fore side.
					// The long-only case below again stores into index 0.
					Lashing.AftLashingForce[pi][pj][0] = (float) (sumDkforce1 * AfterKc / (Kl1[pi][pj][1] + AfterKc) / Math.cos(AlphaAngle[pi][pj][1] * 3.141592653589793D / 180.0D));
				} else if (inAftShortFixValue == 0 && inAftLongFixValue == 1) {
					Lashing.AftLashingForce[pi][pj][0] = (float) (sumDkforce1 * AfterKc / (Kl2[pi][pj][1] + AfterKc) / Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D));
				}
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						// Unlike the fore side, every lashing term in the after formulas is
						// weighted by its flag.
						Lashing.RackForce[pi][pj][0][1] = (float) (sumDkforce1 - Lashing.AftLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue - Lashing.AftLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftShortFixValue);
						break;
					case 1:
						Lashing.RackForce[pi][pj][1][1] = (float) (sumDkforce2 - Lashing.AftLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue);
						break;
					case 2:
						Lashing.RackForce[pi][pj][2][1] = sumDkforce3;
						break;
					case 3:
						Lashing.RackForce[pi][pj][3][1] = sumDkforce4;
						break;
					case 4:
						Lashing.RackForce[pi][pj][4][1] = sumDkforce5;
						break;
					case 5:
						Lashing.RackForce[pi][pj][5][1] = sumDkforce6;
						break;
					case 6:
						Lashing.RackForce[pi][pj][6][1] = sumDkforce7;
						break;
					case 7:
						Lashing.RackForce[pi][pj][7][1] = sumDkforce8;
						break;
					case 8:
						Lashing.RackForce[pi][pj][8][1] = sumDkforce9;
						break;
					default:
						break;
					}

				}
				// Same structure as the fore shear loop, using the after lashing forces and
				// angles.
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						Lashing.ShearForce[pi][pj][0][1] = (float) (0.550000011920929D * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
								+ DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3] + DeckHForce[pi][pj][2] + DeckHForce[pi][pj][1] + DeckHForce[pi][pj][0]
								+ WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4] + WindForce[pi][pj][3]
								+ WindForce[pi][pj][2] + WindForce[pi][pj][1] + WindForce[pi][pj][0] - Lashing.AftLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue - Lashing.AftLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftShortFixValue));

						break;
					case 1:
						Lashing.ShearForce[pi][pj][1][1] = (float) (0.550000011920929D * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
								+ DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3] + DeckHForce[pi][pj][2] + DeckHForce[pi][pj][1] + WindForce[pi][pj][8]
								+ WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4] + WindForce[pi][pj][3] + WindForce[pi][pj][2]
								+ WindForce[pi][pj][1] - Lashing.AftLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue));

						break;
					case 2:
						Lashing.ShearForce[pi][pj][2][1] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3]
										+ DeckHForce[pi][pj][2] + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4]
										+ WindForce[pi][pj][3] + WindForce[pi][pj][2]);

						break;
					case 3:
						Lashing.ShearForce[pi][pj][3][1] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + DeckHForce[pi][pj][3]
										+ WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4] + WindForce[pi][pj][3]);

						break;
					case 4:
						Lashing.ShearForce[pi][pj][4][1] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + DeckHForce[pi][pj][4] + WindForce[pi][pj][8]
										+ WindForce[pi][pj][7] + WindForce[pi][pj][6] + WindForce[pi][pj][5] + WindForce[pi][pj][4]);

						break;
					case 5:
						Lashing.ShearForce[pi][pj][5][1] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + DeckHForce[pi][pj][5] + WindForce[pi][pj][8] + WindForce[pi][pj][7]
										+ WindForce[pi][pj][6] + WindForce[pi][pj][5]);

						break;
					case 6:
						Lashing.ShearForce[pi][pj][6][1] = 0.55F
								* (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6] + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]);

						break;
					case 7:
						Lashing.ShearForce[pi][pj][7][1] = 0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + WindForce[pi][pj][8] + WindForce[pi][pj][7]);
						break;
					default:
						break;
					}
				}
				// Same structure as the fore compression loop, with the after column and flags.
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						Lashing.CompForce[pi][pj][0][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								+ DeckPForce[pi][pj][0] + DeckForce[pi][pj][8] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F + DeckForce[pi][pj][5] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F + DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F + DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3]) / 2.438F + DeckForce[pi][pj][2]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								+ DeckForce[pi][pj][1] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1]) / 2.438F
								+ DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
								+ Lashing.AftLashingForce[pi][pj][1]
								* Math.cos((90.0D - BetaAngle[pi][pj][1]) * 3.141592653589793D / 180.0D)
								* inAftLongFixValue + Lashing.AftLashingForce[pi][pj][0]
								* Math.cos((90.0D - AlphaAngle[pi][pj][1]) * 3.141592653589793D / 180.0D)
								* inAftShortFixValue - Lashing.AftLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.437999963760376D
								- Lashing.AftLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftShortFixValue
								* CellHeight[pi][pj][0] / 2.437999963760376D);

						break;
					case 1:
						Lashing.CompForce[pi][pj][1][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								+ DeckForce[pi][pj][8] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								+ DeckForce[pi][pj][5] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								+ DeckForce[pi][pj][4] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F + DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								+ DeckForce[pi][pj][2] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								+ DeckForce[pi][pj][1] * CellHeight[pi][pj][1] / 2.438F
								+ Lashing.AftLashingForce[pi][pj][1]
								* Math.cos((90.0D - BetaAngle[pi][pj][1]) * 3.141592653589793D / 180.0D)
								* inAftLongFixValue + Lashing.AftLashingForce[pi][pj][0]
								* Math.cos((90.0D - AlphaAngle[pi][pj][1]) * 3.141592653589793D / 180.0D)
								* inAftShortFixValue - Lashing.AftLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue
								* CellHeight[pi][pj][1] / 2.437999963760376D);

						break;
					case 2:
						Lashing.CompForce[pi][pj][2][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7] * (CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F + DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5]) / 2.438F + DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								+ DeckForce[pi][pj][3] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								+ DeckForce[pi][pj][2] * CellHeight[pi][pj][2] / 2.438F
								+ Lashing.AftLashingForce[pi][pj][1]
								* Math.cos((90.0D - BetaAngle[pi][pj][1]) * 3.141592653589793D / 180.0D)
								* inAftLongFixValue);

						break;
					case 3:
						Lashing.CompForce[pi][pj][3][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckForce[pi][pj][8] * (CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F + DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								+ DeckForce[pi][pj][4] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								+ DeckForce[pi][pj][3] * CellHeight[pi][pj][3] / 2.438F;

						break;
					case 4:
						Lashing.CompForce[pi][pj][4][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckForce[pi][pj][8] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F + DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								+ DeckForce[pi][pj][5] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								+ DeckForce[pi][pj][4] * CellHeight[pi][pj][4] / 2.438F;
						break;
					case 5:
						Lashing.CompForce[pi][pj][5][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F + DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								+ DeckForce[pi][pj][6] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								+ DeckForce[pi][pj][5] * CellHeight[pi][pj][5] / 2.438F;
						break;
					case 6:
						Lashing.CompForce[pi][pj][6][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								+ DeckForce[pi][pj][6] * CellHeight[pi][pj][6] / 2.438F;
						break;
					case 7:
						Lashing.CompForce[pi][pj][7][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckForce[pi][pj][8] * (CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								+ DeckForce[pi][pj][7] * CellHeight[pi][pj][7] / 2.438F;
						break;
					default:
						break;
					}
				}

				// Same structure as the fore tension loop, with the after column and flags.
				for (int x = maxCellcnt - 1; x >= 0; x--) {
					switch (x) {
					case 0:
						Lashing.TensionForce[pi][pj][0][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								+ DeckPForce[pi][pj][0] - DeckForce[pi][pj][8] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F - DeckForce[pi][pj][5] * (CellHeight[pi][pj][0]
								+ CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F - DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F - DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3]) / 2.438F - DeckForce[pi][pj][2]
								* (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								- DeckForce[pi][pj][1] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1]) / 2.438F
								- DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
								+ Lashing.AftLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.437999963760376D
								+ Lashing.AftLashingForce[pi][pj][0]
								* Math.cos(AlphaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftShortFixValue
								* CellHeight[pi][pj][0] / 2.437999963760376D);
						break;
					case 1:
						Lashing.TensionForce[pi][pj][1][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] + DeckPForce[pi][pj][1]
								- DeckForce[pi][pj][8] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								- DeckForce[pi][pj][5] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								- DeckForce[pi][pj][4] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F - DeckForce[pi][pj][3]
								* (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								- DeckForce[pi][pj][2] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
								- DeckForce[pi][pj][1] * CellHeight[pi][pj][1] / 2.438F
								+ Lashing.AftLashingForce[pi][pj][1]
								* Math.cos(BetaAngle[pi][pj][1] * 3.141592653589793D / 180.0D) * inAftLongFixValue
								* CellHeight[pi][pj][1] / 2.437999963760376D);

						break;
					case 2:
						Lashing.TensionForce[pi][pj][2][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] + DeckPForce[pi][pj][2] - DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7] * (CellHeight[pi][pj][2]
								+ CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F - DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
								+ CellHeight[pi][pj][5]) / 2.438F - DeckForce[pi][pj][4]
								* (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								- DeckForce[pi][pj][3] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
								- DeckForce[pi][pj][2] * CellHeight[pi][pj][2] / 2.438F;

						break;
					case 3:
						Lashing.TensionForce[pi][pj][3][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								+ DeckPForce[pi][pj][3] - DeckForce[pi][pj][8] * (CellHeight[pi][pj][3]
								+ CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
								+ CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6]) / 2.438F - DeckForce[pi][pj][5]
								* (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								- DeckForce[pi][pj][4] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
								- DeckForce[pi][pj][3] * CellHeight[pi][pj][3] / 2.438F;
						break;
					case 4:
						Lashing.TensionForce[pi][pj][4][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
								- DeckForce[pi][pj][8] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
								+ CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F - DeckForce[pi][pj][6]
								* (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								- DeckForce[pi][pj][5] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
								- DeckForce[pi][pj][4] * CellHeight[pi][pj][4] / 2.438F;
						break;
					case 5:
						Lashing.TensionForce[pi][pj][5][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] - DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
								+ CellHeight[pi][pj][8]) / 2.438F - DeckForce[pi][pj][7]
								* (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								- DeckForce[pi][pj][6] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
								- DeckForce[pi][pj][5] * CellHeight[pi][pj][5] / 2.438F;
						break;
					case 6:
						Lashing.TensionForce[pi][pj][6][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								+ DeckPForce[pi][pj][6] - DeckForce[pi][pj][8]
								* (CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
								- DeckForce[pi][pj][6] * CellHeight[pi][pj][6] / 2.438F;
						break;
					case 7:
						Lashing.TensionForce[pi][pj][7][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
								- DeckForce[pi][pj][8] * (CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
								- DeckForce[pi][pj][7] * CellHeight[pi][pj][7] / 2.438F;
						break;
					default:
						break;
					}
				}
			}
		}
	}
}
