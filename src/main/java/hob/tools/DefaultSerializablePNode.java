package hob.tools;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

/**
 * Saves and loads the public, non-static, non-transient fields of simple types (primitives,
 * their wrappers and String) as attributes named like the fields. Saving writes only the values
 * that differ from a default instance, and the format version in imc_version.
 */
public class DefaultSerializablePNode implements ISerializablePNode
{
	/** Format version of the loaded data; 0 for data saved before versions were written. */
	public int imc_version;

	private static final int VERSION = 1;

	public DefaultSerializablePNode()
	{
	}

	public void load(PNode node) throws ClassNotFoundException, IllegalAccessException, InstantiationException,
		InvocationTargetException
	{
		imc_version = node.readInt("imc_version", 0);
		for (Field f : fields())
		{
			Object value = read(node, f.getName(), f.getType());
			if (value != null)
				f.set(this, value);
		}
	}

	public void save(PNode node, boolean serializeDefaults) throws InvocationTargetException, IllegalAccessException
	{
		save(node, null, serializeDefaults);
	}

	/**
	 * @param dspDefault instance holding the defaults, or null to write every value
	 * @param serializeDefaults also write values equal to the defaults
	 */
	public void save(PNode node, DefaultSerializablePNode dspDefault, boolean serializeDefaults)
		throws InvocationTargetException, IllegalAccessException
	{
		node.writeInt("imc_version", VERSION, 0);
		for (Field f : fields())
		{
			Object value = f.get(this);
			if (value != null && (dspDefault == null || serializeDefaults || !value.equals(f.get(dspDefault))))
				node.writeString(f.getName(), value.toString(), null);
			else
				node.delAttr(f.getName());
		}
	}

	private Field[] fields()
	{
		java.util.Vector<Field> v = new java.util.Vector<Field>();
		for (Field f : getClass().getFields())
			if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.getName().equals("imc_version")
				&& parse("0", f.getType()) != null)
				v.addElement(f);
		return v.toArray(new Field[v.size()]);
	}

	/** The value of the attribute for a simple type; null when it is absent or of another type. */
	static Object read(PNode node, String key, Class type)
	{
		String value = node.readString(key, null);
		return value == null ? null : parse(value, type);
	}

	/** The value of the text for a simple type; null for other types. */
	static Object parse(String s, Class type)
	{
		if (type == String.class)
			return s;
		try
		{
			if (type == int.class || type == Integer.class)
				return Integer.valueOf(s);
			if (type == boolean.class || type == Boolean.class)
				return Boolean.valueOf(s);
			if (type == short.class || type == Short.class)
				return Short.valueOf(s);
			if (type == long.class || type == Long.class)
				return Long.valueOf(s);
			if (type == byte.class || type == Byte.class)
				return Byte.valueOf(s);
			if (type == double.class || type == Double.class)
				return Double.valueOf(s);
			if (type == float.class || type == Float.class)
				return Float.valueOf(s);
			if (type == char.class || type == Character.class)
				return s.length() == 0 ? null : Character.valueOf(s.charAt(0));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
		return null;
	}
}
