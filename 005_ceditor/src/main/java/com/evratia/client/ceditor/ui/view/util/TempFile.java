/*
 * Saves an instance, with its BayplanDoc and save name, as UTF-8 XML through XStream into a
 * .ceditor folder under the workspace .metadata directory, and reads such files back. The
 * constructor works out that folder and creates it. Save, load, delete and list all build their
 * file paths from it. LoadFileList reads every file in the folder through fromXML and returns one
 * array slot per file. Failures are logged and give null, false or no file instead of an
 * exception.
 */
package com.evratia.client.ceditor.ui.view.util;

import com.evratia.client.ceditor.model.BayplanDoc;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.Annotations;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;

public class TempFile {
	
	private static Logger log = Logger.getLogger(TempFile.class);
	// Attributes
	private String SavefilePath = "";
	public String SavefileName = "";
	
	public BayplanDoc bayplanDoc = null;
	// Default Constructor
	public TempFile() {
		try{
			// If this fails, the exception is logged and SavefilePath stays "", so later paths
			// start from the file name alone.
			SavefilePath = Platform.getLocation().toFile().getCanonicalPath()+System.getProperty("file.separator")+".metadata"+System.getProperty("file.separator")+".ceditor"+System.getProperty("file.separator");
			File makeDir = new File(SavefilePath);
			if(!makeDir.exists()){
				// mkdirs also creates any missing parent folders.
				makeDir.mkdirs();
			}
		}catch(Exception ex){
			log.error(ex);
		}
	}
	
	public BayplanDoc getBayplanDoc() {
		return bayplanDoc;
	}

	public void setBayplanDoc(BayplanDoc bayplanDoc) {
		this.bayplanDoc = bayplanDoc;
	}
	
	public String getSavefileName() {
		return SavefileName;
	}

	public void setSavefileName(String savefileName) {
		this.SavefileName = savefileName;
	}

	// This method saves all the objects of this class
	public void toXML(String name) {
		XStream xstream = new XStream();

		Annotations.configureAliases(xstream, this.getClass());

		// Register the annotation aliases of every field type as well
		Field[] fields = this.getClass().getDeclaredFields();
		// Aliases declared on each field's type, such as BayplanDoc, also apply to the nested
		// objects written below.
		for (Field f : fields) {			
			Annotations.configureAliases(xstream, f.getType());
		}

		try {
			OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(new File(SavefilePath+File.separator+name)),"UTF-8");
			// The root of the XML is this TempFile instance, so bayplanDoc and SavefileName are
			// written along with it.
			xstream.toXML(this, osw);			
			osw.close();			
			xstream = null;
		} catch (Exception ioEx) {
			log.error(ioEx);
		}

	}

	// This method reads all the objects saved in the XML file
	public Object fromXML(String name, Class<?> clazz) {

		TempFile root = null;

		try {			
			InputStreamReader isr = new InputStreamReader(new FileInputStream(SavefilePath+File.separator+name),"UTF-8");
			
			XStream xstream  = new XStream(new DomDriver());		
			// XStream 1.4.18+ reads only allowed types, and inside OSGi only through this bundle's class loader
			xstream.allowTypesByWildcard(new String[] { "com.evratia.**" });
			xstream.setClassLoader(TempFile.class.getClassLoader());
			// The root object is cast to TempFile whatever class is passed in.
			root = (TempFile) xstream.fromXML(isr);			
			isr.close();
			return root;
		} catch (FileNotFoundException e) {
			log.error(e);
			return null;
		} catch (IOException e) {
			log.error(e);
			return null;
		}
	}
	
	public boolean deleteTempFile(String name){
		boolean result = false;
		File f = null;
		try{
			f = new File(SavefilePath+ File.separator+name);
 			// delete returns false when the file does not exist or cannot be removed.
 			result = f.delete();
		}catch(Exception ex){
			log.error(ex);
		}
		return result; 
	}
	
	public TempFile[] LoadFileList(){
		try{
			File f = new File(SavefilePath);
			// listFiles returns null when the folder is missing. The length access then throws,
			// which the catch turns into a null result.
			File[] fList = f.listFiles();
			TempFile[] tempFiles = new TempFile[fList.length];
			
			for( int x = 0 ; x < fList.length ; x++ ){
				// A file that cannot be opened or read leaves its slot null, so callers must check
				// each entry.
				tempFiles[x] = (TempFile) this.fromXML(fList[x].getName(), TempFile.class);
			}
			return tempFiles;
		}catch(Exception ex){
			log.error(ex);
			return null;
		}
	}
}
