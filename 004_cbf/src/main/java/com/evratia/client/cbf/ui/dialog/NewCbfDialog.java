/*
 * Builds its own modal SWT shell, runs an event loop until the shell closes, and returns whether a
 * CBF was made. The OK button calls createCbf, which checks the fields, inserts the CBF, stores
 * its base information and builds its OpenScheduleDomain. It then either resaves the open editor's
 * rows (save mode) or shows the CBF editor cleared and loaded for the new CBF. The shell closes
 * only when createCbf succeeds, so a blank field or a server error leaves the dialog open for
 * another try.
 */
package com.evratia.client.cbf.ui.dialog;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.cbf.domain.OpenScheduleDomain;

import java.text.SimpleDateFormat;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Makes a new CBF: the schedule (vessel, voyage, direction, POL, lane) and the CBF's base
 * information. The CBF is inserted on the server and opened, empty, in the CBF editor.
 * Opened by the editor's save for a CBF that has no base information yet (isSave), it shows the
 * schedule of the editor fixed, stores the CBF with the base information given and saves the
 * editor's rows again. open() returns TRUE when the CBF was made, FALSE when cancelled.
 */
public class NewCbfDialog extends Dialog {

	private static Logger log = Logger.getLogger(NewCbfDialog.class);

	/**
	 * True when opened from the editor's save; it locks the schedule fields and switches createCbf
	 * to resaving instead of opening the editor.
	 */
	private final boolean isSave;

	private final OpenScheduleDomain schedule;

	/**
	 * Stays FALSE unless OK succeeds; Cancel and the close box both leave it unchanged.
	 */
	private Boolean result = Boolean.FALSE;

	private Shell shell;

	private Text text_vessel;
	private Text text_voyage;
	private Text text_dir;
	private Text text_pol;
	private Text text_lane;
	private Text text_baseInfo;

	/**
	 * Used only to stamp the new CBF's ETA and ETD with the current time.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public NewCbfDialog(Shell parent) {
		// A plain new CBF, with editable schedule fields and nothing prefilled.
		this(parent, false, null);
	}

	public NewCbfDialog(Shell parent, boolean isSave, OpenScheduleDomain schedule) {
		super(parent, SWT.NONE);
		this.isSave = isSave;
		this.schedule = schedule;
	}

	public Object open() {
		shell = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setText("Create New CBF");
		shell.setLayout(new GridLayout(2, false));

		text_vessel = field("Vessel");
		text_voyage = field("Voyage");
		text_dir = field("Dir");
		text_pol = field("POL");
		text_lane = field("Lane");
		text_baseInfo = field("Base Information");
		// A null schedule part shows as blank instead of being passed to setText.
		if (schedule != null) {
			text_vessel.setText(schedule.getVslCd() == null ? "" : schedule.getVslCd());
			text_voyage.setText(schedule.getSkdVoyNo() == null ? "" : schedule.getSkdVoyNo());
			text_dir.setText(schedule.getSkdDirCd() == null ? "" : schedule.getSkdDirCd());
			text_pol.setText(schedule.getPolCd() == null ? "" : schedule.getPolCd());
			text_lane.setText(schedule.getLaneCd() == null ? "" : schedule.getLaneCd());
		}
		// the schedule of a CBF being saved stays as the editor holds it
		for (Text text : new Text[] { text_vessel, text_voyage, text_dir, text_pol, text_lane })
			text.setEditable(!isSave);

		Composite buttons = new Composite(shell, SWT.NONE);
		buttons.setLayout(new GridLayout(2, true));
		buttons.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 2, 1));
		Button btn_ok = new Button(buttons, SWT.PUSH);
		btn_ok.setText("OK");
		btn_ok.setLayoutData(new GridData(70, SWT.DEFAULT));
		btn_ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (createCbf()) {
					result = Boolean.TRUE;
					shell.close();
				}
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
		// Enter in a field presses OK.
		shell.setDefaultButton(btn_ok);

		shell.pack();
		shell.open();
		Display display = getParent().getDisplay();
		// Blocks the caller in this loop until the shell is disposed, so result is final when it
		// is returned.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		return result;
	}

	/**
	 * Adds a bold caption and a stretching text field as one row of the two-column grid, in call
	 * order.
	 */
	private Text field(String caption) {
		Label label = new Label(shell, SWT.NONE);
		label.setFont(SharedColors.SYSTEM_FONT_9_B);
		label.setText(caption);
		Text text = new Text(shell, SWT.BORDER);
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd.widthHint = 160;
		text.setLayoutData(gd);
		return text;
	}

	/**
	 * Inserts the CBF of the schedule with its base information and hands it to the editor.
	 * Returns false, with a message, when a field is blank or the server refuses.
	 */
	private boolean createCbf() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// Schedule codes are trimmed and upper-cased; the base information below is only trimmed
		// and keeps its case.
		String vslCd = text_vessel.getText().trim().toUpperCase();
		String voyNo = text_voyage.getText().trim().toUpperCase();
		String dirCd = text_dir.getText().trim().toUpperCase();
		String polCd = text_pol.getText().trim().toUpperCase();
		String laneCd = text_lane.getText().trim().toUpperCase();
		String baseInfo = text_baseInfo.getText().trim();
		// If any of the six fields is blank after trimming, this stops with a warning before any
		// server call.
		if (vslCd.length() == 0 || voyNo.length() == 0 || dirCd.length() == 0 || polCd.length() == 0
				|| laneCd.length() == 0 || baseInfo.length() == 0) {
			MessageHandler.openMessage(window, "CBF", "Input the schedule and the base information.", "WARN");
			return false;
		}
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("vslCd", vslCd);
			map.put("skdVoyNo", voyNo);
			map.put("skdDirCd", dirCd);
			map.put("polCd", polCd);
			map.put("laneCd", laneCd);
			map.put("sysUser", Activator.getUSER());
			// The server returns the new CBF's number, which the base information update and the
			// name lookup both need, so the insert must come first.
			String bkgFcastNo = CbfManagerServer.getInstance().InsertCbf(map);
			// The same map is reused and now also carries the number and the base description, for
			// both the update and SelectBKG_NM.
			map.put("bkgFcastNo", bkgFcastNo);
			map.put("baseDesc", baseInfo);
			CbfManagerServer.getInstance().updateCbfBaseInfo(map);

			// When a schedule was passed in, that same object is updated in place rather than
			// copied, so whoever holds it sees the new number, name and codes.
			OpenScheduleDomain openSchedule = schedule != null ? schedule : new OpenScheduleDomain();
			openSchedule.setBkgFcastNo(bkgFcastNo);
			openSchedule.setBkgFcastNm(CbfManagerServer.getInstance().SelectBKG_NM(map));
			openSchedule.setVslCd(vslCd);
			openSchedule.setSkdVoyNo(voyNo);
			openSchedule.setSkdDirCd(dirCd);
			openSchedule.setPolCd(polCd);
			openSchedule.setLaneCd(laneCd);

			// In save mode the editor is only looked up, not shown again, and its rows are resaved
			// under the new number with AllSave.
			if (isSave) {
				// the editor's rows are saved again, now under the CBF just made
				CbfEditorView view = (CbfEditorView) window.getActivePage().findView(CbfEditorView.ID);
				view.setBkgFcastNo(bkgFcastNo);
				view.setComposite_seek(openSchedule);
				view.specialComposite.AllSave("");
			} else {
				// A new CBF gets the current time, formatted as yyyy-MM-dd HH:mm:ss, as both its
				// ETA and its ETD.
				Date toDate = new Date();
				openSchedule.setVpsEtaDt(dateFormat.format(toDate));
				openSchedule.setVpsEtdDt(dateFormat.format(toDate));
				// The editor is shown before it is looked up, so findView returns it. Every part
				// is cleared before the new schedule is set, so no rows of a previous CBF remain.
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
			}
			return true;
		} catch (Exception e) {
			// Any failure, from the server calls or from the view, is logged and shown with the
			// exception text; the dialog stays open.
			log.error(e);
			MessageHandler.openMessage(window, "CBF", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
			return false;
		}
	}
}
