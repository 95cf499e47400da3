/*
 * Tracks, for one vessel bay, how many discharge, load and shift moves are planned and which crane
 * each job is assigned to. Each job is a BayItem in the jobs table, keyed by job name or, for
 * discharge while the indicator has a port, by DataHelper's ISO port code; getBayItem maps the
 * JOB_* numbers to those keys. The quantity methods change a job count and pass the same delta to
 * the assigned Crane through changeQty and to the static PlanSum counters through updateSumQty.
 * They then notify property-change observers and the registered ICraneAssignListener objects.
 * PlanSum is static, so every OasisBay instance adds into the same totals.
 */
package com.evratia.client.plan.obj;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.common.constants.FindProperty;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.vessel.side.ui.part.Crane;
import com.evratia.client.plan.vessel.side.ui.part.ICraneAssignListener;
import com.evratia.client.plan.vessel.side.ui.widgets.CraneHandler;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.server.StringUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class OasisBay extends AbstractOasisModel {

    /**
     * Vessel bay model; its cell size, start bay and bay index decide which PlanSum column (C, F
     * or A) a quantity is added to.
     */
    private Bay bay;

    /**
     * Job type codes passed as the type argument. getBayItem handles 0, 1 and 2; JOB_ALL is
     * handled only by getQty, where it sums all three jobs.
     */
    public static int JOB_DIS = 0;
    public static int JOB_LOAD = 1;
    public static int JOB_SHIFT = 2;
    public static int JOB_ALL = 3;
    /**
     * Fixed keys of the three entries the constructor puts in jobs; discharge entries can also be
     * stored under port keys.
     */
    public static String KEY_DIS = "DIS";
    public static String KEY_LOAD = "LOAD";
    public static String KEY_SHIFT = "SHIFT";

    private boolean find = false;
    private int findItem = FindProperty.FIND_TAG;
    /**
     * Raw list of ICraneAssignListener objects; CraneQtyChange and InitCraneQty walk it by index
     * and cast each element.
     */
    private List cranelisteners;
    public static boolean updateCalc = false;
    /*
     * DIS : 양하 JOB
     * LOAD : 적하 JOB
     * SHIFT : 이적 JOB
     */
    private Hashtable jobs = new Hashtable();

    /**
     * Seeds the three fixed job entries, so the KEY_LOAD and KEY_SHIFT lookups in addQty,
     * removeQty and getQty can dereference without a null check.
     */
    public OasisBay(Bay bay) {
        super();
        this.bay = bay;
        cranelisteners = new ArrayList();

        //양하 JOB
        jobs.put(KEY_DIS, new BayItem());
        //적하 JOB
        jobs.put(KEY_LOAD, new BayItem());
        //이적 JOB
        jobs.put(KEY_SHIFT, new BayItem());
    }

    public void addCraneListener(ICraneAssignListener craneListener) {
        cranelisteners.add(craneListener);
    }

    public void removeCraneListener(ICraneAssignListener craneListener) {
        cranelisteners.remove(craneListener);
    }

    /**
     * bay 적하 job 수량 변경 발생 이벤트
     *
     * @param qty  : qty 값
     * @param badd : 증감(true = 증가)
     */
    public void occureQtyChangeEvent(int qty, boolean badd) {

        //적하 job
        BayItem bitem = this.getBayItem(JOB_LOAD);

        // Clamping at zero does not change the delta passed on: with iQty 3 and a removal of 5,
        // the job shows 0 while PlanSum and the crane both drop by 5.
        if (badd) {
            bitem.iQty = bitem.iQty + qty;
        } else {
            bitem.iQty = bitem.iQty - qty;
        }
        if (bitem.iQty < 0) {
            bitem.iQty = 0;
        }


        updateSumQty(JOB_LOAD, qty, badd);

        this.PropertyChange("Bay Children Change", null, this);

        //Crane 분배 수량 변경
        if (bitem.crane != null) {
            // Only a job with an assigned crane passes the same delta to that crane and then
            // signals crane listeners, with no old value.
            bitem.crane.changeQty(qty, badd);
            this.CraneQtyChange("Assign Crane", null, bitem.crane);
        }

    }

    /**
     * bay 이적 job 수량 변경 발생 이벤트
     *
     * @param qty  : qty 값
     * @param badd : 증감(true = 증가)
     */
    public void occureShiftJobChangeEvent(int qty, boolean badd) {
        //이적 job
        BayItem bitem = this.getBayItem(JOB_SHIFT);

        // Same steps as the load case, applied to the shift entry.
        if (badd) {
            bitem.iQty = bitem.iQty + qty;
        } else {
            bitem.iQty = bitem.iQty - qty;
        }
        if (bitem.iQty < 0) {
            bitem.iQty = 0;
        }
        updateSumQty(JOB_SHIFT, qty, badd);

        this.PropertyChange("Bay Children Change", null, this);
        //Crane 분배 수량 변경
        if (bitem.crane != null) {
            bitem.crane.changeQty(qty, badd);
            this.CraneQtyChange("Assign Crane", null, bitem.crane);
        }
        // Unlike the load path, the shift path ends by having SetSlotAction recompute quantities
        // for the indicator's current port.
        SetSlotAction.reCalculateQtybyPol(OasisDataManager.getIndicator().getPort());
    }

    /**
     * bay 이적 job 수량 변경 (찾기 기능 발동)
     *
     * @param qty  : qty 값
     * @param badd : 증감(true = 증가)
     */
    public void occureShiftJobAndFindEvent(int qty, boolean badd) {
        // Runs the full shift update, then sets the find flag and notifies observers a second time
        // so the flag is current in that event.
        occureShiftJobChangeEvent(qty, badd);
        this.setFind(true);
        this.PropertyChange("Bay Children Change", null, this);
    }

    /**
     * bay crane 변경 발생 이벤트
     *
     * @param crane : target crane
     * @param type  : type
     */
    public void occureCraneChangeEvent(Crane crane, int type) {
        // Moves a job's whole count from its old crane to the new one: for a job of 12 moves, the
        // old crane loses 12 and the new one gains 12; a null crane just unassigns.
        BayItem bitem = getBayItem(type);

        // An unknown type such as JOB_ALL yields no item, so nothing changes and no event is sent.
        if (bitem != null) {
            Crane old = bitem.crane;
            if (old != null)
                old.changeQty(bitem.iQty, false); // delete
            if (crane != null)
                crane.changeQty(bitem.iQty, true); // display
            bitem.crane = crane;
            this.PropertyChange("Assign Crane", null, this);
            // Crane listeners receive the previous crane as the old value and the new crane as the
            // new value.
            this.CraneQtyChange("Assign Crane", old, crane);
        }
    }

    /**
     * bay 보이기기 변경 발생 이벤트
     *
     * @param start : 보이기 발동(true = 보이기)
     */
    public void occurVisibilityChangeEvent(boolean start) {
        // Sends the bay as the new value to start the find display and null to stop it.
        if (start)
            this.PropertyChange("Find Visibility", null, this);
        else
            this.PropertyChange("Find Visibility", null, null);
    }

    /**
     * bay 찾기 발생 이벤트
     *
     * @param find : 찾기 여부
     */
    public void occureFindEvent(boolean find, int item) {

        // The item is stored before the flag, so both are current when 'Bay Find Change' is sent.
        this.setFindItem(item);
        this.setFind(find);
        this.PropertyChange("Bay Find Change", null, this);
    }

    /**
     * bay blink 짝기 발생 이벤트
     *
     * @param blink : bay blink 발동
     */
    public void occureBlickeringEvent(boolean blink) {
        setFind(find);
        // The blink state travels in the old-value slot: the bay itself while blinking, null
        // otherwise.
        this.PropertyChange("Bay Blink Children", blink ? this : null, this);
    }

    /**
     * Crane 수량 변경 발생 이벤트
     *
     * @param cranelist    : property 이름
     * @param oldcranelist : 이전 Crane 값
     * @param item         : Crane 값
     */
    protected void CraneQtyChange(String cranelist, Object oldcranelist, Object item) {
        // Calls every registered listener in registration order with the old and new values; the
        // property-name argument is not passed on.
        for (int i = 0; i < cranelisteners.size(); i++) {
            ((ICraneAssignListener) cranelisteners.get(i)).changeQtyAction(oldcranelist, item);
        }
    }

    // Init Cranelabel Qty
    private void InitCraneQty(int cIndex) {
        // Sends a new Crane carrying only the given index as the old value, with null as the new
        // value, so listeners are signalled for that index without the assigned Crane object.
        Crane dicrane = new Crane();
        dicrane.setIndex(cIndex);

        for (int i = 0; i < cranelisteners.size(); i++) {
            ((ICraneAssignListener) cranelisteners.get(i)).changeQtyAction(dicrane, null);
        }
    }

    public void occurChangeCallingPort() {
        this.PropertyChange("Pol change", null, this);
    }

    /**
     * bay 화면 갱신 이벤트
     */
    public void occurChangeStatus() {
        this.PropertyChange("Bay Children Change", null, this);
    }

    public void setFind(boolean find) {
        this.find = find;
    }

    private void setFindItem(int find) {
        this.findItem = find;
    }

    /**
     * bay 수량 반환
     */
    public int getQty(int type) {
        // The discharge part comes from getBayItem, so it reads the port-keyed entry when the
        // indicator has a port; load and shift are read straight from the table. Other types
        // return that job's count, or 0 for an unknown type.
        int outqty = 0;
        if (type == JOB_ALL) {
            BayItem pol = getBayItem(JOB_DIS);
            if (pol != null)
                outqty += pol.iQty;
            outqty += ((BayItem) jobs.get(KEY_LOAD)).iQty;
            outqty += ((BayItem) jobs.get(KEY_SHIFT)).iQty;
        } else {
            BayItem bitem = getBayItem(type);
            if (bitem != null)
                outqty = bitem.iQty;
        }
        return outqty;
    }

    /**
     * Replaces the count stored under the pol key with cnt, creating the entry for a new key, and
     * separately adds cnt to the shared discharge total.
     */
    public void setDischargeQty(String pol, int cnt) {
        BayItem bayItem = (BayItem) jobs.get(pol);
        if (bayItem == null) {
            jobs.put(pol, new BayItem());
        }
        BayItem bitemL = (BayItem) jobs.get(pol);
        bitemL.iQty = cnt;
        setDisSumQty(cnt);
    }

    /**
     * Adds c to one discharge total: BAY_DIS_C when the cell size is 4, otherwise BAY_DIS_F when
     * the start bay equals the bay index and BAY_DIS_A when it does not.
     */
    public void setDisSumQty(int c) {
        if (bay.getCellSize() == 4) {
            PlanSum.BAY_DIS_C = PlanSum.BAY_DIS_C + c;
        } else {
            // Fore or After
            if (bay.getStartBay() == bay.getBayIdx()) {
                PlanSum.BAY_DIS_F = PlanSum.BAY_DIS_F + c;
            } else {
                PlanSum.BAY_DIS_A = PlanSum.BAY_DIS_A + c;
            }
        }
    }

    /**
     * bay Discharge 수량 변경
     *
     * @param bayItem
     */
    public void setDisQty(int c, BayItem bayItem) {
        // Uses the same counter choice as setDisSumQty, then signals crane listeners with the
        // item's crane as the old value; bayItem must not be null.
        if (bay.getCellSize() == 4) {
            PlanSum.BAY_DIS_C = PlanSum.BAY_DIS_C + c;
        } else {
            // Fore or After
            if (bay.getStartBay() == bay.getBayIdx()) {
                PlanSum.BAY_DIS_F = PlanSum.BAY_DIS_F + c;
            } else {
                PlanSum.BAY_DIS_A = PlanSum.BAY_DIS_A + c;
            }
        }
        this.CraneQtyChange("Assign Crane", bayItem.crane, null);
    }

    /**
     * bay shift(이적 배치) 수량 변경
     */
    public void setShiftJobQty(int qty, boolean badd) {
        // Shift update with no property-change event and no port recalculation: it clamps at zero,
        // moves the crane and PlanSum by qty, and signals crane listeners even when no crane is
        // assigned.
        BayItem bitem = this.getBayItem(JOB_SHIFT);

        if (badd) {
            bitem.iQty = bitem.iQty + qty;
        } else {
            bitem.iQty = bitem.iQty - qty;
        }
        if (bitem.iQty < 0) {
            bitem.iQty = 0;
        }
        if (bitem.crane != null)
            bitem.crane.changeQty(qty, badd);
        updateSumQty(JOB_SHIFT, qty, badd);
        //크레인의 수량 변경을 리스너에게 알린다.
        this.CraneQtyChange("Assign Crane", bitem.crane, null);
    }

    /**
     * baySum shift(이적 배치) 수량 변경
     */
    public void setShiftSumQty(int c, boolean badd) {
        // Changes only the shared shift total; the bay's shift count and crane stay as they are.
        updateSumQty(JOB_SHIFT, c, badd);
    }

    /**
     * bay crane 수량 변경
     *
     * @param cranebox : cranelabel id, ex)CRANE100
     * @param bcflag   : crane 수량 반영 여부(true = 반영)
     */
    public void setCrane(int type, String cranebox, boolean bcflag) {
        // Looks up the crane by its label id through CraneHandler and assigns it without taking
        // any quantity from the previous crane. bcflag adds the job's full count to the new crane;
        // an unknown type does nothing.
        BayItem bitem = this.getBayItem(type);
        if (bitem != null) {
            Crane c = CraneHandler.getCrane(cranebox);
            bitem.crane = c;

            if (bcflag) {
                c.changeQty(bitem.iQty, true);
            }
        }
    }

    public Crane getCrane(int type) {
        BayItem bitem = this.getBayItem(type);
        if (bitem != null)
            return bitem.crane;
        return null;
    }

    /**
     * bay item 반환
     * <p>
     * type : JOB type
     */
    public BayItem getBayItem(int type) {
        // Type 0 depends on the indicator port. With no port or 'NONE' it uses the KEY_DIS entry;
        // otherwise it uses an entry keyed by the ISO port code, creating an empty one on first
        // use, so each port keeps its own count and crane. Any type other than 0, 1 and 2 gives
        // null.
        BayItem bitem = null;
        switch (type) {
            // The cases use literals because the JOB_* fields are not final and so cannot be case
            // labels; the literals must stay equal to those fields.
            case 0:
                if (StringUtils.isEmpty(OasisDataManager.getIndicator().getPort()) || "NONE".equals(OasisDataManager.getIndicator().getPort()))
                    bitem = (BayItem) jobs.get(KEY_DIS);
                else {
                    String key = DataHelper.getInstance().getIsoPort(OasisDataManager.getIndicator().getPort());
                    bitem = (BayItem) jobs.get(key);
                    if (bitem == null) {
                        bitem = new BayItem();
                        jobs.put(key, bitem);
                    }
                }
                break;
            case 1:
                bitem = (BayItem) jobs.get(KEY_LOAD);
                break;
            case 2:
                bitem = (BayItem) jobs.get(KEY_SHIFT);
                break;
        }
        return bitem;
    }

    /**
     * Ensures an entry exists for the port key, then adds its current count to the shared
     * discharge total and, when a crane is assigned, to that crane as well. In that case crane
     * listeners are signalled twice: once inside setDisQty(int, BayItem) and once here.
     */
    public void setDisQty(String keypol) {
        BayItem bitemE = (BayItem) jobs.get(keypol);
        if (bitemE == null)
            bitemE = new BayItem();
        jobs.put(keypol, bitemE);

        this.setDisQty(bitemE.iQty, bitemE);

        //크레인의 수량 변경을 리스너에게 알린다.
        if (bitemE.crane != null) {
            bitemE.crane.changeQty(bitemE.iQty, true);
            this.CraneQtyChange("Assign Crane", bitemE.crane, null);
        }
    }

    /**
     * bay 기본 정보 반환
     */
    public Bay getBay() {
        return bay;
    }

    public void setBay(Bay bay) {
        this.bay = bay;
    }

    public boolean isFind() {
        return find;
    }

    public int getFindItem() {
        return findItem;
    }

    /**
     * 설명 : update 수량 증가
     */
    public void addQty() {
        // Adds one load move without property-change notification; PlanSum, an assigned crane and
        // the crane listeners all see a change of one.
        BayItem bitem = (BayItem) jobs.get(KEY_LOAD);
        bitem.iQty = bitem.iQty + 1;
        updateSumQty(JOB_LOAD, 1, true);
        if (bitem.crane != null)
            bitem.crane.changeQty(1, true);
        this.CraneQtyChange("Assign Crane", bitem.crane, null);
    }

    /**
     * 설명 : update 수량 감소
     */

    public void removeQty() {
        // Takes one load move away, clamping the bay count at zero, while PlanSum and an assigned
        // crane still drop by one.
        BayItem bitem = (BayItem) jobs.get(KEY_LOAD);
        bitem.iQty = bitem.iQty - 1;
        if (bitem.iQty < 0) {
            bitem.iQty = 0;
        }
        updateSumQty(OasisBay.JOB_LOAD, 1, false);
        if (bitem.crane != null)
            bitem.crane.changeQty(1, false);
        this.CraneQtyChange("Assign Crane", bitem.crane, null);
    }

    public void addDisQty() {
        // Works on the KEY_DIS entry directly, not on the port-keyed entry getBayItem picks when
        // the indicator has a port.
        BayItem bitem = (BayItem) jobs.get(KEY_DIS);
        bitem.iQty = bitem.iQty + 1;
        updateSumQty(OasisBay.JOB_DIS, 0, true);
        if (bitem.crane != null)
            bitem.crane.changeQty(1, true);
        this.CraneQtyChange("Assign Crane", bitem.crane, null);
    }

    public void removeDisQty() {
        // Takes one move from the KEY_DIS entry with a zero clamp and returns one move from an
        // assigned crane.
        BayItem bitem = (BayItem) jobs.get(KEY_DIS);
        bitem.iQty = bitem.iQty - 1;
        if (bitem.iQty < 0) {
            bitem.iQty = 0;
        }
        updateSumQty(OasisBay.JOB_DIS, 0, false);
        if (bitem.crane != null)
            bitem.crane.changeQty(1, false);
        this.CraneQtyChange("Assign Crane", bitem.crane, null);
    }


    /**
     * Listeners first get a null/null signal. Then each assigned crane, for the PlanOption POL
     * entry and the three fixed jobs, gives back the job's count and has its index signalled
     * through InitCraneQty. Only the three fixed counts are set to 0; crane assignments and
     * PlanSum totals are left unchanged.
     */
    public void clearReset() {
        BayItem polbitem = null;
        if (PlanOption.getPol() != null)
            polbitem = (BayItem) jobs.get(PlanOption.getPol());

        this.CraneQtyChange("Assign Crane", null, null);
        if (polbitem != null) {
            Crane oldcran = polbitem.crane;
            if (oldcran != null) {
                oldcran.changeQty(polbitem.iQty, false);

                this.InitCraneQty(polbitem.crane.getIndex());
            }
        }

        BayItem bayitem = (BayItem) jobs.get(OasisBay.KEY_DIS);
        if (bayitem != null) {
            Crane oldcran = bayitem.crane;
            if (oldcran != null) {
                oldcran.changeQty(bayitem.iQty, false); // delete

                this.InitCraneQty(bayitem.crane.getIndex());  //표기만 지워 준다.
            }
            bayitem.iQty = 0;
        }

        bayitem = (BayItem) jobs.get(OasisBay.KEY_LOAD);
        if (bayitem != null) {
            Crane oldcran = bayitem.crane;
            if (oldcran != null) {
                oldcran.changeQty(bayitem.iQty, false); // delete

                this.InitCraneQty(bayitem.crane.getIndex());
            }
            bayitem.iQty = 0;
        }

        bayitem = (BayItem) jobs.get(OasisBay.KEY_SHIFT);
        if (bayitem != null) {
            Crane oldcran = bayitem.crane;
            if (oldcran != null) {
                oldcran.changeQty(bayitem.iQty, false); // delete

                this.InitCraneQty(bayitem.crane.getIndex());
            }
            bayitem.iQty = 0;
        }
    }


    /**
     * Adds or subtracts qty on one of nine PlanSum counters: the type picks the DIS, LOAD or SHIFT
     * row, and the bay picks the column (C for cell size 4, F when the start bay equals the bay
     * index, A otherwise). For example, removing 3 loads from a bay with cell size 2 whose start
     * bay is its own index lowers BAY_LOAD_F by 3. Any other type changes nothing.
     */
    private void updateSumQty(int type, int qty, boolean badd) {
        switch (type) {
            case 0:
                if (badd) {
                    if (bay.getCellSize() == 4) {
                        PlanSum.BAY_DIS_C = PlanSum.BAY_DIS_C + qty;
                    } else {
                        // Fore or After
                        if (bay.getStartBay() == bay.getBayIdx()) {
                            PlanSum.BAY_DIS_F = PlanSum.BAY_DIS_F + qty;

                        } else {
                            PlanSum.BAY_DIS_A = PlanSum.BAY_DIS_A + qty;
                        }
                    }
                } else {
                    if (bay.getCellSize() == 4) {
                        PlanSum.BAY_DIS_C = PlanSum.BAY_DIS_C - qty;
                    } else {
                        // Fore or After
                        if (bay.getStartBay() == bay.getBayIdx()) {
                            PlanSum.BAY_DIS_F = PlanSum.BAY_DIS_F - qty;

                        } else {
                            PlanSum.BAY_DIS_A = PlanSum.BAY_DIS_A - qty;
                        }
                    }
                }
                break;
            case 1:
                if (badd) {
                    if (bay.getCellSize() == 4) {
                        PlanSum.BAY_LOAD_C = PlanSum.BAY_LOAD_C + qty;
                    } else {
                        // Fore or After
                        if (bay.getStartBay() == bay.getBayIdx()) {
                            PlanSum.BAY_LOAD_F = PlanSum.BAY_LOAD_F + qty;

                        } else {
                            PlanSum.BAY_LOAD_A = PlanSum.BAY_LOAD_A + qty;
                        }
                    }
                } else {
                    if (bay.getCellSize() == 4) {
                        PlanSum.BAY_LOAD_C = PlanSum.BAY_LOAD_C - qty;
                    } else {
                        // Fore or After
                        if (bay.getStartBay() == bay.getBayIdx()) {
                            PlanSum.BAY_LOAD_F = PlanSum.BAY_LOAD_F - qty;

                        } else {
                            PlanSum.BAY_LOAD_A = PlanSum.BAY_LOAD_A - qty;
                        }
                    }
                }
                break;
            case 2:
                if (badd) {
                    if (bay.getCellSize() == 4) {
                        PlanSum.BAY_SHIFT_C = PlanSum.BAY_SHIFT_C + qty;
                    } else {
                        // Fore or After
                        if (bay.getStartBay() == bay.getBayIdx()) {
                            PlanSum.BAY_SHIFT_F = PlanSum.BAY_SHIFT_F + qty;

                        } else {
                            PlanSum.BAY_SHIFT_A = PlanSum.BAY_SHIFT_A + qty;
                        }
                    }
                } else {
                    if (bay.getCellSize() == 4) {
                        PlanSum.BAY_SHIFT_C = PlanSum.BAY_SHIFT_C - qty;
                    } else {
                        // Fore or After
                        if (bay.getStartBay() == bay.getBayIdx()) {
                            PlanSum.BAY_SHIFT_F = PlanSum.BAY_SHIFT_F - qty;

                        } else {
                            PlanSum.BAY_SHIFT_A = PlanSum.BAY_SHIFT_A - qty;
                        }
                    }
                }
                break;
        }

    }


}
