/*
 * Lists the callbacks of a decrypt run; each one receives a DecryptEvent carrying its source and
 * any data the sender attaches, and an implementer must supply all ten.
 */
package unnamed;

import java.util.EventListener;

/**
 * The events of a decrypt run, one method each.
 */
public interface DecryptListener extends EventListener {

   void doStartDecrypt(DecryptEvent de);

   void doStopDecrypt(DecryptEvent de);

   void doFileDecrypted(DecryptEvent de);

   void onFileStarted(DecryptEvent de);

   void doSetCurrentFilename(DecryptEvent de);

   void doSetCurrentFileSize(DecryptEvent de);

   void onFileSkipped(DecryptEvent de);

   void doSetSaveTo(DecryptEvent de);

   void doShowStatus(DecryptEvent de);

   void doUserInterrupted(DecryptEvent de);
}
