/*
 * Loads the SWExtReg native library once per JVM from a CPU-specific subdirectory of the given
 * home directory. It also exposes native calls for desktop and start-menu paths, shortcut creation
 * and registry settings. Those native methods work only after a constructor call has loaded the
 * library.
 */
package hob.lau;

import hob.tools.CHM;

public class SWExtReg {
  public static boolean bAlreadyLoaded = false;
  
  public SWExtReg(String sOurHome) {
    String sUserHome;
    String sFileSeparator;
    
    if(!bAlreadyLoaded) {
      
      sFileSeparator = System.getProperty("file.separator");
      sUserHome = sOurHome + sFileSeparator;
      
      // Pick the native library subdirectory for the CPU type
      switch(CHM.cpuType) {
      // A cpuType of 2 with home "h" gives "h/ipf/SWExtReg.dll". Any other value leaves the
      // library directly in home.
      case 1:
        sUserHome += "em64t" + sFileSeparator;
        break;
      case 2:
        sUserHome += "ipf" + sFileSeparator;
        break;
      case 3:
        sUserHome += "arm" + sFileSeparator;
        break;
      } // switch
      
      sUserHome += "SWExtReg.dll";
    
      try {
        System.load(sUserHome);
      } catch (Throwable e) {
        e.printStackTrace();
      }
      
      // This is set even when loading failed, so later constructions do not retry the load.
      this.bAlreadyLoaded = true;
    }
  }

  //------------------------ GENERAL METHODS -------------------------------------------
  public native String getDesktopPath();
  public native String getStartMenuPath(boolean bAllUsers);
  public native int createEAAgentShortcut(String fileName, String startDir, String argument, boolean bAllUsers);

  //------------------------ REGISTRY METHODS --------------------------------
  public native int regNewSettings(String sPath, String sNewValue);
  public native boolean isEAAgentInstalled();
}
