package hob.tools;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

/**
 * AWT helper methods.
 */
public class AHM
{
	/** Frame that holds the component (walking up parents and owners), or null. */
	public static Frame getNearestFrame(Component c)
	{
		while (c != null && !(c instanceof Frame))
			c = c.getParent();
		return (Frame) c;
	}

	/** Centers the window (or component) on the screen. */
	public static void centerComponent(Component c)
	{
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		c.setLocation(Math.max(0, (screen.width - c.getWidth()) / 2), Math.max(0, (screen.height - c.getHeight()) / 2));
	}
}
