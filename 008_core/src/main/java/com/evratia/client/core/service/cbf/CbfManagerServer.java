/*
 * Forwards calls from the client to an ICbfManager that is fetched by bean name through
 * ContextFactory, and returns each service result unchanged. A shared instance comes from
 * getInstance. Every method from OpenSchedule through CbfVolumeList is synchronized, so on one
 * instance those calls run one at a time. The methods from InsertBkgSpecialCargo onward take no
 * lock and can run alongside them. Most calls carry their parameters in a HashMap, a few take
 * lists, and the last selects take a VslSchedule instead.
 */
package com.evratia.client.core.service.cbf;

import com.evratia.client.core.config.ContextFactory;
import com.evratia.server.cbf.basic.ICbfManager;
import com.evratia.server.cbf.domain.CBFDetailModel;
import com.evratia.server.cbf.domain.Cbf;
import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfNormalListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;
import com.evratia.server.cbf.domain.CbfVolumeListDomain;
import com.evratia.server.cbf.domain.ModelCbfViewListDomain;
import com.evratia.server.cbf.domain.ModelSelectCbfListDomain;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.cbf.domain.PodListDomain;
import com.evratia.server.cbf.domain.VVDListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

public class CbfManagerServer
{
    /**
     * Shared instance. Unlike the authorization wrapper, this class has no method to replace it,
     * so a fresh lookup needs a new object from the public constructor.
     */
    private static CbfManagerServer inxManager;
    
    /**
     * Creates the instance while the field is null and returns the stored one afterwards.
     */
    public static CbfManagerServer getInstance()
    {
        if (inxManager == null)
        {
            synchronized (CbfManagerServer.class)
            {
                inxManager = new CbfManagerServer();
            }
        }
        return inxManager;
    }
    
    /**
     * Assigned once by the constructor; every method delegates to it.
     */
    private ICbfManager service;

	/**
	 * Initializes me.
	 */
	public CbfManagerServer() 
	{
	    // The cast throws ClassCastException if the bean is not an ICbfManager. Because the
	    // constructor is public, a second instance would have its own monitor, and synchronized
	    // calls on the two instances would not exclude each other.
	    service = (ICbfManager) ContextFactory.getInstance().ctx.getBean("cbfManagerService");
	}

    /**
     * Locks this instance for the whole service call. While it runs, every other synchronized
     * method here waits, including plain reads such as CbfVolume.
     */
    public synchronized ArrayList<OpenScheduleDomain> OpenSchedule(HashMap<String, Object> argument) 
    {
        return service.OpenSchedule(argument);
    }

	/**
	 * Returns whatever String the service produces for the insert, with no change here.
	 */
	public synchronized String InsertCbf(HashMap<String, Object> argument)
	{
	    return service.InsertCbf(argument);
	}
	
	public synchronized void InsertFcastNormal(HashMap<String, Object> argument)
	{
	    service.InsertFcastNormal(argument);
	}
	
	public synchronized ArrayList<PodListDomain> GetOperatorList(HashMap<String, Object> paramdatas)
	{
	    return service.GetOperatorList(paramdatas);
	}
	
	/**
	 * The service's int is returned as given; no meaning is attached to it here.
	 */
	public synchronized int SelectFcastYnCheck(HashMap<String, Object> argument) 
	{
	    return service.SelectFcastYnCheck(argument);
	}
	
	public synchronized ArrayList<CbfVolumeListDomain>  CbfVolume(HashMap<String, Object> argument)
	{
	    return service.CbfVolume(argument);
	}

	public synchronized ArrayList<CbfReeferListDomain> CbfReefer(HashMap<String, Object> argument)
	{
	    return service.CbfReefer(argument);
	}
	
	public synchronized ArrayList<CbfDgListDomain> CbfDg(HashMap<String, Object> argument)
	{
	    return service.CbfDg(argument);
	}

	public synchronized ArrayList<CbfAwkListDomain> CbfAwk(HashMap<String, Object> argument)
    {
	    return service.CbfAwk(argument);
    }
	
	/**
	 * Declared with the CbfAwkListDomain row type, the same as CbfAwk, so both results can be
	 * handled by one piece of code.
	 */
	public synchronized ArrayList<CbfAwkListDomain> CbfBb(HashMap<String, Object> argument)
	{
	    return service.CbfBb(argument);
	}

	/**
	 * CbfBn, CbfDm, CbfHg and CbfHi all return CbfNormalListDomain rows.
	 */
	public synchronized ArrayList<CbfNormalListDomain> CbfBn(HashMap<String, Object> argument)
    {
	    return service.CbfBn(argument);
    }
	
	public synchronized ArrayList<CbfNormalListDomain> CbfDm(HashMap<String, Object> argument)
	{
	    return service.CbfDm(argument);
	}

	public synchronized ArrayList<CbfNormalListDomain> CbfHg(HashMap<String, Object> argument)
	{
	    return service.CbfHg(argument);
	}

	public synchronized  ArrayList<CbfNormalListDomain> CbfHi(HashMap<String, Object> argument)
	{
	    return service.CbfHi(argument);
	}

	public synchronized String  SelectFcastNo(HashMap<String, Object> argument)
	{
	    return service.SelectFcastNo(argument);
	}

	public synchronized ArrayList<ModelCbfViewListDomain> ModelCbfView(HashMap<String, Object> argument)
	{
	    return service.ModelCbfView(argument);
	}

	/**
	 * Takes a list of unspecified element type plus a separate bkgno string. The elements are not
	 * checked here, so any mismatch shows up only inside the service.
	 */
	public synchronized void ModelCbfSpecialCargo(List<?> paramdatas, String bkgno)
	{
	    service.ModelCbfSpecialCargo(paramdatas, bkgno);
	}

	public synchronized int CheckNewCbfData(HashMap<String, Object> argument)
	{
	    return service.CheckNewCbfData(argument);
	}

	public synchronized String ImdgNumber(HashMap<String, Object> argument)
    {
	    return service.ImdgNumber(argument);
    }
	
	public synchronized ArrayList<PodListDomain> CbfPodList(HashMap<String, Object> argument)
    {
	    return service.CbfPodList(argument);
    }
	
	/**
	 * The last synchronized method. The whole list of maps goes to the service in one call.
	 */
	public synchronized void CbfVolumeList(List<HashMap<String, Object>> paramdatas)
	{
	    service.CbfVolumeList(paramdatas);
	}
	
	/**
	 * From here on no method is synchronized, so these calls can overlap with each other and with
	 * the locked methods above.
	 */
	public void InsertBkgSpecialCargo(HashMap<String, Object> argument)
	{
	    service.InsertBkgSpecialCargo(argument);
	}

	 public void UpdateAdjustVolume(HashMap<String, Object> argument) 
	{
	    service.UpdateAdjustVolume(argument);
	}

	 /**
	  * DataAccessException is unchecked, so this throws clause only documents the failure and does
	  * not force callers to catch it. Methods without the clause can still let it through.
	  */
	 public String SelectBKG_NM(HashMap<String, Object> argument)  throws DataAccessException
	{
	    return service.SelectBKG_NM(argument);
	}

	 public ArrayList<VVDListDomain> SelectVVDList(HashMap<String, Object> argument) throws DataAccessException
	{
	    return service.SelectVVDList(argument);
	}


	/**
	 * DeleteBkgFcast and DeleteBkgFcastData are separate service calls; this class does not
	 * combine them or order them for the caller.
	 */
	public void DeleteBkgFcast(HashMap<String, Object> argument) throws DataAccessException
	{
	    service.DeleteBkgFcast(argument);
	}
	public void DeleteBkgFcastData(HashMap<String, Object> argument) throws DataAccessException
	{
	    service.DeleteBkgFcastData(argument);
	}

	/**
	 * The history selects match the CbfVolume through CbfHi selects above in row types, but they
	 * run without the instance lock.
	 */
	public ArrayList<CbfVolumeListDomain>  SelectCbfVolumeInHistory(HashMap<String, Object> argument) throws DataAccessException
	{
	    return service.SelectCbfVolumeInHistory(argument);
	}

	public ArrayList<CbfReeferListDomain> SelectCbfReeferInHistory(HashMap<String, Object> argument) throws DataAccessException
	{
	    return service.SelectCbfReeferInHistory(argument);
	}

	public ArrayList<CbfDgListDomain> SelectCbfDgInHistory(HashMap<String, Object> argument)
	{
	    return service.SelectCbfDgInHistory(argument);
	}

	public ArrayList<CbfAwkListDomain> SelectCbfAwkInHistory(HashMap<String, Object> argument)
	{
	    return service.SelectCbfAwkInHistory(argument);
	}

	public ArrayList<CbfAwkListDomain> SelectCbfBbInHistory(HashMap<String, Object> argument)
	{
	    return service.SelectCbfBbInHistory(argument);
	}

	public ArrayList<CbfNormalListDomain> SelectCbfBnInHistory(HashMap<String, Object> argument)
	{
		return service.SelectCbfBnInHistory(argument);
	}

	public ArrayList<CbfNormalListDomain> SelectCbfDmInHistory(HashMap<String, Object> argument)
	{
	    return service.SelectCbfDmInHistory(argument) ;   
	}

	public ArrayList<CbfNormalListDomain> SelectCbfHgInHistory(HashMap<String, Object> argument)
	{
	    return service.SelectCbfHgInHistory(argument);
	}

	public  ArrayList<CbfNormalListDomain> SelectCbfHiInHistory(HashMap<String, Object> argument)
	{
	    return service.SelectCbfHiInHistory(argument);
	}

	public void updateCbfBaseInfo(HashMap<String, Object> argument)
	{
	    service.updateCbfBaseInfo(argument);
	}

	/**
	 * The map is passed on unchanged, and the ModelSelectCbfListDomain rows come straight from the
	 * service.
	 */
	public ArrayList<ModelSelectCbfListDomain> SelectModelCbfList(HashMap<String, Object> argument)
	{
	    return service.SelectModelCbfList(argument);
	}

	public ArrayList<CBFDetailModel> selectDetailWeightOfCbf(HashMap<String, Object> argument) 
	{
	    return service.selectDetailWeightOfCbf(argument);
    }

	/**
	 * Takes a VslSchedule object instead of a map and passes it to the service as given.
	 */
	public ArrayList<Cbf> selectCbfList(VslSchedule schedul) 
	{
        return service.selectCbfList(schedul);
    }

	public ArrayList<Cbf> selectCbfNormalList(VslSchedule schedul) 
	{
        return service.selectCbfNormalList(schedul);
    }

	public ArrayList<Cbf> selectCbfSpecialList(VslSchedule schedul) 
	{
        return service.selectCbfSpecialList(schedul);
    }

	/**
	 * Declared to return List rather than ArrayList, like selectCbfSpecialByPlan and unlike the
	 * other schedule selects.
	 */
	public List<Cbf> selectCbfNormalByPlan(VslSchedule schedul)
    {
        return service.selectCbfNormalByPlan(schedul);
    }

    public List<Cbf> selectCbfSpecialByPlan(VslSchedule schedul)
    {
        return service.selectCbfSpecialByPlan(schedul);
    }

    /**
     * The same unchecked DataAccessException note applies; callers are not forced to catch it.
     */
    public ArrayList<VVDListDomain> selectCbfSchedule(
            HashMap<String, Object> argu) throws DataAccessException {
    	return service.selectCbfSchedule(argu);
    }

    public void UpdateCbfRemark(HashMap<String, Object> argu){
        service.UpdateCbfRemark(argu);
    }
}
