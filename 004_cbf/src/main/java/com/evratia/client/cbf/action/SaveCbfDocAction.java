/*
 * Writes the editor's current data to an XML file the user picks. Before saving, the volume grid
 * of the open editor view must have rows and a schedule must be selected. It then opens a save
 * dialog in a per-getVslCode folder with a file name built from the schedule, and hands the chosen
 * path to CbfConvertRoot. Failures inside the save path are logged and shown in an error dialog.
 */
package com.evratia.client.cbf.action;

import com.evratia.client.cbf.file.convert.CbfConvertRoot;
import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.VslSchedule;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SaveCbfDocAction extends Action {
	private static Logger log = Logger.getLogger(SaveCbfDocAction.class);
	/**
	 * Captured at construction, so view lookups and messages use the window that was active when
	 * the action was made.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	public SaveCbfDocAction() {
		super("Save to XML", ResourceImages.getImageDescriptor("plan_file_upload.ico"));
		
	}

	@Override
	public void run() {
		
		final CbfEditorView uiView = (CbfEditorView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");
		
		// An empty volume grid skips the save entirely and shows a warning instead.
		if(uiView.volumeComposite.gridTableViewer_volume.getGrid().getItemCount() != 0){
			try{
				VslSchedule skd = DataHelper.getIndicator();
				
				// With no selected schedule the action returns silently, because both the folder
				// and the file name depend on its fields.
				if(skd ==null){
		        	return;
		        }
				// The dialog is parented to the currently active shell of the default display; if
				// there is no display, nothing happens.
				Display display = Display.getDefault();
				if(display !=null){
					Shell parent = display.getActiveShell();
					
				        FileDialog dlg = new FileDialog(parent, SWT.SAVE);
						String spath = "C:"
								+ System.getProperty("file.separator")
								+ "opus"
								+ System.getProperty("file.separator") + "cbf"
								+ System.getProperty("file.separator");

						File file = new File(spath);
						if (!file.exists()) {
							File dir = new File(spath);
							dir.mkdir();
						}

						if (skd != null) {
							spath += "/" + skd.getVslCode();
							file = new File(spath);
							if (!file.exists()) {
								File dir = new File(spath);

								dir.mkdir();
							}
						}

						dlg.setFilterPath(spath);
						dlg.setText("Save CBF File");

						String FILTER_NAME[] = { "XML File (*.xml)" };
						String EXTENSION[] = { "*.xml" };

						dlg.setFilterNames(FILTER_NAME);
						dlg.setFilterExtensions(EXTENSION);
						// With setOverwrite(true), SWT asks the user before replacing an existing
						// file.
						dlg.setOverwrite(true);
						// For getVslCode "ABC", getVoyNo 12, getDirection "E" and getPort "XYZ",
						// the suggested name is "CBF_ABC-12-E-XYZ.xml".
						String filename = "CBF_"+skd.getVslCode()+"-"+skd.getVoyNo()+"-"+skd.getDirection()+"-"+skd.getPort()+".xml";
						dlg.setFileName(filename);

						// open() returns null when the dialog is cancelled
						String fn = dlg.open();

						// A cancelled dialog or an empty folder path leaves nothing saved.
						if (fn != null && dlg.getFilterPath().length() > 0) {

							// Folder and file name are joined with the platform separator, giving
							// for example the ABC folder followed by "CBF_ABC-12-E-XYZ.xml".
							spath = dlg.getFilterPath()+ System.getProperty("file.separator") + dlg.getFileName();

							CbfConvertRoot.saveLocalConfigFile(spath);

						}
				}
			}catch (Exception e) {
				log.error(e);
				MessageHandler.openMessage(window, "CBF", "The client system error has occurred. - [ "+e.toString()+" ]", "ERROR");
			}
		}else{
			MessageHandler.openMessage(window, "Warning", "Data does not exist.", "WARN");
		}
		
	}
}
