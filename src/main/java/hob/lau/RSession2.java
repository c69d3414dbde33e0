package hob.lau;

import java.awt.Frame;

// Extends RSession with initialization, session tag access and a parameterless start.

public interface RSession2 extends RSession {
  
  public boolean initialize(Frame parent);

  public SchemeTag getSessTag();
  
  /**
   * Starts without credentials, unlike start(user, pw).
   */
  public void start();
  
  public void requestFocus();  
}
