/*
 * Builds a path field, a Browse button and nine tabs, and keeps the page incomplete until load has
 * read a file. load parses the chosen XML into an XmlBaseCBFGroup and gives each list to its tab.
 * It then finds the open CbfEditorView to build the merged POD and operator lists that getPod and
 * getOpr return. The tab composites are public fields so the next page can read what was loaded.
 */
package com.evratia.client.cbf.ui.wizard;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.cbf.ui.wizard.composite.WizardAwkwardComposite;
import com.evratia.client.cbf.ui.wizard.composite.WizardBreakBulkComposite;
import com.evratia.client.cbf.ui.wizard.composite.WizardBundleComposite;
import com.evratia.client.cbf.ui.wizard.composite.WizardDamageComposite;
import com.evratia.client.cbf.ui.wizard.composite.WizardDangerousComposite;
import com.evratia.client.cbf.ui.wizard.composite.WizardHanding_InstructionComposite;
import com.evratia.client.cbf.ui.wizard.composite.WizardHangerComposite;
import com.evratia.client.cbf.ui.wizard.composite.WizardReeferComposite;
import com.evratia.client.cbf.ui.wizard.composite.WizardVolumeComposite;
import com.evratia.client.common.plan.xml.XmlBaseCBFGroup;
import com.evratia.server.cbf.domain.CbfVolumeListDomain;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * First page of the merge wizard: a CBF file (XML) is read into nine tabs (volume and the eight
 * special cargo kinds), which MargePage2 merges with the CBF open in the editor. The PODs and
 * operators of the merge are those of the editor followed by those only the file has.
 */
public class MargePage1 extends WizardPage {

	private static Logger log = Logger.getLogger(MargePage1.class);

	/**
	 * Created in createControl and null before it; load fills them.
	 */
	public WizardVolumeComposite P1_volumeComposite = null;
	public WizardReeferComposite P1_reeferComposite = null;
	public WizardDangerousComposite P1_dangerousComposite = null;
	public WizardAwkwardComposite P1_awkwardComposite = null;
	public WizardBreakBulkComposite P1_breakBulkComposite = null;
	public WizardBundleComposite P1_bundleComposite = null;
	public WizardDamageComposite P1_damageComposite = null;
	public WizardHangerComposite P1_hangerComposite = null;
	public WizardHanding_InstructionComposite P1_handing_InstructionComposite = null;

	/**
	 * Read-only, and set only after a successful load, so the path it shows is always that of the
	 * file last read in full.
	 */
	private Text text_path = null;

	/**
	 * Empty until a load succeeds, then replaced by new lists on each load.
	 */
	private List<String> aPod = new ArrayList<String>();
	private List<String> aOpr = new ArrayList<String>();

	public MargePage1() {
		super("wizardPage1");
		setTitle("Load CBF File");
		setDescription("Select the CBF file to merge with the CBF in the editor");
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		// Three columns: the caption, the path field that takes the spare width, and the button;
		// the tab folder spans all three.
		container.setLayout(new GridLayout(3, false));

		Label label = new Label(container, SWT.NONE);
		label.setFont(SharedColors.SYSTEM_FONT_9_B);
		label.setText("CBF File");
		text_path = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		text_path.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button btn_browse = new Button(container, SWT.PUSH);
		btn_browse.setText("Browse...");
		btn_browse.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				FileDialog dlg = new FileDialog(getShell(), SWT.OPEN);
				dlg.setText("Open CBF File");
				dlg.setFilterNames(new String[] { "XML File (*.xml)" });
				dlg.setFilterExtensions(new String[] { "*.xml" });
				// A cancelled dialog returns null and leaves the page unchanged.
				String path = dlg.open();
				if (path != null)
					load(path);
			}
		});

		CTabFolder tabFolder = new CTabFolder(container, SWT.BORDER);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		tabFolder.setFont(SharedColors.SYSTEM_FONT_10);
		P1_volumeComposite = new WizardVolumeComposite(tabFolder, SWT.NONE);
		tab(tabFolder, "Volume", P1_volumeComposite);
		P1_reeferComposite = new WizardReeferComposite(tabFolder, SWT.NONE);
		tab(tabFolder, "Reefer", P1_reeferComposite);
		P1_dangerousComposite = new WizardDangerousComposite(tabFolder, SWT.NONE);
		tab(tabFolder, "Dangerous", P1_dangerousComposite);
		P1_awkwardComposite = new WizardAwkwardComposite(tabFolder, SWT.NONE);
		tab(tabFolder, "Awkward", P1_awkwardComposite);
		P1_breakBulkComposite = new WizardBreakBulkComposite(tabFolder, SWT.NONE);
		tab(tabFolder, "Break Bulk", P1_breakBulkComposite);
		P1_bundleComposite = new WizardBundleComposite(tabFolder, SWT.NONE);
		tab(tabFolder, "Bundle", P1_bundleComposite);
		P1_damageComposite = new WizardDamageComposite(tabFolder, SWT.NONE);
		tab(tabFolder, "Damage", P1_damageComposite);
		P1_hangerComposite = new WizardHangerComposite(tabFolder, SWT.NONE);
		tab(tabFolder, "Hanger", P1_hangerComposite);
		P1_handing_InstructionComposite = new WizardHanding_InstructionComposite(tabFolder, SWT.NONE);
		tab(tabFolder, "H/I", P1_handing_InstructionComposite);
		// The Volume tab, which was added first, is shown first.
		tabFolder.setSelection(0);

		setControl(container);
		// Next needs a file read
		setPageComplete(false);
	}

	private void tab(CTabFolder tabFolder, String text, Control control) {
		CTabItem item = new CTabItem(tabFolder, SWT.NONE);
		item.setText(text);
		item.setControl(control);
	}

	/** Reads the CBF file into the tabs and works out the PODs and operators of the merge. */
	private void load(String path) {
		try {
			// Parses the file into the root group; the lists below are taken from it for each tab.
			XmlBaseCBFGroup root = (XmlBaseCBFGroup) XmlBaseCBFGroup.fromXML(path, XmlBaseCBFGroup.class);
			// The volume list is copied into a new ArrayList for setTree, while the other tabs are
			// given the lists as they are.
			P1_volumeComposite.setTree(new ArrayList<CbfVolumeListDomain>(root.getVolume()));
			P1_reeferComposite.gridTableViewer_rf.setInput(root.getReefer());
			P1_dangerousComposite.gridTableViewer_dg.setInput(root.getDangerous());
			P1_awkwardComposite.gridTableViewer_ak.setInput(root.getAwkward());
			P1_breakBulkComposite.gridTableViewer_bb.setInput(root.getBreakBulk());
			P1_bundleComposite.gridTableViewer_bn.setInput(root.getBundle());
			P1_damageComposite.gridTableViewer_dm.setInput(root.getDamage());
			P1_hangerComposite.gridTableViewer_hg.setInput(root.getHanger());
			P1_handing_InstructionComposite.gridTableViewer_hi.setInput(root.getHandingInstruction());

			// The editor view must be open in the active page; otherwise the exception goes to the
			// catch below and the page stays incomplete.
			CbfEditorView view = (CbfEditorView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(CbfEditorView.ID);
			// The editor's lists are copied, so adding the file's entries leaves the view's own
			// lists unchanged.
			aPod = new ArrayList<String>(view.volumeComposite.getPod());
			aOpr = new ArrayList<String>(view.volumeComposite.getOperator());
			// The editor's entries come first, then the file's new ones in file order. Example:
			// editor [P1, P2] and file [P2, P3, P3] give [P1, P2, P3], because contains checks the
			// growing list.
			for (String pod : P1_volumeComposite.getaWizardPod())
				if (!aPod.contains(pod))
					aPod.add(pod);
			for (String opr : P1_volumeComposite.getaWizardOperator())
				if (!aOpr.contains(opr))
					aOpr.add(opr);

			text_path.setText(path);
			// The page is marked complete only after every tab and both lists are filled.
			setPageComplete(true);
		} catch (Exception e) {
			// Tabs filled before the error keep their new content, and the lists keep their
			// previous values if the error came before they were rebuilt; the page is marked
			// incomplete, so Next stays blocked.
			log.error(e);
			MessageDialog.openError(getShell(), "CBF", "The file path is invalid. - [" + e.toString() + "] ");
			setPageComplete(false);
		}
	}

	/**
	 * Returns the list itself, not a copy, and the next load replaces it.
	 */
	public List<String> getPod() {
		return aPod;
	}

	public List<String> getOpr() {
		return aOpr;
	}
}
