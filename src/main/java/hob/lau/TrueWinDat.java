package hob.lau;

import hob.tools.CHM;

import java.util.Vector;

/**
 * Data structure for the Windows integration settings.
 */
public class TrueWinDat{
  public String strPubExe;
  public Vector lstExt = new Vector();
  public boolean bShortDesk = false;
  public boolean bShortStart = false;
  public boolean bPersonal;
  public boolean bCommon;
  public String strGrpName = "";
  public String icn, icnMsk;

  /**
   * Compares the fields (except bCommon); returns false for null.
   */
  public boolean equals(TrueWinDat obj) {
    if(obj == null)
	  return false;
    TrueWinDat dat = (TrueWinDat) obj;
    return (CHM.equals(this.strPubExe, dat.strPubExe) &&
            this.lstExt.equals(dat.lstExt) &&
            this.bShortDesk == dat.bShortDesk &&
            this.bShortStart == dat.bShortStart &&
            this.bPersonal == dat.bPersonal &&
            this.strGrpName.equals(dat.strGrpName) &&
            CHM.equals(this.icn, dat.icn) &&
            CHM.equals(this.icnMsk, dat.icnMsk));
  }
}
