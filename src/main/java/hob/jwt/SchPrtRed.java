/*
 * Scheme with type code 7 whose only field is the prtRed vector. onDefault starts it empty, and
 * the inherited save writes it.
 */
package hob.jwt;

import hob.lau.SchemeJWT;
import hob.tools.PNode;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

public final class SchPrtRed extends SchemeJWT implements Serializable
{

    public Vector prtRed;

    public SchPrtRed() {

        super((short) 7);
    }

    @Override
	public void onDefault() {
        this.prtRed = new Vector();
	}

    public void save(PNode node, boolean bop_dsp_default) throws InvocationTargetException, IllegalAccessException{
    	super.save(node, new SchPrtRed(), bop_dsp_default);
    }
    
}
