/*
 * Shows a modal welcome dialog with a product icon, a wrapped welcome message and a single 'Next'
 * button, then reports whether the user closed it instead of continuing. The constructor loads the
 * launch resource bundle and calls init, which builds the layout, registers the listeners and
 * finally shows the dialog. Pressing 'Next' disposes the dialog and leaves bCancel false. Closing
 * the window sets bCancel to true and hides the dialog. Callers read the result through isCancel.
 */
package hob.lau;

import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.C_jvmsupport;
import hob.tools.HobContext;
import hob.tools.ImgButton;
import hob.tools.WrapLabel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**
 * The class represents a welcome dialog that introduces the product.
 */
public class DlgWelcome extends Dialog implements ActionListener, WindowListener {

    /** The 'Next' button on this dialog. */
    private Button btnNext;

    /** The resources related to UI launching are stored in this object. */
    private ResourceBundle resLnc;

    /** Indicates whether user has canceled starting J-Term. */
    public boolean bCancel;

    /**
     * Constructor.
     * 
     * @param parent
     *            as the parent of this dialog.
     */
    public DlgWelcome(Frame parent) {
        super(parent, "", true); //$NON-NLS-1$
        this.bCancel = false;

        // The bundle must be loaded before init, because init reads the button text, message,
        // title and size from it.
        this.resLnc = Svc.getResourceBundle((byte) 2);
        this.init();
    }

    private void init() {
        this.setBackground(SystemColor.control);
        Panel btnPanel = new Panel(new FlowLayout(FlowLayout.CENTER));
        this.btnNext = new Button(CHM.getResourceString(this.resLnc, "+")); //$NON-NLS-1$
        btnPanel.add(this.btnNext);
        BorderPanel mainPanel = new BorderPanel(0);
        String imageDir = (String)HobContext.getFeature("image.dir"); //$NON-NLS-1$
        String path = ""; //$NON-NLS-1$
        WrapLabel lblWrap;
        // The JWT message, title and icon are chosen only when component 32 is available and none
        // of components 1, 2, 4, 64, 128 or 1024 are; any other combination falls back to the
        // J-Term text and the LOGO image.
        if (CHM.isCompAvail(32) && !CHM.isCompAvail(1) && !CHM.isCompAvail(2) && !CHM.isCompAvail(4)
                && !CHM.isCompAvail(64) && !CHM.isCompAvail(128) && !CHM.isCompAvail(1024)) {
            // The same message and title keys are used in both branches; only the product name
            // passed to msgFormat differs.
            lblWrap = new WrapLabel(CHM.msgFormat(CHM.getResourceString(this.resLnc, "*"), new String[] { "JWT" }), 5); //$NON-NLS-1$//$NON-NLS-2$
            this.setTitle(CHM.msgFormat(CHM.getResourceString(this.resLnc, ")"), new String[] { "JWT" })); //$NON-NLS-1$ //$NON-NLS-2$
            path = imageDir + "JWTIcon.png"; //$NON-NLS-1$
        } else {
            lblWrap = new WrapLabel(CHM.msgFormat(CHM.getResourceString(this.resLnc, "*"), new String[] { "J-Term" }), 5); //$NON-NLS-1$//$NON-NLS-2$
            this.setTitle(CHM.msgFormat(CHM.getResourceString(this.resLnc, ")"), new String[] { "J-Term" })); //$NON-NLS-1$ //$NON-NLS-2$
            path = imageDir + "LOGO.png"; //$NON-NLS-1$
        }
        ImgButton img = new ImgButton(CHM.getResourceImg(this.getClass(), path), false);
        mainPanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        // The image column has weightx 0, so any extra width goes to the label column, which is
        // given weight 1.0 in both directions.
        gbc.weightx = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(5, 5, 5, 5);
        mainPanel.add(img, gbc);
        gbc.gridx = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        mainPanel.add(lblWrap, gbc);
        this.setLayout(new BorderLayout());
        this.add(mainPanel, BorderLayout.CENTER);
        this.add(btnPanel, BorderLayout.SOUTH);
        this.btnNext.addActionListener(this);
        this.addWindowListener(this);
        // The size is set from the bundle before centering, so the dialog is centered at its final
        // size.
        this.setSize(CHM.getResourceDim(this.resLnc, ",")); //$NON-NLS-1$
        AHM.centerComponent(this);
        // The dialog is shown last, after the button and window listeners are registered, so its
        // events reach the handlers below.
        C_jvmsupport.get_tools().m_showDlg(this);
    }

    // handler for action event (only triggered by 'Next' button)
    public void actionPerformed(ActionEvent ae) {
        // Disposing here leaves bCancel unchanged, so isCancel returns false after 'Next'.
        if (ae.getSource() == this.btnNext)
            this.dispose();
    }

    public void windowIconified(WindowEvent evt) {
    }

    public void windowDeiconified(WindowEvent evt) {
    }

    public void windowDeactivated(WindowEvent evt) {
    }

    public void windowActivated(WindowEvent evt) {
    }

    public void windowOpened(WindowEvent evt) {
    }

    public void windowClosed(WindowEvent evt) {
    }

    public void windowClosing(WindowEvent evt) {
        // Only this path sets the cancel flag; the dialog is hidden here rather than disposed.
        this.bCancel = true;
        this.setVisible(false);
    }

    /**
     * Returns whether user has canceled starting J-Term.
     * 
     * @return whether user has canceled starting J-Term.
     */
    public boolean isCancel() {
        return this.bCancel;
    }
}
