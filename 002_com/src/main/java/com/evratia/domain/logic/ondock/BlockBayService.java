/*
 * Declares the row map code lookup over a parameter list.
 */
package com.evratia.domain.logic.ondock;

import java.util.ArrayList;
import java.util.HashMap;

public interface BlockBayService {

	public ArrayList<HashMap> selectRowMapCode(ArrayList aryMethodParam);
}
