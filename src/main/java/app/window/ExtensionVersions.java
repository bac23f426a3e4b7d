package app.window;

public abstract class ExtensionVersions
{
    //     State
    public static final int BASE_VERSION = 0;

    //     Queries each extension version once when the class loads
    static
    {
        // The results are discarded. Only the calls happen, once, when this class is first
        // initialised.
        SystemBarsAppearance.getExtensionVersion30();
        SystemBarsAppearance.getExtensionVersion31();
        SystemBarsAppearance.getExtensionVersion33();
        SystemBarsAppearance.getExtensionVersionAdServices();
    }
}
