/*
 * Drives dialogs through Gui: a script started with Gui.async presses buttons and fills fields
 * while the test thread shows the dialog, and answer.get() waits for the script and passes on its
 * assertion failures. Page is a Proveable panel with no-op callbacks whose list and dirty flag the
 * add dialog changes.
 */
package hob.jwt;

import static org.junit.jupiter.api.Assertions.*;

import hob.tools.Gui;
import hob.tools.MList;
import hob.tools.ProveException;
import hob.tools.Proveable;

import java.awt.Frame;
import java.awt.Panel;
import java.awt.Window;
import java.util.Vector;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class JwtDialogsTest
{
	static class Page extends Panel implements Proveable
	{
		MList list = new MList();
		boolean dirty;

		public boolean isDirty() { return dirty; }
		public void setDirty(boolean dirty) { this.dirty = dirty; }
		public void onAddComps() {}
		public void onCarry(boolean load) {}
		public void onProve() throws ProveException {}
		public void onGreyComps() {}
	}

	@Test
	void addServerChecksItsFieldsAndAddsTheRow() throws Exception
	{
		Frame frame = new Frame();
		Page page = new Page();
		page.list.setNumberOfCols(2);
		page.list.addCell(0, 0, "srv1");
		page.list.addCell(0, 1, "3389");
		frame.add(page);
		DlgAddLsServ dlg = new DlgAddLsServ(page, page.list, true);
		// The script runs on another thread so it can act while setVisible(true) and answer.get()
		// wait for the dialog.
		Future<Void> answer = Gui.async(() -> {
			Window w = Gui.window("Add and Close");
			Gui.press(w, "  Add  ");
			Gui.press(Gui.messageBox("This field must not be empty."), "OK");
			Gui.text(w, 0, "srv1");
			Gui.text(w, 1, "99999");
			Gui.press(w, "  Add  ");
			// The limits 0 and 65535 come through the {0} and {1} of the number message.
			Gui.press(Gui.messageBox("Please enter a number from 0 to 65535."), "OK");
			Gui.text(w, 1, "3389");
			Gui.press(w, "  Add  ");
			// srv1 with 3389 matches the existing row, so nothing is added and the page stays
			// clean; with 3390 the same name is then accepted.
			Gui.press(Gui.messageBox("The name \"srv1\" is already in use.\nPlease specify a different name."), "OK");
			assertFalse(page.isDirty());
			Gui.text(w, 1, "3390");
			Gui.press(w, "Add and Close");
		});
		dlg.setVisible(true);
		answer.get();
		assertEquals(2, page.list.getNumberOfRows());
		assertEquals("srv1", page.list.getCellText(1, 0));
		assertEquals("3390", page.list.getCellText(1, 1));
		assertTrue(page.isDirty());
		frame.dispose();
	}

	@Test
	void iconChooserTakesAnIconWhoseNameBeginsWithGif() throws Exception
	{
		Frame frame = new Frame();
		Future<Void> answer = Gui.async(() -> Gui.press(Gui.window("Cancel"), "Cancel"));
		// Cancel must leave the name passed in, which begins with "gif", as the chosen image.
		hob.lau.DlgIconSel dlg = new hob.lau.DlgIconSel(frame, "giftbox", "BIG_DISPLAYICON.png", false);
		dlg.setVisible(true);
		answer.get();
		assertEquals("giftbox", dlg.getImgName());
		frame.dispose();
	}

	@Test
	void driveMapRefusesAnEmptyPathAndReturnsTheEditedMapInfo() throws Exception
	{
		MapInfo old = new MapInfo();
		old.localpath = "/old";
		old.driveletter = "H";
		// DlgMap is never shown by the test; its constructor runs the dialog, so the script is
		// started first.
		Future<Void> answer = Gui.async(() -> {
			Window w = Gui.window("Help");
			Gui.text(w, 0, "");
			Gui.press(w, "OK");
			Gui.press(Gui.messageBox("This field must not be empty."), "OK");
			Gui.text(w, 0, "/data/share/");
			Gui.press(w, "OK");
		});
		DlgMap dlg = new DlgMap(new Frame(), new Vector(), old, true, true);
		answer.get();
		assertTrue(dlg.getAccepted());
		// The trailing slash is dropped, and the edited values come back in a new MapInfo while
		// old keeps its path.
		assertEquals("/data/share", dlg.getMapInfo().localpath);
		assertEquals("H", dlg.getMapInfo().driveletter);
		assertEquals("/old", old.localpath);

		answer = Gui.async(() -> Gui.press(Gui.window("Help"), "Cancel"));
		dlg = new DlgMap(new Frame(), new Vector(), null, false, true);
		answer.get();
		assertFalse(dlg.getAccepted());
		assertNull(dlg.getMapInfo());
	}
}
