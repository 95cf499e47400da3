/*
 * Draws a vessel's hatch plan, either to a printer or to an in-memory image for preview, with
 * three hatches side by side on each page and a legend column at the right. PrintAction works out
 * the page geometry into fields, then printBayOutline walks the hatches in groups of three. For
 * each hatch it draws the first bay in the upper half of a column and the last bay in the lower
 * half, with hatch-cover strips and row and tier labels, and paints each cell through
 * paintSlotInfo. What a cell shows depends on target, and isPrintOutSlot decides which cells get
 * content. The legend map ht is rebuilt for each page and partly filled while cells are painted,
 * so the legend must be drawn after them.
 */
package com.evratia.client.plan.print.operation;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.print.obj.PrintBinder;
import com.evratia.client.plan.print.obj.PrintListener;
import com.evratia.client.plan.print.view.PreviewImageDialog;
import com.evratia.client.plan.print.view.PrintConfig;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.server.plan.domain.VContainer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.ui.PlatformUI;

/**
 * Holds every layout value as an instance field, set by PrintAction before any drawing, so
 * paintSlotInfo and the other painters depend on PrintAction having run first.
 */
public class PrintHatchOperation implements PrintListener {

    /**
     * Legend entries for the right-hand column, code to text. LinkedHashMap keeps the put order,
     * so legend lines come out in the order entries were added. It is replaced at the start of
     * every page.
     */
    Map<String, String> ht = new LinkedHashMap<String, String>();
    int hatchWidth; // hatch gap width
    int hatchHeight; // hatch gap height
    int bleftMargin; // bay left middle margin pixel
    int brightMargin;
    int btopMargin;
    int bbottomMargin;
    int cellWidth; // bay cell width
    int cellHeight; // bay cell height
    int stackMark; // stack size
    int hcoverMargin; // hatchcover extra width
    /**
     * Pixel width of the legend column at the right edge; the three hatch columns share what is
     * left of the printable width.
     */
    int remarkWidth = 600;

    PrintConfig config;
    String target;
    Vessel vessel;
    /**
     * Printable area taken from config; the three hatch columns and the legend column are laid out
     * within it.
     */
    Rectangle rect;
    /**
     * Drawing box inside one half of a hatch column; its x and y are offsets added to a column's
     * left edge and to the top of the half.
     */
    Rectangle rectBay;
    /**
     * Compared with each container's pod by isPrintOutSlot when config.target2 asks for a POD
     * match.
     */
    String currentPod = "";
    /**
     * Current port from the indicator. Containers whose POL differs are filled red, and only
     * containers loaded here feed the POD legend.
     */
    String polPort = "";
    /**
     * Page title chosen from target; it stays empty for targets other than the four mapped in
     * PrintAction.
     */
    private String hd;
    private PreviewImageDialog preview;

    // for display
    private Image image = null;
    /**
     * Preview page index; page n shows hatch indexes 3n to 3n+2.
     */
    private int currentPage = 0;
    /**
     * Used only as the line width when drawing the preview image.
     */
    private int currentZoom = 8;

    Color white = SharedColors.COLOR_WHITE;
    Color black = SharedColors.COLOR_BLACK;
    Color red = SharedColors.COLOR_RED;

    public PrintHatchOperation(PrintConfig config) {
        this.config = config;

    }

    /**
     * Entry point for both printing and preview: sets the header, computes the layout fields,
     * renders, and then either ends the print job or shows the preview dialog. When printing,
     * config.printer must already be set.
     */
    public void PrintAction(String target, boolean bPreview) {

        // Registers this object as the print listener, so changePage, changeZoom and print can be
        // called back on it.
        PrintBinder.setPrintListener(this);
        polPort = OasisDataManager.getIndicator().getPort();

        this.target = target;
        currentPod = PlanOption.getPod();
        hd = "";
        if ("POD".equals(target))
            hd = "General Stowage";
        else if ("CARGO".equals(target))
            hd = "Special Stowage";
        else if (target.equals(ContainerManager.GET_LI))
            hd = "Loading Instruction";
        else if ("WGTGRP".equals(target))
            hd = "Weight Stowage";

        vessel = OasisDataManager.getMyVessel();

        // Job name is the vessel code and port; it is used only when a real print job is started.
        String jobHeader = vessel.getVesselCode() + "-" + polPort + "-Bay Plan";

        // printer open
        if (!bPreview)
            config.printer.startJob(jobHeader);

        // system page infomration
        rect = config.myArea;
        // Vertical gap left inside each bay box for the hatch-cover strip; cellHeight below is
        // computed after subtracting it.
        hcoverMargin = 40;

        // calculate bay area size
        hatchWidth = (rect.width - remarkWidth) / 3;
        hatchHeight = rect.height - 100;

        // Example with rect 3000 by 2000: left margin 30, right 60, top and bottom 100 each.
        bleftMargin = rect.width / 100;
        brightMargin = bleftMargin * 2;

        btopMargin = rect.height / 20;
        bbottomMargin = btopMargin / 1;

        // Continuing the example: rectBay width 800-30-60 = 710, and height 1900/2-100-100 = 750,
        // which is one half of the column.
        rectBay = new Rectangle(bleftMargin, btopMargin, hatchWidth - bleftMargin - brightMargin, hatchHeight / 2 - btopMargin
                - bbottomMargin);

        // The bay box is divided evenly by the vessel's largest row and tier counts, so every bay
        // uses the same cell size. Example: with 10 rows, 710/10 gives 71; with 10 tiers,
        // (750-40)/10 gives 71.
        cellWidth = rectBay.width / vessel.getDVesselDTO().getMaxRow();
        cellHeight = (rectBay.height - hcoverMargin) / vessel.getDVesselDTO().getMaxTier();
        // Inset for the cross drawn on an empty stacked slot; with cellWidth 71 it is 23, so the
        // cross spans the middle third.
        stackMark = cellWidth / 3;

        printBayOutline(bPreview);

        if (!bPreview) {
            // printer close
            config.printer.endJob();
        } else {
            if (bPreview) {
                // Page count is the number of three-hatch groups, rounded up. Seven hatches give
                // ceil(7/3) = 3 pages.
                preview = new PreviewImageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), image,
                        (int) Math.ceil(vessel.getDVesselDTO().getMaxHatch() / 3f));
                preview.open();
            }
            // The preview image is disposed once open returns.
            if (image != null)
                image.dispose();
        }
    }

    private void printBayOutline(boolean bPreview) {

        // Cleared so the printer path leaves no stale preview image in the field.
        image = null;
        GC gc;
        if (bPreview) {
            // The preview image is sized to the printer bounds, so the same coordinates serve both
            // outputs.
            image = new Image(null, config.printer.getBounds().width, config.printer.getBounds().height);
            gc = new GC(image);
        } else {
            gc = new GC(config.printer);
        }

        // The zoom value is used as the line width, so the preview stays visible when scaled down.
        if (bPreview)
            gc.setLineWidth(currentZoom);

        gc.setLineStyle(SWT.LINE_DOT);
        gc.setFont(config.wbayBayNoFont);

        // Each pass is one page holding hatches vHatch, vHatch+1 and vHatch+2.
        for (int vHatch = 0; vHatch < vessel.getDVesselDTO().getMaxHatch(); vHatch += 3) {

            if (!bPreview)
                config.printer.startPage();
            else {
                // In preview, every group except the current page is skipped, and the loop breaks
                // after drawing that one.
                if (vHatch != currentPage * 3)
                    continue;
            }

            // hearder
            config.printHeader(hd, gc, rect);

            // info, notes remark
            ht = new LinkedHashMap<String, String>();

            // hatch gap
            for (int ihatch = vHatch; ihatch < vHatch + 3; ihatch++) {
                // Stops early on the last group when the hatch count is not a multiple of three.
                if (ihatch == vessel.getDVesselDTO().getMaxHatch())
                    break;

                gc.setLineStyle(SWT.LINE_SOLID);
                // Columns run right to left: the first hatch of a group goes in column 2, the next
                // in 1, the last in 0. For example, vHatch 3 and ihatch 4 give 2-4+3 = 1, so x =
                // hatchWidth.
                gc.drawRectangle(hatchWidth * (2 - ihatch + vHatch), rect.y, hatchWidth, hatchHeight);

                Hatch hatch = vessel.getHatch(ihatch);

                // Only the first and last bay of a hatch are drawn; any bay between them is not
                // painted in this pass.
                for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) { // for hatch

                    Bay bay = hatch.getBay(ibay);
                    String text = "";

                    if (ibay == hatch.getStartBay()) {
                        text = hatch.getBay(ibay).getBayNo();
                        gc.drawText(text, hatchWidth * (2 - ihatch + vHatch) + rectBay.width / 2, rect.y + 3);

                        for (int i = 0; i < bay.getHatchCoverCnt(); i++) {
                            // Hatch-cover positions come as start and end pairs in quarter-cell
                            // units. Example: start 4 and end 12 with cellWidth 71 give offsets 71
                            // and 213, a strip two cells wide.
                            int iStart = bay.getHatchCoverPos()[i * 2];
                            int iEnd = bay.getHatchCoverPos()[i * 2 + 1];
                            int X1 = rectBay.x + hatchWidth * (2 - ihatch + vHatch) + cellWidth * iStart / 4;
                            int X2 = rectBay.x + hatchWidth * (2 - ihatch + vHatch) + cellWidth * iEnd / 4;

                            // The strip sits in the hcoverMargin gap after tier getMaxHoldTier:
                            // offset 40/4 = 10 and height 40/2 = 20, which centres it in the gap.
                            int Y = rect.y + rectBay.y + cellHeight * bay.getMaxHoldTier() + hcoverMargin / 4;

                            gc.setBackground(black);
                            gc.fillRectangle(X1, Y, X2 - X1, hcoverMargin / 2);
                            gc.setBackground(white);
                        }

                    } else {

                        if (ibay == hatch.getEndBay()) {

                            text = hatch.getBay(ibay).getBayNo();

                            // For hatch type "B", the lower label adds the preceding bay number in
                            // brackets, because that bay can be drawn into this half.
                            if ("B".equals(hatch.getType()))
                                text += "(" + hatch.getBay(ibay - 1).getBayNo() + ")";

                            gc.drawText(text, hatchWidth * (2 - ihatch + vHatch) + rectBay.width / 2, rect.y + hatchHeight / 2
                                    + 3);

                            for (int i = 0; i < bay.getHatchCoverCnt(); i++) {
                                int iStart = bay.getHatchCoverPos()[i * 2];
                                int iEnd = bay.getHatchCoverPos()[i * 2 + 1];

                                int X1 = rectBay.x + hatchWidth * (2 - ihatch + vHatch) + cellWidth * iStart / 4;
                                int X2 = rectBay.x + hatchWidth * (2 - ihatch + vHatch) + cellWidth * iEnd / 4;

                                int Y = rect.y + rectBay.y + cellHeight * bay.getMaxHoldTier() + hcoverMargin / 4 + hatchHeight
                                        / 2;

                                gc.setBackground(black);
                                gc.fillRectangle(X1, Y, X2 - X1, hcoverMargin / 2);
                                gc.setBackground(white);
                            }
                        }
                    }
                }
            }

            // tier, row info
            gc.setFont(config.textsFont);
            // Second pass draws row and tier numbers for the same two bays per hatch, using the
            // same column and half offsets.
            for (int ihatch = vHatch; ihatch < vHatch + 3; ihatch++) {
                if (ihatch == vessel.getDVesselDTO().getMaxHatch())
                    break;

                Hatch hatch = vessel.getHatch(ihatch);
                for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) { // for hatch
                    Bay bay = hatch.getBay(ibay);

                    if (ibay == hatch.getStartBay())
                        paintRowTierLayout(bay, gc, hatchWidth * (2 - ihatch + vHatch), rect.y + 3);
                    else {
                        if (ibay == hatch.getEndBay())
                            paintRowTierLayout(bay, gc, hatchWidth * (2 - ihatch + vHatch), rect.y + hatchHeight / 2 + 3);
                    }
                }
            }

            // bay Info.
            if (OasisDataManager.getMyVessel().getDVesselDTO().getMaxRow() > 10)
                gc.setFont(config.textsFont);
            else
                gc.setFont(config.f12_normal);

            for (int ihatch = vHatch; ihatch < vHatch + 3; ihatch++) {

                if (ihatch == vessel.getDVesselDTO().getMaxHatch())
                    break;

                Hatch hatch = vessel.getHatch(ihatch);
                for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) { // for hatch
                    Bay bay = hatch.getBay(ibay);

                    // The upper half always gets the first bay's cells.
                    if (ibay == hatch.getStartBay()) // top
                    {
                        paintBayLayout(bay, gc, hatchWidth * (2 - ihatch + vHatch), rect.y + 3);
                    } else {
                        // The lower half is painted only here, for "B" hatches whose bay has cell
                        // size 4. Cells are taken from this bay or from the following bay, bayB.
                        if ("B".equals(hatch.getType()) && bay.getCellSize() == 4) {
                            Bay bayB = hatch.getBay(ibay + 1);
                            for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
                                for (int j = bay.getEndTier(); j >= bay.getStartTier(); j--) {
                                    // Only positions present in both bays are considered; both
                                    // getCells values must be positive.
                                    if (bay.getCells()[i][j] > 0 && bayB.getCells()[i][j] > 0) // for bay, slotposition
                                    {
                                        Cell slot = bay.getSlot(i, j);
                                        Cell slotB = bayB.getSlot(i, j);
                                        // Picks one bay per position. If this bay's slot is
                                        // missing or of type "U", bayB is drawn only when its slot
                                        // is usable. If this slot has no container, bayB is used
                                        // when it has one; otherwise this bay is drawn.
                                        if (slot == null || "U".equals(slot.getSlotType())) {
                                            if (slotB != null && !"U".equals(slotB.getSlotType()))
                                                paintSlotInfo(gc, bayB, i, j, hatchWidth * (2 - ihatch + vHatch), rect.y
                                                        + hatchHeight / 2 + 3);
                                        } else {
                                            if (OasisDataManager.getOslot(slot).getContainer() == null) {
                                                if (slotB != null && OasisDataManager.getOslot(slotB).getContainer() != null)
                                                    paintSlotInfo(gc, bayB, i, j, hatchWidth * (2 - ihatch + vHatch), rect.y
                                                            + hatchHeight / 2 + 3);
                                                else
                                                    paintSlotInfo(gc, bay, i, j, hatchWidth * (2 - ihatch + vHatch), rect.y
                                                            + hatchHeight / 2 + 3);
                                            } else
                                                paintSlotInfo(gc, bay, i, j, hatchWidth * (2 - ihatch + vHatch), rect.y
                                                        + hatchHeight / 2 + 3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // for information
            gc.setFont(config.textsFont);
            // Fixed legend entries for CARGO and WGTGRP. For POD and Loading Instruction, ht was
            // already filled with the pods seen while painting the cells above.
            if ("CARGO".equals(target)) {
                ht.put(CntrProperty.CARGO_EMPTY, "EMPTY");
                ht.put(CntrProperty.CARGO_REEFER, "REEFER");
                ht.put(CntrProperty.CARGO_BREAKBULK, "BREAKBULK");
                ht.put(CntrProperty.CARGO_AWKWARD, "AWKWARD");
                ht.put(CntrProperty.CARGO_FRBUNDLE, "FRBUNDLE");
                ht.put(CntrProperty.CARGO_DAMAGE, "DAMAGE");
                ht.put(CntrProperty.CARGO_HANGER, "HANGER");
                ht.put("number", "DANGER");
            } else if ("WGTGRP".equals(target)) {
                ht.put(CntrProperty.WGT_E, "Ultra Light");
                ht.put(CntrProperty.WGT_L, "Light");
                ht.put(CntrProperty.WGT_M, "Medium");
                ht.put(CntrProperty.WGT_H, "Heavy");
                ht.put(CntrProperty.WGT_X, "Extra Heavy");
            }

            // Counts legend lines; each line is drawn at rect.y + xSpc*fontHeight*2 + 100. With a
            // font height of 20, the lines are 40 pixels apart.
            int xSpc = 0;
            // The Loading Instruction target gets two sections, PORT then CARGO; every other
            // target gets only PORT.
            for (int i = 0; i < (target.equals(ContainerManager.GET_LI) ? 2 : 1); i++) {
                switch (i) {
                case 0:
                    gc.drawText("- PORT -", hatchWidth * 3 + 10, rect.y + xSpc * gc.getFontMetrics().getHeight() * 2 + 100);
                    break;
                case 1:
                    xSpc++;
                    gc.drawText("- CARGO -", hatchWidth * 3 + 10, rect.y + xSpc * gc.getFontMetrics().getHeight() * 2 + 100);

                    // The pod entries have been printed by now, so ht is replaced by one-letter
                    // cargo codes for the second section.
                    ht = new LinkedHashMap<String, String>();
                    ht.put(CntrProperty.CARGO_EMPTY.substring(0, 1), "EMPTY");
                    ht.put(CntrProperty.CARGO_REEFER.substring(0, 1), "REEFER");
                    ht.put(CntrProperty.CARGO_AWKWARD.substring(0, 1), "AWKWARD");
                    ht.put("No", "DANGER");
                    break;
                default:
                    break;
                }

                Iterator keys = ht.keySet().iterator();
                while (keys.hasNext()) {
                    xSpc++;
                    String key = (String) keys.next();
                    // Pod entries are printed as abbreviation(pod), because the map holds pod code
                    // to abbreviation.
                    if ("POD".equals(target) || (i == 0 && target.equals(ContainerManager.GET_LI))) {
                        gc.drawText(ht.get(key) + "(" + key + ")", hatchWidth * 3 + 10, rect.y + xSpc
                                * gc.getFontMetrics().getHeight() * 2 + 100);
                    } else if (key.length() > 2) {
                        gc
                                .drawText(key.substring(2, 3) + "(" + ht.get(key) + ")", hatchWidth * 3 + 10, rect.y + xSpc
                                        * gc.getFontMetrics().getHeight() * 2 + 100);
                    } else {
                        gc.drawText(key + "(" + ht.get(key) + ")", hatchWidth * 3 + 10, rect.y + xSpc
                                * gc.getFontMetrics().getHeight() * 2 + 100);
                    }

                }
            }

            // Size legend placed below the last legend line, using the final xSpc.
            gc.setLineStyle(SWT.LINE_SOLID);
            int xx = hatchWidth * 3 + 10;
            int yy = rect.y + (xSpc + 1) * gc.getFontMetrics().getHeight() * 2 + 100;
            gc.drawText("- SIZE -", xx, yy);

            yy = rect.y + (xSpc + 2) * gc.getFontMetrics().getHeight() * 2 + 100;

            gc.setFont(config.propertyFont);
            // The "X" inside a small box marks the 45FT size, matching the mark paintSlotInfo
            // draws for CntrProperty.LENGTH_5.
            gc.drawText("X", xx + 2, yy + 2);
            gc.drawRectangle(xx, yy, gc.stringExtent("X").x + 4, gc.getFontMetrics().getHeight() + 4);

            gc.setFont(config.textsFont);
            gc.drawRectangle(xx, yy, cellWidth, cellHeight);
            gc.drawText("45FT", xx + cellWidth + 10, yy);

            yy += cellHeight + 10;

            gc.setFont(config.propertyFont);
            // A small empty box marks High Cubic, matching the mark for CntrProperty.LENGTH_H.
            gc.drawRectangle(xx, yy, gc.stringExtent("X").x + 2, gc.getFontMetrics().getHeight() + 2);

            gc.setFont(config.textsFont);
            gc.drawRectangle(xx, yy, cellWidth, cellHeight);
            gc.drawText("High Cubic", xx + cellWidth + 10, yy);

            // Frames the legend column to the right of the three hatch columns.
            gc.drawRectangle(hatchWidth * 3, rect.y, remarkWidth, hatchHeight);

            // preview renders only the current page
            if (bPreview)
                break;
            // Reached only when printing; it closes the page opened at the top of the loop.
            config.printer.endPage();
        }
        // A single GC is used for all pages and disposed once, after the loop.
        gc.dispose();
    }

    /**
     * Paints every existing cell of a bay, rows left to right and tiers from getEndTier down, at
     * column offset x and half offset y.
     */
    private void paintBayLayout(Bay bay, GC gc, int x, int y) {
        for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
            for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {
                if (bay.getCells()[irow][itier] > 0) // for bay, slotposition
                {
                    paintSlotInfo(gc, bay, irow, itier, x, y);
                }
            }
        }
    }

    /**
     * Writes row numbers above and below the bay box and tier numbers to its right, at the same
     * coordinates that paintSlotInfo uses for cells.
     */
    private void paintRowTierLayout(Bay bay, GC gc, int x, int y) {

        for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
            if (bay.getDeckRows()[irow] != null) {
                String drowno = bay.getDeckRows()[irow];
                int x2 = x + cellWidth * irow + rectBay.x + 2;
                // The upper row labels sit two-thirds of a cell above the bay box and are placed
                // by row index.
                int y2 = y + rectBay.y - cellHeight / 3 * 2;
                gc.drawText(drowno, x2 + cellWidth / 2 - gc.stringExtent("O").x / 2, y2);
            }

            if (bay.getHoldRows()[irow] != null) {
                String hrowno = bay.getHoldRows()[irow];
                // The lower row labels are placed by getPos, which is in quarter-cell units, like
                // the deck-side cells in paintSlotInfo.
                int x2 = x + cellWidth * bay.getPos()[irow] / 4 + rectBay.x + 2;
                int y2 = y + rectBay.y + rectBay.height + 5;
                gc.drawText(hrowno, x2 + cellWidth / 2 - gc.stringExtent("O").x / 2, y2);
            }
        }

        for (int itier = bay.getStartTier(); itier <= bay.getEndTier(); itier++) {
            if (bay.getTiers()[itier] != null) {
                String tierno = bay.getTiers()[itier];
                int x2 = x + rectBay.x + rectBay.width + 5;
                int y2 = y + cellHeight * itier + rectBay.y + cellHeight / 3;

                // Tiers from getMaxHoldTier onward are shifted down by hcoverMargin, past the
                // hatch-cover gap, matching paintSlotInfo.
                if (itier >= bay.getMaxHoldTier())
                    y2 += hcoverMargin;

                gc.drawText(tierno, x2, y2);
            }
        }
    }

    /**
     * Draws one cell outline and, if the slot passes isPrintOutSlot, its contents: over-dimension
     * bars, a target-specific code, Loading Instruction marks, and a red fill for cargo from
     * another port. Empty slots may get a stack cross instead.
     */
    private void paintSlotInfo(GC gc, Bay bay, int irow, int itier, int x, int y) {

        // cell position calculating
        int y2 = y + rectBay.y + cellHeight * itier;
        int x2;
        // Cells from getMaxHoldTier upward sit below the cover gap and are placed by getPos, in
        // quarter cells. Lower tiers are placed by plain row index.
        if (itier >= bay.getMaxHoldTier()) {
            y2 += hcoverMargin;
            x2 = x + rectBay.x + cellWidth * bay.getPos()[irow] / 4;
        } else
            x2 = x + rectBay.x + cellWidth * irow;

        // print slot
        PlanSlot oslot = OasisDataManager.getOslot(bay.getSlot(irow, itier));
        // Slots of type "U" get a dotted outline, all others a solid one.
        if ("U".equals(oslot.getSlot().getSlotType())) {
            gc.setLineStyle(SWT.LINE_DOT);
        } else {
            gc.setLineStyle(SWT.LINE_SOLID);
        }
        // The outline is drawn before filtering, so cells that are filtered out still appear as
        // empty boxes.
        gc.drawRectangle(x2, y2, cellWidth, cellHeight);

        if (!isPrintOutSlot(oslot)) {
            return;
        }

        if (oslot.getContainer() != null) {
            VContainer ocntr = oslot.getContainer();
            // The over_sloth, over_slotp and over_slots values, when positive, draw bars that
            // reach beyond the cell. getParseInteger is used for the tests, and Integer.parseInt
            // for the sizes.
            if (PrintConfig.getParseInteger(ocntr.over_sloth) == 0) {
                // Left bar across the middle third of the cell height. Example: over_slotp 2 with
                // cellWidth 70 starts at x2-105 and is 105 wide.
                if (PrintConfig.getParseInteger(ocntr.over_slotp) > 0)
                    gc.drawRectangle(x2 - (Integer.parseInt(ocntr.over_slotp) - 1) * cellWidth - cellWidth / 2, y2 + cellHeight / 3, (Integer.parseInt(ocntr.over_slotp) - 1) * cellWidth
                            + cellWidth / 2, cellHeight / 3);

                // Right bar starting at the cell's right edge, (over_slots-1)*cellWidth +
                // cellWidth/2 long.
                if (PrintConfig.getParseInteger(ocntr.over_slots) > 0)
                    gc.drawRectangle(x2 + cellWidth, y2 + cellHeight / 3, (Integer.parseInt(ocntr.over_slots) - 1) * cellWidth
                            + cellWidth / 2, cellHeight / 3);
            } else {
                if (PrintConfig.getParseInteger(ocntr.over_sloth) > 0) {
                    // With a height value and only a left extent, one box grows upward by
                    // over_sloth cells and leftward.
                    if (PrintConfig.getParseInteger(ocntr.over_slotp) > 0 && PrintConfig.getParseInteger(ocntr.over_slots) == 0)
                        gc.drawRectangle(x2 - (Integer.parseInt(ocntr.over_slotp) - 1) * cellWidth - cellWidth / 2, y2
                                + cellHeight / 3 - Integer.parseInt(ocntr.over_sloth) * cellHeight, Integer.parseInt(ocntr.over_slotp)
                                * cellWidth, cellHeight / 3 + Integer.parseInt(ocntr.over_sloth) * cellHeight);
                    else {
                        // With a height value and only a right extent, the box starts at the
                        // cell's centre and grows right and upward.
                        if (PrintConfig.getParseInteger(ocntr.over_slotp) == 0 && PrintConfig.getParseInteger(ocntr.over_slots) > 0)
                            gc.drawRectangle(x2 + cellWidth / 2, y2 + cellHeight / 3 - Integer.parseInt(ocntr.over_sloth)
                                    * cellHeight, Integer.parseInt(ocntr.over_slots) * cellWidth, cellHeight / 3 + Integer.parseInt(ocntr.over_sloth)
                                    * cellHeight);
                        else {
                            // With all three values set, one box spans both sides and extends
                            // upward.
                            if (PrintConfig.getParseInteger(ocntr.over_slotp) > 0 && PrintConfig.getParseInteger(ocntr.over_slots) > 0)
                                gc.drawRectangle(x2 - (Integer.parseInt(ocntr.over_slotp) - 1) * cellWidth - cellWidth / 2, y2
                                        + cellHeight / 3 - Integer.parseInt(ocntr.over_sloth) * cellHeight, (Integer.parseInt(ocntr.over_slots) + Integer.parseInt(ocntr.over_slotp))
                                        * cellWidth, cellHeight / 3 + Integer.parseInt(ocntr.over_sloth) * cellHeight);

                            else
                                gc.drawRectangle(x2 + cellWidth / 3, y2 - (Integer.parseInt(ocntr.over_sloth) - 1) * cellHeight
                                        - cellHeight / 2, cellWidth / 3, (Integer.parseInt(ocntr.over_sloth) - 1) * cellHeight + cellHeight / 2);
                        }
                    }
                }
            }

            String prefix = "";

            // For POD and Loading Instruction, a code is shown only for containers loaded at
            // polPort.
            if ("POD".equals(target) || target.equals(ContainerManager.GET_LI)) {
                if (ocntr.getPol().equals(polPort)) {
                    String spod = ocntr.pod;
                    prefix = DataHelper.getPod(spod).getAbbrNm();
                    // Uses the pod's abbreviation only when it is exactly one character; otherwise
                    // it uses the third character of the pod code. The pair is recorded in ht for
                    // this page's legend.
                    if (prefix.length() <= 0 || prefix.length() > 1)
                        prefix = spod.substring(2, 3);
                    ht.put(spod, prefix);
                }
            } else if ("CNTR".equals(target))
            {
                if (ocntr.cntr_type.length() > 0)
                    prefix = ocntr.cntr_type.substring(0, 1);
            } else if ("CARGO".equals(target)) {
                if (ocntr.cargo_type.length() > 0)
                    prefix = ocntr.cargo_type;
                // Dangerous cargo shows its IMDG class with the dots removed, so "2.1" becomes
                // "21".
                if (prefix.equals(CntrProperty.CARGO_DANGER))
                    prefix = ocntr.imdg.replace(".", "");
            } else if ("DELV".equals(target)) {
                if (ocntr.delivery.length() > 0)
                    prefix = ocntr.delivery.substring(0, 1);
            } else if ("WGTGRP".equals(target)) {
                if (ocntr.wgtgroup.length() > 0) {
                    prefix = ocntr.wgtgroup.substring(0, 1);
                }
            }

            // Centres the code, treating every character as the width of "O".
            gc.drawText(prefix, x2 + cellWidth / 2 - gc.stringExtent("O").x * prefix.length() / 2, y2 + cellHeight / 2
                    - gc.getFontMetrics().getHeight() / 2);

            if (target.equals(ContainerManager.GET_LI)) {
                gc.setFont(config.propertyFont);
                // Loading Instruction size marks in the cell's top-left corner use the same shapes
                // as the SIZE legend.
                if (ocntr.size.length() > 0 && ocntr.size.equals(CntrProperty.LENGTH_H)) {
                    gc.drawRectangle(x2, y2, gc.stringExtent("X").x + 2, gc.getFontMetrics().getHeight() + 2);
                } else if (ocntr.size.length() > 0 && ocntr.size.equals(CntrProperty.LENGTH_5)) {
                    gc.drawText("X", x2 + 1, y2 + 1);
                    gc.drawRectangle(x2, y2, gc.stringExtent("X").x + 2, gc.getFontMetrics().getHeight() + 2);
                }

                // Any cargo type other than normal is shown in the top-right corner: the IMDG
                // class for danger, otherwise the first letter.
                if (ocntr.cargo_type.length() > 0 && !ocntr.cargo_type.equals(CntrProperty.CARGO_NORMAL)) {

                    prefix = ocntr.cargo_type;
                    if (prefix.equals(CntrProperty.CARGO_DANGER))
                        prefix = ocntr.imdg.replace(".", "");
                    else
                        prefix = prefix.substring(0, 1);

                    gc.drawText(prefix, x2 + cellWidth - gc.stringExtent("O").x * prefix.length(), y2 + 1);
                }
                gc.setFont(config.textsFont);
            }

            // Cargo from another port fills the whole cell red. It is drawn last, so it lies over
            // everything drawn in the cell.
            if (!ocntr.getPol().equals(polPort)) {
                gc.setBackground(red);
                gc.fillRectangle(x2, y2, cellWidth, cellHeight);
                gc.setBackground(white);
            }
        } else {
            // An empty cell-size-2 slot marked occupied gets a cross, inset by stackMark, when
            // printStackMark finds that a neighbouring bay's slot would be printed.
            if (oslot.isBoccupy() && oslot.getSlot().getCellSize() == 2) {
                if (printStackMark(bay, oslot)) {
                    gc.drawLine(x2 + stackMark, y2 + stackMark, x2 + cellWidth - stackMark, y2 + cellHeight - stackMark);
                    gc.drawLine(x2 + stackMark, y2 + cellHeight - stackMark, x2 + cellWidth - stackMark, y2 + stackMark);
                }
            } else if (oslot.isBover()) {

            }
        }
    }

    /**
     * Decides whether a slot's contents are drawn. The config filters are applied first, then an
     * empty, unoccupied slot is rejected, then a per-target test rejects containers lacking the
     * shown attribute. An empty slot that is occupied passes.
     */
    private boolean isPrintOutSlot(PlanSlot oslot) {
        // This uses config.target, the selection filter, not the field target that selects the
        // cell text.
        if (config.target.equals(ContainerManager.GET_ALL_AMTCH_POL)) // Results pol is same with current pol
        {
            if (oslot.getContainer() != null && !oslot.getContainer().getPol().equals(polPort))
                return false;
        } else if (config.target.equals(CntrProperty.STATUS_LI))// Results status is LI
        {
            if (oslot.getContainer() != null && !oslot.getContainer().getStatus().equals(CntrProperty.STATUS_LI))
                return false;
        }

        // The pod filter is applied independently of the POL or status filter above.
        if (config.target2.equals(ContainerManager.GET_MATCH_POD)) // Results pod is same with current pod
        {
            if (oslot.getContainer() != null && !oslot.getContainer().pod.equals(currentPod))
                return false;
        }

        if (oslot.getContainer() == null && !oslot.isBoccupy())
            return false;

        // Slots flagged by isBover skip the per-target attribute checks.
        if (!oslot.isBover()) {
            if ("POD".equals(target)) {
                if (oslot.getContainer() != null && oslot.getContainer().pod.length() <= 0)
                    return false;
            } else if ("CNTR".equals(target)) {
                if (oslot.getContainer() != null && oslot.getContainer().cntr_type.equals(CntrProperty.CNTR_NORMAL))
                    return false;
            } else if ("CARGO".equals(target)) {
                if (oslot.getContainer() != null && oslot.getContainer().cargo_type.equals(CntrProperty.CARGO_NORMAL))
                    return false;
            } else if ("DELV".equals(target)) {
                if (oslot.getContainer() != null && oslot.getContainer().delivery.length() <= 0)
                    return false;
            } else if ("WGTGRP".equals(target)) {
                if (oslot.getContainer() != null && oslot.getContainer().wgtgroup.length() <= 0)
                    return false;
            }
        }

        return true;
    }

    /**
     * For "B" hatches, returns whether the slot at the same row and tier in a neighbouring bay
     * would be printed. Other hatch types always return false.
     */
    private boolean printStackMark(Bay bay, PlanSlot oslot) {
        try {
            if (!"B".equals(bay.getHatchType()))
                return false;

            Bay bay2 = null;
            PlanSlot oslot2 = null;

            // For cell size 2, the start bay looks one bay ahead and any other bay looks one bay
            // back.
            if (bay.getCellSize() == 2) {
                if (bay.getBayIdx() == bay.getStartBay())
                    bay2 = OasisDataManager.getMyVessel().getBay(bay.getBayIdx() + 1);
                else
                    bay2 = OasisDataManager.getMyVessel().getBay(bay.getBayIdx() - 1);

                Cell cell2 = bay2.getSlot(oslot.getSlot().getRowIdx(), oslot.getSlot().getTierIdx());

                if (cell2 == null)
                    return false;

                oslot2 = OasisDataManager.getOslot(cell2);
                if (oslot2 != null && isPrintOutSlot(oslot2))
                    return true;
                return false;
            } else {
                // For other sizes, the preceding bay is checked first, then the following bay.
                bay2 = OasisDataManager.getMyVessel().getBay(bay.getBayIdx() - 1);
                Cell cell2 = bay2.getSlot(oslot.getSlot().getRowIdx(), oslot.getSlot().getTierIdx());
                oslot2 = null;
                if (cell2 != null) {
                    oslot2 = OasisDataManager.getOslot(cell2);
                    if (oslot2 != null && isPrintOutSlot(oslot2))
                        return true;
                }

                bay2 = OasisDataManager.getMyVessel().getBay(bay.getBayIdx() + 1);
                cell2 = bay2.getSlot(oslot.getSlot().getRowIdx(), oslot.getSlot().getTierIdx());

                if (cell2 == null)
                    return false;

                oslot2 = OasisDataManager.getOslot(cell2);
                if (oslot2 != null && isPrintOutSlot(oslot2))
                    return true;
                return false;
            }
        } catch (Exception e) {
            // Any exception thrown during the neighbour lookup is printed to standard output, and
            // the method then returns false.
            System.out.println("Hatch Plan Print" + e.toString());
        }
        return false;
    }

    /**
     * Rebuilds the preview image for the chosen page, disposing the old one, and hands it to the
     * dialog.
     */
    @Override
    public void changePage(int page) {
        if (image != null)
            image.dispose();
        currentPage = page;
        printBayOutline(true);
        preview.setImage(image);
    }

    /**
     * Redraws the current preview page with the new zoom as the line width.
     */
    @Override
    public void changeZoom(int zoom) {
        if (image != null)
            image.dispose();
        currentZoom = zoom;
        printBayOutline(true);
        preview.setImage(image);
    }

    /**
     * Prints for real on the given printer using the target stored by the last PrintAction call.
     */
    @Override
    public void print(Printer printer) {
        config.printer = printer;
        PrintAction(target, false);
    }
}
