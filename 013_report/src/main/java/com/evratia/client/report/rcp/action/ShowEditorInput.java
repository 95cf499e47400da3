/*
 * Path-only editor input: name and tooltip come from the path, and equals and hashCode use only
 * the path. Two inputs with the same path therefore count as one open editor.
 */
package com.evratia.client.report.rcp.action;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPathEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input naming the editor to open by a path (ShowEditorAction passes the editor id).
 */
public class ShowEditorInput implements IPathEditorInput {

	private final IPath path;

	public ShowEditorInput(IPath path) {
		this.path = path;
	}

	public IPath getPath() {
		return path;
	}

	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		// For a path a/b/c this gives c; a path with no segments gives null.
		return path.lastSegment();
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return path.toString();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	public boolean equals(Object obj) {
		return obj instanceof ShowEditorInput && path.equals(((ShowEditorInput) obj).path);
	}

	public int hashCode() {
		return path.hashCode();
	}
}
