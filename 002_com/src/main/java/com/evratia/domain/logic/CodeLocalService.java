/*
 * Contract for listing, reading and updating CodeLocalDomain records; CodeLocalImpl implements it
 * by direct delegation.
 */
package com.evratia.domain.logic;

import com.evratia.domain.customs.CodeLocalDomain;

import java.util.ArrayList;

public abstract  interface CodeLocalService {
    public ArrayList<CodeLocalDomain> getListCodeLocal();
    public CodeLocalDomain getCodeLocal(CodeLocalDomain codeLocalDomain);
    public void updateCodeLocal(CodeLocalDomain codeLocalDomain);
}
