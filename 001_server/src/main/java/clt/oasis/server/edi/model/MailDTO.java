/*
 * Holds mail fields as public strings: sender, receiver, cc, bcc, title, contents, format, and an
 * attachment path and file name.
 */
package clt.oasis.server.edi.model;

import java.io.File;

public class MailDTO extends AbstractDTO{
	public String sender;
	public String receiver;
	public String cc;
	public String bcc;
	public String title;
	public String contents;
	public String mailFormat;
	public String filePath;
	public String fileName;
	
	private File f = null;
	
	public MailDTO(){
		
	}
}
