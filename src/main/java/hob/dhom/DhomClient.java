/*
 * Client side of a framed request/reply protocol over TCP. connect opens the socket and starts a
 * reader thread (run). sendCmd and doSendCmd write one frame and block on lock until the reader
 * stores the matching reply in shared fields and notifies lock. Frames from the peer marked as
 * notifications are queued in vecNotifications for a NotifyThread that reports them to
 * idhomClient. When the reader hits any error it stops the notifier, drops the socket, resets the
 * state, wakes a waiting sender and calls onDisconnect, after which connect may be called again.
 */
package hob.dhom;

import hob.comm.Hobjni;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.Vector;

public class DhomClient implements Runnable {

    protected IdhomClient idhomClient = null;
    /**
     * Stays null when the native library cannot be loaded; connectEx then falls back to its
     * default port through the caught exception.
     */
    protected hob.comm.Hobjni hobjni  = null;

    protected Socket sock = null;
    protected DataInputStream  dis = null;
    protected DataOutputStream dos = null;

    protected String srvName = null;
    protected int    srvPort = 0;

    protected boolean bConnected  = false;
    /**
     * Counter behind getNextTransID; reset to 0 by resetVars, so IDs restart at 1 on each
     * connection.
     */
    protected int     iNextTransID = 0;
    /**
     * One field is enough because sendCmd and doSendCmd are synchronized on this, so only one
     * command is in flight at a time.
     */
    protected int     iWaitTransId = 0;
    /**
     * Monitor a sender waits on for its reply; the reader, its shutdown and close() each notify
     * it.
     */
    protected Object lock = null;

    private volatile Thread sockThrd = null;
    /**
     * Ends the reader loop; set on any framing error or read exception and cleared again by
     * resetVars.
     */
    protected        boolean sockErr = false;

    /**
     * Queue of three-element arrays shared with NotifyThread; its monitor also holds back the
     * reader at startup.
     */
    private Vector vecNotifications = null;
    private NotifyThread notificationsThrd = null;

    /**
     * Header fields of the last frame read, written only by the reader thread; ret, data and
     * rawData are read by the waiting sender after it is woken.
     */
    protected int   len      = -1;
    protected int   lenHXMLData = -1;
    protected short cmd      = -1;
    protected int   transID  = -1;
    protected short typ      = -1;
    protected int   ret      = -1;
    protected byte data[]    = null;
    protected byte rawData[] = null;

    /**
     * A Hobjni failure is logged, not thrown, so the client still works with an explicit host and
     * port. The NotifyThread built here is not started; run() replaces it with a fresh one for
     * each connection.
     */
    public DhomClient(IdhomClient idhomClient, String hobjniPath) {
        this.idhomClient = idhomClient;

        try {
            Log.ds_log.m_info("DhomClient - Hobjni: " + hobjniPath);
            hobjni = new Hobjni(hobjniPath);
        } catch (Throwable e) {
            Log.ds_log.m_log(null, 900, "DhomClient - Hobjni was not installed (" + e.getMessage() + ')', "1002", e);
        }

        lock = new Object();
        vecNotifications = new Vector();
        notificationsThrd = new NotifyThread(idhomClient, vecNotifications);
    }

    /**
     * A null szProduct uses nDefPort directly. A registered port of 0 means none is registered and
     * returns false. Any exception, including a null hobjni, falls back to nDefPort. The target
     * host is always the loopback address.
     */
    public boolean connectEx(String szProduct, int nDefPort) {
        int nPort = nDefPort;

        try {
            if (szProduct != null) {
                nPort = hobjni.getProductDHOMPort(szProduct, 0);
                Log.ds_log.m_info("Dhom port obtained for product " + szProduct
                        + " is " + nPort);
                if (nPort == 0) {
                    return false;
                }
            }
        } catch (Throwable e) {
            nPort = nDefPort;
            Log.ds_log.m_log(null, 900, "Dhom port not obtained for product " + szProduct, "1003", e);
        }

        return connect("127.0.0.1", nPort);
    }

    public boolean connect(String srvName, int srvPort) {
        // A second connect while connected is refused without touching the open socket.
        if (bConnected) {
            Log.ds_log.m_info("DHOM Client ==> already connected!");
            return false;
        }

        if (srvName == null || srvName.length() <= 0 || srvPort <= 0) {
            return false;
        }

        this.srvName = srvName;
        this.srvPort = srvPort;

        try {
            sock = new Socket(this.srvName, this.srvPort);
            dis  = new DataInputStream(sock.getInputStream());
            dos  = new DataOutputStream(sock.getOutputStream());
        } catch (Exception e) {
            Log.ds_log.m_log(null, 900, "DHOM Client ==> Invalid address (" + srvName + ", " + srvPort + ") Error: " + e.getMessage(), "1004", null);
            // close() also clears the srvName and srvPort stored just above.
            close();
            return false;
        }

        try {
            sockThrd = new Thread(this);
            // Set before start: if it were set afterwards, a reader that failed at once and had
            // already run resetVars would leave the flag wrongly true.
            bConnected = true;
            sockThrd.start();
        } catch (Throwable e) {
            Log.ds_log.m_log(null, 900, "DHOM Client ==> Failed starting reading thread ", "1005", e);
            close();
            return false;
        }
        return true;
    }

    public void disconnect() {
        close();
    }

    /**
     * Blocks until the reply arrives and returns the peer's return code, or 0 when not connected
     * or the connection fails. pnRet receives the decoded XML part and objDataIn[0] a copy of the
     * binary part, the latter only when it is nonempty.
     */
    public synchronized int sendCmd(short sCmd, PNode pnParams, PNode pnRet,
            byte[] byDataOut, Object objDataIn[]) {

        return doSendCmd(sCmd, pnParams, pnRet, byDataOut, objDataIn, false/*=bNoReply*/, false/*=bNotifyReply*/);
    }

    public void run() {
        // The reader waits on the queue's monitor, so no frame is read until some thread notifies
        // vecNotifications; the notifier started here is given that same vector.
        synchronized (vecNotifications) {
            try {
                notificationsThrd = new NotifyThread(idhomClient, vecNotifications);
                notificationsThrd.start();
                vecNotifications.wait();
            } catch (Exception e) {
                Log.ds_log.m_log(null, 900, "DHOM Client - run() ", "1006", e);
            }
        }
        while (!sockErr) {
            try {
                // Frame layout: int total length including the header, int XML length, int version
                // that must be 1, short cmd, int transID, short type, int return code, then the
                // XML and binary bytes. Example: 10 XML and 6 binary bytes give total 40, and 40 -
                // 24 - 10 = 6 binary bytes are read.
                len = dis.readInt();
                if (len < 24) {
                    Log.ds_log.m_info("DHOM Client ==> Invalid dhom length!");
                    sockErr = true;
                    continue;
                }
                lenHXMLData = dis.readInt();
                // The XML part must fit in the bytes after the 24-byte header; a negative value or
                // one above len - 24 is treated as a broken stream.
                if (lenHXMLData < 0 || lenHXMLData > (long) len - 24) {
                    Log.ds_log.m_info("DHOM Client ==> Invalid dhom data length!");
                    sockErr = true;
                    continue;
                }
                if (dis.readInt() != 1) {
                    Log.ds_log.m_info("DHOM Client ==> Invalid dhom version!");
                    sockErr = true;
                    continue;
                }
                cmd = dis.readShort();
                transID = dis.readInt();
                typ = dis.readShort();
                if (typ != 2 && typ != 3) {
                    // 2 = reply
                    // 3 = notify
                    Log.ds_log.m_info("DHOM Client ==> Invalid Cmd Type!");
                    sockErr = true;
                    continue;
                }
                // The whole body is read before dispatch, so the stream stays aligned on the next
                // frame whatever the frame type.
                int retmp = dis.readInt();
                byte datatmp[] = new byte[lenHXMLData];
                dis.readFully(datatmp);

                byte data_binarytmp[] = new byte[len - 24 - lenHXMLData];
                dis.readFully(data_binarytmp);

                switch (typ) {
                    case 2: // reply

                        // A reply whose ID differs from the awaited one ends the connection
                        // instead of being skipped.
                        if (transID == iWaitTransId) {
                            // Results are stored before notifyAll; the sender cannot resume until
                            // it reacquires lock, so it sees them once woken.
                            ret = retmp;

                            data = new byte[datatmp.length];
                            System.arraycopy(datatmp, 0, data, 0, datatmp.length);

                            rawData = new byte[data_binarytmp.length];
                            System.arraycopy(data_binarytmp, 0, rawData, 0, data_binarytmp.length);
                            synchronized (this.lock) {
                                Log.ds_log.m_log(null, 300, "DhomClient - run(), cmd reply for cmd=" + cmd + " dhom_cmd_type=REPLY"
                                        + " idhomClient=" + System.identityHashCode(idhomClient)
                                        + " arrived and lock release effected for transID=" + iWaitTransId
                                        + " and hashcode=" + System.identityHashCode(this), null, null);
                                this.lock.notifyAll();
                            }
                        } else {
                            Log.ds_log.m_info("DHOM Client ==> Invalid Reply transaction ID " + transID);
                            sockErr = true;
                            continue;
                        }

                        break;

                    case 3: // notification
                        Object oNotificationIn[] = new Object[3];
                        // cmd is boxed to a Short; the consumer gets the array as Short cmd, XML
                        // bytes, binary bytes.
                        oNotificationIn[0] = cmd;
                        oNotificationIn[1] = datatmp;
                        oNotificationIn[2] = data_binarytmp;

                        Log.ds_log.m_log(null, 300, "DhomClient - run(), cmd reply for cmd=" + cmd + " dhom_cmd_type=NOTIFY"
                                + " arrived and idhomclient=" + System.identityHashCode(idhomClient)
                                + " notified for transID=" + iWaitTransId
                                + " and hashcode=" + System.identityHashCode(this), null, null);

                        // The insert and notifyAll happen under idhomClient's monitor, the monitor
                        // through which the notifier is woken.
                        synchronized (this.idhomClient) {
                            vecNotifications.addElement(oNotificationIn);
                            this.idhomClient.notifyAll();
                        }

                        break;

                    default:
                        break;
                }

            } catch (Exception e) {
                Log.ds_log.m_log(null, 900, "DHOM Client - Exception in TCP socket thread (" + e.toString() + ", " + e.getMessage() + ')', "1007", null);
                sockErr = true;
            }
        }		// while

        try {
            // The notifier is told to stop, woken through idhomClient's monitor and given up to 5
            // seconds to finish; errors here are ignored.
            notificationsThrd.bStop = true;
            synchronized (this.idhomClient) {
                this.idhomClient.notifyAll();
            }
            notificationsThrd.join(5000);
        } catch (Exception e) {
        }

        // The reader ends the connection itself: close() would wait for this thread and for a
        // sender that holds the monitor while it waits for its reply.
        try {
            sock.close();
        } catch (Exception e) {
        }
        // resetVars clears bConnected and sockErr so a later connect can start a new reader; the
        // notifyAll then wakes a sender still waiting, which sees bConnected false and returns 0.
        resetVars();
        synchronized (lock) {
            lock.notifyAll();
        }
        idhomClient.onDisconnect();
        Log.ds_log.m_info("DHOM Client ==> Thread terminated");
    }

    /**
     * bNotifyReply sends type 3 with transID 0; otherwise a fresh ID is sent as type 4 when
     * bNoReply is set, type 1 when not. With bNoReply it returns 1 right after the flush;
     * otherwise it waits on lock and returns the reply's code, or 0 on any failure.
     */
    protected synchronized int doSendCmd(short sCmd, PNode pnParams,
            PNode pnRet, byte[] byDataOut, Object objDataIn[],
            boolean bNoReply, boolean bNotifyReply) {
        if (!this.bConnected) {
            Log.ds_log.m_info("DHOM Client ==> not connected, please connect!");
            return 0;
        }

        byte byteParams[] = new byte[0];
        if (pnParams != null) {
            pnParams.bXML = false;
            byteParams = pnParams.toByteArray();
        }

        if (byDataOut == null) {
            byDataOut = new byte[0];
        }

        String str_cmdtype = "";
        try {
            // Writing the frame and entering wait both happen while holding lock, so the reader
            // cannot notify between the flush and the wait; wait releases lock while blocked.
            synchronized (lock) {
                // The total counts the 24-byte header; the second int lets the peer split the
                // parameter bytes from the binary bytes.
                dos.writeInt(24 + byteParams.length + byDataOut.length);
                dos.writeInt(byteParams.length);
                dos.writeInt(1); // version
                dos.writeShort(sCmd);

                if (bNotifyReply) {
                    dos.writeInt(0); // dhom transID
                    dos.writeShort(3);// dhom_typ = dhom_cmd_type = notify

                    str_cmdtype = "NOTIFY";
                } else {
                    iWaitTransId = getNextTransID();
                    dos.writeInt(iWaitTransId); // dhom transID

                    if (bNoReply) {
                        dos.writeShort(4);// dhom_typ = dhom_cmd_type = postcmd
                        str_cmdtype = "POSTCMD";
                    } else {
                        dos.writeShort(1);// dhom_typ = dhom_cmd_type = cmd
                        str_cmdtype = "CMD";
                    }
                }

                dos.writeInt(0);	// dhom return

                if (byteParams.length > 0) {
                    dos.write(byteParams, 0, byteParams.length);
                }

                if (byDataOut != null && byDataOut.length > 0) {
                    dos.write(byDataOut, 0, byDataOut.length);
                }
                dos.flush();

                if (bNoReply) {
                    Log.ds_log.m_log(null, 300, "DhomClient - doSendCmd not waiting for reply, with"
                            + " sCmd=" + sCmd
                            + " dhom_cmd_type=" + str_cmdtype
                            + " transID=" + iWaitTransId
                            + " idhomClient=" + System.identityHashCode(idhomClient)
                            + " and hashcode=" + System.identityHashCode(this),
                            /* procName= */ null, /* objects= */ null);
                    return 1;
                }

                Log.ds_log.m_log(null, 300, "DhomClient - doSendCmd waiting for reply, with"
                        + " sCmd=" + sCmd
                        + " dhom_cmd_type=" + str_cmdtype
                        + " transID=" + iWaitTransId
                        + " idhomClient=" + System.identityHashCode(idhomClient)
                        + " and hashcode=" + System.identityHashCode(this),
                        /* procName= */ null, /* objects= */ null);
                lock.wait();
            }

            // Both flags are checked because the wake-up can come from close() or the reader's
            // shutdown rather than a reply.
            if (sockErr || !bConnected) {
                Log.ds_log.m_info("DHOM Client ==> Invalid data received!");

                return 0;
            }

            if (pnRet != null) {
                // The XML bytes are turned into a String with the platform default charset before
                // decoding.
                pnRet.decode(new String(data));
            }

            if (objDataIn != null && rawData != null
                    && rawData.length > 0) {
                // The caller gets its own copy, so a later reply cannot change it.
                byte[] raw = new byte[rawData.length];
                System.arraycopy(rawData, 0, raw, 0, rawData.length);
                objDataIn[0] = raw;
            }

            Log.ds_log.m_log(null, 300, "DhomClient - doSendCmd waiting reply arrived, with"
                    + " sCmd=" + sCmd
                    + " dhom_cmd_type=" + str_cmdtype
                    + " transID=" + iWaitTransId
                    + " idhomClient=" + System.identityHashCode(idhomClient)
                    + " and hashcode=" + System.identityHashCode(this),
                    /* procName= */ null, /* objects= */ null);
            return ret;
        } catch (Exception e) {
            Log.ds_log.m_log(null, 900, "DHOM Client ==> Failed to send data (" + e.getMessage() + ')', "1000", null);
            // A write failure closes the connection; close() then waits for the reader, which ends
            // once its stream is closed.
            close();
            return 0;
        }
    }

    /**
     * Wakes any waiting sender first, then closes the streams and socket so the reader's blocking
     * read fails, waits up to 10 seconds for the reader and resets state. It is synchronized on
     * this, like doSendCmd.
     */
    protected synchronized void close() {
        synchronized (lock) {
            lock.notifyAll();
        }
        if (dis != null) {
            try {
                dis.close();
            } catch (Throwable e) {
                Log.ds_log.m_info("close() - data input stream (" + e.getMessage() + ')');
            }
        }
        if (dos != null) {
            try {
                dos.close();
            } catch (Throwable e) {
                Log.ds_log.m_info("close() - data output stream (" + e.getMessage() + ')');
            }
        }
        if (sock != null) {
            try {
                sock.close();
            } catch (Throwable e) {
                Log.ds_log.m_info("close() - socket (" + e.getMessage() + ')');
                if (sockThrd != null) {
                    sockThrd = null;
                }
            }
        }
        try {
            if (sockThrd != null) {
                sockThrd.join(10000);
                sockThrd = null;
            }
        } catch (Throwable e) {
            Log.ds_log.m_info("close() - Thread (" + e.getMessage() + ')');
        }

        resetVars();
    }

    protected void resetVars() {
        sock = null;
        dis = null;
        dos = null;

        srvName = null;
        srvPort = 0;
        bConnected = false;
        iNextTransID = 0;
        iWaitTransId = 0;
        sockThrd = null;
        sockErr = false;
    }

    /**
     * Increments and skips 0 and -1. Example: after Integer.MAX_VALUE the counter wraps to
     * Integer.MIN_VALUE and counts up through the negatives; the step from -2 would give -1, which
     * is replaced by 1.
     */
    protected int getNextTransID() {
        iNextTransID++;
        if (iNextTransID == 0 || iNextTransID == -1) {
            iNextTransID = 1;
        }
        // transID 0 si 0xFFFFFFFF sunt rezervate pt notify
        return iNextTransID;
    }

    /**
     * Same as the five-argument form with no binary data in either direction.
     */
    public int sendCmd(short sCmd, PNode pnParams, PNode pnRet) {
        return sendCmd(sCmd, pnParams, pnRet, null, null);
    }
}
