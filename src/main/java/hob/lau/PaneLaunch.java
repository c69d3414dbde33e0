package hob.lau;

import hob.comm.Hobjni;
import hob.dhom.DhomSrv;
import hob.dhom.DhomThrd;
import hob.dhom.Idhom;
import hob.hlc.HlSet;
import hob.hlc.HlSetsvc;
import hob.hlc.createuser.ChangePwd;
import hob.jwt.SchConn;
import hob.jwt.SchDisp;
import hob.jwt.ShrdMemThrd;
import hob.te.PaneSess;
import hob.te.Soul;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.HOBException;
import hob.tools.HobContext;
import hob.tools.ImgButton;
import hob.tools.MList;
import hob.tools.Member;
import hob.tools.MessageDialog;
import hob.tools.PNode;
import hob.tools.Spacer;
import hob.tools.Timer;
import hob.tools.TimerHandler;
import hob.tools.WrapLabel;
import hob.tools.logging.Log;
import hob.tools.macroimport.MacroImportApplet;
import hob.tools.macroimport.MacroImportFrame;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Panel that lists the configured sessions and groups and starts, closes and edits them.
 */

public class PaneLaunch extends Panel
                        implements Idhom,
                                   StatusListener,
                                   TimerHandler,
                                   ActionListener,
                                   ComponentListener,
                                   ItemListener,
                                   Runnable
{
    private ResourceBundle      resLaunch;
    private ResourceBundle      resComm;
    public int                  launchMode;
    private PNode               nodeConnect;
    private boolean             bLoadedFromDhom;
    public HlSet              hlSet;

    public String               smMID;      // id of the member the launcher is opened for
    public char                 smType;     // used with smMID

    // controls
    private Hashtable<SchemeSess, RSession> htSessDataToSession; // maps SchemeSess objects to RSession
    protected int[]             sessTypes;  // an array of constants that indicate the
                                            // closely related bundles.
    protected boolean           trueWindowsShm = false;
    protected int               productMask;
    
    // Autostart global object
    private RSession            firstAuto = null; // session autostart first
    public  boolean		        bFirstAuto = false; // flag to start first auto
    public  boolean				bAuto = false; // autostart at statup
    private SchemeSess			sessFirst = null; // the first autostarted session config
    
    // bundles are used for abstracting the session types.
    // each bundle is responsible for a closely related group of
    // features.
    // each bundle knows (how) to create/store and run sessions
    // of their respective types.
    private String          bundleClass[] = new String[3];
    private BundleSession   bundles[];

    // set member
    private Member          setMember;
    private MemberTE        memberTE;
    private MemberJWT       memberJWT;
    private MemberFTP       memberFTP;

    // program controls
    private String          curGrp = "\\";
    private int             viewMode = 0;
    int                     sortCol = 0;
    boolean                 sortAsc = true;
    boolean                 bVistaMsg = true;

    // menu controls (popup will be set differently)
    private MenuItem        itmNew;
    private MenuItem        itmDelete;
    private MenuItem        itmEditAllJTerm;
    private MenuItem        itmEditAllJWT;
    private MenuItem        itmEditAllFTPB;
    private MenuItem        itmCreateShort;
    private MenuItem        itmCreateHtml;
    private MenuItem        itmHelp;
    private MenuItem        itmExit;
    private MenuItem        itmRun;
    private MenuItem        itmClose;
    private MenuItem        itmShow;
    private MenuItem        itmHide;
    private MenuItem        itmActivate;
    private MenuItem        itmEdit;
    private MenuItem        itmSelectAll;
    private MenuItem        itmCloseAll;
    private MenuItem        itmAbout;
    private MenuItem        itmChangePassword;
    private MenuItem        itmChangePassword2;

    private MenuItem        itmNew2;
    private MenuItem        itmDelete2;
    private MenuItem        itmEditAllJTerm2;
    private MenuItem        itmEditAllJWT2;
    private MenuItem        itmEditAllFTPB2;
    private MenuItem        itmEditAllJTerm3;
    private MenuItem        itmEditAllJWT3;
    private MenuItem        itmEditAllFTPB3;
    private MenuItem        itmCreateShort2;
    private MenuItem        itmCreateHtml2;
    private MenuItem        itmRun2;
    private MenuItem        itmClose2;
    private MenuItem        itmShow2;
    private MenuItem        itmHide2;
    private MenuItem        itmActivate2;
    private MenuItem        itmEdit2;
    private MenuItem        itmSelectAll2;
    private MenuItem        itmCloseAll2;
    private MenuItem        itmpopAbout;
    private MenuItem        itmpopHelp;
    private MenuItem        itmpopExit;
    private MenuItem        itmpopClone;

    private MenuItem        itmImportMacro;
    private MenuItem        itmImportMacro2;

    private MenuItem        itmDetailView;
    private MenuItem        itmLargeView;
    private MenuItem        itmSmallView;
    private MenuItem        itmListView;

    private ImgButton       iconBtnView;

    private MenuBar         menuBar;
    private PopupMenu       popupMenu;
    private PopupMenu       popupView;
    private PopupMenu       popupEditAll;

    // component controls
    private Label           labelGrp;
    private TextField       txtGrp;

    private ImgButton       btnLevel;
    private ImgButton       btnNewFolder;
    public MList          mlSess;
    private Frame           lFrame = null;
    private Spacer spacer;                  // Shown if the group controls are hidden
    private Panel           pnlGrp; // holds the group controls

    // DHOM related stuff
    protected DhomSrv       dhom = null;
    public RSession         activeSession = null;
    protected Timer         exitTimer = null;
    protected int           iSessOpened = 0;

    // maps session names to the protocol reported to the session meter
    public Hashtable<String, Integer> backupConns = null;
    public boolean   win_used = false;

    // shared memory threads for true windows
    // This vector will have thread objects
    private Vector<ShrdMemThrd> shrdMemThrd = new Vector<ShrdMemThrd>();
    private ShrdMemThrd shrdJTermAvail = null;
	
	private boolean bTWApps = false; // flag that indicates at least
	                                 // one true windows application exists

	public boolean   bReadOnly = false;
	
	private boolean  bFirstPaint = true; // true until the first paint
	
	private boolean  bSessRunning = false; // set by loadSess() when the session
                                            // was already running
    /**
     * creates a pane launcher with the given high level connection
     * @param set HlSet, the server connection used by the bundles
     * @param nodeConnect PNode, - containing the connection settings
     * @param iLaunchMode, depending on this value, we behave differently
     *        when used as an applet, application etc.
     */
    public PaneLaunch(HlSet set, PNode nodeConnect, int iLaunchMode) throws Exception
    {
        this.hlSet = set;
        this.nodeConnect = nodeConnect;
        this.launchMode = iLaunchMode;
        this.smMID = nodeConnect.readString("id", "");
        this.smType = 'u';

        init();
    }

    /**
     * This method creates layout.
     */
    private void init() throws Exception
    {
        try
        {
            resLaunch = Svc.getResourceBundle((byte) 2);
            resComm = Svc.getResourceBundle((byte) 0);
        }
        catch (MissingResourceException e)
        {
            Log.ds_log.m_log(null, 800, "Resource Bundle not available", null, e);
            return;
        }

        productMask = ((Integer) HobContext.getFeature("cabbase")).intValue();
        int iComponents = ((Integer) HobContext.getFeature("components")).intValue();


        Log.ds_log.m_info("CABBASE(Productmask)=0x"+Integer.toHexString(productMask)+" , Components=0x"+Integer.toHexString(iComponents));

        if (CHM.isCompAvail(512) && !
                CHM.isCompAvail(4))
        {
            HobContext.setFeature("components", new Integer(iComponents|4));
        }

        Vector vect = new Vector();

        {
            // JTE, if supports JTE
            if (
                    (
                            CHM.isCompAvail(1) ||
                            CHM.isCompAvail(2) ||
                            CHM.isCompAvail(4)
                            ||
                            CHM.isCompAvail(64)
                            ||
                            CHM.isCompAvail(128)
                            ||
                            CHM.isCompAvail(1024)
                    )
                            &&
                            (
                                    (productMask & 1) != 0
                            )
                    )
            {
                bundleClass[0] = "hob.lau.BundleTE";
                vect.addElement(new Integer(0));
                if (CHM.isCompAvail(1) || CHM.isCompAvail(2))
                {
                    vect.addElement(new Integer(1));
                }
            }
        }

        if (CHM.isCompAvail(32))
        {
            // JWT
            if ((productMask & 2) != 0)
            {
                bundleClass[1] = "hob.lau.BundleJWT";
                vect.addElement(new Integer(2));
            }
        }

        if (CHM.isCompAvail(65536))
        {
            if ((productMask & 4) != 0 && CHM.in_jvm_version >= 16908288)
            {
                bundleClass[2] = "hob.lau.BundleFTP";
                vect.addElement(new Integer(3));
            }
        }

        sessTypes = new int[vect.size()];
        for (int i=0; i<sessTypes.length; ++i)
        {
            sessTypes[i] = ((Integer)vect.elementAt(i)).intValue();
        }

        bundles = new BundleSession[bundleClass.length];
        for (int i=0; i<bundles.length; ++i)
        {
            try
            {
                if (bundleClass[i] != null)
                {
                    Class clBundle = Class.forName(bundleClass[i]);
                    Constructor constr = clBundle.getConstructor(
                            new Class[]{PNode.class, HlSet.class, String.class, char.class});
                    bundles[i] = (BundleSession) constr.newInstance(
                            new Object[]{nodeConnect, hlSet, smMID, new Character(smType)});
                    Log.ds_log.m_log(null, 300, "Bundle[" + i + ", " + bundleClass[i] + "] = '" + bundles[i].getLUName() + "'", 1075, null);
                }
                else
                {
                    bundles[i] = null;
                }
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
            if (i == 0 && bundles[i] != null)
            {
                HobContext.setFeature("bundleTE", bundles[i]);
                memberTE = (MemberTE) bundles[i].getMember(null);
            }
            else if (i == 1 && bundles[i] != null)
            {
                HobContext.setFeature("bundleJWT", bundles[i]);
                memberJWT = (MemberJWT) bundles[i].getMember(null);
            }
            else if (i == 2 && bundles[i] != null)
            {
                HobContext.setFeature("bundleFTP", bundles[i]);
                memberFTP = (MemberFTP) bundles[i].getMember(null);
            }
            if (bundles[i] != null && setMember == null)
            {
                setMember = bundles[i].getMember(null);
            }
        }

        Applet applet = (Applet) HobContext.getFeature("applet");
        if (applet != null)
        {
            bReadOnly = !nodeConnect.readBool("writeenable", true);
        }

        //check for true window enable
        checkTW();
        //create shortcuts if required
        autoCreateShort();

        // the hlSet is disconnected, no further access is required.
        hlSet.disconnect();
        backupConns = new Hashtable();

        setLayout(new GridBagLayout());
        setBackground(SystemColor.control);

        createComponents();
        createMenuBar();

        replicateSess();

        // check, if there is already another launcher running

        try
        {
            int nPort = 0;
            if (nodeConnect.readBool("run_once", false))
            {
                Hobjni hobjni = new Hobjni(CHM.m_OurHome);
                nPort = hobjni.getProductDHOMPort("H_DHOM_JTERM", 0);
                if (nPort != 0)
                {
                    throw new Exception(
                            CHM.getResourceString(resLaunch, "\u1004"));
                }
            }
        }
        catch (UnsatisfiedLinkError e)
        {
            Log.ds_log.m_log(null, 800, "Run once feature not supported on this platform", null, e);
        }

        // dhom-server will be started and we are ready to interchange information with other applications
        // no dhom server needed when only JWT and FTP sessions must be launched
        for (int i=0; i<sessTypes.length; i++)
        {
            if ((sessTypes[i] != 2) && (sessTypes[i] != 3))
            {
                dhom = new DhomSrv(this, CHM.m_OurHome);
                int port = dhom.startEx("H_DHOM_JTERM", 0x100f);
                Log.ds_log.m_info("DHOM-server (" + CHM.m_OurHome + ") started with port " + port);
                break;
            }
        }
    }

    /**
     * This method creates and positions various component in the launcher.
     */
    private void createComponents()
    {
        btnLevel = new ImgButton();
        btnNewFolder = new ImgButton();

        iconBtnView = new ImgButton();

        labelGrp = new Label(CHM.getResourceString(resLaunch, "\u0015"));
        txtGrp = new TextField();
        txtGrp.setEnabled(false);

        mlSess = new MList();
        htSessDataToSession = new Hashtable();


        mlSess.addItemListener(this);
        mlSess.addActionListener(this);
        mlSess.addComponentListener(this);

        iconBtnView.addActionListener(this);
        btnLevel.addActionListener(this);
        btnNewFolder.addActionListener(this);

        try
        {
            mlSess.setCellHeight(32);

            String tempString [] = new String [4];
            tempString [0] = CHM.getResourceString(resLaunch, ">");
            tempString [1] = CHM.getResourceString(resLaunch, "/");
            tempString [2] = CHM.getResourceString(resLaunch, "0");
            tempString [3] = CHM.getResourceString(resLaunch, ".");

            mlSess.setNumberOfCols(tempString.length);
            mlSess.setHeadings(tempString);
            mlSess.setMultipleMode(true);
        }
        catch (PropertyVetoException e)
        {}

        GridBagConstraints gbc = new GridBagConstraints();

        pnlGrp = new Panel();
        pnlGrp.setLayout(new GridBagLayout());

        // Session Group
        gbc.gridwidth = 1;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(5, 5, 0, 5);
        gbc.weightx = 0;
        gbc.weighty = 0;
        pnlGrp.add(labelGrp, gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(5, 0, 0, 20);
        gbc.weightx = 1;
        pnlGrp.add(txtGrp, gbc);

        // Go one level up
        gbc.insets = new Insets(5, 0, 0, 5);
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0;

        String imgpath = (String) HobContext.getFeature("image.dir") + "prevfold.png";
        btnLevel.setImage(CHM.getResourceImg(this.getClass(), imgpath));
        pnlGrp.add(btnLevel, gbc);

        // Create new folder
        imgpath = (String) HobContext.getFeature("image.dir") + "newdir.png";
        java.awt.Image img = CHM.getResourceImg(this.getClass(), imgpath);
        img = img.getScaledInstance(16, 16, Image.SCALE_SMOOTH);
        btnNewFolder.setImage(img);
        if (!bReadOnly)
        {
            pnlGrp.add(btnNewFolder, gbc);
        }
        // View button
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        imgpath = (String) HobContext.getFeature("image.dir") + "DISPLAYSEL.png";
        iconBtnView.setImage(CHM.getResourceImg(this.getClass(), imgpath));
        pnlGrp.add(iconBtnView, gbc);

        if (!nodeConnect.readBool("sm_viewbtn_visible", true))
        {
            iconBtnView.setVisible(false);
            btnNewFolder.setVisible(false);
            pnlGrp.add(new Spacer(30, 5), gbc);
        }

        // GridBagConstraints for the main DS
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 6;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1;
        gbc.weighty = 0;

        add(pnlGrp, gbc);

        gbc.gridy = 1;
        gbc.insets = new Insets(5, 5, 0, 5);

        gbc.gridy = 2;
        gbc.gridwidth = 6;
        gbc.gridheight = 8;
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weighty = 1;
        add(mlSess, gbc);

        gbc.gridx = 6;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(5, 10, 5, 5);
        gbc.weighty = 0;
        gbc.gridy = 4;

        gbc.gridx = 0;
        gbc.gridy = 10;
        gbc.insets = new Insets(5, 5, 5, 5);

        gbc.gridx = 1;

        gbc.gridx = 2;

        gbc.gridx = 3;

        gbc.gridx = 4;

        gbc.gridx = 5;

        iconBtnView.setName(CHM.getResourceString(resLaunch, "\u0731"), 0);
        btnLevel.setName(CHM.getResourceString(resComm, "\u0109"), 0);
        btnNewFolder.setName(CHM.getResourceString(resComm, "\u0105"), 0);
        hideComp();
    }

    public void hideComp()
    {
        Applet applet = (Applet) HobContext.getFeature("applet");
        String hidebtn_Param = null;
        if (applet != null)
            hidebtn_Param = applet.getParameter("hidebtn");

        if ((hidebtn_Param != null && hidebtn_Param.equalsIgnoreCase("Y")) || (CHM.bo_hidebtn && CHM.bo_rdvpn))
        {
            iconBtnView.setVisible(false);
            btnLevel.setVisible(false);
            btnNewFolder.setVisible(false);
            labelGrp.setVisible(false);
            txtGrp.setVisible(false);
        }
    }

    /**
     * Calculates the column widths. The status and location columns get a
     * fixed width, the first two columns share the rest.
     */
    public void setColumnSizes()
    {
        // get the list size
        Dimension size = mlSess.getSize();

        int iSizeCol3 = 100;
        int iSizeCol4 = iSizeCol3;
        int iSizeCol1 = (size.width - iSizeCol3 - iSizeCol4) / 2;
        int iSizeCol2 = iSizeCol1 - 4;

        int sizes[] = new int[]{iSizeCol1, iSizeCol2, iSizeCol3, iSizeCol4};

        try
        {
            mlSess.setColumnSizes(sizes);
        }
        catch (PropertyVetoException e)
        {}
    }

    /**
     * This method creates menu.
     */
    private void createMenuBar()
    {
        menuBar = new MenuBar();

        Menu sessionMenu = new Menu(CHM.getResourceString(resLaunch, "\u0730"));
        Menu editAllMenu = new Menu(CHM.getResourceString(resLaunch, "\u073e"));
        Menu editAllMenu2 = new Menu(CHM.getResourceString(resLaunch, "\u073e"));
        Menu statusMenu = new Menu(CHM.getResourceString(resLaunch, "\u0733"));
        Menu statusMenu2 = new Menu(CHM.getResourceString(resLaunch, "\u0733"));
        Menu helpMenu = new Menu(CHM.getResourceString(resLaunch, "\u0734"));
        popupMenu = new PopupMenu();
        popupView = new PopupMenu();
        popupEditAll = new PopupMenu();

        itmRun = createMenuItem("\u0735", "Run");
        itmClose = createMenuItem("\u0736", "Close");
        itmNew = createMenuItem("\u0737", "New");
        itmEdit = createMenuItem("\u0738", "Edit");
        itmDelete = createMenuItem("\u0739", "Delete");
        itmCreateShort = createMenuItem("\u0748", "Create_Shortcuts");
        itmCreateHtml = createMenuItem("\u074c", "Create_Html");
        itmSelectAll = createMenuItem("\u073a", "Select_All");
        itmEditAllJTerm = createMenuItem("\u0749", "SetupJTerm");
        itmEditAllJWT = createMenuItem("\u074a", "SetupJWT");
        itmEditAllFTPB = createMenuItem("\u074b", "SetupFTPB");
        itmCloseAll = createMenuItem("\u073b", "Close_All");
        itmExit = createMenuItem("\u073c", "Exit");

        itmImportMacro = createMenuItem("\u074d", "Import IBM macros");
        itmImportMacro2 = createMenuItem("\u074d", "Import IBM macros");

        itmChangePassword = createMenuItem("\u074e", "Change Password");
        itmChangePassword2 = createMenuItem("\u074e", "Change Password");

        itmShow = createMenuItem("\u0741", "Show");
        itmHide = createMenuItem("\u0742", "Hide");
        itmActivate = createMenuItem("\u0743", "Activate");
        itmHelp = createMenuItem("\u0734", "Help");
        itmAbout = createMenuItem("\u0740", "About");

        itmRun2 = createMenuItem("\u0735", "Run");
        itmClose2 = createMenuItem("\u0736", "Close");
        itmNew2 = createMenuItem("\u0737", "New");
        itmEdit2 = createMenuItem("\u0738", "Edit");
        itmDelete2 = createMenuItem("\u0739", "Delete");
        itmCreateShort2 = createMenuItem("\u0748", "Create_Shortcuts");
        itmCreateHtml2 = createMenuItem("\u074c", "Create_Html");
        itmSelectAll2 = createMenuItem("\u073a", "Select_All");
        itmEditAllJTerm2 = createMenuItem("\u0749", "SetupJTerm");
        itmEditAllJWT2 = createMenuItem("\u074a", "SetupJWT");
        itmEditAllFTPB2 = createMenuItem("\u074b", "SetupFTPB");

        itmEditAllJTerm3 = createMenuItem("\u0749", "SetupJTerm");
        itmEditAllJWT3 = createMenuItem("\u074a", "SetupJWT");
        itmEditAllFTPB3 = createMenuItem("\u074b", "SetupFTPB");

        itmCloseAll2 = createMenuItem("\u073b", "Close_All");
        itmpopAbout = createMenuItem("\u0740", "About");
        itmpopHelp = createMenuItem("\u0734", "Help");
        itmpopExit = createMenuItem("\u073c", "Exit");
        itmpopClone = createMenuItem("\u0013", "Clone");

        itmShow2 = createMenuItem("\u0741", "Show");
        itmHide2 = createMenuItem("\u0742", "Hide");
        itmActivate2 = createMenuItem("\u0743", "Activate");

        if (CHM.isCompAvail(1) ||
                CHM.isCompAvail(2) ||
                CHM.isCompAvail(4)
                ||
                CHM.isCompAvail(64)
                ||
                CHM.isCompAvail(128)
                ||
                CHM.isCompAvail(1024))
        {
            editAllMenu.add(itmEditAllJTerm);
            editAllMenu2.add(itmEditAllJTerm2);
            popupEditAll.add(itmEditAllJTerm3);
        }

        if (CHM.isCompAvail(32))
        {
            editAllMenu.add(itmEditAllJWT);
            editAllMenu2.add(itmEditAllJWT2);
            popupEditAll.add(itmEditAllJWT3);
        }

        if (CHM.isCompAvail(65536))
        {
            editAllMenu.add(itmEditAllFTPB);
            editAllMenu2.add(itmEditAllFTPB2);
            popupEditAll.add(itmEditAllFTPB3);

        }

        statusMenu.add(itmShow);
        statusMenu.add(itmHide);
        statusMenu.add(itmActivate);

        statusMenu2.add(itmShow2);
        statusMenu2.add(itmHide2);
        statusMenu2.add(itmActivate2);

        sessionMenu.add(itmRun);
        sessionMenu.add(itmClose);
        sessionMenu.addSeparator();

        if (!bReadOnly)
        {
            sessionMenu.add(itmNew);
            sessionMenu.add(itmEdit);
            sessionMenu.add(itmDelete);
            sessionMenu.addSeparator();
        }
        sessionMenu.add(itmSelectAll);

        if (!bReadOnly)
        {
            sessionMenu.add(editAllMenu);
        }
        sessionMenu.add(itmCloseAll);
        sessionMenu.addSeparator();
        sessionMenu.add(statusMenu);
        sessionMenu.addSeparator();

        boolean bSep = false;
        if ((HobContext.getFeature("applet") == null) && (! CHM.bJWS ))
        {
            bSep = true;
            sessionMenu.add(itmCreateHtml);
        }

        if (CHM.isCompAvail(1) ||
                CHM.isCompAvail(2) ||
                CHM.isCompAvail(4)
                ||
                CHM.isCompAvail(64)
                ||
                CHM.isCompAvail(128)
                ||
                CHM.isCompAvail(1024))
        {
            if (bSep)
                sessionMenu.addSeparator();

            sessionMenu.add(itmImportMacro);
        }

        sessionMenu.add(itmChangePassword);

        bSep = true;
        if (CHM.isCompAvail(32) && (trueWindowsShm) && (! CHM.bJWS ))
        {
            bSep = true;
            sessionMenu.add(itmCreateShort);
        }

        if (bSep)
            sessionMenu.addSeparator();

        sessionMenu.add(itmExit);

        helpMenu.add(itmHelp);
        helpMenu.add(itmAbout);

        bSep = false;

        popupMenu.add(itmRun2);
        popupMenu.add(itmClose2);
        popupMenu.addSeparator();

        if (!bReadOnly)
        {
            popupMenu.add(itmNew2);
            popupMenu.add(itmEdit2);
            popupMenu.add(itmDelete2);
            popupMenu.add(itmpopClone);
        }
        popupMenu.add(itmSelectAll2);

        if (!bReadOnly)
        {
            popupMenu.add(editAllMenu2);
        }
        popupMenu.add(itmCloseAll2);
        popupMenu.addSeparator();
        popupMenu.add(statusMenu2);
        popupMenu.addSeparator();

        if ((HobContext.getFeature("applet") == null) && (! CHM.bJWS ))
        {
            bSep = true;
            popupMenu.add(itmCreateHtml2);
        }

        if (bSep)
            popupMenu.addSeparator();

        popupMenu.add(itmImportMacro2);
        popupMenu.add(itmChangePassword2);

        {
            bSep = true;
            if (CHM.isCompAvail(32) && (trueWindowsShm))
            {
                bSep = true;
                popupMenu.add(itmCreateShort2);
            }
        }

        if (bSep)
            popupMenu.addSeparator();

        popupMenu.add(itmpopHelp);
        popupMenu.add(itmpopAbout);
        popupMenu.addSeparator();
        popupMenu.add(itmpopExit);


        itmLargeView = createCheckboxMenuItem("\u0745", false);
        itmSmallView = createCheckboxMenuItem("\u0746", false);
        itmListView = createCheckboxMenuItem("\u0747", false);
        itmDetailView = createCheckboxMenuItem("\u0744", true);

        popupView.add(itmLargeView);
        popupView.add(itmSmallView);
        popupView.add(itmListView);
        popupView.add(itmDetailView);


        menuBar.add(sessionMenu);
        menuBar.add(helpMenu);

        mlSess.add(popupMenu);
        add(popupView);
    }

    /**
     *	This method creates a menu item with the given name and the
     *  registers an action listener.
     */
    private MenuItem createMenuItem(String resKey, String as)
    {
        MenuItem item = new MenuItem(CHM.getResourceString(resLaunch, resKey));
        item.setActionCommand(as);
        item.addActionListener(this);

        return item;
    }

    /**
     *	This method creates a menu item for the view menu with the given name;
     *  the checked status is shown by setFontMenuItem().
     */
    private MenuItem createCheckboxMenuItem(String resKey, boolean state)
    {
        MenuItem item = new MenuItem(CHM.getResourceString(resLaunch, resKey));
        item.addActionListener(this);

        return item;
    }

    /**
     * This method, return boolean
     * It will launch the session whose name is given else returns false
     */
    public boolean launchSession(String sessName)
    {
        SchemeSess[] sData = getAllSessions();
        if (sData == null)
        {
            return false;
        }
        for (int i = 0; i < sData.length; ++i)
        {
            if (sData[i] == null)
            {
                continue;
            }
            if (sData[i].getSessName().equals(sessName))
            {
                load(sData[i]);
                return true;
            }
        }
        return false;
    }

    /**
     * This method, runs all the autorun sessions.
     */
    public boolean autoRunSessions()
    {
        Applet applet = (Applet) HobContext.getFeature("applet");
        if (applet != null)
        {
            String autoStart = applet.getParameter("autostart");
            if (autoStart != null && autoStart.equalsIgnoreCase("N"))
            {
                return true;
            }
        }
        SchemeSess[] sData = getAllSessions();
        if (sData == null)
        {
            Log.ds_log.m_info("No sessions are available in the launcher");
            return false;
        }
        int once = 1 ;
        Log.ds_log.m_info("Sessions available in the launcher: " + sData.length);
        for (int i = 0; i < sData.length; ++i)
        {
            if (sData[i] == null)
            {
                continue;
            }
            
            if (sData[i].isSessRep())
            {
                continue;
            }
            
            // not marked for autostart
            if (!sData[i].isAutoRun())
            {
                continue;
            }
            
            // Start AutoRun
            bFirstAuto = true;
            if (once == 1)
            {
                bAuto = true;
                sessFirst = sData[i];
            }
            RSession session = load(sData[i]);
            bAuto = false;

            // Show first autostarted session
            if (once == 1)
            {
                firstAuto = session;
            }

            once++;
            if (launchMode == 2)
            {
                firstAutoSess();
            }
            // pause between the session starts
            try
            {
                Thread.sleep(500); 
            }
            catch (InterruptedException e)
            {
                // don't care
            }
        }
        return true;
    }

    /**
     *	Refreshes the session list and keeps the selected rows.
     */
    private void onRefresh()
    {
        int[] selRows = mlSess.getSelectedRows();
        //check for true window enable
        checkTW();
        //set up the shared memory threads
        createShrdThrd();
        //populate the list
        populateList();
        // deselect all rows and then select rows that were earlier selected
        mlSess.deselectAll();
        for (int z = 0; z < selRows.length; z++)
        {
            mlSess.setSelectedRow(selRows[z]);
        }
    }

    /**
     * gets a collection of Groups at the current level by requesting from
     * the sub classes of BundleSession.
     *
     * @return a Vector containing the Groups name and the member.
     */
    private Vector loadGroups()
    {
        return loadGroups(txtGrp.getText());
    }

    /**
     * gets a collection of Groups by requesting from the sub classes
     * of BundleSession.
     *
     * @return a Vector containing the Groups name and the member.
     */
    private Vector loadGroups(String path)
    {
        Vector grpData = new Vector();
        for (int i = 0; i < bundles.length; ++i)
        {
            // ignore any null bundles
            if (bundles[i] == null)
            {
                continue;
            }
            bundles[i].getGroupsAtLevel(grpData, path);
        }
        return grpData;
    }

    /**
     * gets a collection of Sessions by requesting from the sub classes
     * of BundleSession.
     *
     * @return a Vector containing the SchemeSess objects of the current group.
     */
    private Vector loadSessions()
    {
        Vector sData = new Vector();
        for (int i = 0; i < bundles.length; ++i)
        {
            // ignore any null bundles
            if (bundles[i] == null)
            {
                continue;
            }
            bundles[i].getSessionsGroup(sData, txtGrp.getText());
            if (smMID == null)
            {
                smMID = bundles[i].getMember(null).getMID();
            }
        }
        return sData;
    }

    /**
     * properly populates the list after checking some conditions
     */
    protected void populateList()
    {
        Vector sData = loadSessions();
        Vector sGroup = loadGroups();

        BundleJWT bundleJWT = (BundleJWT) HobContext.getFeature("bundleJWT");

        // check, if there are sessions to replicate and mark

        for (int j = 0; j < sData.size(); j++)
        {
            SchemeSess sess = (SchemeSess) sData.elementAt(j);
            int iBundle;
            if (sess instanceof SchSess)
            {
                iBundle = 0;
            }
            else if (sess instanceof SchSessJWT)
            {
                iBundle = 1;
            }
            else
            {
                iBundle = 2;
            }
            if (bundles[iBundle].isSessReplica(sess.getSessId(), sess.getMemberId()))
            {
                sess.setRepEdit(true);
            }
        }


        mlSess.clear();

        int j = -1;
        String imgpath = (String) HobContext.getFeature("image.dir") + "BIG_SESSGROUP.png";
        Image imgGrp = CHM.getResourceImg(this.getClass(), imgpath);

        Vector grpinRoot = loadGroups("\\");


        txtGrp.setVisible((grpinRoot.size() != 0) || nodeConnect.readBool("sm_viewbtn_visible", true));
        labelGrp.setVisible((grpinRoot.size() != 0) || nodeConnect.readBool("sm_viewbtn_visible", true));
        btnLevel.setVisible((grpinRoot.size() != 0) || nodeConnect.readBool("sm_viewbtn_visible", true));

        if (txtGrp.isVisible())
        {
            if (spacer != null)
            {
                pnlGrp.remove(spacer);
            }
        }
        else
        {
            // the panel is shrunk
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridwidth = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(5, 0, 0, 20);
            gbc.weightx = 1;
            spacer = new Spacer(100, 5);
            pnlGrp.add(spacer, gbc, 0);
        }
        validate();

        for (int i = 0; i < sGroup.size(); i += 2)
        {
            j++;
            mlSess.addCell(j, 0, (String) sGroup.elementAt(i), imgGrp, null);
            mlSess.addCell(j, 1, resComm.getString("\u0130"));
            Member owner = (Member) sGroup.elementAt(i + 1);

            if (owner.getMID().equalsIgnoreCase(smMID))
            {
                mlSess.addCell(j, 3, CHM.getResourceString(resLaunch, "="));
            }
            else
            {
                mlSess.addCell(j, 3, owner.getName()); // owner name
            }
        }

        // set when at least one true windows application is listed
        bTWApps = false;

        for (int i = 0; i < sData.size(); i++)
        {
            SchemeSess currSess = (SchemeSess) sData.elementAt(i);

            if (currSess != null &&
                    currSess.getSessName() != null &&
                    !currSess.getSessName().equals("") &&
                    !(currSess.isSessRep() && !(currSess.getMemberId().equalsIgnoreCase(setMember.getMID()))) &&
                    (
                            currSess.getSessType() == 1
                                    ||
                                    currSess.getSessType() == 0
                                    ||
                                    currSess.getSessType() == 2
                                    ||
                                    currSess.getSessType() == 3
                    )
                    )
            {
                j++;

                java.awt.Image img = null;
                String defaultImg = Svc.getSessionImageName(currSess.getSessType(), false, false);
                if (currSess.getImageName() != null && !currSess.getImageName().equals(""))
                {
                    img = Svc.getImg(currSess.getImageName(), defaultImg, true, this.getClass(), false);
                }
                else
                {
                    String path = (String) HobContext.getFeature("image.dir");
                    img = CHM.getResourceImg(this.getClass(), path + defaultImg);
                }
                if (img != null)
                {
                    MediaTracker mTrack = new MediaTracker(mlSess);
                    mTrack.addImage(img, 0);
                    try
                    {
                        mTrack.waitForAll();
                    }
                    catch (InterruptedException ie)
                    {
                        img = null;
                    }
                }
                boolean bTrueWin = false;

                // if this is a JWT session
                if (currSess.getSessType() == 2)
                {

                    SchConn schConn = (SchConn) ((SchSessJWT) currSess).getSch(bundleJWT, 1);
                    bTrueWin = (schConn.stType == 1);
                }

                if (!bTrueWin)
                {
                    mlSess.addCell(j, 0, currSess.getSessName(), img, currSess);
                    mlSess.addCell(j, 1, getSessTypAsStr(currSess.getSessType()));

                    // get the owner name
                    if (currSess.getMemberId().equalsIgnoreCase(smMID))
                    {
                        mlSess.addCell(j, 3, CHM.getResourceString(resLaunch, "="));
                    }
                    else
                    {
                        mlSess.addCell(j, 3, getBundle(currSess.getSessType()).getMember(currSess.getMemberId()).getName());
                    }
                }
                else
                {
                    j--;
                }

                if (currSess.getSessType() == 2)
                {
                    // Session detail

                    SchConn schConn = (SchConn) ((SchSessJWT) currSess).getSch(bundleJWT, 1);
                    // add available truewin apps
                    if (schConn.stType == 1)
                    {
                        //set a flag indicating that shortcuts can be created
                        bTWApps = true;
                        // check for the allowed truewin apps
                        Vector appsVec = bundleJWT.getTWApps(memberJWT.bInheritTW, false);

                        Vector apps = schConn.appList;
                        if (apps != null)
                        {
                            for (int x = 0; x < apps.size(); x++)
                            {
                                TrueWinDat trueWin = (TrueWinDat) apps.elementAt(x);
                                // do not show apps which are not in the allowed apps
                                if (appsVec != null && !appsVec.contains(trueWin.strPubExe))
                                    continue;

                                j++;
                                java.awt.Image pubImg = CHM.getPubAppImg(trueWin.icn, trueWin.icnMsk);
                                if (pubImg == null)
                                {
                                    pubImg = img;
                                }
                                mlSess.addCell(j, 0, trueWin.strPubExe, pubImg, currSess);
                                mlSess.addCell(j, 1, "True Windows: " + currSess.getSessName(), null, trueWin);
                                // owner name of the app
                                if (currSess.getMemberId().equalsIgnoreCase(smMID))
                                    mlSess.addCell(j, 3, CHM.getResourceString(resLaunch, "="));
                                else
                                {
                                    mlSess.addCell(j, 3, getBundle(currSess.getSessType()).getMember(
                                            currSess.getMemberId()).getName());
                                }
                            }
                        }
                    }
                }

                RSession sess = getRunningSession(currSess);
                if (sess != null)
                {
                    updateStatus(currSess, sess.getStatus(), sess.getProtocol(), bTrueWin);
                }
                else
                {
                    updateStatus(currSess, 6, resLaunch.getString("<"), bTrueWin);
                }
            }
        }

        mlSess.sort(mlSess.sortCol, mlSess.sortAsc);
        mlSess.repaint();
    }

    /**
     *	Opens the setup of all terminal sessions.
     */
    private void onSetupJTerm()
    {
        BundleSession bundle = getBundle(0);
        onSetup(bundle);
    }

    /**
     *Opens the setup of all JWT sessions.
     */
    private void onSetupJWT()
    {
        BundleSession bundle = getBundle(2);
        onSetup(bundle);
        autoCreateShort();
    }

    /**
     *Opens the setup of all FTPB sessions.
     */
    private void onSetupFTPB()
    {
        if (CHM.in_jvm_version < 16908288)
        {
            MessageDialog.messageBox(PaneLaunch.this,
                    resComm.getString("\u0107"),
                    CHM.getResourceString(resLaunch, "W"),
                    65537);
            return;
        }

        BundleSession bundle = getBundle(3);
        onSetup(bundle);
    }

    /**
     *Invokes the Setup utility class for session types.
     */
    private void onSetup(BundleSession bundle)
    {
        resetBtnStatus();
        if (bundle != null)
        {
            bundle.editAllSessions(AHM.getNearestFrame(this));
            bundle.commit();
        }
        onRefresh();
        enableBtns();
        mlSess.requestFocus();
    }

    /**
     *Shows the help file we offer.
     */
    private void onHelp()
    {
        CHM.showDoc(resLaunch, "JLaunch.html");
    }

    /**
     * Saves the user settings, closes the shared memory threads and shuts
     * the launcher down in a separate thread.
     */
    public void onExit()
    {
        saveUserSet();
        if (shrdMemThrd != null)
        {
            for (Enumeration<ShrdMemThrd> enu = new Vector<ShrdMemThrd>(shrdMemThrd).elements(); enu.hasMoreElements(); )
            {
                //get element
                ShrdMemThrd elem = enu.nextElement();
                try
                {
                    elem.close();
                    shrdMemThrd.removeElement(elem);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }//end of for(Enumer)
        }// end of if(shrdMemThrd != null)
        if (shrdJTermAvail!=null)
        {
            try
            {
                shrdJTermAvail.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        Thread shutDown = new Thread(this, "PaneLaunch-1");
        shutDown.start();
    }

    /**
     *  Runs the selected sessions and applications. If a single group
     *  is selected, it changes into that group.
     */
    private void onRun()
    {
        SchemeSess sData[] = getSelectedSessions();

        // if sData is null, check if the selected row is a group
        // if it is, change the current group path

        if (sData.length == 1 && sData[0] == null && mlSess.getCellRef(mlSess.getSelectedRow(), 1) == null)
        {
            int iSel = mlSess.getSelectedRow();
            curGrp = mlSess.getCellText(iSel, 0);
            updateCurGrp(null);
            populateList();
            return;
        }

        if (sData == null || sData.length == 0)
        {
            return;
        }

        int i = 0;
        int[] row = mlSess.getSelectedRows();

        for (; i < sData.length; i++)
        {
            if (sData[i] == null && mlSess.getCellRef(row[i], 1) == null)
            {
                continue;
            }
            if (mlSess.getCellRef(row[i], 1) != null)
            {
                load(sData[i], (TrueWinDat) mlSess.getCellRef(row[i], 1));
            }
            else
            {
                if (sData[i] instanceof SchSess)
                {
                    if (sData[i].getSessType() != 1)
                    {
                        BundleTE bundleTE = (BundleTE)HobContext.getFeature("bundleTE");
                        hob.te.SchConn schConn = (hob.te.SchConn)((SchSess)sData[i]).getScheme(bundleTE, 229121);
                        if (schConn.connType==-2 && schConn.subConnection.getHOBCOMData().hobcomSupport && (CHM.in_jvm_version < 17104896))
                        {
                            ResourceBundle resTe = Svc.getResourceBundle((byte) 1);
                            MessageDialog.messageBox(this, CHM.getResourceString(resTe, "\u053d"), 131073);
                            return;
                        }
                    }
                }

                // load current row session
                load(sData[i]);

                // check for errors
                if (htSessDataToSession.get(sData[i]) == null)
                {
                    return;
                }

                Component win = htSessDataToSession.get(sData[i]).getWin();
                if (win != null)
                    win.setVisible(!sData[i].isSessHidden());
            }
        }
        // reselect the rows
        
        int[] selRows = mlSess.getSelectedRows();
        mlSess.deselectAll();
        for (int z = 0; z < selRows.length; z++)
        {
            mlSess.setSelectedRow(selRows[z]);
        }
        
        //make the last session visible and selected
        RSession session = htSessDataToSession.get(sData[i-1]);
        if (session != null)
        {
            Component win = session.getWin();
            if (win != null)
            {
            	if (CHM.in_jvm_version >= 16908288 && 
                		win instanceof Frame &&
                		((Frame)win).getState() == Frame.ICONIFIED
                )
                {
            	    ((Frame)win).setState( Frame.NORMAL );
                }
            	
                win.setVisible(!sData[i-1].isSessHidden());
                win.requestFocus();
            }
        }
    }

    /**
     * Closes the selected running sessions.
     */
    private void onClose()
    {
        SchemeSess sData[] = getSelectedSessions();
        if (sData == null || sData.length == 0)
        {
            return;
        }
        for (int i = 0; i < sData.length; i++)
        {
            if (sData[i] == null)
            {
                continue;
            }
            closeSession(sData[i]);
        }
    }

    /**
     * Shows or hides the windows of the selected sessions
     */
    private void onShow(boolean visible)
    {
        SchemeSess sData[] = getSelectedSessions();
        if (sData == null || sData.length == 0)
        {
            return;
        }
        for (int i = 0; i < sData.length; i++)
        {
            if (sData[i] == null)
            {
                continue;
            }
            RSession session = htSessDataToSession.get(sData[i]);
            if (session != null)
            {
                Component win = session.getWin();
                if (win != null)
                    win.setVisible(visible);
            }
        }
    }

    /**
     * Activates a session or group of the session and shows the user.
     */
    private void onActivate()
    {
        SchemeSess sData[] = getSelectedSessions();
        if (sData == null || sData.length == 0)
        {
            return;
        }

        for (int i = 0; i < sData.length; i++)
        {
            if (sData[i] == null)
            {
                continue;
            }
            RSession session = htSessDataToSession.get(sData[i]);
            if (session != null)
            {
                Component win = session.getWin();
                if (win != null)
                {
                	if (CHM.in_jvm_version >= 16908288 && 
                    		win instanceof Frame &&
                    		((Frame)win).getState() == Frame.ICONIFIED
                    )
                    {
                	    ((Frame)win).setState( Frame.NORMAL );
                    }
                	
                	win.setVisible(true);
                }
            }
        }
    }

    /**
     * This method will be triggered by the new folder button. It asks for
     * the name of the group and creates it.
     */
    public void onNewFolder()
    {
        int[] types = new int[sessTypes.length];
        for (int i = 0; i < sessTypes.length; ++i)
        {
            types[i] = -1;
        }
        DlgSelSessType dlg = new DlgSelSessType(AHM.getNearestFrame(this), types, true);
        if (dlg.sessionCreated() && dlg.getSessionType() == -1) createGroup(dlg.grpName);
    }

    /**
     * This method will be triggered by the New menu item. It creates a
     * session or a group.
     *
     */
    public void onNew()
    {
        int[] types = new int[sessTypes.length];
        for (int i = 0; i < sessTypes.length; ++i)
        {
            types[i] = -1;
            // if we haven't set up to allow creating applications
            // at group level we will create the application at the root level only.
            if (getBundle(sessTypes[i]) != null && getBundle(sessTypes[i]).canCreate(sessTypes[i])
                    )
            {
                if (getBundle(sessTypes[i]).canCreateInGrp())
                {
                    types[i] = sessTypes[i];
                }
                else if (curGrp.equals("\\"))
                { // create only at topmost
                    types[i] = sessTypes[i];
                }
            }
        }
        // check if any session can be created
        // when types[i] = -1 a new session cannot be created.
        int newCount = 0;
        for (int i = 0; i < types.length; ++i)
            if (types[i] != -1)
            {
                ++newCount;
            }
        if (newCount == 0)
        {
            return;
        }


        SchemeSess sData = null;

        // inherit = false -> if you can create a session/group
        boolean bTEInherit = (memberTE == null) ? true : memberTE.bInherit;
        boolean bJWTInherit = (memberJWT == null) ? true : memberJWT.bInherit;
        boolean bFTPInherit = (memberFTP == null) ? true : memberFTP.bInherit;

        // if only one application can be created and no groups
        // can be created, create it directly
        if (newCount == 1 && bTEInherit && bJWTInherit && bFTPInherit)
        {
            for (int i = 0; i < types.length; ++i)
            {
                if (types[i] == -1) { continue; }

                // create the session
                sData = getBundle(types[i]).createSession(types[i]);

                // deselect rows, reset buttons and display the edit dialog
                mlSess.deselectAll();
                resetBtnStatus();
                if (sData != null)
                {
                    getBundle(sData.getSessType()).editSession(sData, AHM.getNearestFrame(this));
                }

                // show the new session
                onRefresh();

                // try to select the newly created session
                // (not, if the sess. edit has been canceled)
                int rowNum = getRowNumber(sData);
                if (rowNum >= 0 && rowNum < mlSess.getNumberOfRows())
                {
                    mlSess.setSelectedRow(rowNum);
                }
            }
        }
        else
        {
            // init DlgSelSessType dialog. Creating groups is enabled only
            // if it is not inherited by any of the types

            boolean bTEEnabled = (memberTE == null) ? false : !memberTE.bInherit;
            boolean bJWTEnabled = (memberJWT == null) ? false : !memberJWT.bInherit;
            boolean bFTPEnabled = (memberFTP == null) ? false : !memberFTP.bInherit;

            Frame nearestFrame = AHM.getNearestFrame(this);
            // enabled if user can create groups
            boolean bGroups = bTEEnabled || bJWTEnabled || bFTPEnabled;

            DlgSelSessType dlg = new DlgSelSessType(nearestFrame, types, bGroups);

            // check if user can create any item
            if (!dlg.sessionCreated())
            {
                return;
            }

            if (dlg.getSessionType() == -1)
            {
                createGroup(dlg.grpName);
            }
            else
            {
                sData = getBundle(dlg.getSessionType()).createSessInGrp(dlg.getSessionType(), curGrp, txtGrp.getText());

                // deselect rows, reset buttons and display the edit dialog
                mlSess.deselectAll();
                resetBtnStatus();
                if (sData != null)
                {
                    getBundle(sData.getSessType()).editSession(sData, AHM.getNearestFrame(this));
                }

                // show the new session
                onRefresh();

                // try to select the newly created session
                // (not, if the sess. edit has been canceled)
                int rowNum = getRowNumber(sData);
                if (rowNum >= 0 && rowNum < mlSess.getNumberOfRows())
                {
                    mlSess.setSelectedRow(rowNum);
                }
            }
        }

        enableBtns();
        mlSess.validate();
    }

    private void createGroup(String name)
    {
        int i;
        int pos;
        boolean bFound = false;
        // check if the specified group name already exists
        for (pos = 0; pos < mlSess.getNumberOfRows(); pos++)
        {
            if (mlSess.getCellRef(pos, 0) == null &&
                    mlSess.getCellText(pos, 0).equals(name))
            {
                bFound = true;
                break;
            }
        }
        if (name == null || name.equals(""))
        {
            MessageDialog.messageBox(PaneLaunch.this,
                CHM.getResourceString(resLaunch, "U"),
                65537);
        }
        else
        {
            // make sure the group name isn't a duplicate
            if (!bFound)
            {
                for (i = 0; i < bundles.length; ++i)
                    if (bundles[i] != null && bundles[i].canCreateInGrp())
                    {
                        bundles[i].createGroup(txtGrp.getText(), name);
                    }

                onRefresh();
                // deselect all rows and select newly created grp (not, if grp has not been created)
                mlSess.deselectAll();
                int rowNum = getRowNumber(name);
                if (rowNum >= 0 && rowNum < mlSess.getNumberOfRows())
                {
                    mlSess.setSelectedRow(rowNum);
                }
            }
            else
                MessageDialog.messageBox(PaneLaunch.this,
                    CHM.getResourceString(resLaunch, "T"),
                    131073);
        }
    }
    /**
     * Clones the selected sessions under a new, unused name.
     *
     */
    private void onClone()
    {
        int num = 0;

        SchemeSess sData[] = getSelectedSessions();
        if (sData == null)
        {
            return;
        }
        Vector newSess = new Vector();
        // Add numbers to the newly cloned session till we find a session that
        // does not already exist

        ResourceBundle rcTools = CHM.getResourceBundle("hob.tools.res.ResTools");
        for (int i = 0; i < sData.length; i++)
        {
            if (sData[i] == null)
            {
                continue;
            }
            for (int j = 0; j < sessTypes.length; j++)
            {
                if (sessTypes[j] != sData[i].getSessType() || !(getBundle(sessTypes[j]).canCreate(sessTypes[j])))
                    continue;

                num = -1;
                boolean numfound = false;
                String newSessname = new String();
                while (!numfound)
                {
                    num++;
                    if (num == 0)
                    {
                        newSessname = CHM.msgFormat(CHM.getResourceString(
                            rcTools, "\u011b"),
                            new Object[]{"", sData[i].getSessName()});
                    }
                    else
                    {
                        newSessname = CHM.msgFormat(CHM.getResourceString(
                            rcTools, "\u011b"),
                            new Object[]{"(" + num + ")", sData[i].getSessName()});
                    }
                    // Check if session name already exits
                    numfound = true;
                    for (int pos = 0; pos < mlSess.getNumberOfRows(); ++pos)
                    {
                        if (mlSess.getCellRef(pos, 0) != null &&
                                ((SchemeSess) mlSess.getCellRef(pos, 0)).getSessName().equals(newSessname))
                        {
                            numfound = false;
                        }
                    }
                }
                newSess.addElement(getBundle(sData[i].getSessType()).repSessionInGrp(sData[i], newSessname, txtGrp.getText()));
            }
        }
        onRefresh();

        // select (possibly) cloned sessions
        mlSess.deselectAll();
        for (int i = 0; i < newSess.size(); i++)
        {
            int rowNum = getRowNumber((SchemeSess) newSess.elementAt(i));
            if (rowNum >= 0 && rowNum < mlSess.getNumberOfRows())
            {
                mlSess.setSelectedRow(rowNum);
            }
        }
        resetBtnStatus();
        mlSess.validate();

        // commit new sessions
        for (int i = 0; i < bundles.length; i++)
        {
            if (bundles[i] != null)
            {
                bundles[i].commit();
            }
        }
    }

    /**
     * Edits the selected session. If more than one session is selected,
     * the setup of the session type of the first one is opened.
     */
    private void onEdit()
    {
        Frame frame = AHM.getNearestFrame(this);
        SchemeSess sData[] = getSelectedSessions();
        if (sData == null || sData.length == 0)
        {
            return;
        }

        if (sData.length == 1 && sData[0] != null)
        {
            resetBtnStatus();
            getBundle(sData[0].getSessType()).editSession(sData[0], frame);
            onRefresh();
            mlSess.validate();
            if (sData[0].getSessType() == 2)
            {
                //create shortcuts if required
                autoCreateShort();
            }
        }
        else
        {
            // calling the respective setups
            int iType = -1;
            if (sData[0] != null)
            {
                iType = sData[0].getSessType();

                for (int i = 1; i < sData.length; i++)
                {
                    if (sData[i] != null)
                    {
                        if (iType == sData[i].getSessType())
                        {
                            continue;
                        }
                    }
                    break;
                }
            }

            if (iType == 0 || iType == 1)
            {
                onSetupJTerm();
            }
            else if (iType == 2)
            {
                onSetupJWT();
            }
            else
            {
                onSetupFTPB();
            }
        }
    }

    /**
     * This method is used to delete a collection of sessions plus the ones under it
     * it can be a group or just a session.
     * checks whether the selections made are groups or sessions and depending
     * on the selection, it delete them.
     *
     */
    private void onDelete()
    {
        SchemeSess sData[] = getSelectedSessions();
        int[] row = mlSess.getSelectedRows();
        if (sData == null || sData.length == 0)
        {
            return;
        }
        boolean delSess = true;
        boolean bGroup = false;
        // Check if it is a session or just a group
        int count = 0;
        for (int i = 0; i < sData.length; i++)
        {
            if (sData[i] == null)
            {
                bGroup = true;
                ++count;
            }
        }

        boolean bAllGrp = (count == sData.length);

        if (((Boolean)HobContext.getFeature("confDelSess", new Boolean(true))).booleanValue())
        {
            String ques1;
            String ques2;
            if (!bAllGrp)
            {
                ques1 = bGroup ? CHM.getResourceString(resComm, "K") :
                    CHM.getResourceString(resComm, "B");
                ques2 = bGroup ? CHM.getResourceString(resComm, "L")
                    : CHM.getResourceString(resComm, "C");
            }
            else
            {
                ques1 = CHM.getResourceString(resComm, "M");
                ques2 = CHM.getResourceString(resComm, "N");
            }
            int res = MessageDialog.messageBox(AHM.getNearestFrame(this),
                    CHM.getResourceString(resComm, "\u010c"),
                    ques1, 65550,
                    ques2, true);

            delSess = (res & 0xffff) == 4;
            HobContext.setFeature("confDelSess", new Boolean((res & MessageDialog.CHECKED) != 0));
        }
        if (delSess)
        {
            for (int i = 0; i < sData.length; ++i)
            {
                if (sData[i] == null)
                {
                    // delete the desired group
                    for (int j = 0; j < bundles.length; j++)
                    {
                        if (bundles[j] != null)
                        {
                        	String grpName = mlSess.getCellText(row[i], 0);
                        	String grpToDel;
                        	if (txtGrp.getText().equals("\\"))
                        	{
                        		grpToDel = "\\"+grpName;
                        	}
                        	else
                        	{
                        		grpToDel= txtGrp.getText()+"\\"+grpName;
                        	}	
                            bundles[j].delGroup(grpToDel);
                        }
                    }
                }
                else
                {
                    getBundle(sData[i].getSessType()).delSessFromGrp(sData[i], txtGrp.getText());
                }
            }
        }
        onRefresh();
        // if no selection and if there are elements in mlSess, set selection to first row
        if (mlSess.getSelectedRow() == -1 && mlSess.getNumberOfRows() > 0)
        {
            mlSess.setSelectedRow(0);
        }
    }

    /**
     * function to select all the sessions at once in the list.
     *
     */
    private void onSelectAll()
    {
        mlSess.selectAll();
    }

    /**
     * Closes all running sessions.
     */
    public void onCloseAll()
    {
        SchemeSess[] sData = getAllSessions();
        if (sData.length <= 0)
        {
            return;
        }
        for (int i = 0; i < sData.length; i++)
        {
            closeSession(sData[i]);
        }

        // if closing all sessions is under DHOM control,
        // the launcher is shut down, too
        if (launchMode == 2
                && htSessDataToSession.size() == 0 && !bLoadedFromDhom)
            onExit();
        populateList();
    }

    /**
     * for displaying the about dialog box for products
     */
    private void onAbout()
    {
        try
        {
            new DlgAbout(AHM.getNearestFrame(this), resLaunch.getString("\u0010"));
        }
        catch (Exception e)
        {
            Log.ds_log.m_log(null, 800, "Failed to load about box", null, e);
        }
    }

    /**
     * starts a macro import utility
     */
    private void onImport()
    {
        try
        {
            MacroImportApplet objApplet = new MacroImportApplet(nodeConnect, hlSet, true);
            new MacroImportFrame(objApplet);
        }
        catch (Exception e)
        {
            Log.ds_log.m_log(null, 800, "Failed to start 'Macro Import Utility'", null, e);
        }
    }

    private void onChangePassword()
    {
        try
        {
            ChangePwd.main(this, null);
        }
        catch (Exception e)
        {
            Log.ds_log.m_log(null, 800, "Failed to start 'Change User Password Utility'", null, e);
        }

    }

    /**
     * Sets whether the launcher was loaded by the DHOM server
     *
     */
    public void setLoadedFromDhom(boolean bLoadedFromDhom)
    {
        this.bLoadedFromDhom = bLoadedFromDhom;
    }

    public void setParentFrame(Frame frm)
    {
        this.lFrame = frm;
        lFrame.setMenuBar(menuBar);
    }

    public Frame getParentFrame()
    {
        return lFrame;
    }

    public void setVisible(boolean b)
    {
        super.setVisible(b);
        if (getParentFrame() != null)
            getParentFrame().setVisible(b);
    }

    // RSession controls

    /**
     * should be used to signal that a running session has been CLOSED (not
     * TERMINATED), running state is clear, but window could be still open.
     */
    protected void removeSession(RSession session)
    {
        if (session == null)
        {
            return;
        }
        SchemeSess sData = getLaunchSess(session);
        if (sData == null)
        {
            return;
        }
        updateMeter(sData, false);
        htSessDataToSession.remove(sData);

        // when the launcher is under DHOM server control, it is shut down with the last session

        if (launchMode == 2
                && htSessDataToSession.size() == 0 && !bLoadedFromDhom)
            onExit();
    }

    public SchemeSess[] getOpenSessions()
    {
        SchemeSess[] sData = new SchemeSess[htSessDataToSession.size()];
        Enumeration enu = htSessDataToSession.keys();
        for (int i = 0; enu.hasMoreElements(); )
        {
            sData[i++] = (SchemeSess) enu.nextElement();
        }
        return sData;
    }


    public SchemeSess[] getAllSessions()
    {
        Vector sess = getSchSess();
        SchemeSess[] sessData = new SchemeSess[sess.size()];
        for (int i = 0; i < sess.size(); ++i)
        {
            sessData[i] = (SchemeSess) sess.elementAt(i);
            Log.ds_log.m_log(null, 300,
                    "SchemeSess(" +
                            sessData[i].getSessType() + ", " +
                            sessData[i].getSessId() + ", " +
                            sessData[i].getMemberId() + ", " +
                            sessData[i].getSessName() + ")", null, null);
        }
        return sessData;
    }

    public RSession getRunningSession(SchemeSess sData)
    {
        return htSessDataToSession.get(sData);
    }

    public boolean isSessionOpen(SchemeSess sData)
    {
        return (htSessDataToSession.get(sData) != null);
    }

    /**
     * used to get an RSession from the SchemeSess object:
     * - try to get running session for SchemeSess sData
     * - if non is found, try to get a new session
     *
     */
    private RSession getJWTSess(SchemeSess sData)
    {
        RSession sess = null;

        // get already existing instance

        sess = htSessDataToSession.get(sData);
        if (sess == null)
        {
            sess = loadSess(sData);
        }

        return sess;
    }

    /**
     * starts the given true windows application of the session sData.
     */
    public RSession load(SchemeSess sData, TrueWinDat dat)
    {
        RSession sess = null;

        String appName = dat.strPubExe;

        sess = getJWTSess(sData);

        if (sess != null)
        {
            // start the published application
            try
            {
                sess.start(appName, null);
            }
            catch (HOBException exp)
            {
                exp.printStackTrace();
                CHM.showCommError(exp.error_code, null, AHM.getNearestFrame(this));
            }
        }
        return sess;
    }

    public RSession load(SchemeSess sData)
    {
        RSession sess = loadSess(sData);
        if (sess != null)
        {
            try
            {
                if (sData instanceof SchSessJWT)
                {
                    BundleJWT bundleJWT = (BundleJWT) HobContext.getFeature("bundleJWT");
                    SchConn schConn = (SchConn) ((SchSessJWT) sData).getSch(bundleJWT, 1);
                    if (!bSessRunning ||
                        (schConn.stType != 0 && schConn.stType != 3))
                    {
                        sess.start(null, null);
                    }
                    // in view mode the launcher is removed from the applet
                    SchSessJWT sch = (SchSessJWT) sData;
                    SchDisp schDisp = (SchDisp)sch.getSch( bundleJWT, 3 );
                    Applet app = (Applet) HobContext.getFeature("applet");
                    if (schDisp.mode == 2 && app != null)
                    {
                        app.remove(this);
                    }
                }
                else
                {
                    sess.start(null, null);
                }
            }
            catch (HOBException exp)
            {
                CHM.showCommError(exp.error_code, null, AHM.getNearestFrame(this));
            }
            catch (Exception exp)
            {
                Log.ds_log.m_log(null, 1000, "couldn't start JWT", null, exp);
            }
        }
        else
        {
            Log.ds_log.m_log(null, 1000, "couldn't start JWT", null, null);
        }
        return sess;
    }

    public RSession load(SchemeSess sData, String appName, String argName)
    {
        RSession sess = getJWTSess(sData);
        if (sess != null)
        {
            try
            {
                sess.start(appName, argName);
            }
            catch (HOBException exp)
            {
                exp.printStackTrace();
                CHM.showCommError(exp.error_code, null, AHM.getNearestFrame(this));
            }
        }
        return sess;
    }

    /**
     * Starts the session with the specified
     * RSession implementation. If the session was already running
     * it returns the running one
     * @param sData SchemeSess
     * @return RSession the RSession implementation which controls the process,
     *         or null if error occured at creation of opening a session.
     */
    public RSession loadSess(SchemeSess sData)
    {
        RSession session = htSessDataToSession.get(sData);
        bSessRunning = false;
        int type = -1;
        if (sData.getSessType() == 2)
        {
            BundleJWT bundleJWT = (BundleJWT) HobContext.getFeature("bundleJWT");
            SchConn schConn = (SchConn) ((SchSessJWT) sData).getSch(bundleJWT, 1);
            type = schConn.stType;
        }
        BundleTE bundleTE = (BundleTE) HobContext.getFeature("bundleTE");
        if (session == null || ((sData.getSessType() == 2) && (type == 1))
                || ((sData.getSessType() == 0) && bundleTE.hasRight(26)))
        {
            // only one session in the applet window is allowed

            if (HobContext.getFeature("applet") != null
                    && win_used && !sData.isNewWindow())
            {
                if (launchMode == 2)
                    Log.ds_log.m_info(CHM.getResourceString(resLaunch, "\u1001"));
                else
                    MessageDialog.messageBox(PaneLaunch.this, CHM.getResourceString(
                            resLaunch, "\u1001"), 196608);
            }
            else
            {
                if (!sData.isNewWindow())
                    win_used = true;

                // start new session        
                session = getBundle(sData.getSessType()).runSession(sData, this);

                // register session at DS

                if (session != null)
                {
                    htSessDataToSession.put(sData, session);
                    session.notifyStatus(this);
                    sessionChanged(session);
                    updateMeter(sData, true);

                }
            }
        }
        else
        {
            bSessRunning = true;
        }
        return session;
    }

    /**
     * Closes the running session of the given scheme.
     * @param sData SchemeSess
     * @return true if a running session was found and closed
     */
    protected boolean closeSession(SchemeSess sData)
    {
        RSession session = htSessDataToSession.get(sData);
        if (session != null)
        {
            session.close();
            return true;
        }
        return false;
    }

    /**
     * makes the first running session of the given schemes visible
     * @param sData Vector of SchemeSess
     *
     */
    public boolean activate(Vector sData)
    {
        for (int i = 0; i < sData.size(); i++)
        {
            RSession session = htSessDataToSession.get(sData.elementAt(i));
            if (session != null)
            {
                if (session.getWin() != null)
                {
                    Applet app = (Applet) HobContext.getFeature("applet");
                    SchemeSess sSess = (SchemeSess) sData.elementAt(i);
                    if (!sSess.isNewWindow() && app != null)
                    {
                        app.add(session.getWin(), "Center");
                        app.validate();
                    }

                    session.getWin().setVisible(true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * tries to set focus on MList
     *
     */
    public void setMListFocus()
    {
        mlSess.requestFocus();
    }

    // Gui related functions

    /**
     * gets the selected rows in the mlSess and returns
     * the sessions corresponding to the rows
     * @return SchemeSess[] - one entry per selected row; null for rows
     *                        which are groups.
     */
    private SchemeSess[] getSelectedSessions()
    {
        int[] row = mlSess.getSelectedRows();
        SchemeSess[] sData = new SchemeSess[row.length];
        for (int i = 0; i < row.length; i++)
        {
            sData[i] = (SchemeSess) mlSess.getCellRef(row[i], 0);
        }
        return sData;
    }

    /**
     * gets the Row number of the given session
     *
     * @return row number. If the session is not present, -1.
     */
    private int getRowNumber(SchemeSess sess)
    {
        for (int i = 0; i < mlSess.getNumberOfRows(); i++)
        {
            SchemeSess schsess = (SchemeSess) mlSess.getCellRef(i, 0);
            if (schsess != null)
            {
                if (schsess.equals(sess))
                {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * gets the Row number of the given session, after the specified row
     *
     * @return row number. If the session is not present, -1.
     */
    private int getRowNumber(SchemeSess sess, int i)
    {
        i++;

        while (i < mlSess.getNumberOfRows())
        {
            SchemeSess schsess = (SchemeSess) mlSess.getCellRef(i, 0);
            if (schsess != null)
            {
                if (schsess.equals(sess))
                {
                    return i;
                }
            }
            i++;
        }
        return -1;
    }

    /**Gets the location(row number) of the given group.
     *
     * @return int the row row number
     */
    private int getRowNumber(String grpName)
    {
        for (int i = 0; i < mlSess.getNumberOfRows(); i++)
        {
            String group = mlSess.getCellText(i, 0);
            if (group.equals(grpName))
            {
                return i;
            }
        }
        return -1;
    }

    private void resetBtnStatus()
    {
        itmRun.setEnabled(false);
        itmRun2.setEnabled(false);
        itmClose.setEnabled(false);
        itmClose2.setEnabled(false);
        itmShow.setEnabled(false);
        itmShow2.setEnabled(false);
        itmHide.setEnabled(false);
        itmHide2.setEnabled(false);
        itmActivate.setEnabled(false);
        itmActivate2.setEnabled(false);
        itmEdit.setEnabled(false);
        itmNew.setEnabled(false);
        itmDelete.setEnabled(false);
    }

    /**
     * gets the bundle corresponding to the session type
     * @param sessionType int the session type
     * @return BundleSession TE, JWT, FTP
     */
    private BundleSession getBundle(int sessionType)
    {
        switch (sessionType)
        {
            case 0:
            case 1:
                return bundles[0];
            case 2:
                return bundles[1];
            case 3:
                return bundles[2];
            default:
                return null;
        }
    }

    /**
     * gets the session type as a String
     * @param sessionType int the session as an int
     * @return String the session type as String
     */
    private String getSessTypAsStr(int sessionType)
    {
        switch (sessionType)
        {
            case 0:
                return CHM.getResourceString(resLaunch, "\u000e");
            case 1:
                return CHM.getResourceString(resLaunch, "\u000f");
            case 2:
                return CHM.getResourceString(resLaunch, "\u0011");
            case 3:
                return CHM.getResourceString(resLaunch, "\u0018");
            default:
                return null;
        }
    }

    /**
     * Enables the items on the menu and also the same on the popup
     * menu depending on the type of the session connection, online,terminated,
     * and also on the number of rows selected in the mlSess.
     */
    public void enableBtns()
    {

        SchemeSess sData[] = getSelectedSessions();
        Vector sGroup = loadGroups();
        int[] rows = mlSess.getSelectedRows();
        boolean bGroupSel = false;

        for (int i = 0; i < sData.length; ++i)
        {
            if (sData[i] == null && mlSess.getCellRef(rows[i], 1) == null)
            {
                bGroupSel = true;
                break;
            }
        }

        String luID = (setMember == null) ? resLaunch.getString("Q") : setMember.getMID();
        // Enable - Disable run
        {
            boolean runStatus = false;
            BundleTE bundleTE = (BundleTE)HobContext.getFeature("bundleTE");
            for (int i = 0; i < sData.length; i++)
            {
                if (mlSess.getCellRef(rows[i], 1) != null)
                {
                    runStatus = true;
                }
                else if (sData[i] != null)
                {
                    if (htSessDataToSession.get(sData[i]) == null)
                    {
                        runStatus = true;
                        break;
                    }

                    // special check for TW
                    if (sData[i] instanceof SchSessJWT)
                    {
                        BundleJWT bundleJWT = (BundleJWT) HobContext.getFeature("bundleJWT");
                        SchConn schConn = (SchConn) ((SchSessJWT) sData[i]).getSch(bundleJWT, 1);
                        if (schConn.stType == 1)
                        {
                            runStatus = true;
                        }

                        break;
                    }

                    // multiple printer sessions
                    if (sData[i] instanceof SchSess && bundleTE.hasRight(26))
                    {
                        runStatus = true;
                    }
                }
            }
            itmRun.setEnabled(runStatus);
            itmRun2.setEnabled(runStatus);
        }

        // Enabe - Disable Close, Show, Hide, Activate

        boolean closeStatus = false;
        boolean showStatus = false;
        boolean hideStatus = false;
        boolean showImport = false;
        boolean showPwd = false;
        boolean activateStatus = false;
        for (int i = 0; i < sData.length; i++)
        {
        	// import macro must be enabled for display sessions only
        	if (sData[i] instanceof SchSess && sData[i].getSessType() == 0)
        	{
        		BundleTE bundleTE = (BundleTE)HobContext.getFeature("bundleTE");
                hob.te.SchConn sConn = (hob.te.SchConn)((SchSess)sData[i]).getScheme(bundleTE, 229121);
                if ((sConn.connType == 9984 ||
                 sConn.connType == 11008 ))
                {
               	 showImport = true;
                }
            }

            if (CHM.vRD_VPN == null)
               showPwd = true;

            Object obj = null;
            if (sData[i] != null)
            {
                obj = htSessDataToSession.get(sData[i]);
            }
            if (obj != null && obj instanceof RSession)
            {
                closeStatus = true;
                activateStatus = true;

                Component frm = ((RSession) obj).getWin();
                if (frm != null)
                {
                    if (frm.isVisible())
                    {
                        hideStatus = true;
                        break;
                    }
                    else
                    {
                        showStatus = true;
                        break;
                    }
                }
            }
        }
        itmClose.setEnabled(closeStatus);
        itmClose2.setEnabled(closeStatus);
        itmShow.setEnabled(showStatus);
        itmShow2.setEnabled(showStatus);
        itmHide.setEnabled(hideStatus);
        itmHide2.setEnabled(hideStatus);
        itmActivate.setEnabled(activateStatus);
        itmActivate2.setEnabled(activateStatus);
        itmImportMacro.setEnabled(showImport);
        itmImportMacro2.setEnabled(showImport);

        itmChangePassword2.setEnabled(showPwd & nodeConnect.readBool("showpwchange", true));
        itmChangePassword.setEnabled(showPwd & nodeConnect.readBool("showpwchange", true));
        // Enabe - Disable New
        {
            boolean newStatus = false;
            boolean bTEEnabled = (memberTE == null) ? false : !memberTE.bInherit;
            boolean bJWTEnabled = (memberJWT == null) ? false : !memberJWT.bInherit;
            boolean bFTPEnabled = (memberFTP == null) ? false : !memberFTP.bInherit;

            // hide the new folder button if inheritance is Yes for all
            // session types

            btnNewFolder.setVisible( (bTEEnabled || bJWTEnabled || bFTPEnabled) &&
                nodeConnect.readBool("sm_viewbtn_visible", true));

            if (bTEEnabled || bJWTEnabled || bFTPEnabled || curGrp.equals("\\"))
            {
                for (int i = 0; i < sData.length; i++)
                {
                    if (sData[i] == null && mlSess.getCellRef(rows[i], 1) == null)
                    {
                        newStatus = true;
                        break;
                    }
                }
                if (!newStatus)
                {
                    for (int i = 0; i < sessTypes.length; i++)
                    {
                        if (getBundle(sessTypes[i]) != null
                                && getBundle(sessTypes[i]).canCreate(sessTypes[i])
                                )
                        {
                            newStatus = true;
                            break;
                        }
                    }
                }
            }
            itmNew.setEnabled(newStatus && !bReadOnly);

            // add "New" option on context menu if enabled
            if (newStatus && !bReadOnly)
            {
                popupMenu.insert(itmNew2, 3);
            }
            else
            {
                popupMenu.remove(itmNew2);
            }
        }

        // Enable - Disable Edit based on user rights and single selection
        {
            boolean editStatus = false;
            if (sData != null)
            {
                for (int i = 0; i < sData.length; i++)
                {
                    if (sData[i] == null && mlSess.getCellRef(rows[i], 1) == null)
                    {
                        editStatus = false;
                        break;
                    }
                    editStatus = (luID.equalsIgnoreCase(sData[i].getMemberId()) || sData[i].isRepEdit());
                    if (editStatus)
                    {
                        break;
                    }
                }
            }

            itmEdit.setEnabled(sData.length <= 1 && editStatus && !bReadOnly);
            if (sData.length <= 1 && editStatus && !bReadOnly)
            {
                popupMenu.insert(itmEdit2, 4);
            }
            else
            {
                popupMenu.remove(itmEdit2);
            }
        }
        // Enable or disable delete
        {
            boolean deleteStatus = true;
            for (int i = 0; i < sData.length; i++)
            {
                if (mlSess.getCellRef(rows[i], 1) != null)
                {
                    deleteStatus = false;
                    break;
                }

                if (sData[i] == null && mlSess.getCellRef(rows[i], 1) == null)
                {
                    int idx = sGroup.indexOf(mlSess.getCellText(rows[i], 0));
                    Member mem = (Member) sGroup.elementAt(idx + 1);
                    if (!mem.getMID().equals(smMID))
                    {
                        deleteStatus = false;
                        break;
                    }
                }
                else
                    if (sData[i] != null)
                    {
                        // if the session is running
                        // or if this is session from another user
                        // we disable the delete item

                        Object obj = htSessDataToSession.get(sData[i]);
                        if (obj != null)
                        {
                            deleteStatus = false;
                            break;
                        }

                        // may user delete this session ?

                        if (setMember == null || !setMember.getMID().equalsIgnoreCase(sData[i].getMemberId()))
                        {
                            deleteStatus = false;
                            break;
                        }

                        // may user create this session - or the user may delete session by replication
                        if (getBundle(sData[i].getSessType()) != null)
                        {
                            deleteStatus = getBundle(sData[i].getSessType()).canCreate(sData[i].getSessType());
                            if (!deleteStatus)
                            {
                                deleteStatus = sData[i].isRepEdit();
                                break;
                            }
                        }
                    }
            }

            // if no selection, we do not allow deleting
            if (sData.length == 0)
            {
                deleteStatus = false;
            }
            itmDelete.setEnabled(deleteStatus && !bReadOnly);

            if (deleteStatus && !bReadOnly)
            {
                popupMenu.insert(itmDelete2, 5);
            }
            else
            {
                popupMenu.remove(itmDelete2);
            }
        }

        {
            boolean cloneStatus = false;
            for (int i = 0; i < sData.length; i++)
            {
                if (sData[i] != null &&
                        mlSess.getCellRef(rows[i], 1) == null &&
                        (getBundle(sData[i].getSessType()) != null) &&
                        (getBundle(sData[i].getSessType()).canCreate(sData[i].getSessType())))
                {
                    cloneStatus = true;
                    break;
                }
            }

            if (cloneStatus)
            {
                popupMenu.insert(itmpopClone, 6);
            }
            else
            {
                popupMenu.remove(itmpopClone);
            }
        }

        boolean closeAllStatus = false;
        if (htSessDataToSession.size() > 0)
        {
            closeAllStatus = true;
        }

        itmCloseAll.setEnabled(closeAllStatus);
        itmCloseAll2.setEnabled(closeAllStatus);

        boolean levelStatus = false;
        // The group level button can be used to go up a level
        if (!txtGrp.getText().equals("\\"))
        {
            levelStatus = true;
        }
        btnLevel.setEnabled(levelStatus);

        itmCreateShort.setEnabled(bTWApps); /* as long as there is atleast one true windows app */
        itmCreateShort2.setEnabled(bTWApps);

        // Create HTML item
        itmCreateHtml.setEnabled((mlSess.getSelectedRow() != -1) && !bGroupSel);
        itmCreateHtml2.setEnabled((mlSess.getSelectedRow() != -1) && !bGroupSel);

        return;
    }

    /**
     * for updating the sessions status in the mlSess.
     *
     * @param sData SchemeSess
     * @param status int
     */
    private void updateStatus(SchemeSess sData, int status,
                              String protocol, boolean bTrueWin)
    {
        updateStat(sData, status, protocol, -1, bTrueWin);
    }

    /**
     * function to update the status of the given session.
     *
     * @param sData SchemeSessionData
     * @param status the status as an int
     * @param protocol the protocol as a String
     * @param row if > -1 the row number is already known,
     */
    private void updateStat(SchemeSess sData, int status,
                            String protocol, int row, boolean bApp)
    {
        if (sData == null)
        {
            return;
        }
        String sessionStatus;
        switch (status)
        {
            case 0:
                sessionStatus = resLaunch.getString("4");
                break;
            case 1:
                sessionStatus = resLaunch.getString("5");
                break;
            case 2:
                sessionStatus = resLaunch.getString("6");
                break;
            case 3:
                sessionStatus = resLaunch.getString("7");
                break;
            case 4:
                sessionStatus = resLaunch.getString("8");
                break;
            case 5:
                sessionStatus = resLaunch.getString("9");
                break;
            case 6:
                sessionStatus = resLaunch.getString(":");
                removeSession(getRunningSession(sData));
                enableBtns();
                if (iSessOpened > 0)
                {
                    iSessOpened--;
                    if (iSessOpened == 0)
                    {
                        synchronized (this)
                        {
                            notifyAll();
                        }
                    }
                }
                break;
            default:
                sessionStatus = resLaunch.getString(":");
                break;
        }

        if (row == -1)
            row = getRowNumber(sData);

        if (row != -1)
        {
            do
            {
                if (!bApp)
                    mlSess.addCell(row, 1, getSessTypAsStr(sData.getSessType()));
                mlSess.addCell(row, 2, sessionStatus);

                row = getRowNumber(sData, row);
            }
            while (row != -1);
        }
    }

    /**
     * method used to get the SchemeSess data correponding to the Running session.
     * @param session RSession
     * @return SchemeSess
     */
    public SchemeSess getLaunchSess(RSession session)
    {
        Enumeration data = htSessDataToSession.elements();
        Enumeration keys = htSessDataToSession.keys();
        for (; data.hasMoreElements();)
        {
            if (data.nextElement().equals(session))
            {
                return (SchemeSess) keys.nextElement();
            }
            keys.nextElement();
        }
        return null;
    }

    // Event listeners

    /**
     * action listener used to handle keyboard and button events.
     * @param ae ActionEvent
     */
    public void actionPerformed(ActionEvent ae)
    {
        Object src = ae.getSource();
        String actCmd = ae.getActionCommand();

        if (actCmd == null)
        {
            actCmd = "";
        }

        if (actCmd.equals("Run") || src == mlSess)
        {
            onRun();
        }
        else if (actCmd.equals("Close"))
        {
            onClose();
        }
        else if (actCmd.equals("Show"))
        {
            onShow(true);
        }
        else if (actCmd.equals("Hide"))
        {
            onShow(false);
        }
        else if (actCmd.equals("Activate"))
        {
            onActivate();
        }
        else if (actCmd.equals("Edit"))
        {
            onEdit();
        }
        else if (actCmd.equals("Select_All"))
        {
            onSelectAll();
        }
        else if (actCmd.equals("Close_All"))
        {
            onCloseAll();
        }
        else if (actCmd.equals("Exit"))
        {
            onExit();
        }
        else if (actCmd.equals("Refresh"))
        {
            onRefresh();
        }
        else if (actCmd.equals("SetupJTerm"))
        {
            onSetupJTerm();
        }
        else if (actCmd.equals("SetupJWT"))
        {
            onSetupJWT();
        }
        else if (actCmd.equals("SetupFTPB"))
        {
            onSetupFTPB();
        }
        else if (actCmd.equals("Help"))
        {
            onHelp();
        }
        else if (actCmd.equals("About"))
        {
            onAbout();
        }
        else if (actCmd.equals("Import IBM macros"))
        {
            onImport();
        }
        else if (actCmd.equals("Change Password"))
        {
            onChangePassword();
        }
        else if (src == btnNewFolder)
        {
            onNewFolder();
        }
        else if (actCmd.equals("New"))
        {
            onNew();
        }
        else if (actCmd.equals("Delete"))
        {
            onDelete();
        }
        else if (actCmd.equals("Clone"))
        {
            onClone();
        }
        else if (src == btnLevel)
        {
            onLevelChg();
        }
        else if (src == iconBtnView)
        {
            onViewTrigger();
        }
        else if (actCmd.equals("Create_Shortcuts"))
        {
            onCreateShortCuts();
        }
        else if (actCmd.equals("Create_Html"))
        {
            onCreateHtml();
        }
        else if (src == itmDetailView)
        {
            onViewChg(0);
        }
        else if (src == itmLargeView)
        {
            onViewChg(1);
        }
        else if (src == itmSmallView)
        {
            onViewChg(2);
        }
        else if (src == itmListView)
        {
            onViewChg(3);
        }
        // update menu and buttons
        enableBtns();
    }

    // this is the item listener of the mlSess.
    // this listener listens for state changes like when there is a selection

    public void itemStateChanged(ItemEvent ie)
    {
        if (ie.getStateChange() == ItemEvent.SELECTED)
        {
            enableBtns();
        }
    }

    public void componentHidden(ComponentEvent e)
    {}

    public void componentMoved(ComponentEvent e)
    {}

    public void componentShown(ComponentEvent e)
    {}

    public void componentResized(ComponentEvent e)
    {
        setColumnSizes();
    }

    /**
     * update the status of the running sessions (DS)
     * @param session RSession
     */
    public void sessionChanged(RSession session)
    {
        SchemeSess sData = getLaunchSess(session);
        boolean bTrueWin = false;
        if (sData == null)
            return;

        // is this a truewin application ?
        if (sData.getSessType() == 2)
        {
            BundleJWT bundleJWT = (BundleJWT) HobContext.getFeature("bundleJWT");
            SchConn schConn = (SchConn) ((SchSessJWT) sData).getSch(bundleJWT, 1);
            if (schConn.stType == 1)
            {
                bTrueWin = true;
            }
        }
        updateStat(getLaunchSess(session), session.getStatus(), session.getProtocol(), -1, bTrueWin);
    }

    // TimerHandler

    public boolean onTimer(Timer timer)
    {
        if (timer == exitTimer)
        {
            timer.kill();
            exitTimer = null;

            onExit();
        }
        else
        {
            timer.kill();
        }
        return true;
    }

    // Idhom
    public void onConnect(DhomThrd objClient, Vector vecUserData)
    {}

    public void onDisconnect(DhomThrd objClient, Vector vecUserData)
    {}

    /** If the incoming command is KNOWN and it can be fulfilled the implementation
     *  class just fills the pnodes and provides a return value. Notification to the pNode client will
     *  happen outside.
     * @param objClient DhomThrd
     * @param vecUserData Vector
     * @param sCmd short
     * @param srcPNode PNode
     * @param dstPNode PNode
     * @param disRawData DataInputStream
     * @param dosRawData DataOutputStream
     * @return int 1 if the command was handled, 2 if it is unknown
     */
    public synchronized int onCmd(DhomThrd objClient, Vector vecUserData,
                                  short sCmd, PNode srcPNode, PNode dstPNode,
                                  DataInputStream disRawData, DataOutputStream dosRawData)
    {
        switch (sCmd)
        {
            case 1:
                getSessionsInfo(dstPNode);
                break;
            case 2:
                getSessionInfo(srcPNode, dstPNode);
                break;
            case 3:
                startSession(srcPNode, dstPNode);
                break;
            case 4:
                closeSession(srcPNode, dstPNode);
                break;
            case 5:
                getActiveSession(dstPNode);
                break;
            case 6:
                setActiveSession(srcPNode, dstPNode);
                break;
            case 7:
                close(dstPNode);
                break;
            case 8:
                startSessionSID(srcPNode, dstPNode);
                break;
            case 9:
                queryProduct(dstPNode);
                break;
            default:
                return 2;
        }
        return 1;
    }

    public void getSessionsInfo(PNode dstPNode)
    {
        Vector sData = getSchSess();

        dstPNode.writeInt("Cnt", sData.size(), 0);
        for (int i = 0; i < sData.size(); i++)
        {
            PNode pNode = new PNode();
            pNode.setName(Integer.toString(i));

            fillSessionInfo((SchemeSess) sData.elementAt(i), pNode);
            dstPNode.addNode(pNode);
        }
    }

    /** If the session-descriptor is not found the dstPNode stays unchanged.
     * @param srcPNode PNode
     * @param dstPNode PNode
     */
    public void getSessionInfo(PNode srcPNode, PNode dstPNode)
    {
        int sessId = srcPNode.readInt("ID", 0);
        String sessOwner = srcPNode.readString("LO", "");
        int sessType = srcPNode.readInt("Typ", 0);

        switch (sessType)
        {
            case 1:
                sessType = 1;
                break;
            case 2:
                sessType = 2;
                break;
            case 3:
                sessType = 3;
                break;
            default:
                sessType = 0;
        }

        Vector schSess = getSchSess();

        for (int i = 0; i < schSess.size(); ++i)
        {
            SchemeSess sData = (SchemeSess)schSess.elementAt(i);

            // Send @ this point requested session info
            if (sData.getSessId() == sessId && sData.getMemberId().equalsIgnoreCase(sessOwner) && sData.getSessType() == sessType)
            {
                fillSessionInfo(sData, dstPNode);
                return;
            }
        }
    }

    public void startSession(PNode srcPNode, PNode dstPNode)
    {
        int sessId = srcPNode.readInt("ID", 0);
        String sessOwner = srcPNode.readString("LO", "");
        int sessType = srcPNode.readInt("Typ", 0);
        boolean bActiveOnly = srcPNode.readBool("Act", false);

        switch (sessType)
        {
        	case 1:      sessType = 1;   break;
        	case 2:      sessType = 2;   break;
        	case 3:      sessType = 3;   break;
        	default:     sessType = 0;
        }

        Vector schSess = getSchSess();
        for (int i = 0; i < schSess.size(); ++i)
        {
            SchemeSess sData = (SchemeSess)schSess.elementAt(i);
            if (sData.getSessId() != sessId || !sData.getMemberId().equalsIgnoreCase(sessOwner) || sData.getSessType() != sessType)
                continue;

            // If the session is allready running return it's port.
            // If the only active session should be returned then no further action is required
            RSession session = (bActiveOnly)? getRunningSession(sData) : load(sData);
            if ( session != null && (sData.getSessType()==0 || sData.getSessType()==1))
            {
                int dhomPort = ((PaneSess)session).getDhomPort();

                dstPNode.writeInt("Port", dhomPort, 0);
                dstPNode.writeBool("Res", true, false);
                return;
            }
            break;
        }

        dstPNode.writeBool("Res", false, false);
    }

    public void closeSession(PNode srcPNode, PNode dstPNode)
    {
        int sessId = srcPNode.readInt("ID", 0);
        String sessOwner = srcPNode.readString("LO", "");
        int sessType = srcPNode.readInt("Typ", 0);

        switch (sessType)
        {
            case 1:
                sessType = 1;
                break;
            case 2:
                sessType = 2;
                break;
            case 3:
                sessType = 3;
                break;
            default:
                sessType = 0;
        }

        boolean success = false;

        if (sessId != 0)
        {
            Vector schSess = getSchSess();
            for (int i = 0; i < schSess.size(); ++i)
            {
                SchemeSess sData = (SchemeSess)schSess.elementAt(i);
                if ( (sData.getSessId() == sessId) &&
                sData.getMemberId().equalsIgnoreCase(sessOwner) &&
                (sData.getSessType() == sessType) )
                {
                    success = closeSession(sData);
                    break;
                }
            }
        }
        else
        {
            // Close all running sessions
            int numOfRSess = htSessDataToSession.size();
            onCloseAll();
            success = htSessDataToSession.size() < numOfRSess;
        }
        dstPNode.writeBool("Res", success, false);
    }

    /** If there are no active session the PNode stays empty.
     * @param pNode PNode
     */
    public void getActiveSession(PNode pNode)
    {
        if (activeSession != null)
        {
            SchemeSess sData = getLaunchSess(activeSession);

            // information is given for host sessions only
            if ( (sData != null) && (sData.getSessType()==0 || sData.getSessType()==1) )
                fillSessionInfo(sData, pNode);
        }
    }

    /** Always sends back the return value in PNode; it tells whether the
     *  requested session could be activated.
     * @param srcPNode PNode
     * @param dstPNode PNode
     */
    public void setActiveSession(PNode srcPNode, PNode dstPNode)
    {
        int sessId = srcPNode.readInt("ID", 0);
        String sessOwner = srcPNode.readString("LO", "");
        int sessType = srcPNode.readInt("Typ", 0);

        switch (sessType)
        {
            case 1:
                sessType = 1;
                break;
            case 2:
                sessType = 2;
                break;
            case 3:
                sessType = 3;
                break;
            default:
                sessType = 0;
        }

        Vector sData = new Vector();

        BundleSession bundle = getBundle(sessType);
        if (bundle != null)
            sData.addElement(bundle.getLaunchSess(sessId, sessOwner));

        // Now sData should have the SchemeSess for the sessId and sessType we got.
        // Try to activate that

        boolean success = activate(sData);

        dstPNode.writeBool("Res", success, false);
    }

    public void close(PNode dstPNode)
    {
        if (exitTimer != null)
        {
            exitTimer.kill();
        }

        // Doing it later allows to send response for that call
        exitTimer = new Timer(this, 1000, true);
        dstPNode.writeBool("Res", true, false);
    }

    /**
     * set Session by panes sessionNumber
     * @param srcPNode PNode
     * @param dstPNode PNode
     */
    public void startSessionSID(PNode srcPNode, PNode dstPNode)
    {
        int sessNum = srcPNode.readInt("Letter", 0);
        boolean bActiveOnly = srcPNode.readBool("Act", false);

        if (sessNum >= 0)
        {
            Vector schSess = getSchSess();

            for (int i = 0; i < schSess.size(); ++i)
            {
                SchemeSess sData = (SchemeSess)schSess.elementAt(i);
                RSession session = htSessDataToSession.get(sData);

                // Only host sessions will match
                if (session != null && (sData.getSessType() == 0 ||
                        sData.getSessType() == 1))
                {
                    if (sessNum == ((PaneSess)session).getSoul().getSessionNumber())
                    {
                        fillSessionInfo(sData, dstPNode);
                        dstPNode.writeBool("Res", true, false);
                        // asked for the running sessions only; else the code below also shows it
                        if (bActiveOnly)
                            return;
                    }
                }
            }

            if (!bActiveOnly)
            {
                int sessId = ((MemberTE) setMember).getSessID(sessNum);
                if (sessId != 0)
                {
                    // Get sess owner and scheme, if there

                    String sessOwner   = ((MemberTE) setMember).getSessOwner(sessNum);
                    int    sessType    = (sessId > 0)? 0 : 1;

                    for (int i = 0; i < schSess.size(); ++i)
                    {
                        SchemeSess sData = (SchemeSess)schSess.elementAt(i);
                        if ( (sData.getSessId() == sessId) &&
                        sData.getMemberId().equalsIgnoreCase(sessOwner) &&
                        (sData.getSessType() == sessType) )
                        {
                            RSession session = load(sData);
                            if (session != null && (sData.getSessType()==0 || sData.getSessType()==1))
                            {
                                fillSessionInfo(sData, dstPNode);
                                dstPNode.writeBool("Res", true, false);
                                return;
                            }
                            break;
                        }
                    }
                }
            }
        }

        dstPNode.writeBool("Res", false, false);
    }

    public void queryProduct(PNode dstPNode)
    {
        boolean bRet = false;
        String[] relInfo = (String[]) HobContext.getFeature("relinfo");
        if (relInfo != null && relInfo.length > 5)
        {
            try
            {
                int nProdID = Integer.parseInt(relInfo[5]);
                dstPNode.writeInt("ProdID", nProdID, 0);
                bRet = true;
            }
            catch(Exception e)
            {
                // no product id available
            }
        }
        dstPNode.writeBool("Res", bRet, false);
    }

    public void fillSessionInfo(SchemeSess sessData, PNode pNode)
    {
        RSession rSess = htSessDataToSession.get(sessData);

        pNode.writeInt("ID", sessData.getSessId(), 0);
        pNode.writeString("LO", sessData.getMemberId(), "");
        pNode.writeString("Name", sessData.getSessName(), "");

        switch (sessData.getSessType())
        {
            case 1:    
                pNode.writeInt("Typ", 1, 0);
                if (sessData instanceof SchSess)
                {
                    pNode.writeBool("Autoconn", ((SchSess)sessData).isAutoConn(), true);
                    Log.ds_log.m_log(null, 300, "PaneLaunch - fillSessionInfo(), printer sessName=" + ((SchSess)sessData).getName() + " with sessID=" + ((SchSess)sessData).getID() + " has autoconn=" + ((SchSess)sessData).isAutoConn() + " - hashcode=" + System.identityHashCode(this), null, null);
                }
                break;
            case 2:            pNode.writeInt("Typ", 2, 0); break;
            case 3:            pNode.writeInt("Typ", 3, 0); break;
            default:           pNode.writeInt("Typ", 0,    0);
                if (sessData instanceof SchSess)
                {
                    pNode.writeBool("Autoconn", ((SchSess)sessData).isAutoConn(), true);
                    Log.ds_log.m_log(null, 300, "PaneLaunch - fillSessionInfo(), display sessName=" + ((SchSess)sessData).getName() + " with sessID=" + ((SchSess)sessData).getID() + " has autoconn=" + ((SchSess)sessData).isAutoConn() + " - hashcode=" + System.identityHashCode(this), null, null);
                }
                break;
        }
        if (rSess != null)
        {
            switch (rSess.getStatus())
            {
                case 0:          pNode.writeInt("State", 0,   6);    break;
                case 1:          pNode.writeInt("State", 1,   6);    break;
                case 2:          pNode.writeInt("State", 2,   6);    break;
                case 3:          pNode.writeInt("State", 3,   6);    break;
                case 4:          pNode.writeInt("State", 4,   6);    break;
                default:         pNode.writeInt("State", 6,   6);    break;
            }

            pNode.writeBool("Act", (activeSession == rSess), false);

            try
            {
                Soul   soul     = ((PaneSess)rSess).getSoul();
                int    dhomPort = ((PaneSess)rSess).getDhomPort();

                // Make sure, only TE-sessions will have a connected producedID
                if (soul != null && sessData.getSessType() != 2)
                {
                    switch (soul.getEmuType())
                    {
                        case -2:
                        case 1:     pNode.writeInt("Pro", 1,  0);    break;
                        case 2:     pNode.writeInt("Pro", 2,  0);    break;
                        case 3:     pNode.writeInt("Pro", 3,  0);    break;
                        case 4:     pNode.writeInt("Pro", 4,  0);    break;
                        case 5:     pNode.writeInt("Pro", 5,  0);    break;
                        case 6:     pNode.writeInt("Pro", 7,  0);    break;
                        case 7:     pNode.writeInt("Pro", 16, 0);    break;
                        default:    pNode.writeInt("Pro", 0,  0);    break;
                    }
                }

                // Make sure, only for host sessions we'll send back the Port and SSId
                if (sessData.getSessType() == 0 || sessData.getSessType() == 1)
                {
                    pNode.writeInt("Port", dhomPort, 0);
                    if (soul != null)
                        pNode.writeInt("SSID", soul.getSessionNumber(), -1);
                }
                else
                {
                    pNode.writeInt("Port", 0, 0);
                    pNode.writeInt("SSID", -1, -1);
                }
            }
            catch (Throwable e)
            {
                Log.ds_log.m_log(null, 800, "", null, e);
            }
        }
        else
        {
            pNode.writeInt("State", 6, 6);

            pNode.writeBool("Act", false, false);

            pNode.writeInt("Pro", 0, 0);
            pNode.writeInt("Port", 0, 0);
            pNode.writeInt("SSID", -1, -1);
        }

        return;
    }

    public void notifyClient(DhomThrd objClient, Vector vecUserData, Vector vecParams)
    {}

    // end DS implementation

    /**
     *This function fills a vector with the sessions of all bundles
     * @return           a Vector containing the sessions
     */
    public Vector getSchSess()
    {
        Vector schSess = new Vector();
        Log.ds_log.m_log(null, 300, "Bundle length=" + bundles.length, null, null);
        for (int i = 0; i < bundles.length; ++i)
        {
            // ignore any null bundles
            if (bundles[i] != null)
            {
                bundles[i].getSessions(schSess, 2);
            }
        }
        return schSess;
    }

    /**
     * creates copies for the own member of the replicated sessions of the
     * other members, if no copy exists yet, and commits the bundles.
     *
     */
    public void replicateSess()
    {
        try
        {
            Vector vectorData = getSchSess();
            int sessCount = vectorData.size();
            for (int j = 0; j < sessCount; j++)
            {
                SchemeSess sData = (SchemeSess) vectorData.elementAt(j);

                if (sData.getMemberId().equalsIgnoreCase(setMember.getMID()))
                {
                    continue;
                }

                if (!sData.isSessRep())
                {
                    continue;
                }

                int copyfoundat = -1;

                // we already have replicated the session?

                if (!sData.getMemberId().equalsIgnoreCase(setMember.getMID()))
                {
                    for (int i = 0; i < vectorData.size(); i++)
                    {
                        SchemeSess sessData = (SchemeSess) vectorData.elementAt(i);

                        if (sessData.getSessName().equals(sData.getSessName()) &&
                                sessData.getSessType() == sData.getSessType() &&
                                sessData.getMemberId().equalsIgnoreCase(setMember.getMID()))
                        {
                            copyfoundat = i;
                        }
                    }
                }

                if (copyfoundat == -1)
                {
                    vectorData.addElement(getBundle(sData.getSessType()).repSession(sData, sData.getSessName()));
                }
            }

            for (int i = 0; i < bundles.length; ++i)
            {
                if (bundles[i] != null)
                {
                    bundles[i].commit();
                }
            }
        }
        catch (Exception e)
        {
            CHM.showException(13108, e, 0, "Neoteris?");
        }
    }

    // All the run methods

    public void run()
    {
        if (htSessDataToSession.size() > 0)
        {
            if (launchMode != 2 && ! bLoadedFromDhom)
            {
                int ans = MessageDialog.messageBox(PaneLaunch.this,
                    resComm.getString("\u0107"),
                    resLaunch.getString("3"),
                    12);
                if (ans == 8)
                    return;
            }
            else
            {
                Log.ds_log.m_info(resLaunch.getString("3"));
            }

            // Initialising number of sessions which are active
            iSessOpened = 0;
            int iSessCloseNotOn = 0;

            Enumeration data = htSessDataToSession.elements();

            for (; data.hasMoreElements();)
            {
                RSession session = (RSession) data.nextElement();
                SchemeSess sData = getLaunchSess(session);
                // host sessions are asked to exit, all others are closed
                if ((sData == null) ||
                        (sData.getSessType() != 0 &&
                                sData.getSessType() != 1)
                        )
                {
                    session.close();
                    continue;
                }

                iSessOpened++;
                if (((PaneSess) session).isSsessCloseNotOn())
                {
                    iSessCloseNotOn++;
                }

                ((PaneSess) session).onExitSession();
            }

            if (iSessCloseNotOn > 0)
            {
                // Resetting number of sessions to be closed
                iSessOpened = 0;
                return;
            }

            try
            {
                synchronized (this)
                {
                    if (iSessOpened > 0)
                    {
                        // Waiting for notification from updateStat()
                        wait();
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // no dhom server is running when only JWT and FTP sessions are launched
        if (dhom != null)
        {
            dhom.stop();
        }

        if (lFrame != null)
        {
            lFrame.dispose();
        }

        try
        {
            HlSetsvc.hDisconnect(JLaunch.m_hlSet);
        }
        catch (Exception e)
        {}

        Applet applet = (Applet) HobContext.getFeature("applet");
        if (applet == null)
        {
            if (!bLoadedFromDhom)
            {
                System.exit(0);
            }
        }
        else
        {
            if (CHM.bJWS)
            {
                if (!bLoadedFromDhom)
                    System.exit(0);
            }
            else if (nodeConnect.readBool("autologon", false))
            {
                removeAll();
                setLayout(new BorderLayout());

                WrapLabel errMsg = new WrapLabel(
                        CHM.getResourceString(resLaunch, "P"));
                add(errMsg, BorderLayout.CENTER);
                validate();
            }
            else
            {
                applet.getAppletContext().showDocument(applet.getDocumentBase());
            }
        }
    }

    /** Reports the start or end of a session to the session meter. */
    private void updateMeter(SchemeSess sData, boolean bActive)
    {
        int protocol = -1;

        if ((sData.getSessType() == 0) || (sData.getSessType() == 1))
        {
            Integer prot = backupConns.get(sData.getSessName());

            if (prot == null) protocol = sData.getProtocol(bundles[0]);
            else
            	{
                protocol = prot.intValue();
                backupConns.remove(sData.getSessName());
                }

            HlSetsvc.updateSessionStatus(protocol, bActive);
        }
        else if (sData.getSessType()==2)
            {HlSetsvc.updateSessionStatus(15, bActive);}
        else if (sData.getSessType()==3)
            {HlSetsvc.updateSessionStatus(10, bActive);}
    }

    /**
     * action listener for the group level button.
     * goes up one level in the group hierarchy
     *
     */
    private void onLevelChg()
    {
        String levels = txtGrp.getText();

        if (!levels.equals("\\"))
        {
            levels = levels.substring(0, levels.lastIndexOf('\\'));
            int idx = levels.lastIndexOf('\\');
            if (idx == -1)
            {
                curGrp = "\\";
                levels = "\\";
            }
            else
            {
                curGrp = levels.substring(idx + 1, levels.length());
            }
        }

        updateCurGrp(levels);
        populateList();

        mlSess.setSelectedRow(0);
    }

    /**
     * used to update the curGrp, txtGrp with the new set of groups
     *
     *
     * @param levels String - the new group path; if null, curGrp is appended
     *               to the current path
     */
    private void updateCurGrp(String levels)
    {
        if (levels == null)
        {
            if (txtGrp.getText().equals("\\"))
            {
                txtGrp.setText("");
            }

            String text = txtGrp.getText() + '\\' + curGrp;

            txtGrp.setText(text);
        }
        else
        {
            txtGrp.setText(levels);
        }

        /* store the last folder */
        saveUserSet();
    }

    /* Update menu font to bold a selected item */
    private static void setFontMenuItem(MenuItem mi, boolean bBold)
    {
        Font fnt = mi.getFont();
        if (fnt == null) return;

        String name = fnt.getName();
        int style = fnt.getStyle();
        int size = fnt.getSize();


        if (bBold)
            style  = Font.BOLD;
        else
            style  = Font.PLAIN;

        String text = mi.getLabel();
        if (text.startsWith("-> "))
            text = text.substring(3);
        if (bBold)
            mi.setLabel("-> " + text);
        else
            mi.setLabel(text);

        fnt = new Font(name, style, size);

        mi.setFont(fnt);
    }

    /* update the display mode */
    private void onViewChg(int mode)
    {
        viewMode = mode;

        switch (viewMode)
        {
            case 0:
                setFontMenuItem(itmDetailView, true);
                setFontMenuItem(itmLargeView, false);
                setFontMenuItem(itmSmallView, false);
                setFontMenuItem(itmListView, false);
                break;
            case 1:
                setFontMenuItem(itmDetailView, false);
                setFontMenuItem(itmLargeView, true);
                setFontMenuItem(itmSmallView, false);
                setFontMenuItem(itmListView, false);
                break;
            case 2:
                setFontMenuItem(itmDetailView, false);
                setFontMenuItem(itmLargeView, false);
                setFontMenuItem(itmSmallView, true);
                setFontMenuItem(itmListView, false);
                break;
            case 3:
                setFontMenuItem(itmDetailView, false);
                setFontMenuItem(itmLargeView, false);
                setFontMenuItem(itmSmallView, false);
                setFontMenuItem(itmListView, true);
                break;
            default:
        }

        // details and large icons use the large cell height
        if (viewMode == 0 || viewMode == 1)
        {
            mlSess.setCellHeight(32);
        }
        else
        {
            mlSess.setCellHeight(18);
        }
        mlSess.setMode(viewMode);
    }

    /* trigger the view menu */
    private void onViewTrigger()
    {
        Rectangle rect = iconBtnView.getBounds();
        switch (viewMode)
        {
            case 0:
                setFontMenuItem(itmDetailView, true);
                setFontMenuItem(itmLargeView, false);
                setFontMenuItem(itmSmallView, false);
                setFontMenuItem(itmListView, false);
                break;

            case 1:
                setFontMenuItem(itmDetailView, false);
                setFontMenuItem(itmLargeView, true);
                setFontMenuItem(itmSmallView, false);
                setFontMenuItem(itmListView, false);
                break;
            case 2:
                setFontMenuItem(itmDetailView, false);
                setFontMenuItem(itmLargeView, false);
                setFontMenuItem(itmSmallView, true);
                setFontMenuItem(itmListView, false);
                break;
            case 3:
                setFontMenuItem(itmDetailView, false);
                setFontMenuItem(itmLargeView, false);
                setFontMenuItem(itmSmallView, false);
                setFontMenuItem(itmListView, true);
                break;
            default:
        }
        popupView.show(this, rect.x + rect.width, rect.y);
    }

    /**
     * reads the user settings (current folder, size of the launcher,
     * view mode and sort order) from userset.hxml and applies them.
     */
    public void loadSettings()
    {
        boolean bUserSetFile = true;
        try
        {
            new FileInputStream(CHM.m_OurHome + File.separatorChar + "userset.hxml").close();
        }
        catch (Exception e)
        {
            bUserSetFile = false;
        }

        // read the settings file and create a pnode
        PNode nodeSet;
        try
        {
            nodeSet = CHM.getPNode(CHM.m_OurHome + File.separatorChar + "userset.hxml");
        }
        catch (Exception e)
        {
            nodeSet = new PNode();
        }
        nodeSet.bXML = false;

        if (setMember == null)
        {
            enableBtns();

            // we could not find our member (where we are to save settings)
            // set the size of the parent frame.
            if (HobContext.getFeature("applet") == null)
            {
                lFrame.setSize(650, 320);
                AHM.centerComponent(lFrame);
            }
            return;
        }

        PNode nodeAppl = nodeSet.getNode("JTE");
        PNode nodeSess = nodeAppl.getExistingChild("H" + setMember.getMID().hashCode());

        if (nodeSess == null)
        {
            nodeSess = nodeAppl.getNode(setMember.getMID());
        }
        nodeSess = nodeSess.getNode("Launcher");

        if (HobContext.getFeature("applet") == null)
        {
            int x = nodeSess.readInt("X", -1);
            int y = nodeSess.readInt("Y", -1);
            int width  = nodeSess.readInt("WIDTH", 650);
            int height = nodeSess.readInt("HEIGHT", 320);

            if (x == -1 && y == -1)
            {
                lFrame.setSize(width, height);
                AHM.centerComponent(lFrame);
            }
            else
            {
                lFrame.setBounds(x, y, width, height);
            }
        }
        String path = nodeSess.readString("PATH", "\\");

        boolean bFound = false;
        for (int i = 0; i < bundles.length; i++)
        {
            if (bundles[i] == null)
            {
                continue;
            }
            if (bundles[i].getGroupNode(path, bundles[i].getGroups()) != null)
            {
                bFound = true;
                break;
            }
        }

        if (bFound)
        {
            // the path has been found
            txtGrp.setText(path);

            if (!path.equals("\\"))
            {
                int idx = path.lastIndexOf('\\');
                curGrp = path.substring(idx + 1, path.length());
            }
            else
            {
                curGrp = "\\";
            }
        }
        else
        {
            txtGrp.setText("\\");
            curGrp = "\\";
        }

        if (nodeConnect.readBool("sm_viewbtn_visible", true) && bUserSetFile)
            onViewChg(nodeSess.readInt("VIEWMODE", 0));
        else
            onViewChg(nodeConnect.readInt("sm_views_mode", 0));

        // restoring sort order
        int sortCol   = nodeSess.readInt("SORTCOL", 0);
        boolean bSortAsc = nodeSess.readBool("SORTASC", true);

        mlSess.sort(sortCol, bSortAsc);

        bVistaMsg = nodeSess.readBool("VISTAMSG", true);

        // message shown on protected Windows Vista installations
        if (CHM.bVistaProtected)
        {
            if (bVistaMsg)
            {
                int ret = MessageDialog.messageBox(this,
                    resLaunch.getString("H"),
                    resLaunch.getString("X"),
                    65553,
                    resLaunch.getString("Y"), false);

                // display doc if help id activated
                if (ret == 16)
                {
                    CHM.showDoc(resLaunch, "InfoWinVista.html");
                }

                // do not display message again, if checkbox set
                bVistaMsg = (ret & MessageDialog.CHECKED) == 0;
            }
        }

        onRefresh();

        if (mlSess.getNumberOfRows() > 0)
        {
            mlSess.setSelectedRow(0);
            mlSess.requestFocus();
        }

        enableBtns();
    }

    /**
     * stores the user settings to the userset.hxml file<br>
     *
     */
    protected void saveUserSet()
    {
        try
        {
            // load settings
            PNode nodeSet;
            try
            {
                nodeSet = CHM.getPNode(CHM.m_OurHome + File.separatorChar + "userset.hxml");
            }
            catch (Exception e)
            {
                nodeSet = new PNode();
            }
            nodeSet.bXML = false;

            // get the node where we are storing
            if (setMember == null)
            {
                return;
            }
            PNode nodeSess =
                    nodeSet.getNode("JTE\\H" + setMember.getMID().hashCode() + "\\" + "Launcher");

            nodeSess.writeInt("VIEWMODE", viewMode, 0);

            if (HobContext.getFeature("applet") == null)
            {
                Rectangle bounds = lFrame.getBounds();

                if (bounds.x != -32000 && bounds.y != -32000)
                {
                    // position
                    nodeSess.writeInt("X", bounds.x, 0);
                    nodeSess.writeInt("Y", bounds.y, 0);

                    // dimension
                    nodeSess.writeInt("WIDTH", bounds.width, 650);
                    nodeSess.writeInt("HEIGHT", bounds.height, 320);
                }
            }

            // saving sort order
            nodeSess.writeInt("SORTCOL",   mlSess.sortCol, 0);
            nodeSess.writeBool("SORTASC", mlSess.sortAsc, true);

            // set the current grp
            nodeSess.writeString("PATH", txtGrp.getText(), "\\");

            nodeSess.writeBool("VISTAMSG", bVistaMsg, true);

            CHM.writePNode(nodeSet, CHM.m_OurHome + File.separatorChar, "userset.hxml");
        }
        catch (Exception e)
        {
        }
    }

    /**
     * creates shortcuts for all the True Windows applications.
     */
    public void onCreateShortCuts()
    {

        SWExtReg swextreg = new SWExtReg(CHM.m_OurHome);
        if (!swextreg.isEAAgentInstalled())
        {
            int nRet = MessageDialog.messageBox(this, CHM.getResourceString(resLaunch, "F"), 196625);

            if (nRet == 16)
            {
                CHM.showDoc(CHM.getResourceBundle("hob.tools.res.ResTools"), "GlossaryTrueWindows.html", 2);
            }

            return;
        }

        String ret[] = (String []) HobContext.getFeature("relinfo");
        String serialno = ret[2];
        BundleJWT bundlejwt = (BundleJWT) HobContext.getFeature("bundleJWT");

        if (bundlejwt != null)
        {
            PNode pnode = new PNode();
            PNode ext = new PNode("ext", null);
            PNode icons = new PNode("icons", null);
            PNode sess = new PNode("sess", null);
            PNode launch = new PNode("lnchinfo", null);

            Vector schSess = new Vector();
            bundlejwt.getSessions(schSess, 2);
            int icnCnt = 0;
            //for each session
            for (int sessNo = 0; sessNo < schSess.size(); sessNo++)
            {
                SchSessJWT sData = (SchSessJWT) schSess.elementAt(sessNo);
                SchConn schConn = (SchConn) sData.getSch(bundlejwt, 1);
                // no replicas
                if (sData.isSessRep())
                {
                    continue;
                }
                // get the available true windows applications
                if (schConn.stType == 1)
                {
                    Vector apps = schConn.appList;
                    //create shortcuts for each of the apps available
                    for (int x = 0; x < apps.size(); x++)
                    {
                        TrueWinDat trueWin = (TrueWinDat) apps.elementAt(x);

                        PNode shortcuts = new PNode();

                        for (Enumeration e_ext = trueWin.lstExt.elements(); e_ext.hasMoreElements();)
                        {
                            PNode sessExt = new PNode(((String) e_ext.nextElement()).toLowerCase(Locale.ENGLISH), null);
                            sessExt.writeInt("icn", icnCnt, -1);
                            sessExt.writeInt("sess", sessNo, -1);
                            sessExt.writeString("app", trueWin.strPubExe, "");
                            ext.addNode(sessExt);
                        }

                        PNode sessIcn = new PNode(Integer.toString(icnCnt++), null);

                        sessIcn.writeString("icn", trueWin.icn, "");
                        sessIcn.writeString("icnmsk", trueWin.icnMsk, "");
                        sessIcn.writeString("lnchref", serialno, "");

                        icons.addNode(sessIcn);

                        shortcuts.writeString("icn", trueWin.icn, "");
                        shortcuts.writeString("icnmsk", trueWin.icnMsk, "");

                        PNode sessSess = new PNode(Integer.toString(sessNo), null);

                        sessSess.writeString("name", sData.getSessName(), "");
                        sessSess.writeString("lnchref", serialno, "");

                        sess.addNode(sessSess);

                        shortcuts.writeString("sessname", sData.getSessName(), "");
                        shortcuts.writeString("app", trueWin.strPubExe, "");

                        PNode shortlaunchInfo = new PNode("lnchinfo", null);
                        Applet applet = (Applet) HobContext.getFeature("applet");
                        if (applet == null)
                        {
                            shortlaunchInfo.writeInt("type", 1, 0);

                            String path = CHM.m_InstallDir;
                            String relInfo[] = (String[])HobContext.getFeature("relinfo");
                            if (relInfo[5].equals("85")) // JTERM
                                path = path + "JTerm.exe";
                            else
                                path = path + "JWT.exe";

                            shortlaunchInfo.writeString("exe",
                                    path, "");
                        }
                        else
                        {
                            shortlaunchInfo.writeInt("type", 0, 0);
                            String jnlpFile = applet.getParameter("jnlp");
                            if (jnlpFile != null)
                            {
                                shortlaunchInfo.writeString("url", applet.getDocumentBase().toString() + "lib/" + jnlpFile, "");
                            }
                            else
                            {
                                shortlaunchInfo.writeString("url", applet.getDocumentBase().toString(), "");
                            }
                        }
                        shortlaunchInfo.writeString("serial", serialno, "");
                        shortcuts.addNode(shortlaunchInfo);

                        // create shortcut on the desktop, if required
                        if (trueWin.bShortDesk)
                        {
                            String deskpath = swextreg.getDesktopPath();
                            swextreg.createEAAgentShortcut(deskpath, trueWin.strPubExe + " (" + sData.getSessName() + ")" + ".twagent", shortcuts.encode(), true);
                        }

                        // create shortcut on the startmenu folder ( if any ), if required
                        if (trueWin.bShortStart)
                        {
                            String startmenupath = swextreg.getStartMenuPath(trueWin.bCommon);
                            if (!startmenupath.endsWith("" + File.separator))
                            {
                                startmenupath += File.separator;
                            }
                            if (trueWin.strGrpName != null)
                            {
                                startmenupath += trueWin.strGrpName;
                            }
                            swextreg.createEAAgentShortcut(startmenupath, trueWin.strPubExe + " (" + sData.getSessName() + ")" + ".twagent", shortcuts.encode(), true);
                        }
                    }
                }
            }

            //read serial number and store the timestamp at the pnode
            PNode launchInfo = new PNode(serialno, null);
            launchInfo.writeString("ts", Long.toString(((MemberJWT) bundlejwt.getMember(null)).ts), "0");

            Applet applet = (Applet) HobContext.getFeature("applet");
            if (applet == null)
            {
                launchInfo.writeInt("type", 1, 0);

                String path = CHM.m_InstallDir;
                String relInfo[] = (String[])HobContext.getFeature("relinfo");
                if (relInfo[5].equals("85")) // JTERM
                    path = path + "JTerm.exe";
                else
                    path = path + "JWT.exe";

                launchInfo.writeString("exe",
                        path, "");
            }
            else
            {
                launchInfo.writeInt("type", 0, 0);
                String jnlpFile = applet.getParameter("jnlp");
                if (jnlpFile != null)
                {
                    launchInfo.writeString("url", applet.getDocumentBase().toString() + "lib/" + jnlpFile, "");
                }
                else
                {
                    launchInfo.writeString("url", applet.getDocumentBase().toString(), "");
                }
            }
            launch.addNode(launchInfo);
            pnode.addNode(ext);
            pnode.addNode(icons);
            pnode.addNode(sess);
            pnode.addNode(launch);
            swextreg.regNewSettings(pnode.encode(), serialno);
        }//end if(bundlejwt != null)
    }

    /** function that creates all the startup-based shortcuts
     */
    void autoCreateShort()
    {
        if (trueWindowsShm && ((productMask & 2) != 0))
        {
            BundleJWT bundlejwt = (BundleJWT) HobContext.getFeature("bundleJWT");
            if (bundlejwt != null)
            {
                Vector schSess = new Vector();
                bundlejwt.getSessions(schSess, 2);
                for (int sessNo = 0; sessNo < schSess.size(); sessNo++)
                {
                    SchSessJWT sData = (SchSessJWT) schSess.elementAt(sessNo);
                    SchConn schConn = (SchConn) sData.getSch(bundlejwt, 1);
                    // no replicas
                    if (sData.isSessRep())
                    {
                        continue;
                    }
                    // get the available true windows applications
                    if (schConn.stType == 1)
                    {
                        // check if shortcuts must be created for this session
                        if (!schConn.bAutoCreate)
                            continue;

                        onCreateShortCuts();
                        break;
                    }
                }
            }
        }
    }

    /**
     * check if there is any shared memory session configured
     */
    void checkTW()
    {
        try
        {
            if ((trueWindowsShm == false) && ((productMask & 2) != 0))
            {
                BundleJWT bundlejwt = (BundleJWT) HobContext.getFeature("bundleJWT");
                if (bundlejwt != null)
                {
                    Vector schSess = new Vector();
                    bundlejwt.getSessions(schSess, 2);
                    for (int sessNo = 0; sessNo < schSess.size(); sessNo++)
                    {
                        SchSessJWT sData = (SchSessJWT) schSess.elementAt(sessNo);
                        SchConn schConn = (SchConn) sData.getSch(bundlejwt, 1);
                        // no replicas
                        if (sData.isSessRep())
                        {
                            continue;
                        }
                        // get the available true windows applications
                        if (schConn.stType == 1)
                        {
                            if (CHM.osType == 0)
                            {
                                try
                                {
                                    if (!bundlejwt.m_is_truewin_supported())
                                        return;

                                    trueWindowsShm = true;
                                    // create the availability thread
                                    createThrdAvail(bundlejwt);
                                    return;
                                }
                                catch (Exception e)
                                {
                                    CHM.showException(CHM.osType, e, CHM.osSubType, "Failed to load HOB True Windows DLL");
                                }
                            }

                        }
                    }
                }  // if(bundlejwt != null)
            }  // if(trueWindowsShm == false)
        }
        catch (Exception e)
        {
            CHM.showException(13107, e, 0, "Neoteris?");
        }
    }

    /**
     * This method is used to create a sample html file for the sessions
     */
    private void onCreateHtml()
    {
        String sessName = mlSess.getCellText(mlSess.getSelectedRow(), 0);
        String path = CHM.m_InstallDir;
        String fullPath = path + "www" + File.separator + sessName + ".html";

        File f = new File(fullPath);
        if (f.exists())
        {
            int reply = MessageDialog.messageBox(AHM.getNearestFrame(this),
                    CHM.msgFormat(CHM.getResourceString(resLaunch, "\u1002"), new Object[]{fullPath}),
                    262156);
            if (reply == 8)
                return;
        }

        StringBuffer sb = new StringBuffer();
        try
        {
        	FileReader fr = new FileReader(path
                    + "www" + File.separator
                    + "lib" + File.separator + "hob" + File.separator
                    + "props" + File.separator + "Clcreate.gif");
        	while (fr.ready())
        	{
            	sb.append((char)fr.read());
        	}
        	fr.close();

        	Hashtable ht = new Hashtable();
        	SchemeSess sData = (SchemeSess)mlSess.getCellRef(mlSess.getSelectedRow(), 0);

        	// Based on the product type, change the exact cab names

        	int sessType = sData.getSessType();
        	String jars = "";

        	if (sessType == 0 || sessType == 1)
        	{
            	jars = "JTerm.cab";
                /* Inserting ssl jar conditionally */
                BundleTE bundleTE = (BundleTE)HobContext.getFeature("bundleTE");
                hob.te.SchConn schConn = (hob.te.SchConn)((SchSess)sData).getScheme(bundleTE, 229121);
                if (schConn.subConnection.security)
                {
                    jars += ",HOBssl.cab";
                }
        	}
        	else if (sessType == 2)
        	{
            	jars = "JWT.cab";
            	BundleJWT bundleJWT = (BundleJWT) HobContext.getFeature("bundleJWT");
            	/* Inserting ssl jar conditionally */
            	SchConn schConn = (SchConn)((SchSessJWT)sData).getSch(bundleJWT, 1);
            	if (schConn.ssl)
            		{
                		jars += ",HOBssl.cab";
            		}
        	}

           	ht.put("STARTSESSIONPARAM", "startsession");
           	ht.put("STARTSESSIONVALUE", sessName);
           	ht.put("CAB", jars);

    		try
    		{
    			FileWriter fw = new FileWriter(fullPath);
        		fw.write(CHM.replace(sb.toString(), ht));
        		fw.close();

        		MessageDialog.messageBox(AHM.getNearestFrame(this),
            		CHM.msgFormat(CHM.getResourceString(resLaunch, "G"),
                		new Object[]{fullPath}), 65537);
    		}
    		catch (Exception e)
    		{
        		Log.ds_log.m_log(null, 800, "Failed to write html file", null, e);
    		}


        }
        catch (Exception e)
        {
            Log.ds_log.m_log(null, 800, "Error in reading template file not found", null, e);
        }
    }

    /**
     * creates shared memory thread objects for all the truewindow applications
     * requiring shortcuts.
     */
    private void createShrdThrd()
    {
        BundleJWT bundlejwt = (BundleJWT) HobContext.getFeature("bundleJWT");
        if (bundlejwt != null)
        {
            if (trueWindowsShm)
            {
                //create threads for all true windows applications
                Vector schSess = new Vector();
                bundlejwt.getSessions(schSess, 2);
                //for each session
                for (int sessNo = 0; sessNo < schSess.size(); sessNo++)
                {
                    SchSessJWT sData = (SchSessJWT) schSess.elementAt(sessNo);
                    SchConn schConn = (SchConn) sData.getSch(bundlejwt, 1);
                    // no replicas
                    if (sData.isSessRep())
                    {
                        continue;
                    }
                    // get the available true windows applications
                    if (schConn.stType == 1)
                    {
                        // check if a thread for this session has been created
                        try
                        {
                            if (!isThrdCreated(sData))
                            {
                                //create an instance of the'ShrdThread' for each session
                                ShrdMemThrd shmThread = new ShrdMemThrd(this, bundlejwt, sData);
                                shrdMemThrd.addElement(shmThread);
                            }
                        }
                        catch (Exception e)
                        {
                            Log.ds_log.m_log(null, 800, "Shared memory failed.", null, e);
                        }
                    }
                }
                //remove threads from vector
                removeThreads();
            }
        }
    }

    /**
    * function to check if the thread is created
    */
    private boolean isThrdCreated(SchSessJWT sData)
    {
        if (shrdMemThrd != null)
        {
            for (Enumeration<ShrdMemThrd> enu = shrdMemThrd.elements(); enu.hasMoreElements(); )
            {
                //get element
                ShrdMemThrd elem = enu.nextElement();
                try
                {
                    SchSessJWT schSess = elem.getSess();
                    String sessName = elem.getSessName();
                    //check for equality
                    if (sData.getSessId() == schSess.getSessId())
                    {
                        //check for name
                        if (sData.getSessName().equalsIgnoreCase(sessName))
                        {
                            return true;
                        }
                        else
                        {
                            elem.close();
                            shrdMemThrd.removeElement(elem);
                            return false;
                        }//end of else
                    }//end of if(sData.getSessId())
                }//end try
                catch (Exception e)
                {
                    e.printStackTrace();
                }//end catch
            }//end of for(Enumer)
        }//end of if(shrdMemThrd
        return false;
    }

    /**
     * function to remove shared memory threads for truewindow applications
     * that were available earlier and not in the current.
     */
    private void removeThreads()
    {
        if (shrdMemThrd != null)
        {
            for (Enumeration<ShrdMemThrd> enu = new Vector<ShrdMemThrd>(shrdMemThrd).elements(); enu.hasMoreElements(); )
            {
                //get element
                ShrdMemThrd elem = enu.nextElement();
                try
                {
                    SchSessJWT schSess = elem.getSess();
                    BundleJWT bundleJWT = (BundleJWT) HobContext.getFeature("bundleJWT");
                    //check if the session still exists
                    if (bundleJWT.getSchAsIs(schSess.getType(), schSess.getID(), schSess.getMemberId()) == null)
                    {
                        //remove the thread itself from the vector
                        elem.close();
                        shrdMemThrd.removeElement(elem);
                    }
                }//end try
                catch (Exception e)
                {
                    e.printStackTrace();
                }//end catch
            }//end of for(Enumer)
        }//end of if(shrdMemThrd
    }

    /**
    * function to create the availability thread for the jterm sessions
    */
    private void createThrdAvail(BundleJWT bundlejwt)
    {
        try
        {
            SchSessJWT sess = new SchSessJWT();
            sess.setID(-1);

            shrdJTermAvail = new ShrdMemThrd(this, bundlejwt, sess);
        }
        catch (Exception e)
        {
            Log.ds_log.m_log(null, 800, "shared memory failed", null, e);
        }
    }

    public void paint(Graphics g)
    {
        super.paint(g);

        // re-apply the view mode at the first paint for these JVM versions
        if (CHM.in_jvm_version >= 16973824 &&
                CHM.in_jvm_version < 17039360 &&
                bFirstPaint
           )
        {
            onViewChg( this.viewMode );
        }

        bFirstPaint = false;

        // show the first autostarted session
        firstAutoSess();
    }

    public void firstAutoSess()
    {
        // Show the first autostarted session, if needed 
        if (bFirstAuto)
        {
            // After start the request reset flag of first autostart
            bFirstAuto = false;

            // show the session if is valid (Disp/Print)
            if ( firstAuto != null )
            {
                // Make visible session if is not hidden

                Component frm = firstAuto.getWin();
                if (frm != null)
                {
                    frm.setVisible(!sessFirst.isSessHidden());

                    // Make focus on the autostart session if is not invisible

                    if (!sessFirst.isSessHidden())
                    {
                        frm.requestFocus();
                    }
                }
           }
           else
           {
               // first start not finished, try again later 
               bFirstAuto = true;
           }
        }
    }
}
