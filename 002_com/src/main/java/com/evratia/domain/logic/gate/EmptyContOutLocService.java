/*
 * Declares empty-container ordering, booking cancellation and swap-search operations.
 * getEmptyContainerOrder and cancelBookingOrderBySitu return void, so their effects reach the
 * caller only through the arguments or through side effects. findSwappingListContainer returns a
 * raw List whose element type is unchecked.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.code.OperatorOutCheckDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.gate.EmptyContOutDomain;

import java.util.ArrayList;
import java.util.List;

public interface EmptyContOutLocService {

	public void getEmptyContainerOrder(
			ArrayList emptyContOuts,
			boolean isUpdate);

	public EmptyContOutDomain getEmptyContainerOrderNotBooking(
			EmptyContOutDomain emptyContOutDomain,
			boolean isUpdate);

	public void cancelBookingOrderBySitu(
			YardInContainerDomain yardContDomain,
			OperatorOutCheckDomain outCheckDomain);

	public EmptyContOutDomain findSwappingContainer(
			EmptyContOutDomain emptyContOutDomain);

	public List findSwappingListContainer(
			EmptyContOutDomain emptyContOutDomain);

}
