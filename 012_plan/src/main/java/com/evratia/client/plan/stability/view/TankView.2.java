/*
 * Eclipse view for editing a vessel's tank loading condition. It shows a hull sketch with each
 * tank filled to its level, a gauge with Full and Null buttons for the selected tank, a grid of
 * tank values with an edit row below it, and a constants tab. Tank state lives in the shared
 * Stability.tanks and Stability.comparts arrays, indexed like the vessel's tank list. Edits write
 * weight, volume or S.G there; getVolumeTableData derives volume percent and centroids from the
 * tank's volume table, pushes them into TankInfo and triggers a stability recalculation, after
 * which the grid row, group totals and canvas are refreshed from the arrays. Tank data and
 * constants can be saved to and read from a caret-separated .vtd text file, and authorised users
 * can send containers, tanks and targets to an optimisation engine run.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.core.service.opti.OptiManagerServer;
import com.evratia.client.opti.util.EngineRunJob;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.optimize.function.OptimizeHelper;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.logic.calCommon;
import com.evratia.client.plan.stability.logic.calStability;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.obj.StabilityConstants;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.client.plan.stability.old.logic.calStabilityOld;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.CommonProgressBar;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.util.MathLibrary;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.opti.domain.ModelTargetPortScheduleListDomain;
import com.evratia.server.opti.domain.ModelVersionListDomain;
import com.evratia.server.opti.domain.RunsInterfaceListDomain;
import com.evratia.server.plan.domain.StbTank;
import com.evratia.server.plan.domain.VContainer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Keeps the selected tank in tankno and each tank's screen rectangle in TArea; widgets sit at
 * absolute bounds on a container with no layout, so the gauge limits and hit areas come from those
 * bounds.
 */
public class TankView extends AbstractParentView
{

    private static Logger               log                     = Logger.getLogger(TankView.class);

    private Action                      tksaveAction;
    private Action                      tkreadAction;
    private Action                      tankDBOpenAction;
    private Action                      tankDBSaveAction;

    private Action                      optiConditionAction;
    private Action                      optiBallastAction;
    private Action                      optiTankScheduleAction;

    /**
     * Edit row under the grid: text to text_8 mirror grid columns 0 to 8 of the selected row, and
     * only text_1 (weight), text_2 (volume %) and text_3 (S.G) accept input.
     */
    private Text                        text_8;
    private Text                        text_7;
    private Text                        text_6;
    private Text                        text_5;
    private Text                        text_4;
    private Text                        text_3;
    private Text                        text_2;
    private Text                        text_1;
    private Text                        text;

    /**
     * Bottom pixel of the gauge travel, lbGauge's bottom edge less 10; with the gauge bounds set
     * in createScaleController this is 5 + 150 - 10 = 145.
     */
    private int                         gaugeMax;

    /**
     * Top pixel of the gauge travel, lbGauge's top plus 10, i.e. 15; the 130-pixel span between
     * the two is what pixToPercent and ViewScaleValue scale against.
     */
    private int                         gaugeMin;

    /**
     * Weight totals of the six tank-number groups, in the order of the B.W, F.O, D.O, L.O, F.W and
     * Oth. labels; SumTkData zeroes and refills them on every call.
     */
    private float                       TkSum[]                 = new float[6];

    /**
     * txTkTotal to txTkTotal_5 show TkSum[0] to TkSum[5] and txTkTotal_6 their sum, all written by
     * SumTkData.
     */
    private Label                       txTkTotal_6;
    private Label                       txTkTotal_5;
    private Label                       txTkTotal_4;
    private Label                       txTkTotal_3;
    private Label                       txTkTotal_2;
    private Label                       txTkTotal_1;
    private Label                       txTkTotal;

    private Vessel                      myVessel;
    private calStability                mycalStability;
    private calStabilityOld             mycalStabilityOld;

    /**
     * Index of the selected tank, used both as the Stability array index and as the grid row;
     * every single-tank edit writes through it.
     */
    private int                         tankno;
    private Grid                        table;
    private Color                       sTkColor;

    private Canvas                      Tkcanvas;
    private Scale                       scale;

    private float                       fLbp;
    /**
     * Rectangle of each tank as last drawn, used for mouse hit tests and partial redraws;
     * createActions creates all 200 entries, so a vessel with more than 200 tanks would index past
     * the end.
     */
    private TypeTkArea[]                TArea                   = new TypeTkArea[200];

    final int                           View_Ratio              = 500;
    final int                           ini_Arc                 = 5;

    /**
     * Left margin of the hull sketch in pixels, added to every tank x position and used for the
     * left hull line.
     */
    final int                           View_MLeft              = 10;
    final int                           View_MTop               = 30;

    /**
     * TkColor1 to TkColor6 belong to tank-number groups 0 to 5 in GetSetTankColor and on the
     * legend labels; TkColor0 is the empty-tank background and the label text colour.
     */
    private Color                       TkColor1                = ResourceManager.getColor(17, 70, 122);
    private Color                       TkColor2                = ResourceManager.getColor(217, 35, 50);                           // RGB(217,35,50)
    private Color                       TkColor3                = ResourceManager.getColor(209, 21, 137);                          // RGB(209,21,137)
    private Color                       TkColor4                = ResourceManager.getColor(152, 201, 60);
    private Color                       TkColor5                = ResourceManager.getColor(17, 187, 207);
    private Color                       TkColor6                = SharedColors.COLOR_146_148_150;
    private Color                       TkColor0                = SharedColors.COLOR_WHITE;
    private Color                       COLOR_5_2_3             = ResourceManager.getColor(5, 2, 3);

    /**
     * TableDisplayActions and SaveFileTankData replace these with fixed patterns before use; until
     * then they hold the locale's default number formats.
     */
    private DecimalFormat               fmt;
    private DecimalFormat               fmt1;
    private DecimalFormat               fmt2;
    private DecimalFormat               fmt3;
    private ProfileGridTableViewer      tvTank;
    Shell                               shell;

    /**
     * Shared by the arrow, fill and gauge labels: a press on any of them starts dragging and a
     * release on any of them ends it.
     */
    private boolean                     isMouseDown             = false;

    private Label                       lbGauge;
    private Label                       lbFill;
    private Label                       lbArrow;

    public static final String          ID                      = "com.evratia.client.plan.stability.view.TankView";
    public static final String          HEAD                    = "Loading Condition";

    /**
     * Character SWT reports for Ctrl+C, ASCII 3 (ETX); the key handler checks it together with the
     * MOD1 state bit.
     */
    private final char                  CTRL_C                  = 3;

    private Label                       lblNewLabel;
    private Label                       lblNewLabel_1;
	 private Label lblNewLabel_2;
    /**
     * Text of the edit box when setTextSelection last selected it; put back when a typed value
     * fails to parse.
     */
    private String                      lastEditValue           = "";
    private Composite                   compositeTanks;
    private TankViewConstant            compositeConstants;
    private Grid                        constantTable;
    private CTabFolder                  tabFolder;
    private CTabItem                    tabItemTank;
    private CTabItem                    tabItemConstant;

    /**
     * First and last cells of the grid's cell selection (x column, y row), recorded by
     * gridWidgetSelected and used as the copy range; column 0 is stored as 1.
     */
    private Point                       spMouse                 = new Point(0, 0);
    private Point                       epMouse                 = new Point(0, 0);

    /**
     * Create contents of the view part
     * @param parent
     */
    @Override
    public void createPartControl(final Composite parent)
    {
        parent.setBackground(SharedColors.COLOR_WHITE);
        this.shell = parent.getShell();

        // The vessel and both stability calculators are fetched once here; later operations pick
        // the old or new calculator with OasisDataManager.isOldLogic().
        myVessel = OasisDataManager.getMyVessel();
        mycalStability = StabilityManager.getcalStability();
        mycalStabilityOld = StabilityManagerOld.getcalStability();

        fmt = (DecimalFormat) NumberFormat.getInstance();
        fmt1 = (DecimalFormat) NumberFormat.getInstance();
        fmt2 = (DecimalFormat) NumberFormat.getInstance();
        fmt3 = (DecimalFormat) NumberFormat.getInstance();

        parent.setLayout(new FillLayout());
        ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        parentComp.setLayout(new FillLayout());
        parentComp.setBackground(SharedColors.COLOR_WHITE);

        Composite childComp = new Composite(parentComp, SWT.NONE);
        childComp.setLayout(new GridLayout(1, false));
        childComp.setBackground(SharedColors.COLOR_WHITE);

        // The container has no layout, so each child is placed with setBounds; this is why
        // gaugeMin and gaugeMax can be read from lbGauge's location right after it is created.
        Composite container = new Composite(childComp, SWT.NONE);
        container.setBackground(SharedColors.COLOR_WHITE);

        // scale controller
        createScaleController(container);

        // tank position view's group weight information
        craeteTankGroupWeightInfo(container);

        // The Scale stays hidden, but the gauge handlers still set and read its selection, and
        // ViewScaleValue keeps it at 100 minus the volume percent.
        scale.setVisible(false);

        // tank WIDGET
        createTankCanvas(container);

        // tab folder for: tank data , oth item
        createTabFolder(container);

        // The grid's composite is a child of tabFolder, so this must follow createTabFolder.
        createTanksTable();

        // The edit boxes must exist before the first row is selected below, since GetTableItemText
        // writes into them.
        createBelowTextBoxes(container);

        lblNewLabel = new Label(container, SWT.NONE);
        lblNewLabel.setBounds(8, 551, 778, 40);

        lblNewLabel_1 = new Label(container, SWT.NONE);
        lblNewLabel_1.setBounds(5, 545, 785, 51);
        lblNewLabel_1.setBackground(SharedColors.COLOR_150_150_150);

        // createActions also creates the TArea entries, fills the grid from the Stability arrays
        // and sets the group totals; the row selection below depends on that fill.
        createActions();
        initializeToolBar();

        // With lbGauge at y 5 and 150 high this gives 145 and 15, the limits every gauge handler
        // clamps to.
        gaugeMax = lbGauge.getLocation().y + lbGauge.getSize().y - 10;
        gaugeMin = lbGauge.getLocation().y + 10;
        // With at least one row, cell (column 1, row 0) is selected, so the first tank's weight
        // cell has focus and its row is copied into the edit boxes.
        if (tvTank.getGrid().getItemCount() > 0)
        {
            tvTank.getGrid().setCellSelection(new Point(1, 0));
            tvTank.getGrid().setFocusItem(tvTank.getGrid().getSelection()[0]);
            GetTableItemText(tvTank.getGrid().getSelectionIndex());
        }

        // The Constants tab content is built only now; both tab items get their controls a few
        // lines below.
        createConstantTable();

        setSelectionListner(parent);

        tabItemTank.setControl(compositeTanks);

        tabItemConstant.setControl(compositeConstants);
        // pack fixes the content size once, and the scrolled composite shows scroll bars when the
        // view is smaller than that.
        childComp.pack();

        parentComp.setContent(childComp);

        // checkTankHasVolumeTable
        checkExistedVolumeTable();
    }

    /**
     * Greys the weight, volume and S.G cells of each tank whose volume table is empty, because
     * getVolumeTableData leaves such tanks unchanged. Grid row i is taken as tank i, which holds
     * only while no tank has a blank name, since TableDisplayActions gives those no row.
     */
    private void checkExistedVolumeTable() {

        for (int i = 0; i < myVessel.getTankList().size(); i++)
        {
            TankInfo tank = (TankInfo) myVessel.getTankList().get(i);
            if (tank.getTankVolume().size() == 0)
            {
                GridItem item = table.getItem(i);
                item.setBackground(1, SharedColors.COLOR_192_192_192);
                item.setBackground(2, SharedColors.COLOR_192_192_192);
                item.setBackground(3, SharedColors.COLOR_192_192_192);
            }
        }
    }

    /**
     * Builds the Constants tab from TankViewConstant and keeps its grid, which setEditValuesToText
     * writes edited values back into.
     */
    private void createConstantTable()
    {
        // constant tab
        compositeConstants = new TankViewConstant(tabFolder, SWT.NONE);
        constantTable = compositeConstants.getGridTable();
        // Leaving the constants grid recalculates the loading constants and redraws the stability
        // view.
        constantTable.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e)
            {

            }

            @Override
            public void focusLost(FocusEvent e) {
                StabilityManager.getCalStabilityInstance().calLoadingConstants();
                getStabilityView().getViewerController().updateCanvas();
            }
        });

    }

    /**
     * Tank sketch canvas: a mouse press selects the tank under the pointer through the TArea hit
     * test, and every paint redraws the whole sketch through SetLoadData.
     */
    private void createTankCanvas(final Composite container)
    {
        Tkcanvas = new Canvas(container, SWT.NONE);
        Tkcanvas.addMouseListener(new MouseListener() {
            public void mouseDoubleClick(MouseEvent e) {}

            public void mouseDown(MouseEvent e)
            {
                // A press outside every tank rectangle gives -1, which SetSelTkList ignores.
                int sTkIndex = SelTkMouseMove(e.x, e.y);
                SetSelTkList(sTkIndex);
            }

            public void mouseUp(MouseEvent e) {}
        });

        Tkcanvas.addPaintListener(new PaintListener() {
            public void paintControl(PaintEvent e)
            {
                SetLoadData();
            }
        });

        Tkcanvas.setBackground(SharedColors.COLOR_WHITE);
        Tkcanvas.setBounds(4, 5, 810, 180);
    }

    /**
     * Builds the legend strip: for each of the six tank groups a 40-pixel name label and a
     * 60-pixel total label at y 170, plus a 99-pixel backing label of the same colour 3 pixels
     * higher, then an "All" pair for the grand total at x 678 and two grey strips. Only the total
     * labels are kept in fields, and SumTkData writes their text.
     */
    private void craeteTankGroupWeightInfo(final Composite container)
    {
        final Label tkLabel = new Label(container, SWT.SHADOW_NONE);
        tkLabel.setBounds(5, 170, 40, 19);
        tkLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
        tkLabel.setText(" B.W");
        tkLabel.setBackground(TkColor1);
        tkLabel.setForeground(TkColor0);
        txTkTotal = new Label(container, SWT.RIGHT);
        txTkTotal.setBounds(44, 170, 60, 19);
        txTkTotal.setBackground(TkColor1);
        txTkTotal.setForeground(TkColor0);
        txTkTotal.setFont(SharedColors.SYSTEM_FONT_9_B);

        final Label tkLabel_back = new Label(container, SWT.SHADOW_NONE);
        tkLabel_back.setBounds(5, 167, 99, 19);
        tkLabel_back.setFont(SharedColors.SYSTEM_FONT_9_B);
        tkLabel_back.setText(" B.W");
        tkLabel_back.setBackground(TkColor1);
        tkLabel_back.setForeground(TkColor0);

        final Label tkLabel_1 = new Label(container, 0);
        tkLabel_1.setBounds(105, 170, 40, 19);
        tkLabel_1.setFont(SharedColors.SYSTEM_FONT_9_B);
        tkLabel_1.setText(" F.O");
        tkLabel_1.setBackground(TkColor2);
        tkLabel_1.setForeground(TkColor0);
        txTkTotal_1 = new Label(container, SWT.RIGHT);
        txTkTotal_1.setBounds(144, 170, 60, 19);
        txTkTotal_1.setBackground(TkColor2);
        txTkTotal_1.setForeground(TkColor0);
        txTkTotal_1.setFont(SharedColors.SYSTEM_FONT_9_B);

        final Label tkLabel_1_back = new Label(container, 0);
        tkLabel_1_back.setBounds(105, 167, 99, 22);
        tkLabel_1_back.setFont(SharedColors.SYSTEM_FONT_9_B);
        tkLabel_1_back.setText(" F.O");
        tkLabel_1_back.setBackground(TkColor2);
        tkLabel_1_back.setForeground(TkColor0);

        final Label tkLabel_2 = new Label(container, 0);
        tkLabel_2.setBounds(205, 170, 40, 19);
        tkLabel_2.setFont(SharedColors.SYSTEM_FONT_9_B);
        tkLabel_2.setText(" D.O");
        tkLabel_2.setBackground(TkColor3);
        tkLabel_2.setForeground(TkColor0);
        txTkTotal_2 = new Label(container, SWT.RIGHT);
        txTkTotal_2.setBounds(244, 170, 60, 19);
        txTkTotal_2.setBackground(TkColor3);
        txTkTotal_2.setForeground(TkColor0);
        txTkTotal_2.setFont(SharedColors.SYSTEM_FONT_9_B);

        final Label tkLabel_2_back = new Label(container, 0);
        tkLabel_2_back.setBounds(205, 167, 99, 22);
        tkLabel_2_back.setFont(SharedColors.SYSTEM_FONT_9_B);
        tkLabel_2_back.setText(" D.O");
        tkLabel_2_back.setBackground(TkColor3);
        tkLabel_2_back.setForeground(TkColor0);

        final Label tkLabel_3 = new Label(container, 0);
        tkLabel_3.setBounds(305, 170, 40, 19);
        tkLabel_3.setFont(SharedColors.SYSTEM_FONT_9_B);
        tkLabel_3.setText(" L.O");
        tkLabel_3.setBackground(TkColor4);
        tkLabel_3.setForeground(TkColor0);
        txTkTotal_3 = new Label(container, SWT.RIGHT);
        txTkTotal_3.setBounds(344, 170, 60, 19);
        txTkTotal_3.setBackground(TkColor4);
        txTkTotal_3.setForeground(TkColor0);
        txTkTotal_3.setFont(SharedColors.SYSTEM_FONT_9_B);

        final Label tkLabel_3_back = new Label(container, 0);
        tkLabel_3_back.setBounds(305, 167, 99, 22);
        tkLabel_3_back.setFont(SharedColors.SYSTEM_FONT_9_B);
        tkLabel_3_back.setText(" L.O");
        tkLabel_3_back.setBackground(TkColor4);
        tkLabel_3_back.setForeground(TkColor0);

        final Label tkLabel_4 = new Label(container, 0);
        tkLabel_4.setBounds(405, 170, 40, 19);
        tkLabel_4.setFont(SharedColors.SYSTEM_FONT_9_B);
        tkLabel_4.setText(" F.W");
        tkLabel_4.setBackground(TkColor5);
        tkLabel_4.setForeground(TkColor0);
        txTkTotal_4 = new Label(container, SWT.RIGHT);
        txTkTotal_4.setBounds(444, 170, 60, 19);
        txTkTotal_4.setBackground(ResourceManager.getColor(0, 255, 255));
        txTkTotal_4.setBackground(TkColor5);
        txTkTotal_4.setForeground(TkColor0);
        txTkTotal_4.setFont(SharedColors.SYSTEM_FONT_9_B);

        final Label tkLabel_4_back = new Label(container, 0);
        tkLabel_4_back.setBounds(405, 167, 99, 22);
        tkLabel_4_back.setFont(SharedColors.SYSTEM_FONT_9_B);
        tkLabel_4_back.setText(" F.W");
        tkLabel_4_back.setBackground(TkColor5);
        tkLabel_4_back.setForeground(TkColor0);

        final Label tkLabel_5 = new Label(container, 0);
        tkLabel_5.setBounds(505, 170, 40, 19);
        tkLabel_5.setFont(SharedColors.SYSTEM_FONT_9_B);
        tkLabel_5.setText(" Oth.");
        tkLabel_5.setBackground(TkColor6);
        tkLabel_5.setForeground(TkColor0);
        txTkTotal_5 = new Label(container, SWT.RIGHT);
        txTkTotal_5.setBounds(544, 170, 60, 19);
        txTkTotal_5.setBackground(TkColor6);
        txTkTotal_5.setForeground(TkColor0);
        txTkTotal_5.setFont(SharedColors.SYSTEM_FONT_9_B);

        final Label tkLabel_5_back = new Label(container, 0);
        tkLabel_5_back.setBounds(505, 167, 99, 22);
        tkLabel_5_back.setFont(SharedColors.SYSTEM_FONT_9_B);
        tkLabel_5_back.setText(" Oth.");
        tkLabel_5_back.setBackground(TkColor6);
        tkLabel_5_back.setForeground(TkColor0);

		// Grand-total pair; txTkTotal_6 shows the sum of all six group totals.
		lblNewLabel_2 = new Label(container, SWT.NONE);
		lblNewLabel_2.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblNewLabel_2.setForeground(SharedColors.COLOR_WHITE);
		lblNewLabel_2.setBackground(COLOR_5_2_3);
		lblNewLabel_2.setBounds(678, 170, 40, 19);
		lblNewLabel_2.setText(" All");

		txTkTotal_6 = new Label(container, SWT.RIGHT);
		txTkTotal_6.setBounds(717, 170, 60, 19);
		txTkTotal_6.setBackground(COLOR_5_2_3);
		txTkTotal_6.setForeground(TkColor0);
		txTkTotal_6.setFont(SharedColors.SYSTEM_FONT_9_B);

		Label lblNewLabel_2_back = new Label(container, SWT.NONE);
		lblNewLabel_2_back.setBounds(678, 167, 99, 22);
		lblNewLabel_2_back.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblNewLabel_2_back.setText(" Oth.");
		lblNewLabel_2_back.setBackground(COLOR_5_2_3);
		lblNewLabel_2_back.setForeground(SharedColors.COLOR_WHITE);

        // Grey strips behind the group row and behind the grand-total pair, both at y 170.
        final Label backLabel = new Label(container, 0);
        backLabel.setBounds(7, 170, 600, 22);
        backLabel.setBackground(ResourceManager.getColor(189, 190, 191));
        final Label backLabel1 = new Label(container, 0);
        backLabel1.setBounds(680, 170, 99, 22);
        backLabel1.setBackground(ResourceManager.getColor(189, 190, 191));

    }

    /**
     * Builds the level controls at the right of the sketch: a gauge image with a fill label and an
     * arrow label, Full and Null buttons, and the hidden vertical Scale. Dragging any of the three
     * gauge labels moves arrow and fill to the pointer's y, turns that y into a percent and sets
     * the selected tank's volume through SetScaleValue.
     */
    private void createScaleController(final Composite container)
    {
        // gauge arrow
        lbArrow = new Label(container, SWT.NONE);
        lbArrow.setBounds(782, 150, 8, 11);
        lbArrow.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/stab_info_arrow.png"));
        lbArrow.addMouseMoveListener(new MouseMoveListener() {
            public void mouseMove(MouseEvent e)
            {

                if (isMouseDown)
                {
                    // e.y is relative to the arrow label, so adding the label's own y gives the
                    // pointer's y in container pixels; outside gaugeMin..gaugeMax the arrow keeps
                    // its current y instead of following the pointer.
                    int trackY = lbArrow.getLocation().y + e.y;
                    if (trackY > gaugeMax)
                    {
                        trackY = gaugeMax;
                        trackY = lbArrow.getLocation().y;
                    }
                    else if (trackY < gaugeMin)
                    {
                        trackY = gaugeMin;
                        trackY = lbArrow.getLocation().y;
                    }
                    else
                    trackY = lbArrow.getLocation().y + e.y;
                    lbArrow.setVisible(false);
                    lbArrow.setLocation(lbArrow.getLocation().x, trackY);
                    lbFill.setSize(lbFill.getSize().x, gaugeMax - trackY);
                    lbFill.setLocation(lbFill.getLocation().x, trackY);
                    lbArrow.setVisible(true);
                    // The percent from pixToPercent becomes the Scale selection and the tank
                    // volume is set to 100 minus it; e.g. y 80 gives (80 - 15) * 100 / 130 = 50,
                    // so selection 50 and volume 50%.
                    int currPer = pixToPercent(trackY, false);
                    lbArrow.setToolTipText(String.valueOf(currPer) + "%");
                    scale.setSelection(currPer);
                    scale.setToolTipText(String.valueOf(100 - scale.getSelection()) + "%");
                    SetScaleValue(100 - scale.getSelection());
                }
            }
        });
        lbArrow.addMouseListener(new MouseListener() {
            public void mouseDoubleClick(MouseEvent e)
            {}

            // The pressed image marks the handle being dragged until mouseUp restores the normal
            // one.
            public void mouseDown(MouseEvent e)
            {
                lbArrow.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
                                                                "icons/plan/button/stab/etc/stab_info_arrow_c.png"));
                isMouseDown = true;
            }

            public void mouseUp(MouseEvent e)
            {
                isMouseDown = false;
                lbArrow.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
                                                                "icons/plan/button/stab/etc/stab_info_arrow.png"));
            }
        });
        // gauge fill
        lbFill = new Label(container, SWT.NONE);
        // The fill starts with zero height at y 150; its top edge marks the level and its bottom
        // stays at gaugeMax.
        lbFill.setBounds(757, 150, 25, 0);
        lbFill.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/stab_info_fill.png"));
        lbFill.addMouseMoveListener(new MouseMoveListener() {

            public void mouseMove(MouseEvent e)
            {
                if (isMouseDown)
                {
                    // Same tracking as the arrow, but e.y is relative to the fill label; beyond
                    // the limits the fill keeps its current top.
                    int trackY = lbFill.getLocation().y + e.y;
                    if (trackY > gaugeMax)
                    {
                        trackY = gaugeMax;
                        trackY = lbFill.getLocation().y;
                    }
                    else if (trackY < gaugeMin)
                    {
                        trackY = gaugeMin;
                        trackY = lbFill.getLocation().y;
                    }
                    else
                        trackY = lbFill.getLocation().y + e.y;
                    lbArrow.setLocation(lbArrow.getLocation().x, trackY);
                    lbFill.setSize(lbFill.getSize().x, gaugeMax - trackY);
                    lbFill.setLocation(lbFill.getLocation().x, trackY);
                    int currPer = pixToPercent(trackY, false);
                    lbArrow.setToolTipText(String.valueOf(currPer) + "%");
                    scale.setSelection(currPer);
                    scale.setToolTipText(String.valueOf(100 - scale.getSelection()) + "%");
                    SetScaleValue(100 - scale.getSelection());
                }

            }
        });
        lbFill.addMouseListener(new MouseListener() {
            public void mouseDoubleClick(MouseEvent e) {}

            public void mouseDown(MouseEvent e)
            {
                lbFill.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
                                                               "icons/plan/button/stab/etc/stab_info_fill_c.png"));
                isMouseDown = true;
            }

            public void mouseUp(MouseEvent e)
            {
                isMouseDown = false;
                lbFill.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
                                                               "icons/plan/button/stab/etc/stab_info_fill.png"));
            }
        });

        // gauge
        lbGauge = new Label(container, SWT.NONE);
        lbGauge.setBounds(760, 5, 22, 150);
        lbGauge.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/stab_info_gauge.png"));
        lbGauge.addMouseMoveListener(new MouseMoveListener() {
            public void mouseMove(MouseEvent e)
            {

                if (isMouseDown)
                {
                    // The gauge listener works from the gauge label's origin and puts arrow and
                    // fill 14 pixels below the pointer's y, while the percent is still taken from
                    // the unshifted y.
                    int trackY = lbGauge.getLocation().y + e.y;
                    if (trackY > gaugeMax)
                    {
                        trackY = gaugeMax;
                        trackY = lbArrow.getLocation().y;
                    }
                    else if (trackY < gaugeMin)
                    {
                        trackY = gaugeMin;
                        trackY = lbArrow.getLocation().y;
                    }
                    else
                    trackY = lbGauge.getLocation().y + e.y;

                    lbArrow.setVisible(false);
                    lbArrow.setLocation(lbArrow.getLocation().x, trackY + 14);
                    lbFill.setSize(lbFill.getSize().x, gaugeMax - trackY - 14);
                    lbFill.setLocation(lbFill.getLocation().x, trackY + 14);
                    lbArrow.setVisible(true);
                    int currPer = pixToPercent(trackY, false);
                    lbArrow.setToolTipText(String.valueOf(currPer) + "%");
                    scale.setSelection(currPer);
                    scale.setToolTipText(String.valueOf(100 - scale.getSelection()) + "%");
                    SetScaleValue(100 - scale.getSelection());
                }

            }

        });
        lbGauge.addMouseListener(new MouseListener() {

            public void mouseDoubleClick(MouseEvent e) {}

            public void mouseDown(MouseEvent e)
            {
                lbGauge.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
                                                                "icons/plan/button/stab/etc/stab_info_gauge_c.png"));
                isMouseDown = true;
            }

            public void mouseUp(MouseEvent e)
            {
                isMouseDown = false;
                lbGauge.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
                                                                "icons/plan/button/stab/etc/stab_info_gauge.png"));
            }
        });

        // Full button: a mouse press or Enter (key code 13) fills the selected tank;
        // SetScaleValue(100) then reaches the same weight again through the percent path.
        final Button btnFull = new Button(container, SWT.FLAT);
        btnFull.setBounds(730, 5, 24, 24);
        btnFull.setBackground(SharedColors.COLOR_WHITE);
        btnFull.addMouseListener(new MouseListener() {
            public void mouseDoubleClick(MouseEvent e) {}

            public void mouseDown(MouseEvent e)
            {
                SetFullData();
                SetScaleValue(100);
            }

            public void mouseUp(MouseEvent e) {}
        });
        btnFull.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e)
            {
                if (e.keyCode == 13)
                {
                    SetFullData();
                    SetScaleValue(100);
                }
                // Right or Down moves the selection one row down into the weight column and gives
                // focus back to the grid.
                if (e.keyCode == SWT.ARROW_RIGHT || (e.keyCode == SWT.ARROW_DOWN))
                {
                    nextSelection(1);
                    table.setFocus();
                }

            }

            public void keyReleased(KeyEvent e) {}
        });
        btnFull.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/stab_tank_full.png"));
        btnFull.setToolTipText("Full");

        // Null button: the same handling as Full, emptying the selected tank instead.
        final Button btnNull = new Button(container, SWT.FLAT);
        btnNull.setBounds(730, 130, 24, 24);
        btnNull.setBackground(SharedColors.COLOR_WHITE);
        btnNull.addMouseListener(new MouseListener() {
            public void mouseDoubleClick(MouseEvent e) {}

            public void mouseDown(MouseEvent e)
            {
                SetNullData();
                SetScaleValue(0);
            }

            public void mouseUp(MouseEvent e) {}
        });
        btnNull.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e)
            {
                if (e.keyCode == 13)
                {
                    SetNullData();
                    SetScaleValue(0);
                }
                if (e.keyCode == SWT.ARROW_RIGHT || (e.keyCode == SWT.ARROW_DOWN))
                {
                    nextSelection(1);
                    table.setFocus();
                }

            }

            public void keyReleased(KeyEvent e) {}
        });
        btnNull.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/stab_tank_empty.png"));
        btnNull.setToolTipText("Null");

        // scale
        scale = new Scale(container, SWT.VERTICAL | SWT.BORDER);
        scale.addMouseListener(new MouseListener() {
            public void mouseDoubleClick(MouseEvent e) {}

            public void mouseDown(MouseEvent e)
            {
                scale.setEnabled(true);
            }

            public void mouseUp(MouseEvent e) {}
        });
        // Selection 100 means an empty tank, since the handlers map a volume v to selection 100 -
        // v.
        scale.setSelection(100);
        scale.setToolTipText("Tank Level(%)");

        scale.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e)
            {
                if (tvTank.getGrid().isFocusControl() && table.getCellSelection()[0].y == 64)
                {
                    table.setFocus();
                }

                scale.setSelection(scale.getSelection());
                scale.setToolTipText(String.valueOf(100 - scale.getSelection()) + "%");

                // The fill top is set to the selection in pixels below gaugeMin and then clamped,
                // not scaled to the 130-pixel span; e.g. selection 30 puts it at y 45, a fill 100
                // pixels high, while the tank volume becomes 70%.
                int i = pixToPercent(scale.getSelection(), true);
                int u = scale.getSelection();

                i = u + gaugeMin;

                if (i > gaugeMax)
                i = gaugeMax;
                if (i < gaugeMin)
                i = gaugeMin;
                lbFill.setSize(lbFill.getSize().x, gaugeMax - i);
                lbFill.setLocation(lbFill.getLocation().x, i);
                lbArrow.setVisible(false);
                // The arrow is centred on the fill's top edge, half of its 11-pixel height above
                // it.
                lbArrow.setLocation(lbArrow.getLocation().x, lbFill.getLocation().y - lbArrow.getSize().y / 2);
                lbArrow.setVisible(true);
                lbArrow.setToolTipText(String.valueOf(100 - scale.getSelection()) + "%");

                SetScaleValue(100 - scale.getSelection());
            }
        });

        scale.setPageIncrement(1);
        scale.setBounds(700, 5, 34, 135);
    }

    /**
     * Tab folder below the sketch with Tanks at index 0 and Constants; any tab change recalculates
     * the loading constants with the new-logic calculator and returns focus to the tank grid.
     * GetTableItemText tests for index 0.
     */
    private void createTabFolder(final Composite container)
    {
        tabFolder = new CTabFolder(container, SWT.NONE);
        tabFolder.setBounds(5, 195, 785, 350);
        tabFolder.setTabHeight(20);
        tabFolder.setBorderVisible(true);
        tabFolder.setBackground(SharedColors.COLOR_WHITE);

        // tab1
        tabItemTank = new CTabItem(tabFolder, SWT.NONE);
        tabItemTank.setText("Tanks");

        // tab2
        tabItemConstant = new CTabItem(tabFolder, SWT.NONE);
        tabItemConstant.setText("Constants");

        tabFolder.setSelection(0);
        tabFolder.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent e)
            {
                StabilityManager.getCalStabilityInstance().calLoadingConstants();
                tvTank.getGrid().setFocus();
            }

            public void widgetDefaultSelected(SelectionEvent e) {

            }
        });
    }

    /**
     * Builds the Tanks tab grid: ten columns, column 9 (OPT) shown only to authorised users,
     * shaded read-only columns, Ctrl+C copy of the selected cell block, and a selection listener
     * that makes the clicked row the current tank.
     */
    private void createTanksTable()
    {
        // Tank TABLE
        String[] titles = {
                "Tank Name",
                "Wgt(T)",
                "Vol %",
                "S.G",
                "Cap(T)",
                "LCG",
                "VCG",
                "TCG",
                "FSM",
                "OPT"};
        int[] titleWidths = {
                120,
                80,
                80,
                80,
                80,
                80,
                80,
                80,
                77,
                0};
        // Same test as initializeToolBar: outside stand-alone mode and with update authority, OPT
        // gets 40 pixels and TCG and FSM shrink to 60; otherwise OPT keeps width 0 and cannot be
        // seen.
        if (!OasisDataManager.isBStandAlone() && AuthorityChecker.isCanUpdate("com.evratia.client.plan.action.opti.ActionHandlerOptiPlanView", OasisDataManager.getUser().getId()))
        {
            titleWidths[7] = 60;
            titleWidths[8] = 60;
            titleWidths[9] = 40;
        }

        int[] aligns = {
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER,
                SWT.CENTER};
        // Columns 0 and 4 to 8 (name, capacity and the derived centroids and FSM) are passed as
        // exceptions, and TableDisplayActions shades the same columns.
        int[] exceptColumns = {0, 4, 5, 6, 7, 8};

        this.compositeTanks = new Composite(tabFolder, SWT.NONE);
        compositeTanks.setBounds(0, 0, 791, 330);
        compositeTanks.setBackground(SharedColors.COLOR_WHITE);

        tvTank = new ProfileGridTableViewer(compositeTanks, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL, false);

        this.table = tvTank.getGrid();
        table.setSize(779, 328);
        tvTank.setExceptCell(exceptColumns);
        tvTank.setTitleWidth(titleWidths);
        tvTank.setTitleColumns(titles);
        tvTank.setColumnsAlign(aligns);
        tvTank.getGrid().setLinesVisible(true);

        table.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {

            }

            public void focusLost(FocusEvent e) {

            }
        });

        table.setLinesVisible(true);
        table.setHeaderVisible(true);
        table.setFont(SharedColors.SYSTEM_FONT_8);

        table.addMouseListener(new MouseListener() {
            public void mouseDoubleClick(MouseEvent e)
            {

            }

            public void mouseDown(MouseEvent e) {

            }

            public void mouseUp(MouseEvent e) {

            }

        });

        table.addKeyListener(new KeyListener() {

            @Override
            public void keyPressed(KeyEvent e) {
                // MOD1 is Ctrl (Command on macOS); checking the character as well keeps other MOD1
                // key combinations from copying.
                if ((e.stateMask & SWT.MOD1) != 0 && e.character == CTRL_C)
                {
                    editCopy();
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {


            }

        });

        table.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e)
            {
                // The copy range is recorded first; the selected row then becomes tankno and
                // drives the edit boxes.
                gridWidgetSelected(e);
                tankno = table.getSelectionIndex();

                GetTableItemText(tankno);

            }

            public void widgetDefaultSelected(SelectionEvent e) {}
        });
    }

	/**
	 * Records the first and last selected cells as the copy range. A column-0 cell is moved to
	 * column 1, so tank names are never copied, and a single click on a name cell selects the
	 * whole row by briefly enabling row selection.
	 */
	private void gridWidgetSelected(SelectionEvent e) {

		spMouse.x = (int) ((Grid) e.widget).getCellSelection()[0].x;
		spMouse.y = (int) ((Grid) e.widget).getCellSelection()[0].y;

		if (spMouse.x == 0)
			spMouse.x = 1;

		// Needs at least one selected cell; the last entry of the cell selection is taken as the
		// end of the range.
		int eIndex = ((Grid) e.widget).getCellSelectionCount() - 1;
		epMouse.x = (int) ((Grid) e.widget).getCellSelection()[eIndex].x;
		epMouse.y = (int) ((Grid) e.widget).getCellSelection()[eIndex].y;

		if (epMouse.x == 0)
			epMouse.x = 1;

		if (((Grid) e.widget).getCellSelection()[0].x == 0 && spMouse.x == epMouse.x && spMouse.y == epMouse.y) {
			table.setSelectionEnabled(true);
			table.select(spMouse.y);
			table.setSelectionEnabled(false);
		}
	}

    /**
     * Puts the recorded cell block on the system clipboard as plain text, then releases the
     * clipboard handle.
     */
    private void editCopy() {
        Clipboard cb = new Clipboard(null);
        Transfer[] transfer = {TextTransfer.getInstance()};
        String[] data = {getSelectionString4Transfer()};
        cb.setContents(data, transfer);
        cb.dispose();
    }

    /**
     * Joins the cells from spMouse to epMouse row by row, with tabs between cells and carriage
     * returns between rows and nothing after the last; e.g. rows 2 to 3 and columns 1 to 2 give
     * "w2\tv2\rw3\tv3". A start row after the end row gives an empty string.
     */
    private String getSelectionString4Transfer() {
        String selectionString = "";

        for (int i = spMouse.y; i <= epMouse.y; i++)
        {
        	GridItem item = table.getItem(i); 
        	
            for (int j = spMouse.x; j <= epMouse.x; j++)
            {
                selectionString += item.getText(j);
                if (j != epMouse.x)
                {
                    selectionString += '\t';
                }
            }
            if (i != epMouse.y)
            {
                selectionString += '\r';
            }
        }
        return selectionString;
    }

    /**
     * Builds the edit row under the grid at y 560, lined up with grid columns 0 to 8. The name box
     * and the boxes for columns 4 to 8 are read-only; text_1, text_2 and text_3 apply a typed
     * weight, volume percent or S.G on Enter and move on with the arrow keys or Tab.
     */
    private void createBelowTextBoxes(final Composite container)
    {
        text = new Text(container, SWT.CENTER | SWT.BORDER);
        text.setBounds(10, 560, 120, 22);
        text.setFont(SharedColors.SYSTEM_FONT_9);
        text.setEditable(false);
        text_1 = new Text(container, SWT.CENTER | SWT.BORDER);
        text_1.setBounds(130, 560, 80, 22);

        text_1.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e)
            {
                // Enter applies the typed weight to the selected tank
                if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR)
                {
                    try
                    {
                        // The weight is stored as typed, and getVolumeTableData then derives the
                        // volume percent and centroids from it, so volume follows weight. Text
                        // that is not a number is replaced by the value remembered in
                        // lastEditValue.
                        Stability.comparts[tankno].weight = Float.parseFloat(text_1.getText());
                        getVolumeTableData(tankno, true);
                    }
                    catch (NumberFormatException ex)
                    {
                        text_1.setText(lastEditValue);
                    }
                }
                // Each of these keys, Up, Left and Tab included, moves one row down and selects
                // the text of the weight box.
                if (e.keyCode == SWT.ARROW_RIGHT || (e.keyCode == SWT.ARROW_DOWN) || e.keyCode == SWT.ARROW_UP || (e.keyCode == SWT.ARROW_LEFT)
                || e.keyCode == SWT.TAB)
                {
                    nextSelection(1);
                }
            }

            public void keyReleased(KeyEvent e) {}
        });

        text_1.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {

            }

            public void focusLost(FocusEvent e) {

            }
        });

        text_1.addMouseListener(new MouseListener() {

            public void mouseDoubleClick(MouseEvent e)
            {
                text_1.selectAll();
            }

            public void mouseDown(MouseEvent e) {

            }

            public void mouseUp(MouseEvent e) {

            }

        });
        text_1.setFont(SharedColors.SYSTEM_FONT_9);

        text_2 = new Text(container, SWT.CENTER | SWT.BORDER);
        text_2.setBounds(210, 560, 80, 22);
        text_2.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e)
            {
                // Enter applies the typed volume (%) to the selected tank
                if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR)
                {
                    try
                    {
                        // The typed percent is cut to an int before use, so "45.7" applies 45%;
                        // SetScaleValue turns it into a weight through capacity and S.G.
                        SetScaleValue((int) Float.parseFloat(text_2.getText()));
                    }
                    catch (NumberFormatException ex)
                    {
                        text_2.setText(lastEditValue);
                    }
                }
                if (e.keyCode == SWT.ARROW_RIGHT || (e.keyCode == SWT.ARROW_DOWN) || e.keyCode == SWT.ARROW_UP || (e.keyCode == SWT.ARROW_LEFT)
                || e.keyCode == SWT.TAB)
                {
                    nextSelection(1);
                }
            }

            public void keyReleased(KeyEvent e) {}
        });

        text_2.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {}

            public void focusLost(FocusEvent e) {}

        });

        text_2.addMouseListener(new MouseListener() {

            public void mouseDoubleClick(MouseEvent e)
            {
                text_2.selectAll();
            }

            public void mouseDown(MouseEvent e) {

            }

            public void mouseUp(MouseEvent e) {

            }

        });
        text_2.setFont(SharedColors.SYSTEM_FONT_9);

        text_3 = new Text(container, SWT.CENTER | SWT.BORDER);
        text_3.setBounds(290, 560, 80, 22);
        text_3.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e)
            {
                // Enter applies the typed specific gravity to the selected tank
                if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR)
                {
                    try
                    {
                        // Changing S.G keeps the weight and recomputes the volume: 100 t at S.G
                        // 1.0 fills a volume of 100, while at S.G 0.8 it fills 125.
                        Stability.comparts[tankno].sg = Float.parseFloat(text_3.getText());
                        getVolumeTableData(tankno, true);
                    }
                    catch (NumberFormatException ex)
                    {
                        text_3.setText(lastEditValue);
                    }
                }
                if (e.keyCode == SWT.ARROW_RIGHT || (e.keyCode == SWT.ARROW_DOWN) || e.keyCode == SWT.ARROW_UP || (e.keyCode == SWT.ARROW_LEFT)
                || e.keyCode == SWT.TAB)
                {
                    nextSelection(1);
                }
            }

            public void keyReleased(KeyEvent e) {}

        });

        text_3.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {}

            public void focusLost(FocusEvent e) {}

        });

        text_3.addMouseListener(new MouseListener() {

            public void mouseDoubleClick(MouseEvent e)
            {
                text_3.selectAll();
            }

            public void mouseDown(MouseEvent e) {

            }

            public void mouseUp(MouseEvent e) {

            }

        });
        text_3.setFont(SharedColors.SYSTEM_FONT_9);

        text_4 = new Text(container, SWT.CENTER | SWT.BORDER);
        text_4.setBounds(370, 560, 80, 22);
        text_4.setFont(SharedColors.SYSTEM_FONT_9);
        text_4.setEditable(false);
        text_5 = new Text(container, SWT.CENTER | SWT.BORDER);
        text_5.setBounds(450, 560, 80, 22);
        text_5.setFont(SharedColors.SYSTEM_FONT_9);
        text_5.setEditable(false);
        text_6 = new Text(container, SWT.CENTER | SWT.BORDER);
        text_6.setBounds(530, 560, 80, 22);
        text_6.setFont(SharedColors.SYSTEM_FONT_9);
        text_6.setEditable(false);
        text_7 = new Text(container, SWT.CENTER | SWT.BORDER);
        text_7.setBounds(610, 560, 80, 22);
        text_7.setFont(SharedColors.SYSTEM_FONT_9);
        text_7.setEditable(false);
        text_8 = new Text(container, SWT.CENTER | SWT.BORDER);
        text_8.setBounds(690, 560, 77, 22);
        text_8.setFont(SharedColors.SYSTEM_FONT_9);
        text_8.setEditable(false);
    }

    /**
     * Applies an edit from the constants grid to the vessel's dead-weight list. editValues holds
     * row, column, new text, old text and list index at positions 0 to 4; "-1" as new text, or
     * column 0, changes nothing. Empty new text puts the old value back into the selected cell.
     */
    protected void setEditValuesToText(final String editValues[])
    {
        int row = Integer.valueOf(editValues[0]);
        int col = Integer.valueOf(editValues[1]);
        int selectIdx = Integer.valueOf(editValues[4]);
        String currentValue = editValues[2];
        String originValue = editValues[3];

        if ("-1".equals(currentValue))
        {
            return;
        }

        if (col != 0)
        {
            if ("".equals(currentValue))
            {
                constantTable.setCellSelection(new Point(constantTable.getCellSelection()[0].x, selectIdx));
                constantTable.getSelection()[0].setText(constantTable.getCellSelection()[0].x, originValue);
                constantTable.setFocusItem(constantTable.getSelection()[0]);
            }
            else
            {
                // The old value is parsed first as the fallback; if the new text does not parse,
                // the cell shows the old text again and the old number is written in the finally
                // block. An old value that is not a number throws before the try.
                String temp = originValue;
                float value = Float.parseFloat(temp);
                try
                {
                    value = Float.parseFloat(currentValue);
                }
                catch (Exception e)
                {
                    constantTable.getSelection()[0].setText(constantTable.getCellSelection()[0].x, originValue);

                }
                finally
                {
                    WeightDistribute item = (WeightDistribute) myVessel.getDeadWgtList().get(selectIdx);
                    // Columns 1 to 7 map to weight, aft distance, fwd distance, LCG, VCG, TCG and
                    // FSM; other columns leave the item unchanged.
                    switch (col)
                    {
                        case 1:
                            item.setWeight(value);
                            break;
                        case 2:
                            item.setAftDist(value);
                            break;
                        case 3:
                            item.setFwdDist(value);
                            break;
                        case 4:
                            item.setLcg(value);
                            break;
                        case 5:
                            item.setVcg(value);
                            break;
                        case 6:
                            item.setTcg(value);
                            break;
                        case 7:
                            item.setFsm(value);
                            break;
                        default:
                            break;
                    }
                }

                // Resets the constants viewer's last-edit state, then recalculates with the
                // new-logic calculator.
                compositeConstants.getTableViewer().defaultLastEdit();
                mycalStability.calTankChange();
            }
        }
    }

    /**
     * Empties every tank: weight, volume and FSM become zero and the centroids take the tank's own
     * TLCG, TVCG and TTCG, the same values getVolumeTableData uses at zero weight. Each row is
     * refreshed as the loop runs, then the tank results, totals and the whole canvas.
     */
    protected void setEmptyAllTank()
    {
        calCommon tCommon = new calCommon();
        for (int fi = 0; fi < myVessel.getTankList().size(); fi++)
        {
            Stability.comparts[fi].weight = 0;
            float l = 0;
            float t = 0;
            float v = 0;
            TankInfo tankInfo = (TankInfo) myVessel.getTankList().get(fi);

            Stability.comparts[fi].volume = 0;
            l = tankInfo.getTLCG();
            v = tankInfo.getTVCG();
            t = tankInfo.getTTCG();

            Stability.comparts[fi].vcg = v;
            Stability.comparts[fi].lcg = l;
            Stability.comparts[fi].tcg = t;
            Stability.comparts[fi].fsm = 0;

            // TableDisplayActions(fi) also moves the gauge and edit boxes to this tank, so after
            // the loop they show the last tank.
            TableDisplayActions(fi);

            if (fi == myVessel.getTankList().size() - 1)
            {
                tankInfo.setTankWgt(Stability.comparts[fi].weight, Stability.comparts[fi].sg, Stability.comparts[fi].lcg,
                                    Stability.comparts[fi].vcg, Stability.comparts[fi].tcg, "Tank Change Children");
            }
        }
        tCommon.GetTankResults(myVessel);
        SumTkData();
        Tkcanvas.redraw();
    }

    /**
     * Fills every tank to capacity with weight = capacity × S.G, e.g. 500 at S.G 1.025 gives
     * 512.5. getVolumeTableData runs without its per-tank refresh and, since the derived volume
     * equals the capacity, takes centroids from the last volume-table row. Grid, totals and canvas
     * are then refreshed once, and stability is recalculated by the old or new calculator.
     */
    protected void setFullAllTank()
    {
        calCommon tCommon = new calCommon();
        for (int fi = 0; fi < myVessel.getTankList().size(); fi++)
        {
            TankInfo tankInfo = (TankInfo) myVessel.getTankList().get(fi);

            Stability.comparts[fi].volume = 100;
            Stability.comparts[fi].weight = (Stability.comparts[fi].volume * Stability.tanks[fi].tankCapacity) / 100 * Stability.comparts[fi].sg;

            getVolumeTableData(fi, false);

        }
        tCommon.GetTankResults(myVessel);
        SumTkData();
        TableDisplayActions(-1);
        if (OasisDataManager.isOldLogic())
        {
            mycalStabilityOld.calTankChange();
        }
        else
        {
            mycalStability.calTankChange();
        }
        Tkcanvas.redraw();
    }

    public void printsysout()
    {

    }

    /**
     * Two-way gauge conversion, clamped to 0..100. With apposite true, i is a percent turned into
     * a pixel offset: 50 gives 130 * 50 / 100 = 65, and offsets above 100 are clamped too, so 100
     * gives 100. Otherwise i is a y pixel turned into a percent from the bottom: y 15 gives 100, y
     * 145 gives 0, y 80 gives 50. Integer division truncates.
     */
    public int pixToPercent(int i, boolean apposite)
    {
        if (apposite)
        {
            i = ((gaugeMax) - (gaugeMin)) * i / (100);
        }
        else
        {
        i = i - gaugeMin;
        i = i * 100 / (gaugeMax - gaugeMin);
        i = 100 - i;
        }
        if (i > 100)
            i = 100;
        if (i < 0)
            i = 0;
        return i;
    }

    /**
     * Moves the cell selection one row down into column i (or stays on the last row), scrolls when
     * the selection is more than five rows below the top, makes that row the current tank and
     * selects the text of edit box i. A current cell selection is needed.
     */
    public void nextSelection(int i)
    {
        if (this.table.getItemCount() - 1 != this.table.getCellSelection()[0].y)
        {
            table.setCellSelection(new Point(i, this.table.getCellSelection()[0].y + 1));
            if (tvTank.getGrid().getSelectionIndex() - tvTank.getGrid().getTopIndex() > 5)
            {
                tvTank.getGrid().setTopIndex(tvTank.getGrid().getTopIndex() + 1);
            }
        }
        else
        {
            table.setCellSelection(new Point(i, this.table.getCellSelection()[0].y));
        }
        table.setFocusItem(table.getSelection()[0]);
        tankno = table.getSelectionIndex();

        GetTableItemText(tankno);
        setTextSelection(i);
    }

    /**
     * Selects all text in edit box 1, 2 or 3 and remembers it in lastEditValue so a bad entry can
     * be undone; any other i only scrolls. The grid is then scrolled so the current tank sits five
     * rows below the top, or at the top for the first five tanks.
     */
    public void setTextSelection(int i)
    {

        if (i == 1)
        {
            text_1.setSelection(0, text_1.getText().length());
            lastEditValue = text_1.getText();
        }
        else if (i == 2)
        {
            text_2.setSelection(0, text_2.getText().length());
            lastEditValue = text_2.getText();
        }
        else if (i == 3)
        {
            text_3.setSelection(0, text_3.getText().length());
            lastEditValue = text_3.getText();
        }
        int b = tankno - 5;
        if (b < 0)
            b = 0;
        tvTank.getGrid().setTopIndex(b);
    }

    /**
     * Paints the whole sketch: clears the canvas, draws the hull outline and then each tank. LBP
     * is read again on every paint because all tank x positions are scaled by it.
     */
    private void SetLoadData()
    {
        GC tGC = new GC(Tkcanvas);
        tGC.fillRectangle(1, 1, Tkcanvas.getBounds().width, Tkcanvas.getBounds().height);

        this.fLbp = (float) myVessel.getPVesselDTO().getLbp();

        DrawTopFrame(tGC);

        for (int i = 0; i < myVessel.getTankList().size(); i++)
        {
            DrawTankPosView(tGC, i);
        }
        tGC.dispose();
    }

    /**
     * Converts a frame number to a distance by a binary search in the vessel's frame list, which
     * must be in ascending frame-number order, followed by linear interpolation between the found
     * frame and the one before it. With one frame or none it returns -9999.
     */
    public float getFrameDistFromNo(Vessel vessel, String frameNo)
    {
        float frameDistance = 0.0f;

        int low = 0;
        int high = vessel.getFrameList().size() - 1;

        if (high <= 0)
        {
            return -9999f;
        }

        int resultIndex = 0;
        int prevIndex = 0;
        // A frameNo that is not a number throws NumberFormatException.
        float basisValue = Float.valueOf(frameNo);
        while (low <= high)
        {

            int mid = (low + high) / 2;
            float comparedValue = Float.valueOf(((Frame) vessel.getFrameList().get(mid)).getFrameNo());

            if (comparedValue == basisValue)
            {
                resultIndex = mid; // key found
                break;
            }
            else if (comparedValue < basisValue)
            {
                low = mid + 1;
            }
            else
            {
                high = mid - 1;
            }

            // The search stops as soon as the target lies below frame[low] (taking low) or above
            // frame[high] (taking mid). E.g. frames 0, 10, 20, 30 and target 15: mid 1 (frame 10)
            // moves low to 2, and 15 < 20 stops at index 2, so it interpolates between frames 10
            // and 20.
            if (basisValue < Float.valueOf(((Frame) vessel.getFrameList().get(low)).getFrameNo()))
            {
                resultIndex = low;
                break;
            }
            if (basisValue > Float.valueOf(((Frame) vessel.getFrameList().get(high)).getFrameNo()))
            {
                resultIndex = mid;
                break;
            }
        }

        // Index 0 has no predecessor, so both ends of the interpolation are then the same frame.
        prevIndex = resultIndex - 1;
        if (prevIndex < 0)
        {
            prevIndex = 0;
        }

        float prevFrameNo = Float.valueOf(((Frame) vessel.getFrameList().get(prevIndex)).getFrameNo());
        float nextFrameNo = Float.valueOf(((Frame) vessel.getFrameList().get(resultIndex)).getFrameNo());

        float prevDist = ((Frame) vessel.getFrameList().get(prevIndex)).getDistance();
        float nextDist = ((Frame) vessel.getFrameList().get(resultIndex)).getDistance();
        frameDistance = MathLibrary.linearInterpolation(prevFrameNo, prevDist, nextFrameNo, nextDist, basisValue);

        return frameDistance;
    }

    /**
     * Turns a midship-based position into one measured from the aft end by adding half the LBP:
     * with LBP 200, -30 becomes 70. With isUseMidShip false the position comes back unchanged.
     */
    private float convertToAPbase(boolean isUseMidShip, float position)
    {
        float result = position;

        if (isUseMidShip)
        {
            result = position + myVessel.getPVesselDTO().getLbp() / 2;
        }

        return result;
    }

    /**
     * Inverse of convertToAPbase: with LBP 200, 70 becomes -30; with isUseMidShip false the
     * position comes back unchanged.
     */
    private float convertToMidbase(boolean isUseMidShip, float position)
    {
        float result = position;

        if (isUseMidShip)
        {
            result = position - myVessel.getPVesselDTO().getLbp() / 2;
        }

        return result;
    }

    /**
     * Draws tank i as a rectangle scaled into 80% of the canvas and stores it in TArea[i] for hit
     * tests and redraws. A tank with both MidPrt and MidStb zero is not drawn and keeps its
     * previous TArea entry.
     */
    private void DrawTankPosView(final GC tGC, final int i)
    {
        float canvasWidth = Tkcanvas.getBounds().width * 0.8F;
        float canvasHeight = Tkcanvas.getBounds().height * 0.8F;

        TankInfo TankCust = (TankInfo) myVessel.getTankList().get(i);
        if (TankCust.getMidPrt() == 0 && TankCust.getMidStb() == 0)
        return;
        GetSetTankColor(i);
        tGC.setBackground(TkColor0);
        tGC.setForeground(sTkColor);
        int ta = 0;
        int tf = 0;
        int aftDiff = 20;
        int fwdDiff = 18;

        // Frame-based ends go through getFrameDistFromNo first. Midship-based frames with a
        // non-midship arrangement get half the LBP added; non-midship frames with a midship
        // arrangement have it subtracted and added back; in the two matching cases the distance is
        // scaled as it is.
        if (myVessel.getTableBasis().isUseFrameInTankArrange())
        {
            float start = TankCust.getAftDist();
            start = getFrameDistFromNo(myVessel, String.valueOf(start));

            float end = TankCust.getFwdDist();
            end = getFrameDistFromNo(myVessel, String.valueOf(end));

            if (myVessel.getTableBasis().isUseMidShipinFrame())
            {
                if (!myVessel.getTableBasis().isUseMidShipInTankArrange())
                {
                    start = convertToAPbase(true, start);
                    end = convertToAPbase(true, end);
                    // With canvas width 810 (648 after 80%), LBP 200, aft 50 and fwd 60: ta =
                    // int(162 + 20) + 10 = 192 and tf = int(194.4 + 18) + 10 = 222, a box 30
                    // pixels wide; the aft and fwd offsets differ by 2 pixels.
                    ta = (int) ((start / fLbp * canvasWidth) + aftDiff) + View_MLeft;
                    tf = (int) ((end / fLbp * canvasWidth) + fwdDiff) + View_MLeft;
                }
                else
                {
                    ta = (int) ((start / fLbp * canvasWidth) + aftDiff) + View_MLeft;
                    tf = (int) ((end / fLbp * canvasWidth) + fwdDiff) + View_MLeft;
                }
            }
            else
            {
                if (myVessel.getTableBasis().isUseMidShipInTankArrange())
                {
                    start = convertToMidbase(true, start);
                    end = convertToMidbase(true, end);
                    ta = (int) (((fLbp / 2 + start) / fLbp * canvasWidth) + aftDiff) + View_MLeft;
                    tf = (int) (((fLbp / 2 + end) / fLbp * canvasWidth) + fwdDiff) + View_MLeft;
                }
                else
                {
                    ta = (int) ((start / fLbp * canvasWidth) + aftDiff) + View_MLeft;
                    tf = (int) ((end / fLbp * canvasWidth) + fwdDiff) + View_MLeft;
                }
            }
        }
        else
        {
            // Without frames, the tank's aft and fwd distances are scaled directly, shifted by
            // half the LBP when the arrangement is midship-based.
            if (myVessel.getTableBasis().isUseMidShipInTankArrange())
            {
                ta = (int) (((fLbp / 2 + TankCust.getAftDist()) / fLbp * canvasWidth) + aftDiff) + View_MLeft;
                tf = (int) (((fLbp / 2 + TankCust.getFwdDist()) / fLbp * canvasWidth) + fwdDiff) + View_MLeft;
            }
            else
            {
                ta = (int) ((TankCust.getAftDist() / fLbp * canvasWidth) + aftDiff) + View_MLeft;
                tf = (int) ((TankCust.getFwdDist() / fLbp * canvasWidth) + fwdDiff) + View_MLeft;
            }
        }

        // Vertical place: 50 minus the port and starboard offsets, as a fraction of 80% of the
        // canvas height. With height 180 (144), MidPrt 20 and MidStb -20: tp = int(0.30 × 144) =
        // 43, ts = int(0.70 × 144) = 100, a box 57 pixels high.
        int tp = (int) (50 - TankCust.getMidPrt());
        int ts = (int) (50 - TankCust.getMidStb());
        tp = (int) ((tp / 100.0F) * canvasHeight);
        ts = (int) ((ts / 100.0F) * canvasHeight);

        int tWidth = tf - ta;
        int tHeight = ts - tp;

        TArea[i].x = ta;
        TArea[i].y = tp;
        TArea[i].sWidth = tWidth;
        TArea[i].sHeight = tHeight;
        tGC.fillRectangle(ta, tp, tWidth, tHeight);

        tGC.setBackground(sTkColor);

        // The level is filled from the bottom and rounded up: 57 pixels at 40% gives ceil(22.8) =
        // 23 pixels, starting at tp + 34.
        if (Stability.comparts[i].volume > 0)
        {
            int tHVol = (int) Math.ceil(tHeight * (Stability.comparts[i].volume / 100.0F));

            tGC.fillRectangle(ta, tp + (tHeight - tHVol), tWidth, tHVol);
        }
        // The outline is drawn last, over both the empty background and the fill.
        tGC.drawRectangle(ta, tp, tWidth, tHeight);
    }

    /**
     * Draws the hull outline: a left line at x 11, top and bottom lines out to 80% of the width,
     * and two quarter arcs (0–90° and 270–360°) of a box 200 pixels wide starting 100 pixels left
     * of that point, so the right end bulges up to 100 pixels further. On an 810×180 canvas the
     * lines end at x 648 and y 144.
     */
    private void DrawTopFrame(final GC tGC)
    {
        int wLen = (int) (Tkcanvas.getBounds().width * 0.8F);

        int bLen1 = (int) (Tkcanvas.getBounds().height * 0.8F);

        tGC.drawLine(View_MLeft + 1, 1, View_MLeft + 1, bLen1);
        tGC.drawLine(View_MLeft + 1, 1, wLen, 1);
        tGC.drawLine(View_MLeft + 1, bLen1, wLen, bLen1);
        tGC.drawArc(wLen - 100, 1, (100) * 2, bLen1 - 1, 0, 90);
        tGC.drawArc(wLen - 100, 1, (100) * 2, bLen1 - 1, 270, 90);
    }

    /**
     * Picks the drawing colour from the tank number with the ranges SumTkData also uses: 0–299,
     * 300–399, 400–499, 500–599 and 600–699 give TkColor1 to TkColor5, anything else, negatives
     * included, gives TkColor6.
     */
    private void GetSetTankColor(final int i)
    {
        TankInfo TankCust = (TankInfo) myVessel.getTankList().get(i);
        // COLOR_146_148_150 (Oth.Tank), RGB(17,70,122) (B.Tank)
        if (TankCust.getTkNo() >= 0 && TankCust.getTkNo() <= 299)
        sTkColor = TkColor1;
        else if (TankCust.getTkNo() >= 300 && TankCust.getTkNo() <= 399)
        sTkColor = TkColor2;
        else if (TankCust.getTkNo() >= 400 && TankCust.getTkNo() <= 499)
        sTkColor = TkColor3;
        else if (TankCust.getTkNo() >= 500 && TankCust.getTkNo() <= 599)
        sTkColor = TkColor4;
        else if (TankCust.getTkNo() >= 600 && TankCust.getTkNo() <= 699)
        sTkColor = TkColor5;
        else
        sTkColor = TkColor6;
    }

    /**
     * Returns the index of the first tank whose stored rectangle contains the point, edges
     * included, or -1; it depends on the TArea values from the last paint.
     */
    private int SelTkMouseMove(final int sdx, final int sdy)
    {
        int TkIndex = -1;
        for (int i = 0; i < myVessel.getTankList().size(); i++)
        {
            int xArea1 = TArea[i].x;
            int yArea1 = TArea[i].y;
            int xArea2 = TArea[i].x + TArea[i].sWidth;
            int yArea2 = TArea[i].y + TArea[i].sHeight;

            if (xArea1 <= sdx && sdx <= xArea2 && yArea1 <= sdy && sdy <= yArea2)
            {
                TkIndex = i;
                break;
            }
        }
        return TkIndex;
    }

    /**
     * Makes tank sIndex current after a canvas click: selects its name cell, scrolls it to the
     * top, fills the edit boxes and moves the gauge to its volume truncated to an int. Grid row
     * and tank index are taken as equal.
     */
    private void SetSelTkList(final int sIndex)
    {
        if (sIndex == -1)
        return;
        table.setCellSelection(new Point(0, sIndex));
        table.setTopIndex(table.getSelectionIndex());
        tankno = table.getSelectionIndex();
        GetTableItemText(tankno);
        ViewScaleValue((int) Stability.comparts[tankno].volume);
    }

    /**
     * Moves the gauge display to volume tvol without touching the tank. The fill top is gaugeMin
     * plus (100 - tvol)% of the span: 70% gives 130 * 30 / 100 + 15 = 54, a fill 91 pixels high.
     * abs keeps values above 100 inside the range, so 120 is shown like 80.
     */
    private void ViewScaleValue(final int tvol)
    {
        scale.setSelection(Math.abs(100 - tvol));
        scale.setToolTipText(String.valueOf(100 - scale.getSelection()) + "%");

        int i = Math.abs(100 - tvol);
        i = ((gaugeMax) - (gaugeMin)) * i / (100) + gaugeMin;

        if (i > gaugeMax)
        i = gaugeMax;
        if (i < gaugeMin)
        i = gaugeMin;
        lbFill.setSize(lbFill.getSize().x, gaugeMax - i);
        lbFill.setLocation(lbFill.getLocation().x, i);
        lbArrow.setVisible(false);
        lbArrow.setLocation(lbArrow.getLocation().x, lbFill.getLocation().y - lbArrow.getSize().y / 2);
        lbArrow.setVisible(true);
        lbArrow.setToolTipText(String.valueOf(100 - scale.getSelection()) + "%");
    }

    /**
     * Sets the current tank's level from a percent by way of weight: volume is stored as a
     * fraction first (50 becomes 0.5), weight = 0.5 × capacity × S.G, and getVolumeTableData then
     * rewrites volume as weight / S.G / capacity × 100 = 50 and updates centroids, stability and
     * display.
     */
    private void SetScaleValue(final int tvol)
    {
        Stability.comparts[tankno].volume = (float) tvol / 100;
        Stability.comparts[tankno].weight = (Stability.comparts[tankno].volume * Stability.tanks[tankno].tankCapacity)
        * Stability.comparts[tankno].sg;
        getVolumeTableData(tankno, true);
    }

    /**
     * Full: volume 100 gives weight = capacity × S.G, and getVolumeTableData takes the centroids
     * from the last volume-table row because the volume reaches the capacity.
     */
    private void SetFullData()
    {
        Stability.comparts[tankno].volume = 100;
        Stability.comparts[tankno].weight = (Stability.comparts[tankno].volume / 100) * Stability.tanks[tankno].tankCapacity
        * Stability.comparts[tankno].sg;
        getVolumeTableData(tankno, true);
    }

    /**
     * Empty: zero weight, so getVolumeTableData uses the tank's own centroid values with FSM 0.
     */
    private void SetNullData()
    {
        Stability.comparts[tankno].volume = 0;
        Stability.comparts[tankno].weight = (Stability.comparts[tankno].volume * Stability.tanks[tankno].tankCapacity)
        * Stability.comparts[tankno].sg;
        getVolumeTableData(tankno, true);
    }

    /**
     * Derives volume percent, LCG, VCG, TCG and FSM of tank fi from its weight and S.G. With
     * isCalculateStability it also stores them in TankInfo, recomputes results, refreshes the
     * tank's row, the totals and its rectangle, and fires the tank-change event. A tank without a
     * volume table is left as it is.
     */
    private void getVolumeTableData(final int fi, final boolean isCalculateStability)
    {
        calCommon tCommon = new calCommon();
        float l = 0;
        float t = 0;
        float v = 0;
        float f = 0;

        TankInfo tankInfo = (TankInfo) myVessel.getTankList().get(fi);
        if (tankInfo.getTankVolume().size() == 0)
        return;

        // ax is the filled volume, e.g. 400 t at S.G 0.8 is 500, and 500 of a capacity of 1000
        // gives 50%. A zero S.G makes ax infinite or NaN rather than throwing.
        float ax = (Stability.comparts[fi].weight / Stability.comparts[fi].sg);

        Stability.comparts[fi].volume = (ax / Stability.tanks[fi].tankCapacity) * 100;

        // Tanks whose name starts with "$", and tanks at or above capacity, take their centroids
        // from the last volume-table row with FSM 0. An empty tank name throws
        // StringIndexOutOfBoundsException here.
        if ("$".equals(Stability.tanks[fi].tankName.substring(0, 1)) || ax >= Stability.tanks[fi].tankCapacity)
        {

            int volSize = tankInfo.getTankVolume().size();
            TankVolume lastData = (TankVolume) tankInfo.getTankVolume().get(volSize - 1);
            l = lastData.getTLCG();
            v = lastData.getTVCG();
            t = lastData.getTTCG();
            f = 0;
        }

        else if (Stability.comparts[fi].weight == 0)
        {
            // Zero weight takes the tank's own centroid values, and FSM stays 0.
            l = tankInfo.getTLCG();
            v = tankInfo.getTVCG();
            t = tankInfo.getTTCG();

        }
        else if (ax > 0)
        {
            // Other positive volumes interpolate between the bracketing rows; with no bracketing
            // pair, such as a volume below the first row, all four values stay 0, as they do for a
            // negative ax.
            TankVolume[] tank = getMaxTankIndex(tankInfo.getTankVolume(), ax);
            if (tank != null)
            {
                l = MathLibrary.linearInterpolation(tank[0].getVolumn(), tank[0].getTLCG(), tank[1].getVolumn(), tank[1].getTLCG(), ax);
                v = MathLibrary.linearInterpolation(tank[0].getVolumn(), tank[0].getTVCG(), tank[1].getVolumn(), tank[1].getTVCG(), ax);
                t = MathLibrary.linearInterpolation(tank[0].getVolumn(), tank[0].getTTCG(), tank[1].getVolumn(), tank[1].getTTCG(), ax);
                f = MathLibrary.linearInterpolation(tank[0].getVolumn(), tank[0].getTFSM(), tank[1].getVolumn(), tank[1].getTFSM(), ax);

            }
        }
        Stability.comparts[fi].vcg = v;
        Stability.comparts[fi].lcg = l;
        Stability.comparts[fi].tcg = t;
        Stability.comparts[fi].fsm = f;

        // Without isCalculateStability only the arrays change; setFullAllTank relies on that to
        // refresh everything once after its loop.
        if (isCalculateStability)
        {
            tankInfo.setTankWgt(Stability.comparts[fi].weight, Stability.comparts[fi].sg, Stability.comparts[fi].lcg, Stability.comparts[fi].vcg,
                                Stability.comparts[fi].tcg, "Tank Change Children");
            tCommon.GetTankResults(myVessel);
            TableDisplayActions(fi);
            SumTkData();
            // Only this tank's stored rectangle is invalidated, not the whole canvas.
            Tkcanvas.redraw(TArea[fi].x, TArea[fi].y, TArea[fi].sWidth, TArea[fi].sHeight, false);// Update TankCanvas Info

            StabilityManager.getStabilityData().occurCalTankChangeEvent();
        }
    }

    /**
     * Returns the first pair of consecutive volume-table rows whose volumes bracket volume, ends
     * included, or null. Rows must be in ascending volume order; e.g. with rows 0, 100, 200,
     * volume 150 gives (100, 200) and exactly 100 gives (0, 100), the pair met first. Fewer than
     * two rows give null.
     */
    private TankVolume[] getMaxTankIndex(ArrayList<TankVolume> list, float volume)
    {
        for (int i = 0; i < list.size() - 1; i++)
        {
            TankVolume tank1 = list.get(i);
            TankVolume tank2 = list.get(i + 1);

            if (tank1.getVolumn() <= volume && tank2.getVolumn() >= volume)
            {
                return new TankVolume[] {
                        tank1,
                        tank2};

            }

        }
        return null;

    }

    /**
     * Writes tank data from the Stability arrays into the grid. Index -1 rebuilds every row; any
     * other index rewrites that row and also moves the gauge and edit boxes to it. Patterns: fmt
     * two decimals, fmt1 three, fmt2 one, fmt3 none, e.g. weight "512.5", S.G "1.025", LCG "3.10",
     * FSM "120".
     */
    private void TableDisplayActions(final int index)
    {
        fmt = new DecimalFormat("#####0.00");
        fmt1 = new DecimalFormat("###0.000");
        fmt2 = new DecimalFormat("#####0.0");
        fmt3 = new DecimalFormat("#####0");
        if (index == -1)
        {
            table.removeAll();
            for (int i = 0; i < myVessel.getTankList().size(); i++)
            {
                TankInfo TankCust = (TankInfo) myVessel.getTankList().get(i);

                // A tank with a blank name gets no row, after which grid rows no longer line up
                // with tank indices.
                if (!"".equals(TankCust.getTkName().trim()))
                {
                    GridItem Item = new GridItem(table, SWT.NONE);

                    Item.setText(0, Stability.tanks[i].tankName);
                    Item.setText(1, fmt2.format(Stability.comparts[i].weight));

                    Item.setText(2, fmt2.format(Stability.comparts[i].volume));
                    Item.setText(3, fmt1.format(Stability.comparts[i].sg));
                    Item.setText(4, fmt2.format(Stability.tanks[i].tankCapacity));
                    Item.setText(5, fmt.format(Stability.comparts[i].lcg));
                    Item.setText(6, fmt.format(Stability.comparts[i].vcg));
                    Item.setText(7, fmt.format(Stability.comparts[i].tcg));
                    Item.setText(8, fmt3.format(Stability.comparts[i].fsm));
                    // Column 9 shows the remark, passed through NullChecker.fixNullOrEmpty with
                    // "Y" as its second argument.
                    Item.setText(9, NullChecker.fixNullOrEmpty(Stability.comparts[i].remark, "Y"));

                    // Columns 0 and 4 to 8 are shaded, the same ones set as exceptions on the
                    // viewer.
                    Item.setBackground(0, SharedColors.COLOR_152_151_201);
                    Item.setBackground(4, SharedColors.COLOR_152_151_201);
                    Item.setBackground(5, SharedColors.COLOR_152_151_201);
                    Item.setBackground(6, SharedColors.COLOR_152_151_201);
                    Item.setBackground(7, SharedColors.COLOR_152_151_201);
                    Item.setBackground(8, SharedColors.COLOR_152_151_201);

                }
            }
            return;
        }

        // The single-row path writes columns 0 to 8 and leaves column 9 as it was.
        GridItem Item = table.getItem(index);

        Item.setText(0, Stability.tanks[index].tankName);
        Item.setText(1, fmt2.format(Stability.comparts[index].weight));
        Item.setText(2, fmt2.format(Stability.comparts[index].volume));
        Item.setText(3, fmt1.format(Stability.comparts[index].sg));
        Item.setText(4, fmt2.format(Stability.tanks[index].tankCapacity));
        Item.setText(5, fmt.format(Stability.comparts[index].lcg));

        Item.setText(6, fmt.format(Stability.comparts[index].vcg));
        Item.setText(7, fmt.format(Stability.comparts[index].tcg));
        Item.setText(8, fmt3.format(Stability.comparts[index].fsm));

        Item.setBackground(0, SharedColors.COLOR_152_151_201);
        Item.setBackground(4, SharedColors.COLOR_152_151_201);
        Item.setBackground(5, SharedColors.COLOR_152_151_201);
        Item.setBackground(6, SharedColors.COLOR_152_151_201);
        Item.setBackground(7, SharedColors.COLOR_152_151_201);
        Item.setBackground(8, SharedColors.COLOR_152_151_201);

        // The volume is truncated to an int for the gauge, then GetTableItemText copies the new
        // row text into the edit boxes.
        ViewScaleValue((int) Stability.comparts[index].volume);
        GetTableItemText(index);
    }

    /**
     * Copies columns 0 to 8 of grid row SelRow into the edit boxes. On the Tanks tab it also locks
     * the volume and S.G boxes for tanks whose name starts with "$", the tanks that take last-row
     * centroids in getVolumeTableData; the weight box stays editable.
     */
    private void GetTableItemText(final int SelRow)
    {
        if (tabFolder.getSelectionIndex() == 0)
        {
            TankInfo CTank = (TankInfo) myVessel.getTankList().get(SelRow);
            // '$' 로 시작하는 Tank 는 정적인 Tank 로 간주
            if ("$".equals(CTank.getTkName().substring(0, 1)))
            {
                text_2.setEditable(false);
                text_3.setEditable(false);
            }
            else
            {
                text_2.setEditable(true);
                text_3.setEditable(true);
            }
        }
        // SelRow is used as the tank index above and as the grid row here.
        text.setText(table.getItem(SelRow).getText(0));
        text_1.setText(table.getItem(SelRow).getText(1));
        text_2.setText(table.getItem(SelRow).getText(2));
        text_3.setText(table.getItem(SelRow).getText(3));
        text_4.setText(table.getItem(SelRow).getText(4));
        text_5.setText(table.getItem(SelRow).getText(5));
        text_6.setText(table.getItem(SelRow).getText(6));
        text_7.setText(table.getItem(SelRow).getText(7));
        text_8.setText(table.getItem(SelRow).getText(8));
    }

    /**
     * Recomputes the six group totals from the Stability.comparts weights and writes them, and
     * their sum, to the legend with one decimal. Tanks with an empty name or a name starting with
     * "$" are left out. E.g. tank numbers 101 and 305 holding 200 and 50 t give B.W 200.0, F.O
     * 50.0 and All 250.0.
     */
    private void SumTkData()
    {
        DecimalFormat fmt =(DecimalFormat) NumberFormat.getInstance();
        fmt = new DecimalFormat("#####0.0");
        for (int i = 0; i < TkSum.length; i++)
        {
            TkSum[i] = 0;
        }
        for (int i = 0; i < myVessel.getTankList().size(); i++)
        {
            TankInfo TankCust = (TankInfo) myVessel.getTankList().get(i);
            if (TankCust.getTkName().length() > 0 && !"$".equals(TankCust.getTkName().substring(0, 1)))
            {
                int TkSumIdx;
                if (TankCust.getTkNo() >= 0 && TankCust.getTkNo() <= 299)
                TkSumIdx = 0;
                else if (TankCust.getTkNo() >= 300 && TankCust.getTkNo() <= 399)
                TkSumIdx = 1;
                else if (TankCust.getTkNo() >= 400 && TankCust.getTkNo() <= 499)
                TkSumIdx = 2;
                else if (TankCust.getTkNo() >= 500 && TankCust.getTkNo() <= 599)
                TkSumIdx = 3;
                else if (TankCust.getTkNo() >= 600 && TankCust.getTkNo() <= 699)
                TkSumIdx = 4;
                else
                TkSumIdx = 5;
                TkSum[TkSumIdx] = TkSum[TkSumIdx] + Stability.comparts[i].weight;
            }
        }
        txTkTotal.setText(fmt.format(TkSum[0]));
        txTkTotal_1.setText(fmt.format(TkSum[1]));
        txTkTotal_2.setText(fmt.format(TkSum[2]));
        txTkTotal_3.setText(fmt.format(TkSum[3]));
        txTkTotal_4.setText(fmt.format(TkSum[4]));
        txTkTotal_5.setText(fmt.format(TkSum[5]));

        txTkTotal_6.setText(fmt.format(TkSum[0] + TkSum[1] + TkSum[2] + TkSum[3] + TkSum[4] + TkSum[5]));
    }

    /**
     * Loads tank values and constants from a .vtd file the user chooses. The dialog opens in the
     * directory from preference plan.tanks.path plus the vessel code, which is created when
     * missing, one level deep as File.mkdir does. Cancelling changes nothing; file errors are
     * logged, while malformed content throws an unchecked exception to the caller.
     */
    private void OpenFileTankData()
    {

        FileDialog fileDlg = new FileDialog(this.getSite().getShell(), SWT.SINGLE);
        fileDlg.setFilterNames(new String[] {"Vessel Tank Data Files (*.vtd)",});
        fileDlg.setFilterExtensions(new String[] {"*.vtd",});

        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        String TankData_Path = store.getString("plan.tanks.path");
        String spath = TankData_Path + "/" + OasisDataManager.getIndicator().getVslCode();
        File file = new File(spath);
        if (!file.exists())
        {
            File dir = new File(spath);
            dir.mkdir();
        }

        fileDlg.setFilterPath(spath);

        String fileName = fileDlg.open();
        if (fileName == null)
        {
            return;
        }
        try
        {
            InputStream in = new FileInputStream(fileName);
            int count = 0, cnt;
            String TankData = "";
            byte[] buf = new byte[1024];
            // The file is read whole into one string, 1024 bytes at a time, decoded with the
            // platform default charset.
            while ((cnt = in.read(buf)) != -1)
            {
                count += cnt;
                TankData += new String(buf, 0, cnt);
            }
            in.close(); 

            // Parts are taken by position, part 2 for the tank lines and part 6 for the constants.
            // Tank line i is applied to tank i, so the file needs at least as many tank lines as
            // the vessel has tanks.
            String[] partArr = TankData.split(StabilityConstants.TankDataItemSperator, -1);

            String[] tankArr = partArr[2].split(StabilityConstants.TankDataLineSperator, -1);
            String[] consArr = partArr[6].split(StabilityConstants.TankDataLineSperator, -1);
            for (int i = 0; i < myVessel.getTankList().size(); i++)
            {
                tankArr[i] = exceptAnchor(tankArr[i]);
                // Fields after the "Tank Data=" prefix: name, weight, volume %, VCG, LCG, TCG,
                // S.G, FSM; the -1 limit keeps empty trailing fields.
                String[] tankDataArr = tankArr[i].split("\\^", -1);
                // A tank whose line starts with "$" is set full from the tank's own capacity,
                // density and centroids, and the file's numbers for it are not read.
                if (!StringUtils.isEmpty(tankDataArr[0]) && "$".equals(tankDataArr[0].substring(0, 1)))
                {

                    TankInfo tank = (TankInfo) myVessel.getTankList().get(i);

                    Stability.comparts[i].weight = tank.getCapacity() * tank.getDensity();
                    Stability.comparts[i].volume = 100;
                    Stability.comparts[i].sg = tank.getDensity();
                    Stability.comparts[i].lcg = tank.getTLCG();
                    Stability.comparts[i].vcg = tank.getTVCG();
                    Stability.comparts[i].tcg = tank.getTTCG();
                }
                else
                {
                    Stability.comparts[i].weight = Float.parseFloat(tankDataArr[1]);
                    Stability.comparts[i].sg = Float.parseFloat(tankDataArr[6]);
                    // At exactly 100% the file's centroids and FSM are taken as saved; any other
                    // level is recomputed from weight and S.G through the volume table as in
                    // getVolumeTableData, with zeros when no bracketing rows exist.
                    if (Float.parseFloat(tankDataArr[2]) == 100)
                    {
                        Stability.comparts[i].volume = 100;

                        Stability.comparts[i].vcg = Float.parseFloat(tankDataArr[3]);
                        Stability.comparts[i].lcg = Float.parseFloat(tankDataArr[4]);
                        Stability.comparts[i].tcg = Float.parseFloat(tankDataArr[5]);
                        Stability.comparts[i].fsm = Float.parseFloat(tankDataArr[7]);
                    }
                    else
                    {
                        float volume = (Stability.comparts[i].weight / Stability.comparts[i].sg);
                        Stability.comparts[i].volume = (volume / Stability.tanks[i].tankCapacity) * 100;
                        
                        TankInfo tankInfo = (TankInfo) myVessel.getTankList().get(i);
                        TankVolume[] tankArray = getMaxTankIndex(tankInfo.getTankVolume(), volume);

                        float lcg = 0;
                        float vcg = 0;
                        float tcg = 0;
                        float fsm = 0;
                        if (tankArray != null)
                        {
                            lcg = MathLibrary.linearInterpolation(tankArray[0].getVolumn(), tankArray[0].getTLCG(), tankArray[1].getVolumn(), tankArray[1].getTLCG(), volume);
                            vcg = MathLibrary.linearInterpolation(tankArray[0].getVolumn(), tankArray[0].getTVCG(), tankArray[1].getVolumn(), tankArray[1].getTVCG(), volume);
                            tcg = MathLibrary.linearInterpolation(tankArray[0].getVolumn(), tankArray[0].getTTCG(), tankArray[1].getVolumn(), tankArray[1].getTTCG(), volume);
                            fsm = MathLibrary.linearInterpolation(tankArray[0].getVolumn(), tankArray[0].getTFSM(), tankArray[1].getVolumn(), tankArray[1].getTFSM(), volume);
                        }
                        
                        Stability.comparts[i].vcg = vcg;
                        Stability.comparts[i].lcg = lcg;
                        Stability.comparts[i].tcg = tcg;
                        Stability.comparts[i].fsm = fsm;

                    }

                }
            }
            final int consFieldCount = 8;
            // Constants are one caret-separated list, eight fields per item in the order
            // SaveFileTankData writes them; an incomplete trailing group is ignored, and split
            // without a limit drops empty trailing fields.
            consArr[0] = exceptAnchor(consArr[0]);
            String itemInfo[] = consArr[0].split("\\^");
            int itemCount = itemInfo.length / consFieldCount;
            // The existing dead-weight list is replaced, not merged.
            myVessel.getDeadWgtList().clear();
            for (int i = 0; i < itemCount; i++)
            {
                WeightDistribute item = new WeightDistribute();
                item.setItem(itemInfo[i * consFieldCount]);
                item.setWeight(Float.valueOf(itemInfo[(i * consFieldCount) + 1]));
                item.setAftDist(Float.valueOf(itemInfo[(i * consFieldCount) + 2]));
                item.setFwdDist(Float.valueOf(itemInfo[(i * consFieldCount) + 3]));
                item.setLcg(Float.valueOf(itemInfo[(i * consFieldCount) + 4]));
                item.setVcg(Float.valueOf(itemInfo[(i * consFieldCount) + 5]));
                item.setTcg(Float.valueOf(itemInfo[(i * consFieldCount) + 6]));
                item.setFsm(Float.valueOf(itemInfo[(i * consFieldCount) + 7]));
                myVessel.getDeadWgtList().add(item);
            }
            // The old-logic calculator is fetched again before use, while the new one is taken
            // from the field.
            if (OasisDataManager.isOldLogic())
            {
                this.mycalStabilityOld = StabilityManagerOld.getcalStability();
                this.mycalStabilityOld.calTankfileopen();
            }
            else
            {
                this.mycalStability.calTankfileopen();
            }
            // Refresh order: constants grid, all tank rows, totals, then a direct repaint of the
            // sketch.
            compositeConstants.refreshTable();
            TableDisplayActions(-1);
            SumTkData();
            SetLoadData();

        }
        catch (FileNotFoundException fnfEx)
        {
            log.error(fnfEx);
        }
        catch (IOException ioEx)
        {
            log.error(ioEx);
        }
    }

    /**
     * Strips everything up to and including the first "=": "Tank Data=A^1" gives "A^1", and a line
     * without "=" comes back whole because indexOf returns -1.
     */
    public String exceptAnchor(final String line)
    {
        return line.substring(line.indexOf("=") + 1);
    }

    /**
     * Writes the current tank values and constants to a .vtd file: header, vessel code, one "Tank
     * Data=" line per tank, VGP, SWG, ZZ and CONSTANTS, each followed by TankDataLineSperator. The
     * text is built before the dialog opens, so cancelling discards it; write errors are logged.
     */
    private void SaveFileTankData()
    {

        fmt = new DecimalFormat("#####0.00");
        fmt1 = new DecimalFormat("###0.000");
        fmt2 = new DecimalFormat("#####0.0");
        fmt3 = new DecimalFormat("#####0");

        FileDialog fileDlg = new FileDialog(this.getSite().getShell(), SWT.SAVE | SWT.SINGLE);
        fileDlg.setFilterNames(new String[] {"Vessel Tank Data Files (*.vtd)",});
        fileDlg.setFilterExtensions(new String[] {"*.vtd",});

        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        String TankData_Path = store.getString("plan.tanks.path");
        String spath = TankData_Path + "/" + OasisDataManager.getIndicator().getVslCode();
        File file = new File(spath);
        if (!file.exists())
        {
            File dir = new File(spath);
            dir.mkdir();
        }
        fileDlg.setFilterPath(spath);
        String TankData = "";

        String Header = "Header=Example VESSEL TANK DATA FILE FORMAT^1^0";
        Header += "+" + StabilityConstants.TankDataLineSperator;

        String VesselData = "Vessel=";
        VesselData += myVessel.getVesselCode() + "^";
        VesselData += "+" + StabilityConstants.TankDataLineSperator;

        // tank data 만들기
        String Data = "";

        // Field order matches what OpenFileTankData reads: name, weight, volume, VCG, LCG, TCG,
        // S.G, FSM, with the grid's number patterns; only the last tank line ends in "+" instead
        // of "^".
        for (int i = 0; i < myVessel.getTankList().size(); i++)
        {
            String sVal = "Tank Data=";
            sVal += Stability.tanks[i].tankName + "^";
            sVal += fmt2.format(Stability.comparts[i].weight) + "^";
            sVal += fmt2.format(Stability.comparts[i].volume) + "^";
            sVal += fmt.format(Stability.comparts[i].vcg) + "^";
            sVal += fmt.format(Stability.comparts[i].lcg) + "^";
            sVal += fmt.format(Stability.comparts[i].tcg) + "^";
            sVal += fmt1.format(Stability.comparts[i].sg) + "^";
            if (i == myVessel.getTankList().size() - 1)
            {
                sVal += fmt3.format(Stability.comparts[i].fsm) + "+";
            }
            else
            {
                sVal += fmt3.format(Stability.comparts[i].fsm) + "^";
            }

            Data += sVal + StabilityConstants.TankDataLineSperator;
        }

        // VGP, SWG
        String VGP = "VGP=" + String.valueOf(Stability.cntrVCGforFull) + "^";
        VGP += "+" + StabilityConstants.TankDataLineSperator;

        String SWG = "SWG=" + String.valueOf(Stability.seawaterDensity) + "^";
        SWG += "+" + StabilityConstants.TankDataLineSperator;

        String ZZ = "ZZ=ZZ^";
        ZZ += "+" + StabilityConstants.TankDataLineSperator;

        // header concatenate
        TankData += Header;
        TankData += VesselData;
        TankData += Data;
        TankData += VGP;
        TankData += SWG;
        TankData += ZZ;

        // stability cons info generate
        String constants = "CONSTANTS=";
        // Eight caret-separated fields per constant item with no caret after the last item; the
        // numbers use Java's default float text, not the grid patterns.
        for (int i = 0; i < myVessel.getDeadWgtList().size(); i++)
        {
            WeightDistribute item = (WeightDistribute) myVessel.getDeadWgtList().get(i);

            constants += item.getItem() + "^";
            constants += item.getWeight() + "^";
            constants += item.getAftDist() + "^";
            constants += item.getFwdDist() + "^";
            constants += item.getLcg() + "^";
            constants += item.getVcg() + "^";
            constants += item.getTcg() + "^";
            constants += item.getFsm();
            if (i != myVessel.getDeadWgtList().size() - 1)
            {
                constants += "^";
            }
        }
        constants += StabilityConstants.TankDataLineSperator;

        // constant of stability concatenate
        TankData += constants;

        String fileName = fileDlg.open();
        if (fileName == null)
        {
            return;
        }

        // ".vtd" is appended unless it already occurs somewhere in the name; an existing file is
        // deleted first and then written with the platform default charset.
        if (fileName.indexOf(".vtd") == -1)
        fileName += ".vtd";
        File ifile = new File(fileName);
        if (ifile.exists())
        {
            ifile.delete();
        }
        try
        {
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName)));
            out.write(TankData);
            out.close();
        }
        catch (FileNotFoundException fnfEx)
        {
            log.error(fnfEx);
        }
        catch (IOException ioEx)
        {
            log.error(ioEx);
        }
    }

    /**
     * Creates the toolbar actions and, as part of startup, the TArea entries, the first grid fill,
     * the group totals and the selection of row 0. It must run before the first paint, which reads
     * TArea.
     */
    private void createActions()
    {
        // tank file read action.
        tkreadAction = new Action("Open Tank File") {
            @Override
            public void run()
            {
                OpenFileTankData();
            }
        };
        tkreadAction.setToolTipText("Open Tank File");
        tkreadAction.setImageDescriptor(ResourceImages.getImageDescriptor("open_tank.png"));

        // Tank file save action
        tksaveAction = new Action("Save as Tank File") {
            @Override
            public void run()
            {
                SaveFileTankData();
            }
        };
        tksaveAction.setImageDescriptor(ResourceImages.getImageDescriptor("upload_tank.png"));
        tksaveAction.setToolTipText("Save as Tank File");

        // tank DB 값 읽어오기 action.
        tankDBOpenAction = new Action("Load Tank From DB") {
            @Override
            public void run()
            {
                // Empties every tank, then reads a tank file through the same dialog as Open Tank
                // File; with the new logic it only fetches the calculator again, since
                // OpenFileTankData has already run calTankfileopen.
                setEmptyAllTank();
                OpenFileTankData();
                if (OasisDataManager.isOldLogic())
                {
                    mycalStabilityOld = StabilityManagerOld.getcalStability();
                    mycalStabilityOld.calTankfileopen();
                }
                else
                {
                    mycalStability = StabilityManager.getcalStability();
                }
                SumTkData();
                SetLoadData();
            }
        };

        tankDBOpenAction.setImageDescriptor(ResourceImages.getImageDescriptor("open_tank_db.png"));
        tankDBOpenAction.setToolTipText("Load Tank From DB");

        // tank DB 값 쓰기 action.
        tankDBSaveAction = new Action("Upload Tank into DB") {
            @Override
            public void run()
            {
            }
        };
        tankDBSaveAction.setImageDescriptor(ResourceImages.getImageDescriptor("upload_tank_db.png"));
        tankDBSaveAction.setToolTipText("Upload Tank into DB");

        // 200 matches the length of the TArea array.
        for (int i = 0; i < 200; i++)
        {
            TArea[i] = new TypeTkArea();
        }

        TableDisplayActions(-1);
        SumTkData();
        if (table.getItemCount() > 0)
            table.setSelection(0);
        table.setTopIndex(0);

        optiConditionAction = new Action("Input Condition") {
            @Override
            public void run()
            {
                // Runs only with a current schedule: sends the input data, then starts the engine
                // job for the model version id that call returns.
                if (OasisDataManager.getIndicator() != null)
                {
                    final String mdlVerId = inputData2Engine();
                    progressEngine(mdlVerId, OptimizeHelper.getModelTargetPortScheduleListDomain());
                }
            }
        };

        optiConditionAction.setImageDescriptor(ResourceImages.getImageDescriptor("folder.png"));
        optiConditionAction.setToolTipText("Input Condition");

        optiBallastAction = new Action("Run Ballast") {
            @Override
            public void run()
            {
            }
        };

        optiBallastAction.setImageDescriptor(ResourceImages.getImageDescriptor("resultset_next.png"));
        optiBallastAction.setToolTipText("Run Ballast");

        optiTankScheduleAction = new Action("Ballast Result") {
            @Override
            public void run()
            {
            }
        };

        optiTankScheduleAction.setImageDescriptor(ResourceImages.getImageDescriptor("cbf_sum2.ico"));
        optiTankScheduleAction.setToolTipText("Ballast Result");

    }

    /**
     * Sends the current plan to the optimisation server and returns the model version id used. It
     * looks up model versions for the current vessel, voyage, direction, port and lane, taking the
     * first id or "" when there is none. It then sends every stowed container stamped with
     * schedule data, one StbTank per tank, the GM, draft and trim targets, and finally registers a
     * BALLAST run.
     */
    private String inputData2Engine()
    {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("dvnCd", "C");
        map.put("exeUsrId", com.evratia.client.common.Activator.getUSER());
        map.put("mdlStDt", "");
        map.put("mdlEndDt", "");
        map.put("tgtVslCd", OasisDataManager.getIndicator().getVslCode());
        map.put("tgtVoyNo", OasisDataManager.getIndicator().getVoyNo());
        map.put("tgtDirCd", OasisDataManager.getIndicator().getDirection());
        map.put("tgtPortCd", OasisDataManager.getIndicator().getPort());
        map.put("tgtLaneCd", OasisDataManager.getIndicator().getLane());
        map.put("mdlRunCd", "B");
        map.put("mtyVslFlg", "N");
        map.put("initVslCd", OasisDataManager.getIndicator().getVslCode());
        map.put("initVoyNo", OasisDataManager.getIndicator().getVoyNo());
        map.put("initDirCd", OasisDataManager.getIndicator().getDirection());
        map.put("initPortCd", OasisDataManager.getIndicator().getPort());
        map.put("initLaneCd", OasisDataManager.getIndicator().getLane());
        map.put("initPlnTpCd", "F");
        map.put("sysUser", com.evratia.client.common.Activator.getUSER());
        
        ArrayList<ModelVersionListDomain> modelVerIdList = ModelManagerServer.getInstance().ModelVersionList(map);
        String id = modelVerIdList.size() > 0 ? modelVerIdList.get(0).getMdlVerId() : "";
        
        ArrayList<VContainer> list = new ArrayList<VContainer>();
        VContainer ocntr;
        Bay bay;
        Cell cell;
        PlanSlot oslot;
	                
        // Walks every bay, row and tier up to the vessel's maxima, skipping empty cells and slots
        // without a container.
        for (int ibay = 0; ibay < OasisDataManager.getInstance().getMyVessel().getDVesselDTO().getMaxBay(); ibay++)
        {
            bay = OasisDataManager.getInstance().getMyVessel().getBay(ibay);
            for (int irow = 0; irow < OasisDataManager.getInstance().getMyVessel().getDVesselDTO().getMaxRow(); irow++)
            {
                for (int itier = 0; itier < OasisDataManager.getInstance().getMyVessel().getDVesselDTO().getMaxTier(); itier++)
                {
                    cell = bay.getSlot(irow, itier);
                    if (cell == null)
                    {
                        continue;
                    }
                    oslot = OasisDataManager.getOslot(cell);
                    if (oslot != null)
                    {
                        ocntr = oslot.getContainer();
                        if (ocntr != null)
                        {
                            ocntr = setScheduleInfo(ocntr);
                            list.add(ocntr);
                        }
                    }
                }
            }
        }
        OptiManagerServer.getInstance().inputInitalMove_Tank(id, list);
        
        ArrayList<StbTank> stbList = new ArrayList<StbTank>();
        // Tank values come from the Stability arrays, formatted with calCommon's patterns; tank i
        // of the list pairs with Stability entry i.
        for (int i = 0; i < OasisDataManager.getInstance().getMyVessel().getTankList().size(); i++){
            StbTank stbTank = new StbTank();
            stbTank.setVslCd(OasisDataManager.getIndicator().getVslCode());
            stbTank.setVoyNo(OasisDataManager.getIndicator().getVoyNo());
            stbTank.setDirCd(OasisDataManager.getIndicator().getDirection());
            stbTank.setPortCd(OasisDataManager.getIndicator().getPort());
            stbTank.setCallInd(String.valueOf(OasisDataManager.getIndicator().getIndicator()));
            stbTank.setTkNo(String.valueOf(((TankInfo) OasisDataManager.getInstance().getMyVessel().getTankList().get(i)).getTkNo()));
            stbTank.setTankId(Stability.tanks[i].tankName);
            stbTank.setCapacity(calCommon.getDecimalE(calCommon.fmt2, ((TankInfo) OasisDataManager.getInstance().getMyVessel().getTankList().get(i)).getCapacity()));
            stbTank.setVolume(calCommon.getDecimalE(calCommon.fmt2, Stability.comparts[i].volume));
            stbTank.setSg(calCommon.getDecimalE(calCommon.fmt1, Stability.comparts[i].sg));
            stbTank.setLcg(calCommon.getDecimalE(calCommon.fmt, Stability.comparts[i].lcg));
            stbTank.setVcg(calCommon.getDecimalE(calCommon.fmt, Stability.comparts[i].vcg));
            stbTank.setTcg(calCommon.getDecimalE(calCommon.fmt, Stability.comparts[i].tcg));
            stbTank.setFsm(calCommon.getDecimalE(calCommon.fmt3, Stability.comparts[i].fsm));
            stbTank.setRemark(Stability.comparts[i].remark);
            stbList.add(stbTank);
        }
        OptiManagerServer.getInstance().inputTankData(id, stbList);

        // The same map, still holding the lookup keys, is extended with the target values for
        // VvdTrstaInterface.
        map.put("id", id);
        map.put("vesselCode", OasisDataManager.getIndicator().getVslCode());
        map.put("voyageNumber", OasisDataManager.getIndicator().getVoyNo());
        map.put("direction", OasisDataManager.getIndicator().getDirection());
        map.put("portCode", OasisDataManager.getIndicator().getPort());
        map.put("gmMax", OptimizeHelper.getOptiTankID().getTargetGm());
        map.put("gmMin", OptimizeHelper.getOptiTankID().getMinGm());
        map.put("dq", OptimizeHelper.getOptiTankID().getMaxDraft());
        map.put("airdf", "");
        map.put("trims", OptimizeHelper.getOptiTankID().getTrim());
        OptiManagerServer.getInstance().VvdTrstaInterface(map);
        
        // The plan type field carries the current time as yyyyMMddhhmmss, where hh is the 12-hour
        // hour.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");
        RunsInterfaceListDomain domain = new RunsInterfaceListDomain();
        domain.setVersion(id);
	    domain.setVslCode(OasisDataManager.getIndicator().getVslCode());
		domain.setPortCall(OasisDataManager.getIndicator().getVoyNo() + OasisDataManager.getIndicator().getDirection() + OasisDataManager.getIndicator().getPort());
	    domain.setPlanType(df.format(new Date()));
	    domain.setStatus("BALLAST");
	    domain.setLaneCode(OasisDataManager.getIndicator().getLane());
        String userId = OasisDataManager.getInstance().getUser().getId();
        // The user group is the last character of the user id; an empty id throws
        // StringIndexOutOfBoundsException.
        domain.setUserGroup(userId.substring(userId.length()-1,userId.length()));
        OptiManagerServer.getInstance().RunsInterface(domain,"C");
        return id;
    }

    /**
     * Opens a progress dialog sized for 18 steps and schedules an EngineRunJob for the model
     * version with the schedule list; setUser(false) runs it as a background job. Any exception
     * during setup is logged and no job is started.
     */
    private void progressEngine(String id, ModelTargetPortScheduleListDomain targetPortScheduleList)
    {
        try
        {
            CommonProgressBar progress = new CommonProgressBar(Display.getDefault());
            progress.setTotalSize(18);
            progress.open();
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("mdlVerId", id);
            map.put("sysUser", com.evratia.client.common.Activator.getUSER());
            map.put("VslSkd", targetPortScheduleList);
            EngineRunJob runJob = new EngineRunJob("Engine Run-ID : " + id, progress.getShell(), progress.getLabel(),
                    progress.getProgressBar(), progress, map);
            runJob.setUser(false);
            runJob.schedule();
        }
        catch (Exception e)
        {
            log.error(e);
        }
    }

    /**
     * Copies the current schedule onto the container.
     *
     * @param ocntr
     * @return
     */
    private static VContainer setScheduleInfo(VContainer ocntr)
    {
        // The container is changed in place and returned. Plan type becomes E when isEfinalplan is
        // true, L when isLiplan is true, F when isFinalplan is true or the container has no type;
        // otherwise its own type stays.
        VslSchedule skd = OasisDataManager.getIndicator();
        ocntr.vslCode = skd.getVslCode();
        ocntr.voyNo = skd.getVoyNo();
        ocntr.port = skd.getPort();
        ocntr.direction = skd.getDirection();
        ocntr.indicator = String.valueOf(skd.getIndicator());
        
        if (skd.isEfinalplan())
        {
            ocntr.plan_type = "E";
        }
        else if (skd.isLiplan())
        {
            ocntr.plan_type = "L";
        }
        else if (skd.isFinalplan() || StringUtils.isEmpty(ocntr.plan_type))
        {
            ocntr.plan_type = "F";
        }
        
        return ocntr;
    }
    
    /**
     * Fills the view toolbar: the three optimisation actions only outside stand-alone mode for
     * users with update authority on the optimisation plan handler, the DB actions only outside
     * stand-alone mode, and the file actions in every case.
     */
    private void initializeToolBar()
    {
        IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
        if (!OasisDataManager.isBStandAlone() && AuthorityChecker.isCanUpdate("com.evratia.client.plan.action.opti.ActionHandlerOptiPlanView", OasisDataManager.getUser().getId()))
        {
            toolbarManager.add(optiConditionAction);
            toolbarManager.add(optiBallastAction);
            toolbarManager.add(optiTankScheduleAction);
            toolbarManager.add(new Separator());
        }
        if(!OasisDataManager.isBStandAlone())
            toolbarManager.add(tankDBOpenAction);
        toolbarManager.add(tkreadAction);
        toolbarManager.add(new Separator());
        if(!OasisDataManager.isBStandAlone())
            toolbarManager.add(tankDBSaveAction);
        toolbarManager.add(tksaveAction);
    }

    @Override
    public void setFocus()
    {

        table.setFocus();
        // Every focus rebuilds the grid, and the previous cell selection is restored afterwards.
        Point[] cellSel = table.getCellSelection();
        TableDisplayActions(-1);
        SumTkData();
        // The saved selection is put back only when its first row still exists after the rebuild.
        if (cellSel.length > 0 && cellSel[0].y < table.getItemCount())
        {
            table.setCellSelection(cellSel);
        }
    }

}
