/*
 * Delivers queued notifications to an IdhomClient on a separate thread: run() waits on the client
 * object while the shared vector is empty, removes the oldest Object[] entry under that lock and
 * calls onNotify outside it. Producers must add entries and notify on that same client object.
 */
package hob.dhom;

import hob.tools.PNode;
import hob.tools.logging.Log;

import java.util.Vector;

public class NotifyThread extends Thread
{
  private IdhomClient idhomClient = null;
  private Vector vecNotifications = null;
  public boolean bStop;

  public NotifyThread(IdhomClient idhomClient, Vector vecNotifications)
  {
    this.idhomClient = idhomClient;
    this.vecNotifications = vecNotifications;
    bStop = false;
  }

  public void run()
  {
    // Wakes any thread waiting on the vector for this thread to start.
    synchronized(vecNotifications)
    {
      vecNotifications.notifyAll();
    }
    while (!bStop)
    {
      short cmd = 0;
      byte[] datatmp = null;
      byte[] rawDatatmp = null;
      Object[] arrNotif = null;

      // Setting bStop alone does not end a wait; a notify on idhomClient is needed too.
      synchronized (idhomClient)
      {
        while (vecNotifications.size() == 0 && !bStop)
        {
          Log.ds_log.m_log(null, 300, "NotifyThread - run(), idhomClient=" + System.identityHashCode(idhomClient) + " waiting - hashcode=" + System.identityHashCode(this), null, null);
          try
          {
            idhomClient.wait();
          }
          catch (Exception e)
          {
          }
          Log.ds_log.m_log(null, 300, "NotifyThread - run(), idhomClient=" + System.identityHashCode(idhomClient) + " wait released - hashcode=" + System.identityHashCode(this), null, null);
        }
        if (bStop)
        {
          Log.ds_log.m_log(null, 300, "NotifyThread - run(), idhomClient=" + System.identityHashCode(idhomClient) + " thread stopped - hashcode=" + System.identityHashCode(this), null, null);
          return;
        }
        arrNotif = (Object[]) vecNotifications.remove(0);
      }

      // Entry layout: [0] Short command, [1] PNode bytes, [2] raw bytes.
      cmd = ((Short) arrNotif[0]).shortValue();
      datatmp = (byte[]) arrNotif[1];
      rawDatatmp = (byte[]) arrNotif[2];
      PNode pnNotify = new PNode(datatmp);

      Log.ds_log.m_log(null, 300, "NotifyThread - run(), idhomClient=" + System.identityHashCode(idhomClient) + " being notified with command/mask=" + cmd + " - hashcode=" + System.identityHashCode(this), null, null);
      // Called without the lock held, so producers are not blocked during delivery.
      idhomClient.onNotify(cmd, pnNotify, rawDatatmp);
    }
  }
}
