/*
 * parseBlockComments records the start and end offsets of each block comment in the whole text.
 * The StyledText then calls lineGetStyle for each line it draws, which clips those ranges to that
 * line and colours the overlap dark green. The offsets belong to the text last parsed, so they
 * must be parsed again whenever the text changes.
 */
package com.evratia.client.ceditor.ui.view.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.LineStyleEvent;
import org.eclipse.swt.custom.LineStyleListener;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.widgets.Display;

/**
 * Line styler of the conflict view: the block comments found by parseBlockComments (text between
 * "/*" and "*&#47;") are shown in the comment colour.
 */
public class FilterLineStyler implements LineStyleListener {

	private final List<int[]> blockComments = new ArrayList<int[]>();

	/** Finds the start and end offsets of the block comments in the text. */
	public void parseBlockComments(String text) {
		blockComments.clear();
		int start = text.indexOf("/*");
		while (start >= 0) {
			int end = text.indexOf("*/", start + 2);
			end = end < 0 ? text.length() : end + 2;
			blockComments.add(new int[] { start, end });
			start = text.indexOf("/*", end);
		}
	}

	public void lineGetStyle(LineStyleEvent event) {
		List<StyleRange> styles = new ArrayList<StyleRange>();
		int lineEnd = event.lineOffset + event.lineText.length();
		for (int[] comment : blockComments) {
			// Example: a comment at [10, 40) and a line spanning 30 to 50 give a style starting at
			// 30 with length 10. Ranges that miss the line give from >= to and are skipped.
			int from = Math.max(comment[0], event.lineOffset);
			int to = Math.min(comment[1], lineEnd);
			if (from < to) {
				styles.add(new StyleRange(from, to - from, Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GREEN), null));
			}
		}
		event.styles = styles.toArray(new StyleRange[styles.size()]);
	}
}
