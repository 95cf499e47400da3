/*
 * A date-time text field that shows "yyyy-MM-dd HH:mm:ss" while idle and switches to a compact
 * digits-only form while it has focus. Gaining focus converts the display form to yyyyMMddHHmm for
 * typing. Losing focus parses the digits back into the display form and clears the field when
 * parsing fails. All three formats use the server time zone, so the shown text and the returned
 * Date agree on one zone.
 */
package com.evratia.client.report.common.ui;

import com.evratia.client.common.functions.biz.DateConverter;
import com.evratia.client.widget.SWTResourceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class DtText extends Composite {

	private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private SimpleDateFormat df2 = new SimpleDateFormat("yyyyMMddHHmmss");
	private SimpleDateFormat df4 = new SimpleDateFormat("yyyyMMddHHmm");
	
	private Text dtText;
	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public DtText(Composite parent, int style) {
		super(parent, style);
		
		df.setTimeZone(DateConverter.ZONE_SERVER);
		df2.setTimeZone(DateConverter.ZONE_SERVER);
		df4.setTimeZone(DateConverter.ZONE_SERVER);
		
		dtText = new Text(this, SWT.BORDER);
		dtText.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				try {
					// Read-only fields keep their text as it is when focus changes.
					if (!dtText.getEditable()) return;
					
					// A 12-digit entry, as left by focus gained, has no seconds, so "00" is
					// appended to fit the 14-digit pattern; one round of editing therefore resets
					// the seconds to zero.
					if(dtText.getText().length() == 12){
						dtText.setText(dtText.getText()+"00");
					}
					
					
					Date dateParse = df2.parse(dtText.getText());
					dtText.setText( df.format(dateParse));
				}catch(ParseException e1) {
					dtText.setText("");
				}				
				
			}
			public void focusGained(FocusEvent e) {
				try {
					if (!dtText.getEditable()) return;
					
				Date dateParse = df.parse(dtText.getText());	
				dtText.setText( df4.format(dateParse));
				dtText.setSelection(0);
				}catch(ParseException e2) {
					// An empty or malformed display text becomes empty, so a blank field stays
					// blank while it is being edited.
					dtText.setText("");
				}
				
			}
		});
		dtText.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NORMAL));
		dtText.setBounds(0, 0, 160, 21);
	}

	public Date getDateTime()
	{
		try{
			return df.parse(dtText.getText());
		}catch(ParseException e)
		{
			// Text that does not parse, an empty field included, reads as the current time rather
			// than null.
			return new Date();
		}
		
	}
	
	public void setDateTime(String date)
	{
		try{
			Date dateParse = df.parse(date);
			dtText.setText(df.format(dateParse));
		}catch(Exception e)
		{
			dtText.setText("");
		}
	}
	public void setDateTime(Date date)
	{
		try{
			dtText.setText(df.format(date));
		}catch(Exception e)
		{
			dtText.setText("");
		}
	}
	
	public void setText(String date)
	{
		dtText.setText(date);
	}
	
	public String getText()
	{
		return dtText.getText();
	}
	
	/**
	 * These overrides forward to the inner Text, so styling and editability apply to the input box
	 * itself and not to the surrounding composite.
	 */
	public void setFont(Font font)
	{
		dtText.setFont(font);
	}
	
	public void setBackground(Color color)
	{
		dtText.setBackground(color);
	}
	
	public void setForeground(Color color)
	{
		dtText.setForeground(color);
	}
	
	public void setEditable(boolean editable)
	{
		dtText.setEditable(editable);
	}
}
