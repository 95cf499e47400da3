/*
 * Shared frame of the bay views: a GEF graphical viewer below an option strip, with the cell,
 * undo/redo, zoom and LI-option actions wired to it. Subclasses supply buildBayView, which every
 * hatch and zoom change calls with the current zoom and hatch. The BayArrangement made from the
 * vessel turns those values into bay and bridge layer models. The class-wide hatchIdx seeds each
 * new view's iSelHatch, and every hatch change writes it back. Each instance registers with
 * CntrChangeController when constructed and unregisters in dispose.
 */
package com.evratia.client.plan.vessel.bay.ui.part;

import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.vessel.bay.editparts.BayEditPartFactory;
import com.evratia.client.plan.vessel.bay.model.BayLayerModel;
import com.evratia.client.plan.vessel.bay.model.BridgeLayerModel;
import com.evratia.client.plan.vessel.bay.ui.actions.AbstractBayEditorAction;
import com.evratia.client.plan.vessel.bay.ui.actions.ShowLIOptionAction;
import com.evratia.client.plan.vessel.bay.ui.actions.ZoominAction;
import com.evratia.client.plan.vessel.bay.ui.actions.ZoomoutAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CellRedoAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CellUndoAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CntrChangeController;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CodAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CompleteMoveAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CompleteShiftingAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CopyLIAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CreateLIAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.EmptyCodAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.ExchangeAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.ICntrChangeListener;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.InquiryDetailAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.MakeShiftingAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.MoveAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.RemoveLIAction;
import com.evratia.client.plan.vessel.bay.ui.part.widgets.LIAttrComposite;
import com.evratia.client.plan.vessel.bay.ui.tools.BayDefaultEditDomain;
import com.evratia.client.plan.vessel.bay.ui.tools.BayGraphicalViewer;
import com.evratia.client.plan.vessel.bay.ui.tools.BayMarqueeSelectionTool;
import com.evratia.client.plan.vessel.bay.ui.util.BayArrangement;
import com.evratia.client.plan.vessel.bay.ui.util.BayContextMenuProvider;
import com.evratia.opus.cvp.model.Vessel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Base of the bay views (bay, hatch section, single bay, multi bay): one GEF viewer of bay layer
 * models built by BayArrangement, the LI option strip above it, zoom and undo/redo, and the cell
 * actions that run on the marquee selection (see AbstractCellAction). The hatch to show is kept
 * statically, so a view opened later shows the hatch chosen before.
 */
public abstract class AbstractBayView extends BayGraphicalViewer implements ICntrChangeListener {

	/**
	 * Shared by all bay views but read once per instance, when fields are initialised. Later
	 * changes do not move a view that is already open.
	 */
	private static int hatchIdx = 0;

	/**
	 * Read from the preference store when the view is constructed; redrawinZoom then keeps the
	 * current step here.
	 */
	public int zoom = PlanOption.getPrfStore().getInt("plan.zoom");
	protected int iSelHatch = hatchIdx;
	protected int dispViewType = DisplayConst.DISP_BAY_VIEW_HATCH;

	public Composite compositeBack;
	public Composite compositeMenu;
	public BayMarqueeSelectionTool selectiontool;

	private Vessel vessel;
	private BayArrangement arrange;
	private ShowLIOptionAction liOptionAction;

	public AbstractBayView() {
		// The marquee tool becomes the domain's active tool. selectiontool is public because the
		// cell actions read the plan button through part.selectiontool.
		BayDefaultEditDomain defaultEditDomain = new BayDefaultEditDomain(null);
		defaultEditDomain.setEditorPart(this);
		selectiontool = new BayMarqueeSelectionTool();
		defaultEditDomain.setActiveTool(selectiontool);
		setEditDomain(defaultEditDomain);

		// Registration happens at construction, so it is paired with the removal in dispose rather
		// than with createPartControl.
		CntrChangeController.getInstance().addSummaryListner(this);
	}

	public static int getHatchIdx() {
		return hatchIdx;
	}

	public static void setHatchIdx(int ihatch) {
		hatchIdx = ihatch;
	}

	/**
	 * The strip of LI options (compositeMenu) stands above the viewer; it is shown when the
	 * "plan.display.bay.option" preference is set and toggled by Show LI Option.
	 */
	@Override
	public void createPartControl(Composite parent) {
		// A one-column grid with no margins: the option strip on top at its preferred height, and
		// the viewer composite below taking the rest.
		compositeBack = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		compositeBack.setLayout(layout);

		compositeMenu = new Composite(compositeBack, SWT.NONE);
		compositeMenu.setLayout(new RowLayout());
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.heightHint = -10;
		compositeMenu.setLayoutData(gridData);
		new LIAttrComposite(compositeMenu, SWT.NONE);

		Composite compositeViewer = new Composite(compositeBack, SWT.NONE);
		compositeViewer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		compositeViewer.setLayout(new FillLayout());
		// The preference check below uses liOptionAction, which createActions must have set by the
		// time this returns.
		super.createPartControl(compositeViewer);

		if (PlanOption.getPrfStore().getBoolean("plan.display.bay.option")) {
			liOptionAction.setChecked(true);
			liOptionAction.run();
		}
	}

	@Override
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		// ScalableRootEditPart provides the printable layers that captureStowagePlan paints. The
		// context menu takes its actions from the registry filled in createActions.
		getGraphicalViewer().setRootEditPart(new ScalableRootEditPart());
		getGraphicalViewer().setEditPartFactory(new BayEditPartFactory());
		getGraphicalViewer().setContextMenu(new BayContextMenuProvider(getGraphicalViewer(), getActionRegistry()));
	}

	/**
	 * The cell actions are selection actions: a marquee selection updates them, and the first one
	 * whose rule fits the plan mode, the mouse button and the cell runs (AbstractCellAction).
	 */
	@Override
	protected void createActions() {
		ActionRegistry registry = getActionRegistry();
		IAction[] cellActions = { new CreateLIAction(this), new RemoveLIAction(this), new CopyLIAction(this),
				new MakeShiftingAction(this), new CompleteShiftingAction(this), new CodAction(this),
				new EmptyCodAction(this), new MoveAction(this), new CompleteMoveAction(this),
				new ExchangeAction(this), new InquiryDetailAction(this) };
		for (int i = 0; i < cellActions.length; i++) {
			// ActionRegistry keys actions by ID, so each cell action needs a unique ID for the
			// context menu to find it.
			registry.registerAction(cellActions[i]);
			getSelectionActions().add(cellActions[i].getId());
		}

		// Undo and redo are stack actions, updated when the command stack changes rather than when
		// the selection does.
		IAction action = new CellUndoAction(this);
		registry.registerAction(action);
		getStackActions().add(action.getId());
		action = new CellRedoAction(this);
		registry.registerAction(action);
		getStackActions().add(action.getId());

		// The zoom and LI-option actions are toolbar-only. They get this view as their target but
		// are never registered, so the context menu cannot offer them.
		AbstractBayEditorAction zoomin = new ZoominAction();
		zoomin.setActiveView(this);
		AbstractBayEditorAction zoomout = new ZoomoutAction();
		zoomout.setActiveView(this);
		liOptionAction = new ShowLIOptionAction();
		liOptionAction.setActiveView(this);

		IToolBarManager manager = getViewSite().getActionBars().getToolBarManager();
		manager.add(liOptionAction);
		manager.add(new Separator());
		manager.add(zoomin);
		manager.add(zoomout);
		manager.add(new Separator());
	}

	/**
	 * Subclasses rebuild the whole drawing for the given zoom step and hatch index.
	 */
	protected abstract void buildBayView(int iZoom, int iHatch);

	/**
	 * Shows another hatch (OpenBayViewAction on an open view).
	 */
	public void changeHatchIdx(int ihatch) {
		// Writing the static index as well makes the next bay view that opens start at this hatch.
		setHatchIdx(ihatch);
		iSelHatch = ihatch;
		buildBayView(zoom, iSelHatch);
	}

	/**
	 * Shows the hatch of the current bay.
	 */
	public void changeBayIdx() {
		// The hatch is taken from the current bay, so a current bay whose getHatchIdx is 5
		// rebuilds hatch 5 and writes 5 to the shared index.
		int ibay = OasisDataManager.getInstance().getCurrentBay();
		iSelHatch = OasisDataManager.getMyVessel().getBay(ibay).getHatchIdx();
		setHatchIdx(iSelHatch);
		buildBayView(zoom, iSelHatch);
	}

	/**
	 * Rebuilds the view at another zoom step (ZoominAction, ZoomoutAction).
	 */
	public void redrawinZoom(int izoom) {
		// Storing the step means later hatch changes also rebuild at this zoom.
		zoom = izoom;
		buildBayView(zoom, iSelHatch);
	}

	public void setVessel(Vessel vessel) {
		this.vessel = vessel;
		// Each vessel gets a fresh BayArrangement without the old size settings; setZoomSize sets
		// them again before a build.
		arrange = new BayArrangement(vessel);
	}

	public Vessel getVessel() {
		if (vessel == null) {
			setVessel(OasisDataManager.getMyVessel());
		}
		return vessel;
	}

	/**
	 * Sizes of the cells for the zoom step; the cell and LI texts follow the bay-view preferences.
	 */
	protected void setZoomSize(int izoom) {
		// Called only so that vessel and arrange exist, because getVessel takes OasisDataManager's
		// vessel on first use. arrange is therefore never null below.
		getVessel();
		arrange.setZoomSize(izoom);
		arrange.setDisplayBay(dispViewType);
		arrange.setDisplayCell(PlanOption.getPrfStore().getInt("plan.display.cell"));
		arrange.setDisplayLICell(PlanOption.getPrfStore().getInt("plan.display.cell.li"));
	}

	/**
	 * arrange exists only after setVessel or getVessel has run, and setZoomSize does the latter.
	 */
	protected BayLayerModel getBayLayerModel(int iBay, Point location) {
		return arrange.getBayLayerModel(iBay, location);
	}

	protected BayLayerModel getBayLayerModelB(int iBay, Point location) {
		return arrange.getBayLayerModelB(iBay, location);
	}

	protected BridgeLayerModel getBridgeLayerModel(Point location) {
		return arrange.getBridgeLayerModel(location);
	}

	/**
	 * Saves the drawing of the view as a PNG file the user names.
	 */
	protected void captureStowagePlan() {
		FileDialog dialog = new FileDialog(getSite().getShell(), SWT.SAVE);
		dialog.setFilterExtensions(new String[] { "*.png" });
		String path = dialog.open();
		if (path == null) return;

		// The printable layers hold the drawing without handles or selection feedback. When no
		// LayerManager is registered, the root figure is painted instead.
		LayerManager layers = (LayerManager) getGraphicalViewer().getEditPartRegistry().get(LayerManager.ID);
		IFigure figure = layers != null ? layers.getLayer(ScalableRootEditPart.PRINTABLE_LAYERS)
				: ((GraphicalEditPart) getGraphicalViewer().getRootEditPart()).getFigure();
		Rectangle r = figure.getBounds();
		// SWT refuses zero-sized images, so each side has a floor of 1 pixel: bounds of 0x300 give
		// a 1x300 image.
		Image image = new Image(getSite().getShell().getDisplay(), Math.max(r.width, 1), Math.max(r.height, 1));
		GC gc = new GC(image);
		SWTGraphics graphics = new SWTGraphics(gc);
		// For a figure whose bounds start at 20,40, this puts that point at the image's 0,0, so no
		// margin is left.
		graphics.translate(-r.x, -r.y);
		figure.paint(graphics);
		// The graphics and GC are released before the image data is read, and the image is
		// disposed only after saving.
		graphics.dispose();
		gc.dispose();
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { image.getImageData() };
		loader.save(path, SWT.IMAGE_PNG);
		image.dispose();
	}

	@Override
	public void dispose() {
		// Pairs with the constructor's addSummaryListner, so a closed view gets no more change
		// callbacks.
		CntrChangeController.getInstance().removeSummaryListner(this);
		super.dispose();
	}
}
