/*
 * Declares no methods, so it marks implementers by type only.
 */
package com.evratia.client.define.db;

public interface ShipPlanControl {
    
}
