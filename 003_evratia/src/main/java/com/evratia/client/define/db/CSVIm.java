/*
 * Reads a fixed CSV file, decoded as EUC_KR, into the caller's list of Frame objects after
 * clearing it; each line after the first gives idx, frame number and distance from its first three
 * fields.
 */
package com.evratia.client.define.db;

import au.com.bytecode.opencsv.CSVReader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class CSVIm {


	public CSVIm(List<Frame> list) throws NumberFormatException, IOException {

		 CSVReader reader = new CSVReader(new InputStreamReader(new FileInputStream("d:/yourfile.csv"), "EUC_KR"));
	     String [] nextLine; 
	     //reader의 첫줄을 읽어들입니다
	    list.clear();
	     // The first line is read and dropped as the header row.
	     nextLine = reader.readNext(); 
	     //nextLine에 reader로 읽어들인 값이 들어갑니다 
	     while ((nextLine = reader.readNext()) != null) { 
	    	 int idx= Integer.valueOf(nextLine[0]);
	    	 double frame_no = Double.valueOf(nextLine[1]);
	    	 double frame_dist= Double.valueOf(nextLine[2]);
	    	 list.add(new Frame(idx, frame_no, frame_dist));
	    	 //list에 추가합니다.
	     }
	}
}
