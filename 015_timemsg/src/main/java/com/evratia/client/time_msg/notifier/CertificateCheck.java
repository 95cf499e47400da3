/*
 * Checks a certificate file against this machine and the stored preferences, counts usage days,
 * and rechecks the certificate in the background. isCheck loads the file through CertificateUtil
 * and caches its values in fields. getCertInfo later returns those values, and showCertMessage
 * turns isCheck's status code into text. checkRunning first tests the remaining days, then starts
 * an endless thread that rechecks the file field every ten seconds and shows any error on the UI
 * thread.
 */
package com.evratia.client.time_msg.notifier;

import com.evratia.client.time_msg.cache.CertificateUtil;
import com.evratia.client.time_msg.cache.ProUtileType;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CertificateCheck {
	
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	/**
	 * Remaining days are MAX_DAY minus DAY; saveDay replaces DAY's initial value with the stored
	 * count.
	 */
	private final int MAX_DAY = 20;
	private int DAY = 20;
	
	private CertificateUtil utile = new CertificateUtil();
	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	private String START_DT = "", END_DT = "", CERT_DT_VAR = "", OPR_CD = "", OPR_CERT_PWD = "", USR_SER_ID = "", HDD_SER_ID = "";
		
	private File file = null;
	
	public boolean isHTTP() {
		return utile.isHTTP();
	}
	
	/**
	 * Returns 0 when every check passes, and 1 if the operator code or password differs from the
	 * preferences. It returns 2 if USR_SER_ID differs from the key derived from this machine's
	 * serial, 3 if the hashed serial differs, and 4 if INSTALL_DT falls outside the validity
	 * window. It returns -1 if START_DT cannot be parsed. Only ParseException is caught, so a
	 * non-numeric CERT_DT_VAR propagates.
	 */
	public int isCheck(File file, Date INSTALL_DT) {
		
		try {

			utile.importCertificate(file);
			
			OPR_CD = utile.getProperties(ProUtileType.OPR_CD.getParamType());
			OPR_CERT_PWD = utile.getProperties(ProUtileType.OPR_CERT_PWD.getParamType());
			USR_SER_ID = utile.getProperties(ProUtileType.USR_SER_ID.getParamType());
			HDD_SER_ID = utile.getProperties(ProUtileType.HDD_SER_ID.getParamType());		
			CERT_DT_VAR = utile.getProperties(ProUtileType.CERT_DT_VAR.getParamType());		
			START_DT = utile.getProperties(ProUtileType.START_DT.getParamType());
			
			// Checks run in this order and the first mismatch decides the code.
			if(!OPR_CD.equals(utile.OPR_CD))
				return 1;
			
			if(!OPR_CERT_PWD.equals(utile.OPR_CERT_PWD))
				return 1;
			
			if(!USR_SER_ID.equals(CertificateUtil.getCdKey(CertificateUtil.getHddSerialNumber())))
				return 2;
			
			if(!HDD_SER_ID.equals(CertificateUtil.getHddSerialNumber()))
				return 3;		
						
			// Window runs from START_DT at midnight to START_DT plus CERT_DT_VAR days. With
			// CERT_DT_VAR 30 the end is thirty days later, and before and after are strict, so
			// both bounds count as inside.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(format.parse(START_DT));
			Date now = calendar.getTime();
			
			calendar.add(Calendar.DATE, Integer.valueOf(CERT_DT_VAR));
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// Kept in the field only so getCertInfo can report the computed end date.
			END_DT = format.format(calendar.getTime());
			
			if (INSTALL_DT.before(now) || INSTALL_DT.after(calendar.getTime())) {
				return 4;
			}
						
		}catch(ParseException e) {
			e.printStackTrace();
			return -1;
		}
		
		return 0;
	}	
	
	/**
	 * Order is operator code, start, end, validity days, user key, matching setDetailInformation's
	 * indexes; values are whatever the last isCheck cached.
	 */
	public ArrayList<String> getCertInfo(){
		
		ArrayList<String> oCertInfo = new ArrayList<>();
		oCertInfo.add(OPR_CD);
		oCertInfo.add(START_DT);
		oCertInfo.add(END_DT);
		oCertInfo.add(CERT_DT_VAR);
		oCertInfo.add(USR_SER_ID);
		
		return oCertInfo;
	}
	
	/**
	 * Increments the stored DAY at most once per calendar day. It compares the last recorded date
	 * with today, and only when they differ sets EN_DT to today and writes DAY + 1.
	 */
	private void saveDay() {
		
		try {

			END_DT = utile.getProperties(ProUtileType.EN_DT.getParamType());
			DAY = Integer.valueOf(utile.getProperties(ProUtileType.DAY.getParamType()));
			
			if(!END_DT.equals(format.format(new Date()))) {
				
				utile.setProperties(ProUtileType.ST_DT.getParamType(), utile.getProperties(ProUtileType.ST_DT.getParamType()));
				utile.setProperties(ProUtileType.EN_DT.getParamType(), format.format(new Date()));
				
				DAY++;
				utile.setProperties(ProUtileType.DAY.getParamType(), String.valueOf(DAY));
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * DAY 19 leaves 1 day and passes; DAY 20 or more leaves 0 or fewer and fails.
	 */
	private boolean isDayCheck() {
		
		int remainingDays = MAX_DAY - DAY;
		
		if(remainingDays > 0) 
			return true;
		else 
			return false;		
	}
	
	public void checkRunning() {
		
		if(isDayCheck()) {
			
			saveDay();      

			// The count shown already includes today's increment from saveDay.
			NotifierDialog.notify("OPUS Stowage  Day - " + (MAX_DAY - DAY),  
					"This OPUS Stowage program is available for " + (MAX_DAY - DAY) + " days.", 
					NotificationType.SUCCESS);
		}
		else {
			
			NotifierDialog.notify("OPUS Stowage  Day - " + (MAX_DAY - DAY), 
					"OPUS Stowage Program period has been completed.", 
					NotificationType.ERROR);
			
			MessageDialog.openError(window.getShell(), "End of Program - OPUS Stowage", "OPUS Stowage Program period has been completed.");
			
			// Closing the window comes after the modal error dialog is dismissed.
			window.close();			
		}
		
		// Runs forever; an interrupted sleep is only logged and the loop goes on, but any
		// exception escaping isCheck ends the loop.
		Thread CertificateCheckd = new Thread(new Runnable() {
			@Override
			public void run() {
				
				try {
					
					while(true) {								
												
						try {
							Thread.sleep(10000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
						
						// Passing the current time as INSTALL_DT checks the certificate's validity
						// window against now on each pass.
						final int nChk = isCheck(file, new Date());
						
						if(!file.exists()) {
							
							// SWT dialogs must open on the display thread; syncExec also blocks
							// this loop until the user dismisses the dialog.
							PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getDisplay().syncExec(new Runnable() {
								@Override
								public void run() {
	
									MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
											"OPUS Stowage[Standalone] - Certificate", 
											"Certificate file [ "+file.getName() + " ] does not exist.");
								}
							});
						}
						else if(nChk != 0) {
							
							PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getDisplay().syncExec(new Runnable() {
								@Override
								public void run() {
	
									String message = showCertMessage(nChk, file.getName());
									
									MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
											"OPUS Stowage[Standalone] - Certificate", 
											message);
								}
							});
						}
					}
					
				}catch(Exception e) {
					e.printStackTrace();
				}
			}
		});
		CertificateCheckd.start();
	};
	
	/**
	 * Code 0 gives an empty string; -1 and any unlisted code fall to the default text.
	 */
	public String showCertMessage(int messageType, String fileName) {
		
		String message = "";
		
		switch (messageType) {
		case 0:
			return message;
		case 1:
			message = "Certificate key is unauthorized.";
			break;
		case 2:
			message = "Certificate key name has been corrected.";			
			break;
		case 3:
			message = "Does not match the certificate key to the local computer.";				
			break;
			
		case 4:
			message = "Certificate key has expired.";							
			break;						
		default:
			message = "Certificate key does not exist.";
			break;
		}
		
		return message;
	}
}
