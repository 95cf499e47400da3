/*
 * Places one new container into a bay cell as a loading-instruction plan step, and undo removes it
 * through the cell model. execute picks the target slot, swapping to the B slot of a combined cell
 * when the option length differs from the cell size. It then adjusts the shared PlanOption length
 * and height, builds the container from the slot and applies the slot's find item. Next it
 * validates the placement and, in plan mode 7, applies CBF size and quantity rules. On success it
 * may first remove an existing LI, attaches any pending CBF container number and an operator, and
 * hands everything to LIPlanning. Most inputs and counters live in static PlanOption state, so
 * this method reads and changes state shared with other commands.
 */
package com.evratia.client.plan.vessel.bay.commands;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.plan.xml.CbfContainer;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.FindProperty;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.CbfUtility;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ValidateAction;
import com.evratia.client.plan.common.function.WeightCalculation;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CntrChangeController;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CreateLICommand extends AbstractCommand {
    /**
     * Used only in the catch block of execute, to record the failing container's vessel, voyage,
     * port and stow position.
     */
    private static Log log = LogFactory.getLog(CreateLICommand.class);

    /**
     * Container built by the last execute, exposed through getOcntr; it stays null if execute
     * returns before the container is created.
     */
    private VContainer ocntr = null;

    public CreateLICommand(CellModel model) {
        super(model);
    }

    public VContainer getOcntr() {
        return ocntr;
    }

    @Override
    public void execute() {
        PlanSlot mySlot;
        // Stays null unless the cell is combined and the click is taken as meant for the B slot,
        // in which case it holds the other half of the pair.
        PlanSlot mySlotB = null;
        boolean bpass;
        try {
            mySlot = getOslot();
            if (getModel().getCombined()) {
                // Combined인경우... 그리고 현재 슬롯과 정보가 다른경우 B로 클릭한것임..
                String length = PlanOption.getLength();
                String mySize = String.valueOf(mySlot.getSlot().getCellSize());
                // matches treats the option length as a regular expression over the whole
                // cell-size string, so for plain digit strings it works as an equality test; on a
                // mismatch the two slots swap roles.
                if (!length.matches(mySize)) {
                    mySlot = getModel().getOasisSlotB();
                    mySlotB = getModel().getOasisSlot();
                }
            }

            // A false result means the CBF size cannot go into this cell size; returning here
            // leaves the doAction flag unchanged.
            if (!resetSizeType(mySlot)) {
                return;
            }

            ocntr = CbfUtility.getNewContainer(mySlot.getSlot());

            // The find item is always read from the original slot, even when mySlot was swapped to
            // the B slot above.
            FindProperty find = getOslot().getFindItem();
            if ((find != null) && !resetFindProperty(find)) {
                setDoAction(false);
                return;
            }

            bpass = ValidateAction.isCanPlan(mySlot, ocntr);

            // Plan mode 7 adds CBF rules on top of the general validation.
            if (bpass && (PlanOption.getIPlanMode() == 7)) {
                if (!CntrProperty.SIZE_20.equals(PlanOption.getLength())
                        && (mySlot.getSlot().getCellSize() == 2)) {
                    // substring(1, 2) takes the second character of the CBF size-type and throws
                    // if it is shorter than two characters; the exception is caught and reported
                    // below.
                    if (mySlot.getSlot().getCellSize() == 2 && !PlanOption.getCbf().getSztp().substring(1, 2).equals(CntrProperty.SIZE_20HC) ) {
                        bpass = false;
                    }
                } else {
                    if (CntrProperty.CARGO_NORMAL.equals(PlanOption.getCbf().getCargo())
                            && NullChecker.isNullOrEmpty(PlanOption.getCbf().getHi1())
                            && NullChecker.isNullOrEmpty(PlanOption.getCbf().getHi2())
                            && !CntrProperty.CNTR_TANK.equals(PlanOption.getCbf().getCntrtype())) {
                        if (!CntrProperty.SIZE_20.equals(PlanOption.getLength())
                                && mySlot.getSlot().getCellSize() == 2) {
                            bpass = false;
                        } else {
                            // Passing here consumes one unit of the CBF quantity through
                            // isCheckPlanQty.
                            bpass = isCheckPlanQty();
                        }
                    } else {
                        bpass = isCheckPlanQty();
                    }
                }

                if (!bpass) {
                    // Weight is passed in tenths and truncated by the int cast, e.g. 12.35 becomes
                    // 123.
                    WeightCalculation.passWeightRegulation(mySlot.getSlot(), (int) (ocntr.weight * 10), false);
                }
            }

            if (bpass) {
                // Replacing an existing LI requires plan mode 7, the "cbf.plan.allow.spcl"
                // preference set to permit, and a slot whose LI can be removed.
                if ((PlanOption.getIPlanMode() == 7)
                        && "CBF_PLAN_PERMIT_SPCL".equals(Activator.getDefault().getPreferenceStore().getString(
                                "cbf.plan.allow.spcl"))
                        && getModel().getOasisSlot().canRemoveLI())
                {
                    if (getModel().getCurrentSlot().getContainer() != null) {
                        ArrayList<VContainer> list = new ArrayList<VContainer>();
                        list.add(getModel().getCurrentSlot().getContainer());
                        // Listeners are told about the container in the slot before
                        // RemoveLICommand takes it out.
                        CntrChangeController.getInstance().occureChangeCntrEvent(list, false);
                    }
                    int iqty = PlanOption.getCbf().getIqty();
                    RemoveLICommand removeCommand = new RemoveLICommand(getModel());
                    removeCommand.execute();
                    // The quantity is restored so that any change RemoveLICommand makes to it does
                    // not count against this placement.
                    PlanOption.getCbf().setIqty(iqty);
                }

                // A pending CBF container is used once: its number goes onto the new container, it
                // is marked planned at this stow position, it leaves the booking list, and the
                // current pointer is cleared.
                if (PlanOption.getCurrentCbfCntr() != null) {
                    CbfContainer cbfcntr = PlanOption.getCurrentCbfCntr();
                    String cntrNo = cbfcntr.getCntrNo();
                    ocntr.container_no = cntrNo;
                    // Numbers that checkR9 accepts become 40-foot high reefers, except in
                    // stand-alone mode.
                    if (!OasisDataManager.isBStandAlone() && SztpConverter.checkR9(ocntr.container_no)) {
                        ocntr.setSztp("R9");
                        ocntr.setCntr_type(CntrProperty.CNTR_REEFER);
                        ocntr.setSztp_iso(SztpConverter.convertSztpIso(CntrProperty.SIZE_40, CntrProperty.SIZE_HIGH,
                                CntrProperty.CNTR_REEFER));
                    }
                    cbfcntr.setPosition(ocntr.stow_position);
                    cbfcntr.setPlanned(true);
                    PlanOption.getBookingCntrs().remove(cbfcntr.getCntrNo());
                    PlanOption.setCurrentCbfCntr(null);
                }

                // Fills an empty operator from the first key the operator map's iterator returns
                // and uses up one of its count; e.g. {K:3} becomes {K:2}, while {K:1} drops K.
                if ((PlanOption.getIPlanMode() == 7)
                        && NullChecker.isNullOrEmpty(ocntr.getOperator()) && (PlanOption.getCbf().getOperMap() != null)
                        && (PlanOption.getCbf().getOperMap().size() > 0)) {
                    String key = PlanOption.getCbf().getOperMap().keySet().iterator().next();
                    int value = PlanOption.getCbf().getOperMap().get(key) - 1;
                    if (value > 0) {
                        PlanOption.getCbf().getOperMap().put(key, value);
                    } else {
                        PlanOption.getCbf().getOperMap().remove(key);
                    }
                    ocntr.setOperator(key);
                }

                getModel().LIPlanning(ocntr, mySlot, mySlotB);
            }
            // The bay count flag is set even when planning was refused.
            setDoAction(bpass);
            setAddBayCnt(true);
        } catch (Exception e) {
            final String msg = PlanMessages.getString("create li -" + e.getMessage());
            ExceptionHandler.handleException(msg, e);
            if (ocntr != null) {
                log.error("=== LI error : " + ocntr.vslCode + ocntr.voyNo + ocntr.direction + " " + ocntr.port + "/"
                        + ocntr.stow_position + " ===");
            }
            log.error(e);
        }
    }

    /**
     * The "cbf.plan.allow.qty" preference decides how far iqty may fall; each accepted call lowers
     * it by one. PLUS needs iqty - spQty > 0 (iqty 5, spQty 5 is refused), ZERO needs iqty > 0,
     * and MINUS needs iqty + spQty > 0 (iqty 0, spQty 2 passes and iqty becomes -1). Any other
     * value passes without changing iqty.
     */
    private boolean isCheckPlanQty() {
        boolean bpass = true;
        String cbfOptQty = Activator.getDefault().getPreferenceStore()
                .getString("cbf.plan.allow.qty");
        if ("CBF_PLAN_QTY_PLUS".equals(cbfOptQty)) {
            if ((PlanOption.getCbf().getIqty() - PlanOption.getCbf().getSpQty()) > 0) {
                PlanOption.getCbf().setIqty(PlanOption.getCbf().getIqty() - 1);
            } else {
                bpass = false;
            }
        } else if ("CBF_PLAN_QTY_ZERO".equals(cbfOptQty)) {
            if (PlanOption.getCbf().getIqty() > 0) {
                PlanOption.getCbf().setIqty(PlanOption.getCbf().getIqty() - 1);
            } else {
                bpass = false;
            }
        } else if ("CBF_PLAN_QTY_MINUS".equals(cbfOptQty)) {
            if ((PlanOption.getCbf().getIqty() + PlanOption.getCbf().getSpQty()) > 0) {
                PlanOption.getCbf().setIqty(PlanOption.getCbf().getIqty() - 1);
            } else {
                bpass = false;
            }
        } else {
            bpass = true;
        }
        return bpass;
    }

    /**
     * Outside plan mode 7 this always returns true. For normal cargo without hi1 or hi2 and not a
     * tank, it sets PlanOption to 20 with normal height for size-2 cells and to 40 for other
     * cells, then accepts. For other cargo, a size-2 cell accepts only CBF length 20 or a second
     * size-type character equal to SIZE_20HC, and any other cell rejects exactly those.
     */
    private boolean resetSizeType(PlanSlot currentSlot) {
        if (PlanOption.getIPlanMode() == 7) {
            if (CntrProperty.CARGO_NORMAL.equals(PlanOption.getCbf().getCargo())
                    && NullChecker.isNullOrEmpty(PlanOption.getCbf().getHi1())
                    && NullChecker.isNullOrEmpty(PlanOption.getCbf().getHi2())
                    && !CntrProperty.CNTR_TANK.equals(PlanOption.getCbf().getCntrtype())) {
                if (currentSlot.getSlot().getCellSize() == 2) {
                    if (!CntrProperty.SIZE_20.equals(PlanOption.getCbf().getLength())) {
                        PlanOption.setLength(CntrProperty.SIZE_20);
                        PlanOption.setHeight(CntrProperty.SIZE_NORMAL);
                    }
                } else {
                    if (!CntrProperty.SIZE_40.equals(PlanOption.getCbf().getLength())) {
                        PlanOption.setLength(CntrProperty.SIZE_40);
                    }
                }
            } else {
                if (currentSlot.getSlot().getCellSize() == 2) {
                    if (CntrProperty.SIZE_20.equals(PlanOption.getCbf().getLength())
                            || PlanOption.getCbf().getSztp().substring(1, 2).equals(CntrProperty.SIZE_20HC)) {
                        return true;
                    }
                } else {
                    if (PlanOption.getCbf().getSztp().substring(1, 2).equals(CntrProperty.SIZE_20HC))
                        return false;
                    return !CntrProperty.SIZE_20.equals(PlanOption.getCbf().getLength());
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void redo() {
        // Redo is delegated entirely to the base command.
        super.redo();
    }

    public void undo() {
        // Undo goes through the model and does not restore any CBF quantity or operator count that
        // execute used up.
        getModel().RemoveLI();
    }

    private boolean resetFindProperty(FindProperty find) {
        // Each find mode stamps its own properties onto the new container; returning false means a
        // warning dialog was shown and planning stops.
        switch (find.getFind_mode()) {
        case 0:
            ocntr.cntr_type = CntrProperty.CNTR_REEFER;
            ocntr.cargo_type = CntrProperty.CARGO_REEFER;
            // A reefer find item is allowed only while the plan's cargo type is reefer.
            if (!PlanOption.getCargoType().equals(ocntr.cargo_type)) {
                PlanMessageHandler.handleMessage(5,
                        "plan.warning.loadable.rf.unmatch", null, "plan.dialog.title.warning");
                return false;
            }
            String length = ocntr.size.matches(CntrProperty.LENGTH_20) ? CntrProperty.LENGTH_20
                    : CntrProperty.LENGTH_40;
            String height = (ocntr.size.matches(CntrProperty.LENGTH_20) || ocntr.size
                    .matches(CntrProperty.LENGTH_40)) ? CntrProperty.SIZE_NORMAL : ocntr.size;
            // The ISO size-type is built from the plan option length and height, not from the
            // container size, and is then converted to the private code using the "ISO6" scheme.
            ocntr.setSztp_iso(SztpConverter.convertSztpIso(PlanOption.getLength(), PlanOption.getHeight(),
                    ocntr.cntr_type));
            ocntr.setSztp(SztpConverter.cvrtIso2Private(ocntr.getSztp_iso(), "ISO6"));
            return true;

        case 1:
            ocntr.size = CntrProperty.SIZE_45FT;
            // A 45-foot find item is allowed only while the plan option height equals the 45-foot
            // size value.
            if (!PlanOption.getHeight().equals(ocntr.size)) {
                PlanMessageHandler.handleMessage(5,
                        "plan.warning.loadable.45.unmatch", null, "plan.dialog.title.warning");
                return false;
            }
            ocntr.setSztp_iso(SztpConverter.convertSztpIso(ocntr.size, PlanOption.getHeight(), PlanOption.getCntrType()));
            ocntr.setSztp(SztpConverter.cvrtIso2Private(ocntr.getSztp_iso(), "ISO6"));
            return true;

        case 2:
            // Dangerous-cargo find items copy the IMDG class, UN number and limited-quantity value
            // from the find item.
            ocntr.imdg = find.getImdg();
            ocntr.unno = find.getUnno();
            ocntr.imdg4 = find.getLimitqty();
            ocntr.cargo_type = CntrProperty.CARGO_DANGER;
            return true;

        default:
            return true;
        } 
    }

}
