/*
 * Merges cargo forecast rows held by the open CbfEditorView (the DB side) with rows loaded on the
 * wizard's first page (the file side), and writes the result into the grids of MargePage2. The
 * volume tree is built first: a zero-filled skeleton is made from page one's POD and operator
 * lists, then DB quantities and file quantities are added into it. Eight special-cargo grids
 * follow in a fixed order (reefer, dangerous, oversized, breakbulk, bundle, damaged, rack and
 * handling instruction), each with one pattern: copy the checked file rows, tag them, then add,
 * fold in or leave out each DB row according to a page-one check table. Progress is reported in
 * ten steps, and the page is marked complete at the end.
 */
package com.evratia.client.cbf.ui.wizard;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.common.Activator;
import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfNormalListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;
import com.evratia.server.cbf.domain.CbfVolumeListDomain;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard runnable whose only state is the target page. Every input is read from that page, its
 * first page and the editor view at the moment run is called, so it must run after page one has
 * filled its grids and check tables.
 */
class MergeTask implements IRunnableWithProgress {
	
	/**
	 * Second wizard page that receives the merged rows; its page1 field is set from the wizard at
	 * the start of run, and the file-side grids are reached through it.
	 */
	final MargePage2 page;
	
	MergeTask(MargePage2 page) {
		this.page = page;
	}

	/**
	 * Does the whole merge in one pass, in a fixed order. The sections share the locals fileItems,
	 * dbItems, checkTable, DubItem, sImsi and sTemp and reassign them before use, so each section
	 * must re-read its own grids. Runtime exceptions such as NumberFormatException from
	 * non-integer cell text, or an index error from a missing code, propagate out of run as they
	 * are and are not wrapped.
	 */
	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// Declares ten units of work. The ten worked(1) calls below, one for each phase label, use
		// up exactly this total.
		monitor.beginTask("DB data merges with file data - The Final Screen", 10);
		// Copies the wizard's first page onto the target page so that the code below, and the page
		// itself, can reach the file-side composites through page.page1.
		page.page1 = ((MargeWizard)page.getWizard()).page1;
		// These two lists fix the layout of the volume tree. Their order sets the row order, and
		// their indexes are used below to find rows again, so a code that is missing from them
		// cannot be placed.
		List<String> aPod  = page.page1.getPod();
		List<String> aOpr  = page.page1.getOpr();
		int nPod = aPod.size();
		int nOpr = aOpr.size();
		// Reused reference: first it holds each skeleton row as it is built, later each DB volume
		// row as it is read.
		CbfVolumeListDomain MergeDomain  = null;
		List<CbfVolumeListDomain> volumeList = new ArrayList<CbfVolumeListDomain>();
		// Looks up the editor view by id on the active workbench page. findView returns null when
		// that view is not open, so the view must be open for the dereference on the next line to
		// succeed.
		CbfEditorView  view = (CbfEditorView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");
		// DB volume rows held by the editor view. The loop below expects each POD row to come
		// before the operator rows that belong to it, because it remembers the last POD it saw.
		List<CbfVolumeListDomain> dbVolumeList = view.volumeComposite.getVolumeList();
		// File volume rows keyed by a POD code and an operator code joined with an underscore.
		// Each key maps to the grid row that holds its quantities in the same column numbers as
		// the merged tree.
		Hashtable<String, GridItem> fileVolumeList = page.page1.P1_volumeComposite.getVolumeTable();
		// The monitor update is run on the page's display thread through syncExec, which blocks
		// until the Runnable has finished.
		page.getControl().getDisplay().syncExec(new Runnable() {
			public void run() {
				monitor.subTask("Volume Merging...");	
				monitor.worked(1);		
			}
		});
		// Pauses 100 ms between phases. An interrupt during the pause is caught and ignored, and
		// run carries on.
		try{ Thread.sleep(100);} catch (InterruptedException e){} 
		// Builds the zero-filled skeleton: for each POD, one row with that POD code and a blank
		// operator, then one row for each operator with an empty POD code. With PODs [P1, P2] and
		// operators [X, O1] this gives six rows in the order P1, X, O1, P2, X, O1. Every quantity
		// starts at "0", so the integer additions below have a numeric base.
		for (int x=0; x<nPod; x++) {
			MergeDomain = new CbfVolumeListDomain();
			MergeDomain.setPodCd(aPod.get(x));
			// A POD row carries a single blank as operator code, while operator rows carry an
			// empty POD code. The DB loop relies on the same split: a non-empty POD code marks a
			// POD row.
			MergeDomain.setOprCd(" ");
			MergeDomain.setVf2Qty("0");
			MergeDomain.setVe2Qty("0");
			MergeDomain.setVf4Qty("0");
			MergeDomain.setVe4Qty("0");
			MergeDomain.setVfhQty("0");
			MergeDomain.setVehQty("0");
			MergeDomain.setVflQty("0");
			MergeDomain.setVelQty("0");
			volumeList.add(MergeDomain);
			for (int y=0; y<nOpr; y++) {
				MergeDomain = new CbfVolumeListDomain();
				MergeDomain.setPodCd("");
				// An operator listed as X is stored with a blank operator code. The DB loop maps a
				// blank operator back to X when it looks up the operator's index.
				MergeDomain.setOprCd(("X".equals(aOpr.get(y))?" ":aOpr.get(y)));
				MergeDomain.setVf2Qty("0");
				MergeDomain.setVe2Qty("0");
				MergeDomain.setVf4Qty("0");
				MergeDomain.setVe4Qty("0");
				MergeDomain.setVfhQty("0");
				MergeDomain.setVehQty("0");
				MergeDomain.setVflQty("0");
				MergeDomain.setVelQty("0");
				volumeList.add(MergeDomain);	
			}
		}
		// Hands the flat list to the tree composite. The index arithmetic below assumes the tree
		// shows each POD as a root item, followed directly by one child per operator in aOpr
		// order.
		page.volumeComposite.setTree(volumeList);
		GridTreeViewer viewer = page.volumeComposite.gridTableViewer_volume;
		// Hides the first column of the merged volume tree.
		viewer.getGrid().getColumn(0).setVisible(false);	
		// Expands every POD so that its operator rows are shown under it.
		viewer.expandAll();
		// pointPod persists across iterations: a POD row in the DB list sets it, and the operator
		// rows that follow are placed under that POD.
		int pointPod = 0;
		int pointOpr = 0;
		GridItem childItem  = null;
		GridItem parentItem = null;
		int nChild = 0;
		// Root items are read once, after the tree is built. The tree's structure does not change
		// before either loop ends, so both the DB loop and the file loop can use this array.
		GridItem[] rootItems = viewer.getGrid().getRootItems();
		// Adds each DB operator row's quantities into its matching child row and into that POD's
		// totals. A row whose POD and operator codes are both empty changes nothing.
		for (int x=0; x<dbVolumeList.size(); x++) {
			MergeDomain = dbVolumeList.get(x);
			// A non-empty POD code marks a POD row; it only moves pointPod. The code must be in
			// aPod, because indexOf returns -1 otherwise and the later rootItems access then
			// throws ArrayIndexOutOfBoundsException.
			if (MergeDomain.getPodCd().length() != 0) {
				pointPod = aPod.indexOf(MergeDomain.getPodCd());
			} else {
				if (MergeDomain.getOprCd().length() != 0) {
					// A blank operator code is looked up as X, which matches how the skeleton
					// stored the X operator.
					pointOpr = aOpr.indexOf((MergeDomain.getOprCd().trim().length() == 0?"X":MergeDomain.getOprCd()));	
					// Child position = grid index of the POD's root item + 1 + operator index. For
					// example, a POD at grid index 6 and operator index 2 give index 9, the third
					// row after that POD.
					nChild = viewer.getGrid().getIndexOfItem(rootItems[pointPod]);
					childItem = viewer.getGrid().getItem(nChild + 1 + pointOpr);
					// The parent is taken from the child found by index, so the totals that get
					// updated always belong to the row that actually holds that child.
					parentItem = childItem.getParentItem();

					// Each column is updated in three steps: take the child's old value off the
					// parent, add the DB amount to the child, then add the child's new value to
					// the parent. The net effect is that both grow by the DB amount. For example,
					// parent 10, child 4 and DB 3 give parent 6, then child 7, then parent 13.
					// Both cells must hold integer text, or Integer.valueOf throws
					// NumberFormatException.
					parentItem.setText(2, (Integer.valueOf(parentItem.getText(2)).intValue() - Integer.valueOf(childItem.getText(2)).intValue()) +"");
					// Column 2 takes Vf2Qty. The same three steps follow for columns 3, 5, 6, 8,
					// 9, 11 and 12 with Ve2, Vf4, Ve4, Vfh, Veh, Vfl and Vel. Columns 4, 7 and 10
					// are not touched here.
					childItem.setText(2, (Integer.valueOf(childItem.getText(2)).intValue() + Integer.valueOf(MergeDomain.getVf2Qty()).intValue()) +"");
					parentItem.setText(2, (Integer.valueOf(parentItem.getText(2)).intValue() + Integer.valueOf(childItem.getText(2)).intValue()) +"");		

					parentItem.setText(3, (Integer.valueOf(parentItem.getText(3)).intValue() - Integer.valueOf(childItem.getText(3)).intValue()) +"");
					childItem.setText(3, (Integer.valueOf(childItem.getText(3)).intValue() + Integer.valueOf(MergeDomain.getVe2Qty()).intValue()) +"");
					parentItem.setText(3, (Integer.valueOf(parentItem.getText(3)).intValue() + Integer.valueOf(childItem.getText(3)).intValue()) +"");		

					parentItem.setText(5, (Integer.valueOf(parentItem.getText(5)).intValue() - Integer.valueOf(childItem.getText(5)).intValue()) +"");
					childItem.setText(5, (Integer.valueOf(childItem.getText(5)).intValue() + Integer.valueOf(MergeDomain.getVf4Qty()).intValue()) +"");
					parentItem.setText(5, (Integer.valueOf(parentItem.getText(5)).intValue() + Integer.valueOf(childItem.getText(5)).intValue()) +"");		

					parentItem.setText(6, (Integer.valueOf(parentItem.getText(6)).intValue() - Integer.valueOf(childItem.getText(6)).intValue()) +"");
					childItem.setText(6, (Integer.valueOf(childItem.getText(6)).intValue() + Integer.valueOf(MergeDomain.getVe4Qty()).intValue()) +"");
					parentItem.setText(6, (Integer.valueOf(parentItem.getText(6)).intValue() + Integer.valueOf(childItem.getText(6)).intValue()) +"");		

					// Columns 8 and 9 take the Vfh and Veh amounts with the same remove-add-readd
					// order. If that order changed, the parent would count the child's old value
					// twice.
					parentItem.setText(8, (Integer.valueOf(parentItem.getText(8)).intValue() - Integer.valueOf(childItem.getText(8)).intValue()) +"");
					childItem.setText(8, (Integer.valueOf(childItem.getText(8)).intValue() + Integer.valueOf(MergeDomain.getVfhQty()).intValue()) +"");
					parentItem.setText(8, (Integer.valueOf(parentItem.getText(8)).intValue() + Integer.valueOf(childItem.getText(8)).intValue()) +"");		

					parentItem.setText(9, (Integer.valueOf(parentItem.getText(9)).intValue() - Integer.valueOf(childItem.getText(9)).intValue()) +"");
					childItem.setText(9, (Integer.valueOf(childItem.getText(9)).intValue() + Integer.valueOf(MergeDomain.getVehQty()).intValue()) +"");
					parentItem.setText(9, (Integer.valueOf(parentItem.getText(9)).intValue() + Integer.valueOf(childItem.getText(9)).intValue()) +"");		

					// Columns 11 and 12 take the Vfl and Vel amounts; these are the last quantity
					// columns the volume merge touches.
					parentItem.setText(11, (Integer.valueOf(parentItem.getText(11)).intValue() - Integer.valueOf(childItem.getText(11)).intValue()) +"");
					childItem.setText(11, (Integer.valueOf(childItem.getText(11)).intValue() + Integer.valueOf(MergeDomain.getVflQty()).intValue()) +"");
					parentItem.setText(11, (Integer.valueOf(parentItem.getText(11)).intValue() + Integer.valueOf(childItem.getText(11)).intValue()) +"");		

					parentItem.setText(12, (Integer.valueOf(parentItem.getText(12)).intValue() - Integer.valueOf(childItem.getText(12)).intValue()) +"");
					childItem.setText(12, (Integer.valueOf(childItem.getText(12)).intValue() + Integer.valueOf(MergeDomain.getVelQty()).intValue()) +"");
					parentItem.setText(12, (Integer.valueOf(parentItem.getText(12)).intValue() + Integer.valueOf(childItem.getText(12)).intValue()) +"");												
				}
			}
		}
		// Second progress step, posted before the file quantities are added to the same tree.
		page.getControl().getDisplay().syncExec(new Runnable() {
			public void run() {
				monitor.subTask("In Progress...");	
				monitor.worked(1);		
			}
		});
		
		try{ Thread.sleep(100);} catch (InterruptedException e){}
		// aImsi holds the two parts of a file volume key after the split below.
		String[] aImsi = null;
		GridItem fileItem = null;
		// Hashtable enumeration order is unspecified. Order does not matter here, because each key
		// adds only into its own child and that child's parent.
		Enumeration<String> keys = fileVolumeList.keys();
		while (keys.hasMoreElements()) {
			String key = keys.nextElement();
			fileItem = fileVolumeList.get(key);
			// Splits the key on underscores: part 0 is looked up in aPod and part 1 in aOpr. No
			// blank-to-X mapping is done here, so the key must already use the exact aOpr
			// spelling; a code missing from either list gives index -1.
			aImsi = key.split("_");
			pointPod = aPod.indexOf(aImsi[0]);
			pointOpr = aOpr.indexOf(aImsi[1]);
			// Same placement rule as the DB loop: root item index, plus 1, plus operator index.
			nChild = viewer.getGrid().getIndexOfItem(rootItems[pointPod]);
			childItem = viewer.getGrid().getItem(nChild + 1 + pointOpr);
			parentItem = childItem.getParentItem();
	
			// Same three-step update as the DB loop, but the amount is read from the same column
			// of the file row, since the file grid and the merged tree share column numbers. For
			// example, child 7, parent 13 and file value 2 give child 9 and parent 15.
			parentItem.setText(2, (Integer.valueOf(parentItem.getText(2)).intValue() - Integer.valueOf(childItem.getText(2)).intValue()) +"");
			childItem.setText(2, (Integer.valueOf(childItem.getText(2)).intValue() + Integer.valueOf(fileItem.getText(2)).intValue()) +"");
			parentItem.setText(2, (Integer.valueOf(parentItem.getText(2)).intValue() + Integer.valueOf(childItem.getText(2)).intValue()) +"");		
	
			parentItem.setText(3, (Integer.valueOf(parentItem.getText(3)).intValue() - Integer.valueOf(childItem.getText(3)).intValue()) +"");
			childItem.setText(3, (Integer.valueOf(childItem.getText(3)).intValue() + Integer.valueOf(fileItem.getText(3)).intValue()) +"");
			parentItem.setText(3, (Integer.valueOf(parentItem.getText(3)).intValue() + Integer.valueOf(childItem.getText(3)).intValue()) +"");		
	
			parentItem.setText(5, (Integer.valueOf(parentItem.getText(5)).intValue() - Integer.valueOf(childItem.getText(5)).intValue()) +"");
			childItem.setText(5, (Integer.valueOf(childItem.getText(5)).intValue() + Integer.valueOf(fileItem.getText(5)).intValue()) +"");
			parentItem.setText(5, (Integer.valueOf(parentItem.getText(5)).intValue() + Integer.valueOf(childItem.getText(5)).intValue()) +"");		
	
			parentItem.setText(6, (Integer.valueOf(parentItem.getText(6)).intValue() - Integer.valueOf(childItem.getText(6)).intValue()) +"");
			childItem.setText(6, (Integer.valueOf(childItem.getText(6)).intValue() + Integer.valueOf(fileItem.getText(6)).intValue()) +"");
			parentItem.setText(6, (Integer.valueOf(parentItem.getText(6)).intValue() + Integer.valueOf(childItem.getText(6)).intValue()) +"");		
	
			parentItem.setText(8, (Integer.valueOf(parentItem.getText(8)).intValue() - Integer.valueOf(childItem.getText(8)).intValue()) +"");
			childItem.setText(8, (Integer.valueOf(childItem.getText(8)).intValue() + Integer.valueOf(fileItem.getText(8)).intValue()) +"");
			parentItem.setText(8, (Integer.valueOf(parentItem.getText(8)).intValue() + Integer.valueOf(childItem.getText(8)).intValue()) +"");		
	
			parentItem.setText(9, (Integer.valueOf(parentItem.getText(9)).intValue() - Integer.valueOf(childItem.getText(9)).intValue()) +"");
			childItem.setText(9, (Integer.valueOf(childItem.getText(9)).intValue() + Integer.valueOf(fileItem.getText(9)).intValue()) +"");
			parentItem.setText(9, (Integer.valueOf(parentItem.getText(9)).intValue() + Integer.valueOf(childItem.getText(9)).intValue()) +"");		
	
			parentItem.setText(11, (Integer.valueOf(parentItem.getText(11)).intValue() - Integer.valueOf(childItem.getText(11)).intValue()) +"");
			childItem.setText(11, (Integer.valueOf(childItem.getText(11)).intValue() + Integer.valueOf(fileItem.getText(11)).intValue()) +"");
			parentItem.setText(11, (Integer.valueOf(parentItem.getText(11)).intValue() + Integer.valueOf(childItem.getText(11)).intValue()) +"");		
	
			parentItem.setText(12, (Integer.valueOf(parentItem.getText(12)).intValue() - Integer.valueOf(childItem.getText(12)).intValue()) +"");
			childItem.setText(12, (Integer.valueOf(childItem.getText(12)).intValue() + Integer.valueOf(fileItem.getText(12)).intValue()) +"");
			parentItem.setText(12, (Integer.valueOf(parentItem.getText(12)).intValue() + Integer.valueOf(childItem.getText(12)).intValue()) +"");												
		}
		// Collapses the merged volume tree after all quantities have been added.
		page.volumeComposite.collapseAll();
		
		page.getControl().getDisplay().syncExec(new Runnable() {
			public void run() {
				monitor.subTask("Reefer cargo Merging...");	
				monitor.worked(1);		
			}
		});
		try{ Thread.sleep(100);} catch (InterruptedException e){}
		// Reefer phase. fileItems are page one's reefer rows and dbItems are the editor view's
		// reefer rows. The DB grid has no leading flag column, so DB column n lines up with merged
		// column n + 1, as the copies below show.
		GridItem[] fileItems = page.page1.P1_reeferComposite.gridTableViewer_rf.getGrid().getItems();
		GridItem[] dbItems = view.specialComposite.gridTableViewer_rf.getGrid().getItems();
		
		// The booking forecast number and the current user are stamped on every domain object
		// built from file rows, in this phase and in each special-cargo phase after it.
		String BkgFcastNo = view.getBkgFcastNo();
		String SysUser = Activator.getUSER();
		
		GridTableViewer RfViewer = page.reeferComposite.gridTableViewer_rf;
		// Empties the merged reefer grid, so the rows below replace earlier content rather than
		// being added after it.
		RfViewer.getGrid().removeAll();
        CbfReeferListDomain domain = null;
        List<CbfReeferListDomain> reeferList = new ArrayList<CbfReeferListDomain>();		
		// Only file rows whose column 0 is exactly Y become domain objects. Columns 1 to 6 carry
		// POD, operator, size, temperature, quantity and remark.
		for (int x=0; x<fileItems.length; x++) {
			if ("Y".equals(fileItems[x].getText(0))) {
				domain = new CbfReeferListDomain();
				domain.setBkgFcastNo(BkgFcastNo);
				domain.setSysUser(SysUser);
				domain.setPodCd(fileItems[x].getText(1));
				domain.setOprCd(fileItems[x].getText(2));
				domain.setCntrSzCd(fileItems[x].getText(3));
				domain.setTempVal(fileItems[x].getText(4));
				domain.setCntrQty(fileItems[x].getText(5));
				domain.setFcastRmk(fileItems[x].getText(6));
				reeferList.add(domain);				
			}				
		}
		// Setting the input makes the viewer create one grid row for each reefer domain object.
		RfViewer.setInput(reeferList);
		// Re-reads the merged grid so that its rows can be tagged. From here on, fileItems means
		// the merged file rows, not page one's rows, and the matching below searches only these.
		fileItems = page.reeferComposite.gridTableViewer_rf.getGrid().getItems();
		for (int x=0; x<fileItems.length; x++) {
			// File rows get YES with a File tooltip. DB rows added below get YES with a DB tooltip
			// and image, and file rows that absorb a DB row get a Duplication tooltip and image.
			fileItems[x].setText(0, "YES");
			fileItems[x].setToolTipText(0, "File");
		}
		// Looked up with each DB GridItem itself as the key. The text in column 0 of the found
		// item decides the outcome: N appends the DB row, Y folds it into a matching file row, any
		// other text adds nothing, and no entry at all appends the DB row.
		Hashtable<GridItem, GridItem> checkTable = page.page1.P1_reeferComposite.getRFTable();
		String sImsi = "";
		String sTemp = "";
		GridItem DubItem = null;
		for (int x=0; x<dbItems.length; x++) {
			DubItem = checkTable.get(dbItems[x]);
			if (DubItem != null) {
				// N case: the DB row is appended after the file rows as a DB-tagged row, with
				// every column shifted right by one.
				if ("N".equals(DubItem.getText(0).trim())) {
					GridItem rfItem = new GridItem(page.reeferComposite.gridTableViewer_rf.getGrid(), SWT.NONE);
					rfItem.setText(0, "YES");
					rfItem.setImage(0, page.ImageDB);
					rfItem.setToolTipText(0, "DB");
					rfItem.setText(1, dbItems[x].getText(0));
					rfItem.setText(2, dbItems[x].getText(1));
					rfItem.setText(3, dbItems[x].getText(2));
					rfItem.setText(4, dbItems[x].getText(3));	
					// Temperature, quantity and remark tooltips repeat the cell text so that long
					// values can still be read.
					rfItem.setToolTipText(4, dbItems[x].getText(3));						
					rfItem.setText(5, dbItems[x].getText(4));
					rfItem.setToolTipText(5, dbItems[x].getText(4));
					rfItem.setText(6, dbItems[x].getText(5));
					rfItem.setToolTipText(6, dbItems[x].getText(5));
				} else if ("Y".equals(DubItem.getText(0).trim())) {
					for (int y=0; y<fileItems.length; y++) {
						// Key of POD, operator and size joined with underscores, for example
						// A_B_20. DB columns 0 to 2 are compared with merged columns 1 to 3.
						sImsi = dbItems[x].getText(0) + "_" + dbItems[x].getText(1) + "_" + dbItems[x].getText(2);
						sTemp = fileItems[y].getText(1) + "_" + fileItems[y].getText(2) + "_" + fileItems[y].getText(3);
						if (sImsi.equals(sTemp)) {
							fileItems[y].setText(0, "YES");
							fileItems[y].setImage(0, page.ImageDuplication);
							fileItems[y].setToolTipText(0, "Duplication");
							// Tooltips are written before the cell texts so that they still read
							// the file's own values. The temperature tooltip shows the DB value,
							// followed by a comma and the file value only when both are non-empty.
							fileItems[y].setToolTipText(4, dbItems[x].getText(3) + (dbItems[x].getText(3).trim().length() != 0 && fileItems[y].getText(4).trim().length() != 0?", " + fileItems[y].getText(4):""));
							// The temperature cell takes the DB value parsed as a Double, so 5
							// shows as 5.0, and an empty DB value gives an empty cell. The cast to
							// Object lets the conditional yield either a Double or a String.
							// Non-numeric DB text throws NumberFormatException.
							fileItems[y].setText(4, (dbItems[x].getText(3).trim().length() != 0? (Object) Double.valueOf(dbItems[x].getText(3)):"") +"");
							// The quantity tooltip shows both amounts as DB+file, for example 3+2.
							fileItems[y].setToolTipText(5, dbItems[x].getText(4) + "+" + fileItems[y].getText(5));
							// Quantity becomes the sum, with a blank counted as 0: DB 3 and file 2
							// give 5, and a blank DB value with file 2 gives 2.
							fileItems[y].setText(5, ((dbItems[x].getText(4).trim().length() == 0?0:Integer.valueOf(dbItems[x].getText(4)).intValue()) + (fileItems[y].getText(5).trim().length() == 0?0:Integer.valueOf(fileItems[y].getText(5)).intValue())) +"");
							// The remark holds the DB remark, with a comma and the file remark
							// appended only when both are non-empty. The tooltip and the cell are
							// built the same way.
							fileItems[y].setToolTipText(6, dbItems[x].getText(5) + (dbItems[x].getText(5).trim().length() != 0 && fileItems[y].getText(6).trim().length() != 0?", " + fileItems[y].getText(6):""));
							fileItems[y].setText(6, dbItems[x].getText(5) + (dbItems[x].getText(5).trim().length() != 0 && fileItems[y].getText(6).trim().length() != 0?", "  + fileItems[y].getText(6):""));								
							
							// Columns 0 to 3 get the required colour and columns 1 to 3 get bold
							// text, marking the row as a merged duplicate.
							fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED);
											  fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B); fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
							// Stops at the first match, so each DB row is folded into at most one
							// file row.
							break;
						}
					}
				}
			} else {
				// No check-table entry: the DB row is appended as a DB-tagged row, in the same way
				// as the N case.
				GridItem rfItem = new GridItem(page.reeferComposite.gridTableViewer_rf.getGrid(), SWT.NONE);
				rfItem.setText(0, "YES");
				rfItem.setImage(0, page.ImageDB);
				rfItem.setToolTipText(0, "DB");
				rfItem.setText(1, dbItems[x].getText(0));
				rfItem.setText(2, dbItems[x].getText(1));
				rfItem.setText(3, dbItems[x].getText(2));
				rfItem.setText(4, dbItems[x].getText(3));	
				rfItem.setToolTipText(4, dbItems[x].getText(3));						
				rfItem.setText(5, dbItems[x].getText(4));
				rfItem.setToolTipText(5, dbItems[x].getText(4));
				rfItem.setText(6, dbItems[x].getText(5));
				rfItem.setToolTipText(6, dbItems[x].getText(5));			
			}
		}
		page.getControl().getDisplay().syncExec(new Runnable() {
			public void run() {
				monitor.subTask("Dangerous cargo Merging...");	
				monitor.worked(1);		
			}
		});
		try{ Thread.sleep(100);} catch (InterruptedException e){}
		// Dangerous phase: same flow as the reefer phase, using the dangerous grids and the DG
		// check table.
		fileItems = page.page1.P1_dangerousComposite.gridTableViewer_dg.getGrid().getItems();
		dbItems = view.specialComposite.gridTableViewer_dg.getGrid().getItems();
		
		GridTableViewer DgViewer = page.dangerousComposite.gridTableViewer_dg;
		DgViewer.getGrid().removeAll();
        CbfDgListDomain Dgdomain = null;
        List<CbfDgListDomain> dangerousList = new ArrayList<CbfDgListDomain>();			
        // File columns 1 to 9 map to POD, operator, type, size, IMDG number, UN number, MP flag,
        // quantity and remark.
        for (int x=0; x<fileItems.length; x++) {
			if ("Y".equals(fileItems[x].getText(0))) {
				Dgdomain = new CbfDgListDomain();
				Dgdomain.setBkgFcastNo(BkgFcastNo);
				Dgdomain.setSysUser(SysUser);
				Dgdomain.setPodCd(fileItems[x].getText(1));
				Dgdomain.setOprCd(fileItems[x].getText(2));
				Dgdomain.setCntrTpCd(fileItems[x].getText(3));
				Dgdomain.setCntrSzCd(fileItems[x].getText(4));
				Dgdomain.setImdgNo(fileItems[x].getText(5));
				Dgdomain.setUnNo(fileItems[x].getText(6));
				Dgdomain.setMpFlg(fileItems[x].getText(7));
				Dgdomain.setCntrQty(fileItems[x].getText(8));
				Dgdomain.setFcastRmk(fileItems[x].getText(9));
				dangerousList.add(Dgdomain);					
			}				
		}						
        DgViewer.setInput(dangerousList);
        
		// From here on, fileItems again means the merged dangerous rows that were just created.
		fileItems = page.dangerousComposite.gridTableViewer_dg.getGrid().getItems();
		for (int x=0; x<fileItems.length; x++) {
			fileItems[x].setText(0, "YES");
			fileItems[x].setToolTipText(0, "File");
		}				
		// Check table for the dangerous grid, read through the same N, Y and no-entry rules as the
		// reefer phase.
		checkTable = page.page1.P1_dangerousComposite.getDGTable();		
		sImsi = "";
		sTemp = "";
		for (int x=0; x<dbItems.length; x++) {
			DubItem = checkTable.get(dbItems[x]);
			if (DubItem != null) {
				// N case: DB columns 0 to 8 are copied into merged columns 1 to 9.
				if ("N".equals(DubItem.getText(0).trim())) {
					GridItem dgItem = new GridItem(page.dangerousComposite.gridTableViewer_dg.getGrid(), SWT.NONE);
					dgItem.setText(0, "YES");
					dgItem.setImage(0, page.ImageDB);
					dgItem.setToolTipText(0, "DB");
					dgItem.setText(1, dbItems[x].getText(0));
					dgItem.setText(2, dbItems[x].getText(1));
					dgItem.setText(3, dbItems[x].getText(2));
					dgItem.setText(4, dbItems[x].getText(3));	
					dgItem.setText(5, dbItems[x].getText(4));						
					dgItem.setToolTipText(5, dbItems[x].getText(4));
					dgItem.setText(6, dbItems[x].getText(5));
					dgItem.setToolTipText(6, dbItems[x].getText(5));
					dgItem.setText(7, dbItems[x].getText(6));
					dgItem.setToolTipText(7, dbItems[x].getText(6));
					dgItem.setText(8, dbItems[x].getText(7));
					dgItem.setToolTipText(8, dbItems[x].getText(7));
					dgItem.setText(9, dbItems[x].getText(8));
					dgItem.setToolTipText(9, dbItems[x].getText(8));
				} else if ("Y".equals(DubItem.getText(0).trim())) {
					for (int y=0; y<fileItems.length; y++) {
						sImsi = dbItems[x].getText(0) + "_" + dbItems[x].getText(1) + "_" + dbItems[x].getText(2) + "_" + dbItems[x].getText(3) + "_" + dbItems[x].getText(4) + "_" + dbItems[x].getText(5);
						sTemp = fileItems[y].getText(1) + "_" + fileItems[y].getText(2) + "_" + fileItems[y].getText(3) + "_" + fileItems[y].getText(4) + "_" + fileItems[y].getText(5) + "_" + fileItems[y].getText(6);						
						if (sImsi.equals(sTemp)) {
							fileItems[y].setText(0, "YES");
							fileItems[y].setImage(0, page.ImageDuplication);
							fileItems[y].setToolTipText(0, "Duplication");
							// Columns 5 and 6 are part of the key, so on a match the DB and file
							// values are equal. The tooltips list both, joined by a comma, and the
							// cells take the DB text.
							fileItems[y].setToolTipText(5, dbItems[x].getText(4) + ", " + fileItems[y].getText(5));							
							fileItems[y].setText(5, dbItems[x].getText(4) +"");
							fileItems[y].setToolTipText(6, dbItems[x].getText(5) + ", " + fileItems[y].getText(6));									
							fileItems[y].setText(6, dbItems[x].getText(5) +"");	
							// The MP flag in column 7 takes the DB value. Its tooltip adds the
							// file value after a comma only when both are non-empty.
							fileItems[y].setToolTipText(7, dbItems[x].getText(6) + (dbItems[x].getText(6).trim().length() != 0 && fileItems[y].getText(7).trim().length() != 0?", " + fileItems[y].getText(7):""));
							fileItems[y].setText(7, dbItems[x].getText(6) +"");												
							fileItems[y].setToolTipText(8, dbItems[x].getText(7) + "+" + fileItems[y].getText(8));
							// Quantity in column 8 is DB plus file, with a blank counted as 0; for
							// example, 1 and 4 give 5.
							fileItems[y].setText(8, ((dbItems[x].getText(7).trim().length() == 0?0:Integer.valueOf(dbItems[x].getText(7)).intValue()) + (fileItems[y].getText(8).trim().length() == 0?0:Integer.valueOf(fileItems[y].getText(8)).intValue())) +"");
							fileItems[y].setToolTipText(9, dbItems[x].getText(8) + (dbItems[x].getText(8).trim().length() != 0 && fileItems[y].getText(9).trim().length() != 0?", " + fileItems[y].getText(9):""));
							// The remark in column 9 follows the same rule as in the reefer phase:
							// DB text, plus the file text only when both are non-empty.
							fileItems[y].setText(9, dbItems[x].getText(8) + (dbItems[x].getText(8).trim().length() != 0 && fileItems[y].getText(9).trim().length() != 0?", "  + fileItems[y].getText(9):""));								

							// Columns 0 to 6 get the required colour and columns 1 to 6 get bold
							// text, covering every key column.
							fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED); 
							fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(4, SharedColors.COLOR_REQUIRED);fileItems[y].setBackground(5, SharedColors.COLOR_REQUIRED);
							fileItems[y].setBackground(6, SharedColors.COLOR_REQUIRED);
											  fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B); fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
											  fileItems[y].setFont(4, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(5, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(6, SharedColors.SYSTEM_FONT_10_B);
							break;
						}
					}
				}
				
			} else {
				GridItem dgItem = new GridItem(page.dangerousComposite.gridTableViewer_dg.getGrid(), SWT.NONE);
				dgItem.setText(0, "YES");
				dgItem.setImage(0, page.ImageDB);
				dgItem.setToolTipText(0, "DB");
				dgItem.setText(1, dbItems[x].getText(0));
				dgItem.setText(2, dbItems[x].getText(1));
				dgItem.setText(3, dbItems[x].getText(2));
				dgItem.setText(4, dbItems[x].getText(3));	
				dgItem.setText(5, dbItems[x].getText(4));						
				dgItem.setToolTipText(5, dbItems[x].getText(4));
				dgItem.setText(6, dbItems[x].getText(5));
				dgItem.setToolTipText(6, dbItems[x].getText(5));
				dgItem.setText(7, dbItems[x].getText(6));
				dgItem.setToolTipText(7, dbItems[x].getText(6));
				dgItem.setText(8, dbItems[x].getText(7));
				dgItem.setToolTipText(8, dbItems[x].getText(7));
				dgItem.setText(9, dbItems[x].getText(8));
				dgItem.setToolTipText(9, dbItems[x].getText(8));				
			}
		}
		page.getControl().getDisplay().syncExec(new Runnable() {
			public void run() {
				monitor.subTask("Oversized cargo Merging...");	
				monitor.worked(1);		
			}
		});	
		try{ Thread.sleep(100);} catch (InterruptedException e){}
		// Oversized phase, using the awkward grids. File columns 1 to 11 are POD, operator, type,
		// size, over-height, port, starboard, front and aft lengths, quantity and remark.
		fileItems = page.page1.P1_awkwardComposite.gridTableViewer_ak.getGrid().getItems();
		dbItems = view.specialComposite.gridTableViewer_ak.getGrid().getItems();
		
		GridTableViewer AkViewer = page.awkwardComposite.gridTableViewer_ak;
		AkViewer.getGrid().removeAll();
        CbfAwkListDomain Akdomain = null;
        List<CbfAwkListDomain> awkwardList = new ArrayList<CbfAwkListDomain>();		
		
        for (int x=0; x<fileItems.length; x++) {
			if ("Y".equals(fileItems[x].getText(0))) {
				Akdomain = new CbfAwkListDomain();
				Akdomain.setBkgFcastNo(BkgFcastNo);
				Akdomain.setSysUser(SysUser);
				Akdomain.setPodCd(fileItems[x].getText(1));
				Akdomain.setOprCd(fileItems[x].getText(2));
				Akdomain.setCntrTpCd(fileItems[x].getText(3));
				Akdomain.setCntrSzCd(fileItems[x].getText(4));
				Akdomain.setOvrHgt(fileItems[x].getText(5));
				Akdomain.setOvrPortLen(fileItems[x].getText(6));
				Akdomain.setOvrStbdLen(fileItems[x].getText(7));
				Akdomain.setOvrFrLen(fileItems[x].getText(8));
				Akdomain.setOvrAftLen(fileItems[x].getText(9));
				Akdomain.setCntrQty(fileItems[x].getText(10));
				Akdomain.setFcastRmk(fileItems[x].getText(11));
				awkwardList.add(Akdomain);					
			}				
		}
        AkViewer.setInput(awkwardList);        
		// From here on, fileItems means the merged oversized rows.
		fileItems = page.awkwardComposite.gridTableViewer_ak.getGrid().getItems();
		for (int x=0; x<fileItems.length; x++) {
			fileItems[x].setText(0, "YES");
			fileItems[x].setToolTipText(0, "File");
		}								
		checkTable = page.page1.P1_awkwardComposite.getAKTable();				
		sImsi = "";
		sTemp = "";
		for (int x=0; x<dbItems.length; x++) {
			DubItem = checkTable.get(dbItems[x]);
			if (DubItem != null) {
				if ("N".equals(DubItem.getText(0).trim())) {
					// N case: DB columns 0 to 10 are copied into merged columns 1 to 11.
					GridItem akItem = new GridItem(page.awkwardComposite.gridTableViewer_ak.getGrid(), SWT.NONE);
					akItem.setText(0, "YES");
					akItem.setImage(0, page.ImageDB);
					akItem.setToolTipText(0, "DB");
					akItem.setText(1, dbItems[x].getText(0));
					akItem.setText(2, dbItems[x].getText(1));
					akItem.setText(3, dbItems[x].getText(2));
					akItem.setText(4, dbItems[x].getText(3));	
					akItem.setText(5, dbItems[x].getText(4));						
					akItem.setToolTipText(5, dbItems[x].getText(4));
					akItem.setText(6, dbItems[x].getText(5));
					akItem.setToolTipText(6, dbItems[x].getText(5));
					akItem.setText(7, dbItems[x].getText(6));
					akItem.setToolTipText(7, dbItems[x].getText(6));
					akItem.setText(8, dbItems[x].getText(7));
					akItem.setToolTipText(8, dbItems[x].getText(7));
					akItem.setText(9, dbItems[x].getText(8));
					akItem.setToolTipText(9, dbItems[x].getText(8));
					akItem.setText(10, dbItems[x].getText(9));
					akItem.setToolTipText(10, dbItems[x].getText(9));
					akItem.setText(11, dbItems[x].getText(10));
					akItem.setToolTipText(11, dbItems[x].getText(10));
				} else if ("Y".equals(DubItem.getText(0).trim())) {
					for (int y=0; y<fileItems.length; y++) {
						sImsi = dbItems[x].getText(0) + "_" + dbItems[x].getText(1) + "_" + dbItems[x].getText(2) + "_" + dbItems[x].getText(3) + "_" + dbItems[x].getText(4) + "_" + dbItems[x].getText(5) + "_" + dbItems[x].getText(6)+ "_" + dbItems[x].getText(7) + "_" + dbItems[x].getText(8);
						sTemp = fileItems[y].getText(1) + "_" + fileItems[y].getText(2) + "_" + fileItems[y].getText(3) + "_" + fileItems[y].getText(4) + "_" + fileItems[y].getText(5) + "_" + fileItems[y].getText(6) + "_" + fileItems[y].getText(7)+ "_" + fileItems[y].getText(8) + "_" + fileItems[y].getText(9);						
						if (sImsi.equals(sTemp)) {
							fileItems[y].setText(0, "YES");
							fileItems[y].setImage(0, page.ImageDuplication);
							fileItems[y].setToolTipText(0, "Duplication");
							// Columns 5 to 9 are in the key, so the DB text written into them
							// equals the file text. The tooltips show both values, joined by a
							// comma.
							fileItems[y].setToolTipText(5, dbItems[x].getText(4) + ", " + fileItems[y].getText(5));							
							fileItems[y].setText(5, dbItems[x].getText(4));
							fileItems[y].setToolTipText(6, dbItems[x].getText(5) + ", " + fileItems[y].getText(6));									
							fileItems[y].setText(6, dbItems[x].getText(5));								
							fileItems[y].setToolTipText(7, dbItems[x].getText(6) + ", " + fileItems[y].getText(7));									
							fileItems[y].setText(7, dbItems[x].getText(6));	
							fileItems[y].setToolTipText(8, dbItems[x].getText(7) + ", " + fileItems[y].getText(8));									
							fileItems[y].setText(8, dbItems[x].getText(7));									
							fileItems[y].setToolTipText(9, dbItems[x].getText(8) + ", " + fileItems[y].getText(9));									
							fileItems[y].setText(9, dbItems[x].getText(8));									
							fileItems[y].setToolTipText(10, dbItems[x].getText(9) + "+" + fileItems[y].getText(10));
							// Quantity in column 10 is the sum with a blank counted as 0; for
							// example, DB 2 and a blank file value give 2.
							fileItems[y].setText(10, ((dbItems[x].getText(9).trim().length() == 0?0:Integer.valueOf(dbItems[x].getText(9)).intValue()) + (fileItems[y].getText(10).trim().length() == 0?0:Integer.valueOf(fileItems[y].getText(10)).intValue())) +"");
							fileItems[y].setToolTipText(11, dbItems[x].getText(10) + (dbItems[x].getText(10).trim().length() != 0 && fileItems[y].getText(11).trim().length() != 0?", " + fileItems[y].getText(11):""));
							// The remark in column 11 is the DB remark, plus a comma and the file
							// remark only when both are non-empty.
							fileItems[y].setText(11, dbItems[x].getText(10) + (dbItems[x].getText(10).trim().length() != 0 && fileItems[y].getText(11).trim().length() != 0?", "  + fileItems[y].getText(11):""));								

							// Columns 0 to 9 get the required colour and columns 1 to 9 get bold
							// text.
							fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED); 
							fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(4, SharedColors.COLOR_REQUIRED);fileItems[y].setBackground(5, SharedColors.COLOR_REQUIRED);
							fileItems[y].setBackground(6, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(7, SharedColors.COLOR_REQUIRED);fileItems[y].setBackground(8, SharedColors.COLOR_REQUIRED);
							fileItems[y].setBackground(9, SharedColors.COLOR_REQUIRED);
											  fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B); fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
											  fileItems[y].setFont(4, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(5, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(6, SharedColors.SYSTEM_FONT_10_B);
											  fileItems[y].setFont(7, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(8, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(9, SharedColors.SYSTEM_FONT_10_B);
							break;
						}
					}
				}
				
			} else {
				GridItem akItem = new GridItem(page.awkwardComposite.gridTableViewer_ak.getGrid(), SWT.NONE);
				akItem.setText(0, "YES");
				akItem.setImage(0, page.ImageDB);
				akItem.setToolTipText(0, "DB");
				akItem.setText(1, dbItems[x].getText(0));
				akItem.setText(2, dbItems[x].getText(1));
				akItem.setText(3, dbItems[x].getText(2));
				akItem.setText(4, dbItems[x].getText(3));	
				akItem.setText(5, dbItems[x].getText(4));						
				akItem.setToolTipText(5, dbItems[x].getText(4));
				akItem.setText(6, dbItems[x].getText(5));
				akItem.setToolTipText(6, dbItems[x].getText(5));
				akItem.setText(7, dbItems[x].getText(6));
				akItem.setToolTipText(7, dbItems[x].getText(6));
				akItem.setText(8, dbItems[x].getText(7));
				akItem.setToolTipText(8, dbItems[x].getText(7));
				akItem.setText(9, dbItems[x].getText(8));
				akItem.setToolTipText(9, dbItems[x].getText(8));
				akItem.setText(10, dbItems[x].getText(9));
				akItem.setToolTipText(10, dbItems[x].getText(9));
				akItem.setText(11, dbItems[x].getText(10));
				akItem.setToolTipText(11, dbItems[x].getText(10));					
			}
		}		
		page.getControl().getDisplay().syncExec(new Runnable() {
			public void run() {
				monitor.subTask("Breakbulk cargo Merging...");	
				monitor.worked(1);		
			}
		});	
		try{ Thread.sleep(100);} catch (InterruptedException e){}
		// Breakbulk phase. It also builds CbfAwkListDomain objects, but with a used-quantity value
		// at file column 5, which moves the over-dimensions to columns 6 to 10, quantity to 11 and
		// remark to 12.
		fileItems = page.page1.P1_breakBulkComposite.gridTableViewer_bb.getGrid().getItems();
		dbItems = view.specialComposite.gridTableViewer_bb.getGrid().getItems();
		
		GridTableViewer BbViewer = page.breakBulkComposite.gridTableViewer_bb;
		BbViewer.getGrid().removeAll();
        CbfAwkListDomain Bbdomain = null;
        List<CbfAwkListDomain> breakBulkList = new ArrayList<CbfAwkListDomain>();		
 
        for (int x=0; x<fileItems.length; x++) {
			if ("Y".equals(fileItems[x].getText(0))) {
				Bbdomain = new CbfAwkListDomain();
				Bbdomain.setBkgFcastNo(BkgFcastNo);
				Bbdomain.setSysUser(SysUser);
				Bbdomain.setPodCd(fileItems[x].getText(1));
				Bbdomain.setOprCd(fileItems[x].getText(2));
				Bbdomain.setCntrTpCd(fileItems[x].getText(3));
				Bbdomain.setCntrSzCd(fileItems[x].getText(4));
				Bbdomain.setCntrUsdQty(fileItems[x].getText(5));
				Bbdomain.setOvrHgt(fileItems[x].getText(6));
				Bbdomain.setOvrPortLen(fileItems[x].getText(7));
				Bbdomain.setOvrStbdLen(fileItems[x].getText(8));
				Bbdomain.setOvrFrLen(fileItems[x].getText(9));
				Bbdomain.setOvrAftLen(fileItems[x].getText(10));				
				Bbdomain.setCntrQty(fileItems[x].getText(11));
				Bbdomain.setFcastRmk(fileItems[x].getText(12));
				breakBulkList.add(Bbdomain);					
			}				
		}		
		BbViewer.setInput(breakBulkList);				
		// From here on, fileItems means the merged breakbulk rows.
		fileItems = page.breakBulkComposite.gridTableViewer_bb.getGrid().getItems();
		for (int x=0; x<fileItems.length; x++) {
			fileItems[x].setText(0, "YES");
			fileItems[x].setToolTipText(0, "File");
		}							
		checkTable = page.page1.P1_breakBulkComposite.getBBTable();			
		sImsi = "";
		sTemp = "";
		for (int x=0; x<dbItems.length; x++) {
			DubItem = checkTable.get(dbItems[x]);
			if (DubItem != null) {
				if ("N".equals(DubItem.getText(0).trim())) {
					// N case: DB columns 0 to 11 are copied into merged columns 1 to 12.
					GridItem bbItem = new GridItem(page.breakBulkComposite.gridTableViewer_bb.getGrid(), SWT.NONE);
					bbItem.setText(0, "YES");
					bbItem.setImage(0, page.ImageDB);
					bbItem.setToolTipText(0, "DB");
					bbItem.setText(1, dbItems[x].getText(0));
					bbItem.setText(2, dbItems[x].getText(1));
					bbItem.setText(3, dbItems[x].getText(2));
					bbItem.setText(4, dbItems[x].getText(3));	
					bbItem.setText(5, dbItems[x].getText(4));						
					bbItem.setToolTipText(5, dbItems[x].getText(4));
					bbItem.setText(6, dbItems[x].getText(5));
					bbItem.setToolTipText(6, dbItems[x].getText(5));
					bbItem.setText(7, dbItems[x].getText(6));
					bbItem.setToolTipText(7, dbItems[x].getText(6));
					bbItem.setText(8, dbItems[x].getText(7));
					bbItem.setToolTipText(8, dbItems[x].getText(7));
					bbItem.setText(9, dbItems[x].getText(8));
					bbItem.setToolTipText(9, dbItems[x].getText(8));
					bbItem.setText(10, dbItems[x].getText(9));
					bbItem.setToolTipText(10, dbItems[x].getText(9));
					bbItem.setText(11, dbItems[x].getText(10));
					bbItem.setToolTipText(11, dbItems[x].getText(10));
					bbItem.setText(12, dbItems[x].getText(11));
					bbItem.setToolTipText(12, dbItems[x].getText(11));
				} else if ("Y".equals(DubItem.getText(0).trim())) {
					for (int y=0; y<fileItems.length; y++) {
						sImsi = dbItems[x].getText(0) + "_" + dbItems[x].getText(1) + "_" + dbItems[x].getText(2) + "_" + dbItems[x].getText(3) + "_" + dbItems[x].getText(5) + "_" + dbItems[x].getText(6)+ "_" + dbItems[x].getText(7) + "_" + dbItems[x].getText(8) + "_" + dbItems[x].getText(9);
						sTemp = fileItems[y].getText(1) + "_" + fileItems[y].getText(2) + "_" + fileItems[y].getText(3) + "_" + fileItems[y].getText(4) + "_" + fileItems[y].getText(6) + "_" + fileItems[y].getText(7)+ "_" + fileItems[y].getText(8) + "_" + fileItems[y].getText(9) + "_" + fileItems[y].getText(10);						
						if (sImsi.equals(sTemp)) {
							fileItems[y].setText(0, "YES");
							fileItems[y].setImage(0, page.ImageDuplication);
							fileItems[y].setToolTipText(0, "Duplication");
							// Used quantity in column 5 is not summed: the cell takes the DB
							// value, and the tooltip shows the DB value followed by a comma and
							// the file value when both are non-empty.
							fileItems[y].setToolTipText(5, dbItems[x].getText(4) + (dbItems[x].getText(4).trim().length() != 0 && fileItems[y].getText(5).trim().length() != 0?", " + fileItems[y].getText(5):""));							
							fileItems[y].setText(5, dbItems[x].getText(4));
							fileItems[y].setToolTipText(6, dbItems[x].getText(5) + ", " + fileItems[y].getText(6));									
							fileItems[y].setText(6, dbItems[x].getText(5));
							fileItems[y].setToolTipText(7, dbItems[x].getText(6) + ", " + fileItems[y].getText(7));									
							fileItems[y].setText(7, dbItems[x].getText(6));								
							fileItems[y].setToolTipText(8, dbItems[x].getText(7) + ", " + fileItems[y].getText(8));									
							fileItems[y].setText(8, dbItems[x].getText(7));	
							fileItems[y].setToolTipText(9, dbItems[x].getText(8) + ", " + fileItems[y].getText(9));									
							fileItems[y].setText(9, dbItems[x].getText(8));									
							fileItems[y].setToolTipText(10, dbItems[x].getText(9) + ", " + fileItems[y].getText(10));									
							fileItems[y].setText(10, dbItems[x].getText(9));									
							fileItems[y].setToolTipText(11, dbItems[x].getText(10) + "+" + fileItems[y].getText(11));
							// Quantity in column 11 is the sum with a blank counted as 0; for
							// example, DB 5 and file 1 give 6, with tooltip 5+1.
							fileItems[y].setText(11, ((dbItems[x].getText(10).trim().length() == 0?0:Integer.valueOf(dbItems[x].getText(10)).intValue()) + (fileItems[y].getText(11).trim().length() == 0?0:Integer.valueOf(fileItems[y].getText(11)).intValue())) +"");
							fileItems[y].setToolTipText(12, dbItems[x].getText(11) + (dbItems[x].getText(11).trim().length() != 0 && fileItems[y].getText(12).trim().length() != 0?", " + fileItems[y].getText(12):""));
							// The remark in column 12 keeps the DB text and appends the file text
							// only when both are non-empty.
							fileItems[y].setText(12, dbItems[x].getText(11) + (dbItems[x].getText(11).trim().length() != 0 && fileItems[y].getText(12).trim().length() != 0?", "  + fileItems[y].getText(12):""));								

							// Columns 0 to 10 get the required colour and columns 1 to 10 get bold
							// text, including the used-quantity column.
							fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED); 
							fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(4, SharedColors.COLOR_REQUIRED);fileItems[y].setBackground(5, SharedColors.COLOR_REQUIRED);
							fileItems[y].setBackground(6, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(7, SharedColors.COLOR_REQUIRED);fileItems[y].setBackground(8, SharedColors.COLOR_REQUIRED);
							fileItems[y].setBackground(9, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(10, SharedColors.COLOR_REQUIRED);
											  fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B); fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
											  fileItems[y].setFont(4, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(5, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(6, SharedColors.SYSTEM_FONT_10_B);
											  fileItems[y].setFont(7, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(8, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(9, SharedColors.SYSTEM_FONT_10_B);
											  fileItems[y].setFont(10, SharedColors.SYSTEM_FONT_10_B);
							break;
						}
					}
				}
				
			} else {
				GridItem bbItem = new GridItem(page.breakBulkComposite.gridTableViewer_bb.getGrid(), SWT.NONE);
				bbItem.setText(0, "YES");
				bbItem.setImage(0, page.ImageDB);
				bbItem.setToolTipText(0, "DB");
				bbItem.setText(1, dbItems[x].getText(0));
				bbItem.setText(2, dbItems[x].getText(1));
				bbItem.setText(3, dbItems[x].getText(2));
				bbItem.setText(4, dbItems[x].getText(3));	
				bbItem.setText(5, dbItems[x].getText(4));						
				bbItem.setToolTipText(5, dbItems[x].getText(4));
				bbItem.setText(6, dbItems[x].getText(5));
				bbItem.setToolTipText(6, dbItems[x].getText(5));
				bbItem.setText(7, dbItems[x].getText(6));
				bbItem.setToolTipText(7, dbItems[x].getText(6));
				bbItem.setText(8, dbItems[x].getText(7));
				bbItem.setToolTipText(8, dbItems[x].getText(7));
				bbItem.setText(9, dbItems[x].getText(8));
				bbItem.setToolTipText(9, dbItems[x].getText(8));
				bbItem.setText(10, dbItems[x].getText(9));
				bbItem.setToolTipText(10, dbItems[x].getText(9));
				bbItem.setText(11, dbItems[x].getText(10));
				bbItem.setToolTipText(11, dbItems[x].getText(10));
				bbItem.setText(12, dbItems[x].getText(11));
				bbItem.setToolTipText(12, dbItems[x].getText(11));
			}
		}				
		page.getControl().getDisplay().syncExec(new Runnable() {
			public void run() {
				monitor.subTask("Bundle cargo Merging...");	
				monitor.worked(1);		
			}
		});	
		try{ Thread.sleep(100);} catch (InterruptedException e){}
		// Bundle phase. File columns 1 to 7 are POD, operator, type, size, used quantity, quantity
		// and remark, stored in a CbfNormalListDomain.
		fileItems = page.page1.P1_bundleComposite.gridTableViewer_bn.getGrid().getItems();
		dbItems = view.specialComposite.gridTableViewer_bn.getGrid().getItems();

		GridTableViewer BnViewer = page.bundleComposite.gridTableViewer_bn;
		BnViewer.getGrid().removeAll();	        
        CbfNormalListDomain Bndomain = null;
        List<CbfNormalListDomain> bundleList = new ArrayList<CbfNormalListDomain>();		
        for (int x=0; x<fileItems.length; x++) {
			if ("Y".equals(fileItems[x].getText(0))) {
				Bndomain = new CbfNormalListDomain();
				Bndomain.setBkgFcastNo(BkgFcastNo);
				Bndomain.setSysUser(SysUser);
				Bndomain.setPodCd(fileItems[x].getText(1));
				Bndomain.setOprCd(fileItems[x].getText(2));
				Bndomain.setCntrTpCd(fileItems[x].getText(3));
				Bndomain.setCntrSzCd(fileItems[x].getText(4));
				Bndomain.setCntrUsdQty(fileItems[x].getText(5));
				Bndomain.setCntrQty(fileItems[x].getText(6));
				Bndomain.setFcastRmk(fileItems[x].getText(7));
				bundleList.add(Bndomain);					
			}				
		}					
        BnViewer.setInput(bundleList);		
        
		// From here on, fileItems means the merged bundle rows.
		fileItems = page.bundleComposite.gridTableViewer_bn.getGrid().getItems();
		for (int x=0; x<fileItems.length; x++) {
			fileItems[x].setText(0, "YES");
			fileItems[x].setToolTipText(0, "File");
		}								
		checkTable = page.page1.P1_bundleComposite.getBNTable();			
		sImsi = "";
		sTemp = "";
		for (int x=0; x<dbItems.length; x++) {
			DubItem = checkTable.get(dbItems[x]);
			if (DubItem != null) {
				if ("N".equals(DubItem.getText(0).trim())) {
					// N case: DB columns 0 to 6 are copied into merged columns 1 to 7.
					GridItem bnItem = new GridItem(page.bundleComposite.gridTableViewer_bn.getGrid(), SWT.NONE);
					bnItem.setText(0, "YES");
					bnItem.setImage(0, page.ImageDB);
					bnItem.setToolTipText(0, "DB");
					bnItem.setText(1, dbItems[x].getText(0));
					bnItem.setText(2, dbItems[x].getText(1));
					bnItem.setText(3, dbItems[x].getText(2));
					bnItem.setText(4, dbItems[x].getText(3));	
					bnItem.setText(5, dbItems[x].getText(4));						
					bnItem.setToolTipText(5, dbItems[x].getText(4));
					bnItem.setText(6, dbItems[x].getText(5));
					bnItem.setToolTipText(6, dbItems[x].getText(5));
					bnItem.setText(7, dbItems[x].getText(6));
					bnItem.setToolTipText(7, dbItems[x].getText(6));
				} else if ("Y".equals(DubItem.getText(0).trim())) {
					for (int y=0; y<fileItems.length; y++) {
						sImsi = dbItems[x].getText(0) + "_" + dbItems[x].getText(1) + "_" + dbItems[x].getText(2) + "_" + dbItems[x].getText(3);
						sTemp = fileItems[y].getText(1) + "_" + fileItems[y].getText(2) + "_" + fileItems[y].getText(3) + "_" + fileItems[y].getText(4) ;						
						if (sImsi.equals(sTemp)) {
							fileItems[y].setText(0, "YES");
							fileItems[y].setImage(0, page.ImageDuplication);
							fileItems[y].setToolTipText(0, "Duplication");
							// Used quantity takes the DB value outright. Its tooltip always shows
							// DB, a comma, then file, even when either is blank.
							fileItems[y].setToolTipText(5, dbItems[x].getText(4) + ", " + fileItems[y].getText(5));							
							fileItems[y].setText(5, dbItems[x].getText(4));
							fileItems[y].setToolTipText(6, dbItems[x].getText(5) + "+" + fileItems[y].getText(6));
							// Quantity in column 6 is the sum with a blank counted as 0; for
							// example, DB 3 and file 3 give 6.
							fileItems[y].setText(6, ((dbItems[x].getText(5).trim().length() == 0?0:Integer.valueOf(dbItems[x].getText(5)).intValue()) + (fileItems[y].getText(6).trim().length() == 0?0:Integer.valueOf(fileItems[y].getText(6)).intValue())) +"");
							fileItems[y].setToolTipText(7, dbItems[x].getText(6) + (dbItems[x].getText(6).trim().length() != 0 && fileItems[y].getText(7).trim().length() != 0?", " + fileItems[y].getText(7):""));
							// The remark in column 7 keeps the DB text and appends the file text
							// only when both are non-empty.
							fileItems[y].setText(7, dbItems[x].getText(6) + (dbItems[x].getText(6).trim().length() != 0 && fileItems[y].getText(7).trim().length() != 0?", "  + fileItems[y].getText(7):""));								

							// Columns 0 to 5 get the required colour and columns 1 to 5 get bold
							// text, so the used-quantity column is highlighted as well as the key.
							fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED); 
							fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(4, SharedColors.COLOR_REQUIRED);fileItems[y].setBackground(5, SharedColors.COLOR_REQUIRED);
											  fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B); fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
											  fileItems[y].setFont(4, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(5, SharedColors.SYSTEM_FONT_10_B);
							break;
						}
					}
				}
				
			} else {
				GridItem bnItem = new GridItem(page.bundleComposite.gridTableViewer_bn.getGrid(), SWT.NONE);
				bnItem.setText(0, "YES");
				bnItem.setImage(0, page.ImageDB);
				bnItem.setToolTipText(0, "DB");
				bnItem.setText(1, dbItems[x].getText(0));
				bnItem.setText(2, dbItems[x].getText(1));
				bnItem.setText(3, dbItems[x].getText(2));
				bnItem.setText(4, dbItems[x].getText(3));	
				bnItem.setText(5, dbItems[x].getText(4));						
				bnItem.setToolTipText(5, dbItems[x].getText(4));
				bnItem.setText(6, dbItems[x].getText(5));
				bnItem.setToolTipText(6, dbItems[x].getText(5));
				bnItem.setText(7, dbItems[x].getText(6));
				bnItem.setToolTipText(7, dbItems[x].getText(6));
			}
		}		

		page.getControl().getDisplay().syncExec(new Runnable() {
			public void run() {
				monitor.subTask("Damaged cargo Merging...");	
				monitor.worked(1);		
			}
		});	
		try{ Thread.sleep(100);} catch (InterruptedException e){}		
		// Damaged phase. File columns 1 to 6 are POD, operator, type, size, quantity and remark.
		fileItems = page.page1.P1_damageComposite.gridTableViewer_dm.getGrid().getItems();
		dbItems = view.specialComposite.gridTableViewer_dm.getGrid().getItems();
		
		GridTableViewer DmViewer = page.damageComposite.gridTableViewer_dm;
		DmViewer.getGrid().removeAll();	  		
        CbfNormalListDomain Dmdomain = null;
        List<CbfNormalListDomain> damageList = new ArrayList<CbfNormalListDomain>();		        
        for (int x=0; x<fileItems.length; x++) {
			if ("Y".equals(fileItems[x].getText(0))) {
				Dmdomain = new CbfNormalListDomain();
				Dmdomain.setBkgFcastNo(BkgFcastNo);
				Dmdomain.setSysUser(SysUser);
				Dmdomain.setPodCd(fileItems[x].getText(1));
				Dmdomain.setOprCd(fileItems[x].getText(2));
				Dmdomain.setCntrTpCd(fileItems[x].getText(3));
				Dmdomain.setCntrSzCd(fileItems[x].getText(4));
				Dmdomain.setCntrQty(fileItems[x].getText(5));
				Dmdomain.setFcastRmk(fileItems[x].getText(6));
				damageList.add(Dmdomain);					
			}				
		}	
        DmViewer.setInput(damageList);				
		// From here on, fileItems means the merged damaged rows.
		fileItems = page.damageComposite.gridTableViewer_dm.getGrid().getItems();
		for (int x=0; x<fileItems.length; x++) {
			fileItems[x].setText(0, "YES");
			fileItems[x].setToolTipText(0, "File");
		}										
		checkTable = page.page1.P1_damageComposite.getDMTable();					
		sImsi = "";
		sTemp = "";
		for (int x=0; x<dbItems.length; x++) {
			DubItem = checkTable.get(dbItems[x]);
			if (DubItem != null) {
				if ("N".equals(DubItem.getText(0).trim())) {
					// N case: DB columns 0 to 5 are copied into merged columns 1 to 6.
					GridItem dmItem = new GridItem(page.damageComposite.gridTableViewer_dm.getGrid(), SWT.NONE);
					dmItem.setText(0, "YES");
					dmItem.setImage(0, page.ImageDB);
					dmItem.setToolTipText(0, "DB");
					dmItem.setText(1, dbItems[x].getText(0));
					dmItem.setText(2, dbItems[x].getText(1));
					dmItem.setText(3, dbItems[x].getText(2));
					dmItem.setText(4, dbItems[x].getText(3));	
					dmItem.setText(5, dbItems[x].getText(4));						
					dmItem.setToolTipText(5, dbItems[x].getText(4));
					dmItem.setText(6, dbItems[x].getText(5));
					dmItem.setToolTipText(6, dbItems[x].getText(5));
				} else if ("Y".equals(DubItem.getText(0).trim())) {
					for (int y=0; y<fileItems.length; y++) {
						sImsi = dbItems[x].getText(0) + "_" + dbItems[x].getText(1) + "_" + dbItems[x].getText(2) + "_" + dbItems[x].getText(3);
						sTemp = fileItems[y].getText(1) + "_" + fileItems[y].getText(2) + "_" + fileItems[y].getText(3) + "_" + fileItems[y].getText(4);						
						if (sImsi.equals(sTemp)) {
							fileItems[y].setText(0, "YES");
							fileItems[y].setImage(0, page.ImageDuplication);
							fileItems[y].setToolTipText(0, "Duplication");
							fileItems[y].setToolTipText(5, dbItems[x].getText(4) + "+" + fileItems[y].getText(5));
							// Quantity in column 5 is the sum with a blank counted as 0; for
							// example, DB 4 and file 6 give 10, with tooltip 4+6.
							fileItems[y].setText(5, ((dbItems[x].getText(4).trim().length() == 0?0:Integer.valueOf(dbItems[x].getText(4)).intValue()) + (fileItems[y].getText(5).trim().length() == 0?0:Integer.valueOf(fileItems[y].getText(5)).intValue())) +"");
							fileItems[y].setToolTipText(6, dbItems[x].getText(5) + (dbItems[x].getText(5).trim().length() != 0 && fileItems[y].getText(6).trim().length() != 0?", " + fileItems[y].getText(6):""));
							// The remark in column 6 keeps the DB text and appends the file text
							// only when both are non-empty.
							fileItems[y].setText(6, dbItems[x].getText(5) + (dbItems[x].getText(5).trim().length() != 0 && fileItems[y].getText(6).trim().length() != 0?", " + fileItems[y].getText(6):""));								

							// Only the key columns are marked: columns 0 to 4 get the required
							// colour and columns 1 to 4 get bold text.
							fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED); 
							fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(4, SharedColors.COLOR_REQUIRED);
											  fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B); fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
											  fileItems[y].setFont(4, SharedColors.SYSTEM_FONT_10_B);
							break;
						}
					}
				}
				
			} else {
				GridItem dmItem = new GridItem(page.damageComposite.gridTableViewer_dm.getGrid(), SWT.NONE);
				dmItem.setText(0, "YES");
				dmItem.setImage(0, page.ImageDB);
				dmItem.setToolTipText(0, "DB");
				dmItem.setText(1, dbItems[x].getText(0));
				dmItem.setText(2, dbItems[x].getText(1));
				dmItem.setText(3, dbItems[x].getText(2));
				dmItem.setText(4, dbItems[x].getText(3));	
				dmItem.setText(5, dbItems[x].getText(4));						
				dmItem.setToolTipText(5, dbItems[x].getText(4));
				dmItem.setText(6, dbItems[x].getText(5));
				dmItem.setToolTipText(6, dbItems[x].getText(5));
			}
		}		

		page.getControl().getDisplay().syncExec(new Runnable() {
			public void run() {
				monitor.subTask("Rack cargo Merging...");	
				monitor.worked(1);		
			}
		});	
		try{ Thread.sleep(100);} catch (InterruptedException e){}		
		// Rack phase, using the hanger grids. It has the same six-column layout, key and merge
		// rules as the damaged phase.
		fileItems = page.page1.P1_hangerComposite.gridTableViewer_hg.getGrid().getItems();
		dbItems = view.specialComposite.gridTableViewer_hg.getGrid().getItems();
		
		GridTableViewer HgViewer = page.hangerComposite.gridTableViewer_hg;
		HgViewer.getGrid().removeAll();	  				
        CbfNormalListDomain Hgdomain = null;
        List<CbfNormalListDomain> hangerList = new ArrayList<CbfNormalListDomain>();		 
        for (int x=0; x<fileItems.length; x++) {
			if ("Y".equals(fileItems[x].getText(0))) {
				Hgdomain = new CbfNormalListDomain();
				Hgdomain.setBkgFcastNo(BkgFcastNo);
				Hgdomain.setSysUser(SysUser);
				Hgdomain.setPodCd(fileItems[x].getText(1));
				Hgdomain.setOprCd(fileItems[x].getText(2));
				Hgdomain.setCntrTpCd(fileItems[x].getText(3));
				Hgdomain.setCntrSzCd(fileItems[x].getText(4));
				Hgdomain.setCntrQty(fileItems[x].getText(5));
				Hgdomain.setFcastRmk(fileItems[x].getText(6));
				hangerList.add(Hgdomain);					
			}				
		}
		HgViewer.setInput(hangerList);		
		// From here on, fileItems means the merged rack rows.
		fileItems = page.hangerComposite.gridTableViewer_hg.getGrid().getItems();
		for (int x=0; x<fileItems.length; x++) {
			fileItems[x].setText(0, "YES");
			fileItems[x].setToolTipText(0, "File");
		}										
		checkTable = page.page1.P1_hangerComposite.getHGTable();					
		sImsi = "";
		sTemp = "";
		for (int x=0; x<dbItems.length; x++) {
			DubItem = checkTable.get(dbItems[x]);
			if (DubItem != null) {
				if ("N".equals(DubItem.getText(0).trim())) {
					// N case: DB columns 0 to 5 are copied into merged columns 1 to 6.
					GridItem hgItem = new GridItem(page.hangerComposite.gridTableViewer_hg.getGrid(), SWT.NONE);
					hgItem.setText(0, "YES");
					hgItem.setImage(0, page.ImageDB);
					hgItem.setToolTipText(0, "DB");
					hgItem.setText(1, dbItems[x].getText(0));
					hgItem.setText(2, dbItems[x].getText(1));
					hgItem.setText(3, dbItems[x].getText(2));
					hgItem.setText(4, dbItems[x].getText(3));	
					hgItem.setText(5, dbItems[x].getText(4));						
					hgItem.setToolTipText(5, dbItems[x].getText(4));
					hgItem.setText(6, dbItems[x].getText(5));
					hgItem.setToolTipText(6, dbItems[x].getText(5));
				} else if ("Y".equals(DubItem.getText(0).trim())) {
					for (int y=0; y<fileItems.length; y++) {
						sImsi = dbItems[x].getText(0) + "_" + dbItems[x].getText(1) + "_" + dbItems[x].getText(2) + "_" + dbItems[x].getText(3);
						sTemp = fileItems[y].getText(1) + "_" + fileItems[y].getText(2) + "_" + fileItems[y].getText(3) + "_" + fileItems[y].getText(4);						
						if (sImsi.equals(sTemp)) {
							fileItems[y].setText(0, "YES");
							fileItems[y].setImage(0, page.ImageDuplication);
							fileItems[y].setToolTipText(0, "Duplication");
							fileItems[y].setToolTipText(5, dbItems[x].getText(4) + "+" + fileItems[y].getText(5));
							// Quantity in column 5 is the sum with a blank counted as 0.
							fileItems[y].setText(5, ((dbItems[x].getText(4).trim().length() == 0?0:Integer.valueOf(dbItems[x].getText(4)).intValue()) + (fileItems[y].getText(5).trim().length() == 0?0:Integer.valueOf(fileItems[y].getText(5)).intValue())) +"");
							fileItems[y].setToolTipText(6, dbItems[x].getText(5) + (dbItems[x].getText(5).trim().length() != 0 && fileItems[y].getText(6).trim().length() != 0?", " + fileItems[y].getText(6):""));
							fileItems[y].setText(6, dbItems[x].getText(5) + (dbItems[x].getText(5).trim().length() != 0 && fileItems[y].getText(6).trim().length() != 0?", " + fileItems[y].getText(6):""));								

							// Columns 0 to 4 get the required colour and columns 1 to 4 get bold
							// text.
							fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED); 
							fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(4, SharedColors.COLOR_REQUIRED);
											  fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B); fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
											  fileItems[y].setFont(4, SharedColors.SYSTEM_FONT_10_B);
							break;
						}
					}
				}
				
			} else {
				GridItem hgItem = new GridItem(page.hangerComposite.gridTableViewer_hg.getGrid(), SWT.NONE);
				hgItem.setText(0, "YES");
				hgItem.setImage(0, page.ImageDB);
				hgItem.setToolTipText(0, "DB");
				hgItem.setText(1, dbItems[x].getText(0));
				hgItem.setText(2, dbItems[x].getText(1));
				hgItem.setText(3, dbItems[x].getText(2));
				hgItem.setText(4, dbItems[x].getText(3));	
				hgItem.setText(5, dbItems[x].getText(4));						
				hgItem.setToolTipText(5, dbItems[x].getText(4));
				hgItem.setText(6, dbItems[x].getText(5));
				hgItem.setToolTipText(6, dbItems[x].getText(5));
			}
		}		
		
		page.getControl().getDisplay().syncExec(new Runnable() {
			public void run() {
				monitor.subTask("Handling Instruction Merging...");	
				monitor.worked(1);		
			}
		});	
		try{ Thread.sleep(100);} catch (InterruptedException e){}			
		// Handling instruction phase. File columns 1 to 7 are POD, operator, type, size,
		// instruction code, quantity and remark.
		fileItems = page.page1.P1_handing_InstructionComposite.gridTableViewer_hi.getGrid().getItems();
		dbItems = view.specialComposite.gridTableViewer_hi.getGrid().getItems();
		
		GridTableViewer HiViewer = page.handing_InstructionComposite.gridTableViewer_hi;
		HiViewer.getGrid().removeAll();	  	
        CbfNormalListDomain Hidomain = null;
        List<CbfNormalListDomain> handing_InstructionList = new ArrayList<CbfNormalListDomain>();		 		
        for (int x=0; x<fileItems.length; x++) {
			if ("Y".equals(fileItems[x].getText(0))) {
				Hidomain = new CbfNormalListDomain();
				Hidomain.setBkgFcastNo(BkgFcastNo);
				Hidomain.setSysUser(SysUser);
				Hidomain.setPodCd(fileItems[x].getText(1));
				Hidomain.setOprCd(fileItems[x].getText(2));
				Hidomain.setCntrTpCd(fileItems[x].getText(3));
				Hidomain.setCntrSzCd(fileItems[x].getText(4));
				Hidomain.setHndlInstrCd(fileItems[x].getText(5));
				Hidomain.setCntrQty(fileItems[x].getText(6));
				Hidomain.setFcastRmk(fileItems[x].getText(7));
				handing_InstructionList.add(Hidomain);					
			}				
		}		        
        HiViewer.setInput(handing_InstructionList);
        
		// From here on, fileItems means the merged handling-instruction rows.
		fileItems = page.handing_InstructionComposite.gridTableViewer_hi.getGrid().getItems();
		for (int x=0; x<fileItems.length; x++) {
			fileItems[x].setText(0, "YES");
			fileItems[x].setToolTipText(0, "File");
		}										
		checkTable = page.page1.P1_handing_InstructionComposite.getHITable();					
		sImsi = "";
		sTemp = "";
		for (int x=0; x<dbItems.length; x++) {
			DubItem = checkTable.get(dbItems[x]);
			if (DubItem != null) {
				if ("N".equals(DubItem.getText(0).trim())) {
					// N case: DB columns 0 to 6 are copied into merged columns 1 to 7.
					GridItem hiItem = new GridItem(page.handing_InstructionComposite.gridTableViewer_hi.getGrid(), SWT.NONE);
					hiItem.setText(0, "YES");
					hiItem.setImage(0, page.ImageDB);
					hiItem.setToolTipText(0, "DB");
					hiItem.setText(1, dbItems[x].getText(0));
					hiItem.setText(2, dbItems[x].getText(1));
					hiItem.setText(3, dbItems[x].getText(2));
					hiItem.setText(4, dbItems[x].getText(3));	
					hiItem.setText(5, dbItems[x].getText(4));						
					hiItem.setToolTipText(5, dbItems[x].getText(4));
					hiItem.setText(6, dbItems[x].getText(5));
					hiItem.setToolTipText(6, dbItems[x].getText(5));
					hiItem.setText(7, dbItems[x].getText(6));
					hiItem.setToolTipText(7, dbItems[x].getText(6));
				} else if ("Y".equals(DubItem.getText(0).trim())) {
					for (int y=0; y<fileItems.length; y++) {
						sImsi = dbItems[x].getText(0) + "_" + dbItems[x].getText(1) + "_" + dbItems[x].getText(2) + "_" + dbItems[x].getText(3);
						sTemp = fileItems[y].getText(1) + "_" + fileItems[y].getText(2) + "_" + fileItems[y].getText(3) + "_" + fileItems[y].getText(4);						
						if (sImsi.equals(sTemp)) {
							fileItems[y].setText(0, "YES");
							fileItems[y].setImage(0, page.ImageDuplication);
							fileItems[y].setToolTipText(0, "Duplication");
							// The instruction code cell takes the DB code. Its tooltip shows the
							// DB code, followed by a comma and the file code when both are
							// non-empty.
							fileItems[y].setToolTipText(5, dbItems[x].getText(4) + (dbItems[x].getText(4).trim().length() != 0 && fileItems[y].getText(5).trim().length() != 0?", " + fileItems[y].getText(5):""));
							fileItems[y].setText(5, dbItems[x].getText(4) + "");								
							fileItems[y].setToolTipText(6, dbItems[x].getText(5) + "+" + fileItems[y].getText(6));
							// Quantity in column 6 is the sum with a blank counted as 0; for
							// example, DB 2 and file 5 give 7.
							fileItems[y].setText(6, ((dbItems[x].getText(5).trim().length() == 0?0:Integer.valueOf(dbItems[x].getText(5)).intValue()) + (fileItems[y].getText(6).trim().length() == 0?0:Integer.valueOf(fileItems[y].getText(6)).intValue())) +"");
							fileItems[y].setToolTipText(7, dbItems[x].getText(6) + (dbItems[x].getText(6).trim().length() != 0 && fileItems[y].getText(7).trim().length() != 0?", " + fileItems[y].getText(7):""));
							// The remark in column 7 keeps the DB text and appends the file text
							// only when both are non-empty.
							fileItems[y].setText(7, dbItems[x].getText(6) + (dbItems[x].getText(6).trim().length() != 0 && fileItems[y].getText(7).trim().length() != 0?", " + fileItems[y].getText(7):""));								

							// Columns 0 to 5 get the required colour and columns 1 to 5 get bold
							// text, including the instruction code column.
							fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED); 
							fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED); fileItems[y].setBackground(4, SharedColors.COLOR_REQUIRED);fileItems[y].setBackground(5, SharedColors.COLOR_REQUIRED);
											  fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B); fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
											  fileItems[y].setFont(4, SharedColors.SYSTEM_FONT_10_B);fileItems[y].setFont(5, SharedColors.SYSTEM_FONT_10_B);
							break;
						}
					}
				}
				
			} else {
				GridItem hiItem = new GridItem(page.handing_InstructionComposite.gridTableViewer_hi.getGrid(), SWT.NONE);
				hiItem.setText(0, "YES");
				hiItem.setImage(0, page.ImageDB);
				hiItem.setToolTipText(0, "DB");
				hiItem.setText(1, dbItems[x].getText(0));
				hiItem.setText(2, dbItems[x].getText(1));
				hiItem.setText(3, dbItems[x].getText(2));
				hiItem.setText(4, dbItems[x].getText(3));	
				hiItem.setText(5, dbItems[x].getText(4));						
				hiItem.setToolTipText(5, dbItems[x].getText(4));
				hiItem.setText(6, dbItems[x].getText(5));
				hiItem.setToolTipText(6, dbItems[x].getText(5));
				hiItem.setText(7, dbItems[x].getText(6));
				hiItem.setToolTipText(7, dbItems[x].getText(6));
			}
		}		
		// Marks the page complete once every phase has run, so the wizard can move on. The call is
		// skipped when the page is already complete.
		if (!page.isPageComplete()) {
			page.setPageComplete(true);
		}
		// Ends the monitor's task. This line is reached only when no phase has thrown.
		monitor.done();
	}
}
