/*
 * Draws one image centered in a canvas, asking for the image size plus a 4-pixel margin, or 32 by
 * 32 with no image.
 */
package hob.tools;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Shows an image, centered.
 */
public class ImgViewer extends Canvas
{
	protected Image m_img;

	public ImgViewer(Image img)
	{
		m_img = img;
	}

	public void setImage(Image img)
	{
		m_img = img;
		repaint();
	}

	public Dimension getPreferredSize()
	{
		return m_img == null ? new Dimension(32, 32) : new Dimension(m_img.getWidth(this) + 4, m_img.getHeight(this) + 4);
	}

	public void paint(Graphics g)
	{
		// Offsets are half the spare space, e.g. a 20-wide image in a 30-wide canvas is drawn at x
		// 5.
		if (m_img != null)
			g.drawImage(m_img, (getWidth() - m_img.getWidth(this)) / 2, (getHeight() - m_img.getHeight(this)) / 2, this);
	}
}
