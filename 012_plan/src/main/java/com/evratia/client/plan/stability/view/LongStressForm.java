/*
 * Shows hull shear force and bending moment for the current loading. A row of four image check
 * boxes picks an overlay, a canvas draws the curves, and two grids list the peak values and the
 * per-frame figures. The vessel and stability result are captured from StabilityManager when the
 * controls are built. FillItemData rebuilds the rows and redraws the whole graph from them on
 * every canvas paint and on each listener callback, and CargoTankDraw then adds cargo, tank or
 * stress-percent bars chosen by the flags arrangeLabel last set. The view registers as a stability
 * listener in createActions and unregisters in dispose.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.menu.ui.part.PlanStatusView;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.IStabilityListener;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.util.MathLibrary;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Eclipse view part that also receives stability callbacks; both callbacks rerun the same
 * fill-then-overlay sequence as the canvas paint listener.
 */
public class LongStressForm extends AbstractParentView implements IStabilityListener {

	private Action maxAction;
	private Action minAction;

	private Vessel myVessel;
	private Stability myStability;

	private Grid table;

	private Canvas LScanvas;

	private StyledText txtBending;

	private StyledText txtShear;

	/**
	 * View identifier, equal to the fully qualified class name.
	 */
	public static final String ID = "com.evratia.client.plan.stability.view.LongStressForm";
	public static final String HEAD = "Longitudinal Stress";

	/**
	 * Chooses whether getGridEditor creates a StyledText (TEXT) or a Label (LABEL) as the cell
	 * editor.
	 */
	public static enum EDIT_TYPE {
		TEXT, LABEL
	};

	/**
	 * Ctrl+C arrives in KeyEvent.character as control character 0x3, so the key listener compares
	 * against this rather than checking the modifier mask.
	 */
	private final char CTRL_C = (char) 0x3;
	/**
	 * Both points hold a column index in x and a row index in y, as returned by
	 * Grid.getCellSelection; gridWidgetSelected writes them and getSelectionString4Transfer reads
	 * them.
	 */
	private Point spMouse = new Point(0, 0); // table selection start point
	private Point epMouse = new Point(0, 0); // table selection end point

	private Color redcolor = SharedColors.COLOR_RED;
	private Color blackcolor = SharedColors.COLOR_BLACK;
	private Color greencolor = SharedColors.COLOR_GREEN;
	private Color pinkcolor = SharedColors.COLOR_PINK;

	private Color COLOR_125_126_128 = ResourceManager.getColor(125, 126, 128);
	private Color COLOR_57_84_163 = ResourceManager.getColor(57, 84, 163);
	private Color COLOR_235_33_36 = ResourceManager.getColor(235, 33, 36);

	private Label generalLabel, cargoLabel, tankLabel, stressLabel;
	/**
	 * arrangeLabel leaves at most one of these four flags true; general starts true, so the canvas
	 * first shows only the curves with no overlay.
	 */
	private boolean generalLabelSelected = true;
	private boolean cargoLabelSelected = false;
	private boolean tankLabelSelected = false;
	private boolean stressLabelSelected = false;

	/**
	 * Holds the boolean under "plan.stability.logi.graph" that minAction reads for its checked
	 * state and flips on each run.
	 */
	IPreferenceStore store = Activator.getDefault().getPreferenceStore();

	/**
	 * Three panes in order: the check-box row, the graph canvas, and container with both grids;
	 * minAction maximizes container alone.
	 */
	SashForm sashForm;
	Composite container;

	/**
	 * Builds a scrolled, absolutely positioned layout, wires the check boxes, canvas paint, copy
	 * key and selection handlers, loads the data, then creates the actions, which also register
	 * the listener and do the first fill.
	 */
	@Override
	public void createPartControl(Composite parent) {

		parent.setLayout(new FillLayout());
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(SharedColors.COLOR_WHITE);

		Composite childComp = new Composite(parentComp, SWT.NONE);
		childComp.setBackground(SharedColors.COLOR_WHITE);
		childComp.setLayout(new FillLayout(SWT.VERTICAL));
		
		Composite sashHolder = new Composite(childComp, SWT.NONE);
		// With a null layout every child is placed by setBounds, so the sash keeps its fixed 595
		// by 580 size whatever the holder's size.
		sashHolder.setLayout(null);
		
		sashForm = new SashForm(sashHolder, SWT.VERTICAL | SWT.BORDER);
		sashForm.setBounds(0, 0, 595, 580);
		sashForm.setBackground(SharedColors.COLOR_WHITE);

		
		
		Composite labelHolder = new Composite(sashForm, SWT.NONE);
		labelHolder.setLayout(null);
		labelHolder.setBackground(SharedColors.COLOR_WHITE);
		
		// Each check box is an image Label; a click calls arrangeLabel with index 0 to 3. General
		// starts with the _01 image, matching generalLabelSelected being true.
		generalLabel = new Label(labelHolder, SWT.NONE);
		generalLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
		generalLabel.setBounds(275, 10, 16, 16);
		generalLabel.addMouseListener(new MouseAdapter() {
			@Override		
			public void mouseDown(MouseEvent e) {
				arrangeLabel(0);
			}
		});
		Label generalLabelName = new Label(labelHolder, SWT.NONE);
		generalLabelName.setText("general");
		generalLabelName.setBackground(SharedColors.COLOR_WHITE);
		generalLabelName.setBounds(295, 10, 50, 16);
		
		cargoLabel = new Label(labelHolder, SWT.NONE);
		cargoLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		cargoLabel.setBounds(350, 10, 16, 16);
		cargoLabel.addMouseListener(new MouseAdapter() {
			@Override		
			public void mouseDown(MouseEvent e) {
				arrangeLabel(1);
			}
		});
		Label cargoLabelName = new Label(labelHolder, SWT.NONE);
		cargoLabelName.setText("Cargo");
		cargoLabelName.setBackground(SharedColors.COLOR_WHITE);
		cargoLabelName.setBounds(370, 10, 50, 16);
		
		tankLabel = new Label(labelHolder, SWT.NONE);
		tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		tankLabel.setBounds(425, 10, 16, 16);
		tankLabel.addMouseListener(new MouseAdapter() {
			@Override		
			public void mouseDown(MouseEvent e) {
				arrangeLabel(2);
			}
		});
		Label tankLabelName = new Label(labelHolder, SWT.NONE);
		tankLabelName.setText("Tank");
		tankLabelName.setBackground(SharedColors.COLOR_WHITE);
		tankLabelName.setBounds(445, 10, 50, 16);
		
		stressLabel = new Label(labelHolder, SWT.NONE);
		stressLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		stressLabel.setBounds(500, 10, 16, 16);
		stressLabel.addMouseListener(new MouseAdapter() {
			@Override		
			public void mouseDown(MouseEvent e) {
				arrangeLabel(3);
			}
		});
		Label stressLabelName = new Label(labelHolder, SWT.NONE);
		stressLabelName.setText("Stress");
		stressLabelName.setBackground(SharedColors.COLOR_WHITE);
		stressLabelName.setBounds(520, 10, 50, 16);
		
		
		
		
		Composite canvasHolder = new Composite(sashForm, SWT.NONE);
		canvasHolder.setLayout(null);
		canvasHolder.setBackground(SharedColors.COLOR_WHITE);

		LScanvas = new Canvas(canvasHolder, SWT.BORDER);
		LScanvas.setBounds(10, 0, 575, 300);
		LScanvas.setFont(SharedColors.SYSTEM_FONT_8);
		LScanvas.setBackground(SharedColors.COLOR_WHITE);
		LScanvas.setLayout(new FillLayout(SWT.HORIZONTAL));
		// FillItemData runs first because it clears the canvas and redraws axes and curves; the
		// overlay is drawn afterwards so it lies on top. It also rebuilds the table rows on every
		// paint. Tank is tested before cargo and stress, though arrangeLabel sets only one flag.
		LScanvas.addPaintListener(new PaintListener() {

			@Override
			public void paintControl(PaintEvent e) {
				FillItemData();
				if(tankLabelSelected){
					CargoTankDraw(2);
				}else if(cargoLabelSelected){
					CargoTankDraw(1);						
				}else if(stressLabelSelected){
					CargoTankDraw(3);	
				}
			}
		});
		

		container = new Composite(sashForm, SWT.NONE);
		container.setLayout(null);
		container.setBackground(SharedColors.COLOR_WHITE);
		
		
		// Summary grid of one row and four cells holding label/value pairs for peak shear force
		// and peak bending moment.
		int[] tableWidths = { 100, 180, 100, 180 };
		int[] aligns = { SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER };
		int[] exceptCells = new int[] { 0, 1, 2, 3 };
		String[] tblTitle = new String[] { "", "", "", "" };

		ProfileGridTableViewer newGrid = new ProfileGridTableViewer(container, SWT.NONE);
		Grid grid = newGrid.getGrid();
		grid.setBounds(10, 12, 570, 20);

		newGrid.setExceptCell(exceptCells);
		newGrid.getGrid().setSelectionEnabled(false);
		newGrid.getGrid().setCellSelectionEnabled(false);
		newGrid.setTitleWidth(tableWidths);
		newGrid.setColumnsAlign(aligns);
		newGrid.setTitleColumns(tblTitle);
		newGrid.getGrid().setBackground(SharedColors.COLOR_WHITE);
		newGrid.getGrid().setLinesVisible(true);
		newGrid.getGrid().setFont(SharedColors.SYSTEM_FONT_9);
		newGrid.getGrid().setHeaderVisible(false);

		GridData gd_table = new GridData(GridData.FILL_VERTICAL);
		gd_table.heightHint = 22;
		newGrid.getGrid().setLayoutData(gd_table);

		// The row's own texts are covered by editors placed through getGridEditor: Labels in
		// columns 0 and 2, and read-only StyledText in columns 1 and 3, which FillItemData fills
		// with the peaks.
		GridItem labelItem = new GridItem(newGrid.getGrid(), SWT.NONE);
		labelItem.setText(0, "Max SF/Frame No.");
		labelItem.setText(1, "");
		labelItem.setText(2, "Max.BM/Distance");
		labelItem.setText(3, "");
		labelItem.setHeight(20);

		Label shearLabel = (Label) getGridEditor(newGrid.getGrid(), labelItem, 0, EDIT_TYPE.LABEL, false);
		shearLabel.setBackground(COLOR_57_84_163);
		shearLabel.setForeground(SharedColors.COLOR_WHITE);
		shearLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		shearLabel.setText("Max.SF/Frame No.");

		// Filled by FillItemData as " <max SF> / FR. <frame>".
		txtShear = (StyledText) getGridEditor(newGrid.getGrid(), labelItem, 1, EDIT_TYPE.TEXT, false);
		txtShear.setForeground(COLOR_125_126_128);
		txtShear.setFont(SharedColors.SYSTEM_FONT_9_B);

		Label bendingLabel = (Label) getGridEditor(newGrid.getGrid(), labelItem, 2, EDIT_TYPE.LABEL, false);
		bendingLabel.setBackground(COLOR_235_33_36);
		bendingLabel.setForeground(SharedColors.COLOR_WHITE);
		bendingLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		bendingLabel.setText("Max.BM/Distance");

		txtBending = (StyledText) getGridEditor(newGrid.getGrid(), labelItem, 3, EDIT_TYPE.TEXT, false);
		txtBending.setForeground(COLOR_125_126_128);
		txtBending.setFont(SharedColors.SYSTEM_FONT_9_B);

		// Create table
		int[] tableWidths_long = { 60, 50, 60, 60, 50, 50, 60, 60, 50, 50 };
		String[] tblTitles = new String[] { "Bay", "Fr", "SF kt", "Allow", "Sea", "Port", "BM ktm", "Allow", "Sea", "Port" };
		int[] alignments = new int[] { SWT.CENTER, SWT.RIGHT, SWT.RIGHT, SWT.CENTER, SWT.CENTER, SWT.RIGHT, SWT.RIGHT, SWT.CENTER, SWT.CENTER, SWT.CENTER };

		// Ten-column per-frame table. Its order matches the setText indexes in FillItemData: 0 bay
		// range, 1 frame, 2 to 5 shear value, allowable, seagoing % and harbour %, then 6 to 9 the
		// same for bending moment.
		ProfileGridTableViewer tvLong = new ProfileGridTableViewer(container, SWT.V_SCROLL, false);
		table = tvLong.getGrid();
		table.setBounds(10, 38, 570, 188);

		exceptCells = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };

		tvLong.setExceptCell(exceptCells);
		table.setSelectionEnabled(false);
		table.setCellSelectionEnabled(false);

		tvLong.setTitleWidth(tableWidths_long);
		tvLong.setTitleColumns(tblTitles);
		tvLong.setColumnsAlign(alignments);

		table.setBackground(SharedColors.COLOR_WHITE);
		table.setLinesVisible(true);
		table.setFont(SharedColors.SYSTEM_FONT_9);
		table.setHeaderVisible(true);

		// Copies the range last recorded in spMouse and epMouse by gridWidgetSelected.
		table.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (CTRL_C == e.character) {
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

		Label lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setBounds(5, 5, 581, 31);

		// Gives the check-box row, canvas and grids heights in the proportion 28:310:224 of the
		// sash height.
		sashForm.setWeights(new int[] { 28, 310, 224 });
		

		// Runs only if the status view is open in the active page; findView returns null
		// otherwise.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewPart part = window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (part != null) {
			((PlanStatusView) part).removeStabilityOldListener();
			((PlanStatusView) part).addStabilityInfo();
		}

		// Both are captured once; later refreshes reread fields of this same Stability object.
		// They must be set before createActions, whose FillItemData dereferences them.
		this.myVessel = StabilityManager.getStabilityVessel();
		this.myStability = StabilityManager.getStabilityData();
		// GM is read through the class, so it is a static field, and FillItemData's
		// instance-qualified check reads the same value. A negative value posts warning message 5.
		if (Stability.GM < 0) {
			PlanMessageHandler.handleMessage(5, "plan.warning.stability.gm");
		}
		
		
		
		
		
		sashHolder.addControlListener(new ControlAdapter() {
			@Override
			public void controlResized(ControlEvent e) {
				int height = sashHolder.getBounds().height;
				float boundary  = 280;
				// weights are computed but not applied to the sash form
				int[] weights = new int[]{(int)(boundary / height * 2000000000f + .5), (height <= boundary ? 0 : (int) ((height - boundary) / height * 2000000000f + .5)) };
			}
		});
		

		// Must follow the data load above, since createActions registers the listener and calls
		// FillItemData.
		createActions();
		setSelectionListner(parent);

		// Sizes childComp to its preferred size before it becomes the scrolled content, so the
		// scroll bars work against that fixed size.
		childComp.pack(); 
		parentComp.setContent(childComp);  
	}

	/**
	 * Records the first and last cells of the grid's cell selection. A column of 0 (bay) is moved
	 * to 1, so copies start at the frame column. Example: a click on row 4 column 0 gives sp = ep
	 * = (1,4); because the raw first column was 0 and start equals end, row 4 is selected as a
	 * whole row.
	 */
	private void gridWidgetSelected(SelectionEvent e) {
		spMouse.x = (((org.eclipse.nebula.widgets.grid.Grid) e.widget).getCellSelection())[0].x;
		spMouse.y = (((org.eclipse.nebula.widgets.grid.Grid) e.widget).getCellSelection())[0].y;

		if (spMouse.x == 0) {
			spMouse.x = 1;
		}

		// The end point is the last entry of the selection array, so at least one cell must be
		// selected when this runs.
		int eIndex = (((org.eclipse.nebula.widgets.grid.Grid) e.widget).getCellSelectionCount()) - 1;
		epMouse.x = (((org.eclipse.nebula.widgets.grid.Grid) e.widget).getCellSelection())[eIndex].x;
		epMouse.y = (((org.eclipse.nebula.widgets.grid.Grid) e.widget).getCellSelection())[eIndex].y;

		if (epMouse.x == 0) {
			epMouse.x = 1;
		}

		// Tests the raw selection again, because spMouse.x has already been changed from 0 to 1.
		if (((org.eclipse.nebula.widgets.grid.Grid) e.widget).getCellSelection()[0].x == 0) {

			if ((spMouse.x == epMouse.x) && (spMouse.y == epMouse.y)) {
				// Row selection is enabled only around the select call and then disabled again, so
				// user clicks still cannot select rows.
				table.setSelectionEnabled(true);
				table.select(spMouse.y);
				table.setSelectionEnabled(false);
			}
		}
	}

	/**
	 * A clipboard is created for each copy and disposed right after setContents; the content is
	 * one plain-text string.
	 */
	private void editCopy() {
		Clipboard clipboard = new Clipboard(null);
		Transfer[] transfer = new Transfer[] { TextTransfer.getInstance() };

		String[] data = new String[] { getSelectionString4Transfer() };
		clipboard.setContents(data, transfer);
		clipboard.dispose();
	}

	/**
	 * Joins columns with tabs and rows with carriage returns, with both end points inclusive and
	 * no trailing separator. Example: sp=(2,0), ep=(3,1) gives "a\tb\rc\td" for the four cells. If
	 * the end row or column is below the start, the loops never run and the result is empty.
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
	 * Clears the rows, then returns at once when GM is not positive or there is no shear data,
	 * leaving the table empty and the canvas untouched. Otherwise it adds a row per listed frame,
	 * sets the peak texts, and redraws the frame, scale ticks, frame ticks, the SF and BM curves
	 * with their allowable envelopes, the peak markers, the zero line and the captions. Each GC is
	 * made on the canvas and disposed after use.
	 */
	public void FillItemData() {

		table.removeAll();

		// These instances are replaced by the pattern formats below. iTemp gives whole numbers
		// (1234.6 gives 1235), i1Temp whole percents, oTemp one decimal with grouping (12345.67
		// gives 12,345.7), i3Temp the scale labels, and i2Temp two decimals.
		DecimalFormat iTemp = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat i1Temp = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat oTemp = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat i3Temp = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat i2Temp = (DecimalFormat) NumberFormat.getInstance();

		iTemp = new DecimalFormat("#####0");
		i1Temp = new DecimalFormat("###0");
		oTemp = new DecimalFormat("##,###.0");
		i3Temp = new DecimalFormat("#0");
		i2Temp = new DecimalFormat("###0.00");

		// The early returns come after removeAll, so stale rows never remain.
		if (this.myStability.GM <= 0) {
			return;
		}

		if (this.myStability.shearForce.size() == 0) {
			return;
		}

		// frames, shearForce, bendingMoment and the four percent lists are all read at index i, so
		// each needs an entry for every frame.
		int ic = this.myStability.frames.size();
		for (int i = 0; i < ic; i++) {

			// Frames with neither a positive seagoing SF limit nor a positive BM limit get no row,
			// though they still take part in the curves below.
			if (this.myStability.frames.get(i).allowableSFSeaPos > 0
					|| this.myStability.frames.get(i).allowableBMSeaPos > 0) {
				GridItem item = new GridItem(table, SWT.NONE);

				item.setText(0, this.GetBayNo(this.myStability.frames.get(i).frameDistanceFromAP));
				// The frame name is parsed as a float, so "12" is shown as "12.0"; a name that is
				// not numeric throws NumberFormatException.
				float frName = Float.valueOf(this.myStability.frames.get(i).name);
				item.setText(1, frName + "");
				item.setText(2, (iTemp.format(this.myStability.shearForce.get(i))));

				item.setBackground(0, SharedColors.COLOR_152_151_201);
				item.setBackground(1, SharedColors.COLOR_152_151_201);

				// SF limit and percent columns 3 to 5 are filled only for check frames and stay
				// blank otherwise.
				if (this.myStability.frames.get(i).isCheckFrame) {
					float value = this.myStability.shearForce.get(i);
					// The limit shown follows the sign of the force; for example, a shear of -800
					// shows allowableSFSeaNeg.
					if (value < 0) {
						item.setText(3, (iTemp.format(this.myStability.frames.get(i).allowableSFSeaNeg)));
					} else {
						item.setText(3, (iTemp.format(this.myStability.frames.get(i).allowableSFSeaPos)));
					}

					// Red is chosen from the raw value, not the shown text: 99.6 prints as "100%"
					// but stays black, while 100.0 is red.
					if (this.myStability.shearForcePercentSeagoing.get(i) >= 100) {
						item.setForeground(4, redcolor);
					} else {
						item.setForeground(4, blackcolor);
					}
					item.setText(4, (i1Temp.format(this.myStability.shearForcePercentSeagoing.get(i)))
							+ "%");

					if (this.myStability.shearForcePercentHarbour.get(i) >= 100) {
						item.setForeground(5, redcolor);
					} else {
						item.setForeground(5, blackcolor);
					}
					item.setText(5, (i1Temp.format(this.myStability.shearForcePercentHarbour
							.get(i))) + "%");
				}

				item.setText(6, (iTemp.format(this.myStability.bendingMoment.get(i))));

				// BM columns 7 to 9 depend only on a positive seagoing BM limit, not on
				// isCheckFrame.
				if (this.myStability.frames.get(i).allowableBMSeaPos > 0) {
					float value = this.myStability.bendingMoment.get(i);
					if (value < 0) {
						item.setText(7, (iTemp.format(this.myStability.frames.get(i).allowableBMSeaNeg)));
					} else {
						item.setText(7, (iTemp.format(this.myStability.frames.get(i).allowableBMSeaPos)));
					}

					if (this.myStability.bendingMomentPercentSeagoing.get(i) >= 100) {
						item.setForeground(8, redcolor);
					} else {
						item.setForeground(8, blackcolor);
					}
					item.setText(8, (i1Temp.format(this.myStability.bendingMomentPercentSeagoing
							.get(i))) + "%");

					if (this.myStability.bendingMomentPercentHarbour.get(i) >= 100) {
						item.setForeground(9, redcolor);
					} else {
						item.setForeground(9, blackcolor);
					}
					item.setText(9, (i1Temp.format(this.myStability.bendingMomentPercentHarbour
							.get(i))) + "%");
				}

			}
		}

		// xRatio is the pixel width of the full LBP: a frame at distance d from AP is drawn at 50
		// + d / LBP * 460, so LBP 200 and d 100 give 280. yRatio is the pixel height of one scale
		// step (sint or bint), and the curves use y = 152 as zero.
		int xRatio = 460;
		int yRatio = 22;
		// The peak indexes are stored as numbers and cast to int to index frames.
		int maxFrameIndex = (int) this.myStability.maxShearForceFrameIndex;
		String frameNo = this.myStability.frames.get(maxFrameIndex).name;
		// The SF text names the frame, converted through Float; the BM text below gives the
		// frame's distance from AP in metres instead.
		frameNo = Float.valueOf(frameNo) + "";
		String txt1 = " " + oTemp.format(this.myStability.maxShearForce) + " / " + "FR. " + frameNo;
		txtShear.setText(txt1);
		// Bending moment
		maxFrameIndex = (int) this.myStability.maxBendingFrameIndex;
		frameNo = this.myStability.frames.get(maxFrameIndex).name;
		String txt2 = " " + oTemp.format(this.myStability.maxBendingMoment) + " / " + " "
				+ this.myStability.frames.get(maxFrameIndex).frameDistanceFromAP + " M";
		txtBending.setText(txt2);

		// Graph frame and axis captions
		GC axisGc = new GC(LScanvas);
		int dx1, dy1, dx2, dy2;
		dx1 = 10;
		dx2 = LScanvas.getSize().x - 30;
		dy1 = 15;
		dy2 = LScanvas.getSize().y - 25;
		axisGc.fillRectangle(1, 1, LScanvas.getBounds().width, LScanvas.getBounds().height);
		axisGc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));
		axisGc.drawRectangle(dx1, dy1, dx2, dy2);
		dx1 = dx1 + 40;
		dy1 = dy2 - 20;
		axisGc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
		axisGc.drawString("SF(KT)/1000", dx1, dy1);
		dx1 = dx2 - 120;
		axisGc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
		axisGc.drawString("BM(T-M)/1000", dx1, dy1);
		axisGc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLACK));
		axisGc.dispose();
		int y;

		int yDiff = 40;
		// Left scale ticks sit at y = 40 + (i-1)*22 for i = 1 to 11, skipping the middle one. Each
		// label is sint*|6-i|/1000, so the top and bottom both read 5*sint/1000; for example, sint
		// 20000 gives "100" at both ends and "20" beside the middle. Labels carry no sign, and the
		// Hogging and Sagging captions give it.
		for (int i = 1; i <= 11; i++) {
			if (i != 6) {
				y = yDiff + ((i - 1) * yRatio);
				GC lgc = new GC(LScanvas);
				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
				dx1 = 10;
				dx2 = dx1 + 5;
				dy1 = y;
				dy2 = y;
				lgc.drawLine(dx1, dy1, dx2, dy2);
				String vt = i3Temp.format(myStability.sint * Math.abs(6 - i) / 1000f);
				dx1 = dx2 + 7;
				dy1 = y - 6;
				lgc.drawString(vt, dx1, dy1);
				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLACK));
				lgc.dispose();
			}
		}
		// The same scale for BM on the right edge using bint. Each label is moved left by its
		// length plus one in 'a' widths so that it ends near its tick.
		for (int i = 1; i <= 11; i++) {
			if (i != 6) {
				y = yDiff + ((i - 1) * yRatio);
				GC lgc = new GC(LScanvas);
				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
				dx1 = LScanvas.getSize().x - 30 - 10;
				dx2 = dx1 + 5;
				dy1 = y;
				dy2 = y;
				lgc.drawLine(dx1, dy1, dx2, dy2);
				String vt = i3Temp.format(myStability.bint * Math.abs(6 - i) / 1000f);
				dx1 = dx1 - 1 - lgc.getCharWidth('a') * (vt.length() + 1);
				dy1 = y - 6;
				lgc.drawString(vt, dx1, dy1);
				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLACK));
				lgc.dispose();
			}
		}

		// Frame ticks and names are drawn just below the zero row only for frames with a positive
		// seagoing SF limit. The name is roughly centred at 3 pixels per character, and x uses +40
		// where the curves use +50.
		for (int i = 0; i < ic; i++) {
			GC lgc = new GC(LScanvas);
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));
			int xTemp = (int) (myStability.frames.get(i).frameDistanceFromAP / myVessel
					.getPVesselDTO().getLbp() * xRatio);
			dx1 = xTemp + 40;
			dx2 = xTemp + 40;
			dy1 = yDiff + (5 * yRatio);
			dy2 = dy1 + 6;
			if (this.myStability.frames.get(i).allowableSFSeaPos > 0) {
				lgc.drawLine(dx1, dy1, dx2, dy2);
				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));
				String ffnumo = this.myStability.frames.get(i).name;
				ffnumo = Float.valueOf(this.myStability.frames.get(i).name) + "";
				dx1 = xTemp + 40 - (ffnumo.length() * 3) + 1;
				dy1 = dy2 + 2;
				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));
				lgc.drawString(ffnumo, dx1, dy1);
			}
			lgc.dispose();

		}
		// shear force /SF
		float value = this.myStability.shearForce.get(0);
		int mdx1, mdy1, mdx2, mdy2, mdx11, mdy11, mdx21, mdy21;
		dx1 = 50;
		dy1 = 152;

		dx1 = (int) (dx1 + this.myStability.frames.get(0).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp() * xRatio);
		dy1 = dy1 - (int) (value / this.myStability.sint * yRatio);
		mdx1 = dx1;
		mdx11 = dx1;
		// The dotted allowable envelope starts from frame 0's positive and negative SF limits.
		mdy1 = 152 - (int) (this.myStability.frames.get(0).allowableSFSeaPos / this.myStability.sint * yRatio);
		mdy11 = 152 - (int) ((this.myStability.frames.get(0).allowableSFSeaNeg / this.myStability.sint) * yRatio);
		for (int i = 1; i < ic; i++) {
			GC lgc = new GC(LScanvas);
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
			float xi = this.myStability.frames.get(i).frameDistanceFromAP / myVessel.getPVesselDTO()
					.getLbp() * xRatio;
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));

			dx2 = (int) (50 + xi);
			dy2 = (int) (152 - (this.myStability.shearForce.get(i) / this.myStability.sint) * yRatio);
			lgc.drawLine(dx1, dy1, dx2, dy2);

			float mpsf = 0;
			mpsf = this.myStability.frames.get(i).allowableSFSeaPos;
			lgc.setForeground(greencolor);
			lgc.setLineStyle(SWT.LINE_DOT);

			mdx2 = (int) (50 + xi);
			mdx21 = (int) (50 + xi);
			mdy2 = (int) (152 - (mpsf / this.myStability.sint) * yRatio);
			mpsf = this.myStability.frames.get(i).allowableSFSeaNeg;
			mdy21 = Math.abs((int) (152 - (mpsf / this.myStability.sint) * yRatio));
			// Both envelope lines advance only at frames whose negative limit is nonzero, so they
			// span straight across frames with a zero limit. If the last frame's limit is zero,
			// both lines close to the zero row there and the Allow.SF legend is drawn; otherwise
			// no legend appears.
			if (mpsf != 0) {
				lgc.drawLine(mdx1, mdy1, mdx2, mdy2);
				lgc.drawLine(mdx11, mdy11, mdx21, mdy21);
				mdx1 = mdx2;
				mdy1 = mdy2;
				mdx11 = mdx21;
				mdy11 = mdy21;
			} else if (i == ic - 1) {
				lgc.drawLine(mdx1, mdy1, mdx21, 152);
				lgc.drawLine(mdx11, mdy11, mdx21, 152);
				// legend Allow.SF
				lgc.drawLine(50, 247, 78, 247);
				lgc.drawString("Allow.SF", 80, 240);
			}
			// The current curve point becomes the start of the next segment.
			dx1 = dx2;
			dy1 = dy2;
			lgc.setLineStyle(SWT.LINE_SOLID);
			lgc.dispose();
		}

		// Bending moment
		value = this.myStability.bendingMoment.get(0);
		dx1 = 50;
		dy1 = 152;
		dx1 = (int) (dx1 + this.myStability.frames.get(0).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp() * xRatio);
		dy1 = dy1 - (int) (value / this.myStability.bint * yRatio);
		mdx1 = 50;
		mdx11 = 50;
		mdy1 = 152 - (int) (this.myStability.frames.get(0).allowableBMSeaPos / this.myStability.bint * yRatio);
		mdy11 = 152 - (int) ((this.myStability.frames.get(0).allowableBMSeaNeg / this.myStability.bint * yRatio));
		for (int i = 1; i < ic; i++) {
			GC lgc = new GC(LScanvas);
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
			float xi = this.myStability.frames.get(i).frameDistanceFromAP / myVessel.getPVesselDTO()
					.getLbp() * xRatio;
			int x1 = (i - 1) * 4;
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
			lgc.setLineStyle(SWT.LINE_SOLID);
			dx2 = (int) (50 + xi);
			dy2 = (int) (152 - (this.myStability.bendingMoment.get(i) / this.myStability.bint) * yRatio);
			lgc.drawLine(dx1, dy1, dx2, dy2);
			float mpsf = 0;
			lgc.setForeground(pinkcolor);
			lgc.setLineStyle(SWT.LINE_DOT);
			mpsf = this.myStability.frames.get(i).allowableBMSeaPos;

			mdx2 = (int) (50 + xi);
			mdx21 = (int) (50 + xi);
			mdy2 = Math.abs((int) (152 - (mpsf / this.myStability.bint) * yRatio));

			mpsf = this.myStability.frames.get(i).allowableBMSeaNeg;
			mdy21 = Math.abs((int) (152 - (mpsf / this.myStability.bint) * yRatio));

			// Same envelope rule as for SF: only frames with a nonzero negative BM limit advance
			// the lines, and a zero limit on the last frame closes them and draws the Allow.BM
			// legend at the right.
			if (mpsf != 0) {
				lgc.drawLine(mdx1, mdy1, mdx2, mdy2);
				lgc.drawLine(mdx11, mdy11, mdx21, mdy21);
				mdx1 = mdx2;
				mdy1 = mdy2;
				mdx11 = mdx21;
				mdy11 = mdy21;
			} else if (i == ic - 1) {
				lgc.drawLine(mdx1, mdy1, mdx21, 152);
				lgc.drawLine(mdx11, mdy11, mdx21, 152);
				// legend Allow.BM
				lgc.drawLine(LScanvas.getSize().x - 150, 247, LScanvas.getSize().x - 122, 247);
				lgc.drawString("Allow.BM", LScanvas.getSize().x - 120, 240);
			}
			dx1 = dx2;
			dy1 = dy2;
			lgc.dispose();
		}

		// Vertical markers run from the zero row to each peak: solid red at the max-BM frame and
		// dotted blue at the max-SF frame.
		GC lgc = new GC(LScanvas);
		int maxBM = (int) this.myStability.maxBendingFrameIndex;

		int dxIt = 50
				+ (int) (this.myStability.frames.get(maxBM).frameDistanceFromAP / myVessel
						.getPVesselDTO().getLbp() * xRatio);
		dx1 = dxIt;
		dx2 = dxIt;
		dy1 = 152;
		dy2 = (152 - (int) ((this.myStability.maxBendingMoment / this.myStability.bint) * yRatio));
		lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
		lgc.drawLine(dx1, dy1, dx2, dy2);
		int maxSF = (int) this.myStability.maxShearForceFrameIndex;

		dxIt = 50
				+ (int) (this.myStability.frames.get(maxSF).frameDistanceFromAP / myVessel
						.getPVesselDTO().getLbp() * xRatio);
		dx1 = dxIt;
		dx2 = dxIt;
		dy1 = 152;
		dy2 = (152 - (int) ((this.myStability.maxShearForce / this.myStability.sint) * yRatio));
		lgc.setLineStyle(SWT.LINE_DOT);
		lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
		lgc.drawLine(dx1, dy1, dx2, dy2);
		lgc.setLineStyle(SWT.LINE_SOLID);
		// The zero line sits at y = 40 + 5*22 + 3 = 153 across the frame. The captions place
		// positive values (hogging) above it and negative values (sagging) below.
		dx1 = 10;
		dx2 = LScanvas.getSize().x - 30;
		dy1 = yDiff + (5 * yRatio) + 3;
		dy2 = dy1;
		lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));
		lgc.drawLine(dx1, dy1, dx2, dy2);
		lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));
		dx1 = 50 - 30;
		dy1 = 17;
		lgc.drawString("(+) Hogging", dx1, dy1);
		dx1 = 50 - 30;
		dy1 = LScanvas.getSize().y - 28;
		lgc.drawString("(-) Sagging", dx1, dy1);
		lgc.dispose();
	}

	/**
	 * Draws the overlay chosen by iIndex: 1 cargo weight bars per hatch, 2 tank outlines with
	 * fill, 3 stress-percent bars per frame; any other value draws nothing. Positions use the same
	 * 460-pixel LBP scale, with +10 here and +30 at drawing time, matching the frame ticks' 40
	 * offset.
	 */
	private void CargoTankDraw(int iIndex) {

		double lsp, lsf, lss, lsa;

		int xDiff = (50 + 10 + 200);
		int startY = 152;
		int xRatio = 460;
		int fra;

		switch (iIndex) {

		case 1: // CARGO
			double weight;

			boolean isUseMidShipInStowageLCG = TableBasis.getInstance().isUseMidShipInStowageLCG();

			// Cargo weight bar per hatch
			for (int i = 0; i < myVessel.getDVesselDTO().getMaxHatch(); i++) {

				weight = 0.0f;
				for (int j = myVessel.getHatch(i).getStartBay(); j <= myVessel.getHatch(i).getEndBay(); j++) {
					weight += Stability.comparts[j + 400].weight + Stability.comparts[j + 200].weight;
				}

				// The bar spans a compartment LCG ±6.09 or ±3.04 m, depending on the hatch. A
				// three-bay hatch uses start+401 with ±6.09. A two-bay hatch uses end+400 for the
				// aft edge and start+400 for the fore edge with ±3.04. Any other hatch uses
				// start+400, with ±6.09 for an even start bay number and ±3.04 for an odd one. In
				// midship mode LBP/2 is added first; for example, LBP 200 and LCG -50 give an aft
				// edge of (100-50-6.09)/200*460+10 ≈ 111.
				if (myVessel.getHatch(i).getEndBay() - myVessel.getHatch(i).getStartBay() == 2) {
					if (isUseMidShipInStowageLCG) {
						lsa = (((myVessel.getPVesselDTO().getLbp() / 2f) + Stability.comparts[myVessel
								.getHatch(i).getStartBay() + 401].lcg) - 6.09)
								/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;

						lsf = (((myVessel.getPVesselDTO().getLbp() / 2f) + Stability.comparts[myVessel
								.getHatch(i).getStartBay() + 401].lcg) + 6.09)
								/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
					} else {
						lsa = (Stability.comparts[myVessel.getHatch(i).getStartBay() + 401].lcg - 6.09)
								/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;

						lsf = (Stability.comparts[myVessel.getHatch(i).getStartBay() + 401].lcg + 6.09)
								/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
					}

				} else if (myVessel.getHatch(i).getEndBay() - myVessel.getHatch(i).getStartBay() == 1) {
					if (isUseMidShipInStowageLCG) {
						lsa = (((myVessel.getPVesselDTO().getLbp() / 2f) + Stability.comparts[myVessel
								.getHatch(i).getEndBay() + 400].lcg) - 3.04)
								/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;

						lsf = (((myVessel.getPVesselDTO().getLbp() / 2f) + Stability.comparts[myVessel
								.getHatch(i).getStartBay() + 400].lcg) + 3.04)
								/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
					} else {
						lsa = (Stability.comparts[myVessel.getHatch(i).getEndBay() + 400].lcg - 3.04)
								/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;

						lsf = (Stability.comparts[myVessel.getHatch(i).getStartBay() + 400].lcg + 3.04)
								/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
					}
				} else {
					int xR = Integer.parseInt(myVessel.getBay(myVessel.getHatch(i).getStartBay()).getBayNo()) % 2;
					if (xR == 0) { // Ex) Start bay no : 10 -> 10%2 == 0

						if (isUseMidShipInStowageLCG) {
							lsa = (((myVessel.getPVesselDTO().getLbp() / 2f) + Stability.comparts[myVessel
									.getHatch(i).getStartBay() + 400].lcg) - 6.09)
									/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;

							lsf = (((myVessel.getPVesselDTO().getLbp() / 2f) + Stability.comparts[myVessel
									.getHatch(i).getStartBay() + 400].lcg) + 6.09)
									/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
						} else {
							lsa = (Stability.comparts[myVessel.getHatch(i).getStartBay() + 400].lcg - 6.09)
									/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;

							lsf = (Stability.comparts[myVessel.getHatch(i).getStartBay() + 400].lcg + 6.09)
									/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
						}

					} else { // Ex) Start bay no : 9 -> 9%2 == 1

						if (isUseMidShipInStowageLCG) {
							lsa = (((myVessel.getPVesselDTO().getLbp() / 2f) + Stability.comparts[myVessel
									.getHatch(i).getStartBay() + 400].lcg) - 3.04)
									/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;

							lsf = (((myVessel.getPVesselDTO().getLbp() / 2f) + Stability.comparts[myVessel
									.getHatch(i).getStartBay() + 400].lcg) + 3.04)
									/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
						} else {
							lsa = (Stability.comparts[myVessel.getHatch(i).getStartBay() + 400].lcg - 3.04)
									/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;

							lsf = (Stability.comparts[myVessel.getHatch(i).getStartBay() + 400].lcg + 3.04)
									/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
						}
					}

				}

				// Clamps the aft edge, so no bar starts left of x = 40 on the canvas.
				if (lsa < 10) {
					lsa = 10;
				}

				// Bar height is weight/40 pixels above the zero row; for example, 2000 gives a
				// 50-pixel bar from y = 102.
				lsp = startY - (weight / 40);

				// The hatch number (i+1) is printed near the bar centre at y = 135 by LgTextDraw.
				LgTextDraw(i + 1, (int) ((lsa + lsf) / 2 - 6) + 30);
				LgDraw((int) lsa + 30, (int) lsp, (int) (lsf - lsa), (int) (startY - lsp), 4);
			}
			break;

		case 2: // TANK

			// Index i reads getTankList, Stability.tanks and Stability.comparts alike. Only tanks
			// whose midPort and midStbd are both nonzero are drawn.
			for (int i = 0; i < myVessel.getTankList().size(); i++) {

				if (Stability.tanks[i].midPort != 0 && Stability.tanks[i].midStbd != 0) {

					TankInfo tank = myVessel.getTankList().get(i);
					boolean isUseMidship = false;

					// With the frame-based arrangement, the fwd and aft values are frame numbers
					// turned into distance from AP by frameToDistanceFromAP, which applies the
					// midship shift itself. Otherwise they are distances, with LBP/2 added in
					// midship mode. lsf - lsa can be negative, and LgDrawTk then fills leftward.
					if (OasisDataManager.getMyVessel().getTableBasis().isUseFrameInTankArrange()) {
						isUseMidship = OasisDataManager.getMyVessel().getTableBasis().isUseMidShipinFrame();
						if (!isUseMidship) {
							lsa = (frameToDistanceFromAP(tank.getFwdDist()) / myVessel.getPVesselDTO().getLbp()) * xRatio
									+ 10f;
							lsf = (frameToDistanceFromAP(tank.getAftDist()) / myVessel.getPVesselDTO().getLbp()) * xRatio
									+ 10f;
						} else {
							lsa = (frameToDistanceFromAP(tank
									.getFwdDist()) / myVessel.getPVesselDTO().getLbp())
									* xRatio + 10f;
							lsf = (frameToDistanceFromAP(tank
									.getAftDist()) / myVessel.getPVesselDTO().getLbp())
									* xRatio + 10f;
						}
					} else {
						isUseMidship = OasisDataManager.getMyVessel().getTableBasis().isUseMidShipInTankArrange();
						if (!isUseMidship) {
							lsa = (tank.getFwdDist() / myVessel.getPVesselDTO().getLbp()) * xRatio + 10f;
							lsf = (tank.getAftDist() / myVessel.getPVesselDTO().getLbp()) * xRatio + 10f;
						} else {
							lsa = (((myVessel.getPVesselDTO().getLbp() / 2f) + tank.getFwdDist()) / myVessel
									.getPVesselDTO().getLbp())
									* xRatio + 10f;
							lsf = (((myVessel.getPVesselDTO().getLbp() / 2f) + tank.getAftDist()) / myVessel
									.getPVesselDTO().getLbp())
									* xRatio + 10f;
						}
					}

					// The outline's top and bottom are 152 minus 0.7 times the port and starboard
					// mid values, and its height is lss - lsp.
					lsp = startY - (tank.getMidPrt() * 0.7);
					lss = startY - (tank.getMidStb() * 0.7);

					LgDrawTk((int) lsa + 30, (int) (lsp), (int) (lsf - lsa), (int) (lss - lsp), 0,
							Stability.tanks[i].tankNo);

					// Fills from the bottom edge by the percentage in comparts[i].volume. Example:
					// lsp 82, lss 117 and volume 50 give 117 - (33/100)*50 - 1 = 99.5, so the fill
					// runs from y = 99 for 18 pixels.
					if (Stability.comparts[i].volume > 0.0f) // fill in
					{
						double pcnt = lss - ((lss - lsp - 2) / 100f) * Stability.comparts[i].volume - 1;
						LgDrawTk((int) lsa + 30, (int) pcnt, (int) (lsf - lsa), (int) (lss - pcnt), 1,
								Stability.tanks[i].tankNo);
					}
				}
			}

			break;

		// X is the midship-relative position scaled to 460 and shifted by 263, so a mid-length
		// frame sits at 263. Bars rise 0.75 pixels per percent, so 100% is 75 pixels. The colours
		// are SF harbour in blue and SF seagoing in green, and BM harbour in red and BM seagoing
		// in yellow, each offset slightly around X.
		case 3: // STRESS
			fra = 0;
			int frameCount = myStability.frames.size();
			for (int i = fra; i < frameCount; i++) {
				double X;
				X = ((myStability.frames.get(i).frameDistanceFromAP - myVessel.getPVesselDTO().getLbp() / 2f) / myVessel
						.getPVesselDTO().getLbp())
						* xRatio;
				X = X + xDiff + 3;

				if (myStability.frames.get(i).allowableSFSeaPos > 0.0f)
				{
					LgDraw((int) X - 5, (int) (startY - myStability.shearForcePercentHarbour.get(i) * 0.75), 5,
							(int) (myStability.shearForcePercentHarbour.get(i) * 0.75), 1);

					LgDraw((int) X - 8, (int) (startY - myStability.shearForcePercentSeagoing.get(i) * 0.75), 3,
							(int) (myStability.shearForcePercentSeagoing.get(i) * 0.75), 2);

				}

				if (myStability.frames.get(i).allowableBMSeaPos > 0.0f)
				{
					LgDraw((int) X + 3, (int) (startY - myStability.bendingMomentPercentHarbour.get(i) * 0.75), 5,
							(int) (myStability.bendingMomentPercentHarbour.get(i) * 0.75), 3);

					LgDraw((int) X, (int) (startY - myStability.bendingMomentPercentSeagoing.get(i) * 0.75), 3,
							(int) (myStability.bendingMomentPercentSeagoing.get(i) * 0.75), 4);
				}
			}
			break;
		default:
			break;
		} // switch

		return;
	}

	/**
	 * Walks consecutive pairs of the vessel frame list, skipping pairs whose numbers do not parse.
	 * It passes the numbers and distances of each pair that brackets frameNo to
	 * MathLibrary.linearInterpolation. The loop does not stop, so when frameNo equals a shared end
	 * point the later pair sets the result. If no pair brackets it, -100 is returned, plus LBP/2
	 * in midship mode.
	 */
	private float frameToDistanceFromAP(float frameNo) {

		boolean isUseMidShipinFrame = myVessel.getTableBasis().isUseMidShipinFrame();
		int frameCount = myVessel.getFrameList().size();
		float FrNo, currNo, nextNo, currDist, nextDist;

		FrNo = Float.valueOf(frameNo);
		float result = -100f;
		for (int i = 0; i < frameCount - 1; i++) {

			String currFrNo = myVessel.getFrameList().get(i).getFrameNo();
			String nextFrNo = myVessel.getFrameList().get(i + 1).getFrameNo();

			try {
				currNo = Float.valueOf(currFrNo);
				nextNo = Float.valueOf(nextFrNo);
			} catch (Exception e) {
				continue;
			}

			currDist = myVessel.getFrameList().get(i).getDistance();
			nextDist = myVessel.getFrameList().get(i + 1).getDistance();

			if (currNo <= FrNo && FrNo <= nextNo) {

				result = MathLibrary.linearInterpolation(currNo, currDist, nextNo, nextDist, FrNo);

			}
		}

		if (isUseMidShipinFrame) {
			result = result + myVessel.getPVesselDTO().getLbp() / 2.0f;
		}

		return result;

	}

	/**
	 * Draws the integer label in red at (iX, 135) with a transparent background.
	 */
	private void LgTextDraw(int i, int iX) {
		Color textColor = SharedColors.COLOR_RED;

		GC gc = new GC(LScanvas);
		gc.setForeground(textColor);
		gc.drawString(String.valueOf(i), iX, 135, true);

		gc.dispose();

	}

	/**
	 * Draw bar chart
	 * 
	 * @param cX
	 *            x position
	 * @param cY
	 *            y position
	 * @param cW
	 *            width
	 * @param cH
	 *            height
	 * @param iColor
	 *            color index
	 */
	private void LgDraw(int cX, int cY, int cW, int cH, int iColor) {

		// Colour index 1 is blue, 2 green, 3 red, and anything else yellow.
		Color blueColor = SharedColors.COLOR_BLUE;
		Color greenColor = ResourceManager.getColor(51, 255, 0);
		Color redColor = SharedColors.COLOR_RED;
		Color yellowColor = ResourceManager.getColor(255, 205, 0);

		GC gc = new GC(LScanvas);
		if (iColor == 1)
			gc.setBackground(blueColor);
		else if (iColor == 2)
			gc.setBackground(greenColor);
		else if (iColor == 3)
			gc.setBackground(redColor);
		else
			gc.setBackground(yellowColor);
		// Alpha 150 of 255 keeps the curves beneath visible through the bars.
		gc.setAlpha(150);

		int width = cW;
		// A negative width fills leftward from cX, using the absolute width.
		if (cW < 0) {
			width = Math.abs(cW);
			gc.fillRectangle(cX - width, cY, width, cH);
		} else {
			gc.fillRectangle(cX, cY, cW, cH);
		}
		gc.fillRectangle(cX, cY, cW, cH);

		gc.dispose();

	}

	/**
	 * Picks the colour by tank number range: 0 to 299 blue, the 300s red, the 400s magenta, the
	 * 500s green, the 600s cyan, and anything else gray. When iLf is 1 the rectangle is filled,
	 * and the outline is drawn in every case.
	 */
	private void LgDrawTk(int ix, int iy, int iwh, int iht, int iLf, int iTindex) {
		Color tkBlue = SharedColors.COLOR_BLUE;
		Color tkRed = SharedColors.COLOR_RED;
		Color tkMagenta = ResourceManager.getColor(255, 0, 255);
		Color tkGreen = ResourceManager.getColor(0, 255, 0);
		Color tkCyan = ResourceManager.getColor(0, 255, 255);
		Color tkGray = SharedColors.COLOR_192_192_192;

		int tkIndex;
		if (iTindex >= 0 && iTindex <= 299) {
			tkIndex = 0;
		} else if (iTindex >= 300 && iTindex <= 399) {
			tkIndex = 1;
		} else if (iTindex >= 400 && iTindex <= 499) {
			tkIndex = 2;
		} else if (iTindex >= 500 && iTindex <= 599) {
			tkIndex = 3;
		} else if (iTindex >= 600 && iTindex <= 699) {
			tkIndex = 4;
		} else {
			tkIndex = 5;
		}

		GC gc = new GC(LScanvas);
		int width = iwh;

		Color tkColor = null;

		switch (tkIndex) {
		case 0:
			tkColor = tkBlue;
			break;
		case 1:
			tkColor = tkRed;
			break;
		case 2:
			tkColor = tkMagenta;
			break;
		case 3:
			tkColor = tkGreen;
			break;
		case 4:
			tkColor = tkCyan;
			break;
		case 5:
			tkColor = tkGray;
			break;
		default:
			break;
		}

		gc.setAlpha(150);
		if (tkIndex >= 0 && tkIndex <= 5) {

			gc.setForeground(tkColor);
			if (iLf == 1) {
				gc.setAlpha(150);
				gc.setBackground(tkColor);

				if (iwh < 0) {
					width = Math.abs(iwh);
					gc.fillRectangle(ix - width, iy, width, iht);
				} else {
					gc.fillRectangle(ix, iy, iwh, iht);
				}

			}

		}
		gc.drawRectangle(ix, iy, iwh, iht);
		gc.dispose();

	}

	/**
	 * Returns the bay range ("bay-nextBay") that contains the given position.
	 * 
	 * @param xLcg
	 *            distance from AP
	 */
	public String GetBayNo(float xLcg) {
		String xRes = "-";
		// Converts the position from AP to midship-relative, then scans consecutive bays from list
		// index 1 to maxBay-2. It returns "bay-nextBay" for the first pair where the bay's hold
		// LCG is at or above xPos and the next bay's is below it, or "-" if none match. Example:
		// LBP 200 and xLcg 120 give xPos 20, which falls between hold LCGs 25 and 15.
		float xPos = xLcg - myVessel.getPVesselDTO().getLbp() / 2.f;

		for (int i = 1; i < myVessel.getDVesselDTO().getMaxBay() - 1; i++) {
			Bay bay = myVessel.getBayList().get(i);
			Bay nextBay = myVessel.getBayList().get(i + 1);

			// Read from the TableBasis singleton on every pass. When it is off, hold LCGs are
			// taken as distances from AP and shifted by LBP/2 to match xPos.
			boolean isUseMidShipInStowageLCG = TableBasis.getInstance().isUseMidShipInStowageLCG();

			if (!isUseMidShipInStowageLCG) {
				if (xPos <= (Float.parseFloat(bay.getLcgHold())) - (myVessel.getPVesselDTO().getLbp()) / 2.0f
						&& (xPos > (Float.parseFloat(nextBay.getLcgHold())) - (myVessel.getPVesselDTO().getLbp()) / 2.0f)) {
					xRes = bay.getBayNo() + "-" + nextBay.getBayNo();

					break;
				}
			} else {
				if (xPos <= (Float.parseFloat(bay.getLcgHold()))
						&& (xPos > (Float.parseFloat(nextBay.getLcgHold())))) {
					xRes = bay.getBayNo() + "-" + nextBay.getBayNo();

					break;
				}
			}

		}
		return xRes;
	}

	private void initialData() {
		// Registration here is undone in dispose.
		Stability.addStabilityListener(this);
	}

	private void createActions() {

		// Toggles between maximizing the grids pane, which hides the check boxes and graph, and
		// restoring all panes, and flips the stored preference each time.
		minAction = new Action("Min", SWT.CHECK) {
			public void run() {
				 if (container == sashForm.getMaximizedControl())
				 {
					 sashForm.setMaximizedControl(null);
				 }
				 else
				 {
					 sashForm.setMaximizedControl(container);
				 }
				store.setValue("plan.stability.logi.graph", !store.getBoolean("plan.stability.logi.graph"));
			}
		};
		minAction.setToolTipText("Minimize");
		minAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(),
				"icon/tick.ico"));
		minAction.setChecked(store.getBoolean("plan.stability.logi.graph"));

		// Moves the per-frame table to (5, 320) within container.
		maxAction = new Action("Max") {
			public void run() {

				table.setLocation(5, 320);
			}
		};
		maxAction.setToolTipText("Maximize");
		maxAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(),
				"icon/zoom_in.png"));

		// Registers the listener, then fills the table and graph once; myStability must already be
		// set.
		initialData();
		FillItemData();
	}

	public void setFocus() {
		table.setFocus();
	}

	public void dispose() {
		// Removing the listener stops callbacks from drawing on a disposed canvas.
		Stability.removeStabilityListener(this);
	}

	@Override
	public void changeStabilityResult() {
		FillItemData();
		if(tankLabelSelected){
			CargoTankDraw(2);
		}else if(cargoLabelSelected){
			CargoTankDraw(1);						
		}else if(stressLabelSelected){
			CargoTankDraw(3);	
		}

	}

	@Override
	public void changeTankResult() {
		FillItemData();
		if(tankLabelSelected){
			CargoTankDraw(2);
		}else if(cargoLabelSelected){
			CargoTankDraw(1);						
		}else if(stressLabelSelected){
			CargoTankDraw(3);	
		}
	}

	/**
	 * Clamps colIndex into 0 to columnCount-1 (for example, 12 on a ten-column grid becomes 9). It
	 * attaches a centred editor at least 20 pixels narrower than the column and returns the
	 * created control.
	 */
	protected Object getGridEditor(final Grid grid, GridItem item, int colIndex, EDIT_TYPE type, boolean editable) {
		int col;
		if (colIndex < 0) {
			col = 0;
		} else if (grid.getColumnCount() - 1 < colIndex) {
			col = grid.getColumnCount() - 1;
		} else {
			col = colIndex;
		}
		int colWidth = grid.getColumn(col).getWidth() - 20;
		GridEditor editor = new GridEditor(grid);
		editor.grabHorizontal = true;
		editor.grabVertical = true;
		editor.minimumWidth = colWidth;
		editor.minimumHeight = 18;
		editor.verticalAlignment = SWT.CENTER;

		Font font = SharedColors.SYSTEM_FONT_9;

		if (type == EDIT_TYPE.TEXT) {
			final StyledText txt = new StyledText(grid, SWT.CENTER);
			txt.setFont(font);
			editor.setEditor(txt, item, col);
			// Read-only text moves the caret to the end on every mouse action, so no text can stay
			// selected.
			if (!editable) {
				txt.setEditable(editable);
				txt.addMouseListener(new MouseListener() {
					public void mouseUp(MouseEvent e) {
						txt.setSelection(txt.getText().length());
					}

					public void mouseDown(MouseEvent e) {
						txt.setSelection(txt.getText().length());
					}

					public void mouseDoubleClick(MouseEvent e) {
						txt.setSelection(txt.getText().length());
					}
				});
				txt.addMouseMoveListener(new MouseMoveListener() {
					public void mouseMove(MouseEvent e) {
						txt.setSelection(txt.getText().length());
					}
				});
			}
			return txt;
		} else {
			final Label txt = new Label(grid, SWT.CENTER | SWT.BORDER);
			txt.setFont(font);
			editor.setEditor(txt, item, col);
			return txt;
		}
	}

	/**
	 * Resets all four images and flags, then checks the one given by num 0 to 3 and redraws the
	 * canvas. Any other num leaves all four cleared with no redraw.
	 */
	private void arrangeLabel(int num) {
		generalLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		cargoLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		stressLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png"));
		generalLabelSelected = false;
		cargoLabelSelected = false;
		stressLabelSelected = false;
		tankLabelSelected = false;
		
		switch (num) {
		case 0:
			generalLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
			generalLabelSelected = true;
			LScanvas.redraw();
			break;
		case 1:
			cargoLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
			cargoLabelSelected = true;
			LScanvas.redraw();
			break;
		case 2:
			tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
			tankLabelSelected = true;
			LScanvas.redraw();
			break;
		case 3:
			stressLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png"));
			stressLabelSelected = true;
			LScanvas.redraw();
			break;
		default:
			break;
		}
	}
}
