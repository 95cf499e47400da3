/*
 * Shows a vessel's side profile in a graphical viewer: one tier model per hatch from a shared
 * static ProfileModelController, with crane, reefer, receptacle and door markers laid out in rows
 * around each hatch, plus bay models for one selected hatch. The constructor installs the edit
 * domain and selection tool, configureGraphicalViewer sets the root edit part and factory, and
 * initializeGraphicalViewer builds the controller and shows hatch 0. selectHatch later rebuilds
 * the whole model tree for another hatch. createActions fills two radio groups that write crane
 * position and door direction into ProfileOption, and initializeToolBar expects those arrays to be
 * filled before it adds them to the toolbar.
 */
package com.evratia.client.define.vessel.ui.part;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.ui.IVesselListener;
import com.evratia.client.define.vessel.action.CreateHatchCraneAction;
import com.evratia.client.define.vessel.action.CreateHatchDoorAction;
import com.evratia.client.define.vessel.action.CreateHatchRfAction;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.editpart.VesselEditPartFactory;
import com.evratia.client.define.vessel.model.BayModel;
import com.evratia.client.define.vessel.model.HatchCraneModel;
import com.evratia.client.define.vessel.model.HatchDoorModel;
import com.evratia.client.define.vessel.model.HatchRfModel;
import com.evratia.client.define.vessel.model.HatchTierModel;
import com.evratia.client.define.vessel.model.RootLayerModel;
import com.evratia.client.define.vessel.model.TextModel;
import com.evratia.client.define.vessel.model.VesselModel;
import com.evratia.client.define.vessel.ui.tools.BayDefaultEditDomain;
import com.evratia.client.define.vessel.ui.tools.BayGraphicalViewer;
import com.evratia.client.define.vessel.ui.tools.BayMarqueeSelectionTool;
import com.evratia.client.define.vessel.ui.tools.ProfileModelController;
import com.evratia.client.define.vessel.ui.util.BayArrangement;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.opus.cvp.util.StringUtils;

import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class ProfileManagerView extends BayGraphicalViewer implements IVesselListener
{
	public static final String ID = "com.evratia.client.define.vessel.ui.part.ProfileManagerView";
	public static final String TITLE = "Side Design View";

	private GraphicalViewer		viewer;
	public Composite			container;
	public Composite			composite_back;

	/**
	 * Copied onto every hatch tier model by both draw methods each time the tree is built.
	 */
	private int dispMode = HatchTierModel.DIS_VOLUME;

	/**
	 * Static, so it is shared by every instance and reached through getController; each run of
	 * initializeGraphicalViewer replaces it, and it is null until the first run.
	 */
	private static ProfileModelController 		controller;

	private ManagerViewSelectionTool	selectiontool;
	
	private Action[] cranePostionAction;
	private Action[] doorDirectionAction;

	/**
	 * Makes the selection tool the active tool of a new edit domain and registers this view with
	 * DataManager; dispose removes that registration.
	 */
	public ProfileManagerView()
	{
		BayDefaultEditDomain defaultEditDomain = new BayDefaultEditDomain(null);
		defaultEditDomain.setEditorPart(this);
		selectiontool = new ManagerViewSelectionTool();
		defaultEditDomain.setActiveTool(selectiontool);
		setEditDomain(defaultEditDomain);
		DataManager.setDataManagerListener(this);
	}

	protected void configureGraphicalViewer() 
	{
		super.configureGraphicalViewer();
		ScalableRootEditPart rootEditPart = new ScalableRootEditPart();
		viewer = getGraphicalViewer();
		viewer.setRootEditPart(rootEditPart);
		viewer.setEditPartFactory(new VesselEditPartFactory());
	}

	protected void initializeGraphicalViewer() 
	{
		// Built from the vessel DataManager currently holds, so the models reflect that vessel at
		// the moment the viewer is initialized.
		controller = new ProfileModelController(DataManager.getMyVessel());
		controller.initializeModels(true, false);

		// Hatch 0 supplies the bay models that are shown first.
		getGraphicalViewer().setContents(buildRootModel(0));
	}


	/**
	 * Builds a new root each call but reuses the controller's tier and bay-number models, so
	 * calling it again only rearranges the existing models under a fresh parent.
	 */
	private RootLayerModel buildRootModel(int iHatch)
	{
		RootLayerModel parent = new RootLayerModel();

		VesselModel vslmodel = new VesselModel();
		Rectangle outRect = ProfileModelController.getOutRect();
		int x_temp = 60;
		int y_temp = 100;
		// The frame is the controller's outer rectangle widened by 60 on each side, raised by 100
		// and extended 100 below (the "+ +100" is a unary plus); outRect (100,200,800,300) gives
		// (40,100,920,500).
		vslmodel.buildRectangle(outRect.x - x_temp, outRect.y - y_temp, outRect.width+(x_temp*2), outRect.height + y_temp + +100);

		vslmodel.setTextmodels(controller.getBaynomodels());
		parent.addChild(vslmodel);

		TextModel textModel;
		ArrayList hatchmodels = controller.getHatchTiermodels();
		int blank = 0;
		int yLocation = 0;

		
		// The row labels are placed relative to the first tier model, so the list must hold at
		// least one model or get(0) throws; the offsets (18 above the top, then 45, 60, 90 and 105
		// below the bottom) match the rows used by drawOptionItem and drawDoorItem.
		textModel = new TextModel(); 
		textModel.setText("Crane");
		textModel.setRectangle(new Rectangle(10,((HatchTierModel)hatchmodels.get(0)).getRectangle().y - 18, 70, 18));
		parent.addChild(textModel);
		
		textModel = new TextModel(); 
		textModel.setText("Reefer");
		textModel.setRectangle(new Rectangle(10,((HatchTierModel)hatchmodels.get(0)).getRectangle().y + ((HatchTierModel)hatchmodels.get(0)).getRectangle().height + 45, 80, 18));
		parent.addChild(textModel);
		
		textModel = new TextModel(); 
		textModel.setText("Receptacle");
		textModel.setRectangle(new Rectangle(10,((HatchTierModel)hatchmodels.get(0)).getRectangle().y + ((HatchTierModel)hatchmodels.get(0)).getRectangle().height + 60, 80, 18));
		parent.addChild(textModel);
		
		textModel = new TextModel();
		textModel.setText("Door Direction");
		textModel.setRectangle(new Rectangle(10,((HatchTierModel)hatchmodels.get(0)).getRectangle().y + ((HatchTierModel)hatchmodels.get(0)).getRectangle().height + 90, 80, 18));
		parent.addChild(textModel);
		
		textModel = new TextModel(); 
		textModel.setText("Default: (A)fter");
		textModel.setRectangle(new Rectangle(10,((HatchTierModel)hatchmodels.get(0)).getRectangle().y + ((HatchTierModel)hatchmodels.get(0)).getRectangle().height + 105, 80, 18));
		parent.addChild(textModel);

		for(int i =0; i<hatchmodels.size();i++)
		{
			HatchTierModel model = (HatchTierModel)hatchmodels.get(i);

			// Because && binds tighter than ||, this holds for the first hatch, for the bridge
			// hatch, or for the engine hatch when the engine position is positive and lies after
			// the bridge.
			if(i==0 || model.getIhatch()==DataManager.getMyVessel().getDVesselDTO().getBridgePos() 
					|| DataManager.getMyVessel().getDVesselDTO().getBridgePos()<DataManager.getMyVessel().getDVesselDTO().getEnginePos() 
					&& model.getIhatch()==DataManager.getMyVessel().getDVesselDTO().getEnginePos()
					&& DataManager.getMyVessel().getDVesselDTO().getEnginePos() > 0 )
			{
				if(hatchmodels.size() > 1)
				{
					// The offset is the smaller of the first two gaps between tier x positions; x
					// values 100, 140 and 170 give gaps 40 and 30, so blank becomes 30.
					blank = ((HatchTierModel)hatchmodels.get(1)).getLocation().x -((HatchTierModel)hatchmodels.get(0)).getLocation().x ;
					if(hatchmodels.size() > 2)
					{
						if(blank > ((HatchTierModel)hatchmodels.get(2)).getLocation().x - ((HatchTierModel)hatchmodels.get(1)).getLocation().x)
						{
							blank = ((HatchTierModel)hatchmodels.get(2)).getLocation().x - ((HatchTierModel)hatchmodels.get(1)).getLocation().x;
						}
					}

				}
				else if(hatchmodels.size() == 1)
				{
					blank = 35;
				}

				// Draws an extra crane and reefer set shifted left by blank and flagged as rear,
				// beside the normal set drawn below.
				this.drawOptionItem(parent, model, blank);
				
				// Reset so that the normal option items and door items always use blank 0 at the
				// hatch's own position.
				blank = 0;
			}

			this.drawOptionItem(parent, model, blank);
			// Only the last hatch's return value is kept, that is, its tier bottom plus 125, and
			// it sets where the bay models below are placed.
			yLocation = this.drawDoorItem(parent, model, blank);
		}

		BayArrangement arrange = new BayArrangement(DataManager.getMyVessel());
		arrange.setZoomSize(0);

		int location = 0;
		Hatch hatch = DataManager.getMyVessel().getHatch(iHatch);
		if(hatch != null)
		{
			// Bays from start to end inclusive get column points 0, 1, 2 and so on; bays 5 to 7
			// map to (0,1), (1,1) and (2,1). When the hatch is null, no bay models are added.
			for(int i = hatch.getStartBay(); i<=hatch.getEndBay(); i++)
			{
				BayModel baymodel = arrange.getBayLayerModel(i, new Point(location++, 1), false, false, yLocation);
				parent.addChild(baymodel);
			}
		}
		return parent;
	}

	/**
	 * With blank 0 and tier rectangle (100,50,40,200), the crane lands at (131,30) and the reefer
	 * markers at (134,295) and (134,310), each centred on the tier's right edge; the returned 375
	 * is ignored by buildRootModel.
	 */
	private int drawOptionItem(RootLayerModel parent, HatchTierModel model, int blank)
	{
		model.setDispMode(this.dispMode);
		parent.addChild(model);

		Hatch hatch = DataManager.getMyVessel().getHatch(model.getIhatch());
		if(hatch != null)
		{
			// A positive blank is passed as true here and also marks the reefer markers as rear,
			// tying the shifted set to the extra items.
			HatchCraneModel hatchCrane = new HatchCraneModel(hatch, blank > 0 ? true : false);
			hatchCrane.setRectangle(new Rectangle(model.getRectangle().x+model.getRectangle().width-9-blank, model.getRectangle().y - 20, 18, 18));
			parent.addChild(hatchCrane);

			// "D" and "H" markers share one column and differ only in row, at 45 and 60 below the
			// tier bottom.
			HatchRfModel hatchRf = new HatchRfModel(hatch, "D", blank > 0 ? true : false);
			hatchRf.setRectangle(new Rectangle(model.getRectangle().x+model.getRectangle().width-6-blank, model.getRectangle().y + model.getRectangle().height + 45, 12,12));
			if(blank > 0)
			{
				hatchRf.setRear(true);
			}
			parent.addChild(hatchRf);

			hatchRf = new HatchRfModel(hatch, "H", blank > 0 ? true : false);
			hatchRf.setRectangle(new Rectangle(model.getRectangle().x+model.getRectangle().width-6-blank, model.getRectangle().y + model.getRectangle().height + 60, 12,12));
			if(blank > 0)
			{
				hatchRf.setRear(true);
			}
			parent.addChild(hatchRf);
		}

		return model.getRectangle().y + model.getRectangle().height + 105 + 20;
	}

	/**
	 * Door markers sit at the tier's horizontal centre minus blank, deck at 90 and hold at 105
	 * below the bottom, matching the label rows; the return is that bottom plus 125.
	 */
	private int drawDoorItem(RootLayerModel parent, HatchTierModel model, int blank)
	{
		model.setDispMode(this.dispMode);
		parent.addChild(model);

		Hatch hatch = DataManager.getMyVessel().getHatch(model.getIhatch());
		if(hatch != null)
		{
			// nvl turns a null door direction into an empty string before the model gets it.
			HatchDoorModel hatchDoor = new HatchDoorModel(hatch, "D", StringUtils.nvl(hatch.getDoorDirDeck(),""));
			hatchDoor.setRectangle(new Rectangle(model.getRectangle().x + model.getRectangle().width/2 - blank, model.getRectangle().y + model.getRectangle().height +90, 12, 12));
			parent.addChild(hatchDoor);

			hatchDoor = new HatchDoorModel(hatch, "H", StringUtils.nvl(hatch.getDoorDirHold(),""));
			hatchDoor.setRectangle(new Rectangle(model.getRectangle().x + model.getRectangle().width/2 - blank, model.getRectangle().y + model.getRectangle().height +105, 12, 12));
			parent.addChild(hatchDoor);
		}

		return model.getRectangle().y + model.getRectangle().height + 105 + 20;
	}


	@Override
	public void setErrorItem(ErrorMessageModel model) {
	}

	/**
	 * Swaps the viewer's contents for a newly built tree, which changes the bay models shown to
	 * those of the given hatch.
	 */
	public void selectHatch(int iHatch)
	{
		getGraphicalViewer().setContents(buildRootModel(iHatch));
	}

	@Override
	public void clearAction() {
		
	}

	@Override
	public boolean logicCheckAction() {
		return false;
	}

	@Override
	public void closeAction() {
		
	}
	
	public void  dispose()
	{
		// Unregistered before super.dispose so DataManager does not keep notifying this view once
		// its controls are gone.
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}

	public void createPartControl(Composite parent)
	{
		parent.setBackground(ColorConstants.white);
				
		super.createPartControl(parent);
		
		// childComp and parentComp are inherited fields filled in by super.createPartControl, so
		// this has to run after that call.
		Composite compositeGraphicalViewer = new Composite(childComp, SWT.NONE);
		childComp.setBackground(ColorConstants.white);
		compositeGraphicalViewer.setLayout(new GridLayout(1, false));
		GridData gd_compositeGraphicalViewer = new GridData(SWT.FILL, SWT.FILL, false, false);
		gd_compositeGraphicalViewer.horizontalSpan = 2;
		// Fixed size hints of 1200 by 490 across two grid columns; the GridLayout is then replaced
		// by FillLayout so the viewer canvas fills the whole composite.
		gd_compositeGraphicalViewer.widthHint = 1200;
		gd_compositeGraphicalViewer.heightHint = 490;
		compositeGraphicalViewer.setLayoutData(gd_compositeGraphicalViewer);
		compositeGraphicalViewer.setLayout(new FillLayout());
		createGraphicalViewer(compositeGraphicalViewer);
		setSelectionListner(parent);
		
		createCenterButton(childComp);

		// childComp is packed to its preferred size before being handed to parentComp as content.
		childComp.pack();
		parentComp.setContent(childComp);

		DataManager.setDataManagerListener(this);
	}
	
	@Override
	protected void createActions() {
		// Each is registered in the action registry and its id is added to the selection actions.
		addSelectionAction(new CreateHatchRfAction(this));
		addSelectionAction(new CreateHatchCraneAction(this));
		addSelectionAction(new CreateHatchDoorAction(this));

		cranePostionAction = new Action[3];
		cranePostionAction[0] = new Action("PORT", Action.AS_RADIO_BUTTON) {
			@Override
			public void run() {
				ProfileOption.setCranePosition("P");
			}
		};
		cranePostionAction[0].setText("PORT");
		cranePostionAction[0].setChecked(true);

		cranePostionAction[1] = new Action("CENTER", Action.AS_RADIO_BUTTON) {
			@Override
			public void run() { ProfileOption.setCranePosition("C"); }
		};
		cranePostionAction[1].setText("CENTER");

		cranePostionAction[2] = new Action("STBD", Action.AS_RADIO_BUTTON) {
			@Override
			public void run() { ProfileOption.setCranePosition("S"); }
		};
		cranePostionAction[2].setText("STBD");

		// The checked button follows the stored ProfileOption value, and any other value, null
		// included, falls back to PORT.
		if("C".equals(ProfileOption.getCranePosition())) {
			cranePostionAction[1].setChecked(true);
		} else if("S".equals(ProfileOption.getCranePosition())) {
			cranePostionAction[2].setChecked(true);
		} else {
			cranePostionAction[0].setChecked(true);
		}

		doorDirectionAction = new Action[3];
		doorDirectionAction[0] = new Action("NONE", Action.AS_RADIO_BUTTON) {
			@Override
			public void run() { ProfileOption.setDoorDirection(""); }
		};
		doorDirectionAction[0].setText("NONE");

		doorDirectionAction[1] = new Action("FORE", Action.AS_RADIO_BUTTON) {
			@Override
			public void run() { ProfileOption.setDoorDirection("F"); }
		};
		doorDirectionAction[1].setText("FORE");

		doorDirectionAction[2] = new Action("AFTER", Action.AS_RADIO_BUTTON) {
			@Override
			public void run() { ProfileOption.setDoorDirection("A"); }
		};
		doorDirectionAction[2].setText("AFTER");

		// Any value other than "F" or "A", null included, leaves NONE checked.
		if("F".equals(ProfileOption.getDoorDirection())) {
			doorDirectionAction[1].setChecked(true);
		} else if("A".equals(ProfileOption.getDoorDirection())) {
			doorDirectionAction[2].setChecked(true);
		} else {
			doorDirectionAction[0].setChecked(true);
		}
	}
	
	@Override
	protected void initializeToolBar() {
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
		for(int i = 0; i < cranePostionAction.length; i++) {
			toolbarManager.add(cranePostionAction[i]);
		}
		// The named separator splits the crane radio group from the door group in the toolbar.
		toolbarManager.add(new Separator("DOOR"));
		for(int i = 0; i < doorDirectionAction.length; i++) {
			toolbarManager.add(doorDirectionAction[i]);
		}
	}
	
	@SuppressWarnings("unchecked")
	private void addSelectionAction(IAction action) {
		getActionRegistry().registerAction(action);
		getSelectionActions().add(action.getId());
	}

	@Override
	protected void buildBayView(int iBay) {		
	}

	@Override
	public void printAction() {
		
	}
	
	@Override
	public void excelAction() {
		
	}
	
	@Override
	public void CSVAction() {
		
	}
	
	@Override
	public void excelImportAction() {
		
	}
	
	@Override
	public void CSVImportAction() {
		
	}
	
	@Override
	public void CheckImportedList(ArrayList<String[]> arrayitem,
			boolean isInitalPasteRemainExcepted) {
		
	}

	public static void calculateSelectedBay(Rectangle rect)
	{
	
	}
	
	public BayMarqueeSelectionTool getSelectiontool()
	{
		// Returns the ManagerViewSelectionTool that the constructor made the active tool.
		return selectiontool;
	}
	
	public static ProfileModelController getController()
	{
		return controller;
	}

}
