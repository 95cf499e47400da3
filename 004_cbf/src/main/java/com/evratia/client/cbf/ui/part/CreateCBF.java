/*
 * Builds the CBF editing view. It has a header strip above a tab folder: tab 0, "Volumn", and tab
 * 1, "Special(Detail)", each hold a summary panel over a detail table in a vertical sash. Toolbar
 * actions act on whichever tab is selected: index 0 uses the volume root from CbfController and
 * any other index uses the cargo root. After dropped files are merged, recalculateEachView reloads
 * every panel from CbfController's current data.
 */
package com.evratia.client.cbf.ui.part;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.action.ClearCbfAction;
import com.evratia.client.cbf.action.ClearZeroRecordAction;
import com.evratia.client.cbf.action.OpenCbfDocAction;
import com.evratia.client.cbf.action.SaveCbfDocAction;
import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.control.CbfManager;
import com.evratia.client.cbf.file.convert.CbfConvertRoot;
import com.evratia.client.cbf.ui.sum.SummaryCargoComposite;
import com.evratia.client.cbf.ui.sum.SummaryComposite;
import com.evratia.client.cbf.ui.view.CbfFileOpenListener;
import com.evratia.client.cbf.ui.view.FileDropListener;
import com.evratia.client.cbf.ui.widget.ItemDialog;
import com.evratia.client.cbf.ui.widget.SpecialDetailComposite;
import com.evratia.client.cbf.ui.widget.VolumeDetailComposite;
import com.evratia.client.cbf.util.EditorHelper;
import com.evratia.client.cbf.view.CbfTableModel;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.server.cbf.model.Cbf;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 *   Create CBF Edit View
 */
public class CreateCBF extends ViewPart implements CbfFileOpenListener {

	public static final String ID = "clt.oasis.client.cbf.ui.part.CreateCBF";
	     
	private SetCoodeAction set_action;

	private AddAction add_action;
	private RemoveAction romove_action;

	private SaveCbfDocAction save_action;
	private OpenCbfDocAction open_action;
	private ClearCbfAction clear_action;
	private ClearZeroRecordAction clear_zero_action;
	
	public SummaryComposite composite_vol;
	public SummaryComposite composite_cgo;
	public SummaryCargoComposite composite_cgo2;
	public SpecialDetailComposite composite_cgoDetail;
	public VolumeDetailComposite composte_volDetail;
	
	private TabFolder tabFolder;
	
	public HeaderComposite headerComposite;
	
	
	/**
	 * Captures the active workbench window when the view object is created; the open action is
	 * given this window.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench()
			   .getActiveWorkbenchWindow(); 

	public void createPartControl(Composite parent) {
		// The returned instance is discarded, so this call is made only for what getInstance does
		// when it runs.
		CbfManager.getInstance();
		
		parent.setLayout(new GridLayout());
		
		/* Header Composite */
		headerComposite  = new HeaderComposite(parent, SWT.BORDER);
		GridData gridData1 = new GridData(SWT.FILL, SWT.FILL, true, false);
		// The header takes the full width but has a fixed height of 23 pixels and does not grow
		// vertically.
		gridData1.heightHint= 23;
		headerComposite.setLayoutData(gridData1);
		
		tabFolder = new TabFolder(parent, SWT.TOP);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tabFolder.setLayoutData(gridData);
		tabFolder.setFont(SharedColors.SYSTEM_FONT_9_B);
		
		/* volumn Tab */
		final TabItem volumnTabItem = new TabItem(tabFolder, SWT.NONE);
		volumnTabItem.setText("Volumn");
		 
		final SashForm sashForm = new SashForm(tabFolder, SWT.NONE);
		sashForm.setOrientation(SWT.VERTICAL);
		
		// summary type 0: volume
		composite_vol = new SummaryComposite(sashForm, SWT.NONE, 0);
        // The detail table receives its summary panel so the two can work together.
        composte_volDetail = new VolumeDetailComposite(sashForm, composite_vol, SWT.NONE);
		 
		volumnTabItem.setControl(sashForm);
		// Weights of 100 and 200 give the summary one third of the tab's height and the detail
		// table two thirds.
		sashForm.setWeights(new int[] { 100, 200 }); 

		/* Special Tab */
		final TabItem specialTabItem = new TabItem(tabFolder, SWT.NONE);
		specialTabItem.setText("Special(Detail)");
		
		final SashForm sashForm1 = new SashForm(tabFolder, SWT.NONE);
		sashForm1.setOrientation(SWT.VERTICAL);
 
		// summary type 1: cargo
		composite_cgo = new SummaryComposite(sashForm1, SWT.NONE, 1);
		
		composite_cgoDetail = new SpecialDetailComposite(sashForm1, composite_cgo, SWT.NONE);
 
		specialTabItem.setControl(sashForm1);
		sashForm1.setWeights(new int[] { 100, 200 }); 

		tabFolder.setSelection(0);
		

		// The actions must exist before initializeToolBar adds these fields to the toolbar.
		createActions();
		initializeToolBar();
		initializeMenu();

		// The drop target covers the whole parent composite and is given this view as its
		// CbfFileOpenListener.
		attatchDndListener(parent);
	}


	private void attatchDndListener(Composite parent) {
		// 드롭 타겟을 생성하고 알맞은 drop transfer를 세팅합니다.
		final DropTarget target = new DropTarget(parent, DND.DROP_MOVE | DND.DROP_COPY | DND.DROP_LINK);
		target.setTransfer(transferTypes);
		target.addDropListener(new FileDropListener(this));
	}

	@Override
	public void mergyCbfFile(String[] fileList) {
		this.recalculateEachView();
	}
	
	private void createActions()
	{
		set_action = new SetCoodeAction();
		add_action = new AddAction();
		romove_action = new RemoveAction();
		save_action = new SaveCbfDocAction();
		open_action= new OpenCbfDocAction(window);
		clear_action= new ClearCbfAction();
		clear_zero_action= new ClearZeroRecordAction();
	}
	

	/**
	 * Initialize the toolbar. 
	 */
	private void initializeToolBar() {
		// Separators group the toolbar into: set codes, add/remove, clear, open/save, and clear
		// zero records.
		IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
		toolbarManager.add(set_action);
		toolbarManager.add(new Separator());
		toolbarManager.add(add_action);
		toolbarManager.add(romove_action);
		toolbarManager.add(new Separator());
		toolbarManager.add(clear_action);
		toolbarManager.add(new Separator());
		toolbarManager.add(open_action);
		toolbarManager.add(save_action);
		toolbarManager.add(new Separator());
		toolbarManager.add(clear_zero_action);
	}
 
	/**
	 * Initializes the menu.
	 */
	private void initializeMenu() {
 
	}
 
	@Override
	public void setFocus()
	{
		composite_vol.setFocus();
	}
	

	/**
	 * Opens ItemDialog for the current tab. When the dialog reports an update, it stores the new
	 * POD and OPR lists in the helper, rebuilds the header and the volume models, recalculates
	 * both summaries and reattaches the cell editors on both detail tables.
	 */
	class SetCoodeAction extends Action
	{
		
		public SetCoodeAction()
		{
			super("Set POD/OPR", Action.AS_PUSH_BUTTON);
			setImageDescriptor(ResourceImages.getImageDescriptor("layout_add.png"));
		}
		
		@Override
		public void run()
		{
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
			int idx = tabFolder.getSelectionIndex();
			ItemDialog dialog = new ItemDialog(window.getShell(), idx);
			dialog.open();
			if(dialog.isBupdate()){
				EditorHelper helper = CbfController.getHelper();
				helper.setPods(dialog.getPods());
				helper.setOprs(dialog.getOprs());
				helper.rebuildHeader();
				
				CbfController.makeCbfVolumeModels();
				composite_vol.recalculateSummary();
				composite_cgo.recalculateSummary();
				
				composte_volDetail.reattatchCellEditors();
				composite_cgoDetail.reattatchCellEditors();
			}
		}
	}

	/**
	 * Summaries are recalculated first. Both detail tables are then pointed at the controller's
	 * current roots, their cell editors are reattached, and the header is refreshed.
	 */
	public void recalculateEachView() {
		composite_cgo.recalculateSummary();
		composite_vol.recalculateSummary();
		
		TableViewer viewer = null;;
		viewer = composite_cgoDetail.getViewer();
		viewer.setInput(CbfController.getRoot_cgo());
		viewer = composte_volDetail.getViewer();
		viewer.setInput(CbfController.getRoot_vmn());
		
		composte_volDetail.reattatchCellEditors();
		composite_cgoDetail.reattatchCellEditors();
		
		headerComposite.updateCurrentSkd();
	}
	
	/**
	 * Adds one record to the active tab's root. The new record starts with the indicator's port as
	 * its POL. If any row is checked, the attributes of the first checked row (POL included) are
	 * copied over it.
	 */
	class AddAction extends Action
	{
		
		public AddAction()
		{
			super("Add Record", Action.AS_PUSH_BUTTON);
			setImageDescriptor(ResourceImages.getImageDescriptor("text_indent.png"));
		}
		
		@Override
		public void run()
		{
			TableViewer viewer  ;
			GroupModel root;
			
			if(tabFolder.getSelectionIndex() == 0 ) {
				viewer = composte_volDetail.getViewer();
				root = CbfController.getRoot_vmn();
			} else {
				viewer = composite_cgoDetail.getViewer();
				root = CbfController.getRoot_cgo();
			}
			
			CbfTableModel child = new CbfTableModel();
			Cbf cbf = new Cbf();
			cbf.setPol(DataHelper.getIndicator().getPort());
				
			TableItem[] items = viewer.getTable().getItems();
			// copy the attributes of the first checked record into the new one
			for(TableItem item : items){
				if(item.getChecked()){
					CbfTableModel checkedModel = (CbfTableModel) item.getData();
					Cbf chkCbf = checkedModel.getCbf();
					
					cbf.setPol(chkCbf.getPol());
					cbf.setPod(chkCbf.getPod());
					cbf.setOperator(chkCbf.getOperator());
					cbf.setSztp(chkCbf.getSztp());
					cbf.setSztp_iso(chkCbf.getSztp_iso());
					cbf.setLength(chkCbf.getLength());
					cbf.setHeight(chkCbf.getHeight());
					cbf.setCntrtype(chkCbf.getCntrtype());
					cbf.setCargo(chkCbf.getCargo());
					cbf.setFe(chkCbf.getFe());
					cbf.setDgclass(chkCbf.getDgclass());
					cbf.setUnno(chkCbf.getUnno());
					cbf.setMp(chkCbf.isMp());
					cbf.setTemp(chkCbf.getTemp());
					cbf.setOvh(chkCbf.getOvh());
					cbf.setOvp(chkCbf.getOvp());
					cbf.setOvs(chkCbf.getOvs());
					cbf.setHi1(chkCbf.getHi1());
					cbf.setHi2(chkCbf.getHi2());
					cbf.setCntrs(chkCbf.getCntrs());
					// Only the first checked row is copied; any other checked rows are ignored.
					break;
				}
			}
			child.setCbf(cbf);
			// The key is CGO_TEMP followed by the current time in milliseconds.
			child.setKey(CbfConvertRoot.CGO_TEMP + System.currentTimeMillis());
			
			root.addChild(child);
		}
	}
	
	/**
	 * Removes every checked row from the active tab's root and adjusts that tab's summary for each
	 * one, then refreshes the table once if anything was removed.
	 */
	class RemoveAction extends Action
	{
		
		public RemoveAction()
		{
			super("Remove Record", Action.AS_PUSH_BUTTON);
			setImageDescriptor(ResourceImages.getImageDescriptor("text_indent_remove.png"));
		}
		
		@Override
		public void run()
		{
			
			TableViewer viewer  ;
			GroupModel root;
			
			if(tabFolder.getSelectionIndex() == 0 ) {
				viewer = composte_volDetail.getViewer();
				root = CbfController.getRoot_vmn();
			} else {
				viewer = composite_cgoDetail.getViewer();
				root = CbfController.getRoot_cgo();
			}
			
			boolean isupdate = false;
			TableItem[] items = viewer.getTable().getItems();
			for(int i = 0 ; i < items.length ; i++){
				TableItem item = items[i];
				if(item.getChecked()){
					// Mapping row i to its element with getElementAt works because the table is
					// not refreshed until the loop ends, so the row order still matches the
					// viewer's elements.
					CbfTableModel child = (CbfTableModel) viewer.getElementAt(i);
					root.removeChild(child);
					if(tabFolder.getSelectionIndex() == 0) {
						// Reports the quantity going from its old value to "0"; for example, iqty
						// 5 is reported as updateQty(cbf, "5", "0").
						composite_vol.updateQty(child.getCbf(), String.valueOf(child.getCbf().getIqty()), "0");
					}else{
						composite_cgo.updateQty(child.getCbf(), String.valueOf(child.getCbf().getIqty()), "0");
					}
					isupdate = true;
				}
			}
			if(isupdate){
				viewer.refresh();
			}
			return;
		}
	}

	
}
