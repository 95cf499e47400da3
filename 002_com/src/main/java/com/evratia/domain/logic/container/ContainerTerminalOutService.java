/*
 * Contract for taking containers out of the terminal: one method finds yard-in records for a
 * container number and in/out flag, and three run the terminal-out. One takes EDI and internal log
 * maps plus an out mode, one for nests takes only a user id, and one for ship utility takes a
 * ContainerMasterDomain and a noCheck flag. Each declares the checked Exception.
 */
package com.evratia.domain.logic.container;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.container.YardInContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ClassName 	: ContainerTerminalOutService 
 * FileName 	: ContainerTerminalOutService.java
 * Description	: [Merge Container Terminal out] 
 */
public interface ContainerTerminalOutService {

	public ArrayList getYardInContainer(String contNo, String inOutFlag) throws Exception;
	public ResultDataDomain containerTerminalOut(YardInContainerDomain tmlOutCont, HashMap<String, String> eDiLogOut, HashMap<String, String> internalLogOut, String outMode)throws Exception;
	public ResultDataDomain containerTerminalOutForNest(YardInContainerDomain tmlOutCont, String userId)throws Exception;
	public ResultDataDomain containerTerminalOutInForShipUtil(ContainerMasterDomain containerMasterDomain, boolean noCheck, String userId)throws Exception;

}
