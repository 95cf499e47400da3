/*
 * Holds one record keyed by the gc string on a BaseObject subclass: a commence and a complete
 * Date, six long time amounts and an adjust string, each behind a plain getter and setter. Nothing
 * is computed or checked here. The long fields start at 0 and the other fields at null until set.
 * No relation between loseHour, workHour and the other times is enforced, so callers must keep
 * those values consistent themselves.
 */
package clt.oasis.server.trdr.model;

import clt.oasis.server.common.model.BaseObject;

import java.util.Date;

public class TdrTmlGc extends BaseObject
{
    private String gc;
    /**
     * setCommence keeps the caller's own Date instance, so later changes made through the caller's
     * reference also change what getCommence returns; complete behaves the same way.
     */
    private Date commence;
    private Date complete;
    private long breakTime;
    private long mealTime;
    private long weatherTime;
    private long otherTime;
    private long loseHour;
    private long workHour;
    private String adjust;

    public void setGc(String gc)
    {
    	this.gc = gc;
    }

    public String getGc()
    {
    	return this.gc;
    }

    public void setCommence(Date timestamp)
    {
    	commence = timestamp;
    }

    public Date getCommence()
    {
    	return commence;
    }

    public void setComplete(Date complete)
    {
    	this.complete = complete;
    }

    public Date getComplete()
    {
    	return complete;
    }

    public void setBreakTime(long breakTime)
    {
    	this.breakTime = breakTime;
    }

    public long getBreakTime()
    {
    	return breakTime;
    }

    public void setMealTime(long mealTime)
    {
    	this.mealTime = mealTime;
    }

    public long getMealTime()
    {
    	return mealTime;
    }

    public void setWeatherTime(long weatherTime)
    {
    	this.weatherTime = weatherTime;
    }

    public long getWeatherTime()
    {
    	return weatherTime;
    }

    public void setOtherTime(long otherTime)
    {
    	this.otherTime = otherTime;
    }

    public long getOtherTime()
    {
    	return otherTime;
    }

    public void setLoseHour(long loseHour)
    {
    	this.loseHour = loseHour;
    }

    public long getLoseHour()
    {
    	return loseHour;
    }

    public void setWorkHour(long workHour)
    {
    	this.workHour = workHour;
    }

    public long getWorkHour()
    {
    	return workHour;
    }

    public void setAdjust(String adjust)
    {
    	this.adjust = adjust;
    }

    public String getAdjust()
    {
    	return adjust;
    }
}
