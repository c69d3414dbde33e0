/*
 * Fills the German resource table under short escape-coded keys. The other RcJwt bundles use the
 * same keys, so each label here has a counterpart under the same key in every bundle.
 */
package hob.jwt.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

public final class 
RcJwt_de
    extends HashtableResourceBundle
{
    protected final void
    getContents()
    {
        // One string holding ten titles separated by |, in the same order as the other bundles'
        // value under this key.
        this.put("\000",
                 "Session|Verbindung|Anmelden|Anzeige|Drucker|Weitere|Lokale Laufwerkzuordnung|Port-Umleitung|Keypad|Andere Ger\u00e4te");                
        // Pattern with {0} and {1} placeholders in java.text.MessageFormat style. For example,
        // Drucker and 2 would give Drucker(2).
        this.put("\1",
                 "{0}({1})");

        this.put("\032", "Abbrechen");
        this.put("\017", "Typ:");
        this.put("\004",
                 "Unerwarteter Fehler. Vorlage wurde nicht korrekt gespeichert.");
        this.put("\020",
                 "Satellit konnte nicht geladen werden.\n" +
                 "Vergewissern Sie sich, dass das Produkt ordnungsgem\u00e4\u00df installiert ist.");
        // {0} receives the name. The inner quotes are escaped so that they appear in the message,
        // and the newline splits it over two lines.
        this.put("\005",
                 "Vorlagenname \"{0}\" ist bereits vorhanden.\n" +
                 "Verwenden Sie einen anderen Namen.");

        this.put("\u1401", "Hinzuf\u00fcgen");
        this.put("\u1402", "Aktualisieren");
        this.put("\u131A", "Bearbeiten...");
        this.put("\u1730", "Port:");
        this.put("\u1706", "Server:");

        this.put("\u1755", "Hinzuf\u00fcgen & Schlie\u00dfen");
        this.put("\u1756", "Aktualisieren & Schlie\u00dfen");
        // Stored as a java.awt.Dimension 460 wide and 200 high rather than as text, with the same
        // size in every bundle.
        this.put("\u171F", new Dimension(460, 200));

        this.put("\u1804", "Freigabename");
        this.put("\u1805", "Entferntes Laufwerk");
        this.put("\u180D", "Zugriff");
        this.put("\u1809", "Lesezugriff");
        this.put("\u180A", "Schreibzugriff");
        this.put("\u180E", "Lesend / Schreibend");

        this.put("\u1800", "Lokale Laufwerkzuordnung");
        this.put("\u1803", "Lokaler Pfad");
        this.put("\u180B", "Ordner w\u00e4hlen");
        this.put("\u1811", "Dateisystem mit Gro\u00df-/Kleinschreibung:");
        this.put("\u1812", "Ein");
        this.put("\u1813", "Aus");
        this.put("\u1814", "Systemabh\u00e4ngig");
        this.put("\u1815", "Dateinamen konvertieren:");
        this.put("\u1818", "Nicht \u00e4ndern");
        this.put("\u1816", "Kleinschreibung");
        this.put("\u1817", "Gro\u00DFschreibung");
        this.put("\u1819", "16-bit-Dateinamen unterst\u00fctzen");

        this.put("\u1820", "Port-Umleitung");
        this.put("\u1821", "Lokaler Port-Name");
        this.put("\u1822", "Parallel");
        this.put("\u1823", "Seriell");
        this.put("\u182D", "COM1");
        this.put("\u1826", "COM2");
        this.put("\u1827", "COM3");
        this.put("\u1828", "COM4");
        this.put("\u1829", "LPT1");
        this.put("\u182A", "LPT2");
        this.put("\u182B", "Benutzerdefiniert");
        this.put("\u182C", "Benutzerdefinierter Name");

        // Relative paths into the German help tree. The Spanish, French and Chinese bundles use
        // the English paths instead.
        this.put("HELPBASE", "help/de/jwt/Content/");
        this.put("SHRHELPBASE", "help/de/JTerm/Content/shared/");
    }
}
