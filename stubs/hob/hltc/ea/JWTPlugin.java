/*
 * Stand-in for the remote-desktop client (JWT) that the launcher loads as its plug-in: a session
 * is a plain window that shows the session's name and the server of its connection scheme and
 * reports its status; no remote desktop. This machine has no shared memory and no True Windows.
 */
package hob.hltc.ea;

import hob.jwt.SchConn;
import hob.lau.BundleJWT;
import hob.lau.IPluginJWT;
import hob.lau.PaneLaunch;
import hob.lau.RSession;
import hob.lau.SchSessJWT;
import hob.lau.SchemeTag;

import java.awt.Frame;

import standin.SessionWindow;

public class JWTPlugin implements IPluginJWT
{
	/** The session's window; start shows it. */
	public RSession m_create_session(BundleJWT bundle, SchSessJWT sess, PaneLaunch pl)
	{
		SchConn conn = (SchConn) sess.getSch(bundle, 1);
		SchemeTag tag = new SchemeTag();
		tag.name = sess.getName();
		SessionWindow win = new SessionWindow(tag, pl, "JWT", "JWT session " + tag.name + " - server " + conn.srvAddr + ":" + conn.srvPort)
		{
			public void start(String app, String args)
			{
				m_frame.setVisible(true);
				super.start(app, args);
			}
		};
		Frame frame = new Frame();
		win.initialize(frame);
		frame.add(win);
		return win;
	}

	public Object m_shm_open(String mem_name)
	{
		return null;
	}

	public int m_shm_write(Object shSession, byte[] data, int nLength)
	{
		return 0;
	}

	public void m_shm_close(Object shSession)
	{
	}

	public boolean m_is_truewin_supported()
	{
		return false;
	}
}
