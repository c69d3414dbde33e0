/*
 * Manages FTP session schemes and session groups for a launcher bundle on top of BundleSession.
 * Schemes are built by reflection from a type code and given a free numbered name. They are looked
 * up through MemberFTP objects, falling back to a "<default>" tag or a newly made default, and
 * saved or deleted through the member held in sm. Groups are PNode trees under getGroups(),
 * addressed by backslash-separated names; each group stores a CountSess counter plus paired ID_n
 * and LO_n attributes holding a session id and its owner member id. Session and group changes end
 * with commit, and runSession loads an FTP panel by class name and shows it in a Frame or the
 * applet.
 */
package hob.lau;

import hob.ftpb.conf.FTPSat;
import hob.hlc.HlSet;
import hob.tools.CHM;
import hob.tools.HobContext;
import hob.tools.Member;
import hob.tools.MessageDialog;
import hob.tools.PNode;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * FTP Bundle.
 */
public final class BundleFTP extends BundleSession {
    /**
     * Loaded once when the class is initialised; getSchemeLabel reads its UI labels from here.
     */
    static ResourceBundle rcCmn = Svc.getResourceBundle ((byte) 0);
    private ResourceBundle resLaunch;
    
    public static boolean confDelSch = true;

    /**
     * Parallel to schClasses: entry i gives the type code whose class-name suffix is
     * schClasses[i]. newScheme matches on the low byte and getSchemeTypes filters on bits 8 to 15.
     */
    static final int[] schTypes = {
        1                                               // macro
    };
    
    static final String[] schClasses = {
        "FTPBMcr",
    };

    public BundleFTP (PNode nodeConnect, HlSet hlset, String smMID, char smType) throws Exception {
        super.initBundle (
            new String[] {"h.hxml"},
            new int[] {2},
            "h.hxml",
            nodeConnect, hlset, smMID, smType
        );
        resLaunch = Svc.getResourceBundle ((byte) 2);
	// Set to 3 after the base initialisation; 3 is also the only session type accepted by
	// createSession, editSession and canCreate.
	sessionTypes = 3;
    }

    /**
     * Tries pattern(base name, n) for n = 1, 2, ... and keeps the first result that matches no
     * scheme tag of the same type in the own member (method 0), ignoring case. Example: if tags
     * already hold the names formatted with 1 and 2, the loop ends with the name formatted with 3.
     */
    public final void giveName (Scheme sch) {
        SchemeTag[] tags = getSchemes (sch.getType (), 0, false);

        ResourceBundle res = Svc.getResourceBundle ((byte) 0);
        String pat = CHM.getResourceString (res, " ");
        String name;

        Object[] args = new Object [2];
        args [0] = CHM.getResourceString (res, sch.getBaseKey ());
        int num = 0;
        // The labelled continue restarts the while with the next number as soon as any tag
        // clashes; the break is reached only when no tag matched.
        search:
        // find a name
        while (true) {
            num ++;
            args [1] = new Integer (num);
            name = CHM.msgFormat (pat, args);

            for (int n = 0; n < tags.length; n ++)
                if (name.equalsIgnoreCase (tags [n].name))
                    continue search;

            // this name is not found, so use it.
            break;
        }
        sch.setName (name);
    }
    
    /**
     * @param mid      Member id.
     */
    public Scheme createScheme (int typ, String mid, PNode node) {
        // newScheme returns null for an unknown type, so naming and the dirty flag are applied
        // only to a real scheme.
        Scheme s = newScheme (typ, 0, (MemberFTP) getMember (mid), node);

        if (s != null) {
            giveName (s);
            s.setDirty (true);
        }

	// For the session type, the new session is linked to one scheme of each type from
	// getSchemeTypes(-1), searched in own and other members (method 2). A tag named "<default>" is
	// preferred, otherwise the first tag found is used.
	if (typ == -16384) {
	    // check if other scheme types exist
	    int[] schTypes = getSchemeTypes (-1);
	    for (int i = 0; i < schTypes.length; ++ i) {
	        SchemeTag[] schTags = getSchemes (schTypes [i], 2, false);
                if (schTags != null && schTags.length > 0) {
	            // prefer the "<default>" scheme tag, otherwise the first one
	            int select = 0;
		    for (int x = 0; x < schTags.length; ++ x) {
		        if (schTags [x].name.equals ("<default>")) {
		            select = x;
			    break;
		        }
		    }
	            ((SchSessFTP) s).setSchemeTag (schTypes [i], schTags [select].schemeID, schTags [select].member);
		}
	    }
	}

        return s;
    }
    /**
     * Create a new scheme based on scheme type.
     */
    public Scheme newScheme (int typ, int id, MemberFTP member, PNode node) {
	// A null node is replaced by an empty PNode so the reflective constructor always receives a
	// node.
	if (node == null)
	    node = new PNode ();

        int i;
        String className = null;

        String packageName = null;
        // A nonzero low byte selects a sub-scheme class from schTypes in package ftpb; a zero low
        // byte selects the session class in lau. Example: typ 1 gives "hob.ftpb.SchFTPBMcr", while
        // -16384 has low byte 0 and gives "hob.lau.SchSessFTP".
        if ((typ & 0xff) != 0) {
            packageName = "ftpb";
            for (i = 0; i < schTypes.length; i ++) {
                // The masked table entry is compared with the whole typ, so a typ with any bit
                // above the low byte set finds no class.
                if ((schTypes [i] & 0xff) == typ) {
                    className = schClasses [i];
                    break;
                }
            }
        } else {
            className = "SessFTP";
            packageName = "lau";
        }

        if (className == null)
            return null;

        // The class must have an (int, PNode, Member) constructor; any failure is printed and null
        // is returned.
        try {
            return (Scheme) CHM.dynamicNewInstance (
                "hob." + packageName + ".Sch" + className,
                new Class[] {Integer.TYPE, PNode.class, Member.class},
                new Object[] {new Integer (id), node, member}
            );
        } catch (Exception e) {
            System.err.println ("Bundle: Error creating scheme: " + e);
        }

        return null;
    }
    /**
     * Starts at the stored "next" value (default 1), skips every id that already has a child node,
     * then stores id + 1. Example: next = 3 with children "3" and "4" present returns 5 and stores
     * 6.
     */
    protected int getNextSchemeID (int typ) {
        PNode node = ((MemberFTP) getMember (null)).getSchemeNode (typ);
        int id;
        int def = 1;
        for (id = node.readInt ("next", def); node.getExistingChild (Integer.toString (id)) != null; id ++) ;
        node.writeInt ("next", id + 1, def);
        return id;
    }
    /**
     * Returns null when no member is found for mid.
     */
    public Scheme getSchemeAsIs (int typ, int id, String mid) {
        Scheme sch = null;
        MemberFTP mem = (MemberFTP) getMember (mid);
        if (mem != null)
            sch = mem.getSchemeAsIs (typ, id);

        return sch;
    }
    public final Scheme reloadScheme (int typ, int id) {
        return ((MemberFTP) getMember (null)).reloadScheme (typ, id);
    }
    /**
     * Lookup order: the member's own scheme, then a "<default>" tag of this type from any member
     * (loaded only through mem), then a new default scheme. The default gets the requested id, a
     * generated name and a place in mem's cache. Example: typ -16384 and id 7 give
     * "_Default_-16384_7".
     */
    public Scheme getScheme (int typ, int id, String mid, PNode nodeDefault) {
        Scheme sch = null;

        // An empty member id is treated like null.
        if (mid != null && mid.length () == 0) mid = null;

        MemberFTP mem = (MemberFTP) getMember (mid);
        if (mem != null)
            sch = mem.getSchemeAsIs (typ, id);

        if (sch == null) {
            // check if there is a default created
            SchemeTag[] tags = getSchemes (typ, 2, false);

            for (int nScheme = 0; nScheme < tags.length; ++ nScheme) {
                if (tags [nScheme].name.equals ("<default>") && mem != null) {
                    sch = mem.getSchemeAsIs (typ, tags [nScheme].schemeID);
                    if (sch != null)
                        return sch;
                }
            }
        }

        if (sch == null) {
            // Only session types get an empty node here; newScheme supplies one for other types
            // anyway.
            if ((typ & 0xff) == 0 && nodeDefault == null)
                nodeDefault = new PNode ();

            // The name chosen by giveName inside createScheme is replaced two lines later.
            sch = createScheme (typ, mid, nodeDefault);     // create default scheme
            sch.setID (id);
            sch.setName ("_Default_" + typ + "_" + sch.getID ());
            if (mem != null)
                mem.cachePut (typ, id, sch);
        }

        return sch;
    }
    
    /**
     * method 0 searches only sm, 1 searches only the other members (MID compared ignoring case),
     * and 2 searches both; any other value yields an empty array. With load true the tags carry
     * loaded schemes.
     */
    public SchemeTag[] getSchemes (int typ, int method, boolean load) {
        Vector tags = new Vector ();

        if (method == 0 || method == 2)
            // search through self
            ((MemberFTP) sm).getSchemeTags (tags, typ, load);

        if (method == 1 || method == 2) {
            // search through the other members
            Enumeration enu = getMembers ();
            while (enu.hasMoreElements ()) {
                MemberFTP mem = (MemberFTP) enu.nextElement ();
                if (!mem.getMID ().equalsIgnoreCase (sm.getMID ()))
                    mem.getSchemeTags (tags, typ, load);
            }
        }

        SchemeTag[] tagsArray = new SchemeTag [tags.size ()];
        tags.copyInto (tagsArray);
        return tagsArray;
    }
    /**
     * Saves through sm whatever member the scheme belongs to; delScheme below does the same.
     */
    public void saveScheme (Scheme sch) {
        ((MemberFTP) sm).saveScheme (sch);
    }
    public void delScheme (Scheme sch) {
        ((MemberFTP) sm).delScheme (sch);
    }

    /**
     * Only type 3 creates a session. The new scheme is saved and committed at once; any other type
     * returns null.
     */
    public SchemeSess createSession (int sessionType) {        //creates new session
	SchSessFTP sess = null;
	
	if (sessionType == 3) {
	    // create a new scheme
	    PNode pnode = SchSessFTP.getNode (0, null);
	    sess = (SchSessFTP) createScheme (-16384, null, pnode);
	    if (sess != null) {
	        saveScheme (sess);
		commit ();
	    }
	}

	return sess;
    }
    /**
     * A null session is ignored; otherwise the scheme is removed, the bundle marked dirty and
     * committed.
     */
    public void delSession (SchemeSess sData) {           //deletes the session object
	SchSessFTP sess = (SchSessFTP) sData;

	if (sess != null) {
	    delScheme (sess);
	    setDirty (true);
	    commit ();
	}
    }

    /**
     * Only type 3 sessions are edited; the FTPSat dialog receives the session's tag under
     * "SessTag". Any Throwable is shown in a message box and printed.
     */
    public void editSession (SchemeSess sData, Frame frm) {
	if (sData != null && sData.getSessType () == 3) {
	    try {
                Hashtable params = new Hashtable ();
                SchemeTag schTag = new SchemeTag ((Scheme) sData, sData.getMemberId ());
                params.put ("SessTag", schTag);
	        cfg (frm, new FTPSat (), params);
	    } catch (Throwable e) {
	        MessageDialog.messageBox (frm, CHM.getResourceString (resLaunch, "\u1000"), 196608);
                System.out.println (e);
                e.printStackTrace ();
	    }
	}
    }

    public void editAllSessions (Frame frm) {
	try {
	    // Passing null parameters, unlike editSession, gives the dialog no particular session tag.
	    cfg (frm, new FTPSat (), null);
	} catch (Throwable e) {
	    MessageDialog.messageBox (frm, CHM.getResourceString (resLaunch, "\u1000"), 196608);
            System.out.println (e);
            e.printStackTrace ();
	}
    }

    /**
     * The panel class is loaded by name and built with (SchemeTag, PaneLaunch, this). A false
     * initialize ends with null. The panel goes into a new window when the scheme asks for one or
     * no applet exists; otherwise the applet's layout is replaced and the panel embedded. Any
     * exception is printed and null returned.
     */
    public RSession runSession (SchemeSess sData, PaneLaunch launcher) {

        RSession2 sPane = null;

	try {
	    // create the FTP panel
	    Class ftpbPanelClass = Class.forName ("hob.ftpb.FtpbPanel");
	    SchemeTag schemeTag = new SchemeTag ((Scheme) sData, sData.getMemberId ());
	    sPane = (RSession2) ftpbPanelClass.getConstructor (new Class[] {
		SchemeTag.class,
		PaneLaunch.class,
		BundleFTP.class
	    }).newInstance (new Object[] {
		schemeTag,
		launcher,
		this
            });

	    // initialize the FTP Panel
	    Frame frm = new Frame ();
	    boolean bReturn = sPane.initialize (frm);
	    // stop if initialization failed
	    if (!bReturn)
	        return null;

	    frm.setLayout (new BorderLayout ());

	    Applet app = (Applet) HobContext.getFeature ("applet");

	    SchemeTag tag = sPane.getSessTag ();
	    SchSessFTP schSess = (SchSessFTP) tag.scheme;
	    // The size is read right after initialize and applied again after the panel is placed.
	    Dimension dim = frm.getSize ();

	    boolean hidden = schSess.isSessHidden ();

	    if (schSess.isNewWindow () || app == null) {
		// create a window
	        frm.add ((Container) sPane, BorderLayout.CENTER);
                frm.setVisible (!hidden);
                // Only this osType gets an explicit focus request on the new window.
                if (CHM.osType == 3)
                    frm.requestFocus ();
	    } else {
		// embed in the applet
		app.setLayout (new BorderLayout ());
	        app.add ((Container) sPane, BorderLayout.CENTER);
		app.validate ();
                ((Container) sPane).setVisible (!hidden);
	    }

	    frm.setSize (dim);
	    // start the FTP session
            sPane.start ();

	    return sPane;

        } catch (Exception e) {
	    e.printStackTrace ();
        }

	return null;
    }

    public void getSessions (Vector sData, int method) {
	// get all session information from the configuration
	SchemeTag[] sTags = getSchemes (-16384, method, true);

	for (int i = 0; i < sTags.length; ++ i) {
	    sData.addElement ((SchemeSess) sTags [i].scheme);
	}
    }

    public SchemeSess getLaunchSess (int id, String mid) {
        return (SchemeSess) getScheme (-16384, id, mid, null);
    }

    public boolean canCreate (int sessionType) {
	// Creating sessions depends on right 2 held by any member, or on SatMode "0".
	if (sessionType == 3)
	    return hasRight (2);
	return false;
    }

    public boolean hasRight (int right) {
	// SatMode "0" grants every right; otherwise any member, sm included, holding the right is
	// enough.
	if (HobContext.getFeature ("SatMode").equals ("0"))
	    return true;
	Enumeration enu = getMembers ();
	while (enu.hasMoreElements ()) {
	    if (((MemberFTP) enu.nextElement ()).hasRightAsIs (right))
		return true;
	}
	return false;
    }
    /**
     * Like hasRight but skips sm by identity and ignores SatMode.
     */
    public boolean hasRightInherited (int right) {
        // search through the other members
        Enumeration enu = getMembers ();
        while (enu.hasMoreElements ()) {
            MemberFTP mem = (MemberFTP) enu.nextElement ();
            if (mem != sm && mem.hasRightAsIs (right))
                return true;
        }

        return false;
    }
    /**
     * Returns the name of the first other member holding the right, or "" when none does.
     */
    public String getRightsOwner (int right) {
        // search through the other members
        Enumeration enu = getMembers ();
        while (enu.hasMoreElements ()) {
            MemberFTP mem = (MemberFTP) enu.nextElement ();
            if (mem != sm && mem.hasRightAsIs (right))
                return mem.getName ();
        }

        return "";
    }

    public final void setRight (int iTyp, boolean bOn) {
        ((MemberFTP) sm).setRight (iTyp, bOn);
    }

    /**
     * -1 returns the shared array itself, so callers must not modify it. Other masks keep types
     * whose bits 8 to 15 intersect the mask, and a full match also returns the shared array.
     * Example: the only entry 1 has no bits in 0xff00, so any other mask yields an empty array.
     */
    public static int[] getSchemeTypes (int mask) {

        if (mask == -1)
            return schTypes;

        int[] buffer = new int [schTypes.length];
        int size = 0;

        for (int i = 0; i < schTypes.length; ++ i) {
            if ((schTypes [i] & 0xff00 & mask) != 0) {
                buffer [size] = schTypes [i];
                ++ size;
            }
        }

        if (size == schTypes.length)
            return schTypes;

        int[] types = new int [size];

        System.arraycopy (buffer, 0, types, 0, size);

        return types;
    }

    public static String getSchemeLabel (int typ, boolean bUI) {
        // Only the low byte picks the label: 0 for sessions, 1 for macros, "" for anything else.
        if ((typ & 0xff) == 0) {
            return (bUI ? rcCmn.getString ("\u0122") : "Sessions");
        }

        if ((typ & 0xff) == 1) {
            return (bUI ? rcCmn.getString ("\u011a") : "Macro");
        }

        return "";
    }

    protected Member createMember (String mid, String dispName, byte[] file) {
        return new MemberFTP (mid, dispName, file, this);
    }
    /**
     * The source's member is switched to the member for a null id while it saves into repPNode,
     * then restored by its MID. A new session with id 0 is built from that node, renamed, marked
     * not replicable and saved, but not committed here.
     */
    public SchemeSess repSession (SchemeSess repSess, String newName)  {           //replica of the session object
        
        SchSessFTP selSess = null;
        SchSessFTP sess = null;
        
        selSess = (SchSessFTP) repSess;
        String originalMem = selSess.member.getMID();
        selSess.member = getMember(null);
        
        PNode repPNode = new PNode ();
        
	selSess.save (repPNode);
        selSess.member = getMember(originalMem);
        sess = (SchSessFTP) newScheme (-16384, 0, (MemberFTP) getMember (null), repPNode);
        if (sess != null) {
	        sess.setName(newName);
	        sess.m_bReplicable=false;
                sess.setDirty (true);
                saveScheme (sess);
        }
       return sess;
   }

    /**
     * True only when memberId equals sm's MID and some session tag from any member has the same
     * name and type and is flagged replicable.
     */
    public boolean isSessReplica(int sessId, String memberId) {
        
        Scheme schData=null;
        SchemeTag[] sTags = getSchemes (-16384, 2, true);
        if(memberId.equalsIgnoreCase(sm.getMID()))
        {
            schData = getScheme (-16384, sessId, memberId, null);
           
            
            if(schData==null)
                return false;
        
            for(int i=0;i<sTags.length;i++)
            {
                if(sTags[i].name.equals(schData.getName())&& sTags[i].typ == schData.getType()&&((SchSessFTP)sTags[i].scheme).m_bReplicable)
                { 
                    return true;                
                }
            }
            return false;
        }
        return false;
    }
  
    /**
     * "\\" is the root: every session tag from all members that no group below the root lists is
     * added. A named group adds the sessions in its ID_n/LO_n list, skipping ones that cannot be
     * loaded; an unknown named group adds nothing.
     */
    public void getSessionsGroup(Vector sData,String grpName)  {
        
        PNode group = getGroupNode(grpName,getGroups());
        
        if(group==null && !grpName.equals("\\")) {
                return;
        }
        if (group!=null && !grpName.equals("\\")) {
               
                int countsess=group.readInt("CountSess",0);
                for(int s=0;s<countsess;s++) { 
                    int sessID=group.readInt( "ID_"+Integer.toString(s),0);
                    // A missing LO_n entry falls back to the MID of getOwnerOfGrp().
                    String owner=group.readString( "LO_"+Integer.toString(s),getOwnerOfGrp().getMID());
                    SchemeSess schSess = (SchemeSess) getSchemeAsIs (-16384, sessID, owner);
                    if(schSess!=null) {
                        sData.addElement(schSess);
                    }
                }
        }
        else {
            
            SchemeTag[] tags = getSchemes (-16384, 2, false);
            for(int n=0;n<tags.length;n++) {
                if(!isSessInGrp(group,tags[n].schemeID,tags[n].member))
                    sData.addElement((SchemeSess)getSchemeAsIs(-16384, tags[n].schemeID, tags[n].member));
            }
        }
    }
   /**
    * Depth-first search of node's children: each child's ID_n/LO_n list is checked, owners
    * compared ignoring case, then children that have children are searched recursively. A null
    * node gives false.
    */
   private boolean isSessInGrp(PNode node, int sessID, String owner)  {
       if (node==null)
           return false;
        Enumeration e = node.enumNodes ();
        while (e.hasMoreElements ()) {
            String nStr = (String)e.nextElement ();
            PNode data = node.getNode (nStr);
           
            if(data!=null) {
            
                int countsess=data.readInt("CountSess",0);
                for(int s=0;s<countsess;s++) { 
                
                        int schemeID=data.readInt( "ID_"+Integer.toString(s),0);
                        String member=data.readString( "LO_"+Integer.toString(s),getOwnerOfGrp().getMID());
                        if(schemeID==sessID && owner.equalsIgnoreCase(member))
                           return true;
                }
            }
            boolean bFound = false;
            Enumeration e2 = null;
            if (data != null)
            e2 = data.enumNodes ();
            if(e2 != null && e2.hasMoreElements ()) 
                {
                bFound=isSessInGrp(data,sessID,owner);
                if(bFound)
                    return true;
                }
        }
        return false;
    }
    
    /**
     * Appends name and owner member in pairs for the direct subgroups of the level. A name already
     * in the vector is skipped, so two subgroups named "A" add one pair.
     */
    public void getGroupsAtLevel(Vector grpData,String level)  {
            
        PNode group = getGroupNode(level,getGroups());
        Member mem=getOwnerOfGrp();
        if(group==null)
            return;
       
        Enumeration e = group.enumNodes ();
        while (e.hasMoreElements ()) {
            String grpID = (String)e.nextElement ();
            PNode subnode = group.getNode (grpID);
            String grpName=subnode.readString("GrpName","");
            if(!grpData.contains(grpName)) {
                grpData.addElement(grpName);
                grpData.addElement(mem);
            }
        }
    }
    /**
     * Removes the whole group subtree from its parent and commits; the sessions it listed are not
     * deleted.
     */
    public void delGroup(String grpName) {
        
        PNode group = getGroupNode(grpName, getGroups());
        if(group==null) 
               return;
        
        PNode parent = group.getParent();
        parent.delNode(group.getName());
        setDirty (true);
        commit ();
    }
    
    /**
     * The replica is always created and saved by repSession. It is only listed in a named,
     * existing group, appended at index CountSess. Example: CountSess 2 writes ID_2 and LO_2 and
     * sets CountSess to 3.
     */
    public SchemeSess repSessionInGrp(SchemeSess repSess, String newName, String grpName)  {
        
        
        SchemeSess sData=repSession(repSess, newName);
        PNode nodeGrp=getGroupNode(grpName,getGroups());
        if(nodeGrp!=null && grpName!=null && !grpName.equals("\\")) {
            int countsess=nodeGrp.readInt("CountSess",0);
            nodeGrp.writeInt("ID_"+Integer.toString(countsess),sData.getSessId(),0);
            nodeGrp.writeString("LO_"+Integer.toString(countsess),sData.getMemberId(),getMember(null).getMID());
            nodeGrp.writeInt("CountSess",countsess+1,0);
            setDirty (true);
            commit ();
        } 
        return sData;
    }
    public SchemeSess createSessInGrp(int sessionType,String grpName,String level) {
    
        SchemeSess sData=createSession(sessionType);
        PNode nodeGrp=getGroupNode(level,getGroups());
        // Root or null grpName leaves the new session ungrouped. A missing group at level is
        // created under level's parent path with grpName as its name. Example: level "A\\B" gives
        // idx 1, so the group is created under "A".
        if(grpName!=null && !grpName.equals("\\")) {
            if (nodeGrp==null)
            {
                //create GRP
                int idx = level.lastIndexOf('\\');
                if(idx == -1)
                    level = "\\";
                else
                    level=level.substring(0, idx); 
                
                nodeGrp=createGroup(level,grpName);
            }
            
            int countsess=nodeGrp.readInt("CountSess",0);
            nodeGrp.writeInt("ID_"+Integer.toString(countsess),sData.getSessId(),0);
            nodeGrp.writeString("LO_"+Integer.toString(countsess),sData.getMemberId(),getMember(null).getMID());
            nodeGrp.writeInt("CountSess",countsess+1,0);
            setDirty (true);
            commit ();
        } 
        return sData;
    }
    /**
     * The root deletes the session outright. Otherwise the group's list is compacted: all
     * ID_n/LO_n pairs are removed, the kept ones are rewritten with consecutive indices, and the
     * scheme is deleted. Example: removing entry 1 of three moves entry 2 to index 1 and sets
     * CountSess to 2.
     */
    public void delSessFromGrp(SchemeSess sData, String grpName) {
        
        if(grpName==null)
            return;
        
        if(grpName.equals("\\"))
        {
            delSession(sData);
            return;
        }
        
        PNode nodeGrp=getGroupNode(grpName,getGroups());
        if(nodeGrp==null)
            return;
        // read the sessions to write
        int sessID=0, countsess=0;
        String owner;
        // The clone keeps the old entries readable while the originals are deleted and rewritten.
        PNode copyGroup = (PNode)nodeGrp.clone();
            
        countsess = nodeGrp.readInt("CountSess",0);
        for(int n=0;n<countsess;n++) {
            nodeGrp.delAttr("ID_"+Integer.toString(n));
            nodeGrp.delAttr("LO_"+Integer.toString(n));
        }
        int nCount = 0;
        for(int n=0;n<countsess;n++) { 
            sessID=copyGroup.readInt( "ID_"+Integer.toString(n),0);
            owner=copyGroup.readString( "LO_"+Integer.toString(n),getMember(null).getMID());
            if(sData.getSessId()!=sessID || !sData.getMemberId().equalsIgnoreCase(owner))
            {
                nodeGrp.writeInt("ID_"+Integer.toString(nCount),sessID,0);
                nodeGrp.writeString("LO_"+Integer.toString(nCount),owner,getMember(null).getMID());
                nCount=nCount+1;
            }
        }
        nodeGrp.writeInt("CountSess",nCount,0);
        // delSession marks the bundle dirty and commits, which also covers the group edits above.
        delSession(sData);
    }
    
    /**
     * level is the parent path. A missing parent is first created recursively under its own
     * parent, named by its last path segment. The new child's node name comes from the parent's
     * "next" counter, which is then incremented. Example: creating "C" under a missing "A\\B"
     * first calls createGroup("A", "B").
     */
    public PNode createGroup(String level,String grpName) {
        
        String curlevel=level;
        int idx = level.lastIndexOf('\\');
        if(idx != -1)
            curlevel=level.substring(idx+1, level.length()); 
        
        
        
        //add the grp name in the session file
        
        PNode group = getGroupNode(level, getGroups());
        if (group==null)
        {
            //create GRP
           
            group=createGroup(idx == -1 ? "\\" : level.substring(0, idx),curlevel);
            
        }
        PNode newGrp=new PNode();
        newGrp.setName(Integer.toString(group.readInt("next",0)));
        
        newGrp.writeInt("next",0,0);
        newGrp.writeString("GrpName", grpName, "");
        group.addNode(newGrp);
        group.writeInt("next",group.readInt("next",0)+1,0);
        setDirty (true);
        commit ();
        return newGrp;
    }
    public boolean canCreateInGrp() {
     
        // Groups can be created only when the member for a null id has bInherit unset.
        return !(getMember (null).bInherit);
    }
    /**
     * Searches direct children only and returns the first whose GrpName matches; a child without
     * GrpName reads as "".
     */
    private static PNode getGrpNode(String grpName, PNode node) {
        
        Enumeration e = node.enumNodes ();
        while (e.hasMoreElements ()) {
            String nStr = (String)e.nextElement ();
            PNode data = node.getNode (nStr);
            if(data.readString("GrpName","").equals(grpName)) {
                return data;
            }
        }
        return null;
    }
    /**
     * "\\" or a null node returns node itself. Otherwise each backslash-separated token descends
     * one level through getGrpNode, returning null at the first missing step. StringTokenizer
     * skips empty tokens, so "\\A\\B" and "A\\B" resolve the same way.
     */
    public PNode getGroupNode(String grpName, PNode node) {

            if(grpName.equals("\\") || node==null)
                return node;

            PNode tmp = node;
            StringTokenizer st = new StringTokenizer(grpName,"\\");
            while (st.hasMoreTokens()) {
                String name = st.nextToken();
                tmp = getGrpNode(name,tmp);
                if(tmp==null) 
                   return null;
            }

            return tmp;
            
    }
}
