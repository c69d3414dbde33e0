/*
 * Builds a modal AWT dialog for a message, shows it and returns the code of the button pressed.
 * Every public overload funnels into the private messageBox, which finds the nearest Frame or
 * Dialog ancestor as owner, lays out the icon, wrapped message and optional check box, and adds
 * one button per set flag bit. Because the dialog is modal, setVisible blocks; a button's listener
 * writes its code into a shared one-element array and disposes the dialog, which lets the call
 * return that code.
 */
package hob.tools;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

/**
 * Modal message box. Flags: the low word names the buttons (1 OK, 2 Cancel, 4 Yes, 8 No,
 * 16 Help), the high word the icon (1 information, 2 warning, 3 error, 4 question).
 * It returns the button pressed, with 0x80000 set when its check box is ticked; closing the
 * window counts as Cancel, else No, else OK.
 */
public class MessageDialog
{
	public static final int CHECKED = 0x80000;

	/**
	 * Parallel arrays: entry i holds a button's flag bit and the resource key of its label, in
	 * display order OK, Yes, No, Cancel, Help.
	 */
	private static final int[] BUTTONS = {1, 4, 8, 2, 16};
	private static final String[] KEYS = {"\u0100", "\u0102", "\u0103", "\u0101", "\u0104"};

	public static int messageBox(Component parent, String msg)
	{
		// Flags 1 give a single OK button and no icon.
		return messageBox(parent, "", msg, 1, null, null, false);
	}

	public static int messageBox(Component parent, String msg, int flags)
	{
		return messageBox(parent, "", msg, flags, null, null, false);
	}

	public static int messageBox(Component parent, String title, String msg, int flags)
	{
		return messageBox(parent, title, msg, flags, null, null, false);
	}

	/** @param iconName image (in the image folder) shown in place of the icon of the flags */
	public static int messageBox(Frame parent, String msg, int flags, String iconName)
	{
		return messageBox(parent, "", msg, flags, iconName, null, false);
	}

	public static int messageBox(Frame parent, String title, String msg, int flags, String iconName)
	{
		return messageBox(parent, title, msg, flags, iconName, null, false);
	}

	/** With a check box of the given text and state. */
	public static int messageBox(Component parent, String title, String msg, int flags, String checkText, boolean checkState)
	{
		return messageBox(parent, title, msg, flags, null, checkText, checkState);
	}

	private static int messageBox(Component parent, String title, String msg, int flags, String iconName,
		String checkText, boolean checkState)
	{
		// Walks up to a Frame or Dialog to use as owner; with none found, parent ends null and the
		// dialog is made without one.
		while (parent != null && !(parent instanceof Frame || parent instanceof Dialog))
			parent = parent.getParent();
		final Dialog dlg = new Dialog((Window) parent, title, Dialog.ModalityType.APPLICATION_MODAL);
		dlg.setBackground(SystemColor.control);
		// E.g. closing the window returns 8 with flags 4 | 8 and 2 with flags 1 | 2.
		final int[] result = {(flags & 2) != 0 ? 2 : (flags & 8) != 0 ? 8 : 1};

		Component icon;
		String imageDir = (String) HobContext.getFeature("image.dir", "/hob/images/");
		// A named image replaces the drawn icon only if it loads; otherwise the high word chooses
		// the icon, e.g. flags 0x30001 give the error icon.
		Image img = iconName == null ? null : CHM.getResourceImg(MessageDialog.class, imageDir + iconName);
		if (img != null)
			icon = new ImgViewer(img);
		else
			icon = new Icon(flags >> 16);
		Panel center = new Panel(new BorderLayout(10, 10));
		center.add(icon, BorderLayout.WEST);
		center.add(new WrapLabel(msg, 5), BorderLayout.CENTER);
		final Checkbox check = checkText == null ? null : new Checkbox(checkText, checkState);
		if (check != null)
			center.add(check, BorderLayout.SOUTH);

		Panel buttons = new Panel(new FlowLayout(FlowLayout.CENTER));
		ResourceBundle res = CHM.getResourceBundle("hob.tools.res.ResTools");
		Button first = null;
		// Buttons appear in BUTTONS order whatever the bit order, and the first one added gets
		// focus.
		for (int i = 0; i < BUTTONS.length; i++)
		{
			if ((flags & BUTTONS[i]) == 0)
				continue;
			final int button = BUTTONS[i];
			Button btn = new Button(CHM.getResourceString(res, KEYS[i]));
			// Each listener captures its own code; the array lets the lambda set the result read
			// after setVisible returns.
			btn.addActionListener(e -> {
				result[0] = button;
				dlg.dispose();
			});
			buttons.add(btn);
			if (first == null)
				first = btn;
		}
		dlg.add(center, BorderLayout.CENTER);
		dlg.add(buttons, BorderLayout.SOUTH);
		// Closing only disposes, so the default result stays.
		dlg.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				dlg.dispose();
			}
		});
		dlg.pack();
		// Centered on the parent when it is on screen, else handed to AHM.centerComponent.
		if (parent != null && parent.isShowing())
			dlg.setLocationRelativeTo(parent);
		else
			AHM.centerComponent(dlg);
		if (first != null)
			first.requestFocus();
		// Blocks until a button or the close box disposes the dialog.
		dlg.setVisible(true);
		// The check box is read after closing; e.g. Yes with the box ticked returns 4 | 0x80000.
		return result[0] | (check != null && check.getState() ? CHECKED : 0);
	}

	/** The icon of the flags' high word. */
	private static class Icon extends Canvas
	{
		private int m_type;

		Icon(int type)
		{
			m_type = type;
		}

		public Dimension getPreferredSize()
		{
			// Type 0 takes no width, so the message sits at the left edge.
			return new Dimension(m_type == 0 ? 0 : 40, 40);
		}

		public void paint(Graphics g)
		{
			// Types outside 1 to 4 draw nothing, although only type 0 also takes no width.
			if (m_type < 1 || m_type > 4)
				return;
			g.setColor(new Color[] {Color.blue, Color.orange, Color.red, Color.blue}[m_type - 1]);
			g.fillOval(4, 4, 32, 32);
			g.setColor(Color.white);
			g.setFont(new Font("Dialog", Font.BOLD, 20));
			// Letter and color share the index m_type - 1, e.g. type 2 draws "!" on orange.
			String s = "i!x?".substring(m_type - 1, m_type);
			g.drawString(s, 20 - g.getFontMetrics().stringWidth(s) / 2, 27);
		}
	}
}
