/*
 * Stand-in for the connection scheme of the terminal emulator: it loads and saves the connection
 * type, protocol, host and security flag of a session's connection; no connection code.
 */
package hob.te;

import hob.lau.Scheme;
import hob.tools.Member;
import hob.tools.PNode;

public class SchConn extends Scheme
{
	public int connType;
	public SubConnection subConnection;
	public String host;
	private int protocolType;

	public static class HOBCOMData
	{
		public boolean hobcomSupport;
	}

	public static class SubConnection
	{
		public boolean security;
		private HOBCOMData hobcom = new HOBCOMData();

		public HOBCOMData getHOBCOMData()
		{
			return hobcom;
		}
	}

	public SchConn(int id, PNode node, Member mem)
	{
		super(229121, id, node, mem);
	}

	public void load(PNode node)
	{
		super.load(node);
		connType = node.readInt("ConnType", 0);
		protocolType = node.readInt("Protocol", 1);
		host = node.readString("Host", "");
		subConnection = new SubConnection();
		subConnection.security = node.readBool("Security", false);
	}

	public void save(PNode node)
	{
		super.save(node);
		node.writeInt("ConnType", connType, 0);
		node.writeInt("Protocol", protocolType, 1);
		node.writeString("Host", host, "");
		node.writeBool("Security", subConnection.security, false);
	}

	/** Emulation protocol (1 3270, 2 5250, 3 VT, ...). */
	public int getProtocolType()
	{
		return protocolType;
	}

	public String getBaseKey()
	{
		return "\u0110";
	}
}
