/*
 * French text table for the launcher's shared labels and messages, built by getContents through
 * put calls under short keys. Single characters name protocols, hosts, settings pages and delete
 * confirmations, code points from U+0100 hold button, tab and dialog texts, and two named keys
 * give help paths. Keys match the Spanish and Chinese bundles except for U+0123, which only this
 * bundle defines.
 */
package hob.lau.res;

import hob.tools.HashtableResourceBundle;

/**
 *
 * <p>French resource strings
 */

public class RcCommon_fr extends HashtableResourceBundle {
    /**
     * Accented letters appear as literal characters rather than escapes, so the compiler must read
     * this file in the encoding it was saved with or the labels come out garbled.
     */
    protected final void getContents() {
      // Two placeholders in MessageFormat syntax; with "Telnet" and "SSH" the result is
      // Telnet(SSH).
      put(" ", "{0}({1})");
      put("!", "TN3270E");
      put("F", "TN5250");
      put("#", "Telnet");
      put("@", "SSH");
      put("$", "Impression écran");
      put("%", "FTP");
      put("&", "VM/CMS");
      put("\'", "CICS/VSE");
      put("(", "MVS/TSO");
      put(")", "Panneau de symboles");
      put("*", "Affichage");
      put("+", "Clavier");
      put(",", "Souris");
      put("-", "3270");
      put(".", "5250");
      put("/", "VT");
      put("0", "HOBCOM");
      put("1", "Général");
      put("2", "Hot Spots");
      put("3", "Surfer");
      put("4", "Macro");
      put("5", "Couleur");
      put("6", "Autres");
      put("7", "Connexion de secours");
      put("8", "Menu");
      put("9", "Tableau de conversion");
      put(":", "Imprimante hôte");
      put(";", "APIs");
      put("<", "Session écran");
      put("=", "Session imprimante");
      put("A", "# (Symbole hash)");
      // Confirmation questions B, D, K and M each precede their always-ask option; here C, E, L
      // and N all share one general text about every delete operation.
      put("B", "Voulez-vous vraiment supprimer la session choisie?");
      put("C", "Demander confirmation avant chaque opération de suppression");
      put("D", "Voulez-vous vraiment supprimer le modèle choisi?");
      put("E", "Demander confirmation avant chaque opération de suppression");
      put("G", "HP700");
      put("H", "SM97801");
      put("I", "SM9750");
      put("J", "Telnet Resource Manager");
      put("K", "Voulez-vous vraiment supprimer l(es)´élément(s) choisi(s)?");
      put("L", "Demander confirmation avant chaque opération de suppression");
      put("M", "Voulez-vous vraiment supprimer le(s) répertoire(s) choisi(s)? Tous les sous-répertoires von être supprimésAlle Unterordner werden dabei gelöscht. Toute session contenue va être transférée dans la racine.");
      put("N", "Demander confirmation avant chaque opération de suppression");
      put("O", "Session FTP");
      put("P", "Macro FTP");

      // Buttons and common actions occupy U+0100 onward, skipping U+010F.
      put("\u0100", "OK");
      put("\u0101", "Annuler");
      put("\u0102", "Aide");
      put("\u0103", "Remplacer");
      put("\u0104", "Ajouter au fichier");
      put("\u0105", "Nouveau");
      put("\u0106", "Effacer");
      put("\u0107", "HOBLink J-Term");
      put("\u0108", "Fermer");
      put("\u0109", "Monter");
      put("\u010A", "Descendre");
      put("\u010B", "Ajouter");
      put("\u010C", "Supprimer");
      put("\u010D", "Mettre à jour");
      put("\u010E", "Abandon");
      // From U+0110 onward several names from the single-character block repeat under their own
      // keys, so a correction must be made in both places.
      put("\u0110", "Connexion");
      put("\u0111", "Impression écran");
      put("\u0112", "Transfert fichier");
      put("\u0113", "Panneau de symboles");
      put("\u0114", "Affichage");
      put("\u0115", "Clavier");
      put("\u0116", "Souris");
      put("\u0117", "Panneau de raccourcis");
      put("\u0118", "Hot Spots");
      put("\u0119", "Surfer");
      put("\u011A", "Macro");
      put("\u011B", "Couleur");
      put("\u011C", "Autres");
      put("\u011D", "Connexions de secours");
      put("\u011E", "Menu");
      put("\u011F", "Tableau de conversion");
      put("\u0120", "Imprimante hôte");
      put("\u0121", "APIs");
      put("\u0122", "Session");
      // Template label held only in this bundle among the three shown.
      put("\u0123", "Modèles");
      
      // Folder label and the new-folder prompt, which ends with a colon.
      put("\u0130", "Répertoire");
      put("\u0131", "Nouveau répertoire:");
      
      put("\u0200", "Installez HOBLink Terminal Edition d´abord. Confirmez le dialogue durant l´installation qui demande votre accord pour inscrire le chemin d´installation de TE dans le chemin de recherche du système.");
      
      put("\u0910","Choisir symbole");
      put("\u0911","Fichier graphique n´existe pas");
      
      put("\u0929","Défaut");
      
      // Ten '|'-separated labels in the same order as the Spanish and Chinese bundles, so a split
      // on '|' yields the same positions.
      put("\u0400","Session|Connexion|Login|Affichage|Imprimantes|Autres|Partage disques locaux|Redirection de ports|Clavier|Autres Appareils");
      
      // Help paths stay on the English help tree and end with '/' so a page name can follow
      // directly.
      put("HELPBASE", "help/en/JTerm/Content/");
      put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
    }
}
