/*
 * run offers ASC files, or any file, from the same directory preference as the XML open, and
 * delegates the rest to OpenAction.open with OPEN_ASC. fileNioFullBufferCopy is a separate static
 * file copy.
 */
package com.evratia.client.ceditor.actions;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.common.FileManager;
import com.evratia.client.ceditor.message.Messages;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Opens a bay plan in the ASC interface format, chosen in a file dialog, in a new BayPlanView.
 */
public class OpenAscAction extends Action {

	private static Logger log = Logger.getLogger(OpenAscAction.class);

	protected final IWorkbenchWindow window;

	public OpenAscAction(IWorkbenchWindow window) {
		super(Messages.OpenAscAction_0);
		this.window = window;
	}

	public void run() {
		IPreferenceStore store = Activator.getDefault().getPreferences();

		FileDialog dlg = new FileDialog(window.getShell(), SWT.OPEN);
		dlg.setFilterPath(store.getString("ceditor.xml.path"));
		dlg.setText(Messages.OpenAscAction_1);
		dlg.setFilterNames(new String[] { "ASC File (*.ASC)", "All Files (*.*)" });
		dlg.setFilterExtensions(new String[] { "*.ASC", "*.*" });
		if (dlg.open() == null) {
			return;
		}
		OpenAction.open(window, FileManager.OPEN_ASC, dlg.getFilterPath(), dlg.getFileName());
	}

	/**
	 * Copies the file source to target through one buffer that holds the whole file.
	 *
	 * @return whether the copy was made
	 */
	public static boolean fileNioFullBufferCopy(String source, String target) {
		// Try-with-resources closes both channels, and with them their streams, on success or
		// failure.
		try (FileChannel in = new FileInputStream(source).getChannel();
				FileChannel out = new FileOutputStream(target).getChannel()) {
			ByteBuffer buffer = ByteBuffer.allocate((int) in.size());
			in.read(buffer);
			// flip turns the filled buffer from writing to reading, so the write starts at
			// position 0 and ends at what was read.
			buffer.flip();
			// A channel write may take fewer bytes than remain, so it repeats until the buffer is
			// drained.
			while (buffer.hasRemaining()) {
				out.write(buffer);
			}
			return true;
		} catch (Exception e) {
			log.error(Messages.OpenAscAction_2 + " " + e);
			return false;
		}
	}
}
