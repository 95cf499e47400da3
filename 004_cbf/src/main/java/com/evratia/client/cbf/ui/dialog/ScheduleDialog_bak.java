/*
 * Lets the user look up open schedules by vessel, lane, port and an ETA date range, list the
 * matches in a table, and open one in the CBF editor view. createDialogArea builds a toolbar, two
 * groups of filter controls and the result table. The inquiry button runs setInput, which sends
 * the filter values to CbfManagerServer and feeds the result list to viewer1. The listeners share
 * the schedule field: a row selection stores it and copies its codes into the combos, while the
 * open button or a double-click pushes it into the editor view and closes. Vessel codes load while
 * the dialog is built, lane and port codes on first use.
 */
package com.evratia.client.cbf.ui.dialog;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.common.schedule.ScheduleConst;
import com.evratia.client.common.schedule.ScheduleTableLabelProvider;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ScheduleDialog_bak extends Dialog {
    private TableViewer viewer1;
    private DateTime todate;
    private DateTime fromdate;
    private CCombo port;
    private CCombo lane;
    private CCombo vessel;
    /**
     * Last schedule row picked. The selection listener, the open button and the double-click
     * listener write it, and close clears it.
     */
    private OpenScheduleDomain schedule;
    private Shell shell;

    /**
     * Captured when the dialog object is created. It is used to show the editor view and to report
     * server errors.
     */
    private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

    public ScheduleDialog_bak(Shell parentShell) {
        super(parentShell);
        this.shell = parentShell;
    }

    @Override
    protected Control createDialogArea(Composite parent) {

        // Created on parent before super.createDialogArea runs, so in the parent's grid the
        // toolbar row comes above the standard dialog container.
        final Composite composite_toolbar = new Composite(parent, SWT.BORDER);
        composite_toolbar.setFont(SharedColors.SYSTEM_FONT_9);
        composite_toolbar.setLayout(new FillLayout());

        final GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
        // The row grabs extra width but not height, and the hint holds it at 25 pixels.
        gridData.heightHint = 25;
        composite_toolbar.setLayoutData(gridData);

        final ToolBar toolBar = new ToolBar(composite_toolbar, SWT.NONE);
        toolBar.setFont(SharedColors.SYSTEM_FONT_9);

        final ToolItem toolItem1 = new ToolItem(toolBar, SWT.PUSH);
        toolItem1.setToolTipText("Inquiry Schedule...");
        toolItem1.setImage(ResourceImages.getImage("page_white_stack.png"));
        // Each inquiry replaces the whole table input. If the query fails, setInput shows the
        // error and returns null.
        toolItem1.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                viewer1.setInput(setInput());
            }
        });

        final ToolItem toolItem2 = new ToolItem(toolBar, SWT.PUSH);
        toolItem2.setToolTipText("Open Vessel...");
        toolItem2.setImage(ResourceImages.getImage("plan_file_down.ico"));
        toolItem2.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Does nothing until a row is selected. The table is single-selection, so obj[0]
                // is the whole selection.
                if (!viewer1.getSelection().isEmpty()) {
                    IStructuredSelection selection = (IStructuredSelection) viewer1.getSelection();
                    Object[] obj = selection.toArray();
                    schedule = (OpenScheduleDomain) obj[0];
                    if (schedule != null) {
                        // The view is shown before findView so that it exists when looked up. Its
                        // parts are then loaded in order: seek composite, volume, special cargo
                        // categories 0 to 7, and the CBF composite. Unlike the double-click path,
                        // this one builds no VslSchedule indicator for DataHelper.
                        new ShowViewAction(window, "CBF Editor", "com.evratia.client.cbf.ui.view.CbfEditorView", false).run();
                        CbfEditorView view = (CbfEditorView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");
                        view.setComposite_seek(schedule);
                        view.volumeComposite.Input_volume();
                        view.specialComposite.SpecialCargoSelect(0);
                        view.specialComposite.SpecialCargoSelect(1);
                        view.specialComposite.SpecialCargoSelect(2);
                        view.specialComposite.SpecialCargoSelect(3);
                        view.specialComposite.SpecialCargoSelect(4);
                        view.specialComposite.SpecialCargoSelect(5);
                        view.specialComposite.SpecialCargoSelect(6);
                        view.specialComposite.SpecialCargoSelect(7);
                        view.composite_cbf.setOpenSchedule(schedule);
                        close();
                    }
                }
            }
        });

        // The standard JFace container, which uses a grid layout. It holds the filter area and,
        // below it, the result table.
        final Composite container = (Composite) super.createDialogArea(parent);
        container.setFont(SharedColors.SYSTEM_FONT_9);

        final Composite composite_1 = new Composite(container, SWT.BORDER);
        composite_1.setFont(SharedColors.SYSTEM_FONT_9);
        final GridData gridData_1 = new GridData(SWT.FILL, SWT.FILL, true, false);
        // composite_1 has no layout, so its children are placed with setBounds. 82 pixels fits
        // both groups (y 0 to 38 and y 38 to 78) and the ship image (y 2 to 81).
        gridData_1.heightHint = 82;
        composite_1.setLayoutData(gridData_1);

        // Created right after composite_1 in the same container, so it takes the next grid row
        // under the filter area. SINGLE selection keeps every selection to at most one row.
        viewer1 = new TableViewer(container, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.BORDER | SWT.SINGLE);
        viewer1.setUseHashlookup(true);

        Group group = new Group(composite_1, SWT.NULL);
        // Starts at x 116, which leaves room for the ship image that spans x 2 to 88.
        group.setBounds(116, 0, 445, 38);

        {
            CLabel vesselLabel = new CLabel(group, SWT.NULL);
            vesselLabel.setFont(SharedColors.SYSTEM_FONT_9);
            vesselLabel.setBounds(31, 13, 42, 22);
            vesselLabel.setText("Vessel");
        }
        {
            CLabel vesselLabel = new CLabel(group, SWT.NULL);
            vesselLabel.setFont(SharedColors.SYSTEM_FONT_9);
            vesselLabel.setBounds(179, 13, 32, 22);
            vesselLabel.setText("Lane");
        }

        vessel = new CCombo(group, SWT.BORDER | SWT.FLAT);
        // Only single-byte input is accepted, converted to upper case
        vessel.addVerifyListener(new VerifyListener() {
            public void verifyText(VerifyEvent e) {
                // Compares the text's byte count in the platform default charset with its char
                // count. For example, "ab" gives 2 bytes for 2 chars, so it passes and becomes
                // "AB". A character that encodes to more than one byte makes the counts differ,
                // and the edit is vetoed.
                if (e.text.getBytes().length == e.text.length()) {
                    e.text = e.text.toUpperCase();
                } else {
                    e.doit = false;
                }
            }
        });
        vessel.setBounds(76, 12, 74, 22);
        vessel.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
        // Together with the verify rule, this caps a vessel code at five upper-case single-byte
        // characters.
        vessel.setTextLimit(5);

        lane = new CCombo(group, SWT.BORDER | SWT.FLAT);
        // Lane codes are fetched only on the first mouse-up while the list is empty. If the fetch
        // fails or returns nothing, the count stays 0 and the next click tries again.
        lane.addMouseListener(new MouseAdapter() {
            public void mouseUp(MouseEvent e) {
                if (lane.getItemCount() == 0) {
                    Init(1);
                }
            }
        });
        // Same single-byte, upper-case rule as the vessel combo.
        lane.addVerifyListener(new VerifyListener() {
            public void verifyText(VerifyEvent e) {
                if (e.text.getBytes().length == e.text.length()) {
                    e.text = e.text.toUpperCase();
                } else {
                    e.doit = false;
                }
            }
        });
        lane.setFont(SharedColors.SYSTEM_FONT_9);
        lane.setBounds(214, 12, 74, 22);
        lane.setTextLimit(5);

        {
            CLabel vesselLabel = new CLabel(group, SWT.NULL);
            vesselLabel.setFont(SharedColors.SYSTEM_FONT_9);
            vesselLabel.setBounds(310, 13, 30, 22);
            vesselLabel.setText("Port");
        }

        port = new CCombo(group, SWT.BORDER | SWT.FLAT);

        // Port codes load lazily through Init(2), with the same retry-while-empty behaviour as the
        // lane combo.
        port.addMouseListener(new MouseAdapter() {
            public void mouseUp(MouseEvent e) {
                if (port.getItemCount() == 0) {
                    Init(2);
                }
            }
        });

        // Same single-byte, upper-case rule as the other two combos.
        port.addVerifyListener(new VerifyListener() {
            public void verifyText(VerifyEvent e) {
                if (e.text.getBytes().length == e.text.length()) {
                    e.text = e.text.toUpperCase();
                } else {
                    e.doit = false;
                }
            }
        });
        port.setFont(SharedColors.SYSTEM_FONT_9);
        port.setBounds(340, 12, 74, 22);
        port.setTextLimit(5);

        final CLabel label_img = new CLabel(composite_1, SWT.NONE);
        label_img.setImage(ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/ship.gif"));
        label_img.setBounds(2, 2, 86, 79);

        Group group_1 = new Group(composite_1, SWT.NULL);
        group_1.setBounds(116, 38, 445, 40);

        {
            CLabel vesselLabel = new CLabel(group_1, SWT.NULL);
            vesselLabel.setFont(SharedColors.SYSTEM_FONT_9);
            vesselLabel.setBounds(31, 13, 39, 22);
            vesselLabel.setText("ETA");
        }

        fromdate = new DateTime(group_1, SWT.NONE);
        fromdate.setFont(SharedColors.SYSTEM_FONT_9);
        fromdate.setBounds(72, 13, 91, 21);

        {
            CLabel vesselLabel = new CLabel(group_1, SWT.NULL);
            vesselLabel.setBounds(171, 13, 17, 22);
            vesselLabel.setFont(SharedColors.SYSTEM_FONT_10);
            vesselLabel.setText("~");
        }

        todate = new DateTime(group_1, SWT.NONE);
        todate.setFont(SharedColors.SYSTEM_FONT_9);
        todate.setBounds(199, 13, 91, 21);

        // Both pickers start at the current date, and the end month is moved one ahead. SWT months
        // are zero-based, so a start month index of 2 gives an end index of 3.
        todate.setMonth(fromdate.getMonth() + 1);
        // Fills the vessel list eagerly, unlike lane and port.
        Init(0);

        // Called last, after viewer1 exists and every filter control is built.
        initializeTable(viewer1);

        return container;
    }

    /**
     * Adds the columns and then wires the providers and listeners. ScheduleTableLabelProvider
     * receives column indexes in creation order. The variable names skip column6, but the ETA and
     * ETD columns sit at indexes 6 and 7.
     */
    private void initializeTable(TableViewer viewer) {

        final Table table = viewer.getTable();
        table.setLinesVisible(true);
        table.setHeaderVisible(true);
        table.setFont(SharedColors.SYSTEM_FONT_9);
        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        final TableColumn column0 = new TableColumn(table, SWT.CENTER);
        column0.setText(ScheduleConst.BFNo);
        column0.setWidth(105);

        final TableColumn column1 = new TableColumn(table, SWT.CENTER);
        column1.setText(ScheduleConst.VSL);
        column1.setWidth(70);

        final TableColumn column2 = new TableColumn(table, SWT.CENTER);
        column2.setText(ScheduleConst.VOYAGE);
        column2.setWidth(55);

        final TableColumn column3 = new TableColumn(table, SWT.CENTER);
        column3.setText(ScheduleConst.EW);
        column3.setWidth(40);

        final TableColumn column4 = new TableColumn(table, SWT.CENTER);
        column4.setText(ScheduleConst.PORT);
        column4.setWidth(70);

        final TableColumn column5 = new TableColumn(table, SWT.CENTER);
        column5.setText(ScheduleConst.LANE);
        column5.setWidth(50);

        final TableColumn column7 = new TableColumn(table, SWT.CENTER);
        column7.setText(ScheduleConst.ETA);
        column7.setWidth(140);

        final TableColumn column8 = new TableColumn(table, SWT.CENTER);
        column8.setText(ScheduleConst.ETD);
        column8.setWidth(140);

        // ArrayContentProvider takes the ArrayList from setInput directly. The two listeners added
        // here drive the selection and open paths.
        viewer.setContentProvider(new ArrayContentProvider());
        viewer.setLabelProvider(new ScheduleTableLabelProvider());
        viewer.addDoubleClickListener(new doubleclickListener());
        viewer.addSelectionChangedListener(new selectViewerListener());
    }

    /**
     * Builds the criteria map from the combo text (vslCd, slanCd, vpsPortCd) and the pickers
     * (vpsEtaDt, vpsEtdDt). It returns the server's list, or null after showing the error message.
     */
    private ArrayList<OpenScheduleDomain> setInput() {
        ArrayList<OpenScheduleDomain> openScheduleDomains = null;
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("vslCd", vessel.getText());
            map.put("slanCd", lane.getText());
            map.put("vpsPortCd", port.getText());
            map.put("vslCd", vessel.getText());
            map.put("slanCd", lane.getText());
            map.put("vpsPortCd", port.getText());
            // The deprecated Date constructor takes years since 1900 and a zero-based month.
            // DateTime.getMonth is also zero-based, so the month passes through unchanged, and the
            // time is local midnight.
            map.put("vpsEtaDt", new Date(fromdate.getYear() - 1900, fromdate.getMonth(), fromdate.getDay()));
            map.put("vpsEtdDt", new Date(todate.getYear() - 1900, todate.getMonth(), todate.getDay()));

            // Empty combos are sent as empty strings, and the server decides how those filter.
            openScheduleDomains = CbfManagerServer.getInstance().OpenSchedule(map);

            return openScheduleDomains;
        } catch (Exception e) {
            MessageHandler.openMessage(window, e.getMessage(), "ERROR");
        }
        return null;
    }

    /**
     * Adds no OK or Cancel buttons. The dialog ends through the open button, a double-click or the
     * window's own close control.
     */
    protected void createButtonsForButtonBar(Composite parent) {
        parent.setFont(SharedColors.SYSTEM_FONT_9);
    }

    /**
     * Return the initial size of the dialog
     */
    protected Point getInitialSize() {
        // Fixed at 710 by 535 pixels, wide enough for the table columns, whose widths add up to
        // 670.
        return new Point(710, 535);
    }

    /**
     * Handles a double-click on a row. It opens the schedule in the editor exactly as the open
     * button does, then also publishes a VslSchedule indicator. It holds its own window, captured
     * when the listener is created.
     */
    class doubleclickListener implements IDoubleClickListener {
        private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

        public void doubleClick(DoubleClickEvent event) {
            IStructuredSelection selection = (IStructuredSelection) event.getSelection();
            Object[] obj = selection.toArray();
            // Reads the first element of the double-clicked selection. With a single-selection
            // table that is the clicked row.
            schedule = (OpenScheduleDomain) obj[0];

            if (schedule != null) {
                new ShowViewAction(window, "CBF Editor", "com.evratia.client.cbf.ui.view.CbfEditorView", false).run();
                CbfEditorView view = (CbfEditorView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");
                view.setComposite_seek(schedule);
                view.volumeComposite.Input_volume();
                view.specialComposite.SpecialCargoSelect(0);
                view.specialComposite.SpecialCargoSelect(1);
                view.specialComposite.SpecialCargoSelect(2);
                view.specialComposite.SpecialCargoSelect(3);
                view.specialComposite.SpecialCargoSelect(4);
                view.specialComposite.SpecialCargoSelect(5);
                view.specialComposite.SpecialCargoSelect(6);
                view.specialComposite.SpecialCargoSelect(7);
                view.composite_cbf.setOpenSchedule(schedule);

                // Copies lane, loading port, direction, voyage, vessel, forecast number and the
                // current user into a VslSchedule. It then hands it to DataHelper before the
                // dialog closes.
                VslSchedule indicator = new VslSchedule();
                indicator.setLane(schedule.getLaneCd());
                indicator.setPort(schedule.getPolCd());
                indicator.setDirection(schedule.getSkdDirCd());
                indicator.setUser(Activator.getUSER());
                indicator.setVoyNo(schedule.getSkdVoyNo());
                indicator.setVslCode(schedule.getVslCd());
                indicator.setCode(schedule.getBkgFcastNo());
                // ETA and ETD arrive as strings on the schedule and are turned into Date values by
                // getDate.
                indicator.setEta(getDate(schedule.getVpsEtaDt()));
                indicator.setEtd(getDate(schedule.getVpsEtdDt()));
                DataHelper.setIndicator(indicator);

                close();
            }
        }
    }

    /**
     * Copies the selected row's vessel, lane and port codes into the combos. The next inquiry
     * therefore filters on that row.
     */
    class selectViewerListener implements ISelectionChangedListener {
        public void selectionChanged(SelectionChangedEvent event) {
            IStructuredSelection selection = (IStructuredSelection) event.getSelection();
            Object[] obj = selection.toArray();

            // The selection can be empty, for example when the input is replaced, so the row is
            // read only when one exists.
            if (obj.length > 0) {
                schedule = (OpenScheduleDomain) obj[0];
                vessel.setText(schedule.getVslCd());
                lane.setText(schedule.getLaneCd());
                port.setText(schedule.getPolCd());
            }
        }
    }

    /**
     * nNum 0 fills the vessel combo, 1 the lane combo and 2 the port combo. Any other value does
     * nothing.
     */
    private void Init(int nNum) {
        try {

            // Left empty, so the code list queries carry no criteria.
            HashMap<String, Object> map = new HashMap<String, Object>();

            switch (nNum) {
                case 0: {
                    ArrayList<VesselCodeListDomain> VesselModel = CodeManagerServer.getInstance().SelectVesselCodeList(map);
                    for (int x = 0; x < VesselModel.size(); x++) {
                        VesselCodeListDomain VesselCodeListDomain1 = VesselModel.get(x);
                        // Inserts each code at its list index, keeping the server's order.
                        vessel.add(VesselCodeListDomain1.getVslCd(), x);
                    }
                    break;
                }
                case 1: {
                    ArrayList<LaneCodeListDomain> LaneModel = CodeManagerServer.getInstance().SelectLaneCodeList(map);
                    for (int x = 0; x < LaneModel.size(); x++) {
                        LaneCodeListDomain LaneCodeListDomain1 = LaneModel.get(x);
                        lane.add(LaneCodeListDomain1.getLaneCd(), x);
                    }
                    break;
                }
                case 2: {
                    ArrayList<PortCodeListDomain> PortModel = CodeManagerServer.getInstance().SelectPortCodeList(map);
                    for (int x = 0; x < PortModel.size(); x++) {
                        PortCodeListDomain PortCodeListDomain1 = PortModel.get(x);
                        port.add(PortCodeListDomain1.getPortCd(), x);
                    }
                    break;
                }
                default:
                    break;
            }

        } catch (Exception e) {
            // On a failure the error is shown, and any codes added before the failure stay in the
            // combo.
            MessageHandler.openMessage(window, e.getMessage(), "ERROR");
        }
    }

    // Parses "yyyy-MM-dd HH:mm:ss" followed by two trailing characters
    private Date getDate(String sDate) {
        // Splits on the space into date and time parts. The date part splits on "-", and the time
        // part drops its last two characters before splitting on ":".
        String[] aDate = sDate.split(" ");
        String[] aYear = aDate[0].split("-");
        String[] aTime = aDate[1].substring(0, aDate[1].length() - 2).split(":");

        // The year is passed minus 1900 and the month minus one, so a month field of 03 becomes
        // index 2. The day, hour, minute and second pass through unchanged.
        Date date = new Date(
                Integer.valueOf(aYear[0]) - 1900,
                Integer.valueOf(aYear[1]) - 1,
                Integer.valueOf(aYear[2]),
                Integer.valueOf(aTime[0]),
                Integer.valueOf(aTime[1]),
                Integer.valueOf(aTime[2]));
        return date;
    }

    /**
     * Disposes the table and the five input widgets, then clears schedule. super.close then closes
     * the shell and returns its result.
     */
    @Override
    public boolean close() {
        viewer1.getTable().dispose();
        todate.dispose();
        fromdate.dispose();
        port.dispose();
        lane.dispose();
        vessel.dispose();
        schedule = null;

        return super.close();
    }
}
