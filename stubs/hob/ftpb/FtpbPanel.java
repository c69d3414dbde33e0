/*
 * Stand-in for the FTP client's session pane: a plain window that shows the session's name and
 * its FTP server and port, and reports its status. No file transfer.
 */
package hob.ftpb;

import hob.lau.BundleFTP;
import hob.lau.PaneLaunch;
import hob.lau.SchSessFTP;
import hob.lau.SchemeTag;

import standin.SessionWindow;

public class FtpbPanel extends SessionWindow
{
	public FtpbPanel(SchemeTag tag, PaneLaunch launcher, BundleFTP bundle)
	{
		super(tag, launcher, "FTP", "FTP session " + tag.name + " - server " + ((SchSessFTP) tag.scheme).srvName + ":" + ((SchSessFTP) tag.scheme).iFTPport);
	}
}
