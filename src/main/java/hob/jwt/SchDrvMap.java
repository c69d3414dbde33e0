package hob.jwt;

import hob.lau.SchemeJWT;
import hob.tools.PNode;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

/**
 * Scheme for drive mapping of application agent. Is serializable and can be
 * loaded / saved to disk since it is a PNode by itself. The derived scheme
 * only provide one single constructor, that calls super(). This scheme
 * contains a dynamic list of drive maps.
 */
public final class SchDrvMap extends SchemeJWT implements Serializable {
    /******************** constants ********************/

    /******************** members ********************/

    /**
     * Type of mapping.
     */
    public int type;

    /**
     * Specifies whether to map all drives.
     */
    public boolean bMapAllDrv;

    /**
     * List of drive maps.
     */
    public Vector drvMaps;

    /**
     * caseSens.
     */
    public int caseSens;

    /**
     * fileNms.
     */
    public int fileNms;

    /**
     * supp16bt.
     */
    public boolean supp16bt;

    /******************** construction / initialisation ********************/
    /**
     * Constructor.
     */
    public SchDrvMap() {
        super((short) 6);
    }

    /**
     * Sets default values.
     */
    @Override
    public void onDefault() {
        type = 0;
        // A new empty Vector replaces the list; anyone still holding the old one keeps its
        // entries.
        drvMaps = new Vector();
        bMapAllDrv = false;
        // These are scheme-wide defaults; MapInfo carries caseSens, fileNms and supp16bt again for
        // each single map.
        caseSens = 0;
        fileNms = 0;
        supp16bt = false;
    }

    /**
     * Save to disk.
     */
    public void save(PNode node, boolean dspDefault) throws InvocationTargetException,
            IllegalAccessException {
        // call super
        super.save(node, new SchDrvMap(), dspDefault);
    }
}
