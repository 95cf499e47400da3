/*
 * A bay command whose execute does nothing, so running it changes no model state.
 */
package com.evratia.client.plan.vessel.bay.commands;

import com.evratia.client.plan.vessel.bay.model.CellModel;

public class ExchangeCommand extends AbstractCommand {
    public ExchangeCommand(CellModel model) {
        super(model);
    }

    @Override
    public void execute() {

    }

}
