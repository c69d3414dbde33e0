package hob.tools;

/**
 * Calls its handler after the delay (again after each delay when repeating) until killed.
 */
public class Timer extends Thread
{
	private TimerHandler m_handler;
	private int m_millis;
	private boolean m_bRepeat;
	private volatile boolean m_bKilled = false;

	public Timer(TimerHandler handler, int millis, boolean repeat)
	{
		super("Timer");
		m_handler = handler;
		m_millis = millis;
		m_bRepeat = repeat;
		setDaemon(true);
		start();
	}

	public void run()
	{
		do
		{
			try
			{
				sleep(m_millis);
			}
			catch (InterruptedException e)
			{
			}
			if (!m_bKilled)
				m_handler.onTimer(this);
		}
		while (m_bRepeat && !m_bKilled);
	}

	public void kill()
	{
		m_bKilled = true;
		interrupt();
	}
}
