/*
 * A named test constructed with an empty name and nothing else.
 */
package app.telemetry;

public class EmptyTest extends NamedTest {
    public EmptyTest() {
        super("");
    }
}
