/*
 * Writes a string to a file path, replacing any existing content and encoding it with the platform
 * default charset.
 */
package com.evratia.client.report.trdr.parser;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class ExportFile {
	public static void writeFile(String str, String filePath) throws IOException{
		BufferedWriter out = new BufferedWriter(new FileWriter(filePath));
		out.write(str);
		out.close();
	}
	
}
