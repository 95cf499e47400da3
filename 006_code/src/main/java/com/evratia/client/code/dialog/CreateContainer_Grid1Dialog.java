/*
 * Shows a modal form that links a container type/size code to an ISO type/size code, taking its
 * defaults from the ContainerType_Size view open in the active workbench page. createContents
 * builds the widgets, then Init fills the type and size combos from common system codes C-001 and
 * C-002, copies the view's ISO map into the ISO combo, and preselects type and size from grid row
 * 0. In update mode (flag 1), isUpdate then loads and locks the code and looks up the stored ISO
 * type/size. Changing the ISO combo re-runs that lookup, and Ok sends the entered values to
 * CodeManagerServer.setISOTypeSize before closing the shell.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.ContainerType_SizeView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.util.ComboListListenerUtil;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TypedEvent;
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

public class CreateContainer_Grid1Dialog extends Dialog {

	private static Logger log = Logger.getLogger(CreateContainer_Grid1Dialog.class);

	// 기본 변수 설명
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	protected Object result;
	protected Shell shell_CntrType;
	private Text text_code;
	/**
	 * Set once from the constructor's isUpdate argument; createContents calls isUpdate only when
	 * it is 1, and any other value leaves the dialog in entry mode with the code field editable.
	 */
	private int flag = 0;																					// 1 : 수정 모드
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();				// Message
	private Combo combo_containerISO;
	private Combo text_ISOconntainerTypeSize;
	private Combo combo_type;
	private Combo combo_size;
	/**
	 * Filled by Init; combo_type shows the keys, and the value for the chosen text becomes
	 * cntrTpCd in the lookup. A repeated description keeps only the last code, and a null
	 * description or code makes Hashtable.put throw, which Init's catch reports.
	 */
	private Hashtable<String, String> mType = new Hashtable<String, String>();										// Key : Type 설명 / Value : Type 코드
	/**
	 * Same shape as mType, but for combo_size; the chosen value becomes cntrSzCd.
	 */
	private Hashtable<String, String> mSize = new Hashtable<String, String>();										// Key : Size 설명 / Value : Size 코드
	/**
	 * Assigned in Init; the ISO listener, the Ok handler and isUpdate all reach containerComp
	 * through it, so Init has to run before any of them.
	 */
	private ContainerType_SizeView mainView = null;	
	/**
	 * Replaced in Init by the view's own ISO map; its key order is the order shown in
	 * combo_containerISO, and the combo text is mapped back to the ISO code through it.
	 */
	private LinkedHashMap<String, String> mISO = new LinkedHashMap<String, String>();
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
		
	// 기본 메서드
	public CreateContainer_Grid1Dialog(Shell parent, int style, int isUpdate) {
		super(parent, style);
		this.flag = isUpdate;
	} 

	/**
	 * Builds the shell, then runs the SWT event loop until the shell is disposed, so the call
	 * blocks until Ok or the window close; result is returned as it stands.
	 */
	public Object open() {
		createContents();
		shell_CntrType.open();
		shell_CntrType.layout();
		Display display = getParent().getDisplay();
		while (!shell_CntrType.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	private void createContents() {
		shell_CntrType = new Shell(getParent(), getStyle());
		shell_CntrType.setImage(ResourceManager.getPluginImage("com.evratia.client.code", "icons/Code_Container_Code_s.png"));
		shell_CntrType.setSize(355, 214);
		Utils.centerDialogOnScreen(shell_CntrType);
		shell_CntrType.setText("Container Type/Size");

		shell_CntrType.setLayout(new GridLayout(2, false));
		
		Label label_init1 = new Label(shell_CntrType, SWT.NONE);
		label_init1.setFont(SharedColors.SYSTEM_FONT_9);
		label_init1.setText("Code");
		
		text_code = new Text(shell_CntrType, SWT.BORDER);
		text_code.addVerifyListener(new VerifyListener() {// INPUT VERIFY.
            @Override
            public void verifyText(VerifyEvent e) {
                // A string whose byte count in the platform default charset equals its char count
                // holds only single-byte characters; those are upper-cased, and anything else
                // cancels the whole insertion. For example, typing 'a1' inserts 'A1'.
                if (e.text.getBytes().length == e.text.length()) {
                	e.text = e.text.toUpperCase();
                } else {
                    e.doit = false;
                }
            }
        });
		text_code.setFont(SharedColors.SYSTEM_FONT_9);
		text_code.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// Caps the code at four characters, counted after the upper-casing above.
		text_code.setTextLimit(4);
		
		Label label_init2 = new Label(shell_CntrType, SWT.NONE);
		label_init2.setFont(SharedColors.SYSTEM_FONT_9);
		label_init2.setText("Container Type");
		
		combo_type = new Combo(shell_CntrType, SWT.READ_ONLY);
		combo_type.setFont(SharedColors.SYSTEM_FONT_9);
		combo_type.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		combo_type.setEnabled(false);
		
		Label label_init3 = new Label(shell_CntrType, SWT.NONE);
		label_init3.setFont(SharedColors.SYSTEM_FONT_9);
		label_init3.setText("Container Size");
		
		combo_size = new Combo(shell_CntrType, SWT.READ_ONLY);
		combo_size.setFont(SharedColors.SYSTEM_FONT_9);
		combo_size.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		combo_size.setEnabled(false);
		
		Label label_init4 = new Label(shell_CntrType, SWT.NONE);
		label_init4.setFont(SharedColors.SYSTEM_FONT_9);
		label_init4.setText("Container ISO");

		combo_containerISO = new Combo(shell_CntrType, SWT.READ_ONLY);
		combo_containerISO.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				try {
					HashMap<String, Object> map = new HashMap<String, Object>();
					// Clears the list first so the items added below do not pile onto those from
					// the previous selection.
					text_ISOconntainerTypeSize.removeAll();
					map.put("cntrIsoCd", mISO.get(combo_containerISO.getText()));
					// ISO가 변경될 때마다 SELECT 쿼리 방지를 위해 최초 한 번만 ISO Type/Size 목록을 불러옴
					if(mainView.containerComp.getSztpLists().size() == 0)
						mainView.containerComp.setSztpLists(CodeManagerServer.getInstance().SelectIsoCodeList(map));

					// Items are added from the list cached on containerComp, at positions 0 to n-1
					// in list order.
					for(int i = 0; i < mainView.containerComp.getSztpLists().size(); i++) {
						text_ISOconntainerTypeSize.add(mainView.containerComp.getSztpLists().get(i).getISOCntrTpszCd(), i);
					}
					
					// The full lookup key is ISO code, type code, size code and the typed code; a
					// description missing from mType or mSize gives a null entry.
					map.put("cntrTpCd", mType.get(combo_type.getText()));
					map.put("cntrSzCd", mSize.get(combo_size.getText()));
					map.put("cntrTpszCd", text_code.getText());
					
					String ISOCode = CodeManagerServer.getInstance().getSztpIsoCode(map);
					// A missing mapping shows as an empty field instead of passing null to
					// setText.
					if(ISOCode == null) {
						ISOCode = "";
					}

					text_ISOconntainerTypeSize.setText(ISOCode);
				} catch (Exception _e) {
					// Any failure in the lookup is logged and shown as an error message, and the
					// ISO type/size field may be left cleared.
					log.error(_e);
					MessageHandler.openMessage(window, "Code", new StringBuilder("The client system error has occurred. - [").append(_e.toString()).append("]").toString(), "ERROR");
				}			
			}
		});
		combo_containerISO.setFont(SharedColors.SYSTEM_FONT_9);
		combo_containerISO.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));	
		combo_containerISO.setTextLimit(10);
		
		Label label_init5 = new Label(shell_CntrType, SWT.NONE);
		label_init5.setFont(SharedColors.SYSTEM_FONT_9);
		label_init5.setText("ISO Container Type/Size");
		
		text_ISOconntainerTypeSize = new Combo(shell_CntrType, SWT.BORDER);
		text_ISOconntainerTypeSize.setFont(SharedColors.SYSTEM_FONT_9);
		text_ISOconntainerTypeSize.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));	
		text_ISOconntainerTypeSize.setTextLimit(4);
		
		new ComboListListenerUtil(text_ISOconntainerTypeSize) {							
			@Override
			public void selectAction(TypedEvent typedevent) {
								
			}
		};
		
		Composite composite_btn = new Composite(shell_CntrType, SWT.NONE);
		composite_btn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 4));

		Button btn_cancel = new Button(composite_btn, SWT.NONE);
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				HashMap<String, Object> map = new HashMap<String, Object>();

				// Collects the operator, the code, the ISO code, the ISO type/size as typed or
				// picked, and the current user. The type/size field is an editable Combo, so text
				// outside its list is sent as well.
				map.put("oprCd", mainView.containerComp.getOperatorCode());
				map.put("cntrTpszCd", text_code.getText());
				map.put("cntrIsoCd", mISO.get(combo_containerISO.getText()));
				map.put("isoTpsz", text_ISOconntainerTypeSize.getText());
				map.put("sysUser", com.evratia.client.common.Activator.getUSER());							
				CodeManagerServer.getInstance().setISOTypeSize(map);
				
				// The shell is closed only after setISOTypeSize returns.
				shell_CntrType.close();
			}
		});	
		btn_cancel.setFont(SharedColors.SYSTEM_FONT_9);
		btn_cancel.setBounds(253, 10, 76, 25);
		btn_cancel.setText("Ok");
		
		// Init must come before isUpdate, because it fills the maps and combos and sets mainView,
		// which isUpdate reads.
		Init();
		if(this.flag == 1) isUpdate();
	}
	
	private void Init() {
		ArrayList<CommonSystemCodeListDomain> codeLists = null;
		
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("crntDt", new Date());
			// The C-001 list fills mType and the type combo; each item is added at index i, so the
			// combo keeps the order of the returned list.
			map.put("clssTpCd", "C-001");
			codeLists = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
			CommonSystemCodeListDomain domain = null;
			for(int i = 0; i < codeLists.size(); i++) {
				domain = codeLists.get(i);
				mType.put(domain.getClssDesc(), domain.getClssCd());
				combo_type.add(domain.getClssDesc(), i);
			}
			
			// Reuses the same map with only the class code changed, so the C-002 request carries
			// the same crntDt.
			map.put("clssTpCd", "C-002");
			codeLists = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
			for(int i = 0; i < codeLists.size(); i++) {
				domain = codeLists.get(i);
				mSize.put(domain.getClssDesc(), domain.getClssCd());
				combo_size.add(domain.getClssDesc(), i);
			}
			
			// If the view is not open in the active page, the null it yields fails on
			// containerComp; the catch below reports this and the remaining defaults stay unset.
			mainView = (ContainerType_SizeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.ContainerType_Size");
			mISO = mainView.containerComp.getISOCode();
			
			// Sizing the array to the map lets toArray fill it in place, keeping the map's key
			// order.
			String[] aItems = new String[mISO.size()];
			aItems = mISO.keySet().toArray(aItems);
						
			combo_containerISO.setItems(aItems);
						
			combo_containerISO.setFocus();
			// Selects the first ISO entry only when one exists; with an empty map the combo stays
			// blank.
			if(combo_containerISO.getItemCount() > 0)  combo_containerISO.select(0);
			
			// Row 0 of the view's grid data supplies the type description at [0] and the size
			// description at [1]; on a read-only combo, setText shows only text that matches an
			// item.
			String[] aGrid = mainView.containerComp.getSelectGrid(0);
			combo_type.setText(aGrid[0]);
			combo_size.setText(aGrid[1]);
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", new StringBuilder("The client system error has occurred. - [").append(e.toString()).append("]").toString(), "ERROR");
		}
	}
	
	private void isUpdate() {
		// In update mode the code comes from row 0 and is made read-only, so the key sent on Ok is
		// the existing one.
		text_code.setText(mainView.containerComp.getCode(0));
		text_code.setEditable(false);
		try {
			
			// Runs the lookup only when an ISO item is selected; with none selected, the ISO
			// type/size field keeps whatever Init left there.
			if(combo_containerISO.getSelectionIndex() >= 0) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("cntrIsoCd", mISO.get(combo_containerISO.getText()));
				map.put("cntrTpCd", mType.get(combo_type.getText()));
				map.put("cntrSzCd", mSize.get(combo_size.getText()));
				map.put("cntrTpszCd", text_code.getText());
				
				String ISOCode = CodeManagerServer.getInstance().getSztpIsoCode(map);
				if(ISOCode == null) {
					ISOCode = "";
				}

				text_ISOconntainerTypeSize.setText(ISOCode);
			}
			
		} catch (Exception _e) {
			log.error(_e);
			MessageHandler.openMessage(window, "Code", new StringBuilder("The client system error has occurred. - [").append(_e.toString()).append("]").toString(), "ERROR");
		}
		
	}

}
