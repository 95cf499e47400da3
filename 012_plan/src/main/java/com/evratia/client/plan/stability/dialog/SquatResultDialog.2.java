package com.evratia.client.plan.stability.dialog;

import com.evratia.client.plan.stability.obj.SquatObject;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;

import java.text.DecimalFormat;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class SquatResultDialog extends Dialog 
{
	private Text txtMinKeelClearance;
	private Text txtServiceSpeed;
	private Text txtBlockCoefficient;
	private Text txtBreadth;
	private Text txtDraftAtFP;
	private Text txtDraftAtAP;
	private Text txtWaterDepth;
	private Text txtCanalDepth;
	private Text txtCanalWidth;
	private Text txtChannelDepth;
	private Text txtChannelWidth;
	private Text txtNatualDepth;
	

	private SquatObject squatObject;
	private Composite container;
	private Canvas canvasSquat;
	
	private Color blackColor = ResourceManager.getColor(0, 0, 0);
	private Color whiteColor = ResourceManager.getColor(255, 255, 255);
	private Color grayColor = ResourceManager.getColor(128, 128, 128);
	private Color greenColor = ResourceManager.getColor(47, 79, 47);
	private Color blueColor = ResourceManager.getColor(0, 0, 255); 
	private Color redColor = ResourceManager.getColor(255, 0, 0); 
	private Color tealColor = ResourceManager.getColor(0, 115, 115); 
	
	private DecimalFormat df1 = new DecimalFormat("0.0");
	private DecimalFormat df2 = new DecimalFormat("0.00");
	
	private int lineLeft = 40;
	private int lineTop = 40;
	private int yMax = 200;
	private int xMax = 600;
	
	private int rectTop;
	private int distanceY;
	private int fontWidth;
	private int fontHeight;
	
	
	private int distanceX;
	private int xloopCount;
	private int yloopCount;
	

	private CLabel lblTrimming;
	private CLabel lblMaxAllowSpeedResult;
	

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	protected SquatResultDialog(Shell parentShell) {
		super(parentShell);
	}
	public SquatResultDialog(Shell parentShell, SquatObject squatObject) {
		super(parentShell);
		this.squatObject = squatObject; 
	}
	
	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite)super.createDialogArea(parent);
		dialogArea.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		container = new Composite(dialogArea, SWT.NONE);
		{
			// The container has no layout, so every child keeps the absolute bounds given here.
			canvasSquat = new Canvas(container, SWT.NONE);
			canvasSquat.setBounds(0, 0, 646, 311);
			canvasSquat.setBackground(whiteColor);
			
			canvasSquat.addPaintListener(new PaintListener()
			{
				public void paintControl(PaintEvent e)
				{
					displayGraph(e);
				}
			});
		
		}
		{
			Label lblDraftAtAp = new Label(container, SWT.NONE);
			lblDraftAtAp.setText("Draft at AP(m)");
			lblDraftAtAp.setBounds(10, 338, 161, 20);
		}
		{
			Label lblDraftAtFp = new Label(container, SWT.NONE);
			lblDraftAtFp.setText("Draft at FP(m)");
			lblDraftAtFp.setBounds(10, 364, 161, 20);
		}
		{
			Label lblBreadth = new Label(container, SWT.NONE);
			lblBreadth.setText("Breadth(m)");
			lblBreadth.setBounds(10, 390, 161, 20);
		}
		{
			Label lblBlockCoefficient = new Label(container, SWT.NONE);
			lblBlockCoefficient.setText("Block Coefficient");
			lblBlockCoefficient.setBounds(10, 415, 161, 20);
		}
		{
			Label lblServiceSpeed = new Label(container, SWT.NONE);
			lblServiceSpeed.setText("Service Speed(kts)");
			lblServiceSpeed.setBounds(10, 440, 161, 20);
		}
		{
			Label lblMinUnderKeel = new Label(container, SWT.NONE);
			lblMinUnderKeel.setText("Min under keel clearance(m)");
			lblMinUnderKeel.setBounds(10, 465, 161, 20);
		}
		{
			txtMinKeelClearance = new Text(container, SWT.BORDER);
			txtMinKeelClearance.setEditable(false);
			txtMinKeelClearance.setBounds(177, 464, 53, 21);
		}
		{
			txtServiceSpeed = new Text(container, SWT.BORDER);
			txtServiceSpeed.setEditable(false);
			txtServiceSpeed.setBounds(177, 439, 53, 20);
		}
		{
			txtBlockCoefficient = new Text(container, SWT.BORDER);
			txtBlockCoefficient.setEditable(false);
			txtBlockCoefficient.setBounds(177, 415, 53, 21);
		}
		{
			txtBreadth = new Text(container, SWT.BORDER);
			txtBreadth.setEditable(false);
			txtBreadth.setBounds(177, 390, 53, 20);
		}
		{
			txtDraftAtFP = new Text(container, SWT.BORDER);
			txtDraftAtFP.setEditable(false);
			txtDraftAtFP.setBounds(177, 363, 53, 21);
		}
		{
			txtDraftAtAP = new Text(container, SWT.BORDER);
			txtDraftAtAP.setEditable(false);
			txtDraftAtAP.setBounds(177, 338, 53, 20);
		}
		{
			Label lblWaterDepth = new Label(container, SWT.NONE);
			lblWaterDepth.setText("Water Depth(m)");
			lblWaterDepth.setBounds(266, 338, 110, 20);
		}
		{
			txtWaterDepth = new Text(container, SWT.BORDER);
			txtWaterDepth.setEditable(false);
			txtWaterDepth.setBounds(382, 338, 53, 20);
		}
		{
			Label lblCanalDepth = new Label(container, SWT.NONE);
			lblCanalDepth.setText("Canal Depth(m)");
			lblCanalDepth.setBounds(266, 364, 110, 20);
		}
		{
			txtCanalDepth = new Text(container, SWT.BORDER);
			txtCanalDepth.setEditable(false);
			txtCanalDepth.setBounds(382, 363, 53, 21);
		}
		{
			Label lblCanalWidth = new Label(container, SWT.NONE);
			lblCanalWidth.setText("Canal Width(m)");
			lblCanalWidth.setBounds(266, 390, 110, 20);
		}
		{
			txtCanalWidth = new Text(container, SWT.BORDER);
			txtCanalWidth.setEditable(false);
			txtCanalWidth.setBounds(382, 390, 53, 20);
		}
		{
			Label lblChannelDepth = new Label(container, SWT.NONE);
			lblChannelDepth.setText("Channel Depth(m)");
			lblChannelDepth.setBounds(266, 415, 110, 20);
		}
		{
			txtChannelDepth = new Text(container, SWT.BORDER);
			txtChannelDepth.setEditable(false);
			txtChannelDepth.setBounds(382, 415, 53, 21);
		}
		{
			Label lblChannelWidth = new Label(container, SWT.NONE);
			lblChannelWidth.setText("Channel Width(m)");
			lblChannelWidth.setBounds(266, 440, 110, 20);
		}
		{
			txtChannelWidth = new Text(container, SWT.BORDER);
			txtChannelWidth.setEditable(false);
			txtChannelWidth.setBounds(382, 439, 53, 20);
		}
		{
			Label lblNaturalDepth = new Label(container, SWT.NONE);
			lblNaturalDepth.setText("Natural Depth(m)");
			lblNaturalDepth.setBounds(266, 465, 110, 20);
		}
		{
			txtNatualDepth = new Text(container, SWT.BORDER);
			txtNatualDepth.setEditable(false);
			txtNatualDepth.setBounds(382, 464, 53, 21);
		}
		{
			Group grpResult = new Group(container, SWT.NONE);
			grpResult.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			grpResult.setText("Result");
			grpResult.setBounds(441, 328, 195, 157);
			
			{
				Label lblExperiencingTrimming = new Label(grpResult, SWT.NONE);
				lblExperiencingTrimming.setBounds(10, 23, 157, 15);
				lblExperiencingTrimming.setText("Experiencing Trimming");
			}
			{
				lblTrimming = new CLabel(grpResult, SWT.BORDER);
				lblTrimming.setBackground(SWTResourceManager.getColor(7));
				lblTrimming.setAlignment(SWT.CENTER);
				lblTrimming.setBounds(10, 44, 175, 21);
				lblTrimming.setText("AFTWARD");
			}
			{
				Label lblMaximumAllowedShip = new Label(grpResult, SWT.WRAP);
				lblMaximumAllowedShip.setText("Maximum Allowed Ship Speed");
				lblMaximumAllowedShip.setBounds(10, 80, 175, 21);
			}
			{
				lblMaxAllowSpeedResult = new CLabel(grpResult, SWT.BORDER);
				lblMaxAllowSpeedResult.setText("Service Speed");
				lblMaxAllowSpeedResult.setBackground(SWTResourceManager.getColor(7));
				lblMaxAllowSpeedResult.setAlignment(SWT.CENTER);
				lblMaxAllowSpeedResult.setBounds(10, 123, 175, 21);
			}
			{
				Label lblKnots = new Label(grpResult, SWT.WRAP);
				lblKnots.setAlignment(SWT.CENTER);
				lblKnots.setText("(      KNOTS       )");
				lblKnots.setBounds(10, 99, 175, 21);
			}
		}
		
		/**
		 * 입력받은 데이터를 텍스트에 디스플레이 하는 부분
		 */
		displayInputData();
		
	
		return dialogArea;
	}
	// Squat Graph를 그리는 부분 
	private void displayGraph(PaintEvent e) 
	{
		GC gc = e.gc;
		// This must run first, since every later step uses the tick spacing and font metrics it
		// sets.
		initDisplayValue(gc);// 눈금 간격을 계산해주는 Variable들을 여기서 저장해줌
	
		drawXaxis(gc);// x축을 그려주기 위한 메소드
		
		drawYaxis( gc );// Y축을 그려주기 위한 메소드
		
		// This must run before the clearance line and the max speed marker, because both are
		// measured up from the rectTop it sets.
		drawSeaBottomLine(gc);
		
		drawClearanceLine(gc);
		
		drawSquatLine(gc);
		
		drawDraftLine(gc);

		drawMaxSpeedValue(gc);
		
		// Runs on every repaint, so the result labels always match the object that was last drawn.
		showResult();		
	}//end displayGraph(PaintEvent e)  
	//Squat Graph 하단에 일부 Result를 그려주는 method
	private void showResult() {
		String trimming = squatObject.getTrimmingInformation();
		lblTrimming.setText(trimming);
		float allowMaxSpeed = squatObject.getAllowMaxSpeed();
		// A value of 0 means no lower limit was found, so the service speed stands as the allowed
		// speed.
		if (allowMaxSpeed == 0.0f ) {
			lblMaxAllowSpeedResult.setText("SERVICE SPEED");
		}
		else {
			lblMaxAllowSpeedResult.setText(df2.format(allowMaxSpeed));
		}
	}

	private void drawMaxSpeedValue(GC gc) {
		float allowMaxSpeed = squatObject.getAllowMaxSpeed();// 허용가능한 최대속도를 등록
		
		if (allowMaxSpeed != 0.0f) {
			// Uses the same scale as the squat line, so the marker falls on the x position of that
			// speed.
			int xPos = (int) (distanceX*5*allowMaxSpeed + lineLeft);
			// The dotted line runs from the top axis down to the minimum clearance line.
			int yPos = (int) (rectTop - Math.floor(distanceY*2*squatObject.getMinKeelClearance()));
			
			gc.setForeground(blueColor);
			gc.setLineStyle(SWT.LINE_DOT);
			gc.drawLine(xPos, lineTop, xPos, yPos);// 점선으로 최대허용속도를 표시한다.
			gc.setLineStyle(SWT.LINE_SOLID);
			
			String str = df2.format(allowMaxSpeed);
			int textWidth = str.length()*fontWidth;
			gc.drawText(str, xPos - textWidth/2, yPos + 3);
			
		}
		
	}

	private void drawDraftLine(GC gc) {
		gc.setForeground(tealColor);// DRAFT를 그리기 위한 색깔 설정
		
		// Only the size of the trim counts here, not which end is deeper. getDraftPosition names
		// that end.
		float draft = Math.abs( squatObject.getDraftAtAP() - squatObject.getDraftAtFP() );// AP와 FP 드래프트의 차이로 드래프트 라인을 그린다.
		
		int x1 = lineLeft;
		// The draft line sits |AP - FP| metres below the top axis.
		int y1 = (int) (lineTop + Math.floor(distanceY*2*draft));
		int x2 = xMax;
		int y2 = y1;
		
		gc.drawLine(x1, y1, x2, y2);
		
		String str = squatObject.getDraftPosition();
		str = "DRAFT at "+str+" PERPENDICULAR (m)";
		gc.drawText(str, x1 + 10, y1 + 3, true);
	}

	// 결과 리스트의 Squat 값을 연결해서 그래프 선을 그린다.
	private void drawSquatLine(GC gc) {
		gc.setForeground(blueColor);

		int idx = 0;// 결과리스트에서 Draw하기 위한 인덱스 값. xloopCount를 loop를 돌면서 5의 배수일 때마다 ++해줘야 함!!
		// 시작 좌표 변수  
		int x1 = lineLeft;
		// The line starts at zero speed with zero squat, on the top axis.
		int y1 = lineTop;
		// Only every fifth tick, which is one whole knot, takes a result entry. Entry idx is the
		// squat at idx + 1 knots, so the list needs at least floor(serviceSpeed) + 1 entries.
		for (int i =1; i<=xloopCount; i++) {
			if (i%5 != 0)
				continue;
			
			// squatObject로부터 계산된 결과 data를 불러온다.
			Double result = squatObject.getResultList().get(idx);
			
			float yPos = (float) (lineTop+ Math.floor(distanceY*2*result));
			// Points whose y reaches yMax are skipped, but idx still moves on. The line then joins
			// the last drawn point straight to the next drawn one.
			if (yPos< yMax ) {//yPos가 yMax 보다 작을 때만 그려주도록 설정
				int x2 = lineLeft + i * distanceX;
				int y2 = (int) (lineTop + distanceY * 2 * result);
				
				gc.drawLine(x1, y1, x2, y2);
				x1 = x2;
				y1 = y2;
			}
			idx++;// 결과리스트 위치를 이동해서 새로운 결과 값을 불러온다.			
		}
		
	}

	// 이 부분에서 각 Squat Graph의 각 축의 최대값이 정해짐.
	private void initDisplayValue(GC gc) {
		gc.setForeground(blackColor);
		fontWidth = gc.getFontMetrics().getAverageCharWidth();
		fontHeight = gc.getFontMetrics().getHeight();
		// One knot is five x ticks, so the axis runs to the next whole knot above the service
		// speed. Example: 12.3 kts gives 13 * 5 = 65 ticks and distanceX = (600 - 40) / 65 = 8 px,
		// so a speed s sits at lineLeft + 40 * s.
		int transXloopCount = (int) Math.floor(squatObject.getServiceSpeed());// x축의 loop를 결정할 base 계산(x축 5번의 배수를 기준으로 해야하기 때문에 최고치를 기준으로 해야한다.)
		
		xloopCount = (transXloopCount+1)*5;
		// Keeps the later division by xloopCount from dividing by zero.
		if (xloopCount == 0) {
			xloopCount = 1;
		}
		distanceX = (xMax - lineLeft)/xloopCount;
		
		float basis = squatObject.getDepthDifference();
		int transYloopCount = (int) (basis);//소수점 이하를 버린 값. 0이 나올 수 있음
		// One metre is two y ticks. Example: a depth difference of 3.4 gives (3 + 1) * 2 = 8 ticks
		// and distanceY = 200 / 8 = 25 px, so one metre is 50 px.
		yloopCount = (transYloopCount + 1) * 2;// 나중에 loop줄때 그릴 선이 한칸을 기준으로 2개 필요하기 때문에 2를 곱해줌.
		if (yloopCount == 0) {
			yloopCount = 1;
		}
		distanceY = yMax/yloopCount;

	}

	private void drawClearanceLine(GC gc) {
		gc.setForeground(redColor);
		// Drawn minKeelClearance metres above the sea bottom, using the same 2 * distanceY pixels
		// per metre.
		int clearanceLineTop = (int) (rectTop -  Math.floor(distanceY*2* squatObject.getMinKeelClearance()));
		gc.drawLine( lineLeft , clearanceLineTop , xMax , clearanceLineTop);
		
		String str = "MINIMUM CLEARANCE";
		
		gc.drawText(str, lineLeft+15, clearanceLineTop - fontHeight - 3, true);
		
	}

	//현재 canvas의 좌 하단을 기준으로 바다를 그려주기 위해 Rectangle을 그려준다.
	private void drawSeaBottomLine(GC gc) {
		gc.setForeground(blackColor);
		float ground = squatObject.getDepthDifference();// 수심과 드래프트의 깊이 차이를 가지고 와서 바다 바닥과 선박 바닥의 차이를 구함
		int axisCount = (int) ground;
		
		float groundLine = distanceY*2*(ground-axisCount);
		// This puts the sea bottom at depthDifference metres below the top axis. Example: 3.4 m
		// with distanceY 25 gives 40 + 6 * 25 + floor(50 * 0.4) = 210, which equals 40 + 3.4 * 50.
		rectTop = (int) (lineTop + (yloopCount -2) * distanceY + Math.floor(groundLine));
		//Draw Rect for ground situation
		int rectWidth = xMax - lineLeft;
		// The box reaches one tick below yMax. In the example this is 40 + 200 + 25 - 210 = 55 px.
		int rectHeight = lineTop + yMax + distanceY - rectTop;
		gc.drawRectangle(lineLeft, rectTop, rectWidth, rectHeight);

		// 녹색으로 Background를 Filling 하는 부분
		Color originColor = gc.getBackground();
		// The background is swapped only for the fill and put back afterwards, so the text that
		// follows is drawn over the default background.
		gc.setBackground(greenColor);
		gc.fillRectangle(lineLeft + 1, rectTop + 1, xMax - lineLeft - 1, lineTop + yMax + distanceY - rectTop - 1);
		gc.setBackground(originColor);// 원래 색으로 되돌림

		gc.setForeground(whiteColor);
		String str = "SEA BOTTOM";
		int textWidth = str.length() * fontWidth;
		int txtLeft = xMax/2 - textWidth/2 + 10;
		int txtTop = lineTop + yMax + distanceY - rectHeight/2 - fontHeight/2;
		gc.drawText(str, txtLeft, txtTop, true);
		
		str = df2.format(ground);
		str += " (m)";
		gc.drawText( str, lineLeft + 20, rectTop + 2, true); 
		
	}

	private void drawYaxis(GC gc) {
		gc.setForeground(blackColor);
				
		int axisWidthDiff = 0; // MINOR LINE : 0  MAJOR LINE : 2
		int axisPos = 0;
		int value = 1;
		
		for (int i = 1 ; i <= yloopCount ; i++) {
			axisPos = lineTop + i*distanceY;
			
			// Every second tick is a whole metre and gets a longer mark and a metre label.
			if( i % 2 == 0 ) {//MAJOR AXIS를 표시하는 위치
				axisWidthDiff = 2;
				
				//fontwidth랑 길이랑 계산해서 Left Position을 구하자.
				int textWidth = df1.format(i).length()*fontWidth;
				int txtLeft = lineLeft - textWidth - 10;
				int txtTop = axisPos - fontHeight/2;
				
				gc.drawText( df1.format(value) +"", txtLeft, txtTop, true);// 이 부분에서 값을 표시해줌
				value++;

				
			}//end if : draw Major Line
			else {
				axisWidthDiff = 0;
			}//end else : draw Minor Line
			
			gc.drawLine( lineLeft - (3+axisWidthDiff), axisPos, lineLeft + (3+axisWidthDiff), axisPos );
			
			// 눈금선이 연장되는 부분은 아래처럼 처리
			gc.setForeground(grayColor);
			gc.setLineStyle(SWT.LINE_DOT);
			gc.drawLine( lineLeft + (3+axisWidthDiff), axisPos, xMax, axisPos);
			gc.setForeground(blackColor);
			gc.setLineStyle(SWT.LINE_SOLID);
		}//end for loop
		
		// Both vertical borders reach one tick below yMax to close the sea bottom box.
		gc.drawLine(lineLeft, lineTop, lineLeft, lineTop + yMax +distanceY  );
		gc.drawLine(xMax, lineTop, xMax, lineTop + yMax +distanceY  );
		
		
		String str = "SQUAT (m)";
		gc.drawText(str, lineLeft - (str.length()*fontWidth)/2 , lineTop + (yloopCount+1)*distanceY + 10, true);
		
	}//end drawYaxis(GC gc)

	private void drawXaxis(GC gc) {
		gc.setForeground(blackColor);
		
		int axisHeightDiff = 0;
		int axisPos = 0;
		int value = 1;
		
		for (int i = 1 ; i <= xloopCount ; i++) {
			axisPos = lineLeft + i*distanceX;
			
			// Every fifth tick is a whole knot and is labelled 1, 2, 3 and so on.
			if( i % 5 == 0 ) {//MAJOR AXIS를 표시하는 위치
				axisHeightDiff = 2;
				
				//fontwidth랑 길이랑 계산해서 Left Position을 구하자.
				int textWidth = String.valueOf(i).length()*fontWidth;
				int txtLeft = axisPos - textWidth/2;
				int txtTop = lineTop - fontHeight - 10;
				gc.drawText( (value++) +"", txtLeft, txtTop, true);// 이 부분에서 값을 표시해줌
			}
			else {
				axisHeightDiff = 0;
			}
			gc.drawLine( axisPos, lineTop - (3+axisHeightDiff), axisPos, lineTop + (3+axisHeightDiff) );
		}//end for
		
		gc.drawLine(lineLeft, lineTop, xMax, lineTop);
		
	}//end drawXaxis(GC gc)

	private void displayInputData() {
		/**
		 * 첫째 : 모든 TEXTBOX에 값을 빈 값으로 다 초기화
		 * 둘째 : Common Data부터 세팅
		 * 셋째 : Option별로 각자 데이터 세팅
		 */
		
		clearTextBox();
		
		inputCommonData();
		
		// An unknown option id leaves only the common fields filled.
		switch (squatObject.getOptionID()) {
		case 0://Open Water
			txtWaterDepth.setText(squatObject.getWaterDepth()+"");
			break;
		case 1://Canal
			txtCanalWidth.setText(squatObject.getCanalWidth()+"");
			txtCanalDepth.setText(squatObject.getCanalDepth()+"");
			break;
		case 2://Dredged Channel
			txtChannelWidth.setText(squatObject.getChannelWidth()+"");
			txtChannelDepth.setText(squatObject.getChannelDepth()+"");
			txtNatualDepth.setText(squatObject.getNatualDepth()+"");
			break;

		default:
			break;
		}
		
	}
	
	private void inputCommonData() {
		txtDraftAtAP.setText(squatObject.getDraftAtAP() + "");
		txtDraftAtFP.setText(squatObject.getDraftAtFP() + "");
		txtBreadth.setText(squatObject.getBreadth() + "");
		txtBlockCoefficient.setText(squatObject.getBlockCoefficient() + "");
		txtServiceSpeed.setText(squatObject.getServiceSpeed() + "");
		txtMinKeelClearance.setText(squatObject.getMinKeelClearance() + "");
	}//end inputCommonData()
	
	/**
	 * 모든 TextBox를 빈 값으로 초기화
	 */
	private void clearTextBox() {
		// Only Text children are cleared. Labels and the Result group are left alone.
		for (int i = 0 ; i < container.getChildren().length ; i++) {
			
			if (container.getChildren()[i] instanceof Text) {
				Text text = (Text)container.getChildren()[i];
				text.setText("");
			}
		}//end for
	}//end clearTextBox()
	

}//end class
