package com.evratia.client.ceditor.ui.view;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.ceditor.ui.view.util.VCntrTableLabelProvider;
import com.evratia.client.ceditor.view.AbstractParentView;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.util.ConBox;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;
import com.jalvovex.grid.TreeListCell;
import com.jalvovex.grid.TreeListColumn;
import com.jalvovex.grid.TreeListElementCollection;
import com.jalvovex.grid.TreeListRow;
import com.jalvovex.grid.TreeListView;
import com.jalvovex.grid.events.ColumnMoveListener;
import com.jalvovex.grid.events.EditorKeyListener;
import com.jalvovex.grid.jface.TreeListTableViewer;

import java.util.ArrayList;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.graphics.Image;

/**
 * Table view over the bay plan document's containers. Edits are written into VContainer objects,
 * and the document's container map is kept keyed so that a key already taken is shown in red
 * instead of overwriting another container.
 */
public class BayPlanView extends AbstractParentView implements IDoubleClickListener, ISelectionChangedListener,
        ColumnMoveListener, EditorKeyListener {
    private TreeListTableViewer viewer;
    private BayplanDoc bayplanDoc;
    private IStatusLineManager statusLine = null;
    private String sStatusTxt = "";
    /**
     * Icon shown with status-line errors; every error text below is sStatusTxt followed by " - "
     * and the message.
     */
    private Image imgError = ResourceManager.getPluginImage(
            "com.evratia.client.ceditor", "icons/errorstate.gif");
    private TreeListView table = null;

    /**
     * Fill 처리
     *
     * @param property
     * @param value
     */
    public void doFill(int property, String value) {
        // Applies one value to every selected ConBox; other selected objects are skipped. Property
        // codes 2, 4, 20 and 35 are split or converted here, and all others go to setProperty.
        IStructuredSelection selection = (IStructuredSelection) viewer
                .getSelection();
        Object[] obj = selection.toArray();
        boolean isChanged = false;

        for (int i = 0; i < obj.length; i++) {
            if (obj[i] instanceof ConBox) {
                ConBox cn = (ConBox) obj[i];

                switch (property) {
                    case 2: // bay/row/tier
                        if (value.trim().length() == 0) {
                            cn.bay = "";
                            cn.row = "";
                            cn.tier = "";
                        } else {
                            // A non-blank value is split by position without trimming and needs at
                            // least six characters: "010203" gives bay 01, row 02, tier 03.
                            cn.bay = value.substring(0, 2);
                            cn.row = value.substring(2, 4);
                            cn.tier = value.substring(4, 6);
                        }
                        break;
                    case 4: // size type
                        if (value.trim().length() == 0) {
                            cn.sztp = "";
                            cn.sztp_iso = "";
                        } else {
                            cn.sztp = value;
                            cn.sztp_iso = SztpConverter.privateConversion(
                                    cn.sztp, "");

                            // Container type and size are taken from the ISO code only when the
                            // conversion yields one; otherwise they keep their previous values
                            // while sztp and sztp_iso change.
                            if (!StringUtils.isEmpty(cn.sztp_iso)) {
                                cn.cntr_type = SztpConverter.getCntrType(cn.sztp_iso);
                                cn.size = SztpConverter.getLength(cn.sztp_iso);
                            }
                        }
                        break;
                    case 20: // hi1/hi2
                        if (value.trim().length() == 0) {
                            cn.hi1 = "";
                            cn.hi2 = "";
                        } else if (value.trim().length() == 2) {
                            cn.hi1 = value.trim();
                        } else if (value.trim().length() == 4) {
                            cn.hi1 = value.trim().substring(0, 2);
                            cn.hi2 = value.trim().substring(2, 4);
                        }
                        break;
                    case 35: // previous bay/row/tier
                        if (value.trim().length() == 0) {
                            cn.prebay = "";
                            cn.prerow = "";
                            cn.pretier = "";
                        } else {
                            // Same six-character split as the current position above.
                            cn.prebay = value.substring(0, 2);
                            cn.prerow = value.substring(2, 4);
                            cn.pretier = value.substring(4, 6);
                        }
                        break;
                    default:
                        cn.setProperty(property, value, null);
                        break;
                }
                isChanged = true;
            }
        }
        // The table is refreshed and the document marked dirty only if at least one ConBox was
        // selected.
        if (isChanged) {
            viewer.refresh();
            setContentChanged(true);
        }
    }


    /**
     * @param Fproperty 검색할 컬럼명
     * @param Fvalue  검색할 value값
     * @param findType
     * @param Rproperty 변경할 컬럼명
     * @param Rvalue  변경할 value값
     * @return 항상 true
     */
    public boolean doReplace(String Fproperty, String Fvalue, int findType, String Rproperty, String Rvalue) {
        // Writes Rvalue into the column whose header matches Rproperty on the last selected
        // container, then files it again in the document's map. Always returns true.
        boolean isReplace = true;
        // Columns are taken in display order and matched on header text ignoring case, so the case
        // numbers in the switch below depend on that order. With no match the index stays -1 and
        // no case applies.
        TreeListColumn[] treeListColumn = table.getColumns().getSortedColumns();
        int IndexColumn = -1;
        for (int x = 0; x < treeListColumn.length; x++) {
            if (treeListColumn[x].getText().equalsIgnoreCase(Rproperty)) {
                IndexColumn = x;
                break;
            }
        }
        TreeListElementCollection selection = table.getSelectedElements();
        // The last selected element is the container that gets edited.
        VContainer vContainer = (VContainer) selection.get(selection.size() - 1).getData();

        // Cell text before the edit, compared with Rvalue at the end to decide whether the content
        // changed.
        String sbeforeEdit = "";
        if (!table.isShowGroupbox()) {
            sbeforeEdit = ((TreeListCell) selection.getCells().get(IndexColumn)).getValue()
                    .toString();
        } else {
            // With the group box shown, the first selected element is read as a row; if that cast
            // or lookup fails, the selected cells are used instead.
            try {
                sbeforeEdit = ((TreeListRow) (Object) selection.get(0)).getCell(IndexColumn).getValue().toString();
            } catch (Exception e) {
                sbeforeEdit = ((TreeListCell) selection.getCells().get(IndexColumn)).getValue().toString();
            }
        }

        // The map key is the container number for stacked containers and bay+row+tier for all
        // others. The old key is removed before the edit so the entry can be put back under the
        // new value. A red cell marks a key held by another container, so that entry is left in
        // place.
        if (vContainer.getStatus().equals(CntrProperty.STATUS_STACK)) {
            if (bayplanDoc.getCntrs().containsKey(
                    vContainer.getContainer_no())) {
                try {
                    if (((TreeListRow) (Object) selection.get(0)).getCell(IndexColumn)
                            .getBackground() != null) {
                        if (!SharedColors.COLOR_RED.equals(((TreeListRow) (Object) selection
                                .get(0)).getCell(IndexColumn).getBackground())) {
                            bayplanDoc.getCntrs().remove(
                                    vContainer.getContainer_no());
                        }
                    } else {
                        bayplanDoc.getCntrs().remove(
                                vContainer.getContainer_no());
                    }
                } catch (Exception e) {
                    if (((TreeListCell) selection.getCells().get(IndexColumn))
                            .getBackground() != null) {
                        if (!SharedColors.COLOR_RED
                                .equals(((TreeListCell) selection.getCells()
                                        .get(IndexColumn)).getBackground())) {
                            bayplanDoc.getCntrs().remove(
                                    vContainer.getContainer_no());
                        }
                    } else {
                        bayplanDoc.getCntrs().remove(
                                vContainer.getContainer_no());
                    }
                }
            }
        } else {
            // The key is plain concatenation: bay "01", row "02", tier "03" gives "010203".
            if (bayplanDoc.getCntrs().containsKey(
                    "" + vContainer.getBay() + vContainer.getRow()
                            + vContainer.getTier())) {
                try {
                    if (((TreeListRow) (Object) selection.get(0)).getCell(IndexColumn)
                            .getBackground() != null) {
                        if (!((TreeListRow) (Object) selection.get(0))
                                .getCell(IndexColumn).getBackground()
                                .equals(SharedColors.COLOR_RED)) {
                            bayplanDoc.getCntrs().remove(
                                    "" + vContainer.getBay()
                                            + vContainer.getRow()
                                            + vContainer.getTier());
                        }
                    } else {
                        bayplanDoc.getCntrs().remove(
                                "" + vContainer.getBay() + vContainer.getRow()
                                        + vContainer.getTier());
                    }
                } catch (Exception e) {
                    if (((TreeListCell) selection.getCells().get(IndexColumn))
                            .getBackground() != null) {
                        if (!SharedColors.COLOR_RED
                                .equals(((TreeListCell) selection.getCells()
                                        .get(IndexColumn)).getBackground())) {
                            bayplanDoc.getCntrs().remove(
                                    "" + vContainer.getBay()
                                            + vContainer.getRow()
                                            + vContainer.getTier());
                        }
                    } else {
                        bayplanDoc.getCntrs().remove(
                                "" + vContainer.getBay() + vContainer.getRow()
                                        + vContainer.getTier());
                    }
                }
            }
        }

        // Most cases cut Rvalue to the field width and then trim it: "ABCDE12345" in a five-wide
        // column keeps "ABCDE".
        switch (IndexColumn) {
            case 1:
                if (Rvalue.length() >= 13) {
                    vContainer.setContainer_no(Rvalue.substring(0, 13).trim());
                } else {
                    vContainer.setContainer_no(Rvalue.trim());
                }
                break;
            case 2:
                try {
                    // Short input is padded with zeros so the substrings below stay in range, and
                    // the error is still shown. "0102" becomes bay 01, row 02, tier 00.
                    if (Rvalue.length() < 6) {
                        statusLine.setErrorMessage(null, null);
                        statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                                + " - " + Messages.NOT_BAY_ROW_TIER);
                        Rvalue = Rvalue + "0000000";
                    }
                    // Integer.valueOf only checks that each two-character part is numeric; the
                    // text is stored as typed. Each part is written right after its own check, so
                    // a failure on the row keeps the new bay.
                    Integer.valueOf(Rvalue.substring(0, 2));

                    vContainer.setBay("" + Rvalue.substring(0, 2).trim());
                    Integer.valueOf(Rvalue.substring(2, 4));
                    vContainer.setRow("" + Rvalue.substring(2, 4).trim());
                    Integer.valueOf(Rvalue.substring(4, 6));
                    vContainer.setTier("" + Rvalue.substring(4, 6).trim());
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_BAY_ROW_TIER);
                    // On failure the current values are kept.
                    vContainer.setBay(vContainer.getBay());
                    vContainer.setRow(vContainer.getRow());
                    vContainer.setTier(vContainer.getTier());
                }
                break;
            case 3: // operator
                if (Rvalue.length() >= 5) {
                    vContainer.setOperator(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setOperator(Rvalue.trim());
                }
                break;
            case 4: {
                String sztp = vContainer.getSztp();
                if (Rvalue.length() >= 4) {
                    vContainer.setSztp(Rvalue.substring(0, 4).trim());
                } else {
                    vContainer.setSztp(Rvalue.trim());
                }

                // The ISO code and size are recomputed only when the size type actually changed.
                if (!vContainer.getSztp().equals(sztp)) {
                    vContainer.setSztp_iso(SztpConverter.privateConversion(vContainer.getSztp(), ""));
                    vContainer.setSize(SztpConverter.getHeight(vContainer.getSztp_iso()));
                }
            }
            break;
            case 5:
                if (Rvalue.length() >= 1) {
                    vContainer.setFe(Rvalue.substring(0, 1).trim());
                } else {
                    vContainer.setFe(Rvalue.trim());
                }
                break;
            case 6:
                if (Rvalue.length() >= 2) {
                    vContainer.setCargo_type(Rvalue.substring(0, 2).trim());
                } else {
                    vContainer.setCargo_type(Rvalue.trim());
                }
                break;
            case 7:
                if (Rvalue.length() >= 5) {
                    vContainer.setPor(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setPor(Rvalue.trim());
                }
                break;
            case 8:
                if (Rvalue.length() >= 5) {
                    vContainer.setPol(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setPol(Rvalue.trim());
                }
                break;
            case 9:
                if (Rvalue.length() >= 5) {
                    vContainer.setPod(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setPod(Rvalue.trim());
                }
                break;
            case 10:
                if (Rvalue.length() >= 5) {
                    vContainer.setPod2(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setPod2(Rvalue.trim());
                }
                break;
            case 11:
                if (Rvalue.length() >= 5) {
                    vContainer.setFpod(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setFpod(Rvalue.trim());
                }
                break;
            case 12:
                if (Rvalue.length() >= 5) {
                    vContainer.setFdest(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setFdest(Rvalue.trim());
                }
                break;
            case 13:
                try {
                    if (Rvalue.length() >= 5) {
                        // Weight takes at most five characters: "12.345" is parsed as 12.34. A
                        // value that is not a decimal keeps the old weight.
                        vContainer.setWeight(Float.valueOf(Rvalue.substring(0, 5).trim()));
                    } else {
                        vContainer.setWeight(Float.valueOf(Rvalue.trim()));
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt + " - " + Messages.NOT_DECIMAL);
                    vContainer.setWeight(Float.valueOf(vContainer.getWeight()));
                }
                break;
            case 14:
                if (Rvalue.length() >= 1) {
                    vContainer.setWgtgroup(Rvalue.substring(0, 1).trim());
                } else {
                    vContainer.setWgtgroup(Rvalue.trim());
                }
                break;
            case 15:
                if (Rvalue.length() >= 4) {
                    vContainer.setImdg(Rvalue.substring(0, 4).trim());
                } else {
                    vContainer.setImdg(Rvalue.trim());
                }
                break;
            case 16:
                if (Rvalue.length() >= 4) {
                    vContainer.setUnno(Rvalue.substring(0, 4).trim());
                } else {
                    vContainer.setUnno(Rvalue.trim());
                }
                break;
            case 17:
                if (Rvalue.length() >= 2) {
                    vContainer.setDelivery(Rvalue.substring(0, 2).trim());
                } else {
                    vContainer.setDelivery(Rvalue.trim());
                }
                break;
            case 18:
                if (Rvalue.length() >= 6) {
                    vContainer.setTemp(Rvalue.substring(0, 6).trim());
                } else {
                    vContainer.setTemp(Rvalue.trim());
                }
                break;
            case 19:
                // Padding makes the length at least four, so both hi1 and hi2 are set: "AB" gives
                // hi1 "AB" and hi2 "".
                if (Rvalue.length() < 4) {
                    Rvalue = Rvalue + "    ";
                }

                if (Rvalue.length() <= 2) {
                    vContainer.setHi1(Rvalue.trim());
                } else if (Rvalue.length() >= 4) {
                    vContainer.setHi1(Rvalue.substring(0, 2).trim());
                    vContainer.setHi2(Rvalue.substring(2, 4).trim());
                }
                break;
            case 20:
                try {
                    if (Rvalue.length() >= 4) {
                        // The value is parsed to an integer and stored back as text, so leading
                        // zeros drop: "0050" becomes "50".
                        vContainer.setOver_h(Integer.valueOf(Rvalue.substring(
                                0, 4).trim())
                                + "");
                    } else {
                        vContainer.setOver_h(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    // On a parse failure the old value is kept, and a null becomes "0".
                    vContainer.setOver_h((vContainer.getOver_h() == null) ? "0"
                            : vContainer.getOver_h());
                }
                break;
            case 21:
                try {
                    if (Rvalue.length() >= 4) {
                        vContainer.setOver_f(Integer.valueOf(Rvalue.substring(0, 4).trim())
                                        + "");
                    } else {
                        vContainer.setOver_f(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_f((vContainer.getOver_f() == null) ? "0"
                            : vContainer.getOver_f());
                }
                break;
            case 22:
                try {
                    if (Rvalue.length() >= 4) {
                        vContainer.setOver_a(Integer.valueOf(Rvalue.substring(0, 4).trim())
                                        + "");
                    } else {
                        vContainer.setOver_a(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_a((vContainer.getOver_a() == null) ? "0"
                            : vContainer.getOver_a());
                }
                break;
            case 23:
                try {
                    if (Rvalue.length() >= 4) {
                        vContainer.setOver_p(Integer.valueOf(Rvalue.substring(0, 4).trim())
                                        + "");
                    } else {
                        vContainer.setOver_p(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_p((vContainer.getOver_p() == null) ? "0"
                            : vContainer.getOver_p());
                }
                break;
            case 24:
                try {
                    if (Rvalue.length() >= 4) {
                        vContainer.setOver_s(Integer.valueOf(Rvalue.substring(0, 4).trim())
                                        + "");
                    } else {
                        vContainer.setOver_s(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_s((vContainer.getOver_s() == null) ? "0"
                            : vContainer.getOver_s());
                }
                break;
            case 25:
                try {
                    if (Rvalue.length() >= 2) {
                        // Slot fields take at most two digits and follow the same parse and
                        // fallback rules as the four-digit fields above.
                        vContainer.setOver_sloth(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
                    } else {
                        vContainer.setOver_sloth(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_sloth((vContainer.getOver_sloth() == null) ? "0"
                            : vContainer.getOver_sloth());
                }
                break;
            case 26:
                try {
                    if (Rvalue.length() >= 2) {
                        vContainer.setOver_slotp(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
                    } else {
                        vContainer.setOver_slotp(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_slotp((vContainer.getOver_slotp() == null) ? "0"
                            : vContainer.getOver_slotp());
                }
                break;
            case 27:
                try {
                    if (Rvalue.length() >= 2) {
                        vContainer.setOver_slots(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
                    } else {
                        vContainer.setOver_slots(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_slots((vContainer.getOver_slots() == null) ? "0"
                            : vContainer.getOver_slots());
                }
                break;
            case 28:
                try {
                    if (Rvalue.length() >= 2) {
                        vContainer.setOver_slotf(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
                    } else {
                        vContainer.setOver_slotf(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_slotf((vContainer.getOver_slotf() == null) ? "0"
                            : vContainer.getOver_slotf());
                }
                break;
            case 29:
                try {
                    if (Rvalue.length() >= 2) {
                        vContainer.setOver_slota(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
                    } else {
                        vContainer.setOver_slota(Integer
                                .valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_slota(
                            (vContainer.getOver_slota() == null) ? "0"
                                    : vContainer.getOver_slota());
                }
                break;
            case 30:
                if (Rvalue.length() >= 70) {
                    // Remarks are cut to 70 and 200 characters without trimming, so leading and
                    // trailing spaces are kept.
                    vContainer.setRemark(Rvalue.substring(0, 70));
                } else {
                    vContainer.setRemark(Rvalue);
                }
                break;
            case 31:
                if (Rvalue.length() >= 200) {
                    vContainer.setRemark2(Rvalue.substring(0, 200));
                } else {
                    vContainer.setRemark2(Rvalue);
                }
                break;
            case 32:
                if (Rvalue.length() >= 5) {
                    vContainer.setCod(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setCod(Rvalue.trim());
                }
                break;
            case 33:
                if (Rvalue.length() >= 20) {
                    vContainer.setCod_rsn(Rvalue.substring(0, 20).trim());
                } else {
                    vContainer.setCod_rsn(Rvalue.trim());
                }
                break;
            case 34:
                try {
                    if (Rvalue.length() < 6) {
                        statusLine.setErrorMessage(null, null);
                        statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                                        + " - " + Messages.NOT_BAY_ROW_TIER);

                        // Same zero padding and numeric checks as the current position.
                        // pre_position is rebuilt from the three parts on both the success and the
                        // failure path.
                        Rvalue = Rvalue + "0000000";
                    }
                    Integer.valueOf(Rvalue.substring(0, 2));
                    vContainer.setPrebay(Rvalue.substring(0, 2).trim() + "");
                    Integer.valueOf(Rvalue.substring(2, 4));
                    vContainer.setPrerow(Rvalue.substring(2, 4).trim() + "");
                    Integer.valueOf(Rvalue.substring(4, 6));
                    vContainer.setPretier(Rvalue.substring(4, 6).trim() + "");
                    vContainer.setPre_position(vContainer.getPrebay()
                            + vContainer.getPrerow() + vContainer.getPretier());
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_BAY_ROW_TIER);
                    vContainer.setPrebay(vContainer.getPrebay());
                    vContainer.setPrerow(vContainer.getPrerow());
                    vContainer.setPretier(vContainer.getPretier());
                    vContainer.setPre_position(vContainer.getPrebay() + vContainer.getPrerow() + vContainer.getPretier());
                }
                break;
            case 35:
                if (Rvalue.length() >= 5) {
                    vContainer.setShift_port(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setShift_port(Rvalue.trim());
                }
                break;
            case 36:
                if (Rvalue.length() >= 20) {
                    vContainer.setShift_rsn(Rvalue.substring(0, 20).trim());
                } else {
                    vContainer.setShift_rsn(Rvalue.trim());
                }
                break;
            case 37:
                if (Rvalue.length() >= 6) {
                    vContainer.setShift_acct(Rvalue.substring(0, 6).trim());
                } else {
                    vContainer.setShift_acct(Rvalue.trim());
                }
                break;
            case 38:
                if (Rvalue.length() >= 20) {
                    vContainer.setShift_resp(Rvalue.substring(0, 20).trim());
                } else {
                    vContainer.setShift_resp(Rvalue.trim());
                }
                break;
            case 39:
                if (Rvalue.length() >= 1) {
                    vContainer.setShift_type(Rvalue.substring(0, 1).trim());
                } else {
                    vContainer.setShift_type(Rvalue.trim());
                }
                break;
            case 40:
                if (Rvalue.length() >= 1) {
                    vContainer.setShift_loc(Rvalue.substring(0, 1).trim());
                } else {
                    vContainer.setShift_loc(Rvalue.trim());
                }
                break;
            case 41:
                if (Rvalue.length() >= 16) {
                    vContainer.setBl_no(Rvalue.substring(0, 16).trim());
                } else {
                    vContainer.setBl_no(Rvalue.trim());
                }
                break;
            case 42:
                if (Rvalue.length() >= 16) {
                    vContainer.setBook_no(Rvalue.substring(0, 16).trim());
                } else {
                    vContainer.setBook_no(Rvalue.trim());
                }
                break;
        }

        int Index = 0;
        try {
            // The row number in the first column of the first selected row is handed to the label
            // provider before the update. If that read fails, it is taken from the row at the last
            // selected cell's index.
            VCntrTableLabelProvider.setnCount(Integer.valueOf(((TreeListRow) (Object) selection.get(0)).getCell(0).getValue()
                            + ""));
        } catch (Exception e) {

            ArrayList<TreeListCell> elements = selection.getCells();
            Index = elements.get(elements.size() - 1).getSelectionIndex();

            VCntrTableLabelProvider.setnCount(Integer.valueOf(table.getRows().get(Index).getCell(0).getValue()
                            + ""));
        }

        // Relabels the edited container with the new values.
        viewer.update(vContainer, null);

        boolean isCheck = false;
        TreeListRow row = table.getRows().get(Index);
        // If the new key is already in the map, the row's cells from column 1 on are painted red
        // and the container is not put. Otherwise it is put and isCheck is set.
        if (vContainer.getStatus().equals(CntrProperty.STATUS_STACK)) {
            if (bayplanDoc.getCntrs().containsKey(
                    vContainer.getContainer_no())) {
                for (int y = 1; y < row.getCells().size(); y++) {
                    row.getCell(y).setBackground(SharedColors.COLOR_RED);
                }
                statusLine.setErrorMessage(null, null);
                statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                        + " - " + Messages.SAVE_RED);
            } else {
                bayplanDoc.getCntrs().put(vContainer.getContainer_no(),
                        vContainer);
                isCheck = true;
            }
        } else {
            if (bayplanDoc.getCntrs().containsKey(
                    "" + vContainer.getBay() + vContainer.getRow()
                            + vContainer.getTier())) {
                for (int y = 1; y < row.getCells().size(); y++) {
                    row.getCell(y).setBackground(SharedColors.COLOR_RED);
                }
                statusLine.setErrorMessage(null, null);
                statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                        + " - " + Messages.SAVE_RED);
            } else {
                bayplanDoc.getCntrs().put(
                        "" + vContainer.getBay() + vContainer.getRow()
                                + vContainer.getTier(), vContainer);
                isCheck = true;
            }
        }
        // Content is marked changed only when the trimmed text differs from the value before the
        // edit. In that case an accepted key also clears the status error.
        if (!sbeforeEdit.trim().equals(Rvalue.trim())) {
            setContentChanged(true);

            if (vContainer.getStatus().equals(CntrProperty.STATUS_STACK)) {
                if (isCheck) {
                    bayplanDoc.getCntrs().put(vContainer.getContainer_no(),
                            vContainer);
                    statusLine.setErrorMessage(null, null);
                }
            } else {
                if (isCheck) {
                    bayplanDoc.getCntrs().put(
                            "" + vContainer.getBay() + vContainer.getRow()
                                    + vContainer.getTier(), vContainer);
                    statusLine.setErrorMessage(null, null);
                }
            }
        }
        // Returns focus to the table for further editing.
        viewer.getTable().setFocus();
        return isReplace;
    }
}
