package com.evratia.dao.code;

import com.evratia.domain.code.CdsProgramDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * Menu lookups are keyed by HashMap parameters and program rows by CdsProgramDomain. Deleting a
 * program also removes its user-group links.
 */
public interface ProgramListDao {
	
    /**
     * Program List Combo
     * @throws DataAccessException
     */
    public ArrayList<CdsProgramDomain> getListCdsProgramWeb() throws DataAccessException;

    /**
     * WEB Menu ComboTree
     * 
     * @param map
     * @throws DataAccessException
     */
	public ArrayList<CdsProgramDomain> getListWebMenu(HashMap map)
			throws DataAccessException;
	
    /**
     * Get Program List's data by key
     * 
     * @param param
     * @throws DataAccessException
     */
    public CdsProgramDomain getCdsProgramWeb(CdsProgramDomain param) throws DataAccessException;


    
    /**
     * Reads the menu name from whatever map keys selectMenuInfoByMeneName uses, and returns null
     * when no menu matches.
     */
    public CdsProgramDomain getMenuInfoByMeneName(HashMap hm) throws DataAccessException;
    
    /**
     * Insert Program List
     * @param param
     * @throws DataAccessException
     */
    public void insertCdsProgramWeb(CdsProgramDomain param) throws DataAccessException;

    /**
     * Update Program List
     * @param param
     * @throws DataAccessException
     */
    public void updateCdsProgramWeb(CdsProgramDomain param) throws DataAccessException;


    /**
     * Delete Program List
     * @param param
     * @throws DataAccessException
     */
    public void deleteCdsProgramWeb(CdsProgramDomain param) throws DataAccessException;

    /**
     * Opus Menu
     * @param map
     * @throws DataAccessException
     */
	public HashMap<String,CdsProgramDomain> getListOpusMenu(HashMap map) throws DataAccessException;

}//end of ProgramListDao
