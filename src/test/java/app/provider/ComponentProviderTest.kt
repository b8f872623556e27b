/*
 * Checks the component runtime and the app object that ComponentProvider is built from, under
 * Robolectric. The runtime calls a component's factory on every get, so neither the component nor
 * its dependencies are shared. A factory that asks for an undeclared dependency fails. The app
 * keeps its data collection flag per persistence key and announces each change to its publisher.
 */
package app.provider

import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.events.Publisher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComponentProviderTest {

    class Clock
    class Greeter(val clock: Clock)

    @Test
    fun runtimeBuildsEachComponentThroughItsFactoryAndRefusesUndeclaredDependencies() {
        val clock = Component(Clock::class.java, { Clock() })
        /**
         * Greeter declares Clock as a dependency. The String component uses Clock without
         * declaring it.
         */
        val runtime = ComponentRuntime(listOf(
            clock,
            Component(Greeter::class.java, { c -> Greeter(c.get(Clock::class.java)) }, Clock::class.java),
            Component(String::class.java, { c -> c.get(Clock::class.java).toString() })
        ))

        val first = runtime.get(Greeter::class.java)
        val second = runtime.get(Greeter::class.java)
        /**
         * Each get runs the factories again, so both the Greeter and the Clock inside it are new
         * objects.
         */
        assertNotSame(first, second)
        assertNotSame(first.clock, second.clock)
        assertNotSame(ComponentProvider(runtime, clock).get(), ComponentProvider(runtime, clock).get())

        /**
         * Asking for the String component throws, and the message names the undeclared Clock.
         */
        val e = assertThrows(IllegalArgumentException::class.java) { runtime.get(String::class.java) }
        assertTrue(e.message, e.message!!.contains(Clock::class.java.name))
    }

    @Test
    fun appKeepsDataCollectionFlagUnderItsPersistenceKey() {
        val context = RuntimeEnvironment.getApplication()
        val events = mutableListOf<Any>()
        val app = FirebaseApp(context, "key-a", Publisher { events += it })
        assertTrue(app.isDataCollectionDefaultEnabled)

        app.isDataCollectionDefaultEnabled = false

        assertFalse(app.isDataCollectionDefaultEnabled)
        // A new app with the same key reads false back, while another key still has the default
        // true. The publisher heard exactly one event, carrying the new value.
        assertFalse(FirebaseApp(context, "key-a", Publisher {}).isDataCollectionDefaultEnabled)
        assertTrue(FirebaseApp(context, "key-b", Publisher {}).isDataCollectionDefaultEnabled)
        assertEquals(listOf<Any>(false), events)

        val provider = ComponentProvider(app, context)
        val storage = provider.get()
        // Each get on the provider returns a new storage object.
        assertNotSame(storage, provider.get())
    }
}
