package hob.lau;

import hob.tools.DefaultSerializablePNode;
import hob.tools.PNode;

import java.lang.reflect.InvocationTargetException;

/**
 * Scheme base that persists through DefaultSerializablePNode. It is stamped on every load and
 * save.
 */
public abstract class SchemeJWT extends DefaultSerializablePNode
{
  public String schNm;
  /**
   * transient, so the dirty state is not serialized.
   */
  protected transient boolean dirty;

  protected short type;
  protected int schID;
  protected int timeStamp;

  /**
   * Kept separate from Scheme's seed, so stamps from the two hierarchies are not comparable.
   */
  protected static int timeStampSeed=Integer.MIN_VALUE;


  /**
   * Constructor for schemes.
   */
  public SchemeJWT(short iTyp)
  {
    type = iTyp;
    // Overridable and called from the constructor: subclass overrides run before their own fields
    // are initialized.
    onDefault();
    // Clears the flag that onDefault() sets, so a new object starts unchanged.
    setDirty(false);
  }

  public final String getName()
  {
    return(schNm);
  }

  public final void setName(String newName)
  {
    schNm=newName;
  }

  /**
   * No base key at this level.
   */
  public String getBaseKey()
	{
		return null;
	}

  public final short getType()
  {
    return(type);
  }

  /**
   * Has this scheme been changed since it was last saved?
   * @return true if the scheme was changed but not saved yet.
   */
  public final boolean isDirty()
  {
    return(dirty);
  }

  public final void setDirty(boolean dirty)
  {
    this.dirty=dirty;
  }

  public final int getID()
  {
    return(schID);
  }

  public final void setID(int schemeID)
  {
    this.schID=schemeID;
  }

  /**
   * Does nothing here; subclasses that track a member override it.
   */
  public void setMem(MemberJWT mem) {
  }

  /**
   * Load from PNode
   * @param node PNode with scheme data
   * @throws InstantiationException The instance could not be created
   * @throws ClassNotFoundException
   * @throws IllegalAccessException
   * @throws InvocationTargetException
   */
  public void load(PNode node) throws ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException {
	  // The stamp is taken before loading, so it advances even if super.load throws.
	  updateTimeStamp();
	  super.load(node);
  }

  /**
   * Save scheme data to a PNode
   * @param node PNode where from save object
   * @param dsp_default A PNode object containing default data (used to produce deltas)
   * @param dsp_serialize_defaults Whether default data should be included in the calculated delta
   * @throws InvocationTargetException The value of a PNodeMethod annotation did not exist with the object
   * @throws IllegalAccessException Attribute or a method is not accessible.
   */
  public void save(PNode node, DefaultSerializablePNode dsp_default, boolean dsp_serialize_defaults) throws InvocationTargetException, IllegalAccessException {
	  // The stamp is taken before saving, so it advances even if super.save throws.
	  updateTimeStamp();
	  super.save(node, dsp_default, dsp_serialize_defaults);
  }

  /**
   * Restores this scheme's default settings.
   * Must not call callback methods of this object!
   */
  public void onDefault() {
      // Only marks the scheme changed. Subclasses reset their own values.
      setDirty(true);
  }

  protected void updateTimeStamp()
  {
    synchronized(SchemeJWT.class)
    {
      timeStamp=timeStampSeed++;
    }
  }
}
