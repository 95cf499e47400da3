package com.evratia.tos.event;

/**
 * Publishing takes a topic and contents, and returns the created event.
 */
public interface TosEventBroker {

    /*
     * To publish an event for the given
     * topic with the contents object
     */
    public TosEvent publish(String topic, Object contents);

}
