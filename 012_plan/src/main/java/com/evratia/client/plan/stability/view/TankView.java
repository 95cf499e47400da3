/*
 * Runs an Eclipse view for setting how full each ship tank is and what it weighs, and for editing
 * constant weights. A canvas draws each tank along a hull outline, filled to its volume. A gauge,
 * a grid and a row of text boxes all edit the selected tank, whose index is held in tankno. Every
 * edit path writes into the static Stability.comparts entry for that tank. It then goes through
 * getVolumeTableData, which interpolates the centres of gravity from the tank's volume table,
 * pushes them to the TankInfo, recomputes results and refreshes the row, totals, canvas and
 * listeners. Toolbar actions read and write '^'-separated .vtd files, load and save through
 * database dialogs, and send the plan to a ballast engine. createPartControl must keep its build
 * order, because later steps read fields that earlier ones set.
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
import com.evratia.client.plan.optimize.view.OptiTankDialog;
import com.evratia.client.plan.optimize.view.TankConditionDialog;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.dialog.TankDBOpenDialog;
import com.evratia.client.plan.stability.dialog.TankDBSaveDialog;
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
import org.eclipse.jface.dialogs.MessageDialog;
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
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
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
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TankView extends AbstractParentView {
	private static Logger log = Logger.getLogger(TankView.class);
	private Action tksaveAction;
	private Action tkreadAction;
	private Action tankDBOpenAction;
	private Action tankDBSaveAction;
	private Action optiConditionAction;
	private Action optiBallastAction;
	private Action optiTankScheduleAction;
	private Text text_8;
	private Text text_7;
	private Text text_6;
	private Text text_5;
	private Text text_4;
	private Text text_3;
	private Text text_2;
	private Text text_1;
	private Text text;
	/**
	 * Pixel band, in container coordinates, that the gauge's 0–100 % maps onto. It is set once in
	 * createPartControl from the gauge label's bounds: gaugeMin sits at the top (100 %) and
	 * gaugeMax at the bottom (0 %).
	 */
	private int gaugeMax;
	private int gaugeMin;

	/**
	 * Screen rectangle of one drawn tank. DrawTankPosView fills it, SelTkMouseMove uses it for hit
	 * testing, and getVolumeTableData uses it for partial redraws.
	 */
	private static class TypeTkArea {
		public int x;
		public int y;
		public int sWidth;
		public int sHeight;
	}

	/**
	 * Weight totals for six tank groups, by tank number: 0–299, 300–399, 400–499, 500–599,
	 * 600–699, and everything else. The same bands pick the drawing colours in GetSetTankColor.
	 */
	private float[] TkSum = new float[6];
	private Label txTkTotal_6;
	private Label txTkTotal_5;
	private Label txTkTotal_4;
	private Label txTkTotal_3;
	private Label txTkTotal_2;
	private Label txTkTotal_1;
	private Label txTkTotal;
	private Vessel myVessel;
	private calStability mycalStability;
	private calStabilityOld mycalStabilityOld;
	/**
	 * Index of the selected tank. It is used unchanged as an index into Stability.tanks,
	 * Stability.comparts, the vessel tank list, TArea and the grid rows, so all of these must
	 * share one order.
	 */
	private int tankno;
	private Grid table;
	private Color sTkColor;
	private Canvas Tkcanvas;
	private Scale scale;
	private float fLbp;
	/**
	 * One slot per tank, created in createActions before the first paint. The vessel's tank list
	 * must not be longer than the 200 slots.
	 */
	private TypeTkArea[] TArea = new TypeTkArea[200];
	final int View_Ratio = 500;
	final int ini_Arc = 5;
	final int View_MLeft = 10;
	final int View_MTop = 30;
	/**
	 * Group colours, in TkSum order, shared by the canvas fill and the group total labels.
	 * TkColor0 (white) is the tank background and the label text colour.
	 */
	private Color TkColor1 = ResourceManager.getColor(0x11, 0x46, 0x7A);
	private Color TkColor2 = ResourceManager.getColor(0xD9, 0x23, 0x32);
	private Color TkColor3 = ResourceManager.getColor(0xD1, 0x15, 0x89);
	private Color TkColor4 = ResourceManager.getColor(0x98, 0xC9, 0x3C);
	private Color TkColor5 = ResourceManager.getColor(0x11, 0xBB, 0xCF);
	private Color TkColor6 = SharedColors.COLOR_146_148_150;
	private Color TkColor0 = SharedColors.COLOR_WHITE;
	private Color COLOR_5_2_3 = ResourceManager.getColor(0x5, 0x2, 0x3);
	/**
	 * Start as locale number formats. TableDisplayActions and SaveFileTankData replace them with
	 * fixed patterns of two, three, one and zero decimals.
	 */
	private DecimalFormat fmt;
	private DecimalFormat fmt1;
	private DecimalFormat fmt2;
	private DecimalFormat fmt3;
	private ProfileGridTableViewer tvTank;
	Shell shell;
	/**
	 * Set by mouseDown on any of the three gauge labels and cleared by mouseUp. Mouse moves only
	 * change the tank level while it is set, which makes a drag.
	 */
	private boolean isMouseDown = false;
	private Label lbGauge;
	private Label lbFill;
	private Label lbArrow;	
	public static final String ID = "com.evratia.client.plan.stability.view.TankView";

	public static final String HEAD = "Loading Condition";

	/**
	 * SWT delivers Ctrl+C in a key event as the control character 3, so the grid's key listener
	 * compares e.character with this.
	 */
	private final char CTRL_C = 3;

	private Label lblNewLabel;
	private Label lblNewLabel_1;
	private Label lblNewLabel_2;
	/**
	 * Text of the weight, volume or SG box at the moment setTextSelection selected it. Leaving or
	 * confirming that box empty puts this value back.
	 */
	private String lastEditValue = "";
	private Composite compositeTanks;
	private TankViewConstant compositeConstants;
	private Grid constantTable;
	private CTabFolder tabFolder;
	private CTabItem tabItemTank;
	private CTabItem tabItemConstant;
	/**
	 * First and last cells of the grid's current cell selection, with column 0 shifted to 1.
	 * getSelectionString4Transfer reads this block for copying.
	 */
	private Point spMouse = new Point(0, 0);
	private Point epMouse = new Point(0, 0);

	@Override
	public void createPartControl(Composite parent) {

		// Widgets sit inside a scrolled child with absolute bounds. The child is packed and set as
		// the scrolled content only at the end, after every control exists.
		parent.setBackground(SharedColors.COLOR_WHITE);
		shell = parent.getShell();
		// Both stability calculators are kept, because constant edits, full-tank fills and file
		// loads pick one of them through isOldLogic at the time of the action.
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
		Composite container = new Composite(childComp, SWT.NONE);
		container.setBackground(SharedColors.COLOR_WHITE);
		// The scale is built with the gauge and then hidden. It still holds a selection that
		// ViewScaleValue updates and the tooltips read.
		createScaleController(container);
		craeteTankGroupWeightInfo(container);
		scale.setVisible(false);
		createTankCanvas(container);
		createTabFolder(container);
		// createTanksTable puts its composite into tabFolder, so it must follow createTabFolder.
		createTanksTable();
		createBelowTextBoxes(container);
		lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setBounds(8, 551, 778, 40);
		lblNewLabel_1 = new Label(container, SWT.NONE);
		lblNewLabel_1.setBounds(5, 545, 785, 51);
		lblNewLabel_1.setBackground(SharedColors.COLOR_150_150_150);
		// createActions also creates the TArea slots and fills the grid and totals. This must
		// happen before the first-row selection below and before the canvas is painted.
		createActions();
		initializeToolBar();
		/* Movable pixel range of the gauge */
		gaugeMax = lbGauge.getLocation().y + lbGauge.getSize().y - 10;
		// With the gauge bounds of y 5 and height 150, the 10-pixel insets give gaugeMin 15 and
		// gaugeMax 145, a 130-pixel travel for 0–100 %.
		gaugeMin = lbGauge.getLocation().y + 10;
		// Selects column 1 of the first row so the text boxes show the first tank. This is skipped
		// on an empty grid, where getSelection()[0] has nothing to return.
		if( tvTank.getGrid().getItemCount() > 0){
			tvTank.getGrid().setCellSelection(new Point(1, 0));
			tvTank.getGrid().setFocusItem(tvTank.getGrid().getSelection()[0]);
			GetTableItemText(tvTank.getGrid().getSelectionIndex());
		}
		createConstantTable();
		setSelectionListner(parent);
		tabItemTank.setControl(compositeTanks);
		// Each tab shows its content only once its control is bound, so this waits until both
		// composites exist.
		tabItemConstant.setControl(compositeConstants);
		childComp.pack();
		parentComp.setContent(childComp);
		// Runs last, after the grid rows exist, because it colours cells by row index.
		checkExistedVolumeTable();
	}

	/**
	 * Greys the weight, volume and SG cells of tanks with an empty volume table, because
	 * getVolumeTableData returns early for such tanks and their edits do not update centres. Tank
	 * index i is used directly as the grid row.
	 */
	private void checkExistedVolumeTable() {
		for (int i = 0; i < myVessel.getTankList().size(); i++) {
			TankInfo tank = myVessel.getTankList().get(i);
			if(tank.getTankVolume().size() == 0){
				GridItem item = table.getItem(i);
				item.setBackground(1, SharedColors.COLOR_192_192_192);
				item.setBackground(2, SharedColors.COLOR_192_192_192);
				item.setBackground(3, SharedColors.COLOR_192_192_192);
			}
		}
	}

	/**
	 * Create the constant table.
	 */
	private void createConstantTable() {
		// The constants grid belongs to a TankViewConstant composite. Its edits are applied when
		// the grid gets focus back, not when a cell editor closes.
		compositeConstants = new TankViewConstant(tabFolder, SWT.NONE);
		constantTable = compositeConstants.getGridTable();
		constantTable.addFocusListener(new FocusListener() {		
			/*
			 * Applies the edited constant data when the table regains focus
			 */
			 
			@Override
			public void focusLost(FocusEvent e) {}

			@Override
			public void focusGained(FocusEvent e) {
				// The array is read by setEditValuesToText as row, column, current value, original
				// value and selected row index.
				String[] editValues = compositeConstants.getTableViewer().LastEditValue();
				setEditValuesToText(editValues);
			}
		});
	}

	/**
	 * Creation TankCanvas
	 * 
	 * @param container
	 */
	private void createTankCanvas(Composite container) {
		// Clicking a drawn tank selects its grid row. Every paint redraws the whole picture from
		// the current compartment data.
		Tkcanvas = new Canvas(container, SWT.NONE);
		Tkcanvas.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				int SelTk = SelTkMouseMove(e.x, e.y);
				SetSelTkList(SelTk);
			}
		});
		Tkcanvas.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				// SetLoadData opens its own GC on the canvas instead of using the event's GC, and
				// it repaints every tank.
				SetLoadData();
			}
		});
		Tkcanvas.setBackground(SharedColors.COLOR_WHITE);
		Tkcanvas.setBounds(4, 5, 810, 180);

	}

	/* Create group boxed weight for each type of tank */
	private void craeteTankGroupWeightInfo(Composite container) {
		// Each group is a name label, a right-aligned total label, and a 99-pixel backdrop label 3
		// pixels higher behind both. SumTkData fills the totals. The grey strips at the end sit
		// under the group blocks.
		Label tkLabel = new Label(container, SWT.SHADOW_NONE);
		tkLabel.setBounds(5, 170, 40, 19);
		tkLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		tkLabel.setText(" B.W");
		tkLabel.setBackground(TkColor1);
		tkLabel.setForeground(TkColor0);
		// Create for Borderback
		txTkTotal = new Label(container, SWT.RIGHT);
		txTkTotal.setBounds(44, 170, 60, 19);
		txTkTotal.setBackground(TkColor1);
		txTkTotal.setForeground(TkColor0);
		txTkTotal.setFont(SharedColors.SYSTEM_FONT_9_B);
		// Create for backdrop
		Label tkLabel_back = new Label(container, SWT.SHADOW_NONE);
		tkLabel_back.setBounds(5, 167, 99, 19);
		tkLabel_back.setFont(SharedColors.SYSTEM_FONT_9_B);
		tkLabel_back.setText(" B.W");
		tkLabel_back.setBackground(TkColor1);
		tkLabel_back.setForeground(TkColor0);
		Label tkLabel_1 = new Label(container, SWT.NONE);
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
		Label tkLabel_1_back = new Label(container, SWT.NONE);
		tkLabel_1_back.setBounds(105, 167, 99, 22);
		tkLabel_1_back.setFont(SharedColors.SYSTEM_FONT_9_B);
		tkLabel_1_back.setText(" F.O");
		tkLabel_1_back.setBackground(TkColor2);
		tkLabel_1_back.setForeground(TkColor0);
		Label tkLabel_2 = new Label(container, SWT.NONE);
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
		Label tkLabel_2_back = new Label(container, SWT.NONE);
		tkLabel_2_back.setBounds(205, 167, 99, 22);
		tkLabel_2_back.setFont(SharedColors.SYSTEM_FONT_9_B);
		tkLabel_2_back.setText(" D.O");
		tkLabel_2_back.setBackground(TkColor3);
		tkLabel_2_back.setForeground(TkColor0);
		/* For creating the group of tanks */
		Label tkLabel_3 = new Label(container, SWT.NONE);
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
		Label tkLabel_3_back = new Label(container, SWT.NONE);
		tkLabel_3_back.setBounds(305, 167, 99, 22);
		tkLabel_3_back.setFont(SharedColors.SYSTEM_FONT_9_B);
		tkLabel_3_back.setText(" L.O");
		tkLabel_3_back.setBackground(TkColor4);
		tkLabel_3_back.setForeground(TkColor0);
		Label tkLabel_4 = new Label(container, SWT.NONE);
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
		Label tkLabel_4_back = new Label(container, SWT.NONE);
		tkLabel_4_back.setBounds(405, 167, 99, 22);
		tkLabel_4_back.setFont(SharedColors.SYSTEM_FONT_9_B);
		tkLabel_4_back.setText(" F.W");
		tkLabel_4_back.setBackground(TkColor5);
		tkLabel_4_back.setForeground(TkColor0);
		Label tkLabel_5 = new Label(container, SWT.NONE);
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
		Label tkLabel_5_back = new Label(container, SWT.NONE);
		tkLabel_5_back.setBounds(505, 167, 99, 22);
		tkLabel_5_back.setFont(SharedColors.SYSTEM_FONT_9_B);
		tkLabel_5_back.setText(" Oth.");
		tkLabel_5_back.setBackground(TkColor6);
		tkLabel_5_back.setForeground(TkColor0);
		lblNewLabel_2 = new Label(container, SWT.NONE);
		lblNewLabel_2.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblNewLabel_2.setForeground(SharedColors.COLOR_WHITE);
		lblNewLabel_2.setBackground(COLOR_5_2_3);
		lblNewLabel_2.setBounds(678, 170, 40, 19);
		lblNewLabel_2.setText(" All");
		// Shows the sum of all six groups, which SumTkData writes last.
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

		Label backLabel = new Label(container, SWT.NONE);
		backLabel.setBounds(7, 170, 600, 22);
		backLabel.setBackground(ResourceManager.getColor(189, 190, 191));
		
		Label backLabel1 = new Label(container, SWT.NONE);
		backLabel1.setBounds(680, 170, 99, 22);
		backLabel1.setBackground(ResourceManager.getColor(189, 190, 191));
	}

	/**
	 * Creation ScaleController
	 * 
	 * @param container
	 */
	private void createScaleController(final Composite container) {
		/* Right arrow, cursor for operating the remaining cargo capacity ruler */
		lbArrow = new Label(container, SWT.NONE);
		lbArrow.setBounds(782, 150, 8, 11);
		lbArrow.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/plan/button/stab/etc/stab_info_arrow.png"));
		lbArrow.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				if (isMouseDown) {
					// Example with gaugeMin 15 and gaugeMax 145: arrow top at 70 and e.y 5 give
					// 75. Then (75−15)·100/130 = 46, so 100−46 = 54 % is applied to the selected
					// tank.
					SetScaleValue(pixToPercent(lbArrow.getLocation().y + e.y, false));
				}
			}
		});
		lbArrow.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				isMouseDown = false;
			}

			@Override
			public void mouseDown(MouseEvent e) {
				isMouseDown = true;
				SetScaleValue(pixToPercent(lbArrow.getLocation().y + e.y, false));
			}
		});
						
		/* Width 25 of the remaining cargo capacity ruler */
		lbFill = new Label(container, SWT.NONE);
		// Starts 0 pixels high. ViewScaleValue later sets its top and height so it fills from the
		// level down to gaugeMax.
		lbFill.setBounds(757, 150, 25, 0);
		lbFill.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/plan/button/stab/etc/stab_info_fill.png"));
		lbFill.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				if (isMouseDown) {
					SetScaleValue(pixToPercent(lbFill.getLocation().y + e.y, false));
				}
			}
		});
		lbFill.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				isMouseDown = false;
			}

			@Override
			public void mouseDown(MouseEvent e) {
				isMouseDown = true;
				SetScaleValue(pixToPercent(lbFill.getLocation().y + e.y, false));
			}
		});
	   
		/* Generation of the residual cargo capacity ruler */
		lbGauge = new Label(container, SWT.NONE);
		lbGauge.setBounds(760, 5, 22, 150);
		lbGauge.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/plan/button/stab/etc/stab_info_gauge.png"));
		/* Adjustment of the remaining cargo capacity by clicking on the residual cargo capacity ruler */
		lbGauge.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				if (isMouseDown) {
					SetScaleValue(pixToPercent(lbGauge.getLocation().y + e.y, false));
				}
			}
		});
		lbGauge.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				isMouseDown = false;
			}

			@Override
			public void mouseDown(MouseEvent e) {
				isMouseDown = true;
				SetScaleValue(pixToPercent(lbGauge.getLocation().y + e.y, false));
			}
		});
       
		Button btnFull = new Button(container, SWT.FLAT);
		btnFull.setBounds(730, 5, 24, 24);
		btnFull.setBackground(SharedColors.COLOR_WHITE);
		btnFull.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				SetFullData();
			}
		});
		// Pressing 'f' fills every tank and 'e' empties every tank while the button has focus.
		// Clicking fills or empties only the selected tank.
		btnFull.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == 'f') {
					setFullAllTank();
				}
				if (e.keyCode == 'e') {
					setEmptyAllTank();
				}
		    }
		});
		btnFull.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/plan/button/stab/etc/stab_tank_full.png"));
		btnFull.setToolTipText("Full");

		/* Remaining load Generate 0 button */
		Button btnNull = new Button(container, SWT.FLAT);
		btnNull.setBounds(730, 130, 24, 24);
		btnNull.setBackground(SharedColors.COLOR_WHITE);
		btnNull.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				SetNullData();
			}
		});
		btnNull.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == 'f') {
					setFullAllTank();
				}
				if (e.keyCode == 'e') {
					setEmptyAllTank();
				}
		    }
		});
		btnNull.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/plan/button/stab/etc/stab_tank_empty.png"));
		btnNull.setToolTipText("Null");

		// A vertical scale whose selection 0 is at the top, so the level is always 100 −
		// selection. The mouse handler maps a click row straight to a percent.
		scale = new Scale(container, SWT.BORDER | SWT.VERTICAL);
		scale.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (e.button == 1) { // mouse left button
					// Rows 9 and above the top give 100 %, rows 120 and below give 0 %. Rows in
					// between lose 1 % per 1.1 pixels, so a click at y 65 gives 100 − (55/1.1) =
					// 50 %.
					if (e.y <= 9) {
						SetScaleValue(100);
						scale.setToolTipText(String.valueOf(100) + "%");
					} else if (e.y > 9 && e.y < 120) {
						float xScale = e.y - 10;
						SetScaleValue(100 - (int) (xScale / 1.1f));
						scale.setToolTipText(String.valueOf(100 - (int) (xScale / 1.1f)) + "%");
					} else if (e.y >= 120) {
						SetScaleValue(0);
						scale.setToolTipText(String.valueOf(0) + "%");
					}
				}
			}
		});
		scale.setSelection(100);
		scale.setToolTipText("Tank Level(%)");
		scale.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				scale.setToolTipText(String.valueOf(100 - scale.getSelection()) + "%");
				SetScaleValue(100 - scale.getSelection());
			}
		});
		scale.setPageIncrement(1);
		scale.setBounds(700, 5, 34, 135);
	}

	/**
	 * Create the CTabItems
	 * @param container
	 */
	private void createTabFolder(Composite container) {
		// The text boxes below belong to the tanks tab only, so the selection listener hides them
		// on the tab titled "Constants" and shows them on any other tab.
		tabFolder = new CTabFolder(container, SWT.NONE);
		tabFolder.setBounds(5, 195, 785, 350);
		tabFolder.setTabHeight(20);
		tabFolder.setBorderVisible(true);
		tabFolder.setBackground(SharedColors.COLOR_WHITE);

		tabItemTank = new CTabItem(tabFolder, SWT.NONE);
		tabItemTank.setText("Tanks");

		tabItemConstant = new CTabItem(tabFolder, SWT.NONE);
		tabItemConstant.setText("Constants");

		tabFolder.setSelection(0);
		tabFolder.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				for(int i = 0; i < tabFolder.getItemCount(); i++){
					if(tabFolder.getItem(i) == e.item){
						if("Constants".equals(tabFolder.getItem(i).getText())){
							text.setVisible(false);
							text_1.setVisible(false);
							text_2.setVisible(false);
							text_3.setVisible(false);
							text_4.setVisible(false);
							text_5.setVisible(false);
							text_6.setVisible(false);
							text_7.setVisible(false);
							text_8.setVisible(false);
						}else{
							text.setVisible(true);
							text_1.setVisible(true);
							text_2.setVisible(true);
							text_3.setVisible(true);
							text_4.setVisible(true);
							text_5.setVisible(true);
							text_6.setVisible(true);
							text_7.setVisible(true);
							text_8.setVisible(true);
						}
					}
				}
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
	}

	/**
	 * Creation TanksTable
	 */
	private void createTanksTable() {

		// Ten columns. By default the OPT column gets width 0 and stays hidden. Users with update
		// rights on the optimisation view, outside stand-alone mode, get narrower TCG and FSM
		// columns and a 40-pixel OPT column.
		String[] titles = { "Tank Name", "Wgt(T)", "Vol %", "S.G","Cap(T)", "LCG", "VCG", "TCG", "FSM", "OPT" };
		int[] widths = new int[titles.length];
		widths[0] = 120;
		widths[1] = 80;
		widths[2] = 80;
		widths[3] = 80;
		widths[4] = 80;
		widths[5] = 80;
		widths[6] = 80;
		widths[7] = 80;
		widths[8] = 77;
		if (!OasisDataManager.isBStandAlone()
				&& AuthorityChecker.isCanUpdate("com.evratia.client.plan.action.opti.ActionHandlerOptiPlanView", OasisDataManager.getUser().getId())) {
			widths[7] = 60;
			widths[8] = 60;
			widths[9] = 40;
		}

		int[] aligns = new int[10];
		aligns[0] = SWT.CENTER;
		aligns[1] = SWT.CENTER;
		aligns[2] = SWT.CENTER;
		aligns[3] = SWT.CENTER;
		aligns[4] = SWT.CENTER;
		aligns[5] = SWT.CENTER;
		aligns[6] = SWT.CENTER;
		aligns[7] = SWT.CENTER;
		aligns[8] = SWT.CENTER;
		aligns[9] = SWT.CENTER;

		// Holds columns 0, 4, 5, 6, 7 and 8 (slot 0 keeps its default 0) for setExceptCell. These
		// are the same columns TableDisplayActions shades.
		int[] exceptCol = new int[6];
		exceptCol[1] = 4;
		exceptCol[2] = 5;
		exceptCol[3] = 6;
		exceptCol[4] = 7;
		exceptCol[5] = 8;

		compositeTanks = new Composite(tabFolder, SWT.NONE);
		compositeTanks.setBounds(0, 0, 791, 330);
		compositeTanks.setBackground(SharedColors.COLOR_WHITE);
		tvTank = new ProfileGridTableViewer(compositeTanks, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL, false);
		table = tvTank.getGrid();
		table.setSize(779, 328);
		tvTank.setExceptCell(exceptCol);
		tvTank.setTitleWidth(widths);
		tvTank.setTitleColumns(titles);
		tvTank.setColumnsAlign(aligns);
		tvTank.getGrid().setLinesVisible(true);

		// Applies the last in-grid edit when the grid regains focus. It reads row, column and
		// value from LastEditValue, where the value "-1" means there is nothing pending.
		table.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				ViewScaleValue((int)Stability.comparts[0].volume);
				tankno = table.getSelectionIndex();
				String[] tempArray = tvTank.LastEditValue();
				int row = Integer.valueOf(tempArray[0]);
				int col = Integer.valueOf(tempArray[1]);
				String value = tempArray[2];
				if(tankno > -1 && !("-1".equals(value))){
				   // Column 1 is weight, clamped between 0 and capacity × SG. With capacity 200
				   // and SG 1.025 anything above 205 becomes 205. The volume and centres are then
				   // derived from it.
				   if (col == 1){
					   if("".equals(value) || value.length() <= 0 || value == null  ){
						   // An empty entry puts back the original text (slot 3) and reselects the
						   // recorded row (slot 4), leaving the compartment unchanged.
						   table.setCellSelection(new Point(table.getCellSelection()[0].x, Integer.valueOf(tvTank.LastEditValue()[4])));
						   tvTank.getGrid().getSelection()[0].setText(tvTank.getGrid().getCellSelection()[0].x,tvTank.LastEditValue()[3]);
		                   table.setFocusItem(table.getSelection()[0]);
					   }else{
						float wval = Float.parseFloat(value);
						if( wval < 0){
							wval = 0;
						}else if(wval > Stability.tanks[row].tankCapacity * Stability.comparts[row].sg){
							wval = Stability.tanks[row].tankCapacity * Stability.comparts[row].sg;
						}
						Stability.comparts[ row].weight = wval;
						getVolumeTableData(row, true);
					  }
				   }
				   // Column 2 is volume percent, clamped to 0–100. The weight follows from it: 50
				   // % of capacity 200 at SG 1.025 gives 102.5.
				   if (col == 2){
					   if("".equals(value) || value.length() <= 0 || value == null  ){
						   table.setCellSelection(new Point(table.getCellSelection()[0].x, Integer.valueOf(tvTank.LastEditValue()[4])));
						   tvTank.getGrid().getSelection()[0].setText(tvTank.getGrid().getCellSelection()[0].x,tvTank.LastEditValue()[3]);
		                   table.setFocusItem(table.getSelection()[0]);
					   }else{
						float wval = Float.parseFloat(value);
						if( wval < 0){
							wval = 0;
						}else if(wval > 100){ 
							wval = 100;
						}
						Stability.comparts[row].volume = wval;
						Stability.comparts[ row].weight = Stability.comparts[row].volume * Stability.tanks[row].tankCapacity / 100 * Stability.comparts[row].sg;
						getVolumeTableData(row, true);
					  }
				   }
				   // Column 3 is SG and is accepted only within 0.7–1.1. Out-of-range values
				   // restore the cell before the message box opens. A valid SG keeps the volume
				   // and recomputes the weight.
				   if (col == 3){
					   if("".equals(value) || value.length() <= 0 || value == null ){
						   table.setCellSelection(new Point(table.getCellSelection()[0].x, Integer.valueOf(tvTank.LastEditValue()[4])));
						   tvTank.getGrid().getSelection()[0].setText(tvTank.getGrid().getCellSelection()[0].x,tvTank.LastEditValue()[3]);
		                   table.setFocusItem(table.getSelection()[0]);
					   }else{
						float wval = Float.parseFloat(value);
						if( wval < 0.7 || wval > 1.1){
							MessageBox infoBox = new MessageBox(tvTank.getGrid().getShell(), SWT.ICON_INFORMATION | SWT.OK);
							infoBox.setMessage("Invalid range of Specific Gravity");
							table.setCellSelection(new Point(table.getCellSelection()[0].x, Integer.valueOf(tvTank.LastEditValue()[4])));
							tvTank.getGrid().getSelection()[0].setText(tvTank.getGrid().getCellSelection()[0].x,tvTank.LastEditValue()[3]);
			                table.setFocusItem(table.getSelection()[0]);
							infoBox.open();
						}else{
							Stability.comparts[ row].sg = wval;
							Stability.comparts[ row].weight = Stability.comparts[row].volume * (Stability.tanks[row].tankCapacity / 100) * Stability.comparts[row].sg;
							getVolumeTableData(row, true);
						}
					  }
			    	}else if (col == 9){
					   if("".equals(value) || value.length() <= 0 || value == null  ){
						   table.setCellSelection(new Point(table.getCellSelection()[0].x, Integer.valueOf(tvTank.LastEditValue()[4])));
						   tvTank.getGrid().getSelection()[0].setText(tvTank.getGrid().getCellSelection()[0].x,tvTank.LastEditValue()[3]);
		                   table.setFocusItem(table.getSelection()[0]);
					   }else{
						   Stability.comparts[row].remark = value;
					   }
				     }
				   // Refreshes the text boxes, then clears the edit record so the same edit is not
				   // applied again on the next focus.
				   GetTableItemText(tankno);
				   tvTank.defaultLastEdit();
				}
			}
		});
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setFont(SharedColors.SYSTEM_FONT_8);

		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// Clicking a row makes it the selected tank and moves the gauge and text boxes to
				// its volume.
				tankno = table.getSelectionIndex();
				ViewScaleValue((int) Stability.comparts[tankno].volume);
				scale.setToolTipText(String.valueOf(100 - scale.getSelection()) + "%");
				GetTableItemText(tankno);
			}
		});
		table.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == 'f') {
					setFullAllTank();
				}
				if (e.keyCode == 'e') {
					setEmptyAllTank();
				}
				// Copy is recognised by character rather than keyCode, because with Ctrl held the
				// key event carries control character 3.
				if(CTRL_C == e.character){
					editCopy();
				}
		     }
		});
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				gridWidgetSelected(e);
			}
		});
	}

	/**
	 * Grid row selection select ok
	 * @param e
	 */
	private void gridWidgetSelected(SelectionEvent e) {
		// Records the selection block for copying. Column 0 (the name) is replaced with 1 at both
		// ends, so copies start at the weight column.
		spMouse.x = ((Grid)e.widget).getCellSelection()[0].x;
		spMouse.y = ((Grid)e.widget).getCellSelection()[0].y;				
		if(spMouse.x == 0){
			spMouse.x = 1;
		}
		int eIndex = ((Grid)e.widget).getCellSelectionCount() - 1;
		epMouse.x = ((Grid)e.widget).getCellSelection()[eIndex].x;
		epMouse.y = ((Grid)e.widget).getCellSelection()[eIndex].y;
		if(epMouse.x == 0){
			epMouse.x = 1;
		}
		// A single click on the name cell selects the whole row. Row selection is switched on just
		// for that call and then off again.
		if(((Grid)e.widget).getCellSelection()[0].x == 0){
			if(spMouse.x == epMouse.x && spMouse.y == epMouse.y){
				table.setSelectionEnabled(true);
				table.select(spMouse.y);
				table.setSelectionEnabled(false);
			}
		}
	}

	/**
	 * Edit Data Copy
	 */
	private void editCopy() {
	    // Puts the selected block on the system clipboard as plain text. The Clipboard object is
	    // disposed right after setting its contents.
	    Clipboard cb = new Clipboard(null);
	    Transfer[] transfer = new Transfer[] {TextTransfer.getInstance()};
	    String[] data = new String[] {getSelectionString4Transfer()};
	    cb.setContents(data, transfer);
	    cb.dispose();
	}

	/**
	 * Joins cells with tabs and rows with a carriage return, with neither after the last cell.
	 * Rows 2–3 and columns 1–2 give "w2\tv2\rw3\tv3".
	 */
	private String getSelectionString4Transfer() {
		String selectionString = "";
		for (int i = spMouse.y; i <= epMouse.y; i++) {
			GridItem item = table.getItem(i);
			for (int j = spMouse.x; j <= epMouse.x; j++) {
				selectionString += item.getText(j);
				if (j != epMouse.x) {
					selectionString += '\t';
				}
			}
			if (i != epMouse.y) {
				selectionString += '\r';
			}
		}
		return selectionString;
	}

	/**
	 * Add the text boxes under created TankCanvas
	 * @param container
	 */
	private void createBelowTextBoxes(Composite container) {
		// The nine boxes mirror grid columns 0–8 of the selected row, and their x positions follow
		// the column widths (120, then 80). Only weight, volume and SG (text_1 to text_3) accept
		// input.
		text = new Text(container, SWT.CENTER | SWT.BORDER);
		text.setBounds(10, 560, 120, 22);
		text.setFont(SharedColors.SYSTEM_FONT_9);
		text.setEditable(false);

		text_1 = new Text(container, SWT.CENTER | SWT.BORDER);
		text_1.setBounds(130, 560, 80, 22);
		text_1.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Enter applies the typed value with the same clamps as the grid edit.
				// nextSelection then moves to the next row in the same column.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR
						|| e.keyCode == 16) {
					if("".equals(text_1.getText()) || text_1.getText() == null || text_1.getText().length() <= 0 ){
						text_1.setText(lastEditValue);
					}else{
						float wval = Float.parseFloat(text_1.getText());
						if( wval < 0){
							wval = 0;
						}else if(wval > Stability.tanks[tankno].tankCapacity * Stability.comparts[tankno].sg){
							wval = Stability.tanks[tankno].tankCapacity * Stability.comparts[tankno].sg;
						} 
						Stability.comparts[ tankno].weight = wval;
						getVolumeTableData(tankno, true);
						nextSelection(1);
					 }
				}
			}
		});
		text_1.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
				// Leaving the box empty puts back lastEditValue, so a blank is never applied.
				if("".equals(text_1.getText()) || text_1.getText() == null || text_1.getText().length() <= 0 ){
					text_1.setText(lastEditValue);
				}
			}
			public void focusGained(FocusEvent e) {
				// Focusing a box moves the grid cell selection to the matching column of the
				// current row, so keyboard edits and grid edits stay on the same cell.
				table.setCellSelection(new Point(1, table.getCellSelection()[0].y));
				table.setFocusItem(table.getSelection()[0]);
				setTextSelection(1);
			}
		});
		text_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				setTextSelection(1);
			}
		});
		text_1.setFont(SharedColors.SYSTEM_FONT_9);

		text_2 = new Text(container, SWT.CENTER | SWT.BORDER);
		text_2.setBounds(210, 560, 80, 22);
		text_2.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR
						|| e.keyCode == 16) {
					if("".equals(text_2.getText()) || text_2.getText() == null || text_2.getText().length() <= 0 ){
						text_2.setText(lastEditValue);
					}else{
					float wval = Float.parseFloat(text_2.getText());
					if( wval < 0){
						wval = 0;
					}else if(wval > 100){
						wval = 100;
					}
					Stability.comparts[ tankno].volume = wval;
					Stability.comparts[ tankno].weight = Stability.comparts[tankno].volume * Stability.tanks[tankno].tankCapacity / 100 * Stability.comparts[tankno].sg;
					getVolumeTableData(tankno, true);
					nextSelection(2);
			      }
				}
			}
		});
		text_2.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
				if("".equals(text_2.getText()) || text_2.getText() == null || text_2.getText().length() <= 0 ){
					text_2.setText(lastEditValue);
				}
			}
			public void focusGained(FocusEvent e) {
				table.setCellSelection(new Point(2, table.getCellSelection()[0].y));
				table.setFocusItem(table.getSelection()[0]);
				setTextSelection(2);
			}
		});
		text_2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				setTextSelection(2);
			}
		});
		text_2.setFont(SharedColors.SYSTEM_FONT_9);

		text_3 = new Text(container, SWT.CENTER | SWT.BORDER);
		text_3.setBounds(290, 560, 80, 22);
		text_3.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR
						|| e.keyCode == 16) {
					if("".equals(text_3.getText()) || text_3.getText() == null || text_3.getText().length() <= 0 ){
						text_3.setText(lastEditValue);
					}else{
					float wval = Float.parseFloat(text_3.getText());
					// An out-of-range SG is refused. The box is reset from the selected grid
					// cell's text, and the compartment is left as it was.
					if( wval < 0.7 || wval > 1.1){
						MessageBox infoBox = new MessageBox(getSite().getShell(), SWT.ICON_INFORMATION | SWT.OK);
						infoBox.setMessage("Invalid range of Specific Gravity");
						infoBox.open();
						text_3.setText(tvTank.getGrid().getItem(tvTank.getGrid().getSelectionIndex()).getText(tvTank.getGrid().getCellSelection()[0].x));
					}else{
						Stability.comparts[ tankno].sg = wval;
						Stability.comparts[tankno].weight = Stability.comparts[tankno].volume * Stability.tanks[tankno].tankCapacity / 100 * Stability.comparts[tankno].sg;
						getVolumeTableData(tankno, true);
						nextSelection(3);
						
					 }
				   }
				}
			}
		});
		text_3.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
				if("".equals(text_3.getText()) || text_3.getText() == null || text_3.getText().length() <= 0 ){
					text_3.setText(lastEditValue);
				}
			}
			public void focusGained(FocusEvent e) {
				table.setCellSelection(new Point(3, table.getCellSelection()[0].y));
				table.setFocusItem(table.getSelection()[0]);
				setTextSelection(3);
			}
		});
		text_3.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				setTextSelection(3);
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
	 * Apply the edited constant value to the dead weight list
	 * @param editValues
	 */
	protected void setEditValuesToText(String[] editValues) {
		// The array slots are row, column, current value, original value and selected row. The
		// selected row indexes the vessel's dead weight list.
		int row = Integer.valueOf(editValues[0]);
		int col = Integer.valueOf(editValues[1]);
		int selectIdx = Integer.valueOf(editValues[4]);
		String currentValue = editValues[2];
		String originValue = editValues[3];
		// Nothing is applied when no edit is pending ("-1") or when column 0, the item name, was
		// edited.
		if(!("-1".equals(currentValue)) && col != 0){
			if("".equals(currentValue)){
				constantTable.setCellSelection(new Point(constantTable.getCellSelection()[0].x, selectIdx));		
				constantTable.getSelection()[0].setText(constantTable.getCellSelection()[0].x,originValue);
                constantTable.setFocusItem(constantTable.getSelection()[0]);
			}else{
				// The original value is parsed first. If the new text fails to parse, the original
				// value is what the finally block writes back to the field.
				float value = Float.parseFloat(originValue);
				try{
					value = Float.parseFloat(currentValue);
				}catch(Exception e){
					constantTable.getSelection()[0].setText(constantTable.getCellSelection()[0].x,originValue);
				}finally{
					WeightDistribute item = myVessel.getDeadWgtList().get(selectIdx);
					// Column numbers match the constants grid: 1 weight, 2 aft distance, 3 forward
					// distance, 4 LCG, 5 VCG, 6 TCG, 7 FSM.
					switch(col){
					case 1: item.setWeight(value);	break;
					case 2: item.setAftDist(value);	break;
					case 3: item.setFwdDist(value);	break;
					case 4: item.setLcg(value);		break;
					case 5: item.setVcg(value);		break;
					case 6: item.setTcg(value);		break;
					case 7: item.setFsm(value);		break;
					}
				}
				// The edit record is cleared before recalculating, so a later focus gain does not
				// apply it twice.
				compositeConstants.getTableViewer().defaultLastEdit();
				// Constant edits recalculate through the old or the new stability calculation, as
				// selected.
				if(OasisDataManager.isOldLogic()){
					mycalStabilityOld.calTankChange();
				}else{
					mycalStability.calTankChange();
				}
			}
		}
	}

	/**
	 * Set empty of the tanks
	 */
	protected void setEmptyAllTank() {
		// Empties every tank directly, without going through getVolumeTableData. Each tank gets
		// weight, volume and FSM of 0 and takes its centres from the TankInfo's TLCG, TVCG and
		// TTCG. Only the last tank is pushed through setTankWgt before the shared results are
		// recomputed.
		calCommon tCommon = new calCommon();
		for(int fi = 0; fi < myVessel.getTankList().size(); fi++){
			Stability.comparts[fi].weight = 0;
			float l = 0;
			float t = 0;	
			float v = 0;
			TankInfo tankInfo = myVessel.getTankList().get(fi);
			Stability.comparts[ fi].volume = 0;
			l = tankInfo.getTLCG();
	        v = tankInfo.getTVCG();
	        t = tankInfo.getTTCG();
			Stability.comparts[fi].vcg = v;
			Stability.comparts[fi].lcg = l;
			Stability.comparts[fi].tcg = t;
			Stability.comparts[fi].fsm = 0;
			TableDisplayActions(fi);
			if (fi == myVessel.getTankList().size()-1) {
				tankInfo.setTankWgt(Stability.comparts[fi].weight, Stability.comparts[fi].sg, Stability.comparts[fi].lcg, Stability.comparts[fi].vcg, Stability.comparts[fi].tcg, "Tank Change Children");
			}
		}			
		tCommon.GetTankResults(myVessel);
		SumTkData();
		Tkcanvas.redraw();
	}

	/**
	 * Set full of the all tanks
	 */
	protected void setFullAllTank() {
		// Fills every tank to 100 % at capacity × SG (200 at 1.025 gives 205). Passing false to
		// getVolumeTableData updates the centres without a per-tank recalculation. A single result
		// pass, a grid rebuild and calTankChange follow.
		calCommon tCommon = new calCommon();
		for(int fi = 0; fi < myVessel.getTankList().size(); fi++){
			TankInfo info = myVessel.getTankList().get(fi);
			Stability.comparts[ fi].volume = 100;
			Stability.comparts[ fi].weight = Stability.comparts[fi].volume * Stability.tanks[fi].tankCapacity / 100 * Stability.comparts[fi].sg;
			getVolumeTableData(fi, false);
		}			
		tCommon.GetTankResults(myVessel);
		SumTkData();
		TableDisplayActions(-1);
		if(OasisDataManager.isOldLogic()){
			mycalStabilityOld.calTankChange();
		}else{
			mycalStability.calTankChange();
		}
		Tkcanvas.redraw();
	}

	public void printsysout() {
	}

	/**
	 * Converts between a gauge pixel position and a percentage
	 */
	public int pixToPercent(int i, boolean apposite) {
		if (apposite) {
			i = (((gaugeMax - gaugeMin) * i) / 100);
		} else {
			i = i - gaugeMin;
			i = ((i * 100) / (gaugeMax - gaugeMin));
			i = 100 - i;
		}
		if (i > 100) {
			i = 100;
		}
		if (i < 0) {
			i = 0;
		}
		return i;
	}
	
	/**
	 * Next cell selection and focus
	 * @param i
	 */
	public void nextSelection( int i ){
		// Moves down one row in column i, or stays on the last row. The grid scrolls one line once
		// the selection is more than five rows below the top row. The new row's text is then
		// selected in its box.
		if(table.getItemCount() - 1 != table.getCellSelection()[0].y ){
			table.setCellSelection(new Point( i, table.getCellSelection()[0].y+1));
			if((tvTank.getGrid().getSelectionIndex() - tvTank.getGrid().getTopIndex()) > 5){
				tvTank.getGrid().setTopIndex(tvTank.getGrid().getTopIndex() + 1);
			}
		}else{
			table.setCellSelection(new Point( i, table.getCellSelection()[0].y));
		}
		table.setFocusItem(table.getSelection()[0]);
        tankno = table.getSelectionIndex();
        GetTableItemText(tankno);
        setTextSelection(i);
	}
	
	/**
	 * Move text cursor to each type text field(moved)
	 * @param i
	 */
	public void setTextSelection(int i){
		// Selects all text in the box for the chosen column and records it as lastEditValue. Then
		// it scrolls so the selected tank sits five rows below the top, or at the top for the
		// first five tanks.
		if(i == 1 ){
			this.text_1.setSelection(0, this.text_1.getText().length());
			lastEditValue = text_1.getText();
		}else if(i == 2 ){
			this.text_2.setSelection(0, this.text_2.getText().length());
			lastEditValue = text_2.getText();
		}else if(i == 3 ){
			this.text_3.setSelection(0, this.text_3.getText().length());
			lastEditValue = text_3.getText();
		}
		int b = tankno - 5;
		if(b < 0){
			b = 0;
		}
		tvTank.getGrid().setTopIndex(b);
	}

	/**
	 * The draw tank data
	 */
	private void SetLoadData() {
		// Clears the canvas and reads the LBP into fLbp before any tank is drawn, because
		// DrawTankPosView scales every position by it. The GC made here is disposed at the end.
		GC tGC = new GC(Tkcanvas);
		tGC.fillRectangle(1, 1, Tkcanvas.getBounds().width, Tkcanvas.getBounds().height);
		fLbp = myVessel.getPVesselDTO().getLbp();
		DrawTopFrame(tGC);
		for (int i = 0; i < myVessel.getTankList().size(); i++) {
			DrawTankPosView(tGC, i);
		}		
		tGC.dispose();
	}
	
	/**
	 * Frame의 clamp중 현재 필요한 frame의 거리를 검색한다.
	 * 
	 * @param vessel
	 * @param frameNo
	 * @return
	 */
	public float getFrameDistFromNo(Vessel vessel, String frameNo) {
		// Binary search over the frame list, which must be sorted by ascending frame number. A
		// list of fewer than two frames returns −9999. Otherwise the distance is interpolated
		// between the found frame and the one before it. With frames 0, 1, 2 at 0, 0.8 and 1.6,
		// frame "1.5" ends on index 2 and gives 1.2.
		float frameDistance = 0.0f;
		int low = 0;
		int high = vessel.getFrameList().size() - 1;
		if (high <= 0)
			return -9999.0f;

		int resultIndex = 0;
		int prevIndex = 0;
		float basisValue = Float.valueOf(frameNo);
		while (low <= high) {
			int mid = (low + high) / 2;
			float comparedValue = Float.valueOf(vessel.getFrameList().get(mid).getFrameNo());
			// 찾고자 하는 값이 현재 frame과 동일한 경우에는 해당 frame의 위치를 사용한다.
			if (comparedValue == basisValue) {
				resultIndex = mid;
				break;
			}
			if (comparedValue < basisValue)
				low = mid + 1;
			else
				high = mid - 1;

			// 범위에 벗어날때는 가장 가까운 거리를 사용한다.
			if (basisValue < Float.valueOf(vessel.getFrameList().get(low).getFrameNo())) {
				resultIndex = low;
				break;
			}
			if (basisValue > Float.valueOf(vessel.getFrameList().get(high).getFrameNo())) {
				// A frame number beyond the search's upper bound uses the next index, limited to
				// the last frame.
				resultIndex = Math.min(high + 1, vessel.getFrameList().size() - 1);
				break;
			}
		}

		// The previous frame is limited to index 0. For a match at index 0, both ends of the
		// interpolation are the same frame.
		prevIndex = resultIndex - 1;
		if (prevIndex < 0)
			prevIndex = 0;

		float prevFrameNo = Float.valueOf(vessel.getFrameList().get(prevIndex).getFrameNo());
		float nextFrameNo = Float.valueOf(vessel.getFrameList().get(resultIndex).getFrameNo());
		float prevDist = vessel.getFrameList().get(prevIndex).getDistance();
		float nextDist = vessel.getFrameList().get(resultIndex).getDistance();
		frameDistance = MathLibrary.linearInterpolation(prevFrameNo, prevDist, nextFrameNo, nextDist, basisValue);

		return frameDistance;
	}
	
	/**
	 * Area에서 사용하는 기준을 After/Forward Frame으로 적용
	 * 
	 * @param isUseMidShip
	 * @param position
	 * @return
	 */
	private float convertToAPbase(boolean isUseMidShip, float position) {
		// Turns a midship-based position into an aft-based one by adding half the LBP. With LBP
		// 200, −40 becomes 60.
		float result = position;
		if (isUseMidShip == true)
			result = position + myVessel.getPVesselDTO().getLbp() / 2.0f;

		return result;
	}

	/**
	 * Area에서 사용하는 기준을 Midship으로 적용
	 * 
	 * @param isUseMidShip
	 * @param position
	 * @return
	 */
	private float convertToMidbase(boolean isUseMidShip, float position) {
		// Reverses convertToAPbase: with LBP 200, an aft-based 60 becomes −40.
		float result = position;
		if (isUseMidShip == true)
			result = position - myVessel.getPVesselDTO().getLbp() / 2.0f;
		return result;
	}

	/**
	 * Draws one tank at its position on the canvas
	 * @param tGC
	 * @param i
	 */
	private void DrawTankPosView(GC tGC, int i) {
		// The hull length (LBP) spans 80 % of the canvas width. Example with width 810, LBP 200,
		// aft 50 and forward 70: ta = (int)(50/200·648 + 20) + 10 = 192, and tf = (int)(70/200·648
		// + 18) + 10 = 254.
		float canvasWidth = ((Tkcanvas.getBounds().width) * 0.80f);
		float canvasHeight = ((Tkcanvas.getBounds().height) * 0.80f);
	    TankInfo TankCust = myVessel.getTankList().get(i);
	    // Tanks with both transverse values 0 are not drawn, and their TArea keeps its earlier
	    // values.
	    if(TankCust.getMidPrt() == 0 && TankCust.getMidStb() == 0){
	    	return;
	    }
		GetSetTankColor(i);
		tGC.setBackground(TkColor0);
		tGC.setForeground(sTkColor);
		int ta = 0;
		int tf = 0;
		int aftDiff = 20;
		int fwdDiff = 18;
		// Frame-based tank ends are first turned into distances through the frame table. The four
		// basis combinations then bring the start and end to an aft-based length before scaling.
		if(myVessel.getTableBasis().isUseFrameInTankArrange()){
			float start = TankCust.getAftDist();
			start = getFrameDistFromNo(myVessel, String.valueOf(start));
			float end = TankCust.getFwdDist();
			end = getFrameDistFromNo(myVessel, String.valueOf(end));

			if (myVessel.getTableBasis().isUseMidShipinFrame()) {
				if (!myVessel.getTableBasis().isUseMidShipInTankArrange()) {
					start = convertToAPbase(true, start);
					end = convertToAPbase(true, end);
					ta = (int) ((start / fLbp * canvasWidth) + aftDiff) + 10;
					tf = (int) ((end / fLbp * canvasWidth) + fwdDiff) + 10;
				}else{
					ta = (int) ((start / fLbp * canvasWidth) + aftDiff) + 10;
					tf = (int) ((end / fLbp * canvasWidth) + fwdDiff) + 10;
				}
			} else {
				if (myVessel.getTableBasis().isUseMidShipInTankArrange()) {
					// The shift by convertToMidbase and the fLbp/2 added below cancel, so this
					// case plots the interpolated distances unchanged.
					start = convertToMidbase(true, start);
					end = convertToMidbase(true, end);
					ta = (int) (((fLbp / 2) + start) / fLbp * canvasWidth + aftDiff) + 10;
					tf = (int) (((fLbp / 2) + end) / fLbp * canvasWidth + fwdDiff) + 10;
				} else {
					ta = (int) ((start / fLbp * canvasWidth) + aftDiff) + 10;
					tf = (int) ((end / fLbp * canvasWidth) + fwdDiff) + 10;
				}
			}
		}else{
			if(myVessel.getTableBasis().isUseMidShipInTankArrange()){
				ta = (int) (((fLbp / 2) + TankCust.getAftDist()) / fLbp * canvasWidth + aftDiff) + 10;
				tf = (int) (((fLbp / 2) + TankCust.getFwdDist()) / fLbp
						* canvasWidth + fwdDiff) + 10;
			}else{
				ta = (int) ((TankCust.getAftDist() / fLbp * canvasWidth) + aftDiff) + 10;
				tf = (int) ((TankCust.getFwdDist() / fLbp * canvasWidth) + fwdDiff) + 10;
			}
		}		
		// Transverse extents are percents measured from 50. With canvas height 180 (144 usable),
		// MidPrt 20 and MidStb −20 give tp 43 and ts 100, so the rectangle is 57 pixels high.
		int tp = 50 - TankCust.getMidPrt();
		int ts = 50 - TankCust.getMidStb();
		tp = (int) ((((float) tp / (float) 100) * canvasHeight));
		ts = (int) ((((float) ts / (float) 100) * canvasHeight));
		int tWidth = tf - ta;
		int tHeight = ts - tp;

		// Stored so clicks can be hit-tested and a single tank can be redrawn after its level
		// changes.
		TArea[i].x = ta;
		TArea[i].y = tp;
		TArea[i].sWidth = tWidth;
		TArea[i].sHeight = tHeight;
		

		// The white base is drawn first. The colour band then rises from the bottom in proportion
		// to volume: at 40 % of height 57, ceil(22.8) = 23 pixels, starting at tp + 34.
		tGC.fillRectangle(ta, tp, tWidth, tHeight);			
		tGC.setBackground(sTkColor);
		if (Stability.comparts[i].volume > 0) {

			int tHVol = (int) Math.ceil(tHeight * (Stability.comparts[i].volume / 100));
			tGC.fillRectangle(ta, tp + (tHeight - tHVol), tWidth, tHVol);
		}
		tGC.drawRectangle(ta, tp, tWidth, tHeight);
	}
	
	private void DrawTopFrame(GC tGC) {

		// Draws the hull outline: the stern line at x 11, the deck and keel lines out to 80 % of
		// the width, and the bow as two quarter arcs of a 200-pixel-wide ellipse centred at that
		// point. A canvas of 810×180 gives wLen 648 and bLen 144.
		int wLen = (int) ((Tkcanvas.getBounds().width) * 0.80f);
		int bLen = (int) ((Tkcanvas.getBounds().height) * 0.80f);
		int bLen1 = bLen;
		tGC.drawLine(11, 1, 11, bLen1);
		tGC.drawLine(11, 1, wLen, 1);
		tGC.drawLine(11, bLen1, wLen, bLen1);
		tGC.drawArc(wLen - 100, 1, 200, bLen1 - 1, 0, 90);
		tGC.drawArc(wLen - 100, 1, 200, bLen1 - 1, 270, 90);
	}

	private void GetSetTankColor(int i) {
		TankInfo TankCust = myVessel.getTankList().get(i);
		// Tank numbers set the colour band. Negative numbers and numbers of 700 and above fall to
		// the last colour.
		if (TankCust.getTkNo() >= 0 && TankCust.getTkNo() <= 299) {
			sTkColor = TkColor1;
		} else if (TankCust.getTkNo() >= 300 && TankCust.getTkNo() <= 399) {
			sTkColor = TkColor2;
		} else if (TankCust.getTkNo() >= 400 && TankCust.getTkNo() <= 499) {
			sTkColor = TkColor3;
		} else if (TankCust.getTkNo() >= 500 && TankCust.getTkNo() <= 599) {
			sTkColor = TkColor4;
		} else if (TankCust.getTkNo() >= 600 && TankCust.getTkNo() <= 699) {
			sTkColor = TkColor5;
		} else {
			sTkColor = TkColor6;
		}
	}

	/**
	 * Returns the first tank whose rectangle contains the point, edges included, or −1 if none
	 * does. Where rectangles overlap, the lower index wins.
	 */
	private int SelTkMouseMove(int sdx, int sdy) {
		int TkIndex = -1;

		for (int i = 0; i < myVessel.getTankList().size(); i++) {
			int xArea1 = TArea[i].x;
			int yArea1 = TArea[i].y;
			int xArea2 = TArea[i].x + TArea[i].sWidth;
			int yArea2 = TArea[i].y + TArea[i].sHeight;

			if (xArea1 <= sdx && sdx <= xArea2 && yArea1 <= sdy && sdy <= yArea2) {
				TkIndex = i;
				break;
			}
		}

		return TkIndex;
	}
	
	private void SetSelTkList(int sIndex) {
		if (sIndex == -1) {
			return;
		}
		// Selects the name cell of the clicked tank and scrolls it to the top. The text boxes and
		// gauge then follow it.
		this.table.setCellSelection(new Point(0, sIndex));
		this.table.setTopIndex(this.table.getSelectionIndex());
		tankno = table.getSelectionIndex();
		GetTableItemText(tankno);
		ViewScaleValue((int)Stability.comparts[tankno].volume);
	}

	/**
	 * Moves the scale, fill bar and arrow to a volume percent without changing any data. With a
	 * 15–145 band, 54 % gives i = 130·46/100 + 15 = 74, a fill bar 71 pixels high at y 74, and the
	 * arrow centred on 74.
	 */
	private void ViewScaleValue(int tvol){
		scale.setSelection(Math.abs( 100 - tvol ));
		scale.setToolTipText(String.valueOf(100 - scale.getSelection()) + "%");
		int i = Math.abs(100 - tvol);
		i = (((gaugeMax - gaugeMin) * i) / 100) + gaugeMin;
		if (i > gaugeMax) i = gaugeMax;
		if (i < gaugeMin) i = gaugeMin;
		lbFill.setSize(lbFill.getSize().x, gaugeMax - i);
		lbFill.setLocation(lbFill.getLocation().x, i);
		// The arrow is hidden while it moves and then shown again at its new position.
		lbArrow.setVisible(false);
		lbArrow.setLocation(lbArrow.getLocation().x, lbFill.getLocation().y - (lbArrow.getSize().y / 2));
		lbArrow.setVisible(true);	
		lbArrow.setToolTipText(String.valueOf(100 - scale.getSelection()) + "%");
	}

	private void SetScaleValue(int tvol) {
		// Stores the percent as a fraction and computes the weight from it. getVolumeTableData
		// then recomputes the volume from the weight as a percent: 54 with capacity 200 and SG
		// 1.025 gives weight 110.7 and volume 54 again.
		Stability.comparts[ tankno].volume = tvol / 100f;
		Stability.comparts[ tankno].weight = Stability.comparts[tankno].volume * Stability.tanks[tankno].tankCapacity * Stability.comparts[tankno].sg;
		getVolumeTableData(tankno, true);
	}

	private void SetFullData() {
		Stability.comparts[ tankno].volume = 100;
		// Full weight is capacity × SG. Because getVolumeTableData sees the volume reach capacity,
		// the centres come from the last row of the volume table.
		Stability.comparts[ tankno].weight = (Stability.comparts[tankno].volume / 100) * Stability.tanks[tankno].tankCapacity * Stability.comparts[tankno].sg;
		getVolumeTableData(tankno, true);
	}

	private void SetNullData() {
		Stability.comparts[ tankno].volume = 0;
		Stability.comparts[ tankno].weight = Stability.comparts[tankno].volume * Stability.tanks[tankno].tankCapacity * Stability.comparts[tankno].sg;
		getVolumeTableData(tankno, true);
	}
	
	/**
	 * Derives the volume and centres of one tank from its stored weight and SG. Tanks with an
	 * empty volume table return at once, with nothing updated and nothing redrawn.
	 */
	private void getVolumeTableData(int fi, boolean isCalculateStability) {
		calCommon tCommon = new calCommon();
		float l = 0,t = 0,v = 0,f = 0;
			TankInfo tankInfo = myVessel.getTankList().get(fi);

			if(tankInfo.getTankVolume().size() == 0){
				return;
			}			
			// ax is the liquid volume. Weight 102.5 at SG 1.025 gives 100, which is 50 % of
			// capacity 200.
			float ax = Stability.comparts[fi].weight / Stability.comparts[fi].sg;	
			Stability.comparts[ fi].volume = (ax / Stability.tanks[fi].tankCapacity) * 100;	
			
			// Tanks whose name starts with "$", and tanks at or over capacity, skip interpolation
			// and use the last volume table row with FSM 0.
			if (!"$".equals(Stability.tanks[fi].tankName.substring(0, 1)) && !(ax >= Stability.tanks[fi].tankCapacity)) {
				// An empty tank takes the fixed centres from TankInfo and FSM 0. A volume outside
				// every table bracket leaves all four values at 0.
				if (Stability.comparts[ fi].weight == 0) {
					l = tankInfo.getTLCG();
			        v = tankInfo.getTVCG();
			        t = tankInfo.getTTCG();			
				} else if (ax > 0) {
					TankVolume[] tank = getMaxTankIndex(tankInfo.getTankVolume(), ax);
					if (tank != null) {
						l = MathLibrary.linearInterpolation(tank[0].getVolumn(),tank[0].getTLCG(), tank[1].getVolumn(),tank[1].getTLCG(), ax);
				        v = MathLibrary.linearInterpolation(tank[0].getVolumn(),tank[0].getTVCG(), tank[1].getVolumn(),tank[1].getTVCG(), ax);
				        t = MathLibrary.linearInterpolation(tank[0].getVolumn(),tank[0].getTTCG(), tank[1].getVolumn(),tank[1].getTTCG(), ax);
				        f = MathLibrary.linearInterpolation(tank[0].getVolumn(),tank[0].getTFSM(), tank[1].getVolumn(),tank[1].getTFSM(), ax);
					}
				}
			} else { // tank name starting with "$", or volume at or over the capacity
				int volSize = tankInfo.getTankVolume().size();
				TankVolume lastData = (TankVolume) tankInfo.getTankVolume().get(volSize - 1);
				l = lastData.getTLCG();
		       	v = lastData.getTVCG();
		        t = lastData.getTTCG();
				f = 0;
			}		
			Stability.comparts[fi].vcg = v;
		    Stability.comparts[fi].lcg = l;
		    Stability.comparts[fi].tcg = t;
		    Stability.comparts[fi].fsm = f;
			// When a recalculation is asked for, the tank's weight and centres go to the TankInfo
			// and the vessel results are recomputed. The row, the totals and only this tank's
			// rectangle are refreshed, and a tank-change event is fired.
			if (isCalculateStability) {
				tankInfo.setTankWgt(Stability.comparts[fi].weight, Stability.comparts[fi].sg, Stability.comparts[fi].lcg, Stability.comparts[fi].vcg, Stability.comparts[fi].tcg, "Tank Change Children");
				tCommon.GetTankResults(myVessel);
				TableDisplayActions(fi);
				SumTkData();
				Tkcanvas.redraw(TArea[fi].x, TArea[fi].y, TArea[fi].sWidth, TArea[fi].sHeight, false);
			    StabilityManager.getStabilityData().occurCalTankChangeEvent();
			}
	}


	/**
	 * Returns the first neighbouring pair of volume rows that brackets the volume, ends included,
	 * which needs ascending volumes. It returns null below the first row, above the last, or when
	 * the table has fewer than two rows.
	 */
	private TankVolume[] getMaxTankIndex(ArrayList list, float volume) {
		for (int i = 0; i < (list.size() - 1); i++) {
			TankVolume tank1 = (TankVolume) list.get(i);
			TankVolume tank2 = (TankVolume) list.get(i + 1);
			if (tank1.getVolumn() <= volume && tank2.getVolumn() >= volume) {
				return new TankVolume[] { tank1, tank2 };
			}
		}
		return null;
	}

	private void TableDisplayActions(int index)
	{
		// Column formats: weight and volume to one decimal (102.456 shows as 102.5), SG to three,
		// centres to two, FSM to none.
		fmt = new DecimalFormat("#####0.00");
		fmt1 = new DecimalFormat("###0.000");
		fmt2 = new DecimalFormat("#####0.0");
		fmt3 = new DecimalFormat("#####0");
		// −1 rebuilds every row and skips tanks whose name is blank. Any other index rewrites that
		// row in place, moves the gauge and fills the text boxes, but does not rewrite the OPT
		// column.
		if (index == -1) { //refresh
			this.table.removeAll();
			for (int i = 0; i < myVessel.getTankList().size(); i++) {
				TankInfo TankCust = myVessel.getTankList().get(i);
				if (!"".equals(TankCust.getTkName().trim())) {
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
					
					Item.setText(9, NullChecker.fixNullOrEmpty(Stability.comparts[i].remark, "Y"));
					
					// The name, capacity and centre columns are shaded, the same columns that
					// createTanksTable passed to setExceptCell.
					Item.setBackground(0,  SharedColors.COLOR_152_151_201);
					Item.setBackground(4, SharedColors.COLOR_152_151_201);
					Item.setBackground(5, SharedColors.COLOR_152_151_201);
					Item.setBackground(6, SharedColors.COLOR_152_151_201);
					Item.setBackground(7, SharedColors.COLOR_152_151_201);
					Item.setBackground(8, SharedColors.COLOR_152_151_201);
				}
			}
		} else {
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
			
			Item.setBackground(0,  SharedColors.COLOR_152_151_201);
			Item.setBackground(4, SharedColors.COLOR_152_151_201);
			Item.setBackground(5, SharedColors.COLOR_152_151_201);
			Item.setBackground(6, SharedColors.COLOR_152_151_201);
			Item.setBackground(7, SharedColors.COLOR_152_151_201);
			Item.setBackground(8, SharedColors.COLOR_152_151_201);

			ViewScaleValue((int) Stability.comparts[index].volume);
			GetTableItemText(index);
		}
	}

	private void GetTableItemText(int SelRow){
		// On the tanks tab, "$" tanks get read-only volume and SG boxes. Their weight box stays
		// editable.
		if( tabFolder.getSelectionIndex() == 0){
			TankInfo CTank = myVessel.getTankList().get(SelRow);
			if ("$".equals(CTank.getTkName().substring(0, 1))) {
				text_2.setEditable(false);
				text_3.setEditable(false);
			} else {
				text_2.setEditable(true);
				text_3.setEditable(true);
			}	
		}
		
		this.text.setText(table.getItem(SelRow).getText(0));
		this.text_1.setText(table.getItem(SelRow).getText(1));
		this.text_2.setText(table.getItem(SelRow).getText(2));
		this.text_3.setText(table.getItem(SelRow).getText(3));
		this.text_4.setText(table.getItem(SelRow).getText(4));
		this.text_5.setText(table.getItem(SelRow).getText(5));
		this.text_6.setText(table.getItem(SelRow).getText(6));
		this.text_7.setText(table.getItem(SelRow).getText(7));
		this.text_8.setText(table.getItem(SelRow).getText(8));

	}

	/**
	 * Sums tank weights into the six number bands and skips names that are empty or start with
	 * "$". The last label shows the sum of all six.
	 */
	private void SumTkData() {
		DecimalFormat fmt = (DecimalFormat) NumberFormat.getInstance();
		fmt = new DecimalFormat("#####0.0");
		for (int i = 0; i < TkSum.length; i++) {
			TkSum[i] = 0.0f;
		}
		for (int i = 0; i < myVessel.getTankList().size(); i++) {
			TankInfo TankCust = myVessel.getTankList().get(i);
			if (TankCust.getTkName().length() > 0) {
				if ("$".equals(TankCust.getTkName().substring(0, 1))) {
				} else {
					int TkSumIdx = 0;
					if (TankCust.getTkNo() >= 0 && TankCust.getTkNo() <= 299) {
						TkSumIdx = 0;
					} else if (TankCust.getTkNo() >= 300
							&& TankCust.getTkNo() <= 399) {
						TkSumIdx = 1;
					} else if (TankCust.getTkNo() >= 400
							&& TankCust.getTkNo() <= 499) {
						TkSumIdx = 2;
					} else if (TankCust.getTkNo() >= 500
							&& TankCust.getTkNo() <= 599) {
						TkSumIdx = 3;
					} else if (TankCust.getTkNo() >= 600
							&& TankCust.getTkNo() <= 699) {
						TkSumIdx = 4;
					} else {
						TkSumIdx = 5;
					}

					TkSum[TkSumIdx] = TkSum[TkSumIdx]
							+ Stability.comparts[i].weight;

				}
			}

		}
		txTkTotal.setText(fmt.format(TkSum[0]));
		txTkTotal_1.setText(fmt.format(TkSum[1]));
		txTkTotal_2.setText(fmt.format(TkSum[2]));
		txTkTotal_3.setText(fmt.format(TkSum[3]));
		txTkTotal_4.setText(fmt.format(TkSum[4]));
		txTkTotal_5.setText(fmt.format(TkSum[5]));
		txTkTotal_6.setText(fmt.format(TkSum[0] + TkSum[1] + TkSum[2]
				+ TkSum[3] + TkSum[4] + TkSum[5]));
	}
	
	/**
	 * open *.vtd file
	 */
	private void OpenFileTankData() {
		FileDialog fileDlg = new FileDialog(getSite().getShell(), SWT.SINGLE);
		fileDlg.setFilterNames(new String[] { "Vessel Tank Data Files (*.vtd)" });
		fileDlg.setFilterExtensions(new String[] { "*.vtd" });

		IPreferenceStore store = Activator.getDefault().getPreferenceStore();

		// The folder is the preference path plus the vessel code. If it is missing, mkdir creates
		// just that last level before the dialog opens.
		String spath = store.getString("plan.tanks.path") + "/" + OasisDataManager.getIndicator().getVslCode();
		File file = new File(spath);
		if( !(file.exists()) ){
			File Rfile = new File(spath);
			Rfile.mkdir();
		}
		fileDlg.setFilterPath(spath);
		String fileName = fileDlg.open();
		if (fileName == null) {
			return;
		}

		String TankData;
		try {
			// The whole file is read into one string in 1024-byte chunks, each decoded with the
			// platform default charset.
			InputStream in = new FileInputStream(fileName);
			TankData = "";
			byte[] buf = new byte[1024];
			int cnt;
			while ((cnt = in.read(buf)) != -1) {
				TankData += new String(buf, 0, cnt);
			}
			in.close();

			// Index 2 is read as the tank lines and index 6 as the constants line. In the order
			// SaveFileTankData writes, these are the tank data and CONSTANTS sections.
			String[] partArr = TankData.split(StabilityConstants.TankDataItemSperator, -1);
			String[] tankArr = partArr[2].split(StabilityConstants.TankDataLineSperator, -1);
			String[] consArr = partArr[6].split(StabilityConstants.TankDataLineSperator, -1);
			
			// Tank lines are matched to tanks by position, and the file must have at least as many
			// lines as the vessel has tanks. Fields follow the save order: name, weight, volume,
			// VCG, LCG, TCG, SG, FSM.
			for (int i = 0; i < myVessel.getTankList().size(); i++) {
				tankArr[i] = exceptAnchor(tankArr[i]);
				String[] tankDataArr = tankArr[i].split("\\^", -1);
				
				// "$" tanks ignore the file and are set full, at capacity × density, with the
				// TankInfo's own centres.
				if(!StringUtils.isEmpty(tankDataArr[0]) && "$".equals(tankDataArr[0].substring(0, 1))){
					TankInfo tank = myVessel.getTankList().get(i);
					Stability.comparts[ i].weight = tank.getCapacity()*tank.getDensity();
					Stability.comparts[ i].volume = 100;
					Stability.comparts[ i].sg = tank.getDensity();
					Stability.comparts[ i].lcg = tank.getTLCG();
					Stability.comparts[ i].vcg = tank.getTVCG();
					Stability.comparts[ i].tcg = tank.getTTCG();
				}else{
				Stability.comparts[ i].weight = Float.parseFloat(tankDataArr[1]);
				Stability.comparts[ i].sg = Float.parseFloat(tankDataArr[6]);
				// Only a saved volume of exactly 100 keeps the saved centres and FSM. Any other
				// volume is rebuilt from weight and SG and interpolated from the volume table.
				if (Float.parseFloat(tankDataArr[2]) == 100) {
					Stability.comparts[ i].volume = 100;
					Stability.comparts[ i].vcg = Float.parseFloat(tankDataArr[3]);
					Stability.comparts[ i].lcg = Float.parseFloat(tankDataArr[4]);
					Stability.comparts[ i].tcg = Float.parseFloat(tankDataArr[5]);
					Stability.comparts[ i].fsm = Float.parseFloat(tankDataArr[7]);
				} else {
					float volume = Stability.comparts[ i].weight / Stability.comparts[ i].sg;
					Stability.comparts[i].volume = volume / Stability.tanks[i].tankCapacity * 100;					
					TankInfo tankInfo = myVessel.getTankList().get(i);
					TankVolume[] tankArray = getMaxTankIndex(tankInfo.getTankVolume(), volume);
					float lcg = 0.0f;
					float vcg = 0.0f;
					float tcg = 0.0f;
					float fsm = 0.0f;
					if (tankArray != null) {
						lcg = MathLibrary.linearInterpolation(tankArray[0].getVolumn(), tankArray[0].getTLCG(), 
								                              tankArray[1].getVolumn(), tankArray[1].getTLCG(), volume);
						vcg = MathLibrary.linearInterpolation(tankArray[0].getVolumn(), tankArray[0].getTVCG(),
                                                              tankArray[1].getVolumn(), tankArray[1].getTVCG(), volume);
						tcg = MathLibrary.linearInterpolation(tankArray[0].getVolumn(), tankArray[0].getTTCG(), 
			                                                  tankArray[1].getVolumn(), tankArray[1].getTTCG(), volume);
						fsm = MathLibrary.linearInterpolation(tankArray[0].getVolumn(), tankArray[0].getTFSM(), 
                                                              tankArray[1].getVolumn(), tankArray[1].getTFSM(), volume);
					}
					Stability.comparts[i].vcg = vcg;
					Stability.comparts[i].lcg = lcg;
					Stability.comparts[i].tcg = tcg;
					Stability.comparts[i].fsm = fsm;
				}
			  }
		    }
			// Constants are flat groups of eight fields each. Integer division drops an incomplete
			// trailing group, so 17 fields give 2 items. The old dead weight list is cleared
			// first.
			int consFieldCount = 8;
			consArr[0] = exceptAnchor(consArr[0]);
			String[] itemInfo = consArr[0].split("\\^");
			int itemCount = itemInfo.length / consFieldCount;				
			myVessel.getDeadWgtList().clear();

			for (int i = 0; i < itemCount; i++) {
				WeightDistribute item = new WeightDistribute();
				item.setItem(itemInfo[(i * consFieldCount)]);
				item.setWeight(Float.valueOf(itemInfo[(i * consFieldCount) + 1]));
				item.setAftDist(Float.valueOf(itemInfo[(i * consFieldCount) + 2]));
				item.setFwdDist(Float.valueOf(itemInfo[(i * consFieldCount) + 3]));
				item.setLcg(Float.valueOf(itemInfo[(i * consFieldCount) + 4]));
				item.setVcg(Float.valueOf(itemInfo[(i * consFieldCount) + 5]));
				item.setTcg(Float.valueOf(itemInfo[(i * consFieldCount) + 6]));
				item.setFsm(Float.valueOf(itemInfo[(i * consFieldCount) + 7]));					
				myVessel.getDeadWgtList().add(item);
			}			
			// The recalculation runs before the grids refresh, so the rebuilt rows show the
			// recalculated data.
			if(OasisDataManager.isOldLogic()){
				mycalStabilityOld = StabilityManagerOld.getcalStability();
				mycalStabilityOld.calTankfileopen();
			}else{
				mycalStability.calTankfileopen();
			}
			
			compositeConstants.refreshTable();
			TableDisplayActions(-1);
			SumTkData();
			SetLoadData();
		} catch (FileNotFoundException fnfEx) {
			log.error(fnfEx);
		} catch (IOException ioEx) {
			log.error(ioEx);
		}
	}
	
	/**
	 * Removes everything up to and including the first '=': "Tank Data=WB1^..." becomes "WB1^...".
	 * A string with no '=' is returned whole.
	 */
	public String exceptAnchor(String source) {

		return source.substring(source.indexOf("=") + 1);
	}
	
	/**
	 * save *.vtd file
	 */
	private void SaveFileTankData() {
		// The whole file text is built before the dialog opens. Cancelling discards it and writes
		// nothing.
		fmt = new DecimalFormat("#####0.00");
	    fmt1 = new DecimalFormat("###0.000");
	    fmt2 = new DecimalFormat("#####0.0");
	    fmt3 = new DecimalFormat("#####0");
		FileDialog fileDlg = new FileDialog(getSite().getShell(), SWT.SAVE | SWT.SINGLE);
		fileDlg.setFilterNames(new String[] { "Vessel Tank Data Files (*.vtd)" });
		fileDlg.setFilterExtensions(new String[] { "*.vtd" });

		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String spath = store.getString("plan.tanks.path") + "/" + OasisDataManager.getIndicator().getVslCode();
		File file = new File(spath);
		if( !(file.exists()) ){
			File Rfile = new File(spath);
			Rfile.mkdir();
		}
		fileDlg.setFilterPath(spath);
		String TankData = "";
		String Header = "Header=Acme VESSEL TANK DATA FILE FORMAT" + '^' + "1" + '^' + "0"
				+ '+' + StabilityConstants.TankDataLineSperator;
		String VesselData = "Vessel=" + myVessel.getVesselCode() + '^';
		VesselData += '+' + StabilityConstants.TankDataLineSperator;
		// The tank section ends with the last tank's '+'; without tanks it is written empty, ended
		// alone, so the sections after it keep the places the reader takes them from.
		String Data = myVessel.getTankList().size() == 0 ? '+' + StabilityConstants.TankDataLineSperator : "";
		for (int i = 0; i < myVessel.getTankList().size(); i++) {
			// One line per tank, for example "Tank
			// Data=WB1^102.5^50.0^3.21^45.67^-2.10^1.025^346^". The last tank ends with '+' in
			// place of the final '^'.
			String sVal = "Tank Data=";
			sVal += Stability.tanks[i].tankName + '^';
			sVal += fmt2.format(Stability.comparts[i].weight) + '^';
			sVal += fmt2.format(Stability.comparts[i].volume) + '^';
			sVal += fmt.format(Stability.comparts[i].vcg) + '^';
			sVal += fmt.format(Stability.comparts[i].lcg) + '^';
			sVal += fmt.format(Stability.comparts[i].tcg) + '^';
			sVal += fmt1.format(Stability.comparts[i].sg) + '^';
			if (i == myVessel.getTankList().size()-1) {
				sVal += fmt3.format(Stability.comparts[i].fsm) + '+';
			} else {
				sVal += fmt3.format(Stability.comparts[i].fsm) + '^';
			}
            Data += sVal + StabilityConstants.TankDataLineSperator;
		}
		// VGP and SWG are written with String.valueOf, at full float precision rather than through
		// the fixed formats.
		String VGP = "VGP=" + String.valueOf(Stability.cntrVCGforFull) + '^';
		VGP += '+' + StabilityConstants.TankDataLineSperator;
		String SWG = "SWG=" + String.valueOf(Stability.seawaterDensity)+'^';
		SWG += '+' + StabilityConstants.TankDataLineSperator;
		String ZZ = "ZZ=ZZ^";
		ZZ += '+' + StabilityConstants.TankDataLineSperator;
        TankData += Header;
        TankData += VesselData;
        TankData += Data;
        TankData += VGP;
        TankData += SWG;
        TankData += ZZ;
        String constants = "CONSTANTS=";
        for (int i = 0; i < myVessel.getDeadWgtList().size(); i++) {
			WeightDistribute item = myVessel.getDeadWgtList().get(i);
					
				// Each constant writes eight '^'-separated fields with plain float text. Groups
				// are joined by '^', with nothing after the last, which is the layout
				// OpenFileTankData splits into groups of eight.
				constants += item.getItem() + "^";
				constants += item.getWeight() + "^";
				constants += item.getAftDist() + "^";
				constants += item.getFwdDist() + "^";
				constants += item.getLcg() + "^";
				constants += item.getVcg() + "^";
				constants += item.getTcg() + "^";
				constants += item.getFsm();
				if (i != myVessel.getDeadWgtList().size()-1) {
					constants += '^';
				}	
		}
        constants += StabilityConstants.TankDataLineSperator;
        TankData += constants;        
		String fileName = fileDlg.open();
		if (fileName == null) {
			return;
		}
        // ".vtd" is appended only when it appears nowhere in the chosen name.
        if (fileName.indexOf(".vtd") == -1) {
            fileName += ".vtd";
         }	
        File ifile = new File(fileName);
		// An existing file is deleted, and the text is then written with the platform default
		// charset.
		if (ifile.exists()) {
			ifile.delete();
		}
		try {
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName)));
			out.write(TankData);
			out.close();
		} catch (FileNotFoundException fnfEx) {
			log.error(fnfEx);
		} catch (IOException ioEx) {
			log.error(ioEx);
		}
	}

    /**
     * Set the variables of the actions block
     */
	private void createActions() {
		// Besides building the toolbar actions, this creates the 200 TArea slots and fills the
		// grid and totals, so it must run before painting or selecting.
		tkreadAction = new Action("Open Tank File") {
			@Override
			public void run() {
				OpenFileTankData();
			}
		};		
						
		tkreadAction.setToolTipText("Open Tank File");
		tkreadAction.setImageDescriptor(ResourceImages.getImageDescriptor("open_tank.png"));

		tksaveAction = new Action("Save as Tank File") {
			@Override
			public void run() {
				SaveFileTankData();
			}
		};
		tksaveAction.setImageDescriptor(ResourceImages.getImageDescriptor("upload_tank.png"));
		tksaveAction.setToolTipText("Save as Tank File");

		this.tankDBOpenAction = new Action("Load Tank From DB") {
			@Override
			public void run() {
				// After the database load dialog closes, the grid, totals and picture are rebuilt
				// from the compartment data.
				TankDBOpenDialog dialog = new TankDBOpenDialog(shell);
				dialog.open();
				TableDisplayActions(-1);
				SumTkData();
				SetLoadData();
			}
		};
		tankDBOpenAction.setImageDescriptor(ResourceImages.getImageDescriptor("open_tank_db.png"));
		tankDBOpenAction.setToolTipText("Load Tank From DB");
		tankDBSaveAction = new Action("Upload Tank into DB") {
			@Override
			public void run() {
				TankDBSaveDialog dialog = new TankDBSaveDialog(shell);
				dialog.open();
			}
		};
		tankDBSaveAction.setImageDescriptor(ResourceImages.getImageDescriptor("upload_tank_db.png"));
		tankDBSaveAction.setToolTipText("Upload Tank into DB");
		
		for (int i = 0; i < 200; i++) {
			TArea[i] = new TypeTkArea();
		}

		TableDisplayActions(-1);
		SumTkData();

		if (table.getItemCount() > 0) {
			table.setSelection(0);
		}
		table.setTopIndex(0);

		this.optiConditionAction = new Action("Input Condition") {
			@Override
			public void run() {
				new TankConditionDialog(shell).open();
			}
		};
		optiConditionAction.setImageDescriptor(ResourceImages.getImageDescriptor("folder.png"));
		optiConditionAction.setToolTipText("Input Condition");

		this.optiBallastAction = new Action("Run Ballast") {
			@Override
			public void run() {
				// The ballast run needs a loading port other than "NONE" and a confirmation. It
				// then sends the data with inputData2Engine and starts the engine job for that
				// model version.
				if ("NONE".equals(OasisDataManager.getIndicator().getPort())) {
					MessageDialog.openWarning(shell, "Warning", "Please select loading port.");
					return;
				}
				
				if (!MessageDialog.openConfirm(shell, "Confirm", "Do you want to run ballast operation?")) {
					return;
				}
				
				String id = inputData2Engine();
				ModelTargetPortScheduleListDomain targetPortSchedule = new ModelTargetPortScheduleListDomain();
				targetPortSchedule.setVslCd(OasisDataManager.getIndicator().getVslCode());
				targetPortSchedule.setVoyCd(OasisDataManager.getIndicator().getVoyNo());
				targetPortSchedule.setDirCd(OasisDataManager.getIndicator().getDirection());
				targetPortSchedule.setPortCd(OasisDataManager.getIndicator().getPort());
				targetPortSchedule.setLaneCd(OasisDataManager.getIndicator().getLane());
				progressEngine(id, targetPortSchedule);	
			}
		};
		optiBallastAction.setImageDescriptor(ResourceImages.getImageDescriptor("resultset_next.png"));
		optiBallastAction.setToolTipText("Run Ballast");
		
		this.optiTankScheduleAction = new Action("Ballast Result") {
			@Override
			public void run() {
			
				OptiTankDialog dialog = new OptiTankDialog(shell);
				dialog.open();
				TableDisplayActions(-1);
				SumTkData();
				SetLoadData();				
			}
		};
		optiTankScheduleAction.setImageDescriptor(ResourceImages.getImageDescriptor("cbf_sum2.ico"));
		optiTankScheduleAction.setToolTipText("Ballast Result");
	}
	
	/* Sends containers, tanks and conditions to the ballast engine and returns the model version id */
	private String inputData2Engine(){
		// Sends the current plan to the optimisation server. It first asks for a model version id
		// and takes the first one returned, or an empty string if there is none. Containers, tank
		// states, hydrostatic limits and a run record then go to the server under that id.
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
		
		ArrayList list = new ArrayList();
		//Container inputting
		for (int ibay = 0; ibay < OasisDataManager.getInstance().getMyVessel().getDVesselDTO().getMaxBay(); ibay++) {
			Bay bay = OasisDataManager.getInstance().getMyVessel().getBay(ibay);
			for (int irow = 0; irow < OasisDataManager.getInstance().getMyVessel().getDVesselDTO().getMaxRow(); irow++) {
				for (int itier = 0; itier < OasisDataManager.getInstance().getMyVessel().getDVesselDTO().getMaxTier(); itier++) {
					Cell cell = bay.getSlot(irow, itier);
					if (cell != null) {
						PlanSlot oslot = OasisDataManager.getOslot(cell);
						if (oslot != null && oslot.getContainer() != null) {
							VContainer ocntr = oslot.getContainer();
							ocntr = setScheduleInfo(ocntr);
							list.add(ocntr);
						}
					}
				}
			}
		}
		OptiManagerServer.getInstance().inputInitalMove_Tank(id, list);	

		// Tank status
		ArrayList stbList = new ArrayList();
		StbTank stbTank;

		// Sends one record per tank, in tank list order, with values formatted by the calCommon
		// formats.
		for (int i = 0; i < OasisDataManager.getInstance().getMyVessel().getTankList().size(); i++) {
			
			stbTank = new StbTank();
			stbTank.setVslCd(OasisDataManager.getIndicator().getVslCode());
			stbTank.setVoyNo(OasisDataManager.getIndicator().getVoyNo());
			stbTank.setDirCd(OasisDataManager.getIndicator().getDirection());
			stbTank.setPortCd(OasisDataManager.getIndicator().getPort());
			stbTank.setCallInd(String.valueOf(OasisDataManager.getIndicator().getIndicator()));
			stbTank.setTkNo(String.valueOf(OasisDataManager.getInstance().getMyVessel().getTankList().get(i).getTkNo()));
			stbTank.setTankId(Stability.tanks[i].tankName);
			stbTank.setCapacity(calCommon.getDecimalE(calCommon.fmt2, OasisDataManager.getInstance().getMyVessel().getTankList().get(i).getCapacity()));
			stbTank.setVolume(calCommon.getDecimalE(calCommon.fmt2,Stability.comparts[i].volume));
			stbTank.setSg(calCommon.getDecimalE(calCommon.fmt1,Stability.comparts[i].sg));
			stbTank.setLcg(calCommon.getDecimalE(calCommon.fmt, Stability.comparts[i].lcg));
			stbTank.setVcg(calCommon.getDecimalE(calCommon.fmt, Stability.comparts[i].vcg));
			stbTank.setTcg(calCommon.getDecimalE(calCommon.fmt,Stability.comparts[i].tcg));
			stbTank.setFsm(calCommon.getDecimalE(calCommon.fmt3, Stability.comparts[i].fsm));
			stbTank.setRemark(Stability.comparts[i].remark);
			
			stbList.add(stbTank);
		}
		OptiManagerServer.getInstance().inputTankData(id, stbList);	
		
        /* Vessel hydrostatic table data inputting */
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
		
		/* Put the information in the Runs interface */
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");	
		RunsInterfaceListDomain domain = new RunsInterfaceListDomain();
		domain.setVersion(id);
		domain.setVslCode(OasisDataManager.getIndicator().getVslCode());
		domain.setPortCall(OasisDataManager.getIndicator().getVoyNo() + OasisDataManager.getIndicator().getDirection() + OasisDataManager.getIndicator().getPort());
		// The plan type field carries a timestamp of the run. The user group is the last character
		// of the user id.
		domain.setPlanType(df.format(new Date()));
		domain.setStatus("BALLAST");
		domain.setLaneCode(OasisDataManager.getIndicator().getLane());
		domain.setUserGroup(OasisDataManager.getInstance().getUser().getId().substring(OasisDataManager.getInstance().getUser().getId().length()-1, OasisDataManager.getInstance().getUser().getId().length() ));
		OptiManagerServer.getInstance().RunsInterface(domain, "C");
		
		return id;
	}	
	
	/**
	 * Shows a progress bar sized for 18 steps and schedules the engine run as a background
	 * (non-user) job, which returns at once. Failures while setting it up are only logged.
	 */
	private void progressEngine(String id, ModelTargetPortScheduleListDomain targetPortScheduleList){
		try {
			CommonProgressBar progress = null; 
			
			progress = new CommonProgressBar(Display.getDefault());
			progress.setTotalSize(18);
			progress.open();
			
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("mdlVerId", id);
			map.put("sysUser", com.evratia.client.common.Activator.getUSER());
			map.put("VslSkd", targetPortScheduleList);
			
			EngineRunJob runJob = new EngineRunJob("Engine Run-ID : "+id, progress.getShell(), progress.getLabel(), progress.getProgressBar(), progress , map);
			runJob.setUser(false);
			runJob.schedule();
			
		} catch (Exception e) {
			log.error(e);
		}
	}

	/* Set the VSkd information to VContainer */
	private static VContainer setScheduleInfo(VContainer ocntr)
	{
		VslSchedule skd = OasisDataManager.getIndicator();
		
		ocntr.vslCode = skd.getVslCode();
		ocntr.voyNo = skd.getVoyNo();
		ocntr.port = skd.getPort();
		ocntr.direction = skd.getDirection();
		ocntr.indicator = String.valueOf(skd.getIndicator());

		if(skd.isEfinalplan()){
			ocntr.plan_type = "E";
		}else if (skd.isLiplan()){
			ocntr.plan_type = "L";
		} else if (skd.isFinalplan() || StringUtils.isEmpty(ocntr.plan_type)){
			ocntr.plan_type = "F";
		}	
		return ocntr;
	}
	
	/**
	 * Initialize the tool bar contribution
	 */
	private void initializeToolBar() {
		// Optimisation actions need update rights outside stand-alone mode. Database actions
		// appear only outside stand-alone mode. File open and save are always added.
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
		if(!OasisDataManager.isBStandAlone()
				&& AuthorityChecker.isCanUpdate("com.evratia.client.plan.action.opti.ActionHandlerOptiPlanView", OasisDataManager.getUser().getId())){
			toolbarManager.add(optiConditionAction);
			toolbarManager.add(optiBallastAction);
			toolbarManager.add(optiTankScheduleAction);
			toolbarManager.add(new Separator());
		}		
		if (!OasisDataManager.isBStandAlone()) {
			toolbarManager.add(tankDBOpenAction);
		}
		toolbarManager.add(tkreadAction);
		toolbarManager.add(new Separator());
		if (!OasisDataManager.isBStandAlone()) {
			toolbarManager.add(tankDBSaveAction);
		}
		toolbarManager.add(tksaveAction);
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	@Override
	public void setFocus() {
		table.setFocus();
		// Every focus rebuilds the grid and the totals from the current compartments, and the
		// previous cell selection is restored afterwards.
		Point[] cellSel = table.getCellSelection();
		TableDisplayActions(-1);
		SumTkData();
		if(cellSel.length > 0 && cellSel[0].y < table.getItemCount()){
			table.setCellSelection(cellSel);
		}
	}
}
