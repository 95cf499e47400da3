/*
 * Shows longitudinal strength for the plan: a table of per-frame values and allowances from the
 * static StabilityOld arrays, two summary fields, and a canvas graph of the SF and BM curves
 * against their allowed envelopes. createPartControl builds the widgets, then createActions
 * registers the view as a stability listener and runs a first FillItemData. FillItemData is the
 * one refresh path; it rebuilds the rows, the summary text and the whole graph by painting onto
 * the canvas with new GCs. Four check-box labels form one exclusive choice kept in four boolean
 * flags. After each FillItemData from a paint or a listener callback, CargoTankDraw adds a cargo,
 * tank or stress overlay for whichever flag is set.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.menu.ui.part.PlanStatusView;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.stability.obj.IStabilityListener;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.client.plan.stability.old.data.StabilityOld;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.vessel.Bay;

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
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The view is added as a stability listener in initialData and removed in dispose; both listener
 * callbacks refresh the same way the canvas paint listener does.
 */
public class LongStressFormOld extends AbstractParentView implements IStabilityListener {

	/**
	 * Formats frame names under the graph's baseline as whole numbers with no decimals.
	 */
	protected DecimalFormat df0 = new DecimalFormat("0");
	private Action maxAction;
	private Action minAction;

	private Vessel myVessel;
	private StabilityOld myStability;

	private Grid table;
	private Canvas LScanvas;
	private StyledText txtDisplacement_1;
	private StyledText txtDisplacement;

	public static final String ID = "com.evratia.client.plan.stability.view.LongStressFormOld";
	public static final String HEAD = "Longitudinal Stress";

	private Color redcolor = SharedColors.COLOR_RED;
	private Color blackcolor = SharedColors.COLOR_BLACK;
	private Label generalLabel;
	private Label cargoLabel;
	private Label tankLabel;
	private Label stressLabel;

	/**
	 * arrangeLabel leaves at most one of these four flags true. General starts selected, so a
	 * fresh view paints the graph with no overlay.
	 */
	private boolean generalLabelSelected = true;
	
	private boolean cargoLabelSelected = false;
	private boolean tankLabelSelected = false;
	private boolean stressLabelSelected = false;

	private final Color COLOR_125_126_128 = ResourceManager.getColor(125, 126, 128);
	private final Color COLOR_57_84_163 = ResourceManager.getColor(57, 84, 163);
	private final Color COLOR_235_33_36 = ResourceManager.getColor(235, 33, 36);

	/**
	 * Holds the plan.stability.logi.graph flag that minAction toggles and reads back.
	 */
	IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	/**
	 * Three panes, top to bottom: the check-box row, the graph canvas and the two tables.
	 */
	SashForm sashForm;
	/**
	 * Bottom sash pane; its height sets the stretched height of table in the resize listener.
	 */
	Composite container;

	@Override
	public void createPartControl(Composite parent) {
		// A scrolled composite wraps a fixed-layout area, so scrollbars can appear when the parent
		// is smaller than the content; the sash inside is placed with absolute bounds.
		parent.setLayout(new FillLayout());
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(SharedColors.COLOR_WHITE);

		Composite childComp = new Composite(parentComp, SWT.NONE);
		childComp.setBackground(SharedColors.COLOR_WHITE);
		childComp.setLayout(new FillLayout(SWT.VERTICAL));
		
		Composite composite_1 = new Composite(childComp, SWT.NONE);
		// With a null layout nothing sizes the sash automatically; its size is set here and again
		// in the resize listener below.
		composite_1.setLayout(null);

		sashForm = new SashForm(composite_1, SWT.BORDER | SWT.VERTICAL);
		sashForm.setBounds(0, 0, 595, 580);
		sashForm.setBackground(SharedColors.COLOR_WHITE);

		Composite composite_2 = new Composite(sashForm, SWT.NONE);
		composite_2.setLayout(null);
		composite_2.setBackground(SharedColors.COLOR_WHITE);

		// Each of the four image labels works as a check box. A mouse-down passes its index (0
		// general, 1 cargo, 2 tank, 3 stress) to arrangeLabel, which swaps images and flags and
		// requests a redraw. The boxes are 75 px apart from x=275, and each caption sits 20 px to
		// the right of its box.
		generalLabel = new Label(composite_2, SWT.NONE);
		generalLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/plan/button/stab/etc/check_box_01.png"));
		generalLabel.setBounds(275, 10, 16, 16);
		generalLabel.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
			}

			@Override
			public void mouseDown(MouseEvent e) {
				arrangeLabel(0);
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});

		final Label generalLabelName = new Label(composite_2, SWT.NONE);
		generalLabelName.setText("general");
		generalLabelName.setBackground(SharedColors.COLOR_WHITE);
		generalLabelName.setBounds(275 + 20, 10, 50, 16);

		cargoLabel = new Label(composite_2, SWT.NONE);
		cargoLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/plan/button/stab/etc/check_box_00.png"));
		cargoLabel.setBounds(275 + 75, 10, 16, 16);
		cargoLabel.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
			}

			@Override
			public void mouseDown(MouseEvent e) {
				arrangeLabel(1);
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});

		final Label cargoLabelName = new Label(composite_2, SWT.NONE);
		cargoLabelName.setText("Cargo");
		cargoLabelName.setBackground(SharedColors.COLOR_WHITE);
		cargoLabelName.setBounds(275 + 75 + 20, 10, 50, 16);

		tankLabel = new Label(composite_2, SWT.NONE);
		tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/plan/button/stab/etc/check_box_00.png"));
		tankLabel.setBounds(275 + 150, 10, 16, 16);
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

		final Label tankLabelName = new Label(composite_2, SWT.NONE);
		tankLabelName.setText("Tank");
		tankLabelName.setBackground(SharedColors.COLOR_WHITE);
		tankLabelName.setBounds(275 + 150 + 20, 10, 50, 16);

		stressLabel = new Label(composite_2, SWT.NONE);
		stressLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/plan/button/stab/etc/check_box_00.png"));
		stressLabel.setBounds(275 + 225, 10, 16, 16);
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

		final Label stressLabelName = new Label(composite_2, SWT.NONE);
		stressLabelName.setText("Stress");
		stressLabelName.setBackground(SharedColors.COLOR_WHITE);
		stressLabelName.setBounds(275 + 225 + 20, 10, 50, 16);

		Composite composite = new Composite(sashForm, SWT.NONE);
		composite.setLayout(null);
		composite.setBackground(SharedColors.COLOR_WHITE);

		LScanvas = new Canvas(composite, SWT.BORDER);
		LScanvas.setBounds(10, 0, 575, 300);
		LScanvas.setFont(SharedColors.SYSTEM_FONT_8);
		LScanvas.setBackground(SharedColors.COLOR_WHITE);
		LScanvas.setLayout(new FillLayout(SWT.HORIZONTAL));
		// Every repaint rebuilds the table and graph through FillItemData, then adds at most one
		// overlay. The else-if chain gives tank priority over cargo and cargo over stress,
		// although arrangeLabel never sets more than one flag.
		LScanvas.addPaintListener(new PaintListener() {
			@Override
			public void paintControl(PaintEvent e) {
				FillItemData();
				if (tankLabelSelected) {
					CargoTankDraw(2);
				} else if (cargoLabelSelected) {
					CargoTankDraw(1);
				} else if (stressLabelSelected) {
					CargoTankDraw(3);
				}
			}
		});

		container = new Composite(sashForm, SWT.NONE);
		container.setLayout(null);
		container.setBackground(SharedColors.COLOR_WHITE);

		// 상
		ProfileGridTableViewer newGrid = new ProfileGridTableViewer(container, SWT.NONE);
		// A one-row grid acts as a summary strip. Columns 0 and 2 get coloured caption labels, and
		// columns 1 and 3 get read-only StyledText fields that FillItemData fills with the maximum
		// SF and BM.
		Grid grid = newGrid.getGrid();
		grid.setBounds(10, 12, 570, 20);
	

		int[] widths1 = new int[] { 100, 180, 100, 180 };
		int[] aligns = { SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER };
		newGrid.setExceptCell(new int[] { 0,1, 2, 3  });
		String[] titiles1 = new String[] { "", "", "", ""};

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

		GridItem labelItem = new GridItem(newGrid.getGrid(), SWT.NULL);
		labelItem.setText(0, "Max SF/Frame No.");
		labelItem.setText(1, "");
		labelItem.setText(2, "Max.BM/Distance");
		labelItem.setText(3, "");
		labelItem.setHeight(20);
		
		// getGridEditor places a widget over the cell, on top of the cell text set just above.
		Label displacementmLabel = (Label) getGridEditor(newGrid.getGrid(), labelItem, 0, EDIT_TYPE.LABEL,
				false);
		displacementmLabel.setBackground(COLOR_57_84_163);
		displacementmLabel.setForeground(SharedColors.COLOR_WHITE);
		displacementmLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		displacementmLabel.setText("Max.SF/Frame No.");
		
		// Read-only field; FillItemData writes smax and sfr here.
		txtDisplacement = (StyledText) getGridEditor(newGrid.getGrid(), labelItem, 1, EDIT_TYPE.TEXT,
				false);
	

		txtDisplacement.setForeground(COLOR_125_126_128);
		txtDisplacement.setFont(SharedColors.SYSTEM_FONT_9_B);

		Label displacementmLabel_1 = (Label) getGridEditor(newGrid.getGrid(), labelItem, 2, EDIT_TYPE.LABEL,
				false);
		displacementmLabel_1.setBackground(COLOR_235_33_36);
		displacementmLabel_1.setForeground(SharedColors.COLOR_WHITE);
		displacementmLabel_1.setFont(SharedColors.SYSTEM_FONT_9_B);
		displacementmLabel_1.setText("Max.BM/Distance");
		
		txtDisplacement_1 = (StyledText) getGridEditor(newGrid.getGrid(), labelItem, 3, EDIT_TYPE.TEXT,
				false);

		txtDisplacement_1.setForeground(COLOR_125_126_128);
		txtDisplacement_1.setFont(SharedColors.SYSTEM_FONT_9_B);

		// Ten columns: the bay range, the frame name, then for SF and again for BM a value, its
		// allowance and two percentage columns headed Sea and Port.
		int[] widths = new int[] { 60, 50, 60, 60, 50, 50, 60, 60, 50, 50 };
		String[] titles = new String[] { "Bay", "Fr", "SF kt", "Allow", "Sea", "Port", "BM ktm", "Allow", "Sea",
				"Port" };
		int[] alignments = new int[] { SWT.CENTER, SWT.RIGHT, SWT.RIGHT, SWT.CENTER, SWT.CENTER, SWT.RIGHT, SWT.RIGHT,
				SWT.CENTER, SWT.CENTER, SWT.CENTER };

		ProfileGridTableViewer tvLong = new ProfileGridTableViewer(container, SWT.V_SCROLL, false);
		table = tvLong.getGrid();
		table.setBounds(10, 38, 570, 188);

		tvLong.setExceptCell(new int[] { 0,1, 2, 3, 4, 5, 6, 7, 8, 9  });
		table.setSelectionEnabled(false);
		table.setCellSelectionEnabled(false);
		tvLong.setTitleWidth(widths);
		tvLong.setTitleColumns(titles);
		tvLong.setColumnsAlign(alignments);
		table.setBackground(SharedColors.COLOR_WHITE);
		table.setLinesVisible(true);
		table.setFont(SharedColors.SYSTEM_FONT_9);
		table.setHeaderVisible(true);

		Label lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setBounds(5, 5, 581, 31);

		// Splits the sash height 28:310:224 among the check-box row, the graph and the tables.
		sashForm.setWeights(new int[] { 28, 310, 224 });

		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewPart part = window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		// This runs only when the status view is already open; it removes that view's stability
		// listener and re-adds its stability info.
		if (part != null) {
			((PlanStatusView) part).removeStabilityListener();
			((PlanStatusView) part).addStabilityInfo();
		}

		/** table data Initial */
		myVessel = StabilityManagerOld.getStabilityVessel();
		// Both references are read once here and used for all later drawing, so FillItemData
		// depends on them being set first.
		myStability = StabilityManagerOld.getStabilityData();
		// Only a negative gm raises the warning. FillItemData also stops at zero, so a gm of
		// exactly 0 leaves the table and graph empty and shows no message.
		if (StabilityOld.gm < 0) {
			PlanMessageHandler.handleMessage(5, "plan.warning.stability.gm");
		}

		composite_1.addControlListener(new ControlAdapter() {
			@Override
			public void controlResized(ControlEvent arg0) {
				// The sash follows composite_1's size. The data table keeps its width and top and
				// grows down to the bottom of container: at a container height of 300 and a table
				// top of 38 it becomes 262 px tall.
				sashForm.setSize(composite_1.getSize());
				table.setSize(table.getSize().x, container.getSize().y - table.getLocation().y);
			}
		});

		// createActions also registers the listener and runs the first FillItemData, so it must
		// come after table, the canvas, both text fields and myVessel are set above.
		createActions();
		setSelectionListner(parent);

		// The child is packed to its preferred size before it becomes the scrolled content, so the
		// scrollbars measure from that size.
		childComp.pack();
		parentComp.setContent(childComp);
	}

	/**
	 * Rebuilds all displayed data from the static StabilityOld state: table rows, the two summary
	 * fields and the full graph. It runs on each canvas paint and each listener callback and draws
	 * straight onto the canvas with its own GCs, so any overlay has to be drawn after it returns.
	 */
	public void FillItemData() {
		// Rows are cleared first, so when gm is not positive the early return below leaves an
		// empty table and draws nothing.
		table.removeAll();

		DecimalFormat fmt;
		DecimalFormat fmt1;
		DecimalFormat fmt2;
		DecimalFormat fmt3;
		DecimalFormat fmt4;

		fmt = (DecimalFormat) NumberFormat.getInstance();
		fmt1 = (DecimalFormat) NumberFormat.getInstance();
		fmt2 = (DecimalFormat) NumberFormat.getInstance();
		fmt3 = (DecimalFormat) NumberFormat.getInstance();
		fmt4 = (DecimalFormat) NumberFormat.getInstance();
		// fmt prints whole numbers for values and allowances, fmt1 prints the percentages, fmt2
		// prints the summary with grouping and one decimal (12345.67 gives 12,345.7), and fmt3
		// prints the axis tick labels.
		fmt = new DecimalFormat("#####0");
		fmt1 = new DecimalFormat("###0");
		fmt2 = new DecimalFormat("##,###.0");
		fmt3 = new DecimalFormat("#0");
		fmt4 = new DecimalFormat("###0.00");

		if (StabilityOld.gm <= 0) {
			return;

		} 
		// Walks frames 0 to frno inclusive; a frame gets a row only when psf[0] or pbm[0] is
		// positive. SF is read at i*2 and BM at i*4, the same indexes the graph reaches at each
		// frame with its two SF steps and four BM steps.
		for (int i = 0; i < StabilityOld.frno + 1; i++) {
			if (StabilityOld.fr[i].psf[0] > 0 || StabilityOld.fr[i].pbm[0] > 0) {
				GridItem Item = new GridItem(table, SWT.NULL);
				Item.setText(0, GetBayNo(StabilityOld.fr[i].fr));
				// na is parsed to a float, so "12" shows as "12.0"; a non-numeric name throws
				// NumberFormatException.
				float frName = Float.valueOf(StabilityOld.fr[i].na);
				Item.setText(1, String.valueOf(frName));
				Item.setText(2, fmt.format(StabilityOld.sf[i * 2]));

				Item.setBackground(0, SharedColors.COLOR_152_151_201);
				Item.setBackground(1, SharedColors.COLOR_152_151_201);
				// When fr[1].fac is -30000, gbm and gsf replace bm and sf, here and in the curves
				// below.
				if (StabilityOld.fr[1].fac == -30000) {
					Item.setText(6, fmt.format(StabilityOld.gbm[i * 4]));
				} else {
					Item.setText(6, fmt.format(StabilityOld.bm[i * 4]));
				}
				// The Allow column shows psf[1] when the SF value is negative and psf[0]
				// otherwise. Each percentage of 100 or more is shown in red.
				if (StabilityOld.fr[i].psf[0] > 0) {
					if (StabilityOld.sf[i * 2] < 0) {
						Item.setText(3, fmt.format(StabilityOld.fr[i].psf[1]));
					} else {
						Item.setText(3, fmt.format(StabilityOld.fr[i].psf[0]));
					}
					if (StabilityOld.sps[i] >= 100) {
						Item.setForeground(4, redcolor);
					} else {
						Item.setForeground(4, blackcolor);
					}
					Item.setText(4, fmt1.format(StabilityOld.sps[i]) + "%");

					if (StabilityOld.spp[i] >= 100) {
						Item.setForeground(5, redcolor);
					} else {
						Item.setForeground(5, blackcolor);
					}
					Item.setText(5, fmt1.format(StabilityOld.spp[i]) + "%");
				}
				if (StabilityOld.fr[i].pbm[0] > 0) {
					if (StabilityOld.bm[i * 4] < 0) {
						Item.setText(7, fmt.format(StabilityOld.fr[i].pbm[1]));
					} else {
						Item.setText(7, fmt.format(StabilityOld.fr[i].pbm[0]));
					}
					if (StabilityOld.bps[i] >= 100) {
						Item.setForeground(8, redcolor);
					} else {
						Item.setForeground(8, blackcolor);
					}
					Item.setText(8, fmt1.format(StabilityOld.bps[i]) + "%");
					if (StabilityOld.bpp[i] >= 100) {
						Item.setForeground(9, redcolor);
					} else {
						Item.setForeground(9, blackcolor);
					}
					Item.setText(9, fmt1.format(StabilityOld.bpp[i]) + "%");
				}

			}
		}
		// For example, smax 12345.67 with sfr 85 gives "12,345.7/FR. 85".
		String Value1 = fmt2.format(StabilityOld.smax) + "/" + "FR. " + StabilityOld.sfr;
		txtDisplacement.setText(Value1);
		String Value2 = fmt2.format(StabilityOld.bmax) + "/" + fmt2.format(StabilityOld.CP) + " M";
		txtDisplacement_1.setText(Value2);

		// Draw The Graph
		GC igc = new GC(LScanvas);
		int dx1 = 50, dx2 = 402, dy1 = 20, dy2 = 212;

		// Clear Canvas
		igc.fillRectangle(1, 1, LScanvas.getBounds().width, LScanvas.getBounds().height);
		// Draw Rectangle
		igc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// drawRectangle takes a width and height, so this box runs from (50,20) to x=452, y=232.
		igc.drawRectangle(dx1, dy1, dx2, dy2);

		// Draw First Text
		dx1 = 60;
		dy1 = 215;
		igc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
		igc.drawString("SF(KT)/1000", dx1, dy1);
		dx1 = 360;
		dy1 = 215;
		igc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
		igc.drawString("BM(T-M)/1000", dx1, dy1);
		igc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLACK));

		igc.dispose();
		// Gragh Cal & Draw
		for (int i = 1; i <= 7; i++) {
			// Left-axis ticks sit at y = 10 + 25*i, giving 35, 60, 85, 135, 160 and 185; i=4 is
			// the baseline y=110. Each label is sint*|4-i|/1000, so with sint 5000 the ticks at 35
			// and 185 both read 15, one above the baseline and one below.
			if (i == 4) {
				continue; // 4:0 Value
			}
			int y = 10 + (i * 25);
			GC lgc = new GC(LScanvas);
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
			dx1 = 50;
			dx2 = 55;
			dy1 = y;
			dy2 = y;
			lgc.drawLine(dx1, dy1, dx2, dy2);

			String Val = fmt3.format(StabilityOld.sint * Math.abs(4 - i) / 1000.0F);

			dx1 = 57;
			dy1 = y - 3;

			lgc.drawString(Val,dx1, dy1);
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLACK));
			lgc.dispose();
			// SF Value
		}

		for (int i = 1; i <= 7; i++) {
			// Right-axis ticks use the same spacing with bint. Each label ends one character width
			// before x=444: with a character width of 6, "15" starts at x=426.
			if (i == 4) {
				continue; // 4:0 Value
			}
			int y = 10 + (i * 25);
			GC lgc = new GC(LScanvas);
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
			dx1 = 445;
			dx2 = 450;
			dy1 = y;
			dy2 = y;
			lgc.drawLine(dx1, dy1, dx2, dy2);

			String Val = fmt3.format(StabilityOld.bint * Math.abs(4 - i) / 1000.0F);
			dx1 = 444 - (lgc.getCharWidth('a') * (Val.length() + 1));
			dy1 = y - 3;
			lgc.drawString(Val, dx1, dy1);
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLACK));
			lgc.dispose();
		}

		// 중간점 그리기(Frame NO, FR , CP(C) )
		for (int i = 1; i <= StabilityOld.frno; i++) {
			GC lgc = new GC(LScanvas);

			// 중간점
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_GRAY));

			// Maps a frame onto a 400 px axis as (Lbp/2 + fr/100)/Lbp*400. On a vessel with Lbp
			// 200, fr 0 gives 200, then +12 and the +40 below put the tick at x=252, crossing the
			// baseline from y=107 to 113.
			int x;
			// 400pixel-Display수
			x = (int) ((float) (myVessel.getPVesselDTO().getLbp() / 2.0F + (StabilityOld.fr[i].fr / 100))
					/ myVessel.getPVesselDTO().getLbp() * 400 + 12);

			// Fr 중간점
			dx1 = x + 40;
			dx2 = x + 40;
			dy1 = 107;
			dy2 = 113;
			lgc.drawLine(dx1, dy1, dx2, dy2);

			// Fr 번호 출력
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
			String Val = StabilityOld.fr[i].na;
			// A frame's name is drawn only when its psf[0] is positive, shifted left about 3 px
			// per character to sit roughly centred on the tick.
			if (StabilityOld.fr[i].psf[0] > 0) {
				dx1 = x + 40 - (Val.length() * 3) + 1;
				dy1 = 115;
				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
				Val = df0.format(Float.valueOf(Val));
				lgc.drawString(Val, dx1, dy1);
			}
			lgc.dispose();

		}

		dx1 = 50;
		// The SF curve starts at the left edge x=50. A value v maps to y = 110 - v/sint*25, so v
		// equal to sint lands on the first tick above the baseline.
		dy1 = 110 - (int) (StabilityOld.sf[2] / StabilityOld.sint * 25);
		// The upper and lower envelope lines start mirrored about the baseline at the allowance
		// height.
		int mdx1 = 50, mdx11 = 50, mdy1 = 110 - (int) (StabilityOld.fr[2].psf[0] / StabilityOld.sint * 25), mdy11 = 110
				+ (int) (StabilityOld.fr[2].psf[0] / StabilityOld.sint * 25); // MaxSF
		for (int i = 1; i <= StabilityOld.frno; i++) {

			// Draw Sf
			GC lgc = new GC(LScanvas);
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
			lgc.setLineStyle(SWT.LINE_DOT);
			float xf = (float) (myVessel.getPVesselDTO().getLbp() / 2.0F + (StabilityOld.fr[i - 1].fr / 100.0F))
					/ myVessel.getPVesselDTO().getLbp() * 400; // from offset
			// The pixel span between two frames is (fr[i]-fr[i-1])/100/Lbp*400 =
			// 4*(fr[i]-fr[i-1])/Lbp, and xi is half of it, so steps j=1 and j=2 reach the next
			// frame. With Lbp 200 and frames 1000 apart, the span is 20 px and xi is 10.
			float xi = (float) Math.abs((float) StabilityOld.fr[i].fr - StabilityOld.fr[i - 1].fr)
					/ myVessel.getPVesselDTO().getLbp() * 2; // interval

			for (int j = 1; j <= 2; j++) {
				// Frame i covers SF entries (i-1)*2+1 and (i-1)*2+2; frame 3, for example, uses 5
				// and 6.
				int x = (i - 1) * 2 + j;
				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
				lgc.setLineStyle(SWT.LINE_DOT);
				// Draw Mass SF
				if (StabilityOld.fr[1].fac == -30000) {
					dx2 = (int) (50 + xf + xi * j);
					dy2 = (int) (110 - (float) (StabilityOld.gsf[x] / StabilityOld.sint * 25));
					lgc.drawLine(dx1, dy1, dx2, dy2);
				} else {
					dx2 = (int) (50 + xf + xi * j);
					dy2 = (int) (110 - (float) ((StabilityOld.sf[x] / StabilityOld.sint * 25)));
					lgc.drawLine(dx1, dy1, dx2, dy2);
				}

				// Max SFDRAW
				float mpsf = 0;
				// 선내
				mpsf = (float) StabilityOld.fr[i].psf[0];

				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
				lgc.setLineStyle(SWT.LINE_SOLID);
				int mdx2 = (int) (50 + xf + xi * j);
				int mdx21 = (int) (50 + xf + xi * j);
				int mdy2 = (int) (110 - (float) (mpsf / StabilityOld.sint * 25));
				int mdy21 = Math.abs((int) (110 + (float) (mpsf / StabilityOld.sint * 25)));

				// The envelope points move on only at frames with a non-zero allowance, so a frame
				// without one is bridged by a straight segment. If the last frame has none, both
				// lines close to (400,110) and the Allow.SF legend is drawn.
				if (mpsf != 0) {
					lgc.drawLine(mdx1, mdy1, mdx2, mdy2); // sea
					lgc.drawLine(mdx11, mdy11, mdx21, mdy21); // port
					mdx1 = mdx2;
					mdy1 = mdy2;
					mdx11 = mdx21;
					mdy11 = mdy21;

				} else if (i == StabilityOld.frno) { // up to last frame
					lgc.drawLine(mdx1, mdy1, 400, 110); // sea
					lgc.drawLine(mdx11, mdy11, 400, 110); // port
					lgc.drawLine(140, 247, 168, 247);
					lgc.drawString("Allow.SF", 170, 240);
				}
				// mpsf 1-> 0 copy
				dx1 = dx2;
				dy1 = dy2;

			}
			lgc.setLineStyle(SWT.LINE_SOLID);
			lgc.dispose();
		}

		// Draw Bm

		dx1 = 50;
		// The BM curve and envelope repeat the SF scheme with bint as the scale and four steps per
		// frame.
		dy1 = 110 - (int) (StabilityOld.bm[4] / StabilityOld.bint * 25);
		mdx1 = 50;
		mdx11 = 50;
		mdy1 = 110 - (int) (StabilityOld.fr[4].pbm[0] / StabilityOld.bint * 25);
		mdy11 = 110 + (int) (StabilityOld.fr[4].pbm[0] / StabilityOld.bint * 25);

		for (int i = 1; i <= StabilityOld.frno; i++) {

			// Draw Bm
			GC lgc = new GC(LScanvas);
			lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));

			float xf = (float) (myVessel.getPVesselDTO().getLbp() / 2.0F + (StabilityOld.fr[i - 1].fr / 100.0F))
					/ myVessel.getPVesselDTO().getLbp() * 400; // from offset
			// xi is a quarter of the frame span 4*(fr[i]-fr[i-1])/Lbp, so steps j=1..4 reach the
			// next frame; in the 20 px example each step is 5 px.
			float xi = (float) Math.abs((float) StabilityOld.fr[i].fr - StabilityOld.fr[i - 1].fr)
					/ myVessel.getPVesselDTO().getLbp(); // interval
			for (int j = 1; j <= 4; j++) {
				// Frame i covers BM entries (i-1)*4+1 through (i-1)*4+4.
				int x = (i - 1) * 4 + j;
				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
				lgc.setLineStyle(SWT.LINE_SOLID);

				if (StabilityOld.fr[1].fac == -30000) {
					dx2 = (int) (50 + xf + xi * j);
					dy2 = (int) (110 - (float) (StabilityOld.gbm[x] / StabilityOld.bint * 25));
					lgc.drawLine(dx1, dy1, dx2, dy2);

				} else {
					dx2 = (int) (50 + xf + xi * j);
					dy2 = (int) (110 - (float) (StabilityOld.bm[x] / StabilityOld.bint * 25));
					lgc.drawLine(dx1, dy1, dx2, dy2);
				}

				// Max BM DRAW
				float mpsf = 0;
				lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_DARK_MAGENTA));
				lgc.setLineStyle(SWT.LINE_SOLID);
				// 선내 BM
				mpsf = (float) StabilityOld.fr[i].pbm[0];

				int mdx2 = (int) (50 + xf + xi * j);
				int mdx21 = (int) (50 + xf + xi * j);
				int mdy2 = Math.abs((int) (110 - (float) (mpsf / StabilityOld.bint * 25)));
				int mdy21 = Math.abs((int) (110 + (float) (mpsf / StabilityOld.bint * 25)));

				// As for SF, both envelope lines close to (400,110) at a last frame with no
				// allowance, and the Allow.BM legend is drawn at x=300 to 330.
				if (mpsf != 0) {
					lgc.drawLine(mdx1, mdy1, mdx2, mdy2); // sea
					lgc.drawLine(mdx11, mdy11, mdx21, mdy21); // port
					mdx1 = mdx2;
					mdy1 = mdy2;
					mdx11 = mdx21;
					mdy11 = mdy21;
				} else if (i == StabilityOld.frno) { // up to last frame
					lgc.drawLine(mdx1, mdy1, 400, 110); // sea
					lgc.drawLine(mdx11, mdy11, 400, 110); // port
					lgc.drawLine(300, 247, 328, 247);
					lgc.drawString("Allow.BM", 330, 240);
				}
				// mpsf 1-> 0 copy
				dx1 = dx2;
				dy1 = dy2;

			}
			lgc.dispose();
		}

		// CP draw
		GC lgc = new GC(LScanvas);
		int x;
		// The red BM marker goes at CP unless fac is -30000; then bmp picks the spot. An even bmp
		// uses frame bmp/2, and an odd bmp uses the midpoint of frames bmp/2 and bmp/2+1. For bmp
		// 7 that is frames 3 and 4, whose summed fr divided by 200 is their average divided by
		// 100.
		if (StabilityOld.fr[1].fac != -30000) {
			x = 50 + (int) ((float) (myVessel.getPVesselDTO().getLbp() / 2.0F + (StabilityOld.CP))
					/ myVessel.getPVesselDTO().getLbp() * 400);
		} else {
			if ((StabilityOld.bmp % 2) == 0) {
				x = 50 + (int) ((float) (myVessel.getPVesselDTO().getLbp() / 2.0F
						+ (StabilityOld.fr[(StabilityOld.bmp / 2)].fr / 100))
						/ myVessel.getPVesselDTO().getLbp() * 400);
			} else {
				int v = (StabilityOld.bmp / 2);
				x = 50 + (int) ((float) (myVessel.getPVesselDTO().getLbp() / 2.0F
						+ (StabilityOld.fr[v].fr + StabilityOld.fr[v + 1].fr) / 200) / myVessel.getPVesselDTO().getLbp()
						* 400);
			}
		}

		dx1 = x;
		dx2 = x;
		dy1 = 110;
		// The marker rises bmax/bint*25 px from the baseline.
		dy2 = 110 - (int) (StabilityOld.bmax / StabilityOld.bint * 25);
		lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_RED));
		lgc.drawLine(dx1, dy1, dx2, dy2);

		// The dotted blue SF marker uses the same even/odd rule with sfp and rises smax/sint*25
		// px.
		if ((StabilityOld.sfp % 2) == 0) {
			x = 50 + (int) ((float) (myVessel.getPVesselDTO().getLbp() / 2.0F
					+ (StabilityOld.fr[StabilityOld.sfp / 2].fr / 100))
					/ myVessel.getPVesselDTO().getLbp() * 400);
		} else {
			int v = (StabilityOld.sfp / 2);
			x = 50 + (int) ((float) (myVessel.getPVesselDTO().getLbp() / 2.0F
					+ (StabilityOld.fr[v].fr + StabilityOld.fr[v + 1].fr) / 200) / myVessel.getPVesselDTO().getLbp()
					* 400);
		}

		dx1 = x;
		dx2 = x;
		dy1 = 110;
		dy2 = 110 - (int) (StabilityOld.smax / StabilityOld.sint * 25);
		lgc.setLineStyle(SWT.LINE_DOT);
		lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));
		lgc.drawLine(dx1, dy1, dx2, dy2);
		lgc.setLineStyle(SWT.LINE_SOLID);

		// The baseline at y=110 is the zero of both axes.
		dx1 = 52;
		dx2 = 450;
		dy1 = 110;
		dy2 = 110;

		lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
		lgc.drawLine(dx1, dy1, dx2, dy2);

		lgc.setForeground(LScanvas.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
		dx1 = 50;
		dy1 = 3; // Text X,Y
		lgc.drawString("(+) Hogging", dx1, dy1);

		dx1 = 50;
		dy1 = 240; // Text X,Y
		lgc.drawString("(-) Sagging", dx1, dy1);

		lgc.dispose();
	}

	/**
	 * Paints one overlay on the graph: index 1 draws cargo weight per hatch, 2 draws tank outlines
	 * and fills, and 3 draws stress percentages per frame; any other index draws nothing. It must
	 * run after FillItemData, whose clearing fill would otherwise paint over it.
	 */
	private void CargoTankDraw(int iIndex) {

		int i;
		switch (iIndex) {
		case 1: // Cargo
			for (i = 0; i < myVessel.getDVesselDTO().getMaxHatch(); i++) {
				// weight
				double weight = 0;
				// A hatch's weight is the sum of w from a[j+400] and a[j+200] over each bay from
				// its start bay to its end bay, inclusive.
				for (int j = myVessel.getHatch(i).getStartBay(); j <= myVessel.getHatch(i).getEndBay(); j++) {
					weight += StabilityOld.a[j + 400].w + StabilityOld.a[j + 200].w;
				}

				double lsa;
				double lsf;
				// The horizontal extent is a bay's lg plus and minus 6.09 or 3.04, mapped onto the
				// 400 px axis with a 10 px offset. A span of 2 centres on start bay+1 with 6.09. A
				// span of 1 takes the aft end from the end bay and the forward end from the start
				// bay with 3.04. Otherwise the parity of the start bay's number picks 6.09 for
				// even and 3.04 for odd.
				if ((myVessel.getHatch(i).getEndBay() - myVessel.getHatch(i).getStartBay()) == 2) {
					lsa = 10 + (myVessel.getPVesselDTO().getLbp() / 2.0F
							+ StabilityOld.a[myVessel.getHatch(i).getStartBay() + 401].lg - 6.09)
							/ myVessel.getPVesselDTO().getLbp() * 400;
					lsf = 10 + (myVessel.getPVesselDTO().getLbp() / 2.0F
							+ StabilityOld.a[myVessel.getHatch(i).getStartBay() + 401].lg + 6.09)
							/ myVessel.getPVesselDTO().getLbp() * 400;
				} else if ((myVessel.getHatch(i).getEndBay() - myVessel.getHatch(i).getStartBay()) == 1) {
					lsa = 10 + (myVessel.getPVesselDTO().getLbp() / 2.0F
							+ StabilityOld.a[myVessel.getHatch(i).getEndBay() + 400].lg - 3.04)
							/ myVessel.getPVesselDTO().getLbp() * 400;
					lsf = 10 + (myVessel.getPVesselDTO().getLbp() / 2.0F
							+ StabilityOld.a[myVessel.getHatch(i).getStartBay() + 400].lg + 3.04)
							/ myVessel.getPVesselDTO().getLbp() * 400;
				}
				else {
					// getBayNo must parse as an integer here, or NumberFormatException is thrown.
					int xR = Integer.parseInt(myVessel.getBay(myVessel.getHatch(i).getStartBay()).getBayNo()) % 2;
					if (xR == 0) {
						lsa = 10 + (myVessel.getPVesselDTO().getLbp() / 2.0F
								+ StabilityOld.a[myVessel.getHatch(i).getStartBay() + 400].lg - 6.09)
								/ myVessel.getPVesselDTO().getLbp() * 400;
						lsf = 10 + (myVessel.getPVesselDTO().getLbp() / 2.0F
								+ StabilityOld.a[myVessel.getHatch(i).getStartBay() + 400].lg + 6.09)
								/ myVessel.getPVesselDTO().getLbp() * 400;
					} else {
						lsa = 10 + (myVessel.getPVesselDTO().getLbp() / 2.0F
								+ StabilityOld.a[myVessel.getHatch(i).getStartBay() + 400].lg - 3.04)
								/ myVessel.getPVesselDTO().getLbp() * 400;
						lsf = 10 + (myVessel.getPVesselDTO().getLbp() / 2.0F
								+ StabilityOld.a[myVessel.getHatch(i).getStartBay() + 400].lg + 3.04)
								/ myVessel.getPVesselDTO().getLbp() * 400;
					}

				}
				
				// The bar cannot start left of 10, which becomes the graph's left edge x=50 after
				// the +40 shift.
				if(lsa<10)  lsa = 10;
				// The bar rises weight/40 px above the baseline; a weight of 2000 gives a 50 px
				// bar whose top is at y=60.
				double lsp = 110 - weight / 40;
				// The 1-based hatch number is written 6 px left of the bar centre.
				LgTextDraw(i + 1, (int) ((lsa + lsf) / 2 - 6) + 40);
				LgDraw((int) lsa + 40, (int) lsp, (int) (lsf - lsa), (int) (110 - lsp), 4);

			}
			break;
		case 2: // Tank
			for (int k = 0; k < myVessel.getPVesselDTO().getMaxTank(); k++) {
				// A tank is skipped unless both pe and se are non-zero. The same index k selects
				// the TankInfo and the tk and a entries.
				if ((StabilityOld.tk[k].pe != 0 && StabilityOld.tk[k].se != 0)) {
					TankInfo TankCust = (TankInfo) myVessel.getTankList().get(k);

					// Fore and aft distances map onto the 400 px axis with offsets 16 and 14, and
					// the aft end is capped at 409. The port and starboard mid values scale by 0.8
					// from the baseline.
					double lsa = (TankCust.getFwdDist() / myVessel.getPVesselDTO().getLbp() * 400 + 16);
					double lsf = (TankCust.getAftDist() / myVessel.getPVesselDTO().getLbp() * 400 + 14);
					if (lsf > 399 + 10)
						lsf = 399 + 10;
					double lsp = 110 - TankCust.getMidPrt() * 0.8;
					double lss = 110 - TankCust.getMidStb() * 0.8;
					// Mode 0 draws only the outline, coloured by tank number.
					LgDrawTk((int) lsa + 227, (int) lsp, (int) (lsf - lsa), (int) (lss - lsp), 0,
							StabilityOld.tk[k].no);

					// A positive vol fills upward from the starboard edge in proportion to vol as
					// a percentage. With lsp 90, lss 130 and vol 50, the fill top is 130 - 0.38*50
					// - 1 = 110 and its height is 19.
					if (StabilityOld.a[k].vol > 0) {
						double pcnt = lss - ((lss - lsp - 2) / 100) * StabilityOld.a[k].vol - 1;
						LgDrawTk((int) lsa + 228, (int) pcnt, (int) (lsf - lsa - 2), (int) (lss - pcnt - 1), 1,
								StabilityOld.tk[k].no);
					}
				}
			}
			System.out.println("********************************************");
			break;
		case 3: // Stress
			int fra = 0;
			// When bonjean is set, frame 1 is skipped and the bars start at frame 2.
			if (StabilityOld.bonjean) {
				fra = 1;
			}
			for (i = 1 + fra; i <= StabilityOld.frno; i++) {
				// Uses the same frame mapping as the graph, shifted by 10 and then 40.
				double X = 10 + (float) (myVessel.getPVesselDTO().getLbp() / 2.0F + (StabilityOld.fr[i].fr / 100))
						/ myVessel.getPVesselDTO().getLbp() * 400; // from offset
				X = X + 40; // from offset
				// Each frame gets up to four bars, each percent*0.75 px tall, so 100% reaches
				// y=35: spp in blue at X-5, sps in 51,255,0 at X-8, bpp in red at X+3 and bps in
				// 255,205,0 at X.
				if (StabilityOld.fr[i].psf[0] > 0) {
					LgDraw((int) X - 5, (int) (110 - StabilityOld.spp[i] * 0.75), 5, (int) (StabilityOld.spp[i] * 0.75),
							1);
					LgDraw((int) X - 8, (int) (110 - StabilityOld.sps[i] * 0.75), 3, (int) (StabilityOld.sps[i] * 0.75),
							2);
				}
				if (StabilityOld.fr[i].pbm[0] > 0) {
					LgDraw((int) X + 3, (int) (110 - StabilityOld.bpp[i] * 0.75), 5, (int) (StabilityOld.bpp[i] * 0.75),
							3);
					LgDraw((int) X, (int) (110 - StabilityOld.bps[i] * 0.75), 3, (int) (StabilityOld.bps[i] * 0.75), 4);
				}
			}
			// allowable
			LgDraw(51, 35, 398, 0, 4); // alowable sf
			LgDraw(51, 185, 398, 0, 4); // alowable bm

			break;
		default:
			break;
		}
	}

	/**
	 * Writes i in red at fixed y=95, just above the baseline.
	 */
	private void LgTextDraw(int i, int iX) {
		Color TColor = redcolor;

		GC Tgc = new GC(LScanvas);

		Tgc.setForeground(TColor);

		Tgc.drawString(String.valueOf(i), iX, 95);

		Tgc.dispose();
	}

	/**
	 * Fills a rectangle at alpha 150 so the curves show through. iColor 1 gives blue, 2 gives
	 * 51,255,0, 3 gives red, and anything else 255,205,0. A negative cW makes the rectangle extend
	 * left from cX.
	 */
	private void LgDraw(int cX, int cY, int cW, int cH, int iColor) {
		Color CTColor = SharedColors.COLOR_BLUE;
		Color CTColor1 = ResourceManager.getColor(51, 255, 0);
		Color CTColor2 = SharedColors.COLOR_RED;
		Color CTColor3 = ResourceManager.getColor(255, 205, 0);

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
			CTgc.fillRectangle((cX - width), cY, width, cH);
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
		// Tank numbers fall into bands 0-299, 300-399, 400-499, 500-599 and 600-699; anything
		// else, negatives included, gets the grey band 5.
		if ((iTindex >= 0) && (iTindex <= 299))
			TkIdx = 0;
		else if ((iTindex >= 300) && (iTindex <= 399))
			TkIdx = 1;
		else if ((iTindex >= 400) && (iTindex <= 499))
			TkIdx = 2;
		else if ((iTindex >= 500) && (iTindex <= 599))
			TkIdx = 3;
		else if ((iTindex >= 600) && (iTindex <= 699))
			TkIdx = 4;
		else
			TkIdx = 5;

		GC CTgc = new GC(LScanvas);

		// With iLf 1 the band colour also fills the rectangle at alpha 150, a negative width
		// extending the fill left of ix. The outline below is drawn in every case.
		int width = iwh;
		switch (TkIdx) {
		case 0:
			CTgc.setForeground(TkColor0);
			if (iLf == 1) {
				CTgc.setAlpha(150);
				CTgc.setBackground(TkColor0);
				if (iwh < 0) {
					width = Math.abs(iwh);
					CTgc.fillRectangle(ix - width, iy, width, iht);
				} else {
					CTgc.fillRectangle(ix, iy, iwh, iht);
				}

			}
			break;
		case 1:
			CTgc.setForeground(TkColor1);
			if (iLf == 1) {
				CTgc.setAlpha(150);
				CTgc.setBackground(TkColor1);
				if (iwh < 0) {
					width = Math.abs(iwh);
					CTgc.fillRectangle(ix - width, iy, width, iht);
				} else {
					CTgc.fillRectangle(ix, iy, iwh, iht);
				}

			}
			break;
		case 2:
			CTgc.setForeground(TkColor2);
			if (iLf == 1) {
				CTgc.setAlpha(150);
				CTgc.setBackground(TkColor2);
				if (iwh < 0) {
					width = Math.abs(iwh);
					CTgc.fillRectangle(ix - width, iy, width, iht);
				} else {
					CTgc.fillRectangle(ix, iy, iwh, iht);
				}

			}
			break;
		case 3:
			CTgc.setForeground(TkColor3);
			if (iLf == 1) {
				CTgc.setAlpha(150);
				CTgc.setBackground(TkColor3);
				if (iwh < 0) {
					width = Math.abs(iwh);
					CTgc.fillRectangle(ix - width, iy, width, iht);
				} else {
					CTgc.fillRectangle(ix, iy, iwh, iht);
				}

			}
			break;
		case 4:
			CTgc.setForeground(TkColor4);
			if (iLf == 1) {
				CTgc.setAlpha(150);
				CTgc.setBackground(TkColor4);
				if (iwh < 0) {
					width = Math.abs(iwh);
					CTgc.fillRectangle(ix - width, iy, width, iht);
				} else {
					CTgc.fillRectangle(ix, iy, iwh, iht);
				}

			}
			break;
		case 5:
			CTgc.setForeground(TkColor5);
			if (iLf == 1) {
				CTgc.setAlpha(150);
				CTgc.setBackground(TkColor5);
				if (iwh < 0) {
					width = Math.abs(iwh);
					CTgc.fillRectangle(ix - width, iy, width, iht);
				} else {
					CTgc.fillRectangle(ix, iy, iwh, iht);
				}

			}
			break;
		default:

		}
		CTgc.drawRectangle(ix, iy, iwh, iht);
		CTgc.dispose();
	}

	/**
	 * Scans consecutive bay pairs from list index 1 and returns "A-B" for the first pair where
	 * xLcg/100 is at most the first bay's LCG and above the second's. With LCGs 50.0 and 38.0,
	 * xLcg 4200 gives 42.0 and matches that pair. It returns "-" when no pair matches, and a
	 * non-numeric LCG throws NumberFormatException.
	 */
	public String GetBayNo(int xLcg) {
		String xRes = "-";
		for (int i = 1; i < (myVessel.getDVesselDTO().getMaxBay() - 1); i++) {
			Bay BayCust = (Bay) myVessel.getBayList().get(i);

			Bay BayCust1 = (Bay) myVessel.getBayList().get(i + 1);

			if (xLcg / 100.0F <= Float.parseFloat(BayCust.getLcgHold())
					&& xLcg / 100.0F > Float.parseFloat(BayCust1.getLcgHold())) {
				xRes = BayCust.getBayNo() + "-" + BayCust1.getBayNo();
				return xRes;
			}
		}
		return xRes;
	}

	/**
	 * Registers this view for stability and tank result callbacks; dispose removes it.
	 */
	private void initialData() {
		StabilityOld.addStabilityListener(this);
	}

	private void createActions() {

		// A check action whose state is stored in the preference store on each run and restored
		// from it when the action is created.
		minAction = new Action("Min", SWT.CHECK) {
			public void run() {
				if (isChecked()) {
					store.setValue("plan.stability.logi.graph", true);
				} else {
					store.setValue("plan.stability.logi.graph", false);
				}
			}
		};
		minAction.setToolTipText("Minimize");
		minAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icon/tick.ico"));
		minAction.setChecked(store.getBoolean("plan.stability.logi.graph"));

		// Its run does nothing.
		maxAction = new Action("Max") {
			public void run() {
			}
		};
		maxAction.setToolTipText("Maximize");
		maxAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icon/zoom_in.png"));

		// Registration and the first fill happen here, so createPartControl must already have
		// built the controls.
		initialData();
		FillItemData();

	}

	@Override
	public void setFocus() {
		table.setFocus();
	}

	@Override
	public void dispose() {
		// Unregisters the listener added in initialData so updates stop reaching this view.
		StabilityOld.removeStabilityListener(this);
	}

	@Override
	public void changeStabilityResult() {
		// The same refresh as a paint, done at once instead of waiting for a redraw.
		FillItemData();
		if (tankLabelSelected) {
			CargoTankDraw(2);
		} else if (cargoLabelSelected) {
			CargoTankDraw(1);
		} else if (stressLabelSelected) {
			CargoTankDraw(3);
		}
	}

	@Override
	public void changeTankResult() {
		// Tank result changes refresh exactly as stability result changes do.
		FillItemData();
		if (tankLabelSelected) {
			CargoTankDraw(2);
		} else if (cargoLabelSelected) {
			CargoTankDraw(1);
		} else if (stressLabelSelected) {
			CargoTankDraw(3);
		}
	}

	/**
	 * Resets all four boxes and flags, then checks the chosen one and redraws the canvas; the
	 * paint listener then picks the overlay. An index outside 0 to 3 leaves every box unchecked
	 * and triggers no redraw.
	 */
	private void arrangeLabel(int num) {
		generalLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/plan/button/stab/etc/check_box_00.png"));

		cargoLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/plan/button/stab/etc/check_box_00.png"));

		stressLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/plan/button/stab/etc/check_box_00.png"));

		tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/plan/button/stab/etc/check_box_00.png"));

		generalLabelSelected = false;
		cargoLabelSelected = false;
		stressLabelSelected = false;
		tankLabelSelected = false;

		switch (num) {
		case 0:
			generalLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
					"icons/plan/button/stab/etc/check_box_01.png"));
			generalLabelSelected = true;
			LScanvas.redraw();
			break;
		case 1:
			cargoLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
					"icons/plan/button/stab/etc/check_box_01.png"));
			cargoLabelSelected = true;
			LScanvas.redraw();
			break;
		case 2:
			tankLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
					"icons/plan/button/stab/etc/check_box_01.png"));
			tankLabelSelected = true;
			LScanvas.redraw();
			break;
		case 3:
			stressLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
					"icons/plan/button/stab/etc/check_box_01.png"));
			stressLabelSelected = true;
			LScanvas.redraw();
			break;
		default:
			break;
		}
	}

	
	/**
	 * Places a widget over one grid cell and returns it for the caller to cast: a StyledText for
	 * TEXT, otherwise a bordered Label.
	 */
	protected Object getGridEditor( Grid grid, GridItem item, int colIndex, EDIT_TYPE type, boolean editable ) {
		
		int col = 0;
		// Out-of-range indexes are clamped to the nearest column; with 4 columns, an index of 7
		// becomes 3 and -1 becomes 0.
		if ( colIndex < 0 ) {
			col = 0;
		}
		else if ( grid.getColumnCount() - 1 < colIndex ) {
			col = grid.getColumnCount() - 1;
		}
		else {
			col = colIndex;
		}
		
		// The editor's minimum width is the column width minus 20, while grab settings let it fill
		// the cell.
		int colWidth = grid.getColumn( col ).getWidth() - 20;
		
		GridEditor editor = new GridEditor( grid );
		editor.grabHorizontal = true;
		editor.grabVertical = true;
		editor.minimumWidth = colWidth;
		editor.minimumHeight = 18;
		editor.verticalAlignment = SWT.CENTER;
		
	
		Font font = SharedColors.SYSTEM_FONT_9;
		Object result = null;

		if ( type == EDIT_TYPE.TEXT ) {
			StyledText txt = new StyledText( grid, SWT.CENTER);
			
			txt.setFont( font );
			editor.setEditor( txt, item, col );
			// When not editable, the selection is collapsed on every mouse-down and mouse-move, so
			// the text cannot be highlighted.
			if ( editable == false ) {
				txt.setEditable( editable );
				txt.addMouseListener( new MouseListener()
				{
					@Override
					public void mouseUp(MouseEvent e) {	}

					@Override
					public void mouseDown(MouseEvent e) {
				       txt.setSelection(0,0); 
					}

					@Override
					public void mouseDoubleClick(MouseEvent e) { }
				} );
				
				txt.addMouseMoveListener(new MouseMoveListener() {
					@Override
					public void mouseMove(MouseEvent e) {
						txt.setSelection(0,0); 
					}
				});
				
			}
			result = txt;
		}
		else
		{
			Label txt = new Label( grid, SWT.CENTER  | SWT.BORDER);
			txt.setFont( font );
			editor.setEditor( txt, item, col );
			result = txt;
		}
			
		return result;

}
}
