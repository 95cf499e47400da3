/*
 * Picks the import mapper for a CbfType and passes it the general list, special list and voyage
 * name unchanged; EGL and KMTC get their own mapper classes, while every other type gets the base
 * CbfImportMapper.
 */
package com.evratia.client.cbf.file.convert.excel.db;

import com.evratia.client.cbf.file.convert.excel.kmtc.CbfImportMapperForKMTC;
import com.evratia.client.cbf.file.convert.excel.model.CbfGeneralInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialInformation;
import com.evratia.client.cbf.ui.dialog.CbfImportDialog;

import java.util.ArrayList;

/**
 * cbf type에 따라 CbfImportMapper 를 상속받은 서브 class 들 중
 * 해당하는 것을 생성시키는 factory class
 *
 */

public class CbfImportMapperFactory {
	/**
	 * Private, so the class is used only through its static method.
	 */
	private CbfImportMapperFactory() {
	}

	public static CbfImportMapper getCbfImportMapper(CbfImportDialog.CbfType cbf,  ArrayList<CbfGeneralInformation> generalList, ArrayList<CbfSpecialInformation> specialList, String voyageName){
		// A null cbf throws NullPointerException here, since Java cannot switch on null.
		switch (cbf) {
		case HJS_Internal :
		case HJS_External :	
			return new CbfImportMapper(generalList, specialList, voyageName);
		case EGL :
			return new CbfImportMapperForEGL(generalList, specialList, voyageName);
		case KMTC :
			return new CbfImportMapperForKMTC(generalList, specialList, voyageName);
		// Any CbfType not listed above falls back to the base mapper.
		default:
			return new CbfImportMapper(generalList, specialList, voyageName);	
		}
		
	}
}
