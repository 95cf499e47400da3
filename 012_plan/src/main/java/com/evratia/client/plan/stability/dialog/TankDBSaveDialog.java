/*
 * Uploads the current tank data to the database under a plan status the user chooses, using a
 * modal SWT shell with its own event loop. open builds the shell through createContents and blocks
 * until it is disposed. The Upload button runs updatePlanResult: the voyage must be four digits,
 * items.updateSelectedPlan(true) must succeed, then a status from the TankItemComposite radio
 * buttons goes to PlanSqlManager.saveDBTankData. On a connection failure the dialog closes and a
 * server error message is shown; other exceptions go to ExceptionHandler.
 */
package com.evratia.client.plan.stability.dialog;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.PlanSqlManager;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.plan.domain.StbTank;

import java.rmi.NoSuchObjectException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.springframework.remoting.RemoteConnectFailureException;

public class TankDBSaveDialog extends Dialog {

    protected Object result;

    protected Shell shlUploadTankTo;

    private TankItemComposite items;

    /**
     * Create the dialog.
     *
     * @param parent
     * @param style
     */
    public TankDBSaveDialog(Shell parent, int style) {
        super(parent, style);
    }

    /**
     * Create the dialog.
     *
     * @param parent
     */
    public TankDBSaveDialog(Shell parent) {
        this(parent, SWT.NONE);
    }

    /**
     * Open the dialog.
     *
     * @return the result
     */
    public Object open() {
        createContents();
        shlUploadTankTo.open();
        shlUploadTankTo.layout();
        Display display = getParent().getDisplay();
        // Events are dispatched until the shell is disposed, so open() does not return while the
        // dialog is showing.
        while (!shlUploadTankTo.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        return result;
    }

    /**
     * Create contents of the dialog.
     */
    protected void createContents() {

        shlUploadTankTo = new Shell(getParent(), SWT.TITLE | SWT.CLOSE | SWT.BORDER | SWT.APPLICATION_MODAL);
        shlUploadTankTo.setImage(ResourceManager.getPluginImage("com.evratia.client.plan",
                "icons/home/Simbol_DB_UploadtoDB_s.png"));
        shlUploadTankTo.setSize(374, 265);
        shlUploadTankTo.setText("Upload Tank into DB");

        updateButton = new Button(shlUploadTankTo, SWT.NONE);
        updateButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/save.gif"));
        updateButton.setFont(SharedColors.SYSTEM_FONT_9);
        updateButton.setText("Upload");
        updateButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                updatePlanResult();
            }
        });
        updateButton.setBounds(258, 186, 100, 39);

        items = new TankItemComposite(shlUploadTankTo, SWT.NONE);
        // The four-character limit matches the four-digit check in checkValid.
        items.voyage.setTextLimit(4);
        items.setBounds(5, 0, 363, 180);
        items.setCurretSchedule();
    }

    private boolean checkValid() {
        String voyage = items.voyage.getText();
        // The pattern must match the whole text. For example, "0123" passes, while "123" or "12a4"
        // shows a warning and stops the upload.
        if (!voyage.matches("\\d{4}")) {
            PlanMessageHandler.handleMessage(5, "plan.warning.validation.voyage");
            return false;
        }

        final StbTank stbTank = new StbTank();
        stbTank.setVslCd(OasisDataManager.getIndicator().getVslCode());
        stbTank.setVoyNo(OasisDataManager.getIndicator().getVoyNo());
        stbTank.setDirCd(OasisDataManager.getIndicator().getDirection());
        stbTank.setPortCd(OasisDataManager.getIndicator().getPort());
        stbTank.setCallInd(String.valueOf(OasisDataManager.getIndicator().getIndicator()));

        return true;
    }

    protected void updatePlanResult() {

        if (!checkValid())
            return;

        // If updateSelectedPlan(true) returns false, nothing is saved and the dialog stays open.
        if (items.updateSelectedPlan(true)) {
            try {
                // LI is the default. A final selection is checked first, then empty final, then
                // other. With other selected, a label of " ab " becomes "AB".
                String status = CntrProperty.SKD_STATUS_LI;
                if (items.typefinal.getSelection())
                    status = CntrProperty.SKD_STATUS_FINAL;
                else if (items.typeempty.getSelection())
                    status = CntrProperty.SKD_STATUS_EFINAL;
                else if (items.btnOther.getSelection())
                    status = items.lblOther.getText().toUpperCase().trim();

                PlanSqlManager.saveDBTankData(status);
            } catch (Exception e) {
                Throwable cause = e.getCause();
                // Only the direct cause is checked, and by exact class, so a subclass of either
                // exception takes the generic branch.
                if (cause != null && (cause.getClass() == RemoteConnectFailureException.class || cause.getClass() == NoSuchObjectException.class)) {
                    shlUploadTankTo.close();
                    PlanMessageHandler.handleMessage(1, "plan.info.export.server.error", null, "plan.dialog.title.error");
                } else {
                    // The exception message is used as the key for looking up the text in
                    // PlanMessages.
                    String msg = PlanMessages.getString(e.getMessage());
                    ExceptionHandler.handleException(msg, e);
                }
            }
            // The server-error branch has already closed the shell, so this check avoids closing
            // it a second time. After a save or a generic error, the shell is closed here.
            if (!shlUploadTankTo.isDisposed())
                shlUploadTankTo.close();
        }
    }

    /**
     * The field is declared here but assigned in createContents.
     */
    private Button updateButton;
}
