/*
 * Printer-related scheme settings are held as public fields. onDefault gives their starting
 * values, and the inherited save writes them.
 */
package hob.jwt;

import hob.lau.SchemeJWT;
import hob.tools.PNode;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

public final class
SchPrn
    extends SchemeJWT
    implements Serializable
{
    public int iAvailPrn;
	
    public boolean maxBw;
    public int limKbps;
    
    public Vector confPrns;
    
    public int defaultPrn;
    
    public int mapping;

    /** 
     * XPS Printing option. boc_use_xps = true - Use XPS printer option.
     */
    public boolean boc_use_xps;
    
    public 
    SchPrn()
    {
        super((short) 4);
    }
        
    @Override
    public final void 
    onDefault()
    {
        this.iAvailPrn = 2;
        this.mapping = 2;
        this.maxBw = true;
        this.limKbps = 0;
        this.confPrns = new Vector();
        // -1 lies outside every index of the empty confPrns created just above.
        this.defaultPrn = -1;
    	this.boc_use_xps = false;
    }

    public void save(PNode node, boolean bop_dsp_default) throws InvocationTargetException, IllegalAccessException{
    	// A new instance of this class and the flag go to the inherited save. confPrns gets no
    	// separate CHM handling, unlike usrOpt in SchOthers.
    	super.save(node, new SchPrn(), bop_dsp_default);
    }
    
    
}
