/*
 * Holds one FTP session's settings and also serves as the class for its per-file transfer
 * templates, reading and writing both through a PNode tree. load pulls session flags, scheme tags,
 * server and login data, the password, templates and transfer options from the node, and save
 * writes them back under the same keys, with defaults that mirror each other. Templates are
 * SchSessFTP instances that use only the template fields near the end; parseTemplates builds them
 * from a "Templates" child node and encodeTemplates rebuilds that node. matchTemplate scans the
 * list in order and records the first template whose wildcard fits a file name in g_TmpltActive.
 * Scheme tags live in a two-slot array indexed by the low byte of the type, while type -32765 has
 * its own field.
 */
package hob.lau;

import hob.hlc.HlSet;
import hob.tools.CHM;
import hob.tools.Member;
import hob.tools.PNode;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Scheme Data for an FTP session.
 */
public final class SchSessFTP extends Scheme implements SchemeSess, Cloneable
{
  /**
   * Public SchSess
   */
  public boolean m_bAutoconn;     // Auto-connect
  public boolean m_bAutorun;      // Auto-run
  public boolean m_bNewWindow;    // Open in new window
  public boolean m_bReplicable;   // Is session replicable
  public boolean m_bHidden;       // Is session hidden
  public String imageName;

  /**
   * Set and read only through setRepEdit and isRepEdit; load and save never touch it.
   */
  public boolean repEdit;         // Is scheme edit in replica ?

  /**
   * Null means no auto-start macro: setSchemeTag stores null when the scheme ID is 0, and save
   * then deletes the "AutoStartMacro" attribute.
   */
  SchemeTag m_schAutoStartMacro;

  /**
   * Two slots indexed by typ & 0xff, so every type passed to the tag methods other than -32765
   * must have a low byte of 0 or 1.
   */
  SchemeTag m_aActiveSchemes[];

  /**
   * Public SchSessFTP
   */
  public boolean m_bEnableLogging;
  public int iHostSys;

  public String srvName;
  public int    iFTPport;
  public String loginAs;
  public String password;
  public String library;
  public int    iConnRetries;
  public boolean bPrompt;
  public boolean bFTPSSLsecure;
  public boolean bFTPSSHsecure;

  /**
   * Read from the "NextID" attribute of the Templates node (default 10) and written back unchanged
   * by save; nothing in this class increments it.
   */
  public int    g_iNextID;
  /**
   * Created lazily by getTemplates, so code that reads the template list should call getTemplates
   * instead of using this field directly.
   */
  public Vector g_vecTmplts;

  /**
   * Set by matchTemplate to the template that matched, or null when none did; load also clears it
   * because the old template objects are discarded.
   */
  public SchSessFTP g_TmpltActive;

  public int     iPktSize;
  public int     iTimeOut;
  public int     iDelayBetFiles;
  public boolean bConfirm;
  public boolean bStopOnErr;
  public boolean bShowErrMsg;
  public boolean bAutoReplace;
  public boolean bUsePasvMode;
  public int     iLineEnd;

  /**
   * Constructor
   */
  public SchSessFTP()
  {
    super();
  }

  //-----------------------------------------------------------------------
  public SchSessFTP(int schemeID, PNode node, Member member) 
  {
    super(-16384,schemeID,node,member);
  }

  //-----------------------------------------------------------------------
  protected PNode getDefaultNode()
  {
    // Takes the base defaults and adds the host system value and the built-in templates for the
    // current iHostSys.
    PNode node = super.getDefaultNode();

    // Add any necessary additonal default data to the node.
    return getNode(iHostSys,node);
  }

  //-----------------------------------------------------------------------
  public static PNode getNode(int iHostSys, PNode node)
  {
    // A null node gets a fresh PNode, so callers can build default data from nothing.
    if ( node == null )
      node = new PNode();

    node.writeInt("HostSystem",iHostSys,0);

    PNode tmpltNode = addDefaultTemplates(iHostSys);

    // The templates node becomes a child named "Templates", which is the name parseTemplates later
    // looks up.
    node.addNode(tmpltNode);

    return node;
  }

  //-----------------------------------------------------------------------
  public static PNode addDefaultTemplates(int iHostSys)
  {
    String tmplts;

    // Built-in template definitions in PNode text form, parsed by the PNode constructor below; the
    // Name, SendOpt, RecvOpt and WCs children are the keys parseTemplate reads.
    tmplts = "Templates|"
           + "Order=1,0,<1|"
           + "Name=Text|"
           + "SendOpt=ASCII|"
           + "RecvOpt=ASCII<WCs<"
           + "0|L=*.txt|R=*.txt><"
           + "1|L=*.text|R=*.txt>>>"
           + "<0|"
           + "Name=Binary<"
           + "WCs<0|L=*|R=*>>>";

    return new PNode(tmplts.getBytes());
  }

  //-----------------------------------------------------------------------
  public void load(PNode node)
  {
    // Base-class data loads first; everything below reads session-specific keys, each with the
    // default that save also passes.
    super.load(node);

    // Slots for the active scheme tags, indexed by the low byte of the type.
    m_aActiveSchemes = new SchemeTag[2];

    /**
     * Public SchSess
     */
    m_bAutoconn    = node.readBool("Autoconn",true);
    m_bAutorun     = node.readBool("AutoRun",false);
    m_bNewWindow   = node.readBool("NewWindow",true);
    m_bReplicable  = node.readBool("Replicable",false);
    m_bHidden  = node.readBool("HiddenSess",false);

    imageName  = node.readString("ImgLaunch","");

    // A stored ID of 0 leaves m_schAutoStartMacro null; the member defaults to this scheme's own
    // member ID.
    setSchemeTag( -32765
           , node.readInt("AutoStartMacro",0)
           , node.readString("LO_AutoStartMacro",member.getMID()));

    // m_aActiveSchemes must already be allocated at this point, because setSchemeTag writes into
    // it for each type in this list.
    int[] iArrSchemeTypes = BundleFTP.getSchemeTypes(-1);

    for (int i=0; i<iArrSchemeTypes.length; i++)
    {
      int typ = iArrSchemeTypes[i];
      
      // Check the non-Locally-Overridden version first.

      String Key = BundleFTP.getSchemeLabel(typ,false);
      
      int schemeID = node.readInt(Key,0);
      
      // A nonzero ID under the plain label wins; only when it is 0 does the loop read the label
      // variant passed true, whose 0 still yields a tag with ID 0.
      if ( schemeID != 0 )
      {
        setSchemeTag( typ
                    , schemeID
                    , node.readString("LO_"+Key,member.getMID()));
      }
      else
      {
        Key = BundleFTP.getSchemeLabel(typ,true);
        setSchemeTag( typ
                    , node.readInt(Key,0)
                    , node.readString("LO_"+Key,member.getMID()));
      }
    }

    /**
     * Public SchSessFTP
     */
    m_bEnableLogging  = node.readBool("EnableLogging",true);
    iHostSys          = node.readInt("HostSystem",0);
    srvName           = node.readString("FTP_Server","localhost");
    iFTPport          = node.readInt("FTP_Port",21);
    loginAs           = node.readString("FTP_UserID","anonymous");

    //-------------------
    // Password
    // If the encrypted password isn't available,
    // Then read in the unencrypted password.
    //-------------------

    String s = node.readString("FTP_PwEnc","");

    // An empty encoded password counts as missing, which is also what save writes when encoding
    // fails.
    if ( s.equals("") )
    {
      password        = node.readString("FTP_Password","");
    }
    else
    {
      // One-element array used as an out parameter; element 0 is used only when the call returns
      // true.
      char[][] ppchPwd = new char[1][];
      ppchPwd[0] = null;

      // Decodes with the same "FileTransfer" key that save passes to AUrps1, so the two calls must
      // keep matching keys.
      if ( HlSet.AUrps2( s.toCharArray()
                       , "FileTransfer".toCharArray()
                       , ppchPwd ) )
      {
        password = new String(ppchPwd[0]);
      }
    }

    library           = node.readString("FTP_Library","");
    iConnRetries      = node.readInt("FTP_ConnectRetries",5);
    bPrompt           = node.readBool("FTP_Prompt",false);
    bFTPSSLsecure     = node.readBool("FTP_SSLsecure",false);
    bFTPSSHsecure     = node.readBool("FTP_SSHsecure",false);

    //-------------------
    // Templates
    //-------------------

    try 
    {
    //  Free the current active templates
    freeTemplateData(getTemplates());
    //  Parse new templates
    g_iNextID = parseTemplates(node,getTemplates());
      // freeTemplateData runs before parsing so that a reload replaces the template list rather
      // than appending to it; any exception from parsing is printed and the transfer options below
      // still load.
      g_TmpltActive = null;
    }
    catch(Exception e){e.printStackTrace();}

    iPktSize          = node.readInt("Pktsize",2500);
    iTimeOut          = node.readInt("TimeOut",25);
    iDelayBetFiles    = node.readInt("TimeDelay",0);
    bConfirm          = node.readBool("ConfirmTransfer",false);
    bStopOnErr        = node.readBool("StopOnError",false);
    bShowErrMsg       = node.readBool("ShowErrMsg",true);
    bAutoReplace      = node.readBool("AutoReplace",true);
    bUsePasvMode      = node.readBool("UsePasvMode",true);
    iLineEnd          = node.readInt("LineEndMode",0);
  }

  //-------------------------------------------------------------------
  public void save(PNode node)
  {
    // The save order mirrors load, and each write passes the same default value that load uses for
    // that key.
    super.save(node);

    /**
     * Public
     */
    node.writeBool("Autoconn",m_bAutoconn,true);
    node.writeBool("AutoRun",m_bAutorun,false);
    node.writeBool("NewWindow",m_bNewWindow,true);
    node.writeBool("Replicable",m_bReplicable,false);
    node.writeBool("HiddenSess",m_bHidden,false);

    node.writeString("ImgLaunch",imageName,"");

    // Removing the attribute when there is no macro makes a later load find ID 0 and leave the
    // field null again.
    if ( m_schAutoStartMacro != null )
    {
      node.writeInt( "AutoStartMacro", m_schAutoStartMacro.schemeID, 0);
      node.writeString("LO_AutoStartMacro",m_schAutoStartMacro.member,member.getMID());
    }
    else
    {
      node.delAttr("AutoStartMacro");
    }

    int[] iArrSchemeTypes = BundleFTP.getSchemeTypes(-1);
    
    for (int i=0; i<iArrSchemeTypes.length; i++)
    {
      int typ = iArrSchemeTypes[i];

      // Save out the non-Locally-Overridden version first.

      String Key = BundleFTP.getSchemeLabel(typ,false);
      
      // Each type in the list must already have a tag in m_aActiveSchemes, as load or
      // setDefaultScheme provide, since getSchemeTag's result is dereferenced here.
      node.writeInt(Key,getSchemeTag(typ).schemeID,0);
      if (getSchemeTag(typ).schemeID!=0)
      {
        node.writeString("LO_"+Key,getSchemeTag(typ).member,member.getMID());
      }
      else
      {
        node.delAttr(Key);
      }
    }

    /**
     * Public SchSessFTP
     */

    node.writeBool("EnableLogging",m_bEnableLogging,true);
    node.writeInt("HostSystem",iHostSys,0);
    node.writeString("FTP_Server",srvName,"localhost");
    node.writeInt("FTP_Port",iFTPport,21);
    node.writeString("FTP_UserID",loginAs,"anonymous");

    //-------------------
    // Password
    //-------------------

    char[][] ppchPwd = new char[1][];

    // Only the encoded form is written; a node that held the plain "FTP_Password" key is thus
    // converted to "FTP_PwEnc" on its next save.
    if ( HlSet.AUrps1( password.toCharArray()
                     , "FileTransfer".toCharArray()
                     , ppchPwd ) )
    {
      node.writeString("FTP_PwEnc",new String(ppchPwd[0]),"");
    }
    else
    {
      // An empty value makes the next load fall back to the plain "FTP_Password" key.
      node.writeString("FTP_PwEnc","","");
    }

    node.writeString("FTP_Library",library,"");
    node.writeInt("FTP_ConnectRetries",iConnRetries,5);
    node.writeBool("FTP_Prompt",bPrompt,false);
    node.writeBool("FTP_SSLsecure",bFTPSSLsecure,false);
    node.writeBool("FTP_SSHsecure",bFTPSSHsecure,false);

    //-------------------
    // Templates
    //-------------------

    try {encodeTemplates(node,getTemplates(),g_iNextID);}catch(Exception e){e.printStackTrace();}

    // Template encoding errors are caught above, so these transfer options are written even when
    // templates fail.
    node.writeInt("Pktsize",iPktSize,2500);
    node.writeInt("TimeOut",iTimeOut,25);
    node.writeInt("TimeDelay",iDelayBetFiles,0);
    node.writeBool("ConfirmTransfer",bConfirm,false);
    node.writeBool("StopOnError",bStopOnErr,false);
    node.writeBool("ShowErrMsg",bShowErrMsg,true);
    node.writeBool("AutoReplace",bAutoReplace,true);
    node.writeBool("UsePasvMode",bUsePasvMode,true);
    node.writeInt("LineEndMode",iLineEnd,0);
  }

  // Implementation of SchemeSess
  public final String getBaseKey() {return "O";}

  public int      getSessId()   {return getID();}
  public String   getMemberId() {return member.getMID();}
  /**
   * The fixed type 3 takes part in both hashCode and equals together with the ID and member.
   */
  public int      getSessType() {return 3;}
  public String   getSessName() {return this.getName();}
  public boolean  isAutoRun()   {return m_bAutorun;}
  public boolean  isNewWindow() {return m_bNewWindow;}
  public boolean  isSessRep()   {return m_bReplicable;}

  public String   getImageName() {return imageName;}

  public void     setRepEdit(boolean b){repEdit=b;}
  public boolean  isRepEdit() {return repEdit;}
  public boolean  isSessHidden() {return m_bHidden;}

  //-------------------------------------------------------------------
  public int getProtocol(BundleSession bsess)
  {
    // Ignores the bundle and always reports protocol 0.
    return 0;
  }

  //-------------------------------------------------------------------
  public int hashCode()
  {
    // Uppercasing with Locale.ROOT keeps hashes equal for member IDs that equals treats as equal
    // ignoring case; for example, type 3 and ID 5 give 39 + 85 + 23 times the uppercased ID's
    // hash.
    return 13 * getSessType() + 17 * getSessId() + 23 * getMemberId().toUpperCase(java.util.Locale.ROOT).hashCode();
  }
  //-------------------------------------------------------------------
  public boolean equals(Object obj)
  {
    if ( obj instanceof SchSessFTP )
    {
        SchSessFTP SchemeData = (SchSessFTP)obj;
        // Compares the same three values that hashCode combines, so equal objects hash alike.
        return (  (getSessType() == SchemeData.getSessType())
               && (getSessId() == SchemeData.getSessId())
               && (getMemberId().equalsIgnoreCase(SchemeData.getMemberId()))
               );
    }

    return false;
  }

  //-------------------------------------------------------------------
  // Support for scheme default settings
  //-------------------------------------------------------------------

  public void setSchemeTag( int typ, int schemeID, String member)
  {
    // Each call stores a new tag, so tags are never shared between slots.
    SchemeTag sd = new SchemeTag();

    sd.typ      = typ;
    sd.schemeID = schemeID;
    sd.member   = member;

    if (  typ==-32765 )
    {
      // A zero ID clears the macro rather than storing a tag with ID 0.
      m_schAutoStartMacro = (schemeID==0)?null:sd;
    }
    else
    {
      // Non-macro types keep their tag even when the ID is 0; save relies on every slot being
      // filled.
      m_aActiveSchemes[typ&0xff] = sd;
    }
  }

  //-----------------------------------------------------------------------
  public void setDefaultScheme(int typ)
  {
    if (  typ==-32765 )
    {
      m_schAutoStartMacro = null;
    }
    else
    {
      // Resets the slot to a fresh tag with ID 0, whose member field stays at its default value.
      m_aActiveSchemes[typ&0xff] = new SchemeTag();
      m_aActiveSchemes[typ&0xff].schemeID = 0;
    }
  }

  //-------------------------------------------------------------------
  public SchemeTag getSchemeTag( int typ )
  {
    SchemeTag sd;

    // Returns null for an unset macro, or for an array slot never filled by load or
    // setDefaultScheme.
    if (  typ==-32765 )
    {
      sd = m_schAutoStartMacro;
    }
    else
    {
      sd = m_aActiveSchemes[typ&0xff];
    }
    return sd;
  }

  //-------------------------------------------------------------------
  public Scheme getScheme
  ( BundleFTP   bundle
  , int         typ
  )
  {
    SchemeTag st = getSchemeTag(typ);

    // No tag means no scheme lookup at all.
    if ( st == null )
    {
      return null;
    }
    else
    {
      // The macro type is replaced with 1 before the lookup, so the bundle sees type 1 for the
      // auto-start macro.
      if (typ==-32765)typ=1;
      return bundle.getScheme( typ, st.schemeID, st.member, null);
    }
  }

  //-------------------------------------------------------------------
  // Templates
  //-------------------------------------------------------------------

  protected final int parseTemplates( PNode node, Vector vecTmpls)
    throws Exception
  {
    // Reads the "Templates" child that getNode or encodeTemplates creates.
    PNode tmpltsNode = node.getNode("Templates");
    int iNextID = tmpltsNode.readInt("NextID",10);
    String orderTmpls = tmpltsNode.readString("Order","");
    // The Order attribute lists template child names separated by spaces or commas, which fixes
    // the order of templates in the list and therefore which one matchTemplate tries first.
    String[] order = hob.tools.CHM.tokenize(orderTmpls," ,");

    for (int i=0; i<order.length; i++)
      parseTemplate(order[i],tmpltsNode,vecTmpls);

    return iNextID;
  }

  protected final void parseTemplate
  ( String tmpltOrder, PNode tmpltsNode, Vector vecTmpls )
    throws Exception
  {
    // An Order entry with no matching child node is skipped without error.
    PNode templateNode = tmpltsNode.getNode(tmpltOrder);

    if ( templateNode != null )
    {
      // A missing send or receive option defaults to BINARY, the same default encodeTemplate
      // passes.
      String sendOpts = templateNode.readString("SendOpt","BINARY");
      String recvOpts = templateNode.readString("RecvOpt","BINARY");
      SchSessFTP tmplt = new SchSessFTP();
      // The child name doubles as the template ID; a non-numeric name throws
      // NumberFormatException, which propagates out of parseTemplates.
      tmplt.iID = Integer.parseInt(tmpltOrder);
      tmplt.name = templateNode.readString("Name","");
      tmplt.sendOpts = sendOpts;
      tmplt.recvOpts = recvOpts;

      // Each direction's ASCII flag is cleared first and then set from the option text, so an
      // empty option leaves that direction binary.
      decodeOptions(sendOpts, tmplt, true, true);
      decodeOptions(recvOpts, tmplt, false, true);

      PNode wcsNode = templateNode.getNode("WCs");
      if ( wcsNode != null )
      {
        // Appends the local/remote wildcard pairs to this template's own vecWCmaps.
        tmplt = parseWildCards(wcsNode,tmplt);
      }
      vecTmpls.addElement(tmplt);
    }
  }

  protected final SchSessFTP parseWildCards
  ( PNode wcsNode, SchSessFTP tmplt )
    throws Exception
  {
    Vector vecWCNodeNames = new Vector();

    for ( Enumeration enu = wcsNode.enumNodes()
        ; enu.hasMoreElements()
        ; )
    {
      // Collects child names first so they can be sorted before use.
      vecWCNodeNames.addElement((String)enu.nextElement());
    }

    String[] wcKeyNums = new String[vecWCNodeNames.size()];
    vecWCNodeNames.copyInto(wcKeyNums);
    // Sorting the names with CHM.sort makes the pair order follow the sorted names, not the node
    // enumeration order.
    CHM.sort(wcKeyNums,null);

    for ( int i=0; i<wcKeyNums.length; i++ )
    {
      PNode wcNode = wcsNode.getNode(wcKeyNums[i]);
      if ( wcNode != null )
      {
        String local = wcNode.readString("L","");
        String remote = wcNode.readString("R","");
        String[] tmpWCmap = new String[2];
        tmpWCmap[0] = local;
        tmpWCmap[1] = remote;
        // Each entry is a two-element array: the local pattern at index 0 and the remote pattern
        // at index 1, which isMatched picks by direction.
        tmplt.vecWCmaps.addElement(tmpWCmap);
      }
    }
    return tmplt;
  }

  protected final void encodeTemplates
  ( PNode node, Vector vecTmplts, int iNextID)
    throws Exception
  {
    // With an empty list no Templates node is added at all, so neither Order nor NextID is
    // written.
    String orderTmpls = "";

    if ( vecTmplts.size() > 0 )
    {
      PNode tmpltsNode = new PNode();
      tmpltsNode.setName("Templates");

      for ( int i=0; i<vecTmplts.size(); i++ )
      {
        SchSessFTP tmplt = (SchSessFTP)vecTmplts.elementAt(i);
        // Only templates that encode successfully enter the Order list; a null element is left
        // out.
        if ( encodeTemplate(tmplt,tmpltsNode) )
        {
          Object[] args = new Object[1];
          args[0] = new Integer(tmplt.iID);
          // IDs accumulate with a trailing comma; templates 0 and 1 give "0,1,".
          orderTmpls += CHM.msgFormat("{0},",args);
        }
      }
      tmpltsNode.writeString("Order",orderTmpls,"");
      // NextID is written with the same default of 10 that parseTemplates reads.
      tmpltsNode.writeInt("NextID",iNextID,10);

      node.addNode(tmpltsNode);
    }
  }

  protected final boolean encodeTemplate
  ( SchSessFTP tmplt, PNode tmpltsNode ) 
    throws Exception
  {
    if ( (tmplt!=null) && (tmpltsNode!=null) )
    {
      Object[] args = new Object[1];
      args[0] = new Integer(tmplt.iID);
      String name = CHM.msgFormat("{0}",args);
      PNode tmpltNode = new PNode();
      tmpltNode.setName(name);
      tmpltNode.writeString("Name",tmplt.name,"");
      tmpltNode.writeString("SendOpt",tmplt.sendOpts,"BINARY");
      tmpltNode.writeString("RecvOpt",tmplt.recvOpts,"BINARY");
      // A template with no wildcard pairs gets no WCs child.
      int wcsNum = tmplt.vecWCmaps.size();

      if ( wcsNum > 0 )
      {
        PNode wcsNode = new PNode();
        wcsNode.setName("WCs");

        for (int i=0; i<wcsNum; i++)
        {
          String[] wcMap = (String[])tmplt.vecWCmaps.elementAt(i);
          // Pairs are named by list position, so a save renumbers them 0, 1, 2 and so on, whatever
          // names they were loaded from.
          encodeWildcard(wcMap,wcsNode,i);
        }
        tmpltNode.addNode(wcsNode);
      }
      tmpltsNode.addNode(tmpltNode);
      return true;
    }

    return false;
  }

  protected final void encodeWildcard
  ( String[] wcMap, PNode wcsNode, int iPos )
  {
      Object[] args = new Object[1];
      args[0] = new Integer(iPos);
      // The position becomes the node name, matching the names parseWildCards sorts on reload.
      String name = CHM.msgFormat("{0}",args);
      PNode wcNode = new PNode();

      wcNode.setName(name);
      wcNode.writeString("L",wcMap[0],"");
      wcNode.writeString("R",wcMap[1],"");
      wcsNode.addNode(wcNode);
  }


  //-----------------------------------------------------------------------
  public final int decodeOptions
  ( String opts
  , SchSessFTP tmplt
  , boolean bSend
  , boolean bClear
  )
    throws Exception
  {
    // bClear resets only the flag for the chosen direction; the other direction is left alone.
    if ( bClear )
    {
      if ( bSend )
      {
        tmplt.s_bASCII = false;
      }
      else
      {
        tmplt.r_bASCII = false;
      }
    }

    // Null or empty options skip decoding and return 0 after any clearing.
    if ( (opts!=null) && (opts.length()>0) )
    {
      // The result is decodeOptions_FTP's code: 0 for Ascii or Binary, 3 for any other text.
      return tmplt.decodeOptions_FTP(opts,bSend);
    }

    return 0;
  }

  //-----------------------------------------------------------------------
  protected final void freeTemplateData(Vector vecTmplts)
    throws Exception
  {
    // Each template's wildcard list is emptied before the list itself is cleared.
    for ( int i=0; i<vecTmplts.size(); i++ )
    {
      SchSessFTP tmplt = (SchSessFTP)vecTmplts.elementAt(i);
      tmplt.vecWCmaps.removeAllElements();
    }
    vecTmplts.removeAllElements();
  }

  //-----------------------------------------------------------------------
  public final Vector cloneTemplateData() 
    throws Exception
  {
    // Returns copies so callers can edit templates without changing this session's list.
    Vector orgTemplates = getTemplates();
    Vector copyTemplates = new Vector();

    for ( int i=0; i<orgTemplates.size(); i++ )
    {
      SchSessFTP orgTmplt = (SchSessFTP)orgTemplates.elementAt(i);
      // clone gives each copy its own wildcard arrays.
      SchSessFTP copyTmplt = (SchSessFTP)orgTmplt.clone();
      copyTemplates.addElement(copyTmplt);
    }
    return copyTemplates;
  }

    //-----------------------------------------------------------------------
    public final Object matchTemplate(boolean bSend, String name)
    throws Exception
    {
        // Templates are tried in list order, and the first match wins.
        for (int i = 0; i < getTemplates().size(); i++)
        {
            SchSessFTP tmplt = (SchSessFTP) getTemplates().elementAt(i);
            if (tmplt != null)
            {
                if (tmplt.isMatched(bSend, name))
                {
                    // The match is also kept in g_TmpltActive for later use.
                    g_TmpltActive = tmplt;
                    return tmplt;
                }
            }
        }
        g_TmpltActive = null;

        return null;
    }

  //-----------------------------------------------------------------------
  public final Vector getTemplates()
  {
    // Creates the list on first use so callers never see null.
    if ( g_vecTmplts == null )
    {
      g_vecTmplts = new Vector();
    }
    return g_vecTmplts;
  }

    /**
     * SchSessFTPTmplt
     * Encapsulates one FTP transfer scheme template
     */
    public int iID = 0;
    /**
     * Template name plus the raw send and receive option texts, which encodeTemplate writes back
     * as loaded.
     */
    public String name = "";
    public String sendOpts = "";
    public String recvOpts = "";
    public Vector vecWCmaps = new Vector();

    /**
     * ASCII flags for the send and receive directions, set by decodeOptions_FTP and read by
     * encodeOptions_FTP.
     */
    public boolean s_bASCII;
    public boolean r_bASCII;

    /**
     * Sets both directions back to BINARY by running the same decode path that parsing uses.
     */
    public void resetTemplate()
    {
        sendOpts = "BINARY";
        recvOpts = "BINARY";
        try
        {
            decodeOptions(sendOpts, this, true, true);
            decodeOptions(recvOpts, this, false, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //-----------------------------------------------------------------------
    public Object clone()
    {
        SchSessFTP copy = null;

        try
        {
            // super.clone copies every field shallowly; only vecWCmaps is replaced below with a
            // deep copy.
            copy = (SchSessFTP) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        copy.vecWCmaps = new Vector();

        for (int i = 0; i < vecWCmaps.size(); i++)
        {
            String[] wcMapThis = (String[]) vecWCmaps.elementAt(i);
            String[] wcMapCopy = new String[2];
            System.arraycopy(wcMapThis, 0, wcMapCopy, 0, 2);
            copy.vecWCmaps.addElement(wcMapCopy);
        }

        return copy;
    }

    //-------------------------------------------------------------------
    public final boolean isMatched(boolean bSend, String name)
    {
        for (int i = 0; i < vecWCmaps.size(); i++)
        {
            String[] wcMap = (String[]) vecWCmaps.elementAt(i);
            // Sending matches the local pattern, and receiving matches the remote one.
            String wc = (bSend) ? wcMap[0] : wcMap[1];

            wc = wc.trim();
            // Only suffix matching after the first character is supported; for "*.txt" the suffix
            // is ".txt", and for "*" it is empty, which matches any name.
            wc = wc.substring(1); // strip off leading asterisk

            // A name shorter than the suffix cannot end with it.
            if (name.length() >= wc.length())
            {
                int srcOffset = name.length() - wc.length();
                // Compares the tail of the name ignoring case; "Report.TXT" (length 10) against
                // ".txt" (length 4) starts at offset 6 and matches.
                if (name.regionMatches(true, srcOffset, wc, 0, wc.length()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    //-------------------------------------------------------------------
    public final int decodeOptions_FTP(String option, boolean bSend)
    {
        // Case-insensitive: "Ascii" and "Binary" set the direction's flag and return 0, and any
        // other text returns 3 with the flags unchanged.
        if (option.equalsIgnoreCase("Ascii"))
        {
            if (bSend)
            {
                s_bASCII = true;
            } else
            {
                r_bASCII = true;
            }
        } else if (option.equalsIgnoreCase("Binary"))
        {
            if (bSend)
            {
                s_bASCII = false;
            } else
            {
                r_bASCII = false;
            }
        } else
        {
            // unknown transfer attribute
            return 3;
        }

        return 0;
    }

    //-------------------------------------------------------------------
    public final String encodeOptions_FTP(boolean bSend)
    {
        if (bSend)
        {
            // Produces the same words decodeOptions_FTP accepts, so encoding and decoding
            // round-trip.
            return ((s_bASCII) ? "Ascii" : "Binary");
        } else
        {
            return ((r_bASCII) ? "Ascii" : "Binary");
        }
    }
}
