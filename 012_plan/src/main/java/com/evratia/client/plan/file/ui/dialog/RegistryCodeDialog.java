/*
 * Lets the user review groups of invalid codes, mark which to register temporarily, and writes the
 * results back into the same GroupModel objects. createDialogArea builds a header with hint labels
 * and a select-all check box, plus one tab per group, each holding a RegistryCodeComposite filled
 * from that group and a list of replacement choices. The select-all listener and completeRegistry
 * both walk every ModifyCodeModel child of every group, so codecomposite must stay index-aligned
 * with incorrectCodes. On OK or close, completeRegistry copies the invalid code into the modify
 * code of each unregistered model left blank.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.plan.file.ui.viewer.ModifyCodeModel;
import com.evratia.client.widget.ResourceManager;

import java.util.TreeMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class RegistryCodeDialog extends Dialog
{
    /**
     * One group per tab; index 0 is treated as the port group and every later index as an operator
     * group. It stays null with the one-argument constructor, which leaves the dialog without tabs
     * and makes select-all and completion do nothing.
     */
    private GroupModel[] incorrectCodes;
    /**
     * Built in createDialogArea with the same length as incorrectCodes, so entry i is the tab
     * content for group i; it is null until the dialog area exists.
     */
    private RegistryCodeComposite[] codecomposite;
    private final Color COLOR_0_128_192 = ResourceManager.getColor( 0, 128, 192 );
    
    public RegistryCodeDialog( Shell parentShell )
    {
        super( parentShell );
    }

    public RegistryCodeDialog( Shell parentShell, GroupModel[] incorrectCodes )
    {
        super( parentShell );
        this.incorrectCodes = incorrectCodes;
    }

    @Override
    protected Control createDialogArea( Composite parent )
    {
        System.currentTimeMillis();
        Composite container = (Composite) super.createDialogArea( parent );
        container.setLayout( new GridLayout() );

        // This header composite gets no layout, so the labels and the check box added later are
        // placed only by their absolute bounds.
        Composite composite = new Composite( container, SWT.BORDER );
        GridData gridData = new GridData( SWT.FILL, SWT.FILL, true, false );
        gridData.heightHint = 100;
        composite.setLayoutData( gridData );

        CLabel ifYouWantLabel = new CLabel( composite, SWT.NONE );
        ifYouWantLabel.setForeground( COLOR_0_128_192 );
        ifYouWantLabel.setText( "If you want some code to register temporary." );
        ifYouWantLabel.setBounds( 10, 10, 273, 18 );

        CLabel ifYouWantLabel_1 = new CLabel( composite, SWT.NONE );
        ifYouWantLabel_1.setForeground( COLOR_0_128_192 );
        ifYouWantLabel_1.setBounds( 10, 26, 273, 18 );
        ifYouWantLabel_1.setText( "Please select code using check button." );

        CLabel ifYouWantLabel_1_1 = new CLabel( composite, SWT.NONE );
        ifYouWantLabel_1_1.setForeground( COLOR_0_128_192 );
        ifYouWantLabel_1_1.setBounds( 10, 42, 348, 18 );
        ifYouWantLabel_1_1.setText( "You can change some code to regular code in service lane" );

        CTabFolder tabFolder = new CTabFolder( container, SWT.BORDER );
        GridData gd_tabFolder = new GridData( SWT.FILL, SWT.FILL, false, false );
        gd_tabFolder.heightHint = 270;
        tabFolder.setLayoutData( gd_tabFolder );
        tabFolder.setFocus();

        if ( incorrectCodes != null )
        {
            codecomposite = new RegistryCodeComposite[ incorrectCodes.length ];

            boolean bInvalid = false;
            for ( int i = 0; i < incorrectCodes.length; i++ )
            {
                CTabItem tabItem = new CTabItem( tabFolder, SWT.NONE );
                if ( i == 0 )
                {
                    tabItem.setText( "Port Registry" );
                } 
                else
                {
                    tabItem.setText( "Operator Registry" );
                }
                codecomposite[ i ] = new RegistryCodeComposite( tabFolder );
                // Tab 0 offers port names and every other tab operator names, matching the tab
                // titles set just above.
                String[] str = ( i == 0 ? DataHelper.getStrAllPods() : DataHelper.getStrAllOpers() );
                GroupModel group = incorrectCodes[ i ];
                
                // choices start with an empty entry
                String[] str2 = new String[ str.length + 1 ];
                str2[ 0 ] = ""; 
                // Shifts every name one slot right; for three names str2 becomes four entries,
                // with index 0 the empty choice.
                for( int j = 0; j < str.length; j++ )
                {
                    str2[ j + 1 ] = str[ j ];
                }

                codecomposite[ i ].buildControls( incorrectCodes[ i ], str2 );
                codecomposite[ i ].setLayout( new FillLayout() );

                tabItem.setControl( codecomposite[ i ] );

                // select the first tab that has codes
                if ( incorrectCodes[ i ].size() > 0 && ( !bInvalid ) )
                {
                    // bInvalid records that a tab is already selected, so later non-empty groups
                    // don't override it; if every group is empty, no selection is made here.
                    tabFolder.setSelection( i );
                    bInvalid = true;
                }
            }
        }
        // Created after the tabs, so codecomposite is already filled by the time the listener can
        // fire.
        Button selectAllCodesButton = new Button( composite, SWT.CHECK );
        attatchSelectListener( selectAllCodesButton );


        selectAllCodesButton.setText( " select all codes for register temporary" );
        selectAllCodesButton.setBounds( 15, 70, 250, 16 );

        return container;
    }

    private void attatchSelectListener( Button slctAllBtn )
    {
        slctAllBtn.addSelectionListener( new SelectionAdapter()
        {
            @SuppressWarnings( "unchecked" )
            public void widgetSelected( SelectionEvent e )
            {
                if ( incorrectCodes == null )
                    return;
                for( int index = 0; index < incorrectCodes.length; index++ )
                {
                    // Every child of every group gets the check box's current state, checked or
                    // unchecked, and each row is refreshed so its viewer shows the new flag.
                    boolean isSelect = ( (Button) e.getSource() ).getSelection(); 
                    GroupModel group = incorrectCodes[ index ];
                    TreeMap map = group.getChild();
                    Object[] keys = map.keySet().toArray();
                    for ( int i = 0; i < keys.length; i++ )
                    {
                        ModifyCodeModel model = (ModifyCodeModel) map.get( keys[ i ] );
                        model.setRegistry( isSelect );
                        codecomposite[ index ].getViewer().refresh( model );
                    }
                }
             }
        } );	
    }

    @SuppressWarnings( "unchecked" )
    private boolean completeRegistry()
    {
        if ( incorrectCodes == null )
            return true;
        for( int index = 0; index < incorrectCodes.length; index++ )
        {
            GroupModel group = incorrectCodes[ index ];
            TreeMap map = group.getChild();
            Object[] keys = map.keySet().toArray();
            for ( int i = 0; i < keys.length; i++ )
			{
				ModifyCodeModel model = (ModifyCodeModel) map.get( keys[ i ] );
				if ( !model.isRegistry() )
				{
				    // unregistered codes without a replacement keep their original code
				    if( model.getModifyCode().length() <= 0 )
					{
						model.setModifyCode( model.getInvalidCode() );
					}
				}
			}
        }
        return true;
    }

    @Override
    protected void createButtonsForButtonBar( Composite parent )
    {
        // Only an OK button is created, so the button bar offers no cancel.
        createButton( parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true );

    }

    @Override
    protected Point getInitialSize()
    {
        // Fixed size in pixels, independent of how many codes the tabs hold.
        return new Point( 385, 487 );
    }

    @Override
    protected void buttonPressed( int buttonId )
    {
        // Other button ids are ignored. For OK, JFace's default handling calls okPressed, which
        // closes the dialog and so runs completeRegistry a second time through close.
        if ( buttonId == IDialogConstants.OK_ID )
        {
            if( this.completeRegistry() )
            {
                super.buttonPressed(buttonId);
            }
        } 
    }
    
    @Override
    public boolean close()
    {
        // Also runs when the dialog is closed without OK, so blank unregistered codes are filled
        // however the dialog ends through close.
        if ( this.completeRegistry() )
            return super.close();
        else
            return false;
    }
    
    @Override
    protected void configureShell( Shell newShell )
    {
        super.configureShell( newShell );
        newShell.setText( "Register Code" );
    }

    public GroupModel[] getIncorrectCodes()
    {
        // Returns the array passed to the constructor, whose models the dialog edits in place, so
        // reading it after the dialog closes gives the user's choices.
        return incorrectCodes;
    }
}
