/*
 * Declares four summary queries over yard job orders: block or bay totals, each in an all form and
 * a YT fetching form. Every query takes the same domain object as criteria and returns an untyped
 * list.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.domain.tlc.STSYardJobOrderSummaryDomain;

import java.util.ArrayList;

/**
 * YardJobOrderSummary Service Interface
 */
public interface STSYardJobOrderSummaryService {
    public ArrayList getListSTSYardJobOrderSummaryBlockAll(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain);
    public ArrayList getListSTSYardJobOrderSummaryBlockYTFetching(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain);
    public ArrayList getListSTSYardJobOrderSummaryBayAll(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain);
    public ArrayList getListSTSYardJobOrderSummaryBayYTFetching(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain);
}
