package hob.lau.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

/**
 *
 * <p>German resource strings
 */

public class RcLaunch_de extends HashtableResourceBundle {
    protected final void getContents() {
        put("\u0000", "Aktualisieren");
        put("\u0001", "Hilfe");
        put("\u0000", "Info");
        put("\u0002", "Beenden");
        put("\u0003", "Starten");
        put("\u0004", "Schlie\u00dFen");
        put("\u0005", "Neu...");
        put("\u0006", "Bearbeiten...");
        put("\u0007", "L\u00f6schen");
        put("\u0013", "Duplizieren");
        put("\u0014", "Abmelden");
        put("\u0015", "Ordner:");
        put("\u0017", "^");
        put("\u0130", "Ordner");
        put("\u0008", "Anzeigen");
        put("\u0009", "Verbergen");
        put("\u000B", "In den Vordergund");
        put("\u000C", "Session:");
        put("\u000E", "Bildschirm-Session");
        put("\u000F", "Drucker-Session");
        put("\u0011", "JWT-Session");
        put("\u0018", "FTP Session");
        put("\u0010", "HOB EA - Session Manager");
        put(")", "Willkommen bei HOBLink {0}");
        put("*", "F\u00fcr HOBLink {0} ist noch keine Session-Konfiguration vorhanden,"
            + " die f\u00fcr einen Verbindungsaufbau erforderlich ist.\n\n"
            + "Klicken Sie die Schaltfl\u00e4che \"Weiter >\", um eine neue Session zu konfigurieren.\n\n"
            + "Dieser Assistent f\u00fchrt Sie systematisch durch eine Reihe von Dialogfeldern, an deren Ende eine erfolgreiche Konfiguration steht.");

        put("+", "Weiter >");
        put(",", new Dimension(550, 320));
        put("S", "Die Java Virtual Machine Ihres Browsers ist veraltet.Um ein korrektes Funktionieren von HOBLink J-Term zu"
            + " gew\u00e4hrleisten, wird empfohlen, sie zu aktualisieren.");

        put(".", "Inhaber");
        put("/", "Typ");
        put("0", "Status");
        put("3", "Auf Ihrem System laufen verschiedene Sessions,\n"
            + "die bei diesem Vorgang geschlossen werden. Fortsetzen?");

        put("4", "Verbindung abgebaut");
        put("5", "Verbindungsfehler");
        put("6", "Leerlauf");
        put("7", "Belegt");
        put("8", "Druckvorgang l\u00e4uft");
        put("9", "Schlie\u00dfen...");
        put(":", "Geschlossen");
        put(";", "3270 Hobcom");
        put("<", "Unbekannt");
        put("=", "eigene");

        put(">", "Name");
        put("?", "Protokoll");
        put("@", "3270");
        put("A", "5250");
        put("B", "VT");
        put("J", "SSH");
        put("C", "HP700");
        put("D", "SM97801");
        put("E", "SM9750");
        put("F", "HOBLink JWT True Windows Agent ist nicht installiert. Weitere Hinweise"
            + " erhalten Sie, indem Sie auf die Schaltfl\u00e4che Hilfe klicken.");

        put("G", "HTML-Seite gespeichert in {0}");
        put("H", "HOBLink J-Term");
        put("I", "Sie sind nicht berechtigt, dieses HOB Software-Produkt zu verwenden.\n"
            + "Verst\u00e4ndigen Sie Ihren Systemadministrator!");
        put("P", "Anmeldung abgebrochen. Um sich neu anzumelden, Browser-Fenster"
            + " aktualisieren oder neu laden.");
        put("\u0012", "Fehler beim Laden des Programms.\n"
            + "Pr\u00fcfen Sie, ob das Programm korrekt installiert ist.");
        put("Q", "nicht verf\u00fcgbar");
        put("R", "Fehler: ");
        put("T", "Andere Gruppe mit gleichem Namen bereits vorhanden. Anderen Namen "
            + "w\u00e4hlen.");
        put("U", "Angabe f\u00fcr Name erforderlich.");
        put("V", "HOBLink JWT Sessions, die als \"true Windows\" konfiguriert sind, k\u00f6nnen unter diesem Betriebssystem nicht"
            + " ausgef\u00fchrt werden.");
        put("W", "HOBLink FTP-Sessions setzen die Unterst\u00fctzung von Java 2 voraus.");

        put("X", "Das Programm l\u00e4uft im gesch\u00fctzten Modus des Internet Explorers.\n"
            + "Dies kann zu unerwarteten Ergebnissen f\u00fchren, beispielsweise wenn Dateien"
            + " gespeichert werden.");
        put("Y", "Diese Meldung nicht mehr anzeigen");  
        
        put("\u0730", "Session");
        put("\u0731", "Ansicht");
        put("\u0733", "Status");
        put("\u0734", "Hilfe");
        put("\u0735", "Starten");
        put("\u0736", "Schlie\u00DFen");
        put("\u0741", "Anzeigen");
        put("\u0742", "Verbergen");
        put("\u0743", "In den Vordergrund");
        put("\u0738", "Bearbeiten ...");
        put("\u073A", "Alle w\u00e4hlen");
        put("\u073B", "Alle Schlie\u00DFen");
        put("\u073C", "Beenden");
        put("\u073D", "Aktualisieren");
        put("\u073E", "Alle bearbeiten ...");
        put("\u0740", "Info...");

        put("\u0737", "Neu...");
        put("\u0739", "L\u00f6schen");

        put("\u0744", "Detailansicht");
        put("\u0745", "Gro\u00DFe Symbole");
        put("\u0746", "Kleine Symbole");
        put("\u0747", "Liste");

        put("\u0748", "Verkn\u00fcpfungen erstellen...");
        
        put ("\u0749", "Host Access Terminal Sessions");
        put ("\u074A", "JWT Sessions");
        put ("\u074B", "FTP Sessions");
        put ("\u074C", "HTML-Seite erstellen");
        put ("\u074D", "IBM Makros importieren");
        put ("\u074E", "Passwort \u00e4ndern");
        
        put("\u1000",
            "Satellit konnte nicht geladen werden.\n"
            + "Pr\u00fcfen Sie, ob das Produkt ordnungsgem\u00e4\u00df installiert ist.");

        put("\u1001",
            "Es l\u00e4uft bereits eine Session im Browser. Um mehrere Sessions zu starten, "
            + "\u00e4ndern Sie die Session-Einstellungen, indem Sie die Option \"Session in neuem Fenster \u00f6ffnen\" aktivieren.");

        put("\u1002", "Datei {0} ist bereits vorhanden. Datei ersetzen?");
        put("\u1003", "Session {0} ist nicht verf\u00fcgbar");
        put("\u1004", "HOBLink J-Term / JWT wird bereits ausgef\u00fchrt...");
        
        put("HELPBASE", "help/de/JTerm/Content/");
        put("SHRHELPBASE", "help/de/JTerm/Content/shared/");
    }
}
