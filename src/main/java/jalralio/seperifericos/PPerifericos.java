package jalralio.seperifericos;

/**
 * Configuración de periféricos compartida con el programa anfitrión.
 */
public class PPerifericos {

    /**
     * true cuando hay un lector de huellas configurado; lo establece el programa anfitrión
     */
    public static boolean leerHuella = false;
}
