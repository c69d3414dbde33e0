package hob.dhom;

import hob.tools.PNode;

/**
 * All client applications that is intended to work with Dhom server
 * must implement the IdhomApp interface
 */
public interface IdhomApp
{
     /**
     * Interact to a notifiaction from the server
     *
     * @param cmd Command number
     * @param pnNotify Property Node object containing the inward bound
     *                 notification data from the server
     * @param rawData bytes for this command
     * @param transID transaction id
     */
    public void onNotify(int cmd, PNode pnNotify, byte[] rawData, int transID);

    /**
     * Interactive to the disconnection of a client
     *
     * @param transID The transaction id of the disconnected command
     */
    public void onDisconnect(int transID);

}
