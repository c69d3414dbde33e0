/*
 * Stand-in for the native port registry (library "hobjni") of the DHOM servers:
 * plain Java, one small file per product key in the folder it is given, holding the port.
 */
package hob.comm;

import java.io.File;
import java.nio.file.Files;

public class Hobjni
{
	private File m_dir;

	public Hobjni(String path)
	{
		m_dir = new File(path);
	}

	private File file(String product)
	{
		return new File(m_dir, product + ".port");
	}

	/** Registered port of the product, or def. */
	public int getProductDHOMPort(String product, int def)
	{
		try
		{
			return Integer.parseInt(new String(Files.readAllBytes(file(product).toPath())).trim());
		}
		catch (Exception e)
		{
			return def;
		}
	}

	public void setProductDHOMPort(String product, int port)
	{
		try
		{
			m_dir.mkdirs();
			Files.write(file(product).toPath(), Integer.toString(port).getBytes());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public void removeProductDHOMPort(String product)
	{
		file(product).delete();
	}
}
