package hob.hlc;

import hob.tools.CHM;
import hob.tools.logging.Log;

import java.io.File;
import java.nio.file.Files;

/**
 * The user's set: the member files of the signed-in user, kept in a folder. A file the user has
 * not saved yet is read from the default member file shipped with the program (hob/hlc/name).
 */
public class HlSet
{
	private File m_dir;

	/** @param dir folder of the member files */
	public HlSet(String dir)
	{
		m_dir = new File(dir);
	}

	/** The member file, the default one when the user has none, or null. */
	public byte[] getFile(String name)
	{
		File f = new File(m_dir, name);
		try
		{
			if (f.exists())
				return Files.readAllBytes(f.toPath());
		}
		catch (Exception e)
		{
			Log.ds_log.m_log(null, 900, "HlSet - " + f + " not read", null, e);
		}
		return CHM.getResourceAsByte(HlSet.class, "hob/hlc/" + name);
	}

	public void putFile(String name, byte[] data)
	{
		m_dir.mkdirs();
		CHM.saveLFile(data, new File(m_dir, name).getPath(), 0, -1);
	}

	/** Ends the connection of the set; its files stay readable and writable. */
	public void disconnect()
	{
		Log.ds_log.m_info("HlSet - disconnected from " + m_dir);
	}

	/**
	 * Codes a password with a key: each character is xor-ed with the key (cycled) and its
	 * position, and written as four hex digits.
	 * @param out out[0] receives the coded characters
	 */
	public static boolean AUrps1(char[] plain, char[] key, char[][] out)
	{
		if (key.length == 0)
			return false;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < plain.length; i++)
			sb.append(String.format("%04x", (plain[i] ^ key[i % key.length] ^ (i * 31)) & 0xffff));
		out[0] = sb.toString().toCharArray();
		return true;
	}

	/** Decodes what AUrps1 coded with the same key; false when enc is no such coding. */
	public static boolean AUrps2(char[] enc, char[] key, char[][] out)
	{
		if (key.length == 0 || enc.length % 4 != 0)
			return false;
		char[] plain = new char[enc.length / 4];
		try
		{
			for (int i = 0; i < plain.length; i++)
				plain[i] = (char) (Integer.parseInt(new String(enc, i * 4, 4), 16) ^ key[i % key.length] ^ (i * 31));
		}
		catch (NumberFormatException e)
		{
			return false;
		}
		out[0] = plain;
		return true;
	}
}
