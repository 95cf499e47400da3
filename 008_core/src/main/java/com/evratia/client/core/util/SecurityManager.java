/*
 * Enforces a HASP lock key for the client. A lazily created singleton logs in with a fixed vendor
 * code to test whether the key is present. A background timer repeats that test and shows an error
 * dialog on the UI thread when the key is missing. Once stopCheckLockKey cancels the timer,
 * checking cannot be restarted on this instance.
 */
package com.evratia.client.core.util;

import Aladdin.Hasp;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class SecurityManager {
	
	private static SecurityManager securityManager;
	private String vendorCode;
	private Hasp hasp;
	private long feature = 0;
	private Timer timer;
	
	private SecurityManager() {
		initVendorCode();
		timer = new Timer();
		hasp = new Hasp(feature);
	}
	
	private void initVendorCode() {
		vendorCode = "i5yqWNBT1D5Y/QcROJoYbQFdqRK1cvXisaTzpyCAtW27qCE0Nt5MGomIrFKfsFtiyBDHd80B8aDcY3IBrweItMQEXqLunbjGnPPEcfY3DVjFsOvvCupZ4l4hEaxhQE3COEn6l+0AXg7MEh6JycOgeJGcimdiUh/Lz8+eJWdqFXrCgtuYchAKb1lSARUMDeYAxA/xQyfcb7HEg84HKR0ys1WWT9ulyZ+yQwK4NYWJ+BNcjWkHDfrjJCX/lWVrglrxu4mWW3YK66y+xoqiBo3BUX+U7ykneQSEneDcBzerCAaOdjO0lfCLIa7JJ111/B65yFvufWx4k/dOlldE2I9X87Wgf3+RUePPUsphY/+tDazhUz9CCEwOF9Wi35N1mco79ok08hjYw7Zcw4OZrve6LsmKFh8iAt9H6xRKMtGC407XbQ6jlJ2aCtJf5qQt72lDilx7rmQyOj0m7IBi4xK/d6TK2+ANlVDVg4HaugXJym1VvVyQmXfC2FJwqBiCmGeNiRk3HQ/0d9/wNDJs4gMqGgoQnwGh6tJ05aVK5kUJNRzrNHLyBZPsKGjQYOWumKdYzfyGGZWLoAiGhf46OdytZ2AoySHl8ILDyvvqpW/S3iaAEAqXDXBue6tEz/vqa56/y2o7CBRpPFC8msQBWzKRa1RPdPIJVvgKPQ4iA8pzeUTyLwoPmTJMazo6SKBDfbOHPCyApw1HXYX7sLFurQEIaq0iDe/2H8R8hhl0RtEgzrU7L11B8Mszsb/3WCCnQMJtOUm6Lop+NbJKJVHyV7+zypIf/oDlAinSb28tzx0lNTpsjD2F0LZ0s26auhwoI6Y1k6KmxjtBDd/WY2TTy93Zu/lUyW8YWImjL4LAOEHpC30aBAEZcboDzveYn4K8K7LkgJYqG+L89yxJgkfmt+a1vfgW7ifHAi87q0GaiVuZKic=";
	}

	public static SecurityManager getInstance() {
		if (securityManager == null) {
			synchronized (SecurityManager.class) {
				securityManager = new SecurityManager();

			}
		}
		return securityManager;
	}
	
	public boolean isExistLockKey() {
		// Status 0 from getLastError after login counts as key present; any other status counts as
		// absent.
		hasp.login(vendorCode);
		int status = hasp.getLastError();
		if(status != 0) {
			return false;
		}
		return true;
	}
	
	public boolean closeSession() {
		hasp.logout();
		// Returns true only when getLastError reports 0 after logout.
		int status = hasp.getLastError();
		if(status != 0) {
			return false;
		}
		return true;
	}
	
	public void startCheckLockKey() {
		// The first check runs after 5000 ms, then each later one 2500 ms after the previous one
		// started.
		timer.schedule(new CheckLockKeyTask(), 5000, 2500);
	}
	
	public void stopCheckLockKey() {
		// Cancelling ends the timer thread, and a later startCheckLockKey on the same singleton
		// throws IllegalStateException.
		timer.cancel();
	}
	
	public class CheckLockKeyTask extends TimerTask {
		@Override
		public void run() {
			// syncExec runs the check on the UI thread and holds the timer thread until it
			// returns, including while the dialog is open, so checks do not stack up.
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					Shell shell;
					do {
						if (SecurityManager.getInstance().isExistLockKey()) {
							return;
						}
						try {
							// This 300 ms pause blocks the UI thread.
							Thread.sleep( 300 );
						} catch( InterruptedException e ) {

						}
						// After this step shell is never null, so the loop body runs only once per
						// timer tick.
						shell = Display.getDefault().getActiveShell();
						if (shell == null) {
							shell = new Shell(Display.getDefault());
						}
					} while (shell == null);
					// The dialog is parented to the active workbench window's shell, not to the
					// shell found above, and blocks until the user dismisses it.
					MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Warning", "Please insert lock key to use system.");
				}
			});
		}
	}
}
