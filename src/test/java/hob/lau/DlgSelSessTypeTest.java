/*
 * Checks that the session type dialog reports the chosen type, -1 with grpName for a new folder,
 * or no choice after Cancel; each dialog runs in its constructor, so its script is started first.
 */
package hob.lau;

import static org.junit.jupiter.api.Assertions.*;

import hob.tools.Gui;
import hob.tools.HobContext;

import java.awt.Frame;
import java.awt.Window;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class DlgSelSessTypeTest
{
	@Test
	void returnsTheChosenTypeOrAFolderName() throws Exception
	{
		HobContext.setFeature("image.dir", "/hob/images/");
		Future<Void> answer = Gui.async(() -> {
			Window w = Gui.window("Help");
			Gui.check(w, "FTP Session");
			Gui.press(w, "OK");
		});
		// "FTP Session" maps to type 3, which the offered types include.
		DlgSelSessType dlg = new DlgSelSessType(new Frame(), new int[] {0, 1, -1, 3}, true);
		answer.get();
		assertTrue(dlg.sessionCreated());
		assertEquals(3, dlg.getSessionType());

		answer = Gui.async(() -> {
			Window w = Gui.window("Help");
			Gui.check(w, "Folder");
			Gui.text(w, 0, "Work");
			Gui.press(w, "OK");
		});
		dlg = new DlgSelSessType(new Frame(), new int[] {0, 2}, true);
		answer.get();
		assertTrue(dlg.sessionCreated());
		// Folder is still offered with types 0 and 2, and its name comes from the first text
		// field.
		assertEquals(-1, dlg.getSessionType());
		assertEquals("Work", dlg.grpName);

		answer = Gui.async(() -> Gui.press(Gui.window("Cancel"), "Cancel"));
		dlg = new DlgSelSessType(new Frame(), new int[] {0}, false);
		answer.get();
		assertFalse(dlg.sessionCreated());
	}
}
