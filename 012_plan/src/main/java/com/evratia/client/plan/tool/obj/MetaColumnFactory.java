/*
 * Both methods build a new MetaColumnSet for the given id on every call; nothing is cached or
 * shared.
 */
package com.evratia.client.plan.tool.obj;

public class MetaColumnFactory {
	
	public static MetaColumnSet getMetaColumnSet(String meta_id){
		
		return buildMetaColumnSet(meta_id);
	}
	
	public static MetaColumnSet buildMetaColumnSet(String meta_id){
		MetaColumnSet metaSet = new MetaColumnSet(meta_id);
		
		return metaSet;
	}

}
