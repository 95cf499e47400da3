/*
 * Lists one user's option codes of group "P" in a five-column grid and lets only the Value column
 * be edited. The constructor builds the viewer, calls attachEditAction to set up how editing
 * starts and to create the two cell editors, adds the columns, then loads rows from the server
 * through GridDataInput. The vvd string passed in supplies the query keys, and update() runs the
 * same query again. Rows whose option type is BOOLEAN edit through a Y/N combo; every other row
 * edits through a text field.
 */
package com.evratia.client.opti.ui.view;

import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.opti.domain.UserOptionCodeDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.jface.gridviewer.GridViewerEditor;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ParamCodeCompo extends Composite {
	private static Logger log = Logger.getLogger(com.evratia.client.opti.ui.view.ParamCodeCompo.class);
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	private Hashtable<String, HashMap<String, Object>> SaveMap = new Hashtable<String, HashMap<String, Object>>();
	public GridTableViewer gridTableViewer;
	private String activekey = null;
	private TextCellEditor textEdit;
	private ComboBoxViewerCellEditor comboEdit;
	private String vvd;

	public ParamCodeCompo(Composite parent, int style, String vvd) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		this.vvd = vvd;
		gridTableViewer = new GridTableViewer(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		gridTableViewer.setUseHashlookup(true);

		Grid grid = gridTableViewer.getGrid();
		grid.setAutoHeight(true);
		grid.setHeaderVisible(true);

		// This has to run after the viewer exists, because it reads gridTableViewer. It also has
		// to run before any edit starts, because it creates textEdit and comboEdit, which
		// getCellEditor returns.
		attachEditAction();

		GridViewerColumn gridViewerColumn_0 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_0 = gridViewerColumn_0.getColumn();
		// A width of 0 hides the Code column but keeps it at index 0, so the visible columns keep
		// indexes 1 to 4.
		gridColumn_0.setWidth(0);
		gridColumn_0.setText("Code");

		GridViewerColumn gridViewerColumn_1 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_1 = gridViewerColumn_1.getColumn();
		gridColumn_1.setWidth(400);
		gridColumn_1.setText("Name");

		GridViewerColumn gridViewerColumn_2 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_2 = gridViewerColumn_2.getColumn();
		gridColumn_2.setWidth(100);
		gridColumn_2.setText("Value Type");

		GridViewerColumn gridViewerColumn_3 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_3 = gridViewerColumn_3.getColumn();
		gridColumn_3.setWidth(100);
		gridColumn_3.setText("Default");

		GridViewerColumn gridViewerColumn_4 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		gridViewerColumn_4.setEditingSupport(new EditingSupport(gridTableViewer) {
			protected void setValue(Object element, Object value) {
				UserOptionCodeDomain domain = (UserOptionCodeDomain) element;
				try {
					// Only the stored value is trimmed before comparing. A null stored value is
					// always replaced by the entered value.
					if (domain.getOptVal() == null || !domain.getOptVal().trim().equals(value)) {
						domain.setOptVal((String) value);
						gridTableViewer.update(domain, null);
					}

					// After a value is written, the cell selection moves to the same column one
					// row down, that row gets the focus, and the view scrolls by one row. For
					// example, after editing the cell at column 4, row 3, the cell at column 4,
					// row 4 is selected. Any exception in this step, such as from an empty
					// selection array, is caught and ignored, so the value written above is kept.
					Point CurrentItem = gridTableViewer.getGrid().getCellSelection()[0];
					int CurrentIndex = gridTableViewer.getGrid().getSelectionIndex();
					gridTableViewer.getGrid().setCellSelection(new Point(CurrentItem.x, CurrentIndex + 1));
					gridTableViewer.getGrid().setFocusItem(gridTableViewer.getGrid().getSelection()[0]);
					gridTableViewer.getGrid().setTopIndex(gridTableViewer.getGrid().getTopIndex() + 1);
					gridTableViewer.getGrid().setFocusColumn(gridTableViewer.getGrid().getColumn(gridTableViewer.getGrid().getCellSelection()[0].x));
				} catch (Exception e) {
				}
			}

			protected Object getValue(Object element) {
				return ((UserOptionCodeDomain) element).getOptVal();
			}

			protected CellEditor getCellEditor(Object element) {
				UserOptionCodeDomain domain = (UserOptionCodeDomain) element;
				// The constant comes first in the comparison, so a null option type does not throw
				// and gets the text editor.
				if ("BOOLEAN".equals(domain.getOptTp())) {
					return comboEdit;
				}

				return textEdit;
			}

			protected boolean canEdit(Object element) {
				return true;
			}
		});
		GridColumn gridColumn_4 = gridViewerColumn_4.getColumn();
		gridColumn_4.setWidth(100);
		gridColumn_4.setText("Value");

		gridTableViewer.setContentProvider(new ArrayContentProvider());
		gridTableViewer.setLabelProvider(new OptionCodeCompoLabelProvider());
		gridTableViewer.setInput(GridDataInput());

	}

	private void attachEditAction() {

		ColumnViewerEditorActivationStrategy actSupport = new ColumnViewerEditorActivationStrategy(gridTableViewer) {
			@Override
			protected boolean isEditorActivationEvent(ColumnViewerEditorActivationEvent event) {

				// 편집을 시작할 이벤트 종류 판별 (eventType 1 은 숫자 관련 문자일 때만 허용)
				if ((event.eventType == 5)
						|| (event.eventType == 3)
						|| ((event.eventType == 1) && (String.valueOf(event.character).matches("[\\d.-]*")))
						|| (event.eventType == 4)) {
					// Editing starts for four event types; for type 1 the typed character must
					// also be a digit, '.' or '-'.
					return true;
				}
				return false;
			}
		};

		GridViewerEditor.create(gridTableViewer, actSupport, 58);
		gridTableViewer.getGrid().setCellSelectionEnabled(true);

		textEdit = new TextCellEditor(gridTableViewer.getGrid(), SWT.CENTER);

		// combo
		comboEdit = new ComboBoxViewerCellEditor(gridTableViewer.getGrid(), SWT.READ_ONLY);
		comboEdit.setLabelProvider(new LabelProvider());
		comboEdit.setContenProvider(new ArrayContentProvider());
		comboEdit.setInput(new String[] { "Y", "N" });

		((Text) textEdit.getControl()).addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
			}
		});
		// 포커스 들어올때
		((Text) textEdit.getControl()).addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
				// A pending key is used only once: it must be non-null and must not trim to "." or
				// "-". It becomes the editor text with the caret after the first character, and is
				// then cleared.
				if (activekey != null && !".".equals(activekey.trim()) && !"-".equals(activekey.trim())) {
					((Text) textEdit.getControl()).setText(activekey);
					((Text) textEdit.getControl()).setSelection(1, 1);
					activekey = null;
				}
			}

			@Override
			public void focusLost(FocusEvent e) {
			}
		});
	}

	public Object GridDataInput() {

		ArrayList<UserOptionCodeDomain> userOptionCodeDomain = null;
		HashMap<String, Object> inparam = null;
		// vvd must hold at least four parts separated by "-", or the indexing below throws outside
		// the try and the exception reaches the caller. For example, "U-V-P-D" gives usrId U,
		// vslCd V, portCd P and dirCd D, and any parts after the fourth are ignored.
		String[] buff = vvd.split("-");
		inparam = new HashMap<String, Object>();

		inparam.put("usrId", buff[0]);
		inparam.put("vslCd", buff[1]);
		inparam.put("portCd", buff[2]);
		inparam.put("dirCd", buff[3]);
		inparam.put("optGrp", "P");

		try {
			userOptionCodeDomain = ModelManagerServer.getInstance().selectUserOptionCodeList(inparam);
			System.out.println("selectUserOptionCodeList Success!");

			return userOptionCodeDomain;

		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", "System Error - [" + e.toString() + "]", "ERROR");
			return null;
		}
	}

	/**
	 * An empty body here allows this Composite subclass to be created; SWT's default check rejects
	 * subclasses made outside SWT.
	 */
	@Override
	protected void checkSubclass() {
	}

	/**
	 * Sends the same query again and replaces the viewer input with the newly returned list.
	 */
	public void update() {
		gridTableViewer.setInput(GridDataInput());
	}

}
