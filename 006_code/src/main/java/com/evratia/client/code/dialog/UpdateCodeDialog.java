/*
 * A JFace title-area dialog for editing one system classification code that is currently selected
 * in the classification code view. createDialogArea builds the form and then calls Init, which
 * fills it from the view's sendCodeUpdateData array and locks several fields when nMaster is 1 or
 * 2. On Update, after confirmation, the form values go into a map, are copied into the domain
 * object, and the map is sent to CodeManagerServer.updateSystemCode. The dialog then sets toolbar
 * items 1 and 2 of the view's master toolbar and closes. On any exception it logs, shows an error
 * message and stays open.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.ClassificationCodeView;
import com.evratia.client.common.Activator;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.SystemCodeListDomain;

import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class UpdateCodeDialog extends TitleAreaDialog {
	
	/** Logger */
	private static Logger log = Logger.getLogger(UpdateCodeDialog.class);
	private Button button_UP;
	private Text text_clssTpCd = null;
	private Text text_clssTpNm = null;
	private Combo text_sysFlg = null;
	private Text text_sysAreaCd = null;
	private Text text_clssCdDesc = null;	
	/**
	 * Captured when the dialog is constructed and used only as the parent for confirmation and
	 * error message boxes.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private ClassificationCodeView defaultMainView;
	/**
	 * Receives the edited values on Update; only the three-argument constructor sets it.
	 */
	private SystemCodeListDomain domain = null;
	/**
	 * Stays -1 (master mode) unless the three-argument constructor passes another value; 1 or 2
	 * mean detail mode, which locks fields in Init and changes the toolbar rules on Update.
	 */
	private int nMaster = -1;
	private Combo combo_use = null;

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public UpdateCodeDialog(Shell parentShell) {
		super(parentShell);
	}
	
	/**
	 * Create the dialog.
	 * @param parentShell
	 * @param domain 
	 * @param isMaster
	 */
	public UpdateCodeDialog(Shell parentShell, SystemCodeListDomain domain, int isMaster) {
		super(parentShell);
		this.domain  = domain;
		this.nMaster = isMaster;
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {		
		setTitleImage(ResourceManager.getPluginImage("com.evratia.client.code", "icons/Code_Classification.png"));
		setTitle("Update Code Dialog");
		setMessage("This dialog is to update system classification code.");
		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		
		// 초기화
		FillLayout fl_container = new FillLayout(SWT.HORIZONTAL);
		fl_container.spacing = 5;
		fl_container.marginWidth = 5;
		container.setLayout(fl_container);
		GridData gd_container = new GridData(GridData.FILL_BOTH);
		gd_container.horizontalAlignment = SWT.LEFT;
		container.setLayoutData(gd_container);
		
		// Group Master Code
		Group grpMasterCode = new Group(container, SWT.NONE);
		grpMasterCode.setText("Master Code");
		GridLayout gl_grpMasterCode = new GridLayout(2, false);
		gl_grpMasterCode.horizontalSpacing = 3;
		grpMasterCode.setLayout(gl_grpMasterCode);
		
		// 코드
		Label lblCode = new Label(grpMasterCode, SWT.RIGHT);
		lblCode.setFont(SharedColors.SYSTEM_FONT_9);
		lblCode.setText("CODE");
		
		text_clssTpCd = new Text(grpMasterCode, SWT.BORDER);
		text_clssTpCd.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// Byte count equals character count only when every character encodes to one byte
				// in the default charset, so "ab" passes and becomes "AB", while Korean text under
				// a multibyte charset such as UTF-8 rejects the whole insertion. Text.setText also
				// raises verify events, so the value Init writes passes through this check too.
				if(e.text.getBytes().length == e.text.length()){
					e.text = e.text.toUpperCase();//값이 영문일 경우 전부 대문자로
				} else {
					e.doit = false;//값이 한글일 경우 입력 안됨
				}
			}
		});
		// The code is the record's key and cannot be edited; only the name, flag, area,
		// description and use fields are meant to change.
		text_clssTpCd.setEditable(false);
		text_clssTpCd.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text.widthHint = 277;
		text_clssTpCd.setLayoutData(gd_text);
		
		// 이름
		Label lblName = new Label(grpMasterCode, SWT.RIGHT);
		lblName.setFont(SharedColors.SYSTEM_FONT_9);
		lblName.setText("NAME");
		
		text_clssTpNm = new Text(grpMasterCode, SWT.BORDER);
		text_clssTpNm.setTextLimit(30);
		text_clssTpNm.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_text_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_1.widthHint = 277;
		text_clssTpNm.setLayoutData(gd_text_1);

		// 분류
		Label lblFlag = new Label(grpMasterCode, SWT.RIGHT);
		lblFlag.setFont(SharedColors.SYSTEM_FONT_9);
		lblFlag.setText("FLAG");
		
		text_sysFlg = new Combo(grpMasterCode, SWT.READ_ONLY);
		text_sysFlg.setItems(new String[] {"SYSTEM", "USER DEFINE"});
		text_sysFlg.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_text_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_2.widthHint = 258;
		text_sysFlg.setLayoutData(gd_text_2);
		
		// 영역
		Label lblArea = new Label(grpMasterCode, SWT.RIGHT);
		lblArea.setFont(SharedColors.SYSTEM_FONT_9);
		lblArea.setText("AREA");
		
		text_sysAreaCd = new Text(grpMasterCode, SWT.BORDER);
		text_sysAreaCd.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// \w allows letters, digits and underscore; an empty insertion also matches, so
				// deleting always works, while pasting "A-1" is rejected whole.
				e.doit = e.text.matches("[\\w]*");
			}
		});
		text_sysAreaCd.setTextLimit(30);
		text_sysAreaCd.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_text_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_3.widthHint = 277;
		text_sysAreaCd.setLayoutData(gd_text_3);

		// 설명
		Label lblDesc = new Label(grpMasterCode, SWT.RIGHT);
		lblDesc.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_lblNewLabel = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		lblDesc.setLayoutData(gd_lblNewLabel);
		lblDesc.setText("DESC");
		
		text_clssCdDesc = new Text(grpMasterCode, SWT.BORDER | SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		text_clssCdDesc.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_text_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_4.heightHint = 42;
		gd_text_4.widthHint = 257;
		text_clssCdDesc.setLayoutData(gd_text_4);
		
		Label label_use = new Label(grpMasterCode, SWT.NONE);
		label_use.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_use.setText("Using Code");
		
		combo_use = new Combo(grpMasterCode, SWT.READ_ONLY);
		GridData gd_combo_use = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_use.widthHint = 258;
		combo_use.setLayoutData(gd_combo_use);
		combo_use.setItems(new String[] {"Y", "N"});
		// Only a default; Init replaces it with the stored use value.
		combo_use.select(0);
		
		// Must run after every widget above exists, because Init writes into them.
		Init();	// 데이터 입력
		
		return area;
	}
	
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// YES_ID gets no built-in close handling from Dialog, so this listener closes the shell
		// itself after a successful update.
		button_UP = createButton(parent, IDialogConstants.YES_ID, "Update", true);
		button_UP.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				boolean result = MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to edit selected code?", "CONFIRM");
				if(result){
					try {
						HashMap<String,Object> map = new HashMap<String,Object>();
						map.put("clssTpCd", text_clssTpCd.getText());
						map.put("clssTpNm", text_clssTpNm.getText());
						// The flag is inverted into a one-letter code: "SYSTEM" becomes "N" and
						// "USER DEFINE" becomes "Y".
						map.put("sysFlg" , "SYSTEM".equals(text_sysFlg.getText()) ? "N" : "Y");
						map.put("sysAreaCd", text_sysAreaCd.getText());
						map.put("clssCdDesc", text_clssCdDesc.getText());
						map.put("crntDt", new Date());
						// Using Code "Y" is stored as delete flag "N", and "N" as "Y".
						map.put("deltFlg" , "Y".equals(combo_use.getText()) ? "N" : "Y");
						map.put("sysUser", Activator.getUSER());
						
						// The domain object receives the same values as the map, with "" if an
						// entry is null; the date and user go only to the server through the map.
						domain.setClssTpCd(map.get("clssTpCd") == null ? "" : map.get("clssTpCd").toString());
						domain.setClssTpNm(map.get("clssTpNm") == null ? "" : map.get("clssTpNm").toString());
						domain.setSysFlg  (map.get("sysFlg")   == null ? "" : map.get("sysFlg").toString());
						domain.setSysAreaCd(map.get("sysAreaCd") == null ? "" : map.get("sysAreaCd").toString());
						domain.setClssCdDesc(map.get("clssCdDesc") == null ? "" : map.get("clssCdDesc").toString());
						domain.setDeltFlg(map.get("deltFlg") == null ? "" : map.get("deltFlg").toString());
						
						CodeManagerServer.getInstance().updateSystemCode(map);
						
						// Fetched again here, as in Init, to update its toolbar after the server
						// call.
						defaultMainView = (ClassificationCodeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.classificationCode");
						
						// Master mode with "Y" enables items 1 and 2, and master mode with "N"
						// enables only item 1. Detail mode (1 or 2) with "Y" also enables only
						// item 1. Every other case disables both, e.g. nMaster 2 with "N".
						if("Y".equals(combo_use.getText()) && nMaster == -1){ // 마스터모드
							defaultMainView.codeComp.toolBar_master.getItem(1).setEnabled(true);
							defaultMainView.codeComp.toolBar_master.getItem(2).setEnabled(true);
						} else if("N".equals(combo_use.getText()) && nMaster == -1){ // 마스터모드
							defaultMainView.codeComp.toolBar_master.getItem(1).setEnabled(true);
							defaultMainView.codeComp.toolBar_master.getItem(2).setEnabled(false);
						} else if(("Y".equals(combo_use.getText())) && nMaster == 1 || ("Y".equals(combo_use.getText())) && nMaster == 2){ // 디테일모드
							defaultMainView.codeComp.toolBar_master.getItem(1).setEnabled(true);
							defaultMainView.codeComp.toolBar_master.getItem(2).setEnabled(false);
						}else{
							defaultMainView.codeComp.toolBar_master.getItem(1).setEnabled(false);
							defaultMainView.codeComp.toolBar_master.getItem(2).setEnabled(false);
						}	
						// Reached only when the server call and toolbar updates did not throw;
						// otherwise the catch keeps the dialog open with the user's edits.
						getShell().close();
						
					} catch (Exception e2) {
						log.error(e2); // 에러 정보 OUT
						MessageHandler.openMessage(window, "Code", "The client system error has occurred. - ["+ e2.toString() +"]", "ERROR");
					}
				}
			}

		});
		// The standard cancel id closes the dialog through Dialog's own handling without saving.
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed size that fits the single group of fields laid out with the width hints above.
		return new Point(380, 350);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// This is the window-frame title; the bold title inside the dialog area is set separately
		// in createDialogArea.
		newShell.setText("Code Dialog");
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.code", "icons/Code_Classification_s.png"));
	}

	private void Init(){
		defaultMainView = (ClassificationCodeView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.classificationCode");
		
		// Index 0 holds the code, 1 the name, 2 the flag text, 3 the area, 4 the description and 5
		// the use value ("Y" or "N").
		String [] aSave = defaultMainView.codeComp.sendCodeUpdateData();
		text_clssTpCd.setText(aSave[0]);
		text_clssTpNm.setText(aSave[1]);

		// Any flag text other than exactly "SYSTEM", including null, selects "USER DEFINE".
		if("SYSTEM".equals(aSave[2])){
			text_sysFlg.select(0);
		} else{
			text_sysFlg.select(1);
		}
		
		text_sysAreaCd.setText(aSave[3]);
		text_clssCdDesc.setText(aSave[4]);
		combo_use.setText(aSave[5]);
		
		// Selecting the whole name lets typing replace it at once.
		text_clssTpNm.setFocus();
		text_clssTpNm.selectAll();
		
		// Detail mode leaves only the name and description editable; the code field is already
		// read-only from createDialogArea.
		if(nMaster == 1 || nMaster == 2){
			text_clssTpCd.setEditable(false);
			text_sysFlg.setEnabled(false);
			text_sysAreaCd.setEditable(false);
			combo_use.setEnabled(false);
		}
	}
}
