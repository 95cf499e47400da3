package com.evratia.tos.event;

/**
 * An event pairs an id and a topic with contents of any type.
 */
public interface TosEvent {

    /*
     * An id of this event
     */
    public String getEventId();

    /*
     * A topic of this event
     */
    public String getTopic();

    /*
     * contents of this event
     */
    public Object getContents();
}
