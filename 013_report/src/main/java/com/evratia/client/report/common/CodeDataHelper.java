/*
 * Maps port codes, operator codes and favorite-lane operator names to SWT background and
 * foreground colors, and maps port codes to region codes. The lookups read lists cached in shared
 * public static fields. Each method loads its list on first use if the list is empty: ports come
 * from DataHelper.getAllPort, and operators and favorites come from CodeManagerServer with an
 * empty parameter map. It then scans for the first entry whose key equals the argument and
 * converts that entry's stored color text with ColorConverter. Keys that match nothing fall back
 * to white for backgrounds and black for foregrounds. A list that callers clear is reloaded on the
 * next lookup.
 */
package com.evratia.client.report.common;

import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;

public class CodeDataHelper {
	
	public static ArrayList pods = new ArrayList();
	public static ArrayList opers = new ArrayList();
	public static ArrayList shift_rsn = new ArrayList();
	public static ArrayList operator = new ArrayList();
	public static ArrayList favorite_opers = new ArrayList();
	/**
	 * Only stored and returned through the two accessors at the end of this class.
	 */
	private static boolean bStandAlone = false;

	public static Color getPodBackColor(String sPod)
	{
		// The only load test is emptiness, so a list that loads empty is requested again on every
		// call.
		if (pods.size() == 0) {
			pods = DataHelper.getAllPort();
		}
		
		Color objColor;
		
		for (int j = 0; j < pods.size(); j++) 
		{
			PortCodeListDomain item = (PortCodeListDomain)pods.get(j);
			// Equals is called on the stored code, so a null sPod never matches and falls through
			// to white.
			if (item.getPortCd().equals(sPod))
			{
				objColor = ColorConverter.toColor(item.getPortBgColrCtnt());
				return objColor;
			}
		}
		
		// Each miss builds a new Color, so an unknown code such as "XYZ" yields RGB 255,255,255.
		objColor = new Color(null, 255, 255, 255);

		return objColor;
	}	
	
	public static Color getPodForeColor(String sPod)
	{
		if (pods.size() == 0) {
			pods = DataHelper.getAllPort();
		}
		
		Color objColor;
		
		for (int j = 0; j < pods.size(); j++) 
		{
			PortCodeListDomain item = (PortCodeListDomain)pods.get(j);
			if (item.getPortCd().equals(sPod))
			{
				objColor = ColorConverter.toColor(item.getPortFrgrndColrCtnt());
				return objColor;
			}
		}
		
		// The black fallback pairs with the white fallback background in getPodBackColor.
		objColor = new Color(null, 0,0,0);

		return objColor;
	}	
	
	
	public static Color getOprBackColor(String sOpr)
	{
		if (opers.size() == 0) {
			HashMap<String, Object> param = new HashMap<String, Object>();			
			// Shares the opers cache with getOprForeColor, so whichever method runs first loads
			// the list for both.
			opers = CodeManagerServer.getInstance().SelectOperatorPortCodeList(param);
		}
		
		Color objColor;
		
		for (int j = 0; j < opers.size(); j++) 
		{
			OperatorCodeListDomain item = (OperatorCodeListDomain)opers.get(j);
			if (item.getOprCd().equals(sOpr))
			{
				objColor = ColorConverter.toColor(item.getOprBgColrCtnt());
				return objColor;
			}
		}
		
		objColor = new Color(null, 255, 255, 255);

		return objColor;
	}	
	
	public static Color getOprForeColor(String sOpr)
	{
		if (opers.size() == 0) {
			HashMap<String, Object> param = new HashMap<String, Object>();			
			opers = CodeManagerServer.getInstance().SelectOperatorPortCodeList(param);
		}
		
		Color objColor;
		
		for (int j = 0; j < opers.size(); j++) 
		{
			OperatorCodeListDomain item = (OperatorCodeListDomain)opers.get(j);
			if (item.getOprCd().equals(sOpr))
			{
				objColor = ColorConverter.toColor(item.getOprFrgrndColrCtnt());
				return objColor;
			}
		}
		
		objColor = new Color(null, 0,0,0);

		return objColor;
	}
	
	public static Color getFavorBackColor(String ofavor)
	{
		if (favorite_opers.size() == 0) {
			HashMap<String, Object> param = new HashMap<String, Object>();			
			favorite_opers = CodeManagerServer.getInstance().SelectLaneFavoriteList(param);
		}
		
		for (int j = 0; j < favorite_opers.size(); j++) 
		{
			LaneFavoriteListDomain item = (LaneFavoriteListDomain)favorite_opers.get(j);
			// Favorites are matched on the operator name, not on a code, and the first matching
			// entry wins.
			if (item.getOprNm().equals(ofavor)) {
				
				String backColor = item.getBgColrCtnt();

				return ColorConverter.toColor(backColor);
			}
				
		}
		// White background fallback, matching the port and operator lookups.
		return new Color(null, 255,255,255);

	}
	
	public static Color getFavorForeColor(String ofavor)
	{
		// Shares the favorite_opers cache with getFavorBackColor, so a single load serves both.
		if (favorite_opers.size() == 0) {
			HashMap<String, Object> param = new HashMap<String, Object>();			
			favorite_opers = CodeManagerServer.getInstance().SelectLaneFavoriteList(param);
		}
		
		
		for (int j = 0; j < favorite_opers.size(); j++) 
		{
			LaneFavoriteListDomain item = (LaneFavoriteListDomain)favorite_opers.get(j);
			if (item.getOprNm().equals(ofavor)) {
				
				String foreColor = item.getFrgrndColrCtnt();

				return ColorConverter.toColor(foreColor);
			}
				
		}
		return new Color(null, 0,0,0);

	}

	/**
	 * Uses the same pods cache as the port color lookups, so any of them may trigger the load.
	 */
	public static String getRegion(String port)
	{
		if (pods.size() == 0) {
			pods = DataHelper.getAllPort();
		}
		
		for (int j = 0; j < pods.size(); j++) 
		{
			PortCodeListDomain item = (PortCodeListDomain)pods.get(j);
			if (item.getPortCd().equals(port))
			{
				return item.getRgnCd();
			}
		}
		// This fixed region code is returned for any port that is not in the list.
		return "O";
	}

	public static boolean isBStandAlone() {
		return bStandAlone;
	}

	public static void setBStandAlone(boolean standAlone) {
		bStandAlone = standAlone;
	}
	
}
