/*
 * Runs a modal dialog for one cell of the ISO grid in the ContainerType_Size view. `open` calls
 * `createContents`, which builds the fields and ends with `Init`. `Init` fills the type and size
 * tables (`mType` and `mSize`, keyed by description) and finds `mainView`. It then copies the
 * cell's type and size, plus the code in update mode, into the fields and lists the matching
 * details. `keyMap` depends on all three pieces of that state, so it only works once `Init` has
 * run; `save` uses it to build the insert or update keys. A successful `save` closes the shell,
 * which ends the event loop in `open`.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.others.ContainerTypeSize_Grid2DialogLabelProvider;
import com.evratia.client.code.view.ContainerType_SizeView;
import com.evratia.client.common.Activator;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.ISOTypeSizeDetailDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Modal dialog for the ISO type/size code of one cell of the ISO grid of the ContainerType_Size
 * view: the ISO standard selected there, the row's container type and the column's size. Mode 0
 * adds a code (after a duplicate check), mode 1 changes the cell's code. The ISO type/size codes
 * already kept for that type and size are listed below.
 */
public class CreateContainer_Grid2Dialog extends Dialog {

	private static Logger log = Logger.getLogger(CreateContainer_Grid2Dialog.class);

	protected Object result;
	protected Shell shell_IsoTpsz;
	private Text text_isoTpsz;
	private Text text_type;
	private Text text_size;
	private Text text_remark;
	private GridTableViewer gridTableViewer;
	/** 1 : 수정 모드 */
	private int flag = 0;
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/** Key : Type 설명 / Value : Type 코드 */
	private Hashtable<String, String> mType = new Hashtable<String, String>();
	/** Key : Size 설명 / Value : Size 코드 */
	private Hashtable<String, String> mSize = new Hashtable<String, String>();
	/**
	 * Stays null until `Init` finds the view; `keyMap` reads the ISO standard from it.
	 */
	private ContainerType_SizeView mainView = null;

	public CreateContainer_Grid2Dialog(Shell parent, int style, int isUpdate) {
		super(parent, style);
		this.flag = isUpdate;
	}

	/**
	 * Blocks the caller, running the event loop until the shell is disposed (by Ok after a
	 * successful save, by Cancel, or by closing the window), then returns `result`.
	 */
	public Object open() {
		createContents();
		shell_IsoTpsz.open();
		shell_IsoTpsz.layout();
		Display display = getParent().getDisplay();
		while (!shell_IsoTpsz.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}

	private void createContents() {
		shell_IsoTpsz = new Shell(getParent(), getStyle());
		shell_IsoTpsz.setImage(ResourceManager.getPluginImage("com.evratia.client.code", "icons/Code_Container_Code_s.png"));
		shell_IsoTpsz.setSize(420, 360);
		// The size is set before centering, so the centering uses the final 420x360 bounds.
		Utils.centerDialogOnScreen(shell_IsoTpsz);
		shell_IsoTpsz.setText("ISO Container Type/Size");
		shell_IsoTpsz.setLayout(new GridLayout(2, false));

		// Type and size are read-only because they come from the selected grid cell; only the ISO
		// code and the remark can be edited.
		text_type = createField("Container Type", false);
		text_size = createField("Container Size", false);
		text_isoTpsz = createField("ISO Container Type/Size", true);
		// The ISO code holds at most 4 characters and is upper-cased by the listener below.
		text_isoTpsz.setTextLimit(4);
		text_isoTpsz.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				// One byte a character only; the code is kept upper case.
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		text_remark = createField("Remark", true);
		text_remark.setTextLimit(100);

		gridTableViewer = new GridTableViewer(shell_IsoTpsz, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		gridTableViewer.getGrid().setHeaderVisible(true);
		gridTableViewer.getGrid().setLineColor(SharedColors.COLOR_LINE);
		gridTableViewer.getGrid().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		String[] heads = { "ISO Type/Size", "Container Type", "Container Size", "Remark" };
		// Four columns of 90 pixels each; the label provider supplies each cell's text by column
		// index.
		for (String head : heads) {
			GridViewerColumn column = new GridViewerColumn(gridTableViewer, SWT.NONE);
			column.getColumn().setText(head);
			column.getColumn().setWidth(90);
		}
		gridTableViewer.setLabelProvider(new ContainerTypeSize_Grid2DialogLabelProvider());
		gridTableViewer.setContentProvider(new ArrayContentProvider());

		Composite composite_btn = new Composite(shell_IsoTpsz, SWT.NONE);
		composite_btn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		// Two equal columns: Ok sits right-aligned in the first and Cancel at the left of the
		// second, so the buttons meet in the middle.
		composite_btn.setLayout(new GridLayout(2, true));

		Button btn_ok = new Button(composite_btn, SWT.NONE);
		btn_ok.setFont(SharedColors.SYSTEM_FONT_9);
		btn_ok.setText("Ok");
		btn_ok.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false));
		btn_ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The dialog stays open if validation fails, the user declines, or the server call
				// fails.
				save();
			}
		});

		Button btn_cancel = new Button(composite_btn, SWT.NONE);
		btn_cancel.setFont(SharedColors.SYSTEM_FONT_9);
		btn_cancel.setText("Cancel");
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				shell_IsoTpsz.close();
			}
		});

		// Runs last because it writes into the text fields and the grid created above.
		Init();
	}

	/**
	 * Adds a caption and a text box as one row of the two-column shell layout and returns the text
	 * box.
	 */
	private Text createField(String label, boolean editable) {
		Label lbl = new Label(shell_IsoTpsz, SWT.NONE);
		lbl.setFont(SharedColors.SYSTEM_FONT_9);
		lbl.setText(label);
		Text text = new Text(shell_IsoTpsz, SWT.BORDER);
		text.setFont(SharedColors.SYSTEM_FONT_9);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		text.setEditable(editable);
		return text;
	}

	/**
	 * Turns the displayed descriptions back into codes. For example, if "C-001" maps description
	 * "Dry" to its code, a type field showing "Dry" sends that code. A description missing from
	 * the table gives null.
	 */
	private HashMap<String, Object> keyMap() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("crntDt", new Date());
		map.put("cntrIsoCd", mainView.containerComp.getISO());
		map.put("cntrTpCd", mType.get(text_type.getText()));
		map.put("cntrSzCd", mSize.get(text_size.getText()));
		return map;
	}

	private void Init() {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("crntDt", new Date());
			map.put("clssTpCd", "C-001");
			// Class "C-001" supplies container types and "C-002" sizes; the same map is reused,
			// with only the class code changed between the two queries.
			ArrayList<CommonSystemCodeListDomain> codeLists = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
			for (CommonSystemCodeListDomain domain : codeLists) {
				mType.put(domain.getClssDesc(), domain.getClssCd());
			}
			map.put("clssTpCd", "C-002");
			codeLists = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
			for (CommonSystemCodeListDomain domain : codeLists) {
				mSize.put(domain.getClssDesc(), domain.getClssCd());
			}

			// The view must be open: the type (row) and size (column) come from its ISO grid.
			mainView = (ContainerType_SizeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.ContainerType_Size");
			// Index 0 of the selected cell is the type description (its row) and index 1 the size
			// description (its column), both from the view's ISO grid.
			String[] aGrid = mainView.containerComp.getSelectGrid(1);
			text_type.setText(aGrid[0]);
			text_size.setText(aGrid[1]);
			if (flag == 1) {
				text_isoTpsz.setText(mainView.containerComp.getCode(1));
			}
			// Lists every ISO type/size code kept for this ISO standard, type and size, so the
			// user can see the existing codes before saving.
			ArrayList<ISOTypeSizeDetailDomain> details = CodeManagerServer.getInstance().SelectISOTypeSizeDetail(keyMap());
			gridTableViewer.setInput(details);
			for (ISOTypeSizeDetailDomain detail : details) {
				// In update mode this finds the detail for the cell's code and shows its remark;
				// if several details match, the last one wins.
				if (detail.getISOCntrTpszCd() != null && detail.getISOCntrTpszCd().equals(text_isoTpsz.getText())) {
					text_remark.setText(detail.getDiffRmk() == null ? "" : detail.getDiffRmk());
				}
			}
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", new StringBuilder("The client system error has occurred. - [").append(e.toString()).append("]").toString(), "ERROR");
		}
	}

	/**
	 * A blank code stops the save with a warning. Otherwise the key map gets the code, the remark
	 * and the user. An insert must pass the duplicate count and a confirmation; an update needs
	 * only a confirmation.
	 */
	private void save() {
		try {
			if (text_isoTpsz.getText().trim().length() == 0) {
				MessageHandler.openMessage(window, "Check the Value  - [ ISO Container Type/Size ]", "[ ISO Container Type/Size ] - Please check the code value.", "WARN");
				text_isoTpsz.setFocus();
				return;
			}
			HashMap<String, Object> map = keyMap();
			map.put("isoCntrTpszCd", text_isoTpsz.getText());
			map.put("diffRmk", text_remark.getText());
			map.put("sysUser", Activator.getUSER());
			// The duplicate check applies to inserts only.
			if (flag == 0) {
				if (CodeManagerServer.getInstance().CheckISOTypeSize(map) > 0) {
					MessageHandler.openMessage(window, "Check the Value  - [ ISO Container Type/Size ]", "[ ISO Container Type/Size ] - The code was duplicated. Please check and enter it again.", "WARN");
					text_isoTpsz.setFocus();
					text_isoTpsz.selectAll();
					return;
				}
				if (!MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to add a ISO container type/size code?", "CONFIRM"))
					return;
				CodeManagerServer.getInstance().InsertISOTypeSize(map);
			} else {
				if (!MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to update a ISO container type/size code?", "CONFIRM"))
					return;
				// The update receives the same keys as an insert, plus the new code and remark.
				CodeManagerServer.getInstance().UpdateISOTypeSize(map);
			}
			// Closing disposes the shell, which ends the loop in `open`.
			shell_IsoTpsz.close();
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", new StringBuilder("The client system error has occurred. - [").append(e.toString()).append("]").toString(), "ERROR");
		}
	}
}
