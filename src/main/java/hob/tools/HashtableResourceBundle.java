/*
 * Serves resource lookups from a lazily built table: the first handleGetObject or getKeys call
 * creates the map and runs the subclass's getContents, whose put calls fill it.
 */
package hob.tools;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * Resource bundle whose subclasses fill a table with put() in getContents().
 */
public abstract class HashtableResourceBundle extends ResourceBundle
{
	private Hashtable<String, Object> m_table = null;

	public HashtableResourceBundle()
	{
	}

	/** Fills the table through put(). */
	protected abstract void getContents();

	protected void put(String key, Object value)
	{
		m_table.put(key, value);
	}

	/**
	 * Synchronized so that two first lookups cannot both create the map and run getContents twice.
	 */
	private synchronized Hashtable<String, Object> table()
	{
		if (m_table == null)
		{
			m_table = new Hashtable<String, Object>();
			getContents();
		}
		return m_table;
	}

	protected Object handleGetObject(String key)
	{
		return table().get(key);
	}

	public Enumeration<String> getKeys()
	{
		return Collections.enumeration(table().keySet());
	}
}
