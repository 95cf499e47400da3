/*
 * Provides an abstract Eclipse view that hosts a GEF graphical viewer for one vessel bay, with a
 * menu row for picking, copying and pasting bays and a panel for lashing patterns. State is shared
 * through static ProfileOption settings (selected bay, copy source, plan mode, lashing direction,
 * cone mode) and through the vessel held by DataManager. The edit domain must be set through
 * setEditDomain before init, because init reaches the command stack through it; init then
 * registers the listeners and builds the actions. createGraphicalViewer later wires a new viewer
 * into that domain before the subclass fills it. Bay changes from the combo or the arrow buttons
 * call the subclass's buildBayView, refresh the deck row list and, in lashing mode, redraw the
 * lashing canvas.
 */
package com.evratia.client.define.vessel.ui.tools;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceImage;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.message.Messages;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.ui.part.LashingPatternCanvas;
import com.evratia.client.define.vessel.ui.util.BaySizeHelper;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.event.CellPasteListener;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.vessel.Bay;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CommandStackListener;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.PrintAction;
import org.eclipse.gef.ui.actions.RedoAction;
import org.eclipse.gef.ui.actions.SelectAllAction;
import org.eclipse.gef.ui.actions.UndoAction;
import org.eclipse.gef.ui.actions.UpdateAction;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.gef.ui.parts.SelectionSynchronizer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

/**
 * Subclasses supply initializeGraphicalViewer, which fills the viewer, and buildBayView, which
 * shows the bay at a combo index; the base class listens to its own command stack and to workbench
 * selection so it can refresh action enablement.
 */
public abstract class BayGraphicalViewer extends AbstractView implements CommandStackListener, ISelectionListener {
	private DefaultEditDomain editDomain;
	private GraphicalViewer graphicalViewer;
	private ActionRegistry actionRegistry;
	private SelectionSynchronizer synchronizer;
	/**
	 * Each of these three lists holds action ids, not actions; updateActions looks the ids up in
	 * the registry whenever the matching kind of event arrives.
	 */
	private List selectionActions = new ArrayList();
	private List stackActions = new ArrayList();
	private List propertyActions = new ArrayList();
	public Combo comboHatch;
	private Action lashingAction;
	/**
	 * Deck rows of the currently selected bay. It is refreshed on every bay change and handed to
	 * each new LashingPatternCanvas.
	 */
	private ArrayList rowList;
	/**
	 * Captured once, when the instance is created. redrawLashingCanvas and the bay combo use this
	 * reference, while the other methods fetch DataManager.getMyVessel() again on each call.
	 */
	private Vessel myVessel = DataManager.getMyVessel();
	public Composite parent;
	public Composite compositeLashing;
	public ScrolledComposite parentComp;
	protected int bayViewHeight;
	public Composite childComp;

	/**
	 * @see org.eclipse.gef.commands.CommandStackListener#commandStackChanged(java.util.EventObject)
	 */
	public void commandStackChanged(EventObject event) {
		// Only the undo and redo ids are in stackActions, so each execute, undo or redo refreshes
		// just their enablement and labels.
		updateActions(stackActions);
	}

	/**
	 * Configures the graphical viewer before it receives its contents.
	 */
	protected void configureGraphicalViewer() {
		getGraphicalViewer().getControl().setBackground(ColorConstants.listBackground);
	}

	protected void createActions() {
		ActionRegistry registry = getActionRegistry();
		IAction action;

		action = new UndoAction(this);
		registry.registerAction(action);
		// Registering the id in stackActions is what lets commandStackChanged refresh this action.
		// Select All and Print are registered below without being added to any list, so they are
		// never updated this way.
		getStackActions().add(action.getId());

		action = new RedoAction(this);
		registry.registerAction(action);
		getStackActions().add(action.getId());

		action = new SelectAllAction(this);
		registry.registerAction(action);

		// A check-box action flips its checked state before run is called, so run reads the new
		// state and switches the global plan mode to match.
		lashingAction = new Action(null, IAction.AS_CHECK_BOX) {
			public void run() {
				// plan mode 4 is lashing mode, 0 the general mode
				if(lashingAction.isChecked()){
					ProfileOption.setIPlanMode(ProfileOption.MODE_LASHING);
				}else{
					ProfileOption.setIPlanMode(ProfileOption.MODE_NONE);
				}
				redrawLashingCanvas();
			}
		};      
		lashingAction.setText("Lashing Mode");
		// The check state starts from the current global plan mode, so a view opened while lashing
		// mode is already active shows the box ticked.
		if(ProfileOption.MODE_LASHING == ProfileOption.getIPlanMode()){
			lashingAction.setChecked(true);
		}
		registry.registerAction(new PrintAction(this));
	}

	
	public void redrawLashingCanvas(){
		GridData gridDataLashing = new GridData(GridData.FILL,GridData.FILL, true, false);
		// The height hint is five times the fourth entry of CELL_AREA_HEIGHT. The data fills
		// horizontally but does not grab extra vertical space.
		gridDataLashing.heightHint = BaySizeHelper.CELL_AREA_HEIGHT[3]*5;

		// A canvas is drawn only when a lash pattern exists at the selected bay index; for
		// example, with three patterns and bay index 3 nothing happens. Each call creates a new
		// canvas inside compositeLashing, then lays out both that composite and the root parent so
		// the new size takes effect.
		if(myVessel.getLashPatternList().size() > ProfileOption.getSelecedBay()){
			LashingPatternCanvas lashingCanvas = new LashingPatternCanvas((LashPattern) myVessel.getLashPatternList().get(ProfileOption.getSelecedBay()), rowList, 3);
			lashingCanvas.createLashingControl(compositeLashing); 
			compositeLashing.setLayoutData(gridDataLashing);
			compositeLashing.layout(true);
			parent.layout(true);
		}

	}

	protected void initializeToolBar() {
		getViewSite().getActionBars().getToolBarManager();
	}
	


	protected void createGraphicalViewer(Composite composite) {
		GraphicalViewer viewer = new ScrollingGraphicalViewer();
		viewer.createControl(composite);
		viewer.getControl().addMouseWheelListener(new MouseWheelListener() {
			public void mouseScrolled(MouseEvent e) {
				// Ctrl+Shift+wheel scrolls the enclosing scrolled composite
				if(e.stateMask == (SWT.CTRL | SWT.SHIFT) && e.button == 0x0){
					ScrolledComposite pcomposite = (ScrolledComposite) composite.getParent().getParent();
					if(pcomposite.getVerticalBar().isVisible()){
						int nSelect = pcomposite.getVerticalBar().getSelection();
						// Each wheel event moves the bar by 3 regardless of how many notches
						// e.count reports: positive counts scroll up, others scroll down. For
						// example, selection 10 with a positive count becomes 7.
						if (e.count > 0){
							pcomposite.getVerticalBar().setSelection(nSelect-3);
						}else{
							pcomposite.getVerticalBar().setSelection(nSelect+3);
						}
						Point oldPoint = composite.getParent().getLocation();
						// The selection is read back because SWT clamps setSelection to the bar's
						// range; moving the content to minus the clamped value (for example y =
						// -7) keeps it aligned with the bar.
						int nScrollSelect = pcomposite.getVerticalBar().getSelection();
						composite.getParent().setLocation(oldPoint.x,-nScrollSelect);
					}
				}
			}
		});
		// The order matters: setGraphicalViewer adds the viewer to the edit domain, the configure
		// and hook steps read it back through getGraphicalViewer, and only then does the subclass
		// fill it.
		setGraphicalViewer(viewer);
		configureGraphicalViewer();
		hookGraphicalViewer();
		initializeGraphicalViewer();
	}

	/**
	 * Builds a scrolled composite containing a one-column grid composite for the subclass to fill.
	 * rowList is loaded only when the vessel has at least one bay; the cast requires the deck row
	 * list to be an ArrayList, and the selected bay index must be within the bay list.
	 */
	public void createPartControl(Composite parent) {
		this.parent = parent;
		parent.setLayout(new FillLayout());
		this.parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		childComp = new Composite(parentComp,SWT.NONE);
		childComp.setLayout(new GridLayout(1,false));

		if(DataManager.getMyVessel().getBayList().size() > 0){
			this.rowList = (ArrayList) DataManager.getMyVessel().getBayList().get(ProfileOption.getSelecedBay()).getDeckRowList();
		}
	}

	/**
	 * SWT keeps radio buttons that share a parent mutually exclusive. Each button stores its
	 * direction code, redraws the lashing canvas and fires the bay change event. Preselecting "All
	 * (Fore)" does not run its listener, so the stored direction is not set by that call.
	 */
	private void createLashingMenu(Composite composite_btns){
		final Button btn_all = new Button(composite_btns,SWT.RADIO);
		btn_all.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				ProfileOption.setLashingDir("L");
	        	redrawLashingCanvas();
	        	DataManager.occureBayInformationChangeEvent();
			}
		});
		btn_all.setBackground(ColorConstants.white);
		btn_all.setText("All (Fore)");
		btn_all.setSelection(true);
		Button btn_fore = new Button(composite_btns,SWT.RADIO);
		btn_fore.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				ProfileOption.setLashingDir("F");
	        	redrawLashingCanvas();
	        	DataManager.occureBayInformationChangeEvent();
			}
		});
		btn_fore.setBackground(ColorConstants.white);
		btn_fore.setText("Fore");

		Button btn_after = new Button(composite_btns,SWT.RADIO);
		btn_after.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				ProfileOption.setLashingDir("A");
	        	redrawLashingCanvas();
	        	DataManager.occureBayInformationChangeEvent();
			}
		});
		btn_after.setBackground(ColorConstants.white);
		btn_after.setText("After");
	}

	private void copyHold(){
		Bay pBay = DataManager.getMyVessel().getBay(ProfileOption.getSelecedBay());
		Bay cBay = DataManager.getMyVessel().getBay(ProfileOption.getCopyedBay());    			
		pBay.setHoldCellList(cBay.getHoldCellList());
		pBay.setHoldRowList(cBay.getHoldRowList());
		pBay.setHoldRows(cBay.getHoldRows());
		pBay.setBaseTier(cBay.getBaseTier());
		pBay.setHoldTierList(cBay.getHoldTierList());

		// Copies only the slot entries whose column index is at or above the vessel's maximum deck
		// tier. For example, with a maximum deck tier of 4 and a row of 10 entries, indexes 4 to 9
		// are taken from the source bay.
		for(int i=0;i<pBay.getSlots().length;i++){
			for(int j=0;j<pBay.getSlots()[i].length; j++){
				if(j >= DataManager.getMyVessel().getDVesselDTO().getMaxDeckTier()){
					pBay.getSlots()[i][j] = cBay.getSlots()[i][j];
				}
			}

		}
	}

	private void copyDeck(){
		Bay pBay = DataManager.getMyVessel().getBay(ProfileOption.getSelecedBay());
		Bay cBay = DataManager.getMyVessel().getBay(ProfileOption.getCopyedBay());    			
		pBay.setHoldCellList(cBay.getHoldCellList());
		pBay.setHoldRowList(cBay.getHoldRowList());
		pBay.setHoldRows(cBay.getHoldRows());
		pBay.setBaseTier(cBay.getBaseTier());
		pBay.setHoldTierList(cBay.getHoldTierList());

		for(int i=0;i<pBay.getSlots().length;i++){
			for(int j=0;j<pBay.getSlots()[i].length; j++){
				// Here the test is reversed: with a maximum deck tier of 4, only indexes 0 to 3
				// are copied from the source bay.
				if(j < DataManager.getMyVessel().getDVesselDTO().getMaxDeckTier()){
					pBay.getSlots()[i][j] = cBay.getSlots()[i][j];
				}
			}
		}
	}

	private void copyHatchcover(){
		Bay pBay = DataManager.getMyVessel().getBay(ProfileOption.getSelecedBay());
		Bay cBay = DataManager.getMyVessel().getBay(ProfileOption.getCopyedBay());    			
		// Only the hatch type is taken from the copy source bay; all other bay data stays as it
		// was.
		pBay.setGHatchType(cBay.getGHatchType());
	}


	public void createMenuControl(Composite parent, boolean isConeAction) {
		Label lblBayNo = new Label(parent,SWT.NONE);
		lblBayNo.setText("Bay No. ");
		lblBayNo.setBackground(ColorConstants.white);

		comboHatch = new Combo(parent,SWT.READ_ONLY);
		GridData gd_comboHatch = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gd_comboHatch.widthHint = 54;
		comboHatch.setLayoutData(gd_comboHatch);
		// The combo gets one entry per bay index up to getMaxBay, in index order, so the selection
		// index can be passed straight to buildBayView. A null or empty bay number shows as an
		// empty item rather than failing.
		for(int i=0;i<myVessel.getDVesselDTO().getMaxBay();i++){
			String text = NullChecker.fixNullOrEmpty(myVessel.getBay(i).getBayNo(),"");
			comboHatch.add(text);
		}
		comboHatch.select(0);

		comboHatch.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent evt){
				ProfileOption.initializationRows();
				// buildBayView runs before rowList is refreshed, so the deck rows are read for
				// whatever bay ProfileOption reports as selected once the view is rebuilt. Focus
				// then returns to the viewer, which the combo took when it was used.
				buildBayView(comboHatch.getSelectionIndex());
				if(DataManager.getMyVessel().getBayList().size() > 0){
					rowList = (ArrayList) DataManager.getMyVessel().getBayList().get(ProfileOption.getSelecedBay()).getDeckRowList();
				}
				if(ProfileOption.MODE_LASHING == ProfileOption.getIPlanMode()){
					redrawLashingCanvas();
				}
				getGraphicalViewer().getControl().setFocus();
			}
		});

		ToolBar toolBar = new ToolBar(parent, SWT.FLAT);
		toolBar.setBackground(ColorConstants.white);

		ToolItem tool_prev = new ToolItem(toolBar, SWT.PUSH);
		tool_prev.setImage(ResourceImage.getImage("/icons/up.ico"));
		tool_prev.setToolTipText("Previous");
		tool_prev.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent evt){
				// At the first bay the index stays at 0, but the view is still reset and rebuilt.
				// If the combo has no items, getSelectionIndex returns -1 and that value reaches
				// buildBayView.
				if(comboHatch.getSelectionIndex() > 0){
					comboHatch.select(comboHatch.getSelectionIndex()-1);
				}
				ProfileOption.initializationRows();
				buildBayView(comboHatch.getSelectionIndex());
				if(DataManager.getMyVessel().getBayList().size() > 0){
					rowList = (ArrayList) DataManager.getMyVessel().getBayList().get(ProfileOption.getSelecedBay()).getDeckRowList();
				}
				if(ProfileOption.MODE_LASHING == ProfileOption.getIPlanMode()){
					redrawLashingCanvas();
				}
			}
		});

		ToolItem tool_next = new ToolItem(toolBar, SWT.PUSH);
		tool_next.setImage(ResourceImage.getImage("/icons/down.ico"));
		tool_next.setToolTipText("Next");
		tool_next.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent evt){
				// Stops at the last item: with 12 bays, index 11 stays at 11 and the view is
				// simply rebuilt.
				if(comboHatch.getSelectionIndex() < comboHatch.getItemCount() - 1){
					comboHatch.select(comboHatch.getSelectionIndex()+1);
				}
				ProfileOption.initializationRows();
				buildBayView(comboHatch.getSelectionIndex());
				if(DataManager.getMyVessel().getBayList().size() > 0){
					rowList = (ArrayList) DataManager.getMyVessel().getBayList().get(ProfileOption.getSelecedBay()).getDeckRowList();
				}
				if(ProfileOption.MODE_LASHING == ProfileOption.getIPlanMode()){
					redrawLashingCanvas();
				}
			}
		});


		new ToolItem(toolBar, SWT.SEPARATOR);

		final ToolItem copy = new ToolItem(toolBar, SWT.PUSH);
		copy.setImage(ICF.getImage("option/Define_palette_pattern_copy.png"));
		copy.setToolTipText("Copy");
		copy.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent evt){
				// Copy only records the selected bay index as the paste source. Nothing is copied
				// until Paste is pressed.
				ProfileOption.setCopyedBay(ProfileOption.getSelecedBay());
			}
		});



		final ToolItem paste = new ToolItem(toolBar, SWT.PUSH);
		paste.setImage(ICF.getImage("option/Define_palette_pattern_paste.png"));
		paste.setToolTipText("Paste");
		paste.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent evt){
				// flags choose which parts (deck, hold, hatch cover) are pasted
				CellPasteListener cellPaste = new CellPasteListener();
				// Flags 0, 1 and 2 are checked independently and in that order: deck, hold, hatch
				// cover. The bay change event fires even when no flag is set.
				if(ProfileOption.getCopyBay()[0]){
					cellPaste.copyDeck();
				}
				if(ProfileOption.getCopyBay()[1]){
					cellPaste.copyHold();
				}
				if(ProfileOption.getCopyBay()[2]){
					cellPaste.copyHatchcover();
				}
	        	DataManager.occureBayInformationChangeEvent();
			}
		});


		if(isConeAction){
			
			new ToolItem(toolBar, SWT.SEPARATOR);
			
			ToolItem tItemCone  = new ToolItem (toolBar, SWT.CHECK);
			tItemCone.setImage(ResourceImage.getImage("/icons/cone.png"));
			tItemCone.setToolTipText("Cone Mode");
			tItemCone.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent evt){
					// The global flag is toggled rather than read from the tool item. The next
					// line starts the check state from that flag, so the two agree as long as
					// nothing else changes the flag.
					ProfileOption.setConeMode(!ProfileOption.isConeMode());
				}
			});
			tItemCone.setSelection(ProfileOption.isConeMode());
		}

	}



	public void dispose() {
		// Undoes what init registered: the command stack and selection listeners are removed and
		// the active tool is cleared. The actions are disposed before the workbench disposes the
		// part.
		getCommandStack().removeCommandStackListener(this);
		getSite().getWorkbenchWindow().getSelectionService().removeSelectionListener(this);
		getEditDomain().setActiveTool(null);
		getActionRegistry().dispose();
		super.dispose();
	}

	/**
	 * Always throws; isSaveAsAllowed returns false, so the workbench does not offer Save As for
	 * this part.
	 */
	public void doSaveAs() {
		throw new RuntimeException("doSaveAs must be overridden"); //$NON-NLS-1$
	}

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#firePropertyChange(int)
	 */
	protected void firePropertyChange(int property) {
		super.firePropertyChange(property);
		// Runs after the workbench has been notified, then refreshes every action whose id is
		// listed in propertyActions.
		updateActions(propertyActions);
	}

	/**
	 * Returns the ActionRegistry used by this part.
	 * 
	 * @return ActionRegistry
	 */
	public ActionRegistry getActionRegistry() {
		if (actionRegistry == null)
			actionRegistry = new ActionRegistry();
		return actionRegistry;
	}

	/**
	 * EditPart and IFigure are resolved only once the viewer exists; before that, those requests
	 * fall through to the superclass. The CommandStack case requires the edit domain to be set.
	 */
	public Object getAdapter(Class type) {
		if (type == GraphicalViewer.class)
			return getGraphicalViewer();
		if (type == CommandStack.class)
			return getCommandStack();
		if (type == ActionRegistry.class)
			return getActionRegistry();
		if (type == EditPart.class && getGraphicalViewer() != null)
			return getGraphicalViewer().getRootEditPart();
		if (type == IFigure.class && getGraphicalViewer() != null)
			return ((GraphicalEditPart) getGraphicalViewer().getRootEditPart()).getFigure();
		return super.getAdapter(type);
	}

	protected CommandStack getCommandStack() {
		// Throws NullPointerException if setEditDomain has not been called yet.
		return getEditDomain().getCommandStack();
	}

	protected DefaultEditDomain getEditDomain() {
		return editDomain;
	}

	protected GraphicalViewer getGraphicalViewer() {
		return graphicalViewer;
	}

	protected List getPropertyActions() {
		return propertyActions;
	}

	protected List getSelectionActions() {
		return selectionActions;
	}

	/**
	 * Returns an instance of SelectionSynchronizer which this part will use as
	 * the ISelectionProvider for its PartSite.
	 * 
	 * @return The SelectionSynchronizer
	 */
	protected SelectionSynchronizer getSelectionSynchronizer() {
		if (synchronizer == null)
			synchronizer = new SelectionSynchronizer();
		return synchronizer;
	}

	protected List getStackActions() {
		return stackActions;
	}

	/**
	 * Hooks the GraphicalViewer to the rest of the view. The viewer is added
	 * to the SelectionSynchronizer, which can be used to keep several viewers
	 * in sync. The viewer is also registered as the ISelectionProvider for the
	 * site.
	 */
	protected void hookGraphicalViewer() {
		getSelectionSynchronizer().addViewer(getGraphicalViewer());
		getSite().setSelectionProvider(getGraphicalViewer());
	}

	protected void initializeActionRegistry() {
		// createActions fills stackActions with the undo and redo ids, so the two updates that
		// follow give those actions their correct initial enablement.
		createActions();
		initializeToolBar();
		updateActions(propertyActions);
		updateActions(stackActions);
	}

	public void init(IViewSite site) throws PartInitException {
		super.init(site);
		setSite(site);
		// The listeners registered here are removed in dispose. initializeActionRegistry builds
		// the actions at this point, before any part control or viewer exists.
		getCommandStack().addCommandStackListener(this);
		getSite().getWorkbenchWindow().getSelectionService().addSelectionListener(this);
		initializeActionRegistry();
		
	}

	protected abstract void initializeGraphicalViewer();

	public boolean isDirty() {
		// The dirty state is the command stack's: it is true once commands have run since the
		// stack was last marked saved.
		return getCommandStack().isDirty();
	}

	public boolean isSaveAsAllowed() {
		return false;
	}


	/**
	 * @see org.eclipse.ui.ISelectionListener#selectionChanged(org.eclipse.ui.IWorkbenchPart,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// react to selection
		// only if this part is the active part
		if (equals(getSite().getPage().getActivePart()))
			updateActions(selectionActions);
	}

	protected void setActionRegistry(ActionRegistry registry) {
		actionRegistry = registry;
	}

	protected void setEditDomain(DefaultEditDomain ed) {
		editDomain = ed;
	}

	public void setFocus() {
		super.setFocus();
		// Requires createGraphicalViewer to have run, since the viewer is read without a null
		// check.
		getGraphicalViewer().getControl().setFocus();
	}

	protected void setGraphicalViewer(GraphicalViewer viewer) {
		// hook the viewer into the EditDomain
		getEditDomain().addViewer(viewer);
		this.graphicalViewer = viewer;
	}

	protected void updateActions(List actionIds) {
		ActionRegistry registry = getActionRegistry();
		Iterator iter = actionIds.iterator();

		while (iter.hasNext()) {
			// An id with no registered action returns null and fails the instanceof test, so only
			// UpdateAction instances are refreshed and every other id is skipped.
			IAction action = registry.getAction(iter.next());
			if (action instanceof UpdateAction) {
				((UpdateAction) action).update();
			}
		}
	}

	protected abstract void buildBayView(int i);
	
	/**
	 * Acts only on mouse up: it calls saveAction, then opens an information dialog with no parent
	 * shell. Mouse down and double-click are ignored.
	 */
	class SaveMouseListener implements MouseListener{

		public void mouseDoubleClick(MouseEvent e) {
			
		}

		public void mouseDown(MouseEvent e) {
			
		}

		public void mouseUp(MouseEvent e) {			
			saveAction();
			MessageDialog.openInformation(null, Messages.Information, Messages.SaveSuccess);
		}		
	}
}
