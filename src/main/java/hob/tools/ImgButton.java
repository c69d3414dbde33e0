package hob.tools;

import java.awt.AWTEventMulticaster;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Button showing an image; a click sends an ActionEvent with the button's name.
 */
public class ImgButton extends ImgViewer
{
	private boolean m_bFrame;
	private boolean m_bPressed = false;
	private ActionListener m_listener = null;

	/** Button with a raised frame. */
	public ImgButton()
	{
		this(null, true);
	}

	/**
	 * @param img image
	 * @param bFrame whether a raised frame is drawn around it
	 */
	public ImgButton(Image img, boolean bFrame)
	{
		super(img);
		m_bFrame = bFrame;
		addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				m_bPressed = isEnabled();
				repaint();
			}

			public void mouseReleased(MouseEvent e)
			{
				boolean bClick = m_bPressed && contains(e.getPoint());
				m_bPressed = false;
				repaint();
				if (bClick && m_listener != null)
					m_listener.actionPerformed(new ActionEvent(ImgButton.this, ActionEvent.ACTION_PERFORMED, getName()));
			}
		});
	}

	/**
	 * Sets the name, which is the action command of the button.
	 * @param textPos not used: the name is not drawn
	 */
	public void setName(String name, int textPos)
	{
		setName(name);
	}

	public void addActionListener(ActionListener l)
	{
		m_listener = AWTEventMulticaster.add(m_listener, l);
	}

	public void paint(Graphics g)
	{
		if (m_bFrame)
		{
			g.setColor(SystemColor.control);
			g.draw3DRect(0, 0, getWidth() - 1, getHeight() - 1, !m_bPressed);
		}
		super.paint(g);
	}
}
