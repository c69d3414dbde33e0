package hob.lau;

import hob.hlc.HlSet;
import hob.hlc.HlSetsvc;
import hob.tools.CHM;
import hob.tools.HobContext;
import hob.tools.PNode;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;

/** Does for the tests what JLaunch.mainEx does behind the release check. */
public class Launcher
{
	public static final int COMPONENTS = 1 | 2 | 4 | 32 | 65536;

	public static HlSet set;
	public static PNode nodeConnect;

	/** A new user: an empty home folder. */
	public static void freshHome() throws Exception
	{
		CHM.setSysParam(new String[0], null);
		File home = new File(CHM.m_OurHome);
		if (home.exists())
			Files.walk(home.toPath()).sorted(Comparator.reverseOrder()).map(p -> p.toFile()).forEach(File::delete);
		home.mkdirs();
	}

	/** The release values and the sign-in, as the start sets them; returns the user id. */
	public static String signIn(String... args)
	{
		HobContext.setFeature("cabbase", Integer.valueOf(255));
		HobContext.setFeature("relinfo", new String[] {"", "7", "SN-TEST", "1", Integer.toString(COMPONENTS), "85"});
		HobContext.setFeature("components", Integer.valueOf(COMPONENTS));
		HobContext.setFeature("SatMode", "1");
		CHM.setSysParam(args, null);
		HlSet[] ret = new HlSet[1];
		nodeConnect = HlSetsvc.hConnect(null, null, args, null, ret);
		set = ret[0];
		return nodeConnect.readString("id", "");
	}
}
