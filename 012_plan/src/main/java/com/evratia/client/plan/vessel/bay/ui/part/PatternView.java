/*
 * Shows every hatch of the current vessel as a grid of bay drawings in a GEF viewer, each bay
 * overlaid with pattern and cargo models per hatch cover slot and vertical position, and drives
 * the simulation engine from its toolbar. initializeGraphicalViewer and every later rebuild go
 * through buildPatternViewLayout. That method lays hatches into iLine rows, asks
 * createPatternModels for each placed bay's models, and sets a fresh RootLayerModel as the viewer
 * contents. Cell size, row count, display cell choice and display level all feed that rebuild, so
 * the toolbar controls that change them call it again. createActions must build the action fields
 * before it calls initializeToolBar, which adds those fields to the toolbar.
 */
package com.evratia.client.plan.vessel.bay.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.exception.WrongHatchCoverPropertyException;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.core.service.opti.OptiManagerServer;
import com.evratia.client.opti.Activator;
import com.evratia.client.opti.service.functions.OptiBinder;
import com.evratia.client.opti.util.ShowViewAction;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.menu.ui.part.IPlanOptionListener;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.optimize.function.OptimizeHelper;
import com.evratia.client.plan.optimize.view.BallastDialog;
import com.evratia.client.opti.util.EngineRunJob;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.bay.editparts.BayEditPartFactory;
import com.evratia.client.plan.vessel.bay.model.BayLayerModel;
import com.evratia.client.plan.vessel.bay.model.CargoModel;
import com.evratia.client.plan.vessel.bay.model.PatternModel;
import com.evratia.client.plan.vessel.bay.model.RootLayerModel;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CntrChangeController;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.ICntrChangeListener;
import com.evratia.client.plan.vessel.bay.ui.actions.find.PatternSaveAction;
import com.evratia.client.plan.vessel.bay.ui.tools.BayDefaultEditDomain;
import com.evratia.client.plan.vessel.bay.ui.tools.BayGraphicalViewer;
import com.evratia.client.plan.vessel.bay.ui.tools.PatternMarqueeSelectionTool;
import com.evratia.client.plan.vessel.bay.ui.util.BayArrangement;
import com.evratia.client.plan.vessel.bay.ui.util.PatternViewUtil;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.CommonProgressBar;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.server.cbf.model.Cbf;
import com.evratia.server.opti.domain.SimulationPlanDomain;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.MouseWheelHandler;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ControlContribution;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * View part that joins the bay drawing viewer with container-change and plan-option listening; it
 * registers with both sources in the constructor and removes itself from both in dispose.
 */
public class PatternView extends BayGraphicalViewer implements ICntrChangeListener, IPlanOptionListener {
	private static final Logger log = Logger.getLogger(PatternView.class);
	public static final String ID = "com.evratia.client.plan.vessel.bay.ui.part.PatternView"; //$NON-NLS-1$ //$NON-NLS-2$
	public static final String HEAD = "Pattern View"; //$NON-NLS-1$
	public static final String IMAGE = "bays_c.ico";
	/**
	 * Passed to every BayLayerModel as its view type during layout.
	 */
	public static final int TYPE = 1;
	
	private RootLayerModel root;
	/**
	 * Kept between 1 and 5 by addRowAction and reduceRowAction; getMaxCol and getMaxCellWidth both
	 * divide by it, so it must never reach 0.
	 */
	private int iLine = 2;	///여러 베이를 한번에 보여주기 위해 가로로 몇행에 나누어서 할것인가 지정.
	/**
	 * Holds the last value given to setCellSize, so after an auto fit it equals the fitted cell
	 * width and the zoom actions step from there, within 0 to 10.
	 */
	private int zoom = 0;
	private Vessel myVessel;
	private BayArrangement arrange;
	public PatternMarqueeSelectionTool selectiontool;
    private ScalableRootEditPart rootEditPart;
    public GraphicalViewer viewer;
    protected IAction addRowAction;
    protected IAction reduceRowAction;
    protected IAction zoomInAction;
    protected IAction zoomOutAction;
    private IAction resetAction;	
    private IAction saveAction;
    private IAction confirmAction;
    private IAction autoZoomAction;
    private IAction historyAction;
    private IAction endAction;
    private IAction ballastAction;

    private IAction akAction;
    private IAction rfAction;
    private IAction dgAction;
    private IAction c45Action;
    /**
     * Its chosen cargo type decides which engine status confirmAction sends.
     */
    private DropDownAction dropDownAction = new DropDownAction();
    
    /**
     * Used in place of a hatch's cover count when that count is 0 or 1, so such hatches still get
     * three cover slots per vertical position.
     */
    private final int default_hatchCover_count = 3;
        
    /**
     * The edit domain gets the marquee tool before it is attached, and the vessel is read before
     * the BayArrangement is built around it; every later layout and cell size call depends on that
     * arrangement.
     */
    public PatternView() {
    	super();
		BayDefaultEditDomain defaultEditDomain = new BayDefaultEditDomain(null);
		defaultEditDomain.setEditorPart(this);
		rootEditPart = new ScalableRootEditPart();
		selectiontool = new PatternMarqueeSelectionTool();
		defaultEditDomain.setActiveTool(selectiontool);
		setEditDomain(defaultEditDomain);
		myVessel = OasisDataManager.getMyVessel();
		this.setVessel(myVessel);
		arrange = new BayArrangement(myVessel);

		// Both registrations are undone in dispose.
		CntrChangeController.getInstance().addSummaryListner(this);
		PlanOption.setPlanOptionListener(this);
    }

    /**
     * Deactivates the root and contents edit parts and unregisters the two listeners added in the
     * constructor.
     */
    public void dispose()
	{
		super.dispose();
		getGraphicalViewer().getRootEditPart().deactivate();
		this.getGraphicalViewer().getContents().deactivate();
		
		CntrChangeController.getInstance().removeSummaryListner(this);
		PlanOption.removePlanOptionListener(this);
    }	 

    /**
     * Installs the scalable root, the bay edit part factory, the resize listener and zoom input.
     * The key handler stores the zoom action objects at this moment, so they must already exist;
     * the wheel handler reads the fields each time the wheel turns. With the primary modifier
     * (MOD1) held, a positive wheel count zooms in and any other count zooms out.
     */
    @Override
    protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		viewer = this.getGraphicalViewer();
		viewer.setRootEditPart(rootEditPart);
		viewer.setEditPartFactory(new BayEditPartFactory());
		viewer.getControl().addControlListener(controlListener);	///사이즈 조정되면 재생성되는 것.
		
		KeyHandler keyHandler = new KeyHandler();
		
		viewer.setKeyHandler(keyHandler);
		
		keyHandler.put(KeyStroke.getPressed('+', SWT.KEYPAD_ADD, SWT.NONE), zoomInAction);
		keyHandler.put(KeyStroke.getPressed('-', SWT.KEYPAD_SUBTRACT, SWT.NONE), zoomOutAction);
		viewer.setProperty(MouseWheelHandler.KeyGenerator.getKey(SWT.MOD1), new MouseWheelHandler() {
            public void handleMouseWheel(Event event, EditPartViewer viewer) {
	            if (event.count > 0) {
	                zoomInAction.run();
	            } else {
	                zoomOutAction.run();
	            }	
            }			
		});
    }
    
    /**
     * The shared pattern list is passed to sortPatterns before the first layout, because
     * createPatternModels ends its scan early on the assumption that later entries have higher
     * hatch numbers. The first layout uses zoom 0 as the cell size.
     */
    protected void initializeGraphicalViewer() {
	    PatternViewUtil.getInstance().sortPatterns(OptimizeHelper.getInstance().getPatternList());
	    this.setCellSize(zoom);
	    this.buildPatternViewLayout();
    }

	/**
	 * Rebuilds the whole model tree on each call and sets it as the viewer contents, so a change
	 * to cell size, rows or display options shows only after it runs. Columns run right to left as
	 * iMaxCol-1-ix-iBdg; grid row 2*iy holds each hatch's start bay and 2*iy+1 the second bay of a
	 * TYPE_BOTH hatch. Any exception goes to ExceptionHandler, and since setContents is the last
	 * step the previous contents stay.
	 */
	protected void buildPatternViewLayout() {
		try {
			root = new RootLayerModel();
			int iMaxCol = this.getMaxCol();
			int iNext = 0;
			for (int iy = 0; iy < iLine; iy++) {			 //행정하기
				int iBdg = 0;
				// Example with 9 hatches, iLine 2 and the bridge at hatch index 2: iMaxCol is 5;
				// row 0 puts hatches 0, 1, 2 in columns 4, 3, 2, then iBdg becomes 1, hatch 3
				// lands in column 0 leaving column 1 empty, and ix 4 fails the test; row 1 puts
				// hatches 4 to 8 in columns 4 to 0.
				for (int ix = 0; ix + iBdg < iMaxCol; ix++) { //열정리
					// Hatches are numbered row by row, each row continuing from the last hatch
					// placed. A row holding the bridge takes one hatch fewer.
					int ihatch = iNext++;
					// iNext is never reset, so once all hatches are placed every later row breaks
					// at once as well.
					if(ihatch >= getVessel().getHatchs().size()) break;//bay number가 다없어지면 멈추기.
						
					Hatch hatch = getVessel().getHatch(ihatch);
					// Only the start bay, and for a TYPE_BOTH hatch also the bay after it, get a
					// layer; any other bay of the hatch is skipped.
					for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
						if(ibay == hatch.getStartBay()){
							BayLayerModel baymodel = getBayLayerModel(ibay, new Point(iMaxCol - 1 - ix - iBdg, 2 * iy));
							baymodel.setViewType(TYPE);	//pattern타입으로 설정되었다.
							baymodel.setCellSize(getCellSize());
							root.addChild( inputPattern( baymodel, hatch ));
						} else if(hatch.getType().equals(hatch.getTYPE_BOTH())&& ibay == hatch.getStartBay()+1){	//패턴이 같이 있을 경우에
							BayLayerModel baymodel = getBayLayerModelB(ibay, new Point(iMaxCol - 1 - ix - iBdg, 2 * iy + 1));
							baymodel.setViewType(TYPE);	//pattern타입으로 설정되었다.
							baymodel.setCellSize(getCellSize());
							root.addChild( inputPattern( baymodel, hatch));
						}
					}
					// Checked after the hatch is placed, so the empty column falls right after the
					// hatch at the bridge position.
					if (hatch.getIndex() == getVessel().getDVesselDTO().getBridgePos()) iBdg++;
				}
			}
			this.getGraphicalViewer().setContents(root);
		} catch (Exception e) {
			String msg = PlanMessages.getString("Multi bay view =" + e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}
	
	/**
	 * For each pattern model of the bay, adds a CargoModel over the same pattern object and then
	 * the pattern model itself. Both rectangles come from the arrangement, using the bay
	 * rectangle, the cover slot index and the vertical position code. Each cargo child therefore
	 * sits directly before its pattern child. Returns the same layer it was given.
	 */
	private BayLayerModel inputPattern(BayLayerModel baymodel, Hatch hatch){
		Bay bay = baymodel.getObay().getBay();
		ArrayList<PatternModel> patternModels = createPatternModels(bay, hatch);

		Rectangle	r  = baymodel.getRectangle(); 
		PatternModel  model;
		for(int i=0; i< patternModels.size(); i++) {
			model = patternModels.get(i);
			model.setRectangle(arrange.getPatternlayout(r, bay, 
					hatch, model.getHatchCoverIndex(), model.getHatchVpsn()));

			CargoModel cargoModel = new CargoModel(model.getPattern());			
			cargoModel.setRectangle(arrange.getCargolayout(r, bay, 
					hatch, model.getHatchCoverIndex(), model.getHatchVpsn()));
			
			baymodel.addChild(cargoModel);
			baymodel.addChild(model);
		}
		return baymodel;
	}
	
	@SuppressWarnings("unused")	// 사용안함
	private ArrayList<SimulationPlanDomain> createPattenData(ArrayList<SimulationPlanDomain> dbList) {
		
		SimulationPlanDomain pattern = null;
		ArrayList<SimulationPlanDomain> patternList = new ArrayList<SimulationPlanDomain>();		
		boolean isMatchBay = false;
		int patternBay = 0;
		
		try {
			for (int k = 0; k < getVessel().getHatchs().size(); k++) {
				Hatch hatch = getVessel().getHatch(k);
				
				int iteration = (hatch.getHatchCoverCnt() == 0 || hatch.getHatchCoverCnt() == 1)? default_hatchCover_count :hatch.getHatchCoverCnt();
				for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
					if (ibay == hatch.getStartBay()
							|| (hatch.getType().equals(hatch.getTYPE_BOTH()) && ibay == hatch.getStartBay()+1)) {
						Bay bay = hatch.getBay(ibay);
						int targetBay = Integer.parseInt(bay.getBayNo());
						int cntVpsn = PatternViewUtil.getInstance().getHoldDeckCnt(bay);
						for(int j=0;j<cntVpsn;j++){
							for(int m=0;m<iteration;m++){
						
								pattern = new SimulationPlanDomain();
								pattern.setMdlVerId(OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
								pattern.setPlnPolCd(OasisDataManager.getInstance().getTargetSchedule().getTgtPortCd());
								pattern.setHtchCd(PatternViewUtil.getInstance().getHatchCd(String.valueOf(hatch.getIndex()+1+ (myVessel.getDVesselDTO().getBridgePos() < bay.getBayIdx()? 1 : 0))));
								pattern.setHtchCvrCd(PatternViewUtil.getInstance().getHatchCoverCode(hatch.getHatchCoverCnt(), m));
								pattern.setVpsnCd(PatternViewUtil.getInstance().getHatchVpsnCode(j));
																				
								if(!hatch.getTYPE_BOTH().equals(hatch.getType())){	///한개만 있을 경우
									pattern.setBayCd("0"+bay.getBayNo());
								} else if(hatch.getBays().size() > 1) {	///패턴이 두개 올라갈 예정인 경우 임시 설정.
									pattern.setBayCd("0"+hatch.getBay(hatch.getStartBay()+1).getBayNo());
								} else {
									pattern.setBayCd("0"+bay.getBayNo());
								}
								
								for (int i = 0; i < dbList.size(); i++) {

									isMatchBay = false;

									if (Integer.parseInt(dbList.get(i).getFmHtchCd()) == k + 1+ (myVessel.getDVesselDTO().getBridgePos() < bay.getBayIdx()? 1 : 0)) {
										isMatchBay = true;
									}

									if(isMatchBay) {
										if (pattern.getHtchCvrCd().equals(dbList.get(i).getFmHtchCvrCd())
												&& pattern.getVpsnCd().equals(dbList.get(i).getFmVpsnCd()) ) {
												
											pattern = dbList.get(i);
											
											break;
										} 

									} else {
										if (targetBay < patternBay) {
											break;
										}
									}
									
								}
								
								patternList.add(pattern);
							}
						}
					}
				}
			}
		} catch (WrongHatchCoverPropertyException e) {
			ExceptionHandler.handleException(e.getMessage(), e);
		}

		return patternList;
	}
	
	/**
	 * Builds, for each cargo key of dbMap, one entry per hatch, chosen bay, vertical position and
	 * cover slot, walked in the same order as createPatternModels. Each entry starts as a new
	 * domain object carrying the target schedule, hatch, cover, vpsn, bay and cargo codes. It is
	 * replaced by the first stored row of that key whose Fm hatch code equals the computed hatch
	 * number and whose Fm cover and vpsn codes equal the new object's codes. On a
	 * WrongHatchCoverPropertyException the map built so far is returned.
	 */
	private HashMap<String, ArrayList<SimulationPlanDomain>> createPattenDataMap(HashMap<String, ArrayList<SimulationPlanDomain>> dbMap) {
		
		SimulationPlanDomain pattern = null;
		boolean isMatchBay = false;
		int patternBay = 0;
		
		HashMap<String, ArrayList<SimulationPlanDomain>> patternMap = new HashMap<String, ArrayList<SimulationPlanDomain>>();
		
		try {
			
			Set<Map.Entry<String, ArrayList<SimulationPlanDomain>>> set = dbMap.entrySet();
			for (Map.Entry<String, ArrayList<SimulationPlanDomain>> me : set) {
				
				ArrayList<SimulationPlanDomain> dbList = me.getValue();
				
				ArrayList<SimulationPlanDomain> patternList = new ArrayList<SimulationPlanDomain>();
				
				for (int k = 0; k < getVessel().getHatchs().size(); k++) {
					Hatch hatch = getVessel().getHatch(k);
					int iteration = (hatch.getHatchCoverCnt() == 0 || hatch.getHatchCoverCnt() == 1)? default_hatchCover_count : hatch.getHatchCoverCnt();
										
					for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
						if (ibay == hatch.getStartBay()
								|| (hatch.getType().equals(hatch.getTYPE_BOTH()) && ibay == hatch.getStartBay() + 1)) {
							Bay bay = hatch.getBay(ibay);
							int targetBay = Integer.parseInt(bay.getBayNo());
							int cntVpsn = PatternViewUtil.getInstance().getHoldDeckCnt(bay);
							for (int j = 0; j < cntVpsn; j++) {
								for (int m = 0; m < iteration; m++) {
									pattern = new SimulationPlanDomain();
									pattern.setMdlVerId(OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
									pattern.setPlnPolCd(OasisDataManager.getInstance().getTargetSchedule().getTgtPortCd());
									// The hatch number is index+1, plus 1 when the bay's hatch
									// index is past the bridge position. Example: index 3, bridge
									// position 2 and bay hatch index 3 give 5, which is then
									// passed to getHatchCd.
									pattern.setHtchCd(PatternViewUtil.getInstance().getHatchCd(String.valueOf(hatch.getIndex() + 1+ (myVessel.getDVesselDTO().getBridgePos() < bay.getHatchIdx()? 1 : 0))));
									pattern.setHtchCvrCd(PatternViewUtil.getInstance().getHatchCoverCode(hatch.getHatchCoverCnt(), m));
									pattern.setVpsnCd(PatternViewUtil.getInstance().getHatchVpsnCode(j));
									// Records which map key produced the entry.
									pattern.setCargoCd(me.getKey());

									// The bay code is "0" plus a bay number, e.g. "014" for bay
									// 14. A TYPE_BOTH hatch holding more than one bay uses its
									// second bay's number for both of its layers.
									if (!hatch.getTYPE_BOTH().equals(hatch.getType())) { // 한개만 있을 경우
										pattern.setBayCd("0" + bay.getBayNo());
									} else if (hatch.getBays().size() > 1) { // 패턴이 두개 올라갈 예정인 경우 임시 설정.
										pattern.setBayCd("0"+ hatch.getBay(hatch.getStartBay() + 1).getBayNo());
									} else {
										pattern.setBayCd( "0" + bay.getBayNo());
									}

									for (int i = 0; i < dbList.size(); i++) {
										if(bay.getBayIdx() > 21) System.out.println();
										
										isMatchBay = false;
										// The stored Fm hatch code must parse as an integer; a
										// NumberFormatException is not taken by the catch below
										// and leaves the method.
										if (Integer.parseInt(dbList.get(i).getFmHtchCd()) == k + 1+ (myVessel.getDVesselDTO().getBridgePos() < bay.getHatchIdx()? 1 : 0)) {
											isMatchBay = true;
										}
										if (isMatchBay) {
											// The first matching row wins; later rows with the
											// same codes are ignored.
											if (pattern.getHtchCvrCd().equals(dbList.get(i).getFmHtchCvrCd())
													&& pattern.getVpsnCd().equals(dbList.get(i).getFmVpsnCd())) {
												pattern = dbList.get(i);
												break;
											}
										} else {
											if (targetBay < patternBay) {
												break;
											}
										}
									}
									// Added whether or not a stored row matched, so each list's
									// length is fixed by the hatches, bays, positions and cover
									// slots.
									patternList.add(pattern);
								}
							}
						}
					}
					// The same list object is put again for every hatch, so each key ends up
					// mapped to its complete list.
					patternMap.put(me.getKey(), patternList);
				}
			}


		} catch (WrongHatchCoverPropertyException e) {
			ExceptionHandler.handleException(e.getMessage(), e);
		}

		return patternMap;
	}

	
	/**
	 * Walks the same hatch, bay, position and cover slots as createPattenDataMap for each cargo
	 * key, but gathers everything into one list and tags entries with the key's cargo flag.
	 * Matching stored rows replace the new domain objects as they do there. dbMap is a HashMap, so
	 * the key whose entry is added first, and so kept when others merge into it, follows the map's
	 * iteration order.
	 */
	public ArrayList<SimulationPlanDomain> createPattenDataList(HashMap<String, ArrayList<SimulationPlanDomain>> dbMap) {
		
		SimulationPlanDomain pattern = null;
		boolean isMatchBay = false;
		int patternBay = 0;
		
		ArrayList<SimulationPlanDomain> patternList = new ArrayList<SimulationPlanDomain>();
		
		try {
			
			Set<Map.Entry<String, ArrayList<SimulationPlanDomain>>> set = dbMap.entrySet();
			for (Map.Entry<String, ArrayList<SimulationPlanDomain>> me : set) {
				
				ArrayList<SimulationPlanDomain> dbList = me.getValue();
												
				for (int k = 0; k < getVessel().getHatchs().size(); k++) {
					Hatch hatch = getVessel().getHatch(k);
					int iteration = (hatch.getHatchCoverCnt() == 0 || hatch.getHatchCoverCnt() == 1)? default_hatchCover_count : hatch.getHatchCoverCnt();
										
					for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
						if (ibay == hatch.getStartBay()
								|| (hatch.getType().equals(hatch.getTYPE_BOTH()) && ibay == hatch.getStartBay() + 1)) {
							Bay bay = hatch.getBay(ibay);
							int targetBay = Integer.parseInt(bay.getBayNo());
							int cntVpsn = PatternViewUtil.getInstance().getHoldDeckCnt(bay);
							for (int j = 0; j < cntVpsn; j++) {
								for (int m = 0; m < iteration; m++) {
									pattern = new SimulationPlanDomain();
									pattern.setMdlVerId(OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
									pattern.setPlnPolCd(OasisDataManager.getInstance().getTargetSchedule().getTgtPortCd());
									pattern.setHtchCd(PatternViewUtil.getInstance().getHatchCd(String.valueOf(hatch.getIndex() + 1+ (myVessel.getDVesselDTO().getBridgePos() < bay.getHatchIdx()? 1 : 0))));
									pattern.setHtchCvrCd(PatternViewUtil.getInstance().getHatchCoverCode(hatch.getHatchCoverCnt(), m));
									pattern.setVpsnCd(PatternViewUtil.getInstance().getHatchVpsnCode(j));
									pattern.setCargoCd(me.getKey());

									if (!hatch.getTYPE_BOTH().equals(hatch.getType())) { // 한개만 있을 경우
										pattern.setBayCd("0" + bay.getBayNo());
									} else if (hatch.getBays().size() > 1) { // 패턴이 두개 올라갈 예정인 경우 임시 설정.
										pattern.setBayCd("0"+ hatch.getBay(hatch.getStartBay() + 1).getBayNo());
									} else {
										pattern.setBayCd( "0" + bay.getBayNo());
									}

									for (int i = 0; i < dbList.size(); i++) {
										
										isMatchBay = false;
										if (Integer.parseInt(dbList.get(i).getFmHtchCd()) == k + 1+ (myVessel.getDVesselDTO().getBridgePos() < bay.getHatchIdx()? 1 : 0)) {
											isMatchBay = true;
										}
										if (isMatchBay) {
											if (pattern.getHtchCvrCd().equals(dbList.get(i).getFmHtchCvrCd())
													&& pattern.getVpsnCd().equals(dbList.get(i).getFmVpsnCd())) {
												pattern = dbList.get(i);
												break;
											}
										} else {
											if (targetBay < patternBay) {
												break;
											}
										}
									}
									
									// Patterns from different cargo keys that share Fm hatch,
									// cover and vpsn codes merge into the first one added. Each
									// later key only sets its cargo flag on that entry, so the
									// result holds one entry per stored slot.
									boolean exist = false;
									// Flags are set on the matched stored row object itself, so
									// the objects inside dbMap change too. An entry with a null Fm
									// hatch code never merges and is added once for each key.
									for (int i = 0; i < patternList.size(); i++) {
										if ( pattern.getFmHtchCd() != null
												&& pattern.getFmHtchCd().equals(patternList.get(i).getFmHtchCd())
												&& pattern.getFmHtchCvrCd().equals(patternList.get(i).getFmHtchCvrCd())
												&& pattern.getFmVpsnCd().equals(patternList.get(i).getFmVpsnCd())) {
											
											exist = true;
											if("D7".equals(me.getKey())) {
												patternList.get(i).setCgo45("D7");	
											} else if("DG".equals(me.getKey())) {
												patternList.get(i).setCgoDg("DG");
											} else if("RF".equals(me.getKey())) {
												patternList.get(i).setCgoRf("RF");
											} else if("AK".equals(me.getKey())) {
												patternList.get(i).setCgoAk("AK");
											}
											break;
										}
									}
									// Only the keys D7, DG, RF and AK set a flag; an entry from
									// any other key is added without one.
									if(exist == false) {
										if("D7".equals(me.getKey())) {
											pattern.setCgo45("D7");	
										} else if("DG".equals(me.getKey())) {
											pattern.setCgoDg("DG");
										} else if("RF".equals(me.getKey())) {
											pattern.setCgoRf("RF");
										} else if("AK".equals(me.getKey())) {
											pattern.setCgoAk("AK");
										}
										
										patternList.add(pattern);
									}
								}
							}
						}
					}
				}
			}
		} catch (WrongHatchCoverPropertyException e) {
			ExceptionHandler.handleException(e.getMessage(), e);
		}

		return patternList;
	}


	/**
	 * Builds the pattern models for one bay, one per vertical position and cover slot, position
	 * first. Each model starts with a new domain object holding the target schedule and slot
	 * codes, may take a matching entry from the shared pattern list, and is then overridden by a
	 * matching simulation data row, because that assignment comes last. On a
	 * WrongHatchCoverPropertyException the models built so far are returned.
	 */
	private ArrayList<PatternModel> createPatternModels(Bay bay, Hatch hatch) {
		PatternModel          model;
		SimulationPlanDomain  pattern;
		boolean isMatchBay = false;
		int patternBay = 0;
		int targetBay = bay.getHatchIdx();
		ArrayList<PatternModel> patternModelList = new ArrayList<PatternModel>();
		try {
			model = null;
			pattern = null;
			// Example: a cover count of 4 and two vertical positions give 8 models; a count of 1
			// gives 3 per position.
			int iteration = (hatch.getHatchCoverCnt() == 0 || hatch.getHatchCoverCnt() == 1)? default_hatchCover_count :hatch.getHatchCoverCnt();
			int cntVpsn = PatternViewUtil.getInstance().getHoldDeckCnt(bay);
			for(int j=0;j<cntVpsn;j++){
				for(int m=0;m<iteration;m++){
					
					pattern = new SimulationPlanDomain();
					pattern.setMdlVerId(OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
					pattern.setPlnPolCd(OasisDataManager.getInstance().getTargetSchedule().getTgtPortCd());
					pattern.setHtchCd(PatternViewUtil.getInstance().getHatchCd(String.valueOf(hatch.getIndex()+1+ (myVessel.getDVesselDTO().getBridgePos() < bay.getHatchIdx()? 1 : 0))));
					pattern.setHtchCvrCd(PatternViewUtil.getInstance().getHatchCoverCode(hatch.getHatchCoverCnt(), m));
					pattern.setVpsnCd(PatternViewUtil.getInstance().getHatchVpsnCode(j));
					
					if(!hatch.getTYPE_BOTH().equals(hatch.getType())){	///한개만 있을 경우
						pattern.setBayCd("0"+bay.getBayNo());
					} else if(hatch.getBays().size() > 1) {	///패턴이 두개 올라갈 예정인 경우 임시 설정.
						pattern.setBayCd("0"+hatch.getBay(hatch.getStartBay()+1).getBayNo());
					} else {
						pattern.setBayCd("0"+bay.getBayNo());
					}					
	
					// The model keeps cover slot m and the vpsn code itself; inputPattern uses
					// both to place it.
					model = new PatternModel(bay, pattern, m, PatternViewUtil.getInstance().getHatchVpsnCode(j));
					
					// The Fm hatch code becomes a zero-based number, with null or empty read as
					// "0" and so giving -1; "05" gives 4. An entry matches the hatch when any of
					// its bays has that number as hatch index after adding the bridge offset of
					// the drawn bay. It is then taken only if its Fm cover and vpsn codes equal
					// the slot's codes.
					for(int i=0; i<OptimizeHelper.getInstance().getPatternList().size(); i++ ) {
						isMatchBay = false;
						patternBay = Integer.parseInt(NullChecker.fixNullOrEmpty(OptimizeHelper.getInstance().getPatternList().get(i).getFmHtchCd(), "0"))-1;
						
						for(Iterator ir = hatch.getBays().keySet().iterator(); ir.hasNext();){
							Bay cbay = hatch.getBays().get(ir.next());
							if(cbay.getHatchIdx()+ (myVessel.getDVesselDTO().getBridgePos() < bay.getHatchIdx()? 1 : 0) == patternBay) {
								isMatchBay = true;
								break;
							}
						}
						if (isMatchBay) {
							if (pattern.getHtchCvrCd().equals(OptimizeHelper.getInstance().getPatternList().get(i).getFmHtchCvrCd())
									&& pattern.getVpsnCd().equals(OptimizeHelper.getInstance().getPatternList().get(i).getFmVpsnCd())) {
								model.setPattern(OptimizeHelper.getInstance().getPatternList().get(i));
	
								break;
							}
						} else {
							// Stops scanning once an entry's hatch number passes this bay's hatch
							// index, which relies on the list being ordered by Fm hatch code.
							if (targetBay < patternBay) {
								break;
							}
						}
					}
					// Simulation rows are matched on their own hatch, cover and vpsn codes, not
					// the Fm codes, and win over a pattern-list match because they are assigned
					// later.
					ArrayList<SimulationPlanDomain> list = OptimizeHelper.getInstance().getSimulationData();
					 for(int i=0;i<list.size();i++){
						if(pattern.getHtchCd().equals(list.get(i).getHtchCd())&&
								pattern.getHtchCvrCd().equals(list.get(i).getHtchCvrCd())&&
								pattern.getVpsnCd().equals(list.get(i).getVpsnCd())	) {
							 
							 model.setPattern(list.get(i));
							 
							break;
						 }
					}	
					
					// Added whether or not anything matched, so every slot gets a model.
					patternModelList.add(model);
				}
			}
		} catch (WrongHatchCoverPropertyException e) {
			ExceptionHandler.handleException(e.getMessage(), e);
		}
		return patternModelList;
	}

	
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
	}
	
	
	/**
	 * Fills the toolbar in a fixed order: level toggle, display combo, four cargo toggles, engine
	 * actions, row actions and zoom actions. The shared cargo type is cleared first so that it
	 * agrees with the four toggles, which all start unchecked.
	 */
	protected void initializeToolBar(){
	    IToolBarManager  toolbarManager = getViewSite().getActionBars().getToolBarManager();
	    	
		OptimizeHelper.getInstance().setCgo_type("");
	    final Action  levelAction = new Action("LEVEL", IAction.AS_CHECK_BOX) {
	    	@Override
	    	public void run() {
	    		// Flips between levels 1 and 2; any level other than 1 becomes 1.
	    		if(OptimizeHelper.getInstance().getDisplayLevel() == 1)		OptimizeHelper.getInstance().setDisplayLevel(2);
	    		else OptimizeHelper.getInstance().setDisplayLevel(1); 
	    		buildPatternViewLayout();
	    	}
	    };
	    levelAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault() , "icons/opti/opti_set_condition_s.png"));
	    toolbarManager.add(levelAction);
	    	
	    toolbarManager.add(this.new ColorCombo());
	    toolbarManager.add(new Separator());
	    
		// The four cargo toggles act like a radio group that can be emptied. Each run clears all
		// four, then either clears the shared cargo type if it already equals this toggle's code,
		// or sets it and rechecks this toggle. Example: with RF active, pressing DG gives type DG
		// with only DG checked; pressing DG again gives an empty type and no toggle checked.
		rfAction = new Action("RF", IAction.AS_CHECK_BOX)
        {
         @Override
         public void run() {
        	 chkAction(false);
				if ("RF".equals(OptimizeHelper.getInstance().getCgo_type())) {
					OptimizeHelper.getInstance().setCgo_type("");
				} else {
					 OptimizeHelper.getInstance().setCgo_type("RF");
					 rfAction.setChecked(true);
				}
         }
      };
      rfAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault() , "icons/plan/CargoType_reefer_16.png"));
	  toolbarManager.add(rfAction);
	
	  akAction = new Action("AK", IAction.AS_CHECK_BOX)
	  {
	         @Override
	         public void run() {
	        	chkAction(false);
				if ("AK".equals(OptimizeHelper.getInstance().getCgo_type())) {
					OptimizeHelper.getInstance().setCgo_type("");
				} else {
					OptimizeHelper.getInstance().setCgo_type("AK");
					akAction.setChecked(true);
				}
	         }
	    };
	    akAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault() , "icons/plan/cgo_awkward.ico"));
	    toolbarManager.add(akAction);
	
	    dgAction = new Action("DG", IAction.AS_CHECK_BOX)
	    {
	         @Override
	         public void run() {
	        	 chkAction(false);
				if ("DG".equals(OptimizeHelper.getInstance().getCgo_type())) {
					OptimizeHelper.getInstance().setCgo_type("");
				} else {
					OptimizeHelper.getInstance().setCgo_type("DG");
					dgAction.setChecked(true);
				}
	         }
	    };
	    dgAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault() , "icons/plan/CargoType_dangerous_16.png"));
	    toolbarManager.add(dgAction);
	    c45Action = new Action("45", IAction.AS_CHECK_BOX)
	    {
	         @Override
	         public void run() {
	        	chkAction(false);
				// The toggle labelled 45 uses the code D7, the same code createPattenDataList
				// turns into setCgo45.
				if ("D7".equals(OptimizeHelper.getInstance().getCgo_type())) {
					OptimizeHelper.getInstance().setCgo_type("");
				} else {
					OptimizeHelper.getInstance().setCgo_type("D7");
					c45Action.setChecked(true);
				}
	         }
	    };
	    c45Action.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault() , "icons/plan/ContainerSize_45_16.png"));
	    toolbarManager.add(c45Action);
	    	
	    toolbarManager.add(new Separator());
	    	
		// These fields are set by createActions before it calls this method; if they were added
		// earlier they would still be null.
		toolbarManager.add(resetAction);
	    toolbarManager.add(saveAction);
	    toolbarManager.add(dropDownAction);
	    toolbarManager.add(confirmAction);
	    toolbarManager.add(ballastAction);
	    toolbarManager.add(endAction);
	    	
	    
	    
	    toolbarManager.add(new Separator());
	    
	    toolbarManager.add(addRowAction);
	    toolbarManager.add(reduceRowAction);
	    
	    toolbarManager.add(new Separator());
	    
	    toolbarManager.add(zoomInAction);
	    toolbarManager.add(zoomOutAction);
	}
	
	/**
	 * Sets all four cargo toggles to one state; called with false before a toggle rechecks itself.
	 */
	private void chkAction(boolean chk) {
		rfAction.setChecked(chk);
		akAction.setChecked(chk);
		dgAction.setChecked(chk);
		c45Action.setChecked(chk);
	}

	/**
	 * Creates every action field, then calls the superclass and finally initializeToolBar, which
	 * needs the fields set here.
	 */
	protected void createActions(){
		// After a confirm dialog, sends RESTART with status SIMULATION_RESET. dvnCd and simFlg are
		// then added to the same map for UserOptionInterface and deleteSimDataHistory, so those
		// calls and the job see every key. Engine pattern mode is set to N before the job is
		// scheduled with a progress bar and the DISPLAY_PATTERN_SIMULATION mode.
		resetAction = new Action("resetAction"){	////Create 스케줄 된 정보를 다시 불러온다.
			@Override
			public void run() {
				if(PlanMessageHandler.getMessageResult("pattern.question.reset", null) ) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("id", OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
					map.put("mdlVerId",OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
					map.put("status","RESTART");
					map.put("engine_Status","SIMULATION_RESET");
					OptiManagerServer.getInstance().EngineStop(map);
					
					map.put("dvnCd","U");
					map.put("simFlg","Y");
					OptiManagerServer.getInstance().UserOptionInterface(map);

					ModelManagerServer.getInstance().deleteSimDataHistory(map);
					String mdlVerId = OasisDataManager.getInstance().getTargetSchedule().getMdlVerId();
					CommonProgressBar progress = new CommonProgressBar(Display.getDefault());
					progress.open();
					Activator.setEnginePatternMode("N");
					EngineRunJob runJob = new EngineRunJob("Engine Run-ID : " + mdlVerId, progress.getShell(),
							progress.getLabel(), progress.getProgressBar(), progress, map,
							"DISPLAY_PATTERN_SIMULATION");
					runJob.setUser(false);

					runJob.schedule();
				}
			}
		};
		resetAction.setText("Reset");
		resetAction.setImageDescriptor(ResourceImages.getImageDescriptor("refresh.ico"));
		
		// Stores the current simulation data as plan history only after the user confirms.
		saveAction = new PatternSaveAction(){	///수동으로 설정된 정보를 정보를 저장한다.
			@Override
			public void run() {
				if (PlanMessageHandler.getMessageResult(2, "pattern.question.save", null, "Confirm")) {
					ModelManagerServer.getInstance().insertPlanHistoryList(
							OptimizeHelper.getInstance().getSimulationData());
				}
			}
		};
		
		// Writes the simulation data to both servers before stopping and restarting the engine,
		// then schedules the same kind of job as the reset.
		confirmAction = new Action("Step Run"){
			@Override
			public void run() {
				if ( PlanMessageHandler.getMessageResult("pattern.question.confirm", null)) {
					ModelManagerServer.getInstance().updateByBatchPlanHistoryList(
							OptimizeHelper.getInstance().getSimulationData());
					OptiManagerServer.getInstance().updateByBatchPlanHistoryList(
							OptimizeHelper.getInstance().getSimulationData());
					log.info("Confirm"+OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
					
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("id",OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
					map.put("mdlVerId",OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
					map.put("status","RESTART");

					// AK, RF, DG and D7 map to SIMULATION_ plus that code, an empty string to
					// SIMULATION_PATTERN, and any other value, null included, to SIMULATION_END.
					if("AK".equals(dropDownAction.getCargoType())){
						map.put("engine_Status","SIMULATION_AK");
					} else if("RF".equals(dropDownAction.getCargoType())){
						map.put("engine_Status","SIMULATION_RF");
					} else if("DG".equals(dropDownAction.getCargoType())){
						map.put("engine_Status","SIMULATION_DG");
					} else if("D7".equals(dropDownAction.getCargoType())){
						map.put("engine_Status","SIMULATION_D7");
					} else if("".equals(dropDownAction.getCargoType())){
						map.put("engine_Status","SIMULATION_PATTERN");
					} else {
						map.put("engine_Status","SIMULATION_END");
					}
					
					OptiManagerServer.getInstance().EngineStop(map);
					
					map.put("dvnCd","U");
					map.put("simFlg","Y");
					OptiManagerServer.getInstance().UserOptionInterface(map);

					String mdlVerId = OasisDataManager.getInstance().getTargetSchedule().getMdlVerId();
					CommonProgressBar progress = new CommonProgressBar(Display.getDefault());
					progress.open();
					Activator.setEnginePatternMode("N");
					EngineRunJob runJob = new EngineRunJob("Engine Run-ID : " + mdlVerId, progress.getShell(),
							progress.getLabel(), progress.getProgressBar(), progress, map,
							"DISPLAY_PATTERN_SIMULATION");
					runJob.setUser(false);

					runJob.schedule();
				}
			}
		};
		
		confirmAction.setText("Step Run");
		confirmAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault() , "icons/opti/opti_run_s.png"));
		
		// Same engine sequence as the step run, but always with SIMULATION_END and the
		// DISPLAY_PATTERN_COMMPLETE mode; unlike the step run it writes no plan history first.
		endAction = new Action("Final Run"){
			@Override
			public void run() {
				if ( PlanMessageHandler.getMessageResult("pattern.question.confirm", null)) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("id",OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
					map.put("mdlVerId",OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
					map.put("status","RESTART");
					map.put("engine_Status","SIMULATION_END");
					OptiManagerServer.getInstance().EngineStop(map);
					
					map.put("dvnCd","U");
					map.put("simFlg","Y");
					OptiManagerServer.getInstance().UserOptionInterface(map);
					
					String mdlVerId = OasisDataManager.getInstance().getTargetSchedule().getMdlVerId();
					CommonProgressBar progress = new CommonProgressBar(Display.getDefault());
					progress.open();
					Activator.setEnginePatternMode("N");
					EngineRunJob runJob = new EngineRunJob("Engine Run-ID : " + mdlVerId, progress.getShell(),
							progress.getLabel(), progress.getProgressBar(), progress, map,
							"DISPLAY_PATTERN_COMMPLETE");
					runJob.setUser(false);

					runJob.schedule();
				}
			}
		};
		
		endAction.setText("Final Run");
		endAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault() , "icons/opti/opti_run_final_s.png"));
		
		ballastAction = new Action("Ballast Run"){
			@Override
			public void run() {
				BallastDialog dialog = new BallastDialog(null);
				dialog.open();
			}
		};
		
		ballastAction.setText("Ballast Run");
		ballastAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault() , "icons/Stability_TankInfo_Arragement_s.png"));
		
		addRowAction = new Action("addRow"){
			@Override
			public void run() {  
				// Allows at most 5 rows; a change refits the cell size to the control instead of
				// keeping the current zoom.
				if(iLine > 4) return;
				iLine ++;
				adjustLayoutAutomatically();
			}
		};
		addRowAction.setText("+");	
		addRowAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault() , "icons/job_add.gif"));
		
		reduceRowAction = new Action("reduceRow"){
			@Override
			public void run() { 
				// Keeps at least 1 row, which also keeps getMaxCol and getMaxCellWidth from
				// dividing by zero.
				if(iLine <= 1) return;
				iLine --;
				adjustLayoutAutomatically();
			}
		};
		reduceRowAction.setText("-"); 
		reduceRowAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault() , "icons/job_remove.gif"));

		zoomInAction = new Action("zoomIn"){
			@Override
			public void run() {
				// Caps zoom at 10; the pre-increment updates zoom, and setCellSize then stores the
				// same value again. Manual zoom unchecks auto zoom so that a later resize does not
				// overwrite it.
				if(zoom < 10){
					setCellSize(++zoom);
					buildPatternViewLayout();
					autoZoomAction.setChecked(false);
				}
			}
		};
		zoomInAction.setText("Zoom in");
		zoomInAction.setImageDescriptor(ResourceImages.getImageDescriptor("plan/zoomin.png"));
		
		zoomOutAction = new Action("zoomOut"){
			@Override
			public void run() {
				// Stops at 0, the smallest value passed on as a cell size by manual zoom.
				if(zoom > 0){
					setCellSize(--zoom);
					buildPatternViewLayout();
					autoZoomAction.setChecked(false);
				}
			}
		};
		zoomOutAction.setText("Zoom out");
		zoomOutAction.setImageDescriptor(ResourceImages.getImageDescriptor("plan/zoomout.png"));

		// Each run refits once, whatever its new checked state; while it is checked,
		// controlListener also refits on every resize.
		autoZoomAction = new Action("Auto zoom", IAction.AS_CHECK_BOX) {
			@Override
			public void run() {
				adjustLayoutAutomatically();
			}
		};
		autoZoomAction.setText("Auto zoom");
		autoZoomAction.setImageDescriptor( ResourceManager.getPluginImageDescriptor(Activator.getDefault() , "icons/earth.ico"));

		// Opens the history log view in the active workbench window through ShowViewAction.
		historyAction = new Action("History") {
			public void run() {
				IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				new ShowViewAction(win, "Change History", "com.evratia.client.opti.ui.view.HistoryLogView", false).run();
			}
		};
		historyAction.setText("Change history");
		historyAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault() , "icons/cbf_sum2.ico"));

		super.createActions();

		initializeToolBar();
	}
	
	/**
	 * Takes one more than the hatch count, divides it by iLine and rounds up. Example: 9 hatches
	 * give 10; iLine 2 gives 5 columns, and iLine 3 gives 3 plus 1 for the remainder, so 4.
	 */
	private int getMaxCol(){
		int iTotal = getVessel().getHatchs().size() +1;	//베이번호 만들려고, Hatch의 카운트 +1
		int iMaxCol = iTotal/iLine;
		if(iTotal %iLine > 0) iMaxCol ++; 
		return iMaxCol;
	}
	
    /**
     * Refits and rebuilds on resize only while autoZoomAction is checked. The event source is cast
     * to FigureCanvas, so the listener must stay on the viewer's canvas control.
     */
    protected ControlListener controlListener = new ControlListener(){
		public void controlMoved(ControlEvent e) {
		}
		
	    public void controlResized(ControlEvent e){
	    	if(autoZoomAction.isChecked()){
	    		setCellSize(getMaxCellWidth(((FigureCanvas)e.getSource()).getSize()));
	    		buildPatternViewLayout(); 
	    	}
	    }	
    };

	private void adjustLayoutAutomatically() {
		setCellSize(getMaxCellWidth(getGraphicalViewer().getControl().getSize()));
		buildPatternViewLayout();
	}

    /**
     * Splits the control into getMaxCol columns and iLine*2 grid rows, since each hatch row spans
     * two grid rows. It subtracts the arrangement's margins from one cell, divides by the maximum
     * row count across and by tiers plus one down, takes the smaller value and never returns below
     * 3. Example: 1000 by 600 with 5 columns, 2 lines, side margins adding to 20, top and bottom
     * to 30, max row 18 and max tier 11 gives width (200-20)/18 = 10 and height (150-30)/12 = 10,
     * so 10.
     */
    private int getMaxCellWidth(org.eclipse.swt.graphics.Point size) {
    	int width = ((size.x / getMaxCol()) -  (arrange.getLEFT_SPACE() + arrange.getRIGHT_SPACE()))/myVessel.getDVesselDTO().getMaxRow();
    	int height = ((size.y / (iLine *2)) -  (arrange.getTOP_SPACE() + arrange.getBOTTOM_SPACE()))/(myVessel.getDVesselDTO().getMaxTier()+ 1);
    	int maxCellWidth = width > height ? height : width;
    	if(maxCellWidth < 3) maxCellWidth = 3;
		return maxCellWidth;
	}
	
	public void setVessel(Vessel myVessel) {
		this.myVessel = myVessel;
	}	
	public Vessel getVessel() {
		return myVessel;
	}		
	private int getCellSize(){
		return arrange.getCELL_WIDTH();
	}
	
	private boolean plusCellSize(int value){
		if( getCellSize() + value >= 3 && getCellSize()+value < 15 ) {
			setCellSize(getCellSize() + value);
			return true;
		} else return false;
	}	
	
    /**
     * zoom and the arrangement's zoom size always take the same value, so zoom is itself a cell
     * size.
     */
    private void setCellSize(int cellSize) {
    	zoom = cellSize;
    	arrange.setZoomSize(cellSize);
    }	
	
	private BayLayerModel getBayLayerModel(int iBay, Point location){
		return arrange.getBayLayerModel(iBay, location);
	}
	private BayLayerModel getBayLayerModelB(int iBay, Point location){
		return arrange.getBayLayerModelB(iBay, location);
	}
	
	/**
	 * Only this listener callback has a body; it empties the viewer selection and does nothing if
	 * no viewer exists yet.
	 */
	public void changePod(PortModel pod) {
    	if(this.getGraphicalViewer()!=null){
    		this.getGraphicalViewer().setSelection(new StructuredSelection(new ArrayList()));
    	}		
	}
	
	public void changeLength(String value) {}
	public void changeHeight(String value) {}

	public void changeCargoType(String value) {}
	public void changeCntrType(String value) {}
	public void changeCntrs(ArrayList list, boolean badd) {}
	public void changeDgClass(String value) {}
	public void changeHI1(String value) {}
	public void changeHI2(String value) {}
	public void changeNewCbf(Cbf cbf) {}
	public void changeOperator(String value) {}
	public void changePol(PortModel pol) {}
	public void changeWgtGroup(String value) {}
	public void changePOL() {}
	public void updateCntrs() {}
	public void startWarning(boolean start) {}
	public void change2ndPod(PortModel pod2) {}
	
	private ArrayList cbfCargo = new ArrayList();
	
	/**
	 * Toolbar combo listing DisplayConst.STACK_DISP; the selected index goes to the arrangement as
	 * the display cell choice before the layout is rebuilt.
	 */
	class ColorCombo extends ControlContribution{
		private static final String ID = "ColorCombo";
		private Combo combo;
		public ColorCombo(){
			super(ID);
		}
		protected Control createControl(Composite parent){
			combo = new Combo(parent, SWT.NONE);
			combo.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
			combo.setItems(DisplayConst.STACK_DISP);
			combo.addSelectionListener(selectionListner);
			combo.select(0);
			return this.combo;
		}
		private SelectionListener selectionListner = new SelectionAdapter(){
	        public void widgetSelected(SelectionEvent e){
	        	arrange.setDisplayCell(combo.getSelectionIndex());
	    	   	buildPatternViewLayout();		//색이 깔려야 하니까.. build를 다시 불러서 모델들에 색괄라 정보를 넣는다. 
	        }
		};	
	}
	
	/**
	 * Sets the display level straight from the selection index, so LV-1 gives level 0 and LV-3
	 * gives 2, then rebuilds. The listener is added after select(1), so the starting index does
	 * not change the level.
	 */
	class DisplayLevelCombo extends ControlContribution{
		private static final String ID = "DisplayLevelCombo";
		private Combo combo;
		public DisplayLevelCombo(){
			super(ID);
		}
		protected Control createControl(Composite parent){
			combo = new Combo(parent, SWT.NONE);
			combo.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
			final String[]		LEVEL_DISP = { "LV-1" , "LV-2", "LV-3" };
			combo.setItems(LEVEL_DISP);
			combo.select(1);
			combo.addSelectionListener(selectionListner);
			combo.setText("LEVEL");
			return this.combo;
		}
		private SelectionListener selectionListner = new SelectionAdapter(){
	        public void widgetSelected(SelectionEvent e){
	        	OptimizeHelper.getInstance().setDisplayLevel(combo.getSelectionIndex());
	    	   	buildPatternViewLayout();
	        }
		};	
	}
	
	/**
	 * Maps DRY, AK, RF, DG and D7 to cargo type codes, with DRY as the empty string. It then
	 * rebuilds and fires EVENT_PATTERN_DRAW through OptiBinder, with SimulationPlanDomain.class as
	 * source and no values. An index outside 0 to 4 leaves the type as it was, but the combo still
	 * rebuilds and fires.
	 */
	class CargoTypeCombo extends ControlContribution{
		private static final String ID = "CargoTypeCombo";
		private Combo combo;
		public CargoTypeCombo(){
			super(ID);
		}
		protected Control createControl(Composite parent){
			combo = new Combo(parent, SWT.NONE);
			combo.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
			final String[]		cargo_type = { "DRY", "AK" , "RF", "DG" , "D7"};
			combo.setItems(cargo_type);
			combo.select(0);
			combo.addSelectionListener(selectionListner);
			combo.setText("STEP");
			return this.combo;
		}
		private SelectionListener selectionListner = new SelectionAdapter(){
	        public void widgetSelected(SelectionEvent e){
	        	switch (combo.getSelectionIndex()) {
					case 0:
						OptimizeHelper.getInstance().setCgo_type("");
						break;
					case 1:
						OptimizeHelper.getInstance().setCgo_type("AK");
						break;
					case 2:
						OptimizeHelper.getInstance().setCgo_type("RF");
						break;
					case 3:
						OptimizeHelper.getInstance().setCgo_type("DG");
						break;
					case 4:
						OptimizeHelper.getInstance().setCgo_type("D7");
						break;
				}
	        	buildPatternViewLayout();
	        	
	        	
	        	PropertyChangeEvent event = new PropertyChangeEvent(
	    				SimulationPlanDomain.class, "EVENT_PATTERN_DRAW", null, null);
	    		OptiBinder.getInstance().firePropertyChange(event);
	        	
	        }
		};

		/**
		 * combo exists only after createControl, so calling this earlier throws a
		 * NullPointerException.
		 */
		public void setSelection(int index) {
			combo.select(index);
		}
	}
	
}
