package hob.tools;

import java.applet.Applet;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.imageio.ImageIO;

import hob.tools.logging.Log;

/**
 * Common helper methods and the system values of the program.
 */
public class CHM
{
	/** Folder of the user's files (no trailing separator). */
	public static String m_OurHome = null;
	/** Installation folder, with a trailing separator. */
	public static String m_InstallDir = null;
	/** 0 Windows, 1 other systems. */
	public static int osType = 1;
	public static int osSubType = 0;
	public static int cpuType = 0;
	/** Java version as major << 24 | minor << 16 (1 << 24 | feature << 16 since Java 9). */
	public static int in_jvm_version = 0;
	public static int vendor = 0;
	public static boolean bJWS = false;
	public static boolean bVistaProtected = false;
	public static boolean bo_hidebtn = false;
	public static boolean bo_rdvpn = false;
	/** Session to start after startup ("startsession"), or null. */
	public static String str_startsession = null;
	public static Object vRD_VPN = null;

	/** Name of the integrity entry of property files. */
	private static final String HASH_KEY = "hob.hash";

	/**
	 * Sets the system values: parameters from the applet or from name=value arguments,
	 * the user's and the installation folder, operating system and Java version.
	 */
	public static void setSysParam(String[] args, Applet applet)
	{
		str_startsession = getParam(args, applet, "startsession");

		m_OurHome = System.getProperty("user.home") + File.separator + ".hob";
		new File(m_OurHome).mkdirs();
		m_InstallDir = System.getProperty("user.dir") + File.separator;

		osType = System.getProperty("os.name", "").startsWith("Windows") ? 0 : 1;
		in_jvm_version = 1 << 24 | Runtime.version().feature() << 16;
	}

	private static String getParam(String[] args, Applet applet, String name)
	{
		if (applet != null)
			return applet.getParameter(name);
		if (args != null)
			for (int i = 0; i < args.length; i++)
				if (args[i].regionMatches(true, 0, name + "=", 0, name.length() + 1))
					return args[i].substring(name.length() + 1);
		return null;
	}

	//------------------------------------------------------------ resources
	/**
	 * Bundle of the given base name for HobContext's locale; the English bundle when there is
	 * none for that locale.
	 */
	public static ResourceBundle getResourceBundle(String name)
	{
		try
		{
			return ResourceBundle.getBundle(name, HobContext.getLocale(),
				ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_CLASS));
		}
		catch (MissingResourceException e)
		{
			return ResourceBundle.getBundle(name + "_en", Locale.ROOT);
		}
	}

	/** String of the bundle, or the key itself when the bundle has none. */
	public static String getResourceString(ResourceBundle res, String key)
	{
		try
		{
			return res.getString(key);
		}
		catch (MissingResourceException e)
		{
			return key;
		}
	}

	public static Dimension getResourceDim(ResourceBundle res, String key)
	{
		return (Dimension) res.getObject(key);
	}

	/** Class-path resource as bytes (the path is taken from the class-path root), or null. */
	public static byte[] getResourceAsByte(Class cls, String path)
	{
		if (path.startsWith("/"))
			path = path.substring(1);
		try
		{
			ClassLoader loader = cls.getClassLoader();
			InputStream in = loader == null ? ClassLoader.getSystemResourceAsStream(path) : loader.getResourceAsStream(path);
			if (in == null)
				return null;
			try
			{
				return in.readAllBytes();
			}
			finally
			{
				in.close();
			}
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/** Whether the component bit is licensed (HobContext "components"). */
	public static boolean isCompAvail(int comp)
	{
		Integer components = (Integer) HobContext.getFeature("components");
		return components != null && (components.intValue() & comp) != 0;
	}

	//------------------------------------------------------------ strings
	/** Replaces {0}, {1}, ... of the pattern by the arguments. */
	public static String msgFormat(String pattern, Object[] args)
	{
		for (int i = 0; args != null && i < args.length; i++)
			pattern = pattern.replace("{" + i + "}", String.valueOf(args[i]));
		return pattern;
	}

	/** Splits at any of the delimiter characters; empty tokens are dropped. */
	public static String[] tokenize(String s, String delims)
	{
		StringTokenizer st = new StringTokenizer(s, delims);
		String[] tokens = new String[st.countTokens()];
		for (int i = 0; i < tokens.length; i++)
			tokens[i] = st.nextToken();
		return tokens;
	}

	/** Replaces each %KEY% of the text by the value of KEY. */
	public static String replace(String text, Hashtable vars)
	{
		for (Enumeration e = vars.keys(); e.hasMoreElements(); )
		{
			String key = (String) e.nextElement();
			text = text.replace("%" + key + "%", String.valueOf(vars.get(key)));
		}
		return text;
	}

	/** Null-safe equality. */
	public static boolean equals(Object a, Object b)
	{
		return a == null ? b == null : a.equals(b);
	}

	/** Sorts in place, in natural order when cmp is null. */
	public static void sort(String[] arr, Comparator cmp)
	{
		Arrays.sort(arr, cmp);
	}

	//------------------------------------------------------------ objects and files
	public static Object dynamicNewInstance(String className, Class[] types, Object[] args) throws Exception
	{
		return Class.forName(className).getConstructor(types).newInstance(args);
	}

	/** Loads the node into the object and returns the object. */
	public static Object deserObj(PNode node, ISerializablePNode obj) throws Exception
	{
		obj.load(node);
		return obj;
	}

	/** Value of one saved field, or null when it is not saved. */
	public static Object deserFld(PNode node, String field, Class type) throws Exception
	{
		return DefaultSerializablePNode.read(node, field, type);
	}

	public static void serial(PNode node, ISerializablePNode obj, boolean serializeDefaults) throws Exception
	{
		obj.save(node, serializeDefaults);
	}

	/**
	 * Rows saved by serStrucVec: one child per row, named by its index, with one attribute per
	 * column.
	 * @return Vector of Object[] rows
	 */
	public static Vector deserStrucVec(PNode node, Class[] types, String[] names)
	{
		Vector rows = new Vector();
		for (int i = 0; node.getExistingChild(Integer.toString(i)) != null; i++)
		{
			PNode rowNode = node.getExistingChild(Integer.toString(i));
			Object[] row = new Object[types.length];
			for (int c = 0; c < types.length; c++)
				row[c] = DefaultSerializablePNode.read(rowNode, names[c], types[c]);
			rows.addElement(row);
		}
		return rows;
	}

	/** Saves a Vector of Object[] rows (see deserStrucVec) in place of the node's children. */
	public static void serStrucVec(PNode node, Vector vec, Class[] types, String[] names, boolean serializeDefaults)
	{
		for (Enumeration e = node.enumNodes(); e.hasMoreElements(); )
			node.delNode((String) e.nextElement());
		for (int i = 0; vec != null && i < vec.size(); i++)
		{
			Object[] row = (Object[]) vec.elementAt(i);
			PNode rowNode = node.getNode(Integer.toString(i));
			for (int c = 0; c < names.length; c++)
				rowNode.writeString(names[c], row[c] == null ? null : row[c].toString(), null);
		}
	}

	public static PNode getPNode(String path) throws Exception
	{
		return new PNode(Files.readAllBytes(new File(path).toPath()));
	}

	/** Writes the node in text form to dir (ending with a separator) + file. */
	public static void writePNode(PNode node, String dir, String file) throws Exception
	{
		new File(dir).mkdirs();
		saveLFile(node.toByteArray(), dir + file, 0, -1);
	}

	/** Writes len bytes of data from offset (-1: up to the end) to the file. */
	public static void saveLFile(byte[] data, String path, int offset, int len)
	{
		try
		{
			FileOutputStream fos = new FileOutputStream(path);
			fos.write(data, offset, len == -1 ? data.length - offset : len);
			fos.close();
		}
		catch (Exception e)
		{
			Log.ds_log.m_log(null, 900, "saveLFile " + path, null, e);
		}
	}

	/** Adds the integrity entry (a hash of all other entries) before the properties are stored. */
	public static void addHash(Properties p)
	{
		p.remove(HASH_KEY);
		p.put(HASH_KEY, Integer.toHexString(new TreeMap<Object, Object>(p).toString().hashCode()));
	}

	/** Removes the integrity entry after the properties are loaded. */
	public static void removeHash(Properties p)
	{
		p.remove(HASH_KEY);
	}

	/**
	 * Loads the native library from the user's folder.
	 * @return 0, or -1 when it is not there
	 */
	public static int loadNative(Class cls, String libName, int version)
	{
		try
		{
			System.load(m_OurHome + File.separator + System.mapLibraryName(libName));
			return 0;
		}
		catch (Throwable e)
		{
			return -1;
		}
	}

	//------------------------------------------------------------ windows
	/** Image of the class path (an absolute path, or one relative to the class), or null. */
	public static Image getResourceImg(Class cls, String path)
	{
		try
		{
			URL url = cls.getResource(path);
			return url == null ? null : ImageIO.read(url);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/** Image of a published application from its icon data (a Base64 image), or null. */
	public static Image getPubAppImg(String icn, String icnMsk)
	{
		try
		{
			return icn == null || icn.length() == 0 ? null : ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(icn)));
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public static void showDoc(ResourceBundle res, String doc)
	{
		showDoc(res, doc, 0);
	}

	/**
	 * Opens the help page doc under the bundle's HELPBASE (mode 2: SHRHELPBASE): through the
	 * applet context when there is an applet, else in the desktop's browser when it has one;
	 * the address is logged.
	 */
	public static void showDoc(ResourceBundle res, String doc, int mode)
	{
		String page = getResourceString(res, mode == 2 ? "SHRHELPBASE" : "HELPBASE") + doc;
		try
		{
			Applet applet = (Applet) HobContext.getFeature("applet");
			if (applet != null)
			{
				URL url = new URL(applet.getCodeBase(), page);
				Log.ds_log.m_info("Help page " + url);
				applet.getAppletContext().showDocument(url, "_blank");
				return;
			}
			URI uri = new File(m_InstallDir, page).toURI();
			Log.ds_log.m_info("Help page " + uri);
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
				Desktop.getDesktop().browse(uri);
		}
		catch (Exception e)
		{
			Log.ds_log.m_log(null, 900, "Help page " + page + " not shown", null, e);
		}
	}

	public static void showException(int code, Exception e, int subCode, String text)
	{
		Log.ds_log.m_log(null, 1000, text + " (" + code + "/" + subCode + ")", null, e);
		MessageDialog.messageBox(null, msgFormat(getResourceString(getResourceBundle("hob.tools.res.ResTools"), "\u0508"),
			new Object[] {Integer.valueOf(code), text + " - " + e}), 196609);
	}

	public static void showCommError(int errorCode, Object detail, Frame parent)
	{
		MessageDialog.messageBox(parent, msgFormat(getResourceString(getResourceBundle("hob.tools.res.ResTools"), "\u0507"),
			new Object[] {Integer.valueOf(errorCode)}), 196609);
	}

	/** Ends the user's sign-in of this program. */
	public static void m_logout()
	{
		Log.ds_log.m_info("Logged out");
	}
}
