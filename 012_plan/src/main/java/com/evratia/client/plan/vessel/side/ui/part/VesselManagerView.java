/*
 * An Eclipse view that draws the vessel side profile as a GEF diagram of hatch-tier blocks and
 * per-bay quantity bars, with a crane panel on the left and a collapsible visibility strip below.
 * A static controller builds the models, and buildRootModel turns them into a fresh content tree.
 * Each display toggle detaches the crane panel from the bays, changes a setting and rebuilds the
 * contents. Static state in Visibility, OasisDataManager and FlickerManager ties the view to
 * stability results and bay highlighting. Of the container-change callbacks, only a POL change
 * does anything: it refreshes the view.
 */
package com.evratia.client.plan.vessel.side.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.Visibility;
import com.evratia.client.plan.tool.obj.FlickerManager;
import com.evratia.client.plan.vessel.bay.model.RootLayerModel;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CntrChangeController;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.ICntrChangeListener;
import com.evratia.client.plan.vessel.bay.ui.tools.BayDefaultEditDomain;
import com.evratia.client.plan.vessel.bay.ui.tools.BayGraphicalViewer;
import com.evratia.client.plan.vessel.bay.ui.tools.BayMarqueeSelectionTool;
import com.evratia.client.plan.vessel.crane.actions.AssignClearAction;
import com.evratia.client.plan.vessel.crane.actions.CraneAssignAction;
import com.evratia.client.plan.vessel.crane.editparts.VesselEditPartFactory;
import com.evratia.client.plan.vessel.crane.model.BayQtyModel;
import com.evratia.client.plan.vessel.crane.model.HatchTierModel;
import com.evratia.client.plan.vessel.crane.model.QtyLayerModel;
import com.evratia.client.plan.vessel.crane.model.VesselModel;
import com.evratia.client.plan.vessel.side.ui.widgets.CraneComposite;
import com.evratia.client.plan.vessel.side.ui.widgets.CranePropertyDialog;
import com.evratia.client.plan.vessel.side.ui.widgets.VisibilityComposite;

import java.util.ArrayList;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")

public class VesselManagerView extends BayGraphicalViewer implements ICntrChangeListener  {
	
	public static final String ID = "com.evratia.client.plan.vessel.side.ui.part.VesselManagerView";
	public static final String HEAD = "Vessel Manager";
	
	private GraphicalViewer viewer;	
	public Composite container;
	public Composite composite_back;
	public CraneComposite composite_crane;
	public VisibilityComposite composite_vis;			
	
	/* SideView setting Parameters */
	private boolean bStbd = true;
	private boolean bSum  = false;			// Total Sum Stow 
	/**
	 * Passed to every hatch-tier model on each build. MODE1 and MODE2 switch it between DIS_VOLUME
	 * and DISP_JOB.
	 */
	private int dispMode = HatchTierModel.DIS_VOLUME;	
	/* ComposeContainer */
	private Action mode1;
	private Action mode2;
	private Action modeSum;
	private Action vis_a;
	private Action vis_i;
	private Action vis_p;
	private Action vis_s;
	private Action zoomin;
	private Action zoomout;
	private Action alongside;
	private Action visibility;
	private Action opencrane;
	private Action openGCjobs;
	private Action openPodChart;
	private Action inquiryAction;
	
	/**
	 * Static, so getController can reach it from anywhere. Each initializeGraphicalViewer replaces
	 * it with a controller for the current vessel.
	 */
	private static VesselModelController controller;
	private ManagerViewSelectionTool selectiontool;
		
	/**
	 * Quantity models from the last build. They are kept so the crane panel can be removed as a
	 * listener from each bay before a rebuild or on dispose.
	 */
	private ArrayList qtymodels;
	
	private Action cranetype;
	private Action mergeGraph;
	/**
	 * Starts at the int default of zero. The Crane Type toggle switches it between DISP_SINGLE and
	 * DISP_TWIN.
	 */
	private int craneType;
	/**
	 * Bay Qty Graph Unit Merge 
	 */
	private boolean isMergedBar = true;  
	
	/**
	 * Constructor
	 */
	public VesselManagerView()
	{		
		// Gives the shared visibility type a value before the radio actions read it to decide
		// which one is checked.
		if(Visibility.TYPE == null)
			Visibility.TYPE = "A";
				
		BayDefaultEditDomain defaultEditDomain = new BayDefaultEditDomain(null);
		defaultEditDomain.setEditorPart(this);
		super.setEditDomain(defaultEditDomain);		
		// The custom tool is made active, so a mouse release on a hatch-tier opens its bay view.
		selectiontool = new ManagerViewSelectionTool();
		defaultEditDomain.setActiveTool(selectiontool);
		
		// Registers for container-change events; dispose unregisters the view.
		CntrChangeController.getInstance().addSummaryListner(this);
	}
	
	protected void configureGraphicalViewer() {		
		super.configureGraphicalViewer();
		// The factory maps the models built in buildRootModel to edit parts under the scalable
		// root.
		ScalableRootEditPart rootEditPart = new ScalableRootEditPart();
		viewer = super.getGraphicalViewer();		

		viewer.setRootEditPart(rootEditPart);
		viewer.setEditPartFactory(new VesselEditPartFactory());				
	}
	
	protected void initializeGraphicalViewer() 
	{
		// The controller models must exist before buildRootModel runs, because it reads the
		// controller's outline rectangles and model lists.
		controller = new VesselModelController(OasisDataManager.getMyVessel());
		controller.initializeModels(bStbd, bSum);
		
		getGraphicalViewer().setContents(buildRootModel());	
		
		// Bay flickering is stopped before it is started again.
		FlickerManager.bayFlickeringStop();
		FlickerManager.bayFlickering();
	}
	
	private RootLayerModel buildRootModel()
	{	
		RootLayerModel parent = new RootLayerModel();
		
		VesselModel vslmodel = new VesselModel();
		Rectangle outRect = VesselModelController.getOutRect();
		
		// Widens the outline by 60 on each side and adds 100 above and 100 below. For example,
		// x=200, y=150, width 800, height 300 becomes x=140, y=50, width 920, height 500.
		int x_temp = 60;
		int y_temp = 100;
		vslmodel.buildRectangle( outRect.x - x_temp, outRect.y - y_temp, outRect.width + 2*x_temp, outRect.height + y_temp + 100);
		vslmodel.setTextmodels(controller.getBaynomodels());
		
		parent.addChild(vslmodel);
		
		ArrayList hatchmodels =  controller.getHatchTiermodels();
		// Each hatch-tier model gets the current display mode, crane type and merge flag before it
		// is added, so every toggle takes effect only through a rebuild.
		for (int i=0; i < hatchmodels.size(); i++)
		{
			HatchTierModel model = (HatchTierModel)hatchmodels.get(i);
			model.setDispMode(dispMode);
			model.setCraneType(craneType);
			model.setMergedBar(isMergedBar);
			parent.addChild(model);
		}		
		
		QtyLayerModel layerModel =  new QtyLayerModel();
		layerModel.setRectangle(VesselModelController.getQtyOutRect());
		parent.addChild(layerModel);
		
		// The list is replaced on every build. Every toggle that rebuilds first removes the crane
		// panel from the bays of the old list, because this loop adds it again to each bay.
		qtymodels =  controller.getQtymodels();
		for (int i=0; i < qtymodels.size(); i++)
		{
			BayQtyModel model = (BayQtyModel)qtymodels.get(i);
			model.setCraneType(craneType);
			// Requires composite_crane to be set. createPartControl creates it before calling
			// super.createPartControl.
			model.getObay().addCraneListener(this.composite_crane);
			layerModel.addChild(model);			
		}
		
		return parent;
	}
	
	/**
	 * Detaches the crane panel from each bay, clears any visibility highlight and stops
	 * flickering, then unregisters from container changes. The superclass disposes last.
	 */
	public void dispose() {
		composite_vis.dispose();		
		for (int i=0; i < qtymodels.size(); i++)
		{
			BayQtyModel model = (BayQtyModel)qtymodels.get(i);	
			model.getObay().removeCraneListener(composite_crane);				
		}
		
		// Unlike stopVisibility, this does not change the current bay; it only switches off the
		// event and the flicker.
		int ibay = Visibility.MaxBayIdx;
		if(ibay >= 0)
		{			
			OasisBay obay = OasisDataManager.getObay(ibay);			
			obay.occurVisibilityChangeEvent(false);
			
			FlickerManager.stopFlickering();
		}		
		
		CntrChangeController.getInstance().removeSummaryListner(this);
		
		super.dispose();
	}

	public void createPartControl(Composite parent) {	
		
		// The container stacks composite_back, holding the crane panel and diagram in two columns,
		// above the visibility strip.
		container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		container.setLayoutData(gridData);
		
		composite_back = new Composite(container, SWT.BORDER);		
		GridData gridData_1 = new GridData(SWT.FILL, SWT.FILL, true, true);
		composite_back.setLayoutData(gridData_1);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		composite_back.setLayout(gridLayout);
		
		GridData gd_composite_tool = new GridData(SWT.FILL, SWT.FILL, false, true);
		composite_crane = new CraneComposite(composite_back, SWT.BORDER);		
		// The crane panel has a fixed width of 159, and the diagram column takes the remaining
		// space.
		gd_composite_tool.widthHint = 159;
		composite_crane.setLayoutData(gd_composite_tool);		
		
		Composite composite = new Composite(composite_back, SWT.BORDER);
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true);
		composite.setLayoutData(gd_composite);		
		composite.setLayout(new FillLayout(SWT.VERTICAL));
		
		composite_vis = new VisibilityComposite(container, SWT.NONE);
		GridData gridData_3 = new GridData(SWT.FILL, SWT.FILL, true, false);			
		// Starts with the same negative height hint the Visibility action uses when unchecked;
		// checking that action sets the height to 22.
		gridData_3.heightHint = -10;
		composite_vis.setLayoutData(gridData_3);		
		
		// The diagram is created inside the fill-layout composite, so it fills the right column.
		super.createPartControl(composite);
		
		// Once the controls exist, the quantities are recalculated for the current POL and the
		// crane panel is refreshed.
		setSelectionListner(parent);
		refreshView();
	}
	
	protected void createActions() {
				
		/**
		 * Crane Assign/Clear
		 */
		Action action = new CraneAssignAction(this);
		// Both crane actions are registered as selection actions, and the context menu later looks
		// up the assign action by its ID.
		getActionRegistry().registerAction(action);
		getSelectionActions().add(action.getId());
		
		action= new AssignClearAction(this);
		getActionRegistry().registerAction(action);
		getSelectionActions().add(action.getId());		
		
		
		/**
		 * Merge graph
		 */		
		mergeGraph = new Action("Merge Bars", SWT.TOGGLE) {
			// Detaches the crane panel from every bay first, then flips the merge flag, mirrors it
			// in the check state and rebuilds with the new flag.
			public void run(){
				for (Object o : qtymodels) ((BayQtyModel)o).getObay().removeCraneListener(composite_crane);
				isMergedBar = !isMergedBar;
				mergeGraph.setChecked(isMergedBar);				
				getGraphicalViewer().setContents(buildRootModel());
			}
        };		
        mergeGraph.setImageDescriptor( ResourceImages.getImageDescriptor("merge.ico"));
		mergeGraph.setChecked(true);
		
		/**
		 * Crane Type 
		 */
		cranetype  = new Action("Crane Type", SWT.TOGGLE) {
			public void run(){
				
				// Detaches the crane panel from every bay before the rebuild re-adds it.
				for (Object o : qtymodels) ((BayQtyModel)o).getObay().removeCraneListener(composite_crane);
				// Any value other than DISP_SINGLE, including the initial one if it differs,
				// switches to DISP_SINGLE.
				if( craneType == HatchTierModel.DISP_SINGLE)
					craneType = HatchTierModel.DISP_TWIN;
				else
					craneType = HatchTierModel.DISP_SINGLE;				
				
				getGraphicalViewer().setContents(buildRootModel());
				
				// The crane panel is told the new type only after the contents have been rebuilt.
				composite_crane.setCraneType(craneType);
			}
    	};
		
    	cranetype.setImageDescriptor(ResourceImages.getImageDescriptor("cargo-crane.png"));
    	cranetype.setChecked(true);
    	
		/**
		 * Mode1
		 */
		mode1 = new Action("MODE1", Action.AS_RADIO_BUTTON) {
			public void run(){
				// Acts only when the mode is above DIS_VOLUME, so choosing MODE1 while it is
				// already active does not rebuild.
				if( dispMode > HatchTierModel.DIS_VOLUME )
				{					
					dispMode = HatchTierModel.DIS_VOLUME;
					
					for (int i=0; i < qtymodels.size(); i++)
					{
						BayQtyModel model = (BayQtyModel)qtymodels.get(i);							
						model.getObay().removeCraneListener(composite_crane);
					}
										
					getGraphicalViewer().setContents(buildRootModel());
				}				
			}
		};
        mode1.setChecked(true);
        mode1.setImageDescriptor( ResourceImages.getImageDescriptor("sideview_mode1.png"));
        
        /**
		 * Mode2
		 */
		mode2 = new Action("MODE2", Action.AS_RADIO_BUTTON) {
			public void run(){
				// Acts only when the mode is below DISP_JOB, so choosing MODE2 again does not
				// rebuild.
				if( dispMode < HatchTierModel.DISP_JOB )
				{									
					dispMode = HatchTierModel.DISP_JOB;
					
					for (int i=0; i < qtymodels.size(); i++)
					{
						BayQtyModel model = (BayQtyModel)qtymodels.get(i);							
						model.getObay().removeCraneListener(composite_crane);
					}
					
					getGraphicalViewer().setContents(buildRootModel());
				}				
			}
		};
        mode2.setImageDescriptor( ResourceImages.getImageDescriptor("sideview_mode2.png"));
                       
        /**
		 * Model_Sum
		 */
		modeSum = new Action("Total_Sum", Action.AS_CHECK_BOX) {
			public void run(){	
				for (Object o : qtymodels) ((BayQtyModel)o).getObay().removeCraneListener(composite_crane);
				// The sum flag is read from the check state and handed to the controller, which
				// re-initialises its models before the contents are rebuilt.
				bSum = modeSum.isChecked();
				
				controller.initializeModels(bStbd, bSum);	
				getGraphicalViewer().setContents(buildRootModel());	
			}
		};
		modeSum.setImageDescriptor( ResourceImages.getImageDescriptor("summary.ico"));
		modeSum.setChecked(false);
		
        /**
		 * AlongSide
		 */
		alongside = new Action("AlongSide", Action.AS_CHECK_BOX) {
			public void run(){
				
				for (int i=0; i < qtymodels.size(); i++)
				{
					BayQtyModel model = (BayQtyModel)qtymodels.get(i);						
					model.getObay().removeCraneListener(composite_crane);
				}
				
				// The check state becomes the side flag. Like Total_Sum, this needs a controller
				// re-initialisation, not just a rebuild.
				bStbd = alongside.isChecked();
				controller.initializeModels(bStbd, bSum);	
				getGraphicalViewer().setContents(buildRootModel());	
			}
		};
		alongside.setImageDescriptor( ResourceImages.getImageDescriptor("alongside.png"));
		alongside.setChecked(true);
		
		/**
		 * Visibility
		 */
		visibility = new ShowVisibilityAction (this);
		visibility.setChecked(false);	
			
		/**
		 * Reload POL cntr list
		 */
		inquiryAction = new Action("Inquiry", org.eclipse.jface.action.IAction.AS_PUSH_BUTTON) {
			// Recalculates quantities for the current POL and refreshes the crane panel.
			public void run(){					
				refreshView();
			}
		};
		inquiryAction.setImageDescriptor( ResourceImages.getImageDescriptor("page_refresh.png"));
		
		/**
		 * Open Crane Create and Edit Dialog
		 */		
		opencrane = new Action("Crane", org.eclipse.jface.action.IAction.AS_PUSH_BUTTON) {
			public void run(){					
				// Opens the crane dialog on the active workbench window's shell.
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				new CranePropertyDialog(window.getShell()).open();				
			}
		};		
		
		/* ALL */
		vis_a = new Action("ALL Visibility", Action.AS_RADIO_BUTTON) {
			@Override
			public void run() {
				setVisibilityType("A");
			}
		};
		vis_a.setImageDescriptor( ResourceImages.getImageDescriptor("Stability/vis_all.png"));
		// The radio whose letter matches the shared type starts checked, and a null type counts as
		// A.
		if (Visibility.TYPE == null || "A".equals(Visibility.TYPE))
		{
			vis_a.setChecked(true);
		}
		
		/* IMO */
		vis_i = new Action("IMO", Action.AS_RADIO_BUTTON) {
			@Override
			public void run() {
				setVisibilityType("I");
			}
		};
		vis_i.setImageDescriptor( ResourceImages.getImageDescriptor("Stability/vis_im.png"));
		if ("I".equals(Visibility.TYPE))
			vis_i.setChecked(true);
		
		/* PANAMA */
		vis_p = new Action("PANAMA", Action.AS_RADIO_BUTTON) {
			@Override
			public void run() {
				setVisibilityType("P");
			}
		};
		vis_p.setImageDescriptor( ResourceImages.getImageDescriptor("Stability/vis_pa.png"));
		if ("P".equals(Visibility.TYPE))
			vis_p.setChecked(true);
		
		/* S-STABILITY */
		vis_s = new Action("S", Action.AS_RADIO_BUTTON) {
			@Override
			public void run() {
				setVisibilityType("S");
			}
		};
		if ("S".equals(Visibility.TYPE))
			vis_s.setChecked(true);
		
		initializeToolBar();
	}
	
	/**
	 * Clears the old highlight and stores the new type, then runs the visibility calculation.
	 * Finally it reruns the Visibility action, which highlights Visibility.MaxBayIdx as it stands
	 * after the calculation, or only resizes the strip if that action is unchecked.
	 */
	private void setVisibilityType(String type) {
		stopVisibility();
		Visibility.TYPE = type;
		StabilityManager.getcalVisibility().calVisibilityMain();
		visibility.run();
	}

	/**
	 * Does nothing when no maximum bay is recorded. Otherwise it switches off the visibility event
	 * on that bay, makes it the current bay and stops flickering.
	 */
	private void stopVisibility() {
		int ibay = Visibility.MaxBayIdx;
		if(ibay >= 0)
		{			
			OasisBay obay = OasisDataManager.getObay(ibay);
			obay.occurVisibilityChangeEvent(false);
			
			OasisDataManager.getInstance().setCurrentBay(ibay);
			OasisDataManager.getObay(ibay).occurVisibilityChangeEvent(false);
			
			FlickerManager.stopFlickering();
		}
	}

	private void initializeToolBar() {
		// Adds the actions to this view's toolbar in groups separated by separators.
		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
		toolBarManager.add(mergeGraph);
        toolBarManager.add(cranetype);       
        toolBarManager.add(modeSum);
        toolBarManager.add(inquiryAction);
        toolBarManager.add(new Separator());
        
        toolBarManager.add(alongside);
        toolBarManager.add(new Separator());
        
        toolBarManager.add(visibility);        
        toolBarManager.add(new Separator());
        
        toolBarManager.add(vis_a);
		toolBarManager.add(vis_i);
		toolBarManager.add(vis_p);
	}
	
	/**
	 * Returns the crane currently held by the crane panel.
	 */
	public Crane getCurrentCrane()
	{
		return composite_crane.getCrane();
	}	
	
	/**
	 * Builds the context menu with a Crane group that holds the registered assign action.
	 */
	class CraneContextMenuProvider extends ContextMenuProvider {
		public CraneContextMenuProvider(EditPartViewer viewer) {
			super(viewer);
		}

		public void buildContextMenu(IMenuManager menu) {
			GEFActionConstants.addStandardActionGroups(menu);
			menu.add(new Separator("Crane"));
			IAction action = getActionRegistry().getAction(CraneAssignAction.ID);
			menu.appendToGroup("Crane", action);
			
		}
	}
	
	public void refreshView() {
		
		// Quantities are recalculated for the plan's POL before the crane panel refreshes.
		SetSlotAction.reCalculateQtybyPol(PlanOption.getPol());
		composite_crane.refreshCrane();
	}
	
	public BayMarqueeSelectionTool getSelectiontool() {
		return selectiontool;
	}
	
	public static void calculateSelectedBay(Rectangle rect1)
	{		
	}
	
	/**
	 * Null until the first initializeGraphicalViewer, and shared by every instance of this view.
	 */
	public static VesselModelController getController() {
		return controller;
	}

	@Override
	public void changeCntrs(ArrayList arr, boolean isbook) {
	}

	@Override
	public void updateCntrs() {
	}

	/**
	 * Container-change and update callbacks are left empty; only a POL change triggers a refresh.
	 */
	@Override
	public void changePOL() {
		refreshView();		
	}	         
}
