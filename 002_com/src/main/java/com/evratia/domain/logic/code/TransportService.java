/*
 * Contract for listing, fetching, inserting, updating and deleting transport code records held in
 * TransportDomain objects.
 */
package com.evratia.domain.logic.code;

import com.evratia.domain.code.TransportDomain;

import java.util.ArrayList;

public interface TransportService {
	
	ArrayList getListCdyTransport();
	TransportDomain getCdyTransport(TransportDomain transportDomain);
	void insertCdyTransport(TransportDomain transportDomain);
	void updateCdyTransport(TransportDomain transportDomain);
	void deleteCdyTransport(TransportDomain transportDomain);
	

}
