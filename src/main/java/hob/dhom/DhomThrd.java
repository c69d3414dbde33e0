package hob.dhom;

import hob.tools.PNode;
import hob.tools.logging.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.Vector;

/**
 * This is the representation of a Dhom connection on the server side. This
 * class handles all communication with the client using a pair of streams and
 * provides a callback mechanism for the <I>Server Application</I>.
 */
public class DhomThrd extends Thread
{
    /** Dhom Server instance **/
    protected DhomSrv dhomSrv;

    /** Client Socket for this Dhom Thread **/
    protected Socket cliSock;

    /** User application callback interface **/
    protected Idhom idhom;

    /** Socket input stream **/
    protected DataInputStream dis;

    /** Socket output stream **/
    protected DataOutputStream dos;

    /** Passsed from Dhom session to Dhom session **/
    protected Vector vecUserData;

    /**
     * Notify-reply state: run() stores the reply bytes in notifyRet and wakes every thread waiting
     * on notifyRetLock.
     */
    protected boolean bWaitingNotify = false;
    protected byte[] notifyRet = null;
    protected Object notifyRetLock = new Object();

    /**
     * Fields of the last packet read by readFromSock(); each read overwrites them, and run() reads
     * them right after.
     */
    protected int len = -1, lenHXMLData = -1, ver = -1, transID = -1, ret = -1;
    protected byte[] rawData = null;
    protected short cmd = -1, typ = -1;
    protected byte[] data = null;


    /**
     * Creates an instance of Dhom Thread and opens the buffered streams on the
     * client socket
     *
     * @param dhomSrv Dhom Server instance
     * @param cliSock Client socket for this connection
     * @param idhom User application interface implementation
     */
    public DhomThrd(DhomSrv dhomSrv, Socket cliSock, Idhom idhom) throws IOException
    {
        this.dhomSrv = dhomSrv;
        this.cliSock = cliSock;
        this.idhom = idhom;
        // Both streams are buffered, so writeToSock() must flush after each packet or it stays in
        // the buffer.
        this.dis = new DataInputStream(new BufferedInputStream(cliSock.getInputStream(), 8192));
        this.dos = new DataOutputStream(new BufferedOutputStream(cliSock.getOutputStream(), 8192));
        this.vecUserData = new Vector();
    }

    /**
     * This is the thread code which loops forever till the client exits. This
     * loop also interacts with the server application through the callacks when
     * a command arrives from the client.
     */
    public void run()
    {
        PNode srcPNode = null, dstPNode = null;
        DataInputStream disRawData = null;
        ByteArrayOutputStream baosRawData = null;
        DataOutputStream dosRawData = null;
        boolean bCont = true;
        InetAddress iNetAddr = cliSock.getInetAddress();

        // Log this connection
        Log.ds_log.m_info("Dhom connection established from " + iNetAddr + " and Idhom=" + System.identityHashCode(idhom) + " - hashcode=" + System.identityHashCode(this));

        // Interact with server application
        idhom.onConnect(this, vecUserData);

        // The loop ends only when an IOException or a RuntimeException reaches a catch below; the
        // end of the stream and a packet refused by readFromSock() arrive as EOFException.
        while (bCont)
        {
            // Read data from client
            try
            {
                readFromSock();

                // It is a notify reply
                if (typ == 3)
                {
                    Log.ds_log.m_log(null, 300, "DhomThrd - run(), notification reply received for Idhom=" + System.identityHashCode(idhom) + " - hashcode=" + System.identityHashCode(this), null, null);
                    // Publish the reply bytes first, then wake the threads waiting on
                    // notifyRetLock.
                    notifyRet = data;
                    synchronized (notifyRetLock)
                    {
                        notifyRetLock.notifyAll();
                    }
                    // A notify reply goes to neither onCmd nor a reply packet.
                    continue;
                }
                // It is not a notify  reply but a post
                else if (typ == 4)
                {
                    // Type 4 is a post, so onCmd gets null for the reply node and the raw output
                    // stream, and nothing is written back.
                    Log.ds_log.m_log(null, 300, "DhomThrd - run(), post cmd with cmd=" + cmd + " received for Idhom=" + System.identityHashCode(idhom) + " - hashcode=" + System.identityHashCode(this), null, null);

                    // Decode data into a property node object
                    srcPNode = new PNode();
                    // The XML bytes are decoded with the platform default charset.
                    srcPNode.decode(new String(data));

                    // Create a stream on Raw Data
                    disRawData = new DataInputStream(new ByteArrayInputStream(rawData));

                    // Process the posted command, no reply is sent
                    ret = idhom.onCmd(this, vecUserData, cmd, srcPNode, null, disRawData, null);

                    // Close the input stream
                    disRawData.close();
                }
                // It is neither a notify nor a notify reply then it should be a command
                else
                {
                    // Any other type is a command and always gets a type 2 reply carrying the same
                    // version, command and transaction id.
                    Log.ds_log.m_log(null, 300, "DhomThrd - run(), cmd=" + cmd + " received for Idhom=" + System.identityHashCode(idhom) + " - hashcode=" + System.identityHashCode(this), null, null);

                    // Decode data into a property node object
                    srcPNode = new PNode(data);
                    // onCmd fills this reply node.
                    dstPNode = new PNode();
                    dstPNode.decode("");

                    // Create a stream on Raw Data, Output stream
                    disRawData = new DataInputStream(new ByteArrayInputStream(rawData));
                    baosRawData = new ByteArrayOutputStream();
                    dosRawData = new DataOutputStream(baosRawData);

                    // Process the command
                    ret = idhom.onCmd(this, vecUserData, cmd, srcPNode, dstPNode, disRawData, dosRawData);
                    // Force property node object to be encoded as text
                    dstPNode.bXML = false;

                    // Convert the reply to a byte array
                    data = dstPNode.toByteArray();
                    // Overwrites the request's raw data with the bytes onCmd wrote to dosRawData.
                    rawData = baosRawData.toByteArray();

                    // Write to client
                    writeToSock(ver, cmd, transID, (short) 2, ret, data, rawData);

                    // Close I/O raw data streams
                    disRawData.close();
                    dosRawData.close();
                }
            }
            catch (IOException dsl_e) // Socket closed by client
            {
                // If not a normal close socket, write error to log
                if (!(dsl_e instanceof EOFException))
                {
                    // EOFException means the client closed the stream, so only other I/O errors
                    // are logged.
                    Log.ds_log.m_log(null, 900, "DhomThread - run() error=" + dsl_e.getMessage(), "1003", null);
                }

                // Break the loop
                bCont = false;
            }
            catch (RuntimeException dsl_e) // Failure in the application callback or the decoding
            {
                Log.ds_log.m_log(null, 900, "DhomThread - run() error=" + dsl_e, "1003", null);

                // Break the loop
                bCont = false;
            }
        }

        // Interact with server application
        idhom.onDisconnect(this, vecUserData);

        // Log this connection
        Log.ds_log.m_info("Dhom connection from " + iNetAddr + " closed");

        // Close my streams and socket
        cleanUp();
    }

    /**
     * Used for notifying the client application
     *
     * @param cmd Notification command number
     * @param pnNotify Property node object containing notification
     * @param rawData Raw data bytes for this notification
     * @return Return true if successful, false On failure
     */
    public boolean notify(short cmd, PNode pnNotify, byte[] rawData)
    {
        Log.ds_log.m_log(null, 300, "DhomThrd - notify(), called with cmd=" + cmd + " for Idhom=" + System.identityHashCode(idhom) + " - hashcode=" + System.identityHashCode(this), null, null);
        byte[] data = null;

        // Convert property node to byte array
        if (pnNotify != null)
        {
            // Encoded text becomes bytes in the platform default charset; a null node sends no XML
            // section.
            data = pnNotify.encode().getBytes();
        }

        try
        {
            // Write notification to socket
            writeToSock(1, cmd, 0, (short) 3, 1, data, rawData);

            // All ok
            return true;
        }
        catch (IOException dsl_e)
        {
            Log.ds_log.m_log(null, 900, "Error in notifing application ", "1001", dsl_e);

            // Failure
            return false;
        }
    }

    /**
     * internal method for reading a packet from the socket into the packet
     * fields of this thread
     */
    public void readFromSock() throws IOException
    {
        try
        {
            // Read packet len
            len = dis.readInt();

            // Read XML data len
            lenHXMLData = dis.readInt();

            // Read software version
            ver = dis.readInt();

            // Packet not valid
            if (ver != 1)
            {
                // Close the socket
                cliSock.close();
                cliSock = null;

                // Write error to log
                Log.ds_log.m_log(null, 900, "DhomThread - Received an invalid packet", "1002", null);
                throw new EOFException();
            }

            // Read command number
            cmd = dis.readShort();

            // Read transaction id
            transID = dis.readInt();

            // Read packet type
            typ = dis.readShort();

            // Close socket as received packet is not possible to receive
            if (typ == 2)
            {
                // Close the socket
                cliSock.close();
                cliSock = null;

                // Write error to log
                Log.ds_log.m_log(null, 900, "DhomThread - readFromSock(): Received an invalid packet", "1004", null);
                throw new EOFException();
            }
            else if (typ == 3 && !bWaitingNotify)
            {
                // Close the socket
                cliSock.close();
                cliSock = null;

                // Write error to log
                Log.ds_log.m_log(null, 900, "DhomThread - readFromSock(): Received a notify reply", "1005", null);
                throw new EOFException();
            }

            // Read return code
            ret = dis.readInt();

            // Check packet and XML lengths
            if (lenHXMLData < 0 || len < 24 || len - 24 < lenHXMLData)
            {
                // The 24-byte header counts in len, so the raw length len - 24 - lenHXMLData is
                // never negative. Example: len=100 and lenHXMLData=30 leave 46 raw bytes.
                throw new IOException("DhomThread - readFromSock(): Received an invalid packet length");
            }

            // Read XML
            data = readBytes(lenHXMLData);

            // Read Raw Data
            rawData = readBytes(len - 24 - lenHXMLData);

            // Only reached once the whole packet has been read.
            Log.ds_log.m_log(null, 300, "DhomThrd - readFromSock(), read from socket=" + System.identityHashCode(cliSock) + " len=" + len + " XML len=" + lenHXMLData + " ver=" + ver + " cmd=" + cmd + " transID=" + transID + " typ=" + typ + " ret=" + ret + " for Idhom=" + System.identityHashCode(idhom) + " - hashcode=" + System.identityHashCode(this), null, null);

        }
        catch (SocketException ds_e1)
        {
            // Socket and null-pointer failures (the socket was closed) are logged at info level
            // and end the connection like a normal close.
            Log.ds_log.m_info("DhomThread - readFromSock(): " + ds_e1.getMessage());
            throw new EOFException();
        }
        catch (NullPointerException ds_e2)
        {
            Log.ds_log.m_info("DhomThread - readFromSock(): " + ds_e2.getMessage());
            throw new EOFException();
        }
    }

    private byte[] readBytes(int n) throws IOException
    {
        // A single read may return fewer bytes than asked, so loop until n bytes arrive. The
        // initial capacity is capped, so a large declared length doesn't allocate up front. n <= 0
        // returns an empty array.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(Math.min(n, 8192));
        byte[] buf = new byte[8192];
        while (n > 0)
        {
            int r = dis.read(buf, 0, Math.min(n, buf.length));
            if (r < 0)
            {
                // The stream ended inside a packet; run() treats EOFException as a client close.
                throw new EOFException();
            }
            baos.write(buf, 0, r);
            n -= r;
        }
        return baos.toByteArray();
    }

    /**
     * Writes packet to socket
     *
     * @param ver software version
     * @param cmd command number
     * @param transID transaction id
     * @param typ packet type
     * @param ret return code
     * @param data Property not object containing XML data
     * @param rawData Raw data bytes for this packet
     */
    public void writeToSock(int ver, short cmd, int transID, short typ, int ret, byte[] data, byte[] rawData) throws IOException
    {
        // Check output stream is valid
        if (dos != null)
        {
            // Synchronize on output stream
            synchronized (dos)
            {
                // Flags
                int nDataLen = 0;
                // A null array is sent as a zero-length section.
                int nRawDataLen = 0;

                // Set XML length
                if (data != null)
                {
                    nDataLen = data.length;
                }

                // Set Raw Data length
                if (rawData != null)
                {
                    nRawDataLen = rawData.length;
                }

                // Total Packet Length
                int im_total_len = 24 + nDataLen + nRawDataLen;

                // Header is 4+4+4+2+4+2+4 = 24 bytes, the same 24 readFromSock() subtracts.
                // Example: 10 XML bytes and no raw data give len=34.
                Log.ds_log.m_log(null, 300, "DhomThrd - writeToSock(), writing to socket=" + System.identityHashCode(cliSock) + " len=" + im_total_len + " XML len=" + nDataLen + " ver=" + ver + " cmd=" + cmd + " transID=" + transID + " typ=" + typ + " ret=" + ret + " for Idhom=" + System.identityHashCode(idhom) + " - hashcode=" + System.identityHashCode(this), null, null);

                // Write packet length
                dos.writeInt(24 + nDataLen + nRawDataLen);

                // Write XML length
                dos.writeInt(nDataLen);

                // Write software version
                dos.writeInt(ver);

                // Write command number
                dos.writeShort(cmd);

                // Write transaction id
                dos.writeInt(transID);

                // Write Packet type
                dos.writeShort(typ);

                // Write return code
                dos.writeInt(ret);

                // Write XML if any
                if (nDataLen > 0)
                {
                    // Synchronizing on dos keeps replies from run() and notify() calls from other
                    // threads from interleaving packets.
                    dos.write(data, 0, nDataLen);
                }

                // Write Raw Data
                if (nRawDataLen > 0)
                {
                    dos.write(rawData, 0, nRawDataLen);
                }

                // Flush to socket
                dos.flush();
            }
        }
    }

    /**
     * Close the socket, then all pending streams of this thread. This method is
     * a synchronized operation. Finally, this method informs the server of this
     * closing.
     */
    public synchronized void cleanUp()
    {
        // Synchronized and null-checked, so a repeated call skips resources already closed.
        Log.ds_log.m_log(null, 300, "DhomThrd - cleanUp() called for Idhom=" + System.identityHashCode(idhom) + " - hashcode=" + System.identityHashCode(this), null, null);

        // dhomSrv.removeClient(this) runs even when a close throws, because the catch ends before
        // it.
        try
        {
            // Close socket
            if (cliSock != null)
            {
                cliSock.close();
                cliSock = null;
            }

            // Cloes output stream
            if (dos != null)
            {
                dos.close();
                dos = null;
            }

            // Cloes input stream
            if (dis != null)
            {
                dis.close();
                dis = null;
            }
        }
        // Nothing can be done
        catch (IOException e)
        {
        }

        // Remove this client from active clients list in server
        dhomSrv.removeClient(this);
    }
}
