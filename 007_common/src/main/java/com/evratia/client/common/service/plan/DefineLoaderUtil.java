package com.evratia.client.common.service.plan;

import com.evratia.client.core.CorePlugin;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;

public class DefineLoaderUtil {	
	
	private static Logger					log = Logger.getLogger(DefineLoaderUtil.class);
	
	
	public static String DEFINE_DEF= "DEF";
	public static String DEFINE_CVP= "CVP";
	
	private static String dirDef = "define/def/";
	private static String dirCvp = "define/cvp/";
	
	public static String DEFINE_DIR = "oasis_define";
	
	/**
	 * vslCode와 type을 통해 Define File 정보를 조회한다.
	 * @param vslCode
	 * @param type
	 * @return File
	 */
	public static File getDefineFile(String vslCode,  String type, boolean bStandAlone) {
		//Local CVP 관리 폴더를 조회한다.
		IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		String path = store.getString("admin.ftp.local.define.folder");

		try {
			File dir = new File(path);
			// The throw is caught below, so a missing folder is logged and null is returned.
			if( !dir.exists() || !dir.isDirectory() )
				throw new IllegalArgumentException("Please check your directory");

			File[] files = dir.listFiles();
			for(int i=0; files != null && i<files.length; i++) {
				File file = files[i];
				if( file.isFile() ) {
					// The name before the first dot is compared, ignoring case, and the extension must
					// match the type: "abc.cvp" matches code "ABC" with type CVP; the first match in listing order wins.
					String name = file.getName().split("[.]")[0];
					if(vslCode.toUpperCase().equals(name.toUpperCase())
							&& file.getName().toUpperCase().endsWith("." + type.toUpperCase()) ) {
						if(file.isFile()) return file;
						else break;
					}
				}
			}
		} catch (Exception e) {
			log.error(e);
		}
		return null;
	}
}
