/*
 * Keeps static handles to the code and plan services, set through instance setters on the
 * singleton and read through static getters. It also fills SWT combo boxes with fixed or looked-up
 * code lists. The combo selector numbers line up with column numbers used elsewhere in the editor,
 * such as 3 for operator, 7 to 10 for ports and 15 for weight group.
 */
package com.evratia.client.ceditor.common;

import clt.oasis.server.code.model.OasisCode;
import clt.oasis.server.code.service.CodeManager;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.localdb.CodeGetLocalDB;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.server.code.domain.ContainerTypeSizeDetailDomain;
import com.evratia.server.code.domain.SystemClassCodeListDomain;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Combo;

public class DataManager {
	
	private static DataManager instance;
	/**
	 * Loaded once from the local database when the class is initialised, and shared by every
	 * caller.
	 */
	public static ArrayList sztps = (ArrayList)CodeGetLocalDB.getSzTps();
	private static CodeManager codeManager;
	
    /**
     * <pre>
     * 1. 개요 : Plan Service (Server Bean)
     * </pre>
     */
	private static PlanManagerServer planManager;	

	public DataManager() 
	{
		// Only asks the client for its user; the result is not kept.
		CorePlugin.getClient().getUser();	   
	}

	/**
	 * Created lazily on the first call; later calls return the same instance.
	 */
	public static DataManager getInstance() 
	{
		if (instance == null) 
		{
			synchronized (DataManager.class) 
			{
				instance = new DataManager();
			}
		}
		return instance;
	}
	
	/**
	 * @return codeManager를 리턴한다. 
	 */
	public static CodeManager getCodeManager() {
		return codeManager;		
	}	

	/**
	 * Although this is an instance method, it writes the static field, so getCodeManager and every
	 * instance see the same value.
	 */
	public void setCodeManager(CodeManager codeManager)
	{
		DataManager.codeManager = codeManager;
	}
	
	/**
	 * @return planManager를 리턴한다. 
	 */
	public static PlanManagerServer getPlanManager() {
		return planManager;		
	}	

	public void setPlanManager(PlanManagerServer planManager)
	{
		DataManager.planManager = planManager;
	}
	
			/**
			 * Clears the combo, then picks values by selector i. Case 4 adds size-type codes
			 * straight from the domain objects and returns early. Any selector not listed leaves
			 * the combo empty, and selectors 7 to 10 all load the same port list.
			 */
			public void initCombo(Combo c, int i){
				c.removeAll();
				ArrayList list = new ArrayList();
				
				switch(i){
				case 0:
					list.add("L");
					list.add("S");
					break;
				case 3:
					list = DataHelper.getOprs();
					break;
				case 4:	
					ArrayList<ContainerTypeSizeDetailDomain> lists = DataHelper.getSztps();
					for(int k =0; k < lists.size(); k++)
					{
						c.add(lists.get(k).getCntrTpszCd());
					}
					return;
				case 5:
					list.add("F");
					list.add("E");
					break;
				case 6:
					list.add(CntrProperty.CARGO_AWKWARD);
					list.add(CntrProperty.CARGO_BREAKBULK);
					list.add(CntrProperty.CARGO_DAMAGE);
					list.add(CntrProperty.CARGO_DANGER);
					list.add(CntrProperty.CARGO_EMPTY);
					list.add(CntrProperty.CARGO_FRBUNDLE);
					list.add(CntrProperty.CARGO_HANGER);
					list.add(CntrProperty.CARGO_REEFER);
					break;
				case 7:
					list = DataHelper.getPods();
					
					break;
				case 8:
					list = DataHelper.getPods();
					break;
				case 9:
					list = DataHelper.getPods();
					break;					
				case 10:
					list = DataHelper.getPods();
					break;
				case 15:
					list.add("E");
					list.add("L");
					list.add("M");
					list.add("H");
					list.add("X");
					break;
				case 20:
					list = DataHelper.getHis();
					break;
				case 40:
					list.add("Q");
					list.add("B");
					break;
				default:
					break;
				}

				// Strings are added as they are, OasisCode by its code and
				// SystemClassCodeListDomain by its class code. Elements of any other type are
				// skipped.
				for(int k =0; k < list.size(); k++)
				{
					if(list.get(k) instanceof String)
					{
						c.add((String)list.get(k));
					}
					else if(list.get(k) instanceof OasisCode)
					{
						c.add(((OasisCode)list.get(k)).getCode());
					}
					else if(list.get(k) instanceof SystemClassCodeListDomain){
						c.add(((SystemClassCodeListDomain)list.get(k)).getClssCd());						
					}
				}
			}			
}
