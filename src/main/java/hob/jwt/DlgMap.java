package hob.jwt;

import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.C_jvmsupport;
import hob.tools.DirChooser;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;
import hob.tools.TFHandler;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/**
 * Dialog for mapping drives / printers.
 */
public class DlgMap extends Dialog implements Proveable, ActionListener, ItemListener, KeyListener {
    /******************** constants ********************/
    // main resource bundle
    protected ResourceBundle resJWT = null;

    // other resources
    protected ResourceBundle resTools = null;

    /******************** members ********************/
    // proving object
    private ProveAid proveAid;

    // is a field "dirty"?
    private boolean dirty;

    // drive / printer map - list
    protected Vector mapLst;

    // map info object
    private MapInfo mapInfo;

    // map type
    protected boolean drvMap;

    // emulation uses the native protocol?
    private boolean hobProt;

    // dialog accepted?
    private boolean bAccepted;

    // controls for dirve map
    protected TextField locPath, shareName;
    protected Button browse;
    protected Choice remDrv, access, prtType;
    protected Choice chCaseSens, chFileNms;
    protected Checkbox chkSupp16bt;
    protected Choice preDefNames;
    protected Label lbUsrDefName;

    // help button
    protected Button btnHlp;

    /**
     * Constructor.
     * @param parent
     *            parent frame
     * @param mapLst
     *            reference to drive/printer list
     * @param mapInfo
     *            reference to map info about current entry
     * @param drvMap
     *            drive map?
     * @param hobProt
     *            is the native protocol template selected?
     */
    public DlgMap(Frame parent, Vector mapLst, MapInfo mapInfo, boolean drvMap, boolean hobProt) {
        super(parent, true);

        // store params
        this.mapLst = mapLst;
        this.drvMap = drvMap;
        this.hobProt = hobProt;

        // create map info (needed in case of cancel)
        if (mapInfo == null)
            this.mapInfo = null;
        else
            this.mapInfo = (MapInfo) mapInfo.clone();

        // has been accepted?
        bAccepted = false;

        // get resources
        try {
            resJWT = CHM.getResourceBundle("hob.jwt.res.RcJwt");
            resTools = CHM.getResourceBundle("hob.tools.res.ResTools");
        } catch (MissingResourceException e) {
            System.err.println("MessageDialog - " + e.getLocalizedMessage());
        }

        // create ProveAid (AWT edition!) and carry it
        proveAid = new ProveAid(this, false, this);
        proveAid.carry();
    }

    /**
     * Is the dialog "dirty"? I.e. have the input fields been modified?
     * @return returns if the dlg is "dirty"
     */
    public final boolean isDirty() {
        return dirty;
    }

    /**
     * Sets the "dirty" status of the dialog.
     * @param dirty
     *            the dirty flag
     */
    @Override
    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Adds all components to the main window. Is called by the constructor.
     */
    public void onAddComps() {
        // set gray background and set the grid bag layout
        setBackground(SystemColor.control);
        setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();

        // add border panel
        BorderPanel bp = new BorderPanel(0);
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbc.gridheight = 3;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.fill = GridBagConstraints.BOTH;
        add(bp, gbc);
        bp.setLayout(new GridBagLayout());

        // create new constraints
        gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 6, 5, 6);

        if (drvMap) {
            // resize window to fit the drive map properties
            setSize(500, 325);

            // set title
            setTitle(getResString("\u1800"));

            // create components
            Label pathLbl = new Label(getResString("\u1803") + ":");

            // do layout for them
            gbc.gridwidth = 1;
            gbc.gridheight = 1;
            gbc.weightx = 0.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.WEST;
            bp.add(pathLbl, gbc);

            // create and place text field and browse button in one cell
            locPath = new TextField();
            gbc.gridwidth = 2;
            gbc.weightx = 5.0;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            bp.add(locPath, gbc);

            browse = new Button("...");
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.weightx = 0.0;
            gbc.fill = GridBagConstraints.NONE;
            bp.add(browse, gbc);

            // create additional components
            new Label(getResString("\u1804") + ":");
            gbc.gridwidth = 1;
            gbc.weightx = 0.0;
            shareName = new TextField(1);
            gbc.gridwidth = GridBagConstraints.REMAINDER;

            // start filling remote drive choice
            remDrv = new Choice();
            for (char chr = 'A'; chr <= 'Z'; chr++) {
                // check if drive is used
                boolean used = false;
                for (int i = 0; i < mapLst.size(); i++) {
                    if (((MapInfo) mapLst.elementAt(i)).driveletter.equals(String.valueOf(chr))) {
                        used = true;
                        break;
                    }
                }
                // if the drive is either not used or has been assigned to the
                // current map, then we can add it to the remote drive selection
                if (!used || (mapInfo != null && mapInfo.driveletter.equals(String.valueOf(chr))))
                    remDrv.addItem(String.valueOf(chr));
            }

            // enable remote drive choice (only for the native protocol)
            if (hobProt) {
                Label remLbl = new Label(getResString("\u1805") + ":");
                gbc.weightx = 0.0;
                gbc.gridwidth = 1;
                bp.add(remLbl, gbc);
                gbc.gridwidth = GridBagConstraints.REMAINDER;
                bp.add(remDrv, gbc);
            }

            // create access choice
            Label accessLbl = new Label(getResString("\u180d") + ":");
            gbc.weightx = 0.0;
            gbc.gridwidth = 1;
            bp.add(accessLbl, gbc);
            access = new Choice();
            access.addItem(getResString("\u1809"));
            access.addItem(getResString("\u180a"));
            access.addItem(getResString("\u180e"));
            gbc.weightx = 5.0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            bp.add(access, gbc);
            access.select(2);

            // create case sensitive choice
            Label label = new Label(getResString("\u1811"));
            gbc.weightx = 0.0;
            gbc.gridwidth = 1;
            bp.add(label, gbc);
            chCaseSens = new Choice();
            chCaseSens.addItem(getResString("\u1814"));
            chCaseSens.addItem(getResString("\u1812"));
            chCaseSens.addItem(getResString("\u1813"));
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.weightx = 5.0;
            bp.add(chCaseSens, gbc);

            // create file names choice
            label = new Label(getResString("\u1815"));
            gbc.weightx = 0.0;
            gbc.gridwidth = 1;
            bp.add(label, gbc);
            chFileNms = new Choice();
            chFileNms.addItem(getResString("\u1818"));
            chFileNms.addItem(getResString("\u1816"));
            chFileNms.addItem(getResString("\u1817"));
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.weightx = 5.0;
            bp.add(chFileNms, gbc);

            // supp16bt
            chkSupp16bt = new Checkbox(getResString("\u1819"));
            gbc.weightx = 0.0;
            gbc.gridwidth = 1;
            gbc.gridheight = GridBagConstraints.REMAINDER;
            bp.add(chkSupp16bt, gbc);
        } else {
            // resize window to fit printer map properties
            setSize(440, 255);

            // set title
            setTitle(getResString("\u1820"));

            // fill in placeholder components
            Label typLbl = new Label(getResString("\u000f"));
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.weightx = 0;
            gbc.weighty = 1.0;
            gbc.fill = GridBagConstraints.BOTH;
            bp.add(typLbl, gbc);
            prtType = new Choice();
            gbc.gridx = 1;
            prtType.addItem(getResString("\u1822"));
            prtType.addItem(getResString("\u1823"));
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.WEST;
            bp.add(prtType, gbc);

            Label locLbl = new Label(getResString("\u1821") + ":");
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            bp.add(locLbl, gbc);
            locPath = new TextField();
            gbc.weightx = 1.0;
            gbc.gridx = 1;
            bp.add(locPath, gbc);

            gbc.weightx = 0.0;
            gbc.gridx = 0;
            gbc.gridy = 2;
            bp.add(new Label(getResString("\u1804") + ":"), gbc);
            preDefNames = new Choice();
            gbc.weightx = 1.0;
            gbc.gridx = 1;
            bp.add(preDefNames, gbc);

            lbUsrDefName = new Label(getResString("\u182c") + ":");
            gbc.weightx = 0.0;
            gbc.gridx = 0;
            gbc.gridy = 3;
            shareName = new TextField(7);
            gbc.weightx = 1.0;
            gbc.gridx = 1;
        }

        // create buttons ...
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.gridheight = 1;
        gbc.insets.top = 10;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // ok button
        String okStr = CHM.getResourceString(resTools, "\u0100");
        add(proveAid.makeOkButton(okStr), gbc);

        // cancel button
        gbc.gridheight = GridBagConstraints.RELATIVE;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets.top = 6;
        add(proveAid.makeCancelButton(CHM.getResourceString(resTools, "\u0101")), gbc);

        // help button
        btnHlp = new Button(CHM.getResourceString(resTools, "\u0104"));
        gbc.weighty = 1.0;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.NORTH;
        add(btnHlp, gbc);

        // register name text field and ...
        TFHandler.register(locPath, 0, 260);
        if (!drvMap)
            TFHandler.register(shareName, 0, 7);

        // add actionlisteners
        btnHlp.addActionListener(this);
        locPath.addKeyListener(this);
        shareName.addKeyListener(this);
        if (drvMap) {
            browse.addActionListener(this);
            remDrv.addItemListener(this);
            access.addItemListener(this);
            chCaseSens.addItemListener(this);
            chFileNms.addItemListener(this);
            chkSupp16bt.addItemListener(this);
        } else {
            prtType.addItemListener(this);
            preDefNames.addItemListener(this);
        }
    }

    /**
     * Carry data to and from dialog.
     * @param load
     *            should the data be loaded?
     */
    public final void onCarry(boolean load) {
        if (load) {
            // is map info filled yet?
            if (mapInfo != null) {
                // already exists, carry it
                locPath.setText(mapInfo.localpath);
                shareName.setText(mapInfo.sharename);
                if (drvMap) {
                    // drive map - carry values
                    remDrv.select(mapInfo.driveletter);
                    access.select(mapInfo.access);
                    chCaseSens.select(mapInfo.caseSens);
                    chFileNms.select(mapInfo.fileNms);
                    chkSupp16bt.setState(mapInfo.supp16bt);
                } else {
                    // printer map - carry value (note combo !)
                    prtType.select(mapInfo.type - 1);
                    fillPreDefNames();
                    // try to select current item and set field
                    preDefNames.select(mapInfo.sharename);
                }
            } else {
                // does not yet exist. 'start empty"
                if (!drvMap) {
                    // if printer map, then select the second printer type
                    prtType.select(1);
                    fillPreDefNames();
                    setDirty(true);
                } else
                    setDirty(true);
            }
        } else {
            // create map info
            if (mapInfo == null)
                mapInfo = new MapInfo();

            // carry local path
            mapInfo.localpath = ProveAid.carryStrFld(locPath, 1, 260);
            // remove any delimiter at the end (except for a lone delimiter)
            if (mapInfo.localpath.endsWith(File.separator) && mapInfo.localpath.length() > 1)
                mapInfo.localpath = mapInfo.localpath.substring(0, mapInfo.localpath.length() - 1);

            // carry type specific data
            if (drvMap) {
                // drive map - carry values
                mapInfo.driveletter = remDrv.getSelectedItem();
                mapInfo.access = access.getSelectedIndex();
                mapInfo.caseSens = chCaseSens.getSelectedIndex();
                mapInfo.fileNms = chFileNms.getSelectedIndex();
                mapInfo.supp16bt = chkSupp16bt.getState();
            } else {
                // printer map - carry value (note combo !)
                mapInfo.type = prtType.getSelectedIndex() + 1;
                mapInfo.sharename = preDefNames.getSelectedItem();
            }

            // mark as accepted
            bAccepted = true;
        }
    }

    /**
     * Prove fields.
     * @throws ProveException
     *             ProveException exception thown when a field is not proved
     *             correctly
     */
    public final void onProve() throws ProveException {
        // start the common saving and proving code
        ProveAid.proveStrFld(locPath, 1, 260);
        if (mapLst != null) {
        }
    }

    /**
     * Enables and disables components according to state of the dialog.
     */
    public final void onGreyComps() {
        // enable / disable components
        if (!drvMap) {
            // disable user define name for printer map
            shareName.setEnabled(false);
            lbUsrDefName.setEnabled(false);
        }
    }

    // handle state changes
    @Override
    public void itemStateChanged(ItemEvent ie) {
        if (ie.getSource().equals(chCaseSens) || ie.getSource().equals(chFileNms)
                || ie.getSource().equals(chkSupp16bt) || ie.getSource().equals(access)) {
            setDirty(true);
        } else if (ie.getSource().equals(remDrv)) {
            // remote drive map changed
            setDirty(true);
        } else if (ie.getSource().equals(preDefNames)) {
            // predefined string has changed - the user cannot
            // change anything then.
            onGreyComps();
            setDirty(true);
        } else if (ie.getSource().equals(prtType)) {
            // printer type has changed - set protocol specific stuff
            fillPreDefNames();
            onGreyComps();
            setDirty(true);
        }
    }

    // handle key events
    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getSource().equals(locPath) || e.getSource().equals(shareName)) {
            // if anything typed within the text fields then dialog is dirty
            setDirty(true);
        }
    }

    // handle action events
    @Override
    public void actionPerformed(ActionEvent e) {
        // handle help button
        if (e.getSource().equals(btnHlp)) {
            if (drvMap) {
                CHM.showDoc(resJWT, "DlgDrvMap.html");
            } else {
                CHM.showDoc(resJWT, "DlgPrtRed.html");
            }
        } else {
            // if it is not the help button, then it should be the browse
            // button ...
            if (e.getSource().equals(browse)) {
                DirChooser dlgChoose = new DirChooser(AHM.getNearestFrame(this),
                        getResString("\u180b"), locPath.getText(), false);
                AHM.centerComponent(dlgChoose);
                C_jvmsupport.get_tools().m_showDlg(dlgChoose);
                String dir = dlgChoose.getSelDir();
                if (dir != null)
                    locPath.setText(dir);
                setDirty(true);
            }
        }
    }

    /**
     * @return true if the dialog was accepted
     */
    public boolean getAccepted() {
        return bAccepted;
    }

    /**
     * Returns modified MapInfo
     * @return mapInfo
     */
    public MapInfo getMapInfo() {
        return mapInfo;
    }

    /**
     * Fills the combobox with print protocol deventries
     */
    private void fillPreDefNames() {
        preDefNames.removeAll();
        if (prtType.getSelectedIndex() == 1) {
            preDefNames.add(getResString("\u182d"));
            preDefNames.add(getResString("\u1826"));
            preDefNames.add(getResString("\u1827"));
            preDefNames.add(getResString("\u1828"));
        } else {
            preDefNames.add(getResString("\u1829"));
            preDefNames.add(getResString("\u182a"));
        }
    }

    private String getResString(String ref) {
        return CHM.getResourceString(resJWT, ref);
    }

}
