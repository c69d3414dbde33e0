/*
 * Stand-in for the release and expiry check. No release record ships with the project, so the
 * check always refuses: it shows why and returns null.
 */
package hob.hlc;

import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.MessageDialog;

import java.applet.Applet;

public class JTrelRead
{
	/** @return null: not released for this machine */
	public static String[] isExpired(int productId, String version, Applet applet, Object unused)
	{
		MessageDialog.messageBox(AHM.getNearestFrame(applet),
			CHM.getResourceString(CHM.getResourceBundle("hob.lau.res.RcLaunch"), "I"), 196609);
		return null;
	}
}
