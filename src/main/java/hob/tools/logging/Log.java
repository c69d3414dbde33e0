package hob.tools.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The program's log. Levels are those of java.util.logging (300 finest, 800 info,
 * 900 warning, 1000 severe).
 */
public class Log
{
	public static Log ds_log = new Log();

	private Logger m_logger = Logger.getLogger("hob");

	public void m_info(String msg)
	{
		m_logger.info(msg);
	}

	/**
	 * @param source not used
	 * @param level  java.util.logging level value
	 * @param msg    message
	 * @param procName id of the place that logs, or null
	 * @param objects exception to log with the message, or null
	 */
	public void m_log(Object source, int level, String msg, Object procName, Throwable objects)
	{
		m_logger.log(Level.parse(Integer.toString(level)), procName == null ? msg : procName + ": " + msg, objects);
	}
}
