/*
 * Dialog that shows release notes read from an XML file of INFO elements: their date attributes
 * fill a list and the text of the selected entry is shown in a wrapping text box. createDialogArea
 * builds the widgets, then loads the file, fills the list, selects the first entry and registers a
 * listener that swaps the text when the selection changes.
 */
package com.evratia.client.core.update;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class UpdateNoticeDialog extends TitleAreaDialog{

	private static Log log = LogFactory.getLog(UpdateNoticeDialog.class);
	
	/**
	 * Tag and attribute names that getRelease looks up in the release file.
	 */
	public static String INFO_NODE = "INFO";
	public static String DATE_ATTR = "date";
	
	private String fileName = null;
	
	/**
	 * Kept parallel to noticeListText: index i in both lists comes from the same INFO element,
	 * which is what lets a list selection index pick the text.
	 */
	private List<String> noticeListDate = new ArrayList<String>();
	private List<String> noticeListText = new ArrayList<String>();
	
	public UpdateNoticeDialog(Shell parentShell, String fileName) {
		super(parentShell);
		this.fileName = fileName;
		
	}

	private ListViewer viewer = null;
	private Text NoticeText = null;
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite contents = new Composite(parent, SWT.NONE);
		contents.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
		        true, true));
		setTitle("OPUS-Stowage Update");
		setMessage("Release notes");
		
		GridLayout dialogShellLayout = new GridLayout();
		dialogShellLayout.makeColumnsEqualWidth = true;
		contents.setLayout(dialogShellLayout);
		
		GridData listViewer1LData = new GridData();
		listViewer1LData.grabExcessHorizontalSpace = true;
		listViewer1LData.verticalAlignment = GridData.FILL;
		listViewer1LData.horizontalAlignment = GridData.FILL;
		listViewer1LData.grabExcessVerticalSpace = true;
							
				viewer = new ListViewer(contents, SWT.BORDER);
		viewer.getControl().setLayoutData(listViewer1LData);
							
				NoticeText = new Text(contents, SWT.MULTI | SWT.WRAP | SWT.BORDER);
		GridData NoticeTextLData = new GridData();
		NoticeTextLData.horizontalAlignment = GridData.FILL;
		NoticeTextLData.verticalAlignment = GridData.FILL;
		NoticeTextLData.grabExcessHorizontalSpace = true;
		NoticeTextLData.grabExcessVerticalSpace = true;
		// Makes the text cell span 60 grid rows, giving it most of the dialog's height.
		NoticeTextLData.verticalSpan = 60;
		NoticeText.setLayoutData(NoticeTextLData);
		Dialog.applyDialogFont(parent);

		// Has to run before the viewer is filled, since both lists are empty until the file is
		// read.
		getRelease(this.fileName);
		
		viewer.add(noticeListDate.toArray());
	    createViewer(viewer);
	    
	    // Selecting entry 0 and showing its text needs at least one INFO element; with none, the
	    // get(0) call below throws IndexOutOfBoundsException.
	    viewer.getList().setSelection(0);
	    
	    NoticeText.setText(noticeListText.get(0));
		return contents;
	}

	    private void createViewer(ListViewer viewer) {
		
	    	viewer.getList().addSelectionListener(new SelectionListener(){

				  @Override
				public void widgetDefaultSelected(SelectionEvent e) {
			    	
				  }
				  
				@Override
			      public void widgetSelected(SelectionEvent e) {
			    	org.eclipse.swt.widgets.List list = (org.eclipse.swt.widgets.List)e.getSource();
										
			        // The list widget's selection index maps straight into noticeListText, relying
			        // on the two lists being filled in step.
			        NoticeText.setText(noticeListText.get(list.getSelectionIndex()));
			      }

		    	});
    }
	    
	/**
	 * Parses with validation on and external entities off; logs and returns null on any parse,
	 * configuration or I/O error.
	 */
	public static Document parseXmlFile(String filename, boolean validating)  {
	    try {
	      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	      factory.setValidating(true);
	      // no external entities
	      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	      DocumentBuilder builder = factory.newDocumentBuilder();
	      return builder.parse(new File(filename));
	    }
	    catch (SAXException e) { log.error(e); }
	    catch (ParserConfigurationException e2){ log.error(e2);}
	    catch (IOException e3) { log.error(e3); }
	    return null;
  }
	
	private void getRelease(String fileName){
		
		Document doc = parseXmlFile(fileName, false);
		Element root = null;
		NodeList list = doc.getElementsByTagName(INFO_NODE);
		System.out.println(list.getLength());
		for(int i =0; i<list.getLength(); i++){
			if(list.item(i) instanceof Element){
				root = (Element)list.item(i);
				// A missing date attribute yields "", so an entry is still added and the two lists
				// stay aligned.
				noticeListDate.add(root.getAttribute(DATE_ATTR));
				// getTextContent joins the text of all descendants of the INFO element, so nested
				// markup is flattened into plain text.
				noticeListText.add(root.getTextContent());
			}
		}
	}
}
