package hob.jwt;

import hob.lau.SchemeJWT;
import hob.tools.PNode;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

/**
 * Scheme for mouse and keyboard. Is serializable and can be loaded / saved to
 * disk since it is a PNode by itself. The derived scheme must provide one
 * single constructor, that calls super().
 */
public final class SchKeypad extends SchemeJWT implements Serializable {
    /******************** constants ********************/

    /******************** members ********************/
    public boolean bKeypadLaunch; // Kst klick linke maustaste -> startet tastatur

    public boolean bKeybHook; // haken an tastatur ?

    public int iKeyCombMode; // 0 - nur tastatur, 1 - systemhook, 2 - last

    /**
     * Set true here and again in onDefault.
     */
    public boolean bSupAltGr = true; // AltGr Kombinationen unterstützen?

    public Vector vKeys; // keys to capture (allow nulls !)

    public int keyLay; // 0 for german, 1 for us

    public boolean opclpbShr; // shared clipboard

    public boolean bFullClpbShr; // whole clipboard uses clipboard shr/no filters

    // default macro keys
    public static final int keys[] = {
            // modifier mask, key code
            InputEvent.ALT_MASK, KeyEvent.VK_HOME,
            InputEvent.ALT_MASK | InputEvent.CTRL_MASK, KeyEvent.VK_END,
            InputEvent.ALT_MASK, KeyEvent.VK_PAGE_UP,
            InputEvent.ALT_MASK, KeyEvent.VK_PAGE_DOWN,
            InputEvent.ALT_MASK, KeyEvent.VK_INSERT,
            InputEvent.ALT_MASK, KeyEvent.VK_DELETE,
            InputEvent.ALT_MASK | InputEvent.CTRL_MASK, KeyEvent.VK_SUBTRACT,
            InputEvent.ALT_MASK | InputEvent.CTRL_MASK, KeyEvent.VK_ADD,
            InputEvent.ALT_MASK, KeyEvent.VK_END,
            InputEvent.ALT_MASK | InputEvent.CTRL_MASK, KeyEvent.VK_LEFT,
            InputEvent.ALT_MASK | InputEvent.CTRL_MASK, KeyEvent.VK_K,
            InputEvent.ALT_MASK | InputEvent.CTRL_MASK, KeyEvent.VK_I,
            InputEvent.ALT_MASK | InputEvent.CTRL_MASK, KeyEvent.VK_B,
            InputEvent.ALT_MASK | InputEvent.CTRL_MASK, KeyEvent.VK_DOWN
    };

    /******************** construction / initialisation ********************/
    /**
     * Constructor.
     */
    public SchKeypad() {
        super((short) 8);
        // vKeys holds keys flat, modifier mask then key code: 28 values for 14 keys. load only
        // appends defaults from index vKeys.size() onward, so new keys must go at the end of keys,
        // as a pair. A saved list of 24 values gains keys[24] to keys[27].
        vKeys = new Vector();
        for (int i = 0; i < keys.length; i++)
            vKeys.addElement(new Integer(keys[i]));
    }

    /**
     * Loads scheme from disk. Overrides default load code to patch scheme
     * versions with fewer key entries.
     */
    @Override
    public void load(PNode node) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, InvocationTargetException {
        // call super
        super.load(node);

        // patch scheme (can happen that the new on-screen keyboard key sequences
        // are not in the scheme)
        if (vKeys.size() != keys.length)
            for (int i = vKeys.size(); i < keys.length; i++)
                vKeys.addElement(new Integer(keys[i]));
    }

    /**
     * Sets default values.
     */
    @Override
    public void onDefault() {
        // 0 is german, per the value list on keyLay.
        keyLay = 0;

        // launch keypad on left button click
        bKeypadLaunch = true;

        // install keyboard hook
        bKeybHook = true;

        // standard shift combinations
        iKeyCombMode = 1;

        // supports AltGr combinations?
        bSupAltGr = true;

        // A fresh Vector with the same 28 values the constructor builds.
        vKeys = new Vector();
        for (int i = 0; i < keys.length; i++)
            vKeys.addElement(new Integer(keys[i]));

        // clipboard sharing
        opclpbShr = true;
        bFullClpbShr = true;
    }

    /**
     * Save to disk.
     */
    public void save(PNode node, boolean dspDefault) throws InvocationTargetException,
            IllegalAccessException {
        // call super
        super.save(node, new SchKeypad(), dspDefault);
    }
}
