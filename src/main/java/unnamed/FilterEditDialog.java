/*
 * Modal dialog for creating a filter, or editing an existing one, in a source's filter list. The
 * add constructor builds the form, localizes it, wires listeners, centers on the parent and
 * proposes an unused default name; the edit constructor runs it first and then loads one filter's
 * values into the controls. While the dialog is open, key releases keep OK enabled only when both
 * name and top directory are filled, and the Text/Regular Expression choice enables or disables
 * the match-position row. applyFilter validates the form, builds a Filter, and either appends it
 * or overwrites the edited entry before notifying filterStore and disposing the dialog.
 */
package unnamed;

import com.ixdaria.obm.ui.UIRes;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class FilterEditDialog extends JDialog implements KeyReleaseHandler, ItemChangeTarget {

   /**
    * Told through onFilterAdded or onFilterUpdated after the list changes.
    */
   protected FilterStore filterStore;
   protected String sourceType;
   SourceInfo sourceInfo;
   /**
    * -1 means the dialog adds a new filter; the edit constructor sets it to the position in
    * filters being edited, and applyFilter branches on it.
    */
   protected int editIndex = -1;
   /**
    * Filter list taken from the source; applyFilter appends to it or sets an element in it.
    */
   protected ArrayList filters;
   /**
    * String forms of the filters as they were when the dialog opened. They are used to pick a free
    * default name and to reject an added duplicate, and they are not updated afterwards.
    */
   protected ArrayList filterLabels;

   /**
    * One listener instance serves both the name and top-directory fields; each key release
    * rechecks the OK button.
    */
   KeyAdapter patternKeyListener = new PatternKeyReleaseAdapter(this);

   JPanel topPanel = new JPanel();
   JPanel northPanel = new JPanel();
   JPanel labelPanel = new JPanel();
   JLabel nameLabel = new JLabel();
   JLabel topDirLabel = new JLabel();
   JPanel fieldPanel = new JPanel();
   JTextField nameField = new JTextField();
   JTextField topDirField = new JTextField();
   JPanel browsePanel = new JPanel();
   JButton browseButton = new JButton();
   JPanel centerPanel = new JPanel();
   JPanel applyToPanel = new JPanel();
   JPanel applyToRadioPanel = new JPanel();
   JCheckBox fileCheckBox = new JCheckBox();
   JCheckBox directoryCheckBox = new JCheckBox();
   JPanel patternPanel = new JPanel();
   JPanel typePanel = new JPanel();
   JPanel typeLabelPanel = new JPanel();
   JLabel typeLabel = new JLabel();
   JLabel typeValueLabel = new JLabel();
   JPanel typeRadioPanel = new JPanel();
   JPanel textRadioRow = new JPanel();
   JRadioButton textRadio = new JRadioButton();
   JRadioButton regexRadio = new JRadioButton();
   JPanel matchRadioRow = new JPanel();
   JRadioButton startsWithRadio = new JRadioButton();
   JRadioButton containsRadio = new JRadioButton();
   JRadioButton endsWithRadio = new JRadioButton();
   JPanel patternFieldPanel = new JPanel();
   JLabel patternLabel = new JLabel();
   JScrollPane patternScrollPane = new JScrollPane();
   JList patternList = new JList();
   JPanel patternButtonPanel = new JPanel();
   JButton addPatternButton = new JButton();
   JButton removePatternButton = new JButton();
   JButton propertiesButton = new JButton();
   JPanel modePanel = new JPanel();
   JPanel modeInnerPanel = new JPanel();
   JPanel modeRadioRow = new JPanel();
   JRadioButton includeMatchedRadio = new JRadioButton();
   JRadioButton excludeMatchedRadio = new JRadioButton();
   JCheckBox excludeOthersCheckBox = new JCheckBox();
   JLabel spacerLabel = new JLabel();
   JPanel buttonPanel = new JPanel();
   JButton okButton = new JButton();
   JButton cancelButton = new JButton();

   public FilterEditDialog(Frame parent, FilterStore store,
      SourceInfo source)
   {
      // The title starts as the add title; the edit constructor replaces it.
      super(parent, UIRes.instance.formatOneArg( "T_ADD",
         UIRes.instance.getString( "T_FILTER" ) ) );
      filterStore = store;
      if( source != null){
         this.sourceType = source.getSourceType();
         this.filters = source.getFilters();
      }
      // Each filter's toString becomes its label, kept in the same order as filters.
      int count = filters.size();
      filterLabels = new ArrayList( count );
      for( int i = 0; i < count; ++i ){
         Filter filter = (Filter)filters.get( i );
         filterLabels.add( filter.toString() );
      }

      // Order matters: setForm creates the layout with English placeholder text, and localizeText
      // then overwrites those texts. addHandlers attaches listeners, so control changes made
      // afterwards, including those in the edit constructor, fire the handlers.
      setForm();
      localizeText();
      addHandlers();
      DialogLayoutHelper.install( this );

      // pack sizes the dialog to its preferred layout, which the centering below reads through
      // getBounds.
      pack();

      // Try to center the dialog.
      if( parent != null ){
         Rectangle parentRect = parent.getBounds();
         Rectangle thisRect = getBounds();
         int x = parentRect.x;
         int y = parentRect.y;
         // If the dialog is at least as wide as the parent, it sits 10 pixels in from the parent's
         // left edge; otherwise it is centered. For example, a parent at x=100 with width 800 and
         // a dialog 300 wide gives x = 100 + (800 - 300) / 2 = 350. Height is handled the same
         // way.
         if( thisRect.width >= parentRect.width ){
            x += 10;
         }
         else{
            x += ((parentRect.width - thisRect.width) / 2);
         }
         if( thisRect.height >= parentRect.height ){
            y += 10;
         }
         else{
            y += ((parentRect.height - thisRect.height) / 2);
         }
         setLocation( x, y );
      }
      // The pattern list gets a DefaultComboBoxModel here because the edit constructor,
      // removePatternAt and applyFilter all cast the model to that class.
      patternList.setModel( new DefaultComboBoxModel() );
      StringBuffer buffer = new StringBuffer( UIRes.instance.getString(
         "N_Filter" ) );
      buffer.append( "-" );
      String nameBase = buffer.toString();
      int i = 1;
      // The post-increment probes nameBase followed by 1, 2, and so on until a label is free, and
      // leaves i one past that number. If the first two are taken, the probe for 3 fails with i at
      // 4, and --i below yields 3.
      while( filterLabels.contains( nameBase + Integer.toString( i++ ) ) ){
      }
      String newName = nameBase + Integer.toString( --i );
      nameField.setText( newName );
   }

   /**
    * Use this constructor for editing an existing filter
    */
   public FilterEditDialog(Frame parent, FilterStore store,
      SourceInfo source, int index)
   {
      // An index outside the filter list leaves the dialog in add mode, with editIndex still -1
      // and the default name and values from the add constructor.
      this(parent,store,source);
      if( index < 0 || index >= filters.size() ){
         return;
      }
      editIndex = index;
      Filter filter = (Filter)filters.get( index );
      setTitle( UIRes.instance.formatOneArg( "T_PROPERTIES", filter.getName() ) );
      nameField.setText( filter.getName() );
      topDirField.setText( filter.getTopDir() );
      if( filter.isAppliedToFile() ){
         fileCheckBox.setSelected( true );
      }
      else{
         fileCheckBox.setSelected( false );
      }
      if( filter.isAppliedToDir() ){
         directoryCheckBox.setSelected( true );
      }
      else{
         directoryCheckBox.setSelected( false );
      }
      String typeString = filter.getMatchType();
      // Because listeners are already attached, selecting regexRadio here fires
      // handleItemStateChanged and disables the starts/contains/ends row. Text types select both
      // their position radio and textRadio; an unrecognised type string leaves the defaults, Text
      // with contains.
      if( typeString.equals( "CUSTOM" ) ){
         regexRadio.setSelected( true );
      }
      else if( typeString.equals( "START_WITH" ) ){
         startsWithRadio.setSelected( true );
         textRadio.setSelected( true );
      }
      else if( typeString.equals( "CONTAIN" ) ){
         containsRadio.setSelected( true );
         textRadio.setSelected( true );
      }
      else if( typeString.equals( "END_WITH" ) ){
         endsWithRadio.setSelected( true );
         textRadio.setSelected( true );
      }
      // The model is empty at this point, so the list ends up holding exactly the filter's
      // patterns, in order.
      DefaultComboBoxModel model = (DefaultComboBoxModel)patternList.
         getModel();
      ArrayList patterns = filter.getPatterns();
      int patternCount = patterns.size();
      for( int i = 0; i < patternCount; ++i ){
         model.addElement( patterns.get( i ) );
      }
      if( filter.isIncludeMatched() ){
         includeMatchedRadio.setSelected( true );
      }
      else{
         excludeMatchedRadio.setSelected( true );
      }
      if( filter.isExcludeOthers() ){
         excludeOthersCheckBox.setSelected( true );
      }
      else{
         excludeOthersCheckBox.setSelected( false );
      }
      // No key has been released yet, so the OK button, disabled by setForm, is enabled here when
      // the loaded name and directory are non-empty.
      updateOkButton();
   }

   /**
    * Runs after setForm and replaces its hard-coded English texts; the radio texts are formatted
    * with empty strings in place of their arguments.
    */
   private final void localizeText(){
      nameLabel.setText( UIRes.instance.getString( "F_NAME" ) );
      topDirLabel.setText( UIRes.instance.getString( "F_TOPDIR" ) );
      browseButton.setText( UIRes.instance.getString( "B_BROWSE" ) );
      fileCheckBox.setText( UIRes.instance.getString( "V_FILE" ) );
      directoryCheckBox.setText( UIRes.instance.getString( "V_DIR" ) );
      typeLabel.setText( UIRes.instance.getString( "F_TYPE" ) );
      textRadio.setText( UIRes.instance.getString( "V_TEXT" ) );
      regexRadio.setText( UIRes.instance.getString( "V_RE" ) );
      startsWithRadio.setText( UIRes.instance.formatOneArg( "V_STARTS", "" ) );
      containsRadio.setText( UIRes.instance.formatOneArg( "V_CONTAINS", "" ) );
      endsWithRadio.setText( UIRes.instance.formatOneArg( "V_ENDS", "" ) );
      patternLabel.setText( UIRes.instance.getString( "F_PATTERN" ) );
      includeMatchedRadio.setText( UIRes.instance.formatTwoArgs( "V_MINCLUDE", "", "" ) );
      excludeMatchedRadio.setText( UIRes.instance.formatTwoArgs( "V_MEXCLUDE", "", "" ) );
      excludeOthersCheckBox.setText( UIRes.instance.getString( "V_EXCLUDE_OTHERS" ) );
      addPatternButton.setText( UIRes.instance.getString( "B_ADD" ) );
      removePatternButton.setText( UIRes.instance.getString( "B_DEL" ) );
      propertiesButton.setText( UIRes.instance.getString( "B_PROPERTIES" ) );
      okButton.setText( UIRes.instance.getString( "B_OK" ) );
      cancelButton.setText( UIRes.instance.getString( "B_CANCEL" ) );
   }

   private final void setForm(){
      // Modal, so a caller's setVisible(true) blocks until the dialog is hidden or disposed.
      setResizable( false );
      setModal( true );
      getContentPane().setLayout( new BorderLayout( 0, 0 ) );
      // This size is replaced when the constructor calls pack.
      setSize( 300, 400 );
      setVisible( false );

      topPanel.setLayout( new BorderLayout( 0, 0 ) );
      getContentPane().add( "North", topPanel );
      topPanel.setBorder( new EmptyBorder( 5, 5, 5, 5 ) );

      // A 300-pixel-wide, 1-pixel-high spacer keeps the packed dialog at least 300 pixels wide.
      spacerLabel.setPreferredSize( new Dimension( 300, 1 ) );
      getContentPane().add( "Center", spacerLabel );

      northPanel.setLayout( new BorderLayout( 5, 5 ) );
      topPanel.add( "North", northPanel );
      northPanel.setBorder( new EmptyBorder( 5, 4, 5, 3 ) );

      labelPanel.setLayout( new GridLayout( 0, 1, 0, 2 ) );
      northPanel.add( "West", labelPanel );
      nameLabel.setText( "Name:" );
      labelPanel.add( nameLabel );
      topDirLabel.setText( "Top Directory:" );
      labelPanel.add( topDirLabel );

      fieldPanel.setLayout( new GridLayout( 0, 1, 0, 2 ) );
      northPanel.add( "Center", fieldPanel );
      fieldPanel.add( nameField );
      fieldPanel.add( topDirField );
      // The top directory can be set only by code, not typed; the white background keeps it
      // looking like an input field.
      topDirField.setEditable( false );
      topDirField.setBackground( Color.white );

      browsePanel.setLayout( new FlowLayout( FlowLayout.RIGHT, 0, 0 ) );
      northPanel.add( "South", browsePanel );
      browseButton.setText( "Browse" );
      browseButton.setActionCommand( "Browse" );
      browsePanel.add( browseButton );

      centerPanel.setLayout( new BorderLayout( 0, 0 ) );
      topPanel.add( "Center", centerPanel );

      applyToPanel.setLayout( new BorderLayout( 0, 0 ) );
      centerPanel.add( "North", applyToPanel );
      applyToPanel.setBorder( GuiUtil.createTitledBorder( UIRes.instance.getString(
         "T_APPLYTO" ) ) );

      applyToRadioPanel.setLayout( new GridLayout( 1, 0, 5, 0 ) );
      applyToPanel.add( "Center", applyToRadioPanel );
      applyToRadioPanel.setBorder( new EmptyBorder( 0, 5, 0, 5 ) );

      fileCheckBox.setHorizontalAlignment( SwingConstants.CENTER );
      fileCheckBox.setText( "File" );
      fileCheckBox.setActionCommand( "File" );
      // File is the only Apply To option checked by default; together with textRadio,
      // containsRadio and includeMatchedRadio below, it forms a new filter's defaults.
      fileCheckBox.setSelected( true );
      applyToRadioPanel.add( fileCheckBox );

      directoryCheckBox.setHorizontalAlignment( SwingConstants.CENTER );
      directoryCheckBox.setText( "Directory" );
      directoryCheckBox.setActionCommand( "Directory" );
      applyToRadioPanel.add( directoryCheckBox );

      patternPanel.setLayout( new BorderLayout( 0, 0 ) );
      centerPanel.add( "Center", patternPanel );
      patternPanel.setBorder( GuiUtil.createTitledBorder( UIRes.instance.getString(
         "T_PMATCH" ) ) );

      typePanel.setLayout( new BorderLayout( 5, 0 ) );
      patternPanel.add( "North", typePanel );
      typePanel.setBorder( new EmptyBorder( 0, 5, 5, 5 ) );

      typeLabelPanel.setLayout( new GridLayout( 0, 1, 0, 0 ) );
      typePanel.add( "West", typeLabelPanel );
      typeLabel.setText( "Type:" );
      typeLabelPanel.add( typeLabel );
      typeLabelPanel.add( typeValueLabel );

      typeRadioPanel.setLayout( new GridLayout( 0, 1, 0, 0 ) );
      typePanel.add( "Center", typeRadioPanel );

      textRadioRow.setLayout( new GridLayout( 1, 0, 5, 0 ) );
      typeRadioPanel.add( textRadioRow );

      textRadio.setText( "Text" );
      textRadio.setActionCommand( "Text" );
      textRadio.setSelected( true );
      textRadioRow.add( textRadio );

      regexRadio.setText( "Regular Expression" );
      regexRadio.setActionCommand( "Regular Expression" );
      textRadioRow.add( regexRadio );

      matchRadioRow.setLayout( new GridLayout( 1, 0, 5, 0 ) );
      typeRadioPanel.add( matchRadioRow );

      startsWithRadio.setText( "starts with" );
      startsWithRadio.setActionCommand( "starts with" );
      matchRadioRow.add( startsWithRadio );
      containsRadio.setText( "contains" );
      containsRadio.setActionCommand( "contains" );
      containsRadio.setSelected( true );
      matchRadioRow.add( containsRadio );
      endsWithRadio.setText( "ends with" );
      endsWithRadio.setActionCommand( "ends with" );
      matchRadioRow.add( endsWithRadio );

      patternFieldPanel.setLayout( new BorderLayout( 5, 0 ) );
      patternPanel.add( "Center", patternFieldPanel );
      patternFieldPanel.setBorder( new EmptyBorder( 5, 5, 5, 5 ) );

      patternLabel.setVerticalAlignment( SwingConstants.TOP );
      patternLabel.setText( "Pattern:" );
      patternFieldPanel.add( "West", patternLabel );

      patternScrollPane.setOpaque( true );
      patternFieldPanel.add( "Center", patternScrollPane );

      patternList.setVisibleRowCount( 3 );

      patternScrollPane.getViewport().add( patternList );
      patternList.setBounds( 0, 0, 171, 76 );

      patternButtonPanel.setLayout( new GridLayout( 0, 1, 0, 2 ) );
      patternFieldPanel.add( "East", patternButtonPanel );

      addPatternButton.setText( "Add" );
      addPatternButton.setActionCommand( "Add" );
      patternButtonPanel.add( addPatternButton );

      removePatternButton.setText( "Remove" );
      removePatternButton.setActionCommand( "Remove" );
      // Remove and Properties start disabled, as no pattern is selected yet.
      removePatternButton.setEnabled( false );
      patternButtonPanel.add( removePatternButton );

      propertiesButton.setText( "Properties" );
      propertiesButton.setActionCommand( "Properties" );
      propertiesButton.setEnabled( false );
      patternButtonPanel.add( propertiesButton );

      modePanel.setLayout( new BorderLayout( 0, 0 ) );
      centerPanel.add( "South", modePanel );
      modePanel.setBorder( GuiUtil.createTitledBorder( UIRes.instance.getString(
         "T_FMODE" ) ) );

      modeInnerPanel.setLayout( new BorderLayout( 0, 0 ) );
      modePanel.add( "Center", modeInnerPanel );
      modeInnerPanel.setBorder( new EmptyBorder( 0, 5, 0, 5 ) );

      modeRadioRow.setLayout( new GridLayout( 1, 0, 5, 0 ) );
      modeInnerPanel.add( "North", modeRadioRow );

      includeMatchedRadio.setText( "Include matched" );
      includeMatchedRadio.setActionCommand( "Include matched" );
      includeMatchedRadio.setSelected( true );
      modeRadioRow.add( includeMatchedRadio );

      excludeMatchedRadio.setText( "Exclude matched" );
      excludeMatchedRadio.setActionCommand( "Exclude matched" );
      modeRadioRow.add( excludeMatchedRadio );

      excludeOthersCheckBox.setText( "exclude all others" );
      excludeOthersCheckBox.setActionCommand( "exclude all others" );
      modeInnerPanel.add( "Center", excludeOthersCheckBox );

      buttonPanel.setLayout( new FlowLayout( FlowLayout.RIGHT, 5, 5 )
         );
      getContentPane().add( "South", buttonPanel );
      buttonPanel.setBorder( new EmptyBorder( 0, 0, 0, 3 ) );

      okButton.setText( "OK" );
      okButton.setActionCommand( "OK" );
      // OK stays disabled until updateOkButton sees a non-empty name and top directory.
      okButton.setEnabled( false );
      buttonPanel.add( okButton );

      cancelButton.setText( "Cancel" );
      cancelButton.setActionCommand( "Cancel" );
      buttonPanel.add( cancelButton );

      // Three groups make text/regex, the three match positions, and include/exclude each mutually
      // exclusive. Reusing one local variable is enough because each group is kept by the button
      // models it contains.
      ButtonGroup tmpExtClassGroup;
      tmpExtClassGroup = new ButtonGroup();
      tmpExtClassGroup.add( textRadio );
      tmpExtClassGroup.add( regexRadio );
      tmpExtClassGroup = new ButtonGroup();
      tmpExtClassGroup.add( startsWithRadio );
      tmpExtClassGroup.add( containsRadio );
      tmpExtClassGroup.add( endsWithRadio );
      tmpExtClassGroup = new ButtonGroup();
      tmpExtClassGroup.add( includeMatchedRadio );
      tmpExtClassGroup.add( excludeMatchedRadio );
   }

   /**
    * The two include/exclude radios also forward to handleItemStateChanged, which only recomputes
    * the text-match row, so their changes leave that row as it is.
    */
   private final void addHandlers(){
      addWindowListener( new DialogWindowListener( this ) );
      browseButton.addActionListener( new BrowseActionListener( this ) );
      okButton.addActionListener( new OkActionListener( this ) );
      cancelButton.addActionListener( new CancelActionListener( this ) );
      textRadio.addItemListener( new ItemStateForwarder( this ) );
      regexRadio.addItemListener( new ItemStateForwarder( this ) );
      includeMatchedRadio.addItemListener( new ItemStateForwarder( this ) );
      excludeMatchedRadio.addItemListener( new ItemStateForwarder( this ) );
      addPatternButton.addActionListener( new AddPatternActionListener( this ) );
      propertiesButton.addActionListener( new PropertiesActionListener( this ) );
      removePatternButton.addActionListener( new RemovePatternActionListener( this ) );
      nameField.addKeyListener( patternKeyListener );
      topDirField.addKeyListener( patternKeyListener );
      patternList.addListSelectionListener( new PatternSelectionListener( this ) );
   }

   /**
    * Show the pattern edit dialog to add a pattern
    */
   public final void showAddPatternDialog(){
      PatternEditDialog editDialog = new PatternEditDialog(this,patternList);
      editDialog.setVisible( true );
   }

   public final void showEditPatternDialog(){
      // With no selection, getSelectedIndex returns -1, which is passed through unchanged.
      PatternEditDialog editDialog = new PatternEditDialog(this,patternList,patternList.getSelectedIndex());
      editDialog.setVisible( true );
   }

   public final void removeSelectedPattern(){
      removePatternAt(patternList.getSelectedIndex());
   }

   /**
    * Out-of-range indexes, including -1 from an empty selection, return without prompting. After
    * the user confirms, the same position stays selected, or the new last entry if the removed one
    * was last: removing index 2 of 3 leaves 2 entries and selects index 1.
    */
   public final void removePatternAt(int index){
      DefaultComboBoxModel model = (DefaultComboBoxModel)patternList.getModel();
      if( index < 0 || index >= model.getSize() ){
         return;
      }
      // Any result other than YES_OPTION keeps the pattern.
      if( GuiUtil.showConfirmDialog( UIRes.instance.formatOneArg("M_INF_CONFIRM_DEL", model.getElementAt( index ) ),
         UIRes.instance.formatOneArg("T_CONFIRM_DEL", UIRes.instance.getString( "T_PATTERN" ) ) ) != JOptionPane.YES_OPTION )
      {
         return;
      }
      model.removeElementAt(index);
      // Nothing is left to select once the last pattern is gone.
      if( model.getSize() == 0 ){
         return;
      }
      int newSelect = model.getSize();
      if(index >= newSelect) index=newSelect - 1;
      patternList.setSelectedIndex(index);
   }

   /**
    * Validates the form and, on the first failed check, shows an error and keeps the dialog open;
    * otherwise builds a Filter and hands it to addFilter or replaceFilter.
    */
   public final void applyFilter(){
      String name = nameField.getText();
      String topDir = topDirField.getText();
      // The top directory must exist on the local file system at the moment applyFilter runs.
      File dirFile = new File(topDir);
      if(!dirFile.exists()){
         GuiUtil.showErrorMessage( this, UIRes.instance.getString( "M_ERR_TOPDIR" ) );
         return;
      }
      if(!fileCheckBox.isSelected() && !directoryCheckBox.isSelected()){
         GuiUtil.showErrorMessage( this, UIRes.instance.getString( "M_ERR_APPLYTO" ) );
         return;
      }
      // END_WITH is the fallback, reached when Text is chosen with ends with selected. Regex takes
      // precedence over the position radios, which keep their last choice while disabled.
      String type = "END_WITH";

      if( regexRadio.isSelected() ){
         type = "CUSTOM";
      }
      else if( startsWithRadio.isSelected() ){
         type = "START_WITH";
      }
      else if( containsRadio.isSelected() ){
         type = "CONTAIN";
      }

      boolean includeMatched = true;

      if( excludeMatchedRadio.isSelected() ){
         includeMatched = false;
      }

      // excludeOthers is taken from the check box regardless of include or exclude mode.
      boolean excludeOthers = excludeOthersCheckBox.isSelected();
      boolean onDir = directoryCheckBox.isSelected();
      boolean onFile = fileCheckBox.isSelected();

      DefaultComboBoxModel model = (DefaultComboBoxModel)patternList.getModel();
      int count = model.getSize();
      // Patterns are copied out of the list model in display order.
      ArrayList patterns = new ArrayList( count );
      for( int i = 0; i < count; ++i ){
         patterns.add( model.getElementAt( i ) );
      }

      Filter created = new Filter( name, topDir, type, includeMatched,
         excludeOthers, onDir, onFile, patterns );
      // editIndex is -1 unless the edit constructor accepted a valid index.
      if(editIndex == -1){
         addFilter( created );
      }
      else{
         replaceFilter( created );
      }
   }

   public final void addFilter(Filter added){
      // Compares the new filter's string form against the labels captured at open time; a match
      // shows an error and leaves the dialog open.
      if( filterLabels.contains( added.toString() ) ){
         GuiUtil.showErrorMessage( this, UIRes.instance.formatOneArg( "M_ERR_EXISTS",
            UIRes.instance.getString( "T_FILTER" ) ) );
         return;
      }
      // The list is changed before filterStore is told, with a null event.
      filters.add( added );
      filterStore.onFilterAdded(null);
      closeDialog();
   }

   public final void replaceFilter(Filter edited){
      // Overwrites the entry at editIndex without the duplicate-label check that addFilter
      // performs.
      filters.set( editIndex,edited );
      filterStore.onFilterUpdated(null);
      closeDialog();
   }

   final void closeDialog(){
      // dispose releases the dialog's resources, and a modal setVisible(true) call waiting on it
      // then returns.
      dispose();
   }

   /**
    * Fires for key releases in the name and top-directory fields through patternKeyListener.
    */
   public final void handleKeyReleased( KeyEvent e ){
      updateOkButton();
   }

   /**
    * The starts/contains/ends row applies only to Text, so it is enabled only while Text is
    * selected.
    */
   public final void handleItemStateChanged( ItemEvent e ){
      boolean text = textRadio.isSelected();
      startsWithRadio.setEnabled( text );
      containsRadio.setEnabled( text );
      endsWithRadio.setEnabled( text );
   }

   private final void updateOkButton(){
      // The text is not trimmed, so a name made only of spaces enables OK.
      if(nameField.getText().equals("") || topDirField.getText().equals("")){
         okButton.setEnabled( false );
      }
      else{
         okButton.setEnabled( true );
      }
   }

   /**
    * Static route into the private updateOkButton for code in this package that holds the dialog.
    */
   static final void refreshOkButton(FilterEditDialog parent){
      parent.updateOkButton();
   }
}
