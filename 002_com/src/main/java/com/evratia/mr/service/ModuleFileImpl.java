/*
 * File attachments for any module are recorded, listed, looked up and removed through statement
 * ids on the inherited data-access helpers. A file is keyed by a numeric id, and a list is
 * selected by a module id together with a file-module value.
 */
package com.evratia.mr.service;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModuleFileImpl extends AbstractServiceImpl implements ModuleFileService{

    /***************************************파일 업로드**************************************************/
	/**
     *
     * @param    map
     */
    public void setModuleFileInsert(HashMap map) {
        this.insert("mnrModuleFileInsert", map);
    }


    /***************************************파일 업로드 목록**************************************************/
	/**
     *
     * @param        moduleId
     * @param      fileModule
     * @return         List
     */
    public List getModuleFileList(String moduleId, String fileModule) {
    	HashMap map = new HashMap();
    	List list = new ArrayList();
    	// Both arguments go into one map under MODULEID and FILE_MODULE, the keys the list
    	// statement receives.
    	map.put("MODULEID", moduleId);
    	map.put("FILE_MODULE", fileModule);
        list = this.getList("mnrModuleFileList", map);
        return list;
    }
    /***************************************파일 업로드 상세**************************************************/
	/**
     *
     * @param    fileId
     * @return   HashMap
     */
    public HashMap getModuleFileDetailHashMap(Long fileId) {
        return  (HashMap)this.getObject("mnrModuleFileDetailHashMap", fileId);
    }
    /***************************************파일 업로드 삭제**************************************************/
	/**
     *
     * @param         fileId
     */
    public void setModuleFileDelete(Long fileId) {
        	// The row is read first because its savePath is needed to remove the file on disk, and
        	// it can no longer be looked up once the row is deleted.
        	HashMap map = getModuleFileDetailHashMap(fileId);
        	File file = new File((String) map.get("savePath"));

        	file.delete();
            this.delete("mnrModuleFileDelete", fileId);
    }
}
