/*
 * Shows the deck part of one bay of the current vessel as a GEF diagram for lashing work, and
 * rebuilds it when the data manager reports changes. The constructor sets up an edit domain with a
 * marquee selection tool, switches the shared plan mode to lashing, sizes the canvas from the
 * vessel's tiers and registers the view as a listener; dispose unregisters it. createPartControl
 * lays out a header row, the diagram area and a lashing area, then creates the viewer. Each
 * rebuild replaces the viewer contents with a fresh root model holding one deck bay model built by
 * BayArrangement at zoom 3.
 */
package com.evratia.client.define.vessel.ui.part;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.ui.IVesselListener;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.editpart.BayEditPartFactory;
import com.evratia.client.define.vessel.model.BayModel;
import com.evratia.client.define.vessel.model.RootLayerModel;
import com.evratia.client.define.vessel.ui.tools.BayDefaultEditDomain;
import com.evratia.client.define.vessel.ui.tools.BayGraphicalViewer;
import com.evratia.client.define.vessel.ui.tools.BayMarqueeSelectionTool;
import com.evratia.client.define.vessel.ui.util.BayArrangement;
import com.evratia.client.define.vessel.ui.util.BaySizeHelper;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.opus.cvp.model.Vessel;

import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class LashingView extends BayGraphicalViewer implements IVesselListener {

	public static final String ID = "com.evratia.client.define.vessel.ui.part.LashingView"; //$NON-NLS-1$
	public static final String TITLE = "Lashing Pattern"; //$NON-NLS-1$

	private ScalableRootEditPart rootEditPart;

	private BayMarqueeSelectionTool selectiontool;

	private BayArrangement arrange;

	private GraphicalViewer viewer;

	private Vessel myVessel;

	public LashingView() {

		super();
		BayDefaultEditDomain bayDefaultEditDomain = new BayDefaultEditDomain(null);
		bayDefaultEditDomain.setEditorPart(this);

		ProfileOption.setIPlanMode(ProfileOption.MODE_LASHING);

		rootEditPart = new ScalableRootEditPart();
		selectiontool = new BayMarqueeSelectionTool();
		bayDefaultEditDomain.setActiveTool(selectiontool);

		this.setEditDomain(bayDefaultEditDomain);

		myVessel = DataManager.getMyVessel();

		// Height covers only the tiers above the hold: with a max tier of 10 and a max hold tier
		// of 6 it is 4 rows of CELL_AREA_HEIGHT[5], and it later becomes the height hint of the
		// diagram area.
		bayViewHeight = (myVessel.getDVesselDTO().getMaxTier() - myVessel.getDVesselDTO().getMaxHoldTier())
				* BaySizeHelper.CELL_AREA_HEIGHT[5];

		arrange = new BayArrangement(myVessel);

		// Registers for the change callbacks handled below; dispose undoes this registration.
		DataManager.setDataManagerListener(this);

	}

	@Override
	public void dispose() {
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}

	@Override
	public void setFocus() {
		super.setFocus();
		// Plan mode is held statically in ProfileOption, so it is set again whenever this view
		// gains focus, in case another view changed it meanwhile.
		ProfileOption.setIPlanMode(ProfileOption.MODE_LASHING);
	}

	@Override
	public void createPartControl(Composite parent) {

		super.createPartControl(parent);

		Composite compositeHeader = new Composite(childComp, SWT.FLAT);
		// Seven columns per header row; the menu controls and the five empty labels fill the cells
		// from left to right.
		compositeHeader.setLayout(new GridLayout(7, false));

		GridData gridDataHeader = new GridData(SWT.LEFT, SWT.FILL, true, false);
		gridDataHeader.heightHint = 28;
		compositeHeader.setLayoutData(gridDataHeader);
		compositeHeader.setBackground(ColorConstants.white);

		createMenuControl(compositeHeader, false);

		Label labelLashing = new Label(compositeHeader, SWT.NONE);

		Label labelDummy6 = new Label(compositeHeader, SWT.NONE);
		Label labelDummy7 = new Label(compositeHeader, SWT.NONE);
		Label labelDummy8 = new Label(compositeHeader, SWT.NONE);

		Label labelDummy9 = new Label(compositeHeader, SWT.NONE);

		Composite compositeGraphicalViewer = new Composite(childComp, SWT.NONE);
		compositeGraphicalViewer.setLayout(new GridLayout(1, false));
		GridData gd_compositeGraphicalViewer = new GridData(SWT.FILL, SWT.FILL, false, false);
		gd_compositeGraphicalViewer.horizontalSpan = 2;
		gd_compositeGraphicalViewer.widthHint = 900;
		// The diagram area is fixed at 900 pixels wide and as tall as the deck tiers computed in
		// the constructor.
		gd_compositeGraphicalViewer.heightHint = bayViewHeight;

		compositeGraphicalViewer.setLayoutData(gd_compositeGraphicalViewer);
		// This FillLayout replaces the GridLayout set above, so the single viewer control fills
		// the whole area.
		compositeGraphicalViewer.setLayout(new FillLayout());

		compositeLashing = new Composite(childComp, SWT.NONE);
		// RowLayout places the children of the lashing area in a row that wraps when space runs
		// out.
		compositeLashing.setLayout(new RowLayout());

		GridData gridDataLashing = new GridData(SWT.LEFT, SWT.TOP, true, false);
		gridDataLashing.verticalSpan = 2;
		gridDataLashing.heightHint = -10;

		compositeLashing.setLayoutData(gridDataLashing);

		/** 1. Visual Part */
		createGraphicalViewer(compositeGraphicalViewer);

		setSelectionListner(parent);

		createCenterButton(childComp);

		// Packing sizes the child composite to its contents before it becomes the content of
		// parentComp.
		childComp.pack();

		parentComp.setContent(childComp);

	}

	@Override
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		viewer = getGraphicalViewer();
		// The root and factory must be in place before any contents are set, since setContents
		// builds edit parts through the factory.
		viewer.setRootEditPart(rootEditPart);
		viewer.setEditPartFactory(new BayEditPartFactory());

	}

	@Override
	protected void initializeGraphicalViewer() {
		// The first display shows bay 0 at zoom 3 without moving, then redraws the lashing canvas.
		buildBayView(3, 0, false);
		redrawLashingCanvas();
	}

	protected void buildBayView(int iZoom, int iBay, boolean bMove) {
		try {

			ProfileOption.setSelecedBay(iBay);

			RootLayerModel rootModel = new RootLayerModel();

			arrange.setZoomSize(iZoom);

			// Only the deck layer of the bay is built, placed at the origin of the root model.
			BayModel bayModel = getBayLayerModel(iBay, new Point(0, 0), bMove);
			rootModel.addChild(bayModel);

			getGraphicalViewer().setContents(rootModel);
		} catch (Exception e) {
		}
	}

	@Override
	protected void createActions() {
		super.createActions();
	}

	private BayModel getBayLayerModel(int iBay, Point position, boolean bMove) {
		return arrange.getBayLayerModel_Deck(iBay, position, bMove);

	}

	@Override
	protected void buildBayView(int iBay) {

		buildBayView(3, iBay, false);

	}

	public BayMarqueeSelectionTool getSelectiontool() {
		return selectiontool;
	}

	public void setSelectiontool(BayMarqueeSelectionTool _selectiontool) {
		selectiontool = _selectiontool;
	}

	@Override
	public void changeBayInformation() {

		// Bay changes redraw the bay currently stored in ProfileOption and pass bMove as true,
		// unlike the initial build.
		buildBayView(3, ProfileOption.getSelecedBay(), true);
	}

	@Override
	public void changeTankInformation() {
	}

	@Override
	public void changeVesselCode() {

		myVessel = DataManager.getMyVessel();
		arrange = new BayArrangement(myVessel);

		// After a vessel change the view is rebuilt from bay 0 with the new arrangement.
		initializeGraphicalViewer();
	}

	/**
	 * The remaining listener callbacks do nothing in this view, and logicCheckAction always
	 * returns false.
	 */
	@Override
	public void CheckImportedList(ArrayList<String[]> hashList, boolean bIsExcel) {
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
	}

	@Override
	public void excelAction() {
	}

	@Override
	public void excelImportAction() {
	}

	@Override
	public boolean logicCheckAction() {
		return false;
	}

	@Override
	public void printAction() {
	}

	@Override
	public void selectHatch(int iHatch) {
	}

	@Override
	public void setErrorItem(ErrorMessageModel model) {
	}

}
