/*
 * Stand-in for the settings tool of the FTP client: a plain modal window that says which session
 * (or that all FTP sessions) it was opened for.
 */
package hob.ftpb.conf;

import hob.lau.SchemeTag;
import hob.tools.Bundle;
import hob.tools.MessageDialog;
import hob.tools.Satellite;

import java.awt.Frame;
import java.util.Hashtable;

public class FTPSat implements Satellite
{
	public void m_edit(Frame frm, Bundle bundle, Hashtable params)
	{
		SchemeTag tag = params == null ? null : (SchemeTag) params.get("SessTag");
		MessageDialog.messageBox(frm, "FTP settings", tag == null ? "Settings of all FTP sessions"
			: "Settings of the FTP session " + tag.name, 65537);
	}
}
