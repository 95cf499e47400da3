/*
 * Lays out the drawing of one cargo bay, or of two neighbouring bays, as draw2d rectangles, and
 * builds the layer models that hold the cell, hatch cover and row weight figures. setZoomSize must
 * run first: it fills every size field from the BaySizeHelper tables for the zoom index and
 * derives WIDTH and HEIGHT of one bay panel from the vessel's row and tier counts. Until then
 * every size is zero and all rectangles collapse. The setDisplay* modes are copied into each model
 * built afterwards. CELL_X, CELL_Y and Y_TEMP are scratch fields that are overwritten for every
 * cell placed.
 */
package com.evratia.client.plan.vessel.bay.ui.util;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.OasisWeight;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.bay.model.BayLayerModel;
import com.evratia.client.plan.vessel.bay.model.BridgeLayerModel;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.client.plan.vessel.bay.model.HCoverModel;
import com.evratia.client.plan.vessel.bay.model.WeightModel;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class BayArrangement {

	private Vessel myVessel;
	
	private int CELL_WIDTH;

	private int CELL_HEIGHT;
	
	private int HC_SPACE;
	
	/**
	 * Upward shift built up by buildOneSlot: each container that matches the high or 45-foot size
	 * adds HC_SPACE, so the cells placed after it move up by the sum.
	 */
	private int Y_TEMP;

	private int CELL_SPACE;

	private int CELL_AREA;

	private int TOP_SPACE;

	private int LEFT_SPACE;
	
	private int HATCH_COVER_SPACE;

	private int RIGHT_SPACE;

	private int BOTTOM_SPACE;

	private int HEIGHT;

	/**
	 * Pixel position of the cell being placed; callers recompute both values for every cell before
	 * using them.
	 */
	private int CELL_X;

	private int CELL_Y;

	private int WIDTH;

	/**
	 * Index into the BaySizeHelper arrays.
	 */
	private int zoom = 0;

	private int dispCell;
	
	private int displiCell;

	private int dispBay;
	

	public BayArrangement(Vessel myVessel) {
		this.myVessel = myVessel;
	}

	/**
	 * iZoom must be a valid index into every BaySizeHelper array, or an
	 * ArrayIndexOutOfBoundsException is thrown. HC_SPACE uses integer division, so a CELL_HEIGHT
	 * of 20 gives 2.
	 */
	public void setZoomSize(int iZoom) {
		this.zoom = iZoom;
		
		CELL_WIDTH = BaySizeHelper.CELL_WIDTH[zoom];
		CELL_HEIGHT = BaySizeHelper.CELL_HEIGHT[zoom];
		HC_SPACE = CELL_HEIGHT / 8;
		
		CELL_SPACE = BaySizeHelper.CELL_SPACE[zoom];
		CELL_AREA = BaySizeHelper.CELL_AREA[zoom];
		TOP_SPACE = BaySizeHelper.TOP_SPACE[zoom];
		LEFT_SPACE = BaySizeHelper.LEFT_SPACE[zoom];
		RIGHT_SPACE = BaySizeHelper.RIGHT_SPACE[zoom];
		BOTTOM_SPACE = BaySizeHelper.BOTTOM_SPACE[zoom];
		HATCH_COVER_SPACE = BaySizeHelper.HATCH_COVER_SPACE[zoom];

		// One extra CELL_AREA is added beyond the widest row. With maxRow 10, CELL_AREA 20 and
		// margins of 10 on each side the panel is 10*20+20+20 = 240 pixels wide.
		WIDTH = myVessel.getDVesselDTO().getMaxRow() * CELL_AREA + (LEFT_SPACE + RIGHT_SPACE) + CELL_AREA;
		// The tier span runs from the hold base tier up to maxTier, widened by the deck base tier.
		// With maxTier 9, hold base 1, deck base 2 and CELL_AREA 20 that is 11*20 = 220, before
		// the margins and the hatch cover band are added.
		HEIGHT = (myVessel.getDVesselDTO().getMaxTier() + 1 - myVessel.getDVesselDTO().getHoldBaseTier() + myVessel.getDVesselDTO().getDeckBaseTier()) * CELL_AREA + (TOP_SPACE + BOTTOM_SPACE) + HATCH_COVER_SPACE;
		HEIGHT += (CELL_HEIGHT * 2);
	}
	
	public void setPatternCellSize(int iZoom) {
	}

	public void setDisplayCell(int mode) {
		this.dispCell = mode;
	}
	
	public void setDisplayLICell(int mode) {
		this.displiCell = mode;
	}

	public void setDisplayBay(int imode) {
		this.dispBay = imode;
	}

	/**
	 * Places a cell at the current CELL_X and CELL_Y, which the caller must set first. Because
	 * Y_TEMP carries over between calls, it needs resetting before each column is built.
	 */
	private CellModel buildOneSlot(Cell slot) {
		
		PlanSlot oslot = OasisDataManager.getOslot(slot);
		VContainer ocntr = oslot.getContainer();
		
		CellModel child = new CellModel(oslot);
		CELL_Y -= Y_TEMP;
		// A tall container grows upward by HC_SPACE rather than downward, so its bottom edge stays
		// in line with the other cells.
		if (ocntr != null && (ocntr.size.matches(CntrProperty.SIZE_HIGH) || ocntr.size.matches(CntrProperty.SIZE_45FT))) {
			Y_TEMP += HC_SPACE;
			child.buildRectangle(CELL_X, CELL_Y - HC_SPACE, CELL_WIDTH, CELL_HEIGHT + HC_SPACE);
		} else {
			child.buildRectangle(CELL_X, CELL_Y, CELL_WIDTH, CELL_HEIGHT);
		}
		child.setZoom(zoom);
		child.setDisplay(dispCell);
		child.setDisplayLi(displiCell);
		// A slot of type "U" is flagged on the model. Nothing else changes for it here.
		if ("U".equals(slot.getSlotType())) {
			child.setBunuable(true);
		}
		
		return child;
	}

	@SuppressWarnings("unused")
	public BayLayerModel getBayLayerModel(int iBay, Point location) {
		try {
			
			OasisBay obay = OasisDataManager.getObay(iBay);
			BayLayerModel subBay = new BayLayerModel(obay);

			int ROW_X = location.x;
			int ROW_Y = location.y;

			subBay.buildRectangle(WIDTH * ROW_X, HEIGHT * ROW_Y, WIDTH, HEIGHT);
			subBay.setZoom(zoom);
			subBay.setBayMode(dispBay);
			
			Bay bay = obay.getBay();

			for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
				// Tiers are walked from top to bottom. Only positions whose cells entry is above
				// zero get a CellModel.
				for (int j = bay.getEndTier(); j >= bay.getStartTier(); j--) {
					if(bay.getCells()[i][j] > 0) {

						// Tier j is counted from the hold base tier and the bay base tier, and a
						// null base tier counts as zero.
						CELL_Y = (CELL_HEIGHT + CELL_SPACE) * (j + 1 - myVessel.getDVesselDTO().getHoldBaseTier() - NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) + TOP_SPACE;
						// Example: CELL_HEIGHT 18, CELL_SPACE 2, tier 3, hold base 1 and no bay
						// base tier give 20*3+TOP_SPACE. Adding one CELL_HEIGHT brings that to
						// 78+TOP_SPACE.
						CELL_Y += CELL_HEIGHT;

						// Deck tiers use the row position table (quarter cell units)
						if (j >= bay.getMaxHoldTier()) {
							// Deck cells also move down by the hatch cover band. Example for x:
							// pos 6 with CELL_AREA 20 gives 20*6/4 = 30 plus LEFT_SPACE.
							CELL_Y += HATCH_COVER_SPACE;
							CELL_X = CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE;
						} else {
							// Hold cells take x straight from the row index, one CELL_AREA per
							// row.
							CELL_X = CELL_AREA * i + LEFT_SPACE;
						}

						Cell slot = (Cell) bay.getSlot(i, j);
						
						PlanSlot oslot = OasisDataManager.getOslot(slot);

						CellModel child = new CellModel(oslot);
						// Every cell here has the same size, without the high-cube stretch that
						// buildOneSlot applies.
						child.buildRectangle(CELL_X, CELL_Y, CELL_WIDTH, CELL_HEIGHT);
						child.setZoom(zoom);
						child.setDisplay(dispCell);
						child.setDisplayLi(displiCell);
						if ("U".equals(slot.getSlotType())) {
							child.setBunuable(true);
						}
						subBay.addChild(child);

					}
				}
			}

			//Hold Base Tier
			int deckHeight = (OasisDataManager.getMyVessel().getDVesselDTO().getHoldBaseTier() - NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) * CELL_AREA;	
			
			// Hatch cover and row weight figures are only added in the weight or all display
			// modes.
			if (dispBay == DisplayConst.DISP_WGT || dispBay == DisplayConst.DISP_ALL) {
				// Hatch Cover Weight
				for (int i = 0; i < bay.getHatchCoverCnt(); i++) {
					int iStart = 0;
					int iEnd = 0;
					
					// hatchCoverPos holds a start and end pair for each cover at indexes 2i and
					// 2i+1. In the DEFINE_DEF format the stored values are converted: a start of
					// 2048 gives 2048/256-4 = 4 and an end of 3072 gives 12+1-4 = 9. Otherwise
					// they are used as stored.
					if(OasisDataManager.defineType.equals(OasisDataManager.DEFINE_DEF)){
						iStart = bay.getHatchCoverPos()[i * 2] / 256 - 4;
						iEnd = bay.getHatchCoverPos()[i * 2 + 1] / 256 + 1 - 4;
					}else{
						iStart = bay.getHatchCoverPos()[i * 2];
						iEnd = bay.getHatchCoverPos()[i * 2 + 1];
					}
					
					// Cover ends are in quarter cells: a start of 4 with CELL_AREA 20 lands at 20
					// plus LEFT_SPACE.
					int X1 = CELL_AREA * iStart / 4 + LEFT_SPACE;
					int X2 = CELL_AREA * iEnd / 4 + LEFT_SPACE;
					
					// The bar starts one tier above the top hold tier, shifted down by one
					// CELL_AREA. Starting a quarter into the hatch cover band and spanning half of
					// it, it fills the middle half of that band.
					int Y = CELL_AREA * (bay.getMaxHoldTier() + 1 - myVessel.getDVesselDTO().getHoldBaseTier() - NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) + TOP_SPACE + HATCH_COVER_SPACE / 4;	
					Y += CELL_AREA;

					// Weight keys join the bay, the index and a suffix: bay 5, cover 1 gives
					// "5-1HC". Deck rows use "D" and hold rows "H".
					String key = iBay + "-" + i + "HC";
					OasisWeight oweight = OasisDataManager.getOweight(key);

					HCoverModel model = new HCoverModel(oweight);
					model.setZoom(zoom);
					model.buildRectangle(X1, Y, X2 - X1, HATCH_COVER_SPACE / 2);
					subBay.addChild(model);
				}

				// Deck row weights
				for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {

					// In the all mode the deck weight row moves down by CELL_HEIGHT minus
					// CELL_SPACE from y 12.
					if(dispBay == DisplayConst.DISP_ALL) {
						
						location = new Point(CELL_AREA * i + LEFT_SPACE, 12 + CELL_HEIGHT - CELL_SPACE);


					}
					else {
						location = new Point(CELL_AREA * i + LEFT_SPACE, 12);
					}

					String key = iBay + "-" + i + "D";
					OasisWeight oweight = OasisDataManager.getOweight(key);

					WeightModel wmodel = new WeightModel(oweight);
					wmodel.setZoom(zoom);
					wmodel.buildRectangle(location.x, location.y, CELL_WIDTH, CELL_HEIGHT);

					// The model is built for every row but is only added when the bay has a deck
					// row entry at that index.
					if (!StringUtils.isEmpty(bay.getDeckRows()[i])) {
						subBay.addChild(wmodel);
					}
				}

				// Hold row weights
				for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
					// Hold weights are only made for rows with a positive pos entry, and their x
					// comes from that quarter-cell position.
					if (bay.getPos()[i] > 0) {
						if(dispBay == DisplayConst.DISP_ALL) {
							// Hold weights sit just above the bottom margin: HEIGHT 300 with
							// BOTTOM_SPACE 20 gives y 277. The all mode lifts this by CELL_HEIGHT
							// and lowers it by CELL_SPACE+5.
							location = new Point(CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE, HEIGHT - BOTTOM_SPACE - 3 - CELL_HEIGHT + CELL_SPACE + 5);
						}
						else {
							location = new Point(CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE, HEIGHT - BOTTOM_SPACE - 3);
						}
						
						String key = iBay + "-" + i + "H";
						OasisWeight oweight = OasisDataManager.getOweight(key);

						WeightModel wmodel = new WeightModel(oweight);
						wmodel.setZoom(zoom);
						wmodel.buildRectangle(location.x, location.y, CELL_WIDTH, CELL_HEIGHT);

						if (!StringUtils.isEmpty(bay.getHoldRows()[i])) {
							subBay.addChild(wmodel);
						}
					}
				}
			}
			
			return subBay;
		} catch (Exception e) {
			// Any failure is reported through ExceptionHandler, and the method then returns null,
			// so callers must check the result.
			String msg = PlanMessages.getString("bay layer model build");
			ExceptionHandler.handleException(msg, e);
		}
		return null;
	}
	
	
	/**
	 * Draws bay iBay and the vessel's bay iBay+1 as one panel. Each position is filled from
	 * whichever bay has a usable slot, using the first bay's row and tier range for both.
	 */
	public BayLayerModel getBayLayerModelB(int iBay, Point location) {
		try {
			
			OasisBay obay = OasisDataManager.getObay(iBay);
			BayLayerModel subBay = new BayLayerModel(obay);

			int ROW_X = location.x;
			int ROW_Y = location.y;

			subBay.buildRectangle(WIDTH * ROW_X, HEIGHT * ROW_Y, WIDTH, HEIGHT);
			subBay.setZoom(zoom);
			subBay.setBayMode(dispBay);
			
			// The layer is marked combined only for hatch type "B" with a cell size of 4.
			if ("B".equals(obay.getBay().getHatchType())) {
				if (obay.getBay().getCellSize() == 4) {
					subBay.setCombined(true);
				}
			}
			
			Bay bay = obay.getBay();
			Bay bayB = myVessel.getBay(iBay + 1);

			for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
				for (int j = bay.getEndTier(); j >= bay.getStartTier(); j--) {
					Cell slot = (Cell) bay.getSlot(i, j);
					Cell slotB = (Cell) bayB.getSlot(i, j);
					
					if (slot == null && slotB == null) continue;
					
					// Unlike getBayLayerModel, tiers here step by a full CELL_AREA.
					CELL_Y = CELL_AREA * (j + 1 - myVessel.getDVesselDTO().getHoldBaseTier() - NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) + TOP_SPACE;

					if (j >= bay.getMaxHoldTier()) {
						CELL_Y += HATCH_COVER_SPACE;
						CELL_X = CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE;
					} else {
						CELL_X = CELL_AREA * i + LEFT_SPACE;
					}

					CellModel child = null;
					
					// The first bay's slot wins when it exists, is not "U", and the second bay has
					// no slot or one whose type is not "0". So a "0" in the second bay suppresses
					// the cell whenever the first bay's slot is not "U".
					if (slot != null && !"U".equals(slot.getSlotType()) && (slotB == null || !"0".equals(slotB.getSlotType()))) {
						child = new CellModel(OasisDataManager.getOslot(slot));
						if (slotB != null) {
							PlanSlot oslot = OasisDataManager.getOslot(slot);
							PlanSlot oslotB = OasisDataManager.getOslot(slotB);
							child.setCombined(true);
							// Show the loaded slot first when only the second bay holds a container
							if (oslot.getContainer() == null && oslotB.getContainer() != null) {
								child.setOasisSlot(oslotB);
								child.setOasisSlotB(oslot);
							} else {
								child.setOasisSlotB(oslotB);
							}
						}
					} else if (slotB != null && !"U".equals(slotB.getSlotType()) && !"0".equals(slotB.getSlotType())) {
						child = new CellModel(OasisDataManager.getOslot(slotB));
						if (slot != null) {
							child.setCombined(true);
							child.setOasisSlotB(OasisDataManager.getOslot(slot));
						}
					}
					
					if (child != null) {
						// CELL_Y is recomputed every iteration, so this shift never builds up
						// between cells.
						CELL_Y += CELL_HEIGHT;
						child.buildRectangle(CELL_X, CELL_Y, CELL_WIDTH, CELL_HEIGHT);
						child.setZoom(zoom);
						child.setDisplay(dispCell);
						child.setDisplayLi(displiCell);
						subBay.addChild(child);
					}
				}
			}

			if (dispBay == DisplayConst.DISP_WGT || dispBay == DisplayConst.DISP_ALL) {

				// Deck row weights of both bays
				for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {

					if(dispBay == DisplayConst.DISP_ALL) {
						
						location = new Point(CELL_AREA * i + LEFT_SPACE, 12 + CELL_HEIGHT - CELL_SPACE);
					}
					else {
						location = new Point(CELL_AREA * i + LEFT_SPACE, 12);
					}

					String key = iBay + "-" + i + "D";
					OasisWeight oweight = OasisDataManager.getOweight(key);

					WeightModel wmodel = new WeightModel(oweight);
					wmodel.setZoom(zoom);
					wmodel.buildRectangle(location.x, location.y, CELL_WIDTH, CELL_HEIGHT);
					if (!StringUtils.isEmpty(bay.getDeckRows()[i])) {
						subBay.addChild(wmodel);
					}
					
					// Each row gets a second weight figure for bay iBay+1, half a cell lower and
					// keyed with that bay number. It is still added only when the first bay has a
					// deck row entry.
					key = (iBay + 1) + "-" + i + "D";
					oweight = OasisDataManager.getOweight(key);

					wmodel = new WeightModel(oweight);
					wmodel.setZoom(zoom);
					wmodel.buildRectangle(location.x, location.y + CELL_HEIGHT / 2, CELL_WIDTH, CELL_HEIGHT);
					if (!StringUtils.isEmpty(bay.getDeckRows()[i])) {
						subBay.addChild(wmodel);
					}
				}

				// Hold row weights of both bays
				for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
					if (bay.getPos()[i] > 0) {
						if(dispBay == DisplayConst.DISP_ALL) {
							location = new Point(CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE, HEIGHT - BOTTOM_SPACE - 3 - CELL_HEIGHT + CELL_SPACE + 5);
						}
						else {
							location = new Point(CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE, HEIGHT - BOTTOM_SPACE - 3);
						}
						
						String key = iBay + "-" + i + "H";
						OasisWeight oweight = OasisDataManager.getOweight(key);

						WeightModel wmodel = new WeightModel(oweight);
						wmodel.setZoom(zoom);
						wmodel.buildRectangle(location.x, location.y, CELL_WIDTH, CELL_HEIGHT);
						if (!StringUtils.isEmpty(bay.getHoldRows()[i])) {
							subBay.addChild(wmodel);
						}
						
						// The second bay's hold weight sits half a cell higher than the first and
						// is likewise gated on the first bay's hold row entry.
						key = (iBay + 1)  + "-" + i + "H";
						oweight = OasisDataManager.getOweight(key);

						wmodel = new WeightModel(oweight);
						wmodel.setZoom(zoom);
						wmodel.buildRectangle(location.x, location.y - CELL_HEIGHT / 2, CELL_WIDTH, CELL_HEIGHT);
						if (!StringUtils.isEmpty(bay.getHoldRows()[i])) {
							subBay.addChild(wmodel);
						}
					}
				}
			}
			return subBay;
		} catch (Exception e) {
			String msg = PlanMessages.getString("bay layer model build");
			ExceptionHandler.handleException(msg, e);
		}
		return null;
	}
	


	/**
	 * An empty layer two bay heights tall at the given grid position; no children are added.
	 */
	public BridgeLayerModel getBridgeLayerModel(Point location) {
		try {
			BridgeLayerModel subBay = new BridgeLayerModel();
			int ROW_X = location.x;
			int ROW_Y = location.y;

			subBay.buildRectangle(WIDTH * ROW_X, HEIGHT * ROW_Y, WIDTH, HEIGHT * 2);
			return subBay;
		} catch (Exception e) {
			String msg = PlanMessages.getString("bay layer model build");
			ExceptionHandler.handleException(msg, e);
		}
		return null;
	}
	
	/**
	 * Gives the rectangle over one hatch cover's area. For vpsn "UN" it runs from below the top
	 * hold tier to the bottom margin; otherwise it runs from one CELL_AREA below the top margin
	 * down to the top hold tier. Cover positions are read in the stored format, with one
	 * subtracted from the end.
	 */
	public Rectangle getPatternlayout(Rectangle r, Bay bay, Hatch hatch, int hatchCoverIndex, String vpsn){
		int START = (int) bay.getHatchCoverPos()[hatchCoverIndex * 2];
		int END = (int) bay.getHatchCoverPos()[hatchCoverIndex * 2 + 1] - 1;
		int X1 = CELL_AREA * START / 4 + this.LEFT_SPACE;
		int X2 = CELL_AREA * END / 4 + this.LEFT_SPACE;
		
		int Y1 = 0;
		int Y2 = 0;
		
		if ("UN".equals(vpsn)) {
			Y1 = this.TOP_SPACE + (bay.getMaxHoldTier()+ 1) * CELL_AREA;
			Y2 = HEIGHT - this.BOTTOM_SPACE;
		} else {
			Y1 = this.TOP_SPACE + CELL_AREA;
			Y2 = this.TOP_SPACE + (bay.getMaxHoldTier()+ 1) * CELL_AREA;
		}
		
		// Without real hatch covers the bay width is split into three equal parts
		if (hatch.getHatchCoverCnt() == 0 || hatch.getHatchCoverCnt() == 1) {
			// Example: rows 0 to 8 with CELL_AREA 20 give a width of 60. Index 0 spans LEFT+0 to
			// LEFT+59, index 1 LEFT+61 to LEFT+119, index 2 LEFT+121 to LEFT+180. Higher indexes
			// keep the quarter-cell positions.
			int width = (bay.getEndRow() - bay.getStartRow() + 1) * CELL_AREA / 3 ;
			if (hatchCoverIndex == 0) {
				X1 = this.LEFT_SPACE + bay.getStartRow() * CELL_AREA;
				X2 = X1 + width - 1;
			} else if(hatchCoverIndex == 1) {
				X1 = this.LEFT_SPACE + bay.getStartRow() * CELL_AREA + width + 1;
				X2 = X1 + width - 2;
			} else if(hatchCoverIndex == 2) {
				X1 = this.LEFT_SPACE + bay.getStartRow() * CELL_AREA + width * 2 + 1;
				X2 = X1 + width - 1;
			}
			
		} else {
			// With several covers the first one is stretched to the bay's left edge and the last
			// one to its right edge.
			if (hatchCoverIndex == 0) {
				X1 = this.LEFT_SPACE + bay.getStartRow() * CELL_AREA;
			}
			if (hatchCoverIndex == hatch.getHatchCoverCnt() - 1) {
				X2 = this.LEFT_SPACE + bay.getStartRow() * CELL_AREA + (bay.getEndRow() - bay.getStartRow() + 1) * CELL_AREA;
			}

			// Each end moves right by index+1 pixels, so index 1 gains 2.
			X2 = X2 + hatchCoverIndex + 1;
		}
		
		return new Rectangle(X1, Y1, X2 - X1, Y2 - Y1);
	}
	
	/**
	 * Uses the same horizontal rules as getPatternlayout but returns a band one CELL_AREA tall.
	 * For "UN" it sits 3 pixels above the last CELL_AREA of the panel; otherwise it sits one pixel
	 * above the top margin.
	 */
	public Rectangle getCargolayout(Rectangle r, Bay bay, Hatch hatch, int hatchCoverIndex, String vpsn){
		int START = (int) bay.getHatchCoverPos()[hatchCoverIndex * 2];
		int END = (int) bay.getHatchCoverPos()[hatchCoverIndex * 2 + 1] - 1;
		int X1 = CELL_AREA * START / 4 + this.LEFT_SPACE;
		int X2 = CELL_AREA * END / 4 + this.LEFT_SPACE;
		
		int Y1 = 0;
		int Y2 = 0;
		
		if ("UN".equals(vpsn)) {
			Y1 = HEIGHT - this.CELL_AREA - 3;
		} else {
			Y1 = this.TOP_SPACE - 1;
		}
		
		if (hatch.getHatchCoverCnt() == 0 || hatch.getHatchCoverCnt() == 1) {
			int width = (bay.getEndRow() - bay.getStartRow() + 1) * CELL_AREA / 3 ;
			if (hatchCoverIndex == 0) {
				X1 = this.LEFT_SPACE + bay.getStartRow() * CELL_AREA;
				X2 = X1 + width - 1;
			} else if(hatchCoverIndex == 1) {
				X1 = this.LEFT_SPACE + bay.getStartRow() * CELL_AREA + width + 1;
				X2 = X1 + width - 2;
			} else if(hatchCoverIndex == 2) {
				X1 = this.LEFT_SPACE + bay.getStartRow() * CELL_AREA + width * 2 + 1;
				X2 = X1 + width - 1;
			}
			
		} else {
			if (hatchCoverIndex == 0) {
				X1 = this.LEFT_SPACE + bay.getStartRow() * CELL_AREA;
			}
			if (hatchCoverIndex == hatch.getHatchCoverCnt() - 1) {
				X2 = this.LEFT_SPACE + bay.getStartRow() * CELL_AREA + (bay.getEndRow() - bay.getStartRow() + 1) * CELL_AREA;
			}

			X2 = X2 + hatchCoverIndex + 1;
		}
		
		return new Rectangle(X1, Y1, X2 - X1, CELL_AREA);
	}
	
	
	public int getLEFT_SPACE() {
		return LEFT_SPACE;
	}

	/**
	 * Setters replace values from setZoomSize but do not recompute WIDTH or HEIGHT. The next
	 * setZoomSize call overwrites them again.
	 */
	public void setLEFT_SPACE(int lEFTSPACE) {
		LEFT_SPACE = lEFTSPACE;
	}

	public int getRIGHT_SPACE() {
		return RIGHT_SPACE;
	}

	public void setRIGHT_SPACE(int rIGHTSPACE) {
		RIGHT_SPACE = rIGHTSPACE;
	}

	public int getTOP_SPACE() {
		return TOP_SPACE;
	}

	public void setTOP_SPACE(int tOPSPACE) {
		TOP_SPACE = tOPSPACE;
	}

	public int getBOTTOM_SPACE() {
		return BOTTOM_SPACE;
	}

	public void setBOTTOM_SPACE(int bOTTOMSPACE) {
		BOTTOM_SPACE = bOTTOMSPACE;
	}

	public int getCELL_WIDTH() {
		return CELL_WIDTH;
	}

	public void setCELL_WIDTH(int cELLWIDTH) {
		CELL_WIDTH = cELLWIDTH;
	}

}
