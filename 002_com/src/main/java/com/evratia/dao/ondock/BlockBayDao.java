/*
 * Declares one query that returns row map codes as maps, filtered by a HashMap.
 */
package com.evratia.dao.ondock;

import java.util.ArrayList;
import java.util.HashMap;

public abstract interface BlockBayDao
{
  public abstract ArrayList<HashMap> selectRowMapCode(HashMap hm);
}
