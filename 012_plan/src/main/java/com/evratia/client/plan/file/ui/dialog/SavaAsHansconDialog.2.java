/*
 * Shows a modal dialog that exports the current plan to an ASC file, with options for weight,
 * handling instruction code, loading-only containers, format version, voyage/direction order and
 * save type. createContents builds the widgets and then restores the version and order radios from
 * the plugin preference store. The save button runs updatePlanResult, which lets the embedded
 * composite check the selected plan, writes the chosen version and order back to the preferences,
 * proposes a file name built from the current vessel schedule and, after an overwrite prompt,
 * calls the matching InterfacePlanFile save method. It can also write a tank file, shows a message
 * and records autosave options when the converter reports success, and then disposes the shell,
 * which ends the event loop in open.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanConst;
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
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SavaAsHansconDialog extends Dialog {

	private static Logger log = Logger.getLogger(SavaAsHansconDialog.class);
	
	/**
	 * Option controls read by updatePlanResult when saving; optVersion is the 5.5 radio and
	 * optVersion2 the 5.2 radio.
	 */
	private Button 	 chkwgt, 
					 chkHI,
					 optVersion, optVersion2, optVersion61, optVersion61_iso;
	
	protected Object result;
	protected Shell shell;
	/**
	 * Holds the plan selection and operator used by the save; the option groups below are created
	 * as its children.
	 */
	private SaveAsHansconComposite items;	
	private Button updateButton;
	
	private Group grpVoyagedirectionOrder;
	private Group grpSaveType;
	
	private Button btnVoyageDirection;
	private Button btnDirectionVoyage;
	private Button btnOnlyLiloading;
	private Button btnSI;
	
	private Button btnLI;
	private Button btnFinal;
	
	/**
	 * Create the dialog.
	 * @param parent
	 * @param style
	 */
	public SavaAsHansconDialog(Shell parent, int style) {
		super(parent, style);
	}

	/**
	 * Create the dialog.
	 * @param parent
	 */
	public SavaAsHansconDialog(Shell parent) {
		this(parent, SWT.NONE);
	}

	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		// The shell and all widgets are built anew on each call.
		createContents();
		
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		// Standard SWT modal loop: events are pumped until updatePlanResult or the user disposes
		// the shell, and only then is result returned.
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
		shell = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.WRAP);
		shell.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/home/Simbol_File_SavePlan_s.png"));
		shell.setSize(376, 463);
		shell.setText("Save As to compatible Format...");
		
		updateButton = new Button(shell, 0);
		updateButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/save.gif"));
		updateButton.setFont(SharedColors.SYSTEM_FONT_9);
		updateButton.setText("Save to [ASC]");
		
		updateButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updatePlanResult();
			}
		});
				
		updateButton.setBounds(230, 387, 134, 39);
		
		items = new SaveAsHansconComposite(shell, SWT.NONE);
		items.setBounds(5, 0, 363, 381);
		items.setCurretSchedule();
		
						
		Group detailOptionsGroup = new Group(items, SWT.NONE);
		detailOptionsGroup.setText("Detail Options");
		detailOptionsGroup.setFont(SharedColors.SYSTEM_FONT_9_B);
		detailOptionsGroup.setBounds(0, 135, 358, 85);
		{
			chkwgt = new Button(detailOptionsGroup, SWT.CHECK);
			chkwgt.setBounds(35, 22, 210, 16);
			chkwgt.setFont(SharedColors.SYSTEM_FONT_9_B);
			chkwgt.setText("Include current weight of LI");
			
			// Weight inclusion starts off while the PCOD to OD replacement below starts on;
			// neither is restored from preferences.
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
		}
		
		Group detailOptionsGroup_1 = new Group(items, SWT.NONE);
		detailOptionsGroup_1.setBounds(0, 226, 358, 48);
		detailOptionsGroup_1.setText("Version");
		detailOptionsGroup_1.setFont(SharedColors.SYSTEM_FONT_9_B);
		{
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
			
		}
		
		grpVoyagedirectionOrder = new Group(items, SWT.NONE);
		grpVoyagedirectionOrder.setText("Voyage/Direction Order");
		grpVoyagedirectionOrder.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		grpVoyagedirectionOrder.setBounds(0, 280, 358, 48);
		{
			btnVoyageDirection = new Button(grpVoyagedirectionOrder, SWT.RADIO);
			btnVoyageDirection.setText("Voyage + Direction");
			btnVoyageDirection.setFont(SharedColors.SYSTEM_FONT_9);
			btnVoyageDirection.setBounds(35, 22, 130, 16);
			
			btnDirectionVoyage = new Button(grpVoyagedirectionOrder, SWT.RADIO);
			btnDirectionVoyage.setText("Direction + Voyage");
			btnDirectionVoyage.setFont(SharedColors.SYSTEM_FONT_9);
			btnDirectionVoyage.setSelection(false);
			btnDirectionVoyage.setBounds(173, 22, 130, 16);
			
		}
		
		grpSaveType = new Group(items, SWT.NONE);
		grpSaveType.setText("Save Type");
		grpSaveType.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		grpSaveType.setBounds(0, 334, 358, 48);
		
		// S/I starts selected; the three radios share grpSaveType, so SWT keeps one on, and in
		// this dialog the choice only changes the suffix of the suggested file name.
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
		
	
		// Must stay after the version and order radios are created, because it sets their
		// selection.
		getFileVersion();

		
	}
	
	/**
	 * Restores the last used format version and voyage/direction order. An empty or unknown stored
	 * version falls back to 5.5, and any stored order other than VOYAGE_FIRST selects Direction +
	 * Voyage.
	 */
	private void getFileVersion() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();

		String version = store.getString("plan.asc.version");
		
		if(LocalFileConverter.VERSION_6_ISO.equals(version)) {
			optVersion61_iso.setSelection(true);
		} else if(LocalFileConverter.VERSION_6.equals(version)) {
			optVersion61.setSelection(true);
		} else if(LocalFileConverter.VERSION_52.equals(version)) {
			optVersion2.setSelection(true);
		} else {
			optVersion.setSelection(true);
		}		
		
		version = store.getString("plan.asc.voyage");
		
		if(PlanConst.VOYAGE_FIRST.equals(version)) {
			btnVoyageDirection.setSelection(true);
		} else {
			btnDirectionVoyage.setSelection(true);
		}
	}
	
	/**
	 * Runs the whole save for the button. Early returns leave the shell open so the user can
	 * change options and press save again.
	 */
	protected void updatePlanResult(){
		
		// When the composite rejects the selection nothing is stored or written.
		boolean check =  items.updateSelectedPlan();
		
		if(!check)
			return;
		
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		
		// Preferences are written before the file dialog opens, so they persist even if the user
		// later cancels; the ISO check comes first so it wins over plain 6.1.
		if(optVersion61_iso.getSelection()) {
			store.setValue("plan.asc.version", LocalFileConverter.VERSION_6_ISO);
		} else if(optVersion61.getSelection()) {
			store.setValue("plan.asc.version", LocalFileConverter.VERSION_6);
		} else if(optVersion2.getSelection()) {
			store.setValue("plan.asc.version", LocalFileConverter.VERSION_52);
		} else {
			store.setValue("plan.asc.version", LocalFileConverter.VERSION_55);
		}
		
		if(btnVoyageDirection.getSelection()) {
			store.setValue("plan.asc.voyage", PlanConst.VOYAGE_FIRST);
		} else {
			store.setValue("plan.asc.voyage", PlanConst.VOYAGE_SECOND);
		}
		
		Display	display = Display.getDefault();
		if (display != null) {
			
			FileDialog dlg = new FileDialog(shell, SWT.SAVE);
			
			// mkdir creates only the last directory level, both for the base path and for the
			// vessel subfolder below.
			String spath = store.getString("plan.asc.path");
			File file = new File(spath);
			if(!file.exists()){
				new File(spath).mkdir();
			}
			
			// With a current schedule the dialog starts in a per-vessel subfolder under the stored
			// path.
			if ( OasisDataManager.getIndicator()!= null){
				String vessel = OasisDataManager.getIndicator().getVslCode();				
				spath = spath + "/" + vessel;				
				file = new File(spath);
				
				if(!file.exists()){
					new File(spath).mkdir();
				}
			}
			
			dlg.setFilterPath(spath);
			dlg.setText("Save ASC File");
			String[] FILTER_NAME = {"ASC File (*.ASC)"};
			String[] EXTENSION = {"*.ASC"};

			dlg.setFilterNames(FILTER_NAME);
			dlg.setFilterExtensions(EXTENSION);
			VslSchedule  skd = OasisDataManager.getIndicator();
			
			String filename ="";
			try {
				
				// Type "1" takes the last 2 characters of vessel code and voyage and the last 3 of
				// the port; vessel "ABCD", voyage "0123", direction "E", port "AAPRT" give
				// "CD23EPRT". Type "2" gives "PLAN_ABCD-0123-E-AAPRT".
				if("1".equals(Activator.getDefault().getPreferenceStore().getString("plan.asc.type"))){
					filename = skd.getVslCode().substring(skd.getVslCode().length() -2 , skd.getVslCode().length()) 
							+ skd.getVoyNo().substring(skd.getVoyNo().length() - 2, skd.getVoyNo().length()) 
							+ skd.getDirection()
							+ skd.getPort().substring(skd.getPort().length()-3 , skd.getPort().length());
				}else if("2".equals(Activator.getDefault().getPreferenceStore().getString("plan.asc.type"))){
					filename = "PLAN_"+skd.getVslCode()+"-"+skd.getVoyNo()+"-"+skd.getDirection()+"-"+ skd.getPort(); 
					
				}else{
					
					// Any other type joins the full codes with port characters 2 to 4, so the same
					// values give "ABCD0123EPRT".
					filename = skd.getVslCode() 
							+ skd.getVoyNo() 
							+ skd.getDirection()
							+ skd.getPort().substring(2, 5);
				}
				
				// S/I adds " SI", PRE PLAN adds "B PRE" and FINAL PLAN adds "B", so "CD23EPRT"
				// becomes "CD23EPRT SI.ASC" for S/I.
				if(btnSI.getSelection()){
					filename = filename + " SI";
				}else if(btnLI.getSelection()){
					filename = filename + "B PRE";
				}else{
					filename = filename + "B";
				}
				
			} catch (Exception e) {
				// A failure while building the name, such as no current schedule or a code shorter
				// than the substring offsets, is only logged; filename keeps its last assigned
				// value, which is empty if the base part failed, so the dialog then suggests just
				// ".ASC".
				log.error(e);
			}
			
			dlg.setFileName(filename+".ASC");
			
			// A null result means the user cancelled the file dialog.
			if(dlg.open() == null) {
				return;
			}
			
			// The body ends by disposing the shell, so each save passes through this loop once.
			while (!shell.isDisposed()) {
				
				// file overwrite check
				String path = dlg.getFilterPath() + File.separator + dlg.getFileName();
				
				// Overwrite check: the chosen folder is listed and compared by exact,
				// case-sensitive name; a null listing skips the check.
				File dir = new File(dlg.getFilterPath());
				File[] files = dir.listFiles();
				
				int i = 0;
				while (files != null && i < files.length) {
					File temp = files[i];
					if(temp.getName().equals(dlg.getFileName())) {
						// Declining returns with the dialog still open; confirming leaves the scan
						// and goes on to save.
						if(!PlanMessageHandler.getMessageResult("plan.local.save.question", null, "plan.dialog.title.question")) {
							return;
						} else {
							break;
						}
					}
					
					i++;
				}
								
				// Without the loading-only option every container is exported.
				String type = ContainerManager.GET_ALL;
				if( btnOnlyLiloading.getSelection()){
					type = ContainerManager.GET_LI_MATCH_POL;
				}
				
				log.debug("=== Start to save ASC... ===");
				
				// Both 6.1 radios use saveToASC_66, which alone takes the voyage order and the ISO
				// flag; the 5.x writers ignore those options.
				if(optVersion.getSelection()) {
					InterfacePlanFile.saveToASC_55(path, chkwgt.getSelection(), chkHI.getSelection(), items.getOperator(), type);
				} else if(optVersion2.getSelection()) {
					InterfacePlanFile.saveToASC_52(path, chkwgt.getSelection(), chkHI.getSelection(), items.getOperator(), type);
				} else if(optVersion61.getSelection() || optVersion61_iso.getSelection()){
					InterfacePlanFile.saveToASC_66(path, chkwgt.getSelection(), chkHI.getSelection(), items.getOperator(), btnVoyageDirection.getSelection(), optVersion61_iso.getSelection(), type);
				}
				
				// The tank file is written after the ASC file and only when the tanks preference
				// is set.
				final boolean isSaveTnk = store.getBoolean("plan.tanks.file.save");
				
				if(isSaveTnk){
					// The tank file sits next to the ASC file with its extension swapped. ".ASC" is
					// replaced in any letter case.
					path = dlg.getFilterPath() + File.separator + dlg.getFileName().replaceAll("(?i)\\.ASC", ".TKS");
					PlanConvertRoot.savaAsHansTkFile(path);
				}
				
				// Success is read from PlanConvertRoot's static flag, and only then are the
				// message and autosave options produced; the shell is disposed either way.
				if(PlanConvertRoot.isSucess){
					PlanMessageHandler.handleMessage(1, "plan.info.save.success", null, "plan.dialog.title.information");
					
					// Version index for the autosave options: 0 for 5.5, 1 for 5.2 and 2 for
					// either 6.1 radio, with ISO told apart by the separate flag.
					int version =0;
					if(optVersion.getSelection()) 
						version =0;
					else if(optVersion2.getSelection()) 
						version =1;
					else
						version =2;
					// path is rebuilt because the tank branch may have set it to the .TKS name;
					// the PlanSaveASCOption created below gets the same options as the save plus
					// the version index and is not kept, so only its constructor's work counts.
					path = dlg.getFilterPath() + File.separator + dlg.getFileName();
					IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					window.toString();
					
					// autosave
					new PlanSaveASCOption(
							 path 
							, chkwgt.getSelection()
							, chkHI.getSelection()
							, items.getOperator()
							, btnVoyageDirection.getSelection()
							,optVersion61_iso.getSelection()
							, type
							, version);
					
				}
				
				// Disposing ends both this loop and the event loop in open.
				shell.dispose();

			}
			if (!shell.isDisposed()) {
				shell.close();
			}
		}
		
		
	}
	
}
