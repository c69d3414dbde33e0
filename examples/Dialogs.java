// Opens the dialogs made for other programs and prints what they return:
//   java -cp target/classes examples/Dialogs.java
import hob.jwt.DlgAddLsServ;
import hob.jwt.DlgMap;
import hob.jwt.MapInfo;
import hob.lau.DlgIconSel;
import hob.tools.HobContext;
import hob.tools.MList;
import hob.tools.ProveException;
import hob.tools.Proveable;

import java.awt.Frame;
import java.awt.Panel;
import java.util.Vector;

/**
 * Shows a frame holding a server-list page, then opens three dialogs one after another and prints
 * what each returns. ServerPage gives DlgAddLsServ a Proveable parent with a two-column MList. The
 * results are read right after each setVisible or constructor call, so each dialog must be closed
 * before the next opens.
 */
public class Dialogs
{
	/** A settings page holding the server list, as the dialog's caller has one. */
	static class ServerPage extends Panel implements Proveable
	{
		MList list = new MList();
		boolean dirty;

		ServerPage() throws Exception
		{
			list.setNumberOfCols(2);
			list.setHeadings(new String[] {"Server", "Port"});
			add(list);
		}

		public boolean isDirty() { return dirty; }
		public void setDirty(boolean dirty) { this.dirty = dirty; }
		public void onAddComps() {}
		public void onCarry(boolean load) {}
		public void onProve() throws ProveException {}
		public void onGreyComps() {}
	}

	public static void main(String[] args) throws Exception
	{
		// Image folders are set before any dialog that may load icons.
		HobContext.setFeature("image.dir", "/hob/images/");
		HobContext.setFeature("usrimage.dir", "/images/");
		Frame frame = new Frame("Dialogs");
		ServerPage page = new ServerPage();
		frame.add(page);
		frame.setBounds(100, 100, 320, 200);
		frame.setVisible(true);

		DlgMap map = new DlgMap(frame, new Vector(), null, true, true);
		MapInfo info = map.getMapInfo();
		// When getMapInfo returns null, only the accepted flag is printed.
		System.out.println("DlgMap: accepted=" + map.getAccepted()
			+ (info == null ? "" : " path=" + info.localpath + " drive=" + info.driveletter + " access=" + info.access));

		DlgAddLsServ add = new DlgAddLsServ(page, page.list, true);
		add.setVisible(true);
		for (int i = 0; i < page.list.getNumberOfRows(); i++)
			System.out.println("DlgAddLsServ: row " + i + ": " + page.list.getCellText(i, 0) + ":" + page.list.getCellText(i, 1));
		System.out.println("DlgAddLsServ: page dirty=" + page.isDirty());

		DlgIconSel icons = new DlgIconSel(frame, "", "BIG_DISPLAYICON.png", false);
		icons.setVisible(true);
		System.out.println("DlgIconSel: " + icons.getImgName());

		frame.dispose();
	}
}
