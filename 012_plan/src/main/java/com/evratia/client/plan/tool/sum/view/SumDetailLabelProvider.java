/*
 * Supplies text, images and colours for the summary detail table, with one SumDetailModel per row.
 * Subtotal rows (subSum set) show their sumBy label in column 0 and nothing else. Container rows
 * show sumBy in column 0 and fields of their VContainer in fixed column numbers. Column 7 turns
 * its own text into a cargo image, and columns 3, 4, 5 and 20 take port or operator colours from
 * DataHelper. Column numbers with no case, such as 14, 16 and 25, get empty text.
 */
package com.evratia.client.plan.tool.sum.view;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.client.imdg.constants.ImdgContent;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class SumDetailLabelProvider extends TableLabelProvider {

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        // Only column 7 of a container row gets an image, looked up from the same cargo text that
        // getColumnText returns; subtotal rows never get one.
        Image image = null;
        SumDetailModel model = (SumDetailModel) element;
        if (!model.subSum) {
            switch (columnIndex) {
                case 7:

                    image = OasisUtilHelper.getCargoImage(getColumnText(element, columnIndex));

                break;
                default:
                break;
            }
        }

        return image;
    }

    @Override
    public String getColumnText(Object element, int idx) {
        SumDetailModel model = (SumDetailModel) element;
        // Subtotal rows never read cntr, so only column 0 is answered and every other column falls
        // through to the empty string.
        if (model.subSum) {
            if (idx == 0) {
                return model.sumBy;
            }
        } else {
            VContainer ocntr = model.cntr;

            switch (idx) {
                case 0:
                    return model.sumBy;
                case 1:
                    return ocntr.container_no;
                case 2:
                    return ocntr.stow_position;
                case 3:
                    return ocntr.pol;
                case 4:
                    return ocntr.pod;
                case 5:
                    return ocntr.operator;
                case 6:
                    return ocntr.fe;
                case 7:
                    return ocntr.cargo_type;
                case 8:
                    // The stored sztp is shown through DataHelper's private mapping, not in its
                    // raw form.
                    return DataHelper.getMappedPrivateSzTp(ocntr.sztp);
                case 9:
                    return ocntr.wgtgroup;
                case 10:
                    return StringUtils.fixNullString(ocntr.getWeightWt());
                case 11:
                    return StringUtils.fixNullString(ocntr.getWeightVgm());
                case 12:
                    return ocntr.imdg;
                case 13:
                    return ocntr.unno;
                case 15:
                    // Reads co_loaded in 6-character groups, keeps characters 2 to 5 of each and
                    // joins them with commas. For example, "AB1234CD5678" shows as "1234,5678". A
                    // trailing group shorter than 6 is dropped, and getCo_loaded() must not be
                    // null.
                    String co_loaded = "";
                    for (int i = 0; i + 5 < ocntr.getCo_loaded().length(); i += 6) {
                        if (!StringUtils.isEmpty(co_loaded))
                            co_loaded += ",";
                        co_loaded += ocntr.getCo_loaded().substring(i + 2, i + 6);
                    }
                    return co_loaded;
                case 17:
                    return ocntr.temp;
                case 18:
                    return NullChecker.fixNullString(ocntr.hi1) + NullChecker.fixNullString(ocntr.hi2);
                case 19:
                    return ocntr.pre_position;
                case 20:
                    return ocntr.shift_port;
                case 21:
                    return ocntr.shift_type;
                case 22:
                    return ocntr.shift_rsn;
                case 23:
                    return ocntr.shift_acct;
                case 24:
                    return ocntr.shift_resp;
                case 26:
                    return ocntr.over_h;
                case 27:
                    return ocntr.over_f;
                case 28:
                    return ocntr.over_a;
                case 29:
                    return ocntr.over_p;
                case 30:
                    return ocntr.over_s;
                case 31:
                    // The over-slot height, port and starboard columns show blank when the value
                    // is empty or zero. A non-numeric value throws NumberFormatException from
                    // getParseInteger.
                    if (getParseInteger(ocntr.over_sloth) == 0) return "";
                    else return ocntr.over_sloth;
                case 32:
                    if (getParseInteger(ocntr.over_slotp) == 0) return "";
                    else return ocntr.over_slotp;
                case 33:
                    if (getParseInteger(ocntr.over_slots) == 0) return "";
                    else return ocntr.over_slots;
                case 34:
                    // Only the exact value "Y" is shown; anything else, including null, shows
                    // blank.
                    return ("Y".equals(ocntr.imdg4)) ? ocntr.imdg4 : "";
                case 35:
                    // This column is filled only when the cargo type is CARGO_FRBUNDLE, and its
                    // value is derived from the remark.
                    if (CntrProperty.CARGO_FRBUNDLE.equals(ocntr.getCargo_type())) {
                        return OasisUtilHelper.getContainerNumber(ocntr.remark);
                    } else {
                        return "";
                    }
                case 36:
                    return getAddSlot(ocntr);
                case 37:
                    return ImdgContent.isSegregationGroup(ocntr.getUnno()) ? "Y" : "";
                case 38:
                    return ocntr.getImdgGrp();
                case 41:
                    return ocntr.isMp() ? "Y" : "";
                case 42:
                    return ocntr.getRemark();
            }
        }

        return "";
    }

    /**
     * Counts the slots an over-slot container takes beyond its own. x is starboard plus port, y is
     * height, and z is forward plus aft, with an empty part counting 0. A size of "2" is counted
     * as one own slot and any other size as two. Only the x*y branch and the single-direction
     * branch double the count for other sizes.
     */
    private String getAddSlot(VContainer cntr) {

        int slot = 1;
        int x = 0; //port / starboard over
        int y = 0; //height over
        int z = 0; //forward / aft over
        if (!StringUtils.isEmpty(cntr.getOver_slots()) && !StringUtils.isEmpty(cntr.getOver_slotp())) {
            x = Integer.parseInt(cntr.getOver_slots()) + Integer.parseInt(cntr.getOver_slotp());
        } else if (!StringUtils.isEmpty(cntr.getOver_slots())) {
            x = Integer.parseInt(cntr.getOver_slots());
        } else if (!StringUtils.isEmpty(cntr.getOver_slotp())) {
            x = Integer.parseInt(cntr.getOver_slotp());
        }
        if (!StringUtils.isEmpty(cntr.getOver_sloth())) {
            y = Integer.parseInt(cntr.getOver_sloth());
        }
        if (!StringUtils.isEmpty(cntr.getOver_slotf()) && !StringUtils.isEmpty(cntr.getOver_slota())) {
            z = Integer.parseInt(cntr.getOver_slotf()) + Integer.parseInt(cntr.getOver_slota());
        } else if (!StringUtils.isEmpty(cntr.getOver_slotf())) {
            z = Integer.parseInt(cntr.getOver_slotf());
        } else if (!StringUtils.isEmpty(cntr.getOver_slota())) {
            z = Integer.parseInt(cntr.getOver_slota());
        }

        // Example: size "4" with over_slots "1" and over_sloth "1" gives x=1, y=1, z=0. The x*y
        // branch gives 2*2=4, doubled to 8, minus 2 leaves 6. With size "2", over_slots "1" alone
        // gives 2 in the last branch, minus 1 leaves 1.
        if (x * y * z > 0) {
            slot = (x + 1) * (y + 1) * (z + 1);
        } else if (x * y > 0) {
            slot = (x + 1) * (y + 1);
            if (!"2".equals(cntr.getSize())) {
                slot = slot * 2;
            }
        } else if (x * z > 0) {
            slot = (x + 1) * (z + 1);
        } else if (y * z > 0) {
            slot = (y + 1) * (z + 1);
        } else if (x + y + z > 0) {
            slot = x + y + z + 1;
            if (!"2".equals(cntr.getSize())) {
                slot = slot * 2;
            }
        }

        //minus subject slot
        if (!"2".equals(cntr.getSize())) {
            slot = slot - 2;
            if (slot < 0) {
                slot = 0;
            }
        } else {
            slot -= 1;
        }
        if (slot == 0) {
            return "";
        } else {
            return String.valueOf(slot);
        }
    }

    private int getParseInteger(String value) {
        // Empty counts as 0. Anything else must parse as an int, or NumberFormatException is
        // thrown.
        if (StringUtils.isEmpty(value)) return 0;
        else return Integer.parseInt(value);
    }

    /**
     * The POL, POD and shift-port columns are coloured only when DataHelper.getPod knows the code.
     * The operator column always takes whatever getOprForeColor returns. Subtotal rows and all
     * other columns get null.
     */
    @Override
    public Color getForeground(Object element, int columnIndex) {
        SumDetailModel model = (SumDetailModel) element;
        if (!model.subSum) {
            VContainer ocntr = model.cntr;
            switch (columnIndex) {
                case 3: {
                    String pol = ocntr.pol;

                    if (DataHelper.getPod(pol) != null) {
                        return DataHelper.getPodForeColor(pol);
                    } else {
                        return null;
                    }
                }
                case 4: {
                    String pod = ocntr.pod;

                    if (DataHelper.getPod(pod) != null) {
                        return DataHelper.getPodForeColor(pod);
                    } else {
                        return null;
                    }
                }
                case 5: {
                    String opr = ocntr.operator;

                    return DataHelper.getOprForeColor(opr);
                }
                case 20: {
                    String sport = ocntr.shift_port;

                    if (DataHelper.getPod(sport) != null) {
                        return DataHelper.getPodForeColor(sport);
                    } else {
                        return null;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Applies the same column rules as getForeground, using the background colour lookups.
     */
    @Override
    public Color getBackground(Object element, int colomnIndex) {
        SumDetailModel model = (SumDetailModel) element;
        if (!model.subSum) {
            VContainer ocntr = model.cntr;
            switch (colomnIndex) {
                case 3: {
                    String pol = ocntr.pol;

                    if (DataHelper.getPod(pol) != null) {
                        return DataHelper.getPodBackColor(pol);
                    } else {
                        return null;
                    }
                }
                case 4: {
                    String pod = ocntr.pod;

                    if (DataHelper.getPod(pod) != null) {
                        return DataHelper.getPodBackColor(pod);
                    } else {
                        return null;
                    }
                }
                case 5: {
                    String opr = ocntr.operator;

                    return DataHelper.getOprBackColor(opr);
                }
                case 20: {
                    String sport = ocntr.shift_port;

                    if (DataHelper.getPod(sport) != null) {
                        return DataHelper.getPodBackColor(sport);
                    } else {
                        return null;
                    }
                }
            }
        }

        return null;
    }

}
