/*
 * Runs a modal SWT shell listing the vessel's voyage calls fetched from the server, and returns
 * whether a CBF was made from one. loadSchedules fills the table and a parallel rows list, so a
 * table index picks the matching VVDListDomain. Create, or a default selection on a row, calls
 * create, which needs a selection and passes that row to createCbf. createCbf inserts the CBF,
 * builds its OpenScheduleDomain and shows the CBF editor cleared and loaded for it. Only success
 * closes the shell and sets the result.
 */
package com.evratia.client.cbf.ui.dialog;

import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.cbf.domain.VVDListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Makes a new CBF from a list: the voyage calls of the given schedule's vessel from 30 days back
 * to 7 days ahead (all lanes). The CBF of the chosen call is inserted on the server and opened,
 * empty, in the CBF editor, as NewCbfDialog does for a typed schedule.
 * open() returns TRUE when the CBF was made, FALSE when cancelled.
 */
public class NewCbfListDialog extends Dialog {

	private static Logger log = Logger.getLogger(NewCbfListDialog.class);

	/**
	 * Only its vessel code is used, as the vessel of the search.
	 */
	private final VslSchedule indicator;

	private Boolean result = Boolean.FALSE;

	private Shell shell;

	private Table table;

	/** The voyage rows ("P") of the search, in the table's order. */
	private ArrayList<VVDListDomain> rows = new ArrayList<VVDListDomain>();

	/**
	 * Formats the current time that is stamped as the new CBF's ETA and ETD.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public NewCbfListDialog(Shell parent, int style, VslSchedule indicator) {
		super(parent, style);
		setText("Create New CBF");
		this.indicator = indicator;
	}

	public Object open() {
		// The shell takes the style passed to the constructor, so its modality depends on the
		// caller.
		shell = new Shell(getParent(), getStyle());
		shell.setText(getText());
		shell.setLayout(new GridLayout(1, false));

		table = new Table(shell, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData gd_table = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd_table.heightHint = 300;
		table.setLayoutData(gd_table);
		new TableColumn(table, SWT.LEFT).setText("Vessel-Voyage-Dir-Port-Lane");
		new TableColumn(table, SWT.LEFT).setText("ETA ~ ETD");
		// Rows are loaded before the columns are packed, so the column widths fit their text.
		loadSchedules();
		for (TableColumn column : table.getColumns())
			column.pack();

		Composite buttons = new Composite(shell, SWT.NONE);
		buttons.setLayout(new GridLayout(2, true));
		buttons.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		Button btn_create = new Button(buttons, SWT.PUSH);
		btn_create.setText("Create");
		btn_create.setLayoutData(new GridData(70, SWT.DEFAULT));
		btn_create.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				create();
			}
		});
		// A default selection on a row (in SWT, a double-click or Enter) creates the CBF as the
		// Create button does.
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				create();
			}
		});
		Button btn_cancel = new Button(buttons, SWT.PUSH);
		btn_cancel.setText("Cancel");
		btn_cancel.setLayoutData(new GridData(70, SWT.DEFAULT));
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				shell.close();
			}
		});

		shell.pack();
		shell.open();
		Display display = getParent().getDisplay();
		// The caller blocks here until the shell is disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		return result;
	}

	private void loadSchedules() {
		try {
			Calendar cal = Calendar.getInstance();
			// cal first moves back 30 days for the from date, then forward 37 days from there for
			// the to date, so the to date lands 7 days after today.
			cal.add(Calendar.DATE, -30);
			Date from = cal.getTime();
			cal.add(Calendar.DATE, 37);
			Date to = cal.getTime();

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("vslCd", indicator.getVslCode());
			map.put("laneCd", "A");
			// Times are cut to the start of the first day and the end of the last day, so calls on
			// both end days fall inside the range.
			map.put("vpsEtaDt", new Date(from.getYear(), from.getMonth(), from.getDate(), 0, 0, 0));
			map.put("vpsEtdDt", new Date(to.getYear(), to.getMonth(), to.getDate(), 23, 59, 59));
			for (VVDListDomain domain : CbfManagerServer.getInstance().selectCbfSchedule(map)) {
				// the other rows are the CBFs already made for the voyage above them
				if (!"P".equals(domain.getGbn()))
					continue;
				// rows grows in step with the table items, so table index i always maps to
				// rows.get(i).
				rows.add(domain);
				TableItem item = new TableItem(table, SWT.NONE);
				item.setText(0, domain.getVsl_cd() + "-" + domain.getVoy_no() + "-" + domain.getDir_cd() + "-" + domain.getPort_cd() + "-" + domain.getLane_cd());
				item.setText(1, domain.getEta() + " ~ " + domain.getEtd());
			}
		} catch (Exception e) {
			// A failed search is only logged; the table stays empty or partly filled.
			log.error(e);
		}
	}

	private void create() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// An index of -1 means no row is selected.
		int index = table.getSelectionIndex();
		if (index == -1) {
			MessageHandler.openMessage(window, "CBF", "Select a schedule.", "WARN");
			return;
		}
		// On failure the dialog stays open for another pick.
		if (createCbf(window, rows.get(index))) {
			result = Boolean.TRUE;
			shell.close();
		}
	}

	/**
	 * Inserts the CBF of the voyage call and hands it to the editor. Returns false, with a
	 * message, when the server refuses.
	 */
	private boolean createCbf(IWorkbenchWindow window, VVDListDomain domain) {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("vslCd", domain.getVsl_cd());
			map.put("skdVoyNo", domain.getVoy_no());
			map.put("skdDirCd", domain.getDir_cd());
			map.put("polCd", domain.getPort_cd());
			map.put("laneCd", domain.getLane_cd());
			map.put("sysUser", Activator.getUSER());
			// The returned number feeds the name lookup below.
			String bkgFcastNo = CbfManagerServer.getInstance().InsertCbf(map);
			map.put("bkgFcastNo", bkgFcastNo);

			// Unlike NewCbfDialog, no base information is stored here, and a fresh schedule object
			// is always built.
			OpenScheduleDomain openSchedule = new OpenScheduleDomain();
			openSchedule.setBkgFcastNo(bkgFcastNo);
			openSchedule.setBkgFcastNm(CbfManagerServer.getInstance().SelectBKG_NM(map));
			openSchedule.setVslCd(domain.getVsl_cd());
			openSchedule.setSkdVoyNo(domain.getVoy_no());
			openSchedule.setSkdDirCd(domain.getDir_cd());
			openSchedule.setPolCd(domain.getPort_cd());
			openSchedule.setLaneCd(domain.getLane_cd());
			Date toDate = new Date();
			openSchedule.setVpsEtaDt(dateFormat.format(toDate));
			openSchedule.setVpsEtdDt(dateFormat.format(toDate));

			// The editor is shown first so findView returns it, and every part is cleared before
			// the new schedule is set.
			new ShowViewAction(window, "CBF Editor", CbfEditorView.ID, false).run();
			CbfEditorView view = (CbfEditorView) window.getActivePage().findView(CbfEditorView.ID);
			view.volumeComposite.ClearAll();
			view.composite_cbf.ClearAll();
			view.specialComposite.ClearAll();
			view.ClearAll();
			view.setOpenSchedule(openSchedule);
			view.setBkgFcastNo(bkgFcastNo);
			view.setComposite_seek(openSchedule);
			// the new CBF's grids, loaded as the CBF plan's new CBF loads them (an empty CBF shows the lane's
			// favorite PODs and operators)
			view.volumeComposite.Input_volume();
			// Loads each special cargo index from 0 to 7 in turn.
			for (int i = 0; i < 8; i++) view.specialComposite.SpecialCargoSelect(i);
			view.composite_cbf.setOpenSchedule(openSchedule);
			return true;
		} catch (Exception e) {
			// Logged and reported with the exception text; the dialog stays open.
			log.error(e);
			MessageHandler.openMessage(window, "CBF", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
			return false;
		}
	}
}
