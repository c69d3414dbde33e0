package hob.lau.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

/**
* Contains the Spanish resources for session
**/

public class RcSession_es extends HashtableResourceBundle {
    protected final void getContents() { 

        put("\0", "Acerca de...");
        put("\u0001", "HOBLink {0}");

        put("\u0002", "Copyright \u00a9 1991 - 2017 Example Software GmbH");
        put("\u0016", "Todos los derechos reservados.");
        put("\u0003","Visite nuestro sitio web www.vendor.example");
        put("\u0004","Versi\u00f3n:");
        put("\u0005","Release Versi\u00f3n:");
        put("\u0006","Número de serie:");
        put("\u0007","Emulación 3270");
        put("\b","Emulación 5250");
        put("\u000b","Emulación VT");
        put("\f","Emulación JWT");
        put("\u000e", "HOBLink Secure");
        put("\u000f", "HOB Enterprise Access");
        put("\u0010","Emulación-HP700");
        put("\u0011","Emulación-SM97801");
        put("\u0013","HOBLink SSH");
        put("\u0012", "Emulación-SM9750");
        put("\u0014","Navegador FTP");
        put("\u0015","Componentes Instalados:");
        put(" ","Ejecutar Macro");
        put("+","Ejecutar Macro (Paso a paso)");
        put("!","Grabar Macro");
        put("#","Macros Disponibles");
        put("$","Nombre de Nueva Macro: ");
        put("%","Resumir");
        put("&","Pausa");
        put("'","El comando \"{0}\" ha fallado.\n¿Continuar con la ejecución de la macro?");
        put("/","Ejecución de la macro detenida");
        put("(","No se encontró valor para la variable: ");
        put(")","Valor Nuevo: ");
        put("*","El nombre de la macro ya está en uso. Por favor especifíque otro.");
        put(",","Omitir");
        put("-","Ejecutar");
        put(".","Linea " );
        put("\u0512","Host");
        //Host Alias/IP Address:
        put("1","Dirección IP/Alias de Host:");
        put("\u0515","Puerto:");
        put("6","Cambiarse a la Sesión");
        put("7","Abrir Sesión");
        put("8","Opciones de Sesión");
        put("9","Tipo de Sesión");
        put("@","Sesión");
        put("A","Editar" );
        put("B","Transeferencia de archivos" );
        put("C","Conexión");
        put("D","Ver");
        put("E","Opciones");
        put("F","Macro");
        put("G",        "Ayuda");
        put("P", new Dimension(561,275));
        put("Q","Estado :");
        put("R", "{0,choice,1#Enviar|2#Recibir}");
        put("S","Nombre(s) de archivo(s) local(s):");
        put("T","Archivo(s) Remoto(s):");
        put("U","La transferencia de archivos ha comenzado:");
        put("V","en");
        put("W","La transferencia de archivos ha terminado:");
        put("X","Numero total de bytes que serán transferidos:");
        put("Y","Bytes transferidos hasta ahora:");
        put("Z","¿Abortar la transferencia de archivos?");
        put("]","Subir archivo(s) - (Enviar archivo(s) al host)");
        put("^","Descargar archivo(s) - (Recibir archivo(s) del host)");
        put("_",new Dimension(550,200));
        put("`","Esquema:");
        put("a","La transferencia de archivos fué exitosa");
        put("b","La transferencia de archivos fué abortada");
        put("c","Sobre escribir el archivo \"{0}\" ?");
        put("d","Transferencia de Archivos");
        put("e","HOB EA");
        put("f","No se encontraron esquemas adecuados de transferencia de archivos. Por favor cree algunos esquemas de transferencia de archivos antes de comenzar a transferir archivos.");
        put("g", "Nombre de Usuuario:");
        put("h", "Contraseña:");
        put("i",new Dimension(600,425));
        put("j","Directorio:");
        put("k","Lista");
        put("p", new Dimension(380,425));
        put("l", "File name:");
        put("m", "File type:");
        put("n", "File mode:");
        put("o", "Load");
        put("q",      "-Host list");
        put("y","SECURE.png");
        put("z","SECURE.gif");
        put("\u0081", "Impresora: conectando...");
        put("\u0082",     "Impresora: imprimiendo");
        put("\u0083",     "Impresora: lista");
        put("\u0084", "Impresora: esperando BIND");
        put("3", "Por favor inserte un número en el campo de puerto");
        put("4", "Por favor inserte un nombre de host");
        put("\u0100", "La transferencia de archivos no pudo ser iniciada");
        put("\u0101", "La transferencia de archivos fue cancelada debido a que el tiempo de espera fue excedido");
        put("\u0102", "Opciones de transferencia de archivos inválidas");
        put("\u0103", "{0} no es un nombre de archivo válido. Por favor especifique el nombre correcto de archivo (utilice * y/o ? para especificar múltiples nombres de archivo)");
        put("\u0104", "Por favor especifique el nombre del Host");
        put("\u0105", "Por favor, especifique el nombre del esquema de transferencia de archivos");
        put("\u0107", "La transferencia de archivos fue cancelada debido a un error de comunicación");
        put("\u0108", "La transferencia de archivos está ocupada");
        put("\u0109", "No se puede ejecutar que la transferencia de archivos. Por favor un precursor en un campo desprotegido.");
        put("\u010a", "La transferencia de archivos fue cancelada debido a un error de sistema");
        put("\u010b", "La transferencia de archivos fue cancelada debido a un error de seguridad");
        put("\u010c", "El esquema de conexión definido es inválido. ¿Desea editar la sesión ahora?");
        put("\u010d", "El esquema de conexión ha sido modificado, ¿desea conectarse con las nuevas configuraciones?");
        put("\u010e", "error al ejecutar el applet \"{0}\".");
        put("\u010f", "Falló al conectarse con \"{0}\". \n detalles : {1}");
        put("\u0110", "Error al mostrar el documento.");
        put("\u0111", "No hay macros para ejecutarse.");
        put("\u0114", "Esquema de conexión incompatible.\nEste tipo de conexión no está disponible en HOBlink J-Term. ");
        put("\u011f", "No se puede iniciar la sesión por qué otra sesión con la misma ID ya está ejecutándose.");
        put("\u0120", "No hay disponibles derechos suficientes para editar esta sesión.");
        put("\u0121", "Usted no tiene derechos para usar este esquema de conexión ({0})");
        put("\u0122", "Ya esté abierta una sesión de edición.");
        put("\u0123", "Falló al descargar \"{0}\".");
        put("\u0124", "Falló al copiar \"{0}\". Cierre todas las aplicaciones que estén utilizando \"{1}\".");
        put("\u0125", "Esta característica no está disponible cuando sé está ejecutando como un Applet");
        // connection status messages
        put("\u0200", "Conectando ({0})...");
        put("\u0201", "Ha fallado la conexión...");
        put("\u0202", "Conectando a la conexión de respaldo ({0})...");
        put("\u0203", "Han fallado todos los esquemas de conexión.");
        put("\u0204", "Se reintentará conectarse en {0} segundos...");
        put("\u0205", "Registro de Conexión");
        put("\u0206", new Dimension(400,300));
        put("\u0207", "Conectado");
        put("\u0208", "Desconectando...");
        put("\u0209", "Desconectado");
        put("\u0210", "Conexión establecida con la conexión de respaldo: {0}");
        put("\u0300","Vaciar el Buffer");
        put("\u0301","Imprimiendo pantalla {0} de {1}");
        put("\u0302","Mostrar nuevamente en cada impresión ");
        put("\u0303","Cerrando en {0} segundos");
        put("\u0321","Mapa de teclado:");
        put("\u0320","Enviar Acción");
        put("\u0322","Enviar Ahora ");
		//help file
		put("HELPBASE","help/en/JTerm/");
		put("SHRHELPBASE","help/en/JTerm/Content/shared/");
    }
}
