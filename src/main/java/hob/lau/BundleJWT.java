/*
 * Manages session schemes and their sub-schemes for the current member and the other members of a
 * bundle. It builds, names, looks up, saves and deletes schemes, and it resolves rights and
 * application lists across members. Most lookups go through the current member `sm`. Fallbacks
 * read other members through `getMembers()`. Group membership lives in `PNode` trees: each group
 * keeps `CountSess` plus paired `ID_n`/`LO_n` entries, and group paths are separated by
 * backslashes. Launching and the support query are handed to a plugin loaded by class name in the
 * constructor. Edits end with `setDirty` and `commit` so that they persist.
 */
package hob.lau;

import hob.hlc.HlSet;
import hob.jwt.conf.JWTSat;
import hob.tools.CHM;
import hob.tools.HobContext;
import hob.tools.Member;
import hob.tools.MessageDialog;
import hob.tools.PNode;

import java.awt.Frame;
import java.text.Collator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Bundle of JWT session schemes.
 */
public class BundleJWT extends BundleSession
{
   /**
    * Scheme type codes, in label order. Only the low byte of a code is used as an index into the
    * label lists, so -16384 maps to index 0 and 8 maps to index 8.
    */
   private final static int[] schTypes = {-16384, 1, 2, 3, 8, 9, 4, 6, 7, 5};

   public static boolean confDelSess = true;
   public static boolean confDelSch = true;
   public static boolean bSchemeDirty = false;
   /**
    * Created reflectively in the constructor and used by `runSession` and
    * `m_is_truewin_supported`.
    */
   private IPluginJWT dsc_jwt_plugin;

   public BundleJWT(PNode nodeConnect, HlSet hlset, String smMID,
         char cSmFingprnt) throws Exception
   {
      // Loads the single description file with the parameters given, before any scheme or member
      // access is possible.
      initBundle(new String[]{"jwt.hxml"}, new int[]{2}, "jwt.hxml",
            nodeConnect, hlset, smMID, cSmFingprnt);
      sessionTypes = 2;
      // Class.forName throws if the plugin class is absent, so the bundle is never built without a
      // plugin.
      dsc_jwt_plugin = (IPluginJWT)Class.forName(
            "hob.hltc.ea.JWTPlugin").newInstance();
   }

   /**
    * Returns Scheme-Types
    */
   public static int[] getSchTypes(short incMask, short excMask)
   {
      // An include mask of -1 and an exclude mask of 0 means no filtering, and the shared static
      // array itself is returned.
      if(incMask == -1 && excMask == 0)
         return schTypes;
      int[] buffer = new int[schTypes.length];
      int size = 0;
      for(int n = 0; n < schTypes.length; ++n)
      {
         // A type is kept when it shares a bit with `incMask` and none with `excMask`. With (-1,
         // -32768), only -16384 has the high bits set, so the result is {1, 2, 3, 8, 9, 4, 6, 7,
         // 5}.
         if((schTypes[n] & incMask) != 0 && (schTypes[n] & excMask) == 0)
            buffer[size++] = schTypes[n];
      }
      // Returns the shared array when nothing was filtered out, which avoids a copy.
      if(size == schTypes.length)
         return schTypes;
      int[] types = new int[size];
      System.arraycopy(buffer, 0, types, 0, size);
      return types;
   }

   /**
    * Returns String-representation of Scheme-Types
    */
   public static String getSchLbl(int schTyp, int lblTyp)
   {
      String buf;
      switch(lblTyp)
      {
         case 0:
            // Short labels, indexed by the low byte of the type: for example, 0 gives `SessJWT`
            // and 8 gives `Keypad`.
            buf = "SessJWT|Conn|Logon|Disp|Prn|Others|DrvMap|PrtRed|Keypad|OtherDev";
            break;
         case 1:
            ResourceBundle rc = Svc.getResourceBundle((byte) 0);
            // Localised labels come from a resource string split by the same `|` rule, so it needs
            // an entry for every index used.
            buf = CHM.getResourceString(rc, "\u0400");
            break;
         case 2:
            {
               String slbl = getSchLbl(schTyp, 0);
               if(slbl.indexOf("SessJWT") != -1)
                  return "hob.lau.Sch" + slbl;
               return "hob.jwt.Sch" + slbl;
            }
         case 3:
            return "hob.jwt.conf.Sh" + getSchLbl(schTyp, 0);
         default:
            throw new IllegalArgumentException("Unknown label type");
      }
      // An index beyond the token count throws an array index exception.
      buf = CHM.tokenize(buf, "|")[schTyp & 255];
      return buf;
   }

   /**
    * Creates Scheme Instance
    */
   public SchemeJWT newSch(int typ, int id, MemberJWT mem)
   {
      // Only the low byte is compared, so -16384 and 32768 both resolve to the session class.
      typ &= 255;
      String className = null;
      for(int n = 0; n < schTypes.length; ++n)
      {
         if((schTypes[n] & 255) == typ)
         {
            className = getSchLbl(typ, 2);
            break;
         }
      }
      // Returns null when no known type has this low byte, for example 10.
      if(className == null)
         return null;
      try
      {
         // Builds through the no-argument constructor. Any failure to load, build or cast is
         // printed and turned into null.
         SchemeJWT sch = (SchemeJWT)Class.forName(className).newInstance();
         sch.setID(id);
         sch.setMem(mem);
         return sch;
      }
      catch(Exception e)
      {
         System.err.println("Bundle: Error creating scheme: " + e);
         return null;
      }
   }

   /**
    * Create Default-Name for Scheme
    */
   public final void giveName(SchemeJWT sch)
   {
      // Clashes are checked only against the current member's schemes of this type (method 0), not
      // those of other members.
      SchemeTagJWT[] tags = getSchemes(sch.getType(), 0, false);
      ResourceBundle rc = Svc.getResourceBundle((byte) 0);
      String pattern = CHM.getResourceString(rc, " ");
      int idx = 0;
      Object[] args = new Object[2];
      args[0] = sch.getBaseKey();
      // Uses the scheme's base key, resolved as a resource, as the base name. Without a base key
      // it uses the localised type label.
      args[0] = (args[0] == null) ? getSchLbl(sch.getType(), 1) :
            CHM.getResourceString(rc, (String)args[0]);
      String newName;
      boolean duplicate;
      do
      {
         // The counter starts at 1 and goes up until the formatted name matches no existing name,
         // ignoring case. If the first two names are taken, the third is used.
         ++idx;
         args[1] = new Integer(idx);
         newName = CHM.msgFormat(pattern, args);
         duplicate = false;
         for(int idxTag = 0; idxTag < tags.length; ++idxTag)
         {
            if(newName.equalsIgnoreCase(tags[idxTag].schName))
            {
               duplicate = true;
               break;
            }
         }
      }
      while(duplicate);
      sch.setName(newName);
   }

   /**
    * Creates new Session with default settings
    * @return Session
    */
   public SchemeJWT createSch(int typ)
   {
      SchemeJWT s = newSch(typ, 0, (MemberJWT)getMember(null));
      giveName(s);
      s.setDirty(true);
      // True only for session types, whose low byte is 0.
      if((typ & 255) == (-16384 & 255))
      {
         // Yields every sub-scheme type, with the session type excluded.
         int[] schTypes = getSchTypes((short) -1, (short) -32768);
         // use defaults from <default>
         for(int i = 0; i < schTypes.length; i++)
         {
            // Searches the current member and all other members, and prefers a scheme named
            // `<default>`. Otherwise the first tag found is linked.
            SchemeTagJWT[] schTags = getSchemes(schTypes[i], 2, false);
            int select = 0;
            for(int x = 0; x < schTags.length; x++)
            {
               if(schTags[x].schName.equals("<default>"))
               {
                  select = x;
                  break;
               }
            }
            if(schTags != null && schTags.length > 0)
               ((SchSessJWT)s).setSchTag(
                     schTypes[i], schTags[select].schID, schTags[select].schMID);
         }
      }
      return s;
   }

   /**
    * Returns Scheme-Tags
    */
   public SchemeTagJWT[] getSchemes(int typ, int method, boolean load)
   {
      Vector tags = new Vector();
      // Method 0 reads only the current member, 1 only the other members, and 2 both. Any other
      // value yields an empty array. `load` is passed on so that members can load the full
      // schemes.
      if(method == 0 || method == 2)
         ((MemberJWT)sm).getSchTags(tags, typ, load);
      if(method == 1 || method == 2)
      {
         Enumeration enu = getMembers();
         while(enu.hasMoreElements())
         {
            MemberJWT mem = (MemberJWT)enu.nextElement();
            // Members are matched by MID ignoring case, so the current member is never read twice
            // under method 2.
            if(!mem.getMID().equalsIgnoreCase(sm.getMID()))
               mem.getSchTags(tags, typ, load);
         }
      }
      SchemeTagJWT[] tagsArray = new SchemeTagJWT[tags.size()];
      tags.copyInto(tagsArray);
      return tagsArray;
   }

   protected int getNextSchID(int typ)
   {
      PNode node = ((MemberJWT)getMember(null)).getSchNode(typ);
      // Starts at the stored `next` value and skips 0 and any ID that already has a child node. If
      // next is 3 and nodes 3 and 4 exist, it returns 5 and stores 6.
      int id = node.readInt("next", 1);
      while(node.getExistingChild(Integer.toString(id)) != null || id == 0)
         ++id;
      node.writeInt("next", id + 1, 1);
      return id;
   }

   /**
    * Get the scheme exclusively
    * @return Scheme exactly as stored or <code>null</code>
    */
   public SchemeJWT getSchAsIs(int typ, int id, String mid)
   {
      SchemeJWT sch = null;
      MemberJWT mem = (MemberJWT)getMember(mid);
      if(mem != null)
         sch = mem.getSchAsIs(typ, id);
      return sch;
   }

   /**
    * Reloads a scheme (only to be used for top-level scheme..) even if cached...
    */
   public final SchemeJWT reloadSch(int typ, int id)
   {
      return ((MemberJWT)sm).reloadSch(typ, id);
   }

   /**
    * Get the scheme of the given member,
    * otherwise the <default> scheme or a newly created default scheme
    * @return Scheme or default Scheme
    */
   public SchemeJWT getSch(int typ, int id, String mid)
   {
      SchemeJWT sch = null;
      MemberJWT mem = (MemberJWT)getMember(mid);
      if(mem != null)
         sch = mem.getSchAsIs(typ, id);
      if(sch == null)
      {
         SchemeTagJWT[] tags = getSchemes(typ, 2, false);
         for(int nScheme = 0; nScheme < tags.length; ++nScheme)
         {
            // The `<default>` tag may come from any member, but it is looked up by ID only in the
            // given member.
            if(tags[nScheme].schName.equals("<default>") && mem != null)
            {
               sch = mem.getSchAsIs(typ, tags[nScheme].schID);
               if(sch != null)
                  return sch;
            }
         }
      }
      if(sch == null)
      {
         // Last resort: a fresh scheme named `_Default_<typ>_<id>`, for example
         // `_Default_32768_7`. When a member was given, it is cached under that member so that
         // later lookups find it.
         sch = createSch(typ);
         sch.setID(id);
         sch.setMem(mem == null ? (MemberJWT)getMember(null) : mem);
         sch.setName("_Default_" + typ + "_" + sch.getID());
         if(mem != null)
            mem.cachePut(typ, id, sch);
      }
      return sch;
   }

   public SchemeSess getLaunchSess(int id, String mid)
   {
      // 32768 has low byte 0, so this resolves to a session scheme.
      return (SchemeSess)getSch(32768, id, mid);
   }

   /**
    * Sorts scheme tags by name
    */
   public static void sort(SchemeTagJWT[] schemeTags, Locale locale,
         int strength)
   {
      // A null locale falls back to the application locale. `strength` takes the Collator strength
      // constants.
      if(locale == null)
         locale = HobContext.getLocale();
      Collator coll = Collator.getInstance(locale);
      coll.setStrength(strength);
      int iSorted = 0;
      int left = 0;
      int right = schemeTags.length - 1;
      // Bubble sort on collation keys, stopping early after a pass with no swaps. Tags with a null
      // name are never swapped with their neighbour, so they keep their place.
      for(int i = left; i <= right; ++i)
      {
         boolean bSwap = false;
         for(int j = left; j < right - iSorted; ++j)
         {
            if(schemeTags[j].schName != null
                  && schemeTags[j + 1].schName != null
                  && coll.getCollationKey(schemeTags[j].schName).compareTo(
                        coll.getCollationKey(schemeTags[j + 1].schName)) > 0)
            {
               SchemeTagJWT tmp = schemeTags[j];
               schemeTags[j] = schemeTags[j + 1];
               schemeTags[j + 1] = tmp;
               bSwap = true;
            }
         }
         ++iSorted;
         if(!bSwap)
            break;
      }
   }

   /**
    * Save specified Scheme to current member
    */
   public void saveSch(SchemeJWT sch)
   {
      ((MemberJWT)sm).saveSch(sch);
   }

   /**
    * Delete specified Scheme from current member
    */
   public void delSch(SchemeJWT sch)
   {
      ((MemberJWT)sm).delSch(sch);
   }
   
   public SchemeSess createSession(int sessionType)
   {
      SchSessJWT sess = null;
      // Only session type 2 is supported, and any other type returns null. The new session is
      // saved to the current member and committed at once.
      if(sessionType == 2)
      {
         sess = (SchSessJWT)createSch(-16384);
         saveSch(sess);
         commit();
      }
      return sess;
   }
   
   public void delSession(SchemeSess sData)
   {
      // A null session is ignored.
      SchSessJWT sess = (SchSessJWT) sData;
      if(sess != null)
      {
         delSch(sess);
         setDirty(true);
         commit();
      }
   }
   
   public void editSession(SchemeSess sData, Frame f)
   {
      if(sData != null)
      {
         // Only type 2 sessions open the configuration dialog. The tag is passed under the key
         // `SessTag`.
         if(sData.getSessType() == 2)
         {
            try
            {
               // jwt session
               Hashtable params = new Hashtable();
               params.put("SessTag", new SchemeTagJWT((SchemeJWT) sData, sData.getMemberId()));
               cfg(f, new JWTSat(), params);
            }
            catch(Throwable e)
            {
               // Any failure in the dialog, including errors, is reported in a message box and
               // logged instead of being thrown.
               MessageDialog.messageBox(f, CHM.getResourceString(Svc.getResourceBundle(
                     (byte) 2), "\u1000"), 196608);
               System.out.println(e);
               e.printStackTrace();
            }
         }
      }
   }
   
   public void editAllSessions(Frame f)
   {
      try
      {
         // A null parameter table opens the configuration without a preselected session.
         cfg(f, new JWTSat(), null);
      }
      catch(Throwable e)
      {
         MessageDialog.messageBox(f, CHM.getResourceString(Svc.getResourceBundle(
               (byte) 2), "\u1000"), 196608);
         System.out.println(e);
         e.printStackTrace();
      }
   }
   
   public RSession runSession(SchemeSess sData, PaneLaunch launcher)   
   {
      return dsc_jwt_plugin.m_create_session(this, (SchSessJWT)sData, launcher);
   }
   
   public void getSessions(Vector sData, int method)
   {
      // Loads full schemes (load true) because each tag's `sch` is added directly.
      SchemeTagJWT[] tags = getSchemes(-16384, method, true);
      for(int n = 0; n < tags.length; ++n)
         sData.addElement((SchemeSess) tags[n].sch);
   }
   
   public boolean canCreate(int sessionType)
   {
      // Creating a type 2 session depends on right 10.
      if(sessionType == 2)
         return hasRight(10);
      return false;
   }
   
   public boolean hasRight(int right)
   {
      // When the `SatMode` feature is "0", all rights are granted. Otherwise any member, including
      // the current one, that holds the right grants it.
      if(HobContext.getFeature("SatMode").equals("0"))
         return true;
      Enumeration enu = getMembers();
      while(enu.hasMoreElements())
      {
         if(((MemberJWT)enu.nextElement()).hasRightAsIs(right))
            return true;
      }
      return false;
   }
   
   public boolean hasRightInherited(int right)
   {
      Enumeration enu = getMembers();
      while(enu.hasMoreElements())
      {
         MemberJWT mem = (MemberJWT)enu.nextElement();
         // Skips the current member by reference, so the result shows only rights inherited from
         // other members.
         if(mem != sm)
         {
            if(mem.hasRightAsIs(right))
               return true;
         }
      }
      return false;
   }
   
   public String getRightsOwner(int right)
   {
      Enumeration enu = getMembers();
      while(enu.hasMoreElements())
      {
         MemberJWT mem = (MemberJWT)enu.nextElement();
         if(mem != sm)
         {
            if(mem.hasRightAsIs(right))
               return mem.getName();
         }
      }
      // An empty string means that no other member holds the right.
      return "";
   }
   
   public final void setRight(int iTyp, boolean bOn)
   {
      ((MemberJWT)sm).setRight(iTyp, bOn);
   }
   
   protected Member createMember(String mid, String dispName, byte[] file)
   {
      return new MemberJWT(mid, dispName, file, this);
   }

   public SchemeSess repSession(SchemeSess repSess, String newName)
   {
      SchSessJWT sess = null;
      if(repSess.getSessType() == 2)
      {
         // Reads the stored node of the source session under its owning member and loads it into a
         // fresh, unsaved session scheme.
         PNode repPNode = ((MemberJWT)getMember(repSess.getMemberId())).getSchNode(32768);
         repPNode = repPNode.getNode(Integer.toString(repSess.getSessId()));
         SchSessJWT schToAdd = (SchSessJWT)newSch(-16384, 0, (MemberJWT)getMember(null));
         try
         {
            schToAdd.load(repPNode);
         }
         catch(Exception e)
         {
            System.out.println("Error in loading jwt session " + e);
            return null;
         }
         // The copy is renamed, marked as not replicable and dirty, and then saved to the current
         // member. It returns null on a load failure or for any type other than 2.
         schToAdd.switchMember(repSess.getMemberId());
         schToAdd.setName(newName);
         schToAdd.m_bReplicable = false;
         schToAdd.setDirty(true);
         saveSch(schToAdd);
         sess = schToAdd;
      }
      return sess;
   }
   
   public boolean isSessReplica(int sessId, String memberId)
   {
      SchemeJWT schData = null;
      // Only sessions of the current member can be replicas. A session counts as one if any tag
      // from all members has the same name and type and its scheme is replicable.
      if(memberId.equalsIgnoreCase(sm.getMID()))
      {
         schData = getSch(-16384, sessId, memberId);
         if(schData == null)
            return false;
         SchemeTagJWT[] sTags = getSchemes(-16384, 2, true);
         for(int i = 0; i < sTags.length; i++)
         {
            if(sTags[i].schName != null && sTags[i].schName.equals(schData.getName()) && sTags[i].schTyp == schData.getType() &&
               ((SchSessJWT)sTags[i].sch).m_bReplicable)
               return true;
         }
      }
      else
         return false;
      return false;
   }
   
   public void getSessionsGroup(Vector sData, String grpName)
   {
      PNode group = getGroupNode(grpName, getGroups());
      // "\\" is the root. An unknown named group yields nothing.
      if(group == null && !grpName.equals("\\"))
         return;
      if(group != null && !grpName.equals("\\"))
      {
         // A named group lists its own `ID_n`/`LO_n` pairs. A missing owner entry defaults to the
         // MID of the group owner.
         int countsess = group.readInt("CountSess", 0);
         for(int s = 0; s < countsess; s++)
         {
            int sessID = group.readInt("ID_" + Integer.toString(s), 0);
            String owner = group.readString("LO_" + Integer.toString(s), getOwnerOfGrp().getMID());
            SchemeSess schSess = (SchemeSess)getSchAsIs(-16384, sessID, owner);
            if(schSess != null)
               sData.addElement(schSess);
         }
      }
      else
      {
         // At the root, every session not referenced by any group or subgroup is listed.
         SchemeTagJWT[] tags = getSchemes(32768, 2, false);
         for(int n = 0; n < tags.length; ++n)
            if(!isSessInGrp(group, tags[n].schID, tags[n].schMID))
               sData.addElement(getSchAsIs(-16384, tags[n].schID, tags[n].schMID));
      }
   }
   
   private boolean isSessInGrp(PNode node, int sessID, String owner)
   {
      if(node == null)
         return false;
      // Depth-first search through every child group and its descendants, matching ID exactly and
      // owner ignoring case.
      Enumeration e = node.enumNodes();
      while(e.hasMoreElements())
      {
         String nStr = (String)e.nextElement();
         PNode data = node.getNode(nStr);
         if(data != null)
         {
            int countsess = data.readInt("CountSess", 0);
            for(int s = 0; s < countsess; s++)
            {
               int schemeID = data.readInt("ID_" + Integer.toString(s), 0);
               String member = data.readString("LO_" + Integer.toString(s), getOwnerOfGrp().getMID());
               if(schemeID == sessID && owner.equalsIgnoreCase(member))
                  return true;
            }
         }
         boolean bFound = false;
         Enumeration e2 = null;
         if(data != null)
            e2 = data.enumNodes();
         if(e2 != null && e2.hasMoreElements())
         {
            bFound = isSessInGrp(data, sessID, owner);
            if(bFound)
               return true;
         }
      }
      return false;
   }
   
   private static PNode getGrpNode(String grpName, PNode node)
   {
      Enumeration e = node.enumNodes();
      while(e.hasMoreElements())
      {
         String nStr = (String)e.nextElement();
         PNode data = node.getNode(nStr);
         // Matches a child by its `GrpName` attribute exactly, not by node name.
         if(data.readString("GrpName", "").equals(grpName))
            return data;   
      }
      return null; // not found
   }
   
   public PNode getGroupNode(String grpName, PNode node)
   {
      // A null tree is returned as it is, so the caller gets null.
      if(grpName.equals("\\") || node == null)
         return node;
      PNode tmp = node;
      // Walks one segment per level. "A\\B" finds child A and then its child B, and a missing
      // segment gives null. StringTokenizer drops empty segments, so "\\A" is treated as "A".
      StringTokenizer st = new StringTokenizer(grpName, "\\");
      while(st.hasMoreTokens())
      {
         String name = st.nextToken();
         tmp = getGrpNode(name, tmp);
         if(tmp == null)
            return null;
      }
      return tmp;
   }
   
   public void getGroupsAtLevel(Vector grpData, String level)
   {
      PNode group = getGroupNode(level, getGroups());
      Member mem = getOwnerOfGrp();
      if(group == null)
         return;
      Enumeration e = group.enumNodes();
      while(e.hasMoreElements())
      {
         String grpID = (String)e.nextElement();
         PNode subnode = group.getNode(grpID);
         String grpName = subnode.readString("GrpName", "");
         // Adds a name and then its owner member as a pair. The duplicate check compares names
         // against every element, members included.
         if(!grpData.contains(grpName))
         {
            grpData.addElement(grpName);
            grpData.addElement(mem);
         }
      }
   }
   
   public void delGroup(String grpName)
   {
      PNode group = getGroupNode(grpName, getGroups());
      if(group == null)
         return;
      PNode parent = group.getParent();
      // Removes the whole group subtree, including its subgroups and their session references.
      parent.delNode(group.getName());
      setDirty(true);
      commit();
   }
   
   public SchemeSess repSessionInGrp(SchemeSess repSess, String newName, String grpName)
   {
      SchemeSess sData = repSession(repSess, newName);
      PNode nodeGrp = getGroupNode(grpName, getGroups());
      // The session is still created by replication even when it is not recorded in a group. This
      // happens for the root, a null name or an unknown group.
      if(sData == null || nodeGrp == null || grpName == null || grpName.equals("\\"))
         return sData;
      // Appends at index `CountSess` and then raises the count, keeping the pairs dense.
      int countsess = nodeGrp.readInt("CountSess", 0);
      nodeGrp.writeInt("ID_" + Integer.toString(countsess), sData.getSessId(), 0);
      nodeGrp.writeString("LO_" + Integer.toString(countsess), sData.getMemberId(), getMember(null).getMID());
      nodeGrp.writeInt("CountSess", countsess + 1, 0);
      setDirty(true);
      commit();
      return sData;
   }
   
   public SchemeSess createSessInGrp(int sessionType, String grpName, String level)
   {
      SchemeSess sData = createSession(sessionType);
      PNode nodeGrp = getGroupNode(level, getGroups());
      // The session is created before the group checks, so it exists even when no group entry is
      // written.
      if(grpName == null || grpName.equals("\\")) // not in grp or at top level => no grp def. or rec. for group
         return sData;
      // A missing group is created under the parent of `level`. For "A\\B" that is
      // `createGroup("A", grpName)`, and a level with no backslash uses the root.
      if(nodeGrp == null) // grp does not exist => create it
      {
         int idx = level.lastIndexOf('\\');
         if(idx == -1)
            level = "\\";
         else
            level = level.substring(0,idx);
         nodeGrp = createGroup(level,grpName);
      }
      int countsess = nodeGrp.readInt("CountSess", 0);
      nodeGrp.writeInt("ID_" + Integer.toString(countsess), sData.getSessId(), 0);
      nodeGrp.writeString("LO_" + Integer.toString(countsess), sData.getMemberId(), getMember(null).getMID());
      nodeGrp.writeInt("CountSess", countsess + 1, 0);
      setDirty(true);
      commit();
      return sData;
   }
   
   public void delSessFromGrp(SchemeSess sData, String grpName)
   {
      if(grpName == null)
         return;
      if(grpName.equals("\\"))
      {
         delSession(sData);
         return;
      }
      PNode nodeGrp = getGroupNode(grpName, getGroups());
      if(nodeGrp == null)
         return;
      // The clone keeps the old entries while the originals are deleted and rewritten.
      PNode copyGroup = (PNode)nodeGrp.clone();
      
      // PNode:
      // 1. delete all attributes less than countsess
      // 2. write complete two-entry-blocks with a proper one after the other
      int countsess = nodeGrp.readInt("CountSess", 0);
      for(int n=0; n < countsess; n++)
      {
         nodeGrp.delAttr("ID_" + Integer.toString(n));
         nodeGrp.delAttr("LO_" + Integer.toString(n));
      }
      int nCount = 0;
      // Rewrites the remaining entries densely and drops every entry that matches the session's ID
      // and owner. For example, IDs [5, 9, 5] with 9 removed become [5, 5] with a count of 2.
      for(int n=0; n < countsess; n++)
      {
         int sessID = copyGroup.readInt("ID_" + Integer.toString(n), 0);
         String owner = copyGroup.readString("LO_" + Integer.toString(n), getMember(null).getMID());
         if(!(sData.getSessId() == sessID && sData.getMemberId().equalsIgnoreCase(owner)))
         {
            nodeGrp.writeInt("ID_" + Integer.toString(nCount), sessID, 0);
            nodeGrp.writeString("LO_" + Integer.toString(nCount), owner, getMember(null).getMID());
            nCount++;
         }
      }
      nodeGrp.writeInt("CountSess", nCount, 0);
      // The session scheme is deleted as well, and the commit happens inside `delSession`.
      delSession(sData);
   }
   
   public PNode createGroup(String level, String grpName)
   {
      // The last path segment names the level's own group. For "A\\B", it is "B" and its parent
      // path is "A".
      int idx = level.lastIndexOf('\\');
      String curlevel;
      if(idx != -1)
      {
         curlevel = level.substring(idx + 1, level.length());
      }
      else
         curlevel = level;
      PNode group = getGroupNode(level, getGroups());
      // Missing ancestors are created recursively, from the parent path downwards.
      if(group == null)
         group = createGroup(idx == -1 ? "\\" : level.substring(0, idx), curlevel);
      // create new node
      PNode newGrp = new PNode();
      // The node name comes from the parent's `next` counter, which is then raised. If the
      // parent's next is 2, the new node is "2" and the parent's next becomes 3.
      newGrp.setName(Integer.toString(group.readInt("next", 0)));
      newGrp.writeInt("next", 0, 0);
      newGrp.writeString("GrpName", grpName, "");
      // add it
      group.addNode(newGrp);
      group.writeInt("next", group.readInt("next", 0) + 1, 0);
      setDirty(true);
      commit();
      return newGrp;
   }
   
   public boolean canCreateInGrp()
   {
      Member mem = getMember(null);
      // True only when the current member does not inherit and therefore has its own rights.
      if(!mem.bInherit) // does member have its own rights?
         return true;
      return false;
   }
   
   public Vector getTWApps(boolean bInherit, boolean bAddOwner)
   {
      Vector appsVec = new Vector();
      MemberJWT own = (MemberJWT)getMember(null);
      // A null result means all applications are allowed. It is returned as soon as any examined
      // member has `bAllApps` set.
      if(bInherit)
      {
         Enumeration enu = getMembers();
         while(enu.hasMoreElements())
         {
            MemberJWT mem = (MemberJWT)enu.nextElement();
            if(mem.bAllApps)
               return null;
            if(mem.appsList != null && mem.appsList.length > 0)
            {
               for(int i = 0; i < mem.appsList.length; i++)
               {
                  // The current member's apps are listed as they are. Other members' apps get "
                  // (member name)" appended when `bAddOwner` is set.
                  if(own.getMID().equals(mem.getMID())) // owner of session => don't list owner's name
                     appsVec.addElement(mem.appsList[i]);
                  else // mem is not owner but bAddOwner is true => own name is in brackets after appName
                  {
                     if(bAddOwner)
                        appsVec.addElement(mem.appsList[i] + " (" + mem.getName() + ")");
                     else // bAddOwner is false
                        appsVec.addElement(mem.appsList[i]);
                  }
               } 
            }
         }
      }
      else
      {
         MemberJWT mem = (MemberJWT)getMember(null);
         if(mem.bAllApps)
            return null;
         for(int i = 0; i < mem.appsList.length; i++)
         {
            appsVec.addElement(mem.appsList[i]);
         }
      }
      return appsVec;
   }
   
   public HlSet getHlSet()
   {
      return hlset;
   }
   
   public IPluginJWT m_get_plugin()
   {
      return dsc_jwt_plugin;
   }
   
   public boolean m_is_truewin_supported()
   {
      // Whether this is supported is decided by the plugin.
      return dsc_jwt_plugin.m_is_truewin_supported();
   }
}
