/*
 * Prompts for a user name and password in a modal dialog and writes the result back into the
 * caller's array. The constructor builds the fields, shows the dialog and, being modal, returns
 * only after OK, cancel or closing the window. The caller then checks userPwd[0], where null means
 * the prompt was abandoned. Labels and button texts come from resource bundles, and a missing
 * entry falls back to its key.
 */
package hob.comm;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import hob.tools.AHM;
import hob.tools.CHM;

/**
 * Modal user and password prompt. userPwd: [0] user, [1] password, [2] title, [3] server.
 * OK stores user and password in [0] and [1]; cancel sets [0] to null.
 */
public class DlgUserPwd extends Dialog
{
	public DlgUserPwd(Frame parent, final String[] userPwd)
	{
		// userPwd must hold at least four elements; [2] is the title.
		super(parent, userPwd[2], true);
		final TextField user = new TextField(userPwd[0] == null ? "" : userPwd[0], 20);
		final TextField pwd = new TextField(userPwd[1] == null ? "" : userPwd[1], 20);
		pwd.setEchoChar('*');
		ResourceBundle res = CHM.getResourceBundle("hob.lau.res.RcCommon");
		ResourceBundle resSess = CHM.getResourceBundle("hob.lau.res.RcSession");
		Panel fields = new Panel(new GridLayout(2, 2, 5, 5));
		fields.add(new Label(CHM.getResourceString(resSess, "g")));
		fields.add(user);
		fields.add(new Label(CHM.getResourceString(resSess, "h")));
		fields.add(pwd);
		add(new Label(userPwd[3]), BorderLayout.NORTH);
		Button ok = new Button(CHM.getResourceString(res, "\u0100"));
		Button cancel = new Button(CHM.getResourceString(res, "\u0101"));
		Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		add(fields, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		ok.addActionListener(e -> {
			userPwd[0] = user.getText();
			userPwd[1] = pwd.getText();
			dispose();
		});
		// Cancel and closing the window clear only [0]; [1] keeps the value passed in.
		cancel.addActionListener(e -> {
			userPwd[0] = null;
			dispose();
		});
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				userPwd[0] = null;
				dispose();
			}
		});
		// Packing first gives the dialog its size, which centerComponent reads.
		pack();
		AHM.centerComponent(this);
		setVisible(true);
	}
}
