/*
 * Turns a finished marquee in the pattern viewer into one pattern command on the viewer's command
 * stack. It keeps the selected PatternEditPart elements, picks the command from the remembered
 * button and the modifier key, runs it only if it can execute, and then clears the selection.
 * Going through the stack makes each change undoable and notifies the stack listeners of the
 * hosting view.
 */
package com.evratia.client.plan.vessel.bay.ui.tools;

import com.evratia.client.plan.vessel.bay.commands.PatternCommand;
import com.evratia.client.plan.vessel.bay.commands.PatternDeleteCommand;
import com.evratia.client.plan.vessel.bay.commands.PatternDrawCommand;
import com.evratia.client.plan.vessel.bay.commands.PatternSwapCommand;
import com.evratia.client.plan.vessel.bay.editparts.PatternEditPart;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;

/**
 * Marquee selection of the pattern view. When a marquee ends on pattern parts, the patterns are
 * changed through the view's command stack: the left button draws the chosen POD and cargo type
 * on them, the right button deletes them, and the left button with Ctrl swaps two patterns.
 */
public class PatternMarqueeSelectionTool extends BayMarqueeSelectionTool {

	@Override
	public void mouseUp(MouseEvent me, EditPartViewer viewer) {
		// only a marquee drawn now acts; a plain click leaves the patterns as they are
		boolean marquee = isInState(STATE_DRAG_IN_PROGRESS);
		// The drag state is read before super.mouseUp, because that call ends the drag and changes
		// the state.
		super.mouseUp(me, viewer);
		if (!marquee) return;

		ArrayList patterns = new ArrayList();
		// The selection is taken as a structured one, and only elements that are PatternEditParts
		// are kept.
		List list = ((IStructuredSelection) viewer.getSelection()).toList();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) instanceof PatternEditPart) {
				patterns.add(list.get(i));
			}
		}
		// A marquee over no pattern part runs no command, and the selection it made stays in
		// place.
		if (patterns.isEmpty()) return;

		PatternCommand command;
		// The right button takes precedence over the modifier: a right-button marquee with Ctrl
		// held still deletes.
		if (getPlanbutton() == 3) {
			command = new PatternDeleteCommand(viewer, patterns);
		} else if ((me.stateMask & SWT.MOD1) != 0) {
			command = new PatternSwapCommand(viewer, patterns);
		} else {
			command = new PatternDrawCommand(viewer, patterns);
		}
		// Executing through the stack makes the change undoable and fires commandStackChanged in
		// the view.
		if (command.canExecute()) {
			viewer.getEditDomain().getCommandStack().execute(command);
		}
		// Runs whether or not the command could execute, so the patterns are deselected after
		// every marquee that found one.
		releaseMarqueeSelect(viewer);
	}
}
