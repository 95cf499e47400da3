/*
 * Declares how a vessel's stability data is stored and loaded: particulars, frames, light- and
 * deadweight distributions, Bonjean data, S-values, check frames, hydrostatics, KN curves, wind
 * pressures, IMDG restrictions and tanks. Most data sets come as a get, insert and delete trio,
 * and in StabilityDAOImpl each insert calls the matching delete first, so an insert replaces what
 * is stored. Only particulars and IMDG restrictions are deleted by vessel code. Tank volumes have
 * no insert of their own; insertTankInfoList writes them.
 */
package com.evratia.client.define.server.stability.dao;

import com.evratia.opus.cvp.model.imdg.ImdgRestrict;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Particular;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.WeightDistribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

public interface IStabilityDAO {

    public final static String NAME = "stabilityDAO";

    /**
     * The implementation returns null when no row matches the vessel code.
     */
    public Particular getParticular(String vesselCode) throws DataAccessException;

    public void insertParticular(Particular part) throws DataAccessException;

    public void deleteParticular(String vesselCode) throws DataAccessException;

    public List getFrameList() throws DataAccessException;

    public void insertFrameList(ArrayList<Frame> frames) throws DataAccessException;

    public void deleteFrameList() throws DataAccessException;

    public List getLgtWgtList() throws DataAccessException;

    public void insertLgtWgtList(ArrayList<WeightDistribute> lgtWgts) throws DataAccessException;

    public void deleteLgtWgtList() throws DataAccessException;

    public List getDeadWgtList() throws DataAccessException;

    public void insertDeadWgtList(ArrayList<WeightDistribute> deadWgts) throws DataAccessException;

    public void deleteDeadWgtList() throws DataAccessException;

    /**
     * Maps a frame number to an ArrayList of Bonjean rows; insertBonjeans expects a map of the
     * same shape, and S-values use it too.
     */
    public HashMap getBonjeans() throws DataAccessException;

    public void insertBonjeans(HashMap bonjeans) throws DataAccessException;

    public void deleteBonjeans() throws DataAccessException;

    public HashMap getSvalues() throws DataAccessException;

    public void insertSvalues(HashMap sValues) throws DataAccessException;

    public void deleteSvalues() throws DataAccessException;

    public List getCheckFrameList() throws DataAccessException;

    public void insertCheckFrameList(ArrayList<CheckFrame> checkFrames) throws DataAccessException;

    public void deleteCheckFrameList() throws DataAccessException;

    public List getCheckFrameTmList() throws DataAccessException;

    public void insertCheckFrameTmList(ArrayList<CheckFrame> checkFrames) throws DataAccessException;

    public void deleteCheckFrameTmList() throws DataAccessException;
    
    /**
     * These maps are keyed by trim, and the matching inserts cast each key to Float, so a map
     * passed back needs Float keys.
     */
    public HashMap getHydros() throws DataAccessException;

    public void insertHydros(HashMap hydros) throws DataAccessException;

    public void deleteHydros() throws DataAccessException;

    public HashMap getKnCurves() throws DataAccessException;

    public void insertKnCurves(HashMap knCurves) throws DataAccessException;

    public void deleteKnCurves() throws DataAccessException;

    public HashMap getWindPressures() throws DataAccessException;

    public void insertWindPressures(HashMap windPressures) throws DataAccessException;

    public void deleteWindPressures() throws DataAccessException;

	public List getImdgRestrictList() throws DataAccessException;
	
	/**
	 * The implementation clears only rows for the vessel code of the list's first element.
	 */
	public void insertImdgRestrictList(ArrayList<ImdgRestrict> imdgRestrict) throws DataAccessException;
	
	public void deleteImdgRestrictList(String vesselCode) throws DataAccessException;

	public List getTankInfoList() throws DataAccessException;

	public void insertTankInfoList(ArrayList<TankInfo> tankInfoList) throws DataAccessException;

	public void deleteTankInfoList() throws DataAccessException;

	/**
	 * tankId is the tank number as a String; getTankInfoList calls this once per tank.
	 */
	public List getTankVolumeList(String tankId) throws DataAccessException;

	public void deleteTankVolumeList() throws DataAccessException;

}
