/*
 * Relays EDI file metadata from whoever fires it to registered listeners, keeping separate lists
 * for export and import. One shared instance is created when the class loads and is handed out by
 * getEDIFileMetaService, so every caller sees the same lists. Listeners are called in the order
 * they were added.
 */
package com.evratia.client.edi.utils;

import com.evratia.client.edi.ui.action.IEDIFileMetaListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener list 를 관리하면서 이벤트를 전달한다.
 * 
 */
public class EDIFileMetaService {	
	private static EDIFileMetaService SINGLETON = new EDIFileMetaService();

	public List exportListeners;
	public List importListeners;
	
	private EDIFileMetaService() {
		exportListeners = new ArrayList();
		importListeners = new ArrayList();
	}
	
	
	public static EDIFileMetaService getEDIFileMetaService() {
		return SINGLETON;
	}
	


	/**
	 * No duplicate check is made, so a listener added twice is notified twice, and one remove call
	 * takes out only one occurrence.
	 */
	public void addExportMetaListener(IEDIFileMetaListener listener) {
		exportListeners.add(listener);
	}
	
	public void removeExportMetaListener(IEDIFileMetaListener listener) {
		if (exportListeners != null) {
			exportListeners.remove(listener);
		}
	}
	
	/**
	 * 전달받은 exportMetaList 을 listener 에 전달한다.
	 * exportMetaList 가 null 이면 전달하지 않는다.
	 * @param exportMetaList
	 */
	public void fireExportMetaChanged(List exportMetaList) {
		if (exportMetaList == null) {
			return;
		}

		for (int i = 0; i < exportListeners.size(); i++) {
			IEDIFileMetaListener listener = (IEDIFileMetaListener)exportListeners.get(i);
			listener.fireExportMetaChanged(exportMetaList);
		}
	}

	
	
	public void addImportMetaListener(IEDIFileMetaListener listener) {
		importListeners.add(listener);
	}
	
	public void removeImportMetaListener(IEDIFileMetaListener listener) {
		if (importListeners != null) {
			importListeners.remove(listener);
		}
	}
	
	/**
	 * Unlike the export path, a null list is not filtered here and is passed on to every listener.
	 */
	public void fireImportMetaChanged(List importMetaList) {
		for (int i = 0; i < importListeners.size(); i++) {
			IEDIFileMetaListener listener = (IEDIFileMetaListener)importListeners.get(i);
			listener.fireImportMetaChanged(importMetaList);
		}
	}
}
