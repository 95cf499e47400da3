/*
 * Limits use of the program to a fixed number of distinct calendar days, counted in an ini file
 * through ProUtile. checkRunning checks the stored day count once, records today if it is a new
 * date, writes the file and shows a notice with the days left. When the limit has been reached it
 * shows an error and closes the workbench window instead. It then starts a daemon thread that
 * repeats the same check every five hours and runs its dialogs on the UI thread.
 */
package com.evratia.client.time_msg.notifier;

import com.evratia.client.time_msg.cache.ProUtile;
import com.evratia.client.time_msg.cache.ProUtileType;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ProgramDayCheck {
	
	/**
	 * Taken when the object is created; every later getShell and close call uses this same window.
	 */
	private IWorkbenchWindow window 	= PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	private final int MAX_DAY 			= 7; 					// 7Day
	/**
	 * 1000*60*60*5 = 18,000,000 ms between background checks.
	 */
	private final int CHECK_TIME 		= 1000 * 60 * 60 * 5;	// 5 hours
	
	private ProUtile utile 				= null;					// ini file utility class
	private SimpleDateFormat format 	= new SimpleDateFormat("yyyy-MM-dd"); 
	
	private String END_DT				= ""; 					//  end date
	/**
	 * -1 until isDayCheck reads the stored count; the background thread and the UI runnables share
	 * it.
	 */
	private int DAY 					= -1; 					// User Current Periods
	
	/**
	 * Init
	 * 
	 * @param isCheck
	 */
	public ProgramDayCheck(boolean isCheck) {
		utile = new ProUtile(isCheck);
	}
	
	/**
	 * Reads the used days from the ini file.
	 * 
	 * @return true while the period is available, false once it has ended
	 */
	private boolean isDayCheck () {
		boolean isCheckd	 	= true; //  Available
		
		END_DT 	= utile.getProperties(ProUtileType.EN_DT.getParamType());
		// A missing or non-numeric DAY value throws NumberFormatException here, out of
		// checkRunning, whereas saveDay catches the same failure.
		DAY		= Integer.valueOf(utile.getProperties(ProUtileType.DAY.getParamType()));
		
		// A stored count of 6 still passes, while 7 or more ends the period.
		if (DAY >= MAX_DAY) {
			isCheckd 	= false; // End
		}
		
		return isCheckd;
	}
	
	/**
	 *  Day Storage of file - Users current and the total number of days used
	 */
	private void saveDay() {
		try {
			END_DT 	= utile.getProperties(ProUtileType.EN_DT.getParamType());
			DAY	= Integer.valueOf(utile.getProperties(ProUtileType.DAY.getParamType()));
			
			// Previous Day and now it is different from one case , days to add
			if (!END_DT.equals(format.format(new Date()))) {
				utile.setProperties(ProUtileType.ST_DT.getParamType(), utile.getProperties(ProUtileType.ST_DT.getParamType())); 	// first day
				utile.setProperties(ProUtileType.EN_DT.getParamType(), format.format(new Date()));  // End
				
				DAY++;// - Daily checks total number of days available
				utile.setProperties(ProUtileType.DAY.getParamType(), DAY+""); 
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 
	 * Scope check , processing to retain information for daily checks in a loop
	 */
	public void checkRunning() {
		if (isDayCheck()) {
			saveDay();
			// Writes out the values that saveDay changed.
			utile.saveTmpFile();									// write tmp file
			// Uses DAY after saveDay, so with DAY at 4 the notice says 3 days remain.
			NotifierDialog.notify("OPUS Stowage  Day - "+(MAX_DAY-DAY), "This OPUS Stowage program is available for "+(MAX_DAY-DAY)+" days.", NotificationType.SUCCESS);
		} else {
			NotifierDialog.notify("OPUS Stowage  Day - "+(MAX_DAY-DAY), "OPUS Stowage Program period has been completed.", NotificationType.ERROR);
			MessageDialog.openError(window.getShell(), "End of Program - OPUS Stowage", "OPUS Stowage Program period has been completed.");
			window.close();
		}
		
		// The loop never ends; as a daemon thread it does not keep the JVM running after the UI
		// exits.
		Thread DayCheckd = new Thread(new Runnable() {
			@Override
			public void run() {
				
				while (true) {
					try {
						// An interrupt only ends the wait early, and the check runs anyway.
						Thread.sleep(CHECK_TIME); // Waiting Time
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					if (isDayCheck()) {
						saveDay();
						utile.saveTmpFile();
						
						// syncExec runs the notice on the UI thread and blocks this thread until
						// it is dismissed or shown.
						window.getShell().getDisplay().syncExec(new Runnable() {
							@Override
							public void run() {
								NotifierDialog.notify("OPUS Stowage  Day - "+(MAX_DAY-DAY), "This OPUS Stowage program is available for "+(MAX_DAY-DAY)+" days.", NotificationType.SUCCESS);
							}
						});
					} else {
						// On this path the window is not closed; the error is shown again every
						// five hours.
						window.getShell().getDisplay().syncExec(new Runnable() {
							@Override
							public void run() {
								NotifierDialog.notify("OPUS Stowage  Day - "+(MAX_DAY-DAY), "OPUS Stowage Program period has been completed.", NotificationType.ERROR);
								MessageDialog.openError(window.getShell(), "End of Program - OPUS Stowage", "OPUS Stowage Program period has been completed.");
							}
						});
					}
				}
			}
		});
		
		DayCheckd.setDaemon(true);
		DayCheckd.start();
	}
}
