package hob.lau;

import hob.hlc.utilc.HelperAWT;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.C_jvmsupport;
import hob.tools.HobContext;
import hob.tools.logging.Log;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
*
* Class description:
*<br>
* The <code>DlgAbout</code> class displays the program and copyright
* information.
*<br>
* Function description:
*<br>
* The following table lists the major functions of this class:
*<br>
* Major member functions of class <code>DlgAbout</code>
*<br>
*<table border="0" align="left" width="550">
*<tr>
* <td valign="top" width="160"><b>Functions</b></td>
* <td valign="top" width="389"><b>Description</b></td>
*</tr>
*<tr>
* <td valign="top" width="160">m_init</td>
* <td valign="top" width="389">
*                              Initialize the dialog</td>
*</tr>
*<tr>
* <td valign="top" width="160">addNotify</td>
* <td valign="top" width="389">
*                              Readjust the window position</td>
*</tr>
*<tr>
* <td valign="top" width="160">actionPerformed</td>
* <td valign="top" width="389">
*                              Process the button click events</td>
*</tr>
*<tr>
* <td valign="top" width="160">windowClosing</td>
* <td valign="top" width="389">
*                              Closing the dialog</td>
*</tr>
*<tr>
* <td valign="top" width="160">windowClosed</td>
* <td valign="top" width="389">
*                              Nothing to do</td>
*</tr>
*<tr>
* <td valign="top" width="160">windowOpened</td>
* <td valign="top" width="389">
*                              Nothing to do</td>
*</tr>
*<tr>
* <td valign="top" width="160">windowIconified</td>
* <td valign="top" width="389">
*                              Nothing to do</td>
*</tr>
*<tr>
* <td valign="top" width="160">windowDeiconified</td>
* <td valign="top" width="389">
*                              Nothing to do</td>
*</tr>
*<tr>
* <td valign="top" width="160">windowActivated</td>
* <td valign="top" width="389">
*                              Nothing to do</td>
*</tr>
*<tr>
* <td valign="top" width="160">windowDeactivated</td>
* <td valign="top" width="389">
*                              Nothing to do</td>
*</tr>
*<tr>
* <td valign="top" width="160">m_close_dlg</td>
* <td valign="top" width="389">
*                              Close the dialog</td>
*</tr>
*<tr>
* <td valign="top" width="160">keyPressed</td>
* <td valign="top" width="389">
*                              Invoke the close_dialog</td>
*</tr>
*<tr>
* <td valign="top" width="160">keyTyped</td>
* <td valign="top" width="389">
*                              Nothing to do</td>
*</tr>
*<tr>
* <td valign="top" width="160">keyReleased</td>
* <td valign="top" width="389">
*                              Invoke the close_dialog</td>
*</tr>
*</table>
*<br>
*<br>
**/

public class DlgAbout extends JDialog implements ActionListener,
                                               KeyListener, WindowListener
{
   private JButton      dsl_btnOk;
   private BevelBorder  ds_border_rsd;
   private BevelBorder  ds_border_lwd;
   private boolean      bol_sftp = false;

   private boolean      bol_frame_size_adjusted = false;
   private Frame        dsl_parentframe;

/*************************************************************************

   public DlgAbout (Frame dsp_parent, String strp_desc)

   Construct the dialog

**************************************************************************
**/
   public DlgAbout (Frame dsp_parent, String strp_desc)
   {
      super (dsp_parent, "", true);

      dsl_parentframe = dsp_parent;

      m_init(strp_desc);
   }
/*************************************************************************

   public DlgAbout (Frame dsp_parent, String strp_desc, Boolean bop_sftp)

   Construct the dialog

**************************************************************************
**/
   public DlgAbout (Frame dsp_parent, String strp_desc, Boolean bop_sftp)
   {
      super (dsp_parent, "", true);

      dsl_parentframe = dsp_parent;
      bol_sftp        = bop_sftp;

      m_init(strp_desc);
   }
/*************************************************************************

   private void m_init (String strp_desc)

**************************************************************************
**/
   private void m_init (String strp_desc)
   {
      ResourceBundle resSess= Svc.getResourceBundle((byte) 4);
      ResourceBundle resComm= Svc.getResourceBundle((byte) 0);

      // Create the borders used within the dialog
      ds_border_rsd = new BevelBorder(BevelBorder.RAISED);
      ds_border_lwd = new BevelBorder(BevelBorder.LOWERED);

      // Create the main window
      setModal(true);
      setResizable(true);
      setSize(530, 390);
      AHM.centerComponent(this);

      getContentPane().setLayout(null);
      getContentPane().setForeground(Color.black);
      setBackground(SystemColor.control);

      // get Release number

      String ret[]                = (String[])HobContext.getFeature("relinfo");
      ArrayList<String> stral_comp  = new ArrayList<String>();

      if(CHM.isCompAvail(1))
         stral_comp.add(CHM.getResourceString(resSess,"\u0007"));
      if(CHM.isCompAvail(2))
         stral_comp.add(CHM.getResourceString(resSess,"\b"));
      if(CHM.isCompAvail(4))
         stral_comp.add(CHM.getResourceString(resSess,"\u000b"));
      if(CHM.isCompAvail(32))
         stral_comp.add(CHM.getResourceString(resSess,"\f"));
      if(CHM.isCompAvail(16))
         stral_comp.add(CHM.getResourceString(resSess,"\u000e"));
      if(CHM.isCompAvail(8))
         stral_comp.add(CHM.getResourceString(resSess,"\u000f"));
      if(CHM.isCompAvail(64))
         stral_comp.add(CHM.getResourceString(resSess,"\u0010"));
      if(CHM.isCompAvail(128))
         stral_comp.add(CHM.getResourceString(resSess,"\u0011"));
      if(CHM.isCompAvail(1024))
         stral_comp.add(CHM.getResourceString(resSess,"\u0012"));
      if(CHM.isCompAvail(512))
         stral_comp.add(CHM.getResourceString(resSess,"\u0013"));
      if(CHM.isCompAvail(65536))
         stral_comp.add(CHM.getResourceString(resSess,"\u0014"));

      String path = "";
      String imageDir = (String) HobContext.getFeature("image.dir");

      String[] relInfo = (String[]) HobContext.getFeature("relinfo");
      String productTitle = "";
      if (relInfo.length > 5) {
        if (bol_sftp) {
          productTitle = CHM.msgFormat(CHM.getResourceString(resSess, "\u0001"), new Object[] {"SFTP"});
          path = imageDir + "ftlist.png";
        }
        else if (relInfo[5].equals(Svc.jterm_ID)) {
          productTitle = CHM.msgFormat(CHM.getResourceString(resSess, "\u0001"), new Object[] {"J-Term"});
          path = imageDir + "LOGO.png";
        }
        else if (relInfo[5].equals(Svc.uwt_ID)) {
          productTitle = CHM.msgFormat(CHM.getResourceString(resSess, "\u0001"), new Object[] {"UWT"});
          path = imageDir + "JWTIcon.png";
        }
        else if (relInfo[5].equals(Svc.jwt_ID)) {
          productTitle = CHM.msgFormat(CHM.getResourceString(resSess, "\u0001"), new Object[] {"JWT"});
          path = imageDir + "JWTIcon.png";
        }
        setTitle(resSess.getString("\0") + " - " + productTitle);
      }
      else if (CHM.isCompAvail(32) &&
               !CHM.isCompAvail(1) &&
               !CHM.isCompAvail(2) &&
               !CHM.isCompAvail(4) &&
               !CHM.isCompAvail(64) &&
               !CHM.isCompAvail(128) &&
               !CHM.isCompAvail(1024)) {
        productTitle = CHM.msgFormat(CHM.getResourceString(resSess, "\u0001"), new Object[] {"JWT"});
        path = imageDir + "JWTIcon.png";
      }
      else {
        productTitle = CHM.msgFormat(CHM.getResourceString(resSess, "\u0001"), new Object[] {"J-Term"});
        path = imageDir + "LOGO.png";
      }

      // logo
      JLabel dsl_logo = new JLabel();
      dsl_logo.setRequestFocusEnabled(false);
      dsl_logo.setHorizontalAlignment(SwingConstants.CENTER);
      dsl_logo.setIconTextGap(0);

      // Create and initialize the BasisIcon
      ImageIcon dsl_icon = new ImageIcon( CHM.getResourceImg(getClass(), path));
      dsl_logo.setIcon(dsl_icon);

      // add the logo label outfields to the content pane
      this.getContentPane().add(dsl_logo);
      dsl_logo.setBounds(24, 30, 170, 200);

      // product label
      JLabel dsl_product = new JLabel();
      dsl_product.setRequestFocusEnabled(false);
      dsl_product.setHorizontalAlignment(SwingConstants.LEFT);
      dsl_product.setText("  " + productTitle);
      dsl_product.setBorder(ds_border_lwd);
      dsl_product.setForeground(Color.black);
      dsl_product.setFont(new Font("Dialog", Font.BOLD, 16));

      // add the main window outfield to the content pane
      this.getContentPane().add(dsl_product);
      dsl_product.setBounds(215, 20, 300, 35);

      // desc label
      JLabel dsl_desc = new JLabel();
      dsl_desc.setRequestFocusEnabled(false);
      dsl_desc.setHorizontalAlignment(SwingConstants.LEFT);
      dsl_desc.setText("  " + strp_desc);
      dsl_desc.setBorder(ds_border_lwd);
      dsl_desc.setForeground(Color.black);
      dsl_desc.setFont(new Font("Dialog", Font.BOLD, 13));

      // add the main window outfield to the content pane
      this.getContentPane().add(dsl_desc);
      dsl_desc.setBounds(215, 62, 300, 28);

      // version label
      JLabel dsl_ver = new JLabel();
      dsl_ver.setRequestFocusEnabled(false);
      dsl_ver.setHorizontalAlignment(SwingConstants.LEFT);
      dsl_ver.setText("  " + CHM.getResourceString(
                             resSess, "\u0005" ));
      dsl_ver.setBorder(ds_border_lwd);
      dsl_ver.setForeground(Color.black);
      dsl_ver.setFont(new Font("Dialog", Font.PLAIN, 12));

      // add the main window outfield to the content pane
      this.getContentPane().add(dsl_ver);
      dsl_ver.setBounds(215, 100, 160, 24);

      // version value
      JLabel dsl_rel = new JLabel();
      dsl_rel.setRequestFocusEnabled(false);
      dsl_rel.setHorizontalAlignment(SwingConstants.LEFT);
      dsl_rel.setText("  " + ret[1] + '.' + ret[3]);
      dsl_rel.setBorder(ds_border_lwd);
      dsl_rel.setForeground(Color.black);
      dsl_rel.setFont(new Font("Dialog", Font.PLAIN, 12));

      // add the main window outfield to the content pane
      this.getContentPane().add(dsl_rel);
      dsl_rel.setBounds(380, 100, 135, 24);

      // release label
      JLabel dsl_sno = new JLabel();
      dsl_sno.setRequestFocusEnabled(false);
      dsl_sno.setHorizontalAlignment(SwingConstants.LEFT);
      dsl_sno.setText("  " + CHM.getResourceString(
                             resSess, "\u0006" ));
      dsl_sno.setBorder(ds_border_lwd);
      dsl_sno.setForeground(Color.black);
      dsl_sno.setFont(new Font("Dialog", Font.PLAIN, 12));

      // add the main window outfield to the content pane
      this.getContentPane().add(dsl_sno);
      dsl_sno.setBounds(215, 130, 160, 24);

      // release value
      JLabel dsl_snov = new JLabel();
      dsl_snov.setRequestFocusEnabled(false);
      dsl_snov.setHorizontalAlignment(SwingConstants.LEFT);
      dsl_snov.setText("  " + ret[2]);
      dsl_snov.setBorder(ds_border_lwd);
      dsl_snov.setForeground(Color.black);
      dsl_snov.setFont(new Font("Dialog", Font.PLAIN, 12));

      // add the main window outfield to the content pane
      this.getContentPane().add(dsl_snov);
      dsl_snov.setBounds(380, 130, 135, 24);

      // component label
      JLabel dsl_comp = new JLabel();
      dsl_comp.setRequestFocusEnabled(false);
      dsl_comp.setHorizontalAlignment(SwingConstants.LEFT);
      dsl_comp.setText("  " + CHM.getResourceString(
                             resSess, "\u0015" ));
      dsl_comp.setBorder(ds_border_lwd);
      dsl_comp.setForeground(Color.black);
      dsl_comp.setFont(new Font("Dialog", Font.PLAIN, 12));

      // add the main window outfield to the content pane
      this.getContentPane().add(dsl_comp);
      dsl_comp.setBounds(215, 160, 160, 24);

      //component value
      JList dsl_clist = new JList(stral_comp.toArray());
      JScrollPane dsl_compv = new JScrollPane(dsl_clist);
      dsl_clist.setRequestFocusEnabled(false);
      dsl_clist.setBackground(this.getBackground());
      dsl_clist.setFont(new Font("Dialog", Font.PLAIN, 11));
      this.getContentPane().add(dsl_compv);
      dsl_compv.setBounds(380, 160, 137, 80);
      dsl_compv.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

      // java label
      JLabel dsl_java = new JLabel();
      dsl_java.setRequestFocusEnabled(false);
      dsl_java.setHorizontalAlignment(SwingConstants.LEFT);
      dsl_java.setText("  Java Version:");
      dsl_java.setBorder(ds_border_lwd);
      dsl_java.setForeground(Color.black);
      dsl_java.setFont(new Font("Dialog", Font.PLAIN, 12));

      // add the main window outfield to the content pane
      this.getContentPane().add(dsl_java);
      dsl_java.setBounds(215, 245, 160, 24);

      // java value
      JLabel dsl_javav = new JLabel();
      dsl_javav.setRequestFocusEnabled(false);
      dsl_javav.setHorizontalAlignment(SwingConstants.LEFT);
      dsl_javav.setText("  " + System.getProperty("java.version"));
      dsl_javav.setBorder(ds_border_lwd);
      dsl_javav.setForeground(Color.black);
      dsl_javav.setFont(new Font("Dialog", Font.PLAIN, 12));

      // add the main window outfield to the content pane
      this.getContentPane().add(dsl_javav);
      dsl_javav.setBounds(380, 245, 135, 24);

      // OK button
      dsl_btnOk = new JButton(resComm.getString("\u0100"));
      dsl_btnOk.setBorder(ds_border_rsd);
      dsl_btnOk.setForeground(Color.black);
      dsl_btnOk.setFont(new Font("Dialog", Font.BOLD, 14));
      dsl_btnOk.setHorizontalAlignment(SwingConstants.CENTER);

      // add the main window outfield to the content pane
      this.getContentPane().add(dsl_btnOk);
      dsl_btnOk.setBounds(205, 290, 120, 27);

      // parting line
      JLabel dsl_line = new JLabel();
      dsl_line.setRequestFocusEnabled(false);
      dsl_line.setBorder(ds_border_lwd);
      dsl_line.setForeground(Color.black);

      // add the line to the content pane
      this.getContentPane().add(dsl_line);
      dsl_line.setBounds(24, 325, 485, 4);

      // copyright label
      JLabel dsl_cright = new JLabel();
      dsl_cright.setRequestFocusEnabled(false);
      dsl_cright.setHorizontalAlignment(SwingConstants.CENTER);
      dsl_cright.setText(CHM.getResourceString(resSess, "\u0002" ));
      dsl_cright.setForeground(Color.black);
      dsl_cright.setFont(new Font("Dialog", Font.PLAIN, 11));

      // add the main window outfield to the content pane
      this.getContentPane().add(dsl_cright);
      dsl_cright.setBounds(30, 335, 480, 18);

      // copyright label 2
      JLabel dsl_cright_2 = new JLabel();
      dsl_cright_2.setRequestFocusEnabled(false);
      dsl_cright_2.setHorizontalAlignment(SwingConstants.CENTER);
      dsl_cright_2.setText(CHM.getResourceString(resSess, "\u0016" ));
      dsl_cright_2.setForeground(Color.black);
      dsl_cright_2.setFont(new Font("Dialog", Font.PLAIN, 11));

      // add the main window outfield to the content pane
      this.getContentPane().add(dsl_cright_2);
      dsl_cright_2.setBounds(30, 355, 480, 18);

      // web label
      JLabel dsl_web = new JLabel();
      dsl_web.setRequestFocusEnabled(false);
      dsl_web.setHorizontalAlignment(SwingConstants.CENTER);
      dsl_web.setText(CHM.getResourceString(resSess, "\u0003" ));
      dsl_web.setForeground(Color.black);
      dsl_web.setFont(new Font("Dialog", Font.PLAIN, 11));

      // add the main window outfield to the content pane
      this.getContentPane().add(dsl_web);
      dsl_web.setBounds(30, 375, 480, 18);

      // HOB logo
      JLabel dsl_hoblogo = new JLabel();
      dsl_hoblogo.setRequestFocusEnabled(false);
      dsl_hoblogo.setHorizontalAlignment(SwingConstants.RIGHT);
      dsl_hoblogo.setIconTextGap(0);

      // Create and initialize the BasisIcon
      dsl_icon = new ImageIcon(CHM.getResourceImg(getClass(), imageDir + "HChob_sm.png"));
      dsl_hoblogo.setIcon(dsl_icon);

      // add the logo label outfields to the content pane
      this.getContentPane().add(dsl_hoblogo);
      dsl_hoblogo.setBounds(450, 350, 40, 19);

      // Add the listeners
      addWindowListener(this);
      dsl_btnOk.addActionListener (this);
      dsl_btnOk.addKeyListener (this);

      // Preset the focus
      dsl_btnOk.requestFocus();

      C_jvmsupport.get_tools().m_showDlg(this);

   }

/*************************************************************************

   public void addNotify ()

**************************************************************************
**/
   public void addNotify ()
{
  Dimension ds_size = this.getSize();

  super.addNotify();

  // Set the focus (again)
  dsl_btnOk.requestFocus();

  if (bol_frame_size_adjusted)
      return;

  // Adjust the frame size for the insets (only once)
  bol_frame_size_adjusted = true;
  Insets ds_insets = getInsets();
  setSize(ds_insets.left + ds_insets.right  + ds_size.width,
          ds_insets.top  + ds_insets.bottom + ds_size.height);

  // Center the dialog after the resize
  HelperAWT.centerCompToComp(this, dsl_parentframe);
  setResizable(false);

}

/*************************************************************************

   public void actionPerformed (ActionEvent ds_ev)
   Process the button click events

**************************************************************************
**/
   public void actionPerformed (ActionEvent ds_ev)
   {
      // ---- ok button -----------------------------------------------------
      if (ds_ev.getSource() == dsl_btnOk)
      {
         m_close_dlg();
      }
   }

/*************************************************************************

   public void windowClosing (WindowEvent dsp_ev)
   Closing the dialog

**************************************************************************
**/
   public void windowClosing (WindowEvent dsp_ev)
   {
      Object dsl_source = dsp_ev.getSource();

      if (dsl_source == this)
      {
         m_close_dlg();
      }
   }
   public void windowClosed (WindowEvent e)
   {}
   public void windowOpened (WindowEvent e)
   {}
   public void windowIconified (WindowEvent e)
   {}
   public void windowDeiconified (WindowEvent e)
   {}
   public void windowActivated (WindowEvent e)
   {}
   public void windowDeactivated (WindowEvent e)
   {}

/*************************************************************************

   public void keyPressed (KeyEvent ds_ev)

**************************************************************************
**/
   public void keyPressed (KeyEvent ds_ev)
   {
      if((ds_ev.getKeyCode()==KeyEvent.VK_ENTER)&&
         (ds_ev.getSource()==dsl_btnOk))
      {
         // eat up the event
         ds_ev.consume();
         m_close_dlg();
      }
   }

/*************************************************************************

   public void keyTyped (KeyEvent ds_ev)

**************************************************************************
**/
   public void keyTyped (KeyEvent ds_ev)
      {}

/*************************************************************************

   public void keyReleased (KeyEvent ds_ev)

**************************************************************************
**/
   public void keyReleased (KeyEvent ds_ev)
   {
      if(ds_ev.getKeyCode() == KeyEvent.VK_ESCAPE)
      {
            // eat up the event
            ds_ev.consume();
            m_close_dlg();
      }
   }
/*************************************************************************

   void m_close_dlg()

**************************************************************************
**/
   void m_close_dlg()
   {
      try
      {
         setVisible(false);
      }
      catch (Exception ds_exc)
      {
         // print some extended exception info.
         Log.ds_log.m_log(null, 1000, "Exception", new Integer(13001), ds_exc );
      }
   }
}
