package hob.lau;

import hob.tools.CHM;
import hob.tools.Member;
import hob.tools.PNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * For the Display bundle, this class represents a user/group (/member). Internally, it is
 * represented by a node that is contained in the tree. It has schemes, scheme indexes for sessions
 * and users.
 *
 */
public final class MemberTE extends Member {

  /**
   * Session IDs, one per session letter (A..Z).
   */
  int[] sessIDs;

  /**
   * Session owners, one per session letter (A..Z).
   */
  String[] sessOwners;

  /**
   * Parent bundle
   */
  BundleTE bundle;

  /**
   * Create a new member.
   * @param mid desired uid
   * @param dispName desired display name for <code>mid</code>
   * @param file persistent data of this member
   * @param bundle of which this is a member
   */
  public MemberTE(String mid, String dispName, byte[] file, BundleTE bundle) {
    // Sizes are fixed. Scheme types use their low byte as the cache index, so that byte must stay
    // below 19; rights 18..27 need a 28-slot array.
    super(mid, dispName, file);
    this.bundle = bundle;
    schTypes = new Hashtable[19];
    rights = new boolean[28];
    // One slot per session letter A..Z. An id of 0 marks an empty slot.
    this.sessIDs = new int[26];
    this.sessOwners = new String[26];
  } /* MemberTE */

  @Override
  protected void load() {
    int[] schTypes;
    int n;
    PNode nodeUD;
    PNode nodeTmp;
    super.load();

    nodeUD = getNode().getNode("UserData");

    // Session IDs and owners. The attribute suffix is the session letter.
    nodeTmp = nodeUD.getNode("SessionIDs");
    for(n = 0; n < this.sessIDs.length; n++) {
      // The key suffix is the letter for slot n, e.g. n = 2 gives "ID_C" and "LO_C". A missing
      // owner defaults to this member's own id.
      this.sessIDs[n] = nodeTmp.readInt("ID_" + ((char)('A' + n)), 0);
      this.sessOwners[n] = nodeTmp.readString("LO_" + ((char)('A' + n)), getMID());
    } // sessions
    // Rights.
    nodeTmp = nodeUD.getNode("Rights");
    // Named rights use their own number as the index (18..27); scheme-type rights below share the
    // low range through idxFromType.
    setRight(18, nodeTmp.readBool("CanCreateDspSess", false));
    setRight(19, nodeTmp.readBool("CanCreatePrnSess", false));
    setRight(26, nodeTmp.readBool("CanRunMulSess", false));
    setRight(20, nodeTmp.readBool("CanUse3270", false));
    setRight(21, nodeTmp.readBool("CanUse5250", false));
    setRight(22, nodeTmp.readBool("CanUseVT", false));
    setRight(27, nodeTmp.readBool("CanUseSSH", false));
    setRight(23, nodeTmp.readBool("CanUseHP700", false));
    setRight(24, nodeTmp.readBool("CanUseSM97801", false));
    setRight(25, nodeTmp.readBool("CanUseSM9750", false));
    // Each scheme right is stored under its two-letter abbreviation rather than under its number.
    schTypes = BundleTE.getSchemeTypes(-1);
    for(n = 0; n < schTypes.length; n++) {
      setRight(schTypes[n], nodeTmp.readBool(getSchAbbrev(schTypes[n]), false));
    } // for each scheme type
    groups = getNode().getNode("Groups");
    bInherit = groups.readBool("Inherit", true);
    // -1 means no priority was stored. It is then derived from inheritance: inheriting gives 0,
    // otherwise 1.
    iWeight = groups.readInt("Priority", -1);
    if(iWeight == -1)
      iWeight = bInherit ? 0 : 1;
  } /* load */

  /**
   * Saves the session indexes, rights and groups settings into the .tre.
   */
  @Override
  public void save() {
    int[] schTypes;
    int n;
    PNode nodeUD;
    PNode nodeTmp;
    super.save();

    // UserData
    nodeUD = getNode().getNode("UserData");

    // Session IDs and owners
    nodeTmp = nodeUD.getNode("SessionIDs");
    // The defaults passed here are the same as those used in load.
    for(n = 0; n < sessIDs.length; n++) {
      nodeTmp.writeInt("ID_" + ((char)('A' + n)), sessIDs[n], 0);
      nodeTmp.writeString("LO_" + ((char)('A' + n)), sessOwners[n], getMID());
    } // sessions
    // Rights
    nodeTmp = nodeUD.getNode("Rights");
    // hasRightAsIs applies component availability, so a right whose component is missing is
    // written as false even if it was set.
    nodeTmp.writeBool("CanCreateDspSess", hasRightAsIs(18), false);
    nodeTmp.writeBool("CanCreatePrnSess", hasRightAsIs(19), false);
    nodeTmp.writeBool("CanRunMulSess", hasRightAsIs(26), false);
    nodeTmp.writeBool("CanUse3270", hasRightAsIs(20), false);
    nodeTmp.writeBool("CanUse5250", hasRightAsIs(21), false);
    nodeTmp.writeBool("CanUseVT", hasRightAsIs(22), false);
    nodeTmp.writeBool("CanUseSSH", hasRightAsIs(27), false);
    nodeTmp.writeBool("CanUseHP700", hasRightAsIs(23), false);
    nodeTmp.writeBool("CanUseSM97801", hasRightAsIs(24), false);
    nodeTmp.writeBool("CanUseSM9750", hasRightAsIs(25), false);
    schTypes = BundleTE.getSchemeTypes(-1);
    for(n = 0; n < schTypes.length; n++) {
      nodeTmp.writeBool(getSchAbbrev(schTypes[n]), hasRightAsIs(schTypes[n]), false);
    } // for each scheme type
    PNode groups = getNode().getNode("Groups");
    groups.writeBool("Inherit", bInherit, true);
    groups.writeInt("Priority", iWeight, -1);
  } /* save */

  /**
   * Return the storage node for a scheme type. Session schemes are split in display and printer.
   * @param typ scheme type
   * @param display whether the desired node is the one for display schemes. If <code>false</code> it is for
   *        printer schemes.<br> This is ignored if <code>(typ &amp; 0xff) != 0</code>.
   * @return the node for that scheme type
   */
  public PNode getSchemeNode(int typ, boolean display) {
    PNode node;

    node = getNode();
    // A low byte of 0 marks a session scheme, which is stored under Sessions; every other type
    // goes under Schemes, and display is ignored for those.
    if((typ & 0xff) == 0)
      node = node.getNode("Sessions").getNode(display ? "Display" : "Printer");
    else
      node = node.getNode("Schemes").getNode(BundleTE.getSchemeLabel(typ, false));
    return node;
  } /* getSchemeNode */

  /**
   * Internal mapping of scheme types to indexes in the <code>rights</code> array.
   * @param iTyp scheme type or right
   * @return index in the <code>rights</code> array
   */
  private final int idxFromType(int iTyp) {
    // Named rights map to themselves. Scheme types take their low byte modulo 18, e.g. 32768 gives
    // 0 and 5 gives 5, so they stay below the named rights.
    if(18 <= iTyp && iTyp <= 27)
      return iTyp;
    else
      return (iTyp & 0xff) % 18;
  } /* idxFromType */

  /**
   * Return the abbreviation of the type.
   * @param typ scheme type; only the lower byte is used
   * @return the abbreviation, such as "CN"
   */
  protected String getSchAbbrev(int typ) {
    int idx = typ & 0xff;
    // Types start at 1, so idx 1 maps to entry 0, "CN". Any idx above 18 gives "??".
    if(idx <= schAbbrev.length)
      return schAbbrev[idx - 1];
    else
      return "??";
  } /* getSchAbbrev */

  /**
   * Return the cached <code>Scheme</code> in this member but do not do anything nor hit the
   * persistent store.
   * @param typ scheme type; only the lower byte is used
   * @param id scheme id for the scheme to be gotten
   * @return the scheme, or <code>null</code> if none such in the cache
   */
  public Scheme cacheGet(int typ, int id) {
    Integer ID;
    Scheme sch;
    Hashtable schType;

    // Only the low byte selects the per-type table, so types that differ only in their high bits
    // share one cache.
    typ &= 0xff;
    sch = null;
    schType = schTypes[typ];
    if(schType != null) {
      ID = new Integer(id);
      sch = (Scheme)schType.get(ID);
    }
    return sch;
  } /* cacheGet */

  /**
   * Save a <code>Scheme</code> in this member's cache
   * @param typ scheme type; only the lower byte is used
   * @param id unique scheme id
   * @param sch to be cached; <code>null</code> removes from cache
   */
  @SuppressWarnings("unchecked")
  public void cachePut(int typ, int id, Scheme sch) {
    Integer ID;

    typ = typ & 0xff;
    if(schTypes[typ] == null)
      schTypes[typ] = new Hashtable();
    if(sch == null) {
      ID = new Integer(id);
      schTypes[typ].remove(ID);
    } else {
      ID = new Integer(id);
      schTypes[typ].put(ID, sch);
    }
  } /* cachePut */

  /**
   * Return a <code>Scheme</code>, or <code>null</code> if none such is cached nor in the tree (for
   * this member). This differs from reloadScheme: if the scheme is found in the cache it is
   * returned as is; otherwise it is created from the tree and cached.
   * @param typ scheme type
   * @param id unique scheme id
   * @return the scheme, or <code>null</code> if none such was cached or in the tree
   */
  public Scheme getSchemeAsIs(int typ, int id) {
    Scheme sch;
    PNode node;

    sch = cacheGet(typ, id);
    if(sch == null) {
      // For session types the id's sign picks the node: positive ids are looked up under Display,
      // all others under Printer.
      node = getSchemeNode(typ, id > 0).getExistingChild(Integer.toString(id));
      if(node != null) {
        // Create the scheme and load it. The ID comes from the node name.
        sch = BundleTE.newScheme(typ, Integer.parseInt(node.getName()), this, node);
        // The node name was built from id, so the parsed name and the cache key agree.
        cachePut(typ, id, sch);
      }
    }
    return sch;
  } /* getSchemeAsIs */

  /**
   * Return a <code>Scheme</code>, or <code>null</code> if none such is cached nor in the tree (for
   * this member), reloading a cached scheme with the tree data.
   * @see #getSchemeAsIs
   * @param typ scheme type
   * @param id unique scheme id
   * @return the scheme
   */
  public final Scheme reloadScheme(int typ, int id) {
    Scheme sch;
    PNode node;

    sch = cacheGet(typ, id);
    // A cached instance is refreshed in place, so every holder of it sees the tree data. If its
    // node is gone, it is reset to defaults instead.
    if(sch == null) {
      sch = getSchemeAsIs(typ, id);
    } else {
      // Reset the scheme, if its node still exists
      node = getSchemeNode(typ, id > 0).getExistingChild(Integer.toString(id));
      if(node == null)
        sch.onDefault();
      else
        sch.load(node);
    }
    return sch;
  } /* reloadScheme */

  /**
   * Update the tre for this member by saving a <code>Scheme</code>
   * @param sch to be saved
   */
  public void saveScheme(Scheme sch) {
    PNode node;
    Scheme schCached;
    boolean display;

    // Only the bundle's current member may write schemes.
    if(bundle.getMember(null) != this)
      throw new RuntimeException("Only set member can save schemes");

    // If it's a brand new scheme, create a new id.
    schCached = cacheGet(sch.getType(), sch.getID());
    // Saves when the scheme is new, dirty, or a different instance from the cached one; an
    // unchanged cached scheme is skipped.
    if((sch.getID() == 0) || sch.isDirty() || (sch != schCached)) {
      // 32768 is the session type; only session schemes choose between the display and printer
      // nodes.
      display = (sch.getType() == 32768) ? ((SchSess)sch).isDisplay() : true;
      if(sch.getID() == 0) {
        // Drop any entry cached under the placeholder id 0. Clearing schCached makes the scheme
        // get cached under its new id below.
        cachePut(sch.getType(), 0, null);
        schCached = null;
        sch.setID(bundle.getNextSchemeID(sch.getType(), display));
      }
      // A different instance replaces the cached one, so later lookups return the object just
      // saved.
      if(sch != schCached)
        cachePut(sch.getType(), sch.getID(), sch);

      // Save the scheme in the member's node.
      node = getSchemeNode(sch.getType(), display).getNode(Integer.toString(sch.getID()));
      // The node is created if absent; the id becomes its name.
      sch.save(node);
      sch.setDirty(false);
      bundle.setDirty(true);
    } // brand new or dirty
  } /* saveScheme */

  /**
   * Delete a scheme. This implies updating the bundle tree as well as the member's cache.
   * @param sch to be deleted
   */
  public void delScheme(Scheme sch) {
    PNode node;
    String nodeName;
    boolean display;

    if(bundle.getMember(null) != this)
      throw new RuntimeException("Only set member can delete schemes");
    display = (sch.getType() == 32768) ? ((SchSess)sch).isDisplay() : true;
    node = getSchemeNode(sch.getType(), display);
    nodeName = Integer.toString(sch.getID());
    // Nothing changes, cache included, when the scheme has no node in the tree.
    if(node.getExistingChild(nodeName) != null) {
      node.delNode(nodeName);
      cachePut(sch.getType(), sch.getID(), null);
      bundle.setDirty(true);
    }
  } /* delScheme */

  /**
   * Return all the tags (in essence things read from the tree, or in cache) of schemes of one type. If
   * requested, do also return the schemes themselves.
   * @param list to which scheme tags are to be added
   * @param typ scheme type
   * @param display whether the desired schemes are Display (=true) or Printer (=false).<br>
   *        This is ignored if <code>(typ &amp; 0xff) != 0</code>
   * @param bLoad if <code>true</code> the schemes are to be loaded instead of left as tags
   */
  public void getSchemeTags(Vector list, int typ, boolean display, boolean bLoad) {
    PNode node;
    String sID;
    Enumeration e;
    SchemeTag tag;

    node = getSchemeNode(typ, display);
    for(e = node.enumNodes(); e.hasMoreElements();) {
      sID = (String)e.nextElement();
      tag = new SchemeTag();
      tag.schemeID = Integer.parseInt(sID);
      tag.typ = typ;
      tag.member = getMID();
      // The name always comes from the tree, even when a loaded instance is attached.
      tag.name = node.getNode(sID).readString("SSName", "");

      if(bLoad)
        tag.scheme = getSchemeAsIs(typ, tag.schemeID);
      list.addElement(tag);
    } // for each scheme
  } /* getSchemeTags */

  /**
   * Return all the tags (in essence things read from the tree, or in cache) of session schemes of
   * one scheme type, for one display/printer type. If requested, do also return the schemes
   * themselves.
   * @param list to which scheme tags are to be added
   * @param typ scheme type
   * @param sessType bitset: 0x100 returns display schemes, 0x200 returns printer schemes.
   * If <code>typ</code> describes a non-session scheme, 0x100 is forced
   * @param bLoad if <code>true</code> the schemes are to be loaded instead of left as tags
   */
  public void getSchemeTags(Vector list, int typ, int sessType, boolean bLoad) {
    // Non-session types are forced to 0x100 so they are listed once, even when both bits are set.
    if((typ & 0xff) != 0)
      sessType = 256;
    if((sessType & 0x100) != 0)
      getSchemeTags(list, typ, true, bLoad);
    if((sessType & 0x200) != 0)
      getSchemeTags(list, typ, false, bLoad);
  } /* getSchemeTags */

  // ************************************************************************
  //                             Display Rights
  // ************************************************************************

  /**
   * User or group rights for the Display bundle. Emulation rights also require the matching
   * component to be available.
   * @param iTyp scheme type or right
   * @return <code>true</code> if the member has this right.
   */
  public final boolean hasRightAsIs(int iTyp) {
    // Emulation rights also need the matching component; rights 18, 19 and 26 and scheme rights
    // are not gated.
    switch(iTyp) {
      case 20:
        if(!CHM.isCompAvail(1))
          return false;
        break;
      case 21:
        if(!CHM.isCompAvail(2))
          return false;
        break;
      case 22:
        if(!CHM.isCompAvail(4))
          return false;
        break;
      case 23:
        if(!CHM.isCompAvail(64))
          return false;
        break;
      case 24:
        if(!CHM.isCompAvail(128))
          return false;
        break;
      case 25:
        if(!CHM.isCompAvail(1024))
          return false;
        break;
      case 27:
        if(!CHM.isCompAvail(512))
          return false;
        break;
    } // switch
    return rights[idxFromType(iTyp)];
  } /* hasRightAsIs */

  /**
   * Set a right for the member.
   * @param iTyp scheme type or right
   * @param bOn should the right be on ot off
   */
  public final void setRight(int iTyp, boolean bOn) {
    rights[idxFromType(iTyp)] = bOn;
    bundle.setDirty(true);
  } /* setRight */

  // ************************************************************************
  //                             Session ID handling
  // ************************************************************************

  /**
   * Get the ID in the session number given.
   * @param sessNum nb
   * @return the wanted sessions ID
   */
  public final int getSessID(int sessNum) {
    return sessIDs[sessNum];
  } /* getSessID */

  /**
   * Set the ID in the session number given.
   * @param sessNum nb
   * @param id to be placed
   */
  public final void setSessID(int sessNum, int id) {
    sessIDs[sessNum] = id;
    bundle.setDirty(true);
  } /* setSessID */

  /**
   * Get the ID of the session owner in the session number given.
   * @param sessNum nb
   * @return the wanted session's owner
   */
  public final String getSessOwner(int sessNum) {
    return sessOwners[sessNum];
  } /* getSessOwner */

  /**
   * Set the session owner for the session number given.
   * @param sessNum nb
   * @param owner to be placed
   */
  public final void setSessOwner(int sessNum, String owner) {
    sessOwners[sessNum] = owner;
    bundle.setDirty(true);
  } /* setSessOwner */

  /**
   * Return the session index if a session with the specified ID is present, or -1 if none such was
   * found.
   * @param sessID used to find a match
   * @return the session index or -1
   */
  public int getSessNum(int sessID) {
    // Searching for 0 returns the first free slot.
    for(int n = 0; n < 26; n++)
      if(sessIDs[n] == sessID)
        return n;
    return -1;
  } /* getSessNum */

  /**
   * Clear the session ID at the given session number.
   * @param sessNum to be deleted
   */
  public final void delSessID(int sessNum) {
    // Clearing is done by writing 0, the empty-slot marker.
    setSessID(sessNum, 0);
    bundle.setDirty(true);
  } /* delSessID */

  protected static final String[] schAbbrev = {"CN", "LP", "FT", "TB", "DP", "KB", "MS", "KP", "HS", "SF", "MC", "CL", "OT", "CP", "MN", "CT", "HP", "HA"};
} /* class MemberTE */
