package hob.jwt;

import hob.tools.CHM;

/**
 * Info about a single mapping. Objects of this type store <br>
 * (1) type (drive/printer) <br>
 * (2) local path (UNC format) and a user defined name for the share on the
 * web server<br>
 * (3) options
 */
public class MapInfo implements Cloneable {
    /**
     * type of mapping
     */
    public int type;

    /**
     * local path (UNC format)
     */
    public String localpath;

    /**
     * user define name for the share on the web server
     */
    public String sharename;

    /**
     * local drive letter
     */
    public String driveletter;

    /**
     * access properties (read-only / read / read+write)
     */
    public int access;

    /**
     * case sensitiv options
     */
    public int caseSens;

    /**
     * case size options
     */
    public int fileNms;

    /**
     * Is 16 bit support required?
     */
    public boolean supp16bt;

    public MapInfo() {
        super();
    }

    /**
     * Returns clone of this object.
     */
    @Override
    public Object clone() {
        try {
            // A field-by-field copy; every field is a primitive or an immutable String, so the
            // copy can be edited without touching the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached, since this class implements Cloneable.
            return null;
        }
    }

    /**
     *	Compares two map entries.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MapInfo))
            return false;
        MapInfo mInfo = (MapInfo) other;
        // sharename is not compared, so entries that differ only in share name count as equal.
        return (this == mInfo || (mInfo.type == type && CHM.equals(mInfo.localpath, localpath)
                && CHM.equals(mInfo.driveletter, driveletter) && mInfo.access == access
                && mInfo.caseSens == caseSens && mInfo.fileNms == fileNms
                && mInfo.supp16bt == supp16bt));
    }

    /**
     *	Hash of the fields that equals compares.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(type, localpath, driveletter, access, caseSens, fileNms, supp16bt);
    }
}
