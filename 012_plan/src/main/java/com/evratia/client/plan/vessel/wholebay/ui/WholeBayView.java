/*
 * Lays out every hatch of the current vessel as a grid of bordered composites, each holding one
 * canvas per bay, with yellow bridge or engine blocks inserted when the bridge display preference
 * is on. createPartControl sizes the grid, builds the hatch composites and their canvases, and
 * registers this view as a listener on each bay's data object. Zoom, display option and line count
 * changes recompute the bay size and column count, then reposition composites through
 * getPlacedPosition, which needs hatchIndex reset to zero before each pass because bridge
 * composites increment it. Bay data events redraw or blink one hatch; dispose detaches listeners
 * and saves cell option, LI option and zoom.
 */
package com.evratia.client.plan.vessel.wholebay.ui;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.OpenBayViewAction;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CntrChangeController;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.ICntrChangeListener;
import com.evratia.client.plan.vessel.bay.ui.part.widgets.BayCanvas;
import com.evratia.client.plan.vessel.bay.ui.part.widgets.HatchComposite;
import com.evratia.client.plan.vessel.bay.ui.util.BaySizeHelper;
import com.evratia.client.plan.vessel.wholebay.ui.action.WholebayZoominAction;
import com.evratia.client.plan.vessel.wholebay.ui.action.WholebayZoomoutAction;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Hatch;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class WholeBayView extends AbstractParentView implements IWholeBayControlListener, ICntrChangeListener {

	private static Logger	log		= Logger.getLogger(WholeBayView.class);

	public static final String	ID	= "com.evratia.client.plan.vessel.wholebay.ui.WholeBayView";

	/** view tab header */
	public static final String		HEAD			= "Whole Bay";
	public static final String		IMAGE			= "bays_c.ico";
	/**
	 * Read on every layout call for the bridge flag and the arrangement direction, so a preference
	 * change applies at the next relayout.
	 */
	IPreferenceStore				store			= Activator.getDefault().getPreferenceStore();
	
	private Vessel					myVessel;
	/**
	 * Number of grid slots: the hatch count, plus one slot for the bridge and one more for the
	 * engine when it sits after the bridge and the bridge display is on.
	 */
	private int						iTotal;								// total bay number
	/**
	 * Ceiling of iTotal / iLine, e.g. iTotal 23 and iLine 2 give 12 columns.
	 */
	private int						iMaxCol;								// maxCol = total/iLine
	private Dimension				BayDimension;						// one bay size
	private Composite				composite_back;
	private MenuComposite			menuComposite;
	/**
	 * Hatch composites stored at their hatch index; bridge composites are not added, so index i
	 * here matches myVessel.getHatch(i) in propertyChange and dispose.
	 */
	private ArrayList				hatchs;
	private Control[]				currentBays;
	// display option variables & default values
	private WholebayZoominAction	zoominAction;
	private WholebayZoomoutAction	zoomoutAction;
	/**
	 * Initial values come from the preference store; dispose writes dispCell, dispStatus and zoom
	 * back, while iLine is only read here.
	 */
	public int						dispCell		= PlanOption.getPrfStore().getInt("plan.display.whole.cell");
	public int						dispStatus		= PlanOption.getPrfStore().getInt("plan.display.whole.cell.li");
	private int						zoom			= PlanOption.getPrfStore().getInt("plan.whole.zoom");
	private int						iLine			= PlanOption.getPrfStore().getInt("plan.display.line");

	private final Color				COLOR_224_224_224	= ResourceManager.getColor(224, 224, 224);	
	private Shell shell;
	/**
	 * Count of bridge composites positioned so far in the current layout pass; each one shifts
	 * every later hatch one slot on. Must be zero when a pass starts.
	 */
	private int hatchIndex;
	/**
	 * Bridge composite placed before hatch 0 when the bridge position is -1; getPlacedPosition
	 * identifies it by reference.
	 */
	private HatchComposite frontBridge;
	
	@Override
	public void createPartControl(Composite parent){
		shell = parent.getShell();
		parent.setLayout(new GridLayout());
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		parent.setLayoutData(gridData);
		parent.getShell().setBackground(COLOR_224_224_224);

		menuComposite = new MenuComposite(parent, SWT.BORDER);
		menuComposite.setLayout(new RowLayout());
		GridData gridData_1 = new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData_1.heightHint = 28;
		menuComposite.setLayoutData(gridData_1);
		// The menu gets the current option values so its controls start matching what the canvases
		// draw.
		menuComposite.addBayControllListener(this, dispCell, dispStatus, iLine);
		menuComposite.setBackground(COLOR_224_224_224);
		
		final ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite.setLayout(new FillLayout());
		GridData gridData_2 = new GridData(SWT.FILL, SWT.FILL, true, true);
		scrolledComposite.setLayoutData(gridData_2);
		scrolledComposite.setBackground(SharedColors.COLOR_WHITE);
        scrolledComposite.getVerticalBar().setIncrement(20);
        
		composite_back = new Composite(scrolledComposite, SWT.NONE);
		composite_back.setBackground(SharedColors.COLOR_WHITE);
		composite_back.addMouseWheelListener(new MouseWheelListener() {
			public void mouseScrolled(MouseEvent e) {
				// Equality with SWT.CTRL means only Ctrl alone zooms; Ctrl plus another modifier
				// does nothing. A positive wheel count zooms in, a negative one out.
				if(e.stateMask == SWT.CTRL) {
					if(e.count > 0)
						occureZoomIn();
					else if(e.count < 0)
						occureZoomOut();
				}					
			}			
		});

		// get Vessel data from Oasis manager
		myVessel = OasisDataManager.getMyVessel();
		// calculate one bay size
		BayDimension = BaySizeHelper.getOneBaySize(zoom);
		// bay total number
		if(store.getBoolean("plan.display.whole.bridge")){
			iTotal = myVessel.getDVesselDTO().getMaxHatch() + 1;
			// Example: 20 hatches, bridge at 10 and engine at 15 give 21 then 22 slots; an engine
			// before the bridge or at position 0 or less adds none.
			if(myVessel.getDVesselDTO().getEnginePos() > 0 && myVessel.getDVesselDTO().getEnginePos() > myVessel.getDVesselDTO().getBridgePos()){
				iTotal++;
			}
		}else{
			iTotal = myVessel.getDVesselDTO().getMaxHatch();
		}
		// bay line, one line = ? bay width
		iMaxCol = iTotal / iLine;
		if((iTotal % iLine) > 0) {
			iMaxCol++;
		}
		// bay add related canvas
		hatchs = new ArrayList();
		// iframeStart holds the highest hold index seen so far; startedCheck is true while a hold
		// start has been marked and its end not yet.
		int iframeStart = -1;
		boolean startedCheck = false;
		for(int ihatch = 0; ihatch < myVessel.getDVesselDTO().getMaxHatch(); ihatch++) {
			Hatch hatch = myVessel.getHatch(ihatch);
			// check bridge
			if(ihatch == 0 && myVessel.getDVesselDTO().getBridgePos() == -1 && store.getBoolean("plan.display.whole.bridge")){
				HatchComposite bcomposite = new HatchComposite(composite_back, SWT.BORDER, ihatch);
				bcomposite.setBridge(true);
				frontBridge = bcomposite;
				bcomposite.setBackground(ResourceManager.getColor(255, 255, 0));
				bcomposite.setBounds(getPlacedPosition(bcomposite));
				// The bridge canvas reuses hatch 0's start bay index and, in addCanvas, spans the
				// full double height.
				addCanvas(bcomposite, hatch.getStartBay(), false);
			}
			HatchComposite composite = new HatchComposite(composite_back, SWT.BORDER, ihatch);
			composite.setBackground(SharedColors.COLOR_WHITE);
			composite.setBounds(getBayPosition(composite));
			hatchs.add(ihatch, composite);
			// hold line start index check
			int ihold = hatch.getBay(hatch.getStartBay()).getHoldIdx();
			// These flags must be set before addCanvas runs below, since addCanvas copies them
			// into the paint listener once.
			if(ihold > iframeStart) {
				// check hold start
				composite.setHoldStart(true);
				iframeStart = ihold;
				startedCheck = true;
			}else if(ihatch < myVessel.getDVesselDTO().getMaxHatch()-1){ // not the last hatch
				Hatch nextHatch = myVessel.getHatch(ihatch + 1);
				int nextHold = nextHatch.getBay(nextHatch.getStartBay()).getHoldIdx();
				if(nextHold > iframeStart){
					composite.setHoldEnd(true);
					startedCheck = false;
				}else if(nextHold == -1 && startedCheck){
					composite.setHoldEnd(true);
					startedCheck = false;
				}
			}
			for(int idx = hatch.getStartBay(); idx <= hatch.getEndBay(); idx++) {
				// In a hatch of type "B", the second bay becomes the combined canvas in the lower
				// half of the composite and the loop stops, so such a hatch never gets more than
				// two canvases.
				if("B".equals(hatch.getType()) && idx == hatch.getStartBay() + 1) {
					// add combined bay
					addCanvas(composite, idx, true);
					break;
				}
				addCanvas(composite, idx, false);
			}
			// check bridge
			if((hatch.getIndex() == myVessel.getDVesselDTO().getBridgePos() || (hatch.getIndex() == myVessel.getDVesselDTO().getEnginePos()
							&& myVessel.getDVesselDTO().getBridgePos() < myVessel.getDVesselDTO().getEnginePos())) && store.getBoolean("plan.display.whole.bridge")){
				HatchComposite bcomposite = new HatchComposite(composite_back, SWT.BORDER, ihatch);
				bcomposite.setBridge(true);
				bcomposite.setBackground(ResourceManager.getColor(255, 255, 0));
				bcomposite.setBounds(getBayPosition(bcomposite));
				addCanvas(bcomposite, hatch.getStartBay(), false);
			}
		}
		// Width is columns times bay width; height is iLine rows of double-height hatch
		// composites.
		composite_back.setSize(BayDimension.width * iMaxCol, BayDimension.height * iLine * 2);
		scrolledComposite.setContent(composite_back);
		// create Actions
		createActions();
		// set selection of BayView Composite
		CntrChangeController.getInstance().addSummaryListner(this);
		setSelectionListner(parent);
	}
		
	/**
	 * Slot = hatch index plus hatchIndex for hatches after the bridge or engine; column = slot %
	 * iMaxCol, row = slot / iMaxCol, and the left arrangement mirrors the column. Example, right
	 * arrangement, iMaxCol 10, bridge at 4: the bridge raises hatchIndex to 1 and takes slot 5,
	 * hatch 5 takes slot 6, hatch 9 takes slot 10, which is column 0 of row 1.
	 */
	private Rectangle getBayPosition(HatchComposite hatchcom){
		int ihatch = hatchcom.getIhatch();
		int Y = 0;
		int X = 0;
		if(store.getInt("plan.display.whole.aggange") == DisplayConst.DISP_BAY_ARRANGE_LEFT){ // Bay NUMBER ORDER LEFT
			if(store.getBoolean("plan.display.whole.bridge") && (ihatch > myVessel.getDVesselDTO().getBridgePos() || hatchcom.isBridge() || (ihatch > myVessel.getDVesselDTO().getEnginePos() && myVessel.getDVesselDTO().getBridgePos() < myVessel.getDVesselDTO().getEnginePos()))){
				if(hatchcom.isBridge()){
					hatchIndex++;
				}
				// Left arrangement puts slot 0 in the rightmost column: column index iMaxCol - 1 -
				// slot % iMaxCol.
				X = (iMaxCol - 1 - (ihatch + hatchIndex) % iMaxCol) * BayDimension.width;
				Y = ((ihatch + hatchIndex) / iMaxCol) * BayDimension.height * 2;				
			}else{
				X = (iMaxCol - 1 - ihatch % iMaxCol) * BayDimension.width;
				Y = (ihatch / iMaxCol) * BayDimension.height * 2;
			}
		}else{ // Bay NUMBER ORDER RIGHT
			if(store.getBoolean("plan.display.whole.bridge") && (ihatch > myVessel.getDVesselDTO().getBridgePos() || hatchcom.isBridge() || (ihatch > myVessel.getDVesselDTO().getEnginePos() && myVessel.getDVesselDTO().getBridgePos() < myVessel.getDVesselDTO().getEnginePos()))){
				if(hatchcom.isBridge()){
					hatchIndex++;
				}
				X = ((ihatch + hatchIndex) % iMaxCol) * BayDimension.width;
				Y = ((ihatch + hatchIndex) / iMaxCol) * BayDimension.height * 2;					
			}else{
				X = (ihatch % iMaxCol) * BayDimension.width;
				Y = (ihatch / iMaxCol) * BayDimension.height * 2;			
			}
		}
		// Each hatch composite is one bay wide and two bays high, room for a normal and a combined
		// canvas.
		return new Rectangle(X, Y, BayDimension.width, (BayDimension.height * 2));
	}

	/**
	 * getBayPosition, with the front bridge moved one bay width off its computed slot: rightward
	 * for the left arrangement, leftward otherwise.
	 */
	private Rectangle getPlacedPosition(HatchComposite hatchcom){
		Rectangle rect = getBayPosition(hatchcom);
		if(hatchcom == frontBridge){
			if(store.getInt("plan.display.whole.aggange") == DisplayConst.DISP_BAY_ARRANGE_LEFT){
				rect.x += BayDimension.width;
			}else{
				rect.x -= BayDimension.width;
			}
		}
		return rect;
	}
	
	/**
	 * Creates one bay canvas, wires click, key and paint handling, sizes it, and registers this
	 * view on the bay's data object so its events reach propertyChange.
	 */
	private void addCanvas(HatchComposite composite, int idx, boolean bcombined){
		BayCanvas canvas = new BayCanvas(composite, SWT.NULL);
		
		// Captured once; hold flags changed later are not seen by this canvas's paint listener.
		boolean isHoldStart = composite.isHoldStart();
		boolean isHoldEnd = composite.isHoldEnd();
		
		canvas.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				int ibay = ((BayCanvas)e.widget).getBayIdx();
				IPreferenceStore store = Activator.getDefault().getPreferenceStore();
				int type = Integer.parseInt(store.getString("plan.display.bayview.type"));
				if(type==DisplayConst.DISP_BAY_VIEW_ONE) {
					// With the one-bay view type, a right click opens the following bay instead
					// when it shares this bay's hatch number; the ibay < maxBay test keeps ibay +
					// 1 in range.
					if(e.button == 3) {
						if(ibay < myVessel.getDVesselDTO().getMaxBay() &&
								myVessel.getBay(ibay).getHatchNo().equals(myVessel.getBay(ibay + 1).getHatchNo())) {
							ibay = myVessel.getBay(ibay + 1).getBayIdx();
						}
					}
				}
				OpenBayViewAction.openBaybyBayIdx(ibay);				
			}
		});
		canvas.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				// Plus and minus keys on a focused canvas zoom like Ctrl plus wheel.
				String ch = e.character + "";
				if("+".equals(ch)) {
					occureZoomIn();
				}else if("-".equals(ch)){
					occureZoomOut();
				}
			}
		});
		getHoldLineDirection(idx);
		
		canvas.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e){
				GC gc = e.gc;
				Color origin = gc.getForeground();
				int originSize = gc.getLineWidth();

				if(isHoldStart) { // Hold Start Line -> green
					gc.setForeground(SharedColors.COLOR_GREENYELLOW);
					gc.setLineWidth(3);
					gc.drawLine(BayDimension.width - 5, 0, BayDimension.width - 5, BayDimension.height);
					gc.setForeground(origin);
					gc.setLineWidth(originSize);
				}

				if(isHoldEnd) { // Hold End Line -> green
					gc.setForeground(SharedColors.COLOR_GREENYELLOW);
					gc.setLineWidth(3);
					gc.drawLine(0, 0, 0, BayDimension.height);
					gc.setForeground(origin);
					gc.setLineWidth(originSize);
				}
			}
		});
		composite.addChild(canvas);
		// set canvas bound
		int Y = bcombined ? BayDimension.height : 0;
		if(composite.isBridge()){
			canvas.setBounds(0, Y, BayDimension.width, BayDimension.height * 2);
		}else{
			canvas.setBounds(0, Y, BayDimension.width, BayDimension.height);
		}
		// set canvas bay index, combined info.
		canvas.setBayIdx(idx);
		canvas.setCombined(bcombined);
		
		// The paint listener keeps a snapshot of zoom and both display options, so it is stored on
		// the canvas for redrawBayDisplay to swap out.
		OneBayPaintListener paintListener = new OneBayPaintListener(zoom, dispCell, dispStatus);
		canvas.setCurrentPaintListener(paintListener);
		canvas.addPaintListener(paintListener);
		// add change listener of OasisBay object
		OasisBay obay = OasisDataManager.getObay(idx);
		int ibay = obay.getBay().getBayIdx();
		obay.addPropertyChangeListener(this);
		// For a four-cell bay of a "B" hatch, the next bay's data object is also listened to, so
		// its changes reach this view too.
		if(obay.getBay().getCellSize() == 4 && "B".equals(obay.getBay().getHatchType())) {
			OasisBay obay2 = OasisDataManager.getObay(ibay + 1);
			obay2.addPropertyChangeListener(this);
		}
	}

	private int getHoldLineDirection(int idx){
		myVessel.getBay(idx);
		return 0;
	}
	
	/**
	 * The view is a property listener of both zoom actions.
	 */
	private void createActions(){
		zoominAction = new WholebayZoominAction();
		zoominAction.addPropertyChangeListener(this);
		zoomoutAction = new WholebayZoomoutAction();
		zoomoutAction.addPropertyChangeListener(this);
	}

	@Override
	public void setFocus(){
		composite_back.setFocus();
	}

	@Override
	public void dispose(){
		// For each hatch, blinking stops and the view is removed from every bay data object in the
		// hatch's start-to-end bay range.
		for(int ihatch = 0; ihatch < myVessel.getDVesselDTO().getMaxHatch(); ihatch++){
			HatchComposite hatchComposite = (HatchComposite)hatchs.get(ihatch);
			hatchComposite.stopBlinking();
			// remove change listener of OasisBay object
			Hatch hatch = myVessel.getHatch(ihatch);
			for(int idx = hatch.getStartBay(); idx <= hatch.getEndBay(); idx++){
				OasisBay obay = OasisDataManager.getObay(idx);
				obay.removePropertyChangeListener(this);
			}
		}
		// remove listener
		zoominAction.removePropertyChangeListener(this);
		menuComposite.removeBayControllListener();
		PlanOption.getPrfStore().setValue("plan.display.whole.cell", dispCell);
		PlanOption.getPrfStore().setValue("plan.display.whole.cell.li", dispStatus);
		PlanOption.getPrfStore().setValue("plan.whole.zoom",zoom);
		CntrChangeController.getInstance().removeSummaryListner(this);		
		// Called last, after the view's own listeners and preferences are handled.
		super.dispose();
	}

	// implements IWholeBayControlListener
	@Override
	public void occureZoomIn(){
		// Zoom stays within 0..10; a request past either end does nothing and skips the redraw.
		if(zoom < 10){ // zoom level is limited to 0..10
			zoom++;
			redrawBayDisplay();
		}
	}

	@Override
	public void occureZoomOut(){
		if(zoom > 0){
			zoom--;
			redrawBayDisplay();
		}
	}
	
	/**
	 * Full relayout: recomputes columns and bay size, repositions each composite in child order,
	 * resizes each canvas and swaps in a fresh paint listener. hatchIndex is reset first because
	 * getBayPosition increments it for each bridge, and the walk relies on children keeping
	 * creation order. Every child of composite_back is cast to HatchComposite and every grandchild
	 * to BayCanvas.
	 */
	private void redrawBayDisplay(){
		hatchIndex = 0;
		iMaxCol = iTotal / iLine;
		if((iTotal % iLine) > 0) {
			iMaxCol++;
		}
		// calculate one bay size
		BayDimension = BaySizeHelper.getOneBaySize(zoom);
		Control[] children = composite_back.getChildren();
		for(int i=0;i<children.length;i++){
			HatchComposite composite = (HatchComposite)children[i];
			composite.setBounds(getPlacedPosition(composite));
			composite.layout();
			// set all canvas bound
			Control[] canvases = composite.getChildren();
			for(int j=0;j<canvases.length;j++){
				BayCanvas canvas = (BayCanvas)canvases[j];
				int Y = canvas.getCombined() ? BayDimension.height : 0;
				if(composite.isBridge()){
					canvas.setBounds(0, Y, BayDimension.width, BayDimension.height * 2);
				}else{
					canvas.setBounds(0, Y, BayDimension.width, BayDimension.height);
				}
				// Without removing the previous listener both would paint, the old one still using
				// the earlier zoom and options.
				canvas.removePaintListener(canvas.getCurrentPaintListener());
				OneBayPaintListener paintListener = new OneBayPaintListener(zoom, dispCell, dispStatus);
				canvas.setCurrentPaintListener(paintListener);
				canvas.addPaintListener(paintListener);
				canvas.redraw();
			}
		}
		composite_back.setSize(BayDimension.width * iMaxCol, BayDimension.height * iLine * 2);
		composite_back.layout();
	}

	@Override
	public void propertyChange(PropertyChangeEvent event){
		String prop = event.getProperty();
		if("Find Visibility".equals(prop)) return;
		if(event.getNewValue() == null) return;
		OasisBay obay = (OasisBay)event.getNewValue();
		int ihatch = obay.getBay().getHatchIdx();
		HatchComposite composite = (HatchComposite)hatchs.get(ihatch);
		currentBays = composite.getChildren();
		// check what property name
		if("Bay Blink Children".equals(prop)){
			if(event.getOldValue() != null){
				composite.startBlinking();
			}else{
				composite.stopBlinkingNdraw();
			}
		}else if("Bay Children Change".equals(prop) ||
						 "Bay Find Change".equals(prop) || 
						 "Pol change".equals(prop)) {
			try {
				for(int i=0;i<currentBays.length;i++){
					BayCanvas canvas = (BayCanvas)currentBays[i];
					if(canvas.isDisposed()==false){
						canvas.redraw();	
					}
				}
			}catch(Exception e){
				log.error(e);
			}
		}		
	}
	// IWholeBayControlListener
	@Override
	public void changeDisplayOption(int idx){
		// Relayout happens only when the option really changes; selecting the same value again
		// does nothing.
		if(dispCell != idx){
			this.dispCell = idx;
			redrawBayDisplay();
		}
	}

	@Override
	public void changeDisplayLIOption(int idx){
		if(dispStatus != idx){
			this.dispStatus = idx;
			redrawBayDisplay();
		}
	}
	// ICntrChangeListener
	@Override
	public void changeCntrs(ArrayList list, boolean badd){
	}

	@Override
	public void updateCntrs(){
	}
	// ICntrChangeListener
	@Override
	public void changePOL(){
	}

	@Override
	public void changeCellDisplayMode(){
		// Redraws without relayout; it walks the hatchs list, so bridge composites are not redrawn
		// here.
		for(int ihatch = 0;ihatch < hatchs.size();ihatch++){
			HatchComposite composite = (HatchComposite)hatchs.get(ihatch);
			Control[] controls = composite.getChildren();
			for(int i=0;i<controls.length;i++){
				BayCanvas canvas = (BayCanvas)controls[i];
				if(canvas.isDisposed() == false){
					canvas.redraw();
				}
			}
		}
	}
	
	@Override
	public void changeLineSeparator(int iLine){
		// Unlike redrawBayDisplay, only composites move; canvas sizes and paint listeners stay as
		// they are because zoom is unchanged. Example: 22 slots with iLine 3 give 8 columns.
		if(this.iLine != iLine){
			this.iLine = iLine;
			// recalculate column count
			iMaxCol = iTotal / iLine;
			if((iTotal % iLine) > 0) {
				iMaxCol++;
			}
			// calculate one bay size
			BayDimension = BaySizeHelper.getOneBaySize(zoom);
			Control[] children = composite_back.getChildren();
			// Reset before the position pass for the same reason as in redrawBayDisplay.
			hatchIndex = 0;
			for(int i=0; i<children.length; i++){
				HatchComposite composite = (HatchComposite)children[i];
				composite.setBounds(getPlacedPosition(composite));
				composite.layout();
			}
			composite_back.setSize(BayDimension.width * iMaxCol, BayDimension.height * iLine * 2);
			composite_back.layout();				
		}
	}

	// from external
	public void OrderRedrawFromExternal(){
		// Public entry for a full relayout with the current zoom and display options.
		redrawBayDisplay();
	}	

}
