package com.evratia.client.define.vessel.model;

/**
 * <pre>
 * TWS, MHC, Folding Type
 * Fixed Type HATCH Cover
 * </pre>
 * 
 */
public class HatchCoverModel extends AbstractModelElement {

    /**
     * Hatch Cover Width
     */
    private byte[] hatchType;

    /**
     * Hatch Index
     */
    private int index;

    /**
     * LOC(L/D/A/부번)
     */
    private String loc;

    /**
     * Hatch Cover Type
     */
    private String type;

    /**
     * ZOOM
     */
    private int zoom;

    /**
     * HatchCoverModel
     * 
     * @param hatchType
     * @param index
     */
    public HatchCoverModel(byte[] hatchType, int index) {
        // Only hatchType and index come from the constructor. type and loc stay null and zoom
        // stays 0 until set.
        this.hatchType = hatchType;
        this.index = index;
    }

    /**
     * getType
     * 
     * @return
     */
    public String getType() {
        return type;
    }

    /**
     * setIndex
     * 
     * @param ibayId
     */
    public void setIndex(int ibayId) {
        // Replaces the index given to the constructor.
        this.index = ibayId;
    }

    /**
     * getLoc
     * 
     * @return
     */
    public String getLoc() {
        return loc;
    }

    /**
     * setLoc
     * 
     * @param loc
     */
    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * setType
     * 
     * @param type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * getIndex
     * 
     * @return
     */
    public int getIndex() {
        return index;
    }

    /**
     * getZoom
     * 
     * @return
     */
    public int getZoom() {
        return zoom;
    }

    /**
     * setZoom
     * 
     * @param zoom
     */
    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    /**
     * Change BAY Information
     * 
     * @param columnIdStr
     */
    public void occurePlanChangeEvent(String columnIdStr) {
        // Bay 정보 반영(Excution종료)
        {
            // Fires CREATE_HATCH_COVER with a null old value and this model as the new value.
            this.PropertyChange(IModelPropertyIds.CREATE_HATCH_COVER, null, this);
        }
    }

    /**
     * getHatchType
     * 
     * @return
     */
    public byte[] getHatchType() {
        // Returns the stored array itself, so changes made by the caller write through to this
        // model.
        return hatchType;
    }

    /**
     * setHatchType
     * 
     * @param hatchType
     */
    public void setHatchType(byte[] hatchType) {
        // Keeps the caller's array by reference, not a copy.
        this.hatchType = hatchType;
    }
}
