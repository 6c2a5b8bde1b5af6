/*
 * Sends backup progress to registered listeners as DecryptEvent objects whose source is this
 * notifier. Three base methods cover the info, warn and error levels, and each start or end method
 * first formats its data with a MSExMessageRes key, then sends the text at info level. Listeners
 * live in one unsynchronized LinkedList and are called in the order they were added. Adding or
 * removing a listener inside a callback during a fire makes the list iterator throw
 * ConcurrentModificationException.
 */
package com.ixdaria.afc.microsoft;

import java.util.EventListener;
import java.util.Iterator;
import java.util.LinkedList;

import unnamed.DecryptEvent;
import unnamed.EventNotifier;

public class MSExchangeBackupEvent implements EventNotifier
{
    /**
     * One static resource instance serves every notifier; it is built without a locale.
     */
    private static final MSExMessageRes MSEXCHANGE_RES = new MSExMessageRes();
    /**
     * Duplicates are kept, so a listener added twice receives each event twice.
     */
    private LinkedList llListeners = new LinkedList();

    public MSExchangeBackupEvent()
    {

    }

    public final void fireInfoEvent( Object data)
    {
        // All listeners of one call share this event object; if a listener throws, the listeners
        // after it are not called.
        DecryptEvent event = new DecryptEvent(this, data);
        for( Iterator itr = llListeners.iterator(); itr.hasNext();)
        {
            ((Listener)itr.next()).doInfo(event);
        }
    }

    public final void fireWarnEvent( Object data)
    {
        DecryptEvent event = new DecryptEvent(this, data);
        for( Iterator itr = llListeners.iterator(); itr.hasNext();)
        {
            ((Listener)itr.next()).doWarn(event);
        }
    }

    public final void fireErrorEvent( Object data)
    {
        DecryptEvent event = new DecryptEvent(this, data);
        for( Iterator itr = llListeners.iterator(); itr.hasNext();)
        {
            ((Listener)itr.next()).doError(event);
        }
    }

    public final void fireStartBackupEvent( Object data)
    {
        // data must not be null; its text is formatted with the MSExMessageRes key and fired as an
        // info event.
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.START_BACKUP, data.toString()));
    }

    /**
     * Same path as the start methods: data.toString() is formatted with the key, so null data
     * throws NullPointerException before any listener runs.
     */
    public final void fireEndBackupEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.END_BACKUP, data.toString()));
    }

    public final void fireStartBackupServerEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.START_BACKUP_SERVER, data.toString()));
    }

    public final void fireEndBackupServerEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.END_BACKUP_SERVER, data.toString()));
    }

    public final void fireStartBackupServiceEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.START_BACKUP_SERVICE, data.toString()));
    }

    public final void fireEndBackupServiceEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.END_BACKUP_SERVICE, data.toString()));
    }

    public final void fireStartBackupStorageGroupEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.START_BACKUP_STORAGE_GROUP, data.toString()));
    }

    public final void fireEndBackupStorageGroupEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.END_BACKUP_STORAGE_GROUP, data.toString()));
    }

    public final void fireStartBackupDatabaseEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.START_BACKUP_DATABASE, data.toString()));
    }

    public final void fireEndBackupDatabaseEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.END_BACKUP_DATABASE, data.toString()));
    }

    public final void fireStartBackupFileEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.START_BACKUP_FILE, data.toString()));
    }

    public final void fireEndBackupFileEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.END_BACKUP_FILE, data.toString()));
    }

    public final void fireStartBackupLogEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.START_BACKUP_LOG, data.toString()));
    }

    public final void fireEndBackupLogEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.END_BACKUP_LOG, data.toString()));
    }

    public final void fireStartTruncateLogEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.START_TRUNCATE_LOG, data.toString()));
    }

    /**
     * Also sent at info level; none of the formatted methods reach doWarn or doError, which only
     * fireWarnEvent and fireErrorEvent call.
     */
    public final void fireRemoveLogFileEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.REMOVE_LOG_FILE, data.toString()));
    }

    public final void fireEndTruncateLogEvent( Object data)
    {
        fireInfoEvent(MSEXCHANGE_RES.formatMessage(MSExMessageRes.END_TRUNCATE_LOG, data.toString()));
    }

    /**
     * Only Listener objects may be added; fire methods cast each element, so
     * another EventListener throws ClassCastException there.
     */
    public final void addListener( EventListener el)
    {
        llListeners.add(el);
    }

    /**
     * LinkedList.remove matches with equals and drops only the first match, so one registration
     * stays if the listener was added twice.
     */
    public final void removeListener( EventListener el)
    {
        llListeners.remove(el);
    }

    /**
     * Empties the list, so later fires reach no listener.
     */
    public final void removeAllListeners()
    {
        llListeners.clear();
    }

    /**
     * Every element of the list is cast to this type when an event is fired.
     */
    public interface Listener extends EventListener
    {
        void doInfo(DecryptEvent event);
        void doWarn(DecryptEvent event);
        void doError(DecryptEvent event);
    }

    /**
     * All three methods do nothing, so a subclass overrides only the levels it handles; being
     * abstract, it must be subclassed to be used.
     */
    public abstract static class Adapter implements Listener
    {
        public void doInfo(DecryptEvent event) { }

        public void doWarn(DecryptEvent event) { }

        public void doError(DecryptEvent event) { }
    }
}
