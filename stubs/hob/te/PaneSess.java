/*
 * Stand-in for the terminal emulator's session pane (display and printer sessions): a plain
 * window that shows the session's name, letter and host; it holds a session letter (A-Z) of the
 * bundle while it runs, and tells the launcher when its window gets the focus. No emulation.
 */
package hob.te;

import hob.lau.BundleTE;
import hob.lau.PaneLaunch;
import hob.lau.SchSess;
import hob.lau.SchemeTag;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import standin.SessionWindow;

public class PaneSess extends SessionWindow
{
	private BundleTE m_bundle;
	private Soul m_soul;

	public PaneSess(SchemeTag tag, PaneLaunch launcher, BundleTE bundle)
	{
		super(tag, launcher, "TE", "");
		m_bundle = bundle;
	}

	/** Takes a session letter; false when all 26 are in use. */
	public boolean initialize(Frame parent)
	{
		int sessNum = m_bundle.getValidSessNum(m_tag.schemeID);
		if (sessNum == -1)
			return false;
		SchConn conn = (SchConn) ((SchSess) m_tag.scheme).getScheme(m_bundle, 229121);
		m_soul = new Soul(sessNum, conn.getProtocolType());
		setText((m_tag.isPrnSess() ? "Printer" : "Display") + " session " + m_tag.name + " (" + (char) ('A' + sessNum)
			+ ") - host " + conn.host);
		parent.addWindowFocusListener(new WindowAdapter()
		{
			public void windowGainedFocus(WindowEvent e)
			{
				m_launcher.activeSession = PaneSess.this;
			}
		});
		return super.initialize(parent);
	}

	/** Closes the session and frees its letter. */
	public boolean close()
	{
		boolean closed = super.close();
		if (closed)
			m_bundle.freeSessNum(m_soul.getSessionNumber());
		return closed;
	}

	/** This session has no remote-control port of its own. */
	public int getDhomPort()
	{
		return 0;
	}

	public Soul getSoul()
	{
		return m_soul;
	}

	/** Whether the session must not be closed without asking: never. */
	public boolean isSsessCloseNotOn()
	{
		return false;
	}

	public void onExitSession()
	{
		close();
	}
}
