/*
 * Shows a model's port targets (maximum trim, target GM, minimum GM and maximum crane quantity) in
 * an editable Nebula grid and saves them back through ModelManagerServer. setInput clears the grid
 * and fills it from a list of ModelTargetListDomain. Each of the four columns reads one getter and
 * is edited through its own TextEditingSupport bound to that column's index. The save toolbar
 * button calls SaveData, which reads the displayed text of the first grid row and merges it with
 * that row's other domain values in the shared map. It then sends the update and asks the
 * CreateModelView to reload.
 */
package com.evratia.client.opti.ui.composite;

import com.evratia.client.common.Activator;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.opti.ui.view.CreateModelView;
import com.evratia.client.opti.ui.view.editor.TextEditingSupport;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.opti.domain.ModelTargetListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.jface.gridviewer.GridViewerEditor;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * <p>
 * Condition Composite: edits the trim, GM and crane quantity targets of a model
 * </p>
 */
public class ConditionComposite extends Composite {

	/* instance fields */
	private final FormToolkit			toolkit		= new FormToolkit(Display.getCurrent());
	private GridTableViewer				gridTableViewer= null;
	private ColumnHeaderRenderer 		headerRenderer = new ColumnHeaderRenderer();
	/**
	 * Reassigned once per column in the constructor, so after construction it holds only the crane
	 * quantity editor. Each column keeps its own instance through setEditingSupport.
	 */
	private TextEditingSupport			textEditor	= null;
	/**
	 * Parameter map reused by every save. Each call writes the same keys again, so no earlier
	 * value survives under a key.
	 */
	private HashMap<String, Object> 	map 		= new HashMap<String, Object>();
	/**
	 * Captured at construction and used only as the parent for error messages.
	 */
	private IWorkbenchWindow 			window		= PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private CreateModelView				modelView	= null;
	
	/**
	 * Create the main frame.
	 * 
	 * @param parent
	 * @param style
	 */
	public ConditionComposite(Composite parent, int style, final CreateModelView createModelView) {
		super(parent, style);

		// The toolkit is created together with this composite, so it is disposed when the
		// composite is disposed.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(final DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		setLayout(new GridLayout(1, false));
		this.modelView = createModelView;
		
		gridTableViewer	= new GridTableViewer(this, SWT.BORDER);
		Grid grid		= gridTableViewer.getGrid();
		grid.setCellSelectionEnabled(true);
		grid.setHeaderVisible(true);
		
		@SuppressWarnings("unused")
		int rowHeight=grid.getItemHeight();
		@SuppressWarnings("unused")
		int lineWidth = grid.getItemHeaderWidth();
		
		grid.setLineColor(ResourceManager.getColor(200, 200, 200));
		
		// create support edit action
		ColumnViewerEditorActivationStrategy actSupport = new ColumnViewerEditorActivationStrategy(gridTableViewer) {
			@Override
			protected boolean isEditorActivationEvent(ColumnViewerEditorActivationEvent event) {
				// Editing starts on tab traversal, a single click on a cell, the Enter key, or a
				// programmatic request. Other key presses do not open an editor.
				return event.eventType == ColumnViewerEditorActivationEvent.TRAVERSAL	// traversal
						|| event.eventType == ColumnViewerEditorActivationEvent.MOUSE_CLICK_SELECTION // single click
						|| (event.eventType == ColumnViewerEditorActivationEvent.KEY_PRESSED && event.keyCode == SWT.CR) 
						|| event.eventType == ColumnViewerEditorActivationEvent.PROGRAMMATIC;
			}
		};
		
		// set support event
		int feature = GridViewerEditor.TABBING_MOVE_TO_ROW_NEIGHBOR
						| GridViewerEditor.TABBING_VERTICAL		// tab key
						| GridViewerEditor.TABBING_HORIZONTAL	// tab key
						| GridViewerEditor.KEYBOARD_ACTIVATION;
		// create and set 
		GridViewerEditor.create(gridTableViewer, actSupport, feature);
		
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grid.setLayoutData(gd_grid);
		toolkit.paintBordersFor(grid);
		
		// get trim attached editable
		textEditor = new TextEditingSupport(gridTableViewer, 0);
		
		// The index passed to TextEditingSupport above matches this column's position, 0 for trim.
		// SaveData reads the same positions back with getText.
		GridViewerColumn gridViewerColumn_trim = new GridViewerColumn(gridTableViewer, SWT.RIGHT);
		GridColumn gridColumn_trim = gridViewerColumn_trim.getColumn();
		gridColumn_trim.setWidth(110);
		gridColumn_trim.setText("Trim         ");
		gridColumn_trim.setHeaderRenderer(headerRenderer);
		gridViewerColumn_trim.setEditingSupport(textEditor);
		
		gridViewerColumn_trim.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// Every element in the input must be a ModelTargetListDomain, or this cast throws
				// while the grid is being labelled.
				ModelTargetListDomain domain = (ModelTargetListDomain)element;
				return domain.getMaxTrimVal();
			}
		});
		
		// get target gm attached editable
		textEditor = new TextEditingSupport(gridTableViewer, 1);
		
		GridViewerColumn gridViewerColumn_targetGm = new GridViewerColumn(gridTableViewer, SWT.RIGHT);
		GridColumn gridColumn_trrgetGm = gridViewerColumn_targetGm.getColumn();
		gridColumn_trrgetGm.setWidth(110);
		gridColumn_trrgetGm.setText("Target GM     ");
		gridColumn_trrgetGm.setHeaderRenderer(headerRenderer);
		gridViewerColumn_targetGm.setEditingSupport(textEditor);
		
		gridViewerColumn_targetGm.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				ModelTargetListDomain domain = (ModelTargetListDomain)element;
				return domain.getTgtGmVal();
			}
		});
		
		// get minGm attached editable
		textEditor = new TextEditingSupport(gridTableViewer, 2);
		
		GridViewerColumn gridViewerColumn_minGm = new GridViewerColumn(gridTableViewer, SWT.RIGHT);
		GridColumn gridColumn_minGm = gridViewerColumn_minGm.getColumn();
		gridColumn_minGm.setWidth(110);
		gridColumn_minGm.setText("Min GM       ");
		gridColumn_minGm.setHeaderRenderer(headerRenderer);
		gridViewerColumn_minGm.setEditingSupport(textEditor);
		
		gridViewerColumn_minGm.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				ModelTargetListDomain domain = (ModelTargetListDomain)element;
				return domain.getDfltGmVal();
			}
		});
		
		// get crane quantity attached editable
		textEditor = new TextEditingSupport(gridTableViewer, 3);
		
		GridViewerColumn gridViewerColumn_cq = new GridViewerColumn(gridTableViewer, SWT.RIGHT);
		GridColumn gridColumn_cq = gridViewerColumn_cq.getColumn();
		gridColumn_cq.setWidth(110);
		gridColumn_cq.setText("Crane Quantity   ");
		gridColumn_cq.setHeaderRenderer(headerRenderer);
		gridViewerColumn_cq.setEditingSupport(textEditor);
		
		gridViewerColumn_cq.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				ModelTargetListDomain domain = (ModelTargetListDomain)element;
				return domain.getMaxGcrnQty();
			}
		});
		
		// save data (update)
		ToolBar toolBar = new ToolBar(this, SWT.FLAT | SWT.RIGHT);
		toolBar.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(toolBar);
		toolkit.paintBordersFor(toolBar);
		
		ToolItem Item_save = new ToolItem(toolBar, SWT.NONE);
		Item_save.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SaveData("U");
			}
		});
		Item_save.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/button/BT_save.png"));
		
		// set provider
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		
		
	}
	
	/* internal methods */
	
	/**
	 * Save the data by updating it
	 * @param dv
	 */
	private void SaveData(String dv)
	{
		// Any exception from reading the row, the server call or the reload is printed and shown
		// as an error message. If the server call throws, the reload is skipped.
		try{
			// nothing to save
			if (gridTableViewer.getGrid().getItemCount() == 0) 
				return;
			
			// Only the first row is saved. Its domain object supplies the fields the grid does not
			// show, and its grid item supplies the four edited values.
			StructuredSelection selection	= new StructuredSelection(gridTableViewer.getElementAt(0));
			ModelTargetListDomain model		= (ModelTargetListDomain) selection.getFirstElement();
			// The four target values are read from this item's cell text by column index, not from
			// the domain object's getters.
			GridItem changeItem				= gridTableViewer.getGrid().getItem(0);
			
			// collect the edited values as parameters
			map.put("dvnCd", "U");
			map.put("mdlVerId", model.getMdlVerId());
			map.put("vslCd", model.getVslCd());
			map.put("voyNo", model.getVoyNo());
			map.put("dirCd", model.getDirCd());
			map.put("portCd", model.getPortCd());
			map.put("alsdCd", model.getAlsdCd());
			map.put("maxMeanDrftVal", model.getMaxMeanDrftVal());
			// Column 3 is crane quantity, 0 is trim, 2 is minimum GM and 1 is target GM, matching
			// the order in which the constructor adds the columns.
			map.put("maxGcrnQty", changeItem.getText(3));
			map.put("airDrftVal", model.getAirDrftVal());
			map.put("maxTrimVal", changeItem.getText(0));
			map.put("dfltGmVal", changeItem.getText(2));
			map.put("tgtGmVal", changeItem.getText(1));
			map.put("portStsCd", model.getPortStsCd());
			// The logged-in user and the current time are sent with each update.
			map.put("sysUser", Activator.getUSER());
			map.put("crntDt", new Date());
			
			// send the update to the server
			ModelManagerServer.getInstance().ModelTargetList(map);
			
			// reload the model view
			modelView.ReLoad();
		}catch(Exception e)
		{
			System.out.println(e);
			MessageHandler.openMessage(window, e.getMessage(), "ERROR");
		}
	}
	
	/**
	 * initialize the setting data that was obtained from server module.
	 * @param modelTargetListDomains
	 */
	public void setInput(ArrayList<ModelTargetListDomain> modelTargetListDomains)
	{
		// clear all items in table
		gridTableViewer.getGrid().removeAll();
		
		// set data
		gridTableViewer.setInput(modelTargetListDomains);
	}
}
