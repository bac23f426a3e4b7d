/*
 * Checks the lifecycle support under Robolectric. LifecycleRegistry should track each activity
 * transition, and ProcessLifecycleOwner should count started screens. SavedStateSaver should hand
 * saved state to a new screen, and the InitializerFactory kinds should create or cast their
 * argument. Lifecycling should resolve an observer class to a constructor type, either a generated
 * adapter (2) or reflective callbacks (1), and record what it learns in its caches and in
 * ClassesInfoCache.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import compat.CompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import valvadex.ai_sathwikd10.dataconverter.InfoActivity;
import valvadex.ai_sathwikd10.dataconverter.MainActivity;

import viewmodel.ViewModelStore;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    @Test
    public void screenRegistryFollowsTheActivity() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The registry is fetched before create, so the same object is watched through every
        // transition.
        LifecycleRegistry registry = controller.get().getLifecycle();
        assertEquals(LifecycleRegistry.State.INITIALIZED, registry.state);
        controller.create();
        assertEquals(LifecycleRegistry.State.CREATED, registry.state);
        controller.start();
        assertEquals(LifecycleRegistry.State.STARTED, registry.state);
        controller.resume();
        assertEquals(LifecycleRegistry.State.RESUMED, registry.state);
        // Pause steps back to STARTED and stop steps back to CREATED; there is no separate paused
        // or stopped state, and each downward event drops one rung.
        controller.pause();
        assertEquals(LifecycleRegistry.State.STARTED, registry.state);
        controller.stop();
        assertEquals(LifecycleRegistry.State.CREATED, registry.state);
        controller.destroy();
        assertEquals(LifecycleRegistry.State.DESTROYED, registry.state);
    }

    @Test
    public void processOwnerStartsAndResumesWithTheFirstScreen() {
        ProcessLifecycleOwner process = ProcessLifecycleOwner.INSTANCE;
        // INSTANCE is shared by every test in the run, so the count is read first and only the
        // increase is checked.
        int started = process.startedCount;
        Robolectric.buildActivity(InfoActivity.class).setup();
        assertEquals(started + 1, process.startedCount);
        // Once any screen has started and resumed, both first-time flags read false, whichever
        // test ran earlier.
        assertFalse(process.isFirstStart);
        assertFalse(process.isFirstResume);
        assertEquals(LifecycleRegistry.State.RESUMED, process.getLifecycle().state);
    }

    @Test
    public void screenStateIsSavedAndHandedBack() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        SavedStateSaver saver = first.get().savedStateSaver;
        // A screen set up without a saved bundle still ends up restored, with nothing to restore.
        assertTrue(saver.restored);
        assertNull(saver.restoredState);
        Bundle earlier = new Bundle();
        earlier.putString("kept", "yes");
        // The planted bundle is what saving writes into outState; the save also clears restored.
        saver.restoredState = earlier;
        Bundle outState = new Bundle();
        first.saveInstanceState(outState);
        assertFalse(saver.restored);

        // Passing outState to setup restores it into a fresh screen's saver, which hands "kept"
        // back and is marked restored again.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup(outState).get();
        assertEquals("yes", second.savedStateSaver.restoredState.getString("kept"));
        assertTrue(second.savedStateSaver.restored);
        // The provider returns the same object on each call, so its value is made once and reused.
        assertSame(second.savedStateSaver.provider.getValue(), second.savedStateSaver.provider.getValue());
    }

    @Test
    public void initializerFactoryKinds() {
        // INITIALIZER ignores its argument, here null, and always builds a SavedStateHolder.
        assertTrue(InitializerFactory.INITIALIZER.create(null) instanceof SavedStateHolder);
        CompatActivity screen = Robolectric.buildActivity(MainActivity.class).get();
        ViewModelStore store = screen.getViewModelStore();
        // Each CAST kind returns its argument when it has the right type and null otherwise: a
        // screen is an owner but not a store, and a store is the reverse.
        assertSame(screen, InitializerFactory.CAST_TO_OWNER.create(screen));
        assertNull(InitializerFactory.CAST_TO_OWNER.create(store));
        assertSame(store, InitializerFactory.CAST_TO_STORE.create(store));
        assertNull(InitializerFactory.CAST_TO_STORE.create(screen));
    }

    // Observer classes for Lifecycling: one with a generated adapter, one with annotated methods, and
    // subclasses that resolve through them.
    public static class WithAdapter implements LifecycleObserver { }

    public static class Annotated implements LifecycleObserver {
        @OnLifecycleEvent(LifecycleEvent.ON_START)
        public void started() { }
    }

    public static class AdapterChild extends WithAdapter { }

    public static class AnnotatedChild extends Annotated { }

    /**
     * Plain has neither a generated adapter nor annotated methods.
     */
    public static class Plain implements LifecycleObserver { }

    @Test
    public void observerTypeResolution() throws Exception {
        // Finding the generated adapter yields type 2, which is cached under the class with
        // exactly one adapter entry recorded.
        assertEquals(2, Lifecycling.getObserverConstructorType(WithAdapter.class));
        assertEquals(Integer.valueOf(2), Lifecycling.callbackCache.get(WithAdapter.class));
        assertEquals(1, Lifecycling.classToAdapters.get(WithAdapter.class).size());
        // Building the adapter from that entry and an observer must not throw; nothing else is
        // checked.
        Lifecycling.createGeneratedAdapter(Lifecycling.classToAdapters.get(WithAdapter.class).get(0), new WithAdapter());

        // Annotated methods yield type 1, and ClassesInfoCache maps each method to its event, here
        // started to ON_START.
        assertEquals(1, Lifecycling.getObserverConstructorType(Annotated.class));
        assertEquals(Boolean.TRUE, ClassesInfoCache.INSTANCE.hasLifecycleMethods.get(Annotated.class));
        assertEquals(LifecycleEvent.ON_START,
                ClassesInfoCache.INSTANCE.callbackMap.get(Annotated.class).get(Annotated.class.getMethod("started")));

        // A subclass without its own adapter resolves through its parent and gets an equal adapter
        // list.
        assertEquals(2, Lifecycling.getObserverConstructorType(AdapterChild.class));
        assertEquals(Lifecycling.classToAdapters.get(WithAdapter.class), Lifecycling.classToAdapters.get(AdapterChild.class));
        assertEquals(1, Lifecycling.getObserverConstructorType(AnnotatedChild.class));
        // A class with no adapter and no annotations still gets type 1, with hasLifecycleMethods
        // cached as FALSE.
        assertEquals(1, Lifecycling.getObserverConstructorType(Plain.class));
        assertEquals(Boolean.FALSE, ClassesInfoCache.INSTANCE.hasLifecycleMethods.get(Plain.class));
        // An anonymous observer class also falls back to type 1.
        assertEquals(1, Lifecycling.getObserverConstructorType(new LifecycleObserver() { }.getClass()));
    }
}

// The generated adapter that Lifecycling looks up for LifecycleTest.WithAdapter.
class LifecycleTest_WithAdapter_LifecycleAdapter {
    /**
     * The only constructor takes the observer and has an empty body, so creating the adapter has
     * no side effect.
     */
    LifecycleTest_WithAdapter_LifecycleAdapter(LifecycleTest.WithAdapter observer) { }
}
