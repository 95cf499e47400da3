/*
 * Computes lashing loads for the on-deck container stacks of each bay and deck row of the current
 * vessel and writes them into static arrays on Lashing. The bay and row bridge numbers and pattern
 * strings are first copied into Lashing. For each row, getFactorK, getNormalBq and getWindFactor
 * give K, Bq and WF, and from these Fq_Cal gives per-tier forces Fq and T1T2_Calc gives racking
 * terms Ta. Then, for the fore side and then the aft side, come racking forces, lashing tensions
 * and corner-post compression and lifting. Instance fields carry values from one step to the next,
 * so the per-row steps must run in the order calGLlashingBay uses.
 */
package com.evratia.client.plan.stability.logic;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisSlot;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.lashing.Lashing;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * Besides computing, the class is a view whose action and focus hooks are empty. Scratch values
 * live in instance fields, not in locals, so an instance should run only one calculation at a
 * time.
 */
public class calGLlashing extends AbstractParentView {

	/**
	 * Sine and cosine pairs for the two short (S1, S2) and two long (L1, L2) lashings, and each
	 * pair gives sin²+cos² ≈ 1 (0.682² + 0.73135² ≈ 1.000). Lashing_Force multiplies a tension by
	 * SIN to get its horizontal part and by COS to get its vertical part.
	 */
	final float SIN_S1 = (float) 0.682;
	final float SIN_S2 = (float) 0.6561;
	final float SIN_L1 = (float) 0.40674;
	final float SIN_L2 = (float) 0.37461;
	final float COS_S1 = (float) 0.73135;
	final float COS_S2 = (float) 0.75471;
	final float COS_L1 = (float) 0.91355;
	final float COS_L2 = (float) 0.92718;
	/**
	 * Stiffness values returned by getHor. For a code outside the listed groups, getHor returns
	 * the sum of the pair: 97.6572 + 87.6463 = 185.3035 and 27.44665 + 22.6743 = 50.12095. The
	 * split ratios in Lashing_Force are each value over that sum, e.g. 97.6572 / 185.3035 ≈
	 * 0.5270.
	 */
	final float Khor_S1 = (float) 97.6572;
	final float Khor_S2 = (float) 87.6463;
	final float Khor_L1 = (float) 27.44665;
	final float Khor_L2 = (float) 22.6743;

	/**
	 * Per-tier force from Fq_Cal, with index 0 the bottom tier and the last index the top tier. It
	 * is replaced by an array of deck-tier length for each row, so the initial length of 10 only
	 * matters before the first calculation.
	 */
	float Fq[] = new float[10];
	/**
	 * Racking term per tier from T1T2_Calc, indexed like Fq. Ta[0] is always 0 because that loop
	 * stops at index 1.
	 */
	float Ta[] = new float[10];
	/**
	 * Factor from getNormalBq, set once per run before any row is processed and multiplied into
	 * every Fq value.
	 */
	float Bq;
	/**
	 * Wind addition per tier for the current row. Fq_Cal adds it only on outer rows.
	 */
	float WF[] = new float[10];

	/**
	 * Factor for the bay being processed, from getFactorK. Fq_Cal and CornerPost_Load both read
	 * it, so it must be set before either runs.
	 */
	float K;

	/**
	 * T holds the corner-post horizontal force per tier from the last CornerPost_Load call. P and
	 * PP hold the compression and lifting values and are cleared at the start of each such call.
	 */
	float T[] = new float[10];
	float P[] = new float[10];
	float PP[] = new float[10];

	/**
	 * Horizontal load taken by the short lashings (H1) and the long lashings (H2). Racking_Force
	 * writes them and Lashing_Force reads them. They reset to 0 on each Racking_Force call, so a
	 * zero-load or unmatched case leads to zero tensions.
	 */
	private float H1;
	private float H2;
	/**
	 * Racked values of the top tiers from the last Racking_Force call, with T1 the top tier and
	 * each next one a tier lower. The same values are written into Lashing.RackForce.
	 */
	private float T1;
	private float T2;
	private float T3;
	private float T4;
	private float T5;
	/**
	 * Lashing tensions from Lashing_Force: Z1 and Z2 for the two short lashings, Z3 and Z4 for the
	 * two long ones.
	 */
	private float Z1;
	private float Z2;
	private float Z3;
	private float Z4;
	/**
	 * Horizontal parts of Z1..Z4. CornerPost_Load reads these and the Zv values, so Lashing_Force
	 * for the same side must run just before it.
	 */
	private float Zh1;
	private float Zh2;
	private float Zh3;
	private float Zh4;
	/**
	 * Vertical parts of Z1..Z4. They are added only to corner-post compression, never to lifting.
	 */
	private float Zv1;
	private float Zv2;
	private float Zv3;
	private float Zv4;

	/**
	 * Scratch used by getWindFactor for the slot and container of the tier being checked. The
	 * other methods use locals with the same names.
	 */
	OasisSlot oslot;
	VContainer cntr;
	/**
	 * Both are taken when the instance is constructed. calGLlashingMain takes its bay count from
	 * BayList but fetches each Bay again from the data manager.
	 */
	Lashing Ls = OasisDataManager.getMyVessel().getLashingDTO();
	List BayList = OasisDataManager.getMyVessel().getBayList();

	/**
	 * The ID of the view as specified by the extension.
	 */
	public static final String ID = "clt.oasis.client.plan.stability.logic.calGLlashing";

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	@Override
	public void createPartControl(Composite parent) {
		createActions();
		setSelectionListner(parent);
	}

	/**
	 * Create the actions.
	 */
	private void createActions() {
	}

	/**
	 * Full recalculation: loads every lash pattern, computes Bq, then runs calGLlashingBay for
	 * each deck row of each bay. Pattern list index i is read back as bay index i, and only 31
	 * rows per pattern are copied, so the pattern list must follow bay order.
	 */
	public void calGLlashingMain() {
		getGLlashingPatten();
		// Bq depends only on LBP, so it is computed once per run rather than once per row.
		Bq = getNormalBq(OasisDataManager.getMyVessel().getPVesselDTO().getLbp());
		for (int i = 0; i < BayList.size(); i++) {
			Bay BayCust = OasisDataManager.getMyVessel().getBayList().get(i);
			for (int j = 0; j < BayCust.getDeckRows().length; j++) {
				calGLlashingBay(i, j);
			}
		}

	}

	/**
	 * Same steps as calGLlashingMain for one bay only. The patterns of all bays are still reloaded
	 * first, so a pattern edit takes effect on this path too.
	 */
	public void reCalGLlashing(int idxBay) {
		getGLlashingPatten();
		Bq = getNormalBq(OasisDataManager.getMyVessel().getPVesselDTO().getLbp());
		Bay BayCust = OasisDataManager.getMyVessel().getBayList().get(idxBay);
		for (int j = 0; j < BayCust.getDeckRows().length; j++) {
			calGLlashingBay(idxBay, j);
		}

	}

	/**
	 * Copies the fore and aft pattern strings and bridge numbers of each LashPattern into the
	 * static Lashing tables, 31 rows per pattern. Each list needs at least 31 entries, and bridge
	 * entries must parse as integers, or get or parseInt throws.
	 */
	private void getGLlashingPatten() {// Bay Row에 대한 PatternCode
		for (int i = 0; i < OasisDataManager.getMyVessel().getLashPatternList().size(); i++) {
			LashPattern PatternCust = (LashPattern) OasisDataManager.getMyVessel().getLashPatternList().get(i);
			for (int j = 0; j < 31; j++) {
				Lashing.LPatternFore[i][j] = PatternCust.getLashingPatternFore().get(j);
				Lashing.LBridgeFore[i][j] = Integer.parseInt(PatternCust.getLashingBridgeFore().get(j));
			}
			for (int j = 0; j < 31; j++) {
				Lashing.LPatternAfter[i][j] = PatternCust.getLashingPatternAfter().get(j);
				Lashing.LBridgeAfter[i][j] = Integer.parseInt(PatternCust.getLashingBridgeAfter().get(j));
			}

		}

	}

	/**
	 * Runs one deck row of one bay through the whole chain. K and WF must be set before Fq_Cal
	 * reads them, and Fq must be set before T1T2_Calc reads the field. For each side,
	 * Racking_Force, Lashing_Force and CornerPost_Load then pass H1/H2 and Zh/Zv along through
	 * fields.
	 */
	private void calGLlashingBay(int idxBay, int idxRow) {
		int xMtier = OasisDataManager.getMyVessel().getBay(idxBay).getDeckTierList().size();
		// Half the LBP is added to the deck LCG, e.g. -30 with LBP 200 gives 70, the position
		// getFactorK compares against 0.2 and 0.6 of LBP (40 and 120). parseFloat throws if the
		// LCG string is not a number.
		float XfromAP = Float.parseFloat(OasisDataManager.getMyVessel().getBay(idxBay).getLcgDeck()) + OasisDataManager.getMyVessel().getPVesselDTO().getLbp() / 2;
		K = getFactorK(XfromAP, OasisDataManager.getMyVessel().getPVesselDTO().getLbp());

		Bay bayCust = OasisDataManager.getMyVessel().getBayList().get(idxBay);
		// The tier count goes in as maxTier, so WF has one entry per deck tier. The bay size
		// string chooses between the 20, 40 and L values.
		WF = getWindFactor(bayCust, idxRow, xMtier, OasisDataManager.getMyVessel().getBay(idxBay).getBaySize());

		// =================Calculataion Start
		Fq = Fq_Cal(idxBay, idxRow, xMtier);
		// T1T2_Calc reads the Fq field just assigned, not a parameter.
		Ta = T1T2_Calc(xMtier);

		// Fore side calculation +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		Racking_Force(idxBay, idxRow, Lashing.LBridgeFore[idxBay][idxRow], "F", xMtier);
		// Reads the H1 and H2 just left by the fore Racking_Force call.
		Lashing_Force(idxBay, idxRow, Lashing.LBridgeFore[idxBay][idxRow], "F");
		CornerPost_Load(idxBay, idxRow, Lashing.LBridgeFore[idxBay][idxRow], "F");
		// Aft side calculation +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		Racking_Force(idxBay, idxRow, Lashing.LBridgeAfter[idxBay][idxRow], "A", xMtier);
		// The aft pass reuses this row's Fq and Ta but overwrites H1/H2 and Zh/Zv, so the fore
		// results survive only in the Lashing tables.
		Lashing_Force(idxBay, idxRow, Lashing.LBridgeAfter[idxBay][idxRow], "A");
		CornerPost_Load(idxBay, idxRow, Lashing.LBridgeAfter[idxBay][idxRow], "A");

	}

	/**
	 * Piecewise linear in LBP and continuous at the joints. LBP 100 gives 0.82, 120 gives 0.72
	 * from both formulas, 150 gives 0.69, and 170 or more gives 0.67.
	 */
	private float getNormalBq(float rLBP) {
		float rBq = 0;
		if (rLBP <= 120) {
			rBq = 1.32F - 0.005F * rLBP;
		} else if (rLBP > 120 && rLBP <= 170) {
			rBq = 0.84F - 0.001F * rLBP;
		} else {
			rBq = (float) 0.67; // 최대값으로 고정
		}

		return rBq;
	}

	/**
	 * Continuous in the position: 1.15 at 0, falling to 1.0 at 0.2·LBP, flat up to 0.6·LBP, then
	 * rising to 1.3 at LBP. Example: LBP 200 and position 20 give 1.15 − 0.75·0.1 = 1.075.
	 */
	private float getFactorK(float rLCG, float rLBP) {
		float rK = 0;
		if (rLCG <= 0.2 * rLBP) {
			rK = (float) (1.15 - .75 * (rLCG / rLBP)); // LBP의 0.2이하
		} else if (rLCG > 0.2 * rLBP && rLCG <= 0.6 * rLBP) {
			rK = (float) 1; // 이때는 고정
		} else {
			rK = (float) (0.55 + 0.75 * (rLCG / rLBP));
		}
		return rK;

	}

	/**
	 * Walks the row's tiers from the bottom up, counting filled tiers in xStart, and gives each
	 * filled tier one of three value sets by its place in the stack. High-cube containers
	 * (CntrProperty.SIZE_HIGH) get the larger value of each pair. Empty tiers stay 0.
	 */
	private float[] getWindFactor(Bay rbayCust, int idxRow, int maxTier, String conSize) {
		int xStart = 0;
		float rWf[] = new float[maxTier];// 선박 Row Max Tier계산
		for (int i = 0; i < maxTier; i++) {
			Cell cell = rbayCust.getSlot(idxRow, i);
			oslot = OasisDataManager.getOslot(cell);
			if (oslot != null) {
				cntr = oslot.getContainer();
				if (cntr != null) {
					xStart++; // 최초 Cntr-count
					// Only the lowest filled tier can have xStart 1, so this case needs the top
					// tier to be the first and only filled one.
					if (xStart == 1 && maxTier - 1 == i) { // Top 에 있고 첫번째 start 면!!
						if ("20".equals(conSize)) {
							if (CntrProperty.SIZE_HIGH.equals(cntr.size)) {
								rWf[i] = (float) 33.5;
							} else {
								rWf[i] = 30;
							}
						} else {
							// Any bay size other than "20", including "L", lands here, with no
							// separate L value.
							if (CntrProperty.SIZE_HIGH.equals(cntr.size)) {
								rWf[i] = (float) 67.0;
							} else {
								rWf[i] = 60;
							}
						}
					} else if (xStart != 1 && maxTier - 1 > i && maxTier - 1 != i) { // 꼭대기 아니고, 첫번째 cntr 아님!!
						if ("20".equals(conSize)) {
							if (CntrProperty.SIZE_HIGH.equals(cntr.size)) {
								rWf[i] = (float) 5.566667;
							} else {
								rWf[i] = 5;
							}
						} else if ("40".equals(conSize)) {
							if (CntrProperty.SIZE_HIGH.equals(cntr.size)) {
								rWf[i] = (float) 11.166667;
							} else {
								rWf[i] = 10;
							}
						} else if ("L".equals(conSize)) {
							rWf[i] = (float) 12.566667;
						}
					} else if ((xStart == 1 && maxTier - 1 != i) || (xStart > 1 && maxTier - 1 == i)) {
						if ("20".equals(conSize)) {
							if (CntrProperty.SIZE_HIGH.equals(cntr.size)) {
								rWf[i] = (float) 8.35;
							} else {
								rWf[i] = (float) 7.5;
							}
						} else if ("40".equals(conSize)) {
							if (CntrProperty.SIZE_HIGH.equals(cntr.size)) {
								rWf[i] = (float) 16.75;
							} else {
								rWf[i] = 15;
							}
						} else if ("L".equals(conSize)) {
							rWf[i] = (float) 18.85;
						}
					}

				}
			}
		}
		return rWf;
	}

	/**
	 * Force per tier is weight × K × 9.81 × Bq, plus WF[i] on an outer row. Empty or missing slots
	 * give 0. Example: weight 20, K 1 and Bq 0.72 give 141.26, or 148.76 on an outer row with WF
	 * 7.5.
	 */
	private float[] Fq_Cal(int rBay, int xRow, int maxTier) {

		float xFq[] = new float[maxTier];// 선박 Row Max Tier계산
		Bay BayCust = OasisDataManager.getMyVessel().getBayList().get(rBay);
		for (int i = 0; i < maxTier; i++) {
			Cell cell = BayCust.getSlot(xRow, i);
			OasisSlot oslot = OasisDataManager.getOslot(cell);
			if (oslot != null) {
				VContainer cntr = oslot.getContainer();
				if (cntr != null) {
					if (getOutSide(BayCust, xRow)) {
						// outer rows also take the wind load
						xFq[i] = (float) (cntr.weight * K * 9.81 * Bq) + WF[i];
					} else {
						xFq[i] = (float) (cntr.weight * K * 9.81 * Bq);

					}
				} else {
					xFq[i] = 0;
				}
			} else {
				xFq[i] = 0;
			}
		}
		return xFq;
	}

	/**
	 * Sums the container weights of tier nTier and every tier below it. Null cells, slots or
	 * containers add nothing, so an empty row gives 0.
	 */
	private float CgoWtSum(int rBay, int rRow, int nTier) {
		float rCGOwt = 0;
		Bay BayCust = OasisDataManager.getMyVessel().getBayList().get(rBay);
		for (int i = nTier; i >= 0; i--) {
			Cell cell = BayCust.getSlot(rRow, i);
			if (cell != null) {
				OasisSlot oslot = OasisDataManager.getOslot(cell);
				if (oslot != null) {
					VContainer cntr = oslot.getContainer();
					if (cntr != null) {
						rCGOwt += cntr.weight;
					}
				}
			}
		}
		return rCGOwt;
	}

	/**
	 * For each tier above the bottom, takes half the sum of the Fq values below it plus a quarter
	 * of its own Fq. Example with Fq = [100, 80, 60]: xT[2] = 0.5·180 + 0.25·60 = 105, xT[1] =
	 * 0.5·100 + 0.25·80 = 70, and xT[0] stays 0.
	 */
	private float[] T1T2_Calc(int maxTier) {
		float xT[] = new float[maxTier];

		float sumfq = 0;
		for (int i = maxTier - 1; i > 0; i--) {
			sumfq = 0;
			for (int j = i - 1; j >= 0; j--) {
				sumfq += Fq[j];
			}
			xT[i] = (float) (0.5 * sumfq + 0.25 * Fq[i]);
		}
		return xT;
	}

	/**
	 * Maps a two-character pattern code to a stiffness, using the short constants for xt 1 and the
	 * long ones for xt 2. Any other xt gives 0. Codes 10/20/30/60/70 give the second value of the
	 * pair, 01/02/03/06/07 the first, the listed zero codes give 0, and any other code gives the
	 * sum. Lashing_Force sorts codes into the same groups, so the two lists must change together.
	 */
	private float getHor(int xt, String xLs) {
		float xhor = 0;
		switch (xt) {
		case 1:
			if ("10".equals(xLs) || "20".equals(xLs) || "30".equals(xLs) || "60".equals(xLs) || "70".equals(xLs)) {
				xhor = Khor_S2;
			} else if ("01".equals(xLs) || "02".equals(xLs) || "03".equals(xLs) || "06".equals(xLs) || "07".equals(xLs)) {
				xhor = Khor_S1;
			} else if ("00".equals(xLs) || "44".equals(xLs) || "55".equals(xLs) || "88".equals(xLs) || "45".equals(xLs) || "48".equals(xLs) || "58".equals(xLs) || "54".equals(xLs) || "58".equals(xLs) || "84".equals(xLs) || "85".equals(xLs)) {
				xhor = 0;
			} else {
				xhor = (float) 185.3035;
			}
			break;
		case 2:
			if ("10".equals(xLs) || "20".equals(xLs) || "30".equals(xLs) || "60".equals(xLs) || "70".equals(xLs)) {
				xhor = Khor_L2;
			} else if ("01".equals(xLs) || "02".equals(xLs) || "03".equals(xLs) || "06".equals(xLs) || "07".equals(xLs)) {
				xhor = Khor_L1;
			} else if ("00".equals(xLs) || "44".equals(xLs) || "55".equals(xLs) || "88".equals(xLs) || "45".equals(xLs) || "48".equals(xLs) || "58".equals(xLs) || "54".equals(xLs) || "58".equals(xLs) || "84".equals(xLs) || "85".equals(xLs)) {
				xhor = 0;
			} else {
				xhor = (float) 50.12095;
			}
			break;
		}
		return xhor;
	}

	/**
	 * With an even row count, only the last row index is outer (10 rows → row 9). With an odd
	 * count, the last two are (11 rows → rows 9 and 10).
	 */
	private Boolean getOutSide(Bay rBayCust, int rRow) {
		Boolean xRes = false;
		int xMaxRow = rBayCust.getDeckRows().length;
		if (xMaxRow % 2 == 0) {
			xRes = rRow >= xMaxRow - 1;
		} else {
			xRes = rRow >= xMaxRow - 2;
		}
		return xRes;
	}

	/**
	 * xLb picks the adjacent tier pair that takes the lashing: a = xMaxT−1−xLb and b =
	 * xMaxT−2−xLb, so xLb 0 is the top two tiers. It then solves for X and Y and sets H1 = X·short
	 * stiffness and H2 = Y·long stiffness. RackForce is written top first, with column 0 for fore
	 * and 1 for aft. xMaxT must be at least xLb+2, and an xLb outside 0..3 writes nothing.
	 */
	private void Racking_Force(int idxBay, int idxRow, int xLb, String xFA, int xMaxT) {
		float X = 0;
		float Y = 0;
		// Reset so that Lashing_Force sees zero loads when the no-load branch or no case runs.
		H1 = 0;
		H2 = 0;

		switch (xLb) {
		case 0:
			if ("F".equals(xFA)) {
				// Neither lashed tier carries racking load, so this side's column for the row is
				// zeroed and H1 and H2 stay 0.
				if (Ta[xMaxT - 1] == 0 && Ta[xMaxT - 2] == 0) {
					T1 = 0;
					T2 = 0;
					for (int k = 0; k < Ta.length; k++) // 나머지 해당bay, OVER리스트 Clear
					{
						Lashing.RackForce[idxBay][idxRow][k][0] = 0;
					}
				} else {
					// Closed-form solution, with c = 0.006, of X(1+c·h1) = c·Ta_a − c·h2·Y and
					// Y(1+2c·h2) = c·(Ta_a+Ta_b) − c·h1·X. Here h1 and h2 are getHor of the short
					// and long codes, 0.000036 is c² and 0.012 is 2c.
					Y = (float) ((0.006 * Ta[xMaxT - 1] + 0.006 * Ta[xMaxT - 2] + 0.000036 * Ta[xMaxT - 2] * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2))) / (1 + 0.006 * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2)) + 0.012
							* getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4)) + 0.000036 * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2)) * getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4))));
					X = (float) ((0.006 * Ta[xMaxT - 1] - 0.006 * getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4)) * Y) / (1 + 0.006 * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2))));

					H1 = X * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2));
					H2 = Y * getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4));

					// Each tier from the top down to tier a loses H1+H2, and tier b loses only H2.
					T1 = Ta[xMaxT - 1] - H1 - H2;
					T2 = Ta[xMaxT - 2] - H2;

					Lashing.RackForce[idxBay][idxRow][0][0] = T1;
					Lashing.RackForce[idxBay][idxRow][1][0] = T2;

					// Slot k takes the unchanged Ta[xMaxT−1−k], reaching Ta[0] at k = xMaxT−1.
					for (int k = 2; k < Ta.length; k++)
					{
						Lashing.RackForce[idxBay][idxRow][k][0] = Ta[xMaxT - (k + 1)];
					}
				}
			} else {
				if (Ta[xMaxT - 1] == 0 && Ta[xMaxT - 2] == 0) {
					T1 = 0;
					T2 = 0;
					for (int k = 0; k < Ta.length; k++) // 나머지 해당bay, OVER리스트 Clear
					{
						Lashing.RackForce[idxBay][idxRow][k][1] = 0;
					}
				} else {
					// The aft side uses c = 0.027 (0.000729 is c² and 0.054 is 2c) and adds
					// constants: 0.4 in X's equation and 0.8 in Y's. The 0.0108·h1 term is
					// c·h1·0.4, which comes from carrying that 0.4 through.
					Y = (float) ((0.027 * Ta[xMaxT - 1] + 0.027 * Ta[xMaxT - 2] + 0.0007289999999999999 * Ta[xMaxT - 2] * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2)) + 0.0108 * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2)) + 0.8) / (1 + 0.027
							* getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2)) + 0.054 * getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4)) + 0.0007289999999999999 * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2))
							* getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4))));
					X = (float) ((0.027 * Ta[xMaxT - 1] - 0.027 * getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4)) * Y + 0.4) / (1 + 0.027 * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2))));

					H1 = X * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2));
					H2 = Y * getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4));

					T1 = Ta[xMaxT - 1] - H1 - H2;
					T2 = Ta[xMaxT - 2] - H2;

					Lashing.RackForce[idxBay][idxRow][0][1] = T1;
					Lashing.RackForce[idxBay][idxRow][1][1] = T2;

					for (int k = 2; k < Ta.length; k++)
					{
						Lashing.RackForce[idxBay][idxRow][k][1] = Ta[xMaxT - (k + 1)];
					}
				}
			}
			break;
		// Same steps one tier lower: the lashed pair is a = xMaxT−2 and b = xMaxT−3. Example with
		// xMaxT 5: T1 = Ta[4]−H1−H2, T2 = Ta[3]−H1−H2 and T3 = Ta[2]−H2, then slots 3 and 4 copy
		// Ta[1] and Ta[0].
		case 1:

			if ("F".equals(xFA)) {
				if (Ta[xMaxT - 2] == 0 && Ta[xMaxT - 3] == 0) {
					T1 = 0;
					T2 = 0;
					T3 = 0;
					for (int k = 0; k < Ta.length; k++) // 나머지 해당bay, OVER리스트 Clear
					{
						Lashing.RackForce[idxBay][idxRow][k][0] = 0;
					}
				} else {
					Y = (float) ((0.006 * Ta[xMaxT - 2] + 0.006 * Ta[xMaxT - 3] + 0.000036 * Ta[xMaxT - 3] * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2))) / (1 + 0.006 * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2)) + 0.012
							* getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4)) + 0.000036 * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2)) * getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4))));
					X = (float) ((0.006 * Ta[xMaxT - 2] - 0.006 * getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4)) * Y) / (1 + 0.006 * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2))));

					H1 = X * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2));
					H2 = Y * getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4));

					T1 = Ta[xMaxT - 1] - H1 - H2;
					T2 = Ta[xMaxT - 2] - H1 - H2;
					T3 = Ta[xMaxT - 3] - H2;

					Lashing.RackForce[idxBay][idxRow][0][0] = T1;
					Lashing.RackForce[idxBay][idxRow][1][0] = T2;
					Lashing.RackForce[idxBay][idxRow][2][0] = T3;

					for (int k = 3; k < Ta.length; k++)
					{
						Lashing.RackForce[idxBay][idxRow][k][0] = Ta[xMaxT - (k + 1)];
					}
				}
			} else {
				if (Ta[xMaxT - 2] == 0 && Ta[xMaxT - 3] == 0) {
					T1 = 0;
					T2 = 0;
					T3 = 0;
					for (int k = 0; k < Ta.length; k++) // 나머지 해당bay, OVER리스트 Clear
					{
						Lashing.RackForce[idxBay][idxRow][k][1] = 0;
					}
				} else {
					Y = (float) ((0.027 * Ta[xMaxT - 2] + 0.027 * Ta[xMaxT - 3] + 0.0007289999999999999 * Ta[xMaxT - 3] * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2)) + 0.0108 * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2)) + 0.8) / (1 + 0.027
							* getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2)) + 0.054 * getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4)) + 0.0007289999999999999 * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2))
							* getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4))));
					X = (float) ((0.027 * Ta[xMaxT - 2] - 0.027 * getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4)) * Y + 0.4) / (1 + 0.027 * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2))));

					H1 = X * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2));
					H2 = Y * getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4));

					T1 = Ta[xMaxT - 1] - H1 - H2;
					T2 = Ta[xMaxT - 2] - H1 - H2;
					T3 = Ta[xMaxT - 3] - H2;

					Lashing.RackForce[idxBay][idxRow][0][1] = T1;
					Lashing.RackForce[idxBay][idxRow][1][1] = T2;
					Lashing.RackForce[idxBay][idxRow][2][1] = T3;

					for (int k = 3; k < Ta.length; k++)
					{
						Lashing.RackForce[idxBay][idxRow][k][1] = Ta[xMaxT - (k + 1)];
					}
				}
			}
			break;
		// Lashed pair a = xMaxT−3 and b = xMaxT−4, so at least 4 tiers are needed. T1..T4 fill
		// slots 0..3.
		case 2:
			if ("F".equals(xFA)) {
				if (Ta[xMaxT - 3] == 0 && Ta[xMaxT - 4] == 0) {
					T1 = 0;
					T2 = 0;
					T3 = 0;
					T4 = 0;
					for (int k = 0; k < Ta.length; k++) // 나머지 해당bay, OVER리스트 Clear
					{
						Lashing.RackForce[idxBay][idxRow][k][0] = 0;
					}
				} else {
					Y = (float) ((0.006 * Ta[xMaxT - 3] + 0.006 * Ta[xMaxT - 4] + 0.000036 * Ta[xMaxT - 4] * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2))) / (1 + 0.006 * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2)) + 0.012
							* getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4)) + 0.000036 * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2)) * getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4))));
					X = (float) ((0.006 * Ta[xMaxT - 3] - 0.006 * getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4)) * Y) / (1 + 0.006 * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2))));

					H1 = X * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2));
					H2 = Y * getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4));

					T1 = Ta[xMaxT - 1] - H1 - H2;
					T2 = Ta[xMaxT - 2] - H1 - H2;
					T3 = Ta[xMaxT - 3] - H1 - H2;
					T4 = Ta[xMaxT - 4] - H2;

					Lashing.RackForce[idxBay][idxRow][0][0] = T1;
					Lashing.RackForce[idxBay][idxRow][1][0] = T2;
					Lashing.RackForce[idxBay][idxRow][2][0] = T3;
					Lashing.RackForce[idxBay][idxRow][3][0] = T4;

					for (int k = 4; k < Ta.length; k++)
					{
						Lashing.RackForce[idxBay][idxRow][k][0] = Ta[xMaxT - (k + 1)];
					}

				}
			} else {
				if (Ta[xMaxT - 3] == 0 && Ta[xMaxT - 4] == 0) {
					T1 = 0;
					T2 = 0;
					T3 = 0;
					T4 = 0;
					for (int k = 0; k < Ta.length; k++) // 나머지 해당bay, OVER리스트 Clear
					{
						Lashing.RackForce[idxBay][idxRow][k][1] = 0;
					}
				} else {
					Y = (float) ((0.027 * Ta[xMaxT - 3] + 0.027 * Ta[xMaxT - 4] + 0.0007289999999999999 * Ta[xMaxT - 4] * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2)) + 0.0108 * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2)) + 0.8) / (1 + 0.027
							* getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2)) + 0.054 * getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4)) + 0.0007289999999999999 * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2))
							* getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4))));
					X = (float) ((0.027 * Ta[xMaxT - 3] - 0.027 * getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4)) * Y + 0.4) / (1 + 0.027 * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2))));

					H1 = X * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2));
					H2 = Y * getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4));

					T1 = Ta[xMaxT - 1] - H1 - H2;
					T2 = Ta[xMaxT - 2] - H1 - H2;
					T3 = Ta[xMaxT - 3] - H1 - H2;
					T4 = Ta[xMaxT - 4] - H2;

					Lashing.RackForce[idxBay][idxRow][0][1] = T1;
					Lashing.RackForce[idxBay][idxRow][1][1] = T2;
					Lashing.RackForce[idxBay][idxRow][2][1] = T3;
					Lashing.RackForce[idxBay][idxRow][3][1] = T4;

					for (int k = 4; k < Ta.length; k++)
					{
						Lashing.RackForce[idxBay][idxRow][k][1] = Ta[xMaxT - (k + 1)];
					}
				}
			}
			break;
		// Lashed pair a = xMaxT−4 and b = xMaxT−5, so at least 5 tiers are needed. T1..T5 fill
		// slots 0..4.
		case 3:

			if ("F".equals(xFA)) {
				if (Ta[xMaxT - 4] == 0 && Ta[xMaxT - 5] == 0) {
					T1 = 0;
					T2 = 0;
					T3 = 0;
					T4 = 0;
					T5 = 0;
					for (int k = 0; k < Ta.length; k++) // 나머지 해당bay, OVER리스트 Clear
					{
						Lashing.RackForce[idxBay][idxRow][k][0] = 0;
					}

				} else {
					Y = (float) ((0.006 * Ta[xMaxT - 4] + 0.006 * Ta[xMaxT - 5] + 0.000036 * Ta[xMaxT - 5] * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2))) / (1 + 0.006 * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2)) + 0.012
							* getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4)) + 0.000036 * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2)) * getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4))));
					X = (float) ((0.006 * Ta[xMaxT - 4] - 0.006 * getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4)) * Y) / (1 + 0.006 * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2))));

					H1 = X * getHor(1, Lashing.LPatternFore[idxBay][idxRow].substring(0, 2));
					H2 = Y * getHor(2, Lashing.LPatternFore[idxBay][idxRow].substring(2, 4));

					T1 = Ta[xMaxT - 1] - H1 - H2;
					T2 = Ta[xMaxT - 2] - H1 - H2;
					T3 = Ta[xMaxT - 3] - H1 - H2;
					T4 = Ta[xMaxT - 4] - H1 - H2;
					T5 = Ta[xMaxT - 5] - H2;

					Lashing.RackForce[idxBay][idxRow][0][0] = T1;
					Lashing.RackForce[idxBay][idxRow][1][0] = T2;
					Lashing.RackForce[idxBay][idxRow][2][0] = T3;
					Lashing.RackForce[idxBay][idxRow][3][0] = T4;
					Lashing.RackForce[idxBay][idxRow][4][0] = T5;
					for (int k = 5; k < Ta.length; k++)
					{
						Lashing.RackForce[idxBay][idxRow][k][0] = Ta[xMaxT - (k + 1)];
					}

				}
			} else { // Aft!!

				if (Ta[xMaxT - 4] == 0 && Ta[xMaxT - 5] == 0) {
					T1 = 0;
					T2 = 0;
					T3 = 0;
					T4 = 0;
					T5 = 0;
					for (int k = 0; k < Ta.length; k++) // 나머지 해당bay, OVER리스트 Clear
					{
						Lashing.RackForce[idxBay][idxRow][k][1] = 0;
					}

				} else {
					Y = (float) ((0.027 * Ta[xMaxT - 4] + 0.027 * Ta[xMaxT - 5] + 0.0007289999999999999 * Ta[xMaxT - 5] * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2)) + 0.0108 * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2)) + 0.8) / (1 + 0.027
							* getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2)) + 0.054 * getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4)) + 0.0007289999999999999 * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2))
							* getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4))));
					X = (float) ((0.027 * Ta[xMaxT - 4] - 0.027 * getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4)) * Y + 0.4) / (1 + 0.027 * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2))));

					H1 = X * getHor(1, Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2));
					H2 = Y * getHor(2, Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4));

					T1 = Ta[xMaxT - 1] - H1 - H2;
					T2 = Ta[xMaxT - 2] - H1 - H2;
					T3 = Ta[xMaxT - 3] - H1 - H2;
					T4 = Ta[xMaxT - 4] - H1 - H2;
					T5 = Ta[xMaxT - 5] - H2;

					Lashing.RackForce[idxBay][idxRow][0][1] = T1;
					Lashing.RackForce[idxBay][idxRow][1][1] = T2;
					Lashing.RackForce[idxBay][idxRow][2][1] = T3;
					Lashing.RackForce[idxBay][idxRow][3][1] = T4;
					Lashing.RackForce[idxBay][idxRow][4][1] = T5;
					for (int k = 5; k < Ta.length; k++)
					{
						Lashing.RackForce[idxBay][idxRow][k][1] = Ta[xMaxT - (k + 1)];
					}

				}
			}
			break;
		}
	}

	/**
	 * Turns H1 into short lashing tensions using pattern characters 0–1, and H2 into long ones
	 * using characters 2–3. A code that maps to a single stiffness puts all the load on that
	 * lashing, a zero code gives no tension, and any other code splits the load by stiffness
	 * share. Results go to slots 0..3 of ForeLashingForce or AftLashingForce.
	 */
	private void Lashing_Force(int idxBay, int idxRow, int xLb, String xFA) {
		String xLsS;
		String xLsL;

		if ("F".equals(xFA)) {
			xLsS = Lashing.LPatternFore[idxBay][idxRow].substring(0, 2);
		} else {
			xLsS = Lashing.LPatternAfter[idxBay][idxRow].substring(0, 2);
		}
		if ("10".equals(xLsS) || "20".equals(xLsS) || "30".equals(xLsS) || "60".equals(xLsS) || "70".equals(xLsS)) {
			Z1 = (float) 0;
			// All of H1 goes to the second short lashing, so Zh2 gives back H1. H1 10 gives Z2 =
			// 10 / 0.6561 ≈ 15.24.
			Z2 = ((H1 / SIN_S2));
			Zh1 = Z1 * SIN_S1;
			Zv1 = Z1 * COS_S1;
			Zh2 = Z2 * SIN_S2;
			Zv2 = Z2 * COS_S2;
			if ("F".equals(xFA)) {
				Lashing.ForeLashingForce[idxBay][idxRow][0] = Z1;
				Lashing.ForeLashingForce[idxBay][idxRow][1] = Z2;
			} else {
				Lashing.AftLashingForce[idxBay][idxRow][0] = Z1;
				Lashing.AftLashingForce[idxBay][idxRow][1] = Z2;
			}

		} else if ("01".equals(xLsS) || "02".equals(xLsS) || "03".equals(xLsS) || "06".equals(xLsS) || "07".equals(xLsS)) {
			// All of H1 goes to the first short lashing, e.g. H1 10 gives Z1 ≈ 14.66.
			Z1 = ((H1 / SIN_S1));
			Z2 = 0;
			Zh1 = Z1 * SIN_S1;
			Zv1 = Z1 * COS_S1;
			Zh2 = 0;
			Zv2 = 0;
			if ("F".equals(xFA)) {
				Lashing.ForeLashingForce[idxBay][idxRow][0] = Z1;
				Lashing.ForeLashingForce[idxBay][idxRow][1] = Z2;
			} else {
				Lashing.AftLashingForce[idxBay][idxRow][0] = Z1;
				Lashing.AftLashingForce[idxBay][idxRow][1] = Z2;
			}

		} else if ("00".equals(xLsS) || "44".equals(xLsS) || "55".equals(xLsS) || "88".equals(xLsS) || "45".equals(xLsS) || "48".equals(xLsS) || "58".equals(xLsS) || "54".equals(xLsS) || "58".equals(xLsS) || "84".equals(xLsS) || "85".equals(xLsS)) {
			Z1 = 0;
			Z2 = 0;
			Zh1 = 0;
			Zv1 = 0;
			Zh2 = 0;
			Zv2 = 0;
			if ("F".equals(xFA)) {
				Lashing.ForeLashingForce[idxBay][idxRow][0] = Z1;
				Lashing.ForeLashingForce[idxBay][idxRow][1] = Z2;
			} else {
				Lashing.AftLashingForce[idxBay][idxRow][0] = Z1;
				Lashing.AftLashingForce[idxBay][idxRow][1] = Z2;
			}
		} else {
			// H1 is split between both short lashings by their horizontal stiffness share
			Z1 = H1 * 0.5270122F / SIN_S1;
			// The shares are Khor_S1 and Khor_S2 over 185.3035. H1 10 gives Z1 ≈ 7.73 and Z2 ≈
			// 7.21, whose horizontal parts 5.27 and 4.73 add back to 10.
			Z2 = H1 * 0.47298783F / SIN_S2;
			Zh1 = Z1 * SIN_S1;
			Zv1 = Z1 * COS_S1;
			Zh2 = Z2 * SIN_S2;
			Zv2 = Z2 * COS_S2;

			if ("F".equals(xFA)) {
				Lashing.ForeLashingForce[idxBay][idxRow][0] = Z1;
				Lashing.ForeLashingForce[idxBay][idxRow][1] = Z2;
			} else {
				Lashing.AftLashingForce[idxBay][idxRow][0] = Z1;
				Lashing.AftLashingForce[idxBay][idxRow][1] = Z2;
			}
		}

		if ("F".equals(xFA)) {
			xLsL = Lashing.LPatternFore[idxBay][idxRow].substring(2, 4);
		} else {
			xLsL = Lashing.LPatternAfter[idxBay][idxRow].substring(2, 4);
		}
		if ("10".equals(xLsL) || "20".equals(xLsL) || "30".equals(xLsL) || "60".equals(xLsL) || "70".equals(xLsL)) {
			Z3 = 0;
			// All of H2 goes to the second long lashing, and its small sine makes the tension
			// large: H2 10 gives Z4 ≈ 26.69.
			Z4 = ((H2 / SIN_L2));
			Zh3 = Z3 * SIN_L1;
			Zv3 = Z3 * COS_L1;
			Zh4 = Z4 * SIN_L2;
			Zv4 = Z4 * COS_L2;

			if ("F".equals(xFA)) {
				Lashing.ForeLashingForce[idxBay][idxRow][2] = Z3;
				Lashing.ForeLashingForce[idxBay][idxRow][3] = Z4;
			} else {
				Lashing.AftLashingForce[idxBay][idxRow][2] = Z3;
				Lashing.AftLashingForce[idxBay][idxRow][3] = Z4;
			}

		} else if ("01".equals(xLsL) || "02".equals(xLsL) || "03".equals(xLsL) || "06".equals(xLsL) || "07".equals(xLsL)) {
			// All of H2 goes to the first long lashing, e.g. H2 10 gives Z3 ≈ 24.59.
			Z3 = ((H2 / SIN_L1));
			Z4 = 0;
			Zh3 = Z3 * SIN_L1;
			Zv3 = Z3 * COS_L1;
			Zh4 = 0;
			Zv4 = 0;

			if ("F".equals(xFA)) {
				Lashing.ForeLashingForce[idxBay][idxRow][2] = Z3;
				Lashing.ForeLashingForce[idxBay][idxRow][3] = Z4;
			} else {
				Lashing.AftLashingForce[idxBay][idxRow][2] = Z3;
				Lashing.AftLashingForce[idxBay][idxRow][3] = Z4;
			}

		} else if ("00".equals(xLsL) || "44".equals(xLsL) || "55".equals(xLsL) || "88".equals(xLsL) || "45".equals(xLsL) || "48".equals(xLsL) || "58".equals(xLsL) || "54".equals(xLsL) || "58".equals(xLsL) || "84".equals(xLsL) || "85".equals(xLsL)) {
			Z3 = 0;
			Z4 = 0;
			Zh3 = 0;
			Zv3 = 0;
			Zh4 = 0;
			Zv4 = 0;

			if ("F".equals(xFA)) {
				Lashing.ForeLashingForce[idxBay][idxRow][2] = Z3;
				Lashing.ForeLashingForce[idxBay][idxRow][3] = Z4;
			} else {
				Lashing.AftLashingForce[idxBay][idxRow][2] = Z3;
				Lashing.AftLashingForce[idxBay][idxRow][3] = Z4;
			}

		} else {
			// H2 is split between both long lashings by their horizontal stiffness share
			Z3 = H2 * 0.5476083F / SIN_L1;
			// The shares are Khor_L1 and Khor_L2 over 50.12095. H2 10 gives Z3 ≈ 13.46 and Z4 ≈
			// 12.08.
			Z4 = H2 * 0.45239165F / SIN_L2;
			Zh3 = Z3 * SIN_L1;
			Zv3 = Z3 * COS_L1;
			Zh4 = Z4 * SIN_L2;
			Zv4 = Z4 * COS_L2;

			if ("F".equals(xFA)) {
				Lashing.ForeLashingForce[idxBay][idxRow][2] = Z3;
				Lashing.ForeLashingForce[idxBay][idxRow][3] = Z4;
			} else {
				Lashing.AftLashingForce[idxBay][idxRow][2] = Z3;
				Lashing.AftLashingForce[idxBay][idxRow][3] = Z4;
			}

		}

	}

	/**
	 * For each tier, top down, computes a vertical share Fv from the weight of that tier and those
	 * below it, and a horizontal share Fh from FqTotal. Compression is Fh+Fv and lifting is Fh−Fv,
	 * stored top first. The tiers the pattern marks also take off the weighted lashing
	 * horizontals, and compression alone adds the verticals.
	 */
	private void CornerPost_Load(int idxBay, int idxRow, int xLb, String xFA) {
		// Bt = K·(1 + 70/(LBP+70)), e.g. LBP 200 and K 1 give 1 + 70/270 ≈ 1.259.
		float Bt = (K * (1 + 70 / (OasisDataManager.getMyVessel().getPVesselDTO().getLbp() + 70)));
		int nTotalTier = OasisDataManager.getMyVessel().getBay(idxBay).getDeckTierList().size();
		String xPat = "F".equals(xFA) ? Lashing.LPatternFore[idxBay][idxRow] : Lashing.LPatternAfter[idxBay][idxRow];
		// These arrays and the P and PP fields have length 10, so a bay must have at most 10 deck
		// tiers.
		float Fv[] = new float[10];
		float Fh[] = new float[10];
		for (int x = 0; x < 10; x++) {
			P[x] = 0;
			PP[x] = 0;
		}

		for (int i = nTotalTier - 1; i >= 0; i--) {
			// Weight of tiers 0..i times Bt, 9.81 and cos 30° ≈ 0.866, over 4. A weight of 40 with
			// Bt 1.259 gives about 106.96.
			Fv[i] = (float) (CgoWtSum(idxBay, idxRow, i) * Bt * 9.81F * Math.cos(Math.PI / 6)) / 4;
			// The weighted Fq sum of tiers 0..i from FqTotal, divided by 4.52.
			Fh[i] = FqTotal(nTotalTier - 1, i) / 4.52F;

			T[i] = Fh[i];

			if ("F".equals(xFA)) { // ****************fore
				// The index (nTotalTier−1)−i flips to top-first order, matching RackForce.
				Lashing.CornerPostForce[idxBay][idxRow][(nTotalTier - 1) - i][0] = T[i];
			} else // *******************After
			{
				Lashing.CornerPostForce[idxBay][idxRow][(nTotalTier - 1) - i][1] = T[i];
			}

			// When the third pattern character is nonzero, the tier two below the top, moved down
			// by xLb, takes the lashing correction. With 6 tiers and xLb 0 this is i = 3.
			if (!"0".equals(xPat.substring(2, 3)) && i == nTotalTier - (3 + xLb)) {
				// ~~ TOP CON
				P[i] = (Fh[i] + Fv[i]);
				// The horizontal parts are weighted 2.654 for short and 5.27 for long lashings,
				// each over 2.26, and subtracted. The vertical parts are added here but not in the
				// lifting value below.
				P[i] = P[i] - (2.654F * (Zh1 + Zh2) / 2.26F + 5.27F * (Zh3 + Zh4) / 2.26F) + (Zv1 + Zv2 + Zv3 + Zv4);

				if ("F".equals(xFA)) {
					Lashing.CompForce[idxBay][idxRow][(nTotalTier - 1) - i][0] = P[i];
				} else {
					Lashing.CompForce[idxBay][idxRow][(nTotalTier - 1) - i][1] = P[i];
				}

				PP[i] = (Fh[i] - Fv[i]);
				PP[i] = PP[i] - (2.654F * (Zh1 + Zh2) / 2.26F + 5.27F * (Zh3 + Zh4) / 2.26F);

				if ("F".equals(xFA)) {
					Lashing.LiftingForce[idxBay][idxRow][(nTotalTier - 1) - i][0] = PP[i];
				} else {
					Lashing.LiftingForce[idxBay][idxRow][(nTotalTier - 1) - i][1] = PP[i];
				}

			} else if (!("0".equals(xPat.substring(3, 4)) && "0".equals(xPat.substring(0, 1))) && i == nTotalTier - (2 + xLb)) {
				// TOP-1 CON
				P[i] = (Fh[i] + Fv[i]);
				P[i] = P[i] - (2.654F * (Zh1 + Zh2) / 2.26F + 5.27F * (Zh3 + Zh4) / 2.26F) + (Zv1 + Zv2 + Zv3 + Zv4);

				if ("F".equals(xFA)) {
					Lashing.CompForce[idxBay][idxRow][(nTotalTier - 1) - i][0] = P[i];
				} else {
					Lashing.CompForce[idxBay][idxRow][(nTotalTier - 1) - i][1] = P[i];
				}

				PP[i] = (Fh[i] - Fv[i]);
				PP[i] = PP[i] - (2.654F * (Zh1 + Zh2) / 2.26F + 5.27F * (Zh3 + Zh4) / 2.26F);

				if ("F".equals(xFA)) {
					Lashing.LiftingForce[idxBay][idxRow][(nTotalTier - 1) - i][0] = PP[i];
				} else {
					Lashing.LiftingForce[idxBay][idxRow][(nTotalTier - 1) - i][1] = PP[i];
				}

			} else if (!"0".equals(xPat.substring(1, 2)) && i == nTotalTier - (1 + xLb)) {
				// TOP-0 CON
				P[i] = (Fh[i] + Fv[i]);
				P[i] = P[i] - (2.654F * (Zh1 + Zh2) / 2.26F + 5.27F * (Zh3 + Zh4) / 2.26F) + (Zv1 + Zv2 + Zv3 + Zv4);

				if ("F".equals(xFA)) {
					Lashing.CompForce[idxBay][idxRow][(nTotalTier - 1) - i][0] = P[i];
				} else {
					Lashing.CompForce[idxBay][idxRow][(nTotalTier - 1) - i][1] = P[i];
				}

				PP[i] = (Fh[i] - Fv[i]);
				PP[i] = PP[i] - (2.654F * (Zh1 + Zh2) / 2.26F + 5.27F * (Zh3 + Zh4) / 2.26F);

				if ("F".equals(xFA)) {
					Lashing.LiftingForce[idxBay][idxRow][(nTotalTier - 1) - i][0] = PP[i];
				} else {
					Lashing.LiftingForce[idxBay][idxRow][(nTotalTier - 1) - i][1] = PP[i];
				}

			} else {// OTHER TIERS
				P[i] = (Fh[i] + Fv[i]);

				if ("F".equals(xFA)) {
					Lashing.CompForce[idxBay][idxRow][(nTotalTier - 1) - i][0] = P[i];
				} else {
					Lashing.CompForce[idxBay][idxRow][(nTotalTier - 1) - i][1] = P[i];
				}

				PP[i] = (Fh[i] - Fv[i]);

				if ("F".equals(xFA)) {
					Lashing.LiftingForce[idxBay][idxRow][(nTotalTier - 1) - i][0] = PP[i];
				} else {
					Lashing.LiftingForce[idxBay][idxRow][(nTotalTier - 1) - i][1] = PP[i];
				}
			}

		}

	}

	/**
	 * Sums Fq for tiers nTier down to 0, each weighted by 1.216 + 2.6158·(tTier−i), so lower tiers
	 * weigh more. Example with tTier 2, nTier 1, Fq[0] 100 and Fq[1] 80: 80·3.8318 + 100·6.4476 ≈
	 * 951.30, which CornerPost_Load divides by 4.52 to get about 210.46.
	 */
	private float FqTotal(int tTier, int nTier) {
		float rFqT = 0;
		for (int i = nTier; i >= 0; i--) {
			rFqT += Fq[i] * (1.216F + 2.6158F * (tTier - i));
		}
		return rFqT;
	}

	@Override
	public void setFocus() {
	}
}
