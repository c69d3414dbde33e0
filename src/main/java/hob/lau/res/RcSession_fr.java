package hob.lau.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

/*
* Contains the French resources for session
*/

public class RcSession_fr extends HashtableResourceBundle {

    protected final void getContents() { 

        put("\0","Info");
        put("\u0001","HOBLink {0}");
        put("\u0002","Droits d\u00b4auteur \u00a9 1991 - 2017 Example Software GmbH");
        put("\u0016","Tous droits réservés.");
        put("\u0003","Visitez-nous sur internet www.vendor.example");
        put("\u0004","Version:");
        put("\u0005","Release Version:");
        put("\u0006","No.série:");
        put("\u0007","Emulation 3270");
        put("\b","Emulation 5250");
        put("\u000b","Emulation VT");
        put("\f","Client JWT");
        put("\u000e", "HOBLink Secure");
        put("\u000f", "HOB Enterprise Access");
        put("\u0010","Emulation HP700");
        put("\u0011","Emulation SM97801");
        put("\u0013","HOBLink SSH");
        put("\u0012", "Emulation SM9750");
        put("\u0014","Navigateur FTP");
        put("\u0015","Composants disponibles:");
        put(" ","Executer macro");
        put("+","Executer macro (Single step mode)");
        put("!","Enregistrer macro");
        put("#","Macros disponibles");
        put("$","Nom du nouveau macro: ");
       put("%","Continuer");
        put("&","Pause");
        put("'","Commande \"{0}\" a échouée.\nContinuer execution de macro?");
        put("/","Arrête l'execution de macro");
        put("(","Valeur n\u00b4a pas pu être repérée: ");
        put(")","Nouvelle valeur: ");
        put("*","Un macro de ce nom existe déjà. Indiquez un autre nom.");
        put(",","Skip");
       put("-","Execute");
       put(".","Line " );
       put("\u0512","Hôte");
        //Host Alias/IP Address:
        put("1","Nom de hôte / adresse IP:");
        put("\u0515","Port:");
        put("6","Sauter vers session");
        put("7","Ouvrir session");
        put("8","Options de session");
        put("9","Type de session");
        put("@","Session");
        put("A","Modifier" );
        put("B","Transfert fichiers" );
        put("C","Connexion");
        put("D","Affichage");
        put("E","Options");
        put("F","Macro");
        put("G",        "Aide");
        put("P", new Dimension(561,275));
        put("Q","État :");
        put("R", "{0,choice,1#envoi|2#réception}");
        put("S","Nom de fichier(s) local(locaux):");
        put("T","Fichier(s) distant(s):");
        put("U","Transfert fichiers commence: ");
        put("V","à");
        put("W","Transfert fichiers se termine: ");
        put("X","Total d\u00b4octets \u00e0 transféré: ");
        put("Y","Octets déjà transférés: ");
        put("Z","Interrompre transfert de fichiers? ");
        put("]","Fichier(s) à envoyer - (Envoyer fichier(s) à hôte");
        put("^","Fichier(s) à recevoir - (Recevoir fichier(s) de hôte");
        put("_",new Dimension(550,200));
        put("`","Nom de modèle:");
        put("a","Transfert terminé avec succès.");
        put("b","Transfert interrompu par utilisateur.");
        put("c","Remplacer fichier \"{0}\"?");
        put("d","Transfert fichiers");
        put("e","HOB EA");
        put("f","Pas de modèle(s) de transfert de fichiers convenables trouvé(s). Veuillez créer un modèle de transfert de fichiers svp.");
        put("g", "Nom d\u00b4utilisateur:");
        put("h", "Mot de passe:");
        put("i",new Dimension(600,425));
        put("j","Répertoire:");
        put("k","Contenu");
        put("p", new Dimension(380,425));
        put("l", "File name:");
        put("m", "File type:");
        put("n", "File mode:");
        put("o", "Load");
        put("q",      "-Host list");
       put("y","SECURE.png");
        put("z","SECURE.gif");

        put("\u0081", "Imprimante: connexion en cours d\u00b4\u00e9tablissement...");
        put("\u0082", "Imprimante: en cours d\u00b4impression");
        put("\u0083", "Imprimante: pr\u00e8te");
        put("\u0084", "Imprimante: attend BIND");
       put("3", "Indiquez un numéro de port.");
        put("4", "Indiquez un nom de hôte.");
       put("\u0100", "Transfert de fichiers a échoué.");
        put("\u0101", "Transfert de fichiers a échoué: temps d\u00b4attente maximal dépassé.");
        put("\u0102", "Options de transfert de fichiers invalides");
        put("\u0103", "{0} n\u00b4est pas un nom de fichier valide.\nIndiquez un autre nom (servez-vous de * et/ou ? pour afficher tous les noms).");
        put("\u0104", "Nom de hôte invalide.");
        put("\u0105", "Nom de modèle de transfert de fichiers invalide.");
        put("\u0107", "Transfert de fichiers a échoué: erreur de connexion.");
        put("\u0108", "Transfert de fichiers en cours.");
        put("\u0109", "Transfert de fichiers ne peut pas commencer: positionnez le curseur sur un champ non-protégé.");
        put("\u010a", "File transfer cancelled due to a system error.");
        put("\u010b", "Transfert de fichiers a échoué: erreur de sécurité.");
        put("\u010c", "Nom de modèle de connexion invalide. Voulez-vous modifier la session maintenant?");
        put("\u010d", "Modèle de connexion a été modifié. Voulez-vous vous connecter avec les nouveaux paramètres?");
        put("\u010e", "Erreur lors execution d\u00b4applet \"{0}\".");
        put("\u010f", "Connexion à \"{0}\" a échouée. \n Details : {1}");
       put("\u0110", "Erreur lors affichage du document.");
       put("\u0111", "Pas de macros executables disponibles.");
       put("\u0114", "Modèle de connexion incompatible.\nType de connexion non supporté par HOBLink J-Term.");
        put("\u011f", "Démarrage de session impossible car ID de session prévue est déjà active.");
        put("\u0120", "Droits insuffisants d\u00b4utilisateur pour modifier la session.");
        put("\u0121", "Droits insuffisants d\u00b4utilisateur pour utiliser ce modèle de connexion. ({0})");
        put("\u0122", "Modifier session ouverte.");
       put("\u0123", "Téléchargement de \"{0}\" a échoué.");
        put("\u0124", "Copier de \"{0}\" a échoué. Fermez toutes les applications qui utilisent \"{1}\".");
        put("\u0125", "Cette fonction n\u00b4est pas disponible quand le produit tourne en mode applet.");

        // connection status messages
       put("\u0200", "Connexion à {0} en cours d\u00b4\u00e9tablissement...");
       put("\u0201", "Tentative de connexion a échouée...");
       put("\u0202", "Connexion de secours ({0})...");
       put("\u0203", "Tous les modèles de commexion ont échoué.");
       put("\u0204", "Nouvelle tentative en {0} secondes...");
       put("\u0205", "Journal");
       put("\u0206", new Dimension(400,300));
       put("\u0207", "Connecté");
       put("\u0208", "Connexion en cours de séparation...");
       put("\u0209", "Connexion séparée");
        put("\u0210", "Connexion a été établie avec connexion de secours: {0}");

       put("\u0300","Vider mémoire tampon");
       put("\u0301","Impression d\u00b4\u00e9cran {0} de {1} en cours.");
       put("\u0302","Afficher à chaque impression.");
        put("\u0303","Dialogue est fermé en {0} secondes");

       put("\u0321","Assignation de touches:");
       put("\u0320","Envoyer action de touches");
       put("\u0322","Envoi immédiat");
		//help file
		put("HELPBASE","help/en/JTerm/");
		put("SHRHELPBASE","help/en/JTerm/Content/shared/");
    }
}
