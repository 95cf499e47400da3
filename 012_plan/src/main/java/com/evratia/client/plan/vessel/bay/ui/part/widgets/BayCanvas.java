/*
 * A white SWT canvas that carries the drawing state of one bay: its index, a combined flag, a
 * found flag and a blink phase, plus the paint listener that draws it. HatchComposite flips the
 * blink phase and asks getRefreshRegion for the rectangles to repaint, which the paint listener
 * supplies.
 */
package com.evratia.client.plan.vessel.bay.ui.part.widgets;

import com.evratia.client.plan.vessel.wholebay.ui.OneBayPaintListener;

import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

public class BayCanvas extends Canvas {

private int iBay;
	
	// Combined 여부
	private boolean bcombined;
	
	private OneBayPaintListener paintListener;
	
	private boolean bfind;
	
	private boolean blinkStep;
	
	public BayCanvas(Composite parent, int style) {
		super(parent,style);
		
		setBackground(ColorConstants.white);
	}
	
	public void setBayIdx(int ibay){
		this.iBay = ibay;
	}
	
	public int getBayIdx(){
		return this.iBay;
	}

	public void setCombined(boolean bcombined) {
		this.bcombined = bcombined;
	}
	
	public boolean getCombined() {
		return this.bcombined;
	}

	public void setCurrentPaintListener(OneBayPaintListener paintListener) {
		this.paintListener = paintListener;
	}

	public OneBayPaintListener getCurrentPaintListener() {
		return this.paintListener;
	}

	public boolean isBfind() {
		return bfind;
	}

	public void setBfind(boolean bfind) {
		this.bfind = bfind;
	}

	public boolean isBlinkStep() {
		return blinkStep;
	}

	public void setBlinkStep(boolean blinkStep) {
		this.blinkStep = blinkStep;
	}
	
	/**
	 * A paint listener must be set through setCurrentPaintListener before this is called; the bay
	 * index passed in selects the regions.
	 */
	public ArrayList<Rectangle> getRefreshRegion(int BayIndex) {
		return paintListener.getRefreshRegion(BayIndex);
		
	}

}
