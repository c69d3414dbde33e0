/*
 * Local TCP server that accepts clients and serves each connection on its own DhomThrd, all
 * sharing the Idhom handler. start binds a server socket and runs the accept loop in run(); each
 * accepted thread is started and kept in vecDhomThrds until removeClient drops it. startEx also
 * publishes the bound port under a product name through Hobjni so clients can look it up, and stop
 * withdraws it. notify and enumerateClients let the handler reach one or all connected threads.
 */
package hob.dhom;

import hob.comm.Hobjni;
import hob.tools.HobContext;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

public class DhomSrv
        implements Runnable {

    protected Idhom		 idhom	     =null;
    protected Hobjni	 hobjni			= null;

    /**
     * Accepted client threads, added by the accept loop and removed through removeClient; read by
     * stop, enumerateClients and getNumOfClients.
     */
    protected Vector vecDhomThrds    = null;
    protected ServerSocket srvSock	 = null;
    protected Thread	 srvThrd	 = null;

    /**
     * Set only after a successful registration, so stop removes only a registration this server
     * made.
     */
    protected String	 szProduct	 = null;

    /**
     * A Hobjni load failure is logged and leaves hobjni null; startEx then neither retries on a
     * free port nor registers one.
     */
    public
    DhomSrv(Idhom idhom, String hobjniPath)
    {
        this.idhom = idhom;

        hobjni = null;
        try
        {
            hobjni = new Hobjni(hobjniPath);
        }
        catch(Throwable e)
        {
            Log.ds_log.m_info("DhomSrv - Hobjni was not installed");
        }

        this.vecDhomThrds = new Vector();
    }

    /**
     * Tries nPort on loopback first and removes any earlier registration for the product. If that
     * bind failed (0), start(0) lets the system pick a free port, and that port is registered.
     * Returns the bound port, or 0 when binding fails or registration throws.
     */
    public int
    startEx(String szProduct, int nPort) {
        nPort = this.start(nPort, false);

        try {
            if (szProduct != null && hobjni != null) {
                hobjni.removeProductDHOMPort(szProduct);

                if (nPort == 0) {
                    nPort = this.start(0, false);
                }

                if (nPort > 0) {
                    hobjni.setProductDHOMPort(szProduct, nPort);
                    this.szProduct = szProduct;

                    Log.ds_log.m_info("Dhom port set for product " + szProduct
                            + " is " + nPort);
                }
            }
        } catch (Throwable e) {
            Log.ds_log.m_log(null, 900, "Dhom port not set for product " + szProduct
                    + " (Exception: " + e.getMessage() + ')', /* procName= */ null, /* objs= */ null);
            nPort = 0;
        }

        return nPort;
    }

    public int
    start(int port, boolean bAccForeignConn)
    {
        try
        {
            if (bAccForeignConn) {
                srvSock = new ServerSocket(port);
            } else {
                InetAddress netAddr = InetAddress.getByName("127.0.0.1");
                srvSock = new ServerSocket(port, 5, netAddr);
            }

            srvThrd = new Thread(this, "DhomSrv-1");
            srvThrd.setPriority(Thread.NORM_PRIORITY);
            srvThrd.start();

            Log.ds_log.m_log(null, 300, "DhomSrv - start(), on port " + port + " succeded."
                    + " Idhom=" + System.identityHashCode(idhom)
                    + " - hashcode=" + System.identityHashCode(this),
                    /* procName= */ null, /* objects= */ null);
        }
        catch(Throwable e)
        {
            System.err.println("DHOM: " + e);

            Log.ds_log.m_log(null, 300, "DhomSrv - start(), on port " + port + " failed."
                    + " Idhom=" + System.identityHashCode(idhom)
                    + " - hashcode=" + System.identityHashCode(this),
                    /* procName= */ null, /* objects= */ null);
            return 0;
        }

        return srvSock.getLocalPort();
    }

    public void
    stop()
    {
        Log.ds_log.m_log(null, 300, "DhomSrv - stop(), all dhomthrds stopped."
                + " Idhom=" + System.identityHashCode(idhom)
                + " - hashcode=" + System.identityHashCode(this),
                /* procName= */ null, /* objects= */ null);
        // Each client thread is cleaned up, stopped and joined in turn; closing srvSock then makes
        // accept() throw, which ends run(). An exception ends this block early and is ignored.
        try {
            for (int i = 0; i < vecDhomThrds.size(); i++) {
                DhomThrd dhomThrd = (DhomThrd) vecDhomThrds.elementAt(i);

                dhomThrd.cleanUp();
                dhomThrd.stop();
                dhomThrd.join();
                dhomThrd = null;
            }
            srvSock.close();
            srvThrd = null;
        } catch (Exception e) {
        }

        try {
            // A null hobjni throws here, and the throw is caught and only printed.
            if (szProduct != null) {
                hobjni.removeProductDHOMPort(szProduct);
            }
        } catch (Throwable e) {
            System.out.println("Dhom port not removed for product " + szProduct);
        }
    }

    /** sends a notification to the given dhomThrd only
     * @param dhomThrd
     */
    public void
    notify(DhomThrd dhomThrd, short sCmd, PNode pnNotify, byte[] rawData)
    {
        Log.ds_log.m_log(null, 300, "DhomSrv - notify(), notification sent to dhomthrd="
                + System.identityHashCode(dhomThrd)
                + " with command/mask=" + sCmd
                + " Idhom=" + System.identityHashCode(idhom)
                + " - hashcode=" + System.identityHashCode(this),
                null, null);
        dhomThrd.notify(sCmd, pnNotify, rawData);
    }

    /** calls trgt.notifyClient for every connected dhomThrd
     * @param trgt
     * @param vecParams
     */
    public void
    enumerateClients(Idhom trgt, Vector vecParams)
    {
        Log.ds_log.m_log(null, 300, "DhomSrv - enumerateClients(), called for all dhomthrds"
                + ", Idhom=" + System.identityHashCode(idhom)
                + " - hashcode=" + System.identityHashCode(this),
                null, null);

        try {
            for (int i = 0; i < vecDhomThrds.size(); i++) {
                DhomThrd dhomThrd = (DhomThrd) vecDhomThrds.elementAt(i);

                // Each thread's own vecUserData is passed along; an exception from one call skips
                // the remaining threads.
                trgt.notifyClient(dhomThrd, dhomThrd.vecUserData, vecParams);
            }
        } catch (Exception e) {
            System.err.println(e);

            Log.ds_log.m_log(null, 300, "DhomSrv - enumerateClients(), failed"
                    + ", Idhom=" + System.identityHashCode(idhom)
                    + " - hashcode=" + System.identityHashCode(this),
                    /* procName= */ null, /* objects= */ null);
        }
    }

    public void
    run()
    {
        try
        {
            while(true)
            {
                // accept blocks; the loop ends only when accepting or creating a thread throws, as
                // after stop closes srvSock.
                Socket cliSock = srvSock.accept();
                Thread t = new DhomThrd(this, cliSock, idhom);
                t.start();
                vecDhomThrds.addElement(t);
                Log.ds_log.m_log(null, 300, "DhomSrv - run(), creating DhomThrd succeded."
                        + " Socket=" + System.identityHashCode(cliSock)
                        + " Idhom=" + System.identityHashCode(idhom)
                        + " - hashcode=" + System.identityHashCode(this),
                        /* procName= */ null, /* objects= */ null);
            }
        }
        catch(Throwable e)
        {
            Log.ds_log.m_log(null, 300, "DhomSrv - run(), creating DhomThrd failed."
                    + " Idhom=" + System.identityHashCode(idhom)
                    + " - hashcode=" + System.identityHashCode(this),
                    /* procName= */ null, /* objects= */ null);
        }
    }

    public int getNumOfClients() {
        // The count is logged only when the "eclipse" feature is set to "yes".
        if (HobContext.getFeature("eclipse", "no").equals("yes")) {
            Log.ds_log.m_log(null, 300, "DhomSrv - getNumOfClients() called"
                    + " for Idhom=" + System.identityHashCode(idhom)
                    + " ClientNo=" + vecDhomThrds.size()
                    + " - hashcode=" + System.identityHashCode(this),
                    /* procName= */ null, /* objects= */ null);
        }
        return vecDhomThrds.size();
    }

    public boolean removeClient(Thread t) {
        Log.ds_log.m_log(null, 300, "DhomSrv - removeClient() called for Idhom="
                + System.identityHashCode(idhom)
                + " with dhomThrd=" + System.identityHashCode(t)
                + " - hashcode=" + System.identityHashCode(this),
                /* procName= */ null, /* objects= */ null);
        // Returns whether t was listed; only its first occurrence is removed.
        return vecDhomThrds.removeElement(t);
    }
}
