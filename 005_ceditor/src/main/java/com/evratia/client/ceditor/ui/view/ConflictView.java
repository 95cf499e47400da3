/*
 * Shows a read-only, styled text panel that lists conflict entries, one per line. display() joins
 * the given strings, replaces the whole text and puts the entry count in the view's content
 * description. Every text change first reruns the styler's block-comment parsing, so the line
 * styling always follows the current text. createPartControl must run before display or setFocus,
 * because both use the widget it creates.
 */
package com.evratia.client.ceditor.ui.view;

import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.ceditor.ui.view.util.FilterLineStyler;
import com.evratia.client.ceditor.view.AbstractParentView;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

public class ConflictView extends AbstractParentView {

    private StyledText conflictText;

    public static final String ID = "com.evratia.client.ceditor.ui.view.ConflictView";

    public static final String HEAD = "Conflict View";

    private FilterLineStyler lineStyler = new FilterLineStyler();

    @Override
    public void createPartControl(Composite parent) {
    	
    	conflictText = new StyledText( parent, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER );
        conflictText.setEditable( false );
        conflictText.setBackground( SharedColors.COLOR_BG );
        conflictText.setFont( SharedColors.SYSTEM_FONT_11 );

        // Reparsing on each modify event keeps the styler in step with any text replacement,
        // including the clearing call in display.
        conflictText.addModifyListener(new ModifyListener() {
            public void modifyText( ModifyEvent e ) {
                lineStyler.parseBlockComments( conflictText.getText() );
            }
        } );


        conflictText.addLineStyleListener( lineStyler );

        setSelectionListner(parent);
    }
    
    @Override
    public void setFocus() {
        conflictText.setFocus();
    }

    public void display( ArrayList<String> cntrs ) {
    	// For example, three entries give the description "3 conflictions".
    	setContentDescription( cntrs.size() + " conflictions");
    	
    	// Clearing fires one modify event with empty text, and the setText below fires a second
    	// one with the full text.
    	conflictText.setText("");
    	String temp ="";
    	for ( int x = 0 ; x < cntrs.size(); x++ ) {
    		// Every entry, the last one too, ends with the platform line separator, so "A" and "B"
    		// become "A\nB\n" on Unix.
    		temp = temp+cntrs.get(x)+System.getProperty("line.separator");    		
    	}
    	
    	conflictText.setText(temp);
    }

}
