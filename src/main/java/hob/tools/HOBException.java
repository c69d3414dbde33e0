package hob.tools;

/**
 * Failure of a connection, with its error code.
 */
public class HOBException extends Exception
{
	public int error_code;
}
