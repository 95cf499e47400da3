package clt.oasis.server.trdr.dao.ibatis;

import clt.oasis.server.code.model.BsaAllocation;
import clt.oasis.server.code.model.BsaRelease;
import clt.oasis.server.code.model.BsaSwap;
import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.plan.model.VContainer;
import clt.oasis.server.trdr.dao.TrdrDao;
import clt.oasis.server.trdr.model.BsaTotal;
import clt.oasis.server.trdr.model.OasisVvdIB;
import clt.oasis.server.trdr.model.RdrHead;
import clt.oasis.server.trdr.model.SlotUtil;
import clt.oasis.server.trdr.model.TdrHead;
import clt.oasis.server.trdr.model.TdrTmlGc;
import clt.oasis.server.trdr.model.TrdrBegin;
import clt.oasis.server.trdr.model.TrdrDetail;
import clt.oasis.server.trdr.model.TrdrVoidWork;
import clt.oasis.server.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * <p>Title: TRDR Tool</p>
 * <p>Description: 1. load data for TDR/RDR Tool
 * 				   2. insert data for TDR.RD Tool
 * 				   3. Delete data for RDR Tool
 * 				   4. Update data for RDR/TDR Tool
 */

public class SqlMapTrdrDao extends SqlMapClientDaoSupport implements TrdrDao {

	// Delete
    /**
     * For delete duplicate Rdr data.
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String region - Region
     * @return List
     * @throws DataAccessException
     */
    public List getDuplicateRdr(String vsl, String voy, String dir, String region) throws DataAccessException {
           List list = null;
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("region", region);

           list = getSqlMapClientTemplate().queryForList("getDuplicateRdr", param);
           return list;
    }

    /**
     * For delete duplicate Tdr data.
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String port - Port Code
     * @param String call - Call No
     * @return List
     * @throws DataAccessException
     */
    public List getDuplicateTdr(String vsl, String voy, String dir, String port, String call) throws DataAccessException {
           List list = null;
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           list = getSqlMapClientTemplate().queryForList("getDuplicateTdr", param);
           return list;
    }

    // Load
    /**
     * For load Detail for Rdr
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String region -Region code
     * @return List
     * @throws DataAccessException
     */
    public List getRdrDetail(String vsl, String voy, String dir, String region) throws DataAccessException {
           List list = null;
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("region", region);

           list = getSqlMapClientTemplate().queryForList("getRdrDetail", param);
           return list;
    }

    /**
     * For load Allocation for Tdr
     * @param VslSchedule sked
     * @return List
     * @throws DataAccessException
     */
    public List getTdrAllocation(VslSchedule sked) throws DataAccessException {
           List list = null;

           list = getSqlMapClientTemplate().queryForList("getTdrAllocation", sked);
           return list;
    }

    /**
     * For load Allocation for Rdr
     * @param VslSchedule sked
     * @return List
     * @throws DataAccessException
     */
    public List getRdrAllocation(VslSchedule sked) throws DataAccessException {
           List list = null;

           list = getSqlMapClientTemplate().queryForList("getRdrAllocation", sked);
           return list;
    }

    /**
     * For load Rdr Head
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String region - Region Code
     * @return List
     * @throws DataAccessException
     */
    public List getRdrHead(String vsl, String voy, String dir, String region) throws DataAccessException {
           List list = null;
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("region", region);

           list = getSqlMapClientTemplate().queryForList("getRdrMove", param);
           return list;
    }

    /**
     * For load Rdr Summary
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String region - Region Code
     * @return List
     * @throws DataAccessException
     */
    public List getRdrSummary(String vsl, String voy, String dir, String region) throws DataAccessException {
           List list = null;
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("region", region);

           list = getSqlMapClientTemplate().queryForList("getRdrSummary", param);
           return list;
    }

    /**
     * For load Tdr Detail
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String port - Port Code
     * @param String call - Call No
     * @return List
     * @throws DataAccessException
     */
    public List getTdrDetail(String vsl, String voy, String dir, String port, String call) throws DataAccessException {
           List list = null;
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           list = getSqlMapClientTemplate().queryForList("getTdrDetail", param);
           return list;
    }

    /**
     * For load Tdr Header
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String port - Port Code
     * @param String call - Call No
     * @return TdrHead
     * @throws DataAccessException
     */
    public TdrHead getTdrHead(String vsl, String voy, String dir, String port, String call) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           // Null when no header row matches.
           return (TdrHead)getSqlMapClientTemplate().queryForObject("getTdrHead_Load", param);
    }

    /**
     * For load Tdr POD Summary
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String port - Port Code
     * @param String call - Call No
     * @return List
     * @throws DataAccessException
     */
    public List getTdrPodSlot(String vsl, String voy, String dir, String port, String call) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           return getSqlMapClientTemplate().queryForList("getTdrPodSlot", param);
    }

    /**
     * For load Tdr Crane
     * @param VslSchedule sked
     * @return List
     * @throws DataAccessException
     */
    public List getTdrCrane(VslSchedule sked) throws DataAccessException {
           List list = null;
           Map param = new HashMap();

           // The keys follow the VslSchedule property names (vslCode, voyNo, direction, indicator)
           // rather than the vsl/voy/dir/call names used elsewhere.
           param.put("vslCode", sked.getVslCode());
           param.put("voyNo", sked.getVoyNo());
           param.put("direction", sked.getDirection());
           param.put("port", sked.getPort());
           param.put("indicator", String.valueOf(sked.getIndicator()));

           list = getSqlMapClientTemplate().queryForList("getTdrCrane", param);
           return list;
    }

    /**
     * For load Tdr Void Slot data
     * @param VslSchedule sked
     * @return
     * @throws DataAccessException
     * */
    public List getTdrVoidSlot(VslSchedule sked) throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("getTdrVoidSlot", sked);
    }

    /**
     * For load Tdr Container data
     * @param VslSchedule sked
     * @return
     * @throws DataAccessException
     * */
    public List getTdrContainer(VslSchedule sked) throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("loadTdrContainer", sked);
    }

    public List getAddSlotRdr(VslSchedule sked) throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("loadAddSlotRdr", sked);
    }

    public List getRdrBsaPort(VslSchedule sked) throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("loadRdrBsaPort", sked);
    }

    /**
     * For load Slot data.
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String port - Port code
     * @param String call - Call No
     * @return List
     * @throws DataAccessException
     */
    public List getTdrSlot(String vsl, String voy, String dir, String port, String call) throws DataAccessException {
           List list = null;
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           list = getSqlMapClientTemplate().queryForList("getTdrSlot", param);
           return list;
    }

    public List getTdrSummary(String vsl, String voy, String dir, String port, String call) throws DataAccessException {
           List list = null;
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           list = getSqlMapClientTemplate().queryForList("getTdrSummary", param);
           return list;
    }

    // Update - Delete
    /**
     * For Delete Rdr data
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String region - Region Code
     * @exception DataAccessException
     */
    public void setDeleteRdr(String vsl, String voy, String dir, String region) throws DataAccessException {
		// The release and swap deletes take a schedule object with the region in its code field,
		// the same shape setBsaRelease and setBsaSwaps use. The other deletes take the map.
		VslSchedule sked = new VslSchedule();
		sked.setVslCode(vsl);
		sked.setVoyNo(voy);
		sked.setDirection(dir);
		sked.setCode(region);
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("region", region);

           // Rows keyed on this vessel, voyage, direction and region are removed first and the RDR
           // header last. Each call is its own statement, so without a surrounding transaction a
           // failure part-way leaves the earlier deletes in effect.
           getSqlMapClientTemplate().delete("setDeleteRdrSummary.Delete", param);
           getSqlMapClientTemplate().delete("setDeleteRdrDetail.Delete", param);
           getSqlMapClientTemplate().delete("setDeleteRdrMove.Delete", param);
           getSqlMapClientTemplate().delete("setDeleteRdrAllocation.Delete", param);
           getSqlMapClientTemplate().delete("setDeleteRdrUtilization.Delete", param);
           getSqlMapClientTemplate().delete("setDeleteRdrBsa.Delete", param);
           getSqlMapClientTemplate().delete("setDeleteRdrRelease.Delete", sked);
           getSqlMapClientTemplate().delete("setDeleteRdrSwap.Delete", sked);
           getSqlMapClientTemplate().delete("setDeleteRdr.Delete", param);
    }

    /**
     * For Delete Tdr data
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String port - Port Code
     * @param String call - Call No
     * @exception DataAccessException
     */
    public void setDeleteTdr(String vsl, String voy, String dir, String port, String call) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           	// Each delete runs as a separate statement. Without a surrounding transaction a
           	// failure part-way leaves the earlier ones applied. Here the BSA and allocation
           	// deletes run after the header delete.
           	getSqlMapClientTemplate().delete("setDeleteTdrSummary_.Delete", param);
    	   getSqlMapClientTemplate().delete("setDeleteTdrDetail_.Delete", param);
    	   getSqlMapClientTemplate().delete("setDeleteTdrUtilize_.Delete", param);
    	   getSqlMapClientTemplate().delete("setDeleteTdrVoid_.Delete", param);
           getSqlMapClientTemplate().delete("setDeleteTdrCrane.Delete", param);
           getSqlMapClientTemplate().delete("setDeleteTdr.Delete", param);
           getSqlMapClientTemplate().delete("setDeleteTdrBsa.Delete", param);
           getSqlMapClientTemplate().delete("setDeleteTdrAllocation.Delete", param);
    }

    // Update
    /**
     * For update Rdr Detail
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String port - Port Code
     * @param String call - Call No
     * @param String region - Region
     * @exception DataAccessException
     */
    public void setRdrDetail(String vsl, String voy, String dir, String port, String call, String region, String user) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("region", region);
           param.put("user", user);
           param.put("date", new Date());

           getSqlMapClientTemplate().insert("setRdrDetail.Insert", param);
    }

    public void setRdrDetail(VslSchedule sked, ArrayList cntrs) throws DataAccessException {
           // Writes the schedule key into each caller's object before the update, so the objects
           // stay changed afterwards. The port field receives the region code from getCode(), not
           // getPort().
           for (int i = 0; i < cntrs.size(); i++) {
               TrdrVoidWork cntr = (TrdrVoidWork)cntrs.get(i);
               cntr.setVslCode(sked.getVslCode());
               cntr.setVoyNo(sked.getVoyNo());
               cntr.setDirection(sked.getDirection());
               cntr.setPort(sked.getCode());
               // The update is matched by whatever key the statement reads from each container, so
               // a container with no matching row changes nothing.
               getSqlMapClientTemplate().update("setRdrDetail_Manual.Update", cntr);
           }
    }

    /**
     * For Update Allocation
     * @param VslSchedule sked
     * @param Hashtable bsas
     * @param String user
     * @exception DataAccessException
     */
    public void setRdrAllocation(VslSchedule sked, Hashtable bsas, String user) throws DataAccessException {
           Map param = new HashMap();
           BsaTotal bsa = new BsaTotal();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("dir", sked.getDirection());
           param.put("region", sked.getCode());
           param.put("user", user);
           param.put("date", new Date());

           // One insert per table entry. The key serves only for lookup, and iteration order is
           // unspecified. The schedule keys are set once and the per-operator keys are overwritten
           // each pass. An empty table inserts nothing.
           for (Iterator keys = bsas.keySet().iterator(); keys.hasNext();) {
               String key = (String)keys.next();
               bsa = (BsaTotal)bsas.get(key);
               param.put("oper", bsa.getOperator());
               param.put("bsa", bsa.getBsa());
               param.put("release", bsa.getRelease());
               param.put("swap", bsa.getSwap());
               param.put("bsaWeight", bsa.getBsaWeight());
               param.put("releaseWeight", bsa.getReleaseWeight());
               param.put("swapWeight", bsa.getSwapWeight());
               param.put("ratio_type", bsa.getRatio_type());
               param.put("bsa_type", bsa.getBsa_type());
               getSqlMapClientTemplate().insert("setRdrAllocation.Insert", param);
           }
    }

    public void setTdrAllocation(VslSchedule sked, Hashtable bsas, String user) throws DataAccessException {
       Map param = new HashMap();
       BsaTotal bsa = new BsaTotal();

       param.put("vsl", sked.getVslCode());
       param.put("voy", sked.getVoyNo());
       param.put("dir", sked.getDirection());
       param.put("port", sked.getPort());
       // The call number is the schedule's indicator turned into a string, as in every
       // schedule-based method here.
       param.put("call", String.valueOf(sked.getIndicator()));
       param.put("user", user);
       param.put("date", new Date());

       // Same per-entry insert as setRdrAllocation, keyed by port and call instead of region.
       for (Iterator keys = bsas.keySet().iterator(); keys.hasNext();) {
           String key = (String)keys.next();
           bsa = (BsaTotal)bsas.get(key);
           param.put("oper", bsa.getOperator());
           param.put("bsa", bsa.getBsa());
           param.put("release", bsa.getRelease());
           param.put("swap", bsa.getSwap());
           param.put("bsaWeight", bsa.getBsaWeight());
           param.put("releaseWeight", bsa.getReleaseWeight());
           param.put("swapWeight", bsa.getSwapWeight());
           param.put("ratio_type", bsa.getRatio_type());
           param.put("bsa_type", bsa.getBsa_type());
           getSqlMapClientTemplate().insert("setTdrAllocation.Insert", param);
       }
    }

    /**
     * for update Void Slot
     * @param ArrayList list
     */
    public void setRdrVoidSlot(ArrayList list) {
    	VContainer cntr = null;

    	for (int i = 0; i < list.size(); i++) {
    		cntr = (VContainer)list.get(i);
    		// One update per container, in list order. An empty list does nothing.
    		getSqlMapClientTemplate().update("setRdrVoidSlot.Update", cntr);
    	}
    }

    /**
     * For Update RdrHead
     * @param VslSchedule sked
     * @param String remark
     * @param String user
     * @exception DataAccessException
     */
    public void setRdrHead(VslSchedule sked, String remark, String user) throws DataAccessException {
	   RdrHead rh = new RdrHead();
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("dir", sked.getDirection());
           param.put("port", sked.getPort());
           param.put("region", sked.getCode());
           param.put("remark", remark);
           param.put("user", user);
           param.put("date", new Date());

           getSqlMapClientTemplate().insert("setRdrHead.Insert", param);
    }

    /**
     * for Update Rdr NextPort
     * @param TrdrBegin head
     * @exception DataAccessException
     */
    public void setRdrNextPort(TrdrBegin head) throws DataAccessException {
	   RdrHead rh = new RdrHead();
           Map param = new HashMap();

           // SimpleDateFormat is not thread-safe, so formatters are built per call instead of
           // being shared.
           SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss.s");
           SimpleDateFormat formatter2 = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

           param.put("vslCode", head.getVessel());
           param.put("voyNo", head.getVoyage());
           param.put("direction", head.getDirect());
           param.put("region", head.getRegion());
           // Empty-string defaults keep all four keys present even when no next port or canal is
           // given.
           param.put("nextport", "");
           param.put("eta", "");
           param.put("nextcanal", "");
           param.put("etacanal", "");

           // The text before the first slash is the port and the part after it is the time. This
           // is the "port/arrival" form built by getRdrNextPort.
           if (!StringUtils.isEmpty(head.getNextPort())) {
               String[] str = head.getNextPort().split("/");
               param.put("nextport", str[0]);

               if (str.length > 1) {
                   try {
                       // A 21-character time is parsed with the pattern ending in ".s" and a
                       // 19-character one with the plain pattern. Any other length leaves eta as
                       // the empty string set above.
                       if (str[1].length() == 21) {
                           param.put("eta", formatter.parse(str[1]));
                       } else if (str[1].length() == 19) {
                           param.put("eta", formatter2.parse(str[1]));
                       }
                   } catch (ParseException e) {}
               }
           }
           // Same rules as the next port, applied to the canal text and its eta.
           if (!StringUtils.isEmpty(head.getCanal())) {
               String[] str = head.getCanal().split("/");
               param.put("nextcanal", str[0]);
               if (str.length > 1) {
                   try {
                       if (str[1].length() == 21) {
                           param.put("etacanal", formatter.parse(str[1]));
                       } else if (str[1].length() == 19) {
                           param.put("etacanal", formatter2.parse(str[1]));
                       }
                   } catch (ParseException e) {}
               }
           }

           getSqlMapClientTemplate().insert("setRdrHead.Update", param);
    }

    /**
     * for update Rdr Movement Details
     * @param ArrayList codes
     * @param String user
     * @exception DataAccessException, ParseException
     */
    public void setRdrMovement(ArrayList codes, String user) throws DataAccessException, ParseException {
    	RdrHead rh = null;
        // One map for all rows. Every key is rewritten per row, so nothing carries over.
        Map param = new HashMap();
        // Times must be "yyyy-MM-dd HH:mm:ss". A malformed one throws ParseException out of the
        // method after the earlier rows were already inserted.
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

        for (int i = 0; i < codes.size(); i++) {
        	rh = (RdrHead)codes.get(i);

        	param.put("vsl", rh.getVessel());
            param.put("voy", rh.getVoyage());
            param.put("dir", rh.getDirect());
            param.put("port", rh.getPort());
            param.put("call", rh.getCall());
            param.put("region", rh.getRegion());
            // An empty time is sent as an empty string, not null.
            if (!StringUtils.isEmpty(rh.getArrival())) {
                param.put("arrival", formatter.parse(rh.getArrival()));
            } else {
                param.put("arrival", "");
            }
            if (!StringUtils.isEmpty(rh.getBerth())) {
                param.put("berth", formatter.parse(rh.getBerth()));
            } else {
                param.put("berth", "");
            }
            if (!StringUtils.isEmpty(rh.getUnberth())) {
                param.put("unberth", formatter.parse(rh.getUnberth()));
            } else {
                param.put("unberth", "");
            }
            if (!StringUtils.isEmpty(rh.getDeparture())) {
                param.put("departure", formatter.parse(rh.getDeparture()));
            } else {
                param.put("departure", "");
            }
            param.put("user", user);
            param.put("date", new Date());

            getSqlMapClientTemplate().insert("setRdrMove.Insert", param);
        }
    }

    /**
     * For Update Rdr Summary
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String region - Region Code
     * @param String oper - Operator code
     * @param String pol - POL Port
     * @param String pod - POD Port
     * @param String status - Status Code
     * @param String type - Type Code
     * @param String size - Size Code
     * @param String qty - Quantity
     * @param String wgt - Weight
     * @param String user - User name
     * @exception DataAccessException
     */
    public void setRdrSummary(String vsl, String voy, String dir, String region, String oper,
                              String pol, String pod, String status, String type, String size, String qty, String wgt, String user) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("region", region);
           param.put("oper", oper);
           param.put("status", status);
           param.put("pol", pol);
           param.put("pod", pod);
           param.put("type", type);
           param.put("size", size);
           param.put("qty", qty);
           param.put("wgt", wgt);
           param.put("user", user);
           param.put("date", new Date());

           getSqlMapClientTemplate().insert("setRdrSummary.Insert", param);
    }

    /**
     * For Update Tdr Crane
     * @param VslSchedule sked
     * @param ArrayList gcs
     * @param String user
     * @exception DataAccessException
     */
    public void setTdrCrane(VslSchedule sked, ArrayList gcs, String user) throws DataAccessException {
           TdrTmlGc gc = new TdrTmlGc();
           Map param = new HashMap();
           // The map is shared across cranes. All keys are rewritten on every pass.
           for (int i = 0; i < gcs.size(); i++) {
               gc = (TdrTmlGc)gcs.get(i);
               // The crane code is trimmed in place on the caller's object, so it stays trimmed
               // after the call. A null code throws NullPointerException.
               gc.setGc(gc.getGc().trim());

               param.put("vsl", sked.getVslCode());
               param.put("voy", sked.getVoyNo());
               param.put("dir", sked.getDirection());
               param.put("port", sked.getPort());
               param.put("call", String.valueOf(sked.getIndicator()));

               param.put("gc", gc.getGc());
               param.put("commence", gc.getCommence());
               param.put("complete", gc.getComplete());
               // Durations arrive in milliseconds and are stored as "minutes:seconds" text.
               // Commence and complete pass through as they are.
               param.put("breakTime", getFormatTime(gc.getBreakTime()));
               param.put("mealTime", getFormatTime(gc.getMealTime()));
               param.put("weatherTime", getFormatTime(gc.getWeatherTime()));
               param.put("otherTime", getFormatTime(gc.getOtherTime()));
               param.put("loseHour", getFormatTime(gc.getLoseHour()));
               param.put("workHour", getFormatTime(gc.getWorkHour()));

               param.put("user", user);
               param.put("date", new Date());

               getSqlMapClientTemplate().insert("setTdrCrane.Insert", param);
           }
    }

    // Formats milliseconds as "minutes:seconds"
    private String getFormatTime(long value) {
    	try {
			String time = "";

			// Whole minutes come first, and the remainder is the milliseconds left over. Example:
			// 125000 ms gives 2 minutes, 5000 ms remain, that is 5 seconds, so the result is
			// "2:05".
			time = Long.toString(value/(60*1000));
			value = value - (Long.parseLong(time)*60*1000);
			// For non-negative input the leftover seconds are 0 to 59. A single digit gets a
			// leading zero and two digits are used as they are, so 60000 ms gives "1:00".
			if (Long.toString(value/1000).length() == 1) {
				time += ":0" + Long.toString(value/1000);
			} else if (Long.toString(value/1000).length() == 2) {
				time += ":" + Long.toString(value/1000);
			} else {
				time += ":00";
			}

			return time;
    	} catch (Exception err) {
    		return "";
    	}
    }

    /**
     * For Update Tdr Header
     * @param TdrHead data
     * @param String user
     * @exception DataAccessException
     */
    public void setTdrHead(TdrHead data, String user) throws DataAccessException {
           // Unlike most writes in this class, no "date" key is put for this insert.
           Map param = new HashMap();

           param.put("vsl", data.getVessel());
           param.put("voy", data.getVoyage());
           param.put("dir", data.getDirect());
           param.put("port", data.getPort());
           param.put("call", data.getCall());
           param.put("user", user);

           // A blank or null value is sent as the literal text "NULL", not a Java null. The same
           // rule applies to every string field below.
           if (data.getTml() != null && data.getTml().length() > 0) {
               param.put("tml", data.getTml());
           } else {
        	   param.put("tml", "NULL");
           }
           // Date fields go through getDateFormat instead. It gives a real null when the text is
           // empty or unparseable, not the "NULL" text.
           param.put("commence", getDateFormat(data.getTmlCommence()));
           param.put("complete", getDateFormat(data.getTmlComplete()));

           if (data.getTmlGrossWork() != null && data.getTmlGrossWork().length() > 0) {
               param.put("gross_work", data.getTmlGrossWork());
           } else {
               param.put("gross_work", "NULL");
           }
           if (data.getTmlNetWork() != null && data.getTmlNetWork().length() > 0) {
               param.put("net_work", data.getTmlNetWork());
           } else {
               param.put("net_work", "NULL");
           }
           if (data.getTmlLostTime() != null && data.getTmlLostTime().length() > 0) {
               param.put("lose_hr", data.getTmlLostTime());
           } else {
               param.put("lose_hr", "NULL");
           }

           if (data.getTmlGrossGang() != null && data.getTmlGrossGang().length() > 0) {
               param.put("gross_gang", data.getTmlGrossGang());
           } else {
               param.put("gross_gang", "NULL");
           }
           if (data.getTmlNetGang() != null && data.getTmlNetGang().length() > 0) {
               param.put("net_gang", data.getTmlNetGang());
           } else {
               param.put("net_gang", "NULL");
           }
           if (data.getTmlHandMvs() != null && data.getTmlHandMvs().length() > 0) {
               param.put("mvs", data.getTmlHandMvs());
           } else {
               param.put("mvs", "NULL");
           }
           if (data.getTmlNet() != null && data.getTmlNet().length() > 0) {
               param.put("net_tml", data.getTmlNet());
           } else {
               param.put("net_tml", "NULL");
           }
           if (data.getTmlGross() != null && data.getTmlGross().length() > 0) {
               param.put("gross_tml", data.getTmlGross());
           } else {
               param.put("gross_tml", "NULL");
           }
           if (data.getGcNet() != null && data.getGcNet().length() > 0) {
               param.put("net_gc", data.getGcNet());
           } else {
               param.put("net_gc", "NULL");
           }
           if (data.getGcGross() != null && data.getGcGross().length() > 0) {
               param.put("gross_gc", data.getGcGross());
           } else {
               param.put("gross_gc", "NULL");
           }
           // The next-port text is stored whole as the remark here, and split below into next port
           // and next canal.
           if (data.getNextPort() != null && data.getNextPort().length() > 0) {
               param.put("remark", data.getNextPort());
           } else {
        	   param.put("remark", "NULL");
           }
           if (data.getTmlRemark() != null && data.getTmlRemark().length() > 0) {
        	   param.put("tmlRemark", data.getTmlRemark());
           } else {
        	   param.put("tmlRemark", "NULL");
           }
           if (data.getTmlHatch() != null && data.getTmlHatch().length() > 0) {
               param.put("hatch", data.getTmlHatch());
           } else {
               param.put("hatch", "NULL");
           }
           if (data.getTmlCon() != null && data.getTmlCon().length() > 0) {
               param.put("con", data.getTmlCon());
           } else {
               param.put("con", "NULL");
           }

           param.put("pilot_arr", getDateFormat(data.getArrPilot()));
           param.put("pilot_dep", getDateFormat(data.getDepPilot()));
           param.put("anchor_arr", getDateFormat(data.getArrAnchor()));
           param.put("anchor_dep", getDateFormat(data.getDepAnchor()));
           param.put("berth", getDateFormat(data.getArrBerth()));
           param.put("unberth", getDateFormat(data.getDepUnberth()));

           if (data.getArrDraftFwd() != null && data.getArrDraftFwd().length() > 0) {
               param.put("draft_fwd_arr", data.getArrDraftFwd());
           } else {
               param.put("draft_fwd_arr", "NULL");
           }
           if (data.getDepDraftFwd() != null && data.getDepDraftFwd().length() > 0) {
               param.put("draft_fwd_dep", data.getDepDraftFwd());
           } else {
               param.put("draft_fwd_dep", "NULL");
           }
           if (data.getArrDraftAft() != null && data.getArrDraftAft().length() > 0) {
               param.put("draft_aft_arr", data.getArrDraftAft());
           } else {
               param.put("draft_aft_arr", "NULL");
           }
           if (data.getDepDraftAft() != null && data.getDepDraftAft().length() > 0) {
               param.put("draft_aft_dep", data.getDepDraftAft());
           } else {
               param.put("draft_aft_dep", "NULL");
           }
           if (data.getArrBallast() != null && data.getArrBallast().length() > 0) {
               param.put("ballast_arr", data.getArrBallast());
           } else {
               param.put("ballast_arr", "NULL");
           }
           if (data.getDepBallast() != null && data.getDepBallast().length() > 0) {
               param.put("ballast_dep", data.getDepBallast());
           } else {
               param.put("ballast_dep", "NULL");
           }
           if (data.getArrRobFo() != null && data.getArrRobFo().length() > 0) {
               param.put("rob_fo_arr", data.getArrRobFo());
           } else {
               param.put("rob_fo_arr", "NULL");
           }
           if (data.getDepRobFo() != null && data.getDepRobFo().length() > 0) {
               param.put("rob_fo_dep", data.getDepRobFo());
           } else {
               param.put("rob_fo_dep", "NULL");
           }
           if (data.getArrRobDo() != null && data.getArrRobDo().length() > 0) {
               param.put("rob_do_arr", data.getArrRobDo());
           } else {
               param.put("rob_do_arr", "NULL");
           }
           if (data.getDepRobDo() != null && data.getDepRobDo().length() > 0) {
               param.put("rob_do_dep", data.getDepRobDo());
           } else {
               param.put("rob_do_dep", "NULL");
           }
           if (data.getArrRobFw() != null && data.getArrRobFw().length() > 0) {
               param.put("rob_fw_arr", data.getArrRobFw());
           } else {
               param.put("rob_fw_arr", "NULL");
           }
           if (data.getDepRobFw() != null && data.getDepRobFw().length() > 0) {
               param.put("rob_fw_dep", data.getDepRobFw());
           } else {
               param.put("rob_fw_dep", "NULL");
           }
           if (data.getArrFo() != null && data.getArrFo().length() > 0) {
               param.put("bunker_fo_arr", data.getArrFo());
           } else {
               param.put("bunker_fo_arr", "NULL");
           }
           if (data.getDepFo() != null && data.getDepFo().length() > 0) {
               param.put("bunker_fo_dep", data.getDepFo());
           } else {
               param.put("bunker_fo_dep", "NULL");
           }
           if (data.getArrDo() != null && data.getArrDo().length() > 0) {
               param.put("bunker_do_arr", data.getArrDo());
           } else {
               param.put("bunker_do_arr", "NULL");
           }
           if (data.getDepDo() != null && data.getDepDo().length() > 0) {
               param.put("bunker_do_dep", data.getDepDo());
           } else {
               param.put("bunker_do_dep", "NULL");
           }
           if (data.getArrFw() != null && data.getArrFw().length() > 0) {
               param.put("bunker_fw_arr", data.getArrFw());
           } else {
               param.put("bunker_fw_arr", "NULL");
           }
           if (data.getDepFw() != null && data.getDepFw().length() > 0) {
               param.put("bunker_fw_dep", data.getDepFw());
           } else {
               param.put("bunker_fw_dep", "NULL");
           }
           if (data.getArrDeadWgt() != null && data.getArrDeadWgt().length() > 0) {
               param.put("dwt_arr", data.getArrDeadWgt());
           } else {
               param.put("dwt_arr", "NULL");
           }
           if (data.getDepDeadWgt() != null && data.getDepDeadWgt().length() > 0) {
               param.put("dwt_dep", data.getDepDeadWgt());
           } else {
               param.put("dwt_dep", "NULL");
           }
           if (data.getArrDispl() != null && data.getArrDispl().length() > 0) {
               param.put("displ_arr", data.getArrDispl());
           } else {
               param.put("displ_arr", "NULL");
           }
           if (data.getDepDispl() != null && data.getDepDispl().length() > 0) {
               param.put("displ_dep", data.getDepDispl());
           } else {
               param.put("displ_dep", "NULL");
           }
           if (data.getArrGm() != null && data.getArrGm().length() > 0) {
               param.put("gm_arr", data.getArrGm());
           } else {
               param.put("gm_arr", "NULL");
           }
           if (data.getDepGm() != null && data.getDepGm().length() > 0) {
               param.put("gm_dep", data.getDepGm());
           } else {
               param.put("gm_dep", "NULL");
           }
           if (data.getArrTug() != null && data.getArrTug().length() > 0) {
               param.put("tug_arr", data.getArrTug());
           } else {
               param.put("tug_arr", "NULL");
           }
           if (data.getDepTug() != null && data.getDepTug().length() > 0) {
               param.put("tug_dep", data.getDepTug());
           } else {
               param.put("tug_dep", "NULL");
           }

           // Eta and canal eta use the same date parsing as the other times.
           param.put("eta", getDateFormat(data.getEta()));
           param.put("eta_canal", getDateFormat(data.getCanal()));
           param.put("nextport", "");
           param.put("nextcanal", "");

           // A null next port, or a value of only slashes such as "/", leaves both keys as empty
           // strings. Example: "A/B" gives next port "A" and
           // next canal "B"; anything after a second slash is ignored.
           if (data.getNextPort() != null && !StringUtils.isEmpty(data.getNextPort().replaceAll("/", ""))) {
               String[] str = data.getNextPort().split("/");
               param.put("nextport", str[0]);

               if (str.length > 1) {
                    param.put("nextcanal", str[1]);
               }
           }

           if (data.getArrLowFo() != null && data.getArrLowFo().length() > 0) {
               param.put("arrLowFo", data.getArrLowFo());
           } else {
               param.put("arrLowFo", "NULL");
           }
           if (data.getDepLowFo() != null && data.getDepLowFo().length() > 0) {
               param.put("depLowFo", data.getDepLowFo());
           } else {
               param.put("depLowFo", "NULL");
           }
           if (data.getArrLowDo() != null && data.getArrLowDo().length() > 0) {
               param.put("arrLowDo", data.getArrLowDo());
           } else {
               param.put("arrLowDo", "NULL");
           }
           if (data.getDepLowDo() != null && data.getDepLowDo().length() > 0) {
               param.put("depLowDo", data.getDepLowDo());
           } else {
               param.put("depLowDo", "NULL");
           }
           if (data.getLowFo() != null && data.getLowFo().length() > 0) {
               param.put("lowFo", data.getLowFo());
           } else {
               param.put("lowFo", "NULL");
           }
           if (data.getLowDo() != null && data.getLowDo().length() > 0) {
               param.put("lowDo", data.getLowDo());
           } else {
               param.put("lowDo", "NULL");
           }

           getSqlMapClientTemplate().insert("setTdrHead.Insert", param);
    }

    private Date getDateFormat(String date) {
        // Null or empty text gives null. So does unparseable text below, so a caller cannot tell a
        // missing date from a malformed one.
        if (StringUtils.isEmpty(date)) {
        	return null;
        }

        // Built per call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss.s");
        try {
        	return formatter.parse(date);
        } catch (ParseException e) {}
        return null;
    }

    /**
     * For Update Tdr In detail (Bsa Combine);
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String port - Port Code
     * @param String call - Call No
     * @param String prevPort - Prev. Port Code
     * @param String user - User name
     * @exception DataAccessException
     */
    public void setTdrInDetail(String vsl, String voy, String dir, String port, String call, String prevPort, String user) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("prevport", prevPort);
           param.put("user", user);
           param.put("date", new Date());

           getSqlMapClientTemplate().insert("setTdrInDetail.Insert", param);
    }

    /**
     * For Update Tdr Out detail (Bsa Combine);
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String port - Port Code
     * @param String call - Call No
     * @param String user - User name
     * @exception DataAccessException
     */
    public void setTdrOutDetail(String vsl, String voy, String dir, String port, String call, String user) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("user", user);
           param.put("date", new Date());

           getSqlMapClientTemplate().insert("setTdrOutDetail.Insert", param);
    }

    public void setTdrOutDetail(VslSchedule sked, String user) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("dir", sked.getDirection());
           param.put("port", sked.getPort());
           param.put("call", String.valueOf(sked.getIndicator()));
           // The "group" key takes the schedule's user field.
           param.put("group", sked.getUser());
           param.put("user", user);
           param.put("date", new Date());

           // Both inserts run with the same map, the out detail first.
           getSqlMapClientTemplate().insert("setTdrOutDetail.Insert", param);
           getSqlMapClientTemplate().insert("setTdrStDetail_akbb.Insert", param);
    }

    public void setTdrStDetail(ArrayList list) throws DataAccessException {
        List dup = null;
        VContainer cntr = null;

    	for (int i = 0; i < list.size(); i++) {
    		cntr = (VContainer)list.get(i);

    		// An existing row decides between update and insert. The check and the write are
    		// separate statements, and no lock is taken here.
    		dup = getSqlMapClientTemplate().queryForList("setTdrStDetail.select", cntr);

    		if (dup.size() > 0) {
    			getSqlMapClientTemplate().insert("setTdrStDetail.update", cntr);
    		} else {
    			getSqlMapClientTemplate().insert("setTdrStDetail.Insert", cntr);
    		}
    	}
    }

    /**
     * For Update Slot
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String port - Port Code
     * @param String call - Call No
     * @param String oper - Operator code
     * @param String status - Status Code
     * @param String type - Type Code
     * @param String qty - Quantity
     * @param String wgt - Weight
     * @param String pod - POD Port
     * @param String size - Size Code
     * @param String user - User name
     * @exception DataAccessException
     */
    public void setTdrSlot(String vsl, String voy, String dir, String port, String call, String oper,
                           String status, String type, String qty, String wgt, String pod, String size, String user) throws DataAccessException {
           DecimalFormat df = new DecimalFormat("#.#");
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("oper", oper);
           param.put("status", status);
           param.put("type", type);
           param.put("size", size);
           param.put("qty", qty);
           // The weight is rounded to at most one decimal by "#.#": "12.34" gives "12.3" and "7.0"
           // gives "7". An empty weight leaves the key absent from the map. A non-numeric weight
           // throws NumberFormatException before anything is written.
           if (!StringUtils.isEmpty(wgt)) {
        	   param.put("wgt", df.format(Double.parseDouble(wgt)));
           }
           param.put("pod", pod);
           param.put("user", user);
           param.put("date", new Date());

           getSqlMapClientTemplate().insert("setTdrSlot.Insert", param);
    }

    /**
     * For Update Tdr Summary
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String port - Port Code
     * @param String call - Call No
     * @param String oper - Operator code
     * @param String pod - POD code
     * @param String type - Type code
     * @param String status - Status Code
     * @param String size - Size Code
     * @param String qty - Quantity
     * @param String weight - Weight
     * @param String user - User name
     * @exception DataAccessException
     */
    public void setTdrSummary(String vsl, String voy, String dir, String port, String call, String oper,
                              String pod, String type, String size, String status, String qty, String weight, String user) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("oper", oper);
           param.put("pod", pod);
           param.put("type", type);
           param.put("size", size);
           param.put("status", status);
           param.put("qty", qty);
           param.put("weight", weight);
           param.put("user", user);
           param.put("date", new Date());

           getSqlMapClientTemplate().insert("setTdrSummary.Insert", param);
    }

    /**
     * For Update Tdr Void Slot data
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String port - Port Code
     * @param String call - Call No
     * @param String oper - Operator code
     * @param String type - Type Code
     * @param String slot - Slot
     * @param String user - User name
     * @exception DataAccessException
     */
    public void setTdrVoidSlot(String vsl, String voy, String dir, String port, String call,
                               String oper, String type, String slot, String user) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("oper", oper);
           param.put("type", type);
           param.put("slot", slot);
           param.put("user", user);
           param.put("date", new Date());

           getSqlMapClientTemplate().insert("setTdrVoidSlot.Insert", param);
    }

    /**
     * For load Add Slot data
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String port - Port Code
     * @param String dir - Direction
     * @param String call - Call No
     * @return List
     * @throws DataAccessException
     */
    public List getAddSlot(String vsl, String voy, String port, String dir, String call) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           return getSqlMapClientTemplate().queryForList("getAddSlot", param);
    }

    public List getAddSlotOut(VslSchedule sked, String status) throws DataAccessException {
    	Map param = new HashMap();

    	param.put("vsl", sked.getVslCode());
        param.put("voy", sked.getVoyNo());
        param.put("dir", sked.getDirection());
        param.put("port", sked.getPort());
        param.put("call", String.valueOf(sked.getIndicator()));
        param.put("user", sked.getUser());
        param.put("status", status);

        // Shares the getAddSlot statement with the string-argument overload and adds user and
        // status.
        return getSqlMapClientTemplate().queryForList("getAddSlot", param);
    }

    public List getAddSlotRdrOut(VslSchedule sked, String status) throws DataAccessException {
    	Map param = new HashMap();

    	param.put("vsl", sked.getVslCode());
        param.put("voy", sked.getVoyNo());
        param.put("dir", sked.getDirection());
        param.put("port", sked.getPort());
        param.put("call", String.valueOf(sked.getIndicator()));
        param.put("status", status);

        // Like getAddSlotOut but sends no user key.
        return getSqlMapClientTemplate().queryForList("getAddSlot_rdr", param);
    }

    /**
     * For load Ak Cargo for Void Slot
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String port - Port Code
     * @param String dir - Direction
     * @param String call - Call No
     * @param String io - IO Direction
     * @param String prevport - Prev. Port code
     * @return List
     * @throws DataAccessException
     */
    public List getAk(String vsl, String voy, String port, String dir, String call, String io, String prevPort) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("io", io);
           // The fixed cargo value "AK" is what separates this from getBb; both use the getVoid
           // statement.
           param.put("cargo", "AK");
           param.put("prevport", prevPort);

           return getSqlMapClientTemplate().queryForList("getVoid", param);
    }

    public List getAk(VslSchedule sked, String io, String prevPort) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("dir", sked.getDirection());
           param.put("port", sked.getPort());
           param.put("call", String.valueOf(sked.getIndicator()));
           param.put("status", sked.getStatus());
           param.put("io", io);
           param.put("cargo", "AK");
           param.put("prevport", prevPort);

           return getSqlMapClientTemplate().queryForList("getVoid_ipcBsa", param);
    }

    public List getAk(VslSchedule sked, String io, VslSchedule presked) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("dir", sked.getDirection());
           param.put("port", sked.getPort());
           param.put("call", String.valueOf(sked.getIndicator()));
           param.put("user", sked.getUser());
           param.put("io", io);
           param.put("cargo", "AK");
           // The "pre" keys describe the previous call. Status here comes from the previous
           // schedule, not the current one.
           param.put("prevsl", presked.getVslCode());
           param.put("prevoy", presked.getVoyNo());
           param.put("predir", presked.getDirection());
           param.put("preport", presked.getPort());
           param.put("precall", String.valueOf(presked.getIndicator()));
           param.put("status", presked.getStatus());

           return getSqlMapClientTemplate().queryForList("getVoid2", param);
    }

    /**
     * For load Bb Cargo for Void Slot
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String port - Port Code
     * @param String dir - Direction
     * @param String call - Call No
     * @param String io - IO Direction
     * @param String prevport - Prev. Port code
     * @return List
     * @throws DataAccessException
     */
    public List getBb(String vsl, String voy, String port, String dir, String call, String io, String prevPort) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("io", io);
           // The fixed cargo value "BB" is what separates this from getAk; both use the same
           // statements.
           param.put("cargo", "BB");
           param.put("prevport", prevPort);

           return getSqlMapClientTemplate().queryForList("getVoid", param);
    }

    public List getBb(VslSchedule sked, String io, String prevPort) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("dir", sked.getDirection());
           param.put("port", sked.getPort());
           param.put("call", String.valueOf(sked.getIndicator()));
           param.put("status", sked.getStatus());
           param.put("io", io);
           param.put("cargo", "BB");
           param.put("prevport", prevPort);

           return getSqlMapClientTemplate().queryForList("getVoid_ipcBsa", param);
    }

    public List getBb(VslSchedule sked, String io, VslSchedule presked) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("dir", sked.getDirection());
           param.put("port", sked.getPort());
           param.put("call", String.valueOf(sked.getIndicator()));
           param.put("user", sked.getUser());
           param.put("io", io);
           param.put("cargo", "BB");
           param.put("prevsl", presked.getVslCode());
           param.put("prevoy", presked.getVoyNo());
           param.put("predir", presked.getDirection());
           param.put("preport", presked.getPort());
           param.put("precall", String.valueOf(presked.getIndicator()));
           param.put("status", presked.getStatus());

           return getSqlMapClientTemplate().queryForList("getVoid2", param);
    }

    /**
     * For load stab VslSchedule for void slot
     * @param VslSchedule sked
     * @return List
     * @throws DataAccessException
     * */
    public List getVoidSt(VslSchedule sked) throws DataAccessException {
    	Map param = new HashMap();

    	param.put("vsl", sked.getVslCode());
    	param.put("voy", sked.getVoyNo());
    	param.put("dir", sked.getDirection());
        param.put("port", sked.getPort());
        // The call number is built with Integer.toString, giving the same text as String.valueOf
        // elsewhere.
        param.put("call", Integer.toString(sked.getIndicator()));

        return getSqlMapClientTemplate().queryForList("getVoidSt", param);
    }

    /**
     * For load port data for Using Call List Combo Box
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @return List
     * @throws DataAccessException
     */
    public List getCall(String vsl, String voy, String dir) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);

           return getSqlMapClientTemplate().queryForList("getCall", param);
    }

    /**
     * For load Cod data
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String port - Port code
     * @param String dir - Direction
     * @param String call - Call No
     * @return List
     * @throws DataAccessException
     */
    public List getCod(String vsl, String voy, String port, String dir, String call) throws DataAccessException {
    	Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           return getSqlMapClientTemplate().queryForList("getCod", param);
    }

    /**
     * For load Detail data for Import Empty cargo for Void Slot
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String port - Port code
     * @param String dir - Direction
     * @param String call - Call No
     * @param String kind - Cargo type
     * @param String io - IO Direction
     * @param String prevport - Prev. Port code
     * @return List
     * @throws DataAccessException
     */
    public List getDetail(String vsl, String voy, String port, String dir, String call,
                          String kind, String io, String prevPort) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("kind", kind);
           param.put("io", io);
           param.put("prevport", prevPort);

           return getSqlMapClientTemplate().queryForList("getDetail", param);
    }

    public List getDetail(VslSchedule sked, String kind, String io, String prevPort) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("dir", sked.getDirection());
           param.put("port", sked.getPort());
           param.put("call", String.valueOf(sked.getIndicator()));
           param.put("status", sked.getStatus());
           param.put("kind", kind);
           param.put("io", io);
           param.put("prevport", prevPort);

           return getSqlMapClientTemplate().queryForList("getDetail_ipcBsa", param);
    }

    public List getDetail(VslSchedule sked, String kind, String io, VslSchedule prevPort) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("dir", sked.getDirection());
           param.put("port", sked.getPort());
           param.put("call", String.valueOf(sked.getIndicator()));
           param.put("user", sked.getUser());
           param.put("kind", kind);
           param.put("io", io);
           param.put("prevsl", prevPort.getVslCode());
           param.put("prevoy", prevPort.getVoyNo());
           param.put("predir", prevPort.getDirection());
           param.put("preport", prevPort.getPort());
           param.put("precall", String.valueOf(prevPort.getIndicator()));
           // Status comes from the previous schedule, as in the other previous-call lookups.
           param.put("status", prevPort.getStatus());

           return getSqlMapClientTemplate().queryForList("getDetail2", param);
    }

    /**
     * For load Dg cargo for Void Slot
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String port - Port Code
     * @param String dir - Direction
     * @param String call - Call No
     * @param String io - IO Direction
     * @param String prevport - Prev. Port code
     * @return List
     * @throws DataAccessException
     */
    public List getDg(String vsl, String voy, String port, String dir, String call,
                      String io, String prevPort) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("io", io);
           param.put("prevport", prevPort);

           return getSqlMapClientTemplate().queryForList("getDg", param);
    }

    public List getDg(VslSchedule sked, String io, VslSchedule presked) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("dir", sked.getDirection());
           param.put("port", sked.getPort());
           param.put("call", String.valueOf(sked.getIndicator()));
           param.put("user", sked.getUser());
           param.put("io", io);
           param.put("prevsl", presked.getVslCode());
           param.put("prevoy", presked.getVoyNo());
           param.put("predir", presked.getDirection());
           param.put("preport", presked.getPort());
           param.put("precall", String.valueOf(presked.getIndicator()));
           param.put("status", presked.getStatus());

           return getSqlMapClientTemplate().queryForList("getDg2", param);
    }

    /**
     * For load Inbound Discharge Summary
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String port - Port Code
     * @param String dir - Direction
     * @param String call - Call No
     * @param String prevport - Prev. Port code
     * @return List
     * @throws DataAccessException
     */
    public List getInDisSum(String vsl, String voy, String port, String dir, String call, String prevPort) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("port", port);
           param.put("dir", dir);
           param.put("call", call);
           param.put("prevport", prevPort);

           return getSqlMapClientTemplate().queryForList("getInDisSum", param);
    }

    /**
     * For load Misshandling In Cargo data for Void Slot
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String port - Port Code
     * @param String dir - Direction
     * @param String call - Call No
     * @param String kind - Cargo type
     * @return List
     * @throws DataAccessException
     */
    public List getMishand(String vsl, String voy, String port, String dir, String call, String kind) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("kind", kind);

           return getSqlMapClientTemplate().queryForList("getMishand", param);
    }

    public List getMishand(VslSchedule sked, VslSchedule presked, String kind) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("dir", sked.getDirection());
           param.put("port", sked.getPort());
           param.put("call", String.valueOf(sked.getIndicator()));
           param.put("user", sked.getUser());
           param.put("lane", sked.getLane());
           // These keys use the "prev" prefix, unlike the "pre" prefix in getAk and getDetail.
           // They must match the names getMishand2 reads.
           param.put("prevvsl", presked.getVslCode());
           param.put("prevvoy", presked.getVoyNo());
           param.put("prevdir", presked.getDirection());
           param.put("prevport", presked.getPort());
           param.put("prevcall", String.valueOf(presked.getIndicator()));
           param.put("status", presked.getStatus());
           param.put("prevlane", presked.getLane());
           param.put("kind", kind);

           return getSqlMapClientTemplate().queryForList("getMishand2", param);
    }

    /**
     * For load Inbound Summary
     * @param VslSchedule sked
     * @param String prevPort - Prev. Port code
     * @return List
     * @throws DataAccessException
     */
    public List getInSum(VslSchedule sked, String prevPort) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("dir", sked.getDirection());
           param.put("port", sked.getPort());
           param.put("call", String.valueOf(sked.getIndicator()));
           param.put("user", sked.getUser());
           param.put("lane", sked.getLane());
           param.put("prevport", prevPort);

           return getSqlMapClientTemplate().queryForList("getInSum", param);
    }

    /**
     * For load Outbound Summary
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String port - Port Code
     * @param String dir - Direction
     * @param String call - Call No
     * @param String kind - Cargo Type
     * @return List
     * @throws DataAccessException
     */
    public List getOutSum(String vsl, String voy, String port, String dir, String call, String kind) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("kind", kind);

           return getSqlMapClientTemplate().queryForList("getOutSum", param);
    }

    public List getOutSum(VslSchedule sked, String kind) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("port", sked.getPort());
           param.put("dir", sked.getDirection());
           param.put("call", String.valueOf(sked.getIndicator()));
           // When the schedule has no user, the port code is sent as the user instead.
           if (StringUtils.isEmpty(sked.getUser())) {
        	   param.put("user", sked.getPort());
           } else {
        	   param.put("user", sked.getUser());
           }
           param.put("kind", kind);

           return getSqlMapClientTemplate().queryForList("getOutSum", param);
    }

    public List getOutSumSt(VslSchedule sked, String kind, String status) throws DataAccessException {
           // Shares the getOutSum statement but sends a status and no user key.
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("port", sked.getPort());
           param.put("dir", sked.getDirection());
           param.put("call", String.valueOf(sked.getIndicator()));
           param.put("kind", kind);
           param.put("status", status);

           return getSqlMapClientTemplate().queryForList("getOutSum", param);
    }

    /**
     * For load port data(Based Vessel & Voyage No) for Using Port Code ComboBox
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @return List
     * @throws DataAccessException
     */
    public List getPort(String vsl, String voy) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);

           return getSqlMapClientTemplate().queryForList("getPort_", param);
    }

    /**
     * For load RdrHead
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String port - Port Code
     * @param String dir - Direction
     * @param String call - Call No
     * @param String region - Region code
     * @throws DataAccessException
     */
    public List getRdrHead(String vsl, String voy, String port, String dir, String call, String region) throws DataAccessException {
    	Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("region", region);

           return getSqlMapClientTemplate().queryForList("getRdrHead_region", param);
    }

    /**
     * For load RdrOper based Region
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String port - Port code
     * @param String dir - Direction
     * @param String call - Call No
     * @return List
     * @throws DataAccessException
     */
    public List getRdrOper(String vsl, String voy, String port, String dir, String call) throws DataAccessException {
    	Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           return getSqlMapClientTemplate().queryForList("getRdrOper", param);
    }

    /**
     * For load RdrOper based on Region
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String region - Region code
     * @return List
     * @throws DataAccessException
     */
    public List getRdrLoadOper(String vsl, String voy, String dir, String region) throws DataAccessException {
    	Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("region", region);

           return getSqlMapClientTemplate().queryForList("getRdrLoadOper", param);
    }

    /**
     * For load Master RdrSum
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String port - Port code
     * @param String dir - Direction
     * @param String call - Call No
     * @throws DataAccessException
     */
    public List getRdrSum(String vsl, String voy, String port, String dir, String call) throws DataAccessException {
    	Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           return getSqlMapClientTemplate().queryForList("getRdrSum", param);
    }

    /**
     * For load Restow List
     * @param String vsl - Vessel code
     * @param String voy - Voyage No
     * @param String port - Port code
     * @param String dir - Direction
     * @param String call - Call No
     * @return List
     * @throws DataAccessException
     */
    public List getRestow(String vsl, String voy, String port, String dir, String call) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           return getSqlMapClientTemplate().queryForList("getRestow", param);
    }

    public List getRestow(VslSchedule sked) throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("getRestow_cntr", sked);
    }

    public List getShifting(VslSchedule pSked, VslSchedule sked) throws DataAccessException {
        Map param = new HashMap();

        // The "P"-prefixed keys hold the first schedule. The unprefixed keys hold the second, in
        // VslSchedule property names.
        param.put("PvslCode", pSked.getVslCode());
        param.put("PvoyNo", pSked.getVoyNo());
        param.put("Pdirection", pSked.getDirection());
        param.put("Pport", pSked.getPort());
        param.put("Pindicator", String.valueOf(pSked.getIndicator()));

        param.put("vslCode", sked.getVslCode());
        param.put("voyNo", sked.getVoyNo());
        param.put("direction", sked.getDirection());
        param.put("port", sked.getPort());
        param.put("indicator", String.valueOf(sked.getIndicator()));

        return getSqlMapClientTemplate().queryForList("getShifting_cntr", param);
    }

    /**
     * For load RF data
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String port - Port Code
     * @param String dir - Direction
     * @param String call - Call No
     * @param String io - IO Direction
     * @param String prevport - Prev Port code
     * @return List
     * @throws DataAccessException
     */
    public List getRf(String vsl, String voy, String port, String dir, String call,
                      String io, String prevPort) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("io", io);
           param.put("prevport", prevPort);

           return getSqlMapClientTemplate().queryForList("getRf", param);
    }

    public List getRf(VslSchedule sked, String io, VslSchedule presked) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("dir", sked.getDirection());
           param.put("port", sked.getPort());
           param.put("call", String.valueOf(sked.getIndicator()));
           param.put("user", sked.getUser());
           param.put("io", io);
           param.put("prevsl", presked.getVslCode());
           param.put("prevoy", presked.getVoyNo());
           param.put("predir", presked.getDirection());
           param.put("preport", presked.getPort());
           param.put("precall", String.valueOf(presked.getIndicator()));
           param.put("status", presked.getStatus());

           return getSqlMapClientTemplate().queryForList("getRf2", param);
    }

    /**
     * For load SlotUtil
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String port - Port code
     * @param String dir - Direction
     * @param String call - Call No
     * @param String kind - Status Code
     * @throws DataAccessException
     */
    public List getSlotUtil(String vsl, String voy, String port, String dir, String call, String kind, String prevPort) throws DataAccessException {
    	Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("kind", kind);
           param.put("prevport", prevPort);

           return getSqlMapClientTemplate().queryForList("getSlotUtil", param);
    }

    public List getSlotUtil(VslSchedule sked, String kind, String prevPort) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("dir", sked.getDirection());
           param.put("port", sked.getPort());
           param.put("call", String.valueOf(sked.getIndicator()));
           param.put("status", sked.getStatus());
           param.put("kind", kind);
           param.put("prevport", prevPort);

           return getSqlMapClientTemplate().queryForList("getSlotUtil_ipcBsa", param);
    }

    public List getSlotUtil(VslSchedule sked) throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("getSlotUtil_tdr", sked);
    }

    public List getSlotUtil(VslSchedule sked, String kind, VslSchedule presked) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", sked.getVslCode());
           param.put("voy", sked.getVoyNo());
           param.put("dir", sked.getDirection());
           param.put("port", sked.getPort());
           param.put("call", String.valueOf(sked.getIndicator()));
           param.put("user", sked.getUser());
           param.put("kind", kind);
           param.put("prevsl", presked.getVslCode());
           param.put("prevoy", presked.getVoyNo());
           param.put("predir", presked.getDirection());
           param.put("preport", presked.getPort());
           param.put("precall", String.valueOf(presked.getIndicator()));
           param.put("status", presked.getStatus());

           return getSqlMapClientTemplate().queryForList("getSlotUtil2", param);
    }

    /**
     * For load Tdr Header
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String port - Port Code
     * @param String call - Call No
     * @param String port2
     * @param String kind - "SKD" loads from schedule, otherwise from stab
     * @throws DataAccessException
     */
    public List getTdrHead(String vsl, String voy, String dir, String port, String call, String port2, String kind) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("port2", port2);

           // kind must be non-null. Only the exact text "SKD" selects the schedule query; anything
           // else, including lowercase, reads from stab.
           if (kind.equals("SKD")) {
               return getSqlMapClientTemplate().queryForList("getTdrHead_Skd", param);
           } else {
               return getSqlMapClientTemplate().queryForList("getTdrHead_Stab", param);
           }
    }

    public List getTdrHead(VslSchedule sked) throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("getTdrHead_Skd2", sked);
    }

    /**
     * For load Transsshipment
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String port - port code
     * @param String dir - Direction
     * @param String call - Call No
     * @param String io - IO Direction
     * @throws DataAccessException
     */
    public List getTranship(String vsl, String voy, String port, String dir, String call, String io) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("io", io);

           return getSqlMapClientTemplate().queryForList("getTranship", param);
    }

    /**
     * For load Voyage No for using Voy Combo Box
     * @param String vsl - vessel code
     * @throws DataAccessException
     */
    public List getVoy(String vsl) throws DataAccessException {
           return getSqlMapClientTemplate().queryForList("getVoy", vsl);
    }

    /**
     * For load Vvd For Ocean Schedule
     * @param String lane - Lane
     * @param String vsl - Vessel code
     * @return List
     * @throws DataAccessException
     */
    public List getVvd(String lane, String vsl) throws DataAccessException {
           Map param = new HashMap();

           param.put("lane", lane);
           param.put("vsl", vsl);

           return getSqlMapClientTemplate().queryForList("getVvd_skd", param);
    }

    public List getVvd() throws DataAccessException {
           // The statement takes no parameter, so null is passed.
           return getSqlMapClientTemplate().queryForList("getVvd_final", null);
    }

    public List getVvdRegion(String lane, String vsl) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("lane", lane);
           return getSqlMapClientTemplate().queryForList("getVvdRegion", param);
    }

    /**
     * For load Vvd For Tdr Schedule
     * @return
     * @throws DataAccessException
     */
    public List getVvdTdr() throws DataAccessException {
           // No parameter is needed.
           return getSqlMapClientTemplate().queryForList("getVvdTdr", null);
    }

    /**
     * For load Vvd for Tdr Schedule-Using Date Range
     * @param java.sql.Date fromEtd - ETD Date
     * @param java.sql.Date toEtd - ETD Date
     * @return
     * @throws DataAccessException
     */
    public List getVvdTdr(java.sql.Date fromEtd, java.sql.Date toEtd) throws DataAccessException {
           SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
           Map param = new HashMap();

           // Both dates are sent as "yyyy-MM-dd HH:mm:ss" text, not as date objects.
           param.put("from", formatter.format(fromEtd));
           param.put("to", formatter.format(toEtd));

           return getSqlMapClientTemplate().queryForList("getVvdTdr_date", param);
    }

    /**
     * For load Vvd for Rdr Schedule
     * @return
     * @throws DataAccessException
     */
    public List getVvdRdr() throws DataAccessException {
           // No parameter is needed.
           return getSqlMapClientTemplate().queryForList("getVvdRdr", null);
    }

    /**
     * For load Vvd for Rdr Schedule-Using Date Range
     * @param java.sql.Date fromEtd - ETD Date
     * @param java.sql.Date toEtd - ETD Date
     * @return
     * @throws DataAccessException
     */
    public List getVvdRdr(java.sql.Date fromEtd, java.sql.Date toEtd) throws DataAccessException {
           SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
           Map param = new HashMap();

           // Same text form as getVvdTdr.
           param.put("from", formatter.format(fromEtd));
           param.put("to", formatter.format(toEtd));

           return getSqlMapClientTemplate().queryForList("getVvdRdr_date", param);
    }

    public List getTdrCntr(String vsl, String voy, String dir, String port, String call) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           return getSqlMapClientTemplate().queryForList("getTdrCntr", param);
    }

    public List getOptional(String vsl, String voy, String dir, String port, String call) throws DataAccessException {
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           return getSqlMapClientTemplate().queryForList("getOptional", param);
    }

    public OasisVvdIB getPrevPort(String lane, String vsl, String voy, String dir, String port, String call) {
           Map param = new HashMap();

           param.put("lane", lane);
           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           List result = getSqlMapClientTemplate().queryForList("getPrevPort", param);
           OasisVvdIB ov = null;

           // Prefers the first row whose voyage and direction equal the arguments. Otherwise it
           // falls back to the last row. With no rows it returns an empty OasisVvdIB, never null.
           if (result != null && result.size() > 0) {
               for (int i = 0; i < result.size(); i++) {
            	   ov = (OasisVvdIB)result.get(i);
                   if (ov.getVoy().equals(voy) && ov.getDir().equals(dir)) {
                	   return ov;
                   }
               }
        	   return (OasisVvdIB)result.get(result.size()-1);
           } else {
              return new com.evratia.server.trdr.domain.OasisVvdIB();
           }
    }

    public VslSchedule getPrevPort(VslSchedule sked) {
    	List result = getSqlMapClientTemplate().queryForList("getPreport", sked);

    	// Returns the first row, or an empty VslSchedule when there is none, never null.
    	if (result == null || result.size() == 0) {
    		return new com.evratia.server.code.domain.VslSchedule();
    	} else {
    		return (VslSchedule)result.get(0);
    	}
    }

    public OasisVvdIB getNextPort(String lane, String vsl, String voy, String dir, String port, String call) {
           Map param = new HashMap();

           param.put("lane", lane);
           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);

           List result = getSqlMapClientTemplate().queryForList("getNextPort", param);

           // Returns the first row, or an empty OasisVvdIB when there is none, never null.
           if (result != null && result.size() > 0) {
              return (OasisVvdIB)result.get(0);
           } else {
              return new com.evratia.server.trdr.domain.OasisVvdIB();
           }
    }

    public void setTdrManualDetail(String vsl, String voy, String dir, String port, String call, String status, String cargo, ArrayList cntrs, String user) throws DataAccessException {
           List dup = null;
           Map param = new HashMap();

           param.put("vsl", vsl);
           param.put("voy", voy);
           param.put("dir", dir);
           param.put("port", port);
           param.put("call", call);
           param.put("status", status);
           param.put("cargo", cargo);
           param.put("user", user);
           param.put("date", new Date());

           TrdrDetail detail = new TrdrDetail();
           // The header keys are set once. The per-container keys are overwritten each pass, so no
           // value is left from the previous container.
           for (int i = 0; i < cntrs.size(); i++) {
               detail = (TrdrDetail)cntrs.get(i);

               param.put("id", detail.getCntrno());
               param.put("pol", detail.getPol());
               param.put("pod", detail.getPod());
               param.put("oper", detail.getOper());
               param.put("sztp", detail.getSztp());
               param.put("position", detail.getPosition());
               param.put("weight", detail.getWeight());
               param.put("por", detail.getPor());

               // The existence check uses the full map, including the container number under "id",
               // to choose update or insert. The check and the write are separate statements.
               dup = getSqlMapClientTemplate().queryForList("setTdrStDetail.select2", param);

               if (dup.size() > 0) {
                      getSqlMapClientTemplate().insert("setTdrManualDetail.update", param);
               } else {
                  getSqlMapClientTemplate().insert("setTdrManualDetail.Insert", param);
               }
           }
    }

    public void setTdrVoidSlot(ArrayList list) throws DataAccessException {
    	VContainer cntr = null;

    	for (int i = 0; i < list.size(); i++) {
    		cntr = (VContainer)list.get(i);
    		// One update per container, in list order. An empty list does nothing.
    		getSqlMapClientTemplate().update("setTdrVoidSlot.Update", cntr);
    	}
    }

    public List getRdrIPC(String vsl, String voy, String dir, String region) throws DataAccessException {
       	Map param = new HashMap();
       	param.put("vsl", vsl);
        param.put("voy", voy);
        param.put("dir", dir);
        param.put("region", region);
       	return getSqlMapClientTemplate().queryForList("getRdrIPC", param);
    }

    public List getRdrIPC(VslSchedule sked) throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("getRdrIPC_sked", sked);
    }

    public List getRdrIPC(VslSchedule sked, VslSchedule sked2) throws DataAccessException {
    	Map param = new HashMap();

    	// The region comes from the first schedule's code. The second schedule's keys carry the
    	// suffix 2.
    	param.put("vslCode", sked.getVslCode());
       	param.put("voyNo", sked.getVoyNo());
       	param.put("direction", sked.getDirection());
       	param.put("port", sked.getPort());
       	param.put("indicator", String.valueOf(sked.getIndicator()));
       	param.put("region", sked.getCode());

       	param.put("vslCode2", sked2.getVslCode());
       	param.put("voyNo2", sked2.getVoyNo());
       	param.put("direction2", sked2.getDirection());
       	param.put("port2", sked2.getPort());
       	param.put("indicator2", String.valueOf(sked2.getIndicator()));

    	return getSqlMapClientTemplate().queryForList("getRdrIPC_sked2", param);
    }

    public List getRdrBsa(String vsl, String voy, String dir, String port, String call) {
       	Map param = new HashMap();
       	param.put("vsl", vsl);
        param.put("voy", voy);
        param.put("dir", dir);
        param.put("port", port);
        param.put("call", call);

       	return getSqlMapClientTemplate().queryForList("getBsaTotal", param);
    }

    /**
     * For load Rdr Bsa port data
     * @param String vsl - Vessel Code
     * @param String voy - Voyage No
     * @param String dir - Direction
     * @param String region - Region code
     * @return List
     * @throws DataAccessException
     */
    public List getRdrBsaPort(String vsl, String voy, String dir, String region) throws DataAccessException {
    	Map param = new HashMap();
       	param.put("vsl", vsl);
        param.put("voy", voy);
        param.put("dir", dir);
        param.put("region", region);

       	return getSqlMapClientTemplate().queryForList("getRdrBsaPort", param);
    }

    /**
     * For load Rdr HC / 45 data
     * @param VslSchedule sked
     * @return List
     */
    public List getRdrHc45(VslSchedule sked) {
    	Map param = new HashMap();
       	param.put("vsl", sked.getVslCode());
        param.put("voy", sked.getVoyNo());
        param.put("dir", sked.getDirection());
        param.put("port", sked.getPort());
        param.put("call", String.valueOf(sked.getIndicator()));

        return getSqlMapClientTemplate().queryForList("getRdrHc45", param);
    }

    /**
     * For insert Rdr Utilization (only E / F types)
     * @param VslSchedule sked
     * @param String region
     * @param ArrayList list
     * @param String user
     */
    public void setRdrUtilization(VslSchedule sked, String region, ArrayList list, String user) {
    	Map param = new HashMap();
    	SlotUtil slot = null;

    	param.put("vsl", sked.getVslCode());
        param.put("voy", sked.getVoyNo());
        param.put("dir", sked.getDirection());
        param.put("region", region);

        // The map is reused, and every per-row key is rewritten before each insert, so values
        // never leak between rows.
        for (int i = 0; i < list.size(); i++) {
        	slot = (SlotUtil)list.get(i);

        	// Only rows of type E or F are written, and all other types are skipped. Status is
        	// always "RD".
        	if ("E".equals(slot.getType()) || "F".equals(slot.getType())) {
	        	param.put("status", "RD");
	        	param.put("oper", slot.getOper());
	        	param.put("type", slot.getType());
	        	param.put("qty", String.valueOf(slot.getSlotQty()));
	        	param.put("weight", String.valueOf(slot.getSlotWgt()));
	        	param.put("qtyhc", String.valueOf(slot.getSlotHc()));
	        	param.put("qty45", String.valueOf(slot.getSlot45()));
	        	param.put("qtyadd", String.valueOf(slot.getAddSlot()));

		        param.put("user", user);
		        param.put("date", new Date());

		        getSqlMapClientTemplate().insert("setRdrUtilization.Insert", param);
        	}

        }
    }

    /**
     * For insert Rdr Utilization when add slot
     * @param VslSchedule sked
     * @param String region
     * @param ArrayList list
     * @param String user
     */
    public void setRdrUtilizationAdd(VslSchedule sked, String region, ArrayList list, String user) {
    	Map param = new HashMap();
    	SlotUtil slot = null;

    	param.put("vsl", sked.getVslCode());
        param.put("voy", sked.getVoyNo());
        param.put("dir", sked.getDirection());
        param.put("region", region);

        for (int i = 0; i < list.size(); i++) {
        	slot = (SlotUtil)list.get(i);

        	// Unlike setRdrUtilization, every row is written whatever its type, and only the
        	// quantity is sent.
        	param.put("status", "RD");
        	param.put("oper", slot.getOper());
        	param.put("type", slot.getType());
        	param.put("qty", String.valueOf(slot.getSlotQty()));

	        param.put("user", user);
	        param.put("date", new Date());

	        getSqlMapClientTemplate().insert("setRdrUtilizationAdd.Insert", param);
        }
    }

    public List getRdrUtilzation(VslSchedule sked, String region) {
    	Map param = new HashMap();
    	param.put("vsl", sked.getVslCode());
        param.put("voy", sked.getVoyNo());
        param.put("dir", sked.getDirection());
        param.put("region", region);

        return getSqlMapClientTemplate().queryForList("getRdrUtilzation", param);
    }

    public List getTdrUtilzation(VslSchedule sked) {
    	return getSqlMapClientTemplate().queryForList("getTdrUtilzation", sked);
    }

    /**
     * For insert Rdr Bsa
     * @param VslSchedule sked
     * @param String region
     * @param ArrayList list
     * @param String user
     */
    public void setRdrBsa(VslSchedule sked, String region, ArrayList list, String user) {
    	Map param = new HashMap();
    	BsaAllocation bsa = null;

    	param.put("vsl", sked.getVslCode());
        param.put("voy", sked.getVoyNo());
        param.put("dir", sked.getDirection());
        param.put("region", region);

        for (int i = 0; i < list.size(); i++) {
        	bsa = (BsaAllocation)list.get(i);

        	param.put("oper", bsa.getOperator());
        	// A quantity total longer than four characters is replaced by "9999". The total must
        	// be non-null.
        	if (bsa.getQtyTotal().length() > 4) {
        		param.put("ttl_qty", "9999");
            } else {
            	param.put("ttl_qty", bsa.getQtyTotal());
        	}

        	// A weight total longer than six characters is cut to its first six, not rounded:
        	// "1234567" becomes "123456".
        	if (bsa.getWeightTotal().length() > 6) {
        		param.put("ttl_wgt", (bsa.getWeightTotal()).substring(0, 6));
            } else {
            	param.put("ttl_wgt", bsa.getWeightTotal());
            }

        	param.put("hc_qty", bsa.getQtyHc());
        	param.put("hc_rat", bsa.getRateHc());
        	param.put("qty_45", bsa.getQty45());
        	param.put("un_rat_45", bsa.getRateUnder45());
        	param.put("ov_rat_45", bsa.getRateOver45());
        	param.put("totalRate", bsa.getTotalRate());

	        param.put("user", user);
	        param.put("date", new Date());

	        param.put("hc20_qty", bsa.getHc20_qty());
			param.put("hc20_rat", bsa.getHc20_rat());
			// An empty weight per TEU is stored as "0". setTdrBsa passes it unchanged instead.
			if (StringUtils.isEmpty(bsa.getTeuPerWgt())) {
				param.put("teu_wgt", "0");
			} else {
				param.put("teu_wgt", bsa.getTeuPerWgt());
			}

	        getSqlMapClientTemplate().insert("setRdrBsa.Insert", param);
        }
    }

    /**
     * For insert Tdr Bsa
     * @param VslSchedule sked
     * @param ArrayList    list
     * @param String    user
     * */
    public void setTdrBsa(VslSchedule sked, ArrayList list, String user) {
    	Map param = new HashMap();
    	BsaAllocation bsa = null;

    	param.put("vsl", sked.getVslCode());
        param.put("voy", sked.getVoyNo());
        param.put("dir", sked.getDirection());
        param.put("port", sked.getPort());
        param.put("call", String.valueOf(sked.getIndicator()));

        for (int i = 0; i < list.size(); i++) {
        	bsa = (BsaAllocation)list.get(i);

	        param.put("oper", bsa.getOperator());
	        // Unlike setRdrBsa, the quantity total is not capped here; only the weight total is
	        // cut to six characters.
	        param.put("ttl_qty", bsa.getQtyTotal());
        	if (bsa.getWeightTotal().length() > 6) {
        		param.put("ttl_wgt", (bsa.getWeightTotal()).substring(0, 6));
            } else {
            	param.put("ttl_wgt", bsa.getWeightTotal());
            }
	        param.put("hc_qty", bsa.getQtyHc());
	        param.put("hc_rat", bsa.getRateHc());
	        param.put("qty_45", bsa.getQty45());
	        param.put("un_rat_45", bsa.getRateUnder45());
	        param.put("ov_rat_45", bsa.getRateOver45());
	        param.put("totalRate", bsa.getTotalRate());

	        param.put("user", user);
	        param.put("date", new Date());

	        param.put("hc20_qty", bsa.getQtyHc20());
			param.put("hc20_rat", bsa.getRateHc20());
			param.put("teu_wgt", bsa.getTeuPerWgt());

	        getSqlMapClientTemplate().insert("setTdrBsa.Insert", param);
        }
    }

    public List getRdrBsa(VslSchedule sked, String region) {
 	   Map param = new HashMap();
 	   param.put("vsl", sked.getVslCode());
 	   param.put("voy", sked.getVoyNo());
 	   param.put("dir", sked.getDirection());
 	   param.put("region", region);

       return getSqlMapClientTemplate().queryForList("getRdrBsa", param);
    }

    public List getTdrBsa(VslSchedule sked) {
    	return getSqlMapClientTemplate().queryForList("loadTdrBsa", sked);
    }

    public String getRdrRemark(VslSchedule sked, String region) {
 	   Map param = new HashMap();
 	   param.put("vsl", sked.getVslCode());
 	   param.put("voy", sked.getVoyNo());
 	   param.put("dir", sked.getDirection());
 	   param.put("region", region);

       // queryForObject gives null when no remark row exists.
       return (String)getSqlMapClientTemplate().queryForObject("getRdrRemark", param);
    }

    public void setTdrInDetail(VslSchedule port, VslSchedule prevPort, String user) {
    	Map param = new HashMap();

        param.put("vsl", port.getVslCode());
        param.put("voy", port.getVoyNo());
        param.put("dir", port.getDirection());
        param.put("port", port.getPort());
        param.put("call", String.valueOf(port.getIndicator()));
        // The "group" key takes the current schedule's user field. The "prev" keys identify the
        // previous call.
        param.put("group", port.getUser());

        param.put("prevvsl", prevPort.getVslCode());
        param.put("prevvoy", prevPort.getVoyNo());
        param.put("prevdir", prevPort.getDirection());
        param.put("prevport", prevPort.getPort());
        param.put("prevcall", String.valueOf(prevPort.getIndicator()));

        param.put("user", user);
        param.put("date", new Date());

        getSqlMapClientTemplate().insert("setTdrInDetail.Insert2", param);
    }

    public void setTdrStDetail(VslSchedule sked, String user) {
    	Map param = new HashMap();

        param.put("vsl", sked.getVslCode());
        param.put("voy", sked.getVoyNo());
        param.put("dir", sked.getDirection());
        param.put("port", sked.getPort());
        param.put("call", String.valueOf(sked.getIndicator()));
        param.put("group", sked.getUser());
        param.put("user", user);
        // Unlike most inserts here, no "date" key is put.
        getSqlMapClientTemplate().insert("setTdr45HcDetail.Insert", param);
    }

    public TrdrBegin getRdrNextPort(VslSchedule sked) {
    	List list = getSqlMapClientTemplate().queryForList("getRdrNextPort", sked);
    	RdrHead rh = null;
    	TrdrBegin tb = new com.evratia.server.trdr.domain.TrdrBegin();

    	// Only the first three rows are examined. Rows for EGSUZ or PAPAC fill the canal slot, and
    	// a later one overwrites an earlier one. The next port is the first row that is neither.
    	// Example: with rows X, EGSUZ, Y the next port is X and the canal EGSUZ, while Y is
    	// ignored.
    	for (int i = 0; i < list.size() && i <= 2; i++) {
    		rh = (RdrHead)list.get(i);
    		if (rh.getPort().equals("EGSUZ") || rh.getPort().equals("PAPAC")) {
    			// Stored as "port/arrival", the form setRdrNextPort splits on "/" and whose time
    			// part it parses by length.
    			tb.setCanal(rh.getPort() + "/" + rh.getArrival());
    		} else {
	    		if (StringUtils.isEmpty(tb.getNextPort())) {
	    			tb.setNextPort(rh.getPort() + "/" + rh.getArrival());
	    		}
    		}
    	}

    	return tb;
    }

    public TrdrBegin getRdrNextPortLoad(VslSchedule sked) {
    	// Null when no row matches.
    	return (TrdrBegin)getSqlMapClientTemplate().queryForObject("getRdrNextPort_load", sked);
    }

    public void setRdrIPC(ArrayList list, String region, String user) {
    	VContainer cntr = null;
    	List dup = null;

    	for (int i = 0; i < list.size(); i++) {
    		cntr = (VContainer)list.get(i);
    		// Each container's port field is overwritten with the region and its find field with
    		// the user, changing the caller's objects, before the lookup decides update or insert.
    		cntr.setPort(region);
    		cntr.setFind(user);

    		dup = getSqlMapClientTemplate().queryForList("setRdrCntrDetail.select", cntr);

    		if (dup.size() > 0) {
    			getSqlMapClientTemplate().insert("setRdrIPC.update", cntr);
    		} else {
    			getSqlMapClientTemplate().insert("insertRdrIPC", cntr);
    		}
    	}
    }

    public List getVslSked(String vsl, String port, String lane,
                           java.sql.Date fromEta, java.sql.Date toEta) {
    	SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
    	Map param = new HashMap();

    	param.put("vsl", vsl);
    	param.put("port", port);
    	param.put("lane", lane);
    	// A null start date is passed through as null; otherwise it is sent as formatted text.
    	if (fromEta != null) {
    		param.put("fmeta", formatter.format(fromEta));
    	} else {
    		param.put("fmeta", fromEta);
    	}

    	if (toEta != null) {
    		param.put("toeta", formatter.format(toEta));
    	} else {
    		param.put("toeta", toEta);
    	}
    	return getSqlMapClientTemplate().queryForList("getVslSked_actual_trdr", param);
    }

    public List getVslSkedHead(String vsl, String port, String lane,
                               java.sql.Date fromEta, java.sql.Date toEta) {
    	SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
    	Map param = new HashMap();

    	param.put("vsl", vsl);
    	param.put("port", port);
    	param.put("lane", lane);
    	if (fromEta != null) {
    		param.put("fmeta", formatter.format(fromEta));
    	} else {
    		param.put("fmeta", fromEta);
    	}

    	if (toEta != null) {
    		param.put("toeta", formatter.format(toEta));
    	} else {
    		param.put("toeta", toEta);
    	}
    	return getSqlMapClientTemplate().queryForList("getVslSked_Head", param);
    }

    public List getTdrLoadRestow(VslSchedule sked) {
    	return getSqlMapClientTemplate().queryForList("loadRestow_cntr", sked);
    }

    /**
     * For load Inbound Discharge Summary
     * @param VslSchedule sked
     * @param VslSchedule preSked
     * @return List
     * @throws DataAccessException
     */
    public List getInDisSum(VslSchedule sked, VslSchedule preSked) {
        Map param = new HashMap();

        param.put("vsl", sked.getVslCode());
        param.put("voy", sked.getVoyNo());
        param.put("dir", sked.getDirection());
        param.put("call", String.valueOf(sked.getIndicator()));
        param.put("port", sked.getPort());
        param.put("lane", sked.getLane());
        param.put("user", sked.getUser());

        param.put("prevsl", preSked.getVslCode());
        param.put("prevoy", preSked.getVoyNo());
        param.put("predir", preSked.getDirection());
        param.put("precall", String.valueOf(preSked.getIndicator()));
        param.put("preport", preSked.getPort());
        param.put("prelane", preSked.getLane());
        param.put("status", preSked.getStatus());

        return getSqlMapClientTemplate().queryForList("getInDisSum_sked", param);
    }

    public List getTranship(VslSchedule sked, VslSchedule preSked, String io) {
        Map param = new HashMap();

        param.put("vsl", sked.getVslCode());
        param.put("voy", sked.getVoyNo());
        param.put("dir", sked.getDirection());
        param.put("call", String.valueOf(sked.getIndicator()));
        param.put("port", sked.getPort());
        param.put("lane", sked.getLane());
        param.put("user", sked.getUser());

        param.put("prevsl", preSked.getVslCode());
        param.put("prevoy", preSked.getVoyNo());
        param.put("predir", preSked.getDirection());
        param.put("precall", String.valueOf(preSked.getIndicator()));
        param.put("preport", preSked.getPort());
        param.put("prelane", preSked.getLane());
        param.put("status", preSked.getStatus());
        param.put("io", io);

        return getSqlMapClientTemplate().queryForList("getTranship_sked", param);
    }

    public List getIPCschedule(VslSchedule sked) throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("getIPCschedule", sked);
    }

    public List getBsaAllocation(VslSchedule sked) throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("getBsaAllocation_sked2", sked);
    }

    // Loads BSA allocations and fills in the rounded weight per TEU
    public List getBsaAllocation2(VslSchedule sked) throws DataAccessException {
    	ArrayList bsas = (ArrayList)getSqlMapClientTemplate().queryForList("getBsaAllocation_ipcrdr", sked);

    	BsaAllocation bsa = null;
    	for (int i = 0; i < bsas.size(); i++) {
    		bsa = (BsaAllocation)bsas.get(i);

    		// Rows missing either total keep whatever weight per TEU the query mapped onto them.
    		if (!StringUtils.isEmpty(bsa.getQtyTotal()) && !StringUtils.isEmpty(bsa.getWeightTotal())) {
    			// Weight per TEU is the weight total divided by the quantity total, rounded half
    			// up: 0.5 is added before the int cast drops the fraction. Example: weight 1000
    			// over quantity 80 gives 12.5, plus 0.5 is 13.0, stored as "13". Both totals must
    			// parse as floats, or NumberFormatException leaves the loop.
    			bsa.setTeuPerWgt(String.valueOf((int)((Float.parseFloat(bsa.getWeightTotal()) / Float.parseFloat(bsa.getQtyTotal())) + 0.5)));
    		}
    	}

    	// The same row objects the query returned come back, changed in place.
    	return bsas;
    }

    /**
     * @param VslSchedule
     * @return VslSchedule
     * */
    public VslSchedule getLane(VslSchedule sked) throws DataAccessException {
    	VslSchedule skd = (VslSchedule)getSqlMapClientTemplate().queryForObject("getLane_trdr", sked);

    	// When no lane row is found, the argument itself comes back unchanged.
    	if (skd != null) {
    		return skd;
    	} else {
    		return sked;
    	}
    }

    public void setBsaRelease(VslSchedule sked, ArrayList releases) throws DataAccessException {
    	// This replaces all releases: the schedule's existing release rows are deleted first and
    	// only the kept entries are re-inserted, so an empty list clears them.
    	getSqlMapClientTemplate().delete("setDeleteRdrRelease.Delete", sked);
    	BsaRelease bsa = null;
    	// One map serves every insert. Each key is overwritten on every stored entry, so nothing
    	// carries over from a skipped one.
    	Map param = new HashMap();

    	for (int i = 0; i < releases.size(); i++) {
    		bsa = (BsaRelease)releases.get(i);
    		// Only entries with a positive slot count or a positive weight are stored. Both must
    		// be numeric strings. A parse failure throws after the delete above has already run,
    		// so unless a surrounding transaction rolls back, the releases stay cleared or partly
    		// rewritten.
    		if (Integer.parseInt(bsa.getSlot()) > 0 || Float.parseFloat(bsa.getWeight()) > 0) {
	    		param.put("vslCode", sked.getVslCode());
		        param.put("voyNo", sked.getVoyNo());
		        param.put("direction", sked.getDirection());
		        param.put("code", sked.getCode());
		        // Releases keep the sequence carried by each entry, unlike swaps, which number by
		        // list position.
		        param.put("seq", bsa.getSeq());
		        param.put("opr_cd", bsa.getOperator());
		        param.put("to_opr", bsa.getOperTo());
		        param.put("slot", bsa.getSlot());
		        param.put("weight", bsa.getWeight());

		        getSqlMapClientTemplate().insert("setRdrRelease.Insert", param);
    		}
    	}
    }

    public void setBsaSwaps(VslSchedule sked, ArrayList swaps) throws DataAccessException {
    	// This replaces all swaps, like setBsaRelease: the schedule's existing swap rows are
    	// deleted first, so an empty list leaves none.
    	getSqlMapClientTemplate().delete("setDeleteRdrSwap.Delete", sked);
    	BsaSwap bsa = null;
    	Map param = new HashMap();

    	for (int i = 0; i < swaps.size(); i++) {
    		bsa = (BsaSwap)swaps.get(i);
    		// Same filter as releases: slot and weight must parse, and entries with neither above
    		// zero are skipped.
    		if (Integer.parseInt(bsa.getSlot()) > 0 || Float.parseFloat(bsa.getWeight()) > 0) {
	    		param.put("vslCode", sked.getVslCode());
		        param.put("voyNo", sked.getVoyNo());
		        param.put("direction", sked.getDirection());
		        param.put("code", sked.getCode());
		        // The sequence is the entry's position in the incoming list, counted from 1, not a
		        // count of stored rows, so skipped entries leave gaps. Example: if only the first
		        // and third entries pass the check, they are stored with seq "1" and "3".
		        param.put("seq", String.valueOf(i+1));
		        param.put("opr_cd", bsa.getOperator());
		        param.put("to_vsl", bsa.getVslTo());
		        param.put("to_voy", bsa.getVoyTo());
		        param.put("to_dir", bsa.getDirTo());
		        param.put("to_opr", bsa.getOperTo());
		        param.put("slot", bsa.getSlot());
		        param.put("weight", bsa.getWeight());

		        getSqlMapClientTemplate().insert("setRdrSwap.Insert", param);
    		}
    	}
    }

    public List getBsaRelease(VslSchedule sked) throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("getRdrRelease_sked", sked);
    }

    public List getBsaRelease2(VslSchedule sked) throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("getBsaRelease_ipcrdr", sked);
    }

    public void setRdrOverUsed(VslSchedule sked, ArrayList list, String user) throws DataAccessException {
    	Map param = new HashMap();
    }

    public List getRdrRelease(VslSchedule sked) throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("getRdrRelease_load", sked);
    }

    public List getRdrSwap(VslSchedule sked) throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("getRdrSwap_load", sked);
    }

    public List getBsaSwap(VslSchedule sked) throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("getBsaSwap_sked_trdr", sked);
    }

    public List getBsaSwap2(VslSchedule sked) throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("getBsaSwap_ipcrdr", sked);
    }

    public void setTdrUtilizeAdd(VslSchedule sked, String opr, String pod, String status, String qty) {
    	Map param = new HashMap();
    	param.put("vsl", sked.getVslCode());
    	param.put("voy", sked.getVoyNo());
    	param.put("dir", sked.getDirection());
        param.put("port", sked.getPort());
        param.put("call", String.valueOf(sked.getIndicator()));

        param.put("opr", opr);
        param.put("pod", pod);
        param.put("status", status);
        param.put("qty", qty);

        // One insert adds a utilization row for the operator, POD and status given.
        getSqlMapClientTemplate().insert("setTdrUtilize_add.Insert", param);
    }

    public void setTdrUtilizeDelete(VslSchedule sked, String opr, String pod, String status) {
    	Map param = new HashMap();
    	param.put("vsl", sked.getVslCode());
    	param.put("voy", sked.getVoyNo());
    	param.put("dir", sked.getDirection());
        param.put("port", sked.getPort());
        param.put("call", String.valueOf(sked.getIndicator()));

        param.put("opr", opr);
        param.put("pod", pod);
        param.put("status", status);

        // The row is found by the same operator, POD and status keys the add uses.
        getSqlMapClientTemplate().delete("setTdrUtilize_add.Delete", param);
    }

    public void setTdrUtilizeUpdate(VslSchedule sked, String opr, String pod, String status, String qty) {
    	Map param = new HashMap();
    	param.put("vsl", sked.getVslCode());
    	param.put("voy", sked.getVoyNo());
    	param.put("dir", sked.getDirection());
        param.put("port", sked.getPort());
        param.put("call", String.valueOf(sked.getIndicator()));

        param.put("opr", opr);
        param.put("pod", pod);
        param.put("status", status);
        param.put("qty", qty);

        // The new quantity replaces the stored one for that operator, POD and status.
        getSqlMapClientTemplate().insert("setTdrUtilize_update", param);
    }

    /**
     * @param VslSchedule sked
     * @return TdrHead
     * */
    public TdrHead getTdrCondition(VslSchedule sked) throws DataAccessException {
    	TdrHead head = (TdrHead)getSqlMapClientTemplate().queryForObject("getTdrCondition", sked);
    	// When no row matches, or the row has no vessel, this returns a fresh head holding only
    	// the schedule key (vessel, voyage, direction, port, call), so the result is never null.
    	if (head == null || StringUtils.isEmpty(head.getVessel())) {
    		head = new com.evratia.server.trdr.domain.TdrHead();

    		head.setVessel(sked.getVslCode());
    		head.setVoyage(sked.getVoyNo());
    		head.setDirect(sked.getDirection());
    		head.setPort(sked.getPort());
    		head.setCall(String.valueOf(sked.getIndicator()));
    	}

    	return head;
    }

    public List getVvdTdr(HashMap map) throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("getVvdTdr_search", map);
    }

    public List getVvdRdr(HashMap map) throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("getVvdRdr_search", map);
    }

    public void copyBsaVessel(HashMap map) throws DataAccessException {
    	getSqlMapClientTemplate().delete("copyBsaVessel.Delete", map);
    	getSqlMapClientTemplate().insert("copyBsaVessel.Insert", map);
    }

    public void setTdrBbCntr(ArrayList cntrs) throws DataAccessException {
    	for (int i = 0; i < cntrs.size(); i++) {
    		getSqlMapClientTemplate().update("setTdrBbCntr.Update", cntrs.get(i));
    	}
    }
}
