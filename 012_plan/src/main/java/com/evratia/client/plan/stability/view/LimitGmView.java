/*
 * Shows the vessel's minimum GM (or maximum KG) limit curve as a chart and judges whether the
 * current loading condition is stable. The constructor captures the vessel from the data manager.
 * createPartControl builds a fixed-size canvas and a bottom panel of labels and buttons. It then
 * calls setInitialValues, which picks the axis quantities from the vessel's table-basis flags,
 * computes the data range with setMinMaxValue and fills the range and judgement labels. Each
 * canvas repaint runs drawLimitGmGraph, which reads the bounds, current point and axis names held
 * in fields, so those must be set before the first paint.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.IStabilityListener;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.MinGm;
import com.evratia.opus.cvp.model.stability.Particular;

import java.text.DecimalFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class LimitGmView extends AbstractParentView implements IStabilityListener{

	public static final String ID="com.evratia.client.plan.stability.view.LimitGmView";	
	public static final String HEAD="Limit GM";				// Part Name
	
	private Stability stabilityObject;	
	private Particular particularObject;
	private Vessel vessel;
	
	private Composite childComp;
	private Shell shell;

	private CLabel lblJudgement;	
	private CLabel lblRangeType;
	private CLabel lblRangeForLimit;
	
	private Canvas canvas;
	
	/**
	 * Data bounds of the chart: x is draft or displacement and y is GM or KG, chosen by the
	 * table-basis flags; yMin is reset to 0 on every paint.
	 */
	private float xMin, xMax, yMin, yMax;	// draft, gm
	/**
	 * Position of the current loading condition, in the same units as the bounds.
	 */
	private float currentXvalue, currentYvalue;
	private String xAxisName, yAxisName;
	/**
	 * Average character width and line height of the GC font, refreshed at each paint and used to
	 * estimate text widths for alignment.
	 */
	private int fontWidth, fontHeight;
	
	/**
	 * df1 labels the x-axis ticks with one decimal; df2 gives two decimals for y ticks and the
	 * point captions.
	 */
	private DecimalFormat df1 = new DecimalFormat("0.0");
	private DecimalFormat df2 = new DecimalFormat("0.00");

	
	public LimitGmView() {
		super();
		
		this.stabilityObject=StabilityManager.getStabilityData();
		this.particularObject=OasisDataManager.getMyVessel().getPVesselDTO();
		// The table basis and MinGm list of this vessel drive every axis choice and the plotted
		// curve below.
		this.vessel = OasisDataManager.getMyVessel();
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.client.plan.vessel.AbstractParentView#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override	
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
				
		shell = parent.getShell();		
		parent.setLayout(new FillLayout());
				
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.V_SCROLL|SWT.H_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(SharedColors.COLOR_WHITE);
		
		// The child has no layout, so every widget below is placed with explicit bounds; its fixed
		// 771x350 size lets the scrolled composite show scroll bars when the view is smaller.
		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setSize(771, 350);
				
		//////////////////////////////////
		canvas = new Canvas(childComp, SWT.BORDER);
		canvas.setBackground(SharedColors.COLOR_WHITE);
		// The drawing geometry in drawLimitGmGraph is derived from the canvas size, so this
		// 770x290 bound sets the grid scale.
		canvas.setBounds(1, 2, 770, 290);
		canvas.setLayout(new FillLayout(SWT.HORIZONTAL));
		canvas.addPaintListener(new PaintListener() {
			@Override
			public void paintControl(PaintEvent e) {
				GC gc = e.gc;
				drawLimitGmGraph(gc);
			}
		});
		
		Composite composite = new Composite(childComp, SWT.BORDER);
		composite.setBounds(1, 293, 770, 57);
		
		CLabel lblNewLabel = new CLabel(composite, SWT.NONE);
		lblNewLabel.setForeground(SharedColors.COLOR_WHITE);
		lblNewLabel.setBackground(SharedColors.COLOR_192_192_192);
		lblNewLabel.setFont(SharedColors.SYSTEM_FONT_9);
		lblNewLabel.setAlignment(SWT.CENTER);
		lblNewLabel.setBounds(11, 13, 92, 31);
		lblNewLabel.setText("JUDGEMENT");
		
		// checkStable overwrites this text and background once setInitialValues runs.
		lblJudgement = new CLabel(composite, SWT.NONE);
		lblJudgement.setText("JUDGEMENT");
		lblJudgement.setForeground(SharedColors.COLOR_WHITE);
		lblJudgement.setFont(SharedColors.SYSTEM_FONT_9);
		lblJudgement.setBackground(SharedColors.COLOR_192_192_192);
		lblJudgement.setAlignment(SWT.CENTER);
		lblJudgement.setBounds(109, 13, 92, 31);
		
		// setInitialValues replaces this text and lblRangeForLimit's with values from the table
		// basis and the MinGm data.
		lblRangeType = new CLabel(composite, SWT.NONE);
		lblRangeType.setAlignment(SWT.RIGHT);
		lblRangeType.setBounds(202, 19, 101, 21);
		lblRangeType.setText("* Displacement");
		
		CLabel lblMsg = new CLabel(composite, SWT.NONE);
		lblMsg.setFont(SharedColors.SYSTEM_FONT_9);
		lblMsg.setText("range for Limit GM Curve is");
		lblMsg.setBounds(303, 19, 174, 21);
		
		lblRangeForLimit = new CLabel(composite, SWT.NONE);
		lblRangeForLimit.setText("14.40m ~ 15.00m");
		lblRangeForLimit.setFont(SharedColors.SYSTEM_FONT_9);
		lblRangeForLimit.setBounds(476, 19, 123, 21);
		
		Button btnPrint = new Button(composite, SWT.NONE);
		btnPrint.setBounds(606, 17, 76, 25);
		btnPrint.setText("Print");
		// The print action fires on mouse release only; presses and double clicks do nothing.
		btnPrint.addMouseListener(new MouseListener() {			
			@Override
			public void mouseUp(MouseEvent e) {
				printLimitGM();
			}
			
			@Override
			public void mouseDown(MouseEvent e) {
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {				
			}
		});
		
		Button btnClose = new Button(composite, SWT.NONE);		
		btnClose.setText("Close");
		btnClose.setBounds(684, 17, 76, 25);
		
		//////////////////////////////////
		setSelectionListner(parent);		
		
		// Content is set after all children exist; setInitialValues follows because it writes into
		// the labels created above.
		parentComp.setContent(childComp);
		
		//////////////////////////////////
		setInitialValues();
	}	
	
	protected void drawLimitGmGraph(GC gc) {	
		int xLineCount = 10;
		int yLineCount = 20;
		
		boolean isUsedDisp = vessel.getTableBasis().isUseDispInMinGM();	// x
		boolean isUsedGM = vessel.getTableBasis().isUseGmInMinGM();		// y
		
		int xStartPos;
		if(isUsedDisp) {
			// The first x tick label is centred on the left edge of the grid, so the wider
			// displacement values get a larger margin.
			xStartPos = 80;
		}else {
			xStartPos = 40;
		}
		int yStartPos = 40;
	
		// Forced to 0 on each paint, overriding the minimum found by setMinMaxValue, so the y-axis
		// always starts at zero.
		this.yMin = 0.0f;		
		float valueWidth = this.xMax - this.xMin;
		// Taking the larger span keeps a current point above the curve's highest value inside the
		// grid; e.g. yMax 2.5 and current 3.1 give a span of 3.1.
		float valueHeight = Math.max(this.yMax - this.yMin, this.currentYvalue - this.yMin);
		
		int xAxisWidth = canvas.getSize().x - (xStartPos/2);
		int yAxisWidth = canvas.getSize().y - 60;
	
		// The width is split into 21 steps but only 20 are drawn, leaving a right margin: with 770
		// px and xStartPos 40, xAxisWidth is 750, xInterval 750/21 = 35 and the grid is 700 px
		// wide; height 290-60 = 230 gives yInterval 20 and a 200 px grid.
		int xInterval = xAxisWidth / (yLineCount + 1);
		int yInterval = yAxisWidth / (xLineCount + 1);
		// Value per grid step: the x range over 20 columns and the y range over 10 rows.
		float xValueInterval = valueWidth / yLineCount;
		float yValueInterval = valueHeight / xLineCount;
	
		int xPos = xStartPos;
		int yPos = yStartPos;
		fontWidth = gc.getFontMetrics().getAverageCharWidth();
		fontHeight = gc.getFontMetrics().getHeight();
		
		
		////////////////////////////////////////////////////
		// (GM) Draw Horizontal Line
		float currentValue = this.yMin + valueHeight;		
		
		// Rows go top to bottom, so labels start at the top value and fall by one step each row;
		// the first and last rows are solid black to form the box.
		for (int i = 0; i <= xLineCount; i++) {
			if (i == 0 || i == xLineCount) { // box
				gc.setForeground(SharedColors.COLOR_BLACK);		
				gc.setLineStyle(SWT.LINE_SOLID);				
			} else { // inner lines
				gc.setForeground(SharedColors.COLOR_DARKGRAY);
				gc.setLineStyle(SWT.LINE_DOT);
			}
			
			gc.drawLine(xPos, yPos, xPos + (xInterval * yLineCount), yPos);
			
			//////////
			String str = df2.format(currentValue);
			
			float txtWidth = str.length() * (float) fontWidth;
			// Right-aligns the label 5 px left of the grid using the estimated text width, centred
			// vertically on the line.
			gc.drawText(str, (int) (xPos - txtWidth - 5f), yPos - (fontHeight / 2), true);
			
			///////////
			currentValue -= yValueInterval;
			// Before the last row the value is snapped to yMin so float drift cannot print
			// something like -0.00 at the bottom.
			if(i == xLineCount - 1) {
				currentValue = this.yMin;
			}

			yPos += yInterval;
		}
		
		float txtWidth = this.xAxisName.length() * (float) fontWidth;
		if(isUsedDisp) {
			// yPos is now one interval below the bottom grid line; the displacement caption is
			// shifted a further 40 px left.
			gc.drawText(this.xAxisName, (int)(xPos + (xInterval * yLineCount) - (txtWidth / 2.0f) - 40f), (yPos - (fontHeight / 2)+ 8), true);
		}else {
			gc.drawText(this.xAxisName, (int)(xPos + (xInterval * yLineCount) - (txtWidth / 2.0f)), (yPos - (fontHeight / 2)+ 8), true);
		}
		
		
		////////////////////////////////////////////////////
		// (Draft) Draw Vertical Line
		xPos = xStartPos;
		yPos = yStartPos;
		currentValue = this.xMin;
		
		for (int i = 0; i <= yLineCount ; i++) {
			if(i == 0 || i == yLineCount) { // box
				gc.setForeground(SharedColors.COLOR_BLACK);
				gc.setLineStyle(SWT.LINE_SOLID);
			}else { // inner lines
				gc.setForeground(SharedColors.COLOR_DARKGRAY);
				gc.setLineStyle(SWT.LINE_DOT);				
			}
			
			gc.drawLine(xPos, yPos, xPos, yPos+(yInterval * xLineCount));
			
			String str = df1.format(currentValue);
			txtWidth = str.length() * (float) fontWidth;
			gc.drawText(str, (int) (xPos - (txtWidth / 2.0f)), yPos+ (yInterval * xLineCount) + 5, true);
			
			currentValue += xValueInterval;
			xPos += xInterval;
		}			
		
		txtWidth = this.yAxisName.length() * (float) fontWidth;
		gc.drawText(this.yAxisName, 25, yStartPos - this.fontHeight - 10, true);
		
		
		////////////////////////////////////////////////////////////////////////
		xAxisWidth = xInterval * yLineCount;
		yAxisWidth = yInterval * xLineCount;
		
		// Draw current point circle about current Draft and GM
		if(this.currentXvalue >= this.xMin && this.currentXvalue <= this.xMax) {
			// Only reached when x lies within [xMin, xMax]; y at or above zero needs no check
			// because valueHeight already covers it.
			float gmPointXpos = getGraphPointXpos(xAxisWidth, valueWidth, (this.currentXvalue - this.xMin));
			float gmPointYpos = getGraphPointYpos(yAxisWidth, valueHeight, (this.currentYvalue - this.yMin));
			
			xPos = (int)(xStartPos + gmPointXpos);
			// Pixel y grows downward, so the scaled height is subtracted from the grid bottom.
			yPos = (int)(yStartPos + yAxisWidth - gmPointYpos);			
			
			gc.setForeground(SharedColors.COLOR_0_153_0);
			gc.setBackground(SharedColors.COLOR_0_153_0);			
			// Draws the outline, then a dotted drop line to the x-axis, then a filled dot over the
			// line's start.
			gc.drawOval(xPos-3, yPos-3, 6, 6);
			
			gc.setLineStyle(SWT.LINE_DOT);
			gc.drawLine(xPos, yPos, xPos, yStartPos + yAxisWidth );
			
			gc.setLineStyle(SWT.LINE_SOLID);
			gc.fillOval(xPos-3, yPos-3, 6, 6);
			
			////////////////////////////////////////////////////////////////////////	
			gc.setBackground(SharedColors.COLOR_WHITE);
			
			String pointStrX;
			String pointStrY;
			
			if(isUsedDisp) {
				pointStrX = "Displacement = " + df2.format(this.currentXvalue) +"t";
			}else {
				pointStrX = "Draft = " + df2.format(this.currentXvalue) +"m";
			}
			
			if(isUsedGM) {
				pointStrY = "Min GM = " + df2.format(this.currentYvalue) +"m";
			}else {
				pointStrY = "Max KG = " + df2.format(this.currentYvalue) +"m";
			}

			gc.drawText(pointStrX, xPos + 10, yPos - (this.fontHeight / 2));
			gc.drawText(pointStrY, xPos + 10, yPos + 15 - (this.fontHeight / 2));
			// The third caption always shows Stability.GM, even on the KG basis.
			gc.drawText("GoM = " + df2.format(Stability.GM) +"m", xPos + 10, yPos + 30 - (this.fontHeight / 2));

		}else {
			// Reached when x falls outside the curve's range; the wording of the message follows
			// the y basis.
			gc.setForeground(SharedColors.COLOR_RED);
			if(isUsedGM) {
				gc.drawText("* GM value exceeds data range.", xStartPos, yStartPos + yAxisWidth + 25);
			}else {
				gc.drawText("* KG value exceeds data range.", xStartPos, yStartPos + yAxisWidth + 25);
			}
			
			gc.setForeground(SharedColors.COLOR_BLACK);
		}
		
		//////////////////////////////////////////////////////////////////////////
		// Draw minimum GM curve
		xPos = xStartPos;
		int x1 = 0, x2 = 0, y1 = 0, y2 = 0;
		
		gc.setForeground(SharedColors.COLOR_BLUE);
		// Points are joined in list order, so the list must be ordered by x for a monotone curve;
		// with fewer than two entries nothing is drawn. Each entry's draft and GM fields serve as
		// x and y whatever the basis flags are.
		for(int i=0; i<this.vessel.getMinGmList().size(); i++) {
			
			MinGm minGm = this.vessel.getMinGmList().get(i);
			float xValue = minGm.getDraft();
			float yValue = minGm.getGm();
			
			float xValuePos = getGraphPointXpos(xAxisWidth, valueWidth, (xValue - this.xMin));
			float yValuePos = getGraphPointYpos(yAxisWidth, valueHeight, (yValue - this.yMin));
			
			if(i == 0) {
				x1 = (int) xValuePos + xPos;
				y1 = (int)(yStartPos + yAxisWidth - yValuePos);
			} else {
				x2 = (int) xValuePos + xPos;
				y2 = (int)(yStartPos + yAxisWidth - yValuePos);			
				gc.drawLine(x1, y1, x2, y2);
				x1 = x2;
				y1 = y2;
			}
		}	
		
		String str = "Stable";
		String str1 = "Unstable";
		////////////////////////////////////////////////////////////////////////		
		gc.setFont(SharedColors.SYSTEM_FONT_12_B);
		
		// On the GM basis the area above the curve (top right) is labelled Stable and the area
		// below (bottom left) Unstable; on the KG basis the captions swap, matching the Max KG
		// reading of the curve.
		if(isUsedGM) {
			xPos = xStartPos + xAxisWidth - (str.length() * fontWidth) - 40;
			yPos = yStartPos + 20;			
			gc.setForeground(SharedColors.COLOR_DARKGREEN);
			gc.drawText(str, xPos, yPos, true);

			xPos = xStartPos + 30;
			yPos = yStartPos + yAxisWidth - 30;			
			gc.setForeground(SharedColors.COLOR_RED);
			gc.drawText(str1, xPos, yPos, true);
			
		}else {
			xPos = xStartPos + xAxisWidth - (str.length() * fontWidth) - 40;
			yPos = yStartPos + 20;			
			gc.setForeground(SharedColors.COLOR_RED);
			gc.drawText(str1, xPos, yPos, true);

			xPos = xStartPos + 30;
			yPos = yStartPos + yAxisWidth - 30;			
			gc.setForeground(SharedColors.COLOR_DARKGREEN);
			gc.drawText(str, xPos, yPos, true);
		}		
		
		// Resets the font so later text, including the heel warning, uses size 10.
		gc.setFont(SharedColors.SYSTEM_FONT_10); // Default Font (font size 10)
				
		drawHeelingWarning(gc);
	}
	
	/**
	 * Linear scale from an offset above the minimum to pixels: 700 px over a 2.0 range puts an
	 * offset of 0.5 at 175 px. Float division, so a zero range yields infinity or NaN instead of
	 * throwing.
	 */
	private float getGraphPointXpos(int xAxisWidth, float valueWidth, float xValue) {
		float xValuePos;
		xValuePos = (xAxisWidth * xValue / valueWidth);
		return xValuePos;
	}
	
	/**
	 * Same scaling vertically; the caller flips the result against the grid bottom.
	 */
	private float getGraphPointYpos(int yAxisWidth, float valueHeight, float yValue) {
		float yValuePos;
		
		yValuePos = (yAxisWidth * yValue / valueHeight);
		return yValuePos;
	}
	
	private void drawHeelingWarning(GC gc) {
		// Shown only above 2 degrees, at a fixed position near the top, with the foreground
		// restored to black afterwards.
		if(Stability.heelingAngle > 2) {
			String str = "* The initial heel should NOT be less than range of 2 degree for Minimum GM curve";
			gc.setForeground(SharedColors.COLOR_RED);
			gc.drawText(str, 250, 15, true);	
			gc.setForeground(SharedColors.COLOR_BLACK);
		}
	}
	
	protected void printLimitGM() {
	}
	
	/**
	 * The two flags are independent, so all four combinations of GM/KG with draft/displacement are
	 * possible; this must run after the labels exist because it writes to them.
	 */
	private void setInitialValues() {
		
		
		boolean isUsedGM = vessel.getTableBasis().isUseGmInMinGM();
		boolean isUsedDisp = vessel.getTableBasis().isUseDispInMinGM();		
		
		if(isUsedGM)  {
			this.currentYvalue = Stability.GM;
			this.yAxisName = "GM(m)";
		}else {
			this.currentYvalue = Stability.KG;
			this.yAxisName = "KG(m)";
		}
		
		if(isUsedDisp) {			
			this.currentXvalue = Stability.displacementInSG;
			this.xAxisName = "Displacement(t)";
			this.lblRangeType.setText("* Displacement");
		} else {
			this.currentXvalue = Stability.draftEQ;
			this.xAxisName = "Draft(m)";
			this.lblRangeType.setText("* Draft");
		}
		
		///////////////////////	
		setMinMaxValue();		
		// Raw float concatenation prints values as Java renders floats, e.g. 14.4t rather than
		// 14.40t.
		if(isUsedDisp) {
			lblRangeForLimit.setText(this.xMin+"t ~ "+this.xMax+"t");
		}else {
			lblRangeForLimit.setText(this.xMin+"m ~ "+this.xMax+"m");
		}
		
		checkStable();
	}
	
	private void checkStable() {
		// The verdict comes from the stability calculator, not from comparing the plotted point
		// with the curve here.
		if(!StabilityManager.getcalStability().isStableMinGm()) {
			lblJudgement.setBackground(SharedColors.COLOR_RED);
			lblJudgement.setText("Unstable");			
		}else {
			lblJudgement.setBackground(SharedColors.COLOR_192_192_192);
			lblJudgement.setText("Stable");
		}
	}
	
	private void setMinMaxValue() {
		// An empty list leaves the bounds unchanged, and they are zero until first set.
		int idx = this.vessel.getMinGmList().size() - 1;
		
		if(idx < 0) {
			return;
		}
		
		// The bounds start from the first and last entries and are then widened by scanning every
		// entry, so an unordered list still gives the true extremes.
		this.xMin = this.vessel.getMinGmList().get(0).getDraft();
		this.xMax = this.vessel.getMinGmList().get(idx).getDraft();
		
		this.yMin = this.vessel.getMinGmList().get(0).getGm();
		this.yMax = this.vessel.getMinGmList().get(idx).getGm();
		
		
		for(int i=0; i<this.vessel.getMinGmList().size(); i++) {
			float draft = this.vessel.getMinGmList().get(i).getDraft();
			float gm = this.vessel.getMinGmList().get(i).getGm();
			
			if(this.xMin > draft) {
				this.xMin = draft;
			}
			
			if(this.xMax < draft) {
				this.xMax = draft;
			}
			
			if(this.yMin > gm) {
				this.yMin = gm;
			}
			
			if(this.yMax < gm) {
				this.yMax = gm;
			}			
		}
	}
	
	@Override
	public void changeStabilityResult() {	
		
	}

	@Override
	public void changeTankResult() {
		
	}

}
