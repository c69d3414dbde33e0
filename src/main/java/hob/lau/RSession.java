/*
 * Declares a remote session that starts with a user and password, reports status to a listener,
 * exposes its window, and closes.
 */
package hob.lau;

import hob.tools.HOBException;

import java.awt.Component;

public interface RSession {

  public void notifyStatus(StatusListener g);

  public boolean close();

  public Component getWin();

  public int getStatus();

  public String getProtocol();
  
  public void start(String user, String pw) throws HOBException;
}
