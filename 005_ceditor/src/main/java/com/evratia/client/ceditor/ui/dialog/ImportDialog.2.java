/*
 * A dialog for finding vessel schedules by vessel, lane, port and an ETA date range, listing them
 * in a sortable table, and opening the chosen schedule's containers in a BayPlanView.
 * createContents builds the widgets through createDialogArea, which fills the three code combos,
 * fills the Type combo and the status map L_FMap, computes a default date range and runs a first
 * search. Each search goes through ScheduleController and getScheduleList into viewer1. The
 * selection listener keeps the chosen row in the schedule field, and a double-click passes it to
 * openVesselnPlan, which loads the plan containers, converts them with getOasisContainer and shows
 * them in a view. L_FMap must be filled before getScheduleList runs, or status text resolves to
 * null.
 */
package com.evratia.client.ceditor.ui.dialog;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.file.PlanConvertRoot;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.ceditor.schdule.ScheduleController;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.ceditor.ui.view.util.ScheduleTableLabelProvider;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.schedule.ScheduleConst;
import com.evratia.client.common.schedule.ScheduleTableModel;
import com.evratia.client.common.schedule.ScheduleViewerSorter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.util.ConBox;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.common.viewer.TableContentProvider;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.core.util.PortComboBoxLabelProvider;
import com.evratia.client.core.util.VesselComboBoxLabelProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Open Vessel With Schedule
 * 
 */
public class ImportDialog extends Dialog {

    private static Logger log = Logger.getLogger(ImportDialog.class);
    /**
     * Read-only Type combo; its final items come from initializeCombo, which clears anything added
     * earlier.
     */
    private Combo type = null;
    private Combo port;
    private Combo vessel;
    private Combo lane;
    private TableColumn column_1;

    // 船舶コードコンボボックスオブジェクト
    private ComboViewer comboViewer_selectedVessel = null;
    // 航路コードコンボボックスオブジェクト
    private ComboViewer comboViewer_selectedLane = null;
    // 港コードコンボボックスオブジェクト
    private ComboViewer comboViewer_selectedPort = null;

    private Composite composite_2 = null;
    private TableViewer viewer1 = null;
    /**
     * Schedule of the selected table row: set by selectViewerListener, cleared by inquirySchedule
     * and when the selection is not a schedule row, read by openVesselnPlan.
     */
    private VslSchedule schedule = null;
    private DateTime fromdate = null;
    private DateTime todate = null;
    /**
     * Working copy of the current time used while computing the default ETA range; moveTo shifts
     * it in place.
     */
    private Date nowDate = null;
    private String status = "";
    /**
     * Display captured when the dialog object is created; close() uses it.
     */
    final Display display = Display.getDefault();

    private Label label_under = null;

    // 区分コード → 区分説明
    private HashMap<String, String> L_FMap = new HashMap<String, String>(5);

    /**
     * Active workbench window captured at construction; it is the parent for the empty-plan
     * warning and the code-loading error message.
     */
    private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

    /**
     * Import와 관련된 Dialog 입니다
     * @param parentShell
     */
    public ImportDialog(Shell parentShell) {
        super(parentShell);
    }

    /**
     * Dialog의 영역을 생성
     * @param parent
     * @return Control
     */
    @Override
    protected Control createDialogArea(Composite parent) {

        // The toolbar is created on parent before super.createDialogArea, so it takes the first
        // row of the GridLayout set up in createContents, above the tabs.
        ToolBar toolBar = new ToolBar(parent, SWT.NONE);

        ToolItem toolItem1 = new ToolItem(toolBar, SWT.PUSH);
        toolItem1.setToolTipText("Inquiry Schedule...");
        toolItem1.setImage(ResourceImages.getImage("page_white_stack.png"));

        // Each click opens another instance of this same dialog on the active shell; any exception
        // is only printed to the console.
        toolItem1.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                try {
                    Shell shell = Display.getCurrent().getActiveShell();
                    ImportDialog prompter = new ImportDialog(shell);
                    prompter.open();
                } catch (Exception ae) {
                    ae.printStackTrace();
                }
            }
        });

        final Composite container = (Composite) super.createDialogArea(parent);
        container.setLayout(new FillLayout());
        final GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        container.setLayoutData(gridData);

        // Tab
        final TabFolder tabFolder = new TabFolder(container, SWT.BORDER);
        tabFolder.setFont(SharedColors.SYSTEM_FONT_10_B);

        final TabItem inquiryStowageListTabItem = new TabItem(tabFolder, SWT.NONE);
        inquiryStowageListTabItem.setImage(ResourceImages.getImage("bays_c.ico"));
        inquiryStowageListTabItem.setText("Inquiry stowage list...");

        final Composite composite = new Composite(tabFolder, SWT.BORDER);
        composite.setLayout(new GridLayout());
        inquiryStowageListTabItem.setControl(composite);

        composite_2 = new Composite(composite, SWT.NONE);
        final GridData gd_composite_2 = new GridData(SWT.FILL, SWT.FILL, true, false);
        // Height 90 fits the two absolutely placed groups (y -2 to 38 and 38 to 80) and the 86 by
        // 79 ship image; composite_2 has no layout, so every child relies on setBounds.
        gd_composite_2.heightHint = 90;
        composite_2.setLayoutData(gd_composite_2);

        Group group = new Group(composite_2, SWT.NONE);
        group.setBounds(94, -2, 614, 40);

        CLabel vesselLabel = new CLabel(group, SWT.NONE);
        vesselLabel.setBounds(23, 13, 50, 22);
        vesselLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
        vesselLabel.setText("Vessel");

        CLabel vesselLabel_1 = new CLabel(group, SWT.NONE);
        vesselLabel_1.setBounds(176, 13, 39, 22);
        vesselLabel_1.setFont(SharedColors.SYSTEM_FONT_10_B);
        vesselLabel_1.setText("Lane");

        viewer1 = new TableViewer(composite, SWT.FULL_SELECTION | SWT.BORDER | SWT.SINGLE);
        // Hash lookup speeds up finding table items by element; the ScheduleTableModel rows are
        // the elements.
        viewer1.setUseHashlookup(true);
        // Must run after viewer1 is assigned, because initializeTable reads the sorter back
        // through viewer1 when type is 0.
        this.initializeTable(viewer1, 0);

        comboViewer_selectedVessel = new ComboViewer(group, SWT.FLAT | SWT.BORDER);
        comboViewer_selectedVessel.setContentProvider(new ArrayContentProvider());
        comboViewer_selectedVessel.setLabelProvider(new VesselComboBoxLabelProvider());

        vessel = comboViewer_selectedVessel.getCombo();
        // Pressing Enter in the vessel field reruns the search with the current field values; the
        // lane and port fields do the same.
        vessel.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent event) {
                if (event.keyCode == SWT.CR) {
                    inquirySchedule();
                }
            }
        });
        vessel.addVerifyListener(new VerifyListener() {

            @Override
            public void verifyText(VerifyEvent e) {
                // Ctrl+V is taken over: the clipboard text is upper-cased and replaces the whole
                // field text, and e.doit = false cancels the normal insert so it is not pasted
                // twice.
                if ((e.stateMask == SWT.CTRL) && ((e.keyCode == 'V') || (e.keyCode == 'v'))) {
                    Clipboard clipboard = new Clipboard(Display.getCurrent());
                    String value = (String) clipboard.getContents(TextTransfer.getInstance());
                    vessel.setText(value.toUpperCase());
                    e.doit = false;
                }
            }

        });

        vessel.setBounds(75, 13, 90, 22);
        vessel.setFont(SharedColors.SYSTEM_FONT_10);

        comboViewer_selectedLane = new ComboViewer(group, SWT.FLAT | SWT.BORDER);
        comboViewer_selectedLane.setContentProvider(new ArrayContentProvider());
        comboViewer_selectedLane.setLabelProvider(new LaneComboBoxLabelProvider());

        lane = comboViewer_selectedLane.getCombo();
        lane.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent event) {
                if (event.keyCode == SWT.CR) {
                    inquirySchedule();
                }
            }
        });
        // Same Ctrl+V handling as the vessel field, applied to lane.
        lane.addVerifyListener(new VerifyListener() {
            @Override
            public void verifyText(VerifyEvent e) {
                if ((e.stateMask == SWT.CTRL) && ((e.keyCode == 'V') || (e.keyCode == 'v'))) {
                    Clipboard clipboard = new Clipboard(Display.getCurrent());
                    String value = (String) clipboard.getContents(TextTransfer.getInstance());
                    lane.setText(value.toUpperCase());
                    e.doit = false;
                }
            }

        });
        lane.setFont(SharedColors.SYSTEM_FONT_9);
        lane.setBounds(220, 13, 95, 22);

        CLabel vesselLabel_1_1 = new CLabel(group, SWT.NONE);
        vesselLabel_1_1.setBounds(328, 13, 35, 22);
        vesselLabel_1_1.setFont(SharedColors.SYSTEM_FONT_10_B);
        vesselLabel_1_1.setText("Port");

        comboViewer_selectedPort = new ComboViewer(group, SWT.FLAT | SWT.BORDER);
        comboViewer_selectedPort.setContentProvider(new ArrayContentProvider());
        comboViewer_selectedPort.setLabelProvider(new PortComboBoxLabelProvider());

        port = comboViewer_selectedPort.getCombo();
        port.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent event) {
                if (event.keyCode == SWT.CR) {
                    inquirySchedule();
                }
            }
        });
        // Same Ctrl+V handling as the vessel field, applied to port.
        port.addVerifyListener(new VerifyListener() {
            @Override
            public void verifyText(VerifyEvent e) {
                if ((e.stateMask == SWT.CTRL) && ((e.keyCode == 'V') || (e.keyCode == 'v'))) {
                    Clipboard clipboard = new Clipboard(Display.getCurrent());
                    String value = (String) clipboard.getContents(TextTransfer.getInstance());
                    port.setText(value.toUpperCase());
                    e.doit = false;
                }
            }

        });
        port.setBounds(370, 13, 74, 22);
        port.setFont(SharedColors.SYSTEM_FONT_9);

        CLabel label_1 = new CLabel(composite_2, SWT.NONE);
        label_1.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/ship.gif"));
        label_1.setBounds(2, 2, 86, 79);

        Group group_1 = new Group(composite_2, SWT.NONE);
        group_1.setBounds(94, 38, 614, 42);

        CLabel vesselLabel_2 = new CLabel(group_1, SWT.NONE);
        vesselLabel_2.setBounds(34, 14, 39, 22);
        vesselLabel_2.setFont(SharedColors.SYSTEM_FONT_10_B);
        vesselLabel_2.setText("ETA");

        fromdate = new DateTime(group_1, SWT.NONE);
        fromdate.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));

        fromdate.setBounds(75, 14, 90, 21);

        final CLabel vesselLabel_2_1 = new CLabel(group_1, SWT.NONE);
        vesselLabel_2_1.setBounds(185, 14, 17, 22);
        vesselLabel_2_1.setFont(SharedColors.SYSTEM_FONT_10_B);
        vesselLabel_2_1.setText("~");

        todate = new DateTime(group_1, SWT.NONE);
        todate.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));

        todate.setBounds(220, 14, 95, 21);

        // 시작일 계산
        Calendar now = Calendar.getInstance();
        nowDate = new Date(now.getTimeInMillis());

        // Default start of the ETA range: before day 15 of the month, the month moves back one,
        // and in January this becomes December of the previous year.
        if (nowDate.getMonth() <= 0 && nowDate.getDate() < 15) {
            int iyear = fromdate.getYear();
            fromdate.setYear(iyear - 1);
            fromdate.setMonth(11);
        } else if (nowDate.getDate() < 15) {
            fromdate.setMonth(fromdate.getMonth() - 1);
        }

        // The day offset depends on the length of the month the control now shows (17 for 31-day
        // months, 16 for 30-day months, 14 for February), so the result is 14 days back. Example:
        // day 10, month stepped back to index 4 (31 days), gives day 27. From day 15 on, the start
        // keeps the control's initial date.
        int iday = fromdate.getDay();

        if (iday < 15) {
            if (fromdate.getMonth() == 0 || fromdate.getMonth() == 2 || fromdate.getMonth() == 4 || fromdate.getMonth() == 6 || fromdate.getMonth() == 7
                    || fromdate.getMonth() == 9 || fromdate.getMonth() == 11) {
                fromdate.setDay(17 + iday);
            } else if (fromdate.getMonth() == 3 || fromdate.getMonth() == 5 || fromdate.getMonth() == 8 || fromdate.getMonth() == 10) {
                fromdate.setDay(16 + iday);
            } else {
                fromdate.setDay(14 + iday);
            }
        }

        // 마지막일 계산
        now = Calendar.getInstance();
        nowDate = new Date(now.getTimeInMillis());

        // 12월인 경우
        if (nowDate.getMonth() >= 11) {
            int iyear = todate.getYear();
            todate.setYear(iyear + 1);
        }

        // Capping the day at 28 keeps the day valid in every target month, February included.
        if (nowDate.getDate() > 28) {
            todate.setDay(28);
        }

        // moveTo uses Calendar, so index 11 plus one month becomes index 0. Only the month is
        // copied back, and the day and year come from the steps above.
        moveTo(Calendar.MONTH, 1);
        todate.setMonth(nowDate.getMonth());

        String[] conditions = new String[5];
        conditions[0] = vessel.getText().toUpperCase();
        conditions[1] = "";
        conditions[2] = lane.getText().toUpperCase();
        String year = String.valueOf(fromdate.getYear());
        String month = String.valueOf(fromdate.getMonth() + 1);
        String day = String.valueOf(fromdate.getDay());
        conditions[3] = year + "-" + month + "-" + day;
        year = String.valueOf(todate.getYear());
        month = String.valueOf(todate.getMonth() + 1);
        day = String.valueOf(todate.getDay());

        // Type

        final CLabel vesselLabel_2_2 = new CLabel(group_1, SWT.NONE);
        vesselLabel_2_2.setBounds(328, 13, 39, 22);
        vesselLabel_2_2.setFont(SharedColors.SYSTEM_FONT_10_B);
        vesselLabel_2_2.setText("Type");

        // Each edit of the Type text is passed through typeFilter before being written back.
        TypeFilter typeFilter = new TypeFilter();
        type = new Combo(group_1, SWT.FLAT | SWT.BORDER | SWT.READ_ONLY);
        type.addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                typeVlide(e);
            }

            // Rewrites the combo with the filtered text, then puts the caret at the old caret
            // position plus the filtered length. For example, caret 0 and a three-character result
            // give caret 3.
            private void typeVlide(ModifyEvent e) {
                Combo inputEdit = (Combo) e.getSource();
                String inputNum = inputEdit.getText();
                inputNum = typeFilter.filtering(inputNum);

                // Should be sure to save the cursor position...
                int currentPos = inputEdit.getCaretPosition();
                // Change/assign the text, reposition the cursor
                inputEdit.setText(inputNum);
                int newPos = currentPos + inputNum.length();
                inputEdit.setSelection(new Point(newPos, newPos));
            }
        });

        type.setBounds(370, 14, 74, 22);
        type.setFont(SharedColors.SYSTEM_FONT_9);
        // Placeholder items: initializeCombo below calls removeAll and refills the combo, so these
        // remain only if its first server query throws before that call.
        type.add("", 0);
        for (int i = 0; i < CntrProperty.SKD_TYPE_NAME_ALL.length; i++) {
            type.add(CntrProperty.SKD_TYPE_NAME_ALL[i], i + 1);
        }

        conditions[4] = year + "-" + month + "-" + day;
        // Order matters: the code combos and L_FMap are loaded first, then the first search runs
        // with blank vessel, port and lane text and the computed date range.
        this.Init_Combo();
        this.initializeCombo();
        vessel.setFocus();

        inquirySchedule();

        return container;

    }

    /**
     * Shifts nowDate by the given Calendar field and amount through Calendar.add, which carries
     * month overflow into the year.
     */
    private void moveTo(int type, int value) {
        Calendar now = Calendar.getInstance();
        now.setTime(nowDate);
        now.add(type, value);
        nowDate = new Date(now.getTimeInMillis());
    }

    /**
     * Left empty so no OK or Cancel buttons are created; the overridden createContents also builds
     * no button bar.
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {

    }

    @Override
    public boolean close() {
        display.sleep();
        return super.close();
    }

    /**
     * Builds the six search conditions from the current widgets, fetches matching schedules and
     * replaces the table contents. The previous selection is dropped first so a stale schedule
     * cannot be opened.
     */
    private void inquirySchedule() {
        schedule = null;
        viewer1.setSelection(null);

        // Dates are written as year-month-day with the zero-based SWT month plus one and no zero
        // padding, so month index 2 and day 7 become "3" and "7". Slot 5 is always blank.
        String[] conditions = new String[6];
        conditions[0] = vessel.getText().trim().toUpperCase();
        conditions[1] = port.getText().trim().toUpperCase();
        conditions[2] = lane.getText().trim().toUpperCase();
        String
            year = String.valueOf(fromdate.getYear()),
            month = String.valueOf(fromdate.getMonth() + 1),
            day = String.valueOf(fromdate.getDay());
        conditions[3] = year + "-" + month + "-" + day;
        year = String.valueOf(todate.getYear());
        month = String.valueOf(todate.getMonth() + 1);
        day = String.valueOf(todate.getDay());
        conditions[4] = year + "-" + month + "-" + day;
        conditions[5] = "";
        ArrayList schedules = ScheduleController.getSchedulewithCondition(conditions);
        getScheduleList(schedules);

    }

    /**
     * Empty because the dialog has no buttons whose presses need handling.
     */
    @Override
    protected void buttonPressed(int buttonId) {

    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText("Open Vessel With Schedule");
        newShell.setImage(ResourceImages.getImage("open_db.ico"));
    }

    @Override
    protected Point getInitialSize() {
        // Fixed size 943 by 670; getInitialLocation centres the shell using its actual bounds.
        return new Point(943, 670);
    }

    @Override
    protected Point getInitialLocation(Point initialSize) {
        Monitor m = Display.getDefault().getPrimaryMonitor();
        Rectangle bounds = m.getBounds();
        int screen_x = bounds.width;
        int screen_y = bounds.height;
        // Centres the shell on the primary monitor and shifts it 140 pixels right. On a 1920 by
        // 1080 screen with a 943 by 670 shell: x = 960 - 471 + 140 = 629, y = 540 - 335 = 205.
        return new Point(screen_x / 2 - getShell().getBounds().width / 2 + 140, screen_y / 2 - getShell().getBounds().height / 2);
    }

    /**
     * Sets up the schedule table: content and label providers, an empty GroupModel input, the
     * double-click and selection listeners, the sorter and twelve columns. Each column's index
     * passed to addSorter matches its position. The type argument picks column widths, and this
     * class passes only 0.
     */
    private void initializeTable(TableViewer viewer, int type) {
        final Table table = viewer.getTable();
        table.setLinesVisible(true);
        table.setHeaderVisible(true);
        table.setFont(SharedColors.SYSTEM_FONT_9);
        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        viewer.setContentProvider(new com.evratia.client.common.viewer.TableContentProvider());
        viewer.setLabelProvider(new ScheduleTableLabelProvider());
        viewer.setInput(new com.evratia.client.common.viewer.GroupModel());
        viewer.addDoubleClickListener(new doubleclickListener());
        viewer.addSelectionChangedListener(new selectViewerListener());
        viewer.setSorter(new ScheduleViewerSorter());

        TableColumn column = new TableColumn(table, SWT.CENTER);
        column.setText(ScheduleConst.VSL);
        column.setWidth(80);
        this.addSorter(column, 0, viewer);

        column = new TableColumn(table, SWT.CENTER);
        column.setText(ScheduleConst.VOYAGE);
        column.setWidth(70);
        this.addSorter(column, 1, viewer);

        column = new TableColumn(table, SWT.CENTER);
        column.setText(ScheduleConst.EW);
        column.setWidth(50);
        this.addSorter(column, 2, viewer);

        column = new TableColumn(table, SWT.CENTER);
        column.setText(ScheduleConst.PORT);
        column.setWidth(65);
        this.addSorter(column, 3, viewer);

        column = new TableColumn(table, SWT.CENTER);
        column.setText(ScheduleConst.CI);
        column.setWidth(50);
        this.addSorter(column, 4, viewer);

        column = new TableColumn(table, SWT.CENTER);
        column.setText(ScheduleConst.LANE);
        column.setWidth(55);
        this.addSorter(column, 5, viewer);

        column_1 = new TableColumn(table, SWT.CENTER);
        column_1.setWidth(70);
        column_1.setText(ScheduleConst.TYPE);
        this.addSorter(column_1, 6, viewer);

        if (type >= 2) {
            column.setWidth(-10);
            column.setResizable(false);
        } else if (type == 0) {
            column.setWidth(-10);
            column.setResizable(false);
        } else {
            column.setWidth(50);
        }
        column = new TableColumn(table, SWT.CENTER);
        column.setText(ScheduleConst.USER);
        column.setResizable(true);
        // With type 0 or below the User column stays visible at 100 pixels and resizable.
        if (type <= 0) {
            column.setWidth(100);
        } else if (type >= 2) {
            column.setWidth(-10);
            column.setResizable(false);
        } else {
            column.setWidth(-10);
            column.setResizable(false);
        }
        this.addSorter(column, 7, viewer);

        column = new TableColumn(table, SWT.CENTER);
        column.setText(ScheduleConst.USED_DATE);
        // With type 0 the Used Date column gets width -10.
        if (type >= 2) {
            column.setWidth(-10);
        } else if (type > 0) {
            column.setWidth(140);
        } else {
            column.setWidth(-10);
        }
        this.addSorter(column, 8, viewer);

        column = new TableColumn(table, SWT.CENTER);
        column.setText(ScheduleConst.ETA);
        this.addSorter(column, 9, viewer);
        column.setImage(ResourceImages.getImage("desc.ico"));
        if (type == 3) {
            column.setWidth(-10);
        } else {
            column.setWidth(140);
        }
        column = new TableColumn(table, SWT.CENTER);
        column.setText(ScheduleConst.ETD);
        this.addSorter(column, 10, viewer);
        if (type == 2) {
            column.setWidth(-10);
        } else {
            column.setWidth(140);
        }
        column_1 = new TableColumn(table, SWT.LEFT);
        column_1.setWidth(58);
        column_1.setText(ScheduleConst.WARFE);
        this.addSorter(column_1, 11, viewer);
        if (type == 2) {
            column.setWidth(40);
        } else {
            column.setWidth(-10);
        }
        // For type 0 the initial order is fixed on ETA (index 9) with direction 1, which matches
        // the desc icon set on that header above. This must follow setSorter, because the sorter
        // is read back from the viewer.
        if (type == 0) {
            ScheduleViewerSorter sorter = (ScheduleViewerSorter) viewer1.getSorter();
            sorter.doSortFix(9, 1);
        }

    }

    /**
     * Makes a header click sort by that column, toggling direction. The inline note gives 0 as
     * ascending; 1 pairs with the desc icon. Only the clicked header keeps an icon.
     */
    private void addSorter(TableColumn tcolumn, int column, TableViewer viewer) {
        tcolumn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                ScheduleViewerSorter sorter = (ScheduleViewerSorter) viewer.getSorter();
                initailizeColumnIcon(viewer.getTable());
                int ds = 0; // asc
                // If the column is currently sorted with direction 1 the click switches it to 0,
                // otherwise to 1. For example, the first click on ETA after opening turns its
                // initial direction 1 into ascending.
                if (sorter.getDirection(column) == 1) {
                    ds = 0;
                    tcolumn.setImage(ResourceImages.getImage("asc.ico"));
                } else {
                    ds = 1;
                    tcolumn.setImage(ResourceImages.getImage("desc.ico"));
                }
                sorter.doSortFix(column, ds);
                viewer.refresh();
            }
        });
    }

    /**
     * Clears every header icon so only the newly sorted column shows one.
     */
    private void initailizeColumnIcon(Table table) {
        for (int i = 0; i < table.getColumnCount(); i++) {
            TableColumn column = table.getColumn(i);
            column.setImage(null);
        }

    }

    /**
     * Wraps each VslSchedule in a ScheduleTableModel keyed "0", "1", ... in list order under a new
     * GroupModel, and makes it the table input. The caller must pass a non-null list.
     */
    private void getScheduleList(ArrayList list) {

        int index = 0;
        GroupModel parent = new GroupModel();

        for (int i = 0; i < list.size(); i++) {
            VslSchedule skd = (VslSchedule) list.get(i);

            // All three plan flags are read, then cleared, so that only the first true one in the
            // order final, LI, efinal is set back. For example, a schedule with both final and LI
            // true ends with only final true and the final status text.
            boolean isfinal = skd.isFinalplan();
            boolean isli = skd.isLiplan();
            boolean isefinal = skd.isEfinalplan();
            skd.setFinalplan(false);
            skd.setLiplan(false);
            skd.setEfinalplan(false);

            // Status text comes from L_FMap. If none of the flags is set, the status is left
            // unchanged; if initializeCombo has not filled the map, the status becomes null.
            if (isfinal) {
                skd.setFinalplan(true);
                skd.setStatus(L_FMap.get(CntrProperty.SKD_STATUS_FINAL));
            } else if (isli) {
                skd.setLiplan(true);
                skd.setStatus(L_FMap.get(CntrProperty.SKD_STATUS_LI));
            } else if (isefinal) {
                skd.setEfinalplan(true);
                skd.setStatus(L_FMap.get(CntrProperty.SKD_STATUS_EFINAL));
            }

            ScheduleTableModel model = new ScheduleTableModel();
            model.setKey(String.valueOf(index++));
            model.setSchedule(skd);
            parent.addChild(model);
        }
        viewer1.setInput(parent);
    }

    /**
     * Opens the selected schedule in a BayPlanView and returns true, or returns false when nothing
     * is selected, no containers exist, the view cannot be opened or any other exception occurs.
     */
    private boolean openVesselnPlan(boolean openCntr) {
        try {
            if (schedule == null)
                return false;

            // Built as vessel-voyage-direction-port-status; it names the document and is also the
            // view's secondary id, so each distinct name opens its own view instance.
            String filename = schedule.getVslCode() + "-" + schedule.getVoyNo() + "-" + schedule.getDirection() + "-" + schedule.getPort() + "-" + schedule.getStatus();

            BayplanDoc bayplanDoc = new BayplanDoc();
            bayplanDoc.setVslSchedule(schedule);
            ArrayList<VContainer> list;
            PlanManagerServer manager = new PlanManagerServer();
            // An LI plan reads the pre-plan containers; every other schedule reads the final plan
            // containers.
            if (schedule.isLiplan()) {
                list = (ArrayList<VContainer>) manager.getPrePlanContainers(schedule);
            } else {
                list = (ArrayList<VContainer>) manager.getFinalPlanContainers(schedule);
            }

            // An empty container list stops here with a warning, before any view is created.
            if (list.size() == 0) {
                MessageDialog.openWarning(window.getShell(), Messages.CEDITOR_HEAD, Messages.NOT_CONTAINER);
                return false;
            }

            LinkedHashMap mycntrs = getOasisContainer(list);
            bayplanDoc.setCntrs(mycntrs);
            bayplanDoc.setFileName(filename);

            try {
                // The view is activated before it gets its document, so setIsFile and
                // setBayplanDoc act on the instance returned for this secondary id.
                BayPlanView bayplanView = (BayPlanView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.evratia.client.ceditor.ui.view.BayPlanView",
                        filename, IWorkbenchPage.VIEW_ACTIVATE);

                bayplanView.setIsFile(false);
                bayplanView.setBayplanDoc(bayplanDoc);
                bayplanView.setFocus();

            } catch (PartInitException e) {
                // The exception message is used as a message key and passed with the exception to
                // the shared handler.
                String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
                // Show a exception
                ExceptionHandler.handleException(msg, e);
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Converts plan containers into ConBox objects keyed by their own key, in list order. It
     * writes container_no on the passed VContainer objects themselves. A later duplicate key
     * replaces the earlier value but keeps its original position.
     */
    public static LinkedHashMap<String, ConBox> getOasisContainer(ArrayList list) {

        LinkedHashMap<String, ConBox> mycntrs = new LinkedHashMap<String, ConBox>();
        for (int i = 0; i < list.size(); i++) {
            VContainer cntr = (VContainer) list.get(i);
            // Stacked containers always take their key as container number. LI containers take it
            // only when the key is not exactly 6 or 7 digits. For example, an LI key of "12345678"
            // is copied, while "123456" leaves container_no as it was.
            if (cntr.status.equals(CntrProperty.STATUS_STACK)) {
                cntr.container_no = cntr.key;
            } else if (CntrProperty.STATUS_LI.equals(cntr.status) && !cntr.key.matches("\\d{6}") && !cntr.key.matches("\\d{7}")) {
                cntr.container_no = cntr.key;
            }
            ConBox cbox = PlanConvertRoot.convertToContainer(cntr);
            mycntrs.put(cbox.key, cbox);
        }

        return mycntrs;
    }

    /**
     * Loads the vessel, lane and port lists into their combo viewers. Each list comes from the
     * DataHelper cache when it is non-empty, otherwise from CodeManagerServer with an empty
     * parameter map. Any failure is shown as an error message.
     */
    @SuppressWarnings("unchecked")
    private void Init_Combo() {

        try {

            HashMap<String, Object> map = new HashMap<String, Object>(); // server 에
                                                                         // 전달할 파라미터
            ArrayList vesselCodeList = null;
            ArrayList<VesselCodeListDomain> VesselModel = DataHelper.getAllVessel();
            if (VesselModel == null || VesselModel.size() == 0) {
                vesselCodeList = CodeManagerServer.getInstance().SelectVesselCodeList(map);
                VesselModel = vesselCodeList;
            }
            comboViewer_selectedVessel.setInput(VesselModel);
            // More than five entries limits the drop-down to five visible rows.
            if (vessel.getItemCount() > 5) {
                vessel.setVisibleItemCount(5);
            }

            ArrayList laneCodeList = null;
            ArrayList<LaneCodeListDomain> LaneModel = DataHelper.getAllLane();
            if (LaneModel == null || LaneModel.size() == 0) {
                laneCodeList = CodeManagerServer.getInstance().SelectLaneCodeList(map);
                LaneModel = laneCodeList;
            }
            comboViewer_selectedLane.setInput(LaneModel);
            if (lane.getItemCount() > 5)
                lane.setVisibleItemCount(5);

            ArrayList portCodeList = null;
            ArrayList<PortCodeListDomain> PortModel = (ArrayList<PortCodeListDomain>) DataHelper.getAllPort();
            if (PortModel == null || PortModel.size() == 0) {
                portCodeList = CodeManagerServer.getInstance().SelectPortCodeList(map);
                PortModel = portCodeList;
            }
            comboViewer_selectedPort.setInput(PortModel);
            if (port.getItemCount() > 5)
                port.setVisibleItemCount(5);

        } catch (Exception e) {
            MessageHandler.openMessage(window, e.toString(), "ERROR");
        }
    }

    /**
     * Opens the selected schedule and then closes this dialog, even when openVesselnPlan returns
     * false after showing its warning.
     */
    class doubleclickListener implements IDoubleClickListener {
        @Override
        public void doubleClick(DoubleClickEvent event) {
            // 더블클릭시 선택한 스케줄을 연다
            openVesselnPlan(false);
            close();

        }
    }

    /**
     * Keeps the schedule field in step with the table selection. An empty selection has a null
     * first element, which fails the instanceof test and clears schedule.
     */
    class selectViewerListener implements ISelectionChangedListener {
        @Override
        public void selectionChanged(SelectionChangedEvent event) {
            StructuredSelection selection = (StructuredSelection) event.getSelection();
            if (selection == null ||
                (selection instanceof StructuredSelection && !(selection.getFirstElement() instanceof ScheduleTableModel))) {
                schedule = null;
                return;
            }
            ScheduleTableModel model = (ScheduleTableModel) selection.getFirstElement();
            schedule = model.getSchedule();
        }
    }

    /** Create contents of the dialog. */
    @Override
    protected Control createContents(Composite parent) {

        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.verticalSpacing = 0;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        applyDialogFont(composite);

        // initialize the dialog units
        initializeDialogUnits(composite);

        // The dialog area is created inside a zero-margin grid, then label_under is added as a
        // fixed 529 by 21 row beneath it, with no button bar.
        dialogArea = createDialogArea(composite);

        label_under = new Label(composite, SWT.NONE);
        GridData gd_label_under = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_label_under.heightHint = 21;
        gd_label_under.widthHint = 529;
        label_under.setLayoutData(gd_label_under);
        label_under.setFont(SharedColors.SYSTEM_FONT_10);
        label_under.setText("");

        return composite;
    }

    /**
     * Fills the Type combo and L_FMap from two common code classes, "P-002" and then "P-001", each
     * queried with the current time. A blank first entry is selected at the end, and errors are
     * only logged.
     */
    @SuppressWarnings("unchecked")
    private void initializeCombo() {

        try {

            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("clssTpCd", "P-002");
            map.put("crntDt", new java.util.Date());
            ArrayList<CommonSystemCodeListDomain> model = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
            Iterator<CommonSystemCodeListDomain> it = model.iterator();
            // Clears the placeholder items added in createDialogArea and puts a blank entry back
            // at index 0.
            type.removeAll();
            type.add("", 0);
            while (it.hasNext()) {
                CommonSystemCodeListDomain returnVo = new CommonSystemCodeListDomain();
                returnVo = it.next();
                type.add(returnVo.getClssDesc());
                L_FMap.put(returnVo.getClssCd(), returnVo.getClssDesc());
            }
            // The second class's descriptions are appended after the first class's. A code that
            // appears in both classes keeps the later description in L_FMap.
            map.put("clssTpCd", "P-001");
            model = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
            it = model.iterator();
            while (it.hasNext()) {
                CommonSystemCodeListDomain returnVo = new CommonSystemCodeListDomain();
                returnVo = it.next();
                type.add(returnVo.getClssDesc());
                L_FMap.put(returnVo.getClssCd(), returnVo.getClssDesc());
            }
            type.select(0);

        } catch (Exception e) {
            log.error(e);
        }
    }
}
