/*
 * Checks that releasing a MAPIPtr hands its handle value to MAPIExMessageBackupManager's static
 * released collection.
 */
package com.ixdaria.afc.microsoft;

import static org.junit.Assert.*;

import org.junit.Test;

public class MAPIPtrTest
{
    @Test
    public void releaseHandsItsReferenceToTheManager()
    {
        new MAPIPtr(4711L).release();
        assertTrue(MAPIExMessageBackupManager.released.contains(Long.valueOf(4711L)));
    }
}
