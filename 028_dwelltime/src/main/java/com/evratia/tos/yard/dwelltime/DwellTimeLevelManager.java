package com.evratia.tos.yard.dwelltime;

import java.util.List;

/***************************************************************************************************
 * Manager interface for dwell time levels and their blocks.
 */
public interface DwellTimeLevelManager {

    /**
     * Get all dwell time levels.
     * 
     * @return all dwell time levels.
     */
    List<DwellTimeLevel> getAllDwellTimeLevels();

    /**
     * Get all dwell time level blocks members
     * 
     * @return all dwell time level blocks.
     */
    List<DwellTimeLevelBlock> getAllDwellTimeLevelBlocks();

    /**
     * Save dwell time levels.
     * 
     * @param levels
     *            dwell time levels to be saved
     */
    void saveDwellTimeLevels(List<DwellTimeLevel> levels);

    /**
     * Delete one dwell time Level by levelId.
     * 
     * @param levelId
     *            dwell time Level id
     */
    void deleteDwellTimeLevel(long levelId);
    
    /**
     * Delete all dwell time Level Block Group by levelId.
     * 
     * @param levelId
     *            dwell time Level's id
     */
    void deleteDwellTimeLevelBlckGrpByLevelId(long levelId);
    
    /**
     * Delete one dwell time Level Block Group by groupId.
     * 
     * @param levelId
     *            dwell time Level's id
     * @param groupId
     *            dwell time Level's group id
     */
    void deleteDwellTimeLevelBlckGrpByGroupId(long levelId,long groupId);
}
