/*
 * A borderless SWT dialog body for editing two server profiles, main and backed, each a host and
 * port kept in the plugin's preference store, with radio buttons choosing which one is active. The
 * constructor lays out every widget at fixed pixel bounds and then calls loadServerProfile to fill
 * the fields and set the enabled state from the store. Confirming the accept label calls
 * saveServerProfile, which writes the fields back along with URLs derived from the selected
 * profile, then asks three services to reconnect and closes the shell. The title label drags the
 * shell, using mx, my and moving, which its mouse listeners share.
 */
package com.evratia.client.plan.dialog.composite;

import static com.evratia.client.plan.SharedColors.SYSTEM_FONT_9;
import static com.evratia.client.plan.SharedColors.SYSTEM_FONT_9_B;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.config.ContextFactory;
import com.evratia.client.core.service.opti.OptiManagerServer;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.widget.ResourceManager;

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
	/**
	 * Bound to Display.getCurrent(), so the composite has to be built on the UI thread; the
	 * dispose listener below releases the toolkit along with the composite.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private Text text_M_IP			= null;
	private Text text_M_Port		= null;
	private Text text_B_IP			= null;
	private Text text_B_Port		= null;
	/**
	 * Pointer position inside the title label at mouse-down; the move handler measures drag
	 * distance from it while moving is true.
	 */
	protected int mx = 0;
	protected int my = 0;
	protected boolean moving = false;

	private Button  btnRadio_Main		= null;
	private Button 	btnRadio_Backed		= null;

	/**
	 * Read once when the field is set up; loadServerProfile and saveServerProfile both use this
	 * same store.
	 */
	private IPreferenceStore	store	= CorePlugin.getDefault().getPreferences();

	public ServerProfileComposite(Composite parent, int style) {
		super(parent, style);
		this.setFont(SYSTEM_FONT_9);
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);

		//TODO 화면 설정 --------------------------------------------------------------------------
		btnRadio_Main = new Button(this, SWT.RADIO);
		// SWT sends a selection event to both the newly selected and the deselected radio, so
		// either branch can run; both lead to the same state as the backed radio's listener: the
		// chosen profile's fields are enabled and its label is bold.
		btnRadio_Main.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnRadio_Main.getSelection()) {
					text_M_IP.setEnabled(true);
					text_M_Port.setEnabled(true);
					text_B_IP.setEnabled(false);
					text_B_Port.setEnabled(false);
					btnRadio_Main.setFont(SYSTEM_FONT_9_B);
					btnRadio_Backed.setFont(SYSTEM_FONT_9);
				} else {
					text_M_IP.setEnabled(false);
					text_M_Port.setEnabled(false);
					text_B_IP.setEnabled(true);
					text_B_Port.setEnabled(true);
					btnRadio_Main.setFont(SYSTEM_FONT_9);
					btnRadio_Backed.setFont(SYSTEM_FONT_9_B);
				}
			}
		});
		btnRadio_Main.setFont(SYSTEM_FONT_9);
		btnRadio_Main.setBounds(10, 35, 122, 16);
		toolkit.adapt(btnRadio_Main, true, true);
		btnRadio_Main.setText("Main Server");

		Label lblMainServerAddress = new Label(this, SWT.NONE);
		lblMainServerAddress.setFont(SYSTEM_FONT_9);
		lblMainServerAddress.setBounds(37, 50, 78, 30);
		toolkit.adapt(lblMainServerAddress, true, true);
		lblMainServerAddress.setText("Main Server\r\nAddress");

		Label label_Main2 = new Label(this, SWT.NONE);
		label_Main2.setFont(SYSTEM_FONT_9);
		label_Main2.setBounds(37, 89, 82, 15);
		toolkit.adapt(label_Main2, true, true);
		label_Main2.setText("Main Port");

		text_M_IP = new Text(this, SWT.BORDER);
		text_M_IP.setFont(SYSTEM_FONT_9);
		text_M_IP.setBounds(135, 53, 170, 21);
		// Up to 40 characters, enough for a host name or an IPv6 literal.
		text_M_IP.setTextLimit(40);
		toolkit.adapt(text_M_IP, true, true);

		text_M_Port = new Text(this, SWT.BORDER);
		// The initial disabled state is replaced when loadServerProfile runs at the end of the
		// constructor.
		text_M_Port.setEnabled(false);
		text_M_Port.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				// e.text holds only the inserted text, so a paste of "80a" is rejected whole;
				// deletions pass because an empty string matches the pattern.
				e.doit = e.text.matches("[\\d]*");
			}
		});

		text_M_Port.setFont(SYSTEM_FONT_9);
		text_M_Port.setBounds(135, 87, 170, 21);
		// Five digits at most, so typed values stay within 0 to 99999.
		text_M_Port.setTextLimit(5);
		toolkit.adapt(text_M_Port, true, true);

		btnRadio_Backed = new Button(this, SWT.RADIO);
		// Mirrors the main radio's listener, so the result is the same whichever radio fires the
		// event.
		btnRadio_Backed.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnRadio_Backed.getSelection()) {
					text_M_IP.setEnabled(false);
					text_M_Port.setEnabled(false);
					text_B_IP.setEnabled(true);
					text_B_Port.setEnabled(true);
					btnRadio_Main.setFont(SYSTEM_FONT_9);
					btnRadio_Backed.setFont(SYSTEM_FONT_9_B);
				} else {
					text_M_IP.setEnabled(true);
					text_M_Port.setEnabled(true);
					text_B_IP.setEnabled(false);
					text_B_Port.setEnabled(false);
					btnRadio_Main.setFont(SYSTEM_FONT_9_B);
					btnRadio_Backed.setFont(SYSTEM_FONT_9);
				}
			}
		});
		btnRadio_Backed.setFont(SYSTEM_FONT_9);
		btnRadio_Backed.setBounds(10, 119, 122, 16);
		toolkit.adapt(btnRadio_Backed, true, true);
		btnRadio_Backed.setText("Backed Server");

		Label lblBackedServerAddress = new Label(this, SWT.NONE);
		lblBackedServerAddress.setFont(SYSTEM_FONT_9);
		lblBackedServerAddress.setBounds(37, 140, 95, 30);
		toolkit.adapt(lblBackedServerAddress, true, true);
		lblBackedServerAddress.setText("Backed Server\r\nAddress");

		Label label_Backed2 = new Label(this, SWT.NONE);
		label_Backed2.setFont(SYSTEM_FONT_9);
		label_Backed2.setBounds(37, 177, 91, 15);
		toolkit.adapt(label_Backed2, true, true);
		label_Backed2.setText("Backed Port");

		text_B_IP = new Text(this, SWT.BORDER);
		text_B_IP.setFont(SYSTEM_FONT_9);
		text_B_IP.setBounds(135, 141, 170, 21);
		text_B_IP.setTextLimit(40);
		toolkit.adapt(text_B_IP, true, true);

		text_B_Port = new Text(this, SWT.BORDER);
		text_B_Port.setEnabled(false);
		text_B_Port.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d]*");
			}
		});

		text_B_Port.setFont(SYSTEM_FONT_9);
		text_B_Port.setBounds(135, 173, 170, 21);
		text_B_Port.setTextLimit(5);
		toolkit.adapt(text_B_Port, true, true);

		Label label_Accept = new Label(this, SWT.NONE);
		label_Accept.setFont(SYSTEM_FONT_9);
		label_Accept.setCursor(ResourceManager.getCursor(SWT.CURSOR_HAND));
		label_Accept.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/login/ServerProfileDilaog_accept.png"));
		label_Accept.setBounds(191, 219, 60, 21);
		label_Accept.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Cancelling the confirm changes nothing; on OK the store and system properties
				// are written before the reconnection calls run, and the shell closes last.
				if(MessageDialog.openConfirm(getShell(), "Save [Server ProFile]", "Do you want to Change the Settings?")){
					saveServerProfile();

					ContextFactory.getReConnection();
					PlanManagerServer.getReConnection();
					OptiManagerServer.getReConnection();

					getShell().close();
				}
			}
		});
		toolkit.adapt(label_Accept, true, true);

		Label label_Cancel = new Label(this, SWT.NONE);
		// Closes without saving, like the close label, so edits made in the fields are dropped.
		label_Cancel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				getShell().close();
			}
		});
		label_Cancel.setFont(SYSTEM_FONT_9);
		label_Cancel.setCursor(ResourceManager.getCursor(SWT.CURSOR_HAND));
		label_Cancel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/login/ServerProfileDilaog_cancel.png"));
		label_Cancel.setBounds(251, 219, 60, 21);
		toolkit.adapt(label_Cancel, true, true);

		Label label_close = new Label(this, SWT.NONE);
		// Sets the hand cursor again on every pointer move over the close icon.
		label_close.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				label_close.setCursor(ResourceManager.getCursor(SWT.CURSOR_HAND));
			}
		});
		label_close.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				getShell().close();
			}
		});
		label_close.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/login/ServerProfileDilaog_Title_x.png"));
		label_close.setFont(SYSTEM_FONT_9);
		label_close.setBounds(289, 1, 20, 20);
		toolkit.adapt(label_close, true, true);

		Label label_Title = new Label(this, SWT.CENTER);
		label_Title.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				label_Title.setCursor(ResourceManager.getCursor(SWT.CURSOR_ARROW));
				if (moving) {
					// e.x and e.y are relative to the label, which moves with the shell, so each
					// event shifts the shell by the pointer's offset from the press point:
					// pressing at x=100 and moving to x=110 shifts it 10 pixels right, putting the
					// pointer back near 100.
					getShell().setLocation(getShell().getLocation().x + e.x - mx, getShell().getLocation().y + e.y - my);
				}
			}
		});
		label_Title.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				getShell().setAlpha(255);
				moving = false;
			}
			@Override
			public void mouseDown(MouseEvent e) {
				// The shell goes semi-transparent while dragging; mouseUp restores full opacity
				// and ends the drag.
				getShell().setAlpha(130);
				moving = true;
				mx = e.x;
				my = e.y;
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		label_Title.setFont(SYSTEM_FONT_9);
		label_Title.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/login/ServerProfileDilaog_Title.png"));
		// The negative origin and 325-pixel width stretch the title image across the top edge,
		// forming the drag area.
		label_Title.setBounds(-2, -1, 325, 25);
		toolkit.adapt(label_Title, true, true);
		//TODO 화면 설정 끝 --------------------------------------------------------------------------

		loadServerProfile();

	}

	/**
	 * Copies the four stored strings into the fields, then sets the radio, enabled state and fonts
	 * from the stored selection.
	 */
	private void loadServerProfile() {
		text_M_IP.setText(store.getString("admin.first.host"));
		text_M_Port.setText(store.getString("admin.first.port"));

		text_B_IP.setText(store.getString("admin.second.host"));
		text_B_Port.setText(store.getString("admin.second.port"));

		String select = store.getString("admin.server.select");
		// Only "1" picks the main profile; any other value, including a missing key, picks the
		// backed one. setSelection sends no selection event, so the enabled state and fonts are
		// set here directly.
		if("1".equals(select)) {
			btnRadio_Main.setSelection(true);
			btnRadio_Backed.setSelection(false);
			text_M_IP.setEnabled(true);
			text_M_Port.setEnabled(true);
			text_B_IP.setEnabled(false);
			text_B_Port.setEnabled(false);
			btnRadio_Main.setFont(SYSTEM_FONT_9_B);
			btnRadio_Backed.setFont(SYSTEM_FONT_9);
		} else {
			btnRadio_Main.setSelection(false);
			btnRadio_Backed.setSelection(true);
			text_M_IP.setEnabled(false);
			text_M_Port.setEnabled(false);
			text_B_IP.setEnabled(true);
			text_B_Port.setEnabled(true);
			btnRadio_Main.setFont(SYSTEM_FONT_9);
			btnRadio_Backed.setFont(SYSTEM_FONT_9_B);
		}
	}

	/**
	 * Both profiles are saved whatever the selection; only the selected one feeds the derived
	 * values.
	 */
	private void saveServerProfile() {
		store.setValue("admin.first.host", text_M_IP.getText());
		store.setValue("admin.first.port", text_M_Port.getText());

		store.setValue("admin.second.host", text_B_IP.getText());
		store.setValue("admin.second.port", text_B_Port.getText());

		if (btnRadio_Main.getSelection()) {
			store.setValue("admin.server.select", "1");

			// The optimizer endpoint uses the selected host with a fixed port 5001 and ignores the
			// entered port.
			store.setValue("opti.first.host", text_M_IP.getText() + ":" + 5001);

			store.setValue("update.url",
					"http://" + store.getString("admin.first.host") + ":" + store.getString("admin.first.port")
							+ "/update/");

			// The file-sync URLs below read this property, so it must be set in both branches
			// before they run.
			System.setProperty("opus.server.host", store.getString("admin.first.host") + ":"
					+ store.getString("admin.first.port"));
		} else {
			store.setValue("admin.server.select", "2");

			store.setValue("opti.first.host", text_B_IP.getText() + ":" + 5001);

			store.setValue("update.url",
					"http://" + store.getString("admin.second.host") + ":" + store.getString("admin.second.port")
							+ "/update/");

			System.setProperty("opus.server.host", store.getString("admin.second.host") + ":"
					+ store.getString("admin.second.port"));
		}
		// Built from opus.server.host set just above; this key and filesync.http.general.url get
		// the same URL.
		store.setValue("filesync.http.general.url.hjs", "http://" + System.getProperty("opus.server.host") + "/file_sync/general");

		store.setValue("filesync.http.define.url", "http://" + System.getProperty("opus.server.host") + "/file_sync/define");

		store.setValue("filesync.http.general.url", "http://" + System.getProperty("opus.server.host") + "/file_sync/general");

		// Copies the value just written to the store, so it is always the selected host followed
		// by ":5001".
		System.setProperty("opti.server.host", store.getString("opti.first.host"));

	}
}
