/*
 * Wraps the "commonManagerService" bean from the client Spring context to list remote files under
 * a given path.
 */
package com.evratia.client.core.service.common;

import com.evratia.client.core.config.ContextFactory;
import com.evratia.server.common.basic.ICommonManager;

import java.util.List;

public class ComManagerServer {

	public static ComManagerServer getInstance() {
		if (inxManager == null) {
			synchronized (ComManagerServer.class) {
				inxManager = new ComManagerServer();
			}
		}
		return inxManager;
	}
	
	/**
	 * This field initializer runs before the constructor body, so every new instance looks up the
	 * bean, with no standalone branch.
	 */
	private ICommonManager service = (ICommonManager)ContextFactory.getInstance().ctx.getBean("commonManagerService");
	
	private static ComManagerServer inxManager;
	
	public ComManagerServer(){
		
	}
	
	public List getRemoteFileList(String path){
		return service.getRemoteFileList(path);
	}
}
