/*
 * Builds the identity values a certificate file is checked against, and reads or writes that file
 * as Java properties. The constructor reads the operator code and password from the core
 * preferences and hashes the C drive's volume serial with MD5. getSerialNumber gets that serial by
 * writing a VBScript to a temp file and running it through cscript, so it only works on Windows.
 * importCertificate must run before getProperties or setProperties, because both open the path
 * held in tmpFile. getCdKey turns a serial plus the stored password into a hyphen-grouped key.
 */
package com.evratia.client.time_msg.cache;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.util.LocalKeyEncrypter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.springframework.util.DigestUtils;

public class CertificateUtil {

	private SecurityUtil securityUtil = new SecurityUtil();
	private IPreferenceStore store = CorePlugin.getDefault().getPreferences();
	private File tmpFile = null;
	
	public String OPR_CERT_PWD = "", OPR_CD= "", HDD_SER_ID = "";
	
	public CertificateUtil(){
		
		// Same expression as getHddSerialNumber, so the instance field and the static call always
		// produce the same hex string for a given machine.
		HDD_SER_ID = DigestUtils.md5DigestAsHex(getSerialNumber("C").getBytes());
		OPR_CD = store.getString("auth.cert.operator.code");
		OPR_CERT_PWD = store.getString("auth.cert.opr.pwd");
	}
	
    /**
     * Returns the script's output lines joined with no separator and trimmed; any failure is
     * printed and yields whatever was read so far, down to an empty string.
     */
    public static String getSerialNumber(String drive) {
        String result = "";
        try {
            File file = File.createTempFile("realhowto", ".vbs");
            // The script file is only removed when the JVM exits, so each call leaves one temp
            // file until then.
            file.deleteOnExit();
            FileWriter fw = new java.io.FileWriter(file);

            // VBScript that prints the volume serial number of the given drive
            String vbs = 
               "Set objFSO = CreateObject(\"Scripting.FileSystemObject\")\n"
              +"Set colDrives = objFSO.Drives\n"
              +"Set objDrive = colDrives.item(\"" + drive + "\")\n"
              +"Wscript.Echo objDrive.SerialNumber";
            fw.write(vbs);
            fw.close();
            // //NoLogo keeps the cscript banner out of stdout, so only the echoed serial is read
            // back.
            Process p = Runtime.getRuntime().exec("cscript //NoLogo " + file.getPath());
            BufferedReader input =
                new BufferedReader
                    (new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = input.readLine()) != null) {
                result += line;
            }
            input.close();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return result.trim();
    }
    
    /**
     * True only when a GET to the root of the admin.first.host preference answers 200; any other
     * status, or any exception such as no connection, gives false.
     */
    public boolean isHTTP() {
        
        int code = 0;
        
        try {
            
            URL url = new URL("http://" + store.getString("admin.first.host") + "/");
            
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.setRequestMethod("GET");
            connection.connect();
            
            code = connection.getResponseCode();
            
            connection.disconnect();
            
            if (code != HttpURLConnection.HTTP_OK) {
                return false;
            }
            return true;
            
        } catch(Exception e){
            e.printStackTrace();
        }
        
        return false;
    }
	
	/**
	 * Only stores the reference; nothing is read until getProperties or setProperties opens it.
	 */
	public void importCertificate(File file){
		
		try {
			
			tmpFile = file;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reloads the whole file on every call. Properties.getProperty gives null for a missing key,
	 * which replaces the empty initial value.
	 */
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
	
	/**
	 * Loads every existing entry first, so storing rewrites the whole file with all other keys
	 * kept and only this one added or replaced.
	 */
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
	
	public static String getHddSerialNumber() {
		return DigestUtils.md5DigestAsHex(getSerialNumber("C").getBytes());
	}
	
	/**
	 * Appends the stored password to the serial and digests it with LocalKeyEncrypter. It then
	 * copies the digest one character at a time into up to five groups of five, with hyphens
	 * between groups, and uppercases the result. A 32-character digest gives 25 characters in five
	 * groups. A 12-character digest gives groups of 5, 5 and 2. Any exception returns an empty
	 * string.
	 */
	public static String getCdKey(String serialNumber) {
		
		try {
			serialNumber = serialNumber + CorePlugin.getDefault().getPreferences().getString("auth.cert.opr.pwd");		
			int cdkey_Format[] = new int[]{5, 5, 5, 5, 5};
			StringBuffer buffer = new StringBuffer();
			String key = LocalKeyEncrypter.getMessageDigest(serialNumber);
			
			int index = 0;
			
			for(int x= 0; x < cdkey_Format.length ; x++){
		
				for(int y = 0 ; y < cdkey_Format[x] ; index++, y++){
					if((index + 1)  <= key.length()) buffer.append(key.substring(index, index + 1));
					else break;
				}
				// Stops once the digest is used up, so a digest of exactly 10 characters gives two
				// groups with no trailing hyphen.
				if((index + 1)> key.length()) break;
				if(x != cdkey_Format.length - 1){
					buffer.append("-");
				}
			}
			
			return buffer.toString().toUpperCase();
		}catch(Exception e) {
			return "";
		}
	}
}
