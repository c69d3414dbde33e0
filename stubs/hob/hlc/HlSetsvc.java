/*
 * Stand-in for the sign-in service: signs in the local OS user without a password, gives the
 * user's set on this machine and keeps the session meter (active sessions per protocol) in the log.
 */
package hob.hlc;

import hob.tools.CHM;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.applet.Applet;
import java.awt.Frame;
import java.util.Hashtable;

public class HlSetsvc
{
	private static Hashtable<Integer, Integer> ds_active = new Hashtable<Integer, Integer>();

	/**
	 * Signs in the local OS user.
	 * @param args name=value arguments, taken into the connection node
	 * @param retHlSet retHlSet[0] receives the user's set (in the user's folder)
	 * @return the connection node; "id" is the user name
	 */
	public static PNode hConnect(Frame f, Applet applet, String[] args, Object unused, HlSet[] retHlSet)
	{
		PNode nodeConnect = new PNode();
		for (int i = 0; args != null && i < args.length; i++)
			if (args[i].indexOf('=') > 0)
				nodeConnect.writeString(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1), null);
		nodeConnect.writeString("id", System.getProperty("user.name"), "");
		retHlSet[0] = new HlSet(CHM.m_OurHome);
		Log.ds_log.m_info("HlSetsvc - signed in " + System.getProperty("user.name"));
		return nodeConnect;
	}

	public static void hDisconnect(HlSet set)
	{
		if (set != null)
			set.disconnect();
	}

	/** Counts a session of the protocol started (active) or ended. */
	public static synchronized void updateSessionStatus(int protocol, boolean active)
	{
		int n = ds_active.getOrDefault(protocol, 0) + (active ? 1 : -1);
		ds_active.put(protocol, n);
		Log.ds_log.m_info("HlSetsvc - active sessions of protocol " + protocol + ": " + n);
	}
}
