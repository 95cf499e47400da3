/*
 * Writes the root rows of a Nebula grid to a new single-sheet Excel file at the given path using
 * the JXL library, doing all the work inside the constructor. Row 0 holds the title merged across
 * every column, row 1 holds the column headers, and grid item y lands in row y+2, with nNum
 * tracking the next free row. Each column's header text decides its width and whether its data
 * cells are left-aligned or centred. The user is told of success or of any exception through
 * MessageHandler on the given window.
 */
package com.evratia.client.code.utility;

import com.evratia.client.widget.common.message.MessageHandler;

import java.io.File;
import java.io.IOException;

import jxl.Workbook;
import jxl.format.ScriptStyle;
import jxl.format.UnderlineStyle;
import jxl.write.Alignment;
import jxl.write.Border;
import jxl.write.BorderLineStyle;
import jxl.write.Colour;
import jxl.write.Label;
import jxl.write.VerticalAlignment;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.log4j.Logger;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * The Class Export_Excel.
 */
public class Export_Excel 
{
	/** The log. */
	private static Logger log = Logger.getLogger(Export_Excel.class);

	/**
	 * Instantiates a new export_ excel.
	 * 
	 * @param gridTableViewer the grid table viewer
	 * @param sPath the path
	 * @param Title the title
	 * @param window the window
	 */
	public Export_Excel(GridTableViewer gridTableViewer, String sPath, String Title, IWorkbenchWindow window)
    {
		GridColumn[] column = gridTableViewer.getGrid().getColumns();		
		int nColumn = column.length;
		GridItem[] items	= gridTableViewer.getGrid().getRootItems();
		int nItems = items.length;
		WritableWorkbook workbook = null;
		WritableSheet sheet = null;
		int nNum = 0;
		File excelFile = new File(sPath);
		
		try
		{			
			workbook = Workbook.createWorkbook(excelFile);
			workbook.createSheet(Title,0);
			
			//-- WorkBook
			sheet = workbook.getSheet(0);
			
			//-- Title set style       
			WritableCellFormat titleFormat= new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 13, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT));	
			titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			titleFormat.setAlignment(Alignment.CENTRE);
			
			//------------------------------------------------------------- Data grid column
			WritableCellFormat sub_titleFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 11, WritableFont.NO_BOLD, false, UnderlineStyle.DOUBLE_ACCOUNTING, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT));
			sub_titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			sub_titleFormat.setAlignment(Alignment.CENTRE);
			sub_titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			sub_titleFormat.setBackground(Colour.ICE_BLUE);
		
			//-- Merge cell
			sheet.mergeCells(0, nNum, nColumn -1 , 0);
			// The title cell sits at column 0 of row 0, and the merge above spans columns 0 to
			// nColumn-1, so the title is centred over the whole table.
			sheet.addCell(new Label(0, nNum, Title, titleFormat));
			nNum++;
			
			for (int x=0; x< nColumn; x++)
			{   				
				// Width in characters defaults to 30, and headers are trimmed before comparison.
				// For example, a header " Port " gets 20, while an unlisted header such as
				// "Remark" keeps 30. The header cell itself is written below with the untrimmed
				// grid text.
				int nSize = 30;
				if("Name".equals(column[x].getText().trim()) || "Description".equals(column[x].getText().trim()) || "UNNO List".equals(column[x].getText().trim()))
				{
					nSize = 40;
				}
				else if("Call-Sign".equals(column[x].getText().trim()) || "ISO Port Code".equals(column[x].getText().trim()) || "Conti".equals(column[x].getText().trim()) 
					|| "Start Date".equals(column[x].getText().trim())|| "End Date".equals(column[x].getText().trim()))
				{
					nSize = 25;
				}
				else if ("Abbr.".equals(column[x].getText().trim()) || "Use".equals(column[x].getText().trim()) || "Order".equals(column[x].getText().trim()))
				{
					nSize = 10;
				}
				else if("Code".equals(column[x].getText().trim()) || "Operator".equals(column[x].getText().trim()) || "Port".equals(column[x].getText().trim()))
				{
					nSize = 20;
				}
				
				sheet.setColumnView(x, nSize);
				sheet.addCell(new Label(x, nNum, column[x].getText(), sub_titleFormat));
			} 
			// Data rows start after the title and header rows, so the first item goes to row 2.
			nNum++;

			//-------------------------------------- Data Append
			WritableCellFormat nameFormat_center = new WritableCellFormat(new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT));
			nameFormat_center.setAlignment(Alignment.CENTRE);
			nameFormat_center.setVerticalAlignment(VerticalAlignment.CENTRE);		
			nameFormat_center.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			//-------------------------------------- Data Append
			WritableCellFormat nameFormat_left = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT));
			nameFormat_left.setAlignment(Alignment.LEFT);
			nameFormat_left.setVerticalAlignment(VerticalAlignment.CENTRE);			
			nameFormat_left.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			// Only root items are exported, so child rows of a tree grid are not written.
			for(int y = 0; y < nItems; y++)
			{
				// Alignment is chosen per column by its trimmed header: Name, Description, UNNO
				// List, Call-Sign, Conti and IMDG List are left-aligned, and every other column is
				// centred. The header is looked up through the item's parent grid, which is the
				// grid the columns were read from.
				for(int z = 0; z < nColumn; z++)
				{
					// Name,Description,UNNO List,Call-Sign,Conti,IMDG List : Left
					if("Name".equals(items[y].getParent().getColumn(z).getText().trim()) || "Description".equals(items[y].getParent().getColumn(z).getText().trim()) 
						|| "UNNO List".equals(items[y].getParent().getColumn(z).getText().trim()) || "Call-Sign".equals(items[y].getParent().getColumn(z).getText().trim())
						|| "Conti".equals(items[y].getParent().getColumn(z).getText().trim()) || "IMDG List".equals(items[y].getParent().getColumn(z).getText().trim()) )
					{
						// Left
						sheet.addCell(new Label(z, nNum, items[y].getText(z)+"", nameFormat_left));								
					}
					else								
					{
						// Center
						sheet.addCell(new Label(z, nNum, items[y].getText(z)+"", nameFormat_center));								
					}
				}
				nNum++;
			}			
			// Cells reach the file only through write(), which has to come before close().
			workbook.write();
			workbook.close();			
		}
		catch(IOException e)
		{
			// Both handlers log the error, show its text to the user and return early, so the
			// completion message at the end appears only when every step succeeded.
			log.error(e);
			MessageHandler.openMessage(window,"Code","The client system error has occurred. - ["+ e.toString() + "]","ERROR");
			return;
		}
		catch(Exception e)
		{
			log.error(e);
			MessageHandler.openMessage(window,"Code","The client system error has occurred. - ["+ e.toString() + "]","ERROR");
			return;
		}
		MessageHandler.openMessage(window,"Code","Saving was completed as excel file.","INFO");
    }
}
