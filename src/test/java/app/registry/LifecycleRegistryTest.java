/*
 * Runs LifecycleRegistry with channels that record their resume and back calls into heard.
 * Registering first twice must still leave one entry, and calls must follow registration order.
 * The back key stops at the first channel that returns true. A channel registered after the game
 * activity exists must be handed that activity at once.
 */
package app.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.sync.BaseChannel;
import testing.GameTest;

public class LifecycleRegistryTest extends GameTest {
    private final List<String> heard = new ArrayList<>();

    private BaseChannel channel(final String name, final boolean consumesBack) {
        return new BaseChannel() {
            @Override
            public void onResume() {
                heard.add(name + " resume");
            }

            @Override
            public boolean onBackPressed() {
                heard.add(name + " back");
                return consumesBack;
            }
        };
    }

    @Test
    public void relaysInOrderOnceEachAndHandsTheActivityToLateChannels() {
        LifecycleRegistry registry = LifecycleRegistry.getInstance();
        BaseChannel first = channel("first", false);
        BaseChannel second = channel("second", true);
        BaseChannel third = channel("third", true);
        registry.register(first);
        registry.register(second);
        registry.register(first);
        registry.register(third);

        assertSame("registered after the game was created", game.get(), third.getActivity());
        game.pause().resume();
        // first returns false, so second also hears the key; second returns true, so third never
        // does.
        game.get().onBackPressed();

        assertEquals("[first resume, second resume, third resume, first back, second back]", heard.toString());
        registry.unregister(second);
        registry.unregister(third);
        heard.clear();
        game.get().onBackPressed();
        assertEquals("[first back]", heard.toString());
        // With only first left, and first returning false, AppActivity falls back to
        // super.onBackPressed, which finishes the activity.
        assertTrue("nothing consumed the key", game.get().isFinishing());
    }
}
