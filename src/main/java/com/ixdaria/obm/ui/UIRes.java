/*
 * Loads one properties bundle once, through the shared instance, and returns its texts either as
 * they stand or with one or two arguments put in by MessageFormat.
 */
package com.ixdaria.obm.ui;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The user interface texts, read from the UIRes.properties bundle beside this class.
 */
public class UIRes {

   public static final UIRes instance = new UIRes();

   /**
    * Only properties files are looked up, never class-based bundles.
    */
   private final ResourceBundle bundle = ResourceBundle.getBundle( "com.ixdaria.obm.ui.UIRes",
      ResourceBundle.Control.getControl( ResourceBundle.Control.FORMAT_PROPERTIES ) );

   public final String getString(String key){
      return bundle.getString( key );
   }

   public final String formatOneArg(String key, Object arg){
      return MessageFormat.format( getString( key ), new Object[]{ arg } );
   }

   public final String formatTwoArgs(String key, Object arg1, Object arg2){
      return MessageFormat.format( getString( key ), new Object[]{ arg1, arg2 } );
   }
}
