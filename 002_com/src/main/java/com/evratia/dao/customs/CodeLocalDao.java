/*
 * Declares the data-access calls for local records: list them all, fetch one matching a given
 * domain object, and update one.
 */
package com.evratia.dao.customs;

import com.evratia.domain.customs.CodeLocalDomain;

import java.util.ArrayList;

public interface CodeLocalDao {
	/**
	 * Local정보 리스트를 조회한다.
	 */
	public ArrayList<CodeLocalDomain> getListCodeLocal();

	/**
	 * Local정보를 조회한다.
	 */
	public CodeLocalDomain getCodeLocal(CodeLocalDomain codeLocalDomain);

	/**
	 * Local정보를 수정한다.
	 */
	public void updateCodeLocal(CodeLocalDomain codeLocalDomain);
}
