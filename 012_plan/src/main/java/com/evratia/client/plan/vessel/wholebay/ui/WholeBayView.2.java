/*
 * Lays out every hatch of the current vessel as a grid of bordered panels in a scrolled area. Each
 * panel holds one canvas per bay, painted by a OneBayPaintListener, and yellow bridge panels are
 * inserted when bridge display is on. createPartControl builds the panels once. getBayPosition
 * maps each panel to a grid cell from its hatch number plus the running hatchIndex shift, so
 * panels must be positioned in creation order after hatchIndex is reset. Zoom, line and display
 * changes update shared fields and then move or repaint the existing panels. OasisBay property
 * changes redraw or blink the affected hatch, and dispose saves the display settings.
 */
package com.evratia.client.plan.vessel.wholebay.ui;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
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
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class WholeBayView extends AbstractParentView implements IWholeBayControlListener,ICntrChangeListener {
	private static Logger log = Logger.getLogger(WholeBayView.class);
	public static final String ID = "com.evratia.client.plan.vessel.wholebay.ui.WholeBayView";
	public static final String HEAD = "Whole Bay";
	public static final String IMAGE = "bays_c.ico";

	/**
	 * Plugin preference store; getBayPosition reads the bridge and arrangement flags from it on
	 * every call, so a changed preference takes effect on the next layout pass.
	 */
	IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	private Vessel myVessel;
	
	// compoiste bay display
	private int iTotal;
	/**
	 * Columns per row, the ceiling of iTotal / iLine; for example 10 slots on 3 lines gives 3 plus
	 * 1 for the remainder, so 4 columns.
	 */
	private int iMaxCol;
	/**
	 * Size of a single bay canvas at the current zoom; each grid cell is this wide and twice this
	 * tall, so a combined bay can sit in the lower half.
	 */
	private Dimension BayDimension;
	private Composite composite_back; 
	private MenuComposite menuComposite;
	/**
	 * HatchComposite panels indexed by hatch number; bridge panels are not stored here, so lookups
	 * by hatch index in propertyChange stay aligned with hatches.
	 */
	private ArrayList hatchs;
	/**
	 * Canvases of the hatch named by the most recent property change event.
	 */
	private Control[] currentBays;
	
	// display option
	private WholebayZoominAction zoominAction;
	private WholebayZoomoutAction zoomoutAction;
	/**
	 * Cell and status display options loaded from preferences; both are handed to every
	 * OneBayPaintListener and saved back on dispose.
	 */
	public int dispCell = PlanOption.getPrfStore().getInt("plan.display.whole.cell");
	public int dispStatus = PlanOption.getPrfStore().getInt("plan.display.whole.cell.li");
	/**
	 * Zoom level, kept between 0 and 10 by the zoom methods; it selects the bay size through
	 * BaySizeHelper.
	 */
	private int zoom = PlanOption.getPrfStore().getInt("plan.whole.zoom");
	/**
	 * Number of grid rows; the slots are spread over this many rows.
	 */
	private int iLine = PlanOption.getPrfStore().getInt("plan.display.line");
	
	private final Color COLOR_224_224_224 = ResourceManager.getColor(224, 224, 224);
	private Shell shell;
	
	/**
	 * Builds an option strip on top and the scrolled grid below, creates one panel per hatch with
	 * its bay canvases, sizes the grid, and registers for container change notifications.
	 */
	public void createPartControl(Composite parent) {
		shell = parent.getShell();
		parent.setLayout(new GridLayout());
		GridData gridData = new GridData(SWT.FILL,SWT.FILL, true, true);
		parent.setLayoutData(gridData);
		parent.getShell().setBackground(COLOR_224_224_224);
		
		menuComposite = new MenuComposite(parent,SWT.BORDER);
		menuComposite.setLayout(new RowLayout());
		GridData gridData_1 = new GridData(SWT.FILL,SWT.FILL, true, false);
		gridData_1.heightHint = 28;
		menuComposite.setLayoutData(gridData_1);
		// Registers this view as the strip's listener and passes the current settings so the strip
		// starts with matching selections.
		menuComposite.addBayControllListener(this,dispCell,dispStatus,iLine);
		menuComposite.setBackground(COLOR_224_224_224);
		
		ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayout(new FillLayout());
		GridData gridData_2 = new GridData(SWT.FILL,SWT.FILL, true, true);
		scrolledComposite.setLayoutData(gridData_2);
		scrolledComposite.setBackground(SharedColors.COLOR_WHITE);
		scrolledComposite.getVerticalBar().setIncrement(20);

		composite_back = new Composite(scrolledComposite,SWT.NONE);
		composite_back.setBackground(SharedColors.COLOR_WHITE);
		// Ctrl plus wheel zooms; stateMask must equal CTRL exactly, so Ctrl with another modifier
		// does nothing. Scrolling down (negative count) zooms in, scrolling up zooms out.
		composite_back.addMouseWheelListener(new MouseWheelListener() {
			
			@Override
			public void mouseScrolled(MouseEvent e) {
				if(e.stateMask == SWT.CTRL )
				{
					if(e.count < 0)
						occureZoomIn();
					else
						occureZoomOut();
				}
			}
		});

		myVessel = OasisDataManager.getMyVessel();
		BayDimension = BaySizeHelper.getOneBaySize(zoom);
		
		// With bridge display on, one extra slot is added for the bridge panel, and a second when
		// the engine position is positive and after the bridge, matching the extra panel drawn
		// after the engine hatch.
		if(store.getBoolean("plan.display.whole.bridge"))
		{
			iTotal = myVessel.getDVesselDTO().getMaxHatch() + 1 ;
			if(myVessel.getDVesselDTO().getEnginePos() > 0 && 
			   myVessel.getDVesselDTO().getEnginePos() > myVessel.getDVesselDTO().getBridgePos())
			    	iTotal++;
		}
		else
		{
			iTotal = myVessel.getDVesselDTO().getMaxHatch() ;
		}
		
		iMaxCol = iTotal / iLine;
		if((iTotal % iLine) > 0) iMaxCol ++;

		
		hatchs = new ArrayList<HatchComposite>();
		// iframeStart is the highest hold index seen so far; startedCheck records that a hold
		// frame has been opened and not yet closed.
		int iframeStart = -1;
		boolean startedCheck = false; 
		for(int ihatch =0 ; ihatch < myVessel.getDVesselDTO().getMaxHatch(); ihatch++)
		{
			Hatch hatch = myVessel.getHatch(ihatch);
		
			HatchComposite composite = new HatchComposite(composite_back,SWT.BORDER,ihatch);
			composite.setBackground(SharedColors.COLOR_WHITE);
			composite.setBounds(getBayPosition(composite));
			hatchs.add(ihatch, composite);
			
			
			//set frame
			int ihold = hatch.getBay(hatch.getStartBay()).getHoldIdx();
			// A hatch whose start bay lies in a higher hold than any before opens a frame (left
			// edge line). Otherwise it closes the frame (right edge line) when the next hatch
			// starts a higher hold, or when the next hold is -1 while a frame is open. The last
			// hatch never gets a closing mark here. Example: holds 0, 0, 1 give a start on hatch
			// 0, an end on hatch 1 and a start on hatch 2.
			if( ihold > iframeStart)
			{
				composite.setHoldStart(true);
				iframeStart = ihold;
				startedCheck = true;
			}
			else
			{
				if(ihatch < myVessel.getDVesselDTO().getMaxHatch()-1)
				{
					Hatch nextHatch = myVessel.getHatch(ihatch+1);
					int nextHold = nextHatch.getBay(nextHatch.getStartBay()).getHoldIdx();
					if( nextHold > iframeStart)
					{
						composite.setHoldEnd(true);
						startedCheck = false;
					}
					else if( nextHold == -1 && startedCheck)
					{
						composite.setHoldEnd(true);
						startedCheck = false;
					}
				}
			}

			// bridge draw 1 bay forward
			if(ihatch == 0 && myVessel.getDVesselDTO().getBridgePos() == -1 && store.getBoolean("plan.display.whole.bridge"))
			{
				// With no bridge position (-1), a bridge panel is added next to hatch 0 showing
				// its start bay. getBayPosition bumps hatchIndex for it, and its x is then moved
				// one bay width: right for left arrangement, left otherwise.
				HatchComposite bcomposite = new HatchComposite(composite_back,SWT.BORDER,ihatch);
				bcomposite.setBridge(true);
				bcomposite.setBackground(ResourceManager.getColor(255, 255, 0));
				Rectangle rect = getBayPosition(bcomposite);
				if(store.getInt("plan.display.whole.aggange") == DisplayConst.DISP_BAY_ARRANGE_LEFT)
					rect.x += BayDimension.width;
				else
					rect.x -= BayDimension.width;
				bcomposite.setBounds(rect);
				addCanvas(bcomposite, hatch.getStartBay(), false);
			}
			
			// hatch draw
			for(int idx=hatch.getStartBay(); idx<=hatch.getEndBay();idx++)
			{
				// For hatch type "B", the start bay fills the top half and the next bay is drawn
				// as a combined canvas in the bottom half, after which the loop stops. Other
				// hatches get one canvas per bay from start to end.
				if("B".equals(hatch.getType()) && idx == hatch.getStartBay()+1){
					addCanvas(composite,idx,true);
					break;
				}
				else {
					addCanvas(composite,idx,false);
				}
			}
			
			// bridge draw1 bay late
			if(( hatch.getIndex() == myVessel.getDVesselDTO().getBridgePos() ||
				hatch.getIndex() == myVessel.getDVesselDTO().getEnginePos() &&
				   myVessel.getDVesselDTO().getBridgePos() < myVessel.getDVesselDTO().getEnginePos() ) &&
					store.getBoolean("plan.display.whole.bridge") ){
				// A bridge panel follows this hatch when bridge display is on and the hatch is the
				// bridge hatch, or is the engine hatch lying after the bridge (&& binds tighter
				// than ||). Positioning it advances hatchIndex, so the following hatches move one
				// slot along.
				HatchComposite bcomposite = new HatchComposite(composite_back,SWT.BORDER,ihatch);
				bcomposite.setBridge(true);
				bcomposite.setBackground(ResourceManager.getColor(255, 255, 0));
				bcomposite.setBounds(getBayPosition(bcomposite));
				addCanvas(bcomposite, hatch.getStartBay(), false);
			}
		}
		// The grid area is iMaxCol cells wide and iLine rows of double-height cells tall.
		composite_back.setSize(BayDimension.width * iMaxCol ,
				   	 BayDimension.height * iLine *2);
		
		scrolledComposite.setContent(composite_back);
		createActions();
		// Registers for container change callbacks; dispose removes this registration.
		CntrChangeController.getInstance().addSummaryListner(this);
		setSelectionListner(parent);
	}
	
	/**
	 * Computes a panel's bounds from its slot number, which is the hatch number plus hatchIndex
	 * once bridge panels have been passed. The column is slot % iMaxCol and the row is slot /
	 * iMaxCol, each row two bay heights tall; left arrangement mirrors the column. Example with 4
	 * columns: slot 5 gives column 1 and row 1, or column 2 under left arrangement. A bridge panel
	 * increments hatchIndex as a side effect, so callers must reset it and visit panels in
	 * creation order.
	 */
	private Rectangle getBayPosition(HatchComposite hatchcom){

		int ihatch = hatchcom.getIhatch();
		int Y = 0;
		int X = 0;
		
		if(store.getInt("plan.display.whole.aggange") == DisplayConst.DISP_BAY_ARRANGE_LEFT)
		{
			// Hatches past the bridge, hatches past an engine that lies after the bridge, and
			// bridge panels themselves use the shifted slot.
			if(store.getBoolean("plan.display.whole.bridge") && ( ihatch > myVessel.getDVesselDTO().getBridgePos() || hatchcom.isBridge() ||
					ihatch > myVessel.getDVesselDTO().getEnginePos() && myVessel.getDVesselDTO().getBridgePos() < myVessel.getDVesselDTO().getEnginePos() ))
			{
				if(hatchcom.isBridge()) hatchIndex++;
				X = (iMaxCol-1 - (ihatch + hatchIndex) % iMaxCol ) * BayDimension.width;
				Y = (ihatch + hatchIndex) / iMaxCol * BayDimension.height * 2;
			}
			else
			{
				X = (iMaxCol-1 - ihatch % iMaxCol ) * BayDimension.width;
				Y = ihatch / iMaxCol * BayDimension.height * 2;
			}
		}
		else
		{
			if(store.getBoolean("plan.display.whole.bridge") && (ihatch > myVessel.getDVesselDTO().getBridgePos() || hatchcom.isBridge() ||
			    ihatch > myVessel.getDVesselDTO().getEnginePos() && myVessel.getDVesselDTO().getBridgePos() < myVessel.getDVesselDTO().getEnginePos() ))
			{
				if(hatchcom.isBridge()) hatchIndex++;
				X = ((ihatch + hatchIndex) % iMaxCol ) * BayDimension.width;
				Y = (ihatch + hatchIndex) / iMaxCol * BayDimension.height * 2;
			}
			else
			{
				X = (ihatch % iMaxCol ) * BayDimension.width;
				Y = ihatch / iMaxCol * BayDimension.height * 2;
			}
		}
		return new Rectangle(X, Y, BayDimension.width, BayDimension.height * 2);	
	}
	
	/**
	 * Adds a bay canvas to a panel with hold frame lines, bounds and the bay paint listener, and
	 * registers this view on the bay's OasisBay so changes reach propertyChange. bcombined puts
	 * the canvas in the lower half of the cell.
	 */
	private void addCanvas(HatchComposite composite, int idx, boolean bcombined ){
		BayCanvas canvas = new BayCanvas(composite, SWT.NONE);
		// The hold flags are copied at this point, so they must be set on the panel before its
		// canvases are added.
		boolean isHoldStart = composite.isHoldStart();
		boolean isHoldEnd = composite.isHoldEnd();
		
		canvas.addMouseListener(new MouseAdapter() {
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);	
			}
			public void mouseUp(final MouseEvent e) {
				if(e.button == 1)
				{

				}
			}
		});
		
		canvas.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {

			}
		});
		
		getHoldLineDirection(idx);
		// Draws 2-pixel hold frame lines along the left edge for a hold start and near the right
		// edge for a hold end, spanning the full double-height cell.
		canvas.addPaintListener(new PaintListener() {	public void paintControl(PaintEvent e) {	
			if(isHoldStart)
			{
				e.gc.setLineWidth(2);
				e.gc.drawLine(0, 0, 0, BayDimension.height *2);
				e.gc.setLineWidth(1);
			}
			if(isHoldEnd)
			{
				e.gc.setLineWidth(2);
				e.gc.drawLine(BayDimension.width -2 , 0, BayDimension.width -2 , BayDimension.height *2);
				e.gc.setLineWidth(1);
			}
		}});
		composite.addChild(canvas);
		
		int Y = bcombined ? BayDimension.height:0;
		// Bridge canvases span both halves of the cell; bay canvases take one half.
		if(composite.isBridge()) canvas.setBounds(0, Y, BayDimension.width,  BayDimension.height *2);
		else canvas.setBounds(0, Y, BayDimension.width,  BayDimension.height);
		
		canvas.setBayIdx(idx);
		canvas.setCombined(bcombined);

		// The listener keeps the zoom and display options it was created with; redrawBayDisplay
		// swaps in a new one, using the stored current listener to remove the old one.
		OneBayPaintListener paintListener = new OneBayPaintListener(zoom,dispCell,dispStatus);
		canvas.setCurrentPaintListener(paintListener);
		canvas.addPaintListener(paintListener);
		
		OasisBay obay = OasisDataManager.getObay(idx);
		int ibay = obay.getBay().getBayIdx();
		obay.addPropertyChangeListener(this);
		
		// For a four-cell bay of hatch type "B", the view also listens on the following bay, so
		// that bay's changes redraw this hatch too.
		if(obay.getBay().getCellSize() == 4 && "B".equals(obay.getBay().getHatchType()))
		{
			OasisBay obay2 = OasisDataManager.getObay(ibay+1);
			obay2.addPropertyChangeListener(this);
		}
	}
	
	private int getHoldLineDirection(int idx){
		myVessel.getBay(idx);
		return 0;
	}
	
	private void createActions() {
		zoominAction = new WholebayZoominAction();
		zoominAction.addPropertyChangeListener(this);
		
		zoomoutAction = new WholebayZoomoutAction();
		zoomoutAction.addPropertyChangeListener(this);

	}

	public void setFocus() {
		composite_back.setFocus();
	}

	/**
	 * Stops blinking on every hatch panel and removes this view from each hatch's bays, the
	 * zoom-in action, the option strip and the change controller. It then saves dispCell,
	 * dispStatus and zoom to preferences before the part itself is disposed.
	 */
	public void dispose() {

		for(int ihatch =0 ; ihatch < myVessel.getDVesselDTO().getMaxHatch(); ihatch++){
			HatchComposite compoiste = (HatchComposite)hatchs.get(ihatch);
			compoiste.stopBlinking();
			
			Hatch hatch = myVessel.getHatch(ihatch);
			for(int idx = hatch.getStartBay(); idx<=hatch.getEndBay(); idx++){
				OasisBay obay2 =OasisDataManager.getObay(idx);
				obay2.removePropertyChangeListener(this);
			}
		}
		zoominAction.removePropertyChangeListener(this);
		menuComposite.removeBayControllListener();
		PlanOption.getPrfStore().setValue("plan.display.whole.cell",dispCell);
		PlanOption.getPrfStore().setValue("plan.display.whole.cell.li",dispStatus);
		PlanOption.getPrfStore().setValue("plan.whole.zoom",zoom);
		
		CntrChangeController.getInstance().removeSummaryListner(this);

		super.dispose();
	}

	//---------------------------------------------------------------------------
	// Display Option 
	//---------------------------------------------------------------------------
	public void occureZoomIn(){
		// Zoom is capped at 10 and floored at 0; at a limit nothing is redrawn.
		if(zoom < 10){
			zoom ++;
			redrawBayDisplay();
		}
	}
	
	public void occureZoomOut(){
		if(zoom > 0){
			zoom --;
			redrawBayDisplay();
		}
	}
	
	/**
	 * Slot shift: the number of bridge panels positioned so far in the current layout pass.
	 * getBayPosition increments it, and each layout pass resets it to zero.
	 */
	private int hatchIndex ;
	
	/**
	 * Re-lays out all existing panels for the current zoom and line count, and replaces each
	 * canvas's paint listener so new zoom and display settings apply. Every child of
	 * composite_back must be a HatchComposite and every panel child a BayCanvas, or the casts
	 * fail.
	 */
	private void redrawBayDisplay(){
		hatchIndex = 0;
			iMaxCol = iTotal / iLine;
			if((iTotal % iLine) > 0) iMaxCol ++;
			BayDimension = BaySizeHelper.getOneBaySize(zoom);

		
		Control[] control = composite_back.getChildren();
		for(int i =0 ; i < control.length; i++){
			HatchComposite composite = (HatchComposite)control[i];
			composite.setBounds(getBayPosition(composite));
			composite.layout();

			Control[] control2 = composite.getChildren();
			for(int j = 0; j< control2.length; j++){
				BayCanvas canvas = (BayCanvas)control2[j];
				int Y = canvas.getCombined() ? BayDimension.height:0;
				
				if(composite.isBridge()) canvas.setBounds(0, Y, BayDimension.width,  BayDimension.height *2);
				else canvas.setBounds(0, Y, BayDimension.width,  BayDimension.height);
				
				// Removing the previous listener first keeps each canvas painted by one
				// OneBayPaintListener only.
				canvas.removePaintListener(canvas.getCurrentPaintListener());
				
				OneBayPaintListener paintListener = new OneBayPaintListener(zoom,dispCell,dispStatus);
				canvas.setCurrentPaintListener(paintListener);
				canvas.addPaintListener(paintListener);
				canvas.redraw();
			}
		}
		composite_back.setSize(BayDimension.width * iMaxCol ,
				   BayDimension.height * iLine *2);
		composite_back.layout();
	}
	
	/**
	 * Ignores "Find Visibility" and events without a new value; otherwise the new value must be an
	 * OasisBay, and its hatch index selects the panel. A blink event starts blinking when an old
	 * value is present, and stops blinking and redraws when it is null. Child, find and POL
	 * changes redraw that panel's undisposed canvases, and any exception is logged.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		String prop =event.getProperty();
		if ("Find Visibility".equals(prop)){
			return;
	    }
		if(event.getNewValue() == null) {
			return;
		}

		OasisBay obay = (OasisBay)event.getNewValue();
		
		int ihatch  = obay.getBay().getHatchIdx();
		
		HatchComposite composite = (HatchComposite)hatchs.get(ihatch);
		currentBays = composite.getChildren();  
		
	    if("Bay Blink Children".equals(prop)) 
	    {
	    	if(event.getOldValue() != null) {
	    		composite.startBlinking();
	    	}
	    	else {
		    	composite.stopBlinkingNdraw();
	    	}
	    	
	    }
	    else if("Bay Children Change".equals(prop)
	    		|| "Bay Find Change".equals(prop)
			    || "Pol change".equals(prop)){
			try{
				for(int i =0; i< currentBays.length; i++)		{
					BayCanvas canvas1 = (BayCanvas)currentBays[i];
					if(!canvas1.isDisposed())
						canvas1.redraw();
				}
			} catch(Exception e){
				log.error(e);
			}
	    }
	}

	//---------------------------------------------------------------------------
	// Display Add Option 
	//---------------------------------------------------------------------------
	public void changeDisplayOption(int idx){
		// Redraws only when the option actually changes.
		if(dispCell != idx){
			dispCell = idx;
			redrawBayDisplay();
		}
	}
	
	public void changeDisplayLIOption(int idx){
		if(dispStatus != idx){
			dispStatus = idx;
			redrawBayDisplay();
		}
	}

	/**
	 * Repaints every canvas of the hatch panels without moving anything; bridge panels are not in
	 * hatchs and are not repainted here.
	 */
	public void changeCellDisplayMode(){
		
		for(int ihatch =0 ; ihatch < hatchs.size(); ihatch++){
			HatchComposite composite = (HatchComposite)hatchs.get(ihatch);
			Control[] controls = composite.getChildren();
			for(int i=0;  i < controls.length; i++){
				BayCanvas canvas = (BayCanvas)controls[i];
				if(!canvas.isDisposed())
					canvas.redraw();
			}
		}
	}
	
	/**
	 * Recomputes the columns for the new row count and moves the panels, keeping the existing
	 * paint listeners since only positions change. Example: 10 slots on 2 lines gives 5 columns.
	 */
	public void changeLineSeparator(int iLine) {
		
		if(this.iLine !=  iLine)
		{
			this.iLine = iLine;
			iMaxCol  = iTotal / iLine;
			if((iTotal % iLine) > 0) iMaxCol ++;
			BayDimension = BaySizeHelper.getOneBaySize(zoom);

			Control[] control = composite_back.getChildren();
			hatchIndex = 0;
			for(int i =0 ; i < control.length; i++){
				HatchComposite composite = (HatchComposite)control[i];
				composite.setBounds(getBayPosition(composite));
				composite.layout();
			}
			composite_back.setSize(BayDimension.width * iMaxCol ,BayDimension.height * iLine *2);
			composite_back.layout();
		}
	}
	

	public void changeCntrs(ArrayList list, boolean badd)
	{
		
	}

	public void changePOL()	{
		
	}

	public void updateCntrs(){
	}

	// Whole View sync
	public void OrderRedrawFromExternal()
	{
		// Lets another view force a full re-layout and repaint with the current settings.
		redrawBayDisplay();
	}
}
