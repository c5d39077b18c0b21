/*
 * JUnit tests for a five-house puzzle solver. Standard output is redirected to a buffer before
 * each test and restored after it, so printed text can be compared as a string. A solved grid, and
 * a copy with the colours of houses 4 and 5 swapped, drive tests showing that a failing candidate
 * throws before anything is printed, that single rule checks throw on a violation, and that an
 * unknown name throws.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FishTest {
    /**
     * Collects everything printed during a test.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Captured at construction, before captureOut swaps the stream, so restoreOut can put the
     * console back.
     */
    private final PrintStream systemOut = System.out;

    @Before
    public void captureOut() {
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOut() {
        System.setOut(systemOut);
    }

    /**
     * Builds a fresh array on each call, so a test may change it without affecting other tests;
     * row i is house i+1.
     */
    private static String[][] solution() {
        return new String[][] {
            {"Norwegian", "Yellow", "Dunhill",    "Cat",   "Water"},
            {"Dane",      "Blue",   "Blend",      "Horse", "Tea"},
            {"Brit",      "Red",    "PallMall",   "Bird",  "Milk"},
            {"German",    "Green",  "Prince",     "Fish",  "Coffee"},
            {"Swede",     "White",  "BlueMaster", "Dog",   "Beer"}
        };
    }

    /**
     * Puts White directly left of Green, which condition4 must reject.
     */
    private static String[][] whiteLeftOfGreen() {
        String[][] data = solution();
        data[3][Fish.COLORS] = "White";
        data[4][Fish.COLORS] = "Green";
        return data;
    }

    @Test
    public void mainPrintsOwnerAndHouses() throws Exception {
        Fish.main(new String[0]);
        String n = System.lineSeparator();
        // Each house line ends with a space, and a blank line follows the owner line.
        assertEquals("the owner of a fish = German" + n + n
                + "house 1: Norwegian Yellow Dunhill Cat Water " + n
                + "house 2: Dane Blue Blend Horse Tea " + n
                + "house 3: Brit Red PallMall Bird Milk " + n
                + "house 4: German Green Prince Fish Coffee " + n
                + "house 5: Swede White BlueMaster Dog Beer " + n, out.toString());
    }

    @Test
    public void checkAndPrintRejectsBrokenOrShortCandidate() {
        String[][] broken = whiteLeftOfGreen();
        assertThrows(Exception.class, () -> Fish.checkAndPrint(broken));
        assertEquals("", out.toString());

        // Only four houses, so reading a fifth row must fail with an index error.
        String[][] fourRows = {broken[0], broken[1], broken[2], broken[3]};
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Fish.checkAndPrint(fourRows));
    }

    @Test
    public void candidateWithoutFishPassesRulesButIFishThrows() {
        String[][] noFish = solution();
        noFish[3][Fish.PET] = "Zebra";
        Exception e = assertThrows(Exception.class, () -> Fish.checkAndPrint(noFish));
        // A top frame of iFish shows the rule checks passed and the failure came from finding the
        // fish owner.
        assertEquals("iFish", e.getStackTrace()[0].getMethodName());
        assertEquals("", out.toString());
    }

    @Test
    public void ruleChecks() throws Exception {
        Fish.State state = new Fish.State(solution());
        Fish.inNextHouse(state, "Norwegian", "Blue");
        // Adjacency holds in either order: Norwegian is in house 1 and Blue in house 2.
        Fish.inNextHouse(state, "Blue", "Norwegian");
        assertThrows(Exception.class, () -> Fish.inNextHouse(state, "Norwegian", "White"));

        Fish.State whiteFirst = new Fish.State(whiteLeftOfGreen());
        assertThrows(Exception.class, () -> Fish.condition4(whiteFirst));

        assertThrows(Exception.class, () -> Fish.index("Zebra"));
    }
}
