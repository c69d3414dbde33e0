package hob.tools;

/**
 * Receives the calls of a Timer.
 */
public interface TimerHandler
{
	/** Called each time the timer's delay has passed. */
	public boolean onTimer(Timer timer);
}
