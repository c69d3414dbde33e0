package hob.lau;

/**
 * With help of this interface, others will get information about updates of the session state.
 */
public interface StatusListener
{

  /**
   * The session has one or more of its properties changed.
   * @param rsession The session which changed.
   */
  public void sessionChanged(RSession rsession);

}
