/*
 * Declares the data-access operations for container data-change records: listing them, looking one
 * up by key, finding the highest sequence, inserting one record or a list, updating, and deleting
 * either one record or all records for a container number. Every method takes or returns
 * ContainerDataChangeDomain and reports database failures as Spring's unchecked
 * DataAccessException.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.ContainerDataChangeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * Comment: 컨테이너 HGS번호 변경 Business Interface<br>
 */
public interface ContainerDataChangeDao {  
    
    public ArrayList<ContainerDataChangeDomain> getListCycDatachange() throws DataAccessException; 
	     
    public ContainerDataChangeDomain getCycDatachange(ContainerDataChangeDomain containerDataChangeDomain) throws DataAccessException;
    
    public ContainerDataChangeDomain getDataChangeMaxSeq(ContainerDataChangeDomain containerDataChangeDomain) throws DataAccessException;
    
    public void insertCycDatachange(ContainerDataChangeDomain containerDataChangeDomain) throws DataAccessException;
	
    /**
     * In ContainerDataChangeDaoImpl this overwrites the record's data date and time with the
     * current moment before inserting.
     */
    public void insertMaxSeqCycDatachange(ContainerDataChangeDomain containerDataChangeDomain) throws DataAccessException;
    
    /**
     * The implementation runs the single max-sequence insert for each element of the list, so
     * every element gets the same stamping.
     */
    public void insertBatchMaxSeqCycDatachange(ArrayList<ContainerDataChangeDomain> aryDataChange) throws DataAccessException;
    
    public void insertCycDatachangeByContNoChange(ContainerDataChangeDomain containerDataChangeDomain) throws DataAccessException;
	
    public void updateCycDatachange(ContainerDataChangeDomain containerDataChangeDomain) throws DataAccessException;
	
    public void deleteCycDatachange(ContainerDataChangeDomain containerDataChangeDomain) throws DataAccessException;
	
    public void deleteCycDatachangeAllContNo(ContainerDataChangeDomain containerDataChangeDomain) throws DataAccessException;
	
}
