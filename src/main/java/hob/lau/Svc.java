package hob.lau;

import hob.comm.DlgUserPwd;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.HobContext;
import hob.tools.MessageDialog;
import hob.tools.PNode;

import java.awt.Component;
import java.awt.Image;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * A common static Service Function Class.
 */
public final class Svc {

    /*! For resource management. */
    protected static final String RESOURCE_NAMES[] =
    {"hob.lau.res.RcCommon", "hob.te.conf.res.RcTESat", "hob.lau.res.RcLaunch",
    "hob.te.res.RcHA", "hob.lau.res.RcSession", "hob.te.ohio.res.RcOhio", "hob.te.res.RcTE"};

    /*! For image retrieval via function. */
    private final static String SESSION_IMAGE_NAMES[] = {"DISPLAY", "PRINTER", "JWT", "FTPB"};
    /*! Resources for the session types. */
    private final static String SESSION_TYPE_RESOURCES[] = {"\u000e", "\u000f",
                "\u0011", "\u0018"};

	public static String jterm_ID = "85", jwt_ID = "93", uwt_ID = "71";


    /**
     * Get the specified resource bundle.
     */
    public static ResourceBundle getResourceBundle(byte byRes) {
        return CHM.getResourceBundle(RESOURCE_NAMES[byRes]);
    }

    /**
     * Get a list with available resource fonts.
     * @param c  A Class object which has access to the /hob/fonts/fontlist.hxml entry .
     */
    public static String[] getAvailRFonts(Class c) {
        byte[] fontList = CHM.getResourceAsByte(c, "/hob/fonts/fontlist.hxml");
        if (fontList != null) {
            PNode xFontList = new PNode(fontList);
            String[] rFntNames = new String[xFontList.getNodeCount()];
            Enumeration enu;
            int i = 0;
            for (enu = xFontList.enumNodes(); enu.hasMoreElements(); ) {
                rFntNames[i++] = (String)enu.nextElement();
            }
            return rFntNames;
        }
        return new String[0];
    }


    /**
     *  Message that info for an exception.
     *
     */
    public static void showException(Component frame, Throwable th) {
        String msg = th.getLocalizedMessage();
        if (msg == null) {
            msg = "+An exception occurred: " + th.getClass().getName();
        }
        MessageDialog.messageBox(AHM.getNearestFrame(frame), msg);
    }

    /**
     *  Obfuscate a string by mirroring letters and digits.
     *
     */
    public static String encrypt(String str) {
        str = "1470" + str;  // header checked by decrypt
        String encStr = "";
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch >= 'a' && ch <= 'z')
                encStr = encStr + (char)(122 - (ch - 97));
            else if (ch >= 'A' && ch <= 'Z')
                encStr = encStr + (char)(90 - (ch - 65));
            else if (ch >= '0' && ch <= '9')
                encStr = encStr + (char)(57 - (ch - 48));
            else
                encStr = encStr + ch;
        }
        return encStr;
    }

    /**
     *  Deobfuscate a string; returns null if the header is missing.
     *
     */
    public static String decrypt(String str) {
        String header = "1470";
        String decStr = "";

        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch >= 'a' && ch <= 'z')
                decStr = decStr + (char)(122 - (ch - 97));
            else if (ch >= 'A' && ch <= 'Z')
                decStr = decStr + (char)(90 - (ch - 65));
            else if (ch >= '0' && ch <= '9')
                decStr = decStr + (char)(57 - (ch - 48));
            else
                decStr = decStr + ch;
        }

        if (decStr.startsWith(header)) {
            return decStr.substring(header.length());
        }
        return null;

    }

    /**
     *  Convert integer to 2-char string.
     *
     */
    public static final String rcID(int fkID) {
        return new String(new char[]{(char)(fkID >> 16), (char)(fkID & 0xffff)});
    }

    /**
     *  Convert 2-char string to integer.
     *
     */
    public static final int fkID(String rcID) {
        return rcID.charAt(0) << 16 | rcID.charAt(1);
    }

    /**
     *  Retrieve an image name based on the session type.
     */
    public static String getSessionImageName(int type, boolean small, boolean disabled) {

        String imageName = null;
        if (type < 4) {
            imageName = SESSION_IMAGE_NAMES[type];
            if (small) {
                imageName = "SMALL_" + imageName;
            }
            else {
                imageName = "BIG_" + imageName;
            }
            if (disabled ) {
                imageName += "DISABLED.png";
            } else {
                imageName += "ICON.png";
            }

        }
        return imageName;
    }

    /**
     *  Retrieve the session type as name.
     */
    public static String getSessionTypeAsName(int type) {
        String resource = "";
        if (type < 4) {
            resource = getResourceBundle((byte) 2).getString(SESSION_TYPE_RESOURCES[type]);
        }
        return resource;
    }
    /**
     * Check if a given file name is valid, either for writing or for reading.
     */
    public static boolean isFNValid(String pcName, boolean bSend) {

        if (pcName != null && pcName.length() != 0) {
            try {
                File file = new File(pcName);
                if (bSend) {
                    return (file.exists() && !file.isDirectory() && file.canRead());
                } else {
                    if (!file.exists()) {
                        FileWriter fw = new FileWriter(file);
                        fw.write(1);
                        fw.flush();
                        fw.close();
                        file.delete();
                        return true;
                    } else {
                        return !file.isDirectory() && file.canWrite();
                    }
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }


    public static boolean isSubSysReady(String oiaText) {
        return oiaText.charAt(0) != ' ' && oiaText.charAt(0) != '\0';
    }

    public static boolean isSysAvailable(String oiaText) {
        return oiaText.charAt(1) != ' ' && oiaText.charAt(1) != '\0';
    }

    public static boolean isAlphaNum(String oiaText) {
        return oiaText.indexOf("ALPHA-NUM") != -1;
    }

    public static boolean isOpErr(String oiaText) {
        return oiaText.indexOf("LOCK") != -1;
    }

    public static boolean isMachErr(String oiaText) {
        return oiaText.indexOf("MACH") != -1;
    }

    public static boolean isProgErr(String oiaText) {
        return oiaText.indexOf("X PROG0") != -1;
    }

    public static boolean isClock(String oiaText) {
        if (isBusy(oiaText)) {
            return false;
        }
        return oiaText.indexOf("X ") != -1;
    }

    public static boolean isBusy(String oiaText) {
        return oiaText.indexOf("X SYSTEM") != -1;
    }

    public static boolean isSystem(String oiaText) {
        return isBusy(oiaText);
    }


    /**
     *  Returns whether a message is waiting, only checked for emulation type 2.
     */
    public static boolean isMessageWaiting(String oiaText, int emuType) {
        if (emuType == 2) {
            return oiaText.charAt(27) == 'M';
        }
        return false;
    }

    public static int getOwner(String oiaText) {
        if (oiaText.charAt(2) == '*') {
            return 1;
        }
        return 0;
    }

    /**
     *  Returns the local variable file content.
     */
    public static Properties getVarProp() {
        File f = loadVarFile();
        Properties p = new Properties();
        if (f != null && f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                p.load(fis);
                CHM.removeHash(p);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return p;
    }

    /**
     * Load the local variable file. If it does not exist, create a new empty one.
     */
    public static File loadVarFile() {
        String dir = CHM.m_OurHome;
        String filename = dir + File.separator + "localvar.properties";

        // make sure this dir exists
        File fDir = new File(dir);
        if (!fDir.exists()) {
            fDir.mkdirs();
        }
        File f = new File(filename);
        if (!f.exists()) {
            // if no such file exists, create a new empty one
            try {
                FileOutputStream fos = new FileOutputStream(f);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return f;
    }

    /**
     *  Save the local variable file.
     **/
    public static void saveVarFile(Properties props) {
        try {
            File f = loadVarFile();
            FileOutputStream fos = new FileOutputStream(f);
            CHM.addHash(props);
            props.store(fos, "Local Variables");
            CHM.removeHash(props);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  Get image from resource with image directory + animage or, failing that, defImg.
     **/
    public static Image getImg(String animage, String defImg, boolean big, Class theClass, boolean ext) {

        String size = "";
        if (animage != null && animage.indexOf(".png") != -1) {  // strip an extension given with the name
            animage = animage.substring(0, animage.length() - 4);
        }

        if (ext && big) {
            size = "TB_BIG_";
        }
        if (ext && !big) {
            size = "TB_SMALL_";
        }
        Image image = null;
        String s = defImg.substring(0, defImg.length() - 4);
        if (animage != null && !animage.equals("") && !animage.equals(s)) {
            image = getUsrImg(animage, big, theClass);
            if (image == null) {
                String imageDir = (String)HobContext.getFeature("image.dir");
                image = CHM.getResourceImg(theClass, imageDir + size + animage + ".png");
            }
        }
        if (image == null) {
            String imageDir = (String)HobContext.getFeature("image.dir");
            image = CHM.getResourceImg(theClass, imageDir + size + defImg);
        }
        return image;
    }

    /**
     *  User image (imgname) from the user image directory, if existing.
     */
    public static Image getUsrImg(String imgname, boolean big, Class theClass) {
        String imageDir = (String)HobContext.getFeature("usrimage.dir");
        Image image = CHM.getResourceImg(theClass, imageDir + imgname + ".png");
        if (image != null) {
            if (big) {
                image = image.getScaledInstance(30, 30, Image.SCALE_DEFAULT);
            } else {
                image = image.getScaledInstance(15, 15, Image.SCALE_DEFAULT);
            }
        }
        return image;
    }

    public static int EMU_to_I_V_Convert(int emu_protocol) {
        switch (emu_protocol) {
        case -2:
            return 1;
        case 1:
            return 1;
        case 2:
            return 2;
        case 3:
            return 3;
        case 4:
            return 4;
        case 5:
            return 5;
        case 6:
            return 7;
        case 7:
            return 16;
        }
        return 0;
    }

    /**
     *  User/password dialog for FTP or SSH sessions.
     *  Returns null if the dialog left no user name.
    **/
    public static String[] getFTPUnPw(Component parent, String userName, String passWord,
                String server, boolean bPrompt, int nID, boolean bSSH, String luName,
                String luPwd)
                        throws Exception {

        String[] strUnPw = new String[4];

        strUnPw[0] = userName;
        strUnPw[1] = passWord;
        strUnPw[2] = "HOB";
        strUnPw[3] = server;

        if (bPrompt == false) {
            return strUnPw;
        }

        if (bSSH == false) {

            if (HobContext.getFeature("FtpUserName" + nID) != null) {
                strUnPw[0] = (String)HobContext.getFeature("FtpUserName" + nID);
            }
            if (HobContext.getFeature("FtpPassWord" + nID) != null) {
                strUnPw[1] = (String)HobContext.getFeature("FtpPassWord" + nID);
            }
        } ////// SSH
        else {
            Class classInit = Class.forName("hob.ssh.Init");
            Field fldUserPwd = classInit.getField("userPwd");
            String[] tmpstrUnPw = (String[])fldUserPwd.get(null);
            if (tmpstrUnPw[0] == null) {
                strUnPw[0] = luName;
                strUnPw[1] = luPwd;
                strUnPw[2] = "HOB - SSH";
                strUnPw[3] = server;
            } else {
                strUnPw = tmpstrUnPw;
            }
        }

        new DlgUserPwd(AHM.getNearestFrame(parent), strUnPw);

        if (strUnPw[0] == null) {
            return null;
        }
        if (bSSH == false) {
            HobContext.setFeature("FtpUserName" + nID, strUnPw[0]);
            HobContext.setFeature("FtpPassWord" + nID, strUnPw[1]);
            HobContext.setFeature("FtpServer" + nID, strUnPw[3]);
        } else {
            Class classInit = Class.forName("hob.ssh.Init");
            Field fldUserPwd = classInit.getField("userPwd");
            fldUserPwd.set(null, strUnPw);
        }

        return strUnPw;
    }

}
