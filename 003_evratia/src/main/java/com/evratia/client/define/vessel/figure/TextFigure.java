/*
 * Draws its model's text at the top-left of the model rectangle in the ROW_NO font. Any children
 * are stacked by a ToolbarLayout with 2 pixels between them.
 */
package com.evratia.client.define.vessel.figure;

import com.evratia.client.define.common.constant.ResourceFont;
import com.evratia.client.define.vessel.model.TextModel;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ToolbarLayout;

public class TextFigure extends Figure {
	private TextModel model;
	public TextFigure() {
		ToolbarLayout layout = new ToolbarLayout();
		layout.setSpacing(2);
		setLayoutManager(layout);
		// Because the figure is not opaque, the superclass paints no background over the text.
		setOpaque(false);
	}
	
	public void setTextModel(TextModel model){
		// Must be called before the first paint, since paintFigure reads the model directly.
		this.model =model;
	}
    
	protected void paintFigure(Graphics g) {
        g.setFont(ResourceFont.ROW_NO);
		g.drawText(model.getText(), model.getRectangle().x , model.getRectangle().y);
		super.paintFigure(g);
    }
}
