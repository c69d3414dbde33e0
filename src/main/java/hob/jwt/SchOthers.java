/*
 * Keeps free-form user options as rows of two strings, Option and Value. load and save move them
 * through a PNode child node, alongside the fields that the base class handles.
 */
package hob.jwt;

import hob.lau.SchemeJWT;
import hob.tools.CHM;
import hob.tools.PNode;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

public final class SchOthers extends SchemeJWT implements Serializable
{
    /**
     * Because it is transient, Java serialization skips it, so it is carried only through the
     * usrOpt child node in load and save.
     */
    public transient Vector usrOpt;
    
    public SchOthers()
    {
        super((short) 5);
    }

    @Override
	public void onDefault() {
        this.usrOpt = new Vector();
	}

    @Override
	public void load(PNode node) throws
        ClassNotFoundException, IllegalAccessException, 
        InstantiationException, InvocationTargetException
    {
        super.load(node);
        // The base load runs first, and then usrOpt is replaced by rows read with the same node
        // name, column types and column names that save writes. A change on one side must be
        // matched on the other.
        this.usrOpt = CHM.deserStrucVec
            (node.getNode("usrOpt"), 
             new Class[] {String.class, String.class},
             new String[] {"Option", "Value"});
    }
    
    public void save(PNode node, boolean bop_dsp_default) throws InvocationTargetException, IllegalAccessException{
    	super.save(node, new SchOthers(), bop_dsp_default);
    	// Written after the inherited save, into the same child node name that load reads.
    	// bop_dsp_default is passed on unchanged.
    	CHM.serStrucVec(node.getNode("usrOpt"),
    			this.usrOpt,
    			new Class[]{String.class, String.class},
                new String[]{"Option", "Value"},
                bop_dsp_default);
    	
    }
    
}
