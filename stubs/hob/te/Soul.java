/*
 * Stand-in for the emulation core of a terminal session: its session letter and emulation type.
 */
package hob.te;

public class Soul
{
	private int m_sessNum;
	private int m_emuType;

	public Soul(int sessNum, int emuType)
	{
		m_sessNum = sessNum;
		m_emuType = emuType;
	}

	/** Session letter, 0 (A) to 25 (Z). */
	public int getSessionNumber()
	{
		return m_sessNum;
	}

	public int getEmuType()
	{
		return m_emuType;
	}
}
