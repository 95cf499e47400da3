/*
 * Draws one vessel data table at a time as line graphs on a canvas so its values can be checked by
 * eye. A column of radio buttons picks the table, and six of them have a combo that picks a
 * bonjean key, tank, hydrostatic key, KN key or bay. Selections store the table index and key
 * fields and call redraw on the canvas. The canvas paint listener runs drawDataGraph, which first
 * has drawCommon recompute the margins and axis extents into shared fields and then calls the
 * drawer for the chosen table. Each drawer reads vessel data through DataManager, maps values with
 * getPosY, and draws polylines, ticks, labels and a legend.
 */
package com.evratia.client.define.view.help;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class DataValidationView extends AbstractView
{
	/**
	 * Index of the table being drawn, holding one of the TBL_ values. The radio listener sets it
	 * from the button's position in radioStrs, so these constants must keep the same order as
	 * radioStrs. It starts at Frame, which matches the radio selected at creation.
	 */
	private int dataTable = TBL_FRAME;

	/**
	 * Values 0 to 7 follow the radio order; for example the sixth radio, "Stowage LCG", gives 5,
	 * which is TBL_STWG_LCG.
	 */
	private static final int TBL_FRAME = 0;
	private static final int TBL_BONJEAN = 1;
	private static final int TBL_VOLUME = 2;
	private static final int TBL_HYDRO = 3;
	private static final int TBL_KN = 4;
	private static final int TBL_STWG_LCG = 5;
	private static final int TBL_STWG_TCG = 6;
	private static final int TBL_STWG_VCG = 7;

	public static final String ID = "com.evratia.client.define.view.help.DataValidationView"; //$NON-NLS-1$
	public static final String TITLE = "Data Validation";

	/**
	 * Canvas that every graph paints on; drawCommon reads its size on each paint.
	 */
	private Canvas graph;

	// controll value
	private int xMargin;
	/**
	 * Both margins are set to 100 by drawCommon on each paint; getPosY and every drawer read them.
	 */
	private int yMargin;

	/**
	 * Bottom (x-axis) y and right end x of the plot, recomputed by drawCommon from the canvas
	 * size; an 800x500 canvas gives height 400 and width 700.
	 */
	private int height;
	private int width;

	/**
	 * Each curve uses the same colour for its line and its legend box, so a maintainer changing a
	 * colour here changes both.
	 */
	private Color whiteColor = ResourceManager.getColor(255, 255, 255);
	private Color graphColor = ResourceManager.getColor(32, 128, 208);
	private Color blackColor = ResourceManager.getColor(0, 0, 0);
	private Color yellowColor = ResourceManager.getColor(255, 192, 0);
	private Color pinkColor = ResourceManager.getColor(255, 128, 255);
	private Color greenColor = ResourceManager.getColor(0, 128, 0);
	private Color oliveColor = ResourceManager.getColor(128, 128, 0);
	private Color grayColor = ResourceManager.getColor(192, 192, 192);
	private Color purpleColor = ResourceManager.getColor(128, 0, 128);
	private Color redColor = ResourceManager.getColor(128, 0, 0);
	private Color green2Color = ResourceManager.getColor(0, 128, 128);

	/**
	 * Keys chosen in the combos. An empty string makes the matching draw method use its default:
	 * the first map key, the first tank with volume rows, key value 0, or bay index 0.
	 */
	private String bonjeanKey = "";
	private String tankName = "";
	/**
	 * Radio labels in TBL_ order; the radio listener and setCombo both identify the table by this
	 * text.
	 */
	private String[] radioStrs;
	/**
	 * Combos for Bonjean, Volume, Hydro, KN, Stowage TCG and Stowage VCG, in that order;
	 * applyToGraph and setCombo rely on these positions.
	 */
	private Combo[] combos;
	private String hydroKey = "";
	private String knKey = "";
	private String stwgVcgKey = "";
	private String stwgTcgKey = "";
	/**
	 * Content of the scrolled composite; it takes focus on a mouse down and in setFocus.
	 */
	private Composite childComp;

	@Override
	public void createPartControl(Composite parent)
	{
		super.createPartControl(parent);

		parent.setLayout(new FillLayout());

		ScrolledComposite parentComp;
		// Expands the content to fill the view in both directions.
		parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setExpandVertical(true);
		parentComp.setExpandHorizontal(true);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		// A click on the bare scroll area moves focus to the content composite.
		parentComp.addMouseListener(new MouseListener()
		{

			@Override
			public void mouseUp(MouseEvent e)
			{

			}

			@Override
			public void mouseDown(MouseEvent e)
			{
				childComp.setFocus();
			}

			@Override
			public void mouseDoubleClick(MouseEvent e)
			{

			}
		});

		// Create Children Comp
		childComp = new Composite(parentComp, SWT.NONE);
		// Two columns: the 150-pixel selection column on the left, and the canvas, which takes the
		// remaining space.
		childComp.setLayout(new GridLayout(2, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		childComp.setBounds(parent.getBounds());

		// Data Table Selection Group
		Composite selectComp = new Composite(childComp, SWT.NONE);
		selectComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		selectComp.setLayout(new FormLayout());
		GridData gd = new GridData(GridData.FILL_VERTICAL);
		// Set Group width
		gd.widthHint = 150;
		selectComp.setLayoutData(gd);

		// The group fills selectComp through FormAttachments at 0 and 100 on every side.
		Group grpChooseDataTable = new Group(selectComp, SWT.NONE);
		FormData fd_grpChooseDataTable = new FormData();
		fd_grpChooseDataTable.top = new FormAttachment(0);
		fd_grpChooseDataTable.bottom = new FormAttachment(100);
		fd_grpChooseDataTable.left = new FormAttachment(0);
		fd_grpChooseDataTable.right = new FormAttachment(100);
		grpChooseDataTable.setLayoutData(fd_grpChooseDataTable);
		grpChooseDataTable.setText("  Choose Data Table  ");
		grpChooseDataTable.setBounds(parent.getBounds());

		// Radios and combos are placed by absolute coordinates, because this group has no layout.
		createSelectionButton(grpChooseDataTable);

		// Graph Draw view
		graph = new Canvas(childComp, SWT.BORDER);
		graph.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		graph.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Every repaint, including those caused by redraw after a selection, rebuilds the whole
		// graph from the current dataTable and key fields.
		graph.addPaintListener(new PaintListener()
		{
			@Override
			public void paintControl(PaintEvent e)
			{
				drawDataGraph(e.gc);
			}
		});

		setSelectionListner(parent);

		// Set Parent comp
		childComp.pack();
		// The content is packed before it is handed to the scrolled composite.
		parentComp.setContent(childComp);
		
	}

	private void createSelectionButton(Composite group)
	{

		// Each radio sits 30 pixels below the previous one, and each combo adds 20 more: Frame at
		// y 30, Bonjean at 60 with its combo at 80, Volume at 110, Hydro at 160, KN at 210, LCG at
		// 260, TCG at 290, and VCG at 340 with its combo at 360.
		Button[] radios = new Button[8];
		radioStrs = new String[] { "Frame Table", "Bonjean Table", "Volume Table", "Hydro Table", "KN Table", "Stowage LCG", "Stowage TCG", "Stowage VCG" };

		int diff = 0;
		combos = new Combo[6];
		// comboIndex advances only for radios that have a combo, so radios 1, 2, 3, 4, 6 and 7 map
		// to combos 0 to 5.
		for (int i = 0, comboIndex = 0; i < radios.length; i++)
		{
			radios[i] = new Button(group, SWT.RADIO);
			if (i == 0)
			{
				radios[i].setSelection(true);
			}
			radios[i].setText(radioStrs[i]);
			radios[i].setLocation(20, 30 + i * 30 + diff);
			radios[i].pack();

			if (isHasSubCombo(i))
			{
				// diff grows before the combo is placed, so the combo and every later radio shift
				// down by a further 20 pixels.
				diff += 20;
				combos[comboIndex] = new Combo(group, SWT.NONE);
				// The combo must already be stored in combos, because fillComboBox adds items to
				// combos[comboIndex].
				fillComboBox(comboIndex);
				combos[comboIndex].setLocation(40, 30 + i * 30 + diff);
				combos[comboIndex].setSize(100, 30);
				// Shows the first item; a combo with no items stays blank, and its key stays
				// empty.
				combos[comboIndex].select(0);
				combos[comboIndex].addSelectionListener(new SelectionListener()
				{

					@Override
					public void widgetSelected(SelectionEvent e)
					{
						applyToGraph((Combo) e.getSource());
					}

					@Override
					public void widgetDefaultSelected(SelectionEvent e)
					{
					}
				});
				comboIndex++;
			}
			radios[i].addSelectionListener(new SelectionListener()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					// The table index comes from matching the label against radioStrs, which also
					// supplied the label, so changing the order of radioStrs also changes the TBL_
					// mapping.
					Button btn = (Button) e.getSource();

					for (int j = 0; j < radioStrs.length; j++)
					{
						if (btn.getText().equals(radioStrs[j]))
						{
							dataTable = j;
							break;
						}
					}

					graph.redraw();

					// After the repaint is scheduled, a blank combo for the new table is given its
					// first item.
					setCombo(btn);

				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e)
				{
				}

			});
		}

	}

	@Override
	public void setFocus()
	{
		super.setFocus();
		childComp.setFocus();
	}

	/**
	 * When the chosen table's combo shows no text, its first item is selected. In SWT a call to
	 * select does not send a selection event, so the key field keeps its value, and the draw
	 * method uses its default for an empty key. "Frame Table" and "Stowage LCG" match none of
	 * these checks.
	 */
	protected void setCombo(Button btn)
	{
		String tableName = btn.getText();
		if (tableName.indexOf("Bonjean") >= 0 && combos[0].getText().equals(""))
		{
			combos[0].select(0);
		}

		if (tableName.indexOf("Volume") >= 0 && combos[1].getText().equals(""))
		{
			combos[1].select(0);
		}

		if (tableName.indexOf("Hydro") >= 0 && combos[2].getText().equals(""))
		{
			combos[2].select(0);
		}

		if (tableName.indexOf("KN") >= 0 && combos[3].getText().equals(""))
		{
			combos[3].select(0);
		}

		if (tableName.indexOf("TCG") >= 0 && combos[4].getText().equals(""))
		{
			combos[4].select(0);
		}

		if (tableName.indexOf("VCG") >= 0 && combos[5].getText().equals(""))
		{
			combos[5].select(0);
		}
	}

	/**
	 * Finds the combo's position in combos; if the source is not in the array, i ends at
	 * combos.length and no case runs. Each case stores the combo text as its key and repaints.
	 */
	protected void applyToGraph(Combo source)
	{
		int i = 0;
		for (i = 0; i < combos.length; i++)
		{
			if (source == combos[i])
			{
				break;
			}
		}

		switch (i)
		{
			case 0:
				bonjeanKey = source.getText();
				graph.redraw();
				break;
			case 1:
				tankName = source.getText();
				graph.redraw();
				break;
			case 2:
				hydroKey = source.getText();
				graph.redraw();
				break;
			case 3:
				knKey = source.getText();
				graph.redraw();
				break;
			case 4:
				stwgTcgKey = source.getText();
				graph.redraw();
				break;
			case 5:
				stwgVcgKey = source.getText();
				graph.redraw();
				break;
		}

	}

	/**
	 * Fills combo comboIndex from the vessel in DataManager: map keys for Bonjean (0), Hydro (2)
	 * and KN (3); names of tanks with more than one volume row for Volume (1); and bay numbers for
	 * both stowage combos (4 and 5).
	 */
	private void fillComboBox(int comboIndex)
	{
		Set set = null;
		switch (comboIndex)
		{
			case 0:
				set = DataManager.getMyVessel().getBonjeans().entrySet();
				break;
			case 1:
				// Lists only tanks with at least two volume rows, the same rule drawVolumeData
				// uses when no tank is chosen.
				int size = DataManager.getMyVessel().getTankList().size();
				for (int i = 0; i < size; i++)
				{
					TankInfo tankInfo = DataManager.getMyVessel().getTankList().get(i);
					if (tankInfo.getTankVolume().size() > 1)
					{
						combos[comboIndex].add(tankInfo.getTkName());
					}
				}
				return;
			case 2:
				set = DataManager.getMyVessel().getHydros().entrySet();
				break;
			case 3:
				set = DataManager.getMyVessel().getKnCurves().entrySet();
				break;
			case 4:
			case 5:
				int baySize = DataManager.getMyVessel().getBayList().size();
				for (int i = 0; i < baySize; i++)
				{
					Bay bay = DataManager.getMyVessel().getBayList().get(i);
					combos[comboIndex].add(bay.getBayNo());
				}
				return;
		}

		if (set == null)
			return;

		// Keys are added in the map's iteration order, as toString text.
		Iterator it = set.iterator();
		Map.Entry e;
		Object keyValue = "";

		while (it.hasNext()) {
			e = (Map.Entry) it.next();
			keyValue = e.getKey();
			combos[comboIndex].add(keyValue.toString());
		}

		// Bonjean combo only
		if (comboIndex == 0)
		{
			// Bubble sort by numeric value, so "10.5", "2" and "7" become "2", "7", "10.5", where
			// text order would put "10.5" first. Every key must parse with Float.valueOf, or a
			// NumberFormatException ends this call.
			String[] tempArr = combos[comboIndex].getItems();
			String tempVal = "";
			for (int i = 0; i < tempArr.length - 1; i++)
			{
				for (int j = 0; j < tempArr.length - 1 - i; j++)
				{
					if (Float.valueOf(tempArr[j]) > Float.valueOf(tempArr[j + 1]))
					{
						tempVal = tempArr[j];
						tempArr[j] = tempArr[j + 1];
						tempArr[j + 1] = tempVal;
					}
				}
			}
			// Replaces the items with the sorted copy.
			combos[comboIndex].setItems(tempArr);
		}
	}

	/**
	 * True for the radios that carry a combo: Bonjean, Volume, Hydro, KN, Stowage TCG and Stowage
	 * VCG. Frame (0) and Stowage LCG (5) have none.
	 */
	private boolean isHasSubCombo(int i)
	{
		switch (i)
		{
			case 1:
			case 2:
			case 3:
			case 4:
			case 6:
			case 7:
				return true;
		}

		return false;
	}

	protected void drawDataGraph(GC gc)
	{
		// drawCommon must run first, because it sets xMargin, yMargin, height and width, which
		// every drawer and getPosY read.
		drawCommon(gc);

		switch (dataTable)
		{
			case TBL_FRAME:
				drawFrameData(gc);
				break;
			case TBL_BONJEAN:
				drawBonjeanData(gc, bonjeanKey);
				break;
			case TBL_VOLUME:
				drawVolumeData(gc, tankName);
				break;
			case TBL_HYDRO:
				drawHydoData(gc, hydroKey);
				break;
			case TBL_KN:
				drawKnData(gc, knKey);
				break;
			case TBL_STWG_LCG:
				drawStwgLcgData(gc);
				break;
			case TBL_STWG_TCG:
				drawStwgTcgData(gc, stwgTcgKey);
				break;
			case TBL_STWG_VCG:
				drawStwgVcgData(gc, stwgVcgKey);
				break;
		}

	}

	/**
	 * Plots one bay's tier VCGs as a single line: hold tiers first in blue, then deck tiers in
	 * yellow, with tier numbers along the x-axis.
	 */
	private void drawStwgVcgData(GC gc, String stwgVcgKey)
	{
		// Same bay lookup as drawStwgTcgData: no key, or no matching bay number, leaves index 0.
		int bayIdx = 0;
		if (!stwgVcgKey.equals(""))
		{
			for (int i = 0; i < DataManager.getMyVessel().getBayList().size(); i++)
			{
				Bay bay = DataManager.getMyVessel().getBayList().get(i);
				if (bay.getBayNo().equals(stwgVcgKey))
				{
					bayIdx = i;
					break;
				}
			}
		}

		List deckTiers = DataManager.getMyVessel().getBay(bayIdx).getDeckTierList();
		List holdTiers = DataManager.getMyVessel().getBay(bayIdx).getHoldTierList();

		int deckTierSize = deckTiers.size();
		int holdTierSize = holdTiers.size();

		// all tier's size
		int size = deckTierSize + holdTierSize;

		// tier gradiation (tag's interval)
		int gCount = 1;

		float startY = 0;
		float endY = 0;

		float value = 0;

		getNonZeroStwgTcgIndex(deckTiers);

		// Get maximum
		float maxY = 0;
		// The scale runs from 0 up to the largest deck tier VCG, and hold values are not
		// considered; deck VCGs of 2000 and 2500 give endY 2500.
		for (int i = 0; i < deckTierSize; i++)
		{
			float vcg = Float.valueOf(((Tier) deckTiers.get(i)).getVcg());
			if (vcg > maxY)
			{
				maxY = vcg;
			}
		}
		endY = maxY;

		// next x coordinates gab
		float xDistance = (float) (width - xMargin) / size;

		// The line starts from the axis origin (xMargin, height).
		int preX = xMargin;
		int preY = height;

		for (int i = 0; i < size; i++)
		{
			// x coordinates
			int x = Math.round(xMargin + i * xDistance);
			int y;

			// Points before holdTierSize are hold tiers; later points index the deck list with i -
			// holdTierSize.
			if (i < holdTierSize)
			{
				gc.setForeground(graphColor);
				value = Float.valueOf(((Tier) holdTiers.get(i)).getVcg());
			}
			else
			{
				gc.setForeground(yellowColor);
				value = Float.valueOf(((Tier) deckTiers.get(i - holdTierSize)).getVcg());
			}

			y = height - getPosY(startY, endY, value);

			// At i 0, x rounds to xMargin, so no segment is drawn to the first point. Each later
			// segment takes the colour of the point it ends at, so the joint from the last hold
			// tier to the first deck tier is yellow.
			if (preX == x && i == 0)
			{
				// when first time, do nothing.
			}
			else
			{
				gc.drawLine(preX, preY, x, y);
			}

			preX = x;
			preY = y;

			String tierNo = "";
			String vcg = "";
			// gCount is 1 here, so every tier gets a label.
			if (i % gCount == 0)
			{
				if (i < holdTierSize)
				{
					tierNo = ((Tier) holdTiers.get(i)).getTierNo();

					value = Float.valueOf(((Tier) holdTiers.get(i)).getVcg());
					// Labels show the stored value divided by 100; for example 1250 prints as
					// "12.50".
					vcg = String.format("%4.2f", value / 100);
				}
				else
				{
					tierNo = ((Tier) deckTiers.get(i - holdTierSize)).getTierNo();

					value = Float.valueOf(((Tier) deckTiers.get(i - holdTierSize)).getVcg());
					vcg = String.format("%4.2f", value / 100);
				}

				gc.setForeground(blackColor);
				// The origin gets no tick marks, because both axes already pass through it.
				if (i != 0)
				{
					gc.drawLine(x, height - 3, x, height + 3);
					gc.drawLine(xMargin - 3, y, xMargin + 3, y);
				}
				gc.drawString(tierNo, x - 10, height + 10);
				gc.drawString(vcg, xMargin - 50, y - 7);
			}
		}

		gc.setForeground(blackColor);
		// Axis caption and legend: blue for hold and yellow for deck.
		gc.drawString("Tier Number", width + 10, height - 7);

		gc.setForeground(graphColor);
		gc.setBackground(graphColor);
		gc.fillRectangle(xMargin - 30, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("VCG Hold(m)", xMargin, yMargin - 35);

		gc.setForeground(yellowColor);
		gc.setBackground(yellowColor);
		gc.fillRectangle(xMargin + 110, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("VCG Deck(m)", xMargin + 140, yMargin - 35);
	}

	private void drawStwgTcgData(GC gc, String stwgTcgKey)
	{
		// With no key, or a bay number that matches nothing, the bay at index 0 is drawn, so at
		// least one bay must exist.
		int bayIdx = 0;
		if (!stwgTcgKey.equals(""))
		{
			for (int i = 0; i < DataManager.getMyVessel().getBayList().size(); i++)
			{
				Bay bay = DataManager.getMyVessel().getBayList().get(i);
				if (bay.getBayNo().equals(stwgTcgKey))
				{
					bayIdx = i;
					break;
				}
			}
		}

		List deckRows = DataManager.getMyVessel().getBay(bayIdx).getDeckRowList();
		List holdRows = DataManager.getMyVessel().getBay(bayIdx).getHoldRowList();

		int deckRowSize = deckRows.size();
		// diff centres the hold rows under the deck rows. With 10 deck rows and 8 hold rows, diff
		// is 1, so hold rows fill deck positions 1 to 8, and positions 0 and 9 plot as 0.
		int holdRowSize = holdRows.size();

		// diff length
		int diff = (deckRowSize - holdRowSize) / 2;

		// bay gradiation (tag's interval)
		int gCount = 1;

		float startY = 0;
		float endY = 0;

		float value = 0;

		// Get maximum
		float maxY = DataManager.getMyVessel().getPVesselDTO().getWidth() * 100;
		// The scale runs from 0 to half the vessel width times 100, the same factor the labels
		// divide by; a width of 32 gives endY 1600.
		endY = maxY / 2;

		// next x coordinates gab
		float xDistance = (float) (width - xMargin) / deckRowSize;

		int preX = xMargin;
		int preY = height;
		int preY2 = height;

		for (int i = 0; i < deckRowSize; i++)
		{
			// x coordinates
			int x = Math.round(xMargin + i * xDistance);

			value = Float.valueOf(((Row) deckRows.get(i)).getTcg());
			// The absolute value is used so rows on both sides plot upward from the axis.
			if (value < 0)
			{
				value = -1 * value;
			}
			int y = height - getPosY(startY, endY, value);

			// No segment is drawn to the first deck point, as in the VCG graph.
			if (preX == x && i == 0)
			{
				// when first time, do nothing.
			}
			else
			{
				gc.setForeground(graphColor);
				gc.drawLine(preX, preY, x, y);
			}

			// Deck positions outside the centred hold range get 0, which puts the hold line on the
			// x-axis there.
			if (i >= diff && i - diff < holdRowSize)
			{
				value = Float.valueOf(((Row) holdRows.get(i - diff)).getTcg());
				if (value < 0)
				{
					value = -1 * value;
				}
			}
			else
			{
				value = 0;
			}

			int y2 = 0;

			y2 = height - getPosY(startY, endY, value);

			gc.setForeground(yellowColor);
			// The hold line is drawn from i 0 onward, so its first segment starts at the origin.
			gc.drawLine(preX, preY2, x, y2);

			preY2 = y2;

			preX = x;
			preY = y;

			String rowNo = "";
			String tcg = "";
			if (i % gCount == 0)
			{
				rowNo = ((Row) deckRows.get(i)).getRowNo();

				value = Float.valueOf(((Row) deckRows.get(i)).getTcg());
				tcg = String.format("%4.2f", value / 100);

				gc.setForeground(blackColor);
				if (i != 0)
				{
					gc.drawLine(x, height - 3, x, height + 3);
					gc.drawLine(xMargin - 3, y, xMargin + 3, y);
				}
				gc.drawString(rowNo, x - 10, height + 10);
				// Only rows with a positive raw TCG get a y-axis label; rows at zero or below get
				// only their row number.
				if (value > 0)
				{
					gc.drawString(tcg, xMargin - 50, y - 7);
				}
			}

		}

		gc.setForeground(blackColor);
		gc.drawString("Row Number", width + 10, height - 7);

		gc.setForeground(graphColor);
		gc.setBackground(graphColor);
		gc.fillRectangle(xMargin - 30, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		// Legend: blue for deck and yellow for hold.
		gc.drawString("TCG Deck(m)", xMargin, yMargin - 35);

		gc.setForeground(yellowColor);
		gc.setBackground(yellowColor);
		gc.fillRectangle(xMargin + 110, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("TCG Hold(m)", xMargin + 140, yMargin - 35);

	}

	/**
	 * Draws deck LCG (blue) and hold LCG (yellow) for each bay, each scaled between its own first
	 * and last bay values. The bay list must not be empty.
	 */
	private void drawStwgLcgData(GC gc)
	{
		ArrayList<Bay> bays = DataManager.getMyVessel().getBayList();

		int size = DataManager.getMyVessel().getBayList().size();

		// bay gradiation (tag's interval)
		int gCount = getGradationCount(size);

		float startY = 0;
		float endY = 0;

		float startY2 = 0;
		float endY2 = 0;

		float value = 0;
		float value2 = 0;

		// Get minimum & maximum
		startY = Float.valueOf(bays.get(0).getLcgDeck());
		endY = Float.valueOf(bays.get(size - 1).getLcgDeck());

		// The hold scale is set separately from the deck scale, so the two curves are not drawn to
		// a common height.
		startY2 = Float.valueOf(bays.get(0).getLcgHold());
		endY2 = Float.valueOf(bays.get(size - 1).getLcgHold());

		//Consideration for data [] such as 0, 0, 0, 0 ...] on deck side
		if(endY == 0){
			endY = endY2;
		}
		
		//Consideration for data [] such as 0, 0, 0, 0 ...] on hold side
		if(endY2 == 0){
			endY2 = endY;
		}
		// next x coordinates gab
		float xDistance = (float) (width - xMargin) / size;

		// Both lines start at the origin, so their first segments run from (xMargin, height) to
		// bay 0.
		int preX = xMargin;
		int preY = height;
		int preY2 = height;

		for (int i = 0; i < size; i++)
		{
			// x coordinates
			int x = Math.round(xMargin + i * xDistance);

			value = Float.valueOf(bays.get(i).getLcgDeck());
			value2 = Float.valueOf(bays.get(i).getLcgHold());
			
			//use the deck value for a zero value on hold side at the last bay
			if(i==size-1 && value2 == 0){
				value2 = value;
			}
			
			// With startY -80, endY 120, value 20 and a plot height of 300, getPosY gives
			// round(300*100/200) = 150.
			int y = height - getPosY(startY, endY, value);
			int y2 = height - getPosY(startY2, endY2, value2);

				gc.setForeground(graphColor);
				gc.drawLine(preX, preY, x, y);

				gc.setForeground(yellowColor);
				gc.drawLine(preX, preY2, x, y2);

			preX = x;
			preY = y;

			preY2 = y2;

			String bayNo = "";
			String lcg = "";
			// Labels appear every gCount bays; the y label is the raw deck LCG text.
			if (i % gCount == 0)
			{
				bayNo = bays.get(i).getBayNo();

				lcg = bays.get(i).getLcgDeck();

				gc.setForeground(blackColor);
				if (i != 0)
				{
					gc.drawLine(x, height - 3, x, height + 3);
					gc.drawLine(xMargin - 3, y, xMargin + 3, y);
				}
				gc.drawString(bayNo, x - 10, height + 10);
				gc.drawString(lcg, xMargin - 50, y - 7);
			}
		}

		gc.setForeground(blackColor);
		gc.drawString("Bay Number", width + 10, height - 7);

		gc.setForeground(graphColor);
		gc.setBackground(graphColor);
		gc.fillRectangle(xMargin - 30, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		// Legend for the two curves: blue deck and yellow hold.
		gc.drawString("LCG Deck(㎥)", xMargin, yMargin - 35);

		gc.setForeground(yellowColor);
		gc.setBackground(yellowColor);
		gc.fillRectangle(xMargin + 110, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("LCG Hold(m)", xMargin + 140, yMargin - 35);
	}

	/**
	 * 
	 * Count the trailing zero LCG values on the bay list
	 * 
	 * @param bays
	 * @param isDeck
	 *            distinguish for deck or hold
	 * @return number of trailing zero values
	 */
	private int getNonZeroStwgLcgIndex(ArrayList<Bay> bays, boolean isDeck)
	{
		float value = 0;
		int nonZeroIndex = 0;
		// Walks back from the last bay and stops at the first nonzero value: deck LCGs 5, 3, 0, 0
		// give 2, all zeros give the list size, and an empty list gives 0.
		for (int i = bays.size() - 1; i >= 0; i--)
		{
			if (isDeck)
			{
				value = Float.valueOf(bays.get(i).getLcgDeck());
			}
			else
			{
				value = Float.valueOf(bays.get(i).getLcgHold());
			}
			if (value == 0)
			{
				nonZeroIndex++;
			}
			else
			{
				break;
			}
		}
		return nonZeroIndex;
	}

	/**
	 * Count the trailing zero values on the KN List
	 * @param kn
	 * @param angle
	 * @return number of trailing zero values
	 */
	private int getNonZeroKnIndex(ArrayList<KnCurve> kn, int angle)
	{
		float value = 0;
		int nonZeroIndex = 0;
		for (int i = kn.size() - 1; i >= 0; i--)
		{
			// Each knList element must be a Float, and each list must reach index angle.
			value = (Float) kn.get(i).getKnList().get(angle);
			if (value == 0)
			{
				nonZeroIndex++;
			}
			else
			{
				break;
			}
		}
		return nonZeroIndex;
	}
	
	
	/**
	 * 
	 * Count the trailing zero VCG values on the tier list
	 * 
	 * @param tcgs
	 * @return number of trailing zero values
	 */
	private int getNonZeroStwgTcgIndex(List tcgs)
	{
		float value = 0;
		int nonZeroIndex = 0;
		int size = tcgs.size();
		// Walks back from the last tier and stops at the first nonzero VCG; VCGs 1200, 0, 0 give
		// 2.
		for (int i = size - 1; i >= 0; i--)
		{
			value = Float.valueOf(((Tier) tcgs.get(i)).getVcg());
			if (value == 0)
			{
				nonZeroIndex++;
			}
			else
			{
				break;
			}
		}
		return nonZeroIndex;
	}
	/**
	 * KN Curve Graph
	 * 
	 * @param gc
	 * @param knKey
	 */
	private void drawKnData(GC gc, String knKey)
	{
		// get all of KN curve data
		Set set = DataManager.getMyVessel().getKnCurves().entrySet();
		set.iterator();
		// An empty key asks the vessel for KN curves under key 0; any other key text must parse as
		// a float.
		float keyValue = (knKey.equals("")) ? 0 : Float.valueOf(knKey);

		// The list needs at least one row, because its first and last rows set the basis scale.
		ArrayList<KnCurve> kn = DataManager.getMyVessel().getKnCurves(keyValue);

		int size = kn.size();

		// row gradiation (tag's interval)
		int gCount = getGradationCount(size);

		float startY = 0;
		float endY = 0;

		float startY2 = 0;
		float endY2 = 0;

		float startY3 = 0;
		float endY3 = 0;

		float startY4 = 0;
		float endY4 = 0;

		float startY5 = 0;
		float endY5 = 0;

		float startY6 = 0;
		float endY6 = 0;

		float startY7 = 0;
		float endY7 = 0;

		float startY8 = 0;
		float endY8 = 0;

		// Basis Value : Displacement or Draft
		float startY9 = 0;
		float endY9 = 0;

		// Get minimum & maximum
		startY9 = kn.get(0).getBasisValue();
		endY9 = kn.get(size - 1).getBasisValue();

		// All eight KN curves share one scale from 0 to the vessel depth, so their heights compare
		// directly. The basis value, draft or displacement, uses its own range from first row to
		// last.
		endY = DataManager.getMyVessel().getPVesselDTO().getDepth();

		endY2 = DataManager.getMyVessel().getPVesselDTO().getDepth();

		endY3 = DataManager.getMyVessel().getPVesselDTO().getDepth();

		endY4 = DataManager.getMyVessel().getPVesselDTO().getDepth();

		endY5 = DataManager.getMyVessel().getPVesselDTO().getDepth();

		endY6 = DataManager.getMyVessel().getPVesselDTO().getDepth();

		endY7 = DataManager.getMyVessel().getPVesselDTO().getDepth();

		endY8 = DataManager.getMyVessel().getPVesselDTO().getDepth();

		// next x coordinates gap
		float xDistance = (float) (width - xMargin) / size;

		// Every curve starts at the origin (xMargin, height).
		int preX = xMargin;

		int preY = height;
		int preY2 = height;
		int preY3 = height;
		int preY4 = height;
		int preY5 = height;
		int preY6 = height;
		int preY7 = height;
		int preY8 = height;
		int preY9 = height;

		for (int i = 0; i < size; i++)
		{
			gc.setForeground(graphColor);

			// x coordinates
			int x = Math.round(xMargin + i * xDistance);

			// KN values for 5,10,20,30,40,50,60,70deg
			int y = height - getPosY(startY, endY, (Float) kn.get(i).getKnList().get(0));
			// knList positions 0 to 7 hold the 5, 10, 20, 30, 40, 50, 60 and 70 degree values,
			// matching the legend order.
			int y2 = height - getPosY(startY2, endY2, (Float) kn.get(i).getKnList().get(1));
			int y3 = height - getPosY(startY3, endY3, (Float) kn.get(i).getKnList().get(2));
			int y4 = height - getPosY(startY4, endY4, (Float) kn.get(i).getKnList().get(3));
			int y5 = height - getPosY(startY5, endY5, (Float) kn.get(i).getKnList().get(4));
			int y6 = height - getPosY(startY6, endY6, (Float) kn.get(i).getKnList().get(5));
			int y7 = height - getPosY(startY7, endY7, (Float) kn.get(i).getKnList().get(6));
			int y8 = height - getPosY(startY8, endY8, (Float) kn.get(i).getKnList().get(7));
			int y9 = height - getPosY(startY9, endY9, kn.get(i).getBasisValue());

			gc.drawLine(preX, preY, x, y);

			gc.setForeground(yellowColor);
			gc.drawLine(preX, preY2, x, y2);

			gc.setForeground(pinkColor);
			gc.drawLine(preX, preY3, x, y3);

			gc.setForeground(greenColor);
			gc.drawLine(preX, preY4, x, y4);

			gc.setForeground(oliveColor);
			gc.drawLine(preX, preY5, x, y5);

			gc.setForeground(grayColor);
			gc.drawLine(preX, preY6, x, y6);

			gc.setForeground(purpleColor);
			gc.drawLine(preX, preY7, x, y7);

			gc.setForeground(redColor);
			gc.drawLine(preX, preY8, x, y8);

			gc.setForeground(green2Color);
			gc.drawLine(preX, preY9, x, y9);

			preX = x;

			preY = y;
			preY2 = y2;
			preY3 = y3;
			preY4 = y4;
			preY5 = y5;
			preY6 = y6;
			preY7 = y7;
			preY8 = y8;
			preY9 = y9;

			String nothing = "";
			String disp = "";

			// gradient value print
			if (i % gCount == 0)
			{
				nothing = i + "";
				// The basis value is formatted to two decimals and left-padded to 9 characters;
				// 1234.5 becomes "1234.50" and then "  1234.50". It is placed at the height of the
				// 5-degree point, because y belongs to that curve.
				disp = String.format("%7.2f", kn.get(i).getBasisValue());

				int len = disp.length();
				if (len < 9)
				{
					for (int j = 0; j < 9 - len; j++)
					{
						disp = " " + disp;
					}
				}

				gc.setForeground(blackColor);
				if (i != 0)
				{
					gc.drawLine(x, height - 3, x, height + 3);
					gc.drawLine(xMargin - 3, y, xMargin + 3, y);
				}

				gc.drawString(nothing, x - 10, height + 10);
				gc.drawString(disp, xMargin - 70, y - 7);
			}

		}

		gc.setForeground(blackColor);
		gc.drawString("Row Number", width + 10, height - 7);

		gc.setForeground(green2Color);
		gc.setBackground(green2Color);
		gc.fillRectangle(xMargin - 30, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		// The basis legend reads Draft or Displacement according to the TableBasis flag.
		if (TableBasis.getInstance().isUseDraftInKN())
		{
			gc.drawString("Draft(m)", xMargin, yMargin - 35);
		}
		else
		{
			gc.drawString("Displacement(㎥)", xMargin, yMargin - 35);
		}

		gc.setForeground(graphColor);
		gc.setBackground(graphColor);
		gc.fillRectangle(xMargin + 110, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("5", xMargin + 140, yMargin - 35);

		gc.setForeground(yellowColor);
		gc.setBackground(yellowColor);
		gc.fillRectangle(xMargin + 170, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("10", xMargin + 200, yMargin - 35);

		gc.setForeground(pinkColor);
		gc.setBackground(pinkColor);
		gc.fillRectangle(xMargin + 230, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("20", xMargin + 260, yMargin - 35);

		gc.setForeground(greenColor);
		gc.setBackground(greenColor);
		gc.fillRectangle(xMargin + 290, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("30", xMargin + 320, yMargin - 35);

		gc.setForeground(oliveColor);
		gc.setBackground(oliveColor);
		gc.fillRectangle(xMargin + 350, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("40", xMargin + 380, yMargin - 35);

		gc.setForeground(grayColor);
		gc.setBackground(grayColor);
		gc.fillRectangle(xMargin + 410, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("50", xMargin + 440, yMargin - 35);

		gc.setForeground(purpleColor);
		gc.setBackground(purpleColor);
		gc.fillRectangle(xMargin + 470, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("60", xMargin + 500, yMargin - 35);

		gc.setForeground(redColor);
		gc.setBackground(redColor);
		gc.fillRectangle(xMargin + 530, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("70", xMargin + 560, yMargin - 35);

	}

	/**
	 * Hydrostatic Cure Graph
	 * 
	 * @param gc
	 * @param hydroKey
	 */
	private void drawHydoData(GC gc, String hydroKey)
	{
		// get all of hydrostatic data
		Set set = DataManager.getMyVessel().getHydros().entrySet();
		set.iterator();
		// Same key rule as the KN graph: an empty key means 0, and any other key must parse as a
		// float.
		float keyValue = (hydroKey.equals("")) ? 0 : Float.valueOf(hydroKey);

		ArrayList<Hydrostatic> hydro = DataManager.getMyVessel().getHydros(keyValue);

		int size = hydro.size();

		// row gradiation (tag's interval)
		int gCount = getGradationCount(size);

		float startY = 0;
		float endY = 0;

		float startY2 = 0;
		float endY2 = 0;

		float startY3 = 0;
		float endY3 = 0;

		float startY4 = 0;
		float endY4 = 0;

		float startY5 = 0;
		float endY5 = 0;

		float startY6 = 0;
		float endY6 = 0;

		float startY7 = 0;
		float endY7 = 0;

		// Get minimum & maximum
		startY = hydro.get(0).getDisplacement();
		// Each of the seven curves is scaled between its own first and last rows, so a steadily
		// rising curve runs from the x-axis at row 0 to yMargin at the last row.
		endY = hydro.get(size - 1).getDisplacement();

		startY2 = hydro.get(0).getDraft();
		endY2 = hydro.get(size - 1).getDraft();

		startY3 = hydro.get(0).getMtc();
		endY3 = hydro.get(size - 1).getMtc();

		startY4 = hydro.get(0).getLcb();
		endY4 = hydro.get(size - 1).getLcb();

		startY5 = hydro.get(0).getLcf();
		endY5 = hydro.get(size - 1).getLcf();

		startY6 = hydro.get(0).getKmt();
		endY6 = hydro.get(size - 1).getKmt();

		startY7 = hydro.get(0).getTpc();
		endY7 = hydro.get(size - 1).getTpc();

		// next x coordinates gap
		float xDistance = (float) (width - xMargin) / size;

		int preX = xMargin;

		int preY = height;
		int preY2 = height;
		int preY3 = height;
		int preY4 = height;
		int preY5 = height;
		int preY6 = height;
		int preY7 = height;

		for (int i = 0; i < size; i++)
		{
			gc.setForeground(graphColor);

			// x coordinates
			int x = Math.round(xMargin + i * xDistance);

			int y = height - getPosY(startY, endY, hydro.get(i).getDisplacement());
			int y2 = height - getPosY(startY2, endY2, hydro.get(i).getDraft());
			int y3 = height - getPosY(startY3, endY3, hydro.get(i).getMtc());
			int y4 = height - getPosY(startY4, endY4, hydro.get(i).getLcb());
			int y5 = height - getPosY(startY5, endY5, hydro.get(i).getLcf());
			int y6 = height - getPosY(startY6, endY6, hydro.get(i).getKmt());
			int y7 = height - getPosY(startY7, endY7, hydro.get(i).getTpc());

			gc.drawLine(preX, preY, x, y);

			gc.setForeground(yellowColor);
			gc.drawLine(preX, preY2, x, y2);

			gc.setForeground(pinkColor);
			gc.drawLine(preX, preY3, x, y3);

			gc.setForeground(greenColor);
			gc.drawLine(preX, preY4, x, y4);

			gc.setForeground(oliveColor);
			gc.drawLine(preX, preY5, x, y5);

			gc.setForeground(grayColor);
			gc.drawLine(preX, preY6, x, y6);

			gc.setForeground(purpleColor);
			gc.drawLine(preX, preY7, x, y7);

			preX = x;

			preY = y;
			preY2 = y2;
			preY3 = y3;
			preY4 = y4;
			preY5 = y5;
			preY6 = y6;
			preY7 = y7;

			String nothing = "";
			String disp = "";

			// gradient value print
			if (i % gCount == 0)
			{
				nothing = i + "";
				// Y labels show displacement, formatted and padded to 9 characters as in the KN
				// graph.
				disp = String.format("%7.2f", hydro.get(i).getDisplacement());

				int len = disp.length();
				if (len < 9)
				{
					for (int j = 0; j < 9 - len; j++)
					{
						disp = " " + disp;
					}
				}

				gc.setForeground(blackColor);
				if (i != 0)
				{
					gc.drawLine(x, height - 3, x, height + 3);
					gc.drawLine(xMargin - 3, y, xMargin + 3, y);
				}

				gc.drawString(nothing, x - 10, height + 10);
				gc.drawString(disp, xMargin - 70, y - 7);
			}

		}

		gc.setForeground(blackColor);
		gc.drawString("Row Number", width + 10, height - 7);

		gc.setForeground(graphColor);
		gc.setBackground(graphColor);
		gc.fillRectangle(xMargin - 30, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("Displacement(㎥)", xMargin, yMargin - 35);

		gc.setForeground(yellowColor);
		gc.setBackground(yellowColor);
		gc.fillRectangle(xMargin + 110, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("Draft(m)", xMargin + 140, yMargin - 35);

		gc.setForeground(pinkColor);
		gc.setBackground(pinkColor);
		gc.fillRectangle(xMargin + 200, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("MTC(ton/cm)", xMargin + 230, yMargin - 35);

		gc.setForeground(greenColor);
		gc.setBackground(greenColor);
		gc.fillRectangle(xMargin + 310, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("LCB(m)", xMargin + 340, yMargin - 35);

		gc.setForeground(oliveColor);
		gc.setBackground(oliveColor);
		gc.fillRectangle(xMargin + 390, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("LCF(m)", xMargin + 420, yMargin - 35);

		gc.setForeground(grayColor);
		gc.setBackground(grayColor);
		gc.fillRectangle(xMargin + 470, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("KMT(m)", xMargin + 500, yMargin - 35);

		gc.setForeground(purpleColor);
		gc.setBackground(purpleColor);
		gc.fillRectangle(xMargin + 550, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("TPC(ton/cm)", xMargin + 580, yMargin - 35);

	}

	/**
	 * Volume Table's tank volume data graph
	 * 
	 * @param gc
	 * @param tankName
	 */
	private void drawVolumeData(GC gc, String tankName)
	{
		// get tank info data
		ArrayList<TankInfo> tankLists = DataManager.getMyVessel().getTankList();

		String keyValue = "";

		// without a selected tank, the first tank offered in the combo is drawn
		if (tankName.equals(""))
		{
			// With no tank name, the first tank with more than one volume row is used; if there is
			// none, nothing is drawn.
			for (TankInfo tank : tankLists)
			{
				if (tank.getTankVolume().size() > 1)
				{
					keyValue = tank.getTkName();
					break;
				}
			}
			if (keyValue.equals(""))
			{
				return;
			}
		}
		else
		{
			keyValue = tankName;
		}

		// get all of tank data from keyvalue
		ArrayList<TankVolume> volumeTable = null;
		TankInfo tank = null;
		// Finds the tank by name; tank keeps the match for the LCG range below.
		for (int i = 0; i < tankLists.size(); i++)
		{
			tank = tankLists.get(i);
			if (keyValue.equals(tank.getTkName()))
			{
				volumeTable = tank.getTankVolume();
				break;
			}
		}

		int size = volumeTable.size();

		// row gradiation (tag's interval)
		int gCount = getGradationCount(size);

		float startY = 0;
		float endY = 0;

		float startY2 = 0;
		float endY2 = 0;

		float startY3 = 0;
		float endY3 = 0;

		float startY4 = 0;
		float endY4 = 0;

		float startY5 = 0;
		float endY5 = 0;

		startY = volumeTable.get(0).getVolumn();
		endY = volumeTable.get(size - 1).getVolumn();

		// LCG is scaled between the tank's aft and forward distances rather than its first and
		// last rows; with aft 10 and fwd 30, a TLCG of 20 sits halfway up.
		startY2 = tank.getAftDist();
		endY2 = tank.getFwdDist();

		startY3 = volumeTable.get(0).getTVCG();
		endY3 = volumeTable.get(size - 1).getTVCG();

		startY4 = volumeTable.get(0).getTTCG();
		endY4 = volumeTable.get(size - 1).getTTCG();

		startY5 = volumeTable.get(0).getLevel();
		endY5 = volumeTable.get(size - 1).getLevel();

		// next x coordinates gap
		float xDistance = (float) (width - xMargin) / size;

		int preX = xMargin;

		int preY = height;
		int preY2 = height;
		int preY3 = height;
		int preY4 = height;
		int preY5 = height;

		for (int i = 0; i < size; i++)
		{
			gc.setForeground(graphColor);

			// x coordinates
			int x = Math.round(xMargin + i * xDistance);

			int y = height - getPosY(startY, endY, volumeTable.get(i).getVolumn());
			int y2 = height - getPosY(startY2, endY2, volumeTable.get(i).getTLCG());
			int y3 = height - getPosY(startY3, endY3, volumeTable.get(i).getTVCG());
			int y4 = height - getPosY(startY4, endY4, volumeTable.get(i).getTTCG());
			int y5 = height - getPosY(startY5, endY5, volumeTable.get(i).getLevel());

			gc.drawLine(preX, preY, x, y);

			// The LCG curve skips the segment to its first point, while the other curves start
			// from the origin.
			if (preX == x && i == 0)
			{
				// when first time, do nothing.
			}
			else
			{
				gc.setForeground(yellowColor);
				gc.drawLine(preX, preY2, x, y2);
			}

			gc.setForeground(pinkColor);
			gc.drawLine(preX, preY3, x, y3);

			gc.setForeground(greenColor);
			gc.drawLine(preX, preY4, x, y4);

			gc.setForeground(oliveColor);
			gc.drawLine(preX, preY5, x, y5);

			preX = x;

			preY = y;
			preY2 = y2;
			preY3 = y3;
			preY4 = y4;
			preY5 = y5;

			String rowNo = "";
			String volume = "";

			// gradient value print
			if (i % gCount == 0)
			{
				rowNo = i + "";
				// Volume labels use "%4.2f" left-padded to 6 characters; 5.5 becomes "5.50" and
				// then "  5.50".
				volume = String.format("%4.2f", volumeTable.get(i).getVolumn());

				int len = volume.length();
				if (len < 6)
				{
					for (int j = 0; j < 6 - len; j++)
					{
						volume = " " + volume;
					}
				}

				gc.setForeground(blackColor);
				if (i != 0)
				{
					gc.drawLine(x, height - 3, x, height + 3);
					gc.drawLine(xMargin - 3, y, xMargin + 3, y);
				}

				gc.drawString(rowNo, x - 10, height + 10);
				gc.drawString(volume, xMargin - 50, y - 7);
			}

		}

		gc.setForeground(blackColor);
		gc.drawString("Row Number", width + 10, height - 7);

		gc.setForeground(graphColor);
		gc.setBackground(graphColor);
		gc.fillRectangle(xMargin - 30, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("Volume(㎥)", xMargin, yMargin - 35);

		gc.setForeground(yellowColor);
		gc.setBackground(yellowColor);
		gc.fillRectangle(xMargin + 80, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("LCG(m)", xMargin + 110, yMargin - 35);

		gc.setForeground(pinkColor);
		gc.setBackground(pinkColor);
		gc.fillRectangle(xMargin + 160, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("VCG(m)", xMargin + 190, yMargin - 35);

		gc.setForeground(greenColor);
		gc.setBackground(greenColor);
		gc.fillRectangle(xMargin + 240, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("TCG(m)", xMargin + 270, yMargin - 35);

		gc.setForeground(oliveColor);
		gc.setBackground(oliveColor);
		gc.fillRectangle(xMargin + 320, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("Level(m)", xMargin + 350, yMargin - 35);

	}

	/**
	 * Bonjean's draft & area data graph
	 * 
	 * @param gc
	 * @param key
	 */
	private void drawBonjeanData(GC gc, String key)
	{
		// get all of bonjean data from bonjean list
		Set set = DataManager.getMyVessel().getBonjeans().entrySet();
		// The default key is the first key in the map's iteration order, cast to String, and a
		// non-empty key replaces it. With an empty map nothing is drawn, even when a key is given.
		Iterator it = set.iterator();
		String keyValue = "";
		if (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			keyValue = (String) e.getKey();
			if (!key.equals(""))
			{
				keyValue = key;
			}
		}

		if (!keyValue.equals(""))
		{
			drawEachBonjean(gc, keyValue);
		}
	}

	/**
	 * 
	 * @param size
	 *            : grid item's count
	 * @return interval of the gradation tags
	 */
	private int getGradationCount(int size)
	{
		// Integer arithmetic truncates 11*(size-20)/156 before adding 4: 20 rows give 4, 200 rows
		// give 1980/156 = 12 and then 16, and 1 row gives -209/156 = -1 and then 3. The result is
		// at least 3 for any size of 0 or more, so i % gCount never divides by zero.
		return Math.round(((11 * (size - 20)) / (180 - 24)) + 4);
	}
	
	/**
	 * 1 bonjean draft & area data draw
	 * 
	 * @param gc
	 * @param keyValue
	 */
	private void drawEachBonjean(GC gc, String keyValue)
	{
		// get all of bonjean data from bonjean list
		ArrayList<Bonjean> bonjean = DataManager.getMyVessel().getBonjeans(keyValue);

		// Area (blue) and draft (yellow) are each scaled to their own range from first row to
		// last; the list needs at least one row.
		int size = bonjean.size();

		// row gradiation (tag's interval)
		int gCount = getGradationCount(size);

		float startY = 0;
		float endY = 0;

		float startY2 = 0;
		float endY2 = 0;

		float value = 0;
		float value2 = 0;

		// Get minimum & maximum
		startY = bonjean.get(0).getArea();
		startY2 = bonjean.get(0).getDraft();

		endY = bonjean.get(size - 1).getArea();
		endY2 = bonjean.get(size - 1).getDraft();

		// next x coordinates gap
		float xDistance = (float) (width - xMargin) / size;

		int preX = xMargin;
		int preY = height;
		int preY2 = height;

		for (int i = 0; i < size; i++)
		{
			gc.setForeground(graphColor);

			// x coordinates
			int x = Math.round(xMargin + i * xDistance);

			value = bonjean.get(i).getArea();
			value2 = bonjean.get(i).getDraft();

			int y = height - getPosY(startY, endY, value);
			int y2 = height - getPosY(startY2, endY2, value2);
			gc.drawLine(preX, preY, x, y);

			gc.setForeground(yellowColor);
			gc.drawLine(preX, preY2, x, y2);

			preX = x;
			preY = y;

			preY2 = y2;

			String rowNo = "";
			String area = "";

			// gradient value print
			if (i % gCount == 0)
			{
				rowNo = i + "";
				// Area labels use "%5.2f" left-padded to 8 characters; 12.5 becomes "12.50" and
				// then "   12.50".
				area = String.format("%5.2f", bonjean.get(i).getArea());

				int len = area.length();
				if (len < 8)
				{
					for (int j = 0; j < 8 - len; j++)
					{
						area = " " + area;
					}
				}

				gc.setForeground(blackColor);
				if (i != 0)
				{
					gc.drawLine(x, height - 3, x, height + 3);
					gc.drawLine(xMargin - 3, y, xMargin + 3, y);
				}

				gc.drawString(rowNo, x - 10, height + 10);
				gc.drawString(area, xMargin - 50, y - 7);
			}

		}

		gc.setForeground(blackColor);
		gc.drawString("Row Number", width + 10, height - 7);

		gc.setForeground(yellowColor);
		gc.setBackground(yellowColor);
		gc.fillRectangle(xMargin - 30, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("Draft(m)", xMargin, yMargin - 35);

		gc.setForeground(graphColor);
		gc.setBackground(graphColor);
		gc.fillRectangle(xMargin + 110, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("Area(㎡)", xMargin + 140, yMargin - 35);

	}

	/**
	 * 
	 * Basic graph definition & rectangle draw
	 * 
	 * @param gc
	 */
	private void drawCommon(GC gc)
	{
		gc.setForeground(blackColor);

		// y axis
		xMargin = 100;
		yMargin = 100;

		int x = xMargin;
		int y = yMargin;
		// height is the canvas height minus 100; a 500-pixel canvas gives 400, and the y-axis runs
		// from y 100 down to it.
		height = graph.getSize().y - yMargin; // 행
		gc.drawLine(x, y, x, height);

		// x axis
		x = xMargin;
		y = graph.getSize().y - yMargin;
		// width is the canvas width minus 100, and the x-axis runs from xMargin to it along y =
		// height.
		width = graph.getSize().x - xMargin; // 열
		gc.drawLine(x, y, width, y);

	}

	/**
	 * Frame Table's frame data graph
	 * 
	 * @param gc
	 */
	private void drawFrameData(GC gc)
	{
		ArrayList<Frame> frames = DataManager.getMyVessel().getFrameList();

		int size = frames.size();
		int gCount = getGradationCount(size);

		// An empty list returns here with only drawCommon's axes drawn, before the first and last
		// rows are read.
		if (frames.size() == 0)
		{
			return;
		}

		float startY = 0;
		float endY = 0;

		// The frame distance scale runs from the first frame to the last.
		startY = frames.get(0).getDistance();
		endY = frames.get(size - 1).getDistance();

		// next x coordinates gab
		float xDistance = (float) (width - xMargin) / size;

		// The curve starts at the origin, so the first segment rises from (xMargin, height) to
		// frame 0.
		int preX = xMargin;
		int preY = height;

		for (int i = 0; i < size; i++)
		{
			gc.setForeground(graphColor);

			// x & y coordinates
			int x = Math.round(xMargin + i * xDistance);
			int y = height - getPosY(startY, endY, frames.get(i).getDistance());

			gc.drawLine(preX, preY, x, y);

			preX = x;
			preY = y;

			String frmNo = "";
			String frmDis = "";

			// gradient value print
			if (i % gCount == 0)
			{
				frmNo = frames.get(i).getFrameNo();
				frmDis = String.format("%4.2f", frames.get(i).getDistance());

				int len = frmDis.length();
				if (len < 6)
				{
					for (int j = 0; j < 6 - len; j++)
					{
						frmDis = " " + frmDis;
					}
				}

				// Keeps only the text before the last '.', so "12.0" is labelled "12"; a frame
				// number without '.' is kept whole.
				frmNo = StringUtils.substringBeforeLast(frmNo, ".");

				gc.setForeground(blackColor);
				if (i != 0)
				{
					gc.drawLine(x, height - 3, x, height + 3);
					gc.drawLine(xMargin - 3, y, xMargin + 3, y);
				}

				gc.drawString(frmNo, x - 10, height + 10);
				gc.drawString(frmDis, xMargin - 50, y - 7);
			}

		}
		gc.setForeground(graphColor);
		gc.setBackground(graphColor);
		gc.fillRectangle(xMargin - 30, yMargin - 35, 20, 15);
		gc.setBackground(whiteColor);
		gc.drawString("Distance(m)", xMargin, yMargin - 35);

		gc.setForeground(blackColor);
		gc.drawString("Frame No", width + 10, height - 7);

	}

	/**
	 * 
	 * @param startY
	 *            : start y value
	 * @param endY
	 *            : end y value
	 * @param currentY
	 *            : current y value
	 * @return y position from start position
	 */
	private int getPosY(float startY, float endY, float currentY)
	{
		// Maps currentY linearly so that startY gives 0 and endY gives height - yMargin. Callers
		// subtract the result from height, so startY lands on the x-axis and endY at yMargin, the
		// top of the y-axis. With height 400, start 0, end 150 and value 75, it returns
		// round(300*75/150) = 150, drawn at y 250.
		float diff = endY - startY;
		float yHeight = height - yMargin;

		float curDiff = currentY - startY;

		// Values outside the start to end range land below the x-axis or above yMargin.
		return Math.round((yHeight * curDiff) / diff);
	}

	/**
	 * Hatch selection has no effect on this view.
	 */
	@Override
	public void selectHatch(int iHatch)
	{

	}

	@Override
	public void closeAction()
	{

	}

	@Override
	public void clearAction()
	{

	}

	/**
	 * This view stores nothing, so save reports false.
	 */
	@Override
	public boolean saveAction()
	{
		return false;
	}

	@Override
	public void printAction()
	{

	}

	@Override
	public void CSVAction()
	{

	}

	@Override
	public void CSVImportAction()
	{

	}

	@Override
	public void excelAction()
	{

	}

	@Override
	public void excelImportAction()
	{

	}

	/**
	 * No logic check is done here, and false is returned.
	 */
	@Override
	public boolean logicCheckAction()
	{
		return false;
	}

	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel)
	{

	}

	@Override
	public void setErrorItem(ErrorMessageModel model)
	{

	}

}
