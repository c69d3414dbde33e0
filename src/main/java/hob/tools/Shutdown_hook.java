package hob.tools;

import hob.tools.logging.Log;

/**
 * Runs when the Java VM ends: writes the end of the program to the log.
 */
public class Shutdown_hook extends Thread
{
	public Shutdown_hook()
	{
		super("Shutdown_hook");
	}

	public void run()
	{
		Log.ds_log.m_info("Program ended");
	}
}
