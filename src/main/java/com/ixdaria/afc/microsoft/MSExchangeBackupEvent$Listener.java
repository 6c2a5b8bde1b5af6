package com.ixdaria.afc.microsoft;

import java.util.EventListener;

import unnamed.DecryptEvent;

/**
 * One callback per severity, each called from the matching fire method of MSExchangeBackupEvent.
 */
public interface MSExchangeBackupEvent$Listener extends EventListener
{
    void doInfo(DecryptEvent event);
    void doWarn(DecryptEvent event);
    void doError(DecryptEvent event);
}
