/*
 * Holds one static, raw, mutable list shared across the whole program.
 */
package com.evratia.client.cbf.ui.view;

import java.util.ArrayList;
import java.util.List;

public class CbfDndHelper {

	public static List children = new ArrayList();

}
