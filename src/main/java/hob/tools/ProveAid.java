package hob.tools;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

/**
 * Drives a Proveable dialog: builds and fills it, shows it, and on OK checks the fields and
 * stores their values before it closes.
 */
public class ProveAid
{
	private Proveable m_pg;
	private Container m_dlg;

	/**
	 * @param pg the dialog's callbacks
	 * @param bSwing false: the AWT edition (the only one)
	 * @param dlg the dialog
	 */
	public ProveAid(Proveable pg, boolean bSwing, Container dlg)
	{
		m_pg = pg;
		m_dlg = dlg;
	}

	/** Builds, fills and greys the dialog, then shows it (modally for a modal dialog). */
	public void carry()
	{
		m_pg.onAddComps();
		m_pg.onCarry(true);
		m_pg.onGreyComps();
		if (m_dlg instanceof Window)
		{
			final Window win = (Window) m_dlg;
			win.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					win.dispose();
				}
			});
			if (win.getWidth() == 0)
				win.pack();
			win.setVisible(true);
		}
	}

	/** Button that checks the fields, stores them and closes the dialog. */
	public Button makeOkButton(String label)
	{
		Button btn = new Button(label);
		btn.addActionListener(e -> {
			try
			{
				m_pg.onProve();
				m_pg.onCarry(false);
				close();
			}
			catch (ProveException pe)
			{
				MessageDialog.messageBox(m_dlg, pe.getLocalizedMessage(), 131073);
				if (pe.getComponent() != null)
					pe.getComponent().requestFocus();
			}
		});
		return btn;
	}

	/** Button that closes the dialog without storing. */
	public Button makeCancelButton(String label)
	{
		Button btn = new Button(label);
		btn.addActionListener(e -> close());
		return btn;
	}

	private void close()
	{
		if (m_dlg instanceof Window)
			((Window) m_dlg).dispose();
	}

	/** Text of the field, cut to max characters. */
	public static String carryStrFld(java.awt.TextField tf, int min, int max)
	{
		String text = tf.getText();
		return text.length() > max ? text.substring(0, max) : text;
	}

	/** Throws when the field's text is shorter than min or longer than max. */
	public static void proveStrFld(java.awt.TextField tf, int min, int max) throws ProveException
	{
		int len = tf.getText().length();
		if (len < min || len > max)
			throw new ProveException(msg(len == 0 ? "\u0503" : "\u0504", min, max), tf);
	}

	/** Throws when the field is not a whole number from min to max. */
	public static void proveIntFld(java.awt.TextField tf, int min, int max) throws ProveException
	{
		try
		{
			int value = Integer.parseInt(tf.getText().trim());
			if (value >= min && value <= max)
				return;
		}
		catch (NumberFormatException e)
		{
		}
		throw new ProveException(msg("\u0505", min, max), tf);
	}

	private static String msg(String key, int min, int max)
	{
		ResourceBundle res = CHM.getResourceBundle("hob.tools.res.ResTools");
		return CHM.msgFormat(CHM.getResourceString(res, key), new Object[] {Integer.valueOf(min), Integer.valueOf(max)});
	}
}
