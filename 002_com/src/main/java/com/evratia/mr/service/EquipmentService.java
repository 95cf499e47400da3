package com.evratia.mr.service;

import com.evratia.mr.domain.MnrEquipment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Equipment lookups, combos, insert, update and delete, plus the files attached to equipment.
 * Insert and update take rows as maps and return the last row handled. Delete also removes the
 * equipment's files.
 */
public interface EquipmentService {
	/**
	 * EquipmentList Domain조회(DAO사용)
	 * @return ArrayList<MnrEquipment>
	 */
	public ArrayList<MnrEquipment> getListEquipmentDomain();

	/**
	 * EquipmentList 조회
	 * @param    siteNo
	 * @return   ArrayList<HashMap>
	 */
	public ArrayList<HashMap> getListEquipmentListSearch(String siteNo);

	/**
	 * EquipmentList 전체 조회
	 * @return   ArrayList<HashMap>
	 */
	public ArrayList<HashMap> getListEquipmentAllListSearch();


	/**
	 * EquipmentList 조회
	 * @param    eqId
	 * @return   HashMap
	 */
	public HashMap getListEquipmentDetail(String eqId);

	/**
	 * EquipmentList 업데이트
	 * @param  in_DataArr
	 * @return HashMap
	 */
	public HashMap equipmentUpdate(ArrayList<HashMap> in_DataArr);

	/**
	 * EquipmentList 저장
	 * @param  in_DataArr
	 * @return HashMap
	 */
	public HashMap equipmentInsert(ArrayList<HashMap> in_DataArr);
	/**
	 * EquipmentList 삭제
	 * @param  eqId
	 */
	public void equipmentDelete(String eqId );

	/**
	 * Site정보 콤보박스 조회
	 * @return ArrayList<HashMap>
	 */
	public ArrayList<HashMap> getMnrEqSiteCombo();
	/**
	 * Site정보 콤보박스 조회
	 * @param   siteNo
	 * @return  ArrayList<HashMap>
	 */
	public ArrayList<HashMap> getMnrEqNoCombo(String siteNo);
	/**
	 * EQTYPE 콤보박스 조회
	 * @return ArrayList<HashMap>
	 */
	public ArrayList<HashMap> getMnrEqTypeCombo();
	/**
	 * 파일 업로드
	 * @param    map
	 */
	public void setEquipmentFileInsert(HashMap map);

	/**
	 * 파일 업로드 목록
	 * @param    eqId
	 * @return   List
	 */
	public List getEquipmentFileList(String eqId);

	/**
	 * 파일 업로드 상세
	 * @param    fileId
	 * @return   HashMap
	 */
	public HashMap getEquipmentFileDetailHashMap(Long fileId);
	/**
	 * 파일 업로드 삭제
	 * @param  fileId
	 */
	public void setEquipmentFileDelete(Long fileId);
}
