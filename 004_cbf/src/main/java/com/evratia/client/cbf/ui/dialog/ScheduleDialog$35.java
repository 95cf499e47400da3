package com.evratia.client.cbf.ui.dialog;

import com.evratia.client.cbf.file.convert.CbfConvertRoot;
import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.cbf.util.ShowViewAction;
import com.evratia.client.common.Activator;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.cbf.domain.ModelCbfViewListDomain;
import com.evratia.server.cbf.domain.PodListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Loading step run under a progress dialog. Mode 1 opens a fresh CBF editor for the chosen
 * schedule. Mode 2 reloads an existing editor from the stored model CBF. Any other mode only ends
 * the task.
 */
class ScheduleDialog$35 implements IRunnableWithProgress
{
  final ScheduleDialog scheduleDialog;
  private final ProgressMonitorDialog progressDlg;

  ScheduleDialog$35(ScheduleDialog dialog, ProgressMonitorDialog progressDlg)
  {
    this.scheduleDialog = dialog;
    this.progressDlg = progressDlg;
  }
  @Override
  public void run(IProgressMonitor monitorView) throws InvocationTargetException, InterruptedException {
    // Monitor calls are wrapped in syncExec so they run on the display thread. The task total is
    // 10, but only a few units are reported.
    this.progressDlg.getShell().getDisplay().syncExec(new Runnable()
    {
      @Override
      public void run() {
        monitorView.beginTask("Data loading !!!", 10);
      }
    });
    // Short 30 ms pause. An interrupt is swallowed and loading carries on.
    try {
      Thread.sleep(30L);
    } catch (InterruptedException e) {
    }
    if (ScheduleDialog.getOpenMode(this.scheduleDialog) == 1) {
      this.progressDlg.getShell().getDisplay().syncExec(new Runnable()
      {
        @Override
        public void run() {
          monitorView.worked(1);
        }
      });
      try {
        Thread.sleep(30L);
      } catch (InterruptedException e) {
      }

      ShowViewAction sva = new ShowViewAction(ScheduleDialog.getWorkbenchWindow(this.scheduleDialog), "CBF Editor", "com.evratia.client.cbf.ui.view.CbfEditorView", false);

      sva.run();
      CbfEditorView view = (CbfEditorView)ScheduleDialog.getWorkbenchWindow(this.scheduleDialog).getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");

      // The editor parts are cleared before loading, so no data from a prior schedule remains.
      view.volumeComposite.ClearAll();
      view.composite_cbf.ClearAll();
      view.specialComposite.ClearAll();
      view.ClearAll();
      HashMap<String, Object> map = new HashMap<>();
      map.put("laneCd", ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getLaneCd());
      map.put("bkgNo", ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getBkgFcastNo());

      map.put("cateCd", "PORT");
      // Colour lists hold the background at index 0 and the foreground at index 1, keyed by
      // favourite code. A repeated code keeps the last entry.
      Hashtable<String, ArrayList<String>> pod = new Hashtable<>();
      ArrayList<PodListDomain> podList = CbfManagerServer.getInstance().CbfPodList(map);
      PodListDomain podDomain = null;
      ArrayList<String> podColor;
      for (int x = 0; x < podList.size(); x++)
      {
        podColor = new ArrayList<>(2);
        podDomain = podList.get(x);
        podColor.add(0, podDomain.getBgColrCtnt());
        podColor.add(1, podDomain.getFrgrndColrCtnt());

        pod.put(podDomain.getFavoriteCd(), podColor);
      }

      // The same map is reused: only cateCd changes, while laneCd and bkgNo still apply to the
      // operator query.
      map.put("cateCd", "OPER");
      Hashtable<String, ArrayList<String>> oper = new Hashtable<>();
      ArrayList<PodListDomain> operList = CbfManagerServer.getInstance().GetOperatorList(map);
      PodListDomain operDomain = null;
      for (int x = 0; x < operList.size(); x++)
      {
        ArrayList<String> operColor = new ArrayList<>(2);
        operDomain = operList.get(x);
        operColor.add(0, operDomain.getBgColrCtnt());
        operColor.add(1, operDomain.getFrgrndColrCtnt());

        // A blank operator code is stored under "X", the same key the item dialog uses for an
        // empty operator.
        oper.put(operDomain.getFavoriteCd().trim().length() == 0 ? "X" : operDomain.getFavoriteCd(), operColor);
      }

      view.setPodTable(pod);
      view.setOperTable(oper);

      monitorView.worked(1);
      view.setComposite_seek(ScheduleDialog.getSelectedSchedule(this.scheduleDialog));
      view.volumeComposite.Input_volume();
      view.specialComposite.SpecialCargoSelect(0);
      view.specialComposite.SpecialCargoSelect(1);
      view.specialComposite.SpecialCargoSelect(2);
      view.specialComposite.SpecialCargoSelect(3);
      view.specialComposite.SpecialCargoSelect(4);
      view.specialComposite.SpecialCargoSelect(5);
      view.specialComposite.SpecialCargoSelect(6);
      view.specialComposite.SpecialCargoSelect(7);

      // Only this result decides whether the dialog closes in mode 1. A false result leaves it
      // open.
      boolean isResult = view.composite_cbf.setOpenSchedule(ScheduleDialog.getSelectedSchedule(this.scheduleDialog));

      // && stops at the first save that fails. The save button is enabled and the trees closed
      // only if all eight succeed.
      if (view.specialComposite.SpecialCargoSave(0) && view.specialComposite.SpecialCargoSave(1)
          && view.specialComposite.SpecialCargoSave(2) && view.specialComposite.SpecialCargoSave(3)
          && view.specialComposite.SpecialCargoSave(4) && view.specialComposite.SpecialCargoSave(5)
          && view.specialComposite.SpecialCargoSave(6) && view.specialComposite.SpecialCargoSave(7))
      {
        view.specialComposite.isBtnSave(true);
        view.composite_cbf.collapseAll();
        view.volumeComposite.GridCloseAll();
      }

      // The indicator is published whether or not the schedule opened. The ribbon title below
      // reads it back from DataHelper.
      VslSchedule indicator = new VslSchedule();
      indicator.setLane(ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getLaneCd());
      indicator.setPort(ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getPolCd());
      indicator.setDirection(ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getSkdDirCd());
      indicator.setUser(Activator.getUSER());
      indicator.setVoyNo(ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getSkdVoyNo());
      indicator.setVslCode(ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getVslCd());
      indicator.setCode(ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getBkgFcastNo());
      indicator.setEta(ScheduleDialog.toVslDate(this.scheduleDialog, ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getVpsEtaDt()));
      indicator.setEtd(ScheduleDialog.toVslDate(this.scheduleDialog, ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getVpsEtdDt()));
      DataHelper.setIndicator(indicator);
      if (isResult)
      {
        view.composite_cbf.collapseAll();
        // A failure building the title is ignored. The task still ends and the dialog still closes
        // in finally.
        try {
          com.evratia.client.cbf.Activator.getRibbonShell().setText(ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getBkgFcastNo() + " - " + CbfConvertRoot.getXmlSkdHeader(DataHelper.getIndicator()));
        }
        catch (Exception e)
        {
          monitorView.done();
        }
        finally
        {
          monitorView.done();

          this.scheduleDialog.close();
        }
      }
    }
    else if (ScheduleDialog.getOpenMode(this.scheduleDialog) == 2) {
      ScheduleDialog.getEditorView(this.scheduleDialog).ClearAll();
      this.progressDlg.getShell().getDisplay().syncExec(new Runnable()
      {
        @Override
        public void run() {
          monitorView.worked(1);
        }
      });
      ArrayList<ModelCbfViewListDomain> cbfList = null;
      try {
        // This query uses voyNo/dirCd rather than the skdVoyNo/skdDirCd keys the item dialog
        // sends.
        HashMap<String, Object> map = new HashMap<>();
        map.put("vslCd", ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getVslCd());
        map.put("voyNo", ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getSkdVoyNo());
        map.put("dirCd", ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getSkdDirCd());
        map.put("polCd", ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getPolCd());
        map.put("laneCd", ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getLaneCd());

        map.put("laneCd", ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getLaneCd());
        map.put("bkgFcastNo", ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getBkgFcastNo());
        cbfList = CbfManagerServer.getInstance().ModelCbfView(map);

        // An empty model list shows a warning and leaves the dialog open for another choice.
        if (cbfList.size() > 0) {
          ScheduleDialog.getEditorView(this.scheduleDialog).setComposite_seek(ScheduleDialog.getSelectedSchedule(this.scheduleDialog));

          map.put("laneCd", ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getLaneCd());
          // bkgNo is added beside bkgFcastNo because the POD and operator queries take that key.
          map.put("bkgNo", ScheduleDialog.getSelectedSchedule(this.scheduleDialog).getBkgFcastNo());

          map.put("cateCd", "PORT");
          Hashtable<String, ArrayList<String>> pod = new Hashtable<>();
          ArrayList<PodListDomain> podList = CbfManagerServer.getInstance().CbfPodList(map);
          PodListDomain podDomain = null;
          for (int x = 0; x < podList.size(); x++)
          {
            ArrayList<String> podColor = new ArrayList<>(2);
            podDomain = podList.get(x);
            podColor.add(0, podDomain.getBgColrCtnt());
            podColor.add(1, podDomain.getFrgrndColrCtnt());

            pod.put(podDomain.getFavoriteCd(), podColor);
          }

          map.put("cateCd", "OPER");
          Hashtable<String, ArrayList<String>> oper = new Hashtable<>();
          ArrayList<PodListDomain> operList = CbfManagerServer.getInstance().GetOperatorList(map);
          PodListDomain operDomain = null;
          for (int x = 0; x < operList.size(); x++)
          {
            ArrayList<String> operColor = new ArrayList<>(2);
            operDomain = operList.get(x);
            operColor.add(0, operDomain.getBgColrCtnt());
            operColor.add(1, operDomain.getFrgrndColrCtnt());

            oper.put(operDomain.getFavoriteCd().trim().length() == 0 ? "X" : operDomain.getFavoriteCd(), operColor);
          }

          ScheduleDialog.getEditorView(this.scheduleDialog).setPodTable(pod);
          ScheduleDialog.getEditorView(this.scheduleDialog).setOperTable(oper);

          monitorView.worked(1);

          ScheduleDialog.getEditorView(this.scheduleDialog).setTree(cbfList);

          // Special cargo loads in the order 1, 2, 3, 7, 0, 4, 5, 6, not in numeric order as mode
          // 1 does.
          ScheduleDialog.getEditorView(this.scheduleDialog).SpecialCargoSelect(1);
          ScheduleDialog.getEditorView(this.scheduleDialog).SpecialCargoSelect(2);
          ScheduleDialog.getEditorView(this.scheduleDialog).SpecialCargoSelect(3);
          ScheduleDialog.getEditorView(this.scheduleDialog).SpecialCargoSelect(7);
          ScheduleDialog.getEditorView(this.scheduleDialog).SpecialCargoSelect(0);
          ScheduleDialog.getEditorView(this.scheduleDialog).SpecialCargoSelect(4);
          ScheduleDialog.getEditorView(this.scheduleDialog).SpecialCargoSelect(5);
          ScheduleDialog.getEditorView(this.scheduleDialog).SpecialCargoSelect(6);

          this.scheduleDialog.close();
        } else {
          monitorView.done();
          MessageHandler.openMessage(ScheduleDialog.getWorkbenchWindow(this.scheduleDialog), "CBF", "Data was not found.", "WARN");
        }
      }
      catch (Exception e)
      {
        // The early return skips the final done(), so done() is called here first.
        ScheduleDialog.getLogger().error(e);
        monitorView.done();
        MessageHandler.openMessage(ScheduleDialog.getWorkbenchWindow(this.scheduleDialog), "CBF", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
        return;
      }

    }

    // Reached after mode 1, after mode 2 without an error (a second done() when no data was
    // found), and for any other mode.
    monitorView.done();
  }
}
