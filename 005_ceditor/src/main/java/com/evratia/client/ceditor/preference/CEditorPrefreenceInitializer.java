/*
 * Registers the editor's default preferences, which are the folders for xml, asc and xls files and
 * the asc version. It then makes sure each configured folder exists on disk.
 */
package com.evratia.client.ceditor.preference;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.file.PlanConvertRoot;

import java.io.File;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class CEditorPrefreenceInitializer extends AbstractPreferenceInitializer{

	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferences();
		
		// xml 파일을 저장하는 경로
		store.setDefault(CEditorPreConst.CEDITOR_STORE_XML_PATH, "C:/opus/xml"); 
		// asc 파일을 저장하는 경로
		store.setDefault(CEditorPreConst.CEDITOR_STORE_ASC_PATH, "C:/opus/asc");
		// opus xls file
		store.setDefault(CEditorPreConst.CEDITOR_STORE_XLS_PATH, "C:/opus/xls");
		// asc 버전
		store.setDefault(CEditorPreConst.CEDITOR_CHOICE_ASC_VER, PlanConvertRoot.VERSION_6);
		
		
		// getString returns the user's stored value when one exists and the default above
		// otherwise, so the folders created follow any changed path.
		this.madeFolder(store.getString(CEditorPreConst.CEDITOR_STORE_XML_PATH));
		this.madeFolder(store.getString(CEditorPreConst.CEDITOR_STORE_ASC_PATH));
		this.madeFolder(store.getString(CEditorPreConst.CEDITOR_STORE_XLS_PATH));
	}
	
	/**
	 * Creates the folder together with any missing parents; an existing folder or file at that
	 * path is left alone.
	 */
	private void madeFolder(String folder){
		File fileFolder = new File(folder);
		if(!fileFolder.exists()){
			fileFolder.mkdirs();
		}
	}
}
