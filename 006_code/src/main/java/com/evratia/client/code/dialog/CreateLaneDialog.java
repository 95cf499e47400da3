/*
 * Shows a modal form to add or edit one lane code, made of a code, a name and a use flag, and
 * keeps the LaneCode view and DataHelper's lane list in step with the change. The flag given at
 * construction picks the path: 0 checks the code for duplicates and inserts it, and 1 prefills the
 * fields from the view and updates the row. After either store, toolbar items 1 and 2 of the view
 * are enabled to match the use flag, DataHelper's lane list is reset and read again, and the shell
 * closes. Declining the confirmation keeps the dialog open.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.LaneCodeView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.code.domain.LaneCodeListDomain;

import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CreateLaneDialog extends Dialog {
	
	private static Logger log = Logger.getLogger(CreateLaneDialog.class);
		
	// 기본 변수 설명
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	protected Object result;
	protected Shell shell_LaneCodeInput;
	private Text text_code;
	private Text text_laneName;
	private Combo combo_use;
	/**
	 * Only 0 and 1 lead to a store; with any other value, Ok builds the request but neither branch
	 * runs.
	 */
	private int flag = 0;																		// 0 : 생성, 1 : 수정
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();	// Message
	private LaneCodeView mainView;
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	private LaneCodeListDomain domain = null;
	
	// 기본 메서드
	public CreateLaneDialog(Shell parent, int style, int isUpdate) {
		super(parent, style);
		this.flag = isUpdate; // 생성 / 수정 구분
	}
	public CreateLaneDialog(Shell parent, int style, int isUpdate, LaneCodeListDomain domain) {
		super(parent, style);
		this.flag = isUpdate; // 생성 / 수정 구분
		this.domain = domain;
	}
	
	/**
	 * Blocks in the SWT event loop until the shell is disposed by Ok, Cancel or the window close.
	 */
	public Object open() {
		createContents();
		shell_LaneCodeInput.open();
		shell_LaneCodeInput.layout();
		Display display = getParent().getDisplay();
		while (!shell_LaneCodeInput.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	private void createContents() {
		shell_LaneCodeInput = new Shell(getParent(), getStyle() );
		shell_LaneCodeInput.setImage(ResourceManager.getPluginImage("com.evratia.client.code", "icons/Code_Lane_Code_s.png"));
		shell_LaneCodeInput.setSize(340, 160);
		Utils.centerDialogOnScreen(shell_LaneCodeInput);
		shell_LaneCodeInput.setText("Lane Code");

		shell_LaneCodeInput.setLayout(new GridLayout(2, false));
		
		Label label_init1 = new Label(shell_LaneCodeInput, SWT.NONE);
		label_init1.setFont(SharedColors.SYSTEM_FONT_9);
		label_init1.setText("Code");
		
		text_code = new Text(shell_LaneCodeInput, SWT.BORDER);
		text_code.addVerifyListener(new VerifyListener() {// INPUT VERIFY.
            @Override
            public void verifyText(VerifyEvent e) {
                // Keeps only text whose default-charset byte count equals its length, meaning
                // single-byte characters, and upper-cases it. For example, pasting 'ab' gives
                // 'AB', while one multi-byte character rejects the whole paste.
                if (e.text.getBytes().length == e.text.length()) {
                	e.text = e.text.toUpperCase();
                } else {
                    e.doit = false;
                }
            }
        });
		text_code.setFont(SharedColors.SYSTEM_FONT_9);
		text_code.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label label_init2 = new Label(shell_LaneCodeInput, SWT.NONE);
		label_init2.setFont(SharedColors.SYSTEM_FONT_9);
		label_init2.setText("Lane Name");
		
		text_laneName = new Text(shell_LaneCodeInput, SWT.BORDER);
		text_laneName.setFont(SharedColors.SYSTEM_FONT_9);
		text_laneName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		text_laneName.setTextLimit(100);
		
		Label lblNewLabel = new Label(shell_LaneCodeInput, SWT.NONE);
		lblNewLabel.setFont(SharedColors.SYSTEM_FONT_9);
		lblNewLabel.setText("Using Lane");

		combo_use = new Combo(shell_LaneCodeInput, SWT.READ_ONLY);
		// Y is preselected and the combo stays disabled unless isUpdate enables it, so a new lane
		// is always created as in use.
		combo_use.setItems(new String[]{"Y", "N"});
		combo_use.setFont(SharedColors.SYSTEM_FONT_9);
		combo_use.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		combo_use.select(0);
		combo_use.setEnabled(false);
		
		Composite composite_btn = new Composite(shell_LaneCodeInput, SWT.NONE);
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gd_composite.heightHint = 75;
		composite_btn.setLayoutData(gd_composite);

		Button btn_ok = new Button(composite_btn, SWT.NONE);
		btn_ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					
					HashMap<String, Object> map = new HashMap<>();

					map.put("laneCd", text_code.getText());
					map.put("laneDesc", text_laneName.getText());
					// The stored flag is the inverse of the combo: Using Lane Y sends deltFlg N,
					// and N sends Y.
					map.put("deltFlg", "Y".equals(combo_use.getText()) ? "N" : "Y");
					map.put("crntDt", new Date());
					map.put("sysUser", Activator.getUSER());
					
					int cnt = 0;
					// Looked up on every Ok, so create mode, which skips isUpdate, also has the
					// view.
					mainView = (LaneCodeView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.LaneCode");
					
					if(flag == 0) {
						// A count above zero means the code already exists; the warning path keeps
						// the dialog open and selects the code for retyping.
						cnt = CodeManagerServer.getInstance().CheckLaneCode(map);
						if(cnt <= 0) {
							
							if(MessageHandler.openMessageBtnEvent(window, "Code","Do you want to add a lane code?", "CONFIRM")) {
								CodeManagerServer.getInstance().InsertLaneCode(map);
								// The grid is refreshed first so the new row can be found by its
								// code in column 0, then selected and scrolled to the top; if no
								// row matches, the selection is unchanged.
								mainView.laneComp.update();

								// 추가된 코드 행 선택
								GridItem[] Items = mainView.laneComp.grd.getGrid().getItems();
								for(int x = 0; x < Items.length; x ++) {
									if(Items[x].getText(0).equals(text_code.getText())) {
										mainView.laneComp.grd.getGrid().setSelection(x);
										mainView.laneComp.grd.getGrid().setTopIndex(x);
										break;
									}
								}

								// Item 1 is enabled for either Y or N and item 2 only for Y; the
								// last branch applies only when the combo text is neither.
								if("Y".equals(combo_use.getText())) {
									mainView.laneComp.toolBar.getItem(1).setEnabled(true);
									mainView.laneComp.toolBar.getItem(2).setEnabled(true);
								}else if("N".equals(combo_use.getText())) {
									mainView.laneComp.toolBar.getItem(1).setEnabled(true);
									mainView.laneComp.toolBar.getItem(2).setEnabled(false);
								} else {
									mainView.laneComp.toolBar.getItem(1).setEnabled(false);
									mainView.laneComp.toolBar.getItem(2).setEnabled(false);
								}

								// Cleared before reading, so getAllLane is called with
								// DataHelper's lane list reset after the change has been stored.
								DataHelper.setAllLane(null);
								DataHelper.getAllLane();
								
								shell_LaneCodeInput.close();
							}
						}else{
							MessageHandler.openMessage(window, "Check the Value  - [ Code ]", "[ Code ] - The code was duplicated. Please check and enter it again.", "WARN");
							text_code.setFocus();
							text_code.selectAll();
						}
					} else if (flag == 1) {
						if(MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to update a lane code?", "CONFIRM")) {
							CodeManagerServer.getInstance().UpdateLaneCode(map);
							
							// Copies the values just sent into the domain object given by the
							// caller, turning a missing value into an empty string.
							domain.setDeltFlg(map.get("deltFlg") == null ? "" : map.get("deltFlg").toString());
							domain.setLaneCd(map.get("laneCd") == null ? "" : map.get("laneCd").toString());
							domain.setLaneDesc(map.get("laneDesc") == null ? "" : map.get("laneDesc").toString());

							// Same toolbar rule as in create mode: item 2 stays enabled only while
							// the lane is in use.
							if("Y".equals(combo_use.getText())) {
								mainView.laneComp.toolBar.getItem(1).setEnabled(true);
								mainView.laneComp.toolBar.getItem(2).setEnabled(true);
							}else if("N".equals(combo_use.getText())) {
								mainView.laneComp.toolBar.getItem(1).setEnabled(true);
								mainView.laneComp.toolBar.getItem(2).setEnabled(false);
							} else {
								mainView.laneComp.toolBar.getItem(1).setEnabled(false);
								mainView.laneComp.toolBar.getItem(2).setEnabled(false);
							}
							
							DataHelper.setAllLane(null);
							DataHelper.getAllLane();
							
							shell_LaneCodeInput.close();
						}
					}
				} catch(Exception _e) {
					log.error(_e);
					MessageHandler.openMessage(window, "Code", new StringBuilder("The client system error has occurred. - [ ").append(_e.toString()).append(" ]").toString(), "ERROR");
				}
			}
		});	
		btn_ok.setFont(SharedColors.SYSTEM_FONT_9);
		btn_ok.setBounds(148, 10, 76, 25);
		btn_ok.setText("Ok");
		
		Button btn_cancel = new Button(composite_btn, SWT.NONE);
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				shell_LaneCodeInput.close();
			}
		});	
		btn_cancel.setFont(SharedColors.SYSTEM_FONT_9);
		btn_cancel.setBounds(230, 10, 76, 25);
		btn_cancel.setText("Cancel");
		
		if(this.flag == 1) isUpdate();
	}
	
	private void isUpdate() {
	// 데이타 수정(Upadate)시 데이타 불러오기
		mainView = (LaneCodeView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.LaneCode");
		
		// getLaneList returns code, name and use flag in that order. The code field is then
		// disabled so the update always targets the loaded code, and the name is selected for
		// overtyping.
		String[] aText = mainView.laneComp.getLaneList();
		text_code.setText(aText[0]);
		text_laneName.setText(aText[1]);
		// Only update mode lets the use flag be changed.
		combo_use.setEnabled(true);
		combo_use.setText(aText[2]);
		text_code.setEnabled(false);
		
		text_laneName.selectAll();
	}
	
}
