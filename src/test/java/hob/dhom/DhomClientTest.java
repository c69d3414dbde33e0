/*
 * Tests the remote-control client against a server socket on the loopback address. The test thread
 * or a helper thread plays the server and writes packets built by packet(), while the client's
 * listener records notify and disconnect events that waitFor polls for.
 */
package hob.dhom;

import static org.junit.jupiter.api.Assertions.*;

import hob.tools.PNode;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** The client library against a server played by the test. */
public class DhomClientTest
{
	/** A packet of the remote-control protocol, as one array. */
	public static byte[] packet(int ver, int cmd, int transID, int typ, PNode params) throws IOException
	{
		byte[] xml = params == null ? new byte[0] : params.toByteArray();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(b);
		// The length counts the 24-byte header too (4+4+4+2+4+2+4), so an empty body gives 24.
		out.writeInt(24 + xml.length);
		out.writeInt(xml.length);
		out.writeInt(ver);
		out.writeShort(cmd);
		out.writeInt(transID);
		out.writeShort(typ);
		out.writeInt(0);
		out.write(xml);
		return b.toByteArray();
	}

	/**
	 * Vector is synchronized, so the listener's adds and waitFor's checks may run on different
	 * threads.
	 */
	private final List<String> events = new Vector<String>();
	private final DhomClient client = new DhomClient(new IdhomClient()
	{
		public void onNotify(short cmd, PNode pnNotify, byte[] rawData) { events.add("notify " + cmd); }
		public void onDisconnect() { events.add("disconnect"); }
	}, System.getProperty("user.home"));

	private void waitFor(String event) throws Exception
	{
		// Polls up to 100 times 50 ms, about 5 seconds, then removes the event so the next round
		// must see it again.
		for (int i = 0; i < 100 && !events.contains(event); i++)
			Thread.sleep(50);
		assertTrue(events.remove(event), event + " in " + events);
	}

	@Test
	void aReplyOfAnotherTransactionOrAClosedConnectionFailsTheCommand() throws Exception
	{
		try (ServerSocket srv = new ServerSocket(0, 5, InetAddress.getLoopbackAddress()))
		{
			for (boolean bClose : new boolean[] {false, true})
			{
				assertTrue(client.connect("127.0.0.1", srv.getLocalPort()));
				Socket s = srv.accept();
				Thread server = new Thread(() -> {
					try
					{
						DataInputStream in = new DataInputStream(s.getInputStream());
						// Skips the 14 bytes of total length, body length, version and command to
						// reach the transaction id.
						in.readFully(new byte[14]);
						int transID = in.readInt();
						if (bClose)
							s.close();
						else
							s.getOutputStream().write(packet(1, 9, transID + 1, 2, null));
					}
					catch (IOException e)
					{
						throw new RuntimeException(e);
					}
				});
				server.start();
				// In both rounds, whether the reply carries transID + 1 or the socket is closed,
				// the command must return 0 within 5 seconds rather than hang.
				assertEquals(0, assertTimeoutPreemptively(Duration.ofSeconds(5), () -> client.sendCmd((short) 9, new PNode(), new PNode())));
				waitFor("disconnect");
				s.close();
			}
		}
	}

	@Test
	void notificationsArriveAfterAReconnect() throws Exception
	{
		try (ServerSocket srv = new ServerSocket(0, 5, InetAddress.getLoopbackAddress()))
		{
			for (int i = 0; i < 2; i++)
			{
				assertTrue(client.connect("127.0.0.1", srv.getLocalPort()));
				try (Socket s = srv.accept())
				{
					// Command 5 with transaction 0 and type 3 must reach the listener as "notify
					// 5".
					s.getOutputStream().write(packet(1, 5, 0, 3, new PNode()));
					waitFor("notify 5");
					client.disconnect();
					waitFor("disconnect");
				}
			}
		}
	}
}
