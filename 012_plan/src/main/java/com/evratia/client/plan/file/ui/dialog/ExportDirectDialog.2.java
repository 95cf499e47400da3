/*
 * Shows a modal "Save Plan File" window with an ExportItemComposite and a Local Save button, and
 * writes the current plan to a local XML file. Pressing the button runs updatePlanResult. It goes
 * ahead only if the composite accepts the selected plan. It then builds a default folder and file
 * name from the plan.xml.path preference and the schedule held by OasisDataManager, and opens a
 * save file dialog. After a confirmed save it writes the plan and tank data, clears the
 * plan-changed flag and starts the auto saver on the new file. It then disposes the window, which
 * ends the event loop in open.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.file.convert.PlanConvertRoot;
import com.evratia.client.plan.file.convert.autosave.PlanAutoSaver;
import com.evratia.client.plan.file.convert.autosave.PlanSaveOption;
import com.evratia.client.plan.file.convert.autosave.PlanSaveXMLOption;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;

import java.io.File;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class ExportDirectDialog extends Dialog {

    protected Object  result;
    protected Shell   shell;
    private ExportItemComposite items;
    private Button updateButton;


    public ExportDirectDialog(Shell parent, int style) {
        super(parent, style);
    }

    public ExportDirectDialog(Shell parent) {
        this(parent, 0);
    }

    /**
     * Builds the shell, then runs the SWT event loop, blocking the caller until the shell is
     * disposed by a finished save or by the window's close box.
     */
    public Object open() {
        createContents();
        shell.open();
        shell.layout();
        Display display = getParent().getDisplay();
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        return result;
    }

    protected void createContents() {
        shell = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
        shell.setImage(ResourceManager.getPluginImage("com.evratia.client.plan",
                "icons/home/Simbol_File_SavePlan_s.png"));
        shell.setSize(374, 325);
        shell.setText("Save Plan File");

        updateButton = new Button(shell, SWT.NONE);
        updateButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(),"icon/save.gif"));
        updateButton.setFont(SharedColors.SYSTEM_FONT_9);
        updateButton.setText("Local Save");
        // PlanOption.setPol runs after updatePlanResult returns, whether the user saved, cancelled
        // the file dialog or the composite refused the plan.
        updateButton.addSelectionListener(new SelectionAdapter() {
              public void widgetSelected(SelectionEvent e) {
                  updatePlanResult();
                  PlanOption.setPol();
              }
          });
          updateButton.setBounds(235, 251, 123, 39);

        items  = new ExportItemComposite(shell, SWT.NONE);
        items.setBounds(5, 0, 363, 245);
        items.setCurretSchedule();
    }

    /**
     * Nothing happens unless items.updateSelectedPlan(false) returns true. The default folder is
     * the preference path, plus a subfolder named by the vessel code when a schedule is loaded.
     * mkdir creates a missing level, one level at a time.
     */
    protected void updatePlanResult() {
        if (items.updateSelectedPlan(false)){
            Display display = Display.getDefault();
            if (display != null) {
                FileDialog dlg = new FileDialog(shell, SWT.SAVE);
                IPreferenceStore store=Activator.getDefault().getPreferenceStore();
                String spath=store.getString("plan.xml.path");

                File file=new File(spath);
                if (!file.exists()) {
                    file=new File(spath);
                    file.mkdir();
                }

                if (OasisDataManager.getIndicator()!=null) {
                    String vessel=OasisDataManager.getIndicator().getVslCode();
                    spath=spath+"/"+vessel;
                    file=new File(spath);
                    if (!file.exists()) {
                        file=new File(spath);
                        file.mkdir();
                    }
                }

                dlg.setFilterPath(spath);
                dlg.setText("Save Plan File");

                String FILTER_NAME[] = { "XML File (*.xml)" };
                String EXTENSION[] = { "*.xml" };

                dlg.setFilterNames(FILTER_NAME);
                dlg.setFilterExtensions(EXTENSION);

                // Suggested name: vessel ABCD, voyage 0012, direction E and port PUS give
                // PLAN_ABCD-0012-E-PUS- followed by the status name and .xml. The status starts as
                // the loading instruction name, and the empty final plan flag wins over the final
                // plan flag because it is checked last.
                VslSchedule skd=OasisDataManager.getIndicator();
                if (skd!=null) {
                    String filename="PLAN_";
                    filename=filename+skd.getVslCode()+"-"+skd.getVoyNo()+"-"+skd.getDirection()+"-"+skd.getPort()+"-";

                    String status=getSkdTypeName(CntrProperty.SKD_STATUS_LI);
                    if (skd.isFinalplan()) {
                        status=getSkdTypeName(CntrProperty.SKD_STATUS_FINAL);
                    }
                    if (skd.isEfinalplan()) {
                        status=getSkdTypeName(CntrProperty.SKD_STATUS_EFINAL);
                    }
                    filename=filename+status+".xml";

                    dlg.setFileName(filename);
                }
                String path=dlg.open();
                // A cancelled file dialog returns null and leaves the export window open.
                if (path==null) return;

                // The body runs once, because shell.dispose at its end makes the loop condition
                // false. The window therefore closes after a save and also after the user declines
                // to overwrite.
                while (!shell.isDisposed()) {

                    path=dlg.getFilterPath()+File.separator+dlg.getFileName();
                    File dir = new File(dlg.getFilterPath());
                    File temp=null;
                    File[] files=dir.listFiles();
                    boolean ispass=true;
                    // An existing file with the same name in the chosen folder triggers an
                    // overwrite question, and the answer decides whether anything is written.
                    for (int i=0;files!=null && i < files.length;i++) {
                        temp=files[i];
                        if (temp.getName().equals(dlg.getFileName())) {
                                ispass= PlanMessageHandler.getMessageResult("plan.local.save.question",null,"plan.dialog.title.question");
                        }
                    }

                    if (ispass) {
                        PlanConvertRoot.saveLocalPlanFile(path,items.getOperator(),items.polPort.getText());
                        PlanOption.setPlanChanged(false);

                        PlanConvertRoot pcr = new PlanConvertRoot();
                        // Tank data is saved under the base path without the extension, e.g.
                        // C:/plans/ABCD/PLAN_X.xml becomes C:/plans/ABCD/PLAN_X.
                        path=path.replace(".xml", "");
                        pcr.SaveFileTankData(path);
                        // The success message and the auto saver depend only on the tank data
                        // save. The plan file has already been written and the changed flag
                        // already cleared by this point.
                        if (pcr.isSaveSuccess()) {
                            PlanMessageHandler.handleMessage(1, "plan.info.save.success",null,"plan.dialog.title.information");
                            String statusKey=PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
                            PlanSaveOption option = new PlanSaveXMLOption(path+".xml",items.getOperator(),items.polPort.getText());
                            PlanAutoSaver.getInstance(option, com.evratia.client.common.Activator.getStatusLineManager(statusKey)).startSave();
                        }
                    }
                    shell.dispose();
                }
                if (!shell.isDisposed()) shell.close();
            }
        }
    }

    /**
     * Finds the display name for a status code by matching its index in the parallel arrays
     * SKD_TYPE_CODE_ALL and SKD_TYPE_NAME_ALL. An unknown code yields an empty string, so the file
     * name would end in -.xml.
     */
    private String getSkdTypeName(String type) {
        for (int i=0;i<CntrProperty.SKD_TYPE_CODE_ALL.length;i++) {
            if (CntrProperty.SKD_TYPE_CODE_ALL[i].equals(type)) {
                return CntrProperty.SKD_TYPE_NAME_ALL[i];
            }
        }
        return "";
    }
}
