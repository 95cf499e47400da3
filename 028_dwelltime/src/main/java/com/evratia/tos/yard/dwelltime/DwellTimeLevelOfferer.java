package com.evratia.tos.yard.dwelltime;

/***************************************************************************************************
 * Serves as an object that gives the weight by block for a dwell time level.
 */
public interface DwellTimeLevelOfferer {
    /**
     * Gets a block weight for a given level.
     * 
     * @param levelId
     *            dwell time level id
     * @param blockIndex
     *            block index
     * @return weight for the block for the level
     */
    long getBlockWeight(long levelId, String blockIndex);
    
}
