package hob.lau;

import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.HobContext;
import hob.tools.ImgViewer;
import hob.tools.MessageDialog;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.ByteArrayInputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**
 * This dialog is used for selecting a user-provided icon to be associated
 * with a session.
 */


public final class DlgIconSel extends Dialog implements ActionListener,
                                                        ItemListener,
                                                        WindowListener
{
  /**
   * The default icon, used when no user icon is chosen or it can't be loaded.
   */
  protected String defaultimg;

  /**
   * The icon user requested for this session.
   */
  protected String inimage;

  /**
   * The icon user requested which is file's title.
   */
  protected String imagename;

  /**
   * The file's icon image.
   */
  protected Image image;

  /**
   * GUI elements for icon display and manipulation.
   */
  protected List list;
  protected Button btnOK;
  protected Button btnCan;
  protected Button btnHelp;
  protected ImgViewer imgView;

  /**
   * A useful resource for GUI labels.
   */
  protected ResourceBundle resCom;

  /**
   * Extension flag passed on when loading images.
   */
  protected boolean extentions = true;

  /**
   * Constructor for the dialog handler.
   * Initialize GUI layout
   *
   * @param   parent <code>Frame</code> to back fill the dialog
   * @param   img    filename (without path) of user current icon
   * @param   defImg filename (without path) of default icon
   * @param   ext    extension flag passed on when loading images
   */
  public DlgIconSel(Frame parent,
                    String img, String defImg,
                    boolean ext){
    super(parent);
    setSize(225,250);
    setModal(true);
    resCom = Svc.getResourceBundle((byte) 0);
    setTitle(CHM.getResourceString(resCom,"\u0910"));
    // inimage is kept apart from imagename so that cancel or closing the window can restore it in
    // closeWindow.
    inimage=img; // default value to return when cancel button pressed
    defaultimg=defImg;
    imagename=img;
    extentions=ext;
    // The image is loaded before addComponents, because the ImgViewer is built from it.
    image=getImg(img);
    list=new List();
    addComponents();
    insertFiles();
  }

  /**
   * Lay out the GUI
   * @return <code>void</code>
   */
  public void addComponents(){
    setLayout(new GridBagLayout());
    GridBagConstraints gbc=new GridBagConstraints();
    //2. main canvas
    BorderPanel mainPnl=new BorderPanel();
    mainPnl.setLayout(new GridBagLayout());

    gbc.gridx=1;
    gbc.gridy=1;
    gbc.weightx=2;
    gbc.weighty=1;
    gbc.gridwidth=2;
    gbc.gridheight=4;
    gbc.insets=new Insets(5,5,5,5);
    gbc.fill=GridBagConstraints.BOTH;
    add(list,gbc);

    gbc.gridx=3;
    gbc.gridy=1;
    gbc.weightx=1;
    gbc.weighty=2;
    gbc.gridwidth=1;
    gbc.gridheight=1;
    gbc.insets=new Insets(0,0,0,0);
    imgView=new ImgViewer(image);
    add(imgView,gbc);

    // Strips the last "gif" and the one character before it, e.g. "mail.gif" gives pos 5 and
    // "mail"; a name that begins with it, such as "giftbox", stays. This must run before
    // insertFiles, which compares list entries against the stripped name.
    int pos=inimage.lastIndexOf("gif");
    if(pos>0){
      inimage=inimage.substring(0,pos-1);
    }

    gbc.gridx=3;
    gbc.gridy=2;
    gbc.weightx=1;
    gbc.weighty=0;
    gbc.insets=new Insets(1,5,5,5);
    gbc.fill=GridBagConstraints.HORIZONTAL;
    gbc.gridwidth=1;
    gbc.gridheight=1;
    btnOK=new Button(CHM.getResourceString(resCom,"\u0100"));
    add(btnOK,gbc);
    gbc.gridx=3;
    gbc.gridy=3;
    gbc.weightx=1;
    gbc.insets=new Insets(1,5,5,5);
    gbc.gridwidth=1;
    gbc.gridheight=1;
    btnCan=new Button(CHM.getResourceString(resCom,"\u0101"));
    add(btnCan,gbc);
    gbc.gridx=3;
    gbc.gridy=4;
    gbc.weightx=1;
    gbc.insets=new Insets(1,5,5,5);
    gbc.gridwidth=1;
    gbc.gridheight=1;
    btnHelp=new Button(CHM.getResourceString(resCom,"\u0102"));
    add(btnHelp,gbc);

    AHM.centerComponent(this);
    list.addItemListener(this);
    btnOK.addActionListener(this);
    btnCan.addActionListener(this);
    btnHelp.addActionListener(this);
    addWindowListener(this);
  }

  /**
   * Add the user icon names to the list
   *
   */
  public void insertFiles(){
    try {
       // This fixed first entry stands for the default icon; selecting it sets imagename to
       // defaultimg.
       list.add(CHM.getResourceString(resCom,"\u0929"));
       String imageDir = (String) HobContext.getFeature ("usrimage.dir");
       // Any exception here ends filling early and leaves the list as filled so far.
       byte[] fileContents = CHM.getResourceAsByte (getClass(), imageDir + "images.properties");
       Properties p = new Properties ();

       int pos = -1;
       int i = 0;

       // Without images.properties the list holds only the first entry.
       if(fileContents != null){
          p.load(new ByteArrayInputStream(fileContents));
          Enumeration enu = p.elements();
          while(enu.hasMoreElements())
           {
             String tmpstr = (String) (enu.nextElement());
             // The first character of each property value is dropped before it is compared and
             // listed.
             tmpstr = tmpstr.substring(1);
             if( tmpstr.compareTo(inimage) == 0 ) {
               pos = i;
             }
             i++;
             list.add(tmpstr);
          }
       }

       // The list index is pos+1 because the entry added first sits at index 0. With no match pos
       // stays -1, so that first entry is selected.
       list.select(pos+1);
    } catch (Exception ex){
      // Ignore for now
    }
  }

  public void actionPerformed(ActionEvent e){

    // OK returns whatever itemStateChanged last stored in imagename.
    if(e.getSource().equals(btnOK )) {
      // imagename already set
      dispose();
    } else if (e.getSource().equals(btnCan)){
      closeWindow();
    } else if (e.getSource().equals(btnHelp)){
      CHM.showDoc(resCom, "DlgSelIcon.html");
    }
  }

  public void itemStateChanged(ItemEvent e) {
    if(e.getSource().equals(list)) {

      Image theimage = null;
      // getSelectedItem is read on every item event from the list.
      imagename=list.getSelectedItem();
      if(!imagename.equals(CHM.getResourceString(resCom,"\u0929")))
       {
          theimage = Svc.getUsrImg(imagename, true, getClass());
          // If the user image cannot be loaded, imagename becomes "" and the preview below falls
          // back to the default image.
          if (theimage == null) {
             MessageDialog.messageBox(this, CHM.getResourceString(resCom,"\u0911"), 1);
             imagename="";
          }
       } else {
         imagename=defaultimg;
       }
       if(theimage == null) {
         theimage=getImg(defaultimg);
       }
       imgView.setImage(theimage);
    }
  }

  public Image getImg (String animage) {
   return Svc.getImg(animage, defaultimg, true, getClass(), extentions);
  }

  public String getImgName() {
    return imagename;
  }

  public void closeWindow(){
    imagename=inimage;
    dispose();
  }

  // Handle window events

  public void windowClosing(WindowEvent we){
    closeWindow();
  }

  public void windowClosed(WindowEvent we){
  }

  public void windowIconified(WindowEvent we){
  }

  public void windowDeactivated(WindowEvent we){
  }

  public void windowActivated(WindowEvent we){
  }

  public void windowDeiconified(WindowEvent we){
  }

  public void windowOpened(WindowEvent we){
  }

}
