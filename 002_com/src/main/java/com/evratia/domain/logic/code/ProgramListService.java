/*
 * Contract for reading and maintaining program records and web menu entries.
 */
package com.evratia.domain.logic.code;

import com.evratia.domain.code.CdsProgramDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface ProgramListService {
	
	ArrayList getListCdsProgramWeb();
	/**
	 * The map is passed through untyped, so its keys must match what the implementation expects.
	 */
	ArrayList getListWebMenu(HashMap hm);
	CdsProgramDomain getCdsProgramWeb(CdsProgramDomain cdsProgramDomain);
	CdsProgramDomain getMenuInfoByMeneName(HashMap hm);
	void insertCdsProgramWeb(CdsProgramDomain cdsProgramDomain);
	void updateCdsProgramWeb(CdsProgramDomain cdsProgramDomain);
	void deleteCdsProgramWeb(CdsProgramDomain cdsProgramDomain);

}
