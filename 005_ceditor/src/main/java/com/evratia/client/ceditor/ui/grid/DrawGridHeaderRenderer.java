/*
 * Paints Nebula Grid column headers as a fixed 24-pixel band with a filled background, a separator
 * line and a centered title in Arial 9. paint picks one of two drawing paths from the colspan
 * flag; both first find the column's x offset by summing the widths of the columns before it in
 * the parent grid. In plain mode only this column's rectangle is filled, while span mode fills
 * from the grid's left edge through this column and centers the title across that whole run.
 */
package com.evratia.client.ceditor.ui.grid;

import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridHeaderRenderer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;

/**
 * grid Header 그리기
 */

public class DrawGridHeaderRenderer extends GridHeaderRenderer {

	private String title;
	private RGB columnColor;
	private RGB titleColor;
	/**
	 * Despite the name, this is the title text color; separator lines use a fixed color instead.
	 */
	private RGB borderColor;
	private final int COL_HEIGHT = 24;	// COLUMN 의 높이
	/**
	 * False by default, so paint uses the single-column path unless setUseHeaderColspan(true) is
	 * called.
	 */
	private boolean isUseHeaderColspan = false;
	
	// setter,getter
	public void setTitle( String title ) { this.title = title; }	
	public String getTitle() { return title; }
	public boolean isUseHeaderColspan() { return isUseHeaderColspan; }
	public void setUseHeaderColspan(boolean isUseHeaderColspan) { this.isUseHeaderColspan = isUseHeaderColspan; }
	
	/**
	 * Supplies default colors for any that the shorter constructors leave out; the four-argument
	 * form sets all three.
	 */
	public DrawGridHeaderRenderer( String title ) {
		this.title=title;
		columnColor = new RGB( 217, 217, 217 );
		titleColor = new RGB( 128, 128, 128 );
		borderColor = new RGB( 77, 77, 77 );
	}
	
	public DrawGridHeaderRenderer( String title, RGB cc ) {
		this.title = title;
		columnColor = cc;
		titleColor = new RGB( 128, 128, 128 );
		borderColor = new RGB( 77, 77, 77 );
	}
	
	public DrawGridHeaderRenderer( String title, RGB cc, RGB tc ) {
		this.title = title;
		columnColor = cc;
		titleColor = tc;
		borderColor = new RGB( 77, 77, 77 );
	}
	
	public DrawGridHeaderRenderer( String title, RGB cc, RGB tc, RGB bc ) {
		this.title = title;
		columnColor = cc;
		titleColor = tc;
		borderColor = bc;
	}
	
	/**
	 * Called when an event occurs on the column header
	 * @param eventType
	 * @param point
	 * @param column
	 * @return 
	 */
	
	public boolean notify(int eventType, Point point, Object column) {
	    // Header events are not handled here; every call returns false.
	    return false;
	}
	/**
	 * Compute the size of the column header
	 * @param gc
	 * @param wHint
	 * @param hHint
	 * @param column
	 * @return 
	 */
	public Point computeSize(GC gc, int wHint, int hHint, Object column) {
	    // Only the height is given; the width is 0 and the size hints are ignored.
	    return new Point(0, COL_HEIGHT);
	}
	/**
	 * Paint on the column Header
	 * @param gc
	 * @param column
	 */
	public void paint(GC gc, Object column) {
		if( !isUseHeaderColspan ) this.drawHeaderRectRow(gc, column, title);
		else this.drawHeaderRectRowWithSpan(gc, column, title);
	}

	
	private void drawHeaderRectRowWithSpan(GC gc, Object column, String title)
	{
		
		int height = COL_HEIGHT;				  //그리드 컬럼 헤더 높이
		int gridWidth = ((GridColumn)column).getWidth(); // 단위셀의 넓이.
	       
        int offset = 0;
        // If the column is not found among its parent's columns, the loop runs to the end and
        // offset becomes the total width of all columns.
        for( int i = 0; i < ((GridColumn)column).getParent().getColumnCount(); i++ )
        {
           if( column == ((GridColumn)column).getParent().getColumns()[i]) break;
           offset += ( ((GridColumn)column).getParent().getColumns()[i].getWidth() );
        }
        
        // 전체 헤더 사각형 그리기, 배경색 채우기
        Color bg = SWTResourceManager.getColor( columnColor );
        gc.setForeground( SWTResourceManager.getColor( titleColor ) );
        gc.setBackground( bg );
        // Fills from x = 0, covering every earlier column as well as this one, and is height - 1
        // tall, leaving the bottom row for the line drawn next.
        gc.fillRectangle(0, 0, offset + gridWidth, height - 1);
        
      	gc.setForeground( SWTResourceManager.getColor( 127, 157, 185 ) );
      	gc.drawLine( 0, height - 1, offset + gridWidth, height - 1);	
	        	
		// 글자 그리기
		String s = new String( title );            
		int txtWidth = 0;
		int txtHeight = 0;
		
		for( int i = 0; i < s.length(); i++ ) 
		{
			txtWidth += gc.getCharWidth( s.charAt(i) );
		}
		
		txtHeight = gc.getFontMetrics().getHeight();
		// Centers across the whole spanned width, e.g. offset 100, width 80 and text 40 wide give
		// (180 / 2) - 20 = 70.
		int xPos = ( ( offset + gridWidth ) / 2) - ( txtWidth / 2 );
	    // Vertical centering, e.g. a 14-pixel font height gives 12 - 7 - 1 = 4.
	    int yPos = height / 2 - txtHeight/2 - 1;
	    
	    // 글자 변환
		Font oldFont = gc.getFont();
		gc.setFont( SWTResourceManager.getFont( "Arial", 9, SWT.NORMAL ) );            
		gc.setForeground( SWTResourceManager.getColor( borderColor ) );
		gc.setBackground( bg );
        gc.drawText( s, xPos, yPos );
        // Restores the saved font so later painting on this GC is unaffected.
        gc.setFont( oldFont );
	}
	
	private void drawHeaderRectRow(GC gc, Object column, String title)
	{
		int height = COL_HEIGHT;						    // 그리드 컬럼 헤더 높이...
		int gridWidth = ((GridColumn)column).getWidth(); // 그리드 컬럼 헤더 넓이...
		
		int offset = 0;
	

	    // 컬럼간의 간격 얻어내기.
	    int columnCount = ((GridColumn)column).getParent().getColumnCount();
	    int i;
	    for( i = 0; i < columnCount; i++ ) {
	       if( column == ((GridColumn)column).getParent().getColumns()[i]) break;
	       offset += ( ((GridColumn)column).getParent().getColumns()[i].getWidth() );
	    }
	    
	    // 전체 헤더 사각형 그리기, 배경색 채우기
	    Color bg = SWTResourceManager.getColor( columnColor );
	    gc.setForeground( SWTResourceManager.getColor( titleColor ) );
	    gc.setBackground( bg );
	    // Only this column's own cell is filled, starting at its offset and covering the full
	    // height.
	    gc.fillRectangle(offset, 0, gridWidth, height);
	    
	    // 경계선 그리기
	    gc.setForeground( SWTResourceManager.getColor( 127, 157, 185 ) );
	    // Right-edge separator one pixel inside the column, followed by the bottom line.
	    gc.drawLine(offset+gridWidth-1, 0, offset+gridWidth-1, height); 
		gc.drawLine( offset, height-1, offset+gridWidth, height-1);
		
	 
		
		
		// 글자 그리기
		String s = new String( title );            
		int txtWidth = 0;
		int txtHeight = 0;
		
		for( i = 0; i < s.length(); i++ ) {
			txtWidth += gc.getCharWidth( s.charAt(i) );
		}
		
		txtHeight = gc.getFontMetrics().getHeight();
		// Centered within the column alone, e.g. width 80 and text 40 wide give 20, drawn at
		// offset + 20.
		int xPos = gridWidth / 2 - txtWidth / 2;
	    int yPos = height / 2 - txtHeight/2 - 1;
	    
	    // 글자 변환
		Font oldFont = gc.getFont();
		gc.setFont( SWTResourceManager.getFont( "Arial", 9, SWT.NORMAL ) );            
		gc.setForeground( SWTResourceManager.getColor( borderColor ) );
		gc.setBackground( bg );
        gc.drawText( s, offset + xPos, yPos );
        gc.setFont( oldFont );
	}
	
	

}
