/*
 * Shows one bay of the current vessel in a GEF graphical viewer and lets the user zoom, copy and
 * paste bay cells, and move and renumber rows and tiers from the keyboard. The constructor takes
 * the vessel from DataManager and registers the view as its listener. buildBayView turns a bay
 * index into a BayModel through BayArrangement and sets it as the viewer contents, and the
 * DataManager callbacks rebuild it when bay or vessel data change. The selected bay, rows and tier
 * live in ProfileOption's static state, which the key listener reads and rewrites. Number edits
 * are written to every bay of the hatch that holds the selected bay.
 */
package com.evratia.client.define.vessel.ui.part;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.ui.IVesselListener;
import com.evratia.client.define.vessel.action.CreateCellAction;
import com.evratia.client.define.vessel.action.CreateHatchCoverAction;
import com.evratia.client.define.vessel.action.RemoveCellAction;
import com.evratia.client.define.vessel.action.RemoveHatchCoverAction;
import com.evratia.client.define.vessel.action.SelectionRowAction;
import com.evratia.client.define.vessel.action.SelectionTierAction;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.editpart.BayEditPartFactory;
import com.evratia.client.define.vessel.model.BayModel;
import com.evratia.client.define.vessel.model.RootLayerModel;
import com.evratia.client.define.vessel.model.RowModel;
import com.evratia.client.define.vessel.model.TierModel;
import com.evratia.client.define.vessel.ui.tools.BayDefaultEditDomain;
import com.evratia.client.define.vessel.ui.tools.BayGraphicalViewer;
import com.evratia.client.define.vessel.ui.tools.BayMarqueeSelectionTool;
import com.evratia.client.define.vessel.ui.util.BayArrangement;
import com.evratia.client.define.view.event.CellPasteListener;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;

import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.MouseWheelHandler;
import org.eclipse.gef.MouseWheelZoomHandler;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.actions.ZoomInAction;
import org.eclipse.gef.ui.actions.ZoomOutAction;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewPart;

public class BayView extends BayGraphicalViewer implements IVesselListener{
	public static final String ID = "com.evratia.client.define.vessel.ui.part.BayView";
	public static final String TITLE = "Cell Information";
	/**
	 * This root edit part's zoom manager backs the zoom actions, the zoom keys and the mouse-wheel
	 * zoom.
	 */
	private  ScalableRootEditPart rootEditPart;
	private BayMarqueeSelectionTool selectiontool;
	private BayArrangement arrange;
	private  GraphicalViewer viewer;
	private ZoomManager manager;
	private Vessel myVessel;
	/**
	 * Holds the bay model last set as viewer contents; keyboard navigation walks its children to
	 * find the next row or tier.
	 */
	private BayModel baymodel;
	
	/**
	 * Create the view.
	 */
	public BayView() {	
		BayDefaultEditDomain defaultEditDomain = new BayDefaultEditDomain(null);
		defaultEditDomain.setEditorPart(this);
		ProfileOption.setIPlanMode(ProfileOption.MODE_NONE);
		rootEditPart = new ScalableRootEditPart();
		selectiontool = new BayMarqueeSelectionTool();
		// Makes the marquee selection tool the active tool of this view's edit domain.
		defaultEditDomain.setActiveTool(selectiontool);
		setEditDomain(defaultEditDomain);
		
		myVessel = DataManager.getMyVessel();
		// Starting height hint for the viewer area; createPartControl replaces it with the
		// arrangement's height once the viewer exists.
		bayViewHeight = 540;
		arrange = new BayArrangement(myVessel);
		// The zoom actions built in createActions are constructed with this manager, so it has to
		// be set before they are created.
		manager = rootEditPart.getZoomManager();
		// Registers this view for DataManager change callbacks; dispose removes it again so a
		// closed view isn't called.
		DataManager.setDataManagerListener(this);
	}
	
	@Override
	public void dispose() {
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}
	
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		Composite composite = new Composite(super.childComp,SWT.FLAT);
		composite.setLayout(new GridLayout(7, false));
		GridData gridDataHeader = new GridData(SWT.LEFT, SWT.FILL, true, false);
		gridDataHeader.heightHint = 28;
		composite.setLayoutData(gridDataHeader);
		composite.setBackground(ColorConstants.white);
	
		createMenuControl(composite,true);
		
		// Five empty labels fill further cells of the seven-column header grid.
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Composite compositeGraphicalViewer = new Composite(childComp, SWT.NONE);
		compositeGraphicalViewer.setLayout(new GridLayout(1, false));
		
		GridData gd_compositeGraphicalViewer = new GridData(SWT.FILL, SWT.FILL, false, false);
		gd_compositeGraphicalViewer.horizontalSpan = 2;
		gd_compositeGraphicalViewer.widthHint = 900;
		gd_compositeGraphicalViewer.heightHint = bayViewHeight;
		compositeGraphicalViewer.setLayoutData(gd_compositeGraphicalViewer);
		compositeGraphicalViewer.setLayout(new FillLayout());
		
		createGraphicalViewer(compositeGraphicalViewer);
		setSelectionListner(parent);
		// The same GridData object is still attached, so the pack below uses the arrangement's
		// height plus 20 pixels instead of the starting 540.
		gd_compositeGraphicalViewer.heightHint = arrange.getHEIGHT()+20;
		createCenterButton(childComp);
		
		childComp.pack();
		parentComp.setContent(childComp);
	}

	@Override
    protected void configureGraphicalViewer() {
        super.configureGraphicalViewer();
        getGraphicalViewer().getControl().setToolTipText("[Ctrl + Shift + MouseWheel] - Move the View Scroll");
        getGraphicalViewer().getControl().addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
            	// stateMask must equal SWT.CTRL exactly, so Ctrl held with Shift or Alt falls
            	// through to the later branches. Copy only records the selected bay index in
            	// ProfileOption; the cells are read at paste time.
            	if(e.stateMask == SWT.CTRL && e.keyCode == 99){ //CTRL+C
        			ProfileOption.setCopyedBay(ProfileOption.getSelecedBay());
            	}else if(e.stateMask == SWT.CTRL && e.keyCode == 118){ //CTRL+V
        			CellPasteListener cellPaste = new CellPasteListener();
	            	// Flags 0, 1 and 2 of getCopyBay decide whether the deck, hold and hatch-cover
	            	// parts are pasted; the change event then goes out through DataManager.
	            	if(ProfileOption.getCopyBay()[0]) cellPaste.copyDeck();
	            	if(ProfileOption.getCopyBay()[1]) cellPaste.copyHold();
	            	if(ProfileOption.getCopyBay()[2]) cellPaste.copyHatchcover();
	            	DataManager.occureBayInformationChangeEvent();
            	}else{
            	// Runs the zoom actions registered in createActions, the same ones the KeyHandler
            	// below maps to the keypad keys.
            	if(e.keyCode == SWT.KEYPAD_ADD||e.keyCode == 61){ //+
            		( getActionRegistry().getAction(GEFActionConstants.ZOOM_IN) ) .run();
            	}else if(e.keyCode == SWT.KEYPAD_SUBTRACT||e.keyCode == 45){ //-
            		( getActionRegistry().getAction(GEFActionConstants.ZOOM_OUT) ) .run();
            	}
            	
            	// Row handling runs only while at least one row is selected. The first selected
            	// row is the anchor, and after a move the selection holds just one row.
            	if(ProfileOption.getSelecedRows().size() >0 ){
            		// Down or Right selects the next RowModel after the anchor in the children
            		// list and wraps to the first one. Example: with children [R0, T0, R1] and R1
            		// selected, the forward search finds nothing and the wrap selects R0.
            		if(e.keyCode == SWT.ARROW_DOWN||e.keyCode == SWT.ARROW_RIGHT){
            			ArrayList<RowModel> list = (ArrayList) baymodel.getChildren();
            			for(int i=0;i<list.size();i++){
            				Bay bay = myVessel.getBay(ProfileOption.getSelecedBay());
            				if(list.get(i) != ProfileOption.getSelecedRows().get(0)) continue;
            				for(int j = i+1; j< list.size(); j++){
            					// Children other than RowModel can be in the list despite its
            					// declared type; the instanceof checks skip them.
            					if(list.get(j) instanceof RowModel){
            						for(int k = 0; k< ProfileOption.getSelecedRows().size(); k++){
            							((RowModel)ProfileOption.getSelecedRows().get(k)).occureChangeEvent("");
            						}
            						ArrayList<RowModel> rowModels = new ArrayList();
            						rowModels.add(list.get(j));
            						ProfileOption.setSelecedRows(rowModels);
            						// Setting i to list.size() ends the outer loop and also tells
            						// the check below that a row was found, so the wrap-around
            						// search is skipped.
            						i = list.size();
            						break;
            					}
            				}
            				if(i == list.size()){
            					continue;
            				}
            				// No later row exists, so the search restarts at index 0 and takes the
            				// first RowModel up to the anchor.
            				for(int j = 0; j< i+1; j++){
            					if(list.get(j) instanceof RowModel){
            						for(int k = 0; k< ProfileOption.getSelecedRows().size(); k++){
            							((RowModel)ProfileOption.getSelecedRows().get(k)).occureChangeEvent("");
            						}
            						ArrayList<RowModel> rowModels = new ArrayList();
            						rowModels.add(list.get(j));
            						ProfileOption.setSelecedRows(rowModels);
            						i = list.size();
            						break;
            					}
            				}
        				}
            		}else if(e.keyCode == SWT.ARROW_UP||e.keyCode == SWT.ARROW_LEFT){
            			ArrayList<RowModel> list = (ArrayList) baymodel.getChildren();
            			// Up or Left mirrors the forward case: it scans backward for the previous
            			// RowModel and wraps to the last one. Example: [R0, T0, R1] with R0
            			// selected selects R1.
            			for(int i=list.size()-1;i>=0;i--){
            				Bay bay = myVessel.getBay(ProfileOption.getSelecedBay());
            				if(list.get(i) != (RowModel)ProfileOption.getSelecedRows().get(0)) continue;
            				for(int j = i-1; j>=0; j--){
            					if(list.get(j) instanceof RowModel){
            						for(int k = 0; k< ProfileOption.getSelecedRows().size(); k++){
            							((RowModel)ProfileOption.getSelecedRows().get(k)).occureChangeEvent("");
            						}
            						ArrayList<RowModel> rowModels = new ArrayList();
            						rowModels.add(list.get(j));
            						ProfileOption.setSelecedRows(rowModels);
            						// -1 ends the loop and tells the check below that a row was
            						// found.
            						i = -1;
            						break;
            					}
            				}
            				if(i == -1){
            					continue;
            				}
            				for(int j = list.size()-1; j> i-1; j--){
            					if(list.get(j) instanceof RowModel){
            						for(int k = 0; k< ProfileOption.getSelecedRows().size(); k++){
            							((RowModel)ProfileOption.getSelecedRows().get(k)).occureChangeEvent("");
            						}
            						ArrayList<RowModel> rowModels = new ArrayList();
            						rowModels.add(list.get(j));
            						ProfileOption.setSelecedRows(rowModels);
            						// With i at 0, the loop's decrement ends the scan.
            						i = 0;
            						break;
            					}
            				}
            			}
            		}else{
            			// Any other key edits the number of the first selected row.
            			RowModel rModel = (RowModel)ProfileOption.getSelecedRows().get(0);
            			Row row = rModel.getRow();
            			String oldRowNo = row.getRowNo();
            			String rowNo = row.getRowNo();
	            		// Only the last character is kept before the digit is added, so a number
	            		// never grows beyond two characters. Example: "12" then '3' gives "2" +
	            		// "3" = "23", and "7" then '4' gives "74".
	            		if(String.valueOf(e.character).matches("[1234567890]")){
	    					if(rowNo.length() > 1)
	    						rowNo = rowNo.substring(rowNo.length()-1, rowNo.length());
	    					rowNo += String.valueOf(e.character);
	            		}else if(e.keyCode == SWT.BS){ // 백스페이스
	            			// For a number longer than one character this keeps only the
	            			// second-to-last character. Example: "23" gives "2", and "123" also
	            			// gives "2".
	            			if(rowNo.length() > 1)
	            				rowNo = rowNo.substring(rowNo.length()-2,rowNo.length()-1);
	            			else if(rowNo.length() == 1)
	            				rowNo = "";
	            		}else if(e.keyCode == SWT.DEL && rowNo.length() > 0){ // 딜리트
	            			rowNo = "";
	            		}
	            		// Also runs for keys that change nothing, writing the same number back to
	            		// every bay of the hatch.
	            		changeRowNumber(row.getIdx(), oldRowNo, rowNo,row.getHoldDeck());
            		}
            		((RowModel)ProfileOption.getSelecedRows().get(0)).occureChangeEvent("");
            	}
            	// Tier handling is separate from row handling. If both a row and a tier are
            	// selected, both act on the same key.
            	if(ProfileOption.getSelecedTier() != null){
            		// Unlike the row branch, Up or Left here moves forward through the children
            		// list and wraps to the first TierModel.
            		if(e.keyCode == SWT.ARROW_UP||e.keyCode == SWT.ARROW_LEFT){
            			ArrayList<TierModel> list = (ArrayList) baymodel.getChildren();
            			for(int i=0;i<list.size();i++){
            				Bay bay = myVessel.getBay(ProfileOption.getSelecedBay());
            				if(list.get(i) != ProfileOption.getSelecedTier()) continue;
            				for(int j = i+1; j< list.size(); j++){
            					if(list.get(j) instanceof TierModel){
            						ProfileOption.setSelecedTier(list.get(j));
            						ProfileOption.getSelecedTier().occureChangeEvent("");
            						i = list.size();
            						break;
            					}
            				}
            				if(i == list.size()){
            					continue;
            				}
            				for(int j = 0; j< i+1; j++){
            					if(list.get(j) instanceof TierModel){
            						ProfileOption.setSelecedTier(list.get(j));
            						ProfileOption.getSelecedTier().occureChangeEvent("");
            						i = list.size();
            						break;
            					}
            				}
        				}
            			// Returning here means arrow keys never reach the tier number edits below.
            			return;
            		}else if(e.keyCode == SWT.ARROW_DOWN||e.keyCode == SWT.ARROW_RIGHT){
            			ArrayList<TierModel> list = (ArrayList) baymodel.getChildren();
            			for(int i=list.size()-1;i>=0;i--){
            				Bay bay = myVessel.getBay(ProfileOption.getSelecedBay());
            				if(list.get(i) != ProfileOption.getSelecedTier()) continue;
            				for(int j = i-1; j>=0; j--){
            					if(list.get(j) instanceof TierModel){
            						ProfileOption.setSelecedTier(list.get(j));
            						ProfileOption.getSelecedTier().occureChangeEvent("");
            						i = -1;
            						break;
            					}
            				}
            				if(i == -1){
            					continue;
            				}
            				for(int j = list.size()-1; j> i-1; j--){
            					if(list.get(j) instanceof TierModel){
            						ProfileOption.setSelecedTier(list.get(j));
            						ProfileOption.getSelecedTier().occureChangeEvent("");
            						i = -1;
            						break;
            					}
            				}
            			}
            			return;
            		}
            		
            		// The same two-character rule as rows applies. Example: tier "05" then '3'
            		// gives "5" + "3" = "53".
            		if(String.valueOf(e.character).matches("[1234567890]")){
            			Tier tier = ProfileOption.getSelecedTier().getTier();
            			String oTier = tier.getTierNo(); 
            			String nTier = tier.getTierNo();
    					if(nTier.length() > 1)
    						nTier = nTier.substring(nTier.length()-1, nTier.length());
    					changeTierNumber(tier.getIdx(), oTier, nTier+String.valueOf(e.character),tier.getHoldDeck());		
    					ProfileOption.getSelecedTier().occureChangeEvent("");
            		}else if(e.keyCode == SWT.BS){
            			Tier tier = ProfileOption.getSelecedTier().getTier();
            			String oTier = tier.getTierNo(); 
            			String nTier = tier.getTierNo();
    					// Example: "53" gives "5", and a one-character number becomes "".
    					if(nTier.length() > 1)
    						nTier = nTier.substring(nTier.length()-2, nTier.length()-1);
    					else nTier ="";
    					changeTierNumber(tier.getIdx(), oTier,nTier,tier.getHoldDeck());		
    					ProfileOption.getSelecedTier().occureChangeEvent("");
            		}else if(e.keyCode == SWT.DEL){
            			Tier tier = ProfileOption.getSelecedTier().getTier();
            			// The tier number is cleared in every bay of the hatch, like the other edits.
            			changeTierNumber(tier.getIdx(), tier.getTierNo(), "", tier.getHoldDeck());
            			ProfileOption.getSelecedTier().occureChangeEvent("");
            		}
            	}
            	}
            }
        });
        viewer = getGraphicalViewer();
        // The root edit part brings the zoom manager that the zoom actions and the wheel handler
        // work through.
        viewer.setRootEditPart(rootEditPart);
        viewer.setEditPartFactory(new BayEditPartFactory());
        KeyHandler keyHandler = new KeyHandler();
        viewer.setKeyHandler(keyHandler);
        keyHandler.put(KeyStroke.getPressed('+', SWT.KEYPAD_ADD, 0),getActionRegistry().getAction(GEFActionConstants.ZOOM_IN));
        keyHandler.put(KeyStroke.getPressed('-', SWT.KEYPAD_SUBTRACT, 0),getActionRegistry().getAction(GEFActionConstants.ZOOM_OUT));
        
    	// Holding MOD1 (Ctrl, or Command on macOS) while scrolling zooms the viewer.
    	viewer.setProperty(MouseWheelHandler.KeyGenerator.getKey(SWT.MOD1),MouseWheelZoomHandler.SINGLETON);
    }
	
	/**
	 * Writes nTier into each bay from the hatch's start bay to its end bay inclusive. Deck tiers
	 * are looked up in the deck list at tierIdx. Hold tiers are looked up in the hold list at
	 * tierIdx minus getMaxHoldTier. Both kinds are written into the tiers array at tierIdx
	 * unchanged.
	 */
	private void changeTierNumber(int tierIdx,String oTier,String nTier,String isDeck){
		Hatch hatch = myVessel.getHatch(myVessel.getBay(ProfileOption.getSelecedBay()).getHatchIdx());
		for(int iBay = hatch.getStartBay(); iBay <= hatch.getEndBay(); iBay++){
			Bay bay = myVessel.getBay(iBay);
			if("D".equals(isDeck)){ //Deck
				bay.getDeckTierList().get(tierIdx).setTierNo(nTier);
				bay.getTiers()[tierIdx] = nTier;
			}else{ //Hold
				bay.getHoldTierList().get(tierIdx-bay.getMaxHoldTier()).setTierNo(nTier);
				bay.getTiers()[tierIdx] = nTier;
			}
		}
	}
	
	/**
	 * Writes nRow into each bay of the hatch that holds the selected bay. Deck rows use rowIdx
	 * directly in both the list and the array.
	 */
	private void changeRowNumber(int rowIdx,String oRow,String nRow, String isDeck){
		Hatch hatch = myVessel.getHatch(myVessel.getBay(ProfileOption.getSelecedBay()).getHatchIdx());
		// Integer half of the difference between the deck and hold row counts. Example: 12 deck
		// rows and 8 hold rows give (12 - 8) / 2 = 2.
		int dhRowgap = (myVessel.getDVesselDTO().getMaxDeckRow()-myVessel.getDVesselDTO().getMaxHoldRow())/2;
		for(int iBay = hatch.getStartBay(); iBay <= hatch.getEndBay(); iBay++){
			Bay bay = myVessel.getBay(iBay);
			if("D".equals(isDeck)){ //Deck
				((Row) bay.getDeckRowList().get(rowIdx)).setRowNo(nRow);
				bay.getDeckRows()[rowIdx] = nRow;
			}else{ //Hold
				// The hold list is indexed at rowIdx minus the gap when that lands inside the
				// list, and at rowIdx otherwise. The hold array is written at rowIdx plus the gap.
				// Example: with gap 2 and rowIdx 5, list index 3 and array index 7 are used.
				if(rowIdx-dhRowgap > -1 && rowIdx-dhRowgap < bay.getHoldRowList().size())
					((Row) bay.getHoldRowList().get(rowIdx-dhRowgap)).setRowNo(nRow);
				else ((Row) bay.getHoldRowList().get(rowIdx)).setRowNo(nRow);
				bay.getHoldRows()[rowIdx+dhRowgap] = nRow;
			}
		}
	}

	@Override
	protected void initializeGraphicalViewer(){
        buildBayView(3, 0,false);
    }
	
	/**
	 * Replaces the viewer contents with a new root layer that holds the bay model for iBay at the
	 * origin. Any exception is caught and dropped. The selected bay has already changed by then,
	 * and the old contents stay if the failure comes before setContents.
	 */
	protected void buildBayView(int iZoom,int iBay,boolean bMove){
		try {
			// The selected bay is recorded first, so ProfileOption already holds it when the model
			// is built.
			ProfileOption.setSelecedBay(iBay);
			RootLayerModel parent = new RootLayerModel();
			arrange.setZoomSize(iZoom);
			baymodel = getBayLayerModel(iBay, new Point(0, 0),bMove);
			parent.addChild(baymodel);
			getGraphicalViewer().setContents(parent);
		} catch (Exception e) {}
    }
	
	@Override
	protected void createActions() {
		super.createActions();
		// Each of these actions is constructed with this view and registered as a selection
		// action.
		addSelectionAction(new CreateCellAction(this));
		addSelectionAction(new RemoveCellAction(this));
		addSelectionAction(new CreateHatchCoverAction(this));
		addSelectionAction(new RemoveHatchCoverAction(this));
		addSelectionAction(new SelectionRowAction(this));
		addSelectionAction(new SelectionTierAction(this));
		
		// Both zoom actions are built on the zoom manager taken in the constructor.
		IAction action = new ZoomInAction(manager);
		getActionRegistry().registerAction(action);
		action = new ZoomOutAction(manager);
		getActionRegistry().registerAction(action);
	}
	
	@Override
	protected void initializeToolBar(){
		super.initializeToolBar();
	}
	
	/**
	 * Puts the action in the registry, where the zoom keys and other callers look actions up by
	 * id, and also lists that id among the selection actions.
	 */
	private void addSelectionAction(IAction action) {
		getActionRegistry().registerAction(action);
		getSelectionActions().add(action.getId());
	}
	
	@Override
	public void setFocus() {
		super.setFocus();
		// Each time the view gains focus, the plan mode goes back to MODE_NONE, as in the
		// constructor.
		ProfileOption.setIPlanMode(ProfileOption.MODE_NONE);
	}
	
	private BayModel getBayLayerModel(int iBay,Point location,boolean bMove){
		// Delegates to BayArrangement with fixed last arguments true and 0.
		return arrange.getBayLayerModel(iBay, location, bMove,true, 0);
	}
	
	@Override
	protected void buildBayView(int iBay) {
		// Builds the given bay with zoom size 3, the same as the initial build, and bMove false.
		buildBayView(3, iBay,false);
	}
	
	public BayMarqueeSelectionTool getSelectiontool() {
		return selectiontool;
	}

	public void setSelectiontool(BayMarqueeSelectionTool selectiontool) {
		this.selectiontool = selectiontool;
	}

	@Override
	public void changeBayInformation() {
		// Rebuilds the selected bay with bMove true. It then selects the hatch combo entry whose
		// index equals the selected bay index.
		buildBayView(3, ProfileOption.getSelecedBay(),true);
		comboHatch.select(ProfileOption.getSelecedBay());
	}

	@Override
	public void changeVesselCode() {
		// Reloads the vessel and rebuilds the arrangement before the rebuild, so the view shows
		// bay 0 of the new vessel.
		myVessel = DataManager.getMyVessel();
		arrange = new BayArrangement(myVessel);
		initializeGraphicalViewer();
	}

	@Override
	public void changeTankInformation() {
		
	}

	@Override
	public void CSVAction() {
		
	}

	@Override
	public void CSVImportAction() {
		
	}
	
	@Override
	public void clearAction() {
		
	}
	
	@Override
	public void closeAction() {
		// Hides this view from the page that holds it.
		getSite().getPage().hideView((IViewPart) getSite().getPart());
	}
	
	@Override
	public void excelAction() {
		
	}

	@Override
	public void excelImportAction() {
		
	}
	
	@Override
	public void printAction() {
		
	}

	@Override
	public boolean logicCheckAction() {
		// Always returns false.
		return false;
	}

	@Override
	public void CheckImportedList(ArrayList<String[]> aListData,boolean isCheckonly) {
		
	}

	@Override
	public void setErrorItem(ErrorMessageModel errorMessageModel) {
		
	}

	@Override
	public void selectHatch(int iHatch) {
		
	}
}
