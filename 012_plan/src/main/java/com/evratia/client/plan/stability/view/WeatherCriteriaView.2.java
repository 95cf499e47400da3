/*
 * Displays a weather stability check: a canvas that plots the righting-lever (GZ) curve with the
 * wind heeling levers and heel angles, a seven-row table of the criterion values, and a verdict
 * label that compares Area A with Area B. The constructor fetches the weather criteria object
 * once, and createPartControl builds the widgets, fills the table and sets the verdict from it.
 * Each paint event runs drawWhetherCriteriaGraph, where drawAxises computes the shared scale
 * fields before the fill, curve, lever and angle helpers read them. The graph re-reads the static
 * Stability arrays and maxGZ on every paint, while the table and labels are set only once, at
 * creation.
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

public class WeatherCriteriaView extends AbstractParentView implements IStabilityListener {
	public static final String ID = "com.evratia.client.plan.stability.view.WhetherCriteriaView";
	public static final String HEAD = "Whether Criteria";

	private Stability stabilityObject;
	private Particular particularObject;
	private Shell shell;
	private Composite childComp;
	private Canvas canvas;
	private ProfileGridTableViewer tvCriteria;
	private Grid table;

	private WeatherCriteriaObject weatherObject;
	private CLabel lblArea;
	private CLabel lblJudgement;

	@SuppressWarnings("unused")
	private Vessel vessel = OasisDataManager.getMyVessel();

	/**
	 * Takes the stability data, the vessel particulars and the weather criteria object from the
	 * managers once. Every later table row, verdict and graph reads weatherObject, so it has to be
	 * non-null before createPartControl runs.
	 */
	public WeatherCriteriaView() {
		stabilityObject = StabilityManager.getStabilityData();
		particularObject = OasisDataManager.getMyVessel().getPVesselDTO();
		weatherObject = StabilityManager.getcalStability().getWhetherCriteriaObj();

	}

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

		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(SharedColors.COLOR_WHITE);

		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setSize(696, 539);

		canvas = new Canvas(childComp, SWT.BORDER);
		canvas.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		canvas.setBounds(1, 2, 695, 318);
		canvas.setLayout(new FillLayout(SWT.HORIZONTAL));
		// The listener redraws the whole graph on every paint, so all scale values are recomputed
		// from the current canvas size each time.
		canvas.addPaintListener(new PaintListener() {
					@Override
					public void paintControl(PaintEvent e) {
						drawWhetherCriteriaGraph(e.gc);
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
		parentComp.setContent(childComp);

		setInitialValues();
	}

	private void setInitialValues() {
		checkStable();
	}

	/**
	 * Area A is compared with Area B using <=, so equal areas count as stable. For example, Area A
	 * 0.05 and Area B 0.08 give the orange "Area "B" >= Area "A"" text and "Stable", while 0.09
	 * and 0.08 give the red text and "Unstable".
	 */
	private void checkStable() {
		if (weatherObject.getAreaA() <= weatherObject.getAreaB()) {
			lblArea.setText("Area \"B\" >= Area \"A\"");
			lblArea.setBackground(SharedColors.COLOR_GREEN);
			lblArea.setForeground(SharedColors.COLOR_ORANGE);
			lblJudgement.setText("Stable");
		} else {
			lblArea.setText("Area \"B\" < Area \"A\"");
			lblArea.setBackground(SharedColors.COLOR_GREEN);
			lblArea.setForeground(SharedColors.COLOR_RED);
			lblJudgement.setText("Unstable");
		}
	}

	/**
	 * The fourth column has width 0, so only Check Point, Value and Description take space. The
	 * grid is placed with setLocation and setSize because its parent composite has no layout.
	 */
	private void createCriteriaTable(Composite composite) {
		String[] titles = { "Check Point", "Value", "Description", "" };
		int[] widths = { 80, 80, 320, 0 };
		int[] aligns = { SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER };
		int[] exceptCol = { 0, 1, 2, 3 };

		tvCriteria = new ProfileGridTableViewer(composite, (SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL), false);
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
	 * Adds one row per criterion in a fixed order: LW1, LW2, Theta0, Theta1, Theta2, Area A, Area
	 * B. Values become text through string concatenation, so they appear in Java's default number
	 * format, unrounded.
	 */
	private void createTableRow() {
		GridItem lw1Item = new GridItem(table, SWT.NONE);
		lw1Item.setText(0, "LW1");
		lw1Item.setText(1, "" + weatherObject.getLw1());
		lw1Item.setText(2, "Steady Wind Heeling Lever(m)");

		GridItem lw2Item = new GridItem(table, SWT.NONE);
		lw2Item.setText(0, "LW2");
		lw2Item.setText(1, "" + weatherObject.getLw2());
		lw2Item.setText(2, "Gust Wind Heeling Lever(m)");

		GridItem theta0Item = new GridItem(table, SWT.NONE);
		theta0Item.setText(0, "Theta0");
		theta0Item.setText(1, "" + weatherObject.getTheta0());
		theta0Item.setText(2, "Angle of heel under action of steady wind [deg]");

		GridItem theta1Item = new GridItem(table, SWT.NONE);
		theta1Item.setText(0, "Theta1");
		theta1Item.setText(1, "" + weatherObject.getTheta1());
		theta1Item.setText(2, "Angle of roll to windward due to wave action [deg]");

		GridItem theta2Item = new GridItem(table, SWT.NONE);
		theta2Item.setText(0, "Theta2");
		theta2Item.setText(1, "" + weatherObject.getTheta2());
		theta2Item.setText(2, "Angle of 50 degrees or downflooding angle [deg]");

		GridItem areaAItem = new GridItem(table, SWT.NONE);
		areaAItem.setText(0, "Area A");
		areaAItem.setText(1, "" + weatherObject.getAreaA());
		areaAItem.setText(2, "Area of under the curve [m-rad]");

		GridItem areaBItem = new GridItem(table, SWT.NONE);
		areaBItem.setText(0, "Area B");
		areaBItem.setText(1, "" + weatherObject.getAreaB());
		areaBItem.setText(2, "Area of under the curve [m-rad]");
	}

	private static int MARGIN_TOP = 5;
	private static int MARGIN_BOTTOM = 5;
	private static int MARGIN_LEFT = 5;
	private static int MARGIN_RIGHT = 5;

	/**
	 * Scale state shared by the drawing helpers. drawWhetherCriteriaGraph sets the font metrics,
	 * and drawAxises sets the canvas size, the slot counts and the pixel positions of both axes,
	 * which every later helper reads.
	 */
	private float minLever;
	private float angleDiff;
	private int graphHeight;
	private int graphWidth;
	private int yTotalCount;
	private int canvasHeight;
	private int canvasWidth;
	private int xAxisTop;
	private int yAxisLeft;
	private int fontHeight;
	private int fontWidth;
	private int xTotalCount;

	/**
	 * fontHeight and fontWidth go into fields first because every helper places its labels with
	 * them.
	 */
	protected void drawWhetherCriteriaGraph(GC gc) {
		fontHeight = gc.getFontMetrics().getHeight();
		fontWidth = gc.getFontMetrics().getAverageCharWidth();

		minLever = weatherObject.getMinWindHeelingLever();
		angleDiff = weatherObject.getTheta0() - weatherObject.getTheta1();

		graphHeight = (int) (Math.floor(Stability.maxGZ) + 1 + Math.floor(minLever) + 1);
		graphWidth = (int) (80 + 10 * (Math.floor(angleDiff / 10)) + 5);

		int centerPointX = (int) (10 * Math.floor(angleDiff / 10) + 10);
		int centerPointY = (int) (Math.floor(minLever) + 1);

		int canvasWidth = canvas.getSize().x;
		int canvasHeight = canvas.getSize().y;

		ArrayList<Float> xValues = new ArrayList<Float>();
		ArrayList<Float> yValues = new ArrayList<Float>();
		for (int i = 0; i < Stability.GZforEachAngles.length; i++) {
			float gz = (float) Stability.GZforEachAngles[i];
			yValues.add(gz);
			xValues.add((float) (i + 1));
		}
		// drawAxises has to run first because it sets canvasWidth, canvasHeight, xTotalCount,
		// yTotalCount, yAxisLeft and xAxisTop, which the other helpers divide by and offset from.
		// Without it, drawGradation's integer division by yTotalCount would fail on the first
		// paint. The areas are filled before the curve and lines so those are drawn on top.
		drawAxises(gc);
		drawGradation(gc);
		fillAreaA(gc);
		fillAreaB(gc);
		drawGZCurve(gc);
		drawLWLines(gc);
		drawThetaLines(gc);
	}

	/**
	 * Shades the area under the positive-angle GZ curve with one orange vertical line per array
	 * entry, placing entry i at i + 1 degrees right of the y-axis. widthFor1Angle is a tenth of
	 * one tick slot, rounded: for a 695 pixel canvas with 10 slots that is round(6.95) = 7 pixels
	 * per degree. unitHeight is truncated to whole pixels here, while drawLWLines and
	 * drawThetaLines keep the float value.
	 */
	private void fillAreaB(GC gc) {
		gc.setForeground(SharedColors.COLOR_ORANGE);

		int xPos = yAxisLeft;
		int yPos = xAxisTop;
		int unitHeight = (int) (canvasHeight / yTotalCount);
		float unitWidth = (float) canvasWidth / xTotalCount;
		/* 각 각도단위의 너비 */int widthFor1Angle = Math.round(unitWidth / 10f);
		int size = Stability.GZforEachAngles.length;

		int x1 = xPos;
		int y1 = yPos;
		// 각도마다 x축에서 GZ 값까지 세로선으로 영역을 채운다
		for (int i = 0; i < size; i++) {
			float gz = (float) Stability.GZforEachAngles[i];
			int height = (int) (gz * unitHeight);
			x1 = xPos + widthFor1Angle * (i + 1);
			int y2 = yPos - height;

			gc.drawLine(x1, y1, x1, y2);
		}

		String label = "Area B";
		// The label goes over entry size / 2 + 1, shifted left by its own width and raised by half
		// the GZ height plus one text line. That index exists only when the array has at least
		// three entries.
		float gz = (float) Stability.GZforEachAngles[(int) (size / 2 + 1)];
		int height = (int) (gz * unitHeight);
		x1 = xPos + widthFor1Angle * (size / 2 + 1) - label.length() * fontWidth;
		int y2 = yPos - height / 2 - fontHeight;

		gc.setForeground(SharedColors.COLOR_RED);
		gc.drawText(label, x1, y2, true);
	}

	/**
	 * Mirrors the first 30 GZ entries into the lower-left quadrant in dark gray: entry i goes i +
	 * 1 degrees left of the y-axis, and its height is drawn downward from the x axis.
	 */
	private void fillAreaA(GC gc) {
		gc.setForeground(SharedColors.COLOR_DARKGRAY);

		int xPos = yAxisLeft;
		int yPos = xAxisTop;
		int unitHeight = (int) (canvasHeight / yTotalCount);
		float unitWidth = (float) canvasWidth / xTotalCount;
		int widthFor1Angle = Math.round(unitWidth / 10f);
		int size = Stability.GZforEachAngles.length;

		int x1 = xPos;
		int y1 = yPos;
		int height = 0;
		// 음의 각도 방향으로 대칭된 GZ 값까지 세로선으로 영역을 채운다
		for (int i = 0; i < size; i++) {
			// i < 29.11 holds for i from 0 to 29, which fills exactly the 30 degrees covered by
			// the three slots left of the axis. At i = 30 the label is drawn at entry i / 2 + 1 =
			// 16 and the loop stops, so with 30 or fewer entries no "Area A" label appears.
			if (i < 29.11) {
				float gz = (float) Stability.GZforEachAngles[i];
				height = (int) (gz * unitHeight);
				x1 = xPos - widthFor1Angle * (i + 1);
				int y2 = yPos + height;

				gc.drawLine(x1, y1, x1, y2);
			} else {
				String label = "Area A";
				float gz = (float) Stability.GZforEachAngles[(int) (i / 2 + 1)];
				height = (int) (gz * unitHeight);
				x1 = xPos - widthFor1Angle * (i / 2 + 1) - label.length() * fontWidth;
				int y2 = yPos + height / 2;

				gc.setForeground(SharedColors.COLOR_RED);
				gc.drawText(label, x1, y2, true);
				break;
			}
		}
	}

	/**
	 * Theta1 and Theta0 markers run down to the canvas bottom, with their labels just above it,
	 * while the Theta2 marker stops half a unit below the x axis.
	 */
	private void drawThetaLines(GC gc) {
		gc.setForeground(SharedColors.COLOR_PINK);

		int xPos = yAxisLeft;
		int yPos = xAxisTop;
		float unitHeight = (float) canvasHeight / (float) yTotalCount;
		float unitWidth = (float) canvasWidth / (float) xTotalCount;
		int widthFor1Angle = Math.round(unitWidth / 10f);
		// Theta1 sits Theta1 degrees left of the axis. Its height matches the LW2 line, so the
		// vertical line starts on that lever line.
		int width = (int) (widthFor1Angle * weatherObject.getTheta1());
		int height = (int) (weatherObject.getLw2() * unitHeight);

		int x1 = xPos - width;
		int y1 = yPos - height;
		int x2 = x1;
		int y2 = canvasHeight;
		int theta1X = x1;

		gc.drawLine(x1, y1, x2, y2);
		gc.drawText("Theta1", x1 + 8, y2 - fontHeight - 5, true);

		// Theta0 sits Theta0 degrees right of the axis and starts on the LW1 line.
		width = (int) (widthFor1Angle * weatherObject.getTheta0());
		height = (int) (weatherObject.getLw1() * unitHeight);
		x1 = xPos + width;
		y1 = yPos - height;
		x2 = x1;
		y2 = canvasHeight;

		int theta0X = x1;
		gc.drawLine(x1, y1, x2, y2);
		gc.drawText("Theta0", x1 + 8, y2 - fontHeight - 5, true);

		// Theta2 is rounded to a whole degree and reduced by one because entry i holds i + 1
		// degrees: for Theta2 = 50 the index is 49, and the line stands 50 degrees right of the
		// axis. The clamp moves values that round below 1, or past the array, onto its first or
		// last entry.
		int index = (int) (Math.round(weatherObject.getTheta2()) - 1);
		if (index < 0) {
			index = 0;
		} else if (index >= Stability.GZforEachAngles.length) {
			index = Stability.GZforEachAngles.length - 1;
		}
		// The line is drawn at the clamped Theta2 entry computed above.
		height = (int) (Stability.GZforEachAngles[index] * unitHeight);
		width = widthFor1Angle * (index + 1);
		x1 = xPos + width;
		y1 = yPos - height;
		x2 = x1;
		y2 = (int) (xAxisTop + (0.5 * unitHeight));

		gc.drawLine(x1, y1, x2, y2);
		gc.drawText("Theta2", x1 + 8, y2 - fontHeight, true);

		// "GZ" is centred on the Theta2 line, one text line above the point where that line meets
		// the curve.
		gc.drawText("GZ", x1 - "GZ".length() * fontWidth / 2, y1 - fontHeight - 5, true);

		// A horizontal line near the bottom links the Theta0 and Theta1 markers. The two short
		// strokes that follow start at theta1X and run 10 pixels right and 5 pixels up or down,
		// forming an arrowhead that points at Theta1.
		x1 = theta0X;
		y1 = canvasHeight - fontHeight - 20;
		x2 = theta1X;
		y2 = y1;
		gc.drawLine(x1, y1, x2, y2);

		x1 = theta1X;
		y1 = canvasHeight - fontHeight - 20;
		x2 = theta1X + 10 * 1;
		y2 = canvasHeight - fontHeight - 25;
		gc.drawLine(x1, y1, x2, y2);

		x1 = theta1X;
		y1 = canvasHeight - fontHeight - 20;
		x2 = theta1X + 10 * 1;
		y2 = canvasHeight - fontHeight - 15;
		gc.drawLine(x1, y1, x2, y2);
	}

	/**
	 * Draws LW2 in blue across the full canvas width, with its label above the line at the right
	 * edge. LW1 starts at the left edge and ends 7 degrees right of the y-axis (2 + 5 angle
	 * widths), with its label below the line and right-aligned to that end. Heights use the float
	 * unitHeight: a 0.5 m lever with a 63.6 pixel unit sits 31 pixels above the x axis.
	 */
	private void drawLWLines(GC gc) {
		int xPos = yAxisLeft;
		int yPos = xAxisTop;
		float unitHeight = (float) canvasHeight / (float) yTotalCount;
		float unitWidth = (float) canvasWidth / (float) xTotalCount;
		int widthFor1Angle = Math.round(unitWidth / 10f);
		int height = (int) (weatherObject.getLw2() * unitHeight);
		gc.setForeground(SharedColors.COLOR_BLUE);

		int x1 = 0;
		int y1 = yPos - height;
		int x2 = canvasWidth;
		int y2 = y1;

		gc.drawLine(x1, y1, x2, y2);
		String label = "LW2";
		gc.drawText(label, x2 - label.length() * fontWidth - 10 - 3, y1 - fontHeight - 3, true);

		height = (int) (weatherObject.getLw1() * unitHeight);
		int width = 2 * widthFor1Angle + 5 * widthFor1Angle;
		x2 = xPos + width;
		y1 = yPos - height;
		y2 = y1;

		gc.drawLine(x1, y1, x2, y2);
		label = "LW1";
		gc.drawText(label, x2 - label.length() * fontWidth - 10 - 3, y1 + 3, true);
	}

	/**
	 * Joins consecutive points with straight segments, starting at the origin where the axes
	 * cross. For the first 30 entries, the same points reflected through the origin are joined
	 * into a second polyline in the lower-left quadrant, matching fillAreaA.
	 */
	private void drawGZCurve(GC gc) {
		int xPos = yAxisLeft;
		int yPos = xAxisTop;
		int unitHeight = (int) (canvasHeight / yTotalCount);
		float unitWidth = (float) canvasWidth / xTotalCount;
		int widthFor1Angle = Math.round(unitWidth / 10f);
		gc.setForeground(SharedColors.COLOR_GREEN);
		int size = Stability.GZforEachAngles.length;

		int x1 = xPos;
		int y1 = yPos;

		int mx1 = xPos;
		int my1 = yPos;
		for (int i = 0; i < size; i++) {
			float gz = (float) Stability.GZforEachAngles[i];
			int height = (int) (gz * unitHeight);
			int x2 = xPos + widthFor1Angle * (i + 1);
			int y2 = yPos - height;

			gc.drawLine(x1, y1, x2, y2);

			if (i < 29.11) {
				int mx2 = xPos - widthFor1Angle * (i + 1);
				int my2 = yPos + height;
				gc.drawLine(mx1, my1, mx2, my2);
				mx1 = mx2;
				my1 = my2;
			}
			x1 = x2;
			y1 = y2;

		}
	}

	/**
	 * Vertical ticks run down from the top in steps of canvasHeight / yTotalCount and are labelled
	 * from floor(maxGZ) + 1 downward. Positive labels sit right of the axis, negative ones left,
	 * and zero is skipped. With maxGZ 1.3 that gives 5 ticks labelled 2, 1, -1 and -2, plus an
	 * unlabelled zero at the x axis.
	 */
	private void drawGradation(GC gc) {
		int xPos = yAxisLeft;
		int yPos = 0;

		int unitHeight = (int) (canvasHeight / yTotalCount);
		int unitWidth = (int) (canvasWidth / xTotalCount);

		int start = (int) (Math.floor(Stability.maxGZ) + 1);
		for (int i = 0; i < yTotalCount; i++) {
			gc.drawLine(xPos, yPos, xPos + 3, yPos);

			if (start > 0) {
				gc.drawText(new StringBuilder(String.valueOf(start)).toString(), xPos + 6, yPos - (fontHeight / 2), true);
			} else if (start < 0) {
				int len = new StringBuilder(String.valueOf(start)).toString().length();
				gc.drawText(new StringBuilder(String.valueOf(start)).toString(), xPos - (fontWidth * len) - 3, yPos - (fontHeight / 2), true);
			}

			yPos += unitHeight;
			start--;
		}

		xPos = 0;
		yPos = xAxisTop;
		start = (int) (Math.floor(weatherObject.getTheta1() / 10) + 1) * -10;
		start = -30;
		// Draws xTotalCount + 1 horizontal ticks from x = 0 in whole-pixel steps of canvasWidth /
		// xTotalCount, labelled -30 to 70 in tens. The fourth tick lands on yAxisLeft, where the
		// y-axis carries the zero, so its 0 label is skipped.
		for (int i = 0; i < xTotalCount + 1; i++) {

			gc.drawLine(xPos, yPos, xPos, yPos - 3);

			int len = new StringBuilder(String.valueOf(start)).toString().length();
			if (start != 0) {
				gc.drawText(new StringBuilder(String.valueOf(start)).toString(), xPos - (fontWidth * len / 2), yPos + 3);
			}
			xPos += unitWidth;

			start = start + 10;
		}
	}

	/**
	 * The vertical axis sits three of ten equal slots from the left, leaving room for 30 degrees
	 * of negative heel. For a 695 by 318 canvas, that is x = 69 * 3 = 207.
	 */
	private void drawAxises(GC gc) {
		gc.setForeground(SharedColors.COLOR_BLACK);

		canvasWidth = canvas.getSize().x;
		canvasHeight = canvas.getSize().y;

		// 0이 나오기전까지 몇번째 계수인지
		int countUntilZero = (int) (Math.floor(weatherObject.getTheta1() / 10) + 1);
		countUntilZero = 3;
		xTotalCount = countUntilZero + 7;

		yAxisLeft = (canvasWidth / xTotalCount) * countUntilZero;
		int x1 = (canvasWidth / xTotalCount) * countUntilZero;
		int y1 = 0;
		int x2 = x1;
		int y2 = canvasHeight;
		gc.drawLine(x1, y1, x2, y2);

		minLever = (float) 2;
		// yTotalCount adds floor(maxGZ) + 1 slots above the x axis to floor(minLever) + 1 slots
		// below it. xAxisTop is the number of slots above times the whole-pixel slot height: with
		// maxGZ 1.3 and a 318 pixel canvas, 5 slots of 63 pixels put the x axis at y = 126. The
		// count stays positive only while floor(maxGZ) is at least -3.
		countUntilZero = (int) (Math.floor(Stability.maxGZ) + 1);// 0이 나오기전까지 몇번째
																	// 계수인지
		yTotalCount = (int) (Math.floor(Stability.maxGZ) + 1 + Math.floor(minLever) + 1);
		// The x axis is dotted left of the y-axis, over the negative angles, and solid to the
		// right. The style is set back to solid so the later helpers draw solid lines.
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

		// Both axis labels are right-aligned using the average character width, so their extents
		// are approximate. The lever label ends 5 pixels left of the y-axis at the top, and the
		// angle label ends at the right edge, 30 pixels below the x axis.
		String label = "Righting Lever(m)";
		x1 = yAxisLeft - label.length() * fontWidth - 5;
		y1 = 5;
		gc.drawText(label, x1, y1, true);

		label = "Angle of Heel(deg)";
		x1 = canvasWidth - label.length() * fontWidth - 5;
		y1 = xAxisTop + 30;
		gc.drawText(label, x1, y1, true);

	}
}
