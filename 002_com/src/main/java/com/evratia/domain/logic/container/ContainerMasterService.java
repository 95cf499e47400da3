/*
 * Contract for container master reads and writes in which every method but getListCycContainer
 * takes a ContainerMasterDomain. Results are that domain, a raw ArrayList or HashMap whose element
 * and key types are left to the implementation, or nothing. No method declares an exception, and
 * Spring's DataAccessException still reaches callers because it is unchecked.
 */
package com.evratia.domain.logic.container;

import com.evratia.domain.container.ContainerMasterDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface ContainerMasterService {
	public ArrayList getListCycContainer();
	public ContainerMasterDomain getCycContainer(ContainerMasterDomain containerMasterDomain);
	public ContainerMasterDomain getAllocationCycContainer(ContainerMasterDomain containerMasterDomain);
	public HashMap getMaxCycContainerPoint(ContainerMasterDomain containerMasterDomain);
	public void insertCycContainer(ContainerMasterDomain containerMasterDomain);
	public void updateCycContainer(ContainerMasterDomain containerMasterDomain);
	public void updateCycContainerForOnChassis(ContainerMasterDomain containerMasterDomain);
	public void updateCycContainerForInStack(ContainerMasterDomain containerMasterDomain);
	public void updateCycContainerFor1TimeShiftOut(ContainerMasterDomain containerMasterDomain);
	public void updateCycContainerForLoadingOut(ContainerMasterDomain containerMasterDomain);
	public void deleteCycContainer(ContainerMasterDomain containerMasterDomain);

}
