package hob.tools;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;
import java.util.ResourceBundle;

/**
 * Modal folder chooser: the list shows the sub-folders of the folder in the field; a
 * double-click on one (or on "..") opens it, OK chooses the folder in the field.
 */
public class DirChooser extends Dialog
{
	private TextField m_path = new TextField();
	private List m_list = new List();
	private String m_selDir = null;

	/**
	 * @param parent owner
	 * @param title title
	 * @param dir folder to start in
	 * @param bFiles not used: only folders are listed
	 */
	public DirChooser(Frame parent, String title, String dir, boolean bFiles)
	{
		super(parent, title, true);
		ResourceBundle res = CHM.getResourceBundle("hob.tools.res.ResTools");
		Button ok = new Button(CHM.getResourceString(res, "\u0100"));
		Button cancel = new Button(CHM.getResourceString(res, "\u0101"));
		Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		add(m_path, BorderLayout.NORTH);
		add(m_list, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		setSize(400, 300);

		m_list.addActionListener(e -> {
			File cur = new File(m_path.getText());
			open(e.getActionCommand().equals("..") ? cur.getParentFile() : new File(cur, e.getActionCommand()));
		});
		m_path.addActionListener(e -> open(new File(m_path.getText())));
		ok.addActionListener(e -> {
			m_selDir = m_path.getText();
			dispose();
		});
		cancel.addActionListener(e -> dispose());
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				dispose();
			}
		});
		File start = dir == null || dir.length() == 0 ? null : new File(dir);
		open(start != null && start.isDirectory() ? start : new File(System.getProperty("user.home")));
	}

	private void open(File dir)
	{
		if (dir == null || !dir.isDirectory())
			return;
		dir = dir.getAbsoluteFile();
		m_path.setText(dir.getPath());
		m_list.removeAll();
		if (dir.getParentFile() != null)
			m_list.add("..");
		File[] subs = dir.listFiles(File::isDirectory);
		if (subs != null)
		{
			Arrays.sort(subs);
			for (File sub : subs)
				m_list.add(sub.getName());
		}
	}

	/** Chosen folder, or null when cancelled. */
	public String getSelDir()
	{
		return m_selDir;
	}
}
