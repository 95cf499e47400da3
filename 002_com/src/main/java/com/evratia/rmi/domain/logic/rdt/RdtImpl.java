/*
 * Implements RdtService mostly by passing each call unchanged to an RdtDao, with two methods
 * adding logic of their own. getCdyYardNwrowList turns the DAO's NW row records into a lookup map
 * keyed by block, bay, row and tier. funJobcomplete asks the yard plan allocator for an ARMGC
 * before handing the job to the DAO. Both collaborators are supplied through setters and rdtDao
 * starts as null, so setRdtDao must be called before any method runs.
 * setAlgorYardPlanAllocatorService must be called before funJobcomplete handles an OYY job.
 */
package com.evratia.rmi.domain.logic.rdt;

import com.evratia.rmi.dao.rdt.RdtDao;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.rdt.RdtDomain;
import com.evratia.rmi.domain.rdt.RdtRestackingDomain;
import com.evratia.rmi.domain.rdt.RdtRowMappDomain;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class RdtImpl implements RdtService{

	private RdtDao	rdtDao = null;

	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;

	public void setRdtDao(RdtDao rdtDao) {
		this.rdtDao = rdtDao;
	}

	public RdtDomain selectRdtUser(RdtDomain rdtDomain) throws DataAccessException{
		return this.rdtDao.selectRdtUser(rdtDomain);
	}	
	public void setAlgorYardPlanAllocatorService(
			AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
		this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
	}

	public RdtDomain getMachine(RdtDomain rdtDomain) throws DataAccessException{
		return this.rdtDao.getMachine(rdtDomain);
	}

	public ArrayList<RdtRowMappDomain> getCdyMappingRowList() throws DataAccessException{
		return this.rdtDao.getCdyMappingRowList();
	}

	/**
	 * Returns a raw map from "block-bay-row-tier" keys to the NW tier of that row, and an empty
	 * map when there are no records. For example, block A, bay "3", row "5", NW tier 2 and bay max
	 * tier 4 yield A-03-05-2, A-03-05-3 and A-03-05-4, each mapping to 2.
	 */
	public HashMap getCdyYardNwrowList() throws DataAccessException{

		ArrayList<RdtRowMappDomain> arrList = new ArrayList<RdtRowMappDomain>();
		arrList = this.rdtDao.getCdyYardNwrowList();
		HashMap nwrowMap = new HashMap();

		String block="";
		String bay="";
		String row="";
		int tier=0;
		int maxTier=0;
		String key="";

		if(arrList.size()>0) {
			for(int i=0; i<arrList.size(); i++) {
				block = arrList.get(i).getCdyYrowBlock();
				bay = arrList.get(i).getCdyYrowBay();
				row = arrList.get(i).getCdyYrowRow();
				tier = arrList.get(i).getCdyYrowTiernw();
				maxTier = arrList.get(i).getCdyYbayTiermax();

				// Bay and row gain one leading zero when shorter than two characters, so "3"
				// becomes "03". The tier part of the key is not padded.
				if(bay.length() < 2)
					bay = "0" + bay;
				if(row.length() < 2)
					row = "0" + row;
				// Records with a zero NW tier or a zero max tier add no keys. An NW tier above the
				// max tier also adds none, because the inner loop never runs.
				if(tier==0 || maxTier==0) {
					continue;
				}

				// every tier from the row's NW tier up to the bay's max tier maps to that NW tier
				for(int j=tier; j<=maxTier; j++) {
					key = block + "-" + bay + "-" + row + "-" + j;

					// A later record with the same block, bay and row overwrites the keys written
					// by an earlier one.
					nwrowMap.put(key, arrList.get(i).getCdyYrowTiernw());
				}

			}
		}

		return nwrowMap;


	}

	public ArrayList<RdtDomain> getJobOrderContList(RdtDomain rdtDomain) throws DataAccessException{
		return this.rdtDao.getJobOrderContList(rdtDomain);
	}

	public ArrayList<RdtDomain> getCyyContinerList(RdtDomain rdtDomain) throws DataAccessException{
		return this.rdtDao.getCyyContinerList(rdtDomain);
	}

	public ArrayList<RdtDomain> getJobRequestCont(RdtDomain rdtDomain) throws DataAccessException{
		return this.rdtDao.getJobRequestCont(rdtDomain);
	}

	public ArrayList<RdtDomain> getVirtualStacking(RdtDomain rdtDomain) throws DataAccessException{
		return this.rdtDao.getVirtualStacking(rdtDomain);
	}

	public ArrayList<RdtDomain> getBayBoxDataList (RdtDomain rdtDomain) throws DataAccessException{
		return this.rdtDao.getBayBoxDataList(rdtDomain);
	}

	public ArrayList<RdtDomain> getBlockList (RdtDomain rdtDomain) throws DataAccessException{
		return this.rdtDao.getBlockList(rdtDomain);
	}

	public ArrayList<RdtDomain> getBayList(RdtDomain rdtDomain) throws DataAccessException{
		return this.rdtDao.getBayList(rdtDomain);
	}

	public ArrayList<RdtDomain> getYtNoList(RdtDomain rdtDomain) throws DataAccessException{
		return this.rdtDao.getYtNoList(rdtDomain);
	}

	public void updateCdyMachinTposition(RdtDomain rdtDomain) throws DataAccessException{
		this.rdtDao.updateCdyMachinTposition(rdtDomain);
	}

	public void updateCdyMachineOnOff(RdtDomain rdtDomain) throws DataAccessException{
		this.rdtDao.updateCdyMachineOnOff(rdtDomain);
	}

	public int updateGrade(RdtDomain rdtDomain) throws DataAccessException {
		return this.rdtDao.updateGrade(rdtDomain);
	}

	public void updateJobOrderRotate(RdtDomain rdtDomain) throws DataAccessException{
		this.rdtDao.updateJobOrderRotate(rdtDomain);
	}


	public String setRdtLogIn(RdtDomain rdtDomain) throws DataAccessException{
		return this.rdtDao.setRdtLogIn(rdtDomain);
	}

	public void setRdtLogOut(RdtDomain rdtDomain) throws DataAccessException{
		this.rdtDao.setRdtLogOut(rdtDomain);
	}


	public String funRestacking(RdtRestackingDomain rdtRestackingDomain) throws DataAccessException{
		return this.rdtDao.funRestacking(rdtRestackingDomain);
	}

	/**
	 * Returns whatever string the DAO produces for the completion; this method only decides the
	 * ARMGC value the domain carries into that call.
	 */
	public String funJobcomplete(RdtRestackingDomain rdtRestackingDomain) throws DataAccessException{
		String armgc = "";
		// allocate an ARMGC only for OYY jobs with a known block and bay
		if(!"".equals(NullChecker.fixNullString(rdtRestackingDomain.getBlock()))
				&&
				!"".equals(NullChecker.fixNullString(rdtRestackingDomain.getBay()))
				&&
				"OYY".equals(NullChecker.fixNullString(rdtRestackingDomain.getStcode()))
		){
			// The allocator is asked with a "block-bay" key, such as "A-03" for block A and bay
			// 03, and the fixed flag "C". Its result passes through fixNullString before use.
			armgc = NullChecker.fixNullString(algorYardPlanAllocatorService.allocateArmgc(rdtRestackingDomain.getBlock()+"-"+rdtRestackingDomain.getBay(),"C"));
		}
		// Set on every call, so a job that fails the check reaches the DAO with an empty ARMGC
		// instead of any value already on the domain. The DAO call comes after this so it sees the
		// chosen value.
		rdtRestackingDomain.setArmgc(armgc);

		return this.rdtDao.funJobcomplete(rdtRestackingDomain);
	}

	public String funEmptySwap(RdtRestackingDomain rdtRestackingDomain) throws DataAccessException{

		return this.rdtDao.funEmptySwap(rdtRestackingDomain);
	}

	public String funSwapYT(RdtRestackingDomain rdtRestackingDomain) throws DataAccessException{

		return this.rdtDao.funSwapYT(rdtRestackingDomain);
	}




}
