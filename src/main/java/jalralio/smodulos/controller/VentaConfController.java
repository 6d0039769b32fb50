package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.VentaConf;

/**
 * Controlador de la configuración de ventas
 */
public class VentaConfController extends Controlador {

    /**
     * Only find and merge from Controlador are used, with no queries of its own.
     */
    public VentaConfController() {
        super(VentaConf.class);
    }
}
