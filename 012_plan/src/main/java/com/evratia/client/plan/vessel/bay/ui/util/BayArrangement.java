/*
 * Builds draw2d-positioned display models for a vessel bay plan and computes hatch-cover
 * rectangles in the same pixel coordinates. setZoomSize must run first: it loads every cell size
 * and margin from the BaySizeHelper arrays for the chosen zoom and derives the per-bay panel WIDTH
 * and HEIGHT from the vessel's row and tier limits. The getBayLayerModel methods read bay, slot
 * and weight objects from OasisDataManager and add CellModel, HCoverModel and WeightModel children
 * to a BayLayerModel. The display modes stored by the setDisplay methods are copied into each
 * model they build. CELL_X, CELL_Y and Y_TEMP are instance fields that are overwritten for each
 * cell.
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

/**
 * <pre>
 *  具体目标     : 选定的柜位排列的布局管理器类
 *
 * @see    		 BayArrangement
 * </pre>
 */
public class BayArrangement {
    /**
     * Vessel whose dimension record supplies the row and tier limits used for WIDTH and HEIGHT,
     * and which the combined-bay builder asks for the following bay.
     */
    private Vessel myVessel;

    /**
     * Index into every BaySizeHelper size array, so it must be within their bounds.
     */
    private int zoom;

    /**
     * Mode handed to each built CellModel through setDisplay.
     */
    private int dispCell;

    /**
     * Mode handed to each built CellModel through setDisplayLi.
     */
    private int displiCell;

    /**
     * Passed to the BayLayerModel as its bay mode; it also decides whether hatch cover and weight
     * models are added (DISP_WGT or DISP_ALL) and how far down the weight models sit.
     */
    private int dispBay;

    private int CELL_WIDTH;

    private int CELL_HEIGHT;

    /**
     * One eighth of CELL_HEIGHT, by integer division; the extra height buildOneSlot gives a high
     * or 45ft container.
     */
    private int HC_SPACE;

    /**
     * Upward shift in buildOneSlot that grows by HC_SPACE for each tall container handled, so
     * later cells move up to make room.
     */
    private int Y_TEMP;

    /**
     * Vertical gap added per tier in getBayLayerModel and used to offset the weight labels.
     */
    private int CELL_SPACE;

    /**
     * Pitch of one row or tier in pixels; positions read from bay data are in quarters of it.
     */
    private int CELL_AREA;

    private int TOP_SPACE;

    private int LEFT_SPACE;

    private int RIGHT_SPACE;

    private int BOTTOM_SPACE;

    /**
     * Gap inserted between hold tiers and deck tiers, and the source of the hatch cover bar
     * height.
     */
    private int HATCH_COVER_SPACE;

    /**
     * Pixel size of one bay panel; builders multiply the grid location by these to find the panel
     * origin.
     */
    private int WIDTH;

    private int HEIGHT;

    /**
     * Scratch coordinates of the cell being placed, rewritten for each cell.
     */
    private int CELL_X;

    private int CELL_Y;

    /**
     * 构造函数
     *
     * @param myVessel
     */
    public BayArrangement(final Vessel myVessel) {
        this.myVessel = myVessel;
    }

    /**
     * setZoomSize
     *
     * @param iZoom
     */
    public void setZoomSize(final int iZoom) {
        // Every size below depends on this index, and WIDTH and HEIGHT are only set here, so the
        // builders need this call first.
        this.zoom = iZoom;
        this.CELL_WIDTH = BaySizeHelper.CELL_WIDTH[this.zoom];
        this.CELL_HEIGHT = BaySizeHelper.CELL_HEIGHT[this.zoom];
        this.HC_SPACE = this.CELL_HEIGHT / 8;
        this.CELL_SPACE = BaySizeHelper.CELL_SPACE[this.zoom];
        this.CELL_AREA = BaySizeHelper.CELL_AREA[this.zoom];

        this.TOP_SPACE = BaySizeHelper.TOP_SPACE[this.zoom];
        this.LEFT_SPACE = BaySizeHelper.LEFT_SPACE[this.zoom];
        this.RIGHT_SPACE = BaySizeHelper.RIGHT_SPACE[this.zoom];
        this.BOTTOM_SPACE = BaySizeHelper.BOTTOM_SPACE[this.zoom];

        this.HATCH_COVER_SPACE = BaySizeHelper.HATCH_COVER_SPACE[this.zoom];

        // One CELL_AREA per row plus both side margins plus one spare CELL_AREA; for example 10
        // rows, CELL_AREA 24, margins 20 and 20 give 240 + 40 + 24 = 304.
        this.WIDTH = this.myVessel.getDVesselDTO().getMaxRow() * this.CELL_AREA
                + (this.LEFT_SPACE + this.RIGHT_SPACE) + this.CELL_AREA;
        // Tier count is maxTier + 1 - holdBaseTier + deckBaseTier; for example 10 + 1 - 1 + 2 = 12
        // tiers, times CELL_AREA 24 = 288, before top, bottom and hatch cover space are added.
        this.HEIGHT = (this.myVessel.getDVesselDTO().getMaxTier() + 1 - this.myVessel.getDVesselDTO().getHoldBaseTier() + this.myVessel.getDVesselDTO()
                .getDeckBaseTier())
                * this.CELL_AREA + this.TOP_SPACE + this.BOTTOM_SPACE + this.HATCH_COVER_SPACE;
        // 여분으로 Cell 2개 높이를 더한다.
        this.HEIGHT += this.CELL_HEIGHT * 2;
    }

    /**
     * setPatternCellSize
     *
     * @param iZoom
     */
    public void setPatternCellSize(final int iZoom) {
    }

    /**
     * setDisplayCell
     *
     * @param mode
     */
    public void setDisplayCell(final int mode) {
        this.dispCell = mode;
    }

    /**
     * setDisplayLICell
     *
     * @param mode
     */
    public void setDisplayLICell(final int mode) {
        this.displiCell = mode;
    }

    /**
     * setDisplayBay
     *
     * @param imode
     */
    public void setDisplayBay(final int imode) {
        this.dispBay = imode;
    }

    /**
     * buildOneSlot
     *
     * @param slot
     * @return
     */
    private CellModel buildOneSlot(final Cell slot) {
        // Maps the vessel cell to its plan slot so the container on it can be checked.
        PlanSlot oslot = OasisDataManager.getOslot(slot);
        VContainer ocntr = oslot.getContainer();

        CellModel child = new CellModel(oslot);
        // Moves this cell up by the shift built up from earlier tall containers.
        CELL_Y -= Y_TEMP;
        // A slot with no container gets the normal height; a high or 45ft one starts HC_SPACE
        // higher and is HC_SPACE taller, so its bottom edge stays at CELL_Y + CELL_HEIGHT.
        if (ocntr != null && (ocntr.size.matches(CntrProperty.SIZE_HIGH) || ocntr.size.matches(CntrProperty.SIZE_45FT))) {
            Y_TEMP += HC_SPACE;
            child.buildRectangle(CELL_X, CELL_Y - HC_SPACE, CELL_WIDTH, CELL_HEIGHT + HC_SPACE);
        } else {
            child.buildRectangle(CELL_X, CELL_Y, CELL_WIDTH, CELL_HEIGHT);
        }
        child.setZoom(zoom);
        child.setDisplay(dispCell);
        child.setDisplayLi(displiCell);

        // Comparing from the literal keeps a null slot type from throwing; only the type "U" sets
        // the flag.
        if ("U".equals(slot.getSlotType())) {
            child.setBunuable(true);
        }
        return child;
    }

    /**
     * LayerModel을 반환
     *
     * @param iBay
     * @param location
     * @return BayLayerModel
     */
    public BayLayerModel getBayLayerModel(final int iBay, Point location) {
        // Any exception while building is passed to ExceptionHandler and the method returns null,
        // so callers must handle a null model.
        try {
            OasisBay obay = OasisDataManager.getObay(iBay);
            BayLayerModel subBay = new BayLayerModel(obay);
            // location is a grid position counted in bay panels, not pixels; location (2, 1) with
            // WIDTH 304 and HEIGHT 400 puts the panel at (608, 400).
            int ROW_X = location.x;
            int ROW_Y = location.y;

            subBay.buildRectangle(WIDTH * ROW_X, HEIGHT * ROW_Y, WIDTH, HEIGHT);
            subBay.setZoom(zoom);

            subBay.setBayMode(dispBay);

            Bay bay = obay.getBay();
            int i, j;
            // Cell 복원
            for (i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
                for (j = bay.getEndTier(); j >= bay.getStartTier(); j--) {
                    // Only positive cell entries produce a CellModel.
                    if (bay.getCells()[i][j] > 0) {
                        // Each tier step is CELL_HEIGHT + CELL_SPACE; for example CELL_HEIGHT 20,
                        // CELL_SPACE 4, tier 3, hold base 1, bay base 0 give 24 * 3 + TOP_SPACE =
                        // 72 + TOP_SPACE.
                        CELL_Y = (CELL_HEIGHT + CELL_SPACE)
                                * (j + 1 - myVessel.getDVesselDTO().getHoldBaseTier() - NullChecker.fixNullStringToZeroInt(bay.getBaseTier()))
                                + TOP_SPACE;
                        CELL_Y += CELL_HEIGHT;
                        // Deck tiers (at or above maxHoldTier) are pushed below the hatch cover
                        // gap and take x from the bay's position table in quarter cells, e.g.
                        // position 6 with CELL_AREA 24 gives 36 + LEFT_SPACE; hold tiers use the
                        // row index directly.
                        if (j >= bay.getMaxHoldTier()) {
                            CELL_Y += HATCH_COVER_SPACE;
                            CELL_X = CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE;
                        } else {
                            CELL_X = CELL_AREA * i + LEFT_SPACE;
                        }
                        Cell slot = bay.getSlot(i, j);
                        PlanSlot oslot = OasisDataManager.getOslot(slot);
                        CellModel child = new CellModel(oslot);
                        // Every cell here gets the same size, with no tall-container adjustment.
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
            int sectionCnt = OasisDataManager.getMyVessel().getDVesselDTO().getHoldBaseTier();
            int baseTier = NullChecker.fixNullStringToZeroInt(bay.getBaseTier());
            // 해치커버, 데크, 홀드 weight
            if (dispBay == DisplayConst.DISP_WGT || dispBay == DisplayConst.DISP_ALL) {
                // Hatch cover i takes its start and end from entries 2i and 2i+1 of the bay's
                // hatch cover positions.
                for (i = 0; i < bay.getHatchCoverCnt(); i++) {
                    int iStart, iEnd;
                    // With DEFINE_DEF the stored values are divided by 256 and reduced by 4, with
                    // one added to the end; for example 1536 becomes 6 - 4 = 2. Otherwise they are
                    // used as stored.
                    if (OasisDataManager.defineType.equals(OasisDataManager.DEFINE_DEF)) {
                        iStart = bay.getHatchCoverPos()[i * 2] / 256 - 4;
                        iEnd = bay.getHatchCoverPos()[i * 2 + 1] / 256 + 1 - 4;
                    } else {
                        iStart = bay.getHatchCoverPos()[i * 2];
                        iEnd = bay.getHatchCoverPos()[i * 2 + 1];
                    }
                    int X1 = CELL_AREA * iStart / 4 + LEFT_SPACE;
                    int X2 = CELL_AREA * iEnd / 4 + LEFT_SPACE;
                    // The bar sits just below the highest hold tier, a quarter of the hatch cover
                    // gap in, then one more CELL_AREA down; its height is half that gap.
                    int Y = CELL_AREA
                            * (bay.getMaxHoldTier() + 1 - myVessel.getDVesselDTO().getHoldBaseTier() - NullChecker.fixNullStringToZeroInt(bay
                                    .getBaseTier())) + TOP_SPACE + HATCH_COVER_SPACE / 4;
                    Y += CELL_AREA;
                    // Weight keys join bay number, index and a suffix, so bay 5, cover 0 looks up
                    // "5-0HC".
                    String key = String.valueOf(iBay) + "-" + String.valueOf(i) + "HC";
                    OasisWeight oweight = OasisDataManager.getOweight(key);
                    HCoverModel model = new HCoverModel(oweight);
                    model.setZoom(zoom);
                    model.buildRectangle(X1, Y, X2 - X1, HATCH_COVER_SPACE / 2);
                    subBay.addChild(model);
                }

                for (i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
                    if (dispBay == DisplayConst.DISP_ALL) {
                        // In DISP_ALL mode the deck weight moves down by CELL_HEIGHT - CELL_SPACE
                        // from the fixed 12-pixel offset.
                        location = new Point(CELL_AREA * i + LEFT_SPACE, 12 + CELL_HEIGHT - CELL_SPACE);
                    } else {
                        location = new Point(CELL_AREA * i + LEFT_SPACE, 12);
                    }
                    String key = String.valueOf(iBay) + "-" + String.valueOf(i) + "D";
                    OasisWeight oweight = OasisDataManager.getOweight(key);
                    WeightModel wmodel = new WeightModel(oweight);
                    wmodel.setZoom(zoom);
                    wmodel.buildRectangle(location.x, location.y, CELL_WIDTH, CELL_HEIGHT);
                    // The model is always created but added only when the bay lists a non-empty
                    // deck entry for that row.
                    if (!StringUtils.isEmpty(bay.getDeckRows()[i])) {
                        subBay.addChild(wmodel);
                    }
                }

                for (i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
                    // Hold weights are built only for rows with a positive position entry, and
                    // placed from that position in quarter cells.
                    if (bay.getPos()[i] > 0) {
                        if (dispBay == DisplayConst.DISP_ALL) {
                            // Near the panel bottom; DISP_ALL raises it by CELL_HEIGHT -
                            // CELL_SPACE - 5, e.g. 20 - 4 - 5 = 11 pixels.
                            location = new Point(CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE, HEIGHT - BOTTOM_SPACE - 3 - CELL_HEIGHT + CELL_SPACE + 5);
                        } else {
                            location = new Point(CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE, HEIGHT - BOTTOM_SPACE - 3);
                        }
                        String key = String.valueOf(iBay) + "-" + String.valueOf(i) + "H";
                        OasisWeight oweight = OasisDataManager.getOweight(key);
                        WeightModel wmodel = new WeightModel(oweight);
                        wmodel.setZoom(zoom);
                        wmodel.buildRectangle(location.x, location.y, CELL_WIDTH, CELL_HEIGHT);
                        // As with deck weights, only rows with a non-empty hold entry get the
                        // model added.
                        if (!StringUtils.isEmpty(bay.getHoldRows()[i])) {
                            subBay.addChild(wmodel);
                        }
                    }
                }

            }
            return subBay;
        } catch (Exception e) {
            String msg = PlanMessages.getString("bay layer model build"); //$NON-NLS-1$
            ExceptionHandler.handleException(msg, e);
        }
        return null;
    }

    /**
     * getBayLayerModelB
     *
     * @param iBay
     * @param location
     * @return
     */
    public BayLayerModel getBayLayerModelB(final int iBay, Point location) {
        // Builds one panel that shows bay iBay and bay iBay + 1 together, in the same frame and
        // error handling as getBayLayerModel.
        try {
            OasisBay obay = OasisDataManager.getObay(iBay);
            BayLayerModel subBay = new BayLayerModel(obay);
            int ROW_X = location.x;
            int ROW_Y = location.y;

            subBay.buildRectangle(WIDTH * ROW_X, HEIGHT * ROW_Y, WIDTH, HEIGHT);
            subBay.setZoom(zoom);

            subBay.setBayMode(dispBay);
            // combined bay
            if ("B".equals(obay.getBay().getHatchType()) && obay.getBay().getCellSize() == 4) {
                subBay.setCombined(true);
            }

            Bay bay = obay.getBay();
            // The following bay is read over the first bay's row and tier ranges.
            Bay bayB = myVessel.getBay(iBay + 1);
            int i, j;
            // Cell 복원
            for (i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
                for (j = bay.getEndTier(); j >= bay.getStartTier(); j--) {
                    Cell slot = bay.getSlot(i, j);
                    Cell slotB = bayB.getSlot(i, j);
                    // Here a position is drawn when either bay has a slot there; the cell array is
                    // not checked.
                    if (slot != null || slotB != null) {
                        // Tier pitch here is CELL_AREA, not CELL_HEIGHT + CELL_SPACE as in
                        // getBayLayerModel.
                        CELL_Y = CELL_AREA
                                * (j + 1 - myVessel.getDVesselDTO().getHoldBaseTier() - NullChecker.fixNullStringToZeroInt(bay.getBaseTier()))
                                + TOP_SPACE;
                        if (j >= bay.getMaxHoldTier()) {
                            CELL_Y += HATCH_COVER_SPACE;
                            CELL_X = CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE;
                        } else {
                            CELL_X = CELL_AREA * i + LEFT_SPACE;
                        }

                        CellModel child = null;
                        // The first bay's slot is chosen when its type is not "U" and the second
                        // slot is absent or not of type "0"; when both slots exist the cell is
                        // marked combined and carries both.
                        if (slot != null && !"U".equals(slot.getSlotType()) && (slotB == null || !"0".equals(slotB.getSlotType()))) {
                            child = new CellModel(OasisDataManager.getOslot(slot));
                            if (slotB != null) {
                                PlanSlot oslot = OasisDataManager.getOslot(slot);
                                PlanSlot oslotB = OasisDataManager.getOslot(slotB);

                                child.setCombined(true);
                                // If only the second slot holds a container, the two are swapped
                                // so the loaded slot is the primary one.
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

                        // Positions where neither slot qualified add nothing.
                        if (child != null) {
                            CELL_Y += CELL_HEIGHT;
                            child.buildRectangle(CELL_X, CELL_Y, CELL_WIDTH, CELL_HEIGHT);
                            child.setZoom(zoom);
                            child.setDisplay(dispCell);
                            child.setDisplayLi(displiCell);
                            subBay.addChild(child);
                        }
                    }
                }
            }

            // Unlike getBayLayerModel, no hatch cover models are added here; deck and hold weights
            // are added for both bays.
            if (dispBay == DisplayConst.DISP_WGT || dispBay == DisplayConst.DISP_ALL) {
                for (i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
                    if (dispBay == DisplayConst.DISP_ALL) {
                        location = new Point(CELL_AREA * i + LEFT_SPACE, 12 + CELL_HEIGHT - CELL_SPACE);
                    } else {
                        location = new Point(CELL_AREA * i + LEFT_SPACE, 12);
                    }
                    // this bay first, then the next bay
                    String key = String.valueOf(iBay) + "-" + String.valueOf(i) + "D";
                    OasisWeight oweight = OasisDataManager.getOweight(key);
                    WeightModel wmodel = new WeightModel(oweight);
                    wmodel.setZoom(zoom);
                    wmodel.buildRectangle(location.x, location.y, CELL_WIDTH, CELL_HEIGHT);
                    if (!StringUtils.isEmpty(bay.getDeckRows()[i])) {
                        subBay.addChild(wmodel);
                    }

                    // The second bay's deck weight is drawn half a cell lower; both deck weights
                    // for a row are added under the same condition, the first bay's deck entry.
                    key = String.valueOf(iBay + 1) + "-" + String.valueOf(i) + "D";
                    oweight = OasisDataManager.getOweight(key);
                    wmodel = new WeightModel(oweight);
                    wmodel.setZoom(zoom);
                    wmodel.buildRectangle(location.x, location.y + CELL_HEIGHT / 2, CELL_WIDTH, CELL_HEIGHT);
                    if (!StringUtils.isEmpty(bay.getDeckRows()[i])) {
                        subBay.addChild(wmodel);
                    }
                }

                for (i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
                    if (bay.getPos()[i] > 0) {
                        if (dispBay == DisplayConst.DISP_ALL) {
                            location = new Point(CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE, HEIGHT - BOTTOM_SPACE - 3 - CELL_HEIGHT + CELL_SPACE + 5);
                        } else {
                            location = new Point(CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE, HEIGHT - BOTTOM_SPACE - 3);
                        }

                        String key = String.valueOf(iBay) + "-" + String.valueOf(i) + "H";
                        OasisWeight oweight = OasisDataManager.getOweight(key);
                        WeightModel wmodel = new WeightModel(oweight);
                        wmodel.setZoom(zoom);
                        wmodel.buildRectangle(location.x, location.y, CELL_WIDTH, CELL_HEIGHT);
                        if (!StringUtils.isEmpty(bay.getHoldRows()[i])) {
                            subBay.addChild(wmodel);
                        }

                        // The second bay's hold weight is drawn half a cell higher, again gated by
                        // the first bay's hold entry.
                        key = String.valueOf(iBay + 1) + "-" + String.valueOf(i) + "H";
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
            String msg = PlanMessages.getString("bay layer model build"); //$NON-NLS-1$
            ExceptionHandler.handleException(msg, e);
        }

        return null;
    }

    /**
     * getBridgeLayerModel
     *
     * @param location
     * @return
     */
    public BridgeLayerModel getBridgeLayerModel(final Point location) {
        try {
            // No children are added; the panel uses the same grid scheme as the bay panels.
            BridgeLayerModel subBay = new BridgeLayerModel();
            int ROW_X = location.x;
            int ROW_Y = location.y;

            // bridge 부분 size upset 2 row
            subBay.buildRectangle(WIDTH * ROW_X, HEIGHT * ROW_Y, WIDTH, HEIGHT * 2);
            return subBay;
        } catch (Exception e) {
            String msg = PlanMessages.getString("bay layer model build"); //$NON-NLS-1$
            ExceptionHandler.handleException(msg, e);
        }
        return null;
    }

    /**
     * getPatternlayout
     *
     * @param r
     * @param bay
     * @param hatch
     * @param hatchCoverIndex
     * @param vpsn
     * @return
     */
    public Rectangle getPatternlayout(final Rectangle r, final Bay bay, final Hatch hatch, final int hatchCoverIndex, final String vpsn) {
        // Start and end come from the hatch cover pair at 2i and 2i+1, with one taken off the end,
        // and are converted from quarter cells to pixels.
        int START = bay.getHatchCoverPos()[hatchCoverIndex * 2];
        int END = bay.getHatchCoverPos()[hatchCoverIndex * 2 + 1] - 1;
        int X1 = CELL_AREA * START / 4 + LEFT_SPACE;
        int X2 = CELL_AREA * END / 4 + LEFT_SPACE;
        int Y1 = 0, Y2 = 0;
        // "UN" selects the area from below the highest hold tier down to the bottom margin; any
        // other value selects from one CELL_AREA below the top margin down to that same boundary.
        // For example TOP_SPACE 10, maxHoldTier 5 and CELL_AREA 24 give a boundary of 10 + 6 * 24
        // = 154.
        if ("UN".equals(vpsn)) {
            Y1 = TOP_SPACE + (bay.getMaxHoldTier() + 1) * CELL_AREA;
            Y2 = HEIGHT - BOTTOM_SPACE;
        } else {
            Y1 = TOP_SPACE + CELL_AREA;
            Y2 = TOP_SPACE + (bay.getMaxHoldTier() + 1) * CELL_AREA;
        }

        // With two or more covers, the first is stretched to the left edge of the bay's first row
        // and the last to the right edge of its last row, then X2 grows by index + 1 pixels, e.g.
        // 3 pixels for index 2.
        if (hatch.getHatchCoverCnt() != 0 && hatch.getHatchCoverCnt() != 1) {
            if (hatchCoverIndex == 0) {
                X1 = LEFT_SPACE + bay.getStartRow() * CELL_AREA;
            }
            if (hatchCoverIndex == hatch.getHatchCoverCnt() - 1) {
                X2 = LEFT_SPACE + bay.getStartRow() * CELL_AREA + (bay.getEndRow() - bay.getStartRow() + 1) * CELL_AREA;
            }
            X2 = X2 + hatchCoverIndex + 1;
        } else {
            // With zero or one cover, the row span is split into thirds by integer division and
            // indexes 0 to 2 pick one, leaving 1 to 2 pixel gaps. For example 9 rows at CELL_AREA
            // 24 give width 72, and index 1 starts 73 pixels in with width 70. Any other index
            // keeps the quarter-cell values.
            int width = (bay.getEndRow() - bay.getStartRow() + 1) * CELL_AREA / 3;
            if (hatchCoverIndex == 0) {
                X1 = LEFT_SPACE + bay.getStartRow() * CELL_AREA;
                X2 = X1 + width - 1;
            } else if (hatchCoverIndex == 1) {
                X1 = LEFT_SPACE + bay.getStartRow() * CELL_AREA + width + 1;
                X2 = X1 + width - 2;
            } else if (hatchCoverIndex == 2) {
                X1 = LEFT_SPACE + bay.getStartRow() * CELL_AREA + width * 2 + 1;
                X2 = X1 + width - 1;
            }
        }
        return new Rectangle(X1, Y1, X2 - X1, Y2 - Y1);
    }

    /**
     * cargolayout의 크기를 조정하여 반환
     *
     * @param r
     * @param bay
     * @param hatch
     * @param hatchCoverIndex
     * @param vpsn
     * @return Rectangle
     */
    public Rectangle getCargolayout(final Rectangle r, final Bay bay, final Hatch hatch, final int hatchCoverIndex, final String vpsn) {
        // Horizontal bounds follow the same rules as getPatternlayout; the height is always one
        // CELL_AREA.
        int START = bay.getHatchCoverPos()[hatchCoverIndex * 2];
        int END = bay.getHatchCoverPos()[hatchCoverIndex * 2 + 1] - 1;
        int X1 = CELL_AREA * START / 4 + LEFT_SPACE;
        int X2 = CELL_AREA * END / 4 + LEFT_SPACE;
        int Y1 = 0;
        // "UN" puts the strip CELL_AREA + 3 pixels above the panel bottom; any other value puts it
        // 1 pixel above the top margin.
        if ("UN".equals(vpsn)) {
            Y1 = HEIGHT - CELL_AREA - 3;
        } else {
            Y1 = TOP_SPACE - 1;
        }

        if (hatch.getHatchCoverCnt() != 0 && hatch.getHatchCoverCnt() != 1) {
            if (hatchCoverIndex == 0) {
                X1 = LEFT_SPACE + bay.getStartRow() * CELL_AREA;
            }

            if (hatchCoverIndex == hatch.getHatchCoverCnt() - 1) {
                X2 = LEFT_SPACE + bay.getStartRow() * CELL_AREA + (bay.getEndRow() - bay.getStartRow() + 1) * CELL_AREA;
            }

            X2 = X2 + hatchCoverIndex + 1;
        } else {
            int width = (bay.getEndRow() - bay.getStartRow() + 1) * CELL_AREA / 3;
            if (hatchCoverIndex == 0) {
                X1 = LEFT_SPACE + bay.getStartRow() * CELL_AREA;
                X2 = X1 + width - 1;
            } else if (hatchCoverIndex == 1) {
                X1 = LEFT_SPACE + bay.getStartRow() * CELL_AREA + width + 1;
                X2 = X1 + width - 2;
            } else if (hatchCoverIndex == 2) {
                X1 = LEFT_SPACE + bay.getStartRow() * CELL_AREA + width * 2 + 1;
                X2 = X1 + width - 1;
            }
        }
        return new Rectangle(X1, Y1, X2 - X1, CELL_AREA);
    }

    /**
     * getLEFT_SPACE
     *
     * @return
     */
    public int getLEFT_SPACE() {
        return LEFT_SPACE;
    }

    /**
     * setLEFT_SPACE
     *
     * @param lEFTSPACE
     */
    public void setLEFT_SPACE(final int lEFTSPACE) {
        // Overrides only the margin: WIDTH is not recomputed, and the next setZoomSize call
        // replaces this value.
        LEFT_SPACE = lEFTSPACE;
    }

    /**
     * getRIGHT_SPACE
     *
     * @return
     */
    public int getRIGHT_SPACE() {
        return RIGHT_SPACE;
    }

    /**
     * setRIGHT_SPACE
     *
     * @param rIGHTSPACE
     */
    public void setRIGHT_SPACE(final int rIGHTSPACE) {
        // Like setLEFT_SPACE, this leaves WIDTH unchanged and is overwritten by setZoomSize.
        RIGHT_SPACE = rIGHTSPACE;
    }

    /**
     * getTOP_SPACE
     *
     * @return
     */
    public int getTOP_SPACE() {
        return TOP_SPACE;
    }

    /**
     * setTOP_SPACE
     *
     * @param tOPSPACE
     */
    public void setTOP_SPACE(final int tOPSPACE) {
        // HEIGHT is not recomputed; only cells and rectangles built after this call use the new
        // margin.
        TOP_SPACE = tOPSPACE;
    }

    /**
     * getBOTTOM_SPACE
     *
     * @return
     */
    public int getBOTTOM_SPACE() {
        return BOTTOM_SPACE;
    }

    /**
     * setBOTTOM_SPACE
     *
     * @param bOTTOMSPACE
     */
    public void setBOTTOM_SPACE(final int bOTTOMSPACE) {
        // Affects the hold weight and pattern positions of later builds, but not HEIGHT;
        // setZoomSize resets it.
        BOTTOM_SPACE = bOTTOMSPACE;
    }

    /**
     * getCELL_WIDTH
     *
     * @return
     */
    public int getCELL_WIDTH() {
        return CELL_WIDTH;
    }

    /**
     * setCELL_WIDTH
     *
     * @param cELLWIDTH
     */
    public void setCELL_WIDTH(final int cELLWIDTH) {
        // Only models built after this call use the new width; setZoomSize resets it from the zoom
        // table.
        CELL_WIDTH = cELLWIDTH;
    }

}
