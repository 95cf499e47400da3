/*
 * Collects the containers on the current vessel that pass the summary screen's filters.
 * getContainersbyOption walks every bay, row and tier of the vessel from OasisDataManager and
 * reads the container in each occupied cell. It keeps a container only when three tests accept it:
 * the tier test (hd against HD_DECK or HD_HOLD), passSearchOption (operator, the ports from
 * PlanOption and the search item) and passDetailSearchOption (cargo, destination, weight and
 * size/type). The static arrays supply the choices for the filter lists, and the tests compare
 * their arguments against the same constants. Any exception during the walk is reported through
 * ExceptionHandler, and the whole result becomes null rather than a partial table.
 */
package com.evratia.client.plan.tool.sum.view;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import java.util.Hashtable;

public class SumContainerManager extends ContainerManager {

    /**
     * These are filled in by the static block below. SEARCH_ITEMS and the tests in
     * passSearchOption compare against these exact strings, so changing a value changes what
     * callers must pass as searchBy.
     */
    public static String SEARCH_ALL;
    public static String SEARCH_DIM;
    public static String SEARCH_SLOT;
    public static String SEARCH_SHIFT_HIS;
    public static String SEARCH_COD_HIS;
    public static String SEARCH_REMARK;
    public static String SEARCH_HI;
    public static String[] SEARCH_ITEMS;

    static {
        SEARCH_ALL = "All";
        SEARCH_DIM = "Over Dim";
        SEARCH_SLOT = "Over Slot";
        SEARCH_SHIFT_HIS = "Shifting History";
        SEARCH_COD_HIS = "COD History";
        SEARCH_REMARK = "Special Remark";
        SEARCH_HI = "Handing Inst";

        // Static initialisers run in source order, so this array must stay after the assignments
        // above; if it were moved earlier it would hold nulls.
        SEARCH_ITEMS = new String[]{
                SEARCH_ALL, SEARCH_DIM, SEARCH_SLOT,
                SEARCH_SHIFT_HIS, SEARCH_COD_HIS, SEARCH_REMARK, SEARCH_HI};
    }

    public static String[] CARGO_ITEMS;

    static {
        // SEARCH_ALL comes first because passCargoOption treats it as no cargo filter. The other
        // entries are matched against cargo_type, or, for the empty and full choices, against fe.
        CARGO_ITEMS = new String[]{
                SEARCH_ALL, CntrProperty.CARGO_EMPTY, CntrProperty.CARGO_FULL,
                CntrProperty.CARGO_REEFER, CntrProperty.CARGO_BREAKBULK,
                CntrProperty.CARGO_AWKWARD, CntrProperty.CARGO_DANGER,
                CntrProperty.CARGO_FRBUNDLE, CntrProperty.CARGO_DAMAGE
        };
    }

    public static String SUM_BY_ALL;
    public static String SUM_BY_POD;
    public static String SUM_BY_POL;
    public static String SUM_BY_OPR;
    public static String SUM_BY_DEST;
    public static String SUM_BY_SZTP;
    public static String SUM_BY_DELIVERY;
    public static String SUM_BY_CARGO;

    static {
        SUM_BY_ALL = "PSN";
        SUM_BY_POD = "POD";
        SUM_BY_POL = "POL";
        SUM_BY_OPR = "OPR";
        SUM_BY_DEST = "DEST";
        SUM_BY_SZTP = "SZTP";
        SUM_BY_DELIVERY = "DELV.";
        SUM_BY_CARGO = "CARGO";
    }

    /**
     * This field initialiser runs after the SUM_BY_ static block, so every entry is non-null.
     * SUM_BY_DELIVERY and SUM_BY_CARGO are not in this list.
     */
    public static String[] SUM_ITEMS = {
            SUM_BY_ALL, SUM_BY_POD, SUM_BY_POL,
            SUM_BY_OPR, SUM_BY_DEST, SUM_BY_SZTP};

    public static String HD_DECK;
    public static String HD_HOLD;

    static {
        HD_DECK = "OD";
        HD_HOLD = "UD";
    }

    /**
     * SEARCH_ALL here means no tier filter, because getContainersbyOption excludes containers only
     * when hd equals HD_DECK or HD_HOLD.
     */
    public static String[] HD_ITEMS = {
            SEARCH_ALL, HD_DECK, HD_HOLD
    };

    /**
     * The result is keyed by each container's getKey(), so if two cells hold containers with the
     * same key, only the last one visited remains. hd, cargo and searchBy must be non-null and
     * detailSearchBy needs at least three entries; otherwise the call fails on the first container
     * it checks, and null is returned.
     */
    public static Hashtable getContainersbyOption(String opr,
                                                  String cargo,
                                                  String hd,
                                                  String searchBy,
                                                  String[] detailSearchBy) {
        Vessel myVessel = OasisDataManager.getMyVessel();
        Hashtable containers = new Hashtable();
        VContainer ocntr = null;
        String pol = PlanOption.getPol();
        String pod = PlanOption.getPod();
        String pod2 = PlanOption.get2ndPod();

        try {
            // Bays run from 0 to getMaxBay() - 1, and tiers are walked top-down. The walk order
            // decides which of two same-key containers survives.
            for (int ibay = 0; ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++) {
                Bay bay = myVessel.getBay(ibay);

                for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
                    for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {
                        // Only a positive entry in the cell grid marks a slot to look up; zero or
                        // negative entries are skipped without fetching a PlanSlot.
                        if (bay.getCells()[irow][itier] > 0) {
                            Cell cell = bay.getSlot(irow, itier);
                            PlanSlot oslot = OasisDataManager.getOslot(cell);
                            ocntr = oslot.getContainer();

                            if (ocntr != null) {
                                boolean bcheckPos = true;

                                // With HD_DECK, only tiers where bDeck is true pass; with HD_HOLD,
                                // only tiers where it is false pass. Any other hd value keeps
                                // every tier.
                                if (hd.equals(HD_DECK) && bay.bDeck(itier) == false) {
                                    bcheckPos = false;
                                } else if (hd.equals(HD_HOLD) && bay.bDeck(itier) == true) {
                                    bcheckPos = false;
                                }

                                if (bcheckPos) {
                                    // When passSearchOption fails, && skips
                                    // passDetailSearchOption. A bad weight text in detailSearchBy
                                    // therefore throws only once some container reaches that test.
                                    if (passSearchOption(ocntr, pol, pod, pod2, opr, searchBy) && passDetailSearchOption(ocntr, cargo, detailSearchBy)) {
                                        containers.put(ocntr.getKey(), ocntr);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // ocntr still holds the last container read, which may belong to an earlier cell. If
            // none has been read yet, string concatenation puts "null" in front of the exception
            // message.
            String msg = PlanMessages.getString((ocntr != null ? ocntr.stow_position : null) + e.getMessage());
            ExceptionHandler.handleException(msg, e);
            return null;
        }

        return containers;
    }

    /**
     * Entry [0] must equal fdest, [1] is a minimum weight parsed as a Float, and [2] is a
     * size/type code mapped through DataHelper before it is compared with sztp. A null entry turns
     * that test off. Example: {null, "10000", null} keeps only containers weighing 10000 or more.
     */
    private static boolean passDetailSearchOption(VContainer ocntr, String cargo, String[] detailSearchBy) {

        if (!passCargoOption(ocntr, cargo)) {
            return false;
        }

        if (detailSearchBy[0] != null && !ocntr.fdest.equals(detailSearchBy[0])) {
            return false;
        }

        if (detailSearchBy[1] != null && ocntr.weight < Float.valueOf(detailSearchBy[1])) {
            return false;
        }

        if (detailSearchBy[2] != null && !ocntr.sztp.equals(DataHelper.getMappedDefaultSzTp(detailSearchBy[2]))) {
            return false;
        }

        return true;
    }

    private static boolean passCargoOption(VContainer ocntr, String cargo) {
        // SEARCH_ALL, or an exact cargo_type match, passes at once; the branches below decide only
        // the mismatched cases.
        if (!cargo.equals(SEARCH_ALL) && !ocntr.cargo_type.equals(cargo)) {
            // For the empty choice, a container of any other cargo type still passes unless fe
            // equals FE_F.
            if (cargo.equals(CntrProperty.CARGO_EMPTY)) {
                if (ocntr.fe.equals(CntrProperty.FE_F)) {
                    return false;
                }
            } else if (cargo.equals(CntrProperty.CARGO_REEFER)) {
                //냉동컨테이너
                if (ocntr.cargo_type.equals(CntrProperty.CARGO_REEFER)) {
                    return true;
                }
                //냉동온도있는 위험물청크 조회
                else if (!NullChecker.isNullOrEmpty(ocntr.getTemp()) && ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER)) {
                    return true;
                } else {
                    return false;
                }
            } else if (cargo.equals(CntrProperty.CARGO_FULL)) {
                // This mirrors the empty case: a mismatched container passes the full choice
                // unless fe equals FE_E.
                if (ocntr.fe.equals(CntrProperty.FE_E)) {
                    return false;
                }
            } else if (!ocntr.cargo_type.equals(cargo)) {
                // Any other choice needs an exact cargo_type match, which has already failed here,
                // so the container is rejected.
                return false;
            }
        }

        return true;
    }

    /**
     * Tests run in this order: operator, POL, POD, second POD, then the searchBy item. The first
     * failing test returns false.
     */
    private static boolean passSearchOption(VContainer ocntr, String pol, String pod, String pod2, String opr, String searchBy) {
        // An empty opr means any operator. A null opr matches no container, because equals(null)
        // is false.
        if (!"".equals(opr) && !ocntr.operator.equals(opr)) {
            return false;
        }

        // A null, empty or "NONE" port means no POL filter. matches() requires the whole string to
        // be NONE, so "NONE1" still filters.
        if (pol != null && !pol.matches("NONE") && !StringUtils.isEmpty(pol)) {
            // In the shifting-history search, the POL choice is matched against shift_port instead
            // of the container's POL.
            if (searchBy.equals(SEARCH_SHIFT_HIS)) {
                if (!ocntr.shift_port.equals(pol)) {
                    return false;
                }
            } else if (!ocntr.getPol().equals(pol)) {
                return false;
            }
        }

        if (pod != null && !pod.matches("NONE") && !StringUtils.isEmpty(pod)) {
            if (!ocntr.getPod().equals(pod)) {
                return false;
            }
        }

        // pod2 is checked against the container's second POD, in addition to pod.
        if (pod2 != null && pod2.length() > 0) {
            if (!ocntr.getPod2().equals(pod2)) {
                return false;
            }
        }

        if (searchBy.equals(SEARCH_ALL)) {
            return true;
        }

        if (searchBy.equals(SEARCH_DIM)) {
            // Sums the five over-dimension strings, with empty counting as 0. For example, over_h
            // "20" and over_p "" give 20, so the container passes. A non-numeric value throws
            // NumberFormatException up to getContainersbyOption.
            int iover = 0;

            if (ocntr.over_h.length() > 0) {
                iover += Integer.valueOf(ocntr.over_h).intValue();
            }
            if (ocntr.over_a.length() > 0) {
                iover += Integer.valueOf(ocntr.over_a).intValue();
            }
            if (ocntr.over_f.length() > 0) {
                iover += Integer.valueOf(ocntr.over_f).intValue();
            }
            if (ocntr.over_p.length() > 0) {
                iover += Integer.valueOf(ocntr.over_p).intValue();
            }
            if (ocntr.over_s.length() > 0) {
                iover += Integer.valueOf(ocntr.over_s).intValue();
            }

            if (iover > 0) {
                return true;
            }

            return false;
        }

        // over slot
        if (searchBy.equals(SEARCH_SLOT)) {
            int iover = 0;

            if (ocntr.over_sloth.length() > 0) {
                iover += Integer.valueOf(ocntr.over_sloth).intValue();
            }
            if (ocntr.over_slota.length() > 0) {
                iover += Integer.valueOf(ocntr.over_slota).intValue();
            }
            if (ocntr.over_slotf.length() > 0) {
                iover += Integer.valueOf(ocntr.over_slotf).intValue();
            }
            if (ocntr.over_slotp.length() > 0) {
                iover += Integer.valueOf(ocntr.over_slotp).intValue();
            }
            if (ocntr.over_slots.length() > 0) {
                iover += Integer.valueOf(ocntr.over_slots).intValue();
            }

            if (iover > 0) {
                return true;
            }

            return false;
        }

        if (searchBy.equals(SEARCH_SHIFT_HIS)) {
            // Because of trim(), a shift_type made only of spaces counts as no shifting history.
            if (ocntr.shift_type.trim().length() > 0) {
                return true;
            }

            return false;
        }

        if (searchBy.equals(SEARCH_COD_HIS)) {
            // cod is not trimmed, so a value made only of spaces still passes.
            if (ocntr.cod.length() > 0) {
                return true;
            }

            return false;
        }

        if (searchBy.equals(SEARCH_REMARK)) {
            if (ocntr.remark.trim().length() > 0 || ocntr.remark2.trim().length() > 0) {
                return true;
            } else {
                return false;
            }
        }

        if (searchBy.equals(SEARCH_HI)) {
            if (ocntr.hi1.trim().length() > 0 || ocntr.hi2.trim().length() > 0) {
                return true;
            } else {
                return false;
            }
        }

        // An unrecognised searchBy applies no item filter.
        return true;
    }
}
