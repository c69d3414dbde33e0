package hob.hlc.utilc;

import java.awt.Component;

import hob.tools.AHM;

/**
 * AWT helper methods.
 */
public class HelperAWT
{
	/** Centers comp over ref; on the screen when ref is not showing. */
	public static void centerCompToComp(Component comp, Component ref)
	{
		if (ref == null || !ref.isShowing())
			AHM.centerComponent(comp);
		else
			comp.setLocation(ref.getX() + (ref.getWidth() - comp.getWidth()) / 2, ref.getY() + (ref.getHeight() - comp.getHeight()) / 2);
	}
}
