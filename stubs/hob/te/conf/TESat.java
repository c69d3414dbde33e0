/*
 * Stand-in for the settings tool of the terminal emulator: a plain modal window that says which
 * session (or that all display and printer sessions) it was opened for.
 */
package hob.te.conf;

import hob.lau.SchemeTag;
import hob.tools.Bundle;
import hob.tools.MessageDialog;
import hob.tools.Satellite;

import java.awt.Frame;
import java.util.Hashtable;

public class TESat implements Satellite
{
	public void m_edit(Frame frm, Bundle bundle, Hashtable params)
	{
		SchemeTag tag = params == null ? null : (SchemeTag) params.get("SessTag");
		MessageDialog.messageBox(frm, "Terminal settings", tag == null ? "Settings of all display and printer sessions"
			: "Settings of the session " + tag.name, 65537);
	}
}
