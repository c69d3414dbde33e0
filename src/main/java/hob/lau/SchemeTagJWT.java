/*
 * Names a scheme by type, ID, owning member ID and name, optionally holding the scheme object
 * itself, and sorts arrays of such tags by name in place.
 */
package hob.lau;

import hob.tools.HobContext;

import java.text.Collator;

public final class SchemeTagJWT
{
  public int schTyp;
  public int schID;
  public String schMID;
  public String schName;
  public SchemeJWT sch;

  /**
   * Standard constructor.
   */
  public SchemeTagJWT(int schTyp, int schID, String midOwner, String schName, SchemeJWT sch) {
	  this.schTyp=schTyp;
	  this.schID=schID;
	  schMID=midOwner;
	  this.schName=schName;
	  this.sch=sch;
  }
  
  public SchemeTagJWT(SchemeJWT sch, String member) {
    schTyp=sch.getType();
    schID=sch.getID();
    schMID=member;
    schName=sch.getName();
    this.sch=sch;
}

   /**
    * Session tags get the fixed type -16384, the same type SchSessJWT passes to its superclass,
    * and no scheme object, so sch stays null.
    */
   public SchemeTagJWT(SchemeSess sessdata) {
    schTyp = -16384;
    schID=sessdata.getSessId();
    schMID=sessdata.getMemberId();
    schName=sessdata.getSessName();
}

  /**
   * Bubble sort that stops after the first pass without a swap. Each pass moves the largest
   * remaining name to the end, so iSorted shortens the next pass. An empty or one-element array is
   * left unchanged.
   */
  public static void sort(SchemeTagJWT[] schemeTags, boolean caseSens) {
    boolean bSwap;
    SchemeTagJWT tmp;
    int iSorted=0;
    int left=0;
    int right=schemeTags.length-1;
    // for non case-sens comparison
    Collator coll=null;
    
    // In the case-insensitive mode, names are ordered by the locale's collator at TERTIARY
    // strength instead of by String.compareTo.
    if (!caseSens)
    {
    	coll=Collator.getInstance(HobContext.getLocale());
    	coll.setStrength(Collator.TERTIARY);
    }

    for(int i=left; i<=right; i++) {
      bSwap=false;
      for(int j=left; j<right-iSorted; j++) {
      	boolean bDoSwapping=false;
	      if (caseSens && schemeTags[j].schName.compareTo(schemeTags[j+1].schName)>0)
	      	bDoSwapping=true;
	      if (!caseSens && coll.getCollationKey(schemeTags[j].schName).compareTo(coll.getCollationKey(schemeTags[j+1].schName))>0)
	      	bDoSwapping=true;
      	if(bDoSwapping) {
          tmp=schemeTags[j];
          schemeTags[j]=schemeTags[j+1];
          schemeTags[j+1]=tmp;
          bSwap=true;
        }
      }
      iSorted++;
      if (!bSwap)
        break;
    }
  }
}
