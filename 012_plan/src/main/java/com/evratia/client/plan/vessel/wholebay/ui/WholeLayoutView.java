/*
 * Shows a draw2d canvas holding the first two bays of the current vessel as BayFigure objects,
 * placed side by side at fixed 300 by 300 positions on a free-form layout inside a scroll pane.
 * createPartControl builds the figures. createActions and initializeToolBar then put zoom in, zoom
 * out and a display option action on the view toolbar, with this view registered as their
 * listener. Bay change events and cell display mode changes redraw BayCanvas entries that are
 * looked up in canvasList by bay index.
 */
package com.evratia.client.plan.vessel.wholebay.ui;

import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.plan.vessel.bay.figure.BayFigure;
import com.evratia.client.plan.vessel.bay.ui.part.widgets.BayCanvas;
import com.evratia.client.plan.vessel.wholebay.ui.action.DisplayOptionAction;
import com.evratia.client.plan.vessel.wholebay.ui.action.WholebayZoominAction;
import com.evratia.client.plan.vessel.wholebay.ui.action.WholebayZoomoutAction;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;

import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.ScrollPane;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class WholeLayoutView extends AbstractParentView implements IWholeBayControlListener {
	public static final String ID = "clt.oasis.client.plan.vessel.wholebay.ui.WholeLayoutView";
	public static final String HEAD = "Whole Layout View";
	public static final String IMAGE = "bays_c.ico";

	private Vessel myVessel;
	private int iLine;
	/**
	 * BayCanvas objects keyed by integer bay index; propertyChange and changeCellDisplayMode read
	 * from this table.
	 */
	private Hashtable canvasList = new Hashtable();

	// display option
	private WholebayZoominAction zoominAction;
	private WholebayZoomoutAction zoomoutAction;
	private DisplayOptionAction dispoptionAction;
	/**
	 * Cell display option, starting at DisplayConst.STACK_POD and replaced only by a different
	 * value.
	 */
	public int dispCell = DisplayConst.STACK_POD;

	public void createPartControl(Composite parent) {

		parent.setLayout(new FillLayout());
		parent.setBackground(ColorConstants.yellow);

		FigureCanvas canvas = new FigureCanvas(parent);
		Figure figure = new Figure();
		figure.setLayoutManager(new XYLayout());

		// Bay i is placed at x = 10 + i*300, y = 25, so bay 0 spans x 10 to 310 and bay 1 spans
		// 310 to 610. Each figure gets zoom level 0 and a 50 by 50 dimension.
		for ( int i=0; i<2 ; i++ )
		{
			myVessel = OasisDataManager.getMyVessel();
			Bay bay = myVessel.getBay(i);
			BayFigure bayfigure = new BayFigure(bay);
			bayfigure.setZoom(0, new Dimension(50,50));
			bayfigure.setDisplayBay(0);
			figure.add(bayfigure,	new Rectangle(10+i*300, 25, 300, 300));
		}

		ScrollPane scrollpane = new ScrollPane();
		scrollpane.setContents(figure);
		canvas.setContents(scrollpane);
		
		// createActions must run before initializeToolBar, which adds the action fields to the
		// toolbar.
		createActions();
		initializeToolBar();
		setSelectionListner(parent);
	}

	private void createActions() {
		zoominAction = new WholebayZoominAction();
		zoominAction.addPropertyChangeListener(this);

		zoomoutAction = new WholebayZoomoutAction();
		zoomoutAction.addPropertyChangeListener(this);
		
		// dispCell is passed as both the cell and the LI option, together with the current iLine.
		dispoptionAction = new DisplayOptionAction(dispCell,dispCell,iLine);
		dispoptionAction.addBayControllListener(this);
	}

	/**
	 * Initialize the toolbar.
	 */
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

	public void dispose() {
		super.dispose();
	}

	// ---------------------------------------------------------------------------
	// Display Option
	// ---------------------------------------------------------------------------
	public void occureZoomIn() {

	}

	public void occureZoomOut() {

	}

	private void redrawBayDisplay() {

	}

	/**
	 * The event's new value must be an OasisBay, and its bay index must have a canvas in
	 * canvasList; neither is checked before use.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		OasisBay obay = (OasisBay) event.getNewValue();
		int iBay = obay.getBay().getBayIdx();
		BayCanvas canvas = (BayCanvas) canvasList.get(iBay);
		canvas.redraw();
	}

	// ---------------------------------------------------------------------------
	// Display Add Option
	// ---------------------------------------------------------------------------
	public void changeDisplayOption(int idx) {
		// Stores the option and redraws only when it differs from the current one.
		if(dispCell != idx){
			dispCell = idx;
			redrawBayDisplay();
		}
	}

	public void changeDisplayLIOption(int idx) {

	}

	public void changeCellDisplayMode() {

		Iterator ir = canvasList.keySet().iterator();
		while (ir.hasNext()) {
			// Each key is converted through its string form back to an Integer, so keys must be
			// integer values for the lookup to find their canvas.
			String key = ir.next().toString();
			BayCanvas canvas = (BayCanvas) canvasList.get(Integer.valueOf(key));
			canvas.redraw();
		}
	}

	public void changeLineSeparator(int iLine) {

		// Only a line count different from the current one is stored.
		if(this.iLine !=  iLine)
		{
			this.iLine = iLine;
			redrawBayDisplay();
		}	
	}
	
}
