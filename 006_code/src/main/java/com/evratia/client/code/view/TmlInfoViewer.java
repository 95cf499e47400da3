/*
 * Shows the terminal codes of one port in a table and lets the user search, add, change and delete
 * them. The port field and the search button both call refresh, which queries CodeManagerServer
 * with the port text and sets the result as the table input. The add and modify buttons open
 * TmlInfoInput, the delete button calls the server after a confirmation, and each of them reloads
 * the table afterwards. The add, modify and delete buttons are enabled only when the inherited
 * isCanUpdate flag is true. tableViewer and txtPort are created in createPartControl, which must
 * run before refresh or setFocus.
 */
package com.evratia.client.code.view;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.dialog.TmlInfoInput;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.TmlCodeListDomain;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * <p>Title: TmlInfoViewer View Class</p>
 * <p>Description: Terminal Code의 Main View: the terminals of a port (all ports when the port
 * is left empty); terminals are added and changed in TmlInfoInput.</p>
 */
public class TmlInfoViewer extends AbstractParentView {

	private static Logger log = Logger.getLogger(TmlInfoViewer.class);

	/** 코드 고유 ID */
	public static final String ID = "com.evratia.client.code.view.TmlInfoViewer";

	private TableViewer tableViewer;
	private Text txtPort;

	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setBackground(SharedColors.COLOR_WHITE);
		// Four columns hold the title, port label, port field and toolbar in one row. The table
		// below spans all four.
		container.setLayout(new GridLayout(4, false));

		Label lblTitle = new Label(container, SWT.NONE);
		lblTitle.setFont(SharedColors.SYSTEM_FONT_11_B);
		lblTitle.setBackground(SharedColors.COLOR_WHITE);
		lblTitle.setText("Terminal Code");

		Label lblPort = new Label(container, SWT.NONE);
		lblPort.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblPort.setBackground(SharedColors.COLOR_WHITE);
		lblPort.setText("Port");
		lblPort.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false));
		txtPort = new Text(container, SWT.BORDER);
		// Port codes are limited to five characters as they are typed.
		txtPort.setTextLimit(5);
		txtPort.setLayoutData(new GridData(60, SWT.DEFAULT));
		txtPort.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Enter in the port field runs the same search as the search button.
				if (e.keyCode == SWT.CR)
					refresh();
			}
		});

		ToolBar toolBar = new ToolBar(container, SWT.FLAT | SWT.RIGHT);
		toolBar.setBackground(SharedColors.COLOR_WHITE);
		// Search is always enabled. Add, modify and delete follow isCanUpdate.
		tool(toolBar, SharedColors.Img_search, "Search.", true).addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				refresh();
			}
		});
		tool(toolBar, SharedColors.Img_add, "Add New Value.", isCanUpdate).addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// A null domain opens the dialog with no terminal to edit, for a new one. The
				// table is reloaded once open returns.
				new TmlInfoInput(getSite().getShell(), null).open();
				refresh();
			}
		});
		tool(toolBar, SharedColors.Img_update, "Modify the Value.", isCanUpdate).addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The modify and delete buttons do nothing when no row is selected.
				TmlCodeListDomain tml = selected();
				if (tml == null)
					return;
				new TmlInfoInput(getSite().getShell(), tml).open();
				refresh();
			}
		});
		tool(toolBar, SharedColors.Img_del, "Delete the Value.", isCanUpdate).addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TmlCodeListDomain tml = selected();
				if (tml == null)
					return;
				if (MessageHandler.openMessageBtnEvent(getSite().getWorkbenchWindow(), "Code", "Do you want to delete a Terminal code?", "CONFIRM")) {
					try {
						// A failed delete is reported through error, and the refresh below still
						// runs, so the table shows what the server holds.
						CodeManagerServer.getInstance().deleteTerminalCd(tml);
					} catch (Exception ex) {
						error(ex);
					}
					refresh();
				}
			}
		});

		// SWT.SINGLE allows at most one selected row, so selected() reads the only one.
		tableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().setLinesVisible(true);
		tableViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
		// in the order of TmlLabelProvider's columns
		String[] heads = { "Port", "Terminal", "Terminal Name", "Alongside", "Depth(Channel)", "Depth(Berth)", "Draft(Normal)",
				"Draft(Max)", "Air Draft", "Berth Length", "Turning Basin", "Remark" };
		// Every column starts 90 pixels wide. The heads array must keep TmlLabelProvider's column
		// order, or the values appear under the wrong titles.
		for (String head : heads) {
			TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.NONE);
			column.getColumn().setText(head);
			column.getColumn().setWidth(90);
		}
		tableViewer.setLabelProvider(new TmlLabelProvider());
		tableViewer.setContentProvider(new ArrayContentProvider());
		// The first load runs with the port field still empty.
		refresh();
	}

	private ToolItem tool(ToolBar toolBar, org.eclipse.swt.graphics.Image image, String tip, boolean enabled) {
		ToolItem item = new ToolItem(toolBar, SWT.NONE);
		item.setImage(image);
		item.setToolTipText(tip);
		item.setEnabled(enabled);
		return item;
	}

	private TmlCodeListDomain selected() {
		// getFirstElement gives null for an empty selection, which the button handlers check for.
		return (TmlCodeListDomain) ((IStructuredSelection) tableViewer.getSelection()).getFirstElement();
	}

	/**
	 * Logs the exception and shows its toString text in an error message box.
	 */
	private void error(Exception e) {
		log.error(e);
		MessageHandler.openMessage(getSite().getWorkbenchWindow(), "Code", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
	}

	/** reads the terminals of the port again */
	public void refresh() {
		try {
			// The port is trimmed and upper-cased before the query, so " ab1 " searches "AB1". If
			// the query throws, the table keeps its previous input.
			tableViewer.setInput(CodeManagerServer.getInstance().selectTerminalCd(txtPort.getText().trim().toUpperCase()));
		} catch (Exception e) {
			error(e);
		}
	}

	public void setFocus() {
		// Focus goes to the port field so the user can type a port and press Enter.
		txtPort.setFocus();
	}
}
