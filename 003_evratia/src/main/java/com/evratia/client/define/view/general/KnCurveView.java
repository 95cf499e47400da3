/*
 * Shows and edits a vessel's KN curves, which are held in the shared vessel model as a map from
 * trim value to a list of curves, one grid row per curve. A combo lists "All" plus every trim key
 * in ascending order, and getData fills the grid from either every group or the one group picked.
 * Add, delete, trim edits in the grid and Excel or CSV import all change that shared map first and
 * then call getData, which rebuilds the grid input and the combo items. Two radio rows store the
 * trimmed-data and draft-basis choices in the TableBasis singleton, and the draft choice also
 * retitles the basis column.
 */
package com.evratia.client.define.view.general;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.function.DataEditor;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.SetupRadioButton;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.stability.KnCurve;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import jxl.read.biff.BiffException;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IViewPart;

/**
 * The KnCurveView displays KN values.
 */
@SuppressWarnings({ "rawtypes", "unchecked", "unused", "restriction" })
public class KnCurveView extends AbstractView {

    // Column index, as the string the table viewer reports for the last edited cell, that marks a
    // trim edit; only edits in this column make the focus-lost handler regroup the row.
    private static final String TRIM_FIELD_IDX = "2";
    public static final String ID = "com.evratia.client.define.view.general.KnCurveView";
    public static final String TITLE = "KN Table Definition";

    // Title of the basis column when the draft option is on; DISP_BASE is used when it is off.
    // Both the setup radio and getColumnProperties write one of these two into
    // columnProperties[2].
    private static final String DRAFT_BASE = "Draft(m)";
    private static final String DISP_BASE = "Displacement(ton)";

    // Grid of curve rows; getData replaces its input, and the focus-lost, delete and
    // error-selection handlers read its rows and cells back.
    private ProfileTableComposite knGrid;
    // Twelve column titles: row number, trim, basis, the eight angle columns from 5 to 70, and an
    // unnamed last column that delItem reads as the delete mark.
    private String[] columnProperties;
    private int[] columnWidth;
    private int[] columnStyle;

    @SuppressWarnings("rawtypes")
    private ArrayList list;

    // String table built by ToStringArrKnCurve and read by MakeKnCurveMap: a header row and then
    // one 14-cell row per curve.
    private ArrayList ListKnCurve;

    // Fourteen headers for the string table; CheckImportedList subtracts 4 from this length to get
    // the 10 cells expected in an imported row.
    private final String[] KnCurveHeader = {
            "Trim(m)", "Vessel Code", "Basic Value", "5", "10", "20", "30", "40", "50", "60", "70",
            "FloodingAngle","Index","TrimValue"        
    };

    // Trim selector; its text is "All" or a trim key formatted with df3, and getData,
    // addTableItemAction and IsInclude branch on that text.
    private CCombo KnCombo;

    private SetupRadioButton btnTrimmed;
    private SetupRadioButton btnDraft;

    private ToolBar toolBarKn;
    private Label lblTrim;
    private Composite childComp;

    /**
     * This is a function to draw view.
     *
     * @param parent Composite object.
     */
    public void createPartControl(Composite parent) {
        // Builds a scrolled page with the two setup radio rows, a trim combo with add and delete
        // tools, and the KN grid. The steps run in a fixed order: columnProperties must exist
        // before setupButtonSetting writes to it, and getData must wait until createKnTable has
        // made knGrid.
        super.createPartControl(parent);

        parent.setLayout(new FillLayout());

        // The scrolled composite gets childComp as its content only at the end, after
        // childComp.pack() has worked out its size.
        ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
        parentComp.setLayout(new FillLayout());
        parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

        childComp = new Composite(parentComp, SWT.NONE);
        childComp.setLayout(new GridLayout(1, false));
        childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

        // Fills columnProperties and columnWidth, which are needed now to size the setup table and
        // by setupButtonSetting for the basis title.
        getColumnProperties();

        // Width of the whole grid, used so the setup table lines up with it. With the widths set
        // in getColumnProperties the sum is 50 + 70 + 130 + 8 × 70 = 810, so the setup columns
        // become 200 and 610.
        int totalWidth = 0;
        for (int i = 0; i < columnWidth.length; i++) {
            totalWidth += columnWidth[i];
        }
        int[] widths = new int[] {
                200, totalWidth - 200
        };

        // Only the first two slots are filled, one radio control per setup row, and
        // setupButtonSetting reads just those two.
        Object[] buttons = new Object[3];
        Object[] setupControls = this.createSetupTable(childComp, 
                                                       new String[] {
                                                           "Use Trimmed Data","Use Draft for basis value"
                                                       }, 
                                                       widths, 
                                                       new AbstractView.EDIT_TYPE[] {
                                                           AbstractView.EDIT_TYPE.RADIO, AbstractView.EDIT_TYPE.RADIO
                                                       });
        
        buttons[0] = setupControls[0];
        buttons[1] = setupControls[1];
        setupButtonSetting(buttons);

        // Empty label used as a spacer row in the one-column layout.
        new Label(childComp, SWT.NONE);

        Composite centerComp = new Composite(childComp, SWT.NONE);
        centerComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        centerComp.setBackground(ResourceColor.WHITE);
        // Three columns in one row: the "Trim" label, the combo and the toolbar.
        GridLayout gl_centerComp = new GridLayout(3, false);
        gl_centerComp.verticalSpacing = 0;
        gl_centerComp.marginHeight = 0;
        centerComp.setLayout(gl_centerComp);

        Composite lblComp = new Composite(centerComp, SWT.NONE);
        // lblComp has no layout, so the label is placed by hand with a fixed location and size.
        lblTrim = new Label(lblComp, SWT.NONE);
        lblTrim.setLocation(0, 0);
        lblTrim.setSize(30, 15);
        lblTrim.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        lblTrim.setText("Trim");

        KnCombo = new CCombo(centerComp, SWT.BORDER);
        // Fills the combo from the vessel's trim keys before any grid exists; initCombo does not
        // touch the grid, so this early call works.
        initCombo();
        KnCombo.select(0);
        // Pressing Enter in the combo reloads, so a trim value typed by hand takes effect without
        // choosing it from the list.
        KnCombo.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                if (e.character == SWT.CR) {
                    getData();
                }
            }
        });
        KnCombo.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                getData();
            }
        });

        toolBarKn = new ToolBar(centerComp, SWT.FLAT);
        toolBarKn.setLayoutData(new GridData(SWT.RIGHT, SWT.BOTTOM, true, false, 1, 2));
        toolBarKn.setBackground(ResourceColor.WHITE);

        ToolItem addItemKN = new ToolItem(toolBarKn, SWT.NONE);
        addItemKN.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                addTableItemAction();
            }
        });
        addItemKN.setImage(ICF.getImage("common/add.png"));

        ToolItem delItemKN = new ToolItem(toolBarKn, SWT.NONE);
        delItemKN.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                // delItem takes the marked rows out of the vessel map but leaves the grid as it
                // is; the getData call after it brings the grid in line.
                delItem();
                getData();
            }
        });
        delItemKN.setImage(ICF.getImage("common/del.png"));

        // Creates the grid; getData calls setInput on knGrid, so it must run only after this.
        createKnTable(childComp);
        createCenterButton(childComp);
        getData();

        // Registers for data-manager notifications, which dispose removes again. The combo is then
        // rebuilt and set to index 0 ("All"), and the grid is loaded again.
        DataManager.setDataManagerListener(this);
        initCombo();
        KnCombo.select(0);
        getData();
        setSelectionListner(parent);
        
        
        // Packing before setContent sets the content size the scrolled composite uses for its
        // scroll bars.
        childComp.pack();
        parentComp.setContent(childComp);

    }
    
    @Override
    public void ChangeToPlus() {
        // Both sign actions pass the KN grid to the shared ChangeSign helper; the boolean picks
        // plus or minus.
        ChangeSign(knGrid, true);
    }

    @Override
    public void ChangeToMinus() {
        ChangeSign(knGrid, false);
    }
    
    // Links the two setup radios to TableBasis: each starts from the stored flag and writes the
    // flag back whenever it is toggled. obj must hold the trimmed radio at index 0 and the draft
    // radio at index 1.
    private void setupButtonSetting(Object[] obj) {
        btnTrimmed = (SetupRadioButton)obj[0];
        btnTrimmed.setYes(TableBasis.getInstance().isUseTrimmedKN());
        btnTrimmed.setRadioListner(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                if (btnTrimmed.isYes()) {
                    TableBasis.getInstance().setUseTrimmedKN(true);
                } else {
                    TableBasis.getInstance().setUseTrimmedKN(false);
                }
            }
        });

        btnDraft = (SetupRadioButton)obj[1];
        btnDraft.setYes(TableBasis.getInstance().isUseDraftInKN());
        // Keeps the basis title in step with the stored flag; columnProperties already exists here
        // because createPartControl calls getColumnProperties first.
        if (btnDraft.isYes()) {
            this.columnProperties[2] = DRAFT_BASE;
        } else {
            this.columnProperties[2] = DISP_BASE;
        }
        btnDraft.setRadioListner(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // Switching the basis only changes the stored flag and the column title; the
                // stored basis values are not converted. setTitles and redraw then show the new
                // title.
                if (btnDraft.isYes()) {
                    columnProperties[2] = DRAFT_BASE;
                    TableBasis.getInstance().setUseDraftInKN(true);
                } else {
                    columnProperties[2] = DISP_BASE;
                    TableBasis.getInstance().setUseDraftInKN(false);
                }

                knGrid.setTitles(columnProperties);
                knGrid.getGrid().redraw();
            }
        });
    }

    // Rebuilds the combo as "All" followed by the trim keys sorted in ascending order and
    // formatted with df3, then selects the earlier text again if it is still an item. getData
    // calls this after every load, so a trim group that was added or emptied shows up at once.
    private void initCombo() {
        // The text is read before removeAll so the same choice can be selected again afterwards;
        // if that text is no longer an item, no item is selected here.
        String temp = this.KnCombo.getText();
        this.KnCombo.removeAll();

        this.KnCombo.add("All");

        Set key = DataManager.getMyVessel().getKnCurves().keySet();
        ArrayList listKey = new ArrayList(0);
        Iterator iterator = key.iterator();
        while (iterator.hasNext()) {
            // Keys are cast to Float for the sort, so the map must hold Float keys.
            listKey.add((Float)iterator.next());
        }
        Collections.sort(listKey);
        for (int i = 0; i < listKey.size(); i++) {
            this.KnCombo.add(df3.format(listKey.get(i)));
        }
        
        if(KnCombo.indexOf(temp) != -1)
            KnCombo.select(KnCombo.indexOf(temp));
        
        // Shows up to 15 entries before scrolling. For example, four trim groups give five items
        // including "All", so five are shown.
        if (KnCombo.getItemCount() < 15) {
            this.KnCombo.setVisibleItemCount(KnCombo.getItemCount());
        } else {
            this.KnCombo.setVisibleItemCount(15);
        }
    }

    // Sets up the KN grid: column titles, widths and styles, a check pattern for each column,
    // array content and profile labels, and a focus-lost hook on the cell editor that regroups a
    // row when its trim is edited.
    private void createKnTable(Composite parent) {
        // Rebuilds the column arrays from TableBasis; the draft flag has not changed since
        // setupButtonSetting, so the basis title stays the same.
        getColumnProperties();

        this.knGrid = new ProfileTableComposite(parent, SWT.NONE, true);
        this.knGrid.GetTableViewer().setView(this);
        
        // Column 1 cannot be edited in place; a trim is changed only through the edit that
        // IsInclude handles.
        this.knGrid.GetTableViewer().setNoEditCell(new int[] {1});

        this.knGrid.setTableColumn(columnProperties, columnWidth, columnStyle);

        // One regular-expression pattern per column for the viewer's input check; the last,
        // unnamed column gets an empty pattern.
        String[] temp = new String[columnProperties.length];
        temp[0] = "[\\w-_,]*";
        temp[1] = "[ \\d.-]*";
        temp[2] = "[\\d.]*";
        temp[3] = "[ \\d.-]*";
        temp[4] = "[ \\d.-]*";
        temp[5] = "[ \\d.-]*";
        temp[6] = "[ \\d.-]*";
        temp[7] = "[ \\d.-]*";
        temp[8] = "[ \\d.-]*";
        temp[9] = "[ \\d.-]*";
        temp[10] = "[ \\d.-]*";
        temp[11] = "";

        this.knGrid.GetTableViewer().setVerifyStrings(temp);
        this.knGrid.setContentProvider(new ArrayContentProvider());
        this.knGrid.setLabelProvider(new ProfileLabelProvider());

        TextCellEditor EditText = this.knGrid.GetTableViewer().getEditText();
        Text text = (Text)EditText.getControl();
        // Runs when the cell editor loses focus. It acts only if a cell is still selected and the
        // last edit was in TRIM_FIELD_IDX, and then passes that edit's column and row to IsInclude
        // as x and y.
        text.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent e) {
                if (knGrid.getGrid().getCellSelectionCount() > 0) {
                    if (knGrid.GetTableViewer().LastEditValue()[1].equals(TRIM_FIELD_IDX)) {
                        IsInclude(new Point(Integer.valueOf(knGrid.GetTableViewer()
                                                                  .LastEditValue()[1]),
                                            Integer.valueOf(knGrid.GetTableViewer()
                                                                  .LastEditValue()[0])));
                    }
                }
            }
        });

    }

    @SuppressWarnings("unchecked")
    private void IsInclude(Point p) {
        // Trims are compared as df3-formatted strings here, so keys that differ only past df3's
        // precision count as the same group.
        if (this.KnCombo.getText().equals("All")) {
            Set key = DataManager.getMyVessel().getKnCurves().keySet();

            ArrayList listKey = new ArrayList(0);
            Iterator iterator = key.iterator();
            while (iterator.hasNext()) {
                listKey.add(iterator.next());
            }

            // The row's trim is not yet an item in the combo, so a new group is needed for it.
            if (this.KnCombo.indexOf(df3.format(((KnCurve)this.knGrid.getGrid()
                                                                     .getItem(p.y)
                                                                     .getData())
                                                                                .getTrim())) == -1) {
                ArrayList arr = new ArrayList(0);
                arr.add(this.knGrid.getData().get(p.y));

                // The new group is stored under the row's float trim and holds only this curve.
                DataManager.getMyVessel().getKnCurves().put(((KnCurve)this.knGrid.getData()
                                                                                 .get(p.y))
                                                                                           .getTrim(), arr);

                // Finds the group whose key formats like LastEditValue()[3], removes the curve
                // from it with removeAll, and drops the key once the group is empty.
                for (int i = 0; i < listKey.size(); i++) {
                    if (df3.format(listKey.get(i))            
                           .equals(df3.format(Float.parseFloat(knGrid.GetTableViewer()
                                                                     .LastEditValue()[3])))) {

                        DataManager.getMyVessel()
                                   .getKnCurves((Float)listKey.get(i))
                                   .removeAll(arr);
                        if (DataManager.getMyVessel()
                                       .getKnCurves((Float)listKey.get(i))
                                       .size() < 1) {
                            DataManager.getMyVessel()
                                       .getKnCurves()
                                       .remove((Float)listKey.get(i));
                        }
                    }
                }
                // Adds the new trim to the combo at once; getData then rebuilds and sorts the
                // items.
                this.KnCombo.add(df3.format(((KnCurve)this.knGrid.getData().get(p.y)).getTrim()));
                getData();
            } else {

                // The trim already has a group, so the curve is added to it; break stops after the
                // first key that formats the same way.
                for (int i = 0; i < listKey.size(); i++) {
                    if (df3.format(listKey.get(i))
                           .equals(df3.format(((KnCurve)knGrid.getGrid()
                                                              .getItem(p.y)
                                                              .getData())
                                                                         .getTrim()))) {
                        DataManager.getMyVessel()
                                   .getKnCurves((Float)listKey.get(i))
                                   .add(this.knGrid.getData().get(p.y));
                        break;
                    }
                }

                // Takes the curve out of the group matching LastEditValue()[3]. If that is the
                // same group it was just added to, remove takes out the first equal entry, so the
                // group keeps the curve once.
                for (int i = 0; i < listKey.size(); i++) {
                    if (df3.format(listKey.get(i))
                           .equals(df3.format(Float.parseFloat(knGrid.GetTableViewer()
                                                                     .LastEditValue()[3])))) {
                        DataManager.getMyVessel()
                                   .getKnCurves((Float)listKey.get(i))
                                   .remove(this.knGrid.getData().get(p.y));

                        if (DataManager.getMyVessel()
                                       .getKnCurves((Float)listKey.get(i))
                                       .size() < 1) {
                            DataManager.getMyVessel()
                                       .getKnCurves()
                                       .remove((Float)listKey.get(i));
                        }
                        break;
                    }
                }
            }
        } else {
            // Formatting with df3 and parsing back rounds the value to df3's precision before it
            // becomes the row's trim.
            String lastValue = df3.format(Float.parseFloat(knGrid.GetTableViewer()
                                                                 .LastEditValue()[3]));
            ((KnCurve)knGrid.getGrid().getItem(p.y).getData()).setTrim(Float.parseFloat(lastValue));
        }
        // Reloads the grid, and through getData the combo, whichever branch ran.
        getData();
    }

    /**
     * This is for creating new item which is type of KnCurve.
     */
    public void addTableItemAction() {
        // New curves start with the vessel's code and one 0.0 for each angle column: 12 titles
        // minus 4 gives 8 values, the same count the grid and the import fill.
        KnCurve knCurve = new KnCurve(DataManager.getMyVessel().getVesselCode());
        knCurve.setKnList(new ArrayList());
        for (int i = 0; i < this.columnProperties.length - 4; i++) {
            knCurve.getKnList().add(0.0f);
        }

        // In "All" mode a new curve goes into the 0.0 trim group, and that group is created if it
        // does not yet exist.
        if (this.KnCombo.getText().equals("All")) {
            knCurve.setTrim(0.0f);

            if (DataManager.getMyVessel().getKnCurves().get(0.0f) != null) {
                DataManager.getMyVessel().getKnCurves((float)0.0).add(knCurve);
            } else {
                ArrayList arr = new ArrayList(0);
                arr.add(knCurve);

                DataManager.getMyVessel().getKnCurves().put((float)0.0, arr);
            }
        } else {
            // The group shown, as in getData.
            Float trim = trimKeyShown(DataManager.getMyVessel().getKnCurves(), this.KnCombo.getText());
            // Outside "All" the curve takes the trim of the group shown and is added to that
            // group's list, so a group must exist for the combo text.
            knCurve.setTrim(trim);

            ((ArrayList)DataManager.getMyVessel()
                                   .getKnCurves()
                                   .get(trim)).add(knCurve);
        }
        getData();
        // Reloads first so the new row is in the grid before focus moves to it.
        this.initCellFocus(this.knGrid);
    }

    /**
     * This is for deleting items which are type of KnCurve.
     */
    public void delTableItemAction() {
        // Copy taken before the removal, so the curves that left list can be found by comparing
        // the two.
        ArrayList before = new ArrayList(list);
        // Removes the grid's selected indexes from list. In a single-trim view this removal is all
        // this method does to the data before the reload.
        DataEditor.removeItems(list, this.knGrid.getSelectionIndexes());
        if (this.KnCombo.getText().equals("All")) {
            // In "All" mode list is a concatenation, so the removed curves are taken out of their
            // groups in the vessel map as well.
            for (int i = 0; i < before.size(); i++) {
                Object item = before.get(i);
                if (!list.contains(item)) {
                    float temp = ((KnCurve)item).getTrim();
                    // Removes the curve from the group of its own trim, and the key goes once that
                    // group has no curves left.
                    DataManager.getMyVessel().getKnCurves(temp).remove(item);
                    if (DataManager.getMyVessel().getKnCurves(temp).size() == 0) {
                        DataManager.getMyVessel().getKnCurves().remove(Float.valueOf(temp));
                    }
                }
            }
        }
        getData();
    }

    /**
     * This is for redrawing form of table.
     */
    public void resetData() {
        // Reloads the grid and the combo from the shared vessel data.
        getData();
    }

    /**
     * This is for removing listener when view is closed.
     */
    public void dispose() {
        // Stops data-manager notifications to this view before the base class disposes the part.
        DataManager.removeDataManagerListener(this);
        super.dispose();
    }

    // Builds columnProperties with the basis title taken from TableBasis, the matching widths and
    // the center alignment. Index 11 of the width array is never assigned, so the last column
    // keeps Java's default width of 0.
    private void getColumnProperties() {
        if (TableBasis.getInstance().isUseDraftInKN()) {
            this.columnProperties = new String[] {
                    "No.",
                    "Trim(m)",
                    DRAFT_BASE,
                    "5",
                    "10",
                    "20",
                    "30",
                    "40",
                    "50",
                    "60",
                    "70",
                    ""
            };
        } else {
            this.columnProperties = new String[] {
                    "No.",
                    "Trim(m)",
                    DISP_BASE,
                    "5",
                    "10",
                    "20",
                    "30",
                    "40",
                    "50",
                    "60",
                    "70",
                    ""
            };
        }

        // Widths for the first 11 columns; the sum of 810 also sizes the setup table in
        // createPartControl.
        int[] widths = new int[12];
        widths[0] = 50;
        widths[1] = 70;
        widths[2] = 130;
        widths[3] = 70;
        widths[4] = 70;
        widths[5] = 70;
        widths[6] = 70;
        widths[7] = 70;
        widths[8] = 70;
        widths[9] = 70;
        widths[10] = 70;
        this.columnWidth = widths;

        this.columnStyle = new int[] {
                SWT.LEFT,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER
        };
    }

    /**
     * This function contains logic to populate data into Table from DataManager.
     */
    private void getData() {
        // Collects and sorts the trim keys so that "All" lists the groups in ascending trim order.
        Set key = this.getKnCurves().keySet();
        ArrayList listKey = new ArrayList(0);
        Iterator iterator = key.iterator();
        while (iterator.hasNext()) {
            listKey.add((Float)iterator.next());
        }
        // A fresh list, so if the combo text matches no key, the grid is shown empty.
        this.list = new ArrayList(0);
        Collections.sort(listKey);
        if (this.KnCombo.getText().equals("All")) {

            // In "All" mode each curve's trim is set to its map key and its vessel code to its
            // 1-based place in the group. For example, a group with three curves gets codes "1",
            // "2" and "3". Those codes fill the grid's read-only column.
            for (int i = 0; i < listKey.size(); i++) {
                for (int k = 0; k < DataManager.getMyVessel()
                                               .getKnCurves((Float)listKey.get(i))
                                               .size(); k++) {
                    ((KnCurve)DataManager.getMyVessel()
                                         .getKnCurves((Float)listKey.get(i))
                                         .get(k)).setTrim((Float)listKey.get(i));
                    ((KnCurve)DataManager.getMyVessel()
                                         .getKnCurves((Float)listKey.get(i))
                                         .get(k)).setVesselCode(String.valueOf(k + 1));
                }
                this.list.addAll((ArrayList)this.getKnCurves().get((Float)listKey.get(i)));
            }
            // Stores the total curve count on the vessel DTO; this is done only when "All" is
            // shown.
            DataManager.getMyVessel().getPVesselDTO().setNoKncurve(this.list.size());
        } else {
            for (int i = 0; i < listKey.size(); i++) {
                if (this.KnCombo.getText().equals(df3.format(listKey.get(i)))) {
                    // In a single-trim view the grid is given the vessel's own group list, the one
                    // that delTableItemAction edits directly.
                    this.list = DataManager.getMyVessel().getKnCurves((Float)listKey.get(i));
                }
            }
        }

        // Refreshes the combo items each time the data is reloaded, keeping the current choice
        // where it is still present.
        initCombo();
        this.knGrid.setInput(this.list);
    }

    @SuppressWarnings("unchecked")
    private HashMap getKnCurves() {
        return DataManager.getMyVessel().getKnCurves();
    }

    @SuppressWarnings("unchecked")
    private void setKnCurves(HashMap knMap) {
        DataManager.getMyVessel().setKnCurves(knMap);
    }

    /**
     * This is for setting focus on the content of the view.
     */
    public void setFocus() {
        super.setFocus();
        this.childComp.setFocus();
    }

    @SuppressWarnings("unchecked")
    private HashMap<Float, ArrayList<KnCurve>> MakeKnCurveMap() {
        HashMap<Float, ArrayList<KnCurve>> hashKn = new HashMap<Float, ArrayList<KnCurve>>(0);
        ArrayList tempValues = new ArrayList(0);

        // First pass: collects each distinct trim once, compared as float values.
        for (int i = 1; i < ListKnCurve.size(); i++) {
            float trim = Float.valueOf(((String[])ListKnCurve.get(i))[0]);
            boolean bFlag = false;
            for (int j = 0; j < tempValues.size(); j++) {
                if (((Float)tempValues.get(j)) == trim) {
                    bFlag = true;
                    break;
                }
            }
            if (!bFlag) {
                tempValues.add(trim);
            }
        }

        // Second pass: for each distinct trim, makes a curve from every row with that key, so the
        // work grows with distinct trims times rows.
        for (int i = 0; i < tempValues.size(); i++) {
            ArrayList arr = new ArrayList(0);
            for (int j = 1; j < ListKnCurve.size(); j++) {
                String[] row = (String[])ListKnCurve.get(j);

                float tempValue = (Float)tempValues.get(i);
                float rowTrim = Float.valueOf(row[0]);
                if (tempValue == rowTrim) {
                    KnCurve kn = new KnCurve();
                    kn.setVesselCode(row[1]);
                    kn.setBasisValue(Float.valueOf(row[2]));
                    ArrayList temp = new ArrayList(0);
                    temp.add(Float.valueOf(row[3]));
                    temp.add(Float.valueOf(row[4]));
                    temp.add(Float.valueOf(row[5]));
                    temp.add(Float.valueOf(row[6]));
                    temp.add(Float.valueOf(row[7]));
                    temp.add(Float.valueOf(row[8]));
                    temp.add(Float.valueOf(row[9]));
                    temp.add(Float.valueOf(row[10]));
                    kn.setKnList(temp);
                    kn.setFloodingAngel(Float.valueOf(row[11]));
                    kn.setIdx(Integer.valueOf(row[12]));
                    kn.setTrim(Float.valueOf(row[13]));                  
                    arr.add(kn);
                }
            }
            hashKn.put((Float)tempValues.get(i), arr);
        }
        return hashKn;
    }

    @SuppressWarnings("unchecked")
    private void ToStringArrKnCurve() {
        HashMap knMap = getKnCurves();
        Set key = knMap.keySet();
        ArrayList listKey = new ArrayList(0);
        Iterator iterator = key.iterator();
        while (iterator.hasNext()) {
            listKey.add((Float)iterator.next());
        }
        ListKnCurve = new ArrayList(0);
        ListKnCurve.add(KnCurveHeader);

        for (int i = 0; i < listKey.size(); i++) {
            ArrayList templist = (ArrayList)knMap.get((Float)listKey.get(i));

            for (int j = 0; j < templist.size(); j++) {
                String[] row = new String[KnCurveHeader.length];
                KnCurve knCurve = (KnCurve)templist.get(j);
                row[0] = String.valueOf(listKey.get(i));
                row[1] = String.valueOf(knCurve.getVesselCode());
                row[2] = String.valueOf(knCurve.getBasisValue());
                row[3] = String.valueOf(knCurve.getKnList().get(0));
                row[4] = String.valueOf(knCurve.getKnList().get(1));
                row[5] = String.valueOf(knCurve.getKnList().get(2));
                row[6] = String.valueOf(knCurve.getKnList().get(3));
                row[7] = String.valueOf(knCurve.getKnList().get(4));
                row[8] = String.valueOf(knCurve.getKnList().get(5));
                row[9] = String.valueOf(knCurve.getKnList().get(6));
                row[10] = String.valueOf(knCurve.getKnList().get(7));
                row[11] = String.valueOf(knCurve.getFloodingAngel());
                row[12] = String.valueOf(knCurve.getIdx());
                row[13] = String.valueOf(knCurve.getTrim());
                ListKnCurve.add(row);
            }
        }
    }

    /**
     * To export Excel file to type of another physical file. {@inheritDoc}
     */
    public void excelAction() {
        // Export is done by the base class under this view's title.
        super.ExcelAction(TITLE);
    }

    /**
     * To export CSV file to type of another physical file. {@inheritDoc}
     */
    public void CSVAction() {
        super.CSVAction(TITLE);
    }
 
    // Reads rows from an Excel file and passes them to CheckImportedList. When reading throws,
    // list stays null, so the empty-file warning also follows the error dialog.
    public void excelImportAction() {
        ArrayList<String[]> list = null;
        try {
            list = super.importFromExcelFile(TITLE);
        } catch (BiffException e) {
            MessageDialog.openError(this.knGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
        } catch (IOException e) {
            MessageDialog.openError(this.knGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
        }
        if (list == null) {
            MessageDialog.openWarning(this.knGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
        } else {
            CheckImportedList(list, true);
        }
    }

    
    // The CSV counterpart of excelImportAction; it differs only in the reader used and the text in
    // the messages.
    public void CSVImportAction() {
        ArrayList<String[]> list = null;
        try {
            list = super.importFromCSVFile();
        } catch (IOException e) {
            MessageDialog.openError(this.knGrid.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
        }
        if (list == null) {
            MessageDialog.openWarning(this.knGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
        } else {
            CheckImportedList(list, false);
        }
    }
    
    public void printAction() {
    }

    // Reloads so the grid shows the new vessel's data.
    public void changeVesselCode() {
        getData();
    }

    /**
     * To delete all kn curve information. {@inheritDoc}
     */
    public void clearAction() {
        // Clears every trim group only after the base class's clear check returns true.
        if (super.ClearAction(TITLE)) {
            DataManager.getMyVessel().getKnCurves().clear();
            getData();
        }
    }

    public void closeAction() {
        // Hides this view from the workbench page that holds it.
        getSite().getPage().hideView((IViewPart)getSite().getPart());
    }

    /**
     * Removes the rows whose last column is marked "Y".
     */
    @SuppressWarnings("unchecked")
    public void delItem() {
        // Scans the grid rows, and each row whose last column reads "Y" has its curve removed from
        // its trim group; an emptied group is dropped from the map. The grid is not reloaded
        // during the loop, so row indexes stay stable, and the caller runs getData afterwards.
        for (int i = 0; i < this.knGrid.getGrid().getItemCount(); i++) {
            if (this.knGrid.getGrid().getItem(i).getText(this.knGrid.getGrid()
                                                                    .getColumnCount() - 1).
                equals("Y")) {
                float temp = ((KnCurve)this.knGrid.getGrid().getItem(i).getData()).getTrim();
                DataManager.getMyVessel().getKnCurves(temp).remove(this.knGrid.getGrid()
                                                                              .getItem(i)
                                                                              .getData());
                if (DataManager.getMyVessel().getKnCurves(temp).size() == 0) {
                    DataManager.getMyVessel().getKnCurves().remove(Float.valueOf(temp));
                }
            }
        }
        // Refreshes the combo only; the toolbar's delete handler reloads the grid after this.
        this.initCombo();     
    }

    public boolean logicCheckAction() {
        return false;
    }

    // Checks imported rows and either replaces the vessel's whole KN map or changes nothing and
    // lists the bad lines. Row 0 is the header. Each data row must have exactly 10 cells: trim,
    // basis and eight KN values. Every row is checked so that all bad lines are reported together,
    // and one bad row stops the whole import.
    public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {
        ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
        ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();
        ArrayList<KnCurve> knList = new ArrayList<KnCurve>();
        int columnCount = 0;
        boolean bFlag = true;

        // 14 headers minus 4 gives 10, because the flooding angle, index and trim-value columns
        // are not part of an imported row.
        columnCount = KnCurveHeader.length - 4;
        if (list.size() < 1) {
            bFlag = false;
        }
        // A short second row fails the import before the loop; as bFlag is then false, the message
        // names no lines.
        if (bFlag && list.size() > 1 && list.get(1).length < columnCount) {
            bFlag = false;
        }
        if (bFlag) {
            float trim = 0;
            for (int i = 1; i < list.size(); i++) {
                String[] temp = list.get(i);
                if (temp.length != columnCount) {
                    bFlag = false;
                    columnCountErrorList.add(i + 1);
                } else {
                    // The trim may be negative but the basis may hold only digits and dots; the
                    // eight KN cells may hold digits, dots, minus signs and spaces.
                    if (this.knGrid.GetTableViewer().isValidCheck(list.get(i)[0], "[ \\d.-]*") &&
                        this.knGrid.GetTableViewer().isValidCheck(list.get(i)[1], "[\\d.]*") &&
                        this.knGrid.GetTableViewer().isValidCheck(list.get(i)[2], "[ \\d.-]*") &&
                        this.knGrid.GetTableViewer().isValidCheck(list.get(i)[3], "[ \\d.-]*") &&
                        this.knGrid.GetTableViewer().isValidCheck(list.get(i)[4], "[ \\d.-]*") &&
                        this.knGrid.GetTableViewer().isValidCheck(list.get(i)[5], "[ \\d.-]*") &&
                        this.knGrid.GetTableViewer().isValidCheck(list.get(i)[6], "[ \\d.-]*") &&
                        this.knGrid.GetTableViewer().isValidCheck(list.get(i)[7], "[ \\d.-]*") &&
                        this.knGrid.GetTableViewer().isValidCheck(list.get(i)[8], "[ \\d.-]*") &&
                        this.knGrid.GetTableViewer().isValidCheck(list.get(i)[9], "[ \\d.-]*")) {
                        KnCurve tempKn = new KnCurve(DataManager.getMyVessel().getVesselCode());
                        // trim of the current row, read once the row has passed the check
                        if (this.knGrid.GetTableViewer().isValidCheck(list.get(i)[0], "[ \\d.-]*")) {
                            // The trim check is already true here, so the trim always comes from
                            // this row; a null string gives 0 through fixNullStringToZeroFloat.
                            trim = NullChecker.fixNullStringToZeroFloat(list.get(i)[0]);
                        }
                        tempKn.setTrim(trim);
                        tempKn.setBasisValue(NullChecker.fixNullStringToZeroFloat(list.get(i)[1]));
                        tempKn.setKnList(new ArrayList());
                        tempKn.getKnList().add(NullChecker.fixNullStringToZeroFloat(list.get(i)[2]));
                        tempKn.getKnList().add(NullChecker.fixNullStringToZeroFloat(list.get(i)[3]));
                        tempKn.getKnList().add(NullChecker.fixNullStringToZeroFloat(list.get(i)[4]));
                        tempKn.getKnList().add(NullChecker.fixNullStringToZeroFloat(list.get(i)[5]));
                        tempKn.getKnList().add(NullChecker.fixNullStringToZeroFloat(list.get(i)[6]));
                        tempKn.getKnList().add(NullChecker.fixNullStringToZeroFloat(list.get(i)[7]));
                        tempKn.getKnList().add(NullChecker.fixNullStringToZeroFloat(list.get(i)[8]));
                        tempKn.getKnList().add(NullChecker.fixNullStringToZeroFloat(list.get(i)[9]));
                        knList.add(tempKn);
                    } else {
                        bFlag = false;
                        InvalidDataList.add(i + 1);
                    }
                }
            }
        }

        // On success the whole map is replaced by the imported groups. A file with only a header
        // row passes and leaves the vessel with no curves.
        if (bFlag) {
            DataManager.getMyVessel().setKnCurves(MakeKnMap(knList));
            getData();
            initCombo();

            String messageText = "";
            if (isExcel) {
                messageText = "Excel ";
            } else {
                messageText = "CSV ";
            }
            MessageDialog.openInformation(this.knGrid.getShell(), "Importing succeeded",
                                          messageText + "Importing succeeded.");
        } else {
            String messageText = "Importing Failed.";
            if (columnCountErrorList.size() > 0) {
                String tempText = "";
                for (int i = 0; i < columnCountErrorList.size(); i++) {
                    tempText += ", " + columnCountErrorList.get(i);
                }
                tempText = StringUtils.substringAfter(tempText, ",");
                messageText += "\r\n\r\n Column Count Error Line : " + tempText;
            }
            if (InvalidDataList.size() > 0) {
                String tempText = "";
                for (int i = 0; i < InvalidDataList.size(); i++) {
                    tempText += ", " + InvalidDataList.get(i);
                }
                tempText = StringUtils.substringAfter(tempText, ",");
                messageText += "\r\n\r\n Invalid Data Line : " + tempText;

            }
            // This extra sentence is added only when both cell-count errors and invalid-data
            // errors were found.
            if (InvalidDataList.size() > 0 && columnCountErrorList.size() > 0) {
                messageText += "\r\n\r\n Data Lenth is too short.";
            }

            MessageDialog.openError(this.knGrid.getShell(), "Importing failed.", messageText);
        }
    }

    @SuppressWarnings({ "unchecked", "unused" })
    private HashMap<Float, ArrayList<KnCurve>> MakeKnMap(ArrayList<KnCurve> knList) {
        HashMap<Float, ArrayList<KnCurve>> hashKn =
            new HashMap<Float, ArrayList<KnCurve>>();
        ArrayList<Float> tempValues = new ArrayList<Float>();
        for (int i = 0; i < knList.size(); i++) {
            float a = knList.get(i).getTrim();
            boolean bFlag = false;
            for (int j = 0; j < tempValues.size(); j++) {
                if (tempValues.get(j) == a) {
                    bFlag = true;
                    break;
                }
            }
            if (!bFlag) {
                tempValues.add(a);
            }
        }
        for (int i = 0; i < tempValues.size(); i++) {
            ArrayList<KnCurve> arr = new ArrayList<KnCurve>(0);
            for (int j = 0; j < knList.size(); j++) {
                if (tempValues.get(i) == knList.get(j).getTrim()) {
                    arr.add(knList.get(j));
                }
            }
            hashKn.put(tempValues.get(i), arr);
        }
        return hashKn;
    }


    /* (non-Javadoc)
     * @see com.evratia.client.define.view.AbstractView#setErrorItem(com.evratia.client.define.view.obj.ErrorMessageModel)
     */
    public void setErrorItem(ErrorMessageModel model) {
        // Takes the text after the last ':' in the remark as a trim, formats it with df3 and
        // selects the matching combo item, then loads that group. For example, a remark ending in
        // ": 1.5" selects the item that df3 makes from 1.5.
        String comboVal = model.getRemark();
        comboVal = StringUtils.substringAfterLast(comboVal, ":").trim();
        comboVal = df3.format(Float.valueOf(comboVal));
        this.KnCombo.select(this.KnCombo.indexOf(comboVal));
        this.getData();

        // The row number is 1-based, so 1 is taken off before focus moves to that grid row; an
        // empty row number leaves the focus where it is.
        if (!model.getRowNumber().trim().equals("")) {
            int row = Integer.valueOf(model.getRowNumber().trim()) - 1;
            this.SetCellFocus(this.knGrid, row);
        }
    }

    /* (non-Javadoc)
     * @see com.evratia.client.define.view.AbstractView#selectHatch(int)
     */
    public void selectHatch(int iHatch) {

    }

}
