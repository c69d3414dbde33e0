/*
 * Stand-in for the frame of the macro import utility: shows the utility in its own window.
 */
package hob.tools.macroimport;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class MacroImportFrame extends Frame
{
	public MacroImportFrame(MacroImportApplet applet)
	{
		super("Macro Import Utility");
		add(applet);
		setSize(500, 150);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				dispose();
			}
		});
		setVisible(true);
	}
}
