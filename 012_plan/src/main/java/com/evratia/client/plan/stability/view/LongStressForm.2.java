/*
 * Shows longitudinal shear force (SF) and bending moment (BM) for the current stability result in
 * three parts: a header row with both maxima, a per-frame grid that compares values with
 * allowables, and a canvas graph. createPartControl loads the vessel and stability objects from
 * StabilityManager, and then createActions registers the view as a stability listener and does the
 * first fill. Every canvas paint, stability change or tank change reruns FillItemData, which
 * rebuilds the grid, the maxima texts and the base graph. Four image labels act as a single-choice
 * selector, and the chosen one decides whether CargoTankDraw adds hatch weights, tank outlines or
 * percentage bars on top. Ctrl+C in the grid copies the cell range recorded by the selection
 * listener as text.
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
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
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
 * Frame, stability and selector state is shared by the paint listener, the listener callbacks and
 * the drawing helpers, which all draw straight onto LScanvas with short-lived GCs.
 */
public class LongStressForm extends AbstractParentView implements IStabilityListener {

	/**
	 * Built by createActions; minAction's checked state is read from the preference key
	 * plan.stability.logi.graph.
	 */
	private Action maxAction;
	private Action minAction;

	/**
	 * Assigned only in createPartControl; changeStabilityResult and changeTankResult redraw from
	 * these same references, so new results must reach these objects.
	 */
	private Vessel myVessel;
	private Stability myStability;
	/**
	 * table is the ten-column per-frame grid; LScanvas is the graph surface that FillItemData and
	 * every overlay draw on.
	 */
	private Grid table;
	private Canvas LScanvas;

	/**
	 * Read-only header cells: txtDisplacement holds the max SF and frame text, and
	 * txtDisplacement_1 holds the max BM and distance text.
	 */
	private StyledText txtDisplacement_1;
	private StyledText txtDisplacement;

	public static final String ID = "com.evratia.client.plan.stability.view.LongStressForm"; //$NON-NLS-1$
	public static final String HEAD = "Longitudinal Stress"; //$NON-NLS-1$

	/**
	 * Control character 3, which some platforms report instead of 'c' while Ctrl is held.
	 */
	private final char CTRL_C = 3;
	/**
	 * Corners of the last grid cell selection (x is the column, y is the row). Column 0 is raised
	 * to 1, so a copy never includes the Bay column.
	 */
	private Point spMouse = new Point(0, 0);
	private Point epMouse = new Point(0, 0);
	private Color redcolor = SharedColors.COLOR_RED;
	private Color blackcolor = SharedColors.COLOR_BLACK;
	private Color greencolor = SharedColors.COLOR_GREEN;
	private Color pinkcolor = SharedColors.COLOR_PINK;
	private Color COLOR_125_126_128 = ResourceManager.getColor(125, 126, 128);
	private Color COLOR_57_84_163 = ResourceManager.getColor(57, 84, 163);
	private Color COLOR_235_33_36 = ResourceManager.getColor(235, 33, 36);

	/**
	 * Image labels that behave like radio buttons through arrangeLabel.
	 */
	private Label generalLabel;
	private Label cargoLabel;
	private Label tankLabel;
	private Label stressLabel;

	/**
	 * After arrangeLabel, at most one flag is true. When the general flag is the one set, paint
	 * draws only the base graph with no overlay.
	 */
	private boolean generalLabelSelected = true;
	private boolean cargoLabelSelected = false;
	private boolean tankLabelSelected = false;
	private boolean stressLabelSelected = false;

	IPreferenceStore store = Activator.getDefault().getPreferenceStore();

	/**
	 * Placed inside a null-layout composite, so the resize listener in createPartControl sets its
	 * bounds by hand.
	 */
	SashForm sashForm;
	Composite container;

	/**
	 * Builds a scrolled white container whose vertical sash holds the selector strip, the graph
	 * canvas and the grid panel. It then loads the data, warns on a negative GM, wires the resize
	 * handling and calls createActions, which registers the listener and does the first fill.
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

		Composite composite_1 = new Composite(childComp, SWT.NONE);
		// A null layout means every child is placed with setBounds, and the sash is resized only
		// by the control listener added below.
		composite_1.setLayout(null);

		sashForm = new SashForm(composite_1, SWT.VERTICAL | SWT.BORDER);
		// Initial size only; controlResized replaces it as soon as the parent gets its real size.
		sashForm.setBounds(0, 0, 595, 580);
		sashForm.setBackground(SharedColors.COLOR_WHITE);

		// Top composite holding the display option check boxes
		Composite composite_2 = new Composite(sashForm, SWT.NONE);
		composite_2.setLayout(null);
		composite_2.setBackground(SharedColors.COLOR_WHITE);

		generalLabel = new Label(composite_2, SWT.NONE);
		// Starts with the checked image so that it matches generalLabelSelected being true.
		generalLabel
				.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png")); //$NON-NLS-1$ //$NON-NLS-2$
		generalLabel.setBounds(275, 10, 16, 16);
		generalLabel.addMouseListener(new MouseListener() {

			@Override
			public void mouseUp(MouseEvent e) {
			}

			@Override
			public void mouseDown(MouseEvent e) {
				// Unlike the other three labels, this also calls FillItemData directly, on top of
				// the redraw that arrangeLabel requests.
				arrangeLabel(0);
				FillItemData();
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}
		});
		Label generalLabelName = new Label(composite_2, SWT.NONE);
		generalLabelName.setText("general"); //$NON-NLS-1$
		generalLabelName.setBackground(SharedColors.COLOR_WHITE);
		generalLabelName.setBounds(295, 10, 50, 16);

		cargoLabel = new Label(composite_2, SWT.NONE);
		cargoLabel
				.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png")); //$NON-NLS-1$ //$NON-NLS-2$
		cargoLabel.setBounds(350, 10, 16, 16);
		cargoLabel.addMouseListener(new MouseListener() {

			@Override
			public void mouseUp(MouseEvent e) {
			}

			@Override
			public void mouseDown(MouseEvent e) {
				// Only arrangeLabel is called here; its LScanvas.redraw triggers the paint
				// listener, which draws the base graph and then the cargo overlay.
				arrangeLabel(1);

			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}
		});
		Label cargoLabelName = new Label(composite_2, SWT.NONE);
		cargoLabelName.setText("Cargo"); //$NON-NLS-1$
		cargoLabelName.setBackground(SharedColors.COLOR_WHITE);
		cargoLabelName.setBounds(370, 10, 50, 16);

		tankLabel = new Label(composite_2, SWT.NONE);
		tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png")); //$NON-NLS-1$ //$NON-NLS-2$
		tankLabel.setBounds(425, 10, 16, 16);
		tankLabel.addMouseListener(new MouseListener() {

			@Override
			public void mouseUp(MouseEvent e) {
			}

			@Override
			public void mouseDown(MouseEvent e) {
				arrangeLabel(2);
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}
		});
		Label tankLabelName = new Label(composite_2, SWT.NONE);
		tankLabelName.setText("Tank"); //$NON-NLS-1$
		tankLabelName.setBackground(SharedColors.COLOR_WHITE);
		tankLabelName.setBounds(445, 10, 50, 16);

		stressLabel = new Label(composite_2, SWT.NONE);
		stressLabel
				.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png")); //$NON-NLS-1$ //$NON-NLS-2$
		stressLabel.setBounds(500, 10, 16, 16);
		stressLabel.addMouseListener(new MouseListener() {

			@Override
			public void mouseUp(MouseEvent e) {
			}

			@Override
			public void mouseDown(MouseEvent e) {
				arrangeLabel(3);
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}
		});
		Label stressLabelName = new Label(composite_2, SWT.NONE);
		stressLabelName.setText("Stress"); //$NON-NLS-1$
		stressLabelName.setBackground(SharedColors.COLOR_WHITE);
		stressLabelName.setBounds(520, 10, 50, 16);

		Composite composite = new Composite(sashForm, SWT.NONE);
		composite.setLayout(null);
		composite.setBackground(SharedColors.COLOR_WHITE);
		// Canvas for the SF / BM graph
		{
			LScanvas = new Canvas(composite, SWT.BORDER);
			LScanvas.setBounds(10, 0, 575, 300);
			LScanvas.setFont(SharedColors.SYSTEM_FONT_8);
			LScanvas.setBackground(SharedColors.COLOR_WHITE);
			LScanvas.setLayout(new FillLayout(SWT.HORIZONTAL));
			// Each paint rebuilds the grid and draws the whole base graph, then adds at most one
			// overlay, checked in the order tank, cargo, stress. Drawing goes through new GCs on
			// the canvas rather than through e.gc.
			LScanvas.addPaintListener(new PaintListener() {

				@Override
				public void paintControl(PaintEvent e) {
					FillItemData();
					if (tankLabelSelected)
						CargoTankDraw(2);
					else if (cargoLabelSelected)
						CargoTankDraw(1);
					else if (stressLabelSelected)
						CargoTankDraw(3);
				}
			});

		}
		{
			container = new Composite(sashForm, SWT.NONE);
			container.setLayout(null);
			container.setBackground(SharedColors.COLOR_WHITE);

			{
				// One-row header grid with four columns: labels in columns 0 and 2, and read-only
				// StyledText cells in columns 1 and 3, each created by getGridEditor.
				ProfileGridTableViewer newGrid = new ProfileGridTableViewer(container, SWT.NONE);
				Grid grid = newGrid.getGrid();
				grid.setBounds(10, 12, 570, 20);

				int[] widths1 = {100, 180, 100, 180};
				int[] aligns = {SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER};
				newGrid.setExceptCell(new int[] {0, 1, 2, 3});

				String[] titiles1 = {"", "", "", ""};

				newGrid.getGrid().setSelectionEnabled(false);
				newGrid.getGrid().setCellSelectionEnabled(false);
				newGrid.setTitleWidth(widths1);
				newGrid.setColumnsAlign(aligns);
				newGrid.setTitleColumns(titiles1);
				newGrid.getGrid().setBackground(SharedColors.COLOR_WHITE);
				newGrid.getGrid().setLinesVisible(true);
				newGrid.getGrid().setFont(SharedColors.SYSTEM_FONT_9);
				newGrid.getGrid().setHeaderVisible(false);

				GridData gd_table = new GridData(GridData.FILL_VERTICAL);
				gd_table.heightHint = 22;

				newGrid.getGrid().setLayoutData(gd_table);

				GridItem labelItem = new GridItem(newGrid.getGrid(), SWT.NONE);

				labelItem.setText(0, "Max SF/Frame No.");
				labelItem.setText(1, "");
				labelItem.setText(2, "Max.BM/Distance");
				labelItem.setText(3, "");
				labelItem.setHeight(20);

				// The cast must match the EDIT_TYPE passed in, because getGridEditor returns a
				// Label for LABEL and a StyledText for TEXT.
				Label displacementmLabel = (Label) getGridEditor(newGrid.getGrid(), labelItem, 0, EDIT_TYPE.LABEL, false);
				displacementmLabel.setBackground(COLOR_57_84_163);
				displacementmLabel.setForeground(SharedColors.COLOR_WHITE);
				displacementmLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
				displacementmLabel.setText("Max.SF/Frame No.");

				txtDisplacement = (StyledText) getGridEditor(newGrid.getGrid(), labelItem, 1, EDIT_TYPE.TEXT, false);
				txtDisplacement.setForeground(COLOR_125_126_128);
				txtDisplacement.setFont(SharedColors.SYSTEM_FONT_9_B);

				Label displacementmLabel_1 = (Label) getGridEditor(newGrid.getGrid(), labelItem, 2, EDIT_TYPE.LABEL, false);
				displacementmLabel_1.setBackground(COLOR_235_33_36);
				displacementmLabel_1.setForeground(SharedColors.COLOR_WHITE);
				displacementmLabel_1.setFont(SharedColors.SYSTEM_FONT_9_B);
				displacementmLabel_1.setText("Max.BM/Distance");

				txtDisplacement_1 = (StyledText) getGridEditor(newGrid.getGrid(), labelItem, 3, EDIT_TYPE.TEXT, false);
				txtDisplacement_1.setForeground(COLOR_125_126_128);
				txtDisplacement_1.setFont(SharedColors.SYSTEM_FONT_9_B);

			}
			{
				// Column order that FillItemData writes to: 0 bay range, 1 frame, 2 SF, 3
				// allowable SF, 4 and 5 SF percent at sea and in port, 6 BM, 7 allowable BM, 8 and
				// 9 BM percent at sea and in port.
				int[] widths = {60, 50, 60, 60, 50, 50, 60, 60, 50, 50};
				String[] titles = {"Bay", "Fr", "SF kt", "Allow", "Sea", "Port", "BM ktm", "Allow", "Sea", "Port"};
				int[] alignments = {SWT.CENTER, SWT.RIGHT, SWT.RIGHT, SWT.CENTER, SWT.CENTER, SWT.RIGHT, SWT.RIGHT, SWT.CENTER,
						SWT.CENTER, SWT.CENTER};

				ProfileGridTableViewer tvLong = new ProfileGridTableViewer(container, SWT.V_SCROLL, false);
				table = tvLong.getGrid();
				table.setBounds(10, 38, 570, 188);

				tvLong.setExceptCell(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9});

				table.setSelectionEnabled(false);
				table.setCellSelectionEnabled(false);
				tvLong.setTitleWidth(widths);
				tvLong.setTitleColumns(titles);
				tvLong.setColumnsAlign(alignments);

				table.setBackground(SharedColors.COLOR_WHITE);
				table.setLinesVisible(true);
				table.setFont(SharedColors.SYSTEM_FONT_9);
				table.setHeaderVisible(true);
				// Copy the selected cells to the clipboard on Ctrl+C
				table.addKeyListener(new KeyListener() {
					public void keyPressed(KeyEvent event) {
						// Character 99 is 'c'; with Ctrl held some platforms report control code 3
						// instead, so either fires on Ctrl+C.
						if (((event.stateMask & SWT.CTRL) != 0) && (event.character == 99 || event.character == CTRL_C)) {
							editCopy();
						}
					}

					public void keyReleased(KeyEvent event) {
					}
				});

				// Both selection events record the selection corners through gridWidgetSelected
				// and then repaint the grid.
				table.addSelectionListener(new SelectionListener() {

					@Override
					public void widgetSelected(SelectionEvent e) {
						if (e.widget instanceof Grid) {
							gridWidgetSelected(e);
						}
						table.redraw();
					}

					@Override
					public void widgetDefaultSelected(SelectionEvent e) {
						if (e.widget instanceof Grid) {
							gridWidgetSelected(e);
						}
						table.redraw();
					}
				});

			}
			Label lblNewLabel = new Label(container, SWT.NONE);
			lblNewLabel.setBounds(5, 5, 581, 31);

		}

		// Initial heights for the selector strip, the canvas and the grid panel, in that order.
		sashForm.setWeights(new int[] {28, 310, 224});

		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewPart part = window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView"); //$NON-NLS-1$
		// Only when the status view is open does it drop its old stability listener and re-add its
		// stability info.
		if (part != null) { // refresh the status view only when it is open
			((PlanStatusView) part).removeStabilityOldListener();
			((PlanStatusView) part).addStabilityInfo();
		}
		// Must run before createActions, because FillItemData dereferences myStability and
		// myVessel straight away.
		myVessel = StabilityManager.getStabilityVessel();
		myStability = StabilityManager.getStabilityData();

		// Only a strictly negative GM raises the warning. FillItemData also bails out at GM of
		// zero, so a zero GM gives an empty grid with no message.
		if (myStability.GM < 0) {
			PlanMessageHandler.handleMessage(5, "plan.warning.stability.gm");
		}

		// Resize the sash form together with its parent
		composite_1.addControlListener(new ControlListener() {

			@Override
			public void controlResized(ControlEvent e) {
				int width = composite_1.getClientArea().width;
				int height = composite_1.getClientArea().height;
				sashForm.setBounds(0, 0, width - 40, height - 10);
			}

			@Override
			public void controlMoved(ControlEvent e) {

			}
		});
		// createActions registers the listener and fills the grid, so it must come after table,
		// LScanvas and the data fields are set.
		createActions();
		setSelectionListner(parent);

		// Packing first gives the child a size before it becomes the scrolled content.
		childComp.pack();
		parentComp.setContent(childComp);
	}

	/**
	 * Treats the first and last entries of getCellSelection as the top-left and bottom-right
	 * corners, so it expects at least one selected cell. Clicking one Bay cell, for example at row
	 * 4, gives (1,4) for both corners, and the whole of row 4 is then selected.
	 */
	private void gridWidgetSelected(SelectionEvent e) {

		spMouse.x = ((Grid) e.widget).getCellSelection()[0].x;
		spMouse.y = ((Grid) e.widget).getCellSelection()[0].y;

		if (spMouse.x == 0) {
			spMouse.x = 1;
		}
		int eIndex = ((Grid) e.widget).getCellSelectionCount() - 1;

		epMouse.x = ((Grid) e.widget).getCellSelection()[eIndex].x;
		epMouse.y = ((Grid) e.widget).getCellSelection()[eIndex].y;

		if (epMouse.x == 0) {
			epMouse.x = 1;
		}

		// A single cell in the first column selects the whole row
		if (((Grid) e.widget).getCellSelection()[0].x == 0) {
			if (spMouse.x == epMouse.x && spMouse.y == epMouse.y) {
				// Selection is switched on only long enough to select the row, then switched off
				// again, which keeps ordinary row selection disabled.
				table.setSelectionEnabled(true);
				table.select(spMouse.y);
				table.setSelectionEnabled(false);
			}
		}

	}

	private void editCopy() {

		// The clipboard is created for this one copy and disposed right after the text is set.
		Clipboard cb = new Clipboard(null);

		Transfer[] transfer = new Transfer[] {TextTransfer.getInstance()};
		String[] data = new String[] {getSelectionString4Transfer()};

		cb.setContents(data, transfer);

		cb.dispose();

	}

	/**
	 * Walks rows spMouse.y..epMouse.y and columns spMouse.x..epMouse.x. Cells are joined by tabs
	 * and rows by '\r', with no trailing separator, so rows 2-3 by columns 2-3 give "a\tb\rc\td".
	 * If the end row or column is before the start, the loops do not run and the result is empty.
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
	 * Clears and refills the grid, sets both maxima texts and draws the base graph: frame, axis
	 * scales, frame ticks, SF and BM curves with allowable envelopes, max markers and the zero
	 * line. Grid rows, list entries and curve points all share frame index i, so frames,
	 * shearForce, bendingMoment and the four percent lists must be parallel.
	 */
	public void FillItemData() {

		// Rows are rebuilt on every call, including every paint, so nothing added to the grid by
		// hand survives.
		table.removeAll();

		DecimalFormat fmt = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt1 = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt2 = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt3 = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt4 = (DecimalFormat) NumberFormat.getInstance();

		// fmt rounds SF, BM and allowables to whole numbers; fmt1 does the same for percentages;
		// fmt2 groups thousands with one decimal for the maxima; fmt3 labels axis ticks. For
		// example, 12345.67 gives 12346 with fmt and 12,345.7 with fmt2.
		fmt = new DecimalFormat("#####0"); // curout
		fmt1 = new DecimalFormat("###0"); // allowout
		fmt2 = new DecimalFormat("##,###.0");
		fmt3 = new DecimalFormat("#0");
		fmt4 = new DecimalFormat("###0.00");

		// Both early exits happen after removeAll, so the grid is left empty and neither the
		// maxima texts nor the graph are drawn.
		if (myStability.GM <= 0) {
			return;
		}
		if (myStability.shearForce.size() == 0) {
			return;
		}

		int frameCount = myStability.frames.size();
		for (int i = 0; i < frameCount; i++) {
			// Only frames with a positive allowable SF or BM at sea get a row. Curves and ticks
			// below still walk every frame.
			if (myStability.frames.get(i).allowableSFSeaPos > 0 || myStability.frames.get(i).allowableBMSeaPos > 0) {
				GridItem Item = new GridItem(table, SWT.NONE);

				Item.setText(0, GetBayNo(myStability.frames.get(i).frameDistanceFromAP));
				// Normalises the frame name through Float, so "12" is shown as "12.0"; a name that
				// is not numeric throws NumberFormatException.
				float frName = Float.valueOf(myStability.frames.get(i).name);
				Item.setText(1, new StringBuilder().append(frName).toString());

				Item.setText(2, fmt.format(myStability.shearForce.get(i)));

				Item.setBackground(0, SharedColors.COLOR_152_151_201);
				Item.setBackground(1, SharedColors.COLOR_152_151_201);

				// The allowable SF and SF percent columns are filled only for check frames; for
				// other frames, columns 3 to 5 stay blank.
				if (myStability.frames.get(i).isCheckFrame) {
					float value = myStability.shearForce.get(i);
					// The sign of the force decides which allowable is shown: a negative SF shows
					// the negative limit.
					if (value < 0) {
						Item.setText(3, fmt.format(myStability.frames.get(i).allowableSFSeaNeg));
					} else {
						Item.setText(3, fmt.format(myStability.frames.get(i).allowableSFSeaPos));
					}

					// The raw percentage decides the colour, not the rounded text. 100.4 is shown
					// as "100%" in red, while 99.6 is also shown as "100%" but in black.
					if (myStability.shearForcePercentSeagoing.get(i) >= 100) {
						Item.setForeground(4, redcolor);
					} else {
						Item.setForeground(4, blackcolor);
					}

					Item.setText(4, new StringBuilder().append(fmt1.format(myStability.shearForcePercentSeagoing.get(i))).append("%")
							.toString());

					if (myStability.shearForcePercentHarbour.get(i) >= 100) {
						Item.setForeground(5, redcolor);
					} else {
						Item.setForeground(5, blackcolor);
					}

					Item.setText(5, new StringBuilder().append(fmt1.format(myStability.shearForcePercentHarbour.get(i))).append("%")
							.toString());

				}

				Item.setText(6, fmt.format(myStability.bendingMoment.get(i)));

				// The BM allowable columns depend on a positive allowableBMSeaPos, not on
				// isCheckFrame as the SF columns do.
				if (myStability.frames.get(i).allowableBMSeaPos > 0) {

					float value = myStability.bendingMoment.get(i);
					if (value < 0) {
						Item.setText(7, fmt.format(myStability.frames.get(i).allowableBMSeaNeg));
					} else {
						Item.setText(7, fmt.format(myStability.frames.get(i).allowableBMSeaPos));
					}

					if (myStability.bendingMomentPercentSeagoing.get(i) >= 100) {
						Item.setForeground(8, redcolor);
					} else {
						Item.setForeground(8, blackcolor);
					}

					Item.setText(8, new StringBuilder().append(fmt1.format(myStability.bendingMomentPercentSeagoing.get(i)))
							.append("%").toString());

					if (myStability.bendingMomentPercentHarbour.get(i) >= 100) {
						Item.setForeground(9, redcolor);
					} else {
						Item.setForeground(9, blackcolor);
					}

					Item.setText(9, new StringBuilder().append(fmt1.format(myStability.bendingMomentPercentHarbour.get(i))).append("%")
							.toString());

				}

			}
		}

		// Data Graph Draw

		int xRatio = 460; // graph width in pixels
		// A frame's horizontal position is distanceFromAP / LBP * xRatio. Vertically, one scale
		// step (sint for SF, bint for BM) is yRatio pixels.
		int yRatio = 22;

		// Max Value and Frame No
		String frameNo;

		// The max index is stored as a number and cast to int to index frames, so it must lie
		// inside frames.
		int maxFrameIndex = (int) (myStability.maxShearForceFrameIndex);

		frameNo = myStability.frames.get(maxFrameIndex).name;
		frameNo = new StringBuilder().append(Float.valueOf(frameNo)).toString();

		String Value1 = new StringBuilder().append(" ").append(fmt2.format(myStability.maxShearForce)).append(" / ").append("FR. ").
				append(frameNo).toString();
		txtDisplacement.setText(Value1);

		maxFrameIndex = (int) (myStability.maxBendingFrameIndex);
		frameNo = myStability.frames.get(maxFrameIndex).name;

		// The BM text shows the frame's distance from AP followed by " M", where the SF text shows
		// the frame name.
		String Value2 = new StringBuilder().append(" ").append(fmt2.format(myStability.maxBendingMoment)).append(" / ").append(" ")
				.append(myStability.frames.get(maxFrameIndex).frameDistanceFromAP).append(" M").toString();
		txtDisplacement_1.setText(Value2);
		GC igc;

		// Graph frame
		int dx1 = 10;
		// drawRectangle takes width and height, not a second corner. On a 575 x 300 canvas the
		// frame starts at (10,15), is 545 x 275, and so ends at (555,290).
		int dx2 = LScanvas.getSize().x - 30;
		int dy1 = 15;
		int dy2 = LScanvas.getSize().y - 25;
		igc = new GC(LScanvas);
		// A new GC takes the canvas background, so this fill wipes the previous drawing before
		// anything is redrawn.
		igc.fillRectangle(1, 1, LScanvas.getBounds().width, LScanvas.getBounds().height);
		igc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));
		igc.drawRectangle(dx1, dy1, dx2, dy2);

		dx1 = dx1 + 40;
		// Legends sit 20 px above the frame's height value; that is y 255 on a 300-high canvas,
		// with SF at x 50 and BM 120 px left of dx2.
		dy1 = dy2 - 20;
		igc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
		igc.drawString("SF(KT)/1000", dx1, dy1);

		dx1 = dx2 - 120;
		igc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
		igc.drawString("BM(T-M)/1000", dx1, dy1);

		igc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLACK));

		igc.dispose();

		// SF axis scale
		int yDiff = 40;

		for (int i = 1; i <= 11; i++) {
			if (i != 6) {
				int y = yDiff + (i - 1) * yRatio;

				GC lgc = new GC(LScanvas);
				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
				dx1 = 10;
				dx2 = dx1 + 5;
				dy1 = y;
				dy2 = y;
				lgc.drawLine(dx1, dy1, dx2, dy2);

				// Labels show magnitude only, |6-i| * sint / 1000, so the top and bottom ticks
				// both read 5*sint/1000; a sint of 20000 gives "100" at each end.
				String Val = fmt3.format((myStability.sint * Math.abs(6 - i)) / 1000f);
				dx1 = dx2 + 7;
				dy1 = y - 6;
				lgc.drawString(Val, dx1, dy1);

				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLACK));
				lgc.dispose();
			}
		}

		// BM axis scale
		for (int i = 1; i <= 11; i++) {
			if (i != 6) {
				int y = yDiff + (i - 1) * yRatio;

				GC lgc = new GC(LScanvas);
				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
				// BM ticks sit 40 px from the right edge. The label is shifted left by the width
				// of 'a' times (length + 1), so it ends before the tick.
				dx1 = LScanvas.getSize().x - 30 - 10;
				dx2 = dx1 + 5;
				dy1 = y;
				dy2 = y;
				lgc.drawLine(dx1, dy1, dx2, dy2);

				String Val = fmt3.format((myStability.bint * Math.abs(6 - i)) / 1000f);
				dx1 = dx1 - 1 - (lgc.getCharWidth('a') * (Val.length() + 1));
				dy1 = y - 6;
				lgc.drawString(Val, dx1, dy1);

				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLACK));
				lgc.dispose();
			}
		}

		// Frame No Draw:
		for (int i = 0; i < frameCount; i++) {

			GC lgc = new GC(LScanvas);
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));

			int x = (int) ((myStability.frames.get(i).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp()) * xRatio);
			dx1 = x + 40;
			dx2 = x + 40;
			dy1 = yDiff + (5 * yRatio);
			dy2 = dy1 + 6;

			if (myStability.frames.get(i).allowableSFSeaPos > 0) {
				lgc.drawLine(dx1, dy1, dx2, dy2);

				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));

				String Val = myStability.frames.get(i).name;
				Val = new StringBuilder().append(Float.valueOf(myStability.frames.get(i).name)).toString();

				dx1 = (x + 40) - (Val.length() * 3) + 1;

				dy1 = dy2 + 2;
				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));
				lgc.drawString(Val, dx1, dy1);
			}

			lgc.dispose();
		}

		// SF curve
		float value = myStability.shearForce.get(0);

		int startX = 50; // x origin of the graph
		int startY = 152; // y position of the zero line

		dx1 = (int) (startX + (myStability.frames.get(0).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp()) * xRatio);
		dy1 = startY - (int) ((value / myStability.sint) * yRatio);

		// Previous points of the upper (mdx1, mdy1) and lower (mdx11, mdy11) allowable envelopes.
		// Each new point is joined to the last accepted one.
		int mdx1 = dx1;
		int mdx11 = dx1;
		int mdy1 = startY - (int) ((myStability.frames.get(0).allowableSFSeaPos / myStability.sint) * yRatio);
		int mdy11 = startY - (int) ((myStability.frames.get(0).allowableSFSeaNeg / myStability.sint) * yRatio);

		for (int i = 1; i < frameCount; i++) {

			GC lgc = new GC(LScanvas);
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));

			float xi = (myStability.frames.get(i).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp()) * xRatio;

			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));

			dx2 = (int) (startX + xi);
			dy2 = (int) (startY - (myStability.shearForce.get(i) / myStability.sint) * yRatio);
			lgc.drawLine(dx1, dy1, dx2, dy2);

			// Allowable SF lines
			float mpsf = 0;

			mpsf = myStability.frames.get(i).allowableSFSeaPos;

			lgc.setForeground(greencolor);
			lgc.setLineStyle(SWT.LINE_DOT);

			int mdx2 = (int) (startX + xi);
			int mdx21 = (int) (startX + xi);

			int mdy2 = (int) (startY - (mpsf / myStability.sint) * yRatio);

			mpsf = myStability.frames.get(i).allowableSFSeaNeg;
			int mdy21 = Math.abs((int) (startY - (mpsf / myStability.sint) * yRatio));

			// Only a nonzero negative allowable advances both envelopes. Frames where it is zero
			// are skipped, so the dotted lines bridge across them.
			if (mpsf != 0) {
				lgc.drawLine(mdx1, mdy1, mdx2, mdy2);
				lgc.drawLine(mdx11, mdy11, mdx21, mdy21);

				mdx1 = mdx2;
				mdy1 = mdy2;

				mdx11 = mdx21;
				mdy11 = mdy21;
			} else {
				// If the last frame has no negative allowable, both envelopes are closed down to
				// the zero row at that x, and the Allow.SF legend is drawn.
				if (i == frameCount - 1) {
					lgc.drawLine(mdx1, mdy1, mdx21, startY);
					lgc.drawLine(mdx11, mdy11, mdx21, startY);
					lgc.drawLine(50, 247, 78, 247);
					lgc.drawString("Allow.SF", 80, 240);

				}
			}

			dx1 = dx2;
			dy1 = dy2;
			lgc.setLineStyle(SWT.LINE_SOLID);

			lgc.dispose();

		}

		// BM curve
		value = myStability.bendingMoment.get(0);

		dx1 = (int) ((startX) + (myStability.frames.get(0).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp()) * xRatio);
		dy1 = startY - (int) (((value) / myStability.bint) * yRatio);

		mdx1 = (startX);
		mdx11 = (startX);
		mdy1 = startY - (int) ((myStability.frames.get(0).allowableBMSeaPos / myStability.bint) * yRatio);
		mdy11 = startY - (int) ((myStability.frames.get(0).allowableBMSeaNeg / myStability.bint) * yRatio);

		for (int i = 1; i < frameCount; i++) {

			GC lgc = new GC(LScanvas);
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));

			float xi = (myStability.frames.get(i).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp()) * xRatio;
			int x = (i - 1) * 4;
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));

			lgc.setLineStyle(SWT.LINE_SOLID);
			dx2 = (int) (startX + xi);
			dy2 = (int) (startY - (myStability.bendingMoment.get(i) / myStability.bint) * yRatio);
			lgc.drawLine(dx1, dy1, dx2, dy2);

			// Allowable BM lines
			float mpsf = 0;

			lgc.setForeground(pinkcolor);
			lgc.setLineStyle(SWT.LINE_DOT);

			mpsf = myStability.frames.get(i).allowableBMSeaPos;

			int mdx2 = (int) (startX + xi);
			int mdx21 = (int) (startX + xi);

			int mdy2 = Math.abs((int) (startY - (mpsf / myStability.bint) * yRatio));

			mpsf = myStability.frames.get(i).allowableBMSeaNeg;
			int mdy21 = Math.abs((int) ((startY - (mpsf / myStability.bint) * yRatio)));

			// As for SF, a nonzero negative BM allowable decides whether both BM envelopes
			// advance. At the last frame they are closed to the zero row, and the legend is placed
			// 150 px from the right edge.
			if (mpsf != 0) {
				lgc.drawLine(mdx1, mdy1, mdx2, mdy2);
				lgc.drawLine(mdx11, mdy11, mdx21, mdy21);

				mdx1 = mdx2;
				mdy1 = mdy2;

				mdx11 = mdx21;
				mdy11 = mdy21;

			} else {
				if (i == frameCount - 1) {
					lgc.drawLine(mdx1, mdy1, mdx21, startY);
					lgc.drawLine(mdx11, mdy11, mdx21, startY);
					lgc.drawLine(LScanvas.getSize().x - 150, 247, LScanvas.getSize().x - 122, 247);

					lgc.drawString("Allow.BM", LScanvas.getSize().x - 120, 240);
				}
			}

			dx1 = dx2;
			dy1 = dy2;
			lgc.dispose();
		}

		// Max BM
		GC lgc = new GC(LScanvas);

		int maxBM = (int) (myStability.maxBendingFrameIndex);
		int x = startX + (int) ((myStability.frames.get(maxBM).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp())
				* xRatio);

		dx1 = x;
		dx2 = x;
		dy1 = startY;
		dy2 = startY - (int) ((myStability.maxBendingMoment / myStability.bint) * yRatio);

		lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
		lgc.drawLine(dx1, dy1, dx2, dy2);

		// Max SF
		int maxSF = (int) (myStability.maxShearForceFrameIndex);
		x = startX + (int) ((myStability.frames.get(maxSF).frameDistanceFromAP / myVessel.getPVesselDTO().getLbp()) * xRatio);

		dx1 = x;
		dx2 = x;
		dy1 = startY;
		dy2 = startY - (int) ((myStability.maxShearForce / myStability.sint) * yRatio);

		lgc.setLineStyle(SWT.LINE_DOT);
		lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
		lgc.drawLine(dx1, dy1, dx2, dy2);
		lgc.setLineStyle(SWT.LINE_SOLID);

		// Zero line and (+)or(-) Print
		dx1 = 10;
		dx2 = LScanvas.getSize().x - 30;
		dy1 = yDiff + (5 * yRatio) + 3;
		dy2 = dy1;

		lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));
		lgc.drawLine(dx1, dy1, dx2, dy2);

		lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));
		dx1 = startX - 30;
		dy1 = 17;
		lgc.drawString("(+) Hogging", dx1, dy1);

		dx1 = startX - 30;
		dy1 = LScanvas.getSize().y - 28;
		lgc.drawString("(-) Sagging", dx1, dy1);

		lgc.dispose();
	}

	/**
	 * Draws one overlay on the canvas after the base graph: 1 hatch weights, 2 tanks, 3 SF/BM
	 * percentages; any other value draws nothing. Lengthwise positions use pos / LBP * 460 + 10
	 * and then gain another 30 px when drawn, which lines them up with the frame ticks.
	 */
	private void CargoTankDraw(int iIndex) {
		int xDiff = 260;
		int xRatio = 460; // graph width in pixels
		int startY = 152; // y position of the zero line

		double lsp, lsf, lss, lsa;

		switch (iIndex) {
		case 1: // Cargo
			boolean isUseMidShipInStowageLCG = TableBasis.getInstance().isUseMidShipInStowageLCG();

			// For each hatch, weights are summed over its bays from two entries of comparts per
			// bay, at offsets 400 and 200 from the bay index.
			for (int i = 0; i < (myVessel.getDVesselDTO().getMaxHatch()); i++) {
				double weight = 0;

				for (int j = myVessel.getHatch(i).getStartBay(); j <= myVessel.getHatch(i).getEndBay(); j++) {
					weight = weight + myStability.comparts[j + 400].weight + myStability.comparts[j + 200].weight;
				}

				// The hatch span depends on its bay count (three bays, two bays, or otherwise the
				// parity of the start bay number), which picks the compartment whose LCG is used
				// and a fixed half-width of 6.09 or 3.04. When LCGs are midship-based, LBP / 2 is
				// added first.
				if (myVessel.getHatch(i).getEndBay() - myVessel.getHatch(i).getStartBay() == 2) {
					if (isUseMidShipInStowageLCG) {
						lsa = (((myVessel.getPVesselDTO().getLbp() / 2) + myStability.comparts[myVessel.getHatch(i).getStartBay()
								+ 401].lcg) - 6.09) / myVessel.getPVesselDTO().getLbp() * xRatio + 10;
						lsf = (((myVessel.getPVesselDTO().getLbp() / 2) + myStability.comparts[myVessel.getHatch(i).getStartBay()
										+ 401].lcg) + 6.09) / myVessel.getPVesselDTO().getLbp() * xRatio + 10;
					} else {
						lsa = ((myStability.comparts[myVessel.getHatch(i).getStartBay() + 401].lcg) - 6.09)
								/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
						lsf = ((myStability.comparts[myVessel.getHatch(i).getStartBay()
								+ 401].lcg) + 6.09)/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
					}
				} else if (myVessel.getHatch(i).getEndBay() - myVessel.getHatch(i).getStartBay() == 1) {
					if (isUseMidShipInStowageLCG) {
						lsa = (((myVessel.getPVesselDTO().getLbp() / 2) + myStability.comparts[myVessel.getHatch(i).getEndBay()
								+ 400].lcg) - 3.04) / myVessel.getPVesselDTO().getLbp() * xRatio + 10;
						lsf = (((myVessel.getPVesselDTO().getLbp() / 2) + myStability.comparts[myVessel.getHatch(i).getStartBay()
										+ 400].lcg) + 3.04) / myVessel.getPVesselDTO().getLbp() * xRatio + 10;
					} else {
						lsa = ((myStability.comparts[myVessel.getHatch(i).getEndBay() + 400].lcg) - 3.04)
								/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
						lsf = ((myStability.comparts[myVessel.getHatch(i).getStartBay()
								+ 400].lcg) + 3.04)/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
					}
				} else {
					int xR = Integer.parseInt(myVessel.getBay(myVessel.getHatch(i).getStartBay()).getBayNo()) % 2;
					if (xR == 0) {
						if (isUseMidShipInStowageLCG) {
							lsa = (((myVessel.getPVesselDTO().getLbp() / 2) + myStability.comparts[myVessel.getHatch(i).getStartBay()
									+ 400].lcg) - 6.09) / myVessel.getPVesselDTO().getLbp() * xRatio + 10;
							lsf = (((myVessel.getPVesselDTO().getLbp() / 2) + myStability.comparts[myVessel.getHatch(i).getStartBay()
										+ 400].lcg) + 6.09) / myVessel.getPVesselDTO().getLbp() * xRatio + 10;
						} else {
							lsa = ((myStability.comparts[myVessel.getHatch(i).getStartBay() + 400].lcg) - 6.09)
									/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
							lsf = ((myStability.comparts[myVessel.getHatch(i).getStartBay()
									+ 400].lcg) + 6.09)/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
						}
					} else {
						if (isUseMidShipInStowageLCG) {
							lsa = (((myVessel.getPVesselDTO().getLbp() / 2) + myStability.comparts[myVessel.getHatch(i).getStartBay()
									+ 400].lcg) - 3.04) / myVessel.getPVesselDTO().getLbp() * xRatio + 10;
							lsf = (((myVessel.getPVesselDTO().getLbp() / 2) + myStability.comparts[myVessel.getHatch(i).getStartBay()
									+ 400].lcg) + 3.04) / myVessel.getPVesselDTO().getLbp() * xRatio + 10;
						} else {
							lsa = ((myStability.comparts[myVessel.getHatch(i).getStartBay() + 400].lcg) - 3.04)
									/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
							lsf = ((myStability.comparts[myVessel.getHatch(i).getStartBay()
									+ 400].lcg) + 3.04)/ myVessel.getPVesselDTO().getLbp() * xRatio + 10;
						}
					}
				}
				// Keeps the aft edge from going left of the graph origin.
				if (lsa < 10) {
					lsa = 10;
				}
				// Bar height is weight / 40 px above the zero row, so a weight of 2000 gives a bar
				// from y 102 down to 152.
				lsp = startY - weight / 40;

				// The hatch number is drawn at the centre of its span, moved 6 px left.
				LgTextDraw(i + 1, (int) ((((lsa + lsf) / 2) - 6)) + 30);
				LgDraw((int) (lsa) + 30, (int) lsp, (int) ((lsf - lsa)), (int) ((startY - lsp)), 4);

			}
			break;
		case 2: // Tank
			// Index k is shared by myVessel's tank list, myStability.tanks and
			// myStability.comparts, so these must line up. Tanks with a zero midPort or midStbd
			// are skipped.
			for (int k = 0; k < myVessel.getTankList().size(); k++) {
				if ((myStability.tanks[k].midPort != 0) && (myStability.tanks[k].midStbd != 0)) {

					TankInfo TankCust = myVessel.getTankList().get(k);

					boolean isUseMidship = false;

					// Frame-based tank limits go through frameToDistanceFromAP, which already adds
					// LBP / 2 when the vessel's frames are midship-based. Distance-based limits
					// add LBP / 2 here when the tank table is midship-based.
					if(OasisDataManager.getMyVessel().getTableBasis().isUseFrameInTankArrange()) {
						isUseMidship = OasisDataManager.getMyVessel().getTableBasis().isUseMidShipinFrame();
						if(!isUseMidship) {
							lsa = (frameToDistanceFromAP(TankCust.getFwdDist()) / myVessel.getPVesselDTO().getLbp() * xRatio) + 10;
							lsf = (frameToDistanceFromAP(TankCust.getAftDist()) / myVessel.getPVesselDTO().getLbp() * xRatio) + 10;
						} else {
							lsa = (frameToDistanceFromAP(TankCust.getFwdDist()) 
									/ myVessel.getPVesselDTO().getLbp() * xRatio) + 10;
							lsf = (frameToDistanceFromAP(TankCust.getAftDist()) 
									/ myVessel.getPVesselDTO().getLbp() * xRatio) + 10;
						}
					} else {
						isUseMidship = OasisDataManager.getMyVessel().getTableBasis().isUseMidShipInTankArrange();
						if(!isUseMidship) {
							lsa = TankCust.getFwdDist() / myVessel.getPVesselDTO().getLbp() * xRatio + 10;
							lsf = TankCust.getAftDist() / myVessel.getPVesselDTO().getLbp() * xRatio + 10;
						} else {
							lsa = (((myVessel.getPVesselDTO().getLbp() / 2) + TankCust.getFwdDist()) 
									/ myVessel.getPVesselDTO().getLbp() * xRatio) + 10;
							lsf = (((myVessel.getPVesselDTO().getLbp() / 2) + TankCust.getAftDist()) 
									/ myVessel.getPVesselDTO().getLbp() * xRatio) + 10;
						}
					}

					// Outline top and bottom come from the port and starboard values at 0.7 px per
					// unit. lsa uses the forward limit and lsf the aft limit, so the width can be
					// negative.
					lsp = startY - TankCust.getMidPrt() * 0.7;

					lss = startY - TankCust.getMidStb() * 0.7;

					LgDrawTk((int) (lsa) + 30, (int) (lsp), (int) ((lsf - lsa)), (int) ((lss - lsp)), 0, myStability.tanks[k].tankNo);

					if (myStability.comparts[k].volume > 0) {
						// The fill rises from the bottom in proportion to volume percent. With lsp
						// 100, lss 152 and a volume of 50, pcnt = 152 - 25 - 1 = 126, which gives
						// a 26 px fill.
						double pcnt = lss - ((lss - lsp - 2) / 100 * myStability.comparts[k].volume) - 1;
						LgDrawTk((int) (lsa) + 30, (int) (pcnt), (int) ((lsf - lsa)), (int) ((lss - pcnt)), 1,
								myStability.tanks[k].tankNo);
					}
				}
			}
			break;
		case 3: // Stress
			int fra = 0;
			int frameCount = myStability.frames.size();
			for (int i = fra; i < frameCount; i++) {
				// Stress bars are centred on midship: X = (dist - LBP/2) / LBP * 460 + 263, so
				// midship lands at x 263.
				double X = ((myStability.frames.get(i).frameDistanceFromAP - myVessel.getPVesselDTO().getLbp() / 2)
						/ myVessel.getPVesselDTO().getLbp()) * xRatio;

				X = X + xDiff + 3;

				if (myStability.frames.get(i).allowableSFSeaPos > 0) {
					// Each percent is drawn at 0.75 px per percent, so 100% is 75 px tall. Harbour
					// SF is 5 px wide at X-5 and sea SF 3 px at X-8, in colours 1 and 2.
					LgDraw((int) X - 5, (int) (startY - myStability.shearForcePercentHarbour.get(i) * 0.75), 5,
							(int) (myStability.shearForcePercentHarbour.get(i) * 0.75), 1);

					LgDraw((int) X - 8, (int) (startY - myStability.shearForcePercentSeagoing.get(i) * 0.75), 3,
							(int) (myStability.shearForcePercentSeagoing.get(i) * 0.75), 2);
				}

				if (myStability.frames.get(i).allowableBMSeaPos > 0) {
					// BM bars sit to the right of X: harbour at X+3 in colour 3 and sea at X in
					// colour 4. They are shown only when a positive allowable BM exists.
					LgDraw((int) X + 3, (int) (startY - myStability.bendingMomentPercentHarbour.get(i) * 0.75), 5,
							(int) (myStability.bendingMomentPercentHarbour.get(i) * 0.75), 3);

					LgDraw((int) X, (int) (startY - myStability.bendingMomentPercentSeagoing.get(i) * 0.75), 3,
							(int) (myStability.bendingMomentPercentSeagoing.get(i) * 0.75), 4);
				}

			}
		default:
			break;
		}
	}

	/**
	 * Scans each consecutive frame pair, skipping pairs whose numbers do not parse, and passes the
	 * pair that brackets frameNo to MathLibrary.linearInterpolation. A later bracketing pair
	 * overwrites an earlier one. If none bracket, the result stays -100, plus LBP / 2 under the
	 * midship flag.
	 */
	private float frameToDistanceFromAP(float frameNo) {

		boolean isUseMidShipinFrame = myVessel.getTableBasis().isUseMidShipinFrame();
		int frameCount = myVessel.getFrameList().size();
		float basis = Float.valueOf(frameNo);
		String currFrNo;
		String nextFrNo;
		float currNo;
		float nextNo;
		float currDist;
		float nextDist;
		float result = -100f;

		for (int i = 0; i < frameCount - 1; i++) {
			currFrNo = this.myVessel.getFrameList().get(i).getFrameNo();
			nextFrNo = this.myVessel.getFrameList().get(i + 1).getFrameNo();
			try {
				currNo = Float.valueOf(currFrNo);
				nextNo = Float.valueOf(nextFrNo);
			} catch (Exception e) {
				continue;
			}

			currDist = this.myVessel.getFrameList().get(i).getDistance();
			nextDist = this.myVessel.getFrameList().get(i + 1).getDistance();
			if (currNo <= basis && basis <= nextNo) {
				result = MathLibrary.linearInterpolation(currNo, currDist, nextNo, nextDist, basis);
			}
		}

		if (isUseMidShipinFrame == true) {
			result += myVessel.getPVesselDTO().getLbp() / 2;
			return result;
		} else {
			return result;
		}

	}

	/**
	 * Draws the number in red at a fixed y of 135, without filling the text background.
	 */
	private void LgTextDraw(int i, int iX) {
		Color TColor = SharedColors.COLOR_RED;
		GC Tgc = new GC(LScanvas);
		Tgc.setForeground(TColor);
		Tgc.drawString(String.valueOf(i), iX, 135, true);

		Tgc.dispose();

	}

	/**
	 * iColor selects the fill: 1 blue, 2 RGB(51,255,0), 3 red, anything else RGB(255,205,0). Fills
	 * are drawn at alpha 150, so overlapping bars stay visible; a negative width fills to the left
	 * of cX.
	 */
	private void LgDraw(int cX, int cY, int cW, int cH, int iColor) {
		Color CTColor = SharedColors.COLOR_BLUE; // iColor 1
		Color CTColor1 = ResourceManager.getColor(51, 255, 0); // 2
		Color CTColor2 = SharedColors.COLOR_RED; // 3
		Color CTColor3 = ResourceManager.getColor(255, 205, 0); // ETC..

		GC CTgc = new GC(LScanvas);

		if (iColor == 1) {
			CTgc.setBackground(CTColor);
		} else if (iColor == 2) {
			CTgc.setBackground(CTColor1);
		} else if (iColor == 3) {
			CTgc.setBackground(CTColor2);
		} else {
			CTgc.setBackground(CTColor3);
		}

		CTgc.setAlpha(150);

		int width = cW;
		if (cW < 0) {
			width = Math.abs(cW);
			CTgc.fillRectangle(cX - width, cY, width, cH);
		} else {
			CTgc.fillRectangle(cX, cY, cW, cH);
		}

		CTgc.fillRectangle(cX, cY, cW, cH);
		CTgc.dispose();
	}

	private void LgDrawTk(int ix, int iy, int iwh, int iht, int iLf, int iTindex) {
		Color TkColor0 = SharedColors.COLOR_BLUE;
		Color TkColor1 = SharedColors.COLOR_RED;
		Color TkColor2 = ResourceManager.getColor(255, 0, 255);
		Color TkColor3 = ResourceManager.getColor(0, 255, 0);
		Color TkColor4 = ResourceManager.getColor(0, 255, 255);
		Color TkColor5 = SharedColors.COLOR_192_192_192;
		int TkIdx;

		// The colour is chosen by tank number range: 0-299, 300s, 400s, 500s, 600s, and anything
		// else, including negatives, grey.
		if ((iTindex >= 0) && (iTindex <= 299)) {
			TkIdx = 0;
		} else if ((iTindex >= 300) && (iTindex <= 399)) {
			TkIdx = 1;
		} else if ((iTindex >= 400) && (iTindex <= 499)) {
			TkIdx = 2;
		} else if ((iTindex >= 500) && (iTindex <= 599)) {
			TkIdx = 3;
		} else if ((iTindex >= 600) && (iTindex <= 699)) {
			TkIdx = 4;
		} else {
			TkIdx = 5;
		}

		GC CTgc = new GC(LScanvas);
		int width = iwh;
		Color tkColor = null;

		switch (TkIdx) {
		case 0:
			tkColor = TkColor0;
			break;
		case 1:
			tkColor = TkColor1;
			break;
		case 2:
			tkColor = TkColor2;
			break;
		case 3:
			tkColor = TkColor3;
			break;
		case 4:
			tkColor = TkColor4;
			break;
		case 5:
			tkColor = TkColor5;
			break;

		}

		CTgc.setAlpha(150);
		if ((TkIdx >= 0) && (TkIdx <= 5)) {
			CTgc.setForeground(tkColor);
			// Only iLf 1 fills; the outline below is drawn in every case. A negative width fills
			// to the left of ix.
			if (iLf == 1) {
				CTgc.setAlpha(150);
				CTgc.setBackground(tkColor);
				if (iwh < 0) {
					width = Math.abs(iwh);
					CTgc.fillRectangle(ix - width, iy, width, iht);
				} else {
					CTgc.fillRectangle(ix, iy, iwh, iht);
				}
			}
		}

		CTgc.drawRectangle(ix, iy, iwh, iht);
		CTgc.dispose();
	}

	/**
	 * Finds the adjacent bay pair whose hold LCGs bracket xLcg and returns their bay numbers
	 * joined by "-". It expects LCGs to decrease with list index, and returns "-" when no pair
	 * matches. Pairs start at list index 1, and any LCG that is not numeric throws.
	 */
	public String GetBayNo(float xLcg) {
		String xRes = "-";
		float xPos = xLcg - myVessel.getPVesselDTO().getLbp() / 2;

		for (int i = 1; i < myVessel.getDVesselDTO().getMaxBay() - 1; i++) {
			Bay BayCust = myVessel.getBayList().get(i);
			Bay BayCust1 = myVessel.getBayList().get(i + 1);

			boolean isUseMidShipInStowageLCG = TableBasis.getInstance().isUseMidShipInStowageLCG();
			// Outside midship mode, both sides are shifted by LBP / 2, which amounts to comparing
			// distances from AP. In midship mode, the shifted position is compared directly with
			// the stored LCGs.
			if (!isUseMidShipInStowageLCG) {
				if ((xPos <= (Float.parseFloat(BayCust.getLcgHold()) - myVessel.getPVesselDTO().getLbp() / 2))
						&& (xPos > (Float.parseFloat(BayCust1.getLcgHold()) - myVessel.getPVesselDTO().getLbp() / 2))) {
					xRes = new StringBuilder().append(BayCust.getBayNo()).append("-").append(BayCust1.getBayNo()).toString();
					return xRes;
				}
			} else {
				if ((xPos <= Float.parseFloat(BayCust.getLcgHold())) && (xPos > Float.parseFloat(BayCust1.getLcgHold()))) {
					xRes = new StringBuilder().append(BayCust.getBayNo()).append("-").append(BayCust1.getBayNo()).toString();
					return xRes;
				}
			}
		}

		return xRes;
	}

	/**
	 * Registers this view in the Stability listener list; dispose removes it.
	 */
	private void initialData() {
		Stability.addStabilityListener(this);
	}

	private void createActions() {
		minAction = new Action("Min", 32) {
			public void run() {
			}
		};
		minAction.setToolTipText("Minimize");
		minAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icon/tick.ico"));

		minAction.setChecked(
				store.getBoolean("plan.stability.logi.graph"));

		maxAction = new Action("Max") { //$NON-NLS-1$

			@Override
			public void run() {
			}
		};
		maxAction.setToolTipText("Maximize");
		maxAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icon/zoom_in.png"));

		// The listener is registered and the first fill is done here, so this method must run once
		// the widgets and data exist.
		initialData();
		FillItemData();
	}

	@Override
	public void setFocus() {
		// Moves focus to the grid so that Ctrl+C reaches its key listener.
		table.setFocus();
	}

	@Override
	public void dispose() {
		Stability.removeStabilityListener(this);
	}

	@Override
	public void changeStabilityResult() {
		FillItemData();
		if (tankLabelSelected)
			CargoTankDraw(2);
		else if (cargoLabelSelected)
			CargoTankDraw(1);
		else if (stressLabelSelected)
			CargoTankDraw(3);
	}

	@Override
	public void changeTankResult() {
		FillItemData();
		if (tankLabelSelected)
			CargoTankDraw(2);
		else if (cargoLabelSelected)
			CargoTankDraw(1);
		else if (stressLabelSelected)
			CargoTankDraw(3);
	}

	/**
	 * Clamps colIndex into the grid's column range; for example, 7 on a four-column grid becomes
	 * 3. The editor is at least the column width minus 20 and at least 18 px high.
	 */
	protected Object getGridEditor(Grid grid, GridItem item, int colIndex, EDIT_TYPE type, boolean editable) {
		int col = colIndex;

		if (colIndex < 0) {
			col = 0;
		} else if ((grid.getColumnCount() - 1) < colIndex) {
			col = grid.getColumnCount() - 1;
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
			StyledText txt = new StyledText(grid, SWT.CENTER);
			txt.setFont(font);
			editor.setEditor(txt, item, col);

			// Read-only text keeps the default cursor by resetting it on mouse move and mouse up.
			if (!editable) {
				txt.setEditable(editable);

				txt.addMouseListener(new MouseListener() {

					@Override
					public void mouseUp(MouseEvent e) {
						txt.setCursor(null);
					}

					@Override
					public void mouseDown(MouseEvent e) {

					}

					@Override
					public void mouseDoubleClick(MouseEvent e) {

					}
				});
				txt.addMouseMoveListener(new MouseMoveListener() {

					@Override
					public void mouseMove(MouseEvent e) {
						txt.setCursor(null);
					}
				});
			}
			return txt;
		} else {
			Label txt = new Label(grid, SWT.CENTER | SWT.BORDER);
			txt.setFont(font);
			editor.setEditor(txt, item, col);

			return txt;
		}
	}

	/**
	 * Unchecks all four labels and clears their flags, then checks only the one for num and asks
	 * the canvas to repaint. A num outside 0 to 3 leaves all four unchecked and does not repaint.
	 */
	private void arrangeLabel(int num) {
		generalLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png")); //$NON-NLS-1$ //$NON-NLS-2$
		cargoLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png")); //$NON-NLS-1$ //$NON-NLS-2$
		stressLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png")); //$NON-NLS-1$ //$NON-NLS-2$
		tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_00.png")); //$NON-NLS-1$ //$NON-NLS-2$
		generalLabelSelected = false;
		cargoLabelSelected = false;
		stressLabelSelected = false;
		tankLabelSelected = false;

		switch (num) {
		case 0:
			generalLabel
					.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png")); //$NON-NLS-1$ //$NON-NLS-2$
			generalLabelSelected = true;
			LScanvas.redraw();
			break;
		case 1:
			cargoLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png")); //$NON-NLS-1$ //$NON-NLS-2$
			cargoLabelSelected = true;
			LScanvas.redraw();
			break;
		case 2:
			tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png")); //$NON-NLS-1$ //$NON-NLS-2$
			tankLabelSelected = true;
			LScanvas.redraw();
			break;
		case 3:
			stressLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/etc/check_box_01.png")); //$NON-NLS-1$ //$NON-NLS-2$
			stressLabelSelected = true;
			LScanvas.redraw();
			break;
		}
	}

}
