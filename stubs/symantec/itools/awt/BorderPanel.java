/*
 * Replacement of the third-party panel symantec.itools.awt.BorderPanel (not served by any
 * registry): a Panel that draws an etched border, with an optional label, and keeps its
 * components inside it.
 */
package symantec.itools.awt;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;

public class BorderPanel extends Panel
{
	private String m_label;

	public BorderPanel()
	{
		this("", 0, 0);
	}

	/** @param style border style; only the etched border (0) is drawn */
	public BorderPanel(int style)
	{
		this("", style, 0);
	}

	/**
	 * @param label text in the top line of the border
	 * @param style border style; only the etched border (0) is drawn
	 * @param alignment label alignment; the label is drawn on the left
	 */
	public BorderPanel(String label, int style, int alignment)
	{
		m_label = label;
	}

	public Insets getInsets()
	{
		return new Insets(12, 8, 8, 8);
	}

	public void paint(Graphics g)
	{
		int w = getWidth(), h = getHeight();
		g.setColor(SystemColor.controlShadow);
		g.drawRect(2, 5, w - 6, h - 8);
		g.setColor(SystemColor.controlLtHighlight);
		g.drawRect(3, 6, w - 6, h - 8);
		if (m_label != null && m_label.length() > 0)
		{
			g.setColor(getBackground());
			g.fillRect(8, 0, g.getFontMetrics().stringWidth(m_label) + 4, 12);
			g.setColor(SystemColor.controlText);
			g.drawString(m_label, 10, 10);
		}
		super.paint(g);
	}
}
