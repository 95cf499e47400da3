/*
 * Modal SWT dialog that uploads the plan currently loaded in OasisDataManager to the server
 * database. The "Upload To DB" path validates the dialog fields through ExportItemComposite and
 * scans every occupied vessel cell for port and operator codes that DataHelper does not know. If
 * any are found, it lets the user correct them in InvalidCodeDialog. It then creates or checks the
 * vessel schedule on the server, uploads containers under a busy cursor, saves tank data and the
 * local schedule file, and records lock and history bookkeeping. A hidden "Upload All" button
 * loads ASC files one by one and runs a no-dialog variant of the same upload. The arrays
 * incorrectCodes and incorrectList are shared between the code scan and the code rewrite: slot 0
 * holds port codes and slot 1 holds operator codes.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.PlanSqlManager;
import com.evratia.client.plan.common.convert.LocalFileConverter;
import com.evratia.client.plan.common.convert.SkdConvertRoot;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.file.convert.SavePlanDocAction;
import com.evratia.client.plan.file.convert.autosave.PlanAutoSaver;
import com.evratia.client.plan.file.ui.viewer.ModifyCodeModel;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.StbTank;
import com.evratia.server.plan.domain.VContainer;

import java.rmi.NoSuchObjectException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.springframework.remoting.RemoteConnectFailureException;

public class ExportDialog extends Dialog {

	public static final String ID = "com.evratia.client.plan.file.ui.dialog.ExportDialog";

	protected Object result;
	protected Shell shell;
	private ExportItemComposite items;
	private Button updateButton;
	private ProgressBar progressBar;
	private Label label_progressMsg;
	/**
	 * tankUpdate is set by checkValid and gates the tank save in updatePlanResult; isCheck
	 * receives the upload result from inside the progress runnable and decides whether the dialog
	 * closes.
	 */
	boolean tankUpdate, isCheck=false;
	/**
	 * Index 0 collects unknown POD/POL codes and index 1 collects unknown operator codes;
	 * registerInvalidCodes replaces both arrays on every run.
	 */
	private GroupModel[] incorrectCodes = new GroupModel[2];
	/**
	 * Per group, the keys of the containers that carry an unknown code; a key can appear more than
	 * once when several of a container's fields are unknown.
	 */
	private List[] incorrectList = new ArrayList[2];

	
	/**
	 * Create the dialog.
	 * @param parent
	 * @param style
	 */
	public ExportDialog(Shell parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Create the dialog.
	 * @param parent
	 */
	public ExportDialog(Shell parent) {
		this(parent, SWT.NULL);		
	}

	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		// Blocks in its own event loop until the shell is disposed, so the caller only resumes
		// after the dialog closes.
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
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
		// APPLICATION_MODAL blocks input to other windows of the application while the upload
		// dialog is open.
		shell = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/home/Simbol_DB_UploadtoDB_s.png"));
		shell.setSize(374, 357);
		shell.setText("Upload to Database...");
		updateButton = new Button(shell, SWT.NONE);
		updateButton.setImage(ResourceManager.getPluginImage(Activator
				.getDefault(), "icon/save.gif"));
		updateButton.setFont(SharedColors.SYSTEM_FONT_9);
		updateButton.setText("Upload To DB");
		updateButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updatePlanResult();
			}
		});
		updateButton.setBounds(263, 287, 100, 39);
		
		progressBar = new ProgressBar(shell, SWT.NONE);
		progressBar.setBounds(5, 264, 358, 17);
		// The bar itself is handed to PlanSqlManager during upload, which drives it together with
		// the message label below.
		progressBar.setMinimum(1);
		progressBar.setMaximum(100);
		
		items = new ExportItemComposite(shell, SWT.NONE);
		items.voyage.setTextLimit(20);
		items.setBounds(5, 0, 363, 240);

		label_progressMsg = new Label(shell, SWT.NONE);
		label_progressMsg.setBounds(9, 246, 349, 15);
		label_progressMsg.setText("");
		label_progressMsg.setFont(SharedColors.SYSTEM_FONT_8);
		
		Button btnNewButton = new Button(shell, SWT.NONE);
		btnNewButton.setBounds(165, 287, 92, 39);
		btnNewButton.setText("Upload All");
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				FileDialog dialog = new FileDialog (shell, SWT.MULTI);
				String path = dialog.open ();
				// A cancelled file dialog returns null and skips the batch, but the completion
				// message is still shown and the dialog still closes.
				if (path != null) {
					uploadAllFromFolders(dialog.getFilterPath(), dialog.getFileNames());
				}
				MessageDialog.openInformation(shell, "Information", "It completes Upload process.");
				shell.close();
			}
		});
		// The batch upload is reachable only if this button is made visible.
		btnNewButton.setVisible(false);
		items.setCurretSchedule();
	}
	
	private void uploadAllFromFolders(String dir, String[] files)
	{
		// Only names whose last three characters equal "ASC" in any case are processed, e.g.
		// "plan.asc" gives "asc", upper-cased to "ASC".
		for(int i=0; i < files.length; i++)	{
			if("ASC".equals(files[i].substring(files[i].length() - 3).toUpperCase())) {
				// In connected mode the schedule lock is released before each file is loaded and
				// bay assignment is reopened after its upload, once per file.
				if(!OasisDataManager.isBStandAlone()) {			
					OasisDataManager.getInstance().releaseSkdLocking();
				}
				LocalFileConverter fc = new LocalFileConverter();
				fc.takeLocalFileNoDialog(LocalFileConverter.FILE_ASC, dir + java.io.File.separator + files[i]);
				// The freshly loaded schedule indicator is copied into the dialog fields, because
				// updateSelectedPlanNoDialog reads the plan data from them.
				setDialogValues();
				updateAllPlanResult();
				if(!OasisDataManager.isBStandAlone()) {			
					OasisDataManager.getInstance().openBayAssignValue();
				}				
			}	
		}
	}
	
	private void setDialogValues()
	{
		items.vessel.setText(OasisDataManager.getIndicator().getVslCode());
		items.voyage.setText(OasisDataManager.getIndicator().getVoyNo());
		for(int i=0; i < items.direction.getItemCount(); i++)	{
			// Directions are matched on the first character of each combo item against the
			// indicator's direction; if several items match, the last one stays selected.
			String dir = items.direction.getItem(i).substring(0, 1);
			if(dir.equals(OasisDataManager.getIndicator().getDirection())) {
				items.direction.select(i);
			}
		}
		items.port.setText(OasisDataManager.getIndicator().getPort());
		// The POL field is filled with the same port as the port field.
		items.polPort.setText(OasisDataManager.getIndicator().getPort());
		items.lane.setText(OasisDataManager.getIndicator().getLane());
	}
	
	protected void updateAllPlanResult() {
		// checkValid returns true after setting tankUpdate, so execution continues here.
		if(!checkValid()) return;
		if(items.updateSelectedPlanNoDialog(true)) {			
			final VslSchedule skd3 = OasisDataManager.getIndicator();
			String usrID = OasisDataManager.getUser().getId();
			skd3.setUser(usrID);
			// A schedule missing on the server is created with ETA and ETD both set to the current
			// time; an existing one is checked against the schedule's own port.
			boolean bexist = PlanManagerServer.getInstance().getVslSkedCount(skd3);
			if (!bexist) {
				long nowDate = System.currentTimeMillis();
				Date dt = new Date(nowDate);
				skd3.setEta(dt);
				skd3.setEtd(dt);
				PlanManagerServer.getInstance().setInterfaceSked(skd3);
			}
			else {
				PlanManagerServer.getInstance().setVslSkedChk(skd3, skd3.getPort());
			}
			try {
				// busyCursorWhile wraps failures thrown by the runnable, which is why the handler
				// below inspects getCause rather than the exception itself.
				PlatformUI.getWorkbench().getProgressService().busyCursorWhile(new IRunnableWithProgress() {
					public void run(IProgressMonitor monitor) {
						monitor.beginTask("Export...", -1);
						// The no-dialog upload takes the port from the loaded schedule and passes
						// no merge flag; tank data is saved unconditionally in this path.
						isCheck = PlanSqlManager.uploadContainersNoDialog(false, skd3.getPort(), progressBar, label_progressMsg);
						PlanSqlManager.saveDBTankData("");
						SkdConvertRoot.saveLocalSkdFile();
						monitor.done();
					}
				});
				
				// The lock is released under the current user's id, or "SYSTEM" when no user is
				// logged in.
				String id = "SYSTEM";
				if(OasisDataManager.getUser() != null) {
					id = OasisDataManager.getUser().getId();
				}				
				PlanManagerServer.getInstance().releaseLockingUser(skd3, id);
			} catch (Exception e) {
				// The cause's class is compared exactly, so subclasses of these two exceptions
				// take the generic branch instead.
				if( e.getCause() != null && (e.getCause().getClass() == RemoteConnectFailureException.class 
						|| e.getCause().getClass() == NoSuchObjectException.class)) {
					shell.close();
					PlanMessageHandler.handleMessage(1, "plan.info.export.server.error", null, "plan.dialog.title.error");
					IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow(); 
					// After a lost server connection the dialog is closed, an error is shown, and
					// SavePlanDocAction runs in the active workbench window.
					new SavePlanDocAction(window).run();
				} else {
					// In every other case the exception message is used as a message key for
					// PlanMessages.
					String msg = PlanMessages.getString(e.getMessage());
					ExceptionHandler.handleException(msg, e);
				}
			}
		}
	}
	
	private boolean checkValid()
	{
		StbTank stbTank = new StbTank();
		stbTank.setVslCd(OasisDataManager.getIndicator().getVslCode());
		stbTank.setVoyNo(OasisDataManager.getIndicator().getVoyNo());
		stbTank.setDirCd(OasisDataManager.getIndicator().getDirection());
		stbTank.setPortCd(OasisDataManager.getIndicator().getPort());
		stbTank.setCallInd(String.valueOf(OasisDataManager.getIndicator().getIndicator()));
		
		tankUpdate = true;
		return true;
	}

	protected void updatePlanResult() {
		if(!checkValid()) return;		
		// Short-circuit: the code scan and possible correction dialog run only after the selected
		// plan was accepted, and a false from either aborts the upload.
		if(items.updateSelectedPlan(true) && registerInvalidCodes()) {			
			final VslSchedule skd3 = OasisDataManager.getIndicator();
			String usrID = OasisDataManager.getUser().getId();
			skd3.setUser(usrID);

			boolean bexist = PlanManagerServer.getInstance().getVslSkedCount(skd3);
			if (!bexist) {
				long nowDate = System.currentTimeMillis();
				Date dt = new Date(nowDate);
				skd3.setEta(dt);
				skd3.setEtd(dt);
				PlanManagerServer.getInstance().setInterfaceSked(skd3);
			}
			else {
				// Unlike the batch path, the schedule check uses the POL typed in the dialog
				// rather than the schedule's port.
				PlanManagerServer.getInstance().setVslSkedChk(skd3, items.polPort.getText());				
			}

			// The merge choice is read once here and captured as a final value for the progress
			// runnable.
			final boolean isMerge = items.btnMergeLastPorts.getSelection();		
			try {
				PlatformUI.getWorkbench().getProgressService().busyCursorWhile(new IRunnableWithProgress() {
					public void run(IProgressMonitor monitor) {
						monitor.beginTask("Export...", -1);
						isCheck = PlanSqlManager.uploadContainers(false, items.polPort.getText(), progressBar ,label_progressMsg, isMerge);
						// Tank data is written only when checkValid has set tankUpdate.
						if(tankUpdate) { PlanSqlManager.saveDBTankData(""); }
						SkdConvertRoot.saveLocalSkdFile();
						monitor.done();
					}
				});
				OasisDataManager manager = OasisDataManager.getInstance();
				String title = Activator.getRibbonShell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString()).getShell().getText();
				String title2 = manager.getStrHeader();
				// The window title is cut at the first "(", and the part before it is compared
				// with the manager's current header.
				title = title.split("\\(")[0];
				
				if(!title.equals(title2)) {
					// Splitting on "-" yields the schedule fields by position. For example,
					// "AAA-012-E-PUS-1-XX" gives voyage "012", direction "E", port "PUS" and plan
					// type "XX" in str[5]. At least six parts are needed to reach str[5].
					String[] str = title.split("-");
					String id = "SYSTEM";
					if(OasisDataManager.getUser() != null) {
						id = OasisDataManager.getUser().getId();
					}				
					String group = "SYSTEM";
					if(OasisDataManager.getUser() != null) {
						group = OasisDataManager.getUser().getGroupId();
					}	
					
					if(str.length > 5) {
						VslSchedule skd = OasisDataManager.getIndicator();
						VslSchedule skd2 = new VslSchedule();
						skd2.setVslCode(skd.getVslCode());
						skd2.setVoyNo(str[1]);
						skd2.setDirection(str[2]);
						skd2.setPort(str[3]);
						skd2.setLane(skd.getLane());
						skd2.setIndicator(skd.getIndicator());
						// The plan-type part sets exactly one flag: LI, FINAL or EFINAL by
						// constant, and any other non-empty value counts as a final plan.
						if(str[5].equals(CntrProperty.SKD_LI)) {
							skd2.setLiplan(true);
						}
						else if(str[5].equals(CntrProperty.SKD_FINAL)) {
							skd2.setFinalplan(true);
						}
						else if(str[5].equals(CntrProperty.SKD_EFINAL)) {
							skd2.setEfinalplan(true);
						}
						else if(!NullChecker.isNullOrEmpty(str[5])) {
							skd2.setFinalplan(true);
						}
						// The lock released here is the one held on the composite's current
						// schedule, using the id chosen above.
						PlanManagerServer.getInstance().releaseLockingUser(items.currentSkd, id);
					}
					// A download-history entry is written whenever the title differs from the
					// header, even when the title has fewer than six parts.
					PlanManagerServer.getInstance().insertDownHistory(OasisDataManager.getIndicator(), id, group, "PLAN");
				}
				// After a successful upload the plan is marked unchanged and the POL option is
				// reset.
				PlanOption.setPlanChanged(false);
				PlanOption.setPol();
				PlanAutoSaver.getInstance( null, null );
			} catch (Exception e) {
				if( e.getCause() != null && (e.getCause().getClass() == RemoteConnectFailureException.class 
						|| e.getCause().getClass() == NoSuchObjectException.class)) {
					shell.close();
					PlanMessageHandler.handleMessage(1, "plan.info.export.server.error", null, "plan.dialog.title.error");
					IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow(); 
					new SavePlanDocAction(window).run();
				} else {
					String msg = PlanMessages.getString(e.getMessage());
					ExceptionHandler.handleException(msg, e);
				}
			}
			// The dialog stays open when the upload reported failure, so the user can retry.
			if(isCheck) {
				shell.close();
			}
		}
	}

	private boolean registerInvalidCodes()
	{
		// The code groups and key lists are rebuilt on every call, so codes from an earlier
		// attempt do not carry over.
		incorrectCodes = new GroupModel[2];
		incorrectList = new ArrayList[2];

		incorrectCodes[0] = new GroupModel();
		incorrectCodes[1] = new GroupModel();

		incorrectList[0] = new ArrayList();
		incorrectList[1] = new ArrayList();

		Vessel vessel = OasisDataManager.getMyVessel();
		Hashtable mycntrs = new Hashtable();
		// Bays, rows and tiers are walked up to the vessel DTO's maxima; cells that are null, or
		// whose slot has no container, are skipped.
		for(int ibay = 0; ibay < vessel.getDVesselDTO().getMaxBay(); ibay++) {
			Bay bay = vessel.getBay(ibay);
			for(int irow = 0; irow < vessel.getDVesselDTO().getMaxRow(); irow++) {
				for(int itier = 0; itier < vessel.getDVesselDTO().getMaxTier(); itier++) {
					Cell cell = bay.getSlot(irow, itier);
					if(cell != null) {
						PlanSlot oslot = OasisDataManager.getOslot(cell);
						if(oslot != null && oslot.getContainer() != null) {
							VContainer ocntr = oslot.getContainer();
							// Check the container's POD, POL and operator codes
							IsCorrectCheck(ocntr);
							// Containers are indexed by key so that registryCodesToCntr can find
							// them from the keys stored in incorrectList.
							mycntrs.put(ocntr.getKey(), ocntr);
						}
					}
				}
			}
		}

		// The correction dialog is opened only when at least one unknown code was found; if the
		// user does not complete the registration, the upload is aborted.
		if( incorrectCodes[0].size() > 0 || incorrectCodes[1].size() > 0) {
			InvalidCodeDialog dialog = new InvalidCodeDialog(this.shell, incorrectCodes);
			dialog.open();
			if(dialog.completeRegistry()) {
				this.registryCodesToCntr(dialog.getIncorrectCodes(), mycntrs);
			} else {
				return false;
			}			
		}
		return true;
	}
	
	private void IsCorrectCheck(VContainer ocntr)
	{
		// POD and POL are both checked against the port list into group 0. A code already
		// collected is not added again, but the container key is recorded either way.
		if(!DataHelper.IsAllPodExist(ocntr.getPod())) {
			if(!this.IsMatched(ocntr.getPod(), 0)) {
				ModifyCodeModel child = new ModifyCodeModel(ocntr.getPod());
				incorrectCodes[0].addChild(child);
				incorrectList[0].add(ocntr.key);
			} else {
				incorrectList[0].add(ocntr.key);
			}
		}
		if(!DataHelper.IsAllPodExist(ocntr.getPol())) {
			if(!IsMatched(ocntr.getPol(), 0)) {
				ModifyCodeModel child = new ModifyCodeModel(ocntr.getPol());
				incorrectCodes[0].addChild(child);
				incorrectList[0].add(ocntr.key);
			} else {
				incorrectList[0].add(ocntr.key);
			}
		}
		// Operators are checked only when non-empty, so blank operator codes never reach group 1.
		if(ocntr.getOperator().length() > 0 && !DataHelper.IsAllOprExist(ocntr.getOperator())) {
			if(!IsMatched(ocntr.getOperator(), 1)) {
				ModifyCodeModel child = new ModifyCodeModel(ocntr.getOperator());
				incorrectCodes[1].addChild(child);
				incorrectList[1].add(ocntr.key);
			} else {
				incorrectList[1].add(ocntr.key);
			}
		}
	}
	
	private boolean IsMatched(String code, int itype)
	{
		// Looks up the group's child map by the code itself; a hit means this code was already
		// collected for that group.
		ModifyCodeModel child = (ModifyCodeModel)incorrectCodes[itype].getChild().get(code);
		if( child == null ) return false;
		else return true;
	}
	/**
	 * Walks every code model in both groups. It registers a model when the user asked for
	 * registration, then writes the model's replacement code into every listed container whose
	 * field equals the invalid code, whether or not it was registered.
	 */
	public void registryCodesToCntr(GroupModel[] groups, Hashtable mycntrs)
	{
		try {
			for(int index = 0; index < groups.length; index++) {
				TreeMap map = groups[index].getChild();
				Object[] keys = map.keySet().toArray();
				for(int i = 0; i < keys.length; i++) {
					ModifyCodeModel model = (ModifyCodeModel)map.get(keys[i]);
					String code = model.getInvalidCode();
					if(index == 0 ) {
						if(model.isRegistry()) {
							// Port codes in group 0 and operator codes in group 1 are registered
							// through different ContainerManager methods.
							ContainerManager.regisryCodeToList(model);
						}
					}else if(index == 1 ) {
						if(model.isRegistry()) {
							ContainerManager.regisryCode(model);
						}
					}
					ArrayList removeList = new ArrayList();
					for(int n = 0; n < incorrectList[index].size(); n++) {
						String key = incorrectList[index].get(n).toString();
						// Keys come from incorrectList, which was filled from the same scan as
						// mycntrs, so the lookup finds the container recorded for that key.
						VContainer  ocntr = (VContainer)mycntrs.get(key);
						switch(index) {
						case 0 :
							if(ocntr.getPod().equals(code)) {
								ocntr.setPod(model.getModifyCode());
								removeList.add(key);
							}
							if(ocntr.getPol().equals(code)) {
								ocntr.setPol(model.getModifyCode());
								removeList.add(key);
							}
							// POD2 is also rewritten when it equals the invalid code, although the
							// scan did not check it; an empty or null POD2 is left alone.
							if(!NullChecker.isNullOrEmpty(ocntr.getPod2())) {
								if(ocntr.getPod2().equals(code)) {
									ocntr.setPod2(model.getModifyCode());
									removeList.add(key);
								}
							}
							break;
						case 1 :
							if(ocntr.getOperator().equals(code)) {
								ocntr.setOperator(model.getModifyCode());
								removeList.add(key);
							}
							break;
						}
					}
					// Matched keys are removed only after the scan, so indexing stays valid.
					// remove(Object) drops one occurrence per entry, so a key matched twice,
					// through POD and POL, loses two occurrences.
					for(int n = 0; n < removeList.size(); n++) {
						incorrectList[index].remove(removeList.get(n));
					}
				}
			}
		} catch(Exception e) {
			// Any failure during the rewrite is reported through the exception handler and ends
			// the remaining work, and registerInvalidCodes still returns true.
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}	
}
