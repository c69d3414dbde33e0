/*
 * Holds Windows integration settings in public fields, which equals(TrueWinDat) compares one by
 * one.
 */
package hob.lau;

import hob.tools.CHM;

import java.util.Vector;

/**
 * Data structure for the Windows integration settings.
 */
public class TrueWinDat{
  public String strPubExe;
  /**
   * The comparison uses Vector.equals, so the extensions must match in the same order.
   */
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
    // bCommon is left out of the comparison, and this object's strGrpName must not be null.
    return (CHM.equals(this.strPubExe, obj.strPubExe) &&
            this.lstExt.equals(obj.lstExt) &&
            this.bShortDesk == obj.bShortDesk &&
            this.bShortStart == obj.bShortStart &&
            this.bPersonal == obj.bPersonal &&
            this.strGrpName.equals(obj.strGrpName) &&
            CHM.equals(this.icn, obj.icn) &&
            CHM.equals(this.icnMsk, obj.icnMsk));
  }
}
