/*
 * Iterating a Parameters built from a one-entry map must yield that entry as a kotlin Pair of key
 * and value.
 */
package app.image.result;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class ParametersTest {

    @Test
    public void iteratesEntriesThatHoldValues() {
        List<Object> entries = new ArrayList<>();
        // Parameters is used as an Iterable here, and every element it yields is collected
        // unchanged.
        for (Object entry : new Parameters(Collections.singletonMap("size", 3))) {
            entries.add(entry);
        }
        assertEquals(Collections.singletonList(new Pair<>("size", 3)), entries);
    }
}
