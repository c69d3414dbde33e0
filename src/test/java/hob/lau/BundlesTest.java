/*
 * Checks the three session bundles against a new empty home and a user signed in before each test.
 * bundles() rebuilds them as TE, JWT and FTP at indexes 0, 1 and 2, so each reload shows what was
 * stored. The tests cover session names, folders, copies, key equality, coding of the FTP
 * password, saved connection schemes and rights read from member files.
 */
package hob.lau;

import static org.junit.jupiter.api.Assertions.*;

import hob.jwt.SchConn;
import hob.tools.CHM;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BundlesTest
{
	private String id;

	@BeforeEach
	void newUser() throws Exception
	{
		Launcher.freshHome();
		id = Launcher.signIn();
	}

	private BundleSession[] bundles() throws Exception
	{
		return Launcher.bundles();
	}

	/**
	 * Lists a folder's sessions as name/type pairs, separated by spaces, in the order
	 * getSessionsGroup returns them.
	 */
	private static String names(BundleSession b, String folder)
	{
		Vector v = new Vector();
		b.getSessionsGroup(v, folder);
		String s = "";
		for (Object o : v)
			s += ((SchemeSess) o).getSessName() + "/" + ((SchemeSess) o).getSessType() + " ";
		return s.trim();
	}

	@Test
	void createdSessionsAreFoundAgainByANewBundle() throws Exception
	{
		BundleSession[] b = bundles();
		// Types 0 and 1 belong to the TE bundle, 2 to JWT and 3 to FTP.
		assertTrue(b[0].canCreate(0) && b[0].canCreate(1) && b[1].canCreate(2) && b[2].canCreate(3));
		assertEquals("Display Session(1)", b[0].createSession(0).getSessName());
		assertEquals("Display Session(2)", b[0].createSession(0).getSessName());
		assertEquals("Printer Session(1)", b[0].createSession(1).getSessName());
		assertEquals("Session(1)", b[1].createSession(2).getSessName());
		assertEquals("FTP Session(1)", b[2].createSession(3).getSessName());

		b = bundles();
		assertEquals("Display Session(1)/0 Display Session(2)/0 Printer Session(1)/1", names(b[0], "\\"));
		assertEquals("Session(1)/2", names(b[1], "\\"));
		assertEquals("FTP Session(1)/3", names(b[2], "\\"));
		// After the reload the display counter goes on from the two sessions found, giving (3).
		assertEquals("Display Session(3)", b[0].createSession(0).getSessName());
	}

	@Test
	void foldersCloneAndDelete() throws Exception
	{
		for (BundleSession b : bundles())
		{
			// Picks a type each bundle can create: 0 for TE, 2 for JWT, 3 for FTP.
			int type = b instanceof BundleTE ? 0 : b instanceof BundleJWT ? 2 : 3;
			b.createGroup("\\", "Work");
			SchemeSess inFolder = b.createSessInGrp(type, "Work", "\\Work");
			SchemeSess atRoot = b.createSession(type);
			assertEquals(inFolder.getSessName() + "/" + type, names(b, "\\Work"));
			assertEquals(atRoot.getSessName() + "/" + type, names(b, "\\"));
			Vector groups = new Vector();
			b.getGroupsAtLevel(groups, "\\");
			assertEquals("Work", groups.elementAt(0));

			SchemeSess copy = b.repSessionInGrp(inFolder, "Copy of it", "\\Work");
			assertEquals(inFolder.getSessName() + "/" + type + " Copy of it/" + type, names(b, "\\Work"));
			b.delSessFromGrp(inFolder, "\\Work");
			assertEquals("Copy of it/" + type, names(b, "\\Work"));
			// Deleting the folder leaves the copy at the root next to the root session.
			b.delGroup("\\Work");
			assertEquals(atRoot.getSessName() + "/" + type + " Copy of it/" + type, names(b, "\\"));
			assertNotEquals(copy.getSessId(), atRoot.getSessId());
		}
		BundleSession[] again = bundles();
		// Splitting on " Copy" gives 2 parts only when it occurs once, so the reloaded TE root
		// holds one copy.
		assertEquals(2, names(again[0], "\\").split(" Copy").length);
		Vector groups = new Vector();
		again[2].getGroupsAtLevel(groups, "\\");
		assertEquals(0, groups.size());
	}

	@Test
	void missingFoldersOfALevelWithoutLeadingBackslashAreCreated() throws Exception
	{
		for (BundleSession b : bundles())
		{
			int type = b instanceof BundleTE ? 0 : b instanceof BundleJWT ? 2 : 3;
			// A path without a leading backslash is taken from the root, and the missing folders
			// on it are created.
			SchemeSess s = b.createSessInGrp(type, "B", "A\\B");
			assertEquals(s.getSessName() + "/" + type, names(b, "\\A\\B"));
			b.createGroup("C", "D");
			assertNotNull(b.getGroupNode("\\C\\D", b.getGroups()));
		}
	}

	@Test
	void sessionsAndTagsWhoseMembersDifferInCaseAreOneKey() throws Exception
	{
		BundleJWT jwt = (BundleJWT) bundles()[1];
		SchSessJWT sess = (SchSessJWT) jwt.createSession(2);
		SchSessJWT upper = (SchSessJWT) jwt.newSch(-16384, sess.getSessId(), new MemberJWT(id.toUpperCase(), "", null, jwt));
		// A session and one whose member id differs only in case make one set element, so they are
		// equal with equal hashes.
		assertEquals(1, new java.util.HashSet<Object>(java.util.List.of(sess, upper)).size());
		SchemeTag tag = new SchemeTag(sess), upperTag = new SchemeTag(upper), noMember = new SchemeTag(sess);
		noMember.member = null;
		// The two tags with a member collapse into one; the tag without a member stays apart.
		assertEquals(2, new java.util.HashSet<Object>(java.util.List.of(tag, upperTag, noMember)).size());
		assertFalse(noMember.equals(tag));
	}

	@Test
	void ftpPasswordIsKeptCoded() throws Exception
	{
		BundleFTP ftp = (BundleFTP) bundles()[2];
		SchSessFTP sess = (SchSessFTP) ftp.createSession(3);
		sess.password = "s3cret|<pw>";
		sess.srvName = "ftp.example";
		sess.setDirty(true);
		ftp.saveScheme(sess);
		ftp.commit();
		String file = new String(Files.readAllBytes(new File(CHM.m_OurHome, "h.hxml").toPath()));
		// The stored file must not hold the plain password, yet a reload gives it back with its |
		// < and > characters.
		assertFalse(file.contains("s3cret"));
		SchSessFTP again = (SchSessFTP) ((BundleFTP) bundles()[2]).getLaunchSess(sess.getSessId(), id);
		assertEquals("s3cret|<pw>", again.password);
		assertEquals("ftp.example", again.srvName);
	}

	@Test
	void jwtConnectionSchemeSurvivesSaveAndLoad() throws Exception
	{
		BundleJWT jwt = (BundleJWT) bundles()[1];
		SchSessJWT sess = (SchSessJWT) jwt.createSession(2);
		SchConn conn = (SchConn) jwt.createSch(1);
		conn.srvAddr = "rdp.example";
		conn.srvPort = 3390;
		conn.ssl = true;
		// A backup server entry is a name and an Integer port.
		conn.srvList.addElement(new Object[] {"backup.example", Integer.valueOf(3391)});
		jwt.saveSch(conn);
		// Links the session to the connection's id for this user under slot 1, the number getSch
		// reads below.
		sess.setSchTag(1, conn.getID(), id);
		sess.setDirty(true);
		jwt.saveSch(sess);
		jwt.commit();

		BundleJWT again = (BundleJWT) bundles()[1];
		Vector v = new Vector();
		again.getSessions(v, 0);
		SchConn loaded = (SchConn) ((SchSessJWT) v.elementAt(0)).getSch(again, 1);
		assertEquals("rdp.example", loaded.srvAddr);
		assertEquals(3390, loaded.srvPort);
		assertTrue(loaded.ssl);
		assertEquals("backup.example", ((Object[]) loaded.srvList.elementAt(0))[0]);
		assertEquals(3391, ((Object[]) loaded.srvList.elementAt(0))[1]);
		assertEquals(conn.getName(), loaded.getName());
	}

	@Test
	void memberFileWithoutRightsCannotCreate() throws Exception
	{
		// With these member files the test expects only the JWT bundle to still create sessions.
		Files.write(new File(CHM.m_OurHome, "hobte.hxml").toPath(), "<Groups|Inherit=false>".getBytes());
		Files.write(new File(CHM.m_OurHome, "h.hxml").toPath(), "<UserData<Rights|CanUseFTPB=false>>".getBytes());
		BundleSession[] b = bundles();
		assertFalse(b[0].canCreate(0));
		assertFalse(b[0].canCreate(1));
		assertTrue(b[1].canCreate(2));
		assertFalse(b[2].canCreate(3));
		assertFalse(b[2].canCreateInGrp());
	}
}
