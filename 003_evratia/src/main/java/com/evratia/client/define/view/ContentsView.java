/*
 * An Eclipse view part that creates no controls and ignores focus; both of its ViewPart callbacks
 * have empty bodies.
 */
package com.evratia.client.define.view;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class ContentsView extends ViewPart {

    public ContentsView() {
    }
    
    @Override
    public void createPartControl( Composite parent ) {
        
        
    }
    
    @Override
    public void setFocus() {
        
    }
    
}
