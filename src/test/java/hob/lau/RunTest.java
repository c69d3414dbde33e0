/*
 * Runs sessions of four types from the launcher pane and checks the Status column, the session
 * windows, the logged active-session counts and the remote-control service. Before each test, a
 * fresh home gets a display session marked auto-run and saved, then a printer, a JWT and an FTP
 * session, and the pane starts; it is stopped after each test. Statuses are read from the third
 * column of the row whose name matches, and windows come through getRunningSession. Remote
 * commands are sent as PNode key/value pairs over a DhomClient connected to the home.
 */
package hob.lau;

import static org.junit.jupiter.api.Assertions.*;

import hob.dhom.DhomClient;
import hob.dhom.IdhomClient;
import hob.tools.CHM;
import hob.tools.Gui;
import hob.tools.HobContext;
import hob.tools.PNode;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RunTest
{
	private PaneLaunch pane;
	/**
	 * Created by sessions() before the pane starts; their names are the row names the tests look
	 * up.
	 */
	private SchemeSess display, printer, jwt, ftp;

	/** A display, a printer, a JWT and an FTP session; the display session starts by itself. */
	@BeforeEach
	void sessions() throws Exception
	{
		Launcher.freshHome();
		BundleSession[] b = Launcher.bundles();
		display = b[0].createSession(0);
		((SchSess) display).setAutoRun(true);
		((SchSess) display).setDirty(true);
		((BundleTE) b[0]).saveScheme((SchSess) display);
		((MemberTE) b[0].getMember(null)).setSessID(2, display.getSessId());
		b[0].commit();
		printer = b[0].createSession(1);
		jwt = b[1].createSession(2);
		ftp = b[2].createSession(3);
		// Cleared just before start, so the log holds only what the pane's start and the test
		// produce.
		Launcher.log.clear();
		pane = Launcher.start();
	}

	@AfterEach
	void stop()
	{
		Launcher.stop(pane);
	}

	private String status(SchemeSess s)
	{
		for (int r = 0; r < pane.mlSess.getNumberOfRows(); r++)
			if (pane.mlSess.getCellText(r, 0).equals(s.getSessName()))
				return pane.mlSess.getCellText(r, 2);
		return null;
	}

	private Window win(SchemeSess s)
	{
		// Only for running sessions: a null from getRunningSession would throw here.
		return (Window) pane.getRunningSession(s).getWin();
	}

	@Test
	void runsEachTypeTogetherThenClosesThemAndCountsTheMeterDown() throws Exception
	{
		Launcher.menu(pane, "Select_All");
		// Select_All followed by Run starts all four sessions together; each must then show Idle
		// and an open window.
		Launcher.menu(pane, "Run");
		for (SchemeSess s : new SchemeSess[] {display, printer, jwt, ftp})
		{
			assertEquals("Idle", status(s), s.getSessName());
			assertTrue(win(s).isShowing());
		}
		// Protocols 15 and 10 are each counted once while the sessions run, and both drop to 0
		// after Close_All.
		assertTrue(Launcher.log.containsAll(List.of("HlSetsvc - active sessions of protocol 15: 1",
			"HlSetsvc - active sessions of protocol 10: 1")), Launcher.log.toString());
		// The first label of each window shows its session: the FTP one names server localhost:21,
		// and the printer one ends with an empty host.
		assertEquals("FTP session FTP Session(1) - server localhost:21", Gui.all(win(ftp), java.awt.Label.class, c -> true).get(0).getText());
		assertEquals("Printer session Printer Session(1) (A) - host ", Gui.all(win(printer), java.awt.Label.class, c -> true).get(0).getText());

		// Kept before the close, because win() works only while the session runs.
		Window displayWin = win(display);
		Launcher.click(pane, "Display Session(1)", 0, 1);
		Launcher.menu(pane, "Close");
		assertEquals("Closed", status(display));
		// Close disposes the window as well as setting the status to Closed.
		assertFalse(displayWin.isDisplayable());
		Launcher.menu(pane, "Close_All");
		for (SchemeSess s : new SchemeSess[] {display, printer, jwt, ftp})
			assertEquals("Closed", status(s));
		assertTrue(Launcher.log.containsAll(List.of("HlSetsvc - active sessions of protocol 15: 0",
			"HlSetsvc - active sessions of protocol 10: 0")), Launcher.log.toString());
	}

	@Test
	void doubleClickAndEnterRunAndASecondRunShowsTheRunningSession() throws Exception
	{
		// A double click runs the JWT session, whose name is Session(1).
		Launcher.click(pane, "Session(1)", 0, 2);
		assertEquals("Idle", status(jwt));
		Launcher.click(pane, "Display Session(1)", 0, 1);
		Component view = pane.mlSess.getComponent(0);
		// Enter on the list view runs the selected display session, just as a double click does.
		EventQueue.invokeAndWait(() -> view.dispatchEvent(new KeyEvent(view, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n')));
		RSession first = pane.getRunningSession(display);
		// Hidden so that the check after the second run can tell whether it was shown again.
		first.getWin().setVisible(false);
		Launcher.click(pane, "Display Session(1)", 0, 2);
		// A second run of a running session reuses the same RSession and shows its window again.
		// Two sessions stay open: the JWT one and the display one.
		assertSame(first, pane.getRunningSession(display));
		assertTrue(first.getWin().isVisible());
		assertEquals(2, pane.getOpenSessions().length);
	}

	@Test
	void statusMenuHidesShowsAndActivates() throws Exception
	{
		// load runs the session directly, without selecting it in the list.
		pane.load(jwt);
		Launcher.click(pane, "Session(1)", 0, 1);
		Launcher.menu(pane, "Hide");
		assertFalse(win(jwt).isVisible());
		Launcher.menu(pane, "Show");
		assertTrue(win(jwt).isVisible());
		((Frame) win(jwt)).setState(Frame.ICONIFIED);
		win(jwt).setVisible(false);
		// The window was both iconified and hidden, so Activate must show it and restore it to
		// NORMAL.
		Launcher.menu(pane, "Activate");
		assertTrue(win(jwt).isVisible());
		assertEquals(Frame.NORMAL, ((Frame) win(jwt)).getState());
	}

	@Test
	void startsessionAutostartAndLetters() throws Exception
	{
		// setSysParam fills CHM.str_startsession from the startsession= parameter. launchSession
		// finds the session by name and returns false for an unknown name.
		CHM.setSysParam(new String[] {"startsession=FTP Session(1)"}, null);
		assertTrue(pane.launchSession(CHM.str_startsession));
		assertEquals("Idle", status(ftp));
		assertFalse(pane.launchSession("Nope"));

		// autoRunSessions runs the display session, which was marked auto-run, but not the printer
		// session.
		pane.autoRunSessions();
		assertEquals("Idle", status(display));
		assertNull(pane.getRunningSession(printer));

		pane.load(printer);
		// getSessionNumber gives 2 for the display session, whose ID was set on the member with 2
		// in sessions(). It gives 0 for the printer session, also after a close and reload.
		assertEquals(2, ((hob.te.PaneSess) pane.getRunningSession(display)).getSoul().getSessionNumber());
		assertEquals(0, ((hob.te.PaneSess) pane.getRunningSession(printer)).getSoul().getSessionNumber());
		pane.getRunningSession(printer).close();
		pane.load(printer);
		assertEquals(0, ((hob.te.PaneSess) pane.getRunningSession(printer)).getSoul().getSessionNumber());
	}

	@Test
	void statusColumnShowsEachStatus() throws Exception
	{
		pane.load(jwt);
		RSession s = pane.getRunningSession(jwt);
		// setStatus is private, so it is called by reflection with each code from 0 to 6.
		java.lang.reflect.Method setStatus = standin.SessionWindow.class.getDeclaredMethod("setStatus", int.class);
		setStatus.setAccessible(true);
		// The codes index this array, from 0 (Disconnected) to 6 (Closed).
		String[] texts = {"Disconnected", "Communication Error", "Idle", "Busy", "Printing", "Closing...", "Closed"};
		for (int code = 0; code < texts.length; code++)
		{
			setStatus.invoke(s, code);
			assertEquals(texts[code], status(jwt));
		}
		// Status 6 (Closed) also removes the session from the running sessions.
		assertNull(pane.getRunningSession(jwt));
	}

	@Test
	void exitWithSessionsRunningAsksFirst() throws Exception
	{
		pane.load(jwt);
		pane.load(display);
		// After No, the launcher and its sessions must remain; the 300 ms sleep gives a wrong
		// close time to happen before the check.
		Future<Void> f = Gui.async(() -> Gui.press(Gui.messageBox(
			"You still have sessions running on your system which will be closed by this operation. Continue?"), "No"));
		Launcher.menu(pane, "Exit");
		f.get();
		Thread.sleep(300);
		assertTrue(pane.getParentFrame().isDisplayable());
		assertEquals("Idle", status(jwt));

		// Yes closes every running session, and then the frame.
		f = Gui.async(() -> Gui.press(Gui.messageBox(
			"You still have sessions running on your system which will be closed by this operation. Continue?"), "Yes"));
		Launcher.menu(pane, "Exit");
		f.get();
		for (int i = 0; i < 100 && pane.getParentFrame().isDisplayable(); i++)
			Thread.sleep(50);
		assertFalse(pane.getParentFrame().isDisplayable());
		assertEquals(0, pane.getOpenSessions().length);
	}

	/** Sends a command to the launcher's remote-control service; returns ret and the reply. */
	private static int cmd(DhomClient client, int cmd, PNode reply, Object... params)
	{
		PNode p = new PNode();
		// The params alternate key and value, and each value is turned into a string; an odd count
		// throws ArrayIndexOutOfBoundsException at the last key.
		for (int i = 0; i < params.length; i += 2)
			p.writeString((String) params[i], String.valueOf(params[i + 1]), null);
		// Returned as is: the tests expect 1 for a handled command, 2 for the unknown command 42,
		// and 0 when the connection is ended.
		return client.sendCmd((short) cmd, p, reply);
	}

	/** A client connected to the launcher's remote-control service. */
	private static DhomClient client()
	{
		// Notifications and disconnects are ignored; only replies to sendCmd are read.
		DhomClient client = new DhomClient(new IdhomClient()
		{
			public void onNotify(short cmd, PNode pnNotify, byte[] rawData) {}
			public void onDisconnect() {}
		}, CHM.m_OurHome);
		assertTrue(client.connectEx("H_DHOM_JTERM", 0x100f));
		return client;
	}

	@Test
	void remoteControlCommands() throws Exception
	{
		DhomClient client = client();
		// Each command that names a session passes its ID, this member ID under LO, and its type
		// under Typ.
		String id = display.getMemberId();

		PNode reply = new PNode();
		// Command 1 lists all four sessions; entry 0 is the display session with State 6, the code
		// that statusColumnShowsEachStatus shows as Closed.
		assertEquals(1, cmd(client, 1, reply));
		assertEquals(4, reply.readInt("Cnt", 0));
		assertEquals("Display Session(1)", reply.getNode("0").readString("Name", null));
		assertEquals(6, reply.getNode("0").readInt("State", 6));

		// Command 2 looks up a session by its ID and returns its name.
		assertEquals(1, cmd(client, 2, reply = new PNode(), "ID", ftp.getSessId(), "LO", id, "Typ", 3));
		assertEquals("FTP Session(1)", reply.readString("Name", null));

		// Command 3 runs the session and reports Res; both sessions end up Idle.
		assertEquals(1, cmd(client, 3, reply = new PNode(), "ID", display.getSessId(), "LO", id, "Typ", 0));
		assertTrue(reply.readBool("Res", false));
		assertEquals("Idle", status(display));
		assertEquals(1, cmd(client, 3, reply = new PNode(), "ID", jwt.getSessId(), "LO", id, "Typ", 2));
		assertFalse(reply.readBool("Res", false));
		assertEquals("Idle", status(jwt));

		Window displayWin = win(display);
		// Focus on the display window makes it the active session that command 5 reports, with
		// SSID 2.
		EventQueue.invokeAndWait(() -> displayWin.dispatchEvent(new WindowEvent(displayWin, WindowEvent.WINDOW_GAINED_FOCUS)));
		assertEquals(1, cmd(client, 5, reply = new PNode()));
		assertEquals("Display Session(1)", reply.readString("Name", null));
		assertTrue(reply.readBool("Act", false));
		assertEquals(2, reply.readInt("SSID", -1));

		win(jwt).setVisible(false);
		// Command 6 shows a hidden session window again.
		assertEquals(1, cmd(client, 6, reply = new PNode(), "ID", jwt.getSessId(), "LO", id, "Typ", 2));
		assertTrue(reply.readBool("Res", false));
		assertTrue(win(jwt).isVisible());

		assertEquals(1, cmd(client, 9, reply = new PNode()));
		assertEquals(85, reply.readInt("ProdID", 0));

		// Command 4 closes one session; with ID 0, it closes every open session.
		assertEquals(1, cmd(client, 4, reply = new PNode(), "ID", display.getSessId(), "LO", id, "Typ", 0));
		assertTrue(reply.readBool("Res", false));
		assertEquals("Closed", status(display));
		// Command 8 runs the session with Letter 2 and returns its name; with Act, it activates
		// the running session.
		assertEquals(1, cmd(client, 8, reply = new PNode(), "Letter", 2));
		assertTrue(reply.readBool("Res", false));
		assertEquals("Display Session(1)", reply.readString("Name", null));
		assertEquals("Idle", status(display));
		assertEquals(1, cmd(client, 8, reply = new PNode(), "Letter", 2, "Act", true));
		assertTrue(reply.readBool("Res", false));
		assertEquals(1, cmd(client, 4, reply = new PNode(), "ID", 0));
		assertTrue(reply.readBool("Res", false));
		assertEquals(0, pane.getOpenSessions().length);

		// An unknown command returns 2. Command 7 then ends the launcher, and its frame must
		// close.
		assertEquals(2, cmd(client, 42, reply = new PNode()));
		assertEquals(1, cmd(client, 7, reply = new PNode()));
		assertTrue(reply.readBool("Res", false));
		for (int i = 0; i < 100 && pane.getParentFrame().isDisplayable(); i++)
			Thread.sleep(50);
		assertFalse(pane.getParentFrame().isDisplayable());
		client.disconnect();
	}

	private boolean noClients() throws Exception
	{
		// Polls for up to five seconds for the server to drop its clients.
		for (int i = 0; i < 100 && ((hob.dhom.DhomSrv) Gui.field(pane, "dhom")).getNumOfClients() > 0; i++)
			Thread.sleep(50);
		return ((hob.dhom.DhomSrv) Gui.field(pane, "dhom")).getNumOfClients() == 0;
	}

	@Test
	void remoteControlEndsTheConnectionOfAFailedCommandOrAnInvalidPacket() throws Exception
	{
		DhomClient client = client();
		// Letter 99 matches no session. The command fails at once with 0 instead of hanging, and
		// the server drops the client.
		assertEquals(0, assertTimeoutPreemptively(java.time.Duration.ofSeconds(5), () -> cmd(client, 8, new PNode(), "Letter", 99)));
		assertTrue(noClients());

		PNode start = new PNode();
		start.writeInt("ID", display.getSessId(), 0);
		start.writeString("LO", display.getMemberId(), null);
		int port = new hob.comm.Hobjni(CHM.m_OurHome).getProductDHOMPort("H_DHOM_JTERM", 0);
		// Each pair holds a packet version and packet type. The packets of type 1 and 2 carry
		// command 3, which would start the display session, and the type-4 packet carries 42; none
		// may start it, and the server must end each connection.
		for (int[] verTyp : new int[][] {{2, 1}, {1, 2}, {1, 4}})
			try (java.net.Socket s = new java.net.Socket("127.0.0.1", port))
			{
				s.getOutputStream().write(hob.dhom.DhomClientTest.packet(verTyp[0], verTyp[1] == 4 ? 42 : 3, 1, verTyp[1], start));
				Thread.sleep(300);
				// A linger time of 0 makes closing the socket reset the connection instead of
				// closing it gracefully.
				s.setSoLinger(true, 0);
			}
		assertTrue(noClients());
		assertEquals("Closed", status(display));
	}
}
