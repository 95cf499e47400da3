package com.evratia.mr.service;

import com.evratia.mr.dao.MnrEquipmentDAOImpl;
import com.evratia.mr.domain.MnrEquipment;
import com.evratia.mr.domain.MnrEquipmentHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

	/**
	 * Equipment service built on the inherited statement helpers. It also handles attached file
	 * records and the files on disk.
	 */
	public class EquipmentImpl extends AbstractServiceImpl implements EquipmentService {

		/**
		 * EquipmentList Domain조회(DAO사용)
		 * @return ArrayList<MnrEquipment>
		 */
		public ArrayList<MnrEquipment> getListEquipmentDomain() {

			// The DAO is looked up under the key "$EquipmentDAOImpl". The cast fails if another
			// type is registered there.
			MnrEquipmentDAOImpl equipmentDao = (MnrEquipmentDAOImpl) this.getDaos().get("$EquipmentDAOImpl");

			MnrEquipmentHelper h = new MnrEquipmentHelper();
			MnrEquipmentHelper.Criteria c = h.createCriteria();
			c.andEqidEqualTo("1");

			ArrayList<MnrEquipment> list = new ArrayList();
			list = (ArrayList<MnrEquipment>) equipmentDao.selectByHelper(h);


			return list;
		}

		/**
		 * EquipmentList 조회
		 * @param    siteNo
		 * @return   ArrayList<HashMap>
		 */

		public ArrayList<HashMap> getListEquipmentListSearch(String siteNo) {
			return (ArrayList) getList("mnrEquipmentSelectListMnrEquipmentSearch", siteNo);
		}

		/**
		 * EquipmentList 전체 조회
		 * @return   ArrayList<HashMap>
		 */

		public ArrayList<HashMap> getListEquipmentAllListSearch() {
			return (ArrayList) getList("mnrEquipmentSelectAllListMnrEquipmentSearch", null);
		}



		/**
		 * EquipmentList 조회
		 * @param    eqId
		 * @return   HashMap
		 */

		public HashMap getListEquipmentDetail(String eqId) {
			return (HashMap) getObject("mnrEquipmentSelectDetail", eqId);
		}

		/**
		 * EquipmentList 업데이트
		 * @param  in_DataArr
		 * @return HashMap
		 */
		public HashMap equipmentUpdate(ArrayList<HashMap> in_DataArr){
				HashMap reHm = new HashMap();

				// For each row, the main update runs before the top-level update. Returns the last
				// row, or an empty map for an empty list.
				for(HashMap hm:in_DataArr) {
					update("mnrEquipmentUpdate", hm);
					update("mnrEquipmentTopLvlUpdate", hm);
					reHm = hm;
				}
				return reHm;
		}

		/**
		 * EquipmentList 저장
		 * @param  in_DataArr
		 * @return HashMap
		 */
		public HashMap equipmentInsert(ArrayList<HashMap> in_DataArr){
				HashMap reHm = new HashMap();
				//EQID 채번
				HashMap hm2 = (HashMap) getObject("mnrEquipmentIDSequences", null);
				String s_EQID = (String) hm2.get("EQID") ;
				for(HashMap hm:in_DataArr) {
					hm.put("EQID",s_EQID);
					// A row with a ROOTEQID is a child of that root: main and parent both point to
					// it and IS_MAIN is 0. Otherwise the row is its own main, has no parent and
					// has IS_MAIN 1.
					String s_ROOTEQID = hm.get("ROOTEQID") == null ? "": (String)hm.get("ROOTEQID");
					if(!"".equals(s_ROOTEQID)) {
						hm.put("MAIN_EQID",s_ROOTEQID);  // Main EQID
						hm.put("PARENT_EQID",s_ROOTEQID);// Parent EQID
						hm.put("IS_MAIN","0");           //	Main 여부
					}else {
						hm.put("MAIN_EQID",s_EQID);
						hm.put("PARENT_EQID","");
						hm.put("IS_MAIN","1");
					}
					reHm = hm;
				}
				// Only the last row of the list is written, to the main table first and then to
				// the top-level table.
				insert("mnrEquipmentInsert", reHm);//Main Table Save
				insert("mnrEquipmentTopLvlInsert", reHm);//TOP_LEVEL Table Save

				return reHm;
		}
		/**
		 * EquipmentList 삭제
		 * @param  eqId
		 */
		public void equipmentDelete(String eqId ){
			//main,topLvl 삭제
			String s_EQID  = (eqId  == null) ? "" : eqId;
			// Both equipment rows are removed first. Then the step values of lower levels are
			// updated. Then each attached file goes from disk and from the file table.
			delete("mnrEquipmentDelete", s_EQID);
			delete("mnrEquipmentTopLvlDelete", s_EQID);
			//하위 레벨에 대한 step 업데이트
			update("mnrEquipmentTopLvlStepUpdate", s_EQID);

			List list = getEquipmentFileList(s_EQID);
			int i_size = list.size();
			for(int i = 0; i < i_size ; i ++) {
				HashMap hm = (HashMap) list.get(i);

				// fileId is read through toString, so any numeric type from the query parses. A
				// non-numeric value throws NumberFormatException.
				Long l_FileID = Long.parseLong(hm.get("fileId").toString());
				setEquipmentFileDelete(l_FileID);
			}
		}

		/**
		 * Site정보 콤보박스 조회
		 * @return ArrayList<HashMap>
		 */
		public ArrayList<HashMap> getMnrEqSiteCombo() {
			return (ArrayList) getList("mnrEquipmentSelectMnrEqSiteCombo",null);
		}
		/**
		 * Site정보 콤보박스 조회
		 * @param   siteNo
		 * @return  ArrayList<HashMap>
		 */
		public ArrayList<HashMap> getMnrEqNoCombo(String siteNo) {
			return (ArrayList) getList("mnrEquipmentSelectMnrEqNoCombo",siteNo);
		}
		/**
		 * EQTYPE 콤보박스 조회
		 * @return ArrayList<HashMap>
		 */
		public ArrayList<HashMap> getMnrEqTypeCombo() {
			return (ArrayList) getList("mnrEquipmentSelectMnrEqTypeCombo",null);
		}
		/***************************************파일 업로드**************************************************/
		/**
		 *
		 * @param    map
		 */
		public void setEquipmentFileInsert(HashMap map) {
			this.insert("mnrEquipmentFileInsert", map);
		}


		/***************************************파일 업로드 목록**************************************************/
		/**
		 *
		 * @param    eqId
		 * @return   List
		 */
		public List getEquipmentFileList(String eqId) {
			return this.getList("mnrEquipmentFileList", eqId);
		}
		/***************************************파일 업로드 상세**************************************************/
		/**
		 *
		 * @param    fileId
		 * @return   HashMap
		 */
		public HashMap getEquipmentFileDetailHashMap(Long fileId) {
			return  (HashMap)this.getObject("mnrEquipmentFileDetailHashMap", fileId);
		}
		/***************************************파일 업로드 삭제**************************************************/
		/**
		 *
		 * @param         fileId
		 */
		public void setEquipmentFileDelete(Long fileId) {
				// The record is read before its row is deleted, because the disk path is held only
				// in savePath. The row is removed whatever File.delete returns.
				HashMap map = getEquipmentFileDetailHashMap(fileId);
				File file = new File((String) map.get("savePath"));

				file.delete();
				this.delete("mnrEquipmentFileDelete", fileId);
		}
}
