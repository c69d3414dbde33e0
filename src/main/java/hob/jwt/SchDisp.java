package hob.jwt;

import hob.lau.SchemeJWT;
import hob.tools.PNode;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

/**
 * Scheme for application agent. Is serializable and can be loaded / saved to
 * disk since it is a PNode by itself. The derived scheme only provide one
 * single constructor, that calls super().
 */
public final class SchDisp extends SchemeJWT implements Serializable {
    /******************** constants ********************/

    /******************** members ********************/
    public int mode; // mode: windowed / fullscreen

    public int dispmode; // bw, 16, 256, highres

    public int size; // window / screen modes

    public int width; // window width

    public int height; // window height

    public int ratioV, ratioH; // ratio of window to screen

    public boolean connBar; // show connect bar

    public int posX, posY; // window x,y position

    public int keyLay; // keyboard layout

    public int clrQual; // full / 16 colors (for gfx)

    public boolean desktopBg; // desktop background

    public boolean contDrag; // show window contents while dragging ?

    public boolean mwAnim; // animate minimizing / maximizing ?

    public boolean themes; // use fancy controls / themes ?

    public int iSrvLoad; // server load information ?

    public boolean bShowTrayIcons; // show minimized windows in systray

    public boolean bEnableAppMgr; // enable appmgr cache (also disables dnd)

    public boolean bAllowEndApp; // app mgr: allow manual end application

    public boolean bAllowStartApp; // app mgr: allow application launch

    public boolean bUseClientSet; // use client settings rather then scheme settings
    // (e.g. for reconnects)

    public boolean bDrawWindowFrame; // show caption and systray buttons

    /**
     * Constructor.
     */
    public SchDisp() {
        super((short) 3);
    }

    /**
     * Sets default values.
     */
    @Override
    public void onDefault() {
        // set mode
        mode = 0;
        // mode and dispmode both start at their first value, 0.
        dispmode = 0;
        size = 1;
        // The window is 800 x 600, and both screen ratios are 100, equal vertically and
        // horizontally.
        width = 800;
        height = 600;
        ratioV = 100;
        ratioH = 100;

        // The window starts at the origin, 0,0.
        posX = 0;
        posY = 0;

        // show connect bar
        connBar = true;

        // standard german layout
        keyLay = 0;

        // 16 bit colors
        clrQual = 1;

        // show background bitmap
        desktopBg = true;

        // don't show window contents while dragging
        contDrag = false;

        // don't animate minimize / maximize
        mwAnim = false;

        // use themes
        themes = true;

        // don't show load information
        iSrvLoad = 0;

        // show systray icons for minimized windows
        bShowTrayIcons = true;

        // Per the field comment, enabling the app manager cache also disables drag and drop.
        bEnableAppMgr = true;

        // allow manually ending of applications
        bAllowEndApp = true;

        // allow starting of applications
        bAllowStartApp = true;

        // should we use client set settings (e.g. for reconnects)?
        bUseClientSet = true;

        // show window frame and caption and systray buttons
        bDrawWindowFrame = true;
    }

    /**
     * Save to disk.
     */
    public void save(PNode node, boolean dspDefault) throws InvocationTargetException,
            IllegalAccessException {
        // call super
        super.save(node, new SchDisp(), dspDefault);
    }
}
