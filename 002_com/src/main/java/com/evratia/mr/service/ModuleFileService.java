package com.evratia.mr.service;

import java.util.HashMap;
import java.util.List;

/**
 * Module files are listed by module id and file module, and handled singly by fileId.
 */
public interface ModuleFileService {

	void setModuleFileInsert(HashMap moduleFile);

	List getModuleFileList(String moduleId, String fileModule);

	HashMap getModuleFileDetailHashMap(Long fileId);

	void setModuleFileDelete(Long fileId);

}
