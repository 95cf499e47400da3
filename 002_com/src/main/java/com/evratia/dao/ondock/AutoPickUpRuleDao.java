/*
 * Declares the write operations for auto pick-up rules, each taking a HashMap of column values and
 * able to throw Spring's DataAccessException.
 */
package com.evratia.dao.ondock;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public abstract interface AutoPickUpRuleDao
{
  public abstract void insertAutoPickUpRule(HashMap arg)
    throws DataAccessException;

  public abstract void updateAutoPickUpRule(HashMap arg)
    throws DataAccessException;

  public abstract void delectAutoPickUpRule(HashMap arg)
    throws DataAccessException;
}
