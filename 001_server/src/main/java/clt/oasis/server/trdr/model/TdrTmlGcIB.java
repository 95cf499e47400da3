package clt.oasis.server.trdr.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * Text form of TdrTmlGc without the adjust field. Nothing here parses or checks values, so any
 * string, including null or empty, is kept exactly as given.
 */
public class TdrTmlGcIB extends BaseObject
{
    private String gc;
    /**
     * commence and complete are plain text here, not Date as in TdrTmlGc, so their format is not
     * enforced.
     */
    private String commence;
    private String complete;
    /**
     * The duration fields are also text, so "" and null are both possible values.
     */
    private String breakTime;
    private String mealTime;
    private String weatherTime;
    private String otherTime;
    private String loseHour;
    private String workHour;

    /**
     * Only calls super, so every field starts null. This differs from TrdrDetail, which blanks its
     * fields to "".
     */
    public TdrTmlGcIB()
    {
        super();
    }
    
    /**
     * @return the gc
     */
    public String getGc() {
        return gc;
    }

    /**
     * @param gc the gc to set
     */
    public void setGc(String gc) {
        this.gc = gc;
    }

    /**
     * @return the commence
     */
    public String getCommence() {
        return commence;
    }

    /**
     * @param commence the commence to set
     */
    public void setCommence(String commence) {
        this.commence = commence;
    }

    /**
     * @return the complete
     */
    public String getComplete() {
        return complete;
    }

    /**
     * @param complete the complete to set
     */
    public void setComplete(String complete) {
        this.complete = complete;
    }

    /**
     * @return the breakTime
     */
    public String getBreakTime() {
        return breakTime;
    }

    /**
     * @param breakTime the breakTime to set
     */
    public void setBreakTime(String breakTime) {
        this.breakTime = breakTime;
    }

    /**
     * @return the mealTime
     */
    public String getMealTime() {
        return mealTime;
    }

    /**
     * @param mealTime the mealTime to set
     */
    public void setMealTime(String mealTime) {
        this.mealTime = mealTime;
    }

    /**
     * @return the weatherTime
     */
    public String getWeatherTime() {
        return weatherTime;
    }

    /**
     * @param weatherTime the weatherTime to set
     */
    public void setWeatherTime(String weatherTime) {
        this.weatherTime = weatherTime;
    }

    /**
     * @return the otherTime
     */
    public String getOtherTime() {
        return otherTime;
    }

    /**
     * @param otherTime the otherTime to set
     */
    public void setOtherTime(String otherTime) {
        this.otherTime = otherTime;
    }

    /**
     * @return the loseHour
     */
    public String getLoseHour() {
        return loseHour;
    }

    /**
     * @param loseHour the loseHour to set
     */
    public void setLoseHour(String loseHour) {
        this.loseHour = loseHour;
    }

    /**
     * @return the workHour
     */
    public String getWorkHour() {
        return workHour;
    }

    /**
     * @param workHour the workHour to set
     */
    public void setWorkHour(String workHour) {
        this.workHour = workHour;
    }
}
