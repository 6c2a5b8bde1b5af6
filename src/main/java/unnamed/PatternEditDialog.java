package unnamed;

import com.ixdaria.obm.ui.UIRes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;

/**
 * Modal dialog for adding a pattern to the filter dialog's pattern list or editing one. On OK it
 * appends the pattern to the list's DefaultComboBoxModel or replaces the entry at editIndex.
 */
class PatternEditDialog extends JDialog implements DocumentChangeTarget, ActionListener {

   protected JList patternList;
   /**
    * -1 means add mode. Any other value is the index in the list that OK will overwrite.
    */
   protected int editIndex = -1;

   JPanel fieldPanel = new JPanel();
   JLabel patternLabel = new JLabel();
   JTextField patternField = new JTextField();
   JPanel buttonPanel = new JPanel();
   JButton okButton = new JButton();
   JButton cancelButton = new JButton();

   PatternEditDialog(FilterEditDialog parent, JList list){
      super( parent, UIRes.instance.formatOneArg( "T_ADD",
         UIRes.instance.getString( "T_PATTERN" ) ), true );
      patternList = list;
      setForm();
      DialogLayoutHelper.install( this );
      pack();
      setLocationRelativeTo( parent );
   }

   /**
    * Use this constructor for editing the pattern at index. An index out of range leaves the
    * dialog in add mode.
    */
   PatternEditDialog(FilterEditDialog parent, JList list, int index){
      this( parent, list );
      if( index < 0 || index >= list.getModel().getSize() ){
         return;
      }
      editIndex = index;
      Object pattern = list.getModel().getElementAt( index );
      setTitle( UIRes.instance.formatOneArg( "T_PROPERTIES", pattern ) );
      patternField.setText( pattern.toString() );
   }

   private final void setForm(){
      setResizable( false );
      setDefaultCloseOperation( DISPOSE_ON_CLOSE );
      getContentPane().setLayout( new BorderLayout( 0, 0 ) );

      fieldPanel.setLayout( new BorderLayout( 5, 0 ) );
      getContentPane().add( "Center", fieldPanel );
      fieldPanel.setBorder( new EmptyBorder( 10, 10, 5, 10 ) );
      patternLabel.setText( UIRes.instance.getString( "F_PATTERN" ) );
      fieldPanel.add( "West", patternLabel );
      patternField.setColumns( 20 );
      fieldPanel.add( "Center", patternField );
      patternField.getDocument().addDocumentListener( new DocumentChangeForwarder( this ) );

      buttonPanel.setLayout( new FlowLayout( FlowLayout.RIGHT, 5, 5 ) );
      getContentPane().add( "South", buttonPanel );
      buttonPanel.setBorder( new EmptyBorder( 0, 0, 0, 5 ) );

      okButton.setText( UIRes.instance.getString( "B_OK" ) );
      // Stays disabled until the pattern field holds text.
      okButton.setEnabled( false );
      okButton.addActionListener( this );
      buttonPanel.add( okButton );

      cancelButton.setText( UIRes.instance.getString( "B_CANCEL" ) );
      cancelButton.addActionListener( this );
      buttonPanel.add( cancelButton );
   }

   /**
    * Only exactly empty text disables OK. Whitespace counts as a pattern.
    */
   public final void handleDocumentChanged( DocumentEvent e ){
      okButton.setEnabled( !patternField.getText().equals( "" ) );
   }

   /**
    * OK stores the pattern and closes the dialog; Cancel only closes it.
    */
   public final void actionPerformed( ActionEvent e ){
      if( e.getSource() == okButton ){
         applyPattern();
      }
      dispose();
   }

   private final void applyPattern(){
      DefaultComboBoxModel model = (DefaultComboBoxModel)patternList.getModel();
      String pattern = patternField.getText();
      if( editIndex == -1 ){
         model.addElement( pattern );
         return;
      }
      model.removeElementAt( editIndex );
      model.insertElementAt( pattern, editIndex );
      // The removal cleared the selection; the edited pattern stays selected.
      patternList.setSelectedIndex( editIndex );
   }
}
