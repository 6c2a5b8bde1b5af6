package com.ixdaria.afc.microsoft;

/**
 * Holds the one MSExMessageRes that the MSExMessageExpt exceptions read their default messages from.
 */
public class MSExMessageExpt
{
    private static final MSExMessageRes MSEXMESSAGE_RES = new MSExMessageRes();

    /**
     * The required Exchange version is not installed on the current machine.
     */
    public static class ExchangeNotInstalled extends MSExchangeExpt
    {
        public ExchangeNotInstalled()
        {
            // The default message is read from the shared resources under EXCHANGE_NOT_INSTALLED.
            this(MSEXMESSAGE_RES.getMessage(MSExMessageRes.EXCHANGE_NOT_INSTALLED));
        }

        public ExchangeNotInstalled( String sMsg)
        {
             super(sMsg);
        }

        public ExchangeNotInstalled( String sMsg, Throwable cause)
        {
            super(sMsg, cause);
        }
    }

    /**
     * The native library could not be loaded.
     */
    public static class UnableToLoadLibrary extends MSExchangeExpt
    {
        public UnableToLoadLibrary()
        {
            // The default message is read from the shared resources under UNABLE_TO_LOAD_DLL.
            this(MSEXMESSAGE_RES.getMessage(MSExMessageRes.UNABLE_TO_LOAD_DLL));
        }

        public UnableToLoadLibrary( String sMsg)
        {
            super(sMsg);
        }

        public UnableToLoadLibrary( String sMsg, Throwable cause)
        {
            super(sMsg, cause);
        }
    }
}
