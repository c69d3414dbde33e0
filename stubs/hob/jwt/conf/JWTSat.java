/*
 * Stand-in for the settings tool of the remote-desktop client (JWT): a plain modal window that
 * says which session (or that all JWT sessions) it was opened for.
 */
package hob.jwt.conf;

import hob.lau.SchemeTagJWT;
import hob.tools.Bundle;
import hob.tools.MessageDialog;
import hob.tools.Satellite;

import java.awt.Frame;
import java.util.Hashtable;

public class JWTSat implements Satellite
{
	public void m_edit(Frame frm, Bundle bundle, Hashtable params)
	{
		SchemeTagJWT tag = params == null ? null : (SchemeTagJWT) params.get("SessTag");
		MessageDialog.messageBox(frm, "JWT settings", tag == null ? "Settings of all JWT sessions"
			: "Settings of the JWT session " + tag.schName, 65537);
	}
}
