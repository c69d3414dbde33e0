package hob.tools;

import java.lang.reflect.InvocationTargetException;

/**
 * An object that loads itself from and saves itself to a PNode.
 */
public interface ISerializablePNode
{
	public void load(PNode node) throws ClassNotFoundException, IllegalAccessException, InstantiationException,
		InvocationTargetException;

	/** @param serializeDefaults also write values equal to the defaults */
	public void save(PNode node, boolean serializeDefaults) throws InvocationTargetException, IllegalAccessException;
}
