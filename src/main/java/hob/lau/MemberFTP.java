/*
 * Holds one member's FTP rights, group priority and saved schemes, all backed by the member's
 * PNode tree. load and save move rights and group data between the "UserData/Rights" and "Groups"
 * nodes and the fields. Schemes are stored as child nodes named by numeric ID under a per-type
 * node. They are also kept in a per-type Hashtable cache indexed by the low byte of the type, so
 * getSchemeAsIs, reloadScheme and saveScheme return and update the same Scheme instances. Changes
 * to rights or schemes mark the owning BundleFTP dirty, and only the bundle's current member may
 * save or delete schemes.
 */
package hob.lau;

import hob.tools.CHM;
import hob.tools.Member;
import hob.tools.PNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class MemberFTP extends Member
{
	BundleFTP bundle;
	/**
	 * Abbreviations are indexed by scheme type minus one, so type 1 reads "MS".
	 */
	protected static final String[] schAbbrev = {"MS"};

	public MemberFTP(String mid, String dispName, byte[] file, BundleFTP bundle)
	{
		super(mid, dispName, file);

		this.bundle = bundle;

		// Both arrays are sized 3. The cache is indexed by the type's low byte, and rights by
		// idxFromType.
		schTypes = new Hashtable[3];
		rights = new boolean[3];
	}

	protected void load()
	{
		super.load();

		PNode nodeUD = getNode().getNode("UserData");

		// Load rights of the member
		PNode nodeTmp = nodeUD.getNode("Rights");
		// setRight marks the bundle dirty, so loading a member also sets the bundle's dirty flag.
		setRight(2, nodeTmp.readBool("CanUseFTPB", false));
		int[] schTypes = BundleFTP.getSchemeTypes(-1);

		for(int n = 0; n < schTypes.length; n++)
			setRight(schTypes[n], nodeTmp.readBool(getSchAbbrev(schTypes[n]), false));

		// Load group information
		groups = getNode().getNode("Groups");
		bInherit = groups.readBool("Inherit", true);
		// A missing Priority, read as -1, is derived from Inherit: weight 0 when inheriting and 1
		// otherwise.
		iWeight = groups.readInt("Priority", -1);
		if (iWeight == -1)
			iWeight = bInherit? 0 : 1;
	}

	public void save()
	{
		super.save();

		PNode nodeUD = getNode().getNode("UserData");

		// Save rights of the member
		PNode nodeTmp = nodeUD.getNode("Rights");
		nodeTmp.writeBool("CanUseFTPB", hasRightAsIs(2), false);
		int[] schTypes = BundleFTP.getSchemeTypes(-1);

		for(int n = 0; n < schTypes.length; n++)
			nodeTmp.writeBool(getSchAbbrev(schTypes[n]), hasRightAsIs(schTypes[n]), false);

		// Save the member's group information
		PNode groups = getNode().getNode("Groups");
		groups.writeBool("Inherit", bInherit, true);
		groups.writeInt("Priority", iWeight, -1);
	}

	public PNode getSchemeNode(int typ)
	{
		PNode nodeMember = getNode();
		PNode node;

		// Type low byte 0 stands for the FTP browser sessions node. Every other type uses the
		// labelled node under "Schemes".
		if((typ & 0xFF) == 0)
			node = nodeMember.getNode("Sessions").getNode("FtpBrowser");
		else
		{
			node = nodeMember.getNode("Schemes").getNode(BundleFTP.getSchemeLabel(typ, false));
			if(node.getAttrCount() == 0) // watch out for schemes which were incorrectly saved with user ID at the end
			{
				node = nodeMember.getNode("Schemes").getNode(BundleFTP.getSchemeLabel(typ, true));
				// Renaming keeps the data but moves it under the plain label, so later lookups
				// find it on the first try.
				node.setName(BundleFTP.getSchemeLabel(typ, false)); // correct name now
			}
		}

		return node;
	}

	protected String getSchAbbrev(int typ)
	{
		int idx = typ & 0xFF;

		// Any index above the array length gives "??". For example, type 1 gives "MS" and type 2
		// gives "??".
		if(idx <= schAbbrev.length)
			return schAbbrev[idx - 1];
		else
			return "??";
	}

	public Scheme cacheGet(int typ, int id)
	{
		// Only the low byte picks the cache slot, so 0x102 and 2 share slot 2.
		typ &= 0xFF;
		Scheme sch = null;
		Hashtable schType = schTypes[typ];

		if(schType != null)
			sch = (Scheme)schType.get(new Integer(id));
		return sch;
	}

	public void cachePut(int typ, int id, Scheme sch)
	{
		typ &= 0xFF;
		// Tables are created lazily. A null Scheme removes the ID instead of storing null.
		if(schTypes[typ] == null)
			schTypes[typ] = new Hashtable();

		if(sch == null)
			schTypes[typ].remove(new Integer(id));
		else
			schTypes[typ].put(new Integer(id), sch);
	}

	public Scheme getSchemeAsIs(int typ, int id)
	{
		Scheme sch = cacheGet(typ, id);

		if(sch == null) // not cached yet, try and get it from the member's node
		{
			PNode node = getSchemeNode(typ).getExistingChild(Integer.toString(id));
			if(node != null)
			{
				// The ID comes from the node name, and the new Scheme is cached, so later calls
				// return this same instance.
				sch = bundle.newScheme(typ, Integer.parseInt(node.getName()), this, node);
				cachePut(typ, id, sch);
			}
		}

		// this is the as-is-- we will use what we have in cache
		return sch;
	}

	public final Scheme reloadScheme(int typ, int id)
	{
		Scheme sch = cacheGet(typ, id);

		// An uncached scheme is built fresh. A cached one is reloaded in place, so every holder of
		// the instance sees the stored data.
		if(sch == null) // not cached - load from scratch
			sch = getSchemeAsIs(typ, id);
		else
		{
			PNode node = getSchemeNode(typ).getExistingChild(Integer.toString(id));

			if(node == null) // scheme has been removed
				sch.onDefault();
			else
				sch.load(node);
		}

		return sch;
	}

	public void saveScheme(Scheme sch)
	{
		if(bundle.getMember(null) != this)
			throw new RuntimeException("Only set member can save schemes");

		Scheme schCached = cacheGet(sch.getType(), sch.getID());

		// Nothing is written when an existing scheme is clean and is the very instance already
		// cached.
		if(sch.getID() == 0 || sch.isDirty() || sch != schCached) // modified or new
		{
			if(sch.getID() == 0) // new scheme
			{
				// ID 0 marks an unsaved scheme. Its slot-0 cache entry is cleared before a real ID
				// is assigned from the bundle.
				cachePut(sch.getType(), 0, null);
				schCached = null;
				sch.setID(bundle.getNextSchemeID(sch.getType()));
			}

			// A different instance with the same ID replaces the cached one.
			if(sch != schCached)
				cachePut(sch.getType(), sch.getID(), sch);

			PNode node = getSchemeNode(sch.getType()).getNode(Integer.toString(sch.getID()));

			sch.save(node);
			sch.setDirty(false);

			bundle.setDirty(true);
		}
	}

	public void delScheme(Scheme sch)
	{
		if(bundle.getMember(null) != this)
			throw new RuntimeException("Only set member can delete schemes");

		PNode node = getSchemeNode(sch.getType());
		String nodeName = Integer.toString(sch.getID());

		// Deleting a scheme with no stored node does nothing, leaving both the cache and the
		// bundle's dirty flag untouched.
		if(node.getExistingChild(nodeName) != null) // make sure
		{
			node.delNode(nodeName);
			cachePut(sch.getType(), sch.getID(), null);

			bundle.setDirty(true);
		}
	}

	/**
	 * Adds one tag per child node of the type node. Each child name must parse as an integer. With
	 * bLoad set, each tag also gets its Scheme through the cache.
	 */
	public void getSchemeTags(Vector list, int typ, boolean bLoad)
	{
		PNode node = getSchemeNode(typ);
		Enumeration e = node.enumNodes();

		while(e.hasMoreElements())
		{
			String sID = (String)e.nextElement();
			SchemeTag tag = new SchemeTag();

			tag.schemeID = Integer.parseInt(sID);
			tag.typ = typ;
			tag.member = getMID();
			tag.name = node.getNode(sID).readString("SSName", "");

			if(bLoad)
				tag.scheme = getSchemeAsIs(typ, tag.schemeID);

			list.addElement(tag);
		}
	}

	private final int idxFromType(int iTyp)
	{
		// Type 2 maps to index 2. Any other type maps to its low byte mod 2, so 1 gives 1 and
		// 0x104 gives 0.
		return(2 <= iTyp && iTyp <= 2) ? iTyp : ((iTyp & 0xFF) % 2);
	}

	public final boolean hasRightAsIs(int iTyp)
	{
		switch(iTyp)
		{
			case 2:
				// Right 2 is reported false whenever component 65536 is unavailable, whatever
				// value is stored.
				if (!CHM.isCompAvail(65536))
					return false;
			// fall through
			default:
				return rights[idxFromType(iTyp)];
		}
	}

	public final void setRight(int iTyp, boolean bOn)
	{
		rights[idxFromType(iTyp)] = bOn;
		bundle.setDirty(true);
	}
}
