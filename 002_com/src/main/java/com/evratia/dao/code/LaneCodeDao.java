/*
 * Declares lane code operations on port rows for a lane, copying of operators and ports, and
 * operator codes whose statement name the caller supplies. It also covers lane groups with a
 * duplicate check, and lane-group-to-lane links written from a list of maps in a single call. All
 * parameters are raw HashMaps whose keys the mapped statements define.
 */
package com.evratia.dao.code;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface LaneCodeDao {
	void insertLaneCode (HashMap arg) throws org.springframework.dao.DataAccessException;
	void updateLaneCode (HashMap arg) throws DataAccessException;
	void updateRoutindexLanePort (HashMap arg) throws DataAccessException;
	void deleteLaneCode (HashMap arg) throws DataAccessException;
	void copyLaneOper (HashMap arg) throws DataAccessException;
	void copyLanePort (HashMap arg) throws DataAccessException;
	void deleteLaneOperCode(HashMap arg) throws DataAccessException;
	/**
	 * The caller supplies the statement name, so one method serves any operator-code insert.
	 */
	void insertOperCode (HashMap arg, String sqlMap) throws DataAccessException;
	void updateOperCode (HashMap arg, String sqlMap) throws DataAccessException;
	void deleteOperCode(HashMap arg, String sqlMap) throws DataAccessException;

	void insertLaneGroup(HashMap arg) throws DataAccessException;
	void updateLaneGroup(HashMap arg) throws DataAccessException;
	void deleteLaneGroup(HashMap arg) throws DataAccessException;
	ArrayList searchLaneGroup(HashMap arg) throws DataAccessException;
	/**
	 * Returns the duplicate-check result as a string.
	 */
	String duplicationLaneCode(HashMap map) throws DataAccessException;
	/**
	 * Each map in the list describes one link row.
	 */
	void insertLaneGroupLaneCode(ArrayList<HashMap> list) throws DataAccessException;
	void updateLaneGroupLaneCode(ArrayList<HashMap> list) throws DataAccessException;
	void deleteLaneGroupLaneCode(ArrayList<HashMap> list) throws DataAccessException;
}
