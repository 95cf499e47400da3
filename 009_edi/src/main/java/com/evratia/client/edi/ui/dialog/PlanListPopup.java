/*
 * Shows a caller-supplied list of BayPlanDTO rows in a five-column table and lets the user pick
 * one. A double-click on a row or OK copies the vessel, voyage, direction, port and call indicator
 * of the first selected DTO into Session.planKeyForExport, then closes the dialog. With nothing
 * selected, both actions do nothing and the dialog stays open. The list is turned into an array
 * once while the dialog area is built, which is the input shape ContentProvider expects.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.edi.ui.model.Session;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.edi.domain.BayPlanDTO;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class PlanListPopup extends Dialog {
    private TableViewer planTblViewer;
    private Table planTbl;
    /**
     * Rows to show. It must be non-null when createDialogArea runs, since that method calls
     * toArray on it.
     */
    private List bayPlanList;

    public PlanListPopup(Shell parentShell, List bayPlanList) {
        super(parentShell);
        this.bayPlanList = bayPlanList;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        final Composite container = (Composite) super.createDialogArea(parent);
        planTblViewer = new TableViewer(container, SWT.BORDER
            | SWT.FULL_SELECTION);
        planTblViewer.setLabelProvider(new TableLabelProvider());
        planTblViewer.setContentProvider(new ContentProvider());
        // PlanTblViewerSorter's getSortValue treats every pair of elements as equal.
        planTblViewer.setSorter(new PlanTblViewerSorter());
        planTbl = planTblViewer.getTable();
        planTbl.setFont(ResourceManager.getFont(
            "Lucida Sans Typewriter", 9, SWT.NORMAL));
        planTbl.setHeaderVisible(true);
        planTbl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        final TableColumn vesselCol = new TableColumn(planTbl, SWT.NONE);
        vesselCol.setWidth(92);
        vesselCol.setText("Vessel Code");

        final TableColumn voyageNoCol = new TableColumn(planTbl, SWT.NONE);
        voyageNoCol.setWidth(87);
        voyageNoCol.setText("Voyage No.");

        final TableColumn dirCol = new TableColumn(planTbl, SWT.NONE);
        dirCol.setWidth(57);
        dirCol.setText("Direction");

        final TableColumn portCol = new TableColumn(planTbl, SWT.NONE);
        portCol.setWidth(89);
        portCol.setText("Port");

        final TableColumn indCol = new TableColumn(planTbl, SWT.NONE);
        indCol.setWidth(57);
        indCol.setText("Indicator");

        // Input is set only after the providers and all five columns exist.
        initializeComponent();
        addListener();
        return container;
    }

    private void initializeComponent() {
        // toArray returns a new array, so later changes to the list do not show unless the input
        // is set again.
        planTblViewer.setInput(bayPlanList.toArray());
    }

    class TableLabelProvider extends LabelProvider implements ITableLabelProvider {

        /**
         * Column indexes follow the creation order of the five columns in createDialogArea. Any
         * other index shows an error text instead of throwing.
         */
        public String getColumnText(Object element, int columnIndex) {
            BayPlanDTO planDTO = (BayPlanDTO) element;
            switch(columnIndex) {
                case 0:
                    return planDTO.vslCd;
                case 1:
                    return planDTO.voyNo;
                case 2:
                    return planDTO.dirCd;
                case 3:
                    return planDTO.portCd;
                case 4:
                    return planDTO.callInd;
                default:
                    return "invalid column number : " + columnIndex;
            }
        }

        public Image getColumnImage(Object element, int columnIndex) {
            return null;
        }
    }

    class ContentProvider implements IStructuredContentProvider {

        public Object[] getElements(Object inputElement) {
            // The input must be the Object[] set in initializeComponent; any other input type
            // fails this cast.
            return (Object[])inputElement;
        }

        public void dispose() {}

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
    }

    /**
     * Registers one listener, for double-clicks only, which writes the chosen plan key into the
     * session and closes the popup.
     */
    private void addListener() {
        Listener listener = new Listener() {
            public void handleEvent(Event e) {
                switch(e.type) {
                    case SWT.MouseDoubleClick :
                        // The widget check keeps the handler tied to the plan table, even though
                        // the switch could serve other widgets.
                        if (e.widget == planTbl) {
                            IStructuredSelection selection = (IStructuredSelection) planTblViewer.getSelection();
                            BayPlanDTO planDTO = (BayPlanDTO)selection.getFirstElement();
                            // A double-click on empty space leaves the selection empty, so nothing
                            // is written and the popup stays open.
                            if (planDTO == null) {
                                break;
                            }

                            Session session = Session.getInstance();
                            // The fields are written into the existing session key object, which
                            // replaces its previous values in place.
                            session.planKeyForExport.vslCd = planDTO.vslCd;
                            session.planKeyForExport.voyNo = planDTO.voyNo;
                            session.planKeyForExport.dirCd = planDTO.dirCd;
                            session.planKeyForExport.portCd = planDTO.portCd;
                            session.planKeyForExport.callInd = planDTO.callInd;

                            PlanListPopup.this.close();
                        }
                        break;
                }
            }
        };
        planTbl.addListener(SWT.MouseDoubleClick, listener);
    }

    /**
     * Create contents of the button bar
     * @param parent
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // OK is the default button, so Enter in the dialog triggers the OK path.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    /**
     * Return the initial size of the dialog
     */
    protected Point getInitialSize() {
        return new Point(373, 378);
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText("Bay Plans");
    }

    @Override
    protected void buttonPressed(int buttonId) {
        // Cancel closes directly without touching the session key.
        if(buttonId == IDialogConstants.CANCEL_ID) {
            close();
            return;
        }
        if(buttonId == IDialogConstants.OK_ID) {
            // Same selection handling as the double-click listener: only the first selected DTO is
            // used.
            IStructuredSelection selection = (IStructuredSelection) planTblViewer.getSelection();
            BayPlanDTO planDTO = (BayPlanDTO)selection.getFirstElement();
            if (planDTO == null) {
                return;
            }

            Session session = Session.getInstance();
            session.planKeyForExport.vslCd = planDTO.vslCd;
            session.planKeyForExport.voyNo = planDTO.voyNo;
            session.planKeyForExport.dirCd = planDTO.dirCd;
            session.planKeyForExport.portCd = planDTO.portCd;
            session.planKeyForExport.callInd = planDTO.callInd;

            close();
            return;
        }

        // Any other button ID falls through to the standard dialog handling.
        super.buttonPressed(buttonId);
    }
}
