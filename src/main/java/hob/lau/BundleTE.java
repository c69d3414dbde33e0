package hob.lau;

import hob.hlc.HlSet;
import hob.te.conf.TESat;
import hob.tools.CHM;
import hob.tools.HobContext;
import hob.tools.Member;
import hob.tools.MessageDialog;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 * Terminal emulator bundle holding the schemes and sessions of the members.
 */
public final class BundleTE extends BundleSession {

  static ResourceBundle       rcCmn    = Svc.getResourceBundle((byte) 0);  // common messages

  /**
   * This array runs parallel to schClasses: entry n of each belongs together, and both must keep
   * the same length and order. newScheme matches entries on the low byte only, and getSchemeTypes
   * filters on bits 0xff00.
   */
  final static int[]    schTypes =                     // supported Scheme types
                                   new int[] { 229121,
                                               3601,
                                               228613,
                                               228610,
                                               229132,
                                               228619,
                                               228611,
                                               228614,
                                               228616,
                                               228615,
                                               228617,
                                               229135,
                                               229124,
                                               229133,
                                               229134,
                                               229136,
                                               3346, };

  /**
   * Scheme class base names in the same order as schTypes.
   */
  final static String[] schClasses = new String[] {  // Scheme class base names
                                                   "Conn",
                                                   "HostPrn",
                                                   "Disp", "LocalPrn",
                                                   "Color", "Macro", "FT",
                                                   "Keyboard", "KeyPad",
                                                   "Mouse", "Hotspots",
                                                   "Menu", "TBar", "Others",
                                                   "ConnPool", "ConvTbl",
                                                   "API", };

  /**
   * Message resource bundle for error messages
   */
  private ResourceBundle resLaunch;

  /**
   * Session IDs of the running sessions indexed by session number, 0 if the
   * session number is free.
   */
  private int[]              runSessIDs;

  /**
   * controls whether to delete schemes when session deleted.
   */
  public static boolean confDelSch = true;

  /**
   * Constructor
   * 
   * @param nodeConnect PNode with the connection settings
   * @param hlset is associated with the profile
   * @param smMID member ID of the scheme manager
   * @param smType type of the scheme manager
   * @throws Exception if file I/O error
   */
  public BundleTE(PNode nodeConnect, HlSet hlset, String smMID, char smType) throws Exception {
    // Prepare for the scheme manager and bundle.
    Vector[] allfiles = initBundle(new String[] { "hobte.hxml", "r.hxml" },
        new int[] { 2, 0 }, "hobte.hxml", nodeConnect, hlset, smMID, smType);
    Vector trmfile = allfiles[1];
    // The second file is written to the home directory only when its third element holds content.
    // Otherwise any local r.hxml left from an earlier run is removed.
    if (trmfile.size() == 3 && trmfile.elementAt(2) != null)
      CHM.saveLFile((byte[]) trmfile.elementAt(2), CHM.m_OurHome
          + File.separator + "r.hxml", 0, -1);
    else {
      File rFile = new File(CHM.m_OurHome + File.separator + "r.hxml");
      if (rFile.exists())
        rFile.delete();
    }

    resLaunch = Svc.getResourceBundle((byte) 2);
    sessionTypes = 768;
    // Reset runtime session numbers
    runSessIDs = new int[26];
    for (int i = 0; i < 26; i++)
      runSessIDs[i] = 0;
  }

  /**
   * Gives a (user visible) name to the scheme. Names must be unique within
   * type.
   * 
   * @param sch Scheme to be named
   */
  public final void giveName(Scheme sch) {
    // Names are checked only against the scheme manager member's schemes, and the comparison
    // ignores case. The counter starts at 1 and rises until the formatted name is free.
    SchemeTag[] tags = getSchemes(sch.getType(), 0, 768, false);
    ResourceBundle res = Svc.getResourceBundle((byte) 0);
    String pattern = CHM.getResourceString(res, " "); // pattern like {0} {1}
    int idx = 0;
    Object[] args = new Object[2];
    args[0] = CHM.getResourceString(res, sch.getBaseKey());
    String newName;
    boolean duplicate;
    do { // avoid duplicates
      idx++;
      args[1] = new Integer(idx);
      newName = CHM.msgFormat(pattern, args);
      duplicate = false;
      for (int idxTag = 0; idxTag < tags.length; idxTag++) {
        if (newName.equalsIgnoreCase(tags[idxTag].name)) {
          duplicate = true;
          break;
        }
      }
    } while (duplicate);
    sch.setName(newName);
  }

  /**
   * Creates a new instance of the named scheme.
   * 
   * @param typ is the scheme type
   * @param mid is the member ID
   * @param node PNode containing the "m_*" entries,
   *        null creates empty defaults
   * @return Scheme
   */

  public Scheme createScheme(int typ, String mid, PNode node) {
    Scheme s = newScheme(typ, 0, (MemberTE) getMember(mid), node);
    giveName(s);
    s.setDirty(true);
    // For a new session, each scheme type is preset to the tag named "<default>" from all members,
    // or to the first tag found. Types without tags stay unset.
    if (typ == 32768) {
      int[] schTypes = getSchemeTypes(-1);
      for (int i = 0; i < schTypes.length; i++) {
        SchemeTag[] schTags = getSchemes(schTypes[i], 2, 0, false);
        int select = 0;
        for (int x = 0; x < schTags.length; x++) {
          if (schTags[x].name.equals("<default>")) {
            select = x;
            break;
          }
        }
        if (schTags != null && schTags.length > 0) {
          ((SchSess) s).setSchemeTag(schTypes[i], schTags[select].schemeID, schTags[select].member);
        }
      }
    }

    return s;
  }

  /**
   * Supports all scheme types thru the class array schClasses that is part of
   * this class. This relies on conventional naming Sch<RootName>. The
   * constructor is assumed to have exactly the parameters
   * (int id,PNode pRoot,Member mem).
   * 
   * @param typ is the scheme type
   * @param id scheme ID is the value as allocated by the scheme
   *                manager
   * @param owner Member to which the Scheme belongs
   * @param node PNode that contains the saved schemes
   * @return Scheme, or null if the type is unknown or creation failed
   */
  public static Scheme newScheme(int typ, int id, MemberTE owner, PNode node) {
    if (node == null)
      node = new PNode();
    // Only the low byte selects the class. For example, 229121 & 0xff is 1, which matches the
    // first entry, and 32768 & 0xff is 0, which is handled as a session scheme.
    typ &= 0xff; // keep the base scheme type
    String className;
    String packageName;
    if (typ != 0) {
      className = null;
      packageName = "te";
      for (int n = 0; n < schTypes.length; n++) { // find class name
        if ((schTypes[n] & 0xff) == typ) {
          className = schClasses[n];
          break;
        }
      }
    } else {
      className = "Sess";
      packageName = "lau";
    }
    if (className == null)
      return null;
    try {
      // The class is found by name as "hob." + package + ".Sch" + base name, for example
      // "hob.te.SchConn" or "hob.lau.SchSess". It must have an (int, PNode, Member) constructor.
      // Any failure is logged and null is returned.
      return (Scheme) CHM.dynamicNewInstance("hob." + packageName + ".Sch"
          + className, new Class[] { int.class, PNode.class, Member.class },
          new Object[] { new Integer(id), node, owner });
    } catch (Exception e) {
      Log.ds_log.m_log(null, 900, "BundleTE - Error creating scheme ", "1001",
          e);
      return null;
    }
  }

  /**
   * Gets the next scheme ID to be allocated.
   * 
   * @param typ is the Scheme type
   * @param display if formatting for display is requested
   * @return next scheme ID
   */
  protected int getNextSchemeID(int typ, boolean display) {
    PNode node = ((MemberTE) getMember(null)).getSchemeNode(typ, display);
    // For session schemes that are not for display, the numbering starts at -2147483647. All other
    // schemes start at 1.
    int def = ((typ & 0xff) == 0) & !display ? -2147483647 : 1;
    int id = node.readInt("next", def);
    // Existing child nodes are skipped, so the ID handed out is never already in use. For example,
    // if "next" is 5 and children 5 and 6 exist, this returns 7 and stores 8.
    while (node.getExistingChild(Integer.toString(id)) != null)
      id++;
    node.writeInt("next", id + 1, def);
    return id;
  }

  /**
   * Retrieves the specified Scheme as-is from a member namespace.
   * 
   * @param typ is the Scheme type
   * @param id is the Scheme ID
   * @param mid is the tag identifying the Member user that must be
   *          considered, or null for SCM tag
   * @return Scheme, or null if unknown or not found
   */
  public Scheme getSchemeAsIs(int typ, int id, String mid) {
    Scheme sch = null;
    MemberTE mem = (MemberTE) getMember(mid);
    if (mem != null)
      sch = mem.getSchemeAsIs(typ, id);
    return sch;
  }

  public final Scheme reloadScheme(int typ, int id) {
    return ((MemberTE) sm).reloadScheme(typ, id);
  }

  /**
   * Retrieves the specified Scheme. If it does not exist, an existing scheme
   * tagged "<default>" is returned, otherwise a default scheme is created and
   * cached.
   * 
   * @param typ is the Scheme type
   * @param id is the Scheme ID
   * @param mid is the tag identifying the Member user that must be
   *          considered, or null for SCM tag
   * @param nodeDefault is a PNode containing the "m_*"
   *                entries for default creation, or null
   * @return Scheme
   */
  public Scheme getScheme(int typ, int id, String mid, PNode nodeDefault) {
    Scheme sch = null;
    // An empty member ID is treated like null, which selects the scheme manager member.
    if (mid != null && mid.length() == 0)
      mid = null;
    MemberTE mem = (MemberTE) getMember(mid);
    if (mem != null)
      sch = mem.getSchemeAsIs(typ, id);
    if (sch == null) {
      // The "<default>" tag may come from any member, but the scheme is looked up only in the
      // requested member.
      SchemeTag[] tags = getSchemes(typ, 2, 0, false);
      for (int nScheme = 0; nScheme < tags.length; nScheme++)
        if (tags[nScheme].name.equals("<default>") && mem != null) {
          sch = mem.getSchemeAsIs(typ, tags[nScheme].schemeID);
          if (sch != null)
            return sch; // use this as default
        }
    }
    if (sch == null) { // create default
      // if session scheme, but no node, use the saved session settings
      if (((typ & 0xff) == 0) && nodeDefault == null)
        nodeDefault = SchSess.getSessionNode(id < 0);
      sch = createScheme(typ, mid, nodeDefault);
      sch.setID(id);
      // The fallback gets a synthetic name such as "_Default_32768_5" and is cached, so later
      // lookups return the same instance.
      sch.setName("_Default_" + typ + "_" + sch.getID());
      if (mem != null)
        mem.cachePut(typ, id, sch);
    }
    return sch;
  }

  @Override
  public SchemeSess getLaunchSess(int id, String mid) {
    return (SchemeSess) getScheme(32768, id, mid, null);
  }

  /**
   * Gets all stored scheme tags for the specified scheme type.
   * 
   * @param typ type of scheme
   * @param method 0 for the SCM member only, 1 for all other members,
   *          2 for all members
   * @param sessType specifies the session types
   * @param load TRUE requests loaded schemes
   * @return array of SchemeTag objects, of zero length if none found
   */
  public SchemeTag[] getSchemes(int typ, int method, int sessType, boolean load) {
    Vector tags = new Vector();
    if (method == 0 || method == 2)
      ((MemberTE) sm).getSchemeTags(tags, typ, sessType, load);
    if (method == 1 || method == 2) {
      Enumeration enu = getMembers();
      while (enu.hasMoreElements()) {
        MemberTE mem = (MemberTE) enu.nextElement();
        // Method 1 skips the scheme manager member, matched by ID ignoring case.
        if (!mem.getMID().equalsIgnoreCase(sm.getMID()))
          mem.getSchemeTags(tags, typ, sessType, load);
      }
    }
    SchemeTag[] tagsArray = new SchemeTag[tags.size()];
    tags.copyInto(tagsArray);
    return tagsArray;
  }

  /**
   * Saves the scheme into the bundle.
   * 
   * @param sch Scheme to be saved
   */
  public void saveScheme(Scheme sch) {
    ((MemberTE) sm).saveScheme(sch);
  }

  /**
   * Deletes a scheme for the current user
   * 
   * @param sch Scheme to be deleted
   */
  public void delScheme(Scheme sch) {
    ((MemberTE) sm).delScheme(sch);
  }

  /**
   * Creates a new SchemeSess. This method will create the underlying PNode
   * as well.
   * 
   * @param sessionType is 0 for a display session, or 1 for a printer
   *          session
   * @return the created SchemeSess, or null for other session types
   */
  @Override
  public SchemeSess createSession(int sessionType) {
    SchSess sess = null;
    // Only display (0) and printer (1) sessions are created, and they are saved and committed at
    // once.
    if (sessionType == 0 || sessionType == 1) {
      boolean printer = sessionType == 1;
      sess = (SchSess) createScheme(32768, null, SchSess
          .getSessionNode(printer));
      saveScheme(sess);
      commit();
    }
    return sess;
  } //createSession()

  /**
   * Deletes sData
   * 
   * @param sData specimen SchemeSess to get the name etc.
   */
  public void delSession(SchemeSess sData) {
    SchSess sess = (SchSess) sData;
    if (sess != null) {
      delScheme(sess);
      setDirty(true);
      commit();
    }
  } //delSession

  /**
   * Edits the sData
   * 
   * @param sData SchemeSess to be edited
   * @param frm specifies owning "menu" Frame
   */
  @Override
  public void editSession(SchemeSess sData, Frame frm) {
    if (sData != null
        && (sData.getSessType() == 0 || sData.getSessType() == 1)) {
      try {
        Hashtable params = new Hashtable();
        params.put("SessTag", new SchemeTag((Scheme) sData, sData.getMemberId()));
        // Errors from the configuration dialog are shown in a message box instead of being thrown.
        cfg(frm, new TESat(), params);
      } catch (Throwable e) {
        MessageDialog.messageBox(frm, CHM.getResourceString(resLaunch, "\u1000"),
            196608);
        System.out.println(e);
        return;
      }
    }
  } //editSession()

  /**
   * Edits all sessions
   * 
   * @param frm specifies owning "menu" Frame
   */
  @Override
  public void editAllSessions(Frame frm) {
    try {
      cfg(frm, new TESat(), null);
    } catch (Throwable e) {
      MessageDialog.messageBox(frm, CHM.getResourceString(resLaunch, "\u1000"),
          196608);
      System.out.println(e);
      e.printStackTrace();
      return;
    }
  } //editAllSessions()

  /**
   * Launches a new RSession and returns the associated RSession for the
   * launched SchemeSess
   * 
   * @param sData is the SchemeSess to be launched
   * @param launcher launch panel
   * @return the running session, or null on failure
   */
  @Override
  public RSession runSession(SchemeSess sData, PaneLaunch launcher) {
    RSession2 sPane = null;
    try {
      Class paneSessClass = Class.forName("hob.te.PaneSess");
      SchemeTag schemeTag = new SchemeTag((Scheme) sData, sData.getMemberId());
      sPane = (RSession2) paneSessClass
          .getConstructor(new Class[] { SchemeTag.class, PaneLaunch.class,
              BundleTE.class }).newInstance(
              new Object[] { schemeTag, launcher, this });

      // A frame registered under "frame_" plus the session name is reused. Otherwise a new one is
      // made.
      Frame frm = (Frame) HobContext.getFeature("frame_"
          + ((Scheme) sData).name);
      if (frm == null) {
        frm = new Frame();
      }
      boolean bReturn = sPane.initialize(frm);
      if (bReturn == false) // initialization failed
        return null;
      frm.setLayout(new BorderLayout());
      Applet app = (Applet) HobContext.getFeature("applet");

      SchemeTag tag = sPane.getSessTag();
      SchSess schSess = (SchSess) tag.scheme;
      // The frame size read before the pane is added is set again after it is shown.
      Dimension dim = frm.getSize();
      boolean hidden = schSess.isSessHidden();

      // The pane gets its own frame when a new window is requested or there is no applet.
      // Otherwise it replaces the launcher inside the applet.
      if (schSess.isNewWindow() || app == null) {
        frm.add((Container) sPane, BorderLayout.CENTER);
        frm.setVisible(!hidden);
        if (CHM.osType == 3)
          frm.requestFocus();
      } else {
        app.remove(launcher);
        app.setLayout(new BorderLayout());
        app.add((Container) sPane, BorderLayout.CENTER);
        app.validate();
        ((Container) sPane).setVisible(!hidden);
        sPane.requestFocus();
      }
      frm.setSize(dim);
      sPane.start();
      return sPane;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  } //runSession

  /**
   * Gets all valid SchemeSess objects, whether they are running or not.
   * 
   * @param sData Vector to receive the SchemeSess objects. If nothing is
   *          found, nothing is added.
   * @param method 0 for the SCM member only, 1 for all other members,
   *          2 for all members
   */
  @Override
  public void getSessions(Vector sData, int method) {
    SchemeTag[] sTags = getSchemes(32768, method, 768, true);
    for (int i = 0; i < sTags.length; i++)
      sData.addElement((SchemeSess) sTags[i].scheme);
  } //getSessions

  /**
   * Determines if the current user can create a new session.
   * 
   * @param sessionType 0 for a display session, or 1 for a printer session
   * @return TRUE if can create
   */
  @Override
  public boolean canCreate(int sessionType) {
    // Only display (0) and printer (1) session types can ever be created.
    if (sessionType == 0)
      return hasRight(18);
    else if (sessionType == 1)
      return hasRight(19);
    return false;
  } //canCreate

  /**
   * Gets the SessionID for the given SessionNumber.
   * 
   * @param sessNum
   * @return sessID
   *  
   */
  public int getSessionID(int sessNum) {
    return runSessIDs[sessNum];
  } //getSessionID

  /**
   * Gets a SessionNumber for the session, allocating the next free one if
   * the configured one is not available.
   * 
   * @param sessId ID of the session
   * @return session number, or -1 if none available
   */
  public int getValidSessNum(int sessId) {
    // A configured number that is already taken gives -1 without falling back. The search for the
    // first free slot runs only when this session has no configured number and either the default
    // from getSessNum(0) is missing or it is taken.
    int sessNum = ((MemberTE) getMember(null)).getSessNum(sessId);
    if (sessNum == -1) {
      sessNum = ((MemberTE) getMember(null)).getSessNum(0);
      if (sessNum == -1 || runSessIDs[sessNum] != 0) {
        for (int j = 0; j < 26; j++) {
          if (runSessIDs[j] == 0) {
            sessNum = j;
            break;
          }
        }
      }
    }

    // If all 26 slots are taken and no default exists, sessNum is still -1 here.
    if (sessNum == -1)
      return -1;
    if (runSessIDs[sessNum] == 0) {
      runSessIDs[sessNum] = sessId; // granted the sessnum
      return sessNum;
    }

    return -1;
  } //getValidSessNum

  /**
   * Frees the sessionNumber.
   * 
   * @param sessNum
   *  
   */
  public void freeSessNum(int sessNum) {
    runSessIDs[sessNum] = 0;
  } //freeSessNum

  /**
   * Activates the session that is running with the specified session number.
   * 
   * @param sessNum session number of the session to be activated
   * @param lPanel launch panel holding the open sessions
   *  
   */

  public void activate(int sessNum, PaneLaunch lPanel) {

    // A free slot means nothing is running under that number, so nothing is focused.
    int sessId = runSessIDs[sessNum];
    if (sessId == 0)
      return;

    SchemeSess[] sData = lPanel.getOpenSessions();
    for (int i = 0; i < sData.length; i++) {
      if ( (sData[i] instanceof SchSess)
          && (sData[i].getSessId() == sessId)) {
        RSession rSess = lPanel.getRunningSession(sData[i]);
        rSess.getWin().requestFocus();
        return;
      }
    }
  } //activate

  /**
   * Returns TRUE when the given session was launched.
   * 
   * @param iSessId is the session ID
   * @return TRUE if running
   */
  public boolean isSessionRunning(int iSessId) {
    // A value of 0 marks a free slot, so an ID of 0 matches whenever any slot is free.
    for (int i = 0; i < runSessIDs.length; i++)
      if (runSessIDs[i] == iSessId)
        return true;
    return false;
  } //isSessionRunning

  /**
   * Returns if the current user has the right in question in any member, or
   * always TRUE if "SatMode" is "0".
   * 
   * @param right int right in question
   * @return TRUE if user has right given
   */
  public boolean hasRight(int right) {
    // When "SatMode" is "0", every right is granted without checking any member.
    if (HobContext.getFeature("SatMode").equals("0"))
      return true;
    Enumeration enu = getMembers();
    while (enu.hasMoreElements()) {
      if ( ( (MemberTE) enu.nextElement()).hasRightAsIs(right))
        return true;
    }
    return false;
  } //hasRight

  /**
   * Returns if the current user has the right in question by inheritance. It
   * does this by iterating thru all of its other members.
   * 
   * @param right int right in question
   * @return TRUE if user has right given
   */
  public boolean hasRightInherited(int right) {
    Enumeration enu = getMembers();
    while (enu.hasMoreElements()) {
      MemberTE mem = (MemberTE) enu.nextElement();
      // The scheme manager member is excluded, so only rights coming from other members count.
      if (mem != sm && mem.hasRightAsIs(right))
        return true;
    }
    return false;
  } //hasRightInherited()

  /**
   * Returns the name of the group that owns the right or "", if no group owns the right
   */
  public String getRightsOwner(int right) {
    String name = "";
    Enumeration enu = getMembers();
    while (enu.hasMoreElements()) {
      MemberTE mem = (MemberTE) enu.nextElement();
      // The first member other than the scheme manager that holds the right is reported.
      if (mem != sm && mem.hasRightAsIs(right)) {
        return mem.getName();
      }
    }
    return name;
  }

  /**
   * Sets the specified Right as indicated by the given Right type to either
   * on or off for the current user as recorded in the bundle.
   * 
   * @param iTyp is the right type
   * @param bOn TRUE to set on, FALSE to switch off
   */
  public final void setRight(int iTyp, boolean bOn) {
    ((MemberTE) sm).setRight(iTyp, bOn);
  } //setRight

  /**
   * Returns an array of the supported Scheme types.
   * 
   * @param mask selecting Scheme types by their bits 0xff00, -1 for all
   * @return an array of int values which are each of the supported schemes
   */
  public static int[] getSchemeTypes(int mask) {
    // With mask -1, the shared array itself is returned, as it is when every type matches. For
    // example, 3601 has 0xff00 bits 0x0E00.
    if (mask == -1)
      return schTypes;
    int[] buffer = new int[schTypes.length];
    int size = 0;
    for (int i = 0; i < schTypes.length; i++) {
      if ( (schTypes[i] & 0xff00 & mask) != 0)
        buffer[size++] = schTypes[i];
    }
    if (size == schTypes.length)
      return schTypes;
    int[] types = new int[size];
    System.arraycopy(buffer, 0, types, 0, size);
    return types;
  } //getSchemeTypes

  /**
   * Returns the (plural) label for the given Scheme type.
   * 
   * @param typ is the Scheme type
   * @param display TRUE if display label required, else use the one in
   *          the key
   * @return label or empty string if none
   */
  public static String getSchemeLabel(int typ, boolean display) {
    // The display label comes from the common resource bundle, and the non-display label is a
    // fixed key.
    switch (typ & 0xff) {
      case 0:
        return display ? rcCmn.getString("\u0122") : "Sessions";
      case 1:
        return display ? rcCmn.getString("\u0110") : "Connection";
      case 2:
        return display ? rcCmn.getString("\u0111") : "LocalPrn";
      case 3:
        return display ? rcCmn.getString("\u0112") : "FileTransfer";
      case 4:
        return display ? rcCmn.getString("\u0113") : "Toolbar";
      case 5:
        return display ? rcCmn.getString("\u0114") : "Display";
      case 6:
        return display ? rcCmn.getString("\u0115") : "Keyboard";
      case 7:
        return display ? rcCmn.getString("\u0116") : "Mouse";
      case 8:
        return display ? rcCmn.getString("\u0117") : "Keypad";
      case 9:
        return display ? rcCmn.getString("\u0118") : "Hotspots";
      case 11:
        return display ? rcCmn.getString("\u011a") : "Macro";
      case 12:
        return display ? rcCmn.getString("\u011b") : "Color";
      case 13:
        return display ? rcCmn.getString("\u011c") : "Others";
      case 14:
        return display ? rcCmn.getString("\u011d") : "ConnPool";
      case 15:
        return display ? rcCmn.getString("\u011e") : "Menu";
      case 16:
        return display ? rcCmn.getString("\u011f") : "ConvTbl";
      case 17:
        return display ? rcCmn.getString("\u0120") : "HostPrn";
      case 18:
        return display ? rcCmn.getString("\u0121") : "Hllapi";
      default:
        break;
    }
    return "";
  } //getSchemeLabel

  protected Member createMember(String mid, String dispName, byte[] file) {
    return new MemberTE(mid, dispName, file, this);
  } //createMember

  /////Replication

  /**
   * Replicates the specified SchemeSess into a new SchemeSess owned by the
   * current user and marked as not replicable.
   * 
   * @param repSess is the SchemeSess to be replicated
   * @param newName new session name
   * @return newly created SchemeSess
   */
  @Override
  public SchemeSess repSession(SchemeSess repSess, String newName) {
    SchSess selSess = null;
    SchSess sess = null;
    // create the repSess session
    selSess = (SchSess) repSess;
    String originalMem = selSess.member.getMID();

    // save writes under the scheme's member, so the current user is set in for the save and the
    // original member is restored right after.
    selSess.member = getMember(null); // temporarily change mem for saving
                                      // purposes

    PNode repPNode = SchSess.getSessionNode(repSess.getSessType() == 1);
    selSess.save(repPNode);

    selSess.member = getMember(originalMem); // set selSess member back
                                             // to original value

    // create the new replicated session
    sess = (SchSess) newScheme(32768, 0, (MemberTE) getMember(null),
        repPNode);
    sess.setName(newName);
    sess.m_bReplicable = false;
    sess.setDirty(true);
    saveScheme(sess);
    return sess;
  } //repSession

  // is sessID of sessMID a Replica
  @Override
  public boolean isSessReplica(int sessId, String memberId) {
    Scheme schData = null;
    SchemeTag[] sTags;

    sTags = getSchemes(32768, 2, 768, true);
    // Only sessions of the scheme manager member can be replicas. The check is a loaded,
    // replicable tag with the same name and type.
    if (memberId.equalsIgnoreCase(sm.getMID())) {
      schData = getScheme(32768, sessId, memberId, null);
      if (schData == null)
        return false;
      for (int i = 0; i < sTags.length; i++) {
        if (sTags[i].name.equals(schData.getName())
            && sTags[i].typ == schData.getType()
            && ((SchSess) sTags[i].scheme).m_bReplicable) {
          return true;
        }
      }
    } else
      return false;
    return false;
  } //isSessReplica()

  /*
   * Methods for adding Groups (Folders)
   */

  /**
   * Gets the sessions of a group. For the root level the sessions that are
   * in no group are returned.
   * 
   * @param sData Vector to receive the SchemeSess objects
   * @param grpName path of the group
   *  
   */
  @Override
  public void getSessionsGroup(Vector sData, String grpName) {
    PNode group = getGroupNode(grpName, getGroups());
    if (group == null && !grpName.equals("\\"))
      return;
    if (group != null && !grpName.equals("\\")) {
      int countsess = group.readInt("CountSess", 0);
      for (int s = 0; s < countsess; s++) {
        int sessID = group.readInt("ID_" + Integer.toString(s), 0);
        // A missing LO_n entry means the session belongs to the group owner.
        String owner = group.readString(
            "LO_" + Integer.toString(s),
            getOwnerOfGrp().getMID());
        SchemeSess schSess = (SchemeSess) getSchemeAsIs(
            32768, sessID, owner);
        if (schSess != null)
          sData.addElement(schSess);
      }

    } else {
      // At root level, only sessions that are listed in no group at any depth are returned.
      SchemeTag[] tags = getSchemes(32768, 2, 768, false);
      for (int n = 0; n < tags.length; n++) {
        // isSessInGrp searches every nested group recursively and compares owners
        // case-insensitively.
        if (!isSessInGrp(group, tags[n].schemeID, tags[n].member)) {
          sData
              .addElement( (SchemeSess) getSchemeAsIs(
                  32768, tags[n].schemeID, tags[n].member));
        }//if
      }//for
    }//else
  }//getSessionsGroup

  private boolean isSessInGrp(PNode node, int sessID, String owner) {
    if (node == null)
      return false;
    Enumeration e = node.enumNodes();
    while (e.hasMoreElements()) {
      String nStr = (String) e.nextElement();
      PNode data = node.getNode(nStr);
      if (data != null) {
        int countsess = data.readInt("CountSess", 0);
        for (int s = 0; s < countsess; s++) {
          int schemeID = data.readInt("ID_" + Integer.toString(s), 0);
          String member = data.readString(
              "LO_" + Integer.toString(s),
              getOwnerOfGrp().getMID());
          if (schemeID == sessID && owner.equalsIgnoreCase(member))
            return true;
        }
      }
      boolean bFound = false;
      Enumeration e2 = null;
      if (data != null)
        e2 = data.enumNodes();
      if (e2 != null && e2.hasMoreElements()) {
        bFound = isSessInGrp(data, sessID, owner);
        if (bFound)
          return true;
      }
    }
    return false;
  }

  private static PNode getGrpNode(String grpName, PNode node) {
    Enumeration e = node.enumNodes();
    while (e.hasMoreElements()) {
      String nStr = (String) e.nextElement();
      PNode data = node.getNode(nStr);
      if (data.readString("GrpName", "").equals(grpName))
        return data;
    }
    return null;
  }

  @Override
  public PNode getGroupNode(String grpName, PNode node) {
    if (grpName.equals("\\") || node == null)
      return node;
    PNode tmp = node;
    // Segments are split on backslashes, and StringTokenizer skips empty tokens, so "\\a\\b" and
    // "a\\b" resolve the same. Each segment takes the first child whose GrpName matches.
    StringTokenizer st = new StringTokenizer(grpName, "\\");
    while (st.hasMoreTokens()) {
      String name = st.nextToken();
      tmp = getGrpNode(name, tmp);
      if (tmp == null)
        return null;
    }
    return tmp;
  }

  /**
   * Gets the groups of a given level
   * 
   * @param grpData receives group name and owning member for each group
   * @param level specifies the group level
   *  
   */
  @Override
  public void getGroupsAtLevel(Vector grpData, String level) {
    PNode group = getGroupNode(level, getGroups());
    Member mem = getOwnerOfGrp();
    if (group == null)
      return;
    Enumeration e = group.enumNodes();
    while (e.hasMoreElements()) {
      String grpID = (String) e.nextElement();
      PNode subnode = group.getNode(grpID);
      String grpName = subnode.readString("GrpName", "");
      // grpData holds pairs of name and owning member. A name that is already present is not added
      // again.
      if (!grpData.contains(grpName)) {
        grpData.addElement(grpName);
        grpData.addElement(mem);
      }
    }
  }

  /**
   * Deletes a group
   * 
   * @param grpName path of the group
   *  
   */
  @Override
  public void delGroup(String grpName) {
    PNode group = getGroupNode(grpName, getGroups());
    if (group == null)
      return;
    PNode parent = group.getParent();
    // Only the group node is removed. The sessions listed in it stay, and afterwards they appear
    // at root level because they are no longer in any group.
    parent.delNode(group.getName());
    setDirty(true);
    commit();
  }

  /**
   * Replicates the specified SchemeSess and adds the replica to the group.
   * 
   * @param repSess is the SchemeSess to be replicated
   * @param newName new session name
   * @param grpName path of the group
   * @return newly created SchemeSess
   */
  @Override
  public SchemeSess repSessionInGrp(SchemeSess repSess, String newName,
      String grpName) {
    SchemeSess sData = repSession(repSess, newName);
    PNode nodeGrp = getGroupNode(grpName, getGroups());

    // For the root or an unknown group, the replica is returned without being listed in any group,
    // and nothing is committed.
    if (nodeGrp != null && grpName != null
        && !grpName.equals("\\")) {
      int countsess = nodeGrp.readInt("CountSess", 0);
      nodeGrp.writeInt("ID_"
          + Integer.toString(countsess), sData.getSessId(), 0);
      nodeGrp.writeString("LO_"
          + Integer.toString(countsess), sData.getMemberId(), getMember(null)
          .getMID());
      nodeGrp.writeInt("CountSess", countsess + 1, 0);

      setDirty(true);
      commit();
      return sData;
    }
    return sData;
  }//repSessionInGrp

  /**
   * Creates a new SchemeSession in folder "grpName" in subgroup "level"
   * and returns the SchemeSession.
   * 
   * @param sessionType is 0 for a display session, or 1 for a printer
   *          session
   * @param grpName is a user defined group name
   * @param level folder path level
   * @return the created SchemeSess
   *  
   */
  @Override
  public SchemeSess createSessInGrp(int sessionType, String grpName,
      String level) {
    SchemeSess sData = createSession(sessionType);
    PNode nodeGrp = getGroupNode(level, getGroups());
    if (grpName == null || grpName.equals("\\"))
      return sData;
    if (nodeGrp == null) {
      // When the level group does not exist, grpName is created under the level with its last
      // segment removed. For example, level "a\\b" creates grpName under "a", and a level with no
      // backslash creates it at the root.
      int idx = level.lastIndexOf('\\');
      if (idx == -1)
        level = "\\";
      else
        level = level.substring(0, idx);
      nodeGrp = createGroup(level, grpName);
    }
    // A group stores its sessions as CountSess followed by the pairs ID_n and LO_n. A new session
    // is appended at index CountSess.
    int countsess = nodeGrp.readInt("CountSess", 0);
    nodeGrp.writeInt("ID_"
        + Integer.toString(countsess), sData.getSessId(), 0);
    nodeGrp.writeString("LO_"
        + Integer.toString(countsess), sData.getMemberId(), getMember(null)
        .getMID());
    nodeGrp.writeInt("CountSess", countsess + 1, 0);

    setDirty(true);
    commit();
    return sData;
  } //createSessInGrp()

  /**
   * Deletes the session "sData" from the group "grpName" and deletes the
   * session itself. For the root level only the session is deleted.
   * 
   * @param sData SchemeSess to be deleted
   * @param grpName the group to where the session belongs
   *  
   */
  @Override
  public void delSessFromGrp(SchemeSess sData, String grpName) {
    if (grpName == null)
      return;
    if (grpName.equals("\\")) {
      delSession(sData);
      return;
    }

    PNode nodeGrp = getGroupNode(grpName, getGroups());
    if (nodeGrp == null)
      return;
    // Rebuild the group's session list without the session to be deleted
    PNode copyGroup = (PNode) nodeGrp.clone();
    int countsess = nodeGrp.readInt("CountSess", 0);
    for (int i = 0; i < countsess; i++) {
      nodeGrp.delAttr("ID_" + Integer.toString(i));
      nodeGrp
          .delAttr("LO_" + Integer.toString(i));
    }
    int nCount = 0;
    for (int n = 0; n < countsess; n++) {
      int sessID = copyGroup.readInt("ID_" + Integer.toString(n), 0);
      String owner = copyGroup.readString("LO_"
          + Integer.toString(n), getMember(null).getMID());
      if ( (sData.getSessId() != sessID)
          || ! (sData.getMemberId().equalsIgnoreCase(owner))) {
        nodeGrp.writeInt("ID_" + Integer.toString(nCount), sessID, 0);
        nodeGrp.writeString("LO_"
            + Integer.toString(nCount), owner, getMember(null).getMID());
        nCount++;
      }
    }
    nodeGrp.writeInt("CountSess", nCount, 0);
    // The group change is committed by delSession, which commits after deleting the scheme.
    delSession(sData);
  } //delSessFromGrp

  /**
   * Creates a new group
   * 
   * @param level as path
   * @param grpName user title
   * @return PNode, the created group
   *  
   */
  @Override
  public PNode createGroup(String level, String grpName) {
    int idx = level.lastIndexOf('\\');
    String curlevel;
    if (idx != -1)
      curlevel = level.substring(idx + 1, level.length());
    else
      curlevel = level;
    PNode group = getGroupNode(level, getGroups());
    // Missing parent levels are created recursively from the last path segment upward.
    if (group == null)
      group = createGroup(idx == -1 ? "\\" : level.substring(0, idx), curlevel);

    PNode newGrp = new PNode();
    // The node name comes from the parent's "next" counter, so siblings get unique numeric names.
    // For example, "next" 4 gives node "4" and the counter moves to 5. Each new group starts its
    // own counter at 0.
    newGrp.setName(Integer.toString(group.readInt("next", 0)));
    newGrp.writeInt("next", 0, 0);
    newGrp.writeString("GrpName", grpName, "");
    group.addNode(newGrp);
    group.writeInt("next", group.readInt("next", 0) + 1, 0);
    setDirty(true);
    commit();
    return newGrp;
  } //createGroup

  /**
   * Tells if the user can create a (sub-) folder
   * 
   * @return bool
   */
  @Override
  public boolean canCreateInGrp() {
    // Members that inherit their settings may not create folders.
    return !getMember(null).bInherit;
  } //canCreateInGrp

  /*
   * Gets the Hashlist set from the profile.
   */

  public HlSet getHlSet() {
    return hlset;
  }

}
