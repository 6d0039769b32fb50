/*
 * Stand-in for the program that loads this bundle in production (its shell: main window, sign-in,
 * settings), which is not in this repository. It does that program's part and no more: starts an
 * Apache Felix framework and the bundle's activator with the framework's context, creates the
 * EntityManagerFactory, hands the signed-in user's permissions to ActionAspect, says the reader
 * is there, and shows the clients panel got from the OSGi registry under a toolbar of its actions
 * and of the pickers that other modules open.
 * Settings (system properties): secliente.db, the database URL (default jdbc:h2:./secliente).
 */
package jalralio.host;

import java.awt.BorderLayout;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.felix.framework.FrameworkFactory;
import org.jdesktop.application.Application;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

import jalralio.secliente.ClienteActivator;
import jalralio.secliente.DFormaPago;
import jalralio.secliente.DSelCliente;
import jalralio.secliente.DSelCuentaCliente;
import jalralio.selemento.ActionAspect;
import jalralio.selemento.PanelElement;
import jalralio.seperifericos.PPerifericos;
import jalralio.smodulos.jpa.Cliente;

public class Host {

    private static Cliente ultimoCliente;

    public static void main(String[] args) throws Exception {
        Framework framework = iniciarFramework();
        BundleContext context = framework.getBundleContext();
        EntityManagerFactory emf = crearEntityManagerFactory(System.getProperty("secliente.db", "jdbc:h2:./secliente"));
        // Sign-in stand-in: the user may do every action the window shows
        ActionAspect.aspectOf().setPermisos(Arrays.asList("jalralio.secliente.PClientes.agregar",
                "jalralio.secliente.PClientes.editar", "jalralio.secliente.PClientes.eliminar",
                "jalralio.secliente.PClientes.recargar"));
        PPerifericos.leerHuella = true;
        SwingUtilities.invokeAndWait(() -> mostrar(context, emf, framework));
    }

    /**
     * Starts Felix and the bundle's activator with the framework's context, as the framework does
     * when it starts the bundle.
     */
    public static Framework iniciarFramework() throws Exception {
        Map<String, String> config = new HashMap<>();
        File cache = Files.createTempDirectory("secliente-felix").toFile();
        cache.deleteOnExit();
        config.put(Constants.FRAMEWORK_STORAGE, cache.getPath());
        config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
        Framework framework = new FrameworkFactory().newFramework(config);
        framework.start();
        new ClienteActivator().start(framework.getBundleContext());
        return framework;
    }

    /**
     * Gets the clients panel from the registry, puts it in the window and hands it the factory.
     */
    public static PanelElement unirPanel(BundleContext context, EntityManagerFactory emf, JFrame frame) {
        PanelElement panel = (PanelElement) context.getService(context.getServiceReference(PanelElement.class.getName()));
        frame.add(panel, BorderLayout.CENTER);
        panel.setEntityManagerFactory(emf);
        return panel;
    }

    public static EntityManagerFactory crearEntityManagerFactory(String url) {
        Map<String, String> props = new HashMap<>();
        props.put("javax.persistence.jdbc.url", url);
        return Persistence.createEntityManagerFactory("seclientePU", props);
    }

    private static void mostrar(BundleContext context, EntityManagerFactory emf, Framework framework) {
        JFrame frame = new JFrame("Clientes");
        PanelElement panel = unirPanel(context, emf, frame);
        JToolBar bar = new JToolBar();
        bar.setFloatable(false);
        javax.swing.ActionMap acciones = Application.getInstance().getContext().getActionMap(panel);
        for (String accion : new String[] { "agregar", "editar", "eliminar", "recargar" }) {
            bar.add(acciones.get(accion));
        }
        bar.addSeparator();
        bar.add(accion("Seleccionar cliente", () -> new DSelCliente(frame, true, emf, c -> {
            if (c != null) {
                ultimoCliente = c;
                System.out.println("Cliente seleccionado: " + c.getCliId() + " " + c.getNombre());
            }
        }, true).abrir()));
        bar.add(accion("Cuenta del cliente", () -> {
            if (ultimoCliente == null) {
                JOptionPane.showMessageDialog(frame, "Selecciona primero un cliente", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            new DSelCuentaCliente(frame, true, emf, cc -> {
                if (cc != null) {
                    System.out.println("Cuenta seleccionada: " + cc.getNombreBanco() + " " + cc.getUltimosCuatro());
                }
            }, true).abrir(ultimoCliente);
        }));
        bar.add(accion("Forma de pago", () -> System.out.println("Forma de pago: " + DFormaPago.showDialog(frame, true))));
        frame.add(bar, BorderLayout.NORTH);
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                emf.close();
                try {
                    framework.stop();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                System.exit(0);
            }
        });
        frame.setSize(900, 600);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        panel.recuperarFocus();
    }

    private static Action accion(String nombre, Runnable r) {
        return new AbstractAction(nombre) {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                r.run();
            }
        };
    }
}
