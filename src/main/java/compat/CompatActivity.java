/*
 * Wires each screen into the lifecycle and saved-state code in a fixed order. attachBaseContext
 * loads the stored theme choice into CompatDelegate.defaultNightMode and applies it while the
 * delegate is not yet marked created, so it becomes a configuration override. onCreate then marks
 * the delegate created, injects the report fragment and gives the process owner a main-thread
 * handler if it lacks one. It then restores savedStateRegistry from the incoming bundle before
 * hooking a SavedStateSaver into it under SAVED_STATE_KEY. onSaveInstanceState later asks every
 * registered provider for its bundle.
 */
package compat;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentHost;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleReportFragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.SavedStateSaver;

import savedstate.SavedStateRegistry;

import viewmodel.ViewModelOwner;
import viewmodel.ViewModelStore;

//  Base of both screens: lifecycle, saved state, night mode, action bar and back callback
public abstract class CompatActivity extends Activity implements LifecycleOwner, ViewModelOwner
{
    //     Fields
    public static final String SAVED_STATE_KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider";
    /**
     * Built with this screen as owner; getLifecycle returns this same instance.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Each screen instance has its own store, and FragmentSavedStateProvider keeps the
     * SavedStateHolder in it.
     */
    public final ViewModelStore viewModelStore = new ViewModelStore();
    public final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    public SavedStateSaver savedStateSaver;
    /**
     * When set, it replaces the default back behaviour entirely.
     */
    public Runnable backCallback;
    private DelegateImpl delegate;
    private DecorActionBar supportBar;

    //     attachBaseContext — the saved theme choice applies before the theme is read
    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // A missing preference gives -1, meaning follow the system; 1 forces day and 2 forces
        // night.
        CompatDelegate.defaultNightMode = getSharedPreferences("shared_prefs_theme", MODE_PRIVATE).getInt("theme_status", -1);
        // created is still false at this point, so applyNightMode sets an override configuration
        // and never recreates. applyOverrideConfiguration must run before the resources are first
        // used, which is why this happens here and not in onCreate.
        getDelegate().applyNightMode(false, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Marked after super.onCreate; from now on applyNightMode compares modes and may recreate
        // the screen instead of overriding.
        super.onCreate(savedInstanceState);
        ((DelegateImpl) getDelegate()).created = true;

        // The tag lookup below relies on injectInto having added the report fragment under that
        // tag.
        LifecycleReportFragment.injectInto(this);
        ProcessLifecycleOwner process = ProcessLifecycleOwner.INSTANCE;
        // The handler is created once per process on the main looper, by whichever screen is
        // created first.
        if (process.handler == null)
            process.handler = new Handler(Looper.getMainLooper());
        ((LifecycleReportFragment) getFragmentManager().findFragmentByTag(
                "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")).ownerHolder = process.initializationRunnable;

        // Restore must come before the consume below, or the saver would always receive null.
        savedStateRegistry.performRestore(savedInstanceState);
        savedStateSaver = new SavedStateSaver(savedStateRegistry, new FragmentHost(this));
        // The provider is registered under the same key it is consumed from, so what it saves on
        // one run is what it receives after recreation.
        savedStateRegistry.registerSavedStateProvider(SAVED_STATE_KEY, savedStateSaver);
        // Consuming removes the bundle, so it is handed over only once; on a fresh start this is
        // null.
        savedStateSaver.restoredState = savedStateRegistry.consumeRestoredStateForKey(SAVED_STATE_KEY);
        savedStateSaver.restored = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // super runs first; the registry then writes every provider's bundle into outState.
        savedStateRegistry.performSave(outState);
    }

    @Override
    public void onBackPressed()
    {
        // The framework's back behaviour runs only when no callback is set.
        if (backCallback != null)
            backCallback.run();
        else
            super.onBackPressed();
    }

    public ThemeDelegate getDelegate()
    {
        // Built on first use and then reused, so attachBaseContext and onCreate share one instance
        // and its created flag.
        if (delegate == null)
            delegate = new DelegateImpl(this);
        return delegate;
    }

    //     getSupportBar — the window's action bar, or null where the theme has none
    public DecorActionBar getSupportBar()
    {
        ActionBar actionBar = getActionBar();
        // The framework bar is wrapped once. While getActionBar returns null, nothing is cached
        // and later calls try again.
        if (supportBar == null && actionBar != null)
            supportBar = new DecorActionBar(actionBar);
        return supportBar;
    }

    @Override
    public LifecycleRegistry getLifecycle()
    {
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore()
    {
        return viewModelStore;
    }
}
