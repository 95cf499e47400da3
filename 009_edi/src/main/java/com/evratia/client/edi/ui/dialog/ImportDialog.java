/*
 * Collects the settings for one EDI import (message standard, lane, partner, file path and weight,
 * weight-group and sub-port options) in an SWT dialog with fixed widget positions, and runs the
 * import when Translate is pressed. buttonPressed checks lane and path and reads the file's own
 * standard with getEdiStandard. If that standard's schema differs from the chosen one, it asks the
 * user which to use. executeWithProgressBar then initialises the EDI process, validates the file,
 * finds the vessel and builds resultDTO. popupValidateReport shows the tank report or the general
 * report before the dialog closes. returnValue carries the outcome from the prompt through the
 * progress runnable to the report step.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.common.service.code.CodeCommonController;
import com.evratia.client.common.util.ComboListListenerUtil;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.edi.Activator;
import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.controller.EDIClientProcess;
import com.evratia.client.edi.controller.EDIReader;
import com.evratia.client.edi.exception.ClientBizException;
import com.evratia.client.edi.message.EDIMessageHandler;
import com.evratia.client.edi.message.EDIMessages;
import com.evratia.client.edi.ui.dialog.component.PathComposite;
import com.evratia.client.edi.ui.model.PartnerListDTO;
import com.evratia.client.edi.ui.model.Session;
import com.evratia.client.edi.utils.Utils;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.edi.domain.EDIFileMetaDTO;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.ImportUIDTO;
import com.evratia.server.edi.exception.BizException;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

@SuppressWarnings("unchecked")
public class ImportDialog<EDIDOMParser> extends Dialog {

	/**
	 * Filled by the progress runnable from buildObjectFromEDIFile and read only by
	 * popupValidateReport, which runs only while returnValue is still true.
	 */
	ImportResultDTO resultDTO = null;
	ImportUIDTO uiDTO = null;
	private Button weightButton;
	private Button weightGroupButton;
	private Button portButton;
	/**
	 * Static and shared across instances: cleared when the dialog area is built and on non-import
	 * buttons, and set by ImportReportTankDialog when its OK is pressed.
	 */
	public static VslSchedule openPlan = null;
	public static List ediCntrList = null;
	
	/**
	 * These flags are copied from the checkboxes when the dialog is built and again on each
	 * Translate press, so readers see the state at the last import attempt.
	 */
	public static boolean bWeight;
    public static boolean bWgtGroup;
    public static boolean bPort = false;
    private Combo partnerComb;
    private Combo laneComb;
	private Combo standardComb;
	
	/**
	 * Button id given to the Translate button in createButtonsForButtonBar and matched in
	 * buttonPressed to start the import.
	 */
	private static final int IMPORT_ID = 1025;
	private PathComposite pathComposite;
	
	private EDIFileMetaDTO meta = null;
	private String targetDir = null;
	private Log logger = LogFactory.getLog(getClass());

	private boolean isCanUpdate;
	/**
	 * True means the import continues. The version prompt can set it false, meaning "keep the
	 * selected standard"; the runnable then turns it back to true. It stays false only after a
	 * ClientBizException or an InvocationTargetException, which stops the report and the close.
	 */
	private boolean returnValue;
	private boolean isOpenedTankEDI;
	
	/**
	 * @wbp.parser.constructor
	 */
	public ImportDialog(Shell parentShell) {
		super(parentShell);
	}
	
	/**
	 * With a non-null meta, initializeComponent ends by preselecting the standard and file path
	 * from it.
	 */
	public ImportDialog(Shell parentShell, EDIFileMetaDTO meta, String targetDir) {
		super(parentShell);
		this.meta = meta;
		this.targetDir = targetDir;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Session.getInstance();
		parent.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		Composite container = (Composite) super.createDialogArea(parent);
		container.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Null layout: every child is placed by setBounds, and the coordinates fit the 332x340
		// size from getInitialSize.
		container.setLayout(null);
		
		// Cleared so that a plan left by an earlier import is not read as this dialog's result.
		openPlan = null;
		
//============================================
//=           1. Import Option Button        =
//============================================
		Group optionGroup = new Group(container, SWT.NONE);
		optionGroup.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		optionGroup.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
		optionGroup.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		optionGroup.setText("Option");
		optionGroup.setBounds(10, 196, 307, 55);

		weightButton = new Button(optionGroup, SWT.CHECK);
		weightButton.setSelection(true);
		weightButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		weightButton.setText("Weight");
		weightButton.setBounds(10, 26, 62, 16);
		weightButton.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Captured right away so the static holds the default (true) even before Translate is
		// pressed.
		bWeight = weightButton.getSelection();
		
		weightGroupButton = new Button(optionGroup, SWT.CHECK);
		weightGroupButton.setSelection(true);
		weightGroupButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		weightGroupButton.setText("Weight Group");
		weightGroupButton.setBounds(78, 26, 101, 16);
		weightGroupButton.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		bWgtGroup = weightGroupButton.getSelection();
	
		portButton = new Button(optionGroup, SWT.CHECK);
		portButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		portButton.setText("Change sub-port");
		portButton.setBounds(185, 26, 116, 16);
		portButton.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// The sub-port checkbox starts from the "edi.subport" preference instead of a fixed
		// default.
		portButton.setSelection(Activator.getDefault().getPreferences().getBoolean("edi.subport"));
		
//============================================
//=           2. EDI File Path               =
//============================================
		
		Group grpEdiFilePath = new Group(container, SWT.NONE);
		grpEdiFilePath.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		grpEdiFilePath.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		grpEdiFilePath.setText("EDI File Path");
		grpEdiFilePath.setBounds(10, 135, 307, 55);
		
		pathComposite = new PathComposite(grpEdiFilePath, SWT.NONE);
		pathComposite.setBounds(10, 21, 287, 24);
		
//============================================
//=           3. information                 =
//============================================
		
		Group grpInformation = new Group(container, SWT.NONE);
		grpInformation.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		grpInformation.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		grpInformation.setText("Information");
		grpInformation.setBounds(10, 10, 307, 119);
		
		CLabel ediTypeLabel = new CLabel(grpInformation, SWT.BORDER|SWT.CENTER);
		ediTypeLabel.setBounds(10, 21, 100, 23);
		ediTypeLabel.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		ediTypeLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		ediTypeLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		ediTypeLabel.setText("EDI Type");
		
		standardComb = new Combo(grpInformation, SWT.READ_ONLY);
		standardComb.setBounds(116, 21, 181, 23);
		standardComb.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		new ComboListListenerUtil(standardComb) {
			public void selectAction(TypedEvent e) {
			}
		};
		
		CLabel laneLabel = new CLabel(grpInformation, SWT.BORDER|SWT.CENTER);
		laneLabel.setBounds(10, 49, 100, 23);
		laneLabel.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		laneLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		laneLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		laneLabel.setText("Lane");
		
		// Unlike the other two combos, lane is editable (no READ_ONLY), so the user can type a
		// lane that is not in the list.
		laneComb = new Combo(grpInformation, SWT.NONE);
		laneComb.setBounds(116, 49, 181, 23);
		laneComb.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		new ComboListListenerUtil(laneComb) {
			public void selectAction(TypedEvent e) {
				// Forces the lane text to upper case. checkValidation also upper-cases before its
				// check.
				laneComb.setText(laneComb.getText().toUpperCase());				
			}
		};
		
		CLabel partnerLabel = new CLabel(grpInformation, SWT.BORDER|SWT.CENTER);
		partnerLabel.setBounds(10, 78, 100, 23);
		partnerLabel.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
		partnerLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		partnerLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		partnerLabel.setText("Partner");
		
		partnerComb = new Combo(grpInformation, SWT.READ_ONLY);
		partnerComb.setBounds(116, 78, 181, 23);
		partnerComb.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		new ComboListListenerUtil(partnerComb) {
			public void selectAction(TypedEvent e) {
			}
		};
		
		laneComb.setFocus();
		
		// Read after the preference has been applied, so bPort matches the preference until
		// Translate recopies it.
		bPort = portButton.getSelection();
				
		initializeComponent();
		
		addListener();
		
		return container;
	}

	/**
	 * Fills the combos. Standards are the sorted keys of standardUIMap with the first one
	 * selected. Partners come from PartnerListDTO with the last one selected, and lanes come from
	 * Session with the first one selected. Meta values are applied last so they override these
	 * defaults.
	 */
	private void initializeComponent() {
		Set keys = EDIConstants.standardUIMap.keySet();
		Iterator iter = keys.iterator();
		String[] items = new String[keys.size()];
		int i = 0;
		while(iter.hasNext()){
			items[i] = (String)iter.next();
			i++;
		}
		// Alphabetical order decides the default standard; for example "BAPLIE 1.5" sorts ahead of
		// "MOVINS 2.0".
		Arrays.sort(items);
		standardComb.setItems(items);
		// Needs standardUIMap to have at least one key, since items[0] is read directly.
		standardComb.setText(items[0]);
		try {
			PartnerListDTO partnerModel = PartnerListDTO.getInstance();
			partnerComb.setItems(partnerModel.getPartnerIds());
			if (partnerComb.getItemCount() > 0) {
				partnerComb.select(partnerComb.getItemCount()-1);
			}
		} catch (Exception err) {
			// A failure while loading partners is only printed; the dialog still opens with
			// whatever partner items were set.
			System.out.println(err);
		}
		
		String[] laneArr = Session.getInstance().getLanes();
		laneComb.setItems(laneArr);
		// Needs Session to return at least one lane, since laneArr[0] is read directly.
		laneComb.setText(laneArr[0]);
		pathComposite.setFilterNames(new String[]{"All Files (*.*)"});
		pathComposite.setFilterExtensions(new String[]{"*.*"});
		pathComposite.setFilterPath(Activator.getDefault().getPreferences().getString("edi.path.import"));
		
		if (meta != null) {
			setSelectedFileInfo();
		}
	}

	private void addListener() {
		
	}

	/**
	 * Passes only when both lane and path are non-blank after trimming; upper-casing does not
	 * change the length test.
	 */
	private boolean checkValidation() {
		// Lane 과 path 항목은 필수입력
		String lane = laneComb.getText().toUpperCase().trim();
		String path = pathComposite.getText().trim();
		if (lane.length() > 0 && path.length() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	
	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == IMPORT_ID) {
			/* port data를 저장하고 있는 객체는 한 번 사용후 재사용하면 안된다. 삭제해준다*/
			EDIConstants.vslCode = null;
			CodeCommonController.setEdiPortGroupList(null);
			CodeCommonController.setEdiOperGroup(null);
			
			// Partner and option flags are published before validation, so a failed attempt still
			// updates them.
			EDIConstants.partnerID = partnerComb.getText();
			bWeight = weightButton.getSelection();
			bWgtGroup = weightGroupButton.getSelection();
	        bPort = portButton.getSelection();
	        
	        // Lane 과 path 항목은 필수입력 
			if (!checkValidation()) {
			 	String message = "";
				// When both fields are blank, only the lane message is shown.
				if ("".equals(laneComb.getText().toUpperCase().trim())) {
					EDIMessageHandler.handleMessage(5, EDIMessages.getString("edi.message.translete5"));
				} else {
					message = "You missed a right file path. Please Input EDI file Path!";
					EDIMessageHandler.handleMessage(5, message);
				}
				return;
			}

			// The import folder from the "edi.path.import" preference is created if missing; it is
			// the same folder used as the file chooser's start path.
			File ediFolder = new File(Activator.getDefault().getPreferences().getString("edi.path.import"));
			if(!ediFolder.exists()){
				ediFolder.mkdirs();
			}
			
			try {
				uiDTO = getUIInfo();
				EDIConstants.lane = uiDTO.lane;
				// Reset on each attempt so a false result from an earlier try does not carry over.
				returnValue = true;
				// Compares the schema mapped to the file's detected standard with the one mapped
				// to the chosen standard. For example, a file detected as "MOVINS 2.0" while
				// "BAPLIE 2.2" is selected triggers the prompt if the two map to different
				// schemas. No prompt appears if either lookup is null or the selection is "BAPLIE
				// ACP".
				String version = getEdiStandard(uiDTO.ediFilePath);
				
				String fileSchema = (String)EDIConstants.standardUIMap.get(version);
				String schemaFile = (String)EDIConstants.standardUIMap.get(uiDTO.standard);
				String schemaVersion = uiDTO.standard;
				if(fileSchema != null && schemaFile != null && !fileSchema.equals(schemaFile) && !"BAPLIE ACP".equals(schemaVersion)){
					// Yes makes the runnable switch to the file's standard; No leaves returnValue
					// false, which the runnable reads as "keep the selection".
					returnValue = EDIMessageHandler.getMessageResult(EDIMessages.getString("error.edi.version") +"\r\n"+"Do you want to import by '"+version+"' ?", null);
				}

				// Runs on the UI thread without forking, so resultDTO and returnValue are final
				// when this call returns.
				executeWithProgressBar();
				// On failure the dialog stays open so the user can correct the input and retry.
				if(returnValue == true){
					popupValidateReport();
					super.close();
				}
			} catch (Throwable t) {
				// BizException is shown and the dialog stays open; any other Throwable propagates
				// as a RuntimeException.
				if (t instanceof BizException) {
					EDIMessageHandler.handleMessage(5, ((BizException) t).getMessage());
				} else {
					t.printStackTrace();
					throw new RuntimeException(t);
				}
			}

		} else {
			// Cancel and any other button clear the shared plan before the default handling closes
			// the dialog.
			openPlan = null;
			super.buttonPressed(buttonId);
		}
	}

	/**
	 * standardVersion is the text after the first space: "BAPLIE 2.0.7" gives "2.0.7". A name with
	 * no space gives indexOf -1, so substring(0) returns the whole name, e.g. "TANSTA".
	 */
	private ImportUIDTO getUIInfo() {
		ImportUIDTO uiDTO = new ImportUIDTO();
		uiDTO.partnerId = partnerComb.getText();
		uiDTO.lane = laneComb.getText();
		uiDTO.ediFilePath = pathComposite.getText();
		
		String standard = standardComb.getText();
		uiDTO.standard = standard;
		uiDTO.standardType = (String)EDIConstants.ediVersionMap.get(standard);
		uiDTO.standardVersion = standard.substring(standard.indexOf(' ')+1);
		return uiDTO;
	}

	/**
	 * The branch is chosen by the message type of the parsed result. Only the tank report with OK
	 * sets isOpenedTankEDI and registers successTankList under the vessel code. By then the tank
	 * dialog's OK handler has already moved modified invalid tanks into that same list.
	 */
	private void popupValidateReport() {
		if ("tansta".equals(resultDTO.messageType)) {
			ImportReportTankDialog reportDlg = new ImportReportTankDialog(
					getShell(), resultDTO, uiDTO);
			if (reportDlg.open() == Dialog.OK) {
				isOpenedTankEDI = true;
				PlanManagerServer.getInstance().setTankMappingInfo(uiDTO.vessel.getVslCd(), resultDTO.successTankList);
			} else {
				isOpenedTankEDI = false;
			}

		} else {
			ImportReportDialog reportDlg = new ImportReportDialog(getShell(), resultDTO, uiDTO);
			reportDlg.setCanUpdate(isCanUpdate);
			reportDlg.open();
			isOpenedTankEDI = false;
		}

	}

	/**
	 * Runs the import steps inside a non-cancelable ProgressMonitorDialog. The task has 6 work
	 * units, and each of the six worked(1) calls adds one.
	 */
	private void executeWithProgressBar() throws Throwable {
		ProgressMonitorDialog progressDlg = new ProgressMonitorDialog(
				getShell());
		final IRunnableWithProgress runnable = new IRunnableWithProgress() {

			public void run(IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException {

				monitor.beginTask(
						EDIMessages.getString("edi.message.translate1"), 6);
				monitor.subTask(EDIMessages
						.getString("edi.message.translate1"));
				monitor.worked(1);
				try {
					monitor.worked(1);
					EDIClientProcess process = Utils.getEDIClientProcess();
					
					String version = getEdiStandard(uiDTO.ediFilePath);
					
					String fileSchema = (String)EDIConstants.standardUIMap.get(version);
					monitor.worked(1);
					String schemaFile = (String)EDIConstants.standardUIMap.get(uiDTO.standard);
					String schemaVersion = uiDTO.standard;
					// Repeats the schema comparison from buttonPressed and uses the prompt's
					// answer stored in returnValue. On Yes, schemaFile, schemaVersion and
					// standardType follow the detected version. On No, returnValue goes back to
					// true and the selection is kept. uiDTO.standard is not changed in either case
					// and is what the later vessel and build calls receive.
					if(fileSchema != null && schemaFile != null && !fileSchema.equals(schemaFile) && !schemaVersion.equals("BAPLIE ACP")){
						if(returnValue) {
							schemaFile = fileSchema;
							schemaVersion = version;
							// Maps the detected version to a type: "MOVINS 2.0" and "MOVINS 2.0.4"
							// become "movins", "TANSTA" becomes "tansta", and every other version
							// becomes "baplie".
							if(version.equals("MOVINS 2.0") || version.equals("MOVINS 2.0.4")){
								uiDTO.standardType = "movins";
							}else if(version.equals("TANSTA")){
								uiDTO.standardType = "tansta";
							}else{
								uiDTO.standardType = "baplie";
							}
						}else{
							returnValue = true;
						}
					}
					monitor.worked(1);
					// The process must be initialised with the final schema before validation and
					// building.
					process.init(schemaFile);

					// Schema validation is skipped for "BAPLIE MOC" and "TANSTA".
					if (!schemaVersion.equals("BAPLIE MOC") && !schemaVersion.equals("TANSTA")) {
						monitor.subTask(EDIMessages
								.getString("edi.message.translete2"));
						process.validateDocument(uiDTO.ediFilePath,
								schemaVersion, monitor);
						monitor.subTask(EDIMessages
								.getString("edi.message.translete3"));
					}
					monitor.worked(1);
					
					// For "BAPLIE MOC" no vessel lookup happens, so uiDTO.vessel is not set here.
					if (!schemaVersion.equals("BAPLIE MOC")) {
						uiDTO.vessel = process.selectVesselByCallSign(
								uiDTO.ediFilePath, uiDTO.standard, monitor);
					}
					monitor.subTask(EDIMessages
							.getString("edi.message.translete4"));
					
					/* parsing 시간 측정 */
					long end = System.currentTimeMillis();
					resultDTO = process.buildObjectFromEDIFile(uiDTO,
							uiDTO.ediFilePath, uiDTO.standard, monitor);
					long end2 = System.currentTimeMillis();
					System.out.println("파싱 시간 : " + (end2-end)/1000.0);
				} catch (ClientBizException bizEx) {
					bizEx.printStackTrace();
					EDIMessageHandler.handleMessage(5,
							bizEx.getMessage());
					returnValue = false;
					monitor.done();
				} catch (Throwable t) {
					EDIMessageHandler.handleMessage(5,
							EDIMessages.getString("edi.error.unknown.message"));
					monitor.done();
					throw new RuntimeException(t);
				}
				monitor.worked(1);
				monitor.done();
			}
		};

		// buttonPressed calls this on the UI thread, so syncExec runs the block immediately.
		// Arguments false, false mean the dialog does not fork and offers no cancel.
		getShell().getDisplay().syncExec(new Runnable() {

			public void run() {
				try {
					progressDlg.run(false, false, runnable);
				} catch (InvocationTargetException e) {
					e.printStackTrace();
					returnValue = false;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Detects the standard from the file content. First it looks for a "00" segment that starts
	 * with "00:BAPLIE:BAYPLAN" (17 characters). Otherwise it takes the third '+' field of the UNH
	 * segment split on ':'. For example, "UNH+1+BAPLIE:D:95B:UN:SMDG22" gives "BAPLIE 2.2",
	 * because the SMDG22 test comes before the "D" test. Any header it cannot match returns "".
	 */
	private String getEdiStandard(String ediFileName) {
		EDIReader ediReader = new EDIReader(ediFileName);
		// BAPLIE_MOC
		ediReader.seekBySegmentName("00");
		// The apostrophe passed here is the EDIFACT segment terminator.
		String line = ediReader.readLine('\'');
		if(line != null && line.length() > 16 && "00:BAPLIE:BAYPLAN".equals(line.substring(0, 17))){
			return "BAPLIE MOC";
		}
		
		// begin() is called before the second seek, so the UNH search does not depend on where the
		// "00" search stopped.
		ediReader.begin();
	    ediReader.seekBySegmentName("UNH");
		line = ediReader.readLine('\'');
		if(line == null){
			return "";
		}
		String[] header = line.split("\\+");
		if(header.length < 3){
			return "";
		}
		String[] version = header[2].split(":");
		if(version.length < 2){
			return "";
		}else if(version[0].contains("baplie".toUpperCase())){
			version[0] = "baplie".toUpperCase();
			if( version.length > 4 && "SMDG22".equals(version[4])){
				return "BAPLIE 2.2";
			}else if("1".equals(version[1])){
				return "BAPLIE 1.5";
			}else if("D".equals(version[1])){
				return "BAPLIE 2.0.7";
			}
		}else if(version[0].equals("movins".toUpperCase())){
			if("S".equals(version[1])){
				return "MOVINS 2.0";
			}else if("D".equals(version[1])){
				return "MOVINS 2.0.4";
			}
		}else if(version[0].equals("tansta".toUpperCase())){
			if( version.length > 4 && "SMDG03".equals(version[4])){
				return "TANSTA";
			}
		}
		
		return "";
	}

	protected void createButtonsForButtonBar(Composite parent) {
		parent.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Translate is the default button and carries IMPORT_ID, so pressing Enter starts the
		// import.
		Button translateButton = createButton(parent, IMPORT_ID, "Translate", true);
		translateButton.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		Button cancelButton = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		cancelButton.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
	}

	
	/**
	 * Matches the fixed layout: the groups span x 10 to 317 and y 10 to 251, plus room for the
	 * button bar.
	 */
	protected Point getInitialSize() {
		return new Point(332, 340);
	}

	protected void configureShell(Shell newShell) {
		newShell.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		super.configureShell(newShell);
		newShell.setText(EDIMessages.getString("edi.shell.name.create"));
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.edi", "icons/16/OpenEDI_File_s.png"));
	}
	
	/**
	 * Builds the combo text as "msgType version", e.g. "BAPLIE" and "2.2" give "BAPLIE 2.2". On a
	 * READ_ONLY combo, SWT applies setText only when that text is one of the items.
	 */
	private void setSelectedFileInfo() {
		standardComb.setText(meta.msgType +" "+ meta.version);
		pathComposite.setText(targetDir+File.separator+meta.name);
	}

	/**
	 * Passed on only to ImportReportDialog, the non-tank report.
	 */
	public void setCanUpdate(boolean isCanUpdate) {
		this.isCanUpdate = isCanUpdate;
	}

	/**
	 * True only after a tank report was closed with OK during the last successful import.
	 */
	public boolean isOpenedTankEDI() {
		return isOpenedTankEDI;
	}
}
