/*
 * Spanish text table for the launcher's shared labels and messages: getContents registers each
 * string with put under a short key. Single punctuation and letter characters name protocols, host
 * systems, settings pages and delete confirmations; code points from U+0100 upward hold button,
 * tab and dialog texts; two named keys hold help paths. The French and Chinese bundles use largely
 * the same keys, so renaming a key means changing it in each of them.
 */
package hob.lau.res;

import hob.tools.HashtableResourceBundle;

/**
 *
 * <p>Spanish resource strings
 */
public class RcCommon_es extends HashtableResourceBundle {
    /**
     * Every accented letter is written as a Unicode escape, so this file reads the same whatever
     * source encoding the compiler is told to use.
     */
    protected final void getContents() {
      // Pattern with two MessageFormat-style placeholders: filled with "Telnet" and "SSH" it reads
      // Telnet(SSH).
      put(" ", "{0}({1})");
      // Keys from "!" to "=" carry protocol, host system and settings-page names; "F" is placed
      // among them for TN5250.
      put("!", "TN3270E");
      put("F", "TN5250");
      put("#", "Telnet");
      put("@", "SSH");
      put("$", "Impresi\u00F3n de pantalla");
      put("%", "FTP");
      put("&", "VM/CMS");
      put("\'", "CICS/VSE");
      put("(", "MVS/TSO");
      put(")", "Barra de herramientas");
      put("*", "Pantalla");
      put("+", "Teclado");
      put(",", "Rat\u00F3n");
      put("-", "3270");
      put(".", "5250");
      put("/", "VT");
      put("0", "HOBCOM");
      put("1", "General");
      put("2", "Hotspots");
      put("3", "Surfers");
      put("4", "Macro");
      put("5", "Color");
      put("6", "Otros");
      put("7", "Conexiones de Respaldo");
      put("8", "Men\u00FA");
      put("9", "Tabla de Conversi\u00F3n");
      put(":", "Impresora del Host");
      put(";", "APIs");
      put("<", "Sesi\u00F3n de Pantalla");
      put("=", "Sesi\u00F3n de Impresora");
      // Mainly an example of the character that this key itself uses, with the name of the symbol
      // after it.
      put("A", "# (S\u00EDmbolo Hash)");
      // Each deletion question is followed by its always-ask option: B with C, D with E, K with L
      // and M with N.
      put("B", "\u00BFEst\u00E1 seguro de querer eliminar la/s sesion/es seleccionada/s?");
      put("C", "Preguntar siempre antes de eliminar una sesi\u00F3n");
      put("D", "\u00BFEst\u00E1 seguro de querer eliminar el esquema seleccionado?");
      put("E", "Preguntar siempre antes de eliminar un esquema");
      put("G", "HP700");
      put("H", "SM97801");
      put("I", "SM9750");
      put("J", "Administrador de Recursos Telnet");
      put("K", "\u00BFEst\u00E1 seguro de querer eliminar lo/s elemento/s seleccionado/s?");
      put("L", "Preguntar siempre antes de eliminar un elemento");
      put("M", "\u00BFEst\u00E1 seguro de querer eliminar la(s) carpeta(s) seleccionada(s)? Note que cualquier carpeta hija ser\u00E1 eliminada. Las sesiones contenidas ser\u00E1n movidas a la ra\u00EDz.");
      put("N", "Preguntar siempre antes de eliminar una carpeta");
      put("O", "Sesi\u00F3n FTP");
      put("P", "Macro FTP");

      // Button and common action labels start at U+0100; U+010F has no entry in this bundle.
      put("\u0100", "Aceptar");
      put("\u0101", "Cancelar");
      put("\u0102", "Ayuda");
      put("\u0103", "Sobreescribir");
      put("\u0104", "A\u00F1adir");
      put("\u0105", "Nuevo");
      put("\u0106", "Limpiar");
      put("\u0107", "HOBLink J-Term");
      put("\u0108", "Cerrar");
      put("\u0109", "Arriba");
      put("\u010A", "Abajo");
      put("\u010B", "Agregar");
      put("\u010C", "Eliminar");
      put("\u010D", "Actualizar");
      put("\u010E", "Abortar");
      // U+0110 to U+0122 repeat several names from the single-character block under separate keys,
      // so editing one does not change the other; "$" and U+0111 already differ only in capital
      // letters.
      put("\u0110", "Conexi\u00F3n");
      put("\u0111", "Impresi\u00F3n de Pantalla");
      put("\u0112", "Transferencia de archivos");
      put("\u0113", "Barra de Herramientas");
      put("\u0114", "Pantalla");
      put("\u0115", "Teclado");
      put("\u0116", "Rat\u00F3n");
      put("\u0117", "Panel de Teclado");
      put("\u0118", "Hotspots");
      put("\u0119", "Surfers");
      put("\u011A", "Macro");
      put("\u011B", "Color");
      put("\u011C", "Otros");
      put("\u011D", "Conexiones de Respaldo");
      put("\u011E", "Men\u00FA");
      put("\u011F", "Tabla de Conversi\u00F3n");
      put("\u0120", "Impresora del Host");
      put("\u0121", "APIs");
      put("\u0122", "Sesi\u00F3n");
      
      // Folder label and the prompt for a new folder name; the prompt keeps its trailing colon.
      put("\u0130", "Carpeta");
      put("\u0131", "Nueva Carpeta:");
      
      put("\u0200", "Instale primero HOBLink Terminal Edition. Durante la instalaci\u00F3n, confirme el mensaje para incluir su ruta de instalaci\u00F3n en la ruta del sistema.");

      put("\u0910","Seleccionar Icono");
      put("\u0911","No se encontr\u00F3 la Imagen");
      
      put("\u0929","Predeterminado");
      
      // Ten labels separated by '|'; the French and Chinese bundles also hold ten in the same
      // order, so splitting on '|' gives matching positions in each locale.
      put("\u0400","Sesi\u00F3n|Conexi\u00F3n|Acceso de Entrada|Pantalla|Impresora|Otros|Mapeo de Disco Local|Redirecci\u00F3n de Puertos|Teclado|Otros dispositivos");
      
      // Both help paths point to the English help tree although this bundle is Spanish, and each
      // ends with '/' so a page name can be appended directly.
      put("HELPBASE", "help/en/JTerm/Content/");
      put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
    }
}
