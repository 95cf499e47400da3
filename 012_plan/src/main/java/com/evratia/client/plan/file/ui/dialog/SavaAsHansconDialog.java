/*
 * An SWT modal dialog that exports the current plan to an ASC file in one of four format versions,
 * optionally with a tank (.TKS) file. open builds the widgets through createContents, which
 * restores the version and voyage-order choices from the plugin preference store, then runs the
 * event loop until the shell is disposed. Pressing the save button runs updatePlanResult and then
 * PlanOption.setPol. updatePlanResult writes the choices back to preferences, proposes a file name
 * built from the current schedule and asks for a path. It confirms any overwrite, writes the file
 * through InterfacePlanFile and disposes the shell, which ends open's loop.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanConst;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.convert.LocalFileConverter;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.file.convert.InterfacePlanFile;
import com.evratia.client.plan.file.convert.PlanConvertRoot;
import com.evratia.client.plan.file.convert.autosave.PlanSaveASCOption;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class SavaAsHansconDialog extends Dialog {

	private static Logger log = Logger.getLogger(SavaAsHansconDialog.class);

	protected Object result;
	protected Shell shell;
	/**
	 * Composite that owns the plan selection, the current schedule and the operator; the option
	 * groups below are created as its children.
	 */
	private SaveAsHansconComposite items;
	private Button updateButton;

	private Button chkwgt;
	private Button chkHI;
	private Button optVersion;
	private Button optVersion2;
	private Button optVersion61;
	private Button optVersion61_iso;
	private Group grpVoyagedirectionOrder;
	private Group grpSaveType;
	private Button btnVoyageDirection;
	private Button btnDirectionVoyage;
	private Button btnOnlyLiloading;
	/**
	 * Save-type radios; they only decide the suffix added to the proposed file name.
	 */
	private Button btnSI, btnLI, btnFinal;

	/**
	 * Create the dialog.
	 * 
	 * @param parent
	 * @param style
	 */
	public SavaAsHansconDialog(Shell parent, int style) {
		super(parent, style);
	}

	/**
	 * Create the dialog.
	 * 
	 * @param parent
	 */
	public SavaAsHansconDialog(Shell parent) {
		this(parent, SWT.NONE);
	}

	/**
	 * Open the dialog.
	 * 
	 * @return the result
	 */
	public Object open() {
		// Must run before shell.open because the shell itself is created inside createContents.
		createContents();

		shell.open();
		shell.layout();

		Display display = getParent().getDisplay();
		// Blocks the caller until the shell is disposed, either by closing the window or by a
		// completed save in updatePlanResult.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}

	/**
	 * Create contents of the dialog.
	 */
	protected void createContents() {
		shell = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setImage(ResourceManager.getPluginImage("com.evratia.client.plan",
				"icons/home/Simbol_File_SavePlan_s.png"));

		shell.setSize(376, 463);
		shell.setText("Save As to compatible Format...");

		updateButton = new Button(shell, SWT.NONE);
		updateButton
				.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/save.gif"));
		updateButton.setFont(SharedColors.SYSTEM_FONT_9);
		updateButton.setText("Save to [ASC]");

		updateButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// setPol runs after updatePlanResult returns, whether the save finished, was
				// cancelled or was refused.
				updatePlanResult();
				PlanOption.setPol();
			}
		});
		// All widgets use absolute pixel bounds with no layout manager, so moving one means
		// adjusting its neighbours' coordinates by hand.
		updateButton.setBounds(230, 387, 134, 39);

		items = new SaveAsHansconComposite(shell, SWT.NONE);
		items.setBounds(5, 0, 363, 381);

		// Loads the schedule into the composite before the option groups are added beneath its own
		// fields.
		items.setCurretSchedule();

		Group detailOptionsGroup = new Group(items, SWT.NONE);
		detailOptionsGroup.setText("Detail Options");
		detailOptionsGroup.setFont(SharedColors.SYSTEM_FONT_9_B);
		detailOptionsGroup.setBounds(0, 135, 358, 85);

		chkwgt = new Button(detailOptionsGroup, SWT.CHECK);
		chkwgt.setBounds(35, 22, 210, 16);
		chkwgt.setFont(SharedColors.SYSTEM_FONT_9_B);
		chkwgt.setText("Include current weight of LI");
		chkwgt.setSelection(false);

		chkHI = new Button(detailOptionsGroup, SWT.CHECK);
		chkHI.setSelection(true);
		chkHI.setBounds(35, 42, 290, 16);
		chkHI.setFont(SharedColors.SYSTEM_FONT_9);
		chkHI.setText("Change \"PCOD\" to \"OD\" (Handling Instruction)");

		btnOnlyLiloading = new Button(detailOptionsGroup, SWT.CHECK);
		btnOnlyLiloading.setBounds(35, 64, 170, 16);
		btnOnlyLiloading.setFont(SharedColors.SYSTEM_FONT_9);
		btnOnlyLiloading.setText("Only LI (Loading) Container");

		Group detailOptionsGroup_1 = new Group(items, SWT.NONE);
		detailOptionsGroup_1.setBounds(0, 226, 358, 48);
		detailOptionsGroup_1.setText("Version");
		detailOptionsGroup_1.setFont(SharedColors.SYSTEM_FONT_9_B);

		// The four version radios share a group, so selecting one clears the others; none is
		// selected until getFileVersion runs.
		optVersion = new Button(detailOptionsGroup_1, SWT.RADIO);
		optVersion.setText("ver 5.5 ");
		optVersion.setFont(SharedColors.SYSTEM_FONT_9);
		optVersion.setBounds(36, 22, 58, 16);

		optVersion2 = new Button(detailOptionsGroup_1, SWT.RADIO);
		optVersion2.setBounds(106, 22, 58, 16);
		optVersion2.setFont(SharedColors.SYSTEM_FONT_9);
		optVersion2.setText("ver 5.2");

		optVersion61 = new Button(detailOptionsGroup_1, SWT.RADIO);
		optVersion61.setBounds(176, 22, 58, 16);
		optVersion61.setFont(SharedColors.SYSTEM_FONT_9);
		optVersion61.setText("ver 6.1");

		optVersion61_iso = new Button(detailOptionsGroup_1, SWT.RADIO);
		optVersion61_iso.setBounds(246, 22, 88, 16);
		optVersion61_iso.setFont(SharedColors.SYSTEM_FONT_9);
		optVersion61_iso.setText("ver 6.1(ISO)");

		// Voyage / Direction
		grpVoyagedirectionOrder = new Group(items, SWT.NONE);
		grpVoyagedirectionOrder.setText("Voyage/Direction Order");
		grpVoyagedirectionOrder.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		grpVoyagedirectionOrder.setBounds(0, 280, 358, 48);

		btnVoyageDirection = new Button(grpVoyagedirectionOrder, SWT.RADIO);
		btnVoyageDirection.setText("Voyage + Direction");
		btnVoyageDirection.setFont(SharedColors.SYSTEM_FONT_9);
		btnVoyageDirection.setBounds(35, 22, 130, 16);

		btnDirectionVoyage = new Button(grpVoyagedirectionOrder, SWT.RADIO);
		btnDirectionVoyage.setText("Direction + Voyage");
		btnDirectionVoyage.setFont(SharedColors.SYSTEM_FONT_9);
		btnDirectionVoyage.setSelection(false);
		btnDirectionVoyage.setBounds(173, 22, 130, 16);

		// Save Type
		grpSaveType = new Group(items, SWT.NONE);
		grpSaveType.setText("Save Type");
		grpSaveType.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		grpSaveType.setBounds(0, 334, 358, 48);

		// S/I is the default save type; PRE PLAN and FINAL PLAN start unselected.
		btnSI = new Button(grpSaveType, SWT.RADIO);
		btnSI.setText("S/I");
		btnSI.setFont(SharedColors.SYSTEM_FONT_9);
		btnSI.setBounds(35, 22, 60, 16);
		btnSI.setSelection(true);

		btnLI = new Button(grpSaveType, SWT.RADIO);
		btnLI.setText("PRE PLAN");
		btnLI.setFont(SharedColors.SYSTEM_FONT_9);
		btnLI.setSelection(false);
		btnLI.setBounds(123, 22, 80, 16);

		btnFinal = new Button(grpSaveType, SWT.RADIO);
		btnFinal.setText("FINAL PLAN");
		btnFinal.setFont(SharedColors.SYSTEM_FONT_9);
		btnFinal.setSelection(false);
		btnFinal.setBounds(238, 22, 100, 16);

		// Must come last, because it sets the selection of the radio buttons created above.
		getFileVersion();
	}

	/**
	 * Restores the saved choices. An empty or unknown version string falls through to ver 5.5, and
	 * any voyage value other than VOYAGE_FIRST selects Direction + Voyage.
	 */
	private void getFileVersion() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();

		String version = store.getString("plan.asc.version");
		if (LocalFileConverter.VERSION_6_ISO.equals(version)) {
			this.optVersion61_iso.setSelection(true);
		} else if (LocalFileConverter.VERSION_6.equals(version)) {
			this.optVersion61.setSelection(true);
		} else if (LocalFileConverter.VERSION_52.equals(version)) {
			this.optVersion2.setSelection(true);
		} else {
			this.optVersion.setSelection(true);
		}

		version = store.getString("plan.asc.voyage");

		if (PlanConst.VOYAGE_FIRST.equals(version)) {
			this.btnVoyageDirection.setSelection(true);
		} else {
			this.btnDirectionVoyage.setSelection(true);
		}
	}

	protected void updatePlanResult() {
		// If the composite rejects the selection, nothing is saved and the preferences stay
		// unchanged.
		if (!this.items.updateSelectedPlan()) {
			return;
		}

		IPreferenceStore store = Activator.getDefault().getPreferenceStore();

		// Because the radios are exclusive, only one branch matches; with none selected, 5.5 is
		// stored.
		if (this.optVersion61_iso.getSelection()) {
			store.setValue("plan.asc.version", LocalFileConverter.VERSION_6_ISO);
		} else if (this.optVersion61.getSelection()) {
			store.setValue("plan.asc.version", LocalFileConverter.VERSION_6);
		} else if (this.optVersion2.getSelection()) {
			store.setValue("plan.asc.version", LocalFileConverter.VERSION_52);
		} else {
			store.setValue("plan.asc.version", LocalFileConverter.VERSION_55);
		}

		if (this.btnVoyageDirection.getSelection()) {
			store.setValue("plan.asc.voyage", PlanConst.VOYAGE_FIRST);
		} else {
			store.setValue("plan.asc.voyage", PlanConst.VOYAGE_SECOND);
		}

		Display display = Display.getDefault();
		if (display == null) { return; }

		FileDialog dlg = new FileDialog(shell, SWT.SAVE);

		// 3.1. 저장할 디렉토리의 경로를 preference에서 읽는다.
		String spath = store.getString("plan.asc.path");
		// mkdir creates only the last path level, and its boolean result is not checked.
		File file = new File(spath);

		if (!file.exists()) {
			new File(spath).mkdir();

		}
		// Adds a per-vessel subfolder, e.g. base "C:/asc" and vessel "VSAB" give "C:/asc/VSAB".
		if (OasisDataManager.getIndicator() != null) {
			String vessel = OasisDataManager.getIndicator().getVslCode();
			spath += "/" + vessel;
			file = new File(spath);
			if (!file.exists()) {
				new File(spath).mkdir();
			}
		}

		// 3.2. 저장할 디렉토리 path를 설정한다.
		dlg.setFilterPath(spath);

		// 3.3. Dialog의 타이틀을 설정한다.
		dlg.setText("Save ASC File");

		// 3.4. ASC File Filter
		String[] FILTER_NAME = { "ASC File (*.ASC)" };
		String[] EXTENSION = { "*.ASC" };
		dlg.setFilterNames(FILTER_NAME);
		dlg.setFilterExtensions(EXTENSION);

		// 3.5 Default ASC명 지정
		VslSchedule skd = OasisDataManager.getIndicator();
		// Worked example with vessel "VSAB", voyage "0123", direction "E" and port "KRPUS": type
		// "1" gives "AB23EPUS", type "2" gives "PLAN_VSAB-0123-E-KRPUS", and any other type gives
		// "VSAB0123EPUS". The suffix then yields, for S/I, e.g. "VSAB0123EPUS SI".
		String filename = "";
		// A null schedule or a code shorter than the substring needs throws before filename is
		// assigned. The error is logged, filename stays "", the suffix is skipped and the proposed
		// name becomes ".ASC".
		try {
			if ("1".equals(Activator.getDefault().getPreferenceStore()
					.getString("plan.asc.type"))) {
				// 선박코드/항차는 끝 두 글자, 포트는 끝 세 글자만 표기
				filename = skd.getVslCode().substring(skd.getVslCode().length() - 2,
						skd.getVslCode().length())
						+ skd.getVoyNo().substring(skd.getVoyNo().length() - 2,
								skd.getVoyNo().length())
						+ skd.getDirection()
						+ skd.getPort().substring(skd.getPort().length() - 3, skd.getPort().length());
			} else if ("2".equals(Activator.getDefault().getPreferenceStore()
					.getString("plan.asc.type"))) {
				filename = "PLAN_" + skd.getVslCode() + "-" + skd.getVoyNo() + "-"
						+ skd.getDirection() + "-" + skd.getPort();
			} else {
				filename = skd.getVslCode() + skd.getVoyNo() + skd.getDirection()
						+ skd.getPort().substring(2, 5);
			}
			if(btnSI.getSelection()){
				filename += " SI";
			}else if(btnLI.getSelection()){
				filename += "B PRE";
			}else{
				filename += "B";
			}
		} catch (Exception e) {
			log.error(e);
		}
		// Added outside the try block, so the proposed name ends in ".ASC" even when building it
		// failed.
		filename = filename + ".ASC";
		dlg.setFileName(filename);

		// 3.6. Dialog를 띄워 사용자가 저장할 File을 선택하게 한다.
		spath = dlg.open();

		// FileDialog.open returns null when the user cancels; the dialog then stays open.
		if (spath == null) { return; // cancel을 선택하였을 경우 아무 동작도 하지
										// 않는다.
		}

		// Runs at most once: each pass either returns early, leaving the dialog open, or reaches
		// shell.dispose, which ends the loop.
		while (!shell.isDisposed()) {

			// 4. ASC file 파일생성
			// 4.1. File이 기존에 존재하는지 Check해서 존재한다면 overwrite할것인지 Confirm 창을 띄운다.
			String path = dlg.getFilterPath() + File.separator + dlg.getFileName();

			File dir = new File(dlg.getFilterPath());
			File[] files = dir.listFiles();
			boolean isFound = false;

			// listFiles returns null for a missing directory, which counts as no match; the name
			// comparison is case-sensitive.
			for (int i = 0; files != null && i < files.length; i++) {
				File temp = files[i];

				if (temp.getName().equals(dlg.getFileName())) {
					isFound = true;
					break;
				}
			}

			// Declining the overwrite returns without writing, and the dialog remains open for
			// another try.
			if (isFound && !PlanMessageHandler.getMessageResult("plan.local.save.question", null,
					"plan.dialog.title.question")) { return; // 취소 선택 종료
			}

			// Exports either all containers or, with "Only LI" checked, only LI containers
			// matching the POL.
			String type = ContainerManager.GET_ALL;

			if (btnOnlyLiloading.getSelection()) {
				type = ContainerManager.GET_LI_MATCH_POL;
			}
			log.debug("=== Start to save ASC... ===");

			// 4.2 파일생성
			if (this.optVersion.getSelection()) {
				InterfacePlanFile.saveToASC_55(path, this.chkwgt.getSelection(),
						this.chkHI.getSelection(), this.items.getOperator(), type);
			} else if (this.optVersion2.getSelection()) {
				InterfacePlanFile.saveToASC_52(path, this.chkwgt.getSelection(),
						this.chkHI.getSelection(), this.items.getOperator(), type);
			} else if (this.optVersion61.getSelection() || this.optVersion61_iso.getSelection()) {
				InterfacePlanFile.saveToASC_66(path, this.chkwgt.getSelection(),
						this.chkHI.getSelection(), this.items.getOperator(),
						this.btnVoyageDirection.getSelection(),
						this.optVersion61_iso.getSelection(), type);
			}

			// 4.3 Tank Data 파일생성 여부판단. Preference에서 사용자가 지정한 값이 true일경우 저장한다.
			boolean isSaveTnk = store.getBoolean("plan.tanks.file.save");

			// The tank file reuses the chosen name with a trailing ".ASC" replaced
			// case-insensitively, so "X.asc" becomes "X.TKS"; a name without that extension just
			// gets ".TKS" appended.
			if (isSaveTnk) {
				path = dlg.getFilterPath() + File.separator
						+ dlg.getFileName().replaceFirst("(?i)\\.ASC$", "") + ".TKS";
				PlanConvertRoot.savaAsHansTkFile(path);
			}

			// Success is read from a static flag on PlanConvertRoot; the shell is disposed whether
			// or not it is set.
			if (PlanConvertRoot.isSucess) {
				PlanMessageHandler.handleMessage(1, "plan.info.save.success", null, "plan.dialog.title.information");

				// Version code passed to PlanSaveASCOption: 0 for 5.5, 1 for 5.2, and 2 for both
				// 6.1 variants.
				int version = 0;
				if (this.optVersion.getSelection()) {
					version = 0;
				} else if (this.optVersion2.getSelection()) {
					version = 1;
				} else {
					version = 2;
				}
				path = dlg.getFilterPath() + File.separator + dlg.getFileName();
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
				// Records the export options through the constructor; the created object is not
				// kept.
				new PlanSaveASCOption(path, chkwgt.getSelection(),
						chkHI.getSelection(), this.items.getOperator(),
						this.btnVoyageDirection.getSelection(),
						this.optVersion61_iso.getSelection(), type, version);
			}
			this.shell.dispose();

		}
		if (!this.shell.isDisposed()) {
			this.shell.close();
		}
	}
}
