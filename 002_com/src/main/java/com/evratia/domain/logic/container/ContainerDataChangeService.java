/*
 * Declares the data-change operations: list all, look up by example object, insert, update and
 * delete, each allowed to throw any checked Exception.
 */
package com.evratia.domain.logic.container;

import com.evratia.domain.container.ContainerDataChangeDomain;

import java.util.ArrayList;

public interface ContainerDataChangeService {

	ArrayList getListCycDatachange() throws Exception;

	ContainerDataChangeDomain getCycDatachange(ContainerDataChangeDomain containerDataChangeDomain) throws Exception;

	void insertCycDatachange(ContainerDataChangeDomain containerDataChangeDomain) throws Exception;

	void updateCycDatachange(ContainerDataChangeDomain containerDataChangeDomain) throws Exception;

	void deleteCycDatachange(ContainerDataChangeDomain containerDataChangeDomain) throws Exception;

}
