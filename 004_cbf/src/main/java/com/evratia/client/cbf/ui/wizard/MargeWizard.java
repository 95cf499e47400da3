/*
 * Page1 holds the file's POD and operator lists, and page2's Init rebuilds the merge from them
 * each time the dialog steps forward from page1 to page2. performFinish copies three things into
 * the active CbfEditorView: page1's lists, the text of page2's volume grid and the inputs of
 * page2's special-cargo tables. It then turns on the view's save button.
 */
package com.evratia.client.cbf.ui.wizard;

import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.server.cbf.domain.CbfVolumeListDomain;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IPageChangingListener;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.ui.PlatformUI;

/**
 * Merges a CBF file with the CBF open in the editor: page 1 reads the file, page 2 shows the
 * merge (made when page 2 is entered); Finish puts the merged rows in the editor, to be saved from
 * there.
 */
public class MargeWizard extends Wizard {

	public MargePage1 page1 = null;

	public MargePage2 page2 = null;

	public MargeWizard() {
		setWindowTitle("CBF Merge");
	}

	@Override
	public void addPages() {
		page1 = new MargePage1();
		page2 = new MargePage2();
		addPage(page1);
		addPage(page2);
	}

	@Override
	public void setContainer(IWizardContainer wizardContainer) {
		super.setContainer(wizardContainer);
		// The listener is only added when the container is a WizardDialog; in any other container
		// page2.Init is never called.
		if (wizardContainer instanceof WizardDialog) {
			((WizardDialog) wizardContainer).addPageChangingListener(new IPageChangingListener() {
				public void handlePageChanging(PageChangingEvent event) {
					// Only a forward step from page1 to page2 rebuilds the merge. Going Back to
					// page1, changing it and pressing Next again recomputes it.
					if (event.getTargetPage() == page2 && event.getCurrentPage() == page1)
						page2.Init();
				}
			});
		}
	}

	@Override
	public boolean performFinish() {
		CbfEditorView view = (CbfEditorView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(CbfEditorView.ID);
		// New lists are made so that the editor never holds the same list objects as page1.
		view.volumeComposite.setPod(new ArrayList<String>(page1.getPod()));
		view.volumeComposite.setOperator(new ArrayList<String>(page1.getOpr()));
		// The volume rows come from the cell text of page2's grid rather than its viewer input, so
		// the editor gets exactly what the grid shows.
		view.volumeComposite.Input_volume(mergedVolume());
		// Unlike the volume rows, the eight special-cargo tables receive the very input objects of
		// page2's viewers.
		view.specialComposite.gridTableViewer_rf.setInput(page2.reeferComposite.gridTableViewer_rf.getInput());
		view.specialComposite.gridTableViewer_dg.setInput(page2.dangerousComposite.gridTableViewer_dg.getInput());
		view.specialComposite.gridTableViewer_ak.setInput(page2.awkwardComposite.gridTableViewer_ak.getInput());
		view.specialComposite.gridTableViewer_bb.setInput(page2.breakBulkComposite.gridTableViewer_bb.getInput());
		view.specialComposite.gridTableViewer_bn.setInput(page2.bundleComposite.gridTableViewer_bn.getInput());
		view.specialComposite.gridTableViewer_dm.setInput(page2.damageComposite.gridTableViewer_dm.getInput());
		view.specialComposite.gridTableViewer_hg.setInput(page2.hangerComposite.gridTableViewer_hg.getInput());
		view.specialComposite.gridTableViewer_hi.setInput(page2.handing_InstructionComposite.gridTableViewer_hi.getInput());
		view.specialComposite.isBtnSave(true);
		return true;
	}

	/**
	 * The merged volume grid read back row by row: a POD row (operator blank) and its operator rows
	 * (POD blank), with the full/empty quantity of each size from columns 2-3, 5-6, 8-9 and 11-12.
	 */
	private List<CbfVolumeListDomain> mergedVolume() {
		List<CbfVolumeListDomain> list = new ArrayList<CbfVolumeListDomain>();
		// Only root items and their direct children are read. Example: one POD row with two
		// operator rows gives three domains, the first with operator "" and the other two with POD
		// "".
		for (GridItem podItem : page2.volumeComposite.gridTableViewer_volume.getGrid().getRootItems()) {
			list.add(volumeRow(podItem, podItem.getText(1), ""));
			for (GridItem oprItem : podItem.getItems())
				list.add(volumeRow(oprItem, "", oprItem.getText(1)));
		}
		return list;
	}

	private CbfVolumeListDomain volumeRow(GridItem item, String podCd, String oprCd) {
		CbfVolumeListDomain domain = new CbfVolumeListDomain();
		domain.setPodCd(podCd);
		domain.setOprCd(oprCd);
		domain.setVf2Qty(item.getText(2));
		domain.setVe2Qty(item.getText(3));
		domain.setVf4Qty(item.getText(5));
		domain.setVe4Qty(item.getText(6));
		domain.setVfhQty(item.getText(8));
		domain.setVehQty(item.getText(9));
		domain.setVflQty(item.getText(11));
		domain.setVelQty(item.getText(12));
		return domain;
	}
}
