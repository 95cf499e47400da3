/*
 * Declares the empty-out plan operations: two list reads plus insert, update and delete, all
 * taking one BookingEmptyOutPlanDomain as both criteria and values.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.BookingEmptyOutPlanDomain;

import java.util.ArrayList;

public abstract interface BookingEmptyOutPlanDao
{
  public abstract ArrayList getEmptyOutPlan(BookingEmptyOutPlanDomain emptyOutPlanDomain);

  public abstract ArrayList getEmptyContList(BookingEmptyOutPlanDomain emptyOutPlanDomain);

  public abstract void insEmptyOutPlan(BookingEmptyOutPlanDomain emptyOutPlanDomain);

  public abstract void upEmptyOutPlan(BookingEmptyOutPlanDomain emptyOutPlanDomain);

  public abstract void delEmptyOutPlan(BookingEmptyOutPlanDomain emptyOutPlanDomain);
}
