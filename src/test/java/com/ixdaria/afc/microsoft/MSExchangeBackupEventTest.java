/*
 * Checks that MSExchangeBackupEvent sends every fired event to each added listener in the order
 * the listeners were added. Plain info, warn and error events go to doInfo, doWarn and doError.
 * Each typed backup-phase event reaches doInfo with a message made from its resource key and its
 * data. JUnit builds a new test object per method, so got and ev start empty in each test.
 */
package com.ixdaria.afc.microsoft;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import unnamed.DecryptEvent;

public class MSExchangeBackupEventTest
{
    /**
     * Shared by all recorders, so entries appear in the exact order the callbacks run.
     */
    final List got = new ArrayList();
    final MSExchangeBackupEvent ev = new MSExchangeBackupEvent();

    /**
     * The tag shows which listener recorded an entry, which makes the ordering between listeners
     * visible.
     */
    MSExchangeBackupEvent.Listener recorder( final String tag)
    {
        return new MSExchangeBackupEvent.Listener()
        {
            public void doInfo(DecryptEvent e) { got.add(tag + " info " + e.getData()); }
            public void doWarn(DecryptEvent e) { got.add(tag + " warn " + e.getData()); }
            public void doError(DecryptEvent e) { got.add(tag + " error " + e.getData()); }
        };
    }

    @Test
    public void listenersGetEachLevelInOrder()
    {
        ev.addListener(recorder("a"));
        ev.addListener(recorder("b"));
        ev.fireInfoEvent("1");
        ev.fireWarnEvent("2");
        ev.fireErrorEvent("3");
        // For each event, listener a comes before b, and events stay in the order they were fired.
        assertEquals(Arrays.asList("a info 1", "b info 1", "a warn 2", "b warn 2", "a error 3", "b error 3"), got);
    }

    @Test
    public void typedEventsReachDoInfoWithKeyAndData()
    {
        ev.addListener(recorder("a"));
        ev.fireStartBackupEvent("d0");
        ev.fireEndBackupEvent("d1");
        ev.fireStartBackupServerEvent("d2");
        ev.fireEndBackupServerEvent("d3");
        ev.fireStartBackupServiceEvent("d4");
        ev.fireEndBackupServiceEvent("d5");
        ev.fireStartBackupStorageGroupEvent("d6");
        ev.fireEndBackupStorageGroupEvent("d7");
        ev.fireStartBackupDatabaseEvent("d8");
        ev.fireEndBackupDatabaseEvent("d9");
        ev.fireStartBackupFileEvent("d10");
        ev.fireEndBackupFileEvent("d11");
        ev.fireStartBackupLogEvent("d12");
        ev.fireEndBackupLogEvent("d13");
        ev.fireStartTruncateLogEvent("d14");
        ev.fireRemoveLogFileEvent("d15");
        ev.fireEndTruncateLogEvent("d16");
        String[] keys = {MSExMessageRes.START_BACKUP, MSExMessageRes.END_BACKUP,
            MSExMessageRes.START_BACKUP_SERVER, MSExMessageRes.END_BACKUP_SERVER,
            MSExMessageRes.START_BACKUP_SERVICE, MSExMessageRes.END_BACKUP_SERVICE,
            MSExMessageRes.START_BACKUP_STORAGE_GROUP, MSExMessageRes.END_BACKUP_STORAGE_GROUP,
            MSExMessageRes.START_BACKUP_DATABASE, MSExMessageRes.END_BACKUP_DATABASE,
            MSExMessageRes.START_BACKUP_FILE, MSExMessageRes.END_BACKUP_FILE,
            MSExMessageRes.START_BACKUP_LOG, MSExMessageRes.END_BACKUP_LOG,
            MSExMessageRes.START_TRUNCATE_LOG, MSExMessageRes.REMOVE_LOG_FILE, MSExMessageRes.END_TRUNCATE_LOG};
        // All keys are distinct, so each expected message can match only one fire call.
        assertEquals(keys.length, new HashSet(Arrays.asList(keys)).size());
        // Exactly one doInfo entry per fire call. Entry i pairs the i-th fire call with its data
        // "d" + i.
        assertEquals(keys.length, got.size());
        // The message table is empty, so each message is its key followed by the data.
        for (int i = 0; i < keys.length; i++)
            assertEquals("a info " + keys[i] + " d" + i, got.get(i));
    }
}
