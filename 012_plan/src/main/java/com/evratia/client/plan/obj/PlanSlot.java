/*
 * Adds planning state to a vessel slot: occupancy and over-slot flags, over-slot containers and
 * PODs, and find, select, visible and disappear flags. The can* methods decide from that state,
 * the slot type and the PlanOption POL, POD and CBF settings whether a planning action is allowed.
 * The two event methods apply a named change, call SetSlotAction to recompute occupancy or over
 * slots where needed, and notify observers. In 'R' or 'B' slots, changes to occupancy, over type
 * or container also adjust the load count through OasisSlot.caculateReefer.
 */
package com.evratia.client.plan.obj;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.common.constants.FindProperty;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

public class PlanSlot extends OasisSlot {

    private boolean boccupy = false;
    private boolean bover = false;
    private boolean bvisible = true;
    private int overType = 0;
    private int overType2 = 0;

    /***
     * 설명 : overSlot에 있는 container pod 정보
     */
    private String overSlotPod;
    private String overSlotPod2;

    private VContainer overCntr;
    private VContainer overCntr2;


    private FindProperty findItem;
    private boolean isDisappear;

    public PlanSlot(Cell slot) {
        super(slot);
    }

    public boolean isBoccupy() {
        return boccupy;
    }

    /**
     * The count changes only when the flag actually flips, so repeated calls with the same value
     * do not count twice.
     */
    public void setBoccupy(boolean boccupy) {
        if (("R".equals(this.getSlot().getSlotType()) || "B".equals(this.getSlot().getSlotType()))) {
            if (this.boccupy != boccupy) {
                this.caculateReefer(boccupy);
            }
        }
        this.boccupy = boccupy;
    }


    public boolean isBover() {
        return bover;
    }


    public void setBover(boolean bover) {
        this.bover = bover;
    }

    public int getOverType() {
        return overType;
    }

    public void setOverType(int overType) {
        // The product is zero when either the old or the new type is 0, so together with the
        // inequality only a change between 0 and nonzero adjusts the count: 0 to 2 adds, 2 to 0
        // subtracts, and 1 to 2 does nothing.
        if (("R".equals(this.getSlot().getSlotType()) || "B".equals(this.getSlot().getSlotType())) && (this.overType * overType == 0) && this.overType != overType) {
            this.caculateReefer(overType > 0);
        }
        this.overType = overType;
    }

    public int getOverType2() {
        return overType2;
    }

    public void setOverType2(int overType2) {
        this.overType2 = overType2;
    }


    public String getOverSlotPod() {
        return overSlotPod;
    }

    public void setOverSlotPod(String overSlotPod) {
        this.overSlotPod = overSlotPod;
    }


    public String getOverSlotPod2() {
        return overSlotPod2;
    }

    public void setOverSlotPod2(String overSlotPod) {
        this.overSlotPod2 = overSlotPod;
    }

    public FindProperty getFindItem() {
        return findItem;
    }

    public void setFindItem(FindProperty findItem) {
        this.findItem = findItem;
    }


    /**
     * Only the disappear accessors synchronize on the slot; every other field is read and written
     * without locking.
     */
    public synchronized boolean isDisappear() {
        return isDisappear;
    }


    public synchronized void setDisappear(boolean isDisappear) {
        this.isDisappear = isDisappear;
    }


    public boolean isBvisible() {
        return bvisible;
    }

    public void setBvisible(boolean bvisible) {
        this.bvisible = bvisible;
    }

    /**
     * A slot can be planned only when its type is neither 'U' nor '0' and it has no container,
     * occupancy flag or over flag.
     */
    public boolean canPlan() {
        if ("U".equals(super.getSlot().getSlotType()) || "0".equals(super.getSlot().getSlotType()))
            return false;
        if (this.getContainer() != null || this.boccupy || this.bover)
            return false;
        return true;
    }

    public boolean canCbfPlan() {
        // 언더데크, 락슬롯 인경우  plan 할수 없다.
        if ("U".equals(super.getSlot().getSlotType()) || "0".equals(super.getSlot().getSlotType()))
            return false;

        // A present container must be normal cargo with no hi1 or hi2, must not be a tank, and
        // must share the CBF setting's POD; the CBF setting itself must not describe plain normal
        // cargo. An empty slot skips these checks.
        if (this.getContainer() != null) {
            if (!CntrProperty.CARGO_NORMAL.equals(this.getContainer().getCargo_type()))
                return false;
            if (!(NullChecker.isNullOrEmpty(this.getContainer().getHi1())) || !(NullChecker.isNullOrEmpty(this.getContainer().getHi2())))
                return false;
            if (CntrProperty.CNTR_TANK.equals(this.getContainer().getCntr_type()))
                return false;
            if (!this.getContainer().getPod().equals(PlanOption.getCbf().getPod()))
                return false;
            // CBF 설정이 일반 화물(normal, hi 없음, tank 아님)이면 plan 할수 없다.
            if (CntrProperty.CARGO_NORMAL.equals(PlanOption.getCbf().getCargo())
                    && NullChecker.isNullOrEmpty(PlanOption.getCbf().getHi1())
                    && NullChecker.isNullOrEmpty(PlanOption.getCbf().getHi2())
                    && !CntrProperty.CNTR_TANK.equals(PlanOption.getCbf().getCntrtype()))
                return false;
        }
        // An occupied or over-flagged slot is refused, and a slot holding a container passes only
        // if the container's POL equals PlanOption's POL; an empty, unflagged slot returns true.
        if (this.getContainer() != null || this.boccupy || this.bover) {
            if (this.boccupy || this.bover || this.getContainer() == null)
                return false;
            if (!this.getContainer().getPol().equals(PlanOption.getPol()))
                return false;
        }
        return true;
    }


    /**
     * True only for a container with status STATUS_LI whose POL equals PlanOption's POL; an empty
     * slot gives false.
     */
    public boolean canRemoveLI() {
        VContainer ocntr = this.getContainer();
        if (ocntr == null)
            return false;
        if (ocntr.status.equals(CntrProperty.STATUS_LI) && ocntr.pol.equals(PlanOption.getPol()))
            return true;
        return false;

    }

    public boolean canShift() {
        if (this.getContainer() == null)
            return false;
        return true;
    }

    public boolean canCompleteShift() {

        return false;
    }

    /**
     * Needs a container loaded at the current POL whose POD differs from PlanOption's POD. bempty
     * true then accepts only CARGO_EMPTY cargo, and false accepts any other cargo type.
     */
    public boolean canCod(boolean bempty) { // false - cargo type 있는;
        VContainer ocntr = this.getContainer();
        if (ocntr == null)
            return false;
        if (!ocntr.getPol().equals(PlanOption.getPol()) || ocntr.getPod().equals(PlanOption.getPod()))
            return false;
        if (bempty) { // Empty slot 해당 COD 가능 컨테이너 CARGOE_EMPTY
            if (ocntr.cargo_type.equals(CntrProperty.CARGO_EMPTY)) {
                return true;
            }
        } else { // !Empty slot cargo type 있는 컨
            if (!ocntr.cargo_type.equals(CntrProperty.CARGO_EMPTY)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Moving is allowed only from a slot that holds a container and has neither the occupancy nor
     * the over flag set.
     */
    public boolean canMove() {
        if (this.getContainer() != null && !this.boccupy && !this.bover)
            return true;
        return false;
    }


    /**
     * Each item string must match its literal exactly; an unknown string changes nothing but still
     * sends 'Change Children'.
     */
    public void occurePlanChangeEvent(VContainer ocntr, String item) {
        if ("Plan Container".equals(item)) {

            // The container is set before CalculateOccupy is called with this slot, so the slot
            // already holds it at that point.
            this.setDisappear(false);
            this.setContainer(ocntr);
            SetSlotAction.CalculateOccupy(true, this, true);


        } else if ("Remove Container".equals(item)) {

            // Occupancy and over slots are released while the container is still set, and the
            // container is cleared only afterwards.
            SetSlotAction.CalculateOccupy(true, this, false);
            SetSlotAction.CalculateOverSlot(true, this, ocntr, false);
            this.setContainer(null);
        } else if ("Change Property".equals(item)) {

            this.setContainer(ocntr);
            SetSlotAction.CalculateOverSlot(true, this, ocntr, true);

        } else if ("Chnage Pod".equals(item)) {
            this.setContainer(ocntr);
        } else if ("Clear Over Slot".equals(item)) {
            SetSlotAction.CalculateOverSlot(true, this, ocntr, false);
        }
        this.PropertyChange("Change Children", null, this);
    }

    public void occureBooleanChangeEvent(boolean blok, String item) {
        if ("Change Disappera".equals(item)) {
            // The disappear change sends 'Find Postion' with the slot or null and returns early,
            // so it never sends 'Change Children'.
            this.setDisappear(blok);
            if (this.isDisappear)
                this.PropertyChange("Find Postion", null, this);
            else
                this.PropertyChange("Find Postion", null, null);
            return;
        } else if ("Change Occupy".equals(item)) {
            // Occupancy goes through setBoccupy, so the load count is adjusted; the over flag is
            // set on its own without one.
            this.setBoccupy(blok);
        } else if ("Change Over".equals(item)) {
            this.setBover(blok);
        }
        this.PropertyChange("Change Children", null, this);
    }

    /**
     * slot 속성 정보 표기 발생 이벤트
     *
     * @param findItem : action event 정보
     */
    public void occureFindEvent(FindProperty findItem) {
        this.setFindItem(findItem);
        this.PropertyChange("Change Children", null, this);
    }


    public VContainer getOverCntr() {
        return overCntr;
    }


    public void setOverCntr(VContainer overCntr) {
        this.overCntr = overCntr;
    }


    public VContainer getOverCntr2() {
        return overCntr2;
    }


    public void setOverCntr2(VContainer overCntr2) {
        this.overCntr2 = overCntr2;
    }


    private boolean bselect = false;


    public boolean isBselect() {
        return bselect;
    }


    public void setBselect(boolean bselect) {
        this.bselect = bselect;
    }

}
