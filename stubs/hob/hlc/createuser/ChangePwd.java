/*
 * Stand-in for the password change at the sign-in server. The sign-in stand-in signs in the
 * local OS user without a password, so there is no password to change: it says so.
 */
package hob.hlc.createuser;

import hob.tools.MessageDialog;

import java.awt.Component;

public class ChangePwd
{
	public static void main(Component parent, Object unused)
	{
		MessageDialog.messageBox(parent, "Change Password", "The user " + System.getProperty("user.name")
			+ " signs in without a password on this machine; there is no password to change.", 65537);
	}
}
