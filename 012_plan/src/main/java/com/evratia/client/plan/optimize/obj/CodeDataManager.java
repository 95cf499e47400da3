/*
 * Keeps application-wide code data in static fields and answers color and region lookups by code
 * against them. These fields are a BasicConfig, vessel and schedule lists, and public lists of
 * Port and Operator entries. Each lookup is a linear scan that returns the first match, and a miss
 * falls back to fixed white or black or the string "0". The lists are raw ArrayLists whose
 * elements are cast to Port or Operator, so any other element type makes a lookup throw
 * ClassCastException. Because all state is static, a caller that changes pods or opers changes
 * every later lookup.
 */
package com.evratia.client.plan.optimize.obj;

import clt.oasis.server.code.model.Operator;
import clt.oasis.server.code.model.Port;

import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.plan.SharedColors;

import java.util.ArrayList;

import org.eclipse.swt.graphics.Color;

public class CodeDataManager {
	//기본 환경설정
	private static BasicConfig config = new BasicConfig();
	/**
	 * Stay null until their setters run, so the getters return null before then.
	 */
	private static ArrayList vessels;
	private static ArrayList skeds; 	
	public static ArrayList pods = new ArrayList();
	public static ArrayList opers = new ArrayList();
	
	public void CodeDataManager(){
		config = new BasicConfig();
	}
	
	public static BasicConfig getConfig() {
		return config;
	}
	public static void setConfig(BasicConfig config) {
		CodeDataManager.config = config;
	}
	public static ArrayList getVessels() {
		return vessels;
	}
	public static void setVessels(ArrayList vessels) {
		CodeDataManager.vessels = vessels;
	}
	public static ArrayList getSkeds() {
		return skeds;
	}
	public static void setSkeds(ArrayList skeds) {
		CodeDataManager.skeds = skeds;
	}
	
	/**
	 * Each port's own code is checked before its group members, so a code found in two places
	 * resolves by list order; with pods [A with group [B]], asking for "B" skips A and returns B's
	 * back color. A null sPod never matches and yields white.
	 */
	public static Color getPodBackColor(String sPod){
		Port pod;
		Port gpod;
		ArrayList glist;
		
		for(int index = 0; index < pods.size();index++){
			pod = (Port)pods.get(index);			
			if(pod.getCode().equals(sPod))
				return ColorConverter.toColor(pod.getBackColor());
			
			if(pod.isInGroup()){
				glist = pod.getGroup();
				for(int j=0;j<glist.size();j++){
					gpod = (Port)glist.get(j);
					if(gpod.getCode().equals(sPod))
						return ColorConverter.toColor(gpod.getBackColor());
				}
				
			}
		}
		
		return SharedColors.COLOR_WHITE;
	}
	
	/**
	 * Same search as getPodBackColor, reading the fore color instead and falling back to black.
	 */
	public static Color getPodForeColor(String sPod){
		Port pod;
		Port gpod;
		ArrayList glist;
		
		for(int index = 0; index < pods.size();index++){
			pod = (Port)pods.get(index);			
			if(pod.getCode().equals(sPod))
				return ColorConverter.toColor(pod.getForeColor());
			
			if(pod.isInGroup()){
				glist = pod.getGroup();
				for(int j=0;j<glist.size();j++){
					gpod = (Port)glist.get(j);
					if(gpod.getCode().equals(sPod))
						return ColorConverter.toColor(gpod.getForeColor());
				}
				
			}
		}
		
		return SharedColors.COLOR_BLACK;
	}


	/**
	 * Operators have no groups, so only the top-level list is searched.
	 */
	public static Color getOprBackColor(String sOpr){
		Operator opr;
		for(int index = 0; index < opers.size();index++){
			opr = (Operator)opers.get(index);			
			if(opr.getCode().equals(sOpr))
				return ColorConverter.toColor(opr.getBackColor());
			
		}
		
		return SharedColors.COLOR_WHITE;
	}
	
	public static Color getOprForeColor(String sOpr){
		Operator opr; 
		for(int index = 0; index < opers.size();index++){
			opr = (Operator)opers.get(index);			
			if(opr.getCode().equals(sOpr))
				return ColorConverter.toColor(opr.getForeColor());
			
		}
		
		return SharedColors.COLOR_BLACK;
	}
	
	
	/**
	 * Unlike the color lookups, only top-level ports are checked; group members are never reached
	 * and fall back to "0".
	 */
	public static String getRegion(String port){
		Port pod;
		for(int index = 0; index < pods.size();index++){
			pod = (Port)pods.get(index);					
			if(pod.getCode().equals(port))
				return pod.getRegion();
		}
		return "0";
	}

}
