package com.evratia.tos.event;

/**
 * A subscriber names one topic and a priority, and receives events through subscribe.
 */
public interface TosEventSubscriber {

    /*
     * Subscribed topic
     */
    public String getTopic();

    /*
     * A priority of this subscriber
     */
    public int getPriority();

    /*
     * Receives an event for the subscribed topic
     */
    public void subscribe(TosEvent event);

}
