package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;

import org.junit.Test;

/**
 * Known answers for the three rounds. The expected words were taken by running the first commit's
 * round code on a state filled from seed 42, so a changed, dropped or reordered step shows here.
 */
public class PermutationRoundsTest {

    /**
     * Sorting by name fixes which Random value each word gets, since getDeclaredFields returns no
     * set order.
     */
    private static Field[] wordsByName() {
        Field[] words = PermutationState.class.getDeclaredFields();
        Arrays.sort(words, Comparator.comparing(Field::getName));
        return words;
    }

    /** A state whose words, in the order of their names, come from a Random with the seed. */
    private static PermutationState seeded(long seed) throws IllegalAccessException {
        PermutationState state = new PermutationState();
        Random random = new Random(seed);
        for (Field word : wordsByName()) {
            // Each field takes the next value of the seeded sequence, so the same seed always
            // gives the same state.
            word.setLong(state, random.nextLong());
        }
        return state;
    }

    /** Arrays.hashCode of every word, in the order of their names. */
    private static int hashOfAllWords(PermutationState state) throws IllegalAccessException {
        Field[] fields = wordsByName();
        long[] words = new long[fields.length];
        for (int i = 0; i < fields.length; i++) {
            words[i] = fields[i].getLong(state);
        }
        // One int over every word in name order, so a change to any single word moves it.
        return Arrays.hashCode(words);
    }

    @Test
    public void keccakRoundLeavesTheKnownWords() throws Exception {
        PermutationState state = seeded(42);
        // The rounds get null arrays, as they change only the state words.
        new KeccakRound(state).permute(null, null);
        // Two words are pinned exactly, and the hash below covers all the rest.
        assertEquals(-1160521644698798145L, state.slice0);
        assertEquals(-1922934374431419990L, state.slice178);
        assertEquals(-973377139, hashOfAllWords(state));
    }

    @Test
    public void statePermutationLeavesTheKnownWords() throws Exception {
        PermutationState state = seeded(42);
        new StatePermutation(state).permute(null, null);
        assertEquals(-8583471195085031956L, state.A);
        assertEquals(8823163243691573784L, state.cg);
        assertEquals(1290079388, hashOfAllWords(state));
    }

    @Test
    public void stateRoundLeavesTheKnownWords() throws Exception {
        PermutationState state = seeded(42);
        new StateRound(state).permute(null, null);
        assertEquals(-29178549896079575L, state.N);
        assertEquals(8377320802041862995L, state.d);
        assertEquals(-2098210361, hashOfAllWords(state));
    }
}
