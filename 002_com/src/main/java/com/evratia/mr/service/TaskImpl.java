/*
 * Task maintenance service that sends each request to a named statement through the list, object,
 * insert, update and delete helpers it inherits from AbstractServiceImpl. Searches build a
 * parameter map from the task code and equipment type, and batch saves run one statement per row
 * map and return the last row. Deleting a task also removes its part rows and then its attached
 * module files through the injected ModuleFileService, so that service must be set before
 * setTaskDelete is called.
 */
package com.evratia.mr.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TaskImpl extends AbstractServiceImpl implements TaskService{

	/**
	 * Used only by setTaskDelete, to find and remove files stored under module type task.
	 */
	private ModuleFileService moduleFileService;

	public void setModuleFileService(ModuleFileService moduleFileService) {
		this.moduleFileService = moduleFileService;
	}

    /**
     * Description : getTaskListSearch
     *
     * @param TaskCode
     * @param EqType
     * @return ArrayList
     */
	public ArrayList<HashMap> getTaskListSearch(String TaskCode, String EqType) {
		// A key is added only for a non-empty input, so a null or empty argument leaves that
		// filter out of the map entirely.
		HashMap map = new HashMap();
		if (EqType != null && !"".equals(EqType)) {
			map.put("EQ_TYPE", trim(EqType));
		}

		if (TaskCode != null && !"".equals(TaskCode)) {
			// Each known task code adds its own flag keys: PMS sets PMS and PMS1 to R and PMS2 to
			// D, PMR sets PMR to R, and PMD sets PMD to D. Any other code adds nothing. For
			// example, TaskCode PMR with an empty EqType gives a map holding only PMR=R.
			if ("PMS".equals(TaskCode)) {
				map.put("PMS", "R");
				map.put("PMS1", "R");
				map.put("PMS2", "D");
			} else if ("PMR".equals(TaskCode)) {
				map.put("PMR", "R");
			} else if ("PMD".equals(TaskCode)) {
				map.put("PMD", "D");
			}
		}
		return (ArrayList<HashMap>)getList("mnrTaskListSearch",map);
	}

    /**
     * Description : getTaskDetailHashMap
     *
     * @param taskid
     * @return HashMap
     */
	public HashMap getTaskDetailHashMap(String taskid) {
		return (HashMap)getObject("mnrTaskDetail",taskid);
	}

    /**
     * Description : getTaskResourceCombo
     *
     * @return ArrayList
     */
	public ArrayList<HashMap> getTaskResourceCombo() {
		return (ArrayList<HashMap>)getList("mnrTaskResourceCombo",null);
	}

    /**
     * Description : getTaskMiscCombo
     *
     * @return ArrayList
     */
	public ArrayList<HashMap> getTaskMiscCombo(String mscl) {
		return (ArrayList<HashMap>)getList("mnrTaskMiscCombo",mscl);
	}

    /**
     * Description : setTaskInsert
     *
     * @param in_DataArr
     * @return HashMap
     */
	public HashMap setTaskInsert(ArrayList<HashMap> in_DataArr){
		// Starts as an empty map, so an empty input list returns an empty map and not null;
		// otherwise each row is inserted in list order and the last row map itself is returned.
		HashMap reHm = new HashMap();
	     Iterator itr = in_DataArr.iterator();
	     while(itr.hasNext())
	     {
	    	 HashMap hm = (HashMap)itr.next();
	    	 insert("mnrTaskInsert",hm);
	    	 reHm = hm;
	     }
	     return reHm;
	}

    /**
     * Description : setTaskUpdate
     *
     * @param in_DataArr
     * @return HashMap
     */
	public HashMap setTaskUpdate(ArrayList<HashMap> in_DataArr){
		// Same pattern as setTaskInsert: one update per row, the last row is returned, and an
		// empty list gives an empty map.
		HashMap reHm = new HashMap();
	     Iterator<HashMap> itr = in_DataArr.iterator();
	     while(itr.hasNext())
	     {
	    	 HashMap hm = itr.next();
	    	 update("mnrTaskUpdate",hm);
	    	 reHm = hm;
	     }
	     return reHm;
	}

    /**
     * Description : setTaskDelete
     *
     * @param delete_taskid
     */
	public void setTaskDelete(String delete_taskid){
		// A null id becomes an empty string, which is then used for the task delete and for the
		// parts and file lookups below.
		String s_TASK = delete_taskid == null ? "" : delete_taskid;
		delete("mnrTaskDelete",s_TASK);

		// Parts are looked up by the same id after the task delete, and each is removed by its
		// TASK_PARTID; a row without that key throws on toString and stops the deletes that
		// remain.
		List pm_itr = getTaskPartsList(s_TASK);
		int i_count = pm_itr.size();
		for (int i = 0 ; i < i_count ; i++){
			HashMap hm = (HashMap)pm_itr.get(i);
			setPartsTabDelete(hm.get("TASK_PARTID").toString());
		}

		List list = moduleFileService.getModuleFileList(s_TASK, "task");
		int i_size = list.size();
		for(int i = 0 ; i < i_size ; i++) {
			HashMap hm = (HashMap)list.get(i);
			// fileId must hold a whole number; a non-numeric value throws NumberFormatException
			// before that file is deleted.
			Long l_FileID = Long.parseLong(hm.get("fileId").toString());
			moduleFileService.setModuleFileDelete(l_FileID);
		}

	}

    /**
     * Description : getTaskPartsList
     *
     * @param taskID
     * @return ArrayList
     */
	public ArrayList<HashMap> getTaskPartsList(String taskID) {
		return (ArrayList<HashMap>)getList("mnrTaskPartsList",taskID);
	}

    /**
     * Description : getTaskPartTypeCombo
     *
     * @return ArrayList
     */
	public ArrayList<HashMap> getTaskPartTypeCombo() {
		return (ArrayList<HashMap>)getList("mnrTaskPartTypeCombo",null);
	}

    /**
     * Description : getTaskPartsPopupList
     *
     * @param partType
     * @return ArrayList
     */
	public ArrayList<HashMap> getTaskPartsPopupList(String partType) {
		return (ArrayList<HashMap>)getList("mnrTaskPartsPopupList",partType);
	}

    /**
     * Description : getPartsTabCheck
     *
     * @param TASKID
     * @param MATTYPE
     * @param PARTID
     * @return HashMap
     */
	public HashMap getPartsTabCheck(String TASKID, String MATTYPE, String PARTID) {
		// getObject takes a single parameter, so the three lookup values are packed into one map
		// under fixed keys.
		HashMap hm = new HashMap();
		hm.put("TASKID",TASKID);
		hm.put("MATTYPE",MATTYPE);
		hm.put("PARTID",PARTID);
		return (HashMap)getObject("mnrPartsTabCheck",hm);
	}

    /**
     * Description : setPartsTabInsert
     *
     * @param in_DataArr
     * @return HashMap
     */
	public HashMap setPartsTabInsert(ArrayList<HashMap> in_DataArr){
		// Same per-row loop as setTaskInsert, using the parts statement; returns the last row or
		// an empty map.
		HashMap reHm = new HashMap();
	     Iterator itr = in_DataArr.iterator();
	     while(itr.hasNext())
	     {
	    	 HashMap hm = (HashMap)itr.next();
	    	 insert("mnrPartsTabInsert",hm);
	    	 reHm = hm;
	     }
	     return reHm;
	}

    /**
     * Description : setPartsTabUpdate
     *
     * @param in_DataArr
     * @return HashMap
     */
	public HashMap setPartsTabUpdate(ArrayList<HashMap> in_DataArr){
		HashMap reHm = new HashMap();
	     Iterator itr = in_DataArr.iterator();
	     while(itr.hasNext())
	     {
	    	 HashMap hm = (HashMap)itr.next();
	    	 update("mnrPartsTabUpdate",hm);
	    	 reHm = hm;
	     }
	     return reHm;
	}

    /**
     * Description : setPartsTabDelete
     *
     * @param delete_task_partid
     */
	public void setPartsTabDelete(String delete_task_partid){
		// As in setTaskDelete, null becomes an empty string before the delete runs.
		String s_TASK = delete_task_partid == null ? "" : delete_task_partid;
		delete("mnrPartsTabDelete",s_TASK);
	}

    /**
     * Description : getTaskSetEquipmentPopupList
     *
     * @return ArrayList
     */
	public ArrayList<HashMap> getTaskSetEquipmentPopupList(String eqType) {
		return (ArrayList<HashMap>)getList("mnrTaskSetEquipmentPopupList",eqType);
	}

    /**
     * Description : getTaskSetEquipmentPopupGrid2List
     *
     * @return ArrayList
     */
	public ArrayList<HashMap> getTaskSetEquipmentPopupGrid2List(String PMID) {
		return (ArrayList<HashMap>)getList("mnrTaskSetEquipmentPopupGrid2List",PMID);
	}

    /**
     * Description : getTaskSetEquipmentPopupInsert
     *
     * @param acList
     */
	public void getTaskSetEquipmentPopupInsert(ArrayList acList){

		HashMap hm = new HashMap();
		int acLen;
		String state = "";
		acLen = acList.size();
	    for(int i =0 ; i < acLen ; i++){
	    	hm = (HashMap)acList.get(i);
	    	if(hm.containsKey("state")){
	    		state = hm.get("state").toString();
	    	}
	    	System.out.println("state => " + state);
 	    	System.out.println("hm => "+ hm );
	    }
	}

}
