/*
 * Gives a workbench view GEF's editor plumbing: an edit domain with its command stack, one
 * scrolling graphical viewer, an action registry and a selection synchronizer. The actions live in
 * the registry and are named in three id lists. updateActions refreshes each list when its trigger
 * fires: the command stack for stackActions, a selection while this part is active for
 * selectionActions, and firePropertyChange for propertyActions. init attaches the two listeners
 * and builds the actions, and dispose detaches them. getAdapter hands the viewer, stack, registry,
 * root part and root figure to callers that ask the part for them.
 */
package com.evratia.client.plan.vessel.bay.ui.tools;

import com.evratia.client.plan.vessel.AbstractParentView;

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
import org.eclipse.gef.ui.actions.RedoAction;
import org.eclipse.gef.ui.actions.SelectAllAction;
import org.eclipse.gef.ui.actions.UndoAction;
import org.eclipse.gef.ui.actions.UpdateAction;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.gef.ui.parts.SelectionSynchronizer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

/**
 * Base of the plan views that host one GEF graphical viewer (bay, pattern and vessel manager
 * views). The subclass sets the edit domain in its constructor; init registers the actions, and
 * createPartControl makes the viewer, which the subclass configures and fills. Undo and redo follow
 * the command stack, the selection actions follow the workbench selection.
 */
public abstract class BayGraphicalViewer extends AbstractParentView implements CommandStackListener, ISelectionListener {

	/**
	 * Null until the subclass calls setEditDomain; getCommandStack, setGraphicalViewer and dispose
	 * all read it without a check.
	 */
	private DefaultEditDomain editDomain;
	private GraphicalViewer graphicalViewer;
	private ActionRegistry actionRegistry;
	private SelectionSynchronizer synchronizer;
	/**
	 * The three lists hold action ids, which are the registry's keys, not the actions;
	 * updateActions looks each id up again on every refresh.
	 */
	private List selectionActions = new ArrayList();
	private List stackActions = new ArrayList();
	private List propertyActions = new ArrayList();

	/**
	 * Runs on every change of the stack, such as execute, undo or redo, and refreshes only the ids
	 * in stackActions, that is undo and redo.
	 */
	public void commandStackChanged(EventObject event) {
		updateActions(stackActions);
	}

	/**
	 * Configures the graphical viewer before it receives its contents.
	 */
	protected void configureGraphicalViewer() {
		// Runs after setGraphicalViewer in createGraphicalViewer, so the viewer and its control
		// exist here.
		getGraphicalViewer().getControl().setBackground(ColorConstants.listBackground);
	}

	/**
	 * Undo and redo go into stackActions so commandStackChanged keeps their enabled state current;
	 * select all is registered but put in no list, so updateActions never refreshes it.
	 */
	protected void createActions() {
		ActionRegistry registry = getActionRegistry();
		IAction action;

		action = new UndoAction(this);
		registry.registerAction(action);
		getStackActions().add(action.getId());

		action = new RedoAction(this);
		registry.registerAction(action);
		getStackActions().add(action.getId());

		action = new SelectAllAction(this);
		registry.registerAction(action);
	}

	/**
	 * The edit domain must be set first, because setGraphicalViewer adds the viewer to it.
	 */
	protected void createGraphicalViewer(Composite composite) {
		GraphicalViewer viewer = new ScrollingGraphicalViewer();
		viewer.createControl(composite);
		// Stored before configure and hook, which both read the viewer through getGraphicalViewer;
		// initializeGraphicalViewer comes last so the subclass fills a viewer that is already
		// styled and set as the site's selection provider.
		setGraphicalViewer(viewer);
		configureGraphicalViewer();
		hookGraphicalViewer();
		initializeGraphicalViewer();
	}

	public void createPartControl(Composite parent) {
		createGraphicalViewer(parent);
	}

	/**
	 * Undoes init: the two listeners go first so no stack or selection event reaches actions that
	 * are about to be disposed, and clearing the active tool lets it deactivate before the
	 * registry and the part go.
	 */
	public void dispose() {
		getCommandStack().removeCommandStackListener(this);
		getSite().getWorkbenchWindow().getSelectionService().removeSelectionListener(this);
		getEditDomain().setActiveTool(null);
		getActionRegistry().dispose();
		super.dispose();
	}

	/**
	 * The part's listeners are told first; only then are the actions in propertyActions
	 * recomputed.
	 */
	protected void firePropertyChange(int property) {
		super.firePropertyChange(property);
		updateActions(propertyActions);
	}

	public ActionRegistry getActionRegistry() {
		if (actionRegistry == null)
			actionRegistry = new ActionRegistry();
		return actionRegistry;
	}

	/**
	 * The root edit part and its figure are given only once createPartControl has made the viewer;
	 * before that, those requests fall through to the superclass.
	 */
	public <T> T getAdapter(Class<T> type) {
		if (type == GraphicalViewer.class)
			return type.cast(getGraphicalViewer());
		if (type == CommandStack.class)
			return type.cast(getCommandStack());
		if (type == ActionRegistry.class)
			return type.cast(getActionRegistry());
		if (type == EditPart.class && getGraphicalViewer() != null)
			return type.cast(getGraphicalViewer().getRootEditPart());
		if (type == IFigure.class && getGraphicalViewer() != null)
			return type.cast(((GraphicalEditPart) getGraphicalViewer().getRootEditPart()).getFigure());
		return super.getAdapter(type);
	}

	/**
	 * Asks the edit domain on each call, so the stack is the one of whatever domain is set at that
	 * moment.
	 */
	protected CommandStack getCommandStack() {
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
	 * Made lazily on first use; hookGraphicalViewer is where the viewer is added to it.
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
	 * The viewer is the site's selection provider, so the workbench selection is the cells picked
	 * in it.
	 */
	protected void hookGraphicalViewer() {
		getSelectionSynchronizer().addViewer(getGraphicalViewer());
		getSite().setSelectionProvider(getGraphicalViewer());
	}

	/**
	 * The actions are refreshed right after they are made, so their enabled states match the stack
	 * and the part from the start.
	 */
	protected void initializeActionRegistry() {
		createActions();
		updateActions(propertyActions);
		updateActions(stackActions);
	}

	/**
	 * setEditDomain must have run before this (in the subclass constructor).
	 */
	public void init(IViewSite site) throws PartInitException {
		// super.init stores the site, which getSite reads below; initializeActionRegistry runs
		// last, once both listeners are attached.
		super.init(site);
		getCommandStack().addCommandStackListener(this);
		getSite().getWorkbenchWindow().getSelectionService().addSelectionListener(this);
		initializeActionRegistry();
	}

	protected abstract void initializeGraphicalViewer();

	/**
	 * Called for selection changes in any part of the window, not only this one.
	 */
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// only if this part is the active part
		if (equals(getSite().getPage().getActivePart()))
			updateActions(selectionActions);
	}

	/**
	 * createActions registers the actions during init, so a registry set after init holds none of
	 * them, and dispose then disposes only the new one.
	 */
	protected void setActionRegistry(ActionRegistry registry) {
		actionRegistry = registry;
	}

	protected void setEditDomain(DefaultEditDomain ed) {
		editDomain = ed;
	}

	/**
	 * Before createPartControl there is no viewer, and the call does nothing.
	 */
	public void setFocus() {
		if (getGraphicalViewer() != null)
			getGraphicalViewer().getControl().setFocus();
	}

	/**
	 * The viewer joins the edit domain before it is stored, so a domain that is still null fails
	 * here and leaves graphicalViewer unset.
	 */
	protected void setGraphicalViewer(GraphicalViewer viewer) {
		getEditDomain().addViewer(viewer);
		this.graphicalViewer = viewer;
	}

	/**
	 * Ids with no registered action, or whose action is not an UpdateAction, are skipped.
	 */
	protected void updateActions(List actionIds) {
		ActionRegistry registry = getActionRegistry();
		Iterator iter = actionIds.iterator();
		while (iter.hasNext()) {
			// update is where an UpdateAction recomputes its state; for GEF's undo and redo, that
			// is whether the stack can undo or redo.
			IAction action = registry.getAction(iter.next());
			if (action instanceof UpdateAction) {
				((UpdateAction) action).update();
			}
		}
	}
}
