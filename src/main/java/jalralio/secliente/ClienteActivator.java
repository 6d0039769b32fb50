/*
 * Bundle activator that on start hands the bundle context and the PClientes class to
 * LazyElement.registerService; stop does nothing.
 */
package jalralio.secliente;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

import jalralio.selemento.LazyElement;

public class ClienteActivator implements BundleActivator {
    public void start(BundleContext context) throws Exception {
        LazyElement.registerService(context, PClientes.class);
    }

    public void stop(BundleContext context) throws Exception {
        
    }
}
