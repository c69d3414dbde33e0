package hob.dhom;

import hob.tools.PNode;

/**
 * Client-side callback; NotifyThread calls onNotify for one queued notification at a time.
 */
public interface IdhomClient
{
  /**
   * Interact to a notifiaction from the server
   *
   * @param cmd Command number or notification mask
   * @param pnNotify Property Node object containing the inward bound
   *                 notification data from the server
   * @param rawData The raw data
   */
  public void onNotify(short cmd, PNode pnNotify, byte[] rawData);

  /**
   * Interactive to the disconnection of a client
   */
  public void onDisconnect();

}
