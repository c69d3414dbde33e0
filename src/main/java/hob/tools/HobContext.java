package hob.tools;

import java.util.Hashtable;
import java.util.Locale;

/**
 * Global registry of the program's features (name to object).
 */
public class HobContext
{
	private static Hashtable<String, Object> ds_features = new Hashtable<String, Object>();

	public static Object getFeature(String key)
	{
		return ds_features.get(key);
	}

	public static Object getFeature(String key, Object def)
	{
		Object value = ds_features.get(key);
		return value == null ? def : value;
	}

	/** A null value removes the feature. */
	public static void setFeature(String key, Object value)
	{
		if (value == null)
			ds_features.remove(key);
		else
			ds_features.put(key, value);
	}

	public static Locale getLocale()
	{
		return Locale.getDefault();
	}
}
