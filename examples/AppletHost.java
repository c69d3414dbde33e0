// Does the browser's part for the launcher applet: a stub with the parameters of the command
// line, then init and start.   java -cp target/classes examples/AppletHost.java [NAME=VALUE ...]
import hob.lau.JLaunch;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Hosts the JLaunch applet in an AWT frame in place of a browser. Each NAME=VALUE argument becomes
 * an applet parameter through an anonymous stub, whose context lists only this applet and prints
 * document and status requests. The frame is shown, then init and start run; closing the window
 * runs stop and destroy and exits.
 */
@SuppressWarnings("removal")
public class AppletHost
{
	public static void main(String[] args) throws Exception
	{
		Map<String, String> params = new HashMap<String, String>();
		// Keys are lowercased here and again in getParameter, so lookups ignore case; "a=b=c"
		// gives key "a" and value "b=c", and an argument with no '=' makes substring throw.
		for (String arg : args)
			params.put(arg.substring(0, arg.indexOf('=')).toLowerCase(), arg.substring(arg.indexOf('=') + 1));
		// The current folder, as a URL, serves as both document base and code base.
		URL base = new File(".").getCanonicalFile().toURI().toURL();
		JLaunch applet = new JLaunch();
		Frame frame = new Frame("Applet host");
		AppletContext context = new AppletContext()
		{
			public AudioClip getAudioClip(URL url) { return null; }
			public Image getImage(URL url) { return null; }
			public Applet getApplet(String name) { return null; }
			public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton((Applet) applet)); }
			public void showDocument(URL url) { System.out.println("show document " + url); }
			public void showDocument(URL url, String target) { System.out.println("show document " + url + " in " + target); }
			public void showStatus(String status) { System.out.println(status); }
			public void setStream(String key, InputStream stream) {}
			public InputStream getStream(String key) { return null; }
			public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
		};
		applet.setStub(new AppletStub()
		{
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return base; }
			public URL getCodeBase() { return base; }
			public String getParameter(String name) { return params.get(name.toLowerCase()); }
			public AppletContext getAppletContext() { return context; }
			// The applet's resize requests resize the whole frame.
			public void appletResize(int width, int height) { frame.setSize(width, height); }
		});
		frame.add(applet);
		frame.setSize(650, 350);
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				// Stop comes before destroy, as the applet lifecycle requires.
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		frame.setVisible(true);
		applet.init();
		applet.start();
	}
}
