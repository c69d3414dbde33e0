package hob.tools;

import java.awt.Component;

/**
 * A field of a dialog did not pass its check.
 */
public class ProveException extends Exception
{
	private Component m_comp;

	/**
	 * @param msg message for the user
	 * @param comp the field that failed
	 */
	public ProveException(String msg, Component comp)
	{
		super(msg);
		m_comp = comp;
	}

	public Component getComponent()
	{
		return m_comp;
	}
}
