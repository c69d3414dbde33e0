package hob.tools;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * Property node: a named node with string attributes and named, ordered children.
 * The text form is  name|key=value|key=value&lt;child...&gt;&lt;child...&gt;  where the
 * characters % | = &lt; &gt; and control characters of names and values are written as %XX.
 */
public class PNode implements Cloneable
{
	/** Callers clear it to force the text form; the text form is the only one written. */
	public boolean bXML;

	private String m_name = "";
	private PNode m_parent = null;
	private LinkedHashMap<String, String> m_attrs = new LinkedHashMap<String, String>();
	private Vector<PNode> m_children = new Vector<PNode>();

	public PNode()
	{
	}

	/**
	 * Creates a named node.
	 * @param name node name
	 * @param parent node the new node is added to, or null
	 */
	public PNode(String name, PNode parent)
	{
		m_name = name;
		if (parent != null)
			parent.addNode(this);
	}

	/** Parses the text form. */
	public PNode(byte[] data)
	{
		decode(new String(data));
	}

	public String getName()
	{
		return m_name;
	}

	public void setName(String name)
	{
		m_name = name;
	}

	public PNode getParent()
	{
		return m_parent;
	}

	/** Deep copy without parent. */
	public Object clone()
	{
		PNode ds_copy = new PNode();
		ds_copy.m_name = m_name;
		ds_copy.bXML = bXML;
		ds_copy.m_attrs.putAll(m_attrs);
		for (PNode child : m_children)
			ds_copy.addNode((PNode) child.clone());
		return ds_copy;
	}

	//------------------------------------------------------------ attributes
	public String readString(String key, String def)
	{
		String value = m_attrs.get(key);
		return value == null ? def : value;
	}

	/** Stores the value; a value equal to the default (or null) removes the attribute. */
	public void writeString(String key, String value, String def)
	{
		if (value == null || value.equals(def))
			m_attrs.remove(key);
		else
			m_attrs.put(key, value);
	}

	public int readInt(String key, int def)
	{
		try
		{
			return Integer.parseInt(readString(key, null).trim());
		}
		catch (Exception e)
		{
			return def;
		}
	}

	public void writeInt(String key, int value, int def)
	{
		writeString(key, Integer.toString(value), Integer.toString(def));
	}

	public boolean readBool(String key, boolean def)
	{
		String value = readString(key, null);
		return value == null ? def : value.equalsIgnoreCase("true");
	}

	public void writeBool(String key, boolean value, boolean def)
	{
		writeString(key, String.valueOf(value), String.valueOf(def));
	}

	public void delAttr(String key)
	{
		m_attrs.remove(key);
	}

	public int getAttrCount()
	{
		return m_attrs.size();
	}

	//------------------------------------------------------------ children
	/** Child or null. */
	public PNode getExistingChild(String name)
	{
		for (PNode child : m_children)
			if (child.m_name.equals(name))
				return child;
		return null;
	}

	/**
	 * Returns the child; the name may be a path separated by backslashes.
	 * Missing nodes on the way are created.
	 */
	public PNode getNode(String name)
	{
		PNode node = this;
		for (String part : name.split("\\\\"))
		{
			if (part.length() == 0)
				continue;
			PNode child = node.getExistingChild(part);
			if (child == null)
				child = new PNode(part, node);
			node = child;
		}
		return node;
	}

	/** Adds the child under its name, replacing a child of the same name. */
	public void addNode(PNode node)
	{
		PNode old = getExistingChild(node.m_name);
		if (old != null)
			m_children.set(m_children.indexOf(old), node);
		else
			m_children.addElement(node);
		node.m_parent = this;
	}

	public void delNode(String name)
	{
		PNode child = getExistingChild(name);
		if (child != null)
		{
			m_children.removeElement(child);
			child.m_parent = null;
		}
	}

	/** Enumeration of the child names (Strings). */
	public Enumeration enumNodes()
	{
		Vector<String> names = new Vector<String>();
		for (PNode child : m_children)
			names.addElement(child.m_name);
		return names.elements();
	}

	public int getNodeCount()
	{
		return m_children.size();
	}

	//------------------------------------------------------------ text form
	public String encode()
	{
		StringBuilder sb = new StringBuilder();
		encode(sb);
		return sb.toString();
	}

	private void encode(StringBuilder sb)
	{
		escape(sb, m_name);
		for (String key : m_attrs.keySet())
		{
			sb.append('|');
			escape(sb, key);
			sb.append('=');
			escape(sb, m_attrs.get(key));
		}
		for (PNode child : m_children)
		{
			sb.append('<');
			child.encode(sb);
			sb.append('>');
		}
	}

	private static void escape(StringBuilder sb, String s)
	{
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c < 0x20 || "%|=<>".indexOf(c) != -1)
				sb.append('%').append(Character.forDigit(c >> 4, 16)).append(Character.forDigit(c & 15, 16));
			else
				sb.append(c);
		}
	}

	/** Replaces name, attributes and children by the parsed text; "" gives an empty node. */
	public void decode(String text)
	{
		m_name = "";
		m_attrs.clear();
		m_children.clear();
		parse(text, 0);
	}

	/** Parses one node starting at pos and returns the position after it. */
	private int parse(String text, int pos)
	{
		int[] ds_pos = {pos};
		m_name = token(text, ds_pos);
		while (ds_pos[0] < text.length() && text.charAt(ds_pos[0]) == '|')
		{
			ds_pos[0]++;
			String key = token(text, ds_pos);
			String value = "";
			if (ds_pos[0] < text.length() && text.charAt(ds_pos[0]) == '=')
			{
				ds_pos[0]++;
				value = token(text, ds_pos);
			}
			m_attrs.put(key, value);
		}
		while (ds_pos[0] < text.length() && text.charAt(ds_pos[0]) == '<')
		{
			PNode child = new PNode();
			ds_pos[0] = child.parse(text, ds_pos[0] + 1);
			addNode(child);
			if (ds_pos[0] < text.length() && text.charAt(ds_pos[0]) == '>')
				ds_pos[0]++;
		}
		return ds_pos[0];
	}

	/** Reads and unescapes up to the next | = &lt; or &gt;. */
	private static String token(String text, int[] pos)
	{
		StringBuilder sb = new StringBuilder();
		int i = pos[0];
		for (; i < text.length() && "|=<>".indexOf(text.charAt(i)) == -1; i++)
		{
			char c = text.charAt(i);
			if (c == '%' && i + 2 < text.length())
			{
				sb.append((char) Integer.parseInt(text.substring(i + 1, i + 3), 16));
				i += 2;
			}
			else
				sb.append(c);
		}
		pos[0] = i;
		return sb.toString();
	}

	public byte[] toByteArray()
	{
		return encode().getBytes();
	}
}
