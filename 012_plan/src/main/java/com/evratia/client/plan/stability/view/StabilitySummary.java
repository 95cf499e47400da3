/*
 * Shows intact stability results as two read-only grids and a GZ graph, all placed with fixed
 * bounds inside a scrolled container. createPartControl builds the widgets and then calls
 * createActions, which registers this view as a Stability listener and fills the values.
 * GetDItemText reads static fields of Stability, formats them into the value cells and redraws the
 * graph. Each stability or tank change notification runs GetDItemText again, and dispose removes
 * the listener. The graph is painted straight onto the canvas with GC calls, so the canvas paint
 * listener must redraw it on every paint event.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.logic.calCommon;
import com.evratia.client.plan.stability.obj.IStabilityListener;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

public class StabilitySummary extends AbstractParentView implements IStabilityListener {

	/**
	 * Value cells of both grids. They are created by initStaticGrid and initDynamicGrid and
	 * rewritten by GetDItemText on every refresh.
	 */
	private StyledText gomText;
	private StyledText maxGzAngleText;
	private StyledText gzAt30Text;
	private StyledText area30to40Text;
	private StyledText area0to40Text;
	private StyledText area0to30Text;
	private StyledText ggText;
	private StyledText gmText;
	private StyledText kgText;
	private StyledText kmtText;
	private ProfileGridTableViewer staticGrid;
	private ProfileGridTableViewer dynamicGrid;

	public static final String ID = "com.evratia.client.plan.stability.view.StabilitySummary";
	public static final String HEAD = "Intact Stability";

	private Vessel myVessel;
	private Stability myStability;

	/**
	 * Selects the widget that getGridEditor builds for a cell. This view only ever asks for TEXT.
	 */
	public static enum EDIT_TYPE {
		TEXT, COMBO, RADIO
	}

	/**
	 * Foreground colour of the fixed criteria column in the dynamic grid.
	 */
	private final Color COLOR_235_33_36 = ResourceManager.getColor(235, 33, 36);

	/**
	 * getGridEditor subtracts this twice from the column width to get the editor's minimum width,
	 * e.g. 95 - 20 = 75 pixels.
	 */
	private final int TEXT_OFFSET = 10;
	protected final int TEXT_HEIGHT = 18;

	/**
	 * Canvas holding the GZ graph. SDrawGraphData draws on it both from its paint listener and
	 * after each data refresh.
	 */
	private Canvas Scanvas;

	@Override
	public void createPartControl(Composite parent) {
		
		Composite container;
		parent.setBackground(SharedColors.COLOR_WHITE);

		// Both are fetched before any widget is built.
		myVessel = StabilityManager.getStabilityVessel();
		myStability = StabilityManager.getStabilityData();

		parent.setLayout(new FillLayout());

		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(SharedColors.COLOR_WHITE);

		Composite childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(SharedColors.COLOR_WHITE);

		// No layout is set on this composite, so the setBounds calls on the two grids and the
		// canvas decide where they sit.
		container = new Composite(childComp, SWT.NONE);
		container.setBackground(SharedColors.COLOR_WHITE);

		final Composite parent1 = container;

		initStaticGrid(parent1);

		initDynamicGrid(parent1);

		// The grids cover x 10 to 289, so the canvas begins just to their right at x 295 and
		// matches their combined height of 307.
		Scanvas = new Canvas(parent1, SWT.BORDER);
		Scanvas.setBackground(SharedColors.COLOR_WHITE);
		Scanvas.setBounds(295, 10, 289, 307);
		Scanvas.addPaintListener(new PaintListener() {

			public void paintControl(PaintEvent e) {
				// Drawing is not retained by the canvas, so each repaint must rebuild the whole
				// graph.
				SDrawGraphData();
			}
		});

		// Must run after the grids and canvas exist, because GetDItemText writes into the text
		// fields and draws on Scanvas.
		createActions();

		setSelectionListner(parent);

		// Packing gives childComp its preferred size before it becomes the scrolled content; the
		// scroll bars follow that size.
		childComp.pack();

		parentComp.setContent(childComp);
	}

	private void initStaticGrid(Composite comp) {
		int[] widths = {180, 95};
		String[] titles = {"", "Static Stability"};
		int[] alignments = {SWT.LEFT, SWT.CENTER};

		staticGrid = new ProfileGridTableViewer(comp, SWT.BORDER, false);
		Grid grid = staticGrid.getGrid();
		grid.setBounds(10, 10, 279, 142);

		staticGrid.setTitleWidth(widths);
		staticGrid.setTitleColumns(titles);
		staticGrid.setColumnsAlign(alignments);
		staticGrid.SetPrevColspan(widths.length - 1);
		staticGrid.getGrid().setCellSelectionEnabled(false);

		// Each row keeps its label in column 0 and a read-only StyledText editor in column 1,
		// which GetDItemText fills.
		GridItem item = new GridItem(staticGrid.getGrid(), SWT.NONE);
		item.setText(0, "Tranverse Metacenter KMT");
		item.setText(1, "");
		//Styling
		item.setBackground(0, SharedColors.COLOR_215_219_218);
		item.setForeground(0, SharedColors.COLOR_BLACK);
		// Make the editor
		kmtText = (StyledText) getGridEditor(staticGrid.getGrid(), item, 1, EDIT_TYPE.TEXT, false);

		GridItem item1 = new GridItem(staticGrid.getGrid(), SWT.NONE);
		item1.setText(0, "verti. Center of Gravity KG");
		item1.setText(1, "");
		//Styling
		item1.setBackground(0, SharedColors.COLOR_215_219_218);
		item1.setForeground(0, SharedColors.COLOR_BLACK);
		// Make the editor
		kgText = (StyledText) getGridEditor(staticGrid.getGrid(), item1, 1, EDIT_TYPE.TEXT, false);

		GridItem item2 = new GridItem(staticGrid.getGrid(), SWT.NONE);
		item2.setText(0, "Metacentric Height GM");
		item2.setText(1, "");
		//Styling
		item2.setBackground(0, SharedColors.COLOR_215_219_218);
		item2.setForeground(0, SharedColors.COLOR_BLACK);
		// Make the editor
		gmText = (StyledText) getGridEditor(staticGrid.getGrid(), item2, 1, EDIT_TYPE.TEXT, false);

		GridItem item3 = new GridItem(staticGrid.getGrid(), SWT.NONE);
		item3.setText(0, "Free Surface Correction GG");
		item3.setText(1, "");
		//Styling
		item3.setBackground(0, SharedColors.COLOR_215_219_218);
		item3.setForeground(0, SharedColors.COLOR_BLACK);
		// Make the editor
		ggText = (StyledText) getGridEditor(staticGrid.getGrid(), item3, 1, EDIT_TYPE.TEXT, false);

		GridItem item4 = new GridItem(staticGrid.getGrid(), SWT.NONE);
		item4.setText(0, "Corr. Metacentt Height GoM");
		item4.setText(1, "");
		//Styling
		item4.setBackground(0, SharedColors.COLOR_215_219_218);
		item4.setForeground(0, SharedColors.COLOR_BLACK);
		// Make the editor
		gomText = (StyledText) getGridEditor(staticGrid.getGrid(), item4, 1, EDIT_TYPE.TEXT, false);
		//Styling
		gomText.setBackground(ResourceManager.getColor(218, 224, 40));
	}

	/**
	 * Row 0 is styled as a header ("Actual" and "IMO Criteria"). Each later row has a computed
	 * value editor in column 1 and a fixed criterion string in column 2 that the code never
	 * compares with the actual value.
	 */
	private void initDynamicGrid(Composite comp) {

		dynamicGrid = new ProfileGridTableViewer(comp, SWT.BORDER, false);
		Grid grid = dynamicGrid.getGrid();
		grid.setBounds(10, 152, 279, 165);

		int[] widths = {110, 70, 95};
		String[] titles = {"", "", "Dynamic Stability Area"};
		int[] alignments = {SWT.LEFT, SWT.CENTER, SWT.CENTER};

		dynamicGrid.setTitleWidth(widths);
		dynamicGrid.setTitleColumns(titles);
		dynamicGrid.setColumnsAlign(alignments);
		dynamicGrid.SetPrevColspan(widths.length - 1);
		dynamicGrid.getGrid().setCellSelectionEnabled(false);

		GridItem item0 = new GridItem(dynamicGrid.getGrid(), SWT.NONE);
		item0.setText(0, "");
		item0.setText(1, "Actual");
		item0.setText(2, "IMO Criteria");
		//header styling
		item0.setBackground(0, SharedColors.COLOR_152_151_201);
		item0.setBackground(1, SharedColors.COLOR_152_151_201);
		item0.setBackground(2, SharedColors.COLOR_152_151_201);
		item0.setForeground(1, SharedColors.COLOR_WHITE);
		item0.setForeground(2, SharedColors.COLOR_WHITE);

		GridItem item = new GridItem(dynamicGrid.getGrid(), SWT.NONE);
		item.setText(0, "0 to 30");
		item.setText(1, "");
		item.setText(2, "0.055 m-rad");
		//styling
		item.setBackground(0, SharedColors.COLOR_215_219_218);
		item.setBackground(2, SharedColors.COLOR_215_219_218);
		item.setForeground(0, SharedColors.COLOR_BLACK);
		item.setForeground(2, COLOR_235_33_36);
		// Make the editor
		area0to30Text = (StyledText) getGridEditor(dynamicGrid.getGrid(), item, 1, EDIT_TYPE.TEXT, false);

		GridItem item1 = new GridItem(dynamicGrid.getGrid(), SWT.NONE);
		item1.setText(0, "0 to 40(or FA)");
		item1.setText(1, "");
		item1.setText(2, "0.090 m-rad");
		//styling
		item1.setBackground(0, SharedColors.COLOR_215_219_218);
		item1.setBackground(2, SharedColors.COLOR_215_219_218);
		item1.setForeground(0, SharedColors.COLOR_BLACK);
		item1.setForeground(2, COLOR_235_33_36);
		// Make the editor
		area0to40Text = (StyledText) getGridEditor(dynamicGrid.getGrid(), item1, 1, EDIT_TYPE.TEXT, false);

		GridItem item2 = new GridItem(dynamicGrid.getGrid(), SWT.NONE);
		item2.setText(0, "30 to 40(or FA)");
		item2.setText(1, "");
		item2.setText(2, "0.030 m-rad");
		//styling
		item2.setBackground(0, SharedColors.COLOR_215_219_218);
		item2.setBackground(2, SharedColors.COLOR_215_219_218);
		item2.setForeground(0, SharedColors.COLOR_BLACK);
		item2.setForeground(2, COLOR_235_33_36);
		// Make the editor
		area30to40Text = (StyledText) getGridEditor(dynamicGrid.getGrid(), item2, 1, EDIT_TYPE.TEXT, false);

		GridItem item3 = new GridItem(dynamicGrid.getGrid(), SWT.NONE);
		item3.setText(0, "GZ at 30");
		item3.setText(1, "");
		item3.setText(2, "0.20 M");
		//styling
		item3.setBackground(0, SharedColors.COLOR_215_219_218);
		item3.setBackground(2, SharedColors.COLOR_215_219_218);
		item3.setForeground(0, SharedColors.COLOR_BLACK);
		item3.setForeground(2, COLOR_235_33_36);
		// Make the editor
		gzAt30Text = (StyledText) getGridEditor(dynamicGrid.getGrid(), item3, 1, EDIT_TYPE.TEXT, false);

		GridItem item4 = new GridItem(dynamicGrid.getGrid(), SWT.NONE);
		item4.setText(0, "Angle of Max GZ");
		item4.setText(1, "");
		item4.setText(2, "25.0 deg");
		//styling
		item4.setBackground(0, SharedColors.COLOR_215_219_218);
		item4.setBackground(2, SharedColors.COLOR_215_219_218);
		item4.setForeground(0, SharedColors.COLOR_BLACK);
		item4.setForeground(2, COLOR_235_33_36);
		// Make the editor
		maxGzAngleText = (StyledText) getGridEditor(dynamicGrid.getGrid(), item4, 1, EDIT_TYPE.TEXT, false);
	}

	/**
	 * Registers the listener first and then fills the cells once, so the view shows current data
	 * from the start.
	 */
	private void createActions() {

		initialData();
		GetDItemText();
	}
	
	/**
	 * Called at startup and from both listener callbacks, so it rewrites every value cell and the
	 * graph each time.
	 */
	public void GetDItemText() {
		DecimalFormat fmt = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt1 = (DecimalFormat) NumberFormat.getInstance();

		// Two-decimal format for lengths and the max-GZ angle, three-decimal format for areas and
		// GZ at 30, e.g. 12.3456 gives "12.35" and "12.346".
		fmt = new DecimalFormat("##0.00");
		fmt1 = new DecimalFormat("##0.000");

		kmtText.setText(fmt.format(Stability.KMT));

		kgText.setText(fmt.format(Stability.KG));

		gmText.setText(fmt.format(Stability.GM));

		ggText.setText(fmt.format(Stability.GGo));

		// The corrected height is computed here rather than read, e.g. GM 1.20 with GGo 0.15 shows
		// "1.05".
		gomText.setText(fmt.format(Stability.GM - Stability.GGo));

		area0to30Text.setText(fmt1.format(Stability.area0to30));

		area0to40Text.setText(fmt1.format(Stability.area0to40));

		area30to40Text.setText(fmt1.format(Stability.area30to40));

		// Index 30 is the same sample that the graph plots under its "30" axis label.
		gzAt30Text.setText(fmt1.format(Stability.GZforEachAngles[30]));

		maxGzAngleText.setText(fmt.format(Stability.angleForMaxGZ));

		// The graph is redrawn directly so it shows the new values without waiting for a paint
		// event.
		SDrawGraphData();
	}
	
	private void SDrawGraphData() {
		DecimalFormat Gfmt = (DecimalFormat) NumberFormat.getInstance();
		Gfmt = new DecimalFormat("#0.0");

		// With GM zero or negative nothing is drawn, and the canvas keeps whatever it showed
		// before.
		if (Stability.GM <= 0) {
			return;
		}

		// Plot box from (35,30) to (250,210). xs = 215 / 7 + 1 = 31 pixels per 10 degrees, and ys
		// = 180 / 6 = 30 pixels per gridline.
		int x1 = 35, x2 = 250, y1 = 30, y2 = 210;
		int xs = (x2 - x1) / 7 + 1;
		int ys = (y2 - y1) / 6;
		// grintv is pixels per metre of GZ, so five gridlines (150 pixels) span GetFixNumber(GM +
		// 0.99); grdata is the GZ step per gridline. If that call returned 2, grintv would be 75
		// and the labels would run 0.4 to 2.0.
		float grintv = ys * 5 / calCommon.GetFixNumber(Stability.GM + 0.99);
		float grdata = calCommon.GetFixNumber(Stability.GM + 0.99) / 5.0F;

		//background
		GC igc = new GC(Scanvas);

		int dx1 = x1, dy1 = y1;
		// drawRectangle takes width and height, so the frame is 217 by 180 pixels and its right
		// edge lands at x 252, which is 35 + 7 * 31.
		int dx2 = x2 - xs - 2, dy2 = y2 - ys;

		// Clears the previous graph with the canvas background colour before anything is drawn.
		igc.fillRectangle(1, 1, Scanvas.getBounds().width, Scanvas.getBounds().height);

		igc.setForeground(ResourceManager.getColor(150, 150, 150));
		igc.drawRectangle(dx1, dy1, dx2, dy2);
		igc.drawString("GZ(M)", dx1 - 20, dy1 - 15);
		igc.drawString("Angle of ship's inclination in degree", x1 - 5, y2 + 20);
		igc.dispose();

		// Vertical gridlines fall at x = 35 + 31i and are labelled 10 to 70. The seventh lands on
		// the frame's right edge, so it only gets a label.
		for (int i = 1; i <= 7; i++) {
			//draw Graph grid (vertical lines, angle axis)
			GC gc = new GC(Scanvas);
			gc.setForeground(ResourceManager.getColor(150, 150, 150));

			dx1 = i * xs + x1;
			dy1 = y1 + 1;
			dx2 = i * xs + x1;
			dy2 = y2;

			if (i < 7) {//skip last line
				gc.setLineStyle(SWT.LINE_DOT);
				gc.drawLine(dx1, dy1, dx2, dy2);
			}

			//Text on line
			gc.setLineStyle(SWT.LINE_SOLID);
			gc.drawString(String.valueOf(i * 10), dx1 - 5, dy2 + 2);

			gc.dispose();
		}

		// Horizontal gridlines fall at y = 210 - 30i, from 180 up to 60, each labelled i * grdata
		// with one decimal.
		for (int i = 1; i <= 5; i++) {
			//draw Graph grid (horizontal lines, GZ axis)
			GC gc = new GC(Scanvas);
			gc.setForeground(ResourceManager.getColor(150, 150, 150));

			dx1 = x1 + 1;
			dy1 = y2 - i * ys;
			dx2 = x2;
			dy2 = y2 - i * ys;

			gc.setLineStyle(SWT.LINE_DOT);
			gc.drawLine(dx1, dy1, dx2, dy2);

			//Text on line
			gc.setLineStyle(SWT.LINE_SOLID);
			gc.drawString(Gfmt.format(i * grdata), dx1 - 30, dy2 - 5);

			gc.dispose();
		}

		//-------------------------------
		// draw Line (GZ curve)
		//-------------------------------
		dx1 = x1;
		dy1 = y2;

		// Blue Line(curve)
		for (int i = 0; i < 70; i++) {
			// Negative GZ samples are skipped, so the curve jumps over them. It starts at the
			// origin (35,210), and sample i is placed at x = 35 + i * 31 / 10 + 2 using integer
			// division, e.g. i = 30 gives x 130.
			if (Stability.GZforEachAngles[i] >= 0) {
				GC gc = new GC(Scanvas);
				gc.setForeground(Scanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));

				dx2 = x1 + i * xs / 10 + 2;
				// Screen y grows downward, so larger GZ moves the point up, and the result is
				// truncated to whole pixels.
				dy2 = (int) (y2 - Stability.GZforEachAngles[i] * grintv);
				gc.drawLine(dx1, dy1, dx2, dy2);
				dx1 = dx2;
				dy1 = dy2;
				gc.dispose();
			}
		}

		//draw Line (accumulated area under the GZ curve)
		float ds = 0;
		dx1 = x1;
		dy1 = y2;

		// Green Line(area)
		for (int i = 0; i < 70; i++) {
			if (Stability.GZforEachAngles[i] >= 0) {
				GC gc = new GC(Scanvas);
				gc.setForeground(Scanvas.getDisplay().getSystemColor(SWT.COLOR_GREEN));
				// Running total: each non-negative sample adds its GZ divided by 50, and the total
				// is plotted on the same metre scale as GZ but without the 2-pixel x shift used by
				// the blue curve.
				ds = ds + Stability.GZforEachAngles[i] / 50.0F;

				dx2 = x1 + i * xs / 10;
				dy2 = (int) (y2 - ds * grintv);
				gc.drawLine(dx1, dy1, dx2, dy2);
				dx1 = dx2;
				dy1 = dy2;
				gc.dispose();
			}
		}

		//draw Point (MaxGz Point)

		GC gc = new GC(Scanvas);

		// Uses the same angle-to-x mapping as the blue curve, e.g. an angle of 35 gives 35 * 3.1 +
		// 37 = 145.5, which becomes 145.
		int mxpos1 = (int) (Stability.angleForMaxGZ * xs / 10.0F + x1 + 2.0F);
		int mxpos2 = (int) (y2 - Stability.maxGZ * (grintv));

		gc.setForeground(Scanvas.getDisplay().getSystemColor(SWT.COLOR_BLUE));

		// Max GZ line
		dx1 = mxpos1;
		dy1 = mxpos2;
		dx2 = mxpos1;
		dy2 = y2;
		gc.drawLine(dx1, dy1, dx2, dy2);

		//Text on Max GZ point
		dx1 = mxpos1 - 17;
		dy1 = mxpos2 - 11;
		// The angle label sits 17 pixels left of and 11 pixels above the top of the max-GZ marker.
		gc.drawString(String.valueOf(Stability.angleForMaxGZ), dx1, dy1);

		//draw Line (GM)

		gc.setForeground(Scanvas.getDisplay().getSystemColor(SWT.COLOR_RED));

		// GM-Line starting point
		dx1 = x1;
		dy1 = y2;
		// GM-Line endpoint
		dx2 = (int) (x1 + xs * 5.73);
		dy2 = (int) (y2 - Stability.GM * (grintv));
		gc.drawLine(dx1, dy1, dx2, dy2);
		dx1 = dx2;
		dy1 = dy2;
		dx2 = (int) (x1 + xs * 5.73);
		dy2 = y2;
		gc.drawLine(dx1, dy1, dx2, dy2);

		gc.dispose();
	}

	@Override
	public void setFocus() {
		// Focus goes to the graph canvas, since the value cells are read-only.
		Scanvas.setFocus();
	}

	/**
	 * initial data
	 */
	private void initialData() {
		// add listener
		Stability.addStabilityListener(this);
	}


	/**
	 * Removing the listener stops Stability from calling GetDItemText on disposed widgets.
	 */
	@Override
	public void dispose() {

		// remove listener
		Stability.removeStabilityListener(this);
	}

	//********************************************************************************************
	// Stability listener method
	//********************************************************************************************
	@Override
	public void changeStabilityResult() {
		// Any stability result change refreshes every cell and the graph.
		GetDItemText();
	}

	//********************************************************************************************
	// Tank listener method
	//********************************************************************************************
	@Override
	public void changeTankResult() {
		// Tank changes trigger the same full refresh as stability changes.
		GetDItemText();
	}
	///////////////////////////////////////////////////////////
	////////Table updating method/////////////////////////////
	/////////////////////////////////////////////////////////
	/**
	 * Return editor widget according to Item and EDIT_TYPE.
	 */
	protected Object getGridEditor(Grid grid, GridItem item, int columnNum, EDIT_TYPE type, boolean editable) {
		int column;

		// Clamps the column into range: a negative number becomes 0 and one past the end becomes
		// the last column, e.g. 5 on a two-column grid gives column 1.
		if (columnNum < 0) {
			column = 0;
		} else if (((grid.getColumnCount() - 1) < columnNum)) {
			column = grid.getColumnCount() - 1;
		} else {
			column = columnNum;
		}

		//check grid line then substract
		int colWidth = grid.getColumn(column).getWidth() - TEXT_OFFSET * 2;
		// Make the editor
		GridEditor editor = new GridEditor(grid);
		editor.grabHorizontal = true;
		editor.grabVertical = true;
		// The grab flags stretch the editor over the cell, and these minimums keep it at least
		// (column width - 20) by 18 pixels.
		editor.minimumWidth = colWidth;
		editor.minimumHeight = TEXT_HEIGHT;
		editor.verticalAlignment = SWT.CENTER;

		if (type == EDIT_TYPE.TEXT) {
			final StyledText txt = new StyledText(grid, SWT.BORDER);
			txt.setFont(item.getFont(0));
			txt.setForeground(SharedColors.COLOR_BLACK);
			txt.setRightMargin(3);
			editor.setEditor(txt, item, column);
			// Read-only cells move the caret to the end on every mouse press, release,
			// double-click and move, so the user cannot highlight any text.
			if (!editable) {
				txt.setEditable(editable);

				// keep the caret at the end so no text gets selected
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
		} else if (type == EDIT_TYPE.COMBO) {
			CCombo combo = new CCombo(grid, SWT.DROP_DOWN);
			combo.setFont(item.getFont(0));
			combo.setForeground(SharedColors.COLOR_BLACK);
			editor.setEditor(combo, item, column);
			return combo;
		} else if (type == EDIT_TYPE.RADIO) {
			SetupRadioButton radioBtn = new SetupRadioButton(grid, SWT.NONE);
			radioBtn.setFont(item.getFont(0));
			radioBtn.setForeground(SharedColors.COLOR_BLACK);
			editor.setEditor(radioBtn, item, column);
			return radioBtn;
		}

		// Reached only when type is null, since each of the three EDIT_TYPE values returns above.
		return null;

	}

}
