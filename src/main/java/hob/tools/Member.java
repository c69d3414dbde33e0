package hob.tools;

import java.util.Hashtable;

/**
 * One member (user or group) of a Bundle: its id, display name and the tree of its member file.
 */
public abstract class Member
{
	/** Scheme cache per scheme type (allocated by the subclass). */
	protected Hashtable[] schTypes;
	/** Rights (allocated by the subclass). */
	protected boolean[] rights;
	/** Root of the member's folder tree. */
	protected PNode groups;
	/** The member takes its settings and folders from its groups. */
	public boolean bInherit = true;
	/** Priority among the members; the heaviest owns the folder tree. */
	protected int iWeight;

	private String m_mid;
	private String m_dispName;
	private PNode m_node;

	/**
	 * @param mid member id
	 * @param dispName display name
	 * @param file the member file (null or empty: an empty tree)
	 */
	public Member(String mid, String dispName, byte[] file)
	{
		m_mid = mid;
		m_dispName = dispName;
		m_node = file == null ? new PNode() : new PNode(file);
	}

	/** Reads the member from its tree; the bundle calls it once the member is built. */
	protected void load()
	{
	}

	/** Writes the member into its tree; the bundle calls it before the file is stored. */
	public void save()
	{
	}

	public PNode getNode()
	{
		return m_node;
	}

	public String getMID()
	{
		return m_mid;
	}

	public String getName()
	{
		return m_dispName;
	}
}
