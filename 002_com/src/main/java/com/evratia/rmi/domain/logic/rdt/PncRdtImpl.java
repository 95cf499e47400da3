/*
 * Mostly forwards each call to PncRdtDao and returns its result, while a few methods add logic.
 * getCdyYardNwrowList turns DAO rows into a map keyed by block, bay, row and tier.
 * updateJobOrderComplete and funRestacking each open a transaction from txManager and run several
 * DAO writes. They commit only when the outcome code is "00", roll back otherwise, and return "99"
 * on an exception. funJobcomplete picks a machine number through the yard allocation services
 * before the DAO completes the job. All collaborators arrive through setters and must be set
 * before use.
 */
package com.evratia.rmi.domain.logic.rdt;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.rdt.PncRdtDao;
import com.evratia.rmi.domain.logic.tlc.YTOrderService;
import com.evratia.rmi.domain.logic.yard.AlgorPrePlanLocationService;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.rdt.RdtDomain;
import com.evratia.rmi.domain.rdt.RdtPncDomain;
import com.evratia.rmi.domain.rdt.RdtRestackingDomain;
import com.evratia.rmi.domain.rdt.RdtRowMappDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.YardNWBayDomain;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class PncRdtImpl implements PncRdtService
{
    private PncRdtDao                           pncRdtDao;
    /**
     * Supplies the transactions for updateJobOrderComplete and funRestacking, the only methods
     * that use it; it stays null until setTxManager is called.
     */
    private DataSourceTransactionManager        txManager    = null;
    private AlgorYardPlanAllocatorService       algorYardPlanAllocatorService;
    private AlgorPrePlanLocationService         algorPrePlanLocationService;
    private YTOrderService                      ytOrderService;

    public PncRdtImpl()
    {
    }

    /**
     * The setter is named setRdtDao, so property-based wiring must use rdtDao as the property
     * name.
     */
    public void setRdtDao(PncRdtDao pncRdtDao)
    {
        this.pncRdtDao = pncRdtDao;
    }

    public void setTxManager(DataSourceTransactionManager txManager)
    {
        this.txManager = txManager;
    }

    public void setAlgorYardPlanAllocatorService(AlgorYardPlanAllocatorService algorYardPlanAllocatorService)
	{
		this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
	}

    public void setAlgorPrePlanLocationService(AlgorPrePlanLocationService algorPrePlanLocationService)
	{
		this.algorPrePlanLocationService = algorPrePlanLocationService;
	}
    
    public void setYtOrderService(YTOrderService ytOrderService)
	{
		this.ytOrderService = ytOrderService;
	}
    
    public RdtDomain selectRdtUser(RdtDomain rdtDomain) throws DataAccessException
    {
        return pncRdtDao.selectRdtUser(rdtDomain);
    }

    @Override
    public RdtDomain getMachine(RdtDomain rdtDomain) throws DataAccessException
    {
        return pncRdtDao.getMachine(rdtDomain);
    }

    @Override
    public ArrayList<HashMap<String, String>> getBlockMachine() throws DataAccessException
    {
        return pncRdtDao.getBlockMachine();
    }

    @Override
    public ArrayList<RdtRowMappDomain> getCdyMappingRowList() throws DataAccessException
    {
        return pncRdtDao.getCdyMappingRowList();
    }

    /**
     * Builds the map from the DAO rows. For each row it adds one key per tier, from the row's
     * starting tier up to the bay's maximum tier, and maps every key to that starting tier. For
     * example, block A1, bay 3, row 12, starting tier 4 and maximum 5 yield A1-03-12-4 and
     * A1-03-12-5, both mapped to 4. A key repeated by a later row is overwritten by that row.
     */
    @Override
    public HashMap getCdyYardNwrowList() throws DataAccessException
    {
        ArrayList<RdtRowMappDomain> arrList = new ArrayList<RdtRowMappDomain>();
        arrList = pncRdtDao.getCdyYardNwrowList();

        HashMap nwrowMap = new HashMap();
        String block = "";
        String bay = "";
        String row = "";
        int tier = 0;
        int maxTier = 0;
        String key = "";
        if ( arrList.size() > 0 )
        {
            for ( int i = 0; i < arrList.size(); i++ )
            {
                block = arrList.get( i ).getCdyYrowBlock();
                bay = arrList.get( i ).getCdyYrowBay();
                row = arrList.get( i ).getCdyYrowRow();
                tier = arrList.get( i ).getCdyYrowTiernw();
                maxTier = arrList.get( i ).getCdyYbayTiermax();

                // A one-character bay or row gets a leading zero, so 3 becomes 03; longer values
                // are kept, an empty value becomes 0, and a null bay or row throws here.
                if ( bay.length() < 2 )
                    bay = "0" + bay;

                if ( row.length() < 2 )
                    row = "0" + row;

                // A row whose starting or maximum tier is zero adds no keys, and a starting tier
                // above the maximum makes the inner loop run zero times.
                if ( tier != 0 && maxTier != 0 )
                {
                    for ( int j = tier; j <= maxTier; j++ )
                    {
                        key = block + "-" + bay + "-" + row + "-" + j;
                        nwrowMap.put( key, arrList.get( i ).getCdyYrowTiernw() );
                    }
                }
            }
        }

        return nwrowMap;
    }

    @Override
    public ArrayList<RdtDomain> getJobOrderContList(RdtDomain rdtDomain) throws DataAccessException
    {
        return pncRdtDao.getJobOrderContList(rdtDomain);
    }

    @Override
    public ArrayList<RdtDomain> getJobRequestCont(RdtDomain rdtDomain) throws DataAccessException
    {
        return pncRdtDao.getJobRequestCont(rdtDomain);
    }

    @Override
    public ArrayList<RdtPncDomain> getConSearch(RdtPncDomain rdtPncDomain) throws DataAccessException
    {
        return pncRdtDao.getConSearch(rdtPncDomain);
    }

    @Override
    public ArrayList<RdtPncDomain> getOrderList(RdtPncDomain rdtPncDomain) throws DataAccessException
    {
        return pncRdtDao.getOrderList(rdtPncDomain);
    }

    @Override
    public ArrayList<RdtPncDomain> getChangedOrderList(HashMap map) throws DataAccessException
    {
        return pncRdtDao.getChangedOrderList(map);
    }

    @Override
    public ArrayList<RdtPncDomain> getRdtBlockBay(RdtPncDomain rdtPncDomain) throws DataAccessException {
        return pncRdtDao.getConSearch(rdtPncDomain);
    }

    @Override
    public ArrayList<RdtDomain> getVirtualStacking(RdtDomain rdtDomain) throws DataAccessException
    {
        return pncRdtDao.getVirtualStacking(rdtDomain);
    }

    @Override
    public ArrayList<RdtDomain> getBayBoxDataList(RdtDomain rdtDomain) throws DataAccessException
    {
        return pncRdtDao.getBayBoxDataList(rdtDomain);
    }

    @Override
    public ArrayList<RdtDomain> getBlockList(RdtDomain rdtDomain) throws DataAccessException
    {
        return pncRdtDao.getBlockList(rdtDomain);
    }

    @Override
    public ArrayList<RdtDomain> getBayList(RdtDomain rdtDomain) throws DataAccessException
    {
        return pncRdtDao.getBayList(rdtDomain);
    }

    @Override
    public HashMap getMachineWorkTime(RdtDomain rdtDomain) throws DataAccessException
    {
        return pncRdtDao.getMachineWorkTime(rdtDomain);
    }

    @Override
    public ArrayList<HashMap> getMachineOperation(HashMap<String, String> map) throws DataAccessException
    {
        return pncRdtDao.getMachineOperation(map);
    }

    @Override
    public String getMachinePosition(RdtDomain rdtDomain) throws DataAccessException
    {
        return pncRdtDao.getMachinePosition(rdtDomain);
    }

    /**
     * This is the only lookup served by ytOrderService rather than the DAO.
     */
    @Override
    public HashMap getYTOrder(String ytno) throws DataAccessException {
        return ytOrderService.getYTOrder(ytno);
    }

    @Override
    public void updateCdyMachinTposition(RdtDomain rdtDomain) throws DataAccessException
    {
        pncRdtDao.updateCdyMachinTposition(rdtDomain);
    }

    @Override
    public void updateCdyMachineOnOff(RdtDomain rdtDomain) throws DataAccessException
    {
        pncRdtDao.updateCdyMachineOnOff(rdtDomain);
    }

    @Override
    public int updateGrade(RdtDomain rdtDomain) throws DataAccessException
    {
        return pncRdtDao.updateGrade( rdtDomain );
    }

    @Override
    public void updateJobOrderRotate(RdtDomain rdtDomain) throws DataAccessException
    {
        pncRdtDao.updateJobOrderRotate(rdtDomain);
    }

    /**
     * Applies an optional weight update and a truck number change, then completes the job, all
     * after one transaction is opened; the result is "00" after a commit and "99" after any
     * rollback.
     */
    @Override
	public String updateJobOrderComplete(RdtRestackingDomain rdtRestackingDomain, String oldYtNo, String newYtNo, RdtPncDomain rdtDomain) throws DataAccessException
	{
		String msg = "00";
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		int swap = 0;
		try
		{
			// Refer container weight update
            if(rdtDomain.getCycCllWeight() != null)
                pncRdtDao.updateCllWeight(rdtDomain);
			
			// When both old and new numbers are given, swapYTOrder runs first, and the job order
			// is repointed to the new number only if the swap returns non-zero. When only the new
			// number is given, it is written directly. With no new number, nothing changes.
			if(!"".equals(NullChecker.fixNullString(oldYtNo)) && !"".equals(NullChecker.fixNullString(newYtNo)))
			{
				// ytno change
				swap = ytOrderService.swapYTOrder(oldYtNo, newYtNo);
				
				// control ytno change
				if( swap != 0 )
				{
					rdtDomain.setJobOdrYtno( newYtNo );
					rdtDomain.setJobOdrSeqno( rdtRestackingDomain.getJobOdrSeqno() );
					pncRdtDao.updateJobOrderYtno( rdtDomain );
				}
			}
			else if("".equals(NullChecker.fixNullString(oldYtNo)) && !"".equals(NullChecker.fixNullString(newYtNo)))
	        {
				rdtDomain.setJobOdrYtno( newYtNo );
				rdtDomain.setJobOdrSeqno( rdtRestackingDomain.getJobOdrSeqno() );
				pncRdtDao.updateJobOrderYtno( rdtDomain );
	        }
			
			// job order completion
			msg = funJobcomplete( rdtRestackingDomain );
			if("00".equals(msg))
			{
				txManager.commit( transStatus );
			}
			else
			{
				// Any failure code from completion is replaced by "99", so callers see only "00"
				// or "99".
				msg = "99";				
				txManager.rollback( transStatus );
			}
		}
		catch(Exception ex)
		{
			txManager.rollback( transStatus );
			msg = "99";		
            ex.printStackTrace();
		}
		return msg;
	}


    @Override
    public String setRdtLogIn(RdtDomain rdtDomain, String reLogin) throws DataAccessException
    {
        return pncRdtDao.setRdtLogIn(rdtDomain, reLogin);
    }

    @Override
    public void setRdtLogOut(RdtDomain rdtDomain) throws DataAccessException
    {
        pncRdtDao.setRdtLogOut( rdtDomain );
    }

    @Override
    public String setPncRdtLogOut(RdtDomain rdtDomain, String blockBay) throws DataAccessException
    {
        return pncRdtDao.setPncRdtLogOut( rdtDomain, blockBay );
    }

    /**
     * Restacks a container and, only when the DAO reports "00", applies the optional weight update
     * and damage records before committing. A non-"00" code from the DAO is rolled back and
     * returned unchanged, unlike updateJobOrderComplete, which maps it to "99"; an exception gives
     * "99".
     */
    @Override
    public String funRestacking(RdtRestackingDomain rdtRestackingDomain, RdtPncDomain domain, HashMap map) throws DataAccessException
    {
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        String msg = "99";
        try
        {
            msg = pncRdtDao.funRestacking(rdtRestackingDomain);
            if("00".equals(msg))
            {
                // Refer container weight update
                if(domain.getCycCllWeight() != null)
                    pncRdtDao.updateCllWeight(domain);

                // damage information
                if(map != null)
                {
                    // updateDamage runs before insertCycDamage, both with the same map; a null map
                    // skips both.
                    pncRdtDao.updateDamage(map);
                    pncRdtDao.insertCycDamage(map);
                }

                txManager.commit( transStatus );
            }
            else
            {
                txManager.rollback( transStatus );
            }
        }
        catch (Exception e) {
            txManager.rollback(transStatus);
            msg = "99";
            e.printStackTrace();
        }

        return msg;
    }

    /**
     * Chooses a machine number for the job and then lets the DAO complete it. A number is sought
     * only when a block is given and the status code is OYY; otherwise the empty string is stored.
     * The method opens no transaction of its own, so when called directly its writes are not
     * grouped the way they are inside updateJobOrderComplete.
     */
    @Override
    public String funJobcomplete(RdtRestackingDomain rdtRestackingDomain) throws DataAccessException
    {
        String armgc = "";

        if(!"".equals(NullChecker.fixNullString(rdtRestackingDomain.getBlock())) && "OYY".equals(NullChecker.fixNullString(rdtRestackingDomain.getStcode())) )
        {

            String blockBay = "";
            // The allocator target is the block alone when no bay is given, and otherwise block
            // and bay joined by a hyphen; for example, A1 and 05 give A1-05.
            if("".equals(NullChecker.fixNullString(rdtRestackingDomain.getBay())))
                blockBay = rdtRestackingDomain.getBlock();
            else
                blockBay = rdtRestackingDomain.getBlock() + "-" + rdtRestackingDomain.getBay();

            // For a block whose usage is VR, the pre-plan service is tried first. Its machine
            // number is used, and the plan location for this container and point is saved, only
            // when it returns a result with an empty error code. Every other outcome, and every
            // other usage, falls back to allocateArmgc with "C".
            String usage = pncRdtDao.getBlockUsage(rdtRestackingDomain.getBlock());

            if("VR".equals(usage))
            {
                AlgorYardPlanParamDomain paramDomain = algorPrePlanLocationService.getInYardContainerAllocation(rdtRestackingDomain.getContno(), rdtRestackingDomain.getJobOdrPoint());

                if(paramDomain != null && "".equals(NullChecker.fixNullString(paramDomain.getRetErrorCode())))
                {
                    armgc = NullChecker.fixNullString(paramDomain.getRetYardMachineNo());
                    // yard plan location update by container/point
                    HashMap map = new HashMap();
                    map.put( "contNo", rdtRestackingDomain.getContno() );
                    map.put( "point", rdtRestackingDomain.getJobOdrPoint() );
                    map.put( "planLocation", paramDomain.getRetYardLocation() );

                    pncRdtDao.updatePlanLocation( map );

                }
                else
                {
                    armgc = NullChecker.fixNullString(algorYardPlanAllocatorService.allocateArmgc(blockBay, "C") );
                }
            }
            else
            {
                armgc = NullChecker.fixNullString(algorYardPlanAllocatorService.allocateArmgc(blockBay, "C") );
            }
        }

        // The number is set on every path, so a blank value also overwrites any earlier one before
        // the DAO call.
        rdtRestackingDomain.setArmgc(armgc);

        return pncRdtDao.funJobcomplete( rdtRestackingDomain );
    }

    @Override
    public String funEmptyDelivery(RdtRestackingDomain rdtRestackingDomain) throws DataAccessException
    {
        return pncRdtDao.funEmptyDelivery( rdtRestackingDomain );
    }

    @Override
    public void updatePlanLocation( HashMap map ) throws DataAccessException
    {
        pncRdtDao.updatePlanLocation( map );

    }

    @Override
    public ArrayList<YardNWBayDomain> getNWBay( String blk ) throws DataAccessException
    {
        return pncRdtDao.getNWBay( blk );
    }
}
