package com.evratia.domain.logic.onestop;

/**
 * The empty handlers' job order feed: toggle starts the thread that pushes the open job orders to
 * the BlazeDS destination emptyHandlerJobOrder_data.
 */
public interface EmptyHandlerOrderListService {

	public void toggle();
}
