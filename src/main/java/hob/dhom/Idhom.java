package hob.dhom;

import hob.tools.PNode;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

/**
 * All <I>Server Application</I>s that is intended to work with Dhom server
 * must implement the Idhom interface
 */
public interface Idhom
{
    /**
     * Interactive to a client connection
     *
     * @param dh The calling <i>Dhom</i> instance
     * @param vecUserData User specific data passed from session to session,
     *                    it could contain any user specific data
     */
    public void onConnect(DhomThrd dh, Vector vecUserData);

    /**
     * Interactive to the disconnection of a client
     *
     * @param dh The calling <i>Dhom</i> instance
     * @param vecUserData User specific data passed from session to session,
     *                    it could contain any user specific data
     */
    public void onDisconnect(DhomThrd dh, Vector vecUserData);

    /**
     * Interactive to a command from the client
     *
     * @param dhom The calling <i>Dhom</i> instance
     * @param vecUserData User specific data passed from session to session,
     *                    it could contain any user specific data
     * @param cmd Command number
     * @param pnSrcData Property Node object containing the inward bound
     *                  data from the client
     * @param pnDstData Property Node object for the reply data, null for posts
     * @param disrawData Stream on the inward bound raw data
     * @param dosrawData Stream for the out going raw data, null for posts
     * @return Return the error code from the server application to
     *         propagate it to client
     */
    public int onCmd(DhomThrd dhom, Vector vecUserData, short cmd, PNode pnSrcData, PNode pnDstData,
                     DataInputStream disrawData, DataOutputStream dosrawData);

    /**
     * Interactive and asynchronous method to send the client data
     *
     * @param dhom The calling <i>Dhom</i> instance
     * @param vecUserData User specific data passed from session to session,
     *                    it could contain any user specific data
     * @param vecNotifications Notifications previously inserted from calls to
     *                         <I>notify</I>, Dhom server will loop on this
     *                         vector and get data objects for being sent to
     *                         client. Each notification is represented by a
     *                         <I>Vector</I> of <I>Object[]</I> where [0] =
     *                         <I>Short</I>, [1] = <I>Byte[]</I> and [2] =
     *                         <I>Byte[]</I>, The <I>Short</I> represent the
     *                         notification command number, the first
     *                         <I>Byte[]</I> is byte array of the <I>PNode</I>
     *                         notification and the second <I>Byte[]</I> is
     *                          the raw data byte array.
     */
    public void notifyClient(DhomThrd dhom, Vector vecUserData, Vector vecNotifications);
}
