package hob.lau;

import hob.tools.CHM;
import hob.tools.PNode;

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

/**
 * Session scheme that keeps one optional scheme tag per scheme type. Two sessions are equal when
 * their type, ID and member match.
 */
public final class SchSessJWT extends SchemeJWT implements SchemeSess
{
  /// the name of the member whose colors/decor/1stPage-settings should be used as default
  /// if null then use current member
  private String member;

  /// whether session should be started after Jandi start although mark as Windows service
  public boolean autoRun;

  /// whether session may run on multiple instances in parallel
  public boolean m_bReplicable;

  /// whether session is hidden (only used for AutoGo sessions)
  public boolean m_bHidden;

  /// currently only used for KiGo: name of the image to be used on KiGo button
  /// is zero length string when no own image is set, then a default image is used
  /// when the image name does not include a path, then the image is looked up in the
  // (KiGo) helpfile directory
  public String imageName;

  /// That holds whether KiGo settings should be transported to the kernel
  public boolean repEdit;

  /// scheme tags of this session, indexed by the low byte of the scheme type
  private SchemeTagJWT [] m_schemes;

  public boolean bPubApp; // Publish as App
  public String strPubExe;
  
  /**
   * This initializer runs after the SchemeJWT constructor has already called onDefault(), so
   * onDefault() cannot override the -1.
   */
  public int iSharedID= -1;
  
  public java.util.Vector /*String*/ lstExt; // Extended tab titles
  public boolean bAutoCreate; // Auto-create item on server
  public boolean bShortDesk; // Add shortcut to the desktop
  public boolean bShortStart; // Add shortcut to the Start menu
  public String strGrpName; // Group name (for the shortcut)

  //internal machinery ----------------------------------------------------------------------------
  public SchSessJWT()
  {
      // The SchemeJWT constructor calls onDefault() here, before m_schemes exists. Any onDefault()
      // override must not touch m_schemes.
      super((short) -16384);
      // Slots are addressed by typ&0xff, so only scheme types whose low byte is 0..9 fit. Any
      // other type throws ArrayIndexOutOfBoundsException.
      m_schemes=new SchemeTagJWT[10];
  }

  /// The unique ID of this session.
  /// @return The session ID
  public int getSessId()
  {
    return(getID());
  }

  /// Overwrite the default implementation.
  /// Gets the member of this session which is necessary for running this session.
  /// If null then the standard member in a BundleSession also is the member for this session.
  /// @return The member of this session.
  public String getMemberId()
  {
    return(member);
  }

  /// The type of this session.
  /// @return Always 2.
  public int getSessType() { return(2); }

  /// Overwrite the default implementation.
  /// Obtains the name of this session.
  /// @return The session name
  public String getSessName()
  {
    return(getName());
  }

  /// Determines whether a session is AutoRun.
  /// An AutoRun session may automatically run and display under the condition that
  /// no users are logged in yet.
  /// @return Whether the session is AutoRun.
  public boolean isAutoRun()
  {
    return(autoRun);
  }

  /// Overwrite the default implementation.
  /// Whether the user is allowed to open more than one view for this session.
  /// @return true.
  public boolean isNewWindow()
  {
    return(true);
  }

  /// Determines whether this session may be run on more than one instances
  // of Java WebPower.
  /// @return Whether this session is replicable.
  public boolean isSessRep()
  {
    return(m_bReplicable);
  }

  /// Determines whether this session is a hidden one.
  /// @return Whether this session is hidden.
  public boolean isSessHidden()
  {
    return(m_bHidden);
  }

  /// The name of the KiGo image.
  /// This name is shown on the KiGo button.
  /// @return Image name
  public String getImageName()
  {
    return(imageName);
  }

  /// Sets whether KiGo settings should be transported to the kernel.
  /// @param replicaEdit Whether the session is in replica-edit state
  public void setRepEdit(boolean replicaEdit)
  {
    repEdit=replicaEdit;
  }

  /// Gets whether KiGo settings should be transported to the kernel.
  /// @return Whether the session is in replica-edit state
  public boolean isRepEdit()
  {
    return(repEdit);
  }

  /// Overwrite the default implementation.
  /// SchSessJWT objects are the same when type, ID and member are the same.
  /// @return A hash code.
  public int hashCode()
  {
  int memCode=-1;
    if (getMemberId()!=null) memCode=getMemberId().toUpperCase(java.util.Locale.ROOT).hashCode();
    // A null member counts as -1, and the member's case does not count, as in equals. Example:
    // type 2, ID 5, no member gives 13*2+17*5+23*(-1) = 88.
    return(13*getSessType()+17*getSessId()+23*memCode);
  }

  /// @return Whether both objects are identical.
  public boolean equals(Object obj)
  {
    if (obj instanceof SchSessJWT)
    {
    SchSessJWT schData=(SchSessJWT)obj;
      // Members are compared ignoring case. A null member equals only another null member.
      return(this.getSessType()==schData.getSessType()&&this.getSessId()==schData.getSessId()
          &&(getMemberId()==null ? schData.getMemberId()==null : getMemberId().equalsIgnoreCase(schData.getMemberId())));
    }
    else return(false);
  }

  /**
   * Runs from the SchemeJWT constructor before this class's field initializers. The constructor
   * then clears the dirty flag that super.onDefault() set.
   */
  public void onDefault()
  {
    super.onDefault();
    this.autoRun=false;
    this.imageName="BIG_JWTICON.png";
    this.bPubApp=false;
    this.strPubExe="";
    this.bShortDesk=false;
    this.bAutoCreate=false;
    this.bShortStart=false;
    this.strGrpName="";
  }
  
  /**
   * A schID of 0 empties the slot, so getSch falls back to the bundle default. A member matching
   * this session's member is stored as null, so the tag follows the session member.
   */
  public void setSchTag(int typ, int schID, String member) {
      if (schID==0)
        m_schemes[typ&0xff]=null;
      else
        m_schemes[typ&0xff]=new SchemeTagJWT(typ, schID, CHM.equals(member, this.member) ? null : member, null, null);
    }
  
  public void setMem(MemberJWT mem) {
      member=mem.getMID();
    }
  
  /**
   * Member-less tags are returned as a new copy carrying the session member, and the stored tag
   * stays member-less. Tags with their own member are returned as the stored instance itself.
   */
  public SchemeTagJWT getSchTag(int typ) {
      SchemeTagJWT tag=m_schemes[typ&0xff];
      if (tag!=null&&tag.schMID==null) tag=new SchemeTagJWT(tag.schTyp, tag.schID, member, tag.schName, tag.sch);
      return(tag);
    }
  
  /**
   * Gets a scheme for this session from a bundle.
   * @param bundle the parent bundle.
   * @param typ the scheme type.
   * @return the scheme.
   */
  public SchemeJWT getSch(BundleJWT bundle, int typ) {
      SchemeTagJWT tag=getSchTag(typ);
      // With no tag for this type, the bundle is asked for ID 0 and no member.
      return(tag==null ? bundle.getSch(typ, 0, null) : bundle.getSch(typ, tag.schID, tag.schMID));
    }

  /**
   * Same effect as setSchTag(typ, 0, ...).
   */
  public void setDefSch(int typ) {
      m_schemes[typ&0xff]=null;
    }
  
  /**
   * Load session data from a node
   * @param node Where to load session data from
   * @throws InstantiationException The instance could not be created
   * @throws ClassNotFoundException
   * @throws IllegalAccessException
   * @throws InvocationTargetException
   */
  public void load(PNode node) throws ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException {
      super.load(node);
      // super.load runs first so the inherited fields are read before the tags. A missing ID
      // attribute reads as 0 and clears that slot.
      int[] types=BundleJWT.getSchTypes((short)-1, (short)-32768);
      for(int n=0; n<types.length; n++) {
        String label=BundleJWT.getSchLbl(types[n], 0);
        setSchTag(types[n], node.readInt(label, 0), node.readString("LO_"+label, null));
      }
      // Replaces lstExt entirely with what the node holds.
      lstExt=CHM.deserStrucVec(node.getNode("extList"), new Class[] {String.class}, new String[] {"ext"});
    }

  /**
   * Saves session data to a node
   * @param node Where to save session data to
   * @throws InvocationTargetException The value of a PNodeMethod annotation did not exist with the object
   * @throws IllegalAccessException Attribute or a method is not accessible.
   */
  public void save(PNode node, boolean bop_dsp_default) throws InvocationTargetException, IllegalAccessException {
      // The fresh instance supplies the default values that the delta is computed against.
      super.save(node, new SchSessJWT(), bop_dsp_default);
      int[] types=BundleJWT.getSchTypes((short)-1, (short)-32768);
      for(int n=0; n<types.length; n++) {
        SchemeTagJWT tag=m_schemes[types[n]&0xff];
        String label=BundleJWT.getSchLbl(types[n], 0);
        // Only the ID is removed. A leftover "LO_" value does no harm, because on reload an ID of
        // 0 clears the slot whatever member is read.
        if (tag==null)
          node.delAttr(label);
        else {
          node.writeInt(label, tag.schID, 0);
          // A null member means the session's own member, written with null as the default.
          node.writeString("LO_"+label, tag.schMID, null);
        }
      }
      // With no list, nothing is written under "extList".
      if (lstExt!=null)
        CHM.serStrucVec(node.getNode("extList"), lstExt, new Class[] {String.class}, new String[] {"ext"}, false);
    }

  /**
   * Called when switching the active member. Tags without a member get the given member,
   * tags of this session's member become member-less.
   * @param schMID the member to assign to tags without a member.
   */
  public void switchMember(String schMID) {
      // The else-if changes each tag at most once, so a tag that just received schMID is not
      // cleared again in the same pass. The comparison is case-sensitive, and this.member itself
      // is not changed.
      for(int i=0; i<m_schemes.length; i++) {
        if (m_schemes[i]!=null) {
          if (m_schemes[i].schMID==null)
            m_schemes[i].schMID=schMID;
          else if (m_schemes[i].schMID.equals(member))
            m_schemes[i].schMID=null;
        }
      }
    }

@Override
public int getProtocol(BundleSession jSession)
{
	// Returns 15 whatever jSession is passed.
	return 15;
}
}
