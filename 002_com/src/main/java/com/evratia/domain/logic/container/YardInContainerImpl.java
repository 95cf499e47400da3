/*
 * Implements the yard-in container service as a thin layer over YardInContainerDao. Almost every
 * method passes its argument straight to the DAO method of the same name and returns the result
 * unchanged, so queries, inserts, updates and deletes behave exactly as the DAO does. Only two
 * paths add logic here. countUpperTierContainer turns the upper-tier query into a count.
 * getYVLoadingPlan reshapes loading plan rows into one value object per block and cargo type,
 * holding container size counts per discharge port, and uses refactorAry to merge the rows. The
 * only state is the injected DAO.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.container.YardInContainerDao;
import com.evratia.domain.container.ContainerSizeDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.container.YardInContainerDomainVO;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class YardInContainerImpl implements YardInContainerService {
	
	
	/**
	 * The only field; every method except refactorAry reaches the database through it.
	 */
	private YardInContainerDao yardInContainerDao;
	
	/**
	 * Must be called before any other method, otherwise each delegation fails with a
	 * NullPointerException.
	 */
	public void setYardInContainerDao( YardInContainerDao yardInContainerDao ) {
		this.yardInContainerDao = yardInContainerDao;		
	}

	
	public ArrayList getListCyyContainer(  ) throws DataAccessException {		
		return yardInContainerDao.getListCyyContainer();
	}
	
	
	public ArrayList getCyyContainer(YardInContainerDomain yardInContainerDomain) throws DataAccessException{		
		return yardInContainerDao.getCyyContainer(yardInContainerDomain);
	}
	
	/**
	 * Same lookup as the domain overload, but the criteria come as a map whose keys are read by
	 * the DAO.
	 */
	public ArrayList getCyyContainer(HashMap paramMap) throws DataAccessException{
		return yardInContainerDao.getCyyContainer(paramMap);
	}
	
	public void insertCyyContainer(YardInContainerDomain yardInContainerDomain) throws DataAccessException{		
		yardInContainerDao.insertCyyContainer(yardInContainerDomain);
	}
	
	public void updateCyyContainer(YardInContainerDomain yardInContainerDomain) throws DataAccessException{
		yardInContainerDao.updateCyyContainer(yardInContainerDomain);
	}
	
	/**
	 * Each event-specific update (gate out, loading, gate in, discharge, shifting) goes to its own
	 * DAO method rather than to the general updateCyyContainer.
	 */
	public void updateCyyContainerForGateOut(YardInContainerDomain yardInContainerDomain) throws DataAccessException{
		yardInContainerDao.updateCyyContainerForGateOut(yardInContainerDomain);
	}
	
	public void updateCyyContainerForLoading(YardInContainerDomain yardInContainerDomain) throws DataAccessException{
		yardInContainerDao.updateCyyContainerForLoading(yardInContainerDomain);
	}
	
	public void updateCyyContainerForGateIn(YardInContainerDomain yardInContainerDomain) throws DataAccessException{
		yardInContainerDao.updateCyyContainerForGateIn(yardInContainerDomain);
	}
	
	public void updateCyyContainerForDischarge(YardInContainerDomain yardInContainerDomain) throws DataAccessException{
		yardInContainerDao.updateCyyContainerForDischarge(yardInContainerDomain);
	}
	
	public void updateCyyContainerForShifting(YardInContainerDomain yardInContainerDomain) throws DataAccessException{
		yardInContainerDao.updateCyyContainerForShifting(yardInContainerDomain);
	}
	public void updateCyyContainerWithLastDateAndTime(YardInContainerDomain yardInContainerDomain ) throws DataAccessException {
		yardInContainerDao.updateCyyContainerWithLastDateAndTime(yardInContainerDomain);
	}
	public void deleteCyyContainer(YardInContainerDomain yardInContainerDomain) throws DataAccessException{
		yardInContainerDao.deleteCyyContainer(yardInContainerDomain);
	}
	
	
	
	public ArrayList getUpperTierContainer(HashMap paramMap) throws DataAccessException{
		return yardInContainerDao.getUpperTierContainer(paramMap);
	}
	
	
	
	/**
	 * Runs the same query as getUpperTierContainer and returns its row count, or 0 when the DAO
	 * returns null. DAO errors still propagate even though none is declared, because Spring's
	 * DataAccessException is unchecked.
	 */
	public int countUpperTierContainer(HashMap paramMap){
		ArrayList aryResult = yardInContainerDao.getUpperTierContainer(paramMap);
		int upperTierCnt = 0;
		if(aryResult != null)
			upperTierCnt = aryResult.size();		
		return upperTierCnt;
	}
	

	public int getPLocationCnt(String pLocation) throws DataAccessException{
		return yardInContainerDao.getPLocationCnt(pLocation);
	}
	

	/**
	 * <pre>
	 * 수입 컨테이너 중 Module Number 가 같은 컨테이너를 가져온다.
	 * </pre>
	 * 
	 * @param : YardInContainerDomain yardInContainerDomain
	 * @return : ArrayList
	 * @throws : DataAccessException
	 */
	
	public ArrayList getListCyyContainerWithRegono( YardInContainerDomain yardInContainerDomain )
			throws DataAccessException {
	return yardInContainerDao.getListCyyContainerWithRegono(yardInContainerDomain);
	}

	public ArrayList getListContainerWithLocation (HashMap paramMap ) throws DataAccessException{
	return yardInContainerDao.getListContainerWithLocation(paramMap);
	}

	
	
	public ArrayList getPortList( HashMap paramMap) throws DataAccessException{
		return yardInContainerDao.getPortList(paramMap);
	}

	
	/**
	 * Builds the yard loading plan summary. Ports from getPortList become the size columns. Each
	 * DAO row carries a block, a cargo type, a discharge port and 20/40/45/40h counts, and becomes
	 * a VO whose size list has one entry per port, with the row's counts under its own discharge
	 * port and zeros elsewhere. Example: ports [P1, P2] and rows (B1, GP, P1, 20ft=3) and (B1, GP,
	 * P2, 20ft=2) give P1:3/P2:0 and P1:0/P2:2, which refactorAry merges into one VO with P1:3,
	 * P2:2.
	 */
	public ArrayList<YardInContainerDomainVO> getYVLoadingPlan( HashMap paramMap ) throws DataAccessException {
		
		String block = "";
		String cargoType = "";
		
		ArrayList ary = new ArrayList();
		ArrayList sizeAry = new ArrayList();
		
		ArrayList portAry = this.getPortList( paramMap );// Discharge Port List 
		ArrayList<YardInContainerDomain> getAry = yardInContainerDao.getYVLoadingPlan( paramMap );

		
			int aryLen = getAry.size();
			for( int i = 0; i < aryLen ; i++ ){
		
				YardInContainerDomainVO yardInCont = new YardInContainerDomainVO();
				// A new list per row is required because refactorAry writes merged counts into the
				// first row's size entries, and shared lists would carry those counts into other
				// rows.
				sizeAry = new ArrayList();
				block = getAry.get(i).getCyyContClocation();
				cargoType = getAry.get(i).getCyyContCommodity();
					
				yardInCont.setCyyContClocation(block);// block 값을 set
				yardInCont.setCyyContCommodity(cargoType);// Cago Type 값을 set
			
				int protLen = portAry.size();
				for( int j = 0; j < protLen ; j++ ){
					ContainerSizeDomain sizeDomain = new ContainerSizeDomain();
					sizeDomain.setPort((String)portAry.get(j));
				
					// Matching uses exact string equality with the row's discharge port, so a row
					// whose port is absent from the port list ends up with all counts zero.
					if( ((String)portAry.get(j)).equals(getAry.get(i).getCyyContDischport()) ){
					sizeDomain.setCont20(getAry.get(i).getCont20());
					sizeDomain.setCont40(getAry.get(i).getCont40());
					sizeDomain.setCont45(getAry.get(i).getCont45());
					sizeDomain.setCont40h(getAry.get(i).getCont40h());
					}else{
					sizeDomain.setCont20(0);
					sizeDomain.setCont40(0);
					sizeDomain.setCont45(0);
					sizeDomain.setCont40h(0);
					}
					sizeAry.add( sizeDomain );
				
				}
				yardInCont.setSizeAry( sizeAry );
				ary.add( yardInCont );
			}
		
		
		// Merging happens only after all VOs exist, so the grouping depends on the order in which
		// the DAO returned the rows.
		return refactorAry( ary );
	}
	
	/**
	 * Collapses runs of adjacent VOs with the same block and cargo type into one, walking the list
	 * once with vo as the current group. Only adjacent rows merge: blocks A, A, B, A give three
	 * entries. Every VO must carry a size list, as getYVLoadingPlan builds them.
	 */
	public ArrayList<YardInContainerDomainVO> refactorAry( ArrayList<YardInContainerDomainVO> ary ) {
		ArrayList reFactorAry = new ArrayList();
		YardInContainerDomainVO vo = null;		
		
			String block = "";
			String cType = "";
		
			int aryLen = ary.size();
			for( int i = 0; i < aryLen; i++ ) {
				if( i == 0 ) {// 첫번째 vo일때 
					vo = new YardInContainerDomainVO();
					block = ary.get(i).getCyyContClocation();
					cType = ary.get(i).getCyyContCommodity();						
					// The group starts as the input VO itself, not a copy, so merged counts are
					// written into the caller's objects.
					vo = ary.get(i);
				}else if( block.equals(ary.get(i).getCyyContClocation()) && cType.equals(ary.get(i).getCyyContCommodity()) ) { // Block&&CargoType이 같은것 Package
						
					// Entries are paired by port name, not by position, so the two size lists need
					// not share an order; a port found in only one list is left alone.
					int sizeAryLen = vo.getSizeAry().size();
					// Cont Size Counter 
					for( int j = 0; j < sizeAryLen; j++ ) {
						int sizeLen = ary.get(i).getSizeAry().size();
						for( int k = 0; k < sizeLen; k++ ) {
							if( vo.getSizeAry().get(j).getPort().equals(ary.get(i).getSizeAry().get(k).getPort()) ) { 
								
								// A count is copied only when the group's value is zero and the
								// row's value is positive. It is not added, so a nonzero count
								// already in the group stays. In the example above, P2 goes from 0
								// to 2 while P1 keeps 3.
								if( vo.getSizeAry().get(j).getCont20() != ary.get(i).getSizeAry().get(k).getCont20() 
										&& vo.getSizeAry().get(j).getCont20() == 0 && ary.get(i).getSizeAry().get(k).getCont20() > 0 ) {
									vo.getSizeAry().get(j).setCont20((ary.get(i).getSizeAry().get(k).getCont20()));
								}
								if( vo.getSizeAry().get(j).getCont40() != ary.get(i).getSizeAry().get(k).getCont40() 
										&& vo.getSizeAry().get(j).getCont40() == 0 && ary.get(i).getSizeAry().get(k).getCont40() > 0 ) {
									vo.getSizeAry().get(j).setCont40(ary.get(i).getSizeAry().get(k).getCont40());
								}
								if( vo.getSizeAry().get(j).getCont45() != ary.get(i).getSizeAry().get(k).getCont45() 
										&& vo.getSizeAry().get(j).getCont45() == 0 && ary.get(i).getSizeAry().get(k).getCont45() > 0 ) {
									vo.getSizeAry().get(j).setCont45(ary.get(i).getSizeAry().get(k).getCont45());
								}
								if( vo.getSizeAry().get(j).getCont40h() != ary.get(i).getSizeAry().get(k).getCont40h() 
										&& vo.getSizeAry().get(j).getCont40h() == 0 && ary.get(i).getSizeAry().get(k).getCont40h() > 0 ) {
									vo.getSizeAry().get(j).setCont40h(ary.get(i).getSizeAry().get(k).getCont40h());
								}
								
							}
						}
					}
						
				}else if( !(block.equals(ary.get(i).getCyyContClocation()) && cType.equals(ary.get(i).getCyyContCommodity())) ) { // Block&&CargoType이 다른 것 Add Array.. 
						
					// Any other block or cargo type closes the current group, which is appended,
					// and this row opens the next group; the last group is appended after the
					// loop.
					reFactorAry.add( vo );
					vo = new YardInContainerDomainVO();
					block = ary.get(i).getCyyContClocation();
					cType = ary.get(i).getCyyContCommodity();
					vo = ary.get(i);
				}
			
			}
			
			// an empty input leaves vo unset
			if( vo != null )
				reFactorAry.add( vo );
		
		// An empty input yields an empty list.
		return reFactorAry;
	}
	
	public ArrayList<YardInContainerDomain> getInYardLoadingPlan(
			HashMap paramMap) throws DataAccessException {
		
		return yardInContainerDao.getInYardLoadingPlan(paramMap);
	}
	public ArrayList<YardInContainerDomain> getInYardLoadingPlanIncludingS2(
			HashMap paramMap) throws DataAccessException {
		
		return yardInContainerDao.getInYardLoadingPlanIncludingS2(paramMap);
	}

	/**
	 * <pre>
	 * 해당하는 bookingNo 에 대한 estTime을 Loading Plan 정보에서 가져온다.
	 * </pre>
	 * 
	 * @param :
	 *            YardInContainerDomain yardInContainerDomain
	 * @return : ArrayList
	 * @throws DataAccessException
	 */
	
	public ArrayList getYardInLoadPlanEstTime(
			YardInContainerDomain yardInContainerDomain)
			throws DataAccessException {
		return yardInContainerDao.getYardInLoadPlanEstTime(yardInContainerDomain);
	}
	
	/**
	 * 해당 Booking No.에 Gate-In 되는 Container 개수.
	 */
	
	public ArrayList getYardInLoadGC(YardInContainerDomain yardInContainerDomain)
			throws DataAccessException {

		return yardInContainerDao.getYardInLoadGC(yardInContainerDomain);
	}

	/**
	 * 수입 컨테이너 위치중복.
	 */
	
	public ArrayList getYardInLocationChk(
			YardInContainerDomain yardInContainerDomain)
			throws DataAccessException {
		return yardInContainerDao.getYardInLocationChk(yardInContainerDomain);
	}
	
	/**
	 * <pre>
	 * cypNonarrPlan Table에 DATA를 Insert 한다.
	 * </pre>
	 * 
	 * @param :
	 *            YardPlanContInfoDomain planDomain
	 * @throws DataAccessException
	 */
	public void insertCypNonarrPlan(YardPlanContInfoDomain planDomain)
			throws DataAccessException {
		// Writes a YardPlanContInfoDomain rather than a container record, through the same DAO.
		yardInContainerDao.insertCypNonarrPlan( planDomain );

	}

	
	/**
	 * <pre>
	 * cypNonarrPlan Table에 해당하는 Bureau, VVD, CntNo에 해당하는 컨테이너를 삭제한다.
	 * </pre>
	 * 
	 * @param :
	 *            HashMap paramMap
	 * @throws DataAccessException
	 */
	public void deleteNonAllocationPlan(HashMap paramMap)
			throws DataAccessException {
		yardInContainerDao.deleteNonAllocationPlan( paramMap );
	}

	/**
	 * <pre>
	 * 정보가 update 되었으므로 EstDate, WorkDivision, Predicated 를 수정한다.
	 * </pre>
	 * 
	 * @param : YardPlanContInfoDomain ypciDomain
	 * @throws : DataAccessException
	 */
	
	public void updateNonAllocationPlan(YardPlanContInfoDomain ypciDomain)
			throws DataAccessException {
		yardInContainerDao.updateNonAllocationPlan(ypciDomain);
		
	}

}
