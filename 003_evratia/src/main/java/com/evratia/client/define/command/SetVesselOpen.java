/*
 * Command handler that opens the vessel open dialog for the CVP database type with no parent
 * shell, and returns null.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.common.constant.ProfileConstant;
import com.evratia.client.define.view.file.VesselOpenDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class SetVesselOpen extends AbstractHandler implements IHandler
{
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        // The dialog's return code is not checked, so the handler gives null whichever way the
        // dialog closes.
        VesselOpenDialog dlg = new VesselOpenDialog(null, ProfileConstant.DB_TYPE_CVP);
        dlg.open();
        return null;
    }
}
