/*
 * Edits two server endpoints, a main and a backup host and port, kept in the plugin preference
 * store, and lets the user pick which one is active. The constructor lays out every widget at
 * fixed pixel bounds, adapts each to a FormToolkit, and then calls loadServerProfile to fill the
 * fields and set the radio and enabled state from the store. The two radio listeners enable the
 * chosen pair of text fields, disable the other pair and bold the chosen radio. The accept image
 * asks for confirmation, writes the fields back through saveServerProfile, calls the reconnection
 * methods on ContextFactory and PlanManagerServer, then closes the shell. The title image drags
 * the whole shell.
 */
package com.evratia.client.ceditor.splashHandlers.dialog.composite;

import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.config.ContextFactory;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ServerProfileComposite extends Composite {
	private final FormToolkit toolkit;
	private Text text_M_IP = null;
	private Text text_M_Port = null;
	private Text text_B_IP = null;
	private Text text_B_Port = null;

	/**
	 * Pointer position inside the title label at mouse down; the drag handler measures every later
	 * move against it while moving is true.
	 */
	protected int mx = 0;
	protected int my = 0;
	protected boolean moving = false;

	private Button btnRadio_Main = null;
	private Button btnRadio_Backed = null;

	/**
	 * Read once when the composite is built; loadServerProfile and saveServerProfile both use this
	 * instance.
	 */
	private final IPreferenceStore store = CorePlugin.getDefault().getPreferences();

	public ServerProfileComposite(Composite parent, int style) {
		super(parent, style);
		// Display.getCurrent() is only non-null on the UI thread, so the composite must be built
		// there; the toolkit is disposed together with the composite by the listener below.
		toolkit = new FormToolkit(Display.getCurrent());
		this.setFont(SharedColors.SYSTEM_FONT_9);
		this.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				ServerProfileComposite.this.toolkit.dispose();
			}
		});
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);

		btnRadio_Main = new Button(this, SWT.RADIO);
		btnRadio_Main.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// When one SWT radio in a group is chosen, both the deselected and the newly
				// selected button get a selection event, so both listeners run. Each handles both
				// branches, and in both the main fields end up enabled exactly when the main radio
				// is selected.
				if (btnRadio_Main.getSelection()) {
					text_M_IP.setEnabled(true);
					text_M_Port.setEnabled(true);
					text_B_IP.setEnabled(false);
					text_B_Port.setEnabled(false);
					btnRadio_Main.setFont(SharedColors.SYSTEM_FONT_9_B);
					btnRadio_Backed.setFont(SharedColors.SYSTEM_FONT_9);
				} else {
					text_M_IP.setEnabled(false);
					text_M_Port.setEnabled(false);
					text_B_IP.setEnabled(true);
					text_B_Port.setEnabled(true);
					btnRadio_Main.setFont(SharedColors.SYSTEM_FONT_9);
					btnRadio_Backed.setFont(SharedColors.SYSTEM_FONT_9_B);
				}
			}
		});
		btnRadio_Main.setFont(SharedColors.SYSTEM_FONT_9);
		btnRadio_Main.setBounds(10, 35, 122, 16);
		toolkit.adapt(btnRadio_Main, true, true);
		btnRadio_Main.setText("Main Server");

		final Label label_Main1 = new Label(this, SWT.NONE);
		label_Main1.setFont(SharedColors.SYSTEM_FONT_9);
		label_Main1.setBounds(37, 57, 78, 15);
		toolkit.adapt(label_Main1, true, true);
		label_Main1.setText("Main Server IP");

		final Label label_Main2 = new Label(this, SWT.NONE);
		label_Main2.setFont(SharedColors.SYSTEM_FONT_9);
		label_Main2.setBounds(37, 89, 82, 15);
		toolkit.adapt(label_Main2, true, true);
		label_Main2.setText("Main Port");

		text_M_IP = new Text(this, SWT.BORDER);
		text_M_IP.setFont(SharedColors.SYSTEM_FONT_9);
		text_M_IP.setBounds(135, 53, 170, 21);
		toolkit.adapt(text_M_IP, true, true);

		text_M_Port = new Text(this, SWT.BORDER);
		text_M_Port.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				// e.text is only the inserted text, so deleting (an empty string) passes, while a
				// paste such as "80a" is rejected as a whole rather than trimmed.
				e.doit = e.text.matches("[\\d]*");
			}
		});
		text_M_Port.setFont(SharedColors.SYSTEM_FONT_9);
		text_M_Port.setBounds(135, 87, 170, 21);
		// Together with the digit filter, the port can hold at most five digits.
		text_M_Port.setTextLimit(5);
		toolkit.adapt(text_M_Port, true, true);

		btnRadio_Backed = new Button(this, SWT.RADIO);
		btnRadio_Backed.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Mirror of the main radio listener, so the state is the same whichever button's
				// event arrives last.
				if (btnRadio_Backed.getSelection()) {
					text_M_IP.setEnabled(false);
					text_M_Port.setEnabled(false);
					text_B_IP.setEnabled(true);
					text_B_Port.setEnabled(true);
					btnRadio_Main.setFont(SharedColors.SYSTEM_FONT_9);
					btnRadio_Backed.setFont(SharedColors.SYSTEM_FONT_9_B);
				} else {
					text_M_IP.setEnabled(true);
					text_M_Port.setEnabled(true);
					text_B_IP.setEnabled(false);
					text_B_Port.setEnabled(false);
					btnRadio_Main.setFont(SharedColors.SYSTEM_FONT_9_B);
					btnRadio_Backed.setFont(SharedColors.SYSTEM_FONT_9);
				}
			}
		});
		btnRadio_Backed.setFont(SharedColors.SYSTEM_FONT_9);
		btnRadio_Backed.setBounds(10, 119, 122, 16);
		toolkit.adapt(btnRadio_Backed, true, true);
		btnRadio_Backed.setText("Backed Server");

		final Label label_Backed1 = new Label(this, SWT.NONE);
		label_Backed1.setFont(SharedColors.SYSTEM_FONT_9);
		label_Backed1.setBounds(37, 145, 95, 15);
		toolkit.adapt(label_Backed1, true, true);
		label_Backed1.setText("Backed Server IP");

		final Label label_Backed2 = new Label(this, SWT.NONE);
		label_Backed2.setFont(SharedColors.SYSTEM_FONT_9);
		label_Backed2.setBounds(37, 177, 91, 15);
		toolkit.adapt(label_Backed2, true, true);
		label_Backed2.setText("Backed Port");

		text_B_IP = new Text(this, SWT.BORDER);
		text_B_IP.setFont(SharedColors.SYSTEM_FONT_9);
		text_B_IP.setBounds(135, 141, 170, 21);
		// Caps the backup host at 20 characters; the main host field sets no limit.
		text_B_IP.setTextLimit(20);
		toolkit.adapt(text_B_IP, true, true);

		text_B_Port = new Text(this, SWT.BORDER);
		text_B_Port.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d]*");
			}
		});
		text_B_Port.setFont(SharedColors.SYSTEM_FONT_9);
		text_B_Port.setBounds(135, 173, 170, 21);
		text_B_Port.setTextLimit(5);
		toolkit.adapt(text_B_Port, true, true);

		final Label label_Accept = new Label(this, SWT.NONE);
		label_Accept.setFont(SharedColors.SYSTEM_FONT_9);
		label_Accept
				.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/login/ServerProfileDilaog_accept.png"));
		label_Accept.setBounds(191, 219, 60, 21);
		/********************
		 * 저장버튼
		 ********************/
		label_Accept.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// openConfirm returns true only when the user confirms; on cancel nothing is saved
				// and the shell stays open.
				if (MessageDialog.openConfirm(getShell(), "Save [Server ProFile]", "Do you want to Change the Settings?")) {
					// Saving runs first, so the store and the opus.server.host system property
					// already hold the new values when the two reconnection calls run.
					saveServerProfile();
					ContextFactory.getReConnection(); // ContextFactory reConnection
					PlanManagerServer.getReConnection(); // PlanManagerServie reConnection
					getShell().close();
				}
			}
		});
		toolkit.adapt(label_Accept, true, true);

		final Label label_Cancel = new Label(this, SWT.NONE);
		label_Cancel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Closes the shell without saving, the same as the title close image.
				getShell().close();
			}
		});
		label_Cancel.setFont(SharedColors.SYSTEM_FONT_9);
		label_Cancel
				.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/login/ServerProfileDilaog_cancel.png"));
		label_Cancel.setBounds(251, 219, 60, 21);
		toolkit.adapt(label_Cancel, true, true);

		/*******************************
		 * 닫기 마우스커서
		 *******************************/
		final Label label_close = new Label(this, SWT.NONE);
		label_close.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				// Shows a hand cursor while the pointer is over the close image.
				label_close.setCursor(SWTResourceManager.getCursor(SWT.CURSOR_HAND));
			}
		});
		label_close.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				getShell().close();
			}
		});
		label_close.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/login/ServerProfileDilaog_Title_x.png"));
		label_close.setFont(SharedColors.SYSTEM_FONT_9);
		label_close.setBounds(289, 1, 20, 20);
		toolkit.adapt(label_close, true, true);

		final Label label_Title = new Label(this, SWT.CENTER);

		label_Title.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				// Resets the cursor to an arrow, in case the pointer arrives from the close image.
				label_Title.setCursor(SWTResourceManager.getCursor(SWT.CURSOR_ARROW));

				/*******
				 * 서버프로파일 드래그
				 *******/
				if (moving) {
					// e.x and e.y are relative to the label, which moves with the shell, so the
					// difference from mx and my is the step since the last event. Example: shell
					// at (100,50), mouse down at (40,10), move reported at (55,12) gives a new
					// location of (115,52).
					getShell().setLocation(getShell().getLocation().x + e.x - mx, getShell().getLocation().y + e.y - my);
				}
			}
		});
		label_Title.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				// Restores full opacity and ends the drag. If the release is not delivered to this
				// label, moving stays true until the next mouse up here.
				getShell().setAlpha(255);
				moving = false;
			}

			@Override
			public void mouseDown(MouseEvent e) {
				// Makes the shell partly transparent while dragging and records the grab point
				// used by the move handler.
				getShell().setAlpha(130);
				moving = true;
				mx = e.x;
				my = e.y;

			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}

		});
		label_Title.setFont(SharedColors.SYSTEM_FONT_9);
		label_Title.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/login/ServerProfileDilaog_Title.png"));
		// Spans the top strip of the composite, so a drag can start anywhere along the title bar.
		label_Title.setBounds(-2, -1, 325, 25);
		toolkit.adapt(label_Title, true, true);

		// Must come last, because loadServerProfile dereferences every text field and radio
		// created above.
		loadServerProfile();
	}

	/***
	 * <pre>
	 * 저장된 서버프로파일값 가져오기
	 * </pre>
	 */
	private void loadServerProfile() {
		// Port values pass through the digit verify listeners set on the port fields.
		text_M_IP.setText(store.getString("admin.first.host"));
		text_M_Port.setText(store.getString("admin.first.port"));
		text_B_IP.setText(store.getString("admin.second.host"));
		text_B_Port.setText(store.getString("admin.second.port"));
		final String select = store.getString("admin.server.select");

		// Any value other than "1", including an absent key, selects the backup server. This
		// branch repeats the state the radio listeners set, because setSelection does not fire
		// their selection events.
		if ("1".equals(select)) {
			btnRadio_Main.setSelection(true);
			btnRadio_Backed.setSelection(false);
			text_M_IP.setEnabled(true);
			text_M_Port.setEnabled(true);
			text_B_IP.setEnabled(false);
			text_B_Port.setEnabled(false);
			btnRadio_Main.setFont(SharedColors.SYSTEM_FONT_9_B);
			btnRadio_Backed.setFont(SharedColors.SYSTEM_FONT_9);
		} else {
			btnRadio_Main.setSelection(false);
			btnRadio_Backed.setSelection(true);
			text_M_IP.setEnabled(false);
			text_M_Port.setEnabled(false);
			text_B_IP.setEnabled(true);
			text_B_Port.setEnabled(true);
			btnRadio_Main.setFont(SharedColors.SYSTEM_FONT_9);
			btnRadio_Backed.setFont(SharedColors.SYSTEM_FONT_9_B);
		}
	}

	/***
	 * <pre>
	 * 서버프로파일값 저장
	 * </pre>
	 */
	private void saveServerProfile() {
		// Field text is stored as typed, with no check of host format or port range; empty fields
		// are saved as empty strings.
		store.setValue("admin.first.host", text_M_IP.getText());
		store.setValue("admin.first.port", text_M_Port.getText());
		store.setValue("admin.second.host", text_B_IP.getText());
		store.setValue("admin.second.port", text_B_Port.getText());
		if (btnRadio_Main.getSelection()) {
			store.setValue("admin.server.select", "1"); // 1 : 메인서버
			// 메인 서버 설정 일때 opus.server.host 설정
			System.setProperty("opus.server.host",
					store.getString("admin.first.host") + ":" + store.getString("admin.first.port"));
		} else {
			// Any state other than the main radio being selected lands here, matching
			// loadServerProfile, which treats anything but "1" as the backup server.
			store.setValue("admin.server.select", "2"); // 2 : 백업서버
			// 백업 서버 설정 일때 opus.server.host 설정
			System.setProperty("opus.server.host",
					store.getString("admin.second.host") + ":" + store.getString("admin.second.port"));
		}
	}
}
