package hob.tools;

import hob.hlc.HlSet;

import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The members of one product: built from the member file of each member in the user's set,
 * with the set member (the signed-in user), the folder tree and the commit of changes.
 */
public abstract class Bundle
{
	/** The set member: the signed-in user. */
	protected Member sm = null;
	protected HlSet hlset = null;

	private Vector<Member> m_members = new Vector<Member>();
	private String m_mainFile = null;
	private boolean m_bDirty = false;

	public Bundle()
	{
	}

	/** Builds a member of the product from its file. */
	protected abstract Member createMember(String mid, String dispName, byte[] file);

	/**
	 * Gets the files from the set and builds the members from the main (member) file.
	 * @param files names of the files
	 * @param fileModes per file: 2 a member file, 0 a plain file
	 * @param mainFile the file the members are built from (and committed to)
	 * @return per file a Vector of name, member id and content (null when there is none)
	 */
	protected Vector[] initBundle(String[] files, int[] fileModes, String mainFile, PNode nodeConnect, HlSet hlset,
		String smMID, char smType) throws Exception
	{
		this.hlset = hlset;
		m_mainFile = mainFile;
		Vector[] allfiles = new Vector[files.length];
		byte[] memberFile = null;
		for (int i = 0; i < files.length; i++)
		{
			allfiles[i] = new Vector();
			allfiles[i].addElement(files[i]);
			allfiles[i].addElement(smMID);
			allfiles[i].addElement(hlset.getFile(files[i]));
			if (files[i].equals(mainFile))
				memberFile = (byte[]) allfiles[i].elementAt(2);
		}
		sm = createMember(smMID, smMID, memberFile);
		m_members.addElement(sm);
		for (Member m : m_members)
			m.load();
		// loading is no change
		m_bDirty = false;
		return allfiles;
	}

	/** The member with the id (ignoring case), or the set member for null. */
	public Member getMember(String mid)
	{
		if (mid == null)
			return sm;
		for (Member m : m_members)
			if (m.getMID().equalsIgnoreCase(mid))
				return m;
		return null;
	}

	/** All members, the set member included. */
	public Enumeration getMembers()
	{
		return m_members.elements();
	}

	/** Owner of the folder tree: the member of the highest weight. */
	public Member getOwnerOfGrp()
	{
		Member owner = sm;
		for (Member m : m_members)
			if (m.iWeight > owner.iWeight)
				owner = m;
		return owner;
	}

	/** Root of the folder tree. */
	public PNode getGroups()
	{
		return getOwnerOfGrp().groups;
	}

	public void setDirty(boolean dirty)
	{
		m_bDirty = dirty;
	}

	/** Stores the set member into its file in the set, when anything changed. */
	public void commit()
	{
		if (!m_bDirty)
			return;
		sm.save();
		hlset.putFile(m_mainFile, sm.getNode().toByteArray());
		m_bDirty = false;
	}

	/**
	 * Opens the settings tool over frm for the session in params ("SessTag") or, with null,
	 * for all sessions; commits when it is closed.
	 */
	public void cfg(Frame frm, Satellite sat, Hashtable params)
	{
		sat.m_edit(frm, this, params);
		commit();
	}

	/** Name of the signed-in user. */
	public String getLUName()
	{
		return sm.getName();
	}
}
