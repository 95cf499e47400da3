/*
 * Shows the certificate restrictions for the current vessel in an editable table and keeps that
 * table in step with a backing store. The constructor loads the rows once, either from the local
 * database in stand-alone mode or from the IMDG server, and normalises their cargo and flash point
 * values. createPartControl builds the table and binds it to restrictList, and a toolbar offers
 * add, edit and delete. Each change is sent to the same store, either the local database or the
 * server (whose requests carry a dvnCd of R to load, C to create or D to delete), and then applied
 * to restrictList by index.
 */
package com.evratia.client.plan.vessel.imdg.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.localdb.CodeGetMDB;
import com.evratia.client.common.localdb.CodeSetLocalDB;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.imdg.ImdgManagerServer;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.plan.vessel.imdg.ui.dialog.DGRestrictDialog;
import com.evratia.client.plan.vessel.imdg.ui.dialog.DgItemDialog;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.imdg.domain.VesselShipCertDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class DGRestrictView extends AbstractParentView {
	
	/**
	 * Displays restrictList in list order with no sorter or filter, so a table selection index is
	 * also an index into restrictList.
	 */
	private TableViewer tableViewer;
	private Table table;
	private Action newAction;
	private Action editAction;
	private Action deleteAction;
	
	/**
	 * Added to the toolbar but disabled in initializeToolBar, and nothing in this class enables
	 * it.
	 */
	private SetCoodeAction codeAction;
	
	public static final String ID = "com.evratia.client.plan.vessel.imdg.ui.part.DGRestrictView";
	
	public static final String HEAD = "Ship's CERT.";
	
	/**
	 * Set from outside this class and unboxed in the selection listener and toolbar setup, so it
	 * must be non-null before createPartControl runs.
	 */
	public static Boolean isCanUpdate;
	
	// Master List.
	private ArrayList restrictList;
	
	/**
	 * Uses the vessel from OasisDataManager.getMyVessel() for both loading paths, so that vessel
	 * must already be set when the view is constructed.
	 */
	public DGRestrictView() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("dvnCd", "R");
		map.put("vslCd", OasisDataManager.getMyVessel().getVesselCode());
		
		if (CorePlugin.getClient().isbStandAlone()) {
			restrictList = CodeGetMDB.getDGRestriction(OasisDataManager.getMyVessel().getVesselCode());
		} else {
			// Search Data.
			restrictList = ImdgManagerServer.getInstance().VesselShipCert(map);
		}
		
		// Cargo values A/B/C are flash point classes: move them to the flash point column.
		for(int i = 0; i < restrictList.size(); i ++){
			
			// Cargo must be non-null because it is trimmed. For example, " B " trims to "B", so
			// the row shows cargo "N" and flash point "B"; any other value stays untrimmed in the
			// cargo field.
			String temp = ((VesselShipCertDomain) restrictList.get(i)).getCargo();
			temp = temp.trim();
			if("A".equals(temp) ||"B".equals(temp) || "C".equals(temp)){
				
				((VesselShipCertDomain) restrictList.get(i)).setCargo("N");
				((VesselShipCertDomain) restrictList.get(i)).setFlashPoint(temp);
			}
			
		}
		
	}
	
	public void createPartControl(Composite parent) {
		// Table
		table = new Table(parent, SWT.FULL_SELECTION  | SWT.BORDER);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 8, SWT.NORMAL));
		// With a row selected, all three actions are enabled only when updates are allowed,
		// otherwise their earlier states stay. With no selection, Add follows isCanUpdate and Edit
		// and Delete are disabled.
		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (table.getSelectionCount() > 0) {
					if (isCanUpdate) {
						newAction.setEnabled(true);
						editAction.setEnabled(true);
						deleteAction.setEnabled(true);
					}
				} else {
					if (isCanUpdate) {
						newAction.setEnabled(true);
					} else {
						newAction.setEnabled(false);
					}
					editAction.setEnabled(false);
					deleteAction.setEnabled(false);
				}
			}
		});
		
		// Table Column 설정.
		TableColumn imdgColumn = new TableColumn(table, SWT.NONE);
		imdgColumn.setMoveable(true);
		imdgColumn.setWidth(76);
		imdgColumn.setText("IMDG No.");
		TableColumn cargoColumn = new TableColumn(table, SWT.NONE);
		cargoColumn.setMoveable(true);
		cargoColumn.setWidth(55);
		cargoColumn.setText("Cargo");
		TableColumn fpColumn = new TableColumn(table, SWT.NONE);
		fpColumn.setMoveable(true);
		fpColumn.setWidth(55);
		fpColumn.setText("Flash Point");
		TableColumn cntrColumn = new TableColumn(table, SWT.NONE);
		cntrColumn.setMoveable(true);
		cntrColumn.setWidth(55);
		cntrColumn.setText("CNTR Type");
		TableColumn areaColumn = new TableColumn(table, SWT.CENTER);
		areaColumn.setMoveable(true);
		areaColumn.setWidth(70);
		areaColumn.setText("Area");
		TableColumn baysColumn = new TableColumn(table, SWT.NONE);
		baysColumn.setMoveable(true);
		baysColumn.setWidth(287);
		baysColumn.setText("Restricted Bays");
		
		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new IStructuredContentProvider() {
			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			// The input is always restrictList, so the cast holds and toArray gives the rows in
			// list order.
			public Object[] getElements(Object inputElement) {
				ArrayList list = (ArrayList) inputElement;
				return list.toArray();
			}
		});
		tableViewer.setLabelProvider(new ITableLabelProvider() {
			public void addListener(ILabelProviderListener listener) {
			}

			public void dispose() {
			}

			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			public void removeListener(ILabelProviderListener listener) {
			}

			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}

			public String getColumnText(Object element, int columnIndex) {
				VesselShipCertDomain restrict = (VesselShipCertDomain) element;

				switch (columnIndex) {
				case 0:
					return restrict.getImdgList();
				case 1:
					return restrict.getCargo();
				case 2:
					return restrict.getFlashPoint();
				case 3:
					return restrict.getCntrType();
				case 4:
					return restrict.getArea();
				case 5:
					return restrict.getRestrictBays();
				}
				// Reached only for a column index outside 0 to 5.
				return null;
			}
		});
		
		// Passes the list itself rather than a copy, so later adds and removes on restrictList
		// appear after a refresh.
		tableViewer.setInput(restrictList);
		
		this.initializeToolBar();
		
		this.setSelectionListner(parent);
	}

	public void setFocus() {
		table.setFocus();
	}
	
	private void initializeToolBar() {
		codeAction = this.new SetCoodeAction();
		
		codeAction.setEnabled(false);
		
		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();

		// A null argument makes openDGRestrictDialog create a new entry instead of editing one.
		newAction = new Action("", Action.AS_UNSPECIFIED) {
			public void run() {
				openDGRestrictDialog(null);
			}
		};
		newAction.setImageDescriptor(ResourceImages.getImageDescriptor("add_li.ico"));
		newAction.setToolTipText("Add");
		if (isCanUpdate) {
			newAction.setEnabled(true);
		} else {
			newAction.setEnabled(false);
		}

		editAction = new Action("", Action.AS_UNSPECIFIED) {
			public void run() {
				// Takes the restrictList entry at the table's selection index, which depends on
				// the two staying aligned.
				int idx = table.getSelectionIndex();
				if (idx >= 0) {
					VesselShipCertDomain imdgRestrict = (VesselShipCertDomain) restrictList.get(idx);
					
					openDGRestrictDialog(imdgRestrict);
				}
			}
		};
		editAction.setEnabled(false);
		editAction.setImageDescriptor(ResourceImages.getImageDescriptor("edit.png"));
		editAction.setToolTipText("Edit");

		deleteAction = new Action("", Action.AS_UNSPECIFIED) {
			public void run() {
				int idx = table.getSelectionIndex();
				if (idx >= 0) {
					// 삭제할건지 물어보기.
					VesselShipCertDomain imdgRestrict = (VesselShipCertDomain) restrictList.get(idx);
					
					MessageDialog  deleteDialog = new MessageDialog(null,
							"Delete", null, "Are you sure to delete the selected item?",
							MessageDialog.QUESTION, new String[] { "&OK", "&Cancel" }, 0);
					
					// MessageDialog.open returns the index of the pressed button, so 0 is OK and
					// Cancel leaves everything unchanged.
					if(deleteDialog.open() == 0){

						HashMap<String, String> map = new HashMap<String, String>();
						map.put("dvnCd", "D");
						map.put("vslCd", imdgRestrict.getVslCd());
						map.put("imdgType",imdgRestrict.getImdgType());
						map.put("imdgList",imdgRestrict.getImdgList());
						map.put("cargo",imdgRestrict.getCargo());
						map.put("area",imdgRestrict.getArea());
						
						map.put("flashPoint",imdgRestrict.getFlashPoint());
						map.put("cntrType",imdgRestrict.getCntrType());
						map.put("restrictBays",imdgRestrict.getRestrictBays());
						
						// The user value sent with the delete is the row's stored update user, not
						// the current login.
						map.put("user", imdgRestrict.getUpdateUser());
						if (OasisDataManager.isBStandAlone()) {
							CodeSetLocalDB.deleteImdgRestrict(imdgRestrict);
						} else {
							ImdgManagerServer.getInstance().VesselShipCert(map);
						}
						
						// Removes the row from the table and the list at the same index without a
						// viewer refresh, which keeps both aligned for later index lookups.
						table.remove(idx);
						restrictList.remove(idx);
					}
				}
			}
		};
		deleteAction.setEnabled(false);
		deleteAction.setImageDescriptor(ResourceImages.getImageDescriptor("delete.ico"));
		deleteAction.setToolTipText("Delete");

		toolBarManager.add(codeAction);
		toolBarManager.add(new Separator());
		toolBarManager.add(newAction);
		toolBarManager.add(editAction);
		toolBarManager.add(deleteAction);
		
		// After the setup above, this forces all three edit actions off whenever updates are not
		// allowed.
		if (!isCanUpdate) {
			newAction.setEnabled(false);
			editAction.setEnabled(false);
			deleteAction.setEnabled(false);
		}
	}
	
	/**
	 * open DGRestrict Registration Dialog.
	 * @param imdgRestrict
	 */
	private void openDGRestrictDialog(VesselShipCertDomain imdgRestrict) {
		
		// Snapshots the row's fields before the dialog, which is given the same object. The server
		// delete below is then built from the values the row had before editing.
		VesselShipCertDomain oldImdgRestrict = new VesselShipCertDomain();
		if (imdgRestrict != null) {
			oldImdgRestrict.setArea(imdgRestrict.getArea());
			oldImdgRestrict.setCargo(imdgRestrict.getCargo());
			oldImdgRestrict.setCntrType(imdgRestrict.getCntrType());
			oldImdgRestrict.setFlashPoint(imdgRestrict.getFlashPoint());
			oldImdgRestrict.setImdgList(imdgRestrict.getImdgList());
			oldImdgRestrict.setImdgType(imdgRestrict.getImdgType());
			oldImdgRestrict.setRestrictBays(imdgRestrict.getRestrictBays());
			oldImdgRestrict.setUpdateDate(imdgRestrict.getUpdateDate());
			oldImdgRestrict.setUpdateUser(imdgRestrict.getUpdateUser());
			oldImdgRestrict.setVslCd(imdgRestrict.getVslCd());
		}
		
		DGRestrictDialog dgRestrictDialog = new DGRestrictDialog(null, imdgRestrict);
		// Window.OK is 0, so the store and the list are touched only when the dialog is confirmed.
		if(dgRestrictDialog.open() == 0) {
			
			VesselShipCertDomain restrictItem = null;
			ArrayList rsList = new ArrayList();
			// A null argument means Add: the new item is stored, then appended to the end of
			// restrictList and shown by the refresh at the end.
			if (imdgRestrict == null) {
				restrictItem = dgRestrictDialog.getNewRestrictItem();
				if (OasisDataManager.isBStandAlone()) {
					rsList.add(restrictItem);
					CodeSetLocalDB.insertImdgRestrict(rsList);
				} else {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("dvnCd", "C");
					map.put("vslCd", OasisDataManager.getMyVessel().getVesselCode());
					map.put("imdgType", restrictItem.getImdgType());
					map.put("imdgList", restrictItem.getImdgList());
					map.put("cargo", restrictItem.getCargo());
					map.put("area", restrictItem.getArea());
					map.put("restrictBays", restrictItem.getRestrictBays());
					map.put("flashPoint", restrictItem.getFlashPoint());
					map.put("cntrType", restrictItem.getCntrType());
					// The creating user is the current login, and vslCd comes from the current
					// vessel rather than from the dialog's item.
					map.put("user", OasisDataManager.getInstance().getUser().getId());
					ImdgManagerServer.getInstance().VesselShipCert(map);	
				}
				restrictList.add(restrictItem);
			} else {
				// Edit takes the row to replace from the current table selection, so if nothing is
				// selected it stores nothing and changes nothing.
				int idx = table.getSelectionIndex();
				if (idx >= 0) {
					if (OasisDataManager.isBStandAlone()) {
						restrictItem = (VesselShipCertDomain) restrictList.get(idx);
						// In stand-alone mode an edit is a delete followed by an insert. The
						// replacement is appended, so the edited row moves to the end of the
						// table.
						CodeSetLocalDB.deleteImdgRestrict(imdgRestrict);
						table.remove(idx);
						restrictList.remove(idx);
						restrictItem = dgRestrictDialog.getRestrictItem();
						rsList.add(restrictItem);
						CodeSetLocalDB.insertImdgRestrict(rsList);
						restrictList.add(restrictItem);
					} else {

						// Server mode also replaces the row with a delete and then a create. The
						// delete uses the pre-dialog snapshot so that the old record is matched.
						restrictItem = oldImdgRestrict;
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("dvnCd", "D");
						map.put("vslCd", restrictItem.getVslCd());
						map.put("imdgType",restrictItem.getImdgType());
						map.put("imdgList",restrictItem.getImdgList());
						map.put("cargo",restrictItem.getCargo());
						map.put("area",restrictItem.getArea());
						map.put("restrictBays",restrictItem.getRestrictBays());
						map.put("flashPoint",restrictItem.getFlashPoint());
						map.put("cntrType",restrictItem.getCntrType());

						ImdgManagerServer.getInstance().VesselShipCert(map);
						
						// 선택한 데이터 삭제.
						table.remove(idx);
						restrictList.remove(idx);
						
						restrictItem = dgRestrictDialog.getRestrictItem();
						// Reuses the delete map and overwrites every key for the create, adding
						// user, which the delete request did not carry.
						map.put("dvnCd", "C");
						map.put("vslCd", restrictItem.getVslCd());
						map.put("imdgType", restrictItem.getImdgType());
						map.put("imdgList", restrictItem.getImdgList());
						map.put("cargo", restrictItem.getCargo());
						map.put("area", restrictItem.getArea());
						map.put("restrictBays", restrictItem.getRestrictBays());
						map.put("flashPoint", restrictItem.getFlashPoint());
						map.put("cntrType", restrictItem.getCntrType());
						map.put("user", OasisDataManager.getInstance().getUser().getId());
						
						// 수정한 데이터 저장.
						ImdgManagerServer.getInstance().VesselShipCert(map);
						
						// Inserts at the original index so the edited row keeps its place; the
						// refresh below then redraws the table from restrictList.
						restrictList.add(idx, restrictItem);
					}
				}
			}
			tableViewer.refresh();
		}
	}
	
	/**
	 * Opens DgItemDialog for the vessel code from OasisDataManager's indicator, which may differ
	 * from the vessel used to load the rows.
	 */
	class SetCoodeAction extends Action {
		
		public SetCoodeAction() {
			super("Set Vessel", Action.AS_PUSH_BUTTON);
			setImageDescriptor(ResourceImages.getImageDescriptor("layout_add.png"));
		}
		
		public void run() {
			
			// Ignores the dialog's return code, and this view neither reloads nor refreshes
			// afterwards.
			DgItemDialog dialog = new DgItemDialog(null, OasisDataManager.getIndicator().getVslCode());
			dialog.open();
			
		}
		
	}
}
