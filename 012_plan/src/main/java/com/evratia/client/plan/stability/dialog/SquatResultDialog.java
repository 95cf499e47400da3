/*
 * Shows the result of a squat calculation in a JFace dialog. A white canvas plots squat against
 * speed, read-only text boxes repeat the inputs, and a Result group shows the trim direction and
 * the allowed speed. createDialogArea places every control at fixed pixel bounds, then fills the
 * text boxes once from the SquatObject. Each canvas paint runs displayGraph, which recomputes the
 * tick counts and spacing from the service speed and depth difference, then draws in a fixed
 * order. That order matters because the sea-bottom step sets rectTop, which the clearance line and
 * the allowed-speed marker then read.
 */
package com.evratia.client.plan.stability.dialog;

import com.evratia.client.plan.stability.obj.SquatObject;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;

import java.text.DecimalFormat;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * <p>Squat 그래프 조회</p>
 */
public class SquatResultDialog extends Dialog {

	/***** 결과 데이터 텍스트박스 *****/
	private Text txtMinKeelClearance;
	private Text txtServiceSpeed;
	private Text txtBlockCoefficient;
	private Text txtBreadth;
	private Text txtDraftAtFP;
	private Text txtDraftAtAP;
	private Text txtWaterDepth;
	private Text txtCanalDepth;
	private Text txtCanalWidth;
	private Text txtChannelDepth;
	private Text txtChannelWidth;
	private Text txtNatualDepth;
	
	/**
	 * Read by displayInputData and on every paint. Only the two-argument constructor sets it; the
	 * protected constructor leaves it null.
	 */
	private SquatObject squatObject;			// 결과 저장 오브젝트
	private Composite container;
	private Canvas canvasSquat;					// Canvas Control
	
	/***** 컬러 정의 *****/
	private Color blackColor	= ResourceManager.getColor(0, 0, 0);
	private Color whiteColor		= ResourceManager.getColor(255, 255, 255);
	private Color grayColor 	= ResourceManager.getColor(128, 128, 128);
	private Color greenColor 	= ResourceManager.getColor(47, 79, 47);
	private Color blueColor 	= ResourceManager.getColor(0, 0, 255);
	private Color redColor 		= ResourceManager.getColor(255, 0, 0);
	private Color tealColor 	= ResourceManager.getColor(0, 115, 115);
	
	/**
	 * df1 formats the Y axis labels with one decimal. df2 formats the depth difference and the
	 * allowed speed with two decimals, so 7.5 becomes 7.50.
	 */
	private DecimalFormat df1 = new DecimalFormat("0.0");
	private DecimalFormat df2 = new DecimalFormat("0.00");
	
	private int lineLeft = 40;						// 그래프 기준선 Left
	private int lineTop  = 40;						// 그래프 기준선 Top
	/**
	 * yMax is the vertical pixel span divided among the Y ticks. xMax is the x pixel of the right
	 * edge, not a width, so the plot runs from lineLeft to xMax.
	 */
	private int yMax	 = 200;						// Y축 섹션 거리
	private int xMax	 = 600;						// X축 섹션 거리
	/**
	 * Pixel row of the sea-bottom line. drawSeaBottomLine sets it during each paint, and
	 * drawClearanceLine and drawMaxSpeedValue read it later in the same paint, so it is 0 until
	 * the first paint reaches that step.
	 */
	private int rectTop;
	
	/**
	 * Recomputed by initDisplayValue at the start of every paint. Two Y ticks make one metre and
	 * five X ticks make one knot.
	 */
	private int distanceY;
	private int fontWidth;
	private int fontHeight;
	private int distanceX;
	private int xloopCount;
	private int yloopCount;
	
	/**
	 * Both result labels are overwritten by showResult on every paint.
	 */
	private CLabel lblTrimming;
	private CLabel lblMaxAllowSpeedResult;

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	protected SquatResultDialog(Shell parentShell) {
		// Leaves squatObject unset, yet createDialogArea and painting both read it; only the
		// two-argument constructor supplies it.
		super(parentShell);
	}
	
	/**
	 * Create the dialog.
	 * @param parentShell Shell
	 * @param squatObject SquatObject
	 */
	public SquatResultDialog(Shell parentShell, SquatObject squatObject) {
		super(parentShell);
		this.squatObject = squatObject;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		// FillLayout makes the container fill the dialog area, but inside it every control uses
		// absolute setBounds. Moving a control means editing its coordinates by hand.
		dialogArea.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		container = new Composite(dialogArea, SWT.NONE);
		
		canvasSquat = new Canvas(container, SWT.NONE);
		canvasSquat.setBounds(0, 0, 646, 311);
		canvasSquat.setBackground(whiteColor);
		// The graph is drawn only in this listener, so it is rebuilt from squatObject whenever the
		// canvas is exposed or resized.
		canvasSquat.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				displayGraph(e);
			}
		});
		
		// -----------------------------------------------------------
		//   입력 데이터 Control
		// -----------------------------------------------------------
		
		// Draft at AP 라벨
		Label lblDraftAtAp = new Label(container, SWT.NONE);
		lblDraftAtAp.setText("Draft at AP(m)");
		lblDraftAtAp.setBounds(10, 338, 161, 20);
		
		// Draft at FP 라벨
		Label lblDraftAtFp = new Label(container, SWT.NONE);
		lblDraftAtFp.setText("Draft at FP(m)");
		lblDraftAtFp.setBounds(10, 364, 161, 20);
		
		// Breadth 라벨
		Label lblBreadth = new Label(container, SWT.NONE);
		lblBreadth.setText("Breadth(m)");
		lblBreadth.setBounds(10, 390, 161, 20);
		
		// Block Coefficient 라벨
		Label lblBlockCoefficient = new Label(container, SWT.NONE);
		lblBlockCoefficient.setText("Block Coefficient");
		lblBlockCoefficient.setBounds(10, 415, 161, 20);
		
		// Service Speed 라벨
		Label lblServiceSpeed = new Label(container, SWT.NONE);
		lblServiceSpeed.setText("Service Speed(kts)");
		lblServiceSpeed.setBounds(10, 440, 161, 20);
		
		// Min under keel clearance 라벨
		Label lblMinUnderKeel = new Label(container, SWT.NONE);
		lblMinUnderKeel.setText("Min under keel clearance(m)");
		lblMinUnderKeel.setBounds(10, 465, 161, 20);
		
		// Min under keel clearance Text
		txtMinKeelClearance = new Text(container, SWT.BORDER);
		// All input boxes are read-only; they only echo the values held in squatObject.
		txtMinKeelClearance.setEditable(false);
		txtMinKeelClearance.setBounds(177, 464, 53, 21);
		
		// Service Speed Text
		txtServiceSpeed = new Text(container, SWT.BORDER);
		txtServiceSpeed.setEditable(false);
		txtServiceSpeed.setBounds(177, 439, 53, 20);
		
		// Block Coefficient Text
		txtBlockCoefficient = new Text(container, SWT.BORDER);
		txtBlockCoefficient.setEditable(false);
		txtBlockCoefficient.setBounds(177, 415, 53, 21);
		
		// Breadth Text
		txtBreadth = new Text(container, SWT.BORDER);
		txtBreadth.setEditable(false);
		txtBreadth.setBounds(177, 390, 53, 20);
		
		// Draft at FP Text
		txtDraftAtFP = new Text(container, SWT.BORDER);
		txtDraftAtFP.setEditable(false);
		txtDraftAtFP.setBounds(177, 363, 53, 21);
		
		// Draft at AP Text
		txtDraftAtAP = new Text(container, SWT.BORDER);
		txtDraftAtAP.setEditable(false);
		txtDraftAtAP.setBounds(177, 338, 53, 20);
		
		// Water Depth 라벨, Text
		Label lblWaterDepth = new Label(container, SWT.NONE);
		lblWaterDepth.setText("Water Depth(m)");
		lblWaterDepth.setBounds(266, 338, 110, 20);
		
		txtWaterDepth = new Text(container, SWT.BORDER);
		txtWaterDepth.setEditable(false);
		txtWaterDepth.setBounds(382, 338, 53, 20);
		
		// Canal Depth 라벨, Text
		Label lblCanalDepth = new Label(container, SWT.NONE);
		lblCanalDepth.setText("Canal Depth(m)");
		lblCanalDepth.setBounds(266, 364, 110, 20);
		
		txtCanalDepth = new Text(container, SWT.BORDER);
		txtCanalDepth.setEditable(false);
		txtCanalDepth.setBounds(382, 363, 53, 21);
		
		// Canal Width 라벨, Text
		Label lblCanalWidth = new Label(container, SWT.NONE);
		lblCanalWidth.setText("Canal Width(m)");
		lblCanalWidth.setBounds(266, 390, 110, 20);
		
		txtCanalWidth = new Text(container, SWT.BORDER);
		txtCanalWidth.setEditable(false);
		txtCanalWidth.setBounds(382, 390, 53, 20);
		
		// Channel Depth 라벨, Text
		Label lblChannelDepth = new Label(container, SWT.NONE);
		lblChannelDepth.setText("Channel Depth(m)");
		lblChannelDepth.setBounds(266, 415, 110, 20);
		
		txtChannelDepth = new Text(container, SWT.BORDER);
		txtChannelDepth.setEditable(false);
		txtChannelDepth.setBounds(382, 415, 53, 21);
		
		// Channel Width 라벨, Text
		Label lblChannelWidth = new Label(container, SWT.NONE);
		lblChannelWidth.setText("Channel Width(m)");
		lblChannelWidth.setBounds(266, 440, 110, 20);
		
		txtChannelWidth = new Text(container, SWT.BORDER);
		txtChannelWidth.setEditable(false);
		txtChannelWidth.setBounds(382, 439, 53, 20);
		
		// Natural Depth 라벨, Text
		Label lblNaturalDepth = new Label(container, SWT.NONE);
		lblNaturalDepth.setText("Natural Depth(m)");
		lblNaturalDepth.setBounds(266, 465, 110, 20);
		
		txtNatualDepth = new Text(container, SWT.BORDER);
		txtNatualDepth.setEditable(false);
		txtNatualDepth.setBounds(382, 464, 53, 21);
		
		// 결과 그룹
		Group grpResult = new Group(container, SWT.NONE);
		grpResult.setFont(SWTResourceManager.getFont("\uf9cd\ubb12\ufffd \u6028\uc88a\ubd53", 9, SWT.BOLD));
		grpResult.setText("Result");
		grpResult.setBounds(441, 328, 195, 157);
		
		Label lblExperiencingTrimming = new Label(grpResult, SWT.NONE);
		lblExperiencingTrimming.setBounds(10, 23, 157, 15);
		lblExperiencingTrimming.setText("Experiencing Trimming");
		
		lblTrimming = new CLabel(grpResult, SWT.BORDER);
		lblTrimming.setBackground(SWTResourceManager.getColor(SWT.COLOR_YELLOW));
		lblTrimming.setAlignment(SWT.CENTER);
		lblTrimming.setBounds(10, 44, 175, 21);
		// Placeholder text; showResult replaces it on the first paint of the canvas.
		lblTrimming.setText("AFTWARD");
		
		Label lblMaximumAllowedShip = new Label(grpResult, SWT.WRAP);
		lblMaximumAllowedShip.setText("Maximum Allowed Ship Speed");
		lblMaximumAllowedShip.setBounds(10, 80, 175, 21);
		
		lblMaxAllowSpeedResult = new CLabel(grpResult, SWT.BORDER);
		// Placeholder as well; showResult writes either SERVICE SPEED or the formatted allowed
		// speed here.
		lblMaxAllowSpeedResult.setText("Service Speed");
		lblMaxAllowSpeedResult.setBackground(SWTResourceManager.getColor(SWT.COLOR_YELLOW));
		lblMaxAllowSpeedResult.setAlignment(SWT.CENTER);
		lblMaxAllowSpeedResult.setBounds(10, 123, 175, 21);
		
		Label lblKnots = new Label(grpResult, SWT.WRAP);
		lblKnots.setAlignment(SWT.CENTER);
		lblKnots.setText("(      KNOTS       )");
		lblKnots.setBounds(10, 99, 175, 21);
		
		// Runs last because it writes into the text boxes created above and first clears every
		// Text child of container.
		displayInputData();		// 입력데이터 표시
			
		return dialogArea;
	}

	/*************************************************************************
	 * Squat Graph 를 표시한다.
	 * 
	 * @param e PaintEvent
	 * 
	 * @return void
	 *************************************************************************/
	private void displayGraph(PaintEvent e) {
		GC gc = e.gc;
		
		// Each drawing step sets its own foreground colour first, so a step does not depend on the
		// colour the previous step left behind.
		initDisplayValue(gc);			// 기본 표시 데이터 초기화
		drawXaxis(gc);					// Draw X-axis 표시
		drawYaxis(gc);					// Draw Y-axis 표시
		drawSeaBottomLine(gc);			// SEA BOTTOM Line 표시
		drawClearanceLine(gc);			// MINIMUM CLEARANCE Line 표시
		drawSquatLine(gc);				// SQUAT Line 표시
		drawDraftLine(gc);				// DRAFT Line 표시
		drawMaxSpeedValue(gc);			// Maximum Allowed Ship Speed 표시
		// Updates widgets outside the canvas from inside the paint handler, so the result labels
		// are refreshed on every repaint.
		showResult();					// Trimming 방향, 최대 스피드 표시
	}
	
	/*************************************************************************
	 * Trimming 방향, 최대 스피드 표시를 한다.
	 * 
	 * @return void
	 *************************************************************************/
	private void showResult() {
		String trimming = squatObject.getTrimmingInformation();
		lblTrimming.setText(trimming);
		
		float allowMaxSpeed = squatObject.getAllowMaxSpeed();
		
		// A zero allowed speed is shown as the text SERVICE SPEED instead of a number, and
		// drawMaxSpeedValue draws no marker for it. Any other value is shown with two decimals.
		if (allowMaxSpeed == 0f) {
			lblMaxAllowSpeedResult.setText("SERVICE SPEED");
		} else {
			lblMaxAllowSpeedResult.setText(df2.format(allowMaxSpeed));
		}
	}
	
	/*************************************************************************
	 * Maximum Allowed Ship Speed 표시를 한다.
	 * 
	 * @param gc GC
	 * 
	 * @return void
	 *************************************************************************/
	private void drawMaxSpeedValue(GC gc) {
		
		float allowMaxSpeed = squatObject.getAllowMaxSpeed();
		
		if (allowMaxSpeed != 0f) {
			// One knot spans five X ticks. With distanceX 8 and 7.5 kts this gives x = 8 * 5 * 7.5
			// + 40 = 340.
			int xPos = (int)(distanceX * 5 * allowMaxSpeed + lineLeft);
			// The marker ends on the minimum clearance line, using the same formula as
			// drawClearanceLine: minKeelClearance metres above rectTop.
			int yPos = (int)(rectTop - Math.floor(distanceY * 2 * squatObject.getMinKeelClearance()));
			
			gc.setForeground(blueColor);
			gc.setLineStyle(SWT.LINE_DOT);
			gc.drawLine(xPos, lineTop, xPos, yPos);
			gc.setLineStyle(SWT.LINE_SOLID);
			
			String str = df2.format(allowMaxSpeed);
			// Width comes from the average character width, so the label is only roughly centred
			// under the marker.
			int txtleft = str.length() * fontWidth;
			gc.drawText(str, xPos - txtleft / 2, yPos + 3);
		}
	}
	
	/*************************************************************************
	 * DRAFT 표시를 한다.
	 * 
	 * @param gc GC
	 * 
	 * @return void
	 *************************************************************************/
	private void drawDraftLine(GC gc) {
		
		gc.setForeground(tealColor);
		// Only the size of the difference between the two drafts is plotted; which end it refers
		// to comes from getDraftPosition in the label. Drafts of 10.5 and 10.0 with distanceY 25
		// give 0.5 m, which is 25 px below the X axis at row 65.
		float draft = Math.abs(squatObject.getDraftAtAP() - squatObject.getDraftAtFP());
		int x1 = lineLeft;
		int y1 = (int)(lineTop + Math.floor(distanceY * 2 * draft));
		int x2 = xMax;
		int y2 = y1;
		gc.drawLine(x1, y1, x2, y2);
		
		String str = squatObject.getDraftPosition();
		str = "DRAFT at " + str + " PERPENDICULAR (m)";
		// The last argument draws the text with a transparent background so the grid stays visible
		// behind it.
		gc.drawText(str, x1 + 10, y1 + 3, true);
	}
	
	/*************************************************************************
	 * SQUAT 표시를 한다.
	 * 
	 * @param gc GC
	 * 
	 * @return void
	 *************************************************************************/
	private void drawSquatLine(GC gc) {
		
		gc.setForeground(blueColor);
		
		// The polyline starts at the graph origin, that is, zero squat at zero speed.
		int x1	= lineLeft;
		int y1	= lineTop;
		
		for (int i = 1, idx = 0; i <= xloopCount; i++) {
			// Only every fifth tick takes a point, one per whole knot. idx counts those points, so
			// list entry k is the squat at k + 1 knots, and the list must hold at least
			// floor(serviceSpeed) + 1 entries.
			if (i % 5 == 0) {
				Double result = squatObject.getResultList().get(idx);
				
				float yPos = (float)(lineTop + Math.floor(distanceY * 2 * result));
				
				// This compares the floored pixel row with yMax itself (200), not with lineTop +
				// yMax, and skips points at or beyond it. idx still advances, so the next kept
				// point connects back to the last drawn one.
				if (yPos < yMax) {
					int	x2	= lineLeft + i * distanceX;
					int y2 	= (int)(lineTop + distanceY * 2 * result);
					
					gc.drawLine(x1, y1, x2, y2);
					x1 = x2;
					y1 = y2;
				}
				
				idx++;
			}
		}
	}
	
	/*************************************************************************
	 * 기본 표시 데이터를 초기화 한다.
	 * 
	 * @param gc GC
	 * 
	 * @return void
	 *************************************************************************/
	private void initDisplayValue(GC gc) {
		
		gc.setForeground(blackColor);
		// Cached for the text placement done by every later drawing step in this paint.
		fontWidth  = gc.getFontMetrics().getAverageCharWidth();
		fontHeight = gc.getFontMetrics().getHeight();
		
		// The X axis has five ticks per whole knot of service speed, plus one extra knot. For
		// example, 12.4 kts gives 65 ticks and distanceX = (600 - 40) / 65 = 8 by integer division.
		int axisCount = (int)Math.floor(squatObject.getServiceSpeed());
		xloopCount = (axisCount + 1) * 5;
		// (axisCount + 1) is zero only when the floor is -1, meaning a speed in [-1, 0). The guard
		// keeps the division below from dividing by zero.
		if (xloopCount == 0) {
			xloopCount = 1;
		}
		distanceX = (xMax - lineLeft) / xloopCount;
		
		float basis = squatObject.getDepthDifference();
		// The cast truncates toward zero. A 3.6 m difference gives axisCount 3, yloopCount (3 + 1)
		// * 2 = 8 and distanceY = 200 / 8 = 25, so one metre is 50 px.
		axisCount = (int)basis;
		yloopCount = (axisCount + 1) * 2;
		// Zero happens only when the truncated difference is -1, meaning a value in (-2, -1]; the
		// guard avoids division by zero.
		if (yloopCount == 0) {
			yloopCount = 1;
		}
		distanceY = yMax / yloopCount;
	}
	
	/*************************************************************************
	 * "MINIMUM CLEARANCE" Line 표시를 한다.
	 * 
	 * @param gc GC
	 * 
	 * @return void
	 *************************************************************************/
	private void drawClearanceLine(GC gc) {
		
		gc.setForeground(redColor);
		// The line sits minKeelClearance metres above the sea bottom. With rectTop 220, distanceY
		// 25 and 1.0 m, it lands at row 220 - 50 = 170.
		int clearanceLineTop = (int)(rectTop - Math.floor(distanceY * 2 * squatObject.getMinKeelClearance()));
		gc.drawLine(lineLeft, clearanceLineTop, xMax, clearanceLineTop);
		
		String str = "MINIMUM CLEARANCE";
		// The label is placed just above the line, one font height plus 3 px up.
		gc.drawText(str, lineLeft + 15, clearanceLineTop - fontHeight - 3, true);
	}
	
	/*************************************************************************
	 * "SEA BOTTOM" Line 표시를 한다.
	 * 
	 * @param gc GC
	 * 
	 * @return void
	 *************************************************************************/
	private void drawSeaBottomLine(GC gc) {
		
		//  Box 그리기
		gc.setForeground(blackColor);
		float ground = squatObject.getDepthDifference();
		int axisCount = (int)ground;
		// Pixel offset for the fractional metres beyond the whole ticks. For 3.6 m and distanceY
		// 25: groundLine = 50 * 0.6 = 30, so rectTop = 40 + 6 * 25 + 30 = 220, exactly 3.6 m at 50
		// px per metre below the X axis.
		float groundLine = distanceY * 2 * (ground - axisCount);
		rectTop = (int)(lineTop + (yloopCount - 2) * distanceY + Math.floor(groundLine));
		
		int rectWidth = xMax - lineLeft;
		// The box reaches down to lineTop + yMax + distanceY, the same bottom as the axis lines;
		// in the example that is 265 - 220 = 45 px.
		int rectHeight = lineTop + yMax + distanceY - rectTop;
		gc.drawRectangle(lineLeft, rectTop, rectWidth, rectHeight);
		
		// Fill Box
		Color originColor = gc.getBackground();
		gc.setBackground(greenColor);
		// Inset by one pixel on each side so the black outline drawn above stays visible.
		gc.fillRectangle(lineLeft + 1, rectTop + 1, xMax - lineLeft - 1, lineTop + yMax + distanceY - rectTop - 1);
		gc.setBackground(originColor);
		
		gc.setForeground(whiteColor);
		String str = "SEA BOTTOM";
		int textWidth = str.length() * fontWidth;
		// Roughly centres the label horizontally, using the average character width as an estimate
		// of the text width.
		int txtLeft = xMax / 2 - textWidth / 2 + 10;
		// Centres the label vertically within the green box, using half the box height and half
		// the font height.
		int txtTop = lineTop + yMax + distanceY - rectHeight / 2 - fontHeight / 2;
		gc.drawText(str, txtLeft, txtTop, true);
		
		str = df2.format(ground) + " (m)";
		// The depth difference is written just inside the top edge of the box.
		gc.drawText(str, lineLeft + 20, rectTop + 2, true);
	}

	/*************************************************************************
	 * Y축 Line 표시를 한다.
	 * 
	 * @param gc GC
	 * 
	 * @return void
	 *************************************************************************/
	private void drawYaxis(GC gc) {
		
		gc.setForeground(blackColor);
		int axisWidthDiff	= 0;
		int axisPos			= 0;
		int	value = 1;
		
		for (int i = 1; i <= yloopCount; i++) {
			
			axisPos = lineTop + i * distanceY;
			
			// Every second tick is a whole metre. It gets a longer mark (5 px each side instead of
			// 3) and a label counting 1.0, 2.0 and so on, downward from the X axis.
			if (i % 2 == 0) {
				axisWidthDiff	= 2;
				
				int	textWidth = df1.format(i).length() * fontWidth;
				int txtLeft 	= lineLeft - textWidth - 10;
				int txtTop		= axisPos - fontHeight / 2;
				
				gc.drawText(df1.format(value) + "", txtLeft, txtTop, true);
				value++;
			} else {
				axisWidthDiff	= 0;
			}
			
			gc.drawLine(lineLeft - (3 + axisWidthDiff), axisPos, lineLeft + (3 + axisWidthDiff), axisPos);
			// Colour and style are reset after each dotted grid line so the next tick mark and
			// label draw in solid black.
			gc.setForeground(grayColor);
			gc.setLineStyle(SWT.LINE_DOT);
			gc.drawLine(lineLeft + (3 + axisWidthDiff), axisPos, xMax, axisPos);
			gc.setForeground(blackColor);
			gc.setLineStyle(SWT.LINE_SOLID);
		}	
		
		// Y axis 표시
		gc.drawLine(lineLeft, lineTop, lineLeft, lineTop + yMax + distanceY);
		
		// 우측 경계선 표시
		gc.drawLine(xMax, lineTop, xMax, lineTop + yMax + distanceY);
		
		String str = "SQUAT (m)";
		// The axis title is centred on the Y axis, 10 px below the last tick.
		gc.drawText(str, lineLeft - str.length() * fontWidth / 2, lineTop + (yloopCount + 1) * distanceY + 10, true);
	}

	/*************************************************************************
	 * X축 Line 표시를 한다.
	 * 
	 * @param gc GC
	 * 
	 * @return void
	 *************************************************************************/
	private void drawXaxis(GC gc) {
		
		gc.setForeground(blackColor);
		int axisHeightDiff	= 0;
		int axisPos			= 0;
		int	value = 1;
		
		for (int i = 1; i <= xloopCount; i++) {
			axisPos = lineLeft + i * distanceX;
			
			// Every fifth tick is one knot. It gets a longer mark and a label counting 1, 2 and so
			// on, placed above the axis.
			if (i % 5 == 0) {
				axisHeightDiff = 2;
				int textWidth = String.valueOf(i).length() * fontWidth;
				int txtLeft = axisPos - textWidth / 2;
				int txtTop  = lineTop - fontHeight - 10;
				gc.drawText(value + "", txtLeft, txtTop, true);
				value++;
			} else {
				axisHeightDiff = 0;
			}
			
			gc.drawLine(axisPos, lineTop - (3 + axisHeightDiff), axisPos, lineTop + (3 + axisHeightDiff));
		}
		
		// The X axis runs along the top edge of the plot; squat and depth grow downward from it.
		gc.drawLine(lineLeft, lineTop, xMax, lineTop);
	}
	
	/*************************************************************************
	 * 입력 데이터를 표시한다.	(Water depth, Canal, Restricted Channels)
	 * 
	 * @return void
	 *************************************************************************/
	private void displayInputData() {

		// Clearing first leaves empty any option-specific boxes that the selected case below does
		// not fill.
		clearTextBox();
		
		inputCommonData();
		
		// Option 0 fills only water depth; option 1 fills canal width and depth; option 2 fills
		// channel width, channel depth and natural depth. Any other id shows only the common
		// values.
		switch (squatObject.getOptionID()){
		
			case 0 :	// Water depth
				// Values are written with string concatenation's default number text, not with df1
				// or df2.
				txtWaterDepth.setText(squatObject.getWaterDepth() + "");
				break;
				
			case 1 :	// Canal
				txtCanalWidth.setText(squatObject.getCanalWidth() + "");
				txtCanalDepth.setText(squatObject.getCanalDepth() + "");
				
				break;
				
			case 2 :	// Restricted Channels
				txtChannelWidth.setText(squatObject.getChannelWidth() + "");
				txtChannelDepth.setText(squatObject.getChannelDepth() + "");
				txtNatualDepth.setText(squatObject.getNatualDepth() + "");
				
				break;
				 
			default : break;
		}
	}
	
	/*************************************************************************
	 * 공통 입력값을 표시한다.
	 * 
	 * @return void
	 *************************************************************************/
	private void inputCommonData() {
		// These six boxes are filled for every option id.
		txtDraftAtAP.setText(squatObject.getDraftAtAP() + "");
		txtDraftAtFP.setText(squatObject.getDraftAtFP() + "");
		txtBreadth.setText(squatObject.getBreadth() + "");
		txtBlockCoefficient.setText(squatObject.getBlockCoefficient() + "");
		txtServiceSpeed.setText(squatObject.getServiceSpeed() + "");
		txtMinKeelClearance.setText(squatObject.getMinKeelClearance() + "");
	}
	
	/*************************************************************************
	 * 입력 Text Field를 초기화한다.
	 * 
	 * @return void
	 *************************************************************************/
	private void clearTextBox() {
		// Only direct children of container are visited, so the CLabel and Label widgets inside
		// grpResult are never touched.
		for (int i = 0; i < container.getChildren().length; i++) {
			if (container.getChildren()[i] instanceof Text) {
				Text text = (Text)container.getChildren()[i];
				text.setText("");
			}
		}
	}
}
