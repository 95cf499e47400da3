/*
 * Groups the bay canvases of one hatch and makes them blink together. startBlinking marks every
 * child as found and schedules BlinkRunnable on the SWT display timer. Each run flips every live
 * canvas's blink phase, repaints only the regions its paint listener reports, and schedules the
 * runnable again. Stopping cancels the pending timer call; stopBlinkingNdraw also clears the found
 * flags and redraws the canvases in full.
 */
package com.evratia.client.plan.vessel.bay.ui.part.widgets;

import java.util.ArrayList;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class HatchComposite extends Composite {
	
	private int ihatch;
	private boolean bridge;
	private boolean holdStart,holdEnd;
	
	final Display display = Display.getDefault();
	
	final int time_run 	= 600; //1000 = 1second
	/**
	 * A negative delay makes timerExec cancel the scheduled runnable instead of running it.
	 */
	final int time_stop = -1;
	private BlinkRunnable runnable = null;
	
	private ArrayList children = new ArrayList();
	
	public HatchComposite(Composite parent, int style, int ihatch) {
		super(parent, style);
		
		setIhatch(ihatch);
		setBridge(false);
	}
	
	public void addChild(BayCanvas cavas) {
		children.add(cavas);
	}

	public int getIhatch() {
		return ihatch;
	}

	public void setIhatch(int ihatch) {
		this.ihatch = ihatch;
	}

	public boolean isBridge() {
		return bridge;
	}

	public void setBridge(boolean bridge) {
		this.bridge = bridge;
	}

	public boolean isHoldStart() {
		return holdStart;
	}

	public void setHoldStart(boolean holdStart) {
		this.holdStart = holdStart;
	}

	public boolean isHoldEnd() {
		return holdEnd;
	}

	public void setHoldEnd(boolean holdEnd) {
		this.holdEnd = holdEnd;
	}
	
	public void startBlinking() {
		for(int i=0; i<children.size(); i++) {
			BayCanvas c = (BayCanvas)children.get(i);
			c.setBfind(true);
		}
		
		runnable = new BlinkRunnable();
		display.timerExec(time_run, runnable);
	}
	
	/**
	 * The found flags stay set here; only stopBlinkingNdraw clears them.
	 */
	public void stopBlinking() {
		if(runnable != null) {
			display.timerExec(time_stop, runnable);
		}
	}
	
	public void stopBlinkingNdraw() {
		if(runnable != null) {
			display.timerExec(time_stop, runnable);
			
			for(int i=0; i<children.size(); i++) {
				BayCanvas c = (BayCanvas)children.get(i);
				c.setBfind(false);
				c.redraw();
			}
		}
	}
	
	class BlinkRunnable implements Runnable {

		private boolean blinkStep;
		@Override
		public void run() {
			for(int i=0; i<children.size(); i++) {
				BayCanvas c = (BayCanvas)children.get(i);
				// Disposed canvases are skipped so no redraw is issued on them.
				if(c.isDisposed())
					continue;

				//blinkStep 부분만
				blinkStep = c.isBlinkStep();
				c.setBlinkStep(!blinkStep);
				
				ArrayList arr = c.getRefreshRegion(c.getBayIdx());
				
				for(int j=0; j<arr.size(); j++) {
					Rectangle r = (Rectangle)arr.get(j);
					// False keeps the repaint to this canvas and not its children, and only the
					// listed rectangle is repainted.
					c.redraw(r.x, r.y, r.width, r.height, false);	
				}
				
				display.timerExec(time_run, runnable);
			}
		}

	}

}
