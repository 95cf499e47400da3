/*
 * Serves terminal code data through TerminalCode mapped statements on the Spring iBATIS template:
 * a full terminal list, lookups by a key domain or by a bare terminal code string, the local port
 * and its description for a terminal, and insert, update and delete.
 */
package com.evratia.dao.code;

import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.code.TerminalCodeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class TerminalCodeDaoImpl  extends SqlMapClientDaoSupport implements TerminalCodeDao {


	public ArrayList<TerminalCodeDomain> getListCdsTerminal() throws DataAccessException {
		
		return (ArrayList<TerminalCodeDomain>)getSqlMapClientTemplate().queryForList("TerminalCode.selectListCdsTerminal", null);
	}

	public TerminalCodeDomain getCdsTerminal(TerminalCodeDomain param) throws DataAccessException {

		return (TerminalCodeDomain)getSqlMapClientTemplate().queryForObject("TerminalCode.selectKeyCdsTerminal", param);
	}

	public void insertCdsTerminal(TerminalCodeDomain param) throws DataAccessException {

		getSqlMapClientTemplate().insert("TerminalCode.insertCdsTerminal", param);
	}

	public void updateCdsTerminal(TerminalCodeDomain param) throws DataAccessException {

		getSqlMapClientTemplate().insert("TerminalCode.updateCdsTerminal", param);
	}

	public void deleteCdsTerminal(TerminalCodeDomain param) throws DataAccessException {

		getSqlMapClientTemplate().delete("TerminalCode.deleteCdsTerminal", param);
	}
	
	public String getLocalPort(String tmnlCode) throws DataAccessException
	{
		// tmnlCode is the whole parameter object, and the result is null when the terminal has no
		// matching row.
		return (String)getSqlMapClientTemplate().queryForObject("TerminalCode.selectLocalPort", tmnlCode);
	}
    public CommonComboDataDomain getLocalPortDesc(String tmnlCode) throws DataAccessException
    {
		// Takes the same terminal code parameter as getLocalPort, but maps the row to a
		// CommonComboDataDomain instead of a plain string.
		return(CommonComboDataDomain)getSqlMapClientTemplate().queryForObject("TerminalCode.selectLocalPortDesc", tmnlCode);
	}
	
	public TerminalCodeDomain getCdsTerminalByCode(String tmnlCode) throws DataAccessException
	{
		// Looks up a terminal by its code alone, while getCdsTerminal takes a TerminalCodeDomain
		// as its key.
		return (TerminalCodeDomain)getSqlMapClientTemplate().queryForObject("TerminalCode.selectKeyCdsTerminalByCode", tmnlCode);
	}

}//end of class TerminalCodeDaoImpl
