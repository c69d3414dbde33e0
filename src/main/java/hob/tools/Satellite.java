package hob.tools;

import java.awt.Frame;
import java.util.Hashtable;

/**
 * Settings tool of a product, opened by Bundle.cfg.
 */
public interface Satellite
{
	/**
	 * Shows the tool modally over frm; returns when it is closed.
	 * @param params null: all sessions of the bundle; else "SessTag": the session's tag
	 */
	public void m_edit(Frame frm, Bundle bundle, Hashtable params);
}
