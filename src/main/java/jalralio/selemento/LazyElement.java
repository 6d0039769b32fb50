/*
 * Registers an OSGi PanelElement service whose panel is built from the given class only when a
 * bundle asks for the service. getService creates a new instance through the class's no-argument
 * constructor. If creation fails it logs the error and returns null, and ungetService does nothing
 * with the panel handed back.
 */
package jalralio.selemento;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceFactory;
import org.osgi.framework.ServiceRegistration;

/**
 * Registra un panel como servicio PanelElement; el panel se crea hasta que se pide el servicio
 */
public class LazyElement implements ServiceFactory<PanelElement> {

    private final Class<?> clase;

    private LazyElement(Class<?> clase) {
        this.clase = clase;
    }

    public static ServiceRegistration<?> registerService(BundleContext context, Class<?> clase) {
        // Passing the factory instead of a ready panel is what defers creation; the class needs an
        // accessible no-argument constructor and must be a PanelElement subclass.
        return context.registerService(PanelElement.class.getName(), new LazyElement(clase), null);
    }

    @Override
    public PanelElement getService(Bundle bundle, ServiceRegistration<PanelElement> registration) {
        try {
            return (PanelElement) clase.newInstance();
        } catch (InstantiationException | IllegalAccessException ex) {
            Logger.getLogger(LazyElement.class.getName()).log(Level.SEVERE, null, ex);
            // On failure the error is logged and null goes back to the framework instead of a
            // panel.
            return null;
        }
    }

    @Override
    public void ungetService(Bundle bundle, ServiceRegistration<PanelElement> registration, PanelElement service) {
    }
}
