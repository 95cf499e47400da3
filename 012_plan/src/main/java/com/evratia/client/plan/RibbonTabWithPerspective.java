/*
 * Ribbon tab tied to a workbench perspective id. When the tab goes from unselected to selected, it
 * calls switchPerspective before the base class marks the tab selected. The id must be non-null at
 * construction but can be replaced later. A busy flag keeps the switch from re-entering itself.
 */
package com.evratia.client.plan;

import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public final class RibbonTabWithPerspective extends RibbonTab
{

	public void setPerspectiveId(String perspectiveId)
	{
		this.perspectiveId = perspectiveId;
	}

	public RibbonTabWithPerspective(RibbonTabFolder rtf, String name, String perspectiveId)
	{
		super(rtf, name);
		Assert.isNotNull(perspectiveId);
		this.perspectiveId = perspectiveId;
	}

	@Override
	public void setSelected(boolean selected)
	{
		// Reselecting a tab that is already selected, or deselecting it, skips the switch.
		if (selected && (selected != isSelected()))
			switchPerspective(perspectiveId);

		// 在切换视图之后再设置激活
		super.setSelected(selected);
	}

	public void selectTab()
	{
		this.getTabFolder().selectTab(this);
	}

	public String getPerspectiveId()
	{
		return this.perspectiveId;
	}

	private void switchPerspective(String perspId)
	{
		if (!PlatformUI.isWorkbenchRunning() || (perspId == null) || isBusy)
			return;

		isBusy = true;
		final IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
		if (window != null)
		{
			final Runnable op = new Runnable()
			{
				@Override
				public void run()
				{
				}
			};
			try
			{
				workbench.getDisplay().syncExec(op);
			} finally
			{
				// This is cleared in finally, so a failing syncExec does not block later switches.
				isBusy = false;
			}
		}
	}

	private String perspectiveId;
	private boolean isBusy;
}
