package hob.lau;

import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.C_jvmsupport;
import hob.tools.HobContext;
import hob.tools.ImgButton;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**
 * The class represents a dialog used to display available session types and
 * allow user to select a session type.
 */
public class DlgSelSessType extends Dialog implements ActionListener, ItemListener, KeyListener, WindowListener {

    /** The list of session types that are shown for selection. */
    private int[] sessionTypes;

    /** The 'Ok' button on this dialog. */
    private Button btnOk;

    /** The 'Cancel' button on this dialog. */
    private Button btnCancel;

    /** The 'Help' button on this dialog. */
    private Button btnHelp;

    /** All checkboxes on this dialog each for one session type. */
    private Checkbox[] cboxes;

    /** Indicates whether there is a checkbox for session group. */
    private boolean bGroups;

    /** Checkbox for session group. */
    private Checkbox cbGroup;

    /** TextField for entering session group name. */
    private TextField txtGroup;

    /** The name of the new session group. */
    public String grpName;

    /** Indicates whether one session type is selected from this dialog. */
    private boolean bOk;

    /** The resources related to session are stored in this objects. */
    private ResourceBundle resSess;

    /** The common resources for J-Term are stored in this object. */
    private ResourceBundle resComm;

    /**
     * Constructor.
     * 
     * @param parent
     * @param supportedSessTypes
     * @param bGroups
     */
    public DlgSelSessType(Frame parent, int[] supportedSessTypes, boolean bGroups) {
        // Modal dialog with an empty title; the real title is set once the common bundle is loaded
        // below.
        super(parent, "", true);

        this.bOk = false;
        // Entries equal to -1 are dropped in two passes, counting first so the array has the exact
        // size; for example {3, -1, 5} becomes {3, 5}, and an all -1 input yields an empty array.
        int items = 0;
        for (int i = 0; i < supportedSessTypes.length; i++) {
            if (supportedSessTypes[i] != -1)
                items++;
        }
        this.sessionTypes = new int[items];
        items = 0;
        for (int i = 0; i < supportedSessTypes.length; i++) {
            if (supportedSessTypes[i] != -1) {
                this.sessionTypes[items] = supportedSessTypes[i];
                items++;
            }
        }
        this.bGroups = bGroups;

        // Both bundles must be loaded before init, which reads the button and label texts from
        // resComm.
        this.resSess = Svc.getResourceBundle((byte) 4);
        this.resComm = Svc.getResourceBundle((byte) 0);
        this.setTitle(this.resComm.getString("\u0105")); //$NON-NLS-1$
        this.init();
    }

    private void init() {
        this.setLayout(new GridBagLayout());
        this.setSize(425, 320);
        this.setBackground(SystemColor.control);
        Panel btnPanel = new Panel(new GridBagLayout());
        BorderPanel sessType = new BorderPanel("", 0, 0); //$NON-NLS-1$
        sessType.setLayout(new GridBagLayout());
        this.btnOk = new Button(this.resComm.getString("\u0100")); //$NON-NLS-1$
        this.btnCancel = new Button(this.resComm.getString("\u0101")); //$NON-NLS-1$
        this.btnHelp = new Button(this.resComm.getString("\u0102")); //$NON-NLS-1$
        // All checkboxes share one group, the group checkbox included, so they act as radio
        // buttons and at most one is selected.
        CheckboxGroup cbg = new CheckboxGroup();
        this.cboxes = new Checkbox[this.sessionTypes.length];

        // add single checkbox to radio button group
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 0.5;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        // Each session type takes one row, with the image in column 0 and the checkbox in column
        // 1; after the loop gridy equals the number of types, which is the row used for the group
        // checkbox.
        for (int i = 0; i < this.sessionTypes.length; i++) {
            // display every session type supported
            int type = this.sessionTypes[i];
            String sessionName = Svc.getSessionTypeAsName(type);
            gbc.insets = new Insets(0, 0, 0, 0);
            gbc.gridx = 0;
            String path = (String)HobContext.getFeature("image.dir") + Svc.getSessionImageName(this.sessionTypes[i], false, false); //$NON-NLS-1$
            ImgButton image = new ImgButton(CHM.getResourceImg(this.getClass(), path), false);
            sessType.add(image, gbc);
            gbc.insets = new Insets(5, 5, 5, 5);
            gbc.gridx = 1;
            this.cboxes[i] = new Checkbox(sessionName, cbg, false);
            this.cboxes[i].addKeyListener(this);
            this.cboxes[i].addItemListener(this);
            sessType.add(this.cboxes[i], gbc);
            gbc.gridy++;
        }
        if (bGroups) {
            // Without any session type the group checkbox is not created and cbGroup stays null,
            // leaving the text field as the only input.
            if (this.sessionTypes.length != 0) {
                gbc.insets = new Insets(0, 0, 0, 0);
                gbc.gridx = 0;
                String path = (String)HobContext.getFeature("image.dir") + "BIG_SESSGROUP.png"; //$NON-NLS-1$ //$NON-NLS-2$
                ImgButton image = new ImgButton(CHM.getResourceImg(this.getClass(), path), false);
                sessType.add(image, gbc);
                gbc.insets = new Insets(5, 5, 5, 5);
                gbc.gridx = 1;
                this.cbGroup = new Checkbox(this.resComm.getString("\u0130"), cbg, false); //$NON-NLS-1$
                this.cbGroup.addKeyListener(this);
                this.cbGroup.addItemListener(this);
                sessType.add(this.cbGroup, gbc);
            }
            gbc.insets = new Insets(5, 5, 5, 5);
            gbc.gridx = 1;
            gbc.gridy++;
            this.txtGroup = new TextField();
            this.txtGroup.addKeyListener(this);
            // The field starts disabled; itemStateChanged enables it only while the group checkbox
            // is selected.
            this.txtGroup.setEnabled(false);
            sessType.add(this.txtGroup, gbc);
        }
        if (this.cboxes.length > 0)
            this.cboxes[0].setState(true);
        else if (bGroups && this.sessionTypes.length == 0) {
            gbc.insets = new Insets(0, 0, 0, 0);
            gbc.gridx = 0;
            gbc.weightx = 0;
            sessType.add(new Label(this.resComm.getString("\u0131")), gbc); //$NON-NLS-1$
            this.txtGroup.setEnabled(true);
            this.txtGroup.requestFocus();
            this.setSize(425, 120);
            gbc.weightx = 1.0;
        }

        // display dialog buttons
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets(5, 5, 5, 5);
        btnPanel.add(this.btnOk, gbc);
        gbc.gridy = 1;
        btnPanel.add(this.btnCancel, gbc);
        gbc.gridy = 2;
        // Help is shown only when there are session types, though its listener is registered in
        // either case.
        if (this.sessionTypes.length != 0)
            btnPanel.add(this.btnHelp, gbc);

        // add session type panel and button panel to dialog
        gbc.gridy = 0;
        // The session panel gets five times the button panel's share of extra width.
        gbc.weightx = 5.0;
        gbc.fill = GridBagConstraints.BOTH;
        this.add(sessType, gbc);
        gbc.gridx = 1;
        gbc.weightx = 1.0;
        this.add(btnPanel, gbc);

        this.btnOk.addActionListener(this);
        this.btnCancel.addActionListener(this);
        this.btnHelp.addActionListener(this);
        this.addWindowListener(this);

        AHM.centerComponent(this);
        C_jvmsupport.get_tools().m_showDlg(this);
    }

    /**
     * Returns session type selected from this dialog.
     * 
     * @return the session type selected.
     */
    public int getSessionType() {
        // Returns -1 when no type checkbox is selected, which is also the case while the group
        // checkbox is chosen, since it shares the radio group but is not in cboxes.
        int type = -1;
        for (int i = 0; i < this.cboxes.length; i++) {
            if (this.cboxes[i].getState()) {
                type = this.sessionTypes[i];
                break;
            }
        }

        return type;
    }

    /**
     * Returns whether one session type was successfully selected from this
     * dialog.
     * 
     * @return whether one session type was successfully selected from this
     *         dialog.
     */
    public boolean sessionCreated() {
        return this.bOk;
    }

    // handler for action events raised by 'Ok', 'Cancel' and 'Help' buttons on
    // the dialog
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == this.btnOk) {
            // grpName is set only when groups are enabled; otherwise it keeps its previous value,
            // null for a fresh dialog.
            if (this.txtGroup != null)
                this.grpName = this.txtGroup.getText();
            this.bOk = true;
            this.dispose();
        } else if (ae.getSource() == this.btnCancel) {
            this.dispose();
        } else if (ae.getSource() == this.btnHelp)
            CHM.showDoc(this.resSess, "DlgSessionOptions.html"); //$NON-NLS-1$
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
        // This runs for every component the listener is attached to, checkboxes included.
        if (e.getKeyChar() == '\\') {
            // '\' is not allowed in group name
            e.consume();
        }
        // limit the length of session group name
        if (this.txtGroup != null && e.getSource() == this.txtGroup && this.txtGroup.getText().length() >= 200
                && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(e.getKeyChar())) {
            // Once the group name holds 200 characters, a further character typed into it is
            // consumed; keys that delete or move still work.
            e.consume();
        }
    }

    public void keyReleased(KeyEvent e) {
        // Releasing Enter on a checkbox or on the text field confirms the dialog the same way Ok
        // does.
        if ((e.getSource() instanceof Checkbox || e.getSource() instanceof TextField)
                && e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (this.txtGroup != null)
                this.grpName = this.txtGroup.getText();
            this.bOk = true;
            this.dispose();
        }
    }

    public void windowClosing(WindowEvent e) {
        // Closing the window leaves bOk false, so sessionCreated reports no selection.
        this.dispose();
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
     */
    public void itemStateChanged(ItemEvent e) {
        // txtGroup is non-null only when groups are enabled; item events come only from
        // checkboxes, which exist only when there are session types, and in that case cbGroup was
        // created too.
        if (this.txtGroup != null)
            this.txtGroup.setEnabled(this.cbGroup.getState());
    }
}
