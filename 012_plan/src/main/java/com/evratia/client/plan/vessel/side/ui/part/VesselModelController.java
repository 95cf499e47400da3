/*
 * Builds the draw2d geometry for a side view of a vessel: one hatch model per hatch holding its
 * tier cells, three quantity boxes per bay, and a bay-number label per bay, plus outline,
 * quantity-area, bridge and engine rectangles. initializeModels is the entry point; it fixes
 * scaled cell sizes, then computes each hatch's x position and the shared rectangles, then walks
 * the hatches in drawing order, and each hatch walks its bays. X_POS is set per hatch and moved
 * per bay, so bays read it in sequence. The side flag, summary flag and rectangles are static, so
 * each initializeModels call overwrites what the static getters return for all instances.
 */
package com.evratia.client.plan.vessel.side.ui.part;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.crane.model.BayQtyModel;
import com.evratia.client.plan.vessel.crane.model.HatchTierModel;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Hatch;

import java.util.ArrayList;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class VesselModelController {
	private Vessel myVessel;

	private static boolean bStbd; // starboard

	private static boolean bSum; // summary or normal

	private ArrayList hatchmodels;

	private ArrayList qtymodels;

	private ArrayList baynomodels;

	private ArrayList textmodels;

	private static Rectangle bridgeRect;

	private static Rectangle engineRect;

	private static Rectangle qtyRect;

	private static Rectangle outRect;

	private int X_START;

	private int Y_START;

	private int CELL_H;

	private int CELL_W;

	private int CELL_SPACE;

	private int BAY_CELL_H;

	private int HATCH_COVER;

	private int BRIDGE_W;

	private int BRIDGE_X;

	private int ENGINE_X;

	private int[] HATCH_X;

	private int[] HATCH_W;

	private int X_POS;

	private int Y_POS;

	private int BAY_Y_POS;

	private int TEXT_Y_POS;

	public VesselModelController(Vessel vessel) {
		myVessel = vessel;
	}

	/**
	 * Starboard walks hatches from the highest index down, so hatch order on screen is reversed.
	 * The lists are replaced on each call, so lists fetched earlier keep the old models.
	 */
	public void initializeModels(boolean bside, boolean bsum) {
		hatchmodels = new ArrayList();
		qtymodels = new ArrayList();
		baynomodels = new ArrayList();
		textmodels = new ArrayList();

		bStbd = bside;
		bSum = bsum;

		// Must run before initOneHatch, which reads HATCH_X, CELL_W, CELL_H and TEXT_Y_POS set
		// here.
		initializeSize();

		int icount = 0;
		if (bStbd) {
			for (int h = myVessel.getDVesselDTO().getMaxHatch() - 1; h >= 0; h--) {
				initOneHatch(h, icount);
				icount++;
			}
		} else {
			for (int h = 0; h < myVessel.getDVesselDTO().getMaxHatch(); h++) {
				initOneHatch(h, icount);
				icount++;
			}
		}
	}

	private void initializeSize() {
		X_START = VesselDesignConst.X_START;
		Y_START = VesselDesignConst.Y_START;
		// Cell height is four times the design constant, and cell and bay-cell widths are scaled
		// by 1.4 and truncated toward zero.
		CELL_H = VesselDesignConst.CELL_H * 4;
		CELL_W = (int) (VesselDesignConst.CELL_W * 1.4);
		CELL_SPACE = VesselDesignConst.CELL_SPACE;
		BAY_CELL_H = (int) (VesselDesignConst.BAY_CELL_H * 1.4);
		HATCH_COVER = VesselDesignConst.HATCH_COVER;
		BRIDGE_W = VesselDesignConst.BRIDGE_W;

		// Both arrays have maxHatch + 1 entries, so index maxHatch has a slot even though
		// initializeModels draws only indexes 0 to maxHatch - 1.
		HATCH_W = new int[myVessel.getDVesselDTO().getMaxHatch() + 1];
		HATCH_X = new int[myVessel.getDVesselDTO().getMaxHatch() + 1];

		for (int i = 0; i < HATCH_W.length; i++) {
			// A hatch of type "20" is one cell wide plus spacing; any other type, or a missing
			// hatch, is two cells plus spacing.
			if (myVessel.getHatch(i) != null && "20".equals(myVessel.getHatch(i).getType())) {
				HATCH_W[i] = CELL_W + CELL_SPACE;
			} else {
				HATCH_W[i] = CELL_W * 2 + CELL_SPACE;
			}
		}

		int ibridge = myVessel.getDVesselDTO().getBridgePos();
		int iengine = myVessel.getDVesselDTO().getEnginePos();

		// X positions accumulate from X_START. Starboard starts at the last index and moves toward
		// 0; port starts at 0. A BRIDGE_W gap goes before the hatch next to the bridge, or next to
		// the engine when it lies after the bridge. Example, port, bridge at 0: HATCH_X[1] =
		// BRIDGE_W + HATCH_X[0] + HATCH_W[0].
		if (bStbd) {
			for (int i = HATCH_X.length - 1; i >= 0; i--) {
				int BRIDGE_TEMP = 0;

				if (i == ibridge || (i == iengine && ibridge < iengine)) {
					BRIDGE_TEMP = BRIDGE_W;
				}

				if (i < HATCH_X.length - 1) {
					HATCH_X[i] = BRIDGE_TEMP + HATCH_X[i + 1] + HATCH_W[i + 1];
				} else {
					HATCH_X[i] = X_START + BRIDGE_TEMP;
				}
			}
		} else {
			for (int i = 0; i < HATCH_W.length; i++) {
				int BRIDGE_TEMP = 0;

				if (i - 1 == ibridge || (i - 1 == iengine && ibridge < iengine)) {
					BRIDGE_TEMP = BRIDGE_W;
				}

				if (i > 0) {
					HATCH_X[i] = BRIDGE_TEMP + HATCH_X[i - 1] + HATCH_W[i - 1];
				} else {
					HATCH_X[i] = X_START + BRIDGE_TEMP;
				}
			}
		}

		initializeOutLine();
	}

	private void initializeOutLine() {
		// Tier rows are measured at CELL_H / 1.4 truncated, then the hatch cover and top margin
		// are added; the text row and bay-number row sit below that.
		int TEMP_Y = myVessel.getDVesselDTO().getMaxTier() * (int) (CELL_H / 1.4f) + HATCH_COVER + Y_START;

		TEXT_Y_POS = TEMP_Y + VesselDesignConst.TEXT_Y_SPACE;
		BAY_Y_POS = TEXT_Y_POS + VesselDesignConst.BAY_Y_SPACE;

		int TEMP_H = 14 * 12;

		int TEMP_X;
		int TEMP_W;

		// TEMP_X is the leftmost hatch edge and TEMP_W spans to the right edge of the rightmost
		// hatch, whichever side is drawn.
		if (bStbd) {
			TEMP_X = HATCH_X[HATCH_W.length - 1];
			TEMP_W = HATCH_X[0] - HATCH_X[HATCH_W.length - 1] + HATCH_W[0];
		} else {
			TEMP_X = HATCH_X[0];
			TEMP_W = HATCH_X[HATCH_W.length - 1] - HATCH_X[0] + HATCH_W[HATCH_W.length - 1];
		}

		// With no bridge (-1) the outline start moves by one bridge width, right for starboard and
		// left for port.
		if (myVessel.getDVesselDTO().getBridgePos() == -1) {
			if (bStbd) {
				TEMP_X += BRIDGE_W;
			} else {
				TEMP_X -= BRIDGE_W;
			}
		}

		// The quantity area starts at x 0 and reaches the right edge of the hull, with a fixed
		// height of 168.
		Rectangle rect = new Rectangle(0, BAY_Y_POS, TEMP_W + TEMP_X, TEMP_H);
		setQtyOutRect(rect);

		// Make Out Line
		TEMP_Y = myVessel.getDVesselDTO().getMaxDeckTier() * CELL_H + Y_START;
		// The hull outline top is maxDeckTier full cells below Y_START; its height counts the
		// remaining tiers at a quarter cell each plus the hatch cover.
		TEMP_H = (myVessel.getDVesselDTO().getMaxTier() - myVessel.getDVesselDTO().getMaxDeckTier()) * CELL_H / 4 + HATCH_COVER;

		rect = new Rectangle(TEMP_X, TEMP_Y, TEMP_W, TEMP_H);
		setOutRect(rect);

		// Bridge Location
		BRIDGE_X = HATCH_X[myVessel.getDVesselDTO().getBridgePos() + 1];

		if (bStbd) {
			BRIDGE_X += HATCH_W[myVessel.getDVesselDTO().getBridgePos() + 1];
		} else {
			BRIDGE_X -= BRIDGE_W;
		}

		BRIDGE_X += 10;

		// Bridge and engine are 40% of the hull width tall, with their bottom edges at TEMP_Y +
		// HATCH_COVER.
		bridgeRect = new Rectangle(BRIDGE_X, TEMP_Y + HATCH_COVER - (int) (TEMP_W * 0.4f), BRIDGE_W - 5, (int) (TEMP_W * 0.4f));
		engineRect = null;

		// The engine is drawn only when its position is above 0 and after the bridge; otherwise
		// getEngineLocation returns null.
		if (myVessel.getDVesselDTO().getEnginePos() > 0 && myVessel.getDVesselDTO().getEnginePos() > myVessel.getDVesselDTO().getBridgePos()) {
			ENGINE_X = HATCH_X[myVessel.getDVesselDTO().getEnginePos()];

			if (bStbd) {
				ENGINE_X -= BRIDGE_W;
			} else {
				ENGINE_X += HATCH_W[myVessel.getDVesselDTO().getEnginePos()];
			}

			engineRect = new Rectangle(ENGINE_X, TEMP_Y + HATCH_COVER - (int) (TEMP_W * 0.4f), BRIDGE_W - 5, (int) (TEMP_W * 0.4f));
		}
	}

	public static Rectangle getBridgeLocation() {
		return bridgeRect;
	}

	public static Rectangle getEngineLocation() {
		return engineRect;
	}

	private void initOneHatch(int ihatch, int icount) {
		Hatch hatch = myVessel.getHatch(ihatch);

		X_POS = HATCH_X[ihatch];

		// Hatch Model Line
		HatchTierModel hatchmodel = new HatchTierModel(ihatch);

		// The hatch frame is one or two cells wide and tall enough for every tier plus the cover;
		// both sizes get 1 extra pixel.
		int WIDTH = (hatch.getType().equals("20")) ? CELL_W : CELL_W * 2;
		int HEIGHT = CELL_H * myVessel.getDVesselDTO().getMaxTier() + HATCH_COVER;

		hatchmodel.buildRectangle(X_POS, Y_START, WIDTH + 1, HEIGHT + 1);
		hatchmodels.add(hatchmodel);

		// For type "B" the bays share the hatch x until the last bay in walking order, which moves
		// one cell right: the start bay for starboard, the end bay for port.
		if ("B".equals(hatch.getType())) {
			if (bStbd) {
				for (int ibay = hatch.getEndBay(); ibay >= hatch.getStartBay(); ibay--) {
					Bay bay = myVessel.getBay(ibay);

					if (ibay == hatch.getStartBay()) {
						X_POS += CELL_W;
					}

					initializeBayModel(bay, hatchmodel);
				}
			} else {
				for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
					Bay bay = myVessel.getBay(ibay);

					if (ibay == hatch.getEndBay()) {
						X_POS += CELL_W;
					}

					initializeBayModel(bay, hatchmodel);
				}
			}
		} else {
			Bay bay = myVessel.getBay(hatch.getStartBay());

			initializeBayModel(bay, hatchmodel);
		}
	}

	private void initializeBayModel(Bay bay, HatchTierModel hatchmodel) {
		// Basic Tier setting
		for (int itier = bay.getStartTier(); itier <= bay.getEndTier(); itier++) {
			// A null base tier is read as 0 by the helper; tiers at or above the hold limit drop
			// by HATCH_COVER so deck tiers sit below the cover line.
			Y_POS = Y_START + (itier - NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) * CELL_H;
			
			if (itier >= bay.getMaxHoldTier()) {
				Y_POS += HATCH_COVER;
			}

			int WIDTH = (bay.getCellSize() == 4) ? CELL_W * 2 : CELL_W;

			// Only tiers with a non-empty entry in the bay's tier array get a cell model.
			if (!NullChecker.isNullOrEmpty(bay.getTiers()[itier])) {
				Rectangle rect = new Rectangle(X_POS, Y_POS, WIDTH, CELL_H);
				TierModel model = new TierModel(bay.getBayIdx(), itier, bay.getCellSize());

				model.setRectangle(rect);

				hatchmodel.addChild(model);
			}
		}

		// Bay Data Model
		OasisBay obay = OasisDataManager.getObay(bay.getBayIdx());
		int Y = 0;

		// The quantity boxes' y is relative to the quantity area; two-size bays start one box
		// height plus 1 lower than other bays.
		if (bay.getCellSize() == 2) {
			Y += BAY_CELL_H + 1;
		}

		int WIDTH = 0;

		if (bay.getCellSize() == 4) {
			WIDTH = CELL_W * 2;
		} else {
			if (bStbd) {
				// A one-cell bay at the hatch edge nearest the next hatch is 1 pixel narrower: the
				// end bay for starboard, the start bay for port.
				WIDTH = (bay.getEndBay() == bay.getBayIdx()) ? (CELL_W - 1) : CELL_W;
			} else {
				WIDTH = (bay.getStartBay() == bay.getBayIdx()) ? (CELL_W - 1) : CELL_W;
			}
		}

		int height = 15;
		// Discharge, load and shift boxes are 34 apart: 2 + 17 + 15. For a bay starting at 0 they
		// sit at y 0, 34 and 68.
		int gapHeight = 2 + 17 + height;
		BayQtyModel qtymodel = new BayQtyModel(obay, OasisBay.JOB_DIS);
		qtymodel.buildRectangle(X_POS, Y, WIDTH, BAY_CELL_H);
		qtymodels.add(qtymodel);

		Y += gapHeight;
		qtymodel = new BayQtyModel(obay, OasisBay.JOB_LOAD);
		qtymodel.buildRectangle(X_POS, Y, WIDTH, BAY_CELL_H);
		qtymodels.add(qtymodel);

		Y += gapHeight;
		qtymodel = new BayQtyModel(obay, OasisBay.JOB_SHIFT);
		qtymodel.buildRectangle(X_POS, Y, WIDTH, BAY_CELL_H);
		qtymodels.add(qtymodel);

		BaynoModel tmodel = new BaynoModel(bay.getBayNo(), String.valueOf(bay.getCellSize()));

		Point point;

		if (bay.getCellSize() == 4) {
			// Four-size bays put their label 14 right and 15 above the text row; others 4 right on
			// the row.
			point = new Point(X_POS + 14, TEXT_Y_POS - 15);
		} else {
			point = new Point(X_POS + 4, TEXT_Y_POS);
		}

		tmodel.setLocation(point);
		baynomodels.add(tmodel);
	}

	/**
	 * Returns the live list, so later initializeModels calls do not change an earlier caller's
	 * reference.
	 */
	public ArrayList getHatchTiermodels() {
		return hatchmodels;
	}

	public ArrayList getQtymodels() {
		return qtymodels;
	}

	public ArrayList getBaynomodels() {
		return baynomodels;
	}

	public ArrayList getTextmodels() {
		return textmodels;
	}

	public static Rectangle getQtyOutRect() {
		return qtyRect;
	}

	public void setQtyOutRect(Rectangle qtyRect) {
		VesselModelController.qtyRect = qtyRect;
	}

	public static Rectangle getOutRect() {
		return outRect;
	}

	public void setOutRect(Rectangle outRect) {
		VesselModelController.outRect = outRect;
	}

	public static boolean isBStbd() {
		return bStbd;
	}

	public static boolean isBSum() {
		return bSum;
	}
}
