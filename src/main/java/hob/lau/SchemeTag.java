package hob.lau;

import hob.tools.HobContext;

import java.text.Collator;

/**
 * Lightweight reference to a scheme or session by type, ID, member and name. scheme may be null.
 */
public final class SchemeTag
{
  public int typ;
  public int schemeID;
  public String member;
  public String name;
  public Scheme scheme;

  /**
   * Standard constructor.
   */
  public SchemeTag() {
  }

  public SchemeTag(Scheme sch, String member) {
	  typ=sch.getType();
	  schemeID=sch.getID();
	  this.member=member;
	  name=sch.getName();
	  scheme=sch;
  }
	  
  /**
   * scheme stays null here, so isPrnSess falls back to the sign of schemeID. FTP sessions get
   * -16384, for which isPrnSess throws.
   */
  public SchemeTag(SchemeSess sData) {
	  schemeID=sData.getSessId();
	  member=sData.getMemberId();
	  this.name=sData.getSessName();
	  if (sData instanceof SchSessFTP)
		  typ=-16384;
	  else
		  typ=32768;
  }
  
 /**
  * Is this SchemeTag a printer session scheme tag?
  * @return true if it is a printer session
  */
 public final boolean isPrnSess()
 {
   if(typ!=32768) throw new RuntimeException("SchemeTag: not a session");
   // Only a scheme that is a SchSess can be cast here; any other class throws ClassCastException.
   if(scheme!=null)
   {
     return(((SchSess)scheme).isPrinter());
   }
   else {
	   if (schemeID==0) throw new RuntimeException("SchemeTag cannot determine session type");
	   // Without a scheme, negative IDs count as printer sessions and 0 cannot be decided.
	   return schemeID<0;
   }
 }

  /**
   * Two SchemeTag objects are egual when both schemes have the same type,
   * scheme and member.
   * @return A hashCode
   */
  public int hashCode() {
	  // A null member counts as -1; the case of the member does not count, as in equals.
	  return(13*typ+17*schemeID+23*(member==null ? -1 : member.toUpperCase(java.util.Locale.ROOT).hashCode()));
  }

  /**
   * Two SchemeTag objects are egual when both schemes have the same type,
   * scheme and member.
   * @return Whether both objects are identical
   */
  public boolean equals(Object obj) {
	  if (obj instanceof SchemeTag) {
		  SchemeTag sTag=(SchemeTag)obj;
		  return(this.typ==sTag.typ&&this.schemeID==sTag.schemeID&&(member==null ? sTag.member==null : member.equalsIgnoreCase(sTag.member)));
	  } else
		  return(false);
  }
  
  /**
   * In-place bubble sort by name that stops after a pass with no swaps. Equal names keep their
   * order. Names must be non-null. An empty array does nothing.
   */
  public static void sort(SchemeTag[] schemeTags, boolean caseSens) {
	  boolean bSwap;
	  SchemeTag tmp;
	  int iSorted=0;
	  int left=0;
	  int right=schemeTags.length-1;
	  Collator coll=null;

	  if (!caseSens)
	  {
		  coll=Collator.getInstance(HobContext.getLocale());
		  coll.setStrength(Collator.SECONDARY);
	  }

	  for(int i=left; i<=right; i++) {
	    bSwap=false;
	    // Each pass leaves the largest remaining name at the end. With 4 tags, pass 1 checks
	    // j=0..2 and pass 2 checks j=0..1.
	    for(int j=left; j<right-iSorted; j++) {
	    	boolean bDoSwapping=false;

	    	// String.compareTo orders by UTF-16 code unit, so "B" sorts before "a".
	    	if (caseSens && schemeTags[j].name.compareTo(schemeTags[j+1].name)>0)
	    		bDoSwapping=true;
	    	// Locale collation at SECONDARY strength, so case does not count. Two keys are built for
	    	// every comparison.
	    	if (!caseSens && coll.getCollationKey(schemeTags[j].name).compareTo(coll.getCollationKey(schemeTags[j+1].name))>0)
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
