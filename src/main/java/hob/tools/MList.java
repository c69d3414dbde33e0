/*
 * Shows rows of cells in a double-buffered inner canvas beside a vertical scrollbar, laying rows
 * out by mode: full-width rows under a heading strip in mode 0, 100 by 70 tiles in mode 1,
 * 160-wide tiles in mode 2 and full-width rows otherwise. Cells live in a vector of Row objects
 * whose per-column arrays grow on demand, and sorting reorders that vector, so row indices change
 * after a sort. Changes to rows, mode, cell height or view size go through updateScroll, which
 * recomputes the scrollbar range and repaints. Mouse and key events on the canvas reach onPress
 * and onKey, which update the selection, anchor and scroll value and then fire item or action
 * events to the multicaster listeners.
 */
package hob.tools;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.text.Collator;
import java.util.Vector;

/**
 * Multi-column list: headings, cells with text, image and a reference object, multiple
 * selection, sorting (also by a click on a heading) and four views: 0 details, 1 large icons,
 * 2 small icons, 3 list. A click on a row sends an ItemEvent, a double-click or Enter an
 * ActionEvent; a PopupMenu added to the list shows on a right-click.
 */
public class MList extends Panel implements AdjustmentListener, ItemSelectable
{
	/** Column the rows are sorted by; a click on a heading changes it. */
	public int sortCol = 0;
	/**
	 * Direction used by sort and by the triangle drawn in the sorted column's heading; true means
	 * ascending.
	 */
	public boolean sortAsc = true;

	/**
	 * Height in pixels of the heading strip, which exists only in mode 0 (see top()).
	 */
	private static final int HEAD = 20;

	private int m_nCols = 1;
	private String[] m_headings = {""};
	/**
	 * Fixed column widths; null splits the view width evenly among the columns.
	 */
	private int[] m_colSizes = null;
	/**
	 * Row height in every mode but 1, whose tiles are always 70 high; also the scroll unit and the
	 * wheel step.
	 */
	private int m_cellHeight = 18;
	private int m_mode = 0;
	private boolean m_multiple = false;
	private Vector<Row> m_rows = new Vector<Row>();
	/** Row of the last click or key, start of a shift range. */
	private int m_anchor = -1;
	private PopupMenu m_popup = null;
	private ItemListener m_itemListener = null;
	private ActionListener m_actionListener = null;
	private View m_view = new View();
	private Scrollbar m_scroll = new Scrollbar(Scrollbar.VERTICAL);

	/**
	 * One row; addCell keeps the three arrays the same length, indexed by column, and they may be
	 * shorter than the column count.
	 */
	private static class Row
	{
		String[] text = new String[0];
		Image[] img = new Image[0];
		Object[] ref = new Object[0];
		boolean selected;
	}

	public MList()
	{
		setLayout(new BorderLayout());
		// The view fills the center and the scrollbar the east edge; scrolling only repaints,
		// since the view reads the scroll value while painting.
		add(m_view, BorderLayout.CENTER);
		add(m_scroll, BorderLayout.EAST);
		m_scroll.addAdjustmentListener(this);
		m_view.setBackground(SystemColor.window);
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(300, 150);
	}

	//------------------------------------------------------------ settings
	public void setNumberOfCols(int n) throws PropertyVetoException
	{
		if (n < 1)
			throw new PropertyVetoException("at least one column", new PropertyChangeEvent(this, "numberOfCols", m_nCols, n));
		// Headings reset to empty strings and fixed sizes dropped keep both arrays consistent with
		// the new count; cells already in rows are kept.
		m_nCols = n;
		m_headings = new String[n];
		java.util.Arrays.fill(m_headings, "");
		m_colSizes = null;
	}

	public void setHeadings(String[] headings) throws PropertyVetoException
	{
		if (headings.length != m_nCols)
			throw new PropertyVetoException("one heading per column", new PropertyChangeEvent(this, "headings", m_headings, headings));
		// Cloning the array means later changes by the caller do not reach the list.
		m_headings = (String[]) headings.clone();
		m_view.repaint();
	}

	public void setColumnSizes(int[] sizes) throws PropertyVetoException
	{
		if (sizes.length != m_nCols)
			throw new PropertyVetoException("one size per column", new PropertyChangeEvent(this, "columnSizes", m_colSizes, sizes));
		m_colSizes = (int[]) sizes.clone();
		m_view.repaint();
	}

	public void setCellHeight(int h)
	{
		m_cellHeight = h;
		// Row geometry depends on the cell height, so the scroll range is recomputed.
		updateScroll();
	}

	/** 0 details, 1 large icons, 2 small icons, 3 list. */
	public void setMode(int mode)
	{
		// Any value other than 1 or 2 lays out full-width rows; only 0 adds the heading strip and
		// draws every column.
		m_mode = mode;
		updateScroll();
	}

	public void setMultipleMode(boolean b)
	{
		// Turning multiple mode off does not clear a selection of several rows already made.
		m_multiple = b;
	}

	public void addItemListener(ItemListener l)
	{
		m_itemListener = AWTEventMulticaster.add(m_itemListener, l);
	}

	public void removeItemListener(ItemListener l)
	{
		m_itemListener = AWTEventMulticaster.remove(m_itemListener, l);
	}

	/** Texts of the first column of the selected rows. */
	public Object[] getSelectedObjects()
	{
		int[] rows = getSelectedRows();
		Object[] texts = new Object[rows.length];
		for (int i = 0; i < rows.length; i++)
			texts[i] = getCellText(rows[i], 0);
		return texts;
	}

	public void addActionListener(ActionListener l)
	{
		m_actionListener = AWTEventMulticaster.add(m_actionListener, l);
	}

	/** Remembers the popup menu, which a right-click on the list shows. */
	public void add(PopupMenu popup)
	{
		super.add(popup);
		// super.add attaches the menu to the panel so it can be shown; only the latest menu added
		// is kept.
		m_popup = popup;
	}

	public void requestFocus()
	{
		// Focus goes to the inner view because it carries the key listener.
		m_view.requestFocus();
	}

	//------------------------------------------------------------ cells
	public void clear()
	{
		m_rows.removeAllElements();
		// The anchor is reset so that a later shift-click or arrow key does not refer to a removed
		// row.
		m_anchor = -1;
		updateScroll();
	}

	public void addCell(int row, int col, String text)
	{
		addCell(row, col, text, null, null);
	}

	/** Sets a cell; a row at or after the end appends rows. */
	public void addCell(int row, int col, String text, Image img, Object ref)
	{
		// Missing rows are appended empty, so addCell(5, ...) on an empty list creates rows 0
		// through 5.
		while (m_rows.size() <= row)
			m_rows.addElement(new Row());
		Row r = m_rows.elementAt(row);
		if (r.text.length <= col)
		{
			// Growing all three arrays to col + 1 keeps them equal; e.g. setting column 2 of a new
			// row gives arrays of length 3 with nulls in columns 0 and 1.
			r.text = java.util.Arrays.copyOf(r.text, col + 1);
			r.img = java.util.Arrays.copyOf(r.img, col + 1);
			r.ref = java.util.Arrays.copyOf(r.ref, col + 1);
		}
		r.text[col] = text;
		r.img[col] = img;
		r.ref[col] = ref;
		updateScroll();
	}

	public Object getCellRef(int row, int col)
	{
		Row r = m_rows.elementAt(row);
		// Columns past the row's arrays give null; a row index out of range still throws from
		// elementAt.
		return col < r.ref.length ? r.ref[col] : null;
	}

	/** Text of the cell, "" when it has none. */
	public String getCellText(int row, int col)
	{
		Row r = m_rows.elementAt(row);
		return col < r.text.length && r.text[col] != null ? r.text[col] : "";
	}

	public int getNumberOfRows()
	{
		return m_rows.size();
	}

	/** Sorts the rows by the texts of the column. */
	public void sort(int col, boolean asc)
	{
		sortCol = col;
		sortAsc = asc;
		// The Collator compares by the locale's rules rather than by char codes; missing or null
		// cells compare as empty strings.
		final Collator coll = Collator.getInstance(HobContext.getLocale());
		// Collections.sort is stable, so rows with equal texts keep their relative order, and
		// selection flags move with their rows.
		java.util.Collections.sort(m_rows, (a, b) -> {
			int c = coll.compare(a.text.length > col && a.text[col] != null ? a.text[col] : "",
				b.text.length > col && b.text[col] != null ? b.text[col] : "");
			return sortAsc ? c : -c;
		});
		m_view.repaint();
	}

	//------------------------------------------------------------ selection
	/** First selected row, or -1. */
	public int getSelectedRow()
	{
		for (int i = 0; i < m_rows.size(); i++)
			if (m_rows.elementAt(i).selected)
				return i;
		return -1;
	}

	public int[] getSelectedRows()
	{
		int n = 0;
		int[] rows = new int[m_rows.size()];
		for (int i = 0; i < rows.length; i++)
			if (m_rows.elementAt(i).selected)
				rows[n++] = i;
		// Indices are gathered into a full-size array and trimmed to the count found; with no
		// selection the result is empty, not null.
		return java.util.Arrays.copyOf(rows, n);
	}

	/** Selects the row; in single mode the others are deselected. */
	public void setSelectedRow(int row)
	{
		// Indices out of range are ignored; in multiple mode the row is added to the current
		// selection.
		if (row < 0 || row >= m_rows.size())
			return;
		if (!m_multiple)
			select(false);
		m_rows.elementAt(row).selected = true;
		m_anchor = row;
		m_view.repaint();
	}

	public void selectAll()
	{
		select(true);
	}

	public void deselectAll()
	{
		select(false);
	}

	/**
	 * Fires no item events; callers that report a change fire them themselves.
	 */
	private void select(boolean b)
	{
		for (Row r : m_rows)
			r.selected = b;
		m_view.repaint();
	}

	//------------------------------------------------------------ layout
	private int[] colX(int width)
	{
		// Returns m_nCols + 1 edges starting at 0, so column c spans x[c] to x[c+1]; e.g. width
		// 300 with 3 columns and no fixed sizes gives 0, 100, 200, 300.
		int[] x = new int[m_nCols + 1];
		for (int c = 0; c < m_nCols; c++)
			x[c + 1] = x[c] + (m_colSizes != null ? m_colSizes[c] : width / m_nCols);
		return x;
	}

	private int top()
	{
		return m_mode == 0 ? HEAD : 0;
	}

	/** Bounds of the row in list coordinates (scrolling not counted). */
	private Rectangle itemBounds(int i, int width)
	{
		int h = m_cellHeight;
		switch (m_mode)
		{
			case 1:
				// Tiles go left to right and wrap after width/100 per line, at least one; e.g.
				// width 350 gives 3 per line, so item 4 lies at (100, 70).
				int perRow = Math.max(1, width / 100);
				return new Rectangle(i % perRow * 100, i / perRow * 70, 100, 70);
			case 2:
				// Same wrapping with 160-wide tiles one cell high.
				perRow = Math.max(1, width / 160);
				return new Rectangle(i % perRow * 160, i / perRow * h, 160, h);
			default:
				return new Rectangle(0, i * h, width, h);
		}
	}

	private int rowAt(int x, int y)
	{
		// View coordinates become list coordinates by removing the heading height and adding the
		// scroll offset; items are scanned in order.
		for (int i = 0; i < m_rows.size(); i++)
			if (itemBounds(i, m_view.getWidth()).contains(x, y - top() + m_scroll.getValue()))
				return i;
		return -1;
	}

	private void updateScroll()
	{
		// Content height is the last item's top plus 70 in every mode; e.g. 10 rows of height 18
		// in mode 0 give 9 * 18 + 70 = 232.
		int height = m_rows.isEmpty() ? 0 : itemBounds(m_rows.size() - 1, m_view.getWidth()).y + 70;
		// At least 1, so the scrollbar never gets a zero extent before the view is laid out.
		int visible = Math.max(1, m_view.getHeight() - top());
		// The value is clamped to height - visible so shrinking content does not leave the view
		// scrolled past its end; the maximum is at least visible, so short content gives no scroll
		// room.
		m_scroll.setValues(Math.min(m_scroll.getValue(), Math.max(0, height - visible)), visible, 0, Math.max(height, visible));
		// Page steps move one view height, arrow steps one cell.
		m_scroll.setBlockIncrement(visible);
		m_scroll.setUnitIncrement(m_cellHeight);
		m_view.repaint();
	}

	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		m_view.repaint();
	}

	//------------------------------------------------------------ events
	private void fireItem(int row, int state)
	{
		// The item is the row index as an Integer, -1 when a press on empty space cleared the
		// selection.
		if (m_itemListener != null)
			m_itemListener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(row), state));
	}

	private void fireAction(int row)
	{
		// The action command is the row's first-column text.
		if (m_actionListener != null)
			m_actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getCellText(row, 0)));
	}

	private void onPress(MouseEvent e)
	{
		// Taking focus on each press lets arrow keys and Enter work after any click.
		m_view.requestFocus();
		// In mode 0 a press in the heading strip sorts by the column under the pointer: the same
		// column flips direction, another starts ascending; returning here means heading presses
		// never change the selection.
		if (m_mode == 0 && e.getY() < HEAD)
		{
			int[] x = colX(m_view.getWidth());
			for (int c = 0; c < m_nCols; c++)
				if (e.getX() >= x[c] && e.getX() < x[c + 1])
					sort(c, c == sortCol ? !sortAsc : true);
			return;
		}
		int row = rowAt(e.getX(), e.getY());
		// With a popup trigger or right button, a press on an unselected row makes it the only
		// selection, while a press on a selected row keeps a multiple selection for the menu.
		if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3)
		{
			if (row >= 0 && !m_rows.elementAt(row).selected)
			{
				// Clearing first makes the row the only one selected even in multiple mode, where
				// setSelectedRow alone would add to the selection.
				select(false);
				setSelectedRow(row);
				fireItem(row, ItemEvent.SELECTED);
			}
			if (m_popup != null)
				m_popup.show(m_view, e.getX(), e.getY());
			return;
		}
		// A press on empty space clears the selection and fires one DESELECTED event, only if
		// something was selected.
		if (row < 0)
		{
			if (getSelectedRow() >= 0)
			{
				select(false);
				fireItem(-1, ItemEvent.DESELECTED);
			}
			return;
		}
		// Ctrl toggles just this row and reports its new state; selected also decides whether the
		// anchor moves, so deselecting with ctrl leaves it in place.
		boolean selected = true;
		if (m_multiple && (e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) != 0)
			selected = m_rows.elementAt(row).selected = !m_rows.elementAt(row).selected;
		else if (m_multiple && (e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) != 0 && m_anchor >= 0)
		{
			// Shift selects the closed range between anchor and row in either direction, e.g.
			// anchor 5 and a press on row 2 select 2 through 5; the anchor then moves to row 2.
			// Without an anchor, shift acts as a plain press.
			select(false);
			for (int i = Math.min(m_anchor, row); i <= Math.max(m_anchor, row); i++)
				m_rows.elementAt(i).selected = true;
		}
		else
		{
			select(false);
			m_rows.elementAt(row).selected = true;
		}
		if (selected)
			m_anchor = row;
		m_view.repaint();
		fireItem(row, selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
		// The second press of a double-click first runs the selection handling above, then fires
		// the action.
		if (e.getClickCount() == 2)
			fireAction(row);
	}

	private void onKey(KeyEvent e)
	{
		// Arrow keys step from the anchor, not the first selected row; with no anchor (-1) Down
		// goes to row 0 and Up is ignored. Left and Right step like Up and Down, one item in list
		// order.
		int row = m_anchor;
		switch (e.getKeyCode())
		{
			case KeyEvent.VK_ENTER:
				// Enter acts on the first selected row.
				if (getSelectedRow() >= 0)
					fireAction(getSelectedRow());
				return;
			case KeyEvent.VK_UP:
			case KeyEvent.VK_LEFT:
				row--;
				break;
			case KeyEvent.VK_DOWN:
			case KeyEvent.VK_RIGHT:
				row++;
				break;
			default:
				return;
		}
		// Moving past either end does nothing, so the selection stays on the first or last row.
		if (row < 0 || row >= m_rows.size())
			return;
		// A key press always leaves exactly one row selected, even in multiple mode.
		select(false);
		setSelectedRow(row);
		// Scrolls the least needed to show the item whole: above the view its top aligns with the
		// top, below it its bottom with the bottom; e.g. cell height 18, visible 100, value 0 and
		// row 6 at y 108 give value 108 + 18 - 100 = 26.
		Rectangle r = itemBounds(row, m_view.getWidth());
		int visible = m_view.getHeight() - top();
		if (r.y < m_scroll.getValue())
			m_scroll.setValue(r.y);
		else if (r.y + r.height > m_scroll.getValue() + visible)
			m_scroll.setValue(r.y + r.height - visible);
		fireItem(row, ItemEvent.SELECTED);
	}

	//------------------------------------------------------------ painting
	/** The text, shortened with "..." to the width. */
	private static String fit(FontMetrics fm, String text, int width)
	{
		// Drops one character at a time until the text plus the ellipsis fits; if even the
		// ellipsis alone is too wide, the result is just the ellipsis.
		if (fm.stringWidth(text) <= width)
			return text;
		while (text.length() > 0 && fm.stringWidth(text + "...") > width)
			text = text.substring(0, text.length() - 1);
		return text + "...";
	}

	/**
	 * Inner canvas that draws the list through an off-screen image and routes input back to the
	 * outer list.
	 */
	private class View extends Canvas
	{
		private Image m_buffer;

		View()
		{
			addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					onPress(e);
				}
			});
			// Each wheel unit scrolls one cell; Scrollbar.setValue clamps values outside its
			// range.
			addMouseWheelListener((MouseWheelEvent e) -> m_scroll.setValue(m_scroll.getValue() + e.getUnitsToScroll() * m_cellHeight));
			addKeyListener(new KeyAdapter()
			{
				public void keyPressed(KeyEvent e)
				{
					onKey(e);
				}
			});
			// A resize changes the visible height and the tile wrapping, so the scroll range is
			// recomputed.
			addComponentListener(new java.awt.event.ComponentAdapter()
			{
				public void componentResized(java.awt.event.ComponentEvent e)
				{
					updateScroll();
				}
			});
		}

		/**
		 * Skips the default background clear, since paint covers the whole area from the buffer.
		 */
		public void update(Graphics g)
		{
			paint(g);
		}

		public void paint(Graphics screen)
		{
			// Sizes are at least 1 because createImage needs a positive size; the buffer is
			// rebuilt only when the view size changes.
			int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
			if (m_buffer == null || m_buffer.getWidth(null) != w || m_buffer.getHeight(null) != h)
				m_buffer = createImage(w, h);
			Graphics g = m_buffer.getGraphics();
			g.setColor(getBackground());
			g.fillRect(0, 0, w, h);
			FontMetrics fm = g.getFontMetrics();
			int[] x = colX(w);
			// Subtracting this from list coordinates puts row 0 just under the heading when the
			// scroll value is 0.
			int scroll = m_scroll.getValue() - top();
			for (int i = 0; i < m_rows.size(); i++)
			{
				Row r = m_rows.elementAt(i);
				Rectangle b = itemBounds(i, w);
				b.y -= scroll;
				// Items wholly above the heading line or below the view are skipped.
				if (b.y + b.height < top() || b.y > h)
					continue;
				// Icon size is 32 in mode 1, cell height minus 2 capped at 32 in mode 0, else 16;
				// e.g. cell height 18 gives 16 in mode 0.
				int icon = m_mode == 1 ? 32 : m_mode == 0 ? Math.min(32, m_cellHeight - 2) : 16;
				String text = r.text.length > 0 && r.text[0] != null ? r.text[0] : "";
				// Outside mode 0 only the first column's text and image are shown, shortened to
				// the space beside the icon or, in mode 1, the tile width.
				if (m_mode != 0)
					text = fit(fm, text, b.width - (m_mode == 1 ? 4 : icon + 8));
				Image img = r.img.length > 0 ? r.img[0] : null;
				// textY centers the span from ascent to descent vertically in the item.
				int textX = b.x + icon + 4, textY = b.y + (b.height + fm.getAscent() - fm.getDescent()) / 2;
				if (m_mode == 1)
				{
					// Mode 1 centers the text under the icon, at least 2 pixels from the tile's
					// left edge.
					textX = b.x + Math.max(2, (b.width - fm.stringWidth(text)) / 2);
					textY = b.y + icon + 6 + fm.getAscent();
				}
				// In mode 0 the highlight spans the whole row; otherwise only the text plus 4
				// pixels, limited to the space right of where the text starts.
				int selW = m_mode == 0 ? w : Math.min(b.width - (textX - b.x), fm.stringWidth(text) + 4);
				if (r.selected)
				{
					g.setColor(SystemColor.textHighlight);
					if (m_mode == 0)
						g.fillRect(0, b.y, w, b.height);
					else
						g.fillRect(textX - 2, textY - fm.getAscent() - 1, selW, fm.getHeight() + 2);
				}
				if (img != null)
					g.drawImage(img, m_mode == 1 ? b.x + (b.width - icon) / 2 : b.x + 2, b.y + (m_mode == 1 ? 2 : (b.height - icon) / 2), icon, icon, null);
				g.setColor(r.selected ? SystemColor.textHighlightText : SystemColor.textText);
				if (m_mode != 0)
				{
					g.drawString(text, textX, textY);
					continue;
				}
				for (int c = 0; c < m_nCols && c < r.text.length; c++)
				{
					// Column 0 starts after the icon; each column is clipped to its own span less
					// 2 pixels so long text stops before the next column, and the clip is removed
					// before the next one.
					int cx = c == 0 ? textX : x[c] + 4;
					g.setClip(cx, b.y, Math.max(0, x[c + 1] - cx - 2), b.height);
					if (r.text[c] != null)
						g.drawString(r.text[c], cx, textY);
					g.setClip(null);
				}
			}
			// Headings are painted after the rows so they cover anything drawn into the top strip;
			// the sorted column shows an up or down triangle for ascending or descending.
			if (m_mode == 0)
			{
				for (int c = 0; c < m_nCols; c++)
				{
					g.setColor(SystemColor.control);
					g.fill3DRect(x[c], 0, x[c + 1] - x[c], HEAD, true);
					g.setColor(SystemColor.controlText);
					String head = m_headings[c] + (c == sortCol ? (sortAsc ? " \u25b2" : " \u25bc") : "");
					g.drawString(head, x[c] + 4, (HEAD + fm.getAscent() - fm.getDescent()) / 2);
				}
			}
			// The finished buffer is copied to the screen in one drawImage.
			g.dispose();
			screen.drawImage(m_buffer, 0, 0, null);
		}
	}
}
