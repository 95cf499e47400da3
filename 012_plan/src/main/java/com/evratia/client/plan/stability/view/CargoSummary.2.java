/*
 * Shows per-bay cargo figures for the vessel held by StabilityManager: weight, LCG, VCG, TCG and
 * quantity for each bay's deck and hold compartments, plus running totals. createPartControl
 * builds a scrolling results grid and a one-row control strip. The strip has three image labels
 * acting as exclusive All/Dk/Hd toggles and two read-only total fields. A toggle click goes
 * through booleanArrange, which sets the mode flags, swaps the toggle images, rebuilds the grid
 * rows for the new mode and refills every cell. Stability change notifications only refill cell
 * text, reusing the rows the current mode already has.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.IStabilityListener;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Registers itself with Stability as a listener so recalculated results reach the grid without the
 * user pressing a toggle.
 */
public class CargoSummary extends AbstractParentView implements IStabilityListener {

    public static final String ID = "com.evratia.client.plan.stability.view.CargoSummary";
    public static final String HEAD = "Cargo Summary";
    private Action exportToExcelAction;
    private Text txtQTY;
    private Text txtWeight;
    private Vessel myVessel;
    private Stability myStability;
    /**
     * Display mode flags, kept so exactly one is true after any toggle click; the defaults select
     * All, matching the checked image given to the All toggle at build time.
     */
    private boolean isAll = true;
    private boolean isDeck = false;
    private boolean isHold = false;
    /**
     * Toggle labels for All, Dk and Hd, kept as fields so setCheckImage can swap their images
     * after each click.
     */
    private Label lblNewLabel;
    private Label lblNewLabel_3;
    private Label lblNewLabel_5;
    /**
     * Main results grid; FillTableList decides how many rows it has and GetTableItemText writes
     * into those rows by index.
     */
    private Grid table;

    public CargoSummary() {
    }

    @Override
    public void createPartControl(Composite parent) {
        // Assumes the part's parent arrives with a FillLayout; any other layout type throws
        // ClassCastException here.
        FillLayout fillLayout = (FillLayout) parent.getLayout();
        fillLayout.spacing = 5;
        parent.setBackground(SharedColors.COLOR_WHITE);

        GridLayout gl_parent = new GridLayout();
        gl_parent.verticalSpacing = 50;
        gl_parent.horizontalSpacing = 0;
        gl_parent.marginHeight = 0;
        gl_parent.marginWidth = 0;
        parent.setLayout(gl_parent);

        // Vessel and stability data are fetched once; later refreshes read these same references,
        // so no new objects are picked up after the view is built.
        myVessel = StabilityManager.getStabilityVessel();

        myStability = StabilityManager.getStabilityData();

        Composite container = new Composite(parent, SWT.NONE);
        GridData gd_container = new GridData(GridData.FILL_VERTICAL);
        gd_container.horizontalAlignment = SWT.CENTER;
        container.setLayoutData(gd_container);

        GridLayout gl_container = new GridLayout();
        gl_container.horizontalSpacing = 0;
        container.setLayout(gl_container);
        container.setBackground(SharedColors.COLOR_WHITE);

        {
            // widths, align and titles are index-aligned, one entry per column: Bay, DK/HD,
            // Weight, LCG, VCG, TCG, Qty.
            int[] widths = {50, 60, 60, 60, 60, 60, 60};
            int[] align = {SWT.CENTER, SWT.CENTER, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT};
            String[] titles = {"Bay", "DK/HD", "Weight", "LCG", "VCG", "TCG", "Qty."};

            ProfileGridTableViewer tvCargo = new ProfileGridTableViewer(container, SWT.BORDER | SWT.V_SCROLL);
            table = tvCargo.getGrid();

            int[] exceptCells = new int[]{0, 1, 2, 3, 4, 5, 6};
            tvCargo.setExceptCell(exceptCells);
            // The grid is display-only, so row and cell selection are both switched off.
            table.setSelectionEnabled(false);
            table.setCellSelectionEnabled(false);

            tvCargo.setTitleWidth(widths);
            tvCargo.setTitleColumns(titles);
            tvCargo.setColumnsAlign(align);

            table.setBackground(SharedColors.COLOR_WHITE);
            table.setLinesVisible(true);
            table.setFont(SharedColors.SYSTEM_FONT_9);
            table.setHeaderVisible(true);

            GridData gd_table = new GridData(GridData.FILL_VERTICAL);
            // Fixed height of 310 pixels; rows beyond that are reached through the vertical scroll
            // bar.
            gd_table.heightHint = 310;
            table.setLayoutData(gd_table);
        }

        {
            // Second grid with three untitled columns whose single row hosts editor composites:
            // column 0 for the mode toggles, column 1 for total weight, column 2 for total
            // quantity.
            int[] widths = {140, 150, 120};
            int[] align = {SWT.CENTER, SWT.CENTER, SWT.CENTER};
            String[] titles = {"", "", ""};

            ProfileGridTableViewer newGrid = new ProfileGridTableViewer(container, SWT.NONE, false);
            final Grid newGrid1 = newGrid.getGrid();
            newGrid1.setSelectionEnabled(false);
            newGrid1.setCellSelectionEnabled(false);

            newGrid.setTitleWidth(widths);
            newGrid.setTitleColumns(titles);
            newGrid.setColumnsAlign(align);

            newGrid1.setBackground(SharedColors.COLOR_WHITE);
            newGrid1.setLinesVisible(true);
            newGrid1.setFont(SharedColors.SYSTEM_FONT_9);
            newGrid1.setHeaderVisible(true);
            GridData gd_table12 = new GridData(GridData.FILL_HORIZONTAL);
            gd_table12.horizontalAlignment = SWT.LEFT;
            gd_table12.widthHint = 410;
            gd_table12.heightHint = 23;
            newGrid1.setLayoutData(gd_table12);
            newGrid1.setHeaderVisible(false);

            // Cell texts stay blank because the editor composites placed over each cell hide them.
            GridItem Item1 = new GridItem(newGrid1, SWT.NONE);
            Item1.setHeight(22);
            Item1.setText(0, "");
            Item1.setText(1, "");
            Item1.setText(2, "");

            Composite itemComp = getCompGridEditor(newGrid1, Item1, 0);
            GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            itemComp.setLayoutData(gd_composite);

            // Each toggle is a 16-pixel icon label followed by a 20-pixel caption, placed at x =
            // 0/24, 48/68 and 92/112, a 4-pixel gap after each piece; a mouse down on the icon
            // selects that mode through booleanArrange.
            lblNewLabel = new Label(itemComp, SWT.NONE);
            lblNewLabel.setBounds(0, 1, 16, 16);
            // Starts with the checked image because isAll is initially true; the Dk and Hd icons
            // below start unchecked to match their false flags.
            lblNewLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
            lblNewLabel.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseDown(MouseEvent e) {
                    booleanArrange(0);
                }
            });
            lblNewLabel.setBackground(SharedColors.COLOR_215_219_218);
            Label lblNewLabel_1 = new Label(itemComp, SWT.NONE);
            lblNewLabel_1.setBounds(24, 1, 20, 16);
            lblNewLabel_1.setText("All");
            lblNewLabel_1.setBackground(SharedColors.COLOR_215_219_218);

            // Dk toggle; clicking it passes 1 to booleanArrange, which turns on deck-only mode.
            lblNewLabel_3 = new Label(itemComp, SWT.NONE);
            lblNewLabel_3.setBounds(48, 1, 16, 16);
            lblNewLabel_3.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
            lblNewLabel_3.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseDown(MouseEvent e) {
                    booleanArrange(1);

                }
            });
            lblNewLabel_3.setBackground(SharedColors.COLOR_215_219_218);
            Label lblNewLabel_2 = new Label(itemComp, SWT.NONE);
            lblNewLabel_2.setBounds(68, 1, 20, 16);
            lblNewLabel_2.setText("Dk");
            lblNewLabel_2.setBackground(SharedColors.COLOR_215_219_218);

            // Hd toggle; clicking it passes 2 to booleanArrange, which turns on hold-only mode.
            lblNewLabel_5 = new Label(itemComp, SWT.NONE);
            lblNewLabel_5.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
            lblNewLabel_5.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseDown(MouseEvent e) {
                    booleanArrange(2);
                }
            });
            lblNewLabel_5.setBounds(92, 1, 16, 16);
            lblNewLabel_5.setBackground(SharedColors.COLOR_215_219_218);
            Label lblNewLabel_4 = new Label(itemComp, SWT.NONE);
            lblNewLabel_4.setBounds(112, 1, 20, 16);
            lblNewLabel_4.setText("Hd");
            lblNewLabel_4.setBackground(SharedColors.COLOR_215_219_218);

            // Column 1 holds a bold caption and the total weight field side by side, each 75
            // pixels wide.
            Composite itemComp1 = getCompGridEditor(newGrid1, Item1, 1);
            GridData gd_composite1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            itemComp1.setLayoutData(gd_composite1);

            Label ttlWtLabel = new Label(itemComp1, SWT.CENTER);
            ttlWtLabel.setBounds(0, 0, 75, 20);
            ttlWtLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
            ttlWtLabel.setText("Total Weight");
            ttlWtLabel.setBackground(SharedColors.COLOR_215_219_218);

            // Not editable; only GetTableItemText writes it, formatted to one decimal place.
            txtWeight = new Text(itemComp1, SWT.CENTER);
            txtWeight.setBounds(75, 0, 75, 20);
            txtWeight.setEditable(false);
            txtWeight.setFont(SharedColors.SYSTEM_FONT_9);
            txtWeight.setBackground(SharedColors.COLOR_WHITE);

            txtWeight.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseDown(MouseEvent e) {
                }
            });

            // Clears any selection while the mouse moves with only the first button held, so a
            // drag does not leave highlighted text in the total field.
            txtWeight.addMouseMoveListener(new MouseMoveListener() {
                public void mouseMove(MouseEvent e) {
                    if (e.stateMask == SWT.BUTTON1) {
                        txtWeight.clearSelection();
                    }
                }
            });

            // Column 2 holds the quantity caption and value, each 60 pixels wide, with the same
            // drag handling as the weight field.
            Composite itemComp2 = getCompGridEditor(newGrid1, Item1, 2);
            Label ttlWtLabel_1 = new Label(itemComp2, SWT.CENTER);
            ttlWtLabel_1.setBounds(0, 0, 60, 20);
            ttlWtLabel_1.setFont(SharedColors.SYSTEM_FONT_9_B);
            ttlWtLabel_1.setAlignment(SWT.CENTER);
            ttlWtLabel_1.setText("Qty");
            ttlWtLabel_1.setBackground(SharedColors.COLOR_215_219_218);

            txtQTY = new Text(itemComp2, SWT.CENTER);
            txtQTY.setBounds(60, 0, 60, 20);
            txtQTY.setFont(SharedColors.SYSTEM_FONT_9);
            txtQTY.setEditable(false);
            txtQTY.setBackground(SharedColors.COLOR_WHITE);
            txtQTY.addMouseMoveListener(new MouseMoveListener() {
                public void mouseMove(MouseEvent e) {
                    if (e.stateMask == SWT.BUTTON1) {
                        txtQTY.clearSelection();
                    }
                }
            });

            txtQTY.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseDown(MouseEvent e) {
                }
            });
        }

        // Listener registration comes after all widgets exist, because callbacks write straight
        // into the table and the total fields.
        Stability.addStabilityListener(this);
        // createActions also fills the grid for the first time, so it must run after the table and
        // total fields are created; initializeToolBar must follow it because it adds the action
        // that createActions builds.
        createActions();
        initializeToolBar();
        setSelectionListner(parent);
    }

    /**
     * Switches the display mode: 0 selects All, 1 deck only, 2 hold only. Any other value leaves
     * all flags false, so the grid gets one empty row per bay and both totals are zero.
     */
    private void booleanArrange(int num) {
        // All flags are cleared before one is set, which keeps the toggles mutually exclusive.
        isAll = false;
        isDeck = false;
        isHold = false;
        switch (num) {
        case 0 : {
            isAll = true;
        }
        break;case 1 : {
            isDeck =true;
        }
          break;
        case 2: {
            isHold =true;
        }
            break;
        }

        // Order matters: the row count differs between All (two per bay) and the single modes (one
        // per bay). FillTableList must rebuild rows before GetTableItemText reads them by index.
        setCheckImage();
        FillTableList();
        GetTableItemText();
    }

    /**
     * Gives each toggle the check_box_01 image when its flag is set and check_box_00 otherwise, so
     * the icons always mirror the three flags.
     */
    private void setCheckImage() {
        if (isAll) {
            lblNewLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
        } else {
            lblNewLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
        }

        if (isDeck) {
            lblNewLabel_3.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
        } else {
            lblNewLabel_3.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
        }

        if (isHold) {
            lblNewLabel_5.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
        } else {
            lblNewLabel_5.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
        }
    }


    /**
     * Get GridEditor Component
     */
    protected Composite getCompGridEditor(Grid grid, GridItem item, int colIndex) {

        // Clamps the requested column into range: a negative index uses column 0, and an index
        // past the end uses the last column, so asking for 5 on this three-column grid gives
        // column 2.
        int col = 0;
        if (colIndex < 0) {
            col = 0;
        } else if (grid.getColumnCount() - 1 < colIndex) {
            col = grid.getColumnCount() - 1;
        } else {
            col = colIndex;
        }

        // The editor's minimum width is 20 pixels less than the column: column 1 at 150 pixels
        // gives 130.
        int colWidth = grid.getColumn(col).getWidth() - 20;
        final GridEditor editor = new GridEditor(grid);
        // Grabbing both directions makes the composite fill the cell; the minimums apply only when
        // the cell is smaller.
        editor.grabHorizontal = true;
        editor.grabVertical = true;
        editor.minimumWidth = colWidth;
        editor.minimumHeight = 18;
        editor.verticalAlignment = SWT.CENTER;

        // The bordered grey composite is the parent callers add their labels and text fields to,
        // placed by explicit bounds.
        final Composite comp = new Composite(grid, SWT.BORDER);
        comp.setBackground(SharedColors.COLOR_215_219_218);

        // Binding the composite to the given row and clamped column keeps it over that cell when
        // the grid lays out or scrolls.
        editor.setEditor(comp, item, col);

        return comp;
    }

    /**
     * Discards every existing row, then creates blank rows sized for the current mode: two per bay
     * for All, one per bay otherwise. The bay count comes from getMaxBay.
     */
    private void FillTableList() {
        table.removeAll();
        // "All" shows a deck row and a hold row for every bay
        if (isAll) {
            for (int i = 0; i < myVessel.getDVesselDTO().getMaxBay(); i++) {
                new GridItem(table, SWT.NONE);
                new GridItem(table, SWT.NONE);
            }
            return;
        }
        // Deck-only and hold-only modes both need one row per bay; GetTableItemText decides which
        // compartment fills it.
        for (int i = 0; i < myVessel.getDVesselDTO().getMaxBay(); i++) {
            new GridItem(table, SWT.NONE);
        }
    }


    @SuppressWarnings("static-access")
    public void GetTableItemText() {
        NumberFormat nf;
        DecimalFormat df1;
        DecimalFormat df2;
        DecimalFormat df;
        GridItem Item1;
        GridItem Item2;

        Bay BayCust;
        nf = NumberFormat.getInstance();
        df = (DecimalFormat) nf;
        df1 = (DecimalFormat) nf;
        df2 = (DecimalFormat) nf;
        // Weight is shown with one decimal (1234.56 becomes "1234.6"), centres of gravity with two
        // (3.14159 becomes "3.14"), and quantity with none.
        df = new DecimalFormat("#####0.0");
        df1 = new DecimalFormat("###0.00");
        df2 = new DecimalFormat("####");
        // Totals start at zero on every call, so repeated refreshes recompute them rather than add
        // to earlier results.
        float TotalQty = 0;
        float TotalWGT = 0;
        int i = 0;
        if (isAll) {
            for (i = 0; i < myVessel.getDVesselDTO().getMaxBay(); i++) {
                // In All mode bay i uses rows 2i (deck) and 2i+1 (hold); bay 3 fills rows 6 and 7.
                int RowCnt = 2 * i;
                Item1 = table.getItem(RowCnt);
                BayCust = myVessel.getBayList().get(i);
                Item1.setText(0, BayCust.getBayNo());
                Item1.setText(1, "Dk");
                // Deck figures for bay i come from comparts[400 + i] and hold figures from
                // comparts[200 + i], so the array must reach at least index 400 + getMaxBay − 1.
                Item1.setText(2, df.format(myStability.comparts[400 + i].weight));
                Item1.setText(3, df1.format(myStability.comparts[400 + i].lcg));
                Item1.setText(4, df1.format(myStability.comparts[400 + i].vcg));
                Item1.setText(5, df1.format(myStability.comparts[400 + i].tcg));
                Item1.setText(6, df2.format(myStability.comparts[400 + i].volume));

                /*
                 *  Properties Total Full Qty, Weight.
                 * Depend on Bay Information 
                 */
                TotalQty = TotalQty + myStability.comparts[400 + i].volume;
                TotalWGT = TotalWGT + myStability.comparts[400 + i].weight;

                // Text is forced to black in every column, and the Weight and Qty columns get a
                // shaded background, the two columns that feed the totals.
                Item1.setForeground(0, SharedColors.COLOR_BLACK);
                Item1.setForeground(1, SharedColors.COLOR_BLACK);
                Item1.setForeground(2, SharedColors.COLOR_BLACK);
                Item1.setForeground(3, SharedColors.COLOR_BLACK);
                Item1.setForeground(4, SharedColors.COLOR_BLACK);
                Item1.setForeground(5, SharedColors.COLOR_BLACK);
                Item1.setForeground(6, SharedColors.COLOR_BLACK);
                Item1.setBackground(2, SharedColors.COLOR_152_151_201);
                Item1.setBackground(6, SharedColors.COLOR_152_151_201);


                // The hold row directly follows its bay's deck row and repeats the same bay
                // number.
                RowCnt = 2 * i + 1;
                Item2 = table.getItem(RowCnt);
                Item2.setText(0, BayCust.getBayNo());
                Item2.setText(1, "HD");
                Item2.setText(2, df.format(myStability.comparts[200 + i].weight));
                Item2.setText(3, df1.format(myStability.comparts[200 + i].lcg));
                Item2.setText(4, df1.format(myStability.comparts[200 + i].vcg));
                Item2.setText(5, df1.format(myStability.comparts[200 + i].tcg));
                Item2.setText(6, df2.format(myStability.comparts[200 + i].volume));

                /*
                 *  Properties Total Full Qty, Weight.
                 * Depend on Bay Information 
                 */
                TotalQty = TotalQty + myStability.comparts[200 + i].volume;
                TotalWGT = TotalWGT + myStability.comparts[200 + i].weight;

                Item2.setForeground(0, SharedColors.COLOR_BLACK);
                Item2.setForeground(1, SharedColors.COLOR_BLACK);
                Item2.setForeground(2, SharedColors.COLOR_BLACK);
                Item2.setForeground(3, SharedColors.COLOR_BLACK);
                Item2.setForeground(4, SharedColors.COLOR_BLACK);
                Item2.setForeground(5, SharedColors.COLOR_BLACK);
                Item2.setForeground(6, SharedColors.COLOR_BLACK);
                Item2.setBackground(2, SharedColors.COLOR_152_151_201);
                Item2.setBackground(6, SharedColors.COLOR_152_151_201);
            }
        } else if (isDeck) {
            // Deck-only mode uses row i for bay i and adds only deck compartments to the totals.
            for (i = 0; i < myVessel.getDVesselDTO().getMaxBay(); i++) {
                Item1 = table.getItem(i);
                BayCust = myVessel.getBayList().get(i);
                Item1.setText(0, BayCust.getBayNo());
                Item1.setText(1, "Dk");
                Item1.setText(2, df.format(myStability.comparts[400 + i].weight));
                Item1.setText(3, df1.format(myStability.comparts[400 + i].lcg));
                Item1.setText(4, df1.format(myStability.comparts[400 + i].vcg));
                Item1.setText(5, df1.format(myStability.comparts[400 + i].tcg));
                Item1.setText(6, df2.format(myStability.comparts[400 + i].volume));
                /*
                 *  Properties Total Full Qty, Weight.
                 * Depend on Bay Information 
                 */
                TotalQty = TotalQty + myStability.comparts[400 + i].volume;
                TotalWGT = TotalWGT + myStability.comparts[400 + i].weight;

                Item1.setForeground(0, SharedColors.COLOR_BLACK);
                Item1.setForeground(1, SharedColors.COLOR_BLACK);
                Item1.setForeground(2, SharedColors.COLOR_BLACK);
                Item1.setForeground(3, SharedColors.COLOR_BLACK);
                Item1.setForeground(4, SharedColors.COLOR_BLACK);
                Item1.setForeground(5, SharedColors.COLOR_BLACK);
                Item1.setForeground(6, SharedColors.COLOR_BLACK);
                Item1.setBackground(2, SharedColors.COLOR_152_151_201);
                Item1.setBackground(6, SharedColors.COLOR_152_151_201);
            }
        } else if (isHold) {
            // Hold-only mode mirrors the deck branch, reading comparts[200 + i] into row i.
            for (i = 0; i < myVessel.getDVesselDTO().getMaxBay(); i++) {
                Item2 = table.getItem(i);
                BayCust = myVessel.getBayList().get(i);
                Item2.setText(0, BayCust.getBayNo());
                Item2.setText(1, "HD");
                Item2.setText(2, df.format(myStability.comparts[200 + i].weight));
                Item2.setText(3, df1.format(myStability.comparts[200 + i].lcg));
                Item2.setText(4, df1.format(myStability.comparts[200 + i].vcg));
                Item2.setText(5, df1.format(myStability.comparts[200 + i].tcg));
                Item2.setText(6, df2.format(myStability.comparts[200 + i].volume));
                /*
                 *  Properties Total Full Qty, Weight.
                 * Depend on Bay Information 
                 */
                TotalQty = TotalQty + myStability.comparts[200 + i].volume;
                TotalWGT = TotalWGT + myStability.comparts[200 + i].weight;

                Item2.setForeground(0, SharedColors.COLOR_BLACK);
                Item2.setForeground(1, SharedColors.COLOR_BLACK);
                Item2.setForeground(2, SharedColors.COLOR_BLACK);
                Item2.setForeground(3, SharedColors.COLOR_BLACK);
                Item2.setForeground(4, SharedColors.COLOR_BLACK);
                Item2.setForeground(5, SharedColors.COLOR_BLACK);
                Item2.setForeground(6, SharedColors.COLOR_BLACK);
                Item2.setBackground(2, SharedColors.COLOR_152_151_201);
                Item2.setBackground(6, SharedColors.COLOR_152_151_201);
            }
        }

        // The totals cover only the rows of the current mode, so switching from All to Dk drops
        // the hold figures from both fields.
        txtWeight.setText(df.format(TotalWGT));
        txtQTY.setText(df2.format(TotalQty));
    }

    private void ExportToExcel() {
    }

    /**
     * Create the actions.
     */
    private void createActions() {
        // Create the export action
        exportToExcelAction = new Action("Export to Excel") {
            @Override
            public void run() {
                ExportToExcel();
            }
        };
        // The action's run method calls ExportToExcel.
        exportToExcelAction.setToolTipText("Export to Excel");
        exportToExcelAction.setImageDescriptor(ResourceImages.getImageDescriptor( "excel.png"));
        // First fill of the grid; it uses the default All mode, so two rows per bay are created.
        FillTableList();
        GetTableItemText();
    }

    /**
     * Initialize the toolbar.
     */
    private void initializeToolBar() {
        // Needs the view site, which exists only once the view is placed in the workbench.
        IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
        toolbarManager.add(exportToExcelAction);

    }

    @Override
    public void dispose() {
        // Unregisters the listener so stability changes stop reaching a view whose widgets are
        // gone.
        Stability.removeStabilityListener(this);
    }

    @Override
    public void changeStabilityResult() {
        GetTableItemText();
    }

    @Override
    public void setFocus() {
    }

    @Override
    public void changeTankResult() {
        // Tank changes trigger the same text refresh as stability changes.
        GetTableItemText();
    }
}
