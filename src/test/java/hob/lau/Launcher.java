package hob.lau;

import hob.hlc.HlSet;
import hob.hlc.HlSetsvc;
import hob.tools.CHM;
import hob.tools.HobContext;
import hob.tools.PNode;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hob.tools.Gui;
import hob.tools.MList;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.security.Permission;
import java.util.List;
import java.util.Vector;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.nio.file.Files;
import java.util.Comparator;

/** Does for the tests what JLaunch.mainEx does behind the release check. */
public class Launcher
{
	public static final int COMPONENTS = 1 | 2 | 4 | 32 | 65536;

	public static HlSet set;
	public static PNode nodeConnect;
	/** The program's log messages. */
	public static List<String> log = new Vector<String>();

	static
	{
		Logger.getLogger("hob").addHandler(new Handler()
		{
			public void publish(LogRecord r) { log.add(r.getMessage()); }
			public void flush() {}
			public void close() {}
		});
	}

	/** Stops the launcher's remote-control service and closes every window. */
	public static void stop(PaneLaunch pane)
	{
		if (pane != null && Gui.field(pane, "dhom") != null)
			((hob.dhom.DhomSrv) Gui.field(pane, "dhom")).stop();
		for (java.awt.Window w : java.awt.Window.getWindows())
			w.dispose();
	}

	/** A new user: an empty home folder. The launcher's exit (thread PaneLaunch-1) does not end the tests' VM. */
	public static void freshHome() throws Exception
	{
		if (System.getSecurityManager() == null)
			System.setSecurityManager(new SecurityManager()
			{
				public void checkPermission(Permission perm) {}
				public void checkExit(int status)
				{
					if (Thread.currentThread().getName().startsWith("PaneLaunch"))
						throw new SecurityException("exit " + status);
				}
			});
		CHM.setSysParam(new String[0], null);
		File home = new File(CHM.m_OurHome);
		if (home.exists())
			Files.walk(home.toPath()).sorted(Comparator.reverseOrder()).map(p -> p.toFile()).forEach(File::delete);
		home.mkdirs();
	}

	/** What the start sets behind the release check. */
	private static void release(String... args)
	{
		HobContext.setFeature("cabbase", Integer.valueOf(255));
		HobContext.setFeature("relinfo", new String[] {"", "7", "SN-TEST", "1", Integer.toString(COMPONENTS), "85"});
		HobContext.setFeature("components", Integer.valueOf(COMPONENTS));
		CHM.setSysParam(args, null);
	}

	/** The release values and the sign-in; returns the user id. */
	public static String signIn(String... args)
	{
		release(args);
		HobContext.setFeature("SatMode", "1");
		HlSet[] ret = new HlSet[1];
		nodeConnect = HlSetsvc.hConnect(null, null, args, null, ret);
		set = ret[0];
		return nodeConnect.readString("id", "");
	}

	/** The bundles of the signed-in user, built as the launcher builds them. */
	public static BundleSession[] bundles() throws Exception
	{
		String id = signIn();
		return new BundleSession[] {new BundleTE(nodeConnect, set, id, 'u'), new BundleJWT(nodeConnect, set, id, 'u'),
			new BundleFTP(nodeConnect, set, id, 'u')};
	}

	/** The launcher's panel, as JLaunch.mainEx builds it after the release check. */
	public static PaneLaunch panel(String... args) throws Exception
	{
		release(args);
		return JLaunch.initPanel(args, false);
	}

	/** The launcher window, as JLaunch.mainEx builds it after the release check. */
	public static PaneLaunch start(String... args) throws Exception
	{
		return show(panel(args));
	}

	private static PaneLaunch show(PaneLaunch pane) throws Exception
	{
		Frame frame = new Frame(CHM.getResourceString(Svc.getResourceBundle((byte) 2), "\u0010"));
		pane.setParentFrame(frame);
		pane.loadSettings();
		frame.addWindowListener(new JLaunch(pane));
		frame.add(pane, "Center");
		EventQueue.invokeAndWait(() -> frame.setVisible(true));
		pane.setMListFocus();
		return pane;
	}

	/**
	 * Tries the launcher on screen behind the release check, doing what JLaunch.mainEx does after it:
	 * java -cp target/classes:target/test-classes hob.lau.Launcher [startsession=NAME] [name=value ...]
	 */
	public static void main(String[] args) throws Exception
	{
		PaneLaunch pane = panel(args);
		if (pane.getAllSessions().length == 0)
		{
			if (new DlgWelcome(null).isCancel())
				System.exit(0);
			pane.onNew();
		}
		show(pane);
		if (CHM.str_startsession != null && !pane.launchSession(CHM.str_startsession))
		{
			hob.tools.MessageDialog.messageBox(pane.getParentFrame(), CHM.msgFormat(CHM.getResourceString(Svc.getResourceBundle((byte) 2),
				"\u1003"), new Object[] {CHM.str_startsession}), 131073);
			pane.onExit();
		}
		pane.autoRunSessions();
	}

	/** Uses the launcher's menu item (menu bar or pop-up menu) of the action command. */
	public static void menu(PaneLaunch pane, String command) throws Exception
	{
		MenuItem item = find(pane.getParentFrame().getMenuBar(), command);
		if (item == null)
			item = find((Menu) Gui.field(pane, "popupMenu"), command);
		assertNotNull(item, command);
		assertTrue(item.isEnabled(), command + " enabled");
		item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, command));
	}

	private static MenuItem find(Object menu, String command)
	{
		int n = menu instanceof MenuBar ? ((MenuBar) menu).getMenuCount() : ((Menu) menu).getItemCount();
		for (int i = 0; i < n; i++)
		{
			MenuItem item = menu instanceof MenuBar ? ((MenuBar) menu).getMenu(i) : ((Menu) menu).getItem(i);
			if (item instanceof Menu && find(item, command) != null)
				return find(item, command);
			if (command.equals(item.getActionCommand()))
				return item;
		}
		return null;
	}

	/** The list's rows: name|type|status|owner, one per row. */
	public static String rows(PaneLaunch pane)
	{
		MList list = pane.mlSess;
		StringBuilder sb = new StringBuilder();
		for (int r = 0; r < list.getNumberOfRows(); r++)
			sb.append(r == 0 ? "" : "\n").append(list.getCellText(r, 0)).append('|').append(list.getCellText(r, 1)).append('|')
				.append(list.getCellText(r, 2)).append('|').append(list.getCellText(r, 3));
		return sb.toString();
	}

	/** Clicks (count 2: double-clicks) the row of that name, with the modifiers (such as ctrl). */
	public static void click(PaneLaunch pane, String name, int modifiers, int count) throws Exception
	{
		MList list = pane.mlSess;
		int row = 0;
		while (!list.getCellText(row, 0).equals(name))
			row++;
		Component view = list.getComponent(0);
		int y = 20 + row * 32 + 5;
		EventQueue.invokeAndWait(() -> view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED,
			System.currentTimeMillis(), modifiers, 40, y, count, false, MouseEvent.BUTTON1)));
	}
}
