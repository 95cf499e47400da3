/*
 * Shows a modal SWT window for saving the current plan to a local XML file. open() builds the
 * shell, then runs the event loop until the shell is disposed, and returns result. Pressing Local
 * Save runs updatePlanResult. That method asks the item composite to accept the selected plan and
 * opens a save dialog. The dialog's folder comes from the preference store and its default name
 * from the current schedule. The method then writes the plan and tank data and starts the
 * auto-saver on success. Disposing the shell at the end of that path is what ends open()'s loop.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.file.convert.PlanConvertRoot;
import com.evratia.client.plan.file.convert.autosave.PlanAutoSaver;
import com.evratia.client.plan.file.convert.autosave.PlanSaveOption;
import com.evratia.client.plan.file.convert.autosave.PlanSaveXMLOption;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;

import java.io.File;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * Plan File 파일내보내기를 위한 다이얼로그
 *
 */
public class ExportDirectDialog extends Dialog {

	protected Object result;
	protected Shell shell;
	private ExportItemComposite items;
	private Button updateButton;
	
	public ExportDirectDialog(Shell parent, int style) {
		super(parent, style);
	}

	public ExportDirectDialog(Shell parent) {
		this(parent, 0);
	}

	public Object open() {
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		return result;
	}
 
	protected void createContents() {
		// An application-modal shell blocks input to the other windows of the application until it
		// is disposed.
		shell = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/home/Simbol_File_SavePlan_s.png"));
		shell.setSize(374, 325);
		shell.setText("Save Plan File");
		
		updateButton = new Button(shell, SWT.NONE);
		updateButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/save.gif"));
		updateButton.setFont(SharedColors.SYSTEM_FONT_9);
		updateButton.setText("Local Save");
		updateButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The save runs before PlanOption.setPol(), so setPol also runs after a cancelled
				// file dialog or a refused overwrite.
				updatePlanResult();
				PlanOption.setPol();	
			}
		});
		updateButton.setBounds(235, 251, 123, 39);
		
		items = new ExportItemComposite(shell, SWT.NONE);
		items.setBounds(5, 0, 363, 245);
		items.setCurretSchedule();
	}

	/**
	 * 로컬로 PLAN 파일 저장을 해주는 메소드.
	 */
	protected void updatePlanResult() {
		
		// A false answer from the composite ends the method before any folder is created or any
		// dialog opens.
		boolean result = items.updateSelectedPlan(false);
		if(result){	
			
			Display display = Display.getDefault();
			if(display!=null){
				
				FileDialog dlg = new FileDialog(shell, SWT.SAVE);
				IPreferenceStore store = Activator.getDefault().getPreferenceStore();
				// The base folder comes from the "plan.xml.path" preference. When a schedule is
				// open, a subfolder named after its vessel code is appended. Each missing folder
				// is made with mkdir, one level at a time, so the save dialog starts inside the
				// vessel's folder.
				String path =store.getString("plan.xml.path");
				
				File file = new File(path);
				if(!file.exists()){
					File folder = new File(path);
					folder.mkdir();
				}
				
				if(OasisDataManager.getIndicator()!=null){
					String str = OasisDataManager.getIndicator().getVslCode();
					path+="/"+str;
					file = new File(path);
					if(!file.exists()){
						File folder = new File(path);
						folder.mkdir();
					}
				}
				
				dlg.setFilterPath(path);
				dlg.setText("Save Plan File");
				String[] FILTER_NAME = { "XML File (*.xml)" };
				String[] EXTENSION = { "*.xml" };
				dlg.setFilterNames(FILTER_NAME);
				dlg.setFilterExtensions(EXTENSION);
				
				VslSchedule skd = OasisDataManager.getIndicator();
				if(skd!=null){
				// Builds the default file name from the schedule. For vessel ABCD, voyage 0012,
				// direction E and port XYZ with a final plan, this gives PLAN_ABCD-0012-E-XYZ-
				// followed by the final type name and ".xml".
				String filename = "PLAN_"+skd.getVslCode()+"-"+skd.getVoyNo()+"-"+skd.getDirection()+"-"+skd.getPort()+"-";
				// Loading-instruction is the default status. A final flag overrides it, and an
				// empty-final flag is checked last, so it wins when both flags are set.
				String status =getSkdTypeName(CntrProperty.SKD_STATUS_LI);
				if(skd.isFinalplan())
					status =getSkdTypeName(CntrProperty.SKD_STATUS_FINAL);
				if(skd.isEfinalplan())
					status =getSkdTypeName(CntrProperty.SKD_STATUS_EFINAL);
				filename +=status+".xml";
				dlg.setFileName(filename);
				}
				
				// Cancelling returns early and leaves this window open.
				if(dlg.open()==null){
					return;
				}
				// The body disposes the shell at its end, so it runs once per save.
				while (!shell.isDisposed()) {
					path = dlg.getFilterPath()+File.separator+dlg.getFileName();
					File dir = new File(dlg.getFilterPath()); 
					File[] files = dir.listFiles();
					boolean ispass = true;
					// The user is asked only when a file with the chosen name already exists in
					// the chosen folder; their answer decides whether to write.
					for(int i=0;files!=null&&i<files.length;i++){
						File listedFile = files[i];
						if(listedFile.getName().equals(dlg.getFileName())){
							ispass = PlanMessageHandler.getMessageResult("plan.local.save.question", null, "plan.dialog.title.question");
						}
					}
					
					if(ispass){
						PlanConvertRoot.saveLocalPlanFile(path,items.getOperator(),items.polPort.getText());
						PlanOption.setPlanChanged(false);
						
						PlanConvertRoot pcr = new PlanConvertRoot();
						// Strips ".xml" to get the base path for the tank data. The auto-save
						// option below adds the extension back.
						path = path.replace(".xml", "");
						pcr.SaveFileTankData(path);
						
						if(pcr.isSaveSuccess()){
							PlanMessageHandler.handleMessage(1, "plan.info.save.success", null, "plan.dialog.title.information");
							IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
							String statusKey = window.toString();
							// The auto-saver is keyed to the status line of the active workbench
							// window. It is started only when the tank data save reports success.
							PlanSaveOption option = new PlanSaveXMLOption(path+".xml",items.getOperator(),items.polPort.getText());
							PlanAutoSaver.getInstance(option, com.evratia.client.common.Activator.getStatusLineManager(statusKey)).startSave();
						}
					}
					shell.dispose();
				}
				if(!shell.isDisposed()){
					shell.close();
				}
			}
		}
	}
	
	private String getSkdTypeName(String type){
		// Looks up the code in SKD_TYPE_CODE_ALL and returns the entry at the same index in
		// SKD_TYPE_NAME_ALL, so the two arrays must stay aligned. An unknown code gives an empty
		// name.
		for(int i=0;i<CntrProperty.SKD_TYPE_CODE_ALL.length;i++){
			if(CntrProperty.SKD_TYPE_CODE_ALL[i].equals(type))
				return CntrProperty.SKD_TYPE_NAME_ALL[i];
		}
		return "";
	}
}
