/*
 * The constructor opens a named shared-memory handle through the session bundle's plugin, then
 * starts the thread. run repeatedly pulls request text from that handle and passes the application
 * name and argument string to the launcher for the stored session. The loop ends when the plugin
 * call returns 0, and close releases the handle.
 */
package hob.jwt;

import hob.lau.BundleJWT;
import hob.lau.IPluginJWT;
import hob.lau.PaneLaunch;
import hob.lau.SchSessJWT;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Locale;

// Thread that reads application requests from shared memory and launches them
public class ShrdMemThrd extends Thread {
	public IPluginJWT jssewic1;
	public Object dsc_handle;
	public PaneLaunch launcher;
	public SchSessJWT sess;
	public String sessName;


	public ShrdMemThrd(PaneLaunch aLau, BundleJWT aJWT, SchSessJWT mySess) {
		launcher = aLau;
		sess = mySess;
		sessName = mySess.getSessName();
		jssewic1 = aJWT.m_get_plugin();
		// A session whose ID is -1 uses the fixed name, and any other session gets a name built
		// from getName. Locale.ENGLISH keeps the lowercasing independent of the default locale.
		String sName = "HOB_TW_JTermAvail";
		if (mySess.getID() != -1){
			sName = "HOB_TW_"+mySess.getName();
		}
		dsc_handle = jssewic1.m_shm_open(sName.toLowerCase(Locale.ENGLISH));
		// A null handle aborts construction, so the thread is never started.
		if (dsc_handle == null){
			throw new UnsupportedOperationException("JSSEWIC1 is not available"); 
		}
		// Called last, so the new thread sees every field already assigned.
		start();
	}

	// Thread constantly reads shared memory; each entry is "appName[,args]"
	@Override
	public void run() {
		
		while (true){
			byte[] byrpbuffer = new byte[4096];
			int offset = 0; 
			// The return value is treated as the number of bytes placed in this fresh 4096-byte
			// buffer, and 0 ends the thread.
			int iret = jssewic1.m_shm_write(dsc_handle, byrpbuffer, offset);
			if (iret == 0){
				System.out.println("JWT Read shared memory return 0");
				return;
			}else{
				ByteArrayInputStream bio = new ByteArrayInputStream(byrpbuffer);
				DataInputStream dio = new DataInputStream(bio );
				try {
					byte[] bArgs = new byte[iret];
					iret = dio.read(bArgs);
					String appName = "";
					String args = "";
					// Decoded with the platform default charset.
					String sAppArgs = new String(bArgs);
					// Splits at the first comma. For example, "app,a,b" gives appName "app" and
					// args "a,b". With no comma, the whole text is the name and args stays empty.
					if (sAppArgs.indexOf(",") == -1) appName = sAppArgs;
					else{
						appName = sAppArgs.substring(0, sAppArgs.indexOf(","));
						args = sAppArgs.substring(sAppArgs.indexOf(",")+1);
					}
					launcher.load(sess, appName, args);
				}catch (IOException e) {System.out.println(e);}
			}
			
		}
	}

	@Override
	public void finalize(){
//		closes the shared memory
		close();
	}
	
	public void close(){
//		closes the shared memory
		try {
			jssewic1.m_shm_close(dsc_handle);
		}catch (Exception e){e.printStackTrace();}
	}

	public SchSessJWT getSess() {

		return sess;
	}

	public String getSessName() {
		return sessName;
	}

}
