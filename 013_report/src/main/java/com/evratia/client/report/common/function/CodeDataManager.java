/*
 * Looks up the code list for class type "C-009" as of the current date through the shared
 * CommonManagerServer instance, and returns the code of each entry. Failures do not propagate:
 * they are logged, shown to the user in an error dialog and turned into a null return.
 */
package com.evratia.client.report.common.function;

import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.ui.PlatformUI;

/**
 * <pre>
 * com.evratia.client.report.common.function 
 *    |_CodeDataManager.java
 * 
 * </pre>
 * 코드 데이터 관리 및 조회.
 */
public class CodeDataManager {

	private static Logger log = Logger.getLogger(CodeDataManager.class);


	public static String[] getDirection(){
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("clssTpCd", "C-009"); // 방향	c
			map.put("crntDt", new Date());	//	현재날짜	Date

			ArrayList<CommonSystemCodeListDomain> aList = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
			// The array keeps the order of the returned list, and an empty list gives an empty
			// array rather than null.
			String[] akeyCombo = new String[aList.size()];
			CommonSystemCodeListDomain domain = null;
			for(int x = 0 ; x < aList.size() ; x++){
				domain = aList.get(x);
				akeyCombo[x] = domain.getClssCd();
			}
			return akeyCombo;
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Code".toString(), "System Error - [" + e.toString() + "]", "ERROR");
			// Any exception from the lookup ends here, so callers must handle null as well as an
			// empty array.
			return null;
		}
	}

}
