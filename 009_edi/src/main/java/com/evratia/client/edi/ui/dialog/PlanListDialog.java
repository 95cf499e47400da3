/*
 * Builds a bay plan search dialog. The vessel and port combos and an ETA date range feed
 * inquirySchedule, and its result list becomes the TableViewer input. Picking a row by
 * double-click or OK copies that row's cell texts into a VslSchedule, hands it to
 * ExportDialog.sked and closes the dialog. The query runs once while the dialog area is built,
 * again on Enter in the port combo, and again on a press of the search button. Clicking a column
 * header resorts the rows through the viewer's PlanListViewerSorter and marks that column with an
 * arrow icon. The column order created in initializeTable is the order getVslSchedule reads cells
 * by index, so the two must change together.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.core.service.edi.EdiManagerServer;
import com.evratia.client.ceditor.schdule.ScheduleController;
import com.evratia.client.edi.ui.model.Session;
import com.evratia.client.edi.ui.provider.PlanListViewerSorter;
import com.evratia.client.edi.ui.provider.PlanTableContentProvider;
import com.evratia.client.edi.ui.provider.PlanTableLabelProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.edi.domain.BayPlanCondition;
import com.evratia.server.edi.domain.BayPlanDTO;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Schedule list Dialog
 */
public class PlanListDialog extends Dialog {
    /**
     * End of the ETA range; it keeps the control's starting value, today's date.
     */
    private DateTime todate;
    /**
     * Start of the ETA range; createDialogArea moves it to three months before today.
     */
    private DateTime fromdate;
    /**
     * Latest query result. Each inquirySchedule call replaces it, and the new list is then passed
     * to tv.setInput.
     */
    private ArrayList bayPlanList;
    private String vslFilter;
    private String portFilter;
    private String typeFilter;
    private TableViewer tv;
    private Table table;
    private Combo vesselCombo;
    private Combo portCombo;
    /**
     * Vessel code that initCombo writes into the combo; empty unless the three-argument
     * constructor supplied one.
     */
    private String vslage = "";
    /**
     * Port code that initCombo writes into the port combo; empty unless the three-argument
     * constructor supplied one.
     */
    private String portage = "";


    /**
     * Create the dialog
     *
     * @param parentShell
     */
    public PlanListDialog(Shell parentShell) {
        super(parentShell);
    }

    /**
     * Create the dialog
     *
     * @param parentShell
     */
    public PlanListDialog(Shell parentShell, String vesselcode, String portcode) {
        // Codes given here preset the combos, so they also filter the first query that
        // createDialogArea runs.
        super(parentShell);
        vslage = vesselcode;
        portage = portcode;
    }

    /**
     * Create contents of the dialog
     *
     * @param parent
     */
    protected Control createDialogArea(Composite parent) {
        final Composite container = (Composite) super.createDialogArea(parent);
        // With a null layout, every control below is placed by absolute pixel bounds, sized to fit
        // the 485x439 initial size.
        container.setLayout(null);

        tv = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
        table = tv.getTable();
        table.addMouseListener(new MouseAdapter() {
            public void mouseDoubleClick(MouseEvent e) {
                // A double-click does the same as OK: it takes the selected row and closes the
                // dialog.
                getVslSchedule();
            }
        });

        table.setBounds(10, 66, 462, 289);
        table.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
        table.setLinesVisible(true);
        table.setHeaderVisible(true);
        // addSorter's header listeners cast this sorter back on every click, so it must stay a
        // PlanListViewerSorter.
        tv.setSorter(new PlanListViewerSorter());
        // Columns are created here, after the table exists and before any input is set.
        this.initializeTable();
        tv.setContentProvider(new PlanTableContentProvider());
        tv.setLabelProvider(new PlanTableLabelProvider());
        final CLabel vesselLabel = new CLabel(container, SWT.NONE);
        vesselLabel.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
        vesselLabel.setAlignment(SWT.CENTER);
        vesselLabel.setBackground(ResourceManager
            .getColor(SWT.COLOR_DARK_GRAY));
        vesselLabel.setBounds(10, 10, 63, 21);
        vesselLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
        vesselLabel.setText("Vessel");

        vesselCombo = new Combo(container, SWT.FLAT | SWT.BORDER);
        vesselCombo.setBounds(79, 10, 100, 23);
        vesselCombo.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
        vesselCombo.addVerifyListener(new VerifyListener() {
            public void verifyText(VerifyEvent e) {
                // Typed or pasted text is accepted only when each character encodes to one byte in
                // the platform charset, so multibyte characters are rejected. Accepted text is
                // upper-cased.
                if (e.text.getBytes().length == e.text.length()) {
                    e.text = e.text.toUpperCase();
                } else {
                    e.doit = false;
                }
            }
        });
        vesselCombo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Enter moves focus to the port combo; any other key opens the drop-down list of
                // known vessel codes.
                if (e.keyCode == SWT.CR) {
                    portCombo.setFocus();
                } else {
                    vesselCombo.setListVisible(true);
                }
            }
        });
        // Vessel codes are limited to 4 characters here, and port codes to 5 below.
        vesselCombo.setTextLimit(4);
        final CLabel portLabel = new CLabel(container, SWT.NONE);
        portLabel.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
        portLabel.setAlignment(SWT.CENTER);
        portLabel
            .setBackground(ResourceManager.getColor(SWT.COLOR_DARK_GRAY));
        portLabel.setBounds(10, 39, 63, 21);
        portLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
        portLabel.setText("Port");

        portCombo = new Combo(container, SWT.FLAT | SWT.BORDER);
        portCombo.setBounds(79, 37, 100, 23);
        portCombo.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
        portCombo.addVerifyListener(new VerifyListener() {
            public void verifyText(VerifyEvent e) {
                // Same single-byte check and upper-casing as the vessel combo.
                if (e.text.getBytes().length == e.text.length()) {
                    e.text = e.text.toUpperCase();
                } else {
                    e.doit = false;
                }
            }
        });
        portCombo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.keyCode == SWT.CR) {
                    // Enter in the port combo runs the query and pushes the new list into the
                    // viewer.
                    inquirySchedule();
                    tv.setInput(bayPlanList);
                } else {
                    portCombo.setListVisible(true);
                }
            }
        });
        portCombo.setTextLimit(5);
        final Button searchButton = new Button(container, SWT.NONE);
        searchButton.setBounds(406, 10, 50, 50);
        searchButton.setImage(ResourceManager.getPluginImage(
            "com.evratia.client.edi", "icons/16/search_25.png"));
        searchButton
            .setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));

        final Button finalButton = new Button(container, SWT.CHECK);
        finalButton.setVisible(false);
        finalButton.setSelection(true);
        finalButton
            .setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
        finalButton.setText("Final Bay Plan");
        finalButton.setBounds(10, 358, 99, 16);

        final Button liButton = new Button(container, SWT.CHECK);
        liButton.setVisible(false);
        liButton.setSelection(true);
        liButton.setBounds(129, 358, 99, 16);
        liButton.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
        liButton.setText("L/I Plan");
        searchButton.addMouseListener(new MouseAdapter() {
            @Override public void mouseDown(MouseEvent e) {
            	// The search button reruns the query on mouse press with the current combo and
            	// date values.
            	inquirySchedule();
                tv.setInput(bayPlanList);
            }
        });
        final CLabel etaLabel = new CLabel(container, SWT.NONE);
        etaLabel.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
        etaLabel
            .setBackground(ResourceManager.getColor(SWT.COLOR_DARK_GRAY));
        etaLabel.setAlignment(SWT.CENTER);
        etaLabel.setBounds(185, 10, 60, 22);
        etaLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
        etaLabel.setText("ETA");

        fromdate = new DateTime(container, SWT.DROP_DOWN);
        fromdate.setBounds(289, 10, 107, 21);
        fromdate.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));

        // DateTime months are 0-based, so this moves the start back three months. A February date
        // (month 1) becomes month 10, which is November of the previous year, while May (4)
        // becomes February (1).
        if (fromdate.getMonth() < 3) {
            fromdate.setYear(fromdate.getYear() - 1);
            fromdate.setMonth(9 + fromdate.getMonth());
        } else {
            fromdate.setMonth(fromdate.getMonth() - 3);
        }

        todate = new DateTime(container, SWT.DROP_DOWN);
        todate.setBounds(289, 37, 107, 21);
        todate.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));

        final Label fromLabel = new Label(container, SWT.NONE);
        fromLabel.setBounds(255, 14, 28, 15);
        fromLabel.setText("From");

        final Label toLabel = new Label(container, SWT.NONE);
        toLabel.setText("To");
        toLabel.setBounds(265, 41, 13, 15);
        // The combos are filled and preset before the first query, because inquirySchedule reads
        // their text.
        initCombo();
        this.inquirySchedule();
        tv.setInput(bayPlanList);
        return container;
    }

    private void initCombo() {
        // The Session code lists may be null. The combos then have no items but still accept typed
        // codes.
        if (Session.getInstance().getVesselCodes() != null) {
        	vesselCombo.setItems(Session.getInstance().getVesselCodes());
        }
        if (Session.getInstance().getPortCodes() != null) {
        	portCombo.setItems(Session.getInstance().getPortCodes());
        }
        vesselCombo.setText(vslage);
        portCombo.setText(portage);
    }

    /**
     * Create contents of the button bar
     *
     * @param parent
     */
    protected void createButtonsForButtonBar(Composite parent) {
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
            false);
        createButton(parent, IDialogConstants.CANCEL_ID,
            IDialogConstants.CANCEL_LABEL, false);
    }

    /**
     * Return the initial size of the dialog
     */
    protected Point getInitialSize() {
        return new Point(485, 439);
    }

    @Override
    protected void configureShell(Shell newShell) {
        newShell.setImage(ResourceManager.getPluginImage(
            "com.evratia.client.plan", "icons/Code/Code_Code_Lane_s.png"));
        super.configureShell(newShell);
        newShell.setText("Bay Plan List");
    }

    private void inquirySchedule() {
        // Criteria layout: vessel, port, an empty slot, ETA from, ETA to, and another empty slot.
        String[] criteria = new String[6];
        criteria[0] = vesselCombo.getText().trim().toUpperCase();
        criteria[1] = portCombo.getText().trim().toUpperCase();
        criteria[2] = "";
        String year = String.valueOf(fromdate.getYear());
        // getMonth is 0-based, hence the +1. The parts are not zero-padded, so the 7th of March
        // produces "-3-7" after the year.
        String month = String.valueOf(fromdate.getMonth() + 1);
        String day = String.valueOf(fromdate.getDay());
        criteria[3] = year + "-" + month + "-" + day;

        year = String.valueOf(todate.getYear());
        month = String.valueOf(todate.getMonth() + 1);
        day = String.valueOf(todate.getDay());
        criteria[4] = year + "-" + month + "-" + day;
        criteria[5] = "";
        // Replaces the previous result; the callers then set it as the viewer input.
        bayPlanList = ScheduleController.getSchedulewithCondition(criteria);
    }

    private void initBayPlanList() {
        this.bayPlanList = new ArrayList();
        setPlanList(bayPlanList, "baplie");
        setPlanList(bayPlanList, "movins");
    }

    private ArrayList setPlanList(ArrayList result, String category) {
        BayPlanCondition condition = new BayPlanCondition();
        condition.setStandardType(category);
        ArrayList list = (ArrayList) EdiManagerServer.getInstance()
            .listAllBayPlan(condition);
        for (int i = 0; i < list.size(); i++) {
            BayPlanDTO bay = (BayPlanDTO) list.get(i);
            String messageType = condition.getStandardType();
            bay.setMessageType(messageType);
            result.add(bay);
        }
        return result;
    }

    private void initializeTable() {
        TableColumn tc = new TableColumn(table, SWT.CENTER);
        tc.setText("Vessel");
        // These index constants must match creation order, because getColumn(index) finds the
        // column just added and getVslSchedule reads cells by the same positions.
        final int V_VESSEL = 0;
        table.getColumn(V_VESSEL).pack();
        // The fixed width set after pack overrides the packed width.
        tc.setWidth (68);
        this.addSorter(tc, V_VESSEL);

        tc = new TableColumn(table, SWT.CENTER);
        tc.setText("Voyage");
        final int V_VOYAGE = 1;
        table.getColumn(V_VOYAGE).pack();
        tc.setWidth (68);
        this.addSorter(tc, V_VOYAGE);

        tc = new TableColumn(table, SWT.CENTER);
        tc.setText("Direction");
        final int V_DIRECTION = 2;
        table.getColumn(V_DIRECTION).pack();
        tc.setWidth (68);
        this.addSorter(tc, V_DIRECTION);

        tc = new TableColumn(table, SWT.CENTER);
        tc.setText("Port");
        final int V_PORT = 3;
        table.getColumn(V_PORT).pack();
        tc.setWidth (77);
        this.addSorter(tc, V_PORT);

        tc = new TableColumn(table, SWT.CENTER);
        final int V_TYPE = 4;
        tc.setText("Type");
        table.getColumn(V_TYPE).pack();
        tc.setWidth (80);
        this.addSorter(tc, V_TYPE);

        tc = new TableColumn(table, SWT.CENTER);
        // The Lane column gets no addSorter call, so clicking its header does not sort.
        final int V_LANE = 5;
        tc.setText("Lane");
        table.getColumn(V_LANE).pack();
        tc.setWidth (80);

    }

    /**
     * Attaches a header-click handler to the column. The handler toggles the shared sorter on that
     * column index, refreshes the rows, and shows the sort direction as the column's icon.
     */
    private void addSorter(TableColumn tcolumn, final int column) {
        tcolumn.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                PlanListViewerSorter sorter = (PlanListViewerSorter) tv
                    .getSorter();
                sorter.doSort(column);
                tv.refresh();
                // All column icons are cleared first, so only the clicked column shows an arrow.
                initailizeColumnIcon(tv.getTable());
                // direction 0 is ascending
                if (sorter.getDirection() == 0) {
                    tcolumn
                        .setImage(ResourceImages.getImage("asc.ico"));
                } else {
                    tcolumn
                        .setImage(ResourceImages.getImage("desc.ico"));
                }
            }
        });
    }

    /**
     * Removes the header image from every column of the given table.
     */
    private void initailizeColumnIcon(Table table) {
        for (int i = 0; i < table.getColumnCount(); i++) {
            TableColumn column = table.getColumn(i);
            column.setImage(null);
        }
    }

    @Override
    protected void buttonPressed(int buttonId) {
        // OK skips super.buttonPressed. The dialog closes only inside getVslSchedule, which needs
        // a selected row.
        if (buttonId == IDialogConstants.OK_ID) {
            getVslSchedule();
            return;
        }

        super.buttonPressed(buttonId);
    }

    private void getVslSchedule() {
        // With no row selected, the method returns without closing, so OK and double-click do
        // nothing.
        if (table.getSelectionIndex() < 0) {
            return;
        }
        VslSchedule sked = new VslSchedule();
        sked.setVslCode(table.getItem(table.getSelectionIndex()).getText(0));
        sked.setVoyNo(table.getItem(table.getSelectionIndex()).getText(1));
        sked.setDirection(table.getItem(table.getSelectionIndex()).getText(2));
        sked.setPort(table.getItem(table.getSelectionIndex()).getText(3));
        // A Type cell reading "FINAL" in any case marks a final plan (liplan false). Any other
        // text, including an empty cell, sets liplan true.
        if ("FINAL".equals(table.getItem(table.getSelectionIndex()).getText(4)
            .toUpperCase()))       {
            sked.setLiplan(false);
        } else {
            sked.setLiplan(true);
        }
        sked.setLane(table.getItem(table.getSelectionIndex()).getText(5));
        System.out.println("sked:" + sked);
        // Hands the schedule to ExportDialog through its static sked field, replacing any earlier
        // value.
        ExportDialog.sked = sked;
        this.close();
    }

}
