/*
 * Drives the launcher pane through its menus, buttons and mouse clicks, and checks the session
 * list it shows. Gui.async answers each modal dialog on another thread while the test thread opens
 * it. Each test starts from a fresh home with the confDelSess feature unset and Launcher.log
 * cleared. It builds sessions and folders through the bundles before or after starting the pane,
 * and the pane is stopped afterwards. Rows are compared as text, one row per line, with its cells
 * joined by "|". In every dialog step the answer is started before the call that opens the dialog,
 * and its future is joined after that call returns.
 */
package hob.lau;

import static org.junit.jupiter.api.Assertions.*;

import hob.tools.CHM;
import hob.tools.Gui;
import hob.tools.HobContext;
import hob.tools.MList;
import hob.tools.PNode;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LauncherTest
{
	/**
	 * Set by each test, and reassigned when a test starts the launcher again; stop() passes it to
	 * Launcher.stop after every test.
	 */
	private PaneLaunch pane;

	@BeforeEach
	void newUser() throws Exception
	{
		Launcher.freshHome();
		// editEditAllCloneAndDelete sees this feature become FALSE once the delete dialog's
		// checkbox is cleared, so it is reset for every test.
		HobContext.setFeature("confDelSess", null);
		// Cleared so that log assertions see only messages from this test.
		Launcher.log.clear();
	}

	@AfterEach
	void stop()
	{
		Launcher.stop(pane);
	}

	/** Uses a view menu item of the launcher. */
	private static void press(Object item) throws Exception
	{
		MenuItem m = (MenuItem) item;
		// The ActionEvent is dispatched on the event thread, so the item's listeners run as they
		// would for a real menu choice. invokeAndWait returns only after they ran, so the caller
		// can check the new mode at once.
		EventQueue.invokeAndWait(() -> m.dispatchEvent(new ActionEvent(m, ActionEvent.ACTION_PERFORMED, m.getLabel())));
	}

	private static void answer(String text, String button) throws Exception
	{
		// Waits for a message box with exactly this text and presses the button. Gui.press only
		// queues the click, so this returns before the box closes.
		Gui.press(Gui.messageBox(text), button);
	}

	/** A new session of the type through New and the type dialog; its settings tool shows. */
	private void newSession(String type, String settings) throws Exception
	{
		// The answer must already be waiting when New shows the type dialog, because the test
		// thread is held by the modal dialog until it closes.
		Future<Void> f = Gui.async(() -> {
			// The type dialog is found by its Help button. Checking the type's box and pressing OK
			// brings up the settings message with the given text.
			Window w = Gui.window("Help");
			Gui.check(w, type);
			Gui.press(w, "OK");
			answer(settings, "OK");
		});
		Launcher.menu(pane, "New");
		// Joins the answering thread, so an assertion that failed there, wrapped by Gui.async,
		// fails this test.
		f.get();
	}

	@Test
	void welcomeThenNewCreatesEachTypeAndOpensItsSettingsTool() throws Exception
	{
		pane = Launcher.panel();
		// freshHome leaves no sessions, so the count starts at 0.
		assertEquals(0, pane.getAllSessions().length);
		Future<Void> f = Gui.async(() -> {
			Gui.press(Gui.window("Next >"), "Next >");
			Window w = Gui.window("Help");
			// Past the welcome dialog, the type dialog offers exactly five checkboxes.
			assertEquals(5, Gui.all(w, java.awt.Checkbox.class, c -> true).size());
			Gui.check(w, "Display Session");
			Gui.press(w, "OK");
			answer("Settings of the session Display Session(1)", "OK");
		});
		// The welcome dialog is shown here and answered with Next >, so isCancel is false.
		DlgWelcome welcome = new DlgWelcome(null);
		assertFalse(welcome.isCancel());
		// onNew is called directly on this pane; the later sessions go through the New menu of a
		// restarted pane.
		pane.onNew();
		f.get();
		assertEquals(1, pane.getAllSessions().length);

		// The restarted pane still lists the display session made above, as the final rows show.
		pane = Launcher.start();
		newSession("Printer Session", "Settings of the session Printer Session(1)");
		newSession("JWT Session", "Settings of the JWT session Session(1)");
		newSession("FTP Session", "Settings of the FTP session FTP Session(1)");
		// Rows come in name order, not creation order: the JWT session is named Session(1), so it
		// follows Printer Session(1).
		assertEquals("Display Session(1)|Display Session|Closed|own\nFTP Session(1)|FTP Session|Closed|own\n"
			+ "Printer Session(1)|Printer Session|Closed|own\nSession(1)|JWT Session|Closed|own", Launcher.rows(pane));
	}

	@Test
	void listShowsFoldersAndSessionsInFourViewsSortedByAHeading() throws Exception
	{
		BundleSession[] b = Launcher.bundles();
		// createSession's argument picks the type: 0 gives a display session and 3 an FTP session,
		// as the expected rows show.
		b[0].createSession(0);
		// A group created under the root "\\" lists as a Folder row with an empty status.
		b[0].createGroup("\\", "Work");
		b[2].createSession(3);
		pane = Launcher.start();
		assertEquals("Display Session(1)|Display Session|Closed|own\nFTP Session(1)|FTP Session|Closed|own\nWork|Folder||own",
			Launcher.rows(pane));
		MList list = pane.mlSess;
		Component view = list.getComponent(0);
		// The press at y 5 hits the heading row, and the asserted sortCol of 1 shows that this x
		// falls in the second column's heading.
		EventQueue.invokeAndWait(() -> view.dispatchEvent(new java.awt.event.MouseEvent(view, java.awt.event.MouseEvent.MOUSE_PRESSED,
			0, 0, view.getWidth() / 2 - 20, 5, 1, false, java.awt.event.MouseEvent.BUTTON1)));
		assertEquals(1, list.sortCol);
		assertEquals("Display Session(1)", list.getCellText(0, 0));
		// Sorted by type, Work's type Folder falls between Display Session and FTP Session, so it
		// is row 1.
		assertEquals("Work", list.getCellText(1, 0));
		// Steps from List view (3) down to Detail view (0). Each item sets m_mode to its index in
		// the array, and modes 0 and 1 use a cell height of 32, modes 2 and 3 a height of 18.
		for (int mode = 3; mode >= 0; mode--)
		{
			press(Gui.field(pane, new String[] {"itmDetailView", "itmLargeView", "itmSmallView", "itmListView"}[mode]));
			// A final copy for the lambda, since mode changes as the loop runs.
			final int m = mode;
			// Read on the event thread, where the item's listener wrote it.
			EventQueue.invokeAndWait(() -> assertEquals(m, Gui.field(list, "m_mode")));
			assertEquals(mode < 2 ? 32 : 18, Gui.field(list, "m_cellHeight"));
		}
	}

	@Test
	void foldersAreMadeEnteredAndLeftAndNamesChecked() throws Exception
	{
		pane = Launcher.start();
		// The button is read by reflection, and its action is sent straight to the pane's
		// actionPerformed, as a click would send it.
		Object btnNewFolder = Gui.field(pane, "btnNewFolder");
		Future<Void> f = Gui.async(() -> {
			Window w = Gui.window("OK");
			// An empty name is refused with a message.
			Gui.text(w, 0, "");
			Gui.press(w, "OK");
			answer("The name entry cannot be left empty", "OK");
		});
		pane.actionPerformed(new ActionEvent(btnNewFolder, ActionEvent.ACTION_PERFORMED, ""));
		f.get();
		// Work is entered twice. The first time (null) brings no message; the second hits the
		// duplicate-name check, so only one Work row remains.
		for (String answer : new String[] {null, "Another group with the same name is already available. Please use a different name"})
		{
			f = Gui.async(() -> {
				Window w = Gui.window("OK");
				Gui.text(w, 0, "Work");
				Gui.press(w, "OK");
				if (answer != null)
					answer(answer, "OK");
			});
			pane.actionPerformed(new ActionEvent(btnNewFolder, ActionEvent.ACTION_PERFORMED, ""));
			f.get();
		}
		assertEquals("Work|Folder||own", Launcher.rows(pane));
		// A double click (count 2) on a folder enters it: the group field shows \Work and the list
		// is empty.
		Launcher.click(pane, "Work", 0, 2);
		assertEquals("\\Work", ((java.awt.TextField) Gui.field(pane, "txtGrp")).getText());
		assertEquals("", Launcher.rows(pane));
		// A session created inside Work is listed there, not at the root.
		newSession("Display Session", "Settings of the session Display Session(1)");
		assertEquals("Display Session(1)|Display Session|Closed|own", Launcher.rows(pane));
		// btnLevel goes up one level, back to the root, where only the folder is listed.
		pane.actionPerformed(new ActionEvent(Gui.field(pane, "btnLevel"), ActionEvent.ACTION_PERFORMED, ""));
		assertEquals("Work|Folder||own", Launcher.rows(pane));
	}

	@Test
	void editEditAllCloneAndDelete() throws Exception
	{
		BundleSession[] b = Launcher.bundles();
		b[0].createSession(0);
		b[0].createGroup("\\", "Old");
		pane = Launcher.start();
		// Edit acts on the selected row, so the session is clicked first; its settings message
		// names it.
		Launcher.click(pane, "Display Session(1)", 0, 1);
		Future<Void> f = Gui.async(() -> answer("Settings of the session Display Session(1)", "OK"));
		Launcher.menu(pane, "Edit");
		f.get();
		// Each pair is a menu name and the settings text it brings up for a whole family of
		// sessions.
		for (String[] all : new String[][] {{"SetupJTerm", "Settings of all display and printer sessions"},
			{"SetupJWT", "Settings of all JWT sessions"}, {"SetupFTPB", "Settings of all FTP sessions"}})
		{
			f = Gui.async(() -> answer(all[1], "OK"));
			Launcher.menu(pane, all[0]);
			f.get();
		}

		Launcher.click(pane, "Display Session(1)", 0, 1);
		Launcher.menu(pane, "Clone");
		Launcher.click(pane, "Display Session(1)", 0, 1);
		Launcher.menu(pane, "Clone");
		// Two clones of the same session get distinct names, "Copy of ..." and "Copy(1) of ...",
		// and the folder Old is still listed.
		assertEquals("Copy(1) of Display Session(1)|Copy of Display Session(1)|Display Session(1)|Old",
			String.join("|", col0(pane)));

		Launcher.click(pane, "Copy of Display Session(1)", 0, 1);
		// A Ctrl-click adds the folder to the selection, so one Delete removes a session and a
		// folder together.
		Launcher.click(pane, "Old", InputEvent.CTRL_DOWN_MASK, 1);
		f = Gui.async(() -> {
			Window w = Gui.messageBox("Are you sure you want to delete the selected item/s?");
			// The confirmation's first checkbox is cleared before Yes. That stores FALSE under
			// confDelSess, and the second Delete below runs with no dialog to answer.
			java.awt.Checkbox cb = Gui.all(w, java.awt.Checkbox.class, c -> true).get(0);
			EventQueue.invokeAndWait(() -> cb.setState(false));
			Gui.press(w, "Yes");
		});
		Launcher.menu(pane, "Delete");
		f.get();
		assertEquals(Boolean.FALSE, HobContext.getFeature("confDelSess"));
		Launcher.click(pane, "Copy(1) of Display Session(1)", 0, 1);
		Launcher.menu(pane, "Delete");
		assertEquals("Display Session(1)", String.join("|", col0(pane)));
		java.util.Vector v = new java.util.Vector();
		// getSessions reads the bundle itself, which shows the deletes reached the bundle and not
		// only the list.
		Launcher.bundles()[0].getSessions(v, 0);
		assertEquals(1, v.size());
	}

	private static List<String> col0(PaneLaunch pane)
	{
		List<String> names = new ArrayList<String>();
		for (int r = 0; r < pane.mlSess.getNumberOfRows(); r++)
			names.add(pane.mlSess.getCellText(r, 0));
		return names;
	}

	@Test
	void deleteIsOfferedOnlyForWhatTheUserMayDelete() throws Exception
	{
		BundleSession[] b = Launcher.bundles();
		b[0].createSession(0);
		b[0].createSession(1);
		// Committed before the file is edited; the flag text is then cut from hobte.hxml before
		// start, and Delete is off for the printer session.
		b[0].commit();
		Files.write(new File(CHM.m_OurHome, "hobte.hxml").toPath(), new String(Files.readAllBytes(new File(CHM.m_OurHome,
			"hobte.hxml").toPath())).replace("|CanCreatePrnSess=true", "").getBytes());
		pane = Launcher.start();
		MenuItem delete = (MenuItem) Gui.field(pane, "itmDelete");
		Launcher.click(pane, "Display Session(1)", 0, 1);
		assertTrue(delete.isEnabled());
		Launcher.click(pane, "Printer Session(1)", 0, 1);
		assertFalse(delete.isEnabled());
		Launcher.click(pane, "Display Session(1)", InputEvent.CTRL_DOWN_MASK, 1);
		// With both sessions selected, Delete stays off because one of them may not be deleted.
		assertFalse(delete.isEnabled());
	}

	@Test
	void selectAllHelpAboutImportAndPassword() throws Exception
	{
		BundleTE te = (BundleTE) Launcher.bundles()[0];
		SchSess sess = (SchSess) te.createSession(0);
		PNode conn = new PNode();
		conn.writeInt("ConnType", 9984, 0);
		hob.te.SchConn schConn = (hob.te.SchConn) te.createScheme(229121, null, conn);
		// A connection scheme is created, saved and tied to the display session through its scheme
		// tag. The session is marked dirty and saved again, and commit follows.
		te.saveScheme(schConn);
		sess.setSchemeTag(229121, schConn.getID(), sess.getMemberId());
		sess.setDirty(true);
		te.saveScheme(sess);
		te.commit();
		Launcher.bundles()[2].createSession(3);
		pane = Launcher.start();

		Launcher.menu(pane, "Select_All");
		// Select_All picks both sessions, one from each bundle used.
		assertEquals(2, pane.mlSess.getSelectedRows().length);
		Launcher.menu(pane, "Help");
		// Help is checked through the logged address rather than through a browser window; the log
		// is printed when the check fails.
		assertTrue(Launcher.log.stream().anyMatch(m -> m.endsWith("/help/en/JTerm/Content/JLaunch.html")), Launcher.log.toString());

		Future<Void> f = Gui.async(() -> {
			// The About window is found by its Swing OK button, which Gui.window(String) cannot
			// match because that looks only for AWT Buttons.
			Window w = Gui.window(c -> c instanceof JButton && ((JButton) c).getText().equals("OK"));
			List<String> texts = new ArrayList<String>();
			for (JLabel l : Gui.all(w, JLabel.class, c -> true))
				texts.add(l.getText().trim());
			assertTrue(texts.containsAll(List.of("7.1", "SN-TEST", "Release Version:")), texts.toString());
			javax.swing.JList comps = Gui.all(w, javax.swing.JList.class, c -> true).get(0);
			assertEquals(5, comps.getModel().getSize());
			JButton ok = Gui.all(w, JButton.class, c -> "OK".equals(((JButton) c).getText())).get(0);
			// Clicked through invokeLater, so this thread does not wait while the dialog closes.
			EventQueue.invokeLater(ok::doClick);
		});
		Launcher.menu(pane, "About");
		f.get();

		Launcher.click(pane, "Display Session(1)", 0, 1);
		// The import window is only checked to be showing; no async answer is set up, because the
		// menu call returns with the window open.
		Launcher.menu(pane, "Import IBM macros");
		assertTrue(Gui.window(c -> c instanceof java.awt.Label && ((java.awt.Label) c).getText().startsWith("Macro import for")).isShowing());
		// The password message names the current system user, taken from user.name.
		f = Gui.async(() -> answer("The user " + System.getProperty("user.name")
			+ " signs in without a password on this machine; there is no password to change.", "OK"));
		Launcher.menu(pane, "Change Password");
		f.get();
	}

	@Test
	void viewSortFolderAndBoundsAreRestoredByTheNextStart() throws Exception
	{
		// The folder entered, the List view, the descending type sort and the frame bounds must
		// all come back after Exit and a new start.
		Launcher.bundles()[0].createGroup("\\", "Work");
		pane = Launcher.start();
		Launcher.click(pane, "Work", 0, 2);
		press(Gui.field(pane, "itmListView"));
		pane.mlSess.sort(1, false);
		pane.getParentFrame().setBounds(40, 50, 700, 400);
		Launcher.menu(pane, "Exit");
		// Exit closes the frame without waiting; up to 100 polls of 50 ms give it five seconds.
		for (int i = 0; i < 100 && pane.getParentFrame().isDisplayable(); i++)
			Thread.sleep(50);
		assertFalse(pane.getParentFrame().isDisplayable());

		pane = Launcher.start();
		// viewMode 3 is the List view chosen above.
		assertEquals(3, Gui.field(pane, "viewMode"));
		assertEquals(1, pane.mlSess.sortCol);
		assertFalse(pane.mlSess.sortAsc);
		assertEquals("\\Work", ((java.awt.TextField) Gui.field(pane, "txtGrp")).getText());
		assertEquals(new java.awt.Rectangle(40, 50, 700, 400), pane.getParentFrame().getBounds());
		// Closing through WINDOW_CLOSING must also shut the launcher down and log the disconnect
		// from the home directory.
		EventQueue.invokeAndWait(() -> {
			Frame frame = pane.getParentFrame();
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		});
		for (int i = 0; i < 100 && pane.getParentFrame().isDisplayable(); i++)
			Thread.sleep(50);
		assertFalse(pane.getParentFrame().isDisplayable());
		assertTrue(Launcher.log.contains("HlSet - disconnected from " + CHM.m_OurHome), Launcher.log.toString());
	}

	@Test
	void createHtmlPageWritesTheTemplateAndAsksBeforeReplacing() throws Exception
	{
		Launcher.bundles()[0].createSession(0);
		pane = Launcher.start();
		File install = new File(CHM.m_OurHome, "install");
		File template = new File(install, "www/lib/hob/props/Clcreate.gif");
		template.getParentFile().mkdirs();
		Files.copy(new File("www/lib/hob/props/Clcreate.gif").toPath(), template.toPath());
		CHM.m_InstallDir = install.getPath() + File.separator;
		File page = new File(install, "www/Display Session(1).html");

		Launcher.click(pane, "Display Session(1)", 0, 1);
		Future<Void> f = Gui.async(() -> answer("HTML file saved in " + page.getPath(), "OK"));
		Launcher.menu(pane, "Create_Html");
		f.get();
		String html = new String(Files.readAllBytes(page.toPath()));
		// The written page carries the cab file and a startsession parameter naming the selected
		// session.
		assertTrue(html.contains("value=\"JTerm.cab\"") && html.contains("name=\"startsession\" value=\"Display Session(1)\""), html);

		// Overwritten with known content, so that a refused replace can be checked.
		Files.write(page.toPath(), "old".getBytes());
		// Answering No to the replace question must leave the file unchanged.
		f = Gui.async(() -> answer("File " + page.getPath() + " already exists.  Do you want to replace it?", "No"));
		Launcher.menu(pane, "Create_Html");
		f.get();
		assertEquals("old", new String(Files.readAllBytes(page.toPath())));
	}
}
