/*
 * Stand-in for the macro import utility of the terminal emulator: it shows for which user it was
 * opened and that no IBM macros can be imported here.
 */
package hob.tools.macroimport;

import hob.hlc.HlSet;
import hob.tools.PNode;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Label;

public class MacroImportApplet extends Applet
{
	public MacroImportApplet(PNode nodeConnect, HlSet hlSet, boolean standalone)
	{
		setLayout(new BorderLayout());
		add(new Label("Macro import for " + nodeConnect.readString("id", "") + ": there is no IBM macro converter on this machine."));
	}
}
