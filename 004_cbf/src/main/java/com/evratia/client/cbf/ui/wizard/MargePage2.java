/*
 * Shows the result of combining data already loaded in the CbfEditorView with the rows picked on
 * the first wizard page, spread over nine tabs: volume, reefer, dangerous, awkward, break bulk,
 * bundle, damage, hanger and handling instruction. createControl only builds the empty tabs and
 * marks the page incomplete. Init must be called afterwards, once page1 holds its selections and
 * the editor view is open, and it fills every tab inside one progress operation that runs on the
 * UI thread. In the volume tree, DB and file quantities are added into preset POD and operator
 * rows, and each change is added to the POD row as well. In every other tab the checked file rows
 * are copied first; each DB row is then either appended with a DB icon or folded into the file row
 * with the same key, with quantities summed and remarks joined, and finally the page is marked
 * complete.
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
import com.evratia.client.common.Activator;
import com.evratia.client.widget.ResourceManager;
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

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class MargePage2 extends WizardPage {

	/**
	 * Written to only when the progress run or the setup in Init throws; nothing else in the page
	 * logs.
	 */
	private static Logger log = Logger.getLogger(MargePage2.class);

	/**
	 * Parent of the nine tabs. It is null until createControl runs, and the tabs are created in a
	 * fixed order, so index 0 is the Volume tab.
	 */
	private CTabFolder tabFolder = null;

	/**
	 * Set at the start of the Init operation from the owning MargeWizard. Its P1_* composites
	 * supply the file rows, the POD and operator lists, and the lookup tables that decide how each
	 * DB row is merged.
	 */
	private MargePage1 page1 = null;

	/**
	 * Each of the nine tab composites declared here is null until createControl creates it. Init
	 * then writes rows into their grids, so Init fails with a NullPointerException if it runs
	 * before the page's control exists.
	 */
	public WizardHanding_InstructionComposite handing_InstructionComposite = null;

	public WizardHangerComposite hangerComposite = null;

	public WizardDamageComposite damageComposite = null;

	public WizardBundleComposite bundleComposite = null;

	public WizardBreakBulkComposite breakBulkComposite = null;

	public WizardAwkwardComposite awkwardComposite = null;

	public WizardDangerousComposite dangerousComposite = null;

	public WizardReeferComposite reeferComposite = null;

	public WizardVolumeComposite volumeComposite = null;

	
	/**
	 * Column-0 icon for rows that are copied from the editor view's DB grid without a matching
	 * file row. It is loaded when the page object is constructed.
	 */
	private Image db_add = com.evratia.client.widget.ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/DB_001.png");
	/**
	 * Column-0 icon for file rows that absorbed a matching DB row, where quantities were summed
	 * and other cells were replaced or joined.
	 */
	private Image dup_add = com.evratia.client.widget.ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/file_add.png");
	
	/**
	 * Registers the page under the name "wizardPage2". No widgets exist yet; they are built later
	 * when the wizard calls createControl.
	 */
	public MargePage2() {
		super("wizardPage2");
		setTitle("Preview Merged Data");
		setDescription("The Final Screen");
	}

	/**
	 * Builds the page's widget tree: a one-column GridLayout composite, which becomes the page
	 * control, then a FillLayout composite that grabs all the space, then the tab folder that
	 * takes the whole area. It ends with the page incomplete, so the wizard container treats it as
	 * not done until Init finishes.
	 */
	@Override
	public void createControl(Composite parent) {
		Composite composite_DB = new Composite(parent, SWT.NONE);
		composite_DB.setLayout(new GridLayout(1, false));

		Composite composite_fileGrid = new Composite(composite_DB, SWT.NONE);
		composite_fileGrid.setLayout(new FillLayout(SWT.HORIZONTAL));
		composite_fileGrid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tabFolder = new CTabFolder(composite_fileGrid, SWT.BORDER);

		Display display = Display.getCurrent();

		// colors[2] reuses colors[0], so the selected tab fades light, then darker, then light
		// again. setSelectionBackground needs one fewer percent than colors, so two entries:
		// colors[1] is reached at 4% of the tab height and colors[0] again at 60%, drawn
		// vertically because the last argument is true.
		Color[] colors = new Color[3];
		colors[0] = ResourceManager.getColor(255, 210, 255);
		colors[1] = ResourceManager.getColor(230, 180, 230);
		colors[2] = colors[0];
		int[] percents = new int[colors.length - 1];
		percents[0] = 4;
		percents[1] = 60;

		tabFolder.setSelectionBackground(colors, percents, true);
		tabFolder.setSelectionForeground(display.getSystemColor(SWT.COLOR_TITLE_FOREGROUND));
		tabFolder.setForeground(SharedColors.COLOR_TABFOLDER);
		// false shows all nine tab headers side by side instead of a single drop-down tab.
		tabFolder.setSingle(false);
		tabFolder.setFont(SharedColors.SYSTEM_FONT_10);

		// Volume
		CTabItem Item_volume = new CTabItem(tabFolder, SWT.NONE);
		Item_volume.setText("Volume");
		// Each tab composite is cast to GridLayout to set 5-pixel margins on all four sides. This
		// assumes every Wizard*Composite installs a GridLayout in its constructor; any other
		// layout throws a ClassCastException here and the page is never built. The same four
		// margin lines repeat for the other eight tabs.
		volumeComposite = new WizardVolumeComposite(tabFolder, SWT.NONE);
		((GridLayout)volumeComposite.getLayout()).marginBottom = 5;
		((GridLayout)volumeComposite.getLayout()).marginRight = 5;
		((GridLayout)volumeComposite.getLayout()).marginTop = 5;
		((GridLayout)volumeComposite.getLayout()).marginLeft = 5;
		Item_volume.setControl(volumeComposite);
		
		// Reefer
		CTabItem Item_rf = new CTabItem(tabFolder, SWT.NONE);
		// The Volume tab has no icon; this tab and all later tabs load theirs from the widget
		// plug-in through ResourceManager.
		Item_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_reefer.png"));
		Item_rf.setText("Reefer");
		reeferComposite = new WizardReeferComposite(tabFolder, SWT.NONE);
		((GridLayout)reeferComposite.getLayout()).marginBottom = 5;
		((GridLayout)reeferComposite.getLayout()).marginRight = 5;
		((GridLayout)reeferComposite.getLayout()).marginTop = 5;
		((GridLayout)reeferComposite.getLayout()).marginLeft = 5;
		Item_rf.setControl(reeferComposite);
		
		// Dangerous
		CTabItem Item_dg = new CTabItem(tabFolder, SWT.NONE);
		Item_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_dangerous.png"));
		Item_dg.setText("Dangerous");
		dangerousComposite = new WizardDangerousComposite(tabFolder, SWT.NONE);
		((GridLayout)dangerousComposite.getLayout()).marginBottom = 5;
		((GridLayout)dangerousComposite.getLayout()).marginRight = 5;
		((GridLayout)dangerousComposite.getLayout()).marginTop = 5;
		((GridLayout)dangerousComposite.getLayout()).marginLeft = 5;
		Item_dg.setControl(dangerousComposite);
		
		// Awkward
		CTabItem Item_ak = new CTabItem(tabFolder, SWT.NONE);
		Item_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_awkward.png"));
		Item_ak.setText("Awkward");
		awkwardComposite = new WizardAwkwardComposite(tabFolder, SWT.NONE);
		((GridLayout)awkwardComposite.getLayout()).marginBottom = 5;
		((GridLayout)awkwardComposite.getLayout()).marginRight = 5;
		((GridLayout)awkwardComposite.getLayout()).marginTop = 5;
		((GridLayout)awkwardComposite.getLayout()).marginLeft = 5;
		Item_ak.setControl(awkwardComposite);
		
		// BreakBulk
		CTabItem Item_bb = new CTabItem(tabFolder, SWT.NONE);
		Item_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_BreakBulk.png"));
		Item_bb.setText("Break bulk");
		breakBulkComposite = new WizardBreakBulkComposite(tabFolder, SWT.NONE);
		((GridLayout)breakBulkComposite.getLayout()).marginBottom = 5;
		((GridLayout)breakBulkComposite.getLayout()).marginRight = 5;
		((GridLayout)breakBulkComposite.getLayout()).marginTop = 5;
		((GridLayout)breakBulkComposite.getLayout()).marginLeft = 5;
		Item_bb.setControl(breakBulkComposite);
		
		// Bundle
		CTabItem Item_bn = new CTabItem(tabFolder, SWT.NONE);
		Item_bn.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_bundle.png"));
		Item_bn.setText("Bundle");
		bundleComposite = new WizardBundleComposite(tabFolder, SWT.NONE);
		((GridLayout)bundleComposite.getLayout()).marginBottom = 5;
		((GridLayout)bundleComposite.getLayout()).marginRight = 5;
		((GridLayout)bundleComposite.getLayout()).marginTop = 5;
		((GridLayout)bundleComposite.getLayout()).marginLeft = 5;
		Item_bn.setControl(bundleComposite);
		
		// Damage
		CTabItem Item_dm = new CTabItem(tabFolder, SWT.NONE);
		Item_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_damage.png"));
		Item_dm.setText("Damage");
		damageComposite = new WizardDamageComposite(tabFolder, SWT.NONE);
		((GridLayout)damageComposite.getLayout()).marginBottom = 5;
		((GridLayout)damageComposite.getLayout()).marginRight = 5;
		((GridLayout)damageComposite.getLayout()).marginTop = 5;
		((GridLayout)damageComposite.getLayout()).marginLeft = 5;
		Item_dm.setControl(damageComposite);
		
		// Hanger
		CTabItem Item_hg = new CTabItem(tabFolder, SWT.NONE);
		Item_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_hanger.png"));
		Item_hg.setText("Hanger");
		hangerComposite = new WizardHangerComposite(tabFolder, SWT.NONE);
		((GridLayout)hangerComposite.getLayout()).marginBottom = 5;
		((GridLayout)hangerComposite.getLayout()).marginRight = 5;
		((GridLayout)hangerComposite.getLayout()).marginTop = 5;
		((GridLayout)hangerComposite.getLayout()).marginLeft = 5;
		Item_hg.setControl(hangerComposite);
		
		//Handling Instruction
		CTabItem Item_hi = new CTabItem(tabFolder, SWT.NONE);
		Item_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Handling_Instruction.png"));
		Item_hi.setText("Handling Instruction");
		handing_InstructionComposite = new WizardHanding_InstructionComposite(tabFolder, SWT.NONE);
		((GridLayout)handing_InstructionComposite.getLayout()).marginBottom = 5;
		((GridLayout)handing_InstructionComposite.getLayout()).marginRight = 5;
		((GridLayout)handing_InstructionComposite.getLayout()).marginTop = 5;
		((GridLayout)handing_InstructionComposite.getLayout()).marginLeft = 5;
		Item_hi.setControl(handing_InstructionComposite);

		// Opens on index 0, which is the Volume tab because it was created first.
		tabFolder.setSelection(0);

		// Hands composite_DB to WizardPage as the page control. Init later calls
		// getControl().getDisplay(), so it depends on this having run.
		setControl(composite_DB);
		// Starting incomplete keeps the wizard from treating this page as done until Init reaches
		// its end and flips the flag.
		setPageComplete(false);
	}

	/**
	 * Returns exactly what WizardPage returns; the local variable adds no logic of its own.
	 */
	@Override
	public IWizardPage getPreviousPage() {
		IWizardPage result = null;

		result = super.getPreviousPage();

		return result;
	}

	/**
	 * Fills all nine tabs from page1's file data and the editor view's DB data. It requires that
	 * createControl has run, that the wizard is a MargeWizard whose page1 is populated, and that
	 * CbfEditorView is open in the active workbench page. Each non-volume grid is emptied before
	 * it is refilled, and the volume tree is rebuilt from zeros, so a second call starts again
	 * from the sources rather than adding onto old results.
	 */
	public void Init() {
		try {
			// The whole merge lives in this runnable. It does nothing until the container runs it
			// near the end of Init.
			final IRunnableWithProgress op = new IRunnableWithProgress() {
				@Override
				public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					// Ten units match the ten worked(1) calls: two in the volume step and one for
					// each of the eight other tabs.
					monitor.beginTask("DB data merges with file data - The Final Screen", 10);
					page1 = ((MargeWizard)getWizard()).page1;
					// The order of these two lists fixes where each POD and operator row sits in
					// the volume tree. Later indexOf calls turn codes into row offsets.
					List<String> aPod = page1.getPod();
					List<String> aOpr = page1.getOpr();
					GridItem[] fileItems = null;
					GridItem[] dbItems = null;
					int nPod = aPod.size();
					int nOpr = aOpr.size();
					int pointPod = 0;
					int pointOpr = 0;
					int x = 0;
					List<CbfVolumeListDomain> volumeList = new ArrayList();
					// findView returns null when the view is not open in the active page. The next
					// line would then throw a NullPointerException, ending the operation, and the
					// container's catch logs it.
					CbfEditorView view = (CbfEditorView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");
					// A flat list read in order: a row with a non-empty POD code selects the
					// current POD, and the following rows carrying operator codes belong to that
					// POD.
					List<CbfVolumeListDomain> dbVolumeList = view.volumeComposite.getVolumeList();
					
					// Volume 파일 내용을 .. MargePage1에서 생성된 Hashtable 로 부터 수신..
					Hashtable<String, GridItem> fileVolumeList = page1.P1_volumeComposite.getVolumeTable();

					// The operation runs on the UI thread, because fork is false when the
					// container runs it, so syncExec executes this runnable immediately in the
					// same thread. The label text is free-form, and "[1/3]" does not drive any
					// counting.
					getControl().getDisplay().syncExec(new Runnable() {
						@Override
						public void run() {
							monitor.subTask("Set the Volume of the Screen.\t[1/3]");
							monitor.worked(1);
						}
					});

					try {
						// Pauses 100 ms between steps. Because this runs on the UI thread, the
						// window does not respond during the pause. An interrupt is swallowed, so
						// the merge carries on.
						Thread.sleep(100);
					} catch (InterruptedException e1) {
					}
					
					// 초기화...
					for(x = 0; x < nPod; x++) {
						// Builds the empty tree model: one POD row holding the POD code, operator
						// " " and eight quantities of "0", followed by one row per operator with
						// an empty POD code. For example, aPod [P, Q] and aOpr [X, Y] give the
						// rows P, " ", Y, Q, " ", Y, six in all. Starting every cell at zero keeps
						// each POD row equal to the sum of its operator rows as amounts are added.
						CbfVolumeListDomain PodDomain = new CbfVolumeListDomain();
						PodDomain.setPodCd(aPod.get(x));
						PodDomain.setOprCd(" ");
						PodDomain.setVf2Qty("0");
						PodDomain.setVe2Qty("0");
						PodDomain.setVf4Qty("0");
						PodDomain.setVe4Qty("0");
						PodDomain.setVfhQty("0");
						PodDomain.setVehQty("0");
						PodDomain.setVflQty("0");
						PodDomain.setVelQty("0");
						volumeList.add(PodDomain);
						
						for(int y = 0; y < nOpr; y++) {
							CbfVolumeListDomain OprDomain = new CbfVolumeListDomain();
							OprDomain.setPodCd("");
							// The operator code "X" is shown as a blank. The DB pass maps a blank
							// operator back to "X" before it looks the code up in aOpr.
							OprDomain.setOprCd("X".equals(aOpr.get(y))?" ":aOpr.get(y));
							OprDomain.setVf2Qty("0");
							OprDomain.setVe2Qty("0");
							OprDomain.setVf4Qty("0");
							OprDomain.setVe4Qty("0");
							OprDomain.setVfhQty("0");
							OprDomain.setVehQty("0");
							OprDomain.setVflQty("0");
							OprDomain.setVelQty("0");
							volumeList.add(OprDomain);
						}
					}
					
					
					//나머지 데이터 셋팅...
					volumeComposite.setTree(volumeList);
					// Column 0 is hidden and the tree is expanded before the lookups. The index
					// arithmetic below assumes each POD row is followed directly, in grid order,
					// by exactly nOpr operator rows in aOpr order.
					GridTreeViewer viewer = volumeComposite.gridTableViewer_volume;
					viewer.getGrid().getColumn(0).setVisible(false);
					viewer.expandAll();
					
					GridItem childItem = null;
					GridItem parentItem = null;
					int nChild = 0;
					// One root per POD row, in aPod order, so rootItems[pointPod] is the row for
					// that POD.
					GridItem[] rootItems = viewer.getGrid().getRootItems();
					for(x = 0; x < dbVolumeList.size(); x++) {
						CbfVolumeListDomain DbDomain = dbVolumeList.get(x);
						// pointPod is kept across iterations, so every later operator row goes
						// into the POD selected most recently. If the first DB row is an operator
						// row, it lands in the first POD, because pointPod starts at 0. A POD code
						// missing from aPod gives -1, and rootItems[-1] throws, which ends the
						// whole merge.
						if(DbDomain.getPodCd().length() != 0) {
							pointPod = aPod.indexOf(DbDomain.getPodCd());
						} else if (DbDomain.getOprCd().length() != 0){
							// A code that is blank after trimming, for example " ", is looked up
							// as "X", matching the way the skeleton shows "X" as a blank. A code
							// missing from aOpr gives -1, so the offset below lands on the POD row
							// itself. That row has no parent, so the first parentItem.setText
							// throws a NullPointerException.
							pointOpr = aOpr.indexOf(DbDomain.getOprCd().trim().length() == 0 ? "X" : DbDomain.getOprCd());
							
							// The operator row sits 1 + pointOpr rows after its POD row. Example
							// with nOpr = 3: POD 0 is row 0 with operators at rows 1 to 3, POD 1
							// is row 4, and pointOpr 2 picks row 4 + 1 + 2 = 7.
							nChild = viewer.getGrid().getIndexOfItem(rootItems[pointPod]);
							childItem = viewer.getGrid().getItem(nChild+1+pointOpr);
							parentItem = childItem.getParentItem();
							// Each quantity column is updated in three steps: subtract the child's
							// old value from the parent, add the DB amount to the child, then add
							// the child's new value to the parent. The net effect is parent +=
							// amount. Example: parent 5, child 2, Vf2 3 gives 5-2=3, child 5,
							// parent 3+5=8. Columns 2, 3, 5, 6, 8, 9, 11 and 12 take Vf2, Ve2,
							// Vf4, Ve4, Vfh, Veh, Vfl and Vel, while columns 4, 7 and 10 are left
							// alone. A blank or non-numeric cell throws a NumberFormatException.
							parentItem.setText(2, String.valueOf(Integer.valueOf(parentItem.getText(2)) - Integer.valueOf(childItem.getText(2))));
							childItem.setText(2, String.valueOf(Integer.valueOf(childItem.getText(2)) + Integer.valueOf(DbDomain.getVf2Qty())));
							parentItem.setText(2, String.valueOf(Integer.valueOf(parentItem.getText(2)) + Integer.valueOf(childItem.getText(2))));
							parentItem.setText(3, String.valueOf(Integer.valueOf(parentItem.getText(3)) - Integer.valueOf(childItem.getText(3))));
							childItem.setText(3, String.valueOf(Integer.valueOf(childItem.getText(3)) + Integer.valueOf(DbDomain.getVe2Qty())));
							parentItem.setText(3, String.valueOf(Integer.valueOf(parentItem.getText(3)) + Integer.valueOf(childItem.getText(3))));
							parentItem.setText(5, String.valueOf(Integer.valueOf(parentItem.getText(5)) - Integer.valueOf(childItem.getText(5))));
							childItem.setText(5, String.valueOf(Integer.valueOf(childItem.getText(5)) + Integer.valueOf(DbDomain.getVf4Qty())));
							parentItem.setText(5, String.valueOf(Integer.valueOf(parentItem.getText(5)) + Integer.valueOf(childItem.getText(5))));
							parentItem.setText(6, String.valueOf(Integer.valueOf(parentItem.getText(6)) - Integer.valueOf(childItem.getText(6))));
							childItem.setText(6, String.valueOf(Integer.valueOf(childItem.getText(6)) + Integer.valueOf(DbDomain.getVe4Qty())));
							parentItem.setText(6, String.valueOf(Integer.valueOf(parentItem.getText(6)) + Integer.valueOf(childItem.getText(6))));
							parentItem.setText(8, String.valueOf(Integer.valueOf(parentItem.getText(8)) - Integer.valueOf(childItem.getText(8))));
							childItem.setText(8, String.valueOf(Integer.valueOf(childItem.getText(8)) + Integer.valueOf(DbDomain.getVfhQty())));
							parentItem.setText(8, String.valueOf(Integer.valueOf(parentItem.getText(8)) + Integer.valueOf(childItem.getText(8))));
							parentItem.setText(9, String.valueOf(Integer.valueOf(parentItem.getText(9)) - Integer.valueOf(childItem.getText(9))));
							childItem.setText(9, String.valueOf(Integer.valueOf(childItem.getText(9)) + Integer.valueOf(DbDomain.getVehQty())));
							parentItem.setText(9, String.valueOf(Integer.valueOf(parentItem.getText(9)) + Integer.valueOf(childItem.getText(9))));
							parentItem.setText(11, String.valueOf(Integer.valueOf(parentItem.getText(11)) - Integer.valueOf(childItem.getText(11))));
							childItem.setText(11, String.valueOf(Integer.valueOf(childItem.getText(11)) + Integer.valueOf(DbDomain.getVflQty())));
							parentItem.setText(11, String.valueOf(Integer.valueOf(parentItem.getText(11)) + Integer.valueOf(childItem.getText(11))));
							parentItem.setText(12, String.valueOf(Integer.valueOf(parentItem.getText(12)) - Integer.valueOf(childItem.getText(12))));
							childItem.setText(12, String.valueOf(Integer.valueOf(childItem.getText(12)) + Integer.valueOf(DbDomain.getVelQty())));
							parentItem.setText(12, String.valueOf(Integer.valueOf(parentItem.getText(12)) + Integer.valueOf(childItem.getText(12))));
						}
					}

					getControl().getDisplay().syncExec(new Runnable() {
						@Override
						public void run() {
							monitor.subTask("Set the Volume of the Screen.\t[2/2]");
							monitor.worked(1);
						}
					});

					try {
						Thread.sleep(100);
					} catch (InterruptedException e1) {
					}
					
					//파일 데이터
					Enumeration<String> keys = fileVolumeList.keys();
					String[] aImsi = null;
	
					// Each key is split at "_" into a POD code and an operator code, and the
					// operator part is looked up exactly as given, with no blank-to-"X" mapping. A
					// key without "_" makes aImsi[1] throw. Enumeration order does not matter
					// here, because every key only adds to its own rows and additions commute.
					while(keys.hasMoreElements()) {
						String key = keys.nextElement();
						GridItem fileItem = fileVolumeList.get(key);
						aImsi = (key).split("_");
						pointPod = aPod.indexOf(aImsi[0]);
						pointOpr = aOpr.indexOf(aImsi[1]);
						nChild = viewer.getGrid().getIndexOfItem(rootItems[pointPod]);
						childItem = viewer.getGrid().getItem(nChild+1+pointOpr);
						parentItem = childItem.getParentItem();
						// The same subtract, add, re-add pattern as the DB pass, reading the page1
						// grid item's cells at the same column indexes. This assumes the file grid
						// uses the same column layout as the tree.
						parentItem.setText(2, String.valueOf(Integer.valueOf(parentItem.getText(2)) - Integer.valueOf(childItem.getText(2))));
						childItem.setText(2, String.valueOf(Integer.valueOf(childItem.getText(2)) + Integer.valueOf(fileItem.getText(2))));
						parentItem.setText(2, String.valueOf(Integer.valueOf(parentItem.getText(2)) + Integer.valueOf(childItem.getText(2))));
						parentItem.setText(3, String.valueOf(Integer.valueOf(parentItem.getText(3)) - Integer.valueOf(childItem.getText(3))));
						childItem.setText(3, String.valueOf(Integer.valueOf(childItem.getText(3)) + Integer.valueOf(fileItem.getText(3))));
						parentItem.setText(3, String.valueOf(Integer.valueOf(parentItem.getText(3)) + Integer.valueOf(childItem.getText(3))));
						parentItem.setText(5, String.valueOf(Integer.valueOf(parentItem.getText(5)) - Integer.valueOf(childItem.getText(5))));
						childItem.setText(5, String.valueOf(Integer.valueOf(childItem.getText(5)) + Integer.valueOf(fileItem.getText(5))));
						parentItem.setText(5, String.valueOf(Integer.valueOf(parentItem.getText(5)) + Integer.valueOf(childItem.getText(5))));
						parentItem.setText(6, String.valueOf(Integer.valueOf(parentItem.getText(6)) - Integer.valueOf(childItem.getText(6))));
						childItem.setText(6, String.valueOf(Integer.valueOf(childItem.getText(6)) + Integer.valueOf(fileItem.getText(6))));
						parentItem.setText(6, String.valueOf(Integer.valueOf(parentItem.getText(6)) + Integer.valueOf(childItem.getText(6))));
						parentItem.setText(8, String.valueOf(Integer.valueOf(parentItem.getText(8)) - Integer.valueOf(childItem.getText(8))));
						childItem.setText(8, String.valueOf(Integer.valueOf(childItem.getText(8)) + Integer.valueOf(fileItem.getText(8))));
						parentItem.setText(8, String.valueOf(Integer.valueOf(parentItem.getText(8)) + Integer.valueOf(childItem.getText(8))));
						parentItem.setText(9, String.valueOf(Integer.valueOf(parentItem.getText(9)) - Integer.valueOf(childItem.getText(9))));
						childItem.setText(9, String.valueOf(Integer.valueOf(childItem.getText(9)) + Integer.valueOf(fileItem.getText(9))));
						parentItem.setText(9, String.valueOf(Integer.valueOf(parentItem.getText(9)) + Integer.valueOf(childItem.getText(9))));
						parentItem.setText(11, String.valueOf(Integer.valueOf(parentItem.getText(11)) - Integer.valueOf(childItem.getText(11))));
						childItem.setText(11, String.valueOf(Integer.valueOf(childItem.getText(11)) + Integer.valueOf(fileItem.getText(11))));
						parentItem.setText(11, String.valueOf(Integer.valueOf(parentItem.getText(11)) + Integer.valueOf(childItem.getText(11))));
						parentItem.setText(12, String.valueOf(Integer.valueOf(parentItem.getText(12)) - Integer.valueOf(childItem.getText(12))));
						childItem.setText(12, String.valueOf(Integer.valueOf(childItem.getText(12)) + Integer.valueOf(fileItem.getText(12))));
						parentItem.setText(12, String.valueOf(Integer.valueOf(parentItem.getText(12)) + Integer.valueOf(childItem.getText(12))));
					}
					// Collapsing after all updates leaves only the POD totals visible when the
					// Volume tab is opened.
					volumeComposite.collapseAll();
					
					getControl().getDisplay().syncExec(new Runnable() {
						@Override
						public void run() {
							monitor.subTask("Set the Reefer of the Screen.");
							monitor.worked(1);
						}
					});

					try {
						Thread.sleep(100);
					} catch (InterruptedException e1) {
					}
					// fileItems holds every row of page1's reefer grid, checked or not. dbItems
					// holds the rows of the editor view's reefer grid, whose column 0 is the POD
					// rather than a flag.
					fileItems = page1.P1_reeferComposite.gridTableViewer_rf.getGrid().getItems();
					dbItems = view.specialComposite.gridTableViewer_rf.getGrid().getItems();
					// The forecast number and the current user are stamped into every domain
					// object built for the tabs that follow.
					String BkgFcastNo = view.getBkgFcastNo(); 
					String SysUser = Activator.getUSER();
					
					GridTableViewer RfViewer = reeferComposite.gridTableViewer_rf;
					// Clearing first also removes DB rows that an earlier run added directly as
					// GridItems, which setInput alone might not remove.
					RfViewer.getGrid().removeAll();
					ArrayList<CbfReeferListDomain> reeferList = new ArrayList();
					for(x =0 ; x < fileItems.length; x++) {
						// Only file rows whose column 0 is exactly "Y" are carried over. Page1
						// columns map as 1 POD, 2 operator, 3 size, 4 temperature, 5 quantity, 6
						// remark.
						if("Y".equals(fileItems[x].getText(0))) {
							CbfReeferListDomain domain = new CbfReeferListDomain();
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
					RfViewer.setInput(reeferList);
					// fileItems is re-read so it now holds this page's new rows, made from the
					// checked file rows, and the merge loop below edits them. Column 0 becomes
					// "YES" with tooltip "File" to mark them as file rows. Later getText calls
					// assume the same column order as page1.
					fileItems = reeferComposite.gridTableViewer_rf.getGrid().getItems();
					for(x =0 ; x < fileItems.length; x++) {
						fileItems[x].setText(0, "YES");
						fileItems[x].setToolTipText(0, "File");
					}
					//Reefer
					Hashtable<GridItem, GridItem> checkTable = page1.P1_reeferComposite.getRFTable();
					// sImsi and sTemp hold the DB and file keys compared below; they are reset
					// before each tab's loop.
					String sImsi = "";
					String sTemp = "";
					
					GridItem DubItem = null;
					for(x =0 ; x < dbItems.length; x ++) {
						// The table maps an editor-view grid item to a page1 item whose column 0
						// decides the case. A missing entry or "N" appends the DB row as a new
						// row. "Y" folds the DB row into the file row with the same key. Any other
						// text leaves the DB row out.
						DubItem = checkTable.get(dbItems[x]);
						if(DubItem != null) {
							if("N".equals(DubItem.getText(0).trim())) {
								//KeyItem 값이 동일하지않네...
								//DB에 있는 것만... file에 추가할것
								GridItem rfItem = new GridItem(reeferComposite.gridTableViewer_rf.getGrid(), SWT.NONE);
								// DB-only rows are added as raw GridItems outside the viewer's
								// input list. DB column i goes to page column i+1, because page
								// column 0 carries the flag. Temperature, quantity and remark also
								// get their full text as tooltips.
								rfItem.setText(0, "YES");
								rfItem.setImage(0, db_add);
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
							else if("Y".equals(DubItem.getText(0).trim())){
								//KeyItem 값이 동일한경우..
								for(int y = 0; y < fileItems.length; y++) {
									// The key joins POD, operator and size: DB columns 0 to 2
									// against file columns 1 to 3, for example "P_O_40". It is
									// rebuilt for every y even though the DB half stays the same.
									sImsi = dbItems[x].getText(0) + "_" +  dbItems[x].getText(1) + "_" +  dbItems[x].getText(2);
									sTemp = fileItems[y].getText(1) + "_" +  fileItems[y].getText(2) + "_" +  fileItems[y].getText(3);
									if(sImsi.equals(sTemp)) {
										// Only the first matching file row is merged, because the
										// break stops the search. If no file row matches, for
										// example because that row was unchecked on page1, the DB
										// row does not appear in this tab at all.
										fileItems[y].setText(0, "YES");
										fileItems[y].setImage(0, dup_add);
										fileItems[y].setToolTipText(0, "Duplication");
										// The tooltip shows both temperatures, such as "-18, -20",
										// but only when both are non-empty. The cell takes the DB
										// temperature parsed as a Double, so "-18" becomes
										// "-18.0", or "" when the DB value is blank. The (Object)
										// cast lets the ternary mix Double and String. A
										// non-numeric DB value throws a NumberFormatException.
										fileItems[y].setToolTipText(4, dbItems[x].getText(3) +
											((dbItems[x].getText(3).trim().length() != 0  && fileItems[y].getText(4).trim().length() != 0) ? ", " + fileItems[y].getText(4) : ""));
										fileItems[y].setText(4, String.valueOf(dbItems[x].getText(3).trim().length() != 0 ? (Object) Double.valueOf(dbItems[x].getText(3)) : ""));
										fileItems[y].setToolTipText(5, dbItems[x].getText(4) + "+" +  fileItems[y].getText(5));
										// Quantities are summed, with a blank counted as 0. DB "3"
										// and file "2" give "5" with tooltip "3+2"; DB "3" and
										// file "" give "3" with tooltip "3+".
										fileItems[y].setText(5, String.valueOf((dbItems[x].getText(4).trim().length() == 0 ? 0 : Integer.valueOf(dbItems[x].getText(4))) + (fileItems[y].getText(5).trim().length() == 0 ? 0 : Integer.valueOf(fileItems[y].getText(5)))));
										fileItems[y].setToolTipText(6, dbItems[x].getText(5) + 
																		((dbItems[x].getText(5).trim().length() != 0  && fileItems[y].getText(6).trim().length() != 0) ? ", " + fileItems[y].getText(6) : ""));
										// The remark is joined with ", " only when both sides are
										// non-empty; otherwise the DB remark stands alone. DB "A"
										// and file "B" give "A, B", DB "A" and file "" give "A",
										// and DB "" with file "B" gives "".
										fileItems[y].setText(6, dbItems[x].getText(5) +
																((dbItems[x].getText(5).trim().length() != 0  && fileItems[y].getText(6).trim().length() != 0) ? ", " + fileItems[y].getText(6) : ""));
										
										// The key columns and the flag column get the
										// required-colour background, and the three key columns
										// are set bold, so merged rows stand out.
										fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED);
										
										fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
										break;
									}
								}
							}
						} else {
							//DB에 있는 것만... file에 추가할것
							GridItem rfItem = new GridItem(reeferComposite.gridTableViewer_rf.getGrid(), SWT.NONE);
							// A DB row with no table entry gets the same DB-only row as the "N"
							// case above.
							rfItem.setText(0, "YES");
							rfItem.setImage(0, db_add);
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
					
					// Fourth progress unit: the dangerous-cargo tab starts here and follows the
					// reefer pattern with wider keys.
					getControl().getDisplay().syncExec(new Runnable() {
						@Override
						public void run() {
							monitor.subTask("Set the Dangrous of the Screen.");
							monitor.worked(1);
						}
					});

					try {
						Thread.sleep(100);
					} catch (InterruptedException e1) {
					}
					// Page1 dangerous columns map as 1 POD, 2 operator, 3 type, 4 size, 5 IMDG, 6
					// UN, 7 MP flag, 8 quantity, 9 remark.
					fileItems = page1.P1_dangerousComposite.gridTableViewer_dg.getGrid().getItems();
					dbItems = view.specialComposite.gridTableViewer_dg.getGrid().getItems();
					GridTableViewer DgViewer = dangerousComposite.gridTableViewer_dg;
					// The grid is emptied so raw DB rows from an earlier run do not remain.
					DgViewer.getGrid().removeAll();
					ArrayList<CbfDgListDomain> dangerousList = new ArrayList();
					for(x =0 ; x < fileItems.length; x++) {
						if("Y".equals(fileItems[x].getText(0))) {
							CbfDgListDomain domain = new CbfDgListDomain();
							domain.setBkgFcastNo(BkgFcastNo);
							domain.setSysUser(SysUser);
							domain.setPodCd(fileItems[x].getText(1)); 
							domain.setOprCd(fileItems[x].getText(2));
							domain.setCntrTpCd(fileItems[x].getText(3));
							domain.setCntrSzCd(fileItems[x].getText(4));
							domain.setImdgNo(fileItems[x].getText(5));
							domain.setUnNo(fileItems[x].getText(6));
							domain.setMpFlg(fileItems[x].getText(7));
							domain.setCntrQty(fileItems[x].getText(8));
							domain.setFcastRmk(fileItems[x].getText(9));
							dangerousList.add(domain);
						}
					}
					DgViewer.setInput(dangerousList);
					// The grid is re-read after setInput so that the merge below edits this page's
					// rows, each first marked "YES" with tooltip "File".
					fileItems = dangerousComposite.gridTableViewer_dg.getGrid().getItems();
					for(x =0 ; x < fileItems.length; x++) {
						fileItems[x].setText(0, "YES");
						fileItems[x].setToolTipText(0, "File");
					}
					
					
					//Dangrous
					checkTable = page1.P1_dangerousComposite.getDGTable();
					// The dangerous lookup table follows the same "Y"/"N"/missing rules as the
					// reefer table.
					sImsi = "";
					sTemp = "";
					for(x =0 ; x < dbItems.length; x ++) {
						DubItem = checkTable.get(dbItems[x]);
						
						if(DubItem != null) {
							if("N".equals(DubItem.getText(0).trim())) {
								//KeyItem 값이 동일하지않네...
								//DB에 있는 것만... file에 추가할것
								GridItem dgItem = new GridItem(dangerousComposite.gridTableViewer_dg.getGrid(), SWT.NONE);
								// DB columns 0 to 8 are copied one column to the right, with
								// tooltips on columns 5 to 9.
								dgItem.setText(0, "YES");
								dgItem.setImage(0, db_add);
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
							else if("Y".equals(DubItem.getText(0).trim())){
								//KeyItem 값이 동일한경우..
								for(int y = 0; y < fileItems.length; y++) {
									// The six-part key is POD, operator, type, size, IMDG and UN.
									// A match therefore means IMDG and UN already agree.
									sImsi = dbItems[x].getText(0) + "_" +  dbItems[x].getText(1) + "_" +  dbItems[x].getText(2)+ "_" +  
										dbItems[x].getText(3)+ "_" +  dbItems[x].getText(4)+ "_" +  dbItems[x].getText(5);
									sTemp = fileItems[y].getText(1) + "_" +  fileItems[y].getText(2) + "_" +  fileItems[y].getText(3)+ "_" +  
										fileItems[y].getText(4)+ "_" +  fileItems[y].getText(5)+ "_" +  fileItems[y].getText(6);
									if(sImsi.equals(sTemp)) {
										fileItems[y].setText(0, "YES");
										fileItems[y].setImage(0, dup_add);
										fileItems[y].setToolTipText(0, "Duplication");
										// IMDG and UN are part of the key, so the DB text put into
										// those cells equals the file text, while the tooltip
										// lists both. The MP flag tooltip joins the two values
										// only when both are non-empty, and the cell takes the DB
										// flag.
										fileItems[y].setToolTipText(5, dbItems[x].getText(4) + ", " +  fileItems[y].getText(5));
										fileItems[y].setText(5, dbItems[x].getText(4)); 
										fileItems[y].setToolTipText(6, dbItems[x].getText(5) + ", " +  fileItems[y].getText(6));
										fileItems[y].setText(6, dbItems[x].getText(5)); 
										fileItems[y].setToolTipText(7, dbItems[x].getText(6) +
											(dbItems[x].getText(6).trim().length() != 0  && fileItems[y].getText(7).trim().length() != 0 ? ", " + fileItems[y].getText(7) : ""));
										fileItems[y].setText(7,  dbItems[x].getText(6));
										// The quantity is summed with blanks counted as 0, for
										// example DB "1" and file "4" giving "5". The remark joins
										// as in the reefer tab.
										fileItems[y].setToolTipText(8, dbItems[x].getText(7) + "+" +  fileItems[y].getText(8));
										fileItems[y].setText(8, String.valueOf((dbItems[x].getText(7).trim().length() == 0 ? 0 : Integer.valueOf(dbItems[x].getText(7))) + (fileItems[y].getText(8).trim().length() == 0 ? 0 : Integer.valueOf(fileItems[y].getText(8)))));
										fileItems[y].setToolTipText(9, dbItems[x].getText(8) + 
											(dbItems[x].getText(8).trim().length() != 0  && fileItems[y].getText(9).trim().length() != 0 ? ", " + fileItems[y].getText(9) : ""));
										fileItems[y].setText(9, dbItems[x].getText(8) + 
											(dbItems[x].getText(8).trim().length() != 0  && fileItems[y].getText(9).trim().length() != 0 ? ", " + fileItems[y].getText(9) : ""));
										
										// Every key column, 1 to 6, plus the flag column is
										// highlighted, and the key columns are set bold.
										fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(4, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(5, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(6, SharedColors.COLOR_REQUIRED);
	
										fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(4, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(5, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(6, SharedColors.SYSTEM_FONT_10_B);
										break;
									}
								}								
							}
						} else {
							//DB에 있는 것만... file에 추가할것
							GridItem dgItem = new GridItem(dangerousComposite.gridTableViewer_dg.getGrid(), SWT.NONE);
							// Unmatched DB rows are appended directly with the DB icon.
							dgItem.setText(0, "YES");
							dgItem.setImage(0, db_add);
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

					getControl().getDisplay().syncExec(new Runnable() {
						@Override
						public void run() {
							monitor.subTask("Set the Awkward of the Screen.");
							monitor.worked(1);
						}
					});

					try {
						Thread.sleep(100);
					} catch (InterruptedException e1) {
					}
					// Awkward-cargo page1 columns map as 1 POD, 2 operator, 3 type, 4 size, 5
					// height, 6 port, 7 starboard, 8 fore, 9 aft, 10 quantity, 11 remark.
					fileItems = page1.P1_awkwardComposite.gridTableViewer_ak.getGrid().getItems();
					dbItems = view.specialComposite.gridTableViewer_ak.getGrid().getItems();
					GridTableViewer AkViewer = awkwardComposite.gridTableViewer_ak;
					AkViewer.getGrid().removeAll();
					ArrayList<CbfAwkListDomain> awkwardList = new ArrayList();
					for(x =0 ; x < fileItems.length; x++) {
						if("Y".equals(fileItems[x].getText(0))) {
							CbfAwkListDomain domain = new CbfAwkListDomain();
							domain.setBkgFcastNo(BkgFcastNo);
							domain.setSysUser(SysUser);
							domain.setPodCd(fileItems[x].getText(1)); 
							domain.setOprCd(fileItems[x].getText(2));
							domain.setCntrTpCd(fileItems[x].getText(3));
							domain.setCntrSzCd(fileItems[x].getText(4));
							domain.setOvrHgt(fileItems[x].getText(5));
							domain.setOvrPortLen(fileItems[x].getText(6));
							domain.setOvrStbdLen(fileItems[x].getText(7));
							domain.setOvrFrLen(fileItems[x].getText(8));
							domain.setOvrAftLen(fileItems[x].getText(9));
							domain.setCntrQty(fileItems[x].getText(10));
							domain.setFcastRmk(fileItems[x].getText(11));
							awkwardList.add(domain);
						}
					}
					AkViewer.setInput(awkwardList);
					// After setInput the grid holds only the checked file rows; each is marked
					// "YES" with tooltip "File" before DB rows are merged.
					fileItems = awkwardComposite.gridTableViewer_ak.getGrid().getItems();
					for(x =0 ; x < fileItems.length; x++) {
						fileItems[x].setText(0, "YES");
						fileItems[x].setToolTipText(0, "File");
					}
					
					
					//Awkward
					checkTable = page1.P1_awkwardComposite.getAKTable();
					// The awkward lookup table uses the same three outcomes as the other tabs.
					sImsi = "";
					sTemp = "";
					for(x =0 ; x < dbItems.length; x ++) {
						DubItem = checkTable.get(dbItems[x]);
						
						if(DubItem != null) {
							if("N".equals(DubItem.getText(0).trim())) {
								//KeyItem 값이 동일하지않네...
								//DB에 있는 것만... file에 추가할것
								GridItem akItem = new GridItem(awkwardComposite.gridTableViewer_ak.getGrid(), SWT.NONE);
								// DB columns 0 to 10 are copied one column to the right, with
								// tooltips on columns 5 to 11.
								akItem.setText(0, "YES");
								akItem.setImage(0, db_add);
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
							else if("Y".equals(DubItem.getText(0).trim())){
								//KeyItem 값이 동일한경우..
								for(int y = 0; y < fileItems.length; y++) {
									// The nine-part key covers POD, operator, type, size and all
									// five over-dimension values. A match therefore requires every
									// dimension to be identical.
									sImsi = dbItems[x].getText(0) + "_" +  dbItems[x].getText(1) + "_" +  dbItems[x].getText(2)+ "_" +  
										dbItems[x].getText(3)+ "_" +  dbItems[x].getText(4)+ "_" +  dbItems[x].getText(5)+ "_" +  
										dbItems[x].getText(6)+ "_" +  dbItems[x].getText(7)+ "_" +  dbItems[x].getText(8);
									sTemp = fileItems[y].getText(1) + "_" +  fileItems[y].getText(2) + "_" +  fileItems[y].getText(3)+ "_" +  
										fileItems[y].getText(4)+ "_" +  fileItems[y].getText(5)+ "_" +  fileItems[y].getText(6)+ "_" +  
										fileItems[y].getText(7)+ "_" +  fileItems[y].getText(8)+ "_" +  fileItems[y].getText(9);
									if(sImsi.equals(sTemp)) {
										fileItems[y].setText(0, "YES");
										fileItems[y].setImage(0, dup_add);
										fileItems[y].setToolTipText(0, "Duplication");
										// Columns 5 to 9 are key parts, so writing the DB text
										// does not change them; their tooltips show "DB, file"
										// with a comma even when a side is blank.
										fileItems[y].setToolTipText(5, dbItems[x].getText(4) + ", " +  fileItems[y].getText(5));
										fileItems[y].setText(5, dbItems[x].getText(4)); 
										fileItems[y].setToolTipText(6, dbItems[x].getText(5) + ", " +  fileItems[y].getText(6));
										fileItems[y].setText(6, dbItems[x].getText(5)); 
										fileItems[y].setToolTipText(7, dbItems[x].getText(6) + ", " +  fileItems[y].getText(7));
										fileItems[y].setText(7, dbItems[x].getText(6));
										fileItems[y].setToolTipText(8, dbItems[x].getText(7) + ", " +  fileItems[y].getText(8));
										fileItems[y].setText(8, dbItems[x].getText(7));
										fileItems[y].setToolTipText(9, dbItems[x].getText(8) + ", " +  fileItems[y].getText(9));
										fileItems[y].setText(9, dbItems[x].getText(8));
										// Only column 10 is summed, with blanks as 0; the remark
										// in column 11 joins as in the other tabs.
										fileItems[y].setToolTipText(10, dbItems[x].getText(9) + "+" +  fileItems[y].getText(10));
										fileItems[y].setText(10, String.valueOf((dbItems[x].getText(9).trim().length() == 0 ? 0 : Integer.valueOf(dbItems[x].getText(9))) + (fileItems[y].getText(10).trim().length() == 0 ? 0 : Integer.valueOf(fileItems[y].getText(10)))));
										fileItems[y].setToolTipText(11, dbItems[x].getText(10) +
											(dbItems[x].getText(10).trim().length() != 0  && fileItems[y].getText(11).trim().length() != 0 ? ", " + fileItems[y].getText(11) : ""));
										fileItems[y].setText(11, dbItems[x].getText(10) + 
											(dbItems[x].getText(10).trim().length() != 0  && fileItems[y].getText(11).trim().length() != 0 ? ", " + fileItems[y].getText(11) : ""));
										
										// Columns 0 to 9, covering the flag and all key columns,
										// are highlighted, and columns 1 to 9 are set bold.
										fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(4, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(5, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(6, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(7, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(8, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(9, SharedColors.COLOR_REQUIRED);
	
										fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(4, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(5, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(6, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(7, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(8, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(9, SharedColors.SYSTEM_FONT_10_B);
										break;
									}
								}								
							}
						} else {
							//DB에 있는 것만... file에 추가할것
							GridItem akItem = new GridItem(awkwardComposite.gridTableViewer_ak.getGrid(), SWT.NONE);
							// Unmatched DB rows are appended directly with the DB icon.
							akItem.setText(0, "YES");
							akItem.setImage(0, db_add);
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
					getControl().getDisplay().syncExec(new Runnable() {
						@Override
						public void run() {
							monitor.subTask("Set the Break Bulk of the Screen.");
							monitor.worked(1);
						}
					});

					try {
						Thread.sleep(100);
					} catch (InterruptedException e1) {
					}
					// Break bulk uses the same domain class as awkward, with a used-quantity
					// column at 5 that pushes the over-dimension values to 6 to 10, the quantity
					// to 11 and the remark to 12.
					fileItems = page1.P1_breakBulkComposite.gridTableViewer_bb.getGrid().getItems();
					dbItems = view.specialComposite.gridTableViewer_bb.getGrid().getItems();
					GridTableViewer BbViewer = breakBulkComposite.gridTableViewer_bb;
					BbViewer.getGrid().removeAll();
					ArrayList<CbfAwkListDomain> breakBulkList = new ArrayList();
					for(x =0 ; x < fileItems.length; x++) {
						if("Y".equals(fileItems[x].getText(0))) {
							CbfAwkListDomain domain = new CbfAwkListDomain();
							domain.setBkgFcastNo(BkgFcastNo);
							domain.setSysUser(SysUser);
							domain.setPodCd(fileItems[x].getText(1)); 
							domain.setOprCd(fileItems[x].getText(2));
							domain.setCntrTpCd(fileItems[x].getText(3));
							domain.setCntrSzCd(fileItems[x].getText(4));
							domain.setCntrUsdQty(fileItems[x].getText(5));
							domain.setOvrHgt(fileItems[x].getText(6));
							domain.setOvrPortLen(fileItems[x].getText(7));
							domain.setOvrStbdLen(fileItems[x].getText(8));
							domain.setOvrFrLen(fileItems[x].getText(9));
							domain.setOvrAftLen(fileItems[x].getText(10));
							domain.setCntrQty(fileItems[x].getText(11));
							domain.setFcastRmk(fileItems[x].getText(12));
							breakBulkList.add(domain);
						}
					}
					BbViewer.setInput(breakBulkList);
					// File rows of this tab are flagged "YES" with tooltip "File" before the DB
					// pass.
					fileItems = breakBulkComposite.gridTableViewer_bb.getGrid().getItems();
					for(x =0 ; x < fileItems.length; x++) {
						fileItems[x].setText(0, "YES");
						fileItems[x].setToolTipText(0, "File");
					}
					
					
					//BreakBulk
					checkTable = page1.P1_breakBulkComposite.getBBTable();
					// The break-bulk lookup table uses the same three outcomes as the other tabs.
					sImsi = "";
					sTemp = "";
					for(x =0 ; x < dbItems.length; x ++) {
						DubItem = checkTable.get(dbItems[x]);
						
						if(DubItem != null) {
							if("N".equals(DubItem.getText(0).trim())) {
								//KeyItem 값이 동일하지않네...
								//DB에 있는 것만... file에 추가할것
								GridItem bbItem = new GridItem(breakBulkComposite.gridTableViewer_bb.getGrid(), SWT.NONE);
								// DB columns 0 to 11 are copied one column to the right.
								bbItem.setText(0, "YES");
								bbItem.setImage(0, db_add);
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
							else if("Y".equals(DubItem.getText(0).trim())){
								//KeyItem 값이 동일한경우..
								for(int y = 0; y < fileItems.length; y++) {
									// The key skips DB column 4 and file column 5, the used
									// quantity, so rows that differ only in used quantity still
									// match and merge.
									sImsi = dbItems[x].getText(0) + "_" +  dbItems[x].getText(1) + "_" +  dbItems[x].getText(2)+ "_" +  
										dbItems[x].getText(3)+ "_" +  dbItems[x].getText(5)+ "_" +  dbItems[x].getText(6)+ "_" +  
										dbItems[x].getText(7)+ "_" +  dbItems[x].getText(8)+ "_" +  dbItems[x].getText(9);
									sTemp = fileItems[y].getText(1) + "_" +  fileItems[y].getText(2) + "_" +  fileItems[y].getText(3)+ "_" +  
										fileItems[y].getText(4)+ "_" +  fileItems[y].getText(6)+ "_" +  fileItems[y].getText(7)+ "_" +  
										fileItems[y].getText(8)+ "_" +  fileItems[y].getText(9)+ "_" +  fileItems[y].getText(10);
									if(sImsi.equals(sTemp)) {
										fileItems[y].setText(0, "YES");
										fileItems[y].setImage(0, dup_add);
										fileItems[y].setToolTipText(0, "Duplication");
										// Used quantity is outside the key, so the cell takes the
										// DB value, and the tooltip shows both values only when
										// both are non-empty. Columns 6 to 10 are key parts and
										// keep equal text.
										fileItems[y].setToolTipText(5, dbItems[x].getText(4) + 
											(dbItems[x].getText(4).trim().length() != 0  && fileItems[y].getText(5).trim().length() != 0 ? ", " + fileItems[y].getText(5) : ""));
										fileItems[y].setText(5, dbItems[x].getText(4));
										fileItems[y].setToolTipText(6, dbItems[x].getText(5)+ ", " +  fileItems[y].getText(6));
										fileItems[y].setText(6, dbItems[x].getText(5)); 
										fileItems[y].setToolTipText(7, dbItems[x].getText(6)+ ", " +  fileItems[y].getText(7));
										fileItems[y].setText(7, dbItems[x].getText(6));
										fileItems[y].setToolTipText(8, dbItems[x].getText(7)+ ", " +  fileItems[y].getText(8));
										fileItems[y].setText(8, dbItems[x].getText(7));
										fileItems[y].setToolTipText(9, dbItems[x].getText(8) + ", " +  fileItems[y].getText(9));
										fileItems[y].setText(9, dbItems[x].getText(8));
										fileItems[y].setToolTipText(10, dbItems[x].getText(9) + ", " +  fileItems[y].getText(10));
										fileItems[y].setText(10, dbItems[x].getText(9));
										// Column 11 is summed with blanks as 0, and column 12's
										// remark is joined when both remarks are non-empty.
										fileItems[y].setToolTipText(11, dbItems[x].getText(10) + "+" +  fileItems[y].getText(11));
										fileItems[y].setText(11, String.valueOf((dbItems[x].getText(10).trim().length() == 0 ? 0 : Integer.valueOf(dbItems[x].getText(10))) + (fileItems[y].getText(11).trim().length() == 0 ? 0 : Integer.valueOf(fileItems[y].getText(11)))));
										fileItems[y].setToolTipText(12, dbItems[x].getText(11) + 
											(dbItems[x].getText(11).trim().length() != 0  && fileItems[y].getText(12).trim().length() != 0 ? ", " + fileItems[y].getText(12) : ""));
										fileItems[y].setText(12, dbItems[x].getText(11) + 
											(dbItems[x].getText(11).trim().length() != 0  && fileItems[y].getText(12).trim().length() != 0 ? ", " + fileItems[y].getText(12) : ""));
										
										// Columns 0 to 10 are highlighted and columns 1 to 10 are
										// set bold; the quantity and remark columns keep their
										// normal look.
										fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(4, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(5, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(6, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(7, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(8, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(9, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(10, SharedColors.COLOR_REQUIRED);
	
										fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(4, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(5, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(6, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(7, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(8, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(9, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(10, SharedColors.SYSTEM_FONT_10_B);
										break;
									}
								}								
							}
						} else {
							//DB에 있는 것만... file에 추가할것
							GridItem bbItem = new GridItem(breakBulkComposite.gridTableViewer_bb.getGrid(), SWT.NONE);
							// Unmatched DB rows are appended directly with the DB icon.
							bbItem.setText(0, "YES");
							bbItem.setImage(0, db_add);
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
					getControl().getDisplay().syncExec(new Runnable() {
						@Override
						public void run() {
							monitor.subTask("Set the Bundle of the Screen.");
							monitor.worked(1);
						}
					});

					try {
						Thread.sleep(100);
					} catch (InterruptedException e1) {
					}
					// Bundle page1 columns map as 1 POD, 2 operator, 3 type, 4 size, 5 used
					// quantity, 6 quantity, 7 remark.
					fileItems = page1.P1_bundleComposite.gridTableViewer_bn.getGrid().getItems();
					dbItems = view.specialComposite.gridTableViewer_bn.getGrid().getItems();
					GridTableViewer BnViewer = bundleComposite.gridTableViewer_bn;
					BnViewer.getGrid().removeAll();
					ArrayList<CbfNormalListDomain> bundleList = new ArrayList();
					for(x =0 ; x < fileItems.length; x++) {
						if("Y".equals(fileItems[x].getText(0))) {
							CbfNormalListDomain domain = new CbfNormalListDomain();
							domain.setBkgFcastNo(BkgFcastNo);
							domain.setSysUser(SysUser);
							domain.setPodCd(fileItems[x].getText(1)); 
							domain.setOprCd(fileItems[x].getText(2));
							domain.setCntrTpCd(fileItems[x].getText(3));
							domain.setCntrSzCd(fileItems[x].getText(4));
							domain.setCntrUsdQty(fileItems[x].getText(5));
							domain.setCntrQty(fileItems[x].getText(6));
							domain.setFcastRmk(fileItems[x].getText(7));
							bundleList.add(domain);
						}
					}
					BnViewer.setInput(bundleList);
					// File rows of this tab are flagged "YES" with tooltip "File" before the DB
					// pass.
					fileItems = bundleComposite.gridTableViewer_bn.getGrid().getItems();
					for(x =0 ; x < fileItems.length; x++) {
						fileItems[x].setText(0, "YES");
						fileItems[x].setToolTipText(0, "File");
					}
					
					
					//Bundle
					checkTable = page1.P1_bundleComposite.getBNTable();
					// The bundle lookup table uses the same three outcomes as the other tabs.
					sImsi = "";
					sTemp = "";
					for(x =0 ; x < dbItems.length; x ++) {
						DubItem = checkTable.get(dbItems[x]);
						
						if(DubItem != null) {
							if("N".equals(DubItem.getText(0).trim())) {
								//KeyItem 값이 동일하지않네...
								//DB에 있는 것만... file에 추가할것
								GridItem bnItem = new GridItem(bundleComposite.gridTableViewer_bn.getGrid(), SWT.NONE);
								// DB columns 0 to 6 are copied one column to the right.
								bnItem.setText(0, "YES");
								bnItem.setImage(0, db_add);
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
							else if("Y".equals(DubItem.getText(0).trim())){
								//KeyItem 값이 동일한경우..
								for(int y = 0; y < fileItems.length; y++) {
									// The four-part key is POD, operator, type and size; used
									// quantity is not part of it.
									sImsi = dbItems[x].getText(0) + "_" +  dbItems[x].getText(1) + "_" +  dbItems[x].getText(2)+ "_" +  
										dbItems[x].getText(3);
									sTemp = fileItems[y].getText(1) + "_" +  fileItems[y].getText(2) + "_" +  fileItems[y].getText(3)+ "_" +  
										fileItems[y].getText(4);
									if(sImsi.equals(sTemp)) {
										fileItems[y].setText(0, "YES");
										fileItems[y].setImage(0, dup_add);
										fileItems[y].setToolTipText(0, "Duplication");
										// Used quantity takes the DB value, and its tooltip always
										// joins both values with ", ", even when one side is
										// blank.
										fileItems[y].setToolTipText(5, dbItems[x].getText(4) + ", " +  fileItems[y].getText(5));
										fileItems[y].setText(5, dbItems[x].getText(4));
										// The quantity in column 6 is summed with blanks as 0; for
										// example DB "" and file "7" give "7" with tooltip "+7".
										fileItems[y].setToolTipText(6, dbItems[x].getText(5) + "+" +  fileItems[y].getText(6));
										fileItems[y].setText(6, String.valueOf((dbItems[x].getText(5).trim().length() == 0 ? 0 : Integer.valueOf(dbItems[x].getText(5))) + (fileItems[y].getText(6).trim().length() == 0 ? 0 : Integer.valueOf(fileItems[y].getText(6)))));
										fileItems[y].setToolTipText(7, dbItems[x].getText(6) + 
											(dbItems[x].getText(6).trim().length() != 0  && fileItems[y].getText(7).trim().length() != 0 ? ", " + fileItems[y].getText(7) : ""));
										fileItems[y].setText(7, dbItems[x].getText(6) + 
											(dbItems[x].getText(6).trim().length() != 0  && fileItems[y].getText(7).trim().length() != 0 ? ", " + fileItems[y].getText(7) : ""));
										
										// Columns 0 to 5 are highlighted and columns 1 to 5 are
										// set bold, which includes the replaced used-quantity
										// cell.
										fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(4, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(5, SharedColors.COLOR_REQUIRED);
	
										fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(4, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(5, SharedColors.SYSTEM_FONT_10_B);
										break;
									}
								}								
							}
						} else {
							//DB에 있는 것만... file에 추가할것
							GridItem bnItem = new GridItem(bundleComposite.gridTableViewer_bn.getGrid(), SWT.NONE);
							// Unmatched DB rows are appended directly with the DB icon.
							bnItem.setText(0, "YES");
							bnItem.setImage(0, db_add);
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
					getControl().getDisplay().syncExec(new Runnable() {
						@Override
						public void run() {
							monitor.subTask("Set the Damage of the Screen.");
							monitor.worked(1);
						}
					});

					try {
						Thread.sleep(100);
					} catch (InterruptedException e1) {
					}
					// Damage page1 columns map as 1 POD, 2 operator, 3 type, 4 size, 5 quantity, 6
					// remark; there is no used-quantity column.
					fileItems = page1.P1_damageComposite.gridTableViewer_dm.getGrid().getItems();
					dbItems = view.specialComposite.gridTableViewer_dm.getGrid().getItems();
					GridTableViewer DmViewer = damageComposite.gridTableViewer_dm;
					DmViewer.getGrid().removeAll();
					ArrayList<CbfNormalListDomain> damageList = new ArrayList();
					for(x =0 ; x < fileItems.length; x++) {
						if("Y".equals(fileItems[x].getText(0))) {
							CbfNormalListDomain domain = new CbfNormalListDomain();
							domain.setBkgFcastNo(BkgFcastNo);
							domain.setSysUser(SysUser);
							domain.setPodCd(fileItems[x].getText(1)); 
							domain.setOprCd(fileItems[x].getText(2));
							domain.setCntrTpCd(fileItems[x].getText(3));
							domain.setCntrSzCd(fileItems[x].getText(4));
							domain.setCntrQty(fileItems[x].getText(5));
							domain.setFcastRmk(fileItems[x].getText(6));
							damageList.add(domain);
						}
					}
					DmViewer.setInput(damageList);
					fileItems = damageComposite.gridTableViewer_dm.getGrid().getItems();
					for(x =0 ; x < fileItems.length; x++) {
						fileItems[x].setText(0, "YES");
						fileItems[x].setToolTipText(0, "File");
					}
					
					
					//Damage
					checkTable = page1.P1_damageComposite.getDMTable();
					// The damage lookup table uses the same three outcomes as the other tabs.
					sImsi = "";
					sTemp = "";
					for(x =0 ; x < dbItems.length; x ++) {
						DubItem = checkTable.get(dbItems[x]);
						
						if(DubItem != null) {
							if("N".equals(DubItem.getText(0).trim())) {
								//KeyItem 값이 동일하지않네...
								//DB에 있는 것만... file에 추가할것
								GridItem dmItem = new GridItem(damageComposite.gridTableViewer_dm.getGrid(), SWT.NONE);
								// DB columns 0 to 5 are copied one column to the right.
								dmItem.setText(0, "YES");
								dmItem.setImage(0, db_add);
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
							else if("Y".equals(DubItem.getText(0).trim())){
								//KeyItem 값이 동일한경우..
								for(int y = 0; y < fileItems.length; y++) {
									// The key is POD, operator, type and size, as in the bundle
									// tab.
									sImsi = dbItems[x].getText(0) + "_" +  dbItems[x].getText(1) + "_" +  dbItems[x].getText(2)+ "_" +  
										dbItems[x].getText(3);
									sTemp = fileItems[y].getText(1) + "_" +  fileItems[y].getText(2) + "_" +  fileItems[y].getText(3)+ "_" +  
										fileItems[y].getText(4);
									if(sImsi.equals(sTemp)) {
										fileItems[y].setText(0, "YES");
										fileItems[y].setImage(0, dup_add);
										fileItems[y].setToolTipText(0, "Duplication");
										// The quantity in column 5 is summed with blanks as 0, and
										// the remark in column 6 joins only when both remarks are
										// non-empty.
										fileItems[y].setToolTipText(5, dbItems[x].getText(4) + "+" +  fileItems[y].getText(5));
										fileItems[y].setText(5, String.valueOf((dbItems[x].getText(4).trim().length() == 0 ? 0 : Integer.valueOf(dbItems[x].getText(4))) + (fileItems[y].getText(5).trim().length() == 0 ? 0 : Integer.valueOf(fileItems[y].getText(5)))));
										fileItems[y].setToolTipText(6, dbItems[x].getText(5) + 
											(dbItems[x].getText(5).trim().length() != 0  && fileItems[y].getText(6).trim().length() != 0 ? ", " + fileItems[y].getText(6) : ""));
										fileItems[y].setText(6, dbItems[x].getText(5) + 
											(dbItems[x].getText(5).trim().length() != 0  && fileItems[y].getText(6).trim().length() != 0 ? ", " + fileItems[y].getText(6) : ""));
										
										// Only the flag and the four key columns are highlighted.
										fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(4, SharedColors.COLOR_REQUIRED);
	
										fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(4, SharedColors.SYSTEM_FONT_10_B);
										break;
									}
								}								
							}
						} else {
							//DB에 있는 것만... file에 추가할것
							GridItem dmItem = new GridItem(damageComposite.gridTableViewer_dm.getGrid(), SWT.NONE);
							// Unmatched DB rows are appended directly with the DB icon.
							dmItem.setText(0, "YES");
							dmItem.setImage(0, db_add);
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
					

					getControl().getDisplay().syncExec(new Runnable() {
						@Override
						public void run() {
							monitor.subTask("Set the Hanger of the Screen.");
							monitor.worked(1);
						}
					});

					try {
						Thread.sleep(100);
					} catch (InterruptedException e1) {
					}
					// Hanger uses the same column layout and merge rules as the damage tab.
					fileItems = page1.P1_hangerComposite.gridTableViewer_hg.getGrid().getItems();
					dbItems = view.specialComposite.gridTableViewer_hg.getGrid().getItems();
					GridTableViewer HgViewer = hangerComposite.gridTableViewer_hg;
					HgViewer.getGrid().removeAll();
					ArrayList<CbfNormalListDomain> hangerList = new ArrayList();
					for(x =0 ; x < fileItems.length; x++) {
						if("Y".equals(fileItems[x].getText(0))) {
							CbfNormalListDomain domain = new CbfNormalListDomain();
							domain.setBkgFcastNo(BkgFcastNo);
							domain.setSysUser(SysUser);
							domain.setPodCd(fileItems[x].getText(1)); 
							domain.setOprCd(fileItems[x].getText(2));
							domain.setCntrTpCd(fileItems[x].getText(3));
							domain.setCntrSzCd(fileItems[x].getText(4));
							domain.setCntrQty(fileItems[x].getText(5));
							domain.setFcastRmk(fileItems[x].getText(6));
							hangerList.add(domain);
						}
					}
					HgViewer.setInput(hangerList);
					fileItems = hangerComposite.gridTableViewer_hg.getGrid().getItems();
					for(x =0 ; x < fileItems.length; x++) {
						fileItems[x].setText(0, "YES");
						fileItems[x].setToolTipText(0, "File");
					}
					
					
					//Hanger
					checkTable = page1.P1_hangerComposite.getHGTable();
					// The hanger lookup table uses the same three outcomes as the other tabs.
					sImsi = "";
					sTemp = "";
					
					for(x =0 ; x < dbItems.length; x ++) {
						DubItem = checkTable.get(dbItems[x]);
						
						if(DubItem != null) {
							if("N".equals(DubItem.getText(0).trim())) {
								//KeyItem 값이 동일하지않네...
								//DB에 있는 것만... file에 추가할것
								GridItem hgItem = new GridItem(hangerComposite.gridTableViewer_hg.getGrid(), SWT.NONE);
								// DB columns 0 to 5 are copied one column to the right.
								hgItem.setText(0, "YES");
								hgItem.setImage(0, db_add);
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
							else if("Y".equals(DubItem.getText(0).trim())){
								//KeyItem 값이 동일한경우..
								for(int y = 0; y < fileItems.length; y++) {
									// The four-part key is POD, operator, type and size.
									sImsi = dbItems[x].getText(0) + "_" +  dbItems[x].getText(1) + "_" +  dbItems[x].getText(2)+ "_" +  
										dbItems[x].getText(3);
									sTemp = fileItems[y].getText(1) + "_" +  fileItems[y].getText(2) + "_" +  fileItems[y].getText(3)+ "_" +  
										fileItems[y].getText(4);
									if(sImsi.equals(sTemp)) {
										fileItems[y].setText(0, "YES");
										fileItems[y].setImage(0, dup_add);
										fileItems[y].setToolTipText(0, "Duplication");
										// The quantity is summed and the remark joined exactly as
										// in the damage tab.
										fileItems[y].setToolTipText(5, dbItems[x].getText(4) + "+" +  fileItems[y].getText(5));
										fileItems[y].setText(5, String.valueOf((dbItems[x].getText(4).trim().length() == 0 ? 0 : Integer.valueOf(dbItems[x].getText(4))) + (fileItems[y].getText(5).trim().length() == 0 ? 0 : Integer.valueOf(fileItems[y].getText(5)))));
										fileItems[y].setToolTipText(6, dbItems[x].getText(5) + 
											(dbItems[x].getText(5).trim().length() != 0  && fileItems[y].getText(6).trim().length() != 0 ? ", " + fileItems[y].getText(6) : ""));
										fileItems[y].setText(6, dbItems[x].getText(5) + 
											(dbItems[x].getText(5).trim().length() != 0  && fileItems[y].getText(6).trim().length() != 0 ? ", " + fileItems[y].getText(6) : ""));
										
										// The flag and key columns are highlighted, and the key
										// columns are set bold.
										fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(4, SharedColors.COLOR_REQUIRED);
	
										fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(4, SharedColors.SYSTEM_FONT_10_B);
										break;
									}
								}
								
							}
						} else {
							//DB에 있는 것만... file에 추가할것
							GridItem hgItem = new GridItem(hangerComposite.gridTableViewer_hg.getGrid(), SWT.NONE);
							// Unmatched DB rows are appended directly with the DB icon.
							hgItem.setText(0, "YES");
							hgItem.setImage(0, db_add);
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
					

					getControl().getDisplay().syncExec(new Runnable() {
						@Override
						public void run() {
							monitor.subTask("Set the Handling Instruction of the Screen.");
							monitor.worked(1);
						}
					});

					try {
						Thread.sleep(100);
					} catch (InterruptedException e1) {
					}
					// Handling-instruction page1 columns map as 1 POD, 2 operator, 3 type, 4 size,
					// 5 instruction code, 6 quantity, 7 remark.
					fileItems = page1.P1_handing_InstructionComposite.gridTableViewer_hi.getGrid().getItems();
					dbItems = view.specialComposite.gridTableViewer_hi.getGrid().getItems();
					GridTableViewer HiViewer = handing_InstructionComposite.gridTableViewer_hi;
					HiViewer.getGrid().removeAll();
					ArrayList<CbfNormalListDomain> handing_InstructionList = new ArrayList();
					for(x =0 ; x < fileItems.length; x++) {
						if("Y".equals(fileItems[x].getText(0))) {
							CbfNormalListDomain domain = new CbfNormalListDomain();
							domain.setBkgFcastNo(BkgFcastNo);
							domain.setSysUser(SysUser);
							domain.setPodCd(fileItems[x].getText(1)); 
							domain.setOprCd(fileItems[x].getText(2));
							domain.setCntrTpCd(fileItems[x].getText(3));
							domain.setCntrSzCd(fileItems[x].getText(4));
							domain.setHndlInstrCd(fileItems[x].getText(5));
							domain.setCntrQty(fileItems[x].getText(6));
							domain.setFcastRmk(fileItems[x].getText(7));
							handing_InstructionList.add(domain);
						}
					}
					HiViewer.setInput(handing_InstructionList);
					fileItems = handing_InstructionComposite.gridTableViewer_hi.getGrid().getItems();
					for(x =0 ; x < fileItems.length; x++) {
						fileItems[x].setText(0, "YES");
						fileItems[x].setToolTipText(0, "File");
					}
					
					
					//Handing Instruction
					checkTable = page1.P1_handing_InstructionComposite.getHITable();
					// The handling-instruction lookup table uses the same three outcomes as the
					// other tabs.
					sImsi = "";
					sTemp = "";
					
					for(x =0 ; x < dbItems.length; x ++) {
						DubItem = checkTable.get(dbItems[x]);
						
						if(DubItem != null) {
							if("N".equals(DubItem.getText(0).trim())) {
								//KeyItem 값이 동일하지않네...
								//DB에 있는 것만... file에 추가할것
								GridItem hiItem = new GridItem(handing_InstructionComposite.gridTableViewer_hi.getGrid(), SWT.NONE);
								// DB columns 0 to 6 are copied one column to the right.
								hiItem.setText(0, "YES");
								hiItem.setImage(0, db_add);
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
							else if("Y".equals(DubItem.getText(0).trim())){
								//KeyItem 값이 동일한경우..
								for(int y = 0; y < fileItems.length; y++) {
									// The instruction code is not in the key, so rows that differ
									// only in instruction still merge.
									sImsi = dbItems[x].getText(0) + "_" +  dbItems[x].getText(1) + "_" +  dbItems[x].getText(2)+ "_" +  
										dbItems[x].getText(3);
									sTemp = fileItems[y].getText(1) + "_" +  fileItems[y].getText(2) + "_" +  fileItems[y].getText(3)+ "_" +  
										fileItems[y].getText(4);
									if(sImsi.equals(sTemp)) {
										fileItems[y].setText(0, "YES");
										fileItems[y].setImage(0, dup_add);
										fileItems[y].setToolTipText(0, "Duplication");
										// The cell keeps the DB instruction code, and the tooltip
										// shows both codes only when both are non-empty.
										fileItems[y].setToolTipText(5, dbItems[x].getText(4) + 
											(dbItems[x].getText(4).trim().length() != 0  && fileItems[y].getText(5).trim().length() != 0 ? ", " + fileItems[y].getText(5) : ""));
										fileItems[y].setText(5, dbItems[x].getText(4));
										fileItems[y].setToolTipText(6, dbItems[x].getText(5)+ "+" +  fileItems[y].getText(6));
										// The quantity in column 6 is summed with blanks as 0, and
										// the remark in column 7 joins as in the other tabs.
										fileItems[y].setText(6, String.valueOf((dbItems[x].getText(5).trim().length() == 0 ? 0 : Integer.valueOf(dbItems[x].getText(5))) + (fileItems[y].getText(6).trim().length() == 0 ? 0 : Integer.valueOf(fileItems[y].getText(6)))));
										fileItems[y].setToolTipText(7, dbItems[x].getText(6) + 
											(dbItems[x].getText(6).trim().length() != 0  && fileItems[y].getText(7).trim().length() != 0 ? ", " + fileItems[y].getText(7) : ""));
										fileItems[y].setText(7, dbItems[x].getText(6) + 
											(dbItems[x].getText(6).trim().length() != 0  && fileItems[y].getText(7).trim().length() != 0 ? ", " + fileItems[y].getText(7) : ""));
										
										// Columns 0 to 5 are highlighted and columns 1 to 5 are
										// set bold.
										fileItems[y].setBackground(0, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(1, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(2, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(3, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(4, SharedColors.COLOR_REQUIRED);
										fileItems[y].setBackground(5, SharedColors.COLOR_REQUIRED);
	
										fileItems[y].setFont(1, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(2, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(3, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(4, SharedColors.SYSTEM_FONT_10_B);
										fileItems[y].setFont(5, SharedColors.SYSTEM_FONT_10_B);
										break;
									}
								}
								
							}
						} else {
							//DB에 있는 것만... file에 추가할것
							GridItem hiItem = new GridItem(handing_InstructionComposite.gridTableViewer_hi.getGrid(), SWT.NONE);
							// Unmatched DB rows are appended directly with the DB icon.
							hiItem.setText(0, "YES");
							hiItem.setImage(0, db_add);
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
					
					// The page is marked complete only after every tab has been filled. If
					// anything throws earlier, it stays incomplete.
					if(!isPageComplete()) {
						setPageComplete(true);
					}
					// Ends the ten-unit task started at the top of the operation.
					monitor.done();
				}
			};
						
			// Wrapping the run in syncExec keeps the container call on the display thread even if
			// Init is called from elsewhere.
			getControl().getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					try {
						// fork false runs the operation in this UI thread, which is why it can
						// touch widgets directly. cancelable false means no cancel button is
						// offered.
						getContainer().run(false, false, op);
					} catch (Exception e2) {
						// Any exception from the operation, such as a NumberFormatException from a
						// bad cell, lands here and is only logged. The tabs stay partly filled and
						// the page stays incomplete.
						log.error(e2);
					}
				}
			});
			
		} catch(Exception e){
			// Catches failures outside the container run, such as getControl() returning null
			// before createControl. It shows the same fixed message whatever the cause, with the
			// exception text appended, then logs.
			MessageDialog.openError(getShell(), "CBF", "The file path is invalid. - [" + e.toString() + "] ");
			log.error(e);
			return;
		}
	}
}
