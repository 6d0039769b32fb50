/*
 * Drives the client dialog DCliente the way a user would. Each test opens the panel, starts an add
 * or an edit, fills fields found by component name, clicks buttons or sends keys, and answers the
 * option panes that appear. It then checks both the Swing state and the rows saved through JPA.
 * Helpers at the bottom wrap the Swing steps (typing, clicks, tab changes, the bank-account
 * dialog, the complement picker, the file chooser). Others handle the data: PNG files in the
 * temporary folder, changes to the configuration row with id 1, client counts and a seeded client
 * with accounts and a photo. Calls that open another window go through despues, and that window is
 * then found by its title with dialogo.
 */
package jalralio.secliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.persistence.EntityManager;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jalralio.smodulos.comp.JPImg;
import jalralio.smodulos.jpa.Cliente;
import jalralio.smodulos.jpa.Complemento;
import jalralio.smodulos.jpa.CuentaCliente;
import jalralio.smodulos.jpa.NubeCfg;
import jalralio.smodulos.jpa.VentaConf;

/**
 * El diálogo del cliente: alta, edición, cuentas bancarias, foto, complementos y validaciones
 */
public class DClienteTest extends Prueba {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    @Test
    public void agregarAbreUnClienteNuevoConLaConfiguracion() throws Exception {
        // The configuration row 1 is changed before the dialog opens, so the new client starts on
        // price list 3 with the price selector locked.
        cambiar(VentaConf.class, v -> v.setPrecioCliente(3));
        cambiar(NubeCfg.class, n -> n.setRestringirNumPreCliente(true));
        DCliente d = abrirAlta();
        JComboBox<?> precio = componente(d, "cNumPre");
        assertEquals("MÉXICO", texto(d, "tfPais"));
        assertEquals(3, edt(() -> precio.getSelectedItem()));
        assertFalse(edt(() -> precio.isEnabled()));
        assertEquals("R.F.C.:", edt(() -> ((JLabel) componente(d, "lTitleRFC")).getText()));
        assertEquals("C.U.R.P.:", edt(() -> ((JLabel) componente(d, "lTitleCURP")).getText()));
        // The cursor must start on the clave field.
        esperar(() -> componente(d, "tfCla").isFocusOwner());
        Component cp = componente(d, "tfCodPos");
        // Eleven digits are sent as typed-key events. The postal-code field keeps ten, so
        // "12345678901" ends as "1234567890".
        edt(() -> {
            for (char c : "12345678901".toCharArray()) {
                cp.dispatchEvent(new KeyEvent(cp, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
                        KeyEvent.VK_UNDEFINED, c));
            }
        });
        assertEquals("1234567890", texto(d, "tfCodPos"));
    }

    @Test
    public void guardarAltaConCuentaComplementoYFotoYLaSeleccionaEnLaLista() throws Exception {
        DCliente d = abrirAlta();
        escribir(d, "tfCla", "C-100");
        escribir(d, "tfRep", "Juan Pérez");
        escribir(d, "tfNom", "Tienda Juan");
        escribir(d, "tfRfc", "PEJJ800101AB1");
        escribir(d, "tfLimCre", "1500");
        agregarCuenta(d, "BBVA", "1234");
        clic(d, "bAddComplement");
        elegirComplemento("Leyendas Fiscales");
        esperar(() -> lista(d).getModel().getSize() == 1);
        // One click on the edit label of the photo component opens the file chooser.
        clicEn(foto(d).lEdi, 1);
        // The 142×100 image is stored as 71×50, as the asserts at the end of this test show.
        elegirArchivo(png(142, 100));
        esperar(() -> foto(d).getImagen() != null);
        clic(d, "bGuardar");
        esperar(() -> !d.isVisible());
        // After saving, the panel selects the new client, whose id differs from the seeded client
        // 1.
        esperar(() -> panel.getCliente() != null && panel.getCliente().getCliId() != 1);
        JTable tabla = campo(panel, "tClientes");
        assertEquals(2, (int) edt(() -> tabla.getRowCount()));
        // The new client lands in the second row and stays selected.
        assertEquals(1, (int) edt(() -> tabla.getSelectedRow()));
        Cliente c = buscar(Cliente.class, panel.getCliente().getCliId());
        assertEquals("C-100", c.getClave());
        assertEquals("Tienda Juan", c.getNombre());
        assertEquals("Juan Pérez", c.getRepresentante());
        // compareTo ignores scale, so 1500 and 1500.00 compare equal; BigDecimal.equals would not.
        assertEquals(0, new BigDecimal("1500").compareTo(c.getLimite()));
        assertEquals(1, c.getCuentaClienteList().size());
        assertEquals("BBVA", c.getCuentaClienteList().get(0).getNombreBanco());
        assertEquals("1234", c.getCuentaClienteList().get(0).getUltimosCuatro());
        // The complement picked as "Leyendas Fiscales" is expected to be the one with id 3.
        assertEquals(Arrays.asList(new Complemento(3, null)), c.getComplementoList());
        BufferedImage f = imagen(c.getFoto());
        assertEquals(71, f.getWidth());
        assertEquals(50, f.getHeight());
    }

    @Test
    public void editarCargaElClienteYGuardaCambiosCuentaEditadaYCuentaEliminada() throws Exception {
        // The array holds the ids of the client, the BBVA account and the HSBC account, in that
        // order.
        int[] ids = clienteConDatos();
        abrirPanel();
        JTable tabla = campo(panel, "tClientes");
        // Row 0 holds client 1, so row 1 is the client just seeded.
        edt(() -> tabla.setRowSelectionInterval(1, 1));
        despues(() -> panel.editar());
        DCliente d = dialogo("Cliente");
        JTable bancos = componente(d, "tBancos");
        assertEquals("Ferretería", texto(d, "tfNom"));
        assertEquals(2, (int) edt(() -> bancos.getRowCount()));
        // The seeded complement with id 2 shows as "INE".
        assertEquals("INE", edt(() -> lista(d).getModel().getElementAt(0)));
        assertNotNull(edt(() -> foto(d).getImagen()));
        escribir(d, "tfNom", "Ferretería Nueva");
        // The test does not fix the order of the accounts in tBancos. It finds the BBVA row and
        // uses 1 - bbva for the HSBC row.
        int bbva = edt(() -> "BBVA".equals(bancos.getValueAt(0, 0)) ? 0 : 1);
        edt(() -> bancos.setRowSelectionInterval(bbva, bbva));
        clic(d, "bEditar");
        JDialog cuenta = dialogo("Cuenta Bancaria");
        assertEquals("BBVA", texto(cuenta, "tfBan"));
        escribir(cuenta, "tfCue", "9999");
        clic(cuenta, "bGuardar");
        esperar(() -> !cuenta.isVisible());
        edt(() -> bancos.setRowSelectionInterval(1 - bbva, 1 - bbva));
        clic(d, "bEliminar");
        esperar(() -> bancos.getRowCount() == 1);
        clic(d, "bGuardar");
        esperar(() -> !d.isVisible());
        Cliente c = buscar(Cliente.class, ids[0]);
        assertEquals("Ferretería Nueva", c.getNombre());
        // The BBVA account is updated in place. The HSBC account is gone from the database, not
        // just from the table.
        assertEquals("9999", buscar(CuentaCliente.class, ids[1]).getUltimosCuatro());
        assertNull(buscar(CuentaCliente.class, ids[2]));
        assertEquals(1, c.getCuentaClienteList().size());
        // The edit leaves the complement and the photo as they were.
        assertEquals(Arrays.asList(new Complemento(2, null)), c.getComplementoList());
        assertNotNull(c.getFoto());
    }

    @Test
    public void guardarRechazaDatosInvalidosConSuMensajeYNoCierra() throws Exception {
        // A client with clave DUP is saved first, so the duplicate-key case has something to
        // collide with. With client 1 this makes the two clients counted at the end.
        Cliente otro = new Cliente(null, "Otro", "Otro", "", "", "", "", "", "", "MÉXICO", "", "", "", "", "", "", "",
                "", 1, BigDecimal.ZERO, 1, 0, false, false);
        otro.setClave("DUP");
        guardar(otro);
        // Each row gives the six field values in the order of campos, then the start of the
        // expected message. The RFC in the DUP row must pass every RFC check so that the key check
        // is the one that fails.
        String[][] casos = {
            // representante, nombre, rfc, clave, límite, días, mensaje
            {"  ", "Nom", "", "", "0", "0", "Debes completar el nombre del representante"},
            {"Rep", " ", "", "", "0", "0", "Debes completar el nombre del cliente"},
            {"Rep", "Nom", "PEJJ8001", "", "0", "0", "R.F.C. Incorrecto: El R.F.C. debe ser de 12 ó 13 caracteres"},
            {"Rep", "Nom", "PE1J800101AB1", "", "0", "0", "R.F.C. Incorrecto: Error en el Bloque 1"},
            {"Rep", "Nom", "PEJJ801301AB1", "", "0", "0", "R.F.C. Incorrecto: Error en el Bloque 2"},
            {"Rep", "Nom", "PEJJ800101ABZ", "", "0", "0", "R.F.C. Incorrecto: Error en el Bloque 3"},
            {"Rep", "Nom", "PEJ800101AB1", "DUP", "0", "0", "Ya existe un cliente con la misma clave"},
            {"Rep", "Nom", "", "", "-1", "0", "El límite de crédito no puede ser negativo"},
            {"Rep", "Nom", "", "", "0", "-2", "Los días de crédito no pueden ser negativos"},
        };
        String[] campos = {"tfRep", "tfNom", "tfRfc", "tfCla", "tfLimCre", "tfDiasCred"};
        DCliente d = abrirAlta();
        // All cases run on the same open dialog. Every case rewrites all six fields, so no value
        // from one case carries into the next.
        for (String[] caso : casos) {
            for (int i = 0; i < campos.length; i++) {
                escribir(d, campos[i], caso[i]);
            }
            clic(d, "bGuardar");
            String mensaje = responder();
            // Only the start of the message is compared, so the RFC messages can carry extra text
            // after it.
            assertTrue(caso[6] + " <> " + mensaje, mensaje.startsWith(caso[6]));
            assertTrue(caso[6], edt(() -> d.isVisible()));
        }
        // No case saved a client: only client 1 and DUP exist.
        assertEquals(2, (long) contarClientes());
    }

    @Test
    public void cuentaSinSeleccionOConCamposVaciosAvisa() throws Exception {
        DCliente d = abrirAlta();
        pestana(d, "Cuentas Bancarias");
        JTable bancos = componente(d, "tBancos");
        // On the accounts table, F4 edits, F6 deletes and F3 adds. With no row selected, the first
        // two only warn.
        tecla(bancos, KeyEvent.VK_F4);
        assertEquals("Debes seleccionar una cuenta de la lista para editarla", responder());
        tecla(bancos, KeyEvent.VK_F6);
        assertEquals("Debes seleccionar una cuenta de la lista para eliminarla", responder());
        tecla(bancos, KeyEvent.VK_F3);
        JDialog cuenta = dialogo("Cuenta Bancaria");
        escribir(cuenta, "tfBan", "BBVA");
        clic(cuenta, "bGuardar");
        // Only the bank was filled, so saving is refused. The account dialog stays open and the
        // table stays empty.
        assertEquals("Debes completar todos los campos", responder());
        assertTrue(edt(() -> cuenta.isVisible()));
        assertEquals(0, (int) edt(() -> bancos.getRowCount()));
    }

    @Test
    public void cuentasSeAgreganEditanYEliminanConTeclasYRaton() throws Exception {
        DCliente d = abrirAlta();
        pestana(d, "Cuentas Bancarias");
        JTable bancos = componente(d, "tBancos");
        tecla(bancos, KeyEvent.VK_F3);
        JDialog cuenta = dialogo("Cuenta Bancaria");
        escribir(cuenta, "tfBan", "BBVA");
        escribir(cuenta, "tfCue", "1234");
        guardarCuenta(cuenta);
        assertEquals(1, (int) edt(() -> bancos.getRowCount()));
        edt(() -> bancos.setRowSelectionInterval(0, 0));
        // The same account is edited three ways: a double click, Enter, then F4. Each round checks
        // the bank name shown and changes one field.
        clicEn(bancos, 2);
        editarCuenta(bancos, "BBVA", "tfCue", "5678");
        tecla(bancos, KeyEvent.VK_ENTER);
        editarCuenta(bancos, "BBVA", "tfBan", "Banamex");
        tecla(bancos, KeyEvent.VK_F4);
        editarCuenta(bancos, "Banamex", "tfCue", "0001");
        // After the three edits the single row holds the bank from the second edit and the digits
        // from the third.
        assertEquals("Banamex", edt(() -> bancos.getValueAt(0, 0)));
        assertEquals("0001", edt(() -> bancos.getValueAt(0, 1)));
        assertEquals(1, (int) edt(() -> bancos.getRowCount()));
        tecla(bancos, KeyEvent.VK_F6);
        esperar(() -> bancos.getRowCount() == 0);
    }

    @Test
    public void fotoSeEligeAmpliaYBorraConConfirmacion() throws Exception {
        DCliente d = abrirAlta();
        JPImg img = foto(d);
        clicEn(img.lEdi, 1);
        elegirArchivo(png(142, 100));
        esperar(() -> img.getImagen() != null);
        BufferedImage f = imagen(img.getImagen().getImagen());
        assertEquals(71, f.getWidth());
        assertEquals(50, f.getHeight());
        // One click on the zoom label opens the "Imagen" dialog at the stored width of 71.
        clicEn(img.lZoo, 1);
        JDialog zoom = dialogo("Imagen");
        JLabel grande = buscarComponente(zoom, JLabel.class);
        assertEquals(71, (int) edt(() -> grande.getIcon().getIconWidth()));
        tecla(grande, KeyEvent.VK_ESCAPE);
        esperar(() -> !zoom.isVisible());
        clicEn(img.lDel, 1);
        // Answering NO keeps the image; the YES answer below removes it.
        assertEquals("Estás seguro de eliminar la imagen seleccionada?", responder(JOptionPane.NO_OPTION));
        assertNotNull(edt(() -> img.getImagen()));
        clicEn(img.lDel, 1);
        responder(JOptionPane.YES_OPTION);
        esperar(() -> img.getImagen() == null);
        // Calling buscarImagen directly opens the same chooser. A 1280×960 file is stored in the
        // client's photo as 640×480.
        despues(() -> d.buscarImagen());
        elegirArchivo(png(1280, 960));
        esperar(() -> d.getCliente().getFoto() != null);
        BufferedImage b = imagen(d.getCliente().getFoto());
        assertEquals(640, b.getWidth());
        assertEquals(480, b.getHeight());
    }

    @Test
    public void complementosSeAgreganSinRepetirYSeRemueven() throws Exception {
        DCliente d = abrirAlta();
        pestana(d, "Complementos");
        JList<?> lista = lista(d);
        // Removing with nothing selected only warns.
        clic(d, "bRemComplement");
        assertEquals("Debes seleccionar un complemento de la lista para removerlo", responder());
        clic(d, "bAddComplement");
        elegirComplemento("INE");
        esperar(() -> lista.getModel().getSize() == 1);
        assertEquals("INE", edt(() -> lista.getModel().getElementAt(0)));
        clic(d, "bAddComplement");
        elegirComplemento("INE");
        // The second pick of INE must be processed before the size check. The test waits until the
        // picker has closed, and the list still holds one entry.
        esperar(() -> !hayDialogo("Seleccionar Complemento"));
        assertEquals(1, (int) edt(() -> lista.getModel().getSize()));
        edt(() -> lista.setSelectedIndex(0));
        clic(d, "bRemComplement");
        esperar(() -> lista.getModel().getSize() == 0);
    }

    @Test
    public void escapeCierraLaCuentaYElCliente() throws Exception {
        DCliente d = abrirAlta();
        escribir(d, "tfRep", "Rep");
        escribir(d, "tfNom", "Nom");
        // F3 pressed in a text field of the client dialog also opens the account dialog.
        tecla(componente(d, "tfNom"), KeyEvent.VK_F3);
        JDialog cuenta = dialogo("Cuenta Bancaria");
        tecla(componente(cuenta, "tfBan"), KeyEvent.VK_ESCAPE);
        esperar(() -> !cuenta.isVisible());
        assertTrue(edt(() -> d.isVisible()));
        // Escape closes the client dialog without saving: the filled fields give no new client and
        // the count stays at 1.
        tecla(componente(d, "tfNom"), KeyEvent.VK_ESCAPE);
        esperar(() -> !d.isVisible());
        assertEquals(1, (long) contarClientes());
    }

    // ---- Cómo lo haría el usuario

    private DCliente abrirAlta() throws Exception {
        // abrirAlta opens the panel, starts an add and returns the "Cliente" dialog that appears.
        abrirPanel();
        despues(() -> panel.agregar());
        return dialogo("Cliente");
    }

    /**
     * The cast to JTextComponent lets the same helper read any text field or text area by name.
     */
    private static String texto(Container c, String nombre) throws Exception {
        return edt(() -> ((JTextComponent) componente(c, nombre)).getText());
    }

    private static void escribir(Container c, String nombre, String texto) throws Exception {
        edt(() -> ((JTextComponent) componente(c, nombre)).setText(texto));
    }

    private static void clic(Container c, String boton) {
        // The click runs through despues because it may open a dialog or an option pane that the
        // test answers afterwards.
        despues(() -> ((AbstractButton) componente(c, boton)).doClick());
    }

    private static void clicEn(Component c, int clics) {
        // Sends a synthetic left-button MOUSE_CLICKED at (5, 5). Listeners that read getClickCount
        // see the number given, 1 or 2.
        despues(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5,
                5, clics, false, MouseEvent.BUTTON1)));
    }

    private static void pestana(DCliente d, String titulo) throws Exception {
        JTabbedPane tp = componente(d, "tpCliente");
        // The tab is chosen by its title, not by a fixed index.
        edt(() -> tp.setSelectedIndex(tp.indexOfTab(titulo)));
    }

    private static JPImg foto(DCliente d) {
        return componente(d, "jPImg");
    }

    private static JList<?> lista(DCliente d) {
        return componente(d, "lComplementos");
    }

    /**
     * Switches to the accounts tab, opens the account dialog from bAgregar, fills the bank and
     * last four digits, and saves.
     */
    private void agregarCuenta(DCliente d, String banco, String cuenta) throws Exception {
        pestana(d, "Cuentas Bancarias");
        clic(d, "bAgregar");
        JDialog dc = dialogo("Cuenta Bancaria");
        escribir(dc, "tfBan", banco);
        escribir(dc, "tfCue", cuenta);
        guardarCuenta(dc);
    }

    private static void guardarCuenta(JDialog dc) throws Exception {
        clic(dc, "bGuardar");
        // Waiting for the dialog to hide means the save has finished before the caller reads the
        // table.
        esperar(() -> !dc.isVisible());
    }

    /** La cuenta seleccionada ya se abrió para editarla: se revisa, se cambia un campo y se guarda */
    private static void editarCuenta(JTable bancos, String banco, String campo, String valor) throws Exception {
        JDialog dc = dialogo("Cuenta Bancaria");
        assertEquals(banco, texto(dc, "tfBan"));
        escribir(dc, campo, valor);
        guardarCuenta(dc);
        // Column 0 holds the bank and column 1 the digits. The test waits until the changed field
        // shows its new value, then reselects row 0 so the next key acts on the same account.
        esperar(() -> valor.equals(bancos.getValueAt(0, "tfBan".equals(campo) ? 0 : 1)));
        edt(() -> bancos.setRowSelectionInterval(0, 0));
    }

    private static void elegirComplemento(String nombre) throws Exception {
        JDialog sel = dialogo("Seleccionar Complemento");
        @SuppressWarnings("unchecked")
        JList<Complemento> l = (JList<Complemento>) (JList<?>) componente(sel, "lComplementos");
        edt(() -> {
            // Selects the entry whose name matches. If none matches, nothing is selected and
            // bSeleccionar is still pressed.
            for (int i = 0; i < l.getModel().getSize(); i++) {
                if (nombre.equals(l.getModel().getElementAt(i).getNombre())) {
                    l.setSelectedIndex(i);
                }
            }
        });
        clic(sel, "bSeleccionar");
    }

    private static boolean hayDialogo(String titulo) {
        // True only while a showing JDialog has exactly this title.
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && titulo.equals(((JDialog) w).getTitle())) {
                return true;
            }
        }
        return false;
    }

    private static void elegirArchivo(File archivo) throws Exception {
        AtomicReference<JFileChooser> fc = new AtomicReference<>();
        // Polls every window until a showing one holds a JFileChooser. It then sets the file and
        // calls approveSelection, as pressing the open button would.
        esperar(() -> {
            for (Window w : Window.getWindows()) {
                JFileChooser c = w.isShowing() ? buscarComponente(w, JFileChooser.class) : null;
                if (c != null) {
                    fc.set(c);
                    return true;
                }
            }
            return false;
        });
        edt(() -> {
            fc.get().setSelectedFile(archivo);
            fc.get().approveSelection();
        });
    }

    // ---- Datos

    private File png(int ancho, int alto) throws Exception {
        // The image is all black, since a new TYPE_INT_RGB image starts at zero. The size goes
        // into the file name because TemporaryFolder.newFile fails if the name already exists, and
        // a test may create two sizes.
        BufferedImage img = new BufferedImage(ancho, alto, BufferedImage.TYPE_INT_RGB);
        File f = carpeta.newFile("foto" + ancho + "x" + alto + ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    private static BufferedImage imagen(byte[] bytes) throws Exception {
        // Decodes stored bytes so the test can check the saved width and height.
        return ImageIO.read(new ByteArrayInputStream(bytes));
    }

    private <T> void cambiar(Class<T> clase, Consumer<T> cambio) {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        // Loads the row with id 1 and changes it while managed, so the change is written at
        // commit.
        cambio.accept(em.find(clase, 1));
        em.getTransaction().commit();
        em.close();
    }

    private long contarClientes() {
        EntityManager em = emf.createEntityManager();
        try {
            // Counts every client row, whatever its status.
            return em.createQuery("SELECT COUNT(c) FROM Cliente c", Long.class).getSingleResult();
        } finally {
            em.close();
        }
    }

    /** Cliente con dos cuentas, el complemento INE y foto; regresa los ids del cliente y de las cuentas */
    private int[] clienteConDatos() throws Exception {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        Cliente c = new Cliente(null, "Rosa", "Ferretería", "", "", "", "", "", "", "MÉXICO", "", "", "", "", "", "",
                "", "", 1, BigDecimal.ZERO, 1, 0, false, false);
        // Complement id 2 is the one the edit test sees as "INE".
        c.setComplementoList(Arrays.asList(em.find(Complemento.class, 2)));
        c.setFoto(jalralio.sutil.Imagen.imageToArray(png(71, 85), 71, 85));
        em.persist(c);
        CuentaCliente a = new CuentaCliente(null, "BBVA", "1111");
        CuentaCliente b = new CuentaCliente(null, "HSBC", "2222");
        // Each account points to the client. The edit test then expects both accounts to appear
        // under that client.
        a.setCliente(c);
        b.setCliente(c);
        em.persist(a);
        em.persist(b);
        em.getTransaction().commit();
        em.close();
        // The ids are read after the commit, when the generated keys are surely assigned.
        return new int[] {c.getCliId(), a.getCucId(), b.getCucId()};
    }
}
