package com.evratia.client.cbf.ui.dialog;

import com.evratia.client.common.Activator;
import com.evratia.client.widget.common.message.MessageHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Listener for the apply button of the POD/operator dialog. It passes the chosen codes to the
 * plugin activator when standalone, or to the open editor view otherwise.
 */
class ItemDialog$3 extends SelectionAdapter
{
  final ItemDialog itemDialog;

  ItemDialog$3(ItemDialog dialog)
  {
    this.itemDialog = dialog;
  }
  @Override
  public void widgetSelected(SelectionEvent event) {
    boolean isMsg = false;
    // Standalone mode applies without asking; otherwise the user must confirm, and declining does
    // nothing.
    if (ItemDialog.isStandalone(this.itemDialog))
      isMsg = true;
    else {
      isMsg = MessageHandler.openMessageBtnEvent(ItemDialog.getParentShell(this.itemDialog), "Warning", 
        "The values will be changed in volume table. Do you want to apply that?", "CONFIRM");
    }

    if (isMsg) {
      ArrayList<String> POD = new ArrayList<>();
      ArrayList<String> Operator = new ArrayList<>();
      String[] aSchedule = null;
      HashMap<String, Object> map;
      // Selection keys look like "<group>_<suffix>". Only the text before the first "_" decides
      // the group. The sort fixes the scan order, but both lists are re-sorted below anyway.
      try { Object[] keys = ItemDialog.getSelectionMap(this.itemDialog).keySet().toArray();
        Arrays.sort(keys);
        for (int y = 0; y < keys.length; y++) {
          String[] aTemp = keys[y].toString().split("_");
          if ("POD".equals(aTemp[0].trim())) {
            POD.add((String)ItemDialog.getSelectionMap(this.itemDialog).get(keys[y]));
          } else if ("Operator".equals(aTemp[0].trim())) {
            String cKey = (String)ItemDialog.getSelectionMap(this.itemDialog).get(keys[y]);
            // An empty operator code is kept as "X"
            if (cKey.trim().length() == 0) {
              cKey = "X";
            }
            Operator.add(cKey);
          }
        }

        // An empty POD or operator list stops here. The dialog stays open with its selection kept,
        // and focus goes back to the volume grid.
        if (POD.isEmpty()) {
          MessageHandler.openMessage(ItemDialog.getParentShell(this.itemDialog), "CBF", "User have to select POD, OPR.", "ERROR");
          ItemDialog.getVolumeGridHolder(this.itemDialog).getGrid().setFocus();
          return;
        }if (Operator.isEmpty()) {
          MessageHandler.openMessage(ItemDialog.getParentShell(this.itemDialog), "CBF", "User have to select POD, OPR.", "ERROR");
          ItemDialog.getVolumeGridHolder(this.itemDialog).getGrid().setFocus();
          return;
        }

        // The schedule array is read by position: 0 vessel, 1 voyage, 2 lane, 3 POL, 4 direction.
        // It needs at least five entries.
        aSchedule = ItemDialog.getEditorView(this.itemDialog).getSchedule();

        map = new HashMap<>();
        map.put("sysUser", Activator.getUSER());
        map.put("vslCd", aSchedule[0]);
        map.put("skdVoyNo", aSchedule[1]);
        map.put("skdDirCd", aSchedule[4]);
        map.put("polCd", aSchedule[3]);
        map.put("laneCd", aSchedule[2]);
        String BkgFcasNo = ItemDialog.getEditorView(this.itemDialog).getBkgFcastNo();

        List<Integer> IndexList = new ArrayList<>();
        Hashtable<Integer, String> IndexMap = new Hashtable<>();
        int nTemp = -1;
        for (int x = 0; x < POD.size(); x++) {
          // Selected PODs are reordered to follow their position in the dialog's POD list, ranked
          // by the dialog's comparator. A code not found there gets index -1.
          nTemp = ItemDialog.getPodList(this.itemDialog).indexOf(POD.get(x));
          IndexList.add(Integer.valueOf(nTemp));
          IndexMap.put(Integer.valueOf(nTemp), POD.get(x));
        }
        Collections.sort(IndexList, this.itemDialog.comparator);
        POD.clear();
        for (int i = 0; i < IndexList.size(); i++) {
          POD.add(IndexMap.get(IndexList.get(i)));
        }

        IndexList.clear();
        IndexMap.clear();
        for (int x = 0; x < Operator.size(); x++) {
          // The "X" placeholder is turned back into "" so it matches the blank entry in the
          // operator list. The stored value stays "X".
          nTemp = ItemDialog.getOperatorList(this.itemDialog).indexOf("X".equals(Operator.get(x)) ? "" : (String)Operator.get(x));
          IndexList.add(Integer.valueOf(nTemp));
          IndexMap.put(Integer.valueOf(nTemp), Operator.get(x));
        }
        Collections.sort(IndexList, this.itemDialog.comparator);
        Operator.clear();
        for (int i = 0; i < IndexList.size(); i++) {
          Operator.add(IndexMap.get(IndexList.get(i)));
        }

        map.put("podCd", POD);
        map.put("operCd", Operator);
        map.put("bkgFcastNo", BkgFcasNo);

        // Standalone mode only hands the map to the activator. No editor view is touched, and the
        // toolbar steps below are skipped.
        if (ItemDialog.isStandalone(this.itemDialog)) {
          com.evratia.client.cbf.Activator.setPodOpr(map);
        } else {
        ItemDialog.getEditorView(this.itemDialog).volumeComposite.setPod(POD);
        ItemDialog.getEditorView(this.itemDialog).volumeComposite.setOperator(Operator);

        boolean initCheckValue = false;
        // Setting POD/operator must come before the tree resets, so the rebuilt trees use the new
        // selection. If this throws, the same three calls run once more. A second failure goes to
        // the outer handler.
        try {
          ItemDialog.getEditorView(this.itemDialog).volumeComposite.ResetVolumeTree();

          ItemDialog.getEditorView(this.itemDialog).composite_cbf.ResetMainCBFTree();
          ItemDialog.getEditorView(this.itemDialog).composite_cbf.setOpenSchedule(ItemDialog.getEditorView(this.itemDialog).composite_cbf.getOpenScheduleDomain());
        }
        catch (Exception eLog)
        {
          ItemDialog.getEditorView(this.itemDialog).volumeComposite.ResetVolumeTree();

          ItemDialog.getEditorView(this.itemDialog).composite_cbf.ResetMainCBFTree();
          ItemDialog.getEditorView(this.itemDialog).composite_cbf.setOpenSchedule(ItemDialog.getEditorView(this.itemDialog).composite_cbf.getOpenScheduleDomain());
        }

        // Special cargo is saved in order 0 to 7, and each grid is minus-checked right after its
        // save succeeds. The first save that returns false stops the chain. The volume check and
        // the collapses are then skipped, but the save toolbar below is still enabled.
        if (ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(0)) {
          ItemDialog.getEditorView(this.itemDialog).specialComposite.ComprehensiveMinusCheck(ItemDialog.getEditorView(this.itemDialog).specialComposite.gridTableViewer_rf, 0);
          if (ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(1)) {
            ItemDialog.getEditorView(this.itemDialog).specialComposite.ComprehensiveMinusCheck(ItemDialog.getEditorView(this.itemDialog).specialComposite.gridTableViewer_dg, 1);
            if (ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(2)) {
              ItemDialog.getEditorView(this.itemDialog).specialComposite.ComprehensiveMinusCheck(ItemDialog.getEditorView(this.itemDialog).specialComposite.gridTableViewer_ak, 2);
              if (ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(3)) {
                ItemDialog.getEditorView(this.itemDialog).specialComposite.ComprehensiveMinusCheck(ItemDialog.getEditorView(this.itemDialog).specialComposite.gridTableViewer_bb, 3);
                if (ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(4)) {
                  ItemDialog.getEditorView(this.itemDialog).specialComposite.ComprehensiveMinusCheck(ItemDialog.getEditorView(this.itemDialog).specialComposite.gridTableViewer_bn, 4);
                  if (ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(5)) {
                    ItemDialog.getEditorView(this.itemDialog).specialComposite.ComprehensiveMinusCheck(ItemDialog.getEditorView(this.itemDialog).specialComposite.gridTableViewer_dm, 5);
                    if (ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(6)) {
                      ItemDialog.getEditorView(this.itemDialog).specialComposite.ComprehensiveMinusCheck(ItemDialog.getEditorView(this.itemDialog).specialComposite.gridTableViewer_hg, 6);
                      if (ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(7)) {
                        ItemDialog.getEditorView(this.itemDialog).specialComposite.ComprehensiveMinusCheck(ItemDialog.getEditorView(this.itemDialog).specialComposite.gridTableViewer_hi, 7);

                        ItemDialog.getEditorView(this.itemDialog).specialComposite.isBtnSave(false);
                        initCheckValue = ItemDialog.getEditorView(this.itemDialog).volumeComposite.checkValue();

                        // Once the volume check passes, the messages are reset, the schedule
                        // reloaded, and all eight saves run again. Their results are ignored.
                        if (initCheckValue) {
                          ItemDialog.getEditorView(this.itemDialog).InitMessage();

                          ItemDialog.getEditorView(this.itemDialog).composite_cbf.setOpenSchedule(ItemDialog.getEditorView(this.itemDialog).composite_cbf.getOpenScheduleDomain());

                          ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(0);
                          ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(1);
                          ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(2);
                          ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(3);
                          ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(4);
                          ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(5);
                          ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(6);
                          ItemDialog.getEditorView(this.itemDialog).specialComposite.SpecialCargoSave(7);
                        }
                        ItemDialog.getEditorView(this.itemDialog).composite_cbf.collapseAll();

                        ItemDialog.getEditorView(this.itemDialog).volumeComposite.collapseAll();
                      }
                    }
                  }
                }
              }
            }
          }
        }
        ItemDialog.getEditorView(this.itemDialog).toolBar_save.getItem(0).setEnabled(true);
        ItemDialog.getEditorView(this.itemDialog).toolBar_saveAs.getItem(0).setEnabled(true);
        }
        // The selection is cleared and the dialog closed only when the whole apply step completes.
        ItemDialog.getSelectionMap(this.itemDialog).clear();

        this.itemDialog.getShell().close();
      }
      catch (Exception e)
      {
        // Any failure is logged and shown. The dialog stays open with its selection unchanged.
        ItemDialog.getLogger().error(e);
        MessageHandler.openMessage(ItemDialog.getParentShell(this.itemDialog), "CBF", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
        return;
      }
    }
  }
}
