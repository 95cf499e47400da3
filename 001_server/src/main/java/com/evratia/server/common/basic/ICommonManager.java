/*
 * Declares a remote file listing by path and a raw-typed batch insert keyed by a method name.
 */
package com.evratia.server.common.basic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ICommonManager {

	List getRemoteFileList(String path);
	void InsertCommobBatchList(String method, ArrayList list, HashMap hashMap);
}
