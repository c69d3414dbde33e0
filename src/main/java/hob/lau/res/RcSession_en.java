package hob.lau.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

/**
 * Contains the English resources for session
 **/

public class RcSession_en extends HashtableResourceBundle
{
	protected final void getContents()
	{
		put("\0","About");
		put("\u0001","HOBLink {0}");
		put("\u0002","Copyright \u00a9 1991 - 2017 Example Software GmbH");
		put("\u0016","All rights reserved.");
		put("\u0003","Visit our website www.vendor.example");
		put("\u0004","Version:");
		put("\u0005","Release Version:");
		put("\u0006","Serial No.:");
		put("\u0007","3270 Emulation");
		put("\b","5250 Emulation");
		put("\u000b","VT Emulation");
		put("\f","JWT Emulation");
		put("\u000e", "HOBLink Secure");
		put("\u000f", "HOB Enterprise Access");
		put("\u0010","HP700-Emulation");
		put("\u0011","SM97801-Emulation");
		put("\u0013","HOBLink SSH");
		put("\u0012", "SM9750-Emulation");
		put("\u0014","FTP Browser");
		put("\u0015","Installed Components:");

		put(" ","Play Macro");
		put("+","Play Macro (Single step mode)");
		put("!","Record Macro");
		put("#","Available Macros");
		put("$","New Macro Name: ");
		put("%","Resume");
		put("&","Pause");
		put("'","Command \"{0}\" failed.\nContinue playing macro?");
		put("/","Playing macro stopped");
		put("(","Value not found for variable: ");
		put(")","New Value: ");
		put("*","Macro name is already used. Please specify another.");
		put(",","Skip");
		put("-","Execute");
		put(".","Line " );
		put("\u0512","Host");
		put("1","Host Alias/IP Address:");
		put("\u0515","Port:");
		put("6","Switch To Session");
		put("7","Open Session");
		put("8","Session Options");
		put("9","Session Type");
		put("@","Session");
		put("A","Edit" );
		put("B","File-transfer" );
		put("C","Connection");
		put("D","View");
		put("E","Options");
		put("F","Macro");
		put("G",        "Help");

		put("P", new Dimension(561,275));
		put("Q","State :");
		put("R", "{0,choice,1#Sending|2#Receiving}");
		put("S","Local File Name(s):");
		put("T","Remote File(s):");
		put("U","File Transfer started on:");
		put("V","at");
		put("W","File Transfer finished on:");
		put("X","Total bytes to be transfered:");
		put("Y","Bytes transfered so far:");
		put("Z","Abort File transfer ?");
		put("]","Upload File(s) - (Send file(s) to host)");
		put("^","Download File(s) - (Receive file(s) from host)");
		put("_",new Dimension(550,200));
		put("`","Scheme:");
		put("a","File transfer was successful");
		put("b","File transfer was aborted");
		put("c","Overwrite file \"{0}\" ?");
		put("d","File Transfer");
		put("e","HOB EA");
		put("f","No adequate file transfer schemes were found. Please create some file transfer schemes before starting file transfer.");
		put("g", "User name:");
		put("h", "Password:");
		put("i",new Dimension(600,425));
		put("j","Directory:");
		put("k","List");
		put("p", new Dimension(380,425));
		put("l", "File name:");
		put("m", "File type:");
		put("n", "File mode:");
		put("o", "Load");
		put("q",      "-Host list");
		put("y","SECURE.png");
		put("z","SECURE.gif");

		put("\u0081",    "Printer: connecting...");
		put("\u0082",        "Printer: printing");
		put("\u0083","Printer: Ready");
		put("\u0084","Printer: awaiting BIND");

		put("3", "Please enter a number in the port field");
		put("4", "Please enter a host name");
		put("\u0100", "File transfer could not be started");
		put("\u0101", "File transfer cancelled due to timeout");
		put("\u0102", "Invalid File transfer options");
		put("\u0103", "{0} is not a valid filename. Please specify a correct filename(use * and/or ? to specify multiple filenames)");
		put("\u0104", "Please, specify the Host name");
		put("\u0105", "Please, specify the File transfer scheme name");
		put("\u0107", "File transfer cancelled due to a communication error");
		put("\u0108", "File transfer is busy");
		put("\u0109", "File transfer cannot be run. Please place the cursor on an unprotected field.");
		put("\u010a", "File transfer cancelled due to a system error");
		put("\u010b", "File transfer cancelled due to a security error");
		put("\u010c", "Invalid connection scheme defined.  Do you want to edit the session now?");
		put("\u010d", "Connection scheme was modified, do you want to connect with the new settings?");
		put("\u010e", "Error in executing \"{0}\" applet.");
		put("\u010f", "Failed to connect to \"{0}\". \n Details : {1}");
		put("\u0110", "Error showing document.");
		put("\u0111", "There are no macros to play.");
		put("\u0114", "Incompatible Connection Scheme.\nThis connection type is not available in HOBlink J-Term. ");
		put("\u011f", "Cannot start session because another session with the same Session ID is already running.");
		put("\u0120", "Sufficient rights are not available to edit this session.");
		put("\u0121", "You have no rights to use this connection scheme ({0})");
		put("\u0122", "Edit Session already open.");
		put("\u0123", "Failed to download \"{0}\".");
		put("\u0124", "Failed to copy \"{0}\". Close all applications using \"{1}\".");
		put("\u0125", "This feature is not available, when running as an Applet");
		// connection status messages
		put("\u0200", "Connecting ({0})...");
		put("\u0201", "Connection failed...");
		put("\u0202", "Connecting to backup connection ({0})...");
		put("\u0203", "All Connection schemes failed.");
		put("\u0204", "Will retry to connect in {0} seconds...");
		put("\u0205", "Connection Log");
		put("\u0206", new Dimension(400,300));
		put("\u0207", "Connected");
		put("\u0208", "Disconnecting...");
		put("\u0209", "Disconnected");
		put("\u0210", "Connection established with backup connection: {0}");

		put("\u0300","Flush Buffer");
		put("\u0301","Printing screen {0} of {1}");
		put("\u0302","Show again with every print");
		put("\u0303","Closing in {0} seconds");

		put("\u0321","Key map:");
		put("\u0320","Send Action");
		put("\u0322","Send Now");
		
		//help file
		put("HELPBASE","help/en/JTerm/");
		put("SHRHELPBASE","help/en/JTerm/Content/shared/");
	}
}
