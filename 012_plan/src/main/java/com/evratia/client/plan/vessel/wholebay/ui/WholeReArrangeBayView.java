/*
 * Builds a thumbnail grid of every bay of the current vessel. Each hatch gets a white column in a
 * wrapping row, and each column stacks one BayCanvas per bay. The zoom level and the stack display
 * option are held here and built into each canvas's paint listener, so changing either rebuilds
 * those listeners and repaints. The view subscribes to the data of every bay it shows and repaints
 * only the matching canvas when that data changes; dispose walks the same hatch and bay ranges to
 * unsubscribe. Toolbar actions call back through IWholeBayControlListener, and double-clicking a
 * canvas opens that bay's own view.
 */
package com.evratia.client.plan.vessel.wholebay.ui;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.OpenBayViewAction;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.plan.vessel.bay.ui.part.widgets.BayCanvas;
import com.evratia.client.plan.vessel.bay.ui.util.BaySizeHelper;
import com.evratia.client.plan.vessel.wholebay.ui.action.DisplayOptionAction;
import com.evratia.client.plan.vessel.wholebay.ui.action.WholebayZoominAction;
import com.evratia.client.plan.vessel.wholebay.ui.action.WholebayZoomoutAction;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Hatch;

import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class WholeReArrangeBayView extends AbstractParentView implements
		IWholeBayControlListener {
	public final static String ID = "clt.oasis.planning.vessel.bay.ui.part.WholeReArrangeBayView"; //$NON-NLS-1$
	private Vessel myVessel;
	/**
	 * Zoom level, kept between 0 and 4 by occureZoomIn and occureZoomOut; it selects the bay size
	 * from BaySizeHelper and is passed to each paint listener.
	 */
	private int zoom = 0;
	private Dimension BayDimension;
	private Composite composite_back;
	/**
	 * Maps an Integer bay index to its BayCanvas, so a change event for one bay repaints only that
	 * bay's canvas.
	 */
	private Hashtable canvasList;
	private WholebayZoominAction zoominAction;
	private WholebayZoomoutAction zoomoutAction;
	private DisplayOptionAction dispoptionAction;
	/**
	 * Stack display option index shared by every paint listener; changeDisplayOption replaces it.
	 */
	public int dispCell = DisplayConst.STACK_POD;

	public WholeReArrangeBayView() {
	}

	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());
		composite_back = new Composite(parent, SWT.NONE);
		composite_back.setLayout(new RowLayout());
		composite_back.setBackground(SharedColors.COLOR_WHITE);
		myVessel = OasisDataManager.getMyVessel();
		BayDimension = BaySizeHelper.getOneBaySize(zoom); // Basic Size of the
															// One Bay View
		RowData rowData = new RowData();
		// Each hatch column is two bay heights tall, and this one RowData object is shared by
		// every hatch composite.
		rowData.height = BayDimension.height * 2;
		rowData.width = BayDimension.width;

		canvasList = new Hashtable();
		int ihatch = -1; // Hatch ID
		// Creates one column per hatch index, from 0 up to the vessel's maximum hatch count.
		for (ihatch = 0; ihatch < myVessel.getDVesselDTO().getMaxHatch(); ihatch++) {
			Hatch hatch = myVessel.getHatch(ihatch);
			Composite composite = new Composite(composite_back, SWT.NONE);
			composite.setLayout(new FillLayout(SWT.VERTICAL));
			composite.setBackground(SharedColors.COLOR_WHITE);
			composite.setLayoutData(rowData);
			int idx = -1;

			for (idx = hatch.getStartBay(); idx <= hatch.getEndBay(); idx++) {

				// When the bay just before the end bay is reached, it gets a combined canvas and
				// the loop stops, so the end bay gets no canvas of its own: start 5 and end 7 give
				// a plain canvas for 5, a combined one for 6 and none for 7. A hatch whose end bay
				// equals its start bay never meets this condition.
				if ("B".equals(hatch.getType()) && (idx == hatch.getEndBay() - 1)) {
					// B 타입 해치이고 하나의 Bay로 처리해야 할 때
					addCanvas(composite, idx, true);
					break;
				} else {
					addCanvas(composite, idx, false);
				}
			} // end of for
		} // end of for

		// The actions must exist before the toolbar adds them.
		createActions();
		initializeToolBar();
		setSelectionListner(parent);
	}

	/**
	 * Creates one bay's canvas and gives it a paint listener built from the current zoom and
	 * display option. It also registers this view on the bay's data and records the canvas under
	 * its bay index.
	 */
	private void addCanvas(Composite composite, int idx, boolean bcombined) {
		BayCanvas canvas = new BayCanvas(composite, SWT.NONE);
		canvas.addMouseListener(new MouseAdapter() {

			public void mouseDoubleClick(MouseEvent e) {
				// Uses the bay index stored on the canvas that was clicked.
				int ibay = ((BayCanvas) e.widget).getBayIdx();
				OpenBayViewAction.openBaybyBayIdx(ibay);
			}

		});
		RowData bayRowData = new RowData();
		bayRowData.height = BayDimension.height;
		bayRowData.width = BayDimension.width;
		canvas.setLayoutData(bayRowData);
		canvas.setBayIdx(idx);
		canvas.setCombined(bcombined);

		// Bay 별 Paint Listener 설정
		OneBayPaintListener paintListener = new OneBayPaintListener(zoom,
				dispCell, dispCell);

		// The listener is also kept on the canvas, so redrawBayDisplay can remove it later.
		canvas.setCurrentPaintListener(paintListener);
		canvas.addPaintListener(paintListener);
		OasisDataManager.getObay(idx).addPropertyChangeListener(this);
		canvasList.put(new Integer(idx), canvas);
	}

	private void createActions() {
		zoominAction = new WholebayZoominAction();
		zoominAction.addPropertyChangeListener(this);
		zoomoutAction = new WholebayZoomoutAction();
		zoomoutAction.addPropertyChangeListener(this);
		// The stack option is passed as both display values, and 0 is passed as the line count.
		dispoptionAction = new DisplayOptionAction(dispCell, dispCell, 0);
		dispoptionAction.addBayControllListener(this);
	}

	private void initializeToolBar() {
		IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
		toolbarManager.add(zoominAction);
		toolbarManager.add(zoomoutAction);
		toolbarManager.add(new Separator());

		toolbarManager.add(dispoptionAction);
	}

	public void setFocus() {
	}

	/**
	 * Dispose
	 */
	public void dispose() {
		int ihatch = -1; // Hatch ID
		// Repeats the hatch and bay walk of createPartControl, including the combined-bay break,
		// so that exactly the bays registered there are unsubscribed.
		for (ihatch = 0; ihatch < myVessel.getDVesselDTO().getMaxHatch(); ihatch++) {
			Hatch hatch = myVessel.getHatch(ihatch);
			int idx = -1;

			for (idx = hatch.getStartBay(); idx <= hatch.getEndBay(); idx++) {
				if ("B".equals(hatch.getType()) && (idx == hatch.getEndBay() - 1)) {
					// B 타입 해치이고 하나의 Bay로 처리해야 할 때
					OasisDataManager.getObay(idx).removePropertyChangeListener(this);
					break;
				} else {
					OasisDataManager.getObay(idx).removePropertyChangeListener(this);
				}
			} // end of for
		} // end of for

		zoominAction.removePropertyChangeListener(this);
		dispoptionAction.removeBayControllListener();
		super.dispose();
	}

	/**
	 * Each call raises zoom by one until it reaches 4; at 4 the call does nothing.
	 */
	public void occureZoomIn() {
		if (zoom < 4) {
			zoom++;
			redrawBayDisplay();
		}
	}

	/**
	 * Lowers zoom by one until it reaches 0; at 0 nothing changes.
	 */
	public void occureZoomOut() {
		if (zoom > 0) {
			zoom--;
			redrawBayDisplay();
		}
	}

	/**
	 * Bay Size를 다시 계산하고 모든 Bay를 다시 그림
	 */
	private void redrawBayDisplay() {
		BayDimension = BaySizeHelper.getOneBaySize(zoom);
		RowData rowData = new RowData();
		rowData.height = BayDimension.height * 2;
		rowData.width = BayDimension.width;
		Control[] control = composite_back.getChildren();
		int i = -1;
		int j = -1;
		// Relies on composite_back holding only hatch composites, and on those holding only
		// BayCanvas children, as createPartControl builds them; any other child would fail the
		// casts.
		for (i = 0; i < control.length; i++) {
			Composite composite = (Composite) control[i];
			composite.setLayoutData(rowData);
			composite.layout();
			Control[] control2 = composite.getChildren();
			for (j = 0; j < control2.length; j++) {
				BayCanvas canvas = (BayCanvas) control2[j];

				// The old listener is removed and a new one built, because each listener keeps the
				// zoom and option it was created with.
				canvas.removePaintListener(canvas.getCurrentPaintListener());
				OneBayPaintListener paintListener = new OneBayPaintListener(
						zoom, dispCell, dispCell);
				canvas.setCurrentPaintListener(paintListener);

				canvas.addPaintListener(paintListener);
				canvas.redraw();
			}
		}
		// Lays out the row again after every column's size has changed.
		composite_back.layout();
	}

	public void propertyChange(PropertyChangeEvent event) {
		// The event's new value must be an OasisBay. Its bay index selects the canvas and is boxed
		// to match the Integer keys of canvasList.
		OasisBay obay = (OasisBay) event.getNewValue();
		int iBay = obay.getBay().getBayIdx();
		BayCanvas canvas = (BayCanvas) canvasList.get(iBay);
		canvas.redraw();
	}

	public void changeQtyAction(Object oldValue, Object newValue) {
		// wholeBay Thumbnail은 Capacity 변동사항에 영향을 받지 않음
	}

	public void changeVslStatusAction(String propertyName) {
	}

	public void changeDisplayOption(int idx) {
		// Repaints only when the chosen option differs from the current one.
		if (this.dispCell != idx) {
			dispCell = idx;
			this.redrawBayDisplay();
		}
	}

	/**
	 * not used
	 */
	public void changeDisplayLIOption(int idx) {
	}

	/**
	 * Repaints every canvas with its existing paint listener, without rebuilding listeners as
	 * redrawBayDisplay does.
	 */
	public void changeCellDisplayMode() {
		Iterator ir = canvasList.keySet().iterator();
		BayCanvas canvas;
		while (ir.hasNext()) {
			String key = ir.next().toString();
			canvas = (BayCanvas) canvasList.get(Integer.valueOf(key));
			canvas.redraw();
		}

	}

	/**
	 * not working in whole Bay
	 */
	public void changeLineSeparator(int iline) {
	}

}
