/*
 * Shows text wrapped to its width: lines() breaks each newline-separated paragraph at spaces,
 * getPreferredSize turns the line count into a height, and paint draws those lines one font height
 * apart inside the margin.
 */
package hob.tools;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

/**
 * Label whose text is wrapped at word boundaries (and at line breaks) to its width.
 */
public class WrapLabel extends Canvas
{
	private String m_text;
	private int m_margin;

	public WrapLabel(String text)
	{
		this(text, 0);
	}

	/**
	 * @param text the text
	 * @param margin space around the text
	 */
	public WrapLabel(String text, int margin)
	{
		m_text = text;
		m_margin = margin;
	}

	private Vector<String> lines(FontMetrics fm, int width)
	{
		Vector<String> lines = new Vector<String>();
		for (String para : m_text.split("\n"))
		{
			String line = "";
			for (String word : para.split(" "))
			{
				String next = line.length() == 0 ? word : line + " " + word;
				// A line is broken only when it already holds text, so a word wider than the width
				// gets a line of its own; with room for "aa bb" but not "aa bb cc", the lines are
				// "aa bb" and "cc".
				if (line.length() > 0 && fm.stringWidth(next) > width)
				{
					lines.addElement(line);
					next = word;
				}
				line = next;
			}
			lines.addElement(line);
		}
		return lines;
	}

	public Dimension getPreferredSize()
	{
		FontMetrics fm = getFontMetrics(getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 12));
		// Before layout the width is 0, so the text wraps at 300 less both margins.
		int width = Math.max(getWidth(), 300) - 2 * m_margin;
		return new Dimension(width + 2 * m_margin, lines(fm, width).size() * fm.getHeight() + 2 * m_margin);
	}

	public void paint(Graphics g)
	{
		FontMetrics fm = g.getFontMetrics();
		int y = m_margin + fm.getAscent();
		for (String line : lines(fm, getWidth() - 2 * m_margin))
		{
			g.drawString(line, m_margin, y);
			y += fm.getHeight();
		}
	}
}
