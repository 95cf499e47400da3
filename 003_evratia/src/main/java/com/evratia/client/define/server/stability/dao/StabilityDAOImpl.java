/*
 * Stores and loads vessel stability data through Spring's iBATIS support, with each method running
 * a named mapped statement through getSqlMapClientTemplate. Insert methods first delete the
 * existing data, then write the given objects one row at a time, mostly stamping a sequential idx
 * or item onto the caller's objects, which are changed in place. The Bonjean, S-value,
 * hydrostatic, KN-curve and wind-pressure readers regroup the flat query result into a HashMap of
 * ArrayLists keyed by frame number or trim, and their inserts flatten such a map back with one
 * index that runs across all keys. Tank data spans two tables, tank info and tank volumes.
 */
package com.evratia.client.define.server.stability.dao;

import com.evratia.client.define.common.constant.ProfileConstant;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.imdg.ImdgRestrict;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.Particular;
import com.evratia.opus.cvp.model.stability.SValue;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.model.stability.WindPress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class StabilityDAOImpl extends SqlMapClientDaoSupport implements IStabilityDAO {

    /**
     * Spring's queryForObject gives null when no row matches, and that null is returned as is.
     */
    public Particular getParticular(String vesselCode) throws DataAccessException {
        return (Particular) getSqlMapClientTemplate().queryForObject("getParticular", vesselCode);
    }

    /**
     * Deleting by the same vessel code first turns the insert into a replace. A null part throws
     * before anything is deleted.
     */
    public void insertParticular(Particular part) throws DataAccessException {
        deleteParticular(part.getVesselCode());

        // Blank fields are filled in on the caller's object: call sign from the vessel code, ship
        // type from the first SHIP_TYPE entry, ship class "0".
        if (NullChecker.isNullOrEmpty(part.getCallSign())) {
            part.setCallSign(part.getVesselCode());
        }
        if (NullChecker.isNullOrEmpty(part.getShipType())) {
            part.setShipType(ProfileConstant.SHIP_TYPE[0]);
        }
        if (NullChecker.isNullOrEmpty(part.getShipClass())) {
            part.setShipClass("0");
        }

        getSqlMapClientTemplate().insert("insertParticular", part);
    }

    public void deleteParticular(String vesselCode) throws DataAccessException {
        getSqlMapClientTemplate().delete("deleteParticular", vesselCode);
    }

    public List getFrameList() throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("getFrameList");
    }

    /**
     * Clears the whole frame table, not only one vessel's frames, then stores each frame with idx
     * equal to its list position, overwriting any idx it had. A null list throws only after the
     * delete has run.
     */
    public void insertFrameList(ArrayList<Frame> frames) throws DataAccessException {
        deleteFrameList();

        for (int i = 0; i < frames.size(); i++) {
            frames.get(i).setIdx(i);
            getSqlMapClientTemplate().insert("insertFrameList", frames.get(i));
        }
    }

    public void deleteFrameList() throws DataAccessException {
        getSqlMapClientTemplate().delete("deleteFrameList");
    }

    public List getLgtWgtList() throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("getLgtWgtList");
    }

    public void insertLgtWgtList(ArrayList<WeightDistribute> lgtWgts) throws DataAccessException {
        deleteLgtWgtList();

        // item becomes the position as text, so three weights get "0", "1" and "2".
        for (int i = 0; i < lgtWgts.size(); i++) {
            lgtWgts.get(i).setItem(String.valueOf(i));
            getSqlMapClientTemplate().insert("insertLgtWgtList", lgtWgts.get(i));
        }
    }

    public void deleteLgtWgtList() throws DataAccessException {
        getSqlMapClientTemplate().delete("deleteLgtWgtList");
    }

    public List getDeadWgtList() throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("getDeadWgtList");
    }

    public void insertDeadWgtList(ArrayList<WeightDistribute> deadWgts) throws DataAccessException {
        deleteDeadWgtList();

        // Numbered the same way as the light weights: item is the list position as a String.
        for (int i = 0; i < deadWgts.size(); i++) {
            deadWgts.get(i).setItem(String.valueOf(i));
            getSqlMapClientTemplate().insert("insertDeadWgtList", deadWgts.get(i));
        }
    }

    public void deleteDeadWgtList() throws DataAccessException {
        getSqlMapClientTemplate().delete("deleteDeadWgtList");
    }

    /**
     * Rows with equal frameNo end up in one list, in query order. For example, rows (F1,a),
     * (F2,b), (F1,c) give {F1:[a,c], F2:[b]}. Lists are created lazily, and the key order of the
     * HashMap does not follow the query.
     */
    public HashMap getBonjeans() throws DataAccessException {
        HashMap map = new HashMap();
        List bonjeans = getSqlMapClientTemplate().queryForList("getBonjeans");
        for (int i = 0; i < bonjeans.size(); i++) {
            Bonjean bonjean = (Bonjean) bonjeans.get(i);
            ArrayList bonjeanList = (ArrayList) map.get(bonjean.getFrameNo());
            if (bonjeanList == null) {
                bonjeanList = new ArrayList();
            }
            bonjeanList.add(bonjean);
            map.put(bonjean.getFrameNo(), bonjeanList);
        }

        return map;
    }

    /**
     * The index keeps counting across keys, so {A:[x,y], B:[z]}, iterated A first, stores x=0,
     * y=1, z=2. The order follows HashMap iteration, not any sort. Each row's frameNo is
     * overwritten with its map key, and a non-String key throws ClassCastException after the
     * delete.
     */
    public void insertBonjeans(HashMap bonjeans) throws DataAccessException {
        deleteBonjeans();
        Set keys = bonjeans.keySet();
        Iterator keyIter = keys.iterator();
        int index = 0;
        while (keyIter.hasNext()) {
            String key = (String) keyIter.next();
            ArrayList bonjeanList = (ArrayList) bonjeans.get(key);
            for (int i = 0; i < bonjeanList.size(); i++) {
                ((Bonjean) bonjeanList.get(i)).setIdx(index++);
                ((Bonjean) bonjeanList.get(i)).setFrameNo(key);
                getSqlMapClientTemplate().insert("insertBonjeans", bonjeanList.get(i));
            }
        }
    }

    public void deleteBonjeans() throws DataAccessException {
        getSqlMapClientTemplate().delete("deleteBonjeans");
    }

    /**
     * Groups rows by frameNo, as getBonjeans does.
     */
    public HashMap getSvalues() throws DataAccessException {
        HashMap map = new HashMap();
        List sValues = getSqlMapClientTemplate().queryForList("getSvalues");
        for (int i = 0; i < sValues.size(); i++) {
            SValue sValue = (SValue) sValues.get(i);
            ArrayList sValueList = (ArrayList) map.get(sValue.getFrameNo());
            if (sValueList == null) {
                sValueList = new ArrayList();
            }
            sValueList.add(sValue);
            map.put(sValue.getFrameNo(), sValueList);
        }

        return map;
    }

    public void insertSvalues(HashMap sValues) throws DataAccessException {
        deleteSvalues();
        Set keys = sValues.keySet();
        Iterator keyIter = keys.iterator();
        // Shared by all keys, so idx is unique over the whole map.
        int index = 0;
        while (keyIter.hasNext()) {
            // Keys are the vessel's frame keys (Strings). Unlike insertBonjeans, frameNo is not
            // rewritten from the key.
            String key = (String) keyIter.next();
            ArrayList sValueList = (ArrayList) sValues.get(key);
            for (int i = 0; i < sValueList.size(); i++) {
                ((SValue) sValueList.get(i)).setIdx(index++);
                getSqlMapClientTemplate().insert("insertSvalues", sValueList.get(i));
            }
        }
    }

    public void deleteSvalues() throws DataAccessException {
        getSqlMapClientTemplate().delete("deleteSvalues");
    }

    public List getCheckFrameList() throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("getCheckFrameList");
    }

    /**
     * Unlike the other list inserts, this one assigns no idx; each CheckFrame is stored with the
     * fields it already has.
     */
    public void insertCheckFrameList(ArrayList<CheckFrame> checkFrames) throws DataAccessException {
        deleteCheckFrameList();

        for (int i = 0; i < checkFrames.size(); i++) {
            getSqlMapClientTemplate().insert("insertCheckFrameList", checkFrames.get(i));
        }
    }

    public void deleteCheckFrameList() throws DataAccessException {
        getSqlMapClientTemplate().delete("deleteCheckFrameList");
    }

    public List getCheckFrameTmList() throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("getCheckFrameTmList");
    }

    public void insertCheckFrameTmList(ArrayList<CheckFrame> checkFrames) throws DataAccessException {
        deleteCheckFrameTmList();

        for (int i = 0; i < checkFrames.size(); i++) {
            // idx is set before the filter, so a skipped frame leaves a gap: with the second of
            // three frames skipped, the stored idx values are 0 and 2.
            checkFrames.get(i).setIdx(i);
            // A frame is inserted only when the product of its four TM values is positive. That
            // means all four are non-zero and an even number of them are negative: (1,2,3,4) and
            // (-1,-2,3,4) are stored, while (0,2,3,4) and (-1,2,3,4) are dropped.
            if ((checkFrames.get(i).getTmHbrNeg() * checkFrames.get(i).getTmHbrPos() * checkFrames.get(i).getTmSeaNeg() * checkFrames
                            .get(i).getTmSeaPos()) > 0) {
                getSqlMapClientTemplate().insert("insertCheckFrameTmList", checkFrames.get(i));
            }
        }
    }

    public void deleteCheckFrameTmList() throws DataAccessException {
        getSqlMapClientTemplate().delete("deleteCheckFrameTmList");
    }

    /**
     * Groups rows by their trim value, in query order within each trim.
     */
    public HashMap getHydros() throws DataAccessException {
        HashMap map = new HashMap();
        List hydros = getSqlMapClientTemplate().queryForList("getHydros");
        for (int i = 0; i < hydros.size(); i++) {
            Hydrostatic hydro = (Hydrostatic) hydros.get(i);
            ArrayList hydroList = (ArrayList) map.get(hydro.getTrim());
            if (hydroList == null) {
                hydroList = new ArrayList();
            }
            hydroList.add(hydro);
            map.put(hydro.getTrim(), hydroList);
        }

        return map;
    }

    /**
     * Keys must be Float. idx runs across all trims in map iteration order, and trim itself is not
     * rewritten from the key.
     */
    public void insertHydros(HashMap hydros) throws DataAccessException {
        deleteHydros();
        Set keys = hydros.keySet();
        Iterator keyIter = keys.iterator();
        int index = 0;
        while (keyIter.hasNext()) {
            Float key = (Float) keyIter.next();
            ArrayList hydroList = (ArrayList) hydros.get(key);
            for (int i = 0; i < hydroList.size(); i++) {
                ((Hydrostatic) hydroList.get(i)).setIdx(index++);
                getSqlMapClientTemplate().insert("insertHydros", hydroList.get(i));
            }
        }
    }

    public void deleteHydros() throws DataAccessException {
        getSqlMapClientTemplate().delete("deleteHydros");
    }

    public HashMap getKnCurves() throws DataAccessException {
        HashMap map = new HashMap();
        List knCurves = getSqlMapClientTemplate().queryForList("getKnCurves");
        for (int i = 0; i < knCurves.size(); i++) {
            KnCurve knCurve = (KnCurve) knCurves.get(i);
            ArrayList knCurveList = (ArrayList) map.get(knCurve.getTrim());
            if (knCurveList == null) {
                knCurveList = new ArrayList();
            }
            // addKnList is applied to every row on load; insertKnCurves reads getKnList back to
            // fill the angle fields.
            knCurve.addKnList();
            knCurveList.add(knCurve);
            map.put(knCurve.getTrim(), knCurveList);
        }

        return map;
    }

    /**
     * Same delete-then-flatten flow as insertHydros, with one running idx across all trims.
     */
    public void insertKnCurves(HashMap knCurves) throws DataAccessException {
        deleteKnCurves();
        Set keys = knCurves.keySet();
        Iterator keyIter = keys.iterator();
        int index = 0;
        while (keyIter.hasNext()) {
            Float key = (Float) keyIter.next();
            ArrayList knCurveList = (ArrayList) knCurves.get(key);
            for (int i = 0; i < knCurveList.size(); i++) {
                KnCurve knCurve = (KnCurve) knCurveList.get(i);
                knCurve.setIdx(index++);
                // knList positions 0 to 8 are copied into angle5, angle10, then angle20 to angle80
                // in steps of ten. A list of three sets only angle5, angle10 and angle20, and
                // leaves the others as they were. Entries past index 8 are ignored, and every
                // element must be a Float.
                if (knCurve.getKnList().size() > 0) {
                    knCurve.setAngle5((Float) knCurve.getKnList().get(0));
                }
                if (knCurve.getKnList().size() > 1) {
                    knCurve.setAngle10((Float) knCurve.getKnList().get(1));
                }
                if (knCurve.getKnList().size() > 2) {
                    knCurve.setAngle20((Float) knCurve.getKnList().get(2));
                }
                if (knCurve.getKnList().size() > 3) {
                    knCurve.setAngle30((Float) knCurve.getKnList().get(3));
                }
                if (knCurve.getKnList().size() > 4) {
                    knCurve.setAngle40((Float) knCurve.getKnList().get(4));
                }
                if (knCurve.getKnList().size() > 5) {
                    knCurve.setAngle50((Float) knCurve.getKnList().get(5));
                }
                if (knCurve.getKnList().size() > 6) {
                    knCurve.setAngle60((Float) knCurve.getKnList().get(6));
                }
                if (knCurve.getKnList().size() > 7) {
                    knCurve.setAngle70((Float) knCurve.getKnList().get(7));
                }
                if (knCurve.getKnList().size() > 8) {
                    knCurve.setAngle80((Float) knCurve.getKnList().get(8));
                }
                getSqlMapClientTemplate().insert("insertKnCurves", knCurveList.get(i));
            }
        }
    }

    public void deleteKnCurves() throws DataAccessException {
        getSqlMapClientTemplate().delete("deleteKnCurves");
    }

    /**
     * Groups rows by trim, the same way getHydros does.
     */
    public HashMap getWindPressures() throws DataAccessException {
        HashMap map = new HashMap();
        List windPresses = getSqlMapClientTemplate().queryForList("getWindPressures");
        for (int i = 0; i < windPresses.size(); i++) {
            WindPress windPress = (WindPress) windPresses.get(i);
            ArrayList windPressList = (ArrayList) map.get(windPress.getTrim());
            if (windPressList == null) {
                windPressList = new ArrayList();
            }
            windPressList.add(windPress);
            map.put(windPress.getTrim(), windPressList);
        }

        return map;
    }

    /**
     * Keys must be Float, and idx counts on across all trims in map iteration order.
     */
    public void insertWindPressures(HashMap windPressures) throws DataAccessException {
        deleteWindPressures();
        Set keys = windPressures.keySet();
        Iterator keyIter = keys.iterator();
        int index = 0;
        while (keyIter.hasNext()) {
            Float key = (Float) keyIter.next();
            ArrayList windPressList = (ArrayList) windPressures.get(key);
            for (int i = 0; i < windPressList.size(); i++) {
                ((WindPress) windPressList.get(i)).setIdx(index++);
                getSqlMapClientTemplate().insert("insertWindPressures", windPressList.get(i));
            }
        }
    }

    public void deleteWindPressures() throws DataAccessException {
        getSqlMapClientTemplate().delete("deleteWindPressures");
    }

    @Override
    public List getImdgRestrictList() throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("getImdgRestrictList");
    }
    
    @Override
    public void insertImdgRestrictList(ArrayList<ImdgRestrict> imdgRestrict) throws DataAccessException {
    	// The delete is scoped to the vessel code of the first element only. An empty list deletes
    	// nothing and inserts nothing.
    	if(imdgRestrict.size() > 0)
    		deleteImdgRestrictList(imdgRestrict.get(0).getVesselCode());
        
        for (int i = 0; i < imdgRestrict.size(); i++) {
        	// idx restarts at 0 for each call and equals the list position.
        	imdgRestrict.get(i).setIdx(i);
            getSqlMapClientTemplate().insert("insertImdgRestrictList", imdgRestrict.get(i));
        }
    }

    @Override
    public void deleteImdgRestrictList(String vesselCode) throws DataAccessException {
    	getSqlMapClientTemplate().delete("deleteImdgRestrictList", vesselCode);
    }

	public List getTankInfoList() throws DataAccessException {
		List tankInfoList = getSqlMapClientTemplate().queryForList("getTankInfoList");
		// Issues one extra query per tank, with the tank number as a String, and attaches the
		// returned volume rows to that tank.
		for( int i=0; i<tankInfoList.size(); i++ )
			((TankInfo)tankInfoList.get(i)).setTankVolume((ArrayList)getTankVolumeList(String.valueOf(((TankInfo)tankInfoList.get(i)).getTkNo())));
		return tankInfoList;
	}

	public void insertTankInfoList(ArrayList<TankInfo> tankInfoList) throws DataAccessException {
		// Both tables are cleared in full before any tank is written, so tanks missing from the
		// list lose their volumes too.
		deleteTankInfoList();
		deleteTankVolumeList();
		
		HashMap map = new HashMap();
		for(int i=0; i<tankInfoList.size(); i++) {
			TankInfo tankInfo = tankInfoList.get(i);
			tankInfo.setIdx(i);
			getSqlMapClientTemplate().insert("insertTankInfoList", tankInfoList.get(i));
			for( int j=0; j<tankInfo.getTankVolume().size(); j++ ) {
				TankVolume tankVolume = (TankVolume)tankInfoList.get(i).getTankVolume().get(j);
				// With the same count for every tank, this gives consecutive numbers: for tank
				// index 1 with three volumes, it yields 3, 4 and 5.
				tankVolume.setIdx( (i * tankInfo.getTankVolume().size()) + j);
				// Each volume takes its tank's number as text, replacing its own tkNo.
				tankVolume.setTkNo(String.valueOf(tankInfo.getTkNo()));
								// Each volume row is written from its own parameter map. The keys
								// must match the names used by the insertTankVolumeList statement,
								// and vesselCode comes from the volume, not the tank.
								map = new HashMap();
				map.put("vesselCode", tankVolume.getVesselCode());
				// Splits the tank number by character position: "105" gives grp_idx "1" and
				// tnk_idx "05". A tank number shorter than three characters throws
				// StringIndexOutOfBoundsException.
				map.put("grp_idx", tankVolume.getTkNo().substring(0, 1));
				map.put("tnk_idx", tankVolume.getTkNo().substring(1, 3));
				map.put("level", tankVolume.getLevel());
				map.put("volumn", tankVolume.getVolumn());
				map.put("TLCG", tankVolume.getTLCG());
				map.put("TVCG", tankVolume.getTVCG());
				map.put("TTCG", tankVolume.getTTCG());
				map.put("TFSM", tankVolume.getTFSM());
				getSqlMapClientTemplate().insert("insertTankVolumeList", map);
			}
		}
	}

	public void deleteTankInfoList() throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteTankInfoList");
	}

	/**
	 * Called from getTankInfoList with String.valueOf of each tank's tkNo.
	 */
	public List getTankVolumeList(String tankId) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getTankVolumeList",tankId);
	}

	/**
	 * Removes every volume row; insertTankInfoList calls it right after deleteTankInfoList.
	 */
	public void deleteTankVolumeList() throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteTankVolumeList");
	}

}
