/*
 * Contract for maintaining tasks, the parts attached to each task, and the lookups behind the task
 * equipment popups; TaskImpl implements it through named statements.
 */
package com.evratia.mr.service;

import java.util.ArrayList;
import java.util.HashMap;

public interface TaskService {
	public ArrayList<HashMap> getTaskListSearch(String TaskCode, String EqType);
	public HashMap getTaskDetailHashMap(String taskid);
	public ArrayList<HashMap> getTaskResourceCombo();
	public ArrayList<HashMap> getTaskMiscCombo(String mscl);
	/**
	 * The batch insert and update methods return the last map processed, or an empty map when the
	 * list is empty.
	 */
	public HashMap setTaskInsert(ArrayList<HashMap> in_DataArr);
	public HashMap setTaskUpdate(ArrayList<HashMap> in_DataArr);
	/**
	 * In TaskImpl, deleting a task also deletes its part rows and its attached module files.
	 */
	public void setTaskDelete(String delete_taskid);
	public ArrayList<HashMap> getTaskPartsList(String taskID);
	public ArrayList<HashMap> getTaskPartTypeCombo();
	public ArrayList<HashMap> getTaskPartsPopupList(String partType);
	public HashMap getPartsTabCheck(String TASKID, String MATTYPE, String PARTID);
	public HashMap setPartsTabInsert(ArrayList<HashMap> in_DataArr);
	public HashMap setPartsTabUpdate(ArrayList<HashMap> in_DataArr);
	public void setPartsTabDelete(String delete_task_partid);
	public ArrayList<HashMap> getTaskSetEquipmentPopupList(String eqType);
	public ArrayList<HashMap> getTaskSetEquipmentPopupGrid2List(String PMID);
	public void getTaskSetEquipmentPopupInsert(ArrayList acList);
}
