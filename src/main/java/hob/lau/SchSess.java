package hob.lau;

import hob.te.SchConn;
import hob.te.SchKeyPad;
import hob.tools.HobContext;
import hob.tools.Member;
import hob.tools.PNode;

/**
 *
 * Session parameter definition.<br>
 */
public final class SchSess extends Scheme implements SchemeSess {

	boolean m_bGUIOnTheFly = false;
	boolean m_bPrinter, m_bAutorun, m_bNewWindow, m_bAutoconn, m_bCloseonDisc;
	public boolean m_bReplicable, m_bRandconn, m_bHidden;
	SchemeTag m_schemeAutoStartMacro, m_schemeAutoDiscMacro, m_schemeAssPrn;
	SchemeTag m_aActiveSchemes[];
	public String imageName; // launcher image
	public boolean repEdit; // Replicant multiple edit

	/**
	 * Create a Lau specific Session type.
	 * 
	 * @param id
	 *            Scheme ID
	 * @param node
	 *            Root PNode for this session
	 * @param mem
	 *            Parent member
	 */

	public SchSess(int id, PNode node, Member mem) {
		super(32768, id, node, mem);
	}

	/**
	 * Enables or disables GUI on the fly changes.
	 * 
	 * @param bOn
	 *            Flag to indicate whether it's enabled.
	 */
	public void setGUIOnTheFly(boolean bOn) {
		m_bGUIOnTheFly = bOn;
	}

	/**
	 * Checks whether we have got GUI on the fly feature.
	 * 
	 * @return Flag to indicate whether it's enabled.
	 */
	public boolean isGUIOnTheFly() {
		return m_bGUIOnTheFly;
	}

	/**
	 * Sets the default Tag for the specified scheme type on the member
	 * specified.
	 * 
	 * @param typ
	 *            Scheme Type
	 * @param schemeID
	 *            Scheme ID
	 * @param member
	 *            Parent member
	 */

	public void setSchemeTag(int typ, int schemeID, String member) {
		final SchemeTag tag = new SchemeTag();
		tag.typ = typ;
		tag.schemeID = schemeID;
		tag.member = member;
		// Auto macros and the associated printer are stored as null when the ID is 0, which means
		// "none". Every other type keeps its tag even with ID 0 so that save() can still read it.
		// Its low byte selects the slot, so it must be 1 to 18. The array exists only after
		// load().
		if (typ == 32771)
			m_schemeAutoDiscMacro = (schemeID == 0 ? null : tag);
		else if (typ == 32772)
			m_schemeAutoStartMacro = (schemeID == 0 ? null : tag);
		else if (typ == 32773)
			m_schemeAssPrn = (schemeID == 0 ? null : tag);
		else
			m_aActiveSchemes[(typ & 0xff) - 1] = tag;
	}

	/**
	 * Get the default Scheme Tag of the specified type.
	 * 
	 * @param typ
	 *            Scheme Type
	 * @return The Scheme Tag.
	 */
	public SchemeTag getSchemeTag(int typ) {
		if (typ == 32771)
			return m_schemeAutoDiscMacro;
		if (typ == 32772)
			return m_schemeAutoStartMacro;
		if (typ == 32773)
			return m_schemeAssPrn;
		// Slot is the low byte minus one: 228616 (0x37D08) maps to slot 7 and 229121 (0x37F01) to
		// slot 0. A low byte of 0 gives index -1 and throws.
		return m_aActiveSchemes[(typ & 0xff) - 1];
	}

	/**
	 * Get the specified scheme of the specified type.
	 * 
	 * @param bundle
	 *            Bundle
	 * @param typ
	 *            Scheme Type
	 * @return The Scheme.
	 */
	public Scheme getScheme(BundleTE bundle, int typ) {
		SchemeTag tag;
		if (typ == 32771)
			tag = m_schemeAutoDiscMacro;
		else if (typ == 32772)
			tag = m_schemeAutoStartMacro;
		else if (typ == 32773)
			tag = m_schemeAssPrn;
		else
			tag = m_aActiveSchemes[(typ & 0xff) - 1];
		if (tag == null)
			return null;

		// auto start/disconnect macros are looked up as on-demand macros
		if (typ == 32771 || typ == 32772)
			typ = 228619;
		// A keypad must match the connection protocol. If it doesn't, an on-the-fly keypad of the
		// right type is requested instead.
		if (typ == 228616) {
			Scheme sch = bundle.getSchemeAsIs(typ, tag.schemeID, tag.member); // Get the keypad defined for this session
			final int connTyp = getProtocolType(bundle);
			int kptype = 0;
			// kptype stays 0 when the scheme is not a SchKeyPad or the read fails, so such a
			// scheme passes only with protocol 1.
			try {
				if (sch instanceof SchKeyPad) {
					kptype = ((SchKeyPad) sch).getKPType();
				}
			} catch (Exception e) {}
			if (sch != null) {
				// validate the keypad type with the protocol used for connection
				switch (kptype) {
					// Accepted pairs of keypad type and protocol: 0 with 1, 1 with -2, 2 with 2, 3
					// with 3 or 7. Any other keypad type is kept as is.
					case 0:
						if (connTyp != 1)
							sch = null;
						break;
					case 1:
						if (connTyp != -2)
							sch = null;
						break;
					case 2:
						if (connTyp != 2)
							sch = null;
						break;
					case 3:
						if (connTyp != 3 && connTyp != 7)
							sch = null;
						break;
				}
				// The rejected keypad is also removed from the member cache so it is not handed
				// out again.
				if (sch == null)
					((MemberTE) member).cachePut(typ, tag.schemeID, null);
			}

			if (sch == null) {
				// This Type mapping is the inverse of the check above, except that protocols 4 to
				// 6 also get type 3. Any other protocol leaves the node without a Type.
				PNode node = new PNode();
				switch (connTyp) {
					case -2:
						node.writeInt("Type", 1, -1);
						break;
					case 1:
						node.writeInt("Type", 0, -1);
						break;
					case 2:
						node.writeInt("Type", 2, -1);
						break;
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
						node.writeInt("Type", 3, -1);
						break;
				}
				return bundle.getScheme(typ, tag.schemeID, tag.member, node); // Update on the fly
			}
		}

		return bundle.getScheme(typ, tag.schemeID, tag.member, null);
	}

	/**
	 * Enables or disables Autorun feature.
	 * 
	 * @param bOn
	 *            Flag to indicate whether it's enabled.
	 */
	public void setAutoRun(boolean bOn) {
		m_bAutorun = bOn;
	}

	/**
	 * Enables or disables New window creation feature.
	 * 
	 * @param bOn
	 *            Flag to indicate whether it's enabled.
	 */
	public void setNewWindow(boolean bOn) {
		m_bNewWindow = bOn;
	}

	/**
	 * Enables or disables Auto Connect feature.
	 * 
	 * @param bOn
	 *            Flag to indicate whether it's enabled.
	 */
	public void setAutoConn(boolean bOn) {
		m_bAutoconn = bOn;
	}

	/**
	 * Enables or disables close on disconnect feature.
	 * 
	 * @param bOn
	 *            Flag to indicate whether it's enabled.
	 */
	public void setCloseOnDisc(boolean bOn) {
		m_bCloseonDisc = bOn;
	}

	/**
	 * Sets default scheme for the specified type.
	 * 
	 * @param typ
	 *            Scheme type.
	 */
	public void setDefaultScheme(int typ) {
		switch (typ) {
			case 32771:
				m_schemeAutoDiscMacro = null;
				break;
			case 32772:
				m_schemeAutoStartMacro = null;
				break;
			case 32773:
				m_schemeAssPrn = null;
				break;
			default:
				// A fresh tag with ID 0 is used rather than null, so save() and the callers of
				// getSchemeTag() never see null for these types. Its member stays unset.
				m_aActiveSchemes[(typ & 0xff) - 1] = new SchemeTag();
				m_aActiveSchemes[(typ & 0xff) - 1].schemeID = 0;
				break;
		}
	}

	public boolean isDisplay() {
		// Session ID 0 uses the stored Printer flag. Otherwise positive IDs are displays and
		// negative IDs are printers.
		return getID() == 0 ? !m_bPrinter : getID() > 0;
	}

	/* Implementation of SchemeSess Methods */
	public boolean isPrinter() {
		return getID() == 0 ? m_bPrinter : getID() < 0;
	}

	public boolean isAutoConn() {
		// Under the Eclipse feature this always reports false, whatever was loaded.
		if (HobContext.getFeature("eclipse", "no").equals("yes")) // Disable autoconnect flag in Eclipse.
			return false;
		return m_bAutoconn;
	}

	public boolean isCloseOnDisc() {
		return m_bCloseonDisc;
	}

	public int getSessId() {
		return getID();
	}

	public String getMemberId() {
		return member.getMID();
	}

	public int getSessType() {
		if (isPrinter())
			return 1;
		if (isDisplay())
			return 0;
		else
			return -1;
	}

	public String getSessName() {
		return getName();
	}

	public boolean isAutoRun() {
		return m_bAutorun;

	}

	public boolean isNewWindow() {
		return m_bNewWindow;
	}

	public boolean isSessRep() {
		return m_bReplicable;
	}

	public String getImageName() {
		return imageName;
	}

	public void setRepEdit(boolean replicaEdit) { // Replicant multiple edit
		repEdit = replicaEdit;
	}

	public boolean isRepEdit() { // Replicant multiple edit
		return repEdit;
	}

	public boolean isSessHidden() {
		return m_bHidden;
	}

	public int getProtocolType(BundleSession bundle) {
		// Type 229121 is slot 0. A missing or non-connection scheme gives protocol 0.
		Scheme sch = getScheme((BundleTE) bundle, 229121);
		if (sch instanceof SchConn)
			return ((SchConn) sch).getProtocolType();
		return 0;
	}

	public int hashCode() {
		return ((13 * (getSessType())) + (17 * (getSessId())) + (23 * (getMemberId()
				.toUpperCase(java.util.Locale.ROOT).hashCode())));
	}

	public boolean equals(Object obj) {
		if (obj instanceof SchSess) {
			final SchSess schData = (SchSess) obj;
			return (getSessType() == schData.getSessType()
					&& getSessId() == schData.getSessId() && getMemberId()
						.equalsIgnoreCase(schData.getMemberId()));
		}
		return false;
	}

	/**
	 * Create a Session PNode.
	 * 
	 * @param bPrinter
	 *            Is Printer
	 * @return Scheme node of the type Session initialized as per parameters
	 */
	public static PNode getSessionNode(boolean bPrinter) {
		PNode node = new PNode();
		node.writeBool("Printer", bPrinter, false);
		return node;
	}

	public void load(PNode node) {

		super.load(node);
		// Printer must be read before isDisplay() is used further down to choose the scheme type
		// list.
		if (getID() == 0)
			m_bPrinter = node.readBool("Printer", false);

		// A new array is created on every load, before any setSchemeTag() call stores into it.
		// Types that are absent from the list stay null.
		m_aActiveSchemes = new SchemeTag[18];
		m_bAutorun = node.readBool("AutoRun", false);
		m_bNewWindow = node.readBool("NewWindow", true);
		m_bCloseonDisc = node.readBool("CloseOnDisc", false);
		m_bGUIOnTheFly = node.readBool("GUIOnTheFly", false);
		m_bReplicable = node.readBool("Replicable", false);
		m_bRandconn = node.readBool("RandConn", false);
		m_bHidden = node.readBool("HiddenSess", false);
		// Under Eclipse the flag is not read and keeps its previous value.
		if (HobContext.getFeature("eclipse", "no").equals("no")) // Allow autoconnect flag in other products except Eclipse
			m_bAutoconn = node.readBool("Autoconn", true);
		imageName = node.readString("ImgLaunch", "");

		setSchemeTag(32771, node.readInt("AutoDiscMacro", 0),
				node.readString("LO_AutoDiscMacro",
						member.getMID()));
		setSchemeTag(32772, node.readInt("AutoStartMacro", 0),
				node.readString("LO_AutoStartMacro",
						member.getMID()));
		setSchemeTag(32773, node.readInt("AssPrn", 0), node
				.readString("LO_AssPrn", member.getMID()));

		int[] types;
		// Displays and printers load different scheme types, so flipping the printer flag changes
		// which attributes apply.
		final int sType = isDisplay() ? 256 : 512;
		types = BundleTE.getSchemeTypes(sType);
		for (int i = 0; i < types.length; i++) {
			final String label = BundleTE
					.getSchemeLabel(types[i], false), glabel = "LO_"
							+ label;
			setSchemeTag(types[i], node.readInt(label, 0), node.readString(
					glabel, member.getMID()));
		}
	}

	public void save(PNode node) {
		super.save(node);
		node.writeBool("AutoRun", m_bAutorun, false);
		node.writeBool("NewWindow", m_bNewWindow, true);
		node.writeBool("Autoconn", m_bAutoconn, true);
		node.writeBool("CloseOnDisc", m_bCloseonDisc, false);
		node.writeBool("GUIOnTheFly", m_bGUIOnTheFly, false);
		node.writeBool("Replicable", m_bReplicable, false);
		node.writeBool("RandConn", m_bRandconn, false);
		node.writeBool("HiddenSess", m_bHidden, false);
		node.writeString("ImgLaunch", imageName, "");
		if (m_schemeAutoDiscMacro != null) {
			node.writeInt("AutoDiscMacro", m_schemeAutoDiscMacro.schemeID, 0);
			node.writeString("LO_AutoDiscMacro",
					m_schemeAutoDiscMacro.member, member.getMID());
		} else {
			node.delAttr("AutoDiscMacro");
		}
		if (m_schemeAutoStartMacro != null) {
			node.writeInt("AutoStartMacro", m_schemeAutoStartMacro.schemeID, 0);
			node.writeString("LO_AutoStartMacro",
					m_schemeAutoStartMacro.member, member.getMID());
		} else {
			node.delAttr("AutoStartMacro");
		}
		if (m_schemeAssPrn != null) {
			node.writeInt("AssPrn", m_schemeAssPrn.schemeID, 0);
			node.writeString("LO_AssPrn", m_schemeAssPrn.member,
					member.getMID());
		} else {
			node.delAttr("AssPrn");
		}

		int[] types;
		final int sType = isDisplay() ? 256 : 512;
		types = BundleTE.getSchemeTypes(sType);

		for (int i = 0; i < types.length; i++) {
			final String label = BundleTE
					.getSchemeLabel(types[i], false), glabel = "LO_"
							+ label;
			// Every type in this list was filled by load(), so the tag is not null here.
			node.writeInt(label, getSchemeTag(types[i]).schemeID, 0);
			// A scheme ID of 0 removes the attribute that was just written, so it is not kept in
			// the node.
			if (getSchemeTag(types[i]).schemeID != 0)
				node.writeString(glabel, getSchemeTag(types[i]).member,
						member.getMID());
			else
				node.delAttr(label);
		}
	}

	public final String getBaseKey() {
		return isDisplay() ? "<" : "=";
	}

	public int getProtocol(BundleSession bundleSession) {
		return Svc.EMU_to_I_V_Convert(getProtocolType(bundleSession));
	}

}
