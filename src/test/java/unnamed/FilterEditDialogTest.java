package unnamed;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.*;
import java.io.File;
import java.util.*;
import java.util.function.Consumer;
import javax.swing.*;
import javax.swing.Timer;
import org.junit.*;
import org.junit.rules.*;

/**
 * Drives FilterEditDialog through its Swing controls, with the test itself serving as the
 * FilterStore whose callbacks record "added" or "updated". Each dialog is opened on a SourceInfo
 * holding the shared filters list, so saved filters land in that list. The edt helper runs the
 * clicks on the event dispatch thread while a Swing timer handles each modal dialog that appears
 * (file chooser, pattern editor, option pane) with the next given step. Afterwards the tests check
 * the list, the recorded callbacks and the messages shown.
 */
public class FilterEditDialogTest implements FilterStore {

   @Rule public TemporaryFolder tmp = new TemporaryFolder();
   @Rule public Timeout timeout = Timeout.seconds( 30 );
   /**
    * Callbacks are appended, so both their order and their count show; two adds would read
    * "addedadded".
    */
   String heard = "";
   List<String> messages = new ArrayList<>();
   ArrayList filters = new ArrayList();
   String dir;

   public void onFilterAdded(Object f){ heard += "added"; }
   public void onFilterUpdated(Object f){ heard += "updated"; }

   @Before public void setUp(){ dir = tmp.getRoot().getPath(); }

   /**
    * Index -1 opens the dialog for a new filter; any other index edits filters.get(index).
    */
   FilterEditDialog open(int index){
      return new FilterEditDialog( new Frame(), this, new SourceInfo( "s", "k", "FILE", filters ), index );
   }

   /** Runs r on the EDT; each modal dialog it shows is handed to the next step. */
   @SafeVarargs
   static void edt(Runnable r, Consumer<JDialog>... steps) throws Exception {
      // Steps are used first in, first out, one per newly shown dialog. An extra dialog makes
      // remove() throw, which is recorded as a failure.
      Deque<Consumer<JDialog>> left = new ArrayDeque<>( Arrays.asList( steps ) );
      // A dialog stays showing across several ticks, so the set keeps it from being handled twice.
      Set<Window> seen = new HashSet<>();
      Throwable[] fail = { null };
      // The Swing timer fires on the event dispatch thread. A modal dialog opened inside r keeps
      // dispatching events while it blocks, so the timer still runs during invokeAndWait.
      Timer timer = new Timer( 20, e -> {
         for( Window w : Window.getWindows() ){
            if( w.isShowing() && w instanceof JDialog && seen.add( w ) ){
               try{ left.remove().accept( (JDialog)w ); }
               catch( Throwable t ){ if( fail[0] == null ) fail[0] = t; w.dispose(); }
            }
         }
      } );
      timer.start();
      try{ SwingUtilities.invokeAndWait( r ); }
      finally{ timer.stop(); }
      // Rethrown only after the timer has stopped, on the test thread.
      if( fail[0] != null ) throw new AssertionError( fail[0] );
      assertTrue( "steps left", left.isEmpty() );
   }

   /** Records the option pane's message and answers it. */
   Consumer<JDialog> answer(int value){
      return d -> {
         // The option pane is the first component of its dialog's content pane; setting its value
         // closes the dialog.
         JOptionPane pane = (JOptionPane)d.getContentPane().getComponent( 0 );
         messages.add( pane.getMessage().toString() );
         pane.setValue( value );
      };
   }

   /**
    * Checks the prefilled text and that OK is enabled only for non-empty text, then enters the new
    * pattern and confirms it.
    */
   static Consumer<JDialog> pattern(String expected, String typed){
      return d -> {
         PatternEditDialog p = (PatternEditDialog)d;
         assertEquals( expected, p.patternField.getText() );
         assertEquals( !expected.isEmpty(), p.okButton.isEnabled() );
         p.patternField.setText( "" );
         assertFalse( p.okButton.isEnabled() );
         p.patternField.setText( typed );
         assertTrue( p.okButton.isEnabled() );
         p.okButton.doClick();
      };
   }

   /** A key release on c, as its listeners hear it from a focused field. */
   static void type(JComponent c){
      // setText fires no key events, so the release is handed straight to the field's listeners,
      // which update the OK button.
      KeyEvent e = new KeyEvent( c, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a' );
      for( KeyListener l : c.getKeyListeners() ) l.keyReleased( e );
   }

   static Filter filter(String name, String type){
      // Flags in order: include matched false, exclude others true, apply to directories true,
      // apply to files false. The edit test's form state reflects this order.
      return new Filter( name, "/", type, false, true, true, false, new ArrayList( List.of( "a", "b" ) ) );
   }

   @Test public void addAppendsFilterWithFormValuesAndTellsStore() throws Exception {
      filters.add( filter( "Filter-1", "CONTAIN" ) );
      filters.add( filter( "Filter-3", "CONTAIN" ) );
      FilterEditDialog d = open( -1 );
      // Filter-1 and Filter-3 are taken, so the default name is the first free number, Filter-2.
      assertEquals( "Filter-2", d.nameField.getText() );
      assertFalse( d.okButton.isEnabled() );
      edt( () -> {
         // The browse click opens the chooser (step one), and each add-pattern click opens a
         // pattern editor (steps two and three).
         d.browseButton.doClick();
         d.addPatternButton.doClick();
         d.addPatternButton.doClick();
         d.endsWithRadio.doClick();
         d.excludeMatchedRadio.doClick();
         d.excludeOthersCheckBox.doClick();
         // Starting from the default of files only, these two clicks leave the filter applied to
         // directories but not files.
         d.directoryCheckBox.doClick();
         d.fileCheckBox.doClick();
         assertTrue( d.okButton.isEnabled() );
         d.okButton.doClick();
      }, c -> {
         JFileChooser chooser = (JFileChooser)c.getContentPane().getComponent( 0 );
         chooser.setSelectedFile( tmp.getRoot() );
         chooser.approveSelection();
      }, pattern( "", ".log" ), pattern( "", "~" ) );
      assertEquals( "added", heard );
      assertEquals( 3, filters.size() );
      Filter f = (Filter)filters.get( 2 );
      assertEquals( List.of( "Filter-2", dir, "END_WITH", List.of( ".log", "~" ) ),
         List.of( f.getName(), f.getTopDir(), f.getMatchType(), f.getPatterns() ) );
      assertEquals( List.of( false, true, true, false ), List.of( f.isIncludeMatched(),
         f.isExcludeOthers(), f.isAppliedToDir(), f.isAppliedToFile() ) );
      // A successful OK disposes the dialog.
      assertFalse( d.isDisplayable() );
   }

   @Test public void editFillsFormAndReplacesInPlace() throws Exception {
      filters.add( filter( "A", "CONTAIN" ) );
      filters.add( filter( "B", "CUSTOM" ) );
      FilterEditDialog d = open( 1 );
      assertEquals( "B", d.nameField.getText() );
      assertEquals( "/", d.topDirField.getText() );
      // CUSTOM shows as the regex choice, and starts-with is disabled while regex is selected.
      assertTrue( d.regexRadio.isSelected() && d.excludeMatchedRadio.isSelected() );
      assertTrue( d.excludeOthersCheckBox.isSelected() && d.directoryCheckBox.isSelected() );
      assertFalse( d.fileCheckBox.isSelected() || d.startsWithRadio.isEnabled() );
      assertEquals( 2, d.patternList.getModel().getSize() );
      assertTrue( d.okButton.isEnabled() );
      edt( () -> {
         d.textRadio.doClick();
         // Switching to text matching enables the starts-with and ends-with choices.
         assertTrue( d.startsWithRadio.isEnabled() );
         d.startsWithRadio.doClick();
         d.includeMatchedRadio.doClick();
         // Unlike adding, the edit is accepted although filter 0 is also named A. Index 1 is
         // replaced, and index 0 stays as it was.
         d.nameField.setText( "A" );
         d.okButton.doClick();
      } );
      assertEquals( "updated", heard );
      assertEquals( 2, filters.size() );
      Filter f = (Filter)filters.get( 1 );
      assertEquals( List.of( "A", "START_WITH", true, List.of( "a", "b" ) ),
         List.of( f.getName(), f.getMatchType(), f.isIncludeMatched(), f.getPatterns() ) );
      assertEquals( "A", filters.get( 0 ).toString() );
   }

   @Test public void withoutParentTheFormIsStillSetUp(){
      filters.add( filter( "Filter-1", "CONTAIN" ) );
      SourceInfo source = new SourceInfo( "s", "k", "FILE", filters );
      // The three-argument constructor opens for a new filter, and the default name is still
      // computed without a parent frame.
      assertEquals( "Filter-2", new FilterEditDialog( null, this, source ).nameField.getText() );
      FilterEditDialog d = new FilterEditDialog( null, this, source, 0 );
      assertEquals( 2, d.patternList.getModel().getSize() );
   }

   @Test public void patternsAreAddedEditedAndRemovedAfterConfirmation() throws Exception {
      FilterEditDialog d = open( -1 );
      DefaultComboBoxModel model = (DefaultComboBoxModel)d.patternList.getModel();
      edt( () -> {
         d.addPatternButton.doClick();
         d.addPatternButton.doClick();
         // Newly added patterns are not selected, so both buttons stay disabled.
         assertFalse( d.removePatternButton.isEnabled() || d.propertiesButton.isEnabled() );
         d.patternList.setSelectedIndex( 1 );
         assertTrue( d.removePatternButton.isEnabled() && d.propertiesButton.isEnabled() );
         // The editor shows y, which is replaced by z, and the selection stays on index 1.
         d.propertiesButton.doClick();
         assertEquals( 1, d.patternList.getSelectedIndex() );
         // The first removal is declined. The second removes z and moves the selection to x, and
         // the third empties the list.
         d.removePatternButton.doClick();
         d.removePatternButton.doClick();
         assertEquals( 0, d.patternList.getSelectedIndex() );
         d.removePatternButton.doClick();
         assertFalse( d.removePatternButton.isEnabled() || d.propertiesButton.isEnabled() );
      }, pattern( "", "x" ), pattern( "", "y" ), pattern( "y", "z" ),
         answer( JOptionPane.NO_OPTION ), answer( JOptionPane.YES_OPTION ),
         answer( JOptionPane.YES_OPTION ) );
      assertEquals( List.of( "Remove \"z\"?", "Remove \"z\"?", "Remove \"x\"?" ), messages );
      assertEquals( 0, model.getSize() );
   }

   /**
    * Each refused OK shows one message, answered with option 0, and adds nothing.
    */
   @Test public void refusalsShowErrorAndLeaveListUnchanged() throws Exception {
      filters.add( filter( "Filter-1", "CONTAIN" ) );
      FilterEditDialog d = open( -1 );
      edt( () -> {
         // A valid top directory makes the duplicate name the only problem on the first OK.
         d.topDirField.setText( dir );
         d.nameField.setText( "" );
         type( d.nameField );
         // An empty name disables OK; a non-empty one enables it, even a duplicate.
         assertFalse( d.okButton.isEnabled() );
         d.nameField.setText( "Filter-1" );
         type( d.nameField );
         assertTrue( d.okButton.isEnabled() );
         d.okButton.doClick();
         // The name is still Filter-1, yet the message is about the top directory, so that check
         // runs before the duplicate-name check.
         d.topDirField.setText( new File( dir, "gone" ).getPath() );
         d.okButton.doClick();
         d.topDirField.setText( dir );
         // With the default of files only, one click leaves neither box checked. This check is
         // also reported before the duplicate name.
         d.fileCheckBox.doClick();
         d.okButton.doClick();
      }, answer( 0 ), answer( 0 ), answer( 0 ) );
      assertEquals( List.of( "This Filter already exists.", "The top directory does not exist.",
         "Please apply the filter to files, directories or both." ), messages );
      assertEquals( "", heard );
      assertEquals( 1, filters.size() );
      // A refused OK leaves the dialog open.
      assertTrue( d.isDisplayable() );
   }
}
