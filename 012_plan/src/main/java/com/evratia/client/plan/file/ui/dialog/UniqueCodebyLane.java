/*
 * Shows two read-only tables side by side, one for favorite port codes and one for favorite
 * operator codes, each with a Code and a Name column. Both lists come from DataHelper when the
 * dialog object is created. They are handed to JFace table viewers that share one content provider
 * class and one label provider class. The label provider picks text and cell colors by the
 * element's type, so either table can show port entries or lane favorite entries. The only button
 * is OK, which closes the dialog.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.PortDomainListDomain;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Dialog listing the favorite port and operator codes.
 */
public class UniqueCodebyLane extends Dialog {

	private TableViewer tvPort;
	private TableViewer tvOper;
	private Table operTable;
	private Table table;

	/**
	 * Field initializers run during construction, so both lists are fetched before the dialog
	 * opens and are not refreshed while it is shown.
	 */
	private ArrayList favorPortModel = DataHelper.getPods();
	private ArrayList favorOperModel = DataHelper.getOprs();

	public UniqueCodebyLane(Shell parentShell) {
		super(parentShell);
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// With no layout manager, every group and table is placed by the fixed bounds below, which
		// are sized for the 400 by 500 initial window.
		container.setLayout(null);

		Group portCodeGroup = new Group(container, SWT.NONE);
		portCodeGroup.setBounds(5, 10, 181, 413);
		portCodeGroup.setText("Port");
		tvPort = new TableViewer(portCodeGroup, SWT.CENTER | SWT.FULL_SELECTION | SWT.BORDER);
		table = tvPort.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setBounds(10, 22, 160, 381);
		table.setFont(SharedColors.SYSTEM_FONT_9);

		TableColumn tc;
		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Code");
		// The packed width is replaced right away by a fixed width: 50 for Code and 100 for Name.
		table.getColumn(0).pack();
		table.getColumn(0).setWidth(50);
		tc = new TableColumn(table, SWT.LEFT);
		tc.setText("Name");
		table.getColumn(1).pack();
		table.getColumn(1).setWidth(100);

		tvPort.setContentProvider(new CodeContentProvider());
		tvPort.setLabelProvider(new SingleLabelProvider());

		// Set after both providers, because the viewer needs its content provider in place before
		// it can take input.
		tvPort.setInput(favorPortModel);

		Group operCodeGroup = new Group(container, SWT.NONE);
		operCodeGroup.setBounds(192, 10, 192, 413);
		operCodeGroup.setText("Operator");
		tvOper = new TableViewer(operCodeGroup, SWT.CENTER | SWT.FULL_SELECTION | SWT.BORDER);
		operTable = tvOper.getTable();
		operTable.setLinesVisible(true);
		operTable.setHeaderVisible(true);
		operTable.setBounds(10, 23, 172, 380);
		operTable.setFont(SharedColors.SYSTEM_FONT_9);

		tc = new TableColumn(operTable, SWT.CENTER);
		tc.setText("Code");
		operTable.getColumn(0).pack();
		operTable.getColumn(0).setWidth(50);
		tc = new TableColumn(operTable, SWT.LEFT);
		tc.setText("Name");
		operTable.getColumn(1).pack();
		operTable.getColumn(1).setWidth(100);

		tvOper.setContentProvider(new CodeContentProvider());
		tvOper.setLabelProvider(new SingleLabelProvider());

		tvOper.setInput(favorOperModel);

		return container;
	}

	/**
	 * Turns an ArrayList input into the rows of the table; any other input, including null, gives
	 * an empty table.
	 */
	class CodeContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {

			if (inputElement instanceof ArrayList) {
				return ((ArrayList) inputElement).toArray();
			}
			return new Object[0];
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer,
				Object oldInput, Object newInput) {
		}
	}

	/**
	 * Column 0 shows the code and column 1 the name. For a PortDomainListDomain these are the port
	 * code and the port name. For a LaneFavoriteListDomain they are the favorite code and the
	 * operator name. Elements of other types, and columns past 1, get null text, and only column 0
	 * is colored.
	 */
	class SingleLabelProvider extends LabelProvider implements ITableLabelProvider,
			ITableColorProvider {

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			switch (columnIndex) {
			case 0:
				if (element instanceof PortDomainListDomain) {
					PortDomainListDomain code = (PortDomainListDomain) element;
					return code.getPortCd();
				} else if (element instanceof LaneFavoriteListDomain) {
					LaneFavoriteListDomain code = (LaneFavoriteListDomain) element;
					return code.getFavoriteCd();
				}
				break;
			case 1:
				if (element instanceof PortDomainListDomain) {
					PortDomainListDomain code = (PortDomainListDomain) element;
					return code.getPortNm();
				} else if (element instanceof LaneFavoriteListDomain) {
					LaneFavoriteListDomain code = (LaneFavoriteListDomain) element;
					return code.getOprNm();
				}
				break;
			}

			return null;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang.Object, int)
		 */
		public Color getBackground(Object element, int columnIndex) {
			// Only column 0 of a known element type reads a color; every other cell gets null,
			// which leaves the table's default background.
			String color = "";
			switch (columnIndex) {
			case 0:
				if (element instanceof PortDomainListDomain) {
					PortDomainListDomain code = (PortDomainListDomain) element;
					color = code.getBgColrCtnt();
				} else if (element instanceof LaneFavoriteListDomain) {
					LaneFavoriteListDomain code = (LaneFavoriteListDomain) element;
					color = code.getBgColrCtnt();
				}
				break;
			}

			// A non-empty color text from the element is turned into a Color by ColorConverter; a
			// null or empty one gives null and the default color.
			if (!NullChecker.isNullOrEmpty(color)) {
				return ColorConverter.toColor(color);
			}
			return null;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object, int)
		 */
		public Color getForeground(Object element, int columnIndex) {
			// Mirrors getBackground for the text color: only column 0 of a port entry or lane
			// favorite entry can get a non-default foreground.
			String color = "";
			switch (columnIndex) {
			case 0:
				if (element instanceof PortDomainListDomain) {
					PortDomainListDomain code = (PortDomainListDomain) element;
					color = code.getFrgrndColrCtnt();
				} else if (element instanceof LaneFavoriteListDomain) {
					LaneFavoriteListDomain code = (LaneFavoriteListDomain) element;
					color = code.getFrgrndColrCtnt();
				}
				break;
			}

			if (!NullChecker.isNullOrEmpty(color)) {
				return ColorConverter.toColor(color);
			}
			return null;
		}
	}

	/**
	 * OK is the only button and is not made the default button.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, false);

	}

	protected Point getInitialSize() {
		return new Point(400, 500);
	}

	/**
	 * OK closes the dialog directly, since there is no input to read back.
	 */
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			close();
			return;
		}
		super.buttonPressed(buttonId);
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Favorite Code");
	}

}
