/*
 * Fills the Spanish resource table under the same keys as the other RcJwt bundles, writing
 * accented letters as unicode escapes.
 */
package hob.jwt.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

public final class 
RcJwt_es
    extends HashtableResourceBundle
{
    protected final void
    getContents()
    {
        // Ten titles separated by |. The eighth and ninth segments end with a space that stays
        // part of the title.
        this.put("\000",
                 "Sesi\u00F3n|Conexi\u00F3n|Acceso de Entrada|Pantalla|Impresora|Otros|"
                 + "Mapeo de Disco Local|Redirecci\u00F3n de Puertos |Panel de Teclado |Otros dispositivos");
        // Same placeholder pattern as in the other bundles. For example, arguments Pantalla and 1
        // give Pantalla(1).
        this.put("\1", "{0}({1})");

        this.put("\032", "Cancelar");
        this.put("\017", "Tipo:");
        this.put("\004",
                 "Ha ocurrido un error inesperado. el esquema no fu\u00E9 guardado correctamente.");
        this.put("\020",
                 "El sat\u00E9lite no pudo ser cargado.\n" +
                 "Aseg\u00FArese que el producto este correctamente instalado.");
        // {0} receives the name, with escaped quotes around it in the message.
        this.put("\005",
                 "El nombre \"{0}\" est\u00E1 actualmente en uso.\n" +
                 "Por favor especifique un nombre diferente.");

        this.put("\u1401", "Agregar");
        this.put("\u1402", "Actualizar");
        this.put("\u131A", "Editar...");
        this.put("\u1730", "Puerto:");
        this.put("\u1706", "Servidor:");

        this.put("\u1755", "Agregar y Cerrar");
        this.put("\u1756", "Actualizar y Cerrar");
        // A java.awt.Dimension of 460 by 200, identical to the other bundles, so reading this key
        // yields an object rather than text.
        this.put("\u171F", new Dimension(460, 200));

        this.put("\u1804", "Nombre de Recurso Compartido");
        this.put("\u1805", "Unidad Remota");
        this.put("\u180D", "Acceso");
        this.put("\u1809", "Acceso de Lectura");
        this.put("\u180A", "Acceso de Escritura");
        this.put("\u180E", "Lectura y Escritura");

        this.put("\u1800", "Mapeo de Disco Local");
        this.put("\u1803", "Ruta Local");
        this.put("\u180B", "Seleccionar Directorio");
        this.put("\u1811", "Sistema de archivos sensible a may\u00FAsculas:");
        this.put("\u1812", "Encendido");
        this.put("\u1813", "Apagado");
        this.put("\u1814", "Depende del Sistema");
        this.put("\u1815", "Convertir nombres de archivos:");
        this.put("\u1818", "No cambiar");
        this.put("\u1816", "Min\u00FAsculas");
        this.put("\u1817", "May\u00FAsculas");
        this.put("\u1819", "Soporte de nombres de archivo de 16-bit");

        this.put("\u1820", "Redirecci\u00F3n de Puertos");
        this.put("\u1821", "Nombre de Puerto Local");
        this.put("\u1822", "Paralelo");
        this.put("\u1823", "Serie");
        this.put("\u182D", "COM1");
        this.put("\u1826", "COM2");
        this.put("\u1827", "COM3");
        this.put("\u1828", "COM4");
        this.put("\u1829", "LPT1");
        this.put("\u182A", "LPT2");
        this.put("\u182B", "Definido por el Usuario");
        this.put("\u182C", "Usar nombre definido");

        // These are the English help paths, exactly as in RcJwt_en.
        this.put("HELPBASE", "help/en/jwt/Content/");
        this.put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
    }
}
