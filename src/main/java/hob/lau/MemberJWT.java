package hob.lau;

import hob.tools.CHM;
import hob.tools.ISerializablePNode;
import hob.tools.Member;
import hob.tools.MessageDialog;
import hob.tools.PNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * For the JWT bundle, this class represents a user/group (/member).
 *
 */
public final class MemberJWT extends Member {

  /**
   * Timestamp, stored as "ts" in the user data.
   */
  public long ts = 0;

  /** Whether all TW apps are allowed */
  public boolean bAllApps = true;

  /** Inherit apps in group(s) */
  public boolean bInheritTW = true;

  /** Bitset of printer ports allowed in TW */
  public int wtsPrt;

  /** Node holding the TW apps settings. */
  public PNode nodeTWApps;

  /** List of allowed apps when !bAllApps */
  public String[] appsList;

  /** Parent bundle */
  BundleJWT bundle;

  /**
   * Create a new member.
   * @param mid desired uid
   * @param dispName desired display name for <code>mid</code>
   * @param file persistent data of this member
   * @param bundle of which this is a member
   */
  public MemberJWT(String mid, String dispName, byte[] file, BundleJWT bundle) {
    super(mid, dispName, file);
    this.bundle = bundle;
    schTypes = new Hashtable[10];
    rights = new boolean[11];
    BundleJWT.bSchemeDirty = false;
  } /* MemberJWT */

  @Override
  protected void load() {
    int[] schTypes;
    int n;
    PNode nodeUD;
    PNode nodeTmp;
    int count;
    String tmp;
    int i;

    super.load();
    nodeUD = getNode().getNode("UserData");

    // Rights.
    nodeTmp = nodeUD.getNode("Rights");
    setRight(10, nodeTmp.readBool("CanCreateJWTSess", false));
    schTypes = BundleJWT.getSchTypes((short) -1, (short) -32768);
    for(n = 0; n < schTypes.length; n++) {
      setRight(schTypes[n], nodeTmp.readBool(getSchAbbrev(schTypes[n]), false));
    } // for each scheme type
    groups = getNode().getNode("Groups");
    bInherit = groups.readBool("Inherit", true);
    iWeight = groups.readInt("Priority", -1);
    if(iWeight == -1)
      iWeight = bInherit ? 0 : 1;
    nodeTWApps = getNode().getNode("TWApps");
    bAllApps = nodeTWApps.readBool("AllApps", true);
    bInheritTW = nodeTWApps.readBool("InheritApps", true);
    wtsPrt = nodeTWApps.readInt("WTSPrt", 4095);
    count = nodeTWApps.readInt("Count", 0);
    appsList = new String[count];
    for(i = 0; i < count; i++)
      appsList[i] = nodeTWApps.readString("APP_" + i, "");
    tmp = nodeUD.readString("ts", "0");
    ts = Long.parseLong(tmp);
  } /* load */

  /**
   * Update the .tre.
   */
  @Override
  public void save() {
    int[] schTypes;
    int n;
    PNode nodeUD;
    PNode nodeTmp, apps;
    int i;

    super.save();

    // UserData
    nodeUD = getNode().getNode("UserData");
    nodeTmp = nodeUD.getNode("Rights");
    // Rights
    nodeTmp.writeBool("CanCreateJWTSess", hasRightAsIs(10), false);
    schTypes = BundleJWT.getSchTypes((short) -1, (short) -32768);
    for(n = 0; n < schTypes.length; n++) {
      nodeTmp.writeBool(getSchAbbrev(schTypes[n]), hasRightAsIs(schTypes[n]), false);
    } // for each scheme type
    // Groups
    PNode groups = getNode().getNode("Groups");
    groups.writeBool("Inherit", bInherit, true);
    groups.writeInt("Priority", iWeight, -1);
    // Twapps
    apps = getNode().getNode("TWApps");
    apps.writeBool("AllApps", bAllApps, true);
    apps.writeBool("InheritApps", bInheritTW, true);
    apps.writeInt("WTSPrt", wtsPrt, 4095);
    apps.writeInt("Count", appsList.length, 0);
    for(i = 0; i < appsList.length; i++)
      apps.writeString("APP_" + i, appsList[i], "");
    // ts
    nodeUD.writeString("ts", Long.toString(ts), "0");
  } /* save */

  /**
   * Return the storage node for a scheme type. Session schemes are kept under "Sessions/JWT".
   * @param typ scheme type
   * @return the node for that scheme type
   */
  public PNode getSchNode(int typ) {
    PNode node;

    node = getNode();
    if((typ & 0xff) == 0)
      node = node.getNode("Sessions").getNode("JWT");
    else
      node = node.getNode("Schemes").getNode(BundleJWT.getSchLbl(typ, 0));
    return node;
  } /* getSchNode */

  /**
   * Return the abbreviation of the type.
   * @param typ scheme type; only the lower byte is used
   * @return the abbreviation, such as "CN"
   */
  private String getSchAbbrev(int typ) {
    int idx = typ & 0xff;

    switch(idx) {
    case 1:
      return "CN";
    case 2:
      return "LG";
    case 3:
      return "DP";
    case 4:
      return "PR";
    case 5:
      return "OT";
    case 6:
      return "DM";
    case 7:
      return "PD";
    default:
      return "??";
    } // switch
  } /* getSchAbbrev */

  /**
   * Return the cached <code>Scheme</code> in this member but do not do anything nor hit the
   * persistent store.
   * @param typ scheme type; only the lower byte is used
   * @param id scheme id for the scheme to be gotten
   * @return the scheme, or <code>null</code> if none such in the cache
   */
  public SchemeJWT cacheGet(int typ, int id) {
    Integer ID;
    SchemeJWT sch;
    Hashtable schType;

    typ &= 0xff;
    sch = null;
    schType = schTypes[typ];
    if(schType != null) {
      ID = new Integer(id);
      sch = (SchemeJWT)schType.get(ID);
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
  public void cachePut(int typ, int id, SchemeJWT sch) {
    Integer ID;

    typ &= 0xff;
    if(schTypes[typ] == null)
      schTypes[typ] = new Hashtable();
    if(sch == null) {
      ID = new Integer(id);
      schTypes[typ].remove(ID);
    } else {
      ID = new Integer(id);
      schTypes[typ].put(ID, sch);
    } // put
  } /* cachePut */

  /**
   * Return a <code>Scheme</code>, or <code>null</code> if none such is cached nor in the tree (for
   * this member). This differs from reloadSch: if the scheme is found in the cache it is
   * returned as is; otherwise it is loaded from the tree and cached.
   * @param typ scheme type
   * @param id unique scheme id
   * @return the scheme, or <code>null</code> if none such was cached or in the tree
   */
  public SchemeJWT getSchAsIs(int typ, int id) {
    SchemeJWT sch;
    PNode node;
    String className;

    sch = cacheGet(typ, id);
    if(sch == null) {
      node = getSchNode(typ).getExistingChild(Integer.toString(id));
      if(node != null)
        try {
          // Get class name for deserialization from the scheme type.
          className = getClassName(typ);

          // Create the scheme and load it. The ID comes from the node name.
          sch = (SchemeJWT)CHM.deserObj(node, (ISerializablePNode)Class.forName(className).newInstance());
          sch.setID(Integer.parseInt(node.getName()));
          sch.setMem(this);
          cachePut(typ, id, sch);
        } catch(Exception e) {
          System.err.println("Error loading scheme typ=" + typ + " id=" + id + ": " + e);
        } // getting the scheme
    } // not in the scheme cache
    return sch;
  } /* getSchAsIs */

  /**
   * Return a <code>Scheme</code>, or <code>null</code> if none such is cached nor in the tree (for
   * this member), reloading a cached scheme with the tree data.
   * @see #getSchAsIs
   * @param typ scheme type
   * @param id unique scheme id
   * @return the scheme
   */
  public final SchemeJWT reloadSch(int typ, int id) {
    SchemeJWT sch;
    PNode node;

    sch = cacheGet(typ, id);
    if(sch == null)
      sch = getSchAsIs(typ, id);
    else {
      node = getSchNode(typ).getExistingChild(Integer.toString(id));
      if(node == null)
        sch.onDefault();
      else
        try {
          CHM.deserObj(node, sch);
        } catch(Exception e) {
          System.err.println("Error reloading scheme: " + e);
        }
    }
    return sch;
  } /* reloadSch */

  /**
   * Update the tre for this member by saving a <code>Scheme</code>
   * @param sch to be saved
   */
  public void saveSch(SchemeJWT sch) {
    PNode node;
    SchemeJWT schCached;
    String className;

    if(bundle.getMember(null) != this)
      throw new RuntimeException("Only set member can save schemes");

    // If it's a brand new scheme, create a new id.
    schCached = cacheGet(sch.getType(), sch.getID());
    if((sch.getID() == 0) || sch.isDirty() || (sch != schCached)) {
      BundleJWT.bSchemeDirty = true;
      if(sch.getID() == 0) {
        cachePut(sch.getType(), 0, null);
        schCached = null;
        sch.setID(bundle.getNextSchID(sch.getType()));
        sch.setMem(this);
      } // new scheme
      if(sch != schCached)
        cachePut(sch.getType(), sch.getID(), sch);

      // Save the class name and the scheme in the member's node.
      node = getSchNode(sch.getType()).getNode(Integer.toString(sch.getID()));
      try {
        // Class name for deserialization. It is saved in the "." pair of the node.
        className = getClassName(sch.getType());
        if(className.equals("hob.lau.SchSessJWT"))
          className = "hob.jwt.SchSess";
        node.writeString(".", className, null);
        CHM.serial(node, sch, false);
        sch.setDirty(false);
        bundle.setDirty(true);
      } catch(Exception e) {
        // Fatal exception. Tell the user.
        System.err.println("ERROR: Failed to save scheme: " + e);
        MessageDialog.messageBox(null, CHM.getResourceString(CHM.getResourceBundle("hob.jwt.res.RcJwt"), "\u0004"), 196608);
      } // exception
    } // brand new, dirty, or the scheme in the cache is different from the passed one
  } /* saveSch */

  /**
   * Delete a scheme. This implies updating the bundle tree as well as the member's cache.
   * @param sch to be deleted
   */
  public void delSch(SchemeJWT sch) {
    PNode node;
    String nodeName;

    if(bundle.getMember(null) != this)
      throw new RuntimeException("Only set member can delete schemes");
    node = getSchNode(sch.getType());
    nodeName = Integer.toString(sch.getID());
    if(node.getExistingChild(nodeName) != null) {
      node.delNode(nodeName);
      cachePut(sch.getType(), sch.getID(), null);
      bundle.setDirty(true);
    }
  } /* delSch */

  /**
   * Return all the tags (in essence things read from the tree, or in cache) of schemes of one type. If
   * requested, do also return the schemes themselves.
   * @param list to which scheme tags are to be added
   * @param typ scheme type
   * @param bLoad if <code>true</code> the schemes are to be loaded instead of left as tags
   */
  public void getSchTags(Vector list, int typ, boolean bLoad) {
    PNode node;
    String sID;
    String name;
    Enumeration enu;
    SchemeJWT sch;
    int nID;
    SchemeTagJWT tag;

    node = getSchNode(typ);
    for(enu = node.enumNodes(); enu.hasMoreElements();) {
      sID = (String)enu.nextElement();
      nID = Integer.parseInt(sID);
      sch = bLoad ? getSchAsIs(typ, nID) : cacheGet(typ, nID);
      if(sch == null)
        try {
          name = (String)CHM.deserFld(node.getNode(sID), "schNm", String.class);
        } catch(Exception e) {
          name = "?";
        }
      else
        name = sch.getName();
      tag = new SchemeTagJWT(typ, nID, getMID(), name, sch);
      list.addElement(tag);
    } // for each scheme
  } /* getSchTags */

  // ************************************************************************
  //                             Rights
  // ************************************************************************

  /**
   * User or group rights for the JWT bundle.
   * @param iTyp scheme type or right
   * @return <code>true</code> if the member has this right.
   */
  public final boolean hasRightAsIs(int iTyp) {
    if(iTyp == 10)
      if(!CHM.isCompAvail(32))
        return false;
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

  /**
   * Internal mapping of scheme types to indexes in the <code>rights</code> array.
   * @param iTyp scheme type or right
   * @return index in the <code>rights</code> array
   */
  private final int idxFromType(int iTyp) {
    if(10 <= iTyp && iTyp <= 10)
      return iTyp;
    else
      return iTyp & 0xff;
  } /* idxFromType */

  /**
   * Get the scheme class name the corresponds to a scheme type
   * @param typ scheme type
   * @return the name, such as "hob.jwt.SchConn"
   */
  private String getClassName(int typ) {
    String className;

    className = "uknownClass";

    switch(typ) {
    case -16384:
      className = "hob.lau.SchSessJWT";
      break;
    case 1:
      className = "hob.jwt.SchConn";
      break;
    case 2:
      className = "hob.jwt.SchLogon";
      break;
    case 3:
      className = "hob.jwt.SchDisp";
      break;
    case 4:
      className = "hob.jwt.SchPrn";
      break;
    case 5:
      className = "hob.jwt.SchOthers";
      break;
    case 6:
      className = "hob.jwt.SchDrvMap";
      break;
    case 7:
      className = "hob.jwt.SchPrtRed";
      break;
    case 8:
      className = "hob.jwt.SchKeypad";
      break;
    case 9:
      className = "hob.jwt.SchOtherDev";
      break;
    } // switch
    return className;
  } /* getClassName */
} /* class MemberJWT */
