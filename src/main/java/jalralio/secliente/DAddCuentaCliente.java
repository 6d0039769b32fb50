/*
 * Dialog that creates a new bank account record for a given client. agregar builds an empty
 * CuentaCliente tied to that client, publishes it through the cuentaCliente bean property and
 * shows the dialog. Two read-write bindings then keep the bank and account text fields in step
 * with that object. guardar runs from the Guardar button or from Enter in the account field: it
 * trims and checks both values, asks CuentaClienteController to create the record, clears that
 * controller's search text, marks the owning client through ClienteController and hides the
 * dialog. agregar must run before guardar, because guardar reads the object agregar sets.
 */
package jalralio.secliente;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

import jalralio.smodulos.controller.ClienteController;
import jalralio.smodulos.controller.CuentaClienteController;
import jalralio.smodulos.jpa.Cliente;
import jalralio.smodulos.jpa.CuentaCliente;
import jalralio.sutil.Dialogo;
import jalralio.sutil.Focus;

@SuppressWarnings("serial")
public final class DAddCuentaCliente extends JDialog {

    /**
     * Receives the new record in guardar. The caller supplies it, and it is stored only after
     * initComponents has built the form.
     */
    private CuentaClienteController cuentaClienteController;
    /**
     * The record shown in the form; the EL bindings read and write its nombreBanco and
     * ultimosCuatro through this bean property. It is null until agregar runs, and while null both
     * fields show empty text.
     */
    private CuentaCliente cuentaCliente;
    /**
     * Property name fired by setCuentaCliente. It must stay equal to the root of the binding paths
     * ${cuentaCliente...}, or the fields would not refresh when a new record is set.
     */
    public static final String PROP_CUENTACLIENTE = "cuentaCliente";
    private int ren = -1;
    /**
     * Used after a successful save to mark the record's client by its id.
     */
    private ClienteController clienteController;
    private JButton bGuardar;
    private JPanel jPanel2;
    private JLabel lBuscar2;
    private JLabel lBuscar3;
    private JPanel pCont;
    private JTextField tfBan;
    private JTextField tfCue;
    /**
     * Holds both text-field bindings; they take effect only once bind() is called at the end of
     * initComponents.
     */
    private BindingGroup bindingGroup;

    public DAddCuentaCliente(java.awt.Frame parent, boolean modal, CuentaClienteController ccc
            , ClienteController cc) {
        super(parent, modal);
        Dialogo.addEscapeListener(this);
        // Builds and binds the form while cuentaCliente is still null, so both fields start empty
        // through the unreadable-source value.
        initComponents();
        this.cuentaClienteController = ccc;
        this.clienteController = cc;
    }

    /**
     * Get the value of cuentaCliente
     *
     * @return the value of cuentaCliente
     */
    public CuentaCliente getCuentaCliente() {
        return cuentaCliente;
    }

    /**
     * Set the value of cuentaCliente
     *
     * @param cuentaCliente new value of cuentaCliente
     */
    public void setCuentaCliente(CuentaCliente cuentaCliente) {
        CuentaCliente oldCuentaCliente = this.cuentaCliente;
        this.cuentaCliente = cuentaCliente;
        // Firing the change lets the bindings reattach to the new object. PropertyChangeSupport
        // sends no event when old and new are equal and non-null.
        firePropertyChange(PROP_CUENTACLIENTE, oldCuentaCliente, cuentaCliente);
    }

    /**
     * Opens the dialog for a new account of client c. The record starts with a null first argument
     * and two empty strings, so both fields show blank text.
     */
    public void agregar(Cliente c) {
        // Clearing first makes the next set always fire a change, even if the new record equals
        // the previous one, so the fields always reload.
        setCuentaCliente(null);
        CuentaCliente cc = new CuentaCliente(null, "", "");
        // Linking the client here is what lets guardar read the client's id afterwards.
        cc.setCliente(c);
        setCuentaCliente(cc);
        tfBan.requestFocus();
        this.setLocationRelativeTo(this.getParent());
        // For a modal dialog this call blocks until guardar hides the dialog or the window is
        // closed.
        setVisible(true);
    }

    public void guardar() {
        // The trimmed values are written back, so "  ABC " is stored as "ABC" and a field holding
        // only spaces becomes empty and fails the check below.
        cuentaCliente.setNombreBanco(cuentaCliente.getNombreBanco().trim());
        cuentaCliente.setUltimosCuatro(cuentaCliente.getUltimosCuatro().trim());
        // Both fields are required. On failure a message is shown, focus returns to the bank field
        // and no save step runs.
        if (cuentaCliente.getNombreBanco().equals("") || cuentaCliente.getUltimosCuatro().equals("")) {
            JOptionPane.showMessageDialog(this, "Debes completar todos los campos"
                    , "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            tfBan.requestFocus();
            return;
        }

        // The record is created first; the search reset and the client marking follow only if this
        // call returns normally.
        cuentaClienteController.crear(cuentaCliente);
        cuentaClienteController.setBusqueda("");
        // The client id is unboxed with longValue(), so the record's client and its id must be
        // non-null here; agregar supplies the client.
        clienteController.marcarEditarEnNube(cuentaCliente.getCliente().getCliId().longValue());

        // The dialog is hidden rather than disposed, so a later agregar call can reuse the same
        // instance.
        setVisible(false);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Created before any binding so that both bindings join one group and are activated
        // together.
        bindingGroup = new BindingGroup();

        pCont = new JPanel();
        jPanel2 = new JPanel();
        tfBan = new JTextField();
        lBuscar2 = new JLabel();
        lBuscar3 = new JLabel();
        tfCue = new JTextField();
        bGuardar = new JButton();

        // Closing through the title bar disposes the dialog without calling guardar.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cuenta Bancaria");
        setResizable(false);

        pCont.setBackground(new Color(255, 255, 255));
        pCont.setName("pCont"); // NOI18N

        jPanel2.setBackground(new Color(235, 235, 235));
        jPanel2.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(205, 205, 205)));
        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setOpaque(false);

        tfBan.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N
        tfBan.setName("tfBan"); // NOI18N

        // READ_WRITE keeps tfBan.text and cuentaCliente.nombreBanco in step both ways, so typed
        // text lands in the record that guardar reads.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${cuentaCliente.nombreBanco}"), tfBan, BeanProperty.create("text"));
        // A null bank name shows as empty text. A null cuentaCliente makes the path unreadable,
        // which also shows as empty text.
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        // Both text fields use the shared Focus helper on focus gain and loss, so they behave
        // alike.
        tfBan.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                tfBanFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                tfBanFocusLost(evt);
            }
        });

        lBuscar2.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N
        lBuscar2.setText("Banco:");
        lBuscar2.setName("lBuscar2"); // NOI18N

        lBuscar3.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N
        lBuscar3.setText("Cuenta:");
        lBuscar3.setName("lBuscar3"); // NOI18N

        tfCue.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N
        tfCue.setName("tfCue"); // NOI18N

        // The same two-way binding for the account field, mapped to ultimosCuatro.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${cuentaCliente.ultimosCuatro}"), tfCue, BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        // Pressing Enter in the account field saves, the same as the Guardar button.
        tfCue.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfCueActionPerformed(evt);
            }
        });
        tfCue.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                tfCueFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                tfCueFocusLost(evt);
            }
        });

        // Labels sit in one column and fields in a second column that stretches, with a fixed
        // 14-pixel gap on the right.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lBuscar2)
                    .addComponent(lBuscar3))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tfCue)
                    .addComponent(tfBan))
                .addGap(14, 14, 14))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lBuscar2)
                    .addComponent(tfBan, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lBuscar3)
                    .addComponent(tfCue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        bGuardar.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N
        bGuardar.setIcon(new ImageIcon(getClass().getResource("/jalralio/secliente/resources/save16.png"))); // NOI18N
        // Alt+G presses the button from the keyboard.
        bGuardar.setMnemonic('G');
        bGuardar.setText("Guardar");
        bGuardar.setName("bGuardar"); // NOI18N
        bGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bGuardarActionPerformed(evt);
            }
        });

        GroupLayout pContLayout = new GroupLayout(pCont);
        pCont.setLayout(pContLayout);
        // The button follows a fixed 169-pixel gap and has a 0-to-171-pixel stretchable gap after
        // it, which keeps it roughly centered under the panel.
        pContLayout.setHorizontalGroup(
            pContLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addGroup(pContLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pContLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(pContLayout.createSequentialGroup()
                        .addGap(169, 169, 169)
                        .addComponent(bGuardar)
                        .addGap(0, 171, Short.MAX_VALUE)))
                .addContainerGap())
        );
        pContLayout.setVerticalGroup(
            pContLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bGuardar)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pCont, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pCont, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Activates the bindings. It must follow every addBinding call, and it loads the current,
        // still null, cuentaCliente into the fields.
        bindingGroup.bind();

        // Sizes the non-resizable dialog to the layout's preferred size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void tfBanFocusGained(FocusEvent evt) {
        Focus.gainFocus(evt);
    }

    private void tfBanFocusLost(FocusEvent evt) {
        Focus.looseFocus(evt);
    }

    /**
     * The button and Enter both route to guardar, so validation lives in one place.
     */
    private void bGuardarActionPerformed(ActionEvent evt) {
        guardar();
    }

    private void tfCueActionPerformed(ActionEvent evt) {
        guardar();
    }

    private void tfCueFocusGained(FocusEvent evt) {
        Focus.gainFocus(evt);
    }

    private void tfCueFocusLost(FocusEvent evt) {
        Focus.looseFocus(evt);
    }
}
