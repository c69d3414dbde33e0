package hob.lau;

/**
 * This interface has to be implemented by any additional session type.
 */
public interface SchemeSess
{
  /// The unique ID of this session.
  /// @return The session ID
  public abstract int getSessId();

  /// Gets the member of this session which is necessary for running this session.
  /// If null then the standard member in a BundleSession also is the member for this session.
  /// @return The member of this session.
  public abstract String getMemberId();

  /// The system internal ID which identifies this type of session.
  public abstract int getSessType();

  /**
   * The display name of the session.
   */
  public abstract String getSessName();

  /// Determines whether a session is AutoRun.
  /// A AutoRun session may automatically run and display under the condition that
  /// no users are logged in yet.
  /// @return Whether the session is AutoRun.
  public abstract boolean isAutoRun();

  /**
   * Whether more than one view of the session may be opened.
   */
  public abstract boolean isNewWindow();

  /// Determines whether this session may be run on more than one instances
  // of Java WebPower.
  /// @return Whether this session is replicable.
  public abstract boolean isSessRep();

  /// The name of the KiGo image.
  /// This name is shown on the KiGo button.
  /// @return Image name
  public abstract String getImageName();
  
  /// Sets whether KiGo settings should be transported to the kernel.
  /// @param replicaEdit Whether the session is in replica-edit state
  public abstract void setRepEdit(boolean replicaEdit);

  /// Gets whether KiGo settings should be transported to the kernel.
  /// @return Whether the session is in replica-edit state
  public abstract boolean isRepEdit();

  /// Determines whether this session is a hidden one.
  /// @return Whether this session is hidden.
  public abstract boolean isSessHidden();

  /// Two sessions are egual when both sessions are of the same type,
  /// the session ID and the member are the same.
  /// @return Two objects are equal
  public abstract boolean equals(Object obj);
  
  /**
   * Returns the required protocol for running this session.
   * @param jSession the bundle session
   * @return the required protocol to run this session.
   */
  public abstract int getProtocol(BundleSession jSession);
}
