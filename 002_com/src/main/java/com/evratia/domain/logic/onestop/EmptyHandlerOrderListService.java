package com.evratia.domain.logic.onestop;

/**
 * Package-private interface with no methods; it adds nothing to the contract.
 */
interface EmptyHandlerOrderListService {
}
