/*
 * Builds a visible two-column MList in multiple mode with three rows, then checks sorting, heading
 * clicks, mouse selection and the item and action events these fire. Each row's name cell carries
 * its upper-case form as the cell reference, and every event is recorded as text, in order, for
 * one final comparison.
 */
package hob.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MListTest
{
	private Frame frame;
	private MList list;
	private List<String> events = new ArrayList<String>();

	@BeforeEach
	void show() throws Exception
	{
		list = new MList();
		list.setNumberOfCols(2);
		list.setHeadings(new String[] {"Name", "Type"});
		list.setMultipleMode(true);
		String[][] rows = {{"beta", "B"}, {"Alpha", "C"}, {"gamma", "A"}};
		for (int i = 0; i < rows.length; i++)
		{
			// The upper-case name is the reference getCellRef returns for the row after a sort.
			list.addCell(i, 0, rows[i][0], null, rows[i][0].toUpperCase());
			list.addCell(i, 1, rows[i][1]);
		}
		list.addItemListener(e -> events.add((e.getStateChange() == ItemEvent.SELECTED ? "sel " : "desel ") + e.getItem()));
		list.addActionListener(e -> events.add("action " + e.getActionCommand()));
		frame = new Frame();
		frame.add(list);
		frame.setSize(400, 300);
		EventQueue.invokeAndWait(() -> frame.setVisible(true));
		// Gives the frame time to lay out, so the clicks below land on known places.
		Thread.sleep(300);
	}

	@AfterEach
	void close()
	{
		frame.dispose();
	}

	private void click(int x, int y, int modifiers, int count) throws Exception
	{
		Component view = list.getComponent(0);
		// Presses go to the list's first child, the view, which handles both heading clicks and
		// row clicks.
		EventQueue.invokeAndWait(() -> view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED,
			System.currentTimeMillis(), modifiers, x, y, count, false, MouseEvent.BUTTON1)));
	}

	private String col0()
	{
		String s = "";
		for (int i = 0; i < list.getNumberOfRows(); i++)
			s += list.getCellText(i, 0) + " ";
		return s.trim();
	}

	@Test
	void sortsByColumnAndByAClickOnAHeading() throws Exception
	{
		list.sort(0, true);
		assertEquals("Alpha beta gamma", col0());
		assertEquals("ALPHA", list.getCellRef(0, 0));
		// The types are beta B, Alpha C and gamma A, so a descending Type sort (C, B, A) again
		// gives Alpha, beta, gamma.
		list.sort(1, false);
		assertEquals("Alpha beta gamma", col0());
		assertEquals(1, list.sortCol);

		// A heading click at x 10 sorts by Name ascending; a second click on the same heading
		// reverses the order.
		click(10, 5, 0, 1);
		assertEquals(0, list.sortCol);
		assertTrue(list.sortAsc);
		assertEquals("Alpha beta gamma", col0());
		click(10, 5, 0, 1);
		assertFalse(list.sortAsc);
		assertEquals("gamma beta Alpha", col0());
		// A click on the Type heading sorts by Type ascending, A, B, C, which gives gamma, beta,
		// Alpha.
		click(list.getComponent(0).getWidth() - 10, 5, 0, 1);
		assertEquals(1, list.sortCol);
		assertEquals("gamma beta Alpha", col0());
		// An out-of-range column gives an empty string.
		assertEquals("", list.getCellText(0, 5));
	}

	@Test
	void selectsByClicksAndSendsItemAndActionEvents() throws Exception
	{
		assertEquals(-1, list.getSelectedRow());
		// Rows start below a 20-pixel heading and are 18 high, so y 43 falls inside row 1 and y 61
		// inside row 2.
		int row1 = 20 + 18 + 5, row2 = 20 + 2 * 18 + 5;
		click(30, row1, 0, 1);
		assertArrayEquals(new int[] {1}, list.getSelectedRows());
		click(30, row2, InputEvent.CTRL_DOWN_MASK, 1);
		assertArrayEquals(new int[] {1, 2}, list.getSelectedRows());
		click(30, row1, InputEvent.CTRL_DOWN_MASK, 1);
		assertArrayEquals(new int[] {2}, list.getSelectedRows());
		// A Shift-click at y 25 (row 0) extends the selection from row 2 to row 0.
		click(30, 25, InputEvent.SHIFT_DOWN_MASK, 1);
		assertArrayEquals(new int[] {0, 1, 2}, list.getSelectedRows());
		// A click below the last row clears the selection and reports desel -1.
		click(30, 250, 0, 1);
		assertEquals(-1, list.getSelectedRow());
		click(30, row2, 0, 2);
		// The double click fires the action, with the name cell's text as the command.
		assertEquals(List.of("sel 1", "sel 2", "desel 1", "sel 0", "desel -1", "sel 2", "action gamma"), events);

		list.setSelectedRow(0);
		// In multiple mode, setSelectedRow adds to the selection; in single mode, below, it
		// replaces it.
		assertArrayEquals(new int[] {0, 2}, list.getSelectedRows());
		list.selectAll();
		assertEquals(3, list.getSelectedRows().length);
		list.deselectAll();
		list.setMultipleMode(false);
		list.setSelectedRow(1);
		list.setSelectedRow(2);
		assertArrayEquals(new int[] {2}, list.getSelectedRows());
		list.clear();
		assertEquals(0, list.getNumberOfRows());
	}
}
