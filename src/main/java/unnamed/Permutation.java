package unnamed;

/**
 * One mixing round. The rounds work on the words of the PermutationState they were built with.
 */
interface Permutation {

    /**
     * The tests call this with two nulls and check only the state words.
     */
    void permute(byte[] in, byte[] out);
}
