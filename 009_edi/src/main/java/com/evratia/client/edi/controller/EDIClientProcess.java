/*
 * Declares the client-side EDI operations: validating documents, finding the vessel named by a
 * file's call sign, parsing an EDI file into an import result, reading meta information for a pair
 * of files, saving bay plan lists and exporting a plan to an EDI file. Overloads that take an
 * IProgressMonitor let callers follow long-running work, and the others take the same arguments
 * without one. Failures surface as ClientBizException on the parsing side and as BizException for
 * saving and export.
 */
package com.evratia.client.edi.controller;

import com.evratia.client.edi.exception.ClientBizException;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.edi.domain.ExportUIDTO;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.ImportUIDTO;
import com.evratia.server.edi.domain.InstructionPlanDTO;
import com.evratia.server.edi.exception.BizException;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public interface EDIClientProcess {
	
	public static final String NAME = "ediClientProcessor";
	
	public void validateDocument(String directory) throws ClientBizException ;
	
	public void validateDocument(String baseDirectory,String fileName, IProgressMonitor monitor) throws ClientBizException ;

	public void validateDocument(String baseDirectory,String fileName) throws ClientBizException ;
	
	public VesselCodeListDomain selectVesselByCallSign(String baseDirectory,String fileName) throws ClientBizException ;
	
	public VesselCodeListDomain selectVesselByCallSign(String baseDirectory,String fileName, IProgressMonitor monitor) throws ClientBizException ;
	
	public ImportResultDTO buildObjectFromEDIFile(ImportUIDTO resultDTO,String directory,String file) throws ClientBizException;
	
	public ImportResultDTO buildObjectFromEDIFile(ImportUIDTO resultDTO,String directory,String file, IProgressMonitor monitor) throws ClientBizException;
	
	public List getEDIFilesMetaInfo(String fileEDI1, String fileEDI2) throws ClientBizException;
	
	/**
	 * The deleteAllFirst flag and the inptr_id string are passed through with the list to be
	 * saved.
	 */
	public void insertBayPlanList(ImportUIDTO resultDTO,List bayPlanList,boolean deleteAllFirst,String inptr_id) throws BizException;
	
	public boolean exportToEDIFile(ExportUIDTO param,InstructionPlanDTO xmlDTO) throws BizException;
	
	public void init(String fileName);
}
