/*
 * An empty interface with no methods, implemented by ABBInterfaceImpl.
 */
package com.evratia.rmi.domain.logic.tlc;

public interface ABBInterfaceService {

}
