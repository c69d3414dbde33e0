package hob.lau;

import hob.tools.Member;
import hob.tools.PNode;

/**
 * Base of named schemes with a type, ID and optional Member. Every load and save stamps the
 * scheme.
 */
public abstract class Scheme
{
  public String name;
  public boolean dirty;
  /// How to distinguish this scheme class
  public int type;

  // for KiGo: an ID used to identify one session in one bundle. Used for replicable sessions, for KiGo sessions
  public int schemeID;

  public int timeStamp;

  /// Most Scheme objects reside inside a BundleSession, thus they need a Member.
  public Member member;

  /**
   * Shared by all Scheme instances. Starting at MIN_VALUE gives the full int range before ++ wraps
   * around.
   */
  protected static int timeStampSeed=Integer.MIN_VALUE;


  public Scheme()
  {
  }

  /**
   * Constructor for schemes.
   * @param iTyp scheme type.
   * @param schemeID The schemeID.
   * @param node scheme data, or null for empty data.
   * @param member Member
   */
  public Scheme(int iTyp,int schemeID, PNode node, Member member)
  {
    // type and member are set before load() so that subclass overrides can use them.
    this.type = iTyp;
    this.member = member;
    setID(schemeID);
    // A null node loads as an empty one, so every value takes its read default.
    if(node==null) node = new PNode();
    load(node);
  }

  public final String getName()
  {
    return(name);
  }

  public final void setName(String newName)
  {
    this.name=newName;
  }

  public abstract String getBaseKey();

  public final int getType()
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
    return(schemeID);
  }

  public final void setID(int schemeID)
  {
    this.schemeID=schemeID;
  }

  public void load(PNode node)
  {
    updateTimeStamp();
    // A missing "SSName" loads as "".
    this.setName(node.readString("SSName", ""));
   }

  public void save(PNode node)
  {
    updateTimeStamp();
    node.writeString("SSName", this.getName(), "");
  }

  /**
   * Restores this scheme's default settings and marks it as changed.
   */
  public final void onDefault()
  {
    // The default node carries only the current name, so resetting keeps the name.
    PNode node=getDefaultNode();
    load(node);
    this.setDirty(true);
  }

  /**
   * Returns the default node for this scheme.
   * @return default node.
   */
  protected PNode getDefaultNode()
  {
  PNode node=new PNode();
    node.writeString("SSName", this.getName(), "");
    return(node);
  }

   protected void updateTimeStamp()
   {
     // The seed is static, so the class lock is needed. An instance lock would not serialize the
     // increment.
     synchronized(Scheme.class)
     {
       timeStamp=timeStampSeed++;
     }
   }

   public final int getTimeStamp() { return(timeStamp); }


}
