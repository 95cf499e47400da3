/*
 * Keeps a small encrypted properties file under the Windows directory, in system32 or system64,
 * and edits it through a decrypted temp copy. Constructing with isCheck true deletes the stored
 * file and writes a fresh one: start and end dates set to today and DAY set to 0. With false, an
 * existing file is decrypted into the temp copy. If it is missing, an error is shown and the
 * active window is closed on the UI thread. getProperties and setProperties only touch the temp
 * copy, so saveTmpFile must be called to encrypt changes back.
 */
package com.evratia.client.time_msg.cache;

import com.evratia.client.time_msg.notifier.NotificationType;
import com.evratia.client.time_msg.notifier.NotifierDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class ProUtile {

	/**
	 * Used both as the stored file's name and as the prefix of the temp copy.
	 */
	private final String FILE_NAME = "Examplesoft";
	private String saveDir = "";
	private String processor = "";
	
	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	private SecurityUtil securityUtil = new SecurityUtil();
	private File tmpFile = null;
	
	public ProUtile(boolean isCheck){
		Init(isCheck);
	}
	
	private void Init(boolean isCheck){
		
		try {
			
			// Exactly "x86" selects system32; any other architecture value selects system64.
			processor = System.getenv("PROCESSOR_ARCHITECTURE").equals("x86") ? "system32" : "system64";
		
			saveDir = System.getenv("windir")
					+ System.getProperty("file.separator")
					+ processor
					+ System.getProperty("file.separator");		
			
			File dir = new File(saveDir);
			File file = new File(dir, FILE_NAME);				
				
			// Deleting first means the !exists branch always runs when isCheck is true, so a fresh
			// file replaces any old one.
			if(isCheck) file.delete();
			
			if(!file.exists()){
				
				if(isCheck) {
					
					dir.mkdirs();			
					// The new temp file is empty, so the first setProperties loads nothing and
					// writes a file with one key.
					tmpFile = File.createTempFile(FILE_NAME, "");
					
					setProperties(ProUtileType.ST_DT.getParamType(), format.format(new Date()));
					setProperties(ProUtileType.EN_DT.getParamType(), format.format(new Date()));
					setProperties(ProUtileType.DAY.getParamType(), "0");
					
					// Passes the plain temp path and the stored path to the encryptor, producing
					// the stored file from the three entries just written.
					securityUtil.Encryptor(tmpFile.getAbsolutePath(), saveDir + FILE_NAME);
				}
				else {

					// syncExec runs the dialogs on the SWT display thread and blocks this thread
					// until the window has been closed.
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getDisplay().syncExec(new Runnable() {
						@Override
						public void run() {
							
							NotifierDialog.notify("OPUS Stowage - Certificate", "Certificate does not exist.", NotificationType.ERROR);
					        
							MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
									"End of Program - OPUS Stowage", "Certificate does not exist.");
							
							PlatformUI.getWorkbench().getActiveWorkbenchWindow().close();		
						}
					});	
				}		
			}
			else {
				
				tmpFile = File.createTempFile(FILE_NAME, "");
				// Decrypts the stored file into the new temp copy, which later reads and writes
				// then use.
				securityUtil.Decryptor(saveDir + FILE_NAME, tmpFile.getAbsolutePath());
			}
			
			// The decrypted copy is removed at JVM exit; unsaved edits are lost then.
			tmpFile.deleteOnExit();
		}catch(Exception e) {
			e.printStackTrace();
		}					
	}
	
	public String getProperties(String keyname) {
		
		String result = "";
		
		try {
			Properties ppt = new Properties();
			FileInputStream in = new FileInputStream(tmpFile.getAbsolutePath());
			ppt.load(in);
			in.close();
			
			result = ppt.getProperty(keyname);
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	public void setProperties(String keyname, String value) {
		
		try {
						
			Properties props = new Properties(); 				
			FileInputStream fis = new FileInputStream(tmpFile.getAbsolutePath()); 				
			props.load( fis ); 	 				
			props.setProperty( keyname , value );
			props.store(new FileOutputStream(tmpFile.getAbsolutePath()), "" );
			
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Encrypts the current temp copy over the stored file; without it, setProperties changes never
	 * reach the stored file.
	 */
	public void saveTmpFile() {
		
		securityUtil.Encryptor(tmpFile.getAbsolutePath(), saveDir + FILE_NAME);
	}
}
