/*
 * Invisible component of a fixed size for padding layouts; its preferred and minimum size both
 * return the Dimension built from the constructor's width and height.
 */
package hob.tools;

import java.awt.Component;
import java.awt.Dimension;

/**
 * Empty filler of a given size.
 */
public class Spacer extends Component
{
	private Dimension m_size;

	public Spacer(int width, int height)
	{
		m_size = new Dimension(width, height);
	}

	public Dimension getPreferredSize()
	{
		return m_size;
	}

	public Dimension getMinimumSize()
	{
		return m_size;
	}
}
