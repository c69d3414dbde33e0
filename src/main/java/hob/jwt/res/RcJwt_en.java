/*
 * Fills the English resource table under the same keys as the other RcJwt bundles.
 */
package hob.jwt.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

public final class 
RcJwt_en
    extends HashtableResourceBundle
{
    protected final void
    getContents()
    {
        // Ten titles joined by |, in the order used under this key in every bundle.
        this.put("\000",
                 "Session|Connection|Logon|Display|Printer|Others|"
                 + "Local Drive Mapping|Ports Redirection|Keypad|Other Devices");
        // For example, Display and 1 as arguments give Display(1).
        this.put("\1", "{0}({1})");

        this.put("\032", "Cancel");
        this.put("\017", "Type:");
        this.put("\004",
                 "An unexpected error has occurred. The scheme was not saved correctly.");
        this.put("\020",
                 "Satellite could not be loaded.\n" +
                 "Ensure that the product is properly installed.");
        // {0} is the name already in use, and the newline splits the message over two lines.
        this.put("\005",
                 "The name \"{0}\" is already in use.\n" +
                 "Please specify a different name.");

        // The spaces around Add here, and around Edit below, are kept as part of the values.
        this.put("\u1401", "  Add  ");
        this.put("\u1402", "Update");
        this.put("\u131A", " Edit ... ");
        this.put("\u1730", "Port:");
        this.put("\u1706", "Server:");

        this.put("\u1755", "Add and Close");
        this.put("\u1756", "Update and Close");
        // A java.awt.Dimension of 460 by 200, so reading this key yields an object rather than a
        // string.
        this.put("\u171F", new Dimension(460, 200));

        this.put("\u1804", "Share Name");
        this.put("\u1805", "Remote Drive");
        this.put("\u180D", "Access");
        this.put("\u1809", "Read Access");
        this.put("\u180A", "Write Access");
        this.put("\u180E", "Read Write");

        this.put("\u1800", "Local Drive Mapping");
        this.put("\u1803", "Local Path");
        this.put("\u180B", "Select Directory");
        this.put("\u1811", "Case Sensitive File System:");
        this.put("\u1812", "On");
        this.put("\u1813", "Off");
        this.put("\u1814", "System Dependent");
        this.put("\u1815", "Convert Filenames:");
        this.put("\u1818", "Do not change");
        this.put("\u1816", "Lowercase");
        this.put("\u1817", "Uppercase");
        this.put("\u1819", "Support 16-bit Filenames");

        this.put("\u1820", "Ports Redirection");
        this.put("\u1821", "Local Port Name");
        this.put("\u1822", "Parallel");
        this.put("\u1823", "Serial");
        this.put("\u182D", "COM1");
        this.put("\u1826", "COM2");
        this.put("\u1827", "COM3");
        this.put("\u1828", "COM4");
        this.put("\u1829", "LPT1");
        this.put("\u182A", "LPT2");
        this.put("\u182B", "User defined");
        this.put("\u182C", "User defined name");

        // The Spanish, French and Chinese bundles reuse these same help paths.
        this.put("HELPBASE", "help/en/jwt/Content/");
        this.put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
    }
}
