/*
 * Fills an SWT Combo from a list of codes, and creates a directory path on demand.
 */
package com.evratia.client.report.common;

import com.evratia.server.code.domain.OasisCode;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.swt.widgets.Combo;

public class Common {

	public Common() {

	}

	/**
	 * A null list leaves the combo unchanged. Otherwise the combo is cleared and starts with a
	 * blank entry, so ["A","B"] gives "", "A", "B".
	 */
	public void initCombo(ArrayList obj, Combo combo) {
		if (obj != null) {
			combo.removeAll();
			combo.add("");
			if (obj.isEmpty()) {
				return;
			}
			// The branch is chosen by the first element only, so a list of any other type adds
			// nothing beyond the blank entry.
			if (obj.get(0) instanceof OasisCode) {

				String code = "";
				for (int i = 0; i < obj.size(); i++) {
					code = ((OasisCode) obj.get(i)).getCode();
					combo.add(code);
				}
			} else if (obj.get(0) instanceof String) {
				String code = "";
				for (int i = 0; i < obj.size(); i++) {
					code = (String) obj.get(i);
					combo.add(code);
				}
			}
		}
	}
	
	/**
	 * mkdirs also creates missing parent directories, and its result is not checked.
	 */
	public static void madeFolder(String folder)
	{
		File fileFolder = new File(folder);
        if(!fileFolder.exists())
            fileFolder.mkdirs();
	}
}
