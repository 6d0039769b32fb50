/*
 * Shows a dialog that lists the bank accounts of one client, filters them by a search text and
 * hands the chosen account back to a caller through ISelCuentaCliente. abrir loads the client and
 * an empty search into CuentaClienteController, then shows the dialog. Beans Binding ties the
 * search field to the controller's busqueda, the table rows to its listaCuentasCliente and the
 * table selection to the cuentaCliente property. Enter or a double click on a selected row calls
 * seleccionar, which passes the account on and hides the dialog. The add button and F3 both call
 * agregar, which goes through ActionAspect before doAgregar opens DAddCuentaCliente on the same
 * controllers.
 */
package jalralio.secliente;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.persistence.EntityManagerFactory;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import jalralio.selemento.ActionAspect;
import jalralio.selemento.ActionValidator;
import jalralio.smodulos.controller.ClienteController;
import jalralio.smodulos.controller.CuentaClienteController;
import jalralio.smodulos.jpa.Cliente;
import jalralio.smodulos.jpa.CuentaCliente;
import jalralio.sutil.Dialogo;

/**
 * DSelCuentaCliente
 *
 * Ventana para seleccionar cuentas de clientes.
 *
 */
public class DSelCuentaCliente extends JDialog implements ActionListener {

    /**
     * Kept so createControllers can give the same factory to both controllers.
     */
    private EntityManagerFactory emf;
    // Propiedad de cliente
    public static final String PROP_CLIENTE = "cliente";
    /**
     * Receives the chosen account in seleccionar, so it must be set before a row is confirmed.
     */
    private ISelCuentaCliente iSCueC;
    /**
     * Holds the client, the search text and the filtered list that the bindings read. It is also
     * handed to DAddCuentaCliente, so an account added there goes through this same controller.
     */
    private CuentaClienteController cuentaClienteController = new CuentaClienteController();
    private ClienteController clienteController = new ClienteController();
    /**
     * Written by the table's selectedElement binding as the user moves the selection; seleccionar
     * treats null as no choice made.
     */
    private CuentaCliente cuentaCliente;
    /**
     * Property name fired by setCuentaCliente, so the "${cuentaCliente}" binding also sees changes
     * made from code.
     */
    public static final String PROP_CUENTACLIENTE = "cuentaCliente";
    // Ventana de agregar cuenta de cliente
    private DAddCuentaCliente dACue;
    // Punto de union de la ejecucion de agregar, usado por ActionAspect.
    private static JoinPoint.StaticPart agregarStaticPart;

    static {
        // The static join point is built when the class loads, so agregarStaticPart is set before any
        // call to agregar can use it.
        initStaticPart();
    }

    public DSelCuentaCliente(java.awt.Frame parent, boolean modal, EntityManagerFactory emf, ISelCuentaCliente icc, boolean agregar) {
        super(parent, modal);
        Dialogo.addEscapeListener(this);
        initComponents();
        // Without agregar the add button is taken out of the bar, and the F3 shortcut below is
        // skipped too, so this instance offers no way to add accounts.
        if (!agregar) {
            pBar.remove(bAgregar);
        }
        // The header uses the same font as the table rows.
        tBancos.getTableHeader().setFont(tBancos.getFont());
        // Evitar cambio de columna en tabla al pulsar enter.
        tBancos.getActionMap().put("selectNextRowCell", new AbstractAction() {

            // With this no-op, Enter leaves the highlighted row selected, so tBancosKeyPressed
            // confirms the row the user is looking at.
            public void actionPerformed(ActionEvent e) {
            }
        });
        iSCueC = icc;
        this.emf = emf;
        // Crear controladores.
        createControllers(this.emf);
        // The F3 shortcut works anywhere in the focused window and goes through actionPerformed
        // with the "Agregar" command; without agregar it is not registered.
        if (agregar) {
            registrarShortcuts();
        }
    }

    private void registrarShortcuts() {
        JRootPane rp = getRootPane();
        // Sends the command "Agregar" to actionPerformed whenever F3 is pressed and any component
        // of this dialog has focus.
        rp.registerKeyboardAction(this, "Agregar", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        // Any other command is ignored.
        if (cmd.equals("Agregar")) {
            agregar();
        }
    }

    /**
     * The EL paths "${cuentaClienteController.busqueda}" and
     * "${cuentaClienteController.listaCuentasCliente}" resolve through this getter.
     */
    public CuentaClienteController getCuentaClienteController() {
        return cuentaClienteController;
    }

    public CuentaCliente getCuentaCliente() {
        return cuentaCliente;
    }

    public void setCuentaCliente(CuentaCliente cuentaCliente) {
        CuentaCliente oldCuentaCliente = this.cuentaCliente;
        this.cuentaCliente = cuentaCliente;
        // No event fires when the old and new accounts are equal and both non-null, so the binding
        // is not notified in that case.
        firePropertyChange(PROP_CUENTACLIENTE, oldCuentaCliente, cuentaCliente);
    }

    private void createControllers(EntityManagerFactory emf) {
        cuentaClienteController.setEntityManagerFactory(emf);
        clienteController.setEntityManagerFactory(emf);
    }

    /**
     * The client is set before the search is reset so the list shown belongs to this client. When
     * the dialog is modal, setVisible(true) blocks until seleccionar hides it or the user closes
     * it.
     */
    public void abrir(Cliente c) {
        cuentaClienteController.setCliente(c);
        cuentaClienteController.setBusqueda("");
        tfBuscar.requestFocus();
        setLocationRelativeTo(this.getParent());
        setVisible(true);
    }

    public void seleccionar() {
        // A null account means no row is selected, so the user is told to pick one and the dialog
        // stays open.
        if (cuentaCliente == null) {
            JOptionPane.showMessageDialog(
                this, "Debes seleccionar una cuenta de la lista", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The caller gets null and then the account, so a setter there that only reacts to changes
        // still sees one when the same account is picked twice in a row.
        iSCueC.setCuentaCliente(null);
        iSCueC.setCuentaCliente(cuentaCliente);
        // The dialog is hidden rather than disposed, so a later abrir can reuse it with its
        // bindings and controllers.
        setVisible(false);
    }

    @ActionValidator(clazz = "jalralio.secliente.PClientes", action = "editar", message = "No tienes permiso de editar datos de clientes")
    public void agregar() {
        // Builds the join point for this call from the static part created when the class loaded,
        // with this dialog as both this and target.
        JoinPoint point = Factory.makeJP(agregarStaticPart, this, this);
        // El aspecto valida el permiso y luego ejecuta doAgregar.
        ActionAspect.aspectOf().actionValidator(new DSelCuentaClienteAgregarClosure(new Object[] { this, point }).linkClosureAndJoinPoint(69648));
    }

    @SuppressWarnings("static-access")
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        pCont = new javax.swing.JPanel();
        pBar = new javax.swing.JPanel();
        bAgregar = new javax.swing.JButton();
        tfBuscar = new javax.swing.JTextField();
        lBuscar = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tBancos = new javax.swing.JTable();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Seleccionar Cuenta");

        pCont.setBackground(new java.awt.Color(255, 255, 255));
        pCont.setName("pCont"); // NOI18N

        pBar.setBackground(new java.awt.Color(255, 255, 255));
        pBar.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 1, 0, new java.awt.Color(205, 205, 205)));
        pBar.setName("pBar"); // NOI18N

        bAgregar.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        bAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/secliente/resources/add16.png"))); // NOI18N
        bAgregar.setText("Agregar (F3)");
        bAgregar.setName("bAgregar"); // NOI18N
        bAgregar.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bAgregarActionPerformed(evt);
            }
        });

        tfBuscar.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        tfBuscar.setName("tfBuscar"); // NOI18N
        // The search text is written to the controller only when Enter is pressed or the field
        // loses focus, so typing alone does not filter the list.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${cuentaClienteController.busqueda}"), tfBuscar, org.jdesktop.beansbinding.BeanProperty.create("text_ON_ACTION_OR_FOCUS_LOST"));
        // A null or unreadable busqueda shows as an empty field instead of failing.
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfBuscarActionPerformed(evt);
            }
        });

        lBuscar.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        lBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/secliente/resources/search16.png"))); // NOI18N
        lBuscar.setText("Buscar:");
        lBuscar.setName("lBuscar"); // NOI18N

        javax.swing.GroupLayout pBarLayout = new javax.swing.GroupLayout(pBar);
        pBar.setLayout(pBarLayout);
        pBarLayout.setHorizontalGroup(
            pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pBarLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lBuscar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfBuscar, javax.swing.GroupLayout.DEFAULT_SIZE, 266, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bAgregar)
                .addContainerGap())
        );
        pBarLayout.setVerticalGroup(
            pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pBarLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lBuscar)
                    .addComponent(tfBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bAgregar))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        tBancos.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        tBancos.setName("tBancos"); // NOI18N
        // Only one row can be selected, matching the single cuentaCliente property the selection
        // is bound to.
        tBancos.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tBancos.getTableHeader().setReorderingAllowed(false);

        org.jdesktop.beansbinding.ELProperty eLProperty = org.jdesktop.beansbinding.ELProperty.create("${cuentaClienteController.listaCuentasCliente}");
        // The table rows follow listaCuentasCliente, so a new list in the controller refills the
        // table.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, tBancos);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${nombreBanco}"));
        columnBinding.setColumnName("Nombre Banco");
        columnBinding.setColumnClass(String.class);
        // Both columns are read-only; the table is only for choosing.
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${ultimosCuatro}"));
        columnBinding.setColumnName("Últimos Cuatro");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        // Binds the selected row to cuentaCliente, so clearing the selection sets the property to
        // null.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${cuentaCliente}"), tBancos, org.jdesktop.beansbinding.BeanProperty.create("selectedElement"));
        bindingGroup.addBinding(binding);

        tBancos.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tBancosMouseClicked(evt);
            }
        });
        tBancos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tBancosKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tBancos);

        javax.swing.GroupLayout pContLayout = new javax.swing.GroupLayout(pCont);
        pCont.setLayout(pContLayout);
        pContLayout.setHorizontalGroup(
            pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 498, Short.MAX_VALUE)
                    .addComponent(pBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        pContLayout.setVerticalGroup(
            pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pCont, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pCont, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Bound only after every component and binding exists, so the first values are pushed into
        // finished components.
        bindingGroup.bind();

        pack();
    }

    /**
     * The button takes the same path as F3, including the permission check.
     */
    private void bAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        agregar();
    }

    private void tBancosKeyPressed(java.awt.event.KeyEvent evt) {
        // Seleccionar banco
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && tBancos.getSelectedRow() != -1) {
            // The row check stops Enter on an empty selection from reaching seleccionar.
            seleccionar();
        } // Regresar a tfBuscar
        else if (evt.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
            // Clearing the selection also clears cuentaCliente through the binding before focus
            // goes back to the search field.
            tBancos.clearSelection();
            tfBuscar.requestFocus();
        }
    }

    private void tfBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        // Enter in the search field moves to the results. For example, if the filter leaves 3
        // accounts, the table gets focus with row 0 selected, so a second Enter confirms it; with
        // 0 rows, focus stays in the search field.
        if (tBancos.getRowCount() > 0) {
            tBancos.requestFocusInWindow();
            tBancos.getSelectionModel().setSelectionInterval(0, 0);
        } else {
            tfBuscar.requestFocus();
        }
    }

    private void tBancosMouseClicked(java.awt.event.MouseEvent evt) {
        // A single click only moves the selection; a double click on a row confirms it.
        if (evt.getClickCount() == 2 && tBancos.getSelectedRow() != -1) {
            seleccionar();
        }
    }

    // Cuerpo de agregar, ejecutado por ActionAspect una vez validado el permiso.
    static final void doAgregar(DSelCuentaCliente dialogo, JoinPoint point) {
        // The add dialog is created on first use and reused after that. It shares both
        // controllers, so the account list behind this table is the one it works on.
        if (dialogo.dACue == null) {
            dialogo.dACue = new DAddCuentaCliente((Frame) dialogo.getParent(), true, dialogo.cuentaClienteController,
                    dialogo.clienteController);
        }
        // Adds an account for the client that abrir set on the controller.
        dialogo.dACue.agregar(dialogo.cuentaClienteController.getCliente());
    }

    private static void initStaticPart() {
        // The static part describes an execution of agregar in this class. It is built once in the
        // static block and reused for every agregar call.
        Factory factory = new Factory("DSelCuentaCliente.java", DSelCuentaCliente.class);
        agregarStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "agregar", "jalralio.secliente.DSelCuentaCliente", "", "", "", "void"), 129);
    }

    private javax.swing.JButton bAgregar;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lBuscar;
    private javax.swing.JPanel pBar;
    private javax.swing.JPanel pCont;
    private javax.swing.JTable tBancos;
    private javax.swing.JTextField tfBuscar;
    /**
     * Holds every binding made in initComponents, which binds them all once at its end.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
}
