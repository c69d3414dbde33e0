/*
 * Supplies German user-interface texts as key/value entries. getContents calls the inherited put
 * once per entry. Most entries map single-character keys, many written as escapes or as characters
 * beyond ASCII, to labels, messages and image file names. Five keys hold java.awt.Dimension sizes,
 * and two named keys hold help paths. Keys fall into loose groups: the about box, macros, host and
 * port, file transfer, printing and connection progress. Many messages carry {n} placeholders in
 * java.text.MessageFormat syntax.
 */
package hob.lau.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

public class RcSession_de extends HashtableResourceBundle {
  /**
   * Because the method is final, a subclass cannot change the entries. Not every value is a
   * String, so callers must look up Dimension-valued keys as objects.
   */
  protected final void getContents() {
    this.put("\000", "Info");

    this.put("\001", "HOBLink {0}");

    this.put("\002", "Copyright \u00A9 1991 - 2017 Sample Vendor");

    this.put("\026", "Alle Rechte vorbehalten.");

    this.put("\003", "Besuchen Sie uns im World Wide Web unter www.vendor.example");

    this.put("\004", "Version:");

    this.put("\005", "Releaseversion:");

    this.put("\006", "Seriennummer:");

    this.put("\007", "3270-Emulation");

    // The escapes "\b" and "\f" are characters 8 and 12 and continue the octal key run. Characters
    // 9 and 10 are not used as keys in this file.
    this.put("\b", "5250-Emulation");

    this.put("\013", "VT-Emulation");

    this.put("\f", "JWT-Emulation");

    this.put("\016", "HOBLink Secure");

    this.put("\017", "HOB Enterprise Access");

    this.put("\020", "HP700-Emulation");

    this.put("\021", "SM97801-Emulation");

    this.put("\023", "HOBLink SSH");

    this.put("\022", "SM9750-Emulation");

    this.put("\024", "FTP-Browser");

    this.put("\025", "Installierte Komponenten:");

    this.put(" ", "Makro ausführen");

    this.put("+", "Makro ausführen (Einzelschritt-Modus)");

    this.put("!", "Makro aufzeichnen");

    this.put("#", "Vorhandene Makros");

    this.put("$", "Neuer Makroname: ");

    this.put("%", "Fortsetzen");

    this.put("&", "Pause");

    // In MessageFormat syntax the double quotes around {0} stay literal, and \n moves the question
    // onto a second line. Only single quotes would need doubling.
    this.put("'",
        "Befehl \"{0}\" gescheitert.\nMakroausführung fortsetzen?");

    this.put("/", "Makroausführung angehalten!");

    this.put("(", "Wert für Variable nicht gefunden: ");

    this.put(")", "Neuer Wert: ");

    this.put("*",
        "Makroname wird bereits verwendet! Geben Sie einen anderen Namen an");

    this.put(",", "Überspringen");

    this.put("-", "Ausführen");

    this.put(".", "Zeile ");

    this.put("\u0512", "Host");

    this.put("1", "Host-Name / IP-Adresse:");

    this.put("\u0515", "Port:");

    this.put("6", "Wechseln zu Session");

    this.put("7", "Session öffnen");

    this.put("8", "Session-Optionen");

    this.put("9", "Session-Typ");

    this.put("@", "Session");

    this.put("A", "Bearbeiten");

    this.put("B", "Dateitransfer");

    this.put("C", "Verbindung");

    this.put("D", "Ansicht");

    this.put("E", "Optionen");

    this.put("F", "Makro");

    // The brace block after this line stores a Dimension 561 wide and 275 high under "P". Each
    // such block scopes its own oRet, so the repeated local name never clashes.
    this.put("G", "Hilfe");

    { Dimension oRet = new Dimension(561, 275); this.put("P",
        oRet); }

    this.put("Q", "Zustand :");

    // This is a ChoiceFormat pattern: argument 1 yields "senden" and 2 yields "empfangen". Values
    // below 1 also select "senden", and values above 2 select "empfangen".
    this.put("R",
        "{0,choice,1#senden|2#empfangen}");

    this.put("S", "Lokale(r) Dateiname(n):");

    this.put("T", "Entfernte Datei(en):");

    this.put("U", "Dateitransfer gestartet am: ");

    this.put("V", "um");

    this.put("W", "Dateitransfer beendet am: ");

    this.put("X", "Summe Bytes im Transfer :");

    this.put("Y", "Bereits übertragene Bytes :");

    this.put("Z", "Dateitransfer abbrechen ?");

    this.put("]",
        "Zu sendende Datei(en) - (Datei(en) senden an Host");

    // The block after this line stores 550 by 200 under "_". The next two blocks store 600 by 425
    // under "i" and 380 by 425 under "p".
    this.put("^",
        "Zu empfangende Datei(en) - (Datei(en) empfangen von Host)");

    { Dimension oRet = new Dimension(550, 200); this.put("_",
        oRet); }

    this.put("`", "Vorlagenname:");

    this.put("a", "Dateitransfer erfolgreich.");

    this.put("b", "Dateitransfer wurde von Anwender abgebrochen.");

    this.put("c", "Datei \"{0}\" überschreiben ?");

    this.put("d", "Dateitransfer");

    this.put("e", "HOB EA");

    this.put("f",
        "Keine geeigneten Dateitransfervorlagen gefunden. Erstellen Sie vor dem Starten eines Dateitransfers entsprechende Vorlagen.");

    this.put("g", "Benutzername:");

    this.put("h", "Passwort:");

    { Dimension oRet = new Dimension(600, 425); this.put("i",
        oRet); }

    this.put("j", "Verzeichnis:");

    this.put("k", "Inhalt");

    { Dimension oRet = new Dimension(380, 425); this.put("p",
        oRet); }

    this.put("l", "Dateiname:");

    this.put("m", "Dateityp:");

    this.put("n", "Dateimodus:");

    this.put("o", "Laden");

    this.put("q", "-Hostliste");

    // The keys "y" and "z" hold image file names, one PNG and one GIF, rather than display text.
    this.put("y", "SECURE.png");

    this.put("z", "SECURE.gif");

    this.put("\u0081", "Drucker: wird verbunden...");

    this.put("\u0082", "Drucker: Druckvorgang läuft");

    this.put("\u0083", "Drucker: bereit");

    this.put("\u0084", "Drucker: erwartet BIND");

    this.put("3", "Geben Sie eine Zahl für den Port an.");

    this.put("4", "Geben Sie einen Host-Namen an.");

    this.put("Ā", "Dateitransfer konnte nicht ausgeführt werden.");

    this.put("ā",
        "Dateitransfer wurde infolge eines Zeitüberschreitungsfehlers abgebrochen.");

    this.put("Ă", "Ungültige Dateitransferoptionen");

    this.put("ă",
        "{0} ist kein gültiger Dateiname.\nGeben Sie einen korrekten Dateinamen an (* und/oder ?, um alle Dateinamen anzuzeigen).");

    this.put("Ą", "Host-Dateinamen bitte angeben.");

    this.put("ą", "Vorlagennamen für den Dateitransfer bitte angeben.");

    this.put("ć",
        "Dateitransfer wurde infolge eines Verbindungsfehlers abgebrochen.");

    this.put("Ĉ", "Dateitransfer läuft.");

    this.put("ĉ",
        "Dateitransfer kann nicht gestartet werden.  Bitte positionieren Sie den Cursor auf ein ungeschütztes Feld.");

    this.put("Ċ",
        "Dateitransfer wurde aufgrund eines Systemfehlers abgebrochen.");

    this.put("ċ",
        "Dateitransfer wurde aufgrund eines Sicherheitsfehlers abgebrochen.");

    this.put("Č",
        "Ungültige Verbindungsvorlage gewählt. Möchten Sie die Session jetzt bearbeiten?");

    this.put("č",
        "Verbindungsvorlage wurde geändert. Möchten Sie mit den neuen Einstellungen eine Verbindung aufbauen?");

    this.put("Ď", "Fehler beim Ausführen des Applets \"{0}\".");

    // This message takes two arguments: {0} for the target and {1} for the failure details, which
    // appear after \n.
    this.put("ď",
        "Verbindung zu \"{0}\" gescheitert. \n Details : {1}");

    this.put("Đ", "Fehler beim Anzeigen des Dokuments.");

    this.put("đ", "Keine ausführbaren Makros vorhanden.");

    this.put("Ĕ",
        "Inkompatible Verbindungsvorlage.\nHOBLink J-Term unterstützt diese Verbindungsart nicht.");

    this.put("ğ",
        "Starten der Session nicht möglich, da eine andere Session läuft, die dieselbe Session ID verwendet.");

    this.put("Ġ", "Unzureichende Rechte, um diese Session zu bearbeiten.");

    this.put("ġ",
        "Sie sind nicht berechtigt, diese Verbindungsvorlage zu verwenden. ({0})");

    this.put("Ģ", "Geöffnete Session bearbeiten.");

    this.put("ģ", "Herunterladen von \"{0}\" gescheitert.");

    this.put("Ĥ",
        "Kopieren von \"{0}\" gescheitert. Schließen Sie alle Anwendungen, die \"{1}\" verwenden.");

    this.put("ĥ",
        "Dieses Feature ist beim Ausführen der Anwendung als Applet nicht verfügbar.");

    this.put("Ȁ", "Verbindungsaufbau mit {0}...");

    this.put("ȁ", "Verbindung gescheitert...");

    this.put("Ȃ",
        "Verbindungsaufbau mit Ersatzverbindung {0}...");

    this.put("ȃ", "Alle Verbindungsvorlagen gescheitert.");

    this.put("Ȅ", "Erneuter Verbindungsversuch in {0} Sekunden...");

    // A block after this line stores a 400 by 300 Dimension under "Ȇ".
    this.put("ȅ", "Logbuch");

    { Dimension oRet = new Dimension(400, 300); this.put("Ȇ",
        oRet); }

    this.put("ȇ", "Verbunden");

    this.put("Ȉ", "Verbindung wird getrennt...");

    this.put("ȉ", "Verbindung getrennt");

    this.put("\u0210",
        "Verbindung wurde mit einer Ersatzverbindung aufgebaut: {0}");

    this.put("\u0300", "Puffer leeren");

    // The message takes two arguments; for example, 2 and 5 give "Bildschirm 2 von 5 wird
    // gedruckt."
    this.put("\u0301", "Bildschirm {0} von {1} wird gedruckt.");

    this.put("\u0302", "Bei jedem Druckvorgang anzeigen.");

    this.put("\u0303", "Dialog wird in {0} Sekunden geschlossen");

    this.put("\u0321", "Tastenzuordnung:");

    this.put("\u0320", "Tastenaktion senden");

    this.put("\u0322", "Jetzt senden");

    // These two entries use readable key names, and their values are relative paths ending in a
    // slash.
    this.put("HELPBASE", "help/de/JTerm/");

    this.put("SHRHELPBASE", "help/de/JTerm/Content/shared/");

  }
}
