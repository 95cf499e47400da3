/*
 * Provides client access to four code lists (common system, operator, lane and port) through one
 * ICodeManager chosen at construction. In standalone mode the manager comes from the local store's
 * factory; otherwise it is the "codeManagerService" bean from the client Spring context. Each
 * select method creates an empty domain object of the matching type and passes it with the
 * caller's filter map to the service. The service's list is returned unchanged.
 */
package com.evratia.client.core.service.code;

import com.evratia.client.core.CorePlugin;
import com.evratia.localmdb.config.ContextFactory;
import com.evratia.server.code.basic.ICodeManager;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;

import java.util.ArrayList;
import java.util.HashMap;

public class CommonManagerServer {

	private static CommonManagerServer inxManager;

	/**
	 * Creates the shared instance on the first call and returns the same one afterwards; the
	 * constructor is public, so separate instances can still be built directly.
	 */
	public static CommonManagerServer getInstance() {
		if (inxManager == null) {
			synchronized (CommonManagerServer.class) {
				inxManager = new CommonManagerServer();
			}
		}
		return inxManager;
	}
	
	private ICodeManager service;

	public 	CommonManagerServer(){
		// The mode is read only here, so an instance keeps the service it picked even if
		// standalone mode changes later.
		if(CorePlugin.getClient().isbStandAlone()) service = ContextFactory.getCodeManager();
		else {
			service = (ICodeManager)com.evratia.client.core.config.ContextFactory.getInstance().ctx.getBean("codeManagerService");
		}
	}
	
	
	/**
	 * Synchronized on the instance, so the four selects of one instance run one at a time.
	 */
	public synchronized ArrayList<CommonSystemCodeListDomain> SelectCommonSystemCodeList( HashMap<String, Object> map)
	{
		CommonSystemCodeListDomain vo = new CommonSystemCodeListDomain();
		
		return service.SelectCommonSystemCodeList(vo, map);
	}
	
	public synchronized ArrayList<OperatorCodeListDomain> SelectOperatorCodeList( HashMap<String, Object> map)
	{
		OperatorCodeListDomain vo = new OperatorCodeListDomain();
		
		return service.SelectOperatorCodeList(vo, map);
	}
	
	public synchronized ArrayList<LaneCodeListDomain> SelectLaneCodeList( HashMap<String, Object> map)
	{
		LaneCodeListDomain vo = new LaneCodeListDomain();
		
		return service.SelectLaneCodeList(vo, map);
	}
	
	public synchronized ArrayList<PortCodeListDomain> SelectPortCodeList( HashMap<String, Object> map)
	{
		PortCodeListDomain vo = new PortCodeListDomain();
		
		return service.SelectPortCodeList(vo, map);
	}
	
}
