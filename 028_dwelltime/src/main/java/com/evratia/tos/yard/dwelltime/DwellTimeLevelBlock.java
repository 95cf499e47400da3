package com.evratia.tos.yard.dwelltime;

import java.io.Serializable;

/***************************************************************************************************
 * Represent the memberships between dwell time level and blocks
 */

public class DwellTimeLevelBlock  implements Serializable {
    /**
     * Change this when the serialized fields change, or older serialized copies fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    // The id of the dwell time level
    private long levelId;
    // The index id of the block
    private String blockIndex;
    // The group sequence
    private long blockGroupSeq;

    public long getLevelId() {
        return this.levelId;
    }

    /**
     * Any long is accepted, including zero or negative ids.
     */
    public void setLevelId(long levelId) {
        this.levelId = levelId;
    }

    public String getBlockIndex() {
        return this.blockIndex;
    }

    public void setBlockIndex(String blockIndex) {
        this.blockIndex = blockIndex;
    }

    public long getBlockGroupSeq() {
        return this.blockGroupSeq;
    }

    public void setBlockGroupSeq(long blockGroupSeq) {
        this.blockGroupSeq = blockGroupSeq;
    }

    @Override
    public String toString() {
        // blockIndex prints as "null" when unset, since nothing here requires it.
        return "DwellTimeLevelBlock [levelId=" + levelId + ", blockIndex=" + blockIndex + ", blockGroupSeq=" + blockGroupSeq
                + "]";
    }

}
