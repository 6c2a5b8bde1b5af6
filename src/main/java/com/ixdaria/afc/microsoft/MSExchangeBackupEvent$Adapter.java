package com.ixdaria.afc.microsoft;

import unnamed.DecryptEvent;

/**
 * Empty defaults let a listener override only the levels it handles.
 */
public abstract class MSExchangeBackupEvent$Adapter implements MSExchangeBackupEvent$Listener
{
    public void doInfo(DecryptEvent event) { }

    public void doWarn(DecryptEvent event) { }

    public void doError(DecryptEvent event) { }
}
