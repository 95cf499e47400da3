/*
 * Contract for maintaining terminal code records and looking up a terminal's local port, port
 * description or full record by its code.
 */
package com.evratia.domain.logic.code;

import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.code.TerminalCodeDomain;

import java.util.ArrayList;

public interface TerminalCodeService {
	
	/**
	 * Raw ArrayList; the element type is whatever the implementation returns.
	 */
	ArrayList getListCdsTerminal();
	TerminalCodeDomain getCdsTerminal(TerminalCodeDomain terminalCodeDomain);
	void insertCdsTerminal(TerminalCodeDomain terminalCodeDomain);
	void updateCdsTerminal(TerminalCodeDomain terminalCodeDomain);
	void deleteCdsTerminal(TerminalCodeDomain terminalCodeDomain);
	String getLocalPort(String tmnlCode);
	CommonComboDataDomain getLocalPortDesc(String tmnlCode);
	TerminalCodeDomain getCdsTerminalByCode(String tmnlCode);
}
