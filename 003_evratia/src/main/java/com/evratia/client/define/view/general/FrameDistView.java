/*
 * Edits the vessel's frame table, holding each frame's number, distance and check flag, in a grid
 * inside a scrolled workbench view. createPartControl builds two radio settings stored in the
 * TableBasis singleton, an add/delete toolbar and the grid, and getData binds the grid to
 * DataManager's frame list and renumbers every row. Removing or unflagging check frames also
 * removes entries by index from the vessel's check frame list and from every list in the deviation
 * map, so those lists are treated as positionally aligned. checkFrameCount records the check frame
 * count at creation and after each sync, and saveAction compares against it before closing
 * strength views. CSV and Excel imports replace the whole frame list only when every row passes
 * validation.
 */
package com.evratia.client.define.view.general;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.common.ui.grid.ProfileGridTableViewer;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.message.Messages;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.ProfileOptionView;
import com.evratia.client.define.view.ProfileStatusView;
import com.evratia.client.define.view.SetupRadioButton;
import com.evratia.client.define.view.help.DeviationView;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.define.view.stowage.AllowableStrengthTmView;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.DeviationStrength;
import com.evratia.opus.cvp.model.stability.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import jxl.read.biff.BiffException;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class FrameDistView extends AbstractView {
    public final static String ID = "com.evratia.client.define.view.general.FrameDistView";
    public final static String TITLE = "Frame Distance";
    public final static String DIST_FROM_MIDSHIP = "Distance from MidShip(m)";
    public final static String DIST_FROM_AP = "Distance from AP(m)";
    /**
     * Titles of the five grid columns; the AP radio button switches index 2 between DIST_FROM_AP
     * and DIST_FROM_MIDSHIP.
     */
    private String[] columnProperties;
    /**
     * Widths of the five grid columns; the last column gets width 0.
     */
    private int[] columnWidth;
    private int[] columnStyle;
    private SetupRadioButton btnApStandard;
    private SetupRadioButton btnFullFrame;
    private ProfileTableComposite frameGrid;
    private ToolBar toolBarFrame;
    /**
     * Size of the vessel's check frame list when the view was built or when syncFrameData last
     * accepted removals; syncFrameData warns when fewer frames than this are flagged.
     */
    private int checkFrameCount;
    private Composite childComp;
    /**
     * Last frame list fetched from the vessel by getData or by the double-click handler.
     */
    private ArrayList frameList;

    @Override
    public void createPartControl(Composite parent) {
        super.createPartControl(parent);
        parent.setLayout(new FillLayout());

        ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
        parentComp.setLayout(new FillLayout());
        parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
        // A click on the scrolled area outside any control moves keyboard focus to the content
        // composite.
        parentComp.addMouseListener(new MouseAdapter() {
            public void mouseDown(final MouseEvent e) {
                childComp.setFocus();
            }
        });

        childComp = new Composite(parentComp, SWT.NONE);
        childComp.setLayout(new GridLayout(1, false));
        childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

        // Must run before the widths are summed and before setupButtonSetting, which writes
        // columnProperties[2].
        getColumnProperties();
        int totalWidth = 0;
        for (int i = 0; i < columnWidth.length; i++) {
            totalWidth += columnWidth[i];
        }
        // The column widths sum to 50+100+200+100+0 = 450, so the setup table's two columns get
        // 200 and 250.
        int[] widths = { 200, totalWidth - 200 };

        // setupButtonSetting casts the returned objects in row order, with obj[0] as the AP row
        // and obj[1] as the full frame row.
        Object[] obj = createSetupTable(childComp, new String[] { "Use AP as standard position","Use full frame table data" }, widths,
                new EDIT_TYPE[] { EDIT_TYPE.RADIO, EDIT_TYPE.RADIO });

        setupButtonSetting(obj);

        // The empty label fills one grid cell, leaving a blank row above the toolbar.
        new Label(childComp, SWT.NULL);
        toolBarFrame = new ToolBar(childComp, SWT.FLAT);
        toolBarFrame.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        toolBarFrame.setBackground(ResourceColor.WHITE);

        ToolItem addItemFrame = new ToolItem(toolBarFrame, SWT.NONE);
        addItemFrame.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                addTableItemAction();
            }
        });

        addItemFrame.setImage(ICF.getImage("common/add.png"));

        ToolItem delItemFrame = new ToolItem(toolBarFrame, SWT.NONE);
        delItemFrame.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Stays true, and the deletion goes ahead, unless the user declines the
                // confirmation.
                boolean bFlag = true;
                // Rows marked "Y" in the last column are the ones selected for deletion
                int checkCount = 0;
                // This first pass only counts marked check frames; nothing is removed until the
                // user confirms.
                for (int i = 0; i < frameGrid.getGrid().getItemCount(); i++) {
                    if (frameGrid.getGrid().getItem(i).getText(frameGrid.getGrid().getColumnCount() - 1).equals("Y")) {
                        if (((Frame) frameGrid.getGrid().getItem(i).getData()).isCheckFrame()) {
                            checkCount++;
                        }
                    }
                }
                if (checkCount > 0) {
                    // The confirmation is shown only when at least one marked row is a check
                    // frame.
                    bFlag = MessageDialog.openConfirm(frameGrid.getShell(), Messages.Warning, Messages.LostLinkedData);
                }
                if (bFlag) {
                    for (int i = 0; i < frameGrid.getGrid().getItemCount(); i++) {
                        if (frameGrid.getGrid().getItem(i).getText(frameGrid.getGrid().getColumnCount() - 1).equals("Y")) {
                            if (((Frame) frameGrid.getGrid().getItem(i).getData()).isCheckFrame()) {
                                // Each check frame entry whose frame number matches the marked
                                // frame is removed, and removeCheckFrameInDev removes the same
                                // index from every deviation list.
                                for (int j = 0; j < DataManager.getMyVessel().getCheckFrameList().size(); j++) {
                                    String checkNo = DataManager.getMyVessel().getCheckFrameList().get(j).getFrameNo();
                                    if (((Frame) frameGrid.getGrid().getItem(i).getData()).getFrameNo().equals(checkNo)) {
                                        DataManager.getMyVessel().getCheckFrameList().remove(j);
                                        removeCheckFrameInDev(j);
                                    }
                                }
                            }
                            // The frame object is removed from the grid's data list, and the grid
                            // is then re-set from that list.
                            frameGrid.getData().remove(frameGrid.getGrid().getItem(i).getData());
                        }
                    }
                    frameGrid.setInput(frameGrid.getData());
                    if (checkCount > 0) {
                        // After check frames have been removed, any open AllowableStrengthView is
                        // reloaded and any open DeviationView redisplays its list, so neither
                        // keeps showing removed frames.
                        IViewPart viewsRef[] = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                                .getViews();
                        for (int i = 0; i < viewsRef.length; i++) {
                            if (viewsRef[i] instanceof AbstractView) {
                                if (viewsRef[i].getViewSite().getId().equals("com.evratia.client.define.view.general.AllowableStrengthView")) {
                                    AbstractView view = (AbstractView) viewsRef[i];
                                    ((AllowableStrengthView) view).reInput();
                                }
                            }
                            if (viewsRef[i] instanceof DeviationView) {
                                if (viewsRef[i].getViewSite().getId().equals("com.evratia.client.define.view.help.DeviationView")) {
                                    AbstractView view = (AbstractView) viewsRef[i];
                                    ((DeviationView) view).displayList();
                                }
                            }
                        }
                    }
                }
                // Runs whether or not the user confirmed, reloading the grid from the vessel's
                // frame list and renumbering its rows.
                getData();
            }
        });
        delItemFrame.setImage(ICF.getImage("common/del.png"));

        // createFrameTable calls getData, so it needs the column arrays set above and creates
        // frameGrid before anything else uses it.
        createFrameTable(childComp);

        createCenterButton(childComp);

        DataManager.setDataManagerListener(this);
        setSelectionListner(parent);

        // pack sizes the content before it is handed to the scrolled composite, which shows the
        // content at that size.
        childComp.pack();
        parentComp.setContent(childComp);

        // Baseline for syncFrameData's check for removed check frames.
        checkFrameCount = DataManager.getMyVessel().getCheckFrameList().size();
    }

    /**
     * The AP radio shows the inverse of TableBasis's midship flag. For example, if
     * isUseMidShipinFrame is true, the AP radio is set to no and column 2 is titled
     * DIST_FROM_MIDSHIP.
     */
    private void setupButtonSetting(Object[] obj) {
        btnApStandard = (SetupRadioButton) obj[0];
        btnApStandard.setYes(!TableBasis.getInstance().isUseMidShipinFrame());
        if (btnApStandard.isYes()) {
            columnProperties[2] = DIST_FROM_AP;
        } else {
            columnProperties[2] = DIST_FROM_MIDSHIP;
        }
        // The listener writes the choice back to TableBasis and retitles column 2; it changes only
        // the header, and the distance values are not recalculated here.
        btnApStandard.setRadioListner(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                if (btnApStandard.isYes()) {
                    columnProperties[2] = DIST_FROM_AP;
                    TableBasis.getInstance().setUseMidShipinFrame(false);
                } else {
                    columnProperties[2] = DIST_FROM_MIDSHIP;
                    TableBasis.getInstance().setUseMidShipinFrame(true);
                }
                frameGrid.setTitles(columnProperties);
                frameGrid.getGrid().redraw();
            }
        });

        btnFullFrame = (SetupRadioButton) obj[1];
        btnFullFrame.setYes(TableBasis.getInstance().isFullFrameData());
        // Mirrors the radio's yes/no state into TableBasis's full frame flag on each selection.
        btnFullFrame.setRadioListner(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                if (btnFullFrame.isYes()) {
                    TableBasis.getInstance().setFullFrameData(true);
                }
                else {
                    TableBasis.getInstance().setFullFrameData(false);
                }
            }
        });
    }
    
    private void createFrameTable(Composite parent) {
        Composite frameComp = new Composite(parent, SWT.NONE);
        frameComp.setLayout(new FillLayout(SWT.HORIZONTAL));
        frameGrid = new ProfileTableComposite(frameComp, SWT.NONE, true);
        frameGrid.GetTableViewer().setView(this);

        // Columns 1 and 4 are passed to the viewer as no-edit cells.
        frameGrid.GetTableViewer().setNoEditCell(new int[] { 1, 4 });
        frameGrid.setTableColumn(columnProperties, columnWidth, columnStyle);

        // Columns 1 and 2 accept only spaces, digits, dots and minus signs; the empty strings are
        // passed for the other columns.
        String[] temp = new String[columnProperties.length];
        temp[0] = "";
        temp[1] = "[ \\d.-]*";
        temp[2] = "[ \\d.-]*";
        temp[3] = "";
        temp[4] = "";
        frameGrid.GetTableViewer().setVerifyStrings(temp);

        // Double-clicking the check frame column toggles the frame's check flag
        frameGrid.GetTableViewer().getGrid().addMouseListener(new MouseAdapter() {
            public void mouseDoubleClick(MouseEvent e) {
                Grid grid = frameGrid.GetTableViewer().getGrid();
                // Double-clicks on the header are ignored, and getCell returns null outside any
                // cell, so only column 4 cells are handled.
                if (e.y > grid.getHeaderHeight()) {
                    Point p = new Point(e.x, e.y);
                    Point c = grid.getCell(p);

                    if (c == null || c.x != 4)
                        return;
                    String value = grid.getItem(c.y).getText(c.x);

                    // "O" marks a check frame, and the flag is inverted. For example, a cell
                    // showing "O" gives isCheck true, so setCheckFrame(false) is called.
                    boolean isCheck = value.equals("O");

                    frameList = DataManager.getMyVessel().getFrameList();
                    // The grid row index is used directly as an index into the vessel's frame
                    // list, so the grid must show that list in the same order.
                    Frame frame = (Frame) frameList.get(c.y);
                    frame.setCheckFrame(!isCheck);
                    frameGrid.setInput(frameList);
                }
            }
        });
        frameGrid.setContentProvider(new ArrayContentProvider());
        frameGrid.setLabelProvider(new ProfileLabelProvider());

        // Loads the rows once the content and label providers are set; column 0 is then fixed in
        // width.
        getData();
        frameGrid.getGrid().getColumn(0).setResizeable(false);
    }

    @Override
    public void addTableItemAction() {
        // The superclass runs first, then the new frame is added, and then focus moves to a cell
        // through initCellFocus.
        super.addTableItemAction();
        addFrameItem();
        initCellFocus(frameGrid);
    }

    /**
     * Appends an empty Frame to the grid's data; getData then re-sets the grid input from the
     * vessel's frame list and renumbers every row.
     */
    private void addFrameItem() {
        Frame frame = new Frame();
        frameGrid.getData().add(frame);
        getData();
    }

    @Override
    public void ChangeToPlus() {
        ChangeSign(frameGrid, true);
    }

    @Override
    public void ChangeToMinus() {
        ChangeSign(frameGrid, false);
    }

    @Override
    public void dispose() {
        // The view unregisters from DataManager before it is disposed, because createPartControl
        // registered it as a listener.
        DataManager.removeDataManagerListener(this);
        super.dispose();
    }

    /**
     * Each frame's vessel code is set to its 1-based position before display. For example, three
     * frames get "1", "2" and "3".
     */
    private void getData() {
        frameList = DataManager.getMyVessel().getFrameList();
        for (int i = 0; i < frameList.size(); i++) {
            ((Frame) frameList.get(i)).setVesselCode(String.valueOf(i + 1));
        }

        frameGrid.setInput(frameList);
    }

    private void getColumnProperties() {
        // The fifth column has an empty title.
        columnProperties = new String[] { "No.", "Frame No", DIST_FROM_AP, "CheckFrame", "" };
        columnWidth = new int[] { 50, 100, 200, 100, 0 };
        columnStyle = new int[] { SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.CENTER, SWT.CENTER };
    }

    @Override
    public void setFocus() {
        super.setFocus();
        childComp.setFocus();

    }

    @Override
    public void excelAction() {
        super.ExcelAction(TITLE);
    }

    @Override
    public void CSVAction() {
        super.CSVAction(TITLE);
    }

    @Override
    public void printAction() {

    }

    @Override
    public boolean saveAction() {
        if (!syncFrameData())
            return false;
        closeAllowableView();
        return super.saveAction();
    }

    /**
     * Switches the page through every open perspective in turn and, in each, closes all editors
     * with save=false and hides any AllowableStrengthView or AllowableStrengthTmView. The last
     * perspective in the array is left active.
     */
    private void closeAllowableView() {
        IWorkbench workbench = PlatformUI.getWorkbench();
        IWorkbenchPage workbenchPage = workbench.getActiveWorkbenchWindow().getActivePage();

        if (workbenchPage == null)
            return;
        IPerspectiveDescriptor[] perfs = workbench.getActiveWorkbenchWindow().getActivePage().getOpenPerspectives();
        if (perfs.length > 0) {
            for (int k = 0; k < perfs.length; k++) {
                try {
                    workbench.getActiveWorkbenchWindow().getActivePage().setPerspective(perfs[k]);
                    IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
                    workbench.getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);

                    IViewReference[] refs = page.getViewReferences();
                    for (int i = 0; i < refs.length; i++) {

                        // getPart(false) does not create views that are not yet instantiated;
                        // those return null and fail the instanceof check.
                        IWorkbenchPart part = refs[i].getPart(false);
                        if (part instanceof IViewPart) {
                            if (!(ProfileStatusView.class.equals(part.getClass()))
                                    && !(ProfileOptionView.class.equals(part.getClass()))) {
                                if (AllowableStrengthView.class.equals(part.getClass()) || AllowableStrengthTmView.class.equals(part.getClass())) {
                                    page.hideView((IViewPart) part);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure in one perspective is printed, and the loop continues with the
                    // next perspective.
                    System.out.println(e.getMessage());
                }
            }
        }

    }

    /**
     * Counts flagged frames in the vessel's frame list. For example, with checkFrameCount 3 and
     * two flagged frames, a dialog asks whether to continue; OK (button 0) removes the stale check
     * frame entries, while Cancel or closing the dialog returns false.
     */
    private boolean syncFrameData() {
        int count = 0;
        for (int i = 0; i < DataManager.getMyVessel().getFrameList().size(); i++) {
            Frame frm = DataManager.getMyVessel().getFrameList().get(i);
            if (frm.isCheckFrame()) {
                count++;
            }
        }
        if (count < checkFrameCount) {
            MessageDialog dialog = new MessageDialog(getSite().getShell(), Messages.Warning, null, Messages.LostLinkedData,
                    MessageDialog.QUESTION_WITH_CANCEL, new String[] { "OK", "Cancel" }, 0);
            int ret = dialog.open();
            if (ret == 0) {
                // Iterates backward so that removing index i does not shift the entries not yet
                // visited.
                for (int i = DataManager.getMyVessel().getCheckFrameList().size() - 1; i >= 0; i--) {
                    CheckFrame chkFrm = DataManager.getMyVessel().getCheckFrameList().get(i);
                    for (int j = 0; j < DataManager.getMyVessel().getFrameList().size(); j++) {
                        Frame frm = DataManager.getMyVessel().getFrameList().get(j);
                        // A check frame is removed only when a frame with the same number exists
                        // and is unflagged; entries with no matching frame number are kept.
                        if (frm.getFrameNo().equals(chkFrm.getFrameNo()) && !frm.isCheckFrame()) {
                            DataManager.getMyVessel().getCheckFrameList().remove(i);
                            removeCheckFrameInDev(i);
                            break;
                        }
                    }
                }
                // Resets the baseline to the check frames that remain.
                checkFrameCount = DataManager.getMyVessel().getCheckFrameList().size();
            } else {
                return false;
            }
        }
        return true;
    }

    // Removes the entry at the given check frame index from every displacement's deviation list
    private void removeCheckFrameInDev(int i) {
        LinkedHashMap<String, ArrayList> deviationMap = DataManager.getMyVessel().getDeviationMap();
        ArrayList<DeviationStrength> devList = new ArrayList<DeviationStrength>();
        Iterator keyData = deviationMap.keySet().iterator();
        ArrayList<DeviationStrength> frmList = new ArrayList();

        while (keyData.hasNext()) {

            String displacement = (String) keyData.next();
            devList = deviationMap.get(displacement);
            devList.remove(i);
        }
    }

    @Override
    public void changeVesselCode() {
        getData();
    }

    @Override
    public void clearAction() {
        // The frame list is replaced with an empty list only when super.ClearAction returns true.
        if (super.ClearAction(TITLE)) {
            DataManager.getMyVessel().setFrameList(new ArrayList(0));
            getData();
        }

    }

    @Override
    public void CSVImportAction() {

        ArrayList<String[]> list = null;
        // On IOException the error dialog is shown and list stays null, so the no-contents warning
        // below is shown as well.
        try {
            list = super.importFromCSVFile();
        } catch (IOException e) {
            MessageDialog.openError(frameGrid.getGrid().getShell(), Messages.Warning, Messages.CantOpenCSVFile);
        }

        if (list == null) {
            MessageDialog.openWarning(frameGrid.getGrid().getShell(), Messages.Warning, Messages.NoContentsFile);
        } else {
            CheckImportedList(list, false);
        }
    }

    @Override
    public void excelImportAction() {
        ArrayList<String[]> list = null;
        // Either read exception leaves list null, so the no-contents warning follows the error
        // dialog.
        try {
            list = super.importFromExcelFile(TITLE);
        } catch (BiffException e) {
            MessageDialog.openError(frameGrid.getGrid().getShell(), Messages.Warning, Messages.CantOpenExcelFile);
        } catch (IOException e) {
            MessageDialog.openError(frameGrid.getGrid().getShell(), Messages.Warning, Messages.CantOpenExcelFile);
        }

        if (list == null) {
            MessageDialog.openWarning(frameGrid.getGrid().getShell(), Messages.Warning, Messages.NoContentsFile);
        } else {
            CheckImportedList(list, true);
        }
    }

    @Override
    public void closeAction() {
        // Hides this view's own part on the page.
        getSite().getPage().hideView((IViewPart) getSite().getPart());
    }

    @Override
    public void selectHatch(int iHatch) {

    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean logicCheckAction() {
        // Always reports false.
        return false;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {
        ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
        ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();
        ArrayList<Frame> frameList = new ArrayList<Frame>();
        boolean bFlag = true;

        // An empty list fails the import. A list holding only the header passes and replaces the
        // frame list with an empty one.
        if (list.size() < 1) {
            bFlag = false;
        }

        // An early exit when the first data row has fewer than three fields; no line numbers are
        // recorded in that case.
        if (bFlag && list.size() > 1) {
            if (list.get(1).length < 3) {
                bFlag = false;
            }
        }

        if (bFlag) {
            // The first row is the header
            for (int i = 1; i < list.size(); i++) {
                String[] temp = list.get(i);
                if (temp.length != 3) {
                    bFlag = false;
                    columnCountErrorList.add(i + 1);
                } else {
                    ProfileGridTableViewer viewer = frameGrid.GetTableViewer();
                    // The distance field is checked against the same pattern as the grid's
                    // distance column before a Frame is created.
                    if (viewer.isValidCheck(list.get(i)[1], "[ \\d.-]*")) {
                        Frame tempFrame = new Frame(DataManager.getMyVessel().getVesselCode());
                        try {
                            // The frame number must parse as a Float and is stored in the df3
                            // format; a parse failure records the line and skips the row.
                            tempFrame.setFrameNo(df3.format(Float.valueOf(list.get(i)[0])));
                        } catch (NumberFormatException e) {
                            bFlag = false;
                            InvalidDataList.add(i + 1);
                            continue;
                        }
                        tempFrame.setDistance(NullChecker.fixNullStringToZeroFloat(list.get(i)[1]));
                        // Only an exact "O" sets the check flag; any other text clears it.
                        tempFrame.setCheckFrame(list.get(i)[2].equals("O") ? true : false);
                        frameList.add(tempFrame);
                    } else {
                        bFlag = false;
                        InvalidDataList.add(i + 1);
                    }
                }
            }
        }
        if (bFlag) {
            DataManager.getMyVessel().setFrameList(frameList);
            getData();
            String messageText = "";
            if (isExcel) {
                messageText = "Excel ";
            } else {
                messageText = "CSV ";
            }
            MessageDialog.openInformation(frameGrid.getShell(), Messages.Information, messageText + "file was imported successfully.");
        } else {
            String messageText = "Import was failed.";

            if (columnCountErrorList.size() > 0) {
                String tempText = "";

                for (int i = 0; i < columnCountErrorList.size(); i++) {
                    tempText += ", " + columnCountErrorList.get(i);
                }
                StringUtils.substringAfter(tempText, ",");
                messageText += "\r\n\r\n Column Count Error Line : " + StringUtils.substringAfter(tempText, ",");
            }

            if (InvalidDataList.size() > 0) {
                String tempText = "";

                for (int i = 0; i < InvalidDataList.size(); i++) {
                    tempText += ", " + InvalidDataList.get(i);
                }
                StringUtils.substringAfter(tempText, ",");
                messageText += "\r\n\r\n Invalid Data Line : " + StringUtils.substringAfter(tempText, ",");
            }

            // The extra sentence is added only when both kinds of error occurred.
            if (InvalidDataList.size() > 0 && columnCountErrorList.size() > 0) {
                messageText += "\r\n\r\n Data length is too short.";
            }

            MessageDialog.openError(frameGrid.getShell(), Messages.Warning, messageText);
        }
    }

    @Override
    public void setErrorItem(ErrorMessageModel model) {
        // The model's row number is 1-based text, so it is trimmed and reduced by one. For
        // example, " 4 " selects grid row 3.
        int row = Integer.valueOf(model.getRowNumber().trim()) - 1;
        // The cell focus is set both before and after the view and the grid take focus.
        SetCellFocus(this.frameGrid, row);
        setFocus();
        frameGrid.setFocus();
        SetCellFocus(this.frameGrid, row);
    }
}
