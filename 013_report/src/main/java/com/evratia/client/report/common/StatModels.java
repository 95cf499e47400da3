/*
 * Holds shared data for statistics reports in public static fields: CodeModels, lists and a graph
 * table. Any code can fill or replace them.
 */
package com.evratia.client.report.common;

import com.evratia.client.common.model.code.CodeModels;

import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.swt.widgets.Table;

public class StatModels {

	public static CodeModels statVolumn = new CodeModels();
	public static CodeModels statVolumnPol = new CodeModels();
	public static ArrayList statVolumnIo = new ArrayList();
	public static ArrayList statVoy = new ArrayList();
	public static ArrayList statStablity = new ArrayList();
	public static CodeModels statVolume = new CodeModels();
	public static ArrayList statBunker = new ArrayList();
	public static CodeModels statPattern = new CodeModels();
	public static Hashtable statGraph = new Hashtable();
	public static ArrayList statLineGraph = new ArrayList();
	public static ArrayList statBunkerConsumption = new ArrayList();
	/**
	 * This field has no initializer, so it stays null until some caller assigns an SWT Table.
	 */
	public static Table table_swt;
	
}
