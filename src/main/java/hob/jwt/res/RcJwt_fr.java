/*
 * Fills the French resource table under the same keys as the other RcJwt bundles. Accented letters
 * are written literally here, not as unicode escapes.
 */
package hob.jwt.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

public final class 
RcJwt_fr
    extends HashtableResourceBundle
{
    protected final void
    getContents()
    {
        // Ten titles joined by |, in the same order as the other bundles' value under this key.
        this.put("\000",
                 "Session|Connexion|Login|Affichage|Imprimantes|Autres|"
                 + "Partage disques locaux|Redirection de ports|Panneau de raccourcis|Autres Appareils");
        this.put("\1", "{0}({1})");

        this.put("\032", "Annuler");
        this.put("\017", "Type:");
        // Literal accented letters and the ´ mark mean that the source must be compiled with the
        // encoding it was saved in, or this text changes.
        this.put("\004",
                 "Erreur inexpectée. Le modèle n´a pas été enregistré correctement.");
        this.put("\020",
                 "Satéllite n´a pas pu être chargé.\n" +
                 "Vérifiez que le produit est installé correctement.");
        // {0} receives the name, and the newline splits the message over two lines.
        this.put("\005",
                 "Modèle \"{0}\" existe déjà.\n" +
                 "Indiquez un autre nom.");

        this.put("\u1401", "Ajouter");
        this.put("\u1402", "Mettre à jour");
        this.put("\u131A", "Modifier...");
        this.put("\u1730", "Port:");
        this.put("\u1706", "Serveur:");

        this.put("\u1755", "Ajouter et fermer");
        this.put("\u1756", "Mettre à jour et fermer");
        // A java.awt.Dimension of 460 by 200, the same as in every bundle.
        this.put("\u171F", new Dimension(460, 200));

        this.put("\u1804", "Nom de partage");
        this.put("\u1805", "Disque distant");
        this.put("\u180D", "Accès");
        this.put("\u1809", "Accès lecture");
        this.put("\u180A", "Accès écriture");
        this.put("\u180E", "Lecture / Écriture");

        this.put("\u1800", "Partage disques locaux");
        this.put("\u1803", "Chemin local");
        this.put("\u180B", "Choisir répertoire");
        this.put("\u1811", "Distinguer majuscules et minuscules:");
        this.put("\u1812", "Oui");
        this.put("\u1813", "Non");
        this.put("\u1814", "En fonction du système");
        this.put("\u1815", "Conversion de noms de fichiers:");
        // Holds the same text, Non, as the key set just above for the Off choice.
        this.put("\u1818", "Non");
        this.put("\u1816", "En minuscules");
        this.put("\u1817", "En majuscules");
        this.put("\u1819", "Suppoter noms de fichiers à 16 bit");

        this.put("\u1820", "Redirection de ports");
        this.put("\u1821", "Nom local du port");
        this.put("\u1822", "Parallèle");
        this.put("\u1823", "Sériel");
        this.put("\u182D", "COM1");
        this.put("\u1826", "COM2");
        this.put("\u1827", "COM3");
        this.put("\u1828", "COM4");
        this.put("\u1829", "LPT1");
        this.put("\u182A", "LPT2");
        this.put("\u182B", "Defini par l'utilisateur");
        this.put("\u182C", "Nom défini par l'utilisateur");

        // These are the English help paths, as in RcJwt_en.
        this.put("HELPBASE", "help/en/jwt/Content/");
        this.put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
    }
}
