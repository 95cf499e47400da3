/*
 * Merges the containers of two open bay plan views into one new map that callers read after the
 * dialog closes. Both combos list the same views. The OK button is enabled only by check_Combobox,
 * once two different plans are chosen. On OK, runMerge first copies clones of every first-plan
 * container into mergedList. It then checks each second-plan container against that growing map
 * with doValidationWithMaster, which asks the user, or reuses an earlier "all" answer, whether to
 * overwrite, skip or cancel. Finally the first plan's discharge jobs are read from its jobs file
 * into disJob.
 */
package com.evratia.client.ceditor.ui.dialog;

import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.plan.xml.XmlBaseGroup;
import com.evratia.client.common.util.ConBox;
import com.evratia.client.common.util.StringUtils;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.plan.domain.ValueForBay;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * 
 * Merges two open bay plans into one list. 
 * Container numbers and cell positions must not be duplicated; 
 * each duplicate is reported as a conflict that the user may overwrite or skip.
 *  
 *
 */

public class MergeDialog extends Dialog {
	
	private static Logger log = Logger.getLogger(MergeDialog.class);
	
	private Combo bayplan2Combo = null;
	private Combo bayplan1Combo = null;
	private Group mergingGroup = null;
	private ProgressBar progressBar = null;
	private Group conflictContainersGroup = null;
	
	private IWorkbenchWindow window = null;

	/**
	 * Container maps of the first and second chosen plans, keyed as in each plan document.
	 */
	private LinkedHashMap<String, VContainer> cntrs1 = null;
	private LinkedHashMap<String, VContainer> cntrs2 = null;
	/**
	 * Conflict lines ending in " << Overwritten" or " << Skipped", rebuilt by each merge.
	 */
	private ArrayList<String> conflictCntrs = null;
	
	private int yesOrNoAll = 0; //0 - Show, 1 - Yes 2 - No
	
	private static final int DUP_CNO = 0x001;//number error
	private static final int DUP_POS = 0x002;//position error
	
	/**
	 * Public results, set while OK is handled: the first plan's schedule, the merged containers
	 * and the discharge jobs, which stays null when no jobs file can be read.
	 */
	public VslSchedule skd = null;
	public LinkedHashMap mergedList = null;
	public ArrayList<ValueForBay> disJob=null; //Discharge jobs

	
	/**
	 * Separator used to split the keys of the jobs file in convertLocalQtyFile.
	 */
	private final String section = ":";		
	/**
	 * master is the first plan's map, copied into mergedList; cll is the second plan's map, whose
	 * entries are checked one by one.
	 */
	private LinkedHashMap<String, VContainer>master = null;
	private LinkedHashMap<String, VContainer>cll = null;	
	
	
	
	/**
	 * Kept so check_Combobox can enable or disable OK as the combo selections change.
	 */
	private Button btn_ok = null;
	/**
	 * @param parentShell
	 */
	public MergeDialog(Shell parentShell, IWorkbenchWindow window) {
		super(parentShell);
		this.window = window;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);
		
		Label bayplan1Label = new Label(container, SWT.NONE);
		bayplan1Label.setFont(SharedColors.SYSTEM_FONT_10);
		bayplan1Label.setText(Messages.MergeDialog_2);
		
		bayplan1Combo = new Combo(container, SWT.READ_ONLY);
		bayplan1Combo.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				
				check_Combobox(1);
			}
		});     bayplan1Combo.setFont(SharedColors.SYSTEM_FONT_8);
		GridData gd_bayplan1Combo = new GridData(SWT.FILL, SWT.CENTER, true, false);
		bayplan1Combo.setLayoutData(gd_bayplan1Combo);
		
		Label secondBayplanLabel = new Label(container, SWT.NONE);
		secondBayplanLabel.setFont(SharedColors.SYSTEM_FONT_10);
		secondBayplanLabel.setText(Messages.MergeDialog_5);
		
		bayplan2Combo = new Combo(container, SWT.READ_ONLY);
		bayplan2Combo.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				
				check_Combobox(2);
			}
		});
		bayplan2Combo.setFont(SharedColors.SYSTEM_FONT_8);
		GridData gd_bayplan2Combo = new GridData(SWT.FILL, SWT.CENTER, true, false);
		bayplan2Combo.setLayoutData(gd_bayplan2Combo);
		
		Group optionGroup = new Group(container, SWT.NONE);
		optionGroup.setFont(SharedColors.SYSTEM_FONT_10);
		optionGroup.setText("Destination");
		optionGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		GridLayout gridLayout_1 = new GridLayout();
		gridLayout_1.numColumns = 2;
		optionGroup.setLayout(gridLayout_1);
		
		Button newOption = new Button(optionGroup, SWT.RADIO);
		newOption.setFont(SharedColors.SYSTEM_FONT_10);
		newOption.setText(Messages.MergeDialog_12);
		newOption.setSelection(true);
		
		mergingGroup = new Group(container, SWT.NONE);
		mergingGroup.setFont(SharedColors.SYSTEM_FONT_10);
		mergingGroup.setVisible(false);
		mergingGroup.setText(Messages.MergeDialog_14);
		mergingGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		mergingGroup.setLayout(new GridLayout());
		
		progressBar = new ProgressBar(mergingGroup, SWT.NONE);
		progressBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		conflictContainersGroup = new Group(container, SWT.NONE);
		conflictContainersGroup.setFont(SharedColors.SYSTEM_FONT_10);
		conflictContainersGroup.setVisible(false);
		conflictContainersGroup.setText(Messages.MergeDialog_16);
		conflictContainersGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		GridLayout gridLayout_2 = new GridLayout();
		gridLayout_2.numColumns = 2;
		conflictContainersGroup.setLayout(gridLayout_2);
		
		Button overwriteButton = new Button(conflictContainersGroup, SWT.NONE);
		overwriteButton.setFont(SharedColors.SYSTEM_FONT_10);
		overwriteButton.setLayoutData(new GridData(93, SWT.DEFAULT));
		overwriteButton.setText("Overwrite");
		
		Button ignoreButton = new Button(conflictContainersGroup, SWT.NONE);
		ignoreButton.setFont(SharedColors.SYSTEM_FONT_10);
		ignoreButton.setLayoutData(new GridData(93, SWT.DEFAULT));
		ignoreButton.setText("Ignore");
		
		
		// get bayplan list from page.
		IViewReference[] views = window.getActivePage().getViewReferences();
		String viewName ="";
		IViewReference view = null;
		for(int i = 0; i<views.length;i++){
			view = views[i];
			viewName = view.getPartName();
			
			// Only views whose part name contains a hyphen or ends in ".xml" or ".XML" are
			// offered, for example "A-B" or "plan.XML", and both combos get the same list in page
			// order.
			if(viewName.matches(".*-.*")||viewName.matches("^.*\\.(xml|XML)$")){	
			
				bayplan1Combo.add(view.getPartName());
				bayplan2Combo.add(view.getPartName());
			}
		}
		
		return container;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons by default
		btn_ok = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		// OK starts disabled and only check_Combobox enables it.
		btn_ok.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		
		if(buttonId == IDialogConstants.OK_ID){
			// Only when both combos hold different plans are the views looked up and merged.
			if(checkValidationBayplan()){
		
		BayPlanView view1 = getBayplanView(bayplan1Combo.getText());
		BayPlanView view2 = getBayplanView(bayplan2Combo.getText());
		
		
		// The merged result takes the first plan's schedule.
		skd = view1.getVsl();	
		
		BayplanDoc view1_Doc = view1.getMergeDoc();
		BayplanDoc view2_Doc = view2.getMergeDoc();

		cntrs1 = view1_Doc.getCntrs();
		
		cntrs2 = view2_Doc.getCntrs();
		
		
		// The first plan is the base and its containers win unless the user chooses to overwrite.
		master = cntrs1;
		cll = cntrs2;
		
		
		// Must run before the jobs file is read so mergedList is complete when buttonPressed
		// returns.
		runMerge();
		// Only the first plan's jobs file is read. The path is joined with the platform's
		// separator, for example "C:\\plans" + "\\" + "A.xml" on Windows.
		disJob = convertLocalQtyFile(view1_Doc.getFilePath()+File.separator+ view1_Doc.getFileName() );

	}
		}
		// Runs for every button, after any merge.
		super.buttonPressed(buttonId);
	}	
		
	private void runMerge(){
		
		
		// syncExec runs the block on the display thread and waits for it, so the merge is finished
		// when runMerge returns.
		this.progressBar.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {				
				// Earlier "all" answers never carry over into a new merge.
				yesOrNoAll = 0;
				
				if (master == null || cll == null) return; // 마스터 결합중 데이터나 크레인 데이터가 없다면 중단한다.
				
				
                mergedList = new LinkedHashMap<>();
                conflictCntrs = new ArrayList<String>();
                
                
                // Every first-plan container enters mergedList as a clone keyed by the clone's own
                // key, not by the map key.
                Iterator<String> sKey = master.keySet().iterator();
                
                while (sKey.hasNext()) {
                    String key = sKey.next();
                    ConBox cb = (ConBox) master.get(key);
                    
                    try {
                    	ConBox clone = (ConBox) cb.clone();
                        mergedList.put(clone.key, clone);
                    	
                    } catch (CloneNotSupportedException e) {
                        log.error(e);
                    }
                }
				
				
				
				
				// The progress bar counts second-plan entries, for example reaching 3 of 3 for
				// three containers.
				mergingGroup.setVisible(true);
				progressBar.setMinimum(0);
				progressBar.setMaximum(cll.size());
				
				int count = 0;	
			
				sKey = cll.keySet().iterator();

				while (sKey.hasNext()) {
					progressBar.setSelection(++count);
					String key = sKey.next();
					ConBox cn2 = (ConBox) cll.get(key); // source bayplan 중에서
					if(cn2 == null) continue;
					//중복 컨번호 체크 - 이경우 overwrite, ignore할 것을 물어본다.
					int result = doValidationWithMaster(cn2, mergedList);
					// 256 stops the whole loop; entries already put into mergedList remain.
					if (result == 256) { // cancel merging
						break;
					}
					// 128 skips this entry, leaving the existing one in place.
					if (result == 128) continue;
					
					try {
	                 		// Both 64 and 0 reach here, so the clone is appended, or replaces the
	                 		// entry stored under the same key.
	                 		ConBox clone = (ConBox) cn2.clone();
	                 		mergedList.put(clone.key, clone);
                 	}
                 	catch (CloneNotSupportedException e){
						log.error(e);
						// A clone failure ends the merge, keeping what was merged so far.
						return;
                 	}
				}
				
				return;
			}
		});
	}
	
	/**
	 * Compares one container against every entry in the merged map and stops at the first
	 * conflict. It returns 64 when there is none; otherwise it resolves the conflict as the user
	 * chooses and returns 64 or 0 to merge, 128 to skip, or 256 to cancel.
	 */
	private int doValidationWithMaster(VContainer cn, LinkedHashMap<String, Object> master) {		

		int ERROR = 0;
		
		Iterator<String> sKey = master.keySet().iterator();
		VContainer mcn = null;
		while(sKey.hasNext()){
			String key = sKey.next();
			mcn = (VContainer)master.get(key); // master bayplan 중에서
			// The flag is reset per entry so only the current pair decides.
			ERROR=0;//reset error flag
		
			//check container number
			if(cn.container_no.length()>0&&cn.container_no.matches(mcn.container_no)) {
				ERROR = DUP_CNO;
			}
		
			
			// The stow positions are compared only when both are non-empty.
			if(mcn.getStow_position().length()>0&&cn.stow_position.length()>0){
				if(mcn.getStow_position().equals(cn.getStow_position())){
					ERROR = DUP_POS;
				}
		
			}else{
				// Otherwise bay, row and tier are joined and compared, for example bay "01", row
				// "02", tier "82" giving "010282"; this is skipped when either bay is empty.
				if(StringUtils.isEmpty(mcn.bay) == false && StringUtils.isEmpty(cn.bay) == false){
			
					String mpos = mcn.bay+mcn.row+mcn.tier;
					String spos = cn.bay+cn.row+cn.tier;
					if(spos.matches(mpos)){
						ERROR = DUP_POS;
					}
				}
		
			}
			// mcn keeps the conflicting entry, which the overwrite case later removes.
			if(ERROR > 0){
				break;
			}
		}
		
		// no conflict: append
		if(ERROR <= 0){return 64;}

		int overwrite = 64;		
		String msg = "";
		String conflictMsg = "";
		
		// conflictMsg keeps only this first sentence; the localized question text is added to msg
		// alone.
		if (ERROR == DUP_CNO) {
			msg = "The container numbers are duplicated. - [" + cn.container_no + "]";
		} else if (ERROR == DUP_POS) {
			msg = "The cell positions are duplicated. - [" + cn.bay+cn.row+cn.tier + "]";
		}
		
		conflictMsg = msg;
		msg += Messages.MergeDialog_29;		
		msg += Messages.MergeDialog_30;		
		msg += Messages.MergeDialog_31;
		
		int response = 0;

		// A stored "all" answer replaces the dialog: 1 acts as response 0 (overwrite) and 2 as
		// response 2 (skip).
		if(yesOrNoAll>0){
			if(yesOrNoAll==1) response = 0;
			if(yesOrNoAll==2) response = 2;
		}else{
			response = ConflictMessageDialog.open(getShell(), Messages.MergeDialog_32,msg, SWT.APPLICATION_MODAL);	
		}
		
		
		
		// Cases 1 and 3 only record the "all" choice for later conflicts; 1 returns 0 so the
		// entry is still merged, and 3 returns 128 so it is skipped like case 2.
		switch(response){
		case 0://Overwrite	
						// The old entry is removed by its own key, and the caller then stores a
						// clone of cn under cn.key.
						master.remove(mcn.key);
						master.put(cn.key, cn);
						conflictMsg += " << Overwritten";
						conflictCntrs.add(conflictMsg);
						overwrite = 64;		
						break;
		case 1:
			yesOrNoAll = 1;
						overwrite = 0;
						break;
		case 2: // Skip
						conflictMsg += " << Skipped";
						conflictCntrs.add(conflictMsg);
						overwrite = 128;
						break;
		case 3: // Skip all
			yesOrNoAll = 2;
						overwrite = 128;
						break;
			// Any other response from the conflict dialog cancels the rest of the merge.
			default: // Cancel merging
						overwrite = 256;			
						break;
		}			
	
		return overwrite;
	}
	
	/**
	 * Returns true when both combos have a selection and name different plans; otherwise it shows
	 * an information box and returns false.
	 */
	private boolean checkValidationBayplan(){
		// 1. 본플랜이 선택되었는지 
		// 2. 두개가 다른플랜인지
		String error = "";
		// A missing selection in either combo gives the first message, before the equality check.
		if((bayplan1Combo.getSelectionIndex()<0)|(bayplan2Combo.getSelectionIndex()<0)){
			error = Messages.MergeDialog_36;
		}else{
			// The names are compared as plain text, like the check in check_Combobox.
			if(bayplan1Combo.getText().equals(bayplan2Combo.getText())){
				error = Messages.MergeDialog_37;
			}			
		}
		
		// No error text set means both checks passed.
		if("".equals(error)) return true;
		
		MessageDialog dlg = new MessageDialog(this.getShell(), "Merge", null, error, MessageDialog.INFORMATION, new String[] { "OK" }, 0);
		dlg.open();
		
		return false;
	}
	
	/**
	 * Return the initial size of the dialog
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed width and height in pixels.
		return new Point(560, 260);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Merge");
	}
	
	/**
	 * Returns the first view whose part name equals partName.
	 * Returns null when nothing matches or when reading a view throws.
	 */
	private BayPlanView getBayplanView(String partName){
		// The page is read again on each call, so a view closed after the dialog opened is not
		// found.
		IViewReference[] views = window.getActivePage().getViewReferences();
		for(int i=0;i<views.length;i++){
			try {
				if(views[i].getPartName().equals(partName)){
					return (BayPlanView)views[i].getView(false);
				}
			}catch (Exception e) { 
				log.error(e);
				return null;
			}
		}
		
		return null;
	}

	/**
	 * conflict container number list
	 * @return
	 */
	public ArrayList<String> getConflictCntrs() {
		// Null until the first merge starts.
		return conflictCntrs;
	}
		
	
	  /**
     * Reads the jobs file that belongs to the given plan file and returns its discharge jobs.
     * 
     * @param path
     */
    @SuppressWarnings("unchecked")
    private ArrayList<ValueForBay> convertLocalQtyFile(String path) {
    	
    	// The name the plan program's save gives the jobs file: every lowercase ".xml" is dropped
    	// and ".jobs" appended. For example, "C:\\plans\\A.xml" becomes "C:\\plans\\A.jobs" and
    	// "C:\\plans\\A.XML" becomes "C:\\plans\\A.XML.jobs".
    	String file = path.replace(".xml", "") + ".jobs";
        
    	// Returns null when the jobs file does not exist or reading it throws; otherwise returns
    	// the jobs whose key has a blank part after the separator.
    	ArrayList<ValueForBay> disjob = new ArrayList<ValueForBay>(); 
         
        File ifile = new File(file);
        
        if (!ifile.exists()) {
            return null;
        }
        
        try {
            // Every child of the root group is cast to ValueForBay, and a wrong type lands in the
            // catch.
            XmlBaseGroup root = (XmlBaseGroup) XmlBaseGroup.fromXML(file, XmlBaseGroup.class);
            Hashtable<Object, Object> datas = root.getChildren();
            Iterator<Object> ir = datas.keySet().iterator();

            while (ir.hasNext()) {
                String key = ir.next().toString(); 
                // For example "A: " splits into "A" and " ", and the blank second part marks a
                // discharge job, while "A:B" is left out.
                String[] key2 = key.split(section);

                ValueForBay vbay = (ValueForBay) datas.get(key);

                if (key2[1].trim().length() == 0) { //only for discharge
                	disjob.add(vbay);
                } 
            }
            return disjob;
        } catch (Exception e) {
            log.error(e);
            System.out.println("Convert bay jobs -"+e.getMessage());
            return null;
        }        
    }
	/**
	 * Num is the combo whose selection changed, 1 or 2; when the two names match, that combo's
	 * list is reopened so the user picks again.
	 */
	private void check_Combobox(int Num){
		
		// An empty first combo takes priority; its list is opened and OK stays disabled.
		if(bayplan1Combo.getText().trim().length()==0){
			bayplan1Combo.setListVisible(true); // 기존 모델 선택 사항이 없을 경우
			
			btn_ok.setEnabled(false);
			
			return;
			}
			
		if(bayplan2Combo.getText().trim().length()==0){
			bayplan2Combo.setListVisible(true); // 기존 모델 선택 사항이 없을 경우
			
			btn_ok.setEnabled(false);
			
			return;
			}
			
		// Same text in both combos warns and keeps OK disabled.
		if(bayplan1Combo.getText().equals(bayplan2Combo.getText())){
			MessageDialog.openWarning(window.getShell(), Messages.CEDITOR_HEAD, Messages.NOT_MERGED); // warnning model list condition
			
			if(Num==1) bayplan1Combo.setListVisible(true);
			else bayplan2Combo.setListVisible(true);
			
			btn_ok.setEnabled(false);
			
			return;
			}
		// Reached only with two non-empty, different names.
		btn_ok.setEnabled(true);

}
}
