/*
 * Pastes a previously copied bay onto other bays when a palette label is clicked. A left click
 * pastes onto the selected bay; a right click, after a yes/no question, pastes onto every bay
 * position except the selected one. ProfileOption supplies three flags choosing deck, hold and
 * hatch-cover copying, plus the copied and selected bay, and DataManager supplies the vessel whose
 * Bay objects are changed in place. After copying, a bay-information change event is raised and
 * the label image set in mouseDown is switched back.
 */
package com.evratia.client.define.view.event;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Label;

/**
 * paste event for cell
 */
public class CellPasteListener extends MouseAdapter {

    /**
     * mouseUp restores this image and mouseDown shows the toggle image below, so the label looks
     * pressed while the button is held.
     */
    private Image imgPastePatternOver = ICF.getImage("option/Define_palette_pattern_paste_over.png");

    private Image imgPastePatternToggle = ICF.getImage("option/Define_palette_pattern_paste_toggle.png");

    public void mouseUp(MouseEvent e) {
        // SWT numbers the left button 1 and the right button 3. Any other button copies nothing
        // but still raises the change event and resets the image.
        if (e.button == 3) {
            boolean ret = MessageDialog.openQuestion(null, "Question?", "Do you want to paste it on all bays?"//$NON-NLS-1$ //$NON-NLS-2$
            );
            // Answering No returns before the change event and the image reset, so the label keeps
            // the pressed image from mouseDown.
            if (!ret) return;
            // The three flags are tested independently, so any combination of deck, hold and hatch
            // cover can be pasted in one click.
            if (ProfileOption.getCopyBay()[0]) copyDeckTolAll();
            if (ProfileOption.getCopyBay()[1]) copyHoldTolAll();
            if (ProfileOption.getCopyBay()[2]) copyHatchcoverTolAll();
        } else if (e.button == 1) {
            if (ProfileOption.getCopyBay()[0]) copyDeck();
            if (ProfileOption.getCopyBay()[1]) copyHold();
            if (ProfileOption.getCopyBay()[2]) copyHatchcover();
        }

        /**
         * notify that the bay information changed
         */
        DataManager.occureBayInformationChangeEvent();
        if (e.widget instanceof Label) {
            Label lblImage = (Label) e.widget;
            lblImage.setImage(imgPastePatternOver);
        }
        return;
    }

    public void copyHatchcoverTolAll() {
        // The loop runs over bay-list positions 0 to size - 1 and fetches each with getBay(i). It
        // skips the selected position, so that bay stays unchanged; the copied bay itself is also
        // visited.
        Bay cBay = DataManager.getMyVessel().getBay(ProfileOption.getCopyedBay());
        Bay pBay = null;
        int size = DataManager.getMyVessel().getBayList().size();
        for (int i = 0; i < size; i++) {
            if (ProfileOption.getSelecedBay() == i) continue;
            pBay = DataManager.getMyVessel().getBay(i);
            for (int j = 0; j < pBay.getGHatchType().length; j++) {
                // Only indexes present in both arrays are copied. Example: a source with 3 types
                // and a target with 5 overwrites the first 3 and keeps the last 2.
                if (j < cBay.getGHatchType().length) pBay.getGHatchType()[j] = cBay.getGHatchType()[j];
            }
        }
    }

    public void copyHoldTolAll() {
        Bay cBay = DataManager.getMyVessel().getBay(ProfileOption.getCopyedBay());
        Bay pBay = null;
        int size = DataManager.getMyVessel().getBayList().size();
        for (int i = 0; i < size; i++) {
            if (ProfileOption.getSelecedBay() == i) continue;
            pBay = DataManager.getMyVessel().getBay(i);

            copyHoldCellList(cBay, pBay);
            copyHoldRowList(cBay, pBay);
            copyHoldRows(cBay, pBay);
            copyHoldTierList(cBay, pBay);
            copySlotList(cBay, pBay, false);
            pBay.setBaseTier(cBay.getBaseTier());
        }
    }

    public void copyDeckTolAll() {
        Bay cBay = DataManager.getMyVessel().getBay(ProfileOption.getCopyedBay());
        Bay pBay = null;
        int size = DataManager.getMyVessel().getBayList().size();
        for (int i = 0; i < size; i++) {
            if (ProfileOption.getSelecedBay() == i) continue;
            pBay = DataManager.getMyVessel().getBay(i);

            copyDeckCellList(cBay, pBay);
            copyDeckRowList(cBay, pBay);
            copyDeckRows(cBay, pBay);
            copyDeckTierList(cBay, pBay);
            copySlotList(cBay, pBay, true);
            pBay.setBaseTier(cBay.getBaseTier());
        }
    }

    public void mouseDown(MouseEvent e) {
        if (e.widget instanceof Label) {
            Label lblImage = (Label) e.widget;
            lblImage.setImage(imgPastePatternToggle);
        }
    }

    public void copyHold() {
        Bay pBay = DataManager.getMyVessel().getBay(ProfileOption.getSelecedBay());
        Bay cBay = DataManager.getMyVessel().getBay(ProfileOption.getCopyedBay());

        copyHoldCellList(cBay, pBay);
        copyHoldRowList(cBay, pBay);
        copyHoldRows(cBay, pBay);
        copyHoldTierList(cBay, pBay);
        copySlotList(cBay, pBay, false);
        pBay.setBaseTier(cBay.getBaseTier());
    }

    /**
     * The target list is read at every source index, so it needs at least as many entries as the
     * source. Null target entries are skipped, and only the tier number is copied.
     */
    private void copyHoldTierList(Bay sourceBay, Bay targetBay) {
        for (int i = 0; i < sourceBay.getHoldTierList().size(); i++) {
            Tier cTier = sourceBay.getHoldTierList().get(i);
            Tier pTier = targetBay.getHoldTierList().get(i);
            if (pTier == null) continue;
            pTier.setTierNo(cTier.getTierNo());
        }
    }

    private void copyHoldRows(Bay sourceBay, Bay targetBay) {
        // Copies element by element, bounded by the target length: extra source entries are
        // dropped and extra target entries are kept.
        for (int i = 0; i < sourceBay.getHoldRows().length; i++) {
            if (i < targetBay.getHoldRows().length) {
                targetBay.getHoldRows()[i] = sourceBay.getHoldRows()[i];
            }
        }
    }

    private void copyHoldRowList(Bay sourceBay, Bay targetBay) {
        // Copies the moved value and row number onto the target's existing Row objects. The target
        // list is read at each source index, and null rows are skipped.
        for (int i = 0; i < sourceBay.getHoldRowList().size(); i++) {
            Row cRow = (Row) sourceBay.getHoldRowList().get(i);
            Row pRow = (Row) targetBay.getHoldRowList().get(i);
            if (pRow == null) continue;
            pRow.setMoved(cRow.getMoved());
            pRow.setRowNo(cRow.getRowNo());
        }
    }

    /**
     * Copies only the slot type, pairing cells by list index and skipping null target cells.
     */
    public void copyHoldCellList(Bay sourceBay, Bay targetBay) {
        for (int i = 0; i < sourceBay.getHoldCellList().size(); i++) {
            Cell cCell = sourceBay.getHoldCellList().get(i);
            Cell pCell = targetBay.getHoldCellList().get(i);
            if (pCell == null) continue;
            pCell.setSlotType(cCell.getSlotType());
        }
    }

    public void copyDeck() {
        Bay pBay = DataManager.getMyVessel().getBay(ProfileOption.getSelecedBay());
        Bay cBay = DataManager.getMyVessel().getBay(ProfileOption.getCopyedBay());

        copyDeckCellList(cBay, pBay);
        copyDeckRowList(cBay, pBay);
        copyDeckRows(cBay, pBay);
        copyDeckTierList(cBay, pBay);
        copySlotList(cBay, pBay, true);
        pBay.setBaseTier(cBay.getBaseTier());
    }

    /**
     * Walks the target's slot grid and reads the source at the same [i][j]. The source grid
     * therefore has to be at least as large in both dimensions, and it needs a cell wherever the
     * target has one.
     */
    private void copySlotList(Bay sourceBay, Bay targetBay, boolean isDeck) {
        for (int i = 0; i < targetBay.getSlots().length; i++) {
            for (int j = 0; j < targetBay.getSlots()[i].length; j++) {
                // The second index is compared with the vessel's maxDeckTier. With isDeck true,
                // positions at or above it are skipped; with isDeck false, positions below it are
                // skipped. Example: if maxDeckTier is 4, a deck copy touches j 0 to 3 and a hold
                // copy touches j 4 and up.
                if ((j >= DataManager.getMyVessel().getDVesselDTO().getMaxDeckTier()) == isDeck) continue;

                Cell cCell = sourceBay.getSlots()[i][j];
                Cell pCell = targetBay.getSlots()[i][j];
                if (pCell == null) continue;
                pCell.setSlotType(cCell.getSlotType());
            }
        }
    }

    /**
     * This is the deck counterpart of the hold tier copy: tier numbers only, paired by index, with
     * null target tiers skipped.
     */
    private void copyDeckTierList(Bay sourceBay, Bay targetBay) {
        for (int i = 0; i < sourceBay.getDeckTierList().size(); i++) {
            Tier cTier = sourceBay.getDeckTierList().get(i);
            Tier pTier = targetBay.getDeckTierList().get(i);
            if (pTier == null) continue;
            pTier.setTierNo(cTier.getTierNo());
        }
    }

    /**
     * This is the deck counterpart of the hold rows copy, bounded by the target array length.
     */
    private void copyDeckRows(Bay sourceBay, Bay targetBay) {
        for (int i = 0; i < sourceBay.getDeckRows().length; i++) {
            if (i < targetBay.getDeckRows().length) {
                targetBay.getDeckRows()[i] = sourceBay.getDeckRows()[i];
            }
        }
    }

    /**
     * Copies the moved value and row number for deck rows. The target list needs an entry at every
     * source index.
     */
    private void copyDeckRowList(Bay sourceBay, Bay targetBay) {
        for (int i = 0; i < sourceBay.getDeckRowList().size(); i++) {
            Row cRow = (Row) sourceBay.getDeckRowList().get(i);
            Row pRow = (Row) targetBay.getDeckRowList().get(i);
            if (pRow == null) continue;
            pRow.setMoved(cRow.getMoved());
            pRow.setRowNo(cRow.getRowNo());
        }
    }

    /**
     * Copies the deck cell slot type by list index and skips null target cells.
     */
    private void copyDeckCellList(Bay sourceBay, Bay targetBay) {
        for (int i = 0; i < sourceBay.getDeckCellList().size(); i++) {
            Cell cCell = sourceBay.getDeckCellList().get(i);
            Cell pCell = targetBay.getDeckCellList().get(i);
            if (pCell == null) continue;
            pCell.setSlotType(cCell.getSlotType());
        }
    }

    /**
     * Uses the same bounded copy as the all-bays version, but writes only to the selected bay.
     */
    public void copyHatchcover() {
        Bay pBay = DataManager.getMyVessel().getBay(ProfileOption.getSelecedBay());
        Bay cBay = DataManager.getMyVessel().getBay(ProfileOption.getCopyedBay());

        for (int i = 0; i < pBay.getGHatchType().length; i++) {
            if (i < cBay.getGHatchType().length) pBay.getGHatchType()[i] = cBay.getGHatchType()[i];
        }
    }
}
