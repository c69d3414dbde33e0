package hob.tools;

import java.awt.Dialog;

/**
 * Dialog support of the Java VM.
 */
public class C_jvmsupport
{
	private static C_jvmsupport ds_tools = new C_jvmsupport();

	public static C_jvmsupport get_tools()
	{
		return ds_tools;
	}

	/** Shows the dialog modally; returns when it is closed. */
	public void m_showDlg(Dialog dlg)
	{
		dlg.setModal(true);
		dlg.setVisible(true);
	}
}
