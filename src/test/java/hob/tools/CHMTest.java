/*
 * Checks CHM's resource lookup under a changed default locale, and its message-format, tokenize
 * and %KEY% replacement helpers on the forms their callers use.
 */
package hob.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class CHMTest
{
	@Test
	void resourceBundleFollowsTheLocaleAndFallsBackToEnglish()
	{
		// The default locale is restored in finally, so other tests keep their own.
		Locale old = Locale.getDefault();
		try
		{
			Locale.setDefault(Locale.ENGLISH);
			ResourceBundle en = CHM.getResourceBundle("hob.lau.res.RcCommon");
			assertEquals("Display Session", CHM.getResourceString(en, "<"));
			assertEquals("{0}({1})", CHM.getResourceString(en, " "));
			Locale.setDefault(Locale.GERMAN);
			assertEquals("Makro", CHM.getResourceString(CHM.getResourceBundle("hob.lau.res.RcCommon"), "4"));
			// Under Italian, the dimension comes from the JWT bundle, while RcCommon falls back to
			// its English text.
			Locale.setDefault(new Locale("it", "IT"));
			ResourceBundle it = CHM.getResourceBundle("hob.jwt.res.RcJwt");
			assertEquals(460, CHM.getResourceDim(it, "\u171f").width);
			assertEquals("Macro", CHM.getResourceString(CHM.getResourceBundle("hob.lau.res.RcCommon"), "4"));
		}
		finally
		{
			Locale.setDefault(old);
		}
	}

	@Test
	void stringHelpersOnTheCallersForms()
	{
		assertEquals("Display Session(2)", CHM.msgFormat("{0}({1})", new Object[] {"Display Session", Integer.valueOf(2)}));
		// A placeholder index with no argument stays as written, and the quotes around {0} are
		// kept.
		assertEquals("Can't open 'a' {2}", CHM.msgFormat("Can't open '{0}' {2}", new String[] {"a"}));
		// Empty tokens are dropped, so a trailing or doubled delimiter adds nothing.
		assertArrayEquals(new String[] {"1", "0"}, CHM.tokenize("1,0,", " ,"));
		assertArrayEquals(new String[] {"a", "b"}, CHM.tokenize("|a||b", "|"));
		Hashtable ht = new Hashtable();
		ht.put("CAB", "JTerm.cab,HOBssl.cab");
		ht.put("STARTSESSIONVALUE", "S1");
		assertEquals("<param name=cabbase value=\"JTerm.cab,HOBssl.cab\"><param value=\"S1\">",
			CHM.replace("<param name=cabbase value=\"%CAB%\"><param value=\"%STARTSESSIONVALUE%\">", ht));
	}
}
