/*
 * Starts the launcher either as an applet, through init, start and then run on a worker thread, or
 * as a standalone program, through main or mainEx, which builds its own Frame. Both paths share
 * the same steps. They read release IDs from rel.hxml, check expiry through JTrelRead, load the
 * resource bundle and then the PaneLaunch built by initPanel, and may show the welcome dialog.
 * They then start a named session and the auto-run sessions. Shared state sits in HobContext
 * features and the static resLaunch and m_hlSet, which initPanel fills and stop later uses to
 * disconnect.
 */
package hob.lau;

import hob.hlc.HlSet;
import hob.hlc.HlSetsvc;
import hob.hlc.JTrelRead;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.HobContext;
import hob.tools.MessageDialog;
import hob.tools.PNode;
import hob.tools.Shutdown_hook;
import hob.tools.WrapLabel;
import hob.tools.logging.Log;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

// Application-Launch Applet-Subclass
public class JLaunch extends Applet implements WindowListener, Runnable
{
	// The launch pane
	private PaneLaunch lPane = null;

	/**
	 * Resource bundle loaded in run or mainEx. The error paths and checkVMversion read their
	 * messages from it.
	 */
	private static ResourceBundle resLaunch = null;

	/**
	 * Connection set stored by initPanel after a successful hConnect. stop passes it to
	 * HlSetsvc.hDisconnect.
	 */
	public static HlSet m_hlSet = null;

	public JLaunch()
	{
	}
	/**
	 * Used by mainEx so the JLaunch instance can act as window listener for the frame that holds
	 * this pane.
	 */
	public JLaunch(PaneLaunch panel)
	{
		lPane = panel;
	}

	/**
	 * Each of the three steps has its own try block, so a failed save still lets disconnect and
	 * logout run. Sessions are closed before the user set is saved. lPane is only set once run has
	 * fully finished, so an applet that failed during setup skips the save.
	 */
	public void stop()
	{
		try
		{
			if (lPane != null)
			{
				lPane.onCloseAll();
				// save at the end of an applet run
				lPane.saveUserSet();
			}
		}
		catch (Exception ds_exc)
		{ Log.ds_log.m_info("save at Stop failed"); }

		try
		{
			HlSetsvc.hDisconnect(m_hlSet);
		}
		catch (Exception e)
		{ Log.ds_log.m_info("disconnect at Stop failed"); }

		try
		{
			Log.ds_log.m_info("Logging Off at Applet Stop");
			CHM.m_logout();
		}
		catch (Exception ds_exc)
		{ Log.ds_log.m_log(null, 900, "logout failed", null, ds_exc); }
	}

	public void init()
	{
		// The CABBASE applet parameter is matched case-insensitively against product names to
		// decide which products are enabled.
		String cabbase = getParameter("CABBASE");
		if(cabbase != null)
			cabbase = cabbase.toLowerCase(Locale.ENGLISH); 

		int productMask = 0;
		// The default of all bits set applies only when the parameter is missing or names none of
		// the four products.
		if(cabbase==null || (cabbase.indexOf("jterm")==-1 && cabbase.indexOf("jwt")==-1 && cabbase.indexOf("jlaunch")==-1 && cabbase.indexOf("ftpb")==-1))
		{
			// no valid parameters found, use default:
			productMask = 255;
			Log.ds_log.m_info("Parameter 'CABBASE' not found, all products are enabled...");
		}
		else
		{
			// Bits add up per product named. For example, "jterm.cab,ftpb.cab" gives 1 | 4 = 5,
			// and any value containing "jlaunch" sets 7.
			if(cabbase.indexOf("jterm") != -1) productMask |= 1;
			if(cabbase.indexOf("jwt") != -1) productMask |= 2;
			if(cabbase.indexOf("ftpb") != -1) productMask |= 4;
			if(cabbase.indexOf("jlaunch") != -1) productMask |= 1 | 2 | 4;
		}
		HobContext.setFeature("cabbase", new Integer(productMask));
		Log.ds_log.m_info("Productmask=" +productMask);

		// initPanel later reads this feature back to find the applet for hConnect and for its
		// frame lookup.
		HobContext.setFeature("applet", this);

		CHM.setSysParam(null, this);
	}

	public void start()
	{
			try
			{
				// Setup runs on its own thread, so start returns at once. That thread may show
				// modal dialogs such as the welcome dialog.
				Thread ds_thread_start = new Thread(this, "JLaunch-1");
				ds_thread_start.start();
			}
			catch(Exception e)
			{
				System.err.println(e);
				e.printStackTrace();
			}
	}


	public void run()
	{
		Log.ds_log.m_info("Starting J-Term");

		try  // load HOB native library
		{
			// A return of -1 is logged only when CHM.osType is 0. Otherwise the failure is silent
			// and startup goes on.
			if (CHM.loadNative(this.getClass(), "hobjni", 5) == -1)
				if (CHM.osType == 0)
					Log.ds_log.m_log(null, 900, "hob.lau.JLaunch - hobjni was not installed", null, null);        
		}
		catch (Exception e)
		{  Log.ds_log.m_log(null, 900, "hob.lau.JLaunch - hobjni was not installed", "1001", e); }        
        
		// look for release-file, open this file - in case of error, set default keys
		byte[] relHxml = CHM.getResourceAsByte(this.getClass(), "hob/props/rel.hxml");
		// Without rel.hxml, the Svc IDs keep whatever values they already hold.
		if (relHxml==null)
		{
			Log.ds_log.m_info("rel.hxml not found. Using default key values");
		}
		else  // read entries
		{
			PNode nodeRel = new PNode(relHxml);
			Svc.jterm_ID = nodeRel.readString("JTERM_ID", "85");
			Svc.jwt_ID =   nodeRel.readString("JWT_ID", "93");
			Svc.uwt_ID = nodeRel.readString("UWT_ID", "71");
		}
		
		// read trel
		String[] ret = JTrelRead.isExpired(Integer.parseInt(Svc.jterm_ID), "", this, null);
		// A null result ends run before any UI is added, so the applet area stays empty.
		if(ret == null)
			return;

		Log.ds_log.m_info("HOB J-Term Version " +ret[1] +' ' +ret[3]);
		HobContext.setFeature("relinfo", ret);
		// Index 4 of the release info must hold an integer string, or the NumberFormatException
		// escapes run.
		HobContext.setFeature("components", new Integer(ret[4]));

		try
		{
			// load resource-bundle
			try
			{
				resLaunch = Svc.getResourceBundle((byte) 2);
			}
			catch (MissingResourceException e)
			{
				Log.ds_log.m_info("Resource Bundle not available");
				// Returning here leaves the applet without any content or error label.
				return;
			}

			PaneLaunch lPanel = initPanel(null, false);
			// The bare Exception has no message, so the catch below shows the resource text used
			// when no message is given.
			if (lPanel==null) throw new Exception();
			
			// The welcome dialog is shown only for a writable setup with no sessions. Cancelling
			// it ends run without adding the pane, and otherwise onNew creates a first session.
			if (lPanel.getAllSessions().length == 0 &&
				lPanel.bReadOnly == false)
			{
				try
				{
					DlgWelcome welcome = new DlgWelcome(AHM.getNearestFrame(lPanel));
					boolean bCancel = welcome.isCancel();
					if (bCancel) return;
					lPanel.onNew();
				}
				catch (Exception ds_e)
				{
					Log.ds_log.m_info("Failed to load Welcome Dialog");
					throw ds_e;
				}
			}
			
			// warn if using java 1.1
			checkVMversion();
			
			lPanel.loadSettings();
		
			setLayout(new BorderLayout());
			add(lPanel, "Center");
			validate();
	
			// set window-state
			if (lPanel.launchMode == 1)
				lPanel.setVisible(true);
			else if (lPanel.launchMode == 2)
				lPanel.setVisible(false);
			lPanel.setMListFocus();

			// if startsession option was used, launch it
			String sessName = getParameter("startsession");
			// The named session is launched only when the parameter is given. If launching it
			// fails, a message naming it is shown and the pane exits.
			if(sessName != null && lPanel.launchSession(sessName) == false)
			{
				MessageDialog.messageBox(AHM.getNearestFrame(this),
				CHM.msgFormat(CHM.getResourceString(resLaunch, "\u1003"), new Object[] {sessName}),
				131073, "JTERM_32.png");

				lPanel.onExit();
			}
	
			// autostart
			try
			{
				lPanel.autoRunSessions();
			}
			catch (Exception ds_e)
			{ Log.ds_log.m_log(null, 800, "AutoSession failed: ", null, ds_e); }

			// Set last so that stop and windowClosing act only on a pane that finished setup.
			lPane = lPanel;	// for windowClosing and Stop
		}
		catch (Exception e)
		{
			System.err.println(e);
			setLayout(new BorderLayout());
			WrapLabel errMsg;
			String msg = e.getLocalizedMessage();
			// With no exception message, a fixed resource string is shown. Otherwise the "R"
			// resource text is prefixed to the message.
			if (msg == null)
				errMsg = new WrapLabel(CHM.getResourceString(resLaunch, "\u0012"));
	 		else
	 			errMsg = new WrapLabel(CHM.getResourceString(resLaunch, "R")+msg);
	    	add(errMsg, "Center");
			validate();
		}
      
	}

	public static void main(String[] args)
	{
		mainEx(args, null, false);
	}

	// User applet is either an Applet or null
	public static JLaunch mainEx(String[] args, Applet userApplet, boolean bLoadedFromDhom)
	{
		JLaunch jLaunch = null;
				
		// set cabbase so we can start all sessions
		HobContext.setFeature("cabbase", new Integer(255));

		if (userApplet != null)
			HobContext.setFeature("applet", userApplet);

		// first set system parameters, especially from command-line args
		CHM.setSysParam(args, userApplet);

		// hook for exit
		if (userApplet == null)
		try
		{
            // The shutdown hook is registered only for a standalone launch without an applet.
            // Failing to register it is logged and ignored.
            Shutdown_hook dsl_shutdownhook = new Shutdown_hook();
			Runtime.getRuntime().addShutdownHook(dsl_shutdownhook);
		}
		catch (Exception dsl_exc)
		{
			Log.ds_log.m_info("Class hob.tools.Shutdown_hook not supported: " + dsl_exc.toString());
		}
        
		// look for release-file, open this file - in case of error, set default keys
		PNode tmp = new PNode(); 	// create a dummy PNode to have this call work
		byte[] relHxml = CHM.getResourceAsByte(tmp.getClass(), "hob/props/rel.hxml");
		if (relHxml==null)
		{
			Log.ds_log.m_info("File 'rel.hxml' not found. Using default key values");
		}
		else  // read entries
		{
			PNode nodeRel = new PNode(relHxml);
			Svc.jterm_ID = nodeRel.readString("JTERM_ID", "85");
			Svc.jwt_ID =   nodeRel.readString("JWT_ID", "93");
			Svc.uwt_ID = nodeRel.readString("UWT_ID", "71");
		}
		
		// write rel-ID into logfile
		Log.ds_log.m_info("rel85: " +Svc.jterm_ID);

		// check version expiry and write version info to log
		String[] ret = JTrelRead.isExpired(Integer.parseInt(Svc.jterm_ID), "", userApplet, null);
		if (ret == null)
		{
			// When loaded from Dhom, a null release check returns null to the caller instead of
			// ending the JVM.
			if(bLoadedFromDhom)
				return null;
			else
				System.exit(0);
		}
		
		Log.ds_log.m_info("HOB J-Term Version " +ret[1] +' ' +ret[3]);
		HobContext.setFeature("relinfo", ret);
		HobContext.setFeature("components", new Integer(ret[4]));

		try
		{
			// load resource-bundle
			try
			{
				// A missing bundle returns null before any window is created.
				resLaunch = Svc.getResourceBundle((byte) 2);
			}
			catch (MissingResourceException mre)
			{
				Log.ds_log.m_log(null, 1000, "Resource Bundle not available", null, mre);
				return null;
			}

			// check and load hobjni
			try
			{
				if (CHM.loadNative(tmp.getClass(), "hobjni", 5) == -1)
					if (CHM.osType == 0)
						Log.ds_log.m_info("HobJni was not installed");        
			}
			catch (Exception ds_thrown)
			{ Log.ds_log.m_log(null, 1000, "HobJni was not installed", null, ds_thrown); }   
            
			PaneLaunch lPanel = initPanel(args, bLoadedFromDhom);
			if (lPanel==null) throw new Exception();
			
			if (lPanel.getAllSessions().length == 0 &&
				lPanel.bReadOnly == false)
			{
				try
				{
					DlgWelcome welcome = new DlgWelcome(AHM.getNearestFrame(lPanel));
					boolean bCancel = welcome.isCancel();
					// Cancelling the welcome dialog returns null, so no frame is built.
					if (bCancel) return null;
					lPanel.onNew();
				}
				catch (Exception ds_e)
				{
					Log.ds_log.m_log(null, 1000, "Failed to load Welcome Dialog", null, null);
					throw ds_e;
				}
			}
			
			// warn if using java 1.1
			checkVMversion();

			// The frame is not shown here. It becomes visible only when launchMode is 1, so other
			// modes leave it hidden.
			Frame launchFr = new Frame();
			lPanel.setParentFrame(launchFr);
    
    		lPanel.loadSettings();

			// From here on jLaunch is non-null, so an exception thrown later still returns this
			// instance from the catch.
			jLaunch = new JLaunch(lPanel);
			
			// Closing the frame reaches windowClosing, which calls onExit on the pane.
			launchFr.addWindowListener(jLaunch);
			launchFr.setTitle(CHM.getResourceString(resLaunch, "\u0010"));
        
			launchFr.add(lPanel, "Center");

			launchFr.setIconImage(
				Svc.getImg("", "JTERM_32.png", false, lPanel.getClass(), false));

			// set window-state
			if (lPanel.launchMode == 1)
				launchFr.setVisible(true);
			else if (lPanel.launchMode  == 2)
				launchFr.setVisible(false);
			lPanel.setMListFocus();

			if(CHM.str_startsession != null &&
				lPanel.launchSession(CHM.str_startsession) == false)
			{
				MessageDialog.messageBox(AHM.getNearestFrame(null),
				CHM.getResourceString(resLaunch, "\u0010")+" (JWS)",
				CHM.msgFormat(CHM.getResourceString(resLaunch, "\u1003"), new Object[] {CHM.str_startsession}),
				131073, "JTERM_32.png");

				lPanel.onExit();
			}

			// Unlike the applet path, an exception here is not caught locally and goes to the
			// outer error handling.
			lPanel.autoRunSessions();
			// after the first auto-run the panel may not be fully drawn yet,
			// so repaint it
			if(lPanel.bFirstAuto)
				lPanel.repaint();
		}
		catch (Exception e)
		{
			if (!bLoadedFromDhom)
				e.printStackTrace();
				
			String errMsg = "";
			if (e.getLocalizedMessage() == null)
				errMsg = CHM.getResourceString(resLaunch, "\u0012");
	 		else
	 			errMsg = CHM.getResourceString(resLaunch, "R")+e.getLocalizedMessage();
	 			
			// An error dialog is shown only for a normal standalone launch. A Dhom load only logs
			// the text.
			if (!bLoadedFromDhom)
				MessageDialog.messageBox(AHM.getNearestFrame(null), errMsg,
				196609);
			else
				Log.ds_log.m_info(errMsg);
				
			if (errMsg.indexOf(CHM.getResourceString(resLaunch, "\u1004")) != -1)
    			System.exit(0);
		}
		
		return jLaunch;
	}


	/** Initializes a PaneLaunch instance. */
	protected static PaneLaunch initPanel(String[] args, boolean bLoadedFromDhom) throws Exception
	{
		// default image directories
		HobContext.setFeature("image.dir", "/hob/images/");
		HobContext.setFeature("usrimage.dir", "/images/");
		HobContext.setFeature("SatMode", "1");

		// This is null for a standalone launch without an applet, and that decides which branch is
		// taken when the connection fails.
		Applet applet = (Applet)HobContext.getFeature("applet");
		PaneLaunch lPanel = null;

		HlSet hlset = null;		
		PNode nodeConnect = null;
				
		// connect using hllapi
		HlSet[] retHLSet = new HlSet[1];		
		nodeConnect = HlSetsvc.hConnect(AHM.getNearestFrame(applet), applet, args, null, retHLSet); 
		// When no connection is made, the outcome depends on the caller. A standalone program
		// exits, or returns null when loaded from Dhom. A plain applet gets an exception with the
		// "P" resource text. A JWS launch exits, or returns null when loaded from Dhom.
		if (nodeConnect == null)
		{
			// application
			if (applet == null)
			{
				if(bLoadedFromDhom)
					return null;
				else
					System.exit(0);
			}
			else // Applet or JWS
			{
				if (!CHM.bJWS)
					throw new Exception(CHM.getResourceString(resLaunch, "P"));
				else
				{
					if(bLoadedFromDhom)
						return null;
					else
						System.exit(0);
				}
			}
		}
		
		hlset = retHLSet[0];		
		// Stored statically so that stop can disconnect this set later.
		m_hlSet = hlset;
			
		int mode = nodeConnect.readInt("Mode", 1); // 1=visible, 2=hidden

		// Under Dhom the pane is forced hidden, since hllapihidesess defaults to true. For
		// example, Mode=1 with no hllapihidesess entry gives mode 2.
		if (nodeConnect.readBool("hllapihidesess", true) && bLoadedFromDhom)
			mode = 2; // invisible

		lPanel = new PaneLaunch(hlset, nodeConnect, mode);
		lPanel.setLoadedFromDhom(bLoadedFromDhom);
		return lPanel;
	}


	/*
	 * windowClosing
	 * window-listener-method of the JLaunch-applet-frame
	 * calls onExit of the launch-pane
	 */
	public void windowClosing(WindowEvent we)
	{
		// Before run or mainEx has finished setup, lPane is null and closing does nothing.
		if (null != lPane)
		{
			lPane.onExit();
		}
	}
	
	/*
	 * also part of windowlistener-implementation, but doesn't need to do anything
	 */
	public void windowClosed(WindowEvent we)
	{
	}
	public void windowIconified(WindowEvent we)
	{
	}
	public void windowDeactivated(WindowEvent we)
	{
	}
	public void windowActivated(WindowEvent we)
	{
	}
	public void windowDeiconified(WindowEvent we)
	{
	}
	public void windowOpened(WindowEvent we)
	{
	}


	private static void checkVMversion()
	{
		// The check runs only when CHM.vendor is 0.
		if (CHM.vendor == 0)
		{
			String value = "";
			
			try
			{
				// If reading the property is denied, value stays "" and no warning is shown.
				value = System.getProperty("java.version");
			}
			catch (SecurityException exc)
			{ }
		
			// Matches "1.1" and "1.1.x" but not, for example, "1.10", because only the "1.1."
			// prefix is tested.
			if (value.equals("1.1") || value.startsWith("1.1."))
				// warn the 1.1 user
			   MessageDialog.messageBox(AHM.getNearestFrame(null),
				CHM.getResourceString(resLaunch, "S"),
				65537);
		}
	}
}
