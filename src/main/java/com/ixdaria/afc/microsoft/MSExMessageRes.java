/*
 * Declares the message keys for Exchange backup progress, one static field per message, each set
 * by its own call to BaseResources.newKey() when the class loads. Progress keys come in start and
 * end pairs for server, service, storage group, database, file and log, plus a three-key group for
 * log truncation; MSExchangeBackupEvent formats each of them with a data string.
 */
package com.ixdaria.afc.microsoft;

import java.util.Locale;

import unnamed.BaseResources;

public class MSExMessageRes extends BaseResources
{
    public final static String UNABLE_TO_LOAD_DLL = BaseResources.newKey();
    public final static String EXCHANGE_NOT_INSTALLED = BaseResources.newKey();

    public final static String START_BACKUP = BaseResources.newKey();
    public final static String END_BACKUP = BaseResources.newKey();

    public final static String START_BACKUP_SERVER = BaseResources.newKey();
    public final static String END_BACKUP_SERVER = BaseResources.newKey();

    public final static String START_BACKUP_SERVICE = BaseResources.newKey();
    public final static String END_BACKUP_SERVICE = BaseResources.newKey();

    public final static String START_BACKUP_STORAGE_GROUP = BaseResources.newKey();
    public final static String END_BACKUP_STORAGE_GROUP = BaseResources.newKey();

    public final static String START_BACKUP_DATABASE = BaseResources.newKey();
    public final static String END_BACKUP_DATABASE = BaseResources.newKey();

    public final static String START_BACKUP_FILE = BaseResources.newKey();
    public final static String END_BACKUP_FILE = BaseResources.newKey();

    public final static String START_BACKUP_LOG = BaseResources.newKey();
    public final static String END_BACKUP_LOG = BaseResources.newKey();

    /**
     * Unlike the pairs above, this group has three keys: REMOVE_LOG_FILE sits between the start
     * and end of truncation.
     */
    public final static String START_TRUNCATE_LOG = BaseResources.newKey();
    public final static String REMOVE_LOG_FILE = BaseResources.newKey();
    public final static String END_TRUNCATE_LOG = BaseResources.newKey();

    /**
     * The table has no rows, so getContents returns an array of length zero; no key text comes
     * from this class.
     */
    private static final Object[][] contents =
    {
    };

    public MSExMessageRes()
    {

    }

    /**
     * The locale is handed to BaseResources unchanged; the no-argument constructor passes none.
     */
    public MSExMessageRes( Locale loc)
    {
        super(loc);
    }

    public final Object[][] getContents()
    {
        return contents;
    }
}
