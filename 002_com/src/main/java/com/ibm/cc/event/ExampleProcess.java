package com.ibm.cc.event;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.FileUtil;

import java.io.File;

/**
 * This class demonstrates how to send IBM Cloud Control Center event messages from
 * within a generic Java program.
 * <p>
 * Once a given type of event is started (such as a process or a step) it is ended
 * with the matching end event.
 */
public class ExampleProcess
{
	private static final String NODE_ID = "cron/cron123";


	//*******************************************************************************************************************
	//***** Static Methods
	//*******************************************************************************************************************

	public static void main(String[] args)
	{
		// Starts a daemon thread that sends "heartbeat" events every 5 seconds.
		new HeartbeatThread().start();

		// Pause execution for 7 seconds.
		sleep(7);

		// Go and do something.
		doSomething();

		// Pause another 21 seconds.
		sleep(21);

		// Send any pending event messages before shutting down.
		Event.flush();

		// Event.flush() above must run before System.exit, since exiting also stops the daemon
		// heartbeat thread and any later posts.
		System.out.println("Done!");
		System.exit(0);
	}

	private static void doSomething()
	{
		final String messageId = "EVTEX0001D";
		final String messageText = "start";
		final String processName = "doSomething";

		// post() returns the start event itself, so the status, step and end events below are all
		// made from it and carry its nodeId, processId and process name.
		ProcessStartEvent startEvt = Event.processStart(NODE_ID, messageId, messageText, processName).post();
		try
		{
			System.out.println("Do something interesting...");

			// Status events are created and posted at once; the returned object is not kept.
			startEvt.status(messageId, "status update in the middle of my process").post();
			startEvt.status(messageId, "a 2nd status update in the middle of my process").post();

			for (int i = 0; i < 5; i++)
			{
				// Each pass opens a step and closes it in the finally block, so every step start
				// gets a matching step end even if doSomethingElse throws.
				ProcessStepStartEvent stepStartEvt = startEvt.stepStart(messageId, messageText, processName).post();
				try
				{
					doSomethingElse();
				}
				finally
				{
					// The end event is built first and posted only after the return code may be
					// changed; setting it after post would not reach the sent event.
					ProcessStepEndEvent stepEnd = stepStartEvt.stepEnd("EVTEX0002D", "end", 0);
					// Give the last step a non-zero return code.
					if (i == 4)
						stepEnd.setReturnCode(8);
					stepEnd.post();
				}
			}
		}
		finally
		{
			// Attach an example file to the process end event.
			ProcessEndEvent endEvt = startEvt.end("EVTEX0002D", "end", 0);
			endEvt.attach(getExampleFile());
			endEvt.post();
		}
	}

	private static void doSomethingElse()
	{
		System.out.println("And now we're doing something else...");
	}

	private static void sleep(int seconds)
	{
		System.out.println("Sleeping for " + seconds + " seconds...");
		try
		{
			// seconds * 1000 is int arithmetic; e.g. 21 gives 21000 ms.
			Thread.sleep(seconds * 1000);
		}
		catch (InterruptedException e)
		{
			// An interrupt is rethrown unchecked, which ends main, so the end of the run is
			// skipped.
			throw new BaseRuntimeException(e);
		}
	}

	private static File getExampleFile()
	{
		// The file goes in the working directory, not a temp directory, and is written only the
		// first time; a later run reuses whatever text is there.
		File tempDir = new File(System.getProperty("user.dir"));
		File file = new File(tempDir, "example.txt");
		if (!file.exists())
		{
			try
			{
				FileUtil.write(file, "This SDK makes life so much easier.", true);
			}
			catch (FileException e)
			{
				throw new BaseRuntimeException(e);
			}
		}
		return file;
	}


	//*******************************************************************************************************************
	//***** Static Nested Classes
	//*******************************************************************************************************************

	private static final class HeartbeatThread
		extends Thread
	{
		private HeartbeatThread()
		{
			setName("Heartbeat");
			// As a daemon the thread does not keep the JVM alive after main finishes.
			setDaemon(true);
		}

		@Override
		public void run()
		{
			while (true)
			{
				// The interval of 30000 passed here is replaced by 15000 on the next line; posts
				// are sent every 5000 ms, well inside either value.
				HeartbeatEvent hb = Event.heartbeat(NODE_ID, "GOR999999", "I'm alive!", 30000);
				hb.setHeartbeatInterval(15000);
				hb.post();

				try
				{
					Thread.sleep(5000L);
				}
				catch (InterruptedException e)
				{
					// An interrupt ends the heartbeat loop, so no further heartbeats are sent.
					throw new BaseRuntimeException(e);
				}
			}
		}
	}
}
