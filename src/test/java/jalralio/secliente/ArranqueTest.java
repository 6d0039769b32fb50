/*
 * Checks how the client module starts inside the OSGi framework and keeps its data. An element
 * registered through LazyElement builds its panel only on the first getService, and later calls
 * reuse that same panel. The bundle publishes one PanelElement whose table shows the seeded
 * client. Rows written to a file-backed H2 database are still there after the EntityManagerFactory
 * is closed and opened again. The framework, frame and panel fields come from Prueba;
 * Host.iniciarFramework or abrirPanel fills them.
 */
package jalralio.secliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.math.BigDecimal;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

import jalralio.host.Host;
import jalralio.selemento.LazyElement;
import jalralio.selemento.PanelElement;
import jalralio.smodulos.jpa.Cliente;
import jalralio.smodulos.jpa.VentaConf;

/**
 * El módulo arranca en Felix, entrega su panel y sus datos sobreviven a un reinicio
 */
public class ArranqueTest extends Prueba {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    /**
     * Contado counts constructor calls in a static counter so the test can tell when the service
     * really builds the panel. Its overrides are empty because the panel is never shown.
     */
    public static class Contado extends PanelElement {
        static int creados;

        public Contado() {
            creados++;
        }

        public void initEntityManagerFactory(EntityManagerFactory emf) {
        }

        public void recuperarFocus() {
        }

        public void onSelected() {
        }
    }

    @Test
    public void elPanelSeCreaHastaQueSePideElServicio() throws Exception {
        framework = Host.iniciarFramework();
        BundleContext ctx = framework.getBundleContext();
        // The counter is static and shared by the whole JVM, so it is reset before registering.
        Contado.creados = 0;
        ServiceReference<?> ref = LazyElement.registerService(ctx, Contado.class).getReference();
        // The service is published under PanelElement's name, the first entry of objectClass, not
        // under Contado's.
        assertEquals(PanelElement.class.getName(), ((String[]) ref.getProperty("objectClass"))[0]);
        // Registering alone must build nothing. The first getService builds one panel, and the
        // second returns the same instance with the count still at 1.
        assertEquals(0, Contado.creados);
        Object panel = ctx.getService(ref);
        assertEquals(1, Contado.creados);
        assertSame(panel, ctx.getService(ref));
        assertEquals(1, Contado.creados);
    }

    @Test
    public void elBundleEntregaElPanelDeClientesEnSuVentana() throws Exception {
        abrirPanel();
        assertEquals(1, framework.getBundleContext().getServiceReferences(PanelElement.class.getName(), null).length);
        assertSame(frame, edt(() -> panel.getMainFrame()));
        JTable tabla = campo(panel, "tClientes");
        assertEquals(1, (int) edt(() -> tabla.getRowCount()));
        // The only row is the seeded client with id 1.
        assertEquals("1", String.valueOf(edt(() -> tabla.getValueAt(0, 0))));
        assertEquals("PÚBLICO EN GENERAL", edt(() -> tabla.getValueAt(0, 1)));
    }

    @Test
    public void losDatosEnArchivoSobrevivenAlReinicio() throws Exception {
        // The database lives in a file inside the temporary folder, so its rows outlive the
        // factory that wrote them.
        String url = "jdbc:h2:" + carpeta.getRoot().getAbsolutePath() + "/db";
        EntityManagerFactory f = Host.crearEntityManagerFactory(url);
        EntityManager em = f.createEntityManager();
        em.getTransaction().begin();
        em.persist(new Cliente(null, "Rep", "Persistente", "", "", "", "", "", "", "MÉXICO", "", "", "", "", "", "",
                "", "", 1, BigDecimal.ZERO, 1, 0, false, false));
        em.getTransaction().commit();
        em.close();
        // The first factory is closed before the second is created, so the reads come from the
        // file.
        f.close();
        f = Host.crearEntityManagerFactory(url);
        try {
            em = f.createEntityManager();
            assertEquals(1L, contar(em, "SELECT COUNT(c) FROM Cliente c WHERE c.nombre = :n", "Persistente"));
            // After reopening, the seed rows (client 1 and VentaConf 1) exist exactly once beside
            // the persisted client. Opening the database again must not add seed rows a second
            // time.
            assertEquals(1L, contar(em, "SELECT COUNT(c) FROM Cliente c WHERE c.nombre = :n", "PÚBLICO EN GENERAL"));
            assertEquals(1L, contar(em, "SELECT COUNT(v) FROM VentaConf v WHERE v.id <> :n", 0));
            assertNotNull(em.find(Cliente.class, 1));
            assertNotNull(em.find(VentaConf.class, 1));
            em.close();
        } finally {
            f.close();
        }
    }

    /**
     * Binds the single named parameter "n" and returns the COUNT result as a long.
     */
    private static long contar(EntityManager em, String jpql, Object valor) {
        return em.createQuery(jpql, Long.class).setParameter("n", valor).getSingleResult();
    }
}
