/*
 * Two string accessors, one for a date and one for a time.
 */
package com.evratia.mr.service;

public interface Service {
    public String getDate();
    public String getTime();
}
