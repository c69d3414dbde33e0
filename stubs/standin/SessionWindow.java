/*
 * Common part of the plain session stand-ins (terminal, FTP and remote-desktop sessions): a panel
 * in the session's window that shows which session it runs, reports its status to the launcher
 * (0 until started, 2 idle when started, 6 closed) and closes with its window. No connection.
 */
package standin;

import hob.lau.PaneLaunch;
import hob.lau.RSession2;
import hob.lau.SchemeTag;
import hob.lau.StatusListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class SessionWindow extends Panel implements RSession2
{
	protected SchemeTag m_tag;
	protected PaneLaunch m_launcher;
	protected Frame m_frame;
	private Label m_label;
	private String m_protocol;
	private int m_status = 0;
	private StatusListener m_listener;

	/**
	 * @param text what the window shows: the session and its host or server
	 */
	public SessionWindow(SchemeTag tag, PaneLaunch launcher, String protocol, String text)
	{
		super(new BorderLayout());
		m_tag = tag;
		m_launcher = launcher;
		m_protocol = protocol;
		m_label = new Label(text, Label.CENTER);
		add(m_label, BorderLayout.CENTER);
	}

	public boolean initialize(Frame parent)
	{
		m_frame = parent;
		parent.setTitle(m_tag.name);
		if (parent.getWidth() == 0)
			parent.setSize(500, 300);
		parent.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				close();
			}
		});
		return true;
	}

	protected void setText(String text)
	{
		m_label.setText(text);
	}

	protected void setStatus(int status)
	{
		m_status = status;
		if (m_listener != null)
			m_listener.sessionChanged(this);
	}

	public SchemeTag getSessTag()
	{
		return m_tag;
	}

	public void start()
	{
		setStatus(2);
	}

	/** Starts; app is the application to start in the session, or null. */
	public void start(String app, String args)
	{
		if (app != null)
			setText(m_label.getText() + " - application " + app);
		setStatus(2);
	}

	/** Closes the window; the status becomes 6 (closed). */
	public boolean close()
	{
		if (m_status == 6)
			return false;
		m_frame.dispose();
		setStatus(6);
		return true;
	}

	/** The session's window, or this panel where it stands in the launcher's applet. */
	public Component getWin()
	{
		return getParent() == m_frame ? m_frame : this;
	}

	public int getStatus()
	{
		return m_status;
	}

	public String getProtocol()
	{
		return m_protocol;
	}

	public void notifyStatus(StatusListener g)
	{
		m_listener = g;
	}
}
