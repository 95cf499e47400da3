/*
 * Exposes vessel ship-certificate lookups and a vessel's restriction and company-policy lists to
 * the client. The IImdgManager is chosen once in the constructor. In standalone mode it comes from
 * the local store's factory; otherwise it is the "imdgManagerService" bean. Calls are forwarded to
 * that service.
 */
package com.evratia.client.core.service.imdg;

import com.evratia.client.core.CorePlugin;
import com.evratia.localmdb.config.ContextFactory;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.imdg.basic.IImdgManager;
import com.evratia.server.imdg.domain.VesselShipCertDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

public class ImdgManagerServer {

	public static ImdgManagerServer getInstance() {
		if (inxManager == null) {
			synchronized (ImdgManagerServer.class) {
				inxManager = new ImdgManagerServer();
			}
		}
		return inxManager;
	}
	
	private IImdgManager service;

	private static ImdgManagerServer inxManager;
	
	public ImdgManagerServer(){
		if(CorePlugin.getClient().isbStandAlone()) service = ContextFactory.getImdgManager();
		else {
			service = (IImdgManager)com.evratia.client.core.config.ContextFactory.getInstance().ctx.getBean("imdgManagerService");
		}
	}
	
	/**
	 * The raw HashMap is handed to the service as the filter, and its certificate list is
	 * returned.
	 */
	public ArrayList<VesselShipCertDomain> VesselShipCert(HashMap map){
		return service.VesselShipCert(map);
	}
	
	public List getDGRestriction(String vessel) throws DataAccessException{
		return service.getDGRestriction(vessel);
	}
	
	/**
	 * Forwards to the service's schedule-based getDGCompanyPolicy_schedule, so the whole
	 * VslSchedule is the lookup key.
	 */
	public List getDGCompanyPolicy(VslSchedule sked) throws DataAccessException{
		return service.getDGCompanyPolicy_schedule(sked);
	}
	
	public List getDGPortPolicy(VslSchedule sked) throws DataAccessException{
		return null;
	}
}
