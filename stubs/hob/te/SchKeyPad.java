/*
 * Stand-in for the keypad scheme of the terminal emulator: it loads the keypad type only.
 */
package hob.te;

import hob.lau.Scheme;
import hob.tools.Member;
import hob.tools.PNode;

public class SchKeyPad extends Scheme
{
	private int kpType;

	public SchKeyPad(int id, PNode node, Member mem)
	{
		super(228616, id, node, mem);
	}

	public void load(PNode node)
	{
		super.load(node);
		kpType = node.readInt("Type", 0);
	}

	/** 0 for 3270, 1 HOBCOM, 2 5250, 3 VT. */
	public int getKPType()
	{
		return kpType;
	}

	public String getBaseKey()
	{
		return "\u0117";
	}
}
