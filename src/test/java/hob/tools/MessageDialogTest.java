/*
 * Tests the modal message box. Each check starts a helper with Gui.async that finds the box by its
 * text and presses a button, ticks the check box or closes the window, while the test thread
 * blocks in MessageDialog.messageBox until that answer arrives; answer.get() then makes any failed
 * check inside the helper fail the test.
 */
package hob.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Checkbox;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class MessageDialogTest
{
	@Test
	void returnsTheButtonPressedWithTheCheckBoxBit() throws Exception
	{
		// The helper starts before messageBox, because the modal call does not return until a
		// button is pressed; here "No" yields 8.
		Future<Void> answer = Gui.async(() -> Gui.press(Gui.messageBox("Delete?"), "No"));
		assertEquals(8, MessageDialog.messageBox(null, "Delete?", 262156));
		answer.get();

		answer = Gui.async(() -> {
			Window w = Gui.messageBox("Delete all?");
			assertEquals(3, Gui.all(w, java.awt.Button.class, c -> true).size());
			Checkbox cb = Gui.all(w, Checkbox.class, c -> true).get(0);
			assertTrue(cb.getState());
			Gui.press(w, "Yes");
		});
		// The box shows three buttons and a check box ticked from the true argument. "Yes" with
		// the box ticked returns 4 with bit 0x80000 added.
		int ret = MessageDialog.messageBox(null, "Title", "Delete all?", 65550, "Always ask", true);
		answer.get();
		assertEquals(4 | 0x80000, ret);

		answer = Gui.async(() -> {
			Window w = Gui.messageBox("Delete some?");
			Checkbox cb = Gui.all(w, Checkbox.class, c -> true).get(0);
			// The state changes on the event thread. With the box unticked, the result is plain 4.
			EventQueue.invokeAndWait(() -> cb.setState(false));
			Gui.press(w, "Yes");
		});
		assertEquals(4, MessageDialog.messageBox(null, "Title", "Delete some?", 65550, "Always ask", true));
		answer.get();

		answer = Gui.async(() -> Gui.press(Gui.messageBox("Vista"), "Help"));
		// The mask keeps the low 16 bits, where "Help" reads as 16.
		assertEquals(16, MessageDialog.messageBox(null, "T", "Vista", 65553, "Don't show", false) & 0xffff);
		answer.get();
	}

	@Test
	void closingTheWindowCountsAsCancelOrNo() throws Exception
	{
		Future<Void> answer = Gui.async(() -> {
			Window w = Gui.messageBox("Continue?");
			EventQueue.invokeAndWait(() -> w.dispatchEvent(new java.awt.event.WindowEvent(w, java.awt.event.WindowEvent.WINDOW_CLOSING)));
		});
		assertEquals(8, MessageDialog.messageBox(null, "Exit", "Continue?", 12));
		answer.get();
	}
}
