/*
 * Shows the vessel's weather criterion result in three parts: a canvas graph of the righting-lever
 * (GZ) curve with the wind heeling levers and heel angles, a table of the check values, and a
 * stable or unstable verdict. All values come from the WeatherCriteriaObject and the static
 * Stability arrays. createPartControl builds the widgets once and sets the verdict. Each paint of
 * the canvas then runs drawWhetherCriteriaGraph. That method calls drawAxises first, because
 * drawAxises stores the canvas size, unit counts and axis positions in fields that every later
 * draw step reads. The x axis is scaled in units of 10 degrees, and GZ entry i is plotted at i + 1
 * degrees.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.IStabilityListener;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.obj.WeatherCriteriaObject;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.Particular;

import java.util.ArrayList;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Both IStabilityListener callbacks are empty, so the view shows whatever the objects fetched in
 * the constructor hold when the table is built or the canvas repaints.
 */
public class WeatherCriteriaView extends AbstractParentView implements
		IStabilityListener {

	// View id and title
	public static final String ID = "com.evratia.client.plan.stability.view.WhetherCriteriaView";
	public static final String HEAD = "Whether Criteria";

	// oasis object
	private Stability stabilityObject;
	private Particular particularObject;

	/** Shared widgets */
	private Shell shell;
	/**
	 * Holds the canvas and the table panel at absolute bounds, and is the content of the scrolled
	 * composite.
	 */
	private Composite childComp;
	private Canvas canvas;
	private ProfileGridTableViewer tvCriteria;
	private Grid table;
	private WeatherCriteriaObject weatherObject;
	private CLabel lblArea;
	private CLabel lblJudgement;
	private Vessel vessel = OasisDataManager.getMyVessel();
	
	/** Shared drawing values */
	private float minLever, angleDiff;
	private int graphHeight, graphWidth;
	/**
	 * yTotalCount, canvasHeight, canvasWidth, xAxisTop, yAxisLeft and xTotalCount are set by
	 * drawAxises on each paint and read by every other draw method.
	 */
	private int yTotalCount; // y axis unit count
	private int canvasHeight, canvasWidth; // canvas size
	private int xAxisTop; // x axis y position
	private int yAxisLeft; // y axis x position
	/**
	 * These are set at the start of drawWhetherCriteriaGraph from the paint GC's font, and are
	 * used to offset and right-align labels.
	 */
	private int fontHeight, fontWidth; // font height, average font width
	
	private int xTotalCount;

	private static int MARGIN_TOP = 5;
	private static int MARGIN_BOTTOM = 5;
	private static int MARGIN_LEFT = 5;
	private static int MARGIN_RIGHT = 5;

	/**
	 * weatherObject must be non-null before createPartControl runs, because the table, the verdict
	 * and every paint call its getters.
	 */
	public WeatherCriteriaView() {

		// oasis object
		stabilityObject = StabilityManager.getStabilityData();
		particularObject = OasisDataManager.getMyVessel().getPVesselDTO();
		weatherObject = StabilityManager.getcalStability()
				.getWhetherCriteriaObj();
	}

	/**
	 * Empty, so a change in stability or tank results neither updates the table nor sets a new
	 * verdict.
	 */
	@Override
	public void changeStabilityResult() {

	}

	@Override
	public void changeTankResult() {

	}

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);

		shell = parent.getShell();

		parent.setLayout(new FillLayout());
		final ScrolledComposite parentComp = new ScrolledComposite(parent,
				SWT.V_SCROLL | SWT.H_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(SharedColors.COLOR_WHITE);

		childComp = new Composite(parentComp, SWT.NONE);
		// This starting size is replaced at the pack call below, which sizes childComp to the
		// union of its children's bounds because it has no layout.
		childComp.setSize(696, 539);

		canvas = new Canvas(childComp, SWT.NONE | SWT.BORDER);
		canvas.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		canvas.setBounds(1, 2, 695, 318);
		canvas.setLayout(new FillLayout(SWT.HORIZONTAL));
		// Each repaint recomputes all scale fields from the canvas's current size, so no drawing
		// geometry is cached between paints.
		canvas.addPaintListener(new PaintListener() {

			public void paintControl(PaintEvent e) {
				GC gc = e.gc;
				drawWhetherCriteriaGraph(gc);
			}
		});

		Composite composite = new Composite(childComp, SWT.BORDER);
		composite.setBounds(1, 320, 695, 218);

		createCriteriaTable(composite);

		CLabel lblHeaderLabel = new CLabel(composite, SWT.NONE);
		lblHeaderLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblHeaderLabel.setAlignment(SWT.CENTER);
		lblHeaderLabel.setForeground(SharedColors.COLOR_WHITE);
		lblHeaderLabel.setBackground(SharedColors.COLOR_DARK_BLUE);
		lblHeaderLabel.setBounds(512, 10, 165, 31);
		lblHeaderLabel.setText("Criteria");

		lblArea = new CLabel(composite, SWT.NONE);
		lblArea.setAlignment(SWT.CENTER);
		lblArea.setBackground(SharedColors.COLOR_GREEN);
		// This text is only a placeholder; checkStable replaces it before the view is shown.
		lblArea.setText("Area \"B\" < Area \"A\"");
		lblArea.setBounds(512, 47, 165, 33);

		lblJudgement = new CLabel(composite, SWT.NONE);
		lblJudgement.setAlignment(SWT.CENTER);
		lblJudgement.setBackground(SharedColors.COLOR_GREEN);
		lblJudgement.setText("Judgement");
		lblJudgement.setBounds(512, 86, 165, 33);

		Button btnNewButton = new Button(composite, SWT.NONE);
		btnNewButton.setBounds(605, 175, 76, 25);
		btnNewButton.setText("OK");

		setSelectionListner(parent);

		childComp.pack();

		// ScrolledComposite keeps childComp at its packed size and shows scrollbars when the view
		// is smaller.
		parentComp.setContent(childComp);
		
		// The verdict is set once here; the graph is redrawn on each paint, but these labels are
		// not.
		setInitialValues();
	}
	
	private void setInitialValues(){
		checkStable();
	}
	
	/**
	 * Compares area A and area B and shows the stability judgement.
	 */
	private void checkStable(){
		// Equal areas count as stable; e.g. A = 0.05 and B = 0.08 gives "Stable". Both branches
		// keep the green background and switch only the text and its colour.
		if(weatherObject.getAreaA() <= weatherObject.getAreaB()){			
			lblArea.setText("Area \"B\" >= Area \"A\"");
			lblArea.setBackground(SharedColors.COLOR_GREEN);
			lblArea.setForeground(SharedColors.COLOR_ORANGE);
			lblJudgement.setText("Stable");
		}else{			
			lblArea.setText("Area \"B\" < Area \"A\"");
			lblArea.setBackground(SharedColors.COLOR_GREEN);
			lblArea.setForeground(SharedColors.COLOR_RED);
			lblJudgement.setText("Unstable");
		}
	}

	/**
	 * Creates the criteria table.
	 * 
	 * @param composite
	 */
	private void createCriteriaTable(Composite composite) {
		// Four columns are defined, but the last has width 0, so only three are visible.
		String[] titles = { "Check Point", "Value", "Description", "" };
		int[] widths = { 80, 80, 320, 0 };
		int[] aligns = { SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER };
		int[] exceptCol = {0,1,2,3};

		tvCriteria = new ProfileGridTableViewer(composite, SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION, false);

		table = tvCriteria.getGrid();
		table.setLocation(10, 10);
		table.setSize(480, 190);
		
		tvCriteria.setExceptCell(exceptCol);
		tvCriteria.setTitleWidth(widths);
		tvCriteria.setTitleColumns(titles);
		tvCriteria.setColumnsAlign(aligns);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		createTableRow();

	}
	
	/**
	 * Creates the table rows.
	 */
	private void createTableRow(){
		// Values are converted to text by string concatenation, so they appear in Java's default
		// number formatting and stay fixed after creation.
		GridItem item = new GridItem(table,SWT.NONE);
		item.setText(0,"LW1");
		item.setText(1,weatherObject.getLw1()+"");
		item.setText(2,"Steady Wind Heeling Lever(m)");

		GridItem item1 = new GridItem(table,SWT.NONE);
		item1.setText(0,"LW2");
		item1.setText(1,weatherObject.getLw2()+"");
		item1.setText(2,"Gust Wind Heeling Lever(m)");

		GridItem item2 = new GridItem(table,SWT.NONE);
		item2.setText(0,"Theta0");
		item2.setText(1,weatherObject.getTheta0()+"");
		item2.setText(2,"Angle of heel under action of steady wind [deg]");

		GridItem item3 = new GridItem(table,SWT.NONE);
		item3.setText(0,"Theta1");
		item3.setText(1,weatherObject.getTheta1()+"");
		item3.setText(2,"Angle of roll to windward due to wave action [deg]");

		GridItem item4 = new GridItem(table,SWT.NONE);
		item4.setText(0,"Theta2");
		item4.setText(1,weatherObject.getTheta2()+"");
		item4.setText(2,"Angle of 50 degrees or downflooding angle [deg]");

		GridItem item5 = new GridItem(table,SWT.NONE);
		item5.setText(0,"Area A");
		item5.setText(1,weatherObject.getAreaA()+"");
		item5.setText(2,"Area of under the curve [m-rad]");

		GridItem item6 = new GridItem(table,SWT.NONE);
		item6.setText(0,"Area B");
		item6.setText(1,weatherObject.getAreaB()+"");
		item6.setText(2,"Area of under the curve [m-rad]");
	}

	/**
	 * Draws the weather criteria graph scaled to the canvas size.
	 * 
	 * @param gc
	 */
	protected void drawWhetherCriteriaGraph(GC gc) {
		// font width, height
		fontHeight = gc.getFontMetrics().getHeight();
		fontWidth = gc.getFontMetrics().getAverageCharWidth();

		minLever = weatherObject.getMinWindHeelingLever();
		angleDiff = weatherObject.getTheta0() - weatherObject.getTheta1();
		// graphHeight and graphWidth are recomputed here, but the draw steps below size the graph
		// from the counts that drawAxises sets.
		graphHeight = (int) (Math.floor(Stability.maxGZ) + 1 + Math.floor(minLever) + 1);
		graphWidth = (int) (80 + 10 * Math.floor(angleDiff / 10) + 5);

		Math.floor(angleDiff / 10);
		Math.floor(minLever);

		int x = canvas.getSize().x;
		int y = canvas.getSize().y;

		ArrayList<Float> xValues = new ArrayList<Float>();
		ArrayList<Float> yValues = new ArrayList<Float>();

		float gz;
		for (int i = 0; i < Stability.GZforEachAngles.length; i++) {
			gz = Stability.GZforEachAngles[i];
			yValues.add(gz);
			xValues.add((float) i + 1);
		}

		// Order matters: drawAxises must come first to set the shared scale fields. The fills come
		// before the curve and lines, so those lines are drawn on top of the hatching.
		drawAxises(gc);
		drawGradation(gc);
		fillAreaA(gc);
		fillAreaB(gc);
		drawGZCurve(gc);
		drawLWLines(gc);
		drawThetaLines(gc);
	}

	/**
	 * Hatches the region right of the y axis with one orange vertical line per entry, from the x
	 * axis to GZ at i + 1 degrees. A negative GZ gives a line below the axis.
	 */
	private void fillAreaB(GC gc) {
		gc.setForeground(SharedColors.COLOR_ORANGE);

		// pixel size of one unit
		int xPos = yAxisLeft; // x position of the y axis
		int yPos = xAxisTop;

		// Integer division: with a 318 px canvas and yTotalCount 5, one metre of GZ is 63 px, so
		// GZ 0.5 gives a 31 px line.
		int unitHeight = canvasHeight / yTotalCount;
		float unitWidth = (float) canvasWidth / (float) xTotalCount;
		// One x unit spans 10 degrees, so a degree is a tenth of a unit, rounded; e.g. 695 / 10 =
		// 69.5 px per unit gives 7 px per degree.
		int widthFor1Angle = Math.round(unitWidth / 10);

		// fill with vertical lines, one per degree
		int size = Stability.GZforEachAngles.length;
		int x1 = xPos;
		int y1 = yPos;

		for (int i = 0; i < size; i++) {
			float gz = Stability.GZforEachAngles[i];
			int height = (int) (gz * unitHeight);

			x1 = (xPos + widthFor1Angle * (i + 1));
			int y2 = yPos - height;

			gc.drawLine(x1, y1, x1, y2);
		}

		// area label
		String label = "Area B";
		// The label is anchored at entry size / 2 + 1, so the array needs at least 3 entries. The
		// text ends at that angle and sits about half the GZ height above the axis.
		float gz = Stability.GZforEachAngles[size / 2 + 1];
		int height = (int) (gz * unitHeight);

		x1 = xPos + widthFor1Angle * (size / 2 + 1) - label.length() * fontWidth;
		int y2 = yPos - height / 2 - fontHeight;

		gc.setForeground(SharedColors.COLOR_RED);
		gc.drawText(label, x1, y2, true);
	}

	/**
	 * Draws the mirror image of the area B hatching: dark grey lines to the left of the y axis,
	 * hanging below the x axis by each entry's GZ.
	 */
	private void fillAreaA(GC gc) {
		gc.setForeground(SharedColors.COLOR_DARKGRAY);

		// pixel size of one unit
		int xPos = yAxisLeft; // x position of the y axis
		int yPos = xAxisTop;

		int unitHeight = canvasHeight / yTotalCount;
		float unitWidth = (float) canvasWidth / (float) xTotalCount;
		int widthFor1Angle = Math.round(unitWidth / 10);

		// fill with mirrored vertical lines left of the y axis
		int size = Stability.GZforEachAngles.length;
		int x1 = xPos;
		int y1 = yPos;
		int height = 0;

		for (int i = 0; i < size; i++) {
			// Comparing an int with 29.110 makes entries 0 to 29 (1 to 30 degrees) draw lines. At
			// i = 30 the method draws the label at entry 30 / 2 + 1 = 16 and returns. With 30 or
			// fewer entries, no label is drawn.
			if (i >= 29.110) {
				// area label
				String label = "Area A";
				float gz = Stability.GZforEachAngles[i / 2 + 1];
				height = (int) (gz * unitHeight);

				x1 = xPos - widthFor1Angle * (i / 2 + 1) - label.length() * fontWidth;
				int y2 = yPos + height / 2;

				gc.setForeground(SharedColors.COLOR_RED);
				gc.drawText(label, x1, y2, true);
				return;
			}

			float gz = Stability.GZforEachAngles[i];
			height = (int) (gz * unitHeight);
			x1 = xPos - widthFor1Angle * (i + 1);
			int y2 = yPos + height;

			gc.drawLine(x1, y1, x1, y2);
		}

	}

	private void drawThetaLines(GC gc) {
		gc.setForeground(SharedColors.COLOR_PINK);

		int xPos = yAxisLeft; // x position of the y axis
		int yPos = xAxisTop; // y position of the x axis

		float unitHeight = (float) canvasHeight / (float) yTotalCount;
		float unitWidth = (float) canvasWidth / (float) xTotalCount;
		int widthFor1Angle = Math.round(unitWidth / 10);

		// draw Theta 1
		int width = (int) (weatherObject.getTheta1() * widthFor1Angle);
		int height = (int) (weatherObject.getLw2() * unitHeight);
		int x1 = xPos - width;
		int y1 = yPos - height;
		int x2 = x1;
		int y2 = canvasHeight;
		int theta1X = x1; // kept for the arrow between theta0 and theta1
		gc.drawLine(x1, y1, x2, y2);
		gc.drawText("Theta1", x1 + 8, y2 - fontHeight - 5, true);

		// draw Theta 0
		width = (int) (weatherObject.getTheta0() * widthFor1Angle);
		height = (int) (weatherObject.getLw1() * unitHeight);
		x1 = xPos + width;
		y1 = yPos - height;
		x2 = x1;
		y2 = canvasHeight;
		int theta0X = x1; // kept for the arrow between theta0 and theta1
		gc.drawLine(x1, y1, x2, y2);
		gc.drawText("Theta0", x1 + 8, y2 - fontHeight - 5, true);

		// Rounding and subtracting one turns degrees into an entry index; e.g. Theta2 = 50.4 gives
		// 49. Out-of-range results are clamped to the first or last entry, which needs a non-empty
		// array.
		int index = Math.round(weatherObject.getTheta2()) - 1;
		if (index < 0)
			index = 0;
		else if (index >= Stability.GZforEachAngles.length)
			index = Stability.GZforEachAngles.length - 1;

		// Element i of GZforEachAngles is plotted at i + 1 degrees, so the line is drawn at the
		// clamped Theta2 entry.
		height = (int) (Stability.GZforEachAngles[index] * unitHeight);
		width = ((index + 1) * widthFor1Angle);

		x1 = xPos + width;
		y1 = yPos - height;
		x2 = x1;
		// The Theta2 line ends half a y unit below the x axis, and its label is drawn just above
		// that end.
		y2 = (int) (xAxisTop + 0.5 * unitHeight);
		gc.drawLine(x1, y1, x2, y2);
		gc.drawText("Theta2", x1 + 8, y2 - fontHeight, true);
		gc.drawText("GZ", x1 - ("GZ").length() * fontWidth / 2, y1 - fontHeight - 5, true);

		// arrow between theta0 and theta1
		x1 = theta0X;
		y1 = canvasHeight - fontHeight - 20;
		x2 = theta1X;
		y2 = y1;
		gc.drawLine(x1, y1, x2, y2);

		x1 = theta1X;
		y1 = canvasHeight - fontHeight - 20;
		x2 = theta1X + 10;
		y2 = canvasHeight - fontHeight - 25;
		gc.drawLine(x1, y1, x2, y2);

		x1 = theta1X;
		y1 = canvasHeight - fontHeight - 20;
		x2 = theta1X + 10;
		y2 = canvasHeight - fontHeight - 15;
		gc.drawLine(x1, y1, x2, y2);
	}

	private void drawLWLines(GC gc) {
		// pixel size of one unit
		int xPos = yAxisLeft; // x position of the y axis
		int yPos = xAxisTop;

		float unitHeight = (float) canvasHeight / (float) yTotalCount;
		float unitWidth = (float) canvasWidth / (float) xTotalCount;
		int widthFor1Angle = Math.round(unitWidth / 10);

		int width;
		// LW2 spans the full canvas width at its lever height above the x axis. Its label is
		// right-aligned 13 px in from the right edge.
		int height = (int) (weatherObject.getLw2() * unitHeight);
		gc.setForeground(SharedColors.COLOR_BLUE);

		int x1 = 0;
		int y1 = yPos - height;
		int x2 = canvasWidth;
		int y2 = y1;
		gc.drawLine(x1, y1, x2, y2);

		String label = ("LW2");
		gc.drawText(label, x2 - label.length() * fontWidth - 13, y1 - fontHeight - 3, true);

		height = (int) (weatherObject.getLw1() * unitHeight);
		// LW1 runs from the left edge to 7 degrees right of the y axis (2 + 5 widths per degree);
		// e.g. 49 px at 7 px per degree. Its label sits just below the line and ends 13 px before
		// that end.
		width = 2 * widthFor1Angle + 5 * widthFor1Angle;

		x2 = xPos + width;
		y1 = yPos - height;
		y2 = y1;
		gc.drawLine(x1, y1, x2, y2);
		label = ("LW1");
		gc.drawText(label, x2 - label.length() * fontWidth - 13, y1 + 3, true);
	}

	/**
	 * Draws a green polyline from the origin through each point (i + 1 degrees, GZ[i]). The first
	 * 30 points are also drawn mirrored through the origin, to the left and downward, matching the
	 * 30 degrees the x axis shows left of zero.
	 */
	private void drawGZCurve(GC gc) {
		// pixel size of one unit
		int xPos = yAxisLeft; // x position of the y axis
		int yPos = xAxisTop;

		int unitHeight = canvasHeight / yTotalCount;
		float unitWidth = (float) canvasWidth / (float) xTotalCount;
		int widthFor1Angle = Math.round(unitWidth / 10);

		gc.setForeground(SharedColors.COLOR_GREEN);
		int size = Stability.GZforEachAngles.length;
		int x1 = xPos;
		int y1 = yPos;
		int mx1 = xPos;
		int my1 = yPos;
		int x2, y2;
		int mx2, my2;

		for (int i = 0; i < size; i++) {
			float gz = Stability.GZforEachAngles[i];
			int height = (int) (gz * unitHeight);
			x2 = xPos + widthFor1Angle * (i + 1);
			y2 = yPos - height;
			gc.drawLine(x1, y1, x2, y2);
			// The mirror keeps its own previous point in mx1 and my1, because after i = 29 it
			// stops while the main curve continues.
			if (i < 29.110) {
				mx2 = xPos - widthFor1Angle * (i + 1);
				my2 = yPos + height;
				gc.drawLine(mx1, my1, mx2, my2);
				mx1 = mx2;
				my1 = my2;
			}
			x1 = x2;
			y1 = y2;
		}
	}

	/**
	 * Draws the gradations on the axes.
	 * 
	 * @param gc
	 */
	private void drawGradation(GC gc) {
		int xPos = yAxisLeft; // x position of the y axis
		int yPos = 0;

		// Integer division here spaces the ticks canvasHeight / yTotalCount and canvasWidth /
		// xTotalCount pixels apart; e.g. 318 / 5 = 63 and 695 / 10 = 69.
		int unitHeight = canvasHeight / yTotalCount;
		int unitWidth = canvasWidth / xTotalCount;

		// GZ values on the y axis
		int start = (int) (Math.floor(Stability.maxGZ) + 1);
		int len;

		for (int i = 0; i < yTotalCount; i++) {
			gc.drawLine(xPos, yPos, xPos + 3, yPos);
			if (start > 0) {
				gc.drawText("" + start, xPos + 6, yPos - fontHeight / 2, true);
			} else if (start < 0) {
				len = ("" + start).length();
				gc.drawText("" + start, xPos - fontWidth * len - 3, yPos - fontHeight / 2, true);
			}
			yPos += unitHeight;
			start--;
		}
		// angles on the x axis
		xPos = 0;
		yPos = xAxisTop;

		start = (int) (Math.floor(weatherObject.getTheta1() / 10) + 1) * (-10);
		// The x labels always start at -30, which matches the three units left of the y axis fixed
		// in drawAxises, so the two must change together. With xTotalCount 10, the 11 ticks read
		// -30 to 70.
		start = -30;
		for (int i = 0; i < xTotalCount + 1; i++) {
			gc.drawLine(xPos, yPos, xPos, yPos - 3);
			len = ("" + start).length();
			if (start != 0)
				gc.drawText("" + start, xPos - fontWidth * len / 2, yPos + 3);
			xPos += unitWidth;
			start += 10;
		}
	}

	/**
	 * Draws the axes of the graph.
	 * 
	 * @param gc
	 */
	private void drawAxises(GC gc) {
		gc.setForeground(SharedColors.COLOR_BLACK);

		canvasWidth = canvas.getSize().x;
		canvasHeight = canvas.getSize().y;

		// y axis position
		int countUntilZero = (int) (Math.floor(weatherObject.getTheta1() / 10) + 1);
		// The count is fixed at three 10-degree units left of the y axis, replacing the
		// Theta1-based value. This makes xTotalCount 10 and, on a 695 px canvas, puts the y axis
		// at 69 * 3 = 207 px.
		countUntilZero = 3;
		xTotalCount = countUntilZero + 7;
		yAxisLeft = (canvasWidth / xTotalCount) * countUntilZero;
		int x1 = (canvasWidth / xTotalCount) * countUntilZero;
		int y1 = 0;
		int x2 = x1;
		int y2 = canvasHeight;

		gc.drawLine(x1, y1, x2, y2);

		// x axis position
		minLever = 2;
		countUntilZero = (int) (Math.floor(Stability.maxGZ) + 1);
		yTotalCount = (int) (Math.floor(Stability.maxGZ) + 1 + Math.floor(minLever) + 1);
		// The x axis is dotted left of the y axis and solid to its right. The style is reset to
		// solid afterwards, so later methods draw solid lines on the same GC.
		gc.setLineStyle(SWT.LINE_DOT);

		x1 = 0;
		x2 = yAxisLeft;
		xAxisTop = (canvasHeight / yTotalCount) * countUntilZero;
		y1 = (canvasHeight / yTotalCount) * countUntilZero;
		y2 = y1;
		gc.drawLine(x1, y1, x2, y2);

		gc.setLineStyle(SWT.LINE_SOLID);

		x1 = yAxisLeft;
		x2 = canvasWidth;
		xAxisTop = (canvasHeight / yTotalCount) * countUntilZero;
		y1 = (canvasHeight / yTotalCount) * countUntilZero;
		y2 = y1;
		gc.drawLine(x1, y1, x2, y2);

		String label = "Righting Lever(m)";
		// The label is right-aligned 5 px left of the y axis, next to the top tick.
		x1 = yAxisLeft - label.length() * fontWidth - 5; // label position
		y1 = 5;
		gc.drawText(label, x1, y1, true);

		label = "Angle of Heel(deg)";
		x1 = canvasWidth - label.length() * fontWidth - 5;
		y1 = xAxisTop + 30;
		gc.drawText(label, x1, y1, true);
	}
}
